/*
 * Holds the same fields as PurchaseMaterialCompLevelClassDTO: a headId link, category code and
 * name, related supplier type and description, material number and six custom strings, each tagged
 * with FieldDescribe under its own name. Being a separate class, its instances never equal a
 * PurchaseMaterialCompLevelClassDTO with identical values.
 */
package com.selbelor.modules.extend.api.material.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Generated equals and hashCode ignore BaseDTO fields because of callSuper = false, and setters
 * return this so several can be chained in one expression.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseMaterialGroupLevelClassDTO extends BaseDTO {
	/**
	 * Kept fixed so serialized instances still deserialize after the class is recompiled.
	 */
	private static final long serialVersionUID = 1L;
	/**主表id*/
	@FieldDescribe(name = "headId")
	private String headId;
	/** 类目编码 */
	@FieldDescribe(name = "cateCode")
	private String cateCode;
	/** 类目名称 */
	@FieldDescribe(name = "cateName")
	private String cateName;
	/** 关联供应商类型 */
	@FieldDescribe(name = "relatedSupplierType")
	private String relatedSupplierType;
	/** 关联供应商类型描述 */
	@FieldDescribe(name = "relatedSupplierTypeName")
	private String relatedSupplierTypeName;
	/** 物料编号 */
	@FieldDescribe(name = "materialNumber")
	private String materialNumber;
	/** 自定义1 */
	@FieldDescribe(name = "fbk1")
	private String fbk1;
	/** 自定义2 */
	@FieldDescribe(name = "fbk2")
	private String fbk2;
	/** 自定义3 */
	@FieldDescribe(name = "fbk3")
	private String fbk3;
	/** 自定义4 */
	@FieldDescribe(name = "fbk4")
	private String fbk4;
	/** 自定义5 */
	@FieldDescribe(name = "fbk5")
	private String fbk5;
	/** 自定义6 */
	@FieldDescribe(name = "fbk6")
	private String fbk6;

}
