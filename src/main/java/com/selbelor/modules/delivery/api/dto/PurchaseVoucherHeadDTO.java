package com.selbelor.modules.delivery.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 采购凭证头。
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PurchaseVoucherHeadDTO extends BaseDTO {

    /**
     * Equality ignores BaseDTO fields. listByIds fills this by copying the head entity by property
     * name.
     */
    private static final long serialVersionUID = 1L;

    /** 凭证号 */
    private String voucherNumber;

    /** 来源单据id */
    private String documentId;
}
