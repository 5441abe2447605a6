/*
 * Around-advice for methods annotated with UserQualifiedPermissionDataView. It turns on
 * UserQualifiedPermissionDataUtil for the call unless the login user holds one of the exception
 * roles. Those role ids are read as a comma-separated string from the "exceptionRole" dictionary,
 * using the annotation's exceptionRoleDictText. needEnable makes the decision, and arround pairs
 * enable with reset around the call.
 */
package com.selbelor.modules.system.aspect;

import com.selbelor.common.aspect.annotation.UserQualifiedPermissionDataView;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.system.service.UserRoleService;
import com.selbelor.modules.system.util.UserQualifiedPermissionDataUtil;
import com.selbelor.modules.system.vo.UserRoleAspectVO;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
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
public class UserQualifiedPermissionAspect {

    private static final Logger logger = LoggerFactory.getLogger(UserQualifiedPermissionAspect.class);
    @Autowired
    private UserRoleService userRoleService;
    @Autowired
    private DictService dictService;

    @Pointcut("@annotation(com.selbelor.common.aspect.annotation.UserQualifiedPermissionDataView)")
    public void pointCut() {
    }

    @Around("pointCut()")
    public Object arround(ProceedingJoinPoint point) throws Throwable {
        // 用户不属于例外角色时, 启用用户资质数据权限
        boolean needEnable = needEnable(point);
        // Enable and reset are governed by the same needEnable value, so a user in an exception
        // role touches neither.
        if (needEnable) {
            UserQualifiedPermissionDataUtil.enable();
        }
        try {
            return point.proceed();
        } finally {
            // Running reset in finally clears the setting even when the annotated method throws.
            if (needEnable) {
                // 关闭 拦截器,
                UserQualifiedPermissionDataUtil.reset();
            }
        }
    }

    /**
     * 判断是否需要enable
     */
    private boolean needEnable(ProceedingJoinPoint point) {
        // Answers true (apply the check) whenever the dictionary text, the dictionary value or the
        // user's role list leaves nothing to compare, and false only when one of the user's role
        // ids matches a listed exception role.
        MethodSignature signature = (MethodSignature) point.getSignature();
        Method method = signature.getMethod();
        UserQualifiedPermissionDataView annotation = method.getAnnotation(UserQualifiedPermissionDataView.class);
        String dictText = annotation.exceptionRoleDictText();
        if(dictText == ""){
            return true;
        }
        String roles = dictService.queryDictValueByText("exceptionRole", dictText);

        // A blank or missing dictionary value means there are no exception roles, so the check is
        // applied.
        if(StringUtils.isBlank(roles)){
            return true;
        }
        List<UserRoleAspectVO> userRoles = userRoleService.getUserRoleByELSAccountAndSubAccount(SysUtil.getLoginUser());
        // A user with no roles cannot match an exception role, so the check is applied.
        if(CollectionUtils.isEmpty(userRoles)){
            return true;
        }

        // The isDebugEnabled guard avoids building the role id list when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug("例外角色: {}, 用户拥有角色: {}", roles, userRoles.stream().map(UserRoleAspectVO::getId).collect(Collectors.toList()));
        }
        // Matching is by whole id: the roles string is split on commas and a role id counts
        // only when it equals one of the listed ids.
        List<String> roleIds = Arrays.stream(roles.split(",")).map(String::trim).collect(Collectors.toList());
        // For roles "r1, r2", trimming gives ["r1","r2"]. A user holding "r2" gets false, and a
        // user holding only "r3" gets true.
        if(userRoles.stream().noneMatch(r -> roleIds.contains(r.getId()))){
            return true;
        }
        return false;

    }
}
