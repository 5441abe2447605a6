/*
 * Exposes REST endpoints for factory calendars: a head record per tenant and factory, with item
 * rows that each hold one day-off date. Incoming VOs are copied onto head entities and passed,
 * together with their item lists, to the head service, which saves, updates or deletes a head
 * along with its items. Reads return heads alone, a head with its items attached, or just the
 * items for one head id. addCalendar looks up any existing head for the current tenant and factory
 * to choose between creating and updating. getFactory lists the factories an account can choose
 * from, and each endpoint is guarded by its own Shiro permission string.
 */
package com.selbelor.modules.calendar.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.calendar.entity.PurchaseFactoryCalendarHead;
import com.selbelor.modules.calendar.entity.PurchaseFactoryCalendarItem;
import com.selbelor.modules.calendar.service.PurchaseFactoryCalendarHeadService;
import com.selbelor.modules.calendar.service.PurchaseFactoryCalendarItemService;
import com.selbelor.modules.calendar.vo.PurchaseFactoryCalendarHeadVO;
import com.selbelor.modules.calendar.vo.PurchaseFactoryCalendarVO;
import com.selbelor.modules.calendar.vo.PurchaseFactorySettingCalendarVO;
import com.selbelor.modules.eightReport.rpc.service.InvokeMainDataRpcService;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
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
 * @Description: 工厂日历
 */
@RestController
@RequestMapping("/calendar/purchaseFactoryCalendar")
@Api(tags="工厂日历")
public class PurchaseFactoryCalendarController extends BaseController<PurchaseFactoryCalendarHead, PurchaseFactoryCalendarHeadService> {
	private static final Logger log = LoggerFactory.getLogger(PurchaseFactoryCalendarController.class);
	/**
	 * Head service used for every head write, where saveMain, updateMain, delMain and delBatchMain
	 * handle a head and its item rows together.
	 */
	@Autowired
	private PurchaseFactoryCalendarHeadService purchaseFactoryCalendarHeadService;
	/**
	 * Item service used here only to read a head's item rows by head id.
	 */
	@Autowired
	private PurchaseFactoryCalendarItemService purchaseFactoryCalendarItemService;

	/**
	 * Remote main-data service used by getFactory to list the organisations of type factory.
	 */
	@Autowired
	private InvokeMainDataRpcService invokeMainDataRpcService;

	/**
	 * 分页列表查询
	 *
	 * @param purchaseFactoryCalendarHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@AutoLog(value = "工厂日历-分页列表查询", logType = 2)
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("factoryCalendar#purchasefactoryCalendar:list")
	public Result<?> queryPageList(PurchaseFactoryCalendarHead purchaseFactoryCalendarHead,
								@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								@RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								HttpServletRequest req) {
		// Builds the filter from the fields bound onto the head bean and from the raw request
		// parameters, so query-string filters need no extra code here.
		QueryWrapper<PurchaseFactoryCalendarHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseFactoryCalendarHead, req.getParameterMap());
		// MyBatis-Plus pages are 1-based, so pageNo=2 with pageSize=10 returns rows 11 to 20.
		Page<PurchaseFactoryCalendarHead> page = new Page<PurchaseFactoryCalendarHead>(pageNo, pageSize);
		IPage<PurchaseFactoryCalendarHead> pageList = purchaseFactoryCalendarHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param purchaseFactoryCalendarHeadPage
	 * @return
	 */
	@AutoLog("工厂日历-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@SrmValidated
	@RequiresPermissions("factoryCalendar#purchasefactoryCalendar:add")
	public Result<?> add(@RequestBody PurchaseFactoryCalendarHeadVO purchaseFactoryCalendarHeadPage) {
		PurchaseFactoryCalendarHead purchaseFactoryCalendarHead = new PurchaseFactoryCalendarHead();
		// Head fields are copied by matching property names, and the item list is passed to
		// saveMain separately from the head entity.
		BeanUtils.copyProperties(purchaseFactoryCalendarHeadPage, purchaseFactoryCalendarHead);
		purchaseFactoryCalendarHeadService.saveMain(purchaseFactoryCalendarHead, purchaseFactoryCalendarHeadPage.getPurchaseFactoryCalendarItemList());
		return Result.ok(purchaseFactoryCalendarHead);
	}

	/**
	 * 获取工厂日历
	 *
	 * @param elsAccount
	 * @return
	 */
	@AutoLog("工厂日历-获取工厂日历")
	@ApiOperation(value="获取工厂日历", notes="获取工厂日历")
	@GetMapping(value = "/getCalendar")
	@RequiresPermissions("factoryCalendar#purchasefactoryCalendar:query")
	public Result<?> getCalendar(@RequestParam(name = "elsAccount") String elsAccount,
								 @RequestParam(name = "factory", required = false) String factory) {
		List<PurchaseFactoryCalendarHeadVO> list =
				purchaseFactoryCalendarHeadService.getCalendar(elsAccount, factory);
		// Ids are strings, so the reversed order is lexicographic: "9" sorts ahead of "10". A head
		// with a null id would make the comparator throw.
		list.sort(Comparator.comparing(BaseEntity::getId).reversed());
		return Result.ok(list);
	}

	/**
	 * 设定日历
	 *
	 * @param vo
	 * @return
	 */
	@AutoLog("工厂日历-设定日历")
	@ApiOperation(value="设定日历", notes="设定日历")
	@PostMapping(value = "/settingCalendar")
	@SrmValidated
	@RequiresPermissions("factoryCalendar#purchasefactoryCalendar:addCalendar")
	public Result<?> settingCalendar(@RequestBody PurchaseFactorySettingCalendarVO vo) {
		// A request with no head id or no day-offs returns success without calling the service, so
		// it changes nothing.
		if (CharSequenceUtil.isEmpty(vo.getHeadId()) || CollectionUtil.isEmpty(vo.getDayOffList())) {
			return Result.ok();
		}
		purchaseFactoryCalendarHeadService.settingCalendar(vo);
		return Result.ok();
	}

	/**
	 * 添加日历
	 *
	 * @param purchaseFactoryCalendarVO
	 * @return
	 */
	@AutoLog("工厂日历-添加日历")
	@ApiOperation(value = "添加日历", notes = "添加日历")
	@PostMapping(value = "/addCalendar")
	@SrmValidated
	@RequiresPermissions("factoryCalendar#purchasefactoryCalendar:addCalendar")
	public Result<?> addCalendar(@RequestBody PurchaseFactoryCalendarVO purchaseFactoryCalendarVO) {
		// The tenant comes from the request context, not the body, and is stamped on every head
		// and item written below.
		String elsAccount = TenantContext.getTenant();
		// A new formatter is created for each request. It is lenient by default, so an
		// out-of-range day such as 31 in a 30-day month rolls into the next month instead of
		// failing.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		List<PurchaseFactoryCalendarHead> headList = purchaseFactoryCalendarVO.getPurchaseFactoryCalendarHeadList();
		for (PurchaseFactoryCalendarHead head : headList) {
			// Each head gets a fresh item list built from the same day-off strings, so no item
			// object is shared between two heads' saves.
			List<PurchaseFactoryCalendarItem> itemList = new ArrayList<>();
			purchaseFactoryCalendarVO.getDayOffList().forEach(
					dayOff -> {
						PurchaseFactoryCalendarItem item = new PurchaseFactoryCalendarItem();
						try {
							item.setElsAccount(elsAccount);
							item.setDayOff(sdf.parse(dayOff));
						} catch (Exception e) {
							// A parse failure is thrown from inside the lambda and stops the whole
							// loop. Heads handled in earlier iterations have already been passed
							// to the service.
							throw new ELSBootException(I18nUtil.translate("i18n_alert_fail_calendarAdd", "添加日历失败：" + e.getMessage()));
						}
						itemList.add(item);
					}
			);
			head.setElsAccount(elsAccount);
			// The id found for this tenant and factory replaces any id sent in the body. A blank
			// result means no head exists yet, so saveMain creates one; otherwise updateMain
			// replaces the existing head's data using that id.
			String headId = purchaseFactoryCalendarHeadService.loadHeadId(elsAccount, head.getFactory());
			head.setId(headId);
			if (StringUtils.isBlank(head.getId())) {
				purchaseFactoryCalendarHeadService.saveMain(head, itemList);
			} else {
				purchaseFactoryCalendarHeadService.updateMain(head, itemList);
			}
		}
		return Result.ok(purchaseFactoryCalendarVO);
	}

	/**
	 * 获取组织架构工厂
	 *
	 * @param elsAccount
	 * @return
	 */
	@AutoLog(value = "工厂日历-获取组织架构工厂", logType = 2)
	@ApiOperation(value="获取组织架构工厂", notes="获取组织架构工厂")
	@GetMapping(value = "/getFactory")
	@RequiresPermissions("factoryCalendar#purchasefactoryCalendar:getFactory")
	public Result<?> getFactory(@RequestParam(name = "elsAccount") String elsAccount) {
		// The literal "factory" selects the organisation type to fetch for the given account.
		List<PurchaseOrganizationInfoDTO> factoryList = invokeMainDataRpcService.getOrgByOrgCode(elsAccount, "factory");
		return Result.ok(factoryList);
	}

	/**
	 * 编辑
	 *
	 * @param purchaseFactoryCalendarHeadPage
	 * @return
	 */
	@AutoLog(value = "工厂日历-编辑", logType = 2)
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions("factoryCalendar#purchasefactoryCalendar:edit")
	public Result<?> edit(@RequestBody PurchaseFactoryCalendarHeadVO purchaseFactoryCalendarHeadPage) {
		PurchaseFactoryCalendarHead purchaseFactoryCalendarHead = new PurchaseFactoryCalendarHead();
		BeanUtils.copyProperties(purchaseFactoryCalendarHeadPage, purchaseFactoryCalendarHead);
		// Unlike add, the items go to updateMain, which receives the head id copied from the VO.
		purchaseFactoryCalendarHeadService.updateMain(purchaseFactoryCalendarHead, purchaseFactoryCalendarHeadPage.getPurchaseFactoryCalendarItemList());
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("工厂日历-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("factoryCalendar#purchasefactoryCalendar:delete")
	public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		// delMain takes only the head id, so removing the head's item rows is left to the service.
		purchaseFactoryCalendarHeadService.delMain(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("工厂日历-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("factoryCalendar#purchasefactoryCalendar:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
		// The ids are split on commas, so "a,b" becomes [a, b]. "a,,b" yields an empty id in the
		// middle, while trailing empty segments are dropped by String.split.
		purchaseFactoryCalendarHeadService.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("工厂日历-通过id查询")
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("factoryCalendar#purchasefactoryCalendar:query")
	public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		// getById returns null for an unknown id, and the following copyProperties then fails
		// because its source is null.
		PurchaseFactoryCalendarHead purchaseFactoryCalendarHead = purchaseFactoryCalendarHeadService.getById(id);
		PurchaseFactoryCalendarHeadVO purchaseFactoryCalendarHeadVO = new PurchaseFactoryCalendarHeadVO();
		BeanUtils.copyProperties(purchaseFactoryCalendarHead, purchaseFactoryCalendarHeadVO);

		// Items are read separately by head id and attached to the VO, so the response holds the
		// head and its rows together.
		List<PurchaseFactoryCalendarItem> purchaseFactoryCalendarItemList = purchaseFactoryCalendarItemService.selectByMainId(id);
		purchaseFactoryCalendarHeadVO.setPurchaseFactoryCalendarItemList(purchaseFactoryCalendarItemList);
		return Result.ok(purchaseFactoryCalendarHeadVO);
	}

	/**
	 * 通过工厂日历头表id查询
	 *
	 * @param id
	 * @return
	 */
   @ApiOperation(value="通过工厂日历头表id查询工厂日历行表", notes="通过工厂日历头表id查询工厂日历行表")
	@GetMapping(value = "/queryPurchaseFactoryCalendarItemByMainId")
	@RequiresPermissions("factoryCalendar#purchasefactoryCalendar:query")
    public Result<?> queryPurchaseFactoryCalendarItemListByMainId(@RequestParam(name="id",required=true) String id) {
        // Returns only the item rows, without the head, for callers that already hold the head.
        List<PurchaseFactoryCalendarItem> purchaseFactoryCalendarItemList =purchaseFactoryCalendarItemService.selectByMainId(id);
        return Result.ok(purchaseFactoryCalendarItemList);
    }

}
