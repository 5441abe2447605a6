/*
 * Serves REST endpoints for purchase contract acceptance records under
 * /contract/purchaseContractAcceptance: filtered paging, per-status counts, lookup by id, add,
 * edit, confirm, status changes, delete, copy and invalidation. Every handler hands its work to
 * PurchaseContractAcceptanceService. The write handlers copy the incoming VO onto a fresh entity
 * and pass its attachment list to the service as a separate argument. The count handler merges a
 * grouped database query with status dictionary items fetched over RPC for the current tenant.
 */
package com.selbelor.modules.contract.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.contract.entity.PurchaseContractAcceptance;
import com.selbelor.modules.contract.service.PurchaseContractAcceptanceService;
import com.selbelor.modules.contract.vo.PurchaseContractAcceptanceVO;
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

/**
 * @Description: 销售合同验收
 */
@Api(tags = "销售合同验收")
@RestController
@RequestMapping("/contract/purchaseContractAcceptance")
public class PurchaseContractAcceptanceController extends BaseController<PurchaseContractAcceptance, PurchaseContractAcceptanceService> {
    /**
     * Used by every handler except counts, which queries through the inherited service field
     * instead.
     */
    @Autowired
    private PurchaseContractAcceptanceService purchaseContractAcceptanceService;

    /**
     * Used only by counts, to load the contractAcceptanceStatus dictionary that defines the status
     * tabs and their labels.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param purchaseContractAcceptance
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("contractAcceptance#purchaseContractAcceptance:list")
    public Result<?> queryPageList(PurchaseContractAcceptance purchaseContractAcceptance,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filter conditions come both from the entity's bound fields and from the raw request
        // parameter map.
        QueryWrapper<PurchaseContractAcceptance> queryWrapper = QueryGenerator.initQueryWrapper(purchaseContractAcceptance, req.getParameterMap());
        // Page numbers start at 1, so pageNo=3 with pageSize=10 asks for records 21 to 30.
        Page<PurchaseContractAcceptance> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseContractAcceptance> pageList = purchaseContractAcceptanceService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     *
     * @param purchaseContractAcceptance
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("contractAcceptance#purchaseContractAcceptance:list")
    public Result<?> counts(PurchaseContractAcceptance purchaseContractAcceptance, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseContractAcceptance> queryWrapper = QueryGenerator.initQueryWrapper(purchaseContractAcceptance, req.getParameterMap());
        // Only the status and a per-status count are selected. The count alias
        // participate_quantity lets each grouped row map onto the entity's participateQuantity
        // property.
        queryWrapper.select(new String[]{"document_status", "count(0) as participate_quantity"});
        queryWrapper.groupBy("document_status");
        List<PurchaseContractAcceptance> list = service.list(queryWrapper);
        // Grouping by document_status yields at most one row per status, so toMap never sees a
        // repeated key.
        Map<String, Integer> countMap = list.stream().collect(Collectors
                .toMap(PurchaseContractAcceptance::getDocumentStatus, PurchaseContractAcceptance::getParticipateQuantity));
        // The total adds up every grouped status, including any that are not in the dictionary.
        // For example, counts {A:4, B:6} give a total of 10.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all = all + entry.getValue();
        }
        // The "all" entry carries a null value, so selecting it applies no status filter.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "documentStatus",
                null, all));
        // The tabs follow the order of the tenant's dictionary items, and each tab's label is
        // translated by its i18n key with the dictionary text as the fallback.
        List<DictDTO> srmReconciliationStatus = invokeBaseRpcService.queryDictItemsByCode("contractAcceptanceStatus", TenantContext.getTenant());
        for (DictDTO status : srmReconciliationStatus) {
            // A status with no matching rows shows 0. With counts {A:4, B:6}, a dictionary item C
            // gets a total of 0.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "documentStatus",
                    status.getValue(), total));
        }
        return Result.ok(result);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("contractAcceptance#purchaseContractAcceptance:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Returns the VO that the service assembles, not the bare entity.
        PurchaseContractAcceptanceVO purchaseContractAcceptanceVO = purchaseContractAcceptanceService.getDataById(id);
        return Result.ok(purchaseContractAcceptanceVO);
    }

    /**
     * 添加
     *
     * @param purchaseContractAcceptancePage
     * @return
     */
    @AutoLog(value = "采购合同验收-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @SrmValidated
    @RequiresPermissions("contractAcceptance#purchaseContractAcceptance:add")
    public Result<?> add(@RequestBody PurchaseContractAcceptanceVO purchaseContractAcceptancePage) {
        PurchaseContractAcceptance purchaseContractAcceptance = new PurchaseContractAcceptance();
        // Copies same-named properties from the VO. The attachment list is passed on its own in
        // the next call.
        BeanUtils.copyProperties(purchaseContractAcceptancePage, purchaseContractAcceptance);
        purchaseContractAcceptanceService.saveMain(purchaseContractAcceptance, purchaseContractAcceptancePage.getPurchaseAttachmentList());
        // Returns the same entity instance that was handed to saveMain, so the response includes
        // whatever saveMain set on it.
        return Result.ok(purchaseContractAcceptance);
    }

    /**
     * 编辑
     *
     * @param purchaseContractAcceptancePage
     * @return
     */
    @AutoLog(value = "采购合同验收-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions("contractAcceptance#purchaseContractAcceptance:edit")
    public Result<?> edit(@RequestBody PurchaseContractAcceptanceVO purchaseContractAcceptancePage) {
        PurchaseContractAcceptance purchaseContractAcceptance = new PurchaseContractAcceptance();
        // Uses the same VO-to-entity conversion as add, but the response is the common success
        // result rather than the record.
        BeanUtils.copyProperties(purchaseContractAcceptancePage, purchaseContractAcceptance);
        purchaseContractAcceptanceService.updateMain(purchaseContractAcceptance, purchaseContractAcceptancePage.getPurchaseAttachmentList());
        return commonSuccessResult(3);
    }

    /**
     * 确认
     *
     * @param purchaseContractAcceptancePage
     * @return
     */
    @AutoLog(value = "采购合同验收-确认")
    @ApiOperation(value = "确认", notes = "确认")
    @PostMapping(value = "/confirm")
    @SrmValidated
    public Result<?> confirm(@RequestBody PurchaseContractAcceptanceVO purchaseContractAcceptancePage) {
        PurchaseContractAcceptance purchaseContractAcceptance = new PurchaseContractAcceptance();
        BeanUtils.copyProperties(purchaseContractAcceptancePage, purchaseContractAcceptance);
        // Converts the body the same way as edit, but calls confirmMain, which also receives the
        // attachment list.
        purchaseContractAcceptanceService.confirmMain(purchaseContractAcceptance, purchaseContractAcceptancePage.getPurchaseAttachmentList());
        return commonSuccessResult(3);
    }

    /**
     * 详情里面的确认
     *
     * @param purchaseContractAcceptance
     * @return
     */
    @AutoLog(value = "详情里面的确认", busModule = "采购合同验收-详情里面的确认")
    @ApiOperation(value = "详情里面的确认", notes = "详情里面的确认")
    @PostMapping(value = "/purchaseConfirm")
    @SrmValidated
    @RequiresPermissions("contractAcceptance#purchaseContractAcceptance:purchaseConfirm")
    public Result<?> purchaseConfirm(@RequestBody PurchaseContractAcceptance purchaseContractAcceptance) {
        // Confirming and refusing both call updStatus with the body as sent, so the status that
        // gets applied comes from the request. The two endpoints differ only in their permission
        // and log label.
        purchaseContractAcceptanceService.updStatus(purchaseContractAcceptance);
        return Result.ok(purchaseContractAcceptance);
    }


    /**
     * 详情里面的拒绝
     *
     * @param purchaseContractAcceptance
     * @return
     */
    @AutoLog(value = "详情里面的拒绝", busModule = "采购合同验收-详情里面的拒绝")
    @ApiOperation(value = "详情里面的拒绝", notes = "详情里面的拒绝")
    @PostMapping(value = "/purchaseRefuse")
    @SrmValidated
    @RequiresPermissions("contractAcceptance#purchaseContractAcceptance:purchaseRefuse")
    public Result<?> purchaseRefuse(@RequestBody PurchaseContractAcceptance purchaseContractAcceptance) {
        // Shares updStatus with purchaseConfirm. Only the permission string and audit label set
        // this path apart.
        purchaseContractAcceptanceService.updStatus(purchaseContractAcceptance);
        return Result.ok(purchaseContractAcceptance);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "采购合同验收-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("contractAcceptance#purchaseContractAcceptance:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Deletion by a single id goes through delMain.
        purchaseContractAcceptanceService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "采购合同验收-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("contractAcceptance#purchaseContractAcceptance:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // The ids are split on commas with no trimming. "a,b" gives [a, b], "a, b" gives "a" and "
        // b", and "a,,b" gives an empty middle id. A trailing comma adds nothing because split
        // drops trailing empty strings.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseContractAcceptanceService.delBatchMain(idList);
        return commonSuccessResult(4);
    }

    /**
     * 复制
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "复制", notes = "复制")
    @GetMapping(value = "/copyData")
    @RequiresPermissions("contractAcceptance#purchaseContractAcceptance:copy")
    public Result<?> copyData(@RequestParam(name = "id", required = true) String id) {
        // The copy is made by the service from the stored record with this id, and the response
        // holds no data about the new record.
        purchaseContractAcceptanceService.copyData(id);
        return commonSuccessResult(3);
    }

    /**
     * 作废
     *
     * @param purchaseContractAcceptance
     * @return
     */
    @AutoLog(value = "采购合同验收-作废")
    @ApiOperation(value = "作废", notes = "作废")
    @PostMapping(value = "/invalid")
    @RequiresPermissions("contractAcceptance#purchaseContractAcceptance:invalid")
    public Result<?> cancel(@RequestBody PurchaseContractAcceptance purchaseContractAcceptance) {
        // Only the id is read from the body, and all other fields are ignored. The /invalid
        // endpoint calls cancellation with that id.
        String id = purchaseContractAcceptance.getId();
        purchaseContractAcceptanceService.cancellation(id);
        return commonSuccessResult(4);
    }
}
