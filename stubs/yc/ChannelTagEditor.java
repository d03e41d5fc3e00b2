// Stand-in for the push SDK's channel tag editor (see yc/z_2.java): applies the edits to the channel.
package yc;

import java.util.Set;

public class ChannelTagEditor extends z_2 {
    private final c channel;

    public ChannelTagEditor(c channel) {
        this.channel = channel;
    }

    @Override
    protected void onApply(Set<String> toAdd, Set<String> toRemove) {
        channel.apply(toAdd, toRemove);
    }
}
