/*
 * Index enum with a single constant; indexName returns the text given in that constant's
 * declaration.
 */
package com.gv.card.service.features.upconverter.common;

import com.gv.card.service.commons.key.Index;

public enum UpconverterIndexes implements Index {

    ENUM_CONSTANT("Placeholder");

    private String index;

    UpconverterIndexes(String index) {
        this.index = index;
    }

    @Override
    public String indexName() {
        return this.index;
    }

}
