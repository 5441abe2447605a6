/*
 * Serves the sale mould transfer document, a head with item lines, for paged listing, confirmation
 * and detail lookup. queryById builds a SaleMouldTransferHeadVO from the tenant-scoped head plus
 * the items loaded by its id. confirm accepts that same VO shape back, splits it into a head
 * entity and its item list, rejects an empty list, and passes both to the head service in one
 * call.
 */
package com.selbelor.modules.mould.controller;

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
import com.selbelor.modules.mould.entity.SaleMouldTransferHead;
import com.selbelor.modules.mould.entity.SaleMouldTransferItem;
import com.selbelor.modules.mould.service.SaleMouldTransferHeadService;
import com.selbelor.modules.mould.service.SaleMouldTransferItemService;
import com.selbelor.modules.mould.vo.SaleMouldTransferHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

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
 * Head and item data meet only in the VO, which this controller assembles and takes apart.
 */
@RestController
@RequestMapping("/mould/saleMouldTransferHead")
@Tag(name = "销售模具调拨")
@Slf4j
public class SaleMouldTransferHeadController extends BaseController<SaleMouldTransferHead, SaleMouldTransferHeadService> {

    /**
     * Same type as the base controller's service parameter; all three endpoints call this injected
     * field.
     */
    @Autowired
    private SaleMouldTransferHeadService saleMouldTransferHeadService;
    /**
     * Used only to load item lines for a head in queryById.
     */
    @Autowired
    private SaleMouldTransferItemService saleMouldTransferItemService;

    /**
     * 分页列表查询
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("saleMouldTransferHead#saleMouldTransferHead:list")
    public Result<?> queryPageList(SaleMouldTransferHead head,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters come from the bound head fields and the request parameter map.
        QueryWrapper<SaleMouldTransferHead> queryWrapper = QueryGenerator.initQueryWrapper(head, req.getParameterMap());
        // Defaults give page 1 of 10; pageNo=2, pageSize=10 selects rows 11 to 20.
        Page<SaleMouldTransferHead> page = new Page<SaleMouldTransferHead>(pageNo, pageSize);
        IPage<SaleMouldTransferHead> pageList = saleMouldTransferHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 确认
     */
    @SrmValidated
    @AutoLog(busModule = "销售模具调拨", value = "确认")
    @Operation(summary = "确认", description = "确认")
    @PostMapping("/confirm")
    @RequiresPermissions("saleMouldTransferHead#saleMouldTransferHead:confirm")
    public Result<?> confirm(@RequestBody SaleMouldTransferHeadVO headVO) {
        SaleMouldTransferHead head = new SaleMouldTransferHead();
        // copyProperties copies only properties matching by name and type, so the VO's item list
        // is not carried onto the entity.
        BeanUtils.copyProperties(headVO, head);
        List<SaleMouldTransferItem> itemList = headVO.getPurchaseMouldTransferItemList();
        // Assert.notEmpty throws IllegalArgumentException for a null or empty list, using the
        // translated message or the fallback text, before the service runs.
        Assert.notEmpty(itemList, I18nUtil.translate("i18n_alert_RLjcdIxOLV_c7c0f663","确认的行项目不能为空"));
        // The getter returns the same list checked above.
        saleMouldTransferHeadService.confirm(head, headVO.getPurchaseMouldTransferItemList());
        return commonSuccessResult(3);
    }

    /**
     * 通过id查询
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("saleMouldTransferHead#saleMouldTransferHead:query")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Scoped to the current tenant; if nothing matches, head is null and the copy below throws
        // IllegalArgumentException instead of returning empty data.
        SaleMouldTransferHead head = saleMouldTransferHeadService.getOne(new QueryWrapper<SaleMouldTransferHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        SaleMouldTransferHeadVO headVO = new SaleMouldTransferHeadVO();
        BeanUtils.copyProperties(head, headVO);
        // Items are fetched by the head id alone; the tenant check rests on the head lookup above.
        List<SaleMouldTransferItem> itemList = saleMouldTransferItemService.selectByMainId(id);
        headVO.setPurchaseMouldTransferItemList(itemList);
        return Result.ok(headVO);
    }


}
