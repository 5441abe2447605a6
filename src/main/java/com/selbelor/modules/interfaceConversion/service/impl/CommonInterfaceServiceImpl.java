package com.selbelor.modules.interfaceConversion.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.interfaceConversion.entity.ElsInterfaceParam;
import com.selbelor.modules.interfaceConversion.service.CommonInterfaceService;
import com.selbelor.modules.interfaceConversion.service.ElsInterfaceParamService;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Service;

/**
 * 默认的数据拉取：读当前租户该接口编码的接口参数，合并查询参数后交给参数中配置的处理类
 */
@Primary
@Service("commonInterfaceService")
public class CommonInterfaceServiceImpl implements CommonInterfaceService {

    @Resource
    private ElsInterfaceParamService interfaceParamService;

    @Override
    public void pullData(String interfaceCode, JSONObject param) {
        ElsInterfaceParam interfaceParam = loadParam(interfaceCode);
        String handlerBean = interfaceParam.getHandlerBean();
        // handlerBean is rejected if it is blank, if it names this bean (calling it would
        // recurse), or if the context has no such bean.
        if (StrUtil.isBlank(handlerBean) || "commonInterfaceService".equals(handlerBean)
                || !SpringContextUtils.getApplicationContext().containsBean(handlerBean)) {
            throw new ELSBootException("接口[" + interfaceCode + "]未配置数据拉取处理类");
        }
        // If a param is passed, it is itself modified: interfaceCode is written into the caller's
        // object.
        JSONObject query = param == null ? new JSONObject() : param;
        query.put("interfaceCode", interfaceCode);
        CommonInterfaceService handler = SpringContextUtils.getBean(handlerBean, CommonInterfaceService.class);
        // getQueryParam loads the interface parameter a second time, and it is what merges the
        // configuration under the passed values.
        handler.pullData(interfaceCode, getQueryParam(query));
    }

    @Override
    public JSONObject getQueryParam(JSONObject obj) {
        String interfaceCode = obj.getString("interfaceCode");
        ElsInterfaceParam interfaceParam = loadParam(interfaceCode);
        // The entity is turned into JSON so that each of its fields becomes a query key. The
        // nested "param" map is removed and its entries are spread at the top level.
        JSONObject query = JSON.parseObject(JSON.toJSONString(interfaceParam));
        query.remove("param");
        if (interfaceParam.getParam() != null) {
            query.putAll(interfaceParam.getParam());
        }
        // 未给开始时间时，按结束时间（默认现在）往前偏移 startTimeOffset 分钟
        if (interfaceParam.getStartTime() == null && interfaceParam.getStartTimeOffset() != null) {
            Date end = interfaceParam.getEndTime() == null ? new Date() : interfaceParam.getEndTime();
            // For example, with no endTime, an offset of 60 and a current time of 10:00, the
            // window is 09:00 to 10:00.
            query.put("startTime", DateUtil.offsetMinute(end, -interfaceParam.getStartTimeOffset()));
            query.put("endTime", end);
        }
        // The caller's keys are applied last, so they override both the configuration and the
        // computed startTime and endTime.
        query.putAll(obj);
        return query;
    }

    private ElsInterfaceParam loadParam(String interfaceCode) {
        if (StrUtil.isBlank(interfaceCode)) {
            throw new ELSBootException("接口编码不能为空");
        }
        // The lookup is scoped to the current tenant from TenantContext. The same code in another
        // tenant is a separate configuration.
        ElsInterfaceParam interfaceParam = interfaceParamService.getInterfaceParam(TenantContext.getTenant(), interfaceCode);
        if (interfaceParam == null) {
            throw new ELSBootException("接口[" + interfaceCode + "]的接口参数未配置");
        }
        return interfaceParam;
    }
}
