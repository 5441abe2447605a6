/*
 * Stores the substitute item copies that EnquirySubstituteHeadServiceImpl writes. It also reads
 * them by main id and refreshes their material fields from purchase-side items.
 */
package com.selbelor.modules.enquiry.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.enquiry.entity.EnquirySubstituteItem;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.mapper.EnquirySubstituteItemMapper;
import com.selbelor.modules.enquiry.service.EnquirySubstituteItemService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 采购询价寻源替补供应商明细
 */
@Service
public class EnquirySubstituteItemServiceImpl extends BaseServiceImpl<EnquirySubstituteItemMapper, EnquirySubstituteItem>
        implements EnquirySubstituteItemService {

    @Override
    public List<EnquirySubstituteItem> selectByMainId(String mainId) {
        // Passes straight to the mapper's query by main id.
        return baseMapper.selectByMainId(mainId);
    }

    /**
     * A purchase item's relationId is used as the id of its substitute item, so each call updates
     * only the rows linked that way.
     */
    @Override
    public void replenishMaterialNumber(List<PurchaseEnquiryItem> itemList) {
        List<EnquirySubstituteItem> updateList = new ArrayList<>();
        for (PurchaseEnquiryItem item : itemList) {
            // Only id and the material fields are set. The other properties stay null, and
            // MyBatis-Plus's default update strategy leaves null fields out of the update.
            EnquirySubstituteItem updateItem = new EnquirySubstituteItem();
            updateItem.setId(item.getRelationId());
            updateItem.setMaterialNumber(item.getMaterialNumber());
            updateItem.setMaterialName(item.getMaterialName());
            updateItem.setMaterialDesc(item.getMaterialDesc());
            updateItem.setMaterialGroup(item.getMaterialGroup());
            updateItem.setMaterialSpec(item.getMaterialSpec());
            updateItem.setMaterialGroupName(item.getMaterialGroupName());
            updateList.add(updateItem);
        }
        this.updateBatchById(updateList);
    }

}
