/*
 * Picks the record RPC implementation at runtime: the group name is used as a Spring bean name,
 * and the bean must also be an ImUserRecordRpcService.
 */
package com.selbelor.modules.im.single.rpc.service.impl;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.im.api.service.ImUserRecordRpcService;
import com.selbelor.modules.im.rpc.service.ImUserRecordHandlerService;

import org.springframework.stereotype.Service;

@Service
public class ImUserRecordBeanHandlerServiceImpl implements ImUserRecordHandlerService {

    @Override
    public ImUserRecordRpcService getImUserRecordRpcService(String groupName) {
        return SpringContextUtils.getBean(groupName, ImUserRecordRpcService.class);
    }
}
