/*
 * Service for evaluation proof attachment records. Besides IService CRUD it declares deletes by
 * main id or by id and lookups by subpackage or by evaluation info id.
 */
package com.selbelor.modules.tender.evaluation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaBidAttachmentInfo;

import java.util.List;

/**
 * @Description: 评标证明材料表
 */
public interface PurchaseTenderProjectEvaBidAttachmentInfoService extends IService<PurchaseTenderProjectEvaBidAttachmentInfo> {


    void deleteByMainId(String id);

    List<PurchaseTenderProjectEvaBidAttachmentInfo> selectBySubpackageId(String subpackageId );

    List<PurchaseTenderProjectEvaBidAttachmentInfo> selectByEvaInfoId(String id);

    /**
     * Declared alongside the removeById that IService already provides.
     */
    void deleteById(String id);
}
