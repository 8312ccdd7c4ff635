package net.eltanix.iap;

/**
 * The in-app purchases of the free version, with their store identifiers.
 */
public enum InAppId {
	ALL_SONGS("all_songs"), INSTRUMENT_VIOLIN("instrument_violin"), INSTRUMENT_ELECTRIC_GUITAR("instrument_electric_guitar");

	public final String identifier;

	InAppId(String identifier) {
		this.identifier = identifier;
	}
}
