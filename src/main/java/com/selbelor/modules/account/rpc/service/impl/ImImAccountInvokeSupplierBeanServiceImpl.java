/*
 * Fetches lists of account strings from a remote service over HTTP for a given name and forwards
 * the caller's access token with each request. Both lookup methods follow the same steps. They
 * check that the base address and path are set, build headers that accept JSON, and pass them
 * through buildHeadEntity to add the token. They then POST to the address plus path with name as a
 * query variable and parse the JSON array body into strings. A missing setting or any exception
 * gives an empty list, so callers see the same result for "no accounts" and "lookup failed".
 */
package com.selbelor.modules.account.rpc.service.impl;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONArray;
import com.selbelor.common.aspect.annotation.RpcService;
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
import org.springframework.web.client.RestTemplate;

@Slf4j
@RpcService
public class ImImAccountInvokeSupplierBeanServiceImpl implements ImAccountInvokeSupplierRpcService {


    @Autowired
    private RestTemplate imRestTemplate;
    // 每个服务的前缀地址，在远程模式的时候做远程requrl用的
    @Value("${els.config.service.address}")
    private String serverName;

    // 获取对端ELS系统
    private String getToElsAccountPath = "/els/tioRecordData/getToElsAccount";

    // 获取供应商ELS账号
    private String getElsAccountPath = "/els/tioRecordData/getElsAccount";


    /**
     * Null headers are replaced by a new object; otherwise the caller's headers are changed in
     * place, so the Accept value the callers set is kept. The returned entity carries headers only
     * and no body.
     */
    public HttpEntity<String> buildHeadEntity(HttpHeaders headers){
        if(null==headers){
            headers = new HttpHeaders();
        }
        // The token from TokenContext is preferred. The current request's header is read only when
        // TokenContext holds none.
        String token = TokenContext.getToken();
        if (null == token) {
            // 请求中获取token
            token = SpringContextUtils.getHttpServletRequest().getHeader("X-Access-Token");
        }
        // add appends rather than replaces, so headers that already hold an X-Access-Token end up
        // with two values.
        headers.add("X-Access-Token", token);
        return new HttpEntity<>(headers);
    }

    @Override
    public List<String> getSupplierElsAccount(String name) {

        // Without both parts of the URL no request is made; the problem is logged and an empty
        // list is returned.
        if (CharSequenceUtil.isEmpty(this.serverName) || CharSequenceUtil.isEmpty(this.getElsAccountPath)) {
            log.error("::: 未配置Im请求SRM获取SupplierElsAccount数据的接口地址 =>{}", "ImImAccountInvokeSupplierBeanServiceImpl#getSupplierElsAccount");
            return Lists.newArrayList();
        }

        HttpHeaders headers = new HttpHeaders();
        List<MediaType> mediaTypeList = new ArrayList<>();
        mediaTypeList.add(MediaType.APPLICATION_JSON_UTF8);
        headers.setAccept(mediaTypeList);
        //添加header信息
        HttpEntity<String> entity = buildHeadEntity(headers);
        try {
            //调用接口
            ResponseEntity<String> resultResponseEntity = imRestTemplate.postForEntity(this.serverName + this.getElsAccountPath + "?name={name}", entity, String.class, name);
            String body = resultResponseEntity.getBody();
            // The body must be a JSON array of strings, for example ["A","B"], which gives a
            // two-element list. Malformed JSON throws and falls into the catch.
            return JSONArray.parseArray(body, String.class);
        } catch (Exception e) {
            // Only the exception message is logged, not the stack trace.
            log.error("Http 请求SRM获取SupplierElsAccount数据的异常==>{}", e.getMessage());
            return Lists.newArrayList();
        }

    }

    @Override
    public List<String> getSupplierToElsAccount(String name) {
        // Same flow as getSupplierElsAccount, but it calls the getToElsAccount path.
        if (CharSequenceUtil.isEmpty(this.serverName) || CharSequenceUtil.isEmpty(this.getToElsAccountPath)) {
            log.error("::: 未配置Im请求SRM获取SupplierToElsAccount数据的接口地址 =>{}", "ImImAccountInvokeSupplierBeanServiceImpl#getSupplierElsAccount");
            return Lists.newArrayList();
        }

        HttpHeaders headers = new HttpHeaders();
        List<MediaType> mediaTypeList = new ArrayList<>();
        mediaTypeList.add(MediaType.APPLICATION_JSON_UTF8);
        headers.setAccept(mediaTypeList);
        //添加header信息
        HttpEntity<String> entity = buildHeadEntity(headers);
        try {
            //调用接口
            ResponseEntity<String> resultResponseEntity = imRestTemplate.postForEntity(this.serverName + this.getToElsAccountPath + "?name={name}", entity, String.class, name);
            String body = resultResponseEntity.getBody();
            return JSONArray.parseArray(body, String.class);
        } catch (Exception e) {
            log.error("Http 请求SRM获取SupplierToElsAccount数据的异常==>{}", e.getMessage());
            return Lists.newArrayList();
        }
    }
}
