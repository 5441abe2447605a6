/*
 * Base service layer for MyBatis-Plus entities that fills blank entity fields from template
 * default values and builds notification messages for other accounts. The many sendMsg overloads
 * only reshape their recipient arguments (one account, a list, or a map of account to
 * sub-accounts) and pick a sender, then delegate to a handful of builder methods. Each builder
 * asks SupplierContactsInfoRpcService for recipient contacts, assembles one JSON message with
 * msgKey, busAccount, businessType, operateType, businessObj, sendObj and receiveList, and passes
 * it to MsgService in a single call. Service beans are fetched from the Spring context on each
 * call, and the builders catch and log any exception instead of throwing.
 */
package com.selbelor.common.system.base.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.logic.rpc.service.SupplierContactsInfoRpcService;
import com.selbelor.modules.logic.service.TemplateBeanService;
import com.selbelor.modules.message.service.MsgService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;

/**
 * Generic base for entity services: M is the mapper and T the entity, bounded by BaseEntity, with
 * standard CRUD inherited from ServiceImpl and the messaging helpers added here.
 */
public class BaseServiceImpl<M extends BaseMapper<T>, T extends BaseEntity> extends ServiceImpl<M, T> implements BaseService<T> {

    /**
     * Looked up from the Spring context on every call instead of being injected, so each builder
     * gets the MsgService bean at send time.
     */
    protected MsgService getMsgService() {
        return SpringContextUtils.getBean(MsgService.class);
    }

    /**
     * Produces the text "subAccount_realname", for example sub-account 1002 and real name Tom give
     * "1002_Tom"; the sub-account overloads below keep only the part before the first underscore
     * of such values.
     */
    protected String getLoginSubAndName() {
        LoginUser user = SysUtil.getLoginUser();
        return user.getSubAccount() + "_" + user.getRealname();
    }

    /*
     * @method: @description: 非同一模块设置头默认值 @return: void
     */
    protected void setHeadDefaultValue(T t) {
        // The entity is turned into a map so template keys and account fields can be read by name
        // whatever the concrete entity type is.
        Map<String, Object> map = BeanUtil.beanToMap(t);
        // String.valueOf turns a missing map value into the text "null", and that text is what
        // reaches getDefaultValueMap.
        String templateNumber = String.valueOf(map.get("templateNumber"));
        String templateVersion = String.valueOf(map.get("templateVersion"));
        // The account used to find the template prefers templateAccount; when that is null it
        // falls back to busAccount, which may yield null here. Example: templateAccount null,
        // busAccount null, elsAccount "E" gives null on this line, the blank check then fires, and
        // "E" is used.
        String busAccount = map.get("templateAccount")== null ? Objects.toString(map.get("busAccount"), null) : String.valueOf(map.get("templateAccount"));
        if (StrUtil.isBlank(busAccount)) {
            // Second fallback for a blank result: busAccount when present, else elsAccount.
            busAccount = map.get("busAccount") == null ? String.valueOf(map.get("elsAccount")) : String.valueOf(map.get("busAccount"));
        }
        TemplateBeanService invokeBaseRpcService = SpringContextUtils.getBean(TemplateBeanService.class);
        // Defaults are keyed by field name; only fields whose names appear in this map can be
        // filled.
        Map<String, String> defaultMap = invokeBaseRpcService.getDefaultValueMap(busAccount, templateNumber, templateVersion);
        // Every field of the entity is visited, so defaults can also land on fields declared in
        // the entity's parent classes.
        Field[] fields = ConvertUtils.getAllFields(t);// 获取所有字段
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                Object value = field.get(t);
                // A field is filled only if it is null or its toString is blank and the template
                // has a default for its name; fields that already hold a value are never
                // overwritten.
                if ((value == null || StrUtil.isBlank(value.toString())) && defaultMap.containsKey(field.getName())) {
                    // The default is a String, so setting it on a field of another type throws;
                    // that exception is caught below for this field alone, and the loop moves on
                    // to the next field.
                    field.set(t, defaultMap.get(field.getName()));
                }
            } catch (Exception e) {
                log.error("反射异常" + e.getMessage());
            }
        }
    }

    /*
     * 发送消息通知
     * */
    @Override
    public void sendMsg(String purchaseElsAccount, List<String> toElsAccountList, Object object,
                        String url, String businessType, String operateType) {
        // Uses the current login user as the sender; the seven-argument version below substitutes
        // a tenant user when that is null.
        LoginUser loginUser = SysUtil.getLoginUser();
        sendMsg(purchaseElsAccount, toElsAccountList, object, url, businessType, operateType, loginUser);
    }


    @Override
    public void sendMsg(String purchaseElsAccount, List<String> toElsAccountList, Object object,
                        String url, String businessType, String operateType, LoginUser loginUser) {
        try {
            // With no sender, one is built from the current tenant account: the matching
            // ElsSubAccount is looked up and its same-named properties are copied in. If no
            // sub-account is found, an empty LoginUser is sent as sendObj.
            if (loginUser == null) {
                loginUser = new LoginUser();
                String elsAccount = TenantContext.getTenant();
                ElsSubAccount userByAccount = SpringContextUtils.getBean(ElsSubAccountService.class).getUserByAccount(elsAccount);
                if (userByAccount != null) {
                    BeanUtils.copyProperties(userByAccount, loginUser);
                }
            }
            SupplierContactsInfoRpcService coreInvokeSupplierRpcService = SpringContextUtils.getBean(SupplierContactsInfoRpcService.class);
            // Contacts are chosen by business type and operate type for each target account; the
            // result maps account to its contact list.
            Map<String, Object> receiverMap = coreInvokeSupplierRpcService.getMsgContacts(toElsAccountList, businessType, operateType);
            JSONObject msgObj = new JSONObject();
            // A fresh IdWorker id gives every message its own key.
            msgObj.put("msgKey", IdWorker.getIdStr());
            msgObj.put("busAccount", purchaseElsAccount);
            msgObj.put("businessType", businessType);
            msgObj.put("operateType", operateType);
            msgObj.put("businessObj", SysUtil.objectToJSON(object));
            msgObj.put("sendObj", loginUser);
            JSONArray array = new JSONArray();
            // Receivers come from the keys of the RPC result, not from the input list, so an
            // account missing from that result gets no receive entry.
            for (String toElsAccount : receiverMap.keySet()) {
                // The contact value is serialized and parsed again to turn whatever type the RPC
                // returned into a JSONArray of sub-account entries.
                JSONArray toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(receiverMap.get(toElsAccount)));
                JSONObject receiveObj = new JSONObject();
                receiveObj.put("toElsAccount", toElsAccount);
                receiveObj.put("urlParam", url);
                receiveObj.put("toSubAccountList", toSubAccountArray);
                array.add(receiveObj);
            }
            msgObj.put("receiveList", array);
            // The full message goes to MsgService in one call; any failure in the lookup, build or
            // send is logged below and not rethrown, so callers get no error signal.
            getMsgService().sendMsg(msgObj);
        } catch (Exception e) {
            log.error("sendMsg failed:", e);
        }
    }

    /*
     * 单一供应商消息
     * */
    @Override
    public void sendMsg(String purchaseElsAccount, String toElsAccount, Object object,
                        String url, String businessType, String operateType) {
        List<String> toElsAccountList = new ArrayList<>();
        toElsAccountList.add(toElsAccount);
        // Wraps the single account in a list and uses the current login user through the list
        // overload.
        sendMsg(purchaseElsAccount, toElsAccountList, object, url, businessType, operateType);
    }

    /*
     * 单一供应商消息 -- 带登录信息
     * */
    @Override
    public void sendMsg(String purchaseElsAccount, String toElsAccount, Object object,
                        String url, String businessType, String operateType, LoginUser loginUser) {
        List<String> toElsAccountList = new ArrayList<>();
        toElsAccountList.add(toElsAccount);
        // Same single-account wrapping, but keeps the caller's sender, which may be null and is
        // then replaced by the tenant user.
        sendMsg(purchaseElsAccount, toElsAccountList, object, url, businessType, operateType, loginUser);
    }

    /*
     * 单一供应商消息
     * */
    @Override
    public void sendMsg(String purchaseElsAccount, String toElsAccount, Object object,
                        String businessType, String operateType) {
        List<String> toElsAccountList = new ArrayList<>();
        toElsAccountList.add(toElsAccount);
        // No URL parameter is given, so an empty string is sent as urlParam.
        sendMsg(purchaseElsAccount, toElsAccountList, object, "", businessType, operateType);
    }

    /*
     *  发送消息通知
     * */
    @Override
    public void sendMsg(String purchaseElsAccount, Map<String, List<String>> receiveElsAccountMap, Object object,
                        String urlParam, String businessType, String operateType) {
        // Reads the current login user; this map variant passes it on unchanged even if it is
        // null.
        LoginUser loginUser = SysUtil.getLoginUser();
        this.sendMsg(purchaseElsAccount, receiveElsAccountMap, object, urlParam, businessType, operateType, loginUser);

    }


    /*
     *  发送消息通知
     * */
    @Override
    public void sendMsg(String purchaseElsAccount, Map<String, List<String>> receiveElsAccountMap, Object object,
                        String urlParam, String businessType, String operateType, LoginUser loginUser) {
        try {
            // loginUser 可能是空
            log.trace("::: 发送消息:::loginUser is null : {}" + (null == loginUser));
            List<String> keys = new ArrayList<>(receiveElsAccountMap.keySet());
            SupplierContactsInfoRpcService coreInvokeSupplierRpcService = SpringContextUtils.getBean(SupplierContactsInfoRpcService.class);
            // The account-to-sub-accounts map is sent to the contacts lookup, which returns the
            // contact entries for each account.
            Map<String, Object> receiverMap = coreInvokeSupplierRpcService.getSupplierContactsAccount(receiveElsAccountMap);
            JSONObject msgObj = new JSONObject();
            msgObj.put("msgKey", IdWorker.getIdStr());
            msgObj.put("busAccount", purchaseElsAccount);
            msgObj.put("businessType", businessType);
            msgObj.put("operateType", operateType);
            msgObj.put("businessObj", SysUtil.objectToJSON(object));
            msgObj.put("sendObj", loginUser);
            JSONArray array = new JSONArray();
            // Each receive entry takes its sub-account list from the contacts lookup result for
            // that account; the requested list only serves as a check here.
            for (String toElsAccount : receiverMap.keySet()) {
                //自定义sub和模版sub
                List<String> stringList = receiveElsAccountMap.get(toElsAccount);
                JSONArray toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(receiverMap.get(toElsAccount)));
                if (CollUtil.isNotEmpty(stringList)) {
                    toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(receiverMap.get(toElsAccount)));
                }
                JSONObject receiveObj = new JSONObject();
                receiveObj.put("toElsAccount", toElsAccount);
                receiveObj.put("urlParam", urlParam);
                receiveObj.put("toSubAccountList", toSubAccountArray);
                array.add(receiveObj);
            }
            msgObj.put("receiveList", array);
            getMsgService().sendMsg(msgObj);
        } catch (Exception e) {
            log.error(":::sendMsg failed:{}", e);
        }
    }

    /*
     *  发送消息通知
     * */
    @Override
    public void sendMsgToSubAccount(String purchaseElsAccount, Map<String, List<String>> receiveElsAccountMap, Object object,
                                    String urlParam, String businessType, String operateType) {
        // Combines two lookups: contacts by business and operate type give the default recipients,
        // and an explicit sub-account lookup overrides them per account.
        try {
            LoginUser loginUser = SysUtil.getLoginUser();
            List<String> keys = new ArrayList<>(receiveElsAccountMap.keySet());
            SupplierContactsInfoRpcService coreInvokeSupplierRpcService = SpringContextUtils.getBean(SupplierContactsInfoRpcService.class);
            // Only the map keys are used here, so this lookup ignores which sub-accounts were
            // requested.
            Map<String, Object> receiverMap = coreInvokeSupplierRpcService.getMsgContacts(keys, businessType, operateType);
            Map<String, Object> receiveSubAccountMap = coreInvokeSupplierRpcService.getSupplierContactsAccount(receiveElsAccountMap);
            JSONObject msgObj = new JSONObject();
            msgObj.put("msgKey", IdWorker.getIdStr());
            msgObj.put("busAccount", purchaseElsAccount);
            msgObj.put("businessType", businessType);
            msgObj.put("operateType", operateType);
            msgObj.put("businessObj", SysUtil.objectToJSON(object));
            msgObj.put("sendObj", loginUser);
            JSONArray array = new JSONArray();
            // Iterates the type-based result, so an account that only appears in the sub-account
            // lookup is left out of the message.
            for (String toElsAccount : receiverMap.keySet()) {
                //自定义sub和模版sub
                Object subAccountList = receiveSubAccountMap.get(toElsAccount);
                JSONArray toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(receiverMap.get(toElsAccount)));
                // When the sub-account lookup has an entry for this account it replaces the
                // type-based contacts; otherwise the type-based list stays.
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
            getMsgService().sendMsg(msgObj);
        } catch (Exception e) {
            log.error("sendMsg failed:", e);
        }
    }

    /*
     * 单一供应商及子账户消息
     * */
    @Override
    public void sendMsg(String purchaseElsAccount, String toElsAccount, String toElsSubAccount, Object object,
                        String urlParam, String businessType, String operateType) {
        LoginUser loginUser = SysUtil.getLoginUser();
        // Resolves the current login user and passes it to the variant that also takes a sender.
        this.sendMsg(purchaseElsAccount, toElsAccount, toElsSubAccount, object, urlParam, businessType, operateType, loginUser);
    }


    /*
     * 单一供应商及子账户消息
     * */
    @Override
    public void sendMsg(String purchaseElsAccount, String toElsAccount, String toElsSubAccount, Object object,
                        String urlParam, String businessType, String operateType, LoginUser loginUser) {
        Map<String, List<String>> stringListHashMap = new HashMap<>();
        List<String> toElsAccountList = new ArrayList<>();
        // A blank sub-account is replaced by the fixed value "1001" so the account always has one
        // sub-account entry.
        if (CharSequenceUtil.isBlank(toElsSubAccount)) {
            toElsSubAccount = "1001";
        }
        // Keeps only the text before the first underscore, for example "1002_Tom" becomes "1002".
        if (toElsSubAccount.contains("_")) {
            toElsSubAccount = toElsSubAccount.split("_")[0];
        }
        toElsAccountList.add(toElsSubAccount);
        stringListHashMap.put(toElsAccount, toElsAccountList);
        // Goes to the map builder with urlParam, which does not replace a null sender.
        sendMsg(purchaseElsAccount, stringListHashMap, object, urlParam, businessType, operateType, loginUser);
    }

    /*
     * 单一供应商及多子账户消息
     * */
    @Override
    public void sendMsg(String purchaseElsAccount, String toElsAccount, List<String> toElsSubAccount, Object object,
                        String urlParam, String businessType, String operateType) {
        Map<String, List<String>> stringListHashMap = new HashMap<>();
        // Each entry is cut at its first underscore like the single-value variant, with no blank
        // default; collecting the parallel stream into a list keeps the original order.
        List<String> collect = toElsSubAccount.parallelStream().map(item -> {
            if (item.contains("_")) {
                return item.split("_")[0];
            }
            return item;
        }).collect(Collectors.toList());
        stringListHashMap.put(toElsAccount, collect);
        // The six-argument map variant supplies the current login user as sender.
        sendMsg(purchaseElsAccount, stringListHashMap, object, urlParam, businessType, operateType);
    }

    /*
     * 多供应商及多子账户消息
     * */
    @Override
    public void sendMsg(String purchaseElsAccount, Map<String, List<String>> receiveElsAccountMap, Object object,
                        String businessType, String operateType) {
        // Works like the map builder with urlParam, but always sends an empty urlParam for every
        // receiver.
        try {
            LoginUser loginUser = SysUtil.getLoginUser();
            String[] receiveArray = receiveElsAccountMap.keySet().toArray(new String[0]);
            List<String> keys = Arrays.asList(receiveArray);
            SupplierContactsInfoRpcService coreInvokeSupplierRpcService = SpringContextUtils.getBean(SupplierContactsInfoRpcService.class);
            // The account-to-sub-accounts map decides which contacts are returned for each
            // account.
            Map<String, Object> receiverMap = coreInvokeSupplierRpcService.getSupplierContactsAccount(receiveElsAccountMap);
            JSONObject msgObj = new JSONObject();
            msgObj.put("msgKey", IdWorker.getIdStr());
            msgObj.put("busAccount", purchaseElsAccount);
            msgObj.put("businessType", businessType);
            msgObj.put("operateType", operateType);
            msgObj.put("businessObj", SysUtil.objectToJSON(object));
            msgObj.put("sendObj", loginUser);
            JSONArray array = new JSONArray();
            // Receivers come from the lookup result's keys, so input accounts missing from it get
            // no entry.
            for (String toElsAccount : receiverMap.keySet()) {
                //自定义sub和模版sub
                List<String> stringList = receiveElsAccountMap.get(toElsAccount);
                JSONArray toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(receiverMap.get(toElsAccount)));
                if (CollUtil.isNotEmpty(stringList)) {
                    toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(receiverMap.get(toElsAccount)));
                }
                JSONObject receiveObj = new JSONObject();
                receiveObj.put("toElsAccount", toElsAccount);
                receiveObj.put("urlParam", "");
                receiveObj.put("toSubAccountList", toSubAccountArray);
                array.add(receiveObj);
            }
            msgObj.put("receiveList", array);
            getMsgService().sendMsg(msgObj);
        } catch (Exception e) {
            log.error("sendMsg failed:", e);
        }
    }

    /*
     * 单一供应商及单子账户消息
     * */
    @Override
    public void sendMsg(String purchaseElsAccount, String toElsAccount, String toElsSubAccount, Object object,
                        String businessType, String operateType) {
        Map<String, List<String>> stringListHashMap = new HashMap<>();
        List<String> toElsAccountList = new ArrayList<>();
        // The sub-account is used as given: no blank default and no underscore cut, unlike the
        // urlParam variant.
        toElsAccountList.add(toElsSubAccount);
        stringListHashMap.put(toElsAccount, toElsAccountList);
        sendMsg(purchaseElsAccount, stringListHashMap, object, businessType, operateType);
    }

    /*
     * 单一供应商及多子账户消息
     * */
    @Override
    public void sendMsg(String purchaseElsAccount, String toElsAccount, List<String> toElsSubAccount, Object object,
                        String businessType, String operateType) {
        Map<String, List<String>> stringListHashMap = new HashMap<>();
        // The list is passed through unchanged, with no underscore cut.
        stringListHashMap.put(toElsAccount, toElsSubAccount);
        sendMsg(purchaseElsAccount, stringListHashMap, object, businessType, operateType);
    }


    /*
     * 多供应商消息
     * */
    @Override
    public void sendMsg(String purchaseElsAccount, List<String> toElsAccountList, Object object,
                        Map<String, JSONObject> receiveParamMap, String businessType, String operateType) {
        // Resolves the current login user and hands it to the variant with a per-account parameter
        // map.
        LoginUser loginUser = SysUtil.getLoginUser();
        this.sendMsg(purchaseElsAccount, toElsAccountList, object, receiveParamMap, businessType, operateType, loginUser);
    }

    /*
     * 多供应商消息
     * */
    @Override
    public void sendMsg(String purchaseElsAccount, List<String> toElsAccountList, Object object,
                        Map<String, JSONObject> receiveParamMap, String businessType, String operateType, LoginUser loginUser) {
        try {
            List<String> keys = toElsAccountList;
            SupplierContactsInfoRpcService coreInvokeSupplierRpcService = SpringContextUtils.getBean(SupplierContactsInfoRpcService.class);
            // Contacts are picked by business type and operate type for the listed accounts.
            Map<String, Object> receiverMap = coreInvokeSupplierRpcService.getMsgContacts(keys, businessType, operateType);
            JSONObject msgObj = new JSONObject();
            msgObj.put("msgKey", IdWorker.getIdStr());
            msgObj.put("busAccount", purchaseElsAccount);
            msgObj.put("businessType", businessType);
            msgObj.put("operateType", operateType);
            msgObj.put("businessObj", SysUtil.objectToJSON(object));
            msgObj.put("sendObj", loginUser);
            JSONArray array = new JSONArray();
            for (String toElsAccount : receiverMap.keySet()) {
                JSONArray toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(receiverMap.get(toElsAccount)));
                JSONObject receiveObj = new JSONObject();
                receiveObj.put("toElsAccount", toElsAccount);
                // Each receiver gets its own URL parameter built from its entry in
                // receiveParamMap, so different accounts can receive different links.
                receiveObj.put("urlParam", SysUtil.getUrlParamByJson(receiveParamMap.get(toElsAccount)));
                receiveObj.put("toSubAccountList", toSubAccountArray);
                array.add(receiveObj);
            }
            msgObj.put("receiveList", array);
            getMsgService().sendMsg(msgObj);
        } catch (Exception e) {
            log.error("sendMsg failed:", e);
        }
    }

    /*
     * 单一供应商消息
     * */
    @Override
    public void sendMsg(String purchaseElsAccount, String toElsAccount, Object object,
                        Map<String, JSONObject> receiveParamMap, String businessType, String operateType) {
        List<String> toElsAccountList = new ArrayList<>();
        toElsAccountList.add(toElsAccount);
        // Wraps the one account in a list and takes the current login user from the list variant.
        sendMsg(purchaseElsAccount, toElsAccountList, object, receiveParamMap, businessType, operateType);
    }

    /*
     * 单一供应商消息
     * */
    @Override
    public void sendMsg(String purchaseElsAccount, String toElsAccount, Object object,
                        Map<String, JSONObject> receiveParamMap, String businessType, String operateType, LoginUser loginUser) {
        List<String> toElsAccountList = new ArrayList<>();
        toElsAccountList.add(toElsAccount);
        // Same wrapping, keeping the caller's sender.
        sendMsg(purchaseElsAccount, toElsAccountList, object, receiveParamMap, businessType, operateType, loginUser);
    }

    /*
     * 多供应商及子账户消息
     * */
    @Override
    public void sendMsg(String purchaseElsAccount, Map<String, List<String>> receiveElsAccountMap, Object object,
                        Map<String, JSONObject> receiveParamMap, String businessType, String operateType) {
        LoginUser loginUser = SysUtil.getLoginUser();
        // Resolves the current login user for the map variant with per-account parameters.
        this.sendMsg(purchaseElsAccount, receiveElsAccountMap, object, receiveParamMap, businessType, operateType, loginUser);
    }

    /*
     * 多供应商及子账户消息
     * */
    @Override
    public void sendMsg(String purchaseElsAccount, Map<String, List<String>> receiveElsAccountMap, Object object,
                        Map<String, JSONObject> receiveParamMap, String businessType, String operateType, LoginUser loginUser) {
        try {
            List<String> keys = new ArrayList<>(receiveElsAccountMap.keySet());
            SupplierContactsInfoRpcService coreInvokeSupplierRpcService = SpringContextUtils.getBean(SupplierContactsInfoRpcService.class);
            // Looks up contacts for the requested sub-accounts of each account.
            Map<String, Object> receiverMap = coreInvokeSupplierRpcService.getSupplierContactsAccount(receiveElsAccountMap);
            JSONObject msgObj = new JSONObject();
            msgObj.put("msgKey", IdWorker.getIdStr());
            msgObj.put("busAccount", purchaseElsAccount);
            msgObj.put("businessType", businessType);
            msgObj.put("operateType", operateType);
            msgObj.put("businessObj", SysUtil.objectToJSON(object));
            msgObj.put("sendObj", loginUser);
            JSONArray array = new JSONArray();
            // Unlike the other map builders, this loop walks the input map, so every requested
            // account gets an entry even when the lookup returned nothing for it.
            for (String toElsAccount : receiveElsAccountMap.keySet()) {
                //自定义sub和模版sub
                List<String> stringList = receiveElsAccountMap.get(toElsAccount);
                // By default the requested list itself is serialized; when it is non-empty it is
                // replaced below by the lookup result for the account.
                JSONArray toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(stringList));
                if (CollUtil.isNotEmpty(stringList)) {
                    toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(receiverMap.get(toElsAccount)));
                }
                JSONObject receiveObj = new JSONObject();
                receiveObj.put("toElsAccount", toElsAccount);
                receiveObj.put("urlParam", SysUtil.getUrlParamByJson(receiveParamMap.get(toElsAccount)));
                receiveObj.put("toSubAccountList", toSubAccountArray);
                array.add(receiveObj);
            }
            msgObj.put("receiveList", array);
            getMsgService().sendMsg(msgObj);
        } catch (Exception e) {
            log.error("sendMsg failed:", e);
        }
    }


    /*
     * 单一供应商及子账户消息
     * */
    @Override
    public void sendMsg(String purchaseElsAccount, String toElsAccount, String toElsSubAccount,
                        Object object, Map<String, JSONObject> receiveParamMap, String businessType, String operateType) {
        // A map with initial capacity 1, since it holds one account.
        Map<String, List<String>> stringListHashMap = new HashMap<>(1);
        List<String> toElsAccountList = new ArrayList<>();
        // Blank sub-accounts fall back to "1001", and values such as "1002_Tom" are cut to "1002",
        // matching the urlParam single sub-account variant.
        if (CharSequenceUtil.isBlank(toElsSubAccount)) {
            toElsSubAccount = "1001";
        }
        if (toElsSubAccount.contains("_")) {
            toElsSubAccount = toElsSubAccount.split("_")[0];
        }
        toElsAccountList.add(toElsSubAccount);
        stringListHashMap.put(toElsAccount, toElsAccountList);
        // The six-argument map variant takes the current login user as sender.
        sendMsg(purchaseElsAccount, stringListHashMap, object, receiveParamMap, businessType, operateType);
    }

    /*
     * 单一供应商及多子账户消息
     * */
    @Override
    public void sendMsg(String purchaseElsAccount, String toElsAccount, List<String> toElsSubAccount, Object object, Map<String, JSONObject> receiveParamMap, String businessType, String operateType) {
        // Resolves the current login user for the variant that takes a sender.
        LoginUser loginUser = SysUtil.getLoginUser();
        sendMsg(purchaseElsAccount, toElsAccount, toElsSubAccount, object, receiveParamMap, businessType, operateType, loginUser);
    }

    /*
     * 单一供应商及多子账户消息
     * */
    @Override
    public void sendMsg(String purchaseElsAccount, String toElsAccount, List<String> toElsSubAccount,
                        Object object, Map<String, JSONObject> receiveParamMap, String businessType, String operateType, LoginUser loginUser) {
        Map<String, List<String>> stringListHashMap = new HashMap<>(1);
        // Each sub-account is cut at its first underscore; the collected list keeps input order
        // despite the parallel stream.
        List<String> collect = toElsSubAccount.parallelStream().map(item -> {
            if (item.contains("_")) {
                return item.split("_")[0];
            }
            return item;
        }).collect(Collectors.toList());
        stringListHashMap.put(toElsAccount, collect);
        // Keeps the given sender, which the map builder passes on without a null check.
        sendMsg(purchaseElsAccount, stringListHashMap, object, receiveParamMap, businessType, operateType, loginUser);
    }

    /*
     * 单一子账户消息
     * */
    @Override
    public void sendMsg(String purchaseElsAccount, ElsSubAccount subAccount,String urlParam,
                        Object object, String businessType, String operateType) {
        // Builds the message from the given sub-account alone, with no contacts lookup, as one
        // receiver with a one-element sub-account list.
        try {
            JSONObject msgObj = new JSONObject();
            msgObj.put("msgKey", IdWorker.getIdStr());
            msgObj.put("busAccount", purchaseElsAccount);
            msgObj.put("businessType", businessType);
            msgObj.put("operateType", operateType);
            msgObj.put("businessObj", SysUtil.objectToJSON(object));
            // The sender is always the current login user here, with no tenant fallback.
            msgObj.put("sendObj", SysUtil.getLoginUser());
            JSONArray array = new JSONArray();
                JSONArray toSubAccountArray = new JSONArray();
                JSONObject toSubAccount = new JSONObject();
                // The sub-account's properties are copied as keys into a JSONObject, which becomes
                // the only entry of toSubAccountList.
                BeanUtil.copyProperties(subAccount,toSubAccount);
                toSubAccountArray.add(toSubAccount);
                JSONObject receiveObj = new JSONObject();
                // The receiver account is taken from the sub-account record itself, not from
                // purchaseElsAccount.
                receiveObj.put("toElsAccount", subAccount.getElsAccount());
                receiveObj.put("urlParam", urlParam);
                receiveObj.put("toSubAccountList", toSubAccountArray);
                array.add(receiveObj);
            msgObj.put("receiveList", array);
            getMsgService().sendMsg(msgObj);
        } catch (Exception e) {
            // Failures are logged and swallowed, as in the other builders.
            log.error("sendMsg failed:", e);
        }
    }


}
