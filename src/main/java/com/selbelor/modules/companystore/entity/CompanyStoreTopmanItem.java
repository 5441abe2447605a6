/*
 * Maps one row of table mcn_company_store_topman_item: a record ID, promotion counts, sales
 * volume, a minimum-to-maximum sales amount range, a day value kept as text, and a remark.
 * MyBatis-Plus binds each field to its column through @TableField. Every field except recordId
 * also carries @Excel and so becomes an export column.
 */
package com.selbelor.modules.companystore.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@TableName("mcn_company_store_topman_item")
@ApiModel(value = "mcn_company_store_topman_item对象", description = "企业店铺信息-达人推广行")

public class CompanyStoreTopmanItem extends BaseEntity {

    /**
     * Fixed serialization version; changing it stops older serialized instances from loading.
     */
    private static final long serialVersionUID =  1L;

	/**记录ID*/
    @TableField(value = "record_id")
	@ApiModelProperty(value = "记录ID", position = 2)
	private String recordId;
	/**推广商品数*/
	@Excel(name = "推广商品数", width = 15)
	@TableField(value = "goods_num")
	@ApiModelProperty(value = "推广商品数", position = 3)
	private java.math.BigDecimal goodsNum;
	/**关联视频数*/
	@Excel(name = "关联视频数", width = 15)
	@TableField(value = "videos_num")
	@ApiModelProperty(value = "关联视频数", position = 4)
	private java.math.BigDecimal videosNum;
	/**关联直播数*/
	@Excel(name = "关联直播数", width = 15)
	@TableField(value = "lives_num")
	@ApiModelProperty(value = "关联直播数", position = 5)
	private java.math.BigDecimal livesNum;
	/**销量(件)*/
	@Excel(name = "销量(件)", width = 15)
	@TableField(value = "sales_num")
	@ApiModelProperty(value = "销量(件)", position = 6)
	private java.math.BigDecimal salesNum;
	/**销售额(最低)*/
	@Excel(name = "销售额(最低)", width = 15)
	@TableField(value = "sales_amount_min")
	@ApiModelProperty(value = "销售额(最低)", position = 7)
	private java.math.BigDecimal salesAmountMin;
	/**销售额(最高)*/
	@Excel(name = "销售额(最高)", width = 15)
	@TableField(value = "sales_amount_max")
	@ApiModelProperty(value = "销售额(最高)", position = 8)
	private java.math.BigDecimal salesAmountMax;
	/**天数*/
	@Excel(name = "天数", width = 15)
	@TableField(value = "query_day")
	@ApiModelProperty(value = "天数", position = 9)
	private String queryDay;
	/**备注*/
	@Excel(name = "备注", width = 15)
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 10)
	private String remark;

}
