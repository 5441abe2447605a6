/*
 * Records every call to a method annotated with InterfaceRecordLog as an InterfaceRecord row.
 * around times the call and catches any Exception, then hands the timings, return value and
 * failure message to saveInterfaceRecord. That method reads the annotation's interfaceType and
 * interfaceMethod to decide how to derive form id, method, flow type and sent content, and whether
 * the return value signals failure. Kingdee calls other than Login are checked through
 * getInterfaceStatus.
 */
package com.selbelor.modules.system.aspect;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.InterfaceRecordLog;
import com.selbelor.common.util.DateUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.record.entity.InterfaceRecord;
import com.selbelor.modules.record.service.InterfaceRecordService;

import java.lang.reflect.Method;
import java.sql.Timestamp;

import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 *  接口调用记录切面
 */
@Aspect
@Component
public class InterfaceRecordAspect {
    
    private static final Logger log = LoggerFactory.getLogger(InterfaceRecordAspect.class);
    /**
     * Persists each built record, once per intercepted call, after the target method returns or
     * throws.
     */
    @Autowired
    private InterfaceRecordService interfaceRecordService;

    /**
     * 定义切点 @Pointcut
     * 在注解的位置切入代码
     */
    @Pointcut("@annotation(com.selbelor.common.aspect.annotation.InterfaceRecordLog)")
    public void logPointCut() {
    }

    /**
     * Only Exception is caught, so an Error thrown by the target skips the record and propagates
     * directly.
     */
    @Around("logPointCut()")
    public Object around(ProceedingJoinPoint point) throws Throwable{
        // Stays empty on success; a non-blank value marks the call failed unless a branch in
        // saveInterfaceRecord replaces it.
        String message = "";
        // result的值就是被拦截方法的返回值
        Object result = new Object();
        Exception error = null;
        Timestamp startTime = DateUtils.getTimestamp();
        // Duration comes from separate millisecond clock readings rather than the two Timestamps,
        // so invokLong is elapsed milliseconds.
        Long startTimeSecond = System.currentTimeMillis();
        try {
            result = point.proceed();
        } catch (Exception e) {
            message = "接口调用失败:" + e.getMessage();
            log.info(message);
            error = e;
        }
        Long endTimeSecond = System.currentTimeMillis();
        Timestamp endTime = DateUtils.getTimestamp();
        Long invokLong =  endTimeSecond - startTimeSecond;
        // Saving comes before the rethrow so a failing call still leaves a record carrying the
        // exception message.
        saveInterfaceRecord( point , startTime, endTime, invokLong, result, message);
        if (error != null) {
            throw error;
        }
        return result;
    }

    /**
     *  保存数据
     */
    public void saveInterfaceRecord( ProceedingJoinPoint  point , Timestamp startTime , Timestamp endTime, Long invokLong, Object result, String message){
        // sendContext stays empty unless the chosen branch finds the expected argument type;
        // branches may also replace message when the return value itself reports a failure.
        InterfaceRecord interfaceRecord = new InterfaceRecord();
        String sendContext = "";

        MethodSignature signature = (MethodSignature) point.getSignature();
        Method method = signature.getMethod();
        // 获取方法上的接口记录注解
        InterfaceRecordLog interfaceRecordLog = method.getAnnotation(InterfaceRecordLog.class);
        /** 接口类型 srm-post、kingdee-post、oa-post、mes-post、http-get、http-post */
        String interfaceType = interfaceRecordLog.interfaceType();
        /** 接口方法 */
        String interfaceMethod = interfaceRecordLog.interfaceMethod();
        interfaceRecord.setInterfaceType(interfaceType);

        // The first argument, when it is a String, is stored as both method and formId; otherwise
        // both are empty strings. Only srm-post uses flow type "1"; every other branch sets "2".
        if (interfaceType.equals("http-get")){
            String fromid = "";
            /** 获取被切入方法参数 */
            Object[] args = point.getArgs();
            Object param = args.length > 0 ? point.getArgs()[0] : new Object();
            if(param instanceof String){
                fromid = (String) param;
            }
            interfaceRecord.setMethod(fromid);
            interfaceRecord.setFormId(fromid);
            interfaceRecord.setFlowType("2");
        }
        /** ipaas接口数据推送 */
        else if (interfaceType.equals("http-post")){
            String fromid = "ipaas";
            /** 获取被切入方法参数 */
            Object[] args = point.getArgs();
            Object param = args.length > 0 ? point.getArgs()[0] : new Object();
            // Only a JSONObject first argument is captured as sent content; formId is the fixed
            // "ipaas" and method comes from the annotation.
            if(param instanceof JSONObject){
                sendContext = param.toString();
            }
            interfaceRecord.setMethod(interfaceMethod);
            interfaceRecord.setFormId(fromid);
            interfaceRecord.setFlowType("2");
        }
        /** 接收SRM传递数据 */
        else if (interfaceType.equals("srm-post")){
            /** 获取被切入方法参数 */
            Object[] args = point.getArgs();
            Object param = args.length > 0 ? point.getArgs()[0] : new Object();
            if(param instanceof String){
                sendContext = param.toString();
            }
            // The String first argument is parsed as JSON twice: interfaceCode becomes formId and
            // executeMethod becomes method.
            String formId = JSONObject.parseObject(sendContext).getString("interfaceCode");
            String InterfaceMethod = JSONObject.parseObject(sendContext).getString("executeMethod");
            interfaceRecord.setMethod(InterfaceMethod);
            interfaceRecord.setFormId(formId);
            interfaceRecord.setFlowType("1");
        }
        /** 金蝶登录接口 */
        else if (interfaceType.equals("kingdee-post") && interfaceMethod.equals("Login")){
            /** 获取被切入方法参数 */
            Object[] args = point.getArgs();
            // All arguments, not just the first, are converted into a JSON array and recorded as
            // sent content.
            Object param = args.length > 0 ? JSONArray.toJSON(point.getArgs()) :new Object();
            if(param instanceof JSONArray){
                sendContext = ((JSONArray) param).toJSONString();
            }
            // Login counts as successful only when the return value's string form is exactly
            // "true"; anything else, including a null result printed as "null", becomes the error
            // message.
            if (!"true".equals(String.valueOf(result))){
                message = String.valueOf(result);
            }
            interfaceRecord.setMethod(interfaceMethod);
            interfaceRecord.setFormId("ValidateUser");
            interfaceRecord.setSendContext(sendContext);
            interfaceRecord.setFlowType("2");
        }
        /** 金蝶 单据查询、分组信息查询接口 */
        else if (interfaceType.equals("kingdee-post")
                && (interfaceMethod.equals("ExecuteBillQuery")
                || interfaceMethod.equals("QueryGroupInfo"))){
            String fromid = "";
            /** 获取被切入方法参数 */
            Object[] args = point.getArgs();
            Object param = args.length > 0 ? JSONArray.toJSON(point.getArgs()) :new Object();
            if(param instanceof JSONArray){
                sendContext = ((JSONArray) param).toJSONString();
                // formId is read from the FormId key of the first argument, whose string form must
                // parse as a JSON object.
                fromid = JSONObject.parseObject(String.valueOf(((JSONArray) param).get(0))).getString("FormId");
            }
            interfaceRecord.setMethod(interfaceMethod);
            interfaceRecord.setFormId(fromid);
            interfaceRecord.setSendContext(sendContext);
            interfaceRecord.setFlowType("2");
        }
        /** 金蝶 其他接口 */
        else if (interfaceType.equals("kingdee-post") && !interfaceMethod.equals("Login")){
            // This branch is reached only by kingdee methods other than Login, ExecuteBillQuery
            // and QueryGroupInfo, because those earlier branches are tested first; formId is then
            // the first argument's plain string form.
            String fromid = "";
            /** 获取被切入方法参数 */
            Object[] args = point.getArgs();
            Object param = args.length > 0 ? JSONArray.toJSON(point.getArgs()) :new Object();
            if(param instanceof JSONArray){
                sendContext = ((JSONArray) param).toJSONString();
                fromid = ((JSONArray) param).get(0).toString();
            }
            // Failure is decided by the nested IsSuccess flag; a response lacking it is treated as
            // failed and stored whole as the message.
            if(!getInterfaceStatus(String.valueOf(result))){
                message = String.valueOf(result);
            }
            interfaceRecord.setMethod(interfaceMethod);
            interfaceRecord.setFormId(fromid);
            interfaceRecord.setSendContext(sendContext);
            interfaceRecord.setFlowType("2");
        }
        else if (interfaceType.equals("mes-post")){
            String fromid = "mes";
            /** 获取被切入方法参数 */
            Object[] args = point.getArgs();
            Object param = args.length > 0 ? point.getArgs()[0] : new Object();
            if(param instanceof String){
                sendContext = param.toString();
            }
            interfaceRecord.setMethod(interfaceMethod);
            interfaceRecord.setFormId(fromid);
            interfaceRecord.setFlowType("2");
            try {
                // Success requires code equal to "ok"; for example {"code":"ok"} leaves message
                // empty, while {"code":"err"} or an unparsable result stores the whole result as
                // message.
                if (!"ok".equals(JSONObject.parseObject(String.valueOf(result)).getString("code"))) {
                    message = String.valueOf(result);
                }
            }catch (Exception e){
                message = String.valueOf(result);
            }
        }
        else if (interfaceType.equals("oa-post")){
            String fromid = "oa";
            Boolean falge = false;
            /** 获取被切入方法参数 */
            Object[] args = point.getArgs();
            Object param = args.length > 0 ? point.getArgs()[0] : new Object();
            if(param instanceof String){
                sendContext = param.toString();
            }
            interfaceRecord.setMethod(interfaceMethod);
            interfaceRecord.setFormId(fromid);
            interfaceRecord.setFlowType("2");
            try {
                // A success flag of false stores the whole result as message; a parse or access
                // failure stores the exception's message instead.
                falge = JSONObject.parseObject(String.valueOf(result)).getObject("success", Boolean.class);
                if (!falge){
                    message = String.valueOf(result);
                }
            }catch (Exception e){
                message = e.getMessage();
            }
        }

        // Fields set here apply to every branch, including types that matched none of them, which
        // are recorded with only these common values.
        interfaceRecord.setSendContext(sendContext);
        interfaceRecord.setSendTime(startTime);
        interfaceRecord.setReturnTime(endTime);
        // A void or null-returning target records an empty return content rather than "null".
        interfaceRecord.setReturnContext(result == null ? "" : result.toString());
        interfaceRecord.setInvokLong(invokLong);
        interfaceRecord.setDeleted(0);
        interfaceRecord.setElsAccount(TenantContext.getTenant());
        interfaceRecord.setErrorMessage(message);
        // Status is "1" when no failure message was set by around or by the branch above,
        // otherwise "0".
        interfaceRecord.setStatus(StringUtils.isBlank(message) ? "1" : "0");
        log.info("接口记录数据：" + interfaceRecord.toString());
        interfaceRecordService.saveInterfaceRecord(interfaceRecord);
        log.info("接口记录数据唯一键：" + interfaceRecord.getId());
    }

    /**
     * Walks Result, ResponseStatus, IsSuccess in the parsed kingdee response; any missing level or
     * non-JSON input throws inside the try, is logged, and leaves flag null. For example
     * {"Result":{"ResponseStatus":{"IsSuccess":true}}} returns true, while {"Result":{}} returns
     * false.
     */
    public boolean getInterfaceStatus(String json){
        Boolean flag = false;
        try {
            flag = JSONObject.parseObject(String.valueOf(json)).getObject("Result", JSONObject.class)
                    .getObject("ResponseStatus", JSONObject.class).getObject("IsSuccess", Boolean.class);
        } catch (Exception e){
            log.info("金蝶接口返回结果解析异常：" + e.getMessage());
        }
        // IsSuccess 缺失时按失败处理
        return Boolean.TRUE.equals(flag);

    }

}
