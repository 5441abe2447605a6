/*
 * Maps one row of the supplier_investtree table to a MyBatis-Plus entity, with each field bound to
 * its column by name in @TableField. Lombok's @Data generates the getters and setters, and
 * @Accessors(chain = true) makes every setter return this, so values can be set in one chained
 * expression. Because @EqualsAndHashCode(callSuper = false), two instances with equal fields here
 * compare equal even when the fields inherited from BaseEntity differ, which matters if instances
 * are put in sets or used as map keys. Most string fields carry an SrmLength cap of 100, headId
 * and templateAccount carry 50, and children and extendField declare no cap. The ApiModelProperty
 * positions run from 2 to 22 and set the order in which the Swagger model lists the fields.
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
 * @description: supplier_investtree对象
 */
@Data
@TableName("supplier_investtree")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "supplier_investtree对象", description = "股权穿透")
public class SupplierInvesttree extends BaseEntity {

    /**
     * Java serialization checks this value when reading an object back, so changing it makes
     * streams written under the old value fail with InvalidClassException. Keeping it fixed at 1L
     * lets fields be added without breaking those streams, since fields missing from the stream
     * are left at their defaults.
     */
    private static final long serialVersionUID = 1L;

    /**对应企业信息表id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "对应企业信息表id", position = 2)
    @SrmLength(max = 50)
	private String headId;

    /**供应商名称*/
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "供应商名称", position = 3)
    @SrmLength(max = 100)
	private String supplierName;

    /**存续状态*/
	@TableField(value = "reg_status")
	@ApiModelProperty(value = "存续状态", position = 4)
    @SrmLength(max = 100)
	private String regStatus;

    /**社会统一信用代码*/
	@TableField(value = "credit_code")
	@ApiModelProperty(value = "社会统一信用代码", position = 5)
    @SrmLength(max = 100)
	private String creditCode;

    /**子对象*/
	@TableField(value = "children")
	@ApiModelProperty(value = "子对象", position = 6)
	private String children;

    /**新/旧(0-新数据,1-历史数据)*/
	@TableField(value = "distinction")
	@ApiModelProperty(value = "新/旧(0-新数据,1-历史数据)", position = 7)
    @SrmLength(max = 100)
	private String distinction;

    /**扩展字段*/
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段", position = 8)
	private String extendField;

    /**模板编号*/
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编号", position = 9)
    @SrmLength(max = 100)
	private String templateNumber;

    /**版本*/
	@TableField(value = "template_version")
	@ApiModelProperty(value = "版本", position = 10)
    @SrmLength(max = 100)
	private String templateVersion;

    /**模板名称*/
	@TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称", position = 11)
    @SrmLength(max = 100)
	private String templateName;

    /**模板账号*/
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号", position = 12)
    @SrmLength(max = 50)
	private String templateAccount;

    /**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 13)
    @SrmLength(max = 100)
	private String fbk1;

    /**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 14)
    @SrmLength(max = 100)
	private String fbk2;

    /**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 15)
    @SrmLength(max = 100)
	private String fbk3;

    /**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 16)
    @SrmLength(max = 100)
	private String fbk4;

    /**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 17)
    @SrmLength(max = 100)
	private String fbk5;

    /**fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 18)
    @SrmLength(max = 100)
	private String fbk6;

    /**fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 19)
    @SrmLength(max = 100)
	private String fbk7;

    /**fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 20)
    @SrmLength(max = 100)
	private String fbk8;

    /**fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 21)
    @SrmLength(max = 100)
	private String fbk9;

    /**fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 22)
    @SrmLength(max = 100)
	private String fbk10;

}
