/*
 * Maps one row of the sale_rec_contract_promise table through MyBatis-Plus. Each row is a contract
 * performance line as it appears on a sales reconciliation statement: the statement number and
 * line, the performance order and its line, the contract and its parties, material data, tax,
 * amounts and spare fbk1 to fbk10 columns. Lombok @Data generates the accessors, equals, hashCode
 * and toString, and @Accessors(chain = true) makes each setter return this so calls can be
 * chained. @EqualsAndHashCode(callSuper = false) leaves the inherited BaseEntity fields out of
 * equality, so two rows that differ only in those fields compare equal. Each @TableField names its
 * column explicitly, so renaming a Java field does not change which column it maps to.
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

/**
 * @Description: 销售合同履约单(对账)
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("sale_rec_contract_promise")
@ApiModel(value = "sale_rec_contract_promise对象", description = "销售合同履约单(对账)表")
public class SaleRecContractPromise extends BaseEntity {

    /**
     * Fixed at 1L for Java serialization: an object written with this value can only be read back
     * while the value stays the same, so changing it makes previously serialized instances fail
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "关联id",position = 2)
    @TableField("relation_id")
    @SrmLength(max = 50,scopeTitle = "关联id",scopeI18key="i18n_saleBarcodeInfoHeadList_relationId")
    private String relationId;
    /**
     * 头id
     */
    @ApiModelProperty(value = "headId",position = 3)
    @TableField("head_id")
    @SrmLength(max = 50,scopeTitle = "头id", scopeI18key="i18n_field_eWW_14ee94f")
    private String headId;
    /**
     * 采购ELS号
     */
    @ApiModelProperty(value = "采购ELS号",position = 4)
    @TableField("to_els_account")
    @SrmLength(max = 50,scopeTitle = "采购ELS号", scopeI18key="i18n_title_purchaseEsNo")
    private String toElsAccount;
    /**
     * 业务账号 (采购账号)
     */
    @ApiModelProperty(value = "业务账号(采购账号)",position = 5)
    @TableField("bus_account")
    @SrmLength(max = 50,scopeTitle = "业务账号", scopeI18key="i18n_field_busAccount")
    private String busAccount;
    /**
     * 业务id
     */
    @ApiModelProperty(value = "业务id",position = 6)
    @TableField("business_id")
    @SrmLength(max = 50,scopeTitle = "businessId",scopeI18key="i18n_field_WWWWWWWWWW_6573d8fb")
    private String businessId;
    /**
     * 对账单号
     */
    @ApiModelProperty(value = "对账单号",position = 7)
    @TableField("reconciliation_number")
    @SrmLength(max = 100,scopeTitle = "对账单号", scopeI18key="i18n_field_reconciliationNumber")
    private String reconciliationNumber;
    /**
     * 对账单行号
     */
    @ApiModelProperty(value = "对账单行号",position = 8)
    @TableField("item_number")
    @SrmLength(max = 100,scopeTitle = "对账单行号", scopeI18key="i18n_title_statementLineNo")
    private String itemNumber;
    /**
     * 行项目类型
     */
    @ApiModelProperty(value = "行项目类型，0 收退货 1 附加费用 2 扣款 3 预付付款单 4 合同履约单 5 劳务服务验收单",position = 9)
    @TableField("item_type")
    @SrmLength(max = 4,scopeTitle = "行项目类型", scopeI18key="i18n_title_lineItemType")
    private Integer itemType;
    /**
     * 履约单号
     */
    @ApiModelProperty(value = "履约单号",position = 10)
    @TableField("promise_number")
    @SrmLength(max = 100 ,scopeTitle = "履约单号",scopeI18key="i18n_field_IZty_2be5e5e3")
    private String promiseNumber;
    /**
     * 履约单行号
     */
    @ApiModelProperty(value = "履约单行号",position = 11)
    @TableField("promise_number_item")
    @SrmLength(max = 100 ,scopeTitle = "履约单行号",scopeI18key="i18n_field_IZtEy_50dd80bf")
    private String promiseNumberItem;
    /**
     * 履约事项
     */
    @ApiModelProperty(value = "履约事项" ,position = 12)
    @TableField("performance_matters")
    @SrmLength(max = 100,scopeTitle = "履约事项",scopeI18key="i18n_field_IZKd_2be595ef")
    private String performanceMatters;
    /**
     * 税码
     */
    @ApiModelProperty(value = "税码",position = 13)
    @TableField("tax_code")
    @SrmLength(max = 100,scopeTitle = "税码", scopeI18key="i18n_field_taxCode")
    private String taxCode;
    /**
     * 税率
     */
    @ApiModelProperty(value = "税率",position = 14)
    @TableField("tax_rate")
    @SrmLength(max = 100,scopeTitle = "税率", scopeI18key="i18n_title_taxRate")
    private String taxRate;

    /**
     * 主合同单号
     */
    @ApiModelProperty(value = "主合同单号" ,position = 15)
    @TableField("master_contract_number")
    @SrmLength(max = 100,scopeTitle = "主合同单号",scopeI18key="i18n_field_masterContractNumber")
    private String masterContractNumber;
    /**
     * 合同名称
     */
    @ApiModelProperty(value = "合同名称" ,position = 16)
    @TableField("contract_name")
    @SrmLength(max = 100,scopeTitle = "合同名称",scopeI18key="i18n_field_contractName")
    private String contractName;
    /**
     * 合同描述
     */
    @ApiModelProperty(value = "合同描述",position = 17)
    @TableField("contract_desc")
    @SrmLength(max = 1000,scopeTitle = "合同描述",scopeI18key="i18n_field_contractDesc")
    private String contractDesc;
    /**
     *目标值
     */
    @ApiModelProperty(value = "目标值类型",position = 18)
    @TableField("target_type")
    @SrmLength(max = 100,scopeTitle = "目标值类型",scopeI18key="i18n_field_IBRAc_bc75b233")
    @Dict(dicCode = "srmContractTargetType")
    private String targetType;
    /**
     * 物料编码
     */
    @ApiModelProperty(value = "物料编码",position = 19)
    @TableField("material_number")
    @SrmLength(max = 100,scopeTitle = "物料编码", scopeI18key="i18n_field_materialNumber")
    private String materialNumber;
    /**
     * 物料唯一标识
     */
    @TableField("material_id")
    @ApiModelProperty(value = "物料唯一标识", position = 9)
    @SrmLength(max = 50)
    private String materialId;
    /**
     * 物料描述
     */
    @ApiModelProperty(value = "物料描述", position = 20)
    @TableField("material_desc")
    @SrmLength(max = 1000,scopeTitle = "物料描述", scopeI18key="i18n_field_materialDesc")
    private String materialDesc;
    /**
     * 物料规格
     */
    @ApiModelProperty(value = "物料规格", position = 21)
    @TableField("material_spec")
    @SrmLength(max = 1000,scopeTitle = "物料规格", scopeI18key="i18n_field_materialSpec")
    private String materialSpec;
    /**
     * 物料组
     */
    @ApiModelProperty(value = "物料组", position = 22)
    @TableField("material_group")
    @SrmLength(max = 100,scopeTitle = "物料组", scopeI18key="i18n_field_materialGroup")
    private String materialGroup;
    /**
     * 含税总金额
     */
    @ApiModelProperty(value = "含税总金额" ,position = 21)
    @TableField("amount")
    @SrmLength(max = 12,scopeTitle = "含税总金额", scopeI18key="i18n_field_totalTaxAmount")
    private BigDecimal amount;
    /**
     *合同签约方
     */
    @ApiModelProperty(value = "合同签约方",position = 24)
    @TableField("contract_parties")
    @SrmLength(max = 100,scopeTitle = "合同签约方",scopeI18key="i18n_field_nePZC_c83b004d")
    private String contractParties;
    /**
     * 合同履约方
     */
    @ApiModelProperty(value = "合同履约方",position = 25)
    @TableField("contract_promise")
    @SrmLength(max = 100,scopeTitle = "合同履约方",scopeI18key="i18n_field_neIZC_c7c64374")
    private String contractPromise;
    /**
     * 合同开票方
     */
    @ApiModelProperty(value = "合同开票方",position = 26)
    @TableField("contract_drawer")
    @SrmLength(max = 100,scopeTitle = "合同开票方",scopeI18key="i18n_field_nevPC_c7cf68cd")
    private String contractDrawer;
    /**
     * 合同结算方
     */
    @ApiModelProperty(value = "合同结算方",position = 27)
    @TableField("contract_receiver")
    @SrmLength(max = 100,scopeTitle = "合同收款方",scopeI18key="i18n_field_nelVC_c7e5026d")
    private String contractReceiver;
    /**
     * 含税总金额
     */
    @ApiModelProperty(value = "含税总金额(弃用)" ,position = 28)
    @TableField("total_tax_amount")
    @SrmLength(max = 12,scopeTitle = "含税总金额", scopeI18key="i18n_field_totalTaxAmount")
    private BigDecimal totalTaxAmount;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注" ,position = 29)
    @TableField("remark")
    @SrmLength(max = 1000,scopeTitle = "备注", scopeI18key="i18n_field_remark")
    private String remark;
    /**
     * 扩展字段
     */
    @ApiModelProperty(value = "扩展字段" ,position = 30)
    @TableField("extend_fields")
    private Object extendFields;
    /**
     *    备用字段
     */
    @ApiModelProperty(value = "备用字段" ,position = 31)
    @TableField("fbk1")
    @SrmLength(max = 100,scopeTitle = "fbk1",scopeI18key="i18n_field_WWWW_2fdae2")
    private String  fbk1;
    /**
     *    备用字段
     */
    @ApiModelProperty(value = "备用字段" ,position = 32)
    @TableField("fbk2")
    @SrmLength(max = 100,scopeTitle = "fbk2",scopeI18key="i18n_field_WWWW_2fdae3")
    private String  fbk2;
    /**
     *    备用字段
     */
    @ApiModelProperty(value = "备用字段" ,position = 33)
    @TableField("fbk3")
    @SrmLength(max = 100,scopeTitle = "fbk3",scopeI18key="i18n_field_WWWW_2fdae4")
    private String  fbk3;
    /**
     *    备用字段
     */
    @ApiModelProperty(value = "备用字段" ,position = 34)
    @TableField("fbk4")
    @SrmLength(max = 100,scopeTitle = "fbk4",scopeI18key="i18n_field_WWWW_2fdae5")
    private String  fbk4;
    /**
     *    备用字段
     */
    @ApiModelProperty(value = "备用字段" ,position = 35)
    @TableField("fbk5")
    @SrmLength(max = 100,scopeTitle = "fbk5",scopeI18key="i18n_field_WWWW_2fdae6")
    private String  fbk5;
    /**
     *    备用字段
     */
    @ApiModelProperty(value = "备用字段" ,position = 36)
    @TableField("fbk6")
    @SrmLength(max = 100,scopeTitle = "fbk6",scopeI18key="i18n_field_WWWW_2fdae7")
    private String  fbk6;
    /**
     *    备用字段
     */
    @ApiModelProperty(value = "备用字段" ,position = 37)
    @TableField("fbk7")
    @SrmLength(max = 100,scopeTitle = "fbk7",scopeI18key="i18n_field_WWWW_2fdae8")
    private String  fbk7;
    /**
     *    备用字段
     */
    @ApiModelProperty(value = "备用字段" ,position = 38)
    @TableField("fbk8")
    @SrmLength(max = 100,scopeTitle = "fbk8",scopeI18key="i18n_field_WWWW_2fdae9")
    private String  fbk8;
    /**
     *    备用字段
     */
    @ApiModelProperty(value = "备用字段" ,position = 39)
    @TableField("fbk9")
    @SrmLength(max = 100,scopeTitle = "fbk9",scopeI18key="i18n_field_WWWW_2fdaea")
    private String  fbk9;
    /**
     *    备用字段
     */
    @ApiModelProperty(value = "备用字段" ,position = 40)
    @TableField("fbk10")
    @SrmLength(max = 100,scopeTitle = "fbk10",scopeI18key="i18n_field_WWWWW_5cb818e")
    private String  fbk10;

    @ApiModelProperty(value = "币别" ,position = 21)
    @TableField("currency")
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100,scopeTitle = "币别", scopeI18key="i18n_field_currency")
    private String currency;
}
