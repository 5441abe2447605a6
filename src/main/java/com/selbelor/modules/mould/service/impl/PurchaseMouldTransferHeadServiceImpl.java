/*
 * Manages the buyer-side mould transfer order, which is a head row with numbered item rows.
 * saveMain and updateMain store a draft in NEW status, and both end in insertData, which numbers
 * the items from 1 and links them to the head. publish validates the order, moves it to
 * WAIT_CONFIRM, rewrites the items with fresh send and receive ids, and passes head and items to
 * the sale-side service to create the supplier's copy. Items are always replaced as a whole set:
 * each write deletes the head's stored item rows and inserts the given list again, so callers must
 * pass the full item list every time.
 */
package com.selbelor.modules.mould.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.mould.entity.PurchaseMouldData;
import com.selbelor.modules.mould.entity.PurchaseMouldTransferHead;
import com.selbelor.modules.mould.entity.PurchaseMouldTransferItem;
import com.selbelor.modules.mould.enumerate.TransferStatusEnum;
import com.selbelor.modules.mould.mapper.PurchaseMouldTransferHeadMapper;
import com.selbelor.modules.mould.service.PurchaseMouldDataService;
import com.selbelor.modules.mould.service.PurchaseMouldTransferHeadService;
import com.selbelor.modules.mould.service.PurchaseMouldTransferItemService;
import com.selbelor.modules.mould.service.SaleMouldTransferHeadService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import javax.annotation.Resource;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Title: 模具调出单表头服务实现类
 * @Description: 模具调出单表头服务实现类
 */
@Service
public class PurchaseMouldTransferHeadServiceImpl extends BaseServiceImpl<PurchaseMouldTransferHeadMapper, PurchaseMouldTransferHead> implements PurchaseMouldTransferHeadService {

    /**
     * Owns the item rows; this class uses it only to delete and batch-insert items by head id.
     */
    @Autowired
    private PurchaseMouldTransferItemService purchaseMouldTransferItemService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private SaleMouldTransferHeadService saleMouldTransferHeadService;
    /**
     * Used only in checkPublish, to read the mould master data that the items name.
     */
    @Autowired
    private PurchaseMouldDataService purchaseMouldDataService;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseMouldTransferHead purchaseMouldTransferHead, List<PurchaseMouldTransferItem> purchaseMouldTransferItemList) {
        // The caller's tenant fills both the own and the business account, so a newly saved order
        // belongs to the current tenant on both fields.
        String elsAccount = TenantContext.getTenant();
        // The transfer number is drawn before the insert so that insertData can copy it onto every
        // item.
        String transferNumber = invokeBaseRpcService.getNextCode("mouldTransfer", purchaseMouldTransferHead);
        purchaseMouldTransferHead.setTransferNumber(transferNumber);
        purchaseMouldTransferHead.setElsAccount(elsAccount);
        purchaseMouldTransferHead.setBusAccount(elsAccount);
        purchaseMouldTransferHead.setTransferStatus(TransferStatusEnum.NEW.getValue());
        // The insert has to come first, because insertData reads the head id that the insert
        // assigns.
        this.baseMapper.insert(purchaseMouldTransferHead);
        insertData(purchaseMouldTransferHead, purchaseMouldTransferItemList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseMouldTransferHead purchaseMouldTransferHead, List<PurchaseMouldTransferItem> purchaseMouldTransferItemList) {
        String elsAccount = TenantContext.getTenant();
        purchaseMouldTransferHead.setElsAccount(elsAccount);
        purchaseMouldTransferHead.setBusAccount(elsAccount);
        // Any edit resets the status to NEW, whatever state the stored order was in.
        purchaseMouldTransferHead.setTransferStatus(TransferStatusEnum.NEW.getValue());
        this.baseMapper.updateById(purchaseMouldTransferHead);
        // The old items are removed and the submitted list is inserted afresh, so an empty or null
        // list leaves the order with no items.
        purchaseMouldTransferItemService.deleteByMainId(purchaseMouldTransferHead.getId());
        insertData(purchaseMouldTransferHead, purchaseMouldTransferItemList);
    }

    private void insertData(PurchaseMouldTransferHead purchaseMouldTransferHead, List<PurchaseMouldTransferItem> purchaseMouldTransferItemList) {
        if (CollectionUtil.isNotEmpty(purchaseMouldTransferItemList)) {
            int itemNumber = 1;
            for (PurchaseMouldTransferItem transferItem : purchaseMouldTransferItemList) {
                // Clearing the id makes saveBatch create a new row even for an item that was
                // loaded earlier. Item numbers restart at 1 on every write, so three items get
                // "1", "2" and "3".
                transferItem.setId(null);
                transferItem.setHeadId(purchaseMouldTransferHead.getId());
                transferItem.setTransferNumber(purchaseMouldTransferHead.getTransferNumber());
                transferItem.setItemNumber(String.valueOf(itemNumber++));
                transferItem.setItemStatus(TransferStatusEnum.NEW.getValue());
                SysUtil.setSysParam(transferItem, purchaseMouldTransferHead);
            }
            purchaseMouldTransferItemService.saveBatch(purchaseMouldTransferItemList);
        }
    }

    @Override
    public void publish(PurchaseMouldTransferHead purchaseMouldTransferHead, List<PurchaseMouldTransferItem> purchaseMouldTransferItemList) {
        // 发布前校验
        checkPublish(purchaseMouldTransferHead, purchaseMouldTransferItemList);
        // 发布时更新状态、发送id和接收id
        purchaseMouldTransferHead.setTransferStatus(TransferStatusEnum.WAIT_CONFIRM.getValue());
        // A new send/receive id pair is generated on every publish call, one pair for the head and
        // one for each item.
        purchaseMouldTransferHead.setSendId(IdWorker.getIdStr());
        purchaseMouldTransferHead.setReceiveId(IdWorker.getIdStr());
        purchaseMouldTransferHead.setPublishTime(new Date());
        purchaseMouldTransferHead.setPublishUser(super.getLoginSubAndName());
        this.baseMapper.updateById(purchaseMouldTransferHead);
        // As in updateMain, items are deleted and inserted again, this time with status
        // WAIT_SEND_CONFIRM and their own id pairs.
        purchaseMouldTransferItemService.deleteByMainId(purchaseMouldTransferHead.getId());
        int itemNumber = 1;
        for (PurchaseMouldTransferItem transferItem : purchaseMouldTransferItemList) {
            transferItem.setId(null);
            transferItem.setHeadId(purchaseMouldTransferHead.getId());
            transferItem.setSendItemId(IdWorker.getIdStr());
            transferItem.setReceiveItemId(IdWorker.getIdStr());
            transferItem.setTransferNumber(purchaseMouldTransferHead.getTransferNumber());
            transferItem.setItemNumber(String.valueOf(itemNumber++));
            transferItem.setItemStatus(TransferStatusEnum.WAIT_SEND_CONFIRM.getValue());
            SysUtil.setSysParam(transferItem, purchaseMouldTransferHead);
        }
        purchaseMouldTransferItemService.saveBatch(purchaseMouldTransferItemList);
        // 新增销售端调出单
        saleMouldTransferHeadService.add(purchaseMouldTransferHead, purchaseMouldTransferItemList);
    }

    /**
     * Each Spring Assert failure throws IllegalArgumentException with the translated message,
     * which stops publish before anything is updated.
     */
    private void checkPublish(PurchaseMouldTransferHead purchaseMouldTransferHead, List<PurchaseMouldTransferItem> purchaseMouldTransferItemList) {
        String sendAccount = purchaseMouldTransferHead.getSendElsAccount();
        Assert.hasText(sendAccount, I18nUtil.translate("i18n_alert_hGRdXeyxOLV_aaef2945", "发出供应商账号不能为空"));
        Assert.hasText(purchaseMouldTransferHead.getReceiveElsAccount(), I18nUtil.translate("i18n_alert_ylRdXeyxOLV_1368505d", "接收供应商账号不能为空"));
        Assert.notEmpty(purchaseMouldTransferItemList, I18nUtil.translate("i18n_alert_cdIxOLV_e4453e71", "行项目不能为空"));
        for (PurchaseMouldTransferItem transferItem : purchaseMouldTransferItemList) {
            Assert.hasText(transferItem.getMouldDataId(), I18nUtil.translate("i18n_alert_IFdWFWWxOLV_9f2b7dae", "模具主数据id不能为空"));
            Assert.notNull(transferItem.getNeedSendTime(), I18nUtil.translate("i18n_alert_PVhGKIxOLV_34c06338", "要求发出时间不能为空"));
        }

        // 要校验模具主数据是否是当前明细的供应商持有
        List<String> mouldDataIdList = purchaseMouldTransferItemList.stream().map(PurchaseMouldTransferItem::getMouldDataId).distinct().collect(Collectors.toList());
        // The id list is deduplicated, so two items that move the same mould read it only once.
        // Every mould found must have the sending account as its toElsAccount, or the whole
        // publish fails.
        List<PurchaseMouldData> mouldDataList = purchaseMouldDataService.listByIds(mouldDataIdList);
        for (PurchaseMouldData mouldData : mouldDataList) {
            Assert.isTrue(sendAccount.equals(mouldData.getToElsAccount()), I18nUtil.translate("i18n_alert_IFujRdXUhGRdXxeWxqTr_e250f3af", "模具持有供应商与发出供应商不同，不可调拨"));
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Items are deleted before the head inside the same transaction, so no item row is left
        // referring to a removed head.
        purchaseMouldTransferItemService.deleteByMainId(id);
        this.baseMapper.deleteById(id);
    }

}
