/*
 * Exposes HTTP endpoints under /sensitive/authSensitive for AuthSensitive records, with most
 * handlers delegating storage to AuthSensitiveService. Add, edit and import copy AuthSensitiveVO
 * properties onto a new entity before saving, while queryById and export copy entities back into
 * VOs. The list endpoint does not query these records; it returns the tenant's srmAuthRoleStatus
 * dictionary items as a tree plus their values. Role assignments are written through
 * saveauthSensitive and read back as authValue strings by queryAuthSensitive.
 */
package com.selbelor.modules.system.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.framework.poi.excel.ExcelImportUtil;
import com.selbelor.framework.poi.excel.entity.ExportParams;
import com.selbelor.framework.poi.excel.entity.ImportParams;
import com.selbelor.framework.poi.excel.view.ELSEntityExcelView;
import com.selbelor.modules.system.entity.AuthSensitive;
import com.selbelor.modules.system.service.AuthSensitiveService;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.system.vo.AuthSensitiveVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 角色敏感字段属性
 */
@RestController
@RequestMapping("/sensitive/authSensitive")
@Api(tags = "角色敏感字段属性")
public class AuthSensitiveController extends BaseController<AuthSensitive, AuthSensitiveService> {
    private static final Logger log = LoggerFactory.getLogger(AuthSensitiveController.class);

    @Autowired
    private AuthSensitiveService authSensitiveService;

    @Autowired
    private DictService dictService;

    /**
     * 分页列表查询
     *
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询 srmAuthRoleStatus")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(AuthSensitive authSensitive,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        List<String> ids = new ArrayList<>();
        // The tenant from TenantContext scopes the dictionary lookup.
        String elsAccount = TenantContext.getTenant();
        String dictCode = "srmAuthRoleStatus";
        Result<Map<String, Object>> result = new Result<Map<String, Object>>();
        List<DictModel> ls = null;

        try {
            ls = dictService.queryDictItemsByCode(dictCode,elsAccount);
            // Each item's key is set to its value, so the tree keys and the ids list hold the same
            // strings in dictionary order.
            ls.forEach(item-> {
                item.setKey(item.getValue());
                ids.add(item.getValue());
            });
            // The response body holds treeList with the items and ids with their values.
            Map<String, Object> resMap = new HashMap<>();
            resMap.put("treeList", ls);
            resMap.put("ids", ids);
            result.setResult(resMap);
            return result;
        } catch (Exception e) {
            // Any failure, including a null item list, is logged and answered with a 500 result
            // instead of propagating.
            log.error(e.getMessage(), e);
            result.error500("操作失败");
            return result;
        }
    }


    /**
     * 添加
     *
     * @param authSensitivePage
     * @return
     */
    @AutoLog(value = "角色敏感字段属性-添加",logType =2,operateType = 2)
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody AuthSensitiveVO authSensitivePage) {
        AuthSensitive authSensitive = new AuthSensitive();
        // Copies same-named properties from the request VO onto a fresh entity, so only fields
        // present on both types reach saveMain.
        BeanUtils.copyProperties(authSensitivePage, authSensitive);
        authSensitiveService.saveMain(authSensitive);
        return Result.ok(authSensitive);
    }

    @RequestMapping(value = "/saveauthSensitive", method = RequestMethod.POST)
    public Result<String> saveRolePermission(@RequestBody JSONObject json) {
        Result<String> result = new Result<String>();
        try {
            // Reads roleId, permissionIds and lastpermissionIds (the last with a lower-case p) and
            // hands the raw strings to the service.
            String roleId = json.getString("roleId");
            String permissionIds = json.getString("permissionIds");
            String lastPermissionIds = json.getString("lastpermissionIds");
            authSensitiveService.saveAuthSensitive(roleId, permissionIds, lastPermissionIds);
            result.success("保存成功！");
        } catch (Exception e) {
            // Any exception from the service becomes a 500 result with the grant-failure message;
            // the original error is only logged.
            result.error500("授权失败！");
            log.error(e.getMessage(), e);
        }
        return result;
    }

    /**
     * 编辑
     *
     * @param authSensitivePage
     * @return
     */
    @AutoLog(value = "角色敏感字段属性-编辑", logType = 2, operateType = 3)
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody AuthSensitiveVO authSensitivePage) {
        AuthSensitive authSensitive = new AuthSensitive();
        BeanUtils.copyProperties(authSensitivePage, authSensitive);
        authSensitiveService.updateMain(authSensitive);
        // The code passed to commonSuccessResult matches this endpoint's AutoLog operateType: 3
        // for edit and 4 for the deletes.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "角色敏感字段属性-通过id删除",logType =2,operateType = 4)
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        authSensitiveService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "角色敏感字段属性-批量删除",logType =2,operateType = 4)
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Ids arrive comma separated, e.g. "a,b" becomes ["a","b"]. String.split drops trailing
        // empty parts, so "a,b," gives the same list.
        this.authSensitiveService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @AutoLog(value = "角色敏感字段属性-通过id查询", logType = 2, operateType = 1)
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        AuthSensitive authSensitive = authSensitiveService.getById(id);
        AuthSensitiveVO authSensitiveVO = new AuthSensitiveVO();
        // The VO copy, not the entity, is returned to the caller.
        BeanUtils.copyProperties(authSensitive, authSensitiveVO);
        return Result.ok(authSensitiveVO);
    }

    /**
     * 查询角色敏感字段授权
     */
    @AutoLog(value = "角色敏感字段属性-查询角色授权",logType =2,operateType = 1)
    @RequestMapping(value = "/queryAuthSensitive", method = RequestMethod.GET)
    public Result<List<String>> queryAuthSensitive(@RequestParam(name = "roleId", required = true) String roleId) {
        Result<List<String>> result = new Result<>();
        try {
            // Selects every record whose roleId equals the parameter.
            List<AuthSensitive> list = authSensitiveService.list(new QueryWrapper<AuthSensitive>().lambda()
                    .eq(AuthSensitive::getRoleId, roleId));
            // String.valueOf turns a null authValue into the text "null".
            result.setResult(list.stream().map(authSensitive -> String.valueOf(authSensitive.getAuthValue())).collect(Collectors.toList()));
            result.setSuccess(true);
        } catch (Exception e) {
            // On failure the error is only logged, and the result is returned without success set
            // or any list.
            log.error(e.getMessage(), e);
        }
        return result;
    }


    /**
     * 导出excel
     *
     * @param request
     * @param authSensitive
     */
    @AutoLog(value = "角色敏感字段属性-导出Excel",logType =2,operateType = 6)
    @GetMapping(value = "/exportXls")
    public ModelAndView exportXls(HttpServletRequest request, AuthSensitive authSensitive) {
        // The filter is built from the bound entity fields together with the raw request
        // parameters.
        QueryWrapper<AuthSensitive> queryWrapper = QueryGenerator.initQueryWrapper(authSensitive, request.getParameterMap());
        // The current Shiro principal supplies the real name shown in the export title.
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        List<AuthSensitiveVO> pageList = new ArrayList<AuthSensitiveVO>();
        List<AuthSensitive> authSensitiveList = authSensitiveService.list(queryWrapper);
        for (AuthSensitive temp : authSensitiveList) {
            AuthSensitiveVO vo = new AuthSensitiveVO();
            BeanUtils.copyProperties(temp, vo);
            pageList.add(vo);
        }

        // The view receives the file name, VO class, export parameters and rows as model
        // attributes.
        ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
        mv.addObject("fileName", "角色敏感字段属性");
        mv.addObject("entity", AuthSensitiveVO.class);
        mv.addObject("params", new ExportParams("角色敏感字段属性数据", "导出人:" + sysUser.getRealname(), "角色敏感字段属性"));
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
    @AutoLog(value = "角色敏感字段属性-导入Excel",logType =2,operateType = 5)
    @PostMapping(value = "/importExcel")
    public Result<?> importExcel(HttpServletRequest request, HttpServletResponse response) {
        // The cast requires a multipart request; the file map is keyed by form field name.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        // The loop returns while handling its first entry, on success or failure, so only one file
        // is read. The error after the loop is reached only when no file was uploaded.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            MultipartFile file = entity.getValue();
            ImportParams params = new ImportParams();
            // Expects two title rows and one header row above the data rows in the sheet.
            params.setTitleRows(2);
            params.setHeadRows(1);
            params.setNeedSave(true);
            try {
                List<AuthSensitiveVO> list = ExcelImportUtil.importExcel(file.getInputStream(), AuthSensitiveVO.class, params);
                // Each row is copied into a new entity and saved with its own saveMain call; the
                // success message reports the row count.
                for (AuthSensitiveVO page : list) {
                    AuthSensitive po = new AuthSensitive();
                    BeanUtils.copyProperties(page, po);
                    authSensitiveService.saveMain(po);
                }
                return Result.ok("文件导入成功！数据行数:" + list.size());
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                return Result.error("文件导入失败:" + e.getMessage());
            } finally {
                try {
                    // Closing the stream runs on both the success and failure paths; a close
                    // failure is only printed.
                    file.getInputStream().close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return Result.error("文件导入失败！");
    }
}
