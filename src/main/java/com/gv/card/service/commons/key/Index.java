/*
 * Anything that can give an index name.
 */
package com.gv.card.service.commons.key;

public interface Index {

    String indexName();

}
