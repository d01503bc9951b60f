/*
 * Stand-in (stubs/) for the platform's JsonObject: the JSON body {data, code, message}; code 200 is
 * success.
 */
package com.goldgov.nortalin.web.json;

public class JsonObject {

    private final Object data;
    private final int code;
    private final String message;

    public JsonObject(Object data) {
        this(data, 200, "success");
    }

    public JsonObject(Object data, int code, String message) {
        this.data = data;
        this.code = code;
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
