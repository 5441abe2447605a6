/*
 * Maps one row of the purchase_price_evaluation_item table to a Java object for MyBatis-Plus, with
 * each field tied to its column by @TableField instead of relying on name conversion. Most fields
 * also carry an @Excel header of width 15, a @Schema description for the OpenAPI docs and an
 * SrmLength cap, so one field list drives persistence, spreadsheet columns and API docs together.
 * Lombok's @Data generates getters, setters, toString, equals and hashCode. Because callSuper =
 * false, equality and hashing compare only the fields declared here and ignore everything
 * inherited from BaseEntity, so two items that differ only in inherited fields compare equal and
 * collide in hash sets. The prices and the quantity are BigDecimal, which avoids binary rounding
 * in money values. The tax rate and price base are Strings, so any arithmetic on them must parse
 * them first, and an empty or non-numeric value fails there, not here.
 */
package com.selbelor.modules.priceEvaluationManagement.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 核价标准
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_price_evaluation_item")
@Tag(name = "purchase_price_evaluation_item对象", description = "核价标准-核价标准")
@ReadConfig(ReadConfigType.ITEM)
public class PurchasePriceEvaluationItem extends BaseEntity {

    /**
     * Java serialization checks this value when it reads an instance back. Changing it makes data
     * written under the old value fail with InvalidClassException, so keep it unless breaking
     * stored or cached instances is intended.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头表id
     */
    @TableField(value = "head_id")
    @Schema(description = "头表id")
    @SrmLength(max = 50)
    private String headId;

    /**联查id*/
    @Excel(name = "联查id", width = 15)
    @TableField(value = "document_id")
    @Schema(description = "联查id")
    @SrmLength(max = 50)
    private String documentId;

    /**关联ID*/
    @TableField(value = "relation_id")
    @Schema(description = "关联ID")
    @SrmLength(max = 50)
    private String relationId;

    /**父节点id*/
    @Excel(name = "父节点id", width = 15)
    @TableField(value = "document_parent_id")
    @Schema(description = "父节点id")
    private String documentParentId;

    /**业务账号*/
    @Excel(name = "业务账号", width = 15)
    @TableField(value = "bus_account")
    @Schema(description = "业务账号")
    @SrmLength(max = 50)
    private String busAccount;

    /**单据状态0新建1启用2禁用*/
    @Excel(name = "单据状态0新建1启用2禁用", width = 15)
    @TableField(value = "document_status")
    @Schema(description = "单据状态0新建1启用2禁用")
    @SrmLength(max = 100)
    private String documentStatus;

    /**材料编码*/
    @Excel(name = "材料编码", width = 15)
    @TableField(value = "material_number")
    @Schema(description = "材料编码")
    @SrmLength(max = 100)
    private String materialNumber;

    @TableField(value = "material_id")
    @Schema(description = "物料唯一标识")
    @SrmLength(max = 50)
    private String materialId;

    /**材料名称*/
    @Excel(name = "材料名称", width = 15)
    @TableField(value = "material_name")
    @Schema(description = "材料名称")
    @SrmLength(max = 100)
    private String materialName;

    /**材料描述*/
    @Excel(name = "材料描述", width = 15)
    @TableField(value = "material_desc")
    @Schema(description = "材料描述")
    private String materialDesc;

    /**材料分类*/
    @Excel(name = "材料分类", width = 15)
    @TableField(value = "cate_code")
    @Schema(description = "材料分类")
    @SrmLength(max = 100)
    private String cateCode;

    /**材料分类名称*/
    @Excel(name = "材料分类名称", width = 15)
    @TableField(value = "cate_name")
    @Schema(description = "材料分类名称")
    @SrmLength(max = 100)
    private String cateName;

    /**含税单价*/
    @Excel(name = "含税单价", width = 15)
    @TableField(value = "price")
    @Schema(description = "含税单价")
    @SrmLength(max = 12)
    private BigDecimal price;

    /**未税单价*/
    @Excel(name = "未税单价", width = 15)
    @TableField(value = "net_price")
    @Schema(description = "未税单价")
    @SrmLength(max = 12)
    private BigDecimal netPrice;

    /**用量*/
    @Excel(name = "用量", width = 15)
    @TableField(value = "quantity")
    @Schema(description = "用量")
    @SrmLength(max = 12)
    private BigDecimal quantity;

    /**税码*/
    @Excel(name = "税码", width = 15)
    @TableField(value = "tax_code")
    @Schema(description = "税码")
    @SrmLength(max = 100)
    private String taxCode;

    /**税率*/
    @Excel(name = "税率", width = 15)
    @TableField(value = "tax_rate")
    @Schema(description = "税率")
    @SrmLength(max = 100)
    private String taxRate;

    /**价格依据*/
    @Excel(name = "价格依据", width = 15)
    @TableField(value = "price_reason")
    @SrmLength(max = 1000)
    private String priceReason;

    /**币别*/
    @Excel(name = "币别", width = 15)
    @TableField(value = "currency")
    @Schema(description = "币别")
    @SrmLength(max = 100)
    private String currency;

    /**采购单位*/
    @Excel(name = "采购单位", width = 15)
    @TableField(value = "purchase_unit")
    @Schema(description = "采购单位")
    @SrmLength(max = 100)
    private String purchaseUnit;

    /**价格基数*/
    @Excel(name = "价格基数", width = 15)
    @TableField(value = "price_base")
    @Schema(description = "价格基数")
    @SrmLength(max = 100)
    private String priceBase;

    /**公司代码*/
    @Excel(name = "公司代码", width = 15)
    @TableField(value = "company")
    @Schema(description = "公司代码")
    @SrmLength(max = 100)
    private String company;

    /**公司名称*/
    @Excel(name = "公司名称", width = 15)
    @TableField(value = "company_name")
    @Schema(description = "公司名称")
    @SrmLength(max = 100)
    private String companyName;

    /**采购组织*/
    @Excel(name = "采购组织", width = 15)
    @TableField(value = "purchase_org")
    @Schema(description = "采购组织")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /**采购组织名称*/
    @Excel(name = "采购组织名称", width = 15)
    @TableField(value = "purchase_org_name")
    @Schema(description = "采购组织名称")
    @SrmLength(max = 100)
    private String purchaseOrgName;

    /**采购组*/
    @Excel(name = "采购组", width = 15)
    @TableField(value = "purchase_group")
    @Schema(description = "采购组")
    @SrmLength(max = 100)
    private String purchaseGroup;

    /**采购组名称*/
    @Excel(name = "采购组名称", width = 15)
    @TableField(value = "purchase_group_name")
    @Schema(description = "采购组名称")
    @SrmLength(max = 100)
    private String purchaseGroupName;

    /**工厂代码*/
    @Excel(name = "工厂代码", width = 15)
    @TableField(value = "factory")
    @Schema(description = "工厂代码")
    @SrmLength(max = 100)
    private String factory;

    /**工厂名称*/
    @Excel(name = "工厂名称", width = 15)
    @TableField(value = "factory_name")
    @Schema(description = "工厂名称")
    @SrmLength(max = 100)
    private String factoryName;

    /**备注*/
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

    /**
     * fbk1 to fbk20 are twenty generic string columns with identical settings: cap 100, and an
     * Excel header, schema text and column name that are all the field name itself. A spreadsheet
     * therefore shows the literal header "fbk1", not a descriptive label like the fields above.
     * Lombok derives getFbk1 and setFbk1 from the name, so renaming a field changes its accessor
     * names for every caller.
     */
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * From fbk10 on, the names have two digits. Code that builds the column or accessor name from
     * an index, such as "fbk" + i, gets fbk10 to fbk20 for i from 10 to 20 and needs no
     * zero-padding.
     */
    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    @Excel(name = "fbk11", width = 15)
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    @Excel(name = "fbk12", width = 15)
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    @Excel(name = "fbk13", width = 15)
    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    @Excel(name = "fbk14", width = 15)
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    /**
     * These generic slots carry no type or meaning in this class. Any numeric or date content
     * stored here travels as a string of at most 100 characters, and callers are responsible for
     * parsing it.
     */
    @Excel(name = "fbk15", width = 15)
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    @Excel(name = "fbk16", width = 15)
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    @Excel(name = "fbk17", width = 15)
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    @Excel(name = "fbk18", width = 15)
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    @Excel(name = "fbk19", width = 15)
    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    /**
     * fbk20 is the last slot. MyBatis-Plus includes every mapped field in its generated SQL unless
     * it is marked exist = false, so adding fbk21 here without a matching table column makes
     * inserts and selects on this entity fail.
     */
    @Excel(name = "fbk20", width = 15)
    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /**扩展字段*/
    @Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;

    /**物料规格*/
    @Excel(name = "物料规格", width = 15)
    @TableField(value = "material_spec")
    @Schema(description = "物料规格")
    @SrmLength(max = 1000)
    private String materialSpec;


}
