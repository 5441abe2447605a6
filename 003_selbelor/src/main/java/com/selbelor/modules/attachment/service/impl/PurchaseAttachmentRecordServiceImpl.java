/*
 * Records which attachments the purchasing tenant pushed to which suppliers, and writes a
 * supplier-side copy of each attachment that is linked to its record. sendAttachment builds both
 * lists in memory and then saves them in batches. updateStatusById later marks one record as
 * received. A record's receiveStatus is "0" when it is written here and becomes "1" once
 * updateStatusById runs.
 */
package com.selbelor.modules.attachment.service.impl;

import cn.hutool.core.bean.BeanUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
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
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseAttachmentRecordServiceImpl extends ServiceImpl<PurchaseAttachmentRecordMapper, PurchaseAttachmentRecord> implements PurchaseAttachmentRecordService {
    @Autowired
    private SaleAttachmentService saleAttachmentService;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void sendAttachment(AttachmentVO attachmentVO) {
        // Tenant and login user come from the current request context. The tenant owns the
        // records, and the user's sub-account fills every audit field.
        String elsAccount = TenantContext.getTenant();
        LoginUser loginUser = SysUtil.getLoginUser();
        List<PurchaseAttachment> attachmentList = attachmentVO.getAttachmentList();
        List<SupplierVO> supplierList = attachmentVO.getSupplierList();
        List<PurchaseAttachmentRecord> attachmentRecordList = new ArrayList<>();
        List<SaleAttachment> saleAttachmentList = new ArrayList<>();
        // A single timestamp serves as create, update and send time, so all rows from one push
        // carry the same instant.
        Date currentTime = new Date();
        // This is a cross product: 2 suppliers and 3 attachments give 6 records and 6 sale
        // attachments.
        for (SupplierVO supplierVO : supplierList){
            for (PurchaseAttachment att : attachmentList){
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
                record.setSendTime(currentTime);
                record.setReceiveStatus("0");
                // The id is generated here, not on insert, because the sale copy below needs it as
                // its head id before either list is saved.
                record.setId(IdWorker.getIdStr());
                attachmentRecordList.add(record);
                SaleAttachment attachment = new SaleAttachment();
                BeanUtil.copyProperties(att,attachment);
                SysUtil.setSysParam(attachment,record);
                // The id copied from the purchase row is cleared so the copy is inserted as a new
                // row.
                attachment.setId(null);
                // relationId points back to the purchase attachment, headId points to the push
                // record, and elsAccount moves ownership to the supplier's account.
                attachment.setRelationId(att.getId());
                attachment.setHeadId(record.getId());
                attachment.setElsAccount(supplierVO.getToElsAccount());
                saleAttachmentList.add(attachment);
            }
        }
        // Both lists are saved in chunks of 200 rows, the sale copies first and then the records
        // they reference.
        saleAttachmentService.saveBatch(saleAttachmentList,200);
        this.saveBatch(attachmentRecordList,200);
    }

    @Override
    public List<PurchaseAttachmentRecord> selectByMainId(String id) {
        return baseMapper.selectByMainId(id);
    }

    @Override
    public void updateStatusById(String id) {
        // Only id, receive time and status are set. Under MyBatis-Plus's default field strategy,
        // updateById writes only non-null fields, so the rest of the row is left unchanged.
        PurchaseAttachmentRecord record = new PurchaseAttachmentRecord();
        record.setId(id);
        record.setReceiveTime(new Date());
        record.setReceiveStatus("1");
        baseMapper.updateById(record);
    }
}
