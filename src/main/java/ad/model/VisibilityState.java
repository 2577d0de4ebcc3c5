/*
 * Whether an ad view is shown now, hidden, or not yet shown at all.
 */
package ad.model;

public enum VisibilityState {
    VISIBLE,
    HIDDEN,
    NEVER_SHOWN;
}
