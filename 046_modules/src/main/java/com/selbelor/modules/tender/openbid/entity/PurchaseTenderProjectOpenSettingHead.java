/*
 * Maps one row of the purchase_tender_project_open_setting_head table through MyBatis-Plus, each
 * field bound by @TableField to its column, alongside the columns inherited from BaseHeadEntity.
 * It holds a bid-opening setup: the template's identity, decryption and signing windows in
 * minutes, the opener and their accounts, coded choices that @Dict resolves through named
 * dictionaries, the opening time, and the ids of the subpackage and project it belongs to, plus
 * ten spare text columns. Lombok writes the accessors and toString. Equals and hashCode use only
 * the fields declared here, so two heads that differ only in inherited fields compare equal.
 */
package com.selbelor.modules.tender.openbid.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购招标项目开标设置头
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName(value = "purchase_tender_project_open_setting_head")
@Tag(name = "purchase_tender_project_open_setting_head对象", description = "采购招标项目开标设置头")
@ToString
public class PurchaseTenderProjectOpenSettingHead extends BaseHeadEntity {

    /**
     * Fixed at 1, so the Java serialization version stays the same when fields are added or
     * removed. A stream written before such a change still deserializes rather than failing on a
     * version mismatch: fields added since then are left at their defaults, and removed fields are
     * ignored.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;
    /**
     * 模板编码
     */
    @TableField(value = "template_number")
    @Schema(description = "模板编码")
    @SrmLength(max = 100)
    private String templateNumber;
    /**
     * 模板版本
     */
    @TableField(value = "template_version")
    @Schema(description = "模板版本")
    private Integer templateVersion;
    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;
    /**
     * 解密时长（分钟）
     */
    @TableField(value = "decryption_time")
    @Schema(description = "解密时长（分钟）")
    private Integer decryptionTime;
    /**
     * 签名时长（分钟）
     */
    @TableField(value = "signature_time")
    @Schema(description = "签名时长（分钟）")
    private Integer signatureTime;
    /**
     * 开标人
     */
    @TableField(value = "bid_opener")
    @Schema(description = "开标人")
    @SrmLength(max = 100)
    private String bidOpener;
    /**
     * 审查方式
     */
    @TableField(value = "check_type")
    @Schema(description = "审查方式：0-预审、1-后审")
    @Dict("tenderCheckType")
    @SrmLength(max = 100)
    private String checkType;

    /**
     * 招标程序
     */
    @TableField(value = "process_type")
    @Schema(description = "招标程序：0-一步法、1-两步法")
    @Dict("processType")
    @SrmLength(max = 100)
    private String processType;
    /**
     * 当前步骤
     */
    @TableField(value = "current_step")
    @Schema(description = "招标程序步骤：0-第一步、1-第二步")
    @SrmLength(max = 100)
    @Dict("resultTenderEvaluationPeriod")
    private String currentStep;
    /**
     * 是否公布报价
     */
    @TableField(value = "is_anno_quote")
    @Schema(description = "是否公布报价")
    @Dict("yn")
    @SrmLength(max = 100)
    private String annoQuote;
    /**
     * 状态
     */
    @TableField(value = "status")
    @Schema(description = "状态：0-新建，1-已发布")
    @SrmLength(max = 100)
    private String status;
    /**
     * 开标人els账号
     */
    @TableField(value = "bid_opener_els_account")
    @Schema(description = "开标人Els账号")
    @SrmLength(max = 50)
    private String bidOpenerElsAccount;
    /**
     * 开标人子账号
     */
    @TableField(value = "bid_opener_els_sub_account")
    @Schema(description = "开标人子账号")
    @SrmLength(max = 50)
    private String bidOpenerElsSubAccount;
    /**
     * 自动开标(1是,0否)
     */
    @TableField(value = "is_auto_open_bid")
    @Schema(description = "自动开标：0-否，1-是")
    @Dict("yn")
    @SrmLength(max = 100)
    private String autoOpenBid;
    /**
     * 开标时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "open_bidding_time")
    @Schema(description = "开标时间")
    private Date openBiddingTime;
    /**
     * 分包唯一标识
     */
    @TableField(value = "subpackage_id")
    @Schema(description = "分包唯一标识")
    @SrmLength(max = 50)
    private String subpackageId;
    /**
     * 项目id
     */
    @TableField(value = "tender_project_id")
    @Schema(description = "项目ID")
    @SrmLength(max = 50)
    private String tenderProjectId;
    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;

}
