/*
 * Maps one row of the supplier_standard_regulation table to a MyBatis-Plus entity describing a
 * supplier admission regulation: its number and name, its type, how an answer is filled in and
 * which option values earn full marks, whether an attachment or answer is required, and the owning
 * company and purchase organization. Lombok's @Data generates the accessors, so the class has no
 * logic of its own; everything else comes from the annotations on each field and from BaseEntity.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: 供应商准入条例
 */
@Data
@TableName("supplier_standard_regulation")
@Tag(name = "supplier_standard_regulation对象", description = "供应商准入条例")
public class SupplierStandardRegulation extends BaseEntity {
    /**
     * Fixed id used by Java serialization; changing it makes data written with the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    @TableField(value = "regulation_number")
    @Schema(description = "条例编号")
    @KeyWord
    @SrmLength(max = 100,scopeTitle = "条例编号",scopeI18key = "i18n_field_regulationNumber")
    @BusinessNumber
    private String regulationNumber;

    @TableField(value = "regulation_name")
    @Schema(description = "条例名称")
    @KeyWord
    @SrmLength(max = 100,scopeTitle = "条例名称",scopeI18key = "i18n_field_regulationName")
    private String regulationName;

    /**
     * Stores the dictionary code checked against "regulationType", while the readable name lives
     * in its own column below; nothing in this class keeps the two in step, so writers must set
     * both.
     */
    @TableField(value = "regulation_type")
    @Schema(description = "条例类型")
    @Dict("regulationType")
    @SrmLength(max = 100,scopeTitle = "条例类型",scopeI18key = "i18n_field_TvAc_3038543a")
    private String regulationType;

    @TableField(value = "regulation_type_name")
    @Schema(description = "类型名称")
    @SrmLength(max = 100,scopeTitle = "类型名称",scopeI18key = "i18n_field_regulationTypeName")
    private String regulationTypeName;

    /**
     * The only text field allowed up to 1000 characters; every other string is capped at 100 or
     * less.
     */
    @TableField(value = "regulation_detail")
    @Schema(description = "条例描述")
    @SrmLength(max = 1000,scopeTitle = "条例描述",scopeI18key = "i18n_field_regulationDetail")
    private String regulationDetail;

    /**
     * The code is resolved through the "regulationFillInType" dictionary rather than stored as
     * text.
     */
    @TableField(value = "input_type")
    @Schema(description = "填写类型(1:手工输入,2:单选 ,3:多选)")
    @Dict("regulationFillInType")
    @SrmLength(max = 100,scopeTitle = "填写类型",scopeI18key = "i18n_field_SMAc_2973057e")
    private String inputType;

    /**
     * This field, selectId and selectedValue pass an empty scopeI18key, as do the fbk fields.
     */
    @TableField(value = "input_value")
    @Schema(description = "答题答案值")
    @SrmLength(max = 100,scopeTitle = "答题答案值",scopeI18key = "")
    private String inputValue;

    /**
     * Capped at 50, the tightest limit on any string here.
     */
    @TableField(value = "select_id")
    @Schema(description = "条例选项标号（该条例的总共选项号）")
    @SrmLength(max = 50,scopeTitle = "条例选项标号",scopeI18key = "")
    private String selectId;

    @TableField(value = "selected_value")
    @Schema(description = "满分选项值（多选多个，单选一个）")
    @SrmLength(max = 100,scopeTitle = "满分选项值",scopeI18key = "")
    private String selectedValue;

    @TableField(value = "upload_file_flag")
    @Schema(description = "是否需要附件(1 需要 0 不需要)")
    @Dict("yn")
    @SrmLength(max = 100,scopeTitle = "是否需要附件",scopeI18key = "i18n_field_uploadFileFlag")
    private String uploadFileFlag;

    /**
     * fbk1 through fbk10 are generic spare columns of the same shape, each using its raw field
     * name as scopeTitle.
     */
    @TableField(value = "fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100,scopeTitle = "fbk1",scopeI18key = "")
    private String fbk1;

    @TableField(value = "fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100,scopeTitle = "fbk2",scopeI18key = "")
    private String fbk2;

    @TableField(value = "fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100,scopeTitle = "fbk3",scopeI18key = "")
    private String fbk3;

    @TableField(value = "fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100,scopeTitle = "fbk4",scopeI18key = "")
    private String fbk4;

    @TableField(value = "fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100,scopeTitle = "fbk5",scopeI18key = "")
    private String fbk5;

    @TableField(value = "fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100,scopeTitle = "fbk6",scopeI18key = "")
    private String fbk6;

    @TableField(value = "fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100,scopeTitle = "fbk7",scopeI18key = "")
    private String fbk7;

    @TableField(value = "fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100,scopeTitle = "fbk8",scopeI18key = "")
    private String fbk8;

    @TableField(value = "fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100,scopeTitle = "fbk9",scopeI18key = "")
    private String fbk9;

    @TableField(value = "fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100,scopeTitle = "fbk10",scopeI18key = "")
    private String fbk10;


    /**
     * Company and purchase organization are each kept as a code plus a name column, both
     * persisted.
     */
    @TableField(value = "company")
    @Schema(description = "公司编码")
    @SrmLength(max = 100,scopeTitle = "公司编码",scopeI18key = "i18n_field_RCAo_264e38b7")
    private String company;

    @TableField(value = "company_name")
    @Schema(description = "公司名称")
    @SrmLength(max = 100,scopeTitle = "公司名称",scopeI18key = "i18n_field_companyName")
    private String companyName;

    @TableField(value = "purchase_org")
    @Schema(description = "采购组织编码")
    @SrmLength(max = 100,scopeTitle = "采购组织编码",scopeI18key = "i18n_title_procurementOrganizationCode")
    private String purchaseOrg;

    @TableField(value = "purchase_org_name")
    @Schema(description = "采购组织名称")
    @SrmLength(max = 100,scopeTitle = "采购组织名称",scopeI18key = "i18n_PurchaseMassProdHeadList_purchaseOrgCode_dictText")
    private String purchaseOrgName;

    /**
     * The column is is_must while the field is must, so this explicit value is what binds them;
     * renaming the field is harmless, but changing the value breaks the mapping.
     */
    @TableField(value = "is_must")
    @Schema(description = "是否必填(1 需要 0 不需要)")
    @Dict("yn")
    @SrmLength(max = 100,scopeTitle = "是否必填",scopeI18key = "i18n_field_must")
    private String must;

    /**
     * The only numeric column; BigDecimal keeps scores exact, and the limit of 12 is declared on a
     * number rather than a string.
     */
    @TableField(value = "full_mark")
    @Schema(description = "满分")
    @SrmLength(max = 12,scopeTitle = "满分",scopeI18key = "i18n_field_fullScore")
    private BigDecimal fullMark;

    /**
     * exist = false keeps this out of the table mapping, so generated inserts, updates and selects
     * ignore it and it only holds a value set in memory.
     */
    @TableField(exist = false)
    private String used;
}
