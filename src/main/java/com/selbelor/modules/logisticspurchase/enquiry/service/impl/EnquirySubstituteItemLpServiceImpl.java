/*
 * Provides the substitute item table's service logic: selectByMainId passes the lookup to the
 * mapper, and replenishMaterialNumber writes material data from purchase items onto the substitute
 * items they point to through relationId.
 */
package com.selbelor.modules.logisticspurchase.enquiry.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.logisticspurchase.enquiry.entity.EnquirySubstituteItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.mapper.EnquirySubstituteItemLpMapper;
import com.selbelor.modules.logisticspurchase.enquiry.service.EnquirySubstituteItemLpService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class EnquirySubstituteItemLpServiceImpl extends BaseServiceImpl<EnquirySubstituteItemLpMapper, EnquirySubstituteItemLp>
        implements EnquirySubstituteItemLpService {

    @Override
    public List<EnquirySubstituteItemLp> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public void replenishMaterialNumber(List<PurchaseEnquiryItemLp> itemList) {
        List<EnquirySubstituteItemLp> updateList = new ArrayList<>();
        for (PurchaseEnquiryItemLp item : itemList) {
            EnquirySubstituteItemLp updateItem = new EnquirySubstituteItemLp();
            updateItem.setId(item.getRelationId());
            updateItem.setMaterialNumber(item.getMaterialNumber());
            updateItem.setMaterialDesc(item.getMaterialDesc());
            updateItem.setMaterialGroup(item.getMaterialGroup());
            updateItem.setMaterialSpec(item.getMaterialSpec());
            updateItem.setMaterialGroupName(item.getMaterialGroupName());

            updateList.add(updateItem);
        }
        this.updateBatchById(updateList);
    }
}
