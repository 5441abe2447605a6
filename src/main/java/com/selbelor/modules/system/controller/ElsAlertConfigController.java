/*
 * Endpoints under /system/elsAlertConfig manage alert configurations together with their message
 * configuration items. Writes copy the incoming ElsAlertConfigVO onto a fresh ElsAlertConfig and
 * pass the entity and its item list to ElsAlertConfigService, which saves, updates or deletes
 * them. Reads and exports build a MyBatis-Plus QueryWrapper from the bound entity and the raw
 * request parameters. They then scope it by els_account: the tenant from TenantContext for the
 * normal list and export, or the fixed value "100000" for sysList. queryById rebuilds the VO from
 * the stored config plus the items looked up by the same id.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.bean.BeanUtil;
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
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.framework.poi.excel.entity.ExportParams;
import com.selbelor.framework.poi.excel.view.ELSEntityExcelView;
import com.selbelor.modules.message.api.dto.MsgConfigItemDTO;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.service.ElsMsgConfigItemService;
import com.selbelor.modules.system.entity.ElsAlertConfig;
import com.selbelor.modules.system.service.CodeGeneratorService;
import com.selbelor.modules.system.service.ElsAlertConfigService;
import com.selbelor.modules.system.vo.ElsAlertConfigVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 预警
 */
@Api(tags = "预警")
@RestController
@RequestMapping("/system/elsAlertConfig")
public class ElsAlertConfigController extends BaseController<ElsAlertConfig, ElsAlertConfigService> {
    @Autowired
    private ElsAlertConfigService elsAlertConfigService;
    
    /**
     * Supplies the message configuration items stored under an alert config's id, which queryById
     * reads back.
     */
    @Autowired
    private ElsMsgConfigItemService elsMsgConfigItemService;

    @Autowired
    private CodeGeneratorService codeGeneratorService;

    /**
     * Key passed to the code generator in add to produce the next alertCode.
     */
    private static final String ALERT_NUMBER = "alertNumber";

    /**
     * 分页列表查询
     *
     * @param elsAlertConfig
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(ElsAlertConfig elsAlertConfig, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions come from the bound entity fields and the request parameter map. The tenant
        // condition below is ANDed onto them, so rows stay within the current account whatever
        // filters the client sends.
        QueryWrapper<ElsAlertConfig> queryWrapper = QueryGenerator.initQueryWrapper(elsAlertConfig, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // The defaults give page 1 of 10 rows. With pageNo=3 and pageSize=10 the request asks for
        // rows 21 to 30 of the filtered result.
        Page<ElsAlertConfig> page = new Page<ElsAlertConfig>(pageNo, pageSize);
        IPage<ElsAlertConfig> pageList = elsAlertConfigService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     *
     * @param elsAlertConfig
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/sysList")
    public Result<?> querySysPageList(ElsAlertConfig elsAlertConfig, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<ElsAlertConfig> queryWrapper = QueryGenerator.initQueryWrapper(elsAlertConfig, req.getParameterMap());
        // The query matches queryPageList except that the account is the fixed value "100000"
        // rather than the caller's tenant, so every caller gets the same rows from this endpoint.
        queryWrapper.eq("els_account", "100000");
        Page<ElsAlertConfig> page = new Page<ElsAlertConfig>(pageNo, pageSize);
        IPage<ElsAlertConfig> pageList = elsAlertConfigService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param configVO
     * @return
     */
    @AutoLog(value = "预警管理-添加", logType = 2, operateType = 2)
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("system#alertConfig:add")
    public Result<?> add(@RequestBody ElsAlertConfigVO configVO) {
        ElsAlertConfig elsAlertConfig = new ElsAlertConfig();
        BeanUtil.copyProperties(configVO, elsAlertConfig);
        // The code is generated after the copy. Any alertCode sent by the client is therefore
        // overwritten, and the generator receives the entity with the client's other fields
        // already filled in.
        elsAlertConfig.setAlertCode(codeGeneratorService.getNextCode(ALERT_NUMBER, elsAlertConfig));
        // The config and its item list go to the service together so it can store both. The same
        // entity object is then returned to the caller.
        elsAlertConfigService.saveElsAlertConfig(elsAlertConfig, configVO.getElsMsgConfigItemList());
        return Result.ok(elsAlertConfig);
    }

	/**
     * 选择100000数据添加至企业级
     *
     * @param id
     * @return
     */
    @AutoLog(value = "预警管理-选择100000数据添加至企业级", logType = 2, operateType = 2)
    @ApiOperation(value = "选择100000数据添加至企业级", notes = "选择100000数据添加至企业级")
    @GetMapping(value = "/addBy100000")
    @RequiresPermissions("system#alertConfig:addToEnterprise")
    public Result<?> addBy100000(@RequestParam(name = "id", required = true) String id) {
        // All work for the chosen id is done by the service; the controller only reports success.
        elsAlertConfigService.addBy100000(id);
        return commonSuccessResult(3);
    }

    /**
     * 编辑
     *
     * @param configVO
     * @return
     */
    @AutoLog(value = "预警管理-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("system#alertConfig:edit")
    public Result<?> edit(@RequestBody ElsAlertConfigVO configVO) {
        ElsAlertConfig elsAlertConfig = new ElsAlertConfig();
        // Unlike add, no code is generated here, so alertCode stays whatever the client sent, or
        // unset if it sent none.
        BeanUtil.copyProperties(configVO, elsAlertConfig);
        elsAlertConfigService.updateElsAlertConfig(elsAlertConfig, configVO.getElsMsgConfigItemList());
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "预警管理-通过id删除", logType = 2, operateType = 4)
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("system#alertConfig:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        elsAlertConfigService.delElsAlertConfig(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "预警管理-批量删除", logType = 2, operateType = 4)
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("system#alertConfig:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Ids are split on commas without trimming. For example "a,b" gives [a, b], "a,,b" gives
        // [a, "", b], and String.split drops any trailing empty pieces.
        List<String> idList = Arrays.asList(ids.split(","));
        elsAlertConfigService.delBatchElsAlertConfig(idList);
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
        ElsAlertConfig elsAlertConfig = elsAlertConfigService.getById(id);
        // Items are looked up by the same id, used as the main id of the item rows, and converted
        // to MsgConfigItemDTO for the VO.
        List<ElsMsgConfigItem> itemList = elsMsgConfigItemService.selectByMainId(id);
        ElsAlertConfigVO configVO = new ElsAlertConfigVO();
        BeanUtil.copyProperties(elsAlertConfig, configVO);
        configVO.setElsMsgConfigItemList(SysUtil.copyProperties(itemList, MsgConfigItemDTO.class));
        return Result.ok(configVO);
    }

    /**
     * 导出Excel
     *
     * @param request
     * @param elsAlertConfig
     * @param selectionsDto
     * @return
     */
    @AutoLog(value = "预警管理-导出Excel", logType = 2, operateType = 6)
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("system#alertConfig:export")
    public ModelAndView exportXls(HttpServletRequest request, ElsAlertConfig elsAlertConfig, @RequestBody SelectionsDto selectionsDto) {
        // The query starts with the same request-derived conditions as the list endpoint; they
        // apply only when no rows are selected.
        QueryWrapper<ElsAlertConfig> queryWrapper = QueryGenerator.initQueryWrapper(elsAlertConfig, request.getParameterMap());
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        String[] ids = selectionsDto.getSelections();
        // When selections are present, the request's filters are cleared in favour of an explicit
        // id list. The request's sort order is rebuilt, so the file keeps the order the user saw.
        if (ConvertUtils.isNotEmpty(ids)) {
            List<String> selectionList = Arrays.asList(ids);
            if (CollectionUtil.isNotEmpty(selectionList)) {
                // 只导出选中的行，保留请求中的排序
                queryWrapper.clear();
                Map<String, String[]> parameterMap = request.getParameterMap();
                QueryGenerator.doMultiFieldsOrder(queryWrapper, parameterMap, elsAlertConfig);
                queryWrapper.in("id", selectionList);
            }
        }
        // This runs after the optional clear, so the tenant condition holds in both branches.
        // Selected ids that belong to another account are therefore left out of the file.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        List<ElsAlertConfig> alertConfigList = elsAlertConfigService.list(queryWrapper);
        // 导出Excel
        ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
        mv.addObject("fileName", "预警管理");
        mv.addObject("entity", ElsAlertConfig.class);
        // The header names the exporting user from the Shiro principal's real name.
        // defineColumnCode is passed through from the request unchanged and is null when absent.
        mv.addObject("params", new ExportParams("预警管理", "导出人:" + sysUser.getRealname(),
        		"预警管理", request.getParameter("defineColumnCode")));
        mv.addObject("data", alertConfigList);
        return mv;
    }

    /**
     * 导入Excel
     *
     * @param request
     * @param response
     * @return
     */
    @AutoLog(value = "预警管理-导入Excel", logType = 2, operateType = 5)
    @PostMapping(value = "/importExcel")
    @RequiresPermissions("system#alertConfig:import")
    public Result<?> importExcel(HttpServletRequest request, HttpServletResponse response) {
        // Parsing and saving of the uploaded file are handled by BaseController for the
        // ElsAlertConfig entity class.
        return super.importExcel(request, response, ElsAlertConfig.class);
    }

}
