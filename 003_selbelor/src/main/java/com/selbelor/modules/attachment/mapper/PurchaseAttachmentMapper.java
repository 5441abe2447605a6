/*
 * Data-access mapper for PurchaseAttachment rows that adds deleting and listing every row attached
 * to one head record by the head's id.
 */
package com.selbelor.modules.attachment.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;

import java.util.List;

public interface PurchaseAttachmentMapper extends ElsBaseMapper<PurchaseAttachment> {

	/**
	 * 通过主表的主键删除明细文件
	 * headId
	 */
	boolean deleteByMainId(String headId);


	/**
	 * 通过主表的主键获取所有的文件
	 */
	List<PurchaseAttachment> selectByMainId(String id);
}
