/*
 * Reads report items by header id through the mapper and reassigns manually scored items to
 * another account. evaTransfer only changes items among the given ids that use one of the two
 * manual scoring methods and whose scorer is the logged-in user's sub-account; it skips the other
 * ids without error.
 */
package com.selbelor.modules.performance.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.performance.dto.PurchasePerformanceReportItemDto;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportItem;
import com.selbelor.modules.performance.enumerate.ScoreMethodEnum;
import com.selbelor.modules.performance.mapper.PurchasePerformanceReportItemMapper;
import com.selbelor.modules.performance.service.PurchasePerformanceReportItemService;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchasePerformanceReportItemServiceImpl extends ServiceImpl<PurchasePerformanceReportItemMapper, PurchasePerformanceReportItem> implements PurchasePerformanceReportItemService {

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
     * Example: transferAccount "abc_01" sets scorer "abc" and subAccount "abc_01"; a value with no
     * "_" is used whole for both.
     */
    @Override
    public void evaTransfer(List<String> ids, String transferAccount) {
        LambdaQueryWrapper<PurchasePerformanceReportItem> wrapper = Wrappers.lambdaQuery();
        // The query limits the transfer to manual scoring methods and to items that the current
        // user scores.
        wrapper.in(PurchasePerformanceReportItem::getScoringMethod,
                Lists.newArrayList(ScoreMethodEnum.MANUAL_SCORE.getValue(), ScoreMethodEnum.MANUAL_SCORE_NORM.getValue()))
                .eq(PurchasePerformanceReportItem::getScorer, SysUtil.getLoginUser().getSubAccount())
                .in(PurchasePerformanceReportItem::getId, ids);
        List<PurchasePerformanceReportItem> itemList = baseMapper.selectList(wrapper);
        if (CollUtil.isNotEmpty(itemList)) {
            for (PurchasePerformanceReportItem item : itemList) {
                item.setScorer(transferAccount.split("_")[0]);
                item.setSubAccount(transferAccount);
            }
            // Items are saved only when at least one row matched.
            updateBatchById(itemList);
        }
    }
}
