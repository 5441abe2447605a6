/*
 * Carries one content item of a purchase contract: links to a relation and a head, a line number,
 * and name, type, content and version as strings, with originalContent left as an untyped Object;
 * Lombok makes the setters chainable and bases equality on these fields only, not on BaseDTO's.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 合同内容
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseContractContentItemDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;
    /**
     * 关联ID
     */
    private String relationId;
    /**
     * 表头ID
     */
    private String headId;
    /**
     * 行号
     */
    private Integer itemNumber;
    /**
     * 标识
     */
    private String itemId;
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
    private String itemContent;
    /**
     * 版本
     */
    private String itemVersion;
    /**
     * 原始内容
     */
    private Object originalContent;
    /**
     * 是否修改
     */
    private String changeFlag;
    /**
     * 数据来源
     */
    private String sourceType;
}
