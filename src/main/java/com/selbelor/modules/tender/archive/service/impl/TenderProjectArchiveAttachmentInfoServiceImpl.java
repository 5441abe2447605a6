/*
 * Stores and queries archive attachment info rows. add writes each attachment twice: to the base
 * module over RPC as a purchase attachment, and to the local table. The selects and deletes pass
 * their arguments straight to the mapper, and the head service reads through the select methods.
 */
package com.selbelor.modules.tender.archive.service.impl;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.archive.entity.TenderProjectArchiveAttachmentInfo;
import com.selbelor.modules.tender.archive.mapper.TenderProjectArchiveAttachmentInfoMapper;
import com.selbelor.modules.tender.archive.service.TenderProjectArchiveAttachmentInfoService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class TenderProjectArchiveAttachmentInfoServiceImpl extends BaseServiceImpl<TenderProjectArchiveAttachmentInfoMapper, TenderProjectArchiveAttachmentInfo> implements TenderProjectArchiveAttachmentInfoService {

    /**
     * Sends the purchase-attachment copy of each info row to the base module.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Works as an upsert keyed by the info id: the local row is deleted and then inserted again,
     * so repeating a call with the same id leaves one local row. The remote side first deletes by
     * a list holding only this id and then inserts the copied DTO. These remote steps run before
     * the local ones.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void add(TenderProjectArchiveAttachmentInfo tenderProjectArchiveAttachmentInfo) {
        invokeBaseRpcService.deletePurchaseAttachmentByBatchId(Arrays.asList(tenderProjectArchiveAttachmentInfo.getId()));
        PurchaseAttachmentDTO attachmentDTO = new PurchaseAttachmentDTO();
        SysUtil.copyProperties(tenderProjectArchiveAttachmentInfo, attachmentDTO);
        invokeBaseRpcService.insertPurchaseAttachment(attachmentDTO);
        baseMapper.deleteById(tenderProjectArchiveAttachmentInfo.getId());
        baseMapper.insert(tenderProjectArchiveAttachmentInfo);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void edit(TenderProjectArchiveAttachmentInfo tenderProjectArchiveAttachmentInfo) {
        // Edit is identical to add, so an edit replaces the rows by delete and insert rather than
        // updating them.
        this.add(tenderProjectArchiveAttachmentInfo);
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * businessType is passed through unchanged. The head service calls this with null for the
     * grouped view and with the supplementary prefix for the Supplement query.
     */
    @Override
    public List<TenderProjectArchiveAttachmentInfo> selectBySubpackageId(String subpackageId, String businessType) {
        List<TenderProjectArchiveAttachmentInfo> archiveAttachmentInfoList = baseMapper.selectBySubpackageId(subpackageId, businessType);
        return archiveAttachmentInfoList;
    }

    @Override
    public void deleteByHeadId(String headId) {
        baseMapper.deleteByHeadId(headId);
    }

    /**
     * Takes a list so that the head service can fetch rows for many tender projects in one call.
     */
    @Override
    public List<TenderProjectArchiveAttachmentInfo> selectByTenderProjectIds(List<String> tenderProjectIds, String businessType) {
        List<TenderProjectArchiveAttachmentInfo> archiveAttachmentInfoList = baseMapper.selectByTenderProjectIds(tenderProjectIds, businessType);
        return archiveAttachmentInfoList;
    }

    @Override
    public List<TenderProjectArchiveAttachmentInfo> selectByMainIds(List<String> headIds) {
        List<TenderProjectArchiveAttachmentInfo> archiveAttachmentInfoList = baseMapper.selectByMainIds(headIds);
        return archiveAttachmentInfoList;
    }

    /**
     * Unlike deleteBatch, this uses the mapper's own deleteBatchByIds statement rather than the
     * base deleteBatchIds.
     */
    @Override
    public void deleteBatchByIds(List<String> ids) {
        baseMapper.deleteBatchByIds(ids);
    }

    /**
     * An empty list is rejected with an ELSBootException carrying the translated message for a
     * missing head id, so the mapper never receives an empty id list. The list itself must not be
     * null.
     */
    @Override
    public void deleteByMainIds(List<String> headIds) {
        if (headIds.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("i18n_field_BIeWWxMK_c0d32980","附件头Id不存在"));
        }
        baseMapper.deleteByMainIds(headIds);
    }
}
