/*
 * Describes an interval by its start and end times as longs.
 */
package app.ads.display;

public interface TimeWindow {

    long getStartTime();
    long getEndTime();

}
