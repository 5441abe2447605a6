/*
 * Maps one row of the qip_product_data table for MyBatis-Plus, binding each field to its column by
 * an explicit @TableField name, so renaming a field never changes the column it reads or writes.
 * Lombok generates accessors, and chain mode makes each setter return the same instance, so calls
 * like setProductCode(code).setSale("1") can be strung together. Equality and hash codes use only
 * fields declared here, so objects differing only in fields inherited from BaseEntity compare
 * equal. Coded values such as service type, charge mode and the trial and sale flags are held as
 * strings like "0" or "1", not numbers or booleans.
 */
package com.selbelor.modules.qip.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: qip_product_data
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("qip_product_data")
@ApiModel(value = "qip_product_data对象", description = "QIP产品主数据")
public class QipProductData extends BaseEntity {
    /**
     * Fixed at 1 so that, when instances are serialized, adding or removing fields keeps old and
     * new streams compatible; without it Java derives the identifier from the class shape, and any
     * field change would make older serialized data fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 业务账号
     */
    @TableField(value = "bus_account")
    @ApiModelProperty(value = "业务账号", position = 2)
    private String busAccount;

    /**
     * 产品编码
     */
    @TableField(value = "product_code")
    @ApiModelProperty(value = "产品编码", position = 3)
    private String productCode;

    /**
     * 产品名称
     */
    @TableField(value = "product_name")
    @ApiModelProperty(value = "产品名称", position = 3)
    private String productName;

    /**
     * 产品描述
     */
    @TableField(value = "product_desc")
    @ApiModelProperty(value = "产品描述", position = 4)
    private Object productDesc;

    /**
     * 产品类型（服务类型：0:电子签章 1:OCR识别 2:电子发票 3:企业征信）
     */
    @TableField(value = "service_type")
    @ApiModelProperty(value = "产品类型（服务类型：0:电子签章 1:OCR识别 2:电子发票 3:企业征信）", position = 5)
    private String serviceType;

    /**
     * 服务描述
     */
    @TableField(value = "service_desc")
    @ApiModelProperty(value = "服务描述", position = 6)
    private Object serviceDesc;

    /**
     * 第三方服务商(0:E签宝 1:合合 2:百望 3:启信宝)
     */
    @TableField(value = "service_vend")
    @ApiModelProperty(value = "第三方服务商(0:E签宝 1:合合 2:百望 3:启信宝)", position = 7)
    private String serviceVend;

    /**
     * 第三方服务商描述
     */
    @TableField(value = "service_vend_desc")
    @ApiModelProperty(value = "第三方服务商描述", position = 8)
    private Object serviceVendDesc;

    /**
     * 收费模式（计费方式(0:订阅型 1:流量型)）
     */
    @TableField(value = "charge_mode")
    @ApiModelProperty(value = "收费模式（计费方式(0:订阅型 1:流量型)）", position = 9)
    private String chargeMode;

    /**
     * 是否可试用：0-否，1-是
     */
    @TableField(value = "is_trial")
    @ApiModelProperty(value = "是否可试用：0-否，1-是", position = 10)
    private String trial;

    /**
     * 是否可售：0-否，1-是
     */
    @TableField(value = "is_sale")
    @ApiModelProperty(value = "是否可售：0-否，1-是", position = 11)
    private String sale;

    /**
     * 功能介绍
     */
    @TableField(value = "function_introduce")
    @ApiModelProperty(value = "功能介绍", position = 12)
    private Object functionIntroduce;

    /**
     * 备注
     */
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 13)
    private String remark;

    /**
     * 模板编号
     */
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号", position = 14)
    private String templateNumber;

    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 15)
    private String templateName;

    /**
     * 模板版本
     */
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本", position = 16)
    private java.lang.Integer templateVersion;

    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 17)
    private String templateAccount;

    /**
     * 扩展字段
     */
    @TableField(value = "extend_fields")
    @ApiModelProperty(value = "扩展字段", position = 18)
    private Object extendFields;

    /**
     * 备用字段
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段", position = 19)
    private String fbk1;

    /**
     * 备用字段
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段", position = 20)
    private String fbk2;

    /**
     * 备用字段
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段", position = 21)
    private String fbk3;

    /**
     * 备用字段
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段", position = 22)
    private String fbk4;

    /**
     * 备用字段
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段", position = 23)
    private String fbk5;

    /**
     * 备用字段
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段", position = 24)
    private String fbk6;

    /**
     * 备用字段
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段", position = 25)
    private String fbk7;

    /**
     * 备用字段
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段", position = 26)
    private String fbk8;

    /**
     * 备用字段
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段", position = 27)
    private String fbk9;

    /**
     * 备用字段
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段", position = 28)
    private String fbk10;

    /**
     * 备用字段
     */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "备用字段", position = 29)
    private String fbk11;

    /**
     * 备用字段
     */
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "备用字段", position = 30)
    private String fbk12;

    /**
     * 备用字段
     */
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "备用字段", position = 31)
    private String fbk13;

    /**
     * 备用字段
     */
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "备用字段", position = 32)
    private String fbk14;

    /**
     * 备用字段
     */
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "备用字段", position = 33)
    private String fbk15;

    /**
     * 备用字段
     */
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "备用字段", position = 34)
    private String fbk16;

    /**
     * 备用字段
     */
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "备用字段", position = 35)
    private String fbk17;

    /**
     * 备用字段
     */
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "备用字段", position = 36)
    private String fbk18;

    /**
     * 备用字段
     */
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "备用字段", position = 37)
    private String fbk19;

    /**
     * 备用字段
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "备用字段", position = 38)
    private String fbk20;

    /**
     * 产品介绍URL
     */
    @TableField(value = "introduce_url")
    @ApiModelProperty(value = "产品介绍URL", position = 38)
    private String introduceUrl;
}
