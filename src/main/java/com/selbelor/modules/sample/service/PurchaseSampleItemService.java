/*
 * Service for sample order lines on top of IService. It lists the lines under one head, turns
 * lines into a request from a PurchaseSampleTransformRequestVO, and pages PurchaseSampleInfoVO
 * rows for finance.
 */
package com.selbelor.modules.sample.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.sample.entity.PurchaseSampleItem;
import com.selbelor.modules.sample.vo.PurchaseSampleInfoVO;
import com.selbelor.modules.sample.vo.PurchaseSampleTransformRequestVO;

import java.util.List;

/**
 * @Description: 样品单行
 */
public interface PurchaseSampleItemService extends IService<PurchaseSampleItem> {

    /**
     * mainId is the owning head's id, and all its lines come back as one list.
     */
    public List<PurchaseSampleItem> selectByMainId(String mainId);

    /**
     * Returns a Result wrapper, so the outcome reaches the caller as a value rather than only
     * through exceptions.
     */
    Result<?> transformRequest(PurchaseSampleTransformRequestVO purchaseSampleTransformRequestVO);

    IPage<PurchaseSampleInfoVO> financeQuerySample(Page<PurchaseSampleInfoVO> page, PurchaseSampleInfoVO PurchaseSampleInfoVO);
}
