/*
 * REST endpoints under /base/businessRule list, create, edit, delete, fetch, export and import
 * business rule records, and each one delegates to the injected service. Listing builds a query
 * wrapper from the bound entity and the raw request parameters, then pages it. Add, edit and
 * delete call dedicated service methods rather than generic save or remove. Import reads an
 * uploaded JSON array, checks it lightly and passes the parsed list to the service; every failure
 * on that path becomes one translated error result.
 */
package com.selbelor.modules.system.controller;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.system.entity.ElsSystemBusinessRule;
import com.selbelor.modules.system.service.ElsSystemBusinessRuleService;
import com.selbelor.common.util.I18nUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * @Description: 系统业务规则设置
 */
@Api(tags = "系统参数设置")
@RestController
@RequestMapping("/base/businessRule")
public class ElsSystemBusinessRuleController extends BaseController<ElsSystemBusinessRule, ElsSystemBusinessRuleService> {

    /**
     * The endpoints call the service through this injected field, which has the same type as the
     * base class's service type parameter.
     */
    @Autowired
    private ElsSystemBusinessRuleService elsSystemBusinessRuleService;

    /**
     * 分页列表查询
     *
     * @param elsSystemBusinessRule
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(ElsSystemBusinessRule elsSystemBusinessRule,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The wrapper is derived from both the bound entity and the full parameter map;
        // QueryGenerator decides how these become conditions.
        QueryWrapper<ElsSystemBusinessRule> queryWrapper = QueryGenerator.initQueryWrapper(elsSystemBusinessRule, req.getParameterMap());
        // With no parameters this asks for page 1 of 10 rows; pageNo=3 and pageSize=10 would ask
        // for the third block of ten.
        Page<ElsSystemBusinessRule> page = new Page<ElsSystemBusinessRule>(pageNo, pageSize);
        IPage<ElsSystemBusinessRule> pageList = elsSystemBusinessRuleService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    /**
     * 添加
     *
     * @param elsSystemBusinessRule
     * @return
     */
    @AutoLog(value = "系统业务规则设置-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody ElsSystemBusinessRule elsSystemBusinessRule) {
        elsSystemBusinessRuleService.saveElsSystemBusinessRule(elsSystemBusinessRule);
        // The response echoes the request object as it stands after the service call, not a fresh
        // read from storage.
        return Result.ok(elsSystemBusinessRule);
    }

    /**
     * 编辑
     *
     * @param elsSystemBusinessRule
     * @return
     */
    @AutoLog(value = "系统业务规则设置-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody ElsSystemBusinessRule elsSystemBusinessRule) {
        elsSystemBusinessRuleService.updateElsSystemBusinessRule(elsSystemBusinessRule);
        // Edit returns the base class's common success result rather than the updated entity.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "系统业务规则设置-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        elsSystemBusinessRuleService.delElsSystemBusinessRule(id);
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
        ElsSystemBusinessRule elsSystemBusinessRule = elsSystemBusinessRuleService.getById(id);
        return Result.ok(elsSystemBusinessRule);
    }

    @GetMapping("/exportJson")
    public Result<?> exportJson(ElsSystemBusinessRule elsSystemBusinessRule, HttpServletRequest req, HttpServletResponse res) throws Exception {
        elsSystemBusinessRuleService.exportJson(elsSystemBusinessRule, req, res);
        // The service writes the export through the response object, and this Result is built only
        // after that call returns.
        return Result.ok("导出成功");
    }

    @PostMapping("/importJson")
    public Result<?> importJson(HttpServletRequest req, HttpServletResponse res) {
        try {
            // A request that is not multipart throws ClassCastException here, which the catch
            // block reports as a file format error.
            MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) req;
            Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
            // The upload must use the part name "file"; any other name yields null, and the next
            // line then throws into the same catch block.
            MultipartFile file = fileMap.get("file");
            InputStream inputStream = file.getInputStream();
            // The bytes are always decoded as UTF-8, whatever encoding the uploaded file uses.
            Reader reader = new InputStreamReader(inputStream, "utf-8");
            int ch = 0;
            StringBuffer stringBuffer = new StringBuffer();
            // The whole file is read one character at a time into memory before any parsing.
            while ((ch = reader.read()) != -1) {
                stringBuffer.append((char) ch);
            }
            reader.close();
            int length = stringBuffer.length();
            // An empty upload is rejected here, before the JSON parser sees it.
            if (length == 0) {
                return Result.error(I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337", "导入数据不能为空!"));
            }
            String jsonString = stringBuffer.toString();
            // The text must be a JSON array of rule objects; malformed or non-array text throws
            // and ends in the catch block.
            List<ElsSystemBusinessRule> businessRuleList = JSON.parseArray(jsonString, ElsSystemBusinessRule.class);
            // An upload of "[]" parses to an empty list and gets the same empty-data message as an
            // empty file.
            if (businessRuleList.isEmpty()) {
                return Result.error(I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337", "导入数据不能为空!"));
            } else {
                // Only the first element is checked for businessType, itemCode and itemName; later
                // elements reach the service without this check.
                if (StringUtils.isEmpty(businessRuleList.get(0).getBusinessType()) ||
                        StringUtils.isEmpty(businessRuleList.get(0).getItemCode()) ||
                        StringUtils.isEmpty(businessRuleList.get(0).getItemName())) {
                    return Result.error(I18nUtil.translate("i18n_alert_jsonStructure_error", "导入数据结构有误！"));
                }
            }
            elsSystemBusinessRuleService.importJson(businessRuleList);
        } catch (Exception e) {
            // Every exception, including one thrown by the service's import, is reported with this
            // single message, and the original exception is discarded.
            return Result.error(I18nUtil.translate("i18n_alert_importJson_errorText", "文件格式有误或者文件的json数据压缩有误，json转义失败!"));
        }
        return Result.ok();
    }
}
