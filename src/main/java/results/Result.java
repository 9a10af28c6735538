package results;

/** A server answer; data holds its payload. */
public class Result {
    public Object data;
}
