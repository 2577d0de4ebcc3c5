// Stand-in for com.appodeal.ads.utils.EventsTracker of the Appodeal mediation SDK (2.x): counts of
// ad events. Written from the callers in ad/model only.
package com.appodeal.ads.utils;

import com.appodeal.ads.AdType;

import java.util.EnumMap;
import java.util.Map;

/**
 * Event counts per ad type; add() counts one event, a() reads one type's count, b() the count
 * over all types.
 */
public class EventsTracker {
    private static final EventsTracker instance = new EventsTracker();

    public final Map<AdType, Map<EventType, Integer>> counts = new EnumMap<>(AdType.class);

    public enum EventType {
        Impression, Click, Finish
    }

    public static EventsTracker get() {
        return instance;
    }

    public synchronized void add(AdType adType, EventType eventType) {
        counts.computeIfAbsent(adType, type -> new EnumMap<>(EventType.class)).merge(eventType, 1, Integer::sum);
    }

    public synchronized int a(AdType adType, EventType eventType) {
        Map<EventType, Integer> typeCounts = counts.get(adType);
        Integer count = typeCounts == null ? null : typeCounts.get(eventType);
        return count == null ? 0 : count;
    }

    public synchronized int b(EventType eventType) {
        int total = 0;
        for (AdType adType : AdType.values()) {
            total += a(adType, eventType);
        }
        return total;
    }
}
