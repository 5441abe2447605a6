/*
 * Exposes performance-detail report figures over the extension RPC interface. Each of the three
 * count methods runs the mapper query of the same name, scoped by supplier accounts, year and
 * quarter, and copies the resulting rows into extension view objects. selectOTDElsAccount returns
 * the mapper's account list for a year and quarter as it comes back.
 */
package com.selbelor.modules.report.extend.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.dto.other.PerformanceDetailCountExtVo;
import com.selbelor.modules.extend.api.service.other.PerformanceDetailExtendRpcService;
import com.selbelor.modules.report.mapper.PurchasePerformanceDetailReportMapper;
import com.selbelor.modules.report.vo.PerformanceDetailCountVo;

import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PerformanceDetailExtendRpcServiceImpl implements PerformanceDetailExtendRpcService {

    @Resource
    private PurchasePerformanceDetailReportMapper purchasePerformanceDetailReportMapper;

    @Override
    public List<PerformanceDetailCountExtVo> countTotalOtdScore(List<String> toElsAccounts, String particularYear, String particularQuarter) {

        // The arguments reach the mapper untouched, so how a null or empty account list behaves
        // depends on the mapper's SQL.
        List<PerformanceDetailCountVo> list = purchasePerformanceDetailReportMapper.countTotalOtdScore(toElsAccounts, particularYear, particularQuarter);

        // A null or empty result yields an immutable empty list. Otherwise each count row is
        // copied property by property into the extension type.
        if (CollUtil.isNotEmpty(list)) {
            return SysUtil.copyProperties(list, PerformanceDetailCountExtVo.class);
        }
        return Collections.emptyList();
    }

    @Override
    public List<PerformanceDetailCountExtVo> countTotalDemandQuantity(List<String> toElsAccounts, String particularYear, String particularQuarter) {

        List<PerformanceDetailCountVo> list = purchasePerformanceDetailReportMapper.countTotalDemandQuantity(toElsAccounts, particularYear, particularQuarter);

        if (CollUtil.isNotEmpty(list)) {
            return SysUtil.copyProperties(list, PerformanceDetailCountExtVo.class);
        }
        return Collections.emptyList();
    }

    @Override
    public List<PerformanceDetailCountExtVo> countTotalReceiveQuantity(List<String> toElsAccounts, String particularYear, String particularQuarter) {

        List<PerformanceDetailCountVo> list = purchasePerformanceDetailReportMapper.countTotalReceiveQuantity(toElsAccounts, particularYear, particularQuarter);

        if (CollUtil.isNotEmpty(list)) {
            return SysUtil.copyProperties(list, PerformanceDetailCountExtVo.class);
        }
        return Collections.emptyList();
    }

    @Override
    public List<String> selectOTDElsAccount(String particularYear, String particularQuarter) {
        // Unlike the count methods, this result is neither checked nor copied, so the caller gets
        // exactly what the mapper returned.
        List<String> toElsAccounts = purchasePerformanceDetailReportMapper.selectOTDElsAccount(particularYear, particularQuarter);
        return toElsAccounts;
    }

}
