/*
 * Maps one row of the bp_works_hours_check table to a MyBatis-Plus entity for an employee's
 * monthly working-hours check. It holds the employee and department, hire and termination dates,
 * required hours and hours booked per category, plus twenty spare text columns, fbk1 to fbk20.
 * Lombok's @Data generates the accessors, toString, equals and hashCode, and @Accessors(chain =
 * true) makes each setter return this. Since callSuper is false, equality uses only the fields
 * declared here, whatever BaseEntity holds. Hour figures are strings. total is marked exist =
 * false, so MyBatis-Plus leaves it out of generated SQL while Jackson still writes it into API
 * payloads. Dates use yyyy-MM-dd (generacotTime adds the time of day) in GMT+8 for both JSON
 * output and request-parameter parsing.
 */
package com.selbelor.modules.workHoursCheck.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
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
 * @Description: bp_works_hours_check
 */
@Data
@TableName("bp_works_hours_check")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "bp_works_hours_check对象", description = "工时检查")
public class BpWorksHoursCheck extends BaseEntity {

	/**
	 * Java serialization compares this value with the one recorded in a serialized stream. Keeping
	 * it fixed at 1L lets instances written before compatible field changes still deserialize;
	 * changing it makes such streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

    /**模板名称*/
	@ApiModelProperty(value = "模板名称",position = 2)
	@TableField(value="template_name")
	@SrmLength(max = 100)
	private String templateName;
	/**模板账号*/
	@ApiModelProperty(value = "模板账号",position = 3)
	@TableField(value = "template_account")
	@SrmLength(max= 50)
	private String templateAccount;
	/**模板编码*/
	@ApiModelProperty(value = "模板编码",position = 4)
	@TableField(value = "template_number")
	@SrmLength(max = 100)
	private String templateNumber;
	/**模板版本*/
	@ApiModelProperty(value = "模板版本",position = 5)
	@TableField(value = "template_version")
	private Integer templateVersion;
	/**员工ID*/
	@ApiModelProperty(value = "员工ID",position = 6)
	@TableField(value="employ_id")
	@SrmLength(max = 50)
	private String employId;
	/**员工名称*/
	@ApiModelProperty(value = "员工名称",position = 7)
	@TableField(value="employ_name")
	@SrmLength(max = 50)
	@KeyWord
	private String employName;
	/**部门ID*/
	@ApiModelProperty(value = " 部门ID ",position = 8)
	@TableField(value="department")
	@SrmLength(max = 255)
	@Dict(dicCode = "org_code = '${department}' and org_category_code = 'dept'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	private String department;
	/**入职日期*/
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "入职日期 ",position = 9)
	@TableField(value="hire_date")
	private Date hireDate;
	/**离职日期*/
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "离职日期 ",position = 10)
	@TableField(value="term_date")
	private Date termDate;
	/**直接上级*/
	@ApiModelProperty(value = "直接上级",position = 11)
	@TableField(value="superior_leader")
	@SrmLength(max = 100)
	private String superiorLeader;
	/**月份*/
	@ApiModelProperty(value = "月份",position = 12)
	@TableField(value="mouth_check")
	@SrmLength(max = 100)
	@KeyWord
	private String mouthCheck;
	/**当月是否入职*/
	@ApiModelProperty(value = "当月是否入职",position = 13)
	@TableField(value="is_hire")
	@SrmLength(max = 100)
	@Dict(dicCode = "yn")
	private String hire;
	/**当月是否离职*/
	@ApiModelProperty(value = "当月是否离职",position = 14)
	@TableField(value="is_term")
	@SrmLength(max = 100)
	@Dict(dicCode = "yn")
	private String term;
	/**当月需要工作日*/
	@ApiModelProperty(value = "当月需要工作日",position = 15)
	@TableField(value="word_date")
	@SrmLength(max = 300)
	private String wordDate;
	/**当月至检查时需完成工时*/
	@ApiModelProperty(value = "当月至检查时需完成工时",position = 16)
	@TableField(value="need_word_hours")
	@SrmLength(max = 100)
	private String needWordHours;
	/**生成时间时间*/
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "生成时间时间",position = 17)
	@TableField(value = "generacot_time")
	private Date generacotTime;
	/**项目工时*/
	@ApiModelProperty(value = "项目工时",position = 18)
	@TableField(value="project_word_hours")
	@SrmLength(max = 100)
	private String projectWordHours;
	/**部门工时*/
	@ApiModelProperty(value = "部门工时",position = 19)
	@TableField(value="dept_word_hours")
	@SrmLength(max = 100)
	private String deptWordHours;
	/**售前工时*/
	@ApiModelProperty(value = "售前工时",position = 20)
	@TableField(value="sale_word_hours")
	@SrmLength(max = 100)
	private String saleWordHours;
	/**产品工时*/
	@ApiModelProperty(value = "产品工时",position = 21)
	@TableField(value="product_word_hours")
	@SrmLength(max = 100)
	private String productWordHours;
	/**产品工时*/
	@ApiModelProperty(value = "产品工时",position = 21)
	@TableField(exist = false)
	private String total;
	/**运维工时*/
	@ApiModelProperty(value = "运维工时",position = 22)
	@TableField(value="tso_word_hours")
	@SrmLength(max = 100)
	private String tsoWordHours;
	/**请假工时*/
	@ApiModelProperty(value = "请假工时",position = 23)
	@TableField(value="ask_leave_hours")
	@SrmLength(max = 100)
	private String askLeaveHours;
	/**已审批工时*/
	@ApiModelProperty(value = "已审批工时",position = 24)
	@TableField(value="audit_comfirm_hours")
	@SrmLength(max = 100)
	private String auditComfirmHours;

    /***fbk**/
	@ApiModelProperty(value = "fbk1",position = 25)
	@TableField(value="fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**
	 * Each spare column follows one pattern: the field name equals the column name, and the
	 * Swagger position is the number in the name plus 24. So fbk2 sits at 26 and fbk20 at 44,
	 * continuing after auditComfirmHours at 24 and fbk1 at 25.
	 */
	@ApiModelProperty(value = "fbk2",position = 26)
	@TableField(value="fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	@ApiModelProperty(value = "fbk3",position = 27)
	@TableField(value="fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	@ApiModelProperty(value = "fbk4",position = 28)
	@TableField(value="fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	@ApiModelProperty(value = "fbk5",position = 29)
	@TableField(value="fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	@ApiModelProperty(value = "fbk6",position = 30)
	@TableField(value="fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	@ApiModelProperty(value = "fbk7",position = 31)
	@TableField(value="fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	@ApiModelProperty(value = "fbk8",position = 32)
	@TableField(value="fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/**
	 * Like every spare column, this value takes part in the Lombok-generated equals and hashCode.
	 * Two checks that differ only in fbk9 are therefore not equal and hash differently.
	 */
	@ApiModelProperty(value = "fbk9",position = 33)
	@TableField(value="fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	@ApiModelProperty(value = "fbk10",position = 34)
	@TableField(value="fbk10")
	@SrmLength(max = 100)
	private String fbk10;
	@ApiModelProperty(value = "fbk11",position = 35)
	@TableField(value="fbk11")
	@SrmLength(max = 100)
	private String fbk11;
	@ApiModelProperty(value = "fbk12",position = 36)
	@TableField(value="fbk12")
	@SrmLength(max = 100)
	private String fbk12;
	@ApiModelProperty(value = "fbk13",position = 37)
	@TableField(value="fbk13")
	@SrmLength(max = 100)
	private String fbk13;
	@ApiModelProperty(value = "fbk14",position = 38)
	@TableField(value="fbk14")
	@SrmLength(max = 100)
	private String fbk14;
	@ApiModelProperty(value = "fbk15",position = 39)
	@TableField(value="fbk15")
	@SrmLength(max = 100)
	private String fbk15;
	@ApiModelProperty(value = "fbk16",position = 40)
	@TableField(value="fbk16")
	@SrmLength(max = 100)
	private String fbk16;
	@ApiModelProperty(value = "fbk17",position = 41)
	@TableField(value="fbk17")
	@SrmLength(max = 100)
	private String fbk17;
	@ApiModelProperty(value = "fbk18",position = 42)
	@TableField(value="fbk18")
	@SrmLength(max = 100)
	private String fbk18;
	@ApiModelProperty(value = "fbk19",position = 43)
	@TableField(value="fbk19")
	@SrmLength(max = 100)
	private String fbk19;
	/**
	 * This field has no exist = false, so it appears in every insert, update and select that
	 * MyBatis-Plus generates for the entity, and the table must have a fbk20 column. A further
	 * spare field would continue the pattern as fbk21 at position 45 and need its own column as
	 * well.
	 */
	@ApiModelProperty(value = "fbk20",position = 44)
	@TableField(value="fbk20")
	@SrmLength(max = 100)
	private String fbk20;
}
