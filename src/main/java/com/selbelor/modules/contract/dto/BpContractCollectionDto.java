package com.selbelor.modules.contract.dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 合同的一笔回款
 */
@Data
public class BpContractCollectionDto implements Serializable {
    /**
     * Keep at 1L; changing it stops earlier serialized instances from being read back.
     */
    private static final long serialVersionUID = 1L;

    /** 回款金额 */
    private BigDecimal collectionAmount;
}
