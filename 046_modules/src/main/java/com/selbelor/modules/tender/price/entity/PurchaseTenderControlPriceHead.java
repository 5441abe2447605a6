/*
 * Maps one row of the purchase_tender_control_price_head table through MyBatis-Plus and holds the
 * control-price head of a single tender subpackage. It records the subpackage and project it
 * belongs to, its status, the quote type, and the strategies for prices above the highest or below
 * the lowest control price. The controller builds instances by copying posted VO properties and
 * then sets status itself. The quote type and both strategy fields store codes from the
 * dictionaries named in their Dict annotations, and fbk1 to fbk10 are spare string columns.
 */
package com.selbelor.modules.tender.price.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

@Data
@TableName("purchase_tender_control_price_head")
@Tag(name = "purchase_tender_control_price_head对象", description = "采购控制价管理头信息")
public class PurchaseTenderControlPriceHead extends BaseHeadEntity {

	private static final long serialVersionUID = 1L;

	/** 分包唯一标识 */
	@Schema(description = "分包唯一标识")
	@TableField(value = "subpackage_id")
	private String subpackageId;

	/** 分包名称 */
	@Schema(description = "分包名称")
	@TableField(value = "subpackage_name")
	private String subpackageName;

	/** 项目ID */
	@Schema(description = "项目ID")
	@TableField(value = "tender_project_id")
	private String tenderProjectId;

	/** 项目编号 */
	@Schema(description = "项目编号")
	@TableField(value = "tender_project_number")
	private String tenderProjectNumber;

	/** 项目名称 */
	@Schema(description = "项目名称")
	@TableField(value = "tender_project_name")
	private String tenderProjectName;

	/** 单据状态：0-新建，1-已发布 */
	@Schema(description = "单据状态：0-新建，1-已发布")
	@TableField(value = "status")
	private String status;

	/** 报价类型：0-总项报价，1-分项报价 */
	@Schema(description = "报价类型：0-总项报价，1-分项报价")
	@TableField(value = "quote_type")
	@Dict("tenderQuoteType")
	private String quoteType;

	/** 高于最高价策略：0-废标，1-得0分 */
	@Schema(description = "高于最高价策略：0-废标，1-得0分")
	@TableField(value = "above_high_price_strategy")
	@Dict("controlPriceStrategy")
	private String aboveHighPriceStrategy;

	/** 低于最底价策略：0-废标，1-得0分 */
	@Schema(description = "低于最底价策略：0-废标，1-得0分")
	@TableField(value = "below_the_price_strategy")
	@Dict("controlPriceStrategy")
	private String belowThePriceStrategy;

	/**
	 * 备用字段
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk1")
	private String fbk1;
	/**
	 * This and the following spare fields repeat the fbk1 pattern, each mapped to the column of
	 * the same name.
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk2")
	private String fbk2;
	@Schema(description = "备用字段")
	@TableField(value = "fbk3")
	private String fbk3;
	@Schema(description = "备用字段")
	@TableField(value = "fbk4")
	private String fbk4;
	@Schema(description = "备用字段")
	@TableField(value = "fbk5")
	private String fbk5;
	@Schema(description = "备用字段")
	@TableField(value = "fbk6")
	private String fbk6;
	@Schema(description = "备用字段")
	@TableField(value = "fbk7")
	private String fbk7;
	@Schema(description = "备用字段")
	@TableField(value = "fbk8")
	private String fbk8;
	@Schema(description = "备用字段")
	@TableField(value = "fbk9")
	private String fbk9;
	@Schema(description = "备用字段")
	@TableField(value = "fbk10")
	private String fbk10;

	/** 创建人ID */
	@Schema(description = "创建人ID")
	@TableField(value = "create_by_id")
	private String createById;

	/** 修改人ID */
	@Schema(description = "修改人ID")
	@TableField(value = "update_by_id")
	private String updateById;

}
