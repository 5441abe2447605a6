/*
 * Serves REST endpoints for permission-data rows belonging to sub-accounts of the current tenant,
 * taken from TenantContext. Listing, adding, editing and deleting delegate to
 * PermissionDataService. queryById builds a view of one sub-account together with its permission
 * rows, and Excel export and import sit alongside. List, queryById and export scope their results
 * by comparing els_account with the tenant. Add, edit and delete pass the body or id straight to
 * the service, and Shiro permission strings guard them.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.SelectionsDto;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.framework.poi.excel.entity.ExportParams;
import com.selbelor.framework.poi.excel.view.ELSEntityExcelView;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.PermissionData;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.PermissionDataService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.system.vo.PermissionDataVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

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
 * @Description: 账号权限
 */
@Api(tags = "账号权限")
@RestController
@RequestMapping("/system/permissionData")
public class PermissionDataController extends BaseController<PermissionData, PermissionDataService> {
     @Autowired
     private PermissionDataService permissionDataService;
     /**
      * Used only by queryById, to load the sub-account whose permissions are shown.
      */
     @Autowired
    private ElsSubAccountService elsSubAccountService;

     /**
      * 分页列表查询
      *
      * @param permissionData
      * @param pageNo
      * @param pageSize
      * @param req
      * @return
      */
     @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
     @GetMapping(value = "/list")
     public Result<?> queryPageList(PermissionData permissionData,
     							   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
     					 		   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
     					 		   HttpServletRequest req) {

           // The generated conditions come from the entity's fields and the request parameters;
           // the tenant condition is ANDed on afterwards, so results stay within the current
           // tenant whatever filters the request supplies.
           QueryWrapper<PermissionData> queryWrapper = QueryGenerator.initQueryWrapper(permissionData, req.getParameterMap());
          queryWrapper.eq("els_account", TenantContext.getTenant());
          // Pages start at 1; for example, pageNo 2 and pageSize 10 return rows 11 to 20 of the
          // filtered set.
          Page<PermissionData> page = new Page<PermissionData>(pageNo, pageSize);
          IPage<PermissionData> pageList = permissionDataService.page(page, queryWrapper);
          return Result.ok(pageList);
     }


	 /**
	  *
	  * 添加
	  *
	  * @param permissionData
	  * @return
	  */

        @AutoLog(value = "账号权限-添加授权", logType = 2, operateType = 2)
        @ApiOperation(value = "添加", notes = "添加")
        @PostMapping(value = "/add")
        @RequiresPermissions("account:permission")
        public Result<?> add(@RequestBody PermissionData permissionData) {
            // The same object that was passed in is returned, so any changes the service makes to
            // it appear in the response.
            permissionDataService.savePermissionData(permissionData);
            return Result.ok(permissionData);
        }

	/**
	  *
	  * 编辑
	  *
	  * @param permissionDataVO
	  * @return
	  */

     @AutoLog(value = "账号权限-编辑授权", logType = 2, operateType = 3)
     @ApiOperation(value = "编辑", notes = "编辑")
     @PostMapping(value = "/edit")
     @RequiresPermissions("account:permission")
     public Result<?> edit(@RequestBody PermissionDataVO permissionDataVO) {
         permissionDataService.updatePermissionData(permissionDataVO);
         // The argument passed here equals this endpoint's AutoLog operateType; delete does the
         // same with 4.
         return commonSuccessResult(3);
     }

	/**
	  *
	  * 删除
	  *
	  * @param id
	  * @return
	  */
	@AutoLog(value = "账号权限-删除授权", logType = 2, operateType = 4)
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @RequiresPermissions("system#permissionData:delete")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id",required = true) String id) {
		// The id goes to the service unchanged, and this method does no lookup of its own.
		permissionDataService.delPermissionData(id);
        return commonSuccessResult(4);
    }

   /**
     *
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id",required = true) String id) {
        PermissionDataVO dataVO = new PermissionDataVO();
        // This id is a sub-account id, not a PermissionData id.
        ElsSubAccount byId = elsSubAccountService.getById(id);
        // A missing user and one from another tenant get the same not-found error, so the two
        // cases can't be told apart.
        if (byId == null || !Objects.equals(TenantContext.getTenant(), byId.getElsAccount())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_jDxMKW_782540b3", "用户不存在！"));
        }
        // Matching properties are copied from the account into the view before the permission list
        // is attached.
        BeanUtil.copyProperties(byId, dataVO);
        QueryWrapper<PermissionData> queryWrapper = new QueryWrapper<>();
        // Permission rows are linked to an account by the els_account and sub_account pair, not by
        // id.
        queryWrapper.eq("els_account", byId.getElsAccount());
        queryWrapper.eq("sub_account", byId.getSubAccount());
        List<PermissionData> list = permissionDataService.list(queryWrapper);
        dataVO.setPermissionDataList(list);
        return Result.ok(dataVO);
    }



     /**
     * 导出excel
     *
     * @param request
     * @param permissionData
     */
     @AutoLog(value = "账号权限-导出Excel", logType = 2, operateType = 6)
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("system#permissionData:exportXls")
    public ModelAndView exportXls(HttpServletRequest request, PermissionData permissionData,@RequestBody SelectionsDto selectionsDto) {

		QueryWrapper<PermissionData> queryWrapper = QueryGenerator.initQueryWrapper(permissionData, request.getParameterMap());
		// The principal is used only to put the exporting user's real name in the export header.
		LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
		// 获取选中的数据
        String[] ids = selectionsDto.getSelections();
        // When rows are selected, clear() drops the generated field and parameter filters, and the
        // wrapper is rebuilt with only the request's sort order plus an id IN condition; with no
        // selection the generated filters stay.
        if (ConvertUtils.isNotEmpty(ids)) {
            List<String> selectionList = Arrays.asList(ids);
            if (CollectionUtil.isNotEmpty(selectionList)) {
                queryWrapper.clear();
                Map<String, String[]> parameterMap = request.getParameterMap();
                QueryGenerator.doMultiFieldsOrder(queryWrapper, parameterMap, permissionData);
                queryWrapper.in("id", selectionList);
            }
        }
        // The tenant condition is added after the branch, so it applies in both cases, including
        // after clear().
        queryWrapper.eq("els_account", TenantContext.getTenant());
        List<PermissionData> permissionDataList = permissionDataService.list(queryWrapper);

		//导出文件名称
		ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
		mv.addObject("fileName", "账号权限");
		mv.addObject("entity", PermissionData.class);
		// defineColumnCode is passed through unchanged from the raw request parameters.
		mv.addObject("params", new ExportParams("账号权限", "导出人:"+sysUser.getRealname(), "账号权限", request.getParameter("defineColumnCode")));
		mv.addObject("data", permissionDataList);
		return mv;
    }

     /**
     * 导入
     *
     * @param request
     * @param response
     * @return
     */
     @AutoLog(value = "账号权限-导入Excel", logType = 2, operateType = 5)
    @PostMapping(value = "/importExcel")
    @RequiresPermissions("system#permissionData:importExcel")
    public Result<?> importExcel(HttpServletRequest request, HttpServletResponse response) {
        // Import is handled entirely by BaseController, which is given the entity class to map the
        // rows onto.
        return super.importExcel(request, response, PermissionData.class);
    }

}
