/*
 * Carries a history record of a contract library item, with the same fields as
 * PurchaseContractLibraryDTO plus an item number.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Lombok makes each setter return this for chaining, and equals/hashCode compare only the fields
 * declared here, ignoring those inherited from BaseDTO.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseContractLibraryHisDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;
    /**
     * 单号
     */
    private String itemNumber;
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
