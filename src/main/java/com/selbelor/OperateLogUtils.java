/*
 * Measures how long a unit of work takes on the current thread and then publishes one
 * operation-log message per business id. Callers must call start before the work and end after it,
 * on the same thread. end reads and clears the thread-local snapshot, builds one JSON payload with
 * account, tenant, user and elapsed milliseconds, and sends it once for each head id and then once
 * for each item id.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * @description: 操作日志工具类，在方法体前调用start方法【需传入头单id、行项目id和接口操作名称】开始统计执行时间，
 * 在方法体完成后调用end方法，按start传入的每个id发送一条操作日志，并附带统计的执行时间
 */
public class OperateLogUtils {

    /**
     * Holds the snapshot written by start; end always removes it, so each start is consumed by at
     * most one end.
     */
    private static ThreadLocal<Map<String, Object>> LOCAL = new ThreadLocal<>();

    private static String ID = "id";
    private static String ITEM_ID = "itemId";
    private static String START_KEY = "start";
    private static String OPERATE_NAME_KEY = "operateName";

    public static void start(List<String> id, List<String> itemId, String operateName) {
        // Discards any snapshot left by a start that had no matching end, so the newest call wins.
        LOCAL.remove();
        Map<String, Object> map = new HashMap<>();
        map.put(ID, id);
        map.put(ITEM_ID, itemId);
        map.put(OPERATE_NAME_KEY, operateName);
        // The start time is stored as a string and parsed back with Long.parseLong when the
        // payload is built.
        map.put(START_KEY, String.valueOf(System.currentTimeMillis()));
        LOCAL.set(map);
    }

    public static void end() {
        Map<String, Object> map = LOCAL.get();
        // The snapshot is removed before any check, so an early return still leaves nothing behind
        // for the next request on this thread.
        LOCAL.remove();
        if(ObjectUtils.isEmpty(map)) {
            return;
        }

        // Nothing is sent when both id lists are empty or when the operation name or start time is
        // missing.
        if ((ObjectUtils.isEmpty(map.get(ID)) && ObjectUtils.isEmpty(map.get(ITEM_ID))) ||
                ObjectUtils.isEmpty(map.get(START_KEY)) ||
                ObjectUtils.isEmpty(map.get(OPERATE_NAME_KEY))) {
            return;
        }
        JSONObject logObj = getJsonObject(map);

        if (ObjectUtils.isNotEmpty(map.get(ID))) {
            List<String> list = (List<String>) map.get(ID);
            // One JSON object is reused and only businessId changes; each send serializes the
            // current state, so two head ids and one item id give three messages.
            list.forEach(x -> {
                logObj.put("businessId", x);
                MqUtil.sendLogMsg(logObj.toJSONString());
            });
        }

        if (ObjectUtils.isNotEmpty(map.get(ITEM_ID))) {
            List<String> list = (List<String>) map.get(ITEM_ID);
            list.forEach(x -> {
                logObj.put("businessId", x);
                MqUtil.sendLogMsg(logObj.toJSONString());
            });
        }

    }

    /**
     * 构建JSON对象
     * @param map
     * @return
     */
    private static JSONObject getJsonObject(Map<String, Object> map) {
        JSONObject logObj = new JSONObject();
        logObj.put("busAccount",  SysUtil.getPurchaseAccount());
        String tenant = TenantContext.getTenant();
        // With no tenant in TenantContext, the purchase account is used for elsAccount as well.
        if (StringUtils.isEmpty(tenant)) {
            tenant = SysUtil.getPurchaseAccount();
        }
        logObj.put("elsAccount", tenant);
        logObj.put("logType", "2");
        logObj.put("operateName", map.get(OPERATE_NAME_KEY));
        LoginUser sysUser = SysUtil.getLoginUser();
        if (sysUser != null) {
            logObj.put("userid", sysUser.getSubAccount());
            logObj.put("username", sysUser.getRealname());
        }

        // Elapsed time is taken when end runs: a start stored as 1000 and an end at 1250 give
        // costTime 250.
        long cost = System.currentTimeMillis() - Long.parseLong((String)map.get(START_KEY));
        logObj.put("costTime", cost);
        return logObj;
    }


}
