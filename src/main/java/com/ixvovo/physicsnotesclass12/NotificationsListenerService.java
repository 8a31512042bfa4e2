/*
 * GCM listener service with no overrides, so it keeps the base behaviour.
 */
package com.ixvovo.physicsnotesclass12;

import com.google.android.gms.gcm.GcmListenerService;

import io.michaelrocks.paranoid.Obfuscate;

@Obfuscate
public class NotificationsListenerService extends GcmListenerService {
	
}
