/*
 * Describes one row of a supplier rectification report as a plain data holder with no logic of its
 * own, so no call order applies. MyBatis-Plus maps each field to the column named in its
 * @TableField annotation. Swagger reads each @ApiModelProperty for the field's label and its
 * position in the API docs. @SrmLength declares a maximum length for every text field. happendTime
 * is the only Date field: Jackson and Spring both read and write it as yyyy-MM-dd HH:mm:ss, with
 * Jackson using GMT+8. finishTime is held as plain text of up to 100 characters, with no date
 * format applied.
 */
package com.selbelor.modules.quality.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates the getters, setters, toString, equals and hashCode. With chain = true each
 * setter returns this, so calls such as item.setHeadId(a).setReportCode(b) can be chained. Because
 * callSuper = false, equals and hashCode compare only the fields declared in this class and ignore
 * any state inherited from BaseEntity. The class is mapped to the table
 * sale_supplier_rectification_report_item and is marked with ReadConfigType.ITEM.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("sale_supplier_rectification_report_item")
@ApiModel(value="sale_supplier_rectification_report_item对象", description="供应商整改行")
@ReadConfig(ReadConfigType.ITEM)
public class SaleSupplierRectificationReportItem extends BaseEntity {
    /**
     * A fixed version number keeps serialized rows readable after recompiling, as long as the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Stored in head_id. Like relationId and toElsAccount it is capped at 50 characters, half the
     * 100 allowed for most short text fields here.
     */
    @TableField("head_id")
    @ApiModelProperty(value = "headId", position = 2)
    @SrmLength(max = 50)
    private String headId;
    /**关联ID*/
    @TableField("relation_id")
    @ApiModelProperty(value = "关联ID", position = 3)
    @SrmLength(max = 50)
    private String relationId;

    /**行状态*/
    @TableField("item_status")
    @ApiModelProperty(value = "行状态", position = 6)
    @SrmLength(max = 100)
    private String itemStatus;
    /**整改报告编码*/
    @TableField("report_code")
    @ApiModelProperty(value = "整改报告编码", position = 4)
    @SrmLength(max = 100)
    private String reportCode;
    /**
     * Stored in to_els_account, with a 50-character cap and documented at API position 5.
     */
    @TableField("to_els_account")
    @ApiModelProperty(value = "toElsAccount", position = 5)
    @SrmLength(max = 50)
    private String toElsAccount;
    /**缺陷类型*/
    @TableField("defect_type")
    @ApiModelProperty(value = "缺陷类型", position = 6)
    @SrmLength(max = 100)
    private String defectType;
    /**严重程度*/
    @TableField("severity")
    @ApiModelProperty(value = "严重程度", position = 7)
    @SrmLength(max = 100)
    private String severity;
    /**发生时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("happend_time")
    @ApiModelProperty(value = "发生时间", position = 8)
    private Date happendTime;
    /**发生地址*/
    @TableField("happend_address")
    @ApiModelProperty(value = "发生地址", position = 9)
    @SrmLength(max = 100)
    private String happendAddress;
    /**上报人员*/
    @TableField("submiter")
    @ApiModelProperty(value = "上报人员", position = 10)
    @SrmLength(max = 100)
    private String submiter;
    /**问题类型*/
    @TableField("question_type")
    @ApiModelProperty(value = "问题类型", position = 11)
    @SrmLength(max = 100)
    private String questionType;
    /**问题简述*/
    @TableField("question_desc")
    @ApiModelProperty(value = "问题简述", position = 12)
    @SrmLength(max = 1000)
    private String questionDesc;
    /**问题详述*/
    @TableField("question_desc2")
    @ApiModelProperty(value = "问题详述", position = 13)
    @SrmLength(max = 1000)
    private String questionDesc2;
    /**关联单据类型*/
    @TableField("relation_type")
    @ApiModelProperty(value = "关联单据类型", position = 14)
    @SrmLength(max = 100)
    private String relationType;
    /**关联单据编号*/
    @TableField("relation_number")
    @ApiModelProperty(value = "关联单据编号", position = 15)
    @SrmLength(max = 100)
    private String relationNumber;
    /**识别原因*/
    @TableField("identify_cause")
    @ApiModelProperty(value = "识别原因", position = 16)
    @SrmLength(max = 1000)
    private String identifyCause;
    /**根本原因*/
    @TableField("real_cause")
    @ApiModelProperty(value = "根本原因", position = 17)
    @SrmLength(max = 1000)
    private String realCause;
    /**方案类型*/
    @TableField("plan_type")
    @ApiModelProperty(value = "方案类型", position = 18)
    @SrmLength(max = 100)
    private String planType;
    /**方案详情*/
    @TableField("plan_desc")
    @ApiModelProperty(value = "方案详情", position = 19)
    @SrmLength(max = 1000)
    private String planDesc;
    /**采购方负责人*/
    @TableField("purchase_principal")
    @ApiModelProperty(value = "采购方负责人", position = 20)
    @SrmLength(max = 100)
    private String purchasePrincipal;
    /**供应商负责人*/
    @TableField("sale_principal")
    @ApiModelProperty(value = "供应商负责人", position = 21)
    @SrmLength(max = 100)
    private String salePrincipal;
    /**完成时间*/
    @TableField("finish_time")
    @ApiModelProperty(value = "完成时间", position = 22)
    @SrmLength(max = 100)
    private String finishTime;
    /**
     * fbk1 through fbk10 are ten untyped text columns with identical rules: a 100-character cap
     * and consecutive API positions 23 to 32.
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 23)
    @SrmLength(max = 100)
    private String fbk1;
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 24)
    @SrmLength(max = 100)
    private String fbk2;
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 25)
    @SrmLength(max = 100)
    private String fbk3;
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 26)
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * Like the other fbk fields, the column name is the field name, so renaming the field alone
     * does not move the data.
     */
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 27)
    @SrmLength(max = 100)
    private String fbk5;
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 28)
    @SrmLength(max = 100)
    private String fbk6;
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 29)
    @SrmLength(max = 100)
    private String fbk7;
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 30)
    @SrmLength(max = 100)
    private String fbk8;
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 31)
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * This is the last spare column. The two source fields after it continue at positions 33 and
     * 34, and sourceType's value is labelled through the srmSupplierRectificationSourceType
     * dictionary.
     */
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 32)
    @SrmLength(max = 100)
    private String fbk10;
    /**来源类型 */
    @TableField("source_type")
    @ApiModelProperty(value = "来源类型", position = 33)
    @Dict(dicCode = "srmSupplierRectificationSourceType")
    @SrmLength(max = 100)
    private String sourceType;
    /**来源单据编号 */
    @TableField("source_number")
    @ApiModelProperty(value = "来源单号", position = 34)
    @SrmLength(max = 100)
    private String sourceNumber;
}
