/*
 * Copies three tender flags (check type, process type, current step) into
 * TenderFlagInjectionContext before each handler runs, and clears them once the request completes.
 * With an xNodeId header, the flags come either from a stored process node's extend JSON or from
 * the header text itself, and any flag still blank falls back to the query parameter of the same
 * name. Without the header, only query parameters are used. preHandle must run before the handler
 * reads the context, and afterCompletion's clear ends the values' lifetime.
 */
package com.selbelor.modules.tender.common.aspect;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.process.entity.TenderProcessNode;
import com.selbelor.modules.tender.process.service.TenderProcessNodeService;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoProcessTypeEnum;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * Looks up TenderProcessNodeService through SpringContextUtils each time it is needed rather than
 * holding it in a field.
 */
public class TenderFlagInjectionInterceptor implements HandlerInterceptor {

    private static final Logger log = LoggerFactory.getLogger(TenderFlagInjectionInterceptor.class);

    private static final String X_NODE_ID = "xNodeId";

    /**
     * These three keys name both the fields read from a node's extend JSON and the query
     * parameters used as fallback.
     */
    private static final String CHECK_TYPE = "checkType";

    private static final String PROCESS_TYPE = "processType";

    private static final String CURRENT_STEP = "currentStep";

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        // A missing header is null, which isNotBlank rejects, so the request goes straight to the
        // parameter-only branch.
        String nodeId = request.getHeader(X_NODE_ID);
        log.info("招标项目：自动注入预审和一步法、两步法拦截器进入！参数nodeId:{}", nodeId);
        if (StringUtils.isNotBlank(nodeId)) {
            try {
                String checkType = null;
                String processType = null;
                String currentStep = null;
                // An id with no underscore is a node key looked up in storage; otherwise the
                // header itself carries the flags.
                if (nodeId.indexOf("_") == -1) {
                    // The service is fetched only for a plain node id, never for the underscore
                    // form.
                    TenderProcessNodeService nodeService = SpringContextUtils.getBean(TenderProcessNodeService.class);
                    TenderProcessNode processNode = nodeService.getById(nodeId);
                    // A missing node or blank extend leaves all three flags null, so each falls
                    // back to its query parameter below.
                    if (processNode != null && StringUtils.isNotBlank(processNode.getExtend())) {
                        // Malformed JSON throws here and lands in the catch, which skips every
                        // setter, including the parameter fallbacks.
                        JSONObject jsonObject = JSON.parseObject(processNode.getExtend());
                        log.info("获取节点扩展参数:{}", processNode.getExtend());
                        checkType = jsonObject.getString(CHECK_TYPE);
                        processType = jsonObject.getString(PROCESS_TYPE);
                        // Current step is only kept for two-step processes; a single-step node's
                        // stored step is ignored.
                        if (jsonObject.containsKey(CURRENT_STEP) && SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(processType)) {
                            currentStep = jsonObject.getString(CURRENT_STEP);
                        }
                    }
                } else {
                    // Header form is checkType_processType_currentStep, e.g. "a_b_c" gives a, b
                    // and, only when b is the two-step value, c.
                    String[] splits = nodeId.split("_");
                    // split always yields at least one element here, so index 0 is safe even for a
                    // trailing underscore.
                    checkType = splits[0];
                    // A header such as "x_" or "x" yields only checkType, and the other two flags
                    // then come from parameters.
                    if (splits.length > 1) {
                        processType = splits[1];
                    }
                    if (splits.length > 2 && SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(splits[1])) {
                        currentStep = splits[2];
                    }
                }
                // The literal text "null" counts as absent, so a header built from a missing value
                // still falls back to the query parameter.
                if (StringUtils.isNotBlank(checkType) && !"null".equals(checkType)) {
                    TenderFlagInjectionContext.setTenderCheckType(checkType);
                } else {
                    // The fallback value is not screened for the text "null", unlike the
                    // header-derived value.
                    checkType = request.getParameter(CHECK_TYPE);
                    if (StringUtils.isNotBlank(checkType)) {
                        TenderFlagInjectionContext.setTenderCheckType(checkType);
                    }
                }
                if (StringUtils.isNotBlank(processType) && !"null".equals(processType)) {
                    TenderFlagInjectionContext.setTenderProcessType(processType);
                } else {
                    processType = request.getParameter(PROCESS_TYPE);
                    if (StringUtils.isNotBlank(processType)) {
                        TenderFlagInjectionContext.setTenderProcessType(processType);
                    }
                }
                // For a single-step process currentStep stays null here, so a currentStep query
                // parameter can still supply it.
                if (StringUtils.isNotBlank(currentStep) && !"null".equals(currentStep)) {
                    TenderFlagInjectionContext.setTenderCurrentStep(currentStep);
                } else {
                    currentStep = request.getParameter(CURRENT_STEP);
                    if (StringUtils.isNotBlank(currentStep)) {
                        TenderFlagInjectionContext.setTenderCurrentStep(currentStep);
                    }
                }
            } catch (Exception e) {
                // Only the message is logged; flags already stored in the context before the
                // failure stay set, and the request still proceeds.
                log.error("获取节点扩展参数异常{}", e.getMessage());
            }
        } else {
            // The same three parameters as the fallback path, each set only when non-blank, so
            // absent flags leave the context untouched.
            String checkType = request.getParameter(CHECK_TYPE);
            if (StringUtils.isNotBlank(checkType)) {
                TenderFlagInjectionContext.setTenderCheckType(checkType);
            }
            String processType = request.getParameter(PROCESS_TYPE);
            if (StringUtils.isNotBlank(processType)) {
                TenderFlagInjectionContext.setTenderProcessType(processType);
            }
            String currentStep = request.getParameter(CURRENT_STEP);
            if (StringUtils.isNotBlank(currentStep)) {
                TenderFlagInjectionContext.setTenderCurrentStep(currentStep);
            }
        }
        // Never blocks the request; this interceptor only fills context.
        return true;
    }

    /**
     * Spring calls this only after preHandle returned true, which here is always, so every request
     * that entered preHandle reaches the clear.
     */
    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) throws Exception {
        log.info("招标项目：自动注入预审和一步法、两步法拦截器退出！");
        // Runs even when the handler threw, so flags from this request are not left in the
        // context.
        TenderFlagInjectionContext.clear();
    }
}
