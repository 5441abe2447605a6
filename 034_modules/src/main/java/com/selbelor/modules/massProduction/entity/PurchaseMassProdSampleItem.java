/*
 * Maps one row of the purchase_mass_prod_sample_item table to a MyBatis-Plus entity, with each
 * field bound to its column by @TableField and linked to a parent record through headId. Lombok
 * generates getters, and setters that return this so calls can be chained. Lombok's equals and
 * hashCode compare only the fields declared here, so two rows that differ only in fields inherited
 * from BaseEntity count as equal. verifyType and verifyTypeDetail carry the dictionary codes named
 * by @Dict, and the string fields carry @SrmLength ceilings between 50 and 1000. verifyFinishTime
 * is parsed and serialized as yyyy-MM-dd in GMT+8, so any time of day is dropped when the field is
 * written out as JSON.
 */
package com.selbelor.modules.massProduction.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购方量产批准样品检测行
 */
@Data
@TableName("purchase_mass_prod_sample_item")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "purchase_mass_prod_sample_item对象", description = "采购方量产批准样品检测行")
public class PurchaseMassProdSampleItem extends BaseEntity {

	/**
	 * Fixing the serialization version at 1L stops Java serialization from computing an identifier
	 * from the class shape. As a result, adding or removing one of these column fields does not by
	 * itself make previously serialized instances fail to load. Fields missing from an older
	 * stream take their defaults: a newly added String field, for example, reads back as null.
	 */
	private static final long serialVersionUID = 1L;

	/**关联id*/
	@TableField(value = "relation_id")
	@ApiModelProperty(value = "关联id",position = 2)
	@SrmLength(max = 50)
	private String relationId;

	/**头表id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头表id",position = 3)
	@SrmLength(max = 50)
	private String headId;

	/**单据编号*/
	@TableField(value = "documents_serial_number")
	@ApiModelProperty(value = "单据编号",position = 4)
	@SrmLength(max = 100)
	private String documentsSerialNumber;

	/**行号*/
	@TableField(value = "item_number")
	@ApiModelProperty(value = "行号",position = 5)
	@SrmLength(max = 50)
	private String itemNumber;

	/**验证类别，0样品检测， 1批量试制*/
	@TableField(value = "verify_type")
	@ApiModelProperty(value = "验证类别，0样品检测， 1批量试制",position = 6)
	@Dict(dicCode = "purchase_mass_prod_sample_verify_type")
	@SrmLength(max = 100)
	private String verifyType;

	/**验证类别细分，0外观检测， 1功能试验，2适配验证，3小批量试制，4大批量试制*/
	@TableField(value = "verify_type_detail")
	@ApiModelProperty(value = "验证类别细分，0外观检测， 1功能试验，2适配验证，3小批量试制，4大批量试制",position = 7)
	@Dict(dicCode = "purchase_mass_prod_sample_verify_type_detail")
	@SrmLength(max = 100)
	private String verifyTypeDetail;

	/**关联单据，验证类别为：0样品检测，选择样品检测列表，1批量试制，选择批量试制列表*/
	@TableField(value = "relation_documents")
	@ApiModelProperty(value = "关联单据，验证类别为：0样品检测，选择样品检测列表，1批量试制，选择批量试制列表",position = 8)
	@SrmLength(max = 100)
	private String relationDocuments;

	/**验证责任人，根据选择的关联单据取“责任人”字段，可修改*/
	@TableField(value = "verify_person")
	@ApiModelProperty(value = "验证责任人，根据选择的关联单据取“责任人”字段，可修改",position = 9)
	@SrmLength(max = 100)
	private String verifyPerson;

	/**验证完成时间，根据选择的关联单据取“检测结束时间”或“试制结束时间”，可修改*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "verify_finish_time")
	@ApiModelProperty(value = "验证完成时间，根据选择的关联单据取“检测结束时间”或“试制结束时间”，可修改",position = 10)
	private Date verifyFinishTime;

	/**验证结果，根据选择的关联单据取“检测结果”，可修改*/
	@TableField(value = "verify_result")
	@ApiModelProperty(value = "验证结果，根据选择的关联单据取“检测结果”，可修改",position = 11)
	@SrmLength(max = 1000)
	private String verifyResult;

	/**决策结论，根据选择的关联单据取“决策结论”，可修改*/
	@TableField(value = "decision_conclusion")
	@ApiModelProperty(value = "决策结论，根据选择的关联单据取“决策结论”，可修改",position = 12)
	@SrmLength(max = 1000)
	private String decisionConclusion;

	/**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1",position = 13)
	@SrmLength(max = 100)
	private String fbk1;

	/**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2",position = 14)
	@SrmLength(max = 100)
	private String fbk2;

	/**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3",position = 15)
	@SrmLength(max = 100)
	private String fbk3;

	/**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4",position = 16)
	@SrmLength(max = 100)
	private String fbk4;

	/**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5",position = 17)
	@SrmLength(max = 100)
	private String fbk5;

	/**fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6",position = 18)
	@SrmLength(max = 100)
	private String fbk6;

	/**fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7",position = 19)
	@SrmLength(max = 100)
	private String fbk7;

	/**fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8",position = 20)
	@SrmLength(max = 100)
	private String fbk8;

	/**fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9",position = 21)
	@SrmLength(max = 100)
	private String fbk9;

	/**fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10",position = 22)
	@SrmLength(max = 100)
	private String fbk10;

	/**fbk11*/
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11",position = 23)
	@SrmLength(max = 100)
	private String fbk11;

	/**fbk12*/
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12",position = 24)
	@SrmLength(max = 100)
	private String fbk12;

	/**fbk13*/
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13",position = 25)
	@SrmLength(max = 100)
	private String fbk13;

	/**fbk14*/
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14",position = 26)
	@SrmLength(max = 100)
	private String fbk14;

	/**fbk15*/
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15",position = 27)
	@SrmLength(max = 100)
	private String fbk15;

	/**fbk16*/
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16",position = 28)
	@SrmLength(max = 100)
	private String fbk16;

	/**fbk17*/
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17",position = 29)
	@SrmLength(max = 100)
	private String fbk17;

	/**fbk18*/
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18",position = 30)
	@SrmLength(max = 100)
	private String fbk18;

	/**fbk19*/
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19",position = 31)
	@SrmLength(max = 100)
	private String fbk19;

	/**fbk20*/
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20",position = 32)
	@SrmLength(max = 100)
	private String fbk20;

	/**扩展字段*/
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段",position = 33)
	@SrmLength(max = 1000)
	private String extendField;
}
