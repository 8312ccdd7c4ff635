package net.eltanix.ads;

// Ads are not shown on desktop, so every action does nothing.
public class ActionResolverDesktop implements ActionResolver
{
	/**
	 * Empty bodies let shared code call these without checking the platform.
	 */
	@Override
	public void showOrLoadInterstital()
	{
	}

	@Override
	public void showBannerAd()
	{
	}

	@Override
	public void hideBannerAd()
	{
	}
}
