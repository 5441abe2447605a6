/*
 * Relays video-call signals (request, accept, reject) between users over the websocket. The
 * incoming type picks both the target and the outgoing msg_type. Types starting with "group" are
 * broadcast to the room named by the message id; all others go to the user whose id is the message
 * id. The incoming message is forwarded unchanged as data; nothing is stored and the result is
 * always null.
 */
package com.selbelor.modules.im.core.tio.handler.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.im.core.ImMessageInfo;
import com.selbelor.modules.im.core.SendInfo;
import com.selbelor.modules.im.core.tio.handler.AbstractConnHandler;
import com.selbelor.modules.im.core.tio.handler.Opt;

import org.springframework.stereotype.Service;
import org.tio.core.ChannelContext;
import org.tio.core.Tio;
import org.tio.utils.lock.SetWithLock;
import org.tio.websocket.common.WsRequest;
import org.tio.websocket.common.WsResponse;

@Service
public class VideoConnHandler extends AbstractConnHandler {

    //=====================================================================================
    //============================视频连接==================================================
    //=====================================================================================

    private static final String VIDEO_REQUEST = "video_request";
    private static final String VIDEO_ACCEPT = "video_accept";
    private static final String VIDEO_REJECT = "video_reject";

    @Override
    public Opt opt() {
        return Opt.MSG_VIDEO_CONN;
    }

    @Override
    public Object doHandler(JSONObject outputResultMap, SendInfo sendInfo, WsRequest wsRequest, ChannelContext channelContext) {
        ImMessageInfo message = sendInfo.getMessage();
        String type = message.getType();
        // Sub-types are matched with contains, so a type that mentions neither request nor accept
        // is relayed as a reject.
        if(type.startsWith("group")){
            if (type.contains(VIDEO_REQUEST)) {
                outputResultMap.put("msg_type", "msg_video_request");
                outputResultMap.put("data", sendInfo.getMessage());
            } else if (type.contains(VIDEO_ACCEPT)) {
                outputResultMap.put("msg_type", "msg_video_accept");
                outputResultMap.put("data", sendInfo.getMessage());
            } else {
                outputResultMap.put("msg_type", "msg_video_reject");
                outputResultMap.put("data", sendInfo.getMessage());
            }
            //判断发送者是否在当前房间,不在则不处理
            boolean inGroup = Tio.isInGroup(message.getId(), channelContext);
            if (!inGroup) {
                return null;
            }
            WsResponse wsResponse = WsResponse.fromText(outputResultMap.toString(), "utf-8");
            Tio.sendToGroup(channelContext.groupContext,message.getId(), wsResponse);
        } else {
            if (type.contains(VIDEO_REQUEST)) {
                outputResultMap.put("msg_type", "msg_video_request");
                outputResultMap.put("data", sendInfo.getMessage());
            } else if (type.contains(VIDEO_ACCEPT)) {
                outputResultMap.put("msg_type", "msg_video_accept");
                outputResultMap.put("data", sendInfo.getMessage());
            } else {
                outputResultMap.put("msg_type", "msg_video_reject");
                outputResultMap.put("data", sendInfo.getMessage());
            }
            // A target user with no open connection gets nothing, and the caller is not told.
            SetWithLock<ChannelContext> channelContextSetWithLock = Tio.getChannelContextsByUserid(channelContext.groupContext, message.getId());
            if (channelContextSetWithLock == null || channelContextSetWithLock.size() == 0) {
                return null;
            }
            WsResponse wsResponse = WsResponse.fromText(outputResultMap.toString(), "utf-8");
            Tio.sendToUser(channelContext.groupContext, message.getId(), wsResponse);
        }
        // Always null: results reach peers only through the pushes above.
        return null;
    }
}
