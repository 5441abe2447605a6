/*
 * Declares purchase-side organization-person operations: CRUD beyond the IService defaults, a
 * paged VO query and staff removal.
 */
package com.selbelor.modules.electronsign.esignv3.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3OrgPsn;
import com.selbelor.modules.electronsign.esignv3.vo.PurchaseV3OrgPsnVo;

import java.util.List;

public interface PurchaseEsignV3OrgPsnService extends IService<PurchaseEsignV3OrgPsn> {

	void add(PurchaseEsignV3OrgPsn purchaseEsignV3OrgPsn);
	
	void edit(PurchaseEsignV3OrgPsn purchaseEsignV3OrgPsn);
	
	void delete(String id);
	
	void deleteBatch(List<String> idList);

	/**
	 * The Page argument carries paging in, and the returned IPage carries PurchaseV3OrgPsnVo rows
	 * out, filtered by psnId, a boolean flag and a key.
	 */
	IPage<PurchaseV3OrgPsnVo> pageVo(Page<PurchaseV3OrgPsnVo> page, String psnId, boolean type, String key);

	void removeStaff(PurchaseEsignV3OrgPsn purchaseEsignV3OrgPsn);
}
