package com.selbelor.modules.extend.common.api;

/**
 * 图纸下载拆解调用——寻源
 */
public interface DrawingDownloadDisassembleInvokeBiddingRpcService {
    /**
     * 触发调用
     */
    void invoke();
}
