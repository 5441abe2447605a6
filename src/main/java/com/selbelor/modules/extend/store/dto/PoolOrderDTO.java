package com.selbelor.modules.extend.store.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by PoolOrderHeadRpcService.
 */
@Data
public class PoolOrderDTO implements Serializable {

    /**
     * Fixed version id; changing it breaks earlier serialized copies.
     */
    private static final long serialVersionUID = 1L;
}
