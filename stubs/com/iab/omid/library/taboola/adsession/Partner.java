// Stand-in for the ad-measurement SDK's partner (see AdSession.java); the code only holds one.
package com.iab.omid.library.taboola.adsession;

public class Partner {
}
