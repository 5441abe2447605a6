/*
 * Serves the REST endpoints for evaluation templates, each made of one head and its item rows.
 * Add, edit and publish copy the request VO's head fields into a fresh entity and hand that
 * entity, together with the VO's item list, to the head service. The paged list is limited to the
 * current tenant, and it marks a head as used when some non-deleted purchase bidding refers to its
 * evaluation number. queryDataById is shared by queryById, edit and copyData. It loads the
 * tenant's head and its item rows, fetches each row's regulation attachments over RPC and merges
 * them into one list on the VO.
 */
package com.selbelor.modules.bidding.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.bidding.entity.BiddingEvaluationTemplateHead;
import com.selbelor.modules.bidding.entity.BiddingEvaluationTemplateItem;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.enumerate.BiddingEvaluationTemplateStatusEnum;
import com.selbelor.modules.bidding.service.BiddingEvaluationTemplateHeadService;
import com.selbelor.modules.bidding.service.BiddingEvaluationTemplateItemService;
import com.selbelor.modules.bidding.service.PurchaseBiddingHeadService;
import com.selbelor.modules.bidding.vo.BiddingEvaluationTemplateHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
 * @Description: 评标模板头
 */
@RestController
@RequestMapping("/bidding/biddingEvaluationTemplateHead")
@Api(tags="评标模板头")
@BusinessModule(module="biddingEvaluationTemplateHead")
public class BiddingEvaluationTemplateHeadController extends BaseController<BiddingEvaluationTemplateHead, BiddingEvaluationTemplateHeadService> {

	 /**
	  * The head service carries the writes and state changes: saveMain, updateMain, publish,
	  * delMain, delBatchMain and copyData.
	  */
	 @Autowired
	 private BiddingEvaluationTemplateHeadService biddingEvaluationTemplateHeadService;
	 /**
	  * Reads item rows by head id, both for the item endpoint and for queryDataById.
	  */
	 @Autowired
	 private BiddingEvaluationTemplateItemService biddingEvaluationTemplateItemService;
	 /**
	  * Remote lookup of attachments. It is called once per item row in queryDataById.
	  */
	 @Autowired
	 private InvokeBaseRpcService invokeBaseRpcService;

	 /**
	  * Used only to count the purchase biddings that reference a template, so the list can set the
	  * used flag.
	  */
	 @Autowired
	 private PurchaseBiddingHeadService purchaseBiddingHeadService;

	/**
	 * 分页列表查询
	 *
	 * @param biddingEvaluationTemplateHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@PermissionDataView(businessType="biddingEvaluationTemplateHead")
	@RequiresPermissions("bidding#biddingEvaluationTemplateHead:list")
	public Result<?> queryPageList(BiddingEvaluationTemplateHead biddingEvaluationTemplateHead,
									@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
									@RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
									HttpServletRequest req) {
		// 构造查询条件
		QueryWrapper<BiddingEvaluationTemplateHead> queryWrapper = QueryGenerator.initQueryWrapper(biddingEvaluationTemplateHead, req.getParameterMap());
		// The page number starts at 1. The defaults 1 and 10 return the first ten matching heads.
		Page<BiddingEvaluationTemplateHead> page = new Page<BiddingEvaluationTemplateHead>(pageNo, pageSize);

		// 过滤租户信息
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// 对查询结果按照创建时间降序排序
		queryWrapper.lambda().orderByDesc(BiddingEvaluationTemplateHead::getCreateTime);
		// Only the records of the requested page are fetched, so the used check below covers just
		// those heads.
		IPage<BiddingEvaluationTemplateHead> pageList = biddingEvaluationTemplateHeadService.page(page, queryWrapper);
		List<BiddingEvaluationTemplateHead> heads = pageList.getRecords();
		// Runs one count query per head on the page, so a page of 10 heads costs 10 extra queries.
		if (heads != null) {
			for (BiddingEvaluationTemplateHead head : heads) {
				QueryWrapper<PurchaseBiddingHead> wrapper = new QueryWrapper<>();
				// A head counts as used when its evaluationNumber appears in bid_evaluation_number
				// of a bidding whose is_deleted is "0". Soft-deleted biddings are ignored.
				wrapper.eq("bid_evaluation_number", head.getEvaluationNumber());
				wrapper.eq("is_deleted", "0");
				int count = purchaseBiddingHeadService.count(wrapper);

				// Only a positive count sets used to "1". With no reference, the used value loaded
				// with the head is returned unchanged.
				if (count > 0) {
					head.setUsed("1");
				}
			}
		}
		return Result.ok(pageList);
	}

	/**
	 *   添加
	 *
	 * @param biddingEvaluationTemplateHeadPage
	 * @return
	 */
	@AutoLog(value = "评标模板头-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@SrmValidated
	@RequiresPermissions("bidding#biddingEvaluationTemplateHead:add")
	public Result<?> add(@RequestBody BiddingEvaluationTemplateHeadVO biddingEvaluationTemplateHeadPage) {
		BiddingEvaluationTemplateHead biddingEvaluationTemplateHead = new BiddingEvaluationTemplateHead();
		// Copies the same-named properties from the VO onto the entity. The item rows travel
		// separately as the second argument to saveMain.
		BeanUtils.copyProperties(biddingEvaluationTemplateHeadPage, biddingEvaluationTemplateHead);
		biddingEvaluationTemplateHeadService.saveMain(biddingEvaluationTemplateHead, biddingEvaluationTemplateHeadPage.getBiddingEvaluationTemplateItemList());
		// Returns the same object that saveMain received, so any field the service set on it
		// appears in the response.
		return Result.ok(biddingEvaluationTemplateHead);
	}

	/**
	 *  编辑
	 *
	 * @param biddingEvaluationTemplateHeadPage
	 * @return
	 */
	@AutoLog(value = "评标模板头-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions("bidding#biddingEvaluationTemplateHead:edit")
	public Result<?> edit(@RequestBody BiddingEvaluationTemplateHeadVO biddingEvaluationTemplateHeadPage) {
		BiddingEvaluationTemplateHead biddingEvaluationTemplateHead = new BiddingEvaluationTemplateHead();
		BeanUtils.copyProperties(biddingEvaluationTemplateHeadPage, biddingEvaluationTemplateHead);
		// The head's id comes from the request body. updateMain receives the full replacement item
		// list.
		biddingEvaluationTemplateHeadService.updateMain(biddingEvaluationTemplateHead, biddingEvaluationTemplateHeadPage.getBiddingEvaluationTemplateItemList());
		String id = biddingEvaluationTemplateHead.getId();
		// Reloads through queryById so the response shows the stored state, including items and
		// the attachments fetched by RPC, not the echoed request.
		return queryById(id);
	}

	/**
	 *  发布
	 *
	 * @param biddingEvaluationTemplateHeadPage
	 * @return
	 */
	@AutoLog(value = "评标模板头-发布")
	@ApiOperation(value="发布", notes="发布")
	@PostMapping(value = "/publish")
	@SrmValidated
	@RequiresPermissions("bidding#biddingEvaluationTemplateHead:publish")
	public Result<?> publish(@RequestBody BiddingEvaluationTemplateHeadVO biddingEvaluationTemplateHeadPage) {
		BiddingEvaluationTemplateHead biddingEvaluationTemplateHead = new BiddingEvaluationTemplateHead();
		BeanUtils.copyProperties(biddingEvaluationTemplateHeadPage, biddingEvaluationTemplateHead);

		// Checked before the service call. A publish request without item rows therefore fails on
		// this check and never reaches publish.
		Assert.isNotEmpty(biddingEvaluationTemplateHeadPage.getBiddingEvaluationTemplateItemList(), I18nUtil.translate("i18n__UBTvxOLVW_eee420c4","评标条例不能为空！"));

		biddingEvaluationTemplateHeadService.publish(biddingEvaluationTemplateHead, biddingEvaluationTemplateHeadPage.getBiddingEvaluationTemplateItemList());
		return commonSuccessResult(3);
	}

	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "评标模板头-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("bidding#biddingEvaluationTemplateHead:delete")
	public Result<?> delete(@RequestParam(name = "id")  String id) {
		// The head service decides whether item rows are removed along with the head.
		biddingEvaluationTemplateHeadService.delMain(id);
		return commonSuccessResult(4);
	}

	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "评标模板头-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("bidding#biddingEvaluationTemplateHead:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids")  String ids) {
		// Splits on commas, so "a,b" gives ["a","b"]. "a,,b" gives ["a","","b"], and trailing
		// commas are dropped, so "a,b," gives ["a","b"].
		biddingEvaluationTemplateHeadService.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("bidding#biddingEvaluationTemplateHead:queryById")
	public Result<?> queryById(@RequestParam(name = "id")  String id) {
		BiddingEvaluationTemplateHeadVO biddingEvaluationTemplateHeadVO = queryDataById(id);
		return Result.ok(biddingEvaluationTemplateHeadVO);
	}

	/**
	 * 通过评标模板头id查询评标模板行
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过评标模板头id查询评标模板行", notes="通过评标模板头id查询评标模板行")
	@GetMapping(value = "/queryBiddingEvaluationTemplateItemByMainId")
	@RequiresPermissions("bidding#biddingEvaluationTemplateHead:queryById")
	public Result<?> queryBiddingEvaluationTemplateItemListByMainId(@RequestParam(name = "id")  String id) {
		// Returns the bare item rows by head id, without the attachments that queryById adds.
		List<BiddingEvaluationTemplateItem> biddingEvaluationTemplateItemList =biddingEvaluationTemplateItemService.selectByMainId(id);
		return Result.ok(biddingEvaluationTemplateItemList);
	}

	/**
	 * 失效操作
	 * @param id
	 * @return
	 */
	@AutoLog(value = "评标模板头-失效操作")
	@ApiOperation(value="失效", notes="失效")
	@GetMapping(value = "/loseEfficacy")
	@RequiresPermissions("bidding#biddingEvaluationTemplateHead:loseEfficacy")
	public Result<?> loseEfficacy(@RequestParam(name = "id")  String id){
		// Filters on both id and tenant, so an id that belongs to another tenant is treated as
		// missing and gets the error result.
		BiddingEvaluationTemplateHead evaluationTemplateHead = this.biddingEvaluationTemplateHeadService.getOne(new QueryWrapper<BiddingEvaluationTemplateHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		if(evaluationTemplateHead != null){
			// Only the status changes. updateById then writes the whole loaded entity back.
			evaluationTemplateHead.setTemplateStatus(BiddingEvaluationTemplateStatusEnum.LOSE_EFFICACY.getValue());
			biddingEvaluationTemplateHeadService.updateById(evaluationTemplateHead);
			return Result.ok(I18nUtil.translate("i18n_alert_KXtkLRW_b1040fec","失效操作成功！"));
		}else {
			return Result.error(I18nUtil.translate("i18n_alert_rIrIxMKWShHcKXtk_79c98ea","该模板已不存在，无法进行失效操作"));
		}
	}

	/**
	 * 一键复制
	 * @param headO
	 * @return
	 */
	@AutoLog(value = "评标模板头-复制")
	@ApiOperation(value="复制", notes="复制")
	@PostMapping(value = "/copyData")
	@RequiresPermissions("bidding#biddingEvaluationTemplateHead:copyData")
	public Result<?> copyData(@RequestBody BiddingEvaluationTemplateHead headO){
		// Only the id of the posted body is used. The copy is built from the stored head, its
		// items and their attachments, as loaded by queryDataById.
		BiddingEvaluationTemplateHeadVO evaluationTemplateHeadVO = this.queryDataById(headO.getId());
		this.biddingEvaluationTemplateHeadService.copyData(evaluationTemplateHeadVO);
		return commonSuccessResult(3);
	}
	/**
	 * 查询当前租户下的模板头、模板行及各条例的附件
	 *
	 * @param id
	 * @return
	 */
	public BiddingEvaluationTemplateHeadVO queryDataById(String id) {
		// Looks up by id and current tenant together, the same scoping that loseEfficacy uses.
		BiddingEvaluationTemplateHead biddingEvaluationTemplateHead = biddingEvaluationTemplateHeadService.getOne(new QueryWrapper<BiddingEvaluationTemplateHead>().eq("id", id).eq("els_account",TenantContext.getTenant()));
		BiddingEvaluationTemplateHeadVO biddingEvaluationTemplateHeadVO=new BiddingEvaluationTemplateHeadVO();
		BeanUtils.copyProperties(biddingEvaluationTemplateHead, biddingEvaluationTemplateHeadVO);
		// Item rows are read by head id alone and attached to the VO even when the list is empty.
		List<BiddingEvaluationTemplateItem> biddingEvaluationTemplateItemList = biddingEvaluationTemplateItemService.selectByMainId(id);
		biddingEvaluationTemplateHeadVO.setBiddingEvaluationTemplateItemList(biddingEvaluationTemplateItemList);
		// Attachments are set only when there is at least one item row. Otherwise the VO keeps
		// whatever attachments value it was constructed with.
		if (biddingEvaluationTemplateItemList != null && biddingEvaluationTemplateItemList.size() > 0) {
			List<PurchaseAttachmentDTO> purchaseAttachments = new ArrayList<>();
			for (BiddingEvaluationTemplateItem biddingEvaluationTemplateItem : biddingEvaluationTemplateItemList) {
				// One RPC call per row, keyed by the row's regulationId. A null result is skipped.
				List<PurchaseAttachmentDTO> attachments = invokeBaseRpcService.selectPurchaseAttachmentByMainId(biddingEvaluationTemplateItem.getRegulationId());
				if (attachments != null) {
					for (PurchaseAttachmentDTO purchaseAttachment: attachments) {
						// Writes the row's regulation name into fbk1 on each attachment, since the
						// merged list otherwise loses which regulation each attachment came from.
						purchaseAttachment.setFbk1(biddingEvaluationTemplateItem.getRegulationName());
					}
					purchaseAttachments.addAll(attachments);
				}
			}
			// The merged list follows item-row order, and within each row the order the RPC
			// returned.
			biddingEvaluationTemplateHeadVO.setAttachments(purchaseAttachments);

		}
		return biddingEvaluationTemplateHeadVO;
	}

}
