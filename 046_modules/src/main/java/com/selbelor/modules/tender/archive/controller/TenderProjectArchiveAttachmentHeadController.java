/*
 * REST endpoints for archive attachment records: paged listing, add, edit, delete, transfer,
 * archive, and lookups by subpackage or project id. Each handler requires a Shiro permission
 * string. The lookups also restrict callers through @TenderPermissions to the two listed tender
 * roles. Write handlers are logged through @AutoLog, and those taking a JSON body are checked by
 * @SrmValidated. Handlers split the incoming VO into a head entity and its info rows, or pass the
 * VO whole, and leave all persistence to the injected services. The controller keeps no state of
 * its own beyond them.
 */
package com.selbelor.modules.tender.archive.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.tender.archive.entity.TenderProjectArchiveAttachmentHead;
import com.selbelor.modules.tender.archive.entity.TenderProjectArchiveAttachmentInfo;
import com.selbelor.modules.tender.archive.service.TenderProjectArchiveAttachmentHeadService;
import com.selbelor.modules.tender.archive.service.TenderProjectArchiveAttachmentInfoService;
import com.selbelor.modules.tender.archive.vo.TenderProjectArchiveAttachmentHeadView;
import com.selbelor.modules.tender.archive.vo.TenderProjectArchiveAttachmentHeadVo;
import com.selbelor.modules.tender.archive.vo.TenderProjectArchiveAttachmentInfoVo;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "文件归档主表")
@RestController
@RequestMapping("/tender/archive/tenderProjectArchiveAttachmentHead")
public class TenderProjectArchiveAttachmentHeadController extends BaseController<TenderProjectArchiveAttachmentHead, TenderProjectArchiveAttachmentHeadService> {

    /**
     * Every handler here calls this service except the single-id delete, which goes through the
     * info service instead.
     */
    @Autowired
    private TenderProjectArchiveAttachmentHeadService tenderProjectArchiveAttachmentHeadService;

    /**
     * Only the single-id delete uses this service, so that endpoint removes an info row rather
     * than a head record.
     */
    @Autowired
    private TenderProjectArchiveAttachmentInfoService tenderProjectArchiveAttachmentinfoService;

    /**
     * 分页列表查询
     *
     * @param tenderProjectArchiveAttachmentHead 实体类
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping("/list")
    @RequiresPermissions("tender#tenderProject:list")
    public Result<?> queryPageList(TenderProjectArchiveAttachmentHead tenderProjectArchiveAttachmentHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The filter is built from the entity fields bound from the request together with the raw
        // parameter map, so query-string parameters shape the WHERE clause.
        QueryWrapper<TenderProjectArchiveAttachmentHead> queryWrapper = QueryGenerator.initQueryWrapper(tenderProjectArchiveAttachmentHead, req.getParameterMap());
        // Page numbers start at 1: the defaults return the first 10 rows, and pageNo=3 with
        // pageSize=10 asks for rows 21 to 30.
        Page<TenderProjectArchiveAttachmentHead> page = new Page<>(pageNo, pageSize);
        IPage<TenderProjectArchiveAttachmentHead> pageList = tenderProjectArchiveAttachmentHeadService.page(page, queryWrapper);

        // The service turns head entities into view objects, so a separate page of the view type
        // is built instead of reusing pageList.
        IPage<TenderProjectArchiveAttachmentHeadView> viewPage = new Page<>();
        List<TenderProjectArchiveAttachmentHeadView> resultPageList = tenderProjectArchiveAttachmentHeadService.queryProjectArchiveInfo(pageList.getRecords());
        // A null from the service becomes an empty list, so the response carries empty records
        // rather than null.
        if (resultPageList == null) {
            resultPageList = Collections.EMPTY_LIST;
        }
        // Copying brings over total, size, current and the other paging fields. The entity records
        // copied along with them are overwritten on the next line by the view list.
        BeanUtils.copyProperties(pageList, viewPage);
        viewPage.setRecords(resultPageList);

        return Result.ok(viewPage);

    }

    /**
     * 添加
     */
    @AutoLog(value = "文件归档信息-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("tender#tenderProjectArchiveAttachmentHead:add")
    @SrmValidated
    public Result<?> add(@RequestBody TenderProjectArchiveAttachmentHeadVo headVo) {
        // Only head fields end up in this entity. The info rows travel separately as the service's
        // second argument, so head and rows are saved in one call.
        TenderProjectArchiveAttachmentHead archiveAttachmentHead = SysUtil.copyProperties(headVo, TenderProjectArchiveAttachmentHead.class);
        List<TenderProjectArchiveAttachmentInfo> archiveAttachmentInfoList = headVo.getArchiveAttachmentInfoList();
        // A missing info list in the body reaches the service as whatever the VO holds. This
        // method makes no substitution.
        tenderProjectArchiveAttachmentHeadService.add(archiveAttachmentHead, archiveAttachmentInfoList);

        return Result.ok(3);
    }

    /**
     * 编辑
     */
    @AutoLog(value = "文件归档信息-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("tender#tenderProjectArchiveAttachmentHead:edit")
    @SrmValidated
    public Result<?> edit(@RequestBody TenderProjectArchiveAttachmentHeadVo headVo) {
        // Same split as in add: head fields become an entity, and the info rows are handed
        // alongside it to the service's edit.
        TenderProjectArchiveAttachmentHead archiveAttachmentHead = SysUtil.copyProperties(headVo, TenderProjectArchiveAttachmentHead.class);
        List<TenderProjectArchiveAttachmentInfo> archiveAttachmentInfoList = headVo.getArchiveAttachmentInfoList();

        tenderProjectArchiveAttachmentHeadService.edit(archiveAttachmentHead, archiveAttachmentInfoList);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     */
    @AutoLog(value = "文件归档信息-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/deleteInfoById")
    @RequiresPermissions("tender#tenderProjectArchiveAttachmentHead:deleteInfoById")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // The single id is wrapped in a one-element list and deleted through the info service. A
        // head record is not removed here.
        tenderProjectArchiveAttachmentinfoService.deleteBatchByIds(Arrays.asList(id));
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     */
    @AutoLog(value = "文件归档信息-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("tender#tenderProjectArchiveAttachmentHead:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // ids is split on commas with no trimming, so "a,b" gives [a, b], "a, b" gives "a" and "
        // b", and an empty string gives one empty id. The resulting list goes to the head
        // service's batch delete.
        List<String> idList = Arrays.asList(ids.split(","));
        tenderProjectArchiveAttachmentHeadService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过分包id查询
     */
    @Operation(summary = "通过分包id查询", description = "通过分包id查询")
    @GetMapping(value = "/queryBySubpackageId")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
    public Result<?> queryBySubpackageId(@RequestParam(name = "subpackageId") String subpackageId) {
        // The service assembles the info VOs for one subpackage, and they are returned as they
        // come.
        List<TenderProjectArchiveAttachmentInfoVo> infoVoList = tenderProjectArchiveAttachmentHeadService.queryBySubpackageId(subpackageId);
        return Result.ok(infoVoList);
    }

    /**
     * 通过项目id查询
     */
    @Operation(summary = "通过项目id查询", description = "通过项目id查询")
    @GetMapping(value = "/queryByProjectId")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
    public Result<?> queryByProjectId(@RequestParam(name = "projectId") String projectId) {
        // Same as the subpackage lookup but keyed by project id. The list comes back as the
        // service built it.
        List<TenderProjectArchiveAttachmentInfoVo> infoVoList = tenderProjectArchiveAttachmentHeadService.queryByProjectId(projectId);
        return Result.ok(infoVoList);
    }

    /**
     * 移交
     */
    @AutoLog(value = "文件归档信息-移交")
    @Operation(summary = "移交", description = "移交")
    @PostMapping(value = "/transfer")
    @RequiresPermissions("tender#tenderProjectArchiveAttachmentHead:transfer")
    @SrmValidated
    public Result<?> transfer(@RequestBody TenderProjectArchiveAttachmentHeadVo headVo) {

        // Unlike add and edit, transfer passes the whole VO to the service, which reads whatever
        // head or row fields it needs.
        tenderProjectArchiveAttachmentHeadService.transfer(headVo);
        return commonSuccessResult(3);
    }

    /**
     * 归档
     */
    @AutoLog(value = "文件归档信息-归档")
    @Operation(summary = "归档", description = "归档")
    @PostMapping(value = "/archive")
    @RequiresPermissions("tender#tenderProjectArchiveAttachmentHead:archive")
    @SrmValidated
    public Result<?> archive(@RequestBody TenderProjectArchiveAttachmentHeadVo headVo) {

        // The full VO goes to the service, as in transfer. Any status changes for archiving happen
        // inside the service.
        tenderProjectArchiveAttachmentHeadService.archive(headVo);
        return commonSuccessResult(3);
    }

    /**
     * 通过分包id查询补充材料
     */
    @Operation(summary = "通过分包id查询补充材料", description = "通过分包id查询补充材料")
    @GetMapping(value = "/queryBySubpackageIdSupplement")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
    public Result<?> queryBySubpackageIdSupplement(@RequestParam(name = "subpackageId") String subpackageId) {
        // Supplementary materials come back as plain info entities, not as the VO type used by the
        // other subpackage lookup.
        List<TenderProjectArchiveAttachmentInfo> infoVoList = tenderProjectArchiveAttachmentHeadService.queryBySubpackageIdSupplement(subpackageId);
        return Result.ok(infoVoList);
    }

    /**
     * 通过项目id查询补充材料
     */
    @Operation(summary = "通过项目id查询", description = "通过项目id查询")
    @GetMapping(value = "/queryByProjectIdSupplement")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
    public Result<?> queryByProjectIdSupplement(@RequestParam(name = "projectId") String projectId) {
        // Returns the supplementary info entities for a project as the service gives them,
        // mirroring the subpackage variant.
        List<TenderProjectArchiveAttachmentInfo> infoVoList = tenderProjectArchiveAttachmentHeadService.queryByProjectIdSupplement(projectId);
        return Result.ok(infoVoList);
    }

}
