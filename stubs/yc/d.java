// The channel tag editor (yc/ChannelTagEditor.java) under the obfuscated name some callers use.
package yc;

public class d extends ChannelTagEditor {
    public d(c channel) {
        super(channel);
    }
}
