/*
 * Pairs an event with its table row id, used to delete it after sending.
 */
package app.event.log;

class StoredEvent {

    final Event event;
    final long id;

    StoredEvent(Event event, long id) {
        this.event = event;
        this.id = id;
    }

}
