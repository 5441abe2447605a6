/*
 * Maps one row of table sale_rec_contract_promise, a sales contract fulfillment line used in
 * reconciliation, onto a MyBatis-Plus entity that extends BaseEntity. Lombok @Data generates the
 * getters, setters, equals, hashCode and toString. Because callSuper is false, equality and
 * hashing use only the fields declared here and ignore anything inherited from BaseEntity. Each
 * column carries a Swagger schema description for the API docs and an explicit column name. Most
 * columns also carry an SrmLength limit with a display title and i18n key, and two code columns
 * carry a Dict code.
 */
package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @desc   : 销售合同履约单(对账)
 */
@Data
@TableName("sale_rec_contract_promise")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "sale_rec_contract_promise对象", description = "销售合同履约单(对账)表")
public class SaleRecContractPromise extends BaseEntity {

    /**
     * Held at 1 because Java serialization compares this value when reading a stored form, so
     * changing it makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The relation, head, buyer account and business ids below share the same 50-character
     * SrmLength limit, each with its own title and i18n key.
     */
    @Schema(description = "关联id")
    @TableField(value = "relation_id")
    @SrmLength(max = 50, scopeTitle = "关联id", scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
    private String relationId;

    @Schema(description = "headId")
    @TableField(value = "head_id")
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;

    @Schema(description = "采购ELS号")
    @TableField(value = "to_els_account")
    @SrmLength(max = 50, scopeTitle = "采购ELS号", scopeI18key = "i18n_title_purchaseEsNo")
    private String toElsAccount;

    @Schema(description = "业务账号(采购账号)")
    @TableField(value = "bus_account")
    @SrmLength(max = 50, scopeTitle = "业务账号", scopeI18key = "i18n_field_busAccount")
    private String busAccount;

    @Schema(description = "业务id")
    @TableField(value = "business_id")
    @SrmLength(max = 50, scopeTitle = "businessId", scopeI18key = "i18n_field_WWWWWWWWWW_6573d8fb")
    private String businessId;

    /**
     * The reconciliation number and its line number together place this fulfillment line inside a
     * reconciliation statement, each allowing up to 100 characters.
     */
    @Schema(description = "对账单号")
    @TableField(value = "reconciliation_number")
    @SrmLength(max = 100, scopeTitle = "对账单号", scopeI18key = "i18n_field_reconciliationNumber")
    private String reconciliationNumber;

    @Schema(description = "对账单行号")
    @TableField(value = "item_number")
    @SrmLength(max = 100, scopeTitle = "对账单行号", scopeI18key = "i18n_title_statementLineNo")
    private String itemNumber;

    /**
     * The schema description lists codes 0 through 5, with 4 naming the contract fulfillment line
     * type. Every listed code is a single digit, so it stays inside the max of 4 declared here.
     */
    @Schema(description = "行项目类型，0 收退货 1 附加费用 2 扣款 3 预付付款单 4 合同履约单 5 劳务服务验收单")
    @TableField(value = "item_type")
    @SrmLength(max = 4, scopeTitle = "行项目类型", scopeI18key = "i18n_title_lineItemType")
    private Integer itemType;

    /**
     * The fulfillment number, its line number and the matter text are separate columns, each
     * limited to 100 characters.
     */
    @Schema(description = "履约单号")
    @TableField(value = "promise_number")
    @SrmLength(max = 100, scopeTitle = "履约单号", scopeI18key = "i18n_field_IZty_2be5e5e3")
    private String promiseNumber;

    @Schema(description = "履约单行号")
    @TableField(value = "promise_number_item")
    @SrmLength(max = 100, scopeTitle = "履约单行号", scopeI18key = "i18n_field_IZtEy_50dd80bf")
    private String promiseNumberItem;

    @Schema(description = "履约事项")
    @TableField(value = "performance_matters")
    @SrmLength(max = 100, scopeTitle = "履约事项", scopeI18key = "i18n_field_IZKd_2be595ef")
    private String performanceMatters;

    @Schema(description = "税码")
    @TableField(value = "tax_code")
    @SrmLength(max = 100, scopeTitle = "税码", scopeI18key = "i18n_field_taxCode")
    private String taxCode;

    /**
     * Unlike the amount columns, the tax rate is kept as a String of up to 100 characters, so any
     * arithmetic on it must parse the text first.
     */
    @Schema(description = "税率")
    @TableField(value = "tax_rate")
    @SrmLength(max = 100, scopeTitle = "税率", scopeI18key = "i18n_title_taxRate")
    private String taxRate;

    @Schema(description = "主合同单号")
    @TableField(value = "master_contract_number")
    @SrmLength(max = 100, scopeTitle = "主合同单号", scopeI18key = "i18n_field_masterContractNumber")
    private String masterContractNumber;

    @Schema(description = "合同名称")
    @TableField(value = "contract_name")
    @SrmLength(max = 100, scopeTitle = "合同名称", scopeI18key = "i18n_field_contractName")
    private String contractName;

    @Schema(description = "合同描述")
    @TableField(value = "contract_desc")
    @SrmLength(max = 1000, scopeTitle = "合同描述", scopeI18key = "i18n_field_contractDesc")
    private String contractDesc;

    /**
     * The Dict annotation ties this column to the dictionary code srmContractTargetType, so the
     * stored value is that dictionary's item code rather than free text.
     */
    @Schema(description = "目标值类型")
    @TableField(value = "target_type")
    @Dict("srmContractTargetType")
    @SrmLength(max = 100, scopeTitle = "目标值类型", scopeI18key = "i18n_field_IBRAc_bc75b233")
    private String targetType;

    @Schema(description = "物料编码")
    @TableField(value = "material_number")
    @SrmLength(max = 100, scopeTitle = "物料编码", scopeI18key = "i18n_field_materialNumber")
    private String materialNumber;

    /**
     * Only a max of 50 is set here, with no title or i18n key, unlike the neighbouring material
     * columns.
     */
    @TableField(value = "material_id")
    @Schema(description = "物料唯一标识")
    @SrmLength(max = 50)
    private String materialId;

    @Schema(description = "物料描述")
    @TableField(value = "material_desc")
    @SrmLength(max = 1000, scopeTitle = "物料描述", scopeI18key = "i18n_field_materialDesc")
    private String materialDesc;

    @Schema(description = "物料规格")
    @TableField(value = "material_spec")
    @SrmLength(max = 1000, scopeTitle = "物料规格", scopeI18key = "i18n_field_materialSpec")
    private String materialSpec;

    @Schema(description = "物料组")
    @TableField(value = "material_group")
    @SrmLength(max = 100, scopeTitle = "物料组", scopeI18key = "i18n_field_materialGroup")
    private String materialGroup;

    /**
     * Tax-inclusive total held as BigDecimal, which avoids binary floating-point rounding; its
     * SrmLength max is 12.
     */
    @Schema(description = "含税总金额")
    @TableField(value = "amount")
    @SrmLength(max = 12, scopeTitle = "含税总金额", scopeI18key = "i18n_field_totalTaxAmount")
    private BigDecimal amount;

    /**
     * The signing, fulfilling, invoicing and receiving parties of the contract are four separate
     * columns, each up to 100 characters.
     */
    @Schema(description = "合同签约方")
    @TableField(value = "contract_parties")
    @SrmLength(max = 100, scopeTitle = "合同签约方", scopeI18key = "i18n_field_nePZC_c83b004d")
    private String contractParties;

    @Schema(description = "合同履约方")
    @TableField(value = "contract_promise")
    @SrmLength(max = 100, scopeTitle = "合同履约方", scopeI18key = "i18n_field_neIZC_c7c64374")
    private String contractPromise;

    @Schema(description = "合同开票方")
    @TableField(value = "contract_drawer")
    @SrmLength(max = 100, scopeTitle = "合同开票方", scopeI18key = "i18n_field_nevPC_c7cf68cd")
    private String contractDrawer;

    /**
     * The schema describes this column as the settlement party while the SrmLength title calls it
     * the receiving party, so the API docs and validation messages show different labels for
     * contract_receiver.
     */
    @Schema(description = "合同结算方")
    @TableField(value = "contract_receiver")
    @SrmLength(max = 100, scopeTitle = "合同收款方", scopeI18key = "i18n_field_nelVC_c7e5026d")
    private String contractReceiver;

    /**
     * The schema marks this column as no longer used. It shares its title and i18n key with
     * amount, so length messages for the two fields read the same.
     */
    @Schema(description = "含税总金额(弃用)")
    @TableField(value = "total_tax_amount")
    @SrmLength(max = 12, scopeTitle = "含税总金额", scopeI18key = "i18n_field_totalTaxAmount")
    private BigDecimal totalTaxAmount;

    @Schema(description = "备注")
    @TableField(value = "remark")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    private String remark;

    /**
     * Declared as Object and the only instance field here without an SrmLength limit, so its
     * stored form depends on how the mapping layer writes an Object column.
     */
    @Schema(description = "扩展字段")
    @TableField(value = "extend_fields")
    private Object extendFields;

    /**
     * fbk1 to fbk10 are ten spare String columns with identical 100-character limits, each with
     * its own i18n key, kept for values that have no dedicated column.
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;

    @Schema(description = "备用字段")
    @TableField(value = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;

    @Schema(description = "备用字段")
    @TableField(value = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;

    @Schema(description = "备用字段")
    @TableField(value = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;

    @Schema(description = "备用字段")
    @TableField(value = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

    @Schema(description = "备用字段")
    @TableField(value = "fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;

    @Schema(description = "备用字段")
    @TableField(value = "fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;

    @Schema(description = "备用字段")
    @TableField(value = "fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;

    @Schema(description = "备用字段")
    @TableField(value = "fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;

    @Schema(description = "备用字段")
    @TableField(value = "fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;

    /**
     * Like targetType, the currency is stored as an item code of a dictionary, here srmCurrency,
     * with up to 100 characters.
     */
    @Schema(description = "币别")
    @TableField(value = "currency")
    @Dict("srmCurrency")
    @SrmLength(max = 100, scopeTitle = "币别", scopeI18key = "i18n_field_currency")
    private String currency;
}
