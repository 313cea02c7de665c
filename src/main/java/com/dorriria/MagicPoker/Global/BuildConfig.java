package com.dorriria.MagicPoker.Global;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
