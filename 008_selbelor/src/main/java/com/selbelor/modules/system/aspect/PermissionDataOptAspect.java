/*
 * Guards every method carrying PermissionDataOpt with a data-level permission check that runs
 * around the call. It takes the first argument as either an entity or a string id, and loads the
 * stored record through the IService bean named by the annotation's beanClass. The call proceeds
 * unchecked when the admin flag is "1", when company settings leave the check off, or when the
 * business type is outside permissionScope. Otherwise the user's permission rows must allow the
 * field values of both the stored record and the incoming entity before the method runs.
 */
package com.selbelor.modules.system.aspect;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.system.entity.PermissionData;
import com.selbelor.modules.system.service.PermissionDataService;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.I18nUtil;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @Description:数据权限检查切面
 */
@Aspect
@Component
public class PermissionDataOptAspect {

    private final static Logger log = LoggerFactory.getLogger(PermissionDataOptAspect.class);

    /**
     * Supplies the permission rows for an account and business type.
     */
    @Autowired
    private PermissionDataService permissionDataService;

    @Pointcut("@annotation(com.selbelor.common.aspect.annotation.PermissionDataOpt)")
    public void pointCut() {

    }

    @Around("pointCut()")
    public Object arround(ProceedingJoinPoint point) throws Throwable {
        HttpServletRequest request = SpringContextUtils.getHttpServletRequest();
        // 进行权限判断
        MethodSignature signature = (MethodSignature) point.getSignature();
        Method method = signature.getMethod();
        PermissionDataOpt permissionDataOpt = method.getAnnotation(PermissionDataOpt.class);
        String account = JwtUtil.getUserNameByToken(request);
        String businessType = permissionDataOpt.businessType();
        // The class is later cast to IService, so it must name a Spring bean implementing that
        // interface.
        Class beanName = permissionDataOpt.beanClass();

        // 第一个参数为操作的数据对象或数据id
        Object param = (point.getArgs().length > 0) ? point.getArgs()[0] : new Object();
        String dataId = null;
        JSONObject paramObj = null;
        JSONObject dbObj = null;
        // An entity is turned into JSON so its "id" can be read, and that JSON is also checked
        // later as the incoming values.
        if (param instanceof BaseEntity) {
            paramObj = getJsonByObejct(param);
            dataId = paramObj.getString("id");
        } else if (param instanceof String) {
            dataId = (String) param;
        }

        // A blank id, such as a new entity without one, skips the lookup, so only the incoming
        // values can be checked.
        if (StrUtil.isNotBlank(dataId)) {
            IService<Object> iService = (IService) SpringContextUtils.getBean(beanName);
            Object obj = iService.getById(dataId);
            if (obj != null) {
                dbObj = getJsonByObejct(obj);
            }
        }

        // The record lookup above happens before this test, so it runs for admins too.
        String adminFlag = AdminFlagUtil.getAdminFlag();
        if ("1".equals(adminFlag)) {
            return point.proceed();
        }
        String permissionScope = null;
        boolean optFlag = false;
        LoginUser user = SysUtil.getLoginUser();
        if (user != null) {
            JSONObject companySet = user.getCompanySet();
            if (companySet != null) {
                //公司设置中的数据操作权限开关及适用的业务类型
                String flag = companySet.getString("dataPermissionOpt");
                permissionScope = companySet.getString("permissionScope");
                // Only the string "1" enables the check; any other value or missing company
                // settings let the call proceed.
                if ("1".equals(flag)) {
                    optFlag = true;
                }
            }
        }

        if (optFlag && !StrUtil.isBlank(permissionScope)) {
            // For example, permissionScope "order,contract" with businessType "contract" continues
            // to the check, while "invoice" proceeds directly.
            List<String> scopeList = StrUtil.split(permissionScope, ",");
            if (!scopeList.contains(businessType)) {
                return point.proceed();
            }

            // The account name is split on "_" and its first two parts are passed separately, so
            // "a_b" gives "a" and "b".
            List<PermissionData> dataList =
                    permissionDataService.getPermissionDataList(
                            account.split("_")[0], account.split("_")[1], businessType);

            if (dataList != null && !dataList.isEmpty()) {
                // The stored record is checked first, then the incoming one, so changing a field
                // needs permission for both the old and new values.
                if (dbObj != null) {
                    checkPerission(dataList, dbObj);
                }
                if (paramObj != null) {
                    checkPerission(dataList, paramObj);
                }
            } else {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_LjeyBjERrESAcjWFtkbWWVKHRvjW_d6954df8","您的账号没有配置该业务类型的数据操作权限，请联系管理员！"));
            }

            return point.proceed();
        } else {
            return point.proceed();
        }
    }

    /**
     * Rows are grouped by field; fields that are empty in the object are skipped, and every other
     * field needs a row with an equal value and operation "1".
     */
    private void checkPerission(List<PermissionData> dataOptList, JSONObject dbObj) {
        if (dataOptList.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LjeyBjERrESAcjWFtkbWWVKHRvjW_d6954df8","您的账号没有配置该业务类型的数据操作权限，请联系管理员！"));
        }
        Map<String, List<PermissionData>> optMap = dataOptList.parallelStream()
                .collect(Collectors.groupingBy(PermissionData::getPermissionField));


        for (String permissionField : optMap.keySet()) {
            String dataValue = dbObj.getString(permissionField);
            if (StrUtil.isEmpty(dataValue)) {
                continue;
            }
            List<PermissionData> dataList = optMap.get(permissionField);
            boolean checkFlag = false;
            for (PermissionData data : dataList) {
                String permissionValue = data.getPermissionValue();
                // For example, with rows (dept, D1, "1") and (dept, D2, "0"), an object whose dept
                // is D2 finds no match and the exception names dept and D2.
                if (permissionValue.equals(dataValue) && "1".equals(data.getOperation())) {
                    checkFlag = true;
                    break;
                }
            }
            if (!checkFlag) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_LjeyvArWFtkbWImWtBjERWWWWWWWWWjWFtkbWWVKHRvjW_9af7744c","您的账号开启了数据操作权限检查，但没有配置${0}_${1}的数据操作权限，请联系管理员！",permissionField, dataValue));
            }

        }
    }

    /**
     * Serializes with Jackson and reparses with fastjson; if serialization fails the result is an
     * empty object, so no id is read and no fields are checked.
     */
    private JSONObject getJsonByObejct(Object param) {
        // java对象转json对象
        ObjectMapper mapper = new ObjectMapper();
        String json = "{}";
        try {
            json = mapper.writeValueAsString(param);
        } catch (JsonProcessingException e) {
            log.error("json解析失败" + e.getMessage(), e);
        }

        return JSONObject.parseObject(json);
    }


}
