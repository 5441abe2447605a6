package com.selbelor.modules.materialFlow.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.SrmMaterialFlowStatus;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.materialFlow.entity.PurchaseMaterialFlowHead;
import com.selbelor.modules.materialFlow.entity.PurchaseMaterialFlowItem;
import com.selbelor.modules.materialFlow.entity.SaleMaterialFlowHead;
import com.selbelor.modules.materialFlow.mapper.PurchaseMaterialFlowHeadMapper;
import com.selbelor.modules.materialFlow.mapper.SaleMaterialFlowHeadMapper;
import com.selbelor.modules.materialFlow.service.PurchaseMaterialFlowHeadService;
import com.selbelor.modules.materialFlow.service.PurchaseMaterialFlowItemService;
import com.selbelor.modules.materialFlow.vo.PurchaseMaterialFlowHeadVO;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 物料流向单头表（采购方）。销售方发布后为待确认；采购方确认（带费用承担方式）后为待付款，
 * 退回后为已退回，两方单据（relationId 互相关联）同步更新。
 */
@Service
public class PurchaseMaterialFlowHeadServiceImpl extends BaseOpenServiceImpl<PurchaseMaterialFlowHeadMapper, PurchaseMaterialFlowHead, PurchaseMaterialFlowHeadVO> implements PurchaseMaterialFlowHeadService {

    @Autowired
    private PurchaseMaterialFlowItemService purchaseMaterialFlowItemService;

    @Autowired
    private PurchaseAttachmentRpcService purchaseAttachmentRpcService;

    @Autowired
    private SaleMaterialFlowHeadMapper saleMaterialFlowHeadMapper;

    @Override
    public PurchaseMaterialFlowHeadVO queryById(String id) {
        // An unknown id throws instead of returning null.
        PurchaseMaterialFlowHead purchaseMaterialFlowHead = super.getById(id);
        if (purchaseMaterialFlowHead == null) {
            throw new ELSBootException("数据异常,请联系管理员");
        }
        PurchaseMaterialFlowHeadVO purchaseMaterialFlowHeadVO = new PurchaseMaterialFlowHeadVO();
        BeanUtil.copyProperties(purchaseMaterialFlowHead, purchaseMaterialFlowHeadVO);
        purchaseMaterialFlowHeadVO.setPurchaseMaterialFlowItemList(purchaseMaterialFlowItemService.selectByMainId(id));
        purchaseMaterialFlowHeadVO.setPurchaseAttachmentList(purchaseAttachmentRpcService.selectByMainId(id));
        return purchaseMaterialFlowHeadVO;
    }

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void confirm(List<PurchaseMaterialFlowHeadVO> purchaseMaterialFlowHeadVOS) {
        // Each head keeps the fees type sent with its own VO. A head not in 待确认 throws and stops
        // the loop, so later heads are not handled.
        purchaseMaterialFlowHeadVOS.forEach(vo -> changeStatus(vo, SrmMaterialFlowStatus.WAIT_PAY.getValue(), vo.getFeesType()));
    }

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void refused(List<PurchaseMaterialFlowHeadVO> purchaseMaterialFlowHeadVOS) {
        // The null fees type is skipped by the default not-null update strategy, so the stored
        // fees type stays.
        purchaseMaterialFlowHeadVOS.forEach(vo -> changeStatus(vo, SrmMaterialFlowStatus.REFUSED.getValue(), null));
    }

    private void changeStatus(PurchaseMaterialFlowHeadVO vo, String flowStatus, String feesType) {
        PurchaseMaterialFlowHead dbHead = super.getById(vo.getId());
        if (dbHead == null) {
            throw new ELSBootException("单据异常,请联系管理员");
        }
        // The status is taken from the stored row, not the VO, so a client-supplied status cannot
        // pass this check.
        if (!SrmMaterialFlowStatus.WAIT_CONFIRM.getValue().equals(dbHead.getFlowStatus())) {
            throw new ELSBootException("单据[" + dbHead.getFlowNumber() + "]不是待确认状态");
        }
        // A fresh entity holds only id, status and fees type, so updateById writes just those
        // columns and leaves the rest of the row.
        PurchaseMaterialFlowHead updateHead = new PurchaseMaterialFlowHead();
        updateHead.setId(dbHead.getId());
        updateHead.setFlowStatus(flowStatus);
        updateHead.setFeesType(feesType);
        updateById(updateHead);
        // The sale-side head is updated by relationId without reading it first. If no row has that
        // id, nothing changes and no error is raised.
        if (StringUtils.isNotEmpty(dbHead.getRelationId())) {
            SaleMaterialFlowHead saleHead = new SaleMaterialFlowHead();
            saleHead.setId(dbHead.getRelationId());
            saleHead.setFlowStatus(flowStatus);
            saleHead.setFeesType(feesType);
            saleMaterialFlowHeadMapper.updateById(saleHead);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void updateMain(PurchaseMaterialFlowHeadVO purchaseMaterialFlowHeadVO) {
        PurchaseMaterialFlowHead purchaseMaterialFlowHead = new PurchaseMaterialFlowHead();
        BeanUtil.copyProperties(purchaseMaterialFlowHeadVO, purchaseMaterialFlowHead);
        // Every non-null VO field is written, with no status check, unlike confirm and refuse.
        updateById(purchaseMaterialFlowHead);
        String headId = purchaseMaterialFlowHead.getId();
        List<PurchaseMaterialFlowItem> itemList = purchaseMaterialFlowHeadVO.getPurchaseMaterialFlowItemList();
        // A null list leaves the lines untouched. An empty list deletes them all and saves none.
        if (itemList != null) {
            purchaseMaterialFlowItemService.deleteByMainId(headId);
            itemList.forEach(item -> item.setHeadId(headId));
            // Inserts are flushed in batches of 10 lines.
            purchaseMaterialFlowItemService.saveBatch(itemList, 10);
        }
        List<PurchaseAttachmentDTO> attachmentList = purchaseMaterialFlowHeadVO.getPurchaseAttachmentList();
        // A null list keeps the attachments. An empty list deletes them, and the guard below skips
        // the insert.
        if (attachmentList != null) {
            purchaseAttachmentRpcService.deleteByMainId(headId);
            if (CollectionUtil.isNotEmpty(attachmentList)) {
                attachmentList.forEach(att -> att.setHeadId(headId));
                purchaseAttachmentRpcService.insertBatchSomeColumn(attachmentList);
            }
        }
    }
}
