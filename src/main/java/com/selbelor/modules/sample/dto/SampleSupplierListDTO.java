/*
 * Describes one supplier row of a sample quotation, linked to its header through headId. On top of
 * what BaseEntity holds, it adds the supplier account, ERP code, name, status, coordination flag,
 * principal, twenty fields fbk1 to fbk20 and an extension field. Lombok generates getters,
 * setters, a builder, and both a no-argument and an all-arguments constructor. The builder and the
 * all-arguments constructor cover only the fields declared here, not those inherited from
 * BaseEntity. The generated toString puts BaseEntity's toString output first.
 */
package com.selbelor.modules.sample.dto;

import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
*@Description: 样品报价单供货商列表DTO    
**/
@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SampleSupplierListDTO extends BaseEntity {

    /**
     * Each field carries a Swagger position that orders it in the generated API model, running
     * without gaps from 2 for headId to 29 for extendField. Each also has an SrmLength maximum: 50
     * for headId, toElsAccount and supplierCode, 1000 for extendField, and 100 for every other
     * field, including fbk1 to fbk20.
     */
    private static final long serialVersionUID = 1L;


    /** 头表id */
    @ApiModelProperty(value = "头表id", position = 2)
    @SrmLength(max = 50)
    private String headId;

    /** 供应商账号 */
    @ApiModelProperty(value = "供应商账号", position = 3)
    @SrmLength(max = 50)
    private String toElsAccount;

    /** 供应商ERP编码 */
    @ApiModelProperty(value = "供应商ERP编码", position = 4)
    @SrmLength(max = 50)
    private String supplierCode;

    /** 供应商名称 */
    @ApiModelProperty(value = "供应商名称", position = 5)
    @SrmLength(max = 100)
    private String supplierName;

    /** 供应商状态 */
    @ApiModelProperty(value = "供应商状态", position = 6)
    @SrmLength(max = 100)
    private String supplierStatus;

    /** 是否协同 */
    @ApiModelProperty(value = "是否协同", position = 7)
    @SrmLength(max = 100)
    private String needCoordination;

    /** 供方负责人 */
    @ApiModelProperty(value = "供方负责人", position = 8)
    @SrmLength(max = 100)
    private String supplierPrincipal;

    /** fbk1 */
    @ApiModelProperty(value = "fbk1", position = 9)
    @SrmLength(max = 100)
    private String fbk1;
    /** fbk2 */
    @ApiModelProperty(value = "fbk2", position = 10)
    @SrmLength(max = 100)
    private String fbk2;
    /** fbk3 */
    @ApiModelProperty(value = "fbk3", position = 11)
    @SrmLength(max = 100)
    private String fbk3;
    /** fbk4 */
    @ApiModelProperty(value = "fbk4", position = 12)
    @SrmLength(max = 100)
    private String fbk4;
    /** fbk5 */
    @ApiModelProperty(value = "fbk5", position = 13)
    @SrmLength(max = 100)
    private String fbk5;
    /** fbk6 */
    @ApiModelProperty(value = "fbk6", position = 14)
    @SrmLength(max = 100)
    private String fbk6;
    /** fbk7 */
    @ApiModelProperty(value = "fbk7", position = 15)
    @SrmLength(max = 100)
    private String fbk7;
    /** fbk8 */
    @ApiModelProperty(value = "fbk8", position = 16)
    @SrmLength(max = 100)
    private String fbk8;
    /** fbk9 */
    @ApiModelProperty(value = "fbk9", position = 17)
    @SrmLength(max = 100)
    private String fbk9;
    /** fbk10 */
    @ApiModelProperty(value = "fbk10", position = 18)
    @SrmLength(max = 100)
    private String fbk10;
    /** fbk11 */
    @ApiModelProperty(value = "fbk11", position = 19)
    @SrmLength(max = 100)
    private String fbk11;
    /** fbk12 */
    @ApiModelProperty(value = "fbk12", position = 20)
    @SrmLength(max = 100)
    private String fbk12;
    /** fbk13 */
    @ApiModelProperty(value = "fbk13", position = 21)
    @SrmLength(max = 100)
    private String fbk13;
    /** fbk14 */
    @ApiModelProperty(value = "fbk14", position = 22)
    @SrmLength(max = 100)
    private String fbk14;
    /** fbk15 */
    @ApiModelProperty(value = "fbk15", position = 23)
    @SrmLength(max = 100)
    private String fbk15;
    /** fbk16 */
    @ApiModelProperty(value = "fbk16", position = 24)
    @SrmLength(max = 100)
    private String fbk16;
    /** fbk17 */
    @ApiModelProperty(value = "fbk17", position = 25)
    @SrmLength(max = 100)
    private String fbk17;
    /** fbk18 */
    @ApiModelProperty(value = "fbk18", position = 26)
    @SrmLength(max = 100)
    private String fbk18;
    /** fbk19 */
    @ApiModelProperty(value = "fbk19", position = 27)
    @SrmLength(max = 100)
    private String fbk19;
    /** fbk20 */
    @ApiModelProperty(value = "fbk20", position = 28)
    @SrmLength(max = 100)
    private String fbk20;
    /** 扩展字段 */
    @ApiModelProperty(value = "扩展字段", position = 29)
    @SrmLength(max = 1000)
    private String extendField;

}
