/*
 * Handles registration messages: the KEYS header identifies the message in the MQ record service,
 * and the JSON payload becomes a RegisterMqDataVo for
 * SupplierMasterDataService.registerMqdataDeal. A message already marked consumed is skipped;
 * otherwise the outcome is written back as consumed, or as error with the exception message.
 * Tenant, login user and token contexts come from the payload and are cleared before the record
 * update.
 */
package com.selbelor.modules.supplier.message.listener;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.context.TokenContext;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.mq.api.service.MqMessageRecordRpcService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.RegisterMqDataVo;

import java.util.function.Consumer;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.messaging.Message;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class RegisterMessageConsumer {

	@Autowired
	private SupplierMasterDataService supplierMasterDataService;

	/**
	 * One Consumer bean registered under two names, registerMsg and inputReg, both resolving to
	 * this same function.
	 */
	@Bean({"registerMsg", "inputReg"})
	public Consumer<Message<String>> receive() {
		return message -> {
			String key = (String) message.getHeaders().get("KEYS");
			String msgBody = message.getPayload();
			log.info("注册信息 log:  " + msgBody);
			// 判断当前消息是否已经消费过了, 防止消息重复消费
			MqMessageRecordRpcService mqMessageRecordRpcService = SrmRpcUtil.getExecuteServiceImpl(MqMessageRecordRpcService.class);
			String msgStatus = mqMessageRecordRpcService.getMsgStatusById(key);
			if ("consumed".equals(msgStatus)) {
				log.error("消息ID：" + key + " 已经消费，不能重复消费！");
				// This return sits outside the try, so the finally block does not run and the
				// stored record is left as it was.
				return;
			}
			String errorInfo = "";
			try {
				RegisterMqDataVo registerMqDataVo = (RegisterMqDataVo) JSON.parseObject(msgBody, RegisterMqDataVo.class);
				// Contexts are set before registerMqdataDeal so that it runs under the payload's
				// tenant, user and token; a null parse result throws here and is recorded as
				// error.
				TenantContext.setTenant(registerMqDataVo.getTenant());
				LoginUserContext.setUser(registerMqDataVo.getLoginUser());
				TokenContext.setToken(registerMqDataVo.getToken());
				supplierMasterDataService.registerMqdataDeal(registerMqDataVo);
				log.info(msgBody);
				msgStatus = "consumed";
			} catch (Exception e) {
				log.error("注册信息 log failed:" + msgBody, e);
				msgStatus = "error";
				errorInfo = e.getMessage();
			}finally {
				TenantContext.clear();
				LoginUserContext.clear();
				TokenContext.clear();
				SrmRpcUtil.getExecuteServiceImpl(MqMessageRecordRpcService.class).updateRecord(key, msgStatus, errorInfo);
			}
		};
	}
}
