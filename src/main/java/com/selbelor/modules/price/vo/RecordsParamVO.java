/*
 * Carries one purchase price record for query and display: supplier and organisation codes,
 * material data, unit prices and amounts with and without tax, the preferred supplier's price with
 * the gap to it, and a reference back to the source price record. It holds no logic. Lombok
 * supplies the accessors and a toString that includes the inherited BaseEntity state. The
 * organisation, currency and tax code fields carry @Dict metadata, and several fields carry
 * Swagger ordering or a length rule.
 */
package com.selbelor.modules.price.vo;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;

@Getter
@Setter
@ToString(callSuper = true)
public class RecordsParamVO extends BaseEntity {
    private static final long serialVersionUID = 1L;
    //数量
    BigDecimal quantity;
    /**
     * 供应商代码
     */
    private String supplierCode;
    /**
     * 公司代码
     */
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String company;

    /**
     * 工厂代码
     */
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String factory;

    /**
     * 采购组
     */
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String purchaseGroup;
    /**
     * 物料代码
     */
    private String materialNumber;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 物料描述
     */
    private String materialDesc;
    /**
     * 物料名称
     */
    private String materialName;
    /**
     * 币种
     */
    @Dict(dicCode = "currencyInvoice")
    private String currency;
    /**
     * 不含税单价
     */
    private BigDecimal netPrice;
    /**
     * 含税单价
     */
    private BigDecimal price;
    /**
     * 不含税金额
     */
    private BigDecimal netAmount;
    /**
     * 含税金额
     */
    private BigDecimal taxAmount;
    /**
     * 首选供应商系统账号
     */
    private String firstToElsAccount;
    /**
     * 首选供应商代码
     */
    private String firstSupplierCode;
    /**
     * 首选供应商名称
     */
    private String firstSupplierName;
    /**
     * 首选供应商币种
     */
    @Dict(dicCode = "currencyInvoice")
    private String firstCurrency;
    /**
     * 首选供应商不含税价
     */
    private BigDecimal firstNetPrice;
    /**
     * 首选供应商含税价
     */
    private BigDecimal firstTotalNetPrice;
    /**
     * 与首选供应商价差比例
     */
    private BigDecimal priceRate;
    /**
     * 与首选供应商价差
     */
    private BigDecimal marginPrice;
    /**
     * 采购价记录id
     */
    private String priceRecordId;
    /**
     * 采购价记录目标表来源
     */
    private String priceRecordSource;

    /**
     * The tax code uses the srmTaxCode dictionary, while the tax rate beside it stays plain text
     * rather than a BigDecimal like the prices.
     */
    @ApiModelProperty(value = "税码",position = 26)
    @Dict(dicCode = "srmTaxCode")
    private String taxCode;

    @ApiModelProperty(value = "税率",position = 27)
    private String taxRate;

    /**
     * umren and umrez are Strings here, as in the SAP record view object, unlike the BigDecimal
     * price and amount fields.
     */
    @ApiModelProperty(value = "分母",position = 103)
    private String umren;

    @ApiModelProperty(value = "分子",position = 103)
    private String umrez;

    /**
     * This is the only field with a length rule, max 100 via SrmLength. Like umren and umrez, it
     * is kept as text rather than a number.
     */
    @ApiModelProperty(value = "价格基数",position = 22)
    @SrmLength(max = 100)
    private String priceUnit;

    /**
     * 配单物料描述
     */
    private String saleMaterialSpec;

    /**
     * 物料单位
     */
    private String purchaseUnit;
    /**
     * 物料类型
     */
    private String purchaseType;
}
