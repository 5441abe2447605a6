/*
 * Hooks an enhancement class can implement; every method has a default, so implementers override
 * only what they need.
 */
package com.selbelor.common.service;

public interface EnhanceService {

    default boolean isEnhance() {
        return true;
    }
    default void executeBefore(Object[] objects) {
    }
    default void executeAfter(Object[] objects, Object result) {
    }
    default Object execute(Object[] args) {
        return null;
    }
}
