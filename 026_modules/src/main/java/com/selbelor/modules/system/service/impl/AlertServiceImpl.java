/*
 * Runs one alert configuration from start to end. The AlertRpcService named by the config supplies
 * the matching business objects and one URL parameter for each. Each object is checked against its
 * earlier alert records to honour the frequency. Objects that are due get a new record and are
 * sent as a bus message to their receivers. Receivers for each object are merged from fixed users,
 * roles, the service's principal list, and rule-based lookups on the object's JSON fields,
 * including Groovy scripts. Compiled script classes are cached for the whole process.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.api.service.AlertGroovyHandler;
import com.selbelor.common.api.service.AlertRpcService;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.system.entity.ElsAlertConfig;
import com.selbelor.modules.system.entity.ElsAlertRecord;
import com.selbelor.modules.system.enums.AlertFrequencyEnum;
import com.selbelor.modules.system.enums.AlertNoticeObjectEnum;
import com.selbelor.modules.system.rpc.service.JobExecuteService;
import com.selbelor.modules.system.rpc.service.JobInvokeAccountRpcService;
import com.selbelor.modules.system.service.AlertService;
import com.selbelor.modules.system.service.ElsAlertRecordService;
import com.selbelor.rpc.service.CoreInvokeSupplierRpcService;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 预警 AlertService 实现
 */
@Slf4j
@Service
public class AlertServiceImpl implements AlertService {

	@Autowired
	private ElsAlertRecordService elsAlertRecordService;
	@Resource
	private JobInvokeAccountRpcService jobInvokeAccountRpcService;
	@Resource
	private JobExecuteService jobExecuteService;
	@Resource
	private InvokeAccountRpcService invokeAccountRpcService;

	/**
	 * Maps each distinct script text to its parsed Groovy class, so each script is compiled once
	 * per process and the class is shared by all instances and threads. Entries are never removed,
	 * so every new script text adds one entry.
	 */
	private static final Map<String, Class<?>> SCRIPT_CLASS_CACHE = new ConcurrentHashMap<>();

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void runAlert(ElsAlertConfig alertConfig) {
		// Fetches the objects and their URL parameters together, so position i in the list matches
		// key i in the URL map.
		AlertListBuilder result = getAlertList(alertConfig);
		List<?> alertList = result.getAlertList();
		for (int i = 0; i < alertList.size(); i++) {
			Object obj = alertList.get(i);
			String urlParam = result.getUrlMap().get(i);
			// The frequency check runs before addAlertRecord writes its record, so it sees only
			// earlier alerts for this object.
			boolean exeFlag = getExeFlag(alertConfig, obj);
			if (exeFlag) {
				//预警记录表
				addAlertRecord(alertConfig, obj);

				//系统通知消息msg
				JSONObject msgObj = new JSONObject();
				// A fresh unique id is made for each message, so two objects in one run never
				// share a msgKey.
				msgObj.put("msgKey", IdWorker.getIdStr());
				msgObj.put("busAccount", alertConfig.getElsAccount());
				msgObj.put("businessType", "alert");
				msgObj.put("operateType", "notice");
				msgObj.put("msgConfigHeadId", alertConfig.getId());
				msgObj.put("businessObj", obj);

				//发送人信息
				JSONObject sendObj = new JSONObject();
				sendObj.put("elsAccount", alertConfig.getElsAccount());
				sendObj.put("subAccount", "system");
				sendObj.put("realname", "system");
				msgObj.put("sendObj", sendObj);

				//接收人信息
				List<ElsSubAccountDTO> accountList = getReceiverAccountList(alertConfig, obj);
				// Receivers are grouped by their own elsAccount, and each group becomes one
				// receive entry. For example, three receivers across two accounts give two
				// entries, each holding its sub-account list and the same urlParam.
				Map<String, List<ElsSubAccountDTO>> accountMap = accountList.stream().collect(Collectors.groupingBy(BaseDTO::getElsAccount));
				JSONArray array = new JSONArray();

				log.error("预警消息发送----消息配置:" + JSONObject.toJSONString(alertConfig) + "------->通知人列表:" + JSONObject.toJSONString(accountMap));

				for (String elsAccount : accountMap.keySet()) {
					List<ElsSubAccountDTO> list = accountMap.get(elsAccount);
					JSONObject receiveObj = new JSONObject();
					receiveObj.put("toElsAccount", elsAccount);
					receiveObj.put("urlParam", urlParam);
					receiveObj.put("toSubAccountList", JSONObject.parseArray(JSON.toJSONString(list)));
					array.add(receiveObj);
				}
				msgObj.put("receiveList", array);
				MqUtil.sendBusMsg(msgObj.toJSONString());
			}
		}
	}

	/**
	 * Holds the objects returned by the alert service together with their URL parameters, which
	 * are keyed by list index rather than by object.
	 */
	@Data
	private static class AlertListBuilder {

		private List<?> alertList;

		private Map<Integer, String> urlMap = new HashMap<>();
	}

	private void addAlertRecord(ElsAlertConfig alertConfig, Object obj) {
		ElsAlertRecord record = new ElsAlertRecord();
		record.setElsAccount(alertConfig.getElsAccount());
		record.setAlertCofigId(alertConfig.getId());
		// The business object must expose a String property "id", because the cast fails on any
		// other type.
		record.setBusinessId((String) BeanUtil.getProperty(obj, "id"));
		record.setAlertTime(new Date());
		elsAlertRecordService.save(record);
	}

	private boolean getExeFlag(ElsAlertConfig alertConfig, Object obj) {
		String id = (String) BeanUtil.getProperty(obj, "id");

		// Finds this object's earlier alerts for the same account and config, newest first, so
		// index 0 is the latest alert.
		List<ElsAlertRecord> recordList = elsAlertRecordService.list(new QueryWrapper<ElsAlertRecord>()
				.eq("els_account", alertConfig.getElsAccount()).eq("alert_cofig_id", alertConfig.getId())
				.eq("business_id", id).orderByDesc("alert_time"));

		// An object that has never been alerted always fires, whatever the frequency.
		if (recordList.isEmpty()) {
			return true;
		}

		String alertFrequency = alertConfig.getAlertFrequency();
		// After the first alert, ONCE never fires again and DAY fires on every run. WEEK and MONTH
		// fire once 7 or 30 days have passed since the latest alert. Any other code never fires.
		if (AlertFrequencyEnum.ONCE.getCode().equals(alertFrequency)) {
			return false;
		} else if (AlertFrequencyEnum.DAY.getCode().equals(alertFrequency)) {
			return true;
		} else if (AlertFrequencyEnum.WEEK.getCode().equals(alertFrequency)) {
			return compare(recordList.get(0), 7);
		} else if (AlertFrequencyEnum.MONTH.getCode().equals(alertFrequency)) {
			return compare(recordList.get(0), 30);
		}
		return false;
	}

	/**
	 * Compares calendar days only, using formatted date strings that sort correctly as text, so
	 * the time of day is ignored. For example, an alert on day 3 with 7 days fires from day 10 at
	 * any hour.
	 */
	private boolean compare(ElsAlertRecord record, int days) {
		Date alertTime = record.getAlertTime();
		Date checkDate = DateUtil.offsetDay(alertTime, days);

		String date1 = DateUtil.formatDate(checkDate);
		String date2 = DateUtil.formatDate(new Date());
		return date1.compareTo(date2) <= 0;
	}

	/**
	 * Builds the receiver list from all sources. Ids gathered by the notice-object rules are
	 * resolved in one batch call. The result is sorted by id, and for duplicate ids only the first
	 * account added is kept, so a user reached through several sources is notified once.
	 */
	private List<ElsSubAccountDTO> getReceiverAccountList(ElsAlertConfig alertConfig, Object obj) {
		List<ElsSubAccountDTO> list = new ArrayList<>();

		// 指定人员
		if (StrUtil.isNotBlank(alertConfig.getNoticeUser())) {
			String[] userIds = alertConfig.getNoticeUser().split(",");
			for (String userId : userIds) {
				// Looks up each comma-separated id on its own, and ids that resolve to no account
				// are dropped.
				addSubAccount(list, userId);
			}
		}

		// 指定角色
		if (StrUtil.isNotBlank(alertConfig.getNoticeRole())) {
			list.addAll(jobInvokeAccountRpcService.getAccountListByRoles(alertConfig.getNoticeRole()));
		}

		//负责人
		list.addAll(getPrincipalList(obj, alertConfig));
		// The business object is turned into JSON so the rules below can read its fields by name,
		// whatever its class.
		JSONObject json = JSONObject.parseObject(JSONObject.toJSONString(obj));
		String noticeObjPur = null;
		String noticeObjSale = null;
		String scriptPur = null;
		String scriptSale = null;
		String principalCode = "purchasePrincipal";
		String principalCodeSale = "salePrincipal";
		List<String> arrayList = new ArrayList<>();
		//获取simple规则配置信息
		noticeObjPur = alertConfig==null?"":alertConfig.getPurchaseNoticeObj();
		scriptPur = alertConfig==null?"":alertConfig.getPurScenario();
		noticeObjSale = alertConfig==null?"":alertConfig.getSaleNoticeObj();
		scriptSale = alertConfig==null?"":alertConfig.getSaleScenario();
		// Missing notice-object settings become empty strings, so the contains checks below are
		// simply false.
		if(noticeObjPur==null){
			noticeObjPur = "";
		}
		if(noticeObjSale==null){
			noticeObjSale = "";
		}
		//步骤列表
		//采购方
		//步骤1， 先判断是否包含创建人
		if(noticeObjPur.contains(AlertNoticeObjectEnum.CREATE_BY.getValue())){
			String createById = json.getString("createById");
			if(StrUtil.isNotBlank(createById)){
				arrayList.add(createById);
			}
		}
		//步骤2，包含负责人(管理部门负责人)
		if(noticeObjPur.contains(AlertNoticeObjectEnum.PRINCIPAL_BY.getValue())){
			String principal = json.getString(principalCode);
			//那么获取采购方负责人
			if(StrUtil.isBlank(principal) && json.containsKey("principal")){
				principal = json.getString("principal");
			}
			if(StrUtil.isBlank(principal)){
				if(json.containsKey("personInCharge")){
					principal = json.getString("personInCharge");
				}
			}
			if(StrUtil.isNotBlank(principal)){
				// Keeps only the part before the first underscore, for example "abc_xyz" becomes
				// "abc". That part is then looked up as a sub-account of the object's elsAccount.
				if(principal.contains("_")){
					principal = principal.split("_")[0];
				}
				ElsSubAccountDTO account = invokeAccountRpcService.getAccount(json.getString("elsAccount"), principal);
				if(account != null){
					arrayList.add(account.getId());
				}
			}
		}
		//销售方
		//步骤2，包含负责人(管理部门负责人)
		if(noticeObjSale.contains(AlertNoticeObjectEnum.PRINCIPAL_BY.getValue())){
			// The sale side follows the same steps but falls back only to "principal", not to
			// "personInCharge".
			String principalSale = json.getString(principalCodeSale);
			//那么获取销售方负责人
			if(StrUtil.isBlank(principalSale) && json.containsKey("principal")){
				principalSale = json.getString("principal");
			}
			if(StrUtil.isNotBlank(principalSale)){
				if(principalSale.contains("_")){
					principalSale = principalSale.split("_")[0];
				}
				ElsSubAccountDTO account =  invokeAccountRpcService.getAccount(json.getString("elsAccount"), principalSale);
				if(account != null){
					arrayList.add(account.getId());
				}
			}
		}
		//步骤3，包含指定人员，则加入指定人员
		if(noticeObjPur.contains(AlertNoticeObjectEnum.ASSIGNEE.getValue()) && alertConfig!= null && StrUtil.isNotBlank(alertConfig.getNoticeUser())){
			// These ids may repeat users already added through addSubAccount; the final step
			// removes such duplicates.
			arrayList.addAll(Arrays.asList(alertConfig.getNoticeUser().split(",")));
		}
		//步骤4，是否有脚本，有的话加入脚本获取的人员
		if(noticeObjPur.contains(AlertNoticeObjectEnum.SCRIPT.getValue()) && StrUtil.isNotBlank(scriptPur)){
			//执行脚本
			List<String> userIdsByGroovy = getUserIdsByGroovy(scriptPur, json);
			// A script class that does not implement AlertGroovyHandler yields null, so it adds no
			// ids.
			if(userIdsByGroovy!=null){
				arrayList.addAll(userIdsByGroovy);
			}
		}
		if(noticeObjSale.contains(AlertNoticeObjectEnum.SCRIPT.getValue()) && StrUtil.isNotBlank(scriptSale)){
			//执行脚本
			List<String> userIdsByGroovy = getUserIdsByGroovy(scriptSale, json);
			if(userIdsByGroovy!=null){
				arrayList.addAll(userIdsByGroovy);
			}
		}
		//销售方
		//按岗位发送预警消息
		if(noticeObjSale.contains(AlertNoticeObjectEnum.JOB_FUNCTION.getValue()) && alertConfig!= null && StrUtil.isNotBlank(alertConfig.getNoticeToFunction())){
			CoreInvokeSupplierRpcService supplierRpcService = SpringContextUtils.getBean(CoreInvokeSupplierRpcService.class);
			// Needs a sender account (busAccount first, else elsAccount) and a toElsAccount.
			// Without both, job-function targeting is skipped.
			if((json.containsKey("busAccount") || json.containsKey("elsAccount")) && json.containsKey("toElsAccount")){
				String elsAccount = json.getString("busAccount")==null?json.getString("elsAccount"):json.getString("busAccount");
				List<String> accountIds = supplierRpcService.getUserIdByJobFunction(alertConfig.getNoticeToFunction(),elsAccount,json.getString("toElsAccount"));
				if(CollUtil.isNotEmpty(accountIds)){
					arrayList.addAll(accountIds);
				} else {
					if(StrUtil.isNotBlank(json.getString("toElsAccount"))){
						// When no user holds the job function, the fixed sub-account "1001" of the
						// toElsAccount is used instead.
						ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(json.getString("toElsAccount"), "1001");
						if(subAccount != null){
							arrayList.add(subAccount.getId());
						}
					}
				}
			}
		}
		// All ids from the rule steps are resolved in a single call, and the call is skipped when
		// there are none.
		if(!arrayList.isEmpty()){
			list.addAll(invokeAccountRpcService.getAccountById(arrayList));
		}
		//如果以上所得list为空，则发送给管理员账号
		if(list==null || list.isEmpty()){
			// The fallback applies only when the object has a busAccount key. It then looks up
			// sub-account "1001" under the object's elsAccount value.
			if(json.containsKey("busAccount")){
				//获取发送人所在平台的管理员
				ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(json.getString("elsAccount"), "1001");
				if(subAccount != null){
					list = new ArrayList<>();
					list.add(subAccount);
				}
			}
		}
		// 去重
		return list.stream()
				.collect(Collectors.collectingAndThen(
						Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(ElsSubAccountDTO::getId))),
						ArrayList::new)
				);
	}

	private List<String> getUserIdsByGroovy(String transformScript, JSONObject data) {
		// computeIfAbsent parses a script only the first time its exact text is seen. Any change
		// to the text, even whitespace, compiles a new class.
		Class<?> clazz = SCRIPT_CLASS_CACHE.computeIfAbsent(transformScript, script -> AlertRpcService.groovyClassLoader.parseClass(script));//解析groovy脚本中的类
		if (clazz != null) {
			try {
				// A new handler instance is made on every call, so handlers keep no state between
				// objects.
				Object instance = clazz.newInstance();//创建对象
				if (instance != null) {
					if (instance instanceof AlertGroovyHandler) {
						AlertGroovyHandler handler = (AlertGroovyHandler) instance;//把该对象强制转换为指定对象
						List<String> strings = handler.transform(data);
						return strings;
					} else {
						System.err.println("转换失败！");
					}
				} else {
					return null;
				}
			} catch (Exception e) {
				// Any failure while creating the instance or running transform is rethrown as
				// ELSBootException with the original message.
				throw new ELSBootException("执行javaBean异常" + e.getMessage());
			}
		}
		return null;
	}

	private void addSubAccount(List<ElsSubAccountDTO> list, String userId) {
		// Unlike the batch lookup, this uses the job-side account service, one call per id.
		ElsSubAccountDTO account = jobInvokeAccountRpcService.getAccountById(userId);
		if (account != null) {
			list.add(account);
		}
	}

	private List<ElsSubAccountDTO> getPrincipalList(Object obj, ElsAlertConfig alertConfig) {
		// Picks the same alert service implementation as getAlertList, using the config's alert
		// service name.
		AlertRpcService service = this.jobExecuteService.getAlertRpcService(alertConfig.getAlertService());

		List<ElsSubAccountDTO> list = service.getPrincipalList(obj, getJsonByObject(alertConfig));
		return list;
	}

	private JSONObject getJsonByObject(Object param) {
		// Serializes with Jackson and reparses with fastjson, so the service receives the config
		// as a JSONObject. If serialization fails, the result is an empty JSON object.
		ObjectMapper mapper = new ObjectMapper();
		String json = "{}";
		try {
			json = mapper.writeValueAsString(param);
		} catch (JsonProcessingException e) {

		}
		return JSONObject.parseObject(json);
	}

	private AlertListBuilder getAlertList(ElsAlertConfig alertConfig) {
		AlertRpcService service = jobExecuteService.getAlertRpcService(alertConfig.getAlertService());

		AlertListBuilder result = new AlertListBuilder();
		List<?> alertList = service.getAlertList(getJsonByObject(alertConfig));
		result.setAlertList(alertList);
		// Asks the service for one URL template per object, in list order, to fill the index-keyed
		// map.
		for (int i = 0; i < alertList.size(); i++) {
			String url = service.buildUrlParamTemplate(alertList.get(i));
			result.getUrlMap().put(i, url);
		}
		return result;
	}
}
