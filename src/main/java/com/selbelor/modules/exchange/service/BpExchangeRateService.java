package com.selbelor.modules.exchange.service;

import com.selbelor.common.system.base.service.BaseOpenService;
import com.selbelor.modules.exchange.entity.BpExchangeRate;
import com.selbelor.modules.exchange.vo.BpExchangeRateVO;

import java.util.List;

/**
 * Rate records are unique per use, source currency, target currency and tenant over any
 * overlapping validity period.
 */
public interface BpExchangeRateService extends BaseOpenService<BpExchangeRate> {

    /**
     * 保存
     *
     * @param bpExchangeRate
     */
    public void saveBpExchangeRate(BpExchangeRate bpExchangeRate);


    /**
     * 更新
     *
     * @param bpExchangeRate
     */
    public void updateBpExchangeRate(BpExchangeRate bpExchangeRate);


    /**
     * 删除
     *
     * @param id
     */
    public void delBpExchangeRate(String id);


    /**
     * 批量删除
     *
     * @param idList
     */
    public void delBatchBpExchangeRate(List<String> idList);

    /**
     * 获取erp的汇率信息
     */
    void getDataByErp();

    /**
     * 定时任务：从ERP更新当前租户的汇率信息
     *
     * @return 调用成功为 true，接口调用失败为 false
     */
    Boolean autoUpdateFromERP();

    /**
     * 从IFS获取币别汇率（接口平台上企业配置的 getIFSCurrency 接口）
     */
    void getIFSCurrency();

    /**
     * 推送主数据给erp
     * @param id
     */
    void pushDataToErp(String id);

    /**
     * Returns one view row per matching source currency for the given target currency.
     */
    List<BpExchangeRateVO> getRateByCurrencys(List<String> originalCurrencys, String targetCurrency);
}
