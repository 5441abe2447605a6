/*
 * Exposes REST endpoints under /base/userColumnDefine for reading, saving and clearing the
 * logged-in user's column layout for a table code, plus generic paged list, add, edit, delete and
 * lookup of column-definition rows. Every endpoint is guarded by a Shiro permission string and
 * delegates storage to UserColumnDefineService. The per-user endpoints take the user from
 * SysUtil.getLoginUser rather than from the request body. tableTypeEnum maps a table type to a
 * code through TableTypeEnum and then reuses the JSON query endpoint.
 */
package com.selbelor.modules.system.controller;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.system.entity.UserColumnDefine;
import com.selbelor.modules.system.enums.TableTypeEnum;
import com.selbelor.modules.system.service.UserColumnDefineService;
import com.selbelor.modules.system.vo.UserColumnDefineVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 用户自定义列
 */
@Tag(name = "用户自定义列")
@RestController
@RequestMapping("/base/userColumnDefine")
public class UserColumnDefineController extends BaseController<UserColumnDefine, UserColumnDefineService> {
	
	/**
	 * Injected service that every endpoint in this controller calls for its queries and writes.
	 */
	@Autowired
	private UserColumnDefineService userColumnDefineService;
	
	
     /**
      * @Description:  用户自定义列-查询当前用户自定义列
      */
     @Operation(summary = "用户自定义列-查询当前用户自定义列", description = "用户自定义列-查询当前用户自定义列")
	 @GetMapping(value = "/queryCurrentUserColumnDefine/{tableCode}")
     @RequiresPermissions("system#userColumnDefine:base")
	 public Result<?> queryCurrentUserColumnDefine(@PathVariable("tableCode") String tableCode, HttpServletRequest req) {
		 LoginUserDTO sysUser = SysUtil.getLoginUser();
		 // Looks up the definitions by the current user's id and the path's table code, so one
		 // user never reads another's layout through this endpoint.
		 List<UserColumnDefineVO> list = userColumnDefineService.getUserColumnDefine(sysUser.getId(), tableCode);
		 return Result.ok(list);
	 }

     /**
      * @Description:  用户自定义列-查询当前用户自定义列json
      */
     @Operation(summary = "用户自定义列-查询当前用户自定义列json", description = "用户自定义列-查询当前用户自定义列json")
	 @GetMapping(value = "/queryCurrentUserColumnDefineJson/{tableCode}")
     @RequiresPermissions("system#userColumnDefine:base")
	 public Result<?> queryCurrentUserColumnDefineJson(@PathVariable("tableCode") String tableCode, HttpServletRequest req) {
		 LoginUserDTO sysUser = SysUtil.getLoginUser();
		 // Same lookup as the list endpoint, but the service returns the result as a fastjson
		 // JSONArray instead of VO objects.
		 JSONArray jsonArray = userColumnDefineService.getUserColumnDefineJson(sysUser.getId(), tableCode);
		 return Result.ok(jsonArray);
	 }

     /**
      * @Description:  用户自定义列-保存当前用户自定义列
      */
     @Operation(summary = "用户自定义列-保存当前用户自定义列", description = "用户自定义列-保存当前用户自定义列")
	 @PostMapping(value = "/saveCurrentUserColumnDefine/{tableCode}")
     @RequiresPermissions("system#userColumnDefine:base")
	 public Result<?> saveCurrentUserColumnDefine(@PathVariable("tableCode") String tableCode,@RequestBody
                                                  List<UserColumnDefine> userColumnDefineList,HttpServletRequest req) {
		 LoginUserDTO sysUser = SysUtil.getLoginUser();
		 // A single timestamp is shared by the whole batch, so every saved row gets identical
		 // create and update times.
		 Date date = new Date();
		 // The loop is index-based because the index becomes each row's sort order.
		 for(int i = 0;i<userColumnDefineList.size();i++){
		 	UserColumnDefine userColumnDefine = userColumnDefineList.get(i);
		 	// User id and table code are overwritten from the login and the path, so any values
		 	// the client put in the body are ignored.
		 	userColumnDefine.setUserId(sysUser.getId());
		 	userColumnDefine.setTableCode(tableCode);
		 	// Sort order follows list position: the first element gets 0, and the third gets 2.
		 	userColumnDefine.setSortOrder(new BigDecimal(i));
		 	// Stamps the tenant account from the base controller's getTenantId on each row.
		 	userColumnDefine.setElsAccount(getTenantId());
		 	userColumnDefine.setUpdateBy(sysUser.getSubAccount());
		 	userColumnDefine.setUpdateTime(date);
		 	userColumnDefine.setCreateBy(sysUser.getSubAccount());
		 	userColumnDefine.setCreateTime(date);
		 }
		 // Saving happens only after every row is stamped; an empty body list still reaches the
		 // service with nothing to save.
		 userColumnDefineService.saveUserColumnDefine(userColumnDefineList);
		 return commonSuccessResult(2);
	 }

    /**
      * @Description:  用户自定义列-清除当前用户自定义列
    */
    @Operation(summary = "用户自定义列-清除当前用户自定义列", description = "用户自定义列-清除当前用户自定义列")
    @PostMapping(value = "/clearCurrentUserColumnDefine/{tableCode}")
    @RequiresPermissions("system#userColumnDefine:base")
    public Result<?> clearCurrentUserColumnDefine(@PathVariable("tableCode") String tableCode) {
		 // Only the table code is passed here, with no user id from this method.
		 userColumnDefineService.clearUserColumnDefine(tableCode);
		 return commonSuccessResult(2);
	 }
	 
    /**
     * @Description:  用户自定义列-分页列表查询
     */
    @Operation(summary = "用户自定义列-分页列表查询", description = "用户自定义列-分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("system#userColumnDefine:list")
    public Result<?> queryPageList(UserColumnDefine userColumnDefine,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filter conditions are built from the fields bound onto the entity and from the raw
        // request parameter map.
        QueryWrapper<UserColumnDefine> queryWrapper = QueryGenerator.initQueryWrapper(userColumnDefine,
                req.getParameterMap());
        // Page number and size default to 1 and 10 when the request omits them.
        Page<UserColumnDefine> page = new Page<>(pageNo, pageSize);
        IPage<UserColumnDefine> pageList = userColumnDefineService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * @Description:  用户自定义列-添加
     */
    @SrmValidated
    @Operation(summary = "用户自定义列-添加", description = "用户自定义列-添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("system#userColumnDefine:add")
    public Result<?> add(@RequestBody UserColumnDefine userColumnDefine) {
        // The body is saved as sent, without the user, tenant or audit stamping that
        // saveCurrentUserColumnDefine applies.
        userColumnDefineService.save(userColumnDefine);
        return commonSuccessResult(2);
    }



    /**
     * @Description:  用户自定义列-编辑
     */
    @SrmValidated
    @Operation(summary = "用户自定义列-编辑", description = "用户自定义列-编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("system#userColumnDefine:edit")
    public Result<?> edit(@RequestBody UserColumnDefine userColumnDefine) {
        // Updates the row matching the body's id with the body's values.
        userColumnDefineService.updateById(userColumnDefine);
        return commonSuccessResult(3);
    }

    /**
     * @Description:  用户自定义列-通过id删除
     */
    @Operation(summary = "用户自定义列-通过id删除", description = "用户自定义列-通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("system#userColumnDefine:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        userColumnDefineService.removeById(id);
        return commonSuccessResult(4);
    }

    /**
     * @Description:  用户自定义列-批量删除
     */
    @Operation(summary = "用户自定义列-批量删除", description = "用户自定义列-批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("system#userColumnDefine:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Splits the ids on commas, so "a,b" becomes ["a","b"]; Arrays.asList returns a fixed-size
        // list.
        List<String> idList = Arrays.asList(ids.split(","));
        userColumnDefineService.removeByIds(idList);
        return commonSuccessResult(4);
    }

    /**
     * @Description:  用户自定义列-通过id查询
     */
    @Operation(summary = "用户自定义列-通过id查询", description = "用户自定义列-通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("system#userColumnDefine:queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // The entity is wrapped in an ok result even when no row matches the id.
        UserColumnDefine userColumnDefine = userColumnDefineService.getById(id);
        return Result.ok(userColumnDefine);
    }

    private String checkDelete(String value){
        return "success";
    }

    private String checkExist(String dataId, String value){
        return "success";
    }

    @RequestMapping(value = "/tableTypeEnumList", method = RequestMethod.GET)
    @RequiresPermissions("system#userColumnDefine:queryById")
    public Result<?> tableTypeEnum(@RequestParam("tableType") String tableType) {
        // Converts the requested table type to a table code through TableTypeEnum.
        String type = TableTypeEnum.getType(tableType);
        // Passing null for the request is acceptable because queryCurrentUserColumnDefineJson
        // never reads its request parameter.
        Result<?> result = queryCurrentUserColumnDefineJson(type,null);
        return result;

    }


}
