package com.velreren.zsqz;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
