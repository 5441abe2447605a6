package com.selbelor.modules.socket.service;

import com.selbelor.modules.socket.utils.SocketUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * socket.io 推送：把报价变动推给单据频道（relationId）上的所有连接
 */
@Service
public class SocketIOService {

    @Resource
    private SocketUtil socketUtil;

    /**
     * 向单据频道的所有连接推送报价消息
     *
     * @param relationId 单据id（频道）
     */
    public void sendQuoteMessage(String relationId) {
        // A new map per call, so concurrent sends share no state.
        Map<String, Object> msg = new HashMap<>();
        msg.put("relationId", relationId);
        msg.put("time", new Date());
        msg.put("message", "单据id: " + relationId + "报价更新");
        // relationId is both the payload field and the target group, so only connections on that
        // document's channel get the update.
        socketUtil.sendToAllQuo(msg, "CHANNEL_EBIDDING", relationId);
    }
}
