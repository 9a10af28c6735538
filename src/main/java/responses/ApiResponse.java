package responses;

/**
 * A server's answer with its parsed body.
 */
public class ApiResponse<T> {
    public final T body;

    public ApiResponse(T body) {
        this.body = body;
    }
}
