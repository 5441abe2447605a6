/*
 * A MyBatis-Plus entity for the purchase_inquiry_quoted_config table, describing how an inquiry is
 * quoted. It stores a configuration item and its value, optionally scoped by company, factory and
 * purchasing organisation. It also stores the quoting method, plus cost-form and ladder-price data
 * kept as raw JSON strings. Fields marked exist = false are never read from or written to the
 * table. Lombok generates the accessors, and because callSuper is false, equals and hashCode
 * compare only the fields declared here, including those non-persisted helpers.
 */
package com.selbelor.modules.enquiry.entity;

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
import lombok.EqualsAndHashCode;

/**
 * @Description: 询价单报价配置
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_inquiry_quoted_config")
@Tag(name = "PurchaseInquiryQuotedConfig对象", description = "询价报价配置")
public class PurchaseInquiryQuotedConfig extends BaseHeadEntity {

    /**
     * Kept at 1L because Java serialization compares this value when reading an instance back, so
     * changing it makes previously serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** 配置项 */
    @Dict("quotedConfigConfigItem")
    @Schema(description = "配置项")
    @TableField("config_item")
    @SrmLength(max = 100, scopeTitle = "配置项")
    @SrmNotEmpty(zhMessage = "配置项")
    private String configItem;

    /** 配置项值编码 */
    @Schema(description = "配置项值编码")
    @TableField("config_value")
    @SrmLength(max = 100, scopeTitle = "配置项")
    @SrmNotEmpty(zhMessage = "配置项值编码")
    @KeyWord
    private String configValue;

    /** 配置项值名称 */
    @Schema(description = "配置项值名称")
    @TableField("config_name")
    @SrmLength(max = 100, scopeTitle = "配置项值名称")
    @KeyWord
    private String configName;

    /** 公司 */
    @Schema(description = "公司")
    @TableField("company")
    @SrmLength(max = 100, scopeTitle = "公司")
    @KeyWord
    private String company;

    /** 工厂 */
    @Schema(description = "工厂")
    @TableField("factory")
    @SrmLength(max = 100, scopeTitle = "工厂")
    @KeyWord
    private String factory;

    /** 采购组织 */
    @TableField("purchase_org")
    @Schema(description = "采购组织")
    @SrmLength(max = 100, scopeTitle = "采购组织")
    @KeyWord
    private String purchaseOrg;

    /** 报价方式 */
    @Dict("srmQuotePriceWay")
    @TableField("quote_price_way")
    @SrmLength(max = 100, scopeTitle = "报价方式")
    @SrmNotEmpty(zhMessage = "报价方式")
    private String quotePriceWay;

    /** 成本表单json字符串 */
    @TableField("cost_form_json")
    private String costFormJson;

    /** 阶梯价格json字符串 */
    @TableField("ladder_price_json")
    private String ladderPriceJson;

    /** 备注*/
    @SrmLength(max = 1000, scopeI18key = "i18n_field_remark", scopeTitle = "备注")
    @TableField("remark")
    private String remark;


    /**
     * Maps column fbk1 and is marked hidden, so it is left out of the generated API schema; like
     * the other length-annotated fields it is capped at 100.
     */
    @Schema(description = "fbk1", hidden = true)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * Same pattern as fbk1: its own column, hidden from the API schema, max length 100.
     */
    @Schema(description = "fbk2", hidden = true)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * Hidden column fbk3 with the same 100 limit.
     */
    @Schema(description = "fbk3", hidden = true)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @Schema(description = "fbk4", hidden = true)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * Hidden column fbk5 with the same 100 limit.
     */
    @Schema(description = "fbk5", hidden = true)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @Schema(description = "fbk6", hidden = true)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * Hidden column fbk7 with the same 100 limit.
     */
    @Schema(description = "fbk7", hidden = true)
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    @Schema(description = "fbk8", hidden = true)
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    @Schema(description = "fbk9", hidden = true)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10 is the last of the ten hidden columns sharing this shape; none carries a dictionary or
     * not-empty rule.
     */
    @Schema(description = "fbk10", hidden = true)
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /** 物料编码 */
    @TableField(exist = false)
    private String materialNumber;
    /**
     * Starts at 0 rather than null, so unboxing it to int cannot throw on an instance where nobody
     * set it; it exists only in memory.
     */
    @TableField(exist = false)
    private Integer materialNumberSort = 0;

    /** 物料组编码*/
    @TableField(exist = false)
    private String materialGroup;
    /**
     * Same in-memory default of 0 as materialNumberSort, paired with materialGroup.
     */
    @TableField(exist = false)
    private Integer materialGroupSort = 0;

    /** 类别 */
    @TableField(exist = false)
    private String cateCode;
    /**
     * Paired with cateCode; also in-memory only and defaulting to 0, as do matching (false) and
     * fcoOrder (0) below.
     */
    @TableField(exist = false)
    private Integer cateCodeSort = 0;

    /**
     * 是否匹配
     */
    @TableField(exist = false)
    private Boolean matching = false;

    /**
     * fco排序
     */
    @TableField(exist = false)
    private Integer fcoOrder = 0;
}
