/*
 * Declares an empty class with no fields or methods.
 */
package com.privelia.banner;

public class BannerStyle {
}
