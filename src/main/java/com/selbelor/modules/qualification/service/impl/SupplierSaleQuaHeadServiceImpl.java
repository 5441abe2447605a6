/*
 * Keeps the supplier-side copy of a qualification document, and its two attachment groups, in step
 * with the purchaser-side document. A rejection copies a purchase head into a sale head with the
 * two accounts swapped. An update rewrites the head and replaces its attachments. A reply checks
 * the stored status and required files, marks the head sent, flips the matching purchase head to
 * replied, pushes each attachment to the purchase side and sends a notification. Attachments from
 * the first list carry remark "1" and those from the second carry remark "2".
 */
package com.selbelor.modules.qualification.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.qualification.entity.SupplierPurchaseQuaHead;
import com.selbelor.modules.qualification.entity.SupplierSaleQuaHead;
import com.selbelor.modules.qualification.mapper.SupplierPurchaseQuaHeadMapper;
import com.selbelor.modules.qualification.mapper.SupplierSaleQuaHeadMapper;
import com.selbelor.modules.qualification.service.SupplierSaleQuaHeadService;
import com.selbelor.modules.supplier.enumerate.QuaStatusEnum;
import com.selbelor.rpc.service.CoreInvokeSupplierRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SupplierSaleQuaHeadServiceImpl extends BaseServiceImpl<SupplierSaleQuaHeadMapper, SupplierSaleQuaHead> implements SupplierSaleQuaHeadService {

    @Autowired
    private CoreInvokeSupplierRpcService supplierContactsInfoService;

    @Resource
    private SupplierPurchaseQuaHeadMapper supplierPurchaseQuaHeadMapper;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    public void rejectSupplierSaleQuaHead(SupplierPurchaseQuaHead supplierPurchaseQuaHead) {
        // The purchase head's counterpart account becomes the sale head's own account and vice
        // versa, so both rows describe the same document from opposite sides. The row updated is
        // the one whose id was copied from the purchase head.
        SupplierSaleQuaHead supplierSaleQuaHead = SysUtil.copyProperties(supplierPurchaseQuaHead,SupplierSaleQuaHead.class);
        supplierSaleQuaHead.setElsAccount(supplierPurchaseQuaHead.getToElsAccount());
        supplierSaleQuaHead.setToElsAccount(supplierPurchaseQuaHead.getElsAccount());
        supplierSaleQuaHead.setApplyStatus(QuaStatusEnum.QUA_REJECT.getValue());
        baseMapper.updateById(supplierSaleQuaHead);
    }

    @Override
    public void updateSupplierSaleQuaHead(SupplierSaleQuaHead supplierSaleQuaHead,
                                          List<SaleAttachmentDTO> saleAttachmentDTOList,
                                          List<SaleAttachmentDTO> saleAttachmentDTOList2) {
        // Order matters: the head is saved, every attachment under its id is deleted, then
        // insertData reinserts both lists, so the result replaces the old attachments rather than
        // merging with them.
        baseMapper.updateById(supplierSaleQuaHead);
        invokeBaseRpcService.deleteSaleAttachmentByMainId(supplierSaleQuaHead.getId());
        insertData(supplierSaleQuaHead,saleAttachmentDTOList,saleAttachmentDTOList2);
    }

    @Override
    public void callBackPurchase(SupplierSaleQuaHead supplierSaleQuaHead, List<SaleAttachmentDTO> saleAttachmentList, List<SaleAttachmentDTO> saleAttachmentList2) {
        // Reloads the head so the status check uses the stored state, not whatever the caller
        // sent.
        SupplierSaleQuaHead saleQuaHead = baseMapper.selectById(supplierSaleQuaHead.getId());
        if(saleQuaHead == null){
            throw new ELSBootException(I18nUtil.translate("", "没有该资质单，数据错误！"));
        }
        // Only an unsent or rejected document may be replied to; a sent one throws here before
        // anything is written.
        if(!(QuaStatusEnum.UN_SEND.getValue().equals(saleQuaHead.getApplyStatus()) ||
                QuaStatusEnum.QUA_REJECT.getValue().equals(saleQuaHead.getApplyStatus()))){
            throw new ELSBootException(I18nUtil.translate("", "只有未发送或者驳回的单据可以回复！"));
        }
        // Each first-list attachment is marked sent; one whose fbk1 is "1" must have a file name,
        // and a blank one aborts the reply before any update.
        for (SaleAttachmentDTO item : saleAttachmentList){
            item.setSendStatus("1");
            if("1".equals(item.getFbk1())){
                if(StrUtil.isBlank(item.getFileName())){
                    throw new ELSBootException(I18nUtil.translate("", "请上传附件！"));
                }
            }
        }
        // The status is set on the reloaded entity, so other fields from the caller's object are
        // not saved here.
        saleQuaHead.setApplyStatus(QuaStatusEnum.QUA_SEND.getValue());
        baseMapper.updateById(saleQuaHead);
        // 更新采购方资质单为已回复
        LambdaUpdateWrapper<SupplierPurchaseQuaHead> updateWrapper = new LambdaUpdateWrapper<>();
        // The purchase head is found by apply number plus the purchaser account (the sale head's
        // toElsAccount); update(null, wrapper) changes only applyStatus.
        updateWrapper.set(SupplierPurchaseQuaHead::getApplyStatus, QuaStatusEnum.QUA_REPLAY.getValue());
        updateWrapper.eq(SupplierPurchaseQuaHead::getApplyNumber, saleQuaHead.getApplyNumber());
        updateWrapper.eq(SupplierPurchaseQuaHead::getElsAccount, saleQuaHead.getToElsAccount());
        supplierPurchaseQuaHeadMapper.update(null,updateWrapper);
        //批量修改供应商附件
        if(CollectionUtil.isNotEmpty(saleAttachmentList)){
            List<PurchaseAttachmentDTO> purchaseAttachments = new ArrayList<>();
            for (SaleAttachmentDTO attachment : saleAttachmentList){
                //修改头单信息
                attachment.setRemark("1");
                SysUtil.setSysParam(attachment,saleQuaHead);
                attachment.setSendStatus("1");
                PurchaseAttachmentDTO purchaseAttachment = new PurchaseAttachmentDTO();
                BeanUtils.copyProperties(attachment,purchaseAttachment);
                // Ids are cross-linked: a sale attachment with id A and relationId P becomes a
                // purchase attachment with id P and relationId A.
                purchaseAttachment.setId(attachment.getRelationId());
                purchaseAttachment.setRelationId(attachment.getId());
                //修改els_account
                purchaseAttachment.setElsAccount(saleQuaHead.getToElsAccount());
                purchaseAttachment.setHeadId(saleQuaHead.getId());
                purchaseAttachment.setDeleted(CommonConstant.DEL_FLAG_0);
                purchaseAttachments.add(purchaseAttachment);
            }

            // For the first list, sale rows and the matching purchase rows are both updated by id.
            invokeBaseRpcService.updateSaleAttachmentBatchById(saleAttachmentList);
            if(CollectionUtil.isNotEmpty(purchaseAttachments)){
                invokeBaseRpcService.updatePurchaseAttachmentBatchById(purchaseAttachments);
            }
        }
        if(CollectionUtil.isNotEmpty(saleAttachmentList2)){
            List<PurchaseAttachmentDTO> purchaseAttachments = new ArrayList<>();
            for (SaleAttachmentDTO attachment : saleAttachmentList2){
                //修改头单信息
                attachment.setRemark("2");
                SysUtil.setSysParam(attachment,saleQuaHead);
                attachment.setSendStatus("1");
                PurchaseAttachmentDTO purchaseAttachment = new PurchaseAttachmentDTO();
                BeanUtils.copyProperties(attachment,purchaseAttachment);
                purchaseAttachment.setId(attachment.getRelationId());
                purchaseAttachment.setRelationId(attachment.getId());
                //修改els_account
                purchaseAttachment.setElsAccount(saleQuaHead.getToElsAccount());
                purchaseAttachment.setHeadId(saleQuaHead.getId());
                purchaseAttachment.setDeleted(CommonConstant.DEL_FLAG_0);
                purchaseAttachments.add(purchaseAttachment);
            }
            // For the second list, sale rows are updated but the purchase rows are inserted rather
            // than updated.
            invokeBaseRpcService.updateSaleAttachmentBatchById(saleAttachmentList2);
            if(CollectionUtil.isNotEmpty(purchaseAttachments)){
                invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachments);
            }
        }

        //消息通知
        List<String> toElsAccountList = new ArrayList<>();
        // The purchaser account is the only recipient; the url parameter carries the apply number,
        // and the tenant comes from the current request context.
        toElsAccountList.add(saleQuaHead.getToElsAccount());
        String url = "applyNumber=" + saleQuaHead.getApplyNumber();
        sendMsg(TenantContext.getTenant(), toElsAccountList, saleQuaHead, url,"qualification","reply");
    }

    /**
     * Tags both lists for this head and inserts them with send status "0", meaning not yet sent,
     * until callBackPurchase sets it to "1". Only first-list items also record the head's own
     * account and the fixed sub-account "1001" as uploader. A null or empty list is skipped.
     */
    private void insertData(SupplierSaleQuaHead supplierSaleQuaHead, List<SaleAttachmentDTO> saleAttachmentDTOList, List<SaleAttachmentDTO> saleAttachmentDTOList2) {
        //保存附件数据
        if(!CollectionUtils.isEmpty(saleAttachmentDTOList)){
            for (SaleAttachmentDTO attachment : saleAttachmentDTOList){
                attachment.setRemark("1");
                attachment.setHeadId(supplierSaleQuaHead.getId());
                attachment.setBusinessType("qualification");
                attachment.setSendStatus("0");
                attachment.setUploadElsAccount(supplierSaleQuaHead.getElsAccount());
                attachment.setUploadSubAccount("1001");
                SysUtil.setSysParam(attachment,supplierSaleQuaHead);
            }
            if (!saleAttachmentDTOList.isEmpty()) {
                invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentDTOList);
            }
        }
        if(!CollectionUtils.isEmpty(saleAttachmentDTOList2)){
            for (SaleAttachmentDTO attachment : saleAttachmentDTOList2){
                attachment.setRemark("2");
                attachment.setHeadId(supplierSaleQuaHead.getId());
                attachment.setBusinessType("qualification");
                attachment.setSendStatus("0");
                SysUtil.setSysParam(attachment,supplierSaleQuaHead);
            }
            if (!saleAttachmentDTOList2.isEmpty()) {
                invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentDTOList2);
            }
        }
    }
}
