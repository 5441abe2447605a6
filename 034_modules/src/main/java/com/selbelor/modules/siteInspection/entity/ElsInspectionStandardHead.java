/*
 * Maps one row of the els_inspection_standard_head table through MyBatis-Plus, binding each field
 * to the column named in its @TableField, on top of whatever BaseHeadEntity supplies. Lombok's
 * @Data generates getters, setters, toString, equals and hashCode. With chain accessors every
 * setter returns this, so a head can be filled in one expression, for example new
 * ElsInspectionStandardHead().setStatus(s).setClassify(c). Because callSuper is false, equality
 * and hash codes use only the fields declared here, so two heads that differ only in inherited
 * values compare equal. Swagger reads @ApiModelProperty to describe fields in the API model, and
 * each @SrmLength declares the maximum length given as max.
 */
package com.selbelor.modules.siteInspection.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 考察标准表头
 */
@Data
@TableName("els_inspection_standard_head")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "els_inspection_standard_head对象", description = "考察标准表头")
public class ElsInspectionStandardHead extends BaseHeadEntity {

    /**
     * Fixed serialization version for this class. Java checks it when an instance is deserialized,
     * so changing this value makes instances serialized under the old value fail to load. Adding
     * or removing the mapped fields below does not change it, because the value is declared
     * explicitly rather than computed from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /** 模板池账号 */
    @TableField("template_account")
    @SrmLength(max = 100)
    private String templateAccount;

    /** 模板池编码 */
    @TableField("template_number")
    @SrmLength(max = 100)
    private String templateNumber;

    /** 模板池名称 */
    @TableField("template_name")
    @SrmLength(max = 100)
    private String templateName;

    /** 模板池版本 */
    @TableField("template_version")
    @SrmLength(max = 12)
    private Integer templateVersion;

    /** 来源ELS账号 */
    @TableField("to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    /** 关联Id */
    @TableField("relation_id")
    @SrmLength(max = 50)
    private String relationId;

    @KeyWord
    /**考察标准编号*/
    @TableField("inspection_standard_number")
    @ApiModelProperty(value = "考察标准编号",position = 8)
    @SrmLength(max = 100)
    @BusinessNumber
    private String inspectionStandardNumber;

    /**考察标准名称*/
    @KeyWord
    @TableField("inspection_standard_name")
    @ApiModelProperty(value = "考察标准名称",position = 9)
    @SrmLength(max = 100)
    private String inspectionStandardName;

    /**版本号*/
    @KeyWord
    @TableField("version_number")
    @ApiModelProperty(value = "版本号",position = 10)
    @SrmLength(max = 50)
    private String versionNumber;

    /**状态*/
    @Dict(dicCode ="inspection_standard_status")
    @TableField("status")
    @SrmLength(max = 50)
    private String status;

    /**考察标准分类*/
    @TableField("classify")
    @ApiModelProperty(value = "考察标准分类",position = 12)
    @Dict(dicCode = "inspection_standard_classify")
    @SrmLength(max = 100)
    private String classify;

    /**适用的物料分类*/
    @TableField("material_type_filtrate_range")
    @ApiModelProperty(value = "适用的物料分类",position = 13)
    @SrmLength(max = 100)
    private String  materialTypeFiltrateRange;
    /**合计总分*/
    @TableField("total_score")
    @ApiModelProperty(value = "合计总分",position = 14)
    @SrmLength(max = 100)
    private String totalScore;
    /**标准满分*/
    @TableField("standard_full_marks")
    @SrmLength(max = 12, scopeTitle = "", scopeI18key = "")
    private String standardFullMarks;
    /**合格分线*/
    @TableField("qualified_points")
    @ApiModelProperty(value = "合格分线",position = 16)
    @SrmLength(max = 100)
    private String qualifiedPoints;
    /**采购组织*/
    @TableField("purchase_org")
    @ApiModelProperty(value = "采购组织",position = 17)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info",dicText = "org_name")
    @SrmLength(max = 100)
    private String purchaseOrg;
    /**公司*/
    @TableField("company")
    @ApiModelProperty(value = "公司",position = 18)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info",dicText = "org_name")
    @SrmLength(max = 100)
    private String company;
    /**工厂*/
    @TableField("factory")
    @ApiModelProperty(value = "工厂",position = 19)
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info",dicText = "org_name")
    @SrmLength(max = 100)
    private String factory;

    /**备注*/
    @TableField("remark")
    @ApiModelProperty(value = "备注",position = 20)
    @SrmLength(max = 1000)
    private String remark;
    /**审批策略*/
    @TableField("pubish_audit")
    @ApiModelProperty(value = "审批策略",position = 21)
    @Dict(dicCode = "yn")
    @SrmLength(max = 50)
    private String pubishAudit;
    /**审批状态*/
    @TableField("result_audit_status")
    @ApiModelProperty(value = "审批状态",position = 22)
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 50)
    private String resultAuditStatus;
    /**审批流程Id*/
    @TableField("result_flow_id")
    @ApiModelProperty(value = "审批流程ID",position = 23)
    @SrmLength(max = 50)
    private String resultFlowId;
    /**fbk1*/
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1",position = 24)
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2",position = 25)
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3",position = 26)
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4",position = 27)
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5",position = 28)
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6",position = 29)
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7",position = 30)
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8",position = 31)
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9",position = 32)
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10",position = 33)
    @SrmLength(max = 100)
    private String fbk10;
    /**fbk11*/
    @TableField("fbk11")
    @ApiModelProperty(value = "fbk11",position = 34)
    @SrmLength(max = 100)
    private String fbk11;
    /**fbk12*/
    @TableField("fbk12")
    @ApiModelProperty(value = "fbk12",position = 35)
    @SrmLength(max = 100)
    private String fbk12;
    /**fbk13*/
    @TableField("fbk13")
    @ApiModelProperty(value = "fbk13",position = 36)
    @SrmLength(max = 100)
    private String fbk13;
    /**fbk14*/
    @TableField("fbk14")
    @ApiModelProperty(value = "fbk14",position = 37)
    @SrmLength(max = 100)
    private String fbk14;
    /**fbk15*/
    @TableField("fbk15")
    @ApiModelProperty(value = "fbk15",position = 38)
    @SrmLength(max = 100)
    private String fbk15;
    /**fbk16*/
    @TableField("fbk16")
    @ApiModelProperty(value = "fbk16",position = 39)
    @SrmLength(max = 100)
    private String fbk16;
    /**fbk17*/
    @TableField("fbk17")
    @ApiModelProperty(value = "fbk17",position = 40)
    @SrmLength(max = 100)
    private String fbk17;
    /**fbk18*/
    @TableField("fbk18")
    @ApiModelProperty(value = "fbk18",position = 41)
    @SrmLength(max = 100)
    private String fbk18;
    /**fbk19*/
    @TableField("fbk19")
    @ApiModelProperty(value = "fbk19",position = 42)
    @SrmLength(max = 100)
    private String fbk19;
    /**fbk20*/
    @TableField("fbk20")
    @ApiModelProperty(value = "fbk20",position = 43)
    @SrmLength(max = 100)
    private String  fbk20;
    /**扩展字段*/
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段",position = 44)
    @SrmLength(max = 1000)
    private String extendField;
    /**
     * 工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流
     */
    @ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流",position = 30)
    @TableField("work_flow_type")
    @SrmLength(max = 100)
    private String workFlowType;

}
