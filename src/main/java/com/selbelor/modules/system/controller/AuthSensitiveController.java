/*
 * Exposes the REST endpoints that manage role-to-sensitive-field permission records
 * (AuthSensitive). The list endpoint reads the "srmAuthRoleStatus" dictionary for the current
 * tenant and returns it as tree nodes plus their keys. Add, edit and import copy the incoming
 * AuthSensitiveVO onto an AuthSensitive entity before calling AuthSensitiveService, and queryById
 * and export convert the other way. Role permission saving and lookup go through the service by
 * role id, and export and import go through the Excel view and importer.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.api.dto.SelectionsDto;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.framework.poi.excel.ExcelImportUtil;
import com.selbelor.framework.poi.excel.entity.ExportParams;
import com.selbelor.framework.poi.excel.entity.ImportParams;
import com.selbelor.framework.poi.excel.view.ELSEntityExcelView;
import com.selbelor.modules.system.entity.AuthSensitive;
import com.selbelor.modules.system.service.AuthSensitiveService;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.common.util.I18nUtil;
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
import org.apache.shiro.authz.annotation.RequiresPermissions;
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
 * @Description: 角色敏感字段权限
 */
@RestController
@RequestMapping("/sensitive/authSensitive")
@Api(tags = "角色敏感字段属性")
public class AuthSensitiveController extends BaseController<AuthSensitive, AuthSensitiveService> {

    private  static final  Logger  log = LoggerFactory.getLogger(AuthSensitiveController.class);

    /**
     * Used for every persistence call here; it is the same service type this controller declares
     * in its BaseController generic parameters.
     */
    @Autowired
    private AuthSensitiveService authSensitiveService;

    /**
     * Only used by queryPageList to load the dictionary items that make up the tree.
     */
    @Autowired
    private DictService dictService;

    /**
     * 获取树形控件所需要的数据及全部节点id
     * @param authSensitive
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询 srmAuthRoleStatus")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(AuthSensitive authSensitive,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        //用来存放节点id
        List<String> ids = new ArrayList<>();
        // The tenant account scopes the dictionary lookup, so each tenant gets its own set of
        // status nodes.
        String elsAccount = TenantContext.getTenant();
        String dictCode = "srmAuthRoleStatus";
        Result<Map<String, Object>> result = new Result<>();
        List<DictModel> ls = null;
        try {
            // The entity filter and the page parameters are not used; the response is the whole
            // dictionary, not a page of AuthSensitive rows.
            ls = dictService.queryDictItemsByCode(dictCode,elsAccount);
            // Each item's key is set to its value, so a tree node and the id list share one
            // identifier; for example, an item with value "1" gets key "1" and adds "1" to ids.
            ls.forEach(item -> {
                // 给dicitem 赋树组件需要的节点key
                item.setKey(item.getValue());
                ids.add(item.getValue());
            });
            // The frontend receives both the nodes ("treeList") and every node key ("ids"), for
            // example to expand or check all nodes at once.
            Map<String, Object> resMap = new HashMap<>();
            resMap.put("treeList", ls);
            resMap.put("ids", ids);
            result.setResult(resMap);
            return result;
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            // Any exception from the lookup or the loop is logged and returned as a 500-style
            // error with a translated message instead of being rethrown.
            result.error500(I18nUtil.translate("i18n_alert_tkKm_2f078e83","操作失败"));
            return result;
        }
    }

    @AutoLog(value = "角色敏感字段属性-添加", logType = 2, operateType = 2)
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody AuthSensitiveVO authSensitivePage) {
        // Properties are copied by matching name and type, so a VO field with no counterpart on
        // the entity is dropped.
        AuthSensitive authSensitive = new AuthSensitive();
        BeanUtils.copyProperties(authSensitivePage, authSensitive);
        authSensitiveService.saveMain(authSensitive);
        return Result.ok(authSensitive);
    }

    /**
     * 新增角色敏感字段属性权限时，点击保存:
     * 此方法支持新增和赋权时候的保存
     * @param json 要保存的角色id和权限id集合
     * @return
     */
    @RequestMapping(value = "/saveauthSensitive", method = RequestMethod.POST)
    @RequiresPermissions("sensitive#authSensitive:saveauthSensitive")
    public Result<String> saveRolePermission(@RequestBody JSONObject json) {
        Result<String> result = new Result<String>();
        try {
            // fastjson's getString returns null for an absent key, so missing fields reach the
            // service as null rather than failing here.
            String roleId = json.getString("roleId");
            String permissionIds = json.getString("permissionIds");
            // The request key is "lastpermissionIds" in lowercase, which differs from the Java
            // variable name; clients must send it in that exact spelling.
            String lastPermissionIds = json.getString("lastpermissionIds");
            authSensitiveService.saveAuthSensitive(roleId, permissionIds, lastPermissionIds);
            result.success(I18nUtil.translate("i18n_alert_savaSuccess","保存成功！"));
        } catch (Exception e) {
            // Any failure in the service is reported as an authorization failure, and the
            // exception is logged after the error result is set.
            result.error500(I18nUtil.translate("i18n_alert_lbKm_2ecd8c0f","授权失败！"));
            log.error(e.getMessage(), e);
        }
        return result;
    }

    @AutoLog(value = "角色敏感字段属性-编辑", logType = 2, operateType = 3)
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody AuthSensitiveVO authSensitivePage) {
        AuthSensitive authSensitive = new AuthSensitive();
        BeanUtils.copyProperties(authSensitivePage, authSensitive);
        // The argument 3 matches the operateType of this method's @AutoLog annotation, just as
        // delete and deleteBatch pass 4.
        authSensitiveService.updateMain(authSensitive);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "角色敏感字段属性-通过id删除", logType = 2, operateType = 4)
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
    @AutoLog(value = "角色敏感字段属性-批量删除", logType = 2, operateType = 4)
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // The ids string is split on commas; for example "a,b,c" becomes ["a","b","c"], while
        // "a,,b" keeps an empty token and "a,b," drops the trailing one, following String.split
        // rules.
        this.authSensitiveService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 根据id查询数据
     * @param id
     * @return
     */
    @AutoLog(value = "角色敏感字段属性-通过id查询", logType = 2, operateType = 1)
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        AuthSensitive authSensitive = authSensitiveService.getById(id);
        AuthSensitiveVO authSensitiveVO = new AuthSensitiveVO();
        // Spring's BeanUtils rejects a null source, so an unknown id fails here rather than
        // returning an empty VO.
        BeanUtils.copyProperties(authSensitive, authSensitiveVO);
        return Result.ok(authSensitiveVO);
    }

    /**
     * 查询某角色已經分配的敏感字段屬性菜单
     *
     * @param roleId
     * @return
     */
    @AutoLog(value = "角色敏感字段属性-查询角色授权", logType = 2, operateType = 1)
    @RequestMapping(value = "/queryAuthSensitive", method = RequestMethod.GET)
    public Result<List<String>> queryAuthSensitive(@RequestParam(name = "roleId", required = true) String roleId) {
        Result<List<String>> result = new Result<List<String>>();

        try {
            // Selects every record whose roleId equals the parameter and maps each authValue to a
            // string, so the result is the list of sensitive-field values granted to that role.
            List<AuthSensitive> list = authSensitiveService.list(new QueryWrapper<AuthSensitive>().lambda().eq(AuthSensitive::getRoleId, roleId));
            result.setResult(list.stream().map(authSensitive -> String.valueOf(authSensitive.getAuthValue())).collect(Collectors.toList()));
            result.setSuccess(true);
        } catch (Exception e) {
            // On an exception the error is only logged, and the result is returned without a
            // payload and without the success flag being set here.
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
    @AutoLog(value = "角色敏感字段属性-导出Excel", logType = 2, operateType = 6)
    @PostMapping("/exportXls")
    public ModelAndView exportXls(HttpServletRequest request, AuthSensitive authSensitive, @RequestBody SelectionsDto selectionsDto) {
        // Step.1 组装查询条件
        QueryWrapper<AuthSensitive> queryWrapper = QueryGenerator.initQueryWrapper(authSensitive, request.getParameterMap());
        // The principal is cast to LoginUser because its real name goes into the export header, so
        // this endpoint needs an authenticated subject.
        LoginUser sysUser = (LoginUser)SecurityUtils.getSubject().getPrincipal();
        // 获取需要导出某些数据
        String[] ids = selectionsDto.getSelections();
        // When the body lists selected ids, the wrapper built from the request filters is cleared.
        // Only the sort order from the request parameters is reapplied, and rows are limited to
        // those ids, so selecting ["a","b"] exports exactly those two rows whatever other filters
        // were sent.
        if (ConvertUtils.isNotEmpty(ids)) {
            List<String> selectionList = Arrays.asList(ids);
            if (CollectionUtil.isNotEmpty(selectionList)) {
                queryWrapper.clear();
                Map<String, String[]> parameterMap = request.getParameterMap();
                QueryGenerator.doMultiFieldsOrder(queryWrapper, parameterMap, authSensitive);
                queryWrapper.in("id", selectionList);
            }
        }

        // Step.2 AutoPoi 导出Excel
        List<AuthSensitiveVO> pageList = new ArrayList<AuthSensitiveVO>();
        // Without a selection, this query uses every condition that QueryGenerator built from the
        // entity and the request parameters, and the result is not paged.
        List<AuthSensitive> authSensitiveList = authSensitiveService.list(queryWrapper);
        for(AuthSensitive temp:authSensitiveList) {
            AuthSensitiveVO vo =new AuthSensitiveVO();
            BeanUtils.copyProperties(temp, vo);
            pageList.add(vo);
        }

        // The view reads the four model keys (fileName, entity, params, data) when it renders the
        // sheet, so the data must already be VOs whose annotations describe the columns.
        ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
        mv.addObject("fileName", "角色敏感字段属性");
        mv.addObject("entity", AuthSensitiveVO.class);
        // The arguments are the sheet title, a second title line with the exporter's real name,
        // and the sheet name.
        mv.addObject("params", new ExportParams("角色敏感字段属性数据", "导出人:" + sysUser.getRealname(), "角色敏感字段属性"));
        mv.addObject("data", pageList);
        return mv;
    }


    /**
     * 导入excel
     *
     * @param request
     * @param response
     * @return
     */
    @AutoLog(value = "角色敏感字段属性-导入Excel", logType = 2, operateType = 5)
    @PostMapping(value = "/importExcel")
    public Result<?> importExcel(HttpServletRequest request, HttpServletResponse response) {

        // The cast requires a multipart upload; a plain request would throw ClassCastException
        // here.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        // The method returns inside the loop body on both success and failure, so only the first
        // uploaded file in the map is processed.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            MultipartFile file = entity.getValue();// 获取上传文件对象
            ImportParams params = new ImportParams();
            // The sheet must have two title rows and one header row above the data rows, matching
            // the layout the export produces.
            params.setTitleRows(2);
            params.setHeadRows(1);
            params.setNeedSave(true);
            try {
                List<AuthSensitiveVO> list = ExcelImportUtil.importExcel(file.getInputStream(), AuthSensitiveVO.class, params);
                for (AuthSensitiveVO page : list) {
                    AuthSensitive po = new AuthSensitive();
                    BeanUtils.copyProperties(page, po);
                    // Rows are saved one by one, so if a row fails, the rows saved before it stay
                    // saved and the whole import reports failure.
                    authSensitiveService.saveMain(po);
                }
                // The message reports how many rows were parsed, which equals the rows saved only
                // when no save threw.
                return Result.ok(I18nUtil.translate("i18n_alert_QIuNLRWWFcW_6e8a1fc","文件导入成功！数据行数:${0}",String.valueOf(list.size())));
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                // The raw exception message is appended to the translated prefix and returned to
                // the caller.
                return Result.error(I18nUtil.translate("i18n_alert_QIuNKm_c396138c","文件导入失败:") + e.getMessage());
            } finally {
                try {
                    file.getInputStream().close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when the request carries no files, because any file leads to a return
        // inside the loop.
        return Result.error(I18nUtil.translate("i18n_alert_QIuNKm_c396138c","文件导入失败!"));
    }

}
