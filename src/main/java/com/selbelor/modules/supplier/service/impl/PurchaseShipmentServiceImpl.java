/*
 * Persists shipper information by passing each call directly to the inherited baseMapper. It
 * stamps no account and does not check affected-row counts.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.PurchaseShipment;
import com.selbelor.modules.supplier.mapper.PurchaseShipmentMapper;
import com.selbelor.modules.supplier.service.PurchaseShipmentService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 发货方信息
 */
@Service
public class PurchaseShipmentServiceImpl extends BaseServiceImpl<PurchaseShipmentMapper, PurchaseShipment> implements PurchaseShipmentService {


	@Override
	public void savePurchaseShipment(PurchaseShipment PurchaseShipment) {
		this.baseMapper.insert(PurchaseShipment);
	}

	@Override
	public void updatePurchaseShipment(PurchaseShipment PurchaseShipment) {
		// updateById matches on the entity's id. If no row matches, nothing is updated and no
		// error is raised.
		this.baseMapper.updateById(PurchaseShipment);
	}
	
    @Override
    public void delPurchaseShipment(String id) {
        this.baseMapper.deleteById(id);
    }


    public void delBatchPurchaseShipment(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

}
