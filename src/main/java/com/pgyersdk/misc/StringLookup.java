package com.pgyersdk.misc;

/**
 * The SDK's own strings are hidden behind numbers in this code. They are not decoded here: each
 * lookup answers a visible placeholder made from the number, such as "#1074".
 */
public final class StringLookup {
    private StringLookup() {
    }

    public static String get(int id) {
        return "#" + id;
    }
}
