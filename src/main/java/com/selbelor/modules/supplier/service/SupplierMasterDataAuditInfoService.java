package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierMasterDataAuditInfo;

import java.util.List;

/**
 * @Description: 供应商主数据信息审核流程信息表
 */
public interface SupplierMasterDataAuditInfoService extends IService<SupplierMasterDataAuditInfo> {

    /**
     * 添加一对多
     *
     */
    void saveSupplierMasterDataAuditInfo(SupplierMasterDataAuditInfo supplierMasterDataAuditInfo);

    /**
     * 修改一对多
     *
     */
    void updateSupplierMasterDataAuditInfo(SupplierMasterDataAuditInfo supplierMasterDataAuditInfo);

	/**
	 * 删除一对多
	 */
	void delSupplierMasterDataAuditInfo(String id);

	/**
	 * 批量删除一对多
	 */
	void delBatchSupplierMasterDataAuditInfo(List<String> idList);
}
