package com.selbelor.modules.companystore.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.companystore.entity.CompanyStoreOrderHead;

/**
 * @Description: 企业店铺订单
 */
public interface CompanyStoreOrderHeadService extends IService<CompanyStoreOrderHead> {

    /**
     * 拉取每个已授权抖店店铺最近一天内更新的订单
     */
    void processDyOrders();
}
