/*
 * Carries spot ratio, payment clause and purchasing organisation account on top of BaseDTO;
 * because chain = true, setters return this and can be chained.
 */
package com.selbelor.modules.supplier.service.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(
        chain = true
)
public class SupplierMaterialDTO extends BaseDTO {

    /**
     * 现货比例
     */
    private String spotRatio;

    /**
     * 付款条款
     */
    private String paymentClause;

    /**
     * 采购组织
     */
    private String toElsAccount;
}
