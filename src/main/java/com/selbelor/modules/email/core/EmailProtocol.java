package com.selbelor.modules.email.core;

/**
 * Contract for types that report a protocol name through getProtocol.
 */
public interface EmailProtocol {
    String getProtocol();
}
