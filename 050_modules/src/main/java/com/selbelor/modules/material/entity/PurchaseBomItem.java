/*
 * Maps one line of a bill of materials to the purchase_bom_item table through MyBatis-Plus, tied
 * to its header record by headId and placed in the structure by bomLevel, parentMaterialNumber and
 * materialOrder. Every value that @TableField names is a column, and quantities, order and yes/no
 * flags are all held as strings. Fields marked exist = false have no column: MyBatis-Plus leaves
 * them out of generated SQL, so they stay null until other code sets them. Lombok generates the
 * accessors, and @Accessors(chain = true) makes each setter return this, so calls such as new
 * PurchaseBomItem().setHeadId(h).setItemNumber(n) can be chained. Because of callSuper = false,
 * equals and hashCode compare only the fields declared here, which include the non-column ones,
 * and ignore every field inherited from BaseEntity.
 */
package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * @Description: BOM表行信息
 */
@TableName("purchase_bom_item")
@ApiModel(value = "purchase_bom_item对象", description = "BOM表行信息")
@ReadConfig(ReadConfigType.ITEM)
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseBomItem extends BaseEntity {

    /**
     * Fixed identifier that Java serialization checks when it reads an instance back. Any change
     * to this value makes bytes written under the old value fail to deserialize, so leave it at 1L
     * while the stored form must stay readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头表ID
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表ID", position = 2)
    @SrmLength(max = 50)
    private String headId;
    /**
     * 行号
     */
    @TableField(value = "item_number")
    @ApiModelProperty(value = "行号", position = 3)
    @SrmLength(max = 100)
    private String itemNumber;
    /**
     * BOM层级
     */
    @TableField(value = "bom_level")
    @ApiModelProperty(value = "BOM层级", position = 4)
    @SrmLength(max = 100)
    private String bomLevel;
    /**
     * 物料编码
     */
    @TableField(value = "material_number")
    @ApiModelProperty(value = "物料编码", position = 5)
    @SrmLength(max = 100)
    private String materialNumber;
    /**
     * 物料描述
     */
    @TableField(value = "material_desc")
    @ApiModelProperty(value = "物料描述", position = 6)
    @SrmLength(max = 1000)
    private String materialDesc;
    /**
     * 物料规格
     */
    @TableField(value = "material_spec")
    @ApiModelProperty(value = "物料规格", position = 7)
    @SrmLength(max = 1000)
    private String materialSpec;
    /**
     * 库存单位
     */
    @TableField(value = "repertory_unit")
    @ApiModelProperty(value = "库存单位", position = 8)
    @Dict(dicCode = "unitCode")
    @SrmLength(max = 100)
    private String repertoryUnit;
    /**
     * 标准用量（数量）
     */
    @TableField(value = "standard_quantity")
    @ApiModelProperty(value = "标准用量（数量）", position = 9)
    @SrmLength(max = 100)
    private String standardQuantity;
    /**
     * 虚拟物料（yn）
     */
    @TableField(value = "virtual_material")
    @ApiModelProperty(value = "虚拟物料（yn）", position = 10)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String virtualMaterial;
    /**
     * 排序
     */
    @TableField(value = "material_order")
    @ApiModelProperty(value = "排序", position = 11)
    @SrmLength(max = 100)
    private String materialOrder;
    /**
     * 用量：F-固定，V-可变
     */
    @TableField(value = "is_fixed")
    @ApiModelProperty(value = "用量：F-固定，V-可变", position = 12)
    @SrmLength(max = 100)
    private String fixed;
    /**
     * 是否通用件（yn）
     */
    @TableField(value = "is_it_universal")
    @ApiModelProperty(value = "是否通用件（yn）", position = 13)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String itUniversal;
    /**
     * 代替料（yn）
     */
    @TableField(value = "replace_material")
    @ApiModelProperty(value = "代替料（yn）", position = 14)
    @SrmLength(max = 100)
    private String replaceMaterial;
    /**
     * 父项物料编码
     */
    @TableField(value = "parent_material_number")
    @ApiModelProperty(value = "父项物料编码", position = 5)
    @SrmLength(max = 100)
    private String parentMaterialNumber;
    /**
     * 父项物料描述
     */
    @TableField(value = "parent_material_desc")
    @ApiModelProperty(value = "父项物料描述", position = 6)
    @SrmLength(max = 1000)
    private String parentMaterialDesc;
    /**
     * 备注
     */
    @TableField(value = "remark")
    @ApiModelProperty(value = " ", position = 15)
    @SrmLength(max = 1000)
    private String remark;
    /**
     * 扩展字段
     */
    @TableField(value = "extend_fields")
    @ApiModelProperty(value = "扩展字段", position = 16)
    private String extendFields;
    /**
     *备用字段
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段", position = 25)
    @SrmLength(max = 100)
    private String fbk1;
    /**
     *备用字段
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段", position = 26)
    @SrmLength(max = 100)
    private String fbk2;
    /**
     *备用字段
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段", position = 27)
    @SrmLength(max = 100)
    private String fbk3;
    /**
     *备用字段
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段", position = 28)
    @SrmLength(max = 100)
    private String fbk4;
    /**
     *备用字段
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段", position = 29)
    @SrmLength(max = 100)
    private String fbk5;
    /**
     *备用字段
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段", position = 30)
    @SrmLength(max = 100)
    private String fbk6;
    /**
     *备用字段
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段", position = 31)
    @SrmLength(max = 100)
    private String fbk7;
    /**
     *备用字段
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段", position = 32)
    @SrmLength(max = 100)
    private String fbk8;
    /**
     *备用字段
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段", position = 33)
    @SrmLength(max = 100)
    private String fbk9;
    /**
     *备用字段
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段", position = 34)
    @SrmLength(max = 100)
    private String fbk10;
    /**
     *备用字段
     */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "备用字段", position = 35)
    @SrmLength(max = 100)
    private String fbk11;
    /**
     *备用字段
     */
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "备用字段", position = 36)
    @SrmLength(max = 100)
    private String fbk12;
    /**
     *备用字段
     */
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "备用字段", position = 37)
    @SrmLength(max = 100)
    private String fbk13;
    /**
     *备用字段
     */
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "备用字段", position = 38)
    @SrmLength(max = 100)
    private String fbk14;
    /**
     *备用字段
     */
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "备用字段", position = 39)
    @SrmLength(max = 100)
    private String fbk15;
    /**
     *备用字段
     */
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "备用字段", position = 40)
    @SrmLength(max = 100)
    private String fbk16;
    /**
     *备用字段
     */
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "备用字段", position = 41)
    @SrmLength(max = 100)
    private String fbk17;
    /**
     *备用字段
     */
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "备用字段", position = 42)
    @SrmLength(max = 100)
    private String fbk18;
    /**
     *备用字段
     */
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "备用字段", position = 43)
    @SrmLength(max = 100)
    private String fbk19;
    /**
     *备用字段
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "备用字段", position = 44)
    @SrmLength(max = 100)
    private String fbk20;
    /**
     *物料标识
     */
    @TableField(value = "material_id")
    @SrmLength(max = 50)
    private String materialId;

    @TableField(exist = false)
    private String rejectionRate;

    /**
     * Plain extra value with no column behind it. Saving the entity does not store it, and loading
     * the entity leaves it null.
     */
    @TableField(exist = false)
    private String version;

    /**
     * 上级物料编码
     */
    @TableField(exist = false)
    private String headMaterialNumber;

    /**
     * 上级bom表编号
     */
    @TableField(exist = false)
    private String bomNumber;

    /**
     * 下级物料数量
     */
    @TableField(exist = false)
    private Integer itemCount;

    /**
     * Builds the tree in memory: each line holds its child lines here, and itemCount and
     * parentMaterialNumberList beside it are filled in the same way, outside the table. The
     * equals, hashCode and toString methods that Lombok generates walk this list recursively. A
     * line must therefore never appear among its own descendants, or those calls recurse without
     * end until the stack overflows. Comparing two trees costs time in proportion to their whole
     * size, not just to one row.
     */
    @TableField(exist = false)
    private List<PurchaseBomItem> children;
    /**
     * bom行所有父项物料编码
     */
    @TableField(exist = false)
    private List<String> parentMaterialNumberList;
}
