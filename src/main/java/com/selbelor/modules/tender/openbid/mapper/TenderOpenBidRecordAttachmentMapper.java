/*
 * Mapper for opening-record attachment rows, adding delete and list by a parent id to the base
 * mapper's generic operations.
 */
package com.selbelor.modules.tender.openbid.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.openbid.entity.TenderOpenBidRecordAttachment;

import java.util.List;

public interface TenderOpenBidRecordAttachmentMapper extends ElsBaseMapper<TenderOpenBidRecordAttachment> {

    boolean deleteByMainId(String id);

    List<TenderOpenBidRecordAttachment> selectByMainId(String id);

}
