/*
 * Entry activity that sets up DCAgent and reports resume and pause to it. On each resume it loads
 * a launcher activity class by name, starts it and finishes itself. If that class cannot be
 * loaded, the exception is only printed and this activity stays open.
 */
package com.MiviVex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dataeye.DCAgent;

public class MiviVexActivity extends Activity {
	public static final String MAIN_ACTIVITY_NAME = "com.m2fpremium.lionkingdom.GameActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DCAgent.initConfig(this, "YOUR_DATAEYE_APP_ID", "PaPa");
	}

	@Override
	protected void onResume() {
		super.onResume();
		DCAgent.onResume(this);
		startGameActivity();
	}

	@Override
	protected void onPause() {
		super.onPause();
		DCAgent.onPause(this);
	}

	private void startGameActivity() {
		try {
			Class<?> cls = Class
					.forName("net.eltanix.android.AndroidLauncher");
			Intent intent = new Intent(this, cls);
			startActivity(intent);
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
