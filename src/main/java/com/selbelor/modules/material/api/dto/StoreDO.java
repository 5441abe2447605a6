package com.selbelor.modules.material.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 店铺（StoreRpcService.getStoreDO 按id读取）
 */
@Data
public class StoreDO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The id is the only field carried.
     */
    private String id;
}
