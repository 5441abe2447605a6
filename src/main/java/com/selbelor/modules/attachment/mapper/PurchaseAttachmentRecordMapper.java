/*
 * Data-access mapper for PurchaseAttachmentRecord rows that adds listing every row belonging to
 * one head record by its id, with no bulk delete.
 */
package com.selbelor.modules.attachment.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.attachment.entity.PurchaseAttachmentRecord;

import java.util.List;

public interface PurchaseAttachmentRecordMapper extends ElsBaseMapper<PurchaseAttachmentRecord> {
    /**
     * 通过主表的主键获取所有的文件
     */
    List<PurchaseAttachmentRecord> selectByMainId(String id);
}
