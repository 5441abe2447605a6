/*
 * Implements the history-row service by passing each call to the history mapper without extra
 * checks. The only query, queryListById, selects rows whose headId equals the given id. That
 * returns the snapshots that BpExchangeRateServiceImpl writes for one exchange rate each time an
 * update changes key values.
 */
package com.selbelor.modules.exchange.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.exchange.entity.BpExchangeRateHis;
import com.selbelor.modules.exchange.mapper.BpExchangeRateHisMapper;
import com.selbelor.modules.exchange.service.BpExchangeRateHisService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class BpExchangeRateHisServiceImpl extends BaseServiceImpl<BpExchangeRateHisMapper, BpExchangeRateHis> implements BpExchangeRateHisService {

    /**
     * 保存
     *
     * @param bpExchangeRateHis
     */
    @Override
    public void saveBpExchangeRateHis(BpExchangeRateHis bpExchangeRateHis) {
        baseMapper.insert(bpExchangeRateHis);
    }


    /**
     * 更新
     *
     * @param bpExchangeRateHis
     */
    @Override
    public void updateBpExchangeRateHis(BpExchangeRateHis bpExchangeRateHis) {
        baseMapper.updateById(bpExchangeRateHis);
    }


    /**
     * 删除
     *
     * @param id
     */
    @Override
    public void delBpExchangeRateHis(String id) {
        baseMapper.deleteById(id);
    }


    /**
     * 批量删除
     *
     * @param idList
     */
    @Override
    public void delBatchBpExchangeRateHis(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public List<BpExchangeRateHis> queryListById(String id) {
        // The argument is matched against headId, not the history row's own id, so callers must
        // pass an exchange-rate id. An id with no history yields an empty list.
        LambdaQueryWrapper<BpExchangeRateHis> bpExchangeRateHisQueryWrapper = new LambdaQueryWrapper<>();
        bpExchangeRateHisQueryWrapper.eq(BpExchangeRateHis::getHeadId, id);
        List<BpExchangeRateHis> bpExchangeRateHisList = baseMapper.selectList(bpExchangeRateHisQueryWrapper);
        return bpExchangeRateHisList;
    }
}
