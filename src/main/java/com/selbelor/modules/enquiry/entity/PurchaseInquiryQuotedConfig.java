/*
 * Holds one row of the purchase_inquiry_quoted_config table: a configuration item and its value,
 * optionally narrowed to a company, factory or purchasing organization, together with the quote
 * price way it sets. MyBatis-Plus maps each field marked with TableField and a column name to that
 * column. The validation annotations bound lengths and require the item, value code and quote
 * price way. Fields marked exist = false are not columns; they carry material number, material
 * group, category, matching and ordering data alongside a loaded row.
 */
package com.selbelor.modules.enquiry.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.common.validator.SrmNotEmpty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Lombok generates getters and setters, and Accessors(chain = true) makes each setter return this
 * so calls can be chained; equals and hashCode compare only this class's fields, not those
 * inherited from BaseHeadEntity.
 */
@Data
@TableName("purchase_inquiry_quoted_config")
@ApiModel(value="PurchaseInquiryQuotedConfig对象", description="询价报价配置")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseInquiryQuotedConfig extends BaseHeadEntity {
    private static final long serialVersionUID = 1L;
    
    /**
     * Required and limited to 100 characters; its display text comes from the
     * quotedConfigConfigItem dictionary.
     */
    @Dict(dicCode = "quotedConfigConfigItem")
    @ApiModelProperty(value = "配置项", position = 8)
    @TableField(value = "config_item")
    @SrmLength(max = 100, scopeTitle = "配置项")
    @SrmNotEmpty(zhMessage = "配置项")
    private String configItem;
    
    /**
     * Required code of the value chosen for configItem, at most 100 characters; marked KeyWord
     * like the other scope fields.
     */
    @ApiModelProperty(value = "配置项值编码", position = 8)
    @TableField(value = "config_value")
    @SrmLength(max = 100, scopeTitle = "配置项")
    @SrmNotEmpty(zhMessage = "配置项值编码")
    @KeyWord
    private String configValue;
    
    /**
     * Optional display name paired with configValue; unlike the code it is not required.
     */
    @ApiModelProperty(value = "配置项值名称", position = 8)
    @TableField(value = "config_name")
    @SrmLength(max = 100, scopeTitle = "配置项值名称")
    @KeyWord
    private String configName;
    
    /**
     * The Dict lookup reads purchase_organization_info where org_code equals this field and the
     * category is companyCode, showing code and name joined by an underscore, e.g. code 1000 with
     * name Main gives 1000_Main.
     */
    @ApiModelProperty(value = "公司", position = 27)
    @TableField(value = "company")
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100, scopeTitle = "公司")
    @KeyWord
    private String company;
    
    @ApiModelProperty(value = "工厂", position = 28)
    @TableField(value = "factory")
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100, scopeTitle = "工厂")
    @KeyWord
    private String factory;
    
    @TableField(value = "purchase_org")
    @ApiModelProperty(value = "采购组织", position = 49)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100, scopeTitle = "采购组织")
    @KeyWord
    private String purchaseOrg;
    
    /**
     * Required; its display text comes from the srmQuotePriceWay dictionary.
     */
    @Dict(dicCode = "srmQuotePriceWay")
    @TableField(value = "quote_price_way")
    @SrmLength(max = 100, scopeTitle = "报价方式")
    @SrmNotEmpty(zhMessage = "报价方式")
    private String quotePriceWay;
    
    /**
     * Stored as raw text with no length or content check here, unlike the other persisted strings.
     */
    @TableField(value = "cost_form_json")
    private String costFormJson;
    
    @TableField(value = "ladder_price_json")
    private String ladderPriceJson;
    
    @SrmLength(max = 1000, scopeI18key = "i18n_field_remark", scopeTitle = "备注")
    @TableField(value = "remark")
    private String remark;
    
    /**
     * Hidden from the API model; fbk1 to fbk10 are each capped at 100 characters with no title
     * given.
     */
    @ApiModelProperty(value = "fbk1", hidden = true)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    
    @ApiModelProperty(value = "fbk2", hidden = true)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    
    @ApiModelProperty(value = "fbk3", hidden = true)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    
    @ApiModelProperty(value = "fbk4", hidden = true)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    
    @ApiModelProperty(value = "fbk5", hidden = true)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    
    @ApiModelProperty(value = "fbk6", hidden = true)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    
    @ApiModelProperty(value = "fbk7", hidden = true)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    
    @ApiModelProperty(value = "fbk8", hidden = true)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    
    @ApiModelProperty(value = "fbk9", hidden = true)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    
    @ApiModelProperty(value = "fbk10", hidden = true)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 零件号
     */
    @TableField(exist = false)
    private String materialNumber;
    /**
     * Not persisted; defaults to 0 rather than null so it can be read without a null check, and
     * the same holds for the other Sort fields.
     */
    @TableField(exist = false)
    private Integer materialNumberSort = 0;

    /**
     * 物料组
     */
    @TableField(exist = false)
    private String materialGroup;
    @TableField(exist = false)
    private Integer materialGroupSort = 0;

    /**
     * 类别
     */
    @TableField(exist = false)
    private String cateCode;
    @TableField(exist = false)
    private Integer cateCodeSort = 0;

    /**
     * 匹配
     */
    @TableField(exist = false)
    private Boolean matching = false;

    /**
     * 排序号
     */
    @TableField(exist = false)
    private Integer fcoOrder = 0;

}
