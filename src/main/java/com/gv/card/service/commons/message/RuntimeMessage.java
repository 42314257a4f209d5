/*
 * Carries a batch of named values between the device, the tracker and observers, which walk them
 * in insertion order.
 */
package com.gv.card.service.commons.message;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named parameters in insertion order; every getter gives null for an absent name.
 */
public class RuntimeMessage {

    /**
     * getAllParameters hands out this map itself, so changes made through it change the message.
     */
    private final Map<String, Object> parameters = new LinkedHashMap<String, Object>();

    public void addParameter(String name, Object value) {
        // A repeated name replaces the value but keeps its first position.
        parameters.put(name, value);
    }

    public Map<String, Object> getAllParameters() {
        return parameters;
    }

    public Object getParameter(String name) {
        return parameters.get(name);
    }

    public Boolean getBooleanParameter(String name) {
        Object value = parameters.get(name);
        // Text is parsed, so "true" in any case gives TRUE and other text FALSE; a value that is
        // neither text nor Boolean throws ClassCastException.
        return value instanceof String ? Boolean.valueOf((String) value) : (Boolean) value;
    }

    public String getStringParameter(String name) {
        Object value = parameters.get(name);
        return value == null ? null : value.toString();
    }

}
