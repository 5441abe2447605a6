/*
 * Holds one line of a sales-side reconciliation for labor and service acceptance, mapped field by
 * field onto the sale_rec_contract_acceptance table through MyBatis-Plus column annotations. Keys
 * tie the line to its reconciliation head and number, the purchasing ELS and business accounts,
 * and the acceptance document and its line. Amounts with and without tax sit beside the tax code,
 * a tax rate kept as text, the contract parties, a remark, an untyped extension object and ten
 * spare text columns. Most fields carry an @SrmLength cap with a title and translation key, and
 * the two coded fields, acceptanceProject and currency, also name a dictionary code.
 */
package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("sale_rec_contract_acceptance")
@ApiModel(value = "sale_rec_contract_acceptance对象", description = "销售劳务服务验收单(对账)表")
public class SaleRecContractAcceptance extends BaseEntity {
    /**
     * Fixing the serial version at 1 stops Java from deriving one from the class layout. Adding or
     * removing a field therefore does not by itself make previously serialized instances fail with
     * an InvalidClassException: fields the reader does not know are ignored, and fields missing
     * from the stream come back as their defaults, null for every field here.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @ApiModelProperty(value = "关联id", position = 2)
    @TableField(value = "relation_id")
    @SrmLength(max = 50, scopeTitle = "关联id", scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
    private String relationId;

    /**
     * headId
     */
    @ApiModelProperty(value = "headId", position = 3)
    @TableField(value = "head_id")
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;

    /**
     * 采购ELS号
     */
    @ApiModelProperty(value = "采购ELS号", position = 4)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50, scopeTitle = "采购ELS号", scopeI18key = "i18n_title_purchaseEsNo")
    private String toElsAccount;

    /**
     * 业务账号(采购账号)
     */
    @ApiModelProperty(value = "业务账号(采购账号)", position = 5)
    @TableField(value = "bus_account")
    @SrmLength(max = 50, scopeTitle = "业务账号", scopeI18key = "i18n_field_busAccount")
    private String busAccount;

    /**
     * 业务id
     */
    @ApiModelProperty(value = "业务id", position = 6)
    @TableField(value = "business_id")
    @SrmLength(max = 50, scopeTitle = "businessId", scopeI18key = "i18n_field_WWWWWWWWWW_6573d8fb")
    private String businessId;

    /**
     * 对账单号
     */
    @ApiModelProperty(value = "对账单号", position = 7)
    @TableField(value = "reconciliation_number")
    @SrmLength(max = 100, scopeTitle = "对账单号", scopeI18key = "i18n_field_reconciliationNumber")
    private String reconciliationNumber;

    /**
     * 对账单行号
     */
    @ApiModelProperty(value = "对账单行号", position = 8)
    @TableField(value = "item_number")
    @SrmLength(max = 100, scopeTitle = "行号", scopeI18key = "i18n_massProdPpapItemListf87c_rowNumber")
    private String itemNumber;

    /**
     * 行项目类型，0 收退货 1 附加费用 2 扣款 3 预付付款单 4 合同履约单 5 劳务服务验收单
     */
    @ApiModelProperty(value = "行项目类型，0 收退货 1 附加费用 2 扣款 3 预付付款单 4 合同履约单 5 劳务服务验收单", position = 9)
    @TableField(value = "item_type")
    @SrmLength(max = 4, scopeTitle = "行项目类型", scopeI18key = "i18n_title_lineItemType")
    private Integer itemType;

    /**
     * 验收单号
     */
    @ApiModelProperty(value = "验收单号", position = 10)
    @TableField(value = "acceptance_numbers")
    @SrmLength(max = 100, scopeTitle = "验收单号", scopeI18key = "i18n_field_Olty_47c724ec")
    private String acceptanceNumbers;

    /**
     * 验收单行号
     */
    @ApiModelProperty(value = "验收单行号", position = 11)
    @TableField(value = "acceptance_numbers_item")
    @SrmLength(max = 100, scopeTitle = "验收单行号", scopeI18key = "i18n_field_OltEy_b12422d6")
    private String acceptanceNumbersItem;

    /**
     * 验收说明
     */
    @ApiModelProperty(value = "验收说明", position = 12)
    @TableField(value = "acceptance_instructions")
    @SrmLength(max = 100, scopeTitle = "验收说明", scopeI18key = "i18n_field_OllR_47ce1244")
    private Object acceptanceInstructions;

    /**
     * 验收部门
     */
    @ApiModelProperty(value = "验收部门", position = 13)
    @TableField(value = "acceptance_department")
    @SrmLength(max = 100, scopeTitle = "验收部门", scopeI18key = "i18n_field_OlxG_47cedbaa")
    private String acceptanceDepartment;

    /**
     * 验收项目：1-培训费 2-安装费
     */
    @ApiModelProperty(value = "验收项目：1-培训费 2-安装费", position = 14)
    @TableField(value = "acceptance_project")
    @SrmLength(max = 100, scopeTitle = "验收项目", scopeI18key = "i18n_field_OldI_47cfa73f")
    @Dict(dicCode = "srmAcceptanceProject")
    private String acceptanceProject;

    /**
     * 劳务服务含税金额
     */
    @ApiModelProperty(value = "劳务服务含税金额", position = 15)
    @TableField(value = "tax_amount")
    @SrmLength(max = 100, scopeTitle = "劳务服务含税金额", scopeI18key = "")
    private BigDecimal taxAmount;

    /**
     * 劳务服务未税金额
     */
    @ApiModelProperty(value = "劳务服务未税金额", position = 16)
    @TableField(value = "net_amount")
    @SrmLength(max = 12, scopeTitle = "劳务服务未税金额", scopeI18key = "i18n_field_CSBSLfHf_5d14b712")
    private BigDecimal netAmount;

    /**
     * 税码
     */
    @ApiModelProperty(value = "税码", position = 17)
    @TableField(value = "tax_code")
    @SrmLength(max = 100, scopeTitle = "税码", scopeI18key = "i18n_field_taxCode")
    private String taxCode;

    /**
     * 税率
     */
    @ApiModelProperty(value = "税率", position = 18)
    @TableField(value = "tax_rate")
    @SrmLength(max = 100, scopeTitle = "税率", scopeI18key = "i18n_title_taxRate")
    private String taxRate;

    /**
     * 主合同单号
     */
    @ApiModelProperty(value = "主合同单号", position = 19)
    @TableField(value = "master_contract_number")
    @SrmLength(max = 100, scopeTitle = "主合同单号", scopeI18key = "i18n_field_masterContractNumber")
    private String masterContractNumber;

    /**
     * 合同名称
     */
    @ApiModelProperty(value = "合同名称", position = 20)
    @TableField(value = "contract_name")
    @SrmLength(max = 100, scopeTitle = "合同名称", scopeI18key = "i18n_field_contractName")
    private String contractName;

    /**
     * 合同描述
     */
    @ApiModelProperty(value = "合同描述", position = 21)
    @TableField(value = "contract_desc")
    @SrmLength(max = 1000, scopeTitle = "合同描述", scopeI18key = "i18n_field_contractDesc")
    private String contractDesc;

    /**
     * 合同签约方
     */
    @ApiModelProperty(value = "合同签约方", position = 22)
    @TableField(value = "contract_parties")
    @SrmLength(max = 100, scopeTitle = "合同签约方", scopeI18key = "i18n_field_nePZC_c83b004d")
    private String contractParties;

    /**
     * 合同履约方
     */
    @ApiModelProperty(value = "合同履约方", position = 23)
    @TableField(value = "contract_promise")
    @SrmLength(max = 100, scopeTitle = "合同履约方", scopeI18key = "i18n_field_neIZC_c7c64374")
    private String contractPromise;

    /**
     * 合同开票方
     */
    @ApiModelProperty(value = "合同开票方", position = 24)
    @TableField(value = "contract_drawer")
    @SrmLength(max = 100, scopeTitle = "合同开票方", scopeI18key = "i18n_field_nevPC_c7cf68cd")
    private String contractDrawer;

    /**
     * 合同收款方
     */
    @ApiModelProperty(value = "合同收款方", position = 25)
    @TableField(value = "contract_receiver")
    @SrmLength(max = 100, scopeTitle = "合同收款方", scopeI18key = "i18n_field_nelVC_c7e5026d")
    private String contractReceiver;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 26)
    @TableField(value = "remark")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    private String remark;

    /**
     * 扩展字段
     */
    @ApiModelProperty(value = "扩展字段", position = 27)
    @TableField(value = "extend_fields")
    private Object extendFields;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 28)
    @TableField(value = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 29)
    @TableField(value = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 30)
    @TableField(value = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 31)
    @TableField(value = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 32)
    @TableField(value = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 33)
    @TableField(value = "fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 34)
    @TableField(value = "fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 35)
    @TableField(value = "fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 36)
    @TableField(value = "fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 37)
    @TableField(value = "fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;

    @ApiModelProperty(value = "币别", position = 21)
    @TableField(value = "currency")
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100, scopeTitle = "币别", scopeI18key = "i18n_field_currency")
    private String currency;
}
