/*
 * Chooses an ElsTableRpcService implementation at run time by fetching the Spring bean with the
 * given name on every call, with nothing cached between calls.
 */
package com.selbelor.modules.barCode.rpc.service.impl;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.barcode.api.ElsTableRpcService;
import com.selbelor.modules.barcode.rpc.service.ElsTableSelectService;

import org.springframework.stereotype.Service;

@Service
public class ElsTableSelectBeanServiceImpl implements ElsTableSelectService {

    @Override
    public ElsTableRpcService getTableService(String serviceName) {
        return SpringContextUtils.getBean(serviceName,ElsTableRpcService.class);
    }
}
