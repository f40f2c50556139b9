package com.melvetia.abena.utils;

import androidx.core.content.FileProvider;

/**
 * Exposes files owned by the app through <code>content://</code> URIs.
 */

public class GenericFileProvider extends FileProvider {
}
