/*
 * Implements IPurchaseSystem for the tests. install keeps the observer and reports the install at
 * once, and purchase only records a request in asked. sell and purchaseRestore report transactions
 * to the stored observer, so install must come first: until then observer is null.
 */
package net.eltanix;

import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

import java.util.ArrayList;
import java.util.List;

import net.eltanix.iap.IPurchaseSystem;

/**
 * A store that lives among the tests alone: it records what the game asks and reports as bought
 * only what a test sells.
 */
public class StoreForTests implements IPurchaseSystem {

	/**
	 * Holds entries such as "purchase instrument_violin" and "restore" in call order; tests poll
	 * it and may clear it.
	 */
	public final List<String> asked = new ArrayList<>();
	/**
	 * purchaseRestore reports one Transaction per entry here, in order, repeats included.
	 */
	private final List<String> sold = new ArrayList<>();
	private PurchaseObserver observer;

	public void sell(String identifier) {
		sold.add(identifier);
		Transaction transaction = new Transaction();
		transaction.setIdentifier(identifier);
		observer.handlePurchase(transaction);
	}

	@Override
	public void onAppRestarted() {
	}

	@Override
	public boolean hasManager() {
		return true;
	}

	@Override
	public void install(PurchaseObserver observer, PurchaseManagerConfig managerConfig) {
		this.observer = observer;
		observer.handleInstall();
	}

	@Override
	public boolean installed() {
		// Turns true once install has stored an observer.
		return observer != null;
	}

	@Override
	public void purchase(String identifier) {
		asked.add("purchase " + identifier);
	}

	@Override
	public void purchaseRestore() {
		asked.add("restore");
		List<Transaction> transactions = new ArrayList<>();
		for (String identifier : sold) {
			Transaction transaction = new Transaction();
			transaction.setIdentifier(identifier);
			transactions.add(transaction);
		}
		observer.handleRestore(transactions.toArray(new Transaction[0]));
	}
}
