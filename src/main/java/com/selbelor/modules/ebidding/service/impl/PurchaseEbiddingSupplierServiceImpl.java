package com.selbelor.modules.ebidding.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingSupplierMapper;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingSupplierService;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Service of PurchaseEbiddingSupplier: the rows hang on their head by head_id.
 */
@Service
public class PurchaseEbiddingSupplierServiceImpl extends ServiceImpl<PurchaseEbiddingSupplierMapper, PurchaseEbiddingSupplier> implements PurchaseEbiddingSupplierService {

    @Override
    public List<PurchaseEbiddingSupplier> selectByMainId(String mainId) {
        return list(new QueryWrapper<PurchaseEbiddingSupplier>().eq("head_id", mainId));
    }

    @Override
    public void deleteByMainId(String mainId) {
        remove(new QueryWrapper<PurchaseEbiddingSupplier>().eq("head_id", mainId));
    }
}
