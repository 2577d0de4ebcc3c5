// Stand-in for ad.model.NetworkSelector of the Appodeal mediation SDK's internals (not in the tree):
// the ad networks an ad type loads from. Written from the callers in ad/model and app/ads/display
// only. No network adapters ship here; the one network is the Appodeal stand-in's own.
package ad.model;

import android.content.Context;

import com.appodeal.ads.AdNetwork;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The networks of one ad type, and the process-wide list of networks turned off per type code.
 */
public class NetworkSelector {
    public static final Set<String> disabled = new HashSet<>();

    public final List<AdNetwork> networks = new ArrayList<>();

    /**
     * "code:name" in the disabled set turns a network off for one type.
     */
    public static boolean isSupported(int code, String name) {
        return !disabled.contains(code + ":" + name);
    }

    public void init(Context context) {
        if (networks.isEmpty()) {
            networks.add(new AdNetwork<>("appodeal"));
        }
    }

    public Iterable<AdNetwork> getNetworks() {
        return networks;
    }
}
