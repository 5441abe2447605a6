/*
 * Serves the purchaser's Q&A headers with their item rows and attachments: paged search, edit,
 * single read, publish, and counts per view status for the list tabs. Edit and publish copy the
 * posted VO onto a new head entity and give it, the item list and the attachments to the service.
 * The single read joins the head, found by id and tenant, with its items and its attachments,
 * minus one business type. The counts endpoint groups heads by view_status and lines the totals up
 * against the tenant's srmHandleFlag dictionary, with an extra "all" tab in front.
 */
package com.selbelor.modules.bidding.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.bidding.entity.PurchaseMentoringHead;
import com.selbelor.modules.bidding.entity.PurchaseMentoringItem;
import com.selbelor.modules.bidding.service.PurchaseMentoringHeadService;
import com.selbelor.modules.bidding.service.PurchaseMentoringItemService;
import com.selbelor.modules.bidding.vo.PurchaseMentoringHeadVO;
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
 * @Description: 采购方答疑信息头
 */
@RestController
@RequestMapping("/bidding/purchaseMentoringHead")
@Api(tags="采购方答疑信息头")
public class PurchaseMentoringHeadController extends BaseController<PurchaseMentoringHead, PurchaseMentoringHeadService> {
	@Autowired
	private PurchaseMentoringHeadService purchaseMentoringHeadService;

	@Autowired
	private PurchaseMentoringItemService purchaseMentoringItemService;

	/**
	 * Supplies both the attachment lookup in queryById and the dictionary lookup behind the count
	 * tabs.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * 分页列表查询
	 *
	 * @param purchaseMentoringHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("bidding#purchaseMentoringHead:list")
	@PermissionDataView(businessType = "purchaseMentoringHead")
	public Result<?> queryPageList(PurchaseMentoringHead purchaseMentoringHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Filters come from the bound entity fields and the raw request parameters; paging starts
		// at page 1 with 10 rows by default.
		QueryWrapper<PurchaseMentoringHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMentoringHead, req.getParameterMap());
		Page<PurchaseMentoringHead> page = new Page<PurchaseMentoringHead>(pageNo, pageSize);
		IPage<PurchaseMentoringHead> pageList = purchaseMentoringHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 编辑
	 *
	 * @param purchaseMentoringHeadPage
	 * @return
	 */
	@AutoLog(value = "采购方答疑信息头-编辑",operateType = 3)
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("bidding#purchaseMentoringHead:edit")
	@SrmValidated
	public Result<?> edit(@RequestBody PurchaseMentoringHeadVO purchaseMentoringHeadPage) {
		PurchaseMentoringHead purchaseMentoringHead = new PurchaseMentoringHead();
		BeanUtils.copyProperties(purchaseMentoringHeadPage, purchaseMentoringHead);
		// Head, items and attachments go to the service in a single call, so it can save them
		// together.
		purchaseMentoringHeadService.updateMain(purchaseMentoringHead, purchaseMentoringHeadPage.getPurchaseMentoringItemList(),purchaseMentoringHeadPage.getAttachments());
		String id = purchaseMentoringHead.getId();
		// Returns the saved state, filtered the same way as a direct read.
		return queryById(id);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("bidding#purchaseMentoringHead:queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// The tenant condition limits the read to the caller's account; a missing row leaves
		// dbHead null, and the copy below then fails.
		PurchaseMentoringHead dbHead = purchaseMentoringHeadService.getOne(new QueryWrapper<PurchaseMentoringHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		PurchaseMentoringHeadVO headVO = new PurchaseMentoringHeadVO();
		BeanUtils.copyProperties(dbHead, headVO);

		// Items are loaded by head id only; the head query above already checked the tenant.
		List<PurchaseMentoringItem> dbItemList = purchaseMentoringItemService.selectByMainId(id);

		headVO.setPurchaseMentoringItemList(dbItemList);

		List<PurchaseAttachmentDTO> attachments = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
		// 过滤掉答疑文件上传业务类型的附件
		List<PurchaseAttachmentDTO> attachmentList = attachments.stream().filter(attachment -> !"purchase_mentoring_file_upload".equals(attachment.getBusinessType())).collect(Collectors.toList());
		headVO.setAttachments(attachmentList);
		return Result.ok(headVO);
	}


    /**
     * 保留首段id，其余部分的"-"替换为"_"
     *
     * @param val
     * @return
     */
    private String replaceFileNameDashed (String val) {
        // For "abc-x-y" the parts are [abc, x, y]. Fewer than three parts, as with "abc-x" or
        // "abc-x-" (trailing empty parts are dropped), returns the value unchanged.
        String[] array = val.split("-");
        if (array.length < 3) {
            return val;
        }
        String renameId = array[0];
        // Tracing "abc-x-y": removing "abc-" leaves "x-y", the dashes become "x_y", and the result
        // is "abc-x_y". The first part is used as a regex, so characters special to regex in it
        // change the match.
        return renameId + "-" + val.replaceAll(renameId+"-","").replaceAll("-","_");
    }

    /**
     * 发布
     *
     * @param headVO
     * @return
     */
    @AutoLog(value = "采购方答疑-发布",operateType = 3)
    @ApiOperation(value="发布", notes="发布")
    @PostMapping(value = "/publish")
    @SrmValidated
    @RequiresPermissions("bidding#purchaseMentoringHead:publish")
    public Result<?> publish(@RequestBody PurchaseMentoringHeadVO headVO) {
        PurchaseMentoringHead head = new PurchaseMentoringHead();
        BeanUtils.copyProperties(headVO, head);
        // Unlike edit, publish also passes a single item from the VO, next to the full item list.
        purchaseMentoringHeadService.publish(head, headVO.getPurchaseMentoringItemList(),headVO.getAttachments(),headVO.getPurchaseMentoringItem());
        return commonSuccessResult(3);
    }
	/**
	 * 通过列表页页签数量查询
	 *
	 * @param purchaseMentoringHead
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
	@GetMapping(value = "/counts")
	@PermissionDataView(businessType = "purchaseMentoringHead")
	public Result<?> queryTabsCount(PurchaseMentoringHead purchaseMentoringHead,
									HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<PurchaseMentoringHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMentoringHead, req.getParameterMap());
		// The count is aliased to participateQuantity, so each grouped row is read back into a
		// head entity with the total in that property.
		queryWrapper.select("view_status","count(0) as participateQuantity");
		queryWrapper.groupBy("view_status");
		List<PurchaseMentoringHead> list = this.service.list(queryWrapper);
		// group by makes each view_status unique, so toMap meets no duplicate keys; for rows A=3
		// and B=5 the map is {A:3, B:5}.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseMentoringHead::getViewStatus, PurchaseMentoringHead::getParticipateQuantity));
		//全部
		Integer all = 0;
		// The "all" total adds up every group, including statuses that no dictionary item below
		// lists, so it can exceed the sum of the status tabs.
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		// This tab carries no status value, and I18nUtil falls back to the given Chinese text when
		// the key has no translation.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "viewStatus", null, all));

		// Tabs follow the order of the tenant's srmHandleFlag dictionary items, one per item,
		// after the "all" tab.
		List<DictDTO> srmRequestStatus = invokeBaseRpcService.queryDictItemsByCode("srmHandleFlag", TenantContext.getTenant());
		for (DictDTO status : srmRequestStatus) {
			// A status with no heads gets 0; with counts {A:3, B:5}, a dictionary value C gives 0
			// and A gives 3.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "viewStatus", status.getValue(), total));
		}
		return Result.ok(result);
	}
}
