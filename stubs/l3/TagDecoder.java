// Stand-in for the renamed copy of ExoPlayer's Id3Decoder (the name it is decoded under): only its
// frame predicate, whose single method keeps the renamed name a that its implementers override.
package l3;

public final class TagDecoder {
    private TagDecoder() {
    }

    public interface FramePredicate {
        boolean a(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
