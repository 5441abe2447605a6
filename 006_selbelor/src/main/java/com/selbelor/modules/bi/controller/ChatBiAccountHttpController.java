/*
 * Exposes two POST endpoints that forward a JSON body to a BiInvokeService bean, chosen by a name
 * built from a fixed prefix plus the path's method code, and wrap the returned object in
 * Result.ok. The first endpoint checks the x-access-token header before dispatching. The second
 * skips that check but accepts only method codes from a fixed allow-list. Both endpoints rethrow
 * any exception from the lookup or the invoke as an ELSBootException carrying only the original
 * message.
 */
package com.selbelor.modules.bi.controller;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.bi.service.BiInvokeService;
import com.selbelor.modules.bi.service.impl.BiInvokeTokenCheckServiceImpl;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;

import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Arrays;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@Tag(name="用户管理")
@RestController
@RequestMapping("/account/chatBi")
public class ChatBiAccountHttpController extends BaseController<ElsSubAccount, ElsSubAccountService> {

    /**
     * Prepended to the path's method code to form the bean name; for example, code getUserByOrg
     * resolves to the bean biInvokeService_getUserByOrg.
     */
    private static final String BEAN_PRE = "biInvokeService_";

    /**
     * 免登可调用的方法：校验token、按密码或账号获取用户
     */
    private static final List<String> NO_TOKEN_METHODS = Arrays.asList("tokenCheck", "getCurrentUserByPassword", "getCurrentUserByAccount");

    @RequestMapping(value = "/invokeMethod/{methodCode}", method = RequestMethod.POST)
    public Result<?> invokeMethod(@RequestBody JSONObject object,@PathVariable("methodCode") String methodCode) {
        String token = SpringContextUtils.getHttpServletRequest().getHeader("x-access-token");
        // Runs outside the try, so anything this check throws reaches the caller unchanged instead
        // of being rewrapped below.
        SpringContextUtils.getBean("biInvokeService_tokenCheck", BiInvokeTokenCheckServiceImpl.class).checkUserTokenIsEffect(token);
        try {
            // Unlike the noToken endpoint, the code is not filtered here, so any bean registered
            // under the prefix can be named.
            BiInvokeService bean = SpringContextUtils.getBean(BEAN_PRE + methodCode, BiInvokeService.class);
            return Result.ok(bean.invoke(object));
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage());
        }
    }

    @PostMapping(value = "/noToken/invokeMethod/{methodCode}")
    public Result<?> invokeMethodNoToken(@RequestBody JSONObject object,@PathVariable("methodCode") String methodCode) {
        // Rejects any code outside the three listed names before any bean lookup, and returns an
        // error result instead of throwing.
        if (!NO_TOKEN_METHODS.contains(methodCode)) {
            return Result.error("不存在的接口方法");
        }
        try {
            String beanName = BEAN_PRE + methodCode;
            BiInvokeService biInvokeService = SpringContextUtils.getBean(beanName, BiInvokeService.class);
            Object result = biInvokeService.invoke(object);
            return Result.ok(result);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage());
        }
    }

}
