/*
 * Serves the REST endpoints of the tender sourcing workflow under /bidding/purchaseTenderHead.
 * These cover listing and tab counts, create, edit and delete, detail views, notices,
 * qualification review, bid opening, bid confirmation, and turning purchase-request lines into a
 * new tender. Most handlers are thin adapters: they copy a PurchaseTenderHeadVO into a
 * PurchaseTenderHead entity or take an id, hand it to PurchaseTenderHeadService, and wrap the
 * outcome in Result. Detail views build one VO from several sources: the head, the item and
 * supplier services, and attachments fetched through InvokeBaseRpcService. The controller keeps no
 * mutable state of its own, so calls need no particular order beyond the tender's own status flow
 * enforced by the services.
 */
package com.selbelor.modules.newbidding.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.bidding.entity.PurchaseBiddingSpecialist;
import com.selbelor.modules.bidding.service.PurchaseBiddingHeadService;
import com.selbelor.modules.bidding.service.PurchaseBiddingSpecialistService;
import com.selbelor.modules.bidding.vo.BiddingMemberVO;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.logisticspurchase.enquiry.utils.DefaultValueInitUtil;
import com.selbelor.modules.inquiry.enumerate.SourceTypeEnum;
import com.selbelor.modules.newbidding.entity.PurchaseTenderHead;
import com.selbelor.modules.newbidding.entity.PurchaseTenderItem;
import com.selbelor.modules.newbidding.entity.TenderSupplier;
import com.selbelor.modules.newbidding.enumerate.BiddingConfirmBidWayEnum;
import com.selbelor.modules.newbidding.enumerate.BiddingFileTypeEnum;
import com.selbelor.modules.newbidding.enumerate.BiddingOpenConfirmEnum;
import com.selbelor.modules.newbidding.enumerate.TenderItemStatusEnum;
import com.selbelor.modules.newbidding.enumerate.TenderReplyStatusEnum;
import com.selbelor.modules.newbidding.enumerate.TenderStatusEnum;
import com.selbelor.modules.newbidding.service.PurchaseTenderHeadService;
import com.selbelor.modules.newbidding.service.PurchaseTenderItemService;
import com.selbelor.modules.newbidding.service.TenderSupplierService;
import com.selbelor.modules.newbidding.utils.BiddingUtil;
import com.selbelor.modules.newbidding.vo.PurchaseTenderHeadVO;
import com.selbelor.modules.newbidding.vo.QuoteItemVO;
import com.selbelor.modules.newbidding.vo.TransferVO;
import com.selbelor.modules.searchSourceConfig.service.SearSourMaterValidService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 寻源管理
 */
@RestController
@RequestMapping("/bidding/purchaseTenderHead")
@Api(tags = "寻源管理")
public class PurchaseTenderHeadController extends BaseController<PurchaseTenderHead, PurchaseTenderHeadService> {

    private static final Logger log = LoggerFactory.getLogger(PurchaseTenderHeadController.class);

    @Autowired
    private PurchaseTenderHeadService purchaseTenderHeadService;

    @Autowired
    private PurchaseTenderItemService purchaseTenderItemService;

    @Autowired
    private TenderSupplierService tenderSupplierService;

    /**
     * Used for dictionaries, attachment lists, attachment demands, initial-table snapshots and
     * number generation, so most detail views depend on it as well as on the local services.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Rereads stored request lines and merges them during requestToBidding.
     */
    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;

    /**
     * Used only by requestToBidding, on the stored request lines before they are merged.
     */
    @Autowired
    private SearSourMaterValidService validService;
    
    /**
     * Holds the participant records read by queryMemberById and written by saveMember.
     */
    @Autowired
    private PurchaseBiddingSpecialistService purchaseBiddingSpecialistService;

    /**
     * Filters come from the bound head fields plus the raw request parameters, both turned into
     * one QueryWrapper by QueryGenerator; pageNo and pageSize default to 1 and 10, so a request
     * without paging returns the first ten matches.
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("bidding#purchaseTenderHead:list")
    @PermissionDataView(businessType = "inviteTender")
    public Result<?> queryPageList(PurchaseTenderHead purchaseTenderHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<PurchaseTenderHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseTenderHead, req.getParameterMap());
        Page<PurchaseTenderHead> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseTenderHead> pageList = purchaseTenderHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * Builds the status tabs of the list page: one leading all tab, then one tab per entry of the
     * srmTenderStatus dictionary, each counting heads that match the same filters as /list.
     */
    @ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @PermissionDataView(businessType = "inviteTender")
    @RequiresPermissions("bidding#purchaseTenderHead:list")
    public Result<?> queryTabsCount(PurchaseTenderHead purchaseTenderHead, HttpServletRequest req) {

        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseTenderHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseTenderHead, req.getParameterMap());
        // Selects only the status and a row count aliased to participateQuantity, so each returned
        // entity carries its group's count in that field rather than a real participant quantity.
        queryWrapper.select("bidding_status", "count(0) as participateQuantity");
        queryWrapper.groupBy("bidding_status");
        List<PurchaseTenderHead> list = this.service.list(queryWrapper);
        // Grouping by bidding_status makes each status appear once, so the map gets no duplicate
        // keys; counts of 3 under status 1 and 5 under status 2 give {1=3, 2=5}.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseTenderHead::getBiddingStatus, PurchaseTenderHead::getParticipateQuantity));

        // The all tab sums every group, including statuses the dictionary does not list; with the
        // map above it shows 8.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "biddingStatus", null, all));

        // Tabs follow the dictionary order for the current tenant; a dictionary status with no
        // matching head still gets a tab, with a count of 0.
        List<DictDTO> srmRectificationAppealStatus = invokeBaseRpcService.queryDictItemsByCode("srmTenderStatus", TenantContext.getTenant());
        for (DictDTO status : srmRectificationAppealStatus) {
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "biddingStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }


    /**
     * Pages tender items, not heads. An item qualifies only with the winning item status, a
     * non-empty material number and a head whose bidding_status is 6, and results are ordered
     * newest first.
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/contractQueryBidding")
    @PermissionDataView(businessType = "bidding")
    public Result<?> contractQueryBidding(PurchaseTenderItem item,
                                          @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                          @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                          HttpServletRequest req) {
        QueryWrapper<PurchaseTenderItem> queryWrapper = QueryGenerator.initQueryWrapper(item, req.getParameterMap());
        queryWrapper.inSql("bidding_number", "select bidding_number from purchase_tender_head where bidding_status=6 ")
                .orderByDesc(true, "create_time");
        queryWrapper.eq("item_status", TenderItemStatusEnum.BIDDING_WIN.getValue());
        // The SQL comparison is never true for a null column, so items with a null material number
        // are excluded along with those holding an empty string.
        queryWrapper.ne("material_number",  "");
        Page<PurchaseTenderItem> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseTenderItem> pageList = purchaseTenderItemService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    /**
     * Copies matching properties of the VO onto a fresh entity, then hands the entity and the four
     * child lists to saveMain in one call. The reply returns that same entity object, so whatever
     * the service sets on it while saving appears in the response.
     */
    @AutoLog(busModule = "寻源管理", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("bidding#purchaseTenderHead:add")
    public Result<?> add(@RequestBody PurchaseTenderHeadVO purchaseTenderHeadPage) {
        PurchaseTenderHead purchaseTenderHead = new PurchaseTenderHead();
        BeanUtils.copyProperties(purchaseTenderHeadPage, purchaseTenderHead);
        purchaseTenderHeadService.saveMain(purchaseTenderHead, purchaseTenderHeadPage.getPurchaseTenderItemList(), purchaseTenderHeadPage.getTenderSupplierList(), purchaseTenderHeadPage.getPurchaseAttachmentDemandList(), purchaseTenderHeadPage.getBiddingAttachmentList());
        return Result.ok(purchaseTenderHead);
    }

    /**
     * Same copy-then-delegate shape as add, but through updateMain, which receives the full item,
     * supplier, attachment-demand and bidding-attachment lists from the VO.
     */
    @AutoLog(busModule = "寻源管理", value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("bidding#purchaseTenderHead:edit")
    public Result<?> edit(@RequestBody PurchaseTenderHeadVO purchaseTenderHeadPage) {
        PurchaseTenderHead purchaseTenderHead = new PurchaseTenderHead();
        BeanUtils.copyProperties(purchaseTenderHeadPage, purchaseTenderHead);
        purchaseTenderHeadService.updateMain(purchaseTenderHead, purchaseTenderHeadPage.getPurchaseTenderItemList(), purchaseTenderHeadPage.getTenderSupplierList(), purchaseTenderHeadPage.getPurchaseAttachmentDemandList(), purchaseTenderHeadPage.getBiddingAttachmentList());
        return commonSuccessResult(3);
    }

    /**
     * Only the head fields and the supplier list reach the service; item and attachment lists sent
     * in the VO are ignored here.
     */
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/supplierEdit")
    public Result<?> supplierEdit(@RequestBody PurchaseTenderHeadVO purchaseTenderHeadPage) {
        PurchaseTenderHead purchaseTenderHead = new PurchaseTenderHead();
        BeanUtils.copyProperties(purchaseTenderHeadPage, purchaseTenderHead);
        purchaseTenderHeadService.supplierEdit(purchaseTenderHead, purchaseTenderHeadPage.getTenderSupplierList());
        return commonSuccessResult(3);
    }

    @AutoLog(busModule = "寻源管理", value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("bidding#purchaseTenderHead:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        purchaseTenderHeadService.deleteMain(id);
        return commonSuccessResult(4);
    }

    @AutoLog(busModule = "寻源管理", value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("bidding#purchaseTenderHead:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Ids arrive comma-separated, so "a,b" becomes [a, b]; an empty parameter yields a list
        // holding one empty string rather than an empty list.
        purchaseTenderHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }


    /**
     * Assembles the detail view from separate lookups by the same head id: head fields, items,
     * suppliers, purchase attachments, attachment demands and bidding attachments.
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("bidding#purchaseTenderHead:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        PurchaseTenderHead purchaseTenderHead = purchaseTenderHeadService.getById(id);
        PurchaseTenderHeadVO purchaseTenderHeadVO = new PurchaseTenderHeadVO();
        BeanUtils.copyProperties(purchaseTenderHead, purchaseTenderHeadVO);
        // While the head is in NEW or APPLICATION status, items are read from the initial-table
        // snapshot stored as JSON, not from the item table; if no snapshot exists, no item list is
        // set on the VO.
        if (TenderStatusEnum.NEW.getValue().equals(purchaseTenderHead.getBiddingStatus()) ||
                TenderStatusEnum.APPLICATION.getValue().equals(purchaseTenderHead.getBiddingStatus())) {
            ElsInitialTableDTO elsInitialTableDTO = invokeBaseRpcService.selectElsInitialTableOne(id);
            if (Objects.nonNull(elsInitialTableDTO)) {
                List<PurchaseTenderItem> initItemList = JSONArray.parseArray(elsInitialTableDTO.getBusinessInfoJson(), PurchaseTenderItem.class);
                purchaseTenderHeadVO.setPurchaseTenderItemList(initItemList);
            }
        } else {
            // In every other status, items come from the item service.
            List<PurchaseTenderItem> purchaseBiddingItemList = purchaseTenderItemService.selectByMainId(id);
            purchaseBiddingItemList.forEach(item -> {
                //正在询价中
                if (TenderStatusEnum.QUOTATION.getValue().equals(purchaseTenderHead.getBiddingStatus())) {
                    // While the head is in QUOTATION status, the price, net price, tax amount and
                    // net amount of every item are blanked in the response; the items are only
                    // read here, never saved back.
                    item.setPrice(null);
                    item.setNetPrice(null);
                    item.setTaxAmount(null);
                    item.setNetAmount(null);
                }
            });
            purchaseTenderHeadVO.setPurchaseTenderItemList(purchaseBiddingItemList);
        }
        List<TenderSupplier> biddingSupplierList = tenderSupplierService.selectByMainId(id);
        purchaseTenderHeadVO.setTenderSupplierList(biddingSupplierList);
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        // Attachments of file type 88 are left out of the general attachment list.
        purchaseAttachmentList = purchaseAttachmentList.stream().filter(e -> !e.getFileType().equals("88")).collect(Collectors.toList());
        purchaseTenderHeadVO.setPurchaseAttachmentList(purchaseAttachmentList);
        List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList = invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(id);
        purchaseTenderHeadVO.setPurchaseAttachmentDemandList(purchaseAttachmentDemandList);
        // Bidding attachments are stored under the head id with a "b_" prefix, so id 123 is looked
        // up as b_123.
        List<PurchaseAttachmentDTO> biddingAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId("b_" + id);
        purchaseTenderHeadVO.setBiddingAttachmentList(biddingAttachmentList);
        return Result.ok(purchaseTenderHeadVO);
    }

    /**
     * Publishing and withdrawing a notice change state only inside the service; both return the
     * same success result as edit.
     */
    @AutoLog(busModule = "采购招标管理", value = "发布公告")
    @ApiOperation(value = "发布公告", notes = "发布公告")
    @GetMapping(value = "/publishNotice")
    public Result<?> publishNotice(@RequestParam(name = "id") String id) {
        purchaseTenderHeadService.publishNotice(id);
        return commonSuccessResult(3);
    }

    @AutoLog(busModule = "寻源管理", value = "撤回公告")
    @ApiOperation(value = "撤回公告", notes = "撤回公告")
    @GetMapping(value = "/cancelNotice")
    public Result<?> cancelNotice(@RequestParam(name = "id") String id) {
        purchaseTenderHeadService.cancelNotice(id);
        return commonSuccessResult(3);
    }


    /**
     * The whole TransferVO is forwarded, and the service reads everything the transfer needs from
     * it.
     */
    @AutoLog(busModule = "采购招标管理", value = "转办")
    @ApiOperation(value = "转办", notes = "转办")
    @PostMapping(value = "/transfer")
    public Result<?> transfer(@RequestBody TransferVO transferVO) {
        purchaseTenderHeadService.transfer(transferVO);
        return commonSuccessResult(3);
    }


    /**
     * Returns the head with its suppliers, each supplier carrying the attachments grouped under
     * its own key.
     */
    @ApiOperation(value = "通过id查询投标供应商信息", notes = "通过id查询投标详情")
    @GetMapping(value = "/queryQuoteSupplierById")
    public Result<?> queryQuoteSupplierById(@RequestParam(name = "id") String id) {
        PurchaseTenderHead purchaseBiddingHead = purchaseTenderHeadService.getById(id);
        PurchaseTenderHeadVO purchaseBiddingHeadVO = new PurchaseTenderHeadVO();
        BeanUtils.copyProperties(purchaseBiddingHead, purchaseBiddingHeadVO);
        List<TenderSupplier> biddingSupplierList = tenderSupplierService.selectByMainId(id);

        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        // With no attachments at all, the suppliers' attachment lists are left untouched.
        if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
            // Attachments are grouped by BiddingUtil.getCompany2, and each supplier looks up the
            // group keyed by its toElsAccount followed by its company. A supplier therefore
            // receives files only when that concatenation equals a grouping key; otherwise its
            // list is set to null.
            Map<String, List<PurchaseAttachmentDTO>> attachmentMap = purchaseAttachmentList.stream().collect(Collectors.groupingBy(x -> BiddingUtil.getCompany2(x)));
            for (TenderSupplier supplier : biddingSupplierList) {
                supplier.setPurchaseAttachmentList(attachmentMap.get(supplier.getToElsAccount() + supplier.getCompany()));
            }
        }
        purchaseBiddingHeadVO.setTenderSupplierList(biddingSupplierList);
        return Result.ok(purchaseBiddingHeadVO);
    }


    /**
     * Marks several suppliers as passing qualification review at once; ids are comma-separated, as
     * in deleteBatch.
     */
    @AutoLog(busModule = "采购寻源管理", value = "资格审查通过")
    @ApiOperation(value = "资格审查通过", notes = "资格审查通过")
    @GetMapping(value = "/viewPass")
    public Result<?> viewPass(@RequestParam(name = "ids") String ids) {
        purchaseTenderHeadService.viewPass(Arrays.asList(ids.split(",")));
        return commonSuccessResult(3);
    }

    /**
     * Counterpart of viewPass for failed review, with the same comma-separated id handling.
     */
    @AutoLog(busModule = "采购寻源管理", value = "资格审查失败")
    @ApiOperation(value = "资格审查失败", notes = "资格审查失败")
    @GetMapping(value = "/viewFail")
    public Result<?> viewFail(@RequestParam(name = "ids") String ids) {
        purchaseTenderHeadService.viewFail(Arrays.asList(ids.split(",")));
        return commonSuccessResult(3);
    }


    /**
     * The Result is filled by hand instead of through Result.ok so the declared generic type
     * List<QuoteItemVO> is kept; success is true and the code is 200 whatever the list holds,
     * including an empty list.
     */
    @ApiOperation(value = "通过id查询报价信息", notes = "通过id查询报价信息")
    @GetMapping(value = "/queryQuoteInfoById")
    public Result<List<QuoteItemVO>> queryQuoteInfoById(@RequestParam(name = "id") String id) {
        Result<List<QuoteItemVO>> result = new Result<>();
        List<QuoteItemVO> biddingQuoteItemList = purchaseTenderHeadService.queryQuoteInfoById(id);
        result.setSuccess(true);
        result.setCode(CommonConstant.SC_OK_200);
        result.setResult(biddingQuoteItemList);
        return result;
    }


    /**
     * Same hand-built success Result as queryQuoteInfoById, but carrying the record history from
     * queryQuoteRecordById.
     */
    @ApiOperation(value = "通过id查询报价记录", notes = "通过id查询报价记录")
    @GetMapping(value = "/queryQuoteRecordById")
    public Result<List<QuoteItemVO>> queryQuoteRecordById(@RequestParam(name = "id") String id) {
        Result<List<QuoteItemVO>> result = new Result<>();
        List<QuoteItemVO> biddingQuoteItemList = purchaseTenderHeadService.queryQuoteRecordById(id);
        result.setSuccess(true);
        result.setCode(CommonConstant.SC_OK_200);
        result.setResult(biddingQuoteItemList);
        return result;
    }


    /**
     * The result nests one inner list per quote round, as returned by queryQuoteRoundsById.
     */
    @ApiOperation(value = "通过id查询报价轮次", notes = "通过id查询报价记录")
    @GetMapping(value = "/queryQuoteRoundsById")
    public Result<List<List<QuoteItemVO>>> queryQuoteRoundsById(@RequestParam(name = "id") String id) {
        Result<List<List<QuoteItemVO>>> result = new Result<>();
        List<List<QuoteItemVO>> quoteRoundsItemList = purchaseTenderHeadService.queryQuoteRoundsById(id);
        result.setSuccess(true);
        result.setCode(CommonConstant.SC_OK_200);
        result.setResult(quoteRoundsItemList);
        return result;
    }


    @ApiOperation(value = "通过id查询定标信息", notes = "通过id查询定标信息")
    @GetMapping(value = "/queryConfirmBidById")
    public Result<?> queryConfirmBidById(@RequestParam(name = "id") String id) {
        PurchaseTenderHeadVO headVO = purchaseTenderHeadService.queryConfirmBidById(id);
        return Result.ok(headVO);
    }


    @AutoLog(busModule = "采购招标管理", value = "保存定标结果")
    @ApiOperation(value = "保存定标结果", notes = "保存定标结果")
    @PostMapping(value = "/saveConfirmBid")
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseBiddingHeadService.class)
    public Result<?> saveConfirmBid(@RequestBody PurchaseTenderHeadVO headVO) {
        purchaseTenderHeadService.saveConfirmBid(headVO);
        return commonSuccessResult(3);
    }


    /**
     * The technology and business confirmation endpoints share openBidConfirm and differ only in
     * the confirm type passed along with the VO.
     */
    @ApiOperation(value = "技术标确认", notes = "技术标确认")
    @PostMapping(value = "/openTechnologyBidConfirm")
    public Result<?> openTechnologyBidConfirm(@RequestBody PurchaseTenderHeadVO headVO) {
        purchaseTenderHeadService.openBidConfirm(headVO, BiddingOpenConfirmEnum.TECHNOLOGY_CONFIRM.getValue());
        return Result.ok();
    }

    @ApiOperation(value = "商务标确认", notes = "商务标确认")
    @PostMapping(value = "/openBusinessBidConfirm")
    public Result<?> openBusinessBidConfirm(@RequestBody PurchaseTenderHeadVO headVO) {
        purchaseTenderHeadService.openBidConfirm(headVO, BiddingOpenConfirmEnum.BUSINESS_CONFIRM.getValue());
        return Result.ok();
    }


    /**
     * Opens one supplier's technology bid by supplier id; the business counterpart further down
     * calls the same supplierOpenBid with BUSINESS_CONFIRM.
     */
    @AutoLog(busModule = "采购寻源管理", value = "开技术标")
    @ApiOperation(value = "供应商开技术标", notes = "供应商开技术标")
    @GetMapping(value = "/supplierOpenTechnologyBid")
    public Result<?> supplierOpenTechnologyBid(@RequestParam(name = "supplierId") String supplierId) {
        purchaseTenderHeadService.supplierOpenBid(supplierId, BiddingOpenConfirmEnum.TECHNOLOGY_CONFIRM.getValue());
        return Result.ok();
    }
    
    /**
     * Participants are the specialist records stored against the head id, returned as the service
     * gives them.
     */
    @ApiOperation(value = "通过id查询参与人员", notes = "通过id查询参与人员")
    @GetMapping(value = "/queryMemberById")
    public Result<?> queryMemberById(@RequestParam(name = "id") String id) {
        List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList = purchaseBiddingSpecialistService.selectByMainId(id);
        return Result.ok(purchaseBiddingSpecialistList);
    }

    /**
     * Passes the head id and the participant list from the VO separately to saveMember.
     */
    @AutoLog(busModule = "采购寻源管理", value = "保存参与人员")
    @ApiOperation(value = "保存参与人员", notes = "保存参与人员")
    @PostMapping(value = "/saveMember")
    @PermissionDataOpt(businessType = "inviteTender", beanClass = PurchaseTenderHeadService.class)
    public Result<?> saveMember(@RequestBody BiddingMemberVO memberVO) {
        purchaseBiddingSpecialistService.saveMember(memberVO.getId(), memberVO.getPurchaseBiddingSpecialistList());
        return commonSuccessResult(3);
    }


    /**
     * Loads the head first and passes the entity, not the id, to openBidding, so an unknown id
     * reaches the service as null.
     */
    @AutoLog(busModule = "采购寻源管理", value = "通过id开标")
    @ApiOperation(value = "通过id开标", notes = "通过id开标")
    @GetMapping(value = "/openBiddingById")
    @PermissionDataOpt(businessType = "inviteTender", beanClass = PurchaseTenderHeadService.class)
    public Result<?> openBiddingById(@RequestParam(name = "id") String id) {
        PurchaseTenderHead dbHead = purchaseTenderHeadService.getById(id);
        purchaseTenderHeadService.openBidding(dbHead);
        return commonSuccessResult(3);
    }


    /**
     * Returns the head with the suppliers eligible for the requested opening stage, and fills in
     * attachment JSON for suppliers that have none stored.
     */
    @ApiOperation(value = "通过id查询开标信息", notes = "通过id查询开标信息")
    @GetMapping(value = "/queryOpenBidById")
    public Result<?> queryOpenBidById(@RequestParam(name = "id") String id, @RequestParam(name = "type") String type) {
        PurchaseTenderHead purchaseTenderHead = purchaseTenderHeadService.getById(id);
        PurchaseTenderHeadVO vo = new PurchaseTenderHeadVO();
        BeanUtils.copyProperties(purchaseTenderHead, vo);
        List<TenderSupplier> biddingSupplierList = tenderSupplierService.selectByMainId(id);
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        // Attachments are grouped by BiddingUtil.getTenderSupplierFileType and later read back
        // with BiddingUtil.getTenderSupplier plus a file type value, so both helpers must produce
        // matching keys for a supplier to get its files.
        Map<String, List<PurchaseAttachmentDTO>> purchaseAttachmentListMap = purchaseAttachmentList.stream().collect(Collectors.groupingBy(x -> BiddingUtil.getTenderSupplierFileType(x)));
        //技术标确认
        if (BiddingOpenConfirmEnum.TECHNOLOGY_CONFIRM.getValue().equals(type)) {
            // For the technology stage, only suppliers whose reply status is REPLYED are kept.
            biddingSupplierList = biddingSupplierList.stream().filter(x -> TenderReplyStatusEnum.REPLYED.getValue().equals(x.getReplyStatus()) && !TenderReplyStatusEnum.REJECT.getValue().equals(x.getReplyStatus())).collect(Collectors.toList());
        } else {
            //如果是价格最优
            if (BiddingConfirmBidWayEnum.PRICE.getValue().equals(purchaseTenderHead.getConfirmBidWay())) {
                // For the business stage under price-best confirmation, the same replied-only
                // filter applies, with no regard to the technology result.
                biddingSupplierList = biddingSupplierList.stream().filter(x -> TenderReplyStatusEnum.REPLYED.getValue().equals(x.getReplyStatus()) && !TenderReplyStatusEnum.REJECT.getValue().equals(x.getReplyStatus())).collect(Collectors.toList());

            } else {
                // Under any other confirmation way, a replied supplier also needs technologyPass
                // equal to "1"; a null or any other value excludes it.
                biddingSupplierList = biddingSupplierList.stream().filter(x -> TenderReplyStatusEnum.REPLYED.getValue().equals(x.getReplyStatus()) && "1".equals(x.getTechnologyPass())).collect(Collectors.toList());
            }
        }
        biddingSupplierList.forEach(x -> {
            // Attachment JSON already stored on the supplier is kept; only an empty or null field
            // is filled, from the FILE_TYPE_2 group for technology and the FILE_TYPE_3 group for
            // business. When nothing matches, the field becomes the JSON of an empty list, never
            // null.
            if (StrUtil.isEmpty(x.getTechnologyAttachment())) {
                List<PurchaseAttachmentDTO> technologyAttList = purchaseAttachmentListMap.getOrDefault(BiddingUtil.getTenderSupplier(x) + BiddingFileTypeEnum.FILE_TYPE_2.getValue(), new ArrayList<>());
                x.setTechnologyAttachment(JSON.toJSONString(technologyAttList));
            }
            if (StrUtil.isEmpty(x.getBusinessAttachment())) {
                List<PurchaseAttachmentDTO> businessAttList = purchaseAttachmentListMap.getOrDefault(BiddingUtil.getTenderSupplier(x) + BiddingFileTypeEnum.FILE_TYPE_3.getValue(), new ArrayList<>());

                x.setBusinessAttachment(JSON.toJSONString(businessAttList));
            }
        });
        vo.setTenderSupplierList(biddingSupplierList);
        return Result.ok(vo);
    }

    /**
     * Mapped as a POST, unlike its technology counterpart, but it still reads supplierId as a
     * request parameter rather than from the body.
     */
    @ApiOperation(value = "供应商开商务标", notes = "供应商开商务标")
    @PostMapping(value = "/supplierOpenBusinessBid")
    public Result<?> supplierOpenBusinessBid(@RequestParam(name = "supplierId") String supplierId) {
        purchaseTenderHeadService.supplierOpenBid(supplierId, BiddingOpenConfirmEnum.BUSINESS_CONFIRM.getValue());
        return Result.ok();
    }


    /**
     * Voiding requires the queryById permission and the inviteTender data-permission check before
     * the service runs.
     */
    @AutoLog(busModule = "采购招标管理", value = "通过id作废招标单")
    @ApiOperation(value = "通过id作废招标单", notes = "通过id作废招标单")
    @GetMapping(value = "/abandoned")
    @RequiresPermissions("bidding#purchaseTenderHead:queryById")
    @PermissionDataOpt(businessType = "inviteTender", beanClass = PurchaseTenderHeadService.class)
    public Result<?> abandoned(@RequestParam(name = "id") String id) {
        purchaseTenderHeadService.abandoned(id);
        return commonSuccessResult(4);
    }

    /**
     * The copy is produced and saved by the service; the response carries only the success result,
     * not the new record.
     */
    @AutoLog("采购招标单-复制")
    @ApiOperation(value = "复制", notes = "复制")
    @GetMapping(value = "/copyData")
    public Result<?> copyData(@RequestParam(name = "id") String id) {
        purchaseTenderHeadService.copyData(id);
        return commonSuccessResult(3);
    }


    /**
     * Turns selected purchase-request lines into one new tender. It validates the selection,
     * rereads the lines from the database and merges them, then builds tender items and a head
     * from template defaults. Finally it renumbers the carried-over attachments and saves
     * everything in one saveMain call.
     */
    @AutoLog(busModule = "采购招标管理", value = "需求池转招标")
    @ApiOperation(value = "需求池转招标", notes = "需求池转招标")
    @PostMapping(value = "/requestToBidding")
    @SrmValidated
    @RequiresPermissions("bidding#purchaseBiddingHead:requestToBidding")
    public Result<?> requestToBidding(@RequestBody PurchaseRequestHeadVO requestHeadVO) {
        LoginUser loginUser = SysUtil.getLoginUser();
        JSONObject companySet = loginUser.getCompanySet();
        // Item statuses that may be converted when the company does not allow multiple sourcing.
        List<String> arrayList = new ArrayList<>();
        arrayList.add("1");
        arrayList.add("2");

        // Multiple sourcing is allowed only when the login user's company settings hold
        // allowMultipleSources equal to "1"; missing settings or any other value keep the status
        // check below in force.
        boolean allowMultipleSources = false;
        if (companySet != null) {
            String flag = companySet.getString("allowMultipleSources");
            if ("1".equals(flag)) {
                allowMultipleSources = true;
            }
        }
        String templateNumber = requestHeadVO.getTemplateNumber();
        String templateVersion = requestHeadVO.getTemplateVersion();
        // Both template fields must contain non-whitespace text; otherwise Assert.hasText throws
        // IllegalArgumentException with the translated message.
        Assert.hasText(templateNumber, I18nUtil.translate("i18n_alert_empty_template_num_no_null_template", "模板编号不能为空"));
        Assert.hasText(templateVersion, I18nUtil.translate("i18n_alert_empty_template_version_num_template", "模板版本号不能为空"));
        PurchaseTenderHead head = new PurchaseTenderHead();
        head.setTemplateNumber(templateNumber);
        // The version must be a decimal integer string: "2" becomes 2, while a value such as "v2"
        // throws NumberFormatException.
        head.setTemplateVersion(Integer.valueOf(templateVersion));
        head.setTemplateName(requestHeadVO.getTemplateName());
        head.setTemplateAccount(requestHeadVO.getTemplateAccount());
        List<PurchaseTenderItem> itemList = new ArrayList<>();
        List<PurchaseRequestItem> requestItemList = requestHeadVO.getPurchaseRequestItemList();
        List<String> collect1 = requestItemList.stream().map(requestItem -> requestItem.getId()).distinct().collect(Collectors.toList());
        // Lines are reread from the database by distinct id, so later steps work with stored
        // values rather than the ones the client sent.
        List<PurchaseRequestItem> purchaseRequestItemDb = purchaseRequestItemService.lambdaQuery().in(BaseEntity::getId, collect1).list();
        List<PurchaseRequestItem> purchaseRequestItems = new ArrayList<>();
        // Keeps the request order: each requested line is matched to its stored row, a line with
        // no stored row is skipped, and a line sent twice is added twice.
        for (PurchaseRequestItem item : requestItemList) {
            for (PurchaseRequestItem item1 : purchaseRequestItemDb) {
                if (Objects.equals(item.getId(), item1.getId())) {
                    purchaseRequestItems.add(item1);
                    break;
                }
            }
        }
        // A null purchase organisation counts as an empty string. All lines must share one
        // organisation; an empty selection gives size 0 and fails this assertion too.
        List<String> orgList = requestItemList.stream().map(requestItem -> (requestItem.getPurchaseOrg() == null ? "" : requestItem.getPurchaseOrg())).distinct().collect(Collectors.toList());
        Assert.isTrue(orgList.size() == 1, I18nUtil.translate("i18n_alert_oper_no_the_same_purchase_organization", "相同采购组织才可转单"));
        //校验重复有效寻源
        validService.requestPoolValid("2", purchaseRequestItems.get(0).getPurchaseOrg(), purchaseRequestItems);

        // After the duplicate-sourcing check, mergeRequest combines the stored lines into the ones
        // that become tender items; the template's item defaults are loaded once for all of them.
        List<PurchaseRequestItem> mergeRequestList = purchaseRequestItemService.mergeRequest(purchaseRequestItems);
        Map<String, String> itemValueMap = DefaultValueInitUtil.getItemDefaultValue(requestHeadVO.getTemplateAccount(), templateNumber, templateVersion);

        for (PurchaseRequestItem requestItem : mergeRequestList) {

            // Unless multiple sourcing is on, each merged line's status must be one of the allowed
            // values. The first failing line aborts the conversion before anything is saved, and
            // the error names its request number and line number.
            if (!allowMultipleSources) {

                if (!arrayList.contains(requestItem.getItemStatus())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVtyWWWWWWEyWWWWWWxBnHeiTOmhjER_5462a613", "采购申请单号:${0},行号:${1},不符合系统允许多次寻源配置", new String[]{requestItem.getRequestNumber(), requestItem.getItemNumber()}));
                }
            }
            PurchaseTenderItem item = new PurchaseTenderItem();
            BeanUtils.copyProperties(requestItem, item);
            // Copied properties include the request line id, so it is cleared to create a new
            // item, while the original id is kept as sourceItemId.
            item.setId(null);
            item.setSourceType(SourceTypeEnum.REQUEST.getValue());
            item.setSourceNumber(requestItem.getRequestNumber());
            item.setSourceItemNumber(requestItem.getItemNumber());
            item.setSourceItemId(requestItem.getId());
            item.setPriceUnit(requestItem.getUnitPrice());

            // Unit and type are resolved through getFieldValue with the template item defaults,
            // passing the request line's own value as the fallback.
            String purchaseUnit = DefaultValueInitUtil.getFieldValue(itemValueMap, "purchaseUnit", requestItem.getPurchaseUnit());
            String purchaseType = DefaultValueInitUtil.getFieldValue(itemValueMap, "purchaseType", requestItem.getPurchaseType());
            item.setPurchaseUnit(purchaseUnit);
            item.setPurchaseType(purchaseType);
            item.setRequireQuantity(requestItem.getQuantity());
            item.setRequireDate(requestItem.getDeliveryDate());
            // Audit fields copied from the request line are cleared so they are not carried onto
            // the new item.
            item.setCreateBy(null);
            item.setCreateTime(null);
            item.setCreateById(null);
            item.setUpdateBy(null);
            item.setUpdateById(null);
            item.setUpdateTime(null);
            itemList.add(item);
        }
        // Company, organisation and principal come from the first line as sent, while the purchase
        // group falls back to the first merged line.
        head.setCompany(requestItemList.get(0).getCompany());
        Map<String, String> headValueMap = DefaultValueInitUtil.getHeadDefaultValue(requestHeadVO.getTemplateAccount(), templateNumber, templateVersion);
        String purchaseGroup = DefaultValueInitUtil.getFieldValue(headValueMap, "purchaseGroup", mergeRequestList.get(0).getPurchaseGroup());
        head.setPurchaseGroup(purchaseGroup);
        head.setPurchaseOrg(requestItemList.get(0).getPurchaseOrg());
        // When the first line's tactics entity is "person", its tactics object becomes the
        // principal; otherwise the current user is used as subAccount_realname, for example
        // u01_Admin.
        if ("person".equals(requestItemList.get(0).getTacticsEntity())) {
            head.setPurchasePrincipal(requestItemList.get(0).getTacticsObject());
        } else {
            LoginUser sysUser = this.getCurrentUser();
            head.setPurchasePrincipal(sysUser.getSubAccount() + "_" + sysUser.getRealname());
        }

        // The tender number comes from the tenderNumber code rule, computed with the head as
        // filled so far; it is reported back in the success message.
        head.setBiddingNumber(invokeBaseRpcService.getNextCode("tenderNumber", head));

        List<String> headIds = requestHeadVO.getPurchaseRequestItemList().stream().map(PurchaseRequestItem::getHeadId).distinct().collect(Collectors.toList());


        //requestHeadVO - >将附件 * 对应到  itemNumber + headId
        Map<String, List<String>> headIdList = requestHeadVO.getPurchaseRequestItemList().stream().collect(Collectors.groupingBy(PurchaseRequestItem::getHeadId,
                Collectors.mapping(PurchaseRequestItem::getItemNumber, Collectors.toList())));

        // Attachments of every involved request head are fetched in one call, then filtered with
        // the head-id-to-line-numbers map built above, for example H1 -> [10, 20].
        List<PurchaseAttachmentDTO> requestAttachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainIds(headIds);


        requestAttachmentDTOS = requestAttachmentDTOS.stream().filter(x -> {

            if (CharSequenceUtil.isEmpty(x.getItemNumber())) {
                return true;
            } else {
                List<String> itemFileNnmber = headIdList.get(x.getHeadId());
                if (CollectionUtil.isEmpty(itemFileNnmber)) {
                    return false;
                }

                return itemFileNnmber.contains(x.getItemNumber());
            }
        }).collect(Collectors.toList());

        // Keys join the request head id and source line number with an underscore, and values hold
        // the 1-based position of the tender item; items H1/10 and H1/20 give H1_10 -> 1 and H1_20
        // -> 2.
        Map<String, String> itemIndex = new HashMap<>();

        for (int i = 0; i < itemList.size(); i++) {
            PurchaseTenderItem item = itemList.get(i);
            itemIndex.put(item.getHeadId() + "_" + item.getSourceItemNumber(), (i + 1) + "");
        }

        for (PurchaseAttachmentDTO dto : requestAttachmentDTOS) {
            if (itemIndex.containsKey(dto.getHeadId() + "_" + dto.getItemNumber())) {
                dto.setItemNumber(itemIndex.get(dto.getHeadId() + "_" + dto.getItemNumber()));
            }
            // Identity, relation and audit fields are cleared so the attachments no longer carry
            // the request's ids when saved with the new tender.
            dto.setHeadId(null);
            dto.setId(null);
            dto.setRelationId(null);
            dto.setCreateBy(null);
            dto.setCreateById(null);
            dto.setCreateTime(null);
            dto.setUpdateTime(null);
            dto.setUpdateBy(null);
            dto.setUpdateById(null);
        }
        // The head, items and renumbered attachments are saved together, while the supplier and
        // attachment-demand lists start empty.
        purchaseTenderHeadService.saveMain(head, itemList, new ArrayList<>(), new ArrayList<>(), requestAttachmentDTOS);
        // The reply carries a translated message containing the new tender number, plus the saved
        // head in a one-element list.
        return Result.ok(I18nUtil.translate("i18n_alert_sYBLRWYBtyLWWWWWWW_48162811", "转寻源成功,招标单号为:[${0}]", new String[]{head.getBiddingNumber()}), Arrays.asList(head));
    }


}
