/*
 * Represents one row of the bid evaluation regulation result table, recording for each supplier,
 * judge and regulation the verdict, score and price figures. MyBatis-Plus maps each field to the
 * column named in its @TableField annotation, and the class-level @TableName binds the whole
 * object to the table. Lombok's @Data generates the accessors, and @Accessors(chain = true) makes
 * each setter return this, so setters can be chained. Shared header columns come from
 * BaseHeadEntity. The class carries data only and has no behaviour of its own.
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

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 采购评标条例结果表
 */
@Data
@TableName("purchase_tender_project_bid_eva_regulation_result")
@ApiModel(value = "purchase_tender_project_bid_eva_regulation_result对象", description = "采购评标条例结果表")
@Accessors(chain = true)
public class PurchaseTenderProjectBidEvaRegulationResult extends BaseHeadEntity {

	/**
	 * Java serialization compares this value when it reads an object back, so pinning it to 1
	 * stops a changed field list from changing the identifier by itself.
	 */
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "供应商账号", position = 2)
	@TableField("supplier_account")
	@SrmLength(max = 50)
	private String supplierAccount;

	@ApiModelProperty(value = "供应商名称", position = 3)
	@TableField("supplier_name")
	@SrmLength(max = 100)
	private String supplierName;

	@ApiModelProperty(value = "评委名称", position = 4)
	@TableField("judges_name")
	@SrmLength(max = 100)
	private String judgesName;

	/**
	 * The judge is identified by this ELS account together with the sub-account below, and the
	 * name next to them is for display.
	 */
	@ApiModelProperty(value = "评委ELS账号", position = 5)
	@TableField("judges_els_account")
	@SrmLength(max = 50)
	private String judgesElsAccount;

	@ApiModelProperty(value = "评委ELS子账号", position = 6)
	@TableField("judges_els_sub_account")
	@SrmLength(max = 50)
	private String judgesElsSubAccount;

	/**
	 * These task head and item ids tie the row to the judge's evaluation task, at header level and
	 * at line level.
	 */
	@ApiModelProperty(value = "评标任务头Id", position = 6)
	@TableField("judges_task_head_id")
	@SrmLength(max = 50)
	private String judgesTaskHeadId;

	@ApiModelProperty(value = "评标任务行Id", position = 6)
	@TableField("judges_task_item_id")
	@SrmLength(max = 50)
	private String judgesTaskItemId;

	@TableField("eva_info_id")
	@ApiModelProperty(value = "采购评标信息Id", position = 2)
	@SrmLength(max = 50)
	private String evaInfoId;

	@ApiModelProperty(value = "分包Id", position = 7)
	@TableField("subpackage_id")
	@SrmLength(max = 50)
	private String subpackageId;

	@ApiModelProperty(value = "项目ID", position = 8)
	@TableField("tender_project_id")
	@SrmLength(max = 50)
	private String tenderProjectId;

	@ApiModelProperty(value = "条例组Id", position = 9)
	@TableField("eva_group_id")
	@SrmLength(max = 50)
	private String evaGroupId;

	/**
	 * The group type is held as a string code, so checks must compare against "0" to "3" rather
	 * than integers; "3" marks a price review item.
	 */
	@ApiModelProperty(value = "评标类型：0-评审项,1-评分项,2-评审评分项,3-价格评审项", position = 10)
	@TableField("eva_group_type")
	@SrmLength(max = 100)
    private String evaGroupType;

	@ApiModelProperty(value = "条例Id", position = 11)
	@TableField("regulation_id")
	@SrmLength(max = 50)
	private String regulationId;

	@ApiModelProperty(value = "条例名称", position = 12)
	@TableField("regulation_name")
	@SrmLength(max = 100)
	private String regulationName;

	@TableField("material_id")
	@ApiModelProperty(value = "物料唯一标识", position = 9)
	@SrmLength(max = 50)
	private String materialId;

	@TableField("material_name")
	@ApiModelProperty(value = "物料名称", position = 6)
	@KeyWord
	@SrmLength(max = 100)
	private String materialName;

	/**
	 * The verdict is also a string, "0" for not compliant and "1" for compliant, according to the
	 * property text.
	 */
	@ApiModelProperty(value = "评审项/评分项/评审评分项结果: 0-不符合，1-符合", position = 13)
	@TableField("result")
	@SrmLength(max = 100)
	private String result;

	/**
	 * Both Jackson and fastjson output of the score pass through custom serializers, so any change
	 * to its JSON formatting has to be made in both serializer classes.
	 */
	@ApiModelProperty(value = "评审项结果分数", position = 14)
	@TableField("score")
	@JsonSerialize(using = CustomerJackJsonBigDecimalSerialize.class)
	@JSONField(serializeUsing = CustomerFastJsonBigDecimalSerialize.class)
	@SrmLength(max = 12)
	private BigDecimal score;

	/**
	 * The correction and base prices have no custom serializers, so each JSON library writes them
	 * with its default BigDecimal handling.
	 */
	@ApiModelProperty(value = "价格评审项价格修正价", position = 15)
	@TableField("price_correction")
	@SrmLength(max = 12)
	private BigDecimal priceCorrection;

	@ApiModelProperty(value = "价格评审项基准价", position = 16)
	@TableField("base_price")
	@SrmLength(max = 12)
	private BigDecimal basePrice;

	/**
	 * The weighted score uses the same pair of custom serializers as the raw score.
	 */
	@ApiModelProperty(value = "评审结果权重分数", position = 17)
	@TableField("weight_score")
	@JsonSerialize(using = CustomerJackJsonBigDecimalSerialize.class)
	@JSONField(serializeUsing = CustomerFastJsonBigDecimalSerialize.class)
	@SrmLength(max = 12)
	private BigDecimal weightScore;

	@ApiModelProperty(value = "供应商投标报价", position = 18)
	@TableField("quote")
	@SrmLength(max = 12)
	private BigDecimal quote;

	@ApiModelProperty(value = "供应商投标评标价", position = 19)
	@TableField("eva_price")
	@SrmLength(max = 12)
	private BigDecimal evaPrice;

	@ApiModelProperty(value = "条例权重", position = 20)
	@TableField("weight")
	@SrmLength(max = 12)
	private BigDecimal weight;

	/**
	 * The field name differs from the is_invalid column, so the explicit column mapping is
	 * required, and Lombok names the accessors getInvalid and setInvalid. The value is "0" for
	 * normal and "1" for voided.
	 */
	@ApiModelProperty(value = "废标: 0-正常，1-已作废", position = 21)
	@TableField("is_invalid")
	@SrmLength(max = 100)
	private String invalid;

	/**
	 * The rank is an Integer that stays null until it is assigned, and it is stored in the
	 * order_by column.
	 */
	@ApiModelProperty(value = "排名", position = 21)
	@TableField("order_by")
	@SrmLength(max = 100)
	private Integer orderBy;

	@ApiModelProperty(value = "备注", position = 22)
	@TableField("remark")
	private String remark;

	/**
	 * Spare string columns fbk1 to fbk10 carry no meaning in this class, and each holds whatever
	 * its caller stores there.
	 */
	@ApiModelProperty(value = "备用字段", position = 22)
	@TableField("fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	@ApiModelProperty(value = "备用字段", position = 23)
	@TableField("fbk2")
	@SrmLength(max = 100)
	private String fbk2;

	@ApiModelProperty(value = "备用字段", position = 24)
	@TableField("fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	@ApiModelProperty(value = "备用字段", position = 25)
	@TableField("fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	@ApiModelProperty(value = "备用字段", position = 26)
	@TableField("fbk5")
	@SrmLength(max = 100)
	private String fbk5;

	@ApiModelProperty(value = "备用字段", position = 27)
	@TableField("fbk6")
	@SrmLength(max = 100)
	private String fbk6;

	@ApiModelProperty(value = "备用字段", position = 28)
	@TableField("fbk7")
	@SrmLength(max = 100)
	private String fbk7;

	@ApiModelProperty(value = "备用字段", position = 29)
	@TableField("fbk8")
	@SrmLength(max = 100)
	private String fbk8;

	@ApiModelProperty(value = "备用字段", position = 30)
	@TableField("fbk9")
	@SrmLength(max = 100)
	private String fbk9;

	@ApiModelProperty(value = "备用字段", position = 31)
	@TableField("fbk10")
	@SrmLength(max = 100)
	private String fbk10;

}
