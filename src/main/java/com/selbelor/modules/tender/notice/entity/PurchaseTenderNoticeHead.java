/*
 * Describes a tender notice's header record: its project and sub-package links, notice type and
 * numbers, the sign-up, bid-sale, clarification, submission and opening schedule, the notice text
 * and scope, approval and publication status, template details and spare fields. MyBatis-Plus maps
 * each field to the column named in its @TableField, so fields such as consortiumBidding still
 * bind to is_consortium_bidding; renaming a column means editing that value. Codes such as notice
 * type, status and yes/no flags are kept as strings, and most of them carry a dictionary code
 * through @Dict. Timestamps pass through Jackson and Spring formatting rather than through raw
 * epoch values.
 */
package com.selbelor.modules.tender.notice.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@Accessors(chain = true)
@TableName("purchase_tender_notice_head")
@ApiModel(value="purchase_tender_notice_head对象", description="采购招标项目公告头")
public class PurchaseTenderNoticeHead extends BaseHeadEntity {

    /**
     * Java serialization compares this fixed value when reading an object back. As long as it
     * stays 1, adding or removing fields does not by itself make data written earlier unreadable,
     * whereas changing it causes such data to be rejected with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    
	/**招标项目id*/
	@TableField(value = "tender_project_id")
	@ApiModelProperty(value = "招标项目id",position = 2)
    @SrmLength(max = 50)
	private String tenderProjectId;
	/**招标项目名称*/
	@TableField(value = "tender_project_name")
	@ApiModelProperty(value = "招标项目名称",position = 9)
    @SrmLength(max = 100)
	private String tenderProjectName;
	/**分包id*/
	@TableField(value = "subpackage_id")
	@ApiModelProperty(value = "分包Id",position = 3)
    @SrmLength(max = 50)
	private String subpackageId;
	/**公告类型*/
	@ApiModelProperty(value = "公告类型：0-邀请公告，1-预审公告，2-招标公告, 3-招标变更公告, 4-预审变更公告, 5-邀请变更公告")
	@TableField(value = "notice_type")
    @SrmLength(max = 100)
	private String noticeType;
	/**公告编号*/
	@TableField(value = "notice_number")
	@ApiModelProperty(value = "公告编号",position = 7)
    @SrmLength(max = 100)
	private String noticeNumber;
	/**变更公告编号*/
	@TableField(value = "notice_change_number")
	@ApiModelProperty(value = "变更公告编号",position = 7)
    @SrmLength(max = 100)
	private String noticeChangeNumber;
	/**线下售标账号*/
	@ApiModelProperty(value = "线下售标账号")
	@TableField(value = "offline_sale_account")
    @SrmLength(max = 50)
	private String offlineSaleAccount;
	/**联系人电话*/
	@ApiModelProperty(value = "联系人电话")
	@TableField(value = "contacts_phone")
    @SrmLength(max = 100)
	private String contactsPhone;
	/**项目概况*/
	@TableField(value = "project_summarize")
	@ApiModelProperty(value = "项目概况",position = 4)
	private String projectSummarize;
	/**投标人资格要求*/
	@TableField(value = "bidder_eligibility_require")
	@ApiModelProperty(value = "投标人资格要求",position = 5)
	private String bidderEligibilityRequire;
	/**是否允许联合体投标*/
	@TableField(value = "is_consortium_bidding")
	@ApiModelProperty(value = "是否允许联合体投标：0-不允许，1-允许",position = 6)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
	private String consortiumBidding;
	/**联合体投标要求*/
	@TableField(value = "consortium_bidding_condition")
	@ApiModelProperty(value = "联合体投标要求",position = 6)
	private String consortiumBiddingCondition;
	/**报名方式*/
	@TableField(value = "sign_up_type")
	@ApiModelProperty(value = "报名方式：0-同时支持，1-线上，2-线下",position = 7)
    @Dict(dicCode = "tenderOperationType")
    @SrmLength(max = 100)
	private String signUpType;
	/**报名开始时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss" )
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "sign_up_begin_time")
	@ApiModelProperty(value = "报名开始时间",position = 8)
	private Date signUpBeginTime;
	/**报名截止时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss" )
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "sign_up_end_time")
	@ApiModelProperty(value = "报名截止时间",position = 9)
	private Date signUpEndTime;
	/**售标方式*/
	@TableField(value = "bidding_type")
	@ApiModelProperty(value = "售标方式：0-同时支持，1-线上，2-线下",position = 10)
    @Dict(dicCode = "tenderOperationType")
    @SrmLength(max = 100)
	private String biddingType;
	/**售标开始时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss" )
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "bidding_begin_time")
	@ApiModelProperty(value = "售标开始时间",position = 11)
	private Date biddingBeginTime;
	/**售标截止时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss" )
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "bidding_end_time")
	@ApiModelProperty(value = "售标截止时间",position = 12)
	private Date biddingEndTime;
	/**文件澄清截止时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss" )
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "file_clarification_end_time")
	@ApiModelProperty(value = "文件澄清截止时间",position = 13)
	private Date fileClarificationEndTime;
	/**投标文件的获取方式*/
	@TableField(value = "file_tender_obtain_desc")
    @SrmLength(max = 1000)
	@ApiModelProperty(value = "投标文件的获取方式描述",position = 14)
	private String fileTenderObtainDesc;
	/**是否售标*/
	@TableField(value = "is_bidding")
	@ApiModelProperty(value = "是否售标：0-否，1-是",position = 15)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
	private String bidding;
	/**递交截止时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss" )
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "file_submit_end_time")
	@ApiModelProperty(value = "递交截止时间",position = 16)
	private Date fileSubmitEndTime;
	/**递交地点*/
	@TableField(value = "file_submit_address")
	@ApiModelProperty(value = "递交地点",position = 17)
    @SrmLength(max = 100)
	private String fileSubmitAddress;
	/**是否需要回执*/
	@TableField(value = "is_receipt")
	@ApiModelProperty(value = "是否需要邀请回执：0-否，1-是",position = 15)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
	private String receipt;
	/**开标时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss" )
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "open_bidding_time")
	@ApiModelProperty(value = "开标时间",position = 18)
	private Date openBiddingTime;
	/**开标地址*/
	@TableField(value = "open_bidding_address")
	@ApiModelProperty(value = "开标地址",position = 19)
    @SrmLength(max = 100)
	private String openBiddingAddress;
	
	/**通知标题*/
	@TableField(value = "notice_title")
	@ApiModelProperty(value = "通知标题",position = 20)
    @SrmLength(max = 100)
	private String noticeTitle;
	/**通知范围*/
	@TableField(value = "notice_scope")
	@ApiModelProperty(value = "通知范围：1:内部公开、2:站内公开、3:站外公开、4:指定供应商",position = 21)
    @Dict(dicCode = "srmNoticeScope")
    @SrmLength(max = 100)
	private String noticeScope;
	/**通知书内容*/
	@TableField(value = "notice_content")
	@ApiModelProperty(value = "通知书内容",position = 22)
	private String noticeContent;
	/**审批状态*/
	@TableField(value = "audit_status")
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝",position = 23)
	@Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
	private String auditStatus;
	
	/**流程id*/
	@TableField(value = "flow_id")
	@ApiModelProperty(value = "审批流程编号",position = 48)
    @SrmLength(max = 50)
	private String flowId;
	/**工作流类型*/
	@TableField(value = "work_flow_type")
	@ApiModelProperty(value = "工作流类型",position = 50)
    @SrmLength(max = 100)
	private String workFlowType;
	/**招标公告状态:0-新建,1-待发布,2-已发布,3-已变更*/
	@TableField(value = "notice_status")
	@ApiModelProperty(value = "招标公告状态:0-新建,1-待发布,2-已发布,3-已变更",position = 50)
    @Dict(dicCode = "tenderNoticeStatus")
    @SrmLength(max = 100)
	private String noticeStatus;
	/**发布时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss" )
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "publish_time")
	@ApiModelProperty(value = "开标时间",position = 18)
	private Date publishTime;
	/**模板库模板ID*/
	@TableField(value = "template_library_id")
	@ApiModelProperty(value = "模板库模板ID",position = 50)
    @SrmLength(max = 100)
	private String templateLibraryId;
	/**模板标题*/
	@TableField(value = "template_title")
	@ApiModelProperty(value = "模板标题",position = 50)
    @SrmLength(max = 100)
	private String templateTitle;
	
	/**预留字段1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1",position = 24)
    @SrmLength(max = 100)
	private String fbk1;
	/**预留字段2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2",position = 25)
    @SrmLength(max = 100)
	private String fbk2;
	/**预留字段3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3",position = 26)
    @SrmLength(max = 100)
	private String fbk3;
	/**预留字段4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4",position = 27)
    @SrmLength(max = 100)
	private String fbk4;
	/**预留字段5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5",position = 28)
    @SrmLength(max = 100)
	private String fbk5;
	/**扩展字段*/
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段",position = 29)
    @SrmLength(max = 100)
	private String extendField;
	
	
	/**模板名称*/
	@TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称",position = 2)
    @SrmLength(max = 100)
	private String templateName;
	/**模板编码*/
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编码",position = 3)
    @SrmLength(max = 100)
	private String templateNumber;
	/**模板版本*/
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本",position = 4)
	private Integer templateVersion;
	/**模板账号*/
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号" ,position = 5)
    @SrmLength(max = 50)
	private String templateAccount;
	
	/**是否审批*/
	@TableField(value = "is_audit")
	@ApiModelProperty(value = "是否审批",position = 46)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
	private String audit;
}
