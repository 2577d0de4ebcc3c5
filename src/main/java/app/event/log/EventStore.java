package app.event.log;

import java.util.List;

/**
 * Contract for store.
 */
interface EventStore {

    /**
     * @return counts of stored and pending events.
     */
    long size();

    /**
     * @return the list of stored events from
     * persistent storage. Events are not remove
     * automatically.
     *
     * @see #remove(List)
     */
    List<StoredEvent> getEvents(long limit);

    /**
     * Place an event to storage.
     * <p>
     * If no database connection is available, the
     * event will be stored in-memory.
     *
     * @param event the event to store
     */
    void add(Event event);

    /**
     * Removes events from persistent storage.
     *
     * @param ids list of event identifiers to remove.
     * @return true if all given events were removed.
     * @see #size()
     */
    boolean remove(List<Long> ids);

}
