/*
 * Serves tenant-scoped REST endpoints for contract invoicing requests: listing, tab counts,
 * create/edit/submit, delete, withdraw, invoice issue and re-issue, status refresh, and the
 * return-invoice flow. List and count queries share one filter pipeline: request-derived
 * conditions, then the current tenant, then a visibility limit for users who are neither admins
 * nor collection-plan auditors. Detail reads assemble a VO from the main record, its invoice info
 * lines and its attachments, all looked up by the same id. Writes copy the VO onto a fresh entity
 * and hand it with its child lists to the service, so persistence and state changes happen in the
 * service layer.
 */
package com.selbelor.modules.contract.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.account.service.AccountExtendRpcService;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.entity.BpContractApplyInvoicing;
import com.selbelor.modules.contract.entity.BpContractInvoiceInfo;
import com.selbelor.modules.contract.enumerate.InvoicingStatusEnum;
import com.selbelor.modules.contract.enumerate.SalesContractCollectionPlanApplyInvoicingTypeEnum;
import com.selbelor.modules.contract.excel.BpContractApplyInvoicingExportServiceImpl;
import com.selbelor.modules.contract.service.BpContractApplyInvoicingService;
import com.selbelor.modules.contract.service.BpContractInvoiceInfoService;
import com.selbelor.modules.contract.vo.BpContractApplyInvoicingVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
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
 * @Description: 合同开票
 */
@Api(tags = "合同开票管理")
@RestController
@RequestMapping("/contract/bpContractInvoicing")
public class BpContractApplyInvoicingController extends BaseController<BpContractApplyInvoicing, BpContractApplyInvoicingService> {

    /**
     * Handles most CRUD and workflow calls; a few endpoints instead go through the inherited
     * service field from BaseController.
     */
    @Autowired
    private BpContractApplyInvoicingService bpContractInvoicingService;

    /**
     * Loads the invoice info lines that belong to a main invoicing record, keyed by its id.
     */
    @Autowired
    private BpContractInvoiceInfoService bpContractInvoiceInfoService;

    /**
     * Remote calls used here for attachment lookup by main id and for the invoicingStatus
     * dictionary behind the count tabs.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param bpContractInvoicing
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("contract#bpContractInvoicing:list")
    public Result<?> queryPageList(BpContractApplyInvoicing bpContractInvoicing,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds conditions from the bound entity's fields and the raw request
        // parameters; tenant and visibility limits are appended afterwards so callers cannot widen
        // the result through parameters.
        QueryWrapper<BpContractApplyInvoicing> queryWrapper = QueryGenerator.initQueryWrapper(bpContractInvoicing, req.getParameterMap());
        // Every row is limited to the current tenant's els_account, whatever the request sent.
        queryWrapper.eq("els_account",TenantContext.getTenant());
        // Applies the same visibility limit as queryTabsCount, so tab totals match what this list
        // can return.
        buildQueryWrapper(queryWrapper, bpContractInvoicing);
        Page<BpContractApplyInvoicing> page = new Page<BpContractApplyInvoicing>(pageNo, pageSize);
        IPage<BpContractApplyInvoicing> pageList = bpContractInvoicingService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 非管理员且非收款计划审核人，只能查看下属负责或自己创建的数据
     */
    private void buildQueryWrapper(QueryWrapper<BpContractApplyInvoicing> queryWrapper, BpContractApplyInvoicing applyInvoicing) {
        // Visibility is decided per call from the logged-in user's admin flag and role set.
        LoginUser loginUser = SysUtil.getLoginUser();
        Set<String> roleSet = SpringContextUtils.getBean(AccountRpcService.class).getUserRolesSet(TenantContext.getTenant(), loginUser.getSubAccount());
        // The limit is skipped when the admin flag is the string "1" or the user holds the
        // collectionPlanAuditor role; everyone else gets the OR clause below.
        if (!BigDecimal.ONE.toString().equals(AdminFlagUtil.getAdminFlag()) && !roleSet.contains("collectionPlanAuditor")) {
            // Collects the accounts for which the current sub-account is leader; their ids are
            // matched against business_manager_id.
            List<String> accountIdList = SpringContextUtils.getBean(AccountExtendRpcService.class).getAccountIdListByLeader(getTenantId(),SysUtil.getLoginUser().getSubAccount());
            String currentUserId = loginUser.getId();
            // Wrapping both conditions in and(...) keeps the OR inside parentheses, so it cannot
            // cancel the tenant filter. The IN condition is added only when the list is non-empty,
            // because an empty IN list is not valid SQL.
            queryWrapper.and(q -> q.in(!accountIdList.isEmpty(), "business_manager_id", accountIdList).or().eq("create_by_id", currentUserId));
        }
    }

    /**
     * 添加
     *
     * @param bpContractInvoicing
     * @return
     */
    @AutoLog(value = "合同开票管理-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("contract#bpContractInvoicing:add")
    public Result<?> add(@RequestBody BpContractApplyInvoicing bpContractInvoicing) {
        // The service is given the request entity itself, and that same object is returned, so any
        // values the service sets on it reach the client.
        bpContractInvoicingService.add(bpContractInvoicing);
        return Result.ok(bpContractInvoicing);
    }

    /**
     * 编辑
     *
     * @param bpContractApplyInvoicingVO
     * @return
     */
    @AutoLog(value = "合同开票管理-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("contract#bpContractInvoicing:edit")
    public Result<?> edit(@RequestBody BpContractApplyInvoicingVO bpContractApplyInvoicingVO) {
        BpContractApplyInvoicing bpContractApplyInvoicing = new BpContractApplyInvoicing();
        // Only properties whose names and types match are copied; the child lists travel
        // separately as the second and third arguments.
        BeanUtils.copyProperties(bpContractApplyInvoicingVO, bpContractApplyInvoicing);
        bpContractInvoicingService.edit(bpContractApplyInvoicing, bpContractApplyInvoicingVO.getBpContractInvoiceInfos(), bpContractApplyInvoicingVO.getAttachmentDTOS());
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "合同开票管理-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("contract#bpContractInvoicing:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        bpContractInvoicingService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "合同开票管理-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("contract#bpContractInvoicing:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splits the ids on commas, so "a,b,c" becomes three ids. Blanks are not trimmed, and the
        // list has a fixed size.
        List<String> idList = Arrays.asList(ids.split(","));
        bpContractInvoicingService.deleteBatch(idList);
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
    @RequiresPermissions("contract#bpContractInvoicing:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The record must exist; a null from getById would fail at the type check below.
        BpContractApplyInvoicing bpContractInvoicing = bpContractInvoicingService.getById(id);
        // A full-amount request only shows "100%". Other types get their un-invoiced tax split and
        // billing proportion worked out for display.
        if (SalesContractCollectionPlanApplyInvoicingTypeEnum.ALL_APPLY.getValue().equals(bpContractInvoicing.getInvoicingType())) {
            bpContractInvoicing.setProportionBilling("100%");
        } else {
            // The un-invoiced values start from the invoice tax rate (a string parsed below) and
            // the not-invoicing amount, taken as tax-inclusive.
            bpContractInvoicing.setNotInvoicedTaxRate(bpContractInvoicing.getInvoiceTaxRate());
            bpContractInvoicing.setNotInvoicedInTaxAmount(bpContractInvoicing.getNotInvoicingAmount());
            BigDecimal taxRate = new BigDecimal(bpContractInvoicing.getNotInvoicedTaxRate());
            // Tax is split out of a tax-inclusive amount as amount * rate / (1 + rate), kept at
            // the amount's own scale and rounded half up. For example, 113.00 at rate 0.13 gives
            // 14.69 / 1.13 = 13.00 tax.
            BigDecimal tax = bpContractInvoicing.getNotInvoicedInTaxAmount().multiply(taxRate)
                    .divide(BigDecimal.ONE.add(taxRate), bpContractInvoicing.getNotInvoicedInTaxAmount().scale(), BigDecimal.ROUND_HALF_UP);
            // The ex-tax amount is what is left after the tax, so the two parts always sum to the
            // inclusive amount; 113.00 - 13.00 = 100.00.
            bpContractInvoicing.setNotInvoicedExTaxAmount(bpContractInvoicing.getNotInvoicedInTaxAmount().subtract(tax));
            bpContractInvoicing.setNotInvoicedTax(tax);
            // Rounding mode 2 is ROUND_CEILING and 4 is ROUND_HALF_UP. Applying 30 of 90 gives
            // 0.33333, which rounds up to 0.3334, becomes 33.34, then 33. A zero tax-included
            // amount throws an ArithmeticException.
            BigDecimal percentage = bpContractInvoicing.getApplyTaxIncludedAmount().divide(bpContractInvoicing.getTaxIncludedAmount(), 4, 2).multiply(new BigDecimal(100)).setScale(0, 4);
            bpContractInvoicing.setProportionBilling(percentage + "%");
            // The remainder is derived from the rounded percentage, so both strings always add up
            // to 100%; 33% pairs with 67%.
            bpContractInvoicing.setNotProportionBilling(new BigDecimal(100).subtract(percentage) + "%");
        }
        // Set on every detail read before copying, so the VO always carries "0" in this field.
        bpContractInvoicing.setIsApply("0");
        BpContractApplyInvoicingVO bpContractApplyInvoicingVO = new BpContractApplyInvoicingVO();
        BeanUtils.copyProperties(bpContractInvoicing, bpContractApplyInvoicingVO);
        // Child invoice lines and attachments are fetched by the main record's id and put on the
        // VO only. The entity itself carries neither.
        List<BpContractInvoiceInfo> bpContractInvoiceInfos = bpContractInvoiceInfoService.selectByMainId(id);
        bpContractApplyInvoicingVO.setBpContractInvoiceInfos(bpContractInvoiceInfos);
        List<PurchaseAttachmentDTO> attachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        bpContractApplyInvoicingVO.setAttachmentDTOS(attachmentDTOS);
        return Result.ok(bpContractApplyInvoicingVO);
    }

    /**
     * 导出
     *
     * @param request
     */
    @ApiOperation(value = "导出", notes = "导出")
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("contract#bpContractInvoicing:exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> map) {
        // Export is delegated to BaseController with the export service class, and the posted map
        // carries the export parameters.
        return super.exportXls(request, map, BpContractApplyInvoicingExportServiceImpl.class);
    }

    /**
     * @Description: 列表页页签数量查询
     */
    @ApiOperation(value = "列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/count")
    public Result<?> queryTabsCount(BpContractApplyInvoicing bpContractApplyInvoicing,
                                    HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<BpContractApplyInvoicing> queryWrapper = QueryGenerator.initQueryWrapper(bpContractApplyInvoicing, req.getParameterMap());
        // Selects one row per billingstatus with its count aliased to participate_quantity, so the
        // count is read back through getParticipateQuantity.
        queryWrapper.select("billingstatus", "count(0) as participate_quantity");
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // The same tenant and visibility filters as the list page are applied before grouping, so
        // each tab count matches its filtered list.
        buildQueryWrapper(queryWrapper, bpContractApplyInvoicing);
        queryWrapper.groupBy("billingstatus");
        List<BpContractApplyInvoicing> list = service.list(queryWrapper);
        // The grouping makes each status key unique, which toMap needs; a repeated key would make
        // it throw.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(
                BpContractApplyInvoicing::getBillingstatus,
                BpContractApplyInvoicing::getParticipateQuantity
        ));
        // The "all" tab sums every grouped count, including statuses with no dictionary entry. For
        // example, {A:3, B:2} gives 5.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The first tab has a null value, which stands for no status filter.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "billingstatus", null, all));
        List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("invoicingStatus", TenantContext.getTenant());
        // One tab is added per invoicingStatus dictionary item, in dictionary order. A status with
        // no rows gets 0, and a status missing from the dictionary gets no tab of its own.
        for (DictDTO status : srmContractStatus) {
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "billingstatus", status.getValue(), total));
        }
        return Result.ok(result);
    }

    /**
     * 通过id撤回
     *
     * @param id
     * @return
     */
    @AutoLog(value = "合同开票管理-通过id撤回")
    @ApiOperation(value = "通过id撤回", notes = "通过id撤回")
    @GetMapping(value = "/withdraw")
    @RequiresPermissions("contract#bpContractInvoicing:withdraw")
    public Result<?> withdraw(@RequestParam(name = "id") String id) {
        // All state checks for the withdrawal happen in the service; the controller only passes
        // the id along.
        bpContractInvoicingService.withdraw(id);
        return commonSuccessResult(4);
    }

    /**
     * 发票维护
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "发票维护", notes = "发票维护")
    @GetMapping(value = "/maintenance")
    @RequiresPermissions("contract#bpContractInvoicing:maintenance")
    public Result<?> maintenanceInvoice(@RequestParam(name = "id") String id) {
        // Builds the same VO as queryById, with lines and attachments, but without the tax split,
        // proportion or isApply values.
        BpContractApplyInvoicing bpContractInvoicing = bpContractInvoicingService.getById(id);
        BpContractApplyInvoicingVO bpContractApplyInvoicingVO = new BpContractApplyInvoicingVO();
        BeanUtils.copyProperties(bpContractInvoicing, bpContractApplyInvoicingVO);
        List<BpContractInvoiceInfo> bpContractInvoiceInfos = bpContractInvoiceInfoService.selectByMainId(id);
        bpContractApplyInvoicingVO.setBpContractInvoiceInfos(bpContractInvoiceInfos);
        List<PurchaseAttachmentDTO> attachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        bpContractApplyInvoicingVO.setAttachmentDTOS(attachmentDTOS);
        return Result.ok(bpContractApplyInvoicingVO);
    }

    /**
     * 一键开票
     *
     * @return
     */
    @ApiOperation(value = "一键开票", notes = "一键开票")
    @GetMapping(value = "/onKeyInvoiced")
    @RequiresPermissions("contract#bpContractInvoicing:onKeyInvoiced")
    public Result<?> onKeyInvoiced(@RequestParam(name = "id") String id) {
        BpContractApplyInvoicing bpContractInvoicing = bpContractInvoicingService.getById(id);
        // A request already in INVOICED status is rejected before any lines are loaded or the
        // service is called.
        if (InvoicingStatusEnum.INVOICED.getValue().equals(bpContractInvoicing.getBillingstatus())) {
            throw new ELSBootException("申请开票金额已全部开票完成，无需重新开票！");
        }
        List<BpContractInvoiceInfo> bpContractInvoiceInfos = bpContractInvoiceInfoService.selectByMainId(id);
        // Goes through the inherited service and passes in the current invoice lines. The returned
        // entity is the object that was handed to the service.
        service.onKeyInvoiced(bpContractInvoicing, bpContractInvoiceInfos);
        return Result.ok(bpContractInvoicing);
    }

    /**
     * 开票状态刷新
     *
     * @return
     */
    @ApiOperation(value = "开票状态刷新", notes = "开票状态刷新")
    @GetMapping(value = "/refreshNuonuoStatus")
    public Result<?> refreshNuonuoStatus(@RequestParam(name = "id") String id) {
        // The id is passed through, and the service result is returned as it is.
        return Result.ok(service.refreshNuonuoStatus(id));
    }


    /**
     * 重新开票
     *
     * @return
     */
    @ApiOperation(value = "重新开票", notes = "重新开票")
    @GetMapping(value = "/reInvoice")
    @RequiresPermissions("contract#bpContractInvoicing:onKeyInvoiced")
    public Result<?> reInvoice(@RequestParam(name = "id") String id) {
        // Uses the same permission as one-click invoicing; the re-issue logic is all in the
        // service.
        return Result.ok(service.reInvoice(id));
    }

    @AutoLog(value = "合同开票管理-提交")
    @ApiOperation(value = "提交", notes = "提交")
    @PostMapping(value = "/submit")
    @RequiresPermissions("contract#bpContractInvoicing:submit")
    public Result<?> submit(@RequestBody BpContractApplyInvoicingVO bpContractApplyInvoicingVO) {
        // Follows the same path as edit, but the entity is marked with submit "1" first, so the
        // service's edit can tell a submission from a plain save.
        BpContractApplyInvoicing bpContractApplyInvoicing = new BpContractApplyInvoicing();
        BeanUtils.copyProperties(bpContractApplyInvoicingVO, bpContractApplyInvoicing);
        bpContractApplyInvoicing.setSubmit("1");
        bpContractInvoicingService.edit(bpContractApplyInvoicing, bpContractApplyInvoicingVO.getBpContractInvoiceInfos(), bpContractApplyInvoicingVO.getAttachmentDTOS());
        return commonSuccessResult(3);
    }

    @AutoLog(value = "合同开票管理-退票")
    @ApiOperation(value = "退票", notes = "退票")
    @GetMapping(value = "/returnInvoice")
    @RequiresPermissions("contract#bpContractInvoicing:returnInvoice")
    public Result<?> returnInvoice(@RequestParam String id) {
        // Starts the return-invoice flow for the id; confirmation or refusal comes later through
        // the two endpoints below.
        bpContractInvoicingService.returnInvoice(id);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "合同开票管理-确认退票")
    @ApiOperation(value = "确认退票", notes = "确认退票")
    @PostMapping(value = "/configRefuseInvoice")
    @RequiresPermissions("contract#bpContractInvoicing:configReturnInvoice")
    public Result<?> configRefuseInvoice(@RequestBody JSONObject jsonObject) {
        // Both "id" and "refundInvoice" must be present in the body; calling toString on a missing
        // key throws a NullPointerException. The refund invoice number is passed to
        // configReturnInvoice.
        String id = jsonObject.get("id").toString();
        String refundInvoiceNumber = jsonObject.get("refundInvoice").toString();
        bpContractInvoicingService.configReturnInvoice(id, refundInvoiceNumber);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "合同开票管理-拒绝退票")
    @ApiOperation(value = "拒绝退票", notes = "拒绝退票")
    @GetMapping(value = "/configReturnInvoice")
    @RequiresPermissions("contract#bpContractInvoicing:refuseReturnInvoice")
    public Result<?> refuseReturnInvoice(@RequestParam String id) {
        // Mapped at /configReturnInvoice, this endpoint calls refuseReturnInvoice, while
        // confirmation is posted to /configRefuseInvoice.
        bpContractInvoicingService.refuseReturnInvoice(id);
        return commonSuccessResult(3);
    }
}
