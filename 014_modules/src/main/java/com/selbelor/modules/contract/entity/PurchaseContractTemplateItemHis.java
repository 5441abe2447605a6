package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * 描述：purchase_contract_template_item_his对象 采购合同模板历史行
 */
@Data
@TableName("purchase_contract_template_item_his")
@Tag(name = "purchase_contract_template_item_his对象", description = "采购合同模板历史行")
public class PurchaseContractTemplateItemHis extends BaseEntity {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头id
     */
    @TableField(value = "head_id")
    @Schema(description = "头id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 行号
     */
    @TableField(value = "item_number")
    @Schema(description = "行号")
    private Integer itemNumber;

    /**
     * 项目id
     */
    @TableField(value = "item_id")
    @Schema(description = "项目id")
    @SrmLength(max = 50)
    private String itemId;

    /**
     * 项目名称
     */
    @TableField(value = "item_name")
    @Schema(description = "项目名称")
    @SrmLength(max = 100)
    private String itemName;

    /**
     * 项目类型
     */
    @TableField(value = "item_type")
    @Schema(description = "项目类型")
    @Dict("srmItemType")
    @SrmLength(max = 100)
    private String itemType;

    /**
     * 项目内容
     */
    @TableField(value = "item_content")
    @Schema(description = "项目内容")
    private Object itemContent;

    /**
     * 项目版本
     */
    @TableField(value = "item_version")
    @Schema(description = "项目版本")
    @SrmLength(max = 100)
    private String itemVersion;

    /**
     * 初始项目内容
     */
    @TableField(value = "original_content")
    @Schema(description = "初始项目内容")
    private Object originalContent;

    /**
     * 变更标识
     */
    @TableField(value = "change_flag")
    @Schema(description = "变更标识")
    @SrmLength(max = 100)
    private String changeFlag;

    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    private String extendField;

}
