/*
 * Maps one row of the purchase_contract_template_item_his table through MyBatis-Plus, binding each
 * field to its column with @TableField and describing it for Swagger with @ApiModelProperty.
 * Lombok @Data generates the getters, toString, equals and hashCode. Because of callSuper = false,
 * equals and hashCode ignore fields inherited from BaseEntity. The explicit setters below return
 * this, matching @Accessors(chain = true), so a row can be built in one chained expression. Most
 * String fields declare @SrmLength maxima (headId and itemId 50, the rest 100). itemType is tagged
 * @Dict with code srmItemType.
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
 * @Description: 采购合同模板历史行表
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_contract_template_item_his")
@ApiModel(value = "purchase_contract_template_item_his对象", description = "采购合同模板历史行")
public class PurchaseContractTemplateItemHis extends BaseEntity {

    /**
     * Java serialization uses this fixed 1L to match class versions; changing it makes previously
     * serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头id
     */
    @TableField("head_id")
    @ApiModelProperty(value = "头id", position = 2)
    @SrmLength(max = 50)
    private java.lang.String headId ;

    /**
     * 行号
     */
    @TableField("item_number")
    @ApiModelProperty(value = "行号", position = 3)
    private java.lang.Integer itemNumber ;

    /**
     * 项目id
     */
    @TableField("item_id")
    @ApiModelProperty(value = "项目id", position = 4)
    @SrmLength(max = 50)
    private java.lang.String itemId ;

    /**
     * 项目名称
     */
    @TableField("item_name")
    @ApiModelProperty(value = "项目名称", position = 5)
    @SrmLength(max = 100)
    private java.lang.String itemName ;

    /**
     * 项目类型
     */
    @TableField("item_type")
    @ApiModelProperty(value = "项目类型", position = 6)
    @Dict(dicCode = "srmItemType")
    @SrmLength(max = 100)
    private java.lang.String itemType ;

    /**
     * 项目内容
     */
    @TableField("item_content")
    @ApiModelProperty(value = "项目内容", position = 7)
    private java.lang.Object itemContent ;

    /**
     * 项目版本
     */
    @TableField("item_version")
    @ApiModelProperty(value = "项目版本", position = 8)
    @SrmLength(max = 100)
    private java.lang.String itemVersion ;

    /**
     * 初始项目内容
     */
    @TableField("original_content")
    @ApiModelProperty(value = "初始项目内容", position = 9)
    private java.lang.Object originalContent ;

    /**
     * 变更标识
     */
    @TableField("change_flag")
    @ApiModelProperty(value = "变更标识", position = 10)
    @SrmLength(max = 100)
    private java.lang.String changeFlag ;

    /**
     * fbk1
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 11)
    @SrmLength(max = 100)
    private java.lang.String fbk1 ;

    /**
     * fbk2
     */
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 12)
    @SrmLength(max = 100)
    private java.lang.String fbk2 ;

    /**
     * fbk3
     */
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 13)
    @SrmLength(max = 100)
    private java.lang.String fbk3 ;

    /**
     * fbk4
     */
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 14)
    @SrmLength(max = 100)
    private java.lang.String fbk4 ;

    /**
     * fbk5
     */
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 15)
    @SrmLength(max = 100)
    private java.lang.String fbk5 ;

    /**
     * fbk6
     */
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 16)
    @SrmLength(max = 100)
    private java.lang.String fbk6 ;

    /**
     * fbk7
     */
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 17)
    @SrmLength(max = 100)
    private java.lang.String fbk7 ;

    /**
     * fbk8
     */
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 18)
    @SrmLength(max = 100)
    private java.lang.String fbk8 ;

    /**
     * fbk9
     */
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 19)
    @SrmLength(max = 100)
    private java.lang.String fbk9 ;

    /**
     * fbk10
     */
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 20)
    @SrmLength(max = 100)
    private java.lang.String fbk10 ;

    /**
     * 扩展字段
     */
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 21)
    private java.lang.String extendField ;

	public PurchaseContractTemplateItemHis setHeadId(java.lang.String headId) {
		this.headId = headId;
		// Returning this rather than void lets a caller write new
		// PurchaseContractTemplateItemHis().setHeadId("h1").setItemNumber(1) as a single
		// expression.
		return this;
	}
	/**
	 * itemNumber is an Integer, so null is accepted and stored; nothing here checks that numbers
	 * are unique or ordered within one headId.
	 */
	public PurchaseContractTemplateItemHis setItemNumber(java.lang.Integer itemNumber) {
		this.itemNumber = itemNumber;
		return this;
	}
	public PurchaseContractTemplateItemHis setItemId(java.lang.String itemId) {
		this.itemId = itemId;
		return this;
	}
	public PurchaseContractTemplateItemHis setItemName(java.lang.String itemName) {
		this.itemName = itemName;
		return this;
	}
	public PurchaseContractTemplateItemHis setItemType(java.lang.String itemType) {
		this.itemType = itemType;
		return this;
	}
	/**
	 * itemContent is typed Object, so any value is stored; how it becomes a column value is left
	 * to MyBatis-Plus type handling, not to this setter.
	 */
	public PurchaseContractTemplateItemHis setItemContent(java.lang.Object itemContent) {
		this.itemContent = itemContent;
		return this;
	}
	public PurchaseContractTemplateItemHis setItemVersion(java.lang.String itemVersion) {
		this.itemVersion = itemVersion;
		return this;
	}
	/**
	 * originalContent is also an Object and is set independently of itemContent; this setter
	 * neither copies nor compares the two.
	 */
	public PurchaseContractTemplateItemHis setOriginalContent(java.lang.Object originalContent) {
		this.originalContent = originalContent;
		return this;
	}
	/**
	 * changeFlag is a free String with a declared maximum of 100; this class enforces no set of
	 * allowed values for it.
	 */
	public PurchaseContractTemplateItemHis setChangeFlag(java.lang.String changeFlag) {
		this.changeFlag = changeFlag;
		return this;
	}
	/**
	 * fbk1 through fbk10 all follow the same pattern: each maps its own column, declares a maximum
	 * of 100, and its setter stores the value unchanged.
	 */
	public PurchaseContractTemplateItemHis setFbk1(java.lang.String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}
	public PurchaseContractTemplateItemHis setFbk2(java.lang.String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}
	public PurchaseContractTemplateItemHis setFbk3(java.lang.String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}
	public PurchaseContractTemplateItemHis setFbk4(java.lang.String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}
	public PurchaseContractTemplateItemHis setFbk5(java.lang.String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}
	public PurchaseContractTemplateItemHis setFbk6(java.lang.String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}
	public PurchaseContractTemplateItemHis setFbk7(java.lang.String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}
	public PurchaseContractTemplateItemHis setFbk8(java.lang.String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}
	public PurchaseContractTemplateItemHis setFbk9(java.lang.String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}
	public PurchaseContractTemplateItemHis setFbk10(java.lang.String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}
	public PurchaseContractTemplateItemHis setExtendField(java.lang.String extendField) {
		this.extendField = extendField;
		return this;
	}
}
