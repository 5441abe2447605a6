/*
 * Records which purchase attachments were sent to which suppliers and creates the suppliers'
 * copies. sendAttachment takes every supplier and attachment pair and builds one record with a
 * pre-generated id, plus one SaleAttachment whose headId is that record id. It then saves the sale
 * copies and the records in batches of 200 inside one transaction. The status methods later mark
 * records as received by writing the receive time and status "1" by id.
 */
package com.selbelor.modules.attachment.service.impl;

import cn.hutool.core.bean.BeanUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.entity.PurchaseAttachmentRecord;
import com.selbelor.modules.attachment.entity.SaleAttachment;
import com.selbelor.modules.attachment.mapper.PurchaseAttachmentRecordMapper;
import com.selbelor.modules.attachment.service.PurchaseAttachmentRecordService;
import com.selbelor.modules.attachment.service.SaleAttachmentService;
import com.selbelor.modules.attachment.vo.AttachmentVO;
import com.selbelor.modules.attachment.vo.SupplierVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.shiro.SecurityUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 采购附件发送记录表
 */
@Service
public class PurchaseAttachmentRecordServiceImpl extends ServiceImpl<PurchaseAttachmentRecordMapper, PurchaseAttachmentRecord> implements PurchaseAttachmentRecordService {
    /**
     * Used only to batch-save the supplier-side copies built in sendAttachment.
     */
    @Autowired
    private SaleAttachmentService saleAttachmentService;

    /**
     * Runtime exceptions from either batch save roll back both, so the records and the supplier
     * copies are stored together or not at all; a logged-in user and non-null attachment and
     * supplier lists are required.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void sendAttachment(AttachmentVO attachmentVO) {
        String elsAccount = TenantContext.getTenant();
        LoginUser loginUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        List<PurchaseAttachment> attachmentList = attachmentVO.getAttachmentList();
        List<SupplierVO> supplierList = attachmentVO.getSupplierList();
        List<PurchaseAttachmentRecord> attachmentRecordList = new ArrayList<>();
        List<SaleAttachment> saleAttachmentList = new ArrayList<>();
        Date currentTime = new Date();
        // Outer loop over suppliers, inner over attachments: 2 suppliers and 3 attachments give 6
        // records and 6 sale copies, and each record's headId is the purchase attachment id.
        for (SupplierVO supplierVO : supplierList) {
            for (PurchaseAttachment att : attachmentList) {
                // 将 附件表 转为 记录表
                PurchaseAttachmentRecord record = new PurchaseAttachmentRecord();
                record.setElsAccount(elsAccount);
                record.setToElsAccount(supplierVO.getToElsAccount());
                record.setSupplierCode(supplierVO.getSupplierCode());
                record.setSupplierName(supplierVO.getSupplierName());
                record.setHeadId(att.getId());
                record.setCreateBy(loginUser.getSubAccount());
                record.setCreateTime(currentTime);
                record.setUpdateBy(loginUser.getSubAccount());
                record.setUpdateTime(currentTime);
                record.setSendTime(currentTime);//发送时间
                record.setReceiveStatus("0"); //接收状态
                // The id is assigned before saving because the sale copy below uses it as its
                // headId; receive status stays "0" until a status method sets "1".
                record.setId(IdWorker.getIdStr());

                attachmentRecordList.add(record);

                // 发送给供应商之前则 存入供应商附件
                SaleAttachment attachment = new SaleAttachment();
                BeanUtil.copyProperties(att, attachment);
                // Runs after the bean copy and before the four setters below, so id, relationId,
                // headId and elsAccount end up with the values set here, whatever it copies.
                SysUtil.setSysParam(attachment, record);
                // Cleared so the copy does not reuse the purchase attachment id, which is kept in
                // relationId instead.
                attachment.setId(null);
                attachment.setRelationId(att.getId());
                attachment.setHeadId(record.getId());
                attachment.setElsAccount(supplierVO.getToElsAccount());

                saleAttachmentList.add(attachment);
            }
        }

        // Sale copies are saved first and the records second, each in chunks of 200.
        saleAttachmentService.saveBatch(saleAttachmentList, 200);
        this.saveBatch(attachmentRecordList, 200);
    }

    @Override
    public List<PurchaseAttachmentRecord> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public void updateStatusById(String id) {
        // Only the id, receive time and receive status are set on the entity passed to updateById.
        PurchaseAttachmentRecord record = new PurchaseAttachmentRecord();
        record.setId(id);
        record.setReceiveTime(new Date());
        record.setReceiveStatus("1");
        baseMapper.updateById(record);
    }

    @Override
    public void updateStatusByIds(String ids) {
        Date date = new Date();
        List<PurchaseAttachmentRecord> purchaseAttachmentRecords = new ArrayList<>();
        // ids is a comma-separated string and must not be null; "11,12" gives two records sharing
        // one receive time, updated in one batch.
        List<String> idss = new ArrayList<>(Arrays.asList(ids.split(",")));
        for (String id:idss){
            PurchaseAttachmentRecord record = new PurchaseAttachmentRecord();
            record.setId(id);
            record.setReceiveTime(date);
            record.setReceiveStatus("1");
            purchaseAttachmentRecords.add(record);
        }
        this.updateBatchById(purchaseAttachmentRecords);
    }
}
