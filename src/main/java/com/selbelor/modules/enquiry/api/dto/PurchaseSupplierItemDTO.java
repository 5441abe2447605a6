/*
 * Carries one supplier's account, code and name as a plain data holder whose accessors, equality
 * and text form Lombok generates.
 */
package com.selbelor.modules.enquiry.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Chained setters return this, and equals and hashCode compare only the three fields declared
 * here, ignoring inherited BaseDTO state.
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class PurchaseSupplierItemDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /**
     * 供应商账号
     */
    private String toElsAccount;

    /**
     * 供应商编码
     */
    private String supplierCode;

    /**
     * 供应商名称
     */
    private String supplierName;
}
