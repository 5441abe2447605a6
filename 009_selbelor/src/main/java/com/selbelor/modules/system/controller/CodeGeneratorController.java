/*
 * Exposes HTTP endpoints for coding rules, each a header record with two child lists: detail rows
 * and serial rows. Reads are filtered by the current tenant's els_account, except /listSys, which
 * uses a fixed account. Writes copy a CodeGeneratorVO into a CodeGenerator and pass it, with both
 * child lists, to the main service. Lookups, export and import rebuild or unpack the same VO from
 * the two child services, which are keyed by the rule id.
 */
package com.selbelor.modules.system.controller;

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
import com.selbelor.modules.system.entity.CodeGenerator;
import com.selbelor.modules.system.entity.CodeGeneratorDetail;
import com.selbelor.modules.system.entity.CodeGeneratorSerial;
import com.selbelor.modules.system.service.CodeGeneratorDetailService;
import com.selbelor.modules.system.service.CodeGeneratorSerialService;
import com.selbelor.modules.system.service.CodeGeneratorService;
import com.selbelor.modules.system.vo.CodeGeneratorVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.SecurityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 编码规则
 */
@RestController
@RequestMapping("/system/codeGenerator")
@Api(tags = "编码规则")
public class CodeGeneratorController extends BaseController<CodeGenerator, CodeGeneratorService> {
    /**
     * Used only to record the exception when an Excel import fails.
     */
    private static final Logger log = LoggerFactory.getLogger(CodeGeneratorController.class);
    /**
     * Main-rule service; every write and delete in this controller goes through it, and writes
     * hand it the header together with both child lists.
     */
    @Autowired
    private CodeGeneratorService codeGeneratorService;
    /**
     * Reads the detail rows that belong to a rule, keyed by that rule's id.
     */
    @Autowired
    private CodeGeneratorDetailService codeGeneratorDetailService;
    /**
     * Reads the serial rows that belong to a rule, keyed by that rule's id.
     */
    @Autowired
    private CodeGeneratorSerialService codeGeneratorSerialService;

    /**
     * 分页列表查询
     */
    @ApiOperation(value = "编码规则-分页列表查询", notes = "编码规则-分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(CodeGenerator codeGenerator,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions come from the bound entity fields together with the raw request parameters,
        // so filters can arrive either way.
        QueryWrapper<CodeGenerator> queryWrapper = QueryGenerator.initQueryWrapper(codeGenerator, req.getParameterMap());
        // Page numbers start at 1; with pageNo=2 and pageSize=10 the query returns rows 11 to 20
        // of the filtered result.
        Page<CodeGenerator> page = new Page<CodeGenerator>(pageNo, pageSize);
        // This condition is ANDed onto the generated ones, so only rows of the current tenant's
        // els_account are listed.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        IPage<CodeGenerator> pageList = codeGeneratorService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     */
    @ApiOperation(value = "编码规则-分页列表查询", notes = "编码规则-分页列表查询")
    @GetMapping(value = "/listSys")
    public Result<?> querySysPageList(CodeGenerator codeGenerator,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<CodeGenerator> queryWrapper = QueryGenerator.initQueryWrapper(codeGenerator, req.getParameterMap());
        // Same as /list, but pinned to the literal account "100000" instead of the caller's
        // tenant, so every caller gets the same rows.
        queryWrapper.eq("els_account", "100000");
        Page<CodeGenerator> page = new Page<CodeGenerator>(pageNo, pageSize);
        IPage<CodeGenerator> pageList = codeGeneratorService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     */
    @AutoLog(value = "编码规则-添加", operateType = 2)
    @ApiOperation(value = "编码规则-添加", notes = "编码规则-添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody CodeGeneratorVO codeGeneratorPage) {
        CodeGenerator codeGenerator = new CodeGenerator();
        // Copies properties with matching names from the VO; the detail and serial lists are
        // passed to saveMain on their own.
        BeanUtils.copyProperties(codeGeneratorPage, codeGenerator);
        codeGeneratorService.saveMain(codeGenerator, codeGeneratorPage.getCodeGeneratorDetailList(), codeGeneratorPage.getCodeGeneratorSerialList());
        // The argument 2 is the same code given as operateType in this method's AutoLog
        // annotation.
        return commonSuccessResult(2);
    }

    /**
     * 编辑
     */
    @AutoLog(value = "编码规则-编辑,id:+#codeGeneratorPage.id", operateType = 3)
    @ApiOperation(value = "编码规则-编辑", notes = "编码规则-编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody CodeGeneratorVO codeGeneratorPage) {
        CodeGenerator codeGenerator = new CodeGenerator();
        BeanUtils.copyProperties(codeGeneratorPage, codeGenerator);
        // Like add, but updateMain receives the header and both child lists, so the service gets
        // the full edited set in one call.
        codeGeneratorService.updateMain(codeGenerator, codeGeneratorPage.getCodeGeneratorDetailList(),
                codeGeneratorPage.getCodeGeneratorSerialList());
        // The argument 3 matches the operateType of this method's AutoLog annotation.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     */
    @AutoLog(value = "编码规则-通过id删除", operateType = 4)
    @ApiOperation(value = "编码规则-通过id删除", notes = "编码规则-通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Only the rule id is passed; the whole delete is left to delMain.
        codeGeneratorService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     */
    @AutoLog(value = "编码规则-批量删除", operateType = 4)
    @ApiOperation(value = "编码规则-批量删除", notes = "编码规则-批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Ids arrive as one comma-separated string: "a,b,c" becomes ["a","b","c"], and trailing
        // empty pieces such as from "a,b," are dropped by split.
        codeGeneratorService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     */
    @ApiOperation(value = "编码规则-通过id查询", notes = "编码规则-通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        CodeGenerator codeGenerator = codeGeneratorService.getById(id);
        CodeGeneratorVO generatorVO = new CodeGeneratorVO();
        // The VO starts with the header's properties, and the two child lists are then attached
        // from their own services.
        BeanUtils.copyProperties(codeGenerator, generatorVO);
        // Both child lists are loaded with the same id that fetched the header.
        List<CodeGeneratorDetail> codeGeneratorDetailList = codeGeneratorDetailService.selectByMainId(id);
        List<CodeGeneratorSerial> codeGeneratorSerialList = codeGeneratorSerialService.selectByMainId(id);
        generatorVO.setCodeGeneratorDetailList(codeGeneratorDetailList);
        generatorVO.setCodeGeneratorSerialList(codeGeneratorSerialList);
        return Result.ok(generatorVO);
    }

    /**
     * 通过主表ID查询
     */
    @ApiOperation(value = "编码规则-通过编码规则id查询编码规则明细", notes = "编码规则-通过编码规则id查询编码规则明细")
    @GetMapping(value = "/queryCodeGeneratorDetailByMainId")
    public Result<?> queryCodeGeneratorDetailListByMainId(@RequestParam(name = "id") String id) {
        // Returns only the detail rows, without the header, for clients that already hold the
        // rule.
        List<CodeGeneratorDetail> codeGeneratorDetailList = codeGeneratorDetailService.selectByMainId(id);
        return Result.ok(codeGeneratorDetailList);
    }

    /**
     * 通过主表ID查询
     */
    @ApiOperation(value = "编码规则-通过编码规则id查询编码序列", notes = "编码规则-通过编码规则id查询编码序列")
    @GetMapping(value = "/queryCodeGeneratorSerialByMainId")
    public Result<?> queryCodeGeneratorSerialListByMainId(@RequestParam(name = "id") String id) {
        // Counterpart of the detail lookup, returning only the serial rows of the rule.
        List<CodeGeneratorSerial> codeGeneratorSerialList = codeGeneratorSerialService.selectByMainId(id);
        return Result.ok(codeGeneratorSerialList);
    }

    /**
     * 导出excel
     */
    @AutoLog(value = "编码规则-导出Excel", operateType = 6)
    @RequestMapping(value = "/exportXls", method = RequestMethod.GET)
    public ModelAndView exportXls(HttpServletRequest request, CodeGenerator codeGenerator) {
        QueryWrapper<CodeGenerator> queryWrapper = QueryGenerator.initQueryWrapper(codeGenerator,
                request.getParameterMap());
        // The logged-in user is read from the security subject; only the real name is used, in the
        // export subtitle.
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        // 添加自定义导出
        List<CodeGeneratorVO> pageList = new ArrayList<CodeGeneratorVO>();
        // The export covers every matching row of the current tenant, not a page.
        queryWrapper.eq("els_account",TenantContext.getTenant());
        List<CodeGenerator> codeGeneratorList = codeGeneratorService.list(queryWrapper);
        // Each rule costs two more queries for its children, so exporting 50 rules runs 1 + 2*50 =
        // 101 queries.
        for (CodeGenerator temp : codeGeneratorList) {
            CodeGeneratorVO vo = new CodeGeneratorVO();
            BeanUtils.copyProperties(temp, vo);
            List<CodeGeneratorDetail> codeGeneratorDetailList = codeGeneratorDetailService.selectByMainId(temp.getId());
            vo.setCodeGeneratorDetailList(codeGeneratorDetailList);
            List<CodeGeneratorSerial> codeGeneratorSerialList = codeGeneratorSerialService.selectByMainId(temp.getId());
            vo.setCodeGeneratorSerialList(codeGeneratorSerialList);
            pageList.add(vo);
        }
        ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
        mv.addObject("fileName", "编码规则");
        mv.addObject("entity", CodeGeneratorVO.class);
        // The defineColumnCode request parameter is passed straight into the export parameters,
        // next to the title, the subtitle with the user's name, and the sheet name.
        mv.addObject("params", new ExportParams("编码规则数据", "导出人:" + sysUser.getRealname(),
                "编码规则", request.getParameter("defineColumnCode")));
        mv.addObject("data", pageList);
        // The view renders the workbook from the objects stored under fileName, entity, params and
        // data.
        return mv;
    }

    /**
     * 导入excel
     */
    @AutoLog(value = "编码规则-导入Excel", operateType = 5)
    @RequestMapping(value = "/importExcel", method = RequestMethod.POST)
    public Result<?> importExcel(HttpServletRequest request) {
        // The cast needs a multipart request; any other request type fails here with a
        // ClassCastException.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        // The loop body returns on every path, so only the first file in the map is read; later
        // files are ignored.
        for (Iterator<Map.Entry<String, MultipartFile>> it = fileMap.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, MultipartFile> entity = it.next();
            MultipartFile file = entity.getValue();
            ImportParams params = new ImportParams();
            params.setTitleRows(2);// 标题行
            params.setHeadRows(1);//第几行是表头行
            params.setNeedSave(true);
            try {
                // Each parsed row becomes a CodeGeneratorVO, which is why child lists can be taken
                // from it below.
                List<CodeGeneratorVO> list = ExcelImportUtil.importExcel(file.getInputStream(),
                        CodeGeneratorVO.class, params);
                // Rows are saved one at a time, in sheet order, through the same saveMain used by
                // add.
                for (CodeGeneratorVO page : list) {
                    CodeGenerator po = new CodeGenerator();
                    BeanUtils.copyProperties(page, po);
                    codeGeneratorService.saveMain(po, page.getCodeGeneratorDetailList(), page.getCodeGeneratorSerialList());
                }
                // The reply reports how many rows were parsed, for example "数据行数:12" for twelve
                // rules.
                return Result.ok("文件导入成功！数据行数:" + list.size());
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                // Any exception from parsing or saving becomes an error result carrying the
                // exception's message.
                return Result.error("文件导入失败:" + e.getMessage());
            } finally {
                try {
                    // Failures while closing only print a stack trace and do not change the result
                    // already returned.
                    file.getInputStream().close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when the request carried no files.
        return Result.error("文件导入失败！");
    }
}
