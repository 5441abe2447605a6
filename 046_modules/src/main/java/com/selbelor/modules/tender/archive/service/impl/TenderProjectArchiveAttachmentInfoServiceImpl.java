/*
 * Stores archive attachment info rows in two places: the purchase attachment store reached by RPC
 * and this module's own table. It also offers mapper-backed lookups and deletes keyed by
 * subpackage, tender project, head id or row id.
 */
package com.selbelor.modules.tender.archive.service.impl;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.tender.archive.entity.TenderProjectArchiveAttachmentInfo;
import com.selbelor.modules.tender.archive.mapper.TenderProjectArchiveAttachmentInfoMapper;
import com.selbelor.modules.tender.archive.service.TenderProjectArchiveAttachmentInfoService;

import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 寻源档案附件内容信息
 */
@Service
public class TenderProjectArchiveAttachmentInfoServiceImpl extends BaseServiceImpl<TenderProjectArchiveAttachmentInfoMapper, TenderProjectArchiveAttachmentInfo> implements TenderProjectArchiveAttachmentInfoService {

    /**
     * Acts as an upsert keyed on the row id. It first deletes the remote attachment with that id
     * and inserts a copied DTO, then deletes and re-inserts the local row. The remote calls run
     * before the local ones.
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void add(TenderProjectArchiveAttachmentInfo tenderProjectArchiveAttachmentInfo) {
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByBatchId(Arrays.asList(tenderProjectArchiveAttachmentInfo.getId()));
        PurchaseAttachmentDTO attachmentDTO = new PurchaseAttachmentDTO();
        SysUtil.copyProperties(tenderProjectArchiveAttachmentInfo, attachmentDTO);
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insert(attachmentDTO);
        baseMapper.deleteById(tenderProjectArchiveAttachmentInfo.getId());
        baseMapper.insert(tenderProjectArchiveAttachmentInfo);
    }

    /**
     * Identical to add, so editing fully replaces the stored row in both places.
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void edit(TenderProjectArchiveAttachmentInfo tenderProjectArchiveAttachmentInfo) {
        add(tenderProjectArchiveAttachmentInfo);
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public List<TenderProjectArchiveAttachmentInfo> selectBySubpackageId(String subpackageId, String businessType) {
        List<TenderProjectArchiveAttachmentInfo> archiveAttachmentInfoList = baseMapper.selectBySubpackageId(subpackageId, businessType);
        return archiveAttachmentInfoList;
    }

    @Override
    public void deleteByHeadId(String headId) {
        baseMapper.deleteByHeadId(headId);
    }

    @Override
    public List<TenderProjectArchiveAttachmentInfo> selectByTenderProjectIds(List<String> tenderProjectIds, String businessType) {
        List<TenderProjectArchiveAttachmentInfo> archiveAttachmentInfoList = baseMapper.selectByTenderProjectIds(tenderProjectIds, businessType);
        return archiveAttachmentInfoList;
    }

    /**
     * Fetches rows whose head id is in the list; the head queries pass approval project ids here.
     */
    @Override
    public List<TenderProjectArchiveAttachmentInfo> selectByMainIds(List<String> headIds) {
        List<TenderProjectArchiveAttachmentInfo> archiveAttachmentInfoList = baseMapper.selectByMainIds(headIds);
        return archiveAttachmentInfoList;
    }

    @Override
    public void deleteBatchByIds(List<String> ids) {
        baseMapper.deleteBatchByIds(ids);
    }
    /**
     * An empty id list is rejected with a translated ELSBootException before the mapper is called,
     * so an empty delete never reaches the table.
     */
    @Override
    public void deleteByMainIds(List<String> headIds) {
        if(headIds.isEmpty()){
            throw new ELSBootException(I18nUtil.translate("i18n_field_BIeWWxMK_c0d32980", "附件头Id不存在"));
        }
        baseMapper.deleteByMainIds(headIds);
    }
}
