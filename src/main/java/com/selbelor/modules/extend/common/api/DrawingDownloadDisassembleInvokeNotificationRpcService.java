/*
 * Declares one trigger that takes no arguments and returns no result or status.
 */
package com.selbelor.modules.extend.common.api;

/**
 * 图纸下载拆解调用——通知
 */
public interface DrawingDownloadDisassembleInvokeNotificationRpcService {

    void invoke();
}
