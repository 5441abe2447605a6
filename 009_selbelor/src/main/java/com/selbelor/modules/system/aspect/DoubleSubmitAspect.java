/*
 * Blocks repeated submissions of annotated controller calls. Each call's session id, method name
 * and arguments form a Redis key, and a call whose key is still stored gets an error Result
 * instead of running. The key is stored before the method runs and expires on its own after the
 * set lifetime.
 */
package com.selbelor.modules.system.aspect;

import cn.hutool.json.JSONUtil;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.util.RedisUtil;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;

@Aspect
@Component
public class DoubleSubmitAspect {

    @Autowired
    private RedisUtil redisUtil;

    /**
     * Lifetime passed to redisUtil.set for each key, in whatever unit RedisUtil applies.
     */
    private final long DOUBLE_SUBMIT_TIME = 2L;
    private final String DOUBLE_SUBMIT_PREFIX = "DOUBLE_SUBMIT_";


    @Around("execution(public * com.selbelor.modules..*.*Controller.*(..)) && @annotation(fct)")
    public Object doAround(ProceedingJoinPoint pjp,FormCommit fct) throws Throwable{
        MethodSignature signature = (MethodSignature) pjp.getSignature() ;
        Method method = signature.getMethod();

        String sessionId = RequestContextHolder.getRequestAttributes().getSessionId();
        String key = getCacheKey(sessionId, method, pjp.getArgs());

        // A key that is still present means the same session sent the same method and arguments
        // within the lifetime, so the controller method is skipped.
        if (redisUtil.get(key)!=null){
            return Result.error("请勿重复提交");
        }
        // The key is stored before proceed, so a call that throws still blocks an identical retry
        // until the key expires.
        redisUtil.set(key, sessionId, DOUBLE_SUBMIT_TIME);
        return pjp.proceed();
    }

    /**
     * 生成缓存key
     */
    private String getCacheKey(String sessionId,Method method,Object[] args){
         String key = DOUBLE_SUBMIT_PREFIX + sessionId + method.getName();
         // Strings are appended as they are and other Serializable arguments as their JSON text.
         // Any other argument adds nothing, so calls that differ only in such arguments share one
         // key.
         for(Object arg : args){
             if (arg instanceof String){
                 key += arg;
             }else if (arg instanceof Serializable){
                 key += JSONUtil.parse(arg).toString();
             }
         }
         return key;
    }
}
