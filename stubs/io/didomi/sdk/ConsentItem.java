// Stand-in for a consent SDK list item (see Didomi.java); the code only casts to it.
package io.didomi.sdk;

public class ConsentItem {
}
