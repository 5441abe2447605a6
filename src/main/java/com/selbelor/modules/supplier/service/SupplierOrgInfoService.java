package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;

import java.util.List;

/**
 * @Description: 公司组织架构表
 */
public interface SupplierOrgInfoService extends IService<SupplierOrgInfo> {

	/**
	 * Returns the organisation rows whose parent is the given supplier master data id, as the
	 * child table keyed by mainId.
	 */
	public List<SupplierOrgInfo> selectByMainId(String mainId);

	/**
	 * 获取公司组织架构表
	 * @param elsAccount
	 * @param toElsAccount
	 * @return
	 */
	List<SupplierOrgInfo> getByAccount(String elsAccount, String toElsAccount);

	/**
	 * 根据供应商ID和组织架构Code查询，供应商主数据ID
	 * @param elsAccount
	 * @param toElsAccount
	 * @param orgCodes
	 * @return 供应商主数据ID
	 */
	List<String> getMasterDateIdListFromOrgInfo(String elsAccount, String toElsAccount, List<String> orgCodes);
}
