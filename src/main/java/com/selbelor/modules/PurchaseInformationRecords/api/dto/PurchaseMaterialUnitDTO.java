/*
 * Carries one unit-of-measure row of a material master record, pairing a basic amount and basic
 * unit with an object amount and object unit, under a head id plus elsAccount and relationId.
 * Lombok @Data supplies equals, hashCode and toString over all fields; callSuper=false leaves out
 * Object's identity-based equality, so two rows with equal field values compare equal. Annotations
 * on each field give its column name, API position, a maximum length and, for coded fields, a
 * dictionary code. The accessors are written by hand, and Lombok generates no method whose name
 * already exists, so the methods below are the ones callers actually get.
 */
package com.selbelor.modules.PurchaseInformationRecords.api.dto;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: purchase_material_unit对象DTO
 */
@Data
@EqualsAndHashCode(callSuper=false)
@ToString
@Accessors(chain = true)
@ApiModel(value="purchase_material_unit对象", description="物料主数据计量单位")
@ReadConfig(ReadConfigType.ITEM)
public class PurchaseMaterialUnitDTO {
    /** 主表id */
    private String headId;
    /**elsAccount*/
    @TableField(value = "els_account")
    @ApiModelProperty(value = "elsAccount", position = 3)
    @SrmLength(max = 50)
    private String elsAccount;
    /**relationId*/
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "relationId", position = 4)
    @SrmLength(max = 50)
    private String relationId;
    /**单位类型*/
    @TableField(value = "type")
    @ApiModelProperty(value = "单位类型", position = 5)
    @Dict(dicCode = "meterUnitType")
    @SrmLength(max = 100)
    private String type;
    /**
     * 基本数量
     */
    @BigDecimalFormat
    @TableField(value = "basic_amount")
    @ApiModelProperty(value = "基本数量", position = 6)
    @SrmLength(max = 12,scopeI18key = "i18n_field_WRW_18e71d9",scopeTitle ="数量Y")
    private java.math.BigDecimal basicAmount;
    /**
     * 基本单位
     */
    @TableField(value = "basic_unit")
    @ApiModelProperty(value = "基本单位", position = 7)
    @Dict(dicCode = "unitCode")
    @SrmLength(max = 100,scopeTitle ="基本单位",scopeI18key = "i18n_field_baseUnit")
    private String basicUnit;
    /**
     * 换转单位
     */
    @TableField(value = "change_unit")
    @ApiModelProperty(value = "换转单位", position = 8)
    @SrmLength(max = 100)
    private String changeUnit;
    /** 目标数量 */
    @BigDecimalFormat
    @TableField(value = "object_amount")
    @ApiModelProperty(value = "目标数量", position = 9)
    @SrmLength(max = 12,scopeI18key = "i18n_field_WRW_18e71da",scopeTitle = "数量X")
    private java.math.BigDecimal objectAmount;
    /**目标单位*/
    @TableField(value = "object_unit")
    @ApiModelProperty(value = "目标单位", position = 10)
    @Dict(dicCode = "unitCode")
    @SrmLength(max = 100,scopeI18key = "i18n_field_measurementUnit",scopeTitle ="计量单位")
    private String objectUnit;
    /**是否默认*/
    @TableField(value = "is_default")
    @Dict(dicCode = "yn")
    @ApiModelProperty(value = "是否默认", position = 11)
    @SrmLength(max = 100)
    private String isDefault;
    /**备注*/
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 12)
    @SrmLength(max = 1000,scopeTitle ="备注",scopeI18key = "i18n_field_remark")
    private String remark;
    /**备用字段*/
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段", position = 13)
    @SrmLength(max = 100)
    private String fbk1;
    /**备用字段*/
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段", position = 14)
    @SrmLength(max = 100)
    private String fbk2;
    /**备用字段*/
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段", position = 15)
    @SrmLength(max = 100)
    private String fbk3;
    /**备用字段*/
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段", position = 16)
    @SrmLength(max = 100)
    private String fbk4;
    /**备用字段*/
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段", position = 17)
    @SrmLength(max = 100)
    private String fbk5;
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段", position = 17)
    @SrmLength(max = 100)
    private String fbk6;

	/**
	 * Every getter returns the stored field unchanged, so a field never set returns null rather
	 * than a default.
	 */
	public String getHeadId(){
		return headId;
	}

	public String getElsAccount(){
		return elsAccount;
	}

	public String getRelationId(){
		return relationId;
	}

	public String getType(){
		return type;
	}

	public BigDecimal getBasicAmount() {
		return basicAmount;
	}

	public String getBasicUnit() {
		return basicUnit;
	}

	public String getChangeUnit() {
		return changeUnit;
	}

	/**
	 * Comes paired with getBasicAmount: an object amount means little without its objectUnit, and
	 * the basic amount without its basicUnit.
	 */
	public BigDecimal getObjectAmount() {
		return objectAmount;
	}

	public String getObjectUnit(){
		return objectUnit;
	}

	public String getIsDefault(){
		return isDefault;
	}

	public String getRemark(){
		return remark;
	}

	public String getFbk1(){
		return fbk1;
	}

	public String getFbk2(){
		return fbk2;
	}

	public String getFbk3(){
		return fbk3;
	}

	public String getFbk4(){
		return fbk4;
	}

	public String getFbk5(){
		return fbk5;
	}
    /**
     * Matches the other spare-field getters, with no trimming or default applied.
     */
    public String getFbk6(){
        return fbk6;
    }

	public PurchaseMaterialUnitDTO setHeadId(String headId){
		this.headId = headId;
		return this;
	}

	public PurchaseMaterialUnitDTO setElsAccount(String elsAccount){
		this.elsAccount = elsAccount;
		return this;
	}

	public PurchaseMaterialUnitDTO setRelationId(String relationId){
		this.relationId = relationId;
		return this;
	}

	public PurchaseMaterialUnitDTO setType(String type){
		this.type = type;
		return this;
	}

	public PurchaseMaterialUnitDTO setBasicAmount(BigDecimal basicAmount) {
		this.basicAmount = basicAmount;
		return this;
	}

	public PurchaseMaterialUnitDTO setBasicUnit(String basicUnit) {
		this.basicUnit = basicUnit;
		return this;
	}

	public PurchaseMaterialUnitDTO setChangeUnit(String changeUnit) {
		this.changeUnit = changeUnit;
		return this;
	}

	/**
	 * Like setBasicAmount, no check runs against the basic amount, so a zero or null object amount
	 * is accepted.
	 */
	public PurchaseMaterialUnitDTO setObjectAmount(BigDecimal objectAmount) {
		this.objectAmount = objectAmount;
		return this;
	}

	public PurchaseMaterialUnitDTO setObjectUnit(String objectUnit){
		this.objectUnit = objectUnit;
		return this;
	}

	public PurchaseMaterialUnitDTO setIsDefault(String isDefault){
		this.isDefault = isDefault;
		return this;
	}

	/**
	 * Accepts text of any length; the 1000-character limit lives only in the field annotation.
	 */
	public PurchaseMaterialUnitDTO setRemark(String remark){
		this.remark = remark;
		return this;
	}

	public PurchaseMaterialUnitDTO setFbk1(String fbk1){
		this.fbk1 = fbk1;
		return this;
	}

	public PurchaseMaterialUnitDTO setFbk2(String fbk2){
		this.fbk2 = fbk2;
		return this;
	}

	public PurchaseMaterialUnitDTO setFbk3(String fbk3){
		this.fbk3 = fbk3;
		return this;
	}

	public PurchaseMaterialUnitDTO setFbk4(String fbk4){
		this.fbk4 = fbk4;
		return this;
	}

	public PurchaseMaterialUnitDTO setFbk5(String fbk5){
		this.fbk5 = fbk5;
		return this;
	}
    /**
     * Follows the same chaining pattern as the other spare-field setters, returning this after
     * assignment.
     */
    public PurchaseMaterialUnitDTO setFbk6(String fbk6){
        this.fbk6 = fbk6;
        return this;
    }

}
