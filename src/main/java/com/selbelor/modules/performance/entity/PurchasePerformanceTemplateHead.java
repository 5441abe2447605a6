/*
 * Maps one row of the purchase_performance_template_head table onto a Java object through
 * MyBatis-Plus, with each column bound by an explicit @TableField name. Lombok's @Data generates
 * the accessors, so the class holds state only and needs no call order. Jackson, Spring binding
 * and Swagger annotations on the same fields also shape it as a web payload. Validation
 * annotations such as @NotBlank and @SrmLength only take effect where the framework validates the
 * object. Columns inherited from BaseHeadEntity are not declared here.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.validation.constraints.NotBlank;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from the fields declared in
 * this class; unless configured otherwise, the generated equals and hashCode do not consult the
 * BaseHeadEntity fields.
 */
@Data
@TableName("purchase_performance_template_head")
@Tag(name = "purchase_performance_template_head对象", description = "采购绩效模板头表")
@ReadConfig(ReadConfigType.HEAD)
public class PurchasePerformanceTemplateHead extends BaseHeadEntity {

    /**
     * A fixed value keeps the serialized form stable across recompiles as long as field changes
     * stay compatible.
     */
    private static final long serialVersionUID = 1L;

    @TableField("template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;

    @TableField("template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    @TableField("template_version")
    @Schema(description = "模板版本")
    @SrmLength(max = 100)
    private String templateVersion;

    @TableField("template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;

    @TableField("performance_template_number")
    @Schema(description = "绩效模板编号")
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String performanceTemplateNumber;

    @TableField("performance_template_name")
    @Schema(description = "绩效模板名称")
    @NotBlank(message = "请填写绩效模板名称")
    @KeyWord
    @SrmLength(max = 100)
    private String performanceTemplateName;

    @TableField("performance_template_version")
    @Schema(description = "绩效模板版本")
    @SrmLength(max = 100)
    private String performanceTemplateVersion;

    /**
     * Held as a String even though the description lists the codes 0 and 1, so comparisons must
     * use "0" and "1" rather than integers.
     */
    @TableField("performance_template_status")
    @Schema(description = "绩效模板状态：0-未使用，1-已使用")
    @Dict("performanceTemplateStatus")
    @SrmLength(max = 100)
    private String performanceTemplateStatus;

    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("effective_date")
    @Schema(description = "生效日期")
    private Date effectiveDate;

    /**
     * Uses the same GMT+8 date-only formatting as effectiveDate; nothing in this class checks that
     * it falls after that date.
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("expiry_date")
    @Schema(description = "失效日期")
    private Date expiryDate;

    @TableField("org_type")
    @Schema(description = "组织类型 ")
    @Dict("orgCategoryCode")
    @SrmLength(max = 100)
    private String orgType;

    @TableField("org_code")
    @Schema(description = "组织编码")
    @SrmLength(max = 100)
    private String orgCode;

    @TableField("org_name")
    @Schema(description = "组织名称")
    @SrmLength(max = 100)
    private String orgName;

    @TableField("account_group")
    @Schema(description = "供应商账户组")
    @Dict("accountGroup")
    @SrmLength(max = 50)
    private String accountGroup;

    @TableField("assessment_cycle")
    @Schema(description = "考核周期")
    @Dict("assessmentCycle")
    @SrmLength(max = 100)
    private String assessmentCycle;

    @TableField("performance_rate")
    @Schema(description = "绩效评级")
    @SrmLength(max = 100)
    private String performanceRate;

    @TableField("creation_method")
    @Schema(description = "创建方式：自动、手动")
    @Dict("srmCreationMethod")
    @SrmLength(max = 100)
    private String creationMethod;

    @TableField("template_required_audit")
    @Schema(description = "模板是否需要审批（yn）")
    @SrmLength(max = 100)
    private String templateRequiredAudit;

    @TableField("audit_status")
    @Schema(description = "模板审批状态")
    @Dict("srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    @TableField("effective_status")
    @Schema(description = "模板生效状态")
    @Dict("performanceEffectiveStatus")
    @SrmLength(max = 100)
    private String effectiveStatus;

    @TableField("flow_id")
    @Schema(description = "审批路径：审批流程号")
    @SrmLength(max = 50)
    private String flowId;

    @TableField("template_approval_strategy")
    @Schema(description = "模板审批策略")
    @SrmLength(max = 100)
    private String templateApprovalStrategy;

    @TableField("result_required_audit")
    @Schema(description = "绩效结果是否审批")
    @SrmLength(max = 100)
    private String resultRequiredAudit;

    @TableField("result_required_send")
    @Schema(description = "绩效结果是否发送供应商")
    @SrmLength(max = 100)
    private String resultRequiredSend;

    /**
     * The dictionary code string must match the registered code exactly, including its case and
     * underscore.
     */
    @TableField("supplier_classify")
    @Schema(description = "适用供应商分类")
    @Dict("Supplier_class2")
    @SrmLength(max = 100)
    private String supplierClassify;

    /**
     * Stored as a String with the yn dictionary rather than as a boolean, so callers compare
     * dictionary values.
     */
    @TableField("is_weight_strategy")
    @Schema(description = "是否权重策略")
    @Dict("yn")
    @SrmLength(max = 100)
    private String isWeightStrategy;

    /**
     * Capped at 50 characters, a shorter limit than the 100 used for most other text fields.
     */
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 50)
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

    @TableField("fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    @TableField("fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    @TableField("fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    @TableField("fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    @TableField("fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    @TableField("fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    @TableField("fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    @TableField("fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    @TableField("fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    @TableField("fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    @TableField("extend_fields")
    @Schema(description = "扩展字段")
    private Object extendFields;

}
