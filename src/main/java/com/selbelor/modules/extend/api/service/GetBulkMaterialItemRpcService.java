/*
 * Declares two remote queries for bulk-material price formula child rows: by parent id, or by
 * material code and sold-to party.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.BulkMaterialItemDTO;

import java.util.List;

public interface GetBulkMaterialItemRpcService {

	/*
	* 查询大宗材料价格计算公式子表数据
	* */
	public List<BulkMaterialItemDTO> selectByMainId(String mainId);

	/**
	 * 查询大宗材料价格计算公式子表数据
	 */
	 List<BulkMaterialItemDTO> selectBulkMaterialList(String materialCode,String soldtoParty);
}
