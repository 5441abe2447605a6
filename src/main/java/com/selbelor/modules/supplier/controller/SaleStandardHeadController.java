/*
 * REST endpoints for supplier standard head records, under /supplier/supplierStandardHead; each
 * head has item rows and sale-side attachments. Add, edit and submit copy the request VO into a
 * new head entity and pass it to the head service along with the VO's item list; edit and submit
 * also pass the sale attachments. queryById builds the full view from four sources: the head
 * (filtered by tenant), its items, its sale attachments, and the purchase-side attachments of each
 * item's standardId. The list endpoint can narrow rows to those addressed to the logged-in sub
 * account. The count endpoint groups rows by standard_status to build tab counts.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.supplier.entity.SaleStandardHead;
import com.selbelor.modules.supplier.entity.SaleStandardItem;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.service.SaleStandardHeadService;
import com.selbelor.modules.supplier.service.SaleStandardItemService;
import com.selbelor.modules.supplier.vo.SaleStandardHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/supplier/supplierStandardHead")
@Tag(name = "供应商准入头")
@Slf4j
public class SaleStandardHeadController extends BaseController<SaleStandardHead, SaleStandardHeadService> {

    /**
     * Handles head persistence for list, add, edit, delete, lookup and submit; queryTabsCount uses
     * the inherited service field instead.
     */
    @Autowired
    private SaleStandardHeadService supplierStandardHeadService;
    /**
     * Loads item rows by head id for queryById and querysupplierStandardItemListByMainId.
     */
    @Autowired
    private SaleStandardItemService supplierStandardItemService;
    @Autowired
    private SupplierInvokeBaseRpcService supplierInvokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param supplierStandardHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions(value = {"sale_standard_head#saleStandardHead:list"})
    public Result<?> queryPageList(SaleStandardHead supplierStandardHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   @RequestParam(name = "myToDo", defaultValue = "0") Boolean myToDo,
                                   HttpServletRequest req) {
        QueryWrapper<SaleStandardHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierStandardHead, req.getParameterMap());
        // myToDo defaults to "0", which Spring's Boolean conversion reads as false, so the
        // sub-account filter applies only when the caller asks for it.
        if (myToDo) {
            // The marker is "sale_" plus the sub account plus "_". For sub account 1001 it is
            // "sale_1001_", which does not occur inside "sale_10010_" because of the closing
            // underscore. The value is bound through the {0} placeholder, not concatenated into
            // the SQL.
            LoginUserDTO loginUser = SysUtil.getLoginUser();
            // only rows whose respondent list contains the current sub account
            queryWrapper.apply("INSTR(respondents_list, {0}) > 0", "sale_" + loginUser.getSubAccount() + "_");
        }
        Page<SaleStandardHead> page = new Page<SaleStandardHead>(pageNo, pageSize);
        IPage<SaleStandardHead> pageList = supplierStandardHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @Operation(summary = "列表页页签数量查询", description = "列表页页签数量查询")
    @GetMapping(value = "/count")
    @RequiresPermissions(value = {"sale_standard_head#saleStandardHead:list"})
    public Result<?> queryTabsCount(SaleStandardHead standardHead, HttpServletRequest req) {
        // Result order: the "all" tab first, then one tab per accepted status in the order the
        // dictionary returns them.
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<SaleStandardHead> queryWrapper = QueryGenerator.initQueryWrapper(standardHead, req.getParameterMap());
        // Any sort the request added is cleared, because this query only selects the status and
        // its count, grouped by status.
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        // The count is aliased to participate_quantity so it maps into the entity's
        // participateQuantity property; each returned entity is one status group, not one head
        // row.
        queryWrapper.select("standard_status", "count(0) as participate_quantity");
        queryWrapper.groupBy("standard_status");
        List<SaleStandardHead> list = service.list(queryWrapper);
        // The grouping gives one row per status, so toMap sees no duplicate keys, which would make
        // it throw IllegalStateException.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SaleStandardHead::getStandardStatus, SaleStandardHead::getParticipateQuantity));
        // The total covers every status, including ones that get no tab. For example, {1:4, 2:3,
        // 5:2} gives all = 9, while the tabs show only 4, 3 and the count for 3.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // A null status value marks the tab that applies no status filter.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "standardStatus", null, all));
        List<DictDTO> srmContractStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmStandardStatus", TenantContext.getTenant());
        // Only dictionary values 1, 2 and 3 become tabs; any other status counts only toward the
        // total.
        String[] statuses = {"1", "2", "3"};
        List<String> statusList = Arrays.asList(statuses);
        for (DictDTO status : srmContractStatus) {
            if (statusList.contains(status.getValue())) {
                // A status with no matching rows shows 0. For example, if no head has status 3,
                // its tab reads 0 instead of being left out.
                Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
                // The label is translated by the dictionary's i18n key, with the dictionary text
                // as the fallback.
                result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),
                        status.getText()), "standardStatus", status.getValue(), total));
            }
        }
        return Result.ok(result);
    }

    /**
     * 添加
     *
     * @param supplierStandardHeadPage
     * @return
     */
    @SrmValidated
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions(value = {"sale_standard_head#saleStandardHead:edit"})
    public Result<?> add(@RequestBody SaleStandardHeadVO supplierStandardHeadPage) {
        SaleStandardHead supplierStandardHead = new SaleStandardHead();
        BeanUtils.copyProperties(supplierStandardHeadPage, supplierStandardHead);
        // Only the item list is passed on add; sale attachments in the VO are not handed to
        // saveMain, unlike edit and submit.
        supplierStandardHeadService.saveMain(supplierStandardHead, supplierStandardHeadPage.getSupplierStandardItemList());
        return Result.ok(supplierStandardHead);
    }

    /**
     * 编辑
     *
     * @param supplierStandardHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "分项答题", value = "编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions(value = {"sale_standard_head#saleStandardHead:edit"})
    public Result<?> edit(@RequestBody SaleStandardHeadVO supplierStandardHeadPage) {
        SaleStandardHead supplierStandardHead = new SaleStandardHead();
        BeanUtils.copyProperties(supplierStandardHeadPage, supplierStandardHead);
        // Both the items and the sale attachments from the request reach updateMain together with
        // the copied head.
        supplierStandardHeadService.updateMain(supplierStandardHead, supplierStandardHeadPage.getSupplierStandardItemList(),
                supplierStandardHeadPage.getSaleAttachments());
        String id = supplierStandardHead.getId();
        // Reloads the full view, including items and both attachment kinds, so the response
        // matches a normal read.
        return queryById(id);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "分项答题", value = "通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions(value = {"sale_standard_head#saleStandardHead:delete"})
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // Shares its success-result argument with deleteBatch.
        supplierStandardHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "分项答题", value = "批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions(value = {"sale_standard_head#saleStandardHead:delete"})
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // ids is split on commas exactly as in single-id form. This endpoint requires the same
        // delete permission as delete.
        this.supplierStandardHeadService.delBatchMain(Arrays.asList(ids.split(",")));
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
    @RequiresPermissions(value = {"sale_standard_head#saleStandardHead:details"})
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // Filters on tenant as well as id. If nothing matches, the null head makes the following
        // copyProperties call fail.
        SaleStandardHead supplierStandardHead = supplierStandardHeadService.getOne(new QueryWrapper<SaleStandardHead>()
                .eq("id", id).eq("els_account",TenantContext.getTenant()));
        SaleStandardHeadVO supplierStandardHeadVO = new SaleStandardHeadVO();
        BeanUtils.copyProperties(supplierStandardHead, supplierStandardHeadVO);
        List<SaleStandardItem> supplierStandardItemList = supplierStandardItemService.selectByMainId(id);
        supplierStandardHeadVO.setSupplierStandardItemList(supplierStandardItemList);
        // Sale attachments are fetched by the head id alone.
        List<SaleAttachmentDTO> saleAttachments = supplierInvokeBaseRpcService.saleSelectByMainId(id);
        supplierStandardHeadVO.setSaleAttachments(saleAttachments);
        // The list stays null when the item list is null, and then modelAttachmentList is never
        // set. Otherwise it collects the purchase-side attachments of every item's standardId in
        // item order. For example, two items with two attachments each give four entries, and two
        // items with the same standardId add that standard's attachments twice.
        List<PurchaseAttachmentDTO> modelList = null;
        if (supplierStandardItemList != null) {
            modelList = new ArrayList<>();
            for (SaleStandardItem item : supplierStandardItemList) {
                List<PurchaseAttachmentDTO> attachments = supplierInvokeBaseRpcService.purcahseSelectByMainId(item.getStandardId());
                modelList.addAll(attachments);
            }
            supplierStandardHeadVO.setModelAttachmentList(modelList);
        }
        return Result.ok(supplierStandardHeadVO);
    }

    /**
     * 通过供应商准入头id查询供应商准入行
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过供应商准入头id查询供应商准入行", description = "通过供应商准入头id查询供应商准入行")
    @GetMapping(value = "/querysupplierStandardItemByMainId")
    @RequiresPermissions(value = {"sale_standard_head#saleStandardHead:details"})
    public Result<?> querysupplierStandardItemListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns the item rows alone, without loading the head or checking its tenant.
        List<SaleStandardItem> supplierStandardItemList = supplierStandardItemService.selectByMainId(id);
        return Result.ok(supplierStandardItemList);
    }


    @SrmValidated
    @AutoLog(busModule = "分项答题", value = "答题提交")
    @Operation(summary = "提交", description = "提交")
    @PostMapping(value = "/submit")
    @RequiresPermissions(value = {"sale_standard_head#saleStandardHead:edit"})
    public Result<?> submit(@RequestBody SaleStandardHeadVO saleStandardHeadVO) {
        SaleStandardHead saleStandardHead = new SaleStandardHead();
        BeanUtils.copyProperties(saleStandardHeadVO, saleStandardHead);
        // Items and sale attachments are submitted along with the copied head, in the same shape
        // as edit.
        supplierStandardHeadService.submit(saleStandardHead, saleStandardHeadVO.getSupplierStandardItemList(),
                saleStandardHeadVO.getSaleAttachments());
        // Uses a different success-result argument (3) from the delete endpoints (4), and the
        // submitted record is not returned.
        return commonSuccessResult(3);
    }

}
