/*
 * Defines the supplier-side evaluation clarification record, persisted by MyBatis-Plus in table
 * sale_tender_eva_clarification_head, with each field bound to its column through @TableField and
 * Lombok @Data supplying the accessors. String ids tie the record to the purchaser's evaluation
 * info, subpackage, tender project, purchaser clarification and the receiving supplier entry
 * (relationId). checkType and status hold codes resolved through the named @Dict dictionaries:
 * status is 0 awaiting reply and 1 replied, and checkType is 0 pre-review and 1 post-review.
 * @SrmLength sets the length limits, and the deadline is read and written as yyyy-MM-dd HH:mm:ss
 * in GMT+8 for both JSON and form binding.
 */
package com.selbelor.modules.tender.clarification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @description: 供应商评标澄清头
 */
@Data
@TableName("sale_tender_eva_clarification_head")
@Tag(name = "sale_tender_eva_clarification_head对象", description = "供应商评标澄清头")
public class SaleTenderEvaClarificationHead extends BaseHeadEntity {

    /**
     * Java serialization checks this fixed version number when it reads an instance back. Keeping
     * it at 1L lets data serialized before a compatible field change, such as filling one of the
     * spare fbk columns, still load. Changing the value makes streams written under the old number
     * fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 采购评标信息Id
     */
    @TableField(value = "eva_info_id")
    @Schema(description = "采购评标信息Id")
    @SrmLength(max = 50)
    private String evaInfoId;

    /**
     * 分包Id
     */
    @TableField(value = "subpackage_id")
    @Schema(description = "分包Id")
    @SrmLength(max = 50)
    private String subpackageId;

    /**
     * 招标项目Id
     */
    @TableField(value = "tender_project_id")
    @Schema(description = "招标项目Id")
    @SrmLength(max = 50)
    private String tenderProjectId;

    /**
     * 采购商评标澄清Id
     */
    @TableField(value = "eva_clarification_id")
    @Schema(description = "采购商评标澄清Id")
    @SrmLength(max = 50)
    private String evaClarificationId;

    /**
     * 招标单位账号
     */
    @TableField(value = "purchase_enterprise_account")
    @Schema(description = "招标单位账号")
    @SrmLength(max = 50)
    private String purchaseEnterpriseAccount;

    /**
     * 招标单位名称
     */
    @TableField(value = "purchase_enterprise_name")
    @Schema(description = "招标单位名称")
    @SrmLength(max = 100)
    private String purchaseEnterpriseName;

    /**
     * 供应商账号
     */
    @TableField(value = "supplier_account")
    @Schema(description = "供应商账号")
    @SrmLength(max = 50)
    private String supplierAccount;

    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 审查方式 0-预审 1-后审
     */
    @Schema(description = "审查方式 0-预审 1-后审")
    @TableField(value = "check_type")
    @Dict("tenderCheckType")
    @SrmLength(max = 100)
    private String checkType;

    /**
     * 标题
     */
    @TableField(value = "clarification_title")
    @Schema(description = "标题")
    @KeyWord
    @SrmLength(max = 100)
    private String clarificationTitle;

    /**
     * 澄清单号
     */
    @TableField(value = "clarification_number")
    @Schema(description = "澄清单号")
    @SrmLength(max = 100)
    private String clarificationNumber;

    /**
     * 截止时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "file_clarification_end_time")
    @Schema(description = "澄清截止时间")
    private Date fileClarificationEndTime;

    /**
     * 澄清内容
     */
    @TableField(value = "content")
    @Schema(description = "澄清内容")
    private String content;

    /**
     * 关联评标澄清供应商表
     */
    @TableField(value = "relation_id")
    @Schema(description = "评标澄清接收供应商id")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 供应商回复状态
     */
    @TableField(value = "status")
    @Schema(description = "状态：0-待回复，1-已回复")
    @Dict("tenderEvaClarificationSupplierStatus")
    @SrmLength(max = 100)
    private String status;

    /**
     * 真实姓名
     */
    @TableField(value = "real_name")
    @Schema(description = "采购方真实姓名")
    @SrmLength(max = 100)
    private String realName;

    /**
     * 备用字段1
     */
    @TableField(value = "fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * 备用字段2
     */
    @TableField(value = "fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * 备用字段3
     */
    @TableField(value = "fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * 备用字段4
     */
    @TableField(value = "fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * 备用字段5
     */
    @TableField(value = "fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * 备用字段6
     */
    @TableField(value = "fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * 备用字段7
     */
    @TableField(value = "fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * 备用字段8
     */
    @TableField(value = "fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * 备用字段9
     */
    @TableField(value = "fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * 备用字段10
     */
    @TableField(value = "fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;
}
