/*
 * Serves tenant-scoped REST endpoints for email configurations, each guarded by a Shiro permission
 * string. Reads add a filter on els_account equal to TenantContext.getTenant(), and the stored
 * password is nulled on every entity returned. Writes delegate to EmailConfigService, whose
 * returned message signals failure when non-empty. After a successful edit, the record is re-read
 * through queryById, so the response goes through the same tenant filter and password masking as a
 * normal read.
 */
package com.selbelor.modules.email.controller;

import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.email.entity.EmailConfig;
import com.selbelor.modules.email.service.EmailConfigService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 邮件配置
 */
@Tag(name="邮箱配置")
@RestController
@RequestMapping("/base/emailConfig")
public class EmailConfigController extends BaseController<EmailConfig, EmailConfigService> {
     /**
      * Holds the same service type as the BaseController's generic parameter and is used for every
      * call in this controller.
      */
     @Autowired
     private EmailConfigService emailConfigService;
     /**
      * 分页列表查询
      *
      * @param elsEmailConfig
      * @param pageNo
      * @param pageSize
      * @param req
      * @return
      */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("emailConfig:list")
    public Result<?> queryPageList(EmailConfig elsEmailConfig,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req)
    {
        // Builds the filter from the bound entity fields plus the raw request parameters, then
        // adds the tenant condition, so callers cannot query another account's rows.
        QueryWrapper<EmailConfig> queryWrapper = QueryGenerator.initQueryWrapper(elsEmailConfig, req.getParameterMap());
        // pageNo and pageSize default to 1 and 10, so a bare /list request returns the first ten
        // rows.
        Page<EmailConfig> page = new Page<>(pageNo, pageSize);
        queryWrapper.lambda().eq(EmailConfig::getElsAccount, TenantContext.getTenant());
        IPage<EmailConfig> pageList = emailConfigService.page(page, queryWrapper);
        for (EmailConfig config : pageList.getRecords()) {
            // Clears the password on each entity in the page before it is serialized; the rows are
            // not saved again here.
            config.setEmailPassword(null);
        }
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param elsEmailConfig
     * @return
     */
    @Operation(summary = "添加邮件配置", description = "添加邮件配置")
    @PostMapping(value = "/add")
    @RequiresPermissions("emailConfig:add")
    public Result<?> add(@RequestBody EmailConfig elsEmailConfig) {
        String msg = emailConfigService.add(elsEmailConfig);
        // An empty or null message means success; any text is sent back as the error message, and
        // the entity is not echoed.
        if(CharSequenceUtil.isNotEmpty(msg)){
            return Result.error(msg);
        }
        // Returns the request body object after the service has handled it.
        return Result.ok(elsEmailConfig);
    }

    /**
     * 编辑
     *
     * @param elsEmailConfig
     * @return
     */
    @Operation(summary = "编辑邮件配置", description = "编辑邮件配置")
    @PostMapping(value = "/edit")
    @RequiresPermissions("emailConfig:edit")
    public Result<?> edit(@RequestBody EmailConfig elsEmailConfig) {
        String msg = emailConfigService.edit(elsEmailConfig);
        if(CharSequenceUtil.isNotEmpty(msg)){
            return Result.error(msg);
        }
        // Re-reads the saved row by id within the current tenant, so the response shows stored
        // values without the password; it is ok with null data if the row is outside the tenant.
        return queryById(elsEmailConfig.getId());
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @Operation(summary = "删除邮件配置", description = "删除邮件配置")
    @GetMapping(value = "/delete")
    @RequiresPermissions("emailConfig:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Passes only the id to the service and answers ok without checking whether a row was
        // removed.
        emailConfigService.delete(id);
        return Result.ok();
    }

    
    @GetMapping(value = "/queryById")
    @RequiresPermissions("emailConfig:view")
    public Result<?> queryById(@RequestParam(name="id") String id) {
        // Matches on both id and the current tenant; an id from another account gives null, which
        // is returned as ok with no data.
        EmailConfig elsEmailConfig =  emailConfigService.getOne(new QueryWrapper<EmailConfig>().eq("id",id).eq("els_account",TenantContext.getTenant()));
        if (elsEmailConfig != null) {
            // The null check is needed because getOne may return no row; the password is cleared
            // only on the object being returned.
            elsEmailConfig.setEmailPassword(null);
        }
        return Result.ok(elsEmailConfig);
    }
}
