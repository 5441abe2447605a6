/*
 * Declares two lookups that each take a method string and return either an OpenApiRpcService or a
 * SimpleOpenApiRpcService.
 */
package com.selbelor.modules.integration.rpc.service;

import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;

public interface InvokeOpenApiRpcService {
    OpenApiRpcService getOpenApiRpcService(String method);
    SimpleOpenApiRpcService getSimpleOpenApiRpcService(String method);
}
