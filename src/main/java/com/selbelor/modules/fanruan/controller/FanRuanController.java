/*
 * Serves one GET endpoint that builds a single sign-on token. It RSA-encrypts a configured name
 * with a configured public key, URL-encodes the result and returns it under "ssoToken" in a JSON
 * object wrapped in Result. It also reads the dictionary items with code "srmFanRuanReportId" for
 * the current tenant over RPC and, when any exist, adds the first item's value as "reportKey". The
 * name and key come from the injected FanRuanEntity bean.
 */
package com.selbelor.modules.fanruan.controller;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.fanruan.entity.FanRuanEntity;
import com.selbelor.modules.fanruan.util.RsaEncryptFanRuan;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 获取帆软token
 */
@Api(tags = "获取帆软token")
@RestController
@RequestMapping("/account/fanruan")
public class FanRuanController {
    private static final Logger log = LoggerFactory.getLogger(FanRuanController.class);

    @Resource
    private FanRuanEntity fanRuanEntity;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Takes no request input, so the token depends only on the injected configuration, and the
     * report key depends only on the current tenant.
     */
    @RequestMapping(value = "/getToken", method = RequestMethod.GET)
    public Result<?> queryPageList() throws UnsupportedEncodingException {

        String publicKey = fanRuanEntity.getPublicKey();
        log.error("获取配置");
        String encrypt = RsaEncryptFanRuan.encrypt(fanRuanEntity.getName(), publicKey);
        System.out.println("encrypted username generated");

        // URL-encoding lets the encrypted text travel in a query string; UTF-8 is a charset every
        // JVM must support, so the declared exception should not arise here.
        String encode = URLEncoder.encode(encrypt,"UTF-8");


        Result<JSONObject> result = new Result<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ssoToken", encode);
        log.error("获取配置ssoToken");

        //获取帆软key reportKey
        List<DictDTO> srmReportDataMenu =
                invokeBaseRpcService.queryDictItemsByCode("srmFanRuanReportId",
                        TenantContext.getTenant());
        // A null or empty dictionary result leaves "reportKey" out of the response; with several
        // items, only the first in the returned order is used.
        if (srmReportDataMenu != null && srmReportDataMenu.size() > 0) {
            jsonObject.put("reportKey", srmReportDataMenu.get(0).getValue());
        }

        result.setResult(jsonObject);

        return result;

    }
}
