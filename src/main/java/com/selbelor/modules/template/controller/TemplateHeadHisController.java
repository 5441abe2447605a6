/*
 * REST endpoints for history records of business template configuration, where each header record
 * owns three child lists: groups, config heads and config items. Writes copy the incoming VO's
 * header fields into an entity and pass that entity and the three child lists to the service's
 * saveMain or updateMain. Reads and the Excel export build a VO by loading each child list by the
 * header id. The list and export queries are restricted to the current tenant's els_account. The
 * Excel import parses rows into VOs and saves each one through the same saveMain path as add.
 */
package com.selbelor.modules.template.controller;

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
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.template.entity.TemplateConfigHeadHis;
import com.selbelor.modules.template.entity.TemplateConfigItemHis;
import com.selbelor.modules.template.entity.TemplateGroupHis;
import com.selbelor.modules.template.entity.TemplateHeadHis;
import com.selbelor.modules.template.service.TemplateConfigHeadHisService;
import com.selbelor.modules.template.service.TemplateConfigItemHisService;
import com.selbelor.modules.template.service.TemplateGroupHisService;
import com.selbelor.modules.template.service.TemplateHeadHisService;
import com.selbelor.modules.template.vo.TemplateHeadHisVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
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
 * @Description: 业务模板配置历史
 */
@RestController
@RequestMapping("/template/templateHeadHis")
@Api(tags="业务模板配置历史")
public class TemplateHeadHisController extends BaseController<TemplateHeadHis, TemplateHeadHisService> {
	 /**
	  * Used only by importExcel to record a failed import with its stack trace.
	  */
	 private static final Logger log = LoggerFactory.getLogger(TemplateHeadHisController.class);
	@Autowired
	private TemplateHeadHisService templateHeadHisService;
	/**
	 * Each child-table service is queried with selectByMainId using the header id, which links a
	 * child row to its header.
	 */
	@Autowired
	private TemplateGroupHisService templateGroupHisService;
	@Autowired
	private TemplateConfigHeadHisService templateConfigHeadHisService;
	@Autowired
	private TemplateConfigItemHisService templateConfigItemHisService;
	
	/**
	 * 分页列表查询
	 * @param templateHeadHis
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(TemplateHeadHis templateHeadHis,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions come from the fields bound onto templateHeadHis and from the raw request
		// parameters.
		QueryWrapper<TemplateHeadHis> queryWrapper = QueryGenerator.initQueryWrapper(templateHeadHis, req.getParameterMap());
		Page<TemplateHeadHis> page = new Page<TemplateHeadHis>(pageNo, pageSize);
		// The tenant condition is added after the generated conditions, so it is ANDed in whatever
		// the request sends.
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// With the defaults, a request without paging parameters returns page 1 with up to 10
		// rows.
		IPage<TemplateHeadHis> pageList = templateHeadHisService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 * @param templateHeadHisPage
	 * @return
	 */
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody TemplateHeadHisVO templateHeadHisPage) {
		TemplateHeadHis templateHeadHis = new TemplateHeadHis();
		// Only the header properties matching by name are copied; the child lists are passed to
		// saveMain as separate arguments.
		BeanUtils.copyProperties(templateHeadHisPage, templateHeadHis);
		templateHeadHisService.saveMain(templateHeadHis, templateHeadHisPage.getTemplateGroupHisList(),templateHeadHisPage.getTemplateConfigHeadHisList(),templateHeadHisPage.getTemplateConfigItemHisList());
		// The response carries the same object given to saveMain, so any field the service sets on
		// it is returned.
		return Result.ok(templateHeadHis);
	}
	
	/**
	 * 编辑
	 * @param templateHeadHisPage
	 * @return
	 */
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody TemplateHeadHisVO templateHeadHisPage) {
		TemplateHeadHis templateHeadHis = new TemplateHeadHis();
		BeanUtils.copyProperties(templateHeadHisPage, templateHeadHis);
		templateHeadHisService.updateMain(templateHeadHis, templateHeadHisPage.getTemplateGroupHisList(),templateHeadHisPage.getTemplateConfigHeadHisList(),templateHeadHisPage.getTemplateConfigItemHisList());
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog(value = "通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		templateHeadHisService.delMain(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
		// The ids are split on commas, so "a,b" deletes a and b; "a,b," gives the same two because
		// split drops trailing empty strings, while "a,,b" passes an empty id in the middle.
		this.templateHeadHisService.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}
	
	/**
   	 * 通过id查询
   	 * @param id
   	 * @return
   	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		// For an unknown id getById gives null, and Spring's copyProperties rejects a null source
		// with IllegalArgumentException.
		TemplateHeadHis templateHeadHis = templateHeadHisService.getById(id);
		TemplateHeadHisVO templateHeadHisVO = new TemplateHeadHisVO();
    	BeanUtils.copyProperties(templateHeadHis, templateHeadHisVO);
    	// Each child list takes its own query keyed by the same header id, so one call here runs
    	// three child queries.
    	List<TemplateGroupHis> templateGroupHisList = templateGroupHisService.selectByMainId(id);
    	templateHeadHisVO.setTemplateGroupHisList(templateGroupHisList);
    	List<TemplateConfigHeadHis> templateConfigHeadHisList = templateConfigHeadHisService.selectByMainId(id);
    	templateHeadHisVO.setTemplateConfigHeadHisList(templateConfigHeadHisList);
    	List<TemplateConfigItemHis> templateConfigItemHisList = templateConfigItemHisService.selectByMainId(id);
    	templateHeadHisVO.setTemplateConfigItemHisList(templateConfigItemHisList);
		return Result.ok(templateHeadHisVO);
	}
	
	/**
	 * 通过业务模板配置历史id查询业务模板分组历史
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过业务模板配置历史id查询业务模板分组历史", notes="通过业务模板配置历史id查询业务模板分组历史")
	@GetMapping(value = "/queryTemplateGroupHisByMainId")
	public Result<?> queryTemplateGroupHisListByMainId(@RequestParam(name="id",required=true) String id) {
		// Returns the same group list that queryById embeds in its VO, without loading the header.
		List<TemplateGroupHis> templateGroupHisList = templateGroupHisService.selectByMainId(id);
		return Result.ok(templateGroupHisList);
	}
	
	/**
	 * 通过业务模板配置历史id查询业务模板配置头信息历史
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过业务模板配置历史id查询业务模板配置头信息历史", notes="通过业务模板配置历史id查询业务模板配置头信息历史")
	@GetMapping(value = "/queryTemplateConfigHeadHisByMainId")
	public Result<?> queryTemplateConfigHeadHisListByMainId(@RequestParam(name="id",required=true) String id) {
		// Returns only the config head list for the header id.
		List<TemplateConfigHeadHis> templateConfigHeadHisList = templateConfigHeadHisService.selectByMainId(id);
		return Result.ok(templateConfigHeadHisList);
	}
	
	/**
	 * 通过业务模板配置历史id查询业务模板配置行信息表历史
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过业务模板配置历史id查询业务模板配置行信息表历史", notes="通过业务模板配置历史id查询业务模板配置行信息表历史")
	@GetMapping(value = "/queryTemplateConfigItemHisByMainId")
	public Result<?> queryTemplateConfigItemHisListByMainId(@RequestParam(name="id",required=true) String id) {
		// Returns only the config item list for the header id.
		List<TemplateConfigItemHis> templateConfigItemHisList = templateConfigItemHisService.selectByMainId(id);
		return Result.ok(templateConfigItemHisList);
	}

    /**
    * 导出excel
    *
    * @param request
    * @param templateHeadHis
    * @param selectionsDto
    */
    @PostMapping(value = "/exportXls")
    public ModelAndView exportXls(HttpServletRequest request, TemplateHeadHis templateHeadHis, @RequestBody SelectionsDto selectionsDto) {
        // Step.1 组装查询条件
        QueryWrapper<TemplateHeadHis> queryWrapper = QueryGenerator.initQueryWrapper(templateHeadHis, request.getParameterMap());
        // The logged-in user is read from the Shiro subject and used only for the exporter name in
        // the sheet parameters.
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();

        // 获取查询条件
        String[] ids = selectionsDto.getSelections();
        // 如果此参数不为空
        if (ConvertUtils.isNotEmpty(ids)) {
            // 批量查询
            List<String> selectionList = Arrays.asList(ids);
            // When selections are given, the filters built in Step 1 are discarded; only the sort
            // order from the request is applied again, and rows are limited to the chosen ids. For
            // example, selections ["x","y"] export just those two headers whatever filter
            // parameters were sent.
            if (CollectionUtil.isNotEmpty(selectionList)) {
                queryWrapper.clear();
                Map<String, String[]> parameterMap = request.getParameterMap();
                QueryGenerator.doMultiFieldsOrder(queryWrapper, parameterMap, templateHeadHis);
                queryWrapper.in("id", selectionList);
            }
        }

        // Added after the selection branch so that queryWrapper.clear() cannot remove it; every
        // export is limited to the current tenant.
        queryWrapper.eq("els_account", TenantContext.getTenant());

        // Step.2 获取导出数据
        List<TemplateHeadHisVO> pageList = new ArrayList<TemplateHeadHisVO>();
        // The whole matching set is loaded without paging.
        List<TemplateHeadHis> templateHeadHisList = templateHeadHisService.list(queryWrapper);
        // Each header runs three child queries, so exporting 100 headers takes 300 child queries
        // besides the main one.
        for (TemplateHeadHis temp : templateHeadHisList) {
            TemplateHeadHisVO vo = new TemplateHeadHisVO();
            BeanUtils.copyProperties(temp, vo);
            List<TemplateGroupHis> templateGroupHisList = templateGroupHisService.selectByMainId(temp.getId());
            vo.setTemplateGroupHisList(templateGroupHisList);
            List<TemplateConfigHeadHis> templateConfigHeadHisList = templateConfigHeadHisService.selectByMainId(temp.getId());
            vo.setTemplateConfigHeadHisList(templateConfigHeadHisList);
            List<TemplateConfigItemHis> templateConfigItemHisList = templateConfigItemHisService.selectByMainId(temp.getId());
            vo.setTemplateConfigItemHisList(templateConfigItemHisList);
            pageList.add(vo);
        }

        // Step.3 组装pageList
        ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
        // These model keys are what ELSEntityExcelView reads to build the file: name, row class,
        // sheet parameters and rows.
        mv.addObject("fileName", "业务模板配置历史");
        mv.addObject("entity", TemplateHeadHisVO.class);
        // The optional defineColumnCode request parameter is passed through to ExportParams
        // unchanged.
        mv.addObject("params", new ExportParams("业务模板配置历史数据", "导出人:" + sysUser.getRealname(), "业务模板配置历史", request.getParameter("defineColumnCode")));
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
    @PostMapping(value = "/importExcel")
    public Result<?> importExcel(HttpServletRequest request, HttpServletResponse response) {
        // The request must be multipart; any other request makes this cast throw
        // ClassCastException before any work is done.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        // The loop returns in its first pass, so only the first uploaded file is imported and any
        // others are ignored.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            // 获取上传文件对象
            MultipartFile file = entity.getValue();
            ImportParams params = new ImportParams();
            // The sheet is read as two title rows and one column-header row before the data rows.
            params.setTitleRows(2);
            params.setHeadRows(1);
            params.setNeedSave(true);
            try {
                List<TemplateHeadHisVO> list = ExcelImportUtil.importExcel(file.getInputStream(), TemplateHeadHisVO.class, params);
                for (TemplateHeadHisVO page : list) {
                    TemplateHeadHis po = new TemplateHeadHis();
                    BeanUtils.copyProperties(page, po);
                    // Rows are saved one at a time in file order; if one throws, the error is
                    // returned after the rows before it have already been passed to saveMain.
                    templateHeadHisService.saveMain(po, page.getTemplateGroupHisList(),page.getTemplateConfigHeadHisList(),page.getTemplateConfigItemHisList());
                }
                // The number of parsed rows is passed as the argument for the ${0} placeholder, so
                // a file with 3 data rows reports 3.
                return Result.ok(I18nUtil.translate("i18n_alert_QIuNLRWWFcW_6e8a1fc", "文件导入成功！数据行数:${0}", String.valueOf(list.size())));
            } catch (Exception e) {
                log.error(e.getMessage(),e);
                // The exception message is appended to the translated prefix so the caller sees
                // the cause.
                return Result.error(I18nUtil.translate("i18n_alert_QIuNKm_c396138c", "文件导入失败:") + e.getMessage());
            } finally {
                try {
                    // Runs after both the success and the error return, closing the stream taken
                    // from the uploaded file.
                    file.getInputStream().close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when the request has no uploaded files.
        return Result.error(I18nUtil.translate("i18n_alert_QIuNKm_c396138c", "文件导入失败!"));
    }

}
