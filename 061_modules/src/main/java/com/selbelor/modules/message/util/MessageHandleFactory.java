/*
 * Returns one shared ISendMsgService per template type, creating it on first request.
 * SendMsgTypeEnum maps the type to an implementation class name, which is loaded and instantiated
 * by reflection. The instance is then kept in a static map and reused by every later caller. An
 * unknown type, or a class that cannot be created, ends in ELSBootException.
 */
package com.selbelor.modules.message.util;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.message.handle.ISendMsgService;
import com.selbelor.modules.message.handle.enums.SendMsgTypeEnum;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

public class MessageHandleFactory {
    private static final Map<String, ISendMsgService> MAP_MSG_HANDLER = new ConcurrentHashMap<String, ISendMsgService>(8);


    /**
     * 提供有单列模式的消息通知实现,每次传入type使用Map封装的实力
     *
     * @param templateType 消息实例类型
     * @return com.selbelor.modules.message.handle.ISendMsgService
     */
    public static ISendMsgService getMsgHandle(String templateType) {

        // Fast path without a lock; once a type is cached, lookups never synchronize.
        ISendMsgService sendMsgHandle = MAP_MSG_HANDLER.get(templateType);
        if (sendMsgHandle == null) {
            synchronized (MessageHandleFactory.class) {
                // Re-read under the lock so two threads racing on the same new type create only
                // one instance.
                sendMsgHandle = MAP_MSG_HANDLER.get(templateType);
                if (sendMsgHandle == null) {
                    SendMsgTypeEnum msgTypeEnum = SendMsgTypeEnum.getByType(templateType);
                    if (msgTypeEnum != null) {
                        // 通过反射实例化消息服务对象
                        try {
                            Class<?> clazz = Class.forName(msgTypeEnum.getImplClass());
                            // newInstance needs an accessible no-arg constructor; a failed cast
                            // also lands in the catch below.
                            sendMsgHandle = (ISendMsgService) clazz.newInstance();
                        } catch (Exception e) {
                            throw new ELSBootException(I18nUtil.translate("","无法实例化消息服务类"));
                        }
                        // Cached only after creation succeeds; unknown types are never stored and
                        // fail on every call.
                        MAP_MSG_HANDLER.put(templateType, sendMsgHandle);
                    }
                }
            }
        }
        if (sendMsgHandle == null) {
            throw new ELSBootException(I18nUtil.translate("","没有配置消息的服务类"));
        }
        return sendMsgHandle;
    }

}
