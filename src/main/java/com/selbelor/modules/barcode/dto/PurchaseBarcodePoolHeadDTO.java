/*
 * Carries one barcode-pool header record as a plain data object. It holds the barcode with its
 * original text and number, the rule it came from, a status, allowed and already-printed print
 * counts, a used flag, a remark, ten spare string columns and an extension field. Lombok's @Data
 * generates getters, setters, equals, hashCode and toString. Chain-style accessors make each
 * setter return the object, so several setters can be called in one expression. Each field carries
 * a @FieldDescribe display label, and status and used also carry @Dict codes.
 */
package com.selbelor.modules.barcode.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 条码池
 */
@Data
@Accessors(chain = true)
public class PurchaseBarcodePoolHeadDTO extends BaseDTO {

	/**
	 * Fixed explicitly so the JVM does not derive the value from the class shape, which lets added
	 * fields keep older serialized data readable.
	 */
	private static final long serialVersionUID = 1L;
	
	/**原信息*/
	@FieldDescribe(name = "原信息")
	private java.lang.String originalBarcode;
	
	/**条码*/
	@FieldDescribe(name = "条码")
	private java.lang.String barcode;
	
	/**条码编号*/
	@FieldDescribe(name = "条码编号")
	private java.lang.String infoNumber;
	
	/**规则编号*/
	@FieldDescribe(name = "规则编号")
	private java.lang.String ruleCode;
	
	/**规则id*/
	@FieldDescribe(name = "规则id")
	private java.lang.String ruleId;
	
	/**状态*/
	@FieldDescribe(name = "状态")
	@Dict("srmEnabledStatus")
	private java.lang.String status;
	
	/**允许打印份数*/
	@FieldDescribe(name = "允许打印份数")
	private java.lang.Integer printNumber;
	
	/**已打印份数*/
	@FieldDescribe(name = "已打印份数")
	private java.lang.Integer printedNumber;
	
	/**是否使用*/
	@FieldDescribe(name = "是否使用")
	@Dict("yn")
	private java.lang.String used;
	
	/**备注*/
	@FieldDescribe(name = "备注")
	private java.lang.String remark;
	
	/**fbk1*/
	@FieldDescribe(name = "fbk1")
	private java.lang.String fbk1;
	
	/**fbk2*/
	@FieldDescribe(name = "fbk2")
	private java.lang.String fbk2;
	
	/**fbk3*/
	@FieldDescribe(name = "fbk3")
	private java.lang.String fbk3;
	
	/**fbk4*/
	@FieldDescribe(name = "fbk4")
	private java.lang.String fbk4;
	
	/**fbk5*/
	@FieldDescribe(name = "fbk5")
	private java.lang.String fbk5;
	
	/**fbk6*/
	@FieldDescribe(name = "fbk6")
	private java.lang.String fbk6;
	
	/**fbk7*/
	@FieldDescribe(name = "fbk7")
	private java.lang.String fbk7;
	
	/**fbk8*/
	@FieldDescribe(name = "fbk8")
	private java.lang.String fbk8;
	
	/**fbk9*/
	@FieldDescribe(name = "fbk9")
	private java.lang.String fbk9;
	
	/**fbk10*/
	@FieldDescribe(name = "fbk10")
	private java.lang.String fbk10;
	
	/**扩展字段*/
	@FieldDescribe(name = "扩展字段")
	private java.lang.String extendField;
}
