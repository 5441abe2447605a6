/*
 * MyBatis-Plus mapper for project item rows, adding delete and select by head id to the base
 * mapper.
 */
package com.selbelor.modules.tender.project.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectItem;

import java.util.List;

/**
 * @Description: 立项明细
 */
public interface PurchaseTenderProjectItemMapper extends ElsBaseMapper<PurchaseTenderProjectItem> {
	
	/**
	 * Has a single unannotated parameter, which MyBatis binds whatever name the SQL uses.
	 */
	public boolean deleteByMainId(String mainId);
    
	public List<PurchaseTenderProjectItem> selectByMainId(String mainId);
}
