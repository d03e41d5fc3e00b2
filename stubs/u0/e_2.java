// Stand-in for the shipped build's renamed Glide ResourceTranscoder: the served ResourceTranscoder,
// whose transcode hands on to the renamed a.
package u0;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public interface e_2<Z, R> extends ResourceTranscoder<Z, R> {

    network.api.v_2<R> a(network.api.v_2<Z> toTranscode, f0.h_2 options);

    @Override
    default Resource<R> transcode(Resource<Z> toTranscode, Options options) {
        return a(network.api.v_2.of(toTranscode), new f0.h_2(options));
    }
}
