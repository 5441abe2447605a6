/*
 * Keeps sale e-sign heads and their attachment lines in step, and passes signed-return attachments
 * to the linked purchase e-sign. Heads are written first so their id can be stamped as headId on
 * each attachment, and updates replace the attachment set by deleting and reinserting it.
 * returnSignFile follows relationId from the sale head to the purchase head and sets the return
 * flags on both. It then copies the sale return attachments under the purchase head.
 */
package com.selbelor.modules.esign.service.impl;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsign;
import com.selbelor.modules.electronsign.esign.entity.PurchaseSignReturnAttachment;
import com.selbelor.modules.electronsign.esign.entity.SaleEsign;
import com.selbelor.modules.electronsign.esign.entity.SaleEsignAttachment;
import com.selbelor.modules.electronsign.esign.entity.SaleSignReturnAttachment;
import com.selbelor.modules.electronsign.esign.mapper.PurchaseEsignMapper;
import com.selbelor.modules.electronsign.esign.mapper.PurchaseSignReturnAttachmentMapper;
import com.selbelor.modules.electronsign.esign.mapper.SaleEsignAttachmentMapper;
import com.selbelor.modules.electronsign.esign.mapper.SaleEsignMapper;
import com.selbelor.modules.electronsign.esign.mapper.SaleSignReturnAttachmentMapper;
import com.selbelor.modules.electronsign.esign.service.SaleEsignService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: es_sale_esign
 */
@Service
public class SaleEsignServiceImpl extends BaseServiceImpl<SaleEsignMapper, SaleEsign> implements SaleEsignService {

    @Autowired
    private SaleEsignMapper saleEsignMapper;
    @Autowired
    private SaleEsignAttachmentMapper saleEsignAttachmentMapper;
    @Autowired
    private SaleSignReturnAttachmentMapper saleSignReturnAttachmentMapper;
    @Autowired
    private PurchaseEsignMapper purchaseEsignMapper;
    @Autowired
    private PurchaseSignReturnAttachmentMapper purchaseSignReturnAttachmentMapper;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(SaleEsign saleEsign, List<SaleEsignAttachment> saleEsignAttachmentList) {
        // Inserting the head first gives it the id that insertData stamps on each attachment.
        saleEsignMapper.insert(saleEsign);
        insertData(saleEsign, saleEsignAttachmentList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(SaleEsign saleEsign, List<SaleEsignAttachment> saleEsignAttachmentList) {
        saleEsignMapper.updateById(saleEsign);
        //1.先删除子表数据
        saleEsignAttachmentMapper.deleteByMainId(saleEsign.getId());
        //2.子表数据重新插入
        insertData(saleEsign, saleEsignAttachmentList);
    }

    /**
     * The list must not be null, because the loop would throw NullPointerException. An empty list
     * writes nothing, and the check below skips the batch call in that case.
     */
    private void insertData(SaleEsign saleEsign, List<SaleEsignAttachment> saleEsignAttachmentList) {
        for (SaleEsignAttachment entity : saleEsignAttachmentList) {
            entity.setHeadId(saleEsign.getId());
            SysUtil.setSysParam(entity, saleEsign);
        }
        if (!saleEsignAttachmentList.isEmpty()) {
            saleEsignAttachmentMapper.insertBatchSomeColumn(saleEsignAttachmentList);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Attachments are deleted before their head, so no attachment is left pointing at a
        // removed head id.
        saleEsignAttachmentMapper.deleteByMainId(id);
        saleEsignMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Each id is handled on its own with two deletes per id; toString converts the id for the
        // attachment delete.
        for (Serializable id : idList) {
            saleEsignAttachmentMapper.deleteByMainId(id.toString());
            saleEsignMapper.deleteById(id);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void returnSignFile(String id) {
        // The id must exist and its relationId must match a purchase e-sign, or the dereferences
        // below throw.
        SaleEsign esign = getById(id);
        PurchaseEsign purchaseEsign = purchaseEsignMapper.selectById(esign.getRelationId());
        purchaseEsign.setReturnSignedFile("1"); //1 开启回传 0 关闭回传
        purchaseEsign.setReject("0");   //0 不驳回 1 为驳回
        esign.setReturnSignedFile("1");
        esign.setPassBack("1");
        esign.setReject("0");


        purchaseEsignMapper.updateById(purchaseEsign);
        updateById(esign);

        List<SaleSignReturnAttachment> attachments= saleSignReturnAttachmentMapper.selectByMainId(id);
        List<PurchaseSignReturnAttachment> returnAttachments=new ArrayList<>();
        for(SaleSignReturnAttachment saleSignReturnAttachment:attachments){
            PurchaseSignReturnAttachment attachment=new PurchaseSignReturnAttachment();
            // Copies the matching properties, then sets the owner account and head to the purchase
            // side's and clears id so each copy becomes a new row.
            BeanUtils.copyProperties(saleSignReturnAttachment,attachment);
            attachment.setElsAccount(purchaseEsign.getElsAccount());
            attachment.setHeadId(purchaseEsign.getId());
            attachment.setId(null);
            returnAttachments.add(attachment);
            // Each sale attachment is marked sent as it is copied, with one update per row.
            saleSignReturnAttachment.setSendStatus("1");
            saleSignReturnAttachmentMapper.updateById(saleSignReturnAttachment);
        }
        // With no sale attachments, the existing purchase attachments are left as they are.
        // Otherwise they are all deleted and replaced by the copies, so calling this again does
        // not duplicate them.
        if ( !returnAttachments.isEmpty() ) {
            purchaseSignReturnAttachmentMapper.deleteByMainId(purchaseEsign.getId());
            purchaseSignReturnAttachmentMapper.insertBatchSomeColumn(returnAttachments);
        }
    }

}
