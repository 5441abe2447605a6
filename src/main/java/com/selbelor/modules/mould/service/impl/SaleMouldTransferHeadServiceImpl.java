package com.selbelor.modules.mould.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.mould.entity.*;
import com.selbelor.modules.mould.enumerate.*;
import com.selbelor.modules.mould.mapper.*;
import com.selbelor.modules.mould.service.*;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 调拨单（供应商）：采购方发布调拨单时给发出供应商（id = sendId）和接收供应商（id = receiveId）各生成一张；
 * 发出方确认发出后待接收方确认，接收方确认后调拨完成，模具改由接收供应商持有。
 */
@Service
public class SaleMouldTransferHeadServiceImpl extends BaseServiceImpl<SaleMouldTransferHeadMapper, SaleMouldTransferHead> implements SaleMouldTransferHeadService {

    @Autowired
    private SaleMouldTransferItemService saleMouldTransferItemService;
    @Autowired
    @Lazy
    private PurchaseMouldTransferHeadService purchaseMouldTransferHeadService;
    @Autowired
    @Lazy
    private PurchaseMouldTransferItemService purchaseMouldTransferItemService;
    @Autowired
    @Lazy
    private PurchaseMouldDataService purchaseMouldDataService;

    /**
     * One purchase transfer yields two supplier heads. Their ids are preset to sendId and
     * receiveId, so confirm can tell the sides apart by comparing its head id with sendId.
     */
    @Override
    @SrmTransaction
    public void add(PurchaseMouldTransferHead purchaseMouldTransferHead, List<PurchaseMouldTransferItem> itemList) {
        addFor(purchaseMouldTransferHead, itemList, purchaseMouldTransferHead.getSendId(), purchaseMouldTransferHead.getSendElsAccount(), true);
        addFor(purchaseMouldTransferHead, itemList, purchaseMouldTransferHead.getReceiveId(), purchaseMouldTransferHead.getReceiveElsAccount(), false);
    }

    /**
     * The lines take the sender's or receiver's preset line ids, so each supplier line has a known
     * id. The relation ids point at the purchase head and lines, and toElsAccount is the
     * purchaser. Both copies start waiting for send confirmation. An empty item list yields a head
     * with no lines.
     */
    private void addFor(PurchaseMouldTransferHead purchaseHead, List<PurchaseMouldTransferItem> itemList, String id, String elsAccount, boolean send) {
        SaleMouldTransferHead head = new SaleMouldTransferHead();
        BeanUtils.copyProperties(purchaseHead, head);
        head.setId(id);
        head.setRelationId(purchaseHead.getId());
        head.setElsAccount(elsAccount);
        head.setToElsAccount(purchaseHead.getElsAccount());
        head.setTransferStatus(TransferStatusEnum.WAIT_SEND_CONFIRM.getValue());
        this.baseMapper.insert(head);
        for (PurchaseMouldTransferItem purchaseItem : itemList) {
            SaleMouldTransferItem item = new SaleMouldTransferItem();
            BeanUtils.copyProperties(purchaseItem, item);
            item.setId(send ? purchaseItem.getSendItemId() : purchaseItem.getReceiveItemId());
            item.setRelationId(purchaseItem.getId());
            item.setHeadId(id);
            item.setElsAccount(elsAccount);
            item.setToElsAccount(purchaseHead.getElsAccount());
            item.setItemStatus(TransferStatusEnum.WAIT_SEND_CONFIRM.getValue());
            saleMouldTransferItemService.save(item);
        }
    }

    /**
     * Any head whose id is not sendId is treated as the receiver. The status moves from waiting
     * for send, to waiting for receive, to confirmed. All four records share one status, so the
     * receiver's check here forces the sender to confirm first. A repeated confirm by either side
     * fails because the status has already moved on.
     */
    @Override
    @SrmTransaction
    public void confirm(SaleMouldTransferHead saleMouldTransferHead, List<SaleMouldTransferItem> itemList) {
        SaleMouldTransferHead db = this.baseMapper.selectById(saleMouldTransferHead.getId());
        Assert.notNull(db, I18nUtil.translate("i18n_alert_HemhxurtFW_1f2b4ae7", "系统查询不到该单据!"));
        PurchaseMouldTransferHead purchaseHead = purchaseMouldTransferHeadService.getById(db.getRelationId());
        Assert.notNull(purchaseHead, I18nUtil.translate("i18n_alert_HemhxurtFW_1f2b4ae7", "系统查询不到该单据!"));
        Date now = new Date();
        if (db.getId().equals(purchaseHead.getSendId())) {
            Assert.isTrue(TransferStatusEnum.WAIT_SEND_CONFIRM.getValue().equals(db.getTransferStatus()), I18nUtil.translate("", "当前状态不能确认发出"));
            setStatus(purchaseHead, TransferStatusEnum.WAIT_RECEIVE_CONFIRM.getValue(), now, true);
        } else {
            Assert.isTrue(TransferStatusEnum.WAIT_RECEIVE_CONFIRM.getValue().equals(db.getTransferStatus()), I18nUtil.translate("", "发出方确认后才能确认接收"));
            setStatus(purchaseHead, TransferStatusEnum.CONFIRMED.getValue(), now, false);
            // the moulds are those of the purchase transfer lines (the receiver's own lines carry the same mould ids)
            List<SaleMouldTransferItem> moved = new java.util.ArrayList<>();
            // The lines are read from the purchase transfer, not from the itemList argument. They
            // are copied into sale-line objects because transfer takes that type.
            for (PurchaseMouldTransferItem purchaseItem : purchaseMouldTransferItemService.lambdaQuery().eq(PurchaseMouldTransferItem::getHeadId, purchaseHead.getId()).list()) {
                SaleMouldTransferItem item = new SaleMouldTransferItem();
                BeanUtils.copyProperties(purchaseItem, item);
                moved.add(item);
            }
            // The receiver's head is passed, together with the lines read above.
            purchaseMouldDataService.transfer(db, moved);
        }
    }

    /**
     * 采购方调拨单和两张供应商调拨单（头和行）一起改状态，发出确认记实际发出时间，接收确认记实际接收时间。
     */
    private void setStatus(PurchaseMouldTransferHead purchaseHead, String status, Date time, boolean send) {
        purchaseMouldTransferHeadService.update(new LambdaUpdateWrapper<PurchaseMouldTransferHead>().eq(PurchaseMouldTransferHead::getId, purchaseHead.getId())
                .set(PurchaseMouldTransferHead::getTransferStatus, status));
        // Matching on the relation id updates the sender's and the receiver's heads in one
        // statement.
        this.update(new LambdaUpdateWrapper<SaleMouldTransferHead>().eq(SaleMouldTransferHead::getRelationId, purchaseHead.getId())
                .set(SaleMouldTransferHead::getTransferStatus, status));
        LambdaUpdateWrapper<PurchaseMouldTransferItem> purchaseItems = new LambdaUpdateWrapper<PurchaseMouldTransferItem>().eq(PurchaseMouldTransferItem::getHeadId, purchaseHead.getId())
                .set(PurchaseMouldTransferItem::getItemStatus, status);
        // Both supplier heads' lines are selected by head id, because the two supplier head ids
        // are sendId and receiveId.
        LambdaUpdateWrapper<SaleMouldTransferItem> saleItems = new LambdaUpdateWrapper<SaleMouldTransferItem>().in(SaleMouldTransferItem::getHeadId, purchaseHead.getSendId(), purchaseHead.getReceiveId())
                .set(SaleMouldTransferItem::getItemStatus, status);
        // The side decides which actual time column gets the confirmation time. The other time
        // column is left as it is.
        if (send) {
            purchaseItems.set(PurchaseMouldTransferItem::getPracticalSendTime, time);
            saleItems.set(SaleMouldTransferItem::getPracticalSendTime, time);
        } else {
            purchaseItems.set(PurchaseMouldTransferItem::getPracticalReceiveTime, time);
            saleItems.set(SaleMouldTransferItem::getPracticalReceiveTime, time);
        }
        // All four updates run inside the caller's transaction. A failure in any of them rolls
        // back the status change on every record.
        purchaseMouldTransferItemService.update(purchaseItems);
        saleMouldTransferItemService.update(saleItems);
    }
}
