package com.selbelor.modules.industryinfo.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: mcn_pro_commission_head
 */
@Data
@NoArgsConstructor
@Accessors(chain = true)
@TableName("mcn_pro_commission_head")
@ApiModel(value="mcn_pro_commission_head对象", description="推广提成头")
public class ProCommissionHead extends BaseEntity {
    /**版本号*/
    private static final long serialVersionUID = 1L;

	/**子账号*/
	@ApiModelProperty(value = "子账号", position = 2)
    @TableField("sub_account")
	private String subAccount;

	/**员工姓名*/
	@ApiModelProperty(value = "员工姓名", position = 3)
    @TableField("employee_name")
	private String employeeName;

	/**员工工号*/
	@ApiModelProperty(value = "员工工号", position = 4)
    @TableField("employee_no")
	private String employeeNo;

	/**部门编号*/
	@ApiModelProperty(value = "部门编号", position = 5)
    @TableField("dept_no")
	private String deptNo;

	/**部门名称*/
	@ApiModelProperty(value = "部门名称", position = 6)
    @TableField("dept_name")
	private String deptName;

	/**纯佣销量*/
	@ApiModelProperty(value = "纯佣销量", position = 7)
    @TableField("commission_sales")
	private BigDecimal commissionSales;

	/**纯佣销售额*/
	@ApiModelProperty(value = "纯佣销售额", position = 8)
    @TableField("commission_sales_vol")
	private BigDecimal commissionSalesVol;

	/**纯佣提成比例*/
	@ApiModelProperty(value = "纯佣提成比例", position = 9)
    @TableField("commission_rate")
	private BigDecimal commissionRate;

	/**纯佣提成金额*/
	@ApiModelProperty(value = "纯佣提成金额", position = 10)
    @TableField("commission_amount")
	private BigDecimal commissionAmount;

	/**星图销量*/
	@ApiModelProperty(value = "星图销量", position = 11)
    @TableField("star_map_sales")
	private BigDecimal starMapSales;

	/**星图销售额*/
	@ApiModelProperty(value = "星图销售额", position = 12)
    @TableField("star_map_sales_vol")
	private BigDecimal starMapSalesVol;

	/**星图提成比例*/
	@ApiModelProperty(value = "星图提成比例", position = 13)
    @TableField("star_map_rate")
	private BigDecimal starMapRate;

	/**星图提成金额*/
	@ApiModelProperty(value = "星图提成金额", position = 14)
    @TableField("star_map_amount")
	private BigDecimal starMapAmount;

	/**机构销量*/
	@ApiModelProperty(value = "机构销量", position = 15)
    @TableField("org_sales")
	private BigDecimal orgSales;

	/**机构销售额*/
	@ApiModelProperty(value = "机构销售额", position = 16)
    @TableField("org_sales_vol")
	private BigDecimal orgSalesVol;

	/**机构提成比例*/
	@ApiModelProperty(value = "机构提成比例", position = 17)
    @TableField("org_rate")
	private BigDecimal orgRate;

	/**机构提成金额*/
	@ApiModelProperty(value = "机构提成金额", position = 18)
    @TableField("org_amount")
	private BigDecimal orgAmount;

	/**推广联盟销量*/
	@ApiModelProperty(value = "推广联盟销量", position = 19)
    @TableField("pro_alliance_sales")
	private BigDecimal proAllianceSales;

	/**推广联盟销售额*/
	@ApiModelProperty(value = "推广联盟销售额", position = 20)
    @TableField("pro_alliance_sales_vol")
	private BigDecimal proAllianceSalesVol;

	/**推广联盟提成比例*/
	@ApiModelProperty(value = "推广联盟提成比例", position = 21)
    @TableField("pro_alliance_rate")
	private BigDecimal proAllianceRate;

	/**推广联盟提成金额*/
	@ApiModelProperty(value = "推广联盟提成金额", position = 22)
    @TableField("pro_alliance_amount")
	private BigDecimal proAllianceAmount;

	/**销售额合计*/
	@ApiModelProperty(value = "销售额合计", position = 23)
    @TableField("total_vol")
	private BigDecimal totalVol;

	/**销量合计*/
	@ApiModelProperty(value = "销量合计", position = 24)
    @TableField("total_sales")
	private BigDecimal totalSales;

	/**提成金额合计*/
	@ApiModelProperty(value = "提成金额合计", position = 25)
    @TableField("total_amount")
	private BigDecimal totalAmount;

	/**统计开始时间*/
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "统计开始时间", position = 26)
    @TableField("start_time")
	private Date startTime;
	/**统计结束时间*/
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "统计结束时间", position = 27)
    @TableField("end_time")
	private Date endTime;

	/**统计年份*/
	@ApiModelProperty(value = "统计年份", position = 28)
    @TableField("count_year")
	private Integer countYear;

	/**统计月份*/
	@ApiModelProperty(value = "统计月份" , position = 29)
    @TableField("count_month")
	private Integer countMonth;

	/**备注*/
	@ApiModelProperty(value = "备注", position = 30)
    @TableField("remark")
	private String remark;

	/**删除标识*/
	@TableField("is_deleted")
	private Integer deleted;

	/**机构代码*/
	@TableField("company")
	private String company;

	/**统计年份查询*/
	@TableField(exist = false)
	private String countYearQuery;

	/**统计月份查询*/
	@TableField(exist = false)
	private String countMonthQuery;

}
