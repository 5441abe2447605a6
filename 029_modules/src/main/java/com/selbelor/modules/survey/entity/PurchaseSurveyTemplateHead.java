/*
 * Holds one header row of a purchase survey template, mapped by MyBatis-Plus through @TableName
 * and @TableField onto the purchase_survey_template_head table, with Lombok @Data generating the
 * accessors, equals, hashCode and toString, and BaseEntity supplying any shared columns. Each
 * field names its column explicitly, which matters for audited, whose column is is_audited, so the
 * Java name and the stored name differ. Every String field carries @SrmLength(max = 100), so
 * changing a column width means keeping that limit in step. The Integer surveyTemplateVersion is
 * the only field without a length check. The four fields templateType, templateStatus, audited and
 * auditStatus are tagged with the dictionary codes srmSurveyType, srmSurveyTemplateStatus, yn and
 * srmAuditStatus, so stored values should come from those code sets. The Swagger positions run
 * from 2 to 28 in field order, and a new field should continue that sequence to keep the
 * documented order.
 */
package com.selbelor.modules.survey.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description: 问卷调查模板头
 */
@TableName("purchase_survey_template_head")
@ApiModel(value = "purchase_survey_template_head对象", description = "问卷调查模板头")
@Data
public class PurchaseSurveyTemplateHead extends BaseEntity {


    /**
     * Java serialization compares this fixed value when serialized instances are read back, so
     * adding or removing fields does not by itself make earlier serialized forms unreadable, as it
     * would with a computed default. Change it only if old serialized instances must be rejected.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板编号
     */
    @TableField("template_number")
    @ApiModelProperty(value = "模板编号", position = 2)
    @SrmLength(max = 100)
    private String templateNumber;
    /**
     * 模板名称
     */
    @TableField("template_name")
    @ApiModelProperty(value = "模板名称", position = 3)
    @SrmLength(max = 100)
    private String templateName;
    /**
     * 模板版本
     */
    @TableField("template_version")
    @ApiModelProperty(value = "模板版本", position = 4)
    @SrmLength(max = 100)
    private String templateVersion;
    /**
     * 问卷模板编码
     */
    @TableField("survey_template_number")
    @ApiModelProperty(value = "问卷模板编码", position = 5)
    @SrmLength(max = 100)
    private String surveyTemplateNumber;
    /**
     * 问卷模板名称
     */
    @TableField("survey_template_name")
    @ApiModelProperty(value = "问卷模板名称", position = 6)
    @SrmLength(max = 100)
    private String surveyTemplateName;
    /**
     * 问卷模板版本
     */
    @TableField("survey_template_version")
    @ApiModelProperty(value = "问卷模板版本", position = 7)
    private Integer surveyTemplateVersion;
    /**
     * 模板描述
     */
    @TableField("template_desc")
    @ApiModelProperty(value = "模板描述", position = 8)
    @SrmLength(max = 100)
    private String templateDesc;
    /**
     * 模板类型
     */
    @TableField("template_type")
    @ApiModelProperty(value = "模板类型", position = 9)
    @Dict("srmSurveyType")
    @SrmLength(max = 100)
    private String templateType;
    /**
     * 模板状态：1、正常；2：作废
     */
    @TableField("template_status")
    @ApiModelProperty(value = "模板状态：1、正常；2：作废", position = 10)
    @Dict("srmSurveyTemplateStatus")
    @SrmLength(max = 100)
    private String templateStatus;
    /**
     * 是否审批
     */
    @TableField("is_audited")
    @ApiModelProperty(value = "是否审批", position = 11)
    @Dict("yn")
    @SrmLength(max = 100)
    private String audited;
    /**
     * 审批状态
     */
    @TableField("audit_status")
    @ApiModelProperty(value = "审批状态", position = 12)
    @Dict("srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;
    /**
     * 流程id
     */
    @TableField("flow_id")
    @ApiModelProperty(value = "流程id", position = 13)
    @SrmLength(max = 100)
    private String flowId;
    /**
     * 采购组
     */
    @TableField("purchase_group")
    @ApiModelProperty(value = "采购组", position = 14)
    @SrmLength(max = 100)
    private String purchaseGroup;
    /**
     * 采购组织
     */
    @TableField("purchase_org")
    @ApiModelProperty(value = "采购组织", position = 15)
    @SrmLength(max = 100)
    private String purchaseOrg;
    /**
     * 公司代码
     */
    @TableField("company")
    @ApiModelProperty(value = "公司代码", position = 16)
    @SrmLength(max = 100)
    private String company;
    /**
     * 备注
     */
    @TableField("remark")
    @ApiModelProperty(value = "备注", position = 17)
    @SrmLength(max = 100)
    private String remark;
    /**
     * fbk1
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 18)
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 19)
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 20)
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 21)
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 22)
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 23)
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 24)
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 25)
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 26)
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 27)
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * 扩展字段
     */
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 28)
    @SrmLength(max = 100)
    private String extendField;

}
