/*
 * Maps one row of the sale_visit_head table through MyBatis-Plus, holding the header of a sales
 * visit appointment. It covers the visiting and visited accounts, companies and contacts, the
 * planned time window, status and approval codes, send settings, ten generic fbk columns,
 * post-visit text, and the date, hour slot and duration of the visit. Each @TableField names its
 * column, @SrmLength declares a maximum length, @Dict names the dictionary code behind coded
 * values, and the Jackson and Spring format annotations fix how dates are written and parsed.
 * Lombok @Data generates the accessors, and its equals and hashCode compare only the fields
 * declared here, not inherited ones.
 */
package com.selbelor.modules.supplier.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 销售预约拜访头信息
 */
@Data
@TableName("sale_visit_head")
@Tag(name = "sale_visit_head对象", description = "销售预约拜访头信息")
public class SaleVisitHead extends BaseHeadEntity {

    /**
     * Fixed at 1 so Java serialization treats the class as the same version when fields are added
     * or removed. Changing this value makes instances serialized under the old value fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 业务账号
     */
    @TableField("bus_account")
    @Schema(description = "业务账号")
    @SrmLength(max = 50)
    private String busAccount;
    /**
     * 模板编号
     */
    @TableField("template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;
    /**
     * 模板名称
     */
    @TableField("template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;
    /**
     * 模板版本
     */
    @TableField("template_version")
    @Schema(description = "模板版本")
    @SrmLength(max = 100)
    private String templateVersion;
    /**
     * 模板账号
     */
    @TableField("template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;
    /**
     * 关联id
     */
    @TableField("relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 预约拜访单号
     */
    @TableField("visit_number")
    @Schema(description = "预约拜访单号")
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String visitNumber;
    /**
     * 被访方ELS账号
     */
    @TableField("to_els_account")
    @Schema(description = "被访方els账号")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**
     * 被访方公司
     */
    @TableField("supplier_name")
    @Schema(description = "被访方公司")
    @SrmLength(max = 100)
    private String supplierName;
    /**
     * 来访方ELS账号
     */
    @TableField("visit_account")
    @Schema(description = "来访方els账号")
    @SrmLength(max = 50)
    private String visitAccount;
    /**
     * 来访方公司
     */
    @TableField("visit_supplier_name")
    @Schema(description = "来访方公司")
    @SrmLength(max = 100)
    private String visitSupplierName;
    /**
     * 来访负责人
     */
    @TableField("visit_principal")
    @Schema(description = "来访负责人")
    @SrmLength(max = 100)
    private String visitPrincipal;
    /**
     * 来访负责人名称
     */
    @TableField("visit_principal_name")
    @Schema(description = "来访负责人名称")
    @SrmLength(max = 100)
    private String visitPrincipalName;
    /**
     * 来访负责人电话
     */
    @TableField("visit_phone")
    @Schema(description = "来访负责人电话")
    @SrmLength(max = 100)
    private String visitPhone;
    /**
     * 被访负责人
     */
    @TableField("interviewee_principal")
    @Schema(description = "被访负责人")
    @SrmLength(max = 100)
    private String intervieweePrincipal;
    /**
     * 被访负责人名称
     */
    @TableField("interviewee_principal_name")
    @Schema(description = "被访负责人名称")
    @SrmLength(max = 100)
    private String intervieweePrincipalName;
    /**
     * 被访负责人电话
     */
    @TableField("interviewee_phone")
    @Schema(description = "被访负责人电话")
    @SrmLength(max = 100)
    private String intervieweePhone;
    /**
     * 预约拜访开始时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("visit_start_time")
    @Schema(description = "预约拜访开始时间")
    private Date visitStartTime;
    /**
     * 预约拜访结束时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("visit_end_time")
    @Schema(description = "预约拜访结束时间")
    private Date visitEndTime;
    /**
     * 来访事项
     */
    @TableField("visit_matters")
    @Schema(description = "来访事项")
    @SrmLength(max = 1000)
    private String visitMatters;
    /**
     * 是否协同
     */
    @TableField("is_teamwork")
    @Schema(description = "是否协同")
    @Dict("yn")
    @SrmLength(max = 100)
    private String teamwork;
    /**
     * 预约拜访状态：0：新建、1：待确认、2：待拜访、3：待评价、4：已完成
     */
    @TableField("visit_status")
    @Schema(description = "预约拜访状态：0：新建、1：待确认、2：待拜访、3：待评价、4：已完成")
    @Dict("srmVisitStatus")
    @SrmLength(max = 100)
    private String visitStatus;
    /**
     * 公司代码
     */
    @TableField("company")
    @Schema(description = "公司代码")
    @SrmLength(max = 100)
    private String company;
    /**
     * 公司名称
     */
    @TableField("company_name")
    @Schema(description = "公司名称")
    @SrmLength(max = 100)
    private String companyName;
    /**
     * 是否需要审批
     */
    @TableField("is_audited")
    @Schema(description = "是否需要审批")
    @Dict("yn")
    @SrmLength(max = 100)
    private String audited;
    /**
     * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝
     */
    @TableField("audit_status")
    @Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    @Dict("srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;
    /**
     * 审批流程编号
     */
    @TableField("flow_id")
    @Schema(description = "审批流程编号")
    @SrmLength(max = 50)
    private String flowId;
    /**
     * 是否自动发送
     */
    @TableField("is_send")
    @Schema(description = "是否自动发送")
    @Dict("yn")
    @SrmLength(max = 100)
    private String send;
    /**
     * 发送时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("send_time")
    @Schema(description = "发送时间")
    private Date sendTime;
    /**
     * 备注
     */
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;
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
    /**
     * Like its neighbours, this column is nullable: a String field left unset is written as null
     * by default, not as an empty string.
     */
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * 扩展字段
     */
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    private String extendField;
    @TableField("visit_summary")
    @Schema(description = "拜访总结")
    @SrmLength(max = 1000)
    private String visitSummary;
    /**
     * visitEvaluation is a persisted column with the same 1000 cap as visitSummary. The two are
     * separate fields, so writing one never fills the other.
     */
    @TableField("visit_evaluation")
    @Schema(description = "拜访评价")
    @SrmLength(max = 1000)
    private String visitEvaluation;
    @TableField("reject_reason")
    @Schema(description = "拒绝原因")
    @SrmLength(max = 1000)
    private String rejectReason;
    /**
     * exist = false tells MyBatis-Plus this field has no column in sale_visit_head. It is left out
     * of the SQL the framework generates for inserts, updates and selects. Its value is therefore
     * never loaded by a plain entity query and must be set in code or by a custom result mapping.
     * Being an Integer, it stays null until then, so callers should not unbox it without checking.
     */
    @TableField(exist = false)
    @Schema(description = "参与数量")
    private Integer participateQuantity;
    /**
     * 拜访日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("visit_date")
    private Date visitDate;
    /**
     * 拜访时间段
     */
    @Dict("calanderTime")
    @TableField("start_hour")
    private String startHour;

    /**
     * 拜访时长
     */
    @Dict("timeLongRange")
    @TableField("time_long")
    private String timeLong;

}
