/*
 * Maps one row of the purchase_deviation_release_data table for MyBatis-Plus, with each field
 * bound to its column by name through @TableField and extra shared columns inherited from
 * BaseEntity. Lombok writes the getters, setters that return this so calls can chain, and a
 * toString that leaves out the inherited fields. Swagger lists the properties in the order of
 * their position values, from 2 to 33. Only performanceDeduceDate has a format: it is written to
 * JSON as yyyy-MM-dd in GMT+8 and bound from request parameters with the same pattern. The time of
 * day is therefore dropped in both directions, and the deduction percentage is kept as free text,
 * not as a number.
 */
package com.selbelor.modules.report.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 绩效偏差放行源数据
 */
@Data
@TableName("purchase_deviation_release_data")
@Accessors(chain = true)
@ToString
@ApiModel(value="purchase_deviation_release_data对象", description="绩效偏差放行源数据")
public class PurchaseDeviationReleaseData extends BaseEntity {

    /**
     * Pinning the value at 1 lets Java serialization keep reading earlier stored forms after
     * compatible field changes, because the runtime then does not compute an ID from the class
     * shape. If this number is changed, stored objects written with the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**供应商els号*/
    @ApiModelProperty(value = "供应商els号", position = 2)
    @TableField(value = "to_els_account")
    private String toElsAccount;

    /**供应商账号*/
    @ApiModelProperty(value = "供应商账号", position = 3)
    @TableField(value = "supplier_code")
    private String supplierCode;

    /**供应商名称*/
    @ApiModelProperty(value = "供应商名称", position = 4)
    @TableField(value = "supplier_name")
    private String supplierName;

    /**偏差放行单号*/
    @ApiModelProperty(value = "偏差放行单号", position = 5)
    @TableField(value = "deviation_release_number")
    private String deviationReleaseNumber;

    /**订单号*/
    @ApiModelProperty(value = "订单号", position = 6)
    @TableField(value = "order_number")
    private String orderNumber;

    /**K3订单号*/
    @ApiModelProperty(value = "K3订单号", position = 7)
    @TableField(value = "k3_order_number")
    private String k3OrderNumber;

    /**事业部*/
    @ApiModelProperty(value = "事业部", position = 8)
    @TableField(value = "business_unit")
    private String businessUnit;

    /**业务实体*/
    @ApiModelProperty(value = "业务实体", position = 9)
    @TableField(value = "business_entity")
    private String businessEntity;

    /**物料大类*/
    @ApiModelProperty(value = "物料大类", position = 10)
    @TableField(value = "material_category")
    private String materialCategory;

    /**物料中类*/
    @ApiModelProperty(value = "物料中类", position = 11)
    @TableField(value = "material_middle_category")
    private String materialMiddleCategory;

    /**物料小类*/
    @ApiModelProperty(value = "物料小类", position = 12)
    @TableField(value = "material_small_category")
    private String materialSmallCategory;

    /**扣损%*/
    @ApiModelProperty(value = "扣损%", position = 13)
    @TableField(value = "deduction")
    private String deduction;

    /**品名*/
    @ApiModelProperty(value = "品名", position = 14)
    @TableField(value = "category_name")
    private String categoryName;

    /**批号*/
    @ApiModelProperty(value = "批号", position = 15)
    @TableField(value = "lot_number")
    private String lotNumber;
    /**数量*/
    @ApiModelProperty(value = "数量", position = 16)
    @TableField(value = "quantity")
    private BigDecimal quantity;
    /**供货单位*/
    @ApiModelProperty(value = "供货单位", position = 17)
    @TableField(value = "supplier")
    private String supplier;

    /**物料编码*/
    @ApiModelProperty(value = "物料编码", position = 18)
    @TableField(value = "material_number")
    private String materialNumber;

    /**物料描述*/
    @ApiModelProperty(value = "物料描述", position = 19)
    @TableField(value = "material_desc")
    private String materialDesc;

    /**绩效判定*/
    @ApiModelProperty(value = "绩效判定", position = 20)
    @TableField(value = "performance_deduce")
    private String performanceDeduce;

    /**绩效判定时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "绩效判定时间", position = 21)
    @TableField(value = "performance_deduce_date")
    private Date performanceDeduceDate;

    /**创建人ID*/
    @ApiModelProperty(value = "创建人ID", position = 22)
    @TableField(value = "create_by_id")
    private String createById;

    /**修改人ID*/
    @ApiModelProperty(value = "修改人ID", position = 23)
    @TableField(value = "update_by_id")
    private String updateById;

    /**fbk1*/
    @ApiModelProperty(value = "备用字段 ", position = 24)
    @TableField(value = "fbk1")
    private String fbk1;

    /**fbk2*/
    @ApiModelProperty(value = "备用字段 ", position = 25)
    @TableField(value = "fbk2")
    private String fbk2;

    /**fbk3*/
    @ApiModelProperty(value = "备用字段 ", position = 26)
    @TableField(value = "fbk3")
    private String fbk3;

    /**fbk4*/
    @ApiModelProperty(value = "备用字段 ", position = 27)
    @TableField(value = "fbk4")
    private String fbk4;

    /**fbk5*/
    @ApiModelProperty(value = "备用字段 ", position = 28)
    @TableField(value = "fbk5")
    private String fbk5;

    /**fbk6*/
    @ApiModelProperty(value = "备用字段 ", position = 29)
    @TableField(value = "fbk6")
    private String fbk6;

    /**fbk7*/
    @ApiModelProperty(value = "备用字段 ", position = 30)
    @TableField(value = "fbk7")
    private String fbk7;

    /**fbk8*/
    @ApiModelProperty(value = "备用字段 ", position = 31)
    @TableField(value = "fbk8")
    private String fbk8;

    /**fbk9*/
    @ApiModelProperty(value = "备用字段 ", position = 32)
    @TableField(value = "fbk9")
    private String fbk9;

    /**fbk10*/
    @ApiModelProperty(value = "备用字段 ", position = 33)
    @TableField(value = "fbk10")
    private String fbk10;
}
