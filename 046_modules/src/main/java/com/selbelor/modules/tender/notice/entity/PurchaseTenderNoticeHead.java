/*
 * Maps one row of purchase_tender_notice_head onto a Java object through MyBatis-Plus, adding the
 * tender notice's own columns to what BaseHeadEntity supplies. Lombok @Data generates accessors,
 * equals, hashCode and toString, so the class holds only annotated fields and no logic. Every Date
 * field carries the same pattern for JSON output and for Spring request binding. Coded values are
 * kept as strings, and their allowed codes are listed in the Schema descriptions.
 */
package com.selbelor.modules.tender.notice.entity;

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

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购招标项目公告头
 */
@Data
@TableName("purchase_tender_notice_head")
@Tag(name = "purchase_tender_notice_head对象", description = "采购招标项目公告头")
public class PurchaseTenderNoticeHead extends BaseHeadEntity {
    /**
     * Fixes the serialization version at 1 rather than letting Java compute one from the class
     * shape, which would shift whenever a field is added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The project id and project name are both stored on the notice row, each under its own
     * SrmLength cap of 50 and 100.
     */
    @TableField("tender_project_id")
    @Schema(description = "招标项目id")
    @SrmLength(max = 50)
    private String tenderProjectId;

    @TableField("tender_project_name")
    @Schema(description = "招标项目名称")
    @SrmLength(max = 100)
    private String tenderProjectName;

    @TableField("subpackage_id")
    @Schema(description = "分包Id")
    @SrmLength(max = 50)
    private String subpackageId;

    /**
     * Codes 3, 4 and 5 are the change variants of 2, 1 and 0 (tender, prequalification and
     * invitation), so a change notice keeps a distinct code from the notice it alters.
     */
    @Schema(description = "公告类型：0-邀请公告，1-预审公告，2-招标公告, 3-招标变更公告, 4-预审变更公告, 5-邀请变更公告")
    @TableField("notice_type")
    @SrmLength(max = 100)
    private String noticeType;

    @TableField("notice_number")
    @Schema(description = "公告编号")
    @SrmLength(max = 100)
    private String noticeNumber;

    /**
     * Kept separate from noticeNumber, so a change notice can hold both numbers at once.
     */
    @TableField("notice_change_number")
    @Schema(description = "变更公告编号")
    @SrmLength(max = 100)
    private String noticeChangeNumber;

    @Schema(description = "线下售标账号")
    @TableField(value = "offline_sale_account")
    @SrmLength(max = 50)
    private String offlineSaleAccount;

    @Schema(description = "联系人电话")
    @TableField(value = "contacts_phone")
    @SrmLength(max = 100)
    private String contactsPhone;

    /**
     * Declares no SrmLength, unlike most strings here; the same holds for the other long free-text
     * fields below and for noticeContent.
     */
    @TableField("project_summarize")
    @Schema(description = "项目概况")
    private String projectSummarize;

    @TableField("bidder_eligibility_require")
    @Schema(description = "投标人资格要求")
    private String bidderEligibilityRequire;

    /**
     * The explicit column name is needed because the field drops the is_ prefix: default
     * camel-to-underscore mapping would turn consortiumBidding into consortium_bidding. The same
     * applies to bidding, receipt and audited.
     */
    @TableField(value = "is_consortium_bidding")
    @Schema(description = "是否允许联合体投标：0-不允许，1-允许")
    @Dict("yn")
    @SrmLength(max = 100)
    private String consortiumBidding;

    @TableField("consortium_bidding_condition")
    @Schema(description = "联合体投标要求")
    private String consortiumBiddingCondition;

    /**
     * Shares the tenderOperationType dictionary code with biddingType, and both use the same
     * codes: 0 both, 1 online, 2 offline.
     */
    @TableField(value = "sign_up_type")
    @Schema(description = "报名方式：0-同时支持，1-线上，2-线下")
    @Dict("tenderOperationType")
    @SrmLength(max = 100)
    private String signUpType;

    /**
     * JsonFormat writes the instant in GMT+8 whatever the server zone is, so a value at 00:00:00
     * UTC is output as 08:00:00 on the same day. DateTimeFormat parses request parameters in the
     * same pattern but names no zone of its own.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "sign_up_begin_time")
    @Schema(description = "报名开始时间")
    private Date signUpBeginTime;

    /**
     * Closes the sign-up window opened by signUpBeginTime, using the same two format annotations.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "sign_up_end_time")
    @Schema(description = "报名截止时间")
    private Date signUpEndTime;

    @TableField(value = "bidding_type")
    @Schema(description = "售标方式：0-同时支持，1-线上，2-线下")
    @Dict("tenderOperationType")
    @SrmLength(max = 100)
    private String biddingType;

    /**
     * These fields bound the bid-sale window, in the same way that the sign-up fields above bound
     * the sign-up period.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "bidding_begin_time")
    @Schema(description = "售标开始时间")
    private Date biddingBeginTime;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "bidding_end_time")
    @Schema(description = "售标截止时间")
    private Date biddingEndTime;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "file_clarification_end_time")
    @Schema(description = "文件澄清截止时间")
    private Date fileClarificationEndTime;

    @TableField(value = "file_tender_obtain_desc")
    @Schema(description = "投标文件的获取方式描述")
    @SrmLength(max = 1000)
    private String fileTenderObtainDesc;

    /**
     * Stored as the string 0 or 1 under the yn dictionary code rather than as a boolean, so null,
     * "0" and "1" are three distinct states.
     */
    @TableField(value = "is_bidding")
    @Schema(description = "是否售标：0-否，1-是")
    @Dict("yn")
    @SrmLength(max = 100)
    private String bidding;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "file_submit_end_time")
    @Schema(description = "递交截止时间")
    private Date fileSubmitEndTime;

    @TableField(value = "file_submit_address")
    @Schema(description = "递交地点")
    @SrmLength(max = 100)
    private String fileSubmitAddress;

    @TableField(value = "is_receipt")
    @Schema(description = "是否需要邀请回执：0-否，1-是")
    @Dict("yn")
    @SrmLength(max = 100)
    private String receipt;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "open_bidding_time")
    @Schema(description = "开标时间")
    private Date openBiddingTime;

    @TableField(value = "open_bidding_address")
    @Schema(description = "开标地址")
    @SrmLength(max = 100)
    private String openBiddingAddress;

    @TableField(value = "notice_title")
    @Schema(description = "通知标题")
    @SrmLength(max = 100)
    private String noticeTitle;

    /**
     * Scope codes start at 1, unlike the 0-based codes in the other coded fields of this class.
     */
    @TableField(value = "notice_scope")
    @Schema(description = "通知范围：1:内部公开、2:站内公开、3:站外公开、4:指定供应商")
    @Dict("srmNoticeScope")
    @SrmLength(max = 100)
    private String noticeScope;

    @TableField(value = "notice_content")
    @Schema(description = "通知书内容")
    private String noticeContent;

    /**
     * Codes run from 0 (not submitted) to 3 (rejected). flowId and workFlowType, which follow,
     * hold the approval process that this status belongs to.
     */
    @TableField(value = "audit_status")
    @Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    @Dict("srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    @TableField(value = "flow_id")
    @Schema(description = "审批流程编号")
    @SrmLength(max = 50)
    private String flowId;

    @TableField(value = "work_flow_type")
    @Schema(description = "工作流类型")
    @SrmLength(max = 100)
    private String workFlowType;

    /**
     * Status codes are 0 new, 1 pending publication, 2 published and 3 changed, stored under the
     * tenderNoticeStatus dictionary code.
     */
    @TableField(value = "notice_status")
    @Schema(description = "招标公告状态:0-新建,1-待发布,2-已发布,3-已变更")
    @Dict("tenderNoticeStatus")
    @SrmLength(max = 100)
    private String noticeStatus;

    /**
     * Uses the same GMT+8 output and request-binding pattern as the other time fields.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "publish_time")
    @Schema(description = "开标时间")
    private Date publishTime;

    /**
     * This and the template fields that follow record the template the notice was built from:
     * library id, title, name, number, version and account.
     */
    @TableField("template_library_id")
    @Schema(description = "模板库模板ID")
    @SrmLength(max = 100)
    private String templateLibraryId;

    @TableField("template_title")
    @Schema(description = "模板标题")
    @SrmLength(max = 100)
    private String templateTitle;

    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @TableField("extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;

    @TableField("template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    @TableField("template_number")
    @Schema(description = "模板编码")
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * The only Integer field in the class, so a missing version reads as null rather than 0, and
     * it has no SrmLength cap.
     */
    @TableField("template_version")
    @Schema(description = "模板版本")
    private Integer templateVersion;

    @TableField("template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;

    @TableField(value = "is_audited")
    @Schema(description = "是否审批")
    @Dict("yn")
    @SrmLength(max = 100)
    private String audited;

}
