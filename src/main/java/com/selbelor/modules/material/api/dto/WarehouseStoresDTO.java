package com.selbelor.modules.material.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 店铺商品（ProductRpcService 创建商品、更新 ES 索引时传递）
 */
@Data
public class WarehouseStoresDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The id is the only field carried.
     */
    private String id;
}
