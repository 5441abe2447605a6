/*
 * Maps one row of the purchase_base_employee_cost_his table through MyBatis-Plus, with each field
 * tied to its column by an explicit column name. A row holds the template identity, a cost
 * category coded against the employee_cost dictionary, a whole-number cost value, a start and end
 * date, a 0/1 enable flag, decimal hourly cost and daily hours, the employee's account, name,
 * gender, department and work number, and ten spare text columns plus an extension field. Lombok
 * makes chainable setters that return this, and equals/hashCode compare only the fields declared
 * here, not those inherited from BaseHeadEntity. The two dates are written to JSON and read from
 * request parameters as yyyy-MM-dd, with JSON using GMT+8.
 */
package com.selbelor.modules.employCost.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_base_employee_cost_his对象
 *
 */
@Data
@TableName("purchase_base_employee_cost_his")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="purchase_base_employee_cost_his对象", description="成本管理")
public class PurchaseBaseEmployeeCostHis  extends BaseHeadEntity {
    /**
     * Java serialization compares this value with the stored one when reading an object back.
     * Fixing it at 1 keeps that check from depending on a value the JVM would otherwise compute
     * from the class's shape, which changes whenever a field such as one of the fbk columns is
     * added or removed.
     */
    private static final long serialVersionUID = 1L;

	/**模板编号*/
    @ApiModelProperty(value = "模板编号", position = 2)
    @TableField("template_number")
    @SrmLength(max = 100)
    private String templateNumber;
	/**模板名称*/
    @ApiModelProperty(value = "模板名称", position = 3)
    @TableField("template_name")
    @SrmLength(max = 100)
    private String templateName;
	/**模板版本*/
    @ApiModelProperty(value = "模板版本", position = 4)
    @TableField("template_version")
    @SrmLength(max = 100)
    private String templateVersion;
	/**模板账号*/
    @ApiModelProperty(value = "模板账号", position = 5)
    @TableField("template_account")
    @SrmLength(max = 50)
    private String templateAccount;
	/**业务账号*/
    @ApiModelProperty(value = "业务账号", position = 6)
    @TableField("bus_account")
    @SrmLength(max = 50)
    private String busAccount;
	/**标准成本类别*/
    @ApiModelProperty(value = "标准成本类别", position = 7)
    @TableField("cost_category")
    @SrmLength(max = 50)
    @Dict(dicCode = "employee_cost")
    private String costCategory;
	/**标准成本值*/
    @ApiModelProperty(value = "标准成本值", position = 8)
    @TableField("cost_value")
    private Integer costValue;
	/**成本开始日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "成本开始日期", position = 9)
    @TableField("cost_start_date")
    private Date costStartDate;
	/**成本结束日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "成本结束日期", position = 10)
    @TableField("cost_end_date")
    private Date costEndDate;
	/**是否可用：0否，1是*/
    @ApiModelProperty(value = "是否可用（0否，1是）", position = 11)
    @TableField("is_enable")
    private Integer enable;
	/**员工一小时成本*/
    @ApiModelProperty(value = "员工一小时成本", position = 12)
    @TableField("hours_cost")
    private BigDecimal hoursCost;
	/**一天规定工作多少小时*/
    @ApiModelProperty(value = "一天规定工作多少小时", position = 13)
    @TableField("one_day_work_hours")
    private BigDecimal oneDayWorkHours;
	/**历史数据ID*/
	@ApiModelProperty(value = "历史数据ID", position = 14)
	@TableField("his_id")
	@SrmLength(max = 32)
	private String hisId;
	/**用户帐号*/
	@ApiModelProperty(value = "用户帐号", position = 15)
	@TableField("login_name")
	@SrmLength(max = 255)
	private String loginName;
	/**用户名称*/
	@ApiModelProperty(value = "用户名称", position = 16)
	@TableField("nick_name")
	@SrmLength(max = 255)
	private String nickName;
	/**用户性别*/
	@ApiModelProperty(value = "用户性别", position = 17)
	@TableField("gender")
	@SrmLength(max = 2)
	private String gender;
	/**部门名称*/
	@ApiModelProperty(value = "部门名称", position = 18)
	@TableField("department_name")
	@SrmLength(max = 255)
	private String departmentName;
	/**部门编码*/
	@ApiModelProperty(value = "部门编码", position = 19)
	@TableField("department")
	@SrmLength(max = 255)
	private String department;
	/**工号*/
	@ApiModelProperty(value = "工号", position = 20)
	@TableField("work_num")
	@SrmLength(max = 50)
	private String workNum;
    /**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 21)
	@TableField("fbk1")
	@SrmLength(max = 100)
	private String fbk1;
    /**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 22)
	@TableField("fbk2")
	@SrmLength(max = 100)
	private String fbk2;
    /**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 23)
	@TableField("fbk3")
	@SrmLength(max = 100)
	private String fbk3;
    /**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 24)
	@TableField("fbk4")
	@SrmLength(max = 100)
	private String fbk4;
    /**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 25)
	@TableField("fbk5")
	@SrmLength(max = 100)
	private String fbk5;
    /**fbk6*/
	@ApiModelProperty(value = "fbk6", position = 26)
	@TableField("fbk6")
	@SrmLength(max = 100)
	private String fbk6;
    /**fbk7*/
	@ApiModelProperty(value = "fbk7", position = 27)
	@TableField("fbk7")
	@SrmLength(max = 100)
	private String fbk7;
    /**fbk8*/
	@ApiModelProperty(value = "fbk8", position = 28)
	@TableField("fbk8")
	@SrmLength(max = 100)
	private String fbk8;
    /**fbk9*/
	@ApiModelProperty(value = "fbk9", position = 29)
	@TableField("fbk9")
	@SrmLength(max = 100)
	private String fbk9;
    /**fbk10*/
	@ApiModelProperty(value = "fbk10", position = 30)
	@TableField("fbk10")
	@SrmLength(max = 100)
	private String fbk10;
    /**扩展字段*/
	@ApiModelProperty(value = "扩展字段", position = 31)
	@TableField("extend_field")
	@SrmLength(max = 100)
	private String extendField;

}
