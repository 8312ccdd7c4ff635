/*
 * Declares ad actions each platform supplies; the desktop implementation does nothing.
 */
package net.eltanix.ads;

public interface ActionResolver
{
	public void showBannerAd();
	public void hideBannerAd();
	public void showOrLoadInterstital();
}
