/*
 * Serves HTTP endpoints for password policy records: paged listing, add, edit, single and batch
 * delete, lookup by id, Excel export and Excel import. Reads call the service's generic page,
 * getById and list methods, while add, edit and both deletes call dedicated service methods and
 * all require the same Shiro permission string. Export either applies the request's filter fields
 * or narrows the rows to explicitly selected ids, then passes the rows to an Excel view through
 * model attributes. Import is handed to the base controller together with the entity class.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.SelectionsDto;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.framework.poi.excel.entity.ExportParams;
import com.selbelor.framework.poi.excel.view.ELSEntityExcelView;
import com.selbelor.modules.system.entity.ElsPasswordPolicy;
import com.selbelor.modules.system.service.ElsPasswordPolicyService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 密码策略信息
 */
@Api(tags="密码策略信息")
@RestController
@RequestMapping("/com/elsPasswordPolicy")
public class ElsPasswordPolicyController extends BaseController<ElsPasswordPolicy, ElsPasswordPolicyService> {
    /**
     * Injected separately from the base class's generic service parameter; every handler here
     * calls this field.
     */
    @Autowired
    private ElsPasswordPolicyService elsPasswordPolicyService;
	
	/**
	 * 分页列表查询
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(ElsPasswordPolicy elsPasswordPolicy,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions come from both the bound entity's fields and the raw request parameter map,
		// so filters can arrive either way.
		QueryWrapper<ElsPasswordPolicy> queryWrapper = QueryGenerator.initQueryWrapper(elsPasswordPolicy, req.getParameterMap());
		// With no paging parameters the request asks for page 1 with 10 rows, from the defaults
		// above.
		Page<ElsPasswordPolicy> page = new Page<ElsPasswordPolicy>(pageNo, pageSize);
		IPage<ElsPasswordPolicy> pageList = elsPasswordPolicyService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 *   添加
	 */
	@AutoLog(value = "密码策略信息-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("elsPwSecurityEdit#ElsPwSecurityEdit:editElsPwSecurity")
	public Result<?> add(@RequestBody ElsPasswordPolicy elsPasswordPolicy) {
		elsPasswordPolicyService.saveElsPasswordPolicy(elsPasswordPolicy);
		// Responds with the request body object itself after the save call, not a freshly loaded
		// record.
		return Result.ok(elsPasswordPolicy);
	}
	
	/**
	 *  编辑
	 */
	@AutoLog(value = "密码策略信息-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("elsPwSecurityEdit#ElsPwSecurityEdit:editElsPwSecurity")
	public Result<?> edit(@RequestBody ElsPasswordPolicy elsPasswordPolicy) {
		elsPasswordPolicyService.updateElsPasswordPolicy(elsPasswordPolicy);
		// The reply comes from the base controller's shared success builder, called with code 3
		// here and 4 for both deletes.
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 */
	@AutoLog(value = "密码策略信息-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("elsPwSecurityEdit#ElsPwSecurityEdit:editElsPwSecurity")
	public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		elsPasswordPolicyService.delElsPasswordPolicy(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 */
	@AutoLog(value = "密码策略信息-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("elsPwSecurityEdit#ElsPwSecurityEdit:editElsPwSecurity")
	public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
		// Splitting "a,b,c" gives ["a","b","c"]; String.split drops trailing empty pieces, and
		// Arrays.asList returns a fixed-size list.
		List<String> idList = Arrays.asList(ids.split(","));
		elsPasswordPolicyService.delBatchElsPasswordPolicy(idList);
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 */
	@AutoLog(value = "密码策略信息-通过id查询")
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		ElsPasswordPolicy elsPasswordPolicy = elsPasswordPolicyService.getById(id);
		return Result.ok(elsPasswordPolicy);
	}
	 /**
	  * 导出excel
	  *
	  * @param request 请求
	  * @param elsPasswordPolicy 查询条件
	  * @param selectionsDto 选中的记录id
	  */
	 @PostMapping(value = "/exportXls")
	 public ModelAndView exportXls(HttpServletRequest request, ElsPasswordPolicy elsPasswordPolicy, @RequestBody SelectionsDto selectionsDto) {
		// Step.1 组装查询条件
    	QueryWrapper<ElsPasswordPolicy> queryWrapper = QueryGenerator.initQueryWrapper(elsPasswordPolicy, request.getParameterMap());
    	// The current Shiro principal is read only to put the exporter's real name into the sheet
    	// header below.
    	LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
 		String[] ids = selectionsDto.getSelections();
 		// When the body carries selected ids, the filter-based conditions are replaced by an id
 		// restriction.
 		if (ConvertUtils.isNotEmpty(ids)) {
    		List<String> selectionList = Arrays.asList(ids);
    		if (CollectionUtil.isNotEmpty(selectionList)) {
    			// Clearing removes every condition built from the request filters, so ids
    			// ["a","b"] export exactly those two rows whatever other fields were sent.
    			queryWrapper.clear();

    	        // 按多字段排序，只导出选中的记录
    			Map<String, String[]> parameterMap = request.getParameterMap();
    			// Sorting is applied again after the clear, because clear also discards any
    			// ordering in the wrapper.
    			QueryGenerator.doMultiFieldsOrder(queryWrapper, parameterMap, elsPasswordPolicy);
    			queryWrapper.in("id", selectionList);
    		}
    	}

        // Step.2 导出Excel
        List<ElsPasswordPolicy> elsPasswordPolicyList = elsPasswordPolicyService.list(queryWrapper);

        // The view reads the fileName, entity, params and data attributes set below to render the
        // workbook.
        ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
        mv.addObject("fileName", "密码策略信息");
        mv.addObject("entity", ElsPasswordPolicy.class);
        // The arguments are the title, a second line naming the exporter, the sheet name and the
        // optional defineColumnCode request parameter, which may be null.
        ExportParams exportParams = new ExportParams("密码策略信息", "导出人:" + sysUser.getRealname(), "密码策略信息", request.getParameter("defineColumnCode"));
        mv.addObject("params", exportParams);
        mv.addObject("data", elsPasswordPolicyList);
        return mv;
    }

    /**
     * 处理导入
     *
     * @param request 请求
     * @param response 返回
     */
    @PostMapping(value = "/importExcel")
    public Result<?> importExcel(HttpServletRequest request, HttpServletResponse response) {
        // Parsing and saving are left to the base controller; passing the entity class tells it
        // which type the rows map to.
        return super.importExcel(request, response, ElsPasswordPolicy.class);
    }

}
