// Stand-in for the consent SDK's purpose category model (see io/didomi/sdk/Didomi.java); the code
// only casts to it and reads it from a Bundle.
package io.didomi.sdk.purpose.common.model;

public class PurposeCategory {
}
