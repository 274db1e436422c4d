/*
 * Declares an empty final class with no fields or methods.
 */
package com.tencent.mm.opensdk.a;

public final class d_2
{
}
