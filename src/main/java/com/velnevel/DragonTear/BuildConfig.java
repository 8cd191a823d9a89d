package com.velnevel.DragonTear;

public final class BuildConfig {
	public static final boolean DEBUG = true;
}
