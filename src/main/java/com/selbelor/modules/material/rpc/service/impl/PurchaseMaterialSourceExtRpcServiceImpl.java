/*
 * Finds a still-valid material source item for one supplier, factory and material combination and
 * returns it as PurchaseMaterialSourceItemExtDTO. The query is built with a MyBatis-Plus lambda
 * wrapper and run through PurchaseMaterialSourceItemService. SysUtil.copyProperties then copies
 * the entity into the DTO.
 */
package com.selbelor.modules.material.rpc.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.dto.material.PurchaseMaterialSourceItemExtDTO;
import com.selbelor.modules.extend.api.service.material.PurchaseMaterialSourceExtRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialSourceItem;
import com.selbelor.modules.material.service.PurchaseMaterialSourceItemService;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 物料主数据对外接口服务
 */
@Service
public class PurchaseMaterialSourceExtRpcServiceImpl implements PurchaseMaterialSourceExtRpcService {

    @Autowired
    private PurchaseMaterialSourceItemService purchaseMaterialSourceItemService;

    /**
     * 查询物料货源主物料
     *
     * @param supplierCode
     * @param factory
     * @param materialNumber
     * @return
     */
    @Override
    public PurchaseMaterialSourceItemExtDTO getMaterialSourceItem(String supplierCode, String factory, String materialNumber) {
        LambdaQueryWrapper<PurchaseMaterialSourceItem> queryWrapper = new LambdaQueryWrapper<>();
        // Only rows whose expiry date is strictly after the current moment qualify, so a row
        // expiring exactly now is excluded. No ordering is applied, so when several valid rows
        // match, limit 1 returns whichever row the database yields first.
        queryWrapper
                .eq(PurchaseMaterialSourceItem::getSupplierCode, supplierCode)
                .eq(PurchaseMaterialSourceItem::getFactory, factory)
                .eq(PurchaseMaterialSourceItem::getMaterialNumber, materialNumber)
                .gt(PurchaseMaterialSourceItem::getExpiryDate, new Date())
                .last(" limit 1");
        // The limit keeps getOne from seeing more than one row; it yields null when no valid
        // source item matches.
        PurchaseMaterialSourceItem sourceItem = purchaseMaterialSourceItemService.getOne(queryWrapper);
        return SysUtil.copyProperties(sourceItem, PurchaseMaterialSourceItemExtDTO.class);
    }
}
