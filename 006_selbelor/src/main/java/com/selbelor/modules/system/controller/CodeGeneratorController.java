/*
 * Serves REST endpoints under /base/codeGenerator for coding rules, each stored as a CodeGenerator
 * header with child detail and serial lists. Both list endpoints build a query from the bound
 * entity and request parameters, then narrow it by els_account: one to the current tenant, the
 * other to the fixed account "100000". Writes pass through the service's saveMain, updateMain,
 * deleteMain and addToCompany methods. The controller itself only checks that the detail list is
 * non-empty and copies VO properties onto a fresh entity. Reads by id put the header and both
 * child lists into one CodeGeneratorVO, and edit reuses that read to return what was saved.
 */
package com.selbelor.modules.system.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.CodeGenerator;
import com.selbelor.modules.system.entity.CodeGeneratorDetail;
import com.selbelor.modules.system.entity.CodeGeneratorSerial;
import com.selbelor.modules.system.excel.CodeGeneratorExportServiceImpl;
import com.selbelor.modules.system.service.CodeGeneratorDetailService;
import com.selbelor.modules.system.service.CodeGeneratorSerialService;
import com.selbelor.modules.system.service.CodeGeneratorService;
import com.selbelor.modules.system.vo.CodeGeneratorVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.List;
import java.util.Map;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * Extends BaseController typed on this entity and service, which supplies the exportXls overload
 * and commonSuccessResult used below.
 */
@RestController
@RequestMapping("/base/codeGenerator")
@Tag(name = "编码规则")

public class CodeGeneratorController extends BaseController<CodeGenerator, CodeGeneratorService> {
    /**
     * Used for header paging, getById and the save, update, delete and addToCompany operations.
     */
    @Autowired
    private CodeGeneratorService codeGeneratorService;

    /**
     * Loads detail rows by header id through selectByMainId.
     */
    @Autowired
    private CodeGeneratorDetailService codeGeneratorDetailService;


    /**
     * Loads serial rows by header id through selectByMainId.
     */
    @Autowired
    private CodeGeneratorSerialService codeGeneratorSerialService;


    /**
     * 分页列表查询
     *
     * @param codeGenerator
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "编码规则-分页列表查询", description = "编码规则-分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("system#CodeGenerator:list")
    public Result<?> queryPageList(CodeGenerator codeGenerator,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The wrapper is built from the entity's filled fields plus the raw request parameters.
        // The tenant condition is added afterwards, so it is ANDed on whatever filters the client
        // sent.
        QueryWrapper<CodeGenerator> queryWrapper = QueryGenerator.initQueryWrapper(codeGenerator, req.getParameterMap());
        // pageNo and pageSize default to 1 and 10. For example, pageNo=3 with pageSize=10 asks for
        // rows 21 to 30.
        Page<CodeGenerator> page = new Page<CodeGenerator>(pageNo, pageSize);
        // 添加当前租户的租户号过滤
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // The returned page holds the requested slice together with paging totals, and Result.ok
        // wraps it unchanged.
        IPage<CodeGenerator> pageList = codeGeneratorService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     *
     * @param codeGenerator
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "编码规则-分页列表查询", description = "编码规则-分页列表查询")
    @GetMapping(value = "/listSys")
    @RequiresPermissions("system#CodeGenerator:listSys")
    public Result<?> querySysPageList(CodeGenerator codeGenerator,
                                      @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                      @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                      HttpServletRequest req) {
        // Same wrapper as queryPageList, but the account filter is the fixed "100000" instead of
        // the caller's tenant. It is the same account named by addToEnterprise.
        QueryWrapper<CodeGenerator> queryWrapper = QueryGenerator.initQueryWrapper(codeGenerator, req.getParameterMap());

        // 只查询100000号的编码规则
        queryWrapper.eq("els_account", "100000");
        Page<CodeGenerator> page = new Page<CodeGenerator>(pageNo, pageSize);
        IPage<CodeGenerator> pageList = codeGeneratorService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param codeGeneratorPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "编码规则-添加", operateType = 2)
    @Operation(summary = "编码规则-添加", description = "编码规则-添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("system#CodeGenerator:add")
    public Result<?> add(@RequestBody CodeGeneratorVO codeGeneratorPage) {
        // Assert.notEmpty throws IllegalArgumentException when the detail list is null or empty,
        // so saveMain never runs without details. The message is looked up by key with a Chinese
        // fallback. The serial list is not checked.
        Assert.notEmpty(codeGeneratorPage.getCodeGeneratorDetailList(), I18nUtil.translate("i18n_alert_AoLFRHxOLV_4eaf3048", "编码规则明细不能为空"));
        CodeGenerator codeGenerator = new CodeGenerator();
        // Spring's copyProperties copies same-named readable properties from the VO onto the
        // entity. The detail and serial lists are handed to saveMain as separate arguments.
        BeanUtils.copyProperties(codeGeneratorPage, codeGenerator);
        codeGeneratorService.saveMain(codeGenerator, codeGeneratorPage.getCodeGeneratorDetailList(),codeGeneratorPage.getCodeGeneratorSerialList());
        // Returns the header entity as it stands after saveMain, without the child lists.
        return Result.ok(codeGenerator);
    }

    /**
     * 编辑
     *
     * @param codeGeneratorPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "编码规则-编辑", operateType = 3)
    @Operation(summary = "编码规则-编辑", description = "编码规则-编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("system#CodeGenerator:edit")
    public Result<?> edit(@RequestBody CodeGeneratorVO codeGeneratorPage) {
        // Same non-empty detail check as add, applied before anything is written.
        Assert.notEmpty(codeGeneratorPage.getCodeGeneratorDetailList(), I18nUtil.translate("i18n_alert_AoLFRHxOLV_4eaf3048", "编码规则明细不能为空"));
        CodeGenerator codeGenerator = new CodeGenerator();
        BeanUtils.copyProperties(codeGeneratorPage, codeGenerator);
        codeGeneratorService.updateMain(codeGenerator, codeGeneratorPage.getCodeGeneratorDetailList(),codeGeneratorPage.getCodeGeneratorSerialList());
        // The id reaches the entity only through copyProperties from the request body. Re-reading
        // by that id returns the stored header with its detail and serial lists instead of echoing
        // the request.
        String id = codeGenerator.getId();
        return queryById(id);
    }

    /**
     * 将100000号的编码规则添加到企业级
     *
     * @param id
     * @return
     */
    @AutoLog(value = "编码规则-将100000号的编码规则添加到企业级", operateType = 2)
    @Operation(summary = "将100000号的编码规则添加到企业级-添加", description = "将100000号的编码规则添加到企业级-添加")
    @GetMapping(value = "/addToEnterprise")
    @RequiresPermissions("system#CodeGenerator:addToEnterprise")
    public Result<?> addToEnterprise(@RequestParam("id") String id){
        // Only the rule id is passed on; the service decides what is added to the enterprise
        // level.
        codeGeneratorService.addToCompany(id);
        return commonSuccessResult(3);
    }


    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "编码规则-通过id删除", operateType = 4)
    @Operation(summary = "编码规则-通过id删除", description = "编码规则-通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("system#CodeGenerator:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Only the header id is passed on; whatever happens to the child rows is done inside
        // deleteMain.
        codeGeneratorService.deleteMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "编码规则-通过id查询", description = "编码规则-通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("system#CodeGenerator:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // If no row matches, getById yields null, and Spring's copyProperties then throws
        // IllegalArgumentException on the null source.
        CodeGenerator codeGenerator = codeGeneratorService.getById(id);
        CodeGeneratorVO generatorVO = new CodeGeneratorVO();
        BeanUtils.copyProperties(codeGenerator, generatorVO);
        // Both child lists are fetched by the same header id and set on the VO, so one response
        // carries the header and its children.
        List<CodeGeneratorDetail> codeGeneratorDetailList = codeGeneratorDetailService.selectByMainId(id);
        List<CodeGeneratorSerial> codeGeneratorSerialList = codeGeneratorSerialService.selectByMainId(id);
        generatorVO.setCodeGeneratorDetailList(codeGeneratorDetailList);
        generatorVO.setCodeGeneratorSerialList(codeGeneratorSerialList);

        // The VO is returned whole; no tenant filter is applied on this read.
        return Result.ok(generatorVO);

    }

    /**
     * 通过id查询编码规则明细
     *
     * @param id
     * @return
     */
    @Operation(summary = "编码规则-通过编码规则id查询编码规则明细", description = "编码规则-通过编码规则id查询编码规则明细")
    @GetMapping(value = "/queryCodeGeneratorDetailByMainId")
    @RequiresPermissions("system#CodeGenerator:queryById")
    public Result<?> queryCodeGeneratorDetailListByMainId(@RequestParam(name = "id") String id) {
        // Same detail lookup queryById performs, without the header. It is guarded by the
        // queryById permission.
        List<CodeGeneratorDetail> codeGeneratorDetailList = codeGeneratorDetailService.selectByMainId(id);
        return Result.ok(codeGeneratorDetailList);

    }

    /**
     * 通过id查询编码序列
     *
     * @param id
     * @return
     */
    @Operation(summary = "编码规则-通过编码规则id查询编码序列", description = "编码规则-通过编码规则id查询编码序列")
    @GetMapping(value = "/queryCodeGeneratorSerialByMainId")
    @RequiresPermissions("system#CodeGenerator:queryById")
    public Result<?> queryCodeGeneratorSerialListByMainId(@RequestParam(name = "id") String id) {
        // Same serial lookup queryById performs, without the header. It also reuses the queryById
        // permission.
        List<CodeGeneratorSerial> codeGeneratorSerialList = codeGeneratorSerialService.selectByMainId(id);
        return Result.ok(codeGeneratorSerialList);

    }


    /**
     * 导出excel
     *
     * @param request
     */
    @AutoLog(value = "编码规则-导出Excel", operateType = 6)
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("system#CodeGenerator:exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Delegates to the base controller's export, naming the export implementation class. The
        // request body map carries the export parameters through unchanged.
        return super.exportXls(request, object, CodeGeneratorExportServiceImpl.class);
    }
}
