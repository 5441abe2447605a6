/*
 * Serves the REST endpoints for message configuration heads and the item lines that belong to each
 * head. The list endpoints build a paged query from the request and filter it either by the
 * caller's tenant account or by one fixed account. Add, edit and import copy each view object into
 * a head entity, then pass that entity and its item list to the head service's saveMain or
 * updateMain. Reads by id, and Excel export, load the head first and then fetch its items through
 * the item service by head id.
 */
package com.selbelor.modules.message.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.framework.poi.excel.ExcelImportUtil;
import com.selbelor.framework.poi.excel.entity.ExportParams;
import com.selbelor.framework.poi.excel.entity.ImportParams;
import com.selbelor.framework.poi.excel.view.ELSEntityExcelView;
import com.selbelor.modules.message.entity.ElsMsgConfigHead;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.service.ElsMsgConfigHeadService;
import com.selbelor.modules.message.service.ElsMsgConfigItemService;
import com.selbelor.modules.message.vo.ElsMsgConfigHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.SecurityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 消息配置头
 */
@RestController
@RequestMapping("/message/elsMsgConfigHead")
@Api(tags = "消息配置头")
public class ElsMsgConfigHeadController extends BaseController<ElsMsgConfigHead, ElsMsgConfigHeadService> {
    /**
     * Only the import endpoint uses this logger, to record the exception when an import fails.
     */
    private static final Logger log = LoggerFactory.getLogger(ElsMsgConfigHeadController.class);

    /**
     * Writes and deletes heads together with their items through saveMain, updateMain, delMain and
     * delBatchMain, and also serves the plain page, list and getById reads.
     */
    @Autowired
    private ElsMsgConfigHeadService elsMsgConfigHeadService;
    /**
     * Used only for reads here: selectByMainId returns the item lines stored under one head id.
     */
    @Autowired
    private ElsMsgConfigItemService elsMsgConfigItemService;

    /**
     * 分页列表查询
     *
     * @param elsMsgConfigHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(ElsMsgConfigHead elsMsgConfigHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator turns the non-empty fields of the bound entity and the raw request
        // parameters into query conditions.
        QueryWrapper<ElsMsgConfigHead> queryWrapper = QueryGenerator.initQueryWrapper(elsMsgConfigHead, req.getParameterMap());
        // The tenant filter is added after the generated conditions, so every request is limited
        // to the current tenant's rows whatever filters it sends.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // Page numbers start at 1. With pageNo=2 and pageSize=10, the page holds records 11 to 20
        // of the filtered result.
        Page<ElsMsgConfigHead> page = new Page<ElsMsgConfigHead>(pageNo, pageSize);
        IPage<ElsMsgConfigHead> pageList = elsMsgConfigHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 系统级分页列表查询
     *
     * @param elsMsgConfigHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "系统级分页列表查询", notes = "系统级分页列表查询")
    @GetMapping(value = "/sysList")
    public Result<?> querySysPageList(ElsMsgConfigHead elsMsgConfigHead,
                                      @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                      @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                      HttpServletRequest req) {
        QueryWrapper<ElsMsgConfigHead> queryWrapper = QueryGenerator.initQueryWrapper(elsMsgConfigHead, req.getParameterMap());
        // Unlike /list, this pins els_account to a literal value and ignores the caller's tenant.
        queryWrapper.eq("els_account", "100000");
        Page<ElsMsgConfigHead> page = new Page<ElsMsgConfigHead>(pageNo, pageSize);
        IPage<ElsMsgConfigHead> pageList = elsMsgConfigHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param elsMsgConfigHeadPage
     * @return
     */
    @AutoLog(value = "消息配置头-添加", logType = 2, operateType = 2)
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody ElsMsgConfigHeadVO elsMsgConfigHeadPage) {
        ElsMsgConfigHead elsMsgConfigHead = new ElsMsgConfigHead();
        // Copies the head's same-named properties. The item list is passed to saveMain as a
        // separate argument.
        BeanUtils.copyProperties(elsMsgConfigHeadPage, elsMsgConfigHead);
        elsMsgConfigHeadService.saveMain(elsMsgConfigHead, elsMsgConfigHeadPage.getElsMsgConfigItemList());
        // The response carries the head entity built here, not the submitted view object.
        return Result.ok(elsMsgConfigHead);
    }

    /**
     * 编辑
     *
     * @param elsMsgConfigHeadPage
     * @return
     */
    @AutoLog(value = "消息配置头-编辑", logType = 2, operateType = 3)
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody ElsMsgConfigHeadVO elsMsgConfigHeadPage) {
        ElsMsgConfigHead elsMsgConfigHead = new ElsMsgConfigHead();
        BeanUtils.copyProperties(elsMsgConfigHeadPage, elsMsgConfigHead);
        elsMsgConfigHeadService.updateMain(elsMsgConfigHead, elsMsgConfigHeadPage.getElsMsgConfigItemList());
        // The success code 3 matches this endpoint's operateType of 3. The delete endpoints below
        // pass 4 in the same way.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "消息配置头-通过id删除", logType = 2, operateType = 4)
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // How the head's item lines are handled is left to delMain.
        elsMsgConfigHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "消息配置头-批量删除", logType = 2, operateType = 4)
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // The ids are split on commas, so "a,b" becomes [a, b]. Trailing empty parts are dropped,
        // so "a,b," also gives [a, b], but "a,,b" keeps an empty id in the middle.
        this.elsMsgConfigHeadService.delBatchMain(Arrays.asList(ids.split(",")));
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
        // If no head has this id, getById returns null and Spring's copyProperties rejects the
        // null source with an IllegalArgumentException.
        ElsMsgConfigHead elsMsgConfigHead = elsMsgConfigHeadService.getById(id);
        ElsMsgConfigHeadVO elsMsgConfigHeadVO = new ElsMsgConfigHeadVO();
        BeanUtils.copyProperties(elsMsgConfigHead, elsMsgConfigHeadVO);

        // The items are looked up by the requested id, not by the loaded entity's id.
        List<ElsMsgConfigItem> elsMsgConfigItemList = elsMsgConfigItemService.selectByMainId(id);
        elsMsgConfigHeadVO.setElsMsgConfigItemList(elsMsgConfigItemList);
        return Result.ok(elsMsgConfigHeadVO);
    }

    /**
     * 通过主表id查询详情
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过消息配置头id查询消息配置行", notes = "通过消息配置头id查询消息配置行")
    @GetMapping(value = "/queryElsMsgConfigItemByMainId")
    public Result<?> queryElsMsgConfigItemListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns only the item lines, without the head. An unknown id gives whatever
        // selectByMainId returns for no matches.
        List<ElsMsgConfigItem> elsMsgConfigItemList = elsMsgConfigItemService.selectByMainId(id);
        return Result.ok(elsMsgConfigItemList);
    }

    /**
     * 导出excel
     *
     * @param request
     * @param elsMsgConfigHead
     */
    @AutoLog(value = "消息配置头-导出Excel", logType = 2, operateType = 6)
    @GetMapping(value = "/exportXls")
    public ModelAndView exportXls(HttpServletRequest request, ElsMsgConfigHead elsMsgConfigHead) {
        // Step.1 组装查询条件查询数据
        QueryWrapper<ElsMsgConfigHead> queryWrapper = QueryGenerator.initQueryWrapper(elsMsgConfigHead, request.getParameterMap());
        // The logged-in principal supplies the exporter's real name for the sheet's second title.
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();

        //Step.2 获取导出数据
        List<ElsMsgConfigHeadVO> pageList = new ArrayList<ElsMsgConfigHeadVO>();
        // No tenant condition is added here, so the export rows come only from the generated query
        // conditions.
        List<ElsMsgConfigHead> elsMsgConfigHeadList = elsMsgConfigHeadService.list(queryWrapper);
        for (ElsMsgConfigHead temp : elsMsgConfigHeadList) {
            ElsMsgConfigHeadVO vo = new ElsMsgConfigHeadVO();
            BeanUtils.copyProperties(temp, vo);
            // Runs one item query per head. Exporting 50 heads costs 51 queries in all.
            List<ElsMsgConfigItem> elsMsgConfigItemList = elsMsgConfigItemService.selectByMainId(temp.getId());
            vo.setElsMsgConfigItemList(elsMsgConfigItemList);
            pageList.add(vo);
        }

        // Step.3 导出Excel
        ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
        // These model keys are read by ELSEntityExcelView when it renders the workbook.
        mv.addObject("fileName", "消息配置头");
        mv.addObject("entity", ElsMsgConfigHeadVO.class);
        // The defineColumnCode request parameter is passed through unchanged, and is null when the
        // request does not send it.
        mv.addObject("params", new ExportParams("消息配置头数据", "导出人:" + sysUser.getRealname(), "消息配置头", request.getParameter("defineColumnCode")));
        mv.addObject("data", pageList);
        return mv;
    }

    /**
     * 通过excel导入数据
     *
     * @param request
     * @param response
     * @return
     */
    @AutoLog(value = "消息配置头-导入Excel", logType = 2, operateType = 5)
    @PostMapping(value = "/importExcel")
    public Result<?> importExcel(HttpServletRequest request, HttpServletResponse response) {
        // The cast needs a multipart request. A plain request fails here with a ClassCastException
        // before anything is read.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        Iterator iterator = fileMap.entrySet().iterator();
        // Only the first uploaded file is imported, and any further files are ignored. With no
        // file at all, control falls through to the error at the end.
        if (iterator.hasNext()) {
            Map.Entry<String, MultipartFile> entity = (Map.Entry<String, MultipartFile>) iterator.next();
            MultipartFile file = entity.getValue();
            ImportParams params = new ImportParams();
            // The sheet is read as two title rows followed by one header row, with data below
            // them.
            params.setTitleRows(2);
            params.setHeadRows(1);
            params.setNeedSave(true);
            try {
                // Each parsed view object stands for one head together with its item lines.
                List<ElsMsgConfigHeadVO> list = ExcelImportUtil.importExcel(file.getInputStream(), ElsMsgConfigHeadVO.class, params);
                // Heads are saved one by one. If a later row throws, the catch returns an error,
                // but rows already passed to saveMain are not undone here.
                for (ElsMsgConfigHeadVO page : list) {
                    ElsMsgConfigHead po = new ElsMsgConfigHead();
                    BeanUtils.copyProperties(page, po);
                    elsMsgConfigHeadService.saveMain(po, page.getElsMsgConfigItemList());
                }
                // The count is the number of heads parsed. Five heads give the message ending in
                // 数据行数:5.
                return Result.ok("文件导入成功！数据行数:" + list.size());
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                // The error result passes the exception message back to the caller.
                return Result.error("文件导入失败:" + e.getMessage());
            } finally {
                try {
                    // The finally block runs on both success and failure, and this close is
                    // attempted each time.
                    file.getInputStream().close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Returned only when the request contained no uploaded file.
        return Result.error("文件导入失败！");
    }

}
