package com.miranda.icontrol.service;

import java.util.Arrays;

/**
 * Stand-in for the panel host's status info: a name and its status entries.
 */
public class MTStatusInfo {

    public String name;
    public MTStatus[] status;

    public MTStatusInfo(String name, MTStatus[] status) {
        this.name = name;
        this.status = status;
    }

    @Override
    public String toString() {
        return "\"" + name + "\" " + Arrays.toString(status);
    }

}
