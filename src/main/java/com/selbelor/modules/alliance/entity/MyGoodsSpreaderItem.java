/*
 * Maps one promoter row of a goods record to table mcn_my_goods_spreader_item through
 * MyBatis-Plus, linked to its head record by headId, and also describes the row for Excel export,
 * Swagger docs and JSON. Lombok generates chainable setters, and the generated equals and hashCode
 * compare only fields declared here, not those of BaseEntity. Both dates are written to JSON as
 * yyyy-MM-dd in GMT+8, bound from request parameters with that pattern and exported to Excel the
 * same way, so time of day is not shown. itemStatus carries dictionary code alliance_itemStatus,
 * and fbk1 to fbk5 are plain strings.
 */
package com.selbelor.modules.alliance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 我的商品-推广者信息行
 */
@SuppressWarnings("all")
@Data
@TableName("mcn_my_goods_spreader_item")
@ApiModel(value="mcn_my_goods_spreader_item对象", description="我的商品-推广者信息行")
@Accessors(chain = true)
public class MyGoodsSpreaderItem extends BaseEntity {

	/**
	 * Fixed serial version; changing it would stop copies of this row serialized earlier from
	 * being read back.
	 */
	private static final long serialVersionUID = 1L;

	/** 子账号 */
	@Excel(name = "子账号", width = 15)
	@TableField(value = "sub_account")
	@ApiModelProperty(value = "子账号", position = 2)
	private String subAccount;

	/** 对方Els账号 */
	@Excel(name = "对方Els账号", width = 15)
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "对方Els账号", position = 3)
	private String toElsAccount;

	/** 对方子账号 */
	@Excel(name = "对方子账号", width = 15)
	@TableField(value = "to_sub_account")
	@ApiModelProperty(value = "对方子账号", position = 4)
	private String toSubAccount;

	/** 头表ID */
	@ApiModelProperty(value = "头表ID", position = 5)
	@TableField(value = "head_id")
	private String headId;

	@ApiModelProperty(value = "h5用户昵称", position = 5)
	@TableField(value = "h5_nick_name")
	private String h5NickName;

	@ApiModelProperty(value = "openId", position = 5)
	@TableField(value = "open_id")
	private String openId;

	@ApiModelProperty(value = "openId", position = 5)
	@TableField(value = "add_type")
	private String addType;

	/** 行状态 */
	@Excel(name = "行状态", width = 15)
	@TableField(value = "item_status")
	@ApiModelProperty(value = "行状态（待确认、已确认、已拒绝、不需确认）", position = 6)
	@Dict(dicCode = "alliance_itemStatus")
	private String itemStatus;

	/** 推广开始日期 */
	@Excel(name = "推广开始日期", width = 15, format = "yyyy-MM-dd")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "start_time")
	@ApiModelProperty(value = "推广开始日期", position = 7)
	private Date startTime;

	/** 推广截止日期 */
	@Excel(name = "推广截止日期", width = 15, format = "yyyy-MM-dd")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "end_time")
	@ApiModelProperty(value = "推广截止日期", position = 8)
	private Date endTime;

	/** 商家名称 */
	@Excel(name = "商家名称", width = 15)
	@TableField(value = "merchant_name")
	@ApiModelProperty(value = "商家名称", position = 19)
	private String merchantName;

	/** 推广者ELS账号 */
	@Excel(name = "推广者ELS账号", width = 15)
	@TableField(value = "spreader_els_account")
	@ApiModelProperty(value = "推广者ELS账号", position = 9)
	private String spreaderElsAccount;

	/** 企业名称 */
	@Excel(name = "企业名称", width = 15)
	@TableField(value = "company_name")
	@ApiModelProperty(value = "企业名称", position = 10)
	private String companyName;

	/** 推广者子账号 */
	@Excel(name = "推广者子账号", width = 15)
	@TableField(value = "spreader_sub_account")
	@ApiModelProperty(value = "推广者子账号", position = 11)
	private String spreaderSubAccount;

	/** 推广者姓名 */
	@Excel(name = "推广者姓名", width = 15)
	@TableField(value = "spreader_name")
	@ApiModelProperty(value = "推广者姓名", position = 12)
	private String spreaderName;

	/** 备注 */
	@Excel(name = "备注", width = 15)
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 13)
	private String remark;

	/** fbk1 */
	@Excel(name = "fbk1", width = 15)
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 14)
	private String fbk1;

	/** fbk2 */
	@Excel(name = "fbk2", width = 15)
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 15)
	private String fbk2;

	/** fbk3 */
	@Excel(name = "fbk3", width = 15)
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 16)
	private String fbk3;

	/** fbk4 */
	@Excel(name = "fbk4", width = 15)
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 17)
	private String fbk4;

	/** fbk5 */
	@Excel(name = "fbk5", width = 15)
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 18)
	private String fbk5;
}
