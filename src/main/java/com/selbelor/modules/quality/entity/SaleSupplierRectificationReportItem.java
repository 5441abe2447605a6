package com.selbelor.modules.quality.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_supplier_rectification_report_item对象
 */
@Data
@TableName("sale_supplier_rectification_report_item")
@Tag(name="sale_supplier_rectification_report_item对象", description="供应商整改行")
@ReadConfig(ReadConfigType.ITEM)
public class SaleSupplierRectificationReportItem extends BaseEntity {
	/**
	 * Java serialization compares this identifier when it reads an instance back, so keeping it
	 * fixed at 1 lets data written before fields such as the ten fbk columns were added or removed
	 * still load. Fields missing from the stream stay null and unknown ones are skipped. Changing
	 * the number would make previously serialized rows fail with InvalidClassException instead.
	 */
	private static final long serialVersionUID = 1L;
	/**headId*/
    @TableField(value="head_id")
    @Schema(description = "headId")
    @SrmLength(max = 50)
    private String headId;
	/**关联ID*/
    @TableField(value="relation_id")
    @Schema(description = "关联ID")
    @SrmLength(max = 50)
    private String relationId;
	/**行状态*/
    @TableField(value="item_status")
    @Schema(description = "行状态")
    @SrmLength(max = 100)
    private String itemStatus;
	/**整改报告编码*/
    @TableField(value="report_code")
    @Schema(description = "整改报告编码")
    @SrmLength(max = 100)
    private String reportCode;
	/**toElsAccount*/
    @TableField(value="to_els_account")
    @Schema(description = "toElsAccount")
    @SrmLength(max = 50)
    private String toElsAccount;
	/**缺陷类型*/
    @TableField(value="defect_type")
    @Schema(description = "缺陷类型")
    @SrmLength(max = 100)
    private String defectType;
	/**严重程度*/
    @TableField(value="severity")
    @Schema(description = "严重程度")
    @SrmLength(max = 100)
    private String severity;
	/**发生时间*/
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value="happend_time")
    @Schema(description = "发生时间")
    private Date happendTime;
	/**发生地址*/
    @TableField(value="happend_address")
    @Schema(description = "发生地址")
    @SrmLength(max = 100)
    private String happendAddress;
	/**上报人员*/
    @TableField(value="submiter")
    @Schema(description = "上报人员")
    @SrmLength(max = 100)
    private String submiter;
	/**问题类型*/
    @TableField(value="question_type")
    @Schema(description = "问题类型")
    @SrmLength(max = 100)
    private String questionType;
	/**问题简述*/
    @TableField(value="question_desc")
    @Schema(description = "问题简述")
    @SrmLength(max = 1000)
    private String questionDesc;
	/**问题详述*/
    @TableField(value="question_desc2")
    @Schema(description = "问题详述")
    @SrmLength(max = 1000)
    private String questionDesc2;
	/**关联单据类型*/
    @TableField(value="relation_type")
    @Schema(description = "关联单据类型")
    @SrmLength(max = 100)
    private String relationType;
	/**关联单据编号*/
    @TableField(value="relation_number")
    @Schema(description = "关联单据编号")
    @SrmLength(max = 100)
    private String relationNumber;
	/**识别原因*/
    @TableField(value="identify_cause")
    @Schema(description = "识别原因")
    @SrmLength(max = 1000)
    private String identifyCause;
	/**根本原因*/
    @TableField(value="real_cause")
    @Schema(description = "根本原因")
    @SrmLength(max = 1000)
    private String realCause;
	/**方案类型*/
    @TableField(value="plan_type")
    @Schema(description = "方案类型")
    @SrmLength(max = 100)
    private String planType;
	/**方案详情*/
    @TableField(value="plan_desc")
    @Schema(description = "方案详情")
    @SrmLength(max = 1000)
    private String planDesc;
	/**采购方负责人*/
    @TableField(value="purchase_principal")
    @Schema(description = "采购方负责人")
    @SrmLength(max = 100)
    private String purchasePrincipal;
	/**供应商负责人*/
    @TableField(value="sale_principal")
    @Schema(description = "供应商负责人")
    @SrmLength(max = 100)
    private String salePrincipal;
	/**完成时间*/
    @TableField(value="finish_time")
    @Schema(description = "完成时间")
    @SrmLength(max = 100)
    private String finishTime;
	/**fbk1*/
    @TableField(value="fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
	/**fbk2*/
    @TableField(value="fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
	/**fbk3*/
    @TableField(value="fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
	/**fbk4*/
    @TableField(value="fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
	/**fbk5*/
    @TableField(value="fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
	/**fbk6*/
    @TableField(value="fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
	/**fbk7*/
    @TableField(value="fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
	/**fbk8*/
    @TableField(value="fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
	/**fbk9*/
    @TableField(value="fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
	/**fbk10*/
    @TableField(value="fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
	/**来源类型*/
    @TableField(value="source_type")
    @Schema(description = "来源类型")
    @Dict("srmSupplierRectificationSourceType")
    @SrmLength(max = 100)
    private String sourceType;
	/**来源单号*/
    @TableField(value="source_number")
    @Schema(description = "来源单号")
    @SrmLength(max = 100)
    private String sourceNumber;
}
