/*
 * Handles supplier master data import messages: the JSON body becomes a SupplierMasterDataImportVo
 * whose login user, tenant and token are installed as context before
 * importSupplierMasterDataAsynsDo runs. The KEYS header identifies the message in the MQ record
 * service; a message already marked consumed is skipped, otherwise the outcome, consumed or error,
 * is written back. When the import throws, the master data record carried by the vo, if any, is
 * deleted. Every processed message also triggers a Redis deletion by the mapper-name keyword
 * before the contexts are cleared.
 */
package com.selbelor.modules.supplier.message.listener;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.context.TokenContext;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.mq.api.service.MqMessageRecordRpcService;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataImportVo;

import javax.annotation.Resource;

import java.util.function.Consumer;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Lazy;
import org.springframework.messaging.Message;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class SupplierMasterDataImportMessageConsumer {

	private static final String MASTER_DATA_MAPPER = "SupplierMasterDataMapper";
	@Lazy
	@Resource
	private RedisUtil redisUtil;
	@Autowired
	private SupplierMasterDataService supplierMasterDataService;
	@Resource
	private SupplierMasterDataMapper supplierMasterDataMapper;

	@Bean("supplierImportMsg")
	public Consumer<Message<String>> receive() {
		return message -> {
			String key = (String) message.getHeaders().get("KEYS");
			String msgBody = message.getPayload();
			// Starts as an empty instance so the catch block still has an object to read when
			// parsing throws; it becomes null only if parseObject returns null.
			SupplierMasterDataImportVo importVo = new SupplierMasterDataImportVo();
			log.info("供应商主数据导入MQ消费 log:  " + msgBody);
			// 判断当前消息是否已经消费过了, 防止消息重复消费
			MqMessageRecordRpcService mqMessageRecordRpcService = SrmRpcUtil.getExecuteServiceImpl(MqMessageRecordRpcService.class);
			String msgStatus = mqMessageRecordRpcService.getMsgStatusById(key);
			if ("consumed".equals(msgStatus)) {
				log.error("供应商主数据导入MQ消费-消息ID：" + key + " 已经消费，不能重复消费！");
				// Leaving before the try skips the finally block, so a duplicate neither updates
				// the record nor clears Redis.
				return;
			}
			String errorInfo = "";
			try {
				importVo = JSON.parseObject(msgBody, SupplierMasterDataImportVo.class);
				LoginUserDTO loginUser = importVo.getLoginUser();
				String tenant = importVo.getTenant();
				String token = importVo.getToken();
				LoginUserContext.setUser(loginUser);
				TenantContext.setTenant(tenant);
				TokenContext.setToken(token);
				supplierMasterDataService.importSupplierMasterDataAsynsDo(importVo);
				log.info(msgBody);
				msgStatus = "consumed";
			} catch (Exception e) {
				log.error("供应商主数据导入MQ消费 log failed:" + msgBody, e);
				msgStatus = "error";
				errorInfo = e.getMessage();
				SupplierMasterData supplierMasterData = importVo == null ? null : importVo.getSupplierMasterData();
				// 导入失败时删除已写入的主数据
				if (supplierMasterData != null) {
					supplierMasterDataMapper.delById(supplierMasterData.getId());
				}
			}finally {
				// The record update runs while the tenant, user and token contexts are still set,
				// since they are cleared only after it.
				SrmRpcUtil.getExecuteServiceImpl(MqMessageRecordRpcService.class).updateRecord(key, msgStatus, errorInfo);
				redisUtil.deleteBykeyword(MASTER_DATA_MAPPER);
				LoginUserContext.clear();
				TenantContext.clear();
				TokenContext.clear();
			}
		};
	}
}
