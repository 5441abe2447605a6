package com.selbelor.modules.calendar.controller;

import cn.hutool.core.date.LocalDateTimeUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.DateUtils;
import com.selbelor.config.mybatis.TenantContext;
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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.text.ParseException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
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
public class ElsCalendarController extends BaseController<ElsCalendarHead, ElsCalendarHeadService> {
	 private static final Logger log = LoggerFactory.getLogger(ElsCalendarController.class);

    @Autowired
    private ElsCalendarHeadService purchaseFactoryCalendarHeadService;
	@Autowired
	private ElsCalendarItemService purchaseFactoryCalendarItemService;

	@Autowired
	private InvokeMainDataRpcService invokeMainDataRpcService;
	
	@Autowired
	private ElsCalendarConfigService calendarConfigService;

	/**
	 * 分页列表查询
	 *
	 * @param purchaseFactoryCalendarItem
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@AutoLog(value = "工厂日历-分页列表查询" , logType=2)
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("factoryCalendar#purchasefactoryCalendar:list")
   	@PermissionDataView(businessType = "calendar")
	public Result<?> queryPageList(ElsCalendarItem purchaseFactoryCalendarItem,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) throws ParseException {
		Page<ElsCalendarItem> page = null;
		IPage<ElsCalendarItem> pageList = null;
		/**
		 * 1、查询参数 elsAccount createBy 不能为空，
		 */
		if (StringUtils.isBlank(purchaseFactoryCalendarItem.getElsAccount()) ||
				StringUtils.isBlank(purchaseFactoryCalendarItem.getCreateBy())) {
			// A missing account or creator yields an empty page rather than an error, so callers
			// cannot tell bad input from no data.
			return Result.ok(new Page<>());
		}

		// 添加查询条件
		QueryWrapper<ElsCalendarItem> queryWrapper = QueryGenerator.initQueryWrapper(purchaseFactoryCalendarItem, req.getParameterMap());
		// 从明天开始的拜访日
		LocalDateTime now = LocalDateTimeUtil.now();
		// "Tomorrow" comes from the server clock, so today's visit days are never listed, and the
		// cut-over follows the server's time zone.
		LocalDate tomorrow = now.toLocalDate().plusDays(1);
		// day_off is compared against a yyyy-MM-dd string, so the column's values must sort the
		// same way as this format.
		queryWrapper.ge("day_off", LocalDateTimeUtil.format(tomorrow, DateTimeFormatter.ofPattern("yyyy-MM-dd")));
		queryWrapper.eq("day_type", "visit");
		queryWrapper.orderByAsc("day_off");

		// Paging applies only to stored visit days. The generated fallback list below is not
		// paged.
		page = new Page<>(pageNo, pageSize);
		/** 查询未来的拜访日 */
		pageList = purchaseFactoryCalendarItemService.selectWithoutElsAccountPageList(page, queryWrapper);
		/** 如果未来的拜访日为空 生成日期列表*/
		if (CollectionUtils.isEmpty(pageList.getRecords())) {
			// 从明天开始的休息日
			List<String> dbList = purchaseFactoryCalendarItemService.selectWithoutElsAccountHolidayList(purchaseFactoryCalendarItem.getElsAccount(), purchaseFactoryCalendarItem.getCreateBy(), LocalDateTimeUtil.format(tomorrow, DateTimeFormatter.ofPattern("yyyy-MM-dd")));
			/** 生成日期列表 从当前日期的第二天开始 到三个月后（含），跳过休息日 */
			List<ElsCalendarItem> newList = new ArrayList<>();
			// The end bound is exclusive, so adding one day makes the day exactly three months
			// after tomorrow the last generated day. plusMonths clamps to the month's last valid
			// day, so a tomorrow on the 31st ends on the 30th or earlier in a shorter month.
			LocalDate afterThreeMonth = tomorrow.plusMonths(3).plusDays(1);
			for (LocalDate tmpDay = tomorrow; tmpDay.isBefore(afterThreeMonth); tmpDay = tmpDay.plusDays(1)) {
				ElsCalendarItem localitem = new ElsCalendarItem();
				String dayoff = LocalDateTimeUtil.format(tmpDay, DateTimeFormatter.ofPattern("yyyy-MM-dd"));
				// This is a string match, so it holds only while the holiday query returns dates
				// in the same yyyy-MM-dd form that is built here.
				if(dbList.contains(dayoff)) {
					continue;
				}
				// This re-parses the formatted day, so each Date is midnight of that day in the
				// default time zone. A ParseException here propagates out of the method.
				Date date = DateUtils.parseDate(dayoff, "yyyy-MM-dd");
				
				localitem.setDayOff(date);
				newList.add(localitem);
			}
			// The generated list ignores pageNo and pageSize and is returned whole as page 1. The
			// page size is set to the list length, so a list with every day skipped gives a size
			// of 0.
			pageList = new Page<>(1, newList.size(), 1);
			pageList.setRecords(newList);
		}
		return Result.ok(pageList);
	}
	
	/**
	 *   添加
	 *
	 * @param purchaseFactoryCalendarHeadPage
	 * @return
	 */
	@AutoLog("工厂日历-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@SrmValidated
	@RequiresPermissions("factoryCalendar#purchasefactoryCalendar:add")
	@PermissionDataOpt(businessType = "calendar", beanClass = ElsCalendarHeadService.class)
	public Result<?> add(@RequestBody ElsCalendarHeadVO purchaseFactoryCalendarHeadPage) {
		ElsCalendarHead purchaseFactoryCalendarHead = new ElsCalendarHead();
		// Only properties with matching names and types are copied. The row list is passed
		// separately to saveMain so that the head and rows are saved together.
		BeanUtils.copyProperties(purchaseFactoryCalendarHeadPage, purchaseFactoryCalendarHead);
		purchaseFactoryCalendarHeadService.saveMain(purchaseFactoryCalendarHead, purchaseFactoryCalendarHeadPage.getPurchaseFactoryCalendarItemList());
		return Result.ok(purchaseFactoryCalendarHead);
	}

	/**
	 * 获取工厂日历
	 *
	 * @return
	 */
	@AutoLog("工厂日历-获取工厂日历")
	@ApiOperation(value="获取工厂日历", notes="获取工厂日历")
	@GetMapping(value = "/getCalendar")
	@RequiresPermissions("factoryCalendar#purchasefactoryCalendar:query")
	public Result<?> getCalendar() {
		List<ElsCalendarHeadVO> list = purchaseFactoryCalendarHeadService.getCalendar();
		// 按id倒序排序
		list.sort(Comparator.comparing(BaseEntity::getId).reversed());
		return Result.ok(list);
	}

	/**
	 * 设定日历
	 * @param vo
	 * @return
	 */
	@AutoLog("工厂日历-设定日历")
	@ApiOperation(value="设定日历", notes="设定日历")
	@PostMapping(value = "/settingCalendar")
	@SrmValidated
	@RequiresPermissions("factoryCalendar#purchasefactoryCalendar:addCalendar")
	public Result<?> settingCalendar(@RequestBody ElsSettingCalendarVO vo) {
		// A blank currentDate is treated as a no-op and still reports success.
		if (StringUtils.isBlank(vo.getCurrentDate())) {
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
	@ApiOperation(value="添加日历", notes="添加日历")
	@PostMapping(value = "/addCalendar")
	@SrmValidated
	@RequiresPermissions("factoryCalendar#purchasefactoryCalendar:addCalendar")
	public Result<?> addCalendar(@RequestBody CalendarSaveVO calendarSaveVO) {
		purchaseFactoryCalendarHeadService.addCalendar(calendarSaveVO);
		return Result.ok();
	}

	/**
	 * 获取组织架构工厂
	 * @param elsAccount
	 * @return
	 */
	@AutoLog(value = "工厂日历-获取组织架构工厂" , logType=2)
	@ApiOperation(value="获取组织架构工厂", notes="获取组织架构工厂")
	@GetMapping(value = "/getFactory")
	@RequiresPermissions("factoryCalendar#purchasefactoryCalendar:getFactory")
	public Result<?> getFactory(@RequestParam(name="elsAccount", required = true)String elsAccount) {
		// The account is passed as the organisation code, and only organisations of type "factory"
		// are requested.
		List<PurchaseOrganizationInfoDTO> factoryList = invokeMainDataRpcService.getOrgByOrgCode(elsAccount,"factory");
		return Result.ok(factoryList);
	}

	/**
	 *  编辑
	 *
	 * @param purchaseFactoryCalendarHeadPage
	 * @return
	 */
	@AutoLog(value = "工厂日历-编辑" , logType=2)
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions("factoryCalendar#purchasefactoryCalendar:edit")
    @PermissionDataOpt(businessType = "calendar", beanClass = ElsCalendarHeadService.class)
	public Result<?> edit(@RequestBody ElsCalendarHeadVO purchaseFactoryCalendarHeadPage) {
		ElsCalendarHead purchaseFactoryCalendarHead = new ElsCalendarHead();
		// As in add, the row list goes to updateMain separately from the copied head fields.
		BeanUtils.copyProperties(purchaseFactoryCalendarHeadPage, purchaseFactoryCalendarHead);
		purchaseFactoryCalendarHeadService.updateMain(purchaseFactoryCalendarHead, purchaseFactoryCalendarHeadPage.getPurchaseFactoryCalendarItemList());
		return commonSuccessResult(3);
	}

	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("工厂日历-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("factoryCalendar#purchasefactoryCalendar:delete")
    @PermissionDataOpt(businessType = "calendar", beanClass = ElsCalendarHeadService.class)
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		purchaseFactoryCalendarHeadService.delMain(id);
		return commonSuccessResult(4);
	}

	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("工厂日历-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("factoryCalendar#purchasefactoryCalendar:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		// String.split drops trailing empty parts but keeps inner ones, so "a,,b" passes an empty
		// id, and an empty parameter passes a single empty id.
		this.purchaseFactoryCalendarHeadService.delBatchMain(Arrays.asList(ids.split(",")));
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
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// The head is limited to the current tenant, but the rows below are fetched by id alone.
		ElsCalendarHead purchaseFactoryCalendarHead = purchaseFactoryCalendarHeadService.getOne(new QueryWrapper<ElsCalendarHead>().eq("id",id).eq("els_account", TenantContext.getTenant()));
		ElsCalendarHeadVO purchaseFactoryCalendarHeadVO = new ElsCalendarHeadVO();
		BeanUtils.copyProperties(purchaseFactoryCalendarHead, purchaseFactoryCalendarHeadVO);
		List<ElsCalendarItem> purchaseFactoryCalendarItemList = purchaseFactoryCalendarItemService.selectByMainId(id);
		purchaseFactoryCalendarHeadVO.setPurchaseFactoryCalendarItemList(purchaseFactoryCalendarItemList);
		return Result.ok(purchaseFactoryCalendarHeadVO);
	}

	/**
	 * 通过工厂日历头表id查询工厂日历行表
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过工厂日历头表id查询工厂日历行表", notes="通过工厂日历头表id查询工厂日历行表")
	@GetMapping(value = "/queryPurchaseFactoryCalendarItemByMainId")
	@RequiresPermissions("factoryCalendar#purchasefactoryCalendar:query")
	public Result<?> queryPurchaseFactoryCalendarItemListByMainId(@RequestParam(name = "id", required = true) String id) {
		// The head is looked up under the current tenant first because selectByMainId filters by
		// id alone. A head id from another tenant therefore yields an empty list instead of its
		// rows.
		ElsCalendarHead purchaseFactoryCalendarHead = purchaseFactoryCalendarHeadService.getOne(new QueryWrapper<ElsCalendarHead>().eq("id",id).eq("els_account", TenantContext.getTenant()));
		if (purchaseFactoryCalendarHead == null) {
			return Result.ok(new ArrayList<ElsCalendarItem>());
		}
		List<ElsCalendarItem> purchaseFactoryCalendarItemList = purchaseFactoryCalendarItemService.selectByMainId(id);
		return Result.ok(purchaseFactoryCalendarItemList);
	}
	/**
	 * 获取单日配置信息
	 * @param currentDate
	 * @return
	 */
	@AutoLog("获取单日配置信息")
	@ApiOperation(value="获取单日配置信息", notes="获取单日配置信息")
	@GetMapping(value = "/getSettingConfig")
	public Result<?> getSettingConfig(String currentDate) {
		SingleSettingConfigVO configVO = purchaseFactoryCalendarHeadService.getSettingConfig(currentDate);
		return Result.ok(configVO);
	}
	
	/**
	 * 获取批量配置信息
	 * @param configType
	 * @return
	 */
	@AutoLog("获取批量配置信息")
	@ApiOperation(value="获取批量配置信息", notes="获取批量配置信息")
	@GetMapping(value = "/getCalendarConfig")
	public Result<?> getCalendarConfig(String configType) {
		ElsCalendarConfig config = calendarConfigService.getCalendarConfig(configType);
		return Result.ok(config);
	}

}
