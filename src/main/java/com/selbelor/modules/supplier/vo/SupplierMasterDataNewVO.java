package com.selbelor.modules.supplier.vo;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 供应商主数据(企业层级)导出行: a supplier of the purchaser with its classification, the company that
 * introduced it, its statuses per business and its principals.
 */
@Data
public class SupplierMasterDataNewVO {

    private static final long serialVersionUID = 1L;

    /**
     * name is the Excel column header and width the column width; the columns follow field order.
     */
    @Excel(name = "供应商ELS账号", width = 15)
    @ApiModelProperty(value = "供应商ELS账号", position = 1)
    private String toElsAccount;

    @Excel(name = "供应商编码", width = 15)
    @ApiModelProperty(value = "供应商编码", position = 2)
    private String supplierCode;

    @Excel(name = "供应商名称", width = 25)
    @ApiModelProperty(value = "供应商名称", position = 3)
    private String supplierName;

    @Excel(name = "供应商分类", width = 20)
    @ApiModelProperty(value = "供应商分类", position = 4)
    private String supplierClassify;

    /**
     * Shown as "code_name" from purchase_organization_info rows whose org_code equals the value
     * and whose category is companyCode; e.g. code C with name N shows as C_N.
     */
    @Excel(name = "引入公司", width = 20)
    @ApiModelProperty(value = "引入公司", position = 5)
    @Dict(dicCode = "org_code = '${introduceCompany}' and org_category_code = 'companyCode'",
        dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String introduceCompany;

    /**
     * Translated through the srmSupplierStatus dictionary.
     */
    @Excel(name = "供应商状态", width = 15)
    @ApiModelProperty(value = "供应商状态", position = 6)
    @Dict(dicCode = "srmSupplierStatus")
    private String supplierStatus;

    @Excel(name = "采购业务状态", width = 15)
    @ApiModelProperty(value = "采购业务状态", position = 7)
    private String supplierStatusPurchase;

    @Excel(name = "外协业务状态", width = 15)
    @ApiModelProperty(value = "外协业务状态", position = 8)
    private String supplierStatusOutsource;

    @Excel(name = "项目业务状态", width = 15)
    @ApiModelProperty(value = "项目业务状态", position = 9)
    private String supplierStatusProject;

    @Excel(name = "其他业务状态", width = 15)
    @ApiModelProperty(value = "其他业务状态", position = 10)
    private String supplierStatusOther;

    @Excel(name = "采购负责人", width = 15)
    @ApiModelProperty(value = "采购负责人", position = 11)
    private String principalPurchase;

    @Excel(name = "外协负责人", width = 15)
    @ApiModelProperty(value = "外协负责人", position = 12)
    private String principalOutsource;

    @Excel(name = "项目负责人", width = 15)
    @ApiModelProperty(value = "项目负责人", position = 13)
    private String principalProject;

    @Excel(name = "其他负责人", width = 15)
    @ApiModelProperty(value = "其他负责人", position = 14)
    private String principalOther;
}
