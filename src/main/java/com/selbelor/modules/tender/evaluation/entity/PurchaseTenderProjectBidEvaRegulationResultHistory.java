/*
 * Holds one history row of a regulation evaluation result, linking a supplier and a judge's task
 * item to a tender project, subpackage, regulation group, regulation and material, together with
 * the verdict, scores, prices, weight and rank for that regulation. MyBatis-Plus maps each field
 * to the column named in its @TableField, and Swagger annotations describe the fields for the API.
 * Lombok @Data supplies getters and toString, and it does not generate a setter where a method of
 * that name is already written here. The hand-written setters return the same instance so that
 * calls can be chained. Because of @EqualsAndHashCode(callSuper = false), equality and hash codes
 * use only the fields declared in this class and ignore anything inherited from BaseHeadEntity.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * @Description: 采购评标条例结果历史表
 */
@TableName("purchase_tender_project_bid_eva_regulation_result_history")
@ApiModel(value = "purchase_tender_project_bid_eva_regulation_result_history对象", description = "采购评标条例结果历史表")
@Data
@EqualsAndHashCode(callSuper = false)
public class PurchaseTenderProjectBidEvaRegulationResultHistory extends BaseHeadEntity {

	/**
	 * Fixed version id for Java serialization, kept at 1L whatever fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;
	
	@ApiModelProperty(value = "供应商账号", position = 2)
	@TableField(value = "supplier_account")
	@SrmLength(max = 50)
	private String supplierAccount;
	@ApiModelProperty(value = "供应商名称", position = 3)
	@TableField(value = "supplier_name")
	@SrmLength(max = 100)
	private String supplierName;
	/**
	 * Together with the two account fields below, this records which judge produced the result;
	 * the entity does not check them against each other.
	 */
	@ApiModelProperty(value = "评委名称", position = 4)
	@TableField(value = "judges_name")
	@SrmLength(max = 100)
	private String judgesName;
	@ApiModelProperty(value = "评委ELS账号", position = 5)
	@TableField(value = "judges_els_account")
	@SrmLength(max = 50)
	private String judgesElsAccount;
	@ApiModelProperty(value = "评委ELS子账号", position = 6)
	@TableField(value = "judges_els_sub_account")
	@SrmLength(max = 50)
	private String judgesElsSubAccount;
	/**
	 * The task head and item ids tie the row to the judge's assigned task; they are stored as
	 * strings, not numbers.
	 */
	@ApiModelProperty(value = "专家任务头Id", position = 7)
	@TableField(value = "judges_task_head_id")
	@SrmLength(max = 50)
	private String judgesTaskHeadId;
	@ApiModelProperty(value = "专家任务项Id", position = 8)
	@TableField(value = "judges_task_item_id")
	@SrmLength(max = 50)
	private String judgesTaskItemId;
	@ApiModelProperty(value = "分包Id", position = 9)
	@TableField(value = "subpackage_id")
	@SrmLength(max = 50)
	private String subpackageId;
	@ApiModelProperty(value = "项目id", position = 10)
	@TableField(value = "tender_project_id")
	@SrmLength(max = 50)
	private String tenderProjectId;
	@ApiModelProperty(value = "条例组Id", position = 11)
	@TableField(value = "eva_group_id")
	@SrmLength(max = 50)
	private String evaGroupId;
	/**
	 * The group type is a string code, so it must be compared as text. For example,
	 * "3".equals(evaGroupType) selects price evaluation items, while a numeric 3 would never
	 * match.
	 */
	@ApiModelProperty(value = "评标类型：0-评审项,1-评分项,2-评审评分项,3-价格评审项", position = 12)
	@TableField(value = "eva_group_type")
	@SrmLength(max = 100)
	private String evaGroupType;
	@ApiModelProperty(value = "条例Id", position = 13)
	@TableField(value = "regulation_id")
	@SrmLength(max = 50)
	private String regulationId;
	/**
	 * Shares Swagger position 13 with regulationId, so the documented field order between the two
	 * is not fixed by position alone.
	 */
	@ApiModelProperty(value = "撤回记录Id", position = 13)
	@TableField(value = "judges_withdraw_record_id")
	@SrmLength(max = 50)
	private String judgesWithdrawRecordId;
	@ApiModelProperty(value = "条例名称", position = 14)
	@TableField(value = "regulation_name")
	@SrmLength(max = 100)
	private String regulationName;
	@TableField(value = "material_id")
	@ApiModelProperty(value = "物料唯一标识", position = 9)
	@SrmLength(max = 50)
	private String materialId;
	@TableField(value = "material_name")
	@ApiModelProperty(value = "物料名称", position = 6)
	@KeyWord
	@SrmLength(max = 100)
	private String materialName;
	/**
	 * A string code in which "0" means not met and "1" means met; nothing in this class rejects
	 * other values.
	 */
	@ApiModelProperty(value = "评审项/评分项/评审评分项结果: 0-不符合，1-符合", position = 15)
	@TableField(value = "result")
	@SrmLength(max = 100)
	private String result;
	/**
	 * BigDecimal values should be compared with compareTo, not equals. Lombok's equals here treats
	 * 1.0 and 1.00 as different, so two rows with those scores are not equal.
	 */
	@ApiModelProperty(value = "评审项结果分数", position = 16)
	@TableField(value = "score")
	@SrmLength(max = 12)
	private BigDecimal score;
	/**
	 * These two prices apply to price evaluation items. The class neither requires them for that
	 * group type nor clears them for other types.
	 */
	@ApiModelProperty(value = "价格评审项价格修正价", position = 17)
	@TableField(value = "price_correction")
	@SrmLength(max = 12)
	private BigDecimal priceCorrection;
	@ApiModelProperty(value = "价格评审项基准价", position = 18)
	@TableField(value = "base_price")
	@SrmLength(max = 12)
	private BigDecimal basePrice;
	/**
	 * The weighted score and the weight are stored as given; this class computes neither from the
	 * other.
	 */
	@ApiModelProperty(value = "评审结果权重分数", position = 19)
	@TableField(value = "weight_score")
	@SrmLength(max = 12)
	private BigDecimal weightScore;
	/**
	 * The bid quote and the evaluated price are kept in separate columns, so a correction to one
	 * does not change the other.
	 */
	@ApiModelProperty(value = "供应商投标报价", position = 20)
	@TableField(value = "quote")
	@SrmLength(max = 12)
	private BigDecimal quote;
	@ApiModelProperty(value = "供应商投标评标价", position = 21)
	@TableField(value = "eva_price")
	@SrmLength(max = 12)
	private BigDecimal evaPrice;
	@ApiModelProperty(value = "条例权重", position = 22)
	@TableField(value = "weight")
	@SrmLength(max = 12)
	private BigDecimal weight;
	/**
	 * The Java property is invalid but the column is is_invalid, so query wrappers that name
	 * columns must use "is_invalid"; the value is the string "0" or "1".
	 */
	@ApiModelProperty(value = "废标: 0-正常，1-已作废", position = 23)
	@TableField(value = "is_invalid")
	@SrmLength(max = 100)
	private String invalid;
	/**
	 * The rank is a nullable Integer. Unboxing it to int when no rank has been set throws a
	 * NullPointerException.
	 */
	@ApiModelProperty(value = "排名", position = 21)
	@TableField(value = "order_by")
	@SrmLength(max = 100)
	private Integer orderBy;
	@ApiModelProperty(value = "备注", position = 22)
	@TableField(value = "remark")
	private String remark;
	@ApiModelProperty(value = "备用字段", position = 24)
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	@ApiModelProperty(value = "备用字段", position = 25)
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	@ApiModelProperty(value = "备用字段", position = 26)
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	@ApiModelProperty(value = "备用字段", position = 27)
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	@ApiModelProperty(value = "备用字段", position = 28)
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	@ApiModelProperty(value = "备用字段", position = 29)
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	@ApiModelProperty(value = "备用字段", position = 30)
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	@ApiModelProperty(value = "备用字段", position = 31)
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	@ApiModelProperty(value = "备用字段", position = 32)
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	@ApiModelProperty(value = "备用字段", position = 33)
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;

	/**
	 * Each setter below assigns its field and returns this. For example, new
	 * PurchaseTenderProjectBidEvaRegulationResultHistory().setSupplierAccount(a).setScore(s) fills
	 * two fields in one expression.
	 */
	public PurchaseTenderProjectBidEvaRegulationResultHistory setSupplierAccount(String supplierAccount){
		this.supplierAccount = supplierAccount;
		return this;
	}
	public PurchaseTenderProjectBidEvaRegulationResultHistory setSupplierName(String supplierName){
		this.supplierName = supplierName;
		return this;
	}
	public PurchaseTenderProjectBidEvaRegulationResultHistory setJudgesName(String judgesName){
		this.judgesName = judgesName;
		return this;
	}
	public PurchaseTenderProjectBidEvaRegulationResultHistory setJudgesElsAccount(String judgesElsAccount){
		this.judgesElsAccount = judgesElsAccount;
		return this;
	}
	public PurchaseTenderProjectBidEvaRegulationResultHistory setJudgesElsSubAccount(String judgesElsSubAccount){
		this.judgesElsSubAccount = judgesElsSubAccount;
		return this;
	}
	public PurchaseTenderProjectBidEvaRegulationResultHistory setJudgesTaskHeadId(String judgesTaskHeadId){
		this.judgesTaskHeadId = judgesTaskHeadId;
		return this;
	}
	public PurchaseTenderProjectBidEvaRegulationResultHistory setJudgesTaskItemId(String judgesTaskItemId){
		this.judgesTaskItemId = judgesTaskItemId;
		return this;
	}
	public PurchaseTenderProjectBidEvaRegulationResultHistory setSubpackageId(String subpackageId){
		this.subpackageId = subpackageId;
		return this;
	}
	public PurchaseTenderProjectBidEvaRegulationResultHistory setTenderProjectId(String tenderProjectId){
		this.tenderProjectId = tenderProjectId;
		return this;
	}
	public PurchaseTenderProjectBidEvaRegulationResultHistory setEvaGroupId(String evaGroupId){
		this.evaGroupId = evaGroupId;
		return this;
	}
	/**
	 * Stores the code without checking it against the four documented values.
	 */
	public PurchaseTenderProjectBidEvaRegulationResultHistory setEvaGroupType(String evaGroupType){
		this.evaGroupType = evaGroupType;
		return this;
	}
	public PurchaseTenderProjectBidEvaRegulationResultHistory setRegulationId(String regulationId){
		this.regulationId = regulationId;
		return this;
	}
	public PurchaseTenderProjectBidEvaRegulationResultHistory setJudgesWithdrawRecordId(String judgesWithdrawRecordId){
		this.judgesWithdrawRecordId = judgesWithdrawRecordId;
		return this;
	}
	public PurchaseTenderProjectBidEvaRegulationResultHistory setRegulationName(String regulationName){
		this.regulationName = regulationName;
		return this;
	}
	public PurchaseTenderProjectBidEvaRegulationResultHistory setMaterialId(String materialId){
		this.materialId = materialId;
		return this;
	}
	public PurchaseTenderProjectBidEvaRegulationResultHistory setMaterialName(String materialName){
		this.materialName = materialName;
		return this;
	}
	/**
	 * Accepts any string; keeping the "0"/"1" convention is left to the caller.
	 */
	public PurchaseTenderProjectBidEvaRegulationResultHistory setResult(String result){
		this.result = result;
		return this;
	}
	/**
	 * Keeps the passed BigDecimal reference. Since BigDecimal is immutable, sharing it with the
	 * caller cannot change this row later.
	 */
	public PurchaseTenderProjectBidEvaRegulationResultHistory setScore(BigDecimal score){
		this.score = score;
		return this;
	}
	public PurchaseTenderProjectBidEvaRegulationResultHistory setPriceCorrection(BigDecimal priceCorrection){
		this.priceCorrection = priceCorrection;
		return this;
	}
	public PurchaseTenderProjectBidEvaRegulationResultHistory setBasePrice(BigDecimal basePrice){
		this.basePrice = basePrice;
		return this;
	}
	public PurchaseTenderProjectBidEvaRegulationResultHistory setWeightScore(BigDecimal weightScore){
		this.weightScore = weightScore;
		return this;
	}
	public PurchaseTenderProjectBidEvaRegulationResultHistory setQuote(BigDecimal quote){
		this.quote = quote;
		return this;
	}
	public PurchaseTenderProjectBidEvaRegulationResultHistory setEvaPrice(BigDecimal evaPrice){
		this.evaPrice = evaPrice;
		return this;
	}
	public PurchaseTenderProjectBidEvaRegulationResultHistory setWeight(BigDecimal weight){
		this.weight = weight;
		return this;
	}
	/**
	 * Named after the property, not the is_invalid column, matching the getter Lombok generates,
	 * getInvalid.
	 */
	public PurchaseTenderProjectBidEvaRegulationResultHistory setInvalid(String invalid){
		this.invalid = invalid;
		return this;
	}
	/**
	 * Accepts null, which leaves the row unranked.
	 */
	public PurchaseTenderProjectBidEvaRegulationResultHistory setOrderBy(Integer orderBy){
		this.orderBy = orderBy;
		return this;
	}
	public PurchaseTenderProjectBidEvaRegulationResultHistory setRemark(String remark){
		this.remark = remark;
		return this;
	}
	/**
	 * The spare-field setters follow the same assign-and-return pattern, with no checks on the
	 * values.
	 */
	public PurchaseTenderProjectBidEvaRegulationResultHistory setFbk1(String fbk1){
		this.fbk1 = fbk1;
		return this;
	}
	public PurchaseTenderProjectBidEvaRegulationResultHistory setFbk2(String fbk2){
		this.fbk2 = fbk2;
		return this;
	}
	public PurchaseTenderProjectBidEvaRegulationResultHistory setFbk3(String fbk3){
		this.fbk3 = fbk3;
		return this;
	}
	public PurchaseTenderProjectBidEvaRegulationResultHistory setFbk4(String fbk4){
		this.fbk4 = fbk4;
		return this;
	}
	public PurchaseTenderProjectBidEvaRegulationResultHistory setFbk5(String fbk5){
		this.fbk5 = fbk5;
		return this;
	}
	public PurchaseTenderProjectBidEvaRegulationResultHistory setFbk6(String fbk6){
		this.fbk6 = fbk6;
		return this;
	}
	public PurchaseTenderProjectBidEvaRegulationResultHistory setFbk7(String fbk7){
		this.fbk7 = fbk7;
		return this;
	}
	public PurchaseTenderProjectBidEvaRegulationResultHistory setFbk8(String fbk8){
		this.fbk8 = fbk8;
		return this;
	}
	public PurchaseTenderProjectBidEvaRegulationResultHistory setFbk9(String fbk9){
		this.fbk9 = fbk9;
		return this;
	}
	public PurchaseTenderProjectBidEvaRegulationResultHistory setFbk10(String fbk10){
		this.fbk10 = fbk10;
		return this;
	}

}
