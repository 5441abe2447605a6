/*
 * Service contract for opening-record attachments, adding list and delete by a main id to the
 * generic IService operations.
 */
package com.selbelor.modules.tender.openbid.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.openbid.entity.TenderOpenBidRecordAttachment;

import java.util.List;

public interface TenderOpenBidRecordAttachmentService extends IService<TenderOpenBidRecordAttachment> {

    List<TenderOpenBidRecordAttachment> selectByMainId(String mainId);
    void deleteByMainId(String mainId);
}
