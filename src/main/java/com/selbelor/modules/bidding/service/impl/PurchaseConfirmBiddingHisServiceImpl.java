package com.selbelor.modules.bidding.service.impl;

import org.springframework.beans.factory.annotation.Autowired;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingItemMapper;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingHeadMapper;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.bidding.mapper.PurchaseConfirmBiddingHisMapper;
import com.selbelor.modules.bidding.service.PurchaseConfirmBiddingHisService;
import com.selbelor.modules.bidding.entity.PurchaseConfirmBiddingHis;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Service of PurchaseConfirmBiddingHis: the rows hang on their head by head_id.
 */
@Service
public class PurchaseConfirmBiddingHisServiceImpl extends ServiceImpl<PurchaseConfirmBiddingHisMapper, PurchaseConfirmBiddingHis> implements PurchaseConfirmBiddingHisService {

    @Override
    public List<PurchaseConfirmBiddingHis> selectByMainId(String mainId) {
        // An empty list when no row has this head_id.
        return list(new QueryWrapper<PurchaseConfirmBiddingHis>().eq("head_id", mainId));
    }

    @Override
    public void deleteByMainId(String mainId) {
        // Removes every history row of the head, so all kept snapshots are lost.
        remove(new QueryWrapper<PurchaseConfirmBiddingHis>().eq("head_id", mainId));
    }

    @Autowired
    private PurchaseBiddingHeadMapper purchaseBiddingHeadMapper;

    @Autowired
    private PurchaseBiddingItemMapper purchaseBiddingItemMapper;

    @Override
    public void saveConfirmBidData(String headId) {
        // An id with no head still writes a history row, and the lines are looked up by the same
        // id.
        PurchaseBiddingHead head = purchaseBiddingHeadMapper.selectById(headId);
        JSONObject data = new JSONObject();
        data.put("head", head);
        data.put("itemList", purchaseBiddingItemMapper.selectByMainId(headId));
        PurchaseConfirmBiddingHis his = new PurchaseConfirmBiddingHis();
        his.setHeadId(headId);
        // The snapshot is frozen as text now, so later changes to the head or lines leave it as it
        // was.
        his.setDataJson(data.toJSONString());
        // Each call adds a new row; earlier snapshots of the same head are kept.
        save(his);
    }
}
