/*
 * Translates a batch of strings through the cloud TmtClient and returns a map from each source
 * string to its translation. The endpoint, region and credentials come from the Spring-managed
 * TencentTmtConfig. The config is read from the Spring context when the class loads, and
 * tencentTmtCheck re-reads it if that left it null, so the context must be available before first
 * use. Each call checks that all four settings are non-blank, builds a fresh client, sends one
 * batch request and pairs the returned TargetTextList with the inputs by position.
 */
package com.selbelor.modules.translate.util;

import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.spring.SpringUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.config.TencentTmtConfig;
import com.tencentcloudapi.common.Credential;
import com.tencentcloudapi.common.exception.TencentCloudSDKException;
import com.tencentcloudapi.common.profile.ClientProfile;
import com.tencentcloudapi.common.profile.HttpProfile;
import com.tencentcloudapi.tmt.v20180321.TmtClient;
import com.tencentcloudapi.tmt.v20180321.models.TextTranslateBatchRequest;
import com.tencentcloudapi.tmt.v20180321.models.TextTranslateBatchResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

/**
 * 腾讯翻译账号鉴权
 */
@Slf4j
public class TencentTmtClientUtils {

    /**
     * Private so the class is used only through its static methods.
     */
    private TencentTmtClientUtils(){
    }

    /**
     * 客户端配置信息
     */
    private static TencentTmtConfig tencentTmtConfig = SpringUtil.getBean(TencentTmtConfig.class);

    /**
     * 腾讯文字批量翻译
     */
    public static Map<String,String> TencentTmtTx(List<String> sourceStr,String from,String to){
        if (!tencentTmtCheck()){
            throw new RuntimeException("请在配置文件中添加正确的腾讯翻译账号信息");
        }

        Map<String,String> stringStringHashMap = new HashMap<>();

        try{
            // 实例化一个认证对象，入参需要传入腾讯云账户 SecretId 和 SecretKey
            Credential cred = new Credential(tencentTmtConfig.getSecretId(), tencentTmtConfig.getSecretKey());
            // 实例化一个http选项
            HttpProfile httpProfile = new HttpProfile();
            httpProfile.setEndpoint(tencentTmtConfig.getEndpoint());
            // 实例化一个client选项
            ClientProfile clientProfile = new ClientProfile();
            clientProfile.setHttpProfile(httpProfile);
            // 实例化要请求产品的client对象
            TmtClient client = new TmtClient(cred, tencentTmtConfig.getRegion(), clientProfile);
            // 实例化一个请求对象
            TextTranslateBatchRequest req = new TextTranslateBatchRequest();
            req.setSource(from);
            req.setTarget(to);
            req.setProjectId(0L);
            // The array keeps the list order, which the index-based pairing below relies on.
            String[] sourceTextList1 = sourceStr.toArray(new String[sourceStr.size()]);
            req.setSourceTextList(sourceTextList1);
            // 返回的resp是一个TextTranslateBatchResponse的实例，与请求对象对应
            TextTranslateBatchResponse resp = client.TextTranslateBatch(req);
            // 输出json格式的字符串回包
            String s = TextTranslateBatchResponse.toJsonString(resp);
            log.error("腾讯翻译调用结果展示:" + s);
            JSONObject jsonObject = JSON.parseObject(s);
            if (jsonObject.containsKey("TargetTextList")) {
                Object object = JSON.parse(jsonObject.getString("TargetTextList"));
                if (object instanceof JSONArray){
                    JSONArray array = (JSONArray)object;
                    // Results are paired only when the counts agree, so two inputs and two outputs
                    // give two entries, while a count mismatch or a missing TargetTextList returns
                    // an empty map; equal source strings collapse into one key.
                    if (sourceStr.size() == array.size()){
                        for (int i = 0;i < sourceStr.size(); i++){
                            stringStringHashMap.put(sourceStr.get(i),array.getString(i));
                        }
                    }
                }
            }
            return stringStringHashMap;
        } catch (TencentCloudSDKException e) {
            log.error("腾讯翻译报错返回结果:" + e);
            // Only SDK exceptions are wrapped here; any other runtime failure propagates
            // unchanged.
            throw new RuntimeException(e);
        }

    }

    /**
     * 腾讯账号信息校验
     */
    private static boolean tencentTmtCheck(){
        //配置未加载时重新获取
        if (tencentTmtConfig == null){
            tencentTmtConfig = SpringUtil.getBean(TencentTmtConfig.class);
        }
        //四个参数必须配置
        if (StrUtil.isBlank(tencentTmtConfig.getEndpoint())
                || StrUtil.isBlank(tencentTmtConfig.getSecretId())
                || StrUtil.isBlank(tencentTmtConfig.getSecretKey())
                || StrUtil.isBlank(tencentTmtConfig.getRegion())){
            return false;
        }
        return true;
    }
}
