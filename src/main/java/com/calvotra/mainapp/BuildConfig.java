package com.calvotra.mainapp;

public final class BuildConfig {
}
