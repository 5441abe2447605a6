/*
 * Maps one row of the purchase_supplier_capacity_item table onto a Java object for MyBatis-Plus.
 * Each field is bound to the column named in its @TableField annotation and described for Swagger
 * through @ApiModelProperty, whose position values set the order of fields in the generated API
 * docs. Besides the supplier, material category and capacity values, the row carries twenty
 * free-form strings, fbk1 to fbk20, and an untyped extendFields value. Capacity is a BigDecimal,
 * so amounts keep their exact decimal digits instead of going through binary floating point. Every
 * field except extendFields carries an @SrmLength limit, from 12 up to 1000.
 */
package com.selbelor.modules.supplierCapacity.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString. Because callSuper is
 * false, equals and hashCode look only at the fields declared below and ignore everything
 * inherited from BaseEntity. So two items that differ only in inherited values compare equal and
 * hash alike, which matters when items go into sets or serve as map keys. With chain set to true,
 * each setter returns this, so an item can be filled in one expression such as new
 * PurchaseSupplierCapacityItem().setHeadId(h).setCapacity(c).
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_supplier_capacity_item")
@Accessors(chain = true)
@ApiModel(value = "purchase_supplier_capacity_item对象", description = "供应商产能行表")
public class PurchaseSupplierCapacityItem extends BaseEntity {

    /**
     * Fixed serialization version. When instances are serialized, keeping this value lets data
     * written before a compatible change to the fields still be read back. Changing it makes older
     * serialized items fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID =  1L;
    /**关联ID*/
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联ID", position = 2)
    @SrmLength(max=50)
    private java.lang.String relationId;
    /**headId*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "headId", position = 3)
    @SrmLength(max=50)
    private java.lang.String headId;
    /**单据编号*/
    @TableField(value = "document_number")
    @ApiModelProperty(value = "单据编号", position = 4)
    @SrmLength(max=100)
    private java.lang.String documentNumber;
    /**供应商id*/
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商id", position = 5)
    @SrmLength(max=50)
    private java.lang.String toElsAccount;
    /**供应商ERP编码*/
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商ERP编码", position = 6)
    @SrmLength(max=100)
    private java.lang.String supplierCode;
    /**供应商名称*/
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 7)
    @SrmLength(max=100)
    private java.lang.String supplierName;
    /**物料分类编码*/
    @TableField(value = "cate_code")
    @ApiModelProperty(value = "物料分类编码", position = 8)
    @SrmLength(max=100)
    private java.lang.String cateCode;
    /**物料分类名称*/
    @TableField(value = "cate_name")
    @ApiModelProperty(value = "物料分类名称", position = 9)
    @SrmLength(max=100)
    private java.lang.String cateName;
    /**供应商产能*/
    @TableField(value = "capacity")
    @ApiModelProperty(value = "供应商产能", position = 10)
    @SrmLength(max=12)
    private BigDecimal capacity;
    /**备注*/
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 11)
    @SrmLength(max=1000)
    private java.lang.String remark;
    /**fbk1*/
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 12)
    @SrmLength(max=100)
    private java.lang.String fbk1;
    /**fbk2*/
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 13)
    @SrmLength(max=100)
    private java.lang.String fbk2;
    /**fbk3*/
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 14)
    @SrmLength(max=100)
    private java.lang.String fbk3;
    /**fbk4*/
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 15)
    @SrmLength(max=100)
    private java.lang.String fbk4;
    /**fbk5*/
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 16)
    @SrmLength(max=100)
    private java.lang.String fbk5;
    /**fbk6*/
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 17)
    @SrmLength(max=100)
    private java.lang.String fbk6;
    /**fbk7*/
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 18)
    @SrmLength(max=100)
    private java.lang.String fbk7;
    /**fbk8*/
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 19)
    @SrmLength(max=100)
    private java.lang.String fbk8;
    /**fbk9*/
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 20)
    @SrmLength(max=100)
    private java.lang.String fbk9;
    /**fbk10*/
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 21)
    @SrmLength(max=100)
    private java.lang.String fbk10;
    /**fbk11*/
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 22)
    @SrmLength(max=100)
    private java.lang.String fbk11;
    /**fbk12*/
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 23)
    @SrmLength(max=100)
    private java.lang.String fbk12;
    /**fbk13*/
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 24)
    @SrmLength(max=100)
    private java.lang.String fbk13;
    /**fbk14*/
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 25)
    @SrmLength(max=100)
    private java.lang.String fbk14;
    /**fbk15*/
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 26)
    @SrmLength(max=100)
    private java.lang.String fbk15;
    /**fbk16*/
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 27)
    @SrmLength(max=100)
    private java.lang.String fbk16;
    /**fbk17*/
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 28)
    @SrmLength(max=100)
    private java.lang.String fbk17;
    /**fbk18*/
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 29)
    @SrmLength(max=100)
    private java.lang.String fbk18;
    /**fbk19*/
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 30)
    @SrmLength(max=100)
    private java.lang.String fbk19;
    /**fbk20*/
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 31)
    @SrmLength(max=100)
    private java.lang.String fbk20;
    /** 扩展字段 */
    @TableField(value = "extend_fields")
    @ApiModelProperty(value = "扩展字段", position = 32)
    private Object extendFields;



}
