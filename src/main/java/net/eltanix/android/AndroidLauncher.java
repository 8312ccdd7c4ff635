package net.eltanix.android;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import net.eltanix.EltaNixGame;
import net.eltanix.ads.ActionResolverDesktop;
import net.eltanix.iap.RealPurchaseSystem;

/**
 * Android start, opened by MiviVexActivity. Ads are not shown; purchases go through gdx-pay, which
 * has no store installed here, so nothing can be bought.
 */
public class AndroidLauncher extends AndroidApplication {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initialize(new EltaNixGame(new ActionResolverDesktop(), new RealPurchaseSystem()),
				new AndroidApplicationConfiguration());
	}
}
