/*
 * Declares sale-side organization-person operations: CRUD beyond the IService defaults, a paged VO
 * query and staff removal.
 */
package com.selbelor.modules.electronsign.esignv3.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.esignv3.entity.SaleEsignV3OrgPsn;
import com.selbelor.modules.electronsign.esignv3.vo.SaleV3OrgPsnVo;

import java.util.List;

public interface SaleEsignV3OrgPsnService extends IService<SaleEsignV3OrgPsn> {

	void add(SaleEsignV3OrgPsn saleEsignV3OrgPsn);
	
	void edit(SaleEsignV3OrgPsn saleEsignV3OrgPsn);
	
	void delete(String id);
	
	void deleteBatch(List<String> idList);

    /**
     * Same shape as the purchase-side paged query, returning SaleV3OrgPsnVo rows filtered by
     * psnId, a boolean flag and a key.
     */
    IPage<SaleV3OrgPsnVo> pageVo(Page<SaleV3OrgPsnVo> page, String psnId, boolean type, String key);

    void removeStaff(SaleEsignV3OrgPsn saleOrgPsn);
}
