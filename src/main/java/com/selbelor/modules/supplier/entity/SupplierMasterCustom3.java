/*
 * Maps one row of the table supplier_master_custom_3 to a MyBatis-Plus entity, with each field
 * tied to its column by an explicit @TableField name. A row points back to a supplier master
 * record through headId and carries toElsAccount and itemNumber, so one record can own several
 * numbered rows. Thirty generic text columns, fbk1 to fbk30, follow, and then four columns for
 * company and payment data. Lombok @Data generates the accessors, equals, hashCode and toString.
 * The @Schema descriptions label each field in the OpenAPI docs.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: supplier_master_custom_3
 */
@Data
@TableName("supplier_master_custom_3")
@Tag(name = "supplier_master_custom_3对象", description = "自定义列表3")
public class SupplierMasterCustom3 extends BaseEntity {

    /**
     * Fixing the serialization id at 1L stops Java from computing one from the class shape, so
     * adding or removing fields does not by itself change the id.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 供应商主数据对应id
     */
    @TableField(value = "head_id")
    @Schema(description = "供应商主数据对应id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 采购Els账号
     */
    @TableField(value = "to_els_account")
    @Schema(description = "采购Els账号")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 行号
     */
    @TableField(value = "item_number")
    @Schema(description = "行号")
    @SrmLength(max = 100)
    private String itemNumber;

    @TableField(value = "fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;

    @TableField(value = "fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;

    @TableField(value = "fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;

    @TableField(value = "fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;

    @TableField(value = "fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;

    @TableField(value = "fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;

    @TableField(value = "fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;

    @TableField(value = "fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;

    @TableField(value = "fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;

    @TableField(value = "fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * Each fbk field has its own column with no grouping, so code that reads them one by one must
     * name all thirty accessors.
     */
    @TableField(value = "fbk11")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk11;

    @TableField(value = "fbk12")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk12;

    @TableField(value = "fbk13")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk13;

    @TableField(value = "fbk14")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk14;

    @TableField(value = "fbk15")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk15;

    @TableField(value = "fbk16")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk16;

    @TableField(value = "fbk17")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk17;

    @TableField(value = "fbk18")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk18;

    @TableField(value = "fbk19")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk19;

    @TableField(value = "fbk20")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk20;

    @TableField(value = "fbk21")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk21;

    @TableField(value = "fbk22")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk22;

    @TableField(value = "fbk23")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk23;

    @TableField(value = "fbk24")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk24;

    @TableField(value = "fbk25")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk25;

    @TableField(value = "fbk26")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk26;

    @TableField(value = "fbk27")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk27;

    @TableField(value = "fbk28")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk28;

    @TableField(value = "fbk29")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk29;

    @TableField(value = "fbk30")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk30;


    /**公司代码（SAP BUKRS）*/
    @TableField(value = "company")
    @Schema(description = "公司代码（SAP BUKRS）")
    private String company;

    /**统驭科目（SAP AKONT）*/
    @TableField(value = "ledger_subject")
    @Schema(description = "统驭科目（SAP AKONT）")
    private String ledgerSubject;

    /**付款方式（SAP ZWELS）*/
    @TableField(value = "payment_method")
    @Schema(description = "付款方式（SAP ZWELS）")
    private String paymentMethod;

    /**开户行短码（SAP HBKID）*/
    @TableField(value = "bank_barnch_name")
    @Schema(description = "开户行短码（SAP HBKID）")
    private String bankBarnchName;
}
