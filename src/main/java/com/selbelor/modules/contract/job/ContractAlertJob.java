/*
 * Scheduled alert job registered as the bean contractAlertJob: execute ignores its params, sets a
 * fixed login user and tenant, selects purchase contract heads whose initial amount is set but
 * whose SAP initial agreement number is null, and calls sendMessage once per head.
 */
package com.selbelor.modules.contract.job;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 合同预警
 *
 */
@Component("contractAlertJob")
public class ContractAlertJob implements JobRpcService {

    @Autowired
    private PurchaseContractHeadService purchaseContractHeadService;

    @Override
    public void execute(String params) {
        LoginUser loginUser = new LoginUser();
        loginUser.setElsAccount("1453123");
        loginUser.setSubAccount("1001");
        loginUser.setRealname("管理员");
        LoginUserContext.setUser(loginUser);
        // The tenant uses the same value as the account above; both contexts are set before the
        // query so the service call runs under them.
        TenantContext.setTenant("1453123");
        List<PurchaseContractHead> contractHeadList = purchaseContractHeadService.lambdaQuery().isNotNull(PurchaseContractHead::getInitialAmount).isNull(PurchaseContractHead::getSapInitialAgreementNo).list();
        // An empty or null result sends nothing.
        if (CollectionUtil.isNotEmpty(contractHeadList)){
            for (PurchaseContractHead contractHead : contractHeadList){
                purchaseContractHeadService.sendMessage(contractHead);
            }

        }
    }
}
