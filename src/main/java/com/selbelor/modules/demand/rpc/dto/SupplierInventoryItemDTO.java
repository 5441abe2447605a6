/*
 * Carries one supplier inventory line: supplier, material, factory, storage location, stock
 * quantity with unit, batch, publish status, template identity and twenty extension fields. Lombok
 * generates the accessors, so the class holds data only.
 */
package com.selbelor.modules.demand.rpc.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Chained setters return this, so calls can be strung together. Equality and hash code compare
 * only the fields declared here and ignore BaseDTO's, so two items that differ only in inherited
 * fields are equal.
 */
@ReadConfig(ReadConfigType.HEAD)
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class SupplierInventoryItemDTO  extends BaseDTO {

	/**
	 * Keeping this value fixed lets previously serialized instances still deserialize after
	 * compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 *供应商编码
	 */
	private String toElsAccount;

	/**
	 *供应商名称
	 */
	private String supplierName;

	/**
	 *物料号
	 */
	private String materialNumber;

	/**
	 *物料描述
	 */
	private String materialDesc;

	/**
	 *工厂
	 */
	private String factory;
	private String factoryName;
	
	/**
	 *填报日期
	 */
	private Date fillDate;

	/**
	 *物料分类
	 */
	private String cateCode;
	private String materialName;
	
	/**
	 *存储地点
	 */
	private String storageLocation;
	
	/**
	 *物料分类名称
	 */
	private String cateName;
	private String materialGroup;
	private String materialGroupName;
	
	/**
	 *库存单位
	 */
	private String repertoryUnit;
	
	/**
	 * 库存数量
	 */
	private BigDecimal repertoryQuantity;
	
	/**
	 *批次号
	 */
	private String batchNumber;
	
	/**
	 *发布状态
	 */
	private String publishStatus;
	/**
	 * These are two separate properties. Lombok derives getPublishStatusDictText from this field
	 * and getPublishStatus_dictText from the next, so a value set on one is not seen through the
	 * other.
	 */
	private String publishStatusDictText;
	private String publishStatus_dictText;

	/**
	 * 名称
	 */
	private String templateName;
	/**
	 * 版本
	 */
	private String templateVersion;
	/**
	 * 编号
	 */
	private String templateNumber;
	/**
	 * 扩展字段
	 */
	private String fbk1;
	/**
	 * fbk2 to fbk20 each get their own independent getter and chained setter.
	 */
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

}
