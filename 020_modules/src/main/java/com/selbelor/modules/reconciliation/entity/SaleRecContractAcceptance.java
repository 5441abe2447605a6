/*
 * Maps one row of the sale_rec_contract_acceptance table through MyBatis-Plus. Each field is
 * stored in the column named in its @TableField, and the shared columns come from BaseEntity. A
 * row links a reconciliation statement line (reconciliationNumber, itemNumber, itemType) to a
 * labour or service acceptance document line (acceptanceNumbers, acceptanceNumbersItem). It also
 * carries that line's tax-inclusive and net amounts, tax code and rate, contract details and
 * currency. @SrmLength gives each field a maximum length along with a title and i18n key for that
 * check. @Dict marks acceptanceProject and currency as codes tied to the named dictionaries.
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
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode
@TableName("sale_rec_contract_acceptance")
@Tag(name="sale_rec_contract_acceptance对象", description="销售劳务服务验收单(对账)表")
public class SaleRecContractAcceptance extends BaseEntity{
    /**
     * Fixes the serialization version so the JVM does not compute one from the class shape.
     * Without it, adding or removing a field would change the computed UID. Reading bytes written
     * before that change would then fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /*关联id*/
    @Schema(description = "关联id")
    @TableField(value = "relation_id")
    @SrmLength(max = 50,scopeTitle = "关联id",scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
    private String relationId;
    /*headId*/
    @Schema(description = "headId")
    @TableField(value = "head_id")
    @SrmLength(max = 50,scopeTitle = "头id",scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;
    /*采购els号*/
    @Schema(description = "采购ELS号")
    @TableField(value = "to_els_account")
    @SrmLength(max = 50,scopeTitle = "采购ELS号",scopeI18key = "i18n_title_purchaseEsNo")
    private String toElsAccount;
    /*业务账号(采购账号)*/
    @Schema(description = "业务账号(采购账号)")
    @TableField(value = "bus_account")
    @SrmLength(max = 50,scopeTitle = "业务账号",scopeI18key = "i18n_field_busAccount")
    private String busAccount;
    /*业务id*/
    @Schema(description = "业务id")
    @TableField(value = "business_id")
    @SrmLength(max = 50,scopeTitle = "businessId",scopeI18key = "i18n_field_WWWWWWWWWW_6573d8fb")
    private String businessId;
    /*对账单号*/
    @Schema(description = "对账单号")
    @TableField(value = "reconciliation_number")
    @SrmLength(max = 100,scopeTitle = "对账单号",scopeI18key = "i18n_field_reconciliationNumber")
    private String reconciliationNumber;
    /*对账单行号*/
    @Schema(description = "对账单行号")
    @TableField(value = "item_number")
    @SrmLength(max = 100,scopeTitle = "行号",scopeI18key = "i18n_massProdPpapItemListf87c_rowNumber")
    private String itemNumber;

    /**
     * Stored in item_type as an Integer code. The documented values are 0 goods received or
     * returned, 1 additional charge, 2 deduction, 3 prepayment order, 4 contract performance order
     * and 5 labour service acceptance order. Nothing in this class restricts the value to that
     * range, and the field is null until it is set. Code that reads it should handle null and
     * unknown numbers and not assume one of the six listed cases.
     */
    @Schema(description = "行项目类型，0 收退货 1 附加费用 2 扣款 3 预付付款单 4 合同履约单 5 劳务服务验收单")
    @TableField("item_type")
    @SrmLength(max = 4,scopeTitle = "行项目类型",scopeI18key = "i18n_title_lineItemType")
    private Integer itemType;

    /*验收单号*/
    @Schema(description = "验收单号")
    @TableField(value = "acceptance_numbers")
    @SrmLength(max = 100,scopeTitle = "验收单号",scopeI18key = "i18n_field_Olty_47c724ec")
    private String acceptanceNumbers;
    /*验收单行号*/
    @Schema(description = "验收单行号")
    @TableField(value = "acceptance_numbers_item")
    @SrmLength(max = 100,scopeTitle = "验收单行号",scopeI18key = "i18n_field_OltEy_b12422d6")
    private String acceptanceNumbersItem;
    /*验收说明*/
    @Schema(description = "验收说明")
    @TableField(value = "acceptance_instructions")
    @SrmLength(max = 100,scopeTitle = "验收说明",scopeI18key = "i18n_field_OllR_47ce1244")
    private Object acceptanceInstructions;
    /*验收部门*/
    @Schema(description = "验收部门")
    @TableField(value = "acceptance_department")
    @SrmLength(max = 100,scopeTitle = "验收部门",scopeI18key = "i18n_field_OlxG_47cedbaa")
    private String acceptanceDepartment;
    /*验收项目：1-培训费 2-安装费*/
    @Schema(description = "验收项目：1-培训费 2-安装费")
    @TableField(value = "acceptance_project")
    @SrmLength(max = 100,scopeTitle = "验收项目",scopeI18key = "i18n_field_OldI_47cfa73f")
    @Dict("srmAcceptanceProject")
    private String acceptanceProject;
    /*劳务服务含税金额*/
    @Schema(description = "劳务服务含税金额")
    @TableField(value = "tax_amount")
    @SrmLength(max = 100,scopeTitle = "劳务服务含税金额",scopeI18key = "")
    private BigDecimal taxAmount;
    /*劳务服务未税金额*/
    @Schema(description = "劳务服务未税金额")
    @TableField(value = "net_amount")
    @SrmLength(max = 12,scopeTitle = "劳务服务未税金额",scopeI18key = "i18n_field_CSBSLfHf_5d14b712")
    private BigDecimal netAmount;
    /*税码*/
    @Schema(description = "税码")
    @TableField(value = "tax_code")
    @SrmLength(max = 100,scopeTitle = "税码",scopeI18key = "i18n_field_taxCode")
    private String taxCode;
    /*税率*/
    @Schema(description = "税率")
    @TableField(value = "tax_rate")
    @SrmLength(max = 100,scopeTitle = "税率",scopeI18key = "i18n_title_taxRate")
    private String taxRate;
    /*主合同单号*/
    @Schema(description = "主合同单号")
    @TableField(value = "master_contract_number")
    @SrmLength(max = 100,scopeTitle = "主合同单号",scopeI18key = "i18n_field_masterContractNumber")
    private String masterContractNumber;
    /*合同名称*/
    @Schema(description = "合同名称")
    @TableField(value = "contract_name")
    @SrmLength(max = 100,scopeTitle = "合同名称",scopeI18key = "i18n_field_contractName")
    private String contractName;
    /*合同描述*/
    @Schema(description = "合同描述")
    @TableField(value = "contract_desc")
    @SrmLength(max = 1000,scopeTitle = "合同描述",scopeI18key = "i18n_field_contractDesc")
    private String contractDesc;
    /*合同签约方*/
    @Schema(description = "合同签约方")
    @TableField(value = "contract_parties")
    @SrmLength(max = 100,scopeTitle = "合同签约方",scopeI18key = "i18n_field_nePZC_c83b004d")
    private String contractParties;
    /*合同履约方*/
    @Schema(description = "合同履约方")
    @TableField(value = "contract_promise")
    @SrmLength(max = 100,scopeTitle = "合同履约方",scopeI18key = "i18n_field_neIZC_c7c64374")
    private String contractPromise;
    /*合同开票方*/
    @Schema(description = "合同开票方")
    @TableField(value = "contract_drawer")
    @SrmLength(max = 100,scopeTitle = "合同开票方",scopeI18key = "i18n_field_nevPC_c7cf68cd")
    private String contractDrawer;
    /*合同收款方*/
    @Schema(description = "合同收款方")
    @TableField(value = "contract_receiver")
    @SrmLength(max = 100,scopeTitle = "合同收款方",scopeI18key = "i18n_field_nelVC_c7e5026d")
    private String contractReceiver;
    /*备注*/
    @Schema(description = "备注")
    @TableField(value = "remark")
    @SrmLength(max = 1000,scopeTitle = "备注",scopeI18key = "i18n_field_remark")
    private String remark;
    /*扩展字段*/
    @Schema(description = "扩展字段")
    @TableField(value = "extend_fields")
    private Object extendFields;
    /*备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk1")
    @SrmLength(max = 100,scopeTitle = "fbk1",scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;
    /*备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk2")
    @SrmLength(max = 100,scopeTitle = "fbk2",scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;
    /*备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk3")
    @SrmLength(max = 100,scopeTitle = "fbk3",scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;
    /*备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk4")
    @SrmLength(max = 100,scopeTitle = "fbk4",scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;
    /*备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk5")
    @SrmLength(max = 100,scopeTitle = "fbk5",scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;
    /*备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk6")
    @SrmLength(max = 100,scopeTitle = "fbk6",scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;
    /*备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk7")
    @SrmLength(max = 100,scopeTitle = "fbk7",scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;
    /*备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk8")
    @SrmLength(max = 100,scopeTitle = "fbk8",scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;
    /*备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk9")
    @SrmLength(max = 100,scopeTitle = "fbk9",scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;
    /*备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk10")
    @SrmLength(max = 100,scopeTitle = "fbk10",scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;

    /*币别*/
    @Schema(description = "币别")
    @TableField(value = "currency")
    @Dict("srmCurrency")
    @SrmLength(max = 100,scopeTitle = "币别",scopeI18key = "i18n_field_currency")
    private String currency;

}
