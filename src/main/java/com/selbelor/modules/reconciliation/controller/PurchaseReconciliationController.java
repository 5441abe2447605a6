/*
 * Serves the HTTP endpoints for reconciliation documents: paged lists, per-status counts, a detail
 * view, state-changing actions, exports and calls to an image system. The detail view gathers the
 * header, child lists, attachments and a status timeline. Every write hands the real work to
 * PurchaseReconciliationService or a sibling service. The controller itself only copies the
 * request VO into an entity, takes a Redis lock, rethrows failures as ELSBootException and
 * re-reads the result through queryById. Lock keys come in three shapes: LOCK_KEY plus supplier
 * account and company for add, edit and delete; the literal supplier_reconciliation_ prefix plus
 * the same pair for extract and publish; and the bare document id under LOCK_KEY for per-document
 * steps. Every locked action releases its lock in a finally block, so a failing service call never
 * leaves it held.
 */
package com.selbelor.modules.reconciliation.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.ElsStatusLog;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.ElsStatusLogDTO;
import com.selbelor.modules.finance.api.enumerate.DeductCostTypeEnum;
import com.selbelor.modules.finance.excel.PurchaseRecAcceptReturnExportServiceImpl;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAcceptReturn;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAdditionalCharges;
import com.selbelor.modules.reconciliation.entity.PurchaseRecCharge;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.enumerate.OperationEnum;
import com.selbelor.modules.reconciliation.excel.PurchaseReconciliationExportServiceImpl;
import com.selbelor.modules.reconciliation.service.ElsPurchaseStatisticsSourceCaseService;
import com.selbelor.modules.reconciliation.service.ElsPurchaseStatisticsWriteOffService;
import com.selbelor.modules.reconciliation.service.PurchaseInvoiceHookInformationService;
import com.selbelor.modules.reconciliation.service.PurchaseInvoiceService;
import com.selbelor.modules.reconciliation.service.PurchasePrePaymentWriteOffReconciliationService;
import com.selbelor.modules.reconciliation.service.PurchaseRecAcceptReturnService;
import com.selbelor.modules.reconciliation.service.PurchaseRecAdditionalChargesService;
import com.selbelor.modules.reconciliation.service.PurchaseRecChargeService;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;
import com.selbelor.modules.reconciliation.service.SaleInvoiceService;
import com.selbelor.modules.reconciliation.utils.PushImageInterfaceUtils;
import com.selbelor.modules.reconciliation.vo.PurchaseInvoiceHookVO;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationVO;
import com.selbelor.modules.supplier.api.enumerate.SupplierCoordinationWayEnum;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 库存对账
 */
@RestController
@RequestMapping("/reconciliation/purchaseReconciliation")
@Api(tags="库存对账管理")
public class PurchaseReconciliationController extends BaseController<PurchaseReconciliation, PurchaseReconciliationService> {

	private static final Logger log = LoggerFactory.getLogger(PurchaseReconciliationController.class);

	@Autowired
	private PurchaseReconciliationService purchaseReconciliationService;
	@Autowired
	private PurchaseRecAcceptReturnService purchaseRecAcceptReturnService;
	@Autowired
	private PurchaseRecAdditionalChargesService purchaseRecAdditionalChargesService;
	@Autowired
	private PurchaseRecChargeService purchaseRecChargeService;
	@Autowired
	private PurchaseInvoiceService purchaseInvoiceService;
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	@Autowired
	private PurchasePrePaymentWriteOffReconciliationService purchasePrePaymentWriteOffReconciliationService;
	@Autowired
	private ElsPurchaseStatisticsWriteOffService elsPurchaseStatisticsWriteOffService;
	@Autowired
	private ElsPurchaseStatisticsSourceCaseService elsPurchaseStatisticsSourceCaseService;
	@Autowired
	private PurchaseInvoiceHookInformationService purchaseInvoiceHookInformationService;
	/**
	 * Supplies the distributed locks that the locking write endpoints take before they call a
	 * service.
	 */
	@Autowired
    private RedisUtil redisUtil;
	@Resource
	@Lazy
	private SaleInvoiceService saleInvoiceService;

	//锁key
	private static final String LOCK_KEY="srm_reconciliation_";
	/**
	 * Passed as the expiry argument to every lock taken in this controller.
	 */
	private static final Long LOCK_EXPIRE_TIME = 30000L;
	
	/**
	 * 分页列表查询
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("reconciliation#purchaseReconciliation:list")
	@PermissionDataView(businessType = "reconciliation")
	public Result<?> queryPageList(PurchaseReconciliation purchaseReconciliation,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
			                       @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
			                       HttpServletRequest req) {
		// QueryGenerator turns the bound entity fields and the raw request parameters into WHERE
		// conditions for the page query.
		QueryWrapper<PurchaseReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(purchaseReconciliation, req.getParameterMap());
		Page<PurchaseReconciliation> page = new Page<>(pageNo, pageSize);
		IPage<PurchaseReconciliation> pageList = purchaseReconciliationService.page(page, queryWrapper);
		List<PurchaseReconciliation> records = pageList.getRecords();
		// An empty page returns before enrichment, so the statistics service is only ever given a
		// non-empty list of records.
		if (CollectionUtils.isEmpty(records)){
			return Result.ok(pageList);
		}
		// 补充统计信息
		elsPurchaseStatisticsSourceCaseService.handleReconciliationStatisticsInfo(records);
		return Result.ok(pageList);
	}
	
	/**
	 * 收退货明细分页列表查询
	 */
	@ApiOperation(value="收退货明细分页列表查询", notes="收退货明细分页列表查询")
	@GetMapping(value = "/recAcceptReturn/list")
	@RequiresPermissions("reconciliation#recAcceptReturn:list")
	public Result<?> queryRecAcceptReturnPageList(PurchaseRecAcceptReturn recAcceptReturn,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
			                       @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
			                       HttpServletRequest req) {
		// Same paging as the header list, but with no statistics step and only the recAcceptReturn
		// list permission.
		QueryWrapper<PurchaseRecAcceptReturn> queryWrapper = QueryGenerator.initQueryWrapper(recAcceptReturn, req.getParameterMap());
		Page<PurchaseRecAcceptReturn> page = new Page<>(pageNo, pageSize);
		IPage<PurchaseRecAcceptReturn> pageList = purchaseRecAcceptReturnService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 分页列表查询
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/counts")
	@PermissionDataView(businessType = "reconciliation")
	@RequiresPermissions("reconciliation#purchaseReconciliation:list")
	public Result<?> counts(PurchaseReconciliation purchaseReconciliation, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<PurchaseReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(purchaseReconciliation, req.getParameterMap());
		// Reuses the list filters, then replaces the selected columns with a per-status count; the
		// participate_quantity alias lets the count bind to the entity's participateQuantity
		// property, so each row holds one status and its count.
		queryWrapper.select(new String[]{"status", "count(0) as participate_quantity"});
		queryWrapper.groupBy("status");
		List<PurchaseReconciliation> list = this.service.list(queryWrapper);
		// toMap has no merge function; grouping by status keeps the keys unique, so it does not
		// throw on duplicates.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseReconciliation::getStatus, PurchaseReconciliation::getParticipateQuantity));
		// Sums every grouped count, including statuses missing from the dictionary, e.g. status 1
		// with 3 rows and status 2 with 5 rows gives an "all" tab of 8.
		Integer all = 0;
		for (Map.Entry<String,Integer> entry : countMap.entrySet()) {
			all = all + entry.getValue();
		}
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "status", null, all));
		// Adds one tab per dictionary item in dictionary order; an item with no grouped rows, say
		// value 3 in the example above, still appears with a total of 0 instead of being dropped.
		List<DictDTO> srmReconciliationStatus = invokeBaseRpcService.queryDictItemsByCode("reconciliationBillStatus", TenantContext.getTenant());
		for (DictDTO status : srmReconciliationStatus) {
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), total));
		}
		return Result.ok(result);
	}

	/**
	 * 分页列表查询
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/queryPageNoChargeList")
	@RequiresPermissions("reconciliation#purchaseReconciliation:queryPageNoChargeList")
	public Result<?> queryPageNoChargeList(PurchaseReconciliation purchaseReconciliation,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
			                       @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
			                       HttpServletRequest req) {
		QueryWrapper<PurchaseReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(purchaseReconciliation, req.getParameterMap());
		Page<PurchaseReconciliation> page = new Page<>(pageNo, pageSize);
		//扣款金额大于0
		queryWrapper.lambda().gt(PurchaseReconciliation::getChargeAmount,BigDecimal.ZERO)
						//已扣款金额为空或者小于扣款金额
						.nested(wrapper -> wrapper.isNull(PurchaseReconciliation::getAlreadyChargeAmount).or().apply("already_charge_amount<charge_amount"));
		// The lambda filters above narrow the generic query to documents whose charge is not yet
		// fully settled: charge 100 with 40 already charged is listed, 100 with 100 is not, 100
		// with a null already-charged amount is listed, and a charge of 0 is never listed.
		IPage<PurchaseReconciliation> pageList = purchaseReconciliationService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 分页列表查询
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/queryReconciliationItemList")
	@RequiresPermissions("reconciliation#purchaseReconciliation:queryReconciliationItemList")
	public Result<?> queryReconciliationItemList(PurchaseReconciliation purchaseReconciliation) {
		String id = purchaseReconciliation.getId();
		// The service receives the bound entity and its id separately, and the id is simply the
		// request's id parameter.
		PurchaseReconciliationVO purchaseReconciliationVO = purchaseReconciliationService.queryReconciliationItemList(purchaseReconciliation, id);
		return Result.ok(purchaseReconciliationVO);
	}
	
	/**
	 * 添加
	 */
	@SrmValidated
	@AutoLog(value = "对账头-添加", logType=2)
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("reconciliation#purchaseReconciliation:add")
	@PermissionDataOpt(businessType = "reconciliation", beanClass = PurchaseReconciliationService.class)
	@FormCommit
	public Result<?> add(@RequestBody PurchaseReconciliationVO vo) {
		PurchaseReconciliation purchaseReconciliation = new PurchaseReconciliation();
		BeanUtils.copyProperties(vo, purchaseReconciliation);
		// The key joins supplier account and company, and a null company becomes an empty suffix,
		// e.g. account 100001 with no company gives srm_reconciliation_100001_; a second save for
		// the same pair fails at once with the busy message instead of waiting.
		String lockKey=LOCK_KEY+vo.getToElsAccount() + "_" + (vo.getCompany()!=null?vo.getCompany():"");
		boolean result=redisUtil.tryGetDistributedLock(LOCK_KEY,lockKey,LOCK_EXPIRE_TIME);
		if(!result){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_AvjDiKUmRdXIeVRSsK_72c19add", "其他用户正在与此供应商对账，请稍后重试！"));
		}
		try {
			// saveMain must assign the entity's id, because queryById below reads it from this
			// same object after the lock is released.
			purchaseReconciliationService.saveMain(purchaseReconciliation, vo);
		}catch (Exception e){
			// Any failure from the service is rethrown as ELSBootException carrying the original
			// message and cause; the finally block still releases the lock before the exception
			// leaves the method.
			throw new ELSBootException(e.getMessage(),e,new String[0]);
		}finally {
			redisUtil.releaseDistributedLock(LOCK_KEY,lockKey);
		}
		String id = purchaseReconciliation.getId();
		// Returns the persisted detail view built by queryById instead of echoing the request
		// body.
		return queryById(id);
	}
	
	/**
	 * 编辑
	 */
	@SrmValidated
	@AutoLog(value = "对账头-编辑", logType=2)
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("reconciliation#purchaseReconciliation:edit")
	@PermissionDataOpt(businessType = "reconciliation", beanClass = PurchaseReconciliationService.class)
	public Result<?> edit(@RequestBody PurchaseReconciliationVO vo) {
		PurchaseReconciliation purchaseReconciliation = new PurchaseReconciliation();
		BeanUtils.copyProperties(vo, purchaseReconciliation);
		// Builds the same supplier/company key as add, so an edit and an add for the same pair
		// cannot run at once.
		String lockKey=LOCK_KEY+vo.getToElsAccount() + "_" + (vo.getCompany()!=null?vo.getCompany():"");
		boolean result=redisUtil.tryGetDistributedLock(LOCK_KEY,lockKey,LOCK_EXPIRE_TIME);
		if(!result){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_AvjDiKUmRdXIeVRSsK_72c19add", "其他用户正在与此供应商对账，请稍后重试！"));
		}
		try {
			// updateMain gets both the flat header and the full VO, which also carries the child
			// line lists.
			purchaseReconciliationService.updateMain(purchaseReconciliation, vo);
		}catch (Exception e){
			throw new ELSBootException(e.getMessage(),e,new String[0]);
		}finally {
			redisUtil.releaseDistributedLock(LOCK_KEY,lockKey);
		}
		String id = purchaseReconciliation.getId();
		return queryById(id);
	}
	
	/**
	 * 通过id删除
	 */
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("reconciliation#purchaseReconciliation:delete")
	@PermissionDataOpt(businessType = "reconciliation", beanClass = PurchaseReconciliationService.class)
	public Result<?> delete(@RequestParam(name="id", required = true) String id) {
		// The header is loaded only to rebuild the supplier/company lock key used by add and edit;
		// the id parameter itself drives the delete.
		PurchaseReconciliation vo=purchaseReconciliationService.getById(id);
		String lockKey=LOCK_KEY+vo.getToElsAccount() + "_" + (vo.getCompany()!=null?vo.getCompany():"");
		boolean result=redisUtil.tryGetDistributedLock(LOCK_KEY,lockKey,LOCK_EXPIRE_TIME);
		if(!result){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_AvjDiKUmRdXIeVRSsK_72c19add", "其他用户正在与此供应商对账，请稍后重试！"));
		}
		try {
			purchaseReconciliationService.delMain(id);
		}catch (Exception e){
			throw new ELSBootException(e.getMessage(),e,new String[0]);
		}finally {
			redisUtil.releaseDistributedLock(LOCK_KEY,lockKey);
		}
		return commonSuccessResult(4);
	}
	
	
	/**
	* 查询账扣明细
	* @param ids
	* @return
	*/
	@AutoLog("查询账扣明细")
	@ApiOperation(value="查询账扣明细", notes="查询账扣明细")
	@GetMapping("/getPurchaseReconciliationByIdList")
	@RequiresPermissions("reconciliation#purchaseReconciliation:getPurchaseReconciliationByIdList")
	public Result<?> getPurchaseReconciliationByIdList(@RequestParam(name="ids", required = true) String ids) {
		List<PurchaseRecCharge> purchaseRecChargeList = new ArrayList<>();
		// Takes comma-separated header ids and returns only their account-deduction charge rows,
		// e.g. ids "a,b" matches charges whose head_id is a or b.
		List<String> idList = Arrays.asList(ids.split(","));
		if(CollectionUtils.isEmpty(idList)){
			return Result.ok(purchaseRecChargeList);
		}
		QueryWrapper<PurchaseRecCharge> queryWrapper = new QueryWrapper<>();
		queryWrapper.in("head_id", idList);
		queryWrapper.eq("deduction_type", DeductCostTypeEnum.ACCOUNT_DEDUCTION.getValue());
		purchaseRecChargeList = purchaseRecChargeService.list(queryWrapper);
		return Result.ok(purchaseRecChargeList);
	}

	/**
	 * 通过id查询
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@BusinessModule(module = "reconciliation")
	@RequiresPermissions("reconciliation#purchaseReconciliation:view")
	public Result<?> queryById(@RequestParam(name="id", required = true) String id) {
		// The header is matched on both id and the caller's tenant account, so an id that belongs
		// to another tenant finds no header.
		PurchaseReconciliation purchaseReconciliation = purchaseReconciliationService.getOne(new QueryWrapper<PurchaseReconciliation>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		PurchaseReconciliationVO purchaseReconciliationVO = new PurchaseReconciliationVO();
		BeanUtils.copyProperties(purchaseReconciliation, purchaseReconciliationVO);
		// Fills isTeamwork from needCoordination only when isTeamwork is empty: "1" maps to SRM
		// coordination, "0" to no coordination, and any other value leaves it empty; a stored
		// isTeamwork is never overwritten.
		if(!StringUtils.isEmpty(purchaseReconciliation.getNeedCoordination()) && StringUtils.isEmpty(purchaseReconciliation.getIsTeamwork())){
			if ("1".equals(purchaseReconciliation.getNeedCoordination())){
				purchaseReconciliationVO.setIsTeamwork(SupplierCoordinationWayEnum.SRM_COORDINATIONWAY.getValue());
			}else if("0".equals(purchaseReconciliation.getNeedCoordination())){
				purchaseReconciliationVO.setIsTeamwork(SupplierCoordinationWayEnum.NO_COORDINATIONWAY.getValue());
			}
		}
		// The child lists and attachments are fetched by header id alone, without the tenant
		// condition applied to the header above.
		purchaseReconciliationVO.setRecAcceptReturnList(purchaseRecAcceptReturnService.selectByMainId(id));
		purchaseReconciliationVO.setRecChargeList(purchaseRecChargeService.selectByMainId(id));
		purchaseReconciliationVO.setInvoiceList(purchaseInvoiceService.selectByMainId(id));
		purchaseReconciliationVO.setAttachments(invokeBaseRpcService.selectPurchaseAttachmentByMainId(id));
		// The timeline is built against the srmReconciliationStatus dictionary, whereas counts
		// uses reconciliationBillStatus.
		purchaseReconciliationVO.setElsStatusLogList(listStatusLog(id, "srmReconciliationStatus"));
		return Result.ok(purchaseReconciliationVO);
	}
	
	/**
	 * 通过对账头id查询收退货明细
	 */
	@ApiOperation(value="通过对账头id查询收退货明细", notes="通过对账头id查询收退货明细")
	@GetMapping(value = "/queryPurchaseRecAcceptReturnByMainId")
	@RequiresPermissions("reconciliation#purchaseReconciliation:view")
	public Result<?> queryPurchaseRecAcceptReturnListByMainId(@RequestParam(name="id", required = true) String id) {
		List<PurchaseRecAcceptReturn> purchaseRecAcceptReturnList = purchaseRecAcceptReturnService.selectByMainId(id);
		return Result.ok(purchaseRecAcceptReturnList);
	}
	
	/**
	 * 通过对账头id查询附加费用明细
	 */
	@ApiOperation(value="通过对账头id查询附加费用明细", notes="通过对账头id查询附加费用明细")
	@GetMapping(value = "/queryPurchaseRecAdditionalChargesByMainId")
	@RequiresPermissions("reconciliation#purchaseReconciliation:view")
	public Result<?> queryPurchaseRecAdditionalChargesListByMainId(@RequestParam(name="id", required = true) String id) {
		// Additional charges are served only through this endpoint; queryById does not attach them
		// to the detail view.
		List<PurchaseRecAdditionalCharges> purchaseRecAdditionalChargesList = purchaseRecAdditionalChargesService.selectByMainId(id);
		return Result.ok(purchaseRecAdditionalChargesList);
	}
	
	/**
	 * 通过对账头id查询扣款明细
	 */
	@ApiOperation(value="通过对账头id查询扣款明细", notes="通过对账头id查询扣款明细")
	@GetMapping(value = "/queryPurchaseRecChargeByMainId")
	@RequiresPermissions("reconciliation#purchaseReconciliation:view")
	public Result<?> queryPurchaseRecChargeListByMainId(@RequestParam(name="id", required = true) String id) {
		List<PurchaseRecCharge> purchaseRecChargeList = purchaseRecChargeService.selectByMainId(id);
		return Result.ok(purchaseRecChargeList);
	}
	
	/**
	 * 提取对账单
	 */
	@ApiOperation(value="提取对账单", notes="提取对账单")
	@PostMapping(value = "/extractReconciliation")
	@RequiresPermissions("reconciliation#purchaseReconciliation:extractReconciliation")
	@PermissionDataOpt(businessType = "reconciliation", beanClass = PurchaseReconciliationService.class)
	public Result<?> extractReconciliation(@RequestBody PurchaseReconciliationVO vo) {
		// Checked before locking, so an unsaved document is rejected without taking a lock; the
		// IllegalArgumentException from Assert is raised outside the try, so it is not rewrapped.
		Assert.isTrue(StringUtils.hasText(vo.getId()), I18nUtil.translate("","请先保存单据！"));
		// Uses the literal supplier_reconciliation_ prefix instead of LOCK_KEY, the same key shape
		// publish builds, so extract and publish for one supplier and company cannot run at once.
		String lockKey="supplier_reconciliation_"+vo.getToElsAccount() + "_" + (vo.getCompany()!=null?vo.getCompany():"");
		boolean result=redisUtil.tryGetDistributedLock("supplier_reconciliation_",lockKey,LOCK_EXPIRE_TIME);
		if(!result){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_AvjDiKUmRdXIeVRSsK_72c19add", "其他用户正在与此供应商对账，请稍后重试！"));
		}
		try {
			PurchaseReconciliation purchaseReconciliation = new PurchaseReconciliation();
			// The service builds the extracted VO, while the header entity is still copied from
			// the incoming request; updateMain then saves that header together with the extracted
			// lines.
			PurchaseReconciliationVO purchaseReconciliationVO = purchaseReconciliationService.extractReconciliation(vo);
			BeanUtils.copyProperties(vo, purchaseReconciliation);
			purchaseReconciliationService.updateMain(purchaseReconciliation, purchaseReconciliationVO);
			// queryById runs while the lock is still held; the finally block releases it only
			// after the detail has been read.
			return queryById(purchaseReconciliation.getId());
		}catch (Exception e){
			throw new ELSBootException(e.getMessage(),e,new String[0]);
		}finally {
			redisUtil.releaseDistributedLock("supplier_reconciliation_",lockKey);
		}
	}

	/**
	 * 发布
	 * @param vo
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "对账头-发布", logType=2)
	@ApiOperation(value="发布", notes="发布")
	@PostMapping(value = "/publish")
	@RequiresPermissions("reconciliation#purchaseReconciliation:publish")
	public Result<?> publish(@RequestBody PurchaseReconciliationVO vo) {
		// Only one of the two lists has to be non-empty: a request with only charges, or only
		// receipt and return lines, passes this check.
		if (CollectionUtil.isEmpty(vo.getRecAcceptReturnList()) && CollectionUtil.isEmpty(vo.getRecChargeList())) {
			throw new ELSBootException(I18nUtil.translate("","收退货和扣款不能同时为空！"));
		}
		Result result = new Result();
		PurchaseReconciliation purchaseReconciliation = new PurchaseReconciliation();
		BeanUtils.copyProperties(vo, purchaseReconciliation);
		// Same key shape as extractReconciliation, built from the supplier and company copied onto
		// the entity.
		String lockKey="supplier_reconciliation_"+purchaseReconciliation.getToElsAccount() + "_" + (purchaseReconciliation.getCompany()!=null?purchaseReconciliation.getCompany():"");
		boolean locked=redisUtil.tryGetDistributedLock("supplier_reconciliation_",lockKey, LOCK_EXPIRE_TIME);
		if(!locked){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_AvjDiKUmRdXIeVRSsK_72c19add", "其他用户正在与此供应商对账，请稍后重试！"));
		}
		try {
			result = purchaseReconciliationService.publish(purchaseReconciliation,vo);
		}catch (Exception e){
			throw new ELSBootException(e.getMessage(),e,new String[0]);
		}finally {
			redisUtil.releaseDistributedLock("supplier_reconciliation_",lockKey);
		}
		return result;
	}


	/**
	 * 发票拒绝
	 * @param vo
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "对账头-发票拒绝", logType=2)
	@ApiOperation(value="发票拒绝", notes="发票拒绝")
	@PostMapping(value = "/invoiceRefused")
	@RequiresPermissions("reconciliation#purchaseReconciliation:invoiceRefused")
	public Result<?> invoicerefused(@RequestBody PurchaseReconciliationVO vo) {
		Result result = new Result();
		PurchaseReconciliation purchaseReconciliation = new PurchaseReconciliation();
		BeanUtils.copyProperties(vo, purchaseReconciliation);
		// Per-document actions lock on the document id under LOCK_KEY instead of supplier and
		// company, so two such actions on the same document clash and the second reports it is
		// already running.
		boolean locked=redisUtil.tryGetDistributedLock(LOCK_KEY,vo.getId(), LOCK_EXPIRE_TIME);
		if(!locked){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
		}
		try {
			// Invoice refusal and invoice confirmation share invoiceRefusedOrConfirm and differ
			// only in the OperationEnum value passed.
			result = purchaseReconciliationService.invoiceRefusedOrConfirm(purchaseReconciliation, vo.getInvoiceList(), OperationEnum.REFUSED.getValue());
		}catch (Exception e){
			throw new ELSBootException(e.getMessage(),e,new String[0]);
		}finally {
			redisUtil.releaseDistributedLock(LOCK_KEY,vo.getId());
		}
		return result;
	}

	/**
	 * 勾稽确认
	 * @param vo
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "对账头-勾稽确认", logType=2)
	@ApiOperation(value="勾稽确认", notes="勾稽确认")
	@PostMapping(value = "/hookConfirm")
	@RequiresPermissions("reconciliation#purchaseReconciliation:hookConfirm")
	public Result<?> hookConfirm(@RequestBody PurchaseReconciliationVO vo) {
		Result result = new Result();
		PurchaseReconciliation purchaseReconciliation = new PurchaseReconciliation();
		BeanUtils.copyProperties(vo, purchaseReconciliation);
		boolean locked=redisUtil.tryGetDistributedLock(LOCK_KEY,vo.getId(), LOCK_EXPIRE_TIME);
		if(!locked){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
		}
		try {
			// Only the header and the invoice list are taken from the request; the other lists on
			// the VO are not passed on.
			result = purchaseReconciliationService.hookConfirm(purchaseReconciliation, vo.getInvoiceList());
		}catch (Exception e){
			throw new ELSBootException(e.getMessage(),e,new String[0]);
		}finally {
			redisUtil.releaseDistributedLock(LOCK_KEY,vo.getId());
		}
		return result;
	}

	/**
	 * 发票确认
	 * @param vo
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "对账头-发票确认", logType=2)
	@ApiOperation(value="发票确认", notes="发票确认")
	@PostMapping(value = "/invoiceConfirmed")
	@RequiresPermissions("reconciliation#purchaseReconciliation:invoiceConfirmed")
	@PermissionDataOpt(businessType = "reconciliation", beanClass = PurchaseReconciliationService.class)
	public Result<?> invoiceConfirmed(@RequestBody PurchaseReconciliationVO vo) {
		Result result = new Result();
		PurchaseReconciliation purchaseReconciliation = new PurchaseReconciliation();
		BeanUtils.copyProperties(vo, purchaseReconciliation);
		// Same per-document lock as invoiceRefused; unlike that endpoint, this one also carries
		// @PermissionDataOpt.
		boolean locked=redisUtil.tryGetDistributedLock(LOCK_KEY,vo.getId(), LOCK_EXPIRE_TIME);
		if(!locked){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
		}
		try {
			result = purchaseReconciliationService.invoiceRefusedOrConfirm(purchaseReconciliation, vo.getInvoiceList(), OperationEnum.CONFIRM.getValue());
		}catch (Exception e){
			throw new ELSBootException(e.getMessage(),e,new String[0]);
		}finally {
			redisUtil.releaseDistributedLock(LOCK_KEY,vo.getId());
		}
		return result;
	}

	/**
	 * 对账单确认
	 * @param vo
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "对账头-对账单确认", logType=2)
	@ApiOperation(value="对账单确认", notes="对账单确认")
	@PostMapping(value = "/confirmed")
	@RequiresPermissions("reconciliation#purchaseReconciliation:confirmed")
	@PermissionDataOpt(businessType = "reconciliation", beanClass = PurchaseReconciliationService.class)
	public Result<?> confirmed(@RequestBody PurchaseReconciliationVO vo) {
		Result result = new Result();
		PurchaseReconciliation purchaseReconciliation = new PurchaseReconciliation();
		BeanUtils.copyProperties(vo, purchaseReconciliation);
		boolean locked=redisUtil.tryGetDistributedLock(LOCK_KEY,vo.getId(), LOCK_EXPIRE_TIME);
		if(!locked){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
		}
		try {
			// Document confirm and refuse pass the receipt and return lines, not invoices, to
			// refusedOrConfirm; this endpoint sends CONFIRM and refused below sends REFUSED.
			result = purchaseReconciliationService.refusedOrConfirm(purchaseReconciliation, vo.getRecAcceptReturnList(), OperationEnum.CONFIRM.getValue());
		}catch (Exception e){
			throw new ELSBootException(e.getMessage(),e,new String[0]);
		}finally {
			redisUtil.releaseDistributedLock(LOCK_KEY,vo.getId());
		}
		return result;
	}

	/**
	 * 对账单拒绝
	 * @param vo
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "对账头-对账单拒绝", logType=2)
	@ApiOperation(value="对账单拒绝", notes="对账单拒绝")
	@PostMapping(value = "/refused")
	@RequiresPermissions("reconciliation#purchaseReconciliation:refused")
	public Result<?> refused(@RequestBody PurchaseReconciliationVO vo) {
		Result result = new Result();
		PurchaseReconciliation purchaseReconciliation = new PurchaseReconciliation();
		BeanUtils.copyProperties(vo, purchaseReconciliation);
		boolean locked=redisUtil.tryGetDistributedLock(LOCK_KEY,vo.getId(), LOCK_EXPIRE_TIME);
		if(!locked){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
		}
		try {
			result = purchaseReconciliationService.refusedOrConfirm(purchaseReconciliation, vo.getRecAcceptReturnList(), OperationEnum.REFUSED.getValue());
		}catch (Exception e){
			throw new ELSBootException(e.getMessage(),e,new String[0]);
		}finally {
			redisUtil.releaseDistributedLock(LOCK_KEY,vo.getId());
		}
		return result;
	}

	
	/**
	 * 通过id作废
	 * @param id
	 * @return
	 */
	@AutoLog(value = "对账头-通过id作废")
	@ApiOperation(value="通过id作废", notes="通过id作废")
	@GetMapping(value = "/cancellation")
	@RequiresPermissions("reconciliation#purchaseReconciliation:cancellation")
	@PermissionDataOpt(businessType = "reconciliation", beanClass = PurchaseReconciliationService.class)
	public Result<?> cancellation(@RequestParam(name="id", required = true) String id) {
		// Only the id is available here, so the key is the bare id under LOCK_KEY, the same key
		// the other per-document actions build from vo.getId().
		boolean locked=redisUtil.tryGetDistributedLock(LOCK_KEY,id, LOCK_EXPIRE_TIME);
		if(!locked){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
		}
		try {
			purchaseReconciliationService.cancellation(id);
		}catch (Exception e){
			throw new ELSBootException(e.getMessage(),e,new String[0]);
		}finally {
			redisUtil.releaseDistributedLock(LOCK_KEY,id);
		}
		return commonSuccessResult(4);
	}

    /**
    * 导出excel
    *
    * @param request
    * @param object
    */
    @PostMapping("/exportXls")
	@RequiresPermissions("reconciliation#purchaseReconciliation:export")
    public ModelAndView exportXls(HttpServletRequest request,@RequestBody Map<String,Object> object) {
		// Delegates to BaseController's exportXls with the posted filter map; the class argument
		// chooses the export service implementation.
		return super.exportXls(request, object, PurchaseReconciliationExportServiceImpl.class);
    }

	/**
	 * 导出excel
	 *
	 * @param request
	 * @param object
	 */
	@PostMapping("/exportPurchaseRecAcceptReturnExportXls")
	@RequiresPermissions("purchaseReconciliation:purchaseRecAcceptReturnExport")
	public ModelAndView exportPurchaseRecAcceptReturnXls(HttpServletRequest request,@RequestBody Map<String,Object> object) {
		// Same base export, but with the receipt and return line export service instead of the
		// header one.
		return super.exportXls(request, object, PurchaseRecAcceptReturnExportServiceImpl.class);
	}

	/**
	 * Builds the status timeline with one entry per dictionary status, in dictionary order. A
	 * status that was reached uses its logged entry; any other status gets a placeholder holding
	 * only the business type, id, status and translated text.
	 */
	private List<ElsStatusLog> listStatusLog(String id, String dictCode) {
		List<ElsStatusLogDTO> list = invokeBaseRpcService.listStatusLog(id);
		List<ElsStatusLog> objects = new ArrayList<>();

		List<DictDTO> srmReconciliationStatus = invokeBaseRpcService.queryDictItemsByCode(dictCode, TenantContext.getTenant());
		// An empty dictionary or an empty log list both produce an empty result, so a document
		// with no history shows no placeholders at all.
		if (CollectionUtils.isEmpty(srmReconciliationStatus)){
			return objects;
		}
		// Keyed by dictionary value with no merge function, so duplicate values in the dictionary
		// would make toMap throw IllegalStateException.
		Map<String, DictDTO> collect = srmReconciliationStatus.parallelStream().collect(Collectors.toMap(DictDTO::getValue, Function.identity()));
		if (CollectionUtils.isEmpty(list)){
			return objects;
		}
		// Translated status text is set on the DTOs before they are copied, so logs for statuses
		// in the dictionary carry that text into their copies.
		for (ElsStatusLogDTO elsStatusLog : list) {
			if (collect.containsKey(elsStatusLog.getBusinessStatus())){
				DictDTO dictDTO = collect.get(elsStatusLog.getBusinessStatus());
				elsStatusLog.setBusinessStatus_dictText(I18nUtil.translate(dictDTO.getTextI18nKey(), dictDTO.getText()));
			}
		}
		// When a status was logged more than once, the merge keeps the later entry in list order;
		// toMap keeps encounter order even on a parallel stream, e.g. logs [1(a), 2, 1(b)] map
		// status 1 to b.
		Map<String, ElsStatusLogDTO> collect1 = CollectionUtils.isEmpty(list)?new HashMap<>():list.parallelStream().collect(Collectors.toMap(ElsStatusLogDTO::getBusinessStatus, Function.identity(),(key1,key2)->key2));

		// Output follows dictionary order, not log order, and logged statuses missing from the
		// dictionary are dropped; e.g. dictionary [1, 2, 3] with logs for 1 and 2 gives the two
		// logged entries, then a placeholder for 3.
		for (DictDTO dict : srmReconciliationStatus) {
			if (collect1.containsKey(dict.getValue())) {
				objects.add(SysUtil.copyProperties(collect1.get(dict.getValue()), ElsStatusLog.class));
			} else {
				objects.add(new ElsStatusLog()
						.setBusinessType("reconciliation")
						.setBusinessId(id)
						.setBusinessStatus(dict.getValue())
						.setBusinessStatus_dictText(I18nUtil.translate(dict.getTextI18nKey(), dict.getText())));
			}
		}
		return objects;
	}

	/**
	 * 获取ERP数据
	 * @return
	 */
	@ApiOperation(value="获取ERP数据", notes="获取ERP数据")
	@GetMapping(value = "/getDataByErp")
	@RequiresPermissions("reconciliation#purchaseReconciliation:getDataByErp")
	public Result<?> getDataByErp() {
		// The ERP pull runs inside the request, and the empty OK comes back only after the service
		// returns.
		purchaseReconciliationService.getDataByErp();
		return Result.ok();
	}

	/**
	 * SRM推送到ERP
	 * @return
	 */
	@ApiOperation(value="SRM推送到ERP", notes="SRM推送到ERP")
	@GetMapping(value = "/pushDataToErp")
	@RequiresPermissions("reconciliation#purchaseReconciliation:pushDataToErp")
	public Result<?> pushDataToErp(
			@RequestParam("ids") String ids
	) {
		// ids is passed on as one raw string; this endpoint does not split or check it.
		purchaseReconciliationService.pushDataToErp(ids);
		return Result.ok();
	}

	/**
	 * 发票发送
	 * @param vo
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购对账头-发票发送", logType=2)
	@ApiOperation(value="发票发送", notes="发票发送")
	@PostMapping(value = "/sendInvoice")
	@RequiresPermissions("reconciliation#purchaseReconciliation:saveInvoice")
	public Result<?> sendInvoice(@RequestBody PurchaseReconciliationVO vo) {
		PurchaseReconciliation purchaseReconciliation = new PurchaseReconciliation();
		BeanUtils.copyProperties(vo, purchaseReconciliation);
		boolean locked=redisUtil.tryGetDistributedLock(LOCK_KEY,vo.getId(), LOCK_EXPIRE_TIME);
		if(!locked){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
		}
		try {
			// The service is told the action is "send"; the response echoes the header built from
			// the request, not a re-read record.
			purchaseReconciliationService.sendInvoice(purchaseReconciliation,vo.getInvoiceList(),"send");
		}catch (Exception e){
			throw new ELSBootException(e.getMessage(),e,new String[0]);
		}finally {
			redisUtil.releaseDistributedLock(LOCK_KEY,vo.getId());
		}
		return Result.ok(purchaseReconciliation);
	}

	/**
	 * 勾稽
	 * @param vo
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "勾稽", logType=2)
	@ApiOperation(value="勾稽", notes="勾稽")
	@PostMapping(value = "/hook")
	@RequiresPermissions("reconciliation#purchaseReconciliation:hook")
	public Result<?> hook(@RequestBody PurchaseInvoiceHookVO vo) {
		// Locks on the hook VO's id with the same per-document key shape, so a hook cannot overlap
		// confirm, refuse or invoice steps that carry the same id.
		boolean locked=redisUtil.tryGetDistributedLock(LOCK_KEY,vo.getId(), LOCK_EXPIRE_TIME);
		if(!locked){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APIetiKRcsSTVBtk_83409e9b", "当前对账单正在执行中，无需重复操作！"));
		}
		try {
			purchaseInvoiceHookInformationService.hook(vo);
		}catch (Exception e){
			throw new ELSBootException(e.getMessage(),e,new String[0]);
		}finally {
			redisUtil.releaseDistributedLock(LOCK_KEY,vo.getId());
		}
		return commonSuccessResult(3);
	}


	/**
	 * 复制
	 * @param id
	 * @return
	 */
	@SrmValidated
	@ApiOperation(value="复制", notes="复制")
	@GetMapping(value = "/copyData")
	@RequiresPermissions("reconciliation#purchaseReconciliation:copy")
	@PermissionDataOpt(businessType = "reconciliation", beanClass = PurchaseReconciliationService.class)
	public Result<?> copyData(@RequestParam(name="id", required = true) String id) {
		// Runs without a lock, and the response is a generic success that does not include the new
		// copy's id.
		purchaseReconciliationService.copyData(id);
		return commonSuccessResult(3);
	}
	
	/**
	 * 影像待办接口（SIIT-001）
	 */
	@AutoLog(value = "采购对账头-影像待办接口（SIIT-001）", logType=2)
	@ApiOperation(value="影像待办接口（SIIT-001）", notes="影像待办接口（SIIT-001）")
	@PostMapping(value = "/imagePending")
	public Result<?> imagePending(@RequestBody PurchaseReconciliationVO vo){
		// Like the inquiry, archive and upload endpoints, this only wraps a
		// PushImageInterfaceUtils call in Result.ok; imageCancel is the only image endpoint that
		// also changes local data.
		return Result.ok(PushImageInterfaceUtils.callImagePending(vo));
	}
	
	/**
	 * 影像调阅接口（SIIT-003）
	 */
	@AutoLog(value = "采购对账头-影像调阅接口（SIIT-003）", logType=2)
	@ApiOperation(value="影像调阅接口（SIIT-003）", notes="影像调阅接口（SIIT-003）")
	@PostMapping(value = "/imageInquiry")
	public Result<?> imageInquiry(@RequestBody PurchaseReconciliationVO vo){
		return Result.ok(PushImageInterfaceUtils.callImageInquiry(vo));
	}
	
	/**
	 * 影像退单接口（SIIT-005）
	 */
	@AutoLog(value = "采购对账头-影像退单接口（SIIT-005）", logType=2)
	@ApiOperation(value="影像退单接口（SIIT-005）", notes="影像退单接口（SIIT-005）")
	@PostMapping(value = "/imageCancel")
	public Result<?> imageCancel(@RequestBody PurchaseReconciliationVO vo){
		// The external cancel runs first; if a local delete below then throws, the caller gets an
		// error even though the remote cancel has already happened.
		Object result = PushImageInterfaceUtils.callImageCancel(vo);
		// Which service holds the invoices for vo.getId() depends on the caller's side. When the
		// current tenant equals the purchase account, id holds purchase invoices and relationId
		// the matching sale invoices; otherwise the roles swap. Both sides are cleared either way.
		if (SysUtil.getPurchaseAccount().equals(TenantContext.getTenant())) {
			purchaseInvoiceService.deleteByMainId(vo.getId());
			saleInvoiceService.deleteByMainId(vo.getRelationId());
		} else {
			saleInvoiceService.deleteByMainId(vo.getId());
			purchaseInvoiceService.deleteByMainId(vo.getRelationId());
		}
		return Result.ok(result);
	}
	
	/**
	 * 影像归档接口（SIIT-006）
	 */
	@AutoLog(value = "采购对账头-影像归档接口（SIIT-006）", logType=2)
	@ApiOperation(value="影像归档接口（SIIT-006）", notes="影像归档接口（SIIT-006）")
	@PostMapping(value = "/imageArchive")
	public Result<?> imageArchive(@RequestBody PurchaseReconciliationVO vo){
		// Returns whatever the utility yields, unchanged, as the result body.
		return Result.ok(PushImageInterfaceUtils.callImageArchive(vo));
	}
	
	/**
	 * 打开页面上传附件和电子发票接口（SIIT-007）
	 */
	@AutoLog(value = "采购对账头-打开页面上传附件和电子发票接口（SIIT-007）", logType=2)
	@ApiOperation(value="打开页面上传附件和电子发票接口（SIIT-007）", notes="打开页面上传附件和电子发票接口（SIIT-007）")
	@PostMapping(value = "/imageUploadInvoice")
	public Result<?> imageUploadInvoice(@RequestBody PurchaseReconciliationVO vo){
		return Result.ok(PushImageInterfaceUtils.callUploadInvoice(vo));
	}

}
