/*
 * Turns the paged result of the sale enquiry list query into JSON records with readable dictionary
 * text, masked sensitive fields and reformatted dates and decimals. The around advice runs the
 * controller method, then under a lock resets the shared lookup cache, loads the login user's
 * sensitive-field rules and calls parseDictText. Each record goes through parseJson, which
 * serializes it with Jackson and reparses it with fastjson. parseJson reads field-to-dictionary
 * rules from the remote template config when the class carries ReadConfig, and otherwise from
 * EnquiryDict annotations. translate walks the fields, recurses into nested entities and lists,
 * and resolves codes through translateDictValue, which caches every lookup in localCacheMap.
 */
package com.selbelor.modules.enquiry.aspect;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.context.BusAccountHolder;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.LicenseUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.SensitiveFieldDTO;
import com.selbelor.modules.integrated.api.dto.IntegratedBusinessDataDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * 询价字典翻译AOP切面
 */
@Slf4j
@Aspect
@Component
@Order(2)
public class EnquiryDictAspect {

    /**
     * 远程调用服务
     */
    @Resource
    @Lazy
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Runs the per-value lookups, either against a plain dictionary code or against a table with
     * an optional filter expression.
     */
    @Resource
    private DictTranslateService dictTranslateService;

    /**
     * Compared by name in translate so that fields declared as Object, which can hold a List, are
     * not walked as child collections.
     */
    private final String OBJECT_CLASS = "java.lang.Object";

    /**
     * Captures the name inside a ${name} placeholder in a filter expression; translateDictValue
     * replaces it with a value taken from the same record.
     */
    private Pattern pattern = Pattern.compile("\\$\\{([^}]+)}");

    /**
     * 本地缓存
     */
    private Map<String, String> localCacheMap;

    /**
     * Masking rules for the current call, reloaded in doAround before parsing and read by
     * optSensitiveField; null or empty means nothing is masked.
     */
    private List<SensitiveFieldDTO> sensitiveFieldList;

    /**
     * Binds the advice to the paged list query of the sale enquiry head controller only.
     */
    @Pointcut("execution(public * com.selbelor.modules.enquiry.controller.SaleEnquiryHeadController.queryPageList(..))")
    public void executeService() {

    }

    /**
     * Returns the controller's own result object, converted in place, and never replaces it with
     * an error when post-processing fails.
     */
    @Around("executeService()")
    public Object doAround(ProceedingJoinPoint pjp) throws Throwable {
        // The license is checked before the controller runs, so a failed check stops the call
        // before any business code executes.
        LicenseUtil licenseUtil = SpringContextUtils.getBean(LicenseUtil.class);
        licenseUtil.check();
        long beginTime = System.currentTimeMillis();
        //执行
        Object result;
        // If the controller throws, the language and tenant contexts are cleared here because the
        // finally block below never runs on that path.
        try {
            result = pjp.proceed();
        } catch (Throwable t) {
            I18nUtil.clear();
            TenantContext.clear();
            throw t;
        }
        // Arguments are taken now for the delete path, which turns the first argument into the id
        // of the integrated data to remove.
        Object[] pjpArgs = pjp.getArgs();
        // Any Exception from this point is logged and the result is still returned, so a client
        // may receive records that are only partly translated.
        try {
            //执行耗时
            log.info("business_invoke_cost:" + (System.currentTimeMillis() - beginTime) + " ms");
            long start = System.currentTimeMillis();
            // The cache map and the sensitive-field list are fields of one shared aspect instance,
            // so resetting them and parsing happen under the same lock to keep another request
            // from clearing them mid-parse.
            synchronized (this) {
            if (localCacheMap == null) {
                //初始化
                localCacheMap = new HashMap<>();
            } else {
                //清空map
                localCacheMap.clear();
            }
            // The old list is emptied before it is replaced, so nothing from a previous request is
            // kept if the remote call fails.
            if (sensitiveFieldList != null) {
                sensitiveFieldList.clear();

            }
            // Null when nobody is logged in; the group value is passed to the remote lookup as it
            // is.
            String SensitiveFieldGroups = null;
            if (SysUtil.getLoginUser() != null) {
                SensitiveFieldGroups = SysUtil.getLoginUser().getSensitiveFieldGroups();
            }
            // Rules are scoped to the current tenant and the user's sensitive-field groups.
            sensitiveFieldList = invokeBaseRpcService.findSensitiveFieldByGroup(TenantContext.getTenant(), SensitiveFieldGroups);
            long end = System.currentTimeMillis();
            log.info("findSensitiveField_cost:" + (end - start) + "ms");
            // The timer is restarted so that the next log line covers only the dictionary parsing.
            start = System.currentTimeMillis();
            //处理数据
            parseDictText(result);
            end = System.currentTimeMillis();
            log.info("parseDictText_cost:" + (end - start) + "ms");
            }
            //获取注解方法名
            Method methodName = getMethodName(pjp);
            // The method is resolved on the target's runtime class so that its BusinessModule
            // annotation can be read and its module passed on.
            if ("queryById".equals(methodName.getName())) {
                if (methodName.isAnnotationPresent(BusinessModule.class)) {
                    BusinessModule businessModule = methodName.getAnnotation(BusinessModule.class);
                    String module = businessModule.module();
                    sendIntegratedData(result, module);
                }
            }
            if ("delete".equals(methodName.getName())) {
                deleteIntegratedData(pjpArgs);
            }
            return result;
        } catch (Exception e) {
            // Post-processing errors end up here, so a failed remote lookup or translation leaves
            // the result as the controller produced it.
            log.error("EnquiryDictAspect_parseDictText_failed:", e);
            return result;
        } finally {
            // The language and tenant contexts are thread-bound, and clearing them on both paths
            // keeps a pooled thread from carrying them into its next request.
            I18nUtil.clear();
            TenantContext.clear();
        }

    }

    /**
     * Signatures that are not method signatures are rejected; getMethod finds public methods only,
     * which is what the public-only pointcut matches.
     */
    private Method getMethodName(ProceedingJoinPoint joinPoint) throws NoSuchMethodException {
        Signature sig = joinPoint.getSignature();
        if (!(sig instanceof MethodSignature)) {
            throw new IllegalArgumentException("该注解只能用于方法");
        }
        MethodSignature msig = (MethodSignature) sig;
        Object target = joinPoint.getTarget();
        Method currentMethod = target.getClass().getMethod(msig.getName(), msig.getParameterTypes());
        return currentMethod;
    }

    /**
     * Serializes the whole Result and pushes its inner result object to the integrated-data
     * service when it carries a documentId.
     */
    private void sendIntegratedData(Object result, String module) {
        ObjectMapper mapper = new ObjectMapper();
        // 从对象中获取值:将实体类和List集合类直接转化成为string
        String json = "{}";
        try {
            // On a serialization failure the JSON stays "{}" and the error is only logged.
            json = mapper.writeValueAsString(result);
        } catch (JsonProcessingException e) {
            log.error("json解析失败" + e.getMessage(), e);
        }
        // 从string中获取值：先转化为json类型的
        JSONObject item = JSONObject.parseObject(json);
        // The payload is expected under the "result" key of the serialized Result wrapper.
        JSONObject jsonObject = item.getJSONObject("result");
        // documentId is sent as the integrated id and id as the business id, always marked as head
        // data for the given module.
        if (item.getJSONObject("result").containsKey("documentId")) {
            IntegratedBusinessDataDTO integratedBusinessDataDTO = new IntegratedBusinessDataDTO()
                    .setBusinessId(jsonObject.getString("id"))
                    .setIntegratedId(jsonObject.getString("documentId"))
                    .setBusinessType(module)
                    .setBusinessDataType("head")
                    .setDataJson(jsonObject.toString());
            invokeBaseRpcService.updateIntegratedData(integratedBusinessDataDTO);
        }
    }

    /**
     * Takes the intercepted method's argument array, serialized as a JSON array, and uses its
     * first element as the id to delete.
     */
    private void deleteIntegratedData(Object result) {
        ObjectMapper mapper = new ObjectMapper();
        // 从对象中获取值:将实体类和List集合类直接转化成为string
        String s;
        try {
            s = mapper.writeValueAsString(result);
            Object jsonObject = JSONObject.parse(s);
            // For arguments ["abc", 1] the array branch runs and "abc" is the deleted id.
            if (jsonObject instanceof JSONArray) {
                JSONArray objects = JSONArray.parseArray(s);
                invokeBaseRpcService.deleteIntegratedData(objects.getString(0), null,  "head");
            }
        } catch (JsonProcessingException e) {
            log.error("json解析失败" + e.getMessage(), e);
        }


    }

    /**
     * Only Result objects are processed: a page has its records replaced, a single BaseEntity or
     * BaseDTO is replaced by its JSON, and a List is rebuilt from its converted entity elements.
     */
    public void parseDictText(Object result) {
        if (result instanceof Result) {
            // Creates the cache when parseDictText is called before doAround has set it up.
            localCacheMap = localCacheMap == null ? new HashMap<>() : localCacheMap;
            if (((Result) result).getResult() instanceof IPage) {
                long start = System.currentTimeMillis();
                List<JSONObject> items = new ArrayList<>();
                // Null records are dropped, so the page can end up with fewer records than it came
                // back with.
                for (Object record : ((IPage) ((Result) result).getResult()).getRecords()) {
                    if(record != null) {
                        JSONObject item = parseJson(record);
                        items.add(item);
                    }
                }
                ((IPage) ((Result) result).getResult()).setRecords(items);
                long end = System.currentTimeMillis();
                log.info("result_cost:{}ms", end - start);
            } else if (((Result) result).getResult() instanceof BaseEntity
                    || ((Result) result).getResult() instanceof BaseDTO) {
                // The single entity is replaced by a JSONObject, so callers then see JSON instead
                // of the typed object.
                Object record = ((Result) result).getResult();
                ((Result) result).setResult(parseJson(record));
            } else if (((Result) result).getResult() instanceof List) {
                List<JSONObject> items = new ArrayList<>();
                // The list is rebuilt only when at least one element is a BaseEntity; it then
                // holds only the converted elements, so other kinds of elements are dropped.
                boolean flag = false;
                for (Object record : (List) ((Result) result).getResult()) {
                    if(record instanceof BaseEntity){
                        items.add(parseJson(record));
                        flag = true;
                    }
                }
                if(flag){
                    ((List) ((Result) result).getResult()).clear();
                    ((List) ((Result) result).getResult()).addAll(items);
                }
            }
        }
    }

    /**
     * 转换json格式数据
     *
     * @param record
     */
    private JSONObject parseJson(Object record) {
        // A top-level record carries no template context, so the values are read from the record's
        // own JSON.
        return parseJson(record, null, null, null, null);
    }

    /**
     * 转换json格式数据
     *
     * @param record
     * @param templateAccount
     * @param busAccount
     * @param templateNumber
     * @param templateVersion
     */
    private JSONObject parseJson(Object record, String templateAccount, String busAccount, String templateNumber, String templateVersion) {
        // Jackson produces the JSON, so its annotations such as JsonFormat and ignored properties
        // decide what appears in the item.
        ObjectMapper mapper = new ObjectMapper();
        String json = "{}";

        try {
            json = mapper.writeValueAsString(record);
        } catch (JsonProcessingException e) {
            log.error("json解析失败" + e.getMessage(), e);
        }
        // Null comes back when the record serializes to JSON null; nested calls then store null
        // for that child.
        JSONObject item = JSONObject.parseObject(json);
        if (item == null) {
            return null;
        }
        // Values passed in from a parent record win over the record's own, so nested items are
        // translated with the parent's template.
        if (StrUtil.isBlank(templateAccount)) {
            templateAccount = item.getString("templateAccount");
        }
        // busAccount is taken from the argument, else from the record, else from BusAccountHolder,
        // else from the tenant.
        if (StrUtil.isBlank(busAccount)) {
            // 如果参数未传递接收账户信息，从当前对象属性中获取
            busAccount = CharSequenceUtil.emptyToDefault(item.getString("busAccount"), BusAccountHolder.get());
            // 如果当前对象属性中无法获取有效的接收账户，则从租户上下文中获取
            if (StrUtil.isBlank(busAccount)) {
                busAccount = TenantContext.getTenant();
                log.debug("TenantContext.getTenant():" + busAccount);
            }
        }
        // Number and version are taken from the record only when both arguments are blank, so a
        // parent's partial pair is never mixed with the child's values.
        if (StrUtil.isAllBlank(templateNumber, templateVersion)) {
            templateNumber = item.getString("templateNumber");
            templateVersion = item.getString("templateVersion");
        }
        ReadConfig readConfig = record.getClass().getAnnotation(ReadConfig.class);
        // Template-based translation needs ReadConfig on the class and at least one of template
        // number or version.
        if (readConfig != null && !StrUtil.isAllBlank(templateNumber, templateVersion)) {
            ReadConfigType type = readConfig.value();
            // The config is looked up under the template owner's account when there is one,
            // otherwise under the receiving account.
            String queryAccount = StrUtil.isBlank(templateAccount) ? busAccount : templateAccount;
            //如果公司为空，使用当前租户
            if (StrUtil.isBlank(queryAccount)) {
                queryAccount = TenantContext.getTenant();
            }
            Map<String, String> dictMap;
            // The annotation decides whether head or item field definitions of the template are
            // loaded; either map goes from field name to dictionary rule.
            if (ReadConfigType.HEAD.equals(type)) {
                dictMap = invokeBaseRpcService.getHeadDictMap(queryAccount, templateNumber, templateVersion, readConfig.groupCode());
            } else {
                dictMap = invokeBaseRpcService.getItemDictMap(queryAccount, templateNumber, templateVersion, readConfig.groupCode());
            }
            //移除指定列
            if (!CollectionUtils.isEmpty(dictMap)) {
                // The iterator is used so that entries can be removed while walking the map.
                Iterator<Map.Entry<String, String>> iterator = dictMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    // A null value in the map would fail here; values beginning with "/" mark
                    // built-in system fields that are left untranslated.
                    String value = iterator.next().getValue();
                    //排除固定内置系统字段
                    if (value.startsWith("/")) {
                        iterator.remove();
                    }
                }
            }
            // With a config map, translate prefers configured rules and falls back to the field
            // annotations for fields without a rule.
            translate(record, templateAccount, busAccount, templateNumber, templateVersion, item, dictMap, true);
        } else {
            // Without config an empty map is passed, so only annotations, nested objects, dates
            // and decimals are handled.
            translate(record, templateAccount, busAccount, templateNumber, templateVersion, item, new HashMap<>(), false);
        }
        // 管理员标识不为1时进行敏感字段脱敏处理
        if (!"1".equals(AdminFlagUtil.getAdminFlag())) {
            // Masking runs after translation, so masked fields keep their _dictText companions in
            // plain text.
            optSensitiveField(item);
        }
        setValueDictText(item);
        return item;
    }

    /**
     * Display texts of the form "code_name" lose everything up to the first underscore, e.g.
     * "G01_North_East" becomes "North_East"; texts without an underscore stay as they are.
     */
    private void setValueDictText(JSONObject item) {
        List<String> keyList = CollUtil.newArrayList("purchaseGroup_dictText", "purchaseOrg_dictText", "company_dictText", "createBy_dictText", "updateBy_dictText");
        for (String key : keyList) {
            String string = item.getString(key);
            if (StrUtil.isNotBlank(string)) {
                if (string.contains("_")) {
                    String substring = string.substring(string.indexOf("_") + 1);
                    item.put(key, substring);
                }
            }
        }
    }

    /**
     * Masks every non-space character that has three non-space characters before it and four after
     * it, e.g. "ABCDEFGHIJ" becomes "ABC***GHIJ"; blank input gives "".
     */
    private String encrypt(String terget) {
        if (StrUtil.isBlank(terget)) {
            return "";
        }
        // The lookarounds test the original text, so characters already replaced do not change
        // later matches.
        return terget.replaceAll("(?<=\\S{3})\\S(?=\\S{4})", "*");
    }

    /**
     * Keeps the first three non-space characters and masks the rest, e.g. "ABCDEFGHIJ" becomes
     * "ABC*******"; values with three characters or fewer stay as they are.
     */
    private String encrypt2(String terget) {
        if (StrUtil.isBlank(terget)) {
            return "";
        }
        return terget.replaceAll("(?<=\\S{3})\\S", "*");
    }

    /**
     * Rewrites each configured field in place; a failure on one rule is logged and stops the rules
     * after it for this item.
     */
    private void optSensitiveField(JSONObject obj) {
        if (sensitiveFieldList != null) {
            try {
                for (SensitiveFieldDTO field : sensitiveFieldList) {
                    String fieldCode = field.getFieldCode();
                    // The id is never masked, so records can still be told apart and looked up.
                    if ("id".equals(fieldCode)) {
                        continue;
                    }
                    // Type 2 keeps the first three characters, type 3 keeps the first three and
                    // last four, and any other type, null included, turns the value into a single
                    // "*".
                    String repalceType = field.getReplaceType();
                    //replaceType 1直接替换
                    // 2保留前三位  3保留前三后四
                    String fieldValue = obj.getString(fieldCode);
                    // The field is written even when the item does not have it, so a missing field
                    // comes out as "" for types 2 and 3 and as "*" otherwise.
                    if ("2".equals(repalceType)) {
                        obj.put(fieldCode, encrypt2(fieldValue));
                    } else if ("3".equals(repalceType)) {
                        obj.put(fieldCode, encrypt(fieldValue));
                    } else {
                        obj.put(fieldCode, "*");
                    }
                }
            } catch (Exception e) {
                log.error("optSensitiveField_failed:", e);
            }
        }
    }

    /**
     * For each field of the record and its superclasses, writes the translated text under
     * name_dictText and expands nested entities and entity lists, then formats the field's date or
     * decimal value in the item.
     */
    private void translate(Object record, String templateAccount, String busAccount, String templateNumber, String templateVersion, JSONObject item, Map<String, String> dictMap, boolean isConfig) {
        //遍历所有字段，把字典Code，翻译成字典文本
        for (Field field : ConvertUtils.getAllFields(record)) {
            // A configured rule with a non-blank value is used only when isConfig is set, so the
            // empty map passed otherwise never matches.
            String dictCode = dictMap.get(field.getName());
            // 如果是基于后台配置的信息进行值翻译
            if (isConfig && StrUtil.isNotBlank(dictCode)) {
                // 值翻译
                String code = "", text = null, table = null, valueText = null;
                // Missing values become the string "null", which is still looked up like any other
                // key.
                String key = String.valueOf(item.get(field.getName()));
                //如果传了多个字典最后一个参数为表编码传入,需要匹对text和value的值也传入
                if (dictCode.contains(",") || dictCode.contains("#")) {
                    // "#" is used as the separator when present, else ",". The rule needs at least
                    // table, text column and value column, with an optional filter as the fourth
                    // part, e.g. "t_org#name#code#status='1'".
                    String[] dictCodeArray = dictCode.contains("#") ? dictCode.split("#") : dictCode.split(",");
                    table = dictCodeArray[0];
                    text = dictCodeArray[1];
                    valueText = dictCodeArray[2];
                    //第四位为字典过滤sql语句
                    code = "";
                    if (dictCodeArray.length > 3) {
                        code = dictCodeArray[3];
                    }
                } else {
                    // A rule without separators is a plain dictionary code, so text, table and
                    // valueText stay null and the lookup is made by dictionary code.
                    code = dictCode;
                }
                // The filter flag starts false; translateDictValue switches it on when the code
                // contains a ${...} placeholder.
                String textValue = translateDictValue(item, code, text, table, key, false, busAccount, valueText);

                // An existing non-empty _dictText is kept only when the lookup returned the key
                // unchanged, meaning nothing was found; a real translation or a null result always
                // overwrites it.
                if (null == textValue || !textValue.equals(key) || !CharSequenceUtil.isNotEmpty(item.getString(field.getName() + "_dictText"))) {
                    item.put(field.getName() + "_dictText", textValue);
                }
            } else {
                // 字典值翻译
                EnquiryDict dict;
                // Field annotations supply the dictionary code, text column and table when no
                // configured rule applies.
                if ((dict = field.getAnnotation(EnquiryDict.class)) != null) {
                    String code = dict.dicCode(), text = dict.dicText(), table = dict.dictTable();
                    boolean isFilterSql = false;
                    String key = String.valueOf(item.get(field.getName()));
                    String textValue = translateDictValue(item, code, text, table, key, isFilterSql, busAccount, null);
                    if (null == textValue || !textValue.equals(key) || !CharSequenceUtil.isNotEmpty(item.getString(field.getName() + "_dictText"))) {
                        item.put(field.getName() + "_dictText", textValue);
                    }
                } else if (field.getType().isAssignableFrom(List.class) && !field.getType().getName().equals(OBJECT_CLASS)) {
                    //如果是对象子集合的处理
                    List list = null;
                    // The child list is read through the getter, not from the JSON, so its
                    // elements keep their classes and annotations.
                    try {
                        //反射获取子list类型数据，不需要经过json转换
                        PropertyDescriptor pd = new PropertyDescriptor(field.getName(), record.getClass());
                        Method getMethod = pd.getReadMethod();
                        // A missing getter or a failing call is logged and leaves the JSON value
                        // of the field unchanged.
                        list = (List) getMethod.invoke(record);
                    } catch (Exception e) {
                        log.error("json解析失败" + e.getMessage(), e);
                    }
                    //TODO 要求所有集合内容必须是BaseEntity或BaseDTO的子类,其它集合对象不识别。
                    if (null != list && !list.isEmpty() && (list.get(0) instanceof BaseEntity ||
                            list.get(0) instanceof BaseDTO)) {
                        // Elements are checked by the first one only, and each child gets the
                        // parent's template and account context.
                        List<JSONObject> items = new ArrayList<>();
                        for (Object obj : list) {
                            JSONObject itemObj = parseJson(obj, templateAccount, busAccount, templateNumber, templateVersion);
                            items.add(itemObj);
                        }
                        item.put(field.getName(), items);
                    }
                } else {
                    // Any other field whose type extends BaseEntity or BaseDTO is translated as a
                    // nested record.
                    Class<?> type = field.getType();
                    Class<?> superclass = type.getSuperclass();
                    // Walks up the type's superclasses until one of the two base classes is found;
                    // reaching null means neither was found.
                    while (superclass != null && !superclass.equals(BaseEntity.class) && !superclass.equals(BaseDTO.class)) {
                        superclass = superclass.getSuperclass();
                    }
                    if (superclass != null) {
                        try {
                            // The nested object is read through its getter, and a null child is
                            // stored as null through parseJson.
                            PropertyDescriptor pd = new PropertyDescriptor(field.getName(), record.getClass());
                            Method getMethod = pd.getReadMethod();
                            Object obj = getMethod.invoke(record);
                            JSONObject itemObj = parseJson(obj, templateAccount, busAccount, templateNumber, templateVersion);
                            item.put(field.getName(), itemObj);
                        } catch (Exception e) {
                            log.error(field.getName() + "获取字段值失败" + e.getMessage(), e);
                        }
                    }
                }
            }
            // 日期格式转换
            if (Date.class.equals(field.getType()) && field.getAnnotation(JsonFormat.class) == null && item.get(field.getName()) != null) {
                // Date fields without JsonFormat are rewritten as "yyyy-MM-dd HH:mm:ss"; fields
                // with JsonFormat keep the format Jackson gave them.
                SimpleDateFormat aDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                item.put(field.getName(), aDate.format(DateUtils.parseDate(item.get(field.getName()))));
            }
            // Every non-null date field, with or without JsonFormat, also gets a name_DateMaps
            // companion holding its epoch milliseconds.
            if (Date.class.equals(field.getType()) && item.get(field.getName()) != null) {
                Date date = DateUtils.parseDate(item.get(field.getName()));
                if (null != date) {
                    // The value is parsed again from the item, so DateUtils must accept the text
                    // written just above.
                    item.put(field.getName() + "_DateMaps", DateUtils.getMillis(date));
                }
            }
            //bigdecimal 转string
            if (field.getType().isAssignableFrom(BigDecimal.class)) {
                // Only fields whose type can hold a BigDecimal and that carry BigDecimalFormat are
                // turned into fixed-scale strings.
                BigDecimalFormat annotation = field.getAnnotation(BigDecimalFormat.class);
                if (null != annotation) {
                    try {
                        int scale = annotation.scale();
                        field.setAccessible(true);
                        Object o = field.get(record);
                        // Null becomes zero here when nullToZero is set, and the null check below
                        // gives zero in every other case too, so null always prints as zero.
                        if (null == o && annotation.nullToZero()) {
                            o = BigDecimal.ZERO;
                        }
                        BigDecimal v = (BigDecimal) o;
                        if (v == null) {
                            v = BigDecimal.ZERO;
                        }
                        // Formatting goes through double, e.g. 12.5 with scale 2 gives "12.50" in
                        // the JVM's default locale.
                        String formatVal = String.format("%." + scale + "f", v.doubleValue());
                        item.put(field.getName(), formatVal);
                    } catch (IllegalAccessException e) {
                        // A field that cannot be read skips only its own formatting; the other
                        // fields are still processed.
                        continue;
                    }
                }
            }
        }
    }

    /**
     * Translates each comma-separated key on its own and joins the found texts with commas; when
     * none is found it returns the original key, and a null or empty key gives null.
     */
    private String translateDictValue(JSONObject item, String code, String text, String table, String key, boolean isFilterSql, String busAccount, String valueText) {
        try {
            // Keys of "null" or empty come back as null, which translate writes as a null
            // _dictText.
            if (ConvertUtils.isEmpty(key)) {
                return null;
            }
            // The language takes part only in the plain dictionary cache key; the table lookups
            // are language-neutral.
            String language = I18nUtil.getCurrentLanguage();
            if (StrUtil.isBlank(language)) {
                language = "zh";
            }
            StringBuilder textValue = new StringBuilder();
            //针对多选字段，需要回译多个字典值
            String[] keys = key.split(",");
            // Blank parts are skipped, so " ,1" is looked up as "1" alone.
            for (int i = 0; i < keys.length; i++) {
                String k = keys[i];
                if (k.trim().length() == 0) {
                    continue;
                }
                //替换表达式
                String temCode = code;
                // Placeholders are filled per key: with code "type='${kind}'", kind "A,B" and key
                // "1,2", key 1 uses "type='A'" and key 2 uses "type='B'".
                if (temCode.contains("${")) {
                    // Once set, the flag stays set for the remaining keys, which all use the same
                    // code.
                    isFilterSql = true;
                    StringBuffer filterSql = new StringBuffer();
                    Matcher matcher = pattern.matcher(temCode);
                    while (matcher.find()) {
                        // A placeholder naming a missing field is replaced with "", as are
                        // positions beyond its comma-separated parts.
                        Object o = item.get(matcher.group(1));
                        if (null == o) {
                            o = "";
                        }
                        String[] parts = o.toString().split(",");
                        matcher.appendReplacement(filterSql, i < parts.length ? parts[i] : "");
                    }
                    // Text after the last placeholder is kept unchanged.
                    matcher.appendTail(filterSql);
                    temCode = filterSql.toString();
                }
                //构建key
                if (StrUtil.isBlank(busAccount)) {
                    // The fixed default account is written back to the parameter, so it is used in
                    // both the cache key and the lookup.
                    busAccount = "100000";
                }
                // Cache keys begin with the account, so equal codes under different accounts never
                // share a result.
                StringBuilder mapKey = new StringBuilder(busAccount);
                String tmpValue;
                //过滤sql方式
                if (isFilterSql) {
                    // The cache key holds every argument of the lookup, so equal keys always hit
                    // the same query. Text is used as the value column when none is configured.
                    String valueColumn = StrUtil.isNotBlank(valueText) ? valueText : text;
                    // For account "T1", key "2", table "t", text "name", value column "id" and
                    // filter "" the key is "T1_2_t_name_id_".
                    mapKey.append("_").append(k.trim()).append("_").append(table).append("_").append(text).append("_").append(valueColumn).append("_").append(temCode);
                    //字典值key过滤sql方式
                    if (localCacheMap.containsKey(mapKey.toString())) {
                        // containsKey is used instead of a null check so that a lookup that found
                        // nothing, stored as null, is not repeated.
                        tmpValue = localCacheMap.get(mapKey.toString());
                    } else {
                        // Key, table, text column, value column and filter are passed to the table
                        // lookup under the record's account.
                        tmpValue = dictTranslateService.queryTableDictTextByFilterSql(busAccount, k.trim(), table, text, valueColumn, temCode);
                        localCacheMap.put(mapKey.toString(), tmpValue);
                    }
                } else if (StrUtil.isNotBlank(valueText)) {//表配置
                    // Configured table rules with a value column use the same cache key layout and
                    // table lookup, without placeholder filtering.
                    mapKey.append("_").append(k.trim()).append("_").append(table).append("_").append(text).append("_").append(valueText).append("_").append(temCode);
                    //处理通用表配置问题
                    if (localCacheMap.containsKey(mapKey.toString())) {
                        tmpValue = localCacheMap.get(mapKey.toString());
                    } else {
                        // The filter text here is the configured fourth part, or "" when there was
                        // none.
                        tmpValue = dictTranslateService.queryTableDictTextByFilterSql(busAccount, k.trim(), table, text, valueText, temCode);
                        localCacheMap.put(mapKey.toString(), tmpValue);
                    }
                } else {//原有字典直接翻译
                    mapKey.append("_").append(language).append("_").append(k.trim()).append("_").append(temCode);
                    //字典值本地缓存加载
                    if (localCacheMap.containsKey(mapKey.toString())) {
                        // Plain dictionary lookups are cached by account, language, key and code.
                        tmpValue = localCacheMap.get(mapKey.toString());
                    } else {
                        //加入accountId
                        tmpValue = dictTranslateService.queryDictTextByKey(temCode, k.trim(), busAccount);
                        // A null result is cached too, so later records with the same key do not
                        // call the dictionary service again.
                        localCacheMap.put(mapKey.toString(), tmpValue);
                    }
                }
                // Keys with no text are left out, so "1,9" with only 1 known gives just the text
                // for 1.
                if (tmpValue != null) {
                    if (!"".equals(textValue.toString())) {
                        textValue.append(",");
                    }
                    textValue.append(tmpValue);
                }
            }
            // An empty result means nothing was found, and then the key is returned unchanged,
            // which translate uses to decide whether to keep an existing _dictText.
            return textValue.length() == 0 ? key : textValue.toString();
        } catch (Exception e) {
            // The error is logged and rethrown, so it reaches doAround, which returns the
            // controller's result as it stands.
            log.error("translateDictValue_failed:", e);
            throw e;
        }
    }
}
