/*
 * Stores a sales performance report as one head row plus two child lists, items and item grads,
 * each child pointing back to the head through a head id. Creating inserts the head and then the
 * children. Updating rewrites the head, deletes that head's children and inserts the given lists
 * again, so the lists passed in replace the stored ones. Deleting removes children before the
 * head. Each public write runs in one transaction that rolls back when a runtime exception
 * escapes, so a failed child write also undoes the head change.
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

import javax.annotation.Resource;

import java.io.Serializable;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class SaleNewPerformanceReportHeadServiceImpl extends BaseServiceImpl<SaleNewPerformanceReportHeadMapper, SaleNewPerformanceReportHead> implements SaleNewPerformanceReportHeadService {

    /**
     * Child services for the two lists; every write here calls both of them, keyed by the head's
     * id.
     */
    @Resource
    private SaleNewPerformanceReportItemService saleNewPerformanceReportItemService;
    @Resource
    private SaleNewPerformanceReportItemGradService saleNewPerformanceReportItemGradService;


    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(SaleNewPerformanceReportHead saleNewPerformanceReportHead, List<SaleNewPerformanceReportItem> saleNewPerformanceReportItemList, List<SaleNewPerformanceReportItemGrad> saleNewPerformanceReportItemGradList) {
        super.setHeadDefaultValue(saleNewPerformanceReportHead);
        // This insert must come before insertData, because each child copies the head's getId() as
        // it stands after this insert.
        baseMapper.insert(saleNewPerformanceReportHead);
        insertData(saleNewPerformanceReportHead, saleNewPerformanceReportItemList, saleNewPerformanceReportItemGradList);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(SaleNewPerformanceReportHead saleNewPerformanceReportHead, List<SaleNewPerformanceReportItem> saleNewPerformanceReportItemList, List<SaleNewPerformanceReportItemGrad> saleNewPerformanceReportItemGradList) {
        // A count of zero means no head row was updated.
        int count = baseMapper.updateById(saleNewPerformanceReportHead);
        // Assert throws IllegalArgumentException, a runtime exception, so the transaction rolls
        // back and the child tables are never touched.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));

        // 1.先删除子表数据
        saleNewPerformanceReportItemService.deleteByMainId(saleNewPerformanceReportHead.getId());
        // Both child tables are cleared before reinserting, so a null or empty list leaves the
        // head with no rows of that kind.
        saleNewPerformanceReportItemGradService.deleteByMainId(saleNewPerformanceReportHead.getId());

        // 2.子表数据重新插入
        insertData(saleNewPerformanceReportHead, saleNewPerformanceReportItemList, saleNewPerformanceReportItemGradList);
    }


    /**
     * Sets each child's head id from the head, hands child and head to SysUtil.setSysParam, then
     * saves the list. A null or empty list is skipped, and the caller's entity objects are changed
     * in place.
     */
    private void insertData(SaleNewPerformanceReportHead saleNewPerformanceReportHead,
                            List<SaleNewPerformanceReportItem> saleNewPerformanceReportItemList,
                            List<SaleNewPerformanceReportItemGrad> saleNewPerformanceReportItemGradList) {
        if (!CollectionUtils.isEmpty(saleNewPerformanceReportItemList)) {
            for (SaleNewPerformanceReportItem entity : saleNewPerformanceReportItemList) {
                entity.setHeadId(saleNewPerformanceReportHead.getId());
                SysUtil.setSysParam(entity, saleNewPerformanceReportHead);
            }
            // Saves the items in batches of up to 2000 rows each, and the grads below are saved
            // the same way.
            saleNewPerformanceReportItemService.saveBatch(saleNewPerformanceReportItemList, 2000);
        }

        if (!CollectionUtils.isEmpty(saleNewPerformanceReportItemGradList)) {
            for (SaleNewPerformanceReportItemGrad entity : saleNewPerformanceReportItemGradList) {
                entity.setHeadId(saleNewPerformanceReportHead.getId());
                SysUtil.setSysParam(entity, saleNewPerformanceReportHead);
            }
            saleNewPerformanceReportItemGradService.saveBatch(saleNewPerformanceReportItemGradList, 2000);
        }
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        // Both child lists for the id are deleted before the head row itself, inside one
        // transaction.
        saleNewPerformanceReportItemService.deleteByMainId(id);
        saleNewPerformanceReportItemGradService.deleteByMainId(id);
        baseMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        // An empty list does nothing. Each id goes through the same three deletes as deleteMain,
        // and a runtime exception on any id also rolls back the deletes already done for earlier
        // ids.
        for (Serializable id : idList) {
            saleNewPerformanceReportItemService.deleteByMainId(id.toString());
            saleNewPerformanceReportItemGradService.deleteByMainId(id.toString());
            baseMapper.deleteById(id);
        }
    }

}
