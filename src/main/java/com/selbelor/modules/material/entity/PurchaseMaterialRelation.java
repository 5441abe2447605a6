/*
 * Maps one row of purchase_material_relation, which links a buyer's material (number, name,
 * description, spec and id) to the matching supplier-side material held in the sale-prefixed
 * fields, for a counterpart account and supplier. MyBatis-Plus binds each field to the column
 * named in its @TableField. Lombok generates the accessors. Every mapped field is a String whose
 * maximum length is declared by @SrmLength. Status fields such as blocked, send and returnState
 * store codes as strings, and @Dict names the dictionary those codes belong to.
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
 * With callSuper set to false, the generated equals and hashCode use only the fields declared in
 * this class. Two rows that differ only in columns inherited from BaseHeadEntity therefore compare
 * equal, so they would collide in a HashSet or as map keys.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_material_relation对象", description = "采购销售物料关系")
@TableName("purchase_material_relation")
public class PurchaseMaterialRelation extends BaseHeadEntity {
	/**
	 * Java serialization compares this fixed version when an instance is read back. Keeping it at
	 * 1 stops an auto-computed value from changing when fields are added.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 关联id
	 */
	@Schema(description = "关联id")
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private java.lang.String relationId;

	/**
	 * 创建方账号
	 */
	@Schema(description = "创建方账号")
    @TableField(value = "create_account")
    @SrmLength(max = 50)
    private java.lang.String createAccount;

	/**
	 * 物料编号
	 */
	@Schema(description = "物料编号")
    @TableField(value = "material_number")
    @SrmLength(max = 100)
    private java.lang.String materialNumber;

	/**
	 * 物料描述
	 */
	@Schema(description = "物料描述")
    @TableField(value = "material_desc")
    @SrmLength(max = 1000)
    private java.lang.String materialDesc;

	/**
	 * 物料规格
	 */
	@Schema(description = "物料规格")
    @TableField(value = "material_spec")
    @SrmLength(max = 1000)
    private java.lang.String materialSpec;

	/**
	 * 对方Els账号
	 */
	@Schema(description = "对方Els账号")
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private java.lang.String toElsAccount;

	/**
	 * 供应商编码
	 */
	@Schema(description = "供应商编码")
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
    private java.lang.String supplierCode;

	/**
	 * 采购方名称
	 */
	@Schema(description = "采购方名称")
    @TableField(value = "purchase_name")
    @SrmLength(max = 100)
    private java.lang.String purchaseName;

	/**
	 * 供应商名称
	 */
	@Schema(description = "供应商名称")
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private java.lang.String supplierName;

	/**
	 * 供应商物料编号
	 */
	@Schema(description = "供应商物料编号")
    @TableField(value = "sale_material_number")
    @SrmLength(max = 100)
    private java.lang.String saleMaterialNumber;

	/**
	 * 供应商物料描述
	 */
	@Schema(description = "供应商物料描述")
    @TableField(value = "sale_material_desc")
    @SrmLength(max = 1000)
    private java.lang.String saleMaterialDesc;

	/**
	 * 备注
	 */
	@Schema(description = "备注")
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    private java.lang.String remark;

	/**
	 * 是否冻结，0：否，1：是
	 */
	@Schema(description = "是否冻结，0：否，1：是")
    @TableField(value = "is_blocked")
    @Dict("yn")
    @SrmLength(max = 100)
    private java.lang.String blocked;

	/**
	 * 是否发送，0：否，1：是
	 */
	@Schema(description = "是否发送，0：否，1：是")
    @TableField(value = "is_send")
    @SrmLength(max = 100)
    private java.lang.String send;

	/**
	 * fbk1
	 */
	@Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;

	/**
	 * fbk2
	 */
	@Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;

	/**
	 * fbk3
	 */
	@Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;

	/**
	 * fbk4
	 */
	@Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;

	/**
	 * fbk5
	 */
	@Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    
    /**
     * Has no Javadoc. Together with sourceSystem and sourceType it records where the row came
     * from, and it shares the 50-character cap used by the other id columns.
     */
    @TableField(value = "source_id")
    @Schema(description = "来源id")
    @SrmLength(max = 50)
    private java.lang.String sourceId;
    
    /**
     * The stored value is a code from the srmSourceSystemType dictionary, not display text, so
     * writers must use a code that dictionary defines. Its 100-character cap is wider than the 50
     * allowed for sourceId.
     */
    @TableField(value = "source_system")
    @Schema(description = "来源系统")
    @Dict("srmSourceSystemType")
    @SrmLength(max = 100)
    private java.lang.String sourceSystem;
    
    /**
	 * 回写状态: 0未推送，1已推送，，2推送失败，3无需推送
	 */
    @Schema(description = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送")
    @TableField(value = "return_state")
    @Dict("returnState")
    @SrmLength(max = 100)
    private java.lang.String returnState;
    
    /**
     * 接口返回信息
     */
    @Schema(description = "接口返回信息")
    @TableField(value = "interface_msg")
    @SrmLength(max = 100)
    private java.lang.String interfaceMsg;
    
    @Schema(description = "来源类型")
    @TableField(value = "source_type")
    @SrmLength(max = 100)
    private java.lang.String sourceType;
    
    @TableField(value = "material_id")
    @SrmLength(max = 50)
    private java.lang.String materialId;
    
    /**
     * Supplier-side material id, the counterpart of materialId. Like saleMaterialNumber and
     * saleMaterialDesc, it describes the material as the supplier identifies it.
     */
    @TableField(value = "sale_material_id")
    @SrmLength(max = 50)
    private java.lang.String saleMaterialId;
    
    /**
     * 物料名称
     */
    @Schema(description = "物料名称")
    @TableField(value = "material_name")
    @SrmLength(max = 100)
    private java.lang.String materialName;
    
    /**
	 * 销售物料名称
	 */
	@TableField(value = "sale_material_name")
    @SrmLength(max = 100)
    private java.lang.String saleMaterialName;
}
