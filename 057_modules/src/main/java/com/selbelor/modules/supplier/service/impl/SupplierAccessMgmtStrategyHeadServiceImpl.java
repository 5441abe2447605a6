/*
 * Stores access management strategies, each a head with item rows, and moves them through the NEW,
 * PUBLISH and INVALID policy statuses. Saving inserts a head under a fresh policy number and then
 * batch-saves its items against the new head id. Updating fails when no head row matches and
 * otherwise replaces all items. Publishing sets PUBLISH and then takes the update path when the
 * head has an id, or the save path when it has none. Invalidating and deleting work by id.
 */
package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtStrategyHead;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtStrategyItem;
import com.selbelor.modules.supplier.enumerate.SupplierAccessMgmtStrategyStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierAccessMgmtStrategyHeadMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtStrategyHeadService;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtStrategyItemService;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class SupplierAccessMgmtStrategyHeadServiceImpl extends BaseServiceImpl<SupplierAccessMgmtStrategyHeadMapper, SupplierAccessMgmtStrategyHead> implements SupplierAccessMgmtStrategyHeadService {
    @Autowired
    private SupplierAccessMgmtStrategyItemService supplierAccessMgmtStrategyItemService;
    @Autowired
    private SupplierInvokeBaseRpcService invokeBaseRpcService;

    @Transactional(rollbackFor = RuntimeException.class)
    @Override
    public void saveMain(SupplierAccessMgmtStrategyHead supplierAccessMgmtStrategyHead, List<SupplierAccessMgmtStrategyItem> supplierAccessMgmtStrategyItemList) {
        // The id is cleared so that each save inserts a new row, even if the caller passed an
        // existing id. A status the caller provides is kept, which is how publishMain's PUBLISH
        // survives. A blank status becomes NEW.
        supplierAccessMgmtStrategyHead.setId(null);
        if (StringUtils.isBlank(supplierAccessMgmtStrategyHead.getPolicyStatus())) {
            supplierAccessMgmtStrategyHead.setPolicyStatus(SupplierAccessMgmtStrategyStatusEnum.NEW.getValue());
        }
        // Every save draws a new policy number from the base service, so any number supplied by
        // the caller is replaced.
        supplierAccessMgmtStrategyHead.setPolicyNumber(invokeBaseRpcService.getNextCode("accessMgmtStrategyNumber", supplierAccessMgmtStrategyHead));
        this.baseMapper.insert(supplierAccessMgmtStrategyHead);
        // 默认值设置
        super.setHeadDefaultValue(supplierAccessMgmtStrategyHead);
        //保存明细数据
        this.insertData(supplierAccessMgmtStrategyHead, supplierAccessMgmtStrategyItemList);
    }

    @Transactional(rollbackFor = RuntimeException.class)
    @Override
    public void updateMain(SupplierAccessMgmtStrategyHead supplierAccessMgmtStrategyHead, List<SupplierAccessMgmtStrategyItem> supplierAccessMgmtStrategyItemList) {
        //未更新到数据时提示数据已失效
        int count = this.baseMapper.updateById(supplierAccessMgmtStrategyHead);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        //1.删除主表id对应的明细中的所有数据
        supplierAccessMgmtStrategyItemService.deleteByMainId(supplierAccessMgmtStrategyHead.getId());
        //2.保存明细数据
        this.insertData(supplierAccessMgmtStrategyHead, supplierAccessMgmtStrategyItemList);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void publishMain(SupplierAccessMgmtStrategyHead supplierAccessMgmtStrategyHead, List<SupplierAccessMgmtStrategyItem> supplierAccessMgmtStrategyItemList) {
        supplierAccessMgmtStrategyHead.setPolicyStatus(SupplierAccessMgmtStrategyStatusEnum.PUBLISH.getValue());
        // A blank id means the strategy has never been stored, so it is inserted. Otherwise the
        // stored row is updated and its items are replaced.
        if (StringUtils.isNotBlank(supplierAccessMgmtStrategyHead.getId())) {
            this.updateMain(supplierAccessMgmtStrategyHead, supplierAccessMgmtStrategyItemList);
        } else {
            this.saveMain(supplierAccessMgmtStrategyHead, supplierAccessMgmtStrategyItemList);
        }
    }

    /**
     * 明细数据新增
     * @param supplierAccessMgmtStrategyHead
     * @param supplierAccessMgmtStrategyItemList
     */
    private void insertData(SupplierAccessMgmtStrategyHead supplierAccessMgmtStrategyHead, List<SupplierAccessMgmtStrategyItem> supplierAccessMgmtStrategyItemList) {
        // A null or empty list saves nothing. Otherwise every item is linked to the head id and
        // given system fields via SysUtil, then saved in batches of 2000.
        if (!CollectionUtils.isEmpty(supplierAccessMgmtStrategyItemList)) {
            for (SupplierAccessMgmtStrategyItem entity : supplierAccessMgmtStrategyItemList) {
                // 外键设置
                entity.setHeadId(supplierAccessMgmtStrategyHead.getId());
                SysUtil.setSysParam(entity, supplierAccessMgmtStrategyHead);
            }
            supplierAccessMgmtStrategyItemService.saveBatch(supplierAccessMgmtStrategyItemList, 2000);
        }
    }

    @Override
    public void invalidById(String id) {
        // A fresh entity with only an id and a status is written. With MyBatis-Plus's default
        // field strategy, null fields are skipped, so only the status column changes.
        SupplierAccessMgmtStrategyHead head = new SupplierAccessMgmtStrategyHead();
        head.setId(id);
        head.setPolicyStatus(SupplierAccessMgmtStrategyStatusEnum.INVALID.getValue());
        this.baseMapper.updateById(head);
    }

    /**
     * 删除——整单删除
     * @param id
     */
    @Transactional(rollbackFor = RuntimeException.class)
    @Override
    public void deleteMain(String id) {
        supplierAccessMgmtStrategyItemService.deleteByMainId(id);
        this.baseMapper.deleteById(id);
    }

    /**
     * 批量删除——整单批量删除
     * @param idList
     */
    @Transactional(rollbackFor = RuntimeException.class)
    @Override
    public void deleteBatchMain(List<String> idList) {
        // For each id, the items are deleted first, then the head.
        for (Serializable id : idList) {
            supplierAccessMgmtStrategyItemService.deleteByMainId(id.toString());
            this.baseMapper.deleteById(id);
        }
    }

    /**
     * 准入管控策略查询
     * @param page
     * @param queryWrapper
     * @return
     */
    @Override
    public IPage<SupplierAccessMgmtStrategyHead> selectCustomPageList(Page<SupplierAccessMgmtStrategyHead> page, QueryWrapper<SupplierAccessMgmtStrategyHead> queryWrapper) {
        return this.baseMapper.selectCustomPageList(page, queryWrapper);
    }
}
