/*
 * Persists the extension record of a material head through the inherited baseMapper, with
 * MyBatis-Plus CRUD by primary key and two custom mapper queries for head-id lookup and
 * spreadsheet checking.
 */
package com.selbelor.modules.material.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtends;
import com.selbelor.modules.material.mapper.PurchaseMaterialHeadExtendsMapper;
import com.selbelor.modules.material.service.PurchaseMaterialHeadExtendsService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * -基本信息_扩展信息
 */
@Service
public class PurchaseMaterialHeadExtendsServiceImpl extends BaseServiceImpl<PurchaseMaterialHeadExtendsMapper, PurchaseMaterialHeadExtends> implements PurchaseMaterialHeadExtendsService {

    @Override
    public void savePurchaseMaterialHeadExtends(PurchaseMaterialHeadExtends PurchaseMaterialHeadExtends) {
        baseMapper.insert(PurchaseMaterialHeadExtends);
    }

    @Override
    public void updatePurchaseMaterialHeadExtends(PurchaseMaterialHeadExtends PurchaseMaterialHeadExtends) {
        baseMapper.updateById(PurchaseMaterialHeadExtends);
    }

    @Override
    public void delPurchaseMaterialHeadExtends(String id) {
        // Deletes by primary key; the interface calls this parameter mainId, but a head id only
        // works here if it equals the record's own key.
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchaseMaterialHeadExtends(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public PurchaseMaterialHeadExtends selectByMainId(String id) {
        // Head-id lookup goes through a custom mapper query, not a query wrapper as in the sibling
        // services.
        return baseMapper.selectByMainId(id);
    }

    @Override
    public List<String> queryMaterialByExcelCheck(List<Map<String, Object>> materialNumber) {
        // Hands the spreadsheet rows unchanged to the mapper query and returns its result
        // directly.
        return baseMapper.queryMaterialByExcelCheck(materialNumber);
    }
}
