/*
 * Extends the enquiry head with its item lines and its supplier entries, so a whole enquiry can be
 * carried as one object.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.modules.extend.enquiry.dto.EnquirySupplierListDTO;

import com.selbelor.modules.enquiry.api.dto.PurchaseEnquiryItemDTO;
import com.selbelor.modules.inquiry.api.dto.PurchaseEnquiryHeadDTO;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.ArrayList;
import java.util.List;

@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseEnquiryHeadVODTO extends PurchaseEnquiryHeadDTO {

    private static final long serialVersionUID = 1L;

    /**
     * Both lists start empty, so callers can add entries without null checks; the all-arguments
     * constructor sets only these two fields and may store null.
     */
    private List<PurchaseEnquiryItemDTO> purchaseEnquiryItemList = new ArrayList<>();

    private List<EnquirySupplierListDTO> enquirySupplierListList = new ArrayList<>();


}
