/*
 * Maps one row of the purchase_tender_project_bid_eva_regulation_result table as a MyBatis-Plus
 * entity. Each field is bound to a column through @TableField, and Lombok @Data supplies the
 * getters, setters, equals, hashCode and toString. A row ties one judge and one supplier to one
 * evaluation regulation within a project, subpackage and regulation group, optionally for one
 * material. It holds that evaluation's outcome: a pass/fail code, scores, prices and a rank. The
 * class has no logic of its own, and the Swagger @Schema annotations describe each field in the
 * API docs.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.tender.common.serializer.CustomerFastJsonBigDecimalSerialize;
import com.selbelor.modules.tender.common.serializer.CustomerJackJsonBigDecimalSerialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: 采购评标条例结果表
 */
@Data
@TableName("purchase_tender_project_bid_eva_regulation_result")
@Tag(name = "purchase_tender_project_bid_eva_regulation_result对象", description = "采购评标条例结果表")
public class PurchaseTenderProjectBidEvaRegulationResult extends BaseHeadEntity{

	private static final long serialVersionUID = 1L;

	/**
	 * Supplier account and name identify the bidder being evaluated; both are plain strings, and
	 * nothing in this class checks that they refer to the same supplier.
	 */
	@Schema(description = "供应商账号")
	@TableField(value = "supplier_account")
	@SrmLength(max = 50)
	private String supplierAccount;

	@Schema(description = "供应商名称")
	@TableField(value = "supplier_name")
	@SrmLength(max = 100)
	private String supplierName;

	/**
	 * Judge name plus ELS account and sub-account identify the evaluator who produced this result.
	 */
	@Schema(description = "评委名称")
	@TableField(value = "judges_name")
	@SrmLength(max = 100)
	private String judgesName;

	@Schema(description = "评委ELS账号")
	@TableField(value = "judges_els_account")
	@SrmLength(max = 50)
	private String judgesElsAccount;

	@Schema(description = "评委ELS子账号")
	@TableField(value = "judges_els_sub_account")
	@SrmLength(max = 50)
	private String judgesElsSubAccount;

	/**
	 * Task head and item ids link this result to its judging task; like every id field here they
	 * are strings of at most 50, not numeric keys.
	 */
	@Schema(description = "评标任务头Id")
	@TableField(value = "judges_task_head_id")
	@SrmLength(max = 50)
	private String judgesTaskHeadId;

	@Schema(description = "评标任务行Id")
	@TableField(value = "judges_task_item_id")
	@SrmLength(max = 50)
	private String judgesTaskItemId;

	@TableField(value = "eva_info_id")
	@Schema(description = "采购评标信息Id")
	@SrmLength(max = 50)
	private String evaInfoId;

	@Schema(description = "分包Id")
	@TableField(value = "subpackage_id")
	@SrmLength(max = 50)
	private String subpackageId;

	@Schema(description = "项目ID")
	@TableField(value = "tender_project_id")
	@SrmLength(max = 50)
	private String tenderProjectId;

	@Schema(description = "条例组Id")
	@TableField(value = "eva_group_id")
	@SrmLength(max = 50)
	private String evaGroupId;

	/**
	 * The group type is stored as a string code, so the listed values must be compared as strings,
	 * for example "3" rather than 3.
	 */
	@Schema(description = "评标类型：0-评审项,1-评分项,2-评审评分项,3-价格评审项")
	@TableField(value = "eva_group_type")
	@SrmLength(max = 100)
	private String evaGroupType;

	@Schema(description = "条例Id")
	@TableField(value = "regulation_id")
	@SrmLength(max = 50)
	private String regulationId;

	@Schema(description = "条例名称")
	@TableField(value = "regulation_name")
	@SrmLength(max = 100)
	private String regulationName;

	@TableField(value = "material_id")
	@Schema(description = "物料唯一标识")
	@SrmLength(max = 50)
	private String materialId;

	@TableField(value = "material_name")
	@Schema(description = "物料名称")
	@KeyWord
	@SrmLength(max = 100)
	private String materialName;

	/**
	 * The result is a string code as well, so a pass is "1" and not a boolean or number.
	 */
	@Schema(description = "评审项/评分项/评审评分项结果: 0-不符合，1-符合")
	@TableField(value = "result")
	@SrmLength(max = 100)
	private String result;

	/**
	 * Only score and weightScore carry the custom BigDecimal serializers, declared once for
	 * Jackson and once for fastjson so both outputs match; the other decimal fields use each
	 * library's default format, and any change to score formatting must update both annotations.
	 */
	@Schema(description = "评审项结果分数")
	@TableField(value = "score")
	@JsonSerialize(using = CustomerJackJsonBigDecimalSerialize.class)
	@JSONField(serializeUsing = CustomerFastJsonBigDecimalSerialize.class)
	@SrmLength(max = 12)
	private BigDecimal score;

	/**
	 * The correction and base price apply to price review items, and quote and evaPrice hold the
	 * supplier's bid and evaluated price alongside them.
	 */
	@Schema(description = "价格评审项价格修正价")
	@TableField(value = "price_correction")
	@SrmLength(max = 12)
	private BigDecimal priceCorrection;

	@Schema(description = "价格评审项基准价")
	@TableField(value = "base_price")
	@SrmLength(max = 12)
	private BigDecimal basePrice;

	@Schema(description = "评审结果权重分数")
	@TableField(value = "weight_score")
	@JsonSerialize(using = CustomerJackJsonBigDecimalSerialize.class)
	@JSONField(serializeUsing = CustomerFastJsonBigDecimalSerialize.class)
	@SrmLength(max = 12)
	private BigDecimal weightScore;

	@Schema(description = "供应商投标报价")
	@TableField(value = "quote")
	@SrmLength(max = 12)
	private BigDecimal quote;

	@Schema(description = "供应商投标评标价")
	@TableField(value = "eva_price")
	@SrmLength(max = 12)
	private BigDecimal evaPrice;

	@Schema(description = "条例权重")
	@TableField(value = "weight")
	@SrmLength(max = 12)
	private BigDecimal weight;

	@Schema(description = "废标: 0-正常，1-已作废")
	@TableField(value = "is_invalid")
	@SrmLength(max = 100)
	private String invalid;

	/**
	 * The rank is an Integer rather than an int, so it can be null.
	 */
	@Schema(description = "排名")
	@TableField(value = "order_by")
	@SrmLength(max = 100)
	private Integer orderBy;

	@Schema(description = "备注")
	@TableField(value = "remark")
	private String remark;

	/**
	 * fbk1 to fbk10 are spare string columns, each limited to 100, with no meaning assigned in
	 * this class.
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	@Schema(description = "备用字段")
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;

	@Schema(description = "备用字段")
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	@Schema(description = "备用字段")
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	@Schema(description = "备用字段")
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;

	@Schema(description = "备用字段")
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;

	@Schema(description = "备用字段")
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;

	@Schema(description = "备用字段")
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;

	@Schema(description = "备用字段")
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;

	@Schema(description = "备用字段")
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;

}
