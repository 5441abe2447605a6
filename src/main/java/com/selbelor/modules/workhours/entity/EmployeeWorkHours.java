/*
 * Maps one row of the bp_employee_work_hours table to an object through MyBatis-Plus. Each row
 * records one employee's hours on one work date against a cost target, along with confirmation,
 * review, substitute-entry, cost-department and workflow columns. Lombok's @Data supplies the
 * getters, equals, hashCode and toString. The hand-written setters each assign one field and
 * return this, so calls can be chained; Lombok does not generate a setter where a method of that
 * name already exists. Two fields marked exist = false travel with the object but are left out of
 * the table mapping.
 */
package com.selbelor.modules.workhours.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: bp_employee_work_hours
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
@Accessors(chain = true)
@TableName("bp_employee_work_hours")
@ApiModel(value = "bp_employee_work_hours对象", description = "员工工时")
public class EmployeeWorkHours extends BaseHeadEntity {
    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable after recompiling. Added
     * fields are then left at their defaults when older streams are read, instead of failing with
     * an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**填写员工id*/
    @ApiModelProperty(value = "填写员工id", position = 2)
    @TableField(value = "staff_id")
    private String staffId;
    /**填写员工编码*/
    @ApiModelProperty(value = "填写员工编码", position = 3)
    @TableField(value = "staff_code")
    @KeyWord
    private String staffCode;
    /**填写员工名称*/
    @ApiModelProperty(value = "填写员工名称", position = 4)
    @TableField(value = "staff_name")
    @KeyWord
    private String staffName;
    /**工作日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @ApiModelProperty(value = "工作日期", position = 5)
    @TableField(value = "work_date")
    @Excel(databaseFormat = "yyyy-MM-dd", exportFormat = "yyyy-MM-dd")
    private Date workDate;
    /**工作类别*/
    @ApiModelProperty(value = "工作类别", position = 6)
    @TableField(value = "work_category")
    @Dict(dicCode = "workingHoursWorkCategory")
    private String workCategory;
    /**成本对象主键*/
    @ApiModelProperty(value = "成本对象主键", position = 7)
    @TableField(value = "target_key")
    private String targetKey;
    /**成本对象名称*/
    @ApiModelProperty(value = "成本对象名称", position = 8)
    @TableField(value = "target_name")
    private String targetName;
    /**运维项目id*/
    @ApiModelProperty(value = "运维项目id", position = 9)
    @TableField(value = "yw_baseinfo_id")
    private String ywBaseinfoId;
    /**运维项目名称*/
    @ApiModelProperty(value = "运维项目名称", position = 10)
    @TableField(value = "yw_project_name")
    private String ywProjectName;
    /**工作时长*/
    @ApiModelProperty(value = "工作时长", position = 11)
    @TableField(value = "work_hours")
    private BigDecimal workHours;
    /**工作内容*/
    @ApiModelProperty(value = "工作内容", position = 12)
    @TableField(value = "work_contents")
    private String workContents;
    /**成本对象负责人id*/
    @ApiModelProperty(value = "成本对象负责人id", position = 13)
    @TableField(value = "target_charge_id")
    private String targetChargeId;
    /**成本对象负责人名称*/
    @ApiModelProperty(value = "成本对象负责人名称", position = 14)
    @TableField(value = "target_charge_name")
    @KeyWord
    private String targetChargeName;
    /**负责人确认的工时*/
    @ApiModelProperty(value = "负责人确认的工时", position = 15)
    @TableField(value = "confirm_hours")
    private BigDecimal confirmHours;
    /**确认后的成本费用*/
    @ApiModelProperty(value = "确认后的成本费用", position = 16)
    @TableField(value = "confirm_cost")
    private BigDecimal confirmCost;
    /**审核状态*/
    @ApiModelProperty(value = "审核状态", position = 17)
    @TableField(value = "check_status")
    @Dict(dicCode = "checkStatus")
    private String checkStatus;
    /**审核备注*/
    @ApiModelProperty(value = "审核备注", position = 18)
    @TableField(value = "check_remark")
    private String checkRemark;
    /**是否属于代替填写*/
    @ApiModelProperty(value = "是否属于代替填写", position = 19)
    @TableField(value = "is_replace_write")
    @Dict(dicCode = "yn")
    private String replaceWrite;
    /**代替填写人id*/
    @ApiModelProperty(value = "代替填写人id", position = 20)
    @TableField(value = "replace_user_id")
    private String replaceUserId;
    /**代替填写人名称*/
    @ApiModelProperty(value = "代替填写人名称", position = 21)
    @TableField(value = "replace_user_name")
    private String replaceUserName;
    /**是否公司内部员工工时，1是，0否*/
    @ApiModelProperty(value = "是否公司内部员工工时，1是，0否", position = 22)
    @TableField(value = "is_inner_user")
    @Dict(dicCode = "yn")
    private String innerUser;
    /**是否加班，1是，0否*/
    @ApiModelProperty(value = "是否加班，1是，0否", position = 23)
    @TableField(value = "extra_work_flag")
    @Dict(dicCode = "yn")
    private String extraWorkFlag;
    /**标准成本值*/
    @ApiModelProperty(value = "标准成本值", position = 24)
    @TableField(value = "cost_value")
    private Integer costValue;
    /**部门名称*/
    @ApiModelProperty(value = "部门名称", position = 25)
    @TableField(value = "department_name")
    @Dict(dicCode = "org_code = '${departmentName}' and org_category_code = 'dept' ",dictTable = "purchase_organization_info",dicText = "org_name")
    private String departmentName;
    /**成本所属部门*/
    @ApiModelProperty(value = "成本所属部门", position = 26)
    @TableField(value = "cost_department")
    @Dict(dicCode = "org_code = '${costDepartment}' and org_category_code = 'centerCost' ",dictTable = "purchase_organization_info",dicText = "org_name")
    private String costDepartment;
    /**工作日计划id*/
    @ApiModelProperty(value = "工作日计划id", position = 27)
    @TableField(value = "workingday_plan_id")
    private String workingdayPlanId;
    /**确认开始时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "确认开始时间", position = 28)
    @TableField(value = "confirm_start_time")
    private Date confirmStartTime;
    /**确认结束时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "确认结束时间", position = 29)
    @TableField(value = "confirm_end_time")
    private Date confirmEndTime;
    /**来源*/
    @ApiModelProperty(value = "来源", position = 30)
    @TableField(value = "source")
    private String source;
    /**日报开始时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "日报开始时间", position = 31)
    @TableField(value = "daily_start_time")
    private Date dailyStartTime;
    /**日报结束时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "日报结束时间", position = 32)
    @TableField(value = "daily_end_time")
    private Date dailyEndTime;
    /**工时备份*/
    @ApiModelProperty(value = "工时备份", position = 33)
    @TableField(value = "confirm_hours_before")
    private BigDecimal confirmHoursBefore;
    /**成本备份*/
    @ApiModelProperty(value = "成本备份", position = 34)
    @TableField(value = "confirm_cost_before")
    private BigDecimal confirmCostBefore;
    /**填写工时备份*/
    @ApiModelProperty(value = "填写工时备份", position = 35)
    @TableField(value = "work_hours_before")
    private BigDecimal workHoursBefore;
    /**流程ID*/
    @ApiModelProperty(value = "流程ID", position = 36)
    @TableField(value = "flow_id")
    private String flowId;
    /**工作流类型*/
    @ApiModelProperty(value = "工作流类型", position = 37)
    @TableField(value = "work_flow_type")
    private String workFlowType;
    /**创建人ID*/
    @ApiModelProperty(value = "创建人ID", position = 38)
    @TableField(value = "create_by_id")
    private String createById;
    /**修改人ID*/
    @ApiModelProperty(value = "修改人ID", position = 39)
    @TableField(value = "update_by_id")
    private String updateById;
    /**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 40)
    @TableField(value = "fbk1")
    private String fbk1;
    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 41)
    @TableField(value = "fbk2")
    private String fbk2;
    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 42)
    @TableField(value = "fbk3")
    private String fbk3;
    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 43)
    @TableField(value = "fbk4")
    private String fbk4;
    /**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 44)
    @TableField(value = "fbk5")
    private String fbk5;
    /**fbk6*/
    @ApiModelProperty(value = "fbk6", position = 45)
    @TableField(value = "fbk6")
    private String fbk6;
    /**fbk7*/
    @ApiModelProperty(value = "fbk7", position = 46)
    @TableField(value = "fbk7")
    private String fbk7;
    /**fbk8*/
    @ApiModelProperty(value = "fbk8", position = 47)
    @TableField(value = "fbk8")
    private String fbk8;
    /**fbk9*/
    @ApiModelProperty(value = "fbk9", position = 48)
    @TableField(value = "fbk9")
    private String fbk9;
    /**fbk10*/
    @ApiModelProperty(value = "fbk10", position = 49)
    @TableField(value = "fbk10")
    private String fbk10;
    /** 参与数量*/
    @TableField(exist = false)
    private Integer participateQuantity;
    /** 查询类型*/
    @TableField(exist = false)
    private String queryType;

    public EmployeeWorkHours setStaffId(String staffId) {
        this.staffId = staffId;
        return this;
    }

    public EmployeeWorkHours setStaffCode(String staffCode) {
        this.staffCode = staffCode;
        return this;
    }

    public EmployeeWorkHours setStaffName(String staffName) {
        this.staffName = staffName;
        return this;
    }

    /**
     * Jackson combines annotations from the field and this setter, and both give the same pattern
     * and zone. A day's "yyyy-MM-dd" text therefore parses to 00:00 in GMT+8, which is 16:00 of
     * the previous day in UTC. Servers and clients comparing this Date in other zones must allow
     * for that eight-hour shift.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public EmployeeWorkHours setWorkDate(Date workDate) {
        this.workDate = workDate;
        return this;
    }

    public EmployeeWorkHours setWorkCategory(String workCategory) {
        this.workCategory = workCategory;
        return this;
    }

    /**
     * targetKey and targetName are separate columns, and nothing here keeps them consistent. A
     * caller changing one must set the other too.
     */
    public EmployeeWorkHours setTargetKey(String targetKey) {
        this.targetKey = targetKey;
        return this;
    }

    public EmployeeWorkHours setTargetName(String targetName) {
        this.targetName = targetName;
        return this;
    }

    /**
     * ywBaseinfoId and ywProjectName form another id/name pair. Like the target pair, they are
     * stored as given without cross-checking.
     */
    public EmployeeWorkHours setYwBaseinfoId(String ywBaseinfoId) {
        this.ywBaseinfoId = ywBaseinfoId;
        return this;
    }

    public EmployeeWorkHours setYwProjectName(String ywProjectName) {
        this.ywProjectName = ywProjectName;
        return this;
    }

    /**
     * workHours is a BigDecimal, and the Lombok equals compares it with BigDecimal.equals, which
     * counts scale. So 8 and 8.00 make two otherwise identical records unequal; use compareTo when
     * only the number matters.
     */
    public EmployeeWorkHours setWorkHours(BigDecimal workHours) {
        this.workHours = workHours;
        return this;
    }

    public EmployeeWorkHours setWorkContents(String workContents) {
        this.workContents = workContents;
        return this;
    }

    public EmployeeWorkHours setTargetChargeId(String targetChargeId) {
        this.targetChargeId = targetChargeId;
        return this;
    }

    public EmployeeWorkHours setTargetChargeName(String targetChargeName) {
        this.targetChargeName = targetChargeName;
        return this;
    }

    /**
     * confirmHours is held apart from workHours; setting one never changes the other. A record can
     * hold, for example, 8 filled hours and 6 confirmed ones.
     */
    public EmployeeWorkHours setConfirmHours(BigDecimal confirmHours) {
        this.confirmHours = confirmHours;
        return this;
    }

    /**
     * No code in this class derives confirmCost from confirmHours or costValue, so whoever
     * confirms hours must also set the cost.
     */
    public EmployeeWorkHours setConfirmCost(BigDecimal confirmCost) {
        this.confirmCost = confirmCost;
        return this;
    }

    public EmployeeWorkHours setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
        return this;
    }

    public EmployeeWorkHours setCheckRemark(String checkRemark) {
        this.checkRemark = checkRemark;
        return this;
    }

    /**
     * replaceWrite, innerUser and extraWorkFlag are String flags tied to the yn dictionary, not
     * booleans. The field comment for innerUser gives "1" and "0"; other text is stored unchanged.
     */
    public EmployeeWorkHours setReplaceWrite(String replaceWrite) {
        this.replaceWrite = replaceWrite;
        return this;
    }

    /**
     * replaceUserId and replaceUserName are independent of the replaceWrite flag here. Setting
     * them does not set the flag, and clearing the flag leaves them in place.
     */
    public EmployeeWorkHours setReplaceUserId(String replaceUserId) {
        this.replaceUserId = replaceUserId;
        return this;
    }

    public EmployeeWorkHours setReplaceUserName(String replaceUserName) {
        this.replaceUserName = replaceUserName;
        return this;
    }

    public EmployeeWorkHours setInnerUser(String innerUser) {
        this.innerUser = innerUser;
        return this;
    }

    public EmployeeWorkHours setExtraWorkFlag(String extraWorkFlag) {
        this.extraWorkFlag = extraWorkFlag;
        return this;
    }

    /**
     * costValue is an Integer while the confirmed cost is a BigDecimal, so any fractional standard
     * cost cannot be held in this field.
     */
    public EmployeeWorkHours setCostValue(Integer costValue) {
        this.costValue = costValue;
        return this;
    }

    public EmployeeWorkHours setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
        return this;
    }

    /**
     * costDepartment queries the same table as departmentName but with org_category_code
     * 'centerCost'. An org_code that is valid for one of the two fields may resolve to no row for
     * the other.
     */
    public EmployeeWorkHours setCostDepartment(String costDepartment) {
        this.costDepartment = costDepartment;
        return this;
    }

    /**
     * workingdayPlanId is stored as an opaque string; nothing here checks it against a plan.
     */
    public EmployeeWorkHours setWorkingdayPlanId(String workingdayPlanId) {
        this.workingdayPlanId = workingdayPlanId;
        return this;
    }

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public EmployeeWorkHours setConfirmStartTime(Date confirmStartTime) {
        this.confirmStartTime = confirmStartTime;
        return this;
    }

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public EmployeeWorkHours setConfirmEndTime(Date confirmEndTime) {
        this.confirmEndTime = confirmEndTime;
        return this;
    }

    /**
     * source is free text with no dictionary attached, so any value a caller passes is persisted.
     */
    public EmployeeWorkHours setSource(String source) {
        this.source = source;
        return this;
    }

    /**
     * dailyStartTime and dailyEndTime are set independently, and no ordering between them is
     * enforced. The same holds for confirmStartTime and confirmEndTime.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public EmployeeWorkHours setDailyStartTime(Date dailyStartTime) {
        this.dailyStartTime = dailyStartTime;
        return this;
    }

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public EmployeeWorkHours setDailyEndTime(Date dailyEndTime) {
        this.dailyEndTime = dailyEndTime;
        return this;
    }

    /**
     * confirmHoursBefore, confirmCostBefore and workHoursBefore are separate columns. Setting
     * confirmHours, confirmCost or workHours does not copy anything into them, so callers must
     * fill them explicitly.
     */
    public EmployeeWorkHours setConfirmHoursBefore(BigDecimal confirmHoursBefore) {
        this.confirmHoursBefore = confirmHoursBefore;
        return this;
    }

    public EmployeeWorkHours setConfirmCostBefore(BigDecimal confirmCostBefore) {
        this.confirmCostBefore = confirmCostBefore;
        return this;
    }

    public EmployeeWorkHours setWorkHoursBefore(BigDecimal workHoursBefore) {
        this.workHoursBefore = workHoursBefore;
        return this;
    }

    /**
     * flowId and workFlowType are stored as given; nothing here links them to a workflow instance.
     */
    public EmployeeWorkHours setFlowId(String flowId) {
        this.flowId = flowId;
        return this;
    }

    public EmployeeWorkHours setWorkFlowType(String workFlowType) {
        this.workFlowType = workFlowType;
        return this;
    }

    /**
     * This overrides a BaseHeadEntity method and narrows the return to EmployeeWorkHours. It
     * writes only this class's own createById, mapped to create_by_id, and does not call super.
     * Any state the base class keeps for this value is left unchanged.
     */
    @Override
    public EmployeeWorkHours setCreateById(String createById) {
        this.createById = createById;
        return this;
    }

    /**
     * Like setCreateById, this override writes only this class's own updateById field without
     * calling super.
     */
    @Override
    public EmployeeWorkHours setUpdateById(String updateById) {
        this.updateById = updateById;
        return this;
    }

    /**
     * fbk1 through fbk10 are ten plain string columns with identical mapping and no formatting or
     * dictionary. They differ only in the column each one writes.
     */
    public EmployeeWorkHours setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public EmployeeWorkHours setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public EmployeeWorkHours setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public EmployeeWorkHours setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public EmployeeWorkHours setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public EmployeeWorkHours setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public EmployeeWorkHours setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public EmployeeWorkHours setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public EmployeeWorkHours setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    public EmployeeWorkHours setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    /**
     * With exist = false, the generated MyBatis-Plus insert, update and select statements leave
     * participateQuantity out. It stays null unless code sets it on the object.
     */
    public EmployeeWorkHours setParticipateQuantity(Integer participateQuantity) {
        this.participateQuantity = participateQuantity;
        return this;
    }

    /**
     * queryType is likewise outside the table mapping. It is carried on the object, for example as
     * a request value, and is never persisted by the generated statements.
     */
    public EmployeeWorkHours setQueryType(String queryType) {
        this.queryType = queryType;
        return this;
    }
}
