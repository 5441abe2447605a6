/*
 * Maps one row of the supplier_abnormal table, which records a supplier's listing in and removal
 * from a list of business-operation anomalies, to a MyBatis-Plus entity, with Lombok generating
 * accessors, equals and hashCode. Each field names its column explicitly, and most String fields
 * carry an SrmLength upper bound. The two dates use a day-only format with no time part.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: supplier_abnormal对象
 */
@Data
@TableName("supplier_abnormal")
@Tag(name = "supplier_abnormal对象", description = "经营异常")
public class SupplierAbnormal extends BaseEntity {
    /**
     * Fixed so serialized instances stay compatible while the class shape is unchanged.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Holds the id of the enterprise-information record this anomaly belongs to, capped at 50
     * characters.
     */
    @TableField(value = "head_id")
    @Schema(description = "对应企业信息表id")
    @SrmLength(max = 50)
    private String headId;
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;
    /**
     * Jackson renders this Date in GMT+8 with day precision, so an instant at 20:00 UTC is written
     * as the following calendar day; DateTimeFormat separately lets Spring bind a yyyy-MM-dd
     * request value.
     */
    @TableField(value = "remove_date")
    @Schema(description = "移出日期")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date removeDate;
    @TableField(value = "put_reason")
    @Schema(description = "列入异常名录原因")
    @SrmLength(max = 100)
    private String putReason;
    @TableField(value = "put_department")
    @Schema(description = "决定列入异常名录部门(作出决定机关)")
    @SrmLength(max = 100)
    private String putDepartment;
    @TableField(value = "remove_department")
    @Schema(description = "移出部门")
    @SrmLength(max = 100)
    private String removeDepartment;
    /**
     * Unlike the neighbouring text fields, no SrmLength bound is declared here, so the length
     * limit comes only from whatever the column allows.
     */
    @TableField(value = "remove_reason")
    @Schema(description = "移除异常名录原因")
    private String removeReason;
    /**
     * Uses the same GMT+8, day-only JSON rendering and request binding as removeDate.
     */
    @TableField(value = "put_date")
    @Schema(description = "列入日期")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date putDate;
    /**
     * Per its schema text, "0" marks new data and "1" historical data; both are stored as strings.
     */
    @TableField(value = "distinction")
    @Schema(description = "新/旧(0-新数据,1-历史数据)")
    @SrmLength(max = 100)
    private String distinction;
    /**
     * Has no declared length bound.
     */
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    private String extendField;
    /**
     * The four template fields identify the template by number, version, name and account.
     */
    @TableField(value = "template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;
    @TableField(value = "template_version")
    @Schema(description = "版本")
    @SrmLength(max = 100)
    private String templateVersion;
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;
    /**
     * Ten generic columns follow with identical mapping and a 100-character bound each.
     */
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * Last of the ten generic columns.
     */
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
}
