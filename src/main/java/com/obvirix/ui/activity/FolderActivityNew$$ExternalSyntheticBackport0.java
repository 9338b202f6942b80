/*
 * Declares an empty public final class in the activity package, with no fields or methods.
 */
package com.obvirix.ui.activity;

public final class FolderActivityNew$$ExternalSyntheticBackport0 {
}
