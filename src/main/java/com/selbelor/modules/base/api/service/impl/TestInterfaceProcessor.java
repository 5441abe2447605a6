/*
 * Test implementation of the interface data processor, named testInterfaceProcessor in its
 * RpcService annotation. Its single method ignores both arguments.
 */
package com.selbelor.modules.base.api.service.impl;

import com.selbelor.api.dto.ElsInterfaceParamDTO;
import com.selbelor.common.api.service.InterfaceProcessor;
import com.selbelor.common.aspect.annotation.RpcService;

@RpcService("testInterfaceProcessor")
public class TestInterfaceProcessor implements InterfaceProcessor {

    /**
     * 数据处理的测试实现，不做处理，返回 null
     * @param data
     * @param interfaceParam
     * @return
     */
    public Object processData(Object data, ElsInterfaceParamDTO interfaceParam) {
        return null;
    }
}
