/*
 * REST endpoints for price-request heads and their item lines. They cover paged lists, add, edit
 * and publish, generating price master data, cancel, delete, lookup, export and per-status tab
 * counts. Add, edit and the body-driven publish path share one flow: the request VO is copied into
 * a new head entity, baseDataBuild overwrites its audit, tenant and status fields, and the service
 * receives that head with the VO's item and attachment lists. Add and edit also run the same
 * intercompany check on item lines before anything is saved. The only state shared across requests
 * is the Redis lock that createPrice takes per head id.
 */
package com.selbelor.modules.price.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestHead;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestItem;
import com.selbelor.modules.price.enumerate.PriceRequestSendStatusEnum;
import com.selbelor.modules.price.enumerate.PriceRequestStatusEnum;
import com.selbelor.modules.price.excel.PurchaseInformationRecordsRequestExportServiceImpl;
import com.selbelor.modules.price.service.PurchaseInformationRecordsRequestHeadService;
import com.selbelor.modules.price.service.PurchaseInformationRecordsRequestItemService;
import com.selbelor.modules.price.vo.PurchaseInformationRecordsRequestHeadVO;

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
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 价格申请头
 */
@Slf4j
@RestController
@RequestMapping("/price/purchaseInformationRecordsRequest")
@Tag(name = "价格申请头")
@BusinessModule(module = "informationRecordsRequest")
public class PurchaseInformationRecordsRequestHeadController extends BaseController<PurchaseInformationRecordsRequestHead, PurchaseInformationRecordsRequestHeadService> {

    /**
     * Lock name handed to RedisUtil with the head id as a second argument, so createPrice calls on
     * different heads don't block each other.
     */
    private final static String LOCK_PREFIX = "sync_purchaseInformationRecordsRequest_createPrice";
    /**
     * Expiry passed on each lock attempt in createPrice, as the number 30000 in whatever unit
     * RedisUtil expects.
     */
    private final static long EXPIRE_TIME = 30000L;

    /**
     * Used only by createPrice, to take and release its lock.
     */
    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private PurchaseInformationRecordsRequestHeadService purchaseInformationRecordsRequestHeadService;
    @Autowired
    private PurchaseInformationRecordsRequestItemService purchaseInformationRecordsRequestItemService;

    /**
     * 分页列表查询
     *
     * @param purchaseInformationRecordsRequestHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("informationRecordsRequest#PurchaseInformationRecordsRequest:list")
    @PermissionDataView(businessType = "informationRecordsRequest")
    public Result<?> queryPageList(PurchaseInformationRecordsRequestHead purchaseInformationRecordsRequestHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters come from both the bound head fields and the raw request parameter map, so the
        // client can use either way.
        QueryWrapper<PurchaseInformationRecordsRequestHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseInformationRecordsRequestHead, req.getParameterMap());
        // Paging falls back to page 1 with 10 rows when the client omits the parameters.
        Page<PurchaseInformationRecordsRequestHead> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseInformationRecordsRequestHead> pageList = purchaseInformationRecordsRequestHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * Item lines are checked against the head's list permission, but data visibility is scoped
     * with the item business type.
     */
    @GetMapping(value = "/itemList")
    @RequiresPermissions("informationRecordsRequest#PurchaseInformationRecordsRequest:list")
    @PermissionDataView(businessType = "informationRecordsRequestItem")
    public Result<?> queryItemPageList(PurchaseInformationRecordsRequestItem purchaseInformationRecordsRequestItem,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<PurchaseInformationRecordsRequestItem> queryWrapper = QueryGenerator.initQueryWrapper(purchaseInformationRecordsRequestItem, req.getParameterMap());
        Page<PurchaseInformationRecordsRequestItem> page = new Page<>(pageNo, pageSize);
        // Pages through the item service's own itemPage query rather than the generic page method.
        IPage<PurchaseInformationRecordsRequestItem> pageList = purchaseInformationRecordsRequestItemService.itemPage(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * Shared by add, edit and the body-driven publish path. It runs after copyProperties, so the
     * values it sets replace whatever the client sent.
     */
    private void baseDataBuild(PurchaseInformationRecordsRequestHead head) {
        // Only the exact string "0" turns auditing off. Any other value, including null, empty or
        // "2", is forced to "1" with status AUDIT_NEW; for example needAudit null becomes "1".
        if ("0".equals(head.getNeedAudit())) {
            head.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }else {
            head.setNeedAudit("1");
            head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }
        // Stamps the current tenant onto the head whatever busAccount the client supplied.
        head.setBusAccount(TenantContext.getTenant());
        // emptyToDefault replaces null or "" with "0" but leaves a blank such as " " unchanged.
        // The next two flags follow the same rule.
        head.setAutoPublish(CharSequenceUtil.emptyToDefault(head.getAutoPublish(), "0"));
        head.setNeedSaleConfirm(CharSequenceUtil.emptyToDefault(head.getNeedSaleConfirm(), "0"));
        head.setPartGeneratedPrice(CharSequenceUtil.emptyToDefault(head.getPartGeneratedPrice(), "0"));

        // Status and publish status are reset on every call, so a head saved through edit is back
        // to NEW and unpublished.
        head.setStatus(PriceRequestStatusEnum.NEW.getValue());
        head.setPublishStatus(PriceRequestSendStatusEnum.NO_PUBLISH.getValue());
    }
    /**
     * 添加
     *
     * @param purchaseInformationRecordsRequestHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "价格申请头", value = "添加", operateType = 2)
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("informationRecordsRequest#PurchaseInformationRecordsRequest:add")
    @PermissionDataOpt(businessType = "informationRecordsRequest", beanClass = PurchaseInformationRecordsRequestHeadService.class)
    public Result<?> add(@RequestBody PurchaseInformationRecordsRequestHeadVO purchaseInformationRecordsRequestHeadPage) {
        // 水平公司间，供应商代码和公司代码不能相同
        if (!StrUtil.isBlank(purchaseInformationRecordsRequestHeadPage.getToElsAccount()) && purchaseInformationRecordsRequestHeadPage.getElsAccount().equals(purchaseInformationRecordsRequestHeadPage.getToElsAccount())) {
            // Reached only when toElsAccount is non-blank and equals elsAccount. Every submitted
            // item must then name a supplier company different from its own company. The first bad
            // item throws with its material number, so nothing is saved.
            List<PurchaseInformationRecordsRequestItem> informationRecordsRequestItemList = purchaseInformationRecordsRequestHeadPage.getInformationRecordsRequestItemList();
            if (CollectionUtil.isNotEmpty(informationRecordsRequestItemList)) {
                for (PurchaseInformationRecordsRequestItem purchaseInformationRecordsRequestItem : informationRecordsRequestItemList) {
                    if (StrUtil.isBlank(purchaseInformationRecordsRequestItem.getToCompany())) {
                        throw new ELSBootException("公司间内部单据，价格申请行，物料编码:" + purchaseInformationRecordsRequestItem.getMaterialNumber()+ "必须选择供应商公司编码");
                    }
                    // The comparison is skipped when the item's company is blank, so a blank
                    // company with a filled toCompany passes.
                    if (!StrUtil.isBlank(purchaseInformationRecordsRequestItem.getToCompany()) && !StrUtil.isBlank(purchaseInformationRecordsRequestItem.getCompany()) && purchaseInformationRecordsRequestItem.getCompany().equals(purchaseInformationRecordsRequestItem.getToCompany())) {
                        throw new ELSBootException("公司间内部单据，价格申请行，物料编码:" + purchaseInformationRecordsRequestItem.getMaterialNumber()+ "公司代码和供应商公司代码不能相同");
                    }
                }
            }
        }

        // copyProperties fills only the head's matching properties. Items and attachments are
        // passed to saveMain separately.
        PurchaseInformationRecordsRequestHead purchaseInformationRecordsRequestHead = new PurchaseInformationRecordsRequestHead();
        BeanUtils.copyProperties(purchaseInformationRecordsRequestHeadPage, purchaseInformationRecordsRequestHead);
        baseDataBuild(purchaseInformationRecordsRequestHead);
        purchaseInformationRecordsRequestHeadService.saveMain(purchaseInformationRecordsRequestHead, purchaseInformationRecordsRequestHeadPage.getInformationRecordsRequestItemList(), purchaseInformationRecordsRequestHeadPage.getAttachmentList());
        // Responds with the head entity only, without items or attachments.
        return Result.ok(purchaseInformationRecordsRequestHead);
    }

    /**
     * 编辑
     *
     * @param head
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "价格申请头", value = "编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("informationRecordsRequest#PurchaseInformationRecordsRequest:edit")
    @PermissionDataOpt(businessType = "informationRecordsRequest", beanClass = PurchaseInformationRecordsRequestHeadService.class)
    public Result<?> edit(@RequestBody PurchaseInformationRecordsRequestHeadVO head) {
        // The stored head is read first to reject edits built on stale data. A head already stored
        // as NEW with audit status AUDIT_FINISH makes the call fail with the "refresh and
        // resubmit" message.
        PurchaseInformationRecordsRequestHead byId = purchaseInformationRecordsRequestHeadService.getById(head.getId());
        if (PriceRequestStatusEnum.NEW.getValue().equals(byId.getStatus()) && AuditStatusEnum.AUDIT_FINISH.getValue().equals(byId.getAuditStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
        // 水平公司间，供应商代码和公司代码不能相同
        if (!StrUtil.isBlank(head.getToElsAccount()) && head.getElsAccount().equals(head.getToElsAccount())) {
            // Same intercompany rule as add. It is checked against the submitted lines, not the
            // stored ones.
            List<PurchaseInformationRecordsRequestItem> informationRecordsRequestItemList = head.getInformationRecordsRequestItemList();
            if (CollectionUtil.isNotEmpty(informationRecordsRequestItemList)) {
                for (PurchaseInformationRecordsRequestItem purchaseInformationRecordsRequestItem : informationRecordsRequestItemList) {
                    if (StrUtil.isBlank(purchaseInformationRecordsRequestItem.getToCompany())) {
                        throw new ELSBootException("公司间内部单据，价格申请行，物料编码:" + purchaseInformationRecordsRequestItem.getMaterialNumber()+ "必须选择供应商公司编码");
                    }
                    if (!StrUtil.isBlank(purchaseInformationRecordsRequestItem.getToCompany()) && !StrUtil.isBlank(purchaseInformationRecordsRequestItem.getCompany()) && purchaseInformationRecordsRequestItem.getCompany().equals(purchaseInformationRecordsRequestItem.getToCompany())) {
                        throw new ELSBootException("公司间内部单据，价格申请行，物料编码:" + purchaseInformationRecordsRequestItem.getMaterialNumber()+ "公司代码和供应商公司代码不能相同");
                    }
                }
            }
        }

        PurchaseInformationRecordsRequestHead purchaseInformationRecordsRequestHead = new PurchaseInformationRecordsRequestHead();
        BeanUtils.copyProperties(head, purchaseInformationRecordsRequestHead);
        // Because defaults are rebuilt here, an edited head is saved with status NEW and an audit
        // status derived again from needAudit.
        baseDataBuild(purchaseInformationRecordsRequestHead);
        purchaseInformationRecordsRequestHeadService.updateMain(purchaseInformationRecordsRequestHead, head.getInformationRecordsRequestItemList(), head.getAttachmentList());
        // The response is reloaded through queryById, so it has the same VO shape as a direct
        // lookup, including related lists.
        String id = purchaseInformationRecordsRequestHead.getId();
        return queryById(id);
    }

    /**
     * 发布
     * @param headVO
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "价格申请头", value = "发布")
    @Operation(summary = "发布", description = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("informationRecordsRequest#PurchaseInformationRecordsRequest:publish")
    @PermissionDataOpt(businessType = "informationRecordsRequest", beanClass = PurchaseInformationRecordsRequestHeadService.class)
    public Result<?> publish(@RequestBody PurchaseInformationRecordsRequestHeadVO headVO) {
        // An empty or missing item list means "publish what is stored". Head, items and
        // attachments are all loaded by id, and the other body fields are ignored. baseDataBuild
        // is not applied on this path, so the stored status values reach publish unchanged.
        if(CollectionUtil.isEmpty(headVO.getInformationRecordsRequestItemList())) {
            PurchaseInformationRecordsRequestHead head = purchaseInformationRecordsRequestHeadService.getById(headVO.getId());

            List<PurchaseInformationRecordsRequestItem> itemList = purchaseInformationRecordsRequestItemService.selectByMainId(headVO.getId());

            // Attachments come from the attachment RPC service that SrmRpcUtil resolves, not from
            // a local table.
            List<PurchaseAttachmentDTO> attachmentList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(headVO.getId());
            purchaseInformationRecordsRequestHeadService.publish(head, itemList, attachmentList);
        }else {
            // With submitted items, the body is normalised like a save and then published in one
            // call.
            PurchaseInformationRecordsRequestHead purchaseInformationRecordsRequestHead = new PurchaseInformationRecordsRequestHead();
            BeanUtils.copyProperties(headVO, purchaseInformationRecordsRequestHead);
            baseDataBuild(purchaseInformationRecordsRequestHead);
            purchaseInformationRecordsRequestHeadService.publish(purchaseInformationRecordsRequestHead, headVO.getInformationRecordsRequestItemList(), headVO.getAttachmentList());
        }

        // Same success response, built with argument 3, that createPrice and cancel return.
        return commonSuccessResult(3);
    }

    @AutoLog(busModule = "价格申请头", value = "生成价格主数据")
    @Operation(summary = "生成价格主数据", description = "生成价格主数据")
    @PostMapping(value = "/createPrice/{headId}")
    @RequiresPermissions("informationRecordsRequest#PurchaseInformationRecordsRequest:createPrice")
    @PermissionDataOpt(businessType = "informationRecordsRequest", beanClass = PurchaseInformationRecordsRequestHeadService.class)
    public Result<?> createPrice(@PathVariable("headId")String headId) {
        // 按单据加分布式锁，防止重复生成价格
        boolean flag = redisUtil.tryGetDistributedLock(LOCK_PREFIX, headId, EXPIRE_TIME);
        // Only the caller that obtains the lock for this head id generates prices. A concurrent
        // call on the same head falls through to the "already executing" error.
        if(flag) {
            try {
                purchaseInformationRecordsRequestHeadService.createPriceByHead(headId);
            } catch (Exception e) {
                // The exception is rethrown unchanged. The block exists so the finally clause can
                // free the lock on failure as well as on success.
                throw e;
            } finally {
                // Without this release a failed or finished run would keep the head locked until
                // the lock expired.
                redisUtil.releaseDistributedLock(LOCK_PREFIX, headId);
            }
            return commonSuccessResult(3);
        }
        // Thrown only when the lock was not obtained; no price generation runs in that case.
        throw new ELSBootException(I18nUtil.translate("i18n_alert_APtFiKRcsSTVBtk_2ef68e36", "当前单据正在执行中，无需重复操作！"));
    }

    /**
     * 作废
     *
     * @param headId
     * @return
     */
    @AutoLog(busModule = "价格申请头", value = "价格申请头")
    @Operation(summary = "价格申请头作废", description = "价格申请头作废")
    @PostMapping(value = "/cancel/{headId}")
    @RequiresPermissions("informationRecordsRequest#PurchaseInformationRecordsRequest:cancel")
    @PermissionDataOpt(businessType = "informationRecordsRequest", beanClass = PurchaseInformationRecordsRequestHeadService.class)
    public Result<?> cancel(@PathVariable("headId") String headId) {
        // All cancel rules and state checks sit in the service; the controller passes only the id.
        purchaseInformationRecordsRequestHeadService.cancel(headId);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "价格申请头", value = "通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("informationRecordsRequest#PurchaseInformationRecordsRequest:delete")
    @PermissionDataOpt(businessType = "informationRecordsRequest", beanClass = PurchaseInformationRecordsRequestHeadService.class)
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // delMain receives just the head id; deleting any related lines is left to the service.
        purchaseInformationRecordsRequestHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "价格申请头", value = "批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("informationRecordsRequest#PurchaseInformationRecordsRequest:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Ids are split on commas without trimming. "a,b" gives ["a","b"], but "a, b" gives "a"
        // and " b", and "a,,b" yields an empty id in the middle.
        this.purchaseInformationRecordsRequestHeadService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }


    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("informationRecordsRequest#PurchaseInformationRecordsRequest:queryById")
    @PermissionDataOpt(businessType = "informationRecordsRequest", beanClass = PurchaseInformationRecordsRequestHeadService.class)
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // The service builds the full VO. The same VO type carries the item and attachment lists
        // that add and edit accept.
        PurchaseInformationRecordsRequestHeadVO requestHeadVO = this.purchaseInformationRecordsRequestHeadService.queryById(id);
        return Result.ok(requestHeadVO);
    }

    /**
     * 通过价格申请头id查询价格申请行
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过价格申请头id查询价格申请行", description = "通过价格申请头id查询价格申请行")
    @GetMapping(value = "/queryPurchaseInformationRecordsRequestItemByMainId")
    @RequiresPermissions("informationRecordsRequest#PurchaseInformationRecordsRequest:queryById")
    public Result<?> queryPurchaseInformationRecordsRequestItemListByMainId(@RequestParam(name = "id") String id) {
        // Returns every item line of the head without paging.
        List<PurchaseInformationRecordsRequestItem> purchaseInformationRecordsRequestItemList = purchaseInformationRecordsRequestItemService.selectByMainId(id);
        return Result.ok(purchaseInformationRecordsRequestItemList);
    }


    /**
     * 导出简单excel
     *
     * @param request
     * @param object
     * @return
     */
    @AutoLog(busModule = "价格申请导出", value = "价格申请导出")
    @PostMapping(value = "/exportXls")
    @PermissionDataView(businessType = "informationRecordsRequest")
    @RequiresPermissions("informationRecordsRequest#PurchaseInformationRecordsRequest:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // BaseController does the export; this class only supplies the price-request export
        // implementation.
        return super.exportXls(request, object, PurchaseInformationRecordsRequestExportServiceImpl.class);
    }

    /**
     * 列表页页签数量查询
     * @return
     */
    @Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("informationRecordsRequest#PurchaseInformationRecordsRequest:list")
    @PermissionDataView(businessType = "informationRecordsRequest")
    public Result<?> queryTabsCount(PurchaseInformationRecordsRequestHead recordsRequestHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        // Uses the same filter building as the paged list, so the tab counts match what the list
        // would show.
        QueryWrapper<PurchaseInformationRecordsRequestHead> queryWrapper = QueryGenerator.initQueryWrapper(recordsRequestHead, req.getParameterMap());
        // The counts don't need ordering, and a sort on a column outside GROUP BY may be rejected
        // by the database.
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        // The count is aliased to participateQuantity so each grouped row maps back into a head
        // entity, with the count in that field.
        queryWrapper.select("status", "count(0) as participateQuantity");
        queryWrapper.groupBy("status");
        List<PurchaseInformationRecordsRequestHead> list = service.list(queryWrapper);
        // GROUP BY yields at most one row per status, so toMap sees no duplicate keys.
        Map<String, Integer> countMap = list.stream()
                .collect(Collectors.toMap(PurchaseInformationRecordsRequestHead::getStatus, PurchaseInformationRecordsRequestHead::getParticipateQuantity));
        // The "all" total sums every group, including statuses missing from the dictionary. For
        // example NEW = 3 and another status = 2 give all = 5.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all = all + entry.getValue();
        }
        // The "all" tab carries a null status value, which stands for no status filter.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "status", null, all));
        // One tab per entry of the tenant's priceRequestStatus dictionary, in the dictionary's
        // order.
        List<DictDTO> srmRectificationAppealStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("priceRequestStatus", TenantContext.getTenant());
        for(DictDTO status: srmRectificationAppealStatus) {
            // A dictionary status with no matching rows shows 0 rather than being left out.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), total));
        }
        return Result.ok(result);
    }
}
