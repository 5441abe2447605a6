/*
 * Serves HTTP endpoints for a price evaluation standard that is kept as one head record plus five
 * child lists: paged head listing, add, agree, refuse, edit, delete, batch delete and a full
 * lookup by id. Write requests arrive as a VO. Its head fields are copied into a fresh entity, and
 * the service receives that entity together with the five lists taken from the VO, so the head and
 * its children travel in one call. The id lookup rebuilds the same VO shape from three sources:
 * the tenant-scoped head, five child services keyed by the head id, and sale attachments fetched
 * over RPC.
 */
package com.selbelor.modules.priceEvaluationManagement.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleManagementClassifyItem;
import com.selbelor.modules.priceEvaluationManagement.entity.SalePriceEvaluationItem;
import com.selbelor.modules.priceEvaluationManagement.entity.SalePriceEvaluationStandardHead;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleProcessingProcedurePriceItem;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleSupplierEvaluationStander;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleSupplierOptionEvaluationStander;
import com.selbelor.modules.priceEvaluationManagement.service.SaleManagementClassifyItemService;
import com.selbelor.modules.priceEvaluationManagement.service.SalePriceEvaluationItemService;
import com.selbelor.modules.priceEvaluationManagement.service.SalePriceEvaluationStandardHeadService;
import com.selbelor.modules.priceEvaluationManagement.service.SaleProcessingProcedurePriceItemService;
import com.selbelor.modules.priceEvaluationManagement.service.SaleSupplierEvaluationStanderService;
import com.selbelor.modules.priceEvaluationManagement.service.SaleSupplierOptionEvaluationStanderService;
import com.selbelor.modules.priceEvaluationManagement.vo.SalePriceEvaluationStandardHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

 /**
 * @Description: 核价标准头
 */
@Slf4j
@RestController
@RequestMapping("/priceEvaluationManagement/salePriceEvaluationStandardHead")
@Tag(name="核价标准头")
public class SalePriceEvaluationStandardHeadController extends BaseController<SalePriceEvaluationStandardHead, SalePriceEvaluationStandardHeadService> {
   /**
    * Head service that carries saveMain, agree, refuse, updateMain and the delete and paging
    * calls; the five services below are used only by queryById, to load the child lists.
    */
   @Autowired
   private SalePriceEvaluationStandardHeadService salePriceEvaluationStandardHeadService;
    @Autowired
    private SalePriceEvaluationItemService salePriceEvaluationItemService;
    @Autowired
    private SaleProcessingProcedurePriceItemService saleProcessingProcedurePriceItemService;
    @Autowired
    private SaleManagementClassifyItemService saleManagementClassifyItemService;
    @Autowired
    private SaleSupplierEvaluationStanderService saleSupplierEvaluationStanderService;
    @Autowired
    private SaleSupplierOptionEvaluationStanderService saleSupplierOptionEvaluationStanderService;

   /***
    * 分页列表查询
    *
    * @param salePriceEvaluationStandardHead
    * @param pageNo
    * @param pageSize
    * @param req
    * @return Result<?>
    */
   @Operation(summary = "分页列表查询", description = "分页列表查询")
   @GetMapping(value = "/list")
   public Result<?> queryPageList(SalePriceEvaluationStandardHead salePriceEvaluationStandardHead,
                                  @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                  HttpServletRequest req) {
      // No explicit sort is added here, so row order follows the generated wrapper and the
      // database. pageNo counts from 1, and the defaults give page 1 of 10 rows.
      QueryWrapper<SalePriceEvaluationStandardHead> queryWrapper = QueryGenerator.initQueryWrapper(salePriceEvaluationStandardHead, req.getParameterMap());
      Page<SalePriceEvaluationStandardHead> page = new Page<SalePriceEvaluationStandardHead>(pageNo, pageSize);
      IPage<SalePriceEvaluationStandardHead> pageList = salePriceEvaluationStandardHeadService.page(page, queryWrapper);
      return Result.ok(pageList);
   }

     /***
      * 添加
      *
      * @param salePriceEvaluationStandardHeadPage
      * @return Result<?>
      */
   @AutoLog(busModule = "核价标准头", value = "添加")
   @Operation(summary = "添加", description = "添加")
   @PostMapping(value = "/add")
public Result<?> add(@RequestBody SalePriceEvaluationStandardHeadVO salePriceEvaluationStandardHeadPage) {
// BeanUtils.copyProperties copies only properties that exist on both sides with compatible types,
// so the VO's child lists are not copied and are passed separately. The copy is shallow, so it
// shares any referenced objects with the VO.
SalePriceEvaluationStandardHead salePriceEvaluationStandardHead = new SalePriceEvaluationStandardHead();
BeanUtils.copyProperties(salePriceEvaluationStandardHeadPage, salePriceEvaluationStandardHead);
// The five lists are positional arguments, so their order here must match saveMain's parameter
// order; agree, refuse and updateMain receive them in the same order.
salePriceEvaluationStandardHeadService.saveMain(salePriceEvaluationStandardHead, salePriceEvaluationStandardHeadPage.getPurchasePriceEvaluationItemList(),salePriceEvaluationStandardHeadPage.getPurchaseProcessingProcedurePriceItemList(),salePriceEvaluationStandardHeadPage.getPurchaseManagementClassifyItemList(),salePriceEvaluationStandardHeadPage.getPurchaseSupplierEvaluationStanderList(),salePriceEvaluationStandardHeadPage.getPurchaseSupplierOptionEvaluationStanderList());
            // The response is the same head object that was handed to saveMain, so any field the
            // service sets on it in place shows up for the caller.
            return Result.ok(salePriceEvaluationStandardHead);
            }

       /***
        * 同意
        *
        * @param salePriceEvaluationStandardHeadPage
        * @return Result<?>
        */
   @AutoLog(busModule = "核价标准头", value = "同意")
     @Operation(summary = "同意", description = "同意")
     @PostMapping(value = "/agree")
public Result<?> agree(@RequestBody SalePriceEvaluationStandardHeadVO salePriceEvaluationStandardHeadPage) {
SalePriceEvaluationStandardHead salePriceEvaluationStandardHead = new SalePriceEvaluationStandardHead();
BeanUtils.copyProperties(salePriceEvaluationStandardHeadPage, salePriceEvaluationStandardHead);
// Agree sends the whole document, the head and all five lists, not just an id; the response is the
// head entity built from the request.
salePriceEvaluationStandardHeadService.agree(salePriceEvaluationStandardHead, salePriceEvaluationStandardHeadPage.getPurchasePriceEvaluationItemList(),salePriceEvaluationStandardHeadPage.getPurchaseProcessingProcedurePriceItemList(),salePriceEvaluationStandardHeadPage.getPurchaseManagementClassifyItemList(),salePriceEvaluationStandardHeadPage.getPurchaseSupplierEvaluationStanderList(),salePriceEvaluationStandardHeadPage.getPurchaseSupplierOptionEvaluationStanderList());
            return Result.ok(salePriceEvaluationStandardHead);
            }

       /***
        * 拒绝
        *
        * @param salePriceEvaluationStandardHeadPage
        * @return Result<?>
        */
   @AutoLog(busModule = "核价标准头", value = "拒绝")
     @Operation(summary = "拒绝", description = "拒绝")
     @PostMapping(value = "/refuse")
public Result<?> refuse(@RequestBody SalePriceEvaluationStandardHeadVO salePriceEvaluationStandardHeadPage) {
SalePriceEvaluationStandardHead salePriceEvaluationStandardHead = new SalePriceEvaluationStandardHead();
BeanUtils.copyProperties(salePriceEvaluationStandardHeadPage, salePriceEvaluationStandardHead);
// Refuse mirrors agree and differs only in the service method it calls.
salePriceEvaluationStandardHeadService.refuse(salePriceEvaluationStandardHead, salePriceEvaluationStandardHeadPage.getPurchasePriceEvaluationItemList(),salePriceEvaluationStandardHeadPage.getPurchaseProcessingProcedurePriceItemList(),salePriceEvaluationStandardHeadPage.getPurchaseManagementClassifyItemList(),salePriceEvaluationStandardHeadPage.getPurchaseSupplierEvaluationStanderList(),salePriceEvaluationStandardHeadPage.getPurchaseSupplierOptionEvaluationStanderList());
            return Result.ok(salePriceEvaluationStandardHead);
            }

       /***
        * 编辑
        *
        * @param salePriceEvaluationStandardHeadPage
        * @return Result<?>
        */
   @AutoLog(busModule = "核价标准头", value = "编辑")
     @Operation(summary = "编辑", description = "编辑")
     @PostMapping(value = "/edit")
public Result<?> edit(@RequestBody SalePriceEvaluationStandardHeadVO salePriceEvaluationStandardHeadPage) {
SalePriceEvaluationStandardHead salePriceEvaluationStandardHead = new SalePriceEvaluationStandardHead();
BeanUtils.copyProperties(salePriceEvaluationStandardHeadPage, salePriceEvaluationStandardHead);
// Unlike add, agree and refuse, edit answers with a generic success result instead of the head.
salePriceEvaluationStandardHeadService.updateMain(salePriceEvaluationStandardHead, salePriceEvaluationStandardHeadPage.getPurchasePriceEvaluationItemList(),salePriceEvaluationStandardHeadPage.getPurchaseProcessingProcedurePriceItemList(),salePriceEvaluationStandardHeadPage.getPurchaseManagementClassifyItemList(),salePriceEvaluationStandardHeadPage.getPurchaseSupplierEvaluationStanderList(),salePriceEvaluationStandardHeadPage.getPurchaseSupplierOptionEvaluationStanderList());
       return commonSuccessResult(3);
       }

    /***
     * 通过id删除
     *
     * @param id
     * @return Result<?>
     */
   @AutoLog(busModule = "核价标准头", value = "通过id删除")
   @Operation(summary = "通过id删除", description = "通过id删除")
   @GetMapping(value = "/delete")
   public Result<?> delete(@RequestParam(name = "id") String id) {
      // Only the id reaches deleteMain; what else it removes is decided there.
      salePriceEvaluationStandardHeadService.deleteMain(id);
      return commonSuccessResult(4);
   }

    /***
     * 批量删除
     *
     * @param ids
     * @return Result<?>
     */
   @AutoLog(busModule = "核价标准头", value = "批量删除")
   @Operation(summary = "批量删除", description = "批量删除")
   @GetMapping(value = "/deleteBatch")
   public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
      // Splits the comma-separated ids, so "x,y" gives [x, y]. An empty segment, as in "x,,y",
      // becomes an empty id, while String.split drops trailing empty parts.
      salePriceEvaluationStandardHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
      return commonSuccessResult(4);
   }

     /***
      * 通过id查询
      *
      * @param id
      * @return Result<?>
      */
     @Operation(summary = "通过id查询", description = "通过id查询")
     @GetMapping(value = "/queryById")
public Result<?> queryById(@RequestParam(name = "id") String id) {
// Only the head is scoped to the current tenant through els_account. If nothing matches, getOne
// gives null, and the copy below throws because Spring's BeanUtils rejects a null source; the
// child lists are then never read.
SalePriceEvaluationStandardHead salePriceEvaluationStandardHead = salePriceEvaluationStandardHeadService.getOne(new QueryWrapper<SalePriceEvaluationStandardHead>().eq("id", id)
        .eq("els_account", TenantContext.getTenant()));

        SalePriceEvaluationStandardHeadVO salePriceEvaluationStandardHeadVO = new SalePriceEvaluationStandardHeadVO();
    BeanUtils.copyProperties(salePriceEvaluationStandardHead, salePriceEvaluationStandardHeadVO);

 // Each child list is loaded by the requested id through its own service, one query per list, with
 // no tenant condition here. The lists go into the VO through the same properties the write
 // endpoints read from.
 List<SalePriceEvaluationItem> salePriceEvaluationItemList = salePriceEvaluationItemService.selectByMainId(id);
    salePriceEvaluationStandardHeadVO.setPurchasePriceEvaluationItemList(salePriceEvaluationItemList);
 List<SaleProcessingProcedurePriceItem> saleProcessingProcedurePriceItemList = saleProcessingProcedurePriceItemService.selectByMainId(id);
    salePriceEvaluationStandardHeadVO.setPurchaseProcessingProcedurePriceItemList(saleProcessingProcedurePriceItemList);
 List<SaleManagementClassifyItem> saleManagementClassifyItemList = saleManagementClassifyItemService.selectByMainId(id);
    salePriceEvaluationStandardHeadVO.setPurchaseManagementClassifyItemList(saleManagementClassifyItemList);
 List<SaleSupplierEvaluationStander> saleSupplierEvaluationStanderList = saleSupplierEvaluationStanderService.selectByMainId(id);
    salePriceEvaluationStandardHeadVO.setPurchaseSupplierEvaluationStanderList(saleSupplierEvaluationStanderList);
 List<SaleSupplierOptionEvaluationStander> saleSupplierOptionEvaluationStanderList = saleSupplierOptionEvaluationStanderService.selectByMainId(id);
    salePriceEvaluationStandardHeadVO.setPurchaseSupplierOptionEvaluationStanderList(saleSupplierOptionEvaluationStanderList);
      // Attachments come from another service over RPC, resolved on each call through SrmRpcUtil,
      // and are keyed by the same head id.
      SaleAttachmentRpcService saleAttachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class);
      List<SaleAttachmentDTO> saleAttachmentDTOList = saleAttachmentRpcService.selectByMainId(id);
      salePriceEvaluationStandardHeadVO.setSaleAttachmentList(saleAttachmentDTOList);

    // The returned VO has the same shape the add, agree, refuse and edit endpoints accept, plus
    // the attachment list, which those endpoints do not read.
    return Result.ok(salePriceEvaluationStandardHeadVO);
    }


}
