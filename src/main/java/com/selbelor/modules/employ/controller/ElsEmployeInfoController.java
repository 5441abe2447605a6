/*
 * Serves the REST endpoints for employee records: paged filtering, create, edit, delete, lookup by
 * id, Excel export and a department sync. Each endpoint delegates to ElsEmployeInfoService.
 * Request objects of type ElsEmployeInfoVO carry the attachment list beside the entity fields, and
 * the service receives that list as a separate argument. The id lookup builds its reply from three
 * sources, joining attachments and position-change history keyed by the same employee id.
 */
package com.selbelor.modules.employ.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.employ.entity.ElsEmployeInfo;
import com.selbelor.modules.employ.entity.PurchaseEmployeInfoHis;
import com.selbelor.modules.employ.excel.PurchaseEmployInfoServiceImpl;
import com.selbelor.modules.employ.service.ElsEmployeInfoService;
import com.selbelor.modules.employ.service.PurchaseEmployeInfoHisService;
import com.selbelor.modules.employ.vo.ElsEmployeInfoVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 员工信息
 */
@Api(tags = "员工信息")
@RestController
@RequestMapping("/employ/elsEmployeInfo")
public class ElsEmployeInfoController extends BaseController<ElsEmployeInfo, ElsEmployeInfoService> {

    @Autowired
    private ElsEmployeInfoService elsEmployeInfoService;
    @Autowired
    private PurchaseAttachmentService purchaseAttachmentService;
    @Autowired
    private PurchaseEmployeInfoHisService purchaseEmployeInfoHisService;


    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("employe#elsEmployeInfo:list")
    @PermissionDataView(businessType = "employ")
    public Result<?> queryPageList(ElsEmployeInfo elsEmployeInfo,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds the conditions from the bound entity fields together with the raw
        // request parameters. The page starts at pageNo 1 with 10 rows when the client sends
        // neither.
        QueryWrapper<ElsEmployeInfo> queryWrapper = QueryGenerator.initQueryWrapper(elsEmployeInfo, req.getParameterMap());
        Page<ElsEmployeInfo> page = new Page<ElsEmployeInfo>(pageNo, pageSize);
        IPage<ElsEmployeInfo> pageList = elsEmployeInfoService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

     @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
     @GetMapping(value = "/otherModulelist")
     public Result<?> otherModulelist(ElsEmployeInfo elsEmployeInfo,
                                    @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                    @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                    HttpServletRequest req) {
         // Same query and paging as queryPageList; only the path and the annotations on the two
         // methods differ.
         QueryWrapper<ElsEmployeInfo> queryWrapper = QueryGenerator.initQueryWrapper(elsEmployeInfo, req.getParameterMap());
         Page<ElsEmployeInfo> page = new Page<ElsEmployeInfo>(pageNo, pageSize);
         IPage<ElsEmployeInfo> pageList = elsEmployeInfoService.page(page, queryWrapper);
         return Result.ok(pageList);
     }

    /**
     * 添加
     *
     * @param elsEmployeInfo
     * @return
     */
    @AutoLog(value = "员工信息-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @FormCommit
    @RequiresPermissions("employe#elsEmployeInfo:add")
    public Result<?> add(@RequestBody ElsEmployeInfoVO elsEmployeInfo) {
        // The VO is passed both as the entity and as the source of its attachments, and the same
        // object is returned as the response body, carrying whatever state add leaves on it.
        elsEmployeInfoService.add(elsEmployeInfo,elsEmployeInfo.getPurchaseAttachmentList());
        return Result.ok(elsEmployeInfo);
    }

    /**
     * 编辑
     *
     * @param elsEmployeInfoVO
     * @return
     */
    @AutoLog(value = "员工信息-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @FormCommit
    @RequiresPermissions("employe#elsEmployeInfo:edit")
    public Result<?> edit(@RequestBody ElsEmployeInfoVO elsEmployeInfoVO) {
        ElsEmployeInfo elsEmployeInfo = new ElsEmployeInfo();
        // Spring's BeanUtils copies matching properties by name into a plain entity, so the
        // attachment list is not part of the saved record and is handed over as a second argument.
        BeanUtils.copyProperties(elsEmployeInfoVO, elsEmployeInfo);
        elsEmployeInfoService.edit(elsEmployeInfo,elsEmployeInfoVO.getPurchaseAttachmentList());
        return commonSuccessResult(3);
    }

    @AutoLog(value = "员工信息-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @GetMapping(value = "/syncUserDepartment")
    public Result<?> syncUserDepartment() {
        // Takes no input, and all the work happens in the service; the reply is the same success
        // result that edit uses.
        elsEmployeInfoService.syncUserDepartment();
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "员工信息-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("employe#elsEmployeInfo:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        elsEmployeInfoService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "员工信息-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("employe#elsEmployeInfo:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // split drops trailing empty strings, so "a,b," gives [a, b], while "a,,b" keeps an empty
        // id in the middle; the list from Arrays.asList is fixed-size.
        List<String> idList = Arrays.asList(ids.split(","));
        elsEmployeInfoService.deleteBatch(idList);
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
    @RequiresPermissions("employe#elsEmployeInfo:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // An unknown id gives null here, and Spring's copyProperties then fails on the null
        // source.
        ElsEmployeInfo elsEmployeInfo = elsEmployeInfoService.getById(id);
        ElsEmployeInfoVO elsEmployeInfoVO = new ElsEmployeInfoVO();
        BeanUtils.copyProperties(elsEmployeInfo, elsEmployeInfoVO);
        //回显附件
        List<PurchaseAttachment> purchaseAttachmentList = purchaseAttachmentService.selectByMainId(id);
        elsEmployeInfoVO.setPurchaseAttachmentList(purchaseAttachmentList);
        //获取岗位调动轨迹
        List<PurchaseEmployeInfoHis> purchaseEmployeInfoHisList = purchaseEmployeInfoHisService.selectByMainId(id);
        elsEmployeInfoVO.setPurchaseEmployeInfoHisList(purchaseEmployeInfoHisList);
        return Result.ok(elsEmployeInfoVO);
    }

    /**
     * 导出excel
     *
     * @param request
     * @param object
     * @return
     */
    @PostMapping("/exportXls")
    @PermissionDataView("employ")
    @RequiresPermissions("employe#elsEmployeInfo:exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // The base controller performs the export, with PurchaseEmployInfoServiceImpl.class
        // telling it which class to use; the filters arrive in the JSON body rather than as query
        // parameters.
        return super.exportXls(request, object, PurchaseEmployInfoServiceImpl.class);
    }

}
