/*
 * Maps one row of table purchase_tender_subpackage_info onto a MyBatis-Plus entity: one tender
 * subpackage that points back to its project header through headId. Each stored field names its
 * column through @TableField. statusDesc is marked exist = false, so MyBatis-Plus leaves it out of
 * generated SQL and it holds a value only in memory or in JSON. Lombok's @Data generates the
 * accessors, equals, hashCode and toString; by default, that equals and hashCode do not compare
 * fields inherited from BaseEntity. Date fields parse request parameters as yyyy-MM-dd HH:mm:ss,
 * and Jackson writes them in that pattern in the GMT+8 zone.
 */
package com.selbelor.modules.tender.project.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_tender_subpackage_info
 */
@Data
@TableName("purchase_tender_subpackage_info")
@Tag(name = "purchase_tender_subpackage_info对象", description = "采购招标项目分包")
public class PurchaseTenderProjectSubpackageInfo extends BaseEntity{
    /**
     * Fixes the serialization version id so the JVM does not compute one from the class's shape.
     * While it stays 1L, streams written before a field was added can still be read, and the new
     * field defaults to null. Changing the value makes those older streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 招标项目头Id
     */
    @TableField("head_id")
    @Schema(description = "招标项目头Id")
    @SrmLength(max = 50)
    private String headId;
    /**
     * 招标项目名称
     */
    @TableField("tender_project_name")
    @Schema(description = "招标项目名称")
    @SrmLength(max = 100)
    private String tenderProjectName;
    /**
     * 分包编码
     */
    @Excel(name = "分包编码",width = 15)
    @TableField("subpackage_number")
    @Schema(description = "分包编码")
    @SrmLength(max = 100)
    private String subpackageNumber;
    /**
     * 分包名称
     */
    @Excel(name = "分包名称",width = 15)
    @TableField("subpackage_name")
    @Schema(description = "分包名称")
    @KeyWord
    @SrmLength(max = 100)
    private String subpackageName;
    /**
     * 币种
     */
    @Excel(name = "币种",width = 15)
    @TableField("currency")
    @Schema(description = "币种")
    @Dict("currency")
    @SrmLength(max = 100)
    private String currency;
    /**
     * 招标流程模型Id
     */
    @Excel(name = "招标流程模型Id",width = 15)
    @TableField("tender_process_model_id")
    @Schema(description = "招标流程模型Id")
    @SrmLength(max = 50)
    private String tenderProcessModelId;
    /**
     * 招标流程模型名称
     */
    @Excel(name = "招标流程模型名称",width = 15)
    @TableField("tender_process_model_name")
    @Schema(description = "招标流程模型名称")
    @SrmLength(max = 100)
    private String tenderProcessModelName;
    /**
     * 预算金额(万元)
     */
    @Excel(name = "预算金额(万元)",width = 15)
    @TableField("budget")
    @Schema(description = "预算金额(万元)")
    @SrmLength(max = 12)
    private BigDecimal budget;
    /**
     * 备注
     */
    @Excel(name = "备注",width = 15)
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;
    /**
     * 招标类型：0：邀请招标、1：公开招标
     */
    @Excel(name = "招标类型：0：邀请招标、1：公开招标",width = 15)
    @TableField("tender_type")
    @Dict("srmBiddingType")
    @Schema(description = "招标类型：0：邀请招标、1：公开招标")
    @SrmLength(max = 2)
    private String tenderType;
    /**
     * 分包状态
     */
    @Excel(name = "分包状态",width = 15)
    @TableField("status")
    @Schema(description = "分包状态")
    private Integer status;
    /**
     * 投标是否需要CA
     */
    @TableField("is_use_ca")
    @Schema(description = "投标是否需要CA")
    @Dict("yn")
    @SrmLength(max = 2)
    private String useCa;
    /**
     * 审查方式：0-预审、1-后审
     */
    @Excel(name = "审查方式：0-预审、1-后审",width = 15)
    @TableField("check_type")
    @Schema(description = "审查方式：0-预审、1-后审")
    @Dict("tenderCheckType")
    @SrmLength(max = 2)
    private String checkType;
    /**
     * 招标程序：0-一步法、1-两步法
     */
    @Excel(name = "招标程序：0-一步法、1-两步法",width = 15)
    @TableField("process_type")
    @Schema(description = "招标程序：0-一步法、1-两步法")
    @Dict("tenderProcessType")
    @SrmLength(max = 2)
    private String processType;
    /**
     * 是否报名：0-否、1-是
     */
    @Excel(name = "是否报名：0-否、1-是",width = 15)
    @TableField("is_sign_up")
    @Schema(description = "是否报名：0-否、1-是")
    @Dict("yn")
    @SrmLength(max = 2)
    private String signUp;
    /**
     * 开标方式：0-全部、1-线上、2-线下
     */
    @Excel(name = "开标方式：0-全部、1-线上、2-线下",width = 15)
    @TableField("bid_open_type")
    @Schema(description = "开标方式：0-全部、1-线上、2-线下")
    @Dict("operationType")
    @SrmLength(max = 2)
    private String bidOpenType;
    /**
     * 评标方式：0-全部、1-线上、2-线下
     */
    @Excel(name = "评标方式：0-全部、1-线上、2-线下",width = 15)
    @TableField("evaluation_type")
    @Schema(description = "评标方式：0-全部、1-线上、2-线下")
    @Dict("operationType")
    @SrmLength(max = 2)
    private String evaluationType;
    /**
     * 扩展字段
     */
    @Excel(name = "扩展字段",width = 15)
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;
    /**
     * 工作流类型
     */
    @Excel(name = "工作流类型",width = 15)
    @TableField("work_flow_type")
    @Schema(description = "工作流类型")
    @SrmLength(max = 100)
    private String workFlowType;
    /**
     * 采购方式：0-招标，1-竞争性磋商，2-竞争性谈判，3-单一来源
     */
    @TableField("purchase_type")
    @Schema(description = "采购方式：0-招标，1-竞争性磋商，2-竞争性谈判，3-单一来源")
    @Dict("modelPurchaseType")
    @SrmLength(max = 2)
    private String purchaseType;
    /**
     * 是否联合体投标：0-否，1-是
     */
    @TableField("consortium_bidding")
    @Schema(description = "是否联合体投标：0-否，1-是")
    @Dict("yn")
    @SrmLength(max = 2)
    private String consortiumBidding;
    /**
     * 报名方式：0-同时支持，1-线上，2-线下
     */
    @TableField("sign_up_type")
    @Schema(description = "报名方式：0-同时支持，1-线上，2-线下")
    @Dict("tenderOperationType")
    @SrmLength(max = 2)
    private String signUpType;
    /**
     * 报名开始时间
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("sign_up_begin_time")
    @Schema(description = "报名开始时间")
    private Date signUpBeginTime;
    /**
     * 报名截止时间
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("sign_up_end_time")
    @Schema(description = "报名截止时间")
    private Date signUpEndTime;
    /**
     * 预售标方式：0-同时支持，1-线上，2-线下
     */
    @TableField("pre_bidding_type")
    @Schema(description = "预售标方式：0-同时支持，1-线上，2-线下")
    @Dict("tenderOperationType")
    @SrmLength(max = 2)
    private String preBiddingType;
    /**
     * 售标方式：0-同时支持，1-线上，2-线下
     */
    @TableField("bidding_type")
    @Schema(description = "售标方式：0-同时支持，1-线上，2-线下")
    @Dict("tenderOperationType")
    @SrmLength(max = 2)
    private String biddingType;
    /**
     * 预售标开始时间
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("pre_bidding_begin_time")
    @Schema(description = "预售标开始时间")
    private Date preBiddingBeginTime;
    /**
     * 预售标截止时间
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("pre_bidding_end_time")
    @Schema(description = "预售标截止时间")
    private Date preBiddingEndTime;
    /**
     * 预文件澄清截止时间
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("pre_file_clarification_end_time")
    @Schema(description = "预文件澄清截止时间")
    private Date preFileClarificationEndTime;
    /**
     * 是否预售标：0-否，1-是
     */
    @TableField("is_pre_bidding")
    @Schema(description = "是否预售标：0-否，1-是")
    @Dict("yn")
    @SrmLength(max = 2)
    private String preBidding;
    /**
     * 预递交截止时间
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("pre_file_submit_end_time")
    @Schema(description = "预递交截止时间")
    private Date preFileSubmitEndTime;
    /**
     * 预开标时间
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("pre_open_bidding_time")
    @Schema(description = "预开标时间")
    private Date preOpenBiddingTime;
    /**
     * 售标开始时间
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("bidding_begin_time")
    @Schema(description = "售标开始时间")
    private Date biddingBeginTime;
    /**
     * 售标截止时间
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("bidding_end_time")
    @Schema(description = "售标截止时间")
    private Date biddingEndTime;
    /**
     * 文件澄清截止时间
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("file_clarification_end_time")
    @Schema(description = "文件澄清截止时间")
    private Date fileClarificationEndTime;
    /**
     * 是否售标：0-否，1-是
     */
    @TableField("is_bidding")
    @Schema(description = "是否售标：0-否，1-是")
    @Dict("yn")
    @SrmLength(max = 2)
    private String bidding;
    /**
     * 递交截止时间
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("file_submit_end_time")
    @Schema(description = "递交截止时间")
    private Date fileSubmitEndTime;
    /**
     * 开标时间
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("open_bidding_time")
    @Schema(description = "开标时间")
    private Date openBiddingTime;
    /**
     * 第二步开标时间
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("result_open_bidding_time")
    @Schema(description = "第二步开标时间")
    private Date resultOpenBiddingTime;
    /**
     * 是否需要邀请回执：0-否，1-是
     */
    @TableField("is_receipt")
    @Schema(description = "是否需要邀请回执：0-否，1-是")
    @Dict("yn")
    @SrmLength(max = 100)
    private String receipt;
    /**
     * 保证金收取方式：0-虚拟子账号托管，1-现金，2-电汇，3-保函，4-不收取
     */
    @Excel(name = "保证金收取方式：0-虚拟子账号托管，1-现金，2-电汇，3-保函，4-不收取",width = 15)
    @TableField("margin_collection_type")
    @Schema(description = "保证金收取方式：0-虚拟子账号托管，1-现金，2-电汇，3-保函，4-不收取")
    @SrmLength(max = 2)
    private String marginCollectionType;
    /**
     * 保证金
     */
    @Excel(name = "保证金",width = 15)
    @TableField("margin")
    @Schema(description = "保证金")
    @SrmLength(max = 12)
    private BigDecimal margin;
    /**
     * 虚拟账号
     */
    @Excel(name = "虚拟账号",width = 15)
    @TableField("virtual_account")
    @Schema(description = "虚拟账号")
    @SrmLength(max = 50)
    private String virtualAccount;
    /**
     * 是否公布报价：0-不公布，1-公布
     */
    @Schema(description = "是否公布报价：0-不公布，1-公布")
    @TableField("is_anno_quote")
    @SrmLength(max = 2)
    private String annoQuote;
    /**
     * 预审是否公布报价：0-不公布，1-公布
     */
    @Schema(description = "预审是否公布报价：0-不公布，1-公布")
    @TableField("is_pre_anno_quote")
    @SrmLength(max = 2)
    private String preAnnoQuote;
    /**
     * 结果是否公布报价：0-不公布，1-公布
     */
    @Schema(description = "结果是否公布报价：0-不公布，1-公布")
    @TableField("is_result_anno_quote")
    @SrmLength(max = 2)
    private String resultAnnoQuote;
    /**
     * 预审开标状态：0-未开标，1-解密中，2-解密结束，3-签名中，4-签名结束，5-开标结束
     */
    @Schema(description = "预审开标状态：0-未开标，1-解密中，2-解密结束，3-签名中，4-签名结束，5-开标结束")
    @TableField("pre_open_bid_status")
    @Dict("tenderOpenBidStatus")
    @SrmLength(max = 2)
    private String preOpenBidStatus;
    /**
     * 开标状态：0-未开标，1-解密中，2-解密结束，3-签名中，4-签名结束，5-开标结束
     */
    @Schema(description = "开标状态：0-未开标，1-解密中，2-解密结束，3-签名中，4-签名结束，5-开标结束")
    @TableField("open_bid_status")
    @Dict("tenderOpenBidStatus")
    @SrmLength(max = 2)
    private String openBidStatus;
    /**
     * 第二步开标状态：0-未开标，1-解密中，2-解密结束，3-签名中，4-签名结束，5-开标结束
     */
    @Schema(description = "第二步开标状态：0-未开标，1-解密中，2-解密结束，3-签名中，4-签名结束，5-开标结束")
    @TableField("result_open_bid_status")
    @Dict("tenderOpenBidStatus")
    @SrmLength(max = 2)
    private String resultOpenBidStatus;
    /**
     * 预审开标时间
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "预审开标时间")
    @TableField("pre_announce_open_bid_time")
    private Date preAnnounceOpenBidTime;
    /**
     * 第一步开标时间
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "第一步开标时间")
    @TableField("announce_open_bid_time")
    private Date announceOpenBidTime;
    /**
     * 第二步开标时间
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "第二步开标时间")
    @TableField("result_announce_open_bid_time")
    private Date resultAnnounceOpenBidTime;
    /**
     * 是否废标
     */
    @Schema(description = "是否废标")
    @TableField("is_invalid")
    @Dict("yn")
    @SrmLength(max = 100)
    private String invalid;
    /**
     * 预审是否允许联合体投标：0-不允许，1-允许
     */
    @TableField("pre_consortium_bidding")
    @Schema(description = "预审是否允许联合体投标：0-不允许，1-允许")
    @Dict("yn")
    @SrmLength(max = 2)
    private String preConsortiumBidding;
    /**
     * 是否允许联合体投标：0-不允许，1-允许
     */
    @TableField("result_consortium_bidding")
    @Schema(description = "是否允许联合体投标：0-不允许，1-允许")
    @Dict("yn")
    @SrmLength(max = 2)
    private String resultConsortiumBidding;
    /**
     * 开标是否加密,如果无需加密在开标后不需要进行签到和解密操作
     */
    @TableField("open_bid_encrypt")
    @Schema(description = "开标是否加密,如果无需加密在开标后不需要进行签到和解密操作")
    @Dict("yn")
    @SrmLength(max = 2)
    private String openBidEncrypt;

    /**
     * 废标类型
     */
    @Schema(description = "废标类型")
    @TableField("invalid_type")
    @Dict("discardType")
    @SrmLength(max = 100)
    private String invalidType;
    /**
     * 分包金额变更原因
     */
    @Excel(name = "分包金额变更原因", width = 15)
    @TableField(value = "change_desc")
    @Schema(description = "分包金额变更原因")
    private Object changeDesc;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段",width = 15)
    @TableField("fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段",width = 15)
    @TableField("fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段",width = 15)
    @TableField("fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段",width = 15)
    @TableField("fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段",width = 15)
    @TableField("fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段",width = 15)
    @TableField("fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段",width = 15)
    @TableField("fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段",width = 15)
    @TableField("fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段",width = 15)
    @TableField("fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段",width = 15)
    @TableField("fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 状态描述
     */
    @TableField(exist = false)
    @Schema(description = "状态描述")
    @SrmLength(max = 100)
    private String statusDesc;
}
