package com.selbelor.modules.extend.common.api;

/**
 * 图纸下载拆解调用——通知扩展
 */
public interface DrawingDownloadDisassembleInvokeNotificationExtRpcService {

    /**
     * 触发调用
     */
    void invoke();
}
