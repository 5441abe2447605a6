/*
 * Serves the approval history of an OA request. It sends a call through interfaceUtil under the
 * interface code oa_approve_flow_info, carrying the current tenant, an OA token, the app id and
 * the caller's sub-account encrypted with a public key held in Redis. The returned data is mapped
 * to FlowDataDTO records and returned as one page.
 */
package com.selbelor.modules.workflow.controller;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.crypto.asymmetric.KeyType;
import cn.hutool.crypto.asymmetric.RSA;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.extend.api.service.OaTokenUtil;
import com.selbelor.modules.workflow.entity.FlowDataDTO;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 获取oa审批流程
 */
@RestController
@RequestMapping("/flow/detail")
public class FlowController {
    @Resource
    private InterfaceUtil interfaceUtil;
    /**
     * Sent as the appid header on every OA call.
     */
    @Value("${SYS.OA.auth.appId}")
    private String appId;
    @Autowired
    private OaTokenUtil oaTokenUtil;
    @Autowired
    private RedisUtil redisUtil;
    @Value("${SYS.OA.orgCode}")
    private String orgCode;




    /**
     * Omitted parameters default to "1" and "10", so the empty check below only catches parameters
     * that were sent explicitly empty.
     */
    @AutoLog(busModule = "查看流程审批信息", value = "查看")
    @ApiOperation(value="查看", notes="查看")
    @GetMapping("/flowDetail")
    public Result<?> flowDetail(@RequestParam(name="requestId",defaultValue = "1")String requestId,@RequestParam(name="flowId",defaultValue = "10")String flowId) {
        //校验传参
        if(StrUtil.isEmpty(requestId)||StrUtil.isEmpty(flowId)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_flow_a31db", "必传参数为空！"));
        }
        // The tenant from TenantContext names the interface call and bus_account. The token is
        // fetched for the login user's own elsAccount.
        String elsAccount = TenantContext.getTenant();
        LoginUser loginUser = SysUtil.getLoginUser();

        JSONObject baseInfo=new JSONObject();
        baseInfo.put("workflowId",flowId);
        baseInfo.put("requestid",requestId);


        JSONObject headParam = new JSONObject();
        headParam.put("appid",  appId);
        headParam.put("token", oaTokenUtil.getOAtoken(loginUser.getElsAccount()));//token
        //基于spk的加密
        String spk = (String) redisUtil.get("oa_spk");
        // Built with only a public key, so this instance can encrypt but not decrypt.
        RSA rsa = new RSA(null, spk);
        // The sub-account is encrypted with that public key as UTF-8 and sent as Base64 text.
        String encryptUserid =rsa.encryptBase64(loginUser.getSubAccount(), CharsetUtil.CHARSET_UTF_8, KeyType.PublicKey);
        headParam.put("userid", encryptUserid);

        JSONObject root = new JSONObject();
        root.put("bus_account", elsAccount);
        root.put("srm_interface_code", "oa_approve_flow_info");
        root.put("header_param", headParam);
        root.put("body", baseInfo);

        JSONObject result = interfaceUtil.callInterface(elsAccount, null, root, null);
        JSONObject result1=result.getJSONObject("result");
        // A missing result or any code other than SUCCESS yields an empty success, not an error.
        if(null == result1 || !result1.getString("code").equals("SUCCESS")){
            return Result.ok();
        }
        List<FlowDataDTO> list= JSONArray.parseArray(result1.getString("data"), FlowDataDTO.class);
        // All records go into one page whose size equals their count: seven records give page 1 of
        // size 7.
        Page<FlowDataDTO> page = new Page<>(1,list.size());
        page.setRecords(list);
        return Result.ok(page);
    }
}
