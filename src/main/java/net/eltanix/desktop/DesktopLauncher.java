/*
 * Opens the game in a desktop LWJGL3 window titled EltaNix, with the same ad resolver and purchase
 * system the Android launcher uses.
 */
package net.eltanix.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import net.eltanix.EltaNixGame;
import net.eltanix.ads.ActionResolverDesktop;
import net.eltanix.iap.RealPurchaseSystem;

/**
 * Desktop start. gdx-pay has no store here, so nothing can be bought.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("EltaNix");
		// The window starts at the world's 800x480 size, so one window pixel is one world unit
		// until it is resized.
		config.setWindowedMode(EltaNixGame.WIDTH, EltaNixGame.HEIGHT);
		new Lwjgl3Application(new EltaNixGame(new ActionResolverDesktop(), new RealPurchaseSystem()), config);
	}
}
