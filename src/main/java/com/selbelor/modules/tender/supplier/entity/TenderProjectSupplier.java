/*
 * Defines the record stored in table tender_project_supplier: one row per supplier taking part in
 * one subpackage of a tender project. It holds the supplier and tenderer accounts, the project and
 * subpackage keys, consortium data and a file password. It tracks yes/no flags and statuses for
 * each stage: sign-up, invitation, bid purchase, bail, sign-in, decryption and signature, with
 * separate prequalification (pre*) and second-step (result*) copies. It also records shortlisting,
 * invalidation, winning, the bid quote and the winning amount. The four status fields marked exist
 * = false are not table columns, so MyBatis-Plus leaves them out of its generated SQL and they
 * must be set by the code that loads the row.
 */
package com.selbelor.modules.tender.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@Accessors(chain = true)
@TableName("tender_project_supplier")
@ApiModel(value="tender_project_supplier对象", description="供应商投标主数据表")
public class TenderProjectSupplier extends BaseHeadEntity {

	/**
	 * Fixed version id for Java serialization. Changing it stops instances serialized under the
	 * old value from being deserialized.
	 */
	private static final long serialVersionUID = 1L;

	/**招标单位账号*/
	@ApiModelProperty(value = "招标单位账号", position = 2)
	@TableField(value = "purchase_enterprise_account")
	@SrmLength(max = 50)
	private String purchaseEnterpriseAccount;
	/**招标单位名称*/
	@ApiModelProperty(value = "招标单位名称", position = 3)
	@TableField(value = "purchase_enterprise_name")
	@SrmLength(max = 100, scopeTitle = "招标单位名称",scopeI18key = "i18n_field_YBtLRL_91a702a7")
	private String purchaseEnterpriseName;
	/**供应商账号*/
	@ApiModelProperty(value = "供应商账号", position = 4)
	@TableField(value = "supplier_account")
	@SrmLength(max = 50)
	private String supplierAccount;

	/**供应商子账号*/
	@ApiModelProperty(value = "供应商子账号", position = 4)
	@TableField(value = "supplier_sub_account")
	@SrmLength(max = 50)
	private String supplierSubAccount;
	/**供应商名称*/
	@ApiModelProperty(value = "供应商名称", position = 4)
	@TableField(value = "supplier_name")
	@SrmLength(max = 100, scopeTitle = "供应商名称",scopeI18key = "i18n_field_toElsDesc")
	@KeyWord
	private String supplierName;
	/**分包唯一标识*/
	@ApiModelProperty(value = "分包唯一标识", position = 5)
	@TableField(value = "subpackage_id")
	@SrmLength(max = 50)
	private String subpackageId;
	/**分包名称*/
	@ApiModelProperty(value = "分包名称", position = 6)
	@TableField(value = "subpackage_name")
	@SrmLength(max = 100,scopeTitle = "分包名称",scopeI18key = "i18n_field_zsRL_268b7582")
	private String subpackageName;
	/**项目ID*/
	@ApiModelProperty(value = "项目ID", position = 6)
	@TableField(value = "tender_project_id")
	@SrmLength(max = 50)
	private String tenderProjectId;
	/**分包状态*/
	@ApiModelProperty(value = "分包状态", position = 37)
	@Dict(dicCode = "subpackageStatus")
	@TableField(exist = false)
	private String status;
	/**项目编号*/
	@ApiModelProperty(value = "项目编号", position = 7)
	@TableField(value = "tender_project_number")
	@KeyWord
	@SrmLength(max = 100)
	private String tenderProjectNumber;
	/**项目名称*/
	@ApiModelProperty(value = "项目名称", position = 8)
	@TableField(value = "tender_project_name")
	@SrmLength(max = 100,scopeTitle = "项目名称",scopeI18key = "i18n_field_projectName")
	private String tenderProjectName;
	/**文件密码*/
	@ApiModelProperty(value = "文件密码", position = 9)
	@TableField(value = "file_password")
	@SrmLength(max = 100,scopeTitle = "文件密码",scopeI18key = "")
	private String filePassword;
	/**是否联合体：0-否，1-是*/
	@ApiModelProperty(value = "是否联合体：0-否，1-是", position = 10)
	@TableField(value = "is_combination")
	@Dict(dicCode = "yn")
	@SrmLength(max = 100,scopeTitle = "是否联合体",scopeI18key = "i18n_field_KQKnD_c8206068")
	private String combination;
	/**是否允许联合体：0-不允许，1-允许*/
	@ApiModelProperty(value = "是否允许联合体：0-不允许，1-允许", position = 10)
	@TableField(value = "is_consortium_bidding")
	@SrmLength(max = 100,scopeTitle = "是否联合体",scopeI18key = "i18n_field_KQiTKnDeB_b5886403")
	@Dict(dicCode = "yn")
	private String consortiumBidding;
	/**联合体名称*/
	@ApiModelProperty(value = "联合体名称", position = 11)
	@TableField(value = "combination_name")
	@SrmLength(max = 100,scopeTitle = "联合体名称",scopeI18key = "i18n_field_KnDRL_37c77362")
	private String combinationName;
	/**联系人*/
	@ApiModelProperty(value = "联系人", position = 12)
	@TableField(value = "contacts")
	@SrmLength(max = 100,scopeTitle = "联系人",scopeI18key = "i18n_field_contact")
	@KeyWord
	private String contacts;
	/**联系人电话*/
	@ApiModelProperty(value = "联系人电话", position = 13)
	@TableField(value = "contacts_phone")
	@SrmLength(max = 100,scopeTitle = "联系人电话",scopeI18key = "i18n_title_receivePhone")
	@KeyWord
	private String contactsPhone;
	/**备注*/
	@ApiModelProperty(value = "备注", position = 14)
	@TableField(value = "remark")
	@SrmLength(max = 1000,scopeTitle = "联系人电话",scopeI18key = "i18n_field_remark")
	private String remark;
	/**审查方式：0-预审，1-后审*/
	@ApiModelProperty(value = "审查方式：0-预审，1-后审", position = 15)
	@TableField(value = "check_type")
	@SrmLength(max = 100)
	private String checkType;
	/**报名标识*/
	@ApiModelProperty(value = "报名标识：0-否，1-是", position = 16)
	@TableField(value = "is_sign_up")
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String signUp;
	/**投标邀请确认标识*/
	@ApiModelProperty(value = "投标邀请确认标识：0-否，1-是", position = 17)
	@TableField(value = "is_invite")
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String invite;
	/**招标文件购标标识*/
	@ApiModelProperty(value = "招标文件购标标识：0-否，1-是", position = 18)
	@TableField(value = "is_purchase_bid")
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String purchaseBid;
	/**保证金缴纳标识*/
	@ApiModelProperty(value = "保证金缴纳标识：0-否，1-是", position = 20)
	@TableField(value = "is_bail")
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String bail;
	/**开标解密标识*/
	@ApiModelProperty(value = "开标解密标识：0-否，1-是", position = 22)
	@TableField(value = "is_decrypt")
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String decrypt;
	/**开标签名标识*/
	@ApiModelProperty(value = "开标签名标识：0-否，1-是", position = 22)
	@TableField(value = "is_signature")
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String signature;
	/**开标签到标识*/
	@ApiModelProperty(value = "开标签到标识：0-否，1-是", position = 22)
	@TableField(value = "is_sign_in")
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String signIn;
	/**是否中标*/
	@ApiModelProperty(value = "是否中标：0-否，1-是", position = 25)
	@TableField(value = "is_winner")
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String winner;
	/**购标状态*/
	@ApiModelProperty(value = "购标状态：0-新建，1-待确认,2-已确认", position = 26)
	@TableField(value = "purchase_bid_status")
	@Dict(dicCode = "tenderProjectPurchaseBidStatus")
	@SrmLength(max = 100)
	private String purchaseBidStatus;
	/**响应状态*/
    @ApiModelProperty(value = "第一步应标状态：0-待应标，1-已应标", position = 27)
    @TableField(value = "response_status")
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String responseStatus;
    /**响应状态*/
    @ApiModelProperty(value = "第二步应标状态：0-待应标，1-已应标", position = 27)
    @TableField(value = "result_response_status")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String resultResponseStatus;
	/**报名状态*/
    @ApiModelProperty(value = "报名状态：1-报名审查中，2-报名通过，3-报名拒绝", position = 28)
    @TableField(value = "sign_up_status")
	@Dict(dicCode = "tenderProjectSignUpStatus")
	@SrmLength(max = 100)
	private String signUpStatus;
	/**响应时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "第一步响应时间", position = 29)
    @TableField(value = "response_time")
	private Date responseTime;
	/**响应时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "第一步响应时间", position = 29)
    @TableField(value = "result_response_time")
	private Date resultResponseTime;

    /**数据来源*/
	@ApiModelProperty(value = "数据来源：0-线上，1-线下", position = 30)
	@TableField(value = "source_type")
	@Dict(dicCode = "tenderSourceType")
	@SrmLength(max = 100)
	private String sourceType;
	/**开标状态*/
	@ApiModelProperty(value = "开标状态：0-未开标，1-解密中，2-解密结束，3-签名中，4-签名结束，5-开标结束", position = 15)
	@TableField(exist = false)
	@Dict(dicCode = "tenderOpenBidStatus")
	@SrmLength(max = 100)
	private String openBidStatus;
    /**预审开标状态*/
    @ApiModelProperty(value = "预审开标状态：0-未开标，1-解密中，2-解密结束，3-签名中，4-签名结束，5-开标结束", position = 6)
    @TableField(exist = false)
    @Dict(dicCode = "tenderOpenBidStatus")
    @SrmLength(max = 100)
    private String preOpenBidStatus;
    /**第二步开标状态*/
    @ApiModelProperty(value = "第二步开标状态：0-未开标，1-解密中，2-解密结束，3-签名中，4-签名结束，5-开标结束", position = 6)
    @TableField(exist = false)
    @Dict(dicCode = "tenderOpenBidStatus")
    @SrmLength(max = 100)
    private String resultOpenBidStatus;
    /**预审购标状态*/
    @ApiModelProperty(value = "预审购标状态：0-新建，1-待确认,2-已确认", position = 26)
    @TableField(value = "pre_purchase_bid_status")
    @Dict(dicCode = "tenderProjectPurchaseBidStatus")
    @SrmLength(max = 100)
    private String prePurchaseBidStatus;
    /**预审响应时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "预审响应时间", position = 29)
    @TableField(value = "pre_response_time")
    private Date preResponseTime;
    /**预审应标状态*/
    @ApiModelProperty(value = "预审应标状态：0-待应标，1-已应标", position = 27)
    @TableField(value = "pre_response_status")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String preResponseStatus;
    /**预审文件密码*/
    @ApiModelProperty(value = "预审文件密码", position = 27)
    @TableField(value = "pre_file_password")
    @SrmLength(max = 100)
    private String preFilePassword;
    /**预审开标签到标识*/
    @ApiModelProperty(value = "预审开标签到标识：0-否，1-是", position = 22)
    @TableField(value = "is_pre_sign_in")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String preSignIn;
    /**预审开标解密标识*/
    @ApiModelProperty(value = "预审开标解密标识：0-否，1-是", position = 22)
    @TableField(value = "is_pre_decrypt")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String preDecrypt;
    /**预审开标签名标识*/
    @ApiModelProperty(value = "预审开标签名标识：0-否，1-是", position = 22)
    @TableField(value = "is_pre_signature")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String preSignature;
    /**预审入围*/
    @ApiModelProperty(value = "预审入围：0-否，1-是", position = 24)
    @TableField(value = "is_pre_shortlisted")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String preShortlisted;
    /**预审招标文件购标标识*/
    @ApiModelProperty(value = "招标文件购标标识：0-否，1-是", position = 18)
    @TableField(value = "is_pre_purchase_bid")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String prePurchaseBid;
    /**两步法开标签到标识*/
    @ApiModelProperty(value = "两步法签到标识：0-否，1-是", position = 22)
    @TableField(value = "is_result_sign_in")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String resultSignIn;
    /**两步法解密标识*/
    @ApiModelProperty(value = "两步法解密标识：0-否，1-是", position = 22)
    @TableField(value = "is_result_decrypt")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String resultDecrypt;
    /**两步法签名标识*/
    @ApiModelProperty(value = "两步法签名标识：0-否，1-是", position = 22)
    @TableField(value = "is_result_signature")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String resultSignature;
    /**废标*/
    @ApiModelProperty(value = "废标: 0-正常，1-已作废", position = 12)
    @TableField(value = "is_invalid")
    @SrmLength(max = 100)
    private String invalid;

    /**入围*/
    @ApiModelProperty(value = "第一步入围", position = 12)
    @TableField(value = "is_shortlisted")
    @SrmLength(max = 100)
    private String shortlisted;
    /**入围*/
    @ApiModelProperty(value = "第二步入围", position = 12)
    @TableField(value = "is_result_shortListed")
    @SrmLength(max = 100)
    private String resultShortlisted;
    /**是否生效*/
	@ApiModelProperty(value = "是否生效：0-否，1-是", position = 12)
	@TableField(value = "is_effective")
	@SrmLength(max = 100)
	private String effective;

	/**邀请报价状态*/
	@ApiModelProperty(value = "邀请报价状态：0-未邀请，1-已邀请", position = 12)
	@TableField(value = "invite_quoted_price_status")
	@Dict(dicCode = "tenderInviteQuotedPriceStatus")
	@SrmLength(max = 100)
	private String inviteQuotedPriceStatus;

    /**投标总报价*/
    @TableField(value = "quote")
    @ApiModelProperty(value = "投标报价", position = 12)
    @SrmLength(max = 18)
    private BigDecimal quote;

    /**投标人中标金额*/
    @TableField(value = "winner_amount")
    @ApiModelProperty(value = "中标金额", position = 12)
    @SrmLength(max = 12)
    private BigDecimal winnerAmount;

    /**应标文件递交Ip*/
    @ApiModelProperty(value = "文件递交Ip", position = 12)
    @TableField(value = "submit_file_ip")
    @SrmLength(max = 100)
    private String submitFileIp;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 32)
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 33)
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 34)
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 35)
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 36)
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 37)
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 38)
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 39)
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 40)
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 41)
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;

}
