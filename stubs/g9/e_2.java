// Stand-in for the barcode library's renamed Data Matrix ErrorCorrection: Reed-Solomon codewords over
// GF(256) with the ECC 200 polynomial x^8 + x^5 + x^3 + x^2 + 1 and the generator's roots a^1..a^n.
package g9;

public final class e_2 {
    private static final int[] LOG = new int[256];
    private static final int[] ALOG = new int[255];

    static {
        int p = 1;
        for (int i = 0; i < 255; i++) {
            ALOG[i] = p;
            LOG[p] = i;
            p <<= 1;
            if (p >= 256) {
                p ^= 0x12D;
            }
        }
    }

    private e_2() {
    }

    private static int mul(int x, int y) {
        return x == 0 || y == 0 ? 0 : ALOG[(LOG[x] + LOG[y]) % 255];
    }

    /** The numECWords error codewords of the data codewords, highest first. */
    public static String a(String codewords, int numECWords) {
        int[] generator = new int[numECWords + 1];
        generator[0] = 1;
        for (int i = 1; i <= numECWords; i++) {
            for (int k = i; k > 0; k--) {
                generator[k] = generator[k - 1] ^ mul(generator[k], ALOG[i]);
            }
            generator[0] = mul(generator[0], ALOG[i]);
        }
        int[] ecc = new int[numECWords];
        for (int i = 0; i < codewords.length(); i++) {
            int m = codewords.charAt(i) ^ ecc[numECWords - 1];
            for (int k = numECWords - 1; k > 0; k--) {
                ecc[k] = ecc[k - 1] ^ mul(m, generator[k]);
            }
            ecc[0] = mul(m, generator[0]);
        }
        StringBuilder result = new StringBuilder(numECWords);
        for (int k = numECWords - 1; k >= 0; k--) {
            result.append((char) ecc[k]);
        }
        return result.toString();
    }
}
