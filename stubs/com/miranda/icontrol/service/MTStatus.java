package com.miranda.icontrol.service;

/**
 * Stand-in for the panel host's status entry: a message and its status (-1 or 0 unknown, 1 ok,
 * 2 warning, 3 error).
 */
public class MTStatus {

    public String message;
    public int status;

    public MTStatus(String message, String shortMessage, String friendlyMessage, int status) {
        this(message, status, friendlyMessage);
    }

    public MTStatus(String message, int status, String friendlyMessage) {
        this.message = message;
        this.status = status;
    }

    @Override
    public String toString() {
        return "\"" + message + "\" status " + status;
    }

}
