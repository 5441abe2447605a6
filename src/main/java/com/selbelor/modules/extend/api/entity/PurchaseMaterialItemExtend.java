/*
 * Holds the purchasing data for one material at one factory and links it to its header record
 * through headId. Lombok generates getters and setters that return this, so calls can be chained.
 * Yes/no flags such as batch, catalog, asset, source, factoryDel, writeErp and jit are Strings
 * holding 0 or 1, not booleans. purchaseType holds the codes 1 to 4 listed in its comment.
 */
package com.selbelor.modules.extend.api.entity;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;

import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 采购主数据明细表
 */
@Data
@Accessors(chain = true)
public class PurchaseMaterialItemExtend extends BaseDTO {

	/**
	 * Java serialization checks this value, so changing it makes instances serialized earlier fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/** 关联表头ID */
	@FieldDescribe(name="headId")
	private String headId;
	/** 物料编号 */
	@FieldDescribe(name="materialNumber")
	private String materialNumber;
	/** 工厂编码 */
	@FieldDescribe(name="工厂编码")
	private String factory;
	/** 工厂名称 */
	@FieldDescribe(name="工厂名称")
	private String factoryName;
	/** 采购组编码 */
	@FieldDescribe(name="采购组编码")
	private String purchaseGroup;
	/** 采购组描述 */
	@FieldDescribe(name="采购组描述")
	private String purchaseGroupName;
	/** 采购类型(1:自制生产、2:外部采购、3:不采购、4:自制&外购 */
	@FieldDescribe(name="采购类型(1:自制生产、2:外部采购、3:不采购、4:自制&外购")
	private String purchaseType;
	/** 是否批次管理:0：否、1：是 */
	@FieldDescribe(name="是否批次管理:0：否、1：是")
	private String batch;
	/** 是否目录物料:0：否、1：是 */
	@FieldDescribe(name="是否目录物料:0：否、1：是")
	private String catalog;
	/** 是否资产管理:0：否、1：是 */
	@FieldDescribe(name="是否资产管理:0：否、1：是")
	private String asset;
	/** 是否启用货源清单0：否、1：是 */
	@FieldDescribe(name="是否启用货源清单0：否、1：是")
	private String source;
	/** 工厂级删除(SAP)0：否、1：是 */
	@FieldDescribe(name="工厂级删除(SAP)0：否、1：是")
	private String factoryDel;
	/** 配额安排 */
	@FieldDescribe(name="配额安排")
	private String quotaArrangement;
	/** 是否传入SAP0：否、1：是 */
	@FieldDescribe(name="是否传入SAP0：否、1：是")
	private String writeErp;
	/** 提前期 */
	@FieldDescribe(name="提前期")
	private String leadTime;
	/** 收货处理时间 */
	@FieldDescribe(name="收货处理时间")
	private String receivingTime;
	/** JIT标识0：否、1：是 */
	@FieldDescribe(name="JIT标识0：否、1：是")
	private String jit;
	/** 备注 */
	@FieldDescribe(name="备注")
	private String remark;
	/**
	 * From here to the end of the class, no field carries a FieldDescribe annotation, unlike the
	 * fields above.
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
	/** 提货安排 */
	private String deliveryArrange;
	/** 温度条件 */
	private String temperatureCondition;
	/** 采购周期 */
	private String purchaseCycle;
	/** 最小包装量 */
	private Integer minPackQuantity;
	/** 最小订货量 */
	private Integer minOrderQuantity;
	/** 序列 */
	private String serial;
	/**
	 * The Integer and BigDecimal wrapper types used below let an unset quantity or tolerance stay
	 * null instead of defaulting to zero.
	 */
	private String zdjgl;
	/** 过量交货容差 */
	private BigDecimal overTolerance;
}
