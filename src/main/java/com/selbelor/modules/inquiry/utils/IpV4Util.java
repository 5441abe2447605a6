package com.selbelor.modules.inquiry.utils;

/**
 * IPv4 helpers of the sourcing modules.
 */
public final class IpV4Util {

    private IpV4Util() {
    }

    /**
     * Whether two quote addresses are one machine: both must be valid addresses and equal once
     * parsed (so "010.0.0.1" and "10.0.0.1" are the same); blank or malformed addresses are never
     * the same as anything.
     */
    public static boolean isSameAddress(String sourceIp, String targetIp) {
        Long source = toLong(sourceIp);
        Long target = toLong(targetIp);
        // Only source is null-checked, because equals(null) is already false when target is
        // invalid.
        return source != null && source.equals(target);
    }

    private static Long toLong(String ip) {
        if (ip == null) {
            return null;
        }
        String[] parts = ip.trim().split("\\.");
        if (parts.length != 4) {
            return null;
        }
        long value = 0;
        for (String part : parts) {
            try {
                // The range check rejects negative parts such as "-1". Non-numeric parts throw and
                // are caught below.
                int n = Integer.parseInt(part);
                if (n < 0 || n > 255) {
                    return null;
                }
                value = (value << 8) | n;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return value;
    }
}
