/*
 * Reads child report items for a parent id, either as entities or as DTO rows, and hands scoring
 * of selected items to another account. The transfer loads the matching rows with one filtered
 * query, rewrites their scorer fields in memory, then writes them back by id in a batch.
 */
package com.selbelor.modules.performance.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.performance.dto.PurchasePerformanceReportItemDto;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportItem;
import com.selbelor.modules.performance.enumerate.ScoreMethodEnum;
import com.selbelor.modules.performance.mapper.PurchasePerformanceReportItemMapper;
import com.selbelor.modules.performance.service.PurchasePerformanceReportItemService;
import com.google.common.collect.Lists;

import javax.annotation.Resource;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchasePerformanceReportItemServiceImpl extends ServiceImpl<PurchasePerformanceReportItemMapper, PurchasePerformanceReportItem> implements PurchasePerformanceReportItemService {


    /**
     * Injected mapper used by the two read methods; evaTransfer goes through the inherited
     * baseMapper instead.
     */
    @Resource
    private PurchasePerformanceReportItemMapper purchasePerformanceReportItemMapper;

    @Override
    public List<PurchasePerformanceReportItem> selectByMainId(String mainId) {
        return purchasePerformanceReportItemMapper.selectByMainId(mainId);
    }

    @Override
    public List<PurchasePerformanceReportItemDto> selectItemByMainId(String mainId) {
        return purchasePerformanceReportItemMapper.selectItemByMainId(mainId);
    }


    /**
     * Moves scoring of the given items to another account, limited to manually scored items whose
     * scorer is the logged-in sub-account.
     */
    @Override
    public void evaTransfer(List<String> ids, String transferAccount) {
        LambdaQueryWrapper<PurchasePerformanceReportItem> lambdaQueryWrapper = Wrappers.lambdaQuery();
        // The three conditions are ANDed: the scoring method is one of the two manual kinds, the
        // scorer equals the current sub-account, and the id is in the given list.
        lambdaQueryWrapper
                .in(PurchasePerformanceReportItem::getScoringMethod, Lists.newArrayList(ScoreMethodEnum.MANUAL_SCORE.getValue(), ScoreMethodEnum.MANUAL_SCORE_NORM.getValue()))
                .eq(PurchasePerformanceReportItem::getScorer, SysUtil.getLoginUser().getSubAccount())
                .in(ParentEntity::getId, ids);
        List<PurchasePerformanceReportItem> selectList = this.baseMapper.selectList(lambdaQueryWrapper);
        // Ids that fail the filter are skipped without error; if none match, nothing is updated.
        if (CollUtil.isNotEmpty(selectList)) {
            for (PurchasePerformanceReportItem item : selectList) {
                // 账号格式为“主账号_子账号”，评分人取主账号部分
                item.setScorer(transferAccount.split("_")[0]);
                // The full transfer account is kept as the sub-account: "a_b" gives scorer "a" and
                // sub-account "a_b", while an account with no underscore fills both fields
                // unchanged.
                item.setSubAccount(transferAccount);
            }
            // Writes back only the matched rows, by id, with their changed scorer fields.
            this.updateBatchById(selectList);
        }
    }
}
