package com.selbelor.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.service.AccountInfoRpcService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.shiro.SecurityUtils;
import org.springframework.beans.BeanUtils;

/**
 * 业务通用工具：当前登录人、对象转换、公共线程池
 */
public class SrmUtil {

    /** 公共线程池：异步发送、后台导入等不需要等待结果的任务 */
    private static final ExecutorService THREAD_POOL = new ThreadPoolExecutor(
            Runtime.getRuntime().availableProcessors(),
            Runtime.getRuntime().availableProcessors() * 4,
            60L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(2000),
            new NamedThreadFactory(),
            new ThreadPoolExecutor.CallerRunsPolicy());

    private SrmUtil() {
    }

    /**
     * 当前登录人：请求线程取 Shiro 登录主体，其他线程（定时任务、消息消费）取 LoginUserContext 中放入的用户；都没有时返回 null
     */
    public static LoginUserDTO getLoginUser() {
        Object user = null;
        try {
            user = SecurityUtils.getSubject().getPrincipal();
        } catch (Exception e) {
            // No Shiro subject outside a request thread; fall back to the context holder.
        }
        // A request thread without a login also has a null principal and falls through to
        // LoginUserContext.
        if (user == null) {
            user = LoginUserContext.getUser();
        }
        return toLoginUserDTO(user);
    }

    /**
     * 按企业账号与子账号查登录人信息，不存在时返回 null
     */
    public static LoginUserDTO getLoginUser(String elsAccount, String subAccount) {
        return SpringContextUtils.getBean(AccountInfoRpcService.class).getLoginUserByAccount(elsAccount, subAccount);
    }

    private static LoginUserDTO toLoginUserDTO(Object user) {
        if (user == null) {
            return null;
        }
        if (user instanceof LoginUserDTO) {
            return (LoginUserDTO) user;
        }
        LoginUserDTO dto = new LoginUserDTO();
        // A principal of another type is copied by same-named properties; properties it lacks stay
        // null on the DTO.
        BeanUtils.copyProperties(user, dto);
        return dto;
    }

    public static JSONObject toJSONObject(Object object) {
        if (object == null) {
            return null;
        }
        if (object instanceof JSONObject) {
            return (JSONObject) object;
        }
        // Expects a bean or a map. A collection or array converts to a JSONArray and fails this
        // cast.
        return (JSONObject) JSON.toJSON(object);
    }

    public static JSONArray toJSONArray(Object object) {
        if (object == null) {
            return null;
        }
        if (object instanceof JSONArray) {
            return (JSONArray) object;
        }
        // Expects a collection or an array. A bean converts to a JSONObject and fails this cast.
        return (JSONArray) JSON.toJSON(object);
    }

    /**
     * 按 JSON 属性名深拷贝为 clazz 的实例；source 为 null 时返回 null
     */
    public static <T> T copyProperties(Object source, Class<T> clazz) {
        if (source == null) {
            return null;
        }
        // Goes through JSON text, so properties match by JSON name and nested objects become new
        // instances, never shared with source.
        return JSON.parseObject(JSON.toJSONString(source), clazz);
    }

    /**
     * 列表逐个拷贝；source 为空时返回空列表
     */
    public static <T> List<T> copyProperties(List<?> source, Class<T> clazz) {
        if (source == null || source.isEmpty()) {
            // A new, modifiable list is returned even for null input.
            return new ArrayList<>();
        }
        return JSON.parseArray(JSON.toJSONString(source), clazz);
    }

    /**
     * 同名同类型属性从 source 拷到 target
     */
    public static void copyProperties(Object source, Object target) {
        // Shallow copy: nested objects are shared between source and target. A null source or
        // target throws IllegalArgumentException.
        BeanUtils.copyProperties(source, target);
    }

    /**
     * 清空创建人、创建时间、修改人、修改时间，让拷贝来的对象按新记录保存（id 不动）
     */
    public static void cleanBaseEntity(BaseEntity entity) {
        entity.setCreateBy(null);
        entity.setCreateTime(null);
        entity.setUpdateBy(null);
        entity.setUpdateTime(null);
    }

    /**
     * Example with 8 CPUs: 8 core threads, up to 32. Threads above 8 start only once 2000 tasks
     * are queued. With all 32 busy and the queue full, the task runs on the submitting thread, so
     * submit can block the caller.
     */
    public static ExecutorService getTheadPool() {
        return THREAD_POOL;
    }

    private static class NamedThreadFactory implements ThreadFactory {

        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            // The counter is shared by the whole pool, so thread names stay unique.
            Thread thread = new Thread(r, "srm-pool-" + count.incrementAndGet());
            // Daemon threads do not keep the JVM alive, so queued or running tasks can be cut off
            // at shutdown.
            thread.setDaemon(true);
            return thread;
        }
    }
}
