/*
 * Serves the seller-side additional-cost documents over REST: paged listing, per-confirm-status
 * tab counts, create, edit, publish, invalidate, delete and a detail view that joins the header
 * with its attachments and cost items. Create fills the owning account, supplier name and starting
 * statuses from the logged-in user and fixed enum values before handing header and items to the
 * service. Edit and publish share one Redis lock per document id, so the two calls on the same
 * document cannot overlap. The lock is always released in a finally block, whether the service
 * call succeeds or fails. Detail lookup is limited to the current tenant's account.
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
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.finance.api.enumerate.AddCostConfirmStatusEnum;
import com.selbelor.modules.finance.api.enumerate.AddCostSourceEnum;
import com.selbelor.modules.finance.api.enumerate.AddCostStatusEnum;
import com.selbelor.modules.finance.entity.SaleAddCost;
import com.selbelor.modules.finance.entity.SaleAddCostItem;
import com.selbelor.modules.finance.service.SaleAddCostItemService;
import com.selbelor.modules.finance.service.SaleAddCostService;
import com.selbelor.modules.finance.vo.SaleAddCostVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
 * @Description: 销售附加费用管理
 */
@Tag(name = "销售附加费用管理")
@RestController
@RequestMapping("/finance/saleAddCost")
public class SaleAddCostController extends BaseController<SaleAddCost, SaleAddCostService> {

    /**
     * Used for all writes and lookups in this controller, except the tab count, which goes through
     * the inherited service field.
     */
    @Autowired
    private SaleAddCostService saleAddCostService;
    /**
     * Gives the detail view the cost lines belonging to one document.
     */
    @Autowired
    private SaleAddCostItemService saleAddCostItemService;

    /**
     * Provides the distributed lock taken by edit and publish.
     */
    @Autowired
    private RedisUtil redisUtil;

    //加锁key
    private static final String LOCK_KEY = "srm_saleAddCost_";
    //超时时间设置30s
    private static final Long LOCK_EXPIRE_TIME = 30000L;

    /**
     * 分页列表查询
     *
     * @param saleAddCost
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("finance#saleAddCost:list")
    public Result<?> queryPageList(SaleAddCost saleAddCost,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds the filter from the bound entity fields and the raw request parameters, then
        // pages with pageNo and pageSize (defaults 1 and 10).
        QueryWrapper<SaleAddCost> queryWrapper = QueryGenerator.initQueryWrapper(saleAddCost, req.getParameterMap());
        Page<SaleAddCost> page = new Page<SaleAddCost>(pageNo, pageSize);
        IPage<SaleAddCost> pageList = saleAddCostService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 通过列表页页签数量查询
     *
     * @param saleAddCost
     * @param req
     * @return
     */
    @Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
    @GetMapping("/counts")
    @RequiresPermissions("finance#saleAddCost:list")
    public Result<?> queryTabsCount(SaleAddCost saleAddCost, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<SaleAddCost> queryWrapper = new QueryWrapper<>();
        // The count is aliased to participateQuantity so that MyBatis-Plus maps it onto that
        // entity field, giving one entity per status carrying its row count.
        queryWrapper.select("confirm_status", "count(0) as participateQuantity");
        queryWrapper.groupBy("confirm_status");
        List<SaleAddCost> list = service.list(queryWrapper);
        // Grouping by confirm_status yields one row per status, so toMap sees no duplicate keys.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SaleAddCost::getConfirmStatus, SaleAddCost::getParticipateQuantity));
        // The "all" total is the sum of every group, including statuses not in the dictionary;
        // counts of 2 and 3 give 5.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The "all" tab is added first, with a null status value.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "confirmStatus", null, all));
        //查询确认的字典状态
        List<DictDTO> srmAddCostConfirmStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmAddCostConfirmStatus", TenantContext.getTenant());
        for (DictDTO status : srmAddCostConfirmStatus) {
            // A dictionary status with no rows shows 0 instead of null. If the counts hold only
            // status "1" with 2 rows, a dictionary entry "2" gets 0.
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
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("finance#saleAddCost:add")
    @FormCommit
    public Result<?> add(@RequestBody SaleAddCostVO saleAddCostVO) {
        SaleAddCost saleAddCost = new SaleAddCost();
        // Copies the request into a fresh entity; the fields set below then overwrite whatever the
        // body sent for them.
        BeanUtils.copyProperties(saleAddCostVO, saleAddCost);
        LoginUserDTO sysUser = LoginUserContext.getUser();
        // Account and supplier name always come from the logged-in user's enterprise.
        saleAddCost.setElsAccount(sysUser.getElsAccount());
        saleAddCost.setSupplierName(sysUser.getEnterpriseName());
        // A new document starts as not reconciled, sourced from SRM and in the NEW confirm state.
        saleAddCost.setCostStatus(AddCostStatusEnum.NO_RECONCILIATION.getValue());
        saleAddCost.setSourceType(AddCostSourceEnum.SRM.getValue());
        saleAddCost.setConfirmStatus(AddCostConfirmStatusEnum.NEW.getValue());
        // Header and item list are saved together by the service; the returned entity carries
        // whatever the service filled in during the save.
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
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("finance#saleAddCost:edit")
    public Result<?> edit(@RequestBody SaleAddCostVO saleAddCostVO) {
        SaleAddCost saleAddCost = new SaleAddCost();
        BeanUtils.copyProperties(saleAddCostVO, saleAddCost);
        //判断是否加锁
        boolean isLock = redisUtil.tryGetDistributedLock(LOCK_KEY, saleAddCostVO.getId(), LOCK_EXPIRE_TIME);
        if (!isLock) {
            // A second concurrent edit or publish of the same document is rejected here and never
            // reaches the service.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APBuutiKRcsSTVBtk_cfa36eb7", "当前附加费单正在执行中，无需重复操作！"));
        }
        try {
            // As in add, account and supplier name are taken from the logged-in user and override
            // the request values.
            LoginUserDTO sysUser = LoginUserContext.getUser();
            saleAddCost.setElsAccount(sysUser.getElsAccount());
            saleAddCost.setSupplierName(sysUser.getEnterpriseName());
            saleAddCostService.updateSaleAddCost(saleAddCost, saleAddCostVO.getAddCostItemList());
        } catch (Exception e) {
            // Any failure is rethrown as ELSBootException with the original message and cause, and
            // the finally block still runs.
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            //逻辑执行完成，释放锁，是释放的指定key的锁
            redisUtil.releaseDistributedLock(LOCK_KEY, saleAddCostVO.getId());
        }
        return commonSuccessResult(3);
    }

    /**
     * 发送附加费用单据
     *
     * @param saleAddCostVO
     * @return
     */
    @SrmValidated
    @AutoLog(value = "销售附加费用-发送附加费用单据")
    @Operation(summary = "发送附加费用单据", description = "发送附加费用单据")
    @PostMapping(value = "/publish")
    @RequiresPermissions("finance#saleAddCost:publish")
    public Result<?> publish(@RequestBody SaleAddCostVO saleAddCostVO) {
        SaleAddCost saleAddCost = new SaleAddCost();
        // Publish builds the entity exactly as edit does, but does not reset the account or
        // supplier from the login user.
        BeanUtils.copyProperties(saleAddCostVO, saleAddCost);
        //判断是否加锁
        boolean isLock = redisUtil.tryGetDistributedLock(LOCK_KEY, saleAddCostVO.getId(), LOCK_EXPIRE_TIME);
        if (!isLock) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APBuutiKRcsSTVBtk_cfa36eb7", "当前附加费单正在执行中，无需重复操作！"));
        }
        try {
            // The service receives both the header and the current item list, so the items sent
            // with publish are the ones it works on.
            saleAddCostService.sendAddCost(saleAddCost, saleAddCostVO.getAddCostItemList());
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            //逻辑执行完成，释放锁，是释放的指定key的锁
            redisUtil.releaseDistributedLock(LOCK_KEY, saleAddCostVO.getId());
        }
        // Returns the request-built entity as it stands after the service call.
        return Result.ok(saleAddCost);
    }

    /**
     * 作废
     *
     * @param saleAddCost
     * @return
     */
    @AutoLog(value = "销售附加费用管理-作废")
    @Operation(summary = "作废", description = "作废")
    @PostMapping(value = "/invalid")
    @RequiresPermissions("finance#saleAddCost:invalid")
    public Result<?> invalid(@RequestBody SaleAddCost saleAddCost) {
        // The whole posted entity goes to the service; this endpoint takes no lock, unlike edit
        // and publish.
        saleAddCostService.invalidSaleAddCost(saleAddCost);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "销售附加费用管理-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("finance#saleAddCost:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // Deletion is delegated entirely to the service by id, with no tenant filter applied here.
        saleAddCostService.delSaleAddCost(id);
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
    @RequiresPermissions("finance#saleAddCost:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // Both the id and the current tenant's els_account must match, so a document owned by
        // another account is not returned.
        SaleAddCost saleAddCost = saleAddCostService.getOne(new QueryWrapper<SaleAddCost>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        SaleAddCostVO saleAddCostVO = new SaleAddCostVO();
        // The header is copied into the VO first; attachments and items are attached to it
        // afterwards.
        BeanUtils.copyProperties(saleAddCost, saleAddCostVO);
        //附件
        List<SaleAttachmentDTO> saleAttachmentList = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectByMainId(id);
        saleAddCostVO.setSaleAttachmentList(saleAttachmentList);
        //查询附加费用项
        List<SaleAddCostItem> saleAddCostItemList = saleAddCostItemService.selectByMainId(id);
        saleAddCostVO.setAddCostItemList(saleAddCostItemList);
        return Result.ok(saleAddCostVO);
    }

}
