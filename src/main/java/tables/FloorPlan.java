package tables;

/** A store's floor plan, with the table chosen on it. */
public class FloorPlan {
    public String id;
    public String tableLabel;
}
