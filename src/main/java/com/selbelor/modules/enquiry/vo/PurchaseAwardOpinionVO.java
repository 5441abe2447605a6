/*
 * Extends the award opinion entity so one object carries the opinion together with its enquiry
 * line items, and @Valid cascades bean validation into each item. The Lombok all-args constructor
 * takes only the item list, not inherited fields, and toString also prints the parent's fields.
 */
package com.selbelor.modules.enquiry.vo;

import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.inquiry.entity.PurchaseAwardOpinion;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
* @Description:    询价单定标VO
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseAwardOpinionVO extends PurchaseAwardOpinion {
    private static final long serialVersionUID = 1L;

    /**
     * 询价单行明细
     */
    @Valid
    private List<PurchaseEnquiryItem> purchaseEnquiryItemList = new ArrayList<>();
}
