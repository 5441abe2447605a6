package com.selbelor.modules.dingTalk.impl;

import cn.hutool.http.HttpRequest;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.dingTalk.DingTalkDaiBanService;
import com.selbelor.modules.esb.EsbSendDingMsgRequest;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 钉钉待办：经 ESB 发送、完成、删除钉钉工作待办（ESB 地址见 esb.dingTalk.url）
 */
@Slf4j
@Service
public class DingTalkDaiBanServiceImpl implements DingTalkDaiBanService {

    @Value("${esb.dingTalk.url}")
    private String esbUrl;

    /**
     * Empty when the property is unset. sendDaiBan uses it only when the request brings no appKey;
     * update and delete always use it.
     */
    @Value("${esb.dingTalk.appKey:}")
    private String appKey;

    /**
     * 发送待办，返回 ESB 应答中的钉钉待办任务id
     */
    @Override
    public String sendDaiBan(EsbSendDingMsgRequest esbSendDingMsgReq) {
        if (esbSendDingMsgReq.getAppKey() == null) {
            esbSendDingMsgReq.setAppKey(appKey);
        }
        JSONObject data = post("/send-dingTalk-task", JSON.toJSONString(esbSendDingMsgReq)).getJSONObject("data");
        // A code-200 answer without data.id still fails, because the caller stores that id on
        // every executor's row.
        if (data == null || data.getString("id") == null) {
            throw new ELSBootException("钉钉待办发送未返回任务id");
        }
        return data.getString("id");
    }

    /**
     * 待办置为已完成
     */
    @Override
    public void updateDaiBan(String dingTaskId) {
        JSONObject body = new JSONObject();
        body.put("appKey", appKey);
        body.put("taskId", dingTaskId);
        body.put("done", true);
        post("/update-dingTalk-task", body.toJSONString());
    }

    /**
     * 删除待办
     */
    @Override
    public void cancelDaiBan(String dingTaskId) {
        JSONObject body = new JSONObject();
        body.put("appKey", appKey);
        body.put("taskId", dingTaskId);
        post("/del-dingTalk-task", body.toJSONString());
    }

    private JSONObject post(String path, String body) {
        String answer;
        try {
            // Times out after 10000 ms. Any transport error is logged and rethrown as
            // ELSBootException.
            answer = HttpRequest.post(esbUrl + path).body(body).timeout(10000).execute().body();
        } catch (Exception e) {
            log.error("ESB 钉钉待办调用失败：{}", e.getMessage());
            throw new ELSBootException("ESB 钉钉待办调用失败：" + e.getMessage());
        }
        JSONObject result = JSON.parseObject(answer);
        // A body that is not JSON makes parseObject throw, and an empty one gives null. Any code
        // other than 200 fails with the raw answer.
        if (result == null || result.getIntValue("code") != 200) {
            throw new ELSBootException("ESB 钉钉待办调用失败：" + answer);
        }
        return result;
    }
}
