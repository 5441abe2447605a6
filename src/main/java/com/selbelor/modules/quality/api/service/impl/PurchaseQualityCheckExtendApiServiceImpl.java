/*
 * Upserts a purchase quality check that arrives through the extension API. The head value object
 * and each item value object are copied by matching property names into new entity objects. The
 * check number then decides the outcome: if a stored head has that number, the head service
 * updates it together with the items, and otherwise it saves a new head with them.
 */
package com.selbelor.modules.quality.api.service.impl;

import com.selbelor.modules.extend.api.dto.PurchaseQualityCheckHeadExtendVO;
import com.selbelor.modules.extend.api.dto.PurchaseQualityCheckItemExtendVO;
import com.selbelor.modules.extend.api.service.PurchaseQualityCheckExtendApiService;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckHead;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckItem;
import com.selbelor.modules.quality.service.PurchaseQualityCheckHeadService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseQualityCheckExtendApiServiceImpl implements PurchaseQualityCheckExtendApiService {

    @Autowired
    private PurchaseQualityCheckHeadService purchaseQualityCheckHeadService;
    @Override
    public void saveOrUpdateData(PurchaseQualityCheckHeadExtendVO purchaseQualityCheckHeadExtendVO, List<PurchaseQualityCheckItemExtendVO> purchaseQualityCheckItemExtendVOList) {

        // Finds stored heads that share the incoming check number. Only the first match is used
        // below, so this method does nothing with any later heads that have the same number.
        List<PurchaseQualityCheckHead> dbDateList = purchaseQualityCheckHeadService.selectByCheckNumber(purchaseQualityCheckHeadExtendVO.getCheckNumber());

        PurchaseQualityCheckHead purchaseQualityCheckHead = new PurchaseQualityCheckHead();
        BeanUtils.copyProperties(purchaseQualityCheckHeadExtendVO,purchaseQualityCheckHead);
        List<PurchaseQualityCheckItem> purchaseQualityCheckItemList = new ArrayList<>();
        // An empty item list is still passed on, as an empty list, to the save or update call.
        for (PurchaseQualityCheckItemExtendVO extendVO : purchaseQualityCheckItemExtendVOList) {
            PurchaseQualityCheckItem purchaseQualityCheckItem = new PurchaseQualityCheckItem();
            BeanUtils.copyProperties(extendVO,purchaseQualityCheckItem);
            purchaseQualityCheckItemList.add(purchaseQualityCheckItem);
        }

        if (dbDateList != null && dbDateList.size() > 0) {
            // Overwrites any id copied from the value object with the stored id, so that
            // updateMain targets the existing record.
            purchaseQualityCheckHead.setId(dbDateList.get(0).getId());
            purchaseQualityCheckHeadService.updateMain(purchaseQualityCheckHead,purchaseQualityCheckItemList);
        } else {

            purchaseQualityCheckHeadService.saveMain(purchaseQualityCheckHead,purchaseQualityCheckItemList);
        }

    }
}
