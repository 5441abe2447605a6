/*
 * Serializable pair of product and store codes; Lombok @Data generates accessors, equals and
 * hashCode.
 */
package com.selbelor.modules.extend.api.product.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class QueryProductDetailDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String productCode;

    private String storeCode;
}
