package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.PurchaseShipment;

/**
 * @Description: purchase_shipment
 */
public interface PurchaseShipmentMapper extends ElsBaseMapper<PurchaseShipment> {

}
