/*
 * Holds one supplier's quoted-price row for a tender evaluation, mapped by MyBatis-Plus to table
 * tender_eva_quoted_price_item and tied to its head, evaluation info, subpackage and tender
 * project by string ids of at most 50 characters. Lombok @Data generates the accessors, equals,
 * hashCode and toString, and @Accessors(chain = true) makes each setter return this, so values can
 * be set in one chained expression. Each field also carries Excel export, Swagger and SrmLength
 * annotations, so renaming or resizing a column means updating all of them together.
 * quotedPriceTime is read and written as yyyy-MM-dd HH:mm:ss, with JSON output shown in GMT+8.
 * status is tagged with dictionary code tenderSupplierQuotedPriceStatus, where 0 means not quoted
 * and 1 means quoted.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 评标报价行
 */
@Data
@Accessors(chain = true)
@TableName("tender_eva_quoted_price_item")
@ApiModel(value = "tender_eva_quoted_price_item对象", description = "评标报价行")
public class TenderEvaQuotedPriceItem extends BaseEntity {
	/**
	 * Fixes the serialization version at 1. If the class is serialized through BaseEntity,
	 * changing this value stops data written under the old value from deserializing, which fails
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**头Id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头Id", position = 2)
    @SrmLength(max = 50)
	private String headId;
	/**采购评标信息Id*/
	@TableField(value = "eva_info_id")
	@ApiModelProperty(value = "采购评标信息Id", position = 2)
    @SrmLength(max = 50)
	private String evaInfoId;
	/**分包Id*/
	@Excel(name = "分包Id", width = 15)
	@TableField(value = "subpackage_id")
	@ApiModelProperty(value = "分包Id", position = 4)
    @SrmLength(max = 50)
	private String subpackageId;
	/**招标项目Id*/
	@Excel(name = "招标项目Id", width = 15)
	@TableField(value = "tender_project_id")
	@ApiModelProperty(value = "招标项目Id", position = 5)
    @SrmLength(max = 50)
	private String tenderProjectId;
	/**供应商账号*/
	@Excel(name = "供应商账号", width = 15)
	@TableField(value = "supplier_account")
	@ApiModelProperty(value = "供应商账号", position = 6)
    @SrmLength(max = 50)
	private String supplierAccount;
	/**供应商名称*/
	@Excel(name = "供应商名称", width = 15)
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "供应商名称", position = 7)
    @SrmLength(max = 100)
	private String supplierName;
	/**报价时间*/
	@Excel(name = "报价时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "quoted_price_time")
	@ApiModelProperty(value = "报价时间", position = 8)
	private Date quotedPriceTime;
	/**状态：0-未报价，1-已报价*/
	@Excel(name = "状态：0-未报价，1-已报价", width = 15)
	@TableField(value = "status")
	@ApiModelProperty(value = "状态：0-未报价，1-已报价", position = 11)
	@Dict(dicCode = "tenderSupplierQuotedPriceStatus")
    @SrmLength(max = 100)
	private String status;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段", position = 12)
    @SrmLength(max = 100)
	private String fbk1;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段", position = 13)
    @SrmLength(max = 100)
	private String fbk2;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段", position = 14)
    @SrmLength(max = 100)
	private String fbk3;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段", position = 15)
    @SrmLength(max = 100)
	private String fbk4;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段", position = 16)
    @SrmLength(max = 100)
	private String fbk5;
}
