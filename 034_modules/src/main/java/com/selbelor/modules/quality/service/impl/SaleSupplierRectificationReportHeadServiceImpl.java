/*
 * Manages supplier-side rectification reports, each a head row with item rows, and keeps them in
 * step with their purchase-side twins. Create and update write the head first and then link each
 * item to it before a batch save. Deletes remove items, then the head's sale attachments over RPC,
 * then the head. The confirm and refuse flows update each sale row and its purchase twin together.
 * A twin's id is the sale row's relationId, and the twins are updated through services fetched
 * from the Spring context. Confirm and refuse also push attachment data to the other party through
 * sendSaleFile.
 */
package com.selbelor.modules.quality.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportHead;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportItem;
import com.selbelor.modules.quality.entity.SaleSupplierRectificationReportHead;
import com.selbelor.modules.quality.entity.SaleSupplierRectificationReportItem;
import com.selbelor.modules.quality.enumerate.SupplierRectificationItemStatusEnum;
import com.selbelor.modules.quality.enumerate.SupplierRectificationStatusEnum;
import com.selbelor.modules.quality.mapper.SaleSupplierRectificationReportHeadMapper;
import com.selbelor.modules.quality.mapper.SaleSupplierRectificationReportItemMapper;
import com.selbelor.modules.quality.service.PurchaseSupplierRectificationReportHeadService;
import com.selbelor.modules.quality.service.PurchaseSupplierRectificationReportItemService;
import com.selbelor.modules.quality.service.SaleSupplierRectificationReportHeadService;
import com.selbelor.modules.quality.service.SaleSupplierRectificationReportItemService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SaleSupplierRectificationReportHeadServiceImpl extends ServiceImpl<SaleSupplierRectificationReportHeadMapper, SaleSupplierRectificationReportHead>
        implements SaleSupplierRectificationReportHeadService {

    @Resource
    private SaleSupplierRectificationReportHeadMapper saleSupplierRectificationReportHeadMapper;

    @Resource
    private SaleSupplierRectificationReportItemMapper saleSupplierRectificationReportItemMapper;

    @Autowired
    private SaleSupplierRectificationReportItemService saleSupplierRectificationReportItemService;

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(SaleSupplierRectificationReportHead saleSupplierRectificationReportHead, List<SaleSupplierRectificationReportItem> saleSupplierRectificationReportItemList, List<SaleAttachmentDTO> saleAttachmentList) {
        // The head is inserted first so that its id is available when insertData writes each
        // item's headId.
        saleSupplierRectificationReportHeadMapper.insert(saleSupplierRectificationReportHead);
        insertData(saleSupplierRectificationReportHead, saleSupplierRectificationReportItemList, saleAttachmentList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(SaleSupplierRectificationReportHead saleSupplierRectificationReportHead, List<SaleSupplierRectificationReportItem> saleSupplierRectificationReportItemList, List<SaleAttachmentDTO> saleAttachmentList) {
        saleSupplierRectificationReportHeadMapper.updateById(saleSupplierRectificationReportHead);
        // The update runs through the same item path as create. Items that carry an id are updated
        // and items without one are inserted.
        insertData(saleSupplierRectificationReportHead, saleSupplierRectificationReportItemList, saleAttachmentList);
    }

    /**
     * Links every item to the head and batch-saves them. The item list must be non-null because
     * the loop walks it before the emptiness check. An empty list skips the batch call.
     */
    private void insertData(SaleSupplierRectificationReportHead saleSupplierRectificationReportHead, List<SaleSupplierRectificationReportItem> saleSupplierRectificationReportItemList, List<SaleAttachmentDTO> saleAttachmentList) {
        //更新子表数据并插入
        for (SaleSupplierRectificationReportItem entity : saleSupplierRectificationReportItemList) {
            //外键设置
            entity.setHeadId(saleSupplierRectificationReportHead.getId());
            SysUtil.setSysParam(entity,saleSupplierRectificationReportHead);
        }
        if (!saleSupplierRectificationReportItemList.isEmpty()) {
            // saveOrUpdateBatch decides insert versus update per item, which lets saveMain and
            // updateMain share this method.
            saleSupplierRectificationReportItemService.saveOrUpdateBatch(saleSupplierRectificationReportItemList);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Children are removed before the head: items by head id, then the head's sale attachments
        // through the RPC service, and the head row last.
        saleSupplierRectificationReportItemMapper.deleteByMainId(id);
        invokeBaseRpcService.deleteSaleAttachmentByMainId(id);
        saleSupplierRectificationReportHeadMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Ids are typed as Serializable in this loop, so toString() supplies the String that the
        // item mapper and the attachment RPC take. Each id goes through the same three steps as
        // delMain.
        for (Serializable id : idList) {
            saleSupplierRectificationReportItemMapper.deleteByMainId(id.toString());
            invokeBaseRpcService.deleteSaleAttachmentByMainId(id.toString());
            saleSupplierRectificationReportHeadMapper.deleteById(id);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void comfirmRectificationRow(SaleSupplierRectificationReportHead saleSupplierRectificationReportHead, List<SaleSupplierRectificationReportItem> saleSupplierRectificationReportItemList) {
        // Builds fresh entities that hold only id and itemStatus. With MyBatis-Plus skipping null
        // fields by default, the batch updates change only the status. Example: sale item A with
        // relationId P yields two updates, A to CONFIRM and P to CONFIRM.
        List<SaleSupplierRectificationReportItem> saleSupplierRectificationReportItems = new ArrayList<>();
        List<PurchaseSupplierRectificationReportItem> purchaseSupplierRectificationReportItemList = new ArrayList<>();
        for (SaleSupplierRectificationReportItem saleSupplierRectificationReportItem : saleSupplierRectificationReportItemList) {
            SaleSupplierRectificationReportItem supplierRectificationReportItem = new SaleSupplierRectificationReportItem();
            PurchaseSupplierRectificationReportItem purchaseSupplierRectificationReportItem = new PurchaseSupplierRectificationReportItem();
            supplierRectificationReportItem.setId(saleSupplierRectificationReportItem.getId());
            purchaseSupplierRectificationReportItem.setId(saleSupplierRectificationReportItem.getRelationId());
            supplierRectificationReportItem.setItemStatus(SupplierRectificationItemStatusEnum.CONFIRM.getValue());
            purchaseSupplierRectificationReportItem.setItemStatus(SupplierRectificationItemStatusEnum.CONFIRM.getValue());
            saleSupplierRectificationReportItems.add(supplierRectificationReportItem);
            purchaseSupplierRectificationReportItemList.add(purchaseSupplierRectificationReportItem);
        }
        // Both lists gain one entry per input item, so these checks only skip the calls when the
        // input list is empty. Purchase items are written before sale items.
        if (CollectionUtil.isNotEmpty(purchaseSupplierRectificationReportItemList)) {
            SpringContextUtils.getBean(PurchaseSupplierRectificationReportItemService.class).updateBatchById(purchaseSupplierRectificationReportItemList);
        }
        if (CollectionUtil.isNotEmpty(saleSupplierRectificationReportItems)) {
            SpringContextUtils.getBean(SaleSupplierRectificationReportItemService.class).updateBatchById(saleSupplierRectificationReportItems);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void confirmRectification(SaleSupplierRectificationReportHead saleSupplierRectificationReportHead, List<SaleSupplierRectificationReportItem> saleSupplierRectificationReportItemList) {
        // Both heads move to EVALUATIONING, the sale head by its own id and the purchase head by
        // the sale head's relationId. Only id and status are set, so other stored columns are
        // kept.
        SaleSupplierRectificationReportHead supplierRectificationReportHead = new SaleSupplierRectificationReportHead();
        supplierRectificationReportHead.setId(saleSupplierRectificationReportHead.getId());
        supplierRectificationReportHead.setRectificationStatus(SupplierRectificationStatusEnum.EVALUATIONING.getValue());
        PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead = new PurchaseSupplierRectificationReportHead();
        purchaseSupplierRectificationReportHead.setId(saleSupplierRectificationReportHead.getRelationId());
        purchaseSupplierRectificationReportHead.setRectificationStatus(SupplierRectificationStatusEnum.EVALUATIONING.getValue());
        updateById(supplierRectificationReportHead);
        SpringContextUtils.getBean(PurchaseSupplierRectificationReportHeadService.class).updateById(purchaseSupplierRectificationReportHead);
        // Item responses are written only when items are given. The heads are updated and the
        // files are sent either way.
        if (CollectionUtil.isNotEmpty(saleSupplierRectificationReportItemList)) {
            List<SaleSupplierRectificationReportItem> saleSupplierRectificationReportItems = new ArrayList<>();
            List<PurchaseSupplierRectificationReportItem> purchaseSupplierRectificationReportItems = new ArrayList<>();
            for (SaleSupplierRectificationReportItem item : saleSupplierRectificationReportItemList) {
                SaleSupplierRectificationReportItem saleSupplierRectificationReportItem = new SaleSupplierRectificationReportItem();
                PurchaseSupplierRectificationReportItem purchaseSupplierRectificationReportItem = new PurchaseSupplierRectificationReportItem();
                saleSupplierRectificationReportItem.setId(item.getId());
                // Only these five response fields are taken from each input item, so no other
                // incoming values reach either table.
                saleSupplierRectificationReportItem.setRealCause(item.getRealCause());
                saleSupplierRectificationReportItem.setPlanType(item.getPlanType());
                saleSupplierRectificationReportItem.setPlanDesc(item.getPlanDesc());
                saleSupplierRectificationReportItem.setSalePrincipal(item.getSalePrincipal());
                saleSupplierRectificationReportItem.setFinishTime(item.getFinishTime());
                // copyProperties copies same-named fields to the purchase item, id included. The
                // purchase id must therefore be reset to relationId after the copy. Setting it
                // before the copy would aim the purchase update at the sale item's id.
                BeanUtils.copyProperties(saleSupplierRectificationReportItem, purchaseSupplierRectificationReportItem);
                purchaseSupplierRectificationReportItem.setId(item.getRelationId());
                saleSupplierRectificationReportItems.add(saleSupplierRectificationReportItem);
                purchaseSupplierRectificationReportItems.add(purchaseSupplierRectificationReportItem);
            }
            SpringContextUtils.getBean(PurchaseSupplierRectificationReportItemService.class).updateBatchById(purchaseSupplierRectificationReportItems);
            SpringContextUtils.getBean(SaleSupplierRectificationReportItemService.class).updateBatchById(saleSupplierRectificationReportItems);
        }
        //同步附件信息
        AttachmentSendDTO sendVO = new AttachmentSendDTO();
        // The send request names this head and maps the purchase head id (relationId) to the
        // receiving account toElsAccount. The sender account here comes from the passed head,
        // while refuseRectification uses the tenant context.
        sendVO.setElsAccount(saleSupplierRectificationReportHead.getElsAccount());
        sendVO.setHeadId(saleSupplierRectificationReportHead.getId());
        Map<String,String> toSend = new HashMap();
        toSend.put(saleSupplierRectificationReportHead.getRelationId(),saleSupplierRectificationReportHead.getToElsAccount());
        sendVO.setToSend(toSend);
        invokeBaseRpcService.sendSaleFile(sendVO);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void refuseRectification(SaleSupplierRectificationReportHead saleSupplierRectificationReportHead, List<SaleAttachmentDTO> saleAttachmentDTOList) {
        // Refusal sets both heads to RETURNED in the same way that confirm sets EVALUATIONING, but
        // it leaves the items untouched.
        SaleSupplierRectificationReportHead supplierRectificationReportHead = new SaleSupplierRectificationReportHead();
        supplierRectificationReportHead.setId(saleSupplierRectificationReportHead.getId());
        supplierRectificationReportHead.setRectificationStatus(SupplierRectificationStatusEnum.RETURNED.getValue());
        PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead = new PurchaseSupplierRectificationReportHead();
        purchaseSupplierRectificationReportHead.setId(saleSupplierRectificationReportHead.getRelationId());
        purchaseSupplierRectificationReportHead.setRectificationStatus(SupplierRectificationStatusEnum.RETURNED.getValue());
        updateById(supplierRectificationReportHead);
        //同步附件信息
        if (CollectionUtil.isNotEmpty(saleAttachmentDTOList)) {
            // Files are sent only when the attachment list is non-empty. The list's entries are
            // not passed on; the request carries the head id, the current tenant as sender and a
            // map from the purchase head id to toElsAccount.
            AttachmentSendDTO sendVO = new AttachmentSendDTO();
            sendVO.setElsAccount(TenantContext.getTenant());
            sendVO.setHeadId(supplierRectificationReportHead.getId());
            Map<String,String> toSend = new HashMap();
            toSend.put(purchaseSupplierRectificationReportHead.getId(),saleSupplierRectificationReportHead.getToElsAccount());
            sendVO.setToSend(toSend);
            invokeBaseRpcService.sendSaleFile(sendVO);
        }
        // The purchase head update comes last, after the optional file send.
        SpringContextUtils.getBean(PurchaseSupplierRectificationReportHeadService.class).updateById(purchaseSupplierRectificationReportHead);
    }
}
