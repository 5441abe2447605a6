/*
 * Looks up the consumer RPC service that handles a given topic.
 */
package com.selbelor.modules.mq.rpc.service;

import com.selbelor.modules.base.api.service.MqConsumerRpcService;

public interface MqConsumerExecuteService {
    MqConsumerRpcService getExecuteService(String topic);
}
