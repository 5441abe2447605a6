/*
 * Pairs a lock key with a request ID that serves as the lock's value. Lombok @Data generates the
 * accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.reconciliation.vo;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ReconciliationRedisLockVO {

    /**
     * 锁的key
     */
    private String lockKey;

    /**
     * 锁的value
     */
    private String requestId;

}
