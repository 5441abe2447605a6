/*
 * Holds one order voucher line as a plain data object passed between layers. Lombok @Data
 * generates getters, setters, equals, hashCode and toString, and @Accessors(chain = true) makes
 * each setter return this so calls can be chained. Every field carries a @FieldDescribe label
 * naming it for display, and further fields come from BaseDTO.
 */
package com.selbelor.modules.popularize.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 订单凭证
 */
@Data
@Accessors(chain = true)
public class TopmanOrderVoucherDTO extends BaseDTO {

	/**
	 * Fixed at 1L, so changing it stops previously serialized instances from deserializing.
	 */
	private static final long serialVersionUID = 1L;

	@FieldDescribe(name ="对方Els账号")
	private String toElsAccount;
	@FieldDescribe(name ="交付流水单号")
	private String voucherNum;
	@FieldDescribe(name ="行号")
	private String itemNumber;
	@FieldDescribe(name ="凭证状态")
	private String voucherStatus;
	@FieldDescribe(name ="移动类型编码")
	private String moveType;
	@FieldDescribe(name ="移动类型名称")
	private String moveTypeName;
	@FieldDescribe(name ="借贷方向")
	private String loanDirection;
	@FieldDescribe(name ="凭证日期")
	private Date voucherDate;
	@FieldDescribe(name ="供应商ELS账号")
	private String supplierElsAccount;
	@FieldDescribe(name ="供应商编码")
	private String supplierCode;
	@FieldDescribe(name ="供应商名称")
	private String supplierName;
	@FieldDescribe(name ="订单号")
	private String orderNumber;
	@FieldDescribe(name ="订单行号")
	private String orderItemNumber;
	@FieldDescribe(name ="交付物")
	private String materialName;
	@FieldDescribe(name ="交付物描述")
	private String materialDesc;
	@FieldDescribe(name ="凭证数量")
	private BigDecimal quantity;
	@FieldDescribe(name ="采购单位")
	private String purchaseUnit;
	@FieldDescribe(name ="币别")
	private String currency;
	@FieldDescribe(name ="税码")
	private String taxCode;
	/**
	 * An Integer can hold only whole-number rates, unlike the BigDecimal price and amount fields.
	 */
	@FieldDescribe(name ="税率")
	private Integer taxRate;
	@FieldDescribe(name ="价格基数")
	private String priceBase;
	@FieldDescribe(name ="未税单价")
	private BigDecimal netPrice;
	@FieldDescribe(name ="含税单价")
	private BigDecimal price;
	@FieldDescribe(name ="未税金额")
	private BigDecimal netAmount;
	/**
	 * The label marks this as the tax-inclusive amount, not the tax portion alone.
	 */
	@FieldDescribe(name ="含税金额")
	private BigDecimal taxAmount;
	@FieldDescribe(name ="对账标识")
	private String deductStatus;
	@FieldDescribe(name ="操作列")
	private String actionColumn;
	@FieldDescribe(name ="备注")
	private String remark;
	/**
	 * fbk1 through fbk10 are untyped String fields whose labels only repeat their names.
	 */
	@FieldDescribe(name ="fbk1")
	private String fbk1;
	@FieldDescribe(name ="fbk2")
	private String fbk2;
	@FieldDescribe(name ="fbk3")
	private String fbk3;
	@FieldDescribe(name ="fbk4")
	private String fbk4;
	@FieldDescribe(name ="fbk5")
	private String fbk5;
	@FieldDescribe(name ="fbk6")
	private String fbk6;
	@FieldDescribe(name ="fbk7")
	private String fbk7;
	@FieldDescribe(name ="fbk8")
	private String fbk8;
	@FieldDescribe(name ="fbk9")
	private String fbk9;
	@FieldDescribe(name ="fbk10")
	private String fbk10;

}
