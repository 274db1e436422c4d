/*
 * Checks Bound.isValid on a box with four positive sides, then again with one side set to 0.
 */
package com.baidu.navisdk.comapi.ugc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BoundTest {

    @Test
    public void boxIsValidOnlyWithEverySidePositive() {
        Bound bound = new Bound();
        bound.top = 40.1;
        bound.bottom = 39.8;
        bound.left = 116.2;
        bound.right = 116.6;
        assertTrue(bound.isValid());
        // Zero on a single side is enough to make the box invalid.
        bound.left = 0;
        assertFalse(bound.isValid());
    }
}
