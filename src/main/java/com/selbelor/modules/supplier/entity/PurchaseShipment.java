/*
 * Maps one row of the purchase_shipment table, a supplier's shipment location, onto a Java object
 * that MyBatis-Plus reads and writes column by column through the @TableField names. Lombok
 * generates the accessors, and @Accessors(chain = true) makes each setter return this, so calls
 * like new PurchaseShipment().setSupplierCode(a).setShipmentCode(b) can be chained. Because
 * @EqualsAndHashCode sets callSuper to false, equals and hashCode compare only the fields declared
 * here, so two objects that differ only in fields inherited from BaseEntity count as equal. The
 * same fields carry @Excel column headers and Swagger property docs, and six of them are also
 * marked with @KeyWord. The ten spare string columns fbk1 to fbk10 all share one Excel header
 * text, so only their order tells them apart. The four template columns at the end carry no @Excel
 * annotation.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: purchase_shipment
 */
@Data
@TableName("purchase_shipment")
@ApiModel(value = "purchase_shipment对象", description = "供应商发货地")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseShipment extends BaseEntity {
    /**
     * The version is pinned so Java serialization does not work out a version from the class's
     * shape. Adding or removing fields below therefore still lets older serialized copies be read
     * back. Changing this number makes those copies fail with InvalidClassException, provided the
     * class is serializable through its parent.
     */
    private static final long serialVersionUID = 1L;

    /** 业务账号 */
    @Excel(name = "业务账号", width = 15)
    @ApiModelProperty(value = "业务账号", position = 2)
    @TableField("bus_account")
    @KeyWord
    private java.lang.String busAccount;
    /** 供应商id */
    @Excel(name = "供应商id", width = 15)
    @ApiModelProperty(value = "供应商id", position = 3)
    @TableField("to_els_account")
    @KeyWord
    private java.lang.String toElsAccount;
    /** 供应商ERP编码 */
    @Excel(name = "供应商ERP编码", width = 15)
    @ApiModelProperty(value = "供应商ERP编码", position = 4)
    @TableField("supplier_code")
    @KeyWord
    private java.lang.String supplierCode;
    /** 供应商名称 */
    @Excel(name = "供应商名称", width = 15)
    @ApiModelProperty(value = "供应商名称", position = 5)
    @TableField("supplier_name")
    @KeyWord
    private java.lang.String supplierName;
    /** 发货地描述 */
    @Excel(name = "发货地描述", width = 15)
    @ApiModelProperty(value = "发货地描述", position = 6)
    @TableField("shipment_name")
    @KeyWord
    private java.lang.String shipmentName;
    /** 发货地代码 */
    @Excel(name = "发货地代码", width = 15)
    @ApiModelProperty(value = "发货地代码", position = 7)
    @TableField("shipment_code")
    @KeyWord
    private java.lang.String shipmentCode;
    /** 备用字段1 */
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 8)
    @TableField("fbk1")
    private java.lang.String fbk1;
    /** 备用字段2 */
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 9)
    @TableField("fbk2")
    private java.lang.String fbk2;
    /** 备用字段3 */
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 10)
    @TableField("fbk3")
    private java.lang.String fbk3;
    /** 备用字段4 */
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 11)
    @TableField("fbk4")
    private java.lang.String fbk4;
    /** 备用字段5 */
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 12)
    @TableField("fbk5")
    private java.lang.String fbk5;
    /** 备用字段6 */
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 13)
    @TableField("fbk6")
    private java.lang.String fbk6;
    /** 备用字段7 */
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 14)
    @TableField("fbk7")
    private java.lang.String fbk7;
    /** 备用字段8 */
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 15)
    @TableField("fbk8")
    private java.lang.String fbk8;
    /** 备用字段9 */
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 16)
    @TableField("fbk9")
    private java.lang.String fbk9;
    /** 备用字段10 */
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 17)
    @TableField("fbk10")
    private java.lang.String fbk10;
    /**
     * 模板名称
     */
    @ApiModelProperty(value = "模板名称", position = 3)
    @TableField(value = "template_name")
    private java.lang.String templateName;
    /**
     * 模板编号
     */
    @ApiModelProperty(value = "模板编号", position = 4)
    @TableField(value = "template_number")
    private java.lang.String templateNumber;

    /**
     * 版本
     */
    @ApiModelProperty(value = "版本", position = 5)
    @TableField(value = "template_version")
    private Integer templateVersion;

    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 6)
    private java.lang.String templateAccount;
}
