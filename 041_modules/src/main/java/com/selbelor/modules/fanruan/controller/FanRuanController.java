/*
 * Exposes a GET endpoint that builds a single sign-on token for the report server and returns it
 * with a report key. The configured name is RSA-encrypted with the configured public key,
 * URL-encoded and stored under ssoToken. The first item of the current tenant's
 * "srmFanRuanReportId" dictionary, if there is one, goes under reportKey.
 */
package com.selbelor.modules.fanruan.controller;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.fanruan.entity.FanRuanEntity;
import com.selbelor.modules.fanruan.util.RsaEncryptFanRuan;

import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@Tag(name = "获取帆软token")
@RestController
@RequestMapping("/account/fanruan")
public class FanRuanController {

    /**
     * Injected configuration bean that supplies both the public key and the name that gets
     * encrypted.
     */
    @Resource
    private FanRuanEntity fanRuanEntity;

    @RequestMapping(value = "/getToken", method = RequestMethod.GET)
    public Result<?> queryPageList() throws UnsupportedEncodingException {
        //公钥
        String publicKey = fanRuanEntity.getPublicKey();
        log.error("获取配置"+JSONObject.toJSONString(fanRuanEntity));
        //加密后的字符串
        String encrypt = RsaEncryptFanRuan.encrypt(fanRuanEntity.getName(), publicKey);
        // URL-encoding lets the ciphertext travel as a query parameter without its characters
        // being changed.
        String encode = URLEncoder.encode(encrypt, "UTF-8");
        Result<JSONObject> result = new Result<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ssoToken", encode);
        log.error("获取配置ssoToken");
        // 查询帆软报表主ID
        List<DictDTO> srmReportDataMenu = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmFanRuanReportId",TenantContext.getTenant());
        // A null or empty list leaves reportKey out of the response. Only the first item is used,
        // even when the dictionary has several.
        if(srmReportDataMenu!=null&&srmReportDataMenu.size()>0) {
            jsonObject.put("reportKey", srmReportDataMenu.get(0).getValue());
        }
        result.setResult(jsonObject);
        return result;
    }

}
