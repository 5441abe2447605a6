package com.selbelor.modules.redisManager.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * Redis 键的值及其剩余有效期
 */
@Data
public class RedisValue implements Serializable {

    /**
     * Values are serialized, so keep this value unless fields change incompatibly.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 剩余有效期（秒），-1 为不过期
     */
    private Long expirationTime;

    /**
     * 值
     */
    private Object value;
}
