/*
 * Applies data permissions to methods marked with PermissionDataView, but only when the logged-in
 * user's company settings turn them on. When they are on, it reads the account from the request
 * token and splits it into two parts. It then loads the permission rows for the annotation's
 * business type and stores them, with a flag, through PermissionDataUtil and PermissionFlagUtil
 * before the method runs. Otherwise the method runs unchanged.
 */
package com.selbelor.modules.system.aspect;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.system.entity.PermissionData;
import com.selbelor.modules.system.service.PermissionDataService;
import com.selbelor.common.util.PermissionDataUtil;
import com.selbelor.common.util.PermissionFlagUtil;

import java.lang.reflect.Method;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 数据权限处理拦截器
 */
@Aspect
@Component
public class PermissionDataAspect {
    @Autowired
    private PermissionDataService permissionDataService;


    @Pointcut("@annotation(com.selbelor.common.aspect.annotation.PermissionDataView)")
    public void pointCut() {
    }


    @Around("pointCut()")
    public Object arround(ProceedingJoinPoint point) throws Throwable {

        // Stays false unless a user is logged in, has company settings, and dataPermissionShow is
        // exactly the string "1". Any other value, or a missing setting, skips all permission
        // handling.
        boolean optFlag = false;
        //公司设置是否启用数据权限
        LoginUser user = SysUtil.getLoginUser();
        if (user!=null) {
            JSONObject companySet = user.getCompanySet();
            if (companySet!=null) {
                String flag = companySet.getString("dataPermissionShow");
                if ("1".equals(flag)) {
                    optFlag = true;
                }
            }
        }
        if (!optFlag){
            return point.proceed();
        }

        HttpServletRequest request = SpringContextUtils.getHttpServletRequest();
        MethodSignature signature = (MethodSignature) point.getSignature();
        Method method = signature.getMethod();
        //获取注解
        PermissionDataView permissionDataView = method.getAnnotation(PermissionDataView.class);

        String account = JwtUtil.getUserNameByToken(request);

        String businessType = permissionDataView.businessType();

        //获取权限数据
        List<PermissionData> dataList = this.permissionDataService.getPermissionDataList(account.split("_")[0], account.split("_")[1], businessType);

        // The permission list and the flag "1" are both set before proceed, so they are in place
        // when the annotated method runs.
        PermissionDataUtil.setData(dataList);

        PermissionFlagUtil.setPermissionFlag("1");
        return point.proceed();
    }
}
