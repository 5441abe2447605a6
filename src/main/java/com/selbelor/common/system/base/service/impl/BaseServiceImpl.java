/*
 * Shared base for entity services, built on the MyBatis-Plus service implementation. It adds three
 * kinds of helper. The first is a full-row update that renders Groovy source from a classpath
 * template and runs it. The second fills blank entity fields with defaults fetched over RPC, or
 * nulls fields by reflection. The third is a large family of sendMsg overloads that publish JSON
 * business messages through MqUtil. Most overloads only reshape their recipient arguments into a
 * list of accounts or a map from account to sub-account list, then delegate to a few builder
 * methods. Those builders look up contacts through CoreInvokeSupplierRpcService, fill a common
 * envelope (msgKey, busAccount, businessType, operateType, businessObj, sendObj, receiveList) and
 * publish it. RPC services are fetched from the Spring context at call time, and the builders
 * catch and log any Exception, so a failed send never reaches the caller.
 */
package com.selbelor.common.system.base.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.system.vo.BusMessageVO;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.UpdateNull;
import com.selbelor.common.groovy.EnhanceGroovyFactory;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.TemplateParseUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.rpc.service.CoreInvokeSupplierRpcService;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.io.IOUtils;
import org.apache.ibatis.logging.Log;
import org.apache.ibatis.logging.LogFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

/**
 * Generic base that subclasses bind to a mapper M and an entity T. Because T is bounded by
 * BaseEntity, every service sharing these helpers works on entities of that hierarchy.
 */
public class BaseServiceImpl<M extends BaseMapper<T>, T extends BaseEntity> extends ServiceImpl<M, T>
        implements BaseService<T> {

    /**
     * Static MyBatis logger. The static sendMsgToSubAccount overload writes to it.
     */
    protected static Log logger = LogFactory.getLog(BaseServiceImpl.class);
    /**
     * Static SLF4J logger, used for the trace and info lines in several message overloads.
     */
    protected static Logger log4g = LoggerFactory.getLogger(BaseServiceImpl.class);

    /**
     * 获取登录用户账号和姓名
     *
     * @return String
     * @Description: 获取登录用户账号和姓名
     */
    protected String getLoginSubAndName(){
        // Joins the login user's sub-account and real name with an underscore, so sub-account
        // "1001" and name "Wang" give "1001_Wang". The split logic in the sendMsg overloads below
        // parses this same shape.
        LoginUser user = SysUtil.getLoginUser();
        return user.getSubAccount() + "_" + user.getRealname();
    }

    /**
     * With updateAll false this is the plain inherited updateById. With updateAll true the method
     * builds a chain of .set(column, value) calls from the entity's annotated fields, renders it
     * into Groovy source through the UpdateServiceImpl.ftl template, compiles that source with
     * EnhanceGroovyFactory, and returns whatever updateByGroovy reports for this service. It
     * returns false without generating anything when the id field is null.
     */
    protected boolean updateById(T t, boolean updateAll) {
        if (!updateAll) {
           return super.updateById(t);
        }
        JSONObject object = new JSONObject();
        // Each call gets a class name suffixed with a fresh IdWorker id, so two updates never
        // produce Groovy classes with the same name.
        object.put("className", "UpdateServiceImpl" + IdWorker.getIdStr());
        StringBuilder setField = new StringBuilder();
        // Every field of the entity is visited, including those returned from superclasses by
        // ConvertUtils.getAllFields; the loop order decides the order of the .set calls.
        for (Field field : ConvertUtils.getAllFields(t)) {
            Object value = null;
            try {
                // If reading fails, the exception is only logged and value stays null. The field
                // is then handled like a null field: skipped, or set to null when marked
                // @UpdateNull.
                field.setAccessible(true);
                value = field.get(t);
            } catch (IllegalAccessException e) {
                log.error("反射异常: ", e);
            }

            // The @TableId field is never turned into a .set call; it only supplies the id put
            // into the template model.
            TableId annotation = field.getAnnotation(TableId.class);
            if (annotation != null) {
                if (value == null) {
                    return false;
                } else {
                    object.put("id", value);
                }
            } else {
                TableField tableField = field.getAnnotation(TableField.class);

                // Only fields carrying @TableField with exist() true reach the update. A field
                // with no @TableField annotation is skipped entirely, and the column name comes
                // from the annotation's value rather than from the field name.
                if (tableField != null && tableField.exist()) {
                    String fieldName = tableField.value();
                    UpdateNull updateNull = field.getAnnotation(UpdateNull.class);
                    // @UpdateNull fields write their null explicitly: a null remark field becomes
                    // .set("remark", null). Fields without the annotation are left out when null,
                    // so their stored values are kept.
                    if (updateNull != null) {
                        if (value == null) {
                            setField.append(".set(\"").append(fieldName).append("\", ").append("null)");
                        } else {
                            // Every non-null value, whatever its Java type, becomes a Groovy
                            // double-quoted string literal. For example, a BigDecimal of 12.50 in
                            // a price column yields .set("price", "12.50").
                            value = escapeGroovyString(getValueString(value));
                            setField.append(".set(\"").append(fieldName).append("\", \"").append(value).append("\")");
                        }
                    } else {
                        if (value != null) {
                            value = escapeGroovyString(getValueString(value));
                            setField.append(".set(\"").append(fieldName).append("\", \"").append(value).append("\")");
                        }
                    }
                }
            }
        }

        // The concatenated chain, such as .set("a", "1").set("b", null), becomes the setField
        // entry of the template model next to className and id.
        object.put("setField", setField.toString());
        String msgContent = "";
        try {
            // The template is read from the classpath as UTF-8. Only IOException is caught, and in
            // that case msgContent stays "" and the template engine gets empty text.
            InputStream inputStream = this.getClass().getClassLoader().getResourceAsStream("templates/UpdateServiceImpl.ftl");
            msgContent = IOUtils.toString(inputStream, "utf-8");
        } catch (IOException e) {
            log.error("IO异常:", e);
        }

        // The className stored earlier is passed as the template name, and the whole JSONObject is
        // the model.
        String code = TemplateParseUtil.getTemplateText(object.getString("className"), msgContent, object);
        // Logs the full generated source at warn level, so every full-row update leaves its code
        // in the log.
        log.warn(code);
        // Compiles the rendered source and runs its update against this service instance; the
        // boolean from updateByGroovy becomes the method's result.
        return EnhanceGroovyFactory.getInstance().getUpdateServiceFromCode(code).updateByGroovy(this);

    }

    /**
     * Converts a field value to text for the generated update. Strings pass through unchanged.
     * Dates use DateUtil.formatDateTime, which gives yyyy-MM-dd HH:mm:ss. BigDecimal uses
     * toPlainString, so a value like 1E+3 is written as 1000 rather than in exponent form. Every
     * other type, Integer included, falls back to toString.
     */
    private String getValueString(Object value) {
        if (value instanceof String) {
            return (String) value;
        } else if (value instanceof Date) {
            return DateUtil.formatDateTime((Date) value);
        } else if (value instanceof BigDecimal) {
            return ((BigDecimal) value).toPlainString();
        } else if (value instanceof Integer)
            return String.valueOf(value);
        else return value.toString();
    }

    /**
     * 转义值中在Groovy双引号字符串里有特殊含义的字符
     */
    private String escapeGroovyString(String value) {
        // Backslashes are doubled first, so the backslashes added afterwards for quotes and
        // dollars are not doubled again. The dollar sign is escaped because Groovy double-quoted
        // strings treat it as interpolation. For example, a"b$c becomes a\"b\$c, and CR/LF become
        // \r and \n so the literal stays on one line.
        return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("$", "\\$")
                .replace("\r", "\\r").replace("\n", "\\n");
    }

    /**
     * 设置headEntity默认值
     *
     * @param t
     * @return void
     * @Description: 表头信息的默认值设置
     */
    protected void setHeadDefaultValue(T t) {
        // Reads the template coordinates from a map view of the entity. String.valueOf turns an
        // absent templateNumber or templateVersion into the text "null", and that text is what the
        // RPC receives.
        Map<String, Object> map = BeanUtil.beanToMap(t);
        String templateNumber = String.valueOf(map.get("templateNumber"));
        String templateVersion = String.valueOf(map.get("templateVersion"));
        // The account comes from templateAccount when present, otherwise busAccount. If the result
        // is blank, it is recomputed as busAccount or, failing that, elsAccount. For example,
        // templateAccount null, busAccount null and elsAccount "100" give null first, then "100".
        String busAccount = map.get("templateAccount") == null ? Objects.toString(map.get("busAccount"), null) : String.valueOf(map.get("templateAccount"));
        if (StrUtil.isBlank(busAccount)) {
            busAccount = map.get("busAccount") == null ? String.valueOf(map.get("elsAccount")) : String.valueOf(map.get("busAccount"));
        }
        InvokeBaseRpcService invokeBaseRpcService = SpringContextUtils.getBean(InvokeBaseRpcService.class);
        // Returns defaults keyed by Java field name as text; the conversion to the field's own
        // type happens below, per field.
        Map<String, String> defaultMap = invokeBaseRpcService.getDefaultVauleMap(busAccount, templateNumber, templateVersion);
        Field[] fields = ConvertUtils.getAllFields(t);
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                Object value = field.get(t);
                // Only fields that are null, or whose toString is blank, receive a default. Fields
                // that already hold a value are kept, and names missing from the default map are
                // ignored.
                if (value == null || StrUtil.isBlank(value.toString())) {
                    if (defaultMap.containsKey(field.getName())) {
                        field.set(t, defaultValueToType(field, defaultMap.get(field.getName())));
                        // Accessibility is reset only when a default was written; other fields
                        // stay accessible.
                        field.setAccessible(false);
                    }
                }
            } catch (Exception e) {
                log.error("反射异常" + e.getMessage());
            }
        }
    }

    /**
     * Converts the default text by exact field type. Only the boxed Integer, Long and Double plus
     * Date and BigDecimal are parsed; every other type, a primitive int included, receives the raw
     * String.
     */
    private Object defaultValueToType(Field field, String defaultValue) {
        Class<?> type = field.getType();
        if (type.equals(Integer.class)) {
            return Integer.valueOf(defaultValue);
        } else if (type.equals(Long.class)) {
            return Long.valueOf(defaultValue);
        } else if (type.equals(Double.class)) {
            return Double.valueOf(defaultValue);
        } else if (type.equals(Date.class)) {
            // The format is chosen by length. A ten-character date-only value is parsed with
            // yyyy-MM-dd, and any longer value, such as one with a time part, is parsed with
            // yyyy-MM-dd HH:mm:ss.
            String format = defaultValue.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
            return DateUtil.parse(defaultValue, format);
        } else if (type.equals(BigDecimal.class)) {
            return new BigDecimal(defaultValue);
        } else {
            return defaultValue;
        }
    }

    /**
     * 设置字段值为null
     *
     * @param entity
     * @param fieldList
     * @return void
     */
    protected void setFieldValueNull(Object entity, Collection<String> fieldList) {
        // Sets to null every field whose Java field name, not column name, appears in fieldList.
        // Names that match no field are ignored, and a field that cannot hold null is logged and
        // skipped.
        Field[] fields = ConvertUtils.getAllFields(entity);
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                String fieldName = field.getName();
                if (fieldList.contains(fieldName)) {
                    field.set(entity, null);
                }
                // Runs for each field the loop reaches without an exception, matched or not, so
                // accessibility is reset on all of those fields.
                field.setAccessible(false);
            } catch (Exception e) {
                log.error("反射异常" + e.getMessage());
            }
        }
    }

    /**
     * 获取复制属性时为空的变量值
     *
     * @param source
     * @return java.lang.String[]
     */
    public static String[] getNullPropertyNames(Object source) {
        // Collects the names of all readable bean properties whose getter returns null in source.
        // The result can serve as an ignore list for property copying, so null source values are
        // not copied over a target's values.
        final BeanWrapper src = new BeanWrapperImpl(source);
        PropertyDescriptor[] pds = src.getPropertyDescriptors();
        Set<String> emptyNames = new HashSet<>();
        for (PropertyDescriptor pd : pds) {
            Object srcValue = src.getPropertyValue(pd.getName());
            if (srcValue == null) emptyNames.add(pd.getName());
        }
        // The result is sized to the set and has no fixed order, because it comes from a HashSet.
        String[] result = new String[emptyNames.size()];
        return emptyNames.toArray(result);
    }

    /**
     * 发送消息至第三方系统（推送）
     *
     * @param purchaseElsAccount
     * @param toElsAccountList
     * @param object
     * @param url
     * @param businessType
     * @param operateType
     * @return void
     */
    @Deprecated
    public void sendMsg(String purchaseElsAccount, List<String> toElsAccountList, Object object, String url, String businessType, String operateType) {
        // Same as the overload below, with the current login user as sender.
        sendMsg(purchaseElsAccount, toElsAccountList, object, url, businessType, operateType, SysUtil.getLoginUser());
    }

    /**
     * The same with the sender given; without one, the current login user sends.
     */
    @Deprecated
    public void sendMsg(String purchaseElsAccount, List<String> toElsAccountList, Object object, String url, String businessType, String operateType, LoginUser loginUser) {
        // Builder for a plain list of receiving accounts. Each account returned by the contact
        // lookup gets one receive entry carrying the same url and that account's contact list as
        // toSubAccountList.
        try {
            if (loginUser == null) {
                // A null sender falls back to the current login user.
                loginUser = SysUtil.getLoginUser();
            }
            CoreInvokeSupplierRpcService coreInvokeSupplierRpcService = SpringContextUtils.getBean(CoreInvokeSupplierRpcService.class);
            // The receivers come from this RPC, keyed by account, so an account in
            // toElsAccountList that the lookup does not return gets no entry in receiveList.
            Map<String, Object> receiverMap = coreInvokeSupplierRpcService.getSupplierContacts(purchaseElsAccount,
                    toElsAccountList, businessType, operateType);
            JSONObject msgObj = new JSONObject();
            // A fresh IdWorker id keys every published message, so a resend of the same business
            // object is a different message.
            msgObj.put("msgKey", IdWorker.getIdStr());
            msgObj.put("busAccount", purchaseElsAccount);
            msgObj.put("businessType", businessType);
            msgObj.put("operateType", operateType);
            msgObj.put("businessObj", SysUtil.objectToJSON(object));
            msgObj.put("sendObj", loginUser);
            JSONArray array = new JSONArray();
            for (String toElsAccount : receiverMap.keySet()) {
                // The JSON round trip turns whatever the RPC returned for the account into a
                // JSONArray. A value that does not parse as an array throws, and the catch below
                // drops the whole message.
                JSONArray toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(receiverMap.get(toElsAccount)));
                JSONObject receiveObj = new JSONObject();
                receiveObj.put("toElsAccount", toElsAccount);
                receiveObj.put("urlParam", url);
                receiveObj.put("toSubAccountList", toSubAccountArray);
                array.add(receiveObj);
            }
            msgObj.put("receiveList", array);
            // The whole envelope is published as one JSON string; nothing is returned to the
            // caller either way.
            MqUtil.sendBusMsg(msgObj.toJSONString());
        } catch (Exception e) {
            log.error("sendMsg failed:", e);
        }
    }

    /**
     * 发送消息至第三方系统（推送）
     *
     * @param purchaseElsAccount
     * @param toElsAccount
     * @param object
     * @param url
     * @param businessType
     * @param operateType
     * @return void
     */
    @Deprecated
    public void sendMsg(String purchaseElsAccount, String toElsAccount, Object object, String url, String businessType, String operateType) {
        // Wraps a single receiving account in a one-element list and sends through the list
        // overload as the current user.
        List<String> toElsAccountList = new ArrayList<String>();
        toElsAccountList.add(toElsAccount);
        sendMsg(purchaseElsAccount, toElsAccountList, object, url, businessType, operateType);
    }

    /**
     * 发送消息至第三方系统（推送）
     *
     * @param purchaseElsAccount
     * @param receiveElsAccountMap
     * @param object
     * @param urlParam
     * @param businessType
     * @param operateType
     * @return void
     */
    @Deprecated
    public void sendMsg(String purchaseElsAccount, Map<String, List<String>> receiveElsAccountMap, Object object, String urlParam, String businessType, String operateType) {
        // Same as the overload below, with the current login user as sender.
        sendMsg(purchaseElsAccount, receiveElsAccountMap, object, urlParam, businessType, operateType, SysUtil.getLoginUser());
    }

    /**
     * The same with the sender given; without one, the current login user sends.
     */
    @Deprecated
    public void sendMsg(String purchaseElsAccount, Map<String, List<String>> receiveElsAccountMap, Object object, String urlParam, String businessType, String operateType, LoginUser loginUser) {
        // Builder for a map from receiving account to chosen sub-accounts. For each account from
        // the contact lookup, the sub-accounts resolved from the caller's map replace the
        // looked-up contacts when the second RPC returned any; otherwise the contacts are used.
        try {
            if (loginUser == null) {
                loginUser = SysUtil.getLoginUser();
            }
            // Records only whether a sender was found after the fallback.
            log.trace("::: 发送消息:::loginUser is null : {}" + (null == loginUser));
            List<String> keys = new ArrayList<>(receiveElsAccountMap.keySet());
            CoreInvokeSupplierRpcService coreInvokeSupplierRpcService = SpringContextUtils.getBean(CoreInvokeSupplierRpcService.class);
            Map<String, Object> receiverMap = coreInvokeSupplierRpcService.getSupplierContacts(purchaseElsAccount,
                    keys, businessType, operateType);
            // Resolves the caller's explicit sub-account lists per account; its entries take
            // precedence in the loop below.
            Map<String, Object> receiveSubAccountMap = coreInvokeSupplierRpcService.getSupplierContactsAccount(receiveElsAccountMap);
            JSONObject msgObj = new JSONObject();
            msgObj.put("msgKey", IdWorker.getIdStr());
            msgObj.put("busAccount", purchaseElsAccount);
            msgObj.put("businessType", businessType);
            msgObj.put("operateType", operateType);
            msgObj.put("businessObj", SysUtil.objectToJSON(object));
            msgObj.put("sendObj", loginUser);
            JSONArray array = new JSONArray();
            for (String toElsAccount : receiverMap.keySet()) {
                Object subAccountList = receiveSubAccountMap.get(toElsAccount);
                JSONArray toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(receiverMap.get(toElsAccount)));
                // Example: if the lookup gives account B two contacts but the caller's map
                // resolved B to one sub-account, only that one sub-account receives the message.
                if (null != subAccountList) {
                    toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(subAccountList));
                }
                JSONObject receiveObj = new JSONObject();
                receiveObj.put("toElsAccount", toElsAccount);
                receiveObj.put("urlParam", urlParam);
                receiveObj.put("toSubAccountList", toSubAccountArray);
                array.add(receiveObj);
            }
            msgObj.put("receiveList", array);
            MqUtil.sendBusMsg(msgObj.toJSONString());
        } catch (Exception e) {
            log.error(":::sendMsg failed:{}", e);
        }
    }

    /**
     * 发送消息至第三方系统（推送）
     *
     * @param purchaseElsAccount
     * @param accountDTOList
     * @param params
     * @param urlParam
     * @param businessType
     * @param operateType
     * @return void
     * @Description: 已被弃用
     */
    @Deprecated
    public void sendMsgToSubAccount(String purchaseElsAccount, List<ElsSubAccountDTO> accountDTOList, Object params, String urlParam, String businessType, String operateType) {
        // Variant that starts from sub-account DTOs. It groups them by their elsAccount, uses the
        // group keys for the contact lookup, and then, for each looked-up account, puts that
        // account's DTO group into toSubAccountList.
        try {
            LoginUser loginUser = SysUtil.getLoginUser();
            log4g.trace("::: 发送消息:::loginUser is null : {}" + (null == loginUser));
            // groupingBy rejects a null key, so a DTO without elsAccount makes this throw; the
            // catch then logs and nothing is sent.
            Map<String, List<ElsSubAccountDTO>> receiveElsAccountMap = accountDTOList.stream().collect(Collectors.groupingBy(BaseDTO::getElsAccount));
            List<String> keys = new ArrayList<>(receiveElsAccountMap.keySet());
            CoreInvokeSupplierRpcService coreInvokeSupplierRpcService = SpringContextUtils.getBean(CoreInvokeSupplierRpcService.class);
            Map<String, Object> receiverMap = coreInvokeSupplierRpcService.getSupplierContacts(purchaseElsAccount,
                    keys, businessType, operateType);
            JSONObject msgObj = new JSONObject();
            msgObj.put("msgKey", IdWorker.getIdStr());
            msgObj.put("busAccount", purchaseElsAccount);
            msgObj.put("businessType", businessType);
            msgObj.put("operateType", operateType);
            msgObj.put("businessObj", SysUtil.objectToJSON(params));
            msgObj.put("sendObj", loginUser);
            JSONArray array = new JSONArray();
            for (String toElsAccount : receiverMap.keySet()) {
                List<ElsSubAccountDTO> stringList = receiveElsAccountMap.get(toElsAccount);
                JSONObject receiveObj = new JSONObject();
                receiveObj.put("toElsAccount", toElsAccount);
                receiveObj.put("urlParam", urlParam);
                // Unlike the other builders, toSubAccountList is stored here as JSON text of the
                // DTO group rather than as a parsed array.
                receiveObj.put("toSubAccountList", JSON.toJSONString(stringList));
                array.add(receiveObj);
            }
            msgObj.put("receiveList", array);
            MqUtil.sendBusMsg(msgObj.toJSONString());
        } catch (Exception e) {
            log.error(":::sendMsg failed:{}", e);
        }
    }

    /**
     * 发送消息至第三方系统（推送）
     *
     * @param purchaseElsAccount
     * @param receiveElsAccountMap
     * @param object
     * @param urlParam
     * @param businessType
     * @param operateType
     * @return void
     * @Description: 已被弃用
     */
    @Deprecated
    public static void sendMsgToSubAccount(String purchaseElsAccount, Map<String, List<String>> receiveElsAccountMap
            , Object object, String urlParam, String businessType, String operateType, LoginUserDTO loginUser) {
        // Static copy of the map builder with an explicit LoginUserDTO sender and no fallback.
        // Being static, it logs through the static logger field.
        try {
            List<String> keys = new ArrayList<>(receiveElsAccountMap.keySet());
            CoreInvokeSupplierRpcService coreInvokeSupplierRpcService = SpringContextUtils.getBean(CoreInvokeSupplierRpcService.class);
            Map<String, Object> receiverMap = coreInvokeSupplierRpcService.getSupplierContacts(purchaseElsAccount,
                    keys, businessType, operateType);
            // Explicit sub-accounts per account; they replace the looked-up contacts wherever
            // present.
            Map<String, Object> receiveSubAccountMap = coreInvokeSupplierRpcService.getSupplierContactsAccount(receiveElsAccountMap);

            JSONObject msgObj = new JSONObject();
            msgObj.put("msgKey", IdWorker.getIdStr());
            msgObj.put("busAccount", purchaseElsAccount);
            msgObj.put("businessType", businessType);
            msgObj.put("operateType", operateType);
            msgObj.put("businessObj", SysUtil.objectToJSON(object));
            msgObj.put("sendObj", loginUser);
            JSONArray array = new JSONArray();
            for (String toElsAccount : receiverMap.keySet()) {
                Object subAccountList = receiveSubAccountMap.get(toElsAccount);
                JSONArray toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(receiverMap.get(toElsAccount)));
                if (null != subAccountList) {
                    toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(subAccountList));
                }
                JSONObject receiveObj = new JSONObject();
                receiveObj.put("toElsAccount", toElsAccount);
                receiveObj.put("urlParam", urlParam);
                receiveObj.put("toSubAccountList", toSubAccountArray);
                array.add(receiveObj);
            }
            msgObj.put("receiveList", array);
            MqUtil.sendBusMsg(msgObj.toJSONString());
        } catch (Exception e) {
            logger.error("repeatLoginNotification 发送消息失败:{}" + e.getMessage());
        }
    }

    /**
     * 发送消息至第三方系统（推送）
     *
     * @param purchaseElsAccount
     * @param receiveElsAccountMap
     * @param object
     * @param urlParam
     * @param businessType
     * @param operateType
     * @return void
     */
    @Deprecated
    public void sendMsgToSubAccount(String purchaseElsAccount, Map<String, List<String>> receiveElsAccountMap
            , Object object, String urlParam, String businessType, String operateType) {
        // Same map builder as above, but the sender is always the current login user.
        try {
            LoginUser loginUser = SysUtil.getLoginUser();
            List<String> keys = new ArrayList<>(receiveElsAccountMap.keySet());
            CoreInvokeSupplierRpcService coreInvokeSupplierRpcService = SpringContextUtils.getBean(CoreInvokeSupplierRpcService.class);
            Map<String, Object> receiverMap = coreInvokeSupplierRpcService.getSupplierContacts(purchaseElsAccount,
                    keys, businessType, operateType);
            Map<String, Object> receiveSubAccountMap = coreInvokeSupplierRpcService.getSupplierContactsAccount(receiveElsAccountMap);

            JSONObject msgObj = new JSONObject();
            msgObj.put("msgKey", IdWorker.getIdStr());
            msgObj.put("busAccount", purchaseElsAccount);
            msgObj.put("businessType", businessType);
            msgObj.put("operateType", operateType);
            msgObj.put("businessObj", SysUtil.objectToJSON(object));
            msgObj.put("sendObj", loginUser);
            JSONArray array = new JSONArray();
            for (String toElsAccount : receiverMap.keySet()) {
                // Explicit sub-accounts, when resolved for the account, take precedence over the
                // contact lookup.
                Object subAccountList = receiveSubAccountMap.get(toElsAccount);
                JSONArray toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(receiverMap.get(toElsAccount)));
                if (null != subAccountList) {
                    toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(subAccountList));
                }
                JSONObject receiveObj = new JSONObject();
                receiveObj.put("toElsAccount", toElsAccount);
                receiveObj.put("urlParam", urlParam);
                receiveObj.put("toSubAccountList", toSubAccountArray);
                array.add(receiveObj);
            }
            msgObj.put("receiveList", array);
            MqUtil.sendBusMsg(msgObj.toJSONString());
        } catch (Exception e) {
            log.error("sendMsg failed:", e);
        }
    }

    /**
     * 发送消息至第三方系统（推送）
     *
     * @param purchaseElsAccount
     * @param toElsAccount
     * @param toElsSubAccount
     * @param object
     * @param urlParam
     * @param businessType
     * @param operateType
     * @return void
     */
    @Deprecated
    public void sendMsg(String purchaseElsAccount, String toElsAccount, String toElsSubAccount, Object object, String urlParam, String businessType, String operateType) {
        sendMsg(purchaseElsAccount, toElsAccount, toElsSubAccount, object, urlParam, businessType, operateType, SysUtil.getLoginUser());
    }

    /**
     * The same with the sender given; without one, the current login user sends.
     */
    @Deprecated
    public void sendMsg(String purchaseElsAccount, String toElsAccount, String toElsSubAccount, Object object, String urlParam, String businessType, String operateType, LoginUser loginUser) {
        // Accepts a sub-account given as "a_b". If the first part matches neither
        // purchaseElsAccount nor toElsAccount, the first part is the sub-account; otherwise the
        // second part is. For example, with purchaser A and receiver B, "A_1001" gives "1001" and
        // "1001_Wang" gives "1001".
        Map<String, List<String>> stringListHashMap = new HashMap<>();
        List<String> toElsAccountList = new ArrayList<>();
        if (toElsSubAccount.contains("_")) {
            String[] splitAccount = toElsSubAccount.split("_");
            if (!purchaseElsAccount.equals(splitAccount[0]) && !toElsAccount.equals(splitAccount[0])) {
                toElsSubAccount = splitAccount[0];
            } else {
                toElsSubAccount = splitAccount[1];
            }
        }
        toElsAccountList.add(toElsSubAccount);
        stringListHashMap.put(toElsAccount, toElsAccountList);
        // Sends through the map builder as a single-entry map, with the given sender passed along.
        sendMsg(purchaseElsAccount, stringListHashMap, object, urlParam, businessType, operateType, loginUser);
    }


    /**
     * List form of the same split rule, applied per item; the collected list keeps the input order
     * even though the stream is parallel. It delegates with the current login user as sender.
     */
    @Deprecated
    public void sendMsg(String purchaseElsAccount, String toElsAccount, List<String> toElsSubAccount, Object object, String urlParam, String businessType, String operateType) {
        Map<String, List<String>> stringListHashMap = new HashMap<>();
        List<String> collect = toElsSubAccount.parallelStream().map(item -> {
            if (item.contains("_")) {
                String[] splitAccount = item.split("_");
                if (!purchaseElsAccount.equals(splitAccount[0]) && !toElsAccount.equals(splitAccount[0])) {
                    return splitAccount[0];
                } else {
                    return splitAccount[1];
                }
            }
            return item;
        }).collect(Collectors.toList());
        stringListHashMap.put(toElsAccount, collect);
        // Uses the url-taking map overload, so the url reaches every receive entry.
        sendMsg(purchaseElsAccount, stringListHashMap, object, urlParam, businessType, operateType);
    }

    /**
     * 发送消息至第三方系统（推送）
     *
     * @param purchaseElsAccount
     * @param receiveElsAccountMap
     * @param object
     * @param businessType
     * @param operateType
     * @return void
     */
    @Deprecated
    public void sendMsg(String purchaseElsAccount, Map<String, List<String>> receiveElsAccountMap
            , Object object, String businessType, String operateType) {
        // Map builder without a url: every receive entry gets an empty urlParam, and the sender is
        // always the current login user.
        try {
            LoginUser loginUser = SysUtil.getLoginUser();
            // Arrays.asList gives a fixed-size list of the account keys for the lookup.
            List<String> keys = Arrays.asList(receiveElsAccountMap.keySet().toArray(new String[]{}));
            CoreInvokeSupplierRpcService coreInvokeSupplierRpcService = SpringContextUtils.getBean(CoreInvokeSupplierRpcService.class);
            Map<String, Object> receiverMap = coreInvokeSupplierRpcService.getSupplierContacts(purchaseElsAccount,
                    keys, businessType, operateType);
            Map<String, Object> receiveSubAccountMap = coreInvokeSupplierRpcService.getSupplierContactsAccount(receiveElsAccountMap);

            JSONObject msgObj = new JSONObject();
            msgObj.put("msgKey", IdWorker.getIdStr());
            msgObj.put("busAccount", purchaseElsAccount);
            msgObj.put("businessType", businessType);
            msgObj.put("operateType", operateType);
            msgObj.put("businessObj", SysUtil.objectToJSON(object));
            msgObj.put("sendObj", loginUser);
            JSONArray array = new JSONArray();
            for (String toElsAccount : receiverMap.keySet()) {
                // Explicit sub-accounts, when resolved for the account, replace the looked-up
                // contacts.
                Object subAccountList = receiveSubAccountMap.get(toElsAccount);
                JSONArray toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(receiverMap.get(toElsAccount)));
                if (null != subAccountList) {
                    toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(subAccountList));
                }
                JSONObject receiveObj = new JSONObject();
                receiveObj.put("toElsAccount", toElsAccount);
                receiveObj.put("urlParam", "");
                receiveObj.put("toSubAccountList", toSubAccountArray);
                array.add(receiveObj);
            }
            msgObj.put("receiveList", array);
            MqUtil.sendBusMsg(msgObj.toJSONString());
        } catch (Exception e) {
            log.error("sendMsg failed:", e);
        }
    }

    /**
     * 发送消息至第三方系统（推送）
     *
     * @param purchaseElsAccount
     * @param toElsAccount
     * @param toElsSubAccount
     * @param object
     * @param businessType
     * @param operateType
     * @return void
     */
    @Deprecated
    public void sendMsg(String purchaseElsAccount, String toElsAccount, String toElsSubAccount, Object object, String businessType, String operateType) {
        // Unlike the url-taking variants, this one does not split "a_b" sub-account strings; the
        // value is sent as given.
        Map<String, List<String>> stringListHashMap = new HashMap<>();
        List<String> toElsAccountList = new ArrayList<>();
        toElsAccountList.add(toElsSubAccount);
        stringListHashMap.put(toElsAccount, toElsAccountList);
        sendMsg(purchaseElsAccount, stringListHashMap, object, businessType, operateType);
    }

    @Deprecated
    public void sendMsg(String purchaseElsAccount, String toElsAccount, List<String> toElsSubAccount, Object object, String businessType, String operateType) {
        // Puts the caller's list into the map as is, again without splitting.
        Map<String, List<String>> stringListHashMap = new HashMap<>();
        stringListHashMap.put(toElsAccount, toElsSubAccount);
        sendMsg(purchaseElsAccount, stringListHashMap, object, businessType, operateType);
    }

    /**
     * 发送消息至第三方系统（推送）+ params
     *
     * @param purchaseElsAccount
     * @param toElsAccountList
     * @param object
     * @param receiveParamMap
     * @param businessType
     * @param operateType
     * @return void
     */
    @Deprecated
    public void sendMsg(String purchaseElsAccount, List<String> toElsAccountList, Object object,
                        Map<String, JSONObject> receiveParamMap, String businessType, String operateType) {
        // Same as the overload below, with the current login user as sender.
        sendMsg(purchaseElsAccount, toElsAccountList, object, receiveParamMap, businessType, operateType, SysUtil.getLoginUser());
    }

    /**
     * The same with the sender given; without one, the current login user sends.
     */
    @Deprecated
    public void sendMsg(String purchaseElsAccount, List<String> toElsAccountList, Object object,
                        Map<String, JSONObject> receiveParamMap, String businessType, String operateType, LoginUser loginUser) {
        // List builder with per-account url parameters: each receiving account's JSONObject from
        // receiveParamMap is turned into its own urlParam by SysUtil.getUrlParamByJson.
        try {
            if (loginUser == null) {
                loginUser = SysUtil.getLoginUser();
            }
            CoreInvokeSupplierRpcService coreInvokeSupplierRpcService = SpringContextUtils.getBean(CoreInvokeSupplierRpcService.class);
            Map<String, Object> receiverMap = coreInvokeSupplierRpcService.getSupplierContacts(purchaseElsAccount,
                    toElsAccountList, businessType, operateType);
            JSONObject msgObj = new JSONObject();
            msgObj.put("msgKey", IdWorker.getIdStr());
            msgObj.put("busAccount", purchaseElsAccount);
            msgObj.put("businessType", businessType);
            msgObj.put("operateType", operateType);
            msgObj.put("businessObj", SysUtil.objectToJSON(object));

            InvokeAccountRpcService invokeAccountRpcService = SpringContextUtils.getBean(InvokeAccountRpcService.class);
            // If the sender is still null after the login-user fallback, the purchaser's "admin"
            // account from the account RPC is sent instead.
            msgObj.put("sendObj", loginUser == null ? invokeAccountRpcService.getAccount(purchaseElsAccount, "admin") : loginUser);

            JSONArray array = new JSONArray();
            for (String toElsAccount : receiverMap.keySet()) {
                JSONArray toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(receiverMap.get(toElsAccount)));
                JSONObject receiveObj = new JSONObject();
                receiveObj.put("toElsAccount", toElsAccount);
                // Parameters are looked up per receiving account, so accounts can get different
                // links inside one message.
                receiveObj.put("urlParam", SysUtil.getUrlParamByJson(receiveParamMap.get(toElsAccount)));
                receiveObj.put("toSubAccountList", toSubAccountArray);
                array.add(receiveObj);
            }
            msgObj.put("receiveList", array);
            MqUtil.sendBusMsg(msgObj.toJSONString());
        } catch (Exception e) {
            log.error("sendMsg failed:", e);
        }
    }

    /**
     * 发送消息至第三方系统（推送）+ params
     *
     * @param purchaseElsAccount
     * @param toElsAccount
     * @param object
     * @param receiveParamMap
     * @param businessType
     * @param operateType
     * @return void
     */
    @Deprecated
    public void sendMsg(String purchaseElsAccount, String toElsAccount,
                        Object object, Map<String, JSONObject> receiveParamMap, String businessType, String operateType) {
        // Logs the operation, business type, sender, receiver and parameter map before delegating.
        log4g.info("消息发送构建=》操作类型:{},业务类型:{},发送者:{},接收者:{},参数对象:{}", operateType, businessType, purchaseElsAccount, toElsAccount, receiveParamMap);
        List<String> toElsAccountList = new ArrayList<>();
        toElsAccountList.add(toElsAccount);
        sendMsg(purchaseElsAccount, toElsAccountList, object, receiveParamMap, businessType, operateType);
    }

    /**
     * 发送消息至第三方系统（推送）
     *
     * @param purchaseElsAccount
     * @param receiveElsAccountMap
     * @param object
     * @param receiveParamMap
     * @param businessType
     * @param operateType
     * @return void
     */
    @Deprecated
    public void sendMsg(String purchaseElsAccount, Map<String, List<String>> receiveElsAccountMap,
                        Object object, Map<String, JSONObject> receiveParamMap, String businessType, String operateType) {
        // Same as the overload below, with the current login user as sender.
        sendMsg(purchaseElsAccount, receiveElsAccountMap, object, receiveParamMap, businessType, operateType, SysUtil.getLoginUser());
    }

    /**
     * The same with the sender given; without one, the current login user sends.
     */
    @Deprecated
    public void sendMsg(String purchaseElsAccount, Map<String, List<String>> receiveElsAccountMap,
                        Object object, Map<String, JSONObject> receiveParamMap, String businessType, String operateType, LoginUser loginUser) {
        // Map builder with per-account url parameters. Unlike the other map builders, it iterates
        // over the caller's requested accounts rather than over the lookup result, so every
        // requested account gets a receive entry.
        try {
            if (loginUser == null) {
                loginUser = SysUtil.getLoginUser();
            }
            List<String> keys = new ArrayList<>(receiveElsAccountMap.keySet());
            CoreInvokeSupplierRpcService coreInvokeSupplierRpcService = SpringContextUtils.getBean(CoreInvokeSupplierRpcService.class);
            Map<String, Object> receiverMap = coreInvokeSupplierRpcService.getSupplierContacts(purchaseElsAccount,
                    keys, businessType, operateType);
            Map<String, Object> receiveSubAccountMap = coreInvokeSupplierRpcService.getSupplierContactsAccount(receiveElsAccountMap);

            JSONObject msgObj = new JSONObject();
            msgObj.put("msgKey", IdWorker.getIdStr());
            msgObj.put("busAccount", purchaseElsAccount);
            msgObj.put("businessType", businessType);
            msgObj.put("operateType", operateType);
            msgObj.put("businessObj", SysUtil.objectToJSON(object));
            msgObj.put("sendObj", loginUser);
            JSONArray array = new JSONArray();
            for (String toElsAccount : receiveElsAccountMap.keySet()) {
                Object subAccountList = receiveSubAccountMap.get(toElsAccount);
                // The looked-up contacts are the default list; explicit sub-accounts resolved for
                // the account replace them below.
                JSONArray toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(receiverMap.get(toElsAccount)));
                if (null != subAccountList) {
                    toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(subAccountList));
                }
                JSONObject receiveObj = new JSONObject();
                receiveObj.put("toElsAccount", toElsAccount);
                // Each requested account gets the url parameters built from its own entry in
                // receiveParamMap.
                receiveObj.put("urlParam", SysUtil.getUrlParamByJson(receiveParamMap.get(toElsAccount)));
                receiveObj.put("toSubAccountList", toSubAccountArray);
                array.add(receiveObj);
            }
            msgObj.put("receiveList", array);
            MqUtil.sendBusMsg(msgObj.toJSONString());
        } catch (Exception e) {
            log.error("sendMsg failed:", e);
        }
    }

    /**
     * 发送消息至第三方系统（推送）
     *
     * @param purchaseElsAccount
     * @param toElsAccount
     * @param toElsSubAccount
     * @param object
     * @param receiveParamMap
     * @param businessType
     * @param operateType
     * @return void
     * @Title: sendMsg
     */
    @Deprecated
    public void sendMsg(String purchaseElsAccount, String toElsAccount, String toElsSubAccount, Object object,
                        Map<String, JSONObject> receiveParamMap, String businessType, String operateType) {
        // Logs the request before the sub-account split, so the log shows the sub-account exactly
        // as given.
        log4g.info("消息发送构建=》操作类型:{},业务类型:{},发送者:{},接收者:{},子账号:{}，参数对象:{}", operateType, businessType, purchaseElsAccount, toElsAccount, toElsSubAccount, receiveParamMap);
        // Holds exactly one entry, the receiving account, so capacity 1 is enough.
        Map<String, List<String>> stringListHashMap = new HashMap<>(1);
        List<String> toElsAccountList = new ArrayList<>();
        // Same "a_b" split rule as elsewhere: the first part is used unless it names the purchaser
        // or the receiver, in which case the second part is used.
        if (toElsSubAccount.contains("_")) {
            String[] splitAccount = toElsSubAccount.split("_");
            if (!purchaseElsAccount.equals(splitAccount[0]) && !toElsAccount.equals(splitAccount[0])) {
                toElsSubAccount = splitAccount[0];
            } else {
                toElsSubAccount = splitAccount[1];
            }
        }
        toElsAccountList.add(toElsSubAccount);
        stringListHashMap.put(toElsAccount, toElsAccountList);
        // Delegates to the param-map builder as the current login user.
        sendMsg(purchaseElsAccount, stringListHashMap, object, receiveParamMap, businessType, operateType);
    }

    /**
     * 发送消息至第三方系统（推送）
     *
     * @param purchaseElsAccount （发送人供应链账号）
     * @param toElsAccount       （接收人供应链账号）
     * @param toElsSubAccount    （接收人子账号列表）
     * @param object             （发送信息）
     * @param receiveParamMap    （接收人请求参数）
     * @param businessType       （业务类型）
     * @param operateType        （操作类型）
     * @return void
     * @Title: sendMsg
     */
    @Deprecated
    public void sendMsg(String purchaseElsAccount, String toElsAccount, List<String> toElsSubAccount, Object object,
                        Map<String, JSONObject> receiveParamMap, String businessType, String operateType) {
        // Same as the overload below, with the current login user as sender.
        sendMsg(purchaseElsAccount, toElsAccount, toElsSubAccount, object, receiveParamMap, businessType, operateType, SysUtil.getLoginUser());
    }

    /**
     * The same with the sender given; without one, the current login user sends.
     */
    @Deprecated
    public void sendMsg(String purchaseElsAccount, String toElsAccount, List<String> toElsSubAccount, Object object,
                        Map<String, JSONObject> receiveParamMap, String businessType, String operateType, LoginUser loginUser) {

        // Applies the "a_b" split rule to each sub-account string in order, then sends one map
        // entry for the receiving account with the given sender.
        Map<String, List<String>> stringListHashMap = new HashMap<>(1);
        List<String> collect = toElsSubAccount.stream().map(item -> {
            if (item.contains("_")) {
                String[] splitAccount = item.split("_");
                if (!purchaseElsAccount.equals(splitAccount[0]) && !toElsAccount.equals(splitAccount[0])) {
                    return splitAccount[0];
                } else {
                    return splitAccount[1];
                }
            }
            return item;
        }).collect(Collectors.toList());
        stringListHashMap.put(toElsAccount, collect);
        sendMsg(purchaseElsAccount, stringListHashMap, object, receiveParamMap, businessType, operateType, loginUser);
    }


    /**
     * 发送消息至第三方系统（推送） 针对单个子账号
     *
     * @param purchaseElsAccount
     * @param subAccount
     * @param urlParam
     * @param object
     * @param businessType
     * @param operateType
     * @return void
     */
    @Deprecated
    public void sendMsg(String purchaseElsAccount, ElsSubAccountDTO subAccount, String urlParam, Object object, String businessType, String operateType) {
        // Sends to exactly one sub-account without any contact lookup. The DTO's properties are
        // copied into a JSONObject, which forms the one-element toSubAccountList, and the DTO's
        // own elsAccount becomes toElsAccount.
        try {
            JSONObject msgObj = new JSONObject();
            msgObj.put("msgKey", IdWorker.getIdStr());
            msgObj.put("busAccount", purchaseElsAccount);
            msgObj.put("businessType", businessType);
            msgObj.put("operateType", operateType);
            msgObj.put("businessObj", SysUtil.objectToJSON(object));
            // The sender is always the current login user; this overload has no sender parameter.
            msgObj.put("sendObj", SysUtil.getLoginUser());
            JSONArray array = new JSONArray();
            JSONArray toSubAccountArray = new JSONArray();
            JSONObject toSubAccount = new JSONObject();
            BeanUtil.copyProperties(subAccount, toSubAccount);
            toSubAccountArray.add(toSubAccount);
            JSONObject receiveObj = new JSONObject();
            receiveObj.put("toElsAccount", subAccount.getElsAccount());
            receiveObj.put("urlParam", urlParam);
            // Serialising and re-parsing turns the array of copied DTO properties into plain JSON
            // values before it is stored.
            receiveObj.put("toSubAccountList", JSONObject.parseArray(JSON.toJSONString(toSubAccountArray)));
            array.add(receiveObj);
            msgObj.put("receiveList", array);
            MqUtil.sendBusMsg(msgObj.toJSONString());
        } catch (Exception e) {
            log.error("sendMsg failed:", e);
        }
    }

    /**
     * 发送消息至第三方系统（推送）, 指定发送人
     */
    @Deprecated
    public void sendMsg(String purchaseElsAccount, String toElsAccount, Object object, String url, String businessType, String operateType, LoginUser loginUser) {
        // Wraps a single account in a list and uses the list builder with the given sender.
        List<String> toElsAccountList = new ArrayList<>();
        toElsAccountList.add(toElsAccount);
        sendMsg(purchaseElsAccount, toElsAccountList, object, url, businessType, operateType, loginUser);
    }

    /**
     * 发送消息至第三方系统（推送）, 无链接参数
     */
    @Deprecated
    public void sendMsg(String purchaseElsAccount, String toElsAccount, Object object, String businessType, String operateType) {
        // Sends with an empty url parameter through the single-account, url-taking overload.
        sendMsg(purchaseElsAccount, toElsAccount, object, "", businessType, operateType);
    }

    /**
     * 发送消息至第三方系统（推送）+ params, 指定发送人
     */
    @Deprecated
    public void sendMsg(String purchaseElsAccount, String toElsAccount, Object object, Map<String, JSONObject> receiveParamMap,
                        String businessType, String operateType, LoginUser loginUser) {
        // Wraps a single account in a list and uses the param-map list builder with the given
        // sender.
        List<String> toElsAccountList = new ArrayList<>();
        toElsAccountList.add(toElsAccount);
        sendMsg(purchaseElsAccount, toElsAccountList, object, receiveParamMap, businessType, operateType, loginUser);
    }

    /**
     * 发送消息至第三方系统（推送） 针对单个子账号（子账号实体）
     */
    @Deprecated
    public void sendMsg(String purchaseElsAccount, ElsSubAccount subAccount, String urlParam, Object object, String businessType, String operateType) {
        // Copies the sub-account entity's properties onto a DTO, then uses the DTO overload above.
        ElsSubAccountDTO subAccountDTO = new ElsSubAccountDTO();
        BeanUtil.copyProperties(subAccount, subAccountDTO);
        sendMsg(purchaseElsAccount, subAccountDTO, urlParam, object, businessType, operateType);
    }

    /**
     * 发送消息
     *
     * @param busAccount       平台账号
     * @param businessType     业务类型
     * @param operateType      操作类型
     * @param businessId       businessId
     * @param businessBean     继承了 EntityMsgBean 的 数据类型
     * @param toElsAccountList 接收人,个人账号
     * @Title: sendMessage
     */
    protected void sendMessage(String busAccount, String businessType, String operateType, String businessId, String businessBean,
                               List<String> toElsAccountList) {
        // Message form that names a business bean and id instead of carrying the business object.
        // Every listed argument must be non-blank and the receiver list non-empty; otherwise an
        // error is logged and nothing is sent.
        try {
            if (StrUtil.isBlank(busAccount) || null == toElsAccountList || toElsAccountList.isEmpty() || StrUtil.isBlank(businessId)
                    || StrUtil.isBlank(businessBean) || StrUtil.isBlank(businessType) || StrUtil.isBlank(operateType)) {
                log.error("sendMessage_failed:缺少必要参数！");
                return;
            }
            JSONObject msgObj = new JSONObject();
            // This form keys the message as msgId, not msgKey, and takes elsAccount from the
            // current tenant.
            msgObj.put("msgId", IdWorker.getIdStr());
            msgObj.put("busAccount", busAccount);
            msgObj.put("elsAccount", TenantContext.getTenant());
            msgObj.put("businessType", businessType);
            msgObj.put("operateType", operateType);
            msgObj.put("businessId", businessId);
            //继承了 EntityMsgBean 的子类
            msgObj.put("businessBean", businessBean);
            msgObj.put("sendObj", SysUtil.getLoginUser());
            // The receiver list is copied into a JSONArray through a JSON round trip.
            msgObj.put("toElsAccountList", JSONArray.parseArray(JSON.toJSONString(toElsAccountList)));
            //发送
            MqUtil.sendBusMsg(msgObj.toJSONString());
        } catch (Exception e) {
            log.error("sendMessage_failed:", e);
        }
    }

    /**
     * 按消息配置（msgConfigCode）发送业务消息：单据 id、取业务数据的 bean、接收方企业账号与接收人子账号 id
     */
    protected void sendMessage(BusMessageVO messageVO) {
        try {
            // Only a non-null VO with msgConfigCode and businessId is required. The receiver
            // fields are passed through as given, even when null.
            if (messageVO == null || StrUtil.isBlank(messageVO.getMsgConfigCode()) || StrUtil.isBlank(messageVO.getBusinessId())) {
                log.error("sendMessage_failed:缺少必要参数！");
                return;
            }
            JSONObject msgObj = new JSONObject();
            msgObj.put("msgKey", IdWorker.getIdStr());
            // Both busAccount and elsAccount are the current tenant, so this form always sends on
            // behalf of the tenant in context.
            msgObj.put("busAccount", TenantContext.getTenant());
            msgObj.put("elsAccount", TenantContext.getTenant());
            msgObj.put("msgConfigCode", messageVO.getMsgConfigCode());
            msgObj.put("businessId", messageVO.getBusinessId());
            msgObj.put("businessBean", messageVO.getBusinessBean());
            msgObj.put("receiveAccount", messageVO.getReceiveAccount());
            msgObj.put("receiveAccountList", messageVO.getReceiveAccountList());
            msgObj.put("receiveSubAccountIdList", messageVO.getReceiveSubAccountIdList());
            msgObj.put("sendObj", SysUtil.getLoginUser());
            MqUtil.sendBusMsg(msgObj.toJSONString());
        } catch (Exception e) {
            log.error("sendMessage_failed:", e);
        }
    }

    /**
     * 当前租户（ELS 账号）
     */
    protected String getElsAccount() {
        // Reads the tenant from TenantContext; the result depends on whatever tenant the current
        // context holds.
        return TenantContext.getTenant();
    }
}
