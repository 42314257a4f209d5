package com.gv.card.service.tracker.api.state.client;

import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.tracker.api.state.UnitOfWork;

import java.util.Set;

/**
 * A client's access to the card's state: it owns keys, watches units of work, sets and reads
 * values.
 */
public interface StateHandler {

    enum PushStrategyType {
        FORCE_SET
    }

    void requestOwnership(Set<UnitOfWork> units, PushStrategyType pushStrategy);

    void addInterests(Set<UnitOfWork> units);

    void set(RuntimeMessage message);

    Object get(String key);

}
