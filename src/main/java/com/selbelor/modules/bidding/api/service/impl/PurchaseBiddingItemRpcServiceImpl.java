package com.selbelor.modules.bidding.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.bidding.api.dto.PurchaseBiddingItemDTO;
import com.selbelor.modules.bidding.api.service.PurchaseBiddingItemRpcService;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.service.PurchaseBiddingItemService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 招标行的查询服务：招标行（purchase_bidding_item）按 id 或招标单号读出。
 */
@Service
public class PurchaseBiddingItemRpcServiceImpl implements PurchaseBiddingItemRpcService {

    @Lazy
    @Resource
    private PurchaseBiddingItemService purchaseBiddingItemService;

    @Override
    public PurchaseBiddingItemDTO getBiddingItemById(String id) {
        PurchaseBiddingItem item = purchaseBiddingItemService.getById(id);
        // A missing id gives null rather than an empty DTO.
        if (item == null) {
            return null;
        }
        PurchaseBiddingItemDTO dto = new PurchaseBiddingItemDTO();
        BeanUtils.copyProperties(item, dto);
        return dto;
    }

    @Override
    public List<PurchaseBiddingItemDTO> getBiddingItemByNumber(String biddingNumber) {
        // The column is named by string, not by getter, so renaming bidding_number in the table
        // means changing this text too.
        List<PurchaseBiddingItem> items = purchaseBiddingItemService.list(new QueryWrapper<PurchaseBiddingItem>().eq("bidding_number", biddingNumber));
        return SysUtil.copyProperties(items, PurchaseBiddingItemDTO.class);
    }
}
