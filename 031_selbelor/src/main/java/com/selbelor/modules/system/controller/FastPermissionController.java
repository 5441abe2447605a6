/*
 * Manages a user's quick-access shortcuts, stored as FastPermission rows that pair a user id with
 * a permission id. query returns the shortcuts the user has pinned, and queryAll returns the menu
 * entries that can be pinned, each flagged as selected or not. Both intersect the pinned rows with
 * permissionService.queryByAccount, so a pinned permission the account no longer holds is not
 * shown. save replaces the user's whole pinned set with the ids given.
 */
package com.selbelor.modules.system.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MD5Util;
import com.selbelor.common.util.TemplateParseUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.FastPermission;
import com.selbelor.modules.system.service.FastPermissionService;
import com.selbelor.modules.system.service.PermissionService;
import com.selbelor.modules.system.vo.PermissionVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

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
@Api(tags = "快捷应用")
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
     * @return
     */
    @ApiOperation(value = "列表查询", notes = "列表查询")
    @GetMapping(value = "/query")
    @RequiresPermissions("fastPermission#fastPermission:query")
    public Result<?> query() {
        LoginUser account = getCurrentUser();
        // Loads the permission list for the current main account and sub-account. Both queries
        // start from this list and filter it.
        List<PermissionVO> metaList = permissionService.queryByAccount(account.getElsAccount(), account.getSubAccount(), 0);
        List<FastPermission> fastPermissionList = fastPermissionService.list(new QueryWrapper<FastPermission>().eq("user_id", account.getId()));
        // These are the permission ids this user has pinned. List.contains scans them linearly for
        // each menu entry checked below.
        List<String> permissionIdList = fastPermissionList.stream().map(FastPermission::getPermissionId).collect(Collectors.toList());

        List<PermissionVO> resultList = new ArrayList<>();
        for (PermissionVO vo : metaList) {
            // Only entries that are both pinned and present in metaList are kept, in metaList
            // order rather than the order they were pinned.
            if (permissionIdList.contains(vo.getId())) {
                // The name is translated through its i18n key, using the stored name as the
                // fallback.
                vo.setName(I18nUtil.translate(vo.getNameI18nKey(), vo.getName()));
                // 处理是  http地址时 地址填充参数后做MD5处理
                if (isWWWHttpUrl(vo.getUrl())) {
                    String url = vo.getUrl();
                    // The template map supplies only elsAccount, taken from the current tenant
                    // context, for filling the URL template.
                    Map<String, Object> map = new HashMap<>(5);
                    map.put("elsAccount", TenantContext.getTenant());

                    url = TemplateParseUtil.getTemplateText(null, url, map);

                    // The URL is replaced by the MD5 digest of the filled-in URL, so the client
                    // receives the hash, not a usable address.
                    vo.setUrl(MD5Util.md5Encode(url, "utf-8"));
                }
                resultList.add(vo);
            }
        }

        return Result.ok(resultList);
    }

    /**
     * 判断是否是  http  https  {{  开头
     * @return
     */
    private boolean isWWWHttpUrl(String url) {
        // A null url counts as false. A url beginning with "{{" also counts, so a URL that starts
        // with a template placeholder is filled and hashed too.
        return url != null && (url.startsWith("http://") || url.startsWith("https://")||url.startsWith("{{"));
    }

    /**
     * 设置列表查询
     *
     * @return
     */
    @ApiOperation(value = "设置列表查询", notes = "设置列表查询")
    @GetMapping(value = "/queryAll")
    @RequiresPermissions("fastPermission#fastPermission:query")
    public Result<?> queryAll() {
        LoginUser account = getCurrentUser();
        List<PermissionVO> metaList = permissionService.queryByAccount(account.getElsAccount(), account.getSubAccount(), 0);
        List<FastPermission> fastPermissionList = fastPermissionService.list(new QueryWrapper<FastPermission>().eq("user_id", account.getId()));
        List<String> permissionIdList = fastPermissionList.stream().map(FastPermission::getPermissionId).collect(Collectors.toList());

        List<PermissionVO> resultList = new ArrayList<>();
        for (PermissionVO vo : metaList) {
            // Only entries whose menu type equals MENU_TYPE_1 are offered, and any entry whose
            // component is "layouts/RouteView" is skipped.
            if (vo.getMenuType().intValue() == CommonConstant.MENU_TYPE_1.intValue() && !"layouts/RouteView".equals(vo.getComponent())) {
                if (permissionIdList.contains(vo.getId())) {
                    // The selected flag is the string "1" for a pinned entry and "0" otherwise.
                    vo.setSelected("1");
                } else {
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
     *
     * @return
     */
    @AutoLog(value = "快捷应用-保存")
    @ApiOperation(value = "保存", notes = "保存")
    @GetMapping(value = "/save")
    @RequiresPermissions("fastPermission#fastPermission:query")
    public Result<?> save(@RequestParam(name = "ids", required = true) String ids) {
        LoginUser account = getCurrentUser();
        // The existing pins are removed before the new ones are built, so save replaces the set
        // rather than adding to it.
        fastPermissionService.delFastPermission(account.getId());
        // For example, ids="a,b" produces two rows, while ids="," splits into zero elements,
        // leaving the user with no pins.
        String[] idArray = ids.split(",");
        List<FastPermission> fastPermissionList = new ArrayList<>();
        for (String id : idArray) {
            FastPermission fastPermission = new FastPermission();
            fastPermission.setPermissionId(id);
            fastPermission.setUserId(account.getId());
            fastPermissionList.add(fastPermission);
        }
        // This skips saveBatch when the split produced no ids, as with ids=",".
        if (!fastPermissionList.isEmpty()) {
            fastPermissionService.saveBatch(fastPermissionList);
        }
        return commonSuccessResult(3);
    }
}
