/*
 * Maps one customer record of a supplier to the supplier_customer table through MyBatis-Plus, and
 * describes the same object as a Swagger model. Lombok's @Data generates the accessors, equals,
 * hashCode and toString, and @Accessors(chain = true) makes each setter return this, so setters
 * can be chained. Every field is a String stored in the column named in its @TableField, including
 * the year and year-count values. Most fields carry an @SrmLength maximum of 50 or 100, but
 * clientsYear, pageBean and extendField have none.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: supplier_customer
 */
@Data
@Accessors(chain = true)
@TableName("supplier_customer")
@ApiModel(value = "supplier_customer对象", description = "客户")
public class SupplierCustomer extends BaseEntity {
    /**
     * Keeping this fixed at 1 lets Java deserialization accept instances written before a
     * compatible field change; changing it makes previously serialized objects unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 对应企业信息表ID
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "对应企业信息表id", position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 3)
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 年份数量
     */
    @TableField(value = "clients_year")
    @ApiModelProperty(value = "年份数量", position = 4)
    private String clientsYear;

    /**
     * 销售信息
     */
    @TableField(value = "page_bean")
    @ApiModelProperty(value = "销售信息", position = 5)
    private String pageBean;

    /**
     * 年份
     */
    @TableField(value = "customer_year")
    @ApiModelProperty(value = "年份", position = 6)
    @SrmLength(max = 100)
    private String customerYear;
    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 7)
    private String extendField;

    /**
     * 模板编号
     */
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号", position = 8)
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * 版本
     */
    @TableField(value = "template_version")
    @ApiModelProperty(value = "版本", position = 9)
    @SrmLength(max = 100)
    private String templateVersion;

    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 10)
    @SrmLength(max = 100)
    private String templateName;

    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 11)
    @SrmLength(max = 100)
    private String templateAccount;

    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 12)
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * The position here is written as 13 without a space, but it still orders the property the
     * same way as its neighbours.
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position =13)
    @SrmLength(max = 100)
    private String fbk2;

    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 14)
    @SrmLength(max = 100)
    private String fbk3;

    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 15)
    @SrmLength(max = 100)
    private String fbk4;

    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 16)
    @SrmLength(max = 100)
    private String fbk5;

    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 17)
    @SrmLength(max = 100)
    private String fbk6;

    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 18)
    @SrmLength(max = 100)
    private String fbk7;

    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 19)
    @SrmLength(max = 100)
    private String fbk8;

    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 20)
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10 is last at position 21, so the documented properties run in unbroken order from 2 to
     * 21.
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 21)
    @SrmLength(max = 100)
    private String fbk10;
}
