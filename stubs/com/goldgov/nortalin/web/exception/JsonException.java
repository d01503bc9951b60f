/*
 * Stand-in (stubs/) for the platform's JsonException: an error that a controller answers as a
 * JsonObject with its data, code and message.
 */
package com.goldgov.nortalin.web.exception;

public class JsonException extends Exception {

    private final Object data;
    private final int code;

    public JsonException(String message) {
        super(message);
        this.data = null;
        this.code = 500;
    }

    public Object getData() {
        return data;
    }

    public int getCode() {
        return code;
    }
}
