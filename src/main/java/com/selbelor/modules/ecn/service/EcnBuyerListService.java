/*
 * Service contract for buyer-list rows that adds one main-id lookup to the IService operations.
 */
package com.selbelor.modules.ecn.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ecn.entity.EcnBuyerList;

import java.util.List;

/**
 * @Description: 抄送采购商名单
 */
public interface EcnBuyerListService extends IService<EcnBuyerList> {

    /**
     * Lists the rows for one main id.
     */
    public List<EcnBuyerList> selectByMainId(String mainId);
}
