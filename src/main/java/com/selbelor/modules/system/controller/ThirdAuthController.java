/*
 * Exposes REST endpoints under /system/thirdAuth for managing third-party credential records and
 * for obtaining single sign-on tokens. The list and lookup queries are limited to the current
 * tenant's els_account, taken from TenantContext. Add, edit and delete hand off to
 * ThirdAuthService and require Shiro permissions. The token endpoints read the logged-in LoginUser
 * from the Shiro subject and build a JSON request holding the business account, the interface code
 * and a body with the sub-account. They send it through InterfaceUtil.callInterface and wrap the
 * JSON reply in Result.
 */
package com.selbelor.modules.system.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ThirdAuth;
import com.selbelor.modules.system.service.ThirdAuthService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authz.UnauthorizedException;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
* @Description: 第三方系统凭证配置
*/
@Api(tags = "第三方系统凭证配置")
@RestController
@RequestMapping("/system/thirdAuth")
public class ThirdAuthController extends BaseController<ThirdAuth, ThirdAuthService>{

   /** srm平台单点登录token code */
   private static final String SRM_INTERFACE_CODE = "getInterfaceSsoToken";

   /**
    * Does the persistence and credential logic for every endpoint, including paging, lookup and
    * the SSO URL.
    */
   @Autowired
   private ThirdAuthService thirdAuthService;

   /**
    * Performs the outbound interface call used by the token endpoints.
    */
   @Resource
   private InterfaceUtil interfaceUtil;

    /**
     * 	 分页列表查询
     * @param thirdAuth
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(ThirdAuth thirdAuth,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds the filter from the bound entity fields and the raw request parameters.
        QueryWrapper<ThirdAuth> queryWrapper = QueryGenerator.initQueryWrapper(thirdAuth,
                req.getParameterMap());
        Page<ThirdAuth> page = new Page<>(pageNo, pageSize);
        // Added after the generated conditions and ANDed with them, so every page stays limited to
        // the current tenant.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // For example, with no page parameters, pageNo 1 and pageSize 10 return the first ten
        // matching rows together with the total count.
        IPage<ThirdAuth> pageList = thirdAuthService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param thirdAuth
     * @return
     */
    @AutoLog(value = "第三方系统凭证配置-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @RequiresPermissions("system#thirdAuth:add")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody ThirdAuth thirdAuth) {
        // The same object is returned after saving, so the response holds whatever the service set
        // on it, such as a generated id.
        thirdAuthService.saveThirdAuth(thirdAuth);
        return Result.ok(thirdAuth);
    }

    /**
     * 编辑
     *
     * @param thirdAuth
     * @return
     */
    @AutoLog(value = "第三方系统凭证配置-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @RequiresPermissions("system#thirdAuth:edit")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody ThirdAuth thirdAuth) {
        thirdAuthService.updateThirdAuth(thirdAuth);
        return super.commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "第三方系统凭证配置-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @RequiresPermissions("system#thirdAuth:delete")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Deletes by id alone; no tenant condition is added here.
        thirdAuthService.delThirdAuth(id);
        return super.commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Both id and tenant must match, so an id from another tenant gives a null record inside a
        // successful Result. getOne expects at most one matching row.
        ThirdAuth thirdAuth = thirdAuthService.getOne(new QueryWrapper<ThirdAuth>()
                .eq("id", id)
                .eq("els_account", TenantContext.getTenant()));
        return Result.ok(thirdAuth);
    }

    /**
     * 获取接口平台单点登录token
     * @return
     */
    @ApiOperation(value = "获取接口平台单点登录token", notes = "获取接口平台单点登录token")
    @GetMapping(value = "/getInterfaceToken")
    public Result<?> getInterfaceToken(){
        // The principal is the LoginUser stored at login; its account and sub-account drive the
        // whole request.
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        JSONObject param = new JSONObject();
        // bus_account and srm_interface_code tell InterfaceUtil which account and which configured
        // interface to call.
        param.put("bus_account",sysUser.getElsAccount());
        param.put("srm_interface_code",SRM_INTERFACE_CODE);

        JSONObject body = new JSONObject();
        body.put("subAccount",sysUser.getSubAccount());

        param.put("body",body);
        // The caller's account and sub-account go both into the JSON body and as arguments. The
        // last argument is passed as null.
        JSONObject result = interfaceUtil.callInterface(sysUser.getElsAccount(),sysUser.getSubAccount(), param,null);
        return Result.ok(result);
    }

    /**
     * 获取单点登录地址
     * @return
     */
    @ApiOperation(value = "获取单点登录地址", notes = "获取单点登录地址")
    @GetMapping(value = "/getSSOUrl")
    public Result<?> getSSOUrl(@RequestParam(name = "type") String type){
        JSONObject result = new JSONObject();
        // The service's result for the requested type is returned under the key token.
        result.put("token", thirdAuthService.getSSOUrl(type));
        return Result.ok(result);
    }

    @GetMapping(value = "/test")
    public Result<?> test(){
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        // Anyone who is not logged in, or whose account and sub-account do not both equal these
        // literals, gets an UnauthorizedException.
        if (sysUser == null || !"100000".equals(sysUser.getElsAccount()) || !"admin".equals(sysUser.getSubAccount())) {
            throw new UnauthorizedException();
        }
        JSONObject param = new JSONObject();
        param.put("bus_account","100000");
        param.put("srm_interface_code",SRM_INTERFACE_CODE);

        JSONObject body = new JSONObject();
        body.put("subAccount","admin");

        param.put("body",body);
        // Uses fixed account literals in place of the caller's, so the result does not depend on
        // who is logged in.
        JSONObject result = interfaceUtil.callInterface("100000","10001", param,null);
        return Result.ok(result);
    }

}
