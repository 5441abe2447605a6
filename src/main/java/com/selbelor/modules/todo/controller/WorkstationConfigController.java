/*
 * Serves workstation configuration over REST: the list, add, edit, delete and view endpoints pass
 * straight to the config service behind Shiro permission checks. getBusinessToDoConfig joins three
 * sources for the logged-in user: the user's permissions, read from Redis or loaded and then
 * cached, the enterprise configs tied to the type-1 menus among those permissions, and the user's
 * own saved selections. Each enterprise config becomes a VO with a translated menu name, a
 * selected flag and an effective sort number, and the list is sorted by that number. save hands a
 * posted list of such VOs to the account service.
 */
package com.selbelor.modules.todo.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.system.entity.Permission;
import com.selbelor.modules.system.service.PermissionExtendService;
import com.selbelor.modules.todo.entity.WorkstationConfig;
import com.selbelor.modules.todo.entity.WorkstationConfigAccount;
import com.selbelor.modules.todo.service.WorkstationConfigAccountService;
import com.selbelor.modules.todo.service.WorkstationConfigService;
import com.selbelor.modules.todo.vo.WorkstationConfigVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 工作台配置 前端控制器
 * </p>
 *
 */
@Tag(name = "工作台配置")
@RestController
@RequestMapping("/base/workstationConfig")
public class WorkstationConfigController {

    /**
     * Caches each user's permission list under a key built from the tenant account and
     * sub-account.
     */
    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private PermissionExtendService permissionExtendService;
    @Autowired
    private WorkstationConfigAccountService workstationConfigAccountService;
    @Autowired
    private WorkstationConfigService workstationConfigService;

    /**
     * 分页列表查询
     *
     * @param workstationConfig
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("workstationConfig:list")
    public Result<?> queryPageList(WorkstationConfig workstationConfig,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {

        // Filters are built from the bound entity and the raw request parameters.
        QueryWrapper<WorkstationConfig> queryWrapper = QueryGenerator.initQueryWrapper(workstationConfig, req.getParameterMap());
        // Keeps only rows whose account is the current tenant or the configured purchase account,
        // so records of both appear in the list.
        queryWrapper.lambda().in(ParentEntity::getElsAccount, TenantContext.getTenant(), ConfigUtil.getPurchaseAccount());
        // Page number and size default to 1 and 10 when not given.
        Page<WorkstationConfig> page = new Page<>(pageNo, pageSize);
        IPage<WorkstationConfig> pageList = workstationConfigService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param workstationConfig
     * @return
     */
    @AutoLog(busModule = "企业工作台配置", value = "添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("workstationConfig:add")
    public Result<?> add(@RequestBody WorkstationConfig workstationConfig) {

        // The response echoes the request object after the service call.
        workstationConfigService.add(workstationConfig);
        return Result.ok(workstationConfig);
    }

    /**
     * 编辑
     *
     * @param workstationConfig
     * @return
     */
    @AutoLog(busModule = "企业工作台配置", value = "编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("workstationConfig:edit")
    public Result<?> edit(@RequestBody WorkstationConfig workstationConfig) {

        workstationConfigService.edit(workstationConfig);
        // Re-reads the row by id so the response shows what is stored rather than the posted body;
        // this needs the body to carry the id.
        return queryById(workstationConfig.getId());
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "企业工作台配置", value = "通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("workstationConfig:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {

        // Returns success with no data once the service call returns.
        workstationConfigService.delete(id);
        return Result.ok();
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("workstationConfig:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {

        // getById yields null when no row has this id, so the result then carries no data.
        WorkstationConfig workstationConfig = workstationConfigService.getById(id);
        return Result.ok(workstationConfig);
    }


    /**
     * 获取业务代办配置
     *
     * @return
     */
    @Operation(summary = "获取业务代办配置", description = "获取业务代办配置")
    @GetMapping(value = "/getBusinessToDoConfig")
    public Result<?> getBusinessToDoConfig() {
        //当前登陆人信息
        LoginUserDTO loginUser = SrmUtil.getLoginUser();
        //从缓存里面获取当前用户菜单权限
        String redisKey = "sys:workstation:menu:" + loginUser.getElsAccount() + ":" + loginUser.getSubAccount();
        // Unchecked cast; a missing key gives null, which the next check treats like an empty
        // list.
        List<Permission> permissionList = (List<Permission>) redisUtil.get(redisKey);
        //缓存为空时查询并存入缓存
        String accountId = loginUser.getId();
        // Null or empty cache content both trigger a database load, and the loaded list is written
        // back under the same key.
        if (CollectionUtil.isEmpty(permissionList)) {
            permissionList = permissionExtendService.getByAccountId(TenantContext.getTenant(), accountId);
            redisUtil.set(redisKey, permissionList);
        }

        // Only entries with menu type 1 count; if none match, an empty list is returned.
        List<String> menuIdList = permissionList.stream().filter(resource -> resource.getMenuType() != null && resource.getMenuType() == 1).map(Permission::getId).toList();
        if (menuIdList.isEmpty()) {
            return Result.ok(new ArrayList<WorkstationConfigVO>());
        }
        // Lookup from permission id to permission for the name translation below; blank ids are
        // skipped and on duplicate ids the first entry wins.
        Map<String, Permission> permissionMap = permissionList.stream().filter(item -> StrUtil.isNotBlank(item.getId())).filter(resource -> resource.getMenuType() != null && resource.getMenuType() == 1).
                collect(Collectors.toMap(Permission::getId, Function.identity(), (key1, key2) -> key1));

        //当前用户工作台配置
        List<WorkstationConfigAccount> userConfigList = workstationConfigAccountService.list(new LambdaQueryWrapper<WorkstationConfigAccount>().eq(WorkstationConfigAccount::getAccountId, accountId));
        // No merge function is given, so two saved rows for the same workstation id make toMap
        // throw IllegalStateException.
        Map<String, WorkstationConfigAccount> workstationIdMap = userConfigList.stream().collect(Collectors.toMap(WorkstationConfigAccount::getWorkstationId, Function.identity()));
        //获取当前用户对应的业务代办配置
        List<WorkstationConfig> enterpriseConfigList = workstationConfigService.list(new LambdaQueryWrapper<WorkstationConfig>()
                .in(WorkstationConfig::getMenuId, menuIdList)
        );
        //准备返回信息
        List<WorkstationConfigVO> configList = new ArrayList<>();
        // Each enterprise config for the user's menus becomes one VO, whether or not the user
        // saved it.
        for (WorkstationConfig enterpriseConfig : enterpriseConfigList) {
            WorkstationConfigVO config = new WorkstationConfigVO();
            // Copies same-named properties from the entity into the VO before the name, flag and
            // sort number are overwritten.
            BeanUtils.copyProperties(enterpriseConfig, config);
            //根据I18N翻译
            config.setMenuName(I18nUtil.translate(permissionMap.get(config.getMenuId()).getNameI18nKey(), config.getMenuName()));
            //判断是否被选中
            String workstationId = enterpriseConfig.getId();
            // A user with no saved rows sees every config selected; once any row is saved, only
            // saved configs are marked "1".
            if (workstationIdMap.isEmpty()) {
                config.setSelected("1");
            } else {
                config.setSelected(workstationIdMap.containsKey(workstationId) ? "1" : "0");
            }

            //用户未配置的排在用户已配置的之后
            config.setSortNo(workstationIdMap.containsKey(workstationId) ? workstationIdMap.get(workstationId).getSortNo() : enterpriseConfig.getSortNo().add(new BigDecimal("999")));
            configList.add(config);
        }
        // Sorts ascending by the effective sort number: a saved config uses the user's number, an
        // unsaved one adds 999 to the enterprise number. For example, a saved config with user
        // number 2 and an unsaved one with enterprise number 5 sort as 2 and 1004, so the saved
        // one comes first.
        configList.sort(Comparator.nullsLast(Comparator.comparing(WorkstationConfig::getSortNo)));

        // The response holds every matching config, selected or not, so the client can show both.
        return Result.ok(configList);
    }

    /**
     * 保存
     *
     * @param configList
     * @return
     */
    @AutoLog(busModule = "用户工作台配置", value = "保存")
    @Operation(summary = "用户工作台配置保存", description = "用户工作台配置保存")
    @PostMapping(value = "/save")
    @RequiresPermissions("userWorkstationConfig:save")
    public Result<?> save(@RequestBody List<WorkstationConfigVO> configList) {
        // How the posted list is stored, including its selected flags and sort numbers, is decided
        // by the account service.
        workstationConfigAccountService.save(configList);
        return Result.ok();
    }


}
