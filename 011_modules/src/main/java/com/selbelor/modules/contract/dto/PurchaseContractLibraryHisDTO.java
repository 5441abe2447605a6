/*
 * Holds one history entry of a library item, with the same fields plus an itemNumber. @Data's
 * equals and hashCode use only these fields, not BaseDTO's, because Lombok skips the superclass by
 * default.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

/**
 * @desc 合同模板库历史
 */
@Data
public class PurchaseContractLibraryHisDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;
    /**
     * 内容编号
     */
    private String itemNumber;
    /**
     * 内容名称
     */
    private String itemName;
    /**
     * 内容类型
     */
    private String itemType;
    /**
     * 内容
     */
    private Object itemContent;
    /**
     * 版本
     */
    private String itemVersion;
    /**
     * 审批状态
     */
    private String auditStatus;
    /**
     * 流程id
     */
    private String flowId;


}
