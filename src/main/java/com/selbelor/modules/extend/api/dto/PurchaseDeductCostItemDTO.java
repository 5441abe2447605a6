/*
 * Holds one line of a purchase deduction record, linked to its header through headId and to the
 * source document through the relation fields. Lombok's @Data generates the getters, while the
 * setters are written by hand so that each returns this and calls can be chained. Lombok skips
 * generating a setter when a method of that name already exists, so callers use these hand-written
 * ones. Amounts and quantities are BigDecimal, so decimal values keep their exact scale.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>
 * 采购扣款明细信息单据行
 * </p>
 *
 */
@Data
@NoArgsConstructor
public class PurchaseDeductCostItemDTO extends BaseDTO {


	private static final long serialVersionUID = 1L;
	
	/**采购扣款明细信息头表ID*/
	private String headId;
    /**关联单据id(关联原始单据id)*/
    private java.lang.String relationId;
    /**下游供应商账号*/
    private java.lang.String toElsAccount;
    /**关联单据类别（取字典库）*/
	@Dict(dicCode = "srmDeductCostItemSourceType")
    private java.lang.String relationType;
    /**关联单据编号（关联原始单据编号）*/
    private java.lang.String relationNumber;
    /**关联单据行编号（原始单据行编号）*/
    private java.lang.String relationItemNumber;
    /**扣款金额（含税） */
    private java.math.BigDecimal taxAmount;
    /**本次发生数量*/
    private java.math.BigDecimal happenQuantity;
    /**发生时间*/
    private java.util.Date happenTime;
    /**疑问描述*/
    private java.lang.String questionDesc;
    /**回复*/
    private java.lang.String reply;
    /**回复时间*/
    private java.util.Date replyTime;
    /**扩展字段*/
    private java.lang.String extendfields;

    /**反馈字段1*/
	private String fbk1;
	/**反馈字段2*/
	private String fbk2;
	/**反馈字段3*/
	private String fbk3;
	/**反馈字段4*/
	private String fbk4;
	/**反馈字段5*/
	private String fbk5;
	/**反馈字段6*/
	private String fbk6;
	/**反馈字段7*/
	private String fbk7;
	/**反馈字段8*/
	private String fbk8;
	/**反馈字段9*/
	private String fbk9;
	/**反馈字段10*/
	private String fbk10;

    /**
     * Each setter below assigns one field and returns this, so a whole line can be filled in one
     * expression, for example new PurchaseDeductCostItemDTO().setHeadId(id).setTaxAmount(amount).
     */
    public PurchaseDeductCostItemDTO setHeadId(String headId) {
        this.headId = headId;
        return this;
    }

    public PurchaseDeductCostItemDTO setRelationId(String relationId) {
        this.relationId = relationId;
        return this;
    }

    public PurchaseDeductCostItemDTO setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public PurchaseDeductCostItemDTO setRelationType(String relationType) {
        this.relationType = relationType;
        return this;
    }

    public PurchaseDeductCostItemDTO setRelationNumber(String relationNumber) {
        this.relationNumber = relationNumber;
        return this;
    }

    public PurchaseDeductCostItemDTO setRelationItemNumber(String relationItemNumber) {
        this.relationItemNumber = relationItemNumber;
        return this;
    }

    /**
     * Stores the tax-inclusive deduction amount as given, with no scale or sign check, and null is
     * accepted.
     */
    public PurchaseDeductCostItemDTO setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
        return this;
    }

    public PurchaseDeductCostItemDTO setHappenQuantity(BigDecimal happenQuantity) {
        this.happenQuantity = happenQuantity;
        return this;
    }

    /**
     * Keeps a reference to the caller's Date object rather than a copy, so later changes to that
     * Date show through this field.
     */
    public PurchaseDeductCostItemDTO setHappenTime(Date happenTime) {
        this.happenTime = happenTime;
        return this;
    }

    public PurchaseDeductCostItemDTO setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
        return this;
    }

    public PurchaseDeductCostItemDTO setReply(String reply) {
        this.reply = reply;
        return this;
    }

    public PurchaseDeductCostItemDTO setReplyTime(Date replyTime) {
        this.replyTime = replyTime;
        return this;
    }

    public PurchaseDeductCostItemDTO setExtendfields(String extendfields) {
        this.extendfields = extendfields;
        return this;
    }

    @Override
    public PurchaseDeductCostItemDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public PurchaseDeductCostItemDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public PurchaseDeductCostItemDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public PurchaseDeductCostItemDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public PurchaseDeductCostItemDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public PurchaseDeductCostItemDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public PurchaseDeductCostItemDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public PurchaseDeductCostItemDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public PurchaseDeductCostItemDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    /**
     * Last of the ten feedback setters; like the others, it writes the field declared in this
     * class and returns this.
     */
    @Override
    public PurchaseDeductCostItemDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }
}
