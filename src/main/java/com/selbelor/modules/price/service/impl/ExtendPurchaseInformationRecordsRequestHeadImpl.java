/*
 * Implements the ExtendPurchaseInformationRecordsRequestHead lookups by running the same query
 * pattern against two tables. Each query filters by supplier account and a code, keeps only rows
 * whose deleted flag is the string "0", orders by createTime newest first, and converts the
 * entities to DTOs with SysUtil.copyProperties. The two methods differ only in the entity they
 * query and in the column the code is matched against.
 */
package com.selbelor.modules.price.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.dto.PurchaseInformationRecordsRequestItemDTO;
import com.selbelor.modules.extend.api.dto.PurchaseMaterialStorageDTO;
import com.selbelor.modules.extend.api.service.ExtendPurchaseInformationRecordsRequestHead;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestItem;
import com.selbelor.modules.price.entity.PurchaseMaterialStorage;
import com.selbelor.modules.price.mapper.PurchaseInformationRecordsRequestItemMapper;
import com.selbelor.modules.price.mapper.PurchaseMaterialStorageMapper;

import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ExtendPurchaseInformationRecordsRequestHeadImpl implements ExtendPurchaseInformationRecordsRequestHead {

    private static final Logger log = LoggerFactory.getLogger(ExtendPurchaseInformationRecordsRequestHeadImpl.class);

    @Resource
    private PurchaseInformationRecordsRequestItemMapper purchaseInformationRecordsRequestItemMapper;

    @Resource
    private PurchaseMaterialStorageMapper purchaseMaterialStorageMapper;

    @Override
    public List<PurchaseInformationRecordsRequestItemDTO> queryByAgantCodeAndSupplierId(String code, String id) {
        // The code argument is matched against fbk7 and the id against toElsAccount; for example,
        // code "M1" with id "S1" returns only undeleted items of supplier S1 whose fbk7 is M1,
        // latest first.
        List<PurchaseInformationRecordsRequestItem> items = purchaseInformationRecordsRequestItemMapper.selectList(Wrappers.lambdaQuery(PurchaseInformationRecordsRequestItem.class)
                .eq(PurchaseInformationRecordsRequestItem::getToElsAccount, id)
                .eq(PurchaseInformationRecordsRequestItem::getFbk7, code)
                .eq(BaseEntity::getDeleted, "0")
                .orderByDesc(BaseEntity::getCreateTime));
        // A null or empty result yields Collections.emptyList(), which is immutable, so callers
        // must not add to the returned list in that case.
        if (CollectionUtil.isNotEmpty(items)) {
            return SysUtil.copyProperties(items, PurchaseInformationRecordsRequestItemDTO.class);
        } else {
            return Collections.emptyList();
        }
    }

    @Override
    public List<PurchaseMaterialStorageDTO> queryStorageByAgantCodeAndSupplierId(String code, String id) {
        // Here the code is matched against materialNumber instead of fbk7, again limited to
        // undeleted rows of supplier id, newest first.
        List<PurchaseMaterialStorage> items = purchaseMaterialStorageMapper.selectList(Wrappers.lambdaQuery(PurchaseMaterialStorage.class)
                .eq(PurchaseMaterialStorage::getToElsAccount, id)
                .eq(PurchaseMaterialStorage::getMaterialNumber, code)
                .eq(BaseEntity::getDeleted, "0")
                .orderByDesc(BaseEntity::getCreateTime));
        // As above, a null or empty result becomes an immutable empty list and any other result is
        // converted to DTOs.
        if (CollectionUtil.isNotEmpty(items)) {
            return SysUtil.copyProperties(items, PurchaseMaterialStorageDTO.class);
        } else {
            return Collections.emptyList();
        }
    }
}
