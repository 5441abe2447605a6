/*
 * Serves HTTP endpoints under /qualification/template for qualification templates and the template
 * files attached to them. Each handler binds request data, passes it to the injected service and
 * wraps the outcome in a Result. The only work done here is building the filter for queryPageList,
 * splitting the ids for deleteBatch and assembling the queryById response. Edit and delete answers
 * come from the inherited commonSuccessResult helper rather than from data the service returns.
 */
package com.selbelor.modules.qualification.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.qualification.dto.QualificationTemplateDTO;
import com.selbelor.modules.qualification.dto.QualificationTemplateUpdateDTO;
import com.selbelor.modules.qualification.entity.QualificationTemplate;
import com.selbelor.modules.qualification.entity.QualificationTemplateFile;
import com.selbelor.modules.qualification.service.QualificationTemplateService;
import com.selbelor.modules.qualification.vo.QualificationTemplateVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.apache.ibatis.annotations.Param;
import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * REST controller whose typed base class supplies commonSuccessResult; none of the handlers keep
 * any state between requests.
 */
@Api(tags = "资质模板配置")
@RestController
@RequestMapping("/qualification/template")
public class QualificationTemplateController extends BaseController<QualificationTemplate, QualificationTemplateService> {

    /**
     * Set once through constructor injection; every handler delegates to this instance.
     */
    private final QualificationTemplateService qualificationTemplateService;

    public QualificationTemplateController(QualificationTemplateService qualificationTemplateService) {
        this.qualificationTemplateService = qualificationTemplateService;
    }

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(QualificationTemplate qualificationTemplate,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds the filter from the bound entity's fields together with the raw
        // request parameters, so callers can filter by template properties.
        QueryWrapper<QualificationTemplate> queryWrapper = QueryGenerator.initQueryWrapper(qualificationTemplate, req.getParameterMap());
        // With the defaults a request without paging parameters gets page 1 of 10 rows; pageNo=2
        // with pageSize=10 asks for rows 11 to 20.
        Page<QualificationTemplate> page = new Page<QualificationTemplate>(pageNo, pageSize);
        IPage<QualificationTemplate> pageList = qualificationTemplateService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @AutoLog(value = "资质单-添加/修改")
    @ApiOperation(value = "添加/修改", notes = "添加/修改")
    @PostMapping(value = "/save")
    public Result<?> save(@RequestBody QualificationTemplateVO qualificationTemplateVO) {
        // The service handles both adding and modifying, and its result decides which of the two
        // success bodies is sent.
        QualificationTemplateDTO qualificationTemplateDTO = qualificationTemplateService.save(qualificationTemplateVO);
        // A null DTO is still answered with Result.ok, but the body is a message saying a template
        // with the same name already exists, so callers must check the body type and not just the
        // status.
        if (Objects.isNull(qualificationTemplateDTO)) {
            return Result.ok("已经存在相同的资质模板名称了");
        }
        return Result.ok(qualificationTemplateDTO);
    }


    @AutoLog(value = "资质单-列表查询")
    @ApiOperation(value = "列表查询", notes = "列表查询")
    @PostMapping(value = "/findAll")
    public Result<?> findAll(@RequestBody QualificationTemplate qualificationTemplate,
                             @RequestParam("pageNo") Long pageNo,
                             @RequestParam("pageSize") Long pageSize) {
        // Unlike /list, pageNo and pageSize are required here and have no defaults, so Spring
        // rejects a request that omits either one; the filter travels in the request body.
        return Result.ok(qualificationTemplateService.findAll(qualificationTemplate, pageNo, pageSize));
    }

    /**
     * 新增供应商类型资质模板
     */
    @AutoLog(value = "供应商准入-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody QualificationTemplate qualificationTemplate) {
        // The response returns the same object that was passed in, so it shows whatever state that
        // object holds once the service call has finished.
        qualificationTemplateService.saveQualificationTemplate(qualificationTemplate);
        return Result.ok(qualificationTemplate);
    }

    /**
     * 编辑供应商类型资质模板
     */
    @AutoLog(value = "供应商准入-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody QualificationTemplate qualificationTemplate) {
        qualificationTemplateService.updateQualificationTemplate(qualificationTemplate);
        // Edit passes 3 to the base helper, while both delete endpoints pass 4.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     */
    @AutoLog(value = "供应商准入-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        qualificationTemplateService.delQualificationTemplate(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     */
    @AutoLog(value = "供应商准入-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // The ids are split on commas, so "1,2,3" becomes ["1","2","3"]; an empty string gives one
        // empty id, and trailing commas are dropped by split.
        List<String> idList = Arrays.asList(ids.split(","));
        qualificationTemplateService.delBatchQualificationTemplate(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The DTO starts out empty and is filled only after the template has been found.
        QualificationTemplateUpdateDTO qualificationTemplateUpdateDTO = QualificationTemplateUpdateDTO.builder().build();
        QualificationTemplate qualificationTemplate = qualificationTemplateService.getById(id);
        // An unknown id ends the request with an error result before any file lookup is made.
        if (Objects.isNull(qualificationTemplate)) {
            return Result.error("未找到对应数据");
        }
        // 拿到资质编码
        String qualificationNo = qualificationTemplate.getQualificationNo();
        // 属性拷贝,复制到目标对象中
        BeanUtils.copyProperties(qualificationTemplate, qualificationTemplateUpdateDTO);
        // Files are looked up by the template's qualification number, not by its id.
        List<QualificationTemplateFile> qualificationTemplateFiles = qualificationTemplateService.selectQualificationTemplateFileByNo(qualificationNo);
        qualificationTemplateUpdateDTO.setTemplateFiles(qualificationTemplateFiles);
        return Result.ok(qualificationTemplateUpdateDTO);
    }

    @GetMapping("getFileList")
    @ApiOperation(value = "查看供应商需要上传的模板文件", notes = "通过供应商分类")
    public Result<?> getFileList(@Param("supplierFileTypeId") Long supplierFileTypeId) {

        // The supplier file type id is passed to the service unchanged, and the list it returns is
        // sent back as it is.
        List<QualificationTemplateFile> qualificationTemplateFiles = qualificationTemplateService.getFileList(supplierFileTypeId);
        return Result.ok(qualificationTemplateFiles);
    }

    @GetMapping("getFileListA")
    @ApiOperation(value = "查看供应商需要上传的模板文件", notes = "通过供应商分类")
    public Result<?> getFileListA(@Param("supplierFileTypeId") Long supplierFileTypeId, @Param("supplierType") String supplierType) {

        // Like getFileList, but the supplier type is also passed along to the service lookup.
        List<QualificationTemplateFile> qualificationTemplateFiles = qualificationTemplateService.getFileListA(supplierFileTypeId, supplierType);
        return Result.ok(qualificationTemplateFiles);
    }

}
