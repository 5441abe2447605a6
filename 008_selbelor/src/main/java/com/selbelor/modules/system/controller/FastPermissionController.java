/*
 * Serves a user's shortcut menu entries. It reads the menus the current account may see, matches
 * them against the user's stored shortcut rows, and replaces those rows on save. query and
 * queryAll both load the account's menus through PermissionService and the rows filtered by
 * els_account and user_id, then match them by permission id. save clears the user's rows before
 * inserting one row per given id.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.system.entity.FastPermission;
import com.selbelor.modules.system.service.FastPermissionService;
import com.selbelor.modules.system.service.PermissionService;
import com.selbelor.common.util.I18nUtil;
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
@RequestMapping("/system/fastPermission")
public class FastPermissionController extends BaseController<FastPermission, FastPermissionService> {
	@Autowired
	private FastPermissionService fastPermissionService;
	@Autowired
	private PermissionService permissionService;

	@ApiOperation(value="列表查询", notes="列表查询")
	@GetMapping(value = "/query")
	public Result<?> query() {
		LoginUser account = getCurrentUser();
		List<PermissionVO> metaList = permissionService.queryByAccount(account.getElsAccount(), account.getSubAccount(), 0);
		List<FastPermission> fastPermissionList = fastPermissionService.list(new QueryWrapper<FastPermission>()
				.eq("els_account", account.getElsAccount())
				.eq("user_id", account.getId()));
		// Only the ids are kept for matching, so stored rows with the same permission id still
		// yield one result entry, since the loop below walks metaList.
		List<String> permissionIdList = fastPermissionList.stream().map(FastPermission::getPermissionId).collect(Collectors.toList());
		List<PermissionVO> resultList = new ArrayList<PermissionVO>();
		String language = I18nUtil.getCurrentLanguage();
		// Output order follows metaList, not the stored rows; a stored id that is missing from
		// metaList is silently dropped.
		for (PermissionVO vo : metaList) {
			if (permissionIdList.contains(vo.getId())) {
				// A blank language or "zh" keeps the stored name; any other language replaces it
				// on the returned object in place.
				if(CharSequenceUtil.isNotBlank(language) && !"zh".equals(language)){
					vo.setName(I18nUtil.translate(vo.getNameI18nKey(), vo.getName()));
				}
				resultList.add(vo);
			}
		}
		return Result.ok(resultList);
	}

	@ApiOperation(value="设置列表查询", notes="设置列表查询")
	@GetMapping(value = "/queryAll")
	public Result<?> queryAll() {
		LoginUser account = getCurrentUser();
		List<PermissionVO> metaList = permissionService.queryByAccount(account.getElsAccount(), account.getSubAccount(), 0);
		List<FastPermission> fastPermissionList = fastPermissionService.list(new QueryWrapper<FastPermission>()
				.eq("els_account", account.getElsAccount())
				.eq("user_id", account.getId()));
		List<String> permissionIdList = fastPermissionList.stream().map(FastPermission::getPermissionId).collect(Collectors.toList());
		List<PermissionVO> resultList = new ArrayList<PermissionVO>();
		String language = I18nUtil.getCurrentLanguage();
		for (PermissionVO vo : metaList) {
			// Only entries whose menu type equals MENU_TYPE_1 and whose component is not
			// "layouts/RouteView" are offered; intValue() compares numbers rather than Integer
			// identity.
			if (vo.getMenuType().intValue() == CommonConstant.MENU_TYPE_1.intValue()
				&& !"layouts/RouteView".equals(vo.getComponent())) {
				if (permissionIdList.contains(vo.getId())) {
					// Every candidate is returned, flagged "1" if the user already stored it and
					// "0" otherwise, so the settings list shows the current choice.
					vo.setSelected("1");
				} else {
					vo.setSelected("0");
				}
				if(CharSequenceUtil.isNotBlank(language) && !"zh".equals(language)){
					vo.setName(I18nUtil.translate(vo.getNameI18nKey(), vo.getName()));
				}
				resultList.add(vo);
			}
		}
		return Result.ok(resultList);
	}

	@AutoLog(value = "快捷应用-保存")
	@ApiOperation(value="保存", notes="保存")
	@GetMapping(value = "/save")
	public Result<?> save(@RequestParam(name="ids",required=true) String ids) {
		LoginUser account = getCurrentUser();
		// Runs before the inserts, so the rows written below are not removed by it.
		fastPermissionService.delFastPermission(account.getId());
		// For example, "a,b" gives two rows, and "a,b," also gives two, because String.split drops
		// trailing empty strings.
		String[] idArray = ids.split(",");
		List<FastPermission> fastPermissionList = new ArrayList<FastPermission>();
		for (String id : idArray) {
			FastPermission fastPermission = new FastPermission();
			fastPermission.setPermissionId(id);
			fastPermission.setUserId(account.getId());
			fastPermissionList.add(fastPermission);
		}
		if (!fastPermissionList.isEmpty()) {
			fastPermissionService.saveBatch(fastPermissionList);
		}
		return commonSuccessResult(3);
	}

}
