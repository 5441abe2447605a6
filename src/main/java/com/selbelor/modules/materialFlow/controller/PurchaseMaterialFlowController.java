/*
 * REST endpoints for the purchasing side of material-flow documents: a paged list, per-status tab
 * counts, lookup by id, and batch confirm, batch return and save of edits. The list and count
 * queries start from the filters that QueryGenerator builds out of the request parameters. Unless
 * the logged-in sub-account is one of the listed exceptions, they then keep only rows whose
 * purchase_principal is that sub-account. The write endpoints check required fields, pass the data
 * to PurchaseMaterialFlowHeadService, and record a success result through the inherited
 * commonSuccessResult.
 */
package com.selbelor.modules.materialFlow.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.materialFlow.entity.PurchaseMaterialFlowHead;
import com.selbelor.modules.materialFlow.service.PurchaseMaterialFlowHeadService;
import com.selbelor.modules.materialFlow.vo.PurchaseMaterialFlowHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 物料流向-采购接口 前端控制器
 * </p>
 *
 */
@Api(tags="采购商品流向")
@RestController
@RequestMapping("/supplier/purchaseMaterialFlow")
@BusinessModule(module = "saleMaterialFlow")
public class PurchaseMaterialFlowController extends BaseController<PurchaseMaterialFlowHead, PurchaseMaterialFlowHeadService> {

    private static final Logger log = LoggerFactory.getLogger(PurchaseMaterialFlowController.class);

    /**
     * Used only to load the srmMaterialFlowStatus dictionary, which supplies the status tabs in
     * queryTabsCount.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Returns one page of heads, with the request's filter parameters applied before the principal
     * restriction is added.
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(PurchaseMaterialFlowHead purchaseMaterialFlowHead,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<PurchaseMaterialFlowHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMaterialFlowHead, req.getParameterMap());
        //过滤采购负责人数据
        String subAccount = SysUtil.getLoginUser().getSubAccount();
        // Sub-accounts 1001, 900001 and 900002 see every principal's rows; any other sub-account,
        // including a null one, gets the purchase_principal equality filter.
        if(!"1001".equals(subAccount) && !"900001".equals(subAccount) && !"900002".equals(subAccount)){
            queryWrapper.eq("purchase_principal",subAccount);
        }
        // pageNo is one-based by default, so with the defaults pageNo=1 and pageSize=10 the first
        // ten matching rows come back.
        Page<PurchaseMaterialFlowHead> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseMaterialFlowHead> result = service.page(page, queryWrapper);
        return Result.ok(result);
    }

    /**
     * Builds the status tab counters: one "all" entry first, then one entry per dictionary status
     * in dictionary order.
     */
    @GetMapping("/counts")
    public Result<?> queryTabsCount(PurchaseMaterialFlowHead purchaseMaterialFlowHead,
                                    HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseMaterialFlowHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMaterialFlowHead, req.getParameterMap());

        String subAccount = SysUtil.getLoginUser().getSubAccount();
        //过滤采购负责人数据
        if(!"1001".equals(subAccount)){
            // Here only sub-account 1001 skips the principal filter, so the exemption set is
            // smaller than in queryPageList.
            queryWrapper.eq("purchase_principal",subAccount);
        }
        //统计筛选参数拼接
        queryWrapper.select("flow_status", "count(0) as participateQuantity");
        // Grouping by flow_status gives each status one row, which keeps the status keys unique
        // for the toMap below; the count alias is read back through getParticipateQuantity.
        queryWrapper.groupBy("flow_status");

        // Each returned entity carries only flowStatus and participateQuantity, not a full head
        // record.
        List<PurchaseMaterialFlowHead> list = service.list(queryWrapper);
        // 统计全部
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseMaterialFlowHead::getFlowStatus, PurchaseMaterialFlowHead::getParticipateQuantity));
        // The "all" total is the sum of the grouped counts. For example, rows {A:3, B:5} give
        // all=8, even if A or B is not a dictionary status.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "flowStatus", null, all));
        // 查询状态值集合
        List<DictDTO> srmRectificationAppealStatus = invokeBaseRpcService.queryDictItemsByCode("srmMaterialFlowStatus", TenantContext.getTenant());
        // The tabs follow the dictionary, not the query result, so a status with no rows still
        // gets a tab.
        for (DictDTO status : srmRectificationAppealStatus) {
            // A missing status falls back to 0; with {A:3, B:5} and a dictionary value C, C gets
            // total 0.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "flowStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }

    /**
     * 查询
     *
     * @param id 主键
     * @return
     */
    @AutoLog(value = "流向管理-查询")
    @ApiOperation(value="查询", notes="查询")
    @GetMapping(value = "/queryById")
    @SrmValidated
    public Result<?> queryById(@RequestParam String id) {
        // The response body is built by the service's queryById rather than the base page/list
        // methods, so it is a PurchaseMaterialFlowHeadVO.
        PurchaseMaterialFlowHeadVO purchaseMaterialFlowHeadVO = service.queryById(id);
        return Result.ok(purchaseMaterialFlowHeadVO);
    }
    /**
     * 确认
     *
     * @return
     */
    @AutoLog(value = "流向管理-确认")
    @ApiOperation(value="确认", notes="确认")
    @PostMapping(value = "/confirm")
    @SrmValidated
    public Result<?> confirm(@RequestBody List<PurchaseMaterialFlowHeadVO> purchaseMaterialFlowHeadVOs) {
        // Every element is checked before the service runs. One element missing id or feesType
        // throws IllegalArgumentException, and confirm is then not called for any element. An
        // empty list passes straight through.
        purchaseMaterialFlowHeadVOs.forEach(purchaseMaterialFlowHeadVO -> {
            Assert.notNull(purchaseMaterialFlowHeadVO.getId(), "单据id不能为空");
            Assert.notNull(purchaseMaterialFlowHeadVO.getFeesType(), "类型不能为空");
        });
        // The whole list goes to the service in one call, and the success result is recorded only
        // after that call returns without throwing.
        service.confirm(purchaseMaterialFlowHeadVOs);
        commonSuccessResult(10);
        return Result.ok();
    }

    /**
     * 退回
     *
     * @return
     */
    @AutoLog(value = "流向管理-退回")
    @ApiOperation(value="退回", notes="退回")
    @PostMapping(value = "/refused")
    @SrmValidated
    public Result<?> refused(@RequestBody List<PurchaseMaterialFlowHeadVO> purchaseMaterialFlowHeadVOs) {
        // Return needs only ids, unlike confirm, which also requires feesType. A null id in any
        // element stops the whole batch before the service call.
        purchaseMaterialFlowHeadVOs.forEach(purchaseMaterialFlowHeadVO -> Assert.notNull(purchaseMaterialFlowHeadVO.getId(), "单据id不能为空"));
        service.refused(purchaseMaterialFlowHeadVOs);
        commonSuccessResult(11);
        return Result.ok();
    }

    /**
     * 保存物料单据数据
     *
     * @return
     */
    @AutoLog(value = "流向管理-保存")
    @ApiOperation(value="保存", notes="保存")
    @PostMapping(value = "/edit")
    @SrmValidated
    public Result<?> edit(@RequestBody PurchaseMaterialFlowHeadVO purchaseMaterialFlowHeadVO) {
        // The body is passed to updateMain without any field checks in this method.
        service.updateMain(purchaseMaterialFlowHeadVO);
        commonSuccessResult(3);
        return Result.ok();
    }

}
