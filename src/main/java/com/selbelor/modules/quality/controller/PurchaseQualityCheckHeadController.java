/*
 * REST endpoints under /quality/purchaseQualityCheckHead for incoming-material quality check
 * documents, guarded by Shiro permission strings of the qualityCheck module. Write handlers (add,
 * edit, submit, publish) copy the posted VO onto a fresh head entity and hand it, with the VO's
 * item list, to PurchaseQualityCheckHeadService. Read handlers join the tenant's head with its
 * item rows from PurchaseQualityCheckItemService and its attachments from the base RPC service.
 * Two count endpoints aggregate instead: one counts heads per check status against the
 * srmCheckStatus dictionary, and the other totals item quantities into dashboard figures.
 */
package com.selbelor.modules.quality.controller;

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
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.board.dto.CountStringDTO;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckHead;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckItem;
import com.selbelor.modules.quality.service.PurchaseQualityCheckHeadService;
import com.selbelor.modules.quality.service.PurchaseQualityCheckItemService;
import com.selbelor.modules.quality.vo.PurchaseQualityCheckHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 采购来料检测单
 */
@Slf4j
@RestController
@RequestMapping("/quality/purchaseQualityCheckHead")
@Tag(name = "采购来料检测单")
@BusinessModule(module = "qualityCheck")
public class PurchaseQualityCheckHeadController extends BaseController<PurchaseQualityCheckHead, PurchaseQualityCheckHeadService> {
    /**
     * Most handlers call this field, while queryTabsCount uses the service field inherited from
     * BaseController.
     */
    @Autowired
    private PurchaseQualityCheckHeadService purchaseQualityCheckHeadService;
    /**
     * Supplies the item rows for queryById, the item list endpoint and the board totals.
     */
    @Autowired
    private PurchaseQualityCheckItemService purchaseQualityCheckItemService;
    /**
     * Both fields have the same InvokeBaseRpcService type: this one serves attachment lookups in
     * queryById, the next serves the dictionary lookup in queryTabsCount.
     */
    @Autowired
    private InvokeBaseRpcService baseRpcService;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param purchaseQualityCheckHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "qualityCheck")
    @RequiresPermissions("qualityCheck#purchaseQualityCheckHead:list")
    public Result<?> queryPageList(PurchaseQualityCheckHead purchaseQualityCheckHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator turns the bound entity fields and raw request parameters into the filter.
        // pageNo and pageSize default to 1 and 10, so a request without them returns the first ten
        // matching heads.
        QueryWrapper<PurchaseQualityCheckHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseQualityCheckHead, req.getParameterMap());
        Page<PurchaseQualityCheckHead> page = new Page<PurchaseQualityCheckHead>(pageNo, pageSize);
        IPage<PurchaseQualityCheckHead> pageList = purchaseQualityCheckHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    /**
     * 财务分页查询订单行
     *
     * @param purchaseQualityCheckHead
     * @param req
     * @return
     */
    @Operation(summary = "财务分页查询订单行", description = "财务分页查询订单行")
    @GetMapping(value = "/financeQueryQualityCheck")
    @RequiresPermissions("qualityCheck#purchaseQualityCheckHead:list")
    public Result<?> financeQueryQualityCheck(PurchaseQualityCheckHead purchaseQualityCheckHead,
                                              @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                              @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                              HttpServletRequest req) {
        QueryWrapper<PurchaseQualityCheckHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseQualityCheckHead, req.getParameterMap());
        // Unlike /list, these conditions are added on top of the generated filter. They pin the
        // result to the current tenant's account and to the requested supplier account and
        // company, and they drop heads whose checkStatus is "0".
        queryWrapper.lambda().eq(ParentEntity::getElsAccount, TenantContext.getTenant());
        queryWrapper.lambda().eq(PurchaseQualityCheckHead::getToElsAccount, purchaseQualityCheckHead.getToElsAccount());
        queryWrapper.lambda().eq(PurchaseQualityCheckHead::getCompany, purchaseQualityCheckHead.getCompany());
        queryWrapper.lambda().ne(PurchaseQualityCheckHead::getCheckStatus, "0");
        Page<PurchaseQualityCheckHead> page = new Page<PurchaseQualityCheckHead>(pageNo, pageSize);
        IPage<PurchaseQualityCheckHead> pageList = purchaseQualityCheckHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseQualityCheckHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "采购来料检测单-添加", logType = 2)
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("qualityCheck#purchaseQualityCheckHead:add")
    @PermissionDataOpt(businessType = "qualityCheck", beanClass = PurchaseQualityCheckHeadService.class)
    public Result<?> add(@RequestBody PurchaseQualityCheckHeadVO purchaseQualityCheckHeadPage) {
        PurchaseQualityCheckHead purchaseQualityCheckHead = new PurchaseQualityCheckHead();
        // Spring BeanUtils copies only properties whose names and types match. The item list is
        // therefore read from the VO and passed to saveMain as its own argument.
        BeanUtils.copyProperties(purchaseQualityCheckHeadPage, purchaseQualityCheckHead);
        purchaseQualityCheckHeadService.saveMain(purchaseQualityCheckHead, purchaseQualityCheckHeadPage.getPurchaseQualityCheckItemList());
        // The response carries the same entity instance that was handed to saveMain, so any values
        // the service set on it during saving reach the caller.
        return Result.ok(purchaseQualityCheckHead);
    }

    /**
     * 编辑
     *
     * @param purchaseQualityCheckHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "采购来料检测单-编辑", logType = 2)
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("qualityCheck#purchaseQualityCheckHead:edit")
    @PermissionDataOpt(businessType = "qualityCheck", beanClass = PurchaseQualityCheckHeadService.class)
    public Result<?> edit(@RequestBody PurchaseQualityCheckHeadVO purchaseQualityCheckHeadPage) {
        PurchaseQualityCheckHead purchaseQualityCheckHead = new PurchaseQualityCheckHead();
        BeanUtils.copyProperties(purchaseQualityCheckHeadPage, purchaseQualityCheckHead);
        purchaseQualityCheckHeadService.updateMain(purchaseQualityCheckHead, purchaseQualityCheckHeadPage.getPurchaseQualityCheckItemList());
        // The id comes from the posted body. The response is rebuilt through queryById, so the
        // caller sees the stored head with its items and attachments rather than an echo of its
        // request.
        String id = purchaseQualityCheckHead.getId();
        return queryById(id);
    }

    /**
     * 提交
     *
     * @param purchaseQualityCheckHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "采购来料检测单-提交", logType = 2)
    @Operation(summary = "提交", description = "提交")
    @PostMapping(value = "/submit")
    @RequiresPermissions("qualityCheck#purchaseQualityCheckHead:submit")
    @PermissionDataOpt(businessType = "qualityCheck", beanClass = PurchaseQualityCheckHeadService.class)
    public Result<?> submit(@RequestBody PurchaseQualityCheckHeadVO purchaseQualityCheckHeadPage) {
        PurchaseQualityCheckHead purchaseQualityCheckHead = new PurchaseQualityCheckHead();
        BeanUtils.copyProperties(purchaseQualityCheckHeadPage, purchaseQualityCheckHead);
        // Submit uses the same copy-then-delegate steps as edit but answers with a generic success
        // result instead of the reloaded document.
        purchaseQualityCheckHeadService.submit(purchaseQualityCheckHead, purchaseQualityCheckHeadPage.getPurchaseQualityCheckItemList());
        return commonSuccessResult(3);
    }

    /**
     * 发布
     *
     * @param purchaseQualityCheckHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "采购来料检测单-发布", logType = 2)
    @Operation(summary = "发布", description = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("qualityCheck#purchaseQualityCheckHead:publish")
    @PermissionDataOpt(businessType = "qualityCheck", beanClass = PurchaseQualityCheckHeadService.class)
    public Result<?> publish(@RequestBody PurchaseQualityCheckHeadVO purchaseQualityCheckHeadPage) {
        PurchaseQualityCheckHead purchaseQualityCheckHead = new PurchaseQualityCheckHead();
        BeanUtils.copyProperties(purchaseQualityCheckHeadPage, purchaseQualityCheckHead);
        // Same steps as submit; only the service method differs.
        purchaseQualityCheckHeadService.publish(purchaseQualityCheckHead, purchaseQualityCheckHeadPage.getPurchaseQualityCheckItemList());
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "采购来料检测单-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("qualityCheck#purchaseQualityCheckHead:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        purchaseQualityCheckHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "采购来料检测单-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("qualityCheck#purchaseQualityCheckHead:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // ids is a comma-separated string: "a1,b2" becomes [a1, b2]. String.split drops trailing
        // empty pieces, so "a1,b2," gives the same list, while an empty value yields a list with
        // one empty id.
        purchaseQualityCheckHeadService.delBatchMain(Arrays.asList(ids.split(",")));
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
    @RequiresPermissions("qualityCheck#purchaseQualityCheckHead:query")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // The head is matched on id and the current tenant's els_account together, so an id
        // belonging to another tenant yields null. Spring's BeanUtils then rejects the null source
        // with an IllegalArgumentException.
        PurchaseQualityCheckHead purchaseQualityCheckHead = purchaseQualityCheckHeadService.getOne(new QueryWrapper<PurchaseQualityCheckHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        PurchaseQualityCheckHeadVO purchaseQualityCheckHeadVO = new PurchaseQualityCheckHeadVO();
        BeanUtils.copyProperties(purchaseQualityCheckHead, purchaseQualityCheckHeadVO);
        // Items and attachments are looked up by the same id and set on the VO; edit returns a VO
        // of this same shape.
        List<PurchaseQualityCheckItem> purchaseQualityCheckItemList = purchaseQualityCheckItemService.selectByMainId(id);
        purchaseQualityCheckHeadVO.setPurchaseQualityCheckItemList(purchaseQualityCheckItemList);
        // 采购检测附件
        List<PurchaseAttachmentDTO> purchaseQualityCheckAttachmentList = baseRpcService.selectPurchaseAttachmentByMainId(id);
        purchaseQualityCheckHeadVO.setPurchaseAttachmentList(purchaseQualityCheckAttachmentList);
        return Result.ok(purchaseQualityCheckHeadVO);

    }

    /**
     * 通过采购来料检测单id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过采购来料检测单id查询采购来料检测行", description = "通过采购来料检测单id查询采购来料检测行")
    @GetMapping(value = "/queryPurchaseQualityCheckItemByMainId")
    @RequiresPermissions("qualityCheck#purchaseQualityCheckHead:query")
    public Result<?> queryPurchaseQualityCheckItemListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns only the item rows, without the head or its attachments.
        List<PurchaseQualityCheckItem> purchaseQualityCheckItemList = purchaseQualityCheckItemService.selectByMainId(id);
        return Result.ok(purchaseQualityCheckItemList);
    }

    /**
     * 列表页页签参数查询
     *
     * @param purchaseQualityCheckHead
     * @param req
     * @return
     */
    @Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("qualityCheck#purchaseQualityCheckHead:list")
    @PermissionDataView(businessType = "qualityCheck")
    public Result<?> queryTabsCount(PurchaseQualityCheckHead purchaseQualityCheckHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        // The wrapper is built from scratch, so filters sent on the request do not narrow these
        // counts.
        QueryWrapper<PurchaseQualityCheckHead> queryWrapper = new QueryWrapper<PurchaseQualityCheckHead>();
        // Selects one row per check_status with its row count aliased to participateQuantity, so
        // each returned entity holds a status and its count rather than a full record.
        queryWrapper.select("check_status", "count(0) as participateQuantity");
        queryWrapper.groupBy("check_status");
        List<PurchaseQualityCheckHead> list = this.service.list(queryWrapper);
        // Grouping makes each status appear once, which Collectors.toMap needs because it throws
        // on duplicate keys.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseQualityCheckHead::getCheckStatus, PurchaseQualityCheckHead::getParticipateQuantity));
        // The All tab sums every group, e.g. counts {0: 3, 2: 5} give 8, including statuses that
        // have no dictionary entry.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all = all + entry.getValue();
        }
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "checkStatus", null, all));
        // Each srmCheckStatus dictionary item becomes one tab, in the order the dictionary returns
        // them.
        List<DictDTO> srmRectificationAppealStatus = invokeBaseRpcService.queryDictItemsByCode("srmCheckStatus", TenantContext.getTenant());
        for (DictDTO status : srmRectificationAppealStatus) {
            // A status that has dictionary text but no rows shows 0 instead of null.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "checkStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }

    /**
     * 获取ERP数据
     *
     * @return
     */
    @Operation(summary = "获取ERP数据", description = "获取ERP数据")
    @GetMapping(value = "/getDataByErp")
    @RequiresPermissions("qualityCheck#purchaseQualityCheckHead:getDataByErp")
    public Result<?> getDataByErp() {
        // Only delegates; the response carries no data from the ERP fetch.
        purchaseQualityCheckHeadService.getDataByErp();
        return Result.ok();
    }

    /**
     * SRM推送到ERP
     *
     * @return
     */
    @Operation(summary = "SRM推送到ERP", description = "SRM推送到ERP")
    @GetMapping(value = "/pushDataToErp")
    @RequiresPermissions("qualityCheck#purchaseQualityCheckHead:pushDataToErp")
    public Result<?> pushDataToErp(@RequestParam("ids") String ids) {
        // The raw ids string is passed through unsplit, unlike deleteBatch, which splits it here.
        purchaseQualityCheckHeadService.pushDataToErp(ids);
        return Result.ok();
    }

    /**
     * 复制
     *
     * @param id
     * @return
     */
    @SrmValidated
    @Operation(summary = "复制", description = "复制")
    @AutoLog(value = "采购来料检测单-通过id复制")
    @PostMapping(value = "/copy/{id}")
    @RequiresPermissions("qualityCheck#purchaseQualityCheckHead:copy")
    public Result<?> copy(@PathVariable String id) {
        // The path id names the head to copy. Only an empty success is returned, not the new
        // document.
        this.purchaseQualityCheckHeadService.copy(id);
        return Result.ok();
    }

    /**
     * 列表页页签参数查询
     *
     * @param purchaseQualityCheckHead
     * @param req
     * @return
     */
    @Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
    @GetMapping(value = "/queryBoardTabsCount")
    @RequiresPermissions("qualityCheck#purchaseQualityCheckHead:list")
    public Result<?> queryBoardTabsCount(PurchaseQualityCheckHead purchaseQualityCheckHead, HttpServletRequest req) {
        List<CountStringDTO> result = new ArrayList<>();
        // Loads every item row the item service returns, with no filter from the request, and
        // totals them in BigDecimal.
        List<PurchaseQualityCheckItem> list = this.purchaseQualityCheckItemService.list();
        BigDecimal totalCheckQuantity = BigDecimal.ZERO;
        BigDecimal numberDefectiveProducts = BigDecimal.ZERO;
        BigDecimal concessionReceivedQuantity = BigDecimal.ZERO;
        for (PurchaseQualityCheckItem item : list) {
            // Null quantities count as zero, so items without a checked or defective figure leave
            // the totals unchanged.
            totalCheckQuantity = totalCheckQuantity.add(item.getCheckQuantity() == null ? BigDecimal.ZERO : item.getCheckQuantity());
            numberDefectiveProducts = numberDefectiveProducts.add(item.getNumberDefectiveProducts() == null ? BigDecimal.ZERO : item.getNumberDefectiveProducts());
            // Only items whose testResult is "1" add their checked quantity to the concession
            // total. Defective counts are summed for every item regardless of result.
            if ("1".equals(item.getTestResult())) {
                concessionReceivedQuantity = concessionReceivedQuantity.add(item.getCheckQuantity() == null ? BigDecimal.ZERO : item.getCheckQuantity());
            }
        }

        // intValue drops any fraction, so a total of 12.7 shows as 12.
        result.add(new CountStringDTO(I18nUtil.translate("i18n_alert_IOWR_31eee12b", "检验数量"), "checkStatus", null, totalCheckQuantity.intValue() + "", null, null));
        // Qualified quantity is checked minus defective across all items, e.g. 150 checked and 5
        // defective give 145.
        result.add(new CountStringDTO(I18nUtil.translate("i18n_alert_nmWR_27c6f293", "合格数量"), "checkStatus", null, totalCheckQuantity.subtract(numberDefectiveProducts).intValue() + "", null, null));
        // The rate on the following line divides qualified by total to two decimal places before
        // multiplying by 100. So 145 of 150 gives 0.9667, rounded to 0.97 and shown as "97.00%";
        // the shown rate is always a whole percent.
        result.add(new CountStringDTO(I18nUtil.translate("i18n_alert_Oxyl_411c040d", "让步接收"), "checkStatus", null, concessionReceivedQuantity.intValue() + "", null, null));
        // 无检验数量时合格率按0计
        result.add(new CountStringDTO(I18nUtil.translate("i18n_alert_nmI_14884d3", "合格率"), "checkStatus", null, (totalCheckQuantity.signum() == 0 ? BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP) : totalCheckQuantity.subtract(numberDefectiveProducts).divide(totalCheckQuantity, 2, RoundingMode.HALF_UP).multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP)) + "%", null, null));
        return Result.ok(result);
    }

}
