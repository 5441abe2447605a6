/*
 * Maps one row of the sale_material_license table to an object, each field bound to the column
 * named in its @TableField. Lombok generates the accessors, toString, equals and hashCode, and
 * setters that return this so calls can be chained. Because @EqualsAndHashCode sets no callSuper,
 * equality and hashing compare only the fields declared here, not those inherited from BaseEntity.
 * Both dates are written to JSON as yyyy-MM-dd in GMT+8 and bound from request parameters in the
 * same pattern. The @Dict on purchaseOrg puts this field's value into a lookup on
 * purchase_organization_info, whose display text is the code and name joined by an underscore.
 */
package com.selbelor.modules.license.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 供应商物料（商品）证照
 */
@Data
@TableName("sale_material_license")
@ApiModel(value = "sale_material_license对象", description = "供应商物料（商品）证照")
@ToString
@EqualsAndHashCode
@Accessors(chain = true)
public class SaleMaterialLicense extends BaseEntity {

    /**
     * Fixed at 1 so the serialized form keeps the same stream identifier. Changing it makes Java
     * serialization reject previously serialized instances with an InvalidClassException. Adding
     * or removing fields while keeping this value still deserializes, with any absent fields left
     * at their defaults.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 采购els账号
     */
    @ApiModelProperty(value = "采购ELS账号", position = 2)
    @TableField("to_els_account")
    private String toElsAccount;
    /**
     * 业务账号（采购方账号）
     */
    @ApiModelProperty(value = "业务账号（采购方账号）", position = 3)
    @TableField("bus_account")
    private String busAccount;
    /**
     * 模板编号
     */
    @ApiModelProperty(value = "模板编号", position = 4)
    @TableField("template_number")
    private String templateNumber;
    /**
     * 模板名称
     */
    @ApiModelProperty(value = "模板名称", position = 5)
    @TableField("template_name")
    private String templateName;
    /**
     * 模板版本
     */
    @ApiModelProperty(value = "模板版本", position = 6)
    @TableField("template_version")
    private Integer templateVersion;
    /**
     * 模板账号
     */
    @ApiModelProperty(value = "模板账号", position = 7)
    @TableField("template_account")
    private String templateAccount;
    /**
     * 创建方：采购、供应商
     */
    @ApiModelProperty(value = "创建方：采购、供应商", position = 8)
    @TableField(exist = true, value = "create_port")
    @Dict(dicCode = "createPort")
    private String createPort;
    /**
     * 需求方
     */
    @ApiModelProperty(value = "需求方", position = 9)
    @TableField("require_port")
    private String requirePort;
    /**
     * 关联id
     */
    @ApiModelProperty(value = "关联id", position = 10)
    @TableField("relation_id")
    private String relationId;
    /**
     * 物料编码
     */
    @KeyWord
    @ApiModelProperty(value = "物料编码", position = 11)
    @TableField("material_number")
    private String materialNumber;
    /**
     * 商品名称
     */
    @KeyWord
    @ApiModelProperty(value = "商品名称", position = 12)
    @TableField("material_name")
    private String materialName;
    /**
     * 物料描述
     */
    @ApiModelProperty(value = "物料描述", position = 13)
    @TableField("material_desc")
    private Object materialDesc;
    /**
     * 采购组织编码
     */
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @ApiModelProperty(value = "采购组织编码", position = 14)
    @TableField("purchase_org")
    private String purchaseOrg;
    /**
     * 证照类型
     */
    @ApiModelProperty(value = "证照类型", position = 15)
    @TableField("license_type")
    @Dict(dicCode = "licenseType")
    private String licenseType;
    /**
     * 有效起始日
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "有效起始日", position = 16)
    @TableField("effective_date")
    private Date effectiveDate;
    /**
     * 有效截止日
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "有效截止日", position = 17)
    @TableField("expiry_date")
    private Date expiryDate;
    /**
     * 操作状态：0-供应商新建，1-待采购确认，2-采购已确认，3-采购退回
     */
    @ApiModelProperty(value = "操作状态：0-供应商新建，1-待采购确认，2-采购已确认，3-采购退回", position = 18)
    @TableField("opt_status")
    @Dict(dicCode = "optStatus")
    private String optStatus;
    /**
     * 有效状态
     */
    @ApiModelProperty(value = "有效状态", position = 19)
    @TableField("valid_status")
    @Dict(dicCode = "valid_status")
    private String validStatus;
    /**
     * 来源类型：1、首营单，2、采购新建，3、供应商新建
     */
    @ApiModelProperty(value = "来源类型：1、首营单，2、采购新建，3、供应商新建", position = 20)
    @TableField("source_type")
    @Dict(dicCode = "materialLicenseSourceType")
    private String sourceType;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 21)
    @TableField("remark")
    private String remark;
    /**
     * 扩展字段
     */
    @ApiModelProperty(value = "扩展字段", position = 22)
    @TableField(value = "extend_fields")
    private Object extendFields;
    /**
     * 版本号
     */
    @ApiModelProperty(value = "版本号", position = 23)
    @TableField(value = "data_version")
    private Integer dataVersion;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 24)
    @TableField(value = "fbk1")
    private String fbk1;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 25)
    @TableField(value = "fbk2")
    private String fbk2;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 26)
    @TableField(value = "fbk3")
    private String fbk3;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 27)
    @TableField(value = "fbk4")
    private String fbk4;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 28)
    @TableField(value = "fbk5")
    private String fbk5;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 29)
    @TableField(value = "fbk6")
    private String fbk6;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 30)
    @TableField(value = "fbk7")
    private String fbk7;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 31)
    @TableField(value = "fbk8")
    private String fbk8;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 32)
    @TableField(value = "fbk9")
    private String fbk9;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 33)
    @TableField(value = "fbk10")
    private String fbk10;
    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名称", position = 34)
    @TableField("supplier_name")
    private String supplierName;
}
