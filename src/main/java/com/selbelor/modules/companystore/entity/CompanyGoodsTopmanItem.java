/*
 * Maps one row of table mcn_company_goods_topman_item through MyBatis-Plus, holding per-record
 * influencer promotion figures for a company product. It carries Excel export and Swagger model
 * metadata. Hand-written getters and setters stand beside Lombok's @Data. Each setter returns the
 * same instance, so values can be set in one chained expression.
 */
package com.selbelor.modules.companystore.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

@TableName("mcn_company_goods_topman_item")
@ApiModel(value="mcn_company_goods_topman_item对象", description="企业商品信息-达人推广行")
@Data
@EqualsAndHashCode
public class CompanyGoodsTopmanItem extends BaseEntity {

	/**
	 * Fixed serialization version, so serialized instances stay compatible while this value is
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**记录ID*/
	@TableField(value = "record_id")
	@ApiModelProperty(value = "记录ID",position = 2)
	private String recordId;

	/**关联视频数*/
	@Excel(name = "关联视频数", width = 15)
	@TableField(value = "videos_num")
	@ApiModelProperty(value = "关联视频数",position = 3)
    private BigDecimal videosNum;

	/**关联直播数*/
	@Excel(name = "关联直播数", width = 15)
	@TableField(value = "lives_num")
	@ApiModelProperty(value = "关联直播数",position = 4)
    private BigDecimal livesNum;

	/**销量(件)*/
	@Excel(name = "销量(件)", width = 15)
	@TableField(value = "sales_num")
	@ApiModelProperty(value = "销量(件)",position = 5)
    private BigDecimal salesNum;

	/**销售额(最低)*/
	@Excel(name = "销售额(最低)", width = 15)
	@TableField(value = "sales_amount_min")
	@ApiModelProperty(value = "销售额(最低)",position = 6)
    private BigDecimal salesAmountMin;

	/**销售额(最高)*/
	@Excel(name = "销售额(最高)", width = 15)
	@TableField(value = "sales_amount_max")
	@ApiModelProperty(value = "销售额(最高)",position = 7)
    private BigDecimal salesAmountMax;

	/**浏览量*/
	@Excel(name = "浏览量", width = 15)
	@TableField(value = "browses_num")
	@ApiModelProperty(value = "浏览量",position = 8)
    private BigDecimal browsesNum;

	/**关联达人数*/
	@Excel(name = "关联达人数", width = 15)
	@TableField(value = "topman_num")
	@ApiModelProperty(value = "关联达人数",position = 9)
    private BigDecimal topmanNum;

	/**天数*/
	@Excel(name = "天数", width = 15)
	@TableField(value = "query_day")
	@ApiModelProperty(value = "天数",position = 10)
	private String queryDay;

	@Excel(name = "备注", width = 15)
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注",position = 11)
	private String remark;

	public String getRecordId(){
		return this.recordId;
	}

	public BigDecimal getVideosNum() {
		return this.videosNum;
	}

    public BigDecimal getLivesNum() {
		return this.livesNum;
	}

    public BigDecimal getSalesNum() {
		return this.salesNum;
	}

    public BigDecimal getSalesAmountMin() {
		return this.salesAmountMin;
	}

    public BigDecimal getSalesAmountMax() {
		return this.salesAmountMax;
	}

    public BigDecimal getBrowsesNum() {
		return this.browsesNum;
	}

    public BigDecimal getTopmanNum() {
		return this.topmanNum;
	}

	public String getQueryDay() {
		return queryDay;
	}

	public String getRemark() {
		return remark;
	}

	public CompanyGoodsTopmanItem setRecordId(final String recordId) {
		this.recordId = recordId;
		return this;
	}

	public CompanyGoodsTopmanItem setVideosNum(final BigDecimal videosNum) {
		this.videosNum = videosNum;
		return this;
	}

    public CompanyGoodsTopmanItem setLivesNum(final BigDecimal livesNum) {
		this.livesNum = livesNum;
		return this;
	}

    public CompanyGoodsTopmanItem setSalesNum(final BigDecimal salesNum) {
		this.salesNum = salesNum;
		return this;
	}

    public CompanyGoodsTopmanItem setSalesAmountMin(final BigDecimal salesAmountMin) {
		this.salesAmountMin = salesAmountMin;
		return this;
	}

    public CompanyGoodsTopmanItem setSalesAmountMax(final BigDecimal salesAmountMax) {
		this.salesAmountMax = salesAmountMax;
		return this;
	}

    public CompanyGoodsTopmanItem setBrowsesNum(final BigDecimal browsesNum) {
		this.browsesNum = browsesNum;
		return this;
	}

    public CompanyGoodsTopmanItem setTopmanNum(final BigDecimal topmanNum) {
		this.topmanNum = topmanNum;
		return this;
	}

	public CompanyGoodsTopmanItem setQueryDay(String queryDay) {
		this.queryDay = queryDay;
		return this;
	}

	public CompanyGoodsTopmanItem setRemark(String remark) {
		this.remark = remark;
		return this;
	}
}
