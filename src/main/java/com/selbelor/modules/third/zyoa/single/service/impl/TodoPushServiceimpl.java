/*
 * Sends pending tasks, task status changes and user records to an external OA service through
 * InterfaceUtil, each call carrying the token object that OaUtils.getToken returns. Each public
 * method maps TaskDto fields into fastjson payloads and resolves the interface code from a
 * property key held in InterfaceCode. A reply whose code is not "200" throws ELSBootException,
 * while a null reply passes without error. pushUser also reads and writes ElsInterfaceLog rows, so
 * a user keyed as thirdUserId_thirdLoginName is not pushed again once logged.
 */
package com.selbelor.modules.third.zyoa.single.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.third.zyoa.api.dto.TaskDto;
import com.selbelor.modules.third.zyoa.api.service.TodoPushService;
import com.selbelor.modules.third.zyoa.single.dto.ElsInterfaceLog;
import com.selbelor.modules.third.zyoa.single.service.ElsInterfaceLogService;
import com.selbelor.modules.third.zyoa.single.utils.InterfaceCode;
import com.selbelor.modules.third.zyoa.single.utils.OaUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

@Service
public class TodoPushServiceimpl  implements TodoPushService {
    @Resource
    private OaUtils oaUtils;
    @Resource
    private Environment env;
    @Resource
    private InterfaceUtil interfaceUtil;
    /**
     * Passed as the first argument of every callInterface call in this class.
     */
    @Value("${sapinterface.elsaccout}")
    private  String  elsaccount ;
    /**
     * Stamped into every payload built here as registerCode.
     */
    @Value("${oa.registerCode}")
    private  String  registerCode;
    @Override
    public void pushMessage(List<TaskDto> taskDtoList) {
        // The single-item code is read first and is replaced below when more than one task is
        // sent.
        String interfaceCode = env.getProperty(InterfaceCode.PUSHONE);
        JSONObject params = new JSONObject();
        JSONArray objects = new JSONArray();
        // The token object, {"token": id}, is passed as the url argument of callInterface;
        // getToken can return null, and that case is turned into an exception before any payload
        // is built.
        JSONObject url = oaUtils.getToken();
        if (url == null){
            throw new ELSBootException("token获取失败");
        }
        // One minute-precision timestamp is computed before the loop, so every task in the call
        // gets the same creationDate.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String stringDate=dateFormat.format(new Date());
        for (TaskDto taskDto : taskDtoList) {
            JSONObject  param=new JSONObject();
            param.put("registerCode",registerCode);
            param.put("taskId",taskDto.getTaskId());
            param.put("title",taskDto.getTitle());
            param.put("senderName",taskDto.getSenderName());
            param.put("classify",taskDto.getClassify());
            param.put("contentType",taskDto.getContentType());
            param.put("state",taskDto.getState());
            param.put("thirdSenderId",taskDto.getThirdSenderId());
            param.put("thirdReceiverId",taskDto.getThirdReceiverId());
            param.put("creationDate",stringDate);
            param.put("content",taskDto.getContent());
            param.put("h5url",taskDto.getH5url());
            param.put("url",taskDto.getUrl());
            param.put("noneBindingSender",taskDto.getNoneBindingSender());
            param.put("noneBindingReceiver",taskDto.getNoneBindingReceiver());
            objects.add(param);
        }
        // 多条待办使用批量推送接口
        if (taskDtoList.size() > 1) {
            // With three tasks, for example, the body becomes {"pendingList":[t1,t2,t3]} and is
            // sent under the code configured at oa.morepushinterfacecode.
            interfaceCode = env.getProperty(InterfaceCode.PUSHMORE);
            params.put("pendingList",objects);
        } else {
            // For exactly one task the bare object is the body; an empty list has no element 0 and
            // fails here, so callers must pass at least one task.
            params = objects.getJSONObject(0);
        }
        JSONObject jsonObject = interfaceUtil.callInterface(elsaccount, null, interfaceCode, null,url, params, null);
        // Only a non-null reply with a code other than "200" throws; a null reply ends the method
        // normally.
        if (jsonObject != null) {
            if("200".equals(jsonObject.getString("code"))){
                JSONObject result = jsonObject.getJSONObject("result");
            }else{
                throw new ELSBootException("推送待办异常");
            }
        }

    }

    /**
     * Builds one ElsInterfaceLog per entry of params, reading logContent and bussinessid from that
     * entry, and stores them all with saveBatch. Each entry must be a JSONObject carrying those
     * keys, as pushUser builds them; the service is looked up through SpringContextUtils instead
     * of being injected.
     */
    public  void saveInterfaceLog(JSONArray params,JSONObject returnObject,String busModule){
        ArrayList<ElsInterfaceLog> elsInterfaceLogs = new ArrayList<>();
        for (int i = 0; i < params.size(); i++) {
            JSONObject jsonObject = (JSONObject) params.get(i);
            ElsInterfaceLog elsInterfaceLog = new ElsInterfaceLog();
                elsInterfaceLog.setRequestParam(params == null ? "" : params.toJSONString());
                elsInterfaceLog.setRequestParam( returnObject == null ? "" : returnObject.toJSONString());
            elsInterfaceLog.setCreateTime(new Date());
            elsInterfaceLog.setCreateBy("1001");
            elsInterfaceLog.setLogContent(jsonObject.getString( "logContent"));
            elsInterfaceLog.setBusinessId(jsonObject.getString("bussinessid"));
            elsInterfaceLog.setBusModule(busModule);
            elsInterfaceLogs.add(elsInterfaceLog);
        }
       ElsInterfaceLogService elsInterfaceLogService =  SpringContextUtils.getBean(ElsInterfaceLogService.class);
        // The second argument is the batch size, so 450 rows would be written in three batches of
        // 200, 200 and 50.
        elsInterfaceLogService.saveBatch(elsInterfaceLogs,200);
    }

    @Override
    public void updateStatus(List<TaskDto> taskDtoList) {
        String interfaceCode = env.getProperty(InterfaceCode.UPDATESTATUS);
        JSONObject url = oaUtils.getToken();
        if (url == null){
            throw new ELSBootException("token获取失败");
        }
        // Status updates go out one request per task, so a non-"200" reply stops the loop and
        // tasks already sent are not undone here.
        for (TaskDto taskDto : taskDtoList) {
            JSONObject  param=new JSONObject();
            param.put("registerCode",registerCode);
            param.put("taskId",taskDto.getTaskId());
            param.put("state",taskDto.getState());
            param.put("subState",taskDto.getSubState());
            JSONObject jsonObject = interfaceUtil.callInterface(elsaccount, null, interfaceCode, null,url, param, null);
            if (jsonObject != null) {
                if("200".equals(jsonObject.getString("code"))){
                    JSONObject result = jsonObject.getJSONObject("result");
                }else{
                    throw new ELSBootException("推送待办异常");
                }
            }
        }

    }

    @Override
    public void pushUser(List<TaskDto> taskDtoList) {
        JSONObject url = oaUtils.getToken();
        String interfaceCode = env.getProperty(InterfaceCode.PUSHUSER);
        JSONArray objects = new JSONArray();
        ElsInterfaceLogService bean = SpringContextUtils.getBean(ElsInterfaceLogService.class);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHH:mm:ss");
        // One business id per call, made of the formatted time, the literal pushUser and epoch
        // milliseconds; every log row from this call shares it.
        String bussinessid=dateFormat.format(new Date())+"pushUser"+System.currentTimeMillis();
        QueryWrapper<ElsInterfaceLog> queryWrapper = new QueryWrapper<>();
        // Keys already handled in this call; only containsKey is used, so the stored values are
        // null.
        HashMap<String,String> sentKeys = new HashMap<>();
        for (TaskDto taskDto : taskDtoList) {
            // 跳过本次已处理或已推送过的用户
            if(sentKeys.containsKey(taskDto.getThirdUserId()+"_"+taskDto.getThirdLoginName())){
                continue;
            }
            sentKeys.put(taskDto.getThirdUserId()+"_"+taskDto.getThirdLoginName(),null);
            // The same wrapper is reused for every user, so clear() drops the previous user's
            // condition before the new one is added.
            queryWrapper.clear();
            // A stored log row whose logContent equals the key, e.g. "u1_alice", means that user
            // went out in an earlier call, so it is skipped.
            queryWrapper.lambda().eq(ElsInterfaceLog::getLogContent,taskDto.getThirdUserId()+"_"+taskDto.getThirdLoginName());
            ElsInterfaceLog one = bean.getOne(queryWrapper);
            if(one!=null){
                continue;
            }
            JSONObject  param=new JSONObject();
            param.put("registerCode",registerCode);
            param.put("thirdUserId",taskDto.getThirdUserId());
            param.put("thirdLoginName",taskDto.getThirdLoginName());
            param.put("thirdName",taskDto.getThirdName());
            param.put("thirdCode",taskDto.getThirdCode());
            param.put("thirdMobile",taskDto.getThirdMobile());
            param.put("thirdEmail",taskDto.getThirdEmail());
            param.put("param0",taskDto.getParam0());
            param.put("param1",taskDto.getParam1());
            // logContent and bussinessid travel in the request too and are what saveInterfaceLog
            // reads back to build the log rows.
            param.put("logContent",taskDto.getThirdUserId()+"_"+taskDto.getThirdLoginName());
            param.put("bussinessid",bussinessid);
            param.put("noneBindingSender",taskDto.getNoneBindingSender());
            param.put("noneBindingReceiver",taskDto.getNoneBindingReceiver());

            objects.add(param);
        }
        JSONObject params = new JSONObject();
        // If every user was skipped, the request still goes out with an empty userlist and no log
        // rows are built.
        params.put("userlist",objects);
        JSONObject jsonObject = interfaceUtil.callInterface(elsaccount, null, interfaceCode, null,url, params, null);
        // Logging happens before the reply code is checked, so users of a rejected batch are also
        // recorded and the lookup above skips them on later calls.
        saveInterfaceLog(objects,jsonObject,"pushUser");
        if (jsonObject != null) {
            if("200".equals(jsonObject.getString("code"))){
                JSONObject result = jsonObject.getJSONObject("result");
            }else{
                throw new ELSBootException("推送用户异常");
            }
        }
    }
}
