/*
 * Service contract for exchange-rate history rows. It covers plain save, update, single delete and
 * batch delete, plus a lookup of every history row that belongs to one exchange-rate record, found
 * through its head id.
 */
package com.selbelor.modules.exchange.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.exchange.entity.BpExchangeRateHis;

import java.util.List;

public interface BpExchangeRateHisService extends IService<BpExchangeRateHis> {

    /**
     * 保存
     *
     * @param bpExchangeRateHis
     */
    public void saveBpExchangeRateHis(BpExchangeRateHis bpExchangeRateHis);


    /**
     * 更新
     *
     * @param bpExchangeRateHis
     */
    public void updateBpExchangeRateHis(BpExchangeRateHis bpExchangeRateHis);


    /**
     * 删除
     *
     * @param id
     */
    public void delBpExchangeRateHis(String id);


    /**
     * 批量删除
     *
     * @param idList
     */
    public void delBatchBpExchangeRateHis(List<String> idList);

    /**
     * @param id  头id，按其查询历史记录
     */
    public List<BpExchangeRateHis> queryListById(String id);
}
