/*
 * Fetches account-name lists from a remote service over HTTP POST, using a configured base address
 * joined to one of two fixed paths. Each lookup builds headers that accept JSON, lets
 * buildHeadEntity add the access token, posts to serverName + path + "?name=" + name, and parses
 * the body as a JSON array of strings. Missing configuration and any exception during the call
 * both end in an empty list, so callers get an empty list for both no match and a failed request.
 */
package com.selbelor.modules.account.rpc.service.impl;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONArray;
import com.selbelor.common.context.TokenContext;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.account.rpc.service.ImAccountInvokeSupplierRpcService;

import java.util.ArrayList;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * & 获取采购方账号实现类
 */
@Slf4j
@Service
public class ImImAccountInvokeSupplierBeanServiceImpl implements ImAccountInvokeSupplierRpcService {

    @Autowired
    private RestTemplate imRestTemplate;

    /**
     * Base address put in front of both paths; if it resolves to empty, both lookups return an
     * empty list without sending a request.
     */
    @Value("${els.config.service.address}")
    private String serverName;

    // 请求地址路径：采购方账号对应的ELS账号
    private String getToElsAccountPath = "/els/tioRecordData/getToElsAccount";

    // 获取销售方对应的采购方账号集合
    private String getElsAccountPath = "/els/tioRecordData/getElsAccount";

    /**
     * 创建请求头部实体对象
     */
    public HttpEntity<String> buildHeadEntity(HttpHeaders headers) {
        // A null argument gets a fresh header set so the token can still be attached.
        if(null == headers) {
            headers = new HttpHeaders();
        }

        // The token comes from TokenContext first and falls back to the incoming request's
        // X-Access-Token header only when the context holds none.
        String token = TokenContext.getToken();
        if (null == token) {
            token = SpringContextUtils.getHttpServletRequest().getHeader("X-Access-Token");
        }
        // add appends a value, so a header set that already carries X-Access-Token ends up with
        // two values.
        headers.add("X-Access-Token", token);


        // The entity carries headers only; its String body stays null, so the POST sends no body.
        return new HttpEntity<>(headers);
    }

    /**
     * & 请求SRM查询账号对应的ELS账号
     * @param name 采购方账号
     */
    @Override
    public List<String> getSupplierElsAccount(String name) {
        // Configuration guard: an empty base address or path returns an empty list before any
        // header or request is built.
        if(CharSequenceUtil.isEmpty(serverName) || CharSequenceUtil.isEmpty(getElsAccountPath)) {
            log.error("::: 未配置Im请求SRM获取SupplierElsAccount数据的接口地址 =>{}", "ImImAccountInvokeSupplierBeanServiceImpl#getSupplierElsAccount");
            return Lists.newArrayList();
        }

        HttpHeaders headers = new HttpHeaders();
        List<MediaType> mediaTypeList = new ArrayList<>();
        mediaTypeList.add(MediaType.APPLICATION_JSON_UTF8);
        headers.setAccept(mediaTypeList);
        HttpEntity<String> entity = this.buildHeadEntity(headers);

        try {
            // The name goes in the query string as given, for example serverName "S" and name
            // "abc" give "S/els/tioRecordData/getElsAccount?name=abc".
            ResponseEntity<String> resultResponseEntity = this.imRestTemplate.postForEntity(this.serverName + getElsAccountPath + "?name=" + name, entity, String.class);
            String body = resultResponseEntity.getBody();

            // The body must be a JSON array whose elements convert to strings; a parse error falls
            // into the catch below.
            return JSONArray.parseArray(body, String.class);

        } catch (Exception e) {
            // Only the exception message is logged, not the stack trace, and the caller receives
            // an empty list.
            log.error("Http 请求SRM获取SupplierElsAccount数据的异常==>{}", e.getMessage());
            return Lists.newArrayList();
        }
    }

    /**
    * & 请求SRM查询采购方账号对应的ELS账号
    * @param name 采购方账号
    */
    @Override
    public List<String> getSupplierToElsAccount(String name) {
        // Same flow as getSupplierElsAccount, differing only in the path it posts to.
        if(CharSequenceUtil.isEmpty(serverName) || CharSequenceUtil.isEmpty(getToElsAccountPath)) {
            log.error("::: 未配置Im请求SRM获取SupplierToElsAccount数据的接口地址 =>{}", "ImImAccountInvokeSupplierBeanServiceImpl#getSupplierElsAccount");
            return Lists.newArrayList();
        }

        HttpHeaders headers = new HttpHeaders();
        List<MediaType> mediaTypeList = new ArrayList<>();
        mediaTypeList.add(MediaType.APPLICATION_JSON_UTF8);
        headers.setAccept(mediaTypeList);
        HttpEntity<String> entity = this.buildHeadEntity(headers);

        try {
            // Example: serverName "S" and name "abc" give
            // "S/els/tioRecordData/getToElsAccount?name=abc".
            ResponseEntity<String> resultResponseEntity = this.imRestTemplate.postForEntity(this.serverName + getToElsAccountPath + "?name=" + name, entity, String.class);
            String body = resultResponseEntity.getBody();

            return JSONArray.parseArray(body, String.class);

        } catch (Exception e) {
            // Any failure in the request or the parsing ends here with an empty list.
            log.error("Http 请求SRM获取SupplierToElsAccount数据的异常==>{}", e.getMessage());
            return Lists.newArrayList();
        }
    }
}
