/*
 * Maps rows of the purchase_yh_province table to objects through MyBatis-Plus, with each field
 * bound to its column by an explicit name: a province code and name plus ten spare string columns,
 * fbk1 to fbk10. Every column is capped at 100 characters by SrmLength, so longer values fail that
 * validation rather than reaching the database. Lombok generates the getters and setters, and the
 * setters return this, so calls can be chained, as in new
 * PurchaseYhProvince().setProvinceCode(c).setProvinceName(n). Because callSuper is false, equals
 * and hashCode compare only the fields declared here and ignore anything inherited from
 * BaseEntity. Swagger positions 2 to 13 fix the order in which the API documentation lists these
 * properties.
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
 * @Description: 银行省份信息表
 */
@TableName(value = "purchase_yh_province")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "purchase_yh_province对象", description = "银行省份信息表")
public class PurchaseYhProvince extends BaseEntity {
    /**
     * Java serialization compares this value when reading an object back, so it stays at 1L across
     * compatible field changes; changing it makes copies written before the change fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 省份编码
     */
    @ApiModelProperty(value = "省份编码", position = 2)
    @TableField(value = "province_code")
    @SrmLength(max = 100)
    private String provinceCode;

    /**
     * 省份名称
     */
    @ApiModelProperty(value = "省份名称", position = 3)
    @TableField(value = "province_name")
    @SrmLength(max = 100)
    private String provinceName;

    /**
     * fbk1
     */
    @ApiModelProperty(value = "备用字段", position = 4)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @ApiModelProperty(value = "备用字段", position = 5)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @ApiModelProperty(value = "备用字段", position = 6)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @ApiModelProperty(value = "备用字段", position = 7)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @ApiModelProperty(value = "备用字段", position = 8)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @ApiModelProperty(value = "备用字段", position = 9)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @ApiModelProperty(value = "备用字段", position = 10)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @ApiModelProperty(value = "备用字段", position = 11)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @ApiModelProperty(value = "备用字段", position = 12)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @ApiModelProperty(value = "备用字段", position = 13)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;


}
