package com.selbelor.modules.tender.archive.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.archive.entity.TenderProjectArchiveAttachmentInfo;

import java.util.List;

/**
 * Archived attachments of the tender projects, by subpackage, project, head and business type.
 */
public interface TenderProjectArchiveAttachmentInfoService extends IService<TenderProjectArchiveAttachmentInfo> {

    void add(TenderProjectArchiveAttachmentInfo tenderProjectArchiveAttachmentInfo);

    void edit(TenderProjectArchiveAttachmentInfo tenderProjectArchiveAttachmentInfo);

    void delete(String id);

    void deleteBatch(List<String> idList);

    List<TenderProjectArchiveAttachmentInfo> selectBySubpackageId(String subpackageId, String businessType);

    /**
     * deleteByHeadId and deleteByMainIds both delete by archive head: one head, or a list of head
     * ids.
     */
    void deleteByHeadId(String headId);

    List<TenderProjectArchiveAttachmentInfo> selectByTenderProjectIds(List<String> tenderProjectIds, String businessType);

    /**
     * The main ids here are archive head ids, bound as headIds in the mapper.
     */
    List<TenderProjectArchiveAttachmentInfo> selectByMainIds(List<String> headIds);

    void deleteBatchByIds(List<String> ids);

    void deleteByMainIds(List<String> headIds);
}
