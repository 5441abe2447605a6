/*
 * Records an audit Log entry after a method carrying AutoLog returns normally. around times the
 * call and hands the join point, the elapsed milliseconds and the return value to saveSysLog.
 * saveSysLog fills the record from the annotation, expanding "#" pieces of its value as SpEL
 * against the call's parameters. It also adds the serialized return value, a business id from the
 * first argument or the response, the client IP, the Shiro principal and the HTTP method. The
 * finished entry goes to LogService.saveLog, with the tenant taken from TenantContext on the
 * calling thread.
 */
package com.selbelor.modules.system.aspect;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.IPUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.Log;
import com.selbelor.modules.system.service.LogService;
import com.selbelor.modules.system.util.AopElUtils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.SecurityUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.expression.EvaluationContext;
import org.springframework.expression.Expression;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * @Description: 系统日志，切面处理类
 */
@Aspect
@Component
public class AutoLogAspect{

    @Autowired
    private LogService sysLogService;

    /**
     * 注解@Pointcut的作用，可以直接定义一个切入点对应的方法
     */
    @Pointcut("@annotation(com.selbelor.common.aspect.annotation.AutoLog)")
    public void logPointCut() {}

    /**
     * Only point.proceed() is timed. If the target throws, the exception propagates before
     * saveSysLog runs, so failed calls leave no log entry. On success, result is returned
     * unchanged.
     */
    @Around("logPointCut()")
    public Object around(ProceedingJoinPoint point) throws Throwable {
        long beginTime = System.currentTimeMillis();
        //执行方法
        Object result = point.proceed();
        //执行时长(毫秒)
        long time = System.currentTimeMillis() - beginTime;
        //保存日志
        saveSysLog(point, time, result);
        return result;
    }


    private void saveSysLog(ProceedingJoinPoint joinPoint, long time, Object result) {
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        Method method = signature.getMethod();
        Log sysLog = new Log();

        sysLog.setElsAccount(TenantContext.getTenant());

        AutoLog syslog = method.getAnnotation(AutoLog.class);
        // Without the annotation on the resolved method, nothing at all is recorded.
        if(syslog != null){
            //注解上的操作类型
            sysLog.setLogType(syslog.logType());
            //注解上的描述
            String[] values = syslog.value().split("-");
            if (StrUtil.isNotBlank(syslog.busModule())) {
                sysLog.setBusModule(syslog.busModule());
            } else {
                sysLog.setBusModule(values[0]);
            }
            if (values.length > 1) {
                sysLog.setOperateName(values[1]);
            } else if (values.length == 1) {
                sysLog.setOperateName(values[0]);
            }
            // 获取参数值
            Map<String, Object> paramMap = AopElUtils.getParameters(joinPoint);
            // 参数值容器
            EvaluationContext context = AopElUtils.buildContext(joinPoint, paramMap);
            String value = StrUtil.blankToDefault(syslog.value(), "");
            // The content is split on "+", and each piece starting with "#" is evaluated against
            // the parameter context. For example, "Delete order +#id" with id 42 becomes "Delete
            // order 42". A piece that fails to evaluate is kept as written. busModule and
            // operateName above use the unexpanded text.
            if (value.contains(EL)) {
                String[] split = StrUtil.split(value, "+");
                StringBuffer sb = new StringBuffer();
                for (String str : split) {
                    if (str.startsWith(EL)) {
                        try {
                            Expression sourceEl = AopElUtils.getExpressionByKey(str);
                            sb.append(sourceEl.getValue(context, String.class));
                        }catch (Exception e){
                            // 表达式解析失败时保留原文
                            sb.append(str);
                        }
                    }else{
                        sb.append(str);
                    }
                }
                value = sb.toString();
            }

            //请求的方法名
            String className = joinPoint.getTarget().getClass().getName();
            String methodName = signature.getName();
            sysLog.setMethod(className + "." + methodName + "()");
            sysLog.setLogContent(value);

            // An operate type is derived only for log type 2; other types leave it unset.
            if (sysLog.getLogType() == 2) {
                sysLog.setOperateType(getOperateType(methodName, syslog.operateType()));
            }

            String responseParamStr = null;
            // If Jackson cannot serialize the result, responseParam stays unset and
            // responseParamStr stays null for the fallback below.
            try {
                ObjectMapper mapper = new ObjectMapper();
                responseParamStr = mapper.writeValueAsString(result);

                sysLog.setResponseParam(responseParamStr);
            } catch (Exception e) {
            }

            JSONObject paramObj = null;
            String businessId = null;
            // 请求参数
            Object[] args = joinPoint.getArgs();
            // Only the first argument is examined; with no arguments, the placeholder Object
            // matches neither branch. A BaseEntity yields its "id", then "businessId". A String is
            // taken as the id only up to 20 characters.
            Object param = args.length > 0 ? joinPoint.getArgs()[0] : new Object();
            if(param instanceof BaseEntity) {
                paramObj = getJsonByObejct(param);
                businessId = paramObj.getString("id");
                if(StrUtil.isBlank(businessId)) {
                    businessId = paramObj.getString("businessId");
                }
            } else if(param instanceof String) {
                businessId = (String)param;
                if(businessId.length() > 20) {
                    businessId = null;
                }
            }

            // The fallback reads result.id from the serialized response, so {"result":{"id":"7"}}
            // yields "7". Any failure here, such as no "result" object, leaves businessId blank.
            if(StrUtil.isBlank(businessId)) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(responseParamStr);
                    businessId = jsonObject.getJSONObject("result").getString("id");
                } catch (Exception e) {}
            }
            sysLog.setBusinessId(businessId);

            try {
                // The request parameters logged are those from AopElUtils.getParameters, not the
                // raw argument array.
                String params = com.alibaba.fastjson.JSONObject.toJSONString(paramMap);
                sysLog.setRequestParam(params);
            } catch (Exception e) {
            }

            //获取request
            HttpServletRequest request = SpringContextUtils.getHttpServletRequest();
            //请求的IP
            sysLog.setIp(IPUtils.getIpAddr(request));
            //获取用户名
            LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
            // User id and name are filled only when Shiro has a principal, which is cast to
            // LoginUser.
            if(sysUser != null){
                sysLog.setUserid(sysUser.getSubAccount());
                sysLog.setUsername(sysUser.getRealname());
            }

            sysLog.setCostTime(time);
            sysLog.setCreateTime(new Date());
            sysLog.setRequestType(getRequestType(method));
            // 保存系统日志
            sysLogService.saveLog(sysLog);
        }

    }

    /**
     * Serializes with Jackson and re-parses with fastjson. If serialization fails, the "{}"
     * default gives an empty object, so the later getString calls return null.
     */
    private JSONObject getJsonByObejct(Object param) {
        ObjectMapper mapper = new ObjectMapper();

        String json = "{}";
        try {
            json = mapper.writeValueAsString(param);
        } catch (JsonProcessingException e) {

        }
        return JSONObject.parseObject(json);
    }

    /**
     * Annotations outside RequestMapping's package are skipped, and the first one inside it ends
     * the loop. A RequestMapping with GET and POST gives "GET,POST", and one with no methods gives
     * "". Any other annotation from that package also stops the scan and returns "".
     */
    private String getRequestType(Method targetMethod) {
        Annotation[] annotations = targetMethod.getAnnotations();
        //默认获取第一个请求方式
        String type = "";
        for (Annotation anno : annotations) {
            if (!anno.annotationType().getName().startsWith(RequestMapping.class.getPackage().getName())) {
                continue;
            }
            if (anno instanceof RequestMapping) {
                RequestMethod[] method = ((RequestMapping) anno).method();
                type = Arrays.stream(method).map(Enum::name).collect(Collectors.joining(","));
            } else if (anno instanceof GetMapping) {
                type = "GET";
            } else if (anno instanceof PostMapping) {
                type = "POST";
            } else if (anno instanceof PutMapping) {
                type = "PUT";
            } else if (anno instanceof PatchMapping) {
                type = "PATCH";
            } else if (anno instanceof DeleteMapping) {
                type = "DELETE";
            }
            break;
        }
        return type;
    }

    /**
     * A positive annotation value wins. Otherwise the method name's prefix picks the code, so
     * "editUser" gives 3 and "exportExcel" gives 6. Names matching no prefix fall back to 1, the
     * same code as "list".
     */
    private int getOperateType(String methodName, int operateType) {
        if (operateType > 0) {
            return operateType;
        }
        if (methodName.startsWith("list")) {
            return 1;
        }
        if (methodName.startsWith("add")) {
            return 2;
        }
        if (methodName.startsWith("edit")) {
            return 3;
        }
        if (methodName.startsWith("delete")) {
            return 4;
        }
        if (methodName.startsWith("import")) {
            return 5;
        }
        if (methodName.startsWith("export")) {
            return 6;
        }
        return 1;
    }

    /**
     * EL前缀
     */
    private static final String EL = "#";
}
