/*
 * Maps rows of sale_current_reconciliation_letter_item through MyBatis-Plus, with each field bound
 * to its column by @TableField and placed in order by its @ApiModelProperty position, from 2 to
 * 33. Each row points to a head record through headId and holds one difference term. It also holds
 * the amounts before and after adjustment, a reason, template identifiers and twenty spare text
 * columns. Lombok @Data supplies the getters, toString and equals, while the hand-written setters
 * return this so that several values can be set in one chained expression. equals and hashCode
 * compare only the fields declared here and ignore those inherited from BaseEntity.
 */
package com.selbelor.modules.letter.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 采购往来差异调节
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("sale_current_reconciliation_letter_item")
@ApiModel(value = "sale_current_reconciliation_letter_item对象", description = "采购往来差异调节")
public class SaleCurrentReconciliationLetterItem extends BaseEntity {

    /**
     * The version is fixed, so if instances are serialized through the base class, adding or
     * removing fields does not change the version on its own. Earlier streams can then still be
     * read, with new fields left at their defaults.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 供应租户号
     */
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应租户号",position = 2)
    private java.lang.String toElsAccount;

    /**
     * 头表id
     */
    @TableField("head_id")
    @ApiModelProperty(value = "头表id",position = 3)
    private java.lang.String headId;

    /**
     * 关联id
     */
    @TableField("relation_id")
    @ApiModelProperty(value = "关联id",position = 4)
    private java.lang.String relationId;

    /**
     * 差异项
     */
    @TableField("difference_term")
    @ApiModelProperty(value = "差异项",position = 5)
    private java.lang.String differenceTerm;

    /**
     * 调整前
     */
    @TableField("before_term")
    @ApiModelProperty(value = "调整前",position = 6)
    private java.math.BigDecimal beforeTerm;

    /**
     * 调整后
     */
    @TableField("after_term")
    @ApiModelProperty(value = "调整后",position = 7)
    private java.math.BigDecimal afterTerm;

    /**
     * 差异原因
     */
    @TableField("reson")
    @ApiModelProperty(value = "差异原因",position = 8)
    private java.lang.String reson;

    /**
     * 模板编号
     */
    @TableField("template_number")
    @ApiModelProperty(value = "模板编号",position = 9)
    private java.lang.String templateNumber;

    /**
     * 模板版本
     */
    @TableField("template_version")
    @ApiModelProperty(value = "模板版本",position = 10)
    private java.lang.String templateVersion;

    /**
     * 模板名称
     */
    @TableField("template_name")
    @ApiModelProperty(value = "模板名称",position = 11)
    private java.lang.String templateName;

    /**
     * 模板账号
     */
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号",position = 12)
    private java.lang.String templateAccount;

    /**
     * 扩展字段
     */
    @TableField("extend_fields")
    @ApiModelProperty(value = "扩展字段",position = 13)
    private java.lang.String extendFields;

    /**
     * 预留字段1
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "预留字段1",position = 14)
    private java.lang.String fbk1;

    /**
     * 预留字段2
     */
    @TableField("fbk2")
    @ApiModelProperty(value = "预留字段2",position = 15)
    private java.lang.String fbk2;

    /**
     * 预留字段3
     */
    @TableField("fbk3")
    @ApiModelProperty(value = "预留字段3",position = 16)
    private java.lang.String fbk3;

    /**
     * 预留字段4
     */
    @TableField("fbk4")
    @ApiModelProperty(value = "预留字段4",position = 17)
    private java.lang.String fbk4;

    /**
     * 预留字段5
     */
    @TableField("fbk5")
    @ApiModelProperty(value = "预留字段5",position = 18)
    private java.lang.String fbk5;

    /**
     * 预留字段6
     */
    @TableField("fbk6")
    @ApiModelProperty(value = "预留字段6",position = 19)
    private java.lang.String fbk6;

    /**
     * 预留字段7
     */
    @TableField("fbk7")
    @ApiModelProperty(value = "预留字段7",position = 20)
    private java.lang.String fbk7;

    /**
     * 预留字段8
     */
    @TableField("fbk8")
    @ApiModelProperty(value = "预留字段8",position = 21)
    private java.lang.String fbk8;

    /**
     * 预留字段9
     */
    @TableField("fbk9")
    @ApiModelProperty(value = "预留字段9",position = 22)
    private java.lang.String fbk9;

    /**
     * 预留字段10
     */
    @TableField("fbk10")
    @ApiModelProperty(value = "预留字段10",position = 23)
    private java.lang.String fbk10;

    /**
     * 预留字段11
     */
    @TableField("fbk11")
    @ApiModelProperty(value = "预留字段11",position = 24)
    private java.lang.String fbk11;

    /**
     * 预留字段12
     */
    @TableField("fbk12")
    @ApiModelProperty(value = "预留字段12",position = 25)
    private java.lang.String fbk12;

    /**
     * 预留字段13
     */
    @TableField("fbk13")
    @ApiModelProperty(value = "预留字段13",position = 26)
    private java.lang.String fbk13;

    /**
     * 预留字段14
     */
    @TableField("fbk14")
    @ApiModelProperty(value = "预留字段14",position = 27)
    private java.lang.String fbk14;

    /**
     * 预留字段15
     */
    @TableField("fbk15")
    @ApiModelProperty(value = "预留字段15",position = 28)
    private java.lang.String fbk15;

    /**
     * 预留字段16
     */
    @TableField("fbk16")
    @ApiModelProperty(value = "预留字段16",position = 29)
    private java.lang.String fbk16;

    /**
     * 预留字段17
     */
    @TableField("fbk17")
    @ApiModelProperty(value = "预留字段17",position = 30)
    private java.lang.String fbk17;

    /**
     * 预留字段18
     */
    @TableField("fbk18")
    @ApiModelProperty(value = "预留字段18",position = 31)
    private java.lang.String fbk18;

    /**
     * 预留字段19
     */
    @TableField("fbk19")
    @ApiModelProperty(value = "预留字段19",position = 32)
    private java.lang.String fbk19;

    /**
     * 预留字段20
     */
    @TableField("fbk20")
    @ApiModelProperty(value = "预留字段20",position = 33)
    private java.lang.String fbk20;



    public SaleCurrentReconciliationLetterItem setToElsAccount(java.lang.String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
	}

    /**
     * The head table id is the only link from an item back to its head record. Nothing here checks
     * that the id is non-null or refers to an existing head.
     */
    public SaleCurrentReconciliationLetterItem setHeadId(java.lang.String headId) {
        this.headId = headId;
        return this;
	}

    /**
     * Stored without validation. Calls such as item.setHeadId(h).setRelationId(r) chain because
     * each setter returns the same instance rather than a new one.
     */
    public SaleCurrentReconciliationLetterItem setRelationId(java.lang.String relationId) {
        this.relationId = relationId;
        return this;
	}

    /**
     * Free text naming the item that differs. No length or emptiness check is made here, so any
     * limit comes from the column.
     */
    public SaleCurrentReconciliationLetterItem setDifferenceTerm(java.lang.String differenceTerm) {
        this.differenceTerm = differenceTerm;
        return this;
	}

    /**
     * The BigDecimal reference is kept as passed, with no scale set and no rounding applied, so a
     * value such as 100.005 reaches the mapper unchanged.
     */
    public SaleCurrentReconciliationLetterItem setBeforeTerm(java.math.BigDecimal beforeTerm) {
        this.beforeTerm = beforeTerm;
        return this;
	}

    /**
     * Set independently of beforeTerm, and nothing in this class computes or checks the gap
     * between the two. For example, 100.00 before and 95.50 after leaves the 4.50 difference for
     * callers to derive.
     */
    public SaleCurrentReconciliationLetterItem setAfterTerm(java.math.BigDecimal afterTerm) {
        this.afterTerm = afterTerm;
        return this;
	}

    /**
     * Both the field and its column are spelled reson, so any query, wrapper condition or map key
     * must use that spelling to reach it.
     */
    public SaleCurrentReconciliationLetterItem setReson(java.lang.String reson) {
        this.reson = reson;
        return this;
	}

    /**
     * The four template setters store number, version, name and account separately, and no check
     * ties them to one consistent template.
     */
    public SaleCurrentReconciliationLetterItem setTemplateNumber(java.lang.String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
	}

    public SaleCurrentReconciliationLetterItem setTemplateVersion(java.lang.String templateVersion) {
        this.templateVersion = templateVersion;
        return this;
	}

    public SaleCurrentReconciliationLetterItem setTemplateName(java.lang.String templateName) {
        this.templateName = templateName;
        return this;
	}

    public SaleCurrentReconciliationLetterItem setTemplateAccount(java.lang.String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
	}

    /**
     * Held as a single string that this class does not parse, so any structure inside it is fixed
     * only by the code that writes and reads it.
     */
    public SaleCurrentReconciliationLetterItem setExtendFields(java.lang.String extendFields) {
        this.extendFields = extendFields;
        return this;
	}

    /**
     * fbk1 through fbk20 map one to one onto columns of the same names and appear at Swagger
     * positions 14 to 33. Each is a plain string stored as given.
     */
    public SaleCurrentReconciliationLetterItem setFbk1(java.lang.String fbk1) {
        this.fbk1 = fbk1;
        return this;
	}

    public SaleCurrentReconciliationLetterItem setFbk2(java.lang.String fbk2) {
        this.fbk2 = fbk2;
        return this;
	}

    public SaleCurrentReconciliationLetterItem setFbk3(java.lang.String fbk3) {
        this.fbk3 = fbk3;
        return this;
	}

    public SaleCurrentReconciliationLetterItem setFbk4(java.lang.String fbk4) {
        this.fbk4 = fbk4;
        return this;
	}

    public SaleCurrentReconciliationLetterItem setFbk5(java.lang.String fbk5) {
        this.fbk5 = fbk5;
        return this;
	}

    public SaleCurrentReconciliationLetterItem setFbk6(java.lang.String fbk6) {
        this.fbk6 = fbk6;
        return this;
	}

    public SaleCurrentReconciliationLetterItem setFbk7(java.lang.String fbk7) {
        this.fbk7 = fbk7;
        return this;
	}

    public SaleCurrentReconciliationLetterItem setFbk8(java.lang.String fbk8) {
        this.fbk8 = fbk8;
        return this;
	}

    public SaleCurrentReconciliationLetterItem setFbk9(java.lang.String fbk9) {
        this.fbk9 = fbk9;
        return this;
	}

    /**
     * Like the other spare fields it is a String, so a number or date kept here must be converted
     * by the caller both ways.
     */
    public SaleCurrentReconciliationLetterItem setFbk10(java.lang.String fbk10) {
        this.fbk10 = fbk10;
        return this;
	}

    public SaleCurrentReconciliationLetterItem setFbk11(java.lang.String fbk11) {
        this.fbk11 = fbk11;
        return this;
	}

    public SaleCurrentReconciliationLetterItem setFbk12(java.lang.String fbk12) {
        this.fbk12 = fbk12;
        return this;
	}

    public SaleCurrentReconciliationLetterItem setFbk13(java.lang.String fbk13) {
        this.fbk13 = fbk13;
        return this;
	}

    public SaleCurrentReconciliationLetterItem setFbk14(java.lang.String fbk14) {
        this.fbk14 = fbk14;
        return this;
	}

    public SaleCurrentReconciliationLetterItem setFbk15(java.lang.String fbk15) {
        this.fbk15 = fbk15;
        return this;
	}

    public SaleCurrentReconciliationLetterItem setFbk16(java.lang.String fbk16) {
        this.fbk16 = fbk16;
        return this;
	}

    public SaleCurrentReconciliationLetterItem setFbk17(java.lang.String fbk17) {
        this.fbk17 = fbk17;
        return this;
	}

    public SaleCurrentReconciliationLetterItem setFbk18(java.lang.String fbk18) {
        this.fbk18 = fbk18;
        return this;
	}

    public SaleCurrentReconciliationLetterItem setFbk19(java.lang.String fbk19) {
        this.fbk19 = fbk19;
        return this;
	}

    public SaleCurrentReconciliationLetterItem setFbk20(java.lang.String fbk20) {
        this.fbk20 = fbk20;
        return this;
	}
}
