package com.miranda.icontrol.service;

/**
 * Stand-in for the panel host's parameter: a value and its type (23: a status info).
 */
public class MTParameter {

    private final Object value;
    private final int type;

    public MTParameter(Object value, int type, boolean readOnly, int count) {
        this.value = value;
        this.type = type;
    }

    public Object getValue() {
        return value;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "MTParameter(" + type + ") " + value;
    }

}
