package com.selbelor.modules.order.api.service;

import com.selbelor.modules.order.api.dto.DeliveryOrderAddressDTO;

import java.util.List;

/**
 * Delivery addresses of the order module, by factory or by account.
 */
public interface PurchaseDeliveryAndOrderAddressRpcService {

    /**
     * Addresses of the given organisation numbers (factories); an empty list gives an empty
     * result.
     */
    List<DeliveryOrderAddressDTO> getDeliveryOrderAddressByFactoryList(List<String> factoryList);

    List<DeliveryOrderAddressDTO> getAddress(String elsAccount);
}
