/*
 * Persists a sales performance report as one head row plus two child lists, items and grad rows,
 * each tied to the head through headId. Saving inserts the head first, then insertData stamps the
 * head's id and system parameters onto every child before batch inserts. Updating replaces the
 * children as a whole: the head is updated, all existing children for its id are deleted, and the
 * submitted lists are inserted again. Deletes remove children before the head. Each public method
 * is transactional and rolls back on a RuntimeException, so the head and its children change
 * together.
 */
package com.selbelor.modules.performance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.performance.entity.SaleNewPerformanceReportHead;
import com.selbelor.modules.performance.entity.SaleNewPerformanceReportItem;
import com.selbelor.modules.performance.entity.SaleNewPerformanceReportItemGrad;
import com.selbelor.modules.performance.mapper.SaleNewPerformanceReportHeadMapper;
import com.selbelor.modules.performance.service.SaleNewPerformanceReportHeadService;
import com.selbelor.modules.performance.service.SaleNewPerformanceReportItemGradService;
import com.selbelor.modules.performance.service.SaleNewPerformanceReportItemService;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class SaleNewPerformanceReportHeadServiceImpl extends BaseServiceImpl<SaleNewPerformanceReportHeadMapper, SaleNewPerformanceReportHead> implements SaleNewPerformanceReportHeadService {

    @Resource
    private SaleNewPerformanceReportItemService saleNewPerformanceReportItemService;
    @Resource
    private SaleNewPerformanceReportItemGradService saleNewPerformanceReportItemGradService;

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(SaleNewPerformanceReportHead saleNewPerformanceReportHead, List<SaleNewPerformanceReportItem> saleNewPerformanceReportItemList, List<SaleNewPerformanceReportItemGrad> saleNewPerformanceReportItemGradList) {
        // Defaults are applied before the insert so they are written with the row.
        super.setHeadDefaultValue(saleNewPerformanceReportHead);
        // insertData reads the head's id right after this insert, so the id must be on the entity
        // by then for children to get a usable headId.
        baseMapper.insert(saleNewPerformanceReportHead);
        insertData(saleNewPerformanceReportHead, saleNewPerformanceReportItemList, saleNewPerformanceReportItemGradList);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(SaleNewPerformanceReportHead saleNewPerformanceReportHead, List<SaleNewPerformanceReportItem> saleNewPerformanceReportItemList, List<SaleNewPerformanceReportItemGrad> saleNewPerformanceReportItemGradList) {
        // updateById returns the number of rows changed. When it is zero, no row matched, and
        // Assert.isTrue throws IllegalArgumentException, a RuntimeException, with the translated
        // message. That rolls back the update before any child rows are touched.
        int count = baseMapper.updateById(saleNewPerformanceReportHead);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        // Children are replaced, not merged: every stored item and grad row of this head is
        // deleted, so a child missing from the new lists is gone once the call finishes.
        saleNewPerformanceReportItemService.deleteByMainId(saleNewPerformanceReportHead.getId());
        saleNewPerformanceReportItemGradService.deleteByMainId(saleNewPerformanceReportHead.getId());
        insertData(saleNewPerformanceReportHead, saleNewPerformanceReportItemList, saleNewPerformanceReportItemGradList);
    }

    /**
     * A null or empty list skips that child type. Otherwise each child gets the head id and system
     * parameters taken from the head, and the list is saved in batches of 2000. For example, 4500
     * items are written as batches of 2000, 2000 and 500.
     */
    private void insertData(SaleNewPerformanceReportHead saleNewPerformanceReportHead, List<SaleNewPerformanceReportItem> saleNewPerformanceReportItemList, List<SaleNewPerformanceReportItemGrad> saleNewPerformanceReportItemGradList) {
        if (!CollectionUtils.isEmpty(saleNewPerformanceReportItemList)) {
            for (SaleNewPerformanceReportItem entity : saleNewPerformanceReportItemList) {
                //外键设置
                entity.setHeadId(saleNewPerformanceReportHead.getId());
                SysUtil.setSysParam(entity, saleNewPerformanceReportHead);
            }
            saleNewPerformanceReportItemService.saveBatch(saleNewPerformanceReportItemList, 2000);
        }
        if (!CollectionUtils.isEmpty(saleNewPerformanceReportItemGradList)) {
            for (SaleNewPerformanceReportItemGrad entity : saleNewPerformanceReportItemGradList) {
                //外键设置
                entity.setHeadId(saleNewPerformanceReportHead.getId());
                SysUtil.setSysParam(entity, saleNewPerformanceReportHead);
            }
            saleNewPerformanceReportItemGradService.saveBatch(saleNewPerformanceReportItemGradList, 2000);
        }
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        // Children are deleted by head id before the head itself, inside one transaction, so a
        // failure partway through leaves all three tables unchanged.
        saleNewPerformanceReportItemService.deleteByMainId(id);
        saleNewPerformanceReportItemGradService.deleteByMainId(id);
        baseMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        // Each id is handled as in deleteMain, in list order, inside a single transaction. A
        // failure on any id also rolls back the deletions already made for earlier ids, and an
        // empty list does nothing.
        for (Serializable id : idList) {
            saleNewPerformanceReportItemService.deleteByMainId(id.toString());
            saleNewPerformanceReportItemGradService.deleteByMainId(id.toString());
            baseMapper.deleteById(id);
        }
    }

}
