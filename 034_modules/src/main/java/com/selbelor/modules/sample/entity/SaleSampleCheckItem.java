/*
 * Holds one inspection line of a supplier sample check and maps it, field by field, to the
 * sale_sample_check_item table through MyBatis-Plus @TableField names. Each line carries links to
 * other records (supplier account, relation id, header id), what was checked, three quantities, a
 * pass/fail code, defect details, a person in charge, twenty spare text slots and one extension
 * field. Lombok @Data supplies the getters, while the hand-written setters return the entity so
 * calls can be chained. Every field except headId also carries an @Excel annotation, and several
 * carry @Dict codes.
 */
package com.selbelor.modules.sample.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**   
 * @Description: sale_sample_check_item 供应商样品检测行
 */
@TableName("sale_sample_check_item")
@Data
@EqualsAndHashCode(callSuper=false)
@Accessors(chain = true)
@ApiModel(value="sale_sample_check_item对象", description= "供应商样品检测行")
public class SaleSampleCheckItem extends BaseEntity {
	
    /**
     * Kept at 1L so the serialized class version stays fixed; if it changes, bytes written under
     * the old value fail with InvalidClassException when read back.
     */
    private static final long serialVersionUID = 1L;
    
	/**供应商账号*/
	@Excel(name = "供应商账号", width = 15)
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商账号", position = 2)
	@SrmLength(max = 50)
	private String toElsAccount;
    
	/**关联Id*/
	@Excel(name = "关联Id", width = 15)
	@TableField(value = "relation_id")
	@ApiModelProperty(value = "关联Id", position = 3)
	@SrmLength(max = 50)
	private String relationId;
	/**头表id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头表id", position = 4)
	@SrmLength(max = 50)
	private String headId;
    
	/**单据编码*/
	@Excel(name = "单据编码", width = 15)
	@TableField(value = "check_number")
	@ApiModelProperty(value = "单据编码", position = 5)
	@SrmLength(max = 100)
	private String checkNumber;
    
	/**单据行号*/
	@Excel(name = "单据行号", width = 15)
	@TableField(value = "item_number")
	@ApiModelProperty(value = "单据行号", position = 6)
	@SrmLength(max = 50)
	private String itemNumber;
    
	/**检测项目分类（数据字典）*/
	@Excel(name = "检测项目分类（数据字典）", width = 15)
	@TableField(value = "check_type")
	@ApiModelProperty(value = "检测项目分类（数据字典）", position = 7)
	@SrmLength(max = 100)
	@Dict(dicCode = "sampleCheckType")
	private String checkType;
    
	/**检测项目*/
	@Excel(name = "检测项目", width = 15)
	@TableField(value = "check_project")
	@ApiModelProperty(value = "检测项目", position = 8)
	@SrmLength(max = 100)
	private String checkProject;
    
	/**检测标准*/
	@Excel(name = "检测标准", width = 15)
	@TableField(value = "check_standard")
	@ApiModelProperty(value = "检测标准", position = 9)
	@SrmLength(max = 100)
	private String checkStandard;
    
	/**检测方法*/
	@Excel(name = "检测方法", width = 15)
	@TableField(value = "check_method")
	@ApiModelProperty(value = "检测方法", position = 10)
	@SrmLength(max = 100)
	private String checkMethod;
    
	/**缺陷等级*/
	@Excel(name = "缺陷等级", width = 15)
	@TableField(value = "defect_level")
	@ApiModelProperty(value = "缺陷等级", position = 11)
	@SrmLength(max = 100)
	@Dict(dicCode = "SRM8DDefectRank")
	private String defectLevel;
    
	/**检测数量*/
	@Excel(name = "检测数量", width = 15)
	@TableField(value = "check_quantity")
	@ApiModelProperty(value = "检测数量", position = 12)
	private BigDecimal checkQuantity;
    
	/**合格数量*/
	@Excel(name = "合格数量", width = 15)
	@TableField(value = "qualified_quantity")
	@ApiModelProperty(value = "合格数量", position = 13)
	private BigDecimal qualifiedQuantity;
    
	/**不良数量*/
	@Excel(name = "不良数量", width = 15)
	@TableField(value = "defective_quantity")
	@ApiModelProperty(value = "不良数量", position = 14)
	private BigDecimal defectiveQuantity;
    
	/**检测结果：0：合格、1：不合格*/
	@Excel(name = "检测结果：0：合格、1：不合格", width = 15)
	@TableField(value = "is_qualified")
	@ApiModelProperty(value = "检测结果：0：合格、1：不合格", position = 15)
	@SrmLength(max = 100)
	@Dict(dicCode = "sampleDeduce")
	private String qualified;
    
	/**不良分类（数据字典）*/
	@Excel(name = "不良分类（数据字典）", width = 15)
	@TableField(value = "defective_type")
	@ApiModelProperty(value = "不良分类（数据字典）", position = 16)
	@SrmLength(max = 100)
	@Dict(dicCode = "DefectionTypes")
	private String defectiveType;
    
	/**不良描述*/
	@Excel(name = "不良描述", width = 15)
	@TableField(value = "defective_desc")
	@ApiModelProperty(value = "不良描述", position = 17)
	@SrmLength(max = 1000)
	private String defectiveDesc;
    
	/**检测负责人*/
	@Excel(name = "检测负责人", width = 15)
	@TableField(value = "principal")
	@ApiModelProperty(value = "检测负责人", position = 18)
	@SrmLength(max = 100)
	private String principal;
    
	/**备注*/
	@Excel(name = "备注", width = 15)
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 19)
	@SrmLength(max = 1000)
	private String remark;
    
	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 20)
	@SrmLength(max = 100)
	private String fbk1;
    
	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 21)
	@SrmLength(max = 100)
	private String fbk2;
    
	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 22)
	@SrmLength(max = 100)
	private String fbk3;
    
	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 23)
	@SrmLength(max = 100)
	private String fbk4;
    
	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 24)
	@SrmLength(max = 100)
	private String fbk5;
    
	/**fbk6*/
	@Excel(name = "fbk6", width = 15)
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 25)
	@SrmLength(max = 100)
	private String fbk6;
    
	/**fbk7*/
	@Excel(name = "fbk7", width = 15)
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 26)
	@SrmLength(max = 100)
	private String fbk7;
    
	/**fbk8*/
	@Excel(name = "fbk8", width = 15)
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 27)
	@SrmLength(max = 100)
	private String fbk8;
    
	/**fbk9*/
	@Excel(name = "fbk9", width = 15)
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 28)
	@SrmLength(max = 100)
	private String fbk9;
    
	/**fbk10*/
	@Excel(name = "fbk10", width = 15)
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 29)
	@SrmLength(max = 100)
	private String fbk10;
    
	/**fbk11*/
	@Excel(name = "fbk11", width = 15)
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11", position = 30)
	@SrmLength(max = 100)
	private String fbk11;
    
	/**fbk12*/
	@Excel(name = "fbk12", width = 15)
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12", position = 31)
	@SrmLength(max = 100)
	private String fbk12;
    
	/**fbk13*/
	@Excel(name = "fbk13", width = 15)
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13", position = 32)
	@SrmLength(max = 100)
	private String fbk13;
    
	/**fbk14*/
	@Excel(name = "fbk14", width = 15)
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14", position = 33)
	@SrmLength(max = 100)
	private String fbk14;
    
	/**fbk15*/
	@Excel(name = "fbk15", width = 15)
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15", position = 34)
	@SrmLength(max = 100)
	private String fbk15;
    
	/**fbk16*/
	@Excel(name = "fbk16", width = 15)
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16", position = 35)
	@SrmLength(max = 100)
	private String fbk16;
    
	/**fbk17*/
	@Excel(name = "fbk17", width = 15)
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17", position = 36)
	@SrmLength(max = 100)
	private String fbk17;
    
	/**fbk18*/
	@Excel(name = "fbk18", width = 15)
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18", position = 37)
	@SrmLength(max = 100)
	private String fbk18;
    
	/**fbk19*/
	@Excel(name = "fbk19", width = 15)
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19", position = 38)
	@SrmLength(max = 100)
	private String fbk19;
    
	/**fbk20*/
	@Excel(name = "fbk20", width = 15)
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20", position = 39)
	@SrmLength(max = 100)
	private String fbk20;
    
	/**扩展字段*/
	@Excel(name = "扩展字段", width = 15)
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段", position = 40)
	@SrmLength(max = 1000)
	private String extendField;

	/**
	 * Because a method with this name exists, Lombok does not generate its own setter here, and
	 * this one is used. It stores the value as given, including null, and returns this. That
	 * allows a chain such as new SaleSampleCheckItem().setToElsAccount(a).setHeadId(h).
	 */
	public SaleSampleCheckItem setToElsAccount(String toElsAccount){
		this.toElsAccount = toElsAccount;
		return this;
	}
	public SaleSampleCheckItem setRelationId(String relationId){
		this.relationId = relationId;
		return this;
	}
	public SaleSampleCheckItem setHeadId(String headId){
		this.headId = headId;
		return this;
	}
	public SaleSampleCheckItem setCheckNumber(String checkNumber){
		this.checkNumber = checkNumber;
		return this;
	}
	/**
	 * The line number is held as a String, so a text comparison puts "10" before "2". Anything
	 * that needs numeric order must convert it first.
	 */
	public SaleSampleCheckItem setItemNumber(String itemNumber){
		this.itemNumber = itemNumber;
		return this;
	}
	public SaleSampleCheckItem setCheckType(String checkType){
		this.checkType = checkType;
		return this;
	}
	public SaleSampleCheckItem setCheckProject(String checkProject){
		this.checkProject = checkProject;
		return this;
	}
	/**
	 * Like the other plain text setters, this accepts null and empty strings unchanged.
	 */
	public SaleSampleCheckItem setCheckStandard(String checkStandard){
		this.checkStandard = checkStandard;
		return this;
	}
	public SaleSampleCheckItem setCheckMethod(String checkMethod){
		this.checkMethod = checkMethod;
		return this;
	}
	/**
	 * Holds a code from the SRM8DDefectRank dictionary. Nothing here ties it to the other defect
	 * fields, so a line can carry a defect level even when it passed.
	 */
	public SaleSampleCheckItem setDefectLevel(String defectLevel){
		this.defectLevel = defectLevel;
		return this;
	}
	public SaleSampleCheckItem setCheckQuantity(BigDecimal checkQuantity){
		this.checkQuantity = checkQuantity;
		return this;
	}
	/**
	 * Zero, negative and null amounts are stored unchanged. No range is enforced at this level.
	 */
	public SaleSampleCheckItem setQualifiedQuantity(BigDecimal qualifiedQuantity){
		this.qualifiedQuantity = qualifiedQuantity;
		return this;
	}
	/**
	 * As with the other quantities, null is allowed, so code that sums these values must handle a
	 * missing value.
	 */
	public SaleSampleCheckItem setDefectiveQuantity(BigDecimal defectiveQuantity){
		this.defectiveQuantity = defectiveQuantity;
		return this;
	}
	/**
	 * The Java property is qualified, while the column is is_qualified. The per-field comment
	 * gives 0 for pass and 1 for fail, but any string up to 100 characters is accepted here. Its
	 * labels come from the sampleDeduce dictionary.
	 */
	public SaleSampleCheckItem setQualified(String qualified){
		this.qualified = qualified;
		return this;
	}
	/**
	 * Holds a code from the DefectionTypes dictionary, stored as given.
	 */
	public SaleSampleCheckItem setDefectiveType(String defectiveType){
		this.defectiveType = defectiveType;
		return this;
	}
	public SaleSampleCheckItem setDefectiveDesc(String defectiveDesc){
		this.defectiveDesc = defectiveDesc;
		return this;
	}
	/**
	 * Stores the person in charge as free text, with no lookup.
	 */
	public SaleSampleCheckItem setPrincipal(String principal){
		this.principal = principal;
		return this;
	}
	/**
	 * The remark also allows up to 1000 characters.
	 */
	public SaleSampleCheckItem setRemark(String remark){
		this.remark = remark;
		return this;
	}
	/**
	 * The spare slots fbk1 to fbk20 each map to the column of the same name, with a 100-character
	 * limit. Their setters all work the same way, so the caller alone decides what each slot
	 * holds.
	 */
	public SaleSampleCheckItem setFbk1(String fbk1){
		this.fbk1 = fbk1;
		return this;
	}
	public SaleSampleCheckItem setFbk2(String fbk2){
		this.fbk2 = fbk2;
		return this;
	}
	public SaleSampleCheckItem setFbk3(String fbk3){
		this.fbk3 = fbk3;
		return this;
	}
	public SaleSampleCheckItem setFbk4(String fbk4){
		this.fbk4 = fbk4;
		return this;
	}
	public SaleSampleCheckItem setFbk5(String fbk5){
		this.fbk5 = fbk5;
		return this;
	}
	public SaleSampleCheckItem setFbk6(String fbk6){
		this.fbk6 = fbk6;
		return this;
	}
	public SaleSampleCheckItem setFbk7(String fbk7){
		this.fbk7 = fbk7;
		return this;
	}
	public SaleSampleCheckItem setFbk8(String fbk8){
		this.fbk8 = fbk8;
		return this;
	}
	public SaleSampleCheckItem setFbk9(String fbk9){
		this.fbk9 = fbk9;
		return this;
	}
	public SaleSampleCheckItem setFbk10(String fbk10){
		this.fbk10 = fbk10;
		return this;
	}
	/**
	 * Setters for slots 11 to 20 behave the same as those for slots 1 to 10. They store the value,
	 * ignore the length limit and return this.
	 */
	public SaleSampleCheckItem setFbk11(String fbk11){
		this.fbk11 = fbk11;
		return this;
	}
	public SaleSampleCheckItem setFbk12(String fbk12){
		this.fbk12 = fbk12;
		return this;
	}
	public SaleSampleCheckItem setFbk13(String fbk13){
		this.fbk13 = fbk13;
		return this;
	}
	public SaleSampleCheckItem setFbk14(String fbk14){
		this.fbk14 = fbk14;
		return this;
	}
	/**
	 * Writing one slot never clears or moves the others. Each spare field is independent.
	 */
	public SaleSampleCheckItem setFbk15(String fbk15){
		this.fbk15 = fbk15;
		return this;
	}
	public SaleSampleCheckItem setFbk16(String fbk16){
		this.fbk16 = fbk16;
		return this;
	}
	public SaleSampleCheckItem setFbk17(String fbk17){
		this.fbk17 = fbk17;
		return this;
	}
	public SaleSampleCheckItem setFbk18(String fbk18){
		this.fbk18 = fbk18;
		return this;
	}
	public SaleSampleCheckItem setFbk19(String fbk19){
		this.fbk19 = fbk19;
		return this;
	}
	/**
	 * This is the last spare slot, fbk20, with position 39. Any new spare field would take
	 * position 40 or later, and position 40 is already used by extendField.
	 */
	public SaleSampleCheckItem setFbk20(String fbk20){
		this.fbk20 = fbk20;
		return this;
	}
	/**
	 * Final setter in the chain. The extension text allows up to 1000 characters and is stored as
	 * is.
	 */
	public SaleSampleCheckItem setExtendField(String extendField){
		this.extendField = extendField;
		return this;
	}
}
