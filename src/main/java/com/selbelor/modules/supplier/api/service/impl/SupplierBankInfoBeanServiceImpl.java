/*
 * Exposes supplier bank records through an RPC interface, copying between DTOs and entities with
 * SysUtil.copyProperties and delegating the read, delete and batch insert by account to the bank
 * service.
 */
package com.selbelor.modules.supplier.api.service.impl;

import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.supplier.api.dto.SupplierBankInfoDTO;
import com.selbelor.modules.supplier.api.service.SupplierBankInfoRpcService;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.service.SupplierBankInfoService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class SupplierBankInfoBeanServiceImpl implements SupplierBankInfoRpcService {

    @Resource
    private SupplierBankInfoService supplierBankInfoService;

    @Override
    public List<SupplierBankInfoDTO> getDataOnlyAccount(String elsAccount) {
        List<SupplierBankInfo> list = supplierBankInfoService.getDataOnlyAccount(elsAccount);
        // When the service returns null, this method returns null as well, not an empty list.
        if(list != null){
            return SysUtil.copyProperties(list,SupplierBankInfoDTO.class);
        }
        return null;
    }

    @Override
    public void deleteByElsAccount(String elsAccount) {
        supplierBankInfoService.deleteByElsAccount(elsAccount);
    }

    @Override
    public void insertBatchSomeColumn(List<SupplierBankInfoDTO> list) {
        // Entities are built from the DTOs before the batch save, since the service persists
        // entity objects.
        List<SupplierBankInfo> newList = SysUtil.copyProperties(list, SupplierBankInfo.class);
        supplierBankInfoService.saveBatch(newList);
    }
}
