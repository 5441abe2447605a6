/*
 * Describes one row of the purchase_barcode_pool_head table for MyBatis-Plus, with each field
 * bound to its column by @TableField and the common head columns inherited from BaseHeadEntity.
 * The same fields drive Excel export headers, Swagger schema text and @SrmLength size limits, so a
 * change to one field touches all three. A row holds its raw original text, the barcode, a rule
 * reference, an allowed print count beside a count already printed, dictionary-coded status and
 * usage flags, and ten spare fbk columns plus an extend field.
 */
package com.selbelor.modules.barcode.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * Lombok builds getters, setters, toString, equals and hashCode from the fields declared here;
 * with callSuper left at its default, the generated equals and hashCode do not compare the fields
 * inherited from BaseHeadEntity.
 */
@Data
@TableName("purchase_barcode_pool_head")
@Tag(name = "purchase_barcode_pool_head对象", description = "采购条码库头表")
public class PurchaseBarcodePoolHead extends BaseHeadEntity {

    /**
     * Pinning the serialization version keeps it from being computed from the class shape, which
     * would change whenever a field is added or removed.
     */
    private static final long serialVersionUID = 1L;

    /**原信息*/
    @Excel(name = "原信息", width = 15)
    @TableField("original_barcode")
    @Schema(description = "原信息")
    @SrmLength(max = 100, scopeTitle = "原信息" ,scopeI18key = "i18n_saleBarcodePoolHeadList_originalBarcode")
    private String originalBarcode;

    /**条码*/
    @Excel(name = "条码", width = 15)
    @TableField("barcode")
    @Schema(description = "条码")
    @SrmLength(max = 100, scopeTitle = "条码" ,scopeI18key = "i18n_field_barcode")
    private String barcode;

    /**条码编号*/
    @Excel(name = "条码编号", width = 15)
    @TableField("info_number")
    @KeyWord
    @Schema(description = "条码编号")
    @SrmLength(max = 100, scopeTitle = "条码编号" ,scopeI18key = "i18n_saleBarcodePoolHeadList_infoNumber")
    @BusinessNumber
    private String infoNumber;

    /**规则编号*/
    @Excel(name = "规则编号", width = 15)
    @TableField("rule_code")
    @Schema(description = "规则编号")
    @SrmLength(max = 100, scopeTitle = "规则编号" ,scopeI18key = "i18n_saleBarcodePoolHeadList_ruleCode")
    private String ruleCode;

    /**规则id*/
    @Excel(name = "规则id", width = 15)
    @TableField("rule_id")
    @Schema(description = "规则id")
    @SrmLength(max = 50, scopeTitle = "规则id" ,scopeI18key = "i18n_baseForm374_ruleId")
    private String ruleId;

    /**状态*/
    @Excel(name = "状态", width = 15)
    @TableField("status")
    @Schema(description = "状态")
    @Dict("srmEnabledStatus")
    @SrmLength(max = 100, scopeTitle = "状态" ,scopeI18key = "i18n_baseForm01bf_ruleStatus")
    private String status;

    /**允许打印份数*/
    @Excel(name = "允许打印份数", width = 15)
    @TableField("print_number")
    @Schema(description = "允许打印份数")
    @SrmLength(max = 11, scopeTitle = "允许打印份数" ,scopeI18key = "i18n_baseForm1889_printNumber")
    private Integer printNumber;

    /**已打印份数*/
    @Excel(name = "已打印份数", width = 15)
    @TableField("printed_number")
    @Schema(description = "已打印份数")
    @SrmLength(max = 11, scopeTitle = "已打印份数" ,scopeI18key = "i18n_saleBarcodePoolHeadList_printedNumber")
    private Integer printedNumber;

    /**是否使用*/
    @Excel(name = "是否使用", width = 15)
    @TableField("is_used")
    @Schema(description = "是否使用")
    @Dict("yn")
    @SrmLength(max = 100, scopeTitle = "是否使用" ,scopeI18key = "i18n_saleBarcodePoolHeadList_used_dictText")
    private String used;

    /**备注*/
    @Excel(name = "备注", width = 15)
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000, scopeTitle = "备注" ,scopeI18key = "i18n_title_remark")
    private String remark;

    /**公司*/
    @TableField("company")
    @Schema(description = "公司")
    @SrmLength(max = 100)
    private String company;

    /**工厂*/
    @TableField("factory")
    @Schema(description = "工厂")
    @SrmLength(max = 100)
    private String factory;

    /**
     * fbk1 through fbk10 repeat one pattern: a String column of up to 100 characters whose Excel
     * header, schema description and scope title are all the column name itself, with the same
     * blank scopeI18key on each, unlike the named fields above that carry a Javadoc label and
     * their own key.
     */
    @Excel(name = "fbk1", width = 15)
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "")
    private String fbk1;
    @Excel(name = "fbk2", width = 15)
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "")
    private String fbk2;
    @Excel(name = "fbk3", width = 15)
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "")
    private String fbk3;
    @Excel(name = "fbk4", width = 15)
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "")
    private String fbk4;
    /**
     * fbk5 follows the series pattern exactly; if its column is renamed, the Excel header, schema
     * description and scope title should be changed with it to keep the four names in step.
     */
    @Excel(name = "fbk5", width = 15)
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "")
    private String fbk5;
    @Excel(name = "fbk6", width = 15)
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "")
    private String fbk6;
    @Excel(name = "fbk7", width = 15)
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "")
    private String fbk7;
    @Excel(name = "fbk8", width = 15)
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "")
    private String fbk8;
    @Excel(name = "fbk9", width = 15)
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "")
    private String fbk9;
    /**
     * fbk10 ends the numbered series; extendField follows it as a separately labelled column with
     * its own Javadoc and i18n key, keeping the same 100-character cap.
     */
    @Excel(name = "fbk10", width = 15)
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "")
    private String fbk10;

    /**扩展字段*/
    @Excel(name = "扩展字段", width = 15)
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100, scopeTitle = "扩展字段" ,scopeI18key = "i18n_field_extendField")
    private String extendField;
}
