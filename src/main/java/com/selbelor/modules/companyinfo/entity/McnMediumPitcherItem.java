package com.selbelor.modules.companyinfo.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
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

 * @Description: 媒介投手效能管理表行
 */
@TableName("mcn_medium_pitcher_item")
@Data
@ApiModel(value="mcn_medium_pitcher_item对象", description="媒介投手效能管理表行")
@Accessors(chain = true)
public class McnMediumPitcherItem extends BaseEntity {
    /**
     * Pins the Java serialization version instead of letting the runtime derive one from the class
     * shape, so adding or removing the columns below does not on its own make previously
     * serialized rows unreadable; leave it unchanged unless older serialized forms must be
     * rejected.
     */
    private static final long serialVersionUID = 1L;
	
	/**头表ID*/
    @TableField(value = "head_id")
	@ApiModelProperty(value = "头表ID", position = 2)
    private String headId;
	/**单据编号*/
    @Excel(name = "单据编号", width = 15.0)
    @TableField(value = "receipts_num")
	@ApiModelProperty(value = "单据编号", position = 3)
    private String receiptsNum;
	/**单据状态*/
    @Excel(name = "单据状态", width = 15.0)
    @TableField(value = "status")
	@ApiModelProperty(value = "单据状态", position = 4)
	@Dict(dicCode = "receiptsStatus")
    private String status;
	/**公司*/
    @Excel(name = "公司", width = 15.0)
    @TableField(value = "company")
	@ApiModelProperty(value = "公司", position = 5)
    private String company;
	/**公司名称*/
    @Excel(name = "公司名称", width = 15.0)
    @TableField(value = "company_name")
	@ApiModelProperty(value = "公司名称", position = 6)
    private String companyName;
	/**品牌*/
    @Excel(name = "品牌", width = 15.0)
    @TableField(value = "brand")
	@ApiModelProperty(value = "品牌", position = 7)
	@Dict(dicCode = "brand")
    private String brand;
	/**项目名称*/
    @Excel(name = "项目名称", width = 15.0)
    @TableField(value = "project_name")
	@ApiModelProperty(value = "项目名称", position = 8)
    private String projectName;
	/**成立日期*/
	@Excel(name = "成立日期", width = 20.0, format = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "found_date")
	@ApiModelProperty(value = "成立日期", position = 9)
    private Date foundDate;
	/**项目负责人*/
    @Excel(name = "项目负责人", width = 15.0)
    @TableField(value = "project_person")
	@ApiModelProperty(value = "项目负责人", position = 10)
    private String projectPerson;
	/**行状态*/
    @Excel(name = "行状态", width = 15.0)
    @TableField(value = "item_status")
	@ApiModelProperty(value = "行状态", position = 11)
	@Dict(dicCode = "topmanItemStatus")
    private String itemStatus;
	/**成本*/
    @Excel(name = "成本", width = 15.0)
    @TableField(value = "cost")
	@ApiModelProperty(value = "成本", position = 12)
    private BigDecimal cost;
	/**浏览量*/
    @Excel(name = "浏览量", width = 15.0)
    @TableField(value = "visitor_volumn")
	@ApiModelProperty(value = "浏览量", position = 13)
    private BigDecimal visitorVolumn;
	/**下单量*/
    @Excel(name = "下单量", width = 15.0)
    @TableField(value = "order_volumn")
	@ApiModelProperty(value = "下单量", position = 14)
    private BigDecimal orderVolumn;
	/**转换率*/
    @Excel(name = "转换率", width = 15.0)
    @TableField(value = "conversion_rate")
	@ApiModelProperty(value = "转换率", position = 15)
    private BigDecimal conversionRate;
	/**销售额*/
    @Excel(name = "销售额", width = 15.0)
    @TableField(value = "sales_volumn")
	@ApiModelProperty(value = "销售额", position = 16)
    private BigDecimal salesVolumn;
	/**利润*/
    @Excel(name = "利润", width = 15.0)
    @TableField(value = "profit")
	@ApiModelProperty(value = "利润", position = 17)
    private BigDecimal profit;
	/**标签*/
    @Excel(name = "标签", width = 15.0)
    @TableField(value = "tag")
	@ApiModelProperty(value = "标签", position = 18)
	@Dict(dicCode = "tag")
    private String tag;
	/**评分*/
    @Excel(name = "评分", width = 15.0)
    @TableField(value = "grade")
	@ApiModelProperty(value = "评分", position = 19)
    private BigDecimal grade;
	/**评价*/
    @Excel(name = "评价", width = 15.0)
    @TableField(value = "appraise")
	@ApiModelProperty(value = "评价", position = 20)
    private String appraise;
	/**备注*/
    @Excel(name = "备注", width = 15.0)
    @TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 21)
    private String remark;
	/**fbk1*/
    @Excel(name = "fbk1", width = 15.0)
    @TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 22)
    private String fbk1;
	/**fbk2*/
    @Excel(name = "fbk2", width = 15.0)
    @TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 23)
    private String fbk2;
	/**fbk3*/
    @Excel(name = "fbk3", width = 15.0)
    @TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 24)
    private String fbk3;
	/**fbk4*/
    @Excel(name = "fbk4", width = 15.0)
    @TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 25)
    private String fbk4;
	/**fbk5*/
    @Excel(name = "fbk5", width = 15.0)
    @TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 26)
    private String fbk5;
	/**fbk6*/
    @Excel(name = "fbk6", width = 15.0)
    @TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 27)
    private String fbk6;
	/**fbk7*/
    @Excel(name = "fbk7", width = 15.0)
    @TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 28)
    private String fbk7;
	/**fbk8*/
    @Excel(name = "fbk8", width = 15.0)
    @TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 29)
    private String fbk8;
	/**fbk9*/
    @Excel(name = "fbk9", width = 15.0)
    @TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 30)
    private String fbk9;
	/**fbk10*/
    @Excel(name = "fbk10", width = 15.0)
    @TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 31)
    private String fbk10;
}
