/*
 * Gives the cultivation development item table lookups and deletes keyed by the owning head's id,
 * passing each call straight to the item mapper. The head service relies on deleteByMainId
 * whenever it replaces or removes a head's items.
 */
package com.selbelor.modules.cultivationDevelopment.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.cultivationDevelopment.entity.PurchaseCultivationDevelopmentItem;
import com.selbelor.modules.cultivationDevelopment.mapper.PurchaseCultivationDevelopmentItemMapper;
import com.selbelor.modules.cultivationDevelopment.service.PurchaseCultivationDevelopmentItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 培育开发项次
 */
@Service
public class PurchaseCultivationDevelopmentItemServiceImpl extends BaseServiceImpl<PurchaseCultivationDevelopmentItemMapper, PurchaseCultivationDevelopmentItem> implements PurchaseCultivationDevelopmentItemService {

    @Autowired
    private PurchaseCultivationDevelopmentItemMapper purchaseCultivationDevelopmentItemMapper;

    @Override
    public List<PurchaseCultivationDevelopmentItem> selectByMainId(String mainId) {
        // Returns the mapper's list as it comes, with no further filtering or ordering applied
        // here.
        List<PurchaseCultivationDevelopmentItem> purchaseCultivationDevelopmentItems = purchaseCultivationDevelopmentItemMapper.selectByMainId(mainId);
        return purchaseCultivationDevelopmentItems;
    }

    @Override
    public void deleteByMainId(String mainId) {
        // Removes every item of the given head. The head service calls this before reinserting
        // items on update and before deleting the head itself.
        purchaseCultivationDevelopmentItemMapper.deleteByMainId(mainId);
    }

}
