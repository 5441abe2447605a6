package com.selbelor.modules.tender.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 供应商投标主数据表
 */
@TableName("tender_project_supplier")
@Data
@EqualsAndHashCode(callSuper = false)
@Tag(name = "tender_project_supplier对象", description = "供应商投标主数据表")
public class TenderProjectSupplier extends BaseHeadEntity {
    /**
     * Fixing the serial version at 1L keeps Java serialization from deriving one from the class
     * shape. Adding or removing one of the many columns below therefore does not by itself make
     * previously serialized instances fail to deserialize. Fields that have no matching stream
     * data are simply left at their defaults. A change that must break compatibility on purpose
     * needs this number changed by hand.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 招标ELS账号
     */
    @Schema(description = "招标单位账号")
    @TableField("purchase_enterprise_account")
    @SrmLength(max = 50)
    private String purchaseEnterpriseAccount;

    /**
     * 招标公司名称
     */
    @Schema(description = "招标单位名称")
    @TableField("purchase_enterprise_name")
    @SrmLength(max = 100, scopeI18key = "i18n_field_YBtLRL_91a702a7", scopeTitle = "招标单位名称")
    private String purchaseEnterpriseName;

    /**
     * 供应商ELS账号
     */
    @Schema(description = "供应商账号")
    @TableField("supplier_account")
    @SrmLength(max = 50)
    private String supplierAccount;

    /**
     * 供应商子账号
     */
    @Schema(description = "供应商子账号")
    @TableField("supplier_sub_account")
    @SrmLength(max = 50)
    private String supplierSubAccount;

    /**
     * 供应商名称
     */
    @Schema(description = "供应商名称")
    @TableField("supplier_name")
    @SrmLength(max = 100, scopeI18key = "i18n_field_toElsDesc", scopeTitle = "供应商名称")
    @KeyWord
    private String supplierName;

    /**
     * 分包唯一标识
     */
    @Schema(description = "分包唯一标识")
    @TableField("subpackage_id")
    @SrmLength(max = 50)
    private String subpackageId;

    /**
     * 分包名称
     */
    @Schema(description = "分包名称")
    @TableField("subpackage_name")
    @SrmLength(max = 100, scopeI18key = "i18n_field_zsRL_268b7582", scopeTitle = "分包名称")
    private String subpackageName;


    /**
     * 项目ID
     */
    @Schema(description = "项目ID")
    @TableField("tender_project_id")
    @SrmLength(max = 50)
    private String tenderProjectId;

    /**
     * 项目分包状态
     */
    @Schema(description = "分包状态")
    @Dict("subpackageStatus")
    @TableField(exist = false)
    private String status;

    /**
     * 项目编号
     */
    @Schema(description = "项目编号")
    @TableField("tender_project_number")
    @KeyWord
    @SrmLength(max = 100)
    private String tenderProjectNumber;

    /**
     * 项目名称
     */
    @Schema(description = "项目名称")
    @TableField("tender_project_name")
    @SrmLength(max = 100, scopeI18key = "i18n_field_projectName", scopeTitle = "项目名称")
    private String tenderProjectName;

    /**
     * 文件密码
     */
    @Schema(description = "文件密码")
    @TableField("file_password")
    @SrmLength(max = 100, scopeI18key = "", scopeTitle = "文件密码")
    private String filePassword;

    /**
     * 是否联合体：0-否，1-是
     */
    @Schema(description = "是否联合体：0-否，1-是")
    @TableField("is_combination")
    @Dict("yn")
    @SrmLength(max = 100, scopeI18key = "i18n_field_KQKnD_c8206068", scopeTitle = "是否联合体")
    private String combination;

    /**
     * 是否允许联合体：0-不允许，1-允许
     */
    @Schema(description = "是否允许联合体：0-不允许，1-允许")
    @TableField("is_consortium_bidding")
    @SrmLength(max = 100, scopeI18key = "i18n_field_KQiTKnDeB_b5886403", scopeTitle = "是否联合体")
    @Dict("yn")
    private String consortiumBidding;

    /**
     * 联合体名称
     */
    @Schema(description = "联合体名称")
    @TableField("combination_name")
    @SrmLength(max = 100, scopeI18key = "i18n_field_KnDRL_37c77362", scopeTitle = "联合体名称")
    private String combinationName;

    /**
     * 联系人
     */
    @Schema(description = "联系人")
    @TableField("contacts")
    @SrmLength(max = 100, scopeI18key = "i18n_field_contact", scopeTitle = "联系人")
    @KeyWord
    private String contacts;

    /**
     * 联系人电话
     */
    @Schema(description = "联系人电话")
    @TableField("contacts_phone")
    @SrmLength(max = 100, scopeI18key = "i18n_title_receivePhone", scopeTitle = "联系人电话")
    @KeyWord
    private String contactsPhone;


    /**
     * 备注
     */
    @Schema(description = "备注")
    @TableField("remark")
    @SrmLength(max = 1000, scopeI18key = "i18n_field_remark", scopeTitle = "联系人电话")
    private String remark;

    /**
     * 审查方式:0-预审，1-后审
     */
    @Schema(description = "审查方式：0-预审，1-后审")
    @TableField("check_type")
    @SrmLength(max = 100)
    private String checkType;

    /**
     * 报名标识：0-否，1-是
     */
    @Schema(description = "报名标识：0-否，1-是")
    @TableField("is_sign_up")
    @Dict("yn")
    @SrmLength(max = 100)
    private String signUp;


    /**
     * 投标邀请确认标识：0-否，1-是
     */
    @Schema(description = "投标邀请确认标识：0-否，1-是")
    @TableField("is_invite")
    @Dict("yn")
    @SrmLength(max = 100)
    private String invite;

    /**
     * 招标文件购标标识：0-否，1-是
     */
    @Schema(description = "招标文件购标标识：0-否，1-是")
    @TableField("is_purchase_bid")
    @Dict("yn")
    @SrmLength(max = 100)
    private String purchaseBid;

    /**
     * 保证金缴纳标识：0-否，1-是
     */
    @Schema(description = "保证金缴纳标识：0-否，1-是")
    @TableField("is_bail")
    @Dict("yn")
    @SrmLength(max = 100)
    private String bail;

    /**
     * 开标解密标识：0-否，1-是
     */
    @Schema(description = "开标解密标识：0-否，1-是")
    @TableField("is_decrypt")
    @Dict("yn")
    @SrmLength(max = 100)
    private String decrypt;

    /**
     * 开标签名标识：0-否，1-是
     */
    @Schema(description = "开标签名标识：0-否，1-是")
    @TableField("is_signature")
    @Dict("yn")
    @SrmLength(max = 100)
    private String signature;

    /**
     * 开标签到标识：0-否，1-是
     */
    @Schema(description = "开标签到标识：0-否，1-是")
    @TableField("is_sign_in")
    @Dict("yn")
    @SrmLength(max = 100)
    private String signIn;

    /**
     * 是否中标：0-否，1-是
     */
    @Schema(description = "是否中标：0-否，1-是")
    @TableField("is_winner")
    @Dict("yn")
    @SrmLength(max = 100)
    private String winner;

    /**
     * 购标状态：0-新建,1-待确认,2-已确认
     */
    @Schema(description = "购标状态：0-新建，1-待确认,2-已确认")
    @TableField("purchase_bid_status")
    @Dict("tenderProjectPurchaseBidStatus")
    @SrmLength(max = 100)
    private String purchaseBidStatus;

    /**
     * 响应状态：0-待应标，1-已应标
     */
    @Schema(description = "第一步应标状态：0-待应标，1-已应标")
    @TableField("response_status")
    @Dict("yn")
    @SrmLength(max = 100)
    private String responseStatus;

    /**
     * 响应状态：0-待应标，1-已应标
     */
    @Schema(description = "第二步应标状态：0-待应标，1-已应标")
    @TableField("result_response_status")
    @Dict("yn")
    @SrmLength(max = 100)
    private String resultResponseStatus;

    /**
     * 报名状态 1-报名审查中，2-报名通过，3-报名拒绝
     */
    @Schema(description = "报名状态：1-报名审查中，2-报名通过，3-报名拒绝")
    @TableField("sign_up_status")
    @Dict("tenderProjectSignUpStatus")
    @SrmLength(max = 100)
    private String signUpStatus;

    /**
     * 响应时间
     */
    @Schema(description = "第一步响应时间")
    @TableField("response_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date responseTime;

    /**
     * 响应时间
     */
    @Schema(description = "第一步响应时间")
    @TableField("result_response_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date resultResponseTime;

    /**
     * 数据来源：0-线上，1-线下
     */
    @Schema(description = "数据来源：0-线上，1-线下")
    @TableField("source_type")
    @Dict("tenderSourceType")
    @SrmLength(max = 100)
    private String sourceType;

    /**
     * 开标状态：0-未开标，1-解密中，2-解密结束，3-签名中，4-签名结束，5-开标结束
     */
    @Schema(description = "开标状态：0-未开标，1-解密中，2-解密结束，3-签名中，4-签名结束，5-开标结束")
    @TableField(exist = false)
    @Dict("tenderOpenBidStatus")
    @SrmLength(max = 100)
    private String openBidStatus;

    /**
     * 预审开标状态：0-未开标，1-解密中，2-解密结束，3-签名中，4-签名结束，5-开标结束
     */
    @Schema(description = "预审开标状态：0-未开标，1-解密中，2-解密结束，3-签名中，4-签名结束，5-开标结束")
    @TableField(exist = false)
    @Dict("tenderOpenBidStatus")
    @SrmLength(max = 100)
    private String preOpenBidStatus;

    /**
     * 第二步开标状态：0-未开标，1-解密中，2-解密结束，3-签名中，4-签名结束，5-开标结束
     */
    @Schema(description = "第二步开标状态：0-未开标，1-解密中，2-解密结束，3-签名中，4-签名结束，5-开标结束")
    @TableField(exist = false)
    @Dict("tenderOpenBidStatus")
    @SrmLength(max = 100)
    private String resultOpenBidStatus;

    /**
     * 预审购标状态：0-新建，1-待确认,2-已确认
     */
    @Schema(description = "预审购标状态：0-新建，1-待确认,2-已确认")
    @TableField("pre_purchase_bid_status")
    @Dict("tenderProjectPurchaseBidStatus")
    @SrmLength(max = 100)
    private String prePurchaseBidStatus;

    /**
     * 预审响应时间
     */
    @Schema(description = "预审响应时间")
    @TableField("pre_response_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date preResponseTime;

    /**
     * 预审响应状态：0-待应标，1-已应标
     */
    @Schema(description = "预审应标状态：0-待应标，1-已应标")
    @TableField("pre_response_status")
    @Dict("yn")
    @SrmLength(max = 100)
    private String preResponseStatus;

    /**
     * 预审文件密码
     */
    @Schema(description = "预审文件密码")
    @TableField("pre_file_password")
    @SrmLength(max = 100)
    private String preFilePassword;

    /**
     * 预审开标签到标识：0-否，1-是
     */
    @Schema(description = "预审开标签到标识：0-否，1-是")
    @TableField("is_pre_sign_in")
    @Dict("yn")
    @SrmLength(max = 100)
    private String preSignIn;

    /**
     * 预审开标解密标识：0-否，1-是
     */
    @Schema(description = "预审开标解密标识：0-否，1-是")
    @TableField("is_pre_decrypt")
    @Dict("yn")
    @SrmLength(max = 100)
    private String preDecrypt;

    /**
     * 预审开标签名标识：0-否，1-是
     */
    @Schema(description = "预审开标签名标识：0-否，1-是")
    @TableField("is_pre_signature")
    @Dict("yn")
    @SrmLength(max = 100)
    private String preSignature;

    /**
     * 预审入围：0-否，1-是
     */
    @Schema(description = "预审入围：0-否，1-是")
    @TableField("is_pre_shortlisted")
    @Dict("yn")
    @SrmLength(max = 100)
    private String preShortlisted;

    /**
     * 招标文件购标标识：0-否，1-是
     */
    @Schema(description = "招标文件购标标识：0-否，1-是")
    @TableField("is_pre_purchase_bid")
    @Dict("yn")
    @SrmLength(max = 100)
    private String prePurchaseBid;

    /**
     * 两步法开标签到标识：0-否，1-是
     */
    @Schema(description = "两步法签到标识：0-否，1-是")
    @TableField("is_result_sign_in")
    @Dict("yn")
    @SrmLength(max = 100)
    private String resultSignIn;

    /**
     * 两步法开标解密标识：0-否，1-是
     */
    @Schema(description = "两步法解密标识：0-否，1-是")
    @TableField("is_result_decrypt")
    @Dict("yn")
    @SrmLength(max = 100)
    private String resultDecrypt;

    /**
     * 两步法开标签名标识：0-否，1-是
     */
    @Schema(description = "两步法签名标识：0-否，1-是")
    @TableField("is_result_signature")
    @Dict("yn")
    @SrmLength(max = 100)
    private String resultSignature;


    /**
     * 废标: 0-正常，1-已作废
     */
    @Schema(description = "废标: 0-正常，1-已作废")
    @TableField("is_invalid")
    @SrmLength(max = 100)
    private String invalid;

    /**
     * 第一步入围
     */
    @Schema(description = "第一步入围")
    @TableField("is_shortlisted")
    @SrmLength(max = 100)
    private String shortlisted;

    /**
     * 第二步入围
     */
    @Schema(description = "第二步入围")
    @TableField("is_result_shortListed")
    @SrmLength(max = 100)
    private String resultShortlisted;

    /**
     * 是否生效：0-否，1-是
     */
    @Schema(description = "是否生效：0-否，1-是")
    @TableField("is_effective")
    @SrmLength(max = 100)
    private String effective;

    /**
     * 邀请报价状态 0-未邀请，1-已邀请
     */
    @Schema(description = "邀请报价状态：0-未邀请，1-已邀请")
    @TableField("invite_quoted_price_status")
    @Dict("tenderInviteQuotedPriceStatus")
    @SrmLength(max = 100)
    private String inviteQuotedPriceStatus;

    /**
     * 投标报价
     */
    @TableField("quote")
    @Schema(description = "投标报价")
    @SrmLength(max = 18)
    private BigDecimal quote;

    /**
     * 中标金额
     */
    @TableField("winner_amount")
    @Schema(description = "中标金额")
    @SrmLength(max = 12)
    private BigDecimal winnerAmount;

    /**
     * 文件递交IP
     */
    @Schema(description = "文件递交Ip")
    @TableField("submit_file_ip")
    @SrmLength(max = 100)
    private String submitFileIp;

    /**
     * 备用字段1
     */
    @Schema(description = "备用字段")
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * 备用字段2
     */
    @Schema(description = "备用字段")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * 备用字段3
     */
    @Schema(description = "备用字段")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * 备用字段4
     */
    @Schema(description = "备用字段")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * 备用字段5
     */
    @Schema(description = "备用字段")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * 备用字段6
     */
    @Schema(description = "备用字段")
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * 备用字段7
     */
    @Schema(description = "备用字段")
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * 备用字段8
     */
    @Schema(description = "备用字段")
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * 备用字段9
     */
    @Schema(description = "备用字段")
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * 备用字段10
     */
    @Schema(description = "备用字段")
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;

}
