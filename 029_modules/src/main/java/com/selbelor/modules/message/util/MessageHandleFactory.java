/*
 * Returns the message-sending service for a template type, cached by type in a shared static map.
 * On a cache miss it takes a lock on the class and maps the type through SendMsgTypeEnum to an
 * implementation class name. It then creates that class by reflection, which needs a public
 * no-argument constructor, and stores the instance. An unknown type or a failed instantiation ends
 * in an ELSBootException.
 */
package com.selbelor.modules.message.util;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.message.handle.ISendMsgService;
import com.selbelor.modules.message.handle.enums.SendMsgTypeEnum;

import java.util.HashMap;
import java.util.Map;

public class MessageHandleFactory {

    /**
     * Keyed by template type; an entry is added only after a successful instantiation and is never
     * removed.
     */
    private static final Map<String, ISendMsgService> MAP_MSG_HANDLER = new HashMap<>(8);

    public static ISendMsgService getMsgHandle(String templateType) {
        ISendMsgService sendMsgHandle = MAP_MSG_HANDLER.get(templateType);
        if (sendMsgHandle == null) {
            synchronized (MessageHandleFactory.class) {
                // Read again inside the lock, so a thread that waited while another filled the
                // entry reuses that instance instead of creating a second one.
                sendMsgHandle = MAP_MSG_HANDLER.get(templateType);
                if (sendMsgHandle == null) {
                    SendMsgTypeEnum msgTypeEnum = SendMsgTypeEnum.getByType(templateType);
                    if (msgTypeEnum != null) {
                        try {
                            sendMsgHandle = (ISendMsgService) Class.forName(msgTypeEnum.getImplClass()).newInstance();
                        } catch (Exception e) {
                            throw new ELSBootException(I18nUtil.translate("i18n_alert_ShKvEXHBSA_df892f0c", "无法实例化消息服务类"));
                        }
                        MAP_MSG_HANDLER.put(templateType, sendMsgHandle);
                    }
                }
            }
        }
        // Reached when SendMsgTypeEnum knows no entry for the type, so nothing was created or
        // cached.
        if (sendMsgHandle == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_BjERXHjBSA_871a82b3", "没有配置消息的服务类"));
        }
        return sendMsgHandle;
    }

}
