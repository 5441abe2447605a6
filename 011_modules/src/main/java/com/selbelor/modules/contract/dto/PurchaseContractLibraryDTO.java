/*
 * Holds one contract library item: its name, type, version, approval status and flow id, plus
 * content typed as Object so any value fits, with accessors generated by Lombok's @Data.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

/**
 * @desc 合同模板库
 */
@Data
public class PurchaseContractLibraryDTO extends BaseDTO {
    /**
     * Fixed value, so adding or removing fields does not change the version Java serialization
     * checks.
     */
    private static final long serialVersionUID = 1L;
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
