/*
 * Maps one row of table purchase_tender_project_bid_winning_affirm_notice to a Java object that
 * MyBatis-Plus reads and writes and Jackson serializes, adding to the fields inherited from
 * BaseHeadEntity. It ties a notice to its subpackage and tender project by id, and holds the
 * publication window, title, scope, template and content. It also holds the confirmation and
 * approval state with its flow id, ten spare text columns and template details. Both notice times
 * are written to JSON as yyyy-MM-dd HH:mm:ss in GMT+8, and Spring binds request parameters with
 * the same pattern.
 */
package com.selbelor.modules.tender.calibration.entity;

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
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates getters, setters, toString, equals and hashCode. Because callSuper is false,
 * equals and hashCode use only the fields declared here, so two notices that differ only in
 * inherited fields compare equal, and toString also leaves inherited fields out. With chained
 * accessors every setter returns this, as in new
 * BidWinningAffirmNotice().setSubpackageId(a).setTenderProjectId(b).
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_tender_project_bid_winning_affirm_notice")
@ApiModel(value="purchase_tender_project_bid_winning_affirm_notice对象", description="中标公告表")
public class BidWinningAffirmNotice extends BaseHeadEntity {
	/**
	 * Pins the serialization version so Java serialization does not derive one from the class
	 * shape; compatible field changes keep older serialized forms readable.
	 */
	private static final long serialVersionUID = 1L;

	/**中标公告编码*/
    @ApiModelProperty(value = "中标公告编码",position = 2)
    @TableField("affirm_notice_number")
    @SrmLength(max = 100)
    private String affirmNoticeNumber;

    /**分包id*/
    @ApiModelProperty(value = "分包Id",position = 2)
    @TableField("subpackage_id")
    @SrmLength(max = 50)
    private String subpackageId;

    /**项目id*/
    @ApiModelProperty(value = "项目id",position = 3)
    @TableField("tender_project_id")
    @SrmLength(max = 50)
    private String tenderProjectId;

    /**
     * Template library id, stored in template_library_id; it shares the max of 100 with
     * templateLibraryName, while the subpackage and project ids use 50.
     */
    @ApiModelProperty(value = "模板ID",position = 7)
    @TableField("template_library_id")
    @SrmLength(max = 100)
    private String templateLibraryId;

    /**模板名称*/
    @ApiModelProperty(value = "模板名称",position = 7)
    @TableField("template_library_name")
    @SrmLength(max = 100)
    private String templateLibraryName;

    /**是否公示*/
    @ApiModelProperty(value = "是否公示",position = 4)
    @TableField("is_notice")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String notice;

    /**公告开始时间*/
    @ApiModelProperty(value = "公告开始时间",position = 5)
    @TableField("notice_start_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private Date noticeStartTime;

    /**公告结束时间*/
    @ApiModelProperty(value = "公告结束时间",position = 6)
    @TableField("notice_end_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private Date noticeEndTime;

    /**
     * Notice title, stored in notice_title, with the same length bound as the other text fields.
     */
    @ApiModelProperty(value = "公告标题",position = 7)
    @TableField("notice_title")
    @SrmLength(max = 100)
    private String noticeTitle;

    @ApiModelProperty(value = "公告范围",position = 8)
    @Dict(dicCode = "srmNoticeScope")
    @SrmLength(max = 100)
    private String noticeRange;

    /**
     * Notice template, kept in its own notice_template column and separate from the template
     * library id and name above.
     */
    @ApiModelProperty(value = "公告模板",position = 9)
    @TableField("notice_template")
    @SrmLength(max = 100)
    private String noticeTemplate;

    /**公告内容*/
    @ApiModelProperty(value = "公告内容",position = 10)
    @TableField("notice_content")
    private String noticeContent;

    /**确认中标人状态*/
    @ApiModelProperty(value = "确认中标人状态",position = 11)
    @TableField("status")
    @SrmLength(max = 100)
    private String status;

    /**是否审批*/
    @ApiModelProperty(value = "是否审批",position = 11)
    @TableField("is_audit")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String audit;

    /**审批状态*/
    @ApiModelProperty(value = "审批状态",position = 11)
    @TableField("audit_status")
    @SrmLength(max = 100)
    private String auditStatus;

    /**审批流程编号*/
    @ApiModelProperty(value = "审批流程编号",position = 11)
    @TableField("flow_id")
    @SrmLength(max = 50)
    private String flowId;

    /**工作流类型*/
    @ApiModelProperty(value = "工作流类型",position = 11)
    @TableField("work_flow_type")
    @SrmLength(max = 100)
    private String workFlowType;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 12)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2 through fbk10 follow fbk1: spare string columns with the same name as the field, no
     * meaning given in this class, and a Swagger position one higher each time.
     */
    @ApiModelProperty(value = "备用字段",position = 13)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @ApiModelProperty(value = "备用字段",position = 14)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @ApiModelProperty(value = "备用字段",position = 15)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @ApiModelProperty(value = "备用字段",position = 16)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @ApiModelProperty(value = "备用字段",position = 17)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    @ApiModelProperty(value = "备用字段",position = 18)
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    @ApiModelProperty(value = "备用字段",position = 19)
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    @ApiModelProperty(value = "备用字段",position = 20)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    @ApiModelProperty(value = "备用字段",position = 21)
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /** 模板名称 */
    @ApiModelProperty(value = "模板名称", position = 2)
    @SrmLength(max = 100)
    private String templateName;

    /** 模板编码 */
    @ApiModelProperty(value = "模板编码", position = 3)
    @SrmLength(max = 100)
    private String templateNumber;

    /** 模板版本 */
    @ApiModelProperty(value = "模板版本", position = 4)
    private Integer templateVersion;

    /** 模板账号 */
    @ApiModelProperty(value = "模板账号", position = 5)
    @SrmLength(max = 50)
    private String templateAccount;

}
