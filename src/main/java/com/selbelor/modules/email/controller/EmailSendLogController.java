/*
 * Provides REST endpoints for listing, viewing, retrying and deleting email send records, each
 * restricted to rows whose els_account equals TenantContext.getTenant(). List and lookup calls
 * build MyBatis-Plus query wrappers with that tenant condition. Retry first checks ownership with
 * a tenant-scoped lookup and only then calls the service by id. Every endpoint answers ok, even
 * when no matching row exists.
 */
package com.selbelor.modules.email.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.email.entity.EmailSendLog;
import com.selbelor.modules.email.service.EmailSendLogService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 邮件发送记录
 */
@Tag(name="邮件发送记录")
@RestController
@RequestMapping("/base/emailSendLog")
public class EmailSendLogController extends BaseController<EmailSendLog, EmailSendLogService> {
     /**
      * Holds the same service type as the BaseController's generic parameter; all queries, retries
      * and removals go through it.
      */
     @Autowired
     private EmailSendLogService emailSendLogService;
    /**
     * 分页列表查询
     *
     * @param emailSendLog
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(EmailSendLog emailSendLog,
        @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
        @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
        HttpServletRequest req)
    {
        // Combines bound entity fields and request parameters into the filter before the tenant
        // condition is added, so the tenant restriction always applies on top of caller filters.
        QueryWrapper<EmailSendLog> queryWrapper = QueryGenerator.initQueryWrapper(emailSendLog, req.getParameterMap());
        Page<EmailSendLog> page = new Page<>(pageNo, pageSize);
        queryWrapper.lambda().eq(EmailSendLog::getElsAccount, TenantContext.getTenant());
        // With the defaults of page 1 and size 10, an empty filter returns the tenant's first ten
        // log rows.
        IPage<EmailSendLog> pageList = emailSendLogService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    /**
     * 邮件重新发送
     *
     * @param id
     * @return
     */
    @Operation(summary = "邮件发送重试", description = "邮件发送重试")
    @PostMapping(value = "/retry/{id}")
    public Result<?> retry(@PathVariable(name = "id") String id) {
        // This tenant-scoped lookup is the ownership check, because the retry call below receives
        // only the bare id.
        EmailSendLog log = emailSendLogService.getOne(new QueryWrapper<EmailSendLog>().eq("id",id).eq("els_account",TenantContext.getTenant()));
        if (log != null) {
            // Runs only when the log belongs to the current tenant; otherwise nothing happens and
            // the caller still gets ok.
            emailSendLogService.retry(id);
        }
        return Result.ok();
    }


    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @Operation(summary = "删除邮件发送记录", description = "删除邮件发送记录")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Deletes in one statement matching both id and tenant, so an id owned by another account
        // removes nothing and still returns ok.
        emailSendLogService.remove(new QueryWrapper<EmailSendLog>().eq("id",id).eq("els_account",TenantContext.getTenant()));
        return Result.ok();
    }


    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name="id") String id) {
        // Returns ok with null data when the id is not found for the current tenant.
        EmailSendLog log =  emailSendLogService.getOne(new QueryWrapper<EmailSendLog>().eq("id",id).eq("els_account",TenantContext.getTenant()));
        return Result.ok(log);
    }
}
