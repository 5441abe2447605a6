/*
 * Calls an OA interface through the interface platform and returns the platform's result string
 * parsed as JSON. The given JSON object is passed as URL parameters, with no body and no headers,
 * and the elapsed time is logged on both success and failure.
 */
package com.selbelor.modules.extend.api.utils;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.ObjectUtils;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.extend.api.enumerate.InterfaceCodeEnum;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class OaApiUtils {
    private static final Logger log = LoggerFactory.getLogger(OaApiUtils.class);

    @Autowired
    private SrmInterfaceUtil srmInterfaceUtil;

    public JSONObject callOA(InterfaceCodeEnum interfaceCodeEnum, JSONObject urlStr) {
        Long start = System.currentTimeMillis();
        try {
            String result = srmInterfaceUtil.call(interfaceCodeEnum, null,
                   null, urlStr);
            log.info("接口平台调用成功 接口编码【" + interfaceCodeEnum.getValue() + interfaceCodeEnum.getDesc() + "】，耗时：" + (System.currentTimeMillis() - start) + "ms");
            // A blank result goes to the catch below and ends as the same generic failure as a
            // platform error.
            if (ObjectUtils.isEmpty(result)) {
                throw new ELSBootException("调用OA接口失败");
            }
            return JSONObject.parseObject(result);
        } catch (ELSBootException e) {
            log.info("接口平台调用失败 接口编码【" + interfaceCodeEnum.getValue() + interfaceCodeEnum.getDesc() + "】，耗时：" + (System.currentTimeMillis() - start) + "ms");
            throw new ELSBootException("调用OA接口失败");
        }
    }
}
