/*
 * Serves REST endpoints for quota protocol heads and their item lines, each guarded by a Shiro
 * permission string. Write endpoints copy the incoming VO's matching properties into a fresh head
 * entity with Spring BeanUtils and pass that entity, with the VO's item list as a separate
 * argument, to PurchaseQuotaProtocolHeadService. Reads combine a head lookup filtered by the
 * current tenant with item lookups by head id through PurchaseQuotaProtocolItemService. The list
 * and count endpoints build their filters the same way from the bound head and the raw request
 * parameters through QueryGenerator. The count endpoint then joins grouped status counts with a
 * status dictionary fetched over RPC.
 */
package com.selbelor.modules.quotaProcotol.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolHead;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolItem;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolHeadService;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolItemService;
import com.selbelor.modules.quotaProcotol.vo.PurchaseQuotaProtocolHeadVO;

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

/**
* @Description: 配额协议头
*/
@Slf4j
@RestController
@RequestMapping("/quotaProcotol/purchaseQuotaProtocolHead")
@Tag(name="配额协议头")
@BusinessModule(module = "quotaProcotol")
public class PurchaseQuotaProtocolHeadController extends BaseController<PurchaseQuotaProtocolHead, PurchaseQuotaProtocolHeadService> {

 @Autowired
 private PurchaseQuotaProtocolHeadService purchaseQuotaProtocolHeadService;
 /**
  * Item service, used here only to read item lines by their head id.
  */
 @Autowired
 private PurchaseQuotaProtocolItemService purchaseQuotaProtocolItemService;

 /**
     * 分页列表查询
     */
 @Operation(summary="分页列表查询",description="分页列表查询")
 @GetMapping(value = "/list")
 @RequiresPermissions("purchaseQuotaProtocolHead:list")
 @PermissionDataView(businessType = "quotaProcotol")
 public Result<?> queryPageList(PurchaseQuotaProtocolHead purchaseQuotaProtocolHead, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,HttpServletRequest req) {
     // The where-clause comes from the head fields bound from the query string together with the
     // full request parameter map.
     QueryWrapper<PurchaseQuotaProtocolHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseQuotaProtocolHead, req.getParameterMap());
     // Missing parameters default to page 1 and size 10; pageNo=2 with pageSize=10 asks for rows
     // 11 to 20.
     Page<PurchaseQuotaProtocolHead> page = new Page<>(pageNo, pageSize);
     IPage<PurchaseQuotaProtocolHead> pageList = purchaseQuotaProtocolHeadService.page(page, queryWrapper);
     return Result.ok(pageList);
 }

 /**
     * 添加
     */
 @AutoLog(busModule = "配额协议头", value = "添加")
 @Operation(summary="添加",description="添加")
 @PostMapping(value = "/add")
 @RequiresPermissions("purchaseQuotaProtocolHead:edit")
 public Result<?> add(@RequestBody PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadPage) {
     // BeanUtils copies only properties whose names and types match, so the item list reaches the
     // service as its own argument rather than through the entity.
     PurchaseQuotaProtocolHead purchaseQuotaProtocolHead = new PurchaseQuotaProtocolHead();
     BeanUtils.copyProperties(purchaseQuotaProtocolHeadPage, purchaseQuotaProtocolHead);
     purchaseQuotaProtocolHeadService.saveMain(purchaseQuotaProtocolHead, purchaseQuotaProtocolHeadPage.getPurchaseQuotaProtocolItemList());
     // Returns the same entity object that was handed to saveMain, so any fields the service sets
     // on it appear in the response.
     return Result.ok(purchaseQuotaProtocolHead);
 }

 /**
     * 提交
     */
 @AutoLog(busModule = "配额协议头", value = "提交")
 @Operation(summary="提交",description="提交")
 @PostMapping(value = "/submit")
 @RequiresPermissions("purchaseQuotaProtocolHead:submit")
 public Result<?> submit(@RequestBody PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadPage) {
     PurchaseQuotaProtocolHead purchaseQuotaProtocolHead = new PurchaseQuotaProtocolHead();
     BeanUtils.copyProperties(purchaseQuotaProtocolHeadPage, purchaseQuotaProtocolHead);
     purchaseQuotaProtocolHeadService.submit(purchaseQuotaProtocolHead,purchaseQuotaProtocolHeadPage.getPurchaseQuotaProtocolItemList());
     // The id is read back from the entity after submit, and the reply is rebuilt through
     // queryById, so it shows the stored head and its current item lines for the current tenant.
     String id = purchaseQuotaProtocolHead.getId();
     return queryById(id);
 }

 /**
  * 作废
  */
 @AutoLog(busModule = "配额协议头", value = "作废")
 @Operation(summary="作废",description="作废")
 @PostMapping(value = "/cancel")
 @RequiresPermissions("purchaseQuotaProtocolHead:cancel")
 public Result<?> cancel(@RequestBody PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadPage) {
     PurchaseQuotaProtocolHead purchaseQuotaProtocolHead = new PurchaseQuotaProtocolHead();
     BeanUtils.copyProperties(purchaseQuotaProtocolHeadPage, purchaseQuotaProtocolHead);
     // The response echoes the entity built from the request body, with whatever the service's
     // cancel changed on it.
     purchaseQuotaProtocolHeadService.cancel(purchaseQuotaProtocolHead,purchaseQuotaProtocolHeadPage.getPurchaseQuotaProtocolItemList());
     return Result.ok(purchaseQuotaProtocolHead);
 }

 /**
     * 复制
     */
 @AutoLog(busModule = "配额协议头", value = "复制")
 @Operation(summary="复制",description="复制")
 @PostMapping(value = "/copyDocument")
 @RequiresPermissions("purchaseQuotaProtocolHead:copy")
 public Result<?> copyDocument(@RequestBody PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadPage) {
     PurchaseQuotaProtocolHead purchaseQuotaProtocolHead = new PurchaseQuotaProtocolHead();
     BeanUtils.copyProperties(purchaseQuotaProtocolHeadPage, purchaseQuotaProtocolHead);
     // The reply is the entity built from the request; any changes copyDocument makes to that
     // object appear in it.
     purchaseQuotaProtocolHeadService.copyDocument(purchaseQuotaProtocolHead, purchaseQuotaProtocolHeadPage.getPurchaseQuotaProtocolItemList());
     return Result.ok(purchaseQuotaProtocolHead);
 }

 /**
     * 编辑
     */
 @AutoLog(busModule = "配额协议头", value = "编辑")
 @Operation(summary="编辑",description="编辑")
 @PostMapping(value = "/edit")
 @RequiresPermissions("purchaseQuotaProtocolHead:edit")
 public Result<?> edit(@RequestBody PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadPage) {
     PurchaseQuotaProtocolHead purchaseQuotaProtocolHead = new PurchaseQuotaProtocolHead();
     BeanUtils.copyProperties(purchaseQuotaProtocolHeadPage, purchaseQuotaProtocolHead);
     purchaseQuotaProtocolHeadService.updateMain(purchaseQuotaProtocolHead, purchaseQuotaProtocolHeadPage.getPurchaseQuotaProtocolItemList());
     // Unlike add, edit replies with the shared commonSuccessResult instead of the entity.
     return commonSuccessResult(3);
 }

 /**
     * 通过id删除
     */
 @AutoLog(busModule = "配额协议头", value = "通过id删除")
 @Operation(summary="通过id删除",description="通过id删除")
 @GetMapping(value = "/delete")
 @RequiresPermissions("purchaseQuotaProtocolHead:delete")
 public Result<?> delete(@RequestParam(name = "id") String id) {
     purchaseQuotaProtocolHeadService.deleteMain(id);
     // delete and deleteBatch reply through commonSuccessResult with the same argument.
     return commonSuccessResult(4);
 }

 /**
     * 批量删除
     */
 @AutoLog(busModule = "配额协议头", value = "批量删除")
 @Operation(summary="批量删除",description="批量删除")
 @GetMapping(value = "/deleteBatch")
 @RequiresPermissions("purchaseQuotaProtocolHead:delete")
 public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
     // ids is a comma-separated string: "a,b,c" gives three ids, String.split drops trailing empty
     // pieces so "a,b," gives two, while "a,,b" keeps an empty id in the middle.
     this.purchaseQuotaProtocolHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
     return commonSuccessResult(4);
 }

 /**
     * 通过id查询
     */
 @Operation(summary="通过id查询",description="通过id查询")
 @GetMapping(value = "/queryById")
 @RequiresPermissions("purchaseQuotaProtocolHead:view")
 public Result<?> queryById(@RequestParam(name = "id") String id) {
     // Matches on both id and the current tenant's els_account, so an id belonging to another
     // tenant finds no head.
     PurchaseQuotaProtocolHead purchaseQuotaProtocolHead = purchaseQuotaProtocolHeadService.getOne(new QueryWrapper<PurchaseQuotaProtocolHead>().eq("id",id).eq("els_account", TenantContext.getTenant()));
     PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO = new PurchaseQuotaProtocolHeadVO();
     BeanUtils.copyProperties(purchaseQuotaProtocolHead, purchaseQuotaProtocolHeadVO);
     // Item lines are looked up by the head id alone and attached to the VO, the same shape that
     // add, edit and submit accept.
     List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList = purchaseQuotaProtocolItemService.selectByMainId(id);
     purchaseQuotaProtocolHeadVO.setPurchaseQuotaProtocolItemList(purchaseQuotaProtocolItemList);
     return Result.ok(purchaseQuotaProtocolHeadVO);
 }

     /**
     * 通过配额协议头id查询配额协议行
     */
 @Operation(summary="通过配额协议头id查询配额协议行",description="通过配额协议头id查询配额协议行")
 @GetMapping(value = "/queryPurchaseQuotaProtocolItemByMainId")
 @RequiresPermissions("purchaseQuotaProtocolHead:view")
 public Result<?> queryPurchaseQuotaProtocolItemListByMainId(@RequestParam(name = "id") String id) {
     // Returns only the item lines, without loading or checking the head.
     List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList = purchaseQuotaProtocolItemService.selectByMainId(id);
     return Result.ok(purchaseQuotaProtocolItemList);
 }

    /**
     * 分搜统计
     */
    @GetMapping(value = "/counts")
    @RequiresPermissions("purchaseQuotaProtocolHead:list")
    @PermissionDataView(businessType = "quotaProcotol")
    public Result<?> queryTabsCount(PurchaseQuotaProtocolHead purchaseQuotaProtocolHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        // Filters are built exactly as in queryPageList so the counts agree with the filtered
        // list, then any ordering is cleared so the grouped select carries no ORDER BY on columns
        // it does not select.
        QueryWrapper<PurchaseQuotaProtocolHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseQuotaProtocolHead, req.getParameterMap());
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        // The count is aliased to participateQuantity so each grouped row maps onto a head entity
        // whose getParticipateQuantity holds that status's count.
        queryWrapper.select("document_status","count(0) as participateQuantity");
        queryWrapper.groupBy("document_status");
        List<PurchaseQuotaProtocolHead> list = service.list(queryWrapper);
        // Grouping by document_status yields one row per status, so toMap never meets a duplicate
        // key.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseQuotaProtocolHead::getDocumentStatus, PurchaseQuotaProtocolHead::getParticipateQuantity));
        // The All tab sums every group, including statuses the dictionary does not list; for
        // groups {A=3, B=5} the total is 8.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The All entry carries null as its status value.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "documentStatus", null, all));

        // Status tabs follow the order of the current tenant's status dictionary, fetched over
        // RPC.
        List<DictDTO> srmRectificationAppealStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("quotaProcoltolStatus", TenantContext.getTenant());
        for (DictDTO status : srmRectificationAppealStatus) {
            // A dictionary status with no matching rows shows 0; with groups {A=3, B=5} and
            // dictionary A, B, C the tabs read All 8, A 3, B 5, C 0.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()), "documentStatus", status.getValue(), total));
        }

        return Result.ok(result);
    }
}
