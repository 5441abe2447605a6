/*
 * Runs after every public method of any class whose name ends in Controller under
 * com.selbelor.modules, and rewrites the returned data for the client. A Result holding a page, a
 * single BaseEntity/BaseDTO, or a list of them has those records turned into JSONObjects with
 * dictionary texts in "_dictText" keys, date timestamps, formatted decimals and masked sensitive
 * fields. A ModelAndView "data" list is only masked. doAround loads the per-thread sensitive-field
 * list, parseDictText picks the payload shape, parseJson and translate convert each record and
 * recurse into nested entities, and translateDictValue looks texts up through a per-call cache.
 * All thread-local, locale and tenant state is cleared before doAround returns or rethrows.
 */
package com.selbelor.modules.system.aspect;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.SensitiveField;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.system.service.SensitiveFieldService;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.template.entity.TemplateConfigHead;
import com.selbelor.modules.template.entity.TemplateConfigItem;
import com.selbelor.modules.template.service.TemplateHeadService;
import com.selbelor.modules.template.vo.TemplateHeadVO;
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
import java.util.stream.Collectors;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.web.servlet.ModelAndView;

@Aspect
@Component
public class DictAspect {
	private final static Logger log = LoggerFactory.getLogger(DictAspect.class);

	@Autowired
	private DictService dictService;
	
	@Autowired
	private TemplateHeadService templateHeadService;
	
	@Autowired
	private SensitiveFieldService sensitiveFieldService;

	/**
	 * Matches every public method of any class whose simple name ends in Controller, in
	 * com.selbelor.modules or any of its subpackages.
	 */
	@Pointcut("execution(public * com.selbelor.modules..*.*Controller.*(..))") //切点
	public void executeService() {
	}
	
	private final String OBJECT_CLASS = "java.lang.Object";

	/**
	 * Group 1 is the name inside "${...}", so "${orgId}" yields "orgId"; translateDictValue uses
	 * it to put record field values into a dictionary code.
	 */
	private Pattern pattern = Pattern.compile("\\$\\{([^}]+)}");

	private Map<String, String> localCacheMap;

	/**
	 * Per-thread lookup cache. parseDictText sets a fresh map for each Result, and doAround
	 * removes it in its finally block so a pooled thread never reuses another request's texts.
	 */
	private final ThreadLocal<Map<String, String>> localCacheHolder = new ThreadLocal<>();
	
	private List<SensitiveField> sensitiveFieldList;

	private final ThreadLocal<List<SensitiveField>> sensitiveFieldHolder = new ThreadLocal<>();
	
	@Around("executeService()")
	public Object doAround(ProceedingJoinPoint pjp) throws Throwable {
		Object result;
		// When the controller throws, nothing is translated: the locale and tenant contexts are
		// cleared and the same throwable is rethrown.
		try {
			result = pjp.proceed();
		} catch (Throwable t) {
			I18nUtil.clear();
			TenantContext.clear();
			throw t;
		}
		// A failure while translating is only logged. The result is still returned, possibly with
		// some records already converted and others not.
		try {
			long start = System.currentTimeMillis();
			// The sensitive field list is held per thread because the aspect is a singleton, and
			// it is reloaded for the current user and tenant on every call.
			sensitiveFieldHolder.remove();
			String sensitiveFieldGroups = null;
			if (SysUtil.getLoginUser() != null) {
				sensitiveFieldGroups = SysUtil.getLoginUser().getSensitiveFieldGroups();
			}
			sensitiveFieldHolder.set(sensitiveFieldService
					.findSensitiveFieldByGroup(TenantContext.getTenant(), sensitiveFieldGroups));
			parseDictText(result);
			long end = System.currentTimeMillis();
			log.debug("解析注入JSON数据  " + "耗时" + (end - start) + "ms");
		} catch (Exception e) {
			log.error("DictAspect_parseDictText_failed:",e);
		} finally {
			//国际化清理
			I18nUtil.clear();
			TenantContext.clear();
			sensitiveFieldHolder.remove();
			localCacheHolder.remove();
		}

		return result;
	}

	/**
	 * 翻译返回结果中的字典字段并进行脱敏
	 * @param result
	 */
	public void parseDictText(Object result) {
		// Only Result and ModelAndView are handled; any other return value, and a Result whose
		// payload is none of page, entity/DTO or List, goes back unchanged.
		if (result instanceof Result) {
			// The cache is created afresh for each call on the current thread, so dictionary texts
			// looked up here are reused only within this response.
			localCacheHolder.set(new HashMap<String, String>());
			if (((Result) result).getResult() instanceof IPage) {
				long start = System.currentTimeMillis();
				List<JSONObject> items = new ArrayList<JSONObject>();
				// Page records are replaced by their JSON forms, so callers see JSONObjects from
				// here on; null records are dropped, which can make the record list shorter than
				// the page size.
				for (Object record : ((IPage) ((Result) result).getResult()).getRecords()) {
					//跳过空记录
					if (record == null) {
						continue;
					}
					JSONObject item = parseJson(record);
					items.add(item);

				}
				((IPage) ((Result) result).getResult()).setRecords(items);
				long end = System.currentTimeMillis();
				log.info("result_cost:{}ms", end - start);
			} else if(((Result) result).getResult() instanceof BaseEntity|| ((Result) result).getResult() instanceof BaseDTO) {
				// The entity or DTO itself is swapped for its JSON form inside the Result.
				Object record = ((Result)result).getResult();
				((Result)result).setResult(parseJson(record));
			} else if (((Result) result).getResult() instanceof List) {
				List<Object> items = new ArrayList<Object>();
				boolean flag = false;
				// BaseEntity and BaseDTO elements are converted and other elements are kept as they
				// are; the list is replaced only when at least one was converted.
				for (Object record : ((List) ((Result) result).getResult())) {
					if (record instanceof BaseEntity || record instanceof BaseDTO) {
						items.add(parseJson(record));
						flag = true;
					} else {
						items.add(record);
					}
				}
				// The same list object is kept and its contents are replaced in place, so any
				// other holder of that list sees the converted elements.
				if (flag) {
					((List) ((Result) result).getResult()).clear();
					((List) ((Result) result).getResult()).addAll(items);
				}
			}
		} else if (result instanceof ModelAndView) {
			// The "data" model entry must be an ArrayList of JSONObjects. Each one is masked in
			// place, and unlike parseJson this path masks whatever the admin flag is.
			ArrayList<JSONObject> dataSet = (ArrayList<JSONObject>) ((ModelAndView) result).getModel().get("data");
			Iterator<JSONObject> its = dataSet.iterator();
			ArrayList<JSONObject> newData = new ArrayList();
			while (its.hasNext()) {
				JSONObject t = (JSONObject) its.next();
				//脱敏
				optSensitiveField(t);
				newData.add(t);
			}
			((ModelAndView) result).addObject("data", newData);
		}
	}
	
	/**
	 * All template context (accounts, number, version) is read from the record itself.
	 */
	private JSONObject parseJson(Object record) {
		return parseJson(record, null, null, null, null);
	}
	
	/**
	 * Context passed in by a parent record is kept and only blank values are filled from this
	 * record, so nested children inherit the parent's template and account. Jackson writes the
	 * JSON so its annotations apply, then fastjson parses it into a mutable JSONObject.
	 */
	private JSONObject parseJson(Object record, String templateAccount, String busAccount, String templateNumber, String templateVersion) {
		ObjectMapper mapper = new ObjectMapper();
		String json="{}";
		try {
			//解决@JsonFormat注解解析不了的问题
			json = mapper.writeValueAsString(record);
		} catch (JsonProcessingException e) {
			// On a serialization failure json stays "{}", so the record continues as an empty
			// object with no field values to translate.
			log.error("json解析失败" + e.getMessage(),e);
		}
		JSONObject item = JSONObject.parseObject(json);
		if (item == null) {
			return null;
		}
		if (StrUtil.isBlank(templateAccount)) {
			templateAccount = item.getString("templateAccount");
		}
		if (StrUtil.isBlank(busAccount)) {
			busAccount = item.getString("busAccount");
			if (StrUtil.isBlank(busAccount)) {
				// The business account falls back to the current tenant when neither the caller
				// nor the record supplies one.
				busAccount = TenantContext.getTenant();
			}
		}
		// Number and version are read from the record only when both are blank, so a pair given by
		// the caller is never mixed with the record's values.
		if (StrUtil.isAllBlank(templateNumber, templateVersion)) {
			templateNumber = item.getString("templateNumber");
			templateVersion = item.getString("templateVersion");
		}
		Map<String, String> dictMap = null;
		//查询配置信息
		ReadConfig readConfig = record.getClass().getAnnotation(ReadConfig.class);
		// Template-driven translation needs both the @ReadConfig annotation and a template number
		// or version; otherwise only @Dict annotations are used, with an empty code map.
		if (readConfig == null || StrUtil.isAllBlank(templateNumber, templateVersion)) {
			translate(record, templateAccount, busAccount, templateNumber, templateVersion, item, new HashMap<>(), false);
		} else {
			ReadConfigType type = readConfig.value();
			// The template is looked up under the template account, else the business account,
			// else the current tenant.
			String queryAccount = StrUtil.isBlank(templateAccount) ? busAccount : templateAccount;
			if (StrUtil.isBlank(queryAccount)) {
				queryAccount = TenantContext.getTenant();
			}
			TemplateHeadVO headVO = templateHeadService.getAllConfig(queryAccount, templateNumber, templateVersion);
			if (ReadConfigType.HEAD.equals(type)) {
				// HEAD reads the head config and any other type reads the item config, keeping
				// only entries with a dictionary code. On duplicate field names the merge function
				// returns its second argument, so the later entry wins.
				dictMap = headVO.getTemplateConfigHeadList().stream().filter(config -> StrUtil.isNotBlank(config.getDictCode())).collect(Collectors.toMap(TemplateConfigHead::getFieldName, TemplateConfigHead::getDictCode, (newVal, oldVal) -> oldVal));
			} else {
				dictMap = headVO.getTemplateConfigItemList().stream().filter(config -> StrUtil.isNotBlank(config.getDictCode())).collect(Collectors.toMap(TemplateConfigItem::getFieldName, TemplateConfigItem::getDictCode, (newVal, oldVal) -> oldVal));
			}
			if (!CollectionUtils.isEmpty(dictMap)) {
				Iterator<Map.Entry<String, String>> iterator = dictMap.entrySet().iterator();
				while (iterator.hasNext()) {
					String value = iterator.next().getValue();
					// Codes starting with "/" are dropped, so those fields fall through to the
					// @Dict and nested-object handling in translate.
					if (value.startsWith("/")) {
						iterator.remove();
					}
				}
			}
			translate(record, templateAccount, busAccount, templateNumber, templateVersion, item, dictMap, true);
		}
		// 管理员标识为1时不脱敏
		if (!"1".equals(AdminFlagUtil.getAdminFlag())) {
			optSensitiveField(item);
		}
		return item;
	}

	private void translate(Object record, String templateAccount, String busAccount, String templateNumber, String templateVersion, JSONObject item, Map<String, String> dictMap, boolean isConfig) {
		for (Field field : ConvertUtils.getAllFields(record)) {
			String dictCode = dictMap.get(field.getName());
			if (isConfig && StrUtil.isNotBlank(dictCode)) {
				String text = null;
				String table = null;
				String valueText = null;
				// The key comes from the serialized JSON, not the field, so it is the value as
				// Jackson wrote it.
				String key = String.valueOf(item.get(field.getName()));
				String code;
				// A template code is "table,text,value[,code]" or the same joined by "#", and "#"
				// takes precedence. For example, "t#name#id" gives table t, text column name,
				// value column id and an empty code. A code with neither separator is a plain
				// dictionary code.
				if (dictCode.contains(",") || dictCode.contains("#")) {
					String[] dictCodeArray = dictCode.contains("#") ? dictCode.split("#") : dictCode.split(",");
					table = dictCodeArray[0];
					text = dictCodeArray[1];
					valueText = dictCodeArray[2];
					code = "";
					if (dictCodeArray.length > 3) {
						code = dictCodeArray[3];
					}
				} else {
					code = dictCode;
				}
				String textValue = translateDictValue(item, code, text, table, key, false, busAccount, valueText);
				// The text is written when the lookup failed, gave something other than the key,
				// or no text exists yet. A lookup that only echoes the key never overwrites an
				// existing text.
				if (null == textValue || !textValue.equals(key) || CharSequenceUtil.isEmpty(item.getString(field.getName() + "_dictText"))) {
					item.put(field.getName() + "_dictText", textValue);
				}
			} else {
				Dict dict;
				if ((dict = field.getAnnotation(Dict.class)) != null) {
					String code = dict.dicCode();
					String text = dict.dicText();
					String table = dict.dictTable();
					boolean isFilterSql = false;
					String key = String.valueOf(item.get(field.getName()));
					//翻译字典值对应的txt
					String textValue = translateDictValue(item, code, text, table, key, isFilterSql, busAccount, null);
					if (null == textValue || !textValue.equals(key) || CharSequenceUtil.isEmpty(item.getString(field.getName() + "_dictText"))) {
						item.put(field.getName() + "_dictText", textValue);
					}

				}else if(field.getType().isAssignableFrom(List.class)&&!field.getType().getName().equals(OBJECT_CLASS)){
					List list = null;
					try {
						PropertyDescriptor pd = new PropertyDescriptor(field.getName(), record.getClass());
						Method getMethod = pd.getReadMethod();//获得get方法
						list = (List)getMethod.invoke(record);//执行get方法返回一个Object
					}catch (Exception e){}

					if(null!=list&&!list.isEmpty()){
						//子表为业务实体时逐条解析
						if(list.get(0) instanceof BaseEntity|| list.get(0) instanceof BaseDTO){
							List<JSONObject> items = new ArrayList<JSONObject>();
							for (Object obj: list) {
								JSONObject itemObj = parseJson(obj, templateAccount, busAccount, templateNumber, templateVersion);
								items.add(itemObj);
							}
							item.put(field.getName(),items);
						}
					}
				}else{
					// Walks the declared type's superclass chain. The loop ends non-null only if
					// BaseEntity or BaseDTO is an ancestor; primitives, interfaces and Object end
					// at null and are skipped.
					Class<?> type = field.getType();
					Class<?> superclass = type.getSuperclass();
					while (superclass!=null&&!superclass.equals(BaseEntity.class) && !superclass.equals(BaseDTO.class)){
						superclass = superclass.getSuperclass();
					}
					if(superclass!=null) {
						try {
							PropertyDescriptor pd = new PropertyDescriptor(field.getName(), record.getClass());
							Method getMethod = pd.getReadMethod();//获得get方法
							Object obj = getMethod.invoke(record);//执行get方法返回一个Object
							// A null nested value serializes to "null", parses to null and is
							// stored as null.
							JSONObject itemObj = parseJson(obj, templateAccount, busAccount, templateNumber, templateVersion);
							item.put(field.getName(), itemObj);
						} catch (Exception e) {
							log.error(field.getName() + "获取字段值失败" + e.getMessage(),e);
						}
					}
				}
			}
			// Date fields without @JsonFormat are rewritten as "yyyy-MM-dd HH:mm:ss", while
			// annotated ones keep Jackson's format.
			if (Date.class.equals(field.getType()) && field.getAnnotation(JsonFormat.class) == null &&  item.get(field.getName()) != null) {
				SimpleDateFormat aDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				item.put(field.getName(), aDate.format(DateUtils.parseDate(item.get(field.getName()))));
			}

			//日期类型
			if (Date.class.equals(field.getType()) && item.get(field.getName()) != null) {
				Date date = DateUtils.parseDate(item.get(field.getName()));
				if (null != date) {
					// Both extra keys get the same millisecond value from DateUtils.getMillis.
					item.put(field.getName() + "_DateMaps", DateUtils.getMillis(date));
					//冗余一份时间戳字段返回到前台
					item.put(field.getName() + "_timestamp", DateUtils.getMillis(date));
				}
			}
			//按注解指定的小数位数格式化
			if (field.getType().isAssignableFrom(BigDecimal.class)) {
				BigDecimalFormat aNew = field.getAnnotation(BigDecimalFormat.class);
				if (null != aNew) {
					try {
						int scale = aNew.scale();
						field.setAccessible(true);
						Object o = field.get(record);
						if (null == o && aNew.nullToZero()) {
							o = BigDecimal.ZERO;
						}
						BigDecimal v = (BigDecimal) o;
						if (v == null) {
							v = BigDecimal.ZERO;
						}
						String formatVal = String.format("%." + scale + "f", v.doubleValue());
						item.put(field.getName(), formatVal);
					} catch (IllegalAccessException e) {
					}
				}
			}
		}
	}

	/**
	 * 翻译字典文本
	 *
	 * @param item    json对象
	 * @param code
	 * @param text
	 * @param table
	 * @param key
	 * @param isFilterSql
	 * @return
	 */
	private String translateDictValue(JSONObject item, String code, String text, String table, String key, boolean isFilterSql, String busAccount, String valueText) {
		// A key may hold comma-separated values. Each non-blank part is translated on its own, and
		// the found texts are joined with commas while parts with no text are dropped. For "1,2"
		// with texts "A" and null the result is "A", and when nothing is found the original key is
		// returned.
		try {
			Map<String, String> localCacheMap = localCacheHolder.get();
			if (ConvertUtils.isEmpty(key)) {
				return null;
			}

			//获取国际化语言
			String language = I18nUtil.getCurrentLanguage();
			if (StrUtil.isBlank(language)) {
				language = "zh";
			}

			StringBuilder textValue = new StringBuilder();
			String[] keys = key.split(",");
			for (int i = 0; i < keys.length; i++) {
				String k = keys[i];
				if (k.trim().length() == 0) {
					continue; //跳过循环
				}
				String temCode = code;
				//如果有sql表达式,去解析出字段名,并替换值
				if (temCode.contains("${")) {
					isFilterSql = true;
					StringBuffer filterSql = new StringBuffer();
					Matcher matcher = pattern.matcher(temCode);
					while (matcher.find()) {
						Object o = item.get(matcher.group(1));
						if (null == o) {
							o = "";
						}
						matcher.appendReplacement(filterSql, o.toString().split(",")[i] + "");
					}
					matcher.appendTail(filterSql);
					temCode = filterSql.toString();
				}
				if (StrUtil.isBlank(busAccount)) {
					// A blank business account defaults to "100000", which also prefixes the cache
					// key.
					busAccount = "100000";
				}
				StringBuilder mapKey = new StringBuilder(busAccount);
				String tmpValue;
				// There are three lookup modes: a filter-SQL table query (text passed in both
				// column positions), a table query with a separate value column, or a plain
				// dictionary lookup. Only the plain mode puts the language into the cache key.
				// Null results are cached too, so a miss is not queried again within the response.
				if (isFilterSql) {
					mapKey.append("_").append(k.trim()).append("_").append(table).append("_").append(text).append("_").append(text).append("_").append(temCode);
					if (localCacheMap.containsKey(mapKey.toString())) {
						tmpValue = localCacheMap.get(mapKey.toString());
					} else {
						tmpValue = dictService.queryTableDictTextByFilterSql(busAccount, k.trim(), table, text, text, temCode);
						localCacheMap.put(mapKey.toString(), tmpValue);
					}
				} else if (StrUtil.isNotBlank(valueText)) {
					mapKey.append("_").append(k.trim()).append("_").append(table).append("_").append(text).append("_").append(valueText).append("_").append(temCode);
					if (localCacheMap.containsKey(mapKey.toString())) {
						tmpValue = localCacheMap.get(mapKey.toString());
					} else {
						tmpValue = dictService.queryTableDictTextByFilterSql(busAccount, k.trim(), table, text, valueText ,temCode);
						localCacheMap.put(mapKey.toString(), tmpValue);
					}
				} else {
					mapKey.append("_").append(language).append("_").append(k.trim()).append("_").append(temCode);
					if (localCacheMap.containsKey(mapKey.toString())) {
						tmpValue = localCacheMap.get(mapKey.toString());
					} else {
						tmpValue = dictService.queryDictTextByKey(temCode, k.trim(), busAccount);
						localCacheMap.put(mapKey.toString(), tmpValue);
					}
				}
				if (tmpValue != null) {
					if (!"".equals(textValue.toString())) {
						textValue.append(",");
					}
					textValue.append(tmpValue);
				}

			}
			return textValue.length() == 0 ? key : textValue.toString();
		} catch (Exception e) {
			// Exceptions are logged and rethrown, and doAround catches them.
			log.error("translateDictValue_failed:",e);
			throw e;
		}
	}

	/**
	 * Returns "value_text" for the first item whose value equals value, or value alone when
	 * nothing matches or the text is blank.
	 */
	private String translateSelect(String table, String descText, String valueText, String where, String elsAccount, String value) {
		String tmpValue = "";
		List<DictModel> list = dictService.queryTableDictItemsByCodeAndFilter(table, descText, valueText, where, elsAccount);
		for (DictModel model : list) {
			if (model.getValue().equals(value)) {
				tmpValue = model.getText();
				break;
			}
		}
		if (StrUtil.isBlank(tmpValue)) {
			return value;
		}
		return value + "_" + tmpValue;
	}
	
		//对敏感字段进行脱敏替换
	private void optSensitiveField(JSONObject obj) {
		List<SensitiveField> sensitiveFieldList = sensitiveFieldHolder.get();
		if (sensitiveFieldList != null) {
			try {
				for (SensitiveField field : sensitiveFieldList) {
					String fieldCode = field.getFieldCode();
					//主键跳过脱敏
					if("id".equals(fieldCode)){
						continue;
					}
					String repalceType = field.getReplaceType();
					String fieldValue = obj.getString(fieldCode);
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

	// 身份证 手机 电话脱敏，保留前三位和后四位
	private String encrypt(String terget) {
		if (StrUtil.isBlank(terget)) {
			return "";
		}
		// Masks each non-space character that has three non-space characters before it and four
		// after. For example "13812345678" becomes "138****5678", and strings of seven characters
		// or fewer stay as they are.
		return terget.replaceAll("(?<=\\S{3})\\S(?=\\S{4})", "*");

	}

	// 用户名 地址 QQ 微信脱敏，保留前三位
	private String encrypt2(String terget) {
		if (StrUtil.isBlank(terget)) {
			return "";
		}
		// Masks every non-space character preceded by three non-space characters, so "abcdef"
		// becomes "abc***". Whitespace restarts the count.
		return terget.replaceAll("(?<=\\S{3})\\S", "*");

	}
}
