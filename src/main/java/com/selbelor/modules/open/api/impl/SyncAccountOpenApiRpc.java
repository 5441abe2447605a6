/*
 * Open API entry point that hands the incoming JSON parameters to the account sync service, inside
 * a transaction that rolls back on any exception.
 */
package com.selbelor.modules.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.system.service.SyncAccountService;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

@Service("syncAccountOpenApiRpc")
@Slf4j
@RequiredArgsConstructor
public class SyncAccountOpenApiRpc implements SimpleOpenApiRpcService {

    private final SyncAccountService syncAccountService;

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public JSONObject invoke(JSONObject params) {
        syncAccountService.sync(params);
        // Always returns null, so the caller gets no result body and success shows only as the
        // absence of an exception.
        return null;
    }
}
