/*
 * A named token that can tell whether a given name matches its own.
 */
package com.gv.card.service.commons.key;

public interface Token {

    String tokenName();

    boolean equalsName(String name);

}
