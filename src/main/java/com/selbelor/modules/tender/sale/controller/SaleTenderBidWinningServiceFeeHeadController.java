/*
 * Serves the bid-winning service fee head over REST, with paged listing, editing, submitting and a
 * detailed lookup by id. The edit path saves through the head service and then reuses the id
 * lookup, so its reply is read back from storage rather than echoing the request. The id lookup is
 * scoped to the current tenant. It loads the head, copies it into a view object and attaches its
 * item rows. It then fetches the attachments of all those items in one batched remote call and
 * groups them by owning item id.
 */
package com.selbelor.modules.tender.sale.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;
import com.selbelor.modules.tender.sale.entity.PurchaseTenderBidWinningServiceFeeHead;
import com.selbelor.modules.tender.sale.entity.PurchaseTenderBidWinningServiceFeeItem;
import com.selbelor.modules.tender.sale.service.PurchaseTenderBidWinningServiceFeeHeadService;
import com.selbelor.modules.tender.sale.service.PurchaseTenderBidWinningServiceFeeItemService;
import com.selbelor.modules.tender.sale.vo.PurchaseTenderBidWinningServiceFeeHeadVO;
import com.selbelor.modules.tender.sale.vo.PurchaseTenderBidWinningServiceFeeItemVO;
import com.google.common.collect.Lists;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
* @Description: 中标服务费
*/
@Slf4j
@RestController
@RequestMapping("/tender/sale/purchaseTenderBidWinningServiceFeeHead")
@Tag(name="中标服务费头")
public class SaleTenderBidWinningServiceFeeHeadController extends BaseController<PurchaseTenderBidWinningServiceFeeHead, PurchaseTenderBidWinningServiceFeeHeadService> {
	@Autowired
	private PurchaseTenderBidWinningServiceFeeHeadService purchaseTenderBidWinningServiceFeeHeadService;

	/**
	 * The item service supplies the child rows of a head, looked up by the head id in queryById.
	 */
	@Autowired
	private PurchaseTenderBidWinningServiceFeeItemService purchaseTenderBidWinningServiceFeeItemService;

	/**
	 * 分页列表查询
	 *
	 * @param purchaseTenderBidWinningServiceFeeHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/list")
	@TenderPermissions(TenderRoleEnum.BIDING_ORG)
	public Result<?> queryPageList(PurchaseTenderBidWinningServiceFeeHead purchaseTenderBidWinningServiceFeeHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Combines the bound entity fields with the raw request parameter map into one query
		// condition; QueryGenerator decides how each parameter maps to a condition.
		QueryWrapper<PurchaseTenderBidWinningServiceFeeHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseTenderBidWinningServiceFeeHead, req.getParameterMap());
		// Page numbers start at 1, so a request with no paging parameters gets rows 1 to 10.
		Page<PurchaseTenderBidWinningServiceFeeHead> page = new Page<PurchaseTenderBidWinningServiceFeeHead>(pageNo, pageSize);
		// Paging runs through the service's tender-specific query rather than a generic page call.
		IPage<PurchaseTenderBidWinningServiceFeeHead> pageList = purchaseTenderBidWinningServiceFeeHeadService.queryTenderPage(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 编辑
	 *
	 * @param purchaseTenderBidWinningServiceFeeHeadPage
	 * @return
	 */
	@AutoLog(busModule = "中标服务费头", value = "编辑")
	@Operation(summary="编辑", description="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody PurchaseTenderBidWinningServiceFeeHeadVO purchaseTenderBidWinningServiceFeeHeadPage) {
		// Head and items are saved first, and the id is then read from the same request object, so
		// an edit request must carry the head id for the reply to show the saved record.
		purchaseTenderBidWinningServiceFeeHeadService.updateMain(purchaseTenderBidWinningServiceFeeHeadPage);
		String id = purchaseTenderBidWinningServiceFeeHeadPage.getId();
		// Re-reading through queryById returns the stored state, including items and their
		// attachments, and applies the tenant filter to the reply.
		return queryById(id);
	}

	/**
	 * 提交
	 *
	 * @param purchaseTenderBidWinningServiceFeeHeadPage
	 * @return
	 */
	@AutoLog(busModule = "中标服务费头", value = "提交")
	@Operation(summary="提交", description="提交")
	@PostMapping(value = "/submit")
	public Result<?> submit(@RequestBody PurchaseTenderBidWinningServiceFeeHeadVO purchaseTenderBidWinningServiceFeeHeadPage) {
		// Submission reports only the shared success result and, unlike edit, returns no record.
		purchaseTenderBidWinningServiceFeeHeadService.submit(purchaseTenderBidWinningServiceFeeHeadPage);
		return commonSuccessResult(3);
	}

	@Operation(summary="通过id查询", description="通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name="id")String id) {
		// Matching on both id and els_account limits the lookup to the current tenant, so an id
		// belonging to another tenant yields the empty view below.
		PurchaseTenderBidWinningServiceFeeHead purchaseTenderBidWinningServiceFeeHead = purchaseTenderBidWinningServiceFeeHeadService.getOne(
				new QueryWrapper<PurchaseTenderBidWinningServiceFeeHead>()
						.eq("id", id)
						.eq("els_account", TenantContext.getTenant())
		);
		PurchaseTenderBidWinningServiceFeeHeadVO purchaseTenderBidWinningServiceFeeHeadVO = new PurchaseTenderBidWinningServiceFeeHeadVO();
		// A missing head still answers ok, with a freshly constructed view object, so callers must
		// inspect the content rather than the status.
		if (purchaseTenderBidWinningServiceFeeHead == null) {
			return Result.ok(purchaseTenderBidWinningServiceFeeHeadVO);
		}
		// Head fields are copied by matching property names, and the item list is filled in
		// separately below.
		BeanUtils.copyProperties(purchaseTenderBidWinningServiceFeeHead, purchaseTenderBidWinningServiceFeeHeadVO);
		List<PurchaseTenderBidWinningServiceFeeItem> purchaseTenderBidWinningServiceFeeItemList = purchaseTenderBidWinningServiceFeeItemService.selectByMainId(id);
		// Starts as an empty list, so a head with no items returns an empty list, never null.
		List<PurchaseTenderBidWinningServiceFeeItemVO> purchaseTenderBidWinningServiceFeeItemVOS = Lists.newArrayList();
		if (CollectionUtil.isNotEmpty(purchaseTenderBidWinningServiceFeeItemList)) {
			purchaseTenderBidWinningServiceFeeItemVOS = SysUtil.copyProperties(purchaseTenderBidWinningServiceFeeItemList, PurchaseTenderBidWinningServiceFeeItemVO.class);

			/**填充明细行附件*/
			List<String> itemIds = purchaseTenderBidWinningServiceFeeItemList.stream().map(ParentEntity::getId).collect(Collectors.toList());
			// One remote call fetches the attachments for every item id at once instead of making
			// one call per item.
			List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = SrmRpcUtil.<PurchaseAttachmentRpcService>getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainIds(itemIds);
			if (CollectionUtil.isNotEmpty(purchaseAttachmentDTOS)) {
				// Grouping by headId works because an item attachment's head id is the item's own
				// id. For example, attachments A1 and A2 with headId i1 land under key i1 and are
				// given to the item whose id is i1.
				Map<String, List<PurchaseAttachmentDTO>> purchaseAttachmentDTOMap = purchaseAttachmentDTOS.stream().collect(Collectors.groupingBy(PurchaseAttachmentDTO::getHeadId));
				for (PurchaseTenderBidWinningServiceFeeItemVO purchaseTenderBidWinningServiceFeeItemVO : purchaseTenderBidWinningServiceFeeItemVOS) {
					// An item with no attachments gets null from the map, not an empty list.
					purchaseTenderBidWinningServiceFeeItemVO.setAttachmentDTOList(purchaseAttachmentDTOMap.get(purchaseTenderBidWinningServiceFeeItemVO.getId()));
				}
			}
		}
		purchaseTenderBidWinningServiceFeeHeadVO.setPurchaseTenderBidWinningServiceFeeItemList(purchaseTenderBidWinningServiceFeeItemVOS);
		return Result.ok(purchaseTenderBidWinningServiceFeeHeadVO);
	}

}
