/*
 * Maps one row of the purchase_company_head table to a Java object through MyBatis-Plus: each
 * field's @TableField names the column it is read from and written to, so renaming a field leaves
 * the column unchanged, but editing the annotation string changes which column is used. The fields
 * carry project, ship, template, approval-flow and responsible-person data as plain strings, with
 * dataVersion and lastUpdateTime as the only non-string values. Swagger annotations describe the
 * fields for the API docs, and the custom @KeyWord and @Dict annotations tag selected fields, with
 * @Dict naming a dictionary code such as shipTypeCode.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates getters, setters, toString, equals and hashCode, and a no-argument constructor
 * that MyBatis-Plus and JSON binding can use. Because of chain = true, each setter returns this,
 * so calls such as new PurchaseCompanyHead().setProjectNumber(p).setAuditStatus(s) can be chained.
 * callSuper = false makes equals and hashCode compare only the fields declared here, so two heads
 * whose own fields match are equal even when their inherited BaseEntity fields differ.
 * lastUpdateTime is written to JSON in the pattern yyyy-MM-dd HH:mm:ss in the GMT+8 zone. Form and
 * request parameters for it are parsed with the same pattern.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_company_head")
@ApiModel(value="purchase_company_head对象", description="厂商表头")
public class PurchaseCompanyHead extends BaseEntity {

    /**
     * Gives Java serialization a fixed class identifier. Without it, the JVM computes one from the
     * class's shape. Adding or removing a field would then change that value, and copies
     * serialized before the change would fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**厂商单号*/
    @TableField("company_number")
    @KeyWord
    @ApiModelProperty(value = "厂商单号", position = 2)
    private String companyNumber;

    /**项目号*/
    @TableField("project_number")
    @ApiModelProperty(value = "项目号", position = 3)
    @KeyWord
    private String projectNumber;

    /**船型*/
    @TableField("ship_type")
    @ApiModelProperty(value = "船型", position = 4)
    @Dict(dicCode = "shipTypeCode")
    @KeyWord
    private String shipType;

    /**项目名称*/
    @TableField("project_name")
    @ApiModelProperty(value = "项目名称", position = 5)
    @KeyWord
    private String projectName;

    /**船东信息*/
    @TableField("shipowner_information")
    @ApiModelProperty(value = "船东信息", position = 6)
    private String shipownerInformation;

    /**船级社*/
    @TableField("classification_society")
    @ApiModelProperty(value = "船级社", position = 7)
    @Dict(dicCode = "classificationSocietyCode")
    private String classificationSociety;

    /**项目阶段*/
    @TableField("project_stage")
    @ApiModelProperty(value = "项目阶段", position = 8)
    @Dict(dicCode = "projectStageCode")
    private String projectStage;

    /**单据版本号*/
    @TableField("version_number")
    @ApiModelProperty(value = "单据版本号", position = 9)
    private String versionNumber;

    /**备注*/
    @TableField("remark")
    @ApiModelProperty(value = "备注", position = 10)
    private String remark;

    /**最后修改时间*/
    @JsonFormat(timezone="GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("last_update_time")
    @ApiModelProperty(value = "最后修改时间", position = 11)
    private Date lastUpdateTime;

    /**项目采购经理/投标负责人*/
    @TableField("purchase_principal")
    @ApiModelProperty(value = "项目采购经理/投标负责人", position = 12)
    private String purchasePrincipal;

    /**模板编号*/
    @TableField("template_number")
    @ApiModelProperty(value = "模板编号", position = 13)
    private String templateNumber;

    /**模板名称*/
    @TableField("template_name")
    @ApiModelProperty(value = "模板名称", position = 14)
    private String templateName;

    /**模板版本*/
    @TableField("template_version")
    @ApiModelProperty(value = "模板版本", position = 15)
    private String templateVersion;

    /**模板账号*/
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号", position = 16)
    private String templateAccount;

    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
    @TableField("audit_status")
    @Dict(dicCode = "srmAuditStatus")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 17)
    private String auditStatus;

    /**审批流程编号*/
    @TableField("flow_id")
    @ApiModelProperty(value = "审批流程编号",position = 18)
    private String flowId;

    /**创建人ID*/
    @TableField("create_by_id")
    @ApiModelProperty(value = "创建人ID",position = 19)
    private String createById;

    /**当前处理人*/
    @TableField("current_by")
    @ApiModelProperty(value = "当前处理人",position = 20)
    private String currentBy;

    /**当前处理人ID*/
    @TableField("current_by_id")
    @ApiModelProperty(value = "当前处理人ID",position = 21)
    private String currentById;

    /**修改人ID*/
    @TableField("update_by_id")
    @ApiModelProperty(value = "修改人ID",position = 22)
    private String updateById;

    /**fbk1*/
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1",position = 23)
    private String fbk1;

    /**fbk2*/
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2",position = 24)
    private String fbk2;

    /**fbk3*/
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3",position = 25)
    private String fbk3;

    /**fbk4*/
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4",position = 26)
    private String fbk4;

    /**fbk5*/
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5",position = 27)
    private String fbk5;

    /**fbk6*/
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6",position = 28)
    private String fbk6;

    /**fbk7*/
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7",position = 29)
    private String fbk7;

    /**fbk8*/
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8",position = 30)
    private String fbk8;

    /**fbk9*/
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9",position = 31)
    private String fbk9;

    /**fbk10*/
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10",position = 32)
    private String fbk10;

    /**扩展字段*/
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段",position = 33)
    private String extendField;

    /**版本号*/
    @TableField("data_version")
    @ApiModelProperty(value = "版本号",position = 34)
    private Integer  dataVersion;

    /**工作流类型*/
    @TableField("work_flow_type")
    @ApiModelProperty(value = "工作流类型",position = 35)
    private String  workFlowType;
    /**采购职能经理*/
    @TableField("purchase_function_manager")
    @ApiModelProperty(value = "采购职能经理",position = 35)
    private String  purchaseFunctionManager;
    /**技术中心总监*/
    @TableField("technical")
    @ApiModelProperty(value = "技术中心总监",position = 35)
    private String  technical;
    /**市场部总监*/
    @TableField("market_director")
    @ApiModelProperty(value = "市场部总监",position = 35)
    private String  marketDirector;
    /**项目总监*/
    @TableField("project_director")
    @ApiModelProperty(value = "项目总监",position = 35)
    private String  projectDirector;
    /**合作基地*/
    @TableField("cooperation_base")
    @ApiModelProperty(value = "合作基地",position = 35)
    private String  cooperationBase;


}
