/*
 * Carries a contract library item being saved from the workbench: name, type, version, approval
 * status, flow id and content. Content is typed Object so it can hold any value. Lombok generates
 * chainable accessors and equality over these fields only.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 合同工作台保存
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseContractLibraryDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;
    /**
     * 名称
     */
    private String itemName;
    /**
     * 类型
     */
    private String itemType;
    /**
     * 内容
     */
    private Object itemContent;
    /**
     * 版本号
     */
    private String itemVersion;
    /**
     * 审批状态
     */
    private String auditStatus;
    /**
     * 审批流程id
     */
    private String flowId;
}
