/*
 * Checks the upconverter's name enums: the filter name carries the feature's prefix, the index
 * name is given as is, and a token's name match is case-sensitive.
 */
package com.gv.card.service.features.upconverter.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UpconverterKeyNamesTest {

    @Test
    public void namesCarryTheirPrefixAndTokensMatchExactly() {
        assertEquals("UpconverterFeature-Upconverter", UpconverterFilters.UPCONVERTER.filterName());
        assertEquals("Placeholder", UpconverterIndexes.ENUM_CONSTANT.indexName());
        assertTrue(UpconverterTokens.ENUM_CONSTANT.equalsName("Placeholder"));
        // Differs only in the case of its first letter, so no match.
        assertFalse(UpconverterTokens.ENUM_CONSTANT.equalsName("placeholder"));
    }

}
