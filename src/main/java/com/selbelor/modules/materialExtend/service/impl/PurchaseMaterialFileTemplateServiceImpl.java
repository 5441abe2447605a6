/*
 * Handles create, update and delete for purchase material file templates. Each method hands its
 * argument directly to the inherited MyBatis-Plus mapper: insert, update by primary key, delete by
 * id and batch delete by ids.
 */
package com.selbelor.modules.materialExtend.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialFileTemplate;
import com.selbelor.modules.materialExtend.mapper.PurchaseMaterialFileTemplateMapper;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialFileTemplateService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialFileTemplateServiceImpl extends BaseServiceImpl<PurchaseMaterialFileTemplateMapper, PurchaseMaterialFileTemplate> implements PurchaseMaterialFileTemplateService {

    @Override
    public void savePurchaseMaterialFileTemplate(PurchaseMaterialFileTemplate purchaseMaterialFileTemplate) {
        baseMapper.insert(purchaseMaterialFileTemplate);
    }

    @Override
    public void updatePurchaseMaterialFileTemplate(PurchaseMaterialFileTemplate purchaseMaterialFileTemplate) {
        // Updates the row whose id equals the entity's id.
        baseMapper.updateById(purchaseMaterialFileTemplate);
    }

    @Override
    public void delPurchaseMaterialFileTemplate(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchaseMaterialFileTemplate(List<String> idList) {
        // Deletes every row whose primary key is in the list, in a single mapper call.
        baseMapper.deleteBatchIds(idList);
    }
}
