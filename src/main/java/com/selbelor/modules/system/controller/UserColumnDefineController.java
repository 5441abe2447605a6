/*
 * Serves the /userColumnDefine endpoints, which store each user's column layout for a table code
 * as UserColumnDefine rows and also offer generic paging, CRUD, Excel export and Excel import over
 * the same entity. The current-user endpoints read the Shiro principal, so they need an
 * authenticated subject whose principal is a LoginUser. Saving stamps each incoming row with that
 * user, the path's table code, its list position and audit fields before one service call writes
 * the batch. Export builds a query either from request filters or from explicitly selected ids and
 * hands the rows to an Excel view.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.SelectionsDto;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.framework.poi.excel.entity.ExportParams;
import com.selbelor.framework.poi.excel.view.ELSEntityExcelView;
import com.selbelor.modules.system.entity.UserColumnDefine;
import com.selbelor.modules.system.service.UserColumnDefineService;
import com.selbelor.modules.system.vo.UserColumnDefineVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.SecurityUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 用户自定义列
 */
@Api(tags = "用户自定义列")
@RestController
@RequestMapping("/userColumnDefine")
public class UserColumnDefineController extends BaseController<UserColumnDefine, UserColumnDefineService> {
    /**
     * The service that every handler in this controller calls, for the custom layout queries as
     * well as the generic page, save, update and remove operations.
     */
    @Autowired
    private UserColumnDefineService userColumnDefineService;


    /**
     * 用户自定义列-查询当前用户自定义列
     *
     * @param tableCode
     * @param req
     * @return
     */
    @ApiOperation(value = "用户自定义列-查询当前用户自定义列", notes = "用户自定义列-查询当前用户自定义列")
    @GetMapping(value = "/queryCurrentUserColumnDefine/{tableCode}")
    public Result<?> queryCurrentUserColumnDefine(@PathVariable("tableCode") String tableCode
                                                  , HttpServletRequest req) {
        // The user id is taken from the login session rather than from the request, so a caller
        // only ever reads the layout stored under its own id for this table code.
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        // The service returns typed view objects here, while the JSON endpoint below returns the
        // same user and table lookup as a JSONArray.
        List<UserColumnDefineVO> list = userColumnDefineService.getUserColumnDefine(sysUser.getId(), tableCode);
        return Result.ok(list);
    }


    /**
     * 用户自定义列-查询当前用户自定义列json
     *
     * @param tableCode
     * @param req
     * @return
     */
    @ApiOperation(value = "用户自定义列-查询当前用户自定义列json", notes = "用户自定义列-查询当前用户自定义列json")
    @GetMapping(value = "/queryCurrentUserColumnDefineJson/{tableCode}")
    public Result<?> queryCurrentUserColumnDefineJson(@PathVariable("tableCode") String tableCode,
                                                      HttpServletRequest req) {
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        JSONArray jsonArray = userColumnDefineService.getUserColumnDefineJson(sysUser.getId(), tableCode);
        return Result.ok(jsonArray);
    }


    /**
     * 用户自定义列-保存当前用户自定义列
     *
     * @param tableCode
     * @param userColumnDefineList
     * @return
     */
    @ApiOperation(value = "用户自定义列-保存当前用户自定义列", notes = "用户自定义列-保存当前用户自定义列")
    @PostMapping(value = "/saveCurrentUserColumnDefine/{tableCode}")
    public Result<?> saveCurrentUserColumnDefine(@PathVariable("tableCode") String tableCode,
                                                 @RequestBody(required = true) List<UserColumnDefine> userColumnDefineList
                                                 , HttpServletRequest req) {
        // Any userId or tableCode sent in the body is overwritten in the loop below, so saved rows
        // always belong to the logged-in user and to the table named in the path.
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        // A single Date is created once, so every row in one save shares an identical create and
        // update timestamp.
        Date date = new Date();
        for (int i = 0; i < userColumnDefineList.size(); i++) {
            UserColumnDefine userColumnDefine = userColumnDefineList.get(i);
            userColumnDefine.setUserId(sysUser.getId());
            userColumnDefine.setTableCode(tableCode);

            // The list index becomes the sort order, so the order of the request array is the
            // order of the saved columns; a three-item body gets 0, 1 and 2.
            userColumnDefine.setSortOrder(new BigDecimal(i));
            // The tenant account comes from the base controller, not from the body, so clients
            // cannot place rows under another account through this field.
            userColumnDefine.setElsAccount(getTenantId());

            // Both create and update audit fields are set on every save, so each submitted row is
            // stamped as created by the current sub-account at this moment.
            userColumnDefine.setCreateBy(sysUser.getSubAccount());
            userColumnDefine.setUpdateBy(sysUser.getSubAccount());
            userColumnDefine.setCreateTime(date);
            userColumnDefine.setUpdateTime(date);
        }
        // The whole stamped list goes to the service in one call, only after every element has
        // been filled in.
        userColumnDefineService.saveUserColumnDefine(userColumnDefineList);
        return commonSuccessResult(2);
    }


    /**
     * 用户自定义列-清除当前用户自定义列
     *
     * @param tableCode
     * @return
     */
    @ApiOperation(value = "用户自定义列-清除当前用户自定义列", notes = "用户自定义列-清除当前用户自定义列")
    @PostMapping(value = "/clearCurrentUserColumnDefine/{tableCode}")
    public Result<?> clearCurrentUserColumnDefine(@PathVariable("tableCode") String tableCode) {
        // Only the table code is passed on; unlike the other current-user endpoints, no principal
        // is read here.
        userColumnDefineService.clearUserColumnDefine(tableCode);
        return commonSuccessResult(2);
    }


    /**
     * 用户自定义列-分页列表查询
     *
     * @param userColumnDefine
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "用户自定义列-分页列表查询", notes = "用户自定义列-分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(UserColumnDefine userColumnDefine,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds the filter from the bound entity fields together with the raw request parameters.
        QueryWrapper<UserColumnDefine> queryWrapper = QueryGenerator.initQueryWrapper(userColumnDefine, req.getParameterMap());
        // MyBatis-Plus page numbers start at 1, which matches the default pageNo of 1 with 10 rows
        // per page.
        Page<UserColumnDefine> page = new Page<UserColumnDefine>(pageNo, pageSize);
        IPage<UserColumnDefine> pageList = userColumnDefineService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 用户自定义列-添加
     *
     * @param userColumnDefine
     * @return
     */
    @ApiOperation(value = "用户自定义列-添加", notes = "用户自定义列-添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody UserColumnDefine userColumnDefine) {
        // The body is saved as sent, without the user, tenant, sort order or audit stamping that
        // saveCurrentUserColumnDefine applies.
        userColumnDefineService.save(userColumnDefine);
        return commonSuccessResult(2);
    }

    /**
     * 用户自定义列-编辑
     *
     * @param userColumnDefine
     * @return
     */
    @ApiOperation(value = "用户自定义列-编辑", notes = "用户自定义列-编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody UserColumnDefine userColumnDefine) {
        userColumnDefineService.updateById(userColumnDefine);
        return commonSuccessResult(3);
    }

    /**
     * 用户自定义列-通过id删除
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "用户自定义列-通过id删除", notes = "用户自定义列-通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        userColumnDefineService.removeById(id);
        return commonSuccessResult(4);
    }

    /**
     * 用户自定义列-批量删除
     *
     * @param ids
     * @return
     */
    @ApiOperation(value = "用户自定义列-批量删除", notes = "用户自定义列-批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Splitting "a,b,c" gives three ids; trailing commas yield no extra elements, but ",," in
        // the middle yields an empty string id.
        List<String> idList = Arrays.asList(ids.split(","));
        userColumnDefineService.removeByIds(idList);
        return commonSuccessResult(4);
    }

    /**
     * 用户自定义列-通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "用户自定义列-通过id查询", notes = "用户自定义列-通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        UserColumnDefine userColumnDefine = userColumnDefineService.getById(id);
        return Result.ok(userColumnDefine);
    }

    /**
     * 导出excel
     *
     * @param request
     * @param userColumnDefine
     */
    @PostMapping(value = "/exportXls")
    public ModelAndView exportXls(HttpServletRequest request, UserColumnDefine userColumnDefine, @RequestBody SelectionsDto selectionsDto) {
        QueryWrapper<UserColumnDefine> queryWrapper = QueryGenerator.initQueryWrapper(userColumnDefine, request.getParameterMap());
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();

        // When the body carries selected ids, the export covers exactly those rows instead of the
        // filtered query.
        String[] ids = selectionsDto.getSelections();
        if (ConvertUtils.isNotEmpty(ids)) {
            List<String> selectionList = Arrays.asList(ids);
            if (CollectionUtil.isNotEmpty(selectionList)) {
                // Clearing first discards every filter condition built above, so the id list alone
                // decides which rows are exported, with only the ordering taken from the request
                // parameters.
                queryWrapper.clear();
                Map<String, String[]> parameterMap = request.getParameterMap();
                QueryGenerator.doMultiFieldsOrder(queryWrapper, parameterMap, userColumnDefine);
                // The id restriction is added after the ordering, so the exported rows are exactly
                // the selected ids, sorted as the request asks.
                queryWrapper.in("id", selectionList);
            }

        }
        // With no selections, the export uses the full filter built from the entity and request
        // parameters.
        List<UserColumnDefine> userColumnDefineList = userColumnDefineService.list(queryWrapper);
        // 导出Excel
        ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
        mv.addObject("fileName", "用户自定义列");
        mv.addObject("entity", UserColumnDefine.class);
        // The export header names the logged-in user's real name, and defineColumnCode comes
        // straight from the request, so it is null when the parameter is absent.
        mv.addObject("params", new ExportParams("用户自定义列", "导出人:" + sysUser.getRealname(), "用户自定义列", request.getParameter("defineColumnCode")));
        mv.addObject("data", userColumnDefineList);
        return mv;

    }

    /**
     * 导入excel
     *
     * @param request
     * @param response
     * @return
     */
    @RequestMapping(value = "/importExcel", method = RequestMethod.POST)
    public Result<?> importExcel(HttpServletRequest request, HttpServletResponse response) {
        // The base controller's import is reused, with the entity class telling it which type each
        // row maps to.
        return super.importExcel(request, response, UserColumnDefine.class);
    }

    /**
     * 删除校验，固定返回success
     */
    private String checkDelete(String value) {

        // Returns "success" whatever value it is given.
        return "success";
    }

    /**
     * 保存校验，固定返回success
     */
    private String checkExist(String dataId, String value) {

        // Returns "success" for any dataId and value.
        return "success";
    }
}
