// Stand-in for ad.model.AdManager of the Appodeal mediation SDK's internals (not in the tree): one ad
// type's event handling. Written from the callers in ad/model only.
package ad.model;

/**
 * Holds the callback that one ad type's events go to.
 */
public class AdManager<AdObjectType extends AdResult, AdRequestType extends AdRequest2<AdObjectType>, ReferenceObjectType> {
    public final AdCallback<AdRequestType, AdObjectType, ReferenceObjectType> callback;

    public AdManager(AdCallback<AdRequestType, AdObjectType, ReferenceObjectType> callback) {
        this.callback = callback;
    }
}
