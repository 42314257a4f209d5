package com.gv.card.service.commons.key;

/**
 * A state key; its info entry is named after it with the suffix {@link KeyUtils#INFO_SUFFIX}.
 */
public interface Key {

    String name();

    default String info() {
        return name() + KeyUtils.INFO_SUFFIX;
    }

}
