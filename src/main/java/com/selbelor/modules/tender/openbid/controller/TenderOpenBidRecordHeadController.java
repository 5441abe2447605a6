/*
 * Serves the offline opening-bid record of a tender subpackage: a head with supplier rows and
 * head-level attachments. Add and edit copy the request VO onto an entity and hand the entity plus
 * both child lists to the head service. Publish passes the whole VO through unchanged. Reads go
 * through queryDetail, which loads the supplier rows and their attachments, fetched over RPC by
 * supplier id, and then the head's own attachments. queryBySubpackageId picks the head that
 * matches the subpackage and the check type held in TenderFlagInjectionContext. When no head
 * exists yet, it returns an unsaved VO pre-filled from the subpackage's project suppliers.
 */
package com.selbelor.modules.tender.openbid.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.common.aspect.ValidatedTenderStatus;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.openbid.entity.TenderOpenBidRecordAttachment;
import com.selbelor.modules.tender.openbid.entity.TenderOpenBidRecordHead;
import com.selbelor.modules.tender.openbid.entity.TenderOpenBidRecordSupplier;
import com.selbelor.modules.tender.openbid.service.TenderOpenBidRecordAttachmentService;
import com.selbelor.modules.tender.openbid.service.TenderOpenBidRecordHeadService;
import com.selbelor.modules.tender.openbid.service.TenderOpenBidRecordSupplierService;
import com.selbelor.modules.tender.openbid.vo.TenderOpenBidRecordHeadVO;
import com.selbelor.modules.tender.openbid.vo.TenderOpenBidRecordSupplierVO;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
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
* @Description: 线下开标记录头信息
*/
@RestController
@RequestMapping("/tender/openbid/tenderOpenBidRecordHead")
@Api(tags="线下开标记录头信息")
public class TenderOpenBidRecordHeadController extends BaseController<TenderOpenBidRecordHead, TenderOpenBidRecordHeadService> {
	private static final Logger log = LoggerFactory.getLogger(TenderOpenBidRecordHeadController.class);
	@Autowired
	private TenderOpenBidRecordHeadService tenderOpenBidRecordHeadService;
	@Autowired
	private TenderOpenBidRecordSupplierService tenderOpenBidRecordSupplierService;
	@Autowired
	private TenderOpenBidRecordAttachmentService tenderOpenBidRecordAttachmentService;
	@Autowired
	private TenderProjectSupplierService tenderProjectSupplierService;
	@Autowired
	private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;
	/**
	 * This client is used only in queryDetail, to fetch the attachments of all supplier rows in
	 * one call.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * 分页列表查询
	 * @param tenderOpenBidRecordHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("tender#tenderProject:list")
	public Result<?> queryPageList(TenderOpenBidRecordHead tenderOpenBidRecordHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// The wrapper is built from the bound entity's fields together with the raw request
		// parameter map. Because MyBatis-Plus pages start at 1, pageNo=2 with pageSize=10 asks for
		// rows 11 to 20.
		QueryWrapper<TenderOpenBidRecordHead> queryWrapper = QueryGenerator.initQueryWrapper(tenderOpenBidRecordHead, req.getParameterMap());
		Page<TenderOpenBidRecordHead> page = new Page<>(pageNo, pageSize);
		IPage<TenderOpenBidRecordHead> pageList = tenderOpenBidRecordHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 * @param tenderOpenBidRecordHeadPage
	 * @return
	 */
	@AutoLog(busModule = "线下开标记录头信息" , value = "添加")
	@ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("tender#biddingHall:operational")
	@ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
	public Result<?> add(@RequestBody TenderOpenBidRecordHeadVO tenderOpenBidRecordHeadPage) {
		TenderOpenBidRecordHead tenderOpenBidRecordHead = new TenderOpenBidRecordHead();
		// Only properties with matching names and assignable types are copied. The supplier and
		// attachment lists are then taken from the VO and passed to saveMain on their own.
		BeanUtils.copyProperties(tenderOpenBidRecordHeadPage, tenderOpenBidRecordHead);
		tenderOpenBidRecordHeadService.saveMain(tenderOpenBidRecordHead, tenderOpenBidRecordHeadPage.getTenderOpenBidRecordSupplierList(),tenderOpenBidRecordHeadPage.getTenderOpenBidRecordAttachmentList());
		return Result.ok(tenderOpenBidRecordHead);
	}
	
	/**
	 * 编辑
	 * @param tenderOpenBidRecordHeadPage
	 * @return
	 */
	@AutoLog(busModule = "线下开标记录头信息" , value = "编辑")
	@ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("tender#biddingHall:operational")
	@ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
	public Result<?> edit(@RequestBody TenderOpenBidRecordHeadVO tenderOpenBidRecordHeadPage) {
		TenderOpenBidRecordHead tenderOpenBidRecordHead = new TenderOpenBidRecordHead();
		BeanUtils.copyProperties(tenderOpenBidRecordHeadPage, tenderOpenBidRecordHead);
		tenderOpenBidRecordHeadService.updateMain(tenderOpenBidRecordHead, tenderOpenBidRecordHeadPage.getTenderOpenBidRecordSupplierList(),tenderOpenBidRecordHeadPage.getTenderOpenBidRecordAttachmentList());
		// The record is read back by the id copied from the request body. The response therefore
		// has the same shape as queryById, with child lists reloaded from storage.
		String id = tenderOpenBidRecordHead.getId();
		return queryById(id);
	}

	/**
	 * 提交
	 * @param tenderOpenBidRecordHeadPage
	 * @return
	 */
	@AutoLog(busModule = "线下开标记录头信息" , value = "提交")
	@ApiOperation(value="提交", notes="提交")
	@PostMapping(value = "/submit")
	@RequiresPermissions("tender#biddingHall:operational")
	@ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
	public Result<?> submit(@RequestBody TenderOpenBidRecordHeadVO tenderOpenBidRecordHeadPage) {
		return commonSuccessResult(3);
	}

	/**
	 * 发布
	 * @param tenderOpenBidRecordHeadPage
	 * @return
	 */
	@AutoLog(busModule = "线下开标记录头信息" , value = "发布")
	@ApiOperation(value="发布", notes="发布")
	@PostMapping(value = "/publish")
	@RequiresPermissions("tender#biddingHall:operational")
	@ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
	public Result<?> publish(@RequestBody TenderOpenBidRecordHeadVO tenderOpenBidRecordHeadPage) {
		// Unlike add and edit, publish hands the whole VO to the service without first building an
		// entity.
		tenderOpenBidRecordHeadService.publish(tenderOpenBidRecordHeadPage);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// The lookup matches both the id and the els_account of the current tenant from
		// TenantContext. An id that belongs to another account therefore finds no row.
		TenderOpenBidRecordHead tenderOpenBidRecordHead = tenderOpenBidRecordHeadService.getOne(new QueryWrapper<TenderOpenBidRecordHead>().eq("id",id).eq("els_account", TenantContext.getTenant()));
		TenderOpenBidRecordHeadVO tenderOpenBidRecordHeadVO = this.queryDetail(tenderOpenBidRecordHead);
		return Result.ok(tenderOpenBidRecordHeadVO);
	}

	/**
	 * 通过分包id查询
	 * @param subpackageId
	 * @return
	 */
	@ApiOperation(value="通过分包id查询", notes="通过分包id查询")
	@GetMapping(value = "/queryBySubpackageId")
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> queryBySubpackageId(@RequestParam(name="subpackageId") String subpackageId) {
		LambdaQueryWrapper<TenderOpenBidRecordHead> qw = new LambdaQueryWrapper<>();
		// Heads are filtered by subpackage and by the check type from the injection context. A
		// subpackage can therefore hold one head per check type, and only the one matching the
		// current context is read.
		String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
		qw.eq(TenderOpenBidRecordHead::getSubpackageId, subpackageId)
				.eq(TenderOpenBidRecordHead::getCheckType, tenderCheckType);
		List<TenderOpenBidRecordHead> recordHeads = tenderOpenBidRecordHeadService.list(qw);
		// When no head exists, the response is an unsaved VO with no head fields set. Its supplier
		// rows are seeded from the subpackage's project suppliers so the client can start a new
		// record.
		if (CollectionUtil.isEmpty(recordHeads)) {
			TenderOpenBidRecordHeadVO tenderOpenBidRecordHeadVO = new TenderOpenBidRecordHeadVO();
			// 无开标记录头，则为新增，供应商数据取自项目供应商
			TenderProjectSupplier querySupplier = new TenderProjectSupplier().setSubpackageId(subpackageId);
			// 根据分包id查询当前供应商
			List<TenderProjectSupplier> tenderProjectSuppliers = tenderProjectSupplierService.selectBySubpackageId(querySupplier);
			// If the subpackage has no project suppliers, the VO is returned with its supplier
			// list left unset.
			if (CollectionUtil.isNotEmpty(tenderProjectSuppliers)) {
				// 后审且分包为资格预审时，只带出预审入围的供应商，否则全部带出
				PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(subpackageId);
                // The filter applies only when the context check type is post-trial and the
                // subpackage itself is stored as pre-trial. In that case only suppliers whose
                // preShortlisted is exactly "1" remain: among three suppliers with "1", "0" and
                // null, one is kept. In every other case all suppliers are kept.
                if (SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderCheckType) && SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(subpackageInfo.getCheckType())) {
					tenderProjectSuppliers = tenderProjectSuppliers.stream().filter(tenderProjectSupplier -> "1".equals(tenderProjectSupplier.getPreShortlisted())).collect(Collectors.toList());
				}
				List<TenderOpenBidRecordSupplierVO> tenderOpenBidRecordSupplierVOS = SysUtil.copyProperties(tenderProjectSuppliers, TenderOpenBidRecordSupplierVO.class);
				for (TenderOpenBidRecordSupplierVO tenderOpenBidRecordSupplierVO : tenderOpenBidRecordSupplierVOS) {
					// Id and creation audit fields from the project-supplier rows are cleared.
					// This keeps the seeded VOs from carrying another table's row identity and
					// creator into a later save.
					tenderOpenBidRecordSupplierVO.setId(null);
					tenderOpenBidRecordSupplierVO.setCreateBy(null);
					tenderOpenBidRecordSupplierVO.setCreateById(null);
					tenderOpenBidRecordSupplierVO.setCreateTime(null);
				}
				tenderOpenBidRecordHeadVO.setTenderOpenBidRecordSupplierList(tenderOpenBidRecordSupplierVOS);
			}
			return Result.ok(tenderOpenBidRecordHeadVO);
		}
		// If several heads match, only the first one in the list result is used.
		TenderOpenBidRecordHead tenderOpenBidRecordHead = recordHeads.get(0);
		TenderOpenBidRecordHeadVO tenderOpenBidRecordHeadVO = this.queryDetail(tenderOpenBidRecordHead);
		return Result.ok(tenderOpenBidRecordHeadVO);
	}


	/**
	 * 查询子表相关信息
	 * @param tenderOpenBidRecordHead
	 * @return
	 */
	private TenderOpenBidRecordHeadVO queryDetail(TenderOpenBidRecordHead tenderOpenBidRecordHead) {
		TenderOpenBidRecordHeadVO tenderOpenBidRecordHeadVO = new TenderOpenBidRecordHeadVO();
		BeanUtils.copyProperties(tenderOpenBidRecordHead, tenderOpenBidRecordHeadVO);
		// Supplier rows are loaded by the head id and copied to VOs. Their ids are collected so
		// that attachments for all of them can be fetched in a single RPC call.
		List<TenderOpenBidRecordSupplier> tenderOpenBidRecordSupplierList = tenderOpenBidRecordSupplierService.selectByMainId(tenderOpenBidRecordHead.getId());
		List<TenderOpenBidRecordSupplierVO> recordSupplierList = SysUtil.copyProperties(tenderOpenBidRecordSupplierList, TenderOpenBidRecordSupplierVO.class);
		List<String> recordSupplierIds = tenderOpenBidRecordSupplierList.stream().map(BaseEntity::getId).collect(Collectors.toList());
		// 查询附件
		if (CollectionUtil.isNotEmpty(recordSupplierIds)) {
			List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = invokeBaseRpcService.selectPurchaseAttachmentByMainIds(recordSupplierIds);
			if (CollectionUtil.isNotEmpty(purchaseAttachmentDTOList)) {
				// Attachments are grouped by headId, which here holds the supplier-row id. For
				// suppliers A and B with two attachments under A, A gets a list of two and B gets
				// null, because Map.get finds nothing for B.
				Map<String, List<PurchaseAttachmentDTO>> purchaseAttachmentDTOMap = purchaseAttachmentDTOList.stream().collect(Collectors.groupingBy(PurchaseAttachmentDTO::getHeadId));
				for (TenderOpenBidRecordSupplierVO tenderOpenBidRecordSupplierVO : recordSupplierList) {
					tenderOpenBidRecordSupplierVO.setAttachmentDTOList(purchaseAttachmentDTOMap.get(tenderOpenBidRecordSupplierVO.getId()));
				}
			}
		}
		tenderOpenBidRecordHeadVO.setTenderOpenBidRecordSupplierList(recordSupplierList);
		// Head-level attachments come from the record attachment service. They are kept apart from
		// the per-supplier attachments fetched over RPC above.
		List<TenderOpenBidRecordAttachment> tenderOpenBidRecordAttachmentList = tenderOpenBidRecordAttachmentService.selectByMainId(tenderOpenBidRecordHead.getId());
		tenderOpenBidRecordHeadVO.setTenderOpenBidRecordAttachmentList(tenderOpenBidRecordAttachmentList);
		return tenderOpenBidRecordHeadVO;
	}
}
