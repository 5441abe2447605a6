package com.selbelor.modules.tender.openbid.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenInfoRecords;

import java.util.List;

/**
 * Service for open-bid info and sign-in records, scoped by subpackage and the tender flags of the
 * current request.
 */
public interface PurchaseTenderProjectOpenInfoRecordsService extends IService<PurchaseTenderProjectOpenInfoRecords> {
    /**
     * The argument is a subpackage id, not a head id; the implementation deletes by subpackage and
     * the current tender flags.
     */
    void deleteByMainId(String subpackageId);

    /**
     * 根据子包id查询开标信息
     * @param subpackageId
     * @return
     */
    List<PurchaseTenderProjectOpenInfoRecords> queryOpenInfoRecordsBySubpackageId(String subpackageId);

    /**
     * 根据子包id查询开标签到信息
     * @param subpackageId 子包id
     * @param elsAccount 账号
     * @return
     */
    List<PurchaseTenderProjectOpenInfoRecords> queryOpenInfoRecordsSignMessageBySubpackageId(String subpackageId, String elsAccount);

    /**
     * The records of an opening head, by the head id.
     */
    List<PurchaseTenderProjectOpenInfoRecords> selectByMainId(String headId);
}
