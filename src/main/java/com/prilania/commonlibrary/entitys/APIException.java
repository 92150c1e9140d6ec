package com.prilania.commonlibrary.entitys;

/**
 * A failed request: its cause, a code (an HTTP status or 1000-1002) and a message for the user.
 */
public class APIException extends Exception {

    private final String code;
    private String message;

    public APIException(Throwable cause, String code) {
        super(cause);
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
