package com.selbelor.modules.extend.common.api;

/**
 * 图纸下载拆解调用——订单
 */
public interface DrawingDownloadDisassembleInvokeOrderRpcService {

    /**
     * 触发调用
     */
    void invoke();
}
