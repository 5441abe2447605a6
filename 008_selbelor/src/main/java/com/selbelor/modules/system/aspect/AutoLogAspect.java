/*
 * Around-advice that writes an audit `Log` row after each call to a method annotated with
 * `AutoLog`. It runs the target first and times it. Then it fills the account, module, operation,
 * content (with `#` segments evaluated as expressions) and the JSON of the response. The first
 * argument decides the business id and how many rows are saved. The private `saveSysLog` overload
 * adds IP, user, cost and HTTP method, then hands the row to `LogService`. If the target throws,
 * `proceed` rethrows and no row is written.
 */
package com.selbelor.modules.system.aspect;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.IPUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.Log;
import com.selbelor.modules.system.service.LogService;
import com.selbelor.modules.system.util.AopElUtils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.SecurityUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.expression.EvaluationContext;
import org.springframework.expression.Expression;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Aspect
@Component
public class AutoLogAspect {
	@Autowired
	private LogService sysLogService;

	/**
	 * Marks a `+`-separated segment of the annotation value as an expression to evaluate rather
	 * than literal text.
	 */
	private static final String EL = "#";
	/**
	 * Class-name prefixes are compared against the stored `Class.method()` string, so that the
	 * process name or Excel name from the first argument can be prepended to the content.
	 */
	private static final String AUDIT = "com.selbelor.modules.uflo.controller.AuditController";
	private static final String IMPORT_EXCEL= "com.selbelor.modules.system.controller.ExcelHeaderController";

	@Pointcut("@annotation(com.selbelor.common.aspect.annotation.AutoLog)")
	public void logPointCut() {

	}


	@Around("logPointCut()")
	public Object around(ProceedingJoinPoint point) throws Throwable {
		// Only `proceed` is timed; building and saving the log happens afterwards and is excluded
		// from the cost.
		long beginTime = System.currentTimeMillis();
		//执行方法
		Object result = point.proceed();
		//执行时长(毫秒)
		long time = System.currentTimeMillis() - beginTime;

		//保存日志
		saveSysLog(point, time, result);

		return result;
	}

	private void saveSysLog(ProceedingJoinPoint joinPoint, long time, Object result) {

		MethodSignature signature = (MethodSignature) joinPoint.getSignature();
		Method method = signature.getMethod();

		Log sysLog = new Log();

		// With no logged-in user, the account comes from the tenant context instead.
		if(SysUtil.getLoginUser() == null){
			sysLog.setElsAccount(TenantContext.getTenant());
		}else {
			sysLog.setElsAccount(SysUtil.getLoginUser().getElsAccount());
		}

		AutoLog syslog = method.getAnnotation(AutoLog.class);

		// Without the annotation on the resolved method, nothing is logged at all.
		if(syslog != null){
			//设置日志类型
			sysLog.setLogType(syslog.logType());

			//注解上的描述,操作日志内容
			String[] values = syslog.value().split("-");

			//设置业务模块(优先使用注解上的)
			if(StrUtil.isNotBlank(syslog.busModule())){
				sysLog.setBusModule(syslog.busModule());
			}else {
				// For value `"Order-Add"`, the module becomes `"Order"` unless `busModule` is set.
				sysLog.setBusModule(values[0]); 
			}

			// `"Order-Add"` gives operate name `"Add"`; a value without `-`, such as `"Query"`,
			// gives `"Query"`.
			if(values.length > 1){
				sysLog.setOperateName(values[1]);
			}else if(values.length == 1){
				sysLog.setOperateName(values[0]);
			}

			Map<String, Object> paramMap = AopElUtils.getParameters(joinPoint);
			EvaluationContext context = AopElUtils.buildContext(joinPoint,paramMap);

			String value = StrUtil.blankToDefault(syslog.value(),"");

			// For `"Delete +#id"`, splitting on `+` keeps `"Delete "` as text and evaluates `#id`
			// against the parameter context. If evaluation throws, the raw `#id` text is appended
			// instead.
			if(value.contains(EL)){
				List<String> split = StrUtil.split(value, "+");
				StringBuffer sb = new StringBuffer();
				for (String str : split) {
					if(str.startsWith(EL)){
						try {
							Expression sourceEl = AopElUtils.getExpressionByKey(str);
							sb.append(sourceEl.getValue(context, String.class));
							// Skips the literal append below once the expression result has been
							// added.
							continue;
						}catch (Exception ignored){}
					}
					sb.append(str);
				}
				value =sb.toString();
			}

			//请求的方法名
			String className = joinPoint.getTarget().getClass().getName();
			String methodName = signature.getName();
			sysLog.setMethod(className + "." + methodName + "()");


			//设置操作描述
			sysLog.setLogContent(value);

			// Operate type is derived only for log type 2; other types leave it unset.
			if(sysLog.getLogType() == 2){
				int operateType = getOperateType(methodName,syslog.operateType());
				sysLog.setOperateType(operateType);
			}
			
			// Stays null if Jackson cannot serialize the result; the response-based id fallback
			// then finds nothing.
			String responseParamStr = null;
			//保存响应结果
			try {
				ObjectMapper mapper = new ObjectMapper();
				responseParamStr = mapper.writeValueAsString(result);
				sysLog.setResponseParam(responseParamStr);
			}catch (Exception e){

			}	
            JSONObject paramObj = null;
			String businessId = null;
			Object[] args = joinPoint.getArgs();
			// With no arguments, a bare `Object` falls through to the final branch.
			Object param = args.length > 0 ? joinPoint.getArgs()[0] : new Object();
			// For entities the id comes from `id`, falling back to `businessId`; the same JSON
			// supplies `processName` or `excelName` for the prefixes.
			if (param instanceof BaseEntity) {
                paramObj = getJsonByObejct(param);
                businessId = paramObj.getString("id");
				if (StrUtil.isBlank(businessId)) {
					businessId = paramObj.getString("businessId");
				}
				if(!StringUtils.isEmpty(sysLog.getMethod())){
					if(sysLog.getMethod().startsWith(AUDIT)){
						// For example, `processName` `"Purchase"` turns content `"Approve"` into
						// `"Purchase-Approve"`.
						sysLog.setLogContent((paramObj.get("processName")!=null?paramObj.get("processName").toString()+"-":"")+sysLog.getLogContent());
					}
					if(sysLog.getMethod().startsWith(IMPORT_EXCEL)){
						sysLog.setLogContent((paramObj.get("excelName")!=null?paramObj.get("excelName").toString()+"-":"")+sysLog.getLogContent());
					}
				}
				saveSysLog(time,method,sysLog,paramMap,responseParamStr,businessId);
			} else if(param instanceof String){
					//可能是通过业务id进行的相关操作
					businessId = (String)param;
					// Strings longer than 20 characters are not taken as ids; the inner save then
					// tries the response instead.
					if(businessId.length() > 20){
						businessId = null;
					}
					saveSysLog(time,method,sysLog,paramMap,responseParamStr,businessId);
			} else if(param instanceof ArrayList){
				JSONArray params = getJsonArrayByObejct(param);
				for (int i = 0; i < params.size(); i++) {
					String id ="";
					try {
						// Object elements supply `headId`, else `id`. When an element is not an
						// object, `getJSONObject` throws and the element itself is used as the id
						// string.
						JSONObject baseObject = params.getJSONObject(i);
						id = baseObject.getString("headId");
						if (StrUtil.isBlank(id)) {
							id = baseObject.getString("id");
						}
					} catch (Exception e) {
						id = params.getString(i);
					}					
					saveSysLog(time,method,sysLog,paramMap,responseParamStr,id);
				}
			}else {
				try {
				    // Any other argument type is serialized if possible; failures leave the
				    // business id null.
				    paramObj = getJsonByObejct(param);
					businessId = paramObj.getString("id");
					if (StrUtil.isBlank(businessId)) {
						businessId = paramObj.getString("businessId");
					}
				}catch (Exception e){
					// 参数无法解析为对象时不取业务id
				}
				saveSysLog(time,method,sysLog,paramMap,responseParamStr,businessId);
			}
		}
	}

	/**
	 * 保存日志
	 */
	private void saveSysLog(long time,Method method,Log sysLog,Map<String, Object> paramMap,String responseParamStr,String businessId){
		// 业务数据id为空时从响应结果中获取
		  if (StrUtil.isBlank(businessId)) {
			  // Falls back to `result.id` in the response JSON: `{"result":{"id":"42"}}` gives
			  // `"42"`. A missing level or a null string throws, and the id stays blank.
			  try {
				JSONObject jsonObject = JSONObject.parseObject(responseParamStr);
				businessId =  jsonObject.getJSONObject("result").getString("id");
			} catch (Exception e) {
				
			}
		  }
		  sysLog.setBusinessId(businessId);
		try {
			// The request parameters stored are the name-to-value map built from the join point,
			// not the raw argument array.
			String params = JSONObject.toJSONString(paramMap);
			sysLog.setRequestParam(params);
		} catch (Exception e) {

		}

		// 请求的IP
		HttpServletRequest request = SpringContextUtils.getHttpServletRequest();
		sysLog.setIp(IPUtils.getIpAddr(request));

		// User fields are filled only when a principal exists. For example, `createBy` becomes
		// `"acct_Name"` from the sub-account and real name.
		LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();

		if (sysUser != null) {
			sysLog.setUserid(sysUser.getSubAccount());
			sysLog.setUsername(sysUser.getRealname());
		    sysLog.setCreateBy(sysUser.getSubAccount()+'_'+sysUser.getRealname());
			sysLog.setUpdateBy(sysUser.getSubAccount()+'_'+sysUser.getRealname());
		}

		//耗时
		sysLog.setCostTime(time);
		sysLog.setCreateTime(new Date());
		// Reads the HTTP method from the target's Spring mapping annotations, so it is empty for
		// methods without one.
		sysLog.setRequestType(getRequestType(method));
		sysLogService.saveLog(sysLog);

	}

	/**
	 * Serializes with Jackson, then parses with fastjson. On a serialization error it returns an
	 * empty object, so callers can call `getString` safely.
	 */
	private JSONObject getJsonByObejct(Object param){
		ObjectMapper mapper = new ObjectMapper();
		String json = "{}";
		try {
			json = mapper.writeValueAsString(param);
		} catch (JsonProcessingException e) {

		}

		return  JSONObject.parseObject(json);
	}

    /**
     * Same conversion as above for lists, returning an empty array when serialization fails.
     */
    private JSONArray getJsonArrayByObejct(Object param){
		ObjectMapper mapper = new ObjectMapper();
		String json = "[]";
		try {
			json = mapper.writeValueAsString(param);
		} catch (JsonProcessingException e) {

		}

		return  JSONArray.parseArray(json);
	}

	private String getRequestType(Method targetMethod) {
		Annotation[] annotations  = targetMethod.getAnnotations();
		 String type = "";
		for (Annotation anno : annotations) {
			// The first annotation from Spring's `web.bind.annotation` package ends the loop, even
			// if it is not a mapping type, in which case the result stays `""`.
			if(anno.annotationType().getName().startsWith(RequestMapping.class.getPackage().getName())){
				if(anno instanceof RequestMapping){
					RequestMapping requestMapping = (RequestMapping) anno;
					RequestMethod[] method = requestMapping.method();
					// `@RequestMapping(method={GET,POST})` yields `"GET,POST"`; with no methods
					// declared it yields `""`.
					type = Arrays.stream(method).map(Enum::name).collect(Collectors.joining(","));
				}else if(anno instanceof GetMapping){
					type = "GET";
				}else if(anno instanceof PostMapping){
					type = "POST";
				}else if(anno instanceof PutMapping){
					type = "PUT";
				}else if(anno instanceof PatchMapping){
					type = "PATCH";
				}else if(anno instanceof DeleteMapping){
					type = "DELETE";
				}
				break;
			}
		}
		return type;
	}

	/**
	 * A positive explicit type wins. Otherwise the method-name prefix decides: `exportOrders`
	 * gives 6, `deleteById` gives 4, and unmatched names give 1.
	 */
	private int getOperateType(String methodName,int operateType){
		if(operateType >0){
			return operateType;
		}

		if(methodName.startsWith("list")){
			return 1;
		}
		if(methodName.startsWith("add")){
			return 2;
		}
		if(methodName.startsWith("edit")){
			return 3;
		}
		if(methodName.startsWith("delete")){
			return 4;
		}
		if(methodName.startsWith("import")){
			return 5;
		}
		if(methodName.startsWith("export")){
			return 6;
		}
		return 1;
	}
}
