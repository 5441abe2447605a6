/*
 * REST endpoints under /lpbase/lpPriceRecords for logistics purchase price records: paged
 * searches, create and edit, freeze, thaw, cancel and delete, lookup by id with attachments,
 * per-status tab counts, a supplier list and Excel export. Every endpoint is guarded by a Shiro
 * permission string. The query endpoints start from a wrapper built from the bound entity and the
 * raw request parameters, add fixed conditions, and page through the service. Writes go straight
 * to the service, while attachments and the status dictionary are fetched through the base RPC
 * service.
 */
package com.selbelor.modules.logisticspurchase.base.controller;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.logisticspurchase.base.entity.LogisticsPurchasePriceRecords;
import com.selbelor.modules.logisticspurchase.base.excel.LogisticsPurchasePriceRecordsExportServiceImpl;
import com.selbelor.modules.logisticspurchase.base.service.LogisticsPurchasePriceRecordsService;
import com.selbelor.modules.logisticspurchase.base.vo.LogisticsPurchasePriceRecordsVO;
import com.selbelor.modules.price.enumerate.PriceStatusEnum;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 物流采购价格主数据
 */
@Api(tags = "物流采购价格主数据")
@RestController
@RequestMapping("/lpbase/lpPriceRecords")
public class LogisticsPurchasePriceRecordsController extends BaseController<LogisticsPurchasePriceRecords, LogisticsPurchasePriceRecordsService> {
    /**
     * Service used by most endpoints; queryTabsCount instead uses the service field inherited from
     * BaseController.
     */
    @Autowired
    private LogisticsPurchasePriceRecordsService logisticsPurchasePriceRecordsService;
    /**
     * RPC client used here only for reading attachments by main id and dictionary items by code.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * 分页列表查询
     *
     * @param logisticsPurchasePriceRecords
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("lpbase#lpPriceRecords:list")
    @PermissionDataView(businessType = "price")
    public Result<?> queryPageList(LogisticsPurchasePriceRecords logisticsPurchasePriceRecords,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // Wrapper conditions come from the non-null fields of the bound entity plus the request
        // parameter map, with no extra filtering added in this method.
        QueryWrapper<LogisticsPurchasePriceRecords> queryWrapper = QueryGenerator.initQueryWrapper(logisticsPurchasePriceRecords, req.getParameterMap());
        // Page numbers start at 1 (the default), and the page size defaults to 10 when the client
        // omits either parameter.
        Page<LogisticsPurchasePriceRecords> page = new Page<LogisticsPurchasePriceRecords>(pageNo, pageSize);
        IPage<LogisticsPurchasePriceRecords> pageList = logisticsPurchasePriceRecordsService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * Same as /list, but only returns records that are both in a usable price status and past or
     * exempt from audit.
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/itemList")
    @RequiresPermissions("lpbase#lpPriceRecords:list")
    @PermissionDataView(businessType = "price")
    public Result<?> queryPageItemList(LogisticsPurchasePriceRecords logisticsPurchasePriceRecords,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // The fixed filters added next are ANDed onto whatever conditions the client's parameters
        // produced, so the client can narrow them but never widen them.
        QueryWrapper<LogisticsPurchasePriceRecords> queryWrapper = QueryGenerator.initQueryWrapper(logisticsPurchasePriceRecords, req.getParameterMap());
        // Record status must be EFFECTIVE or NORMAL, and audit status must be NO_AUDIT_REQUIRED or
        // AUDIT_FINISH; a record that satisfies only one of the two lists is excluded.
        queryWrapper.lambda().in(LogisticsPurchasePriceRecords::getRecordStatus, Lists.newArrayList(PriceStatusEnum.EFFECTIVE.getValue(), PriceStatusEnum.NORMAL.getValue()))
                .in(LogisticsPurchasePriceRecords::getAuditStatus,Lists.newArrayList(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue(), AuditStatusEnum.AUDIT_FINISH.getValue()));
        Page<LogisticsPurchasePriceRecords> page = new Page<LogisticsPurchasePriceRecords>(pageNo, pageSize);
        IPage<LogisticsPurchasePriceRecords> pageList = logisticsPurchasePriceRecordsService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * Returns prices that are valid right now for one purchase org, supplier account and material,
     * optionally narrowed by factory and supplier company.
     */
    @AutoLog(value = "价格主数据-分页查询有效期内的价格")
    @ApiOperation(value="分页查询有效期内的价格", notes="分页查询有效期内的价格")
    @GetMapping(value = "/avliabledPrice")
    @RequiresPermissions("lpbase#lpPriceRecords:list")
    public Result<?> queryPageAvliabledPriceList(LogisticsPurchasePriceRecords logisticsPurchasePriceRecords,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // The generic wrapper comes first; the explicit equality conditions below are added on top
        // of it.
        QueryWrapper<LogisticsPurchasePriceRecords> queryWrapper = QueryGenerator.initQueryWrapper(logisticsPurchasePriceRecords, req.getParameterMap());
        // These three equality conditions are added unconditionally, unlike factory and to_company
        // below, which are applied only when the client supplied them.
        queryWrapper.eq("purchase_org",logisticsPurchasePriceRecords.getPurchaseOrg());
        queryWrapper.eq("to_els_account",logisticsPurchasePriceRecords.getToElsAccount());
        queryWrapper.eq("material_number",logisticsPurchasePriceRecords.getMaterialNumber());
        // An empty or null factory means no factory filter at all, so prices for every factory
        // match.
        if (StringUtils.isNotEmpty(logisticsPurchasePriceRecords.getFactory())) {
            queryWrapper.eq("factory",logisticsPurchasePriceRecords.getFactory());
        }
        if (StringUtils.isNotEmpty(logisticsPurchasePriceRecords.getToCompany())) {
            queryWrapper.eq("to_company",logisticsPurchasePriceRecords.getToCompany());
        }
        // The OR between the two statuses is wrapped in and(...) so it becomes one parenthesised
        // group; without it the OR would split the whole WHERE clause and bypass the other
        // filters.
        queryWrapper.and((qw) -> qw.eq("record_status", PriceStatusEnum.NORMAL.getValue())
                .or((qw1) -> qw1.eq("record_status", PriceStatusEnum.EFFECTIVE.getValue()))
        );
        // Validity window is effective_date <= now <= expiry_date with both bounds required; a
        // record with an open-ended date never matches. For example, effective 1st to 31st matches
        // on the 15th but not on the 1st of the next month.
        queryWrapper.le("effective_date",new Date());
        queryWrapper.ge("expiry_date",new Date()).isNotNull("effective_date").isNotNull("expiry_date");
        // Paging applies after all filters, so the total count reflects only currently valid
        // prices.
        Page<LogisticsPurchasePriceRecords> page = new Page<LogisticsPurchasePriceRecords>(pageNo, pageSize);
        IPage<LogisticsPurchasePriceRecords> pageList = logisticsPurchasePriceRecordsService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param logisticsPurchasePriceRecords
     * @return
     */
    @SrmValidated
    @AutoLog(value = "价格主数据-添加")
    @ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("lpbase#lpPriceRecords:add")
    @PermissionDataOpt(businessType = "price", beanClass = LogisticsPurchasePriceRecordsService.class)
    public Result<?> add(@RequestBody LogisticsPurchasePriceRecordsVO logisticsPurchasePriceRecords) {
        // Rejects an intercompany record whose buyer and supplier are the same party: it fails
        // only when the supplier account equals the own account and both company codes are
        // non-empty and equal. For example, account A/A with companies C1/C1 is rejected, while
        // A/A with C1/C2, or an empty toCompany, passes.
        if (StringUtils.isNotEmpty(logisticsPurchasePriceRecords.getToElsAccount()) && logisticsPurchasePriceRecords.getToElsAccount().equals(logisticsPurchasePriceRecords.getElsAccount())
                && StringUtils.isNotEmpty(logisticsPurchasePriceRecords.getToCompany()) && StringUtils.isNotEmpty(logisticsPurchasePriceRecords.getCompany()) && logisticsPurchasePriceRecords.getCompany().equals(logisticsPurchasePriceRecords.getToCompany())) {
            throw new ELSBootException("公司间单据，公司代码和供应商公司代码不能相同");
        }
        // The attachment list is taken from the VO and passed separately, so the service saves the
        // record and its attachments in one call.
        logisticsPurchasePriceRecordsService.saveLogisticsPurchasePriceRecords(logisticsPurchasePriceRecords, logisticsPurchasePriceRecords.getAttachmentList());
        // The same VO object handed to the service is returned as the response body.
        return Result.ok(logisticsPurchasePriceRecords);
    }

    /**
     * 编辑
     *
     * @param logisticsPurchasePriceRecords
     * @return
     */
    @SrmValidated
    @AutoLog(value = "价格主数据-编辑")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("lpbase#lpPriceRecords:add")
    @PermissionDataOpt(businessType = "price", beanClass = LogisticsPurchasePriceRecordsService.class)
    public Result<?> edit(@RequestBody LogisticsPurchasePriceRecordsVO logisticsPurchasePriceRecords) {
        // Same self-trading guard as add, so an edit cannot turn a record into an intercompany
        // document between identical accounts and company codes.
        if (StringUtils.isNotEmpty(logisticsPurchasePriceRecords.getToElsAccount()) && logisticsPurchasePriceRecords.getToElsAccount().equals(logisticsPurchasePriceRecords.getElsAccount())
                && StringUtils.isNotEmpty(logisticsPurchasePriceRecords.getToCompany()) && StringUtils.isNotEmpty(logisticsPurchasePriceRecords.getCompany()) && logisticsPurchasePriceRecords.getCompany().equals(logisticsPurchasePriceRecords.getToCompany())) {
            throw new ELSBootException("公司间单据，公司代码和供应商公司代码不能相同");
        }
        // Update also receives the VO's attachment list alongside the record.
        logisticsPurchasePriceRecordsService.updateLogisticsPurchasePriceRecords(logisticsPurchasePriceRecords, logisticsPurchasePriceRecords.getAttachmentList());
        return Result.ok(logisticsPurchasePriceRecords);
    }

    /**
     * 通过id冻结
     *
     * @param id
     * @return
     */
    @AutoLog(value = "价格主数据-通过id冻结")
    @ApiOperation(value="通过id冻结", notes="通过id冻结")
    @GetMapping(value = "/frozen")
    @RequiresPermissions("lpbase#lpPriceRecords:frozen")
    @PermissionDataOpt(businessType = "price", beanClass = LogisticsPurchasePriceRecordsService.class)
    public Result<?> frozen(@RequestParam(name="id",required=true) String id) {
        // The state change is done entirely in the service; the controller returns the base
        // controller's common success result with argument 3, the same value used by thaw and
        // cancel.
        logisticsPurchasePriceRecordsService.frozenLogisticsPurchasePriceRecords(id);
        return commonSuccessResult(3);
    }

    /**
     * 通过id解冻
     *
     * @param id
     * @return
     */
    @AutoLog(value = "价格主数据-通过id解冻")
    @ApiOperation(value="通过id解冻", notes="通过id解冻")
    @GetMapping(value = "/thaw")
    @RequiresPermissions("lpbase#lpPriceRecords:thaw")
    @PermissionDataOpt(businessType = "price", beanClass = LogisticsPurchasePriceRecordsService.class)
    public Result<?> thaw(@RequestParam(name="id",required=true) String id) {
        // Reverses frozen through the service, returning the same success result as frozen.
        logisticsPurchasePriceRecordsService.thawLogisticsPurchasePriceRecords(id);
        return commonSuccessResult(3);
    }

    /**
     * 通过id作废
     *
     * @param id
     * @return
     */
    @AutoLog(value = "价格主数据-通过id作废")
    @ApiOperation(value="通过id作废", notes="通过id作废")
    @GetMapping(value = "/cancel")
    @RequiresPermissions("lpbase#lpPriceRecords:cancel")
    @PermissionDataOpt(businessType = "price", beanClass = LogisticsPurchasePriceRecordsService.class)
    public Result<?> cancel(@RequestParam(name="id",required=true) String id) {
        // Cancellation is a service call by id; only the delete endpoints below pass a different
        // argument to commonSuccessResult.
        logisticsPurchasePriceRecordsService.cancelLogisticsPurchasePriceRecords(id);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "价格主数据-通过id删除")
    @ApiOperation(value="通过id删除", notes="通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("lpbase#lpPriceRecords:delete")
    @PermissionDataOpt(businessType = "price", beanClass = LogisticsPurchasePriceRecordsService.class)
    public Result<?> delete(@RequestParam(name="id",required=true) String id) {
        // Single deletion passes the id to the service and returns the common success result with
        // argument 4, the same as deleteBatch.
        logisticsPurchasePriceRecordsService.delLogisticsPurchasePriceRecords(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "价格主数据-批量删除")
    @ApiOperation(value="批量删除", notes="批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("lpbase#lpPriceRecords:delete")
    public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
        // Ids arrive as one comma-separated string, so "a,b,c" becomes [a, b, c]. String.split
        // drops trailing empty parts but keeps inner ones, so "a,,b" yields [a, "", b].
        // Arrays.asList gives a fixed-size list backed by the array.
        List<String> idList = Arrays.asList(ids.split(","));
        // The whole id list goes to the service in a single call rather than being deleted one by
        // one here.
        logisticsPurchasePriceRecordsService.delBatchLogisticsPurchasePriceRecords(idList);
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
    @RequiresPermissions("lpbase#lpPriceRecords:view")
    public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
        // The record and its attachments are read separately; attachments are looked up by the
        // record id through RPC, not through the local service.
        LogisticsPurchasePriceRecords logisticsPurchasePriceRecords = logisticsPurchasePriceRecordsService.getById(id);
        List<PurchaseAttachmentDTO> attachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        // Hutool copies the entity into the VO type so an attachment list can be attached, since
        // the entity is returned to the caller in VO form.
        LogisticsPurchasePriceRecordsVO vo = Convert.convert(LogisticsPurchasePriceRecordsVO.class,logisticsPurchasePriceRecords);
        vo.setAttachmentList(attachmentDTOS);
        return Result.ok(vo);
    }

    /**
      * 通过列表页页签数量查询
      * @param logisticsPurchasePriceRecords
      * @param req
      * @return
      */
     @ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
     @GetMapping(value = "/counts")
     @RequiresPermissions("lpbase#lpPriceRecords:list")
     public Result<?> queryTabsCount(LogisticsPurchasePriceRecords logisticsPurchasePriceRecords, HttpServletRequest req) {
         // Builds one tab for "all" followed by one tab per entry of the priceStatus dictionary,
         // each carrying its record count.
         List<CountVO> result = new ArrayList<>();
         QueryWrapper<LogisticsPurchasePriceRecords> queryWrapper = QueryGenerator.initQueryWrapper(logisticsPurchasePriceRecords,
                 req.getParameterMap());
         // Selects only the status and a per-group count, which lands in the entity's
         // participateQuantity field for each grouped row.
         queryWrapper.select("record_status", "count(0) as participateQuantity");
         // Grouping makes each status appear in exactly one row, which keeps Collectors.toMap
         // below from failing on duplicate keys.
         queryWrapper.groupBy("record_status");
         List<LogisticsPurchasePriceRecords> list = service.list(queryWrapper);
         // Maps each status value to its count, for example {"1": 3, "2": 5}.
         Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(LogisticsPurchasePriceRecords::getRecordStatus,
                 LogisticsPurchasePriceRecords::getParticipateQuantity));

         // The total sums every group, so records whose status is missing from the dictionary
         // still count toward "all" even though they get no tab of their own; with the example map
         // this gives 8.
         Integer all = 0;
         for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
             all += entry.getValue();
         }
         result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "recordStatus", null, all));
         // Tab order and labels follow the tenant's priceStatus dictionary, fetched with the
         // current tenant id.
         List<DictDTO> srmRectificationAppealStatus = invokeBaseRpcService.queryDictItemsByCode("priceStatus",
                 TenantContext.getTenant());
         for (DictDTO status : srmRectificationAppealStatus) {
             // A dictionary status with no records gets a zero count instead of null, so every
             // dictionary entry still produces a tab.
             Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
             // Each tab label is translated through its i18n key, with the dictionary text as the
             // fallback; the status value is the filter value for the recordStatus field.
             result.add(
                     new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "recordStatus", status.getValue(), total));
         }
         return Result.ok(result);
     }

  /**
   * All three parameters are optional and passed straight to the service, which builds the
   * supplier list from them.
   */
  @ApiOperation(value = "价格主数据", notes = "供应商信息列表查询")
  @GetMapping(value = "/querySupplierList")
  @RequiresPermissions("lpbase#lpPriceRecords:export")
  public Result<?> querySupplierList(@RequestParam(name = "sourceType", required = false) String sourceType,
                                       @RequestParam(name = "subjectNumber", required = false) String subjectNumber,
                                       @RequestParam(name = "subjectYear", required = false) String subjectYear) {
      return Result.ok(logisticsPurchasePriceRecordsService.getInformationRecordsSupplierList(sourceType,subjectNumber,subjectYear));
  }
    /**
     * Export reuses the list endpoint's price data-view permission annotation and delegates to the
     * base controller with the export service class.
     */
    @PostMapping(value = "/exportXls")
    @PermissionDataView(businessType = "price")
    @RequiresPermissions("lpbase#lpPriceRecords:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String,Object> object) {
        // The request and the posted body map are handed unchanged to the inherited exportXls
        // along with the export implementation class.
        return super.exportXls(request, object, LogisticsPurchasePriceRecordsExportServiceImpl.class);
    }
}
