/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.caldavik.upack.view.googledrive;

class GoogleDriveSync {
}
