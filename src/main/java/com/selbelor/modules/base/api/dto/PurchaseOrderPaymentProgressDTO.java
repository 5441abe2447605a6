package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Payment progress line of a purchase order. Lombok generates the accessors, and setters return
 * this so calls can be chained. Because callSuper is false, equals and hashCode compare only the
 * fields declared here, so two rows that differ only in inherited BaseDTO fields count as equal,
 * for example in a HashSet.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseOrderPaymentProgressDTO extends BaseDTO {

	/**
	 * Fixed serial version; keep it unchanged only while the serialized field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;


	/**租户账户*/
    private String toElsAccount;
	/**采购订单phId*/
    private String headId;
	/**订单明细行号*/
    private String itemNumber;
	/**付款类型*/
    @Dict(dicCode = "paymentType")
    private String paymentType;
	/**合同约定付款条件*/
    private String contractPaymentCondition;
	/**计划付款比例*/
    private BigDecimal planPaymentRatio;
	/**计划付款金额*/
    private BigDecimal planPaymentAmount;
	/**已开票金额*/
    private BigDecimal invoicedAmount;
	/**已付款金额*/
    private BigDecimal paidAmount;
	/**是否是控制项*/
    @Dict(dicCode="yn")
    private Integer control;
	/**扩展字段1*/
	private String fbk1;
	/**扩展字段2*/
	private String fbk2;
	/**扩展字段3*/
	private String fbk3;
	/**扩展字段4*/
	private String fbk4;
	/**扩展字段5*/
	private String fbk5;
	/**扩展字段6*/
	private String fbk6;
	/**扩展字段7*/
	private String fbk7;
	/**扩展字段8*/
	private String fbk8;
	/**扩展字段9*/
	private String fbk9;
	/**扩展字段10*/
	private String fbk10;
	/**扩展字段11*/
	private String fbk11;
	/**扩展字段12*/
	private String fbk12;
	/**扩展字段13*/
	private String fbk13;
	/**扩展字段14*/
	private String fbk14;
	/**扩展字段15*/
	private String fbk15;
	/**扩展字段16*/
	private String fbk16;
	/**扩展字段17*/
	private String fbk17;
	/**扩展字段18*/
	private String fbk18;
	/**扩展字段19*/
	private String fbk19;
	/**扩展字段20*/
	private String fbk20;
    /**扩展JSON字段，用于接收扩展字段的数据，只是方便前端操作数据，实际并不存入该字段*/
    private String extendField;
    /**列表 编辑时手动录入计划付款金额用 1是 其他否*/
    private String isInput;
    /**老的计划付款金额：列表 编辑时手动录入计划付款金额 保存时用到*/
    private BigDecimal oldPlanPaymentAmount;
}
