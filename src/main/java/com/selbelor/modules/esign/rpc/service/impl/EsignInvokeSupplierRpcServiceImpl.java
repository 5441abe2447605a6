/*
 * Collects a supplier's data for the e-sign module by account. Enterprise details come from the
 * enterprise RPC service, and address, contact and bank lists come from three supplier RPC
 * services. Each method forwards the same account string to one service and returns its result as
 * is. No state is shared between calls, so they can run in any order.
 */
package com.selbelor.modules.esign.rpc.service.impl;

import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.esign.rpc.service.EsignInvokeSupplierRpcService;
import com.selbelor.modules.supplier.api.dto.SupplierAddressInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierBankInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierContactsInfoDTO;
import com.selbelor.modules.supplier.api.service.SupplierAddressInfoRpcService;
import com.selbelor.modules.supplier.api.service.SupplierBankInfoRpcService;
import com.selbelor.modules.supplier.api.service.SupplierContactsInfoRpcService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.context.annotation.Lazy;

@Service
public class EsignInvokeSupplierRpcServiceImpl implements EsignInvokeSupplierRpcService {

    @Autowired
    private ElsEnterpriseInfoRpcService elsEnterpriseInfoRpcService;

    @Lazy

    @Autowired
    private SupplierAddressInfoRpcService supplierAddressInfoRpcService;

    @Lazy

    @Autowired
    private SupplierContactsInfoRpcService supplierContactsInfoRpcService;

    @Lazy

    @Autowired
    private SupplierBankInfoRpcService supplierBankInfoRpcService;

    @Override
    public ElsEnterpriseInfoDTO getSupplierEnterpriseInfo(String elsAccount) {
        return elsEnterpriseInfoRpcService.getByElsAccount(elsAccount);
    }

    @Override
    public List<SupplierAddressInfoDTO> listSupplierAddressInfo(String elsAccount) {
        // Each list method calls the matching service's getDataOnlyAccount, so the filtering and
        // the empty-list behaviour belong to that service.
        return supplierAddressInfoRpcService.getDataOnlyAccount(elsAccount);
    }

    @Override
    public List<SupplierContactsInfoDTO> listSupplierContractInfo(String elsAccount) {
        return supplierContactsInfoRpcService.getDataOnlyAccount(elsAccount);
    }

    @Override
    public List<SupplierBankInfoDTO> listSupplierBankInfo(String elsAccount) {
        return supplierBankInfoRpcService.getDataOnlyAccount(elsAccount);
    }
}
