/*
 * Tracks Socket.IO connections in the SocketInstance singleton. On connect it reads the session
 * id, the connectType URL parameter and the caller's token, registers the session under the
 * matching event, builds a SocketUserBo from the token claims and URL parameters, and stores both
 * the user and the client under the session id. Disconnect reads the same handshake and undoes
 * each registration under the same keys. Sessions whose connectType is sysUserOnline are also
 * counted as online users through SysUserOnlineUtils, keyed by login user id. Token resolution is
 * repeated in two helpers that use identical fallback rules.
 */
package com.selbelor.modules.socketIO.handle;

import com.alibaba.fastjson.JSONObject;
import com.corundumstudio.socketio.HandshakeData;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.annotation.OnConnect;
import com.corundumstudio.socketio.annotation.OnDisconnect;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.socketIO.constant.SocketEventConstant;
import com.selbelor.modules.socketIO.singleton.SocketInstance;
import com.selbelor.modules.socketIO.util.SysUserOnlineUtils;
import com.selbelor.modules.socketio.entity.SocketUserBo;

import io.netty.handler.codec.http.HttpHeaders;

import javax.annotation.Resource;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * @Description: socketIO事件处理器工具类<br>
 */
@Component(value="baseSocketIOEventHandler")
public class BaseSocketIOEventHandler {

    @Resource
    @Lazy
    public SocketIOServer socketIoServer;

    /**
     * Taken once when the bean is created, so this handler and the RPC service work on the same
     * singleton registry.
     */
    public SocketInstance socketInstance = SocketInstance.getSocketInstance();
    private static final Logger logger = LoggerFactory.getLogger(BaseSocketIOEventHandler.class);


    static final int  limitSeconds = 60;

    /**
     * 客户端连接的时候触发，前端js可以监听连接触发的客户端事件
     * @param client
     */
    @OnConnect
    public void onConnect(SocketIOClient client) {
        logger.info("客户端{}已连接", client.getSessionId());
        String sessionId = getSessionId(client);
        HandshakeData handshakeData = client.getHandshakeData();
        String connectType = handshakeData.getSingleUrlParam("connectType");
        // Runs for every connection type and throws AuthenticationException when no user is found,
        // which stops registration before anything is stored.
        String loginUser = getLoginUser(client);
        // Only the values log and sysUserOnline register the session for an event; any other or
        // absent connectType skips that step but still stores the user and client below.
        if("log".equals(connectType)){
            socketInstance.insertEventSocketClient(SocketEventConstant.SYS_LOG,sessionId);
        }
        if("sysUserOnline".equals(connectType)){
            socketInstance.insertEventSocketClient(SocketEventConstant.SYS_USER_ONLINE,sessionId);
            // Online users are counted by login user id, not by session, so one user with two tabs
            // adds the same id twice.
            SysUserOnlineUtils.addOnlineUser(loginUser);
        }
        socketInstance.insertSocketUser(sessionId,getSocketUser(client));

        socketInstance.insertSocketClient(sessionId,client);

        // Sent after the registry holds the client, so anything reacting to connect_success can
        // already find the session by id.
        client.sendEvent("connect_success",  "已经成功连接");
    }

    /**
     * 连接Id
     */
    private String getSessionId(SocketIOClient client){
        // The UUID string is the key in every registry map, so connect and disconnect must derive
        // it the same way.
        String sessionId = client.getSessionId().toString();
        return sessionId;
    }

    /**
     * 获取登陆用户信息
     */
    private String getLoginUser(SocketIOClient client){
        // Uses the token URL parameter; a blank value or the literal "undefined" falls back to the
        // X-Access-Token header, the same rule the authorization listener applies.
        String token = client.getHandshakeData().getSingleUrlParam("token");
        if (StringUtils.isBlank(token) || "undefined".equals(token)) {
            HttpHeaders httpHeaders = client.getHandshakeData().getHttpHeaders();
            token = httpHeaders.getAsString("X-Access-Token");
        }
        JSONObject accountObj = JwtUtil.getAccountObj(token);
        String elsAccount = accountObj.getString("elsAccount");
        String subAccount = accountObj.getString("subAccount");
        LoginUserDTO loginUser = SrmUtil.getLoginUser(elsAccount, subAccount);
        if (loginUser == null) {
            throw new AuthenticationException(I18nUtil.translate("","用户不存在!"));
        }
        // The returned id is what SysUserOnlineUtils counts; disconnect recomputes it from the
        // same handshake so it removes the same entry.
        return loginUser.getId();
    }

    /**
     * 获取Sokcet用户
     */
    private SocketUserBo getSocketUser(SocketIOClient client){
        String token = client.getHandshakeData().getSingleUrlParam("token");
        if (StringUtils.isBlank(token) || "undefined".equals(token)) {
            HttpHeaders httpHeaders = client.getHandshakeData().getHttpHeaders();
            token = httpHeaders.getAsString("X-Access-Token");
        }
        JSONObject accountObj = JwtUtil.getAccountObj(token);
        String elsAccount = accountObj.getString("elsAccount");
        String subAccount = accountObj.getString("subAccount");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("elsAccount",elsAccount);
        jsonObject.put("subAccount",subAccount);
        Map<String, List<String>> urlParams= client.getHandshakeData().getUrlParams();
        Class<SocketUserBo> socketUserBoClass=SocketUserBo.class;
        // getFields returns only public fields, inherited ones included, so only public
        // SocketUserBo properties can be filled from URL parameters.
        Field[] fields = socketUserBoClass.getFields();
        for (Field field : fields) {
            String name = field.getName();
            if(urlParams.containsKey(name)){
                List<String> values = urlParams.get(name);
                // A parameter is copied only when it has exactly one value, e.g. a=1&a=2 is
                // skipped here. Because this runs after the claims are written, a matching
                // parameter replaces a value already put under that name.
                if(values!=null&& values.size()==1){
                    String next =values.iterator().next();
                    jsonObject.put(name,next);
                }
            }
        }
        // The whole parameter map, multi-valued entries included, is kept under otherMsg.
        jsonObject.put("otherMsg",urlParams);
        SocketUserBo socketUserBo = SrmUtil.copyProperties(jsonObject, SocketUserBo.class);
        return socketUserBo;
    }

    /**
     * 监听断开链接的事件
     * @param client
     */
    @OnDisconnect
    public void onDisConnect(SocketIOClient client) {
        logger.info("客户端{}断开连接", client.getSessionId());
        String sessionId = getSessionId(client);
        HandshakeData handshakeData = client.getHandshakeData();
        String connectType = handshakeData.getSingleUrlParam("connectType");
        // Uses the connectType from the same handshake that onConnect read, so each session undoes
        // exactly the event registration it made.
        if("log".equals(connectType)){
            socketInstance.remoteEventClient(SocketEventConstant.SYS_LOG,sessionId);
        }
        if("sysUserOnline".equals(connectType)){
            // The user is looked up again only for sysUserOnline sessions; if that lookup throws,
            // the client and user entries below are not removed.
            String loginUser = getLoginUser(client);
            SysUserOnlineUtils.removeOnlineUser(loginUser);
            socketInstance.remoteEventClient(SocketEventConstant.SYS_USER_ONLINE,sessionId);
        }
        // Releases the client and user entries stored under this session id in onConnect, after
        // the event-specific cleanup.
        socketInstance.remoteClient(sessionId);

        socketInstance.remoteSocketUser(sessionId);
    }

}
