package com.selbelor.modules.redisManager.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Redis 键树的一个节点：键按 “:” 分级
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class RedisTree implements Serializable {

    /**
     * Nodes are serialized, so keep this value unless fields change incompatibly.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 是否还有下级（以 “:” 结尾的前缀）
     */
    private Boolean isParent;

    /**
     * 完整键（或前缀）
     */
    private String key;

    /**
     * 显示文字：本级的一段
     */
    private String title;
}
