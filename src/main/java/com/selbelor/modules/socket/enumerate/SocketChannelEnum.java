/*
 * Socket channel names, each pairing the value that lookups match against with a readable
 * description.
 */
package com.selbelor.modules.socket.enumerate;

public enum SocketChannelEnum {
    CHANNEL_EBIDDING("CHANNEL_EBIDDING", "竞价通道"),
    SYS_USER_ONLINE("SYS_USER_ONLINE","用户在线");
    private final String value;
    private final String desc;

    SocketChannelEnum(final String value, final String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return this.value;
    }

    public String getDesc() {
        return this.desc;
    }

    /**
     * Scans every constant and compares value exactly and case-sensitively; a null or unknown
     * input matches nothing and yields null, so callers must check the result.
     */
    public static SocketChannelEnum getSocketChannelEnum(String value) {
        for (final SocketChannelEnum e : SocketChannelEnum.values()) {
            if (e.value.equals(value)) {
                return e;
            }
        }
        return null;
    }
}
