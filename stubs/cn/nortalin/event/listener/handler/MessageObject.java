/*
 * Stand-in (stubs/) for the platform's MessageObject: one whole JSON message, its top-level fields
 * (actionName names the handler), its data field, and toJson() of the whole.
 */
package cn.nortalin.event.listener.handler;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Map;

public class MessageObject {

    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    private final Map<String, Object> fields;

    private MessageObject(Map<String, Object> fields) {
        this.fields = fields;
    }

    public static MessageObject fromJson(byte[] json) {
        try {
            return new MessageObject(OBJECT_MAPPER.readValue(json, Map.class));
        } catch (IOException e) {
            throw new IllegalArgumentException("Not a JSON message", e);
        }
    }

    public String getActionName() {
        return (String) fields.get("actionName");
    }

    public Object getData() {
        return fields.get("data");
    }

    public String toJson() {
        try {
            return OBJECT_MAPPER.writeValueAsString(fields);
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
    }
}
