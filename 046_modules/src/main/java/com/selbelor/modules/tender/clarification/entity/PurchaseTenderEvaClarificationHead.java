/*
 * Maps one row of the purchase_tender_eva_clarification_head table through MyBatis-Plus, with each
 * field bound to its column by @TableField, and inherits the common head columns from
 * BaseHeadEntity. Lombok @Data generates the getters and setters. A row links a clarification to
 * its evaluation info, subpackage and tender project through string ids, and holds the title,
 * number, deadline, content, sender name and status. Check type and status are kept as strings and
 * are tied to dictionaries through @Dict, so their codes are compared as "0" and "1", not as
 * numbers. The deadline is written to JSON as yyyy-MM-dd HH:mm:ss in GMT+8, and the same pattern
 * is used to bind it from form parameters, so both sides must use that pattern. @SrmLength caps
 * most strings at 50 or 100 characters; content and the deadline carry no cap. The ten fbk columns
 * are spare strings with no meaning set here.
 */
package com.selbelor.modules.tender.clarification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_tender_eva_clarification_head
 */
@Data
@TableName("purchase_tender_eva_clarification_head")
@Tag(name = "purchase_tender_eva_clarification_head对象", description = "采购评标澄清头")
public class PurchaseTenderEvaClarificationHead extends BaseHeadEntity {

	/**
	 * Fixes the Java serialization version at 1 so the class keeps the same version after fields
	 * are added or removed. If this number changes, any instance serialized under the old value
	 * fails to deserialize with InvalidClassException. Leaving it fixed means a stream written
	 * before a field change still loads, and fields it lacks take their default values.
	 */
	private static final long serialVersionUID = 1L;

        /** 子账号 */
    @Schema(description = "子账号", hidden = true)
    @TableField("sub_account")
    @SrmLength(max = 50)
    private String subAccount;
	/** 采购评标信息id */
    @TableField("eva_info_id")
    @Schema(description = "采购评标信息Id")
    @SrmLength(max = 50)
    private String evaInfoId;
	/** 分包id */
    @TableField("subpackage_id")
    @Schema(description = "分包Id")
    @SrmLength(max = 50)
    private String subpackageId;
	/** 招标项目id */
    @TableField("tender_project_id")
    @Schema(description = "招标项目Id")
    @SrmLength(max = 50)
    private String tenderProjectId;
	/** 招标单位账号 */
    @TableField("purchase_enterprise_account")
    @Schema(description = "招标单位账号")
    @SrmLength(max = 50)
    private String purchaseEnterpriseAccount;
	/** 招标单位名称 */
    @TableField("purchase_enterprise_name")
    @Schema(description = "招标单位名称")
    @SrmLength(max = 100)
    private String purchaseEnterpriseName;
	/** 审查方式 0-预审 1-后审*/
    @Schema(description = "审查方式 0-预审 1-后审")
    @TableField("check_type")
    @Dict("tenderCheckType")
    @SrmLength(max = 100)
    private String checkType;
	/** 标题 */
    @TableField("clarification_title")
    @Schema(description = "标题")
    @KeyWord
    @SrmLength(max = 100)
    private String clarificationTitle;
	/** 澄清单号 */
    @TableField("clarification_number")
    @Schema(description = "澄清单号")
    @SrmLength(max = 100)
    private String clarificationNumber;
	/** 澄清截止时间 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField("file_clarification_end_time")
    @Schema(description = "澄清截止时间")
    private Date fileClarificationEndTime;
	/** 澄清内容 */
    @TableField("content")
    @Schema(description = "澄清内容")
    private String content;
	/** 状态：0-已保存，1-已发出 */
    @Schema(description = "状态：0-已保存，1-已发出")
    @TableField("status")
    @Dict("tenderEvaClarificationStatus")
    @SrmLength(max = 100)
    private String status;
    /** 采购方真实姓名 */
    @Excel(name = "采购方真实姓名", width = 15)
    @TableField("real_name")
    @Schema(description = "采购方真实姓名")
    @SrmLength(max = 100)
    private String realName;
    
	/** 备用字段1 */
    @TableField("fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;
	/** 备用字段2 */
    @TableField("fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;
	/** 备用字段3 */
    @TableField("fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;
	/** 备用字段4 */
    @TableField("fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;
	/** 备用字段5 */
    @TableField("fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;
	/** 备用字段6 */
    @TableField("fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;
	/** 备用字段7 */
    @TableField("fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;
	/** 备用字段8 */
    @TableField("fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;
	/** 备用字段9 */
    @TableField("fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;
	/** 备用字段10 */
    @TableField("fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;
}
