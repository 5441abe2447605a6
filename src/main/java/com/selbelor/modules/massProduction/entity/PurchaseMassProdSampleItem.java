/*
 * Holds one verification line of a purchaser-side mass-production approval, mapped by MyBatis-Plus
 * onto table purchase_mass_prod_sample_item, each field bound to the column named in its
 * TableField. Lombok builds accessors, equals, hashCode and toString from these fields only;
 * callSuper=false leaves BaseEntity state out, so lines differing only in inherited fields compare
 * equal. Per the schema text, verifyType 0 means sample inspection and 1 batch trial production,
 * choosing the list relationDocuments comes from, and the person, finish time, result and
 * conclusion are prefilled from that document but editable. verifyFinishTime travels as
 * yyyy-MM-dd, JSON in GMT+8, dropping time of day.
 */
package com.selbelor.modules.massProduction.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购方量产批准样品检测行
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_mass_prod_sample_item")
@Tag(name = "purchase_mass_prod_sample_item对象", description = "采购方量产批准样品检测行")
public class PurchaseMassProdSampleItem extends BaseEntity {

	/**
	 * Fixed at 1 so that, when instances go through Java serialization, the stored value matches
	 * on read even after fields are added; changing it makes streams written earlier fail to
	 * deserialize with InvalidClassException instead of loading with missing fields left null.
	 */
	private static final long serialVersionUID = 1L;

	/**关联id*/
	@TableField(value = "relation_id")
	@Schema(description = "关联id")
    @SrmLength(max = 50)
	private String relationId;
	/**头表id*/
	@TableField(value = "head_id")
	@Schema(description = "头表id")
    @SrmLength(max = 50)
	private String headId;
	/**单据编号*/
	@TableField(value = "documents_serial_number")
	@Schema(description = "单据编号")
    @SrmLength(max = 100)
	private String documentsSerialNumber;
	/**行号*/
	@TableField(value = "item_number")
	@Schema(description = "行号")
    @SrmLength(max = 50)
	private String itemNumber;
	/**验证类别*/
	@TableField(value = "verify_type")
	@Schema(description = "验证类别，0样品检测， 1批量试制")
	@Dict("purchase_mass_prod_sample_verify_type")
    @SrmLength(max = 100)
	private String verifyType;
	/**验证类别细分*/
	@TableField(value = "verify_type_detail")
	@Schema(description = "验证类别细分，0外观检测， 1功能试验，2适配验证，3小批量试制，4大批量试制")
	@Dict("purchase_mass_prod_sample_verify_type_detail")
    @SrmLength(max = 100)
	private String verifyTypeDetail;
	/**关联单据*/
	@TableField(value = "relation_documents")
	@Schema(description = "关联单据，验证类别为：0样品检测，选择样品检测列表，1批量试制，选择批量试制列表")
    @SrmLength(max = 100)
	private String relationDocuments;
	/**验证责任人*/
	@TableField(value = "verify_person")
	@Schema(description = "验证责任人，根据选择的关联单据取“责任人”字段，可修改")
    @SrmLength(max = 100)
	private String verifyPerson;
	/**验证完成时间*/
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "verify_finish_time")
	@Schema(description = "验证完成时间，根据选择的关联单据取“检测结束时间”或“试制结束时间”，可修改")
	private java.util.Date verifyFinishTime;
	/**验证结果*/
	@TableField(value = "verify_result")
	@Schema(description = "验证结果，根据选择的关联单据取“检测结果”，可修改")
    @SrmLength(max = 1000)
	private String verifyResult;
	/**决策结论*/
	@TableField(value = "decision_conclusion")
	@Schema(description = "决策结论，根据选择的关联单据取“决策结论”，可修改")
    @SrmLength(max = 1000)
	private String decisionConclusion;
	/**fbk1*/
	@TableField(value = "fbk1")
	@Schema(description = "fbk1")
    @SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@Schema(description = "fbk2")
    @SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@Schema(description = "fbk3")
    @SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@Schema(description = "fbk4")
    @SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@Schema(description = "fbk5")
    @SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@Schema(description = "fbk6")
    @SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@Schema(description = "fbk7")
    @SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@Schema(description = "fbk8")
    @SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@Schema(description = "fbk9")
    @SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@Schema(description = "fbk10")
    @SrmLength(max = 100)
	private String fbk10;
	/**fbk11*/
	@TableField(value = "fbk11")
	@Schema(description = "fbk11")
    @SrmLength(max = 100)
	private String fbk11;
	/**fbk12*/
	@TableField(value = "fbk12")
	@Schema(description = "fbk12")
    @SrmLength(max = 100)
	private String fbk12;
	/**fbk13*/
	@TableField(value = "fbk13")
	@Schema(description = "fbk13")
    @SrmLength(max = 100)
	private String fbk13;
	/**fbk14*/
	@TableField(value = "fbk14")
	@Schema(description = "fbk14")
    @SrmLength(max = 100)
	private String fbk14;
	/**fbk15*/
	@TableField(value = "fbk15")
	@Schema(description = "fbk15")
    @SrmLength(max = 100)
	private String fbk15;
	/**fbk16*/
	@TableField(value = "fbk16")
	@Schema(description = "fbk16")
    @SrmLength(max = 100)
	private String fbk16;
	/**fbk17*/
	@TableField(value = "fbk17")
	@Schema(description = "fbk17")
    @SrmLength(max = 100)
	private String fbk17;
	/**fbk18*/
	@TableField(value = "fbk18")
	@Schema(description = "fbk18")
    @SrmLength(max = 100)
	private String fbk18;
	/**fbk19*/
	@TableField(value = "fbk19")
	@Schema(description = "fbk19")
    @SrmLength(max = 100)
	private String fbk19;
	/**fbk20*/
	@TableField(value = "fbk20")
	@Schema(description = "fbk20")
    @SrmLength(max = 100)
	private String fbk20;
	/**扩展字段*/
	@TableField(value = "extend_field")
	@Schema(description = "扩展字段")
    @SrmLength(max = 1000)
	private String extendField;
}
