/*
 * Declares an empty class with no fields or methods.
 */
package com.pgyersdk.misc;

public class MiscHolder {
}
