package com.melnovio.cherosdk.tool;

/**
 * Marker for classes whose names and members the SDK keeps unobfuscated.
 */
public interface ChNoProguard {
}
