/*
 * Serves the background file tasks of the current tenant, with a paged listing and a download of a
 * task's generated file. Both endpoints add a condition that the row's ELS account equals the
 * tenant held by TenantContext. For a download, the task is looked up by id and tenant and refused
 * while it is running or after it failed. The stored path is then resolved under the configured
 * upload root and streamed to the response.
 */
package com.selbelor.modules.system.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.BackgroundFileTask;
import com.selbelor.modules.system.enums.TaskStatusEnum;
import com.selbelor.modules.system.service.BackgroundFileTaskService;
import com.selbelor.common.util.I18nUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * Excel配置表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/base/fileTask")
@Api(tags = "Excel配置")
public class BackgroundFileTaskController extends BaseController<BackgroundFileTask, BackgroundFileTaskService> {
    private static final Logger log = LoggerFactory.getLogger(BackgroundFileTaskController.class);

    @Autowired
    private BackgroundFileTaskService backgroundFileTaskService;

    /**
     * Root directory for uploaded files; a task's file path is taken as relative to it.
     */
    @Value("${els.path.upload}")
    private String uploadpath;

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping({"/list"})
    public Result<?> queryPageList(BackgroundFileTask backgroundFileTask,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        // QueryGenerator builds conditions from the bound entity fields and request parameters;
        // the tenant condition added below is ANDed onto them.
        QueryWrapper<BackgroundFileTask> queryWrapper = QueryGenerator.initQueryWrapper(backgroundFileTask, req.getParameterMap());
        // pageNo counts from 1; without parameters the first 10 rows are returned.
        Page<BackgroundFileTask> page = new Page<BackgroundFileTask>(pageNo, pageSize);
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        return Result.ok(backgroundFileTaskService.page(page, queryWrapper));
    }

    /**
     * @param id
     * @param response
     * @return void
     * @Description 文件下载
     */
    @ApiOperation(value = "下载", notes = "通过id下载文件")
    @GetMapping(value = "/downTaskFile/{id}")
    public void downTaskFile(@PathVariable("id") String id,
                             HttpServletResponse response) throws MalformedURLException {
        QueryWrapper<BackgroundFileTask> queryWrapper = new QueryWrapper<>();
        // Matching on id and tenant together means a task owned by another tenant yields null and
        // the same "does not exist" error.
        queryWrapper.eq("id", id);
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        BackgroundFileTask task = backgroundFileTaskService.getOne(queryWrapper);
        if (null == task) {
            throw new ELSBootException(I18nUtil.translate("", "文件任务不存在!"));
        }

        // Any status other than RUNNING or FAIL falls through to the download.
        if (TaskStatusEnum.RUNNING.getCode().equals(task.getTaskStatus())) {
            throw new ELSBootException(I18nUtil.translate("", "文件任务执行中，请稍后再试!"));
        }
        if (TaskStatusEnum.FAIL.getCode().equals(task.getTaskStatus())) {
            throw new ELSBootException(I18nUtil.translate("", "文件任务执行失败，无法下载任务文件!"));
        }

        // For example, an upload root "/data/upload" and task path "task/a.xlsx" give
        // "/data/upload/task/a.xlsx".
        String path = uploadpath + File.separator + task.getTaskFilePath();
        File file = new File(path);
        // Assert.isTrue throws IllegalArgumentException with the translated message when the file
        // is absent.
        Assert.isTrue(file.exists(), I18nUtil.translate("i18n_alert_BIxMKSIqQG_748441c8", "附件不存在或已被删除"));

        // try-with-resources closes the file and response streams even when copying throws.
        try (
                OutputStream outputStream = response.getOutputStream();
                InputStream inputStream = new BufferedInputStream(new FileInputStream(file))
        ) {
            // 附件下载
            response.addHeader("Content-Disposition", "importFile;fileName=" +
                    new String(file.getName().getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
            // The file is copied in 1024-byte chunks; read returns -1 at end of stream, which ends
            // the loop.
            byte[] buf = new byte[1024];
            int len;
            while ((len = inputStream.read(buf)) > 0) {
                outputStream.write(buf, 0, len);
            }
            outputStream.flush();
        } catch (Exception e) {
            // Errors after streaming has begun are only logged, so the client may receive a
            // partial body.
            log.error("文件下载失败" + e.getMessage());
        }
    }
}
