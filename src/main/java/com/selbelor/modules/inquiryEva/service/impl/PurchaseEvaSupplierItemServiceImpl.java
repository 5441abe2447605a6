package com.selbelor.modules.inquiryEva.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.inquiryEva.entity.PurchaseEvaSupplierItem;
import com.selbelor.modules.inquiryEva.mapper.PurchaseEvaSupplierItemMapper;
import com.selbelor.modules.inquiryEva.service.PurchaseEvaSupplierItemService;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * Service of PurchaseEvaSupplierItem: the rows hang on their head by head_id.
 */
@Service
public class PurchaseEvaSupplierItemServiceImpl extends ServiceImpl<PurchaseEvaSupplierItemMapper, PurchaseEvaSupplierItem> implements PurchaseEvaSupplierItemService {

    @Override
    public List<PurchaseEvaSupplierItem> selectByMainId(String mainId) {
        // Uses the same head_id condition as the mapper's selectByMainId. A null mainId returns an
        // empty list.
        return list(new QueryWrapper<PurchaseEvaSupplierItem>().eq("head_id", mainId));
    }

    @Override
    public void deleteByMainId(String mainId) {
        // The boolean from remove is ignored, so a head without rows is not reported.
        remove(new QueryWrapper<PurchaseEvaSupplierItem>().eq("head_id", mainId));
    }
}
