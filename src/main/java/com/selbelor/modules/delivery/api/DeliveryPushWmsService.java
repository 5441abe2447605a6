/*
 * Declares four operations that each push a sale delivery head with its item lines to a WMS,
 * passing a classCode string as well.
 */
package com.selbelor.modules.delivery.api;

import com.selbelor.modules.delivery.dto.SaleDeliveryHeadDTO;
import com.selbelor.modules.delivery.dto.SaleDeliveryItemDTO;

import java.util.List;

/**
 * All four methods share one signature, so the target is chosen by which method is called, not by
 * the arguments.
 */
public interface DeliveryPushWmsService {
    /**
     * 推wms
     * @param saleDeliveryHeadDTO
     * @param saleDeliveryItemDTOS
     */
    void pushWmsJh(SaleDeliveryHeadDTO saleDeliveryHeadDTO, List<SaleDeliveryItemDTO> saleDeliveryItemDTOS,String classCode);

    /**
     * 推wms
     * @param saleDeliveryHeadDTO
     * @param saleDeliveryItemDTOS
     */
    void pushWmsYt(SaleDeliveryHeadDTO saleDeliveryHeadDTO, List<SaleDeliveryItemDTO> saleDeliveryItemDTOS,String classCode);

    /**
     * 推wms
     * @param saleDeliveryHeadDTO
     * @param saleDeliveryItemDTOS
     */
    void pushWmsYn(SaleDeliveryHeadDTO saleDeliveryHeadDTO, List<SaleDeliveryItemDTO> saleDeliveryItemDTOS,String classCode);

    /**
     * 推wms
     * @param saleDeliveryHeadDTO
     * @param saleDeliveryItemDTOS
     */
    void pushWmsTl(SaleDeliveryHeadDTO saleDeliveryHeadDTO, List<SaleDeliveryItemDTO> saleDeliveryItemDTOS,String classCode);
}
