/*
 * Runs around any method annotated @PermissionDataView. Only when the logged-in user's companySet
 * has dataPermissionShow "1" and a permissionScope listing the annotation's businessType does it
 * load that user's PermissionData rows. It stores them through PermissionDataUtil and sets the
 * PermissionFlagUtil flag to "1" before the method runs. In all other cases the method proceeds
 * with no data-permission setup.
 */
package com.selbelor.modules.system.aspect;

import cn.hutool.core.util.StrUtil;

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

@Aspect
@Component
public class PermissionDataAspect {

    @Autowired
    private PermissionDataService permissionDataService;
    @Pointcut("@annotation(com.selbelor.common.aspect.annotation.PermissionDataView)")
    public void pointCut(){}

    @Around("pointCut()")
    public Object arround(ProceedingJoinPoint point) throws Throwable{
        boolean optFlag = false;
        //获取当前登录用户
        LoginUser user = SysUtil.getLoginUser();
        String permissionScope = null;
        if (user != null){
            JSONObject companySet = user.getCompanySet();
            if (companySet != null){
                String flag = companySet.getString("dataPermissionShow");
                permissionScope = companySet.getString("permissionScope");
                if ("1".equals(flag)){
                    optFlag = true;
                }
            }

        }
        if (optFlag && !StrUtil.isBlank(permissionScope)) {
            Object response;
            HttpServletRequest request = SpringContextUtils.getHttpServletRequest();
            MethodSignature signature = (MethodSignature)point.getSignature();
            Method method = signature.getMethod();
            PermissionDataView permissionDataView = method.getAnnotation(PermissionDataView.class);
            // The token's user name is split on "_" and its first two parts are passed to the
            // service, so it must contain at least one underscore.
            String account = JwtUtil.getUserNameByToken(request);
            String businessType = permissionDataView.businessType();

            // permissionScope is a comma-separated list of business types, and only an exact match
            // with the annotation's businessType loads data.
            List<String> scopeList = StrUtil.split(permissionScope,",");
            if (scopeList.contains(businessType)){
                //获取当前用户的数据权限
                List<PermissionData> dataList = permissionDataService
                        .getPermissionDataList(account.split("_")[0],account.split("_")[1], businessType);
                PermissionDataUtil.setData(dataList);
                PermissionFlagUtil.setPermissionFlag("1");
            }
            response = point.proceed();
            return response;
        }
        return point.proceed();
    }

}
