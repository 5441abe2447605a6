package com.selbelor.common.util;

import java.util.UUID;

/**
 * 32 位无横线 UUID
 */
public class UUIDGenerator {

    private UUIDGenerator() {
    }

    public static String generate() {
        // Removing the four hyphens leaves 32 lower-case hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
