/*
 * Stand-in for Google Play services' sign-in and games client, which is not rebuilt here (the
 * registry serves it only as an AAR that Maven puts on no class path). The game only holds a
 * field of this type.
 */
package com.google.android.gms.common.api;

/**
 * Empty here, unlike Play services' GoogleApiClient, which declares connect and disconnect.
 */
public abstract class GoogleApiClient {
}
