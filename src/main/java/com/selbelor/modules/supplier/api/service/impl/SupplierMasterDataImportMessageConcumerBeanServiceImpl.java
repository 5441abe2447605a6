/*
 * Handles one supplier master data import message. It parses the message and inserts the master
 * record if no row matches it yet. It then binds the message's login user, tenant and token to the
 * context and hands the message to the service's asynchronous import. If anything fails, it
 * deletes the row by the record's id. On every path it clears the cached keys matching the mapper
 * keyword and all three contexts.
 */
package com.selbelor.modules.supplier.api.service.impl;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.context.TokenContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.MqConsumerRpcService;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataImportVo;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * @desc: 供应商主数据导入-MQ异步处理
 */
@Service("supplierMasterDataImportMessage")
public class SupplierMasterDataImportMessageConcumerBeanServiceImpl implements MqConsumerRpcService {

	private static final Logger log = LoggerFactory.getLogger(SupplierMasterDataImportMessageConcumerBeanServiceImpl.class);

	/**
	 * Keyword passed to deleteBykeyword after each message, on success and failure alike.
	 */
	private static final String MASTER_DATA_MAPPER = "SupplierMasterDataMapper";

	@Lazy
	@Resource
	private RedisUtil redisUtil;

	@Resource
	private SupplierMasterDataService supplierMasterDataService;

	@Resource
	private SupplierMasterDataMapper supplierMasterDataMapper;

	@Override
	public void receive(String msgBody) {
		SupplierMasterDataImportVo importVo = JSON.parseObject(msgBody, SupplierMasterDataImportVo.class);
		SupplierMasterData supplierMasterData = importVo.getSupplierMasterData();
		try{
			// 主数据不存在时先插入
			SupplierMasterData masterData = supplierMasterDataMapper.selectById(supplierMasterData);
			if(masterData == null){
				// Clears the id carried by the message before inserting; the catch block later
				// deletes by whatever id the entity holds after this.
				supplierMasterData.setId(null);
				supplierMasterDataMapper.insert(supplierMasterData);
				// Points the VO at the inserted entity so the import works on that row.
				importVo.setSupplierMasterData(supplierMasterData);
			}

			LoginUserDTO loginUser = importVo.getLoginUser();
			String tenant = importVo.getTenant();
			String token = importVo.getToken();
			// User, tenant and token are bound before the import call runs in this same thread;
			// the finally block clears all three whatever the outcome.
			LoginUserContext.setUser(loginUser);
			TenantContext.setTenant(tenant);
			TokenContext.setToken(token);

			// 执行导入
			supplierMasterDataService.importSupplierMasterDataAsynsDo(importVo);
		}catch (Exception e){
			log.error("MQ消息记录页面重试异常：" + msgBody , e);
			supplierMasterDataMapper.delById(supplierMasterData.getId());
		}finally {
			redisUtil.deleteBykeyword(MASTER_DATA_MAPPER);
			LoginUserContext.clear();
			TenantContext.clear();
			TokenContext.clear();
		}
	}
}
