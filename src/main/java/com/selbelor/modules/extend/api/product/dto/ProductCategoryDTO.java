package com.selbelor.modules.extend.api.product.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by ProductCategoryRpcService.
 */
@Data
public class ProductCategoryDTO implements Serializable {

    /**
     * Fixed so serialized copies stay readable across builds; change it only to reject older
     * serialized forms.
     */
    private static final long serialVersionUID = 1L;
}
