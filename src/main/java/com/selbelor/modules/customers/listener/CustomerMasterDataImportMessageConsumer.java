/*
 * Consumes customer master data import messages from the inputCustomerImport stream. The
 * ROCKET_KEYS header of each message identifies a record kept through InvokeBaseRpcService, and a
 * status of "1" on that record means the message was already processed, so it is skipped.
 * Otherwise the JSON payload is parsed and passed to the import service. The outcome is written
 * back to the same record as "1" or "2", with any error text, and the login, tenant and token
 * contexts are cleared afterwards.
 */
package com.selbelor.modules.customers.listener;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.context.TokenContext;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.customers.entity.CustomerMasterData;
import com.selbelor.modules.customers.mapper.CustomerMasterDataMapper;
import com.selbelor.modules.customers.service.CustomerMasterDataService;
import com.selbelor.modules.customers.vo.CustomerMasterDataImportVo;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.stream.annotation.StreamListener;
import org.springframework.messaging.Message;
import org.springframework.stereotype.Service;

@Service
public class CustomerMasterDataImportMessageConsumer {

    private final static Logger log = LoggerFactory.getLogger(CustomerMasterDataImportMessageConsumer.class);

    @Autowired
    private CustomerMasterDataService customerMasterDataService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private CustomerMasterDataMapper customerMasterDataMapper;

    /**
     * 异步导入
     *
     * @param message 导入消息
     */
    @StreamListener("inputCustomerImport")
    public void receive(Message<String> message) {
        String key = (String) message.getHeaders().get("ROCKET_KEYS");
        String msgBody = message.getPayload();
        CustomerMasterDataImportVo importVo = new CustomerMasterDataImportVo();
        log.info("客户主数据导入MQ消费 log:  " + msgBody);
        // This duplicate check sits before the try, so a skipped message neither updates its
        // record nor clears the thread contexts.
        String msgStatus = invokeBaseRpcService.getMsgStatusById(key);
        if("1".equals(msgStatus)){
            log.error("客户主数据导入MQ消费-消息ID："+ key +" 已经消费，不能重复消费！");
            return;
        }
        String errorInfo = "";
        try {
            importVo = (CustomerMasterDataImportVo) JSON.parseObject(msgBody, CustomerMasterDataImportVo.class);
            customerMasterDataService.importSupplierMasterDataAsynsDo(importVo);
            log.info(msgBody);
            msgStatus = "1";
        } catch (Exception e) {
            // On any failure, if the vo carries a customer master data object, the row with that
            // object's id is deleted.
            log.error("客户主数据导入MQ消费 log failed:" + msgBody, e);
            msgStatus = "2";
            errorInfo = e.getMessage();
            CustomerMasterData customerMasterData = importVo == null ? null : importVo.getCustomerMasterData();
            if (customerMasterData != null) {
                customerMasterDataMapper.deleteById(customerMasterData.getId());
            }
            // Returning here still runs the finally block, which records status "2" together with
            // the exception message.
            return;
        }finally {
            invokeBaseRpcService.updateRecord(key, msgStatus, errorInfo);
            LoginUserContext.clear();
            TenantContext.clear();
            TokenContext.clear();
        }
    }
}
