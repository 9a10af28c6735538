package models;

/** The server's error body. */
public class ErrorResponse {
    public String code;
}
