package com.selbelor.common.aspect;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.dto.PermissionDataDTO;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.stereotype.Component;

/**
 * 数据权限（操作）切面：公司设置启用数据操作权限（dataPermissionOpt=1）时，@PermissionDataOpt
 * 标注的方法执行前校验当前用户对该条数据（库中原值及提交的新值）有操作权限
 * <p>
 * 数据取第一个参数：为业务实体时取其内容和 id，为字符串时视作 id；按 id 经注解的 beanClass
 * 读出库中数据。每个配置了权限的字段，其值须在用户该字段的可操作（operation=1）取值中。
 * 管理员不校验。
 */
@Aspect
@Component
public class SrmPermissionDataOptAspect {

    private static final String ENABLED = "1";

    @Pointcut("@annotation(com.selbelor.common.aspect.annotation.PermissionDataOpt)")
    public void pointCut() {

    }

    @Around("pointCut()")
    public Object around(ProceedingJoinPoint point) throws Throwable {
        // An admin flag of "1" skips every check.
        if (ENABLED.equals(AdminFlagUtil.getAdminFlag())) {
            return point.proceed();
        }
        LoginUserDTO user = SrmUtil.getLoginUser();
        JSONObject companySet = user == null ? null : user.getCompanySet();
        // Checks run only when the company setting dataPermissionOpt is "1". Without a login user
        // there is no check at all.
        if (companySet == null || !ENABLED.equals(companySet.getString("dataPermissionOpt"))) {
            return point.proceed();
        }
        Method method = ((MethodSignature) point.getSignature()).getMethod();
        PermissionDataOpt opt = method.getAnnotation(PermissionDataOpt.class);
        List<PermissionDataDTO> dataList = PermissionDataQueryUtil.getPermissionDataDTOS(user, opt.businessType());
        // Missing configuration refuses the call rather than letting it through.
        if (dataList == null || dataList.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_srmNoDataOptPermission", "您的账号没有配置该业务类型的数据操作权限，请联系管理员！"));
        }

        Object param = point.getArgs().length > 0 ? point.getArgs()[0] : null;
        JSONObject paramObj = null;
        String dataId = null;
        // Only a BaseEntity argument supplies field values. A String is only an id. Any other
        // argument gets no field check.
        if (param instanceof BaseEntity) {
            paramObj = (JSONObject) JSON.toJSON(param);
            dataId = paramObj.getString("id");
        } else if (param instanceof String) {
            dataId = (String) param;
        }
        // The stored record is read only when beanClass is an IService; the default Object.class
        // skips it. Checking both stored and submitted values stops a record being changed from,
        // or to, a value the user may not operate on.
        if (CharSequenceUtil.isNotBlank(dataId) && IService.class.isAssignableFrom(opt.beanClass())) {
            IService<?> service = (IService<?>) SpringContextUtils.getBean(opt.beanClass());
            Object dbObj = service.getById(dataId);
            if (dbObj != null) {
                check(dataList, (JSONObject) JSON.toJSON(dbObj));
            }
        }
        if (paramObj != null) {
            check(dataList, paramObj);
        }
        return point.proceed();
    }

    private void check(List<PermissionDataDTO> dataList, JSONObject data) {
        Map<String, List<PermissionDataDTO>> byField = dataList.stream()
                .filter(d -> CharSequenceUtil.isNotBlank(d.getPermissionField()))
                .collect(Collectors.groupingBy(PermissionDataDTO::getPermissionField));
        for (Map.Entry<String, List<PermissionDataDTO>> entry : byField.entrySet()) {
            String field = entry.getKey();
            String value = data.getString(field);
            // A field that is absent or empty in the data is not checked.
            if (CharSequenceUtil.isEmpty(value)) {
                continue;
            }
            // One matching entry with operation "1" allows the value. With entries ("A","1") and
            // ("B","0"), value "B" is refused.
            boolean allowed = entry.getValue().stream()
                    .anyMatch(d -> value.equals(d.getPermissionValue()) && ENABLED.equals(d.getOperation()));
            if (!allowed) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_srmNoDataOptPermissionValue",
                        "您的账号没有配置${0}_${1}的数据操作权限，请联系管理员！", new String[]{field, value}));
            }
        }
    }
}
