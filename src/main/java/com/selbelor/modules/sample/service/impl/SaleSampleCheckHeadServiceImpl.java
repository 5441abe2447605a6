/*
 * Maintains sale sample check documents, each a header with item rows; every write runs in one
 * transaction that rolls back on runtime exceptions. Saving inserts the header with defaults, then
 * its items. Updating rewrites the header and replaces all of its items by deleting the old ones
 * and inserting the new list. Deleting removes items before their header, one header at a time for
 * batches.
 */
package com.selbelor.modules.sample.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.sample.entity.SaleSampleCheckHead;
import com.selbelor.modules.sample.entity.SaleSampleCheckItem;
import com.selbelor.modules.sample.mapper.SaleSampleCheckHeadMapper;
import com.selbelor.modules.sample.service.SaleSampleCheckHeadService;
import com.selbelor.modules.sample.service.SaleSampleCheckItemService;

import javax.annotation.Resource;

import java.io.Serializable;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class SaleSampleCheckHeadServiceImpl extends BaseServiceImpl<SaleSampleCheckHeadMapper, SaleSampleCheckHead> implements SaleSampleCheckHeadService {

    @Resource
    private SaleSampleCheckItemService saleSampleCheckItemService;

    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void saveMain(SaleSampleCheckHead saleSampleCheckHead, List<SaleSampleCheckItem> saleSampleCheckItemList) {
        // The header is inserted before its items so that its id is available for insertData to
        // stamp on each item.
        super.setHeadDefaultValue(saleSampleCheckHead);
        this.baseMapper.insert(saleSampleCheckHead);
        insertData(saleSampleCheckHead, saleSampleCheckItemList);
    }

    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void updateMain(SaleSampleCheckHead saleSampleCheckHead, List<SaleSampleCheckItem> saleSampleCheckItemList) {
        // A count of 0 means no row matched the header, for example a stale or deleted record. The
        // assertion then throws IllegalArgumentException and the transaction rolls back before any
        // item is touched.
        int count = this.baseMapper.updateById(saleSampleCheckHead);
        Assert.isTrue(count != 0,
                I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // Items are replaced wholesale: every existing item of this header is deleted and the
        // submitted list is reinserted, so an empty list leaves the header with no items.
        saleSampleCheckItemService.deleteByMainId(saleSampleCheckHead.getId());
        insertData(saleSampleCheckHead, saleSampleCheckItemList);
    }

    private void insertData(SaleSampleCheckHead saleSampleCheckHead, List<SaleSampleCheckItem> saleSampleCheckItemList) {
        // A null or empty list inserts nothing.
        if (!CollectionUtils.isEmpty(saleSampleCheckItemList)) {
            for (SaleSampleCheckItem entity : saleSampleCheckItemList) {
                entity.setHeadId(saleSampleCheckHead.getId());
                // Copies system fields from the header onto each item before the batch save.
                SysUtil.setSysParam(entity, saleSampleCheckHead);
            }
            // Items are written in batches of up to 2000 rows.
            saleSampleCheckItemService.saveBatch(saleSampleCheckItemList,2000);
        }
    }

    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void deleteMain(String id) {
        // Items are deleted first so no item is left pointing at a removed header.
        saleSampleCheckItemService.deleteByMainId(id);
        this.baseMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void deleteBatchMain(List<String> idList) {
        // Each id is handled as in deleteMain; an id with no stored header simply deletes nothing.
        for (Serializable id : idList) {
            saleSampleCheckItemService.deleteByMainId(id.toString());
            this.baseMapper.deleteById(id);
        }
    }

}
