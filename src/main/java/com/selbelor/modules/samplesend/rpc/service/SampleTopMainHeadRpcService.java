package com.selbelor.modules.samplesend.rpc.service;

import com.selbelor.modules.samplesend.entity.SampleTopMainHead;

/**
 * @Description: 达人寄样（供其他模块调用）
 */
public interface SampleTopMainHeadRpcService {

    /**
     * 新增寄样单
     */
    void add(SampleTopMainHead sampleTopMainHead);

    /**
     * 来源单据（达人合作单）的寄样单置为已收货
     */
    void updateStatusByBillCode(String sourceBillCode);
}
