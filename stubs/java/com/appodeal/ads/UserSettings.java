// Stand-in for com.appodeal.ads.UserSettings of the Appodeal mediation SDK (2.x). Written from the
// callers in ad/model only.
package com.appodeal.ads;

/**
 * User settings the app may give.
 */
public class UserSettings {
    public enum Gender {
        OTHER(0), FEMALE(1), MALE(2);

        private final int value;

        Gender(int value) {
            this.value = value;
        }

        public int getIntValue() {
            return value;
        }
    }
}
