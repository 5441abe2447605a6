/*
 * Maps one row of the els_inspection_plan_head table to a MyBatis-Plus entity, binding each field
 * to its column through @TableField, while Lombok generates the accessors and setters that return
 * this so calls can be chained. The status, year, cycle, creation method, audit strategy and audit
 * status are stored as coded strings, each tagged with a @Dict dictionary name. autoExecuteDate is
 * written to JSON as yyyy-MM-dd in GMT+8 and bound from request parameters using the same pattern.
 * participateQuantity is marked exist = false, so it travels with the object but is never
 * persisted. equals and hashCode ignore inherited fields because callSuper is false.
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

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
* @Description: els_inspection_plan_head对象
*/
@Data
@Accessors(chain = true)
@TableName("els_inspection_plan_head")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "els_inspection_plan_head对象", description = "考察计划头信息")
public class ElsInspectionPlanHead extends BaseHeadEntity {

	/**
	 * Pinned to 1L so that Java serialization uses this fixed ID rather than one computed from the
	 * class's fields, which means adding or removing a column field leaves it unchanged. Changing
	 * this value by hand is the only way to make previously serialized forms incompatible.
	 */
	private static final long serialVersionUID = 1L;

	/**关联Id*/
	@TableField(value = "relation_id")
    @Schema(description = "关联Id")
	private String relationId;
	/**业务账号*/
	@TableField(value = "bus_account")
    @Schema(description = "业务账号")
	private String busAccount;
	/**模板名称*/
	@TableField(value = "template_name")
    @Schema(description = "模板名称")
	private String templateName;
	/**模板编码*/
	@TableField(value = "template_number")
    @Schema(description = "模板编码")
	private String templateNumber;
	/**模板版本*/
	@TableField(value = "template_version")
    @Schema(description = "模板版本")
	private Integer templateVersion;
	/**模板账号*/
	@TableField(value = "template_account")
    @Schema(description = "模板账号")
	private String templateAccount;
	/**考察计划单号*/
	@TableField(value = "plan_number")
    @Schema(description = "考察计划单号")
	@KeyWord
	@BusinessNumber
	private String planNumber;
	/**考察计划名称*/
	@TableField(value = "plan_name")
    @Schema(description = "考察计划名称")
	@KeyWord
	private String planName;
	/**考察计划年份 0:2022 1:2023 2:2024*/
	@TableField(value = "plan_year")
    @Schema(description = "考察计划年份 0:2022 1:2023 2:2024")
	@Dict("inspectionPlanYear")
	private String planYear;
	/**创建方式  0:手动创建 （无需选择自动执行日期） 1:自动创建（必须选择自动执行日期）*/
	@TableField(value = "create_method")
    @Schema(description = "创建方式 0:手动创建 （无需选择自动执行日期） 1:自动创建（必须选择自动执行日期）")
	@Dict("inspectionPlanCreateMethod")
	private String createMethod;
	/**考察计划周期 0:年度 1:季度 2:月度*/
	@TableField(value = "plan_cycle")
    @Schema(description = "考察计划周期 0:年度 1:季度 2:月度")
	@Dict("inspectionPlanCycle")
	private String planCycle;
	/**自动执行日期*/
	@TableField(value = "auto_execute_date")
    @Schema(description = "自动执行日期")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	private Date autoExecuteDate;
	/**考察计划状态 0:新建 1:待执行 2:部分完成 3:全部完成 4:作废*/
	@TableField(value = "status")
    @Schema(description = "考察计划状态 0:新建 1:待执行 2:部分完成 3:全部完成 4:作废")
	@Dict("inspectionPlanStatus")
	private String status;
	/**采购组织编码*/
	@TableField(value = "purchase_org")
    @Schema(description = "采购组织编码")
	@SrmLength(max = 100)
	private String purchaseOrg;
	/**公司*/
	@TableField(value = "company")
    @Schema(description = "公司")
	private String company;
	/**工厂*/
	@TableField(value = "factory")
    @Schema(description = "工厂")
	private String factory;
	/**审批策略*/
	@Dict("yn")
	@TableField(value = "publish_audit")
    @Schema(description = "审批策略")
	private String publishAudit;
	/**审批状态*/
	@TableField(value = "result_audit_status")
    @Dict("srmAuditStatus")
	@Schema(description = "审批状态")
	private String resultAuditStatus;
	/**审批流程ID*/
	@TableField(value = "result_flow_id")
	@Schema(description = "审批流程ID")
	private String resultFlowId;
	/**备注*/
	@TableField(value = "remark")
    @Schema(description = "备注")
	private String remark;
	/**创建人ID*/
	@TableField(value = "create_by_id")
    @Schema(description = "创建人ID")
	private String createById;
	/**修改人ID*/
	@TableField(value = "update_by_id")
    @Schema(description = "修改人ID")
	private String updateById;
	/**fbk1*/
	@TableField(value = "fbk1")
    @Schema(description = "fbk1")
	private String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
    @Schema(description = "fbk2")
	private String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
    @Schema(description = "fbk3")
	private String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
    @Schema(description = "fbk4")
	private String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
    @Schema(description = "fbk5")
	private String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
    @Schema(description = "fbk6")
	private String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
    @Schema(description = "fbk7")
	private String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
    @Schema(description = "fbk8")
	private String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
    @Schema(description = "fbk9")
	private String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
    @Schema(description = "fbk10")
	private String fbk10;
	/**fbk11*/
	@TableField(value = "fbk11")
    @Schema(description = "fbk11")
	private String fbk11;
	/**fbk12*/
	@TableField(value = "fbk12")
    @Schema(description = "fbk12")
	private String fbk12;
	/**fbk13*/
	@TableField(value = "fbk13")
    @Schema(description = "fbk13")
	private String fbk13;
	/**fbk14*/
	@TableField(value = "fbk14")
    @Schema(description = "fbk14")
	private String fbk14;
	/**fbk15*/
	@TableField(value = "fbk15")
    @Schema(description = "fbk15")
	private String fbk15;
	/**fbk16*/
	@TableField(value = "fbk16")
    @Schema(description = "fbk16")
	private String fbk16;
	/**fbk17*/
	@TableField(value = "fbk17")
    @Schema(description = "fbk17")
	private String fbk17;
	/**fbk18*/
	@TableField(value = "fbk18")
    @Schema(description = "fbk18")
	private String fbk18;
	/**fbk19*/
	@TableField(value = "fbk19")
	@Schema(description = "fbk19")
	private String fbk19;
	/**fbk20*/
	@TableField(value = "fbk20")
    @Schema(description = "fbk20")
	private String fbk20;
	/**扩展字段*/
	@TableField(value = "extend_field")
	@Schema(description = "扩展字段")
	private String extendField;

	/**工作流类型*/
	@TableField(value = "work_flow_type")
	@Schema(description = "工作流类型")
	private String workFlowType;

	/**参与数量*/
	@TableField(exist = false)
	@Schema(description = "参与数量")
	@SrmLength(max = 12)
	private Integer participateQuantity;
}
