/*
 * Represents one line of an expense claim, mapped to the bm_cost_expense_item table, with each
 * field bound to its column by @TableField and the rest inherited from BaseEntity. The headId
 * field holds the head_id column. It is the only field without @Excel, so spreadsheet import and
 * export cover every other column, each 15 wide. The cost date uses yyyy-MM-dd in three places:
 * Excel cells, JSON output rendered in GMT+8 whatever the server's zone, and request parameters
 * bound through @DateTimeFormat. Lombok's @Data generates getters and setters. @Accessors(chain =
 * true) makes each setter return this, so a row can be built as new
 * CostExpenseItem().setHeadId(id).setSortIndex(1).setAmount(value). Swagger positions run from 2
 * to 24 in field order, and a new field should take the next number to keep the documented model
 * in order.
 */
package com.selbelor.modules.expense.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 费用明细
 */
@TableName("bm_cost_expense_item")
@ApiModel(value="bm_cost_expense_item对象", description="费用明细")
@Data
@Accessors(chain = true)
public class CostExpenseItem extends BaseEntity {
	/**
	 * Java serialization compares this value when it reads back a stored instance, and a mismatch
	 * makes the read fail. Keeping it fixed at 1L means that adding or removing fields does not,
	 * by itself, make earlier serialized CostExpenseItem objects unreadable. Change it only to
	 * reject old serialized forms on purpose.
	 */
	private static final long serialVersionUID = 1L;

	/**个人费用报销头主键*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "个人费用报销头主键", position = 2)
    private String headId;
	/**序号*/
	@Excel(name = "序号",  width = 15)
	@TableField(value = "sort_index")
	@ApiModelProperty(value = "序号", position = 3)
    private Integer sortIndex;
	/**费用发生日期*/
	@Excel(name = "费用发生日期",  width = 15, format = "yyyy-MM-dd")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "cost_date")
	@ApiModelProperty(value = "费用发生日期", position = 4)
    private Date costDate;
	/**费用类型，取数据字典*/
	@Excel(name = "费用类型，取数据字典",  width = 15)
	@TableField(value = "cost_type")
	@ApiModelProperty(value = "费用类型，取数据字典", position = 5)
    private String costType;
	/**票据种类，取数据字典*/
	@Excel(name = "票据种类，取数据字典",  width = 15)
	@TableField(value = "receipt_type")
	@ApiModelProperty(value = "票据种类，取数据字典", position = 6)
    private String receiptType;
	/**项目id*/
	@Excel(name = "项目id",  width = 15)
	@TableField(value = "project_id")
	@ApiModelProperty(value = "项目id", position = 7)
    private String projectId;
	/**项目名称*/
	@Excel(name = "项目名称",  width = 15)
	@TableField(value = "project_name")
	@ApiModelProperty(value = "项目名称", position = 8)
    private String projectName;
	/**金额*/
	@Excel(name = "金额",  width = 15)
	@TableField(value = "amount")
	@ApiModelProperty(value = "金额", position = 9)
    private BigDecimal amount;
	/**出发地点*/
	@Excel(name = "出发地点",  width = 15)
	@TableField(value = "start_site")
	@ApiModelProperty(value = "出发地点", position = 10)
    private String startSite;
	/**到达地点*/
	@Excel(name = "到达地点",  width = 15)
	@TableField(value = "end_site")
	@ApiModelProperty(value = "到达地点", position = 11)
    private String endSite;
	/**备注*/
	@Excel(name = "备注",  width = 15)
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 12)
    private String remark;
	/**审批备注*/
	@Excel(name = "审批备注",  width = 15)
	@TableField(value = "check_remark")
	@ApiModelProperty(value = "审批备注", position = 13)
    private String checkRemark;
	/**历史审批备注*/
	@Excel(name = "历史审批备注",  width = 15)
	@TableField(value = "his_check_remark")
	@ApiModelProperty(value = "历史审批备注", position = 14)
    private Object hisCheckRemark;
	/**成本所属部门id*/
	@Excel(name = "成本所属部门id",  width = 15)
	@TableField(value = "cost_department_id")
	@ApiModelProperty(value = "成本所属部门id", position = 15)
    private String costDepartmentId;
	/**成本所属部门名称*/
	@Excel(name = "成本所属部门名称",  width = 15)
	@TableField(value = "cost_department_name")
	@ApiModelProperty(value = "成本所属部门名称", position = 16)
    private String costDepartmentName;
	/**核定报销金额*/
	@Excel(name = "核定报销金额",  width = 15)
	@TableField(value = "check_expenses_amount")
	@ApiModelProperty(value = "核定报销金额", position = 17)
    private BigDecimal checkExpensesAmount;
	/**创建人ID*/
	@Excel(name = "创建人ID",  width = 15)
	@TableField(value = "create_by_id")
	@ApiModelProperty(value = "创建人ID", position = 18)
    private String createById;
	/**修改人ID*/
	@Excel(name = "修改人ID",  width = 15)
	@TableField(value = "update_by_id")
	@ApiModelProperty(value = "修改人ID", position = 19)
    private String updateById;
	/**fbk1*/
	@Excel(name = "fbk1",  width = 15)
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 20)
    private String fbk1;
	/**fbk2*/
	@Excel(name = "fbk2",  width = 15)
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 21)
    private String fbk2;
	/**fbk3*/
	@Excel(name = "fbk3",  width = 15)
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 22)
    private String fbk3;
	/**fbk4*/
	@Excel(name = "fbk4",  width = 15)
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 23)
    private String fbk4;
	/**fbk5*/
	@Excel(name = "fbk5",  width = 15)
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 24)
    private String fbk5;
}
