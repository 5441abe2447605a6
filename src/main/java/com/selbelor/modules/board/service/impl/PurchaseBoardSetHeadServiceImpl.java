/*
 * Keeps a board set as a head row with item rows linked by headId, and reads it back with account
 * fallbacks. Save and update write the head first; insertData then stamps the items with the
 * head's id and tenant, fills blank title keys from the RPC lookup and batch-inserts them. Update
 * and both deletes clear a head's items by id inside a transaction that rolls back on a
 * RuntimeException.
 */
package com.selbelor.modules.board.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.board.entity.PurchaseBoardSetHead;
import com.selbelor.modules.board.entity.PurchaseBoardSetItem;
import com.selbelor.modules.board.mapper.PurchaseBoardSetHeadMapper;
import com.selbelor.modules.board.service.PurchaseBoardSetHeadService;
import com.selbelor.modules.board.service.PurchaseBoardSetItemService;
import com.selbelor.modules.board.vo.PurchaseBoardSetHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import javax.annotation.Resource;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseBoardSetHeadServiceImpl extends BaseServiceImpl<PurchaseBoardSetHeadMapper, PurchaseBoardSetHead> implements PurchaseBoardSetHeadService {

    /**
     * Reads, bulk-saves and deletes item rows by head id.
     */
    @Resource
    private PurchaseBoardSetItemService purchaseBoardSetItemService;
    /**
     * Used only by insertData, for the title key lookup.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;


    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void saveMain(PurchaseBoardSetHeadVO headVO) {
        // Tenant and user come from context, overriding what the caller sent, and new heads start
        // enabled ("1").
        headVO.setElsAccount(TenantContext.getTenant());
        headVO.setSubAccount(SysUtil.getCurrentBy());
        headVO.setEnable("1");
        // The head is inserted before insertData, because insertData copies headVO.getId() into
        // each item's headId.
        baseMapper.insert(headVO);
        insertData(headVO);
    }

    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void updateMain(PurchaseBoardSetHeadVO headVO) {
        //1.更新主表数据
        int count = baseMapper.updateById(headVO);
        // A zero count means no head row changed; Assert throws IllegalArgumentException, a
        // RuntimeException, so the call stops before any items are deleted.
        Assert.isTrue(0 != count, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        //2.删除全部从表数据
        purchaseBoardSetItemService.deleteByMainId(headVO.getId());
        //3.新增明细数据
        insertData(headVO);
    }

    /**
     * With null or empty layouts nothing is written, so a head can exist without items.
     */
    private void insertData(PurchaseBoardSetHeadVO headVO) {
        List<PurchaseBoardSetItem> boardSetItemList = headVO.getLayouts();
        if (!CollectionUtils.isEmpty(boardSetItemList)) {
            // 翻译
            List<String> collect = boardSetItemList.stream().filter(item -> (StrUtil.isBlank(item.getTitleI18nKey()))).map(PurchaseBoardSetItem::getTitle).distinct().collect(Collectors.toList());
            // Only items with a blank titleI18nKey send their titles, de-duplicated, so two such
            // items titled "Orders" give one lookup; the map is read as title to key.
            Map<String, String> stringStringMap = invokeBaseRpcService.checkAndAdd(collect);


            // Each item gets the head's tenant and id; saveBatch then writes in chunks of 2000, so
            // 4500 items go as 2000, 2000 and 500.
            for (PurchaseBoardSetItem entity : boardSetItemList) {
                //2.设置主表ID
                entity.setElsAccount(headVO.getElsAccount());
                entity.setHeadId(headVO.getId());
                // The key is set whenever the title is in the map, so an item titled "Orders" that
                // already had a key gets the new one if another "Orders" item lacked a key.
                if(StrUtil.isNotBlank(entity.getTitle()) && stringStringMap.containsKey(entity.getTitle())){
                    entity.setTitleI18nKey(stringStringMap.get(entity.getTitle()));
                }
                SysUtil.setSysParam(entity, headVO);
            }
            //3.批量新增
            purchaseBoardSetItemService.saveBatch(boardSetItemList,2000);
        }
    }

    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void deleteMain(String id) {
        // Items go first, then the head, in one transaction, so a failure in either undoes both.
        purchaseBoardSetItemService.deleteByMainId(id);
        baseMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void deleteBatchMain(List<String> idList) {
        // An empty list does nothing; a null list throws on iteration.
        for (Serializable id: idList) {
            purchaseBoardSetItemService.deleteByMainId(id.toString());
            baseMapper.deleteById(id);
        }
    }

    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void updateStatus(String id, boolean enableFlag){
        // true writes "1" and false writes "0"; an unknown id updates no row and the result of
        // update() is not checked.
        if(enableFlag){
            this.lambdaUpdate()
                .set(PurchaseBoardSetHead::getEnable, "1")
                .eq(ParentEntity::getId, id)
                .update();
        }else{
            this.lambdaUpdate()
                .set(PurchaseBoardSetHead::getEnable, "0")
                .eq(ParentEntity::getId, id)
                .update();
        }
    }

    @Override
    public PurchaseBoardSetHeadVO queryDetailByCondition(PurchaseBoardSetHeadVO headVO) {
        // The lookup falls back in three steps, each limited to enabled heads of the requested
        // business type: the current tenant, then SysUtil.getPurchaseAccount(), then account
        // "100000". A tenant with no match whose purchase account has one gets the purchase
        // account's head.
        List<PurchaseBoardSetHead> boardSetHeadList = this.lambdaQuery().eq(ParentEntity::getElsAccount, TenantContext.getTenant())
                .eq(PurchaseBoardSetHead::getBusinessType, headVO.getBusinessType())
                .eq(PurchaseBoardSetHead::getEnable, "1")
                .list();
        if(CollectionUtil.isEmpty(boardSetHeadList)){
            boardSetHeadList = this.lambdaQuery().eq(ParentEntity::getElsAccount, SysUtil.getPurchaseAccount())
                .eq(PurchaseBoardSetHead::getBusinessType, headVO.getBusinessType())
                .eq(PurchaseBoardSetHead::getEnable, "1")
                .list();
        }
        if(CollectionUtil.isEmpty(boardSetHeadList)){
            boardSetHeadList = this.lambdaQuery().eq(ParentEntity::getElsAccount, "100000")
                    .eq(PurchaseBoardSetHead::getBusinessType, headVO.getBusinessType())
                    .eq(PurchaseBoardSetHead::getEnable, "1")
                    .list();
        }
        if(CollectionUtil.isNotEmpty(boardSetHeadList)){
            // With several matches only the first is used, and the query sets no ordering.
            PurchaseBoardSetHead boardSetHead = boardSetHeadList.get(0);
            List<PurchaseBoardSetItem> boardSetItemList= purchaseBoardSetItemService.selectByMainId(boardSetHead.getId());
            PurchaseBoardSetHeadVO boardSetHeadVO = BeanUtil.copyProperties(boardSetHead, PurchaseBoardSetHeadVO.class);
            boardSetHeadVO.setLayouts(boardSetItemList);
            return boardSetHeadVO;
        }else{
            // Reached only when all three lookups are empty; the message, with the business type
            // filled in, is logged and then thrown.
            String msg = I18nUtil.translate("i18n_alert_AFESAc[0]LmhuAjsnArER_259cb1f0", "根据业务类型[${0}]，未查询到启用中的看板配置", headVO.getBusinessType());
            log.error(msg);
            throw new ELSBootException(msg);
        }
    }
}
