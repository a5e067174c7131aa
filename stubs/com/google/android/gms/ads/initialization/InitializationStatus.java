// Stand-in for the ad SDK's initialization status (nothing is read from it).
package com.google.android.gms.ads.initialization;

/**
 * Has no getAdapterStatusMap, unlike the SDK's status.
 */
public class InitializationStatus {
}
