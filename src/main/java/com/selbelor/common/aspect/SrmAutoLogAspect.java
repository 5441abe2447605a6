package com.selbelor.common.aspect;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.util.IPUtils;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.log.entity.Log;
import com.selbelor.modules.log.service.LogService;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.expression.MethodBasedEvaluationContext;
import org.springframework.core.DefaultParameterNameDiscoverer;
import org.springframework.core.ParameterNameDiscoverer;
import org.springframework.expression.EvaluationContext;
import org.springframework.expression.ExpressionParser;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.multipart.MultipartFile;

/**
 * 系统日志切面：@AutoLog 标注的方法执行后写入一条日志（els_log）
 * <p>
 * 日志内容取注解的 value，其中以 "+" 分隔的 "#参数" 片段按方法参数求值；
 * 业务模块、操作名称由 value 的 "模块-操作" 拆分（busModule 优先）；
 * 业务数据id取第一个参数的 id（或 businessId），取不到时取返回结果中的 result.id。
 * 写日志出错只记录错误，不影响业务方法的返回。
 */
@Aspect
@Component
public class SrmAutoLogAspect {

    private static final Logger log = LoggerFactory.getLogger(SrmAutoLogAspect.class);

    private static final String EL = "#";

    /**
     * 操作日志
     */
    private static final int LOG_TYPE_OPERATE = 2;

    private static final int MAX_ID_LENGTH = 32;

    private final ExpressionParser parser = new SpelExpressionParser();

    private final ParameterNameDiscoverer nameDiscoverer = new DefaultParameterNameDiscoverer();

    @Resource
    private LogService logService;

    @Pointcut("@annotation(com.selbelor.common.aspect.annotation.AutoLog)")
    public void logPointCut() {

    }

    @Around("logPointCut()")
    public Object around(ProceedingJoinPoint point) throws Throwable {
        long beginTime = System.currentTimeMillis();
        // The business call runs outside the try, so its exceptions reach the caller unchanged and
        // no log is written for a failed call.
        Object result = point.proceed();
        long time = System.currentTimeMillis() - beginTime;
        // Any failure while building or saving the log is only logged, so the business result is
        // always returned as is.
        try {
            saveLog(point, time, result);
        } catch (Exception e) {
            log.error("AutoLog_save_failed:", e);
        }
        return result;
    }

    private void saveLog(ProceedingJoinPoint point, long time, Object result) {
        Method method = ((MethodSignature) point.getSignature()).getMethod();
        AutoLog autoLog = method.getAnnotation(AutoLog.class);
        // The annotation is read from the signature's method only; when it is not there, nothing
        // is logged.
        if (autoLog == null) {
            return;
        }
        Object[] args = point.getArgs();
        EvaluationContext context = new MethodBasedEvaluationContext(point.getTarget(), method, args, nameDiscoverer);

        Log sysLog = new Log();
        LoginUserDTO loginUser = SrmUtil.getLoginUser();
        if (loginUser != null) {
            sysLog.setElsAccount(loginUser.getElsAccount());
            sysLog.setUserid(loginUser.getSubAccount());
            sysLog.setUsername(loginUser.getRealname());
            sysLog.setCreateBy(loginUser.getSubAccount() + "_" + loginUser.getRealname());
            sysLog.setUpdateBy(sysLog.getCreateBy());
        } else {
            sysLog.setElsAccount(TenantContext.getTenant());
        }

        String value = CharSequenceUtil.blankToDefault(autoLog.value(), "");
        // "采购-新增" gives module "采购" and operation "新增". Without "-", both take the whole value. In
        // "a-b-c" only "a" and "b" are used. An empty value splits to one empty segment, so both
        // fields become "".
        String[] values = value.split("-");
        sysLog.setLogType(autoLog.logType());
        sysLog.setBusModule(CharSequenceUtil.isNotBlank(autoLog.busModule()) ? autoLog.busModule() : values[0]);
        sysLog.setOperateName(values.length > 1 ? values[1] : values[0]);
        sysLog.setLogContent(value.contains(EL) ? evaluateText(value, context) : value);
        // For operate logs a zero operateType is inferred from the method name; other log types
        // keep it unset unless the annotation gives a positive value.
        if (autoLog.logType() == LOG_TYPE_OPERATE) {
            sysLog.setOperateType(operateType(method.getName(), autoLog.operateType()));
        } else if (autoLog.operateType() > 0) {
            sysLog.setOperateType(autoLog.operateType());
        }
        sysLog.setMethod(point.getTarget().getClass().getName() + "." + method.getName() + "()");
        if (CharSequenceUtil.isNotBlank(autoLog.businessNumber())) {
            sysLog.setBusinessNumber(evaluateBusinessNumber(autoLog.businessNumber(), context));
        }

        // Names can be null when the class carries no parameter names; such arguments are keyed
        // "arg0", "arg1" and so on.
        String[] names = nameDiscoverer.getParameterNames(method);
        Map<String, Object> paramMap = new LinkedHashMap<>();
        for (int i = 0; i < args.length; i++) {
            // Null arguments and requests, responses, streams and uploads are left out of the
            // serialized parameters.
            if (isSerializable(args[i])) {
                paramMap.put(names != null && i < names.length ? names[i] : "arg" + i, args[i]);
            }
        }
        sysLog.setRequestParam(toJson(paramMap));
        // Null when the result is null or cannot be serialized; the business id fallback then has
        // nothing to read.
        String responseParam = toJson(result);
        sysLog.setResponseParam(responseParam);
        sysLog.setBusinessId(businessId(args, responseParam));

        // Outside a servlet request thread there is no request, so IP, URL and HTTP method stay
        // empty.
        HttpServletRequest request = currentRequest();
        if (request != null) {
            sysLog.setIp(IPUtils.getIpAddr(request));
            sysLog.setRequestUrl(request.getRequestURI());
            sysLog.setRequestType(request.getMethod());
        }
        sysLog.setCostTime(time);
        Date now = new Date();
        sysLog.setCreateTime(now);
        sysLog.setUpdateTime(now);
        sysLog.setLogMonth(DateUtil.format(now, "yyyy-MM"));
        logService.saveLog(sysLog);
    }

    /**
     * "文本+#表达式+文本" 形式：以 "#" 开头的片段按方法参数求值，求值失败时保留原文
     */
    private String evaluateText(String value, EvaluationContext context) {
        StringBuilder sb = new StringBuilder();
        // Splitting on "+" drops the separators and joins the fragments directly, so literal text
        // cannot contain "+". An expression that evaluates to null appends "null".
        for (String part : value.split("\\+")) {
            if (part.startsWith(EL)) {
                try {
                    sb.append(parser.parseExpression(part).getValue(context, String.class));
                    continue;
                } catch (Exception e) {
                    log.debug("AutoLog expression {} not evaluated: {}", part, e.getMessage());
                }
            }
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * 业务单号表达式；含 "%s" 时依次代入下标 0、1、2… 直到取不到值，结果以 "," 连接
     */
    private String evaluateBusinessNumber(String expression, EvaluationContext context) {
        if (!expression.contains("%s")) {
            return evaluateText(expression, context);
        }
        List<String> numbers = new ArrayList<>();
        // Each "%s" is replaced by 0, 1, 2 and so on. The loop stops only when an evaluation
        // throws. With "#list[%s].code" and two elements this yields "A,B"; index 2 throws and
        // ends the loop.
        for (int i = 0; ; i++) {
            String indexed = expression.replace("%s", String.valueOf(i));
            try {
                StringBuilder sb = new StringBuilder();
                for (String part : indexed.split("\\+")) {
                    sb.append(part.startsWith(EL) ? parser.parseExpression(part).getValue(context, String.class) : part);
                }
                numbers.add(sb.toString());
            } catch (Exception e) {
                break;
            }
        }
        return String.join(",", numbers);
    }

    /**
     * Prefixes are checked in this order. Anything unmatched counts as 1, the same as a query, so
     * "saveAndSubmit" gives 2 and "approve" gives 1.
     */
    private int operateType(String methodName, int operateType) {
        if (operateType > 0) {
            return operateType;
        }
        if (methodName.startsWith("list") || methodName.startsWith("query")) {
            return 1;
        }
        if (methodName.startsWith("add") || methodName.startsWith("save")) {
            return 2;
        }
        if (methodName.startsWith("edit") || methodName.startsWith("update")) {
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
     * 第一个参数为字符串时视作业务id，为对象时取其 id（或 businessId）；都取不到时取返回结果中的 result.id
     */
    private String businessId(Object[] args, String responseParam) {
        String businessId = null;
        Object first = args.length > 0 ? args[0] : null;
        if (first instanceof String) {
            String id = (String) first;
            // A string longer than 32 characters is not taken as an id.
            businessId = id.length() > MAX_ID_LENGTH ? null : id;
        } else if (isSerializable(first) && !(first instanceof Iterable) && !first.getClass().isArray()) {
            try {
                JSONObject obj = (JSONObject) JSON.toJSON(first);
                // "id" wins; "businessId" is used only when "id" is blank.
                businessId = CharSequenceUtil.blankToDefault(obj.getString("id"), obj.getString("businessId"));
            } catch (Exception e) {
                log.debug("AutoLog business id not read: {}", e.getMessage());
            }
        }
        if (CharSequenceUtil.isBlank(businessId) && responseParam != null) {
            try {
                // A response such as {"result":{"id":"123"}} gives "123". A response that is not a
                // JSON object throws, which is caught.
                JSONObject response = JSON.parseObject(responseParam);
                JSONObject inner = response == null ? null : response.getJSONObject("result");
                businessId = inner == null ? null : inner.getString("id");
            } catch (Exception e) {
                log.debug("AutoLog business id not read from result: {}", e.getMessage());
            }
        }
        return businessId;
    }

    private static boolean isSerializable(Object arg) {
        return arg != null && !(arg instanceof ServletRequest) && !(arg instanceof ServletResponse)
                && !(arg instanceof MultipartFile) && !(arg instanceof InputStream) && !(arg instanceof OutputStream)
                && !(arg instanceof MultipartFile[]);
    }

    private static String toJson(Object value) {
        if (value == null) {
            return null;
        }
        try {
            return JSON.toJSONString(value);
        } catch (Exception e) {
            return null;
        }
    }

    private static HttpServletRequest currentRequest() {
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        return attributes instanceof ServletRequestAttributes ? ((ServletRequestAttributes) attributes).getRequest() : null;
    }
}
