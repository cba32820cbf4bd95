package com.zalrilin.zombie.uc;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
