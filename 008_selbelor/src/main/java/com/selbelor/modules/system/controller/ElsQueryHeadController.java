/*
 * REST endpoints under /system/elsQueryHead manage saved query schemes, each a head record with a
 * list of item rows. Writes copy the incoming VO onto a new head entity, stamp owner fields from
 * the session, and pass the head together with its item list to ElsQueryHeadService. Reads return
 * either bare heads or a VO that joins a head with the items ElsQueryItemService finds by head id.
 * Export and import use that same VO shape for spreadsheet rows, so a head's items travel with it
 * in both directions.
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
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.framework.poi.excel.ExcelImportUtil;
import com.selbelor.framework.poi.excel.entity.ExportParams;
import com.selbelor.framework.poi.excel.entity.ImportParams;
import com.selbelor.framework.poi.excel.view.ELSEntityExcelView;
import com.selbelor.modules.system.entity.ElsQueryHead;
import com.selbelor.modules.system.entity.ElsQueryItem;
import com.selbelor.modules.system.service.ElsQueryHeadService;
import com.selbelor.modules.system.service.ElsQueryItemService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.system.vo.ElsQueryHeadVO;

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
 * @Description: 高级查询头
 */
@RestController
@RequestMapping("/system/elsQueryHead")
@Api(tags = "高级查询头")
public class ElsQueryHeadController extends BaseController<ElsQueryHead, ElsQueryHeadService> {
    /**
     * Used only by importExcel, to record a failure with its stack trace.
     */
    private static final Logger log = LoggerFactory.getLogger(ElsQueryHeadController.class);
    @Autowired
    private ElsQueryHeadService elsQueryHeadService;
    /**
     * Only ever used here for selectByMainId lookups; items are written through the head service's
     * saveMain and updateMain calls.
     */
    @Autowired
    private ElsQueryItemService elsQueryItemService;

    /**
     * 分页列表查询
     *
     * @param elsQueryHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(ElsQueryHead elsQueryHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filter conditions come from the bound entity and every raw request parameter, so extra
        // query-string parameters also shape the result.
        QueryWrapper<ElsQueryHead> queryWrapper = QueryGenerator.initQueryWrapper(elsQueryHead, req.getParameterMap());
        // Page numbers start at 1: the defaults return rows 1 to 10, and pageNo=3 with pageSize=20
        // covers rows 41 to 60.
        Page<ElsQueryHead> page = new Page<ElsQueryHead>(pageNo, pageSize);
        // Only heads are listed; clients fetch the items through queryElsQueryItemByMainId.
        IPage<ElsQueryHead> pageList = elsQueryHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param elsQueryHeadPage
     * @return
     */
    @AutoLog(value = "高级查询头-添加", logType = 2, operateType = 2)
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody ElsQueryHeadVO elsQueryHeadPage) {
        ElsQueryHead elsQueryHead = new ElsQueryHead();
        // Copies same-named properties from the VO; the item list is passed separately to saveMain
        // below.
        BeanUtils.copyProperties(elsQueryHeadPage, elsQueryHead);
        // Set after the copy, so the logged-in user's sub-account overrides any value in the body,
        // and queryByTableCode can later find this scheme for that user.
        elsQueryHead.setSubAccount(getCurrentUser().getSubAccount());
        elsQueryHeadService.saveMain(elsQueryHead, elsQueryHeadPage.getElsQueryItemList());
        // Returns the saved head entity itself, whereas edit and delete return only a status
        // message.
        return Result.ok(elsQueryHead);
    }

    /**
     * 编辑
     *
     * @param elsQueryHeadPage
     * @return
     */
    @AutoLog(value = "高级查询头-编辑", logType = 2, operateType = 3)
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody ElsQueryHeadVO elsQueryHeadPage) {
        ElsQueryHead elsQueryHead = new ElsQueryHead();
        BeanUtils.copyProperties(elsQueryHeadPage, elsQueryHead);
        // Both owner fields are overwritten after the copy, so the head sent to updateMain carries
        // the caller's sub-account and the current tenant whatever the body says.
        elsQueryHead.setSubAccount(getCurrentUser().getSubAccount());
        elsQueryHead.setElsAccount(TenantContext.getTenant());
        elsQueryHeadService.updateMain(elsQueryHead, elsQueryHeadPage.getElsQueryItemList());
        // Passes 3 for edit, and the delete endpoints pass 4, the same numbers as the operateType
        // in their AutoLog annotations.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "高级查询头-通过id删除", logType = 2, operateType = 4)
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // The id is handed to the head service's delMain unchanged.
        elsQueryHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "高级查询头-批量删除", logType = 2, operateType = 4)
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // ids is comma-separated, so "a,b,c" becomes [a, b, c]; "a,,b" yields an empty id in the
        // middle, while trailing commas are dropped by split.
        this.elsQueryHeadService.delBatchMain(Arrays.asList(ids.split(",")));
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
        // An unknown id gives null here, and the copy on the next lines then throws, because
        // Spring's copyProperties rejects a null source.
        ElsQueryHead elsQueryHead = elsQueryHeadService.getById(id);
        ElsQueryHeadVO elsQueryHeadVO = new ElsQueryHeadVO();
        BeanUtils.copyProperties(elsQueryHead, elsQueryHeadVO);
        // Items are looked up by the requested id and attached to the VO, so one call returns the
        // head and all its rows.
        List<ElsQueryItem> elsQueryItemList = elsQueryItemService.selectByMainId(id);
        elsQueryHeadVO.setElsQueryItemList(elsQueryItemList);
        return Result.ok(elsQueryHeadVO);

    }

    /**
     * 通过tableCode查询已保存的查询方案列表
     *
     * @param tableCode
     * @return
     */
    @ApiOperation(value = "通过tableCode查询已保存的查询方案列表", notes = "通过tableCode查询已保存的查询方案列表")
    @GetMapping(value = "/queryByTableCode")
    public Result<?> queryByTableCode(@RequestParam(name = "tableCode", required = true) String tableCode) {
        QueryWrapper<ElsQueryHead> queryWrapper = new QueryWrapper<>();
        // Tenant, table code and the caller's sub-account together restrict the list to schemes
        // this user saved for this table in the current tenant.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.eq("table_code", tableCode);
        queryWrapper.eq("sub_account", getCurrentUser().getSubAccount());
        List<ElsQueryHead> headList = elsQueryHeadService.list(queryWrapper);
        return Result.ok(headList);
    }

    /**
     * 通过高级查询头id查询高级查询行
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过高级查询头id查询高级查询行", notes = "通过高级查询头id查询高级查询行")
    @GetMapping(value = "/queryElsQueryItemByMainId")
    public Result<?> queryElsQueryItemListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Same item lookup queryById uses, without loading the head.
        List<ElsQueryItem> elsQueryItemList = elsQueryItemService.selectByMainId(id);
        return Result.ok(elsQueryItemList);
    }


    /**
     * 导出excel
     *
     * @param request
     * @param elsQueryHead
     */
    @AutoLog(value = "高级查询头-导出xcel", logType = 2, operateType = 6)
    @PostMapping(value = "/exportXls")
    public ModelAndView exportXls(HttpServletRequest request, ElsQueryHead elsQueryHead,
                                  @RequestBody SelectionsDto selectionsDto) {
        // Default export filter, used as built when the body selects no rows.
        QueryWrapper<ElsQueryHead> queryWrapper = QueryGenerator.initQueryWrapper(elsQueryHead, request.getParameterMap());
        // The principal's real name is written into the export's second title line.
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        String[] ids = selectionsDto.getSelections();
        // When the body lists selected ids, clear() drops the parameter-based filter and only
        // ordering plus id IN (...) remain, so the selection wins over search criteria; selections
        // ["a","b"] export exactly those two heads.
        if (ConvertUtils.isNotEmpty(ids)) {
            List<String> selectionList = Arrays.asList(ids);
            if (CollectionUtil.isNotEmpty(selectionList)) {
                queryWrapper.clear();
                Map<String, String[]> parameterMap = request.getParameterMap();
                // Restores ordering from the request parameters, since clear() removed it along
                // with the filters.
                QueryGenerator.doMultiFieldsOrder(queryWrapper, parameterMap, elsQueryHead);
                //按选中数据筛选
                queryWrapper.in("id", selectionList);
            }
        }
        List<ElsQueryHeadVO> pageList = new ArrayList<>();
        // One item query runs per exported head, so each VO row carries its own items.
        List<ElsQueryHead> elsQueryHeadList = elsQueryHeadService.list(queryWrapper);
        for (ElsQueryHead temp : elsQueryHeadList) {
            ElsQueryHeadVO vo = new ElsQueryHeadVO();
            BeanUtils.copyProperties(temp, vo);
            List<ElsQueryItem> elsQueryItemList = elsQueryItemService.selectByMainId(temp.getId());
            vo.setElsQueryItemList(elsQueryItemList);
            pageList.add(vo);
        }
        // 导出Excel
        ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
        // The excel view reads these model entries by key: file name, the VO class for column
        // mapping, the export parameters and the rows.
        mv.addObject("fileName", "高级查询头");
        mv.addObject("entity", ElsQueryHeadVO.class);
        // Holds the title, a second title naming the exporter, the sheet name and the optional
        // defineColumnCode request parameter, which is null when absent.
        mv.addObject("params", new ExportParams("高级查询头数据", "导出人:" + sysUser.getRealname(), "高级查询头", request.getParameter("defineColumnCode")));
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
    @AutoLog(value = "高级查询头-导入xcel", logType = 2, operateType = 5)
    @PostMapping(value = "/importExcel")
    public Result<?> importExcel(HttpServletRequest request, HttpServletResponse response) {
        // The cast assumes a multipart request; any other request type throws a ClassCastException
        // here.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        Iterator<Map.Entry<String, MultipartFile>> iterator = fileMap.entrySet().iterator();
        // Only the first file the map yields is imported; a request with no file falls through to
        // the failure result at the end.
        if (iterator.hasNext()) {
            Map.Entry<String, MultipartFile> entity = iterator.next();
            MultipartFile file = entity.getValue();
            ImportParams params = new ImportParams();
            // The sheet is read as two title rows, then one header row, then data.
            params.setTitleRows(2);
            params.setHeadRows(1);
            params.setNeedSave(true);
            try {
                List<ElsQueryHeadVO> list = ExcelImportUtil.importExcel(file.getInputStream(), ElsQueryHeadVO.class, params);
                // Each parsed VO becomes a new head saved with its items; owner fields are not
                // stamped here, so they are whatever the copied row holds. Heads saved before a
                // failing row are not undone by this method.
                for (ElsQueryHeadVO page : list) {
                    ElsQueryHead po = new ElsQueryHead();
                    BeanUtils.copyProperties(page, po);
                    elsQueryHeadService.saveMain(po, page.getElsQueryItemList());
                }
                // Reports the number of parsed VOs, substituted into ${0} of the localized
                // message.
                return Result.ok(I18nUtil.translate("i18n_alert_QIuNLRWWFcW_6e8a1fc", "文件导入成功！数据行数:${0}", String.valueOf(list.size())));
            } catch (Exception e) {
                // Any exception from parsing or saving is logged, and its message is appended to
                // the failure text.
                log.error(e.getMessage(), e);
                return Result.error(I18nUtil.translate("i18n_alert_QIuNKm_c396138c", "文件导入失败:") + e.getMessage());
            } finally {
                try {
                    // A close failure is only printed and does not change the result already
                    // chosen above.
                    file.getInputStream().close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when the request carries no file.
        return Result.error(I18nUtil.translate("i18n_alert_QIuNKm_c396138c", "文件导入失败!"));
    }

}
