package com.selbelor.modules.logisticspurchase.ebidding.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingConfirmLp;
import com.selbelor.modules.logisticspurchase.ebidding.mapper.PurchaseEbiddingConfirmLpMapper;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingConfirmLpService;

import com.selbelor.modules.logisticspurchase.ebidding.vo.PurchaseEbiddingConfirmLpVO;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * Service of PurchaseEbiddingConfirmLp: the rows hang on their head by head_id.
 */
@Service
public class PurchaseEbiddingConfirmLpServiceImpl extends ServiceImpl<PurchaseEbiddingConfirmLpMapper, PurchaseEbiddingConfirmLp> implements PurchaseEbiddingConfirmLpService {

    @Override
    public List<PurchaseEbiddingConfirmLpVO> selectByMainId(String mainId) {
        // Each row is copied into a new VO, and no rows give an empty list. createNewRound hands
        // these VOs back to publish, which stores them as new rows.
        return list(new QueryWrapper<PurchaseEbiddingConfirmLp>().eq("head_id", mainId)).stream().map(confirm -> {
            PurchaseEbiddingConfirmLpVO vo = new PurchaseEbiddingConfirmLpVO();
            BeanUtils.copyProperties(confirm, vo);
            return vo;
        }).collect(Collectors.toList());
    }
}
