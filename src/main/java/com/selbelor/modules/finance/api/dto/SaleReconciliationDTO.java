package com.selbelor.modules.finance.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 销售对账单：按对账单号（fbk1）与状态查询的结果（SrmFinanceRpcService）
 */
@Data
@Accessors(chain = true)
public class SaleReconciliationDTO extends BaseDTO {

    /**
     * Setters return this (chain = true). auditStatus is the only field added to BaseDTO.
     */
    private static final long serialVersionUID = 1L;

    /**对账单状态*/
    private String auditStatus;
}
