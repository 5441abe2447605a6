/*
 * REST endpoints for order heads, each with child item rows and cost rows. Listing and the
 * per-status tab counts are filtered to the current tenant account. Create, edit and submit pass
 * the head, with its item and cost lists, to the head service. The finish, close, close-all and
 * cancel actions each load the record, run it through checkRow or checkHead, assert a required
 * status and then delegate. Head operations go through both the autowired topmanOrderHeadService
 * field and the inherited service field.
 */
package com.selbelor.modules.popularize.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.popularize.entity.TopmanOrderCost;
import com.selbelor.modules.popularize.entity.TopmanOrderHead;
import com.selbelor.modules.popularize.entity.TopmanOrderItem;
import com.selbelor.modules.popularize.enumerate.TopmanOrderStatusEnum;
import com.selbelor.modules.popularize.service.TopmanOrderCostService;
import com.selbelor.modules.popularize.service.TopmanOrderHeadService;
import com.selbelor.modules.popularize.service.TopmanOrderItemService;
import com.selbelor.modules.popularize.vo.TopmanOrderHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 达人订单管理头
 */
@RestController
@RequestMapping("/popularize/topmanOrderHead")
@Api(tags = "达人订单管理头")
public class TopmanOrderHeadController extends BaseController<TopmanOrderHead, TopmanOrderHeadService> {
    private static final Logger log = LoggerFactory.getLogger(TopmanOrderHeadController.class);

    /**
     * Head service used for paging, saving, updating, submitting, deleting and loading single
     * heads.
     */
    @Autowired
    private TopmanOrderHeadService topmanOrderHeadService;
    /**
     * Item service, used to load single rows for the row actions and row lists by head id.
     */
    @Autowired
    private TopmanOrderItemService topmanOrderItemService;
	/**
	 * Cost service, used only to read cost rows by head id.
	 */
	@Autowired
	private TopmanOrderCostService topmanOrderCostService;
    /**
     * Remote service that supplies the status dictionary items used to build the count tabs.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "cooperativeExtension")
    public Result<?> queryPageList(TopmanOrderHead topmanOrderHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions come from the bound entity fields and the raw request parameters, so any
        // column filter a client sends is applied here.
        QueryWrapper<TopmanOrderHead> queryWrapper = QueryGenerator.initQueryWrapper(topmanOrderHead, req.getParameterMap());
        // Page numbers start at 1, so pageNo=2 with pageSize=10 selects rows 11 to 20 of the
        // filtered result.
        Page<TopmanOrderHead> page = new Page<TopmanOrderHead>(pageNo, pageSize);
        // The tenant condition is added after the generated ones and joined with AND, so request
        // parameters cannot widen the result beyond the current account.
        queryWrapper.eq("els_account", getTenantId());
        IPage<TopmanOrderHead> pageList = topmanOrderHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     */
    @AutoLog(busModule = "达人订单", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody TopmanOrderHeadVO topmanOrderHeadPage) {
        // 模板编号
        Assert.hasText(topmanOrderHeadPage.getTemplateNumber(), I18nUtil.translate("i18n_alert_empty_notTempNum", "模板编号不能为空"));
        // 模板版本
        Assert.notNull(topmanOrderHeadPage.getTemplateVersion(), I18nUtil.translate("i18n_alert_empty_notTempVersion", "模板版本不能为空"));
        // A fresh entity receives the VO's matching properties; the item and cost lists are passed
        // separately below.
        TopmanOrderHead topmanOrderHead = new TopmanOrderHead();
        BeanUtils.copyProperties(topmanOrderHeadPage, topmanOrderHead);
        String elsAccount = getTenantId();
        // Both account fields are overwritten with the tenant id, so any values in the request
        // body are discarded.
        topmanOrderHead.setElsAccount(elsAccount);
        topmanOrderHead.setBusAccount(elsAccount);
        // The head, item list and cost list are saved together, and the returned VO is sent back
        // to the caller.
        TopmanOrderHeadVO headVO = topmanOrderHeadService.saveMain(topmanOrderHead, topmanOrderHeadPage.getTopmanOrderItemList(), topmanOrderHeadPage.getTopmanOrderCostList());
        return Result.ok(headVO);
    }

    /**
     * 编辑
     */
    @AutoLog(busModule = "达人订单", value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody TopmanOrderHeadVO topmanOrderHeadPage) {
        // Unlike add and submit, edit does no template checks here and does not reset the account
        // fields; the VO goes to updateMain as received.
        topmanOrderHeadService.updateMain(topmanOrderHeadPage);
        return commonSuccessResult(3);
    }

    /**
	 * 提交
	 */
	@AutoLog(busModule = "达人订单", value = "提交")
	@ApiOperation(value = "提交", notes = "提交")
	@PostMapping(value = "/submit")
	public Result<?> submit(@RequestBody TopmanOrderHeadVO topmanOrderHeadPage) {
        // 模板编号
        Assert.hasText(topmanOrderHeadPage.getTemplateNumber(), I18nUtil.translate("i18n_alert_empty_notTempNum", "模板编号不能为空"));
        // 模板版本
        Assert.notNull(topmanOrderHeadPage.getTemplateVersion(), I18nUtil.translate("i18n_alert_empty_notTempVersion", "模板版本不能为空"));
		// Validation sees the VO as received, because it runs before the tenant id is written into
		// elsAccount and busAccount.
		topmanOrderHeadService.validated(topmanOrderHeadPage);
        String elsAccount = getTenantId();
        topmanOrderHeadPage.setElsAccount(elsAccount);
        topmanOrderHeadPage.setBusAccount(elsAccount);
        topmanOrderHeadService.submit(topmanOrderHeadPage);
		return commonSuccessResult(3);
	}

	/**
	 * 交付完成-订单行
	 */
	@AutoLog(busModule = "达人订单", value = "交付完成-订单行")
	@ApiOperation(value = "交付完成-订单行", notes = "交付完成-订单行")
	@GetMapping(value = "/finish")
	public Result<?> finish(@RequestParam(name = "ids") String ids) {
		// ids is a comma-separated list handled one at a time, so "a,b" means two lookups and two
		// finish calls. A failed assert throws and stops the loop, and ids after the failing one
		// are not processed.
		String[] idList = ids.split(",");
		for (String id : idList) {
			TopmanOrderItem orderItem = topmanOrderItemService.getById(id);
			// The row goes to checkRow before its status is read, so checkRow receives whatever
			// getById returned.
			service.checkRow(orderItem);
			String status = TopmanOrderStatusEnum.CONFIRMED.getValue();
			// Only CONFIRMED rows may be finished. equals is called on the constant, so a null
			// item status fails the assert instead of throwing a NullPointerException.
			Assert.isTrue(status.equals(orderItem.getItemStatus()), I18nUtil.translate("", "订单行状态为已确认的单据才可操作"));
			service.finish(orderItem);
		}
		return commonSuccessResult(3);
	}

	/**
	 * 关闭-订单行
	 */
	@AutoLog(busModule = "达人订单", value = "关闭-订单行")
	@ApiOperation(value = "关闭-订单行", notes = "关闭-订单行")
	@GetMapping(value = "/close")
	public Result<?> close(@RequestParam(name = "ids") String ids) {
		// Same per-id loop and CONFIRMED gate as finish; only the final service call differs.
		String[] idList = ids.split(",");
		for (String id : idList) {
			TopmanOrderItem orderItem = topmanOrderItemService.getById(id);
			service.checkRow(orderItem);
			String status = TopmanOrderStatusEnum.CONFIRMED.getValue();
			Assert.isTrue(status.equals(orderItem.getItemStatus()), I18nUtil.translate("", "订单行状态为已确认的单据才可操作"));
			// A row reaches close only after passing checkRow and the CONFIRMED check above.
			service.close(orderItem);
		}
		return commonSuccessResult(8);
	}

	/**
	 * 关闭-订单头
	 */
	@AutoLog(busModule = "达人订单", value = "关闭-订单头")
	@ApiOperation(value = "关闭-订单头", notes = "关闭-订单头")
	@GetMapping(value = "/closeAll")
	public Result<?> closeAll(@RequestParam(name = "id") String id) {
		TopmanOrderHead orderHead = service.getById(id);
		// The head is checked before its status is read.
		service.checkHead(orderHead);
		String status = TopmanOrderStatusEnum.PARTIAL_DELIVERY.getValue();
		// Closing the whole head is allowed only while its status is PARTIAL_DELIVERY.
		Assert.isTrue(status.equals(orderHead.getStatus()), I18nUtil.translate("", "状态为部分交付的单据才可操作"));
		service.closeAll(orderHead);
		return commonSuccessResult(8);
	}

	/**
	 * 作废-订单头
	 */
	@AutoLog(busModule = "达人订单", value = "作废-订单头")
	@ApiOperation(value = "作废-订单头", notes = "作废-订单头")
	@GetMapping(value = "/cancel")
	public Result<?> cancel(@RequestParam(name = "id") String id) {
		TopmanOrderHead orderHead = service.getById(id);
		service.checkHead(orderHead);
		// Cancel is allowed for three statuses: CONTRACT_CONFIRMING, CONFIRMED and REFUND. A null
		// head status is not in the list, so the assert rejects it.
		List<String> status = Arrays.asList(TopmanOrderStatusEnum.CONTRACT_CONFIRMING.getValue(),
				TopmanOrderStatusEnum.CONFIRMED.getValue(),TopmanOrderStatusEnum.REFUND.getValue());
		Assert.isTrue(status.contains(orderHead.getStatus()), I18nUtil.translate("", "状态为待供应商确认、已确认、已拒绝的单据才可操作"));
		service.cancel(orderHead);
		return commonSuccessResult(7);
	}

    /**
     * 通过id删除
     */
    @AutoLog(busModule = "达人订单", value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Deletion of the head is left entirely to delMain; no status check is made here.
        topmanOrderHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     */
    @AutoLog(busModule = "达人订单", value = "批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // The same comma splitting as in finish, with the whole id list handed over in one call.
        topmanOrderHeadService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        TopmanOrderHead topmanOrderHead = topmanOrderHeadService.getById(id);
        TopmanOrderHeadVO topmanOrderHeadVO = new TopmanOrderHeadVO();
        // The head's properties are copied into a new VO, and the child lists are attached after.
        BeanUtils.copyProperties(topmanOrderHead, topmanOrderHeadVO);
        // 子表
        List<TopmanOrderItem> topmanOrderItemList = topmanOrderItemService.selectByMainId(id);
        topmanOrderHeadVO.setTopmanOrderItemList(topmanOrderItemList);
        // 费用
		List<TopmanOrderCost> topmanOrderCostList = topmanOrderCostService.selectByMainId(id);
		topmanOrderHeadVO.setTopmanOrderCostList(topmanOrderCostList);
        return Result.ok(topmanOrderHeadVO);
    }

    /**
     * 通过达人订单头id查询达人订单行
     */
    @ApiOperation(value = "通过达人订单头id查询达人订单行", notes = "通过达人订单头id查询达人订单行")
    @GetMapping(value = "/queryTopmanOrderItemByMainId")
    public Result<?> queryTopmanOrderItemListByMainId(@RequestParam(name = "id") String id) {
        // Returns only the item rows for the given head id, without the head itself.
        List<TopmanOrderItem> topmanOrderItemList = topmanOrderItemService.selectByMainId(id);
        return Result.ok(topmanOrderItemList);
    }

	/**
	 * 通过达人订单头id查询达人订单费用
	 */
	@ApiOperation(value = "通过达人订单头id查询达人订单费用", notes = "通过达人订单管理头id查询达人订单费用")
	@GetMapping(value = "/queryTopmanOrderCostByMainId")
	public Result<?> queryTopmanOrderCostListByMainId(@RequestParam(name = "id") String id) {
		// Returns only the cost rows for the given head id.
		List<TopmanOrderCost> topmanOrderCostList = topmanOrderCostService.selectByMainId(id);
		return Result.ok(topmanOrderCostList);
	}

	/**
	 * 通过列表页页签数量查询
	 */
	@ApiOperation(value = "通过列表页页签数量查询", notes = "通过列表页页签数量查询")
	@GetMapping(value = "/counts")
	@PermissionDataView(businessType = "cooperativeExtension")
	public Result<?> queryTabsCount(TopmanOrderHead topmanOrderHead, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		// The same generated conditions and tenant filter as the list endpoint, so the tab totals
		// match what the list would show.
		QueryWrapper<TopmanOrderHead> queryWrapper = QueryGenerator.initQueryWrapper(topmanOrderHead, req.getParameterMap());
		queryWrapper.eq("els_account", getTenantId());
		// Grouping by status with count(0) aliased as quantity fills each returned entity's status
		// and quantity, giving one row per status.
		queryWrapper.select("status", "count(0) as quantity");
		queryWrapper.groupBy("status");
		List<TopmanOrderHead> list = service.list(queryWrapper);
		// Because rows are grouped by status, keys do not repeat, so toMap sees no duplicate keys.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(TopmanOrderHead::getStatus, TopmanOrderHead::getQuantity));
		Integer all = 0;
		// The "all" total sums every group, so with rows A=3 and B=5 it is 8.
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		// The first tab carries a null value, which stands for no status filter.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "status", null, all));
		// One tab is added per dictionary item, in dictionary order. A status the query counted
		// but the dictionary lacks still adds to "all" but gets no tab of its own.
		List<DictDTO> srmRectificationAppealStatus = invokeBaseRpcService.queryDictItemsByCode("status", TenantContext.getTenant());
		for (DictDTO status : srmRectificationAppealStatus) {
			// A dictionary status with no matching rows shows 0 rather than null.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), total));
		}
		return Result.ok(result);
	}

}
