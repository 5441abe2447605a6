package com.selbelor.modules.extend.store.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by PoolConfigRpcServiceExtend.
 */
@Data
public class PoolConfigDTO implements Serializable {

    /**
     * Fixed version id; changing it breaks earlier serialized copies.
     */
    private static final long serialVersionUID = 1L;
}
