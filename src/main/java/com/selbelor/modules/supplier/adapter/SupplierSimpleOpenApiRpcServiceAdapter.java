/*
 * Wraps the supplier open API RPC implementation under its own bean name and runs each invoke call
 * inside the project's transaction aspect. The JSON request and response pass through unchanged.
 */
package com.selbelor.modules.supplier.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("supplierSimpleOpenApiRpcServiceAdapter")
public class SupplierSimpleOpenApiRpcServiceAdapter implements SimpleOpenApiRpcService {

    private static final Logger log = LoggerFactory.getLogger(SupplierSimpleOpenApiRpcServiceAdapter.class);

    @Resource(name = "supplierSimpleOpenApiRpcServiceImpl")
    private SimpleOpenApiRpcService supplierSimpleOpenApiRpcServiceImpl;

    /**
     * rollbackFor names Exception, which covers checked as well as runtime exceptions from the
     * delegate. Removing the annotation would leave the delegated call outside that transaction
     * handling.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public JSONObject invoke(JSONObject jsonObject) {
       return supplierSimpleOpenApiRpcServiceImpl.invoke(jsonObject);
    }

}
