package com.selbelor.modules.resignationApply.entity;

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

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 辞职申请 
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_resignation_apply")
@ApiModel(value = "purchase_resignation_apply对象", description = "辞职申请")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseResignationApply extends BaseHeadEntity {

	/**
	 * Fixed at 1 so that serialized instances keep matching this class. Without an explicit value,
	 * the JVM derives one from the class's structure, and that derived value would change whenever
	 * a field is added to or removed from this long field list. Keep it at 1 unless older
	 * serialized forms should deliberately stop deserializing.
	 */
	private static final long serialVersionUID = 1L;
   /**模板编号*/
    @TableField(value = "template_number")
	@ApiModelProperty(value = "模板编号",position = 2)
	private java.lang.String templateNumber;

	/**模板名称*/
	@TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称",position = 3)
	private java.lang.String templateName;

	/**模板版本*/
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本",position = 4)
	private java.lang.String templateVersion;

	/**模板账号*/
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号",position = 5)
	private java.lang.String templateAccount;

	/**业务账号*/
	@TableField(value = "bus_account")
	@ApiModelProperty(value = "业务账号",position = 6)
	private java.lang.String busAccount;

	/**申请类型*/
	@TableField(value = "apply_type")
	@ApiModelProperty(value = "申请类型",position = 7)
    private java.lang.String applyType;

	/**申请离职日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "apply_resignation_time")
	@ApiModelProperty(value = "申请离职日期",position = 8)
	@Excel(databaseFormat ="yyyy-MM-dd", exportFormat = "yyyy-MM-dd")
	private java.util.Date applyResignationTime;

	/**所在项目*/
	@TableField(value = "project")
	@ApiModelProperty(value = "所在项目",position = 9)
	private java.lang.String project;

	/**所在项目ID*/
	@TableField(value = "project_id")
	@ApiModelProperty(value = "所在项目ID",position = 10)
	private java.lang.String projectId;

	/**辞职原因*/
	@TableField(value = "resignation_reason")
	@ApiModelProperty(value = "辞职原因",position = 11)
	private java.lang.String resignationReason;

	/**申请人*/
	@TableField(value = "apply_user")
	@ApiModelProperty(value = "申请人",position = 12)
	@KeyWord
	private java.lang.String applyUser;

	/**申请人ID*/
	@TableField(value = "apply_user_id")
	@ApiModelProperty(value = "申请人ID",position = 13)
	private java.lang.String applyUserId;
	/**所在部门*/
	@TableField(value = "department")
	@ApiModelProperty(value = "所在部门",position = 14)
	private java.lang.String department;

	/**所在部门ID*/
	@TableField(value = "department_id")
	@ApiModelProperty(value = "所在部门ID",position = 15)
	private java.lang.String departmentId;

	/**入职时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "hire_date")
	@ApiModelProperty(value = "入职时间",position = 16)
	@Excel(databaseFormat ="yyyy-MM-dd", exportFormat = "yyyy-MM-dd")
	private java.util.Date hireDate;

	/**岗位*/
	@TableField(value = "post")
	@ApiModelProperty(value = "岗位",position = 17)
	private java.lang.String post;
	/**成本级别*/
	@TableField(value = "costcategory")
	@ApiModelProperty(value = "成本级别",position = 18)
	private java.lang.String costcategory;
	/**所在地*/
	@TableField(value = "region")
	@ApiModelProperty(value = "所在地",position = 19)
	private java.lang.String region;
	/**申请日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "apply_time")
	@ApiModelProperty(value = "申请日期",position = 20)
	@Excel(databaseFormat ="yyyy-MM-dd", exportFormat = "yyyy-MM-dd")
	private java.util.Date applyTime;

	/**直接主管*/
	@TableField(value = "direct_supervisor")
	@ApiModelProperty(value = "直接主管",position = 21)
	private java.lang.String directSupervisor;

	/**直接主管ID*/
	@TableField(value = "direct_supervisor_id")
	@ApiModelProperty(value = "直接主管ID",position = 22)
	private java.lang.String directSupervisorId;

	/**工作交接人*/
	@TableField(value = "handover_person")
	@ApiModelProperty(value = "工作交接人",position = 23)
	private java.lang.String handoverPerson;

	/**工作交接人ID*/
	@TableField(value = "handover_person_id")
	@ApiModelProperty(value = "工作交接人ID",position = 24)
	private java.lang.String handoverPersonId;

	/**同意的离职日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "agree_resignation_time")
	@ApiModelProperty(value = "同意的离职日期",position = 25)
	@Excel(databaseFormat ="yyyy-MM-dd", exportFormat = "yyyy-MM-dd")
	private java.util.Date agreeResignationTime;

	/**审批流程编号*/
	@TableField(value = "flow_id")
	@ApiModelProperty(value = "审批流程编号",position = 26)
	private java.lang.String flowId;

	/**
	 * Holds the approval status as a plain string, and this class enforces no allowed values. Its
	 * Swagger position 26 is the same as flowId's just above, so position alone does not decide
	 * which of the two is listed first in the generated docs. The numbering picks up again at 27
	 * with resignationNumber.
	 */
	@ApiModelProperty(value = "审批状态", position = 26)
	@TableField(value = "audit_status")
	private java.lang.String auditStatus;

	/**辞职编号*/
	@TableField(value = "resignation_number")
	@ApiModelProperty(value = "辞职编号",position = 27)
	@KeyWord
	private java.lang.String resignationNumber;


	/**财务*/
	@TableField(value = "finance_user")
	@ApiModelProperty(value = "财务",position = 28)
	private java.lang.String financeUser;

	/**财务ID*/
	@TableField(value = "finance_user_id")
	@ApiModelProperty(value = "财务ID",position = 29)
	private java.lang.String financeUserId;

	/**行政*/
	@TableField(value = "official_user")
	@ApiModelProperty(value = "行政",position = 30)
	private java.lang.String officialUser;

	/**行政ID*/
	@TableField(value = "official_user_id")
	@ApiModelProperty(value = "行政ID",position = 31)
	private java.lang.String officialUserId;



	/**人事*/
	@TableField(value = "personnel_user")
	@ApiModelProperty(value = "人事",position = 32)
	private java.lang.String personnelUser;

	/**人事ID*/
	@TableField(value = "personnel_user_id")
	@ApiModelProperty(value = "人事ID",position = 33)
	private java.lang.String personnelUserId;
	/**办理状态*/
	@TableField(value = "process_status")
	@ApiModelProperty(value = "办理状态",position = 34)
	private java.lang.String processStatus;

	/**是否知悉（1：是，0：否）*/
	@TableField(value = "is_know")
	@ApiModelProperty(value = "是否知悉（1：是，0：否）",position = 35)
	private java.lang.Integer know;
	/**员工类型*/
	@TableField(value = "personnel_type")
	@ApiModelProperty(value = "员工类型",position = 36)
	private java.lang.String personnelType;
	/**离职原因分类*/
	@TableField(value = "re_reason_classify")
	@ApiModelProperty(value = "离职原因分类",position = 37)
	private java.lang.String reReasonClassify;
	/**留言和建议*/
	@TableField(value = "message_and_suggest")
	@ApiModelProperty(value = "留言和建议",position = 38)
	private java.lang.String messageAndSuggest;
	/**个人邮箱*/
	@TableField(value = "personal_email")
	@ApiModelProperty(value = "个人邮箱",position = 39)
	private java.lang.String personalEmail;
	/**个人手机号*/
	@TableField(value = "personal_phone")
	@ApiModelProperty(value = "个人手机号",position = 40)
	private java.lang.String personalPhone;
	/**收货地址*/
	@TableField(value = "receive_address")
	@ApiModelProperty(value = "收货地址",position = 41)
	private java.lang.String receiveAddress;
	/**收件人*/
	@TableField(value = "receiver")
	@ApiModelProperty(value = "收件人",position = 42)
	private java.lang.String receiver;
	/**离职证明类型*/
	@TableField(value = "resignation_type")
	@ApiModelProperty(value = "离职证明类型",position = 43)
	private java.lang.String resignationType;
	/**是否二次入职*/
	@TableField(value = "is_re_entry")
	@ApiModelProperty(value = "是否二次入职",position = 44)
	private java.lang.String reEntry;
	/**系统信息*/
	@TableField(value = "system_message")
	@ApiModelProperty(value = "系统信息",position = 45)
	private java.lang.String systemMessage;
	/**其他系统信息*/
	@TableField(value = "rests_system_message")
	@ApiModelProperty(value = "其他系统信息",position = 46)
	private java.lang.String restsSystemMessage;
	/**"创建人ID"**/
	@TableField(value = "create_by_id")
	@ApiModelProperty(value = "创建人ID",position = 47)
	private java.lang.String createById;
	/**"修改人ID"**/
	@TableField(value = "update_by_id")
	@ApiModelProperty(value = "修改人ID",position = 48)
	private java.lang.String updateById;
	/**备用关键字1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1",position = 49)
	private java.lang.String fbk1;

	/**备用关键字2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2",position = 50)
	private java.lang.String fbk2;

	/**备用关键字3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3",position = 51)
	private java.lang.String fbk3;

	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4",position = 52)
	private java.lang.String fbk4;

	/**备用关键字5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5",position = 53)
	private java.lang.String fbk5;

	/**备用关键字6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6",position = 54)
	private java.lang.String fbk6;

	/**备用关键字7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7",position = 55)
	private java.lang.String fbk7;

	/**备用关键字8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8",position = 56)
	private java.lang.String fbk8;

	/**备用关键字9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9",position = 57)
	private java.lang.String fbk9;

	/**备用关键字10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10",position = 58)
	private java.lang.String fbk10;
	/**扩展字段*/
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段",position = 59)
	private java.lang.String extendField;


}
