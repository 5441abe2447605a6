/*
 * Data-access mapper for PurchaseAttachmentDemand rows that adds deleting and listing every row
 * tied to one head record through the head's id.
 */
package com.selbelor.modules.attachment.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.attachment.entity.PurchaseAttachmentDemand;

import java.util.List;

public interface PurchaseAttachmentDemandMapper extends ElsBaseMapper<PurchaseAttachmentDemand> {

	/**
	 * 通过主表的主键删除明细文件
	 * headId
	 */
	boolean deleteByMainId(String headId);
	
	
	/**
	 * 通过主表的主键获取所有的文件
	 */
	List<PurchaseAttachmentDemand> selectByMainId(String id);
}
