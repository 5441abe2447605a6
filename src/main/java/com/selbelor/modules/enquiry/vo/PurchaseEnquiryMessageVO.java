package com.selbelor.modules.enquiry.vo;

import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description:   询价单头VO(扩展则包含其他名称字段)
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseEnquiryMessageVO extends PurchaseEnquiryHead {
    /**
     * 采购公司名称
     */
    private String purchaseCompanyName;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 采购组织名称
     */
    private String purchaseName;

    /**
     * 采购组织账户
     */
    private String toElsAccount;

    //询价单行对象集合
    private List<PurchaseEnquiryItem> purchaseEnquiryItemList = new ArrayList<>();
    //询价单行供应商对象集合
    private List<EnquirySupplierList> enquirySupplierListList = new ArrayList<>();
}
