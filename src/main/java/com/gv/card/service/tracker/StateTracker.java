package com.gv.card.service.tracker;

import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.tracker.api.state.StateChangeEvent;
import com.gv.card.service.tracker.api.state.UnitOfWork;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import org.apache.log4j.Logger;

/**
 * The card's state: one map of key to value shared by every client, each reaching it through the
 * StateHandler this function gives it. A key has one owner, the last to claim it; only its owner
 * may set it.
 */
public class StateTracker implements Function<StateObserver, StateHandler> {

    private static final Logger log = Logger.getLogger(StateTracker.class);

    private final Map<String, Object> values = new ConcurrentHashMap<String, Object>();
    private final Map<String, Handler> owners = new ConcurrentHashMap<String, Handler>();
    private final List<Handler> handlers = new CopyOnWriteArrayList<Handler>();

    @Override
    public StateHandler apply(StateObserver observer) {
        Handler handler = new Handler(observer);
        handlers.add(handler);
        return handler;
    }

    /**
     * Every interest unit holding a pushed key gets one event with its keys' current values.
     */
    private void push(Set<String> pushedKeys) {
        for (Handler handler : handlers) {
            for (UnitOfWork unit : handler.interests) {
                if (!Collections.disjoint(unit.getKeys(), pushedKeys)) {
                    RuntimeMessage state = new RuntimeMessage();
                    for (String key : unit.getKeys()) {
                        state.addParameter(key, values.get(key));
                    }
                    handler.observer.updated(new StateChangeEvent(unit.getId(), state));
                }
            }
        }
    }

    private class Handler implements StateHandler {

        private final StateObserver observer;
        private final Map<String, PushStrategyType> pushStrategies = new HashMap<String, PushStrategyType>();
        private final List<UnitOfWork> interests = new CopyOnWriteArrayList<UnitOfWork>();

        Handler(StateObserver observer) {
            this.observer = observer;
        }

        @Override
        public void requestOwnership(Set<UnitOfWork> units, PushStrategyType pushStrategy) {
            for (UnitOfWork unit : units) {
                for (String key : unit.getKeys()) {
                    owners.put(key, this);
                    pushStrategies.put(key, pushStrategy);
                }
            }
        }

        @Override
        public void addInterests(Set<UnitOfWork> units) {
            interests.addAll(units);
        }

        /**
         * A key is pushed when its value changed, and always when its owner sets it with
         * FORCE_SET, since owners change their values in place.
         */
        @Override
        public void set(RuntimeMessage message) {
            Set<String> pushedKeys = new HashSet<String>();
            for (Map.Entry<String, Object> parameter : message.getAllParameters().entrySet()) {
                String key = parameter.getKey();
                Handler owner = owners.get(key);
                if (owner != null && owner != this) {
                    log.warn("Refused " + key + ": another client owns it");
                    continue;
                }
                Object old = values.put(key, parameter.getValue());
                if (!Objects.equals(old, parameter.getValue())
                        || owner == this && pushStrategies.get(key) == PushStrategyType.FORCE_SET) {
                    log.info(key + " = " + parameter.getValue());
                    pushedKeys.add(key);
                }
            }
            push(pushedKeys);
        }

        @Override
        public Object get(String key) {
            return values.get(key);
        }

    }

}
