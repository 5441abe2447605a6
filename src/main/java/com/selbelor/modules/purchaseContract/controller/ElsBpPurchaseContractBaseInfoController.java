/*
 * REST endpoints for purchase contract headers, each with purchase-detail, framed-detail and
 * payment-plan child lists plus attachments. Writes copy the request VO into a fresh header entity
 * and hand it, with the child lists taken from the VO, to the base-info service, which does the
 * persistence. Reads go through getData, which rebuilds the VO from the header service, the two
 * child services and the base RPC service. The counts endpoint tallies rows by contract status
 * against the tenant's status dictionary. Every endpoint is guarded by a Shiro permission and
 * wraps its outcome in Result.
 */
package com.selbelor.modules.purchaseContract.controller;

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
import com.selbelor.modules.purchaseContract.entity.ElsBpPurchaseContractBaseInfo;
import com.selbelor.modules.purchaseContract.entity.ElsBpPurchaseContractPaymentPlan;
import com.selbelor.modules.purchaseContract.entity.ElsBpPurchaseContractPurchaseDetail;
import com.selbelor.modules.purchaseContract.service.ElsBpPurchaseContractBaseInfoService;
import com.selbelor.modules.purchaseContract.service.ElsBpPurchaseContractPaymentPlanService;
import com.selbelor.modules.purchaseContract.service.ElsBpPurchaseContractPurchaseDetailService;
import com.selbelor.modules.purchaseContract.vo.ElsBpPurchaseContractBaseInfoVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 采购合同基本信息表
 */

@RestController
@RequestMapping("/purchaseContract/elsBpPurchaseContractBaseInfo")
@Api(tags = "采购合同基本信息表")
public class ElsBpPurchaseContractBaseInfoController extends BaseController<ElsBpPurchaseContractBaseInfo, ElsBpPurchaseContractBaseInfoService> {
    private static final Logger log = LoggerFactory.getLogger(ElsBpPurchaseContractBaseInfoController.class);
    @Autowired
    private ElsBpPurchaseContractBaseInfoService elsBpPurchaseContractBaseInfoService;
    @Autowired
    private ElsBpPurchaseContractPurchaseDetailService elsBpPurchaseContractPurchaseDetailService;
    @Autowired
    private ElsBpPurchaseContractPaymentPlanService elsBpPurchaseContractPaymentPlanService;
    /**
     * Remote base-module service, used here for the contract status dictionary and for loading
     * attachments by header id.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param elsBpPurchaseContractBaseInfo
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("purchaseContract#elsBpPurchaseContractBaseInfo:list")
    public Result<?> queryPageList(ElsBpPurchaseContractBaseInfo elsBpPurchaseContractBaseInfo,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The where clause is built from the bound entity together with the raw request parameter
        // map; pageNo and pageSize default to 1 and 10 when absent and go directly into the
        // MyBatis-Plus Page.
        QueryWrapper<ElsBpPurchaseContractBaseInfo> queryWrapper = QueryGenerator.initQueryWrapper(elsBpPurchaseContractBaseInfo, req.getParameterMap());
        Page<ElsBpPurchaseContractBaseInfo> page = new Page<ElsBpPurchaseContractBaseInfo>(pageNo, pageSize);
        IPage<ElsBpPurchaseContractBaseInfo> pageList = elsBpPurchaseContractBaseInfoService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 按合同状态统计数量
     *
     * @param elsBpPurchaseContractBaseInfo
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("purchaseContract#elsBpPurchaseContractBaseInfo:list")
    public Result<?> counts(ElsBpPurchaseContractBaseInfo elsBpPurchaseContractBaseInfo,
                            HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<ElsBpPurchaseContractBaseInfo> queryWrapper = QueryGenerator.initQueryWrapper(elsBpPurchaseContractBaseInfo, req.getParameterMap());
        // Narrows the select to the status plus a per-status row count aliased as
        // participate_quantity, so each returned entity carries only contractStatus and
        // participateQuantity, while the same user filters as the list endpoint still apply.
        queryWrapper.select("contract_status","count(0) as participate_quantity");
        queryWrapper.groupBy("contract_status");
        // Reads through the service field inherited from BaseController rather than the injected
        // one; both are typed to the base-info service.
        List<ElsBpPurchaseContractBaseInfo> list = service.list(queryWrapper);
        // Grouping guarantees each status key appears once, so toMap never meets a duplicate key.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(ElsBpPurchaseContractBaseInfo::getContractStatus,
                ElsBpPurchaseContractBaseInfo::getParticipateQuantity));
        // The total sums every group, including statuses absent from the dictionary; for example
        // groups {"1"=3, "2"=5} give all = 8.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry: countMap.entrySet()) {
            all += entry.getValue();
        }
        // The "all" entry is added first and carries a null status value alongside the grand
        // total.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "documentStatus", null, all));
        // Statuses come from the contractStatus dictionary of the current tenant, one entry per
        // item in the order returned, with 0 where no rows match; with the groups above, items 1,
        // 2 and 3 yield 3, 5 and 0.
        List<DictDTO> srmReconciliationStatus = invokeBaseRpcService.queryDictItemsByCode("contractStatus", TenantContext.getTenant());
        for (DictDTO status : srmReconciliationStatus) {
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()),"contractStatus",status.getValue(), total));
        }
        return Result.ok(result);
    }

    /**
     * 添加
     *
     * @param elsBpPurchaseContractBaseInfoPage
     * @return
     */
    @AutoLog(value = "添加", busModule = "采购合同基本信息表")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("purchaseContract#elsBpPurchaseContractBaseInfo:add")
    public Result<?> add(@RequestBody ElsBpPurchaseContractBaseInfoVO elsBpPurchaseContractBaseInfoPage) {
        ElsBpPurchaseContractBaseInfo elsBpPurchaseContractBaseInfo = new ElsBpPurchaseContractBaseInfo();
        // copyProperties fills the fresh entity from same-named VO properties; the child lists and
        // attachments are passed to saveMain separately.
        BeanUtils.copyProperties(elsBpPurchaseContractBaseInfoPage, elsBpPurchaseContractBaseInfo);
        elsBpPurchaseContractBaseInfoService.saveMain(elsBpPurchaseContractBaseInfo, elsBpPurchaseContractBaseInfoPage.getElsBpPurchaseContractPurchaseDetailList(), elsBpPurchaseContractBaseInfoPage.getElsBpPurchaseContractPurchaseDetailFramedList(),elsBpPurchaseContractBaseInfoPage.getElsBpPurchaseContractPaymentPlanList(),elsBpPurchaseContractBaseInfoPage.getPurchaseAttachmentList());
        // Returns the very entity instance given to saveMain, so any field saveMain sets on it
        // reaches the caller.
        return Result.ok(elsBpPurchaseContractBaseInfo);
    }

    /**
     * 编辑
     *
     * @param elsBpPurchaseContractBaseInfoPage
     * @return
     */
    @AutoLog(value = "编辑", busModule = "采购合同基本信息表")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("purchaseContract#elsBpPurchaseContractBaseInfo:edit")
    public Result<?> edit(@RequestBody ElsBpPurchaseContractBaseInfoVO elsBpPurchaseContractBaseInfoPage) {
        ElsBpPurchaseContractBaseInfo elsBpPurchaseContractBaseInfo = new ElsBpPurchaseContractBaseInfo();
        BeanUtils.copyProperties(elsBpPurchaseContractBaseInfoPage, elsBpPurchaseContractBaseInfo);
        // Same mapping as add but through updateMain; the response is the shared success result
        // with code 3 instead of the entity.
        elsBpPurchaseContractBaseInfoService.updateMain(elsBpPurchaseContractBaseInfo, elsBpPurchaseContractBaseInfoPage.getElsBpPurchaseContractPurchaseDetailList(), elsBpPurchaseContractBaseInfoPage.getElsBpPurchaseContractPurchaseDetailFramedList(),elsBpPurchaseContractBaseInfoPage.getElsBpPurchaseContractPaymentPlanList(),elsBpPurchaseContractBaseInfoPage.getPurchaseAttachmentList());
        return super.commonSuccessResult(3);
    }


    /**
     * 询价生成合同
     *
     * @param elsBpPurchaseContractBaseInfoPage
     * @return
     */
    @AutoLog(value = "编辑", busModule = "采购合同基本信息表")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/inquiryGenerateContract")
    @RequiresPermissions("purchaseContract#elsBpPurchaseContractBaseInfo:edit")
    public Result<?> inquiryGenerateContract(@RequestBody ElsBpPurchaseContractBaseInfoVO elsBpPurchaseContractBaseInfoPage) {
        ElsBpPurchaseContractBaseInfo elsBpPurchaseContractBaseInfo = new ElsBpPurchaseContractBaseInfo();
        BeanUtils.copyProperties(elsBpPurchaseContractBaseInfoPage, elsBpPurchaseContractBaseInfo);
        // The service works from the full VO and returns the generated contract numbers.
        List<String> strings = elsBpPurchaseContractBaseInfoService.inquiryGenerateContract(elsBpPurchaseContractBaseInfoPage);
        // Exactly one number gives the single-contract message; any other size, including an empty
        // list, takes the multi-contract branch.
        if (!strings.isEmpty() && strings.size() == 1) {
            return Result.ok(I18nUtil.translate("i18n_alert_bLneLRnetyL_de6e1ece", "生成合同成功,合同单号为:") + strings.get(0));
        } else {
            // Each number is appended with a leading space, so ["A","B"] yields " A B" after the
            // translated text with ${0} filled by the count 2; an empty list gives count 0 and no
            // numbers.
            StringBuffer stringBuffer = new StringBuffer();
            for (String s : strings) {
                stringBuffer = stringBuffer.append(" " + s);
            }
            return Result.ok(I18nUtil.translate("i18n_alert_bLneLRLRbLnetW0tyzqL_dd17f85e", "生成合同成功,成功生成合同单数:${0},单号分别为:", new String[]{String.valueOf(strings.size())}) + stringBuffer);
        }
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "通过id删除", busModule = "采购合同基本信息表")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("purchaseContract#elsBpPurchaseContractBaseInfo:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Removal of the header and its children is left to deleteMain; the reply uses success
        // code 4, which cancel and deleteBatch share.
        elsBpPurchaseContractBaseInfoService.deleteMain(id);
        return super.commonSuccessResult(4);
    }

    /**
     * 作废
     *
     * @param id
     * @return
     */
    @AutoLog(value = "通过id删除", busModule = "采购合同基本信息表")
    @ApiOperation(value = "通过id作废", notes = "通过id作废")
    @GetMapping(value = "/cancel")
    @RequiresPermissions("purchaseContract#elsBpPurchaseContractBaseInfo:cancel")
    public Result<?> cancel(@RequestParam(name = "id") String id) {
        // Cancelling is a separate service call from deleteMain, but the response uses the same
        // success code 4.
        elsBpPurchaseContractBaseInfoService.cancel(id);
        return super.commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "批量删除", busModule = "采购合同基本信息表")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("purchaseContract#elsBpPurchaseContractBaseInfo:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splits on commas without trimming: "a,b" gives [a, b], "a, b" passes " b" with its
        // space, "a,,b" passes an empty id, and a trailing comma is dropped by String.split.
        this.elsBpPurchaseContractBaseInfoService.deleteBatchMain(Arrays.asList(ids.split(",")));
        return super.commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("purchaseContract#elsBpPurchaseContractBaseInfo:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {

        // Returns the same assembled view that copy starts from.
        ElsBpPurchaseContractBaseInfoVO elsBpPurchaseContractBaseInfoVO = getData(id);
        return Result.ok(elsBpPurchaseContractBaseInfoVO);

    }

    @ApiOperation(value="复制单据", notes="复制单据")
    @GetMapping("/copy")
    @RequiresPermissions("contract#purchaseContractHead:copy")
    public Result<?> copy(@RequestParam("id") String id) {
        // The service receives the fully assembled VO, children and attachments included, exactly
        // as queryById would return it.
        ElsBpPurchaseContractBaseInfoVO vo = getData(id);
        elsBpPurchaseContractBaseInfoService.copy(vo);
        return super.commonSuccessResult(3);
    }

    /**
     * Builds the detail view from four sources keyed by the same header id: the header row,
     * purchase details, payment plans and attachments.
     */
    private ElsBpPurchaseContractBaseInfoVO getData(String id) {
        // For an id with no row getById returns null, and copyProperties then rejects the null
        // source with an IllegalArgumentException.
        ElsBpPurchaseContractBaseInfo elsBpPurchaseContractBaseInfo = elsBpPurchaseContractBaseInfoService.getById(id);
        ElsBpPurchaseContractBaseInfoVO elsBpPurchaseContractBaseInfoVO = new ElsBpPurchaseContractBaseInfoVO();
        BeanUtils.copyProperties(elsBpPurchaseContractBaseInfo, elsBpPurchaseContractBaseInfoVO);
        List<ElsBpPurchaseContractPurchaseDetail> elsBpPurchaseContractPurchaseDetailList =
                elsBpPurchaseContractPurchaseDetailService.selectByMainId(id);
        elsBpPurchaseContractBaseInfoVO.setElsBpPurchaseContractPurchaseDetailList(elsBpPurchaseContractPurchaseDetailList);

        List<ElsBpPurchaseContractPaymentPlan> elsBpPurchaseContractPaymentPlanList =
                elsBpPurchaseContractPaymentPlanService.selectByMainId(id);
        elsBpPurchaseContractBaseInfoVO.setElsBpPurchaseContractPaymentPlanList(elsBpPurchaseContractPaymentPlanList);

        // The framed list is set to the very list loaded for purchase details, so both VO
        // properties reference one list object holding the same rows.
        elsBpPurchaseContractBaseInfoVO.setElsBpPurchaseContractPurchaseDetailFramedList(elsBpPurchaseContractPurchaseDetailList);
        // Attachments are fetched from the base module over RPC, keyed by the header id.
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        elsBpPurchaseContractBaseInfoVO.setPurchaseAttachmentList(purchaseAttachmentList);
        return elsBpPurchaseContractBaseInfoVO;
    }

    /**
     * 通过主表id查询采购明细
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过采购合同基本信息表id查询采购合同采购明细表", notes = "通过采购合同基本信息表id查询采购合同采购明细表")
    @GetMapping(value = "/queryElsBpPurchaseContractPurchaseDetailByMainId")
    @RequiresPermissions("purchaseContract#elsBpPurchaseContractBaseInfo:list")
    public Result<?> queryElsBpPurchaseContractPurchaseDetailListByMainId(@RequestParam(name = "id") String id) {
        // Returns just the purchase-detail rows for one header, without the header itself, under
        // the list permission.
        List<ElsBpPurchaseContractPurchaseDetail> elsBpPurchaseContractPurchaseDetail = elsBpPurchaseContractPurchaseDetailService.selectByMainId(id);
        return Result.ok(elsBpPurchaseContractPurchaseDetail);
    }

    /**
     * 通过主表id查询付款计划
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过采购合同基本信息表id查询采购合同付款计划表", notes = "通过采购合同基本信息表id查询采购合同付款计划表")
    @GetMapping(value = "/queryElsBpPurchaseContractPaymentPlanByMainId")
    @RequiresPermissions("purchaseContract#elsBpPurchaseContractBaseInfo:list")
    public Result<?> queryElsBpPurchaseContractPaymentPlanListByMainId(@RequestParam(name = "id") String id) {
        // Returns just the payment-plan rows for one header, without the header itself, under the
        // list permission.
        List<ElsBpPurchaseContractPaymentPlan> elsBpPurchaseContractPaymentPlanList = elsBpPurchaseContractPaymentPlanService.selectByMainId(id);
        return Result.ok(elsBpPurchaseContractPaymentPlanList);
    }

}
