/*
 * Maps one row of the purchase_performance_template_head_his table to a MyBatis-Plus entity, with
 * each field tied to its column through @TableField and any column not listed here coming from
 * BaseHeadEntity. Lombok @Data generates the accessors, and @Accessors(chain = true) makes every
 * setter return this, so values can be set in one chained expression. Lombok's equals and hashCode
 * compare only the fields declared in this class, not inherited ones. The two Date fields are
 * written to JSON as yyyy-MM-dd in GMT+8 and bound from request parameters with the same pattern.
 * When bean validation runs, a null, empty or whitespace-only performanceTemplateName is rejected.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购_评价模板历史头表
 */
@Data
@TableName("purchase_performance_template_head_his")
@ApiModel(value="purchase_performance_template_head_his对象", description="评价模板历史头表")
@ReadConfig(ReadConfigType.HEAD)
@Accessors(chain = true)
public class PurchasePerformanceTemplateHeadHis extends BaseHeadEntity {
    /**
     * Java serialization compares this value with the one stored in a serialized instance and
     * throws InvalidClassException on a mismatch, so changing it stops older serialized instances
     * from being read. Keeping it at 1L lets added or removed fields still deserialize, with
     * missing fields left null. Most columns below are plain Strings, including the generic fbk1
     * to fbk20 slots, and extendFields is typed Object, so any type conversion for it depends on
     * the mapper configuration rather than on this class.
     */
    private static final long serialVersionUID = 1L;

	/**绩效模板编号*/
	@TableField("template_number")
	@ApiModelProperty(value = "模板编号", position = 2)
	private String templateNumber;
	/**绩效模板名称*/
	@TableField("template_name")
	@ApiModelProperty(value = "模板名称", position = 3)
	private String templateName;
	/**绩效模板版本*/
	@TableField("template_version")
	@ApiModelProperty(value = "模板版本", position = 4)
	private String templateVersion;
	/**绩效模板账号*/
	@TableField("template_account")
	@ApiModelProperty(value = "模板账号", position = 6)
	private String templateAccount;
	/**评价模板编号*/
	@TableField("performance_template_number")
	@ApiModelProperty(value = "评价模板编号", position = 5)
	@KeyWord
	private String performanceTemplateNumber;
	/**评价模板名称*/
	@TableField("performance_template_name")
	@ApiModelProperty(value = "评价模板名称", position = 6)
	@NotBlank(message = "请填写评价模板名称")
	@KeyWord
	private String performanceTemplateName;
	/**评价模板版本*/
	@TableField("performance_template_version")
	@ApiModelProperty(value = "评价模板版本", position = 7)
	private String performanceTemplateVersion;
	/**评价模板状态*/
	@TableField("performance_template_status")
	@ApiModelProperty(value = "评价模板状态", position = 8)
	@Dict(dicCode = "evaluationTemplateStatus")
	private String performanceTemplateStatus;
	/**生效日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField("effective_date")
	@ApiModelProperty(value = "生效日期", position = 9)
	private Date effectiveDate;
	/**失效日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField("expiry_date")
	@ApiModelProperty(value = "失效日期", position = 10)
	private Date expiryDate;
	/**组织类型*/
	@TableField("org_type")
	@ApiModelProperty(value = "组织类型 ", position = 11)
	@Dict(dicCode = "orgCategoryCode")
	private String orgType;
	/**组织编码*/
	@TableField("org_code")
	@ApiModelProperty(value = "组织编码", position = 12)
	private String orgCode;
	/**组织名称*/
	@TableField("org_name")
	@ApiModelProperty(value = "组织名称", position = 13)
	private String orgName;
	/**供应商账户组*/
	@TableField("account_group")
	@ApiModelProperty(value = "供应商账户组", position = 14)
	@Dict(dicCode = "accountGroup")
	private String accountGroup;
	/**考核周期*/
	@TableField("assessment_cycle")
	@ApiModelProperty(value = "考核周期", position = 15)
	@Dict(dicCode = "assessmentCycle")
	private String assessmentCycle;
	/**绩效评级*/
	@TableField("performance_rate")
	@ApiModelProperty(value = "绩效评级", position = 16)
	private String performanceRate;
	/**创建方式*/
	@TableField("creation_method")
	@ApiModelProperty(value = "创建方式：自动、手动", position = 17)
	@Dict(dicCode = "srmCreationMethod")
	private String creationMethod;
	/**模板是否需要审批*/
	@TableField("template_required_audit")
	@ApiModelProperty(value = "模板是否需要审批（yn）", position = 18)
	private String templateRequiredAudit;
	/**模板审批状态*/
	@TableField("audit_status")
	@ApiModelProperty(value = "模板审批状态", position = 19)
	@Dict(dicCode = "srmAuditStatus")
	private String auditStatus;
	/**模板生效状态*/
	@TableField("effective_status")
	@ApiModelProperty(value = "模板生效状态", position = 19)
	@Dict(dicCode = "performanceEffectiveStatus")
	private String effectiveStatus;
	/**流程号*/
	@TableField("flow_id")
	@ApiModelProperty(value = "审批路径：审批流程号", position = 20)
	private String flowId;
	/**模板审批策略*/
	@TableField("template_approval_strategy")
	@ApiModelProperty(value = "模板审批策略", position = 21)
	private String templateApprovalStrategy;
	/**绩效结果是否审批*/
	@TableField("result_required_audit")
	@ApiModelProperty(value = "绩效结果是否审批", position = 22)
	private String resultRequiredAudit;
	/**绩效结果是否发送供应商*/
	@TableField("result_required_send")
	@ApiModelProperty(value = "绩效结果是否发送供应商", position = 23)
	private String resultRequiredSend;
	/**备注*/
	@TableField("remark")
	@ApiModelProperty(value = "备注", position = 24)
	private String remark;
	/**负责人*/
	@TableField("fbk1")
	@ApiModelProperty(value = "负责人", position = 25)
	private String fbk1;
	/**流程分类*/
	@TableField("fbk2")
	@ApiModelProperty(value = "流程分类", position = 26)
	@Dict(dicCode = "performanceReportType")
	private String fbk2;
	/**fbk3*/
	@TableField("fbk3")
	@ApiModelProperty(value = "fbk3", position = 27)
	private String fbk3;
	/**fbk4*/
	@TableField("fbk4")
	@ApiModelProperty(value = "fbk4", position = 28)
	private String fbk4;
	/**fbk5*/
	@TableField("fbk5")
	@ApiModelProperty(value = "fbk5", position = 29)
	private String fbk5;
	/**fbk6*/
	@TableField("fbk6")
	@ApiModelProperty(value = "fbk6", position = 30)
	private String fbk6;
	/**fbk7*/
	@TableField("fbk7")
	@ApiModelProperty(value = "fbk7", position = 31)
	private String fbk7;
	/**fbk8*/
	@TableField("fbk8")
	@ApiModelProperty(value = "fbk8", position = 32)
	private String fbk8;
	/**fbk9*/
	@TableField("fbk9")
	@ApiModelProperty(value = "fbk9", position = 33)
	private String fbk9;
	/**fbk10*/
	@TableField("fbk10")
	@ApiModelProperty(value = "fbk10", position = 34)
	private String fbk10;
	/**fbk11*/
	@TableField("fbk11")
	@ApiModelProperty(value = "fbk11", position = 35)
	private String fbk11;
	/**评估类型*/
	@TableField("fbk12")
	@ApiModelProperty(value = "评估类型", position = 36)
	@Dict(dicCode = "evaluationType")
	private String fbk12;
	/**fbk13*/
	@TableField("fbk13")
	@ApiModelProperty(value = "fbk13", position = 37)
	private String fbk13;
	/**fbk14*/
	@TableField("fbk14")
	@ApiModelProperty(value = "fbk14", position = 38)
	private String fbk14;
	/**fbk15*/
	@TableField("fbk15")
	@ApiModelProperty(value = "fbk15", position = 39)
	private String fbk15;
	/**fbk16*/
	@TableField("fbk16")
	@ApiModelProperty(value = "fbk16", position = 40)
	private String fbk16;
	/**fbk17*/
	@TableField("fbk17")
	@ApiModelProperty(value = "fbk17", position = 41)
	private String fbk17;
	/**fbk18*/
	@TableField("fbk18")
	@ApiModelProperty(value = "fbk18", position = 42)
	private String fbk18;
	/**fbk19*/
	@TableField("fbk19")
	@ApiModelProperty(value = "fbk19", position = 43)
	private String fbk19;
	/**fbk20*/
	@TableField("fbk20")
	@ApiModelProperty(value = "fbk20", position = 44)
	private String fbk20;
	/**扩展字段*/
	@TableField("extend_fields")
	@ApiModelProperty(value = "扩展字段", position = 45)
	private Object extendFields;
}
