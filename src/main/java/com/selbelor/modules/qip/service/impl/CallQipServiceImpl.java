package com.selbelor.modules.qip.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.qip.dto.QipAlreadyBoughtServiceDTO;
import com.selbelor.modules.qip.dto.QipBalanceDTO;
import com.selbelor.modules.qip.dto.QipConsumptionResultDTO;
import com.selbelor.modules.qip.dto.QipRechargeRecordDTO;
import com.selbelor.modules.qip.dto.QipRechargeResultDTO;
import com.selbelor.modules.qip.dto.SellPriceDTO;
import com.selbelor.modules.qip.service.CallQipService;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * 经 iPaaS 调用QIP平台：报文中的 currentAccount 指定查询的企业，返回的 data 节点转为对应的结果对象。
 * 接口失败时抛出 ELSBootException，消息为接口返回的错误信息。
 */
@Slf4j
@Service
public class CallQipServiceImpl implements CallQipService {

    @Resource
    private SrmToIPaasRpcService srmToIPaasRpcService;

    /**
     * Never returns null: a response without data gives an empty balance, and elsAccount is always
     * set to the account that was asked for.
     */
    @Override
    public QipBalanceDTO queryBalance(String elsAccount) {
        JSONObject data = new JSONObject();
        data.put("currentAccount", elsAccount);
        QipBalanceDTO balance = call("getAmount", data, QipBalanceDTO.class);
        if (balance == null) {
            balance = new QipBalanceDTO();
        }
        balance.setElsAccount(elsAccount);
        return balance;
    }

    @Override
    public QipRechargeResultDTO queryRechargeRecord(QipRechargeRecordDTO rechargeRecordDTO) {
        // Every field of the record query is sent as it is, with currentAccount added from its
        // elsAccount.
        JSONObject data = (JSONObject) JSON.toJSON(rechargeRecordDTO);
        data.put("currentAccount", rechargeRecordDTO.getElsAccount());
        return call("rechargeList", data, QipRechargeResultDTO.class);
    }

    /**
     * Queries the current tenant, not a passed account: page() takes currentAccount from
     * TenantContext.
     */
    @Override
    public QipConsumptionResultDTO queryConsumptionRecord(Integer pageNo, Integer pageSize) {
        JSONObject data = page(pageNo, pageSize);
        return call("expensesList", data, QipConsumptionResultDTO.class);
    }

    @Override
    public QipAlreadyBoughtServiceDTO queryAlreadyBoughtService(String elsAccount, String productCode) {
        JSONObject data = new JSONObject();
        data.put("currentAccount", elsAccount);
        data.put("productCode", productCode);
        // Returns null when the response has no data; elsAccount is set only on a returned object.
        QipAlreadyBoughtServiceDTO bought = call("boughtServiceList", data, QipAlreadyBoughtServiceDTO.class);
        if (bought != null) {
            bought.setElsAccount(elsAccount);
        }
        return bought;
    }

    @Override
    public QipConsumptionResultDTO queryWaterConsumption(Integer pageNo, Integer pageSize, String entitlCode, String month) {
        JSONObject data = page(pageNo, pageSize);
        data.put("entitlCode", entitlCode);
        data.put("month", month);
        return call("expensesFlowList", data, QipConsumptionResultDTO.class);
    }

    @Override
    public SellPriceDTO querySellPrice(String productCode) {
        // Unlike the other calls, no currentAccount is sent.
        JSONObject data = new JSONObject();
        data.put("productCode", productCode);
        return call("sellPrice", data, SellPriceDTO.class);
    }

    /**
     * pageNo and pageSize go out unchanged, nulls included; no defaults are applied here.
     */
    private static JSONObject page(Integer pageNo, Integer pageSize) {
        JSONObject data = new JSONObject();
        data.put("currentAccount", TenantContext.getTenant());
        data.put("pageNo", pageNo);
        data.put("pageSize", pageSize);
        return data;
    }

    /**
     * Fails when there is no response or when success is missing or false; the thrown message is
     * then the response's message field, which may be null.
     */
    private <T> T call(String service, JSONObject data, Class<T> clazz) {
        JSONObject response = srmToIPaasRpcService.callIPaasInterface(data, service);
        if (response == null || !Boolean.TRUE.equals(response.getBoolean("success"))) {
            String message = response == null ? "QIP service " + service + " returned nothing" : response.getString("message");
            log.error("QIP service {} failed: {}", service, message);
            throw new ELSBootException(message);
        }
        Object body = response.get("data");
        if (body == null) {
            return null;
        }
        // The data node is written back to JSON text and parsed into clazz; keys that match no
        // field of clazz are left out.
        return JSON.parseObject(JSON.toJSONString(body), clazz);
    }
}
