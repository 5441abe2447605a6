/*
 * Exposes REST endpoints to list, create, edit, delete, enable, disable and look up board
 * configuration heads together with their item layouts. All endpoints but the business-type lookup
 * require a Shiro permission, and the write endpoints are audit-logged through AutoLog. Writes
 * pass the whole VO, including layouts, to PurchaseBoardSetHeadService's *Main methods. queryById
 * rebuilds the same VO shape from the head row plus its items. Edits and status changes answer
 * with commonSuccessResult(3) and deletions with commonSuccessResult(4).
 */
package com.selbelor.modules.board.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.board.entity.PurchaseBoardSetHead;
import com.selbelor.modules.board.entity.PurchaseBoardSetItem;
import com.selbelor.modules.board.service.PurchaseBoardSetHeadService;
import com.selbelor.modules.board.service.PurchaseBoardSetItemService;
import com.selbelor.modules.board.vo.PurchaseBoardSetHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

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

/**
 * @Description: 看板配置头表
 */
@Tag(name = "看板配置头表")
@RestController
@RequestMapping("/board/purchaseBoardSetHead")
@Slf4j
public class PurchaseBoardSetHeadController extends BaseController<PurchaseBoardSetHead, PurchaseBoardSetHeadService> {
    /**
     * Used by every endpoint except queryDetailByCondition, which calls the inherited service
     * field instead.
     */
    @Autowired
    private PurchaseBoardSetHeadService purchaseBoardSetHeadService;
    /**
     * Used only to load item rows for queryById.
     */
    @Autowired
    private PurchaseBoardSetItemService purchaseBoardSetItemService;

    /**
     * 分页列表查询
     *
     * @param purchaseBoardSetHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("board#purchaseBoardSetHead:list")
    public Result<?> queryPageList(PurchaseBoardSetHead purchaseBoardSetHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds conditions from the sample entity and the raw request parameters.
        // The tenant condition is then added to them, so each page holds only rows whose
        // elsAccount equals the current tenant.
        QueryWrapper<PurchaseBoardSetHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseBoardSetHead, req.getParameterMap());
        queryWrapper.lambda().eq(PurchaseBoardSetHead::getElsAccount, TenantContext.getTenant());
        // With the defaults, the request returns page 1 with 10 rows per page; MyBatis-Plus page
        // numbers start at 1.
        Page<PurchaseBoardSetHead> page = new Page(pageNo, pageSize);
        IPage<PurchaseBoardSetHead> pageList = purchaseBoardSetHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param headVO
     * @return
     */
    @AutoLog(busModule = "看板配置头表", value = "添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("board#purchaseBoardSetHead:add")
    public Result<?> add(@RequestBody PurchaseBoardSetHeadVO headVO) {
        purchaseBoardSetHeadService.saveMain(headVO);
        // The VO is returned as passed in, so the caller sees whatever saveMain set on it during
        // saving.
        return Result.ok(headVO);
    }

    /**
     * 编辑
     *
     * @param headVO
     * @return
     */
    @AutoLog(busModule = "看板配置头表", value = "编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("board#purchaseBoardSetHead:edit")
    public Result<?> edit(@RequestBody PurchaseBoardSetHeadVO headVO) {
        purchaseBoardSetHeadService.updateMain(headVO);
        // Edits answer with success code 3, the same code used by enable and disable.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "看板配置头表", value = "通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("board#purchaseBoardSetHead:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        purchaseBoardSetHeadService.deleteMain(id);
        // Single deletes answer with success code 4, shared with deleteBatch.
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "看板配置头表", value = "批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("board#purchaseBoardSetHead:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // ids is a comma-separated list: "a,b,c" becomes three ids, while an empty string becomes
        // a single empty id.
        purchaseBoardSetHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("board#purchaseBoardSetHead:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // If no head has this id, getById returns null and copyProperties throws instead of
        // producing an empty result.
        PurchaseBoardSetHead purchaseBoardSetHead = purchaseBoardSetHeadService.getById(id);
        PurchaseBoardSetHeadVO purchaseBoardSetHeadVO = new PurchaseBoardSetHeadVO();
        BeanUtils.copyProperties(purchaseBoardSetHead, purchaseBoardSetHeadVO);
        // Items are fetched by the head id and attached as layouts, so the response carries the
        // head fields plus its item list.
        List<PurchaseBoardSetItem> purchaseBoardSetItemList = purchaseBoardSetItemService.selectByMainId(id);
        purchaseBoardSetHeadVO.setLayouts(purchaseBoardSetItemList);
        return Result.ok(purchaseBoardSetHeadVO);
    }

    /**
     * 启用
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "看板配置头表", value = "启用")
    @Operation(summary = "启用", description = "启用")
    @GetMapping(value = "/enable")
    @RequiresPermissions("board#purchaseBoardSetHead:enable")
    public Result<?> enable(@RequestParam(name = "id") String id) {
        // enable and disable share updateStatus and differ only in the boolean flag passed.
        purchaseBoardSetHeadService.updateStatus(id, true);
        return commonSuccessResult(3);
    }

    /**
     * 禁用
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "看板配置头表", value = "禁用")
    @Operation(summary = "禁用", description = "禁用")
    @GetMapping(value = "/disable")
    @RequiresPermissions("board#purchaseBoardSetHead:disable")
    public Result<?> disable(@RequestParam(name = "id") String id) {
        purchaseBoardSetHeadService.updateStatus(id, false);
        return commonSuccessResult(3);
    }

    /**
     * 根据业务类型查询看板配置信息
     *
     * @param headVO
     * @return
     */
    @Operation(summary = "根据业务类型查询配置信息", description = "根据业务类型查询配置信息")
    @PostMapping(value = "/queryDetailByCondition")
    public Result<?> queryDetailByCondition(@RequestBody PurchaseBoardSetHeadVO headVO) {
        // A missing business type fails with IllegalArgumentException before any lookup; this
        // endpoint has no RequiresPermissions check.
        Assert.notNull(headVO.getBusinessType(), "业务类型不可为空！");
        PurchaseBoardSetHeadVO boardSetHeadVO = service.queryDetailByCondition(headVO);
        return Result.ok(boardSetHeadVO);
    }
}
