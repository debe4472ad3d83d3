package org.pelsaria.basketball;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
