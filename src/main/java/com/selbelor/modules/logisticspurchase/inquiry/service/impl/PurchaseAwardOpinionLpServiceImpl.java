package com.selbelor.modules.logisticspurchase.inquiry.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.logisticspurchase.inquiry.entity.PurchaseAwardOpinionLp;
import com.selbelor.modules.logisticspurchase.inquiry.mapper.PurchaseAwardOpinionLpMapper;
import com.selbelor.modules.logisticspurchase.inquiry.service.PurchaseAwardOpinionLpService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Service of PurchaseAwardOpinionLp: the rows hang on their head by head_id.
 */
@Service
public class PurchaseAwardOpinionLpServiceImpl extends ServiceImpl<PurchaseAwardOpinionLpMapper, PurchaseAwardOpinionLp> implements PurchaseAwardOpinionLpService {

    @Override
    public List<PurchaseAwardOpinionLp> selectByMainId(String mainId) {
        // Filters on head_id only and stays under the tenant line. A null mainId yields an empty
        // list.
        return list(new QueryWrapper<PurchaseAwardOpinionLp>().eq("head_id", mainId));
    }
}
