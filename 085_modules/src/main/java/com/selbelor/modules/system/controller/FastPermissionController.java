/*
 * Serves each user's shortcut menu over HTTP. Both read endpoints load the permissions available
 * to the current login's elsAccount and subAccount, load the FastPermission rows stored under the
 * user's id, and match the two by permission id. query returns only the matched permissions, while
 * queryAll returns every MENU_TYPE_1 permission with a selected flag of "1" or "0" so a settings
 * screen can show ticks. save calls delFastPermission for the user and then batch-inserts one row
 * per submitted id.
 */
package com.selbelor.modules.system.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.system.entity.FastPermission;
import com.selbelor.modules.system.service.FastPermissionService;
import com.selbelor.modules.system.service.PermissionService;
import com.selbelor.modules.system.vo.PermissionVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 快捷应用
 */
@Api(tags="快捷应用")
@RestController
@RequestMapping("/account/fastPermission")
public class FastPermissionController extends BaseController<FastPermission, FastPermissionService> {
	@Autowired
	private FastPermissionService fastPermissionService;
	@Autowired
	private PermissionService permissionService;
	

	/**
	 * 列表查询
	 * @return
	 */
	@ApiOperation(value="列表查询", notes="列表查询")
	@GetMapping(value = "/query")
	public Result<?> query() {

		// The login's id is the key for FastPermission rows, while elsAccount and subAccount
		// select the available permissions.
		LoginUser account = getCurrentUser();
		List<PermissionVO> metaList = permissionService.queryByAccount(account.getElsAccount(),account.getSubAccount(),0);
		List<FastPermission> fastPermissionList = fastPermissionService.list(new QueryWrapper<FastPermission>().eq("user_id",account.getId()));
		// Only the permission ids matter here. contains on this list is a linear scan, so matching
		// costs one scan per permission in metaList.
		List<String> permissionIdList = fastPermissionList.stream().map(FastPermission::getPermissionId).collect(Collectors.toList());
		List<PermissionVO> resultList = new ArrayList<>();
		for(PermissionVO vo:metaList){
			// Results keep the order of metaList, not the order the ids were saved in. A stored id
			// with no matching permission is silently left out.
			if(permissionIdList.contains(vo.getId())){
				// The name is overwritten on the returned VO itself, so the response carries the
				// translated name in the name field.
				vo.setName(I18nUtil.translate(vo.getNameI18nKey(), vo.getName()));
				resultList.add(vo);	
			}
		}
		return Result.ok(resultList);
	}
	
	/**
	 * 设置列表查询
	 * @return
	 */
	@ApiOperation(value="设置列表查询", notes="设置列表查询")
	@GetMapping(value = "/queryAll")
	public Result<?> queryAll() {

		LoginUser account = getCurrentUser();
		List<PermissionVO> metaList = permissionService.queryByAccount(account.getElsAccount(),account.getSubAccount(),0);
		List<FastPermission> fastPermissionList = fastPermissionService.list(new QueryWrapper<FastPermission>().eq("user_id",account.getId()));
		List<String> permissionIdList = fastPermissionList.stream().map(FastPermission::getPermissionId).collect(Collectors.toList());
		List<PermissionVO> resultList = new ArrayList<>();
		for(PermissionVO vo:metaList){
			// Only MENU_TYPE_1 entries can be chosen as shortcuts. Other types never reach the
			// result.
			if(vo.getMenuType().equals(CommonConstant.MENU_TYPE_1)){
				// Entries whose component is the route-view layout are skipped even though they
				// have the menu type.
				if("layouts/RouteView".equals(vo.getComponent())){
					continue;
				}
				if(permissionIdList.contains(vo.getId())){
					vo.setSelected("1");
				}else{
					vo.setSelected("0");
				}
				vo.setName(I18nUtil.translate(vo.getNameI18nKey(), vo.getName()));
				resultList.add(vo);	
			}		
		}
		return Result.ok(resultList);
	}
	
	
	/**
	 * 保存
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "快捷应用-保存")
	@ApiOperation(value="保存", notes="保存")
	@GetMapping(value = "/save")
	public Result<?> save(@RequestParam(name="ids", required=true) String ids) {

		// Deletion comes first so the inserted ids join a cleared set and are not added to earlier
		// ones.
		LoginUser account = getCurrentUser();
		//删除原有的菜单
		fastPermissionService.delFastPermission(account.getId());
		
		String[] idArray = ids.split(",");
		List<FastPermission> fastPermissionList = new ArrayList<>();
		for(String id : idArray){
			FastPermission fastPermission = new FastPermission();
			fastPermission.setPermissionId(id);
			fastPermission.setUserId(account.getId());
			fastPermissionList.add(fastPermission);
		}
		
		if(!fastPermissionList.isEmpty()){
			fastPermissionService.saveBatch(fastPermissionList);
		}	
	
		return commonSuccessResult(3);
	}

}
