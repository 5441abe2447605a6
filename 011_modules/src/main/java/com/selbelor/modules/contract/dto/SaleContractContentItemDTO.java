/*
 * Bean for one clause row of a sales contract, tied to its head through headId; originalContent is
 * typed Object, so it can carry any value beside the current clause text.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

/**
 * Lombok's generated equals and hashCode compare only the fields declared here, because superclass
 * fields are left out by default.
 */
@Data
public class SaleContractContentItemDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;

    /**
     * 租户ID
     */
    private String elsAccount;
    /**
     * 外键
     */
    private String headId;
    /**
     * 序号
     */
    private Integer itemNumber;
    /**
     * 条款ID
     */
    private String itemId;
    /**
     * 条款名称
     */
    private String itemName;
    /**
     * 条款类型
     */
    private String itemType;
    /**
     * 条款内容
     */
    private String itemContent;
    /**
     * 条款版本
     */
    private String itemVersion;
    /**
     * 原条款内容
     */
    private Object originalContent;
    /**
     * 变更标记
     */
    private String changeFlag;
    /**
     * 合同条款来源类型
     */
    private String sourceType;
}
