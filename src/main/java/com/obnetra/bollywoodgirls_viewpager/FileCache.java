/*
 * Declares no fields or methods, so it holds no state and does nothing.
 */
package com.obnetra.bollywoodgirls_viewpager;

public class FileCache {
}
