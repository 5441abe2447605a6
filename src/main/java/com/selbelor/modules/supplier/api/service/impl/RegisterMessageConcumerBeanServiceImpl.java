/*
 * Consumes registration messages from a queue: the body is parsed into a RegisterMqDataVo, and its
 * tenant, login user and token are bound to the current thread before the master data service
 * processes it. The three contexts are cleared afterwards whether processing succeeds or fails.
 */
package com.selbelor.modules.supplier.api.service.impl;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.context.TokenContext;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.MqConsumerRpcService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.RegisterMqDataVo;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

@Slf4j
@Service("registerMessage")
public class RegisterMessageConcumerBeanServiceImpl implements MqConsumerRpcService {

    @Resource
    private SupplierMasterDataService supplierMasterDataService;

    @Override
    public void receive(String msgBody) {
        // Parsing happens before the try, so a body that fastjson cannot parse throws without the
        // error log below and before any context is set.
        RegisterMqDataVo registerMqDataVo = JSON.parseObject(msgBody, RegisterMqDataVo.class);
        try {
            // The contexts are set before registerMqdataDeal so that the call runs under the
            // message's tenant, user and token rather than whatever the thread held.
            TenantContext.setTenant(registerMqDataVo.getTenant());
            LoginUserContext.setUser(registerMqDataVo.getLoginUser());
            TokenContext.setToken(registerMqDataVo.getToken());
            supplierMasterDataService.registerMqdataDeal(registerMqDataVo);
        } catch (Exception e) {
            // Failures are logged with the raw body and rethrown, so the caller sees the failure.
            log.error("MQ消息记录页面重试异常：:"+msgBody, e);
            // receive declares no checked exceptions, so a checked one is wrapped in a
            // RuntimeException while runtime ones are rethrown as they are.
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        } finally {
            LoginUserContext.clear();
            TokenContext.clear();
            TenantContext.clear();
        }
    }

}
