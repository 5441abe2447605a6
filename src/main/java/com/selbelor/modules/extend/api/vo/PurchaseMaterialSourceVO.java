package com.selbelor.modules.extend.api.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by TyBaseService.
 */
@Data
public class PurchaseMaterialSourceVO implements Serializable {

    /**
     * Fixed version id; changing it breaks earlier serialized copies.
     */
    private static final long serialVersionUID = 1L;
}
