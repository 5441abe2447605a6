/*
 * Maps one row of purchase_man_leave to a MyBatis-Plus entity for a leave request: the employee,
 * the cost object and its owner, the requested period and length, the values the owner confirms,
 * cancellation details, and the free fbk1 to fbk10 and extend_field columns. Lombok generates
 * accessors, and chain=true makes each setter return this so calls can be chained. Dates are
 * written to JSON in GMT+8 and bound from request parameters with the same pattern; leaveDate and
 * the confirm dates keep only the day, while leave start and end keep the time. Only leaveDate and
 * leave start and end carry Excel formats; overtimeDate is plain text and gets no date conversion.
 */
package com.selbelor.modules.manLeaveApply.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_man_leave
 */
@Data
@TableName("purchase_man_leave")
@ApiModel(value = "purchase_man_leave对象", description = "请假申请")
@Accessors(chain = true)
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseManLeave extends BaseHeadEntity {
	/**
	 * A fixed value stops Java serialization from deriving an identifier from the class structure,
	 * so adding or removing one of the many columns below does not on its own make earlier
	 * serialized instances unreadable; change it only when old instances should be rejected. Note
	 * that leaveDays and confirmHours are BigDecimal while confirmDays is a String, so day counts
	 * need conversion before they can be compared.
	 */
	private static final long serialVersionUID =  1L;

	/**模板编号*/
	@TableField("template_number")
	@ApiModelProperty(value = "模板编号",position = 2)
	private String templateNumber;
	/**模板名称*/
	@TableField("template_name")
	@ApiModelProperty(value = "模板名称",position = 3)
	private String templateName;
	/**模板版本*/
	@TableField("template_version")
	@ApiModelProperty(value = "模板版本",position = 4)
	private String templateVersion;
	/**模板账号*/
	@TableField("template_account")
	@ApiModelProperty(value = "模板账号",position = 5)
	private String templateAccount;
	/**业务账号*/
	@TableField("bus_account")
	@ApiModelProperty(value = "业务账号",position = 6)
	private String busAccount;
	/**员工ID*/
	@TableField("user_id")
	@ApiModelProperty(value = "员工ID",position = 7)
	private String userId;
	/**员工编号*/
	@TableField("user_number")
	@ApiModelProperty(value = "员工编号",position = 8)
	private String userNumber;
	/**员工姓名*/
	@TableField("user_name")
	@ApiModelProperty(value = "员工姓名",position = 9)
	@KeyWord
	private String userName;
	/**审核状态*/
	@TableField("audit_status")
	@ApiModelProperty(value = "审核状态",position = 10)
	private String auditStatus;
	/**流程Id*/
	@TableField("flow_id")
	@ApiModelProperty(value = "流程Id",position = 11)
	private String flowId;
	/**工作类别*/
	@TableField("work_category")
	@ApiModelProperty(value = "工作类别",position = 12)
	private String workCategory;
	/**成本对象主键*/
	@TableField("target_key")
	@ApiModelProperty(value = "成本对象主键",position = 13)
	private String targetKey;
	/**成本对象名称*/
	@TableField("target_name")
	@ApiModelProperty(value = "成本对象名称",position = 14)
	private String targetName;
	/**成本对象负责人ID*/
	@TableField("target_charge_id")
	@ApiModelProperty(value = "成本对象负责人ID",position = 15)
	private String targetChargeId;
	/**成本对象负责人名称*/
	@TableField("target_charge_name")
	@ApiModelProperty(value = "成本对象负责人名称",position = 16)
	private String targetChargeName;
	/**请假类型*/
	@TableField("leave_type")
	@ApiModelProperty(value = "请假类型",position = 17)
	private String leaveType;
	/**请假日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("leave_date")
	@ApiModelProperty(value = "请假日期",position = 18)
	@Excel(databaseFormat = "yyyy-MM-dd", exportFormat = "yyyy-MM-dd")
	private Date leaveDate;
	/**请假开始时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField("leave_start_date")
	@ApiModelProperty(value = "请假开始时间",position = 19)
	@Excel(databaseFormat = "yyyy-MM-dd HH:mm:ss", exportFormat = "yyyy-MM-dd HH:mm:ss")
	private Date leaveStartDate;
	/**请假结束时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField("leave_end_date")
	@ApiModelProperty(value = "请假结束时间",position = 20)
	@Excel(databaseFormat = "yyyy-MM-dd HH:mm:ss", exportFormat = "yyyy-MM-dd HH:mm:ss")
	private Date leaveEndDate;
	/**请假时长*/
	@TableField("leave_hours")
	@ApiModelProperty(value = "请假时长",position = 21)
	private BigDecimal leaveHours;
	/**请假原因*/
	@TableField("leave_reasons")
	@ApiModelProperty(value = "请假原因",position = 22)
	private String leaveReasons;
	/**审核备注*/
	@TableField("check_remark")
	@ApiModelProperty(value = "审核备注",position = 23)
	private String checkRemark;
	/**标准成本值*/
	@TableField("cost_value")
	@ApiModelProperty(value = "标准成本值",position = 24)
	private Integer costValue;
	/**所属部门*/
	@TableField("department")
	@ApiModelProperty(value = "所属部门",position = 25)
	private String department;
	/**成本所属部门*/
	@TableField("cost_department")
	@ApiModelProperty(value = "成本所属部门",position = 26)
	private String costDepartment;
	/**负责人确认的工时*/
	@TableField("confirm_hours")
	@ApiModelProperty(value = "负责人确认的工时",position = 27)
	private BigDecimal confirmHours;
	/**确认后的成本费用*/
	@TableField("confirm_cost")
	@ApiModelProperty(value = "确认后的成本费用",position = 28)
	private BigDecimal confirmCost;
	/**是否需要附件*/
	@TableField("is_need_enclosure")
	@ApiModelProperty(value = "是否需要附件",position = 29)
	private String needEnclosure;
	/**附件上传数量*/
	@TableField("enclosure_count")
	@ApiModelProperty(value = "附件上传数量",position = 30)
	private Integer enclosureCount;
	/**项目ID*/
	@TableField("project_id")
	@ApiModelProperty(value = "项目ID",position = 31)
	private String projectId;
	/**项目名字*/
	@TableField("project_name")
	@ApiModelProperty(value = "项目名字",position = 32)
	private String projectName;
	/**加班日期*/
	@TableField("overtime_date")
	@ApiModelProperty(value = "加班日期",position = 33)
	private String overtimeDate;
	/**请假天数*/
	@TableField("leave_days")
	@ApiModelProperty(value = "请假天数",position = 34)
	private BigDecimal leaveDays;
	/**时间类型*/
	@TableField("time_type")
	@ApiModelProperty(value = "时间类型",position = 35)
    private String timeType;
	/**请假编号*/
	@TableField("man_leave_num")
	@ApiModelProperty(value = "请假编号",position = 36)
	@KeyWord
	private String manLeaveNum;
	/**负责人确认请假天数*/
	@TableField("confirm_days")
	@ApiModelProperty(value = "负责人确认请假天数",position = 37)
	private String confirmDays;
	/**负责人确认请假开始时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("confirm_start_date")
	@ApiModelProperty(value = "负责人确认请假开始时间",position = 38)
	private Date confirmStartDate;
	/**负责人确认请假结束时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("confirm_end_date")
	@ApiModelProperty(value = "负责人确认请假结束时间",position = 39)
	private Date confirmEndDate;
	/**员工类型*/
	@TableField("personnel_type")
	@ApiModelProperty(value = "员工类型",position = 40)
	private String personnelType;
	/**是否申请销假*/
	@TableField("leave_cancell_yes_or_no")
	@ApiModelProperty(value = "是否申请销假",position = 41)
	private String leaveCancellYesOrNo;
	/**一级部门*/
	@TableField("first_department")
	@ApiModelProperty(value = "一级部门",position = 42)
	private String firstDepartment;
	/**二级部门*/
	@TableField("secondary_department")
	@ApiModelProperty(value = "二级部门",position = 43)
	private String secondaryDepartment;
	/**三级部门*/
	@TableField("third_department")
	@ApiModelProperty(value = "三级部门",position = 44)
	private String thirdDepartment;
	/**岗位*/
	@TableField("post")
	@ApiModelProperty(value = "岗位",position = 45)
	private String post;
	/**展示工作类别*/
	@TableField("show_work_category")
	@ApiModelProperty(value = "展示工作类别",position = 46)
	private String showWorkCategory;
	/**销假状态*/
	@TableField("remove_leave_status")
	@ApiModelProperty(value = "销假状态",position = 47)
	private String removeLeaveStatus;
	/**销假原因*/
	@TableField("remove_leave_reason")
	@ApiModelProperty(value = "销假原因",position = 48)
	private String removeLeaveReason;
	/**销假编号*/
	@TableField("remvoe_leave_num")
	@ApiModelProperty(value = "销假编号",position = 49)
	private String remvoeLeaveNum;
	/**销假审批流ID*/
	@TableField("remove_leave_flow_id")
	@ApiModelProperty(value = "销假审批流ID",position = 49)
	private String removeLeaveFlowId;
	/**创建人ID*/
	@TableField("create_by_id")
	@ApiModelProperty(value = "创建人ID",position = 50)
	private String createById;
	/**修改人ID*/
	@TableField("update_by_id")
	@ApiModelProperty(value = "修改人ID",position = 51)
	private String updateById;

	/**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1",position = 52)
	private String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2",position = 53)
	private String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3",position = 54)
	private String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4",position = 55)
	private String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5",position = 56)
	private String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6",position = 57)
	private String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7",position = 58)
	private String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8",position = 59)
	private String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9",position = 60)
	private String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10",position = 61)
	private String fbk10;
	/**扩展字段*/
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段",position = 62)
	private String extendField;

}
