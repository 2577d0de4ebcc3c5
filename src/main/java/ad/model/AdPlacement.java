package ad.model;

/**
 * Request settings with a fluent self-typed API; SelfType must be the subclass itself, or the
 * unchecked casts in the setters will fail.
 */
public abstract class AdPlacement<SelfType extends AdPlacement> {
    public String defaultPlacement;
    public String cachedPlacement;

    public boolean forceRefresh;
    public boolean useCache;
    public boolean skipPrecache;

    public AdPlacement(String defaultPlacement, String cachedPlacement){
        this.defaultPlacement = defaultPlacement;
        this.cachedPlacement = cachedPlacement;
    }

    public SelfType setUseCache(boolean use) {
        this.useCache = use;
        return (SelfType) this;
    }

    public boolean isUseCache()  {
        return useCache;
    }

    public SelfType setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
        return (SelfType) this;
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }

    public SelfType setSkipPrecache(boolean skip) {
        this.skipPrecache = skip;
        return (SelfType) this;
    }

    public boolean isSkipPrecache() {
        return skipPrecache;
    }

    public String getPlacement() {
        // The cache flag chooses which placement name is used.
        return isUseCache()?cachedPlacement:defaultPlacement;
    }
}
