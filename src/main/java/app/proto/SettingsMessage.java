/*
 * Defines a protobuf-lite extendable message with no fields of its own, whose behaviour comes from
 * the runtime calling o with a MethodToInvoke. The static block creates the default instance and
 * registers it with GeneratedMessageLite under this class, and both Builder and the parser start
 * from that instance.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class SettingsMessage extends GeneratedMessageLite.ExtendableMessage<SettingsMessage, SettingsMessage.Builder> {
    public static final SettingsMessage DEFAULT_INSTANCE;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    /**
     * Starts at 2, which differs from both the 0 and the 1 that the set case stores.
     */
    public byte memoizedIsInitialized = 2;

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage.class, settingsMessage);
    }

    public SettingsMessage() {
    }

    public static final class Builder extends GeneratedMessageLite.ExtendableBuilder {
        public Builder() {
            super(SettingsMessage.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object o(GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite arg1) {
        // Dispatch is by ordinal, so the cases follow the declaration order of MethodToInvoke's
        // constants; any other ordinal throws UnsupportedOperationException.
        switch (method.ordinal()) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                // A null argument records 0, and any other argument records 1.
                memoizedIsInitialized = arg1 == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objArr = {"bitField0_", "mergeFields_"};
                return new za.s_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SettingsMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is volatile, and the second read inside the class
                // lock ensures only one parser is created even when threads race.
                GeneratedMessageLite.DefaultInstanceBasedParser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
