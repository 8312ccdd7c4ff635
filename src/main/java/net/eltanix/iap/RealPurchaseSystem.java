/*
 * Forwards each IPurchaseSystem call unchanged to the static gdx-pay PurchaseSystem, so callers
 * can hold an interface instead of the static class.
 */
package net.eltanix.iap;

import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.PurchaseSystem;

public class RealPurchaseSystem implements IPurchaseSystem{
	

	@Override
	public void onAppRestarted () {

		PurchaseSystem.onAppRestarted();
	}

	@Override
	public boolean hasManager () {

		return PurchaseSystem.hasManager();
	}

	/**
	 * The observer given here receives the results of later purchase and restore calls.
	 */
	@Override
	public void install (PurchaseObserver observer, PurchaseManagerConfig managerConfig) {

		PurchaseSystem.install(observer, managerConfig);
	}

	@Override
	public boolean installed () {

		return PurchaseSystem.installed();
	}

	@Override
	public void purchase (String identifier) {

		PurchaseSystem.purchase(identifier);
	}


	@Override
	public void purchaseRestore () {

		PurchaseSystem.purchaseRestore();

	}

}
