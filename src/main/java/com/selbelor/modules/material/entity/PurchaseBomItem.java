/*
 * Maps one row of the purchase_bom_item table to a MyBatis-Plus entity. Each column field is
 * linked by @TableField and length-capped by @SrmLength, and some fields are tagged with the
 * dictionary codes unitCode or yn. Fields marked exist = false are never read or written by
 * MyBatis-Plus, so callers must fill them, for example to nest rows into a tree through children.
 * Lombok generates the accessors, toString and equals/hashCode.
 */
package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * With callSuper = false, equals and hashCode compare only the fields declared here and ignore
 * anything inherited from BaseEntity. The non-persisted lists are included, so comparing, hashing
 * or printing an item with a filled children list recurses through its whole subtree.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_bom_item")
@Tag(name="purchase_bom_item对象", description="BOM表行信息")
@ReadConfig(ReadConfigType.ITEM)
public class PurchaseBomItem extends BaseEntity {

    /**
     * Keeping this fixed at 1 lets previously serialized instances still deserialize after fields
     * change. Changing it makes those instances fail to load.
     */
    private static final long serialVersionUID = 1L;

	/**头表ID*/
    @TableField(value = "head_id")
	@Schema(description = "头表ID")
	@SrmLength(max = 50)
    private String headId;

	/**行号*/
    @TableField(value = "item_number")
	@Schema(description = "行号")
	@SrmLength(max = 100)
    private String itemNumber;

	/**BOM层级*/
    @TableField(value = "bom_level")
	@Schema(description = "BOM层级")
	@SrmLength(max = 100)
    private String bomLevel;

	/**物料编码*/
    @TableField(value = "material_number")
	@Schema(description = "物料编码")
	@SrmLength(max = 100)
    private String materialNumber;

	/**物料描述*/
    @TableField(value = "material_desc")
	@Schema(description = "物料描述")
	@SrmLength(max = 1000)
    private String materialDesc;

	/**物料规格*/
    @TableField(value = "material_spec")
	@Schema(description = "物料规格")
	@SrmLength(max = 1000)
    private String materialSpec;

	/**库存单位*/
    @TableField(value = "repertory_unit")
	@Schema(description = "库存单位")
    @Dict(value = "unitCode")
	@SrmLength(max = 100)
    private String repertoryUnit;

	/**标准用量（数量）*/
    @TableField(value = "standard_quantity")
	@Schema(description = "标准用量（数量）")
	@SrmLength(max = 100)
    private String standardQuantity;

	/**虚拟物料（yn）*/
    @TableField(value = "virtual_material")
	@Schema(description = "虚拟物料（yn）")
    @Dict(value = "yn")
	@SrmLength(max = 100)
    private String virtualMaterial;

	/**排序*/
    @TableField(value = "material_order")
	@Schema(description = "排序")
	@SrmLength(max = 100)
    private String materialOrder;

	/**用量：F-固定，V-可变*/
    @TableField(value = "is_fixed")
	@Schema(description = "用量：F-固定，V-可变")
	@SrmLength(max = 100)
    private String fixed;

	/**是否通用件（yn）*/
    @TableField(value = "is_it_universal")
	@Schema(description = "是否通用件（yn）")
    @Dict(value = "yn")
	@SrmLength(max = 100)
    private String itUniversal;

	/**代替料（yn）*/
    @TableField(value = "replace_material")
	@Schema(description = "代替料（yn）")
	@SrmLength(max = 100)
    private String replaceMaterial;

	/**父项物料编码*/
    @TableField(value = "parent_material_number")
	@Schema(description = "父项物料编码")
	@SrmLength(max = 100)
    private String parentMaterialNumber;

	/**父项物料描述*/
    @TableField(value = "parent_material_desc")
	@Schema(description = "父项物料描述")
	@SrmLength(max = 1000)
    private String parentMaterialDesc;

    /**
     * The remark column allows up to 1000 characters, the same cap as the description fields. Its
     * schema description is a single space, so API docs show no label for it.
     */
    @TableField(value = "remark")
	@Schema(description = " ")
	@SrmLength(max = 1000)
    private String remark;

	/**扩展字段*/
    @TableField(value = "extend_fields")
	@Schema(description = "扩展字段")
    private String extendFields;

	/**备用字段*/
    @TableField(value = "fbk1")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
    private String fbk1;

	/**备用字段*/
    @TableField(value = "fbk2")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
    private String fbk2;

	/**备用字段*/
    @TableField(value = "fbk3")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
    private String fbk3;

	/**备用字段*/
    @TableField(value = "fbk4")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
    private String fbk4;

	/**备用字段*/
    @TableField(value = "fbk5")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
    private String fbk5;

	/**备用字段*/
    @TableField(value = "fbk6")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
    private String fbk6;

	/**备用字段*/
    @TableField(value = "fbk7")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
    private String fbk7;

	/**备用字段*/
    @TableField(value = "fbk8")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
    private String fbk8;

	/**备用字段*/
    @TableField(value = "fbk9")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
    private String fbk9;

	/**备用字段*/
    @TableField(value = "fbk10")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
    private String fbk10;

	/**备用字段*/
    @TableField(value = "fbk11")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
    private String fbk11;

	/**备用字段*/
    @TableField(value = "fbk12")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
    private String fbk12;

	/**备用字段*/
    @TableField(value = "fbk13")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
    private String fbk13;

	/**备用字段*/
    @TableField(value = "fbk14")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
    private String fbk14;

	/**备用字段*/
    @TableField(value = "fbk15")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
    private String fbk15;

	/**备用字段*/
    @TableField(value = "fbk16")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
    private String fbk16;

	/**备用字段*/
    @TableField(value = "fbk17")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
    private String fbk17;

	/**备用字段*/
    @TableField(value = "fbk18")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
    private String fbk18;

	/**备用字段*/
    @TableField(value = "fbk19")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
    private String fbk19;

	/**备用字段*/
    @TableField(value = "fbk20")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
    private String fbk20;
	@TableField(value = "material_id")
	@SrmLength(max = 50)
	private String materialId;

	/**
	 * Values are carried as strings, so any arithmetic needs parsing first. As with every exist =
	 * false field below, it stays null unless the caller sets it after loading.
	 */
	@TableField(exist = false)
	private String rejectionRate;//物料默认废品率
	@TableField(exist = false)
	private String version;//默认置标版本
	/**
	 * This field is not mapped to a column. It holds a material number supplied by the caller
	 * rather than loaded from this table.
	 */
	@TableField(exist = false)
	private String headMaterialNumber;

	/**
	 * This field is not mapped to a column, so a loaded row never carries a value here.
	 */
	@TableField(exist = false)
	private String bomNumber;

	/**
	 * The field is an Integer rather than an int, so it is null until set. Code reading it must
	 * handle that null.
	 */
	@TableField(exist = false)
	private Integer itemCount;

	/**
	 * Each child is the same entity type, so a row can hold nested sub-rows to any depth. The list
	 * is never persisted, so saving a parent does not save its children.
	 */
	@TableField(exist = false)
	private List<PurchaseBomItem> children;

	/**
	 * This list is separate from the single persisted parentMaterialNumber column. It lets one
	 * object carry several parent codes without touching the table.
	 */
	@TableField(exist = false)
	private List<String> parentMaterialNumberList;//父项物料编码

}
