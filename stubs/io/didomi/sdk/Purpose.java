// Stand-in for the consent SDK's purpose model (see Didomi.java); the code only casts to it.
package io.didomi.sdk;

public class Purpose {
}
