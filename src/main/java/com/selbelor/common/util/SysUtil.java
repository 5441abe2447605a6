/*
 * Static helpers shared across modules. They fill audit fields (account, creator, updater, times,
 * deleted flag) when one entity or DTO is built from another, and read the current login user from
 * the Shiro subject or from LoginUserContext. They copy beans either through a JSON round trip or
 * with cached cglib BeanCopiers, and turn objects into flat JSON or template maps with dates
 * shortened. They also build token-bearing outside links for audit and order confirmation from the
 * configured service address, and wrap id generation and a few config lookups. Shared state is
 * static: a BeanCopier cache keyed by class pair and one id generator.
 */
package com.selbelor.common.util;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.incrementer.DefaultIdentifierGenerator;
import com.baomidou.mybatisplus.core.incrementer.IdentifierGenerator;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.StaticConfigEls;
import com.selbelor.modules.attachment.utils.AttachmentUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.system.entity.ElsSubAccount;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.cglib.beans.BeanCopier;

import org.apache.shiro.SecurityUtils;
import org.springframework.beans.factory.annotation.Value;

/**
 * @Description: 系统工具类
 */
public class SysUtil {

    // BeanCopier缓存
    private static final Map<String,BeanCopier> BEAN_COPIER_CACHE = new ConcurrentHashMap<>();
    /**
     * Paths appended to the configured service address to form the outside audit-pass,
     * audit-reject and order-confirm links.
     */
    private static final String AUDIT_PASS_URL = "/els/elsUflo/audit/completeByOut";
    private static final String AUDIT_REJECT_URL = "/els/elsUflo/audit/rejectByOut";
    private static final String SALE_ORDER_CONFIRM_URL = "/els/order/saleOrderHead/confirmOrderByOut";

    @Value("${els.service.address}")
    private String serviceAddress;


    /**
     * 设置系统参数
     */
    public static void setSysParam(BaseEntity target, BaseEntity source){
        // Account and update fields are always overwritten from source, while creator and create
        // time are kept when the target already has them. Missing source values default to "els"
        // and the current time, and the row is marked not deleted.
        target.setElsAccount(source.getElsAccount());

        if (StrUtil.isBlank(target.getCreateBy())) {
            target.setCreateBy(source.getCreateBy() == null ? "els" : source.getCreateBy());
        }
        if (target.getCreateTime() == null) {
            target.setCreateTime(source.getCreateTime() == null ? new Date() : source.getCreateTime());
        }
        target.setUpdateBy(source.getUpdateBy() == null ? "els" : source.getUpdateBy());
        target.setUpdateTime(source.getUpdateTime() == null ? new Date() : source.getUpdateTime());
        target.setDeleted(CommonConstant.DEL_FLAG_0);
    }

    /**
     * 同 {@link #setSysParam(BaseEntity, BaseEntity)}，目标为跨模块传递的DTO（如附件）
     */
    /**
     * The same system fields, taken from a transfer object (an order line a link row belongs to).
     */
    public static void setSysParam(BaseEntity target, BaseDTO source){
        // Unlike the other two overloads, this one leaves the deleted flag unchanged.
        target.setElsAccount(source.getElsAccount());
        if (StrUtil.isBlank(target.getCreateBy())) {
            target.setCreateBy(source.getCreateBy() == null ? "els" : source.getCreateBy());
        }
        if (target.getCreateTime() == null) {
            target.setCreateTime(source.getCreateTime() == null ? new Date() : source.getCreateTime());
        }
        target.setUpdateBy(source.getUpdateBy() == null ? "els" : source.getUpdateBy());
        target.setUpdateTime(source.getUpdateTime() == null ? new Date() : source.getUpdateTime());
    }

    /**
     * The same rules in the other direction, filling a DTO from an entity.
     */
    public static void setSysParam(BaseDTO target, BaseEntity source){
        target.setElsAccount(source.getElsAccount());
        if (StrUtil.isBlank(target.getCreateBy())) {
            target.setCreateBy(source.getCreateBy() == null ? "els" : source.getCreateBy());
        }
        if (target.getCreateTime() == null) {
            target.setCreateTime(source.getCreateTime() == null ? new Date() : source.getCreateTime());
        }
        target.setUpdateBy(source.getUpdateBy() == null ? "els" : source.getUpdateBy());
        target.setUpdateTime(source.getUpdateTime() == null ? new Date() : source.getUpdateTime());
        target.setDeleted(CommonConstant.DEL_FLAG_0);
    }

    public static String getUserRealName() {
        LoginUser loginUser = getLoginUser();
        if (null == loginUser) {
            return null;
        }
        // Gives subAccount, an underscore, then the real name; null when nobody is logged in.
        return loginUser.getSubAccount() + "_" + loginUser.getRealname();
    }

    /**
     * id of the logged-in sub-account; null when no one is logged in
     */
    public static String getCurrentId() {
        LoginUser loginUser = getLoginUser();
        return null == loginUser ? null : loginUser.getId();
    }

    // 获取当前登录账号对应的user
    public static LoginUser getLoginUser() {
        // The Shiro subject is tried first; if getting it throws, as with no security manager
        // bound, or it has no principal, LoginUserContext supplies the user. A principal must be a
        // LoginUser for the cast to hold.
        LoginUser user;
        try {
            user = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        } catch (Exception e) {
            user = LoginUserContext.getUser();
        }
        if (user == null) {
            user = LoginUserContext.getUser();
        }
        return user;
    }

    public static void setNullCreate(BaseEntity entity) {
        // Clears the creation fields so that a later setSysParam fills them afresh from its
        // source.
        entity.setCreateBy(null);
        entity.setCreateTime(null);
    }

    public static <T> T copyProperties(Object source, Class<T> clazz) {
        if (source == null) {
            return null;
        }
        // Copies through a JSON string, so only serialised properties survive, target fields are
        // matched by JSON name, and nested objects become new instances.
        String string = JSON.toJSONString(source);
        return JSON.parseObject(string, clazz);

    }
    public static <T> ArrayList<T> copyProperties(List<?> source, Class<T> clazz) {

        // Null or empty input gives a new empty list, never null.
        if (source == null || source.isEmpty()) {
            return new ArrayList<>();
        }
        String string = JSON.toJSONString(source);
        return (ArrayList) JSON.parseArray(string, clazz);

    }


    public static void copyProperties(Object source, Object target) {
        // Copies same-named properties of the same type with a cglib BeanCopier built without a
        // converter; one copier per source/target class pair is built once and reused from the
        // cache. Both arguments must be non-null.
        final String key = getKey(source.getClass(), target.getClass());
        final BeanCopier beanCopier;
        if (BEAN_COPIER_CACHE.containsKey(key)) {
            beanCopier = BEAN_COPIER_CACHE.get(key);
        } else {
            beanCopier = BeanCopier.create(source.getClass(), target.getClass(), false);
            BEAN_COPIER_CACHE.put(key, beanCopier);
        }
        beanCopier.copy(source, target, null);
    }


    private static String getKey(Class<?> srcClass, Class<?> tarClass) {
        return srcClass.getName() + "_" + tarClass.getName();
    }


    public static int minuteToSecond(BigDecimal minute,int scale) {
        if (minute != null) {
            // Rounds half-up to the given scale, multiplies by 60, then drops the fraction: 1.256
            // at scale 2 becomes 1.26, then 75.6, then 75. Null gives 0.
            return minute.setScale(scale, BigDecimal.ROUND_HALF_UP).multiply(BigDecimal.valueOf(60)).intValue();
        } else {
            return 0;
        }
    }

    /**
     * 将json转换成 a=a&b=b 样式
     */
    public static String getUrlParamByJson(JSONObject json){
        // Null gives an empty string. Pairs are joined as key=value with & in the JSONObject's
        // iteration order, values written through toString, so {a:1,b:x} gives a=1&b=x and a null
        // value is written as key=null.
        StringBuilder result = new StringBuilder();
        if(json ==null ){
            return result.toString();
        }
        Set<Map.Entry<String, Object>> entrySet = json.entrySet();
        for(Map.Entry<String,Object> entry : entrySet){
            if(result.length()==0){
                result.append(entry.getKey()).append("=").append(entry.getValue());
            }else{
                result.append("&").append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        return result.toString();
    }
    /**
     * 将实体对象转成微信模板格式
     * @param object 实体对象
     */
    public static JSONObject getWxFormatParam(Object object){
        Map<String,Object> paramsMap = new HashMap<>();
        // Bean properties are first copied into a map; each non-null one becomes an entry holding
        // a fixed color and its value, and null properties are left out.
        BeanUtil.copyProperties(object, paramsMap);
        JSONObject result = new JSONObject();
        for(String key : paramsMap.keySet()){
            JSONObject item = new JSONObject();
            item.put("color", "#173177");
            Object obj = paramsMap.get(key);
            if(obj ==null){
                continue;
            }
            if(obj instanceof Date){
                // Dates are formatted as date and time; when the text contains 00:00:00, only the
                // first 10 characters, the date part, are kept.
                String value = DateUtil.formatDateTime((Date) obj);
                if(value.contains("00:00:00")){
                    value = value.substring(0,10);
                }
                item.put("value", value);
            }else{
                item.put("value", obj);
            }
            result.put(key, item);
        }
        return result;
    }
    /**
     * 将实体对象转成json格式（fastjson2），日期的转换同 objectToJSON
     * @param object 实体对象
     */
    public static com.alibaba.fastjson2.JSONObject objectToJSON2(Object object){
        // Built from objectToJSON's JSON text, so dates are already shortened strings in the
        // fastjson2 result.
        return com.alibaba.fastjson2.JSONObject.parseObject(objectToJSON(object).toJSONString());
    }

    /**
     * 将实体对象转成json格式
     * @param object 实体对象
     */
    public static JSONObject objectToJSON(Object object){
        Map<String,Object> paramsMap = new HashMap<>();
        // Same property walk and date shortening as getWxFormatParam, but each value is stored
        // directly under its key.
        BeanUtil.copyProperties(object, paramsMap);
        JSONObject result = new JSONObject();
        for(String key : paramsMap.keySet()){
            Object obj = paramsMap.get(key);
            if(obj ==null){
                continue;
            }
            if(obj instanceof Date){
                String value = DateUtil.formatDateTime((Date) obj);
                if(value.contains("00:00:00")){
                    value = value.substring(0,10);
                }
                result.put(key, value);
            }else{
                result.put(key, obj);
            }
        }
        return result;
    }


    /**
     * 获得审核通过链接
     */
    public static String getOutAuditPassUrl(ElsSubAccount elsSubAccount, String processRootId, String businessType, String businessId){
        // Both audit links carry a token from JwtUtil.getOutToken, built from account_subAccount
        // and the password, so the link itself holds a credential.
        return getAuditUrl(AUDIT_PASS_URL, elsSubAccount, processRootId, businessType, businessId).toString();
    }


    /**
     * 获得审核拒绝链接
     */
    public static String getOutAuditRejectUrl(ElsSubAccount elsSubAccount, String processRootId, String businessType, String businessId){
        return getAuditUrl(AUDIT_REJECT_URL, elsSubAccount, processRootId, businessType, businessId).toString();
    }


    public static String getOutAuditPassUrl(ElsSubAccountDTO elsSubAccount, String processRootId, String businessType, String businessId){
        // The DTO becomes an entity through a JSON round trip first, so it must carry elsAccount,
        // subAccount and password under the same names.
        return getOutAuditPassUrl(copyProperties(elsSubAccount, ElsSubAccount.class), processRootId, businessType, businessId);
    }

    public static String getOutAuditRejectUrl(ElsSubAccountDTO elsSubAccount, String processRootId, String businessType, String businessId){
        return getOutAuditRejectUrl(copyProperties(elsSubAccount, ElsSubAccount.class), processRootId, businessType, businessId);
    }


    /**
     * 获得订单确认链接
     */
    public static StringBuilder getSaleOrderConfirm(ElsSubAccount elsSubAccount, String id){
        // Same token scheme as the audit links; the order id is the only business parameter.
        String token = JwtUtil.getOutToken(elsSubAccount.getElsAccount() + "_" + elsSubAccount.getSubAccount(), elsSubAccount.getPassword());
        StringBuilder url = new StringBuilder(SpringContextUtils.getBean(StaticConfig.class).getServiceAddress());
        url.append(SALE_ORDER_CONFIRM_URL)
                .append("?token=")
                .append(token)
                .append("&id=")
                .append(id);
        return url;
    }



    private static StringBuilder getAuditUrl(String optUrl, ElsSubAccount elsSubAccount, String processRootId, String businessType, String businessId){
        String token = JwtUtil.getOutToken(elsSubAccount.getElsAccount() + "_" + elsSubAccount.getSubAccount(), elsSubAccount.getPassword());
        // The base address is read from the StaticConfig bean at call time; query values are
        // appended as given, without URL encoding.
        StringBuilder url = new StringBuilder(SpringContextUtils.getBean(StaticConfig.class).getServiceAddress());
        url.append(optUrl)
                .append("?token=")
                .append(token)
                .append("&rootProcessInstanceId=")
                .append(processRootId)
                .append("&businessId=")
                .append(businessId)
                .append("&businessType=")
                .append(businessType);
        return url;
    }

    private static IdentifierGenerator identifierGenerator = new DefaultIdentifierGenerator();

    public static String getAssignId(Object obj) {
        // Ids come from one shared mybatis-plus DefaultIdentifierGenerator; a null argument is
        // replaced by a plain object because nextId takes an entity.
        return identifierGenerator.nextId(obj==null?new Object():obj).toString();
    }

    public static String getPurchaseAccount(){
        // Reads purchaseAccount from the StaticConfigEls map, where it must be a String; a blank
        // or missing value falls back to 100000.
        String purchaseAccount = (String) SpringContextUtils.getBean(StaticConfigEls.class).getConfig().get("purchaseAccount");
        if(StrUtil.isNotBlank(purchaseAccount)){
            return purchaseAccount;
        }
        return "100000";
    }

    /**
     * 部署方式 els.config.deployWay：cloud、saas 或 local
     */
    public static String getDeployWay() {
        return ConfigUtil.getDeployWay();
    }

    /**
     * 登录令牌在 Redis 中的有效时长（小时）els.config.expireTimeBase，未配置时为 1
     */
    public static long getExpireTimeBase() {
        String base = ConfigUtil.getYmlConfigValue("els.config.expireTimeBase");
        // A configured value is trimmed and parsed, so non-numeric text throws
        // NumberFormatException; missing or blank gives 1.
        return StrUtil.isNotBlank(base) ? Long.parseLong(base.trim()) : 1L;
    }

    /**
     * 当前操作人（子账号），没有登录用户时为空
     */
    public static String getCurrentBy() {
        LoginUser user = getLoginUser();
        // Returns the sub-account name, whereas getCurrentId returns the id.
        return user == null ? null : user.getSubAccount();
    }

    /**
     * 上传文件类型校验：扩展名须在字典 attachmentExtension 中（els.config.fileTypeCheck 为 0 时不校验）
     */
    public static void checkFileType(String fileName) {
        // Only delegates; the extension check and its switch are done in AttachmentUtil.
        AttachmentUtil.checkFileType(fileName);
    }


}
