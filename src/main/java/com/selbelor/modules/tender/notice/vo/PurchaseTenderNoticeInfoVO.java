/*
 * Flat read model for one subpackage of a tender project. It holds the project and subpackage
 * identity, the sign-up, bid sale, clarification, submission and opening deadlines, and the coded
 * options that govern the process. It extends BaseDTO and holds no logic: values go in through the
 * setters or the all-fields constructor and come out through the getters. Each date carries three
 * format annotations, one each for Jackson, Spring request binding and fastjson, all on the
 * pattern yyyy-MM-dd HH:mm:ss, while the string flags hold codes that @Dict ties to a named
 * dictionary.
 */
package com.selbelor.modules.tender.notice.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.NoArgsConstructor;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购招标项目公告详情
 */
@ToString(callSuper = true)
@NoArgsConstructor
public class PurchaseTenderNoticeInfoVO extends BaseDTO {
private static final long serialVersionUID = 1L;

/**
 * Identity of the project and subpackage this row describes; subpackageNumber further down is the
 * subpackage's code and is kept apart from this id.
 */
@ApiModelProperty(value = "招标项目id",position = 2)
private String tenderProjectId;

@ApiModelProperty(value = "招标项目名称",position = 9)
private String tenderProjectName;

@ApiModelProperty(value = "分包Id",position = 3)
private String subpackageId;

@ApiModelProperty(value = "分包名称",position = 4)
private String subpackageName;

@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
@JSONField(format = "yyyy-MM-dd HH:mm:ss")
@ApiModelProperty(value = "报名截止时间",position = 9)
private Date signUpEndTime;

/**
 * Closing bound of the bid sale window whose opening is biddingBeginTime; the class stores both as
 * given without comparing them.
 */
@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
@JSONField(format = "yyyy-MM-dd HH:mm:ss")
@ApiModelProperty(value = "售标截止时间",position = 12)
private Date biddingEndTime;

/**
 * Submission deadline; it carries the same three-way formatting as every other date here, so a
 * change to the pattern must be made on all nine date fields.
 */
@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
@JSONField(format = "yyyy-MM-dd HH:mm:ss")
@ApiModelProperty(value = "递交截止时间",position = 16)
private Date fileSubmitEndTime;

@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
@JSONField(format = "yyyy-MM-dd HH:mm:ss")
@ApiModelProperty(value = "文件澄清截止时间",position = 13)
private Date fileClarificationEndTime;

/**
 * Code from the yn dictionary, where 0 means no and 1 means yes. The same dictionary backs
 * bidding, consortiumBidding and preBidding.
 */
@Dict(dicCode = "yn")
@ApiModelProperty(value = "是否报名：0-否、1-是",position = 14)
private String signUp;

@Dict(dicCode = "yn")
@ApiModelProperty(value = "是否售标：0-否，1-是",position = 15)
private String bidding;

@ApiModelProperty(value = "分包编码",position = 3)
private String subpackageNumber;

/**
 * Code from the srmBiddingType dictionary, where 0 is invitation tendering and 1 is open
 * tendering.
 */
@Dict(dicCode = "srmBiddingType")
@ApiModelProperty(value = "招标类型：0：邀请招标、1：公开招标",position = 10)
private String tenderType;

/**
 * Code from the tenderCheckType dictionary, where 0 is pre-qualification review and 1 is
 * post-qualification review.
 */
@Dict(dicCode = "tenderCheckType")
@ApiModelProperty(value = "审查方式：0-预审、1-后审",position = 12)
private String checkType;

/**
 * Code from the tenderProcessType dictionary, where 0 is the one-step procedure and 1 is the
 * two-step procedure.
 */
@Dict(dicCode = "tenderProcessType")
@ApiModelProperty(value = "招标程序：0-一步法、1-两步法",position = 13)
private String processType;

/**
 * Code from the operationType dictionary, shared with evaluationType: 0 means all, 1 online and 2
 * offline.
 */
@Dict(dicCode = "operationType")
@ApiModelProperty(value = "开标方式：0-全部、1-线上、2-线下",position = 15)
private String bidOpenType;

@Dict(dicCode = "operationType")
@ApiModelProperty(value = "评标方式：0-全部、1-线上、2-线下",position = 16)
private String evaluationType;

@Dict(dicCode = "yn")
@ApiModelProperty(value = "联合体投标：0-否，1-是", position = 6)
private String consortiumBidding;

/**
 * Carries the same three meanings as bidOpenType (0 both supported, 1 online, 2 offline) but is
 * looked up in the tenderOperationType dictionary rather than operationType.
 */
@Dict(dicCode = "tenderOperationType")
@ApiModelProperty(value = "报名方式：0-同时支持，1-线上，2-线下", position = 7)
private String signUpType;

/**
 * Opening bound of the sign-up window whose close is signUpEndTime; the class stores the two
 * independently and never checks their order.
 */
@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
@JSONField(format = "yyyy-MM-dd HH:mm:ss")
@ApiModelProperty(value = "报名开始时间", position = 8)
private Date signUpBeginTime;

/**
 * Stored independently of fileClarificationEndTime; the class neither derives one from the other
 * nor compares them.
 */
@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
@JSONField(format = "yyyy-MM-dd HH:mm:ss")
@ApiModelProperty(value = "预文件澄清截止时间", position = 13)
private Date preFileClarificationEndTime;

/**
 * Uses the same yn codes as bidding (0 no, 1 yes) but is held in its own field.
 */
@Dict(dicCode = "yn")
@ApiModelProperty(value = "是否预售标：0-否，1-是", position = 15)
private String preBidding;

@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
@JSONField(format = "yyyy-MM-dd HH:mm:ss")
@ApiModelProperty(value = "预递交截止时间", position = 16)
private Date preFileSubmitEndTime;

@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
@JSONField(format = "yyyy-MM-dd HH:mm:ss")
@ApiModelProperty(value = "预开标时间", position = 18)
private Date preOpenBiddingTime;

@TableField(value = "bidding_begin_time")
@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
@JSONField(format = "yyyy-MM-dd HH:mm:ss")
@ApiModelProperty(value = "售标开始时间", position = 11)
private Date biddingBeginTime;

public void setTenderProjectId(String tenderProjectId) {
    this.tenderProjectId = tenderProjectId;
}

public void setTenderProjectName(String tenderProjectName) {
    this.tenderProjectName = tenderProjectName;
}

public void setSubpackageId(String subpackageId) {
    this.subpackageId = subpackageId;
}

public void setSubpackageName(String subpackageName) {
    this.subpackageName = subpackageName;
}

@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
public void setSignUpEndTime(Date signUpEndTime) {
    this.signUpEndTime = signUpEndTime;
}

@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
public void setBiddingEndTime(Date biddingEndTime) {
    this.biddingEndTime = biddingEndTime;
}

@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
public void setFileSubmitEndTime(Date fileSubmitEndTime) {
    this.fileSubmitEndTime = fileSubmitEndTime;
}

@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
public void setFileClarificationEndTime(Date fileClarificationEndTime) {
    this.fileClarificationEndTime = fileClarificationEndTime;
}

public void setSignUp(String signUp) {
    this.signUp = signUp;
}

public void setBidding(String bidding) {
    this.bidding = bidding;
}

public void setSubpackageNumber(String subpackageNumber) {
    this.subpackageNumber = subpackageNumber;
}

public void setTenderType(String tenderType) {
    this.tenderType = tenderType;
}

public void setCheckType(String checkType) {
    this.checkType = checkType;
}

public void setProcessType(String processType) {
    this.processType = processType;
}

public void setBidOpenType(String bidOpenType) {
    this.bidOpenType = bidOpenType;
}

public void setEvaluationType(String evaluationType) {
    this.evaluationType = evaluationType;
}

public void setConsortiumBidding(String consortiumBidding) {
    this.consortiumBidding = consortiumBidding;
}

public void setSignUpType(String signUpType) {
    this.signUpType = signUpType;
}

@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
public void setSignUpBeginTime(Date signUpBeginTime) {
    this.signUpBeginTime = signUpBeginTime;
}

@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
public void setPreFileClarificationEndTime(Date preFileClarificationEndTime) {
    this.preFileClarificationEndTime = preFileClarificationEndTime;
}

public void setPreBidding(String preBidding) {
    this.preBidding = preBidding;
}

@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
public void setPreFileSubmitEndTime(Date preFileSubmitEndTime) {
    this.preFileSubmitEndTime = preFileSubmitEndTime;
}

@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
public void setPreOpenBiddingTime(Date preOpenBiddingTime) {
    this.preOpenBiddingTime = preOpenBiddingTime;
}

@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
public void setBiddingBeginTime(Date biddingBeginTime) {
    this.biddingBeginTime = biddingBeginTime;
}

public String getTenderProjectId() {
    return tenderProjectId;
}

public String getTenderProjectName() {
    return tenderProjectName;
}

public String getSubpackageId() {
    return subpackageId;
}

public String getSubpackageName() {
    return subpackageName;
}

public Date getSignUpEndTime() {
    return signUpEndTime;
}

public Date getBiddingEndTime() {
    return biddingEndTime;
}

public Date getFileSubmitEndTime() {
    return fileSubmitEndTime;
}

public Date getFileClarificationEndTime() {
    return fileClarificationEndTime;
}

public String getSignUp() {
    return signUp;
}

public String getBidding() {
    return bidding;
}

public String getSubpackageNumber() {
    return subpackageNumber;
}

public String getTenderType() {
    return tenderType;
}

public String getCheckType() {
    return checkType;
}

public String getProcessType() {
    return processType;
}

public String getBidOpenType() {
    return bidOpenType;
}

public String getEvaluationType() {
    return evaluationType;
}

public String getConsortiumBidding() {
    return consortiumBidding;
}

public String getSignUpType() {
    return signUpType;
}

public Date getSignUpBeginTime() {
    return signUpBeginTime;
}

public Date getPreFileClarificationEndTime() {
    return preFileClarificationEndTime;
}

public String getPreBidding() {
    return preBidding;
}

public Date getPreFileSubmitEndTime() {
    return preFileSubmitEndTime;
}

public Date getPreOpenBiddingTime() {
    return preOpenBiddingTime;
}

public Date getBiddingBeginTime() {
    return biddingBeginTime;
}



/**
 * Assigns all 24 fields in their declaration order and leaves BaseDTO's fields to its no-arg
 * constructor. Many neighbouring parameters share a type, such as the four Date deadlines from
 * signUpEndTime to fileClarificationEndTime and the run of String codes from signUp to signUpType.
 * Swapping two of them still compiles, so match each argument by position against this list.
 */
public PurchaseTenderNoticeInfoVO(String tenderProjectId, String tenderProjectName, String subpackageId, String subpackageName, Date signUpEndTime, Date biddingEndTime, Date fileSubmitEndTime, Date fileClarificationEndTime, String signUp, String bidding, String subpackageNumber, String tenderType, String checkType, String processType, String bidOpenType, String evaluationType, String consortiumBidding, String signUpType, Date signUpBeginTime, Date preFileClarificationEndTime, String preBidding, Date preFileSubmitEndTime, Date preOpenBiddingTime, Date biddingBeginTime) {
    this.tenderProjectId = tenderProjectId;
    this.tenderProjectName = tenderProjectName;
    this.subpackageId = subpackageId;
    this.subpackageName = subpackageName;
    this.signUpEndTime = signUpEndTime;
    this.biddingEndTime = biddingEndTime;
    this.fileSubmitEndTime = fileSubmitEndTime;
    this.fileClarificationEndTime = fileClarificationEndTime;
    this.signUp = signUp;
    this.bidding = bidding;
    this.subpackageNumber = subpackageNumber;
    this.tenderType = tenderType;
    this.checkType = checkType;
    this.processType = processType;
    this.bidOpenType = bidOpenType;
    this.evaluationType = evaluationType;
    this.consortiumBidding = consortiumBidding;
    this.signUpType = signUpType;
    this.signUpBeginTime = signUpBeginTime;
    this.preFileClarificationEndTime = preFileClarificationEndTime;
    this.preBidding = preBidding;
    this.preFileSubmitEndTime = preFileSubmitEndTime;
    this.preOpenBiddingTime = preOpenBiddingTime;
    this.biddingBeginTime = biddingBeginTime;
}
}
