/*
 * Service for BOM rows of purchase request items. Single and batch inserts, updates and deletes go
 * through the inherited baseMapper, while loading or removing all rows of one head, and loading by
 * request numbers, go through the injected mapper. Edit is the only method that checks its result,
 * and it fails when no row changed.
 */
package com.selbelor.modules.demand.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.demand.entity.PurchaseRequestItemBom;
import com.selbelor.modules.demand.mapper.PurchaseRequestItemBomMapper;
import com.selbelor.modules.demand.service.PurchaseRequestItemBomService;

import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 零件BOM
 */
@Service
public class PurchaseRequestItemBomServiceImpl extends BaseServiceImpl<PurchaseRequestItemBomMapper, PurchaseRequestItemBom> implements PurchaseRequestItemBomService {

    /**
     * Same mapper type as baseMapper, injected separately because deleteByMainId and
     * selectByMainId are called on it rather than on baseMapper.
     */
    @Resource
    private PurchaseRequestItemBomMapper purchaseRequestItemBomMapper;

    @Override
    public void add(PurchaseRequestItemBom purchaseRequestItemBom) {
        baseMapper.insert(purchaseRequestItemBom);
    }

    @Override
    public void edit(PurchaseRequestItemBom purchaseRequestItemBom) {
        // 按锁机制更新
        int count = baseMapper.updateById(purchaseRequestItemBom);
        // updateById returns the number of rows it changed. A count of 0 means no row matched the
        // entity, so Assert throws an IllegalArgumentException carrying the translated
        // refresh-and-resubmit message.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void deleteByMainId(String headId) {
        purchaseRequestItemBomMapper.deleteByMainId(headId);
    }

    @Override
    public List<PurchaseRequestItemBom> selectByMainId(String headId) {
        return purchaseRequestItemBomMapper.selectByMainId(headId);
    }

    @Override
    public List<PurchaseRequestItemBom> selectByRequestNumber(Set<String> requestNumberSet) {
        LambdaQueryWrapper<PurchaseRequestItemBom> queryWrapper = new LambdaQueryWrapper<>();
        // No paging is applied, so every row whose request number is in the set is loaded into the
        // returned list at once.
        queryWrapper.in(PurchaseRequestItemBom::getRequestNumber, requestNumberSet);
        List<PurchaseRequestItemBom> bomList = purchaseRequestItemBomMapper.selectList(queryWrapper);
        return bomList;
    }
}
