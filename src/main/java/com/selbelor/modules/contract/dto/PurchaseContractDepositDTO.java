/*
 * Holds one deposit row of a purchase contract: its deposit type and amount, text flags and dates
 * for receipt and refund, links to a source document, and twenty spare string slots. Lombok
 * generates every accessor, equals, hashCode and toString, so the class has no hand-written logic.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Chained accessors make each setter return this, so a row can be built in one expression, such as
 * new PurchaseContractDepositDTO().setHeadId(h).setDepositAmount(a).
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode()
@ToString()
public class PurchaseContractDepositDTO extends BaseDTO {
	private static final long serialVersionUID = 1L;

	private String documentId;
	private String documentItemId;
	private String documentParentId;
	private String relationId;

	/**头表id*/
	@FieldDescribe(name = "头表id")
	private String headId;
	/**行号*/
	@FieldDescribe(name = "行号")
	private String itemNumber;
	/**保证金类型*/
	@FieldDescribe(name = "保证金类型")
	private String depositType;
	/**保证金金额*/
	@FieldDescribe(name = "保证金金额")
	private BigDecimal depositAmount;
	/**是否已收取保证金*/
	@FieldDescribe(name = "是否已收取保证金")
	private String received;
	/**保证金收取日期*/
	@FieldDescribe(name = "保证金收取日期")
	private Date receiptDate;
	/**是否已退还保证金*/
	@FieldDescribe(name = "是否已退还保证金")
	private String refunded;
	/**保证金预计退还日期*/
	@FieldDescribe(name = "保证金预计退还日期")
	private Date expectedRefundDate;
	/**保证金实际退还日期*/
	@FieldDescribe(name = "保证金实际退还日期")
	private Date actualRefundDate;
	/**备注*/
	@FieldDescribe(name = "备注")
	private String remark;
	/**来源类型*/
	@FieldDescribe(name = "来源类型")
	private String sourceType;
	/**来源单号*/
	@FieldDescribe(name = "来源单号")
	private String sourceNumber;
	/**来源单行号*/
	@FieldDescribe(name = "来源单行号")
	private String sourceItemNumber;
	/**
	 * Unlike the source fields above, these two ids carry no FieldDescribe name.
	 */
	private String sourceId;
	private String sourceItemId;
	/**
	 * These twenty slots are plain strings with no annotation, and nothing in this class gives
	 * them a meaning or a format.
	 */
	private String fbk1;
	private String fbk2;
	private String fbk3;
	private String fbk4;
	private String fbk5;
	private String fbk6;
	private String fbk7;
	private String fbk8;
	private String fbk9;
	private String fbk10;
	private String fbk11;
	private String fbk12;
	private String fbk13;
	private String fbk14;
	private String fbk15;
	private String fbk16;
	private String fbk17;
	private String fbk18;
	private String fbk19;
	private String fbk20;
	private String extendField;


}
