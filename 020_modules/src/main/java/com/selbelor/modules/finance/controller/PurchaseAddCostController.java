/*
 * Serves the REST endpoints for purchase additional-cost documents: a paged list, status-tab
 * counts, add, edit, delete, detail view, confirm, reject and publish. Most work is handed to
 * PurchaseAddCostService, with item lines read through PurchaseAddCostItemService and attachments
 * through an RPC service. Edit, confirm, reject and publish share one pattern: acquire a RedisUtil
 * distributed lock on the document id, run the service call, wrap any exception in
 * ELSBootException, and release the lock in finally. Add and delete take no lock. Reads build
 * their filters from the request's parameters, and the detail view adds a tenant filter.
 */
package com.selbelor.modules.finance.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.finance.api.enumerate.AddCostConfirmStatusEnum;
import com.selbelor.modules.finance.entity.PurchaseAddCost;
import com.selbelor.modules.finance.entity.PurchaseAddCostItem;
import com.selbelor.modules.finance.service.PurchaseAddCostItemService;
import com.selbelor.modules.finance.service.PurchaseAddCostService;
import com.selbelor.modules.finance.vo.PurchaseAddCostVO;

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
 * @Description: 采购附加费用管理
 */
@Tag(name = "采购附加费用管理")
@RestController
@RequestMapping("/finance/purchaseAddCost")
public class PurchaseAddCostController extends BaseController<PurchaseAddCost, PurchaseAddCostService> {
	@Autowired
	private PurchaseAddCostService purchaseAddCostService;
	@Autowired
	private PurchaseAddCostItemService purchaseAddCostItemService;
    @Autowired
    private RedisUtil redisUtil;
    /**
     * Prefix shared by the edit, confirm, reject and publish locks, so these four calls exclude
     * one another for the same document id.
     */
    private static final String LOCK_KEY = "srm_purchaseAddCost_";
    /**
     * Evaluates to 30000 and is passed as the expiry to every lock acquisition in this class.
     */
    private static final Long LOCK_EXPIRE_TIME = 30 * 1000L;

	/**
	 * 分页列表查询
	 *
	 * @param purchaseAddCost
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
    @RequiresPermissions("finance#purchaseAddCost:list")
	@PermissionDataView(businessType = "addCost")
	public Result<?> queryPageList(PurchaseAddCost purchaseAddCost,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator turns the bound entity fields and the raw request parameters into the
		// WHERE conditions.
		QueryWrapper<PurchaseAddCost> queryWrapper = QueryGenerator.initQueryWrapper(purchaseAddCost, req.getParameterMap());
		// With no paging parameters the request gets page 1 with 10 rows.
		Page<PurchaseAddCost> page = new Page<PurchaseAddCost>(pageNo, pageSize);
		IPage<PurchaseAddCost> pageList = purchaseAddCostService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

    @Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @PermissionDataView(businessType = "addCost")
    @RequiresPermissions("finance#purchaseAddCost:list")
    public Result<?> queryTabsCount(PurchaseAddCost purchaseAddCost,
                                    HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseAddCost> queryWrapper =  QueryGenerator.initQueryWrapper(purchaseAddCost,req.getParameterMap());
        // Any ORDER BY that QueryGenerator added is removed because the query below is grouped by
        // confirm_status, and ordering by other columns would not fit that grouping.
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        // The count is aliased to participateQuantity so each grouped row maps back onto a
        // PurchaseAddCost, carrying only its status and the count.
        queryWrapper.select("confirm_status","count(0) as participateQuantity");
        queryWrapper.groupBy("confirm_status");
		List<PurchaseAddCost> list = service.list(queryWrapper);
        // The GROUP BY yields one row per status, so each status becomes a single map key holding
        // that status's count.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseAddCost::getConfirmStatus, PurchaseAddCost::getParticipateQuantity));
        // The "All" tab sums every group, so statuses outside the dictionary below still count
        // here. For example, groups {A:3, B:5} give all = 8.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()){
            all += entry.getValue();
        }
        // The "All" tab carries a null status value, so it puts no filter on confirmStatus.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"),"confirmStatus",null,all));

        // The tenant's status dictionary sets which tabs appear after "All" and their order,
        // independent of which statuses have rows.
        List<DictDTO> srmAddCostConfirmStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmAddCostConfirmStatus",TenantContext.getTenant());
        for (DictDTO status : srmAddCostConfirmStatus){
            // A dictionary status with no matching rows shows 0 rather than being left out.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()),"confirmStatus",status.getValue(),total));
        }
        return Result.ok(result);
    }

	/**
	 *   添加
	 *
	 * @param vo
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购附加费用管理-添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
    @RequiresPermissions("finance#purchaseAddCost:add")
	@FormCommit
	public Result<?> add(@RequestBody PurchaseAddCostVO vo) {
		// The same VO instance is returned after saving, so any fields the service sets on it
		// reach the caller.
		purchaseAddCostService.savePurchaseAddCost(vo);
		return Result.ok(vo);
	}

	/**
	 * 编辑
	 *
	 * @param vo
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购附加费用管理-编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
    @RequiresPermissions("finance#purchaseAddCost:edit")
	public Result<?> edit(@RequestBody PurchaseAddCostVO vo) {
        // The lock is not waited for: if another edit, confirm, reject or publish holds this id,
        // the request fails at once with an "already in progress" message.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY,vo.getId(),LOCK_EXPIRE_TIME)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APBuujtiKRcsSTVBtk_86a0e039","当前附加费用单正在执行中，无需重复操作！"));
        }
        try {
            purchaseAddCostService.updatePurchaseAddCost(vo);
        } catch (Exception e) {
            // Any failure is rethrown as ELSBootException with the original message and cause, so
            // callers see one exception type. The finally block still runs first.
            throw new ELSBootException(e.getMessage(), e);
        }finally {
            // Release runs on success and failure alike, so a failed edit leaves no lock on the
            // document.
            redisUtil.releaseDistributedLock(LOCK_KEY,vo.getId());
        }
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "采购附加费用管理-通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
    @RequiresPermissions("finance#purchaseAddCost:delete")
	public Result<?> delete(@RequestParam(name = "id", required = true ) String id) {
		// Deletion goes straight to the service and does not take the document lock used by edit
		// and the status changes.
		purchaseAddCostService.delPurchaseAddCost(id);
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
	@BusinessModule(module = "addCost")
    @RequiresPermissions("finance#purchaseAddCost:view")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// The extra els_account condition limits the lookup to the current tenant, even for a
		// known id.
		PurchaseAddCost purchaseAddCost = purchaseAddCostService.getOne(new QueryWrapper<PurchaseAddCost>().eq("id", id).eq("els_account",TenantContext.getTenant()));
		PurchaseAddCostVO purchaseAddCostVO = new PurchaseAddCostVO();
		// Only the header fields are copied. Attachments and item lines are filled in separately
		// below.
		BeanUtils.copyProperties(purchaseAddCost, purchaseAddCostVO);
		//附件
		List<PurchaseAttachmentDTO> purchaseAttachmentList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
		purchaseAddCostVO.setPurchaseAttachmentList(purchaseAttachmentList);
		//附加费用项目
		List<PurchaseAddCostItem> purchaseAddCostItemList = purchaseAddCostItemService.selectByMainId(id);
		purchaseAddCostVO.setAddCostItemList(purchaseAddCostItemList);
		return Result.ok(purchaseAddCostVO);
	}

	/**
	 * 通过id确认
	 *
	 * @param purchaseAddCostVO
	 * @return
	 */
	@AutoLog(value = "采购附加费用管理-通过id确认")
	@Operation(summary = "通过id确认", description = "通过id确认")
	@PostMapping(value = "/confirmById")
	@RequiresPermissions("finance#purchaseAddCost:confirmById")
	public Result<?> confirmById(@RequestBody PurchaseAddCostVO purchaseAddCostVO) {
		// The request body is copied into a fresh entity so that the status can be overridden
		// without changing the VO.
		PurchaseAddCost purchaseAddCost=new PurchaseAddCost();
		BeanUtils.copyProperties(purchaseAddCostVO,purchaseAddCost);
		// The status is forced to confirmed whatever the client sent. replyAddCost then gets this
		// entity together with the item lines from the request.
		purchaseAddCost.setConfirmStatus(AddCostConfirmStatusEnum.ALREADY_CONFIRM.getValue());
        // The lock id comes from the copied entity, which has the same id as the request body.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY,purchaseAddCost.getId(),LOCK_EXPIRE_TIME)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APBuujtiKRcsSTVBtk_86a0e039","当前附加费用单正在执行中，无需重复操作！"));
        }
        try {
            purchaseAddCostService.replyAddCost(purchaseAddCost,purchaseAddCostVO.getAddCostItemList());
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        }finally {
            redisUtil.releaseDistributedLock(LOCK_KEY,purchaseAddCost.getId());
        }
		return commonSuccessResult(3);
	}

	/**
	 * 通过id拒绝
	 *
	 * @param purchaseAddCostVO
	 * @return
	 */
	@AutoLog(value = "采购附加费用管理-通过id拒绝")
	@Operation(summary = "通过id拒绝", description = "通过id拒绝")
	@PostMapping(value = "/rejectById")
	@RequiresPermissions("finance#purchaseAddCost:rejectById")
	public Result<?> rejectById(@RequestBody PurchaseAddCostVO purchaseAddCostVO) {
		// This mirrors confirmById, differing only in the status value set before replyAddCost.
		PurchaseAddCost purchaseAddCost=new PurchaseAddCost();
		BeanUtils.copyProperties(purchaseAddCostVO,purchaseAddCost);
		// The status is forced to rejected. Because the lock prefix is shared, a confirm and a
		// reject of the same document cannot run at once.
		purchaseAddCost.setConfirmStatus(AddCostConfirmStatusEnum.REJECTED.getValue());
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY,purchaseAddCost.getId(),LOCK_EXPIRE_TIME)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APBuujtiKRcsSTVBtk_86a0e039","当前附加费用单正在执行中，无需重复操作！"));
        }
        try {
            purchaseAddCostService.replyAddCost(purchaseAddCost,purchaseAddCostVO.getAddCostItemList());
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        }finally {
            redisUtil.releaseDistributedLock(LOCK_KEY,purchaseAddCost.getId());
        }
		return commonSuccessResult(3);
	}

    /**
     * 发布
     */
    @SrmValidated
    @AutoLog(value = "附加费用-发布附加费用单据")
    @Operation(summary = "发布附加费用单据", description = "发布附加费用单据")
    @PostMapping(value = "/publish")
    @RequiresPermissions("finance#purchaseAddCost:publish")
    public Result<?> publish(@RequestBody PurchaseAddCostVO vo) {
        // The copy is taken before publish runs, and the response returns this copy. Changes the
        // service makes to vo during publish are therefore not reflected in the response.
        PurchaseAddCost purchaseAddCost = new PurchaseAddCost();
        BeanUtils.copyProperties(vo,purchaseAddCost);
        // This locks on the id from vo, the same key used by edit, confirm and reject. Only the
        // message key differs from those endpoints.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY,vo.getId(),LOCK_EXPIRE_TIME)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APBuutiKRcsSTVBtk_cfa36eb7","当前附加费单正在执行中，无需重复操作！"));
        }
        try {
            // The service gets the full VO, items included, rather than the copied header entity.
            this.purchaseAddCostService.publish(vo);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        }finally {
            redisUtil.releaseDistributedLock(LOCK_KEY,vo.getId());
        }
        // The response is the pre-publish header snapshot built from the request fields.
        return Result.ok(purchaseAddCost);
    }



}
