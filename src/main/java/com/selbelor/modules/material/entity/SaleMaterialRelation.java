/*
 * MyBatis-Plus entity for the sale_material_relation table that pairs one party's material
 * (number, id, name, description, spec) with the supplier's matching material, plus account, party
 * names, a remark, two 0/1 flags and five generic columns. Each field maps to its column by
 * @TableField and carries an @SrmLength cap on its string length. Lombok @Data generates the
 * accessors, and because @EqualsAndHashCode uses callSuper = false, equality and hashing compare
 * only the fields declared here and ignore anything inherited from BaseHeadEntity.
 */
package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 销售采购物料关系
 */
@SuppressWarnings("serial")
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("sale_material_relation")
@Tag(name = "sale_material_relation对象", description = "销售采购物料关系")
public class SaleMaterialRelation extends BaseHeadEntity {

	/**
	 * An explicit serialization version id, so adding or removing fields does not change the id
	 * that Java serialization would otherwise compute.
	 */
	private static final long serialVersionUID = 1L;

	/**关联id*/
	@Schema(description = "关联id")
	@TableField(value = "relation_id")
	@SrmLength(max = 50)
	private java.lang.String relationId;

	/**创建方账号*/
	@Schema(description = "创建方账号")
	@TableField(value = "create_account")
	@SrmLength(max = 50)
	private java.lang.String createAccount;

	/**物料编号*/
	@Schema(description = "物料编号")
	@TableField(value = "material_number")
	@SrmLength(max = 100)
	private java.lang.String materialNumber;

	/**物料描述*/
	@Schema(description = "物料描述")
	@TableField(value = "material_desc")
	@SrmLength(max = 1000)
	private java.lang.String materialDesc;

	/**物料规格*/
	@Schema(description = "物料规格")
 	@TableField(value = "material_spec")
	@SrmLength(max = 1000)
	private java.lang.String materialSpec;

	/**对方Els账号*/
	@Schema(description = "对方Els账号")
	@TableField(value = "to_els_account")
	@SrmLength(max = 50)
	private java.lang.String toElsAccount;

	/**供应商编码*/
	@Schema(description = "供应商编码")
	@TableField(value = "supplier_code")
	@SrmLength(max = 100)
	private java.lang.String supplierCode;

	/**采购方名称*/
	@Schema(description = "采购方名称")
	@TableField(value = "purchase_name")
	@SrmLength(max = 100)
	private java.lang.String purchaseName;

	/**供应商名称*/
	@Schema(description = "供应商名称")
	@TableField(value = "supplier_name")
	@SrmLength(max = 100)
	private java.lang.String supplierName;

	/**供应商物料编号*/
	@Schema(description = "供应商物料编号")
	@TableField(value = "sale_material_number")
	@SrmLength(max = 100)
	private java.lang.String saleMaterialNumber;

	/**供应商物料描述*/
	@Schema(description = "供应商物料描述")
	@TableField(value = "sale_material_desc")
	@SrmLength(max = 1000)
	private java.lang.String saleMaterialDesc;

	/**备注*/
	@Schema(description = "备注")
	@TableField(value = "remark")
	@SrmLength(max = 1000)
	private java.lang.String remark;

	/**是否冻结，0：否，1：是*/
	@Schema(description = "是否冻结，0：否，1：是")
	@TableField(value = "is_blocked")
	@Dict("yn")
	@SrmLength(max = 100)
	private java.lang.String blocked;

	/**是否发送，0：否，1：是*/
	@Schema(description = "是否发送，0：否，1：是")
	@TableField(value = "is_send")
	@SrmLength(max = 100)
	private java.lang.String send;

	/**
	 * fbk1 to fbk5 are generic string columns, each capped at 100 characters, whose API
	 * description is just the column name, so the code gives them no fixed meaning.
	 */
	@Schema(description = "fbk1")
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private java.lang.String fbk1;

	@Schema(description = "fbk2")
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private java.lang.String fbk2;

	@Schema(description = "fbk3")
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private java.lang.String fbk3;

	@Schema(description = "fbk4")
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private java.lang.String fbk4;

	@Schema(description = "fbk5")
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private java.lang.String fbk5;

	@SrmLength(max = 50)
	@TableField(value = "material_id")
	private java.lang.String materialId;
	@SrmLength(max = 50)
	@TableField(value = "sale_material_id")
	private java.lang.String saleMaterialId;

	@SrmLength(max = 100)
	@Schema(description = "物料名称")
	@TableField(value = "material_name")
	private java.lang.String materialName;
	/**
	 * The supplier-side counterpart of materialName, with the same 100-character cap.
	 */
	@SrmLength(max = 100)
	@TableField(value = "sale_material_name")
	private java.lang.String saleMaterialName;
}
