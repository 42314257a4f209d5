/*
 * Supplies one filter name built as PREFIX plus the constant's text: UPCONVERTER gives
 * "UpconverterFeature-Upconverter".
 */
package com.gv.card.service.features.upconverter.common;

import com.gv.card.service.commons.key.Filter;

public enum UpconverterFilters implements Filter {

    UPCONVERTER("Upconverter");

    public static final String PREFIX = "UpconverterFeature-";

    private String filter;

    UpconverterFilters(String filter) {
        this.filter = filter;
    }

    @Override
    public String filterName() {
        return PREFIX + this.filter;
    }

}
