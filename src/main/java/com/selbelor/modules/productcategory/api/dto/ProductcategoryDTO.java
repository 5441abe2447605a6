package com.selbelor.modules.productcategory.api.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by ProductcategoryApiService.
 */
@Data
public class ProductcategoryDTO implements Serializable {

    /**
     * The class declares no fields of its own, so every instance compares equal.
     */
    private static final long serialVersionUID = 1L;
}
