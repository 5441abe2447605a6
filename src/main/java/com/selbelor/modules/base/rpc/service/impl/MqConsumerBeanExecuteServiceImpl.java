/*
 * Returns the message-queue consumer registered under the given bean name, looked up through
 * SpringContextUtils with MqConsumerRpcService as the expected type each time it is called.
 */
package com.selbelor.modules.base.rpc.service.impl;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.service.MqConsumerRpcService;
import com.selbelor.modules.mq.rpc.service.MqConsumerExecuteService;

import org.springframework.stereotype.Service;

@Service
public class MqConsumerBeanExecuteServiceImpl implements MqConsumerExecuteService {
    @Override
    public MqConsumerRpcService getExecuteService(String beanName) {
        return SpringContextUtils.getBean(beanName, MqConsumerRpcService.class);
    }
}
