/*
 * Maps one row of table supplier_master_custom_2, a custom list attached to supplier master data,
 * to a plain Java object that MyBatis-Plus reads and writes column by column through the
 * @TableField names. Each row points to its supplier master record through headId. It also carries
 * a line number, thirty generic string columns and a set of SAP purchasing attributes. Lombok
 * generates the accessors, and no logic runs inside the class.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@TableName("supplier_master_custom_2")
@Tag(name="supplier_master_custom_2对象", description="自定义列表2")
@EqualsAndHashCode(callSuper = false)
public class SupplierMasterCustom2 extends BaseEntity {

    /**
     * Pins the serialization version, so changing it stops instances written under the old value
     * from being deserialized.
     */
    private static final long serialVersionUID = 1L;

    /**供应商主数据对应id*/
    @TableField(value = "head_id")
	@Schema(description = "供应商主数据对应id")
    @SrmLength(max = 50)
    private String headId;
    @TableField(value = "to_els_account")
	@Schema(description = "采购Els账号")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**行号*/
    @TableField(value = "item_number")
    @Schema(description = "行号")
    @SrmLength(max = 100)
    private String itemNumber;

    /**
     * fbk1 through fbk30 are thirty interchangeable spare string columns with no fixed meaning in
     * this class. Each maps to the column of the same name, and each is limited to 100 characters.
     */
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


    /**供应商编码（SAP）*/
    @TableField(value = "supplier_code")
    @Schema(description = "供应商编码（SAP）")
    private String supplierCode;

    /**公司代码*/
    @TableField(value = "company")
    @Schema(description = "公司代码")
    private String company;

    /**采购组织编码（SAP EKORG）*/
    @TableField(value = "org_code")
    @Schema(description = "采购组织编码（SAP EKORG）")
    private String orgCode;

    /**采购组织的货币（SAP WAERS）*/
    @TableField(value = "currency")
    @Schema(description = "采购组织的货币（SAP WAERS）")
    private String currency;

    /**付款条件（SAP ZTERM）*/
    @TableField(value = "pay_condition_code")
    @Schema(description = "付款条件（SAP ZTERM）")
    private String payConditionCode;

    /**国际贸易条款（SAP INCO1）*/
    @TableField(value = "incoterm")
    @Schema(description = "国际贸易条款（SAP INCO1）")
    private String incoterm;
}
