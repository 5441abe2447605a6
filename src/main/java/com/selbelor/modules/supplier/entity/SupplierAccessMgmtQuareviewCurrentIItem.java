/*
 * Describes one line under a qualification-review header that records an existing supplier's
 * current state, mapped by @TableField to supplier_access_mgmt_quareview_current_item, with headId
 * holding the owning header's id. elsAccount holds the tenant identifier and toElsAccount the
 * supplier's account. supplierType and supplierStatus carry the @Dict codes supplierGroup and
 * srmSupplierStatus. Lombok supplies chaining setters, and equality is built from these fields
 * only.
 */
package com.selbelor.modules.supplier.entity;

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

/**
 * @Description: 资质审查-现有供应商现状(行)
 */
@Data
@TableName("supplier_access_mgmt_quareview_current_item")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "supplier_access_mgmt_quareview_current_item对象", description = "资质审查-现有供应商现状(行)")
@ReadConfig(ReadConfigType.ITEM)
public class SupplierAccessMgmtQuareviewCurrentIItem extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 头id */
    @TableField("head_id")
    @ApiModelProperty(value = "头id", position = 2)
    @SrmLength(max = 50)
    private java.lang.String headId;

    /** 租户唯一标识 */
    @TableField("els_account")
    @ApiModelProperty(value = "租户唯一标识 ", position = 3)
    @SrmLength(max = 50)
    private java.lang.String elsAccount;

    /** 供应商els账号 */
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商els账号", position = 3)
    @SrmLength(max = 50)
    private java.lang.String toElsAccount;

    /** 供应商名称 */
    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称 ", position = 4)
    @SrmLength(max = 100)
    private java.lang.String supplierName;

    /** 供货商类型 */
    @TableField("supplier_type")
    @ApiModelProperty(value = "供货商类型 ", position = 5)
    @SrmLength(max = 100)
    @Dict(dicCode = "supplierGroup")
    private java.lang.String supplierType;

    /** 供应商状态 */
    @TableField("supplier_status")
    @ApiModelProperty(value = "供应商状态 ", position = 6)
    @SrmLength(max = 100)
    @Dict(dicCode = "srmSupplierStatus")
    private java.lang.String supplierStatus;

    /** 情况介绍 */
    @TableField("remark")
    @ApiModelProperty(value = "情况介绍 ", position = 7)
    @SrmLength(max = 100)
    private java.lang.String remark;
}
