/*
 * Fetches and caches the token for the U8 interface: getU8Token reads Redis first, and on a miss
 * issues a GET through the shared interface utility, accepts only errcode "0", and stores token.id
 * for an hour.
 */
package com.selbelor.modules.org.utils;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.extend.api.enumerate.InterfaceCodeEnum;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * @Description: 用友接口工具类
 */
@Component
public class U8Utility{

    private static final Logger log=LoggerFactory.getLogger(U8Utility.class);

    private static String U8_TOKEN="U8Utility_U8_Token";

    @Value("${els.config.purchaseAccount}")
    private String purchaseAccount;

    @Resource
    private RedisUtil redisUtil;
    @Autowired
    private SrmInterfaceUtil srmInterfaceUtil;

    /**
     * 获取token
     *
     * @return
     */
    public String getU8Token() {
        Long start = System.currentTimeMillis();
        try {
            // A cached id is returned as is, with no Bearer prefix, unlike the other platform's
            // utility.
            String token = (String) redisUtil.get(U8_TOKEN);
            if (StringUtils.isNotBlank(token)) {
                return token;
            }
            String result = srmInterfaceUtil.call(InterfaceCodeEnum.U8_GETTOKEN, new JSONObject(), null, null, "GET");

            JSONObject resultObj= JSONObject.parseObject(result);
            String errcode=resultObj.getString("errcode");
            if(!StringUtils.equals(errcode,"0")) {
                throw new ELSBootException("获取U8Token失败:U8返回" + result);
            }
            // A success reply without a token object throws NullPointerException here, which the
            // catch converts into ELSBootException like every other failure.
            JSONObject jsonObject = resultObj.getJSONObject("token");
            String accessToken = jsonObject.getString("id");
            // 一小时
            redisUtil.set(U8_TOKEN, accessToken, 3600);
            return accessToken;
        } catch (Exception e) {
            log.error("接口平台调用失败 接口编码【" + InterfaceCodeEnum.U8_GETTOKEN.getValue() + InterfaceCodeEnum.U8_GETTOKEN.getDesc() +
                    "】，耗时：" + (System.currentTimeMillis() - start)+"ms");
            throw new ELSBootException("调用获取U8Token接口失败:"+e.getMessage());
        }
    }
}
