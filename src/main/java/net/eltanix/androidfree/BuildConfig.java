package net.eltanix.androidfree;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
