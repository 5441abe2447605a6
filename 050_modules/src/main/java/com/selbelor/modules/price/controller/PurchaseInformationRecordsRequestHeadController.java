/*
 * REST endpoints for price request heads and their item lines and attachments: paged listing,
 * per-status tab counts, create, edit, publish, price generation, cancel, delete, lookup and Excel
 * export. Create, edit and publish-with-items all follow the same path: copy the request VO into a
 * fresh head entity, normalise it in baseDataBuild (audit flags, tenant, "0" defaults, NEW
 * status), then pass it to the head service with the submitted item and attachment lists. Several
 * reads and the batch delete filter on els_account set to the tenant from TenantContext. Items
 * come from the item service and attachments from InvokeBaseRpcService. Price generation is
 * serialised per head through a Redis distributed lock.
 */
package com.selbelor.modules.price.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;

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
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestHead;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestItem;
import com.selbelor.modules.price.enumerate.PriceRequestSendStatusEnum;
import com.selbelor.modules.price.enumerate.PriceRequestStatusEnum;
import com.selbelor.modules.price.excel.PurchaseInformationRecordsRequestExportServiceImpl;
import com.selbelor.modules.price.service.PurchaseInformationRecordsRequestHeadService;
import com.selbelor.modules.price.service.PurchaseInformationRecordsRequestItemService;
import com.selbelor.modules.price.vo.PurchaseInformationRecordsRequestHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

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
import org.springframework.util.StringUtils;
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
@RestController
@RequestMapping("/price/purchaseInformationRecordsRequest")
@Api(tags = "价格申请头")
@BusinessModule(module = "informationRecordsRequest")
public class PurchaseInformationRecordsRequestHeadController extends BaseController<PurchaseInformationRecordsRequestHead, PurchaseInformationRecordsRequestHeadService> {
    private static final Logger log = LoggerFactory.getLogger(PurchaseInformationRecordsRequestHeadController.class);
    /**
     * Lock name shared by every createPrice call; together with the head id it decides which
     * requests exclude each other.
     */
    private static final String LOCK_PREFIX = "sync_purchaseInformationRecordsRequest_createPrice";

    /**
     * 30 * 1000 = 30000, passed as the expiry to tryGetDistributedLock so an unreleased lock does
     * not block the head forever.
     */
    private static final long EXPIRE_TIME = 30 * 1000;

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private PurchaseInformationRecordsRequestHeadService purchaseInformationRecordsRequestHeadService;
    @Autowired
    private PurchaseInformationRecordsRequestItemService purchaseInformationRecordsRequestItemService;
    /**
     * Remote base-service client, used here to read attachments by head id and the
     * "priceRequestStatus" dictionary for tab counts.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param purchaseInformationRecordsRequestHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = {"/list"})
    @RequiresPermissions("informationRecordsRequest#PurchaseInformationRecordsRequest:list")
    @PermissionDataView(businessType = "informationRecordsRequest")
    public Result<?> queryPageList(PurchaseInformationRecordsRequestHead purchaseInformationRecordsRequestHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filter conditions come from both the bound entity fields and the raw request parameters,
        // so any query parameter the generator recognises narrows the page.
        QueryWrapper<PurchaseInformationRecordsRequestHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseInformationRecordsRequestHead, req.getParameterMap());
        // pageNo is 1-based; without parameters the first page of 10 rows is returned.
        Page<PurchaseInformationRecordsRequestHead> page = new Page<PurchaseInformationRecordsRequestHead>(pageNo, pageSize);
        IPage<PurchaseInformationRecordsRequestHead> pageList = purchaseInformationRecordsRequestHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * Normalises a head built from client data before it is saved or published; add, edit and the
     * publish path that carries items all call it, so every one of them resets status and publish
     * status.
     */
    private void baseDataBuild(PurchaseInformationRecordsRequestHead pirh) {
        // Only the exact string "0" skips audit; null, "1" or any other value is forced to
        // needAudit "1" with AUDIT_NEW. For example needAudit "2" becomes "1".
        if ("0".equals(pirh.getNeedAudit())) {
            pirh.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        } else {
            pirh.setNeedAudit("1");
            pirh.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }
        // The owning account is always overwritten with the current tenant, so a client cannot
        // save a head under another account.
        pirh.setBusAccount(TenantContext.getTenant());
        // emptyToDefault replaces both null and "" with "0", so these three flags are never blank
        // after this method.
        pirh.setAutoPublish(CharSequenceUtil.emptyToDefault(pirh.getAutoPublish(), "0"));
        pirh.setNeedSaleConfirm(CharSequenceUtil.emptyToDefault(pirh.getNeedSaleConfirm(), "0"));
        pirh.setPartGeneratedPrice(CharSequenceUtil.emptyToDefault(pirh.getPartGeneratedPrice(), "0"));

        // Status and publish status are set here regardless of what the client sent, which means
        // an edited or republished head returns to NEW / NO_PUBLISH before it reaches the service.
        pirh.setStatus(PriceRequestStatusEnum.NEW.getValue());
        pirh.setPublishStatus(PriceRequestSendStatusEnum.NO_PUBLISH.getValue());
    }


    /**
     * 添加
     *
     * @param purchaseInformationRecordsRequestHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "价格申请头", value = "添加", operateType = 2)
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping("add")
    @RequiresPermissions(value = {"informationRecordsRequest#PurchaseInformationRecordsRequest:add"})
    @PermissionDataOpt(businessType = "informationRecordsRequest", beanClass = PurchaseInformationRecordsRequestHeadService.class)
    public Result<?> add(@RequestBody PurchaseInformationRecordsRequestHeadVO purchaseInformationRecordsRequestHeadPage) {

        // The head counts as intercompany when toElsAccount is filled and equals elsAccount. Only
        // then are item lines checked for supplier company codes; for other heads the lines pass
        // unchecked.
        if (!StringUtils.isEmpty(purchaseInformationRecordsRequestHeadPage.getToElsAccount()) && purchaseInformationRecordsRequestHeadPage.getElsAccount().equals(purchaseInformationRecordsRequestHeadPage.getToElsAccount())) {
            List<PurchaseInformationRecordsRequestItem> informationRecordsRequestItemList = purchaseInformationRecordsRequestHeadPage.getInformationRecordsRequestItemList();
            // A null or empty item list skips the per-line checks entirely.
            if (CollectionUtil.isNotEmpty(informationRecordsRequestItemList)) {
                for (PurchaseInformationRecordsRequestItem purchaseInformationRecordsRequestItem : informationRecordsRequestItemList) {
                    // Every line of an intercompany head must name a supplier company (toCompany).
                    // The first line without one aborts the request, and its material number is
                    // included in the message.
                    if (StringUtils.isEmpty(purchaseInformationRecordsRequestItem.getToCompany())) {
                        throw new ELSBootException("公司间内部单据，价格申请行，物料编码:" + purchaseInformationRecordsRequestItem.getMaterialNumber() + "必须选择供应商公司编码");
                    }
                    // A line whose company equals its supplier company is also rejected. The check
                    // runs only when both codes are filled, so a missing company code is allowed.
                    if (!StringUtils.isEmpty(purchaseInformationRecordsRequestItem.getToCompany()) && !StringUtils.isEmpty(purchaseInformationRecordsRequestItem.getCompany()) && purchaseInformationRecordsRequestItem.getCompany().equals(purchaseInformationRecordsRequestItem.getToCompany())) {
                        throw new ELSBootException("公司间内部单据，价格申请行，物料编码:" + purchaseInformationRecordsRequestItem.getMaterialNumber() + "公司代码和供应商公司代码不能相同");
                    }
                }
            }
        }

        // Head fields are copied into a new entity rather than saving the VO itself; the item and
        // attachment lists travel separately to saveMain.
        PurchaseInformationRecordsRequestHead purchaseInformationRecordsRequestHead = new PurchaseInformationRecordsRequestHead();
        BeanUtils.copyProperties(purchaseInformationRecordsRequestHeadPage, purchaseInformationRecordsRequestHead);
        baseDataBuild(purchaseInformationRecordsRequestHead);
        purchaseInformationRecordsRequestHeadService.saveMain(purchaseInformationRecordsRequestHead, purchaseInformationRecordsRequestHeadPage.getInformationRecordsRequestItemList(), purchaseInformationRecordsRequestHeadPage.getAttachmentList());
        // The response is the entity after baseDataBuild and saveMain, so it carries the
        // server-set audit, status and tenant values.
        return Result.ok(purchaseInformationRecordsRequestHead);
    }

    /**
     * 编辑
     *
     * @param vo
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "价格申请头", value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping("edit")
    @RequiresPermissions(value = {"informationRecordsRequest#PurchaseInformationRecordsRequest:edit"})
    @PermissionDataOpt(businessType = "informationRecordsRequest", beanClass = PurchaseInformationRecordsRequestHeadService.class)
    public Result<?> edit(@RequestBody PurchaseInformationRecordsRequestHeadVO vo) {
        // The stored head is loaded first so its current status can be compared with the submitted
        // one.
        PurchaseInformationRecordsRequestHead originHead = purchaseInformationRecordsRequestHeadService.getById(vo.getId());
        // A stored head that is NEW yet already audit-finished is treated as stale, and the edit
        // is refused with a prompt to refresh and resubmit.
        if (PriceRequestStatusEnum.NEW.getValue().equals(originHead.getStatus()) && AuditStatusEnum.AUDIT_FINISH.getValue().equals(originHead.getAuditStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
        // Same intercompany line validation as add: required supplier company on each line, and
        // company must differ from supplier company.
        if (!StringUtils.isEmpty(vo.getToElsAccount()) && vo.getElsAccount().equals(vo.getToElsAccount())) {
            List<PurchaseInformationRecordsRequestItem> informationRecordsRequestItemList = vo.getInformationRecordsRequestItemList();
            if (CollectionUtil.isNotEmpty(informationRecordsRequestItemList)) {
                for (PurchaseInformationRecordsRequestItem purchaseInformationRecordsRequestItem : informationRecordsRequestItemList) {
                    if (StringUtils.isEmpty(purchaseInformationRecordsRequestItem.getToCompany())) {
                        throw new ELSBootException("公司间内部单据，价格申请行，物料编码:" + purchaseInformationRecordsRequestItem.getMaterialNumber() + "必须选择供应商公司编码");
                    }
                    if (!StringUtils.isEmpty(purchaseInformationRecordsRequestItem.getToCompany()) && !StringUtils.isEmpty(purchaseInformationRecordsRequestItem.getCompany()) && purchaseInformationRecordsRequestItem.getCompany().equals(purchaseInformationRecordsRequestItem.getToCompany())) {
                        throw new ELSBootException("公司间内部单据，价格申请行，物料编码:" + purchaseInformationRecordsRequestItem.getMaterialNumber() + "公司代码和供应商公司代码不能相同");
                    }
                }
            }
        }

        // As in add, a fresh entity is filled from the VO and normalised, so the edit also resets
        // status, publish status and audit status.
        PurchaseInformationRecordsRequestHead head = new PurchaseInformationRecordsRequestHead();
        BeanUtils.copyProperties(vo, head);
        baseDataBuild(head);
        purchaseInformationRecordsRequestHeadService.updateMain(head,
                vo.getInformationRecordsRequestItemList(), vo.getAttachmentList());
        String id = head.getId();
        // The result is re-read through queryById, so the caller receives the stored head with its
        // current items and attachments rather than echoing the request.
        return queryById(id);

    }

    @SrmValidated
    @AutoLog(busModule = "价格申请头", value = "发布")
    @ApiOperation(value = "发布", notes = "发布")
    @PostMapping("publish")
    @RequiresPermissions(value = {"informationRecordsRequest#PurchaseInformationRecordsRequest:publish"})
    @PermissionDataOpt(businessType = "informationRecordsRequest", beanClass = PurchaseInformationRecordsRequestHeadService.class)
    public Result<?> publish(@RequestBody PurchaseInformationRecordsRequestHeadVO headVO) {

        // Two publish modes. With no items in the body, the stored head, its items and its
        // attachments are loaded by id and published unchanged, and the other body fields are
        // ignored.
        if (CollectionUtil.isEmpty(headVO.getInformationRecordsRequestItemList())) {
            PurchaseInformationRecordsRequestHead purchaseInformationRecordsRequestHead = purchaseInformationRecordsRequestHeadService.getById(headVO.getId());
            List<PurchaseInformationRecordsRequestItem> purchaseInformationRecordsRequestItemList =
                    purchaseInformationRecordsRequestItemService.selectByMainId(headVO.getId());
            List<PurchaseAttachmentDTO> attachmentDTOList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(headVO.getId());
            purchaseInformationRecordsRequestHeadService.publish(purchaseInformationRecordsRequestHead, purchaseInformationRecordsRequestItemList, attachmentDTOList);
        } else {
            // With items in the body, the submitted head is normalised and published together with
            // the submitted items and attachments, so unsaved changes are published directly.
            PurchaseInformationRecordsRequestHead purchaseInformationRecordsRequestHead = new PurchaseInformationRecordsRequestHead();
            BeanUtils.copyProperties(headVO, purchaseInformationRecordsRequestHead);
            baseDataBuild(purchaseInformationRecordsRequestHead);
            purchaseInformationRecordsRequestHeadService.publish(purchaseInformationRecordsRequestHead, headVO.getInformationRecordsRequestItemList(), headVO.getAttachmentList());

        }

        return commonSuccessResult(3);
    }

    @AutoLog(busModule = "价格申请头", value = "生成价格主数据")
    @ApiOperation(value = "生成价格主数据", notes = "生成价格主数据")
    @PostMapping(value = "/createPrice/{headId}")
    @RequiresPermissions(value = {"informationRecordsRequest#PurchaseInformationRecordsRequest:createPrice"})
    @PermissionDataOpt(businessType = "informationRecordsRequest", beanClass = PurchaseInformationRecordsRequestHeadService.class)
    public Result<?> createPrice(@PathVariable("headId") String headId) {

        // The lock key is formed from LOCK_PREFIX and headId. A second request for the same head
        // while the first holds the lock fails at once instead of waiting, while different heads
        // do not block each other.
        boolean flag = redisUtil.tryGetDistributedLock(LOCK_PREFIX, headId, EXPIRE_TIME);
        if (!flag) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APtFiKRcsSTVBtk_2ef68e36", "当前单据正在执行中，无需重复操作！"));
        }
        // The lock is acquired before the try, so a failed acquisition never reaches the finally
        // block and cannot release a lock held by another request.
        try {
            purchaseInformationRecordsRequestHeadService.createPriceByHead(headId);
        } catch (Exception e) {
            throw e;
        } finally {
            // Released on both success and failure, so a failed generation can be retried
            // immediately without waiting for the expiry.
            redisUtil.releaseDistributedLock(LOCK_PREFIX, headId);
        }

        return commonSuccessResult(3);
    }


    @AutoLog(busModule = "价格申请头", value = "价格申请头")
    @ApiOperation(value = "价格申请头作废", notes = "价格申请头作废")
    @PostMapping(value = "/cancel/{headId}")
    @RequiresPermissions(value = {"informationRecordsRequest#PurchaseInformationRecordsRequest:cancel"})
    @PermissionDataOpt(businessType = "informationRecordsRequest", beanClass = PurchaseInformationRecordsRequestHeadService.class)
    public Result<?> cancel(@PathVariable("headId") String headId) {
        // Only the id is passed; any status checks for cancelling happen in the service.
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
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions(value = {"informationRecordsRequest#PurchaseInformationRecordsRequest:delete"})
    @PermissionDataOpt(businessType = "informationRecordsRequest", beanClass = PurchaseInformationRecordsRequestHeadService.class)
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // delMain receives the id directly; this endpoint adds no tenant filter of its own.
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
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions(value = {"informationRecordsRequest#PurchaseInformationRecordsRequest:deleteBatch"})
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // The comma-separated ids are narrowed to those that exist under the current tenant,
        // selecting only the id column. For example, ids "a,b,c" where only "a" belongs to the
        // tenant leads to delBatchMain(["a"]). Unknown or foreign ids are dropped silently.
        List<String> idList = this.purchaseInformationRecordsRequestHeadService.list(new QueryWrapper<PurchaseInformationRecordsRequestHead>()
                        .select("id").in("id", Arrays.asList(ids.split(","))).eq("els_account", TenantContext.getTenant()))
                .stream().map(PurchaseInformationRecordsRequestHead::getId).collect(Collectors.toList());
        // If none of the ids survive the filter, nothing is deleted, but the same success result
        // is still returned.
        if (!idList.isEmpty()) {
            this.purchaseInformationRecordsRequestHeadService.delBatchMain(idList);
        }
        return commonSuccessResult(4);
    }


    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions(value = {"informationRecordsRequest#PurchaseInformationRecordsRequest:queryById"})
    @PermissionDataOpt(businessType = "informationRecordsRequest", beanClass = PurchaseInformationRecordsRequestHeadService.class)
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // The head is looked up by id and current tenant together, so another tenant's id does not
        // match.
        PurchaseInformationRecordsRequestHead purchaseInformationRecordsRequestHead = purchaseInformationRecordsRequestHeadService.getOne(new QueryWrapper<PurchaseInformationRecordsRequestHead>()
                .eq("id", id).eq("els_account", TenantContext.getTenant()));
        PurchaseInformationRecordsRequestHeadVO purchaseInformationRecordsRequestHeadVO = new PurchaseInformationRecordsRequestHeadVO();
        // The head fields are copied into a VO, which then receives the item lines from the item
        // service and the attachments from the base RPC service, matching the shape add and edit
        // accept.
        BeanUtils.copyProperties(purchaseInformationRecordsRequestHead, purchaseInformationRecordsRequestHeadVO);

        List<PurchaseInformationRecordsRequestItem> purchaseInformationRecordsRequestItemList = purchaseInformationRecordsRequestItemService.selectByMainId(id);
        purchaseInformationRecordsRequestHeadVO.setInformationRecordsRequestItemList(purchaseInformationRecordsRequestItemList);
        List<PurchaseAttachmentDTO> attachmentDTOList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        purchaseInformationRecordsRequestHeadVO.setAttachmentList(attachmentDTOList);
        return Result.ok(purchaseInformationRecordsRequestHeadVO);

    }

    /**
     * 通过价格申请头id查询价格申请行
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过价格申请头id查询价格申请行", notes = "通过价格申请头id查询价格申请行")
    @GetMapping(value = "/queryPurchaseInformationRecordsRequestItemByMainId")
    @RequiresPermissions(value = {"informationRecordsRequest#PurchaseInformationRecordsRequest:queryById"})
    public Result<?> queryPurchaseInformationRecordsRequestItemListByMainId(@RequestParam(name = "id", required = true) String id) {
        // The head is checked against the tenant before items are read. This stops item lines of
        // another tenant's head from being returned by id alone.
        PurchaseInformationRecordsRequestHead head = purchaseInformationRecordsRequestHeadService.getOne(new QueryWrapper<PurchaseInformationRecordsRequestHead>()
                .eq("id", id).eq("els_account", TenantContext.getTenant()));
        if (head == null) {
            // A missing or foreign head yields an empty list with an ok result rather than an
            // error.
            return Result.ok(new ArrayList<PurchaseInformationRecordsRequestItem>());
        }
        List<PurchaseInformationRecordsRequestItem> purchaseInformationRecordsRequestItemList = purchaseInformationRecordsRequestItemService.selectByMainId(id);
        return Result.ok(purchaseInformationRecordsRequestItemList);
    }

    /**
     * 导出excel
     *
     * @param request
     * @param object
     */
    @AutoLog(busModule = "价格申请导出", value = "价格申请导出")
    @PostMapping(value = "/exportXls")
    @PermissionDataView(businessType = "informationRecordsRequest")
    @RequiresPermissions(value = {"informationRecordsRequest#PurchaseInformationRecordsRequest:export"})
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Row selection and the workbook layout are delegated to the base controller, which is
        // given the export service class.
        return super.exportXls(request, object, PurchaseInformationRecordsRequestExportServiceImpl.class);
    }


    @ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = {"/counts"})
    @RequiresPermissions("informationRecordsRequest#PurchaseInformationRecordsRequest:list")
    @PermissionDataView(businessType = "informationRecordsRequest")
    public Result<?> queryTabsCount(PurchaseInformationRecordsRequestHead recordsRequestHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseInformationRecordsRequestHead> queryWrapper = QueryGenerator.initQueryWrapper(recordsRequestHead, req.getParameterMap());
        // The query is grouped by status, and count(0) is aliased to participateQuantity so each
        // grouped row maps onto an entity, with the count in that field.
        queryWrapper.select("status","count(0) as participateQuantity");
        queryWrapper.groupBy("status");
        List<PurchaseInformationRecordsRequestHead> list = service.list(queryWrapper);
        // Grouping makes each status appear once, so toMap sees no duplicate keys. For example,
        // rows with status "x" (3) and "y" (5) give {x=3, y=5}.
        Map<String,Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseInformationRecordsRequestHead::getStatus, PurchaseInformationRecordsRequestHead::getParticipateQuantity));
        // The "all" tab sums every grouped count, including statuses that have no dictionary
        // entry; in the example above, all = 8.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The "all" tab carries a null status value, so selecting it applies no status filter on
        // the list page.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "status",null, all));
        // One tab is added per item of the tenant's "priceRequestStatus" dictionary, in dictionary
        // order, whether or not any head has that status.
        List<DictDTO> srmRectificationAppealStatus = this.invokeBaseRpcService.queryDictItemsByCode("priceRequestStatus", TenantContext.getTenant());
        for (DictDTO status : srmRectificationAppealStatus) {
            // Dictionary statuses with no matching rows get 0. For example, a dictionary value "z"
            // absent from {x=3, y=5} yields a tab with total 0.
            Integer total=countMap.get(status.getValue())==null?0:countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()),"status", status.getValue(), total));
        }
        return Result.ok(result);
    }

}
