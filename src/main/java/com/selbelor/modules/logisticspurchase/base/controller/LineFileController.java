/*
 * Handles line file records over REST. It offers a paged query, add, edit, delete by id or by
 * comma-separated ids, lookup by id, freeze, thaw and Excel export. Every action checks a Shiro
 * permission and hands the work to LineFileService or the inherited base controller. Changing
 * actions are also recorded through AutoLog.
 */
package com.selbelor.modules.logisticspurchase.base.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.logisticspurchase.base.entity.LineFile;
import com.selbelor.modules.logisticspurchase.base.excel.LineFileExportServiceImpl;
import com.selbelor.modules.logisticspurchase.base.service.LineFileService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

@Api(tags = "线路档案信息")
@RestController
@RequestMapping("/lpbase/lineFile")
public class LineFileController extends BaseController<LineFile, LineFileService> {
    @Autowired
    private LineFileService lineFileService;

    /**
     * 分页列表查询
     *
     * @param lineFile
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("lpbase#lineFile:list")
    public Result<?> queryPageList(LineFile lineFile,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters come from the bound LineFile fields together with the raw request parameters.
        // There is no extra fixed condition, unlike the difference item list.
        QueryWrapper<LineFile> queryWrapper = QueryGenerator.initQueryWrapper(lineFile, req.getParameterMap());
        Page<LineFile> page = new Page<LineFile>(pageNo, pageSize);
        IPage<LineFile> pageList = lineFileService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @AutoLog(value = "线路档案信息-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("lpbase#lineFile:add")
    public Result<?> add(@RequestBody LineFile lineFile) {
        // The same object that was passed to saveLineFile is returned, so the response shows
        // whatever that call set on it.
        lineFileService.saveLineFile(lineFile);
        return Result.ok(lineFile);
    }

    @AutoLog(value = "线路档案信息-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("lpbase#lineFile:add")
    public Result<?> edit(@RequestBody LineFile lineFile) {
        // Success is reported through the base controller's shared result helper rather than by
        // returning the edited record.
        lineFileService.updateLineFile(lineFile);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "线路档案信息-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("lpbase#lineFile:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        lineFileService.delLineFile(id);
        return commonSuccessResult(4);
    }

    @AutoLog(value = "线路档案信息-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("lpbase#lineFile:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splits on commas, so "a,b" becomes two ids and an empty string becomes a single empty
        // id. The list has a fixed size because it comes from Arrays.asList.
        List<String> idList = Arrays.asList(ids.split(","));
        lineFileService.delBatchLineFile(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("lpbase#lineFile:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // An id that does not exist still gives an OK result, with null data.
        LineFile lineFile = lineFileService.getById(id);
        return Result.ok(lineFile);
    }

    @AutoLog(value = "线路档案信息-通过id解冻")
    @ApiOperation(value = "通过id解冻", notes = "通过id解冻")
    @GetMapping(value = "/thaw")
    @RequiresPermissions("lpbase#lineFile:thaw")
    public Result<?> thaw(@RequestParam(name = "id") String id) {
        // Unfreezing is left entirely to the service, and this endpoint only reports success.
        lineFileService.thawLineFile(id);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "线路档案信息-通过id冻结")
    @ApiOperation(value = "通过id冻结", notes = "通过id冻结")
    @GetMapping(value = "/frozen")
    @RequiresPermissions("lpbase#lineFile:frozen")
    public Result<?> frozen(@RequestParam(name = "id") String id) {
        // Freezing mirrors thaw, with the state change done by the service.
        lineFileService.frozenLineFile(id);
        return commonSuccessResult(3);
    }

    @PostMapping(value = "/exportXls")
    @RequiresPermissions("lpbase#lineFile:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Export is handed to the base controller, which uses LineFileExportServiceImpl together
        // with the posted parameters.
        return super.exportXls(request, object, LineFileExportServiceImpl.class);
    }
}
