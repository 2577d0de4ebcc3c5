/*
 * Treats a user as consenting when the user id passes MiscUtils.isUserIdValid.
 */
package ad.model;

public class UserConsent extends BaseUserConsent {

    public String userId;

    public UserConsent(String userId) {
        this.userId = userId;
    }

    @Override
    public boolean isUserHasConsent() {
        return MiscUtils.isUserIdValid(userId);
    }
}
