package com.dataeye;

import android.content.Context;

/**
 * Stand-in for the DataEye analytics SDK, which no registry serves: it takes the calls
 * MiviVexActivity makes and records and sends nothing.
 */
public class DCAgent {

	public static void initConfig(Context context, String appId, String channelId) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
