/*
 * Maps one row of the purchase_quality_detail_report table, a batch quality-inspection detail that
 * links a voucher line to its supplier, plant, purchasing organisation and group, company, order
 * line, material, prices, inspection order, result and defective quantity, plus source references
 * and five spare text columns. MyBatis-Plus binds each field to the column named in its TableField
 * annotation, and Lombok generates the accessors, equals, hashCode and toString. Quantities and
 * prices use BigDecimal, so decimal amounts keep exact values. The voucher date is written to and
 * read from JSON as yyyy-MM-dd in GMT+8, and Spring binds request parameters with the same
 * pattern, so a date sent as 2024-03-05 is stored as that day. Swagger hides the supplier account
 * from the API schema.
 */
package com.selbelor.modules.report.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_quality_detail_report
 */
@Data
@TableName("purchase_quality_detail_report")
@Tag(name = "purchase_quality_detail_report对象", description = "批次质检明细")
public class PurchaseQualityDetailReport extends BaseHeadEntity {

    /**
     * Fixed serialization version identifier. Java serialization compares it with the value in a
     * stored stream when reading an instance back, so changing it makes previously serialized
     * copies of this class fail to deserialize with InvalidClassException even if the fields still
     * match.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 供应商账号
     */
    @Schema(description = "供应商账号", hidden = true)
    @TableField("to_els_account")
    @KeyWord
    @SrmLength(max = 50)
    @Getter
    @Setter
    private String toElsAccount;
    /**
     * relationId
     */
    @Schema(description = "relationId")
    @TableField("relation_id")
    @SrmLength(max = 50)
    @Getter
    @Setter
    private String relationId;

    /**
     * 移动类型
     */
    @Schema(description = "移动类型")
    @TableField("move_type")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String moveType;

    /**
     * 凭证号
     */
    @Schema(description = "凭证号")
    @TableField("voucher_number")
    @KeyWord
    @SrmLength(max = 1000)
    @Getter
    @Setter
    private String voucherNumber;

    /**
     * 凭证行号
     */
    @Schema(description = "凭证行号")
    @TableField("voucher_item_number")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String voucherItemNumber;

    /**
     * 凭证状态
     */
    @Schema(description = "凭证状态")
    @TableField("voucher_status")
    @Dict("srmVoucherStatus")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String voucherStatus;

    /**
     * 检验单状态：0新建，1检验中，2检验完成
     */
    @Schema(description = "检验单状态：0新建，1检验中，2检验完成")
    @TableField("check_status")
    @Dict("srmCheckStatus")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String checkStatus;

    /**
     * 凭证数量
     */
    @Schema(description = "凭证数量")
    @TableField("voucher_quantity")
    @SrmLength(max = 12, scopeTitle = "凭证数量", scopeI18key = "i18n_field_voucherQuantity")
    @Getter
    @Setter
    private BigDecimal voucherQuantity;

    /**
     * 凭证日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "凭证日期")
    @TableField("voucher_date")
    @Getter
    @Setter
    private Date voucherDate;

    /**
     * 供应商编码
     */
    @Schema(description = "供应商编码")
    @TableField("supplier_code")
    @SrmLength(max = 50)
    @Getter
    @Setter
    private String supplierCode;

    /**
     * 供应商名称
     */
    @Schema(description = "供应商名称")
    @TableField("supplier_name")
    @KeyWord
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String supplierName;

    /**
     * 工厂代码
     */
    @Schema(description = "工厂代码")
    @TableField("factory")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String factory;

    /**
     * 工厂名称
     */
    @Schema(description = "工厂名称")
    @TableField("factory_name")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String factoryName;

    /**
     * 采购组织
     */
    @Schema(description = "采购组织")
    @TableField("purchase_org")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String purchaseOrg;

    /**
     * 采购组织名称
     */
    @Schema(description = "采购组织名称")
    @TableField("purchase_org_name")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String purchaseOrgName;

    /**
     * 采购组代码
     */
    @Schema(description = "采购组代码")
    @TableField("purchase_group")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String purchaseGroup;

    /**
     * 采购组名称
     */
    @Schema(description = "采购组名称")
    @TableField("purchase_group_name")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String purchaseGroupName;

    /**
     * 公司代码
     */
    @Schema(description = "公司代码")
    @TableField("company")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String company;

    /**
     * 公司名称
     */
    @Schema(description = "公司名称")
    @TableField("company_name")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String companyName;

    /**
     * orderNumber
     */
    @Schema(description = "orderNumber")
    @TableField("order_number")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String orderNumber;

    /**
     * 订单行号
     */
    @Schema(description = "订单行号")
    @TableField("order_item_number")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String orderItemNumber;

    /**
     * 物料编码
     */
    @Schema(description = "物料编码")
    @TableField("material_number")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String materialNumber;

    /**
     * 物料唯一标识
     */
    @TableField("material_id")
    @Schema(description = "物料唯一标识")
    @SrmLength(max = 50)
    @Getter
    @Setter
    private String materialId;

    /**
     * 物料描述
     */
    @Schema(description = "物料描述")
    @TableField("material_desc")
    @SrmLength(max = 1000)
    @Getter
    @Setter
    private String materialDesc;

    /**
     * 含税价
     */
    @Schema(description = "含税价")
    @TableField("price")
    @SrmLength(max = 12, scopeTitle = "含税价", scopeI18key = "i18n_field_price")
    @Getter
    @Setter
    private BigDecimal price;

    /**
     * 净价
     */
    @Schema(description = "净价")
    @TableField("net_price")
    @SrmLength(max = 12, scopeTitle = "净价", scopeI18key = "i18n_field_netPrice")
    @Getter
    @Setter
    private BigDecimal netPrice;

    /**
     * 参考凭证号
     */
    @Schema(description = "参考凭证号")
    @TableField("ref_voucher_number")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String refVoucherNumber;
    /**
     * 参考凭证行号
     */
    @Schema(description = "参考凭证行号")
    @TableField("ref_voucher_item_number")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String refVoucherItemNumber;
    /**
     * 参考凭证id
     */
    @Schema(description = "参考凭证id")
    @TableField("ref_voucher_id")
    @SrmLength(max = 50)
    @Getter
    @Setter
    private String refVoucherId;
    /**
     * 参考凭证行id
     */
    @Schema(description = "参考凭证行id")
    @TableField("ref_voucher_item_id")
    @SrmLength(max = 50)
    @Getter
    @Setter
    private String refVoucherItemId;

    /**
     * 质检标识/免检/待检
     */
    @Schema(description = "质检标识/免检/待检")
    @TableField("check_type")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String checkType;
    /**
     * 检验单号
     */
    @Schema(description = "检验单号")
    @TableField("check_number")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String checkNumber;
    /**
     * 检验单行号
     */
    @Schema(description = "检验单行号")
    @TableField("check_item_number")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String checkItemNumber;
    /**
     * 检验结果
     */
    @Schema(description = "检验结果")
    @TableField("test_result")
    @Dict("srmCheckResult")
    @SrmLength(max = 1000, scopeTitle = "检验结果", scopeI18key = "i18n_field_testResult")
    @Getter
    @Setter
    private String testResult;

    /**
     * 不良品数量：质检员手工录入
     */
    @Schema(description = "不良品数量：质检员手工录入")
    @TableField("number_defective_products")
    @SrmLength(max = 12, scopeTitle = "不良品数量", scopeI18key = "i18n_field_numberDefectiveProducts")
    @Getter
    @Setter
    private BigDecimal numberDefectiveProducts;

    /**
     * 来源类型
     */
    @Schema(description = "来源类型")
    @TableField("source_type")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String sourceType;

    /**
     * 来源ID
     */
    @Schema(description = "来源ID")
    @TableField("source_id")
    @SrmLength(max = 50)
    @Getter
    @Setter
    private String sourceId;

    /**
     * fbk1
     */
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String fbk1;
    /**
     * fbk2
     */
    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String fbk2;
    /**
     * fbk3
     */
    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String fbk3;
    /**
     * fbk4
     */
    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String fbk4;
    /**
     * fbk5
     */
    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100)
    @Getter
    @Setter
    private String fbk5;
}
