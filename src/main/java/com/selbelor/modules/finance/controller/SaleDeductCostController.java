/*
 * Serves the supplier side of deduction-cost documents under /finance/saleDeductCost: paged
 * listing, per-confirm-status tab counts, attachment sync, detail lookup, and confirm or reject.
 * Each endpoint checks a Shiro permission with the deductCost prefix and delegates storage to
 * SaleDeductCostService. Attachment sync, confirm and reject all take the same Redis lock built
 * from LOCK_KEY and the document id, so for one document these three never run together. Each of
 * them wraps any failure in ELSBootException and releases the lock in a finally block. Confirm and
 * reject share the service method replyDeductCost and differ only in the confirm status set before
 * the call.
 */
package com.selbelor.modules.finance.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.finance.api.enumerate.DeductCostConfirmStatusEnum;
import com.selbelor.modules.finance.entity.SaleDeductCost;
import com.selbelor.modules.finance.entity.SaleDeductCostItem;
import com.selbelor.modules.finance.service.SaleDeductCostItemService;
import com.selbelor.modules.finance.service.SaleDeductCostService;
import com.selbelor.modules.finance.vo.SaleDeductCostVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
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
 * @Description: 销售扣款费用信息
 */
@Api(tags = "销售扣款费用管理")
@RestController
@RequestMapping("/finance/saleDeductCost")
public class SaleDeductCostController extends BaseController<SaleDeductCost, SaleDeductCostService> {
    @Autowired
    private SaleDeductCostService saleDeductCostService;
    @Autowired
    private SaleDeductCostItemService saleDeductCostItemService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Prefix joined with the document id for the Redis lock that sync, confirm and reject all use.
     */
    private final static String LOCK_KEY = "srm_saleDeductCost_";
    /**
     * Expiry value passed to tryGetDistributedLock, 30 * 1000 = 30000.
     */
    private final static Long LOCK_EXPIRE_TIME = 30 * 1000L;
    /**
     * 分页列表查询
     *
     * @param saleDeductCost
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("deductCost#saleDeductCost:list")
    public Result<?> queryPageList(SaleDeductCost saleDeductCost,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filter criteria come both from the bound entity fields and from the raw request
        // parameters.
        QueryWrapper<SaleDeductCost> queryWrapper = QueryGenerator.initQueryWrapper(saleDeductCost, req.getParameterMap());
        Page<SaleDeductCost> page = new Page<SaleDeductCost>(pageNo, pageSize);
        IPage<SaleDeductCost> pageList = saleDeductCostService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 列表页页签数量查询
     *
     * @param saleDeductCost
     * @param request
     * @return
     */
    @ApiOperation(value = "列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("deductCost#saleDeductCost:list")
    public Result<?> queryTabCount(SaleDeductCost saleDeductCost, HttpServletRequest request) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<SaleDeductCost> queryWrapper = QueryGenerator.initQueryWrapper(saleDeductCost, request.getParameterMap());
        // One row per confirm_status, with its count aliased into participateQuantity, the field
        // read back below.
        queryWrapper.select("confirm_status", "count(0) as participateQuantity");
        queryWrapper.groupBy("confirm_status");
        List<SaleDeductCost> list = service.list(queryWrapper);
        // Grouping makes each status key unique, so toMap cannot hit its duplicate-key exception.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SaleDeductCost::getConfirmStatus, SaleDeductCost::getParticipateQuantity));
        // Total for the leading all tab; for example, groups A→2 and B→4 give 6.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "confirmStatus", null, all));
        // Tabs follow the tenant's srmDeductConfirmStatus dictionary; statuses missing from it add
        // only to the total.
        List<DictDTO> srmAddCostConfirmStatus = invokeBaseRpcService.queryDictItemsByCode("srmDeductConfirmStatus", TenantContext.getTenant());
        for (DictDTO status : srmAddCostConfirmStatus) {
            // Statuses with no rows show 0; with the counts above, a dictionary entry C gives 0.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "confirmStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }

    /**
     * 编辑同步采购附件
     *
     * @param vo
     * @return
     */
    @SrmValidated
    @AutoLog(value = "销售扣款费用管理-同步采购附件")
    @ApiOperation(value = "编辑", notes = "同步采购附件")
    @PostMapping(value = "/asyPurchaseAttachment")
    @RequiresPermissions("deductCost#saleDeductCost:asyPurchaseAttachment")
    public Result<?> asyPurchaseAttachment(@RequestBody SaleDeductCostVO vo){
        // 添加分布式锁
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APVVtiKRcsSTVBtk_9d4f0b09","当前扣款单正在执行中，无需重复操作！"));
        }
        try {
            // The VO itself is passed along with its attachment list; no entity copy is made for
            // this call.
            saleDeductCostService.asyPurchaseAttachment(vo, vo.getSaleAttachmentList());
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            // Released on success and failure alike, so a failed sync does not keep the document
            // locked.
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        return super.commonSuccessResult(3);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("deductCost#saleDeductCost:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // Limited to the current tenant's els_account; if nothing matches, the copy below receives
        // null and Spring's BeanUtils throws on a null source.
        SaleDeductCost saleDeductCost = saleDeductCostService.getOne(new QueryWrapper<SaleDeductCost>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        SaleDeductCostVO saleDeductCostVO = new SaleDeductCostVO();
        BeanUtils.copyProperties(saleDeductCost, saleDeductCostVO);
        // Attachments and items are fetched by the same id as the header.
        List<SaleAttachmentDTO> saleAttachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
        List<SaleDeductCostItem> saleDeductCostItemList = saleDeductCostItemService.selectByMainId(id);
        saleDeductCostVO.setSaleAttachmentList(saleAttachmentList);
        saleDeductCostVO.setDeductCostItemList(saleDeductCostItemList);
        return Result.ok(saleDeductCostVO);
    }

    /**
     * 通过id确认
     *
     * @return
     */
    @AutoLog(value = "销售扣款费用管理-通过id确认")
    @ApiOperation(value = "通过id确认", notes = "通过id确认")
    @PostMapping(value = "/confirmById")
    @RequiresPermissions("deductCost#saleDeductCost:confirmById")
    public Result<?> confirmById(@RequestBody SaleDeductCostVO vo) {
        SaleDeductCost saleDeductCost = new SaleDeductCost();
        BeanUtils.copyProperties(vo, saleDeductCost);
        // The status is fixed on the server before the lock is taken, so any confirmStatus the
        // client sent is replaced by ALREADY_CONFIRM.
        saleDeductCost.setConfirmStatus(DeductCostConfirmStatusEnum.ALREADY_CONFIRM.getValue());
        // 添加分布式锁
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APVVtiKRcsSTVBtk_9d4f0b09","当前扣款单正在执行中，无需重复操作！"));
        }
        try {
            // The header and the VO's items go together to the reply routine shared with reject.
            saleDeductCostService.replyDeductCost(saleDeductCost, vo.getDeductCostItemList());
        } catch (Exception e) {
            // Failures keep their message and cause inside ELSBootException.
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        return super.commonSuccessResult(3);
    }

    /**
     * 通过id拒绝
     *
     * @return
     */
    @AutoLog(value = "销售扣款费用管理-通过id拒绝")
    @ApiOperation(value = "通过id拒绝", notes = "通过id拒绝")
    @PostMapping(value = "/rejectById")
    @RequiresPermissions("deductCost#saleDeductCost:rejectById")
    public Result<?> rejectById(@RequestBody SaleDeductCostVO vo) {
        SaleDeductCost saleDeductCost = new SaleDeductCost();
        BeanUtils.copyProperties(vo, saleDeductCost);
        // The only difference from confirmById: the status is forced to REJECTED before
        // replyDeductCost runs.
        saleDeductCost.setConfirmStatus(DeductCostConfirmStatusEnum.REJECTED.getValue());
        // 添加分布式锁
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APVVtiKRcsSTVBtk_9d4f0b09","当前扣款单正在执行中，无需重复操作！"));
        }
        try {
            saleDeductCostService.replyDeductCost(saleDeductCost, vo.getDeductCostItemList());
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            // Released in finally, so a failed reject does not leave the id locked.
            redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
        }
        return super.commonSuccessResult(3);
    }
}
