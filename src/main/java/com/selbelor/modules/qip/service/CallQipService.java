package com.selbelor.modules.qip.service;

import com.selbelor.modules.qip.dto.QipAlreadyBoughtServiceDTO;
import com.selbelor.modules.qip.dto.QipBalanceDTO;
import com.selbelor.modules.qip.dto.QipConsumptionResultDTO;
import com.selbelor.modules.qip.dto.QipRechargeRecordDTO;
import com.selbelor.modules.qip.dto.QipRechargeResultDTO;
import com.selbelor.modules.qip.dto.SellPriceDTO;

/**
 * 调用QIP平台的查询接口
 */
public interface CallQipService {

    /**
     * 查询企业账户余额
     */
    QipBalanceDTO queryBalance(String elsAccount);

    /**
     * 查询充值记录
     */
    QipRechargeResultDTO queryRechargeRecord(QipRechargeRecordDTO rechargeRecordDTO);

    /**
     * 查询当前企业的订单（产品）消费记录
     */
    QipConsumptionResultDTO queryConsumptionRecord(Integer pageNo, Integer pageSize);

    /**
     * 查询企业已购服务，productCode 为空时查询全部
     */
    QipAlreadyBoughtServiceDTO queryAlreadyBoughtService(String elsAccount, String productCode);

    /**
     * 查询当前企业某权益在某月的消费服务流水
     */
    QipConsumptionResultDTO queryWaterConsumption(Integer pageNo, Integer pageSize, String entitlCode, String month);

    /**
     * 查询产品销售价格
     */
    SellPriceDTO querySellPrice(String productCode);
}
