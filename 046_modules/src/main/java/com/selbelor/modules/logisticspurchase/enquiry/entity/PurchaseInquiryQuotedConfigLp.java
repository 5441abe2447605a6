/*
 * Maps one quote configuration row of the table purchase_inquiry_quoted_config through
 * MyBatis-Plus, with shared header columns coming from BaseHeadEntity. A row pairs a configuration
 * item and its value code and name with the company, factory and purchase organisation it applies
 * to, the quote price way, and JSON text for a cost form and ladder prices. Validation annotations
 * cap each text column's length and require the item, value code and quote price way. Fields
 * marked exist = false are not columns; they only carry material, group, category, sort, match and
 * order values on the object in memory.
 */
package com.selbelor.modules.logisticspurchase.enquiry.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.common.validator.SrmNotEmpty;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @desc   : 物流询价报价配置实体
 */
@Data
@TableName("purchase_inquiry_quoted_config")
@Tag(name = "PurchaseInquiryQuotedConfig对象", description = "询价报价配置")
public class PurchaseInquiryQuotedConfigLp extends BaseHeadEntity {
    /**
     * Fixed serialization version, so the serialized form of this entity stays readable after
     * later changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 配置项
     */
    @Dict("quotedConfigConfigItem")
    @Schema(description = "配置项")
    @TableField(value = "config_item")
    @SrmLength(max = 100, scopeTitle = "配置项")
    @SrmNotEmpty(zhMessage = "配置项")
    private String configItem;

    /**
     * 配置项值编码
     */
    @Schema(description = "配置项值编码")
    @TableField(value = "config_value")
    @SrmLength(max = 100, scopeTitle = "配置项")
    @SrmNotEmpty(zhMessage = "配置项值编码")
    @KeyWord
    private String configValue;

    /**
     * 配置项值名称
     */
    @Schema(description = "配置项值名称")
    @TableField(value = "config_name")
    @SrmLength(max = 100, scopeTitle = "配置项值名称")
    @KeyWord
    private String configName;

    /**
     * 公司
     */
    @Schema(description = "公司")
    @TableField(value = "company")
    @SrmLength(max = 100, scopeTitle = "公司")
    @KeyWord
    private String company;

    /**
     * 工厂
     */
    @Schema(description = "工厂")
    @TableField(value = "factory")
    @SrmLength(max = 100, scopeTitle = "工厂")
    @KeyWord
    private String factory;

    /**
     * 采购组织
     */
    @TableField(value = "purchase_org")
    @Schema(description = "采购组织")
    @SrmLength(max = 100, scopeTitle = "采购组织")
    @KeyWord
    private String purchaseOrg;

    /**
     * 报价方式
     */
    @Dict("srmQuotePriceWay")
    @TableField(value = "quote_price_way")
    @SrmLength(max = 100, scopeTitle = "报价方式")
    @SrmNotEmpty(zhMessage = "报价方式")
    private String quotePriceWay;

    /**
     * 成本构成表Json
     */
    @TableField(value = "cost_form_json")
    private String costFormJson;


    /**
     * 阶梯价Json
     */
    @TableField(value = "ladder_price_json")
    private String ladderPriceJson;
    /**
     * 备注
     */
    @SrmLength(max = 1000, scopeI18key = "i18n_field_remark", scopeTitle = "备注")
    @TableField(value = "remark")
    private String remark;
    /**
     * fbk1 to fbk10 map to the columns of the same name, each capped at 100 characters and hidden
     * from the generated API schema.
     */
    @Schema(description = "fbk1", hidden = true)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    @Schema(description = "fbk2", hidden = true)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @Schema(description = "fbk3", hidden = true)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @Schema(description = "fbk4", hidden = true)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @Schema(description = "fbk5", hidden = true)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @Schema(description = "fbk6", hidden = true)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    @Schema(description = "fbk7", hidden = true)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    @Schema(description = "fbk8", hidden = true)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    @Schema(description = "fbk9", hidden = true)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * Last of the ten fbk columns; none of them carries a Dict, KeyWord or required-field
     * annotation.
     */
    @Schema(description = "fbk10", hidden = true)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;


    /**
     * Because exist = false, MyBatis-Plus leaves this field out of generated SQL, so it is never
     * read from or written to the table.
     */
    @TableField(exist = false)
    private String materialNumber;

    /**
     * Starts at 0 instead of null, so code that reads it as an int before anything sets it gets 0
     * rather than a NullPointerException.
     */
    @TableField(exist = false)
    private Integer materialNumberSort = 0;

    /**
     * 物料组
     */
    @TableField(exist = false)
    private String materialGroup;

    /**
     * Not a column; also defaults to 0, like the material number sort.
     */
    @TableField(exist = false)
    private Integer materialGroupSort = 0;

    /**
     * 品类
     */
    @TableField(exist = false)
    private String cateCode;

    /**
     * Not a column; defaults to 0, so an unset category sort is 0 and not null.
     */
    @TableField(exist = false)
    private Integer cateCodeSort = 0;

    /**
     * 是否匹配
     */
    @TableField(exist = false)
    private Boolean matching = false;
    /**
     * 各个配置间优先级
     */
    @TableField(exist = false)
    private Integer fcoOrder = 0;

}
