/*
 * Holds one tender template library record as a MyBatis-Plus entity: the class maps to table
 * tender_template_library, and each field maps to the column named in its @TableField. Lombok
 * @Data generates the getters, setters, equals, hashCode and toString. Because of @Accessors(chain
 * = true), each setter returns this, so calls can be chained, as in new
 * PurchaseTenderTemplateLibrary().setTemplateTitle(t).setStatus(s). Lombok's default for @Data
 * does not call the superclass, so the generated equals and hashCode compare only the fields
 * declared here and skip those inherited from BaseHeadEntity. The String fields carry @SrmLength
 * caps, mostly 100, with 1000 for remark and 50 for templateAccount. Several fields are tagged
 * with @Dict codes, templateTitle and templateLibraryNumber carry @KeyWord, and the Swagger
 * annotations describe every field for the API docs.
 */
package com.selbelor.modules.tender.template.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 招标模板库
 */
@Data
@TableName("tender_template_library")
@ApiModel(value="tender_template_library对象", description="招标模板库")
@Accessors(chain = true)
public class PurchaseTenderTemplateLibrary extends BaseHeadEntity {

    /**
     * Java serialization checks this value when it reads an object back, so keep it fixed at 1L.
     * If it changes, bytes written under the old value fail to deserialize with
     * InvalidClassException. Adding or removing fields while keeping it lets older serialized
     * forms still load, with missing fields left at their defaults.
     */
    private static final long serialVersionUID = 1L;

    /**模板标题*/
    @ApiModelProperty(value = "模板标题", position = 2)
    @TableField("template_title")
    @SrmLength(max = 100)
    @KeyWord
    private String templateTitle;

    /**模板内容*/
    @ApiModelProperty(value = "模板内容", position = 3)
    @TableField("template_content")
    private String templateContent;

    /**模板库编码*/
    @TableField("template_library_number")
    @ApiModelProperty(value = "模板库编码", position = 7)
    @SrmLength(max = 100)
    @KeyWord
    private String templateLibraryNumber;

    /**模板类型*/
    @TableField("template_type")
    @ApiModelProperty(value = "模板类型", position = 11)
    @SrmLength(max = 100)
    @Dict(dicCode = "tenderTemplateType")
    private String templateType;
    /**采购方式*/
    @TableField("purchase_type")
    @ApiModelProperty(value = "采购方式", position = 26)
    @Dict(dicCode = "templatePurchaseType")
    @SrmLength(max = 100)
    private String purchaseType;

    /**
     * 项目类型：0-货物，1-工程，2-服务
     */
    @TableField("project_type")
    @ApiModelProperty(value = "项目类型:0-货物，1-工程，2-服务", position = 10)
    @Dict(dicCode = "tenderTemplateProjectType")
    @SrmLength(max = 100)
    private String projectType;

    /**
     * 行业分类
     */
    @TableField("industry_category")
    @ApiModelProperty(value = "行业分类", position = 11)
    @Dict(dicCode = "tenderIndustryCategory")
    @SrmLength(max = 100)
    private String industryCategory;

    /**业务类型*/
    @ApiModelProperty(value = "业务类型", position = 4)
    @TableField("business_type")
    @SrmLength(max = 100)
    @Dict(dicCode = "variableLibraryBusinessType")
    private String businessType;

    /**状态：0：新建、1：已发布*/
    @ApiModelProperty(value = "状态：0：新建、1：已发布", position = 6)
    @TableField("status")
    @SrmLength(max = 100)
    @Dict(dicCode = "templateLibraryStatus")
    private String status;

    /**备注*/
    @ApiModelProperty(value = "备注", position = 5)
    @TableField("remark")
    @SrmLength(max = 1000)
    private String remark;

    /**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 6)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 7)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 8)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 9)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 10)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @ApiModelProperty(value = "fbk6", position = 11)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @ApiModelProperty(value = "fbk7", position = 12)
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @ApiModelProperty(value = "fbk8", position = 13)
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @ApiModelProperty(value = "fbk9", position = 14)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @ApiModelProperty(value = "fbk10", position = 15)
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**模板名称*/
    @TableField("template_name")
    @ApiModelProperty(value = "模板名称", position = 2)
    @SrmLength(max = 100)
    private String templateName;
    /**模板编码*/
    @TableField("template_number")
    @ApiModelProperty(value = "模板编码", position = 3)
    @SrmLength(max = 100)
    private String templateNumber;
    /**模板版本*/
    @TableField("template_version")
    @ApiModelProperty(value = "模板版本", position = 4)
    private Integer templateVersion;
    /**模板账号*/
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号", position = 5)
    @SrmLength(max = 50)
    private String templateAccount;
}
