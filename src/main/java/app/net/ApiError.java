/*
 * Immutable code and text pair. HttpManager fills the code with the HTTP status, or with -202 when
 * an I/O failure happened before any status existed.
 */
package app.net;

/**
 * Failure of a server request: a transport failure, an HTTP error status or a reply that could
 * not be used, with its code and text.
 */
public class ApiError {
    private final int code;
    private final String message;

    public ApiError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
