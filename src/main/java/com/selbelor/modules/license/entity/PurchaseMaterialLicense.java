/*
 * A MyBatis-Plus entity that maps one row of the purchase_material_license table: a license for a
 * purchased material, linking supplier and buyer accounts, the template it was built from, the
 * material, the purchase organization, the license type and its validity dates. Fields are stored
 * and exposed as plain values through Lombok-generated accessors. The @Dict annotations mark code
 * fields whose stored values are codes (create port, license type, operation status, validity
 * status, source type) for text lookup elsewhere. The @Dict on purchaseOrg carries its own lookup:
 * a condition on purchase_organization_info that fills in the field's value, and a text expression
 * joining org_code and org_name with an underscore.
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
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_material_license")
@ApiModel(value="purchase_material_license对象", description="采购物料（商品）证照")
public class PurchaseMaterialLicense extends BaseEntity {

    /**
     * The fixed value keeps Java serialization from computing a UID from the class shape. Adding
     * fields therefore does not break reading older serialized instances, while changing this
     * number would.
     */
    private static final long serialVersionUID = 1L;

    /**供应商账号*/
    @ApiModelProperty(value = "供应商账号",position = 2)
    @TableField(value = "to_els_account")
    private String toElsAccount;

    /**业务账号*/
    @ApiModelProperty(value = "业务账号（采购方账号）",position = 3)
    @TableField(value = "bus_account")
    private String busAccount;

    /**模板编号*/
    @ApiModelProperty(value = "模板编号",position = 4)
    @TableField(value = "template_number")
    private String templateNumber;

    /**模板名称*/
    @ApiModelProperty(value = "模板名称",position = 5)
    @TableField(value = "template_name")
    private String templateName;

    /**模板版本*/
    @ApiModelProperty(value = "模板版本",position = 6)
    @TableField(value = "template_version")
    private Integer templateVersion;

    /**模板账号*/
    @ApiModelProperty(value = "模板账号",position = 7)
    @TableField(value = "template_account")
    private String templateAccount;

    /**创建方*/
    @ApiModelProperty(value = "创建方：采购、供应商",position = 8)
    @TableField(value = "create_port")
    @Dict(dicCode = "createPort")
    private String createPort;

    /**需求方*/
    @ApiModelProperty(value = "需求方",position = 9)
    @TableField(value = "require_port")
    private String requirePort;

    /**关联id*/
    @ApiModelProperty(value = "关联id",position = 10)
    @TableField(value = "relation_id")
    private String relationId;

    /**物料编码*/
    @ApiModelProperty(value = "物料编码",position = 11)
    @TableField(value = "material_number")
    @KeyWord
    private String materialNumber;

    /**商品名称*/
    @ApiModelProperty(value = "商品名称",position = 12)
    @TableField(value = "material_name")
    @KeyWord
    private String materialName;

    /**物料描述*/
    @ApiModelProperty(value = "物料描述",position = 13)
    @TableField(value = "material_desc")
    private Object materialDesc;

    /**采购组织编码*/
    @ApiModelProperty(value = "采购组织编码",position = 14)
    @TableField(value = "purchase_org")
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dicText = "concat(org_code,'_',org_name)", dictTable="purchase_organization_info")
    private String purchaseOrg;

    /**证照类型*/
    @ApiModelProperty(value = "证照类型",position = 15)
    @TableField(value = "license_type")
    @Dict(dicCode = "licenseType")
    private String licenseType;

    /**有效起始日*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "有效起始日",position = 16)
    @TableField(value = "effective_date")
    private Date effectiveDate;

    /**有效截止日*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "有效截止日",position = 17)
    @TableField(value = "expiry_date")
    private Date expiryDate;

    /**操作状态*/
    @ApiModelProperty(value = "操作状态：0-供应商新建，1-待采购确认，2-采购已确认，3-采购退回",position = 18)
    @TableField(value = "opt_status")
    @Dict(dicCode = "optStatus")
    private String optStatus;

    /**有效状态*/
    @ApiModelProperty(value = "有效状态",position = 19)
    @TableField(value = "valid_status")
    @Dict(dicCode = "valid_status")
    private String validStatus;

    /**来源类型*/
    @ApiModelProperty(value = "来源类型：1、首营单，2、采购新建，3、供应商新建",position = 20)
    @TableField(value = "source_type")
    @Dict(dicCode = "materialLicenseSourceType")
    private String sourceType;

    /**备注*/
    @ApiModelProperty(value = "备注",position = 21)
    @TableField(value = "remark")
    private String remark;

    /**扩展字段*/
    @ApiModelProperty(value = "扩展字段",position = 22)
    @TableField(value = "extend_fields")
    private Object extendFields;

    /**版本号*/
    @ApiModelProperty(value = "版本号",position = 23)
    @TableField(value = "data_version")
    private Integer dataVersion;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 24)
    @TableField(value = "fbk1")
    private String fbk1;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 25)
    @TableField(value = "fbk2")
    private String fbk2;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 26)
    @TableField(value = "fbk3")
    private String fbk3;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 27)
    @TableField(value = "fbk4")
    private String fbk4;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 28)
    @TableField(value = "fbk5")
    private String fbk5;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 29)
    @TableField(value = "fbk6")
    private String fbk6;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 30)
    @TableField(value = "fbk7")
    private String fbk7;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 31)
    @TableField(value = "fbk8")
    private String fbk8;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 32)
    @TableField(value = "fbk9")
    private String fbk9;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 33)
    @TableField(value = "fbk10")
    private String fbk10;

    @ApiModelProperty(value = "供应商名称",position = 34)
    @TableField(value = "supplier_name")
    private String supplierName;
}
