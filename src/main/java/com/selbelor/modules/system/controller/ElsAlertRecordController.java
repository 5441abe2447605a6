/*
 * Endpoints under /system/elsAlertRecord list, create, edit, delete, export and import alert
 * records, each delegating to ElsAlertRecordService or BaseController. Queries are built from the
 * bound ElsAlertRecord and the raw request parameters through QueryGenerator, and this controller
 * adds no els_account condition. Export either keeps those filters or, when rows are selected,
 * swaps them for an id list kept in the request's sort order. It then hands the rows to
 * ELSEntityExcelView.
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
import com.selbelor.modules.system.entity.ElsAlertRecord;
import com.selbelor.modules.system.service.ElsAlertRecordService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.SecurityUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 预警记录
 */
@Api(tags = "预警记录")
@RestController
@RequestMapping("/system/elsAlertRecord")
public class ElsAlertRecordController extends BaseController<ElsAlertRecord, ElsAlertRecordService> {
    /**
     * Used for every read and write here. Writes go through the service's record-specific save,
     * update and delete methods rather than plain CRUD calls.
     */
    @Autowired
    private ElsAlertRecordService elsAlertRecordService;

    /**
     * 分页列表查询
     *
     * @param elsAlertRecord
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(ElsAlertRecord elsAlertRecord, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Unlike the alert config list, no account condition is appended, so only the request's
        // own filters limit the rows.
        QueryWrapper<ElsAlertRecord> queryWrapper = QueryGenerator.initQueryWrapper(elsAlertRecord, req.getParameterMap());
        // pageNo and pageSize default to 1 and 10. With pageNo=2 and pageSize=20 the request asks
        // for rows 21 to 40.
        Page<ElsAlertRecord> page = new Page<ElsAlertRecord>(pageNo, pageSize);
        IPage<ElsAlertRecord> pageList = elsAlertRecordService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param elsAlertRecord
     * @return
     */
    @AutoLog(value = "预警记录-添加", logType = 2, operateType = 2)
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody ElsAlertRecord elsAlertRecord) {
        // The request body is saved as sent, with no generated code, and the same object is
        // returned.
        elsAlertRecordService.saveElsAlertRecord(elsAlertRecord);
        return Result.ok(elsAlertRecord);
    }

    /**
     * 编辑
     *
     * @param elsAlertRecord
     * @return
     */
    @AutoLog(value = "预警记录-编辑", logType = 2, operateType = 3)
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody ElsAlertRecord elsAlertRecord) {
        elsAlertRecordService.updateElsAlertRecord(elsAlertRecord);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "预警记录-通过id删除", logType = 2, operateType = 4)
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        elsAlertRecordService.delElsAlertRecord(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "预警记录-批量删除", logType = 2, operateType = 4)
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Ids are split on commas without trimming. For example "x,y" yields [x, y], while "x, y"
        // yields [x, " y"], and the leading space is passed on to the service.
        List<String> idList = Arrays.asList(ids.split(","));
        elsAlertRecordService.delBatchElsAlertRecord(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        ElsAlertRecord elsAlertRecord = elsAlertRecordService.getById(id);
        // The entity is returned directly, with no child items attached.
        return Result.ok(elsAlertRecord);
    }

    /**
     * 导出Excel
     *
     * @param request
     * @param elsAlertRecord
     * @param selectionsDto
     * @return
     */
    @AutoLog(value = "预警记录-导出Excel", logType = 2, operateType = 6)
    @PostMapping(value = "/exportXls")
    public ModelAndView exportXls(HttpServletRequest request, ElsAlertRecord elsAlertRecord, @RequestBody SelectionsDto selectionsDto) {
        QueryWrapper<ElsAlertRecord> queryWrapper = QueryGenerator.initQueryWrapper(elsAlertRecord, request.getParameterMap());
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        String[] ids = selectionsDto.getSelections();
        // With selections, the filters are cleared and replaced by an id list while the request's
        // sort order is rebuilt. Without them, the request filters apply to all rows.
        if (ConvertUtils.isNotEmpty(ids)) {
            List<String> selectionList = Arrays.asList(ids);
            if (CollectionUtil.isNotEmpty(selectionList)) {
                // 只导出选中的行，保留请求中的排序
                queryWrapper.clear();
                Map<String, String[]> parameterMap = request.getParameterMap();
                QueryGenerator.doMultiFieldsOrder(queryWrapper, parameterMap, elsAlertRecord);
                queryWrapper.in("id", selectionList);
            }
        }
        // No account condition is added before listing, in either branch.
        List<ElsAlertRecord> elsAlertRecordList = elsAlertRecordService.list(queryWrapper);
        // 导出Excel
        ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
        mv.addObject("fileName", "预警记录");
        mv.addObject("entity", ElsAlertRecord.class);
        // The exporter's name is taken from the Shiro principal's real name. defineColumnCode
        // comes straight from the request and is null when absent.
        mv.addObject("params", new ExportParams("预警记录", "导出人:" + sysUser.getRealname(),
        		"预警记录", request.getParameter("defineColumnCode")));
        mv.addObject("data", elsAlertRecordList);
        return mv;
    }

    /**
     * 导入Excel
     *
     * @param request
     * @param response
     * @return
     */
    @AutoLog(value = "预警记录-导入Excel", logType = 2, operateType = 5)
    @PostMapping(value = "/importExcel")
    public Result<?> importExcel(HttpServletRequest request, HttpServletResponse response) {
        // Reading the uploaded file and saving its rows are left to BaseController for the
        // ElsAlertRecord class.
        return super.importExcel(request, response, ElsAlertRecord.class);
    }

}
