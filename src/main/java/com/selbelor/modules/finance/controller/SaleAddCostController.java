/*
 * Exposes REST endpoints under /finance/saleAddCost for a supplier's additional-cost documents:
 * paged listing, per-confirm-status tab counts, create, edit, publish, void, delete and detail
 * lookup. Each endpoint checks a Shiro permission and hands persistence to SaleAddCostService.
 * Detail lookup also gathers attachments through InvokeBaseRpcService and line items through
 * SaleAddCostItemService. Edit and publish take a Redis lock built from LOCK_KEY and the document
 * id, so for one document only one of them runs at a time. That lock is released in a finally
 * block whether the service call succeeds or throws.
 */
package com.selbelor.modules.finance.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.finance.api.enumerate.AddCostConfirmStatusEnum;
import com.selbelor.modules.finance.api.enumerate.AddCostSourceEnum;
import com.selbelor.modules.finance.api.enumerate.AddCostStatusEnum;
import com.selbelor.modules.finance.entity.SaleAddCost;
import com.selbelor.modules.finance.entity.SaleAddCostItem;
import com.selbelor.modules.finance.service.SaleAddCostItemService;
import com.selbelor.modules.finance.service.SaleAddCostService;
import com.selbelor.modules.finance.vo.SaleAddCostVO;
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
 * @Description: 销售附加费用信息
 */
@Api(tags = "销售附加费用管理")
@RestController
@RequestMapping("/finance/saleAddCost")
public class SaleAddCostController extends BaseController<SaleAddCost, SaleAddCostService> {
    @Autowired
    private SaleAddCostService saleAddCostService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private SaleAddCostItemService saleAddCostItemService;
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Prefix passed with the document id to the Redis lock calls; edit and publish share it, so
     * they block each other for the same id but not for different ids.
     */
    private final static String LOCK_KEY = "srm_saleAddCost_";
    /**
     * Expiry value passed to tryGetDistributedLock, 30 * 1000 = 30000, computed in long
     * arithmetic.
     */
    private final static Long LOCK_EXPIRE_TIME = 30 * 1000L;

    /**
     * 分页列表查询
     *
     * @param saleAddCost
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("finance#saleAddCost:list")
    public Result<?> queryPageList(SaleAddCost saleAddCost,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filter criteria are taken both from the fields bound into the entity and from the raw
        // query-string parameters.
        QueryWrapper<SaleAddCost> queryWrapper = QueryGenerator.initQueryWrapper(saleAddCost, req.getParameterMap());
        // MyBatis-Plus pages are 1-based, which matches the default pageNo of 1.
        Page<SaleAddCost> page = new Page<SaleAddCost>(pageNo, pageSize);
        IPage<SaleAddCost> pageList = saleAddCostService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 列表页页签数量查询
     *
     * @param saleAddCost
     * @param req
     * @return
     */
    @ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("finance#saleAddCost:list")
    public Result<?> queryTabsCount(SaleAddCost saleAddCost, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<SaleAddCost> queryWrapper = QueryGenerator.initQueryWrapper(saleAddCost, req.getParameterMap());
        // Replaces the selected columns with one row per status and its count, aliased to
        // participateQuantity so the count lands in that entity field.
        queryWrapper.select("confirm_status", "count(0) as participateQuantity");
        queryWrapper.groupBy("confirm_status");
        List<SaleAddCost> list = service.list(queryWrapper);
        // groupBy guarantees one row per confirm_status, so toMap never meets a duplicate key,
        // which would otherwise throw IllegalStateException.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SaleAddCost::getConfirmStatus, SaleAddCost::getParticipateQuantity));
        // Sums every group count for the leading all tab; for example, groups A→3 and B→5 give 8.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The all tab carries a null status value, unlike the per-status tabs added below.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "confirmStatus", null, all));
        // One tab is added per entry of the tenant's srmAddCostConfirmStatus dictionary, in the
        // order returned; a status present in the data but absent from the dictionary is counted
        // in all but gets no tab of its own.
        List<DictDTO> srmAddCostConfirmStatus = invokeBaseRpcService.queryDictItemsByCode("srmAddCostConfirmStatus", TenantContext.getTenant());
        for (DictDTO status : srmAddCostConfirmStatus) {
            // Statuses with no rows get 0 rather than null; with the counts above, a dictionary
            // entry C yields a tab of 0.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "confirmStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }

    /**
     * 添加
     *
     * @param saleAddCostVO
     * @return
     */
    @SrmValidated
    @AutoLog(value = "销售附加费用管理-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("finance#saleAddCost:add")
    @FormCommit
    public Result<?> add(@RequestBody SaleAddCostVO saleAddCostVO) {
        SaleAddCost saleAddCost = new SaleAddCost();
        // The copy must come first so the fields set below overwrite anything the client sent for
        // account, supplier name and the three statuses.
        BeanUtils.copyProperties(saleAddCostVO, saleAddCost);
        // Owner account and supplier name come from the logged-in user, not from the request body.
        LoginUser sysUser = SysUtil.getLoginUser();
        saleAddCost.setElsAccount(sysUser.getElsAccount());
        saleAddCost.setSupplierName(sysUser.getEnterpriseName());
        // A new document always starts unreconciled, sourced from SRM and in NEW confirm status.
        saleAddCost.setCostStatus(AddCostStatusEnum.NO_RECONCILIATION.getValue());
        saleAddCost.setSourceType(AddCostSourceEnum.SRM.getValue());
        saleAddCost.setConfirmStatus(AddCostConfirmStatusEnum.NEW.getValue());
        // Header and item list are saved together by one service call; the response echoes the
        // header built here.
        saleAddCostService.saveSaleAddCost(saleAddCost, saleAddCostVO.getAddCostItemList());
        return Result.ok(saleAddCost);
    }

    /**
     * 编辑
     *
     * @param saleAddCostVO
     * @return
     */
    @SrmValidated
    @AutoLog(value = "销售附加费用管理-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("finance#saleAddCost:edit")
    public Result<?> edit(@RequestBody SaleAddCostVO saleAddCostVO) {
        SaleAddCost saleAddCost = new SaleAddCost();
        // The copied entity is what the service updates; the items are passed separately from the
        // VO.
        BeanUtils.copyProperties(saleAddCostVO, saleAddCost);
        // 加锁
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, saleAddCostVO.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APBuutiKRcsSTVBtk_cfa36eb7","当前附加费单正在执行中，无需重复操作！"));
        }
        // 加锁成功，调用方法
        try {
            saleAddCostService.updateSaleAddCost(saleAddCost, saleAddCostVO.getAddCostItemList());
        } catch (Exception e) {
            // Any failure is rethrown as ELSBootException keeping the original message and cause,
            // so callers see one exception type.
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            // 释放锁
            redisUtil.releaseDistributedLock(LOCK_KEY, saleAddCostVO.getId());
        }
        return super.commonSuccessResult(3);
    }

    /**
     * 发送附加费用单据
     *
     * @param saleAddCostVO
     * @return
     */
    @SrmValidated
    @AutoLog(value = "销售附加费用-发送附加费用单据")
    @ApiOperation(value = "发送附加费用单据", notes = "发送附加费用单据")
    @PostMapping(value = "/publish")
    @RequiresPermissions("finance#saleAddCost:publish")
    public Result<?> publish(@RequestBody SaleAddCostVO saleAddCostVO) {
        SaleAddCost saleAddCost = new SaleAddCost();
        BeanUtils.copyProperties(saleAddCostVO, saleAddCost);
        // 加锁
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, saleAddCostVO.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APBuutiKRcsSTVBtk_cfa36eb7","当前附加费单正在执行中，无需重复操作！"));
        }
        try {
            // Sends the header and the submitted items in one service call.
            saleAddCostService.sendAddCost(saleAddCost, saleAddCostVO.getAddCostItemList());
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            // 释放锁
            redisUtil.releaseDistributedLock(LOCK_KEY, saleAddCostVO.getId());
        }
        // Unlike edit, this returns the header entity rather than the common success result.
        return Result.ok(saleAddCost);
    }

    /**
     * 作废
     *
     * @param saleAddCost
     * @return
     */
    @AutoLog(value = "销售附加费用管理-作废")
    @ApiOperation(value = "作废", notes = "作废")
    @PostMapping(value = "/invalid")
    @RequiresPermissions("finance#saleAddCost:invalid")
    public Result<?> invalid(@RequestBody SaleAddCost saleAddCost) {
        // Voiding is delegated entirely to the service; no lock is taken here.
        saleAddCostService.invalidSaleAddCost(saleAddCost);
        return super.commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "销售附加费用管理-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("finance#saleAddCost:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // Deletion by id is delegated to delSaleAddCost.
        saleAddCostService.delSaleAddCost(id);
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
    @RequiresPermissions("finance#saleAddCost:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // Restricting to the current tenant's els_account keeps another tenant's document from
        // being returned for a known id; with no match getOne yields null and the copy below
        // fails, because Spring's BeanUtils rejects a null source.
        SaleAddCost saleAddCost = saleAddCostService.getOne(new QueryWrapper<SaleAddCost>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        SaleAddCostVO saleAddCostVO = new SaleAddCostVO();
        BeanUtils.copyProperties(saleAddCost, saleAddCostVO);
        // Attachments and items are looked up by the same id as the main record.
        List<SaleAttachmentDTO> saleAttachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
        saleAddCostVO.setSaleAttachmentList(saleAttachmentList);
        List<SaleAddCostItem> saleAddCostItemList = saleAddCostItemService.selectByMainId(id);
        // The VO bundles header, attachments and items into a single detail response.
        saleAddCostVO.setAddCostItemList(saleAddCostItemList);
        return Result.ok(saleAddCostVO);
    }
}
