package com.selbelor.modules.enquiry.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enquiry.entity.EnquirySubstituteItem;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import java.util.List;

/**
 * Service of EnquirySubstituteItem; the members EnquirySubstituteItemServiceImpl carries.
 */
public interface EnquirySubstituteItemService extends IService<EnquirySubstituteItem> {

    /**
     * mainId is the substitute head id that the lines hang on.
     */
    List<EnquirySubstituteItem> selectByMainId(String mainId);

    /**
     * Works from the purchase lines, not from substitute lines.
     */
    void replenishMaterialNumber(List<PurchaseEnquiryItem> itemList);
}
