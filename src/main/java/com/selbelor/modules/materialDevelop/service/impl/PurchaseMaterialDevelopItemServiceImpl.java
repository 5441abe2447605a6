/*
 * Reads and deletes the purchase-side material development items that belong to one parent record,
 * looked up by the parent's id. Both methods pass straight through to the matching mapper query
 * and add no checks of their own.
 */
package com.selbelor.modules.materialDevelop.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.materialDevelop.entity.PurchaseMaterialDevelopItem;
import com.selbelor.modules.materialDevelop.mapper.PurchaseMaterialDevelopItemMapper;
import com.selbelor.modules.materialDevelop.service.PurchaseMaterialDevelopItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 物料开发条目表-采购服务实现类
 */
@Service
public class PurchaseMaterialDevelopItemServiceImpl extends BaseServiceImpl<PurchaseMaterialDevelopItemMapper, PurchaseMaterialDevelopItem> implements PurchaseMaterialDevelopItemService {

    @Override
    public List<PurchaseMaterialDevelopItem> selectByMainId(String mainId) {
        return this.baseMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        this.baseMapper.deleteByMainId(mainId);
    }
}
