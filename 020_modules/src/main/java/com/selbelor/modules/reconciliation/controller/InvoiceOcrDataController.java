/*
 * Serves REST endpoints under /reconciliation/invoiceOcrData for OCR-recognised invoice heads and
 * their detail rows, each guarded by a Shiro permission. A head's invoice type string is tested
 * against the collections of InvoiceTypeToClass in a fixed order, and the first collection that
 * contains it decides which detail service is read. In the head list and in queryById, a head
 * whose fbk1 equals "netocr" is also sent to the One group. Reads fetch the head first and then
 * the detail rows keyed by its id. Writes copy a VO onto a new head entity and pass it, with every
 * detail list, to the head service in one call. Verification and OCR requests go to the head
 * service as whole lists, and each detail group also has its own lookup-by-head-id endpoint.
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
import com.selbelor.common.system.base.entity.ParentEntity;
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

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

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
 * @Description: OCR识别发票头
 */
@RestController
@RequestMapping("/reconciliation/invoiceOcrData")
@Tag(name = "OCR识别发票头")
@Slf4j
public class InvoiceOcrDataController extends BaseController<InvoiceOcrData, InvoiceOcrDataService> {
    /**
     * Head-table service. It runs the head paging, the tenant-scoped single lookup, saveMain and
     * updateMain, and the verification and OCR batch calls. BaseController is parameterised with
     * this same service type.
     */
    @Autowired
    private InvoiceOcrDataService invoiceOcrDataService;
    /**
     * Besides lookups by head id, this service backs the /item/list paging and supplies the payer
     * and seller names for One-group heads in the head list.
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
     * In the detail views, product rows are loaded only when the One-group branch is taken. They
     * are written through the same saveMain/updateMain call as the other detail lists.
     */
    @Autowired
    private InvoiceProductDataService invoiceProductDataService;
    /**
     * Declared last, and its list is also passed last to saveMain and updateMain, after the
     * product list. That argument order must follow the service signatures, not the numbering of
     * the groups.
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
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("finance#invoiceOCRData:list")
    public Result<?> queryPageList(InvoiceOcrData invoiceOcrData,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The where clause is built from the fields Spring bound onto invoiceOcrData together with
        // the full request parameter map.
        QueryWrapper<InvoiceOcrData> queryWrapper = QueryGenerator.initQueryWrapper(invoiceOcrData, req.getParameterMap());
        // Paging starts at 1 by default. For example, pageNo 2 with pageSize 10 asks MyBatis-Plus
        // for rows 11 to 20 of the filtered result.
        Page<InvoiceOcrData> page = new Page<>(pageNo, pageSize);
        IPage<InvoiceOcrData> pageList = invoiceOcrDataService.page(page, queryWrapper);
        // Only the ids on the current page are collected. The detail queries below are therefore
        // bounded by pageSize heads rather than the whole table.
        Set<String> headIdSet =  pageList.getRecords().parallelStream().map(ParentEntity::getId).collect(Collectors.toSet());
        // An empty page skips every detail query and is returned unchanged, so selectByMainIds is
        // never called with an empty id set.
        if(CollectionUtil.isNotEmpty(headIdSet)){
            // Detail rows are indexed by headId so each head finds its row with one map lookup.
            // The merge function keeps one row when a head has several; Collectors.toMap without
            // it throws IllegalStateException on a duplicate key.
            Map<String, InvoiceOcrDataOne> ocrDataOneMap = invoiceOcrDataOneService.selectByMainIds(headIdSet).parallelStream().collect(Collectors.toMap(InvoiceOcrDataOne::getHeadId, Function.identity(),(o1,o2)->o1));
            // Only six detail tables are fetched: One, Two, Three, Four, Thirteen and Fourteen.
            // These are the only groups whose branches below copy names.
            Map<String, InvoiceOcrDataTwo> ocrDataTwoMap = invoiceOcrDataTwoService.selectByMainIds(headIdSet).parallelStream().collect(Collectors.toMap(InvoiceOcrDataTwo::getHeadId, Function.identity(),(o1,o2)->o1));
            Map<String, InvoiceOcrDataThree> ocrDataThreeMap = invoiceOcrDataThreeService.selectByMainIds(headIdSet).parallelStream().collect(Collectors.toMap(InvoiceOcrDataThree::getHeadId, Function.identity(),(o1,o2)->o1));
            Map<String, InvoiceOcrDataFour> ocrDataFourMap = invoiceOcrDataFourService.selectByMainIds(headIdSet).parallelStream().collect(Collectors.toMap(InvoiceOcrDataFour::getHeadId, Function.identity(),(o1,o2)->o1));
            Map<String, InvoiceOcrDataThirteen> ocrDataThirteenMap = invoiceOcrDataThirteenService.selectByMainIds(headIdSet).parallelStream().collect(Collectors.toMap(InvoiceOcrDataThirteen::getHeadId, Function.identity(),(o1,o2)->o1));
            Map<String, InvoiceOcrDataFourteen> ocrDataFourteenMap = invoiceOcrDataFourteenService.selectByMainIds(headIdSet).parallelStream().collect(Collectors.toMap(InvoiceOcrDataFourteen::getHeadId, Function.identity(),(o1,o2)->o1));
            // The records inside pageList are changed in place, so the page returned at the end
            // carries the copied payer and seller names without another query.
            for (InvoiceOcrData record:pageList.getRecords()){
                String invoiceType = record.getInvoiceType();
                // A head with a null type gets no names even when its fbk1 is "netocr", because
                // the override is only tested inside this check.
                if(invoiceType!=null){
                    // Each getter returns one group's collection, and the branches are tried in
                    // order with the first hit winning. A type listed in two collections is
                    // handled by the earlier branch.
                    InvoiceTypeToClass invoiceTypeToClass = new InvoiceTypeToClass();
                    // fbk1 equal to "netocr" forces the One mapping whatever the type. For
                    // example, a head whose type is in getFour() but whose fbk1 is "netocr" takes
                    // its names from ocrDataOneMap, not from ocrDataFourMap.
                    if(invoiceTypeToClass.getOne().contains(invoiceType)||"netocr".equals(record.getFbk1())){
                        InvoiceOcrDataOne data = ocrDataOneMap.get(record.getId());
                        // If no detail row exists for this head, both names are left as they were.
                        if(data!=null){
                            record.setVatInvoicePayerName(data.getVatInvoicePayerName());
                            record.setVatInvoiceSellerName(data.getVatInvoiceSellerName());
                        }
                    }else if (invoiceTypeToClass.getTwo().contains(invoiceType)) {
                        // Two-group mapping: the detail's buyer becomes the payer name and its
                        // dealer becomes the seller name.
                        InvoiceOcrDataTwo data = ocrDataTwoMap.get(record.getId());
                        if(data!=null){
                            record.setVatInvoicePayerName(data.getVehicleInvoiceBuyer());
                            record.setVatInvoiceSellerName(data.getVehicleInvoiceDealer());
                        }
                    } else if (invoiceTypeToClass.getThree().contains(invoiceType)) {
                        // Three-group heads read the same buyer field as Two, but the seller comes
                        // from vehicleInvoiceSeller instead of a dealer field.
                        InvoiceOcrDataThree data = ocrDataThreeMap.get(record.getId());
                        if(data!=null){
                            record.setVatInvoicePayerName(data.getVehicleInvoiceBuyer());
                            record.setVatInvoiceSellerName(data.getVehicleInvoiceSeller());
                        }
                    } else if (invoiceTypeToClass.getFour().contains(invoiceType)) {
                        // Four-group mapping: buyName fills the payer name and soldName fills the
                        // seller name.
                        InvoiceOcrDataFour data = ocrDataFourMap.get(record.getId());
                        if(data!=null){
                            record.setVatInvoicePayerName(data.getBuyName());
                            record.setVatInvoiceSellerName(data.getSoldName());
                        }
                    } else if (invoiceTypeToClass.getFive().contains(invoiceType)) {

                    } else if (invoiceTypeToClass.getSix().contains(invoiceType)) {

                    } else if (invoiceTypeToClass.getSeven().contains(invoiceType)) {

                    } else if (invoiceTypeToClass.getEight().contains(invoiceType)) {

                    } else if (invoiceTypeToClass.getNine().contains(invoiceType)) {

                    } else if (invoiceTypeToClass.getTen().contains(invoiceType)) {

                    } else if (invoiceTypeToClass.getEleven().contains(invoiceType)) {

                    } else if (invoiceTypeToClass.getTwelve().contains(invoiceType)) {

                    } else if (invoiceTypeToClass.getThirtten().contains(invoiceType)) {
                        // Groups Five through Twelve still match above but copy nothing, so their
                        // heads keep their existing names. Because those branches come first, a
                        // type they contain never reaches Thirteen or Fourteen. The getter is used
                        // as spelled, getThirtten.
                        InvoiceOcrDataThirteen data = ocrDataThirteenMap.get(record.getId());
                        if(data!=null){
                            // Thirteen-group mapping: purchaserName fills the payer name and
                            // sellerName fills the seller name.
                            record.setVatInvoicePayerName(data.getPurchaserName());
                            record.setVatInvoiceSellerName(data.getSellerName());
                        }
                    } else if (invoiceTypeToClass.getFourteen().contains(invoiceType)) {
                        // The Fourteen map is only consulted when no earlier collection contains
                        // the type.
                        InvoiceOcrDataFourteen data = ocrDataFourteenMap.get(record.getId());
                        if(data!=null){
                            // Fourteen sets only the seller, taken from shop; the payer name is
                            // left untouched.
                            record.setVatInvoiceSellerName(data.getShop());
                        }
                    }
                }
            }
        }
        // The whole MyBatis-Plus page object is returned, so total, current page and size travel
        // with the enriched records.
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     *
     * @param invoiceOcrDataOne
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/item/list")
    @RequiresPermissions("finance#invoiceOCRData:list")
    public Result<?> queryPageItemList(InvoiceOcrDataOne invoiceOcrDataOne,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The same generated-query paging is applied directly to the One detail table. There is no
        // head lookup and no type check, so matching rows from every head come back together.
        QueryWrapper<InvoiceOcrDataOne> queryWrapper = QueryGenerator.initQueryWrapper(invoiceOcrDataOne, req.getParameterMap());
        Page<InvoiceOcrDataOne> page = new Page<>(pageNo, pageSize);
        // No names are copied and no other detail tables are read; the page holds One rows exactly
        // as stored.
        IPage<InvoiceOcrDataOne> pageList = invoiceOcrDataOneService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

	/**
	 *   添加
	 *
	 * @param invoiceOcrDataPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "添加", busModule = "OCR识别发票头")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("finance#invoiceOCRData:add")
	public Result<?> add(@RequestBody InvoiceOcrDataVO invoiceOcrDataPage) {
		// BeanUtils.copyProperties fills a fresh head entity, copying only properties whose names
		// and types match. The VO's detail lists are not part of the head and are passed
		// separately below.
		InvoiceOcrData invoiceOcrData = new InvoiceOcrData();
		BeanUtils.copyProperties(invoiceOcrDataPage, invoiceOcrData);
		// The head and every detail list, including ones the client left null, go to saveMain in
		// one call. Any linking of detail rows to the new head happens inside the service.
		invoiceOcrDataService.saveMain(invoiceOcrData, invoiceOcrDataPage.getInvoiceOcrDataOneList(),invoiceOcrDataPage.getInvoiceOcrDataTwoList(),invoiceOcrDataPage.getInvoiceOcrDataThreeList(),invoiceOcrDataPage.getInvoiceOcrDataFourList(),invoiceOcrDataPage.getInvoiceOcrDataFiveList(),invoiceOcrDataPage.getInvoiceOcrDataSixList(),invoiceOcrDataPage.getInvoiceOcrDataEightList(),invoiceOcrDataPage.getInvoiceOcrDataNineList(),invoiceOcrDataPage.getInvoiceOcrDataTenList(),invoiceOcrDataPage.getInvoiceOcrDataElevenList(),invoiceOcrDataPage.getInvoiceOcrDataTwelveList(),invoiceOcrDataPage.getInvoiceOcrDataThirteenList(),invoiceOcrDataPage.getInvoiceOcrDataFourteenList(),invoiceOcrDataPage.getInvoiceProductDataList(),invoiceOcrDataPage.getInvoiceOcrDataSevenList());
		// The head entity itself is returned, so the client sees whatever state saveMain left on
		// it.
		return Result.ok(invoiceOcrData);
	}

	/**
	 * 编辑
	 *
	 * @param invoiceOcrDataPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "编辑", busModule = "OCR识别发票头")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("finance#invoiceOCRData:edit")
	public Result<?> edit(@RequestBody InvoiceOcrDataVO invoiceOcrDataPage) {
		// As in add, a new head entity is built from the VO rather than loaded from the database,
		// so only the values sent by the client reach updateMain.
		InvoiceOcrData invoiceOcrData = new InvoiceOcrData();
		BeanUtils.copyProperties(invoiceOcrDataPage, invoiceOcrData);
		// Uses the same argument order as add, with the Seven list after the product list.
		// updateMain receives every list whether or not the client filled it.
		invoiceOcrDataService.updateMain(invoiceOcrData, invoiceOcrDataPage.getInvoiceOcrDataOneList(),invoiceOcrDataPage.getInvoiceOcrDataTwoList(),invoiceOcrDataPage.getInvoiceOcrDataThreeList(),invoiceOcrDataPage.getInvoiceOcrDataFourList(),invoiceOcrDataPage.getInvoiceOcrDataFiveList(),invoiceOcrDataPage.getInvoiceOcrDataSixList(),invoiceOcrDataPage.getInvoiceOcrDataEightList(),invoiceOcrDataPage.getInvoiceOcrDataNineList(),invoiceOcrDataPage.getInvoiceOcrDataTenList(),invoiceOcrDataPage.getInvoiceOcrDataElevenList(),invoiceOcrDataPage.getInvoiceOcrDataTwelveList(),invoiceOcrDataPage.getInvoiceOcrDataThirteenList(),invoiceOcrDataPage.getInvoiceOcrDataFourteenList(),invoiceOcrDataPage.getInvoiceProductDataList(),invoiceOcrDataPage.getInvoiceOcrDataSevenList());
		// Unlike add, this returns the base controller's shared success result built from 3 rather
		// than the saved entity.
		return commonSuccessResult(3);
	}

    /**
     * OCR发票验真
     *
     * @param invoiceOcrDataList
     * @return
     */
    @AutoLog(value ="OCR发票管理-OCR发票验真")
    @Operation(summary = "OCR发票验真", description = "OCR发票验真")
    @PostMapping(value = "/invoiceVerification")
    @RequiresPermissions("reconciliation#saleInvoice:invoiceVerification")
    public Result<?> invoiceVerification(@RequestBody List<InvoiceOcrData> invoiceOcrDataList) {
        // The whole list goes to the service unchecked. Success is reported once the call returns
        // without throwing.
        invoiceOcrDataService.invoiceVerification(invoiceOcrDataList);
        return commonSuccessResult(3);
    }

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("finance#invoiceOCRData:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        /**
         * 1)根据OCR识别发票的id查询对应的数据
         * 2)根据查询到的发票类型去查询具体的子类发票信息
         * 3)封装VO返回
         */
        InvoiceOcrData invoiceOcrData = invoiceOcrDataService.getOne(new QueryWrapper<InvoiceOcrData>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        // The head lookup above matches both id and els_account against TenantContext.getTenant(),
        // so an id belonging to another tenant behaves exactly like a missing one.
        InvoiceOcrDataVO invoiceOcrDataVO = new InvoiceOcrDataVO();
        // A missing head is not an error. The response is a success wrapping an empty VO, so
        // callers must inspect its fields to detect not-found.
        if (invoiceOcrData==null) {
            return Result.ok(invoiceOcrDataVO);
        }
        // The VO is filled from the stored head first, so the type and fbk1 tested below come from
        // the database, not the request.
        BeanUtils.copyProperties(invoiceOcrData, invoiceOcrDataVO);
        String invoiceType = invoiceOcrDataVO.getInvoiceType();
        // With a null type, only head fields are returned and no detail list is set.
        if (invoiceType != null) {
            InvoiceTypeToClass invoiceTypeToClass = new InvoiceTypeToClass();
            // Same order and "netocr" override as the head list. The first matching collection
            // picks exactly one detail list to load, and every other list in the VO stays unset.
            if(invoiceTypeToClass.getOne().contains(invoiceType)||"netocr".equals(invoiceOcrDataVO.getFbk1())){
                // Detail rows are read by the requested id, which the lookup above has just tied
                // to the current tenant.
                List<InvoiceOcrDataOne> invoiceOcrDataOneList = invoiceOcrDataOneService.selectByMainId(id);
                invoiceOcrDataVO.setInvoiceOcrDataOneList(invoiceOcrDataOneList);
                // Product rows are attached only for the One group; no other branch loads them.
                List<InvoiceProductData> invoiceProductDataList = invoiceProductDataService.selectByMainId(id);
                invoiceOcrDataVO.setInvoiceProductDataList(invoiceProductDataList);
            }else if (invoiceTypeToClass.getTwo().contains(invoiceType)) {
                List<InvoiceOcrDataTwo> invoiceOcrDataTwoList = invoiceOcrDataTwoService.selectByMainId(id);
                invoiceOcrDataVO.setInvoiceOcrDataTwoList(invoiceOcrDataTwoList);
            } else if (invoiceTypeToClass.getThree().contains(invoiceType)) {
                List<InvoiceOcrDataThree> invoiceOcrDataThreeList = invoiceOcrDataThreeService.selectByMainId(id);
                invoiceOcrDataVO.setInvoiceOcrDataThreeList(invoiceOcrDataThreeList);
            } else if (invoiceTypeToClass.getFour().contains(invoiceType)) {
                List<InvoiceOcrDataFour> invoiceOcrDataFourList = invoiceOcrDataFourService.selectByMainId(id);
                invoiceOcrDataVO.setInvoiceOcrDataFourList(invoiceOcrDataFourList);
            } else if (invoiceTypeToClass.getFive().contains(invoiceType)) {
                // Unlike the head list, groups Five through Twelve do load their own detail rows
                // here.
                List<InvoiceOcrDataFive> invoiceOcrDataFiveList = invoiceOcrDataFiveService.selectByMainId(id);
                invoiceOcrDataVO.setInvoiceOcrDataFiveList(invoiceOcrDataFiveList);
            } else if (invoiceTypeToClass.getSix().contains(invoiceType)) {
                List<InvoiceOcrDataSix> invoiceOcrDataSixList = invoiceOcrDataSixService.selectByMainId(id);
                invoiceOcrDataVO.setInvoiceOcrDataSixList(invoiceOcrDataSixList);
            } else if (invoiceTypeToClass.getSeven().contains(invoiceType)) {
                List<InvoiceOcrDataSeven> invoiceOcrDataSevenList = invoiceOcrDataSevenService.selectByMainId(id);
                // Seven is tested between Six and Eight here, while the head list never reads
                // Seven rows at all.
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
                // Reached only if no earlier collection contains the type. getThirtten is the
                // Thirteen group's collection under that spelling in both detail views and the
                // list.
                List<InvoiceOcrDataThirteen> invoiceOcrDataThirteenList = invoiceOcrDataThirteenService.selectByMainId(id);
                invoiceOcrDataVO.setInvoiceOcrDataThirteenList(invoiceOcrDataThirteenList);
            } else if (invoiceTypeToClass.getFourteen().contains(invoiceType)) {
                // Last branch: a type found in no collection leaves every detail list unset and
                // returns only the head fields.
                List<InvoiceOcrDataFourteen> invoiceOcrDataFourteenList = invoiceOcrDataFourteenService.selectByMainId(id);
                invoiceOcrDataVO.setInvoiceOcrDataFourteenList(invoiceOcrDataFourteenList);
            }
        }
        // The VO carries the head fields plus at most the one detail list picked above, and the
        // product list for the One group.
        return Result.ok(invoiceOcrDataVO);
    }

	/**
	 * 通过OCR识别发票头id查询OCR识别发票行一
	 *
	 * @param id
	 * @return
	 */
    @Operation(summary = "通过OCR识别发票头id查询OCR识别发票行一", description = "通过OCR识别发票头id查询OCR识别发票行一")
	@GetMapping(value = "/queryInvoiceOcrDataOneByMainId")
    @RequiresPermissions("finance#invoiceOCRData:view")
	public Result<?> queryInvoiceOcrDataOneListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Reads One rows for the given head id without loading the head or checking its type, so
        // it returns whatever the service finds for that id.
        List<InvoiceOcrDataOne> invoiceOcrDataOneList = invoiceOcrDataOneService.selectByMainId(id);
        return Result.ok(invoiceOcrDataOneList);
	}

	/**
	 * 通过OCR识别发票头id查询机动车销售统一发票
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过OCR识别发票头id查询机动车销售统一发票", description = "通过OCR识别发票头id查询机动车销售统一发票")
	@GetMapping(value = "/queryInvoiceOcrDataTwoByMainId")
    @RequiresPermissions("finance#invoiceOCRData:view")
	public Result<?> queryInvoiceOcrDataTwoListByMainId(@RequestParam(name = "id", required = true) String id) {
	    // required = true makes Spring reject a request without id before this body runs; the same
	    // holds for every lookup-by-head-id endpoint below.
	    List<InvoiceOcrDataTwo> invoiceOcrDataTwoList = invoiceOcrDataTwoService.selectByMainId(id);
	    return Result.ok(invoiceOcrDataTwoList);
	}

	/**
	 * 通过OCR识别发票头id查询二手车销售统一发票
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过OCR识别发票头id查询二手车销售统一发票", description = "通过OCR识别发票头id查询二手车销售统一发票")
	@GetMapping(value = "/queryInvoiceOcrDataThreeByMainId")
    @RequiresPermissions("finance#invoiceOCRData:view")
	public Result<?> queryInvoiceOcrDataThreeListByMainId(@RequestParam(name = "id", required = true) String id) {
	    // Three rows are returned even if the head's type would route to another group in
	    // queryById, since no type check is made here.
	    List<InvoiceOcrDataThree> invoiceOcrDataThreeList = invoiceOcrDataThreeService.selectByMainId(id);
	    return Result.ok(invoiceOcrDataThreeList);
	}

	/**
	 * 通过OCR识别发票头id查询增值税普通发票（卷票）
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过OCR识别发票头id查询增值税普通发票（卷票）", description = "通过OCR识别发票头id查询增值税普通发票（卷票）")
	@GetMapping(value = "/queryInvoiceOcrDataFourByMainId")
    @RequiresPermissions("finance#invoiceOCRData:view")
	public Result<?> queryInvoiceOcrDataFourListByMainId(@RequestParam(name = "id", required = true) String id) {
	    // Four rows are returned directly, with no payer or seller mapping like the one the head
	    // list applies.
	    List<InvoiceOcrDataFour> invoiceOcrDataFourList = invoiceOcrDataFourService.selectByMainId(id);
	    return Result.ok(invoiceOcrDataFourList);
	}

	/**
	 * 通过OCR识别发票头id查询过路过桥费发票、汽车通行费
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过OCR识别发票头id查询过路过桥费发票、汽车通行费", description = "通过OCR识别发票头id查询过路过桥费发票、汽车通行费")
	@GetMapping(value = "/queryInvoiceOcrDataFiveByMainId")
    @RequiresPermissions("finance#invoiceOCRData:view")
	public Result<?> queryInvoiceOcrDataFiveListByMainId(@RequestParam(name = "id", required = true) String id) {
	    // Five rows are reachable only through this endpoint or the two detail views; the head
	    // list never reads them.
	    List<InvoiceOcrDataFive> invoiceOcrDataFiveList = invoiceOcrDataFiveService.selectByMainId(id);
	    return Result.ok(invoiceOcrDataFiveList);
	}

	/**
	 * 通过OCR识别发票头id查询通用定额发票
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过OCR识别发票头id查询通用定额发票", description = "通过OCR识别发票头id查询通用定额发票")
	@GetMapping(value = "/queryInvoiceOcrDataSixByMainId")
    @RequiresPermissions("finance#invoiceOCRData:view")
	public Result<?> queryInvoiceOcrDataSixListByMainId(@RequestParam(name = "id", required = true) String id) {
	    // Six rows come straight from the service, with no head lookup beforehand.
	    List<InvoiceOcrDataSix> invoiceOcrDataSixList = invoiceOcrDataSixService.selectByMainId(id);
	    return Result.ok(invoiceOcrDataSixList);
	}

	/**
	 * 通过OCR识别发票头id查询行程单
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过OCR识别发票头id查询行程单", description = "通过OCR识别发票头id查询行程单")
	@GetMapping(value = "/queryInvoiceOcrDataEightByMainId")
    @RequiresPermissions("finance#invoiceOCRData:view")
	public Result<?> queryInvoiceOcrDataEightListByMainId(@RequestParam(name = "id", required = true) String id) {
	    // Eight rows are returned as stored, with no type check against the head.
	    List<InvoiceOcrDataEight> invoiceOcrDataEightList = invoiceOcrDataEightService.selectByMainId(id);
	    return Result.ok(invoiceOcrDataEightList);
	}

	/**
	 * 通过OCR识别发票头id查询火车票
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过OCR识别发票头id查询火车票", description = "通过OCR识别发票头id查询火车票")
	@GetMapping(value = "/queryInvoiceOcrDataNineByMainId")
    @RequiresPermissions("finance#invoiceOCRData:view")
	public Result<?> queryInvoiceOcrDataNineListByMainId(@RequestParam(name = "id", required = true) String id) {
	    // Nine rows are returned as stored, with no type check against the head.
	    List<InvoiceOcrDataNine> invoiceOcrDataNineList = invoiceOcrDataNineService.selectByMainId(id);
	    return Result.ok(invoiceOcrDataNineList);
	}

	/**
	 * 通过OCR识别发票头id查询通用机打发票/船运客票
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过OCR识别发票头id查询通用机打发票/船运客票", description = "通过OCR识别发票头id查询通用机打发票/船运客票")
	@GetMapping(value = "/queryInvoiceOcrDataTenByMainId")
    @RequiresPermissions("finance#invoiceOCRData:view")
	public Result<?> queryInvoiceOcrDataTenListByMainId(@RequestParam(name = "id", required = true) String id) {
	    // Ten rows are returned as stored, with no type check against the head.
	    List<InvoiceOcrDataTen> invoiceOcrDataTenList = invoiceOcrDataTenService.selectByMainId(id);
	    return Result.ok(invoiceOcrDataTenList);
	}

	/**
	 * 通过OCR识别发票头id查询公路客运发票/旅客运输普票
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过OCR识别发票头id查询公路客运发票/旅客运输普票", description = "通过OCR识别发票头id查询公路客运发票/旅客运输普票")
	@GetMapping(value = "/queryInvoiceOcrDataElevenByMainId")
    @RequiresPermissions("finance#invoiceOCRData:view")
	public Result<?> queryInvoiceOcrDataElevenListByMainId(@RequestParam(name = "id", required = true) String id) {
	    // Eleven rows are returned as stored, with no type check against the head.
	    List<InvoiceOcrDataEleven> invoiceOcrDataElevenList = invoiceOcrDataElevenService.selectByMainId(id);
	    return Result.ok(invoiceOcrDataElevenList);
	}

	/**
	 * 通过OCR识别发票头id查询停车费发票
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过OCR识别发票头id查询停车费发票", description = "通过OCR识别发票头id查询停车费发票")
	@GetMapping(value = "/queryInvoiceOcrDataTwelveByMainId")
    @RequiresPermissions("finance#invoiceOCRData:view")
	public Result<?> queryInvoiceOcrDataTwelveListByMainId(@RequestParam(name = "id", required = true) String id) {
	    // Twelve rows are returned as stored, with no type check against the head.
	    List<InvoiceOcrDataTwelve> invoiceOcrDataTwelveList = invoiceOcrDataTwelveService.selectByMainId(id);
	    return Result.ok(invoiceOcrDataTwelveList);
	}

	/**
	 * 通过OCR识别发票头id查询增值税销货清单
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过OCR识别发票头id查询增值税销货清单", description = "通过OCR识别发票头id查询增值税销货清单")
	@GetMapping(value = "/queryInvoiceOcrDataThirteenByMainId")
    @RequiresPermissions("finance#invoiceOCRData:view")
	public Result<?> queryInvoiceOcrDataThirteenListByMainId(@RequestParam(name = "id", required = true) String id) {
	    // Thirteen rows here are the full list, whereas the head list keeps only one row per head
	    // for name mapping.
	    List<InvoiceOcrDataThirteen> invoiceOcrDataThirteenList = invoiceOcrDataThirteenService.selectByMainId(id);
	    return Result.ok(invoiceOcrDataThirteenList);
	}

	/**
	 * 通过OCR识别发票头id查询商户小票
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过OCR识别发票头id查询商户小票", description = "通过OCR识别发票头id查询商户小票")
	@GetMapping(value = "/queryInvoiceOcrDataFourteenByMainId")
    @RequiresPermissions("finance#invoiceOCRData:view")
	public Result<?> queryInvoiceOcrDataFourteenListByMainId(@RequestParam(name = "id", required = true) String id) {
	    // The full Fourteen list; the head list uses only one row's shop value per head.
	    List<InvoiceOcrDataFourteen> invoiceOcrDataFourteenList = invoiceOcrDataFourteenService.selectByMainId(id);
	    return Result.ok(invoiceOcrDataFourteenList);
	}

	/**
	 * 通过OCR识别发票头id查询商品详情
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过OCR识别发票头id查询商品详情", description = "通过OCR识别发票头id查询商品详情")
	@GetMapping(value = "/queryInvoiceProductDataByMainId")
	@RequiresPermissions("finance#invoiceOCRData:view")
	public Result<?> queryInvoiceProductDataListByMainId(@RequestParam(name = "id", required = true) String id) {
		// Product rows belong to no numbered group. The detail views attach them only alongside
		// the One group, but here they load for any head id.
		List<InvoiceProductData> invoiceProductDataList = invoiceProductDataService.selectByMainId(id);
		return Result.ok(invoiceProductDataList);
	}

	/**
	 * 通过OCR识别发票头id查询出租车发票
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过OCR识别发票头id查询出租车发票", description = "通过OCR识别发票头id查询出租车发票")
	@GetMapping(value = "/queryInvoiceOcrDataSevenByMainId")
	@RequiresPermissions("finance#invoiceOCRData:view")
	public Result<?> queryInvoiceOcrDataSevenListByMainId(@RequestParam(name = "id", required = true) String id) {
		// Seven rows can be fetched here even though the head list never fills names for Seven
		// heads.
		List<InvoiceOcrDataSeven> invoiceOcrDataSevenList = invoiceOcrDataSevenService.selectByMainId(id);
		return Result.ok(invoiceOcrDataSevenList);
	}


	/**
	 * 发票管理-发票添加OCR识别
	 * @param invoiceOcrDataList
	 * @return
	 */
	@AutoLog(value ="发票管理-发票添加OCR识别")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/invoiceOCR")
	@RequiresPermissions("finance#invoiceOCRData:invoiceOCR")
	public Result<?> invoiceOCR(@RequestBody List<InvoiceOcrData> invoiceOcrDataList) {
		// The list is passed to the service as a whole. The endpoint reports the shared success
		// result once the call returns without throwing.
		invoiceOcrDataService.invoiceOCR(invoiceOcrDataList);
		return commonSuccessResult(3);
	}

	/**
	 * 进项发票-通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "进项发票-通过id查询", description = "通过id查询")
	@GetMapping(value = "/invoiceQueryById")
	@RequiresPermissions("finance#purchaseInvoiceOCRData:view")
	public Result<?> invoiceQueryById(@RequestParam(name = "id") String id) {
		/**
		 * 1)根据OCR识别发票的id查询对应的数据
		 * 2)根据查询到的发票类型去查询具体的子类发票信息
		 * 3)封装VO返回
		 */
		InvoiceOcrData invoiceOcrData = invoiceOcrDataService.getOne(new QueryWrapper<InvoiceOcrData>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		// Same tenant-scoped head lookup and empty-VO result as queryById, but behind the
		// purchase-invoice view permission.
		InvoiceOcrDataVO invoiceOcrDataVO = new InvoiceOcrDataVO();
		if (invoiceOcrData==null) {
			return Result.ok(invoiceOcrDataVO);
		}
		BeanUtils.copyProperties(invoiceOcrData, invoiceOcrDataVO);
		String invoiceType = invoiceOcrDataVO.getInvoiceType();
		if (invoiceType != null) {
			InvoiceTypeToClass invoiceTypeToClass = new InvoiceTypeToClass();
			// Unlike queryById, this test ignores fbk1. A "netocr" head whose type is outside
			// getOne() falls through to the group its type matches, or to none, and gets no
			// product rows.
			if(invoiceTypeToClass.getOne().contains(invoiceType)){
				List<InvoiceOcrDataOne> invoiceOcrDataOneList = invoiceOcrDataOneService.selectByMainId(id);
				invoiceOcrDataVO.setInvoiceOcrDataOneList(invoiceOcrDataOneList);
				// As in queryById, product rows are loaded only in this One-group branch.
				List<InvoiceProductData> invoiceProductDataList = invoiceProductDataService.selectByMainId(id);
				invoiceOcrDataVO.setInvoiceProductDataList(invoiceProductDataList);
			}else if (invoiceTypeToClass.getTwo().contains(invoiceType)) {
				List<InvoiceOcrDataTwo> invoiceOcrDataTwoList = invoiceOcrDataTwoService.selectByMainId(id);
				invoiceOcrDataVO.setInvoiceOcrDataTwoList(invoiceOcrDataTwoList);
			} else if (invoiceTypeToClass.getThree().contains(invoiceType)) {
				List<InvoiceOcrDataThree> invoiceOcrDataThreeList = invoiceOcrDataThreeService.selectByMainId(id);
				invoiceOcrDataVO.setInvoiceOcrDataThreeList(invoiceOcrDataThreeList);
			} else if (invoiceTypeToClass.getFour().contains(invoiceType)) {
				List<InvoiceOcrDataFour> invoiceOcrDataFourList = invoiceOcrDataFourService.selectByMainId(id);
				invoiceOcrDataVO.setInvoiceOcrDataFourList(invoiceOcrDataFourList);
			} else if (invoiceTypeToClass.getFive().contains(invoiceType)) {
				List<InvoiceOcrDataFive> invoiceOcrDataFiveList = invoiceOcrDataFiveService.selectByMainId(id);
				invoiceOcrDataVO.setInvoiceOcrDataFiveList(invoiceOcrDataFiveList);
			} else if (invoiceTypeToClass.getSix().contains(invoiceType)) {
				List<InvoiceOcrDataSix> invoiceOcrDataSixList = invoiceOcrDataSixService.selectByMainId(id);
				invoiceOcrDataVO.setInvoiceOcrDataSixList(invoiceOcrDataSixList);
			} else if (invoiceTypeToClass.getSeven().contains(invoiceType)) {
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
		// Returns the head fields plus at most one detail list, and product rows for the One
		// group.
		return Result.ok(invoiceOcrDataVO);
	}
}
