/*
 * Holds string keys that name business modules, including notification modules for failed data
 * syncs and for messages needing confirmation.
 */
package com.selbelor.modules.extend.api.constant;

public interface BusinessModuleExtendConstant {

    String HAZARDOUS_STRATEGY = "hazardousStrategy";

    String HAZARDOUS = "hazardous";

    String ELS_SIGN = "elsSign";
    /**
     * 同步数据失败的通知模块
     */
    String DATA_SYNC_FAILED = "dataSyncFailed";

    /**
     * 需要确认的消息通知模块
     */
    String CONFIRM_NOTIFICATION = "confirmNotification";
}
