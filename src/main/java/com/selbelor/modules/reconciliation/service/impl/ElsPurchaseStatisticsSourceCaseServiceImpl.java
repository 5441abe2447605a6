/*
 * Stores statistics-source rows, which hold paid and payment amounts keyed by a source id, with
 * insert, update and delete by id. It also fills those two amounts onto purchase reconciliation
 * and purchase performance reconciliation records. Both fill methods collect the record ids and
 * run one IN query through getStatisticsSourceMap. They then copy the amounts from the matching
 * row onto each record in place, so callers read the results from the list they passed in.
 */
package com.selbelor.modules.reconciliation.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.reconciliation.entity.ElsPurchaseStatisticsSourceCase;
import com.selbelor.modules.reconciliation.entity.PurchasePerformanceReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.mapper.ElsPurchaseStatisticsSourceCaseMapper;
import com.selbelor.modules.reconciliation.service.ElsPurchaseStatisticsSourceCaseService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 采购对账-统计源处理
 */
@Service
public class ElsPurchaseStatisticsSourceCaseServiceImpl extends BaseServiceImpl<ElsPurchaseStatisticsSourceCaseMapper, ElsPurchaseStatisticsSourceCase> implements ElsPurchaseStatisticsSourceCaseService {
    @Override
    public void saveElsPurchaseStatisticsSourceCase(ElsPurchaseStatisticsSourceCase elsPurchaseStatisticsSourceCase) {
        baseMapper.insert(elsPurchaseStatisticsSourceCase);
    }

    @Override
    public void updateElsPurchaseStatisticsSourceCase(ElsPurchaseStatisticsSourceCase elsPurchaseStatisticsSourceCase) {
        baseMapper.updateById(elsPurchaseStatisticsSourceCase);
    }

    @Override
    public void delElsPurchaseStatisticsSourceCase(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchElsPurchaseStatisticsSourceCase(List<String> idList) {
        // Removes every row whose id appears in the list, in one batch call.
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * Sets sourcePaidAmount and sourcePaymentAmount on each reconciliation whose id equals a
     * statistics row's source_id. Records with no matching row keep the values they already had.
     * Example: ids A, A, B give the set {A, B} and one query, and both A records get the same
     * row's amounts.
     */
    @Override
    public void handleReconciliationStatisticsInfo(List<PurchaseReconciliation> records) {
        //获取统计数据
        Set<String> sourceIdSet = new HashSet<>();
        for (PurchaseReconciliation record : records) {
            sourceIdSet.add(record.getId());
        }
        Map<String, ElsPurchaseStatisticsSourceCase> map = getStatisticsSourceMap(sourceIdSet);
        if (CollectionUtils.isEmpty(records)) {
            return;
        }
        //遍历
        for (PurchaseReconciliation record : records) {
            // Null records and records with blank ids are skipped here, so nothing is copied onto
            // them.
            if (record == null || StrUtil.isBlank(record.getId())) {
                continue;
            }
            ElsPurchaseStatisticsSourceCase sourceCase = map.get(record.getId());
            if (sourceCase == null) {
                continue;
            }
            record.setSourcePaidAmount(sourceCase.getSourcePaidAmount());
            record.setSourcePaymentAmount(sourceCase.getSourcePaymentAmount());
        }
    }

    /**
     * Does the same lookup and copy as handleReconciliationStatisticsInfo, applied to performance
     * reconciliation records.
     */
    @Override
    public void handlePurchasePerformanceReconciliationStatisticsInfo(List<PurchasePerformanceReconciliation> records) {
        //获取统计数据
        Set<String> sourceIdSet = new HashSet<>();
        for (PurchasePerformanceReconciliation record : records) {
            sourceIdSet.add(record.getId());
        }
        Map<String, ElsPurchaseStatisticsSourceCase> map = getStatisticsSourceMap(sourceIdSet);
        if (CollectionUtils.isEmpty(records)) {
            return;
        }
        //遍历
        for (PurchasePerformanceReconciliation record : records) {
            if (record == null || StrUtil.isBlank(record.getId())) {
                continue;
            }
            ElsPurchaseStatisticsSourceCase sourceCase = map.get(record.getId());
            if (sourceCase == null) {
                continue;
            }
            record.setSourcePaidAmount(sourceCase.getSourcePaidAmount());
            record.setSourcePaymentAmount(sourceCase.getSourcePaymentAmount());
        }
    }

    /**
     * Builds a map from source_id to row with a single query. An empty id set returns an empty map
     * without touching the database.
     */
    private Map<String, ElsPurchaseStatisticsSourceCase> getStatisticsSourceMap(Set<String> sourceIdSet) {
        Map<String, ElsPurchaseStatisticsSourceCase> map = new HashMap<>();
        if (CollectionUtils.isEmpty(sourceIdSet)) {
            return map;
        }
        QueryWrapper<ElsPurchaseStatisticsSourceCase> queryWrapper = new QueryWrapper<>();
        // Because the ids come from a Set, duplicates never reach the IN clause.
        queryWrapper.in("source_id", sourceIdSet);
        List<ElsPurchaseStatisticsSourceCase> list = this.list(queryWrapper);
        if (CollectionUtils.isEmpty(list)) {
            return map;
        }
        // If several rows share a source_id, the last one in the list wins, since put replaces the
        // earlier entry.
        for (ElsPurchaseStatisticsSourceCase elsPurchaseStatisticsSourceCase : list) {
            map.put(elsPurchaseStatisticsSourceCase.getSourceId(), elsPurchaseStatisticsSourceCase);
        }
        return map;
    }
}
