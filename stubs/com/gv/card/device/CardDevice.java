package com.gv.card.device;

import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.tracker.api.state.client.StateHandler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.apache.log4j.Logger;

/**
 * Stand-in for the card's hardware: reads lines NAME=value until the stream ends and sets each
 * value, as a String, into the card's state.
 */
public class CardDevice {

    private static final Logger log = Logger.getLogger(CardDevice.class);

    private final StateHandler stateHandler;

    public CardDevice(StateHandler stateHandler) {
        this.stateHandler = stateHandler;
    }

    public void read(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            int equals = line.indexOf('=');
            if (equals < 0) {
                log.warn("Skipped a line without '=': " + line);
                continue;
            }
            RuntimeMessage message = new RuntimeMessage();
            message.addParameter(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
            stateHandler.set(message);
        }
    }

}
