/*
 * Extends the enquiry line entity with a template account, number and version plus a business
 * account. With no Lombok equals generated here, equality comes from the parent, so these four
 * fields never affect it.
 */
package com.selbelor.modules.enquiry.vo;

import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 询价单行
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseEnquiryItemPageVO extends PurchaseEnquiryItem {
    private static final long serialVersionUID = 1L;
    private String templateAccount;
    private String busAccount;
    private String templateNumber;
    private Integer templateVersion;
}
