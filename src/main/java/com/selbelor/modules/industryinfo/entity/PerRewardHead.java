/*
 * Maps one row of the mcn_per_reward_head table for MyBatis-Plus and describes it for Swagger: an
 * employee's totals of sales amount, sales count and reward amount for a counting period, given as
 * start and end times plus a year and month. Every setter returns this, so calls can be chained.
 * The deleted accessors override those declared in BaseEntity. Two String query fields live only
 * on the object, not in the table, yet they still count in equals and hashCode. equals compares
 * fields one at a time with null-safe checks, and hashCode folds the same fields in the same order
 * so that equal objects hash alike.
 */
package com.selbelor.modules.industryinfo.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 绩效奖励头
 */
@TableName("mcn_per_reward_head")
@ApiModel(value = "mcn_per_reward_head对象", description = "绩效奖励头")
public class PerRewardHead extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**子账号*/
    @ApiModelProperty(value = "子账号",position = 2)
    @TableField("sub_account")
    private String subAccount;
    /**员工姓名*/
    @ApiModelProperty(value = "员工姓名",position = 3)
    @TableField("employee_name")
    private String employeeName;
    /**员工工号*/
    @ApiModelProperty(value = "员工工号",position = 4)
    @TableField("employee_no")
    private String employeeNo;
    /**部门编号*/
    @ApiModelProperty(value = "部门编号",position = 5)
    @TableField("dept_no")
    private String deptNo;
    /**部门名称*/
    @ApiModelProperty(value = "部门名称",position = 6)
    @TableField("dept_name")
    private String deptName;
    /**销售额合计*/
    @ApiModelProperty(value = "销售额合计",position = 7)
    @TableField("total_vol")
    private BigDecimal totalVol;
    /**销量合计*/
    @ApiModelProperty(value = "销量合计",position = 8)
    @TableField("total_sales")
    private BigDecimal totalSales;
    /**奖励金额合计*/
    @ApiModelProperty(value = "奖励金额合计",position = 9)
    @TableField("total_amount")
    private BigDecimal totalAmount;
    /**统计开始时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "统计开始时间",position = 10)
    @TableField("start_time")
    private Date startTime;
    /**统计结束时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "统计结束时间",position = 11)
    @TableField("end_time")
    private Date endTime;
    /**统计年份*/
    @ApiModelProperty(value = "统计年份",position = 12)
    @TableField("count_year")
    private Integer countYear;
    /**统计月份*/
    @ApiModelProperty(value = "统计月份",position = 13)
    @TableField("count_month")
    private Integer countMonth;
    /**备注*/
    @ApiModelProperty(value = "备注",position = 14)
    @TableField("remark")
    private String remark;
    /**
     * Maps the company column; position 15 places it after remark in the Swagger model's property
     * order.
     */
    @ApiModelProperty(value = "公司", position = 15)
    @TableField("company")
    private String company;

    /**
     * Maps the is_deleted column onto the deleted property, whose accessors BaseEntity declares
     * and this class overrides below, so code that works through BaseEntity reads and writes this
     * field.
     */
    @TableField("is_deleted")
    private Integer deleted;

    /**
     * exist = false tells MyBatis-Plus that this field has no column, so it is left out of
     * inserts, updates and selects. It is a String kept apart from the Integer countYear, and it
     * stays null on rows read from the table.
     */
    @TableField(exist = false)
    private String countYearQuery;
    /**
     * Same as countYearQuery but for the month. Neither query field reaches the table, but both
     * still take part in equals and hashCode.
     */
    @TableField(exist = false)
    private String countMonthQuery;

    public String getSubAccount() {
        return this.subAccount;
    }

    public String getEmployeeName() {
        return this.employeeName;
    }

    public String getEmployeeNo() {
        return this.employeeNo;
    }

    public String getDeptNo() {
        return this.deptNo;
    }

    public String getDeptName() {
        return this.deptName;
    }

    public BigDecimal getTotalVol() {
        return this.totalVol;
    }

    public BigDecimal getTotalSales() {
        return this.totalSales;
    }

    public BigDecimal getTotalAmount() {
        return this.totalAmount;
    }

    public Date getStartTime() {
        return this.startTime;
    }

    public Date getEndTime() {
        return this.endTime;
    }

    public Integer getCountYear() {
        return this.countYear;
    }

    public Integer getCountMonth() {
        return this.countMonth;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getCompany() {
        return this.company;
    }

    /**
     * Returns this like the other setters here, so a head can be built in one expression, for
     * example new PerRewardHead().setCompany(c).setRemark(r).
     */
    public PerRewardHead setCompany(final String company) {
        this.company = company;
        return this;
    }

    /**
     * Overrides the BaseEntity accessor, so the value comes from this class's own is_deleted
     * field.
     */
    @Override
    public Integer getDeleted() {
        return this.deleted;
    }

    public String getCountYearQuery() {
        return this.countYearQuery;
    }

    public String getCountMonthQuery() {
        return this.countMonthQuery;
    }

    public PerRewardHead setSubAccount(final String subAccount) {
        this.subAccount = subAccount;
        return this;
    }

    public PerRewardHead setEmployeeName(final String employeeName) {
        this.employeeName = employeeName;
        return this;
    }

    public PerRewardHead setEmployeeNo(final String employeeNo) {
        this.employeeNo = employeeNo;
        return this;
    }

    public PerRewardHead setDeptNo(final String deptNo) {
        this.deptNo = deptNo;
        return this;
    }

    public PerRewardHead setDeptName(final String deptName) {
        this.deptName = deptName;
        return this;
    }

    /**
     * The BigDecimal is stored exactly as passed, scale included. equals later compares with
     * scale, so setting 100.0 on one head and 100.00 on another makes them unequal.
     */
    public PerRewardHead setTotalVol(final BigDecimal totalVol) {
        this.totalVol = totalVol;
        return this;
    }

    public PerRewardHead setTotalSales(final BigDecimal totalSales) {
        this.totalSales = totalSales;
        return this;
    }

    public PerRewardHead setTotalAmount(final BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
        return this;
    }

    /**
     * This JsonFormat matches the one on the field. Jackson handles the text with the yyyy-MM-dd
     * HH:mm:ss pattern in the GMT+8 zone, so the stored Date is the instant that wall-clock time
     * denotes at UTC+8.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public PerRewardHead setStartTime(final Date startTime) {
        this.startTime = startTime;
        return this;
    }

    /**
     * Uses the same pattern and GMT+8 zone as setStartTime, so both ends of the counting period
     * are read and written the same way.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public PerRewardHead setEndTime(final Date endTime) {
        this.endTime = endTime;
        return this;
    }

    /**
     * Stores the Integer year as given. The String countYearQuery is set separately and is not
     * derived from this value.
     */
    public PerRewardHead setCountYear(final Integer countYear) {
        this.countYear = countYear;
        return this;
    }

    public PerRewardHead setCountMonth(final Integer countMonth) {
        this.countMonth = countMonth;
        return this;
    }

    public PerRewardHead setRemark(final String remark) {
        this.remark = remark;
        return this;
    }

    /**
     * Overrides BaseEntity's setter but returns PerRewardHead, so a chain that continues after
     * setDeleted can still reach this class's own setters.
     */
    @Override
    public PerRewardHead setDeleted(final Integer deleted) {
        this.deleted = deleted;
        return this;
    }

    /**
     * Fills only the unmapped query text; countYear is left untouched.
     */
    public PerRewardHead setCountYearQuery(final String countYearQuery) {
        this.countYearQuery = countYearQuery;
        return this;
    }

    public PerRewardHead setCountMonthQuery(final String countMonthQuery) {
        this.countMonthQuery = countMonthQuery;
        return this;
    }

    @Override
    public String toString() {
        // The text is built by calling each getter, so a null field prints as null and a subclass
        // that overrides a getter changes the output.
        return "PerRewardHead(subAccount=" + this.getSubAccount() + ", employeeName=" + this.getEmployeeName() + ", employeeNo=" + this.getEmployeeNo() + ", deptNo=" + this.getDeptNo() + ", deptName=" + this.getDeptName() + ", totalVol=" + this.getTotalVol() + ", totalSales=" + this.getTotalSales() + ", totalAmount=" + this.getTotalAmount() + ", startTime=" + this.getStartTime() + ", endTime=" + this.getEndTime() + ", countYear=" + this.getCountYear() + ", countMonth=" + this.getCountMonth() + ", remark=" + this.getRemark() + ", deleted=" + this.getDeleted() + ", countYearQuery=" + this.getCountYearQuery() + ", countMonthQuery=" + this.getCountMonthQuery() + ")";
    }

    /**
     * Checks identity first, then type, then gives the other object a veto through canEqual, and
     * finally compares fields in the order below. The first mismatch returns false at once.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PerRewardHead)) {
            return false;
        } else {
            PerRewardHead other = (PerRewardHead)o;
            // The call runs on the other object, not on this one. A subclass whose canEqual
            // rejects plain heads therefore makes both a.equals(b) and b.equals(a) false.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // Each comparison is null-safe: two nulls match, a null against a value does not,
                // and otherwise the value's equals decides. Two Integer months both holding 3
                // match even when they are different objects.
                Object this$countYear = this.getCountYear();
                Object other$countYear = other.getCountYear();
                if (this$countYear == null) {
                    if (other$countYear != null) {
                        return false;
                    }
                } else if (!this$countYear.equals(other$countYear)) {
                    return false;
                }

                Object this$countMonth = this.getCountMonth();
                Object other$countMonth = other.getCountMonth();
                if (this$countMonth == null) {
                    if (other$countMonth != null) {
                        return false;
                    }
                } else if (!this$countMonth.equals(other$countMonth)) {
                    return false;
                }

                Object this$deleted = this.getDeleted();
                Object other$deleted = other.getDeleted();
                if (this$deleted == null) {
                    if (other$deleted != null) {
                        return false;
                    }
                } else if (!this$deleted.equals(other$deleted)) {
                    return false;
                }

                Object this$subAccount = this.getSubAccount();
                Object other$subAccount = other.getSubAccount();
                if (this$subAccount == null) {
                    if (other$subAccount != null) {
                        return false;
                    }
                } else if (!this$subAccount.equals(other$subAccount)) {
                    return false;
                }

                Object this$employeeName = this.getEmployeeName();
                Object other$employeeName = other.getEmployeeName();
                if (this$employeeName == null) {
                    if (other$employeeName != null) {
                        return false;
                    }
                } else if (!this$employeeName.equals(other$employeeName)) {
                    return false;
                }

                // The labelled block runs the same null-safe test in inverted form. A match breaks
                // out of the block and moves on to the next field, and only falling through
                // reaches return false.
                employeeNoCheck: {
                    Object this$employeeNo = this.getEmployeeNo();
                    Object other$employeeNo = other.getEmployeeNo();
                    if (this$employeeNo == null) {
                        if (other$employeeNo == null) {
                            break employeeNoCheck;
                        }
                    } else if (this$employeeNo.equals(other$employeeNo)) {
                        break employeeNoCheck;
                    }

                    return false;
                }

                Object this$deptNo = this.getDeptNo();
                Object other$deptNo = other.getDeptNo();
                if (this$deptNo == null) {
                    if (other$deptNo != null) {
                        return false;
                    }
                } else if (!this$deptNo.equals(other$deptNo)) {
                    return false;
                }

                Object this$deptName = this.getDeptName();
                Object other$deptName = other.getDeptName();
                if (this$deptName == null) {
                    if (other$deptName != null) {
                        return false;
                    }
                } else if (!this$deptName.equals(other$deptName)) {
                    return false;
                }

                // BigDecimal.equals takes scale into account, so a totalVol of 5.0 against 5.00
                // ends the comparison with false, even though compareTo would report the two
                // values as equal.
                totalVolCheck: {
                    Object this$totalVol = this.getTotalVol();
                    Object other$totalVol = other.getTotalVol();
                    if (this$totalVol == null) {
                        if (other$totalVol == null) {
                            break totalVolCheck;
                        }
                    } else if (this$totalVol.equals(other$totalVol)) {
                        break totalVolCheck;
                    }

                    return false;
                }

                Object this$totalSales = this.getTotalSales();
                Object other$totalSales = other.getTotalSales();
                if (this$totalSales == null) {
                    if (other$totalSales != null) {
                        return false;
                    }
                } else if (!this$totalSales.equals(other$totalSales)) {
                    return false;
                }

                Object this$totalAmount = this.getTotalAmount();
                Object other$totalAmount = other.getTotalAmount();
                if (this$totalAmount == null) {
                    if (other$totalAmount != null) {
                        return false;
                    }
                } else if (!this$totalAmount.equals(other$totalAmount)) {
                    return false;
                }

                // Date.equals compares the millisecond instant, so the GMT+8 formatting on the
                // field plays no part here.
                Object this$startTime = this.getStartTime();
                Object other$startTime = other.getStartTime();
                if (this$startTime == null) {
                    if (other$startTime != null) {
                        return false;
                    }
                } else if (!this$startTime.equals(other$startTime)) {
                    return false;
                }

                endTimeCheck: {
                    Object this$endTime = this.getEndTime();
                    Object other$endTime = other.getEndTime();
                    if (this$endTime == null) {
                        if (other$endTime == null) {
                            break endTimeCheck;
                        }
                    } else if (this$endTime.equals(other$endTime)) {
                        break endTimeCheck;
                    }

                    return false;
                }

                remarkCheck: {
                    Object this$remark = this.getRemark();
                    Object other$remark = other.getRemark();
                    if (this$remark == null) {
                        if (other$remark == null) {
                            break remarkCheck;
                        }
                    } else if (this$remark.equals(other$remark)) {
                        break remarkCheck;
                    }

                    return false;
                }

                // The unmapped query strings are compared too. A head read from the table, where
                // they are null, and one carrying filter text are unequal even when every column
                // matches.
                Object this$countYearQuery = this.getCountYearQuery();
                Object other$countYearQuery = other.getCountYearQuery();
                if (this$countYearQuery == null) {
                    if (other$countYearQuery != null) {
                        return false;
                    }
                } else if (!this$countYearQuery.equals(other$countYearQuery)) {
                    return false;
                }

                Object this$countMonthQuery = this.getCountMonthQuery();
                Object other$countMonthQuery = other.getCountMonthQuery();
                if (this$countMonthQuery == null) {
                    if (other$countMonthQuery != null) {
                        return false;
                    }
                } else if (!this$countMonthQuery.equals(other$countMonthQuery)) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * Returns true for any PerRewardHead, including subclasses. A subclass that adds fields can
     * override it to return false for plain heads and so keep equality symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PerRewardHead;
    }

    /**
     * Starts at 1, and for each field multiplies by 59 and adds the field's hash, or 43 for null,
     * in the same order as equals. With the first two fields null, the running value goes 1 * 59 +
     * 43 = 102, then 102 * 59 + 43 = 6061. Overflow wraps silently in int arithmetic.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $countYear = this.getCountYear();
        result = result * 59 + ($countYear == null ? 43 : $countYear.hashCode());
        Object $countMonth = this.getCountMonth();
        result = result * 59 + ($countMonth == null ? 43 : $countMonth.hashCode());
        Object $deleted = this.getDeleted();
        result = result * 59 + ($deleted == null ? 43 : $deleted.hashCode());
        Object $subAccount = this.getSubAccount();
        result = result * 59 + ($subAccount == null ? 43 : $subAccount.hashCode());
        Object $employeeName = this.getEmployeeName();
        result = result * 59 + ($employeeName == null ? 43 : $employeeName.hashCode());
        Object $employeeNo = this.getEmployeeNo();
        result = result * 59 + ($employeeNo == null ? 43 : $employeeNo.hashCode());
        Object $deptNo = this.getDeptNo();
        result = result * 59 + ($deptNo == null ? 43 : $deptNo.hashCode());
        Object $deptName = this.getDeptName();
        result = result * 59 + ($deptName == null ? 43 : $deptName.hashCode());
        // BigDecimal.hashCode also depends on scale, which matches equals, so 5.0 and 5.00
        // normally give different contributions here.
        Object $totalVol = this.getTotalVol();
        result = result * 59 + ($totalVol == null ? 43 : $totalVol.hashCode());
        Object $totalSales = this.getTotalSales();
        result = result * 59 + ($totalSales == null ? 43 : $totalSales.hashCode());
        Object $totalAmount = this.getTotalAmount();
        result = result * 59 + ($totalAmount == null ? 43 : $totalAmount.hashCode());
        Object $startTime = this.getStartTime();
        result = result * 59 + ($startTime == null ? 43 : $startTime.hashCode());
        Object $endTime = this.getEndTime();
        result = result * 59 + ($endTime == null ? 43 : $endTime.hashCode());
        Object $remark = this.getRemark();
        result = result * 59 + ($remark == null ? 43 : $remark.hashCode());
        Object $countYearQuery = this.getCountYearQuery();
        result = result * 59 + ($countYearQuery == null ? 43 : $countYearQuery.hashCode());
        Object $countMonthQuery = this.getCountMonthQuery();
        result = result * 59 + ($countMonthQuery == null ? 43 : $countMonthQuery.hashCode());
        return result;
    }
}
