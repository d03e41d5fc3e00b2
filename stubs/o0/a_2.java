// Stand-in for the shipped build's renamed Glide SimpleResource: the served SimpleResource.
package o0;

import com.bumptech.glide.load.resource.SimpleResource;

public class a_2<T> extends SimpleResource<T> implements network.api.v_2<T> {
    public a_2(T data) {
        super(data);
    }
}
