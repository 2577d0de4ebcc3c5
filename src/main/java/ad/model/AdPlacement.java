/*
 * Holds a default and a debug placement name plus three request flags, with setters that return
 * the concrete subtype so calls can be chained. getPlacement reads the debug flag to pick between
 * the two names.
 */
package ad.model;

/**
 * SelfType must be the subclass itself, since every setter casts this to SelfType unchecked and a
 * wrong type argument would fail only where the result is used.
 */
public abstract class AdPlacement<SelfType extends AdPlacement> {
    public String defaultPlacement;
    public String debugPlacement;

    public boolean forceRefresh;
    public boolean debug;
    public boolean skipPrecache;

    public AdPlacement(String defaultPlacement, String debugPlacement){
        this.defaultPlacement = defaultPlacement;
        this.debugPlacement = debugPlacement;
    }

    public SelfType setDebug(boolean debug) {
        this.debug = debug;
        return (SelfType) this;
    }

    public boolean isDebug()  {
        return debug;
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
        // The debug flag chooses which placement name is used.
        return isDebug()?debugPlacement:defaultPlacement;
    }
}
