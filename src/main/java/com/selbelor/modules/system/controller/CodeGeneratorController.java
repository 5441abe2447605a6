/*
 * Serves REST endpoints for code-generation rules, where each rule record has child detail and
 * serial rows keyed by the rule id. List and export queries start from a wrapper built out of the
 * request's bound entity and raw parameters, then add an els_account condition. Writes send the
 * rule plus its detail list to CodeGeneratorService in one call, and reads put the rule and both
 * child lists together into a CodeGeneratorVO. Add, edit, delete, export and addToEnterprise need
 * Shiro permissions, while the query endpoints carry none.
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
import com.selbelor.framework.poi.excel.entity.ExportParams;
import com.selbelor.framework.poi.excel.view.ELSEntityExcelView;
import com.selbelor.modules.system.entity.CodeGenerator;
import com.selbelor.modules.system.entity.CodeGeneratorDetail;
import com.selbelor.modules.system.entity.CodeGeneratorSerial;
import com.selbelor.modules.system.service.CodeGeneratorDetailService;
import com.selbelor.modules.system.service.CodeGeneratorSerialService;
import com.selbelor.modules.system.service.CodeGeneratorService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.system.vo.CodeGeneratorVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * <p>
 * 编码规则 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/system/codeGenerator")
@Api(tags = "编码规则")
public class CodeGeneratorController extends BaseController<CodeGenerator, CodeGeneratorService> {
    /**
     * Declared but not used by any method here.
     */
    private static final Logger log = LoggerFactory.getLogger(CodeGeneratorController.class);

    /**
     * Handles the rule records themselves: paging, listing, lookup by id, and the combined save,
     * update and delete calls that also receive child rows.
     */
    @Autowired
    private CodeGeneratorService codeGeneratorService;
    /**
     * Reads the detail rows that belong to one rule id; used by queryById, the detail endpoint and
     * export.
     */
    @Autowired
    private CodeGeneratorDetailService codeGeneratorDetailService;
    /**
     * Reads the serial rows that belong to one rule id; used the same way as the detail service.
     */
    @Autowired
    private CodeGeneratorSerialService codeGeneratorSerialService;

    /**
     * 分页列表查询编码规则
     *
     * @param codeGenerator
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "编码规则-分页列表查询", notes = "编码规则-分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(CodeGenerator codeGenerator,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The wrapper comes from the bound entity's fields plus every request parameter, so any
        // filter sent by the client is applied before the account condition below.
        QueryWrapper<CodeGenerator> queryWrapper = QueryGenerator.initQueryWrapper(codeGenerator, req.getParameterMap());
        // With the defaults pageNo=1 and pageSize=10, the result holds the first ten matching
        // rows.
        Page<CodeGenerator> page = new Page<CodeGenerator>(pageNo, pageSize);
        // This condition is ANDed with the filters built above, so no client filter can return
        // rows from an account other than the current tenant.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        IPage<CodeGenerator> pageList = codeGeneratorService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询编码规则
     *
     * @param codeGenerator
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "编码规则-分页列表查询", notes = "编码规则-分页列表查询")
    @GetMapping(value = "/listSys")
    public Result<?> querySysPageList(CodeGenerator codeGenerator,
                                      @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                      @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                      HttpServletRequest req) {
        QueryWrapper<CodeGenerator> queryWrapper = QueryGenerator.initQueryWrapper(codeGenerator, req.getParameterMap());
        // Unlike /list, the account is the fixed value "100000" and not the caller's tenant, so
        // this listing is the same for every tenant.
        queryWrapper.eq("els_account", "100000");
        Page<CodeGenerator> page = new Page<>(pageNo, pageSize);
        IPage<CodeGenerator> pageList = codeGeneratorService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加编码规则
     *
     * @param codeGeneratorPage
     * @return
     */
    @AutoLog(value = "编码规则-添加", operateType = 2)
    @ApiOperation(value = "编码规则-添加", notes = "编码规则-添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("system#codeGenerator:add")
    public Result<?> add(@RequestBody CodeGeneratorVO codeGeneratorPage) {
        // Spring's Assert.notEmpty throws IllegalArgumentException when the detail list is null or
        // empty, so a rule is never saved without details.
        Assert.notEmpty(codeGeneratorPage.getCodeGeneratorDetailList(), I18nUtil.translate("i18n_alert_AoLFRHxOLV_4eaf3048", "编码规则明细不能为空"));
        CodeGenerator codeGenerator = new CodeGenerator();
        // Only the rule's own properties are copied; the detail list is passed separately so the
        // service saves the rule and its details together.
        BeanUtils.copyProperties(codeGeneratorPage, codeGenerator);
        codeGeneratorService.saveMain(codeGenerator, codeGeneratorPage.getCodeGeneratorDetailList());
        // The number given matches the operateType in the AutoLog annotation (2 for add).
        return commonSuccessResult(2);
    }

    /**
     * 编辑编码规则
     *
     * @param codeGeneratorPage
     * @return
     */
    @AutoLog(value = "编码规则-编辑,id:+#codeGeneratorPage.id", operateType = 3)
    @ApiOperation(value = "编码规则-编辑", notes = "编码规则-编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("system#codeGenerator:edit")
    public Result<?> edit(@RequestBody CodeGeneratorVO codeGeneratorPage) {
        // Uses the same check as add, so an edit can never leave a rule with no detail rows.
        Assert.notEmpty(codeGeneratorPage.getCodeGeneratorDetailList(), I18nUtil.translate("i18n_alert_AoLFRHxOLV_4eaf3048", "编码规则明细不能为空"));
        CodeGenerator codeGenerator = new CodeGenerator();
        BeanUtils.copyProperties(codeGeneratorPage, codeGenerator);
        // The rule and its full detail list go to updateMain together.
        codeGeneratorService.updateMain(codeGenerator, codeGeneratorPage.getCodeGeneratorDetailList());
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除编码规则
     *
     * @param id
     * @return
     */
    @AutoLog(value = "编码规则-通过id删除", operateType = 4)
    @ApiOperation(value = "编码规则-通过id删除", notes = "编码规则-通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("system#codeGenerator:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // delMain receives only the rule id; child rows are handled inside the service.
        codeGeneratorService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除编码规则
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "编码规则-批量删除", operateType = 4)
    @ApiOperation(value = "编码规则-批量删除", notes = "编码规则-批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("system#codeGenerator:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // The ids are split on commas, so "a,b" becomes ["a","b"]; an empty value gives a
        // one-element list holding an empty string.
        this.codeGeneratorService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询编码规则
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "编码规则-通过id查询", notes = "编码规则-通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // If no row has this id, getById returns null and BeanUtils.copyProperties below throws
        // IllegalArgumentException on the null source.
        CodeGenerator codeGenerator = codeGeneratorService.getById(id);
        CodeGeneratorVO generatorVO = new CodeGeneratorVO();
        BeanUtils.copyProperties(codeGenerator, generatorVO);
        // Both child lists are looked up by the same id that was passed in, not by a field read
        // from the loaded entity.
        List<CodeGeneratorDetail> codeGeneratorDetailList = codeGeneratorDetailService.selectByMainId(id);
        List<CodeGeneratorSerial> codeGeneratorSerialList = codeGeneratorSerialService.selectByMainId(id);
        generatorVO.setCodeGeneratorDetailList(codeGeneratorDetailList);
        generatorVO.setCodeGeneratorSerialList(codeGeneratorSerialList);
        return Result.ok(generatorVO);
    }

    /**
     * 通过编码规则id查询编码规则明细
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "编码规则-通过编码规则id查询编码规则明细", notes = "编码规则-通过编码规则id查询编码规则明细")
    @GetMapping(value = "/queryCodeGeneratorDetailByMainId")
    public Result<?> queryCodeGeneratorDetailListByMainId(@RequestParam(name = "id") String id) {
        List<CodeGeneratorDetail> codeGeneratorDetailList = codeGeneratorDetailService.selectByMainId(id);
        return Result.ok(codeGeneratorDetailList);
    }

    /**
     * 通过编码规则id查询编码序列
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "编码规则-通过编码规则id查询编码序列", notes = "编码规则-通过编码规则id查询编码序列")
    @GetMapping(value = "/queryCodeGeneratorSerialByMainId")
    public Result<?> queryCodeGeneratorSerialListByMainId(@RequestParam(name = "id") String id) {
        List<CodeGeneratorSerial> codeGeneratorSerialList = codeGeneratorSerialService.selectByMainId(id);
        return Result.ok(codeGeneratorSerialList);
    }

    /**
     * 导出Excel
     *
     * @param request
     * @param codeGenerator
     * @param selectionsDto
     * @return
     */
    @AutoLog(value = "编码规则-导出Excel", operateType = 6)
    @RequestMapping(value = "/exportXls", method = RequestMethod.POST)
    @RequiresPermissions("system#codeGenerator:export")
    public ModelAndView exportXls(HttpServletRequest request, CodeGenerator codeGenerator, @RequestBody SelectionsDto selectionsDto) {
        // Step.1 组装查询条件
        QueryWrapper<CodeGenerator> queryWrapper = QueryGenerator.initQueryWrapper(codeGenerator, request.getParameterMap());
        // Read here because the export header below needs the current user's real name.
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        //步骤1获取数组ids
        String[] ids = selectionsDto.getSelections();
        //步骤2如果ids不为空，获取ids的list数据
        if (ConvertUtils.isNotEmpty(ids)) {
            // Outside this branch (no selections), the request-built filters stay in force and
            // every matching row of the tenant is exported.
            List<String> selectionList = Arrays.asList(ids);
            //步骤3判断selectionList是否为空
            if (CollectionUtil.isNotEmpty(selectionList)) {
                //清空已有查询条件，只按选中的行导出
                queryWrapper.clear();
                // Only ordering comes from the parameters now; their filter conditions were
                // dropped by clear().
                Map<String, String[]> parameterMap = request.getParameterMap();
                //通过parameterMap设置多字段排序，并按ids（行）过滤
                QueryGenerator.doMultiFieldsOrder(queryWrapper, parameterMap, codeGenerator);
                // For example, selections ["a","b"] give id IN ('a','b'), and the tenant condition
                // added next is ANDed with it.
                queryWrapper.in("id", selectionList);
            }
        }
        //封装CodeGeneratorPage
        List<CodeGeneratorVO> pageList = new ArrayList<>();
        // Added after the selection branch, so clear() never removes it and every export is
        // limited to the current tenant.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // Each rule found here costs two more queries in the loop, one for details and one for
        // serials.
        List<CodeGenerator> codeGeneratorList = codeGeneratorService.list(queryWrapper);
        for (CodeGenerator temp : codeGeneratorList) {
            CodeGeneratorVO vo = new CodeGeneratorVO();
            // The VO gets the rule fields first; its two lists are filled from the child services
            // using the rule's id.
            BeanUtils.copyProperties(temp, vo);
            List<CodeGeneratorDetail> codeGeneratorDetailList =
                    codeGeneratorDetailService.selectByMainId(temp.getId());
            vo.setCodeGeneratorDetailList(codeGeneratorDetailList);
            List<CodeGeneratorSerial> codeGeneratorSerialList =
                    codeGeneratorSerialService.selectByMainId(temp.getId());
            vo.setCodeGeneratorSerialList(codeGeneratorSerialList);
            pageList.add(vo);
        }
        // Step.2 AutoPoi 导出Excel
        ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
        mv.addObject("fileName", "编码规则");
        mv.addObject("entity", CodeGeneratorVO.class);
        // The last argument passes the request's defineColumnCode parameter to ExportParams
        // unchanged; it is null when the parameter is absent.
        mv.addObject("params", new ExportParams("编码规则数据", "导出人:" + sysUser.getRealname(), "编码规则", request.getParameter("defineColumnCode")));
        // Holds one VO per exported rule, in the order the list query returned them.
        mv.addObject("data", pageList);
        return mv;
    }

    /**
     * 将100000号的编码规则添加到企业级-添加
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "将100000号的编码规则添加到企业级-添加", notes = "将100000号的编码规则添加到企业级-添加")
    @GetMapping(value = "/addToEnterprise")
    @RequiresPermissions("system#codeGenerator:addToEnterprise")
    public Result<?> addToEnterprise(@RequestParam("id") String id) {
        // All the work is done by the service using only the given id; this endpoint adds nothing
        // before or after that call.
        codeGeneratorService.addToEnterprise(id);
        // Passes 3, the same value that edit uses.
        return commonSuccessResult(3);
    }


}
