/*
 * Maps a template type string to a message-sending service. On the first request for a type, it
 * creates the implementation class named by the matching SendMsgTypeEnum entry by reflection and
 * keeps it in a static map, so later calls reuse that instance.
 */
package com.selbelor.modules.message.util;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.message.handle.ISendMsgService;
import com.selbelor.modules.message.handle.enums.SendMsgTypeEnum;

import java.util.HashMap;
import java.util.Map;

public class MessageHandleFactory {

    /**
     * The cache is keyed by the raw templateType and lives for as long as the class is loaded.
     */
    private static final Map<String,ISendMsgService> MAP_MSG_HANDLER = new HashMap<>(8);

    public static ISendMsgService getMsgHandle(String templateType){
        ISendMsgService sendMsgHandle = MAP_MSG_HANDLER.get(templateType);
        if(sendMsgHandle == null) {
            synchronized (MessageHandleFactory.class) {
                // The second lookup under the class lock lets a caller that waited behind another
                // thread reuse the handler that thread just stored, instead of creating a second
                // one.
                sendMsgHandle = MAP_MSG_HANDLER.get(templateType);
                if(sendMsgHandle == null) {
                    SendMsgTypeEnum msgTypeEnum = SendMsgTypeEnum.getByType(templateType);

                    if(msgTypeEnum!=null) {
                        try {
                            //实例化服务类
                            sendMsgHandle = (ISendMsgService) Class.forName(msgTypeEnum.getImplClass()).newInstance();
                        } catch (Exception e) {
                            throw new ELSBootException("无法实例化消息服务类");
                        }
                        // Only successful creations are stored, so unknown types are never cached
                        // and are looked up again on every call.
                        MAP_MSG_HANDLER.put(templateType, sendMsgHandle);
                    }
                }
            }
        }

        // This is reached with null only when no enum entry matches the type, so it is the sole
        // path to this error.
        if(sendMsgHandle == null) {
            throw new ELSBootException("没有配置消息的服务类");
        }
        return sendMsgHandle;
    }
}
