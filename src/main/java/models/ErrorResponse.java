package models;

import java.util.List;

/**
 * The server's errors body: {"errors":[{"code":"USER_NOT_LOGGED_IN","message":"..."}]}.
 */
public class ErrorResponse {
    public List<ErrorItem> errors;

    public static class ErrorItem {
        public String code;
    }
}
