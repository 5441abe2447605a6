/*
 * Serves the detail lines of purchase reconciliation letters. It inherits generic create, read,
 * update and delete operations from the base service, and adds a lookup of all lines belonging to
 * one parent letter by that letter's id.
 */
package com.selbelor.modules.letter.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.letter.entity.PurchaseCurrentReconciliationLetterItem;
import com.selbelor.modules.letter.mapper.PurchaseCurrentReconciliationLetterItemMapper;
import com.selbelor.modules.letter.service.PurchaseCurrentReconciliationLetterItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseCurrentReconciliationLetterItemServiceImpl extends BaseServiceImpl<PurchaseCurrentReconciliationLetterItemMapper, PurchaseCurrentReconciliationLetterItem> implements PurchaseCurrentReconciliationLetterItemService {

    @Autowired
    private PurchaseCurrentReconciliationLetterItemMapper purchaseCurrentReconciliationLetterItemMapper;

    /**
     * Delegates straight to the mapper's selectByMainId statement. No tenant filter or other check
     * is added in this method.
     */
    @Override
    public List<PurchaseCurrentReconciliationLetterItem> selectByMainId(String mainId) {
        return purchaseCurrentReconciliationLetterItemMapper.selectByMainId(mainId);
    }

}
