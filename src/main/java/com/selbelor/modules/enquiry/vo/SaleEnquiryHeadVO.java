/*
 * Bundles a sale enquiry head with its line items, attachments and attachment demands, so one
 * object can be validated and passed as a whole.
 */
package com.selbelor.modules.enquiry.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDemandDTO;
import com.selbelor.modules.enquiry.entity.SaleEnquiryHead;
import com.selbelor.modules.enquiry.entity.SaleEnquiryItem;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class SaleEnquiryHeadVO extends SaleEnquiryHead {

    private static final long serialVersionUID = 1L;

    @Valid
    @SrmObjGroupMsg(templateGroupName = "询价行信息", templateGroupI18Key = "i18n_title_RFQLineInformation")
    private List<SaleEnquiryItem> saleEnquiryItemList = new ArrayList<>();

    /**
     * Each list starts empty rather than null, so callers can iterate or add without a null check,
     * though the all-args constructor can still set null.
     */
    @Valid
    private List<SaleAttachmentDTO> saleAttachmentList = new ArrayList<>();

    @Valid
    private List<SaleAttachmentDemandDTO> saleAttachmentDemandList = new ArrayList<>();
}
