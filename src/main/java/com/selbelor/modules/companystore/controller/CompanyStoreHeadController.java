/*
 * REST endpoints for company store records, their monitored-shop variants and the product and
 * influencer analysis lists derived from them, scoped to the current tenant. List endpoints build
 * a MyBatis-Plus QueryWrapper from the bound entity and the raw request parameters, add tenant and
 * filter conditions, and pass it with a Page to the services, which run the query. Write endpoints
 * stamp the logged-in sub-account as admin, copy the VO onto a new CompanyStoreHead, and then pass
 * both to the service, which persists the head and its related rows. Reads for shop details,
 * charts, goods and influencers are thin pass-throughs to CompanyStoreHeadService.
 */
package com.selbelor.modules.companystore.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.PermissionDataRpcService;
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.companystore.dto.CompanyGoodsHeadQueryDTO;
import com.selbelor.modules.companystore.dto.CompanyStoreHeadQueryDTO;
import com.selbelor.modules.companystore.dto.CompanyTopmanItemQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyGoodsHead;
import com.selbelor.modules.companystore.entity.CompanyStoreHead;
import com.selbelor.modules.companystore.entity.CompanyStoreItem;
import com.selbelor.modules.companystore.entity.CompanyStoreOrderItem;
import com.selbelor.modules.companystore.enumerate.CompanyStoreAuthStatusEnum;
import com.selbelor.modules.companystore.excel.CompanyStoreHeadExportServiceImpl;
import com.selbelor.modules.companystore.query.CompanyGoodsHeadQueryParam;
import com.selbelor.modules.companystore.query.CompanyStoreHeadQueryParam;
import com.selbelor.modules.companystore.query.CompanyTopmanRecordQueryParam;
import com.selbelor.modules.companystore.service.CompanyGoodsHeadService;
import com.selbelor.modules.companystore.service.CompanyStoreHeadService;
import com.selbelor.modules.companystore.service.CompanyStoreItemService;
import com.selbelor.modules.companystore.service.CompanyStoreTopmanRecordService;
import com.selbelor.modules.companystore.vo.ChartsVO;
import com.selbelor.modules.companystore.vo.CompanyStoreHeadVO;
import com.selbelor.modules.companystore.vo.CompanyTopmanItemVO;
import com.selbelor.modules.companystore.vo.DyShopItemsVO;
import com.selbelor.modules.companystore.vo.KsShopItemsVO;
import com.selbelor.modules.companystore.vo.TopMansVO;
import com.selbelor.modules.sms.api.dto.SmsDto;
import com.selbelor.modules.sms.api.dto.SmsResult;
import com.selbelor.modules.sms.api.service.SmsRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 企业店铺信息头
 */
@Slf4j
@RestController
@RequestMapping("/companystore/companyStoreHead")
@Api(tags="企业店铺信息头")
public class CompanyStoreHeadController extends BaseController<CompanyStoreHead, CompanyStoreHeadService> {

	@Autowired
	private CompanyStoreHeadService companyStoreHeadService;

	@Autowired
	private CompanyStoreTopmanRecordService companyStoreTopmanRecordService;

	@Autowired
	private CompanyGoodsHeadService companyGoodsHeadService;

	/**
	 * Supplies the per-store statistics rows, keyed by headId, that monitorList merges into each
	 * page of heads.
	 */
	@Autowired
	private CompanyStoreItemService itemService;

	/**
	 * Provides the caller's organisation code, which monitorAdd uses to keep monitored shops
	 * unique per organisation.
	 */
	@Autowired
	private SubaccountOrgRpcService subaccountOrgRpcService;

	@Autowired
	private PermissionDataRpcService permissionDataRpcService;

	@Autowired
	private SmsRpcService smsRpcService;

	@ApiOperation(value = "店铺列表", notes = "店铺列表")
    @GetMapping("/queryList")
	@PermissionDataView(businessType = "companyStore")
	public Result<?> queryList(CompanyStoreHead companyStoreHead, CompanyStoreHeadQueryDTO queryDTO,
								@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								@RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								HttpServletRequest req) {
		// Only the tenant condition is added to the generated wrapper, so rows from other
		// els_account values never reach this page.
		QueryWrapper<CompanyStoreHead> queryWrapper = QueryGenerator.initQueryWrapper(companyStoreHead, req.getParameterMap());
		Page<CompanyStoreHead> page = new Page<>(pageNo, pageSize);
		queryWrapper.eq("els_account",TenantContext.getTenant());
		return Result.ok(companyStoreHeadService.page(page,queryWrapper));
	}

    @ApiOperation(value="店铺列表", notes="店铺列表")
	@GetMapping(value = "/list")
	@PermissionDataView(businessType = "companyStore")
	public Result<?> queryPageList(CompanyStoreHead companyStoreHead,CompanyStoreHeadQueryDTO queryDTO,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Read once up front because the platform value picks which category condition is added
		// further down.
		String PLATFORM = queryDTO.getPlatform();
		// The query-param helper builds the base wrapper, and the range and status filters below
		// are appended to it as extra AND conditions.
		QueryWrapper<CompanyStoreHead> queryWrapper = CompanyStoreHeadQueryParam.getQueryParam(companyStoreHead,req.getParameterMap(),queryDTO);
		//商家类型查询
        if(StrUtil.isNotBlank(queryDTO.getKsShopType())){
            queryWrapper.eq("type", queryDTO.getKsShopType());
        }
		//达人数量查询
		if(StrUtil.isNotBlank(queryDTO.getKsTopManNum())) {
			// A range is written "min-max" and either side may be blank: "10-50" gives ge 10 and
			// le 50, "10-" splits to ["10"] so only ge applies, and "-50" splits to ["", "50"] so
			// only le applies.
			String [] split = queryDTO.getKsTopManNum().split("-");
			// A lone "-" splits to an empty array because Java drops trailing empty strings, and
			// this check keeps split[0] from throwing.
			if (ObjectUtil.isNotEmpty(split)) {
				if (ObjectUtil.isNotEmpty(split[0])) {
					queryWrapper.ge("topmanNum", split[0]);
				}
				if (split.length == 2 && ObjectUtil.isNotEmpty(split[1])) {
					queryWrapper.le("topmanNum", split[1]);
				}
			}
		}
		//总销售额区间查询
		if(StrUtil.isNotBlank(queryDTO.getKsSales())){
			// Follows the same "min-max" parsing as the influencer count, here bounding the
			// salesAmountMax column.
			String [] split = queryDTO.getKsSales().split("-");
			if(ObjectUtil.isNotEmpty(split)){
				if(ObjectUtil.isNotEmpty(split[0])){
					queryWrapper.ge("salesAmountMax",split[0]);
				}
				if(split.length == 2 && ObjectUtil.isNotEmpty(split[1])){
					queryWrapper.le("salesAmountMax", split[1]);
				}
			}

		}
		//商品数量查询
		if(StrUtil.isNotBlank(queryDTO.getKsItemsNum())){
			// Follows the same "min-max" parsing again, bounding goodsNum.
			String [] split = queryDTO.getKsItemsNum().split("-");
			if(ObjectUtil.isNotEmpty(split)){
				if(ObjectUtil.isNotEmpty(split[0])){
					queryWrapper.ge("goodsNum",split[0]);
				}
				if(split.length == 2 && ObjectUtil.isNotEmpty(split[1])){
					queryWrapper.le("goodsNum", split[1]);
				}
			}
		}
		//店铺授权状态查询
		if(StrUtil.isNotBlank(queryDTO.getKsAuthStatus())){
			queryWrapper.eq("auth_state", queryDTO.getKsAuthStatus());
		}

		Page<CompanyStoreHead> page = new Page<>(pageNo, pageSize);
		//分类查询
		if("2".equals(PLATFORM)){
			queryWrapper.eq("is_page_add", "1");
		}
		if("1".equals(PLATFORM)){
			queryWrapper.eq("data_type", 1);
		}
		queryDTO.setPlatform(PLATFORM);
		// The data type bound from the request is handed to the service through the DTO so
		// queryPage can use it alongside the wrapper.
		queryDTO.setDataType(companyStoreHead.getDataType());


		queryWrapper.eq("els_account",TenantContext.getTenant());

		// The service's own queryPage is used rather than the generic page call, and it also
		// receives the DTO.
		IPage<CompanyStoreHead> pageList = companyStoreHeadService.queryPage(page, queryWrapper,queryDTO);
		// The expiry check runs against the current clock on every request. It changes only the
		// returned rows, and nothing here saves the EXPIRED state.
		pageList.getRecords().forEach(row -> {
			// 如果到期时间不为空，且当前时间大于到期时间，则授权状态为已过期
            if(ObjectUtil.isNotEmpty(row.getExpireTime()) && System.currentTimeMillis() > row.getExpireTime().getTime()) {
				row.setAuthState(CompanyStoreAuthStatusEnum.EXPIRED.getValue());
			}
		});
		return Result.ok(pageList);
	}


	@ApiOperation(value="店铺列表", notes="店铺列表")
	@GetMapping(value = "/monitorList")
	@PermissionDataView(businessType = "companyStore")
	public Result<?> monitorList(CompanyStoreHead companyStoreHead,CompanyStoreHeadQueryDTO queryDTO,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		String PLATFORM = queryDTO.getPlatform();
		QueryWrapper<CompanyStoreHead> queryWrapper = QueryGenerator.initQueryWrapper(companyStoreHead, req.getParameterMap());
		Page<CompanyStoreHead> page = new Page<>(pageNo, pageSize);
		// Monitored shops are those with data_type "2" and is_deleted "0" on the requested
		// platform within the tenant, and the bound entity and request parameters can narrow them
		// further.
		queryWrapper.eq("platform", PLATFORM)
				.eq("data_type", "2").eq("is_deleted", "0")
				.eq("els_account",TenantContext.getTenant());
		IPage<CompanyStoreHead> pageList = companyStoreHeadService.page(page, queryWrapper);
		// An empty page is returned unchanged, which also skips the item lookup with an empty IN
		// list.
		if (!ObjectUtil.isNotEmpty(pageList) || !CollUtil.isNotEmpty(pageList.getRecords())) {
			return Result.ok(pageList);
		}

		// The statistics for the whole page are fetched in a single IN query on headId instead of
		// one query per row.
		List<String> ids = pageList.getRecords().stream().map(x -> x.getId()).collect(Collectors.toList());
		List<CompanyStoreItem> items = itemService.list(Wrappers.<CompanyStoreItem>lambdaQuery().in(CompanyStoreItem::getHeadId, ids));
		if (!CollUtil.isNotEmpty(items)) {
			return Result.ok(pageList);
		}

		// Each head is expected to have at most one item, because Collectors.toMap throws
		// IllegalStateException when two items share a headId.
		Map<String, CompanyStoreItem> maps = items.stream().collect(Collectors.toMap(x -> x.getHeadId(), y -> y));
		// Rows with no matching item keep the statistics values loaded with the head.
		pageList.getRecords().forEach(row -> {
			CompanyStoreItem item = maps.get(row.getId());
			if (ObjectUtil.isNotEmpty(item)) {
				row.setSalesNum(item.getSalesNum());
				row.setGoodsNum(item.getGoodsNum());
				row.setSalesAmountMax(item.getSalesAmountMax());
				row.setTopmanNum(item.getTopmanNum());
				row.setLivesNum(item.getLivesNum());
				row.setVideosNum(item.getVideosNum());
			}
		});
		return Result.ok(pageList);
	}

	/**
	 * 短信接口
	 */
	@AutoLog(value = "发短信短信接口", logType = 1)
	@PostMapping(value = "/sms")
	public Result<String> sms(@RequestBody SmsDto smsDto) {
		Result<String> result = new Result<>();
		smsDto.setMobile("13800000000");
		SmsResult smsResult = smsRpcService.sendSms(smsDto);
		result.setSuccess(smsResult.isSuccess());
		result.setMessage(smsResult.getMessage());
		return result;
	}

	/**
	 * 添加
	 */
	@AutoLog(busModule = "企业店铺信息头", value = "添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody CompanyStoreHeadVO headVO) {
		CompanyStoreHead companyStoreHead = new CompanyStoreHead();
		// 1.普通新增
		LoginUser user = SysUtil.getLoginUser();
		// The admin id is set on the VO before the copy so that it carries over into the entity in
		// the non-page branch.
		headVO.setAdminId(user.getSubAccount());
		//2.页面新增店铺
		if("2".equals(headVO.getDataType())){
			headVO.setIsPageAdd("1");
			//日常监测新增页面店铺业务
			companyStoreHeadService.addMonitorShop(headVO);
			//日常监测新增后联动处理商品
			companyStoreHeadService.handleItems(headVO);
		}else{
			//企业店铺信息头校验
			companyStoreHeadService.validated(headVO);

			// Validation runs on the VO first, and a failure stops the method before anything is
			// copied or saved.
			BeanUtils.copyProperties(headVO, companyStoreHead);
			companyStoreHead.setBusAccount(getTenantId());
			companyStoreHeadService.saveMain(companyStoreHead, headVO);
		}
		return Result.ok(companyStoreHead);
	}

	@PostMapping(value = "/monitorAdd")
	public Result<?> monitorAdd(@RequestBody CompanyStoreHeadVO headVO) {
		// The organisation code scopes the duplicate check below, so the same shop can be
		// monitored once in each organisation.
		String company = subaccountOrgRpcService.getSubaccountOrgCode();

		LoginUser user = SysUtil.getLoginUser();
		headVO.setAdminId(user.getSubAccount());
		//同一组织下同平台的监控店铺不可重复
		int count = companyStoreHeadService.count(Wrappers.<CompanyStoreHead>lambdaQuery().eq(CompanyStoreHead::getElsAccount, TenantContext.getTenant())
				.eq(CompanyStoreHead::getPlatform, headVO.getPlatform())
				.eq(CompanyStoreHead::getDataType, "2")
				.eq(CompanyStoreHead::getCompany, company)
				.and(q -> q.eq(CompanyStoreHead::getName, headVO.getName())
						.or(a -> a.eq(CompanyStoreHead::getShopId, headVO.getShopId()))));

		// A monitored shop with the same name or the same shopId, on the same platform in the same
		// tenant and organisation, makes Spring's Assert throw IllegalArgumentException with this
		// message. Nothing is saved in that case.
		Assert.isTrue(count == 0, "此店铺已存在");
		CompanyStoreHead companyStoreHead = new CompanyStoreHead();
		BeanUtils.copyProperties(headVO, companyStoreHead);
		companyStoreHead.setBusAccount(getTenantId());
		LoginUser loginUser = SysUtil.getLoginUser();
		companyStoreHead.setAdminId(loginUser.getSubAccount());
		// Both admin id and admin name are filled with the sub-account value.
		companyStoreHead.setAdminName(loginUser.getSubAccount());
		companyStoreHeadService.saveMain(companyStoreHead, headVO);
		// Items are handled after saveMain so that the head record exists before its item rows are
		// processed.
		companyStoreHeadService.handleItems(headVO);
		return Result.ok(companyStoreHead);
	}

	/**
	 * 根据id获取快手店铺详情
	 */
	@GetMapping(value = "/getKsShopDetailById")
	public Result<?> getShopDetailById(@RequestParam(value = "id") String id){
		CompanyStoreHead companyStoreHead =  companyStoreHeadService.getShopDetailById(id);
		return Result.ok(companyStoreHead);
	}


	/**
	 * 快手销量分析图数据
	 */
	@GetMapping(value = "/getKsSalesCharts")
	public Result<?> getKsSalesCharts(@RequestParam("id") String id){
		List<ChartsVO> ksChartsVOS = companyStoreHeadService.getKsSalesCharts(id);
		return Result.ok(ksChartsVOS);
	}


	/**
	 * 抖音销量分析图数据
	 */
	@GetMapping(value = "/getDySalesCharts")
	public Result<?> getDySalesCharts(@RequestParam("shopId") String id){
		// The request parameter is named shopId but is passed to the service as the id.
		List<ChartsVO> ksChartsVOS = companyStoreHeadService.getDySalesCharts(id);
		return Result.ok(ksChartsVOS);
	}

	@GetMapping(value = "/getDyShopItmes")
	public Result<?> getDyShopItmes(CompanyStoreHeadQueryDTO queryDTO,
										@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
										@RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
										HttpServletRequest req){
		Page<DyShopItemsVO> page = new Page<>(pageNo, pageSize);
		// Paging and filtering are done entirely by the service from the DTO, and the request
		// object is not used.
		IPage<DyShopItemsVO> pageList = companyStoreHeadService.getDyShopItmes(page, queryDTO);
		return Result.ok(pageList);
	}

	@GetMapping(value = "/getDyTopMans")
	public Result<?> getDyTopMans(CompanyStoreHeadQueryDTO queryDTO,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req){
		Page<TopMansVO> page = new Page<>(pageNo, pageSize);
		IPage<TopMansVO> pageList = companyStoreHeadService.getDyTopMans(page, queryDTO);
		return Result.ok(pageList);
	}

	@GetMapping(value = "/getKsShopItmes")
	public Result<?> getKsShopItmes(CompanyStoreHeadQueryDTO queryDTO,
								@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								@RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								HttpServletRequest req){
		Page<KsShopItemsVO> page = new Page<>(pageNo, pageSize);
		IPage<KsShopItemsVO> pageList = companyStoreHeadService.getKsShopItmes(page, queryDTO);
		return Result.ok(pageList);
	}

	/**
	 * 快手达人列表查询
	 */
	@GetMapping(value = "/getKsTopMans")
	public Result<?> getKsTopMans(CompanyStoreHeadQueryDTO queryDTO,
								@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								@RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								HttpServletRequest req){
		Page<TopMansVO> page = new Page<>(pageNo, pageSize);
		IPage<TopMansVO> pageList = companyStoreHeadService.getKsTopMans(page, queryDTO);
		return Result.ok(pageList);
	}


	/**
	 * 添加快手店铺
	 */
	@AutoLog(busModule = "企业店铺信息头", value = "添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/ksAdd")
	public Result<?> ksAdd(@RequestBody CompanyStoreHead companyStoreHead) {
		LoginUser user = SysUtil.getLoginUser();
		// The logged-in sub-account is stamped as admin before the service stores the shop,
		// overriding any adminId in the request body.
		companyStoreHead.setAdminId(user.getSubAccount());
		companyStoreHeadService.ksAdd(companyStoreHead);
		return Result.ok();
	}

	/**
	 * 编辑
	 */
	@AutoLog(busModule = "企业店铺信息头", value = "编辑")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody CompanyStoreHeadVO headVO) {
		LoginUser user = SysUtil.getLoginUser();
		// As in add, the admin id is set on the VO before it is copied onto a fresh entity, and
		// updateMain receives both.
		headVO.setAdminId(user.getSubAccount());
		CompanyStoreHead companyStoreHead = new CompanyStoreHead();
		BeanUtils.copyProperties(headVO, companyStoreHead);
		companyStoreHeadService.updateMain(companyStoreHead, headVO);
        return commonSuccessResult(3);
    }

    @ApiOperation(value="店铺详情", notes="店铺详情")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name="id") String id) {
		CompanyStoreHeadVO headVO = companyStoreHeadService.queryById(id);
        return Result.ok(headVO);
    }

	@ApiOperation(value = "达人分析列表", notes = "达人分析列表")
	@GetMapping(value = "/topmanList")
	public Result<?> topmanList(CompanyStoreOrderItem item, CompanyTopmanItemQueryDTO queryDTO,
									@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
									@RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
									HttpServletRequest req) {
		// The wrapper targets order items, and the service turns it into a list of influencer rows
		// rather than an IPage.
		QueryWrapper<CompanyStoreOrderItem> queryWrapper = CompanyTopmanRecordQueryParam.getQueryParam(item,req.getParameterMap(),queryDTO);

		Page<CompanyStoreOrderItem> page = new Page<>(pageNo, pageSize);
		List<CompanyTopmanItemVO> pageList = companyStoreTopmanRecordService.queryTopmanPageNew(page, queryWrapper,queryDTO);
		return Result.ok(pageList);
	}

	@ApiOperation(value="达人分析列表-分类页签数量查询", notes="达人分析列表-分类页签数量查询")
	@GetMapping(value = "/contentTypeCounts")
	public Result<?> contentTypeCounts(CompanyTopmanItemQueryDTO queryDTO,HttpServletRequest req){
		// The service receives the raw request so it can read the tab counts' filters itself.
		List<CountVO> result= companyStoreTopmanRecordService.contentTypeCounts(queryDTO,req);
		return Result.ok(result);
	}

	@ApiOperation(value="达人分析列表-口碑页签数量查询", notes="达人分析列表-口碑页签数量查询")
	@GetMapping(value = "/goodsWomCounts")
	public Result<?> goodsWomCounts(CompanyTopmanItemQueryDTO queryDTO,HttpServletRequest req){
		List<CountVO> result= companyStoreTopmanRecordService.goodsWomCounts(queryDTO,req);
		return Result.ok(result);
	}

	@ApiOperation(value = "商品分析列表", notes = "商品分析列表")
	@GetMapping(value = "/goodsList")
	public Result<?> queryPageList(CompanyGoodsHead goodsHead,CompanyGoodsHeadQueryDTO queryDTO,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// The wrapper is built before the default time window is set, so the "30" default reaches
		// categoryConvert and queryPage only through the DTO.
		QueryWrapper<CompanyGoodsHead> queryWrapper = CompanyGoodsHeadQueryParam.getQueryParam(goodsHead,req.getParameterMap(),queryDTO);
		Page<CompanyGoodsHead> page = new Page<>(pageNo, pageSize);

		//默认查30天
		if(StringUtils.isBlank( queryDTO.getTimeSelect())){
			queryDTO.setTimeSelect("30");
		}
		// categoryConvert runs before queryPage because it works on the same DTO that queryPage
		// then reads.
		companyGoodsHeadService.categoryConvert(queryDTO);

		IPage<CompanyGoodsHead> pageList = companyGoodsHeadService.queryPage(page, queryWrapper,queryDTO);
		return Result.ok(pageList);
	}


	@ApiOperation(value="商品分析列表-分类页签数量查询", notes="商品分析列表-分类页签数量查询")
	@GetMapping(value = "/categoryCounts")
	public Result<?> contentTypeCounts(CompanyGoodsHeadQueryDTO queryDTO,HttpServletRequest req){
		// Unlike its overload for influencers, this version counts goods categories through
		// CompanyGoodsHeadService.
		List<CountVO> result= companyGoodsHeadService.categoryCounts(queryDTO,req);
		return Result.ok(result);
	}
    /**
     * 导出excel
     */
    @ApiOperation(value="店铺列表-导出", notes="店铺列表-导出")
    @GetMapping(value = "/exportXls")
    @PermissionDataView(businessType = "companyStore")
	public ModelAndView exportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
		// The base controller performs the export, and CompanyStoreHeadExportServiceImpl supplies
		// the rows and columns for the store list.
		return super.exportXls(request, object, CompanyStoreHeadExportServiceImpl.class);
    }

	/**
	 * 通过id删除
	 */
	@AutoLog("抖音监控商品-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Deletion is exposed on a GET request and is carried out entirely by the service for the
		// given id.
		companyStoreHeadService.delete(id);
		return commonSuccessResult(4);
	}
}
