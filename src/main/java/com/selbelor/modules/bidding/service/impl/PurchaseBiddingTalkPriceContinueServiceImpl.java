package com.selbelor.modules.bidding.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingTalkPriceContinueMapper;
import com.selbelor.modules.bidding.service.PurchaseBiddingTalkPriceContinueService;
import com.selbelor.modules.bidding.entity.PurchaseBiddingTalkPriceContinue;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Service of PurchaseBiddingTalkPriceContinue: the rows hang on their head by head_id.
 */
@Service
public class PurchaseBiddingTalkPriceContinueServiceImpl extends ServiceImpl<PurchaseBiddingTalkPriceContinueMapper, PurchaseBiddingTalkPriceContinue> implements PurchaseBiddingTalkPriceContinueService {

    @Override
    public List<PurchaseBiddingTalkPriceContinue> selectByMainId(String mainId) {
        // An empty list when no row has this head_id.
        return list(new QueryWrapper<PurchaseBiddingTalkPriceContinue>().eq("head_id", mainId));
    }

    @Override
    public void deleteByMainId(String mainId) {
        // Removes every row of the head; no matching row is not an error.
        remove(new QueryWrapper<PurchaseBiddingTalkPriceContinue>().eq("head_id", mainId));
    }
}
