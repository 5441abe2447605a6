package com.selbelor.modules.tender.archive.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.archive.entity.TenderProjectArchiveAttachmentInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface TenderProjectArchiveAttachmentInfoMapper extends ElsBaseMapper<TenderProjectArchiveAttachmentInfo> {

    List<TenderProjectArchiveAttachmentInfo> selectBySubpackageId(@Param("subpackageId") String subpackageId, @Param("businessType") String businessType);

    void deleteByHeadId(@Param("headId") String headId);

    /**
     * tenderProjectIds and headIds are bound as collections under these names.
     */
    List<TenderProjectArchiveAttachmentInfo> selectByTenderProjectIds(@Param("tenderProjectIds") List<String> tenderProjectIds, @Param("businessType") String businessType);

    List<TenderProjectArchiveAttachmentInfo> selectByMainIds(@Param("headIds") List<String> headIds);

    void deleteBatchByIds(@Param("ids") List<String> ids);

    void deleteByMainIds(@Param("headIds") List<String> headIds);
}
