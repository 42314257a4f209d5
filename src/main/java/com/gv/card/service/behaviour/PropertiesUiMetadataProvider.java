package com.gv.card.service.behaviour;

import com.gv.card.service.behaviour.api.UiMetadataProvider;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Reads the card's labels and display values from ui-metadata.properties: NAME.label is the label
 * of key NAME, NAME.VALUE the display text of that value; either falls back to the name or value.
 */
public class PropertiesUiMetadataProvider implements UiMetadataProvider {

    private final Properties properties = new Properties();

    public PropertiesUiMetadataProvider() {
        try (InputStream in = PropertiesUiMetadataProvider.class.getResourceAsStream("/ui-metadata.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String getLabel(String keyName) {
        return properties.getProperty(keyName + ".label", keyName);
    }

    @Override
    public String getValue(String keyName, String value) {
        return properties.getProperty(keyName + "." + value, value);
    }

}
