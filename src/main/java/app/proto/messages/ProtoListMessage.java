/*
 * Protobuf message carrying one repeated field of ProtoListEntryMessage items plus any unknown
 * fields. Data arrives through the parsing constructor (via PARSER or Builder.mergeFromStream) or
 * through Builder.mergeFrom, and Builder.buildPartial hands the gathered list to a new message.
 * Lists held by messages are shared empty lists or unmodifiable wrappers, so several messages and
 * builders may share one, and builders copy before appending. Serialized size and initialization
 * state are computed once and cached in the two memo fields.
 */
package app.proto.messages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

/** Message holding a repeated message field (field 1). */
public final class ProtoListMessage extends ou.g_2 implements ou.o_2 {
    /** Lazily computed serialized size; -1 means "not yet computed". */
    public int memoizedSize;

    /** Cached result of {@link #isInitialized()}. */
    public byte memoizedIsInitialized;
    /**
     * Set once per instance: from the parser's collector after parsing, from the builder's field
     * for built messages, or to ou.c.a for the default instance.
     */
    public final ou.c unknownFields;
    /**
     * Never null once construction and buildPartial have finished. Builder-built messages get the
     * builder's list, and parsed messages get an unmodifiable wrapper whenever entries were read.
     */
    public List<ProtoListEntryMessage> items;
    /**
     * The no-arg constructor leaves items null, so the static block below fills it.
     * Builder.mergeFrom recognises this instance by identity and skips it.
     */
    public static final ProtoListMessage DEFAULT_INSTANCE = new ProtoListMessage();

    /**
     * Each call runs the parsing constructor on a fresh instance; parse errors surface as its
     * InvalidProtocolBufferException.
     */
    public static final ou.b_2 PARSER = new ou.b_2() {
        @Override
        public final Object a(ou.d input, ou.e_2 extensionRegistry) {
            return new ProtoListMessage(input, extensionRegistry);
        }
    };

    static {
        DEFAULT_INSTANCE.items = Collections.emptyList();
    }

    /** Constructor of the default instance. */
    public ProtoListMessage() {
        // -1 in both memo fields means not yet computed; a() and isInitialized() fill them on
        // first use.
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSize = -1;
        this.unknownFields = ou.c.a;
    }

    /** Builder for {@link ProtoListMessage}. */
    public static final class Builder extends ou.g_2.a_2 implements ou.o_2 {
        /**
         * Bit 1 set means items is a private ArrayList this builder may append to. Clear means
         * items may be shared (the empty list or another message's list) and must be copied before
         * any append.
         */
        public int bitField0;
        public List<ProtoListEntryMessage> items;
        public Builder() {
            super();
            this.items = Collections.emptyList();
        }
        @Override
        public final ou.n_2 build() {
            // buildPartial has already run and frozen the list even when this then throws
            // UninitializedMessageException because an item is not initialized.
            ProtoListMessage protoListMessageBuildPartial = buildPartial();
            if (protoListMessageBuildPartial.isInitialized()) {
                return protoListMessageBuildPartial;
            }
            throw new UninitializedMessageException();
        }

        @Override
        public final Object clone() {
            // Copying goes through buildPartial and mergeFrom, so the clone and this builder share
            // one unmodifiable list until either appends, which copies it first.
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final ou.a_2.a_3 f_5(ou.d input, ou.e_2 extensionRegistry) throws InvalidProtocolBufferException {
            // Both this and v0 delegate to mergeFromStream and return this builder for chaining.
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
            mergeFrom((ProtoListMessage) message);
            return this;
        }

        public final ProtoListMessage buildPartial() {
            ProtoListMessage protoListMessage = new ProtoListMessage(this);
            // An owned list is frozen and ownership dropped before it goes to the message, so a
            // later merge copies rather than changing the list the message now holds.
            if ((this.bitField0 & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField0 &= -2;
            }
            protoListMessage.items = this.items;
            return protoListMessage;
        }

        public final void mergeFrom(ProtoListMessage protoListMessage) {
            // Identity check: merging the default instance changes nothing, including unknown
            // fields.
            if (protoListMessage == ProtoListMessage.DEFAULT_INSTANCE) {
                return;
            }
            if (!protoListMessage.items.isEmpty()) {
                // Example: the builder is empty and the source has [x, y], so the builder aliases
                // that list with bit 1 clear. A later merge of [z] copies into a new ArrayList [x,
                // y, z] and sets bit 1.
                if (this.items.isEmpty()) {
                    this.items = protoListMessage.items;
                    this.bitField0 &= -2;
                } else {
                    if ((this.bitField0 & 1) != 1) {
                        this.items = new ArrayList(this.items);
                        this.bitField0 |= 1;
                    }
                    this.items.addAll(protoListMessage.items);
                }
            }
            // this.a is replaced by this.a.c(...) with the source's unknownFields on every
            // non-default merge, even when the source had no items.
            this.a = this.a.c(protoListMessage.unknownFields);
        }

        public final void mergeFromStream(ou.d input, ou.e_2 extensionRegistry) throws InvalidProtocolBufferException {
            // On a parse failure the exception carries the partly parsed message in e.a. That
            // message is merged before rethrowing, so fields read before the error stay in the
            // builder.
            ProtoListMessage partialMessage = null;
            ProtoListMessage parsedMessage;
            try {
                try {
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    ProtoListMessage.PARSER.getClass();
                    // Calls the parsing constructor directly; PARSER.a would build the same
                    // message.
                    parsedMessage = new ProtoListMessage(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    partialMessage = (ProtoListMessage) e.a;
                    throw e;
                }
            } catch (Throwable th) {
                if (partialMessage != null) {
                    mergeFrom(partialMessage);
                }
                throw th;
            }
            // Reached only when parsing succeeded; the full message is merged like any other
            // source.
            mergeFrom(parsedMessage);
        }

        @Override
        public final ou.n_2.a_2 v0(ou.d input, ou.e_2 extensionRegistry) throws InvalidProtocolBufferException {
            mergeFromStream(input, extensionRegistry);
            return this;
        }
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Parsing constructor: builds a {@link ProtoListMessage} from a raw byte stream. */
    public ProtoListMessage(ou.d input, ou.e_2 extensionRegistry) {
        try {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSize = -1;
            // Starts from the shared empty list. A real ArrayList is made only when the first
            // field-1 entry arrives, and bit 1 of mutableBits records that.
            this.items = Collections.emptyList();
            ou.c.b_2 unknownFieldsOutput = new ou.c.b_2();
            // Unhandled tags go to input.q with this stream. Its output becomes unknownFields
            // through unknownFieldsOutput.g() on both the normal and the failing path.
            CodedOutputStream codedOutputStream = CodedOutputStream.j(unknownFieldsOutput, 1);
            boolean done = false;
            int mutableBits = 0;
            while (!done) {
                try {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        int tag = input.n();
                        // A tag of 0 ends the loop, as does a false result from input.q.
                        if (tag != 0) {
                            // 10 is field 1 with wire type 2 ((1 << 3) | 2), the length-delimited
                            // form used for nested messages.
                            if (tag == 10) {
                                if ((mutableBits & 1) != 1) {
                                    this.items = new ArrayList();
                                    mutableBits |= 1;
                                }
                                ((List) this.items).add(input.g(ProtoListEntryMessage.PARSER, extensionRegistry));
                            } else if (!input.q(tag, codedOutputStream)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching this lets Builder.mergeFromStream recover the fields read
                        // before the failure.
                        e.a = this;
                        throw e;
                    } catch (IOException e2) {
                        // I/O failures are rewrapped so callers see InvalidProtocolBufferException
                        // with the partial message attached.
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                        invalidProtocolBufferException.a = this;
                        throw invalidProtocolBufferException;
                    }
                } catch (Throwable th) {
                    // Even on failure the partial message is left usable: its list is frozen and
                    // its unknown fields are stored before the throwable propagates.
                    if ((mutableBits & 1) == 1) {
                        this.items = Collections.unmodifiableList(this.items);
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // An IOException here is swallowed so it cannot replace the error already
                        // being thrown.
                        codedOutputStream.i();
                    } catch (IOException unused) {
                    } catch (Throwable th2) {
                        this.unknownFields = unknownFieldsOutput.g();
                        throw th2;
                    }
                    this.unknownFields = unknownFieldsOutput.g();
                    throw th;
                }
            }
            // Normal end: a list built during parsing is wrapped unmodifiable before the message
            // is handed out.
            if ((mutableBits & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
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
        } catch (Throwable undeclared) {
            // Checked exceptions leave the constructor through rethrow without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /** Builder constructor: copies {@code unknownFields} from an existing builder. */
    public ProtoListMessage(ou.g_2.a_2 builder) {
        // items is not set here; Builder.buildPartial assigns it right after construction.
        super(0);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSize = -1;
        this.unknownFields = builder.a;
    }

    @Override
    public final int a() {
        // The cache is never cleared, so the result reflects items and unknownFields as they stood
        // at the first call.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int i = 0;
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            i += CodedOutputStream.d(1, this.items.get(i2));
        }
        // Example: two items plus unknown fields of size 3 give the two CodedOutputStream.d(1,
        // item) results summed, plus 3.
        int totalSize = this.unknownFields.size() + i;
        this.memoizedSize = totalSize;
        return totalSize;
    }

    @Override
    public final ou.n_2.a_2 b() {
        // The builder starts with this message's items list shared, and it copies that list before
        // its first append.
        Builder builder = new Builder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final ou.n_2.a_2 c() {
        // A fresh empty builder that ignores this message's content.
        return new Builder();
    }

    @Override
    public final void e(CodedOutputStream output) {
        a(); // side-effect: ensures memoizedSize is populated before writing
        for (int i = 0; i < this.items.size(); i++) {
            // Items go out in list order under field 1, and unknown fields are written last.
            output.o(1, this.items.get(i));
        }
        output.r(this.unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        // Tri-state cache: 1 is true, 0 is false, and -1 is not yet checked. The message counts as
        // initialized only if every item is, and the first failing item fixes the cached answer at
        // 0.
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
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }
}
