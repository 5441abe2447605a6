/*
 * Exposes the menu-permission REST endpoints: reading menu trees, creating, editing and deleting
 * menus, granting menus to roles and to companies (tenants), and reading and editing help text and
 * attachments per menu. Nearly every handler delegates to PermissionService, RolePermissionService
 * or CompanyPermissionService and wraps the outcome in a Result. Mutating handlers catch every
 * exception, log it and report a generic 500 message instead of rethrowing. Menu names without an
 * i18n key get one from the remote BaseRpcService before saving. Flat Permission lists are turned
 * into trees by the recursive helpers at the end, which link children to parents through parentId.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.FileRpcService;
import com.selbelor.modules.system.entity.CompanyPermission;
import com.selbelor.modules.system.entity.Permission;
import com.selbelor.modules.system.entity.RolePermission;
import com.selbelor.modules.system.model.PermissionTree;
import com.selbelor.modules.system.model.TreeModel;
import com.selbelor.modules.system.service.CompanyPermissionService;
import com.selbelor.modules.system.service.PermissionExtendService;
import com.selbelor.modules.system.service.PermissionService;
import com.selbelor.modules.system.service.RolePermissionService;
import com.selbelor.common.util.PermissionDataUtil;
import com.selbelor.modules.system.vo.PermissionVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.Logical;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

 /**
 * 菜单权限控制器
 */

@Slf4j
@RestController
@RequestMapping("/account/permission")
@Tag(name = "菜单管理")
public class PermissionController{
	
	/**
	 * Injected as a lazy proxy, so the real PermissionService bean is resolved on first use rather
	 * than when this controller is created; the two service fields below work the same way.
	 */
	@Lazy
    @Autowired
    private PermissionService permissionService;
	@Lazy
	@Autowired
    private RolePermissionService rolePermissionService;
	@Lazy
	@Autowired
	private CompanyPermissionService companyPermissionService;
	
	/**
	 * 查询所有权限
	 * @return
	 */
	@RequestMapping(value = "/list", method = RequestMethod.GET)
	@RequiresPermissions(value ="permission#permission:list")
	@PermissionDataView(businessType = "permission")
	public Result<?> list() {
		// PermissionExtendService is looked up from the Spring context on every request rather
		// than held in a field; the same lookup is repeated in the next two handlers.
		PermissionExtendService permissionExtendService = SpringContextUtils.getBean(PermissionExtendService.class);
		return Result.ok(permissionExtendService.getResourceTreeList());
	}

	/**
	 * 查询企业菜单权限
	 * @return
	 */
	@RequestMapping(value = "/getCompanyMenuList", method = RequestMethod.GET)
	@RequiresPermissions(value ="permission#permission:companyList")
	public Result<?> getCompanyMenuList() {
		// Same service as in list(), but this returns the company-level menu tree instead of the
		// full resource tree.
		PermissionExtendService permissionExtendService = SpringContextUtils.getBean(PermissionExtendService.class);
		return Result.ok(permissionExtendService.getCompanyResourceTreeList());
	}
	
	/**
	 * 查询当前账号拥有的权限
	 * @return
	 */
    @RequestMapping(value = "/getUserPermission", method = RequestMethod.GET)
    public Result<?> getUserPermissionByToken(){
    	// No @RequiresPermissions here, so any caller that reaches the endpoint gets the
    	// permissions of whatever account the service treats as current.
    	PermissionExtendService permissionExtendService = SpringContextUtils.getBean(PermissionExtendService.class);
		return Result.ok(permissionExtendService.queryByCurrentAccount());
    }

	/**
	 * 获取菜单的说明文档标识集合
	 * @param docArray 返回的集合
	 * @param metaList 菜单集合
	 * @return 返回docArray 说明文档集合
	 */
	JSONArray getDocArray(JSONArray docArray, List<Permission> metaList) {
		// Builds one {path, hasDoc} entry per menu that has a URL, appending into the caller's
		// docArray and returning that same instance. Example: menus with urls "/a" (helpDesc "x")
		// and "" yield [{path:"/a", hasDoc:"1"}], and the blank-url menu is dropped.
		for (Permission vo : metaList) {
			if (StrUtil.isBlank(vo.getUrl())) {
				continue;
			}
			JSONObject object = new JSONObject();
			object.put("path", vo.getUrl());

			// 帮助文档字段
			if (StrUtil.isBlank(vo.getHelpDesc())) {
				// hasDoc is the string "0" or "1", not a boolean, and helpDesc counts as missing
				// when it is only whitespace.
				object.put("hasDoc", "0");
			} else {
				object.put("hasDoc", "1");
			}
			docArray.add(object);
		}
		return docArray;
	}


    /**
     * 添加新的菜单
     * @param permission
     * @return
     */
	@SrmValidated
    @AutoLog(value = "菜单管理-添加菜单", operateType = 2)
    @RequestMapping(value = "/add", method = RequestMethod.POST)
	@RequiresPermissions(value ="permission#permission:list")
	@PermissionDataOpt(businessType = "permission",beanClass = PermissionService.class)
    public Result<Permission> add(@RequestBody Permission permission) {
        Result<Permission> result = new Result<>();
        try {
        	// The processed permission replaces the request object, so every later step, including
        	// the i18n key check, sees the processed values.
        	permission = PermissionDataUtil.intelligentProcessData(permission);
    		// An i18n key is generated only when the client sent a name but no key; a supplied key
    		// is kept as is, and a blank name leaves the key blank.
    		if (StrUtil.isBlank(permission.getNameI18nKey()) && StrUtil.isNotBlank(permission.getName())) {
    			BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
    			// checkAndAdd is a remote call returning the key for this name; if it throws, the
    			// catch below turns the failure into "操作失败" and the menu is not added.
    			String nameI18nKey = baseRpcService.checkAndAdd(permission.getName());
    			permission.setNameI18nKey(nameI18nKey);
    		}
            permissionService.addPermission(permission);
            result.success("添加成功！");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            // Every failure, including the remote i18n call, collapses to the same message; the
            // real cause is only in the log.
            result.error500("操作失败");
        }
        return result;
    }
    
  /**
    * 编辑菜单
 * @param permission
 * @return
 */
	@SrmValidated
    @AutoLog(value = "菜单管理-编辑菜单", operateType = 3)
    @RequestMapping(value = "/edit", method = RequestMethod.POST)
	@RequiresPermissions(value ="permission#permission:list")
	@PermissionDataOpt(businessType = "permission", beanClass = PermissionService.class)
	public Result<Permission> edit(@RequestBody Permission permission) {
		String currentLanguage = I18nUtil.getCurrentLanguage();
		// The language check sits outside the try, so the ELSBootException leaves the method and
		// is not turned into a Result error like the failures below.
		if (!"zh".equals(currentLanguage)) {
			log.error("currentLanguage:" + currentLanguage);
			throw new ELSBootException(I18nUtil.translate("i18n_alert_VKsQUOSOscrnt_60467f3f", "请在中文语言环境中修改菜单"));
		}
        Result<Permission> result = new Result<>();
		try {
			permission = PermissionDataUtil.intelligentProcessData(permission);
    		if (StrUtil.isBlank(permission.getNameI18nKey()) && StrUtil.isNotBlank(permission.getName())) {
    			BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
    			String nameI18nKey = baseRpcService.checkAndAdd(permission.getName());
    			permission.setNameI18nKey(nameI18nKey);
    		}
			// Loads the stored record by id before the edit; a null result from an unknown id
			// throws here and ends in the generic "操作失败" reply.
			Permission p = permissionService.getById(permission.getId());
			p.getNameI18nKey();

			// Saves the processed request object, not the record loaded above.
			permissionService.editPermission(permission);
            result.success("修改成功！");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            result.error500("操作失败");
        }
        return result;
    }
    
    /**
     * 编辑企业菜单
     * @param permission
     * @return
     */
        @AutoLog(value = "菜单管理-编辑菜单", operateType = 3)
        @RequestMapping(value = "/companyEdit", method = RequestMethod.POST)
        @RequiresPermissions(value ="permission#permission:companyList")
        public Result<Permission> companyEdit(@RequestBody PermissionVO permission) {
			// Same Chinese-only rule as edit(), again thrown outside the try so it propagates to
			// the caller.
			String currentLanguage = I18nUtil.getCurrentLanguage();
			if (!"zh".equals(currentLanguage)) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_VKsQUOSOscrnt_60467f3f", "请在中文语言环境中修改菜单"));
			}
            Result<Permission> result = new Result<>();
            try {
            	// The VO's id is overwritten with the company-menu id, so editCompanyPermission
            	// receives the company record's id rather than the base menu id. Unlike add() and
            	// edit(), no intelligentProcessData step runs here.
            	permission.setId(permission.getCompanyMeunId());
        		if (StrUtil.isBlank(permission.getNameI18nKey()) && StrUtil.isNotBlank(permission.getName())) {
        			BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
        			String nameI18nKey = baseRpcService.checkAndAdd(permission.getName());
					permission.setNameI18nKey(nameI18nKey);
        		}
                permissionService.editCompanyPermission(permission);
                result.success("修改成功！");
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                result.error500("操作失败");
            }
            return result;
        }
    
	/**
	  * 删除菜单
	* @param id
	* @return
	*/
        @AutoLog(value = "菜单管理-删除菜单", operateType = 4)
        @RequestMapping(value = "/delete", method = RequestMethod.GET)
        @RequiresPermissions(value ={"permission#permission:list","permission#permission:companyList"},logical= Logical.OR)
        public Result<Permission> delete(@RequestParam(name = "id") String id) {
            Result<Permission> result = new Result<>();
            try {
				// Deletion is allowed only when the current tenant equals the configured purchase
				// account; the exception thrown here is caught below and its message becomes the
				// error text returned to the client.
				if (!ConfigUtil.getPurchaseAccount().equals(TenantContext.getTenant())) {
					throw new ELSBootException("当前账号没有操作权限");
				}
            	permissionService.deletePermission(id);
                result.success("删除成功!");
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                // Unlike the other handlers, the exception message itself is sent back, so
                // service-level reasons for refusing a delete reach the caller.
                result.error500(e.getMessage());
            }
            return result;
        }
	/**
	  * 批量删除菜单
	* @param ids
	* @return
	*/
	@AutoLog(value = "菜单管理-批量删除菜单", operateType = 4)
	@RequestMapping(value = "/deleteBatch", method = RequestMethod.GET)
	@RequiresPermissions(value ={"permission#permission:list","permission#permission:companyList"},logical= Logical.OR)
	public Result<Permission> deleteBatch(@RequestParam(name = "ids") String ids) {
		Result<Permission> result = new Result<>();
		try {
			// ids is a comma-separated list; split drops trailing empty pieces and isNotEmpty
			// skips inner empty ones. Example: "a,,b," deletes "a" then "b".
			String[] arr = ids.split(",");
			// Ids are deleted one after another; if one throws, the loop stops, later ids are not
			// attempted, and earlier deletions are not undone by this method.
			for (String id : arr) {
				if (ConvertUtils.isNotEmpty(id)) {
					permissionService.deletePermission(id);
				}
			}
			result.success("删除成功!");
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			result.error500("删除失败!");
		}
		return result;
	}
    /**
     * 查询菜单列表
     * @return
     */
    @RequiresPermissions(value ={"permission#permission:list","permission#permission:companyList"},logical= Logical.OR)
    @RequestMapping(value = "/queryTreeList", method = RequestMethod.GET)
    public Result<Map<String,Object>> queryTreeList(){
        // On any exception the error is only logged, and the Result goes back with neither a
        // result nor success set.
        Result<Map<String,Object>> result = new Result<>();
        List<String> ids = new ArrayList<>();
        try {
            LambdaQueryWrapper<Permission> query = new LambdaQueryWrapper<>();
            //查询未删除的数据
            query.eq(Permission::getDeleted, CommonConstant.DEL_FLAG_0);
            query.orderByAsc(Permission::getSortNo);
            List<Permission> list = permissionService.list(query);
            for(Permission sysPer : list){
                ids.add(sysPer.getId());
            }
            List<TreeModel> treeList = new ArrayList<>();
            // Passing null as the parent starts the recursion at the roots, meaning menus whose
            // parentId is blank.
            getTreeModelList(treeList, list, null);

            Map<String, Object> resMap = new HashMap<String,Object>();
            resMap.put("treeList", treeList);
            // ids holds every fetched menu id, including menus that never land in the tree because
            // their parent is absent from the list.
            resMap.put("ids", ids);
            result.setResult(resMap);
            result.setSuccess(true);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
        return result;
    }

    /**
     * 查询角色授权
     */
    @RequestMapping(value = "/queryRolePermission", method = RequestMethod.GET)
    @RequiresPermissions(value ={"role#Role:list","elsSubAccount#ElsSubAccount:list"},logical= Logical.OR)
    public Result<List<String>> queryRolePermission(@RequestParam(name = "roleId") String roleId){
        Result<List<String>> result = new Result<>();
        try {
            // Reads the role-to-menu link rows for one role and returns only the menu ids, as
            // strings.
            List<RolePermission> list = rolePermissionService.list(new QueryWrapper<RolePermission>().lambda().eq(RolePermission::getRoleId, roleId));
            result.setResult(list.stream().map(SysRolePermission->String.valueOf(SysRolePermission.getPermissionId())).collect(Collectors.toList()));
            result.setSuccess(true);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
        return result;
    }

	/**
	 * 查询企业菜单
	 */
	@RequestMapping(value = "/queryCompanyPermission", method = RequestMethod.GET)
	@RequiresPermissions(value ={"tenant#tenant:list","language#language:list","role#Role:list","elsSubAccount#ElsSubAccount:list","permission#permission:list","permission#permission:companyList"},logical= Logical.OR)
	public Result<List<String>> queryCompanyPermission(@RequestParam(name = "elsAccount") String elsAccount){
		Result<List<String>> result = new Result<>();
		try {
			// Returns the ids of the menus granted to the given company account; the mapping to
			// ids keeps the order the service returns.
			List<PermissionVO> permissionList = permissionService.getCompanyMenuList(elsAccount);
			result.setResult(permissionList.stream().map(vo-> String.valueOf(vo.getId())).collect(Collectors.toList()));
			result.setSuccess(true);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		}
		return result;
	}

	/**
	  * 保存角色授权
	* @param json
	* @return
	*/
        @AutoLog(value = "菜单管理-保存角色授权", operateType = 3)
        @RequestMapping(value = "/saveRolePermission", method = RequestMethod.POST)
        @RequiresPermissions(value ={"role#Role:list","elsSubAccount#ElsSubAccount:list"},logical= Logical.OR)
        public Result<String> saveRolePermission(@RequestBody JSONObject json){
             long start = System.currentTimeMillis();
            Result<String> result = new Result<>();
            try {
                // Expected body keys are roleId, permissionIds and lastpermissionIds, the last
                // with a lowercase "p". All three are passed on as raw strings, and the service
                // decides how to split and compare them.
                String roleId = json.getString("roleId");
                String permissionIds = json.getString("permissionIds");
                String lastPermissionIds = json.getString("lastpermissionIds");
                this.rolePermissionService.saveRolePermission(roleId,permissionIds,lastPermissionIds);
                result.success("保存成功！");
                // Logged elapsed time covers the whole service call, measured from the start of
                // the handler.
                log.info("======角色授权成功=====耗时:" + (System.currentTimeMillis() - start) + "毫秒");
            } catch (Exception e) {
                result.error500("授权失败！");
                log.error(e.getMessage(),e);
            }

            return result;
        }


	/**
	 * 保存企业授权
	 * @param json
	 * @return
	 */
	@AutoLog(value = "菜单管理-保存企业授权", operateType = 3)
	@RequestMapping(value = "/saveCompanyPermission", method = RequestMethod.POST)
	@RequiresPermissions(value ={"tenant#tenant:list","language#language:list","role#Role:list","elsSubAccount#ElsSubAccount:list","permission#permission:list","permission#permission:companyList"},logical= Logical.OR)
	public Result<String> saveCompanyPermission(@RequestBody JSONObject json){

		long start = System.currentTimeMillis();
		Result<String> result = new Result<>();
		try {
			// Same body shape as saveRolePermission, with elsAccount in place of roleId.
			String elsAccount = json.getString("elsAccount");
			String permissionIds = json.getString("permissionIds");
			String lastPermissionIds = json.getString("lastpermissionIds");
			this.permissionService.saveCompanyPermission(elsAccount,permissionIds,lastPermissionIds);
			result.success("保存成功！");
			log.info("======企业授权成功=====耗时:" + (System.currentTimeMillis() - start) + "毫秒");
		} catch (Exception e) {
			result.error500("授权失败！");
			log.error(e.getMessage(),e);
		}

		return result;
	}

	/**
	 * Batch form of saveCompanyPermission: one set of permission ids applied to a list of company
	 * accounts.
	 */
	@AutoLog(value = "菜单管理-保存企业授权", operateType = 3)
	@RequiresPermissions(value ={"tenant#tenant:list","language#language:list","role#Role:list","elsSubAccount#ElsSubAccount:list","permission#permission:list","permission#permission:companyList"},logical= Logical.OR)
	@RequestMapping(value = "/saveCompanyPermissionList", method = RequestMethod.POST)
	public Result<String> saveCompanyPermissionList(@RequestBody JSONObject json){
		long start = System.currentTimeMillis();
		Result<String> result = new Result<>();
		try {
			// If elsAccountList is missing, fastjson returns null, the next line throws, and the
			// caller gets "授权失败！".
			JSONArray elsAccountList = json.getJSONArray("elsAccountList");
			List<String> strings = elsAccountList.toJavaList(String.class);
			String permissionIds = json.getString("permissionIds");
			String lastPermissionIds = json.getString("lastpermissionIds");
			this.permissionService.saveCompanyPermissionList(strings,permissionIds,lastPermissionIds);
			result.success("保存成功！");
			log.info("======企业授权成功=====耗时:" + (System.currentTimeMillis() - start) + "毫秒");
		} catch (Exception e) {
			result.error500("授权失败！");
			log.error(e.getMessage(),e);
		}
		return result;
	}
	/**
	 * 通过id查询系统帮助说明
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询系统帮助说明", description = "通过id查询系统帮助说明")
	@GetMapping(value = "/querySysById")
	@RequiresPermissions(value ="help#help:query")
	public Result<?> querySysById(@RequestParam(name="id") String id) {
		PermissionVO permissionVO = new PermissionVO();
		// Matches both id and the current tenant's els_account, so a menu id outside the tenant
		// yields no row. With no row, copyProperties is handed a null source and throws; nothing
		// in this method catches it.
		Permission permission = permissionService.getOne(new QueryWrapper<Permission>().eq("id",id).eq("els_account", TenantContext.getTenant()));
		BeanUtils.copyProperties(permission, permissionVO);
		BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
		// Attachments are looked up by the menu id as their main id and attached to the returned
		// VO.
		List<PurchaseAttachmentDTO> attachmentList = baseRpcService.getPurchaseAttachmentListByMainId(id);
		permissionVO.setPurchaseAttachmentList(attachmentList);
		return Result.ok(permissionVO);
	}

	/**
	 * 编辑系统帮助说明
	 * @param permission
	 * @return
	 */
	@AutoLog("菜单管理-保存系统级帮助说明")
	@Operation(summary = "保存系统级帮助说明", description = "保存系统级帮助说明")
	@RequiresPermissions({"permission#permission:list", "permission#permission:companyList"})
	@RequestMapping(value = "/editSysHelpDesc", method = RequestMethod.POST)
	public Result<Permission> editSysHelpDesc(@RequestBody Permission permission) {
		// Requires both listed permissions, because Shiro's default Logical is AND, while the
		// other endpoints here accept either one.
		Result<Permission> result = new Result<>();
		try {
			// Only helpDesc is copied onto the stored record, so any other fields in the request
			// body are ignored. An unknown id gives a null record and ends in "操作失败".
			Permission update = permissionService.getById(permission.getId());
			update.setHelpDesc(permission.getHelpDesc());
			permissionService.updateById(update);
			result.success("修改成功！");
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			result.error500("操作失败");
		}
		return result;
	}

	/**
	 * 通过id查询企业帮助说明
	 * @param companyMeunId
	 * @return
	 */
	@Operation(summary = "通过id查询企业帮助说明", description = "通过id查询企业帮助说明")
	@GetMapping(value = "/queryCompanyById")
	@RequiresPermissions(value ="help#help:query")
	public Result<?> queryCompanyById(@RequestParam(name="companyMeunId") String companyMeunId) {
		PermissionVO permissionVO = new PermissionVO();
		// Loaded by company-menu id alone, with no tenant condition; a null result makes
		// copyProperties throw, uncaught here.
		CompanyPermission permission = companyPermissionService.getById(companyMeunId);
		BeanUtils.copyProperties(permission, permissionVO);
		BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
		// Company-level attachments are keyed by the company-menu id, not by the base menu id.
		List<PurchaseAttachmentDTO> attachmentList = baseRpcService.getPurchaseAttachmentListByMainId(companyMeunId);
		permissionVO.setPurchaseAttachmentList(attachmentList);
		return Result.ok(permissionVO);
	}
	/**
	 * 编辑企业帮助说明
	 * @param permission
	 * @return
	 */
	@AutoLog("菜单管理-保存企业级帮助说明")
	@Operation(summary = "保存企业级帮助说明", description = "保存企业级帮助说明")
	@RequiresPermissions(value ={"permission#permission:list","permission#permission:companyList"},logical= Logical.OR)
	@RequestMapping(value = "/editCompanyHelpDesc", method = RequestMethod.POST)
	public Result<Permission> editCompanyHelpDesc(@RequestBody PermissionVO permission) {
		Result<Permission> result = new Result<>();
		try {
			// The update entity carries only helpDesc and is applied to rows matching both the
			// company-menu id and the current tenant. The boolean result is not checked, so
			// success is reported even when no row matched.
			CompanyPermission update = new CompanyPermission();
			update.setHelpDesc(permission.getHelpDesc());
			companyPermissionService.update(update, new QueryWrapper<CompanyPermission>().eq("id", permission.getCompanyMeunId()).eq("els_account", TenantContext.getTenant()));
			result.success("修改成功！");
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			result.error500("操作失败");
		}
		return result;
	}
	/**
	 * 通过url查询帮助说明
	 * @param url
	 * @return
	 */
	@Operation(summary = "菜单管理-通过URL查询帮助说明", description = "菜单管理-通过URL查询帮助说明")
	@GetMapping(value = "/queryByUrl")
	@RequiresPermissions(value ="help#help:query")
	public Result<?> queryByUrl(@RequestParam(name="url") String url) {
		// likeLeft puts the wildcard on the left, so this finds menus whose url ends with the
		// given value, across all rows with no tenant filter. When several match, the first row
		// returned is used.
		List<Permission> permissionList = permissionService.list(new QueryWrapper<Permission>().likeLeft("url",url));
 		if(permissionList.isEmpty()){
			throw new ELSBootException("url "+ I18nUtil.translate("i18n_alert_WWWWIdjntxMKW_32c84775","对应的菜单不存在！"));
		}
		Permission permission = permissionList.get(0);
		// Looks for this tenant's company-level override of the matched menu; it may be null.
		CompanyPermission companyPermission = companyPermissionService.getOne(new QueryWrapper<CompanyPermission>().eq("els_account",TenantContext.getTenant()).eq("permission_id",permission.getId()));
		JSONObject object = new JSONObject();
		String headId;
		// The company help text wins only when it exists and is non-blank; otherwise the base
		// menu's text is used. headId follows the same choice, so attachments are read from
		// whichever record supplied the text.
		if(companyPermission!=null&& StrUtil.isNotBlank(companyPermission.getHelpDesc())){
			object.put("helpDesc", companyPermission.getHelpDesc());
			headId = companyPermission.getId();
		}else{
			object.put("helpDesc", permission.getHelpDesc());
			headId = permission.getId();
		}
		BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
		List<PurchaseAttachmentDTO> attachmentList = baseRpcService.getPurchaseAttachmentListByMainId(headId);
		if(!attachmentList.isEmpty()){
			// Only the first attachment of business type "helpCenter" is used, resolved through
			// FileRpcService into a path returned as filePath.
			List<PurchaseAttachmentDTO> fileAttachmentList = attachmentList.stream().filter(item-> "helpCenter".equals(item.getBusinessType())).collect(Collectors.toList());
			if(CollectionUtil.isNotEmpty(fileAttachmentList)){
				PurchaseAttachmentDTO attachmentDTO = fileAttachmentList.get(0);
				FileRpcService fileRpcService = SrmRpcUtil.getExecuteServiceImpl(FileRpcService.class);
				String realPath = fileRpcService.getRealPath(attachmentDTO.getFilePath(), attachmentDTO.getSaveType(), true);
				object.put("filePath", realPath);
			}
			// The same applies to "helpCenterVideo" attachments, which become videoPath. Either
			// key is absent from the reply when no attachment of that type exists.
			List<PurchaseAttachmentDTO> videoAttachmentList = attachmentList.stream().filter(item-> "helpCenterVideo".equals(item.getBusinessType())).collect(Collectors.toList());
			if(CollectionUtil.isNotEmpty(videoAttachmentList)){
				PurchaseAttachmentDTO attachmentDTO = videoAttachmentList.get(0);
				FileRpcService fileRpcService = SrmRpcUtil.getExecuteServiceImpl(FileRpcService.class);
				String realPath = fileRpcService.getRealPath(attachmentDTO.getFilePath(), attachmentDTO.getSaveType(), true);
				object.put("videoPath", realPath);
			}
		}else{
			// When the chosen record has no attachments at all, it falls back to the base menu's
			// attachments. Example: a company override with text but no files still shows the base
			// menu's file and video.
			attachmentList = baseRpcService.getPurchaseAttachmentListByMainId(permission.getId());
			if(!attachmentList.isEmpty()){
				List<PurchaseAttachmentDTO> fileAttachmentList = attachmentList.stream().filter(item-> "helpCenter".equals(item.getBusinessType())).collect(Collectors.toList());
				if(CollectionUtil.isNotEmpty(fileAttachmentList)){
					PurchaseAttachmentDTO attachmentDTO = fileAttachmentList.get(0);
					FileRpcService fileRpcService = SrmRpcUtil.getExecuteServiceImpl(FileRpcService.class);
					String realPath = fileRpcService.getRealPath(attachmentDTO.getFilePath(), attachmentDTO.getSaveType(), true);
					object.put("filePath", realPath);
				}
				List<PurchaseAttachmentDTO> videoAttachmentList = attachmentList.stream().filter(item-> "helpCenterVideo".equals(item.getBusinessType())).collect(Collectors.toList());
				if(CollectionUtil.isNotEmpty(videoAttachmentList)){
					PurchaseAttachmentDTO attachmentDTO = videoAttachmentList.get(0);
					FileRpcService fileRpcService = SrmRpcUtil.getExecuteServiceImpl(FileRpcService.class);
					String realPath = fileRpcService.getRealPath(attachmentDTO.getFilePath(), attachmentDTO.getSaveType(), true);
					object.put("videoPath", realPath);
				}
			}
		}
		// The reply always has helpDesc, which may be null; filePath and videoPath appear only
		// when found.
		return Result.ok(object);
	}
	
	 /**
     * 	递归列表
     * @param treeList
     * @param metaList
     * @param temp
     */
	private void getTreeList(List<PermissionTree> treeList, List<PermissionVO> metaList, PermissionTree temp) {
		// Same recursion as getTreeModelList below, but over PermissionVO nodes into
		// PermissionTree, matching children on the tree's id.
		for (PermissionVO permission : metaList) {
			String tempPid = permission.getParentId();
			PermissionTree tree = new PermissionTree(permission);
			if(temp == null && ConvertUtils.isEmpty(tempPid)) {
				treeList.add(tree);
				if(!tree.getIsLeaf()) {
					getTreeList(treeList, metaList, tree);
				}
			}else if(temp != null && tempPid != null && tempPid.equals(temp.getId())) {
				temp.getChildren().add(tree);
				if(!tree.getIsLeaf()) {
					getTreeList(treeList, metaList, tree);
				}
			}

		}
	}

	/**
	 * 	递归列表(TreeModel)
	 * @param treeList
	 * @param metaList
	 * @param temp
	 */
	private void getTreeModelList(List<TreeModel> treeList, List<Permission> metaList, TreeModel temp) {
		for (Permission permission : metaList) {
			String tempPid = permission.getParentId();
			TreeModel tree = new TreeModel(permission);
			// Roots are added to treeList itself; every deeper node is added only to its parent's
			// children.
			if(temp == null && StrUtil.isBlank(tempPid)) {
				treeList.add(tree);
				if(!tree.getIsLeaf()) {
					getTreeModelList(treeList, metaList, tree);
				}
			}else if(temp != null && tempPid != null && tempPid.equals(temp.getKey())) {
				temp.getChildren().add(tree);
				if(!tree.getIsLeaf()) {
					getTreeModelList(treeList, metaList, tree);
				}
			}
		}
	}
}
