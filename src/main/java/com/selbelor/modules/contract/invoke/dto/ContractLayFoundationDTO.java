/*
 * Holds one contract's base-laying figures (contract and release numbers, company, supplier, laid,
 * released and unreleased amounts, payables, inventory cost and status) as a serializable value
 * object with no logic of its own. Lombok @Data generates getters, setters, equals, hashCode and
 * toString from every field. Swagger annotations label each field for API docs, and @Dict and
 * @SrmLength mark fields for dictionary lookup and length checks.
 */
package com.selbelor.modules.contract.invoke.dto;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@SuppressWarnings("all")
@Data
public class ContractLayFoundationDTO implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable while the field set
     * stays compatible; changing it breaks deserializing older streams.
     */
    private static final long serialVersionUID = -467749087590572908L;

    @ApiModelProperty(value = "合同单号", position = 4)
    private String contractNumber;

    @ApiModelProperty(value = "解铺单号", position = 5)
    private String releaseInitialNo;

    @ApiModelProperty(value = "公司代码", position = 51)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String company;

    @ApiModelProperty(value = "结算方式", example = "现金结算")
    @Dict(dicCode = "settlementMethod")
    private String settlementMethod;

    @ApiModelProperty(value = "供应商编码", position = 31)
    @SrmLength(max = 100)
    private String supplierCode;

    /**
     * Amounts are BigDecimal, and the generated equals compares them with BigDecimal.equals, so
     * 10.0 and 10.00 make two DTOs unequal.
     */
    @ApiModelProperty(value = "铺底金额", example = "10000.00")
    private BigDecimal initialAmount;

    @ApiModelProperty(value = "SAP铺底协议号", example = "SA123456")
    private String sapInitialAgreementNo;

    @ApiModelProperty(value = "铺底类型", position = 1)
    private String initialType;

    @ApiModelProperty(value = "预铺底金额", position = 2)
    private BigDecimal forecastInitialAmount;

    @ApiModelProperty(value = "实际铺底金额", example = "5000.00")
    private BigDecimal laidAmount;

    @ApiModelProperty(value = "未铺住金额", example = "2000.00")
    private BigDecimal occupiedAmount;

    @ApiModelProperty(value = "解铺底金额", position = 5)
    private BigDecimal releaseInitialAmount;

    @ApiModelProperty(value = "解铺底次数", position = 6)
    private BigDecimal releaseInitialTimes;

    @ApiModelProperty(value = "未解铺金额", position = 7)
    private BigDecimal unreleasedAmount;

    @ApiModelProperty(value = "应付暂估金额", position = 8)
    private BigDecimal accountsPayableEstimate;

    @ApiModelProperty(value = "应付账款", example = "3000.00")
    private BigDecimal accountsPayable;

    @ApiModelProperty(value = "库存成本额", example = "10000.00")
    private BigDecimal inventoryCostAmount;

    @ApiModelProperty(value = "铺底状态", example = "已完成")
    private String initialStatus;

    @ApiModelProperty(value = "创建人", example = "已完成")
    private String createBy;

    public ContractLayFoundationDTO() {

    }

}
