/*
 * Static helpers used across the application: filling audit fields on entities, reading the
 * Shiro-authenticated user, cached cglib bean copying, minute-to-second conversion, flattening
 * beans into JSON, building out-of-system approve and reject links, and generating ids. The two
 * public link methods differ only in the endpoint path they pass to one private builder, which
 * combines a JWT token, the configured service address and the process parameters. Bean copiers
 * live in a static concurrent map keyed by source and target class names, so each class pair is
 * analysed once and later copies reuse the cached copier.
 */
package com.selbelor.common.util;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.incrementer.DefaultIdentifierGenerator;
import com.baomidou.mybatisplus.core.incrementer.IdentifierGenerator;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.system.entity.ElsSubAccount;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.sf.cglib.beans.BeanCopier;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;

public class SysUtil {

    /**
     * BeanCopier缓存
     */
    private static final Map<String, BeanCopier> BEAN_COPIER_CACHE = new ConcurrentHashMap<>();

    /**
     * Endpoint paths that getAuditUrl appends directly after the configured service address.
     */
    private static final String AUDIT_PASS_URL = "/els/elsUflo/audit/completeByOut";

    private static final String AUDIT_REJECT_URL = "/els/elsUflo/audit/rejectByOut";

    /**
     * 给实体类赋予系统公共的属性
     * @param target target
     * @param source source
     */
    public static void setSysParam(BaseEntity target, BaseEntity source){
        // elsAccount always follows source, while the creator fields are filled only when target
        // lacks them, so an existing creator survives. Updater fields are always overwritten. Any
        // missing source value falls back to the literal "els" or the current time.
        target.setElsAccount(source.getElsAccount());
        if(StringUtils.isBlank(target.getCreateBy())){
            target.setCreateBy(source.getCreateBy()==null?"els":source.getCreateBy());
        }
        if(target.getCreateTime()==null){
            target.setCreateTime(source.getCreateTime()==null?new Date():source.getCreateTime());
        }
        target.setUpdateBy(source.getUpdateBy()==null?"els":source.getUpdateBy());
        target.setUpdateTime(source.getUpdateTime()==null?new Date():source.getUpdateTime());
        // Every entity passing through here is marked not deleted, even if target was flagged
        // otherwise before the call.
        target.setDeleted(CommonConstant.DEL_FLAG_0);
    }

    /**
     * 获取当前用户的子账号_真实姓名
     * @return String
     */
    public static String getUserRealName(){
        //当前用户
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        // Joins subaccount and real name with an underscore. The principal is cast to LoginUser,
        // so any other principal type fails with ClassCastException.
        return sysUser.getSubAccount()+"_"+sysUser.getRealname();
    }

    /**
     * 获得当前登录用户对象
     * @return LoginUser
     */
    public static LoginUser getLoginUser() {
        return (LoginUser) SecurityUtils.getSubject().getPrincipal();
    }

    /**
     * 置空创建人和创建时间
     * @param entity BaseEntity
     */
    public static void setNullCreate(BaseEntity entity){
        entity.setCreateBy(null);
        entity.setCreateTime(null);
    }

    /**
     * 属性快速拷贝
     * @param source 源实体
     * @param target 目标实体
     */
    public static void copyProperties(Object source, Object target) {
        // The key is "sourceClassName_targetClassName", so each ordered pair of classes gets its
        // own copier.
        String key = getKey(source.getClass(), target.getClass());
        BeanCopier beanCopier;
        if (!BEAN_COPIER_CACHE.containsKey(key)) {
            // A copier created with useConverter false copies only properties whose names and
            // types match on both sides. That is why copy below is passed a null converter.
            beanCopier = BeanCopier.create(source.getClass(), target.getClass(), false);
            BEAN_COPIER_CACHE.put(key, beanCopier);
        } else {
            beanCopier = BEAN_COPIER_CACHE.get(key);
        }
        beanCopier.copy(source, target, null);
    }

    private static String getKey(Class<?> srcClass, Class<?> tarClass) {
        return srcClass.getName() + "_" + tarClass.getName();
    }

    public static int minuteToSecond(BigDecimal minute,int scale){
        if (minute != null) {
            // Rounds half up to scale before multiplying. For example, 1.25 minutes at scale 1
            // becomes 1.3, then 78.0, giving 78 seconds. At scale 0, 1.5 becomes 2, giving 120.
            // Any fraction left after multiplying is dropped by intValue.
            return minute.setScale(scale,BigDecimal.ROUND_HALF_UP).multiply(BigDecimal.valueOf(60)).intValue();
        }else {
            return 0;
        }
    }

    /**
     * 根据参数生成url请求参数
     * @param json json格式参数
     * @return 拼接后的参数
     */
    public static String getUrlParamByJson(JSONObject json){
        StringBuilder result = new StringBuilder();
        // Values are appended through their string form with no encoding. For example, {a:1,b:2}
        // gives "a=1&b=2" in the JSONObject's iteration order.
        Iterator<Map.Entry<String, Object>> it = json.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry<String, Object> entry = it.next();
            if(result.length() == 0){
                result.append(entry.getKey()).append("=").append(entry.getValue());
            }else{
                result.append("&").append(entry.getKey()).append("=").append(entry.getValue());
            }

        }
        return result.toString();
    }

    /**
     * 解析微信推送参数
     * @param object 任意实体
     * @return 格式化后的参数
     */
    public static JSONObject getWxFormatParam(Object object){
        Map<String,Object> paramsMap = new HashMap<>();
        // Hutool's BeanUtil copies the bean's readable properties into the map, keyed by property
        // name.
        BeanUtil.copyProperties(object,paramsMap);
        JSONObject result = new JSONObject();
        for (String key : paramsMap.keySet()) {
            JSONObject item = new JSONObject();
            // Every item carries the same fixed color alongside its value.
            item.put("color", "#173177");
            Object obj = paramsMap.get(key);
            if (obj == null) {
                // Null properties are skipped entirely, so their keys are absent from the result
                // rather than present with null.
                continue;
            }
            if (obj instanceof Date) {
                String value = DateUtil.formatDateTime((Date) obj);
                // A value at exactly midnight is reduced to its first 10 characters, the date part
                // of the yyyy-MM-dd HH:mm:ss form. Other times keep the full timestamp.
                if (value.contains("00:00:00")) {
                    value = value.substring(0, 10);
                }
                item.put("value", value);
            } else {
                item.put("value", obj);
            }
            result.put(key, item);
        }
        return result;
    }

    /**
     * 任意实体对象解析为json
     * @param object 任意实体
     * @return 结果json
     */
    public static JSONObject objectToJSON(Object object){
        Map<String,Object> paramsMap = new HashMap<>();
        // Same flattening as getWxFormatParam, but each value is stored directly instead of being
        // wrapped in a color/value object.
        BeanUtil.copyProperties(object,paramsMap);
        JSONObject result = new JSONObject();
        for ( String key : paramsMap.keySet() ) {
            Object obj = paramsMap.get(key);
            if(obj == null){
                continue;
            }
            if(obj instanceof Date){
                String value = DateUtil.formatDateTime((Date) obj);
                if(value.contains("00:00:00")){
                    value = value.substring(0,10);
                }
                result.put(key,value);
            }else{
                result.put(key,obj);
            }
        }
        return result;
    }

    /**
     * 组装外部同意url
     * @param elsSubAccount 账号对象
     * @param processRootId 根节点id
     * @param businessType 业务类型
     * @param businessId 业务id
     * @return 拼接好的url
     */
    public static String getOutAuditPassUrl(ElsSubAccount elsSubAccount,String processRootId,String businessType,String businessId){
        return getAuditUrl(AUDIT_PASS_URL,elsSubAccount,processRootId,businessType,businessId);
    }

    /**
     * 组装外部驳回url
     * @param elsSubAccount 账号对象
     * @param processRootId 根节点id
     * @param businessType 业务类型
     * @param businessId 业务id
     * @return 拼接好的url
     */
    public static String getOutAuditRejectUrl(ElsSubAccount elsSubAccount,String processRootId,String businessType,String businessId){
        return getAuditUrl(AUDIT_REJECT_URL,elsSubAccount,processRootId,businessType,businessId);
    }

    /**
     * 拼接url
     * @param optUrl 操作接口url
     * @param elsSubAccount 子账号对象
     * @param processRootId 根节点id
     * @param businessType 业务类型
     * @param businessId 业务id
     * @return 拼接好的url
     */
    private static String getAuditUrl(String optUrl,ElsSubAccount elsSubAccount,String processRootId,String businessType,String businessId){
        // The token subject is "elsAccount_subAccount", and the subaccount's stored password is
        // passed along with it.
        String token = JwtUtil.getOutToken(elsSubAccount.getElsAccount() + "_" +elsSubAccount.getSubAccount(),elsSubAccount.getPassword());
        // The base address comes from the "serviceAddress" entry of the static config map, so that
        // entry must be present.
        StringBuilder url = new StringBuilder(StaticConfig.staticMap.get("serviceAddress"));
        // The result has the form serviceAddress + path +
        // "?token=…&rootProcessInstanceId=…&businessId=…&businessType=…". Parameter values are
        // appended unencoded.
        url.append(optUrl).append("?token=").append(token).append("&rootProcessInstanceId=").append(processRootId)
                .append("&businessId=").append(businessId).append("&businessType=").append(businessType);
        return url.toString();
    }

    /**
     * One generator instance is shared by all callers of getAssignId.
     */
    private static IdentifierGenerator identifierGenerator = new DefaultIdentifierGenerator();

    public static String getAssignId(Object obj) {
        // A placeholder object is passed when obj is null, so nextId always receives a non-null
        // argument. The numeric id is returned as a String.
        return identifierGenerator.nextId(obj == null ? new Object() : obj).toString();
    }
}
