/*
 * Refuses AI creation of payment requests. Both run and check read four fields from the creation
 * DTO and then throw ELSBootException, so neither ever returns a DTO. Callers always get the
 * exception, never a created order or a check result.
 */
package com.selbelor.modules.finance.api.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.ai.dto.AiOrderCreationDto;
import com.selbelor.modules.ai.service.AiOrderCreatorRpcService;

import org.springframework.stereotype.Service;

/**
 * 智能创建付款申请单（暂不支持）
 */
@Service("purchasePaymentAiOrderCreationRpcServiceImpl")
public class PurchasePaymentAiOrderCreationRpcServiceImpl implements AiOrderCreatorRpcService {
    @Override
    public AiOrderCreationDto run(AiOrderCreationDto creationPojo, String... args) {

        creationPojo.getBusinessType();
        creationPojo.getElsAccount();
        creationPojo.getCondition();
        creationPojo.getSchemaList();

        // Nothing is validated before the throw, so even a complete request fails here. A null
        // creationPojo fails earlier, with a NullPointerException on the first getter.
        throw new ELSBootException("\u7cfb\u7edf\u6682\u65f6\u4e0d\u652f\u6301\u81ea\u52a8\u521b\u5efa\u4ed8\u6b3e\u7533\u8bf7\u5355");
    }

    @Override
    public AiOrderCreationDto check(AiOrderCreationDto creationPojo, String... args) {

        creationPojo.getBusinessType();
        creationPojo.getElsAccount();
        creationPojo.getCondition();
        creationPojo.getSchemaList();

        // Unlike the reconciliation version of check, this does not return a DTO with checkPass
        // false. Callers must handle the exception instead.
        throw new ELSBootException("\u7cfb\u7edf\u6682\u65f6\u4e0d\u652f\u6301\u81ea\u52a8\u521b\u5efa\u4ed8\u6b3e\u7533\u8bf7\u5355");
    }
}
