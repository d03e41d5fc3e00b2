// Stand-in for the shipped build's renamed Glide ResourceDecoder: the served ResourceDecoder, whose
// handles and decode hand on to the renamed b and a.
package f0;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

@SuppressWarnings("rawtypes")
public interface j_2 extends ResourceDecoder {

    network.api.v_2 a(Object source, int width, int height, h_2 options) throws IOException;

    boolean b(Object source, h_2 options) throws IOException;

    @Override
    default boolean handles(Object source, Options options) throws IOException {
        return b(source, new h_2(options));
    }

    @Override
    default Resource decode(Object source, int width, int height, Options options) throws IOException {
        return a(source, width, height, new h_2(options));
    }
}
