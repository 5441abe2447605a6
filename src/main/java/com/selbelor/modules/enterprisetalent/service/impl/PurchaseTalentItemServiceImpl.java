package com.selbelor.modules.enterprisetalent.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.enterprisetalent.entity.PurchaseTalentHead;
import com.selbelor.modules.enterprisetalent.entity.PurchaseTalentItem;
import com.selbelor.modules.enterprisetalent.mapper.PurchaseTalentItemMapper;
import com.selbelor.modules.enterprisetalent.service.PurchaseTalentHeadService;
import com.selbelor.modules.enterprisetalent.service.PurchaseTalentItemService;
import com.selbelor.modules.purchasercooperation.common.utils.BeanEntityUtils;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * The cooperation records (lines) of an enterprise talent head.
 */
@Service
public class PurchaseTalentItemServiceImpl extends BaseServiceImpl<PurchaseTalentItemMapper, PurchaseTalentItem> implements PurchaseTalentItemService {

    /**
     * Numbers each new cooperation record.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Lazy
    @Resource
    private PurchaseTalentHeadService purchaseTalentHeadService;

    /**
     * Returns the number of rows deleted, which is 0 when the head has no records.
     */
    @Override
    public int removeByHeadId(String headId) {
        return baseMapper.delete(new QueryWrapper<PurchaseTalentItem>().eq("head_id", headId));
    }

    @Override
    public PurchaseTalentItem getTalentStatus(String headId) {
        return baseMapper.getTalentStatus(headId);
    }

    /**
     * The records are numbered and stamped as the head's own saveMain does with the records of a new head.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveMain(PurchaseTalentHead purchaseTalentHead) {
        // Each record is bound to this id, so it must be set before records are saved.
        Assert.hasText(purchaseTalentHead.getId(), "达人ID不能为空");
        List<PurchaseTalentItem> cooperationRecord = purchaseTalentHead.getCooperationRecord();
        // With no records, the head status is not recomputed either.
        if (CollectionUtils.isEmpty(cooperationRecord)) {
            return;
        }
        for (PurchaseTalentItem item : cooperationRecord) {
            // One code is drawn per record, so each record gets its own number.
            item.setAssociatedDocument(invokeBaseRpcService.getNextCode("mcnPurchaseTalentHeadNum", purchaseTalentHead));
            item.setHeadId(purchaseTalentHead.getId());
            item.setSortTime(new Date());
            BeanEntityUtils.initSysPram(item);
            // Any failure rolls back the records inserted earlier in the loop, checked exceptions
            // included.
            baseMapper.insert(item);
        }
        // Runs after all inserts so the head status is computed from the full set of records.
        purchaseTalentHeadService.updateHeadItameStatus(purchaseTalentHead.getId());
    }

    @Override
    public IPage<PurchaseTalentItem> queryByHeadId(Page<PurchaseTalentItem> page, String headId) {
        // The record with the newest sort_time comes first.
        return baseMapper.selectPage(page, new QueryWrapper<PurchaseTalentItem>().eq("head_id", headId).orderByDesc("sort_time"));
    }
}
