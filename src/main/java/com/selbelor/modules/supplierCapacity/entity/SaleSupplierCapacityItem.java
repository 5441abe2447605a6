/*
 * MyBatis-Plus entity for one row of the supplier capacity line table. Each field maps to a
 * snake_case column named in its @TableField, and it carries swagger metadata for the API model
 * and an @SrmLength limit for validation. Lombok generates getters, setters, equals, hashCode and
 * toString at compile time. The class adds only column fields to BaseEntity, with no methods or
 * logic of its own.
 */
package com.selbelor.modules.supplierCapacity.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Chained accessors make every generated setter return this, so calls like
 * item.setHeadId(a).setCapacity(b) compile. With callSuper = false, equals and hashCode compare
 * only the fields declared here and ignore everything inherited from BaseEntity. Two lines with
 * identical column values but different inherited values therefore compare equal, which matters if
 * they are put in a HashSet or used as map keys.
 */
@TableName("sale_supplier_capacity_item")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "sale_supplier_capacity_item对象", description = "供应商产能行表")
public class SaleSupplierCapacityItem extends BaseEntity {
    /**
     * Fixed serialization version id for this class; left at 1L.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 关联ID
     */
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联ID", position = 2)
    @SrmLength(max = 50)
    private String relationId;
    /**
     * headId
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "headId", position = 3)
    @SrmLength(max = 50)
    private String headId;
    /**
     * 单据编号
     */
    @TableField(value = "document_number")
    @ApiModelProperty(value = "单据编号", position = 4)
    @SrmLength(max = 100)
    private String documentNumber;
    /**
     * 供应商id
     */
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商id", position = 5)
    @SrmLength(max = 50)
    private String toElsAccount;
    /**
     * 供应商ERP编码
     */
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商ERP编码", position = 6)
    @SrmLength(max = 100)
    private String supplierCode;
    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 7)
    @SrmLength(max = 100)
    private String supplierName;
    /**
     * 物料分类编码
     */
    @TableField(value = "cate_code")
    @ApiModelProperty(value = "物料分类编码", position = 8)
    @SrmLength(max = 100)
    private String cateCode;
    /**
     * 物料分类名称
     */
    @TableField(value = "cate_name")
    @ApiModelProperty(value = "物料分类名称", position = 9)
    @SrmLength(max = 100)
    private String cateName;
    /**
     * 供应商产能
     */
    @TableField(value = "capacity")
    @ApiModelProperty(value = "供应商产能", position = 10)
    @SrmLength(max = 12)
    private BigDecimal capacity;
    /**
     * 备注
     */
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 11)
    @SrmLength(max = 1000)
    private String remark;

    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 12)
    @SrmLength(max = 100)
    private String fbk1;
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 13)
    @SrmLength(max = 100)
    private String fbk2;
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 14)
    @SrmLength(max = 100)
    private String fbk3;
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 15)
    @SrmLength(max = 100)
    private String fbk4;
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 16)
    @SrmLength(max = 100)
    private String fbk5;
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 17)
    @SrmLength(max = 100)
    private String fbk6;
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 18)
    @SrmLength(max = 100)
    private String fbk7;
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 19)
    @SrmLength(max = 100)
    private String fbk8;
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 20)
    @SrmLength(max = 100)
    private String fbk9;
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 21)
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * Same pattern as the rest of the block: fbk11 sits at position 22, which is 11 + 11.
     */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 22)
    @SrmLength(max = 100)
    private String fbk11;
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 23)
    @SrmLength(max = 100)
    private String fbk12;
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 24)
    @SrmLength(max = 100)
    private String fbk13;
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 25)
    @SrmLength(max = 100)
    private String fbk14;
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 26)
    @SrmLength(max = 100)
    private String fbk15;
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 27)
    @SrmLength(max = 100)
    private String fbk16;
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 28)
    @SrmLength(max = 100)
    private String fbk17;
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 29)
    @SrmLength(max = 100)
    private String fbk18;
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 30)
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * Last spare column, at position 31. extendFields follows at 32, so any new field added after
     * it should take position 33 or later to keep the API ordering unbroken.
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 31)
    @SrmLength(max = 100)
    private String fbk20;
    @TableField(value = "extend_fields")
    @ApiModelProperty(value = "扩展字段", position = 32)
    private Object extendFields;

}
