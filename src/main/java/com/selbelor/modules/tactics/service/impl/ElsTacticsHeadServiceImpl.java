package com.selbelor.modules.tactics.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.tactics.entity.ElsTacticsHead;
import com.selbelor.modules.tactics.entity.ElsTacticsItem;
import com.selbelor.modules.tactics.mapper.ElsTacticsHeadMapper;
import com.selbelor.modules.tactics.mapper.ElsTacticsItemMapper;
import com.selbelor.modules.tactics.service.ElsTacticsHeadService;

import javax.annotation.Resource;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 策略（需求处理权限）；新策略未给编号时按编码规则 srmTacticsNumber 生成编号，行带出头的编号
 */
@Service
public class ElsTacticsHeadServiceImpl extends ServiceImpl<ElsTacticsHeadMapper, ElsTacticsHead> implements ElsTacticsHeadService {

    @Resource
    private ElsTacticsItemMapper elsTacticsItemMapper;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(ElsTacticsHead elsTacticsHead, List<ElsTacticsItem> elsTacticsItemList) {
        // The tenant is filled in before numbering because the whole head is handed to the code
        // rule.
        if (StrUtil.isBlank(elsTacticsHead.getElsAccount())) {
            elsTacticsHead.setElsAccount(TenantContext.getTenant());
        }
        fillNumber(elsTacticsHead);
        // The head is inserted first so that insertItems can copy its id into each item's headId.
        baseMapper.insert(elsTacticsHead);
        insertItems(elsTacticsHead, elsTacticsItemList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(ElsTacticsHead elsTacticsHead, List<ElsTacticsItem> elsTacticsItemList) {
        // An update that arrives with a blank number gets a new one, just as on save.
        fillNumber(elsTacticsHead);
        baseMapper.updateById(elsTacticsHead);
        // Items are hard-deleted and inserted again, so item ids change on every update, and an
        // empty list leaves the head with no items.
        elsTacticsItemMapper.deleteByMainId(elsTacticsHead.getId());
        insertItems(elsTacticsHead, elsTacticsItemList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Items are removed before the head, by a plain DELETE whatever their is_deleted flag.
        elsTacticsItemMapper.deleteByMainId(id);
        baseMapper.deleteById(id);
    }

    private void fillNumber(ElsTacticsHead elsTacticsHead) {
        if (StrUtil.isBlank(elsTacticsHead.getTacticsNumber())) {
            BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
            elsTacticsHead.setTacticsNumber(baseRpcService.getNextCode("srmTacticsNumber", elsTacticsHead));
        }
    }

    private void insertItems(ElsTacticsHead elsTacticsHead, List<ElsTacticsItem> elsTacticsItemList) {
        if (CollUtil.isEmpty(elsTacticsItemList)) {
            return;
        }
        int itemNumber = 1;
        for (ElsTacticsItem item : elsTacticsItemList) {
            // The id is cleared so that each item is inserted as a new row, even when it came from
            // an earlier load.
            item.setId(null);
            item.setHeadId(elsTacticsHead.getId());
            item.setElsAccount(elsTacticsHead.getElsAccount());
            item.setTacticsNumber(elsTacticsHead.getTacticsNumber());
            // The counter moves on for every item, so a missing number takes the item's position:
            // [null, 5, null] becomes 1, 5, 3.
            if (item.getItemNumber() == null) {
                item.setItemNumber(itemNumber);
            }
            itemNumber++;
            elsTacticsItemMapper.insert(item);
        }
    }
}
