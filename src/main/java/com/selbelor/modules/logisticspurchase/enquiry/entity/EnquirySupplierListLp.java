/*
 * Holds one supplier row of an enquiry. MyBatis-Plus maps it onto the enquiry_supplier_list_lp
 * table, and Swagger describes it in the API documentation. Each row carries a head-record id
 * linking it to its parent, supplier identity and contact fields, twenty generic string columns
 * fbk1 to fbk20, an extension field and two BigDecimal totals. The class has no logic of its own:
 * Lombok generates the accessors, equals, hashCode and toString. The field annotations only carry
 * settings for SrmLength, Dict and BigDecimalFormat, such as the per-column maximum lengths and
 * the dictionary code used by needCoordination.
 */
package com.selbelor.modules.logisticspurchase.enquiry.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Every field names its column explicitly through TableField, so renaming a Java field does not
 * change the SQL column it reads and writes. For example, needCoordination stays bound to
 * is_need_coordination, not to need_coordination. Accessors(chain = true) makes each generated
 * setter return this, so calls such as new EnquirySupplierListLp().setHeadId(h).setSupplierName(n)
 * can be chained. EqualsAndHashCode(callSuper = false) builds equals and hashCode only from the
 * fields declared here. Two instances that differ solely in fields inherited from BaseEntity
 * therefore compare equal, which matters before putting them in a Set or using them as map keys.
 */
@TableName("enquiry_supplier_list_lp")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "enquiry_supplier_list对象", description = "询价供应商")
public class EnquirySupplierListLp extends BaseEntity {
	/**
	 * Fixed at 1L. Java serialization compares this value with the one recorded in the stream, so
	 * changing it makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

    /**头表id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表id", position = 2)
    @SrmLength(max = 50)
    private java.lang.String headId;
    /**供应商账号*/
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商账号", position = 3)
    @SrmLength(max = 50)
    private java.lang.String toElsAccount;
    /**供应商ERP编码*/
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商ERP编码", position = 4)
    @SrmLength(max = 100)
    private java.lang.String supplierCode;
    /**供应商名称*/
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 5)
    @SrmLength(max = 100)
    private java.lang.String supplierName;
    /**协同方式*/
    @Dict(dicCode ="srmSupplierCoordinationWay")
    @TableField(value = "is_need_coordination")
    @ApiModelProperty(value = "协同方式", position = 5)
    @SrmLength(max = 100)
    private java.lang.String needCoordination;
    /**供方负责人*/
    @TableField(value = "supplier_principal")
    @ApiModelProperty(value = "供方负责人", position = 6)
    @SrmLength(max = 100)
    private java.lang.String supplierPrincipal;
    /**fbk1*/
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 7)
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**fbk2*/
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 8)
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**fbk3*/
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 9)
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**fbk4*/
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 10)
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**fbk5*/
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 11)
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**fbk6*/
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 12)
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /**fbk7*/
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 13)
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /**fbk8*/
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 14)
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /**fbk9*/
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 15)
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /**fbk10*/
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 16)
    @SrmLength(max = 100)
    private java.lang.String fbk10;
    /**fbk11*/
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 17)
    @SrmLength(max = 100)
    private java.lang.String fbk11;
    /**fbk12*/
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 18)
    @SrmLength(max = 100)
    private java.lang.String fbk12;
    /**fbk13*/
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 19)
    @SrmLength(max = 100)
    private java.lang.String fbk13;
    /**fbk14*/
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 20)
    @SrmLength(max = 100)
    private java.lang.String fbk14;
    /**fbk15*/
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 21)
    @SrmLength(max = 100)
    private java.lang.String fbk15;
    /**fbk16*/
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 22)
    @SrmLength(max = 100)
    private java.lang.String fbk16;
    /**fbk17*/
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 23)
    @SrmLength(max = 100)
    private java.lang.String fbk17;
    /**fbk18*/
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 24)
    @SrmLength(max = 100)
    private java.lang.String fbk18;
    /**fbk19*/
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 25)
    @SrmLength(max = 100)
    private java.lang.String fbk19;
    /**fbk20*/
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 26)
    @SrmLength(max = 100)
    private java.lang.String fbk20;
    /**扩展字段*/
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 27)
    @SrmLength(max = 100)
    private java.lang.String extendField;
    /**含税总金额*/
    @TableField(value = "total_tax_amount")
    @ApiModelProperty(value = "含税总金额", position = 28)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private java.math.BigDecimal totalTaxAmount;
    /**未税总金额*/
    @TableField(value = "total_net_amount")
    @ApiModelProperty(value = "未税总金额", position = 29)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private java.math.BigDecimal totalNetAmount;

}
