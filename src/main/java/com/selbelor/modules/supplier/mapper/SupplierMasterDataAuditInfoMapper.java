package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierMasterDataAuditInfo;

import java.util.List;

/**
 * @Description: 审核记录
 */
public interface SupplierMasterDataAuditInfoMapper extends ElsBaseMapper<SupplierMasterDataAuditInfo> {

	/**
	 * 根据主表ID查询子表数据
	 *
	 * @param mainId 主表ID
	 * @return List<SupplierMasterDataAuditInfo>
	 */
	public List<SupplierMasterDataAuditInfo> selectByMainId(String mainId);

}
