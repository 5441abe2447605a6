/*
 * Holds one row of the purchase_performance_template_head table as a MyBatis-Plus entity, with
 * each field bound to its column by @TableField and the shared head columns inherited from
 * BaseHeadEntity. Lombok @Data generates the getters, setters, equals, hashCode and toString, and
 * @Accessors(chain = true) makes each setter return the entity so calls can be chained, as in new
 * PurchasePerformanceTemplateHead().setTemplateName(a).setOrgCode(b). When the entity is
 * validated, a blank performanceTemplateName is rejected with the message on that field, and each
 * string column declares an @SrmLength maximum of 50 or 100. Jackson writes and reads both dates
 * as yyyy-MM-dd in GMT+8, and Spring binds request parameters in the same pattern, so any time of
 * day is dropped in transit. Fields marked @Dict name the dictionary code of the value list they
 * draw from, and the Swagger annotations label the fields in the generated API model and set their
 * order.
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

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购绩效模板-采购绩效模板头表
 */
@Data

@TableName("purchase_performance_template_head")
@ApiModel(value = "purchase_performance_template_head对象", description = "采购绩效模板头表")
@ReadConfig(ReadConfigType.HEAD)
@Accessors(chain = true)
public class PurchasePerformanceTemplateHead extends BaseHeadEntity {
	/**
	 * Fixes the serialization version at 1 so that adding or removing fields does not change it on
	 * its own; changing this value makes instances serialized under the old value fail to
	 * deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**模板编号*/
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编号", position = 2)
	@SrmLength(max = 100)
    private String templateNumber;
	/**模板名称*/
	@TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称", position = 3)
	@SrmLength(max = 100)
    private String templateName;
	/**模板版本*/
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本", position = 4)
	@SrmLength(max = 100)
    private String templateVersion;
	/**模板账号*/
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号", position = 6)
	@SrmLength(max = 50)
    private String templateAccount;
	/**绩效模板编号*/
	@TableField(value = "performance_template_number")
	@ApiModelProperty(value = "绩效模板编号", position = 5)
	@KeyWord
	@SrmLength(max = 100)
	@BusinessNumber
    private String performanceTemplateNumber;
	/**绩效模板名称*/
	@TableField(value = "performance_template_name")
	@ApiModelProperty(value = "绩效模板名称", position = 6)
	@NotBlank(message = "请填写绩效模板名称")
	@KeyWord
	@SrmLength(max = 100)
    private String performanceTemplateName;
	/**绩效模板版本*/
	@TableField(value = "performance_template_version")
	@ApiModelProperty(value = "绩效模板版本", position = 7)
	@SrmLength(max = 100)
    private String performanceTemplateVersion;
	/**绩效模板状态*/
	@TableField(value = "performance_template_status")
	@ApiModelProperty(value = "绩效模板状态：0-未使用，1-已使用", position = 8)
    @Dict(dicCode = "performanceTemplateStatus")
	@SrmLength(max = 100)
    private String performanceTemplateStatus;
	/**生效日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "effective_date")
	@ApiModelProperty(value = "生效日期", position = 9)
    private Date effectiveDate;
	/**失效日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "expiry_date")
	@ApiModelProperty(value = "失效日期", position = 10)
    private Date expiryDate;
	/**组织类型*/
	@TableField(value = "org_type")
	@ApiModelProperty(value = "组织类型 ", position = 11)
    @Dict(dicCode = "orgCategoryCode")
	@SrmLength(max = 100)
    private String orgType;
	/**组织编码*/
	@TableField(value = "org_code")
	@ApiModelProperty(value = "组织编码", position = 12)
	@SrmLength(max = 100)
    private String orgCode;
	/**组织名称*/
	@TableField(value = "org_name")
	@ApiModelProperty(value = "组织名称", position = 13)
	@SrmLength(max = 100)
    private String orgName;
	/**供应商账户组*/
	@TableField(value = "account_group")
	@ApiModelProperty(value = "供应商账户组", position = 14)
    @Dict(dicCode = "accountGroup")
	@SrmLength(max = 50)
    private String accountGroup;
	/**考核周期*/
	@TableField(value = "assessment_cycle")
	@ApiModelProperty(value = "考核周期", position = 15)
    @Dict(dicCode = "assessmentCycle")
	@SrmLength(max = 100)
    private String assessmentCycle;
	/**绩效评级*/
	@TableField(value = "performance_rate")
	@ApiModelProperty(value = "绩效评级", position = 16)
	@SrmLength(max = 100)
    private String performanceRate;
	/**创建方式*/
	@TableField(value = "creation_method")
	@ApiModelProperty(value = "创建方式：自动、手动", position = 17)
    @Dict(dicCode = "srmCreationMethod")
	@SrmLength(max = 100)
    private String creationMethod;
	/**模板是否需要审批*/
	@TableField(value = "template_required_audit")
	@ApiModelProperty(value = "模板是否需要审批（yn）", position = 18)
	@SrmLength(max = 100)
    private String templateRequiredAudit;
	/**审批状态*/
	@TableField(value = "audit_status")
	@ApiModelProperty(value = "模板审批状态", position = 19)
    @Dict(dicCode = "srmAuditStatus")
	@SrmLength(max = 100)
    private String auditStatus;
	/**生效状态*/
	@TableField(value = "effective_status")
	@ApiModelProperty(value = "模板生效状态", position = 19)
    @Dict(dicCode = "performanceEffectiveStatus")
	@SrmLength(max = 100)
    private String effectiveStatus;
	/**审批路径*/
	@TableField(value = "flow_id")
	@ApiModelProperty(value = "审批路径：审批流程号", position = 20)
	@SrmLength(max = 50)
    private String flowId;
	/**模板审批策略*/
	@TableField(value = "template_approval_strategy")
	@ApiModelProperty(value = "模板审批策略", position = 21)
	@SrmLength(max = 100)
    private String templateApprovalStrategy;
	/**绩效结果是否审批*/
	@TableField(value = "result_required_audit")
	@ApiModelProperty(value = "绩效结果是否审批", position = 22)
	@SrmLength(max = 100)
    private String resultRequiredAudit;
	/**绩效结果是否发送供应商*/
	@TableField(value = "result_required_send")
	@ApiModelProperty(value = "绩效结果是否发送供应商", position = 23)
	@SrmLength(max = 100)
    private String resultRequiredSend;
	/**适用供应商分类*/
	@TableField(value = "supplier_classify")
	@ApiModelProperty(value = "适用供应商分类", position = 26)
    @Dict(dicCode = "Supplier_class2")
	@SrmLength(max = 100)
    private String supplierClassify;
	/**是否权重策略*/
	@TableField(value = "is_weight_strategy")
	@ApiModelProperty(value = "是否权重策略", position = 27)
    @Dict(dicCode = "yn")
	@SrmLength(max = 100)
    private String isWeightStrategy;
	/**备注*/
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 24)
	@SrmLength(max = 50)
    private String remark;
	/**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 25)
	@SrmLength(max = 100)
    private String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 26)
	@SrmLength(max = 100)
    private String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 27)
	@SrmLength(max = 100)
    private String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 28)
	@SrmLength(max = 100)
    private String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 29)
	@SrmLength(max = 100)
    private String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 30)
	@SrmLength(max = 100)
    private String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 31)
	@SrmLength(max = 100)
    private String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 32)
	@SrmLength(max = 100)
    private String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 33)
	@SrmLength(max = 100)
    private String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 34)
	@SrmLength(max = 100)
    private String fbk10;
	/**fbk11*/
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11", position = 35)
	@SrmLength(max = 100)
    private String fbk11;
	/**fbk12*/
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12", position = 36)
	@SrmLength(max = 100)
    private String fbk12;
	/**fbk13*/
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13", position = 37)
	@SrmLength(max = 100)
    private String fbk13;
	/**fbk14*/
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14", position = 38)
	@SrmLength(max = 100)
    private String fbk14;
	/**fbk15*/
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15", position = 39)
	@SrmLength(max = 100)
    private String fbk15;
	/**fbk16*/
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16", position = 40)
	@SrmLength(max = 100)
    private String fbk16;
	/**fbk17*/
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17", position = 41)
	@SrmLength(max = 100)
    private String fbk17;
	/**fbk18*/
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18", position = 42)
	@SrmLength(max = 100)
    private String fbk18;
	/**fbk19*/
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19", position = 43)
	@SrmLength(max = 100)
    private String fbk19;
	/**fbk20*/
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20", position = 44)
	@SrmLength(max = 100)
    private String fbk20;
	/**扩展字段*/
	@TableField(value = "extend_fields")
	@ApiModelProperty(value = "扩展字段", position = 45)
    private Object extendFields;


}
