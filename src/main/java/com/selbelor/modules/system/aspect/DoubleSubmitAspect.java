/*
 * Guards controller methods annotated @FormCommit against repeated submission. A key made from the
 * session id, method name and arguments is checked in Redis. If present, an error Result with a
 * translated message is returned without running the method. Otherwise the key is stored with the
 * DOUBLE_SUBMIT_TIME expiry and the method proceeds. The key is not deleted after the call, so it
 * lapses only by expiry.
 */
package com.selbelor.modules.system.aspect;

import cn.hutool.json.JSONUtil;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.I18nUtil;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;

/**
 * @Description: 防止表单重复提交
 */
@Aspect
@Component
public class DoubleSubmitAspect {

    @Autowired
    private RedisUtil redisUtil;

    private final long DOUBLE_SUBMIT_TIME = 2l;

    private final String DOUBLE_SUBMIT_PREFIX = "DOUBLE_SUBMIT_";

    @Around("execution(public * com.selbelor.modules..*.*Controller.*(..)) && @annotation(fct)")
    public Object doAround(ProceedingJoinPoint pjp, FormCommit fct) throws Throwable {

        MethodSignature signature = (MethodSignature) pjp.getSignature();
        Method method = signature.getMethod();

        //当前会话id+方法+参数
        String sessionId = RequestContextHolder.getRequestAttributes().getSessionId();
        String key = getCacheKey(sessionId, method, pjp.getArgs());
        // Check and set run together under a lock, so two requests arriving together on this
        // instance cannot both get past this check.
        synchronized (this) {
            if (redisUtil.get(key) != null) {
                return Result.error(I18nUtil.translate("i18n_alert_VSVBDJ_ac4dbf9c", "请勿重复提交"));
            }
            redisUtil.set(key, sessionId, DOUBLE_SUBMIT_TIME);
        }
        return pjp.proceed();
    }


    /**
     * String arguments are appended as they are and other Serializable ones as Hutool JSON, with
     * no separators. Arguments that are neither are ignored. For example, session "s1", method
     * "save" and argument "x" give "DOUBLE_SUBMIT_s1savex".
     */
    private String getCacheKey(String sessionId, Method method, Object[] args) {
        String key = DOUBLE_SUBMIT_PREFIX + sessionId + method.getName();
        for (Object arg : args) {
            if (arg instanceof String) {
                key += arg;
            } else if (arg instanceof Serializable) {
                key += JSONUtil.parse(arg).toString();
            }
        }
        return key;
    }
}
