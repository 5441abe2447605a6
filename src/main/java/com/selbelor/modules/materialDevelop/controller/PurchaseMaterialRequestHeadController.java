/*
 * Exposes the HTTP endpoints for purchase material request heads: a paged list, per-status counts,
 * create, edit, delete, a detail view, workflow actions and an Excel export. Each endpoint is
 * guarded by a Shiro permission string and, apart from list, counts, queryById and export, passes
 * its request body or id straight to the service layer. Only counts and queryById assemble data
 * themselves: counts joins grouped database totals with a status dictionary fetched over RPC, and
 * queryById merges the head record with two attachment lists from the same RPC service. Workflow
 * endpoints that share a service method differ only in the target status value they pass.
 */
package com.selbelor.modules.materialDevelop.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.materialDevelop.entity.PurchaseMaterialRequestHead;
import com.selbelor.modules.materialDevelop.enumerate.MaterialRequestStatusEnum;
import com.selbelor.modules.materialDevelop.excel.PurchaseMaterialRequestHeadExportServiceImpl;
import com.selbelor.modules.materialDevelop.service.PurchaseMaterialRequestHeadService;
import com.selbelor.modules.materialDevelop.vo.PurchaseMaterialRequestHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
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
 * @Description: 采购物料申请单（CAR/SER申请）
 */
@Api(tags = "采购物料申请单（CAR/SER申请）")
@RestController
@RequestMapping("/materialDevelop/purchaseMaterialRequestHead")
public class PurchaseMaterialRequestHeadController extends BaseController<PurchaseMaterialRequestHead, PurchaseMaterialRequestHeadService> {
    /**
     * Used by most endpoints; counts, cancel and submitEngineerSupervisor call the inherited
     * service field instead.
     */
    @Autowired
    private PurchaseMaterialRequestHeadService purchaseMaterialRequestHeadService;
    /**
     * Remote base-data service, used here for the status dictionary and for attachment and
     * attachment-demand lists.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param purchaseMaterialRequestHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("materialDevelop#purchaseMaterialRequestHead:list")
    public Result<?> queryPageList(PurchaseMaterialRequestHead purchaseMaterialRequestHead, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        // Builds the filter from the bound entity fields plus the raw request parameters, so
        // query-string filters beyond the entity's own properties are also applied.
        QueryWrapper<PurchaseMaterialRequestHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMaterialRequestHead, req.getParameterMap());
        // With the defaults, pageNo 1 and pageSize 10 return the first ten matching rows.
        Page<PurchaseMaterialRequestHead> page = new Page<PurchaseMaterialRequestHead>(pageNo, pageSize);
        IPage<PurchaseMaterialRequestHead> pageList = purchaseMaterialRequestHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 按状态统计数量
     *
     * @param purchaseMaterialRequestHead
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("materialDevelop#purchaseMaterialRequestHead:list")
    public Result<?> counts(PurchaseMaterialRequestHead purchaseMaterialRequestHead, HttpServletRequest req) {
        // Each CountVO carries a display label, the field name materialRequestStatus, the status
        // value or null, and the row total.
        List<CountVO> result = new ArrayList<>();
        // The same filters as the list endpoint, so the counts match what the list would show for
        // each status.
        QueryWrapper<PurchaseMaterialRequestHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMaterialRequestHead, req.getParameterMap());
        // The count is aliased onto the participate_quantity column so it can be read back through
        // the entity's getParticipateQuantity.
        queryWrapper.select("material_request_status", "count(0) as participate_quantity");
        queryWrapper.groupBy("material_request_status");
        // Returns one entity per distinct status, carrying only the status and its count.
        List<PurchaseMaterialRequestHead> list = service.list(queryWrapper);
        // Collectors.toMap throws on a duplicate key, which the group by above prevents by giving
        // one row per status.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseMaterialRequestHead::getMaterialRequestStatus, PurchaseMaterialRequestHead::getParticipateQuantity));
        // Sums every grouped count; for example statuses 1 with 3 rows and 2 with 5 rows give 8.
        // Rows in statuses 5, 6 and 7 still add to this total, although they get no entry of their
        // own below.
        Integer all = 0;
        for(Map.Entry<String, Integer> entry: countMap.entrySet()){
            all += entry.getValue();
        }
        // 查询全部
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "materialRequestStatus", null, all));
        // Dictionary entries follow the dictionary's own order and are scoped to the current
        // tenant; values 5, 6 and 7 are dropped before building the per-status entries.
        List<DictDTO> srmReconciliationStatus = invokeBaseRpcService.queryDictItemsByCode("srmMaterialRequestStatus", TenantContext.getTenant())
                .stream()
                .filter(dict -> !Arrays.asList("5", "6", "7").contains(dict.getValue())) // 状态5、6、7不在这里展示
                .collect(Collectors.toList());
        // One entry is added per remaining dictionary status, even when no rows have that status.
        for (DictDTO status : srmReconciliationStatus) {
            // A status with no grouped row gets 0, so with counts {1:3, 2:5} a dictionary status 3
            // yields a total of 3's count as 0.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            // 查询当前的
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "materialRequestStatus", status.getValue(), total));
        }
        // The "all" entry is always first, followed by the dictionary statuses.
        return Result.ok(result);
    }

    /**
     * 添加
     *
     * @param purchaseMaterialRequestHeadVO
     * @return
     */
    @AutoLog(value = "采购CAR/SER申请单-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("materialDevelop#purchaseMaterialRequestHead:add")
    public Result<?> add(@RequestBody PurchaseMaterialRequestHeadVO purchaseMaterialRequestHeadVO) {
        // The service receives the same VO instance that is returned below, so any fields it sets
        // on it reach the caller.
        purchaseMaterialRequestHeadService.add(purchaseMaterialRequestHeadVO);
        // Unlike the other write endpoints, add returns the request object rather than a
        // commonSuccessResult.
        return Result.ok(purchaseMaterialRequestHeadVO);
    }

    /**
     * 编辑
     *
     * @param purchaseMaterialRequestHeadVO
     * @return
     */
    @AutoLog(value = "采购CAR/SER申请单-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("materialDevelop#purchaseMaterialRequestHead:edit")
    public Result<?> edit(@RequestBody PurchaseMaterialRequestHeadVO purchaseMaterialRequestHeadVO) {
        // Edit and every workflow action below pass 3 to commonSuccessResult.
        purchaseMaterialRequestHeadService.edit(purchaseMaterialRequestHeadVO);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "采购CAR/SER申请单-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("materialDevelop#purchaseMaterialRequestHead:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Both delete endpoints pass 4 to commonSuccessResult.
        purchaseMaterialRequestHeadService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "采购CAR/SER申请单-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("materialDevelop#purchaseMaterialRequestHead:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Ids are comma separated; "a,b" gives [a, b], trailing empty parts are dropped by split,
        // but "a,,b" keeps an empty id in the middle. Arrays.asList yields a fixed-size list.
        List<String> idList = Arrays.asList(ids.split(","));
        // All ids go to the service in a single call instead of one delete per id.
        purchaseMaterialRequestHeadService.deleteBatch(idList);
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
    @RequiresPermissions("materialDevelop#purchaseMaterialRequestHead:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The response is a VO so that the attachment lists, which the entity lacks, can be
        // attached.
        PurchaseMaterialRequestHeadVO headVO = new PurchaseMaterialRequestHeadVO();
        // For an unknown id this is null, and Spring's BeanUtils.copyProperties then throws on the
        // null source.
        PurchaseMaterialRequestHead dbHead = purchaseMaterialRequestHeadService.getById(id);
        // Copies matching properties by name from the stored head into the VO.
        BeanUtils.copyProperties(dbHead, headVO);
        // Both attachment lists are fetched by the head id over RPC, one remote call each.
        List<PurchaseAttachmentDTO> attachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        headVO.setPurchaseAttachmentList(attachmentList);
        List<PurchaseAttachmentDemandDTO> demandList = invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(id);
        headVO.setPurchaseAttachmentDemandList(demandList);
        // Returns the head fields together with its attachments and attachment demands.
        return Result.ok(headVO);
    }

    /**
     * 通过id作废
     *
     * @param purchaseMaterialRequestHead
     * @return
     */
    @AutoLog(busModule = "采购CAR/SER申请单", value = "通过id作废")
    @ApiOperation(value = "通过id作废", notes = "通过id作废")
    @PostMapping(value = "/cancel")
    @RequiresPermissions("materialDevelop#purchaseMaterialRequestHead:cancel")
    public Result<?> cancel(@RequestBody PurchaseMaterialRequestHead purchaseMaterialRequestHead) {
        // Only the id from the body is used; any other fields sent are ignored. Cancel passes 7 to
        // commonSuccessResult.
        service.cancel(purchaseMaterialRequestHead.getId());
        return commonSuccessResult(7);
    }

    /**
     * 提交工程确认
     *
     * @param purchaseMaterialRequestHeadVO
     * @return
     */
    @AutoLog(busModule = "采购CAR/SER申请单", value = "提交工程确认")
    @ApiOperation(value = "提交工程确认", notes = "提交工程确认")
    @PostMapping(value = "/submitEngineer")
    @RequiresPermissions("materialDevelop#purchaseMaterialRequestHead:submitEngineer")
    public Result<?> submitEngineerSupervisor(@RequestBody PurchaseMaterialRequestHeadVO purchaseMaterialRequestHeadVO) {
        // Calls the inherited service field; the mapped path is /submitEngineer although the
        // method name differs.
        service.submitEngineer(purchaseMaterialRequestHeadVO);
        return commonSuccessResult(3);
    }

    /**
     * 工程确认
     *
     * @param purchaseMaterialRequestHeadVO
     * @return
     */
    @AutoLog(busModule = "采购CAR/SER申请单", value = "工程确认")
    @ApiOperation(value = "工程确认", notes = "工程确认")
    @PostMapping(value = "/engineerConfirm")
    @RequiresPermissions("materialDevelop#purchaseMaterialRequestHead:engineerConfirmOrRefuse")
    public Result<?> engineerConfirm(@RequestBody PurchaseMaterialRequestHeadVO purchaseMaterialRequestHeadVO) {
        // Confirm and refuse share one service method and the same permission, differing only in
        // the target status, here WAIT_PURCHASE_CONFIRM.
        purchaseMaterialRequestHeadService.engineerConfirmOrRefuse(purchaseMaterialRequestHeadVO, MaterialRequestStatusEnum.WAIT_PURCHASE_CONFIRM.getValue());
        return commonSuccessResult(3);
    }

    /**
     * 工程拒绝
     *
     * @param purchaseMaterialRequestHeadVO
     * @return
     */
    @AutoLog(busModule = "采购CAR/SER申请单", value = "工程拒绝")
    @ApiOperation(value = "工程拒绝", notes = "工程拒绝")
    @PostMapping(value = "/engineerRefuse")
    @RequiresPermissions("materialDevelop#purchaseMaterialRequestHead:engineerConfirmOrRefuse")
    public Result<?> engineerRefuse(@RequestBody PurchaseMaterialRequestHeadVO purchaseMaterialRequestHeadVO) {
        // Same call as engineerConfirm with ENGINEER_REFUSE as the target status.
        purchaseMaterialRequestHeadService.engineerConfirmOrRefuse(purchaseMaterialRequestHeadVO, MaterialRequestStatusEnum.ENGINEER_REFUSE.getValue());
        return commonSuccessResult(3);
    }

    /**
     * 通知SQE
     *
     * @param purchaseMaterialRequestHeadVO
     * @return
     */
    @AutoLog(busModule = "采购CAR/SER申请单", value = "通知SQE")
    @ApiOperation(value = "通知SQE", notes = "通知SQE")
    @PostMapping(value = "/notifySQE")
    @RequiresPermissions("materialDevelop#purchaseMaterialRequestHead:notifySQE")
    public Result<?> notifySQE(@RequestBody PurchaseMaterialRequestHeadVO purchaseMaterialRequestHeadVO) {
        // The whole VO is handed to the service, which decides what the notification needs.
        purchaseMaterialRequestHeadService.notifySQE(purchaseMaterialRequestHeadVO);
        return commonSuccessResult(3);
    }

    /**
     * 采购退回
     *
     * @param purchaseMaterialRequestHeadVO
     * @return
     */
    @AutoLog(busModule = "采购新物料开发头表", value = "采购退回")
    @ApiOperation(value = "采购退回", notes = "采购退回")
    @PostMapping(value = "/buyerRefuse")
    @RequiresPermissions("materialDevelop#purchaseMaterialRequestHead:buyerRefuse")
    public Result<?> buyerRefuse(@RequestBody PurchaseMaterialRequestHeadVO purchaseMaterialRequestHeadVO) {
        // The log module label here differs from the one on the other workflow endpoints.
        purchaseMaterialRequestHeadService.buyerRefuse(purchaseMaterialRequestHeadVO);
        return commonSuccessResult(3);
    }


    /**
     * 发布
     *
     * @param purchaseMaterialRequestHeadVO
     * @return
     */
    @AutoLog(busModule = "采购CAR/SER申请单", value = "发布")
    @ApiOperation(value = "发布", notes = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("materialDevelop#purchaseMaterialRequestHead:publish")
    public Result<?> publish(@RequestBody PurchaseMaterialRequestHeadVO purchaseMaterialRequestHeadVO) {
        // Publishing has its own service method and permission rather than going through a shared
        // status-change call.
        purchaseMaterialRequestHeadService.publish(purchaseMaterialRequestHeadVO);
        return commonSuccessResult(3);
    }

    /**
     * 采购确认附件需求清单
     *
     * @param purchaseMaterialRequestHeadVO
     * @return
     */
    @AutoLog(busModule = "采购CAR/SER申请单", value = "采购确认附件需求清单")
    @ApiOperation(value = "采购确认附件需求清单", notes = "采购确认附件需求清单")
    @PostMapping(value = "/purchaseConfirm")
    @RequiresPermissions("materialDevelop#purchaseMaterialRequestHead:purchaseConfirmOrRefuse")
    public Result<?> purchaseConfirm(@RequestBody PurchaseMaterialRequestHeadVO purchaseMaterialRequestHeadVO) {
        // Confirm and refuse of the attachment demand list share purchaseConfirmOrRefuse and one
        // permission; this one passes CONFIRM.
        purchaseMaterialRequestHeadService.purchaseConfirmOrRefuse(purchaseMaterialRequestHeadVO, MaterialRequestStatusEnum.CONFIRM.getValue());
        return commonSuccessResult(3);
    }

    /**
     * 采购拒绝附件需求清单
     *
     * @param purchaseMaterialRequestHeadVO
     * @return
     */
    @AutoLog(busModule = "采购CAR/SER申请单", value = "采购拒绝附件需求清单")
    @ApiOperation(value = "采购拒绝附件需求清单", notes = "采购拒绝附件需求清单")
    @PostMapping(value = "/purchaseRefuse")
    @RequiresPermissions("materialDevelop#purchaseMaterialRequestHead:purchaseConfirmOrRefuse")
    public Result<?> purchaseRefuse(@RequestBody PurchaseMaterialRequestHeadVO purchaseMaterialRequestHeadVO) {
        // Same call as purchaseConfirm with PURCHASE_REFUSE_FILE as the target status.
        purchaseMaterialRequestHeadService.purchaseConfirmOrRefuse(purchaseMaterialRequestHeadVO, MaterialRequestStatusEnum.PURCHASE_REFUSE_FILE.getValue());
        return commonSuccessResult(3);
    }

    /**
     * 导出excel
     *
     * @param request
     * @param object
     */
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("materialDevelop#purchaseMaterialRequestHead:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Filter criteria come from the JSON body, and the base controller builds the workbook
        // through the named export service class.
        return super.exportXls(request, object, PurchaseMaterialRequestHeadExportServiceImpl.class);
    }

}
