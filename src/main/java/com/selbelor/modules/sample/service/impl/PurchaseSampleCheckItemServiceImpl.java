/*
 * Thin service for sample check item rows. It inherits generic CRUD from BaseServiceImpl and adds
 * two reads that pass their arguments straight to the mapper: one lists the items under a parent
 * record, the other returns a paged finance view of check results.
 */
package com.selbelor.modules.sample.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.sample.entity.PurchaseSampleCheckItem;
import com.selbelor.modules.sample.mapper.PurchaseSampleCheckItemMapper;
import com.selbelor.modules.sample.service.PurchaseSampleCheckItemService;
import com.selbelor.modules.sample.vo.PurchaseQualityCheckInfoVO;

import javax.annotation.Resource;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: purchase_sample_check_item
 */
@Service
public class PurchaseSampleCheckItemServiceImpl extends BaseServiceImpl<PurchaseSampleCheckItemMapper, PurchaseSampleCheckItem> implements PurchaseSampleCheckItemService {

    /**
     * Injected mapper that both reads below go through.
     */
    @Resource
    private PurchaseSampleCheckItemMapper purchaseSampleCheckItemMapper;

    @Override
    public List<PurchaseSampleCheckItem> selectByMainId(String mainId) {
        // Returns whatever rows the mapper matches on the parent id, with no filtering or ordering
        // added here.
        return purchaseSampleCheckItemMapper.selectByMainId(mainId);
    }

    @Override
    public IPage<PurchaseQualityCheckInfoVO> financeQuerySampleCheck(Page<PurchaseQualityCheckInfoVO> page, PurchaseQualityCheckInfoVO purchaseQualityCheckInfoVO) {
        // The Page carries the paging request into the mapper and the filled IPage comes back,
        // while the VO serves as the filter criteria.
        return purchaseSampleCheckItemMapper.financeQuerySampleCheck(page,purchaseQualityCheckInfoVO);
    }
}
