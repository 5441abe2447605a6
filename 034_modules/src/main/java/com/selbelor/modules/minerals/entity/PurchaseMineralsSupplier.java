/*
 * Holds one row of the purchase_minerals_supplier table for persistence through MyBatis-Plus, for
 * spreadsheet export through @Excel and for Swagger API docs, with headId and collectNumber stored
 * as plain keys alongside the supplier details. Every string column has an @SrmLength cap:
 * relationId and busAccount allow 20 characters, headId and toElsAccount allow 50, and the rest
 * allow 100. fbk1 is tied to the avlStatus dictionary through @Dict, while fbk2 to fbk10 carry no
 * dictionary mapping. cancelReason is marked exist = false, so MyBatis-Plus leaves it out of
 * generated inserts, updates and selects, and it lives only in memory or in API payloads.
 */
package com.selbelor.modules.minerals.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_minerals_supplier")
@ApiModel(value = "purchase_minerals_supplier对象", description = "矿产供应商列表")
public class PurchaseMineralsSupplier extends BaseEntity {

    /**
     * Pins the serialization version so serialized instances stay readable after recompiling;
     * change it only when a field change must break compatibility with copies already serialized.
     */
    private static final long serialVersionUID = 1L;

    /**关联id*/
    @Excel(name = "关联id", width = 15)
    @TableField("relation_id")
    @ApiModelProperty(value = "关联id", position = 2)
    @SrmLength(max = 20)
    private java.lang.String relationId;

    /**头表id*/
    @TableField("head_id")
    @ApiModelProperty(value = "头表id", position = 3)
    @SrmLength(max = 50)
    private java.lang.String headId;

    /**供应商账号*/
    @Excel(name = "供应商账号", width = 15)
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商账号", position = 4)
    @SrmLength(max = 50)
    private java.lang.String toElsAccount;

    /**供应商ERP编码*/
    @Excel(name = "供应商ERP编码", width = 15)
    @TableField("supplier_code")
    @ApiModelProperty(value = "供应商ERP编码", position = 5)
    @SrmLength(max = 100)
    private java.lang.String supplierCode;

    /**供应商名称*/
    @Excel(name = "供应商名称", width = 15)
    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 6)
    @SrmLength(max = 100)
    private java.lang.String supplierName;

    /**供应商状态*/
    @Excel(name = "供应商状态", width = 15)
    @TableField("supplier_status")
    @ApiModelProperty(value = "供应商状态", position = 7)
    @SrmLength(max = 100)
    private java.lang.String supplierStatus;

    /**供方负责人*/
    @Excel(name = "供方负责人", width = 15)
    @TableField("supplier_principal")
    @ApiModelProperty(value = "供方负责人", position = 8)
    @SrmLength(max = 100)
    private java.lang.String supplierPrincipal;

    /**矿产资源收集单编号*/
    @TableField("collect_number")
    @ApiModelProperty(value = "矿产资源收集单编号", position = 6)
    @SrmLength(max = 100)
    private java.lang.String collectNumber;

    /**字段fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 9)
    @Dict(dicCode = "avlStatus")
    @SrmLength(max = 100)
    private java.lang.String fbk1;

    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 10)
    @SrmLength(max = 100)
    private java.lang.String fbk2;

    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 11)
    @SrmLength(max = 100)
    private java.lang.String fbk3;

    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 12)
    @SrmLength(max = 100)
    private java.lang.String fbk4;

    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 13)
    @SrmLength(max = 100)
    private java.lang.String fbk5;

    /**fbk6*/
    @Excel(name = "fbk6", width = 15)
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 14)
    @SrmLength(max = 100)
    private java.lang.String fbk6;

    /**fbk7*/
    @Excel(name = "fbk7", width = 15)
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 15)
    @SrmLength(max = 100)
    private java.lang.String fbk7;

    /**fbk8*/
    @Excel(name = "fbk8", width = 15)
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 16)
    @SrmLength(max = 100)
    private java.lang.String fbk8;

    /**fbk9*/
    @Excel(name = "fbk9", width = 15)
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 17)
    @SrmLength(max = 100)
    private java.lang.String fbk9;

    /**fbk10*/
    @Excel(name = "fbk10", width = 15)
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 18)
    @SrmLength(max = 100)
    private java.lang.String fbk10;

    /**扩展字段*/
    @Excel(name = "扩展字段", width = 15)
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 19)
    @SrmLength(max = 100)
    private java.lang.String extendField;

    /**busAccount*/
    @Excel(name = "busAccount", width = 15)
    @TableField("bus_account")
    @ApiModelProperty(value = "busAccount", position = 20)
    @SrmLength(max = 20)
    private java.lang.String busAccount;

    /**淘汰原因*/
    @TableField(exist = false)
    private String cancelReason;

}
