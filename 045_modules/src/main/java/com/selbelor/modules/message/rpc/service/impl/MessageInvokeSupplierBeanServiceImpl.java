/*
 * Lets the message module search supplier master data by account and supplier name by delegating
 * to SupplierMasterDataRpcService.
 */
package com.selbelor.modules.message.rpc.service.impl;

import com.selbelor.modules.log.rpc.service.MessageInvokeSupplierRpcService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class MessageInvokeSupplierBeanServiceImpl implements MessageInvokeSupplierRpcService {

    /**
     * This is a lazily resolved proxy: the supplier service is looked up on the first
     * findSupplierList call rather than at startup.
     */
    @Resource
    @Lazy
    private SupplierMasterDataRpcService supplierMasterDataRpcService;

    @Override
    public List<SupplierMasterDataDTO> findSupplierList(String elsAccount, String supplierName) {
        return supplierMasterDataRpcService.findSupplierList(elsAccount, supplierName);
    }
}
