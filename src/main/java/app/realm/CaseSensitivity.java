/*
 * Two-constant enum for case-sensitive and case-insensitive matching, each given a boolean flag.
 */
package app.realm;

public enum CaseSensitivity {
    SENSITIVE(true),
    INSENSITIVE(false);

    CaseSensitivity(boolean sensitive){
    }
}
