/*
 * Holds one row of the els_inspection_plan_head table as a MyBatis-Plus entity, mapping each field
 * to the column named in its @TableField and inheriting further columns from BaseHeadEntity.
 * Lombok generates all accessors, so the class has no logic of its own. Coded fields such as
 * planYear, planCycle and status store their codes as strings and name a dictionary code in @Dict.
 * company, factory and purchaseOrg instead give @Dict a condition on purchase_organization_info
 * that embeds the field's own value through a ${...} placeholder, with display text of code and
 * name joined by an underscore.
 */
package com.selbelor.modules.siteInspection.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Because of callSuper = false, the generated equals and hashCode compare only the fields declared
 * here and ignore everything inherited from BaseHeadEntity, so two plans that differ only in
 * inherited columns compare equal. chain = true makes every generated setter return this, so
 * setters can be chained in one expression. autoExecuteDate is written to and read from JSON as
 * yyyy-MM-dd in GMT+8, and Spring binds request parameters with the same pattern, so any time of
 * day is dropped on the way out. participateQuantity is marked exist = false, so MyBatis-Plus
 * leaves it out of inserts, updates and selects and it is carried only in memory and API payloads.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("els_inspection_plan_head")
@ApiModel(value="els_inspection_plan_head对象", description="考察计划头信息")
public class ElsInspectionPlanHead extends BaseHeadEntity {
    /**
     * Fixes the serialization version instead of letting Java derive it from the class's shape.
     * Adding or removing fields therefore does not by itself make earlier serialized instances
     * fail to deserialize, as long as this value stays the same.
     */
    private static final long serialVersionUID = 1L;

    /**关联Id*/
    @TableField("relation_id")
    @ApiModelProperty(value = "关联Id", position = 2)
    private String relationId;

    /**业务账号*/
    @TableField("bus_account")
    @ApiModelProperty(value = "业务账号", position = 3)
    private String busAccount;

    /**模板名称*/
    @TableField("template_name")
    @ApiModelProperty(value = "模板名称", position = 4)
    private String templateName;

    /**模板编码*/
    @TableField("template_number")
    @ApiModelProperty(value = "模板编码", position = 5)
    private String templateNumber;

    /**模板版本*/
    @TableField("template_version")
    @ApiModelProperty(value = "模板版本", position = 6)
    private Integer templateVersion;

    /**模板账号*/
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号", position = 7)
    private String templateAccount;

    /**考察计划单号*/
    @TableField("plan_number")
    @ApiModelProperty(value = "考察计划单号", position = 8)
    @KeyWord
    @BusinessNumber
    private String planNumber;

    /**考察计划名称*/
    @TableField("plan_name")
    @ApiModelProperty(value = "考察计划名称", position = 9)
    @KeyWord
    private String planName;

    /**考察计划年份
     * 0:2022
     * 1:2023
     * 2:2024
     */
    @TableField("plan_year")
    @ApiModelProperty(value = "考察计划年份 0:2022 1:2023 2:2024", position = 10)
    @Dict(dicCode = "inspectionPlanYear")
    private String planYear;

    /**创建方式
     * 0:手动创建 （无需选择自动执行日期）
     * 1:自动创建（必须选择自动执行日期）
     */
    @TableField("create_method")
    @ApiModelProperty(value = "创建方式 0:手动创建 （无需选择自动执行日期） 1:自动创建（必须选择自动执行日期）", position = 11)
    @Dict(dicCode = "inspectionPlanCreateMethod")
    private String createMethod;

    /**考察计划周期
     * 0:年度
     * 1:季度
     * 2:月度
     */
    @TableField("plan_cycle")
    @ApiModelProperty(value = "考察计划周期 0:年度 1:季度 2:月度", position = 12)
    @Dict(dicCode = "inspectionPlanCycle")
    private String planCycle;

    /**自动执行日期*/
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("auto_execute_date")
    @ApiModelProperty(value = "自动执行日期", position = 13)
    private Date autoExecuteDate;

    /**考察计划状态
     * 0:新建
     * 1:待执行
     * 2:部分完成
     * 3:全部完成
     * 4:作废
     */
    @TableField("status")
    @ApiModelProperty(value = "考察计划状态 0:新建 1:待执行 2:部分完成 3:全部完成 4:作废", position = 14)
    @Dict(dicCode = "inspectionPlanStatus")
    private String status;

    /**采购组织编码*/
    @TableField("purchase_org")
    @ApiModelProperty(value = "采购组织编码", position = 21)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /**公司*/
    @TableField("company")
    @ApiModelProperty(value = "公司", position = 16)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String company;

    /**工厂*/
    @TableField("factory")
    @ApiModelProperty(value = "工厂", position = 17)
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String factory;

    /**审批策略*/
    @TableField("publish_audit")
    @ApiModelProperty(value = "审批策略", position = 18)
    private String publishAudit;

    /**审批状态*/
    @TableField("result_audit_status")
    @Dict(dicCode = "srmAuditStatus")
    @ApiModelProperty(value = "审批状态", position = 19)
    private String resultAuditStatus;

    /**审批流程ID*/
    @TableField("result_flow_id")
    @ApiModelProperty(value = "审批流程ID", position = 20)
    private String resultFlowId;

    /**备注*/
    @TableField("remark")
    @ApiModelProperty(value = "备注", position = 21)
    private String remark;

    /**创建人ID*/
    @TableField("create_by_id")
    @ApiModelProperty(value = "创建人ID", position = 22)
    private String createById;

    /**修改人ID*/
    @TableField("update_by_id")
    @ApiModelProperty(value = "修改人ID", position = 23)
    private String updateById;

    /**fbk1*/
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 24)
    private String fbk1;

    /**fbk2*/
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 25)
    private String fbk2;

    /**fbk3*/
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 26)
    private String fbk3;

    /**fbk4*/
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 27)
    private String fbk4;

    /**fbk5*/
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 28)
    private String fbk5;

    /**fbk6*/
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 29)
    private String fbk6;

    /**fbk7*/
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 30)
    private String fbk7;

    /**fbk8*/
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 31)
    private String fbk8;

    /**fbk9*/
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 32)
    private String fbk9;

    /**fbk10*/
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 33)
    private String fbk10;

    /**fbk11*/
    @TableField("fbk11")
    @ApiModelProperty(value = "fbk11", position = 34)
    private String fbk11;

    /**fbk12*/
    @TableField("fbk12")
    @ApiModelProperty(value = "fbk12", position = 35)
    private String fbk12;

    /**fbk13*/
    @TableField("fbk13")
    @ApiModelProperty(value = "fbk13", position = 36)
    private String fbk13;

    /**fbk14*/
    @TableField("fbk14")
    @ApiModelProperty(value = "fbk14", position = 37)
    private String fbk14;

    /**fbk15*/
    @TableField("fbk15")
    @ApiModelProperty(value = "fbk15", position = 38)
    private String fbk15;

    /**fbk16*/
    @TableField("fbk16")
    @ApiModelProperty(value = "fbk16", position = 39)
    private String fbk16;

    /**fbk17*/
    @TableField("fbk17")
    @ApiModelProperty(value = "fbk17", position = 40)
    private String fbk17;

    /**fbk18*/
    @TableField("fbk18")
    @ApiModelProperty(value = "fbk18", position = 41)
    private String fbk18;

    /**fbk19*/
    @TableField("fbk19")
    @ApiModelProperty(value = "fbk19", position = 42)
    private String fbk19;

    /**fbk20*/
    @TableField("fbk20")
    @ApiModelProperty(value = "fbk20", position = 43)
    private String fbk20;

    /**扩展字段*/
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 44)
    private String extendField;

    /**工作流类型*/
    @TableField("work_flow_type")
    @ApiModelProperty(value = "工作流类型", position = 45)
    private String workFlowType;

    /**参与数量*/
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量", position = 99)
    @SrmLength(max = 12)
    private Integer participateQuantity;
}
