/*
 * Carries one item row of a contract template, linked to its header record by headId, with its
 * sequence number, type, version and change flag. itemContent and originalContent are typed as
 * Object, so they can hold any value. Lombok supplies the accessors, with chained setters.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 合同模板项目数据表需要返回前端的json对象
 */
@Data
@Accessors(chain = true)
public class PurchaseContractTemplateItemDTO extends BaseDTO {

    /**
     * Same fixed serialization version as the header class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主表id
     */
    private String headId;

    /**
     * 项目序号
     */
    private Integer itemNumber;

    /**
     * 项目ID
     */
    private String itemId;

    /**
     * 项目名称
     */
    private String itemName;

    /**
     * 项目类型
     */
    private String itemType;

    /**
     * 项目内容
     */
    private Object itemContent;

    /**
     * 项目版本
     */
    private String itemVersion;

    /**
     * 原始项目内容
     */
    private Object originalContent;

    /**
     * 更新标识
     */
    private String changeFlag;



}
