/*
 * Holds one tender subpackage as a row of purchase_tender_subpackage_info. It links the subpackage
 * to its project through headId and carries its budget, currency, procedure choices, schedule
 * dates, deposit terms, quote-publication flags and bid opening state for each stage. Lombok's
 * @Data generates getters, setters, equals, hashCode and toString, and @Accessors(chain = true)
 * makes each setter return this so that assignments can be chained. Every mapped field names its
 * column explicitly in @TableField, so renaming a Java field leaves the table untouched. Date
 * fields are read and written as JSON with the yyyy-MM-dd HH:mm:ss pattern in the GMT+8 zone, and
 * @DateTimeFormat parses request parameters with the same pattern but without naming a zone. Most
 * coded fields are strings that hold digit codes such as "0" or "1", and many name a dictionary
 * through @Dict.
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

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购招标项目分包
 */

@Data
@Accessors(chain = true)
@TableName("purchase_tender_subpackage_info")
@ApiModel(value = "purchase_tender_subpackage_info对象", description = "采购招标项目分包")
public class PurchaseTenderProjectSubpackageInfo extends BaseEntity {

    /**
     * Java serialization compares this value when it reads an instance back. Keeping it fixed at
     * 1L lets serialized copies still load after fields are added, and changing it makes earlier
     * serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    
    /**招标项目头Id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "招标项目头Id" , position = 2)
    @SrmLength(max = 50)
    private String headId;
    /**招标项目名称*/
    @TableField(value = "tender_project_name")
    @ApiModelProperty(value = "招标项目名称" , position = 9)
    @SrmLength(max = 100)
    private String tenderProjectName;
    /**分包编码*/
    @Excel(name = "分包编码", width = 15)
    @TableField(value = "subpackage_number")
    @ApiModelProperty(value = "分包编码" , position = 3)
    @SrmLength(max = 100)
    private String subpackageNumber;
    /**分包名称*/
    @Excel(name = "分包名称", width = 15)
    @TableField(value = "subpackage_name")
    @ApiModelProperty(value = "分包名称" , position = 4)
    @KeyWord
    @SrmLength(max = 100)
    private String subpackageName;
    /**币种*/
    @Excel(name = "币种", width = 15)
    @TableField(value = "currency")
    @ApiModelProperty(value = "币种" , position = 5)
    @Dict(dicCode = "currency")
    @SrmLength(max = 100)
    private String currency;
    /**招标流程模型Id*/
    @Excel(name = "招标流程模型Id", width = 15)
    @TableField(value = "tender_process_model_id")
    @ApiModelProperty(value = "招标流程模型Id" , position = 6)
    @SrmLength(max = 50)
    private String tenderProcessModelId;
    /**招标流程模型名称*/
    @Excel(name = "招标流程模型名称", width = 15)
    @TableField(value = "tender_process_model_name")
    @ApiModelProperty(value = "招标流程模型名称" , position = 7)
    @SrmLength(max = 100)
    private String tenderProcessModelName;
    /**预算金额(万元)*/
    @Excel(name = "预算金额(万元)", width = 15)
    @TableField(value = "budget")
    @ApiModelProperty(value = "预算金额(万元)" , position = 8)
    @SrmLength(max = 12)
    private BigDecimal budget;
    /**备注*/
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注" , position = 9)
    @SrmLength(max = 1000)
    private String remark;
    /**招标类型：0：邀请招标、1：公开招标*/
    @Excel(name = "招标类型：0：邀请招标、1：公开招标", width = 15)
    @TableField(value = "tender_type")
    @Dict(dicCode = "srmBiddingType")
    @ApiModelProperty(value = "招标类型：0：邀请招标、1：公开招标" , position = 10)
    @SrmLength(max = 2)
    private String tenderType;
    /**分包状态*/
    @Excel(name = "分包状态", width = 15)
    @TableField(value = "status")
    @ApiModelProperty(value = "分包状态" , position = 11)
    private Integer status;
    /**投标是否需要CA*/
    @TableField(value = "is_use_ca")
    @ApiModelProperty(value = "投标是否需要CA", position = 46)
    @Dict(dicCode = "yn")
    @SrmLength(max = 2)
    private String useCa;
    /**审查方式：0-预审、1-后审*/
    @Excel(name = "审查方式：0-预审、1-后审", width = 15)
    @TableField(value = "check_type")
    @ApiModelProperty(value = "审查方式：0-预审、1-后审" , position = 12)
    @Dict(dicCode = "tenderCheckType")
    @SrmLength(max = 2)
    private String checkType;
    /**招标程序：0-一步法、1-两步法*/
    @Excel(name = "招标程序：0-一步法、1-两步法", width = 15)
    @TableField(value = "process_type")
    @ApiModelProperty(value = "招标程序：0-一步法、1-两步法" , position = 13)
    @Dict(dicCode = "tenderProcessType")
    @SrmLength(max = 2)
    private String processType;
    /**是否报名：0-否、1-是*/
    @Excel(name = "是否报名：0-否、1-是", width = 15)
    @TableField(value = "is_sign_up")
    @ApiModelProperty(value = "是否报名：0-否、1-是" , position = 14)
    @Dict(dicCode = "yn")
    @SrmLength(max = 2)
    private String signUp;
    /**开标方式：0-全部、1-线上、2-线下*/
    @Excel(name = "开标方式：0-全部、1-线上、2-线下", width = 15)
    @TableField(value = "bid_open_type")
    @ApiModelProperty(value = "开标方式：0-全部、1-线上、2-线下" , position = 15)
    @Dict(dicCode = "operationType")
    @SrmLength(max = 2)
    private String bidOpenType;
    /**评标方式：0-全部、1-线上、2-线下*/
    @Excel(name = "评标方式：0-全部、1-线上、2-线下", width = 15)
    @TableField(value = "evaluation_type")
    @ApiModelProperty(value = "评标方式：0-全部、1-线上、2-线下" , position = 16)
    @Dict(dicCode = "operationType")
    @SrmLength(max = 2)
    private String evaluationType;
    /**扩展字段*/
    @Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段" , position = 17)
    @SrmLength(max = 100)
    private String extendField;
    /**工作流类型*/
    @Excel(name = "工作流类型", width = 15)
    @TableField(value = "work_flow_type")
    @ApiModelProperty(value = "工作流类型" , position = 18)
    @SrmLength(max = 100)
    private String workFlowType;
    /**采购方式：0-招标，1-竞争性磋商，2-竞争性谈判，3-单一来源*/
    @TableField(value = "purchase_type")
    @ApiModelProperty(value = "采购方式：0-招标，1-竞争性磋商，2-竞争性谈判，3-单一来源", position = 26)
    @Dict(dicCode = "modelPurchaseType")
    @SrmLength(max = 2)
    private String purchaseType;
    /**是否联合体投标：0-否，1-是*/
    @TableField(value = "consortium_bidding")
    @ApiModelProperty(value = "是否联合体投标：0-否，1-是", position = 6)
    @Dict(dicCode = "yn")
    @SrmLength(max = 2)
    private String consortiumBidding;
    /**报名方式：0-同时支持，1-线上，2-线下*/
    @TableField(value = "sign_up_type")
    @ApiModelProperty(value = "报名方式：0-同时支持，1-线上，2-线下", position = 7)
    @Dict(dicCode = "tenderOperationType")
    @SrmLength(max = 2)
    private String signUpType;
    /**报名开始时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "sign_up_begin_time")
    @ApiModelProperty(value = "报名开始时间" , position = 8)
    private Date signUpBeginTime;
    /**报名截止时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "sign_up_end_time")
    @ApiModelProperty(value = "报名截止时间" , position = 9)
    private Date signUpEndTime;
    /**预售标方式：0-同时支持，1-线上，2-线下*/
    @TableField(value = "pre_bidding_type")
    @ApiModelProperty(value = "预售标方式：0-同时支持，1-线上，2-线下" , position = 10)
    @Dict(dicCode = "tenderOperationType")
    @SrmLength(max = 2)
    private String preBiddingType;
    /**售标方式：0-同时支持，1-线上，2-线下*/
    @TableField(value = "bidding_type")
    @ApiModelProperty(value = "售标方式：0-同时支持，1-线上，2-线下" , position = 10)
    @Dict(dicCode = "tenderOperationType")
    @SrmLength(max = 2)
    private String biddingType;
    /**预售标开始时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "pre_bidding_begin_time")
    @ApiModelProperty(value = "预售标开始时间" , position = 11)
    private Date preBiddingBeginTime;
    /**预售标截止时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "pre_bidding_end_time")
    @ApiModelProperty(value = "预售标截止时间" , position = 12)
    private Date preBiddingEndTime;
    /**预文件澄清截止时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "pre_file_clarification_end_time")
    @ApiModelProperty(value = "预文件澄清截止时间" , position = 13)
    private Date preFileClarificationEndTime;
    /**是否预售标：0-否，1-是*/
    @TableField(value = "is_pre_bidding")
    @ApiModelProperty(value = "是否预售标：0-否，1-是", position = 15)
    @Dict(dicCode = "yn")
    @SrmLength(max = 2)
    private String preBidding;
    /**预递交截止时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "pre_file_submit_end_time")
    @ApiModelProperty(value = "预递交截止时间" , position = 16)
    private Date preFileSubmitEndTime;
    /**预开标时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "pre_open_bidding_time")
    @ApiModelProperty(value = "预开标时间" , position = 18)
    private Date preOpenBiddingTime;
    /**售标开始时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "bidding_begin_time")
    @ApiModelProperty(value = "售标开始时间" , position = 11)
    private Date biddingBeginTime;
    /**售标截止时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "bidding_end_time")
    @ApiModelProperty(value = "售标截止时间" , position = 12)
    private Date biddingEndTime;
    /**文件澄清截止时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "file_clarification_end_time")
    @ApiModelProperty(value = "文件澄清截止时间" , position = 13)
    private Date fileClarificationEndTime;
    /**是否售标：0-否，1-是*/
    @TableField(value = "is_bidding")
    @ApiModelProperty(value = "是否售标：0-否，1-是", position = 15)
    @Dict(dicCode = "yn")
    @SrmLength(max = 2)
    private String bidding;
    /**递交截止时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "file_submit_end_time")
    @ApiModelProperty(value = "递交截止时间" , position = 16)
    private Date fileSubmitEndTime;
    /**开标时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "open_bidding_time")
    @ApiModelProperty(value = "开标时间" , position = 18)
    private Date openBiddingTime;
    /**第二步开标时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "result_open_bidding_time")
    @ApiModelProperty(value = "第二步开标时间" , position = 18)
    private Date resultOpenBiddingTime;
    /**是否需要邀请回执：0-否，1-是*/
    @TableField(value = "is_receipt")
    @ApiModelProperty(value = "是否需要邀请回执：0-否，1-是", position = 15)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String receipt;
    /**保证金收取方式：0-虚拟子账号托管、1-现金、2-电汇、3-保函、4-不收取*/
    @Excel(name = "保证金收取方式：0-虚拟子账号托管、1-现金、2-电汇、3-保函、4-不收取", width = 15)
    @TableField(value = "margin_collection_type")
    @ApiModelProperty(value = "保证金收取方式：0-虚拟子账号托管、1-现金、2-电汇、3-保函、4-不收取", position = 6)
    @SrmLength(max = 2)
    private String marginCollectionType;
    /**保证金*/
    @Excel(name = "保证金", width = 15)
    @TableField(value = "margin")
    @ApiModelProperty(value = "保证金", position = 7)
    @SrmLength(max = 12)
    private BigDecimal margin;
    /**虚拟账号*/
    @Excel(name = "虚拟账号", width = 15)
    @TableField(value = "virtual_account")
    @ApiModelProperty(value = "虚拟账号", position = 8)
    @SrmLength(max = 50)
    private String virtualAccount;
    @ApiModelProperty(value = "是否公布报价：0-不公布，1-公布", position = 5)
    @TableField(value = "is_anno_quote")
    @SrmLength(max = 2)
    private String annoQuote;
    /**
     * Prequalification counterpart of annoQuote, with the same "0"/"1" coding. annoQuote,
     * preAnnoQuote and resultAnnoQuote sit in separate columns, so setting the flag for one stage
     * leaves the other two unchanged.
     */
    @ApiModelProperty(value = "预审是否公布报价：0-不公布，1-公布", position = 5)
    @TableField(value = "is_pre_anno_quote")
    @SrmLength(max = 2)
    private String preAnnoQuote;
    /**
     * The result prefix matches the second-step fields elsewhere in this class
     * (resultOpenBiddingTime, resultOpenBidStatus, resultAnnounceOpenBidTime). The flag uses the
     * same "0"/"1" coding as the other two quote flags.
     */
    @ApiModelProperty(value = "结果是否公布报价：0-不公布，1-公布", position = 5)
    @TableField(value = "is_result_anno_quote")
    @SrmLength(max = 2)
    private String resultAnnoQuote;
    /**
     * Opening progress of the prequalification stage, stored as a string digit from "0" to "5" and
     * coded by the tenderOpenBidStatus dictionary. Because the field is a String, compare it with
     * "2" and not with the number 2. For example, "2" means decryption has ended and signing ("3")
     * has not yet begun.
     */
    @ApiModelProperty(value = "预审开标状态：0-未开标，1-解密中，2-解密结束，3-签名中，4-签名结束，5-开标结束", position = 6)
    @TableField(value = "pre_open_bid_status")
    @Dict(dicCode = "tenderOpenBidStatus")
    @SrmLength(max = 2)
    private String preOpenBidStatus;
    /**
     * Opening progress of the first step, using the same six codes and dictionary as
     * preOpenBidStatus. The codes rise from not opened (0) through decryption (1, 2) and signing
     * (3, 4) to finished (5), and announceOpenBidTime holds the matching time.
     */
    @ApiModelProperty(value = "开标状态：0-未开标，1-解密中，2-解密结束，3-签名中，4-签名结束，5-开标结束", position = 6)
    @TableField(value = "open_bid_status")
    @Dict(dicCode = "tenderOpenBidStatus")
    @SrmLength(max = 2)
    private String openBidStatus;
    /**
     * Third of the parallel status columns, for the second step. Each stage keeps its own status
     * and its own announce time, so one stage can read "5" while another still reads "0".
     */
    @ApiModelProperty(value = "第二步开标状态：0-未开标，1-解密中，2-解密结束，3-签名中，4-签名结束，5-开标结束", position = 6)
    @TableField(value = "result_open_bid_status")
    @Dict(dicCode = "tenderOpenBidStatus")
    @SrmLength(max = 2)
    private String resultOpenBidStatus;
    /**
     * 预审开标时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "预审开标时间", position = 7)
    @TableField(value = "pre_announce_open_bid_time")
    private Date preAnnounceOpenBidTime;
    /**
     * 开标时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "第一步开标时间", position = 7)
    @TableField(value = "announce_open_bid_time")
    private Date announceOpenBidTime;
    /**
     * 第二步开标时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "第二步开标时间", position = 7)
    @TableField(value = "result_announce_open_bid_time")
    private Date resultAnnounceOpenBidTime;
    /**
     * Yes/no flag under the yn dictionary that marks the subpackage as invalidated. invalidType,
     * below, carries the category under the discardType dictionary.
     */
    @ApiModelProperty(value = "是否废标", position = 6)
    @TableField(value = "is_invalid")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String invalid;
    /**预审是否允许联合体投标：0-不允许，1-允许*/
    @TableField(value = "pre_consortium_bidding")
    @ApiModelProperty(value = "预审是否允许联合体投标：0-不允许，1-允许", position = 6)
    @Dict(dicCode = "yn")
    @SrmLength(max = 2)
    private String preConsortiumBidding;
    /**是否允许联合体投标：0-不允许，1-允许*/
    @TableField(value = "result_consortium_bidding")
    @ApiModelProperty(value = "是否允许联合体投标：0-不允许，1-允许", position = 6)
    @Dict(dicCode = "yn")
    @SrmLength(max = 2)
    private String resultConsortiumBidding;
    /**开标是否加密,如果无需加密在开标后不需要进行签到和解密操作*/
    @TableField(value = "open_bid_encrypt")
    @ApiModelProperty(value = "开标是否加密,如果无需加密在开标后不需要进行签到和解密操作", position = 46)
    @Dict(dicCode = "yn")
    @SrmLength(max = 2)
    private String openBidEncrypt;

    /**
     * Category of the invalidation, read alongside the invalid flag and coded by the discardType
     * dictionary. Its limit of 100 characters matches that of invalid.
     */
    @ApiModelProperty(value = "废标类型", position = 6)
    @TableField(value = "invalid_type")
    @Dict(dicCode = "discardType")
    @SrmLength(max = 100)
    private String invalidType;
    
    /**分包金额变更原因*/
    @Excel(name = "分包金额变更原因", width = 15)
    @TableField(value = "change_desc")
    @ApiModelProperty(value = "分包金额变更原因", position = 5)
    private Object changeDesc;

    /**
     * First of ten spare string columns, fbk1 to fbk10, each capped at 100 characters. All ten
     * share the Excel header "备用字段", so an export shows ten columns with identical titles. Their
     * Swagger positions run from 19 to 28 in field order.
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段" , position = 19)
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * Spare column with the same header, length limit and Excel width as fbk1. Only the column
     * name and position differ.
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段" , position = 20)
    @SrmLength(max = 100)
    private String fbk2;
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段" , position = 21)
    @SrmLength(max = 100)
    private String fbk3;
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段" , position = 22)
    @SrmLength(max = 100)
    private String fbk4;
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段" , position = 23)
    @SrmLength(max = 100)
    private String fbk5;
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段" , position = 24)
    @SrmLength(max = 100)
    private String fbk6;
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段" , position = 25)
    @SrmLength(max = 100)
    private String fbk7;
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段" , position = 26)
    @SrmLength(max = 100)
    private String fbk8;
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段" , position = 27)
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * Last spare column. It shares Swagger position 28 with statusDesc, so the two have no fixed
     * order relative to each other in the API documentation.
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段" , position = 28)
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * exist = false tells MyBatis-Plus that no column backs this field, so generated inserts,
     * updates and selects skip it and a loaded entity has it null until code sets it. It is a
     * String of at most 100 characters, while the mapped status is an Integer, so the two are kept
     * separately.
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "状态描述" , position = 28)
    @SrmLength(max = 100)
    private String statusDesc;

}
