/*
 * Maps one row of the sales_contract_unit_price table, a sales contract's per-person-day unit
 * price line, onto a MyBatis-Plus entity. Each column is also exposed as an Excel column and a
 * Swagger model property. Lombok's @Data supplies the getters plus equals, hashCode and toString,
 * and the hand-written setters return the instance so calls can be chained. Because callSuper is
 * false, two instances are equal when the fields declared here match, whatever state BaseEntity
 * holds.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: sales_contract_unit_price
 */
@Data
@TableName("sales_contract_unit_price")
@Accessors(chain = true)
@ApiModel(value = "sales_contract_unit_price对象", description = "销售合同人天单价")
@EqualsAndHashCode(callSuper = false)
public class SalesContractUnitPrice extends BaseEntity {

    /**
     * Kept fixed at 1L so that instances serialized before a compatible field change still
     * deserialize; changing it makes those streams fail with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**销售合同id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "销售合同id",position = 2)
    private java.lang.String headId;

    /**客户ELS号*/
    @Excel(name = "客户ELS号", width = 15)
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "客户ELS号",position = 3)
    private java.lang.String toElsAccount;

    /**合同编号*/
    @Excel(name = "合同编号", width = 15)
    @TableField(value = "contract_number")
    @ApiModelProperty(value = "合同编号",position = 4)
    private java.lang.String contractNumber;

    /**人员类型*/
    @Excel(name = "人员类型", width = 15)
    @TableField(value = "person_type")
    @ApiModelProperty(value = "人员类型",position = 5)
    @Dict(dicCode="personType")
    private java.lang.String personType;

    /**税率*/
    @Excel(name = "税率", width = 15)
    @TableField(value = "tax_rate")
    @ApiModelProperty(value = "税率",position = 6)
    private java.lang.String taxRate;

    /**含税金额*/
    @Excel(name = "含税金额", width = 15)
    @TableField(value = "tax_included_amount")
    @ApiModelProperty(value = "含税金额",position = 7)
    private java.math.BigDecimal taxIncludedAmount;

    /**不含税金额*/
    @Excel(name = "不含税金额", width = 15)
    @TableField(value = "tax_excluding_amount")
    @ApiModelProperty(value = "不含税金额",position = 8)
    private java.math.BigDecimal taxExcludingAmount;

    /**备注*/
    @Excel(name = "备注", width = 15)
    @TableField(value = "remarks")
    @ApiModelProperty(value = "备注",position = 9)
    private java.lang.String remarks;

    /**createById*/
    @Excel(name = "createById", width = 15)
    @TableField(value = "create_by_id")
    @ApiModelProperty(value = "createById",position = 10)
    private java.lang.String createById;

    /**修改人ID*/
    @Excel(name = "修改人ID", width = 15)
    @TableField(value = "update_by_id")
    @ApiModelProperty(value = "修改人ID",position = 11)
    private java.lang.String updateById;

    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1",position = 12)
    private java.lang.String fbk1;

    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2",position = 13)
    private java.lang.String fbk2;

    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3",position = 14)
    private java.lang.String fbk3;

    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4",position = 15)
    private java.lang.String fbk4;

    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5",position = 16)
    private java.lang.String fbk5;

    /**fbk6*/
    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6",position = 17)
    private java.lang.String fbk6;

    /**fbk7*/
    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7",position = 18)
    private java.lang.String fbk7;

    /**fbk8*/
    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8",position = 19)
    private java.lang.String fbk8;

    /**fbk9*/
    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9",position = 20)
    private java.lang.String fbk9;

    /**name*/
    @Excel(name = "name", width = 15)
    @TableField(value = "name")
    @ApiModelProperty(value = "name",position = 21)
    private java.lang.String name;

    /**fbk10*/
    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10",position = 22)
    private java.lang.String fbk10;

    /**
     * Written by hand, so Lombok does not generate a setter of the same name. Returning this lets
     * a caller build a row as new SalesContractUnitPrice().setHeadId(id).setContractNumber(no).
     * headId has no Excel annotation, so exports leave it out.
     */
    public SalesContractUnitPrice setHeadId(String headId) {
        this.headId = headId;
        return this;
    }

    public SalesContractUnitPrice setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public SalesContractUnitPrice setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
        return this;
    }

    public SalesContractUnitPrice setPersonType(String personType) {
        this.personType = personType;
        return this;
    }

    /**
     * The tax rate is held as text rather than a number, so any caller computing with it must
     * parse it first; no format is checked here.
     */
    public SalesContractUnitPrice setTaxRate(String taxRate) {
        this.taxRate = taxRate;
        return this;
    }

    /**
     * The included and excluding amounts are set independently, and nothing in this class derives
     * one from the other or from taxRate. Callers must keep them consistent, for example 106.00
     * including tax pairs with 100.00 excluding tax at a 6% rate.
     */
    public SalesContractUnitPrice setTaxIncludedAmount(BigDecimal taxIncludedAmount) {
        this.taxIncludedAmount = taxIncludedAmount;
        return this;
    }

    public SalesContractUnitPrice setTaxExcludingAmount(BigDecimal taxExcludingAmount) {
        this.taxExcludingAmount = taxExcludingAmount;
        return this;
    }

    public SalesContractUnitPrice setRemarks(String remarks) {
        this.remarks = remarks;
        return this;
    }

    @Override
    public SalesContractUnitPrice setCreateById(String createById) {
        this.createById = createById;
        return this;
    }

    /**
     * Like setCreateById, this overrides the BaseEntity setter with this type as its return type
     * and writes the update_by_id field declared here.
     */
    @Override
    public SalesContractUnitPrice setUpdateById(String updateById) {
        this.updateById = updateById;
        return this;
    }

    /**
     * fbk1 through fbk10 are spare text columns with no behaviour in this class; each setter
     * stores the value and returns this for chaining.
     */
    public SalesContractUnitPrice setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public SalesContractUnitPrice setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public SalesContractUnitPrice setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public SalesContractUnitPrice setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public SalesContractUnitPrice setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public SalesContractUnitPrice setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public SalesContractUnitPrice setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public SalesContractUnitPrice setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public SalesContractUnitPrice setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    /**
     * name is declared between fbk9 and fbk10. Swagger orders properties by their position values
     * (21 here), not by declaration order, so moving the field does not change the documentation.
     */
    public SalesContractUnitPrice setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * This is the last chained setter. Like the rest, it accepts null and overwrites any earlier
     * value without checking.
     */
    public SalesContractUnitPrice setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }
}
