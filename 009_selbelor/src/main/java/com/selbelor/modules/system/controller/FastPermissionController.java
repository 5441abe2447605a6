/*
 * Lets the logged-in user read and replace their own list of shortcut menu entries. Shortcuts are
 * stored as FastPermission rows that pair a user id with a permission id. query and queryAll both
 * load the menus available to the user's account through PermissionService and match each one
 * against those rows. query returns only the chosen entries, queryAll returns every selectable
 * entry flagged with selected "1" or "0", and save replaces all of the user's rows.
 */
package com.selbelor.modules.system.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.vo.LoginUser;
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
@Api(tags = "快捷应用")
@RestController
@RequestMapping("/system/fastPermission")
public class FastPermissionController extends BaseController<FastPermission, FastPermissionService> {

    @Autowired
    private FastPermissionService fastPermissionService;
    @Autowired
    private PermissionService permissionService;

    /**
     * 列表查询
     *
     * @return
     */
    @ApiOperation(value = "列表查询", notes = "列表查询")
    @GetMapping(value = "/query")
    public Result<?> query() {
        LoginUser account = this.getCurrentUser();
        // These are the menus granted to the user's elsAccount and subAccount. Only these can
        // appear in the result, even if other permission ids are stored as shortcuts.
        List<PermissionVO> metaList = permissionService.queryByAccount(account.getElsAccount(), account.getSubAccount(), 0);
        List<FastPermission> fastPermissionList = fastPermissionService.list(new QueryWrapper<FastPermission>().eq("user_id", account.getId()));
        List<String> permissionIdList = fastPermissionList.stream().map(FastPermission::getPermissionId).collect(Collectors.toList());
        List<PermissionVO> resultList = new ArrayList<>();
        for (PermissionVO vo : metaList) {
            // The result keeps PermissionService's order, not the order in which shortcuts were
            // saved. Stored ids that match no granted menu are silently dropped.
            if (permissionIdList.contains(vo.getId())) {
                resultList.add(vo);
            }
        }
        return Result.ok(resultList);
    }

    /**
     * 设置列表查询
     *
     * @return
     */
    @ApiOperation(value = "设置列表查询", notes = "设置列表查询")
    @GetMapping(value = "/queryAll")
    public Result<?> queryAll() {
        LoginUser account = this.getCurrentUser();
        List<PermissionVO> metaList = permissionService.queryByAccount(account.getElsAccount(), account.getSubAccount(), 0);
        List<FastPermission> fastPermissionList = fastPermissionService.list(new QueryWrapper<FastPermission>().eq("user_id", account.getId()));
        List<String> permissionIdList = fastPermissionList.stream().map(FastPermission::getPermissionId).collect(Collectors.toList());
        List<PermissionVO> resultList = new ArrayList<>();
        for (PermissionVO vo : metaList) {
            // Only menus of type MENU_TYPE_1 are offered, and any whose component is
            // layouts/RouteView is skipped as well.
            if (vo.getMenuType() != CommonConstant.MENU_TYPE_1 || "layouts/RouteView".equals(vo.getComponent())) {
                continue;
            }
            if (permissionIdList.contains(vo.getId())) {
                // The flag is written onto the VO returned by PermissionService, so the client can
                // render a checkbox list: "1" means already a shortcut, "0" means not.
                vo.setSelected("1");
            } else {
                vo.setSelected("0");
            }
            resultList.add(vo);
        }
        return Result.ok(resultList);
    }

    /**
     * 保存
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "快捷应用-保存")
    @ApiOperation(value = "保存", notes = "保存")
    @GetMapping(value = "/save")
    public Result<?> save(
            @RequestParam(name = "ids", required = true) String ids
    ) {
        LoginUser account = this.getCurrentUser();
        // The user's existing shortcuts are deleted before the new list is inserted. This makes
        // save a full replacement: any id left out of ids is removed.
        fastPermissionService.delFastPermission(account.getId());
        // ids is comma-separated, so "p1,p2" produces two FastPermission rows, both tied to the
        // current user's id.
        String[] idArray = ids.split(",");
        List<FastPermission> fastPermissionList = new ArrayList<>();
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
