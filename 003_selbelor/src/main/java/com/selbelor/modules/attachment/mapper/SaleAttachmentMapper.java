/*
 * Same shape as the purchase-side mapper, for SaleAttachment rows: deletes or lists every file
 * attached to one head record by its id.
 */
package com.selbelor.modules.attachment.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.attachment.entity.SaleAttachment;

import java.util.List;

public interface SaleAttachmentMapper extends ElsBaseMapper<SaleAttachment> {

	/**
	 * 通过主表的主键删除明细文件
	 * headId
	 */
	boolean deleteByMainId(String headId);


	/**
	 * 通过主表的主键获取所有的文件
	 */
	List<SaleAttachment> selectByMainId(String id);
}
