/*
 * Maps one row of the sale_barcode_pool_record table to a MyBatis-Plus entity: @TableField binds
 * each field to its column, and each field also carries metadata for Excel export, the OpenAPI
 * schema and SrmLength length checks. Each row describes one use of a sales barcode: the linked
 * document and line, the business document's type, number and status, the action, the operator and
 * the time, plus a remark and extension slots. Lombok @Data generates getters, setters, equals,
 * hashCode and toString from these fields. @Dict ties businessType to the barcodeBusinessType
 * dictionary. operateTime is read and written as yyyy-MM-dd HH:mm:ss and rendered in GMT+8 for
 * JSON. headId has no @Excel annotation, so it is persisted and documented but left out of
 * spreadsheet exports.
 */
package com.selbelor.modules.barcode.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_barcode_pool_record
 */
@Data
@TableName("sale_barcode_pool_record")
@Tag(name = "sale_barcode_pool_record对象", description = "销售条码库使用记录表")
public class SaleBarcodePoolRecord extends BaseEntity {
    /**
     * Fixed serialization version; changing it makes instances serialized under 1L fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @Excel(name = "关联id", width = 15)
    @TableField("relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 采购方账号
     */
    @Excel(name = "采购方账号", width = 15)
    @TableField("to_els_account")
    @Schema(description = "采购方账号")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 供应商ERP编码
     */
    @Excel(name = "供应商ERP编码", width = 15)
    @TableField("supplier_code")
    @Schema(description = "供应商ERP编码")
    @SrmLength(max = 100)
    private String supplierCode;

    /**
     * 供应商名称
     */
    @Excel(name = "供应商名称", width = 15)
    @TableField("supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 头表id
     */
    @TableField("head_id")
    @Schema(description = "头表id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 单据编号
     */
    @Excel(name = "单据编号", width = 15)
    @TableField("info_number")
    @Schema(description = "单据编号")
    @SrmLength(max = 100)
    private String infoNumber;

    /**
     * 单据行号
     */
    @Excel(name = "单据行号", width = 15)
    @TableField("item_number")
    @Schema(description = "单据行号")
    @SrmLength(max = 100)
    private String itemNumber;

    /**
     * 业务单据类型
     */
    @Excel(name = "业务单据类型", width = 15)
    @TableField("business_type")
    @Schema(description = "业务单据类型")
    @SrmLength(max = 100)
    @Dict("barcodeBusinessType")
    private String businessType;

    /**
     * 业务单据编码
     */
    @Excel(name = "业务单据编码", width = 15)
    @TableField("business_number")
    @Schema(description = "业务单据编码")
    @SrmLength(max = 100)
    private String businessNumber;

    /**
     * 业务单据状态
     */
    @Excel(name = "业务单据状态", width = 15)
    @TableField("business_status")
    @Schema(description = "业务单据状态")
    @SrmLength(max = 100)
    private String businessStatus;

    /**
     * 动作
     */
    @Excel(name = "动作", width = 15)
    @TableField("operation")
    @Schema(description = "动作")
    @SrmLength(max = 100)
    private String operation;

    /**
     * 操作人
     */
    @Excel(name = "操作人", width = 15)
    @TableField("operator")
    @Schema(description = "操作人")
    @SrmLength(max = 100)
    private String operator;

    /**
     * 操作时间
     */
    @Excel(name = "操作时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("operate_time")
    @Schema(description = "操作时间")
    private Date operateTime;

    /**
     * 备注
     */
    @Excel(name = "备注", width = 15)
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

    /**
     * fbk1 through fbk10 all follow one pattern: each maps to the column of the same name, is
     * exported at width 15 with its raw name as the Excel header, is documented under that name,
     * and declares an SrmLength maximum of 100.
     */
    @Excel(name = "fbk1", width = 15)
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * Raising this SrmLength limit, or that of any other numbered slot, only helps if the matching
     * column in sale_barcode_pool_record can also hold the longer value.
     */
    @Excel(name = "fbk2", width = 15)
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @Excel(name = "fbk3", width = 15)
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @Excel(name = "fbk4", width = 15)
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @Excel(name = "fbk5", width = 15)
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @Excel(name = "fbk6", width = 15)
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    @Excel(name = "fbk7", width = 15)
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    @Excel(name = "fbk8", width = 15)
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    @Excel(name = "fbk9", width = 15)
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    @Excel(name = "fbk10", width = 15)
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 扩展字段
     */
    @Excel(name = "扩展字段", width = 15)
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;

}
