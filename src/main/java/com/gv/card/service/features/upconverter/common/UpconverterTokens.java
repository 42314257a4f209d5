/*
 * Token enum with a single constant; tokenName returns its declared text.
 */
package com.gv.card.service.features.upconverter.common;

import com.gv.card.service.commons.key.Token;

public enum UpconverterTokens implements Token {

    ENUM_CONSTANT("Placeholder");

    private String token;

    UpconverterTokens(String token) {
        this.token = token;
    }

    @Override
    public String tokenName() {
        return this.token;
    }

    @Override
    public boolean equalsName(String name) {
        return token.equals(name);
    }

}
