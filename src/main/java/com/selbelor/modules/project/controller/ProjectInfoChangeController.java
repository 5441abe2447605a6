/*
 * REST endpoints for project change orders. The list and counts endpoints both build their filters
 * from the request's parameters and then restrict rows to the current tenant. The counts endpoint
 * groups rows by audit status to produce one "all" tab followed by one tab per audit-status
 * dictionary item. Add and edit both go through the same service save call. checkId refuses a
 * project that still has any change order not in the finished audit state.
 */
package com.selbelor.modules.project.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.project.entity.ProjectInfoChange;
import com.selbelor.modules.project.service.ProjectInfoChangeService;
import com.selbelor.modules.project.vo.ProjectBaseInfoVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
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
 * @Description: 项目变更单
 */
@Api(tags = "项目变更单")
@RestController
@RequestMapping("/project/projectInfoChange")
public class ProjectInfoChangeController extends BaseController<ProjectInfoChange, ProjectInfoChangeService>{
	/**
	 * Handles paging, save, delete and both by-id reads; the counts endpoint uses the inherited
	 * service field instead.
	 */
	@Autowired
	private ProjectInfoChangeService projectInfoChangeService;

	/**
	 * Used only to load the srmAuditStatus dictionary whose items become the count tabs.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * 分页列表查询
	 * @param projectInfoChange
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("project#projectInfoChange:list")
	public Result<?> queryPageList(ProjectInfoChange projectInfoChange,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions come from both the bound entity fields and the raw request parameter map.
		QueryWrapper<ProjectInfoChange> queryWrapper = QueryGenerator.initQueryWrapper(projectInfoChange, req.getParameterMap());
		Page<ProjectInfoChange> page = new Page<ProjectInfoChange>(pageNo, pageSize);
		// The tenant condition is ANDed onto the generated ones, so each page only holds the
		// current tenant's els_account rows.
		queryWrapper.eq("els_account",TenantContext.getTenant());
		// pageNo and pageSize are passed through unchecked, with defaults of 1 and 10.
		IPage<ProjectInfoChange> pageList = projectInfoChangeService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	@ApiOperation(value="通过列表页页签数量查询", notes="列表页页签数量查询")
	@GetMapping(value = "/counts")
	@RequiresPermissions("project#projectInfoChange:list")
	public Result<?> queryTabsCounts(ProjectInfoChange projectInfoChange, HttpServletRequest req) {
		// Filled in a fixed order: the "all" entry first, then one entry per dictionary item in
		// the order the dictionary returns them.
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<ProjectInfoChange> queryWrapper = QueryGenerator.initQueryWrapper(projectInfoChange, req.getParameterMap());
		// 分组统计各个审批状态的数量
        queryWrapper.select("audit_status", "count(0) as participateQuantity")
        		.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        // Grouping yields one row per audit status, so toMap below sees each key once. The
        // participateQuantity alias lets the count land in the entity's participateQuantity field.
        queryWrapper.groupBy("audit_status");
        List<ProjectInfoChange> list = service.list(queryWrapper);
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(ProjectInfoChange::getAuditStatus, ProjectInfoChange::getParticipateQuantity));
        // 统计总数
        Integer all = 0;
        // The total sums every group, including statuses missing from the dictionary. For example,
        // groups {"0":3, "2":5} give all = 8 even if only "0" is a dictionary value.
        for(Map.Entry<String,Integer> entry:countMap.entrySet()){
            all += entry.getValue();
        }
		// A null status value on the "all" tab means no audit-status filter for that tab.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"),"auditStatus",null, all));
		//审批状态（数据字典查询）
		List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("srmAuditStatus", TenantContext.getTenant());
		// A dictionary status with no matching rows gets 0. For example, if value "1" is absent
		// from countMap, its tab shows 0.
		for(DictDTO status:srmContractStatus){
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()), "auditStatus",status.getValue(), total));
		}
		return Result.ok(result);
	}

	/**
	 * 新增项目信息
	 * @param infoVO
	 * @return
	 */
	@AutoLog(value = "项目变更单-添加")
	@ApiOperation(value="变更", notes="变更")
	@PostMapping(value = "/add")
	@RequiresPermissions("project#projectInfoChange:add")
	public Result<?> add(@RequestBody ProjectBaseInfoVO infoVO) {
		// The response carries the same infoVO object that was passed to save, so any changes the
		// service made to it are visible to the caller.
		projectInfoChangeService.save(infoVO);
		return Result.ok(infoVO);
	}

	/**
	 * 编辑项目信息
	 * @param infoVO
	 * @return
	 */
	@AutoLog(value = "项目变更单-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("project#projectInfoChange:edit")
	public Result<?> edit(@RequestBody ProjectBaseInfoVO infoVO) {
		// Identical to add apart from the required permission and the log label.
		projectInfoChangeService.save(infoVO);
		return Result.ok(infoVO);
	}

	/**
	 * 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog(value = "项目变更单-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("project#projectInfoChange:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		projectInfoChangeService.delete(id);
		return commonSuccessResult(4);
	}

	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("project#projectInfoChange:view")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		return Result.ok(projectInfoChangeService.queryById(id));
	}

	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryEditById")
	@RequiresPermissions("project#projectInfoChange:add")
	public Result<?> queryEditById(@RequestParam(name="id") String id) {
		// This endpoint is guarded by the add permission, not view or edit.
		return Result.ok(projectInfoChangeService.queryEditById(id));
	}

	@GetMapping(value = "/checkId")
	@RequiresPermissions("project#projectInfoChange:add")
	public Result<?> checkId(@RequestParam(name="id") String id) {
		// Counts this project's change orders whose audit status is anything other than
		// AUDIT_FINISH.
		int count = projectInfoChangeService.count(new QueryWrapper<ProjectInfoChange>().eq("project_id",id)
				.ne("audit_status", AuditStatusEnum.AUDIT_FINISH.getValue()));
		// A single open change order is enough to block. The refusal is an exception, not an error
		// Result.
		if (count > 0) {
			throw new ELSBootException("该项目存在未完成的变更单，操作失败！");
		}
		return Result.ok();
	}
}
