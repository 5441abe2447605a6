/*
 * Exposes endpoints under /base/fileTask to list, delete, re-run and download background file
 * tasks, always looked up within the current tenant's els_account. A re-run is allowed only for a
 * task in FAIL status with at most two recorded failures that has not expired. Report tasks are
 * re-posted over HTTP to the report service, import-error tasks are handed to ExcelGenerateRunner,
 * and all other types are submitted to the shared executor as an Excel export and marked RUNNING.
 * A download reads the stored file from the local upload directory or from a URL and writes its
 * bytes into the response.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.excel.poi.excel.entity.ExportParams;
import com.selbelor.common.excel.poi.excel.view.ELSColumnDefineEntityExcelView;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.trace.TraceIdHolder;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RestUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.storage.service.FileStoreSignService;
import com.selbelor.modules.system.entity.BackgroundFileTask;
import com.selbelor.modules.system.enums.ExcelTaskTypeEnum;
import com.selbelor.modules.system.enums.TaskStatusEnum;
import com.selbelor.modules.system.service.BackgroundFileTaskService;
import com.selbelor.modules.system.util.ExcelGenerateRunner;
import com.qcloud.cos.utils.IOUtils;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.concurrent.ExecutorService;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.core.io.UrlResource;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 文件任务表
 */
@Slf4j
@RestController
@RequestMapping("/base/fileTask")
@Tag(name="Excel配置")
public class BackgroundFileTaskController extends BaseController<BackgroundFileTask, BackgroundFileTaskService> {
	@Autowired
	private BackgroundFileTaskService backgroundFileTaskService;

	/**
	 * Injected only if such a bean exists, so the field can be null; runTask uses it for
	 * IMPORT_ERROR tasks.
	 */
	@Autowired(required = false)
	private ExcelGenerateRunner excelGenerateRunner;
	/**
	 * 文件存储服务
	 */
	@Resource(name = "fileStoreSignServiceImpl")
	private FileStoreSignService fileStoreSignServiceImpl;

	/**
	 * Shared pool for generic Excel exports, so runTask returns before the export finishes.
	 */
	@Resource(name = "srmPoolTaskExecutor")
	private ExecutorService srmPoolTaskExecutor;

	/**
	 * Supplies the service.address entry that forms the base of the report re-run URL.
	 */
	@Autowired
	private StaticConfig staticConfig;
	
	/**
	 * 分页列表查询
	 * @param backgroundFileTask
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="分页列表查询",description="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("backgroundFileTask#BackgroundFileTask:list")
	@PermissionDataView(businessType = "excelTask")
	public Result<?> queryPageList(BackgroundFileTask backgroundFileTask,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Builds the filter from the example entity plus the raw request parameters; the tenant
		// condition is ANDed in afterwards, so a differing els_account in the request only narrows
		// the result.
		QueryWrapper<BackgroundFileTask> queryWrapper = QueryGenerator.initQueryWrapper(backgroundFileTask, req.getParameterMap());
		// pageNo is 1-based; with the defaults the first ten rows are returned.
		Page<BackgroundFileTask> page = new Page<BackgroundFileTask>(pageNo, pageSize);
		queryWrapper.lambda().eq(ParentEntity::getElsAccount,TenantContext.getTenant());
		IPage<BackgroundFileTask> pageList = backgroundFileTaskService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	
	/**
	 * 通过id删除
	 * @param id
	 * @return
	 */
	@Operation(summary="通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("backgroundFileTask#BackgroundFileTask:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		backgroundFileTaskService.deleteFileTask(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 执行
	 * @param id
	 * @return
	 */
	@Operation(summary = "执行", description = "通过id执行")
	@PostMapping(value = "/runTask/{id}")
	@RequiresPermissions("backgroundFileTask#BackgroundFileTask:runTask")
	public Result<?> runTask(@PathVariable("id") String id) {
		// Matches both id and tenant, so an id that belongs to another tenant is handled as
		// missing.
		BackgroundFileTask backgroundFile = backgroundFileTaskService.getOne(new QueryWrapper<BackgroundFileTask>().eq("id", id).eq("els_account",TenantContext.getTenant()));
		if (null == backgroundFile) {
			// A missing task is answered with success, unlike downTaskFile, which throws.
			return commonSuccessResult(4);
		}
		// Only FAIL tasks may be re-run; tasks that are running or finished are rejected.
		if (!TaskStatusEnum.FAIL.getCode().equals(backgroundFile.getTaskStatus())) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APzExiTRcQILS_ff38b2f9", "当前状态不允许执行文件任务"));
		}
		// A null failure count means no failures; 2 still allows a run, 3 or more does not.
		if (null != backgroundFile.getFailTimes() && backgroundFile.getFailTimes() > 2) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_LSKmmWBRImxqKRc_408594da", "任务失败次数超过三次，不可再执行!"));
		}
		// A null expiration time never expires; otherwise the current time must not be after it.
		if (null != backgroundFile.getExpirationTime() && DateUtil.date().after(backgroundFile.getExpirationTime())) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_LSIRAxqKRc_9a0c5079", "任务已过期，不可再执行!"));
		}
		// For report tasks the stored taskParam must hold requestMap, jsonObjectParam with a
		// nested queryParam, and requestUrl; if one is missing, the calls below throw a
		// NullPointerException.
		if(ExcelTaskTypeEnum.JIMU_REPORT.getCode().equals(backgroundFile.getTaskType())){
			JSONObject requestParam = JSON.parseObject(backgroundFile.getTaskParam(),JSONObject.class);
			JSONObject requestMap = requestParam.getJSONObject("requestMap");
			JSONObject jsonObjectParam = requestParam.getJSONObject("jsonObjectParam");
			String requestUrl = requestParam.getString("requestUrl");
			String token = SpringContextUtils.getHttpServletRequest().getHeader("x-access-token");
			// The target is service.address + /els/report/jmreport/ + requestUrl, so a requestUrl
			// of x is posted to that address followed by /els/report/jmreport/x.
			String exportUrl = staticConfig.getConfig().get("service.address") + "/els/report/jmreport/" + requestUrl;
			// The body sent is jsonObjectParam with taskId added, the caller's token placed in
			// queryParam, and base64Arry removed.
			jsonObjectParam.put("taskId",id);
			jsonObjectParam.getJSONObject("queryParam").put("token",token);
			jsonObjectParam.remove("base64Arry");
			// After the JSON Content-Type and Accept are set, every header of the incoming request
			// is also copied onto the outgoing headers.
			Enumeration<String> headers = SpringContextUtils.getHttpServletRequest().getHeaderNames();	HttpHeaders header = new HttpHeaders();
			header.setContentType(MediaType.parseMediaType("application/json"));
			header.add("Accept", MediaType.APPLICATION_JSON_VALUE);
			while (headers.hasMoreElements()) {
				String headerName = headers.nextElement();
				String headerValue = SpringContextUtils.getHttpServletRequest().getHeader(headerName);
				header.add(headerName, headerValue);
			}
			log.info("runTask url:{}",exportUrl);
			requestMap.put("token",token);
			// The call is synchronous and its response is not used; this path does not change the
			// task status.
			RestUtil.request(exportUrl , HttpMethod.POST, header, requestMap, jsonObjectParam, JSONObject.class);

		}

		// Import-error tasks run through ExcelGenerateRunner with a null second argument; every
		// type other than report falls to the generic export branch.
		if (ExcelTaskTypeEnum.IMPORT_ERROR.getCode().equals(backgroundFile.getTaskType())) {
			excelGenerateRunner.immediateExec(id,null);
		}else if (!ExcelTaskTypeEnum.JIMU_REPORT.getCode().equals(backgroundFile.getTaskType())) {
			// taskParam must contain an exportParams object, and the whole parsed JSON is also set
			// as the export entity.
			JSONObject params = JSON.parseObject(backgroundFile.getTaskParam(),JSONObject.class);
			ExportParams exportParams = (ExportParams)params.getObject("exportParams", ExportParams.class);
			exportParams.setElsAccount(TenantContext.getTenant());
			exportParams.setEntity(params);
			exportParams.setLanguage(I18nUtil.getCurrentLanguage());
			ELSColumnDefineEntityExcelView ELSColumnDefineEntityExcelView = new ELSColumnDefineEntityExcelView();
			// User, tenant, language, trace id and timezone are read here on the request thread
			// and stored in exportParams or a local variable before the work moves to a pool
			// thread.
			exportParams.setCurrentUser(SysUtil.getLoginUser());
			String elsAccount = SysUtil.getLoginUser().getElsAccount();
			exportParams.setTraceId(TraceIdHolder.get());
			exportParams.setTimezone(SpringContextUtils.getTimeZone());
			// Submits the export asynchronously with the task id, exportParams.getCount() and the
			// login user's elsAccount.
			srmPoolTaskExecutor.execute(()-> ELSColumnDefineEntityExcelView.runTask(exportParams, id, exportParams.getCount(), elsAccount));

			// 将当前任务状态修改成执行中
			backgroundFile.setTaskStatus(TaskStatusEnum.RUNNING.getCode());
			// The task is marked RUNNING only after submission; until its status changes again, a
			// repeat runTask call fails the FAIL-status check.
			backgroundFileTaskService.updateById(backgroundFile);
		}
		return commonSuccessResult(4);
	}


	/**
	 * 文件任务下载
	 *
	 * @param id
	 * @param response
	 */
	@Operation(summary="下载",description="通过id下载文件")
	@GetMapping(value = "/downTaskFile/{id}")
	@RequiresPermissions("backgroundFileTask#BackgroundFileTask:downTaskFile")
	public void downTaskFile(@PathVariable("id") String id,
							 HttpServletResponse response) throws MalformedURLException {
		// Uses the same tenant-scoped lookup as runTask, but a missing task throws here.
		BackgroundFileTask backgroundFile = backgroundFileTaskService.getOne(new QueryWrapper<BackgroundFileTask>().eq("id", id).eq("els_account",TenantContext.getTenant()));
		if (null == backgroundFile) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_QILSxMK_114ea139", "文件任务不存在!"));
		}
		// A download needs a task that is neither RUNNING nor FAIL and is not past its expiration
		// time.
		if (TaskStatusEnum.RUNNING.getCode().equals(backgroundFile.getTaskStatus())) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_QILSRcsVRSKK_75bec4ba", "文件任务执行中，请稍后再试!"));
		}
		if (TaskStatusEnum.FAIL.getCode().equals(backgroundFile.getTaskStatus())) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_QILSRcKmShIKLSQI_55d53667", "文件任务执行失败，无法下载任务文件!"));
		}
		if (null != backgroundFile.getExpirationTime() && DateUtil.date().after(backgroundFile.getExpirationTime())) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_QIIRAShDRIKVVVRc_cabb69ab", "文件已过期，无法提供下载，请重新执行!"));
		}
		// path and type choose the source: type local reads a file under els.path.upload, and any
		// other value opens path as a URL.
		String path = "";
		String type = "";
		if (ExcelTaskTypeEnum.IMPORT_ERROR.getCode().equals(backgroundFile.getTaskType())) {
			log.info("downTaskFile:{}",backgroundFile.getTaskFilePath());
			// Import-error tasks store either a full URL containing http, which is used as is, or
			// a relative path that is read locally.
			if (backgroundFile.getTaskFilePath().contains("http")) {
				path = backgroundFile.getTaskFilePath();
			} else {
				type = "local";
			}
		} else {
			// Other task types get their download path from the file store service, and type comes
			// from that service's active storage type.
			path = fileStoreSignServiceImpl.getDownloadPath(backgroundFile.getTaskFilePath(), null);
			type = fileStoreSignServiceImpl.activeType();
		}

		log.info("downTaskFile path:{}",path);
		try {
			InputStream is;
			// The local branch also requires the stored path to lack http; for example, an upload
			// root of /data and a stored path of /x.xlsx give /data/x.xlsx.
			if ("local".equals(type) && !backgroundFile.getTaskFilePath().contains("http")) {
				Environment env = SpringContextUtils.getBean(Environment.class);
				path = env.getProperty("els.path.upload") + backgroundFile.getTaskFilePath();
				is = new FileInputStream(path);
			} else {
				// In this branch path must be an absolute URL that UrlResource can open.
				URL url = new URL(path);
				org.springframework.core.io.Resource resource = new UrlResource(url);
				is = resource.getInputStream();
			}
			// Lets cross-origin browser scripts read the Content-Disposition header.
			response.addHeader("Access-Control-Allow-Origin", "*");
			response.addHeader("Access-Control-Expose-Headers", "Content-Disposition");
			response.setContentType("application/vnd.ms-excel;charset=utf-8");
			response.setContentType("application/zip");
			// The whole file is read into memory and then written in one call.
			byte[] bytes = IOUtils.toByteArray(is);
			response.getOutputStream().write(bytes, 0, bytes.length);
			response.getOutputStream().flush();

		} catch (Exception e) {
			// Any failure while opening, reading or writing is logged with its message and is not
			// rethrown.
			log.error(":::文件下载异常:{}", e.getMessage());
		}
	}
}
