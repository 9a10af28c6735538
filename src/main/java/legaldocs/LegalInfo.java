package legaldocs;

/** A legal document the customer agrees to. */
public class LegalInfo {
    public String text;
}
