/*
 * Carries search filters for supplier delivery data (supplier name and number, classification,
 * credit code, company name and a list of supplier accounts) along with paging and keyword fields.
 * The classification value is tagged for dictionary lookup under the supplierClass code.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.common.aspect.annotation.Dict;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 供应商交货单导入表体
 */
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class SupplierDeliveryFormVO implements Serializable {

    /**供应商名称*/
    private String supplierName;

    /**供应商编号*/
    private String toElsAccount;

    /**供应商分类*/
    @Dict(dicCode = "supplierClass")
    private String supplierClassify;

    /**统一社会信用代码*/
    private String creditCode;

    /**企业名称*/
    private String companyName;

    /**供应商集合*/
    private List<String> elsAccountList;

    /**页面显示数据*/
    private Integer fromIndex;
    /**
     * Paired with fromIndex above; both are boxed Integers, so either stays null until a caller
     * sets it.
     */
    private Integer pageSize;
    /**
     * Free-text search term with no default value.
     */
    private String keyWord;

}
