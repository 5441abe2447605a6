package com.selbelor.modules.mainData.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by PurchaseMaterialUnit2RpcService.
 */
@Data
public class PurchaseMaterialUnit2DTO implements Serializable {

    /**
     * Fixed version, so serialized instances stay compatible when fields are added.
     */
    private static final long serialVersionUID = 1L;
}
