// Stand-in for the consent form type of the User Messaging Platform (only declared by the game,
// never used).
package com.google.android.ump;

/**
 * Empty here, unlike UMP, whose ConsentForm declares show.
 */
public interface ConsentForm {
}
