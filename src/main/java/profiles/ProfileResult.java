/*
 * Carries the Profile parsed from a GET /Profile answer.
 */
package profiles;

import com.mirotra.customer.core.profile.network.dtos.Profile;

public class ProfileResult {
    public Profile profile;
}
