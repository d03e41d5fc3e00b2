// Stand-in for the consent SDK's initialisation parameters (see Didomi.java); the code only casts to it.
package io.didomi.sdk;

public class DidomiInitializeParameters {
}
