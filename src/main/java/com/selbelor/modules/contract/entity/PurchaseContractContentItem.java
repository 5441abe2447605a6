/*
 * Holds one line of a purchase contract's content as a MyBatis-Plus entity bound to the table
 * purchase_contract_content_item, with each field mapped to a snake_case column through
 * @TableField. Lombok generates accessors whose setters return this, so calls chain, as in new
 * PurchaseContractContentItem().setHeadId(h).setItemNumber(1). Generated equals and hashCode
 * compare only the fields declared here and ignore everything inherited from BaseEntity, so two
 * lines with the same content are equal even when their inherited values differ. String fields
 * carry @SrmLength caps of 50 or 100, while itemContent, originalContent, extendField and
 * itemNumber have none. itemType and sourceType are tagged with @Dict codes srmItemType and
 * srmContractContentSourceType.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: purchase_contract_content_item对象
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_contract_content_item")
@ApiModel(value = "purchase_contract_content_item对象", description = "采购合同条款行")
public class PurchaseContractContentItem extends BaseEntity {
    /**
     * Java serialization compares this value with the one stored in a serialized stream and
     * rejects the stream with InvalidClassException when they differ. Keeping it at 1L lets data
     * written before a compatible field change still be read back, while raising it makes every
     * earlier serialized instance unreadable. The constant is static, so MyBatis-Plus maps no
     * column for it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id", position = 2)
    @SrmLength(max = 50)
    private java.lang.String relationId;
    /**
     * 头id
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头id", position = 3)
    @SrmLength(max = 50)
    private java.lang.String headId;
    /**
     * 行号
     */
    @TableField(value = "item_number")
    @ApiModelProperty(value = "行号", position = 4)
    private Integer itemNumber;
    /**
     * 项目id
     */
    @TableField(value = "item_id")
    @ApiModelProperty(value = "项目id", position = 5)
    @SrmLength(max = 50)
    private java.lang.String itemId;
    /**
     * 项目名称
     */
    @TableField(value = "item_name")
    @ApiModelProperty(value = "项目名称", position = 6)
    @SrmLength(max = 100)
    private java.lang.String itemName;
    /**
     * 项目类型
     */
    @TableField(value = "item_type")
    @ApiModelProperty(value = "项目类型", position = 7)
    @SrmLength(max = 100)
    @Dict(dicCode = "srmItemType")
    private java.lang.String itemType;
    /**
     * 项目内容
     */
    @TableField(value = "item_content")
    @ApiModelProperty(value = "项目内容", position = 8)
    private java.lang.String itemContent;
    /**
     * 项目版本
     */
    @TableField(value = "item_version")
    @ApiModelProperty(value = "项目版本", position = 9)
    @SrmLength(max = 100)
    private java.lang.String itemVersion;
    /**
     * 初始项目内容
     */
    @TableField(value = "original_content")
    @ApiModelProperty(value = "初始项目内容", position = 10)
    private java.lang.Object originalContent;
    /**
     * 变更标识
     */
    @TableField(value = "change_flag")
    @ApiModelProperty(value = "变更标识", position = 11)
    @SrmLength(max = 100)
    private java.lang.String changeFlag;
    /**
     * 来源类型
     */
    @TableField(value = "source_type")
    @ApiModelProperty(value = "来源类型", position = 12)
    @Dict(dicCode = "srmContractContentSourceType")
    @SrmLength(max = 100)
    private java.lang.String sourceType;
    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 13)
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 14)
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 15)
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 16)
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 17)
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 18)
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 19)
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 20)
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 21)
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 22)
    @SrmLength(max = 100)
    private java.lang.String fbk10;
    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 23)
    private java.lang.String extendField;
}
