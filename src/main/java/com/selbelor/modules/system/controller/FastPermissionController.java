/*
 * Serves each user's shortcut list under /account/fastPermission. Both read endpoints load the
 * permission entries available to the current user's account and sub-account from
 * PermissionService. They then match those entries against the permission ids stored as
 * FastPermission rows for the user's id. query returns only the chosen entries, with external URLs
 * rewritten, while queryAll returns the selectable menu entries, each flagged as selected or not.
 * save replaces the stored rows for the user, which is what both queries read back afterwards.
 */
package com.selbelor.modules.system.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MD5Util;
import com.selbelor.common.util.TemplateParseUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.system.entity.FastPermission;
import com.selbelor.modules.system.service.FastPermissionService;
import com.selbelor.modules.system.service.PermissionService;
import com.selbelor.modules.system.vo.PermissionVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 快捷应用
 */
@Tag(name = "快捷应用")
@RestController
@RequestMapping("/account/fastPermission")
public class FastPermissionController extends BaseController<FastPermission, FastPermissionService> {

    @Autowired
    private FastPermissionService fastPermissionService;
    @Autowired
    private PermissionService permissionService;


    /**
     * 列表查询
     *
     */
    @Operation(summary = "列表查询", description = "列表查询")
    @GetMapping(value = "/query")
    @RequiresPermissions("fastPermission#fastPermission:query")
    public Result<?> query() {
        LoginUserDTO account = getCurrentUser();
        List<PermissionVO> metaList = permissionService.queryByAccount(account.getElsAccount(), account.getSubAccount(), 0) ;
        QueryWrapper<FastPermission> rqw = new QueryWrapper<FastPermission>();
        rqw.eq("user_id", account.getId());
        List<FastPermission> fastPermissionList = fastPermissionService.list(rqw);
        // Only the permission ids are kept, and contains() below scans this list once for every
        // permission entry.
        List<String> permissionIdList = fastPermissionList.stream().map(FastPermission::getPermissionId).collect(Collectors.toList());
        List<PermissionVO> resultList = new ArrayList<>();
        // Looping over the account's permissions rather than over the stored shortcuts means a
        // stored id the account no longer has is left out. The results also follow the permission
        // list's order.
        for (PermissionVO item:metaList) {
            if (permissionIdList.contains(item.getId())) {
                item.setName(I18nUtil.translate(item.getNameI18nKey(), item.getName()));
                if (isWWWHttpUrl(item.getUrl())) {
                    //============对外链接地址进行包装特殊处理=======================
                    String templateUrl = item.getUrl();
                    Map<String, Object> paramMap = new HashMap<>();
                    paramMap.put("elsAccount", TenantContext.getTenant());
                    templateUrl = TemplateParseUtil.getTemplateText(null, templateUrl, paramMap);
                    item.setUrl(MD5Util.md5Encode(templateUrl, "utf-8"));
                }
                resultList.add(item);
            }
        }
        return Result.ok(resultList);
    }

    /**
     * Null returns false; a URL beginning with "{{" counts as external just like an absolute http
     * or https address.
     */
    private boolean isWWWHttpUrl(String url) {
        if (url == null) return false;
        return url.startsWith("http://") || url.startsWith("https://") || url.startsWith("{{");
    }

    /**
     * 设置列表查询
     *
     */
    @Operation(summary = "设置列表查询", description = "设置列表查询")
    @GetMapping(value = "/queryAll")
    @RequiresPermissions("fastPermission#fastPermission:query")
    public Result<?> queryAll() {
        LoginUserDTO account = getCurrentUser();
        List<PermissionVO> metaList = permissionService.queryByAccount(account.getElsAccount(), account.getSubAccount(), 0) ;
        QueryWrapper<FastPermission> rqw = new QueryWrapper<FastPermission>();
        rqw.eq("user_id", account.getId());
        List<FastPermission> fastPermissionList = fastPermissionService.list(rqw);
        List<String> permissionIdList = fastPermissionList.stream().map(FastPermission::getPermissionId).collect(Collectors.toList());
        List<PermissionVO> resultList = new ArrayList<>();
        for (PermissionVO item:metaList) {
            // Only entries of type MENU_TYPE_1 whose component is not layouts/RouteView are
            // offered. menuType is unboxed here, so it must be non-null for every entry.
            if (item.getMenuType().intValue() != CommonConstant.MENU_TYPE_1.intValue() ||
                    ("layouts/RouteView".equals(item.getComponent()))) {
                continue;
            }
            // An entry is marked "1" when its id is already stored for this user and "0"
            // otherwise.
            if (permissionIdList.contains(item.getId())) {
                item.setSelected("1");
            } else {
                item.setSelected("0");
            }
            item.setName(I18nUtil.translate(item.getNameI18nKey(), item.getName()));
            resultList.add(item);
        }
        return Result.ok(resultList);
    }


    /**
     * 保存
     *
     */
    @AutoLog(value = "快捷应用-保存")
    @Operation(summary = "保存", description = "保存")
    @GetMapping(value = "/save")
    @RequiresPermissions("fastPermission#fastPermission:query")
    public Result<?> save(@RequestParam(name = "ids", required = true) String ids) {
        LoginUserDTO account = getCurrentUser();
        // The user's existing shortcuts are deleted before the new rows are inserted. The call
        // therefore replaces rather than appends, and an id left out of the list is removed.
        fastPermissionService.delFastPermission(account.getId());
        // "a,b" gives two rows and duplicates such as "a,a" are kept as two. A value made only of
        // commas splits to nothing, so no batch insert runs and the user ends with no shortcuts.
        // An empty value yields one row whose permission id is empty.
        String[] idArr = ids.split(",");
        List<FastPermission> fastPermissionList = new ArrayList<>();
        for (String id:idArr) {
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
