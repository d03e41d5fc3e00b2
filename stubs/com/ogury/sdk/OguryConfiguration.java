// Stand-in for the Ogury ad SDK's start settings (see Ogury.java); the code only casts to it.
package com.ogury.sdk;

public class OguryConfiguration {
}
