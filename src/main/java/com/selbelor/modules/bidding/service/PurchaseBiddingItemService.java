/*
 * Service for the lines of a purchase bidding, on top of the MyBatis-Plus CRUD. Lines are found by
 * head id, material descriptions or source item ids. Talk-price stages are cleared scoped by
 * account, stage number and a set of head ids.
 */
package com.selbelor.modules.bidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.vo.SupplierRelationFindResultVO;
import java.util.List;
import java.util.Set;

/**
 * Service of PurchaseBiddingItem.
 */
public interface PurchaseBiddingItemService extends IService<PurchaseBiddingItem> {

    List<PurchaseBiddingItem> selectByMainId(String mainId);

    List<PurchaseBiddingItem> queryBiddingByDesc(List<String> materialDescs);

    void delete(Wrapper<PurchaseBiddingItem> queryWrapper);

    List<SupplierRelationFindResultVO> probeIP(List<PurchaseBiddingItem> purchaseBiddingItemList);

    List<PurchaseBiddingItem> findBySourceItemId(List<String> headIdList, List<String> sourceIdList);

    /**
     * Unlike the sale-side version, the delete is also narrowed by elsAccount.
     */
    void deleteSameTalkPriceStage(String elsAccount, int talkPriceStage, Set<String> headIdSet);
}
