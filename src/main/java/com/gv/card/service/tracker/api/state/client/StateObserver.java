/*
 * Called by the tracker with the current values of each pushed unit of work.
 */
package com.gv.card.service.tracker.api.state.client;

import com.gv.card.service.tracker.api.state.StateChangeEvent;

public interface StateObserver {

    void updated(StateChangeEvent event);

}
