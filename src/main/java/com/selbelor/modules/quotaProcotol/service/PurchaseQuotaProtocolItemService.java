package com.selbelor.modules.quotaProcotol.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolItem;

import java.util.List;

/**
 * @Description: 配额协议行
 */
public interface PurchaseQuotaProtocolItemService extends IService<PurchaseQuotaProtocolItem> {

	/**
	 * 根据主表ID查询
	 * @param mainId
	 * @return
	 */
	public List<PurchaseQuotaProtocolItem> selectByMainId(String mainId);

	/**
	 * 删除主表ID数据
	 * @param mainId
	 */
	void deleteByMainId(String mainId);

	/**
	 * 根据主表ID批量删除行数据
	 * @param ids
	 */
	void deleteByHeadIds(List<String> ids);
}
