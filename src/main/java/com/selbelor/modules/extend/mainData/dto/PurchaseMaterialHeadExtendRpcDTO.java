package com.selbelor.modules.extend.mainData.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by PurchaseMaterialHeadExtendRpcService.
 */
@Data
public class PurchaseMaterialHeadExtendRpcDTO implements Serializable {

    /**
     * Fixed version id; changing it breaks earlier serialized copies.
     */
    private static final long serialVersionUID = 1L;
}
