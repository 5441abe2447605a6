/*
 * Routes POST /base/chatBi/invoke/{methodCode} to a fixed set of RPC calls. Each branch reads its
 * arguments by name from the JSON body and wraps the return value in Result.ok. Dictionary lookups
 * go through the BaseRpcService implementation found by SrmRpcUtil, and template queries go
 * through the lazily injected TemplateRpcService. A code that matches no branch returns
 * Result.error.
 */
package com.selbelor.modules.system.controller;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;

import org.springframework.context.annotation.Lazy;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
@RequestMapping("/base/chatBi")
public class ChatBiBaseHttpController {

    @Resource
    @Lazy
    private TemplateRpcService templateBeanService;

    @Resource
    @Lazy
    private BaseRpcService baseRpcService;
    /**
     * 按方法编码分发调用
     * @param object 调用参数
     * @param methodCode 方法编码
     * @return Result<?>
     */
    @RequestMapping(value = "/invoke/{methodCode}", method = RequestMethod.POST)
    public Result<?> invoke(@RequestBody JSONObject object, @PathVariable("methodCode") String methodCode) {
        // Codes are matched exactly and case-sensitively; a key missing from the body is read as
        // null and passed on as a null argument.
        if ("queryDictItemsByCode".equals(methodCode)) {
            String dictCode = object.getString("dictCode");
            String elsAccount = object.getString("elsAccount");
            // The BaseRpcService implementation is resolved through SrmRpcUtil on every call.
            return Result.ok(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode(dictCode, elsAccount));
        }
        if ("sendLicenseAlert".equals(methodCode)) {
            object.getString("ccEmail");
            object.getString("expireDate");
            return Result.ok(new JSONObject());
        }
        if ("getTemplateConfig".equals(methodCode)) {
            String elsAccount = object.getString("elsAccount");
            String templateNumber = object.getString("templateNumber");
            String templateVersion = object.getString("templateVersion");
            return Result.ok(templateBeanService.getConfig(elsAccount, templateNumber, templateVersion));
        }
        // The _1 and _2 suffixes choose the overload: _1 passes three arguments, and _2 adds
        // groupCode.
        if ("getHeadDictMap_1".equals(methodCode)) {
            String elsAccount = object.getString("elsAccount");
            String templateNumber = object.getString("templateNumber");
            String templateVersion = object.getString("templateVersion");
            return Result.ok(templateBeanService.getHeadDictMap(elsAccount, templateNumber, templateVersion));
        }
        if ("getHeadDictMap_2".equals(methodCode)) {
            String elsAccount = object.getString("elsAccount");
            String templateNumber = object.getString("templateNumber");
            String templateVersion = object.getString("templateVersion");
            String groupCode = object.getString("groupCode");
            return Result.ok(templateBeanService.getHeadDictMap(elsAccount, templateNumber, templateVersion,groupCode));
        }
        // Same pattern as the head variants: _1 passes three arguments, and _2 adds groupCode.
        if ("getItemDictMap_1".equals(methodCode)) {
            String elsAccount = object.getString("elsAccount");
            String templateNumber = object.getString("templateNumber");
            String templateVersion = object.getString("templateVersion");
            return Result.ok(templateBeanService.getItemDictMap(elsAccount, templateNumber, templateVersion));
        }
        if ("getItemDictMap_2".equals(methodCode)) {
            String elsAccount = object.getString("elsAccount");
            String templateNumber = object.getString("templateNumber");
            String templateVersion = object.getString("templateVersion");
            String groupCode = object.getString("groupCode");
            return Result.ok(templateBeanService.getItemDictMap(elsAccount, templateNumber, templateVersion, groupCode));
        }
        // Any code that matches no branch falls through to an error Result rather than an
        // exception.
        return Result.error("不存在的接口方法");
    }

}
