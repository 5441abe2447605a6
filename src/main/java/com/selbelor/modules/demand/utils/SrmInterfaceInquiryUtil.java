package com.selbelor.modules.demand.utils;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.extend.api.enumerate.InterfaceCodeEnum;
import com.selbelor.modules.org.utils.SrmInterfaceUtil;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * Calls an interface of the interface platform by its code for the purchase request pull; the
 * platform's own caller does the work.
 */
@Component
public class SrmInterfaceInquiryUtil {

    /**
     * Injected by the bean name orgSrmInterfaceUtil, so this instance is used even when other
     * SrmInterfaceUtil beans exist.
     */
    @Resource(name = "orgSrmInterfaceUtil")
    private SrmInterfaceUtil srmInterfaceUtil;

    public String call(InterfaceCodeEnum interfaceCodeEnum, Object body, JSONObject headerParam, JSONObject urlParam, String type) {
        return srmInterfaceUtil.call(interfaceCodeEnum, body, headerParam, urlParam, type);
    }
}
