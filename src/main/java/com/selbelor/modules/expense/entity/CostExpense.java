/*
 * Maps one expense-reimbursement record to the bm_cost_expense table through MyBatis-Plus, with
 * each persisted field bound to its column by @TableField. The same object serves as the JSON and
 * Swagger model, so its annotations drive persistence, API docs, dictionary lookup and Excel
 * export together. costType and checkStatus carry dictionary codes named by @Dict, and the user,
 * department, order number and project names are marked @KeyWord. passTime keeps only the date:
 * Jackson writes it as yyyy-MM-dd in GMT+8, Spring binds request values with the same pattern, and
 * @Excel uses that format for both the database and export sides. participateQuantity has exist
 * set to false, so MyBatis-Plus leaves it out of generated SQL and it only carries a value set in
 * code.
 */
package com.selbelor.modules.expense.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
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
 * Lombok generates accessors, toString, equals and hashCode, and chain = true makes each setter
 * return this, so calls can be chained, for example new CostExpense().setUserId(u).setAmount(a).
 * Because callSuper is false, equals and hashCode compare only the fields declared here and ignore
 * every field inherited from BaseEntity. Two instances that differ only in inherited values
 * therefore compare equal and share a hash code, which matters when instances go into sets or map
 * keys.
 */
@Data
@TableName("bm_cost_expense")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "bm_cost_expense对象", description = "费用报销")
public class CostExpense extends BaseEntity {
    /**
     * Fixes the serialization version, so adding or removing fields does not change the stream
     * identifier by itself. Changing this number makes instances serialized under the old value
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板名称
     */
    @TableField("template_name")
    @ApiModelProperty(value = "模板名称", position = 5)
	private String templateName;
    /**
     * 模板账号
     */
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号", position = 6)
	private String templateAccount;
    /**
     * 模板编码
     */
    @TableField("template_number")
    @ApiModelProperty(value = "模板编码", position = 7)
	private String templateNumber;
	/**
	 * 模板版本
	 */
	@TableField("template_version")
	@ApiModelProperty(value = "模板版本", position = 8)
	private Integer templateVersion;
    /**
     * 用户id
     */
    @TableField("user_id")
    @ApiModelProperty(value = "用户id", position = 2)
	private String userId;
    /**
     * 用户名称
     */
    @KeyWord
    @TableField("user_name")
    @ApiModelProperty(value = "用户名称", position = 3)
	private String userName;
    /**
     * 费用类型，取数据字典
     */
    @Dict(dicCode = "cost_expense_type")
    @TableField("cost_type")
    @ApiModelProperty(value = "费用类型，取数据字典", position = 4)
	private String costType;
    /**
     * 所属部门id
     */
    @TableField("department_id")
    @ApiModelProperty(value = "所属部门id", position = 5)
	private String departmentId;
    /**
     * 所属部门名称
     */
    @KeyWord
    @TableField("department_name")
    @ApiModelProperty(value = "所属部门名称", position = 6)
	private String departmentName;
    /**
     * 报销单号
     */
    @KeyWord
    @TableField("order_no")
    @ApiModelProperty(value = "报销单号", position = 7)
	private String orderNo;
    /**
     * 项目id
     */
    @TableField("project_id")
    @ApiModelProperty(value = "项目id", position = 8)
	private String projectId;
    /**
     * 项目名称
     */
    @KeyWord
    @TableField("project_name")
    @ApiModelProperty(value = "项目名称", position = 9)
	private String projectName;
    /**
     * 金额合计
     */
    @TableField("amount")
    @ApiModelProperty(value = "金额合计", position = 10)
	private BigDecimal amount;
    /**
     * 审核状态，1未发送，2待审核，3审核通过，4审核驳回，5报销完成
     */
    @Dict(dicCode = "checkStatus")
    @TableField("check_status")
    @ApiModelProperty(value = "审核状态，1未发送，2待审核，3审核通过，4审核驳回，5报销完成", position = 11)
	private String checkStatus;
    /**
     * 取最后审批完成归档时间
     */
    @JsonFormat(timezone="GMT+8", pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("pass_time")
    @ApiModelProperty(value = "取最后审批完成归档时间", position = 12)
    @Excel(databaseFormat = "yyyy-MM-dd", exportFormat = "yyyy-MM-dd")
	private Date passTime;
    /**
     * 出差事由
     */
    @TableField("business_reason")
    @ApiModelProperty(value = "出差事由", position = 13)
	private String businessReason;
    /**
     * 驳回理由
     */
    @TableField("reject_reason")
    @ApiModelProperty(value = "驳回理由", position = 14)
	private String rejectReason;
    /**
     * 核定报销金额
     */
    @TableField("check_expenses_amount")
    @ApiModelProperty(value = "核定报销金额", position = 15)
	private BigDecimal checkExpensesAmount;
    /**
     * 创建人ID
     */
    @TableField("create_by_id")
    @ApiModelProperty(value = "创建人ID", position = 16)
	private String createById;
    /**
     * 修改人ID
     */
    @TableField("update_by_id")
    @ApiModelProperty(value = "修改人ID", position = 17)
	private String updateById;
    /**
     * fbk1
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 18)
	private String fbk1;
    /**
     * fbk2
     */
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 19)
	private String fbk2;
    /**
     * fbk3
     */
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 20)
	private String fbk3;
    /**
     * fbk4
     */
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 21)
	private String fbk4;
    /**
     * fbk5
     */
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 22)
	private String fbk5;

	/**参与人员数量，非数据库字段*/
	@TableField(exist =false)
	private Integer participateQuantity;

}
