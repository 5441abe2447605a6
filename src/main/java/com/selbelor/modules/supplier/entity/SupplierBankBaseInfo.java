/*
 * Maps one row of the supplier_bank_base_info table through MyBatis-Plus: a bank's country, code
 * and name, plus ten spare text columns, fbk1 to fbk10. Every column is a String declared with a
 * maximum length of 100 through @SrmLength, and the ApiModelProperty positions order the fields 2
 * to 14 in the API description. Lombok @Data generates getters, setters, equals, hashCode and
 * toString. With @Accessors(chain = true), each setter returns the object, so calls such as
 * setBankCode(x).setBankName(y) chain. Because callSuper is false, equals and hashCode compare
 * only the fields declared here and ignore everything inherited from BaseEntity.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 银行主数据
 */
@TableName("supplier_bank_base_info")
@ApiModel(value = "supplier_bank_base_info对象", description = "银行主数据")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class SupplierBankBaseInfo extends BaseEntity {
    /**
     * Fixed at 1 so Java serialization treats instances written by earlier builds of this class as
     * compatible, instead of deriving an id from the class structure.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 银行国家
     */
    @TableField(value = "bank_country")
    @ApiModelProperty(value = "银行国家", position = 2)
    @SrmLength(max = 100)
    private String bankCountry;

    /**
     * 银行代码
     */
    @TableField(value = "bank_code")
    @ApiModelProperty(value = "银行代码", position = 3)
    @SrmLength(max = 100)
    private String bankCode;

    /**
     * 银行名称
     */
    @TableField(value = "bank_name")
    @ApiModelProperty(value = "银行名称", position = 4)
    @SrmLength(max = 100)
    private String bankName;

    /**
     * 备用字段 1
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段1", position = 5)
    @SrmLength(max = 100)
    private String fbk1;

    /**
     *备用字段2
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段2", position = 6)
    @SrmLength(max = 100)
    private String fbk2;

    /**
     *备用字段3
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段3", position = 7)
    @SrmLength(max = 100)
    private String fbk3;

    /**
     *备用字段4
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段4", position = 8)
    @SrmLength(max = 100)
    private String fbk4;

    /**
     *备用字段5
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段5", position = 9)
    @SrmLength(max = 100)
    private String fbk5;

    /**
     *备用字段6
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段6", position = 10)
    @SrmLength(max = 100)
    private String fbk6;

    /**
     *备用字段7
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段7", position = 11)
    @SrmLength(max = 100)
    private String fbk7;

    /**
     *备用字段8
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段8", position = 12)
    @SrmLength(max = 100)
    private String fbk8;

    /**
     *备用字段9
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段9", position = 13)
    @SrmLength(max = 100)
    private String fbk9;

    /**
     *备用字段10
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段10", position = 14)
    @SrmLength(max = 100)
    private String fbk10;

}
