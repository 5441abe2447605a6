/*
 * Maps one row of the bidding_evaluation_template_head table to a MyBatis-Plus entity, adding the
 * template's own columns to those inherited from BaseHeadEntity. Each persisted field names its
 * column in @TableField and declares a maximum length through @SrmLength, which a validator
 * elsewhere enforces. Number and name are marked @KeyWord, and the audit-need, audit-status and
 * template-status codes name dictionaries through @Dict. The used field has exist = false, so it
 * lives only in memory or API payloads and is never read or written as a column. The effective
 * date is bound from forms and written to JSON as yyyy-MM-dd, with JSON output fixed to GMT+8
 * whatever the server zone, so only the calendar day survives a round trip. Business and technical
 * weights are BigDecimal values capped at 12 characters by @SrmLength.
 */
package com.selbelor.modules.bidding.entity;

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

import org.springframework.format.annotation.DateTimeFormat;

@Data
@TableName("bidding_evaluation_template_head")
@Tag(name="bidding_evaluation_template_head对象",description="评标模板头")
public class BiddingEvaluationTemplateHead extends BaseHeadEntity {

    /**
     * Fixed stream version for Java serialization: keeping it at 1L lets instances serialized
     * before a field is added still deserialize, while changing it makes such data fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**评标模板编号*/
    @TableField(value="evaluation_number")
    @Schema(description="评标模板编号")
    @KeyWord
    @SrmLength(max = 100)
    private String evaluationNumber;

    /**评标模板名称*/
    @TableField(value="evaluation_name")
    @Schema(description="评标模板名称")
    @KeyWord
    @SrmLength(max = 100)
    private String evaluationName;

    /**公司代码*/
    @TableField(value="company")
    @Schema(description="公司代码")
    @SrmLength(max = 100)
    private String company;

    /**公司名称*/
    @TableField(value="company_name")
    @Schema(description="公司名称")
    @SrmLength(max = 100)
    private String companyName;

    /**采购组织代码*/
    @TableField(value="purchase_org")
    @Schema(description="采购组织代码")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /**采购组织名称*/
    @TableField(value="purchase_org_name")
    @Schema(description="采购组织名称")
    @SrmLength(max = 100)
    private String purchaseOrgName;

    /**模板名称*/
    @TableField(value="template_name")
    @Schema(description="模板名称")
    @SrmLength(max = 100)
    private String templateName;

    /**模板版本*/
    @TableField(value="template_version")
    @Schema(description="模板版本")
    @SrmLength(max = 100)
    private String templateVersion;

    /**模板编码*/
    @TableField(value="template_number")
    @Schema(description="模板编码")
    @SrmLength(max = 100)
    private String templateNumber;

    /**备用字段*/
    @TableField(value="fbk1")
    @Schema(description="备用字段")
    @SrmLength(max = 100)
    private String fbk1;

    /**备用字段*/
    @TableField(value="fbk2")
    @Schema(description="备用字段")
    @SrmLength(max = 100)
    private String fbk2;

    /**备用字段*/
    @TableField(value="fbk3")
    @Schema(description="备用字段")
    @SrmLength(max = 100)
    private String fbk3;

    /**备用字段*/
    @TableField(value="fbk4")
    @Schema(description="备用字段")
    @SrmLength(max = 100)
    private String fbk4;

    /**备用字段*/
    @TableField(value="fbk5")
    @Schema(description="备用字段")
    @SrmLength(max = 100)
    private String fbk5;

    /**备用字段*/
    @TableField(value="fbk6")
    @Schema(description="备用字段")
    @SrmLength(max = 100)
    private String fbk6;

    /**备用字段*/
    @TableField(value="fbk7")
    @Schema(description="备用字段")
    @SrmLength(max = 100)
    private String fbk7;

    /**备用字段*/
    @TableField(value="fbk8")
    @Schema(description="备用字段")
    @SrmLength(max = 100)
    private String fbk8;

    /**备用字段*/
    @TableField(value="fbk9")
    @Schema(description="备用字段")
    @SrmLength(max = 100)
    private String fbk9;

    /**备用字段*/
    @TableField(value="fbk10")
    @Schema(description="备用字段")
    @SrmLength(max = 100)
    private String fbk10;

    /**是否被使用*/
    @TableField(exist = false)
    @SrmLength(max = 100)
    private String used;

    /**是否需要审批*/
    @Dict("yn")
    @TableField(value="is_need_audit")
    @Schema(description="是否需要审批")
    @SrmLength(max = 100)
    private String needAudit;


    /**工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流*/
    @TableField(value="work_flow_type")
    @Schema(description="工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流")
    @SrmLength(max = 100)
    private String workFlowType;

    /**审批状态*/
    @TableField(value="audit_status")
    @Schema(description="审批状态")
    @Dict("srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    /**审批流程id*/
    @TableField(value="flow_id")
    @Schema(description="审批流程id")
    @SrmLength(max = 50)
    private String flowId;

    /**审批策略*/
    @TableField(value="audit_strategy")
    @Schema(description="审批策略")
    @SrmLength(max = 100)
    private String auditStrategy;

    /**生效截止日期*/
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
    @TableField(value="effective_date")
    @Schema(description="生效截止日期")
    private Date effectiveDate;

    /**模板状态*/
    @TableField(value="template_status")
    @Schema(description="模板状态")
    @Dict("srmBiddingEvaluationTemplateStatus")
    @SrmLength(max = 100)
    private String templateStatus;

    /**模板账号*/
    @TableField(value="template_account")
    @Schema(description="模板账号")
    @SrmLength(max = 50)
    private String templateAccount;

    /**商务权重*/
    @TableField(value="bus_weight")
    @Schema(description = "商务权重")
    @SrmLength(max = 12)
    private BigDecimal busWeight;

    /**技术权重*/
    @TableField(value="tec_weight")
    @Schema(description = "技术权重")
    @SrmLength(max = 12)
    private BigDecimal tecWeight;

}
