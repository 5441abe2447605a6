/*
 * Serves tenant-scoped factory calendars over REST: a head record owns a list of day items, and
 * each day item has a day_off date and a day_type. Add and edit copy the posted VO onto a head
 * entity and hand it to the head service together with the VO's item list, so the service saves
 * both levels together. The list endpoint returns upcoming visit days, or builds a three-month
 * default when none are stored. Lookups by id filter the head on the tenant from TenantContext
 * before items are read. Config reads and calendar setting go straight to the head and config
 * services.
 */
package com.selbelor.modules.calendar.controller;

import cn.hutool.core.date.LocalDateTimeUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.DateUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.calendar.constants.ElsCalendarConstant;
import com.selbelor.modules.calendar.entity.ElsCalendarConfig;
import com.selbelor.modules.calendar.entity.ElsCalendarHead;
import com.selbelor.modules.calendar.entity.ElsCalendarItem;
import com.selbelor.modules.calendar.service.ElsCalendarConfigService;
import com.selbelor.modules.calendar.service.ElsCalendarHeadService;
import com.selbelor.modules.calendar.service.ElsCalendarItemService;
import com.selbelor.modules.calendar.vo.CalendarSaveVO;
import com.selbelor.modules.calendar.vo.ElsCalendarHeadVO;
import com.selbelor.modules.calendar.vo.ElsSettingCalendarVO;
import com.selbelor.modules.calendar.vo.SingleSettingConfigVO;
import com.selbelor.modules.eightReport.rpc.service.InvokeMainDataRpcService;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.text.ParseException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.collections.CollectionUtils;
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
 * @Description: 工厂日历
 */
@RestController
@RequestMapping("/calendar/purchaseFactoryCalendar")
@Slf4j
@Tag(name="工厂日历")
public class ElsCalendarController extends BaseController<ElsCalendarHead, ElsCalendarHeadService> {
	/**
	 * Head service for saving, editing, deleting and configuring calendars; it is the same entity
	 * service type the base controller is bound to.
	 */
	@Autowired
	private ElsCalendarHeadService purchaseFactoryCalendarHeadService;
	/**
	 * Reads day items, both per head and across accounts for the visit list.
	 */
	@Autowired
	private ElsCalendarItemService purchaseFactoryCalendarItemService;

	/**
	 * Remote main-data lookup used only to list an account's factory organizations.
	 */
	@Autowired
	private InvokeMainDataRpcService invokeMainDataRpcService;

	/**
	 * Supplies the batch config read by getCalendarConfig.
	 */
	@Autowired
	private ElsCalendarConfigService calendarConfigService;

	/**
	 * 分页列表查询
	 * @param purchaseFactoryCalendarItem
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@AutoLog(value = "工厂日历-分页列表查询", logType = 2)
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("factoryCalendar#purchasefactoryCalendar:list")
	@PermissionDataView(businessType = "calendar")
	public Result<?> queryPageList(ElsCalendarItem purchaseFactoryCalendarItem,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) throws ParseException {
		// Both account and creator are needed to scope the query and the holiday fallback, so a
		// blank in either returns an empty page instead of an unscoped result.
		if (StrUtil.isBlank(purchaseFactoryCalendarItem.getElsAccount()) || StrUtil.isBlank(purchaseFactoryCalendarItem.getCreateBy())) {
			return Result.ok(new Page<>());
		}

		// Starts from conditions built from the bound item fields and raw request parameters, then
		// narrows them below.
		QueryWrapper<ElsCalendarItem> queryWrapper = QueryGenerator.initQueryWrapper(purchaseFactoryCalendarItem, req.getParameterMap());
		// 获取当前时间
		LocalDateTime now = LocalDateTimeUtil.now();
		// 获取明天的日期
		LocalDate localDate = now.toLocalDate().plusDays(1);
		// Only days from tomorrow on are listed; the date is compared as a yyyy-MM-dd string, so
		// today is always excluded.
		queryWrapper.ge("day_off", LocalDateTimeUtil.format(localDate, DateTimeFormatter.ofPattern("yyyy-MM-dd")));
		// Holiday rows share the table, so only visit days are listed.
		queryWrapper.eq("day_type", ElsCalendarConstant.DAY_TYPE_VISIT);
		queryWrapper.orderByAsc("day_off");
		Page<ElsCalendarItem> page = new Page<ElsCalendarItem>(pageNo, pageSize);
		// Pages without the account filter the base query would add; scoping comes from the
		// wrapper built above.
		IPage<ElsCalendarItem> pageList = purchaseFactoryCalendarItemService.selectWithoutElsAccountPageList(page, queryWrapper);

		// With no stored visit days, every non-holiday day in the next three months is offered as
		// a visit day.
		if (CollectionUtils.isEmpty(pageList.getRecords())) {
			// Holiday dates come back as strings and are matched by string equality, so they must
			// use the same yyyy-MM-dd format as dateStr.
			List<String> holidays = purchaseFactoryCalendarItemService.selectWithoutElsAccountHolidayList(purchaseFactoryCalendarItem.getElsAccount(), purchaseFactoryCalendarItem.getCreateBy(),
					LocalDateTimeUtil.format(localDate, DateTimeFormatter.ofPattern("yyyy-MM-dd")));
			List<ElsCalendarItem> newList = new ArrayList<>();
			// 获取三个月后的日期
			LocalDate afterThreeMonth = localDate.plusMonths(3).plusDays(1);
			for (LocalDate localDate1 = localDate; localDate1.isBefore(afterThreeMonth); localDate1 = localDate1.plusDays(1)) {
				// Generated items carry only dayOff; they have no id, head or day type because
				// they are never saved.
				ElsCalendarItem item = new ElsCalendarItem();
				String dateStr = LocalDateTimeUtil.format(localDate1, DateTimeFormatter.ofPattern("yyyy-MM-dd"));
				if (!holidays.contains(dateStr)) {
					// Round-trips through the string so dayOff is a Date at midnight of that day.
					Date dayOff = DateUtils.parseDate(dateStr, "yyyy-MM-dd");
					item.setDayOff(dayOff);
					newList.add(item);
				}
			}
			// Returns all generated days as one page, ignoring pageNo and pageSize; current is 1
			// and size equals the day count.
			pageList = new Page<>(1, newList.size(), 1);
			pageList.setRecords(newList);
		}
		return Result.ok(pageList);
	}


	/**
	 *   添加
	 * @param purchaseFactoryCalendarHeadPage
	 * @return
	 */
	@AutoLog("工厂日历-添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@SrmValidated
	@RequiresPermissions("factoryCalendar#purchasefactoryCalendar:add")
	@PermissionDataOpt(businessType = "calendar",beanClass = ElsCalendarHeadService.class)
	public Result<?> add(@RequestBody ElsCalendarHeadVO purchaseFactoryCalendarHeadPage) {
		ElsCalendarHead purchaseFactoryCalendarHead = new ElsCalendarHead();
		// Copies the same-named properties onto the entity; the item list stays on the VO and is
		// passed separately.
		BeanUtils.copyProperties(purchaseFactoryCalendarHeadPage, purchaseFactoryCalendarHead);
		// The head is saved first by the service, so the returned entity carries whatever the
		// service filled in.
		purchaseFactoryCalendarHeadService.saveMain(purchaseFactoryCalendarHead, purchaseFactoryCalendarHeadPage.getPurchaseFactoryCalendarItemList());
		return Result.ok(purchaseFactoryCalendarHead);
	}

	/**
	 *  获取工厂日历
	 * @return
	 */
	@AutoLog("工厂日历-获取工厂日历")
	@Operation(summary = "获取工厂日历", description = "获取工厂日历")
	@GetMapping(value = "/getCalendar")
	@RequiresPermissions("factoryCalendar#purchasefactoryCalendar:query")
	public Result<?> getCalendar() {
		List<ElsCalendarHeadVO> list = purchaseFactoryCalendarHeadService.getCalendar();
		// Newest ids come first; the service result must be a mutable list because it is sorted in
		// place.
		list.sort(Comparator.comparing(ParentEntity::getId).reversed());
		return Result.ok(list);
	}

	/**
	 * 	设定日历
	 * @param vo
	 * @return
	 */
	@AutoLog("工厂日历-设定日历")
	@Operation(summary = "设定日历", description = "设定日历")
	@PostMapping(value = "/settingCalendar")
	@SrmValidated
	@RequiresPermissions("factoryCalendar#purchasefactoryCalendar:addCalendar")
	public Result<?> settingCalendar(@RequestBody ElsSettingCalendarVO vo) {
		// With no current date there is nothing to set, so the call succeeds without touching
		// data.
		if (StrUtil.isBlank(vo.getCurrentDate())) {
			return Result.ok();
		}
		purchaseFactoryCalendarHeadService.settingCalendar(vo);
		return Result.ok();
	}

	/**
	 * 添加日历
	 * @param calendarSaveVO
	 * @return
	 */
	@AutoLog("工厂日历-添加日历")
	@Operation(summary = "添加日历", description = "添加日历")
	@PostMapping(value = "/addCalendar")
	@SrmValidated
	@RequiresPermissions("factoryCalendar#purchasefactoryCalendar:addCalendar")
	public Result<?> addCalendar(@RequestBody CalendarSaveVO calendarSaveVO) {
		// Validation runs through SrmValidated before the service stores the posted calendar.
		purchaseFactoryCalendarHeadService.addCalendar(calendarSaveVO);
		return Result.ok();
	}

	/**
	 * 获取组织架构工厂
	 * @return
	 */
	@AutoLog(value = "工厂日历-获取组织架构工厂", logType = 2)
	@Operation(summary = "获取组织架构工厂", description = "获取组织架构工厂")
	@GetMapping(value = "/getFactory")
	@RequiresPermissions("factoryCalendar#purchasefactoryCalendar:getFactory")
	public Result<?> getFactory(@RequestParam("elsAccount") String elsAccount) {
		// Asks main data for organizations of type "factory" under the given account; the account
		// comes from the caller, not the tenant context.
		List<PurchaseOrganizationInfoDTO> factoryList = invokeMainDataRpcService.getOrgByOrgCode(elsAccount, "factory");
		return Result.ok(factoryList);
	}

	/**
	 *  编辑
	 * @param purchaseFactoryCalendarHeadPage
	 * @return
	 */
	@AutoLog(value = "工厂日历-编辑", logType = 2)
	@Operation(summary="编辑", description="编辑")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions("factoryCalendar#purchasefactoryCalendar:edit")
	@PermissionDataOpt(businessType = "calendar",beanClass = ElsCalendarHeadService.class)
	public Result<?> edit(@RequestBody ElsCalendarHeadVO purchaseFactoryCalendarHeadPage) {
		ElsCalendarHead purchaseFactoryCalendarHead = new ElsCalendarHead();
		// The item list is not copied onto the head; updateMain gets it separately below.
		BeanUtils.copyProperties(purchaseFactoryCalendarHeadPage, purchaseFactoryCalendarHead);
		purchaseFactoryCalendarHeadService.updateMain(purchaseFactoryCalendarHead, purchaseFactoryCalendarHeadPage.getPurchaseFactoryCalendarItemList());
		// Reply comes from the base controller's shared success result.
		return commonSuccessResult(3);
	}



	/**
	 *   通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog("工厂日历-通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("factoryCalendar#purchasefactoryCalendar:delete")
	@PermissionDataOpt(businessType = "calendar",beanClass = ElsCalendarHeadService.class)
	public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		// Deletion is delegated to delMain by head id.
		purchaseFactoryCalendarHeadService.delMain(id);
		return commonSuccessResult(4);
	}
	/**
	 *  批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog("工厂日历-批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("factoryCalendar#purchasefactoryCalendar:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
		// ids is comma-separated; pieces are passed as-is with no trimming, and an empty string
		// yields one empty id.
		purchaseFactoryCalendarHeadService.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}
	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@AutoLog("工厂日历-通过id查询")
	@Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("factoryCalendar#purchasefactoryCalendar:query")
	public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		// Matching on both id and the current tenant returns a head only if it belongs to the
		// caller's account.
		ElsCalendarHead purchaseFactoryCalendarHead = purchaseFactoryCalendarHeadService.getOne(new QueryWrapper<ElsCalendarHead>().eq("id",id).eq("els_account", TenantContext.getTenant()));
		ElsCalendarHeadVO purchaseFactoryCalendarHeadVO = new ElsCalendarHeadVO();
		BeanUtils.copyProperties(purchaseFactoryCalendarHead, purchaseFactoryCalendarHeadVO);
        // Items are fetched by the raw id after the head lookup.
        List<ElsCalendarItem> purchaseFactoryCalendarItemList = purchaseFactoryCalendarItemService.selectByMainId(id);
        purchaseFactoryCalendarHeadVO.setPurchaseFactoryCalendarItemList(purchaseFactoryCalendarItemList);
		return Result.ok(purchaseFactoryCalendarHeadVO);
	}

	/**
	 * 通过工厂日历头表id查询
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过工厂日历头表id查询工厂日历行表", description = "通过工厂日历头表id查询工厂日历行表")
	@GetMapping(value = "/queryPurchaseFactoryCalendarItemByMainId")
    @RequiresPermissions("factoryCalendar#purchasefactoryCalendar:query")
	public Result<?> queryPurchaseFactoryCalendarItemListByMainId(@RequestParam(name = "id", required = true) String id) {
		ElsCalendarHead purchaseFactoryCalendarHead = purchaseFactoryCalendarHeadService.getOne(new QueryWrapper<ElsCalendarHead>().eq("id",id).eq("els_account", TenantContext.getTenant()));
		// Items are returned only when the head is found for the current tenant; otherwise an
		// empty list hides another tenant's data.
		if (purchaseFactoryCalendarHead == null) {
			return Result.ok(new ArrayList<ElsCalendarItem>());
		}
		List<ElsCalendarItem> purchaseFactoryCalendarItemList = purchaseFactoryCalendarItemService.selectByMainId(id);
		return Result.ok(purchaseFactoryCalendarItemList);
	}

	/**
	 *   获取单日配置信息
	 * @param currentDate
	 * @return
	 */
	@AutoLog("获取单日配置信息")
	@Operation(summary = "获取单日配置信息", description = "获取单日配置信息")
	@GetMapping(value = "/getSettingConfig")
	public Result<?> getSettingConfig(String currentDate) {
		// currentDate is passed through unvalidated; its format is whatever the service expects.
		SingleSettingConfigVO configVO = purchaseFactoryCalendarHeadService.getSettingConfig(currentDate);
		return Result.ok(configVO);
	}

	/**
	 *   获取批量配置信息
	 * @param configType
	 * @return
	 */
	@AutoLog("获取批量配置信息")
	@Operation(summary = "获取批量配置信息", description = "获取批量配置信息")
	@GetMapping(value = "/getCalendarConfig")
	public Result<?> getCalendarConfig(String configType) {
		// configType selects the config, matching the visit or holiday codes in
		// ElsCalendarConstant.
		ElsCalendarConfig config = calendarConfigService.getCalendarConfig(configType);
		return Result.ok(config);
	}

}
