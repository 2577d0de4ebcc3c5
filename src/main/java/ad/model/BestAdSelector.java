/*
 * Keeps the highest-eCPM ad offered since the last reset. An ad with linked ids is never kept and
 * always lets offering continue.
 */
package ad.model;

public abstract class BestAdSelector<AdObjectType extends AdResult> {

    public AdObjectType bestAd = null;

    public boolean offer(AdRequest2<AdObjectType> request, AdObjectType object) {
        if (object.hasLinkedIds()) {
            return true;
        } else {
            // The comparison is strictly less-than, so on equal eCPM the earlier ad stays.
            if (bestAd == null || bestAd.getEcpm() < object.getEcpm()) {
                bestAd = object;
            }

            return !request.hasHigherEcpm(object);
        }
    }

    public AdObjectType getBestAd() {
        return bestAd;
    }

    public void reset() {
        bestAd = null;
    }



}
