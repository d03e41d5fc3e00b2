// Stand-in for the shipped build's renamed Glide Resource: the served Resource (of() takes one that
// Glide hands in).
package network.api;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

public interface v_2<Z> extends Resource<Z> {

    static <Z> v_2<Z> of(Resource<Z> resource) {
        if (resource instanceof v_2) {
            return (v_2<Z>) resource;
        }
        return new v_2<Z>() {
            @NonNull @Override public Class<Z> getResourceClass() { return resource.getResourceClass(); }
            @NonNull @Override public Z get() { return resource.get(); }
            @Override public int getSize() { return resource.getSize(); }
            @Override public void recycle() { resource.recycle(); }
        };
    }
}
