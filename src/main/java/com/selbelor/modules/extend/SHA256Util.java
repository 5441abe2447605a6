/*
 * Contract for turning an input string and a key string into a hash string.
 */
package com.selbelor.modules.extend;

/**
 * ClassName:SHA256Util.java
 *
 */
public interface SHA256Util {
    String getSHA256(String str, String keyStr) throws Exception;
}
