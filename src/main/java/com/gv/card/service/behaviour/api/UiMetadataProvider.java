/*
 * Gives the display label of a key and the display text of its values.
 */
package com.gv.card.service.behaviour.api;

public interface UiMetadataProvider {

    String getLabel(String keyName);

    String getValue(String keyName, String value);

}
