/*
 * Serves the purchase-notice HTTP API: a tenant-scoped paged list, create, edit, publish, cancel,
 * pin and delete, plus "/noToken" endpoints that feed the login page with open, published notices
 * that are within their validity window. Every list endpoint builds a MyBatis-Plus QueryWrapper,
 * either from the request parameters through QueryGenerator or from scratch. It then adds fixed
 * conditions and sort order and pages the result through PurchaseNoticeService. Write endpoints
 * copy the incoming PurchaseNoticeVO onto a new PurchaseNotice and pass the VO's supplier and
 * attachment lists to the service separately. Lookup by id assembles the notice, its supplier rows
 * and its attachments from a remote attachment service, and falls back to sale notices when no
 * purchase notice has that id.
 */
package com.selbelor.modules.notice.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.notice.api.enumerate.NoticeScopeEnum;
import com.selbelor.modules.notice.api.enumerate.NoticeStatusEnum;
import com.selbelor.modules.notice.api.enumerate.SourceTypeEnum;
import com.selbelor.modules.notice.entity.PurchaseNotice;
import com.selbelor.modules.notice.entity.PurchaseNoticeSupplier;
import com.selbelor.modules.notice.entity.SaleNotice;
import com.selbelor.modules.notice.service.PurchaseNoticeService;
import com.selbelor.modules.notice.service.PurchaseNoticeSupplierService;
import com.selbelor.modules.notice.service.SaleNoticeService;
import com.selbelor.modules.notice.vo.PurchaseNoticeVO;
import com.selbelor.modules.notice.vo.SaleNoticeVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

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
 * @Description: 采购公告
 */
@Slf4j
@RestController
@RequestMapping("/notice/purchaseNotice")
@Tag(name = "采购公告")
public class PurchaseNoticeController extends BaseController<PurchaseNotice, PurchaseNoticeService> {

    /**
     * Carries out the main-table work for every endpoint: paging, save, update, publish, cancel,
     * pin and delete.
     */
    @Autowired
    private PurchaseNoticeService purchaseNoticeService;

    /**
     * Used only by queryById, as the fallback when an id matches no purchase notice.
     */
    @Autowired
    private SaleNoticeService saleNoticeService;

    /**
     * Supplies the supplier rows of a notice, looked up by the notice id.
     */
    @Autowired
    private PurchaseNoticeSupplierService purchaseNoticeSupplierService;

    /**
     * 分页列表查询
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("purchaseNotice#PurchaseNotice:list")
    @PermissionDataView(businessType = "notice")
    public Result<?> queryPageList(PurchaseNotice purchaseNotice,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Turns the bound entity fields and raw request parameters into conditions, so the caller
        // can narrow the list freely.
        QueryWrapper<PurchaseNotice> queryWrapper = QueryGenerator.initQueryWrapper(purchaseNotice, req.getParameterMap());
        // Conditions on a QueryWrapper are ANDed, so whatever the request adds, rows stay limited
        // to the current tenant's els_account.
        queryWrapper.eq("els_account", getTenantId());
        // pageNo counts from 1, so pageNo=2 with pageSize=10 asks for rows 11 to 20 of the
        // filtered, sorted set.
        Page<PurchaseNotice> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseNotice> pageList = purchaseNoticeService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @Operation(summary = "登录页公告列表查询", description = "登录页公告列表查询")
    @GetMapping(value = "/noToken/publicList")
    public Result<?> queryPublicPageList(PurchaseNotice purchaseNotice,
                                         @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                         @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                         HttpServletRequest req) {
        QueryWrapper<PurchaseNotice> queryWrapper = QueryGenerator.initQueryWrapper(purchaseNotice, req.getParameterMap());
        // The login-page list shows only notices whose scope is OPEN and whose status is PUBLISH.
        queryWrapper.lambda().eq(PurchaseNotice::getNoticeScope, NoticeScopeEnum.OPEN.getValue());
        queryWrapper.lambda().eq(PurchaseNotice::getNoticeStatus, NoticeStatusEnum.PUBLISH.getValue());
        // Together with the next condition this keeps notices where effectiveTime <= now <=
        // expiryTime, with both ends inclusive, so a notice expiring at 18:00 still shows at
        // exactly 18:00.
        queryWrapper.lambda().ge(PurchaseNotice::getExpiryTime, new Date());
        queryWrapper.lambda().le(PurchaseNotice::getEffectiveTime, new Date());
        // Leaves out enquiry, e-bidding and bidding notices, which /publicInquiryList serves
        // instead. The isNull branch is needed because SQL NOT IN never matches NULL, so without
        // it notices with no business type would disappear. The and(...) wrapper keeps the OR in
        // parentheses so it cannot bypass the other conditions.
        queryWrapper.lambda().and(wrapper -> wrapper.isNull(PurchaseNotice::getBusinessType).or().notIn(PurchaseNotice::getBusinessType, SourceTypeEnum.ENQUIRY.getValue(), SourceTypeEnum.EBIDDING.getValue(), SourceTypeEnum.BIDDING.getValue()));
        //按置顶字段降序排序
        queryWrapper.lambda().orderByDesc(PurchaseNotice::getTops);
        // Sort keys apply in call order: pinned notices come first, and within the same tops value
        // the latest publish time leads.
        queryWrapper.lambda().orderByDesc(PurchaseNotice::getPublishTime);
        Page<PurchaseNotice> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseNotice> pageList = purchaseNoticeService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @Operation(summary = "登录页公开寻源公告列表查询", description = "登录页公开寻源公告列表查询")
    @GetMapping(value = "/noToken/publicInquiryList")
    public Result<?> queryPublicInquiryPageList(PurchaseNotice purchaseNotice,
                                         @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                         @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                         HttpServletRequest req) {
        // Builds the same kind of public list, but for sourcing notices, starting from
        // request-derived conditions.
        QueryWrapper<PurchaseNotice> queryWrapper = QueryGenerator.initQueryWrapper(purchaseNotice, req.getParameterMap());
        queryWrapper.lambda().eq(PurchaseNotice::getNoticeScope, NoticeScopeEnum.OPEN.getValue());
        // Applies the same inclusive window as the login-page list: effective time at or before
        // now, expiry at or after now.
        queryWrapper.lambda().ge(PurchaseNotice::getExpiryTime, new Date());
        queryWrapper.lambda().le(PurchaseNotice::getEffectiveTime, new Date());
        // Includes ENQUIRY_LP besides the three types that /publicList excludes. Since /publicList
        // does not exclude ENQUIRY_LP, such notices can appear in both lists.
        queryWrapper.lambda().in(PurchaseNotice::getBusinessType,
                SourceTypeEnum.ENQUIRY.getValue(),
                SourceTypeEnum.EBIDDING.getValue(),
                SourceTypeEnum.BIDDING.getValue(),
                SourceTypeEnum.ENQUIRY_LP.getValue()
        );
        //按置顶字段降序排序
        queryWrapper.lambda().orderByDesc(PurchaseNotice::getTops);
        // Pinned notices come first, then the newest published.
        queryWrapper.lambda().orderByDesc(PurchaseNotice::getPublishTime);
        Page<PurchaseNotice> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseNotice> pageList = purchaseNoticeService.page(page, queryWrapper);
        return Result.ok(pageList);
    }
    
    /**
     * 添加
     */
    @SrmValidated
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("purchaseNotice#PurchaseNotice:add")
    @PermissionDataOpt(businessType = "notice", beanClass = PurchaseNoticeService.class)
    public Result<?> add(@RequestBody PurchaseNoticeVO purchaseNoticePage) {
        // BeanUtils.copyProperties copies every property whose name and type match on both
        // classes, so a renamed VO field silently stops reaching the entity.
        PurchaseNotice purchaseNotice = new PurchaseNotice();
        BeanUtils.copyProperties(purchaseNoticePage, purchaseNotice);
        // The entity carries the header fields, and the child supplier and attachment lists go to
        // saveMain as separate arguments.
        purchaseNoticeService.saveMain(purchaseNotice, purchaseNoticePage.getPurchaseNoticeSupplierList(),purchaseNoticePage.getPurchaseAttachmentList());
        // Returns the same object handed to saveMain, so any fields the service set on it during
        // the save appear in the response.
        return Result.ok(purchaseNotice);
    }

    /**
     * 编辑
     */
    @SrmValidated
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("purchaseNotice#PurchaseNotice:edit")
    @PermissionDataOpt(businessType = "notice", beanClass = PurchaseNoticeService.class)
    public Result<?> edit(@RequestBody PurchaseNoticeVO purchaseNoticePage) {
        // Builds a fresh entity from the request body the same way add does. The id in the body
        // decides which notice updateMain changes.
        PurchaseNotice purchaseNotice = new PurchaseNotice();
        BeanUtils.copyProperties(purchaseNoticePage, purchaseNotice);
        // Passes the supplier and attachment lists along so the service can update the children
        // together with the header.
        purchaseNoticeService.updateMain(purchaseNotice, purchaseNoticePage.getPurchaseNoticeSupplierList(),purchaseNoticePage.getPurchaseAttachmentList());
		String id = purchaseNotice.getId();
        // Answers by re-reading the notice through queryById, so the client receives the stored
        // header, supplier rows and attachments rather than an echo of its request.
        return queryById(id);
    }

    /**
     * 发布
     */
    @SrmValidated
    @Operation(summary = "发布", description = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("purchaseNotice#PurchaseNotice:publish")
    @PermissionDataOpt(businessType = "notice", beanClass = PurchaseNoticeService.class)
    public Result<?> publish(@RequestBody PurchaseNoticeVO purchaseNoticePage) {
        // Publish takes the full form in the same shape as add and edit, so the header, suppliers
        // and attachments all reach the service together with the publish request.
        PurchaseNotice purchaseNotice = new PurchaseNotice();
        BeanUtils.copyProperties(purchaseNoticePage, purchaseNotice);
        purchaseNoticeService.publish(purchaseNotice, purchaseNoticePage.getPurchaseNoticeSupplierList(),purchaseNoticePage.getPurchaseAttachmentList());
        return commonSuccessResult(3);
    }

    /**
     * 作废
     */
    @Operation(summary = "作废", description = "作废")
    @GetMapping(value = "/cancel")
    @RequiresPermissions("purchaseNotice#PurchaseNotice:cancel")
    public Result<?> cancel(@RequestParam(name = "id") String id) {
        // Only the id is sent; how the notice's state changes is left to the service.
        purchaseNoticeService.cancel(id);
        return commonSuccessResult(4);
    }

    /**
     * 置顶/取消置顶
     */
    @Operation(summary = "置顶/取消置顶", description = "置顶/取消置顶")
    @GetMapping(value = "/topOpt")
    @RequiresPermissions("purchaseNotice#PurchaseNotice:topOpt")
    public Result<?> topOpt(@RequestParam(name = "id") String id) {
        // The request carries no desired state, so whether the notice is pinned or unpinned is
        // decided inside setTopOpt from the stored record.
        purchaseNoticeService.setTopOpt(id);
        return commonSuccessResult(4);
    }

    @Operation(summary = "获取登录页公告", description = "获取登录页公告")
    @GetMapping(value = "/noToken/getPublicNotice")
    public Result<?> getPublicNotice(PurchaseNotice purchaseNotice,
                                     @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                     @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                     HttpServletRequest req) {
        // Always asks for the first page of pageSize rows. The wrapper is built from scratch
        // rather than through QueryGenerator, so filter fields in the request do not change the
        // result.
        Page<PurchaseNotice> page = new Page<>(1, pageSize);
        QueryWrapper<PurchaseNotice> queryWrapper = new QueryWrapper<>();
        // Only published notices that are inside their validity window are returned.
        queryWrapper.lambda().eq(PurchaseNotice::getNoticeStatus, NoticeStatusEnum.PUBLISH.getValue());
        queryWrapper.lambda().le(PurchaseNotice::getEffectiveTime, new Date());
        queryWrapper.lambda().ge(PurchaseNotice::getExpiryTime, new Date());
        // The scope must be one of the two listed codes, a different set from the OPEN scope used
        // by the /public*List endpoints.
        queryWrapper.lambda().in(PurchaseNotice::getNoticeScope, Arrays.asList("3", "5"));
        // Leaves out the three sourcing types, which getPublicInquiryNotice returns instead.
        queryWrapper.lambda().notIn(PurchaseNotice::getBusinessType, Arrays.asList(SourceTypeEnum.ENQUIRY.getValue(), SourceTypeEnum.EBIDDING.getValue(), SourceTypeEnum.BIDDING.getValue()));
        //按置顶字段降序排序
        queryWrapper.lambda().orderByDesc(PurchaseNotice::getTops);
        queryWrapper.lambda().orderByDesc(PurchaseNotice::getPublishTime);
        IPage<PurchaseNotice> pageList = purchaseNoticeService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @Operation(summary = "获取登录页公开寻源公告", description = "获取登录页公开寻源公告")
    @GetMapping(value = "/noToken/getPublicInquiryNotice")
    public Result<?> getPublicInquiryNotice(PurchaseNotice purchaseNotice,
                                     @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                     @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                     HttpServletRequest req) {
        // Fetches the first page of pageSize rows with conditions fixed by the code, ignoring any
        // request filters.
        Page<PurchaseNotice> page = new Page<>(1, pageSize);
        QueryWrapper<PurchaseNotice> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(PurchaseNotice::getNoticeStatus, NoticeStatusEnum.PUBLISH.getValue());
        queryWrapper.lambda().le(PurchaseNotice::getEffectiveTime, new Date());
        queryWrapper.lambda().ge(PurchaseNotice::getExpiryTime, new Date());
        queryWrapper.lambda().in(PurchaseNotice::getNoticeScope, Arrays.asList("3", "5"));
        // Lists the three sourcing types plus TENDER_BULLETIN. /publicInquiryList adds ENQUIRY_LP
        // instead, so the two sourcing feeds do not return the same set.
        queryWrapper.lambda().in(PurchaseNotice::getBusinessType, Arrays.asList(SourceTypeEnum.ENQUIRY.getValue(), SourceTypeEnum.EBIDDING.getValue(), SourceTypeEnum.BIDDING.getValue(), SourceTypeEnum.TENDER_BULLETIN.getValue()));
        //按置顶字段降序排序
        queryWrapper.lambda().orderByDesc(PurchaseNotice::getTops);
        queryWrapper.lambda().orderByDesc(PurchaseNotice::getPublishTime);
        IPage<PurchaseNotice> pageList = purchaseNoticeService.page(page, queryWrapper);
        return Result.ok(pageList);
    }



    @Operation(summary = "获取首页公告", description = "获取首页公告")
    @GetMapping(value = "/getHomePageNotice")
    @RequiresPermissions("purchaseNotice#PurchaseNotice:list")
    public Result<?> getHomePageNotice(PurchaseNotice purchaseNotice,
                                       @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                       @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                       HttpServletRequest req) {
        // The keyword is read before the wrapper is built and handed to the service on its own, so
        // getHomePageNoticeList decides how it is matched.
        String keyWord = purchaseNotice.getKeyWord();
        QueryWrapper<PurchaseNotice> queryWrapper = QueryGenerator.initQueryWrapper(purchaseNotice, req.getParameterMap());
        //按置顶字段降序排序
        queryWrapper.lambda().orderByDesc(PurchaseNotice::getTops);
        // The sort order is set here, but the query runs through a custom service method instead
        // of page().
        queryWrapper.lambda().orderByDesc(PurchaseNotice::getPublishTime);
        Page<PurchaseNotice> page = new Page<>(pageNo, pageSize);
        // The page number and size chosen by the caller go straight into the custom query.
        IPage<PurchaseNotice> noticeList = purchaseNoticeService.getHomePageNoticeList(page, queryWrapper,keyWord);
        return Result.ok(noticeList);
    }

    /**
     * 通过id删除
     */
    @AutoLog(value = "通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("purchaseNotice#PurchaseNotice:delete")
    @PermissionDataOpt(businessType = "notice", beanClass = PurchaseNoticeService.class)
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Only the id is passed; delMain decides what is removed together with the notice.
        purchaseNoticeService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     */
    @AutoLog(value = "批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("purchaseNotice#PurchaseNotice:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splits a comma-separated id string, so "a1,b2" becomes ["a1", "b2"]. String.split keeps
        // empty middle entries ("a,,b" gives ["a", "", "b"]) and drops trailing ones.
        this.purchaseNoticeService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/noToken/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Used by the public endpoint and by edit alike. A purchase notice is tried first and
        // decides which response shape comes back.
        PurchaseNotice purchaseNotice = purchaseNoticeService.getById(id);
        if(purchaseNotice!=null){
            PurchaseNoticeVO purchaseNoticeVO = new PurchaseNoticeVO();
            BeanUtils.copyProperties(purchaseNotice, purchaseNoticeVO);
            // Supplier rows and attachments are looked up by the same id and attached to the VO.
            // The entity copy does not bring them along.
            List<PurchaseNoticeSupplier> purchaseNoticeSupplierList = purchaseNoticeSupplierService.selectByMainId(id);
            purchaseNoticeVO.setPurchaseNoticeSupplierList(purchaseNoticeSupplierList);
            // Attachments come from a remote service instance obtained through SrmRpcUtil, keyed
            // by the notice id.
            List<PurchaseAttachmentDTO> purchaseAttachmentList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
            purchaseNoticeVO.setPurchaseAttachmentList(purchaseAttachmentList);
            return Result.ok(purchaseNoticeVO);
        }else{
            // When no purchase notice has this id, the same id is looked up as a sale notice. That
            // response carries sale attachments but no supplier list.
            SaleNotice saleNotice = saleNoticeService.getById(id);
            SaleNoticeVO saleNoticeVO = new SaleNoticeVO();
            BeanUtils.copyProperties(saleNotice, saleNoticeVO);
            // Sale attachments are fetched remotely by the same main id, the same way purchase
            // attachments are.
            List<SaleAttachmentDTO> saleAttachmentList = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectByMainId(id);
            saleNoticeVO.setSaleAttachmentList(saleAttachmentList);
            return Result.ok(saleNoticeVO);
        }
    }

    /**
     * 通过采购公告id查询公告供应商列表
     */
    @Operation(summary = "通过采购公告id查询公告供应商列表", description = "通过采购公告id查询公告供应商列表")
    @GetMapping(value = "/queryPurchaseNoticeSupplierByMainId")
    @RequiresPermissions("purchaseNotice#PurchaseNotice:list")
    public Result<?> queryPurchaseNoticeSupplierListByMainId(@RequestParam(name = "id") String id) {
        // Returns the same supplier lookup that queryById uses, without the header, for screens
        // that load the child list on its own.
        List<PurchaseNoticeSupplier> purchaseNoticeSupplierList = purchaseNoticeSupplierService.selectByMainId(id);
        return Result.ok(purchaseNoticeSupplierList);
    }

    /**
     * 通过采购公告id查询附件列表
     */
    @Operation(summary = "通过采购公告id查询附件列表", description = "通过采购公告id查询附件列表")
    @GetMapping(value = "/queryPurchaseAttachmentByMainId")
    @RequiresPermissions("purchaseNotice#PurchaseNotice:list")
    public Result<?> queryPurchaseAttachmentListByMainId(@RequestParam(name = "id") String id) {
        // Returns only the attachment list, fetched remotely by notice id exactly as queryById
        // does.
        List<PurchaseAttachmentDTO> purchaseAttachmentList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
        return Result.ok(purchaseAttachmentList);
    }

}
