package tables;

import java.util.List;

/** A store's floor plan, with the table chosen on it. */
public class FloorPlan {
    public String id;
    public String tableLabel;
    /** In the store's floor plans: the labels of its tables. */
    public List<String> tables;
}
