/*
 * Holds one record of the purchase_tender_project_bid_winning_affirm_notice table through
 * MyBatis-Plus: a notice number, links to a subpackage and a tender project by id, template
 * references, the notice window and text, and status, approval and workflow values, followed by
 * ten spare columns fbk1 to fbk10. Fields with @TableField are bound to the column named there.
 * Fields without it, such as noticeRange and templateName, get their column name from MyBatis-Plus
 * default naming, which with its default camel-to-underscore setting turns noticeRange into
 * notice_range. The two notice dates are written to and read from JSON as "yyyy-MM-dd HH:mm:ss" at
 * a fixed GMT+8 offset, while @DateTimeFormat gives the same pattern for Spring request-parameter
 * binding without naming a zone.
 */
package com.selbelor.modules.tender.calibration.entity;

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

import org.springframework.format.annotation.DateTimeFormat;

@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_tender_project_bid_winning_affirm_notice")
@Tag(name = "purchase_tender_project_bid_winning_affirm_notice对象", description = "中标公告表")
public class BidWinningAffirmNotice extends BaseHeadEntity {
    /**
     * Under Java serialization, this fixed value 1L is checked when an instance is read back.
     * Changing it makes bytes written under the old value fail to deserialize with
     * InvalidClassException, even if no field has changed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 中标公告编码
     */
    @Schema(description = "中标公告编码")
    @TableField(value = "affirm_notice_number")
    @SrmLength(max = 100)
    private String affirmNoticeNumber;

    /**
     * 分包id
     */
    @Schema(description = "分包Id")
    @TableField(value = "subpackage_id")
    @SrmLength(max = 50)
    private String subpackageId;

    /**
     * 项目id
     */
    @Schema(description = "项目id")
    @TableField(value = "tender_project_id")
    @SrmLength(max = 50)
    private String tenderProjectId;

    /**
     * 模板ID
     */
    @Schema(description = "模板ID")
    @TableField(value = "template_library_id")
    @SrmLength(max = 100)
    private String templateLibraryId;

    /**
     * 模板名称
     */
    @Schema(description = "模板名称")
    @TableField(value = "template_library_name")
    @SrmLength(max = 100)
    private String templateLibraryName;

    /**
     * 是否公示
     */
    @Schema(description = "是否公示")
    @TableField(value = "is_notice")
    @Dict("yn")
    @SrmLength(max = 100)
    private String notice;

    /**
     * 公告开始时间
     */
    @Schema(description = "公告开始时间")
    @TableField(value = "notice_start_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date noticeStartTime;

    /**
     * 公告结束时间
     */
    @Schema(description = "公告结束时间")
    @TableField(value = "notice_end_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date noticeEndTime;

    /**
     * 公告标题
     */
    @Schema(description = "公告标题")
    @TableField(value = "notice_title")
    @SrmLength(max = 100)
    private String noticeTitle;

    /**
     * 公告范围
     */
    @Schema(description = "公告范围")
    @Dict("srmNoticeScope")
    @SrmLength(max = 100)
    private String noticeRange;

    /**
     * 公告模板
     */
    @Schema(description = "公告模板")
    @TableField(value = "notice_template")
    @SrmLength(max = 100)
    private String noticeTemplate;

    /**
     * 公告内容
     */
    @Schema(description = "公告内容")
    @TableField(value = "notice_content")
    private String noticeContent;

    /**
     * 确认中标人状态
     */
    @Schema(description = "确认中标人状态")
    @TableField(value = "status")
    @SrmLength(max = 100)
    private String status;

    /**
     * 是否审批
     */
    @Schema(description = "是否审批")
    @TableField(value = "is_audited")
    @Dict("yn")
    @SrmLength(max = 100)
    private String audited;

    /**
     * 审批状态
     */
    @Schema(description = "审批状态")
    @TableField(value = "audit_status")
    @SrmLength(max = 100)
    private String auditStatus;

    /**
     * 流程Id
     */
    @Schema(description = "审批流程编号")
    @TableField(value = "flow_id")
    @SrmLength(max = 50)
    private String flowId;

    /**
     * 工作流类型
     */
    @Schema(description = "工作流类型")
    @TableField(value = "work_flow_type")
    @SrmLength(max = 100)
    private String workFlowType;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 模板名称
     */
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    /**
     * 模板编码
     */
    @Schema(description = "模板编码")
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * 模板版本
     */
    @Schema(description = "模板版本")
    private Integer templateVersion;

    /**
     * 模板账号
     */
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;

}
