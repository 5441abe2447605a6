/*
 * Serves purchase-side endpoints for logistics enquiry heads: a paged list, counts for each status
 * tab, single and batch delete, item paging, a full detail view, overall ranking and cancel. The
 * list endpoints build a MyBatis-Plus QueryWrapper from the bound entity plus the raw request
 * parameters through QueryGenerator, then page through the inherited service or the item service.
 * The detail endpoint collects into one view object the head, its items, suppliers, award
 * opinions, subject file items, and attachments and attachment demands fetched over RPC. Item
 * paging passes the current page to hideQuotePrice once the head's status is no longer NEW. Cancel
 * proceeds only from four listed statuses.
 */
package com.selbelor.modules.logisticspurchase.enquiry.controller;

import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.Enhance;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentDemandRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileItem;
import com.selbelor.modules.logisticspurchase.base.service.SubjectFileItemService;
import com.selbelor.modules.logisticspurchase.enquiry.entity.EnquirySupplierListLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.enumerate.EnquiryLpStatusEnum;
import com.selbelor.modules.logisticspurchase.enquiry.service.EnquirySupplierListLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.PurchaseEnquiryHeadLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.PurchaseEnquiryItemLpService;
import com.selbelor.modules.logisticspurchase.enquiry.vo.PurchaseEnquiryHeadLpVO;
import com.selbelor.modules.logisticspurchase.inquiry.entity.PurchaseAwardOpinionLp;
import com.selbelor.modules.logisticspurchase.inquiry.service.PurchaseAwardOpinionLpService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 询价头
 */
@RestController
@RequestMapping("/lpEnquiry/purchaseEnquiryHeadLp")
@Tag(name="采购询价头")
@Slf4j
public class PurchaseEnquiryHeadLpController extends BaseController<PurchaseEnquiryHeadLp, PurchaseEnquiryHeadLpService> {

    /**
     * Supplies item rows for item paging, hideQuotePrice and the detail view.
     */
    @Autowired
    private PurchaseEnquiryItemLpService purchaseEnquiryItemService;
    /**
     * Supplies the supplier rows for the detail view.
     */
    @Autowired
    private EnquirySupplierListLpService enquirySupplierListService;
    /**
     * Supplies the award opinion rows for the detail view.
     */
    @Autowired
    private PurchaseAwardOpinionLpService purchaseAwardOpinionService;
    /**
     * Looked up by the head's subjectFileHeadId rather than by the enquiry id.
     */
    @Autowired
    private SubjectFileItemService subjectFileItemService;

    /**
     * Paging defaults to page 1 with 10 rows. Filter conditions come from the bound head fields
     * and the request parameters.
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "enquiry")
    @RequiresPermissions("lpEnquiry#purchaseEnquiryHeadLp:list")
    public Result<?> queryPageList(PurchaseEnquiryHeadLp purchaseEnquiryHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<PurchaseEnquiryHeadLp> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEnquiryHead, req.getParameterMap());
        Page<PurchaseEnquiryHeadLp> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseEnquiryHeadLp> pageList = service.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * Returns an "all" tab followed by one tab for each selected dictionary status. Each tab
     * carries a count of the heads that match the other filters.
     */
    @Operation(summary = "列表页页签数量查询", description = "列表页页签数量查询")
    @GetMapping(value = "/count")
    @PermissionDataView(businessType = "enquiry")
    @RequiresPermissions("lpEnquiry#purchaseEnquiryHeadLp:list")
    public Result<?> queryTabsCount(PurchaseEnquiryHeadLp purchaseEnquiryHead,
                                    HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        String[] ids = null;
        Map<String,String[]> stringMap = req.getParameterMap();
        // A comma-separated id value has its spaces stripped, so "a, b" becomes ["a","b"]. It is
        // taken off both the entity and the parameter map so QueryGenerator does not match it as
        // one whole string; it is applied below as an IN condition instead.
        if (StrUtil.isNotBlank(purchaseEnquiryHead.getId())) {
            ids = purchaseEnquiryHead.getId().replace(" ","").split(",");
            purchaseEnquiryHead.setId(null);
            stringMap.remove("id");
        }
        QueryWrapper<PurchaseEnquiryHeadLp> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEnquiryHead, req.getParameterMap());
        // Ordering is cleared because the query below groups by status, and an ORDER BY on a
        // column outside the group can be rejected by the database.
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        if (ids != null && ids.length > 0) {
            queryWrapper.in("id", (Object[]) ids);
        }
        // The count for each status is aliased to participate_quantity so it maps onto the
        // entity's participateQuantity field.
        queryWrapper.select("enquiry_status", "count(0) as participate_quantity");
        queryWrapper.groupBy("enquiry_status");
        List<PurchaseEnquiryHeadLp> list = service.list(queryWrapper);
        // Because of the group by, each status appears in at most one row, so the map has no
        // duplicate keys.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseEnquiryHeadLp::getEnquiryStatus, PurchaseEnquiryHeadLp::getParticipateQuantity));
        // The "all" total is the sum over every status, including statuses that get no tab of
        // their own. For example, {"0":3,"1":2,"4":1} gives 6.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The "all" tab uses a null status value.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "enquiryStatus", null, all));

        // 只统计指定状态的页签
        List<DictDTO> srmContractStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmEnquiryStatusLp", TenantContext.getTenant());
        String[] statuses = new String[]{"0", "1", "7", "10", "16", "9"};
        List<String> statusList = Arrays.asList(statuses);
        for (DictDTO status : srmContractStatus) {
            if(statusList.contains(status.getValue())) {
                // A status with no matching heads shows 0 instead of null.
                Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
                result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "enquiryStatus", status.getValue(), total));
            }
        }
        return Result.ok(result);
    }

    /**
     * Deletion is delegated to delMain and carries the PermissionDataOpt annotation for the
     * enquiry business type.
     */
    @AutoLog("询价-删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("lpEnquiry#purchaseEnquiryHeadLp:delete")
    @PermissionDataOpt(businessType = "enquiry", beanClass = PurchaseEnquiryHeadLpService.class)
    public Result<?> delete(@RequestParam(name = "id") String id) {
        service.delMain(id);
        return commonSuccessResult(4);
    }

    @AutoLog("询价-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @RequiresPermissions("lpEnquiry#purchaseEnquiryHeadLp:delete")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Ids are split on commas without trimming, so "a, b" yields "a" and " b".
        service.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/itemList")
    @RequiresPermissions("lpEnquiry#purchaseEnquiryHeadLp:list")
    public Result<?> queryItemPageList(PurchaseEnquiryItemLp purchaseEnquiryItem,
                                       @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                       @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                       HttpServletRequest req) {
        // headId is required. The head is loaded before the items so its status can decide whether
        // prices are hidden.
        String headId = purchaseEnquiryItem.getHeadId();
        if(StrUtil.isBlank(headId)){
            throw new ELSBootException("询价单ID不能为空!");
        }
        PurchaseEnquiryHeadLp dbHead = service.getById(headId);
        QueryWrapper<PurchaseEnquiryItemLp> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEnquiryItem, req.getParameterMap());
        Page<PurchaseEnquiryItemLp> page = new Page<>(pageNo, pageSize);
        // Paging defaults to page 1 with 10 rows.
        IPage<PurchaseEnquiryItemLp> pageList = purchaseEnquiryItemService.page(page, queryWrapper);
        List<PurchaseEnquiryItemLp> itemList = pageList.getRecords();
        // The check is written as NEW.equals(status), so a null status counts as not NEW and also
        // leads to hideQuotePrice.
        if (!EnquiryLpStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus())) {
            // itemList is the page's own records list, and pageList is returned. Only the changes
            // hideQuotePrice makes to that list or its items reach the response.
            purchaseEnquiryItemService.hideQuotePrice(dbHead,itemList);
        }
        return Result.ok(pageList);
    }

    @Operation(summary = "通过id查询详情", description = "通过id查询详情")
    @GetMapping(value = "/queryById")
    @Enhance(enhancePoint = "enquiryDetail")
    @RequiresPermissions("lpEnquiry#purchaseEnquiryHeadLp:view")
    @BusinessModule(module = "enquiry")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Spring's BeanUtils copies properties whose names match from the stored head into the
        // view object.
        PurchaseEnquiryHeadLp dbHead = service.getById(id);
        PurchaseEnquiryHeadLpVO headVO = new PurchaseEnquiryHeadLpVO();
        BeanUtils.copyProperties(dbHead, headVO);

        List<PurchaseEnquiryItemLp> itemList = purchaseEnquiryItemService.selectByMainId(id);
        headVO.setPurchaseEnquiryItemList(itemList);

        List<EnquirySupplierListLp> supplierList = enquirySupplierListService.selectByMainId(id);
        headVO.setEnquirySupplierListList(supplierList);

        // Attachments and attachment demands come from RPC services and are looked up by the
        // enquiry id.
        List<PurchaseAttachmentDTO> attachmentList =
                SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
        headVO.setPurchaseAttachmentList(attachmentList);

        List<PurchaseAttachmentDemandDTO> demandList =
                SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).selectByMainId(id);
        headVO.setPurchaseAttachmentDemandList(demandList);

        List<PurchaseAwardOpinionLp> awardOpinionList = purchaseAwardOpinionService.selectByMainId(id);
        headVO.setPurchaseAwardOpinionList(awardOpinionList);

        // Subject file items are keyed by the head's subjectFileHeadId, not by the enquiry id.
        List<SubjectFileItem> subjectFileItemList = subjectFileItemService.selectByMainId(dbHead.getSubjectFileHeadId());
        headVO.setSubjectFileItemList(subjectFileItemList);
        return Result.ok(headVO);
    }

    /**
     * Takes no parameters and returns whatever the service's overallRanking produces.
     */
    @AutoLog("询价总览大厅-综合排名")
    @Operation(summary = "综合排名", description = "综合排名")
    @GetMapping(value = "/overallRanking")
    @RequiresPermissions("lpEnquiry#purchaseEnquiryHeadLp:overallRanking")
    public Result<?> overallRanking() {
        return Result.ok(service.overallRanking());
    }

    @AutoLog("询价-作废")
    @Operation(summary = "作废", description = "作废")
    @GetMapping(value = "/cancel")
    @RequiresPermissions("lpEnquiry#purchaseEnquiryHeadLp:cancel")
    @PermissionDataOpt(businessType = "enquiry", beanClass = PurchaseEnquiryHeadLpService.class)
    public Result<?> cancel(@RequestParam(name = "headId") String headId) {
        // The head is loaded first so its current status can be checked before anything changes.
        PurchaseEnquiryHeadLp dbHead = service.getById(headId);
        List<String> status = Arrays.asList(
                EnquiryLpStatusEnum.QUOTING.getValue(),EnquiryLpStatusEnum.BARGAIN.getValue(),
                EnquiryLpStatusEnum.NO_QUOTE.getValue(),EnquiryLpStatusEnum.PUBLISHING.getValue());
        // Hutool's Assert.isTrue throws IllegalArgumentException with the translated message when
        // the status is not QUOTING, BARGAIN, NO_QUOTE or PUBLISHING.
        Assert.isTrue(status.contains(dbHead.getEnquiryStatus()),I18nUtil.translate("i18n_alert_zELsusWIusWLsujtFnqtk_4ac70cc4","状态为报价中、议价中、未报价的单据才可操作"));
        // The service receives the already loaded head rather than only its id.
        service.cancel(dbHead);
        return commonSuccessResult(3);
    }
}
