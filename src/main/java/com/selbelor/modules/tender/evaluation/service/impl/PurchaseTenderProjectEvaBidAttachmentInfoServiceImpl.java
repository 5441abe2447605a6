package com.selbelor.modules.tender.evaluation.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaBidAttachmentInfo;
import com.selbelor.modules.tender.evaluation.mapper.PurchaseTenderProjectEvaBidAttachmentInfoMapper;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaBidAttachmentInfoService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Files of an evaluation.
 */
@Service
public class PurchaseTenderProjectEvaBidAttachmentInfoServiceImpl extends BaseServiceImpl<PurchaseTenderProjectEvaBidAttachmentInfoMapper, PurchaseTenderProjectEvaBidAttachmentInfo> implements PurchaseTenderProjectEvaBidAttachmentInfoService {

    /**
     * Deletes the files of an evaluation.
     */
    @Override
    public void deleteByMainId(String evaInfoId) {
        // Every file row of the evaluation is removed. A single file is removed through
        // deleteById.
        this.remove(new LambdaQueryWrapper<PurchaseTenderProjectEvaBidAttachmentInfo>()
                .eq(PurchaseTenderProjectEvaBidAttachmentInfo::getEvaInfoId, evaInfoId));
    }

    /**
     * Oldest file first, across every evaluation of the subpackage.
     */
    @Override
    public List<PurchaseTenderProjectEvaBidAttachmentInfo> selectBySubpackageId(String subpackageId) {
        return this.list(new LambdaQueryWrapper<PurchaseTenderProjectEvaBidAttachmentInfo>()
                .eq(PurchaseTenderProjectEvaBidAttachmentInfo::getSubpackageId, subpackageId)
                .orderByAsc(PurchaseTenderProjectEvaBidAttachmentInfo::getCreateTime));
    }

    /**
     * Oldest file first, limited to the files of this one evaluation.
     */
    @Override
    public List<PurchaseTenderProjectEvaBidAttachmentInfo> selectByEvaInfoId(String evaInfoId) {
        return this.list(new LambdaQueryWrapper<PurchaseTenderProjectEvaBidAttachmentInfo>()
                .eq(PurchaseTenderProjectEvaBidAttachmentInfo::getEvaInfoId, evaInfoId)
                .orderByAsc(PurchaseTenderProjectEvaBidAttachmentInfo::getCreateTime));
    }

    /**
     * Removes one row by primary key. An id with no matching row changes nothing.
     */
    @Override
    public void deleteById(String id) {
        this.removeById(id);
    }
}
