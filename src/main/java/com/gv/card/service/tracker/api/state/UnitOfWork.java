/*
 * Groups keys under an id. Interested observers get one event per unit, carrying its id, and
 * ownership claims walk its keys.
 */
package com.gv.card.service.tracker.api.state;

import java.util.Collection;
import java.util.Collections;

public class UnitOfWork {

    private final String id;
    private final Collection<String> keys;

    public UnitOfWork(String id, Collection<String> keys) {
        this.id = id;
        this.keys = keys;
    }

    /**
     * The single key doubles as the id, as in new UnitOfWork("OWNED").
     */
    public UnitOfWork(String key) {
        this(key, Collections.singletonList(key));
    }

    public String getId() {
        return id;
    }

    public Collection<String> getKeys() {
        return keys;
    }

}
