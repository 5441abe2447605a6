package com.selbelor.modules.third.zyoa.single.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.modules.third.zyoa.api.dto.TaskDto;
import com.selbelor.modules.third.zyoa.api.service.TodoPushService;
import com.selbelor.modules.third.zyoa.single.utils.OaUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

/**
 * @Description: 推送待办任务
 */
@Service
public class TodoPushServiceimpl implements TodoPushService {
    @Resource
    private OaUtils oaUtils;

    @Resource
    private Environment env;

    @Resource
    private InterfaceUtil interfaceUtil;

    /**
     * Passed as the first argument of the callInterface call in pushMessage.
     */
    @Value("${sapinterface.elsaccout}")
    private String elsaccount;

    @Value("${oa.registerCode}")
    private String registerCode;

    @Override
    public void pushMessage(List<TaskDto> taskDto) {
        // This is the single-push code. It is read before the branch so that a one-task list keeps
        // it, and the batch code replaces it only when there is more than one task.
        String interfaceCode = env.getProperty("oa.onepushinterfacecode");
        JSONObject params = new JSONObject();
        JSONArray objects = new JSONArray();
        //获取token
        JSONObject url = oaUtils.getToken();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Formatted once, outside the loop, so every task in the call carries the same
        // minute-precision creationDate.
        String String = sdf.format(new Date());
        for (TaskDto taskDto1 : taskDto) {
            JSONObject param = new JSONObject();
            param.put("registerCode", registerCode);
            param.put("taskId", taskDto1.getTaskId());
            param.put("title", taskDto1.getTitle());
            param.put("senderName", taskDto1.getSenderName());
            param.put("classify", taskDto1.getClassify());
            param.put("contentType", taskDto1.getContentType());
            param.put("state", taskDto1.getState());
            param.put("thirdSenderId", taskDto1.getThirdSenderId());
            param.put("thirdReceiverId", taskDto1.getThirdReceiverId());
            param.put("creationDate", String);
            param.put("content", taskDto1.getContent());
            param.put("h5url", taskDto1.getH5url());
            param.put("url", taskDto1.getUrl());
            param.put("noneBindingSender", taskDto1.getNoneBindingSender());
            param.put("noneBindingReceiver", taskDto1.getNoneBindingReceiver());
            objects.add(param);
        }
        // With two tasks, the batch code is used and the body is {"pendingList":[task1,task2]}.
        // With one task, the body is that task's object itself. An empty list reaches
        // getJSONObject(0) on an empty array, which throws IndexOutOfBoundsException.
        if(taskDto.size() > 1){
            interfaceCode = env.getProperty("oa.morepushinterfacecode");
            params.put("pendingList", objects);
        }else{
            params = objects.getJSONObject(0);
        }
        JSONObject jsonObject = interfaceUtil.callInterface(elsaccount, null, interfaceCode, null, url, params, null);
        // The response code is compared as the string "200", so a numeric 200 in the response
        // would not match.
        if (jsonObject != null && "200".equals(jsonObject.get("code"))) {
            JSONObject result = jsonObject.getJSONObject("result");

        }
    }

    @Override
    public void updateStatus(List<TaskDto> taskDtoList){
        String interfaceCode = env.getProperty("oa.updatestatusinterfacecode");
        for (TaskDto taskDto1 : taskDtoList) {
            JSONObject param = new JSONObject();
            // Each per-task object uses the same configured registerCode as pushMessage.
            param.put("registerCode", registerCode);
            param.put("taskId", taskDto1.getTaskId());
            param.put("state", taskDto1.getState());
            param.put("subState", taskDto1.getTaskId());
        }
    }
}
