/*
 * Maps purchase material numbers to the ids of their material head records by delegating the
 * lookup to PurchaseMaterialHeadService and keeping only each record's id.
 */
package com.selbelor.modules.material.api.rpc.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.modules.extend.api.service.PurchaseMaterialExtendApiService;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialExtendApiServiceImpl implements PurchaseMaterialExtendApiService {
    @Autowired
    private PurchaseMaterialHeadService purchaseMaterialHeadService;

    @Override
    public List<String> getByMaterialNumbers(List<String> materialNumbers) {
        LambdaQueryWrapper<PurchaseMaterialHead> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.in(PurchaseMaterialHead::getMaterialNumber, materialNumbers);
        // The lookup goes through the service method with the raw number list, and matching heads
        // come back as full entities.
        List<PurchaseMaterialHead> materialHeadByNumbers = purchaseMaterialHeadService.getMaterialHeadByNumbers(materialNumbers);
        // Starts empty so a lookup with no matches yields an empty list, not null; for example,
        // numbers [A, B] with only A found give a one-element list.
        List<String> materialIds = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(materialHeadByNumbers)) {
            materialIds = materialHeadByNumbers.stream().map(PurchaseMaterialHead::getId).collect(Collectors.toList());
        }
        return materialIds;
    }
}
