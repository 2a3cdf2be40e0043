// Stand-in for the Crashlytics crash-reporting kit: it records and sends nothing.
package com.crashlytics.android;

/**
 * Unlike the real kit, this class has no methods.
 */
public class Crashlytics {
}
