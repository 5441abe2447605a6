/*
 * Records which suppliers received which buyer attachments and creates the matching seller-side
 * attachment rows. sendAttachment pairs every supplier with every attachment in the request,
 * building one history record and one SaleAttachment per pair. It then saves the sale attachments
 * and the records inside one transaction. updateStatusById later marks a single record as received
 * with the current time, and selectByMainId reads records by head id through the mapper.
 */
package com.selbelor.modules.attachment.service.impl;

import cn.hutool.core.bean.BeanUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SpringContextUtils;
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

import org.apache.shiro.SecurityUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 采购商附件历史记录表
 */
@Service
public class PurchaseAttachmentRecordServiceImpl extends ServiceImpl<PurchaseAttachmentRecordMapper, PurchaseAttachmentRecord>
        implements PurchaseAttachmentRecordService {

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
        // Both lists must be non-null, and 2 suppliers with 3 attachments give 6 records and 6
        // sale attachments.
        for (SupplierVO supplierVO : supplierList) {
            for (PurchaseAttachment att : attachmentList) {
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
                // Records start at "0", and updateStatusById moves them to "1".
                record.setReceiveStatus("0");
                // The id is generated here, before any insert, because the sale attachment built
                // below uses it as its head id.
                record.setId(IdWorker.getIdStr());
                attachmentRecordList.add(record);
                SaleAttachment attachment = new SaleAttachment();
                BeanUtil.copyProperties(att, attachment);
                SysUtil.setSysParam(attachment, record);
                // Cleared so the sale copy gets its own key, while relationId keeps the buyer
                // attachment's id and headId ties the copy to this pair's record.
                attachment.setId(null);
                attachment.setRelationId(att.getId());
                attachment.setHeadId(record.getId());
                // The copy belongs to the supplier's account, not to the sender's tenant.
                attachment.setElsAccount(supplierVO.getToElsAccount());
                saleAttachmentList.add(attachment);
            }
        }
        SaleAttachmentService saleAttachmentService = SpringContextUtils.getBean(SaleAttachmentService.class);
        saleAttachmentService.saveBatch(saleAttachmentList);
        this.saveBatch(attachmentRecordList);
    }

    @Override
    public List<PurchaseAttachmentRecord> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }


    /**
     * 更新接收状态
     * 更新接收时间
     * @param id
     */
    @Override
    public void updateStatusById(String id) {
        // Only the id and the two receive fields are set, so the update depends on null fields
        // being left out to keep the rest of the row unchanged.
        PurchaseAttachmentRecord attachmentRecord = new PurchaseAttachmentRecord();
        attachmentRecord.setId(id);
        attachmentRecord.setReceiveTime(new Date());
        attachmentRecord.setReceiveStatus("1");
        baseMapper.updateById(attachmentRecord);
    }
}
