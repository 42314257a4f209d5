/*
 * Anything that can give a filter name.
 */
package com.gv.card.service.commons.key;

public interface Filter {

    String filterName();

}
