/*
 * A service for EnquirySubstituteItemLp rows that reads them by parent id and fills in material
 * numbers.
 */
package com.selbelor.modules.logisticspurchase.enquiry.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.logisticspurchase.enquiry.entity.EnquirySubstituteItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;
import java.util.List;

/**
 * Service of EnquirySubstituteItemLp.
 */
public interface EnquirySubstituteItemLpService extends IService<EnquirySubstituteItemLp> {

    List<EnquirySubstituteItemLp> selectByMainId(String mainId);

    /**
     * It takes purchase enquiry items, not EnquirySubstituteItemLp rows.
     */
    void replenishMaterialNumber(List<PurchaseEnquiryItemLp> itemList);

}
