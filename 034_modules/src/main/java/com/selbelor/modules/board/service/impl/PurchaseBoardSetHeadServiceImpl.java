/*
 * Stores board settings as a head row plus a list of layout item rows linked by headId. Saving and
 * updating write the head first, then rebuild the items through insertData, which looks up title
 * translation keys over RPC and stamps tenant and head id on each item before a batch insert.
 * Deletes remove items before the head. The detail lookup falls back across three accounts,
 * returns the first enabled head with its items, and throws when none is found. Each public write
 * method runs in one transaction that rolls back on a RuntimeException.
 */
package com.selbelor.modules.board.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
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

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseBoardSetHeadServiceImpl extends BaseServiceImpl<PurchaseBoardSetHeadMapper, PurchaseBoardSetHead> implements PurchaseBoardSetHeadService {

    @Resource
    private PurchaseBoardSetItemService purchaseBoardSetItemService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Sets tenant, current user and enable "1" on the head whatever the caller sent, then inserts
     * it and its items. insertData reads headVO.getId(), so the id must be set on headVO once
     * insert returns.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseBoardSetHeadVO headVO) {
        headVO.setElsAccount(TenantContext.getTenant());
        headVO.setSubAccount(SysUtil.getCurrentBy());
        headVO.setEnable("1");
        this.baseMapper.insert(headVO);
        insertData(headVO);
    }


    /**
     * When updateById matches no row, Spring's Assert throws IllegalArgumentException before any
     * item is touched, and the transaction rolls back. Items are never patched: every row under
     * the head id is deleted and the submitted layouts reinserted, so null or empty layouts leave
     * the head with no items.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseBoardSetHeadVO headVO) {
        int count = this.baseMapper.updateById(headVO);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
//更新子表先删除-再插入
        purchaseBoardSetItemService.deleteByMainId(headVO.getId());
        insertData(headVO);
    }

    /**
     * Null or empty layouts skip everything, including the RPC call. Only items with a blank
     * titleI18nKey send their titles, with duplicates removed: titles A, A, B send [A, B]. Then
     * each item whose non-blank title is in the returned map gets that key, even an item that
     * already had one.
     */
    private void insertData(PurchaseBoardSetHeadVO headVO) {
        List<PurchaseBoardSetItem> boardSetItemList = headVO.getLayouts();
        if (!CollectionUtils.isEmpty(boardSetItemList)) {
            List<String> collect = boardSetItemList.stream()
                    .filter(item-> StringUtils.isBlank(item.getTitleI18nKey()))
                    .map(PurchaseBoardSetItem::getTitle)
                    .distinct()
                    .collect(Collectors.toList());
            Map<String, String> stringStringMap = invokeBaseRpcService.checkAndAdd(collect);
            for (PurchaseBoardSetItem entity : boardSetItemList) {
                entity.setElsAccount(headVO.getElsAccount());
                entity.setHeadId(headVO.getId());
                if (StringUtils.isNotBlank(entity.getTitle()) && stringStringMap.containsKey(entity.getTitle())){
                    entity.setTitleI18nKey(stringStringMap.get(entity.getTitle()));
                }
                SysUtil.setSysParam(entity, headVO);
            }
            // Inserts in batches of 2000, so 4500 items go as 2000, 2000 and 500.
            purchaseBoardSetItemService.saveBatch(boardSetItemList, 2000);
        }
    }

    /**
     * Items go first so none are left pointing at a removed head.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        purchaseBoardSetItemService.deleteByMainId(id);
        this.baseMapper.deleteById(id);
    }

    /**
     * Handles each id like deleteMain, in list order. An empty list does nothing, and a failure on
     * any id rolls back the earlier deletes.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        for (Serializable id : idList) {
            purchaseBoardSetItemService.deleteByMainId(id.toString());
            this.baseMapper.deleteById(id);
        }
    }

    /**
     * true writes "1" and false writes "0"; the update result is ignored, so an unknown id
     * completes without error.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateStatus(String id, boolean enableFlag) {
        if (enableFlag) {
            this.lambdaUpdate()
                    .set(PurchaseBoardSetHead::getEnable, "1")
                    .eq(BaseEntity::getId, id)
                    .update();
        } else {
            this.lambdaUpdate()
                    .set(PurchaseBoardSetHead::getEnable, "0")
                    .eq(BaseEntity::getId, id)
                    .update();
        }
    }

    /**
     * Queries enabled heads of the business type for the current tenant, then
     * SysUtil.getPurchaseAccount(), then account "100000". Each later query runs only if the
     * earlier ones found nothing. With no tenant rows and two purchaser rows, the purchaser's
     * first row is used.
     */
    @Override
    public PurchaseBoardSetHeadVO queryDetailByCondition(PurchaseBoardSetHeadVO headVO) {
        //先根据当前账号和条件查询看板设置
        List<PurchaseBoardSetHead> boardSetHeadList = this.lambdaQuery()
                .eq(BaseEntity::getElsAccount, TenantContext.getTenant())
                .eq(PurchaseBoardSetHead::getBusinessType, headVO.getBusinessType())
                .eq(PurchaseBoardSetHead::getEnable,"1")
                .list();
        //若当前账号数据为空，再查询当前采购方设置
        if (CollectionUtil.isEmpty(boardSetHeadList)) {
            boardSetHeadList = this.lambdaQuery()
                    .eq(BaseEntity::getElsAccount, SysUtil.getPurchaseAccount())
                    .eq(PurchaseBoardSetHead::getBusinessType, headVO.getBusinessType())
                    .eq(PurchaseBoardSetHead::getEnable,"1")
                    .list();
        }
        //若查询不到，再获取默认配置
        if (CollectionUtil.isEmpty(boardSetHeadList)) {
            boardSetHeadList = this.lambdaQuery()
                    .eq(BaseEntity::getElsAccount, "100000")
                    .eq(PurchaseBoardSetHead::getBusinessType, headVO.getBusinessType())
                    .eq(PurchaseBoardSetHead::getEnable,"1")
                    .list();
        }
        if (CollectionUtil.isNotEmpty(boardSetHeadList)) {
            // If an account has several enabled heads for the type, only the first in returned
            // order is used.
            PurchaseBoardSetHead boardSetHead = boardSetHeadList.get(0);
            List<PurchaseBoardSetItem> boardSetItemList = purchaseBoardSetItemService.selectByMainId(boardSetHead.getId());
            PurchaseBoardSetHeadVO boardSetHeadVO=BeanUtil.copyProperties(boardSetHead,PurchaseBoardSetHeadVO.class);
            boardSetHeadVO.setLayouts(boardSetItemList);
            return boardSetHeadVO;
        }
        // All three lookups were empty: the message with the business type filled in is logged,
        // then thrown as ELSBootException.
        log.error(I18nUtil.translate("i18n_alert_AFESAc[0]LmhuAjsnArER_259cb1f0", "根据业务类型[${0}]，未查询到启用中的看板配置", new String[]{headVO.getBusinessType()}));
        throw new ELSBootException(I18nUtil.translate("i18n_alert_AFESAc[0]LmhuAjsnArER_259cb1f0", "根据业务类型[${0}]，未查询到启用中的看板配置", new String[]{headVO.getBusinessType()}));
    }
}
