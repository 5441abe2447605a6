/*
 * Exposes supplier address records through an RPC interface by converting between DTOs and
 * entities with SysUtil.copyProperties and delegating reads, deletes and batch inserts by account
 * to the address service.
 */
package com.selbelor.modules.supplier.api.service.impl;

import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.supplier.api.dto.SupplierAddressInfoDTO;
import com.selbelor.modules.supplier.api.service.SupplierAddressInfoRpcService;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.service.SupplierAddressInfoService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class SupplierAddressInfoBeanServiceImpl implements SupplierAddressInfoRpcService {

    @Resource
    private SupplierAddressInfoService supplierAddressInfoService;

    @Override
    public List<SupplierAddressInfoDTO> getDataOnlyAccount(String elsAccount) {
        List<SupplierAddressInfo> list = supplierAddressInfoService.getDataOnlyAccount(elsAccount);
        // A null list from the service yields null rather than an empty list, so callers must
        // check for null.
        if(list != null){
            return SysUtil.copyProperties(list,SupplierAddressInfoDTO.class);
        }
        return null;
    }

    @Override
    public void deleteByElsAccount(String elsAccount) {
        supplierAddressInfoService.deleteByElsAccount(elsAccount);
    }

    @Override
    public void insertBatchSomeColumn(List<SupplierAddressInfoDTO> list) {
        // The DTOs are copied into entity objects first, because saveBatch stores entities.
        List<SupplierAddressInfo> newList = SysUtil.copyProperties(list, SupplierAddressInfo.class);
        supplierAddressInfoService.saveBatch(newList);
    }
}
