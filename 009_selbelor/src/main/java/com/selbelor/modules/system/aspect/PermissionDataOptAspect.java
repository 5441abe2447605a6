/*
 * Runs before each method annotated with PermissionDataOpt and blocks it with ELSBootException
 * when the data operation rules forbid the record. Checks are skipped when the admin flag is "1"
 * or when the user's company settings do not set dataPermissionOpt to "1". Otherwise the first
 * argument yields an id, and the stored record is loaded through the service named by the
 * annotation's beanClass. Rules for the token account and businessType are then applied to both
 * the stored record and the incoming entity.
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

@Aspect
@Component
public class PermissionDataOptAspect {

    private static final Logger log = LoggerFactory.getLogger(PermissionDataOptAspect.class);

    @Autowired
    private PermissionDataService permissionDataService;

    /**
     * Matches every method carrying the PermissionDataOpt annotation; the empty body only names
     * the pointcut.
     */
    @Pointcut("@annotation(com.selbelor.common.aspect.annotation.PermissionDataOpt)")
    public void pointCut() {

    }

    @Around("pointCut()")
    public Object arround(ProceedingJoinPoint point) throws Throwable {
        String adminFlag = AdminFlagUtil.getAdminFlag();
        if ("1".equals(adminFlag)) {
            return point.proceed();
        }

        // Checks stay off unless a login user exists, has company settings and its
        // dataPermissionOpt is "1"; a missing user or settings object also skips them.
        boolean optFlag = false;
        LoginUser user = SysUtil.getLoginUser();
        if(user!= null) {
            JSONObject companySet = user.getCompanySet();
            if (companySet != null) {
                String flag = companySet.getString("dataPermissionOpt");
                if ("1".equals(flag)) {
                    optFlag = true;
                }
            }
        }
        if (!optFlag) {
            return point.proceed();
        }
        HttpServletRequest request = SpringContextUtils.getHttpServletRequest();
        MethodSignature signature = (MethodSignature) point.getSignature();
        Method method = signature.getMethod();
        PermissionDataOpt permissionDataOpt = method.getAnnotation(PermissionDataOpt.class);
        // The account is later split on "_" and its first and second parts are both used, e.g.
        // "A_B" gives "A" and "B".
        String account = JwtUtil.getUserNameByToken(request);
        String businessType = permissionDataOpt.businessType();

        Class beanName = permissionDataOpt.beanClass();
        // Only the first argument is inspected, so annotated methods need at least one parameter.
        Object param = point.getArgs()[0];

        String dataId = null;

        // 请求传过来的数据
        JSONObject paramObj = null;
        // 数据库里的数据
        JSONObject dbObj = null;

        // An entity gives both its JSON form and its id, and a String argument is taken as the id
        // alone. Any other type leaves both null, so only the rule-existence check below applies.
        if (param instanceof BaseEntity) {
            paramObj = getJsonByObejct(param);
            dataId = paramObj.getString("id");
        } else if (param instanceof String) {
            dataId = (String) param;
        }

        if (StrUtil.isNotBlank(dataId)) {
            //获取service
            IService<Object> iService = (IService<Object>) SpringContextUtils.getBean(beanName);
            Object obj = iService.getById(dataId);
            if (obj != null) {
                dbObj = getJsonByObejct(obj);
            }
        }
        List<PermissionData> dataList = permissionDataService.getPermissionDataList(account.split("_")[0], account.split("_")[1], businessType);

        // Having no rules for this business type rejects the call even when there is no record or
        // payload to compare.
        if (dataList == null || dataList.isEmpty()) {
            throw new ELSBootException("您的账号没有配置该业务类型的数据操作权限，请联系管理员！");
        }

        // The stored record is checked first so a user cannot act on data outside their values,
        // then the payload so they cannot write values they lack.
        if (dbObj != null) {
            checkPerission(dataList, dbObj);
        }
        if (paramObj != null) {
            checkPerission(dataList, paramObj);
        }

        return point.proceed();
    }

    /**
     * 是否有权限
     *
     * @param dataOptList
     * @param dbObj
     */
    private void checkPerission(List<PermissionData> dataOptList, JSONObject dbObj) {
        if (dataOptList.isEmpty()) {
            throw new ELSBootException("您的账号没有配置该业务类型的数据操作权限，请联系管理员！");
        }
        Map<String, List<PermissionData>> optMap = dataOptList.parallelStream().collect(Collectors.groupingBy(n -> n.getPermissionField()));

        for (String permissionField : optMap.keySet()) {
            String dataValue = dbObj.getString(permissionField);

            // A field that is missing or empty in the record is not restricted.
            if (StrUtil.isEmpty(dataValue)) {
                continue;
            }
            List<PermissionData> dataList = optMap.get(permissionField);
            boolean checkFlag = false;
            // The field passes when any rule has the same value and operation "1". For value "D1",
            // rules [D1/"0", D1/"1"] pass while [D2/"1"] fails.
            for (PermissionData data : dataList) {
                String permissionValue = data.getPermissionValue();
                if (permissionValue.equals(dataValue) && "1".equals(data.getOperation())) {
                    checkFlag = true;
                    break;
                }
            }
            if (!checkFlag) {
                throw new ELSBootException("您的账号没有配置" + permissionField + "_" + dataValue + "的数据操作权限，请联系管理员！");
            }
        }

    }

    /**
     * Converts any object to a fastjson object through Jackson. If serialization fails, the error
     * is logged and an empty object is returned, so no fields are checked and no id is found.
     */
    private JSONObject getJsonByObejct(Object param) {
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
