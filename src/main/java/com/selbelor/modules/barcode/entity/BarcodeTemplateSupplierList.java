/*
 * MyBatis-Plus entity for rows of the barcode_template_supplier_list table, each naming one
 * supplier under a head record whose id is held in headId. Every column is a String. Each one
 * carries three annotations: @TableField maps it to its database column, @Excel gives it a
 * spreadsheet column name and width, and @Schema describes it in the API docs. @SrmLength caps
 * each value at 50 characters for the id and supplier account, and at 100 for all other fields.
 */
package com.selbelor.modules.barcode.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * Lombok generates the accessors, toString, equals and hashCode. The generated equals and hashCode
 * do not call the superclass versions by default, so two rows differing only in BaseEntity fields
 * compare equal.
 */
@Data
@TableName("barcode_template_supplier_list")
@Tag(name="barcode_template_supplier_list对象", description="条码模板供应商列表")
public class BarcodeTemplateSupplierList extends BaseEntity {

    /**
     * Java serialization checks this value when reading an object back. Keeping it fixed lets
     * previously written streams still load after fields change, while changing it makes them
     * fail.
     */
    private static final long serialVersionUID = 1L;

    /**头表id*/
    @TableField(value = "head_id")
    @Schema(description = "头表id")
    @SrmLength(max = 50)
    private String headId;

    /**供应商账号*/
    @Excel(name = "供应商账号", width = 15)
    @TableField(value = "to_els_account")
    @Schema(description = "供应商账号")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**供应商ERP编码*/
    @Excel(name = "供应商ERP编码", width = 15)
    @TableField(value = "supplier_code")
    @Schema(description = "供应商ERP编码")
    @SrmLength(max = 100)
    private String supplierCode;

    /**供应商名称*/
    @Excel(name = "供应商名称", width = 15)
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * Supplier status, stored as free text of up to 100 characters rather than a code, and
     * exported under its own spreadsheet column.
     */
    @Excel(name = "供应商状态", width = 15)
    @TableField(value = "supplier_status")
    @Schema(description = "供应商状态")
    @SrmLength(max = 100)
    private String supplierStatus;

    /**
     * Person in charge on the supplier side, held as a plain name string of up to 100 characters.
     */
    @Excel(name = "供方负责人", width = 15)
    @TableField(value = "supplier_principal")
    @Schema(description = "供方负责人")
    @SrmLength(max = 100)
    private String supplierPrincipal;

    /**扩展字段1*/
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**扩展字段2*/
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**扩展字段3*/
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**扩展字段4*/
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**扩展字段5*/
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**扩展字段6*/
    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**扩展字段7*/
    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**扩展字段8*/
    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**扩展字段9*/
    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**扩展字段10*/
    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**扩展字段*/
    @Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;


}
