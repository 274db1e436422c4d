package com.tortezo.gas.utils;

/**
 * Position conversion
 */
public class PositionUtil {
	public static double pi = Math.PI;

	// Krasovsky 1940

	// a = 6378245.0, 1/f = 298.3
	// b = a *(1-f)
	// ee = (a^2 - b^2)/a^2;
	public static double semiMajorAxis = 6378245.0;
	public static double eccentricitySquared = 0.00669342162296594323;

}
