// Stand-in for ad.model.MrecTypeHandlerBase of the Appodeal mediation SDK's internals (not in the
// tree): the event handling of the view ad types. Written from the callers in ad/model only.
package ad.model;

/**
 * Event handling of a view ad type, which also has the view holder its ads show in.
 */
public abstract class MrecTypeHandlerBase<AdObjectType extends AdResult, AdRequestType extends AdRequest2<AdObjectType>> extends AdManager<AdObjectType, AdRequestType, Object> {

    public MrecTypeHandlerBase(AdCallback<AdRequestType, AdObjectType, Object> listener) {
        super(listener);
    }

    public abstract AdHolder<AdRequestType, AdObjectType> getHolder();
}
