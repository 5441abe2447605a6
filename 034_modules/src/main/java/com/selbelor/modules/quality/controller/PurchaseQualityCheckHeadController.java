/*
 * Exposes the REST endpoints for purchase incoming-material quality check documents, each made of
 * a head record plus a list of item rows. Write endpoints copy the posted VO onto a fresh head
 * entity and hand the head and its item list to the head service together, so saving, submitting
 * and publishing stay one service call. Read endpoints filter by request parameters and tenant,
 * then assemble the head, its items and its attachments. Two count endpoints feed list tabs and a
 * board: one groups heads by check status, the other totals quantities over item rows.
 */
package com.selbelor.modules.quality.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.board.dto.CountStringDTO;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckHead;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckItem;
import com.selbelor.modules.quality.service.PurchaseQualityCheckHeadService;
import com.selbelor.modules.quality.service.PurchaseQualityCheckItemService;
import com.selbelor.modules.quality.vo.PurchaseQualityCheckHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/quality/purchaseQualityCheckHead")
@Api(tags="采购来料检测单")
@BusinessModule(module="qualityCheck")
public class PurchaseQualityCheckHeadController extends BaseController<PurchaseQualityCheckHead, PurchaseQualityCheckHeadService> {
	private static final Logger log = LoggerFactory.getLogger(PurchaseQualityCheckHeadController.class);
	 
	 /**
	  * Head service used by most endpoints here; queryTabsCount instead calls the service field
	  * inherited from BaseController.
	  */
	 @Autowired
	 private PurchaseQualityCheckHeadService purchaseQualityCheckHeadService;
	 @Autowired
	 private PurchaseQualityCheckItemService purchaseQualityCheckItemService;
	 /**
	  * Used only by queryById to load attachments.
	  */
	 @Autowired
     private InvokeBaseRpcService baseRpcService;
     /**
      * Used only by queryTabsCount to load the status dictionary; it has the same type as
      * baseRpcService.
      */
     @Autowired
     private InvokeBaseRpcService invokeBaseRpcService;
	/**
	 * 分页列表查询
	 *
	 * @param purchaseQualityCheckHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@PermissionDataView(businessType = "qualityCheck")
	@RequiresPermissions("qualityCheck#purchaseQualityCheckHead:list")
	public Result<?> queryPageList(PurchaseQualityCheckHead purchaseQualityCheckHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions come from the bound entity fields and the raw request parameter map; the page
		// defaults to page 1 with 10 rows.
		QueryWrapper<PurchaseQualityCheckHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseQualityCheckHead, req.getParameterMap());
		Page<PurchaseQualityCheckHead> page = new Page<PurchaseQualityCheckHead>(pageNo, pageSize);
		IPage<PurchaseQualityCheckHead> pageList = purchaseQualityCheckHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

    /**
     * 财务分页查询订单行
     *
     * @param purchaseQualityCheckHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "财务分页查询订单行", notes = "财务分页查询订单行")
    @GetMapping(value = "/financeQueryQualityCheck")
    @RequiresPermissions("qualityCheck#purchaseQualityCheckHead:list")
    public Result<?> financeQueryQualityCheck(PurchaseQualityCheckHead purchaseQualityCheckHead,
                                              @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                              @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                              HttpServletRequest req) {
        QueryWrapper<PurchaseQualityCheckHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseQualityCheckHead, req.getParameterMap());
        // Tenant, supplier account and company are added as plain equality filters whether or not
        // a value was sent, so callers are expected to pass toElsAccount and company.
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        queryWrapper.lambda().eq(PurchaseQualityCheckHead::getToElsAccount, purchaseQualityCheckHead.getToElsAccount());
        queryWrapper.lambda().eq(PurchaseQualityCheckHead::getCompany, purchaseQualityCheckHead.getCompany());
        // Heads whose check status is "0" are always left out of this finance view.
        queryWrapper.lambda().ne(PurchaseQualityCheckHead::getCheckStatus, "0");
        Page<PurchaseQualityCheckHead> page = new Page<PurchaseQualityCheckHead>(pageNo, pageSize);
        IPage<PurchaseQualityCheckHead> pageList = purchaseQualityCheckHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

	/**
   * 添加
   *
   * @param purchaseQualityCheckHeadPage
   * @return
   */
  @SrmValidated
  @AutoLog(value = "采购来料检测单-添加", logType=2)
  @ApiOperation(value="添加", notes="添加")
  @PostMapping(value = "/add")
  @RequiresPermissions("qualityCheck#purchaseQualityCheckHead:add")
  @PermissionDataOpt(businessType = "qualityCheck", beanClass = PurchaseQualityCheckHeadService.class)
  public Result<?> add(@RequestBody PurchaseQualityCheckHeadVO purchaseQualityCheckHeadPage) {
	    PurchaseQualityCheckHead purchaseQualityCheckHead = new PurchaseQualityCheckHead();
    	// Only same-named properties are copied, so the item list is passed separately to
    	// saveMain. The response is the same entity object that was handed to saveMain, so any
    	// fields the service sets on it show up.
    	BeanUtils.copyProperties(purchaseQualityCheckHeadPage, purchaseQualityCheckHead);
    	purchaseQualityCheckHeadService.saveMain(purchaseQualityCheckHead, purchaseQualityCheckHeadPage.getPurchaseQualityCheckItemList());
    return Result.ok(purchaseQualityCheckHead);
  }

	/**
	 * 编辑
	 *
	 * @param purchaseQualityCheckHeadPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购来料检测单-编辑", logType=2)
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
    @RequiresPermissions("qualityCheck#purchaseQualityCheckHead:edit")
	@PermissionDataOpt(businessType = "qualityCheck", beanClass = PurchaseQualityCheckHeadService.class)
	public Result<?> edit(@RequestBody PurchaseQualityCheckHeadVO purchaseQualityCheckHeadPage) {
		PurchaseQualityCheckHead purchaseQualityCheckHead = new PurchaseQualityCheckHead();
    	BeanUtils.copyProperties(purchaseQualityCheckHeadPage, purchaseQualityCheckHead);
    	// The id comes from the posted VO, so an edit without an id has nothing to reload
    	// afterwards.
    	purchaseQualityCheckHeadService.updateMain(purchaseQualityCheckHead, purchaseQualityCheckHeadPage.getPurchaseQualityCheckItemList());
		String id = purchaseQualityCheckHead.getId();
		// Reloads through queryById so the response holds the stored head, items and attachments
		// rather than the posted copy.
		return this.queryById(id);
	}


    /**
     * 提交
     *
     * @param purchaseQualityCheckHeadPage
     * @return
     */
  @SrmValidated
  @AutoLog(value = "采购来料检测单-提交", logType=2)
  @ApiOperation(value="提交", notes="提交")
  @PostMapping(value = "/submit")
  @RequiresPermissions("qualityCheck#purchaseQualityCheckHead:submit")
  @PermissionDataOpt(businessType = "qualityCheck", beanClass = PurchaseQualityCheckHeadService.class)
  public Result<?> submit(@RequestBody PurchaseQualityCheckHeadVO purchaseQualityCheckHeadPage) {
    PurchaseQualityCheckHead purchaseQualityCheckHead = new PurchaseQualityCheckHead();
    BeanUtils.copyProperties(purchaseQualityCheckHeadPage, purchaseQualityCheckHead);
    // Head and items go to the service together, as in add and edit.
    purchaseQualityCheckHeadService.submit(purchaseQualityCheckHead, purchaseQualityCheckHeadPage.getPurchaseQualityCheckItemList());
    return commonSuccessResult(3);
  }

    /**
     * 发布
     *
     * @param purchaseQualityCheckHeadPage
     * @return
     */
  @SrmValidated
  @AutoLog(value = "采购来料检测单-发布", logType=2)
  @ApiOperation(value="发布", notes="发布")
  @PostMapping(value = "/publish")
  @RequiresPermissions("qualityCheck#purchaseQualityCheckHead:publish")
  @PermissionDataOpt(businessType = "qualityCheck", beanClass = PurchaseQualityCheckHeadService.class)
  public Result<?> publish(@RequestBody PurchaseQualityCheckHeadVO purchaseQualityCheckHeadPage) {
    PurchaseQualityCheckHead purchaseQualityCheckHead = new PurchaseQualityCheckHead();
    BeanUtils.copyProperties(purchaseQualityCheckHeadPage, purchaseQualityCheckHead);
    // Publishing takes the full posted document, not just an id, so unsaved edits in the request
    // reach the service.
    purchaseQualityCheckHeadService.publish(purchaseQualityCheckHead, purchaseQualityCheckHeadPage.getPurchaseQualityCheckItemList());
    return commonSuccessResult(3);
  }
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "采购来料检测单-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
    @RequiresPermissions("qualityCheck#purchaseQualityCheckHead:delete")
	public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		// Removal of the head and any dependent rows is left entirely to delMain.
		purchaseQualityCheckHeadService.delMain(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "采购来料检测单-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
    @RequiresPermissions("qualityCheck#purchaseQualityCheckHead:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
	    // Ids are split on commas with no trimming: "a,b" gives ["a","b"], "a, b" keeps the
	    // leading space in " b", and an empty string gives one empty id.
	    purchaseQualityCheckHeadService.delBatchMain(Arrays.asList(ids.split(",")));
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
	@RequiresPermissions("qualityCheck#purchaseQualityCheckHead:query")
	public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		// The head is matched on both id and tenant column, so an id from another tenant returns
		// null, and copyProperties then fails because Spring rejects a null source.
		PurchaseQualityCheckHead purchaseQualityCheckHead = purchaseQualityCheckHeadService.getOne(new QueryWrapper<PurchaseQualityCheckHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		PurchaseQualityCheckHeadVO purchaseQualityCheckHeadVO = new PurchaseQualityCheckHeadVO();
		BeanUtils.copyProperties(purchaseQualityCheckHead, purchaseQualityCheckHeadVO);
		// Items and attachments are looked up by the id alone.
		List<PurchaseQualityCheckItem> purchaseQualityCheckItemList = purchaseQualityCheckItemService.selectByMainId(id);
		purchaseQualityCheckHeadVO.setPurchaseQualityCheckItemList(purchaseQualityCheckItemList);
		// Attachments come from the base module over RPC rather than from this module's services.
		List<PurchaseAttachmentDTO> purchaseQualityCheckAttachmentList = baseRpcService.selectPurchaseAttachmentByMainId(id);
        purchaseQualityCheckHeadVO.setPurchaseAttachmentList(purchaseQualityCheckAttachmentList);

        return Result.ok(purchaseQualityCheckHeadVO);

	}
	
	/**
	 * 通过采购来料检测单id查询采购来料检测行
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过采购来料检测单id查询采购来料检测行", notes="通过采购来料检测单id查询采购来料检测行")
	@GetMapping(value = "/queryPurchaseQualityCheckItemByMainId")
	@RequiresPermissions("qualityCheck#purchaseQualityCheckHead:query")
	public Result<?> queryPurchaseQualityCheckItemListByMainId(@RequestParam(name="id",required=true) String id) {
		// Returns only the item rows, without the head or attachments.
		List<PurchaseQualityCheckItem> purchaseQualityCheckItemList = purchaseQualityCheckItemService.selectByMainId(id);
		return Result.ok(purchaseQualityCheckItemList);
	}

    /**
	 * 通过列表页页签数量查询
	 *
	 * @return
	 */
    @ApiOperation(value="通过列表页页签数量查询", notes="列表页页签数量查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("qualityCheck#purchaseQualityCheckHead:list")
    @PermissionDataView(businessType = "qualityCheck")
    public Result<?> queryTabsCount(PurchaseQualityCheckHead purchaseQualityCheckHead, HttpServletRequest req){
        // Result order is the "all" tab first, then one tab per dictionary status in dictionary
        // order.
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseQualityCheckHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseQualityCheckHead,
                req.getParameterMap());
        // The count is aliased to participateQuantity so it lands in that entity property; only
        // check_status and the count are filled in each returned row.
        queryWrapper.select("check_status","count(0) as participateQuantity");
        queryWrapper.groupBy("check_status");
        List<PurchaseQualityCheckHead> list = service.list(queryWrapper);
        // Grouping by check_status gives one row per status, so toMap never meets a duplicate key.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseQualityCheckHead::getCheckStatus, PurchaseQualityCheckHead::getParticipateQuantity));
        // "All" sums every group, including statuses absent from the dictionary, so it can exceed
        // the sum of the dictionary tabs.
        Integer all = 0;
        for(Map.Entry<String,Integer> entry : countMap.entrySet()){
            all += entry.getValue();
        }
        // The "all" tab carries a null status value, meaning no status filter.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "checkStatus", null, all));
        // Status tabs are driven by the tenant's srmCheckStatus dictionary, not by the statuses
        // actually found.
        List<DictDTO> srmRectificationAppealStatus = invokeBaseRpcService.queryDictItemsByCode("srmCheckStatus", TenantContext.getTenant());
        for(DictDTO status : srmRectificationAppealStatus){
            // A dictionary status with no heads gets 0. Example: groups {"1":3,"2":5} with
            // dictionary values 1, 2 and 3 give tabs 8, 3, 5 and 0.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "checkStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }

    /**
	 * 获取ERP数据
	 *
	 * @return
	 */
    @ApiOperation(value = "获取ERP数据", notes = "获取ERP数据")
    @GetMapping(value = "/getDataByErp")
    @RequiresPermissions("qualityCheck#purchaseQualityCheckHead:getDataByErp")
    public Result<?> getDataByErp() {
        // The sync runs with no parameters; the caller only learns that it returned without an
        // exception.
        purchaseQualityCheckHeadService.getDataByErp();
        return Result.ok();
    }

    /**
	 * SRM推送到ERP
	 *
	 * @return
 */
    @ApiOperation(value = "SRM推送到ERP", notes = "SRM推送到ERP")
    @GetMapping(value = "/pushDataToErp")
    @RequiresPermissions("qualityCheck#purchaseQualityCheckHead:pushDataToErp")
    public Result<?> pushDataToErp(@RequestParam("ids") String ids) {
        // The ids string is passed through unsplit, so its format is whatever the service parses.
        purchaseQualityCheckHeadService.pushDataToErp(ids);
        return Result.ok();
    }

    /**
     * 复制
     *
     * @return
     */
    @SrmValidated
    @ApiOperation(value="复制", notes="复制")
    @AutoLog("采购来料检测单-通过id复制")
    @PostMapping(value = "/copy/{id}")
    @RequiresPermissions("qualityCheck#purchaseQualityCheckHead:copy")
    public Result<?> copy(@PathVariable String id) {
        // The new document is not returned; callers must reload the list to see it.
        purchaseQualityCheckHeadService.copy(id);
        return Result.ok();
    }
    /**
     * 通过列表页页签数量查询
     *
     * @return
     */
    @ApiOperation(value="通过列表页页签数量查询", notes="列表页页签数量查询")
    @GetMapping(value = "/queryBoardTabsCount")
    @RequiresPermissions("qualityCheck#purchaseQualityCheckHead:list")
    public Result<?> queryBoardTabsCount(PurchaseQualityCheckHead purchaseQualityCheckHead, HttpServletRequest req){
        // The entity and request parameters are not used; the figures cover every item row the
        // service returns.
        List<CountStringDTO> result = new ArrayList<>();

        // list() is called with no conditions, so there is no paging or status filter.
        List<PurchaseQualityCheckItem> list = purchaseQualityCheckItemService.list();

        BigDecimal totalCheckQuantity = BigDecimal.ZERO;
        BigDecimal numberDefectiveProducts = BigDecimal.ZERO;
        BigDecimal concessionReceivedQuantity = BigDecimal.ZERO;
        // Null quantities count as zero, so an item with no check quantity adds nothing to any
        // total.
        for (PurchaseQualityCheckItem item : list) {
            totalCheckQuantity = totalCheckQuantity.add(item.getCheckQuantity() == null ? BigDecimal.ZERO : item.getCheckQuantity());
            numberDefectiveProducts = numberDefectiveProducts.add(item.getNumberDefectiveProducts() == null ? BigDecimal.ZERO : item.getNumberDefectiveProducts());
            // Only items whose test result is "1" add their full check quantity to the concession
            // figure; their defect count is still subtracted in the passed quantity.
            if("1".equals(item.getTestResult())){
                concessionReceivedQuantity = concessionReceivedQuantity.add(item.getCheckQuantity() == null ? BigDecimal.ZERO : item.getCheckQuantity());
            }
        }

        // with no checked quantity the pass rate is shown as zero
        BigDecimal passRate = totalCheckQuantity.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO.setScale(2)
                : totalCheckQuantity.subtract(numberDefectiveProducts).divide(totalCheckQuantity, 2, RoundingMode.HALF_UP).multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP);

        // intValue drops any fraction, so 10.7 is shown as 10; the same truncation applies to the
        // passed and concession figures.
        result.add(new CountStringDTO(I18nUtil.translate("i18n_alert_IOWR_31eee12b", "检验数量"), "checkStatus", null, ""+totalCheckQuantity.intValue(), null, null));
        // Passed quantity is total checked minus total defects, and it goes negative if defects
        // exceed checked quantities.
        result.add(new CountStringDTO(I18nUtil.translate("i18n_alert_nmWR_27c6f293", "合格数量"), "checkStatus", null, ""+totalCheckQuantity.subtract(numberDefectiveProducts).intValue(), null, null));
        result.add(new CountStringDTO(I18nUtil.translate("i18n_alert_Oxyl_411c040d", "让步接收"), "checkStatus", null, ""+concessionReceivedQuantity.intValue(), null, null));
        // The rate keeps its two-decimal scale and gets a literal percent sign, unlike the integer
        // figures above.
        result.add(new CountStringDTO(I18nUtil.translate("i18n_alert_nmI_14884d3", "合格率"), "checkStatus", null, passRate + "%", null, null));


        return Result.ok(result);
    }
}
