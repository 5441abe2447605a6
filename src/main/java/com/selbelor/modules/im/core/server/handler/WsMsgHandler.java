package com.selbelor.modules.im.core.server.handler;

import com.alibaba.fastjson2.JSON;
import com.selbelor.modules.im.core.message.BusinessHelper;
import com.selbelor.modules.im.core.packets.ImUserPackets;
import com.selbelor.modules.im.core.packets.WsMessagePackets;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;
import org.tio.core.ChannelContext;
import org.tio.core.Tio;
import org.tio.http.common.HttpRequest;
import org.tio.http.common.HttpResponse;
import org.tio.websocket.common.WsRequest;
import org.tio.websocket.server.handler.IWsMsgHandler;

/**
 * IM websocket消息入口：握手时按 token 认出登录用户，握手后绑定用户与群组，
 * 文本消息按连接状态码（connCode）交给对应的处理器。
 */
@Slf4j
@Component("wsMsgHandler")
public class WsMsgHandler implements IWsMsgHandler {

    /** 握手时认出的用户，存在连接上，握手完成后初始化用 */
    private static final String USER_KEY = "imUser";

    @Resource(name = "srmBusinessHelper")
    private BusinessHelper businessHelper;

    /**
     * 握手：请求参数 token 为登录令牌；无效时拒绝连接
     */
    @Override
    public HttpResponse handshake(HttpRequest request, HttpResponse httpResponse, ChannelContext channelContext) {
        String token = request.getParam("token");
        if (StringUtils.isBlank(token)) {
            log.warn("WsMsgHandler::握手缺少token，拒绝连接");
            return null;
        }
        try {
            ImUserPackets user = businessHelper.loadLoginUser(token);
            if (user == null) {
                return null;
            }
            // The user is only known during the handshake. It is kept on the connection so
            // onAfterHandshaked can read it back.
            channelContext.setAttribute(USER_KEY, user);
            return httpResponse;
        } catch (Exception e) {
            // Any failure to load the user refuses the connection, not only an unknown token.
            log.warn("WsMsgHandler::握手认证失败:{}", e.getMessage());
            return null;
        }
    }

    /**
     * 握手完成：绑定用户和其所在的群组，并标记在线
     */
    @Override
    public void onAfterHandshaked(HttpRequest httpRequest, HttpResponse httpResponse, ChannelContext channelContext) {
        ImUserPackets user = (ImUserPackets) channelContext.getAttribute(USER_KEY);
        // Null only if the handshake stored no user. Such a connection is not bound to any user or
        // group.
        if (user != null) {
            businessHelper.connectInit(channelContext, user);
        }
    }

    @Override
    public Object onBytes(WsRequest wsRequest, byte[] bytes, ChannelContext channelContext) {
        // Binary frames are ignored and get no reply.
        return null;
    }

    @Override
    public Object onClose(WsRequest wsRequest, byte[] bytes, ChannelContext channelContext) {
        // The connection is removed as soon as the client's close frame arrives.
        Tio.remove(channelContext, "receive close flag");
        return null;
    }

    /**
     * 文本消息：JSON 格式的 {@link WsMessagePackets}，按 connCode 找处理器；不支持的状态码丢弃
     */
    @Override
    public Object onText(WsRequest wsRequest, String text, ChannelContext channelContext) {
        try {
            WsMessagePackets wsMessage = JSON.parseObject(text, WsMessagePackets.class);
            // A body of JSON null parses to null, so it is rejected here together with a blank
            // connCode.
            if (wsMessage == null || StringUtils.isBlank(wsMessage.getConnCode())) {
                log.warn("WsMsgHandler::消息缺少连接状态码:{}", text);
                return null;
            }
            OptHandler optHandler = HandlerManager.execHandler(wsMessage.getConnCode());
            if (optHandler == null) {
                log.warn("WsMsgHandler::不支持的连接状态码:{}", wsMessage.getConnCode());
                return null;
            }
            // The handler's return value is the reply to this connection. Null sends nothing.
            return optHandler.handler(wsRequest, wsMessage, channelContext);
        } catch (Exception e) {
            // Errors are logged with the stack trace and answered with nothing.
            log.error("WsMsgHandler::处理消息异常:{}", e.getMessage(), e);
            return null;
        }
    }
}
