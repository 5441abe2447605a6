/*
 * Maps one row of bidding_evaluation_template_head onto fields through MyBatis-Plus @TableField
 * names, on top of whatever columns BaseHeadEntity carries. Lombok generates the accessors, and
 * @Accessors(chain = true) makes each setter return this so calls can be chained. @Dict conditions
 * embed ${company} and ${purchaseOrg}, placeholders named after this class's own fields, to look
 * up display text in purchase_organization_info; other @Dict entries name plain dictionary codes.
 * The used field has exist = false, so it is carried in memory but never read from or written to
 * the table. effectiveDate is written to JSON as yyyy-MM-dd in GMT+8, so an instant at 20:00 UTC
 * comes out as the next calendar day.
 */
package com.selbelor.modules.bidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @description: 评标流程式样头实体类
 */
@Data
@TableName("bidding_evaluation_template_head")
@ApiModel(value = "bidding_evaluation_template_head对象", description = "评标模板头")
@Accessors(chain = true)
public class BiddingEvaluationTemplateHead extends BaseHeadEntity {

	/**
	 * Java serialization compares this fixed value when reading back a stored or transmitted
	 * instance. Changing it makes older streams fail with InvalidClassException. Keeping it at 1L
	 * after adding or removing fields lets old streams load, with any field absent from the stream
	 * left at its default.
	 */
	private static final long serialVersionUID = 1L;

    /**评标模板编号*/
    @TableField("evaluation_number")
    @ApiModelProperty(value = "评标模板编号",position = 2)
    @KeyWord
    @SrmLength(max = 100)
    private java.lang.String evaluationNumber;
    /**评标模板名称*/
    @TableField("evaluation_name")
    @ApiModelProperty(value = "评标模板名称",position = 3)
    @KeyWord
    @SrmLength(max = 100)
    private java.lang.String evaluationName;
    /**公司代码*/
    @TableField("company")
    @ApiModelProperty(value = "公司代码",position = 4)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'" , dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private java.lang.String company;
    /**公司名称*/
    @TableField("company_name")
    @ApiModelProperty(value = "公司名称",position = 5)
    @SrmLength(max = 100)
    private java.lang.String companyName;
    /**采购组织代码*/
    @TableField("purchase_org")
    @ApiModelProperty(value = "采购组织代码",position = 6)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'" , dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private java.lang.String purchaseOrg;
    /**采购组织名称*/
    @TableField("purchase_org_name")
    @ApiModelProperty(value = "采购组织名称",position = 7)
    @SrmLength(max = 100)
    private java.lang.String purchaseOrgName;
    /**模板名称*/
    @TableField("template_name")
    @ApiModelProperty(value = "模板名称",position = 8)
    @SrmLength(max = 100)
    private java.lang.String templateName;
    /**模板版本*/
    @TableField("template_version")
    @ApiModelProperty(value = "模板版本",position = 9)
    @SrmLength(max = 100)
    private java.lang.String templateVersion;
    /**模板编码*/
    @TableField("template_number")
    @ApiModelProperty(value = "模板编码",position = 10)
    @SrmLength(max = 100)
    private java.lang.String templateNumber;
    /**备用字段1*/
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段",position = 11)
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**备用字段2*/
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段",position = 12)
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**备用字段3*/
    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段",position = 13)
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**备用字段4*/
    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段",position = 14)
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**备用字段5*/
    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段",position = 15)
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**备用字段6*/
    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段",position = 16)
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /**备用字段7*/
    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段",position = 17)
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /**备用字段8*/
    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段",position = 18)
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /**备用字段9*/
    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段",position = 19)
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /**备用字段10*/
    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段",position = 20)
    @SrmLength(max = 100)
    private java.lang.String fbk10;
    /**是否已被使用*/
    @TableField(exist = false)
    @SrmLength(max = 100)
    private java.lang.String used;
    /**是否需要审批*/
    @Dict(dicCode = "yn")
    @TableField("is_need_audit")
    @ApiModelProperty(value = "是否需要审批",position = 21)
    @SrmLength(max = 100)
    private java.lang.String needAudit;
    /**工作流类型：bpmn:盘古工作流*/
    @TableField("work_flow_type")
    @ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流",position = 30)
    @SrmLength(max = 100)
    private java.lang.String workFlowType;
    /**审批状态*/
    @Dict(dicCode = "srmAuditStatus")
    @TableField("audit_status")
    @ApiModelProperty(value = "审批状态",position = 22)
    @SrmLength(max = 100)
    private java.lang.String auditStatus;
    /**审批流程id*/
    @TableField("flow_id")
    @ApiModelProperty(value = "审批流程id",position = 23)
    @SrmLength(max = 50)
    private java.lang.String flowId;
    /**审批策略*/
    @TableField("audit_strategy")
    @ApiModelProperty(value = "审批策略",position = 24)
    @SrmLength(max = 100)
    private java.lang.String auditStrategy;
    /**生效截止日期*/
    @TableField("effective_date")
    @ApiModelProperty(value = "生效截止日期",position = 25)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private java.util.Date effectiveDate;

    /**模板状态*/
    @Dict(dicCode = "srmBiddingEvaluationTemplateStatus")
    @TableField("template_status")
    @ApiModelProperty(value = "模板状态",position = 26)
    @SrmLength(max = 100)
    private java.lang.String templateStatus;

    /**模板账号*/
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号",position = 6)
    @SrmLength(max = 50)
    private java.lang.String templateAccount;
    /**商务权重*/
    @TableField("bus_weight")
    @ApiModelProperty(value = "商务权重",position = 30)
    @SrmLength(max = 12)
    private BigDecimal busWeight;
    /**技术权重*/
    @TableField("tec_weight")
    @ApiModelProperty(value = "技术权重",position = 31)
    @SrmLength(max = 12)
    private BigDecimal tecWeight;
}
