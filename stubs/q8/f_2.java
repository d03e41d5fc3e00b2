// Stand-in for an obfuscated type of the remote-config SDK's fetch chain (see
// com/google/firebase/remoteconfig/internal/a_2.java), which the code only names as a type.
package q8;

public class f_2 {
}
