package net.eltanix.iap;

import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;

/**
 * The store calls the game makes; each platform hands in its own.
 */
public interface IPurchaseSystem {

	void onAppRestarted();

	boolean hasManager();

	void install(PurchaseObserver observer, PurchaseManagerConfig managerConfig);

	boolean installed();

	void purchase(String identifier);

	void purchaseRestore();
}
