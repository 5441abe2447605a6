package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.supplier.entity.SupplierUpToStandard;

import java.util.List;

/**
 * Service for qualified-supplier records; besides CRUD it sends a record to SAP.
 */
public interface SupplierUpToStandardService extends IService<SupplierUpToStandard> {

    /**
     * @Description: 新增
     * @Param: [supplierUpToStandard]
     * @return: void 
     */
	void saveSupplierUpToStandard(SupplierUpToStandard supplierUpToStandard);

    /**
     * @Description: 修改
     * @Param: [supplierUpToStandard]
     * @return: void 
     */
	void updateSupplierUpToStandard(SupplierUpToStandard supplierUpToStandard);

    /**
     * @Description: 根据主键删除
     * @Param: [id]
     * @return: void 
     */
	void delSupplierUpToStandard(String id);

    /**
     * @Description: 根据主键批量删除
     * @Param: [idList]
     * @return: void 
     */
	void delBatchSupplierUpToStandard(List<String> idList);

    /**
     * 合格供应商推送SAP
     * @param vo
     */
    Result<?> srmQualifiedSupplierToSAP(SupplierUpToStandard vo);
}
