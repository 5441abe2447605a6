/*
 * Holds one row of purchase-attribute data for a material and its supplier or manufacturer,
 * covering sourcing quota, tax-inclusive price, validity periods, ordering quantities, lead time
 * and ten spare text fields. The class adds no logic of its own. Lombok generates the accessors,
 * equality and text form, and every field carries a FieldDescribe annotation whose name repeats
 * the field's Chinese label. Quantities and prices use BigDecimal, so amounts keep exact decimal
 * scale, while the flag, tax-rate and status values stay as plain strings.
 */
package com.selbelor.modules.attribute.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * With callSuper set to false, the generated equals and hashCode compare only the fields declared
 * in this class and ignore anything inherited from BaseDTO. So two instances whose own fields all
 * match count as equal even if their inherited values differ. Chained accessors make every
 * generated setter return this, so calls such as setMpn("A").setQuota(BigDecimal.ONE) can be
 * strung together. Code written against void setters still compiles because a returned value may
 * be ignored.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ToString
@Accessors(chain = true)
public class PurchaseAttributeCollaborationDTO extends BaseDTO {

	/**
	 * A fixed serialVersionUID stops Java serialization from deriving a version number from the
	 * class shape. Adding a field therefore does not by itself make older serialized instances
	 * unreadable; the new field simply reads back as null.
	 */
	private static final long serialVersionUID = 1L;
	/** 物料编码 */
	@FieldDescribe(name = "物料编码")
	private String materialNumber;
	/** 物料名称 */
	@FieldDescribe(name = "物料名称")
	private String materialName;
	/** 状态 */
	@FieldDescribe(name = "状态")
	private String status;
	/** EMS工厂 */
	@FieldDescribe(name = "EMS工厂")
	private String emsOemFactory;
	/** 是否阶梯报价,0否;1是 */
	@FieldDescribe(name = "是否阶梯报价,0否;1是")
	private String ladderQuota;
	/** MPN */
	@FieldDescribe(name = "MPN")
	private String mpn;
	/** 供应商账号 */
	@FieldDescribe(name = "供应商账号")
	private String toElsAccount;
	/** 供应商ERP编码 */
	@FieldDescribe(name = "供应商ERP编码")
	private String supplierCode;
	/** 供应商名称 */
	@FieldDescribe(name = "供应商名称")
	private String supplierName;
	/** 制造商账号 */
	@FieldDescribe(name = "制造商账号")
	private String manufacturersAccount;
	/** 制造商编码 */
	@FieldDescribe(name = "制造商编码")
	private String manufacturersCode;
	/** 制造商简称 */
	@FieldDescribe(name = "制造商简称")
	private String manufacturersAlias;
	/** 制造商名称 */
	@FieldDescribe(name = "制造商名称")
	private String manufacturersName;
	/** ASL状态描述 */
	@FieldDescribe(name = "ASL状态描述")
	private String aslStatusDesc;
	/** 最大数量 */
	@FieldDescribe(name = "最大数量")
	private BigDecimal maxQuantity;
	/** 采购属性 */
	@FieldDescribe(name = "采购属性")
	private String purchaseAttribute;
	/** 配额 */
	@FieldDescribe(name = "配额")
	private BigDecimal quota;
	/** 数量范围 */
	@FieldDescribe(name = "数量范围")
	private BigDecimal quantityRange;
	/** 含税价 */
	@FieldDescribe(name = "含税价")
	private BigDecimal price;
	/** 币别 */
	@FieldDescribe(name = "币别")
	private String currency;
	/** 税码 */
	@FieldDescribe(name = "税码")
	private String taxCode;
	/** 税率 */
	@FieldDescribe(name = "税率")
	private String taxRate;
	/** 配额有效期从 */
	@FieldDescribe(name = "配额有效期从")
	private Date quotaEffectiveDate;
	/** 配额有效期至 */
	@FieldDescribe(name = "配额有效期至")
	private Date quotaExpiryDate;
	/** 价格有效期从 */
	@FieldDescribe(name = "价格有效期从")
	private Date priceEffectiveDate;
	/** 价格有效期至 */
	@FieldDescribe(name = "价格有效期至")
	private Date priceExpiryDate;
	/** LT（交期） */
	@FieldDescribe(name = "LT（交期）")
	private BigDecimal ltDeliveryTime;
	/** MOQ（最小起定量） */
	@FieldDescribe(name = "MOQ（最小起定量）")
	private BigDecimal minOrderQuantity;
	/** 订单单位 */
	@FieldDescribe(name = "订单单位")
	private String orderUnit;
	/** MPQ（最小包装量） */
	@FieldDescribe(name = "MPQ（最小包装量）")
	private BigDecimal minPackQuantity;
	/** Cancel Windows（取消周期） */
	@FieldDescribe(name = "Cancel Windows（取消周期）")
	private BigDecimal cancelWindows;

	/** 采购信息记录 */
	@FieldDescribe(name = "采购信息记录")
	private String infoRecordNumber;
	/** 采购信息记录 */
	@FieldDescribe(name = "采购信息记录")
	private String sourcing;
	/** 创建人ID */
	@FieldDescribe(name = "创建人ID")
	private String createById;
	/** 修改人ID */
	@FieldDescribe(name = "修改人ID")
	private String updateById;
	/** 备注 */
	@FieldDescribe(name = "备注")
	private String remark;
	/** 备用字段1 */
	@FieldDescribe(name = "备用字段1")
	private String fbk1;
	/** 备用字段2 */
	@FieldDescribe(name = "备用字段2")
	private String fbk2;
	/** 备用字段3 */
	@FieldDescribe(name = "备用字段")
	private String fbk3;
	/** 备用字段4 */
	@FieldDescribe(name = "备用字段4")
	private String fbk4;
	/** 备用字段5 */
	@FieldDescribe(name = "备用字段5")
	private String fbk5;
	/** 备用字段6 */
	@FieldDescribe(name = "备用字段6")
	private String fbk6;
	/** 备用字段7 */
	@FieldDescribe(name = "备用字段7")
	private String fbk7;
	/** 备用字段8 */
	@FieldDescribe(name = "备用字段8")
	private String fbk8;
	/** 备用字段9 */
	@FieldDescribe(name = "备用字段9")
	private String fbk9;
	/** 备用字段10 */
	@FieldDescribe(name = "备用字段10")
	private String fbk10;
}
