/*
 * Data-access mapper for SaleAttachmentDemand rows that adds deleting and listing every row tied
 * to one head record through the head's id.
 */
package com.selbelor.modules.attachment.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.attachment.entity.SaleAttachmentDemand;

import java.util.List;

public interface SaleAttachmentDemandMapper extends ElsBaseMapper<SaleAttachmentDemand> {

	/**
	 * 通过主表的主键删除明细文件
	 * headId
	 */
	boolean deleteByMainId(String headId);
	
	
	/**
	 * 通过主表的主键获取所有的文件
	 */
	List<SaleAttachmentDemand> selectByMainId(String id);
}
