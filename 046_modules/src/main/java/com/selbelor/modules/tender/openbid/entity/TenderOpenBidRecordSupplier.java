/*
 * Persistence entity for one bidding supplier in an offline bid-opening record, with each instance
 * mapped by MyBatis-Plus to a row of tender_open_bid_record_supplier. headId ties the row to its
 * record head, and subpackageId and tenderProjectId place it within a project's subpackage. Every
 * field except headId also carries an Excel annotation, so the same object serves spreadsheet
 * import and export, while the Schema annotations describe it in the OpenAPI documentation.
 * checkType is kept as text, "0" for pre-qualification and "1" for post-qualification. The bid
 * quote is a BigDecimal, so amounts keep exact decimal digits. fbk1 to fbk10 are spare text
 * columns that share one Excel heading. Lombok's @Data generates the accessors, toString, equals
 * and hashCode, and because callSuper is not set, equality and hashing use only the fields
 * declared here and ignore those inherited from BaseEntity.
 */
package com.selbelor.modules.tender.openbid.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: 线下开标记录供应商信息
 */
@Data
@TableName("tender_open_bid_record_supplier")
@Tag(name="tender_open_bid_record_supplier对象", description="线下开标记录供应商信息")
public class TenderOpenBidRecordSupplier extends BaseEntity {

	/**
	 * Under Java serialization this value is the class's version stamp and stays at 1 while fields
	 * are added or removed. Changing it makes instances serialized earlier fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**开标记录头id*/
	@TableField("head_id")
	@Schema(description = "开标记录头id")
	private String headId;

	/**投标单位账号*/
	@Excel(name = "投标单位账号", width = 15)
	@TableField("supplier_account")
	@Schema(description = "投标单位账号")
	private String supplierAccount;

	/**投标单位子账号*/
	@Excel(name = "投标单位子账号", width = 15)
	@TableField("supplier_sub_account")
	@Schema(description = "投标单位子账号")
	private String supplierSubAccount;

	/**投标单位名称*/
	@Excel(name = "投标单位名称", width = 15)
	@TableField("supplier_name")
	@Schema(description = "投标单位名称")
	private String supplierName;

	/**分包唯一标识*/
	@Excel(name = "分包唯一标识", width = 15)
	@TableField("subpackage_id")
	@Schema(description = "分包唯一标识")
	private String subpackageId;

	/**项目ID*/
	@Excel(name = "项目ID", width = 15)
	@TableField("tender_project_id")
	@Schema(description = "项目ID")
	private String tenderProjectId;

	/**联合体名称*/
	@Excel(name = "联合体名称", width = 15)
	@TableField("combination_name")
	@Schema(description = "联合体名称")
	private String combinationName;

	/**联系人*/
	@Excel(name = "联系人", width = 15)
	@TableField("contacts")
	@Schema(description = "联系人")
	private String contacts;

	/**联系人电话*/
	@Excel(name = "联系人电话", width = 15)
	@TableField("contacts_phone")
	@Schema(description = "联系人电话")
	private String contactsPhone;

	/**审查方式：0-预审，1-后审*/
	@Excel(name = "审查方式：0-预审，1-后审", width = 15)
	@TableField("check_type")
	@Schema(description = "审查方式：0-预审，1-后审")
	private String checkType;

	/**投标报价*/
	@Excel(name = "投标报价", width = 15)
	@TableField("quote")
	@Schema(description = "投标报价")
	private BigDecimal quote;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk1")
	@Schema(description = "备用字段")
	private String fbk1;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk2")
	@Schema(description = "备用字段")
	private String fbk2;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk3")
	@Schema(description = "备用字段")
	private String fbk3;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk4")
	@Schema(description = "备用字段")
	private String fbk4;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk5")
	@Schema(description = "备用字段")
	private String fbk5;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk6")
	@Schema(description = "备用字段")
	private String fbk6;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk7")
	@Schema(description = "备用字段")
	private String fbk7;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk8")
	@Schema(description = "备用字段")
	private String fbk8;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk9")
	@Schema(description = "备用字段")
	private String fbk9;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk10")
	@Schema(description = "备用字段")
	private String fbk10;

	/**创建人ID*/
	@Excel(name = "创建人ID", width = 15)
	@TableField("create_by_id")
	@Schema(description = "创建人ID")
	private String createById;

	/**修改人ID*/
	@Excel(name = "修改人ID", width = 15)
	@TableField("update_by_id")
	@Schema(description = "修改人ID")
	private String updateById;

}
