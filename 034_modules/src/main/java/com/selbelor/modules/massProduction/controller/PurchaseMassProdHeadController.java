/*
 * Serves the purchaser side of mass production approval documents over REST: each document is a
 * head record with two child lists, PPAP lines and sample-check lines. Write endpoints copy the
 * request VO's same-named properties into a fresh head entity and hand it, together with both
 * child lists taken straight from the VO, to the head service. Read endpoints load one head by id
 * limited to the current tenant, then attach child lists fetched by that head id. The counts
 * endpoint groups heads by documents_status and lays the totals over the status dictionary to
 * build list tabs.
 */
package com.selbelor.modules.massProduction.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.massProduction.entity.PurMassProdPpapItemVo;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdHead;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdPpapItem;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdSampleItem;
import com.selbelor.modules.massProduction.service.PurchaseMassProdHeadService;
import com.selbelor.modules.massProduction.service.PurchaseMassProdPpapItemService;
import com.selbelor.modules.massProduction.service.PurchaseMassProdSampleItemService;
import com.selbelor.modules.massProduction.vo.PurchaseMassProdConfirmVo;
import com.selbelor.modules.massProduction.vo.PurchaseMassProdHeadAudiVO;
import com.selbelor.modules.massProduction.vo.PurchaseMassProdHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import lombok.extern.slf4j.Slf4j;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 采购方量产批准单表头
 */
@Slf4j
@RestController
@RequestMapping("/other/purchaseMassProdHead")
@Api(tags = "采购方量产批准单表头")
@BusinessModule(module = "massProdHead")
public class PurchaseMassProdHeadController extends BaseController<PurchaseMassProdHead, PurchaseMassProdHeadService> {

    /**
     * Head service used by the list, save, submit, delete, confirm, send-back and copy endpoints;
     * the counts endpoint queries through the inherited service field instead.
     */
    @Autowired
    private PurchaseMassProdHeadService purchaseMassProdHeadService;

    /**
     * Reads sample-check lines by head id for the detail and line-list endpoints.
     */
    @Autowired
    private PurchaseMassProdSampleItemService purchaseMassProdSampleItemService;

    /**
     * Reads PPAP lines by head id, either as plain entities or, for getDetailById, as
     * PurMassProdPpapItemVo through getDetailByHeadId.
     */
    @Autowired
    private PurchaseMassProdPpapItemService purchaseMassProdPpapItemService;

    /**
     * Used only by the counts endpoint, to fetch the status dictionary for the current tenant.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param purchaseMassProdHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "massProdHead")
    @RequiresPermissions("massProdHead#purchaseMassProdHead:list")
    public Result<?> queryPageList(PurchaseMassProdHead purchaseMassProdHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {

        // Filter conditions come both from the bound entity fields and from the raw request
        // parameter map, so query-string filters beyond the entity's fields can also shape the
        // query.
        QueryWrapper<PurchaseMassProdHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMassProdHead, req.getParameterMap());
        // With no paging parameters the request gets page 1 with 10 rows, from the defaults
        // declared on pageNo and pageSize.
        Page<PurchaseMassProdHead> page = new Page<PurchaseMassProdHead>(pageNo, pageSize);
        IPage<PurchaseMassProdHead> pageList = purchaseMassProdHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseMassProdHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "采购方量产批准-添加")
    @ApiOperation(value = "新建保存", notes = "新建保存")
    @PostMapping(value = "/saveMain")
    @RequiresPermissions("massProdHead#purchaseMassProdHead:add")
    @PermissionDataOpt(businessType = "massProdHead", beanClass = PurchaseMassProdHeadService.class)
    public Result<?> saveMain(@RequestBody PurchaseMassProdHeadVO purchaseMassProdHeadPage) {
        // A new entity receives only the properties whose names match the VO's; the two child
        // lists are not copied and are passed to the service separately.
        PurchaseMassProdHead purchaseMassProdHead = new PurchaseMassProdHead();
        BeanUtils.copyProperties(purchaseMassProdHeadPage, purchaseMassProdHead);
        // The response is this same entity instance, so whatever the service sets on it while
        // saving is returned to the caller.
        purchaseMassProdHeadService.saveMain(purchaseMassProdHead, purchaseMassProdHeadPage.getMassProdPpapItemList(), purchaseMassProdHeadPage.getPurchaseMassProdSampleItemList());
        return Result.ok(purchaseMassProdHead);
    }

    /**
     * 编辑
     *
     * @param purchaseMassProdHeadPage
     * @return
     */

    @SrmValidated
    @AutoLog(busModule = "采购方量产批准单表头", value = "编辑")
    @ApiOperation(value = "编辑保存", notes = "编辑保存")
    @PostMapping(value = "/updateMain")
    @RequiresPermissions("massProdHead#purchaseMassProdHead:edit")
    @PermissionDataOpt(businessType = "massProdHead", beanClass = PurchaseMassProdHeadService.class)
    public Result<?> updateMain(@RequestBody PurchaseMassProdHeadVO purchaseMassProdHeadPage) {
        PurchaseMassProdHead purchaseMassProdHead = new PurchaseMassProdHead();
        BeanUtils.copyProperties(purchaseMassProdHeadPage, purchaseMassProdHead);
        // Same copy-then-delegate pattern as saveMain, but routed to updateMain so the service
        // handles an existing document together with its child lists.
        purchaseMassProdHeadService.updateMain(purchaseMassProdHead, purchaseMassProdHeadPage.getMassProdPpapItemList(), purchaseMassProdHeadPage.getPurchaseMassProdSampleItemList());
        return Result.ok(purchaseMassProdHead);
    }

    /**
     * 提交
     *
     * @param purchaseMassProdHeadPage
     * @return
     */

    @SrmValidated
    @AutoLog(busModule = "采购方量产批准单表头", value = "提交")
    @ApiOperation(value = "提交", notes = "提交")
    @PostMapping(value = "/newSubmit")
    @RequiresPermissions("massProdHead#purchaseMassProdHead:submit")
    @PermissionDataOpt(businessType = "massProdHead", beanClass = PurchaseMassProdHeadService.class)
    public Result<?> newSubmit(@RequestBody PurchaseMassProdHeadVO purchaseMassProdHeadPage) {
        PurchaseMassProdHead purchaseMassProdHead = new PurchaseMassProdHead();
        BeanUtils.copyProperties(purchaseMassProdHeadPage, purchaseMassProdHead);
        // Submits a new document in one call with both child lists; the head entity is returned
        // just as it is in saveMain.
        purchaseMassProdHeadService.newSubmit(purchaseMassProdHead, purchaseMassProdHeadPage.getMassProdPpapItemList(), purchaseMassProdHeadPage.getPurchaseMassProdSampleItemList());
        return Result.ok(purchaseMassProdHead);
    }

    @SrmValidated
    @AutoLog(busModule = "采购方量产批准单表头", value = "更新提交")
    @ApiOperation(value = "更新提交", notes = "更新提交")
    @PostMapping(value = "/updateSubmit")
    @RequiresPermissions("massProdHead#purchaseMassProdHead:submit")
    @PermissionDataOpt(businessType = "massProdHead", beanClass = PurchaseMassProdHeadService.class)
    public Result<?> updateSubmit(@RequestBody PurchaseMassProdHeadVO purchaseMassProdHeadPage) {
        PurchaseMassProdHead purchaseMassProdHead = new PurchaseMassProdHead();
        BeanUtils.copyProperties(purchaseMassProdHeadPage, purchaseMassProdHead);
        // Unlike newSubmit, the entity is not echoed back; the response is the generic success
        // result built by the inherited commonSuccessResult with code 3.
        purchaseMassProdHeadService.updateSubmit(purchaseMassProdHead, purchaseMassProdHeadPage.getMassProdPpapItemList(), purchaseMassProdHeadPage.getPurchaseMassProdSampleItemList());
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "采购方量产批准单表头", value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("massProdHead#purchaseMassProdHead:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // All removal work, including any handling of child lines, happens inside delMain; the
        // controller only returns the shared success result with code 4.
        purchaseMassProdHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "采购方量产批准单表头", value = "批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("massProdHead#purchaseMassProdHead:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Ids arrive as one comma-separated string, e.g. "a,b" becomes ["a","b"]; a trailing comma
        // adds no empty id, but a leading one such as ",a" yields ["", "a"], and the resulting
        // list has a fixed size.
        purchaseMassProdHeadService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 保存待确认状态量产批量单
     *
     * @param purchaseMassProdConfirmVo
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "采购方量产批准单表头", value = "保存待确认状态量产批量单")
    @ApiOperation(value = "保存待确认状态量产批量单", notes = "保存待确认状态量产批量单")
    @PostMapping(value = "/updateWaitConfirm")
    @RequiresPermissions("massProdHead#purchaseMassProdHead:confirm")
    public Result<?> updateWaitConfirm(@RequestBody PurchaseMassProdConfirmVo purchaseMassProdConfirmVo) {
        // The VO is passed through whole and then returned as the response body, including any
        // values the service writes into it.
        purchaseMassProdHeadService.updateWaitConfirm(purchaseMassProdConfirmVo);
        return Result.ok(purchaseMassProdConfirmVo);
    }

    /**
     * 确认待确认状态量产批量单
     *
     * @param purchaseMassProdConfirmVo
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "采购方量产批准单表头", value = "保存待确认状态量产批量单")
    @ApiOperation(value = "确认待确认状态量产批量单", notes = "确认待确认状态量产批量单")
    @PostMapping(value = "/confirm")
    @RequiresPermissions("massProdHead#purchaseMassProdHead:confirm")
    public Result<?> confirm(@RequestBody PurchaseMassProdConfirmVo purchaseMassProdConfirmVo) {
        // Confirmation takes the same VO type as updateWaitConfirm, but answers with the generic
        // success result code 3 instead of echoing the VO.
        purchaseMassProdHeadService.confirm(purchaseMassProdConfirmVo);
        return commonSuccessResult(3);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("massProdHead#purchaseMassProdHead:query")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // The els_account filter limits the lookup to the current tenant; if no row matches,
        // getOne yields null and Spring's BeanUtils.copyProperties then throws on the null source,
        // so the request fails rather than returning an empty VO.
        PurchaseMassProdHead purchaseMassProdHead = purchaseMassProdHeadService.getOne(new QueryWrapper<PurchaseMassProdHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        PurchaseMassProdHeadVO purchaseMassProdHeadVO = new PurchaseMassProdHeadVO();
        BeanUtils.copyProperties(purchaseMassProdHead, purchaseMassProdHeadVO);
        // Child lists are fetched by the same id after the head is found, and each is set on the
        // VO so one response carries the full document.
        List<PurchaseMassProdPpapItem> purchaseMassProdPpapItemList = purchaseMassProdPpapItemService.selectByMainId(id);
        purchaseMassProdHeadVO.setMassProdPpapItemList(purchaseMassProdPpapItemList);
        List<PurchaseMassProdSampleItem> purchaseMassProdSampleItemList = purchaseMassProdSampleItemService.selectByMainId(id);
        purchaseMassProdHeadVO.setPurchaseMassProdSampleItemList(purchaseMassProdSampleItemList);
        return Result.ok(purchaseMassProdHeadVO);
    }

    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/getDetailById")
    @RequiresPermissions("massProdHead#purchaseMassProdHead:query")
    public Result<?> getDetailById(@RequestParam(name = "id", required = true) String id) {
        // Same tenant-limited head lookup as queryById, with the same failure when nothing
        // matches.
        PurchaseMassProdHead purchaseMassProdHead = purchaseMassProdHeadService.getOne(new QueryWrapper<PurchaseMassProdHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        PurchaseMassProdHeadAudiVO audiVO = new PurchaseMassProdHeadAudiVO();
        BeanUtils.copyProperties(purchaseMassProdHead, audiVO);
        // Differs from queryById only here: PPAP lines come from getDetailByHeadId as
        // PurMassProdPpapItemVo and are placed on a PurchaseMassProdHeadAudiVO; sample lines are
        // loaded exactly as in queryById.
        List<PurMassProdPpapItemVo> pPapItemList = purchaseMassProdPpapItemService.getDetailByHeadId(id);
        audiVO.setMassProdPpapItemList(pPapItemList);
        List<PurchaseMassProdSampleItem> purchaseMassProdSampleItemList = purchaseMassProdSampleItemService.selectByMainId(id);
        audiVO.setPurchaseMassProdSampleItemList(purchaseMassProdSampleItemList);
        return Result.ok(audiVO);
    }

    /**
     * 退回
     *
     * @param recordId id
     * @return Result
     */
    @SrmValidated
    @AutoLog(busModule = "采购方量产批准单表头", value = "退回")
    @ApiOperation(value = "退回", notes = "退回")
    @PostMapping(value = "/sendBackToSale/{recordId}")
    @RequiresPermissions("massProdHead#purchaseMassProdHead:sendBackToSale")
    public Result<?> sendBackToSale(@PathVariable String recordId) {
        // The record id comes from the URL path rather than a query parameter; the service does
        // all the work and an empty success result is returned.
        purchaseMassProdHeadService.sendBackToSale(recordId);
        return Result.ok();
    }

    /**
     * 通过采购方量产批准单表头id查询供应商量产批准ppap行
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过采购方量产批准单表头id查询供应商量产批准ppap行", notes = "通过采购方量产批准单表头id查询采购方量产批准ppap行")
    @GetMapping(value = "/queryPurchaseMassProdPpapItemByMainId")
    @RequiresPermissions("massProdHead#purchaseMassProdHead:query")
    public Result<?> queryPurchaseMassProdPpapItemListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns only the PPAP lines of one head, as plain entities, without loading the head
        // itself.
        List<PurchaseMassProdPpapItem> purchaseMassProdPpapItemList = purchaseMassProdPpapItemService.selectByMainId(id);
        return Result.ok(purchaseMassProdPpapItemList);
    }


    /**
     * 通过采购方量产批准单表头id查询采购方量产批准样品检测行
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过采购方量产批准单表头id查询采购方量产批准样品检测行", notes = "通过采购方量产批准单表头id查询采购方量产批准样品检测行")
    @GetMapping(value = "/queryPurchaseMassProdSampleItemByMainId")
    @RequiresPermissions("massProdHead#purchaseMassProdHead:query")
    public Result<?> queryPurchaseMassProdSampleItemListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns only the sample-check lines of one head, without loading the head itself.
        List<PurchaseMassProdSampleItem> purchaseMassProdSampleItemList = purchaseMassProdSampleItemService.selectByMainId(id);
        return Result.ok(purchaseMassProdSampleItemList);
    }

    @ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @PermissionDataView(businessType = "massProdHead")
    @RequiresPermissions("massProdHead#purchaseMassProdHead:list")
    public Result<?> queryTabsCount(PurchaseMassProdHead purchaseMassProdHead, HttpServletRequest req) {
        // Starts from the same filters as the list endpoint, so tab counts follow the filters the
        // list page is using.
        QueryWrapper<PurchaseMassProdHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMassProdHead, req.getParameterMap());
        // The aliases documentsStatus and countTotal become the map keys read below; renaming
        // either alias means changing the lookups in the following lines too.
        queryWrapper.select("documents_status as documentsStatus", "count(0) as countTotal");
        queryWrapper.groupBy("documents_status");
        List<Map<String, Object>> listMaps = this.service.listMaps(queryWrapper);
        // No matching rows gives an empty list, so the response then has no "all" tab either.
        if (CollectionUtils.isEmpty(listMaps)) {
            return Result.ok(Collections.EMPTY_LIST);
        }
        List<CountVO> result = new ArrayList<>();
        // The "all" total sums every group, including rows with a null status and statuses that
        // get no tab below; e.g. groups 0→5 and 2→3 give 8.
        Integer all = listMaps.stream().mapToInt(map -> map.get("countTotal") == null ? 0 : Integer.parseInt(map.get("countTotal").toString())).sum();
        // The "all" tab is added first and carries a null status value.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "documentsStatus", null, all));
        // A null status is keyed as "-1", so its rows count toward the "all" tab but match no tab
        // of their own; a missing count is read as 0.
        Map<String, Integer> countMap = listMaps.stream().collect(Collectors.toMap(map -> map.get("documentsStatus") == null ? "-1" : map.get("documentsStatus").toString(), map -> map.get("countTotal") == null ? 0 : Integer.parseInt(map.get("countTotal").toString())));
        // Tab labels and order come from this dictionary, not from the query result.
        List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("purchase_mass_prod_head_doc_status", TenantContext.getTenant());
        // Only dictionary entries whose value is 0, 1, 2 or 3 become tabs; e.g. a dictionary of 0
        // to 4 yields four tabs, and rows with status 4 show only in the total.
        String[] statuses = new String[]{"0", "1", "2", "3"};
        List<String> statusList = Arrays.asList(statuses);
        for (DictDTO status : srmContractStatus) {
            if (statusList.contains(status.getValue())) {
                // A listed status with no rows still gets a tab with a count of 0; with groups 0→5
                // and 2→3 the tabs read all 8, 0:5, 1:0, 2:3, 3:0.
                Integer total = (countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue()));
                // The label is translated by the dictionary item's i18n key, falling back to its
                // plain text.
                result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "documentsStatus", status.getValue(), total));
            }
        }
        return Result.ok(result);
    }
    @SrmValidated
    @ApiOperation(value = "复制", notes = "复制")
    @PostMapping(value = "/copy/{id}")
    @RequiresPermissions("massProdHead#purchaseMassProdHead:copy")
    public Result<?> copy(@PathVariable String id) {
        // The service creates the copy from the given id; nothing about the new document is
        // returned, only an empty success result.
        purchaseMassProdHeadService.copy(id);
        return Result.ok();
    }
}
