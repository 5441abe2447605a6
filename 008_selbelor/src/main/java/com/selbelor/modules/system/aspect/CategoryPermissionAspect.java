/*
 * Around-advice for methods annotated with CategoryPermissionDataView. Unless the admin flag is
 * "1", it stores the annotation's value and a list of purchase categories in
 * CategoryPermissionDataUtil before the annotated method runs. The categories come from the
 * division head service, looked up by the login user's "subAccount_realname" key together with the
 * ids of that user's roles. When no user is logged in, the list stays empty.
 */
package com.selbelor.modules.system.aspect;

import com.selbelor.common.aspect.annotation.CategoryPermissionDataView;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.division.service.PurchaseMaterialDivisionHeadService;
import com.selbelor.modules.system.service.UserRoleService;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.modules.system.util.CategoryPermissionDataUtil;
import com.selbelor.modules.system.vo.UserRoleAspectVO;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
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
 * 采购品类级别数据权限切面
 */
@Aspect
@Component
public class CategoryPermissionAspect {

    private static final Logger logger = LoggerFactory.getLogger(CategoryPermissionAspect.class);

    @Autowired
    private PurchaseMaterialDivisionHeadService purchaseMaterialDivisionHeadService;

    @Autowired
    private UserRoleService userRoleService;

    @Pointcut("@annotation(com.selbelor.common.aspect.annotation.CategoryPermissionDataView)")
    public void pointCut() {
    }

    @Around("pointCut()")
    public Object arround(ProceedingJoinPoint point) throws Throwable {
        // 不需要权限控制, 直接执行方法
        if ("1".equals(AdminFlagUtil.getAdminFlag())) {
            // Admin callers skip the lookup entirely, so CategoryPermissionDataUtil gets neither a
            // field nor data for this call.
            return point.proceed();
        }

        MethodSignature signature = (MethodSignature) point.getSignature();
        Method method = signature.getMethod();
        CategoryPermissionDataView categoryPermissionDataView = method.getAnnotation(CategoryPermissionDataView.class);

        // The field is set before any lookup, so it is stored even when no user is logged in and
        // the data ends up empty.
        CategoryPermissionDataUtil.setField(categoryPermissionDataView.value());

        List<String> categories = Collections.emptyList();
        LoginUser operator = SysUtil.getLoginUser();
        if (operator != null) {
            // subAccount_realname
            String account = operator.getSubAccount() + "_" + operator.getRealname();
            List<UserRoleAspectVO> ls = userRoleService.getUserRoleByELSAccountAndSubAccount(operator);
            // 角色ID
            List<String> roleIds = CollectionUtils.isNotEmpty(ls) ? ls.stream().map(UserRoleAspectVO::getId).collect(Collectors.toList()) : Collections.emptyList();
            categories = purchaseMaterialDivisionHeadService.getCategories(account, roleIds);
        }
        CategoryPermissionDataUtil.setData(categories);
        logger.debug("field: {}, categories: {}", categoryPermissionDataView.value(), categories);
        // Both setField and setData run before proceed, so the annotated method can read them
        // while it executes.
        return point.proceed();
    }
}
