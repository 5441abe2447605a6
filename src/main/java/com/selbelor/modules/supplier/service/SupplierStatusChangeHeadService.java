/*
 * Service contract for supplier status-change documents, each a head row plus item rows holding
 * before and after snapshots of supplier master data; writes and deletes cover a head and its
 * items together.
 */
package com.selbelor.modules.supplier.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierStatusChangeHead;
import com.selbelor.modules.supplier.vo.SupplierStatusChangeHeadVO;

import java.util.List;

/**
 * @Description: 供应商主数据状态变更表
 */
public interface SupplierStatusChangeHeadService extends IService<SupplierStatusChangeHead> {

    /**
     * Returns the head's fields merged with the recorded after-change master data and check list.
     */
    SupplierStatusChangeHeadVO getAfterDataById(String id);

    /**
     * Returns the change as a JSON object built from the before-change data and field-change
     * records, overlaid with the head's fields.
     */
    JSONObject getDetailById(String id);

    /**
	 * 添加
	 * @param supplierStatusChangeHeadPage
	 */
	public void saveMain(SupplierStatusChangeHeadVO supplierStatusChangeHeadPage);
	
	/**
	 * 修改
	 * @param supplierStatusChangeHeadPage
	 */
	public void updateMain(SupplierStatusChangeHeadVO supplierStatusChangeHeadPage);
	
	/**
	 * 删除
	 * @param id
	 */
	public void deleteMain(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
	public void deleteBatchMain(List<String> idList);
	
}
