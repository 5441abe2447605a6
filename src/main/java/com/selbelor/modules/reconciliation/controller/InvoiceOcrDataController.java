/*
 * Serves REST endpoints for OCR-recognised invoice heads and their detail rows, each endpoint
 * guarded by a Shiro permission. Reads start from the head service, either as a page of heads or
 * as one head filtered by id and current tenant. The head's invoiceType is then tested against the
 * InvoiceTypeToClass collections in a fixed order, and the first match decides which detail
 * service is called. Writes copy an InvoiceOcrDataVO onto a fresh head entity and pass it, with
 * fifteen detail lists, to the head service in one call. The per-kind endpoints return detail rows
 * by head id without checking the head's type.
 */
package com.selbelor.modules.reconciliation.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrData;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataEight;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataEleven;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataFive;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataFour;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataFourteen;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataNine;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataOne;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataSeven;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataSix;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataTen;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataThirteen;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataThree;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataTwelve;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataTwo;
import com.selbelor.modules.reconciliation.entity.InvoiceProductData;
import com.selbelor.modules.reconciliation.enumerate.InvoiceTypeToClass;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataEightService;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataElevenService;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataFiveService;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataFourService;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataFourteenService;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataNineService;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataOneService;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataService;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataSevenService;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataSixService;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataTenService;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataThirteenService;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataThreeService;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataTwelveService;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataTwoService;
import com.selbelor.modules.reconciliation.service.InvoiceProductDataService;
import com.selbelor.modules.reconciliation.vo.InvoiceOcrDataVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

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
 * OCR识别发票头
 */
@RestController
@RequestMapping("/reconciliation/invoiceOcrData")
@Api(tags="OCR识别发票头")
public class InvoiceOcrDataController extends BaseController<InvoiceOcrData, InvoiceOcrDataService> {
	 private static final Logger log = LoggerFactory.getLogger(InvoiceOcrDataController.class);
	/**
	 * Head service: backs paging, the tenant-filtered single lookup, saveMain/updateMain,
	 * verification and the OCR trigger; the other services only read detail rows by head id.
	 */
	@Autowired
	private InvoiceOcrDataService invoiceOcrDataService;
	/**
	 * Detail service for the One rows; it feeds the list page's name back-fill, the item page and
	 * both by-id lookups.
	 */
	@Autowired
	private InvoiceOcrDataOneService invoiceOcrDataOneService;
	 @Autowired
	 private InvoiceOcrDataTwoService invoiceOcrDataTwoService;
	 @Autowired
	 private InvoiceOcrDataThreeService invoiceOcrDataThreeService;
	 @Autowired
	 private InvoiceOcrDataFourService invoiceOcrDataFourService;
	 @Autowired
	 private InvoiceOcrDataFiveService invoiceOcrDataFiveService;
	 @Autowired
	 private InvoiceOcrDataSixService invoiceOcrDataSixService;
	 @Autowired
	 private InvoiceOcrDataEightService invoiceOcrDataEightService;
	 @Autowired
	 private InvoiceOcrDataNineService invoiceOcrDataNineService;
	 @Autowired
	 private InvoiceOcrDataTenService invoiceOcrDataTenService;
	 @Autowired
	 private InvoiceOcrDataElevenService invoiceOcrDataElevenService;
	 @Autowired
	 private InvoiceOcrDataTwelveService invoiceOcrDataTwelveService;
	 @Autowired
	 private InvoiceOcrDataThirteenService invoiceOcrDataThirteenService;
	 @Autowired
	 private InvoiceOcrDataFourteenService invoiceOcrDataFourteenService;
	 /**
	  * Product rows are loaded only together with the One rows, in both by-id lookups and in their
	  * own endpoint.
	  */
	 @Autowired
	 private InvoiceProductDataService invoiceProductDataService;
	 /**
	  * Seven rows are read in both by-id lookups and in their own endpoint, but the list page
	  * never queries them, because Seven types fall into its no-name branch.
	  */
	 @Autowired
	 private InvoiceOcrDataSevenService invoiceOcrDataSevenService;


	 /**
	  * 分页列表查询
	  *
	  * @param invoiceOcrData
	  * @param pageNo
	  * @param pageSize
	  * @param req
	  * @return
	  */
	 @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	 @GetMapping("/list")
	 @RequiresPermissions("finance#invoiceOCRData:list")
	 public Result<?> queryPageList(InvoiceOcrData invoiceOcrData,
									@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
									@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
									HttpServletRequest req) {
		 // Builds the WHERE clause from the bound head fields plus the raw request parameters, so
		 // filters can come from either source.
		 QueryWrapper<InvoiceOcrData> queryWrapper = QueryGenerator.initQueryWrapper(invoiceOcrData, req.getParameterMap());
		 // pageNo is 1-based and both values default to 1 and 10 when the request omits them, e.g.
		 // pageNo=2, pageSize=10 returns rows 11 to 20.
		 Page<InvoiceOcrData> page = new Page<>(pageNo, pageSize);
		 IPage<InvoiceOcrData> pageList = invoiceOcrDataService.page(page, queryWrapper);
		 // Head ids of the current page only; the detail lookups below are limited to these ids so
		 // each one is a single batch query, not one per row.
		 Set<String> headIdSet = pageList.getRecords().parallelStream().map(BaseEntity::getId).collect(Collectors.toSet());

		 // 不为空时再去页面上设置数据
		 if(CollectionUtil.isNotEmpty(headIdSet)) {
			 // 查询对应发票头的行一
			 Map<String, InvoiceOcrDataOne> ocrDataOneMap = invoiceOcrDataOneService.selectByMainIds(headIdSet)
					 .parallelStream().collect(Collectors.toMap(InvoiceOcrDataOne::getHeadId, Function.identity(), (o1, o2) -> o1));
			 // 查询对应发票头的行二
			 Map<String, InvoiceOcrDataTwo> ocrDataTwoMap = invoiceOcrDataTwoService.selectByMainIds(headIdSet)
					 .parallelStream().collect(Collectors.toMap(InvoiceOcrDataTwo::getHeadId, Function.identity(), (o1, o2) -> o1));
			 // 查询对应发票头的行三
			 Map<String, InvoiceOcrDataThree> ocrDataThreeMap = invoiceOcrDataThreeService.selectByMainIds(headIdSet)
					 .parallelStream().collect(Collectors.toMap(InvoiceOcrDataThree::getHeadId, Function.identity(), (o1, o2) -> o1));
			 // 查询对应发票头的行四
			 Map<String, InvoiceOcrDataFour> ocrDataFourMap = invoiceOcrDataFourService.selectByMainIds(headIdSet)
					 .parallelStream().collect(Collectors.toMap(InvoiceOcrDataFour::getHeadId, Function.identity(), (o1, o2) -> o1));
			 // 查询对应发票头的行十三
			 Map<String, InvoiceOcrDataThirteen> ocrDataThirteenMap = invoiceOcrDataThirteenService.selectByMainIds(headIdSet)
					 .parallelStream().collect(Collectors.toMap(InvoiceOcrDataThirteen::getHeadId, Function.identity(), (o1, o2) -> o1));
			 // 查询对应发票头的行十四
			 Map<String, InvoiceOcrDataFourteen> ocrDataFourteenMap = invoiceOcrDataFourteenService.selectByMainIds(headIdSet)
					 .parallelStream().collect(Collectors.toMap(InvoiceOcrDataFourteen::getHeadId, Function.identity(), (o1, o2) -> o1));

			 // 为每行发票头设置购买方、销售方名称
			 for (InvoiceOcrData record : pageList.getRecords()) {
				 // Back-fills payer and seller names from one detail table per head, using the
				 // maps built above; records whose type matches nothing are returned as loaded.
				 String invoiceType = record.getInvoiceType();
				 // A null type skips the record entirely, so its name fields keep whatever the
				 // head row already held.
				 if (invoiceType != null) {
					 // A new InvoiceTypeToClass is created for each record; only its getter
					 // collections are used, via contains.
					 InvoiceTypeToClass invoiceTypeToClass = new InvoiceTypeToClass();
					 // Branch order matters: the first collection containing the type wins, and an
					 // fbk1 of "netocr" forces the One branch whatever the type is. For example, a
					 // head with type in getTwo() but fbk1 "netocr" is filled from the One map,
					 // not the Two map.
					 if (invoiceTypeToClass.getOne().contains(invoiceType) || "netocr".equals(record.getFbk1())) {
						 // The map keeps one detail row per head; when selectByMainIds returned
						 // several rows for the same head, the merge function kept the earlier one
						 // in encounter order.
						 InvoiceOcrDataOne data = ocrDataOneMap.get(record.getId());
						 // No detail row for this head leaves both names untouched rather than
						 // clearing them.
						 if (data != null) {
							 record.setVatInvoicePayerName(data.getVatInvoicePayerName());
							 record.setVatInvoiceSellerName(data.getVatInvoiceSellerName());
						 }
					 } else if (invoiceTypeToClass.getTwo().contains(invoiceType)) {
						 // 机动车销售统一发票
						 InvoiceOcrDataTwo data = ocrDataTwoMap.get(record.getId());
						 // Vehicle rows store buyer and dealer in differently named fields, mapped
						 // here onto the common payer/seller name columns.
						 if (data != null) {
							 record.setVatInvoicePayerName(data.getVehicleInvoiceBuyer());
							 record.setVatInvoiceSellerName(data.getVehicleInvoiceDealer());
						 }
					 } else if (invoiceTypeToClass.getThree().contains(invoiceType)) {
						 // 二手车销售统一发票
						 InvoiceOcrDataThree data = ocrDataThreeMap.get(record.getId());
						 // Same mapping for the Three rows, except the seller comes from the
						 // seller field rather than the dealer field.
						 if (data != null) {
							 record.setVatInvoicePayerName(data.getVehicleInvoiceBuyer());
							 record.setVatInvoiceSellerName(data.getVehicleInvoiceSeller());
						 }
					 } else if (invoiceTypeToClass.getFour().contains(invoiceType)) {
						 // 增值税普通发票（卷票）
						 InvoiceOcrDataFour data = ocrDataFourMap.get(record.getId());
						 // The Four rows name the parties buyName and soldName; they land in the
						 // same payer/seller fields as the other kinds.
						 if (data != null) {
							 record.setVatInvoicePayerName(data.getBuyName());
							 record.setVatInvoiceSellerName(data.getSoldName());
						 }
					 } else if (invoiceTypeToClass.getFive().contains(invoiceType)
							 || invoiceTypeToClass.getSix().contains(invoiceType)
							 || invoiceTypeToClass.getSeven().contains(invoiceType)
							 || invoiceTypeToClass.getEight().contains(invoiceType)
							 || invoiceTypeToClass.getNine().contains(invoiceType)
							 || invoiceTypeToClass.getTen().contains(invoiceType)
							 || invoiceTypeToClass.getEleven().contains(invoiceType)
							 || invoiceTypeToClass.getTwelve().contains(invoiceType)) {
						 // 这些类型不回填购买方、销售方名称
					 } else if (invoiceTypeToClass.getThirtten().contains(invoiceType)) {
						 // 增值税销货清单
						 InvoiceOcrDataThirteen data = ocrDataThirteenMap.get(record.getId());
						 // Reached only if the type is in none of getOne() through getTwelve(),
						 // since the empty branch above stops the chain for types Five to Twelve.
						 if (data != null) {
							 record.setVatInvoicePayerName(data.getPurchaserName());
							 record.setVatInvoiceSellerName(data.getSellerName());
						 }
					 } else if (invoiceTypeToClass.getFourteen().contains(invoiceType)) {
						 // 商户小票
						 InvoiceOcrDataFourteen data = ocrDataFourteenMap.get(record.getId());
						 // Only the seller name is set for the Fourteen rows, from the shop field;
						 // the payer name stays as the head row had it.
						 if (data != null) {
							 record.setVatInvoiceSellerName(data.getShop());
						 }
					 }
				 }
				}
			 }
		 // The page object is returned with its records changed in place; total and page counts
		 // come from the head query alone.
		 return Result.ok(pageList);
	 }

	/**
	 *   明细分页列表查询
	 * @param invoiceOcrDataOne
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/item/list")
	@RequiresPermissions("finance#invoiceOCRData:list")
	public Result<?> queryPageItemList(InvoiceOcrDataOne invoiceOcrDataOne,
									   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
									   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
									   HttpServletRequest req) {
		// 组装查询条件
		QueryWrapper<InvoiceOcrDataOne> queryWrapper = QueryGenerator.initQueryWrapper(invoiceOcrDataOne, req.getParameterMap());
		// Pages the One detail table directly, with conditions built from the bound One fields and
		// request parameters rather than from a head.
		Page<InvoiceOcrDataOne> page = new Page<InvoiceOcrDataOne>(pageNo, pageSize);
		// No head or type check is made, so rows of every head matching the filters are returned
		// together.
		IPage<InvoiceOcrDataOne> pageList = invoiceOcrDataOneService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	 /**
	  * 添加
	  */
	 @SrmValidated
	 @AutoLog(busModule = "OCR识别发票头", value = "添加")
	 @ApiOperation(value = "添加", notes = "添加")
	 @PostMapping("/add")
	 @RequiresPermissions("finance#invoiceOCRData:add")
	 public Result<?> add(@RequestBody InvoiceOcrDataVO invoiceOcrDataPage) {
		 // A fresh entity is filled, so the VO's detail lists never reach the head object itself.
		 InvoiceOcrData invoiceOcrData = new InvoiceOcrData();
		 // Spring BeanUtils copies only properties whose names and types match on both sides; the
		 // VO-only list properties are skipped.
		 BeanUtils.copyProperties(invoiceOcrDataPage, invoiceOcrData);

		 // The arguments are positional and must match saveMain's parameter order, in which the
		 // Seven list comes after the product list, not after Six. Lists absent from the request
		 // body arrive as whatever the VO getters return.
		 invoiceOcrDataService.saveMain(invoiceOcrData, invoiceOcrDataPage.getInvoiceOcrDataOneList(),
				 invoiceOcrDataPage.getInvoiceOcrDataTwoList(), invoiceOcrDataPage.getInvoiceOcrDataThreeList(),
				 invoiceOcrDataPage.getInvoiceOcrDataFourList(), invoiceOcrDataPage.getInvoiceOcrDataFiveList(),
				 invoiceOcrDataPage.getInvoiceOcrDataSixList(), invoiceOcrDataPage.getInvoiceOcrDataEightList(),
				 invoiceOcrDataPage.getInvoiceOcrDataNineList(), invoiceOcrDataPage.getInvoiceOcrDataTenList(),
				 invoiceOcrDataPage.getInvoiceOcrDataElevenList(), invoiceOcrDataPage.getInvoiceOcrDataTwelveList(),
				 invoiceOcrDataPage.getInvoiceOcrDataThirteenList(), invoiceOcrDataPage.getInvoiceOcrDataFourteenList(),
				 invoiceOcrDataPage.getInvoiceProductDataList(), invoiceOcrDataPage.getInvoiceOcrDataSevenList());
		 // Returns the same instance handed to saveMain, so any field saveMain set on it, such as
		 // a generated id, is visible to the caller.
		 return Result.ok(invoiceOcrData);
	 }

	 /**
	  * 编辑
	  */
	 @SrmValidated
	 @AutoLog(busModule = "OCR识别发票头", value = "编辑")
	 @ApiOperation(value = "编辑", notes = "编辑")
	 @PostMapping("/edit")
	 @RequiresPermissions("finance#invoiceOCRData:edit")
	 public Result<?> edit(@RequestBody InvoiceOcrDataVO invoiceOcrDataPage) {
		 // Edit builds the head the same way as add; the copied id decides which stored head
		 // updateMain targets.
		 InvoiceOcrData invoiceOcrData = new InvoiceOcrData();
		 BeanUtils.copyProperties(invoiceOcrDataPage, invoiceOcrData);

		 // Same positional contract as saveMain, with Seven last; a change to updateMain's
		 // signature must be mirrored here.
		 invoiceOcrDataService.updateMain(invoiceOcrData, invoiceOcrDataPage.getInvoiceOcrDataOneList(),
				 invoiceOcrDataPage.getInvoiceOcrDataTwoList(), invoiceOcrDataPage.getInvoiceOcrDataThreeList(),
				 invoiceOcrDataPage.getInvoiceOcrDataFourList(), invoiceOcrDataPage.getInvoiceOcrDataFiveList(),
				 invoiceOcrDataPage.getInvoiceOcrDataSixList(), invoiceOcrDataPage.getInvoiceOcrDataEightList(),
				 invoiceOcrDataPage.getInvoiceOcrDataNineList(), invoiceOcrDataPage.getInvoiceOcrDataTenList(),
				 invoiceOcrDataPage.getInvoiceOcrDataElevenList(), invoiceOcrDataPage.getInvoiceOcrDataTwelveList(),
				 invoiceOcrDataPage.getInvoiceOcrDataThirteenList(), invoiceOcrDataPage.getInvoiceOcrDataFourteenList(),
				 invoiceOcrDataPage.getInvoiceProductDataList(), invoiceOcrDataPage.getInvoiceOcrDataSevenList());
		 // Unlike add, the updated entity is not returned; the reply comes from the inherited
		 // commonSuccessResult helper with argument 3.
		 return commonSuccessResult(3);
	 }

	 /**
	  * OCR发票验真
	  *
	  * @param invoiceOcrDataList
	  * @return
	  */
	 @AutoLog("OCR发票管理-OCR发票验真")
	 @ApiOperation(value = "OCR发票验真", notes = "OCR发票验真")
	 @PostMapping("/invoiceVerification")
	 @RequiresPermissions("reconciliation#saleInvoice:invoiceVerification")
	 public Result<?> invoiceVerification(@RequestBody List<InvoiceOcrData> invoiceOcrDataList) {
		 // The whole list of heads goes to the service in one call; the controller does no
		 // per-head checks.
		 invoiceOcrDataService.invoiceVerification(invoiceOcrDataList);
		 return commonSuccessResult(3);
	 }

	 /**
	  * 通过id查询
	  */
	 @ApiOperation(value = "通过id查询", notes = "通过id查询")
	 @GetMapping(value = "/queryById")
	 @RequiresPermissions("finance#invoiceOCRData:view")
	 public Result<?> queryById(@RequestParam(name = "id") String id) {
		 // Matches on both id and els_account = current tenant, so an id from another tenant
		 // yields null rather than that tenant's head.
		 InvoiceOcrData invoiceOcrData = invoiceOcrDataService.getOne(new QueryWrapper<InvoiceOcrData>()
				 .eq("id", id)
				 .eq("els_account", TenantContext.getTenant()));
		 // The VO is created before the null check so a missing head still produces an ok result
		 // with an empty object instead of an error.
		 InvoiceOcrDataVO invoiceOcrDataVO = new InvoiceOcrDataVO();
		 // Not found and wrong tenant look the same to the caller: an empty VO.
		 if (invoiceOcrData == null) {
			 return Result.ok(invoiceOcrDataVO);
		 }
		 // Head fields are copied by matching property name; the detail lists on the VO stay unset
		 // until one branch below fills exactly one kind.
		 BeanUtils.copyProperties(invoiceOcrData, invoiceOcrDataVO);
		 // A null type returns the head alone, with no detail lists loaded.
		 String invoiceType = invoiceOcrDataVO.getInvoiceType();
		 if (invoiceType != null) {
			 InvoiceTypeToClass invoiceTypeToClass = new InvoiceTypeToClass();
			 // As on the list page, fbk1 "netocr" routes to the One branch regardless of type; the
			 // first matching collection in this chain wins.
			 if (invoiceTypeToClass.getOne().contains(invoiceType) || "netocr".equals(invoiceOcrDataVO.getFbk1())) {
				 // selectByMainId is given the request id, which the tenant query above has
				 // already shown belongs to this tenant.
				 List<InvoiceOcrDataOne> invoiceOcrDataOneList = invoiceOcrDataOneService.selectByMainId(id);
				 invoiceOcrDataVO.setInvoiceOcrDataOneList(invoiceOcrDataOneList);
				 // Product rows are fetched only on this branch, so every other type returns a
				 // null product list.
				 List<InvoiceProductData> invoiceProductDataList = invoiceProductDataService.selectByMainId(id);
				 invoiceOcrDataVO.setInvoiceProductDataList(invoiceProductDataList);
			 } else if (invoiceTypeToClass.getTwo().contains(invoiceType)) {
				 List<InvoiceOcrDataTwo> invoiceOcrDataTwoList = invoiceOcrDataTwoService.selectByMainId(id);
				 invoiceOcrDataVO.setInvoiceOcrDataTwoList(invoiceOcrDataTwoList);
			 } else if (invoiceTypeToClass.getThree().contains(invoiceType)) {
				 List<InvoiceOcrDataThree> invoiceOcrDataThreeList = invoiceOcrDataThreeService.selectByMainId(id);
				 invoiceOcrDataVO.setInvoiceOcrDataThreeList(invoiceOcrDataThreeList);
			 } else if (invoiceTypeToClass.getFour().contains(invoiceType)) {
				 List<InvoiceOcrDataFour> invoiceOcrDataFourList = invoiceOcrDataFourService.selectByMainId(id);
				 invoiceOcrDataVO.setInvoiceOcrDataFourList(invoiceOcrDataFourList);
			 } else if (invoiceTypeToClass.getFive().contains(invoiceType)) {
				 // Unlike the list page, Five to Twelve each load their own detail rows here, one
				 // service per kind.
				 List<InvoiceOcrDataFive> invoiceOcrDataFiveList = invoiceOcrDataFiveService.selectByMainId(id);
				 invoiceOcrDataVO.setInvoiceOcrDataFiveList(invoiceOcrDataFiveList);
			 } else if (invoiceTypeToClass.getSix().contains(invoiceType)) {
				 List<InvoiceOcrDataSix> invoiceOcrDataSixList = invoiceOcrDataSixService.selectByMainId(id);
				 invoiceOcrDataVO.setInvoiceOcrDataSixList(invoiceOcrDataSixList);
			 } else if (invoiceTypeToClass.getSeven().contains(invoiceType)) {
				 // Seven is checked after Six, so a type present in both collections would load
				 // Six rows only.
				 List<InvoiceOcrDataSeven> invoiceOcrDataSevenList = invoiceOcrDataSevenService.selectByMainId(id);
				 invoiceOcrDataVO.setInvoiceOcrDataSevenList(invoiceOcrDataSevenList);
			 } else if (invoiceTypeToClass.getEight().contains(invoiceType)) {
				 List<InvoiceOcrDataEight> invoiceOcrDataEightList = invoiceOcrDataEightService.selectByMainId(id);
				 invoiceOcrDataVO.setInvoiceOcrDataEightList(invoiceOcrDataEightList);
			 } else if (invoiceTypeToClass.getNine().contains(invoiceType)) {
				 List<InvoiceOcrDataNine> invoiceOcrDataNineList = invoiceOcrDataNineService.selectByMainId(id);
				 invoiceOcrDataVO.setInvoiceOcrDataNineList(invoiceOcrDataNineList);
			 } else if (invoiceTypeToClass.getTen().contains(invoiceType)) {
				 List<InvoiceOcrDataTen> invoiceOcrDataTenList = invoiceOcrDataTenService.selectByMainId(id);
				 invoiceOcrDataVO.setInvoiceOcrDataTenList(invoiceOcrDataTenList);
			 } else if (invoiceTypeToClass.getEleven().contains(invoiceType)) {
				 List<InvoiceOcrDataEleven> invoiceOcrDataElevenList = invoiceOcrDataElevenService.selectByMainId(id);
				 invoiceOcrDataVO.setInvoiceOcrDataElevenList(invoiceOcrDataElevenList);
			 } else if (invoiceTypeToClass.getTwelve().contains(invoiceType)) {
				 List<InvoiceOcrDataTwelve> invoiceOcrDataTwelveList = invoiceOcrDataTwelveService.selectByMainId(id);
				 invoiceOcrDataVO.setInvoiceOcrDataTwelveList(invoiceOcrDataTwelveList);
			 } else if (invoiceTypeToClass.getThirtten().contains(invoiceType)) {
				 List<InvoiceOcrDataThirteen> invoiceOcrDataThirteenList = invoiceOcrDataThirteenService.selectByMainId(id);
				 invoiceOcrDataVO.setInvoiceOcrDataThirteenList(invoiceOcrDataThirteenList);
			 } else if (invoiceTypeToClass.getFourteen().contains(invoiceType)) {
				 List<InvoiceOcrDataFourteen> invoiceOcrDataFourteenList = invoiceOcrDataFourteenService.selectByMainId(id);
				 invoiceOcrDataVO.setInvoiceOcrDataFourteenList(invoiceOcrDataFourteenList);
			 }
		 }
		 // The VO holds the head fields plus at most one kind of detail list, or two for the One
		 // branch.
		 return Result.ok(invoiceOcrDataVO);
	 }

	 /**
	  * 通过OCR识别发票头id查询OCR识别发票行一
	  */
	 @ApiOperation(value = "通过OCR识别发票头id查询OCR识别发票行一", notes = "通过OCR识别发票头id查询OCR识别发票行一")
	 @GetMapping(value = "/queryInvoiceOcrDataOneByMainId")
	 @RequiresPermissions("finance#invoiceOCRData:view")
	 public Result<?> queryInvoiceOcrDataOneListByMainId(@RequestParam(name = "id") String id) {
		 // Returns the One rows for the given head id straight from the service, without looking
		 // up the head or its type.
		 List<InvoiceOcrDataOne> invoiceOcrDataOneList = invoiceOcrDataOneService.selectByMainId(id);
		 return Result.ok(invoiceOcrDataOneList);
	 }


	 /**
	  * 通过OCR识别发票头id查询机动车销售统一发票
	  */
	 @ApiOperation(value = "通过OCR识别发票头id查询机动车销售统一发票", notes = "通过OCR识别发票头id查询机动车销售统一发票")
	 @GetMapping(value = "/queryInvoiceOcrDataTwoByMainId")
	 @RequiresPermissions("finance#invoiceOCRData:view")
	 public Result<?> queryInvoiceOcrDataTwoListByMainId(@RequestParam(name = "id") String id) {
		 // Reads the Two rows by head id regardless of the head's invoiceType, so a head of
		 // another type usually yields an empty list.
		 List<InvoiceOcrDataTwo> invoiceOcrDataTwoList = invoiceOcrDataTwoService.selectByMainId(id);
		 return Result.ok(invoiceOcrDataTwoList);
	 }


	 /**
	  * 通过OCR识别发票头id查询二手车销售统一发票
	  */
	 @ApiOperation(value = "通过OCR识别发票头id查询二手车销售统一发票", notes = "通过OCR识别发票头id查询二手车销售统一发票")
	 @GetMapping(value = "/queryInvoiceOcrDataThreeByMainId")
	 @RequiresPermissions("finance#invoiceOCRData:view")
	 public Result<?> queryInvoiceOcrDataThreeListByMainId(@RequestParam(name = "id") String id) {
		 // Reads the Three rows by head id only; there is no tenant condition in this method.
		 List<InvoiceOcrDataThree> invoiceOcrDataThreeList = invoiceOcrDataThreeService.selectByMainId(id);
		 return Result.ok(invoiceOcrDataThreeList);
	 }


	 /**
	  * 通过OCR识别发票头id查询增值税普通发票（卷票）
	  */
	 @ApiOperation(value = "通过OCR识别发票头id查询增值税普通发票（卷票）", notes = "通过OCR识别发票头id查询增值税普通发票（卷票）")
	 @GetMapping(value = "/queryInvoiceOcrDataFourByMainId")
	 @RequiresPermissions("finance#invoiceOCRData:view")
	 public Result<?> queryInvoiceOcrDataFourListByMainId(@RequestParam(name = "id") String id) {
		 // Reads the Four rows by head id only, with no type or tenant check here.
		 List<InvoiceOcrDataFour> invoiceOcrDataFourList = invoiceOcrDataFourService.selectByMainId(id);
		 return Result.ok(invoiceOcrDataFourList);
	 }


	 /**
	  * 通过OCR识别发票头id查询过路过桥费发票、汽车通行费
	  */
	 @ApiOperation(value = "通过OCR识别发票头id查询过路过桥费发票、汽车通行费", notes = "通过OCR识别发票头id查询过路过桥费发票、汽车通行费")
	 @GetMapping(value = "/queryInvoiceOcrDataFiveByMainId")
	 @RequiresPermissions("finance#invoiceOCRData:view")
	 public Result<?> queryInvoiceOcrDataFiveListByMainId(@RequestParam(name = "id") String id) {
		 // Reads the Five rows by head id, one of the kinds the list page never uses for names.
		 List<InvoiceOcrDataFive> invoiceOcrDataFiveList = invoiceOcrDataFiveService.selectByMainId(id);
		 return Result.ok(invoiceOcrDataFiveList);
	 }


	 /**
	  * 通过OCR识别发票头id查询通用定额发票
	  */
	 @ApiOperation(value = "通过OCR识别发票头id查询通用定额发票", notes = "通过OCR识别发票头id查询通用定额发票")
	 @GetMapping(value = "/queryInvoiceOcrDataSixByMainId")
	 @RequiresPermissions("finance#invoiceOCRData:view")
	 public Result<?> queryInvoiceOcrDataSixListByMainId(@RequestParam(name = "id") String id) {
		 // Reads the Six rows by head id; the result is the service's list, returned as is.
		 List<InvoiceOcrDataSix> invoiceOcrDataSixList = invoiceOcrDataSixService.selectByMainId(id);
		 return Result.ok(invoiceOcrDataSixList);
	 }


	 /**
	  * 通过OCR识别发票头id查询行程单
	  */
	 @ApiOperation(value = "通过OCR识别发票头id查询行程单", notes = "通过OCR识别发票头id查询行程单")
	 @GetMapping(value = "/queryInvoiceOcrDataEightByMainId")
	 @RequiresPermissions("finance#invoiceOCRData:view")
	 public Result<?> queryInvoiceOcrDataEightListByMainId(@RequestParam(name = "id") String id) {
		 // Reads the Eight rows by head id only.
		 List<InvoiceOcrDataEight> invoiceOcrDataEightList = invoiceOcrDataEightService.selectByMainId(id);
		 return Result.ok(invoiceOcrDataEightList);
	 }


	 /**
	  * 通过OCR识别发票头id查询火车票
	  */
	 @ApiOperation(value = "通过OCR识别发票头id查询火车票", notes = "通过OCR识别发票头id查询火车票")
	 @GetMapping(value = "/queryInvoiceOcrDataNineByMainId")
	 @RequiresPermissions("finance#invoiceOCRData:view")
	 public Result<?> queryInvoiceOcrDataNineListByMainId(@RequestParam(name = "id") String id) {
		 // Reads the Nine rows by head id only.
		 List<InvoiceOcrDataNine> invoiceOcrDataNineList = invoiceOcrDataNineService.selectByMainId(id);
		 return Result.ok(invoiceOcrDataNineList);
	 }


	 /**
	  * 通过OCR识别发票头id查询通用机打发票/船运客票
	  */
	 @ApiOperation(value = "通过OCR识别发票头id查询通用机打发票/船运客票", notes = "通过OCR识别发票头id查询通用机打发票/船运客票")
	 @GetMapping(value = "/queryInvoiceOcrDataTenByMainId")
	 @RequiresPermissions("finance#invoiceOCRData:view")
	 public Result<?> queryInvoiceOcrDataTenListByMainId(@RequestParam(name = "id") String id) {
		 // Reads the Ten rows by head id only.
		 List<InvoiceOcrDataTen> invoiceOcrDataTenList = invoiceOcrDataTenService.selectByMainId(id);
		 return Result.ok(invoiceOcrDataTenList);
	 }


	 /**
	  * 通过OCR识别发票头id查询公路客运发票/旅客运输普票
	  */
	 @ApiOperation(value = "通过OCR识别发票头id查询公路客运发票/旅客运输普票", notes = "通过OCR识别发票头id查询公路客运发票/旅客运输普票")
	 @GetMapping(value = "/queryInvoiceOcrDataElevenByMainId")
	 @RequiresPermissions("finance#invoiceOCRData:view")
	 public Result<?> queryInvoiceOcrDataElevenListByMainId(@RequestParam(name = "id") String id) {
		 // Reads the Eleven rows by head id only.
		 List<InvoiceOcrDataEleven> invoiceOcrDataElevenList = invoiceOcrDataElevenService.selectByMainId(id);
		 return Result.ok(invoiceOcrDataElevenList);
	 }


	 /**
	  * 通过OCR识别发票头id查询停车费发票
	  */
	 @ApiOperation(value = "通过OCR识别发票头id查询停车费发票", notes = "通过OCR识别发票头id查询停车费发票")
	 @GetMapping(value = "/queryInvoiceOcrDataTwelveByMainId")
	 @RequiresPermissions("finance#invoiceOCRData:view")
	 public Result<?> queryInvoiceOcrDataTwelveListByMainId(@RequestParam(name = "id") String id) {
		 // Reads the Twelve rows by head id only.
		 List<InvoiceOcrDataTwelve> invoiceOcrDataTwelveList = invoiceOcrDataTwelveService.selectByMainId(id);
		 return Result.ok(invoiceOcrDataTwelveList);
	 }


	 /**
	  * 通过OCR识别发票头id查询增值税销货清单
	  */
	 @ApiOperation(value = "通过OCR识别发票头id查询增值税销货清单", notes = "通过OCR识别发票头id查询增值税销货清单")
	 @GetMapping(value = "/queryInvoiceOcrDataThirteenByMainId")
	 @RequiresPermissions("finance#invoiceOCRData:view")
	 public Result<?> queryInvoiceOcrDataThirteenListByMainId(@RequestParam(name = "id") String id) {
		 // Reads the Thirteen rows by head id, the same rows the list page uses for payer and
		 // seller names.
		 List<InvoiceOcrDataThirteen> invoiceOcrDataThirteenList = invoiceOcrDataThirteenService.selectByMainId(id);
		 return Result.ok(invoiceOcrDataThirteenList);
	 }


	 /**
	  * 通过OCR识别发票头id查询商户小票
	  */
	 @ApiOperation(value = "通过OCR识别发票头id查询商户小票", notes = "通过OCR识别发票头id查询商户小票")
	 @GetMapping(value = "/queryInvoiceOcrDataFourteenByMainId")
	 @RequiresPermissions("finance#invoiceOCRData:view")
	 public Result<?> queryInvoiceOcrDataFourteenListByMainId(@RequestParam(name = "id") String id) {
		 // Reads the Fourteen rows by head id, whose shop field the list page uses as seller name.
		 List<InvoiceOcrDataFourteen> invoiceOcrDataFourteenList = invoiceOcrDataFourteenService.selectByMainId(id);
		 return Result.ok(invoiceOcrDataFourteenList);
	 }

	 /**
	  * Returns the product rows of a head; the by-id lookups load these only for the One branch,
	  * while this endpoint returns them for any head id.
	  */
	 @ApiOperation(value = "通过OCR识别发票头id查询商品详情", notes = "通过OCR识别发票头id查询商品详情")
	 @GetMapping(value = "/queryInvoiceProductDataByMainId")
	 @RequiresPermissions("finance#invoiceOCRData:view")
	 public Result<?> queryInvoiceProductDataListByMainId(@RequestParam(name = "id") String id) {
		 // No head lookup is made, so an unknown id gives whatever the service returns for it.
		 List<InvoiceProductData> invoiceProductDataList = invoiceProductDataService.selectByMainId(id);
		 return Result.ok(invoiceProductDataList);
	 }


	 /**
	  * 通过OCR识别发票头id查询出租车发票
	  */
	 @ApiOperation(value = "通过OCR识别发票头id查询出租车发票", notes = "通过OCR识别发票头id查询出租车发票")
	 @GetMapping(value = "/queryInvoiceOcrDataSevenByMainId")
	 @RequiresPermissions("finance#invoiceOCRData:view")
	 public Result<?> queryInvoiceOcrDataSevenListByMainId(@RequestParam(name = "id") String id) {
		 // Reads the Seven rows by head id only.
		 List<InvoiceOcrDataSeven> invoiceOcrDataSevenList = invoiceOcrDataSevenService.selectByMainId(id);
		 return Result.ok(invoiceOcrDataSevenList);
	 }

	 /**
	  * 发票添加OCR识别
	  */
	 @AutoLog("发票管理-发票添加OCR识别")
	 @ApiOperation(value = "编辑", notes = "编辑")
	 @PostMapping("/invoiceOCR")
	 @RequiresPermissions("finance#invoiceOCRData:invoiceOCR")
	 public Result<?> invoiceOCR(@RequestBody List<InvoiceOcrData> invoiceOcrDataList) {
		 // The OCR run for the given heads happens entirely in the service; the reply does not
		 // carry its results.
		 invoiceOcrDataService.invoiceOCR(invoiceOcrDataList);
		 return commonSuccessResult(3);
	 }

	 /**
	  * 进项发票-通过id查询
	  */
	 @ApiOperation(value = "进项发票-通过id查询", notes = "通过id查询")
	 @GetMapping(value = "/invoiceQueryById")
	 @RequiresPermissions("finance#purchaseInvoiceOCRData:view")
	 public Result<?> invoiceQueryById(@RequestParam(name = "id") String id){
		 // Same tenant-scoped lookup as queryById, but guarded by the purchase-invoice view
		 // permission instead.
		 InvoiceOcrData invoiceOcrData=invoiceOcrDataService.getOne(new QueryWrapper<InvoiceOcrData>()
				 .eq("id",id)
				 .eq("els_account",TenantContext.getTenant()));
		 //判空:使返回到前端的值不为空
		 InvoiceOcrDataVO invoiceOcrDataVO=new InvoiceOcrDataVO();
		 // A missing or other-tenant head again returns an empty VO rather than an error.
		 if(invoiceOcrData==null){
			 return Result.ok(invoiceOcrDataVO);
		 }
		 //转换类型
		 BeanUtils.copyProperties(invoiceOcrData,invoiceOcrDataVO);

		 // The type alone drives the branch below; fbk1 is not read in this method.
		 String invoiceType= invoiceOcrDataVO.getInvoiceType();

		 if (invoiceType != null) {
			 //发票类型
			 InvoiceTypeToClass invoiceTypeToClass = new InvoiceTypeToClass();
			 // Unlike queryById, a head with fbk1 "netocr" but a type outside getOne() does not
			 // take this branch, so it falls through to whichever later collection contains its
			 // type, or loads no detail rows at all.
			 if (invoiceTypeToClass.getOne().contains(invoiceType)) {
				 List<InvoiceOcrDataOne> invoiceOcrDataOneList= invoiceOcrDataOneService.selectByMainId(id);
				 invoiceOcrDataVO.setInvoiceOcrDataOneList(invoiceOcrDataOneList);
				 // Product rows come only with the One branch, the same pairing used in queryById.
				 List<InvoiceProductData> invoiceProductDataList= invoiceProductDataService.selectByMainId(id);
				 invoiceOcrDataVO.setInvoiceProductDataList(invoiceProductDataList);
			 } else if (invoiceTypeToClass.getTwo().contains(invoiceType)) {
				 List<InvoiceOcrDataTwo> invoiceOcrDataTwoList= invoiceOcrDataTwoService.selectByMainId(id);
				 invoiceOcrDataVO.setInvoiceOcrDataTwoList(invoiceOcrDataTwoList);
			 } else if (invoiceTypeToClass.getThree().contains(invoiceType)) {
				 List<InvoiceOcrDataThree> invoiceOcrDataThreeList= invoiceOcrDataThreeService.selectByMainId(id);
				 invoiceOcrDataVO.setInvoiceOcrDataThreeList(invoiceOcrDataThreeList);
			 } else if (invoiceTypeToClass.getFour().contains(invoiceType)) {
				 List<InvoiceOcrDataFour> invoiceOcrDataFourList= invoiceOcrDataFourService.selectByMainId(id);
				 invoiceOcrDataVO.setInvoiceOcrDataFourList(invoiceOcrDataFourList);
			 }else if (invoiceTypeToClass.getFive().contains(invoiceType)) {
				 List<InvoiceOcrDataFive> invoiceOcrDataFiveList= invoiceOcrDataFiveService.selectByMainId(id);
				 invoiceOcrDataVO.setInvoiceOcrDataFiveList(invoiceOcrDataFiveList);
			 }else if (invoiceTypeToClass.getSix().contains(invoiceType)) {
				 List<InvoiceOcrDataSix> invoiceOcrDataSixList= invoiceOcrDataSixService.selectByMainId(id);
				 invoiceOcrDataVO.setInvoiceOcrDataSixList(invoiceOcrDataSixList);
			 }else if (invoiceTypeToClass.getSeven().contains(invoiceType)) {
				 List<InvoiceOcrDataSeven> invoiceOcrDataSevenList= invoiceOcrDataSevenService.selectByMainId(id);
				 invoiceOcrDataVO.setInvoiceOcrDataSevenList(invoiceOcrDataSevenList);
			 }else if (invoiceTypeToClass.getEight().contains(invoiceType)) {
				 List<InvoiceOcrDataEight> invoiceOcrDataEightList= invoiceOcrDataEightService.selectByMainId(id);
				 invoiceOcrDataVO.setInvoiceOcrDataEightList(invoiceOcrDataEightList);
			 }else if (invoiceTypeToClass.getNine().contains(invoiceType)) {
				 List<InvoiceOcrDataNine> invoiceOcrDataNineList= invoiceOcrDataNineService.selectByMainId(id);
				 invoiceOcrDataVO.setInvoiceOcrDataNineList(invoiceOcrDataNineList);
			 }else if (invoiceTypeToClass.getTen().contains(invoiceType)) {
				 List<InvoiceOcrDataTen> invoiceOcrDataTenList= invoiceOcrDataTenService.selectByMainId(id);
				 invoiceOcrDataVO.setInvoiceOcrDataTenList(invoiceOcrDataTenList);
			 }else if (invoiceTypeToClass.getEleven().contains(invoiceType)) {
				 List<InvoiceOcrDataEleven> invoiceOcrDataElevenList= invoiceOcrDataElevenService.selectByMainId(id);
				 invoiceOcrDataVO.setInvoiceOcrDataElevenList(invoiceOcrDataElevenList);
			 }
			 else if (invoiceTypeToClass.getTwelve().contains(invoiceType)) {
				 List<InvoiceOcrDataTwelve> invoiceOcrDataTwelveList= invoiceOcrDataTwelveService.selectByMainId(id);
				 invoiceOcrDataVO.setInvoiceOcrDataTwelveList(invoiceOcrDataTwelveList);
			 } else if (invoiceTypeToClass.getThirtten().contains(invoiceType)) {
				 List<InvoiceOcrDataThirteen> invoiceOcrDataThirteenList= invoiceOcrDataThirteenService.selectByMainId(id);
				 invoiceOcrDataVO.setInvoiceOcrDataThirteenList(invoiceOcrDataThirteenList);
			 } else if (invoiceTypeToClass.getFourteen().contains(invoiceType)) {
				 // This is the last check; a type in none of the collections returns the head
				 // alone.
				 List<InvoiceOcrDataFourteen> invoiceOcrDataFourteenList= invoiceOcrDataFourteenService.selectByMainId(id);
				 invoiceOcrDataVO.setInvoiceOcrDataFourteenList(invoiceOcrDataFourteenList);
			 }

		 }
		 // The result holds the head fields plus the detail lists of the first matching kind.
		 return Result.ok(invoiceOcrDataVO);
	 }
}
