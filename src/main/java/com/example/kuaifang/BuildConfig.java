package com.example.kuaifang;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
