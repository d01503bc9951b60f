package cn.nortalin.secrity.baseapp.utils;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;

import org.springframework.beans.BeanUtils;

public class BeanConvertUtils {

    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    /**
     * A new target filled with the source's properties of the same name and type.
     */
    public static <T> T copy(Object source, Class<T> targetClass) {
        T target = BeanUtils.instantiateClass(targetClass);
        BeanUtils.copyProperties(source, target);
        return target;
    }

    /**
     * The object's properties as a map, as they would be written in JSON.
     */
    public static Map<String, Object> objectToMap(Object object) {
        return OBJECT_MAPPER.convertValue(object, Map.class);
    }
}
