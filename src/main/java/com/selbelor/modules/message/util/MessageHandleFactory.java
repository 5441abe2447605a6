/*
 * Maps a template type to its sending handler, building it by reflection on first request and
 * caching that one instance for later callers; a lock-free read, then a second read under the
 * class lock, keeps concurrent first requests from building it twice.
 */
package com.selbelor.modules.message.util;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.message.handle.ISendMsgService;
import com.selbelor.modules.message.handle.enums.SendMsgTypeEnum;
import com.selbelor.common.util.I18nUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 消息实体工厂类
 */
public class MessageHandleFactory {

    /**
     * Shared cache of handlers keyed by template type; entries are only ever added here, never
     * removed.
     */
    private final static Map<String, ISendMsgService> MAP_MSG_HANDLER = Collections.synchronizedMap(new HashMap<>(8));

    public static ISendMsgService getMsgHandle(String templateType) {
        ISendMsgService sendMsgHandle = MAP_MSG_HANDLER.get(templateType);
        if(sendMsgHandle == null) {
            //加锁
            synchronized (MessageHandleFactory.class) {
                // Re-read under the lock, because another thread may have stored the handler
                // between the first read and acquiring the lock.
                sendMsgHandle = MAP_MSG_HANDLER.get(templateType);
                if(sendMsgHandle == null) {
                    SendMsgTypeEnum msgTypeEnum = SendMsgTypeEnum.getByType(templateType);
                    if(msgTypeEnum != null) {
                        try {
                            // The enum's class name must name a class with an accessible no-arg
                            // constructor; any reflection failure surfaces as ELSBootException.
                            sendMsgHandle = (ISendMsgService) Class.forName(msgTypeEnum.getImplClass()).newInstance();
                        }
                        catch (Exception e) {
                            throw new ELSBootException(I18nUtil.translate("i18n_alert_ShKvEXHBSA_df892f0c","无法实例化消息服务类"));
                        }
                        MAP_MSG_HANDLER.put(templateType, sendMsgHandle);
                    }
                }
            }
        }
        // An unknown type caches nothing, so every call with such a type throws here.
        if(sendMsgHandle == null){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_BjERXHjBSA_871a82b3","没有配置消息的服务类"));
        }
        return sendMsgHandle;
    }
}
