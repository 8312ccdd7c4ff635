/*
 * Holds a static set of store identifiers reported as bought. Only the observer's handlePurchase
 * adds to it, both for live purchases and for each restored transaction. init must run first, as
 * EltaNixGame.create does. It installs the store with every InAppId as an entitlement offer, and a
 * finished install starts a restore, so earlier purchases come back after a restart.
 */
package net.eltanix.iap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Knows what the store reported as bought. Without a store manager nothing is bought and every
 * lock stays.
 */
public class PurchasesManager {

	private static IPurchaseSystem purchaseSystem;
	/**
	 * Synchronized, so store callbacks and checkIfPurchased can use it from different threads. It
	 * only grows; nothing is ever removed.
	 */
	private static final Set<String> purchased = Collections.synchronizedSet(new HashSet<String>());

	private static final PurchaseObserver observer = new PurchaseObserver() {
		@Override
		public void handleInstall() {
			purchaseSystem.purchaseRestore();
		}

		@Override
		public void handleInstallError(Throwable e) {
			Gdx.app.error("PurchasesManager", "store install failed", e);
		}

		@Override
		public void handleRestore(Transaction[] transactions) {
			for (Transaction transaction : transactions) {
				handlePurchase(transaction);
			}
		}

		@Override
		public void handleRestoreError(Throwable e) {
			Gdx.app.error("PurchasesManager", "restore failed", e);
		}

		@Override
		public void handlePurchase(Transaction transaction) {
			// Transactions that are not purchased are ignored rather than removed from the set.
			if (transaction.isPurchased()) {
				purchased.add(transaction.getIdentifier());
			}
		}

		@Override
		public void handlePurchaseError(Throwable e) {
			Gdx.app.error("PurchasesManager", "purchase failed", e);
		}

		@Override
		public void handlePurchaseCanceled() {
		}
	};

	public static void init(IPurchaseSystem system) {
		purchaseSystem = system;
		if (system.hasManager()) {
			PurchaseManagerConfig config = new PurchaseManagerConfig();
			for (InAppId id : InAppId.values()) {
				config.addOffer(new Offer().setType(OfferType.ENTITLEMENT).setIdentifier(id.identifier));
			}
			system.install(observer, config);
		}
	}

	/**
	 * Returns false until the store has reported the item, so a bought item reads as locked until
	 * the restore after install has finished.
	 */
	public static boolean checkIfPurchased(InAppId id) {
		return purchased.contains(id.identifier);
	}

	public static void purchaseInApp(InAppId id) {
		// Before install, or when there is no manager, the call is dropped without notice.
		if (purchaseSystem.installed()) {
			purchaseSystem.purchase(id.identifier);
		}
	}

	public static void restorePurchasesFromStore() {
		if (purchaseSystem.installed()) {
			purchaseSystem.purchaseRestore();
		}
	}
}
