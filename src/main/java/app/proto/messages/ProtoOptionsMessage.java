/*
 * Extendable protobuf message with an int version defaulting to 6, a repeated ProtoEntryMessage
 * list, a repeated int id list, and unknown fields. The parsing constructor (via PARSER or
 * Builder.mergeFromStream) fills fields from a stream, Builder.mergeFrom combines messages, and
 * Builder.buildPartial copies builder state into a new message. Bit 1 of bitField0 records whether
 * version was explicitly present, and only then is version counted in the size and written. Lists
 * held by messages are shared empty lists or unmodifiable wrappers, which builders copy before
 * appending. Size and initialization results are cached after first use.
 */
package app.proto.messages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

/**
 * Extendable message with an optional version (field 1, default 6), a repeated message field
 * (field 2) and a repeated int field (field 31).
 */
public final class ProtoOptionsMessage extends ou.g_2.c<ProtoOptionsMessage> {

    /** Bitmask: tracks which optional scalar fields have been explicitly set. */
    public int bitField0;
    /**
     * Defaults to 6 in the default instance, the parser and the builder; bit 1 of bitField0 tells
     * whether the value was actually supplied.
     */
    public int version;

    /**
     * Entries from field 2, unmodifiable after parsing whenever any were read.
     */
    public List<ProtoEntryMessage> items;

    /**
     * Values from field 31 in arrival order, whether they were sent one per tag or packed.
     */
    public List<Integer> ids;
    /**
     * Each call runs the parsing constructor on a fresh instance.
     */
    public static final ou.b_2 PARSER = new ou.b_2() {
        @Override
        public final Object a(ou.d input, ou.e_2 extensionRegistry) {
            return new ProtoOptionsMessage(input, extensionRegistry);
        }
    };

    /** Lazily computed serialised size; -1 = not yet computed. */
    public int memoizedSize;

    /** Lazily computed initialisation state; -1 = not yet checked. */
    public byte memoizedIsInitialized;
    /**
     * Set once per instance: from the parse collector, from the builder's field, or to ou.c.a for
     * the default instance.
     */
    public final ou.c unknownFields;
    /**
     * Built with the int constructor, which leaves the lists null and version 0; the static block
     * then sets version 6 and the shared empty lists.
     */
    public static final ProtoOptionsMessage DEFAULT_INSTANCE = new ProtoOptionsMessage(0);

    static {
        DEFAULT_INSTANCE.version = 6;
        DEFAULT_INSTANCE.items = Collections.emptyList();
        DEFAULT_INSTANCE.ids = Collections.emptyList();
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Always throws a NullPointerException. */
    public ProtoOptionsMessage() {
        super();
        throw null;
    }

    /** Constructor of the default instance. */
    public ProtoOptionsMessage(int ignored) {
        // -1 marks both caches as not yet computed.
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSize = -1;
        this.unknownFields = ou.c.a;
    }

    /** Builder constructor: takes the unknown fields collected by the builder. */
    public ProtoOptionsMessage(ou.g_2.b_2 builder) {
        // Passes the builder to the superclass and takes its unknown fields; buildPartial then
        // sets version, both lists and bitField0.
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSize = -1;
        this.unknownFields = builder.a;
    }

    /** Parsing constructor. */
    public ProtoOptionsMessage(ou.d input, ou.e_2 extensionRegistry) {
        try {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSize = -1;
            // Defaults are set before reading so absent fields keep them: version 6 and shared
            // empty lists.
            this.version = 6;
            this.items = Collections.emptyList();
            this.ids = Collections.emptyList();
            ou.c.b_2 unknownFieldsOutput = new ou.c.b_2();
            CodedOutputStream codedOutputStream = CodedOutputStream.j(unknownFieldsOutput, 1);
            boolean done = false;
            // Bit 2 means items is a private ArrayList and bit 4 means the same for ids; they
            // match the builder's ownership bits.
            int mutableBits = 0;
            while (!done) {
                try {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        int tag = input.n();
                        if (tag != 0) {
                            // 8 is field 1 as a varint ((1 << 3) | 0). Reading it sets bit 1, so
                            // the version counts as present even when it equals 6.
                            if (tag == 8) {
                                this.bitField0 |= 1;
                                this.version = input.k();
                            } else if (tag == 18) {
                                if ((mutableBits & 2) != 2) {
                                    this.items = new ArrayList();
                                    mutableBits |= 2;
                                }
                                ((List) this.items).add(input.g(ProtoEntryMessage.PARSER, extensionRegistry));
                            } else if (tag == 248) {
                                // Tag 248 is field 31 as a single varint ((31 << 3) | 0), and each
                                // such tag adds one id.
                                if ((mutableBits & 4) != 4) {
                                    this.ids = new ArrayList();
                                    mutableBits |= 4;
                                }
                                this.ids.add(Integer.valueOf(input.k()));
                            } else if (tag == 250) {
                                // Tag 250 is field 31 packed ((31 << 3) | 2): ids are read while
                                // input.b() is above zero, and the value from input.d goes back to
                                // input.c afterwards. An empty packed run leaves ids as the shared
                                // empty list. Both forms share bit 4, so 248 followed by a
                                // two-value 250 gives three ids in one list.
                                int oldLimit = input.d(input.k());
                                if ((mutableBits & 4) != 4 && input.b() > 0) {
                                    this.ids = new ArrayList();
                                    mutableBits |= 4;
                                }
                                while (input.b() > 0) {
                                    this.ids.add(Integer.valueOf(input.k()));
                                }
                                input.c(oldLimit);
                            } else if (!n(input, codedOutputStream, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // e.a gets this partial message so Builder.mergeFromStream can keep what
                        // was read.
                        e.a = this;
                        throw e;
                    } catch (IOException e2) {
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                        invalidProtocolBufferException.a = this;
                        throw invalidProtocolBufferException;
                    }
                } catch (Throwable th) {
                    // On failure both lists are frozen and unknownFields stored before l() runs
                    // and the throwable propagates, mirroring the normal ending below.
                    if ((mutableBits & 2) == 2) {
                        this.items = Collections.unmodifiableList(this.items);
                    }
                    if ((mutableBits & 4) == 4) {
                        this.ids = Collections.unmodifiableList(this.ids);
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        codedOutputStream.i();
                    } catch (IOException unused) {
                    } catch (Throwable th2) {
                        this.unknownFields = unknownFieldsOutput.g();
                        throw th2;
                    }
                    this.unknownFields = unknownFieldsOutput.g();
                    // l() runs on both paths, always after unknownFields has been assigned.
                    l();
                    throw th;
                }
            }
            // Normal end: freeze any list built while parsing.
            if ((mutableBits & 2) == 2) {
                this.items = Collections.unmodifiableList(this.items);
            }
            if ((mutableBits & 4) == 4) {
                this.ids = Collections.unmodifiableList(this.ids);
            }
            try {
                if (false) {
                    throw (IOException) null;
                }
                codedOutputStream.i();
            } catch (IOException unused2) {
            } catch (Throwable th3) {
                this.unknownFields = unknownFieldsOutput.g();
                throw th3;
            }
            this.unknownFields = unknownFieldsOutput.g();
            l();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * bitField0 bit 1 marks version as set; bits 2 and 4 mark items and ids as privately owned
     * ArrayLists that may be appended to.
     */
    public static final class Builder extends ou.g_2.b_2 {
        public int bitField0;
        public int version;
        public List<ProtoEntryMessage> items;
        public List<Integer> ids;
        public Builder() {
            super();
            // Same defaults as the message: version 6 and shared empty lists.
            this.version = 6;
            this.items = Collections.emptyList();
            this.ids = Collections.emptyList();
        }
        @Override
        public final ou.n_2 build() {
            // Throws UninitializedMessageException when isInitialized() is false, whether because
            // of a nested item or the inherited h() check.
            ProtoOptionsMessage protoOptionsMessageBuildPartial = buildPartial();
            if (protoOptionsMessageBuildPartial.isInitialized()) {
                return protoOptionsMessageBuildPartial;
            }
            throw new UninitializedMessageException();
        }

        @Override
        public final Object clone() {
            // Goes through buildPartial and mergeFrom, so the clone shares the now-frozen lists
            // until either side appends.
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final ou.a_2.a_3 f_5(ou.d input, ou.e_2 extensionRegistry) throws InvalidProtocolBufferException {
            // This and v0 both delegate to mergeFromStream and return this builder.
            mergeFromStream(input, extensionRegistry);
            return this;
        }

        @Override
        public final ou.g_2.a_2 g_5() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final ou.g_2.a_2 h(ou.g_2 message) {
            mergeFrom((ProtoOptionsMessage) message);
            return this;
        }

        public final ProtoOptionsMessage buildPartial() {
            ProtoOptionsMessage protoOptionsMessage = new ProtoOptionsMessage(this);
            // Only bit 1 carries to the message, since bits 2 and 4 are builder-only ownership
            // flags. Example: builder bits 0b111 give message bits 1.
            int fromBits = this.bitField0;
            int toBits = (fromBits & 1) != 1 ? 0 : 1;
            int versionValue = this.version;
            // version is copied even when unset, so the message holds the builder's value (6 by
            // default) with bit 1 clear.
            protoOptionsMessage.version = versionValue;
            // Freezing and clearing the ownership bit hands the list to the message, so the
            // builder must copy it before its next append.
            if ((fromBits & 2) == 2) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField0 &= -3;
            }
            protoOptionsMessage.items = this.items;
            if ((this.bitField0 & 4) == 4) {
                this.ids = Collections.unmodifiableList(this.ids);
                this.bitField0 &= -5;
            }
            protoOptionsMessage.ids = this.ids;
            protoOptionsMessage.bitField0 = toBits;
            return protoOptionsMessage;
        }

        public final void mergeFrom(ProtoOptionsMessage protoOptionsMessage) {
            // Identity check: merging the default instance is a no-op.
            if (protoOptionsMessage == ProtoOptionsMessage.DEFAULT_INSTANCE) {
                return;
            }
            // An unset source version never overwrites this one. A set one is copied and marked
            // set here too.
            if ((protoOptionsMessage.bitField0 & 1) == 1) {
                int otherVersion = protoOptionsMessage.version;
                this.bitField0 |= 1;
                this.version = otherVersion;
            }
            if (!protoOptionsMessage.items.isEmpty()) {
                // An empty builder list is replaced by the source list itself with bit 2 cleared.
                // A non-empty one is copied once into an ArrayList with bit 2 set, and then the
                // source entries are appended.
                if (this.items.isEmpty()) {
                    this.items = protoOptionsMessage.items;
                    this.bitField0 &= -3;
                } else {
                    if ((this.bitField0 & 2) != 2) {
                        this.items = new ArrayList(this.items);
                        this.bitField0 |= 2;
                    }
                    this.items.addAll(protoOptionsMessage.items);
                }
            }
            if (!protoOptionsMessage.ids.isEmpty()) {
                // Same aliasing and copy rule as items, using bit 4.
                if (this.ids.isEmpty()) {
                    this.ids = protoOptionsMessage.ids;
                    this.bitField0 &= -5;
                } else {
                    if ((this.bitField0 & 4) != 4) {
                        this.ids = new ArrayList(this.ids);
                        this.bitField0 |= 4;
                    }
                    this.ids.addAll(protoOptionsMessage.ids);
                }
            }
            // The inherited i(...) runs for every non-default source, before its unknown fields
            // are merged.
            i(protoOptionsMessage);
            this.a = this.a.c(protoOptionsMessage.unknownFields);
        }

        public final void mergeFromStream(ou.d input, ou.e_2 extensionRegistry) throws InvalidProtocolBufferException {
            ProtoOptionsMessage partialMessage = null;
            ProtoOptionsMessage parsedMessage;
            try {
                try {
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    // Runs the parsing constructor through PARSER.
                    parsedMessage = (ProtoOptionsMessage) ProtoOptionsMessage.PARSER.a(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The partial message from a failed parse is merged before the exception is
                    // rethrown, so fields read up to the error are kept.
                    partialMessage = (ProtoOptionsMessage) e.a;
                    throw e;
                }
            } catch (Throwable th) {
                if (partialMessage != null) {
                    mergeFrom(partialMessage);
                }
                throw th;
            }
            // Reached only when parsing succeeded.
            mergeFrom(parsedMessage);
        }

        @Override
        public final ou.n_2.a_2 v0(ou.d input, ou.e_2 extensionRegistry) throws InvalidProtocolBufferException {
            mergeFromStream(input, extensionRegistry);
            return this;
        }
    }

    @Override
    public final int a() {
        int fieldsSize;
        // Cached after the first call and never cleared, so later field changes are not reflected
        // in the size.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        // Version counts only when bit 1 is set, matching e(), which writes it under the same
        // condition.
        if ((this.bitField0 & 1) == 1) {
            fieldsSize = CodedOutputStream.b(1, this.version);
        } else {
            fieldsSize = 0;
        }
        for (int i = 0; i < this.items.size(); i++) {
            fieldsSize += CodedOutputStream.d(2, this.items.get(i));
        }
        int idsSize = 0;
        for (int i3 = 0; i3 < this.ids.size(); i3++) {
            idsSize += CodedOutputStream.c(this.ids.get(i3).intValue());
        }
        // Each id is written with its own field-31 tag, and 248 needs two varint bytes, so
        // ids.size() * 2 covers the tags. For example, ids [1, 2] add 4 tag bytes plus their
        // values' sizes. i() adds the inherited part, and unknown fields are added last.
        int totalSize = this.unknownFields.size() + i() + (this.ids.size() * 2) + (fieldsSize + idsSize);
        this.memoizedSize = totalSize;
        return totalSize;
    }

    @Override
    public final ou.n_2.a_2 b() {
        // The builder starts from this message's values, sharing its lists until it appends.
        Builder builder = new Builder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final ou.n_2.a_2 c() {
        // A fresh builder with defaults, independent of this message.
        return new Builder();
    }

    @Override
    public final ou.n_2 d() {
        // Always the shared default instance, whatever this message holds.
        return DEFAULT_INSTANCE;
    }

    @Override
    public final void e(CodedOutputStream output) {
        // a() runs first so memoizedSize is filled before any bytes are written.
        a();
        // Output order: version if set, items as field 2, ids as field 31 with one tag each (never
        // packed, even when parsed packed), then this writer's call, then unknown fields.
        ou.g_2.c<ProtoOptionsMessage>.a_2 extensionWriter = m();
        if ((this.bitField0 & 1) == 1) {
            output.m(1, this.version);
        }
        for (int i = 0; i < this.items.size(); i++) {
            output.o(2, this.items.get(i));
        }
        for (int i2 = 0; i2 < this.ids.size(); i2++) {
            output.m(31, this.ids.get(i2).intValue());
        }
        extensionWriter.a(19000, output);
        output.r(this.unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        // Tri-state cache: 1 is true, 0 is false, and -1 is unchecked. The result needs every item
        // initialized and then the inherited h() to return true, and either failure caches 0.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        for (int i = 0; i < this.items.size(); i++) {
            if (!this.items.get(i).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        if (h()) {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
        this.memoizedIsInitialized = (byte) 0;
        return false;
    }
}
