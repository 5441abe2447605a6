package com.selbelor.modules.finance.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.finance.entity.SalePaymentApplyHead;
import com.selbelor.modules.finance.entity.SalePaymentApplyItem;
import com.selbelor.modules.reconciliation.entity.ElsPurchaseStatisticsSourceCase;
import java.util.List;
import java.util.Map;

/**
 * Service of SalePaymentApplyHead
 */
public interface SalePaymentApplyHeadService extends IService<SalePaymentApplyHead> {

    /**
     * Save and update take the head with its full line list.
     */
    void saveMain(SalePaymentApplyHead salePaymentApplyHead, List<SalePaymentApplyItem> salePaymentApplyItemList);

    void updateMain(SalePaymentApplyHead salePaymentApplyHead, List<SalePaymentApplyItem> salePaymentApplyItemList);

    void delMain(String id);

    void delBatchMain(List<String> idList);

    /**
     * Statistics source cases for the given sale lines, keyed by a string.
     */
    Map<String, ElsPurchaseStatisticsSourceCase> getStatisticsSourceMap(List<SalePaymentApplyItem> salePaymentApplyItemList);

    JSONObject getDataById(String id);
}
