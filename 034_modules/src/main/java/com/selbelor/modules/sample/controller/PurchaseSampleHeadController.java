/*
 * REST endpoints for purchase sample documents: a header with item lines, tracking lines, supplier
 * rows and attachments. Each endpoint either builds a MyBatis-Plus query from request parameters
 * and pages it, or hands the request body to one of the sample services and wraps the outcome in a
 * Result. Writes go through PurchaseSampleHeadService, which receives the header and its child
 * lists together. Reads put the pieces back together: queryById loads the header under the current
 * tenant, then fetches each child list by header id and attachments through the RPC service. The
 * edit endpoint reuses queryById to return the stored state after saving.
 */
package com.selbelor.modules.sample.controller;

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
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.sample.entity.PurchaseSampleHead;
import com.selbelor.modules.sample.entity.PurchaseSampleItem;
import com.selbelor.modules.sample.entity.PurchaseSampleTrackingItem;
import com.selbelor.modules.sample.entity.SampleSupplierList;
import com.selbelor.modules.sample.enumerate.PurchaseSampleCheckAvailableQuantityEnum;
import com.selbelor.modules.sample.enumerate.PurchaseSampleStatusItemEnum;
import com.selbelor.modules.sample.excel.PurchaseSampleHeadExportServiceImpl;
import com.selbelor.modules.sample.service.PurchaseSampleHeadService;
import com.selbelor.modules.sample.service.PurchaseSampleItemService;
import com.selbelor.modules.sample.service.PurchaseSampleTrackingItemService;
import com.selbelor.modules.sample.service.SampleSupplierListService;
import com.selbelor.modules.sample.vo.PurchaseSampleHeadVO;
import com.selbelor.modules.sample.vo.PurchaseSampleInfoVO;
import com.selbelor.modules.sample.vo.PurchaseSampleTransformRequestVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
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
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 采购样品头
 */
@RestController
@RequestMapping("/sample/purchaseSampleHead")
@Api(tags = "采购样品头")
@BusinessModule(module = "sample")
public class PurchaseSampleHeadController extends BaseController<PurchaseSampleHead, PurchaseSampleHeadService> {

    private static final Logger log = LoggerFactory.getLogger(PurchaseSampleHeadController.class);

    @Autowired
    private PurchaseSampleHeadService purchaseSampleHeadService;
    @Autowired
    private PurchaseSampleItemService purchaseSampleItemService;
    @Autowired
    private PurchaseSampleTrackingItemService purchaseSampleTrackingItemService;
    @Autowired
    private SampleSupplierListService sampleSupplierListService;

    /**
     * Reached over RPC rather than through local tables; queryById uses it for attachments and
     * queryTabsCount uses it for the status dictionary.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping("/list")
    @PermissionDataView(businessType = "sample")
    @RequiresPermissions("sample#purchaseSampleHead:list")
    public Result<?> queryPageList(PurchaseSampleHead purchaseSampleHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator turns the bound entity fields and the raw request parameters into
        // conditions; paging is 1-based and defaults to page 1 with 10 rows.
        QueryWrapper<PurchaseSampleHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseSampleHead, req.getParameterMap());
        Page<PurchaseSampleHead> page = new Page<PurchaseSampleHead>(pageNo, pageSize);
        IPage<PurchaseSampleHead> pageList = purchaseSampleHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 财务分页查询订单行
     *
     * @param purchaseSampleInfoVO   采购样品信息参数
     * @param pageNo    页码
     * @param pageSize  页面大小
     * @param req 请求参数
     * @return 订单行信息
     */
    @ApiOperation(value = "财务分页查询订单行", notes = "财务分页查询订单行")
    @GetMapping(value = "/financeQuerySample")
    @RequiresPermissions("sample#purchaseSampleHead:list")
    public Result<?> financeQuerySample(PurchaseSampleInfoVO purchaseSampleInfoVO,
                                        @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                        @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                        HttpServletRequest req) {
        // All filtering for this view happens inside the item service, which returns joined VO
        // rows rather than header entities, so no QueryWrapper is built here.
        Page<PurchaseSampleInfoVO> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseSampleInfoVO> pageList = purchaseSampleItemService.financeQuerySample(page, purchaseSampleInfoVO);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseSampleHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "采购样品管理-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping("/add")
    @RequiresPermissions("sample#purchaseSampleHead:add")
    @PermissionDataOpt(businessType = "sample", beanClass = PurchaseSampleHeadService.class)
    public Result<?> add(@RequestBody PurchaseSampleHeadVO purchaseSampleHeadPage) {
        // The VO carries the header fields plus the child lists; the header fields are copied into
        // a plain entity because saveMain takes the header and each child list as separate
        // arguments.
        PurchaseSampleHead purchaseSampleHead = new PurchaseSampleHead();
        BeanUtils.copyProperties(purchaseSampleHeadPage, purchaseSampleHead);
        purchaseSampleHeadService.saveMain(purchaseSampleHead, purchaseSampleHeadPage.getPurchaseSampleItemList(), purchaseSampleHeadPage.getPurchaseSampleTrackingItemList(), purchaseSampleHeadPage.getSampleSupplierList(), purchaseSampleHeadPage.getPurchaseAttachmentList());
        // The response is the same instance that was handed to saveMain, so any field the service
        // fills in on it during the save reaches the caller.
        return Result.ok(purchaseSampleHead);
    }

    @SrmValidated
    @AutoLog(value = "采购样品管理-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping("/edit")
    @RequiresPermissions("sample#purchaseSampleHead:edit")
    @PermissionDataOpt(businessType = "sample", beanClass = PurchaseSampleHeadService.class)
    public Result<?> edit(@RequestBody PurchaseSampleHeadVO purchaseSampleHeadPage) {
        PurchaseSampleHead purchaseSampleHead = new PurchaseSampleHead();
        BeanUtils.copyProperties(purchaseSampleHeadPage, purchaseSampleHead);
        // Must run before the id is read below, because queryById then loads the saved header and
        // all its children fresh from storage for the response.
        purchaseSampleHeadService.updateMain(purchaseSampleHead, purchaseSampleHeadPage.getPurchaseSampleItemList(), purchaseSampleHeadPage.getPurchaseSampleTrackingItemList(), purchaseSampleHeadPage.getSampleSupplierList(), purchaseSampleHeadPage.getPurchaseAttachmentList());
        String id = purchaseSampleHead.getId();
        return queryById(id);
    }

    @SrmValidated
    @AutoLog(value = "采购样品管理-发布")
    @ApiOperation(value = "发布", notes = "发布")
    @PostMapping("/publish")
    @RequiresPermissions("sample#purchaseSampleHead:publish")
    @PermissionDataOpt(businessType = "sample", beanClass = PurchaseSampleHeadService.class)
    public Result<?> publish(@RequestBody PurchaseSampleHeadVO purchaseSampleHeadPage) {
        PurchaseSampleHead purchaseSampleHead = new PurchaseSampleHead();
        BeanUtils.copyProperties(purchaseSampleHeadPage, purchaseSampleHead);
        // publish is given the whole VO, child lists included, and not the copied entity.
        purchaseSampleHeadService.publish(purchaseSampleHeadPage);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "采购样品管理-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping("/delete")
    @RequiresPermissions("sample#purchaseSampleHead:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Deletion is by a single id; the list endpoint's data-view annotation is not applied
        // here.
        purchaseSampleHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    @SrmValidated
    @AutoLog(value = "采购样品管理-通过id关闭")
    @ApiOperation(value = "通过id关闭", notes = "通过id关闭")
    @GetMapping("/colse")
    @RequiresPermissions("sample#purchaseSampleHead:cancel")
    public Result<?> colse(@RequestParam(name = "id") String id) {
        // The method and path keep the spelling "colse", but access is checked against the
        // "cancel" permission, so role setup must grant that permission name.
        purchaseSampleHeadService.colse(id);
        return commonSuccessResult(3);
    }

    @SrmValidated
    @AutoLog(value = "采购样品管理-通过id截止")
    @ApiOperation(value = "通过id截止", notes = "通过id截止")
    @GetMapping("/cutOff")
    @RequiresPermissions("sample#purchaseSampleHead:cutOff")
    public Result<?> cutOff(@RequestParam(name = "id") String id) {
        // Cut-off is by header id alone; any rules about which statuses may be cut off sit in the
        // service.
        purchaseSampleHeadService.cutOff(id);
        return commonSuccessResult(3);
    }

    /**
     * 通过行关闭
     *
     * @param items
     * @return
     */
    @SrmValidated
    @AutoLog(value = "采购样品管理-通过行关闭")
    @ApiOperation(value = "通过行关闭", notes = "通过行关闭")
    @PostMapping("/colseByItems")
    @RequiresPermissions("sample#purchaseSampleHead:colseByItems")
    public Result<?> colseByItems(@RequestBody List<PurchaseSampleItem> items) {
        // Works on individual lines from the body rather than a header id, so a single request can
        // close lines from different headers.
        purchaseSampleHeadService.colseByItems(items);
        return commonSuccessResult(3);
    }

    /**
     * 通过行签收
     *
     * @param items
     * @return
     */
    @SrmValidated
    @AutoLog(value = "采购样品管理-通过行签收")
    @ApiOperation(value = "通过行签收", notes = "通过行签收")
    @PostMapping("/signSample")
    @RequiresPermissions("sample#purchaseSampleHead:signSample")
    public Result<?> signSample(@RequestBody List<PurchaseSampleItem> items) {
        // Signing is recorded per line, like closing by lines.
        purchaseSampleHeadService.signSample(items);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "采购样品管理-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping("/deleteBatch")
    @RequiresPermissions("sample#purchaseSampleHead:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Ids arrive comma-separated and are not trimmed, so "a1,b2" becomes ["a1","b2"] but "a1,
        // b2" passes " b2" with its leading space. An empty string yields a one-element list
        // holding "".
        purchaseSampleHeadService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping("/queryById")
    @RequiresPermissions("sample#purchaseSampleHead:query")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The tenant filter on els_account restricts only this header lookup; the child lists
        // below are fetched by header id alone.
        PurchaseSampleHead purchaseSampleHead = purchaseSampleHeadService.getOne(new QueryWrapper<PurchaseSampleHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        PurchaseSampleHeadVO purchaseSampleHeadVO = new PurchaseSampleHeadVO();
        // Copies the header fields into the VO first, then attaches each child list in turn.
        BeanUtils.copyProperties(purchaseSampleHead, purchaseSampleHeadVO);
        List<PurchaseSampleItem> purchaseSampleItemList = purchaseSampleItemService.selectByMainId(id);
        purchaseSampleHeadVO.setPurchaseSampleItemList(purchaseSampleItemList);
        List<PurchaseSampleTrackingItem> purchaseSampleTrackingItemList = purchaseSampleTrackingItemService.selectByMainId(id);
        purchaseSampleHeadVO.setPurchaseSampleTrackingItemList(purchaseSampleTrackingItemList);
        List<SampleSupplierList> sampleSupplierListList = sampleSupplierListService.selectByMainId(id);
        purchaseSampleHeadVO.setSampleSupplierList(sampleSupplierListList);
        // Attachments are kept by the base service and read over RPC, so this call depends on that
        // service being reachable.
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        purchaseSampleHeadVO.setPurchaseAttachmentList(purchaseAttachmentList);
        return Result.ok(purchaseSampleHeadVO);
    }

    /**
     * 通过采购样品头id查询采购样品行
     */
    @ApiOperation(value = "通过采购样品头id查询采购样品行", notes = "通过采购样品头id查询采购样品行")
    @GetMapping(value = "/queryPurchaseSampleItemByMainId")
    @RequiresPermissions("sample#purchaseSampleHead:query")
    public Result<?> queryPurchaseSampleItemListByMainId(@RequestParam(name = "id") String id) {
        // Returns only the item lines, without the header.
        List<PurchaseSampleItem> purchaseSampleItemList = purchaseSampleItemService.selectByMainId(id);
        return Result.ok(purchaseSampleItemList);
    }

    /**
     * 通过采购样品头id查询采购样品跟踪行
     */
    @ApiOperation(value = "通过采购样品头id查询采购样品跟踪行", notes = "通过采购样品头id查询采购样品跟踪行")
    @GetMapping(value = "/queryPurchaseSampleTrackingItemByMainId")
    @RequiresPermissions("sample#purchaseSampleHead:query")
    public Result<?> queryPurchaseSampleTrackingItemListByMainId(@RequestParam(name = "id") String id) {
        // Returns only the tracking lines for the header.
        List<PurchaseSampleTrackingItem> purchaseSampleTrackingItemList = purchaseSampleTrackingItemService.selectByMainId(id);
        return Result.ok(purchaseSampleTrackingItemList);
    }

    /**
     * 通过采购样品头id查询样品供应商
     */
    @ApiOperation(value = "通过采购样品头id查询样品供应商", notes = "通过采购样品头id查询样品供应商")
    @GetMapping(value = "/querySampleSupplierListByMainId")
    @RequiresPermissions("sample#purchaseSampleHead:query")
    public Result<?> querySampleSupplierListListByMainId(@RequestParam(name = "id") String id) {
        // Returns only the supplier rows for the header.
        List<SampleSupplierList> sampleSupplierListList = sampleSupplierListService.selectByMainId(id);
        return Result.ok(sampleSupplierListList);
    }

    @ApiOperation(value = "分页行列表查询", notes = "分页行列表查询")
    @GetMapping("/itemEeliveryList")
    @RequiresPermissions("sample#purchaseSampleHead:list")
    public Result<?> itemEeliveryList(PurchaseSampleItem purchaseSampleItem,
                                      @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                      @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                      HttpServletRequest req) {
        // Pages item lines rather than headers, narrowed by the checks below.
        QueryWrapper<PurchaseSampleItem> queryWrapper = QueryGenerator.initQueryWrapper(purchaseSampleItem, req.getParameterMap());

        // availableQuantityStatus selects one of two quantity filters. EQUAL_TO_ZERO adds
        // availableQuantity = 0 and GREATER_THAN_ZERO adds availableQuantity > 0. A null or any
        // other value adds neither. Calling equals on the enum value avoids a null dereference
        // when the request leaves the status out.
        if (PurchaseSampleCheckAvailableQuantityEnum.EQUAL_TO_ZERO.getValue().equals(purchaseSampleItem.getAvailableQuantityStatus())) {
            queryWrapper.lambda().eq(PurchaseSampleItem::getAvailableQuantity, BigDecimal.ZERO);
        } else if (PurchaseSampleCheckAvailableQuantityEnum.GREATER_THAN_ZERO.getValue().equals(purchaseSampleItem.getAvailableQuantityStatus())) {
            queryWrapper.lambda().gt(PurchaseSampleItem::getAvailableQuantity, BigDecimal.ZERO);
        }
        // Added to the generated conditions with AND, so only lines in SAMPLE_DELIVERY status are
        // ever listed.
        queryWrapper.eq("item_status", PurchaseSampleStatusItemEnum.SAMPLE_DELIVERY.getValue());
        // Newest lines come first.
        queryWrapper.lambda().orderByDesc(PurchaseSampleItem::getCreateTime);
        Page<PurchaseSampleItem> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseSampleItem> pageList = purchaseSampleItemService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 样品转需求
     */
    @SrmValidated
    @AutoLog(value = "采购样品管理-样品转需求")
    @ApiOperation(value = "样品转需求", notes = "样品转需求")
    @PostMapping("/transformRequest")
    @RequiresPermissions("sample#purchaseSampleHead:transformRequest")
    public Result<?> transformRequest(@RequestBody PurchaseSampleTransformRequestVO transformRequestVO) {
        // The service builds the Result itself, so it passes through unchanged.
        return purchaseSampleItemService.transformRequest(transformRequestVO);
    }

    /**
     * excel 导出
     *
     * @param request
     * @param object
     * @return
     */
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("sample#purchaseSampleHead:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // The base controller runs the export; the class argument chooses which export service
        // builds the sheet.
        return super.exportXls(request, object, PurchaseSampleHeadExportServiceImpl.class);
    }

    /**
     * 列表页页签数量查询
     *
     * @param purchaseSampleHead
     * @param req
     * @return
     */
    @ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping("/counts")
    @PermissionDataView(businessType = "sample")
    @RequiresPermissions("sample#purchaseSampleHead:list")
    public Result<?> queryTabsCount(PurchaseSampleHead purchaseSampleHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();

        // Reuses the list page's filters so the tab counts match what the list would show.
        QueryWrapper<PurchaseSampleHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseSampleHead, req.getParameterMap());
        // The select is replaced with status plus a count, and the count is aliased onto
        // participateQuantity so it lands in an entity field each row can carry.
        queryWrapper.select("sample_status", "count(0) as participateQuantity");
        queryWrapper.groupBy("sample_status");
        List<PurchaseSampleHead> list = service.list(queryWrapper);

        // The group-by gives one row per status, so keys are unique. For example, rows (draft, 3)
        // and (published, 5) give {draft=3, published=5}.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseSampleHead::getSampleStatus, PurchaseSampleHead::getParticipateQuantity));
        // The total adds every group, including statuses that have no dictionary entry. With the
        // example above it is 8.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        //统计全部
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "sampleStatus", null, all));

        //统计次数
        List<DictDTO> srmRectificationAppealStatus = invokeBaseRpcService.queryDictItemsByCode("srmSampleStatus", TenantContext.getTenant());
        // One tab per entry in the tenant's srmSampleStatus dictionary, in the order the RPC
        // returns them, after the "all" tab.
        for (DictDTO status : srmRectificationAppealStatus) {
            // Statuses with no matching rows show 0. With the example map, an entry whose value is
            // "closed" gets 0 and "draft" gets 3.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());

            // The label is translated by the dictionary's i18n key, falling back to the dictionary
            // text.
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "sampleStatus", status.getValue(), total));
        }

        return Result.ok(result);
    }

    /**
     * 复制功能
     *
     * @param id
     * @return
     */
    @SrmValidated
    @ApiOperation(value = "复制", notes = "复制")
    @PostMapping("/copy/{id}")
    @RequiresPermissions("sample#purchaseSampleHead:copy")
    public Result<?> copy(@PathVariable String id) {
        // Copying is done entirely by the service; the response is a bare success with no data, so
        // the caller does not get the new record back here.
        purchaseSampleHeadService.copy(id);
        return Result.ok();
    }

}
