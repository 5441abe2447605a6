package com.selbelor.modules.tender.sale.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: 投标大厅-文件递交-价格一览表
 */
@Data
@TableName("sale_tender_price_openings")
@Tag(name = "sale_tender_price_openings对象", description = "投标大厅-文件递交-价格一览表")
public class SaleTenderPriceOpenings extends BaseEntity {

	/**
	 * Java serialization checks this value when reading an instance back, so changing it makes
	 * objects written under the old value fail to deserialize, while adding or removing fields
	 * with the value left at 1L keeps them readable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 分包Id
	 */
	@Excel(name = "分包Id", width = 15)
	@TableField(value = "subpackage_id")
	@Schema(description = "分包Id")
	@SrmLength(max = 50)
	private String subpackageId;

	/**
	 * 项目ID
	 */
	@Excel(name = "项目ID", width = 15)
	@TableField(value = "tender_project_id")
	@Schema(description = "项目ID")
	@SrmLength(max = 50)
	private String tenderProjectId;

	/**
	 * 头表ID
	 */
	@TableField(value = "head_id")
	@Schema(description = "头表ID")
	@SrmLength(max = 50)
	private String headId;

	/**
	 * 投标函表Id
	 */
	@Excel(name = "投标函表Id", width = 15)
	@TableField(value = "bid_letter_id")
	@Schema(description = "投标函表Id")
	@SrmLength(max = 50)
	private String bidLetterId;

	/**
	 * 邀请供应商多轮报价/最终报价id
	 */
	@Excel(name = "邀请供应商多轮报价/最终报价id", width = 15)
	@TableField(value = "quoted_price_item_id")
	@Schema(description = "邀请供应商多轮报价/最终报价id")
	@SrmLength(max = 50)
	private String quotedPriceItemId;

	/**
	 * 招标程序：0-一步法，1-两步法 枚举检索：tenderProcessType
	 */
	@TableField(value = "process_type")
	@Dict("tenderProcessType")
	@Schema(description = "招标程序：0-一步法、1-两步法")
	@SrmLength(max = 100)
	private String processType;

	/**
	 * 审查方式：0-预审，1-后审 枚举检索：tenderCheckType
	 */
	@TableField(value = "check_type")
	@Dict("tenderCheckType")
	@Schema(description = "审查方式：0-预审、1-后审")
	@SrmLength(max = 100)
	private String checkType;

	/**
	 * 招标程序步骤：0-第一步，1-第二步
	 */
	@TableField(value = "current_step")
	@Schema(description = "招标程序步骤：0-第一步、1-第二步")
	@SrmLength(max = 100)
	@Dict("resultTenderEvaluationPeriod")
	private String currentStep;

	/**
	 * 投标单位名称
	 */
	@Excel(name = "投标单位名称", width = 15)
	@TableField(value = "supplier_name")
	@Schema(description = "投标单位名称")
	@SrmLength(max = 100)
	private String supplierName;

	/**
	 * 自定义列模型数据
	 */
	@Schema(description = "自定义列模型数据")
	@TableField(value = "customize_field_model")
	private String customizeFieldModel;

	/**
	 * 自定义列业务数据
	 */
	@Schema(description = "自定义列业务数据")
	@TableField(value = "customize_field_data")
	private String customizeFieldData;

	/**
	 * 报价列加密物料行数据
	 */
	@Schema(description = "报价列加密物料行数据")
	@TableField(value = "quote_column_encryption")
	private byte[] quoteColumnEncryptionByte;

	/**
	 * 报价列加密物料行数据
	 */
	@Schema(description = "报价列加密物料行数据")
	@TableField(exist = false)
	private String quoteColumnEncryption;

	/**
	 * 是否已加密 0-未加密 1-已加密 2-已解密
	 */
	@Schema(description = "是否已加密 0-未加密 1-已加密 2-已解密")
	@TableField(value = "is_encryption")
	private String encryption;

	/**
	 * 报价列模型数据(多轮报价使用)
	 */
	@Schema(description = "报价列模型数据(多轮报价使用)")
	@TableField(value = "price_data")
	private String priceData;

	/**
	 * 是否多轮报价：0-否，1-是
	 */
	@Schema(description = "是否多轮报价：0-否，1-是")
	@TableField(value = "is_stage_quote")
	@SrmLength(max = 100)
	private String stageQuote;

	/**
	 * 轮次
	 */
	@Schema(description = "轮次")
	@TableField(value = "stage")
	private Integer stage;

	/**
	 * 是否最终报价：0-否，1-是
	 */
	@Schema(description = "是否最终报价：0-否，1-是")
	@TableField(value = "is_final_quote")
	@SrmLength(max = 100)
	private String finalQuote;

	/**
	 * 备用字段
	 */
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk1")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk1;

	/**
	 * 备用字段
	 */
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk2")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk2;

	/**
	 * 备用字段
	 */
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk3")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk3;

	/**
	 * 备用字段
	 */
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk4")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk4;

	/**
	 * 备用字段
	 */
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk5")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk5;

	/**
	 * 备用字段
	 */
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk6")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk6;

	/**
	 * 备用字段
	 */
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk7")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk7;

	/**
	 * 备用字段
	 */
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk8")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk8;

	/**
	 * 备用字段
	 */
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk9")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk9;

	/**
	 * 备用字段
	 */
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk10")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk10;

}
