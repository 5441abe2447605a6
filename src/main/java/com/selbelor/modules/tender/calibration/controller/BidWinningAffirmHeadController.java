/*
 * Provides the REST endpoints for the winning-bidder confirmation head: a paged list, save-draft
 * add and edit, a submit, and several reads looked up by head id or by subpackage and affirm type.
 * Each write copies the request VO into a new head entity and converts its price item VOs to item
 * entities. It then hands these, with the VO's material and attachment lists, to the head service.
 * Every write requires a permission, @SrmValidated and a subpackage status of BIDDING_HAS_ENDED.
 * The subpackage reads are limited by @TenderPermissions roles, while queryById checks ownership
 * itself against the project's executor and enterprise accounts.
 */
package com.selbelor.modules.tender.calibration.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tender.attachment.vo.TenderFieldCategoryPriceVo;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmHead;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmItem;
import com.selbelor.modules.tender.calibration.enumerate.BidWinningAffirmHeadStatusEnum;
import com.selbelor.modules.tender.calibration.service.BidWinningAffirmHeadService;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmHeadVO;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmPriceItemVo;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.common.aspect.ValidatedTenderStatus;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectInfoVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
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
* @Description: 中标人确认表头
*/
@RestController
@RequestMapping("/tender/calibration/purchaseTenderProjectBidWinningAffirmHead")
@Slf4j
@Tag(name = "中标人确认表头")
public class BidWinningAffirmHeadController extends BaseController<BidWinningAffirmHead, BidWinningAffirmHeadService> {

    /**
     * Handles every head read and write in this controller, including the save, update and
     * confirm-info assembly used by add, edit and submit.
     */
    @Autowired
    private BidWinningAffirmHeadService bidWinningAffirmHeadService;
    /**
     * Used only by queryById, to resolve the project behind a head's subpackage so the caller's
     * tenant can be compared with the project's accounts.
     */
    @Autowired
    private PurchaseTenderProjectHeadService projectHeadService;

    /**
     * 分页列表查询
     *
     * @param purchaseTenderProjectBidWinningAffirmHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("tender#tenderProject:list")
    public Result<?> queryPageList(BidWinningAffirmHead purchaseTenderProjectBidWinningAffirmHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The filter is built from both the bound head fields and the raw request parameter map,
        // so the list can be narrowed by any field the query generator accepts.
        QueryWrapper<BidWinningAffirmHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseTenderProjectBidWinningAffirmHead, req.getParameterMap());
        // MyBatis-Plus pages are numbered from 1, so the defaults return the first 10 rows, and
        // pageNo=2 with pageSize=10 covers rows 11 to 20.
        Page<BidWinningAffirmHead> page = new Page<>(pageNo, pageSize);
        // No tenant or role check runs here beyond the list permission, so the rows returned are
        // whatever the service's page query and the built filter yield.
        IPage<BidWinningAffirmHead> pageList = bidWinningAffirmHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 中标人确认暂存
     * @param bidWinningAffirmHeadVo
     * @return
     */
    @AutoLog(busModule = "中标人确认表头", value = "添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping("/add")
    @RequiresPermissions("tender#tenderProject:edit")
    @SrmValidated
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> add(@RequestBody BidWinningAffirmHeadVO bidWinningAffirmHeadVo){
        // Spring's BeanUtils copies every readable VO property onto the writable head property of
        // the same name, so head fields arrive without mapping code, while the nested lists are
        // handled separately below.
        BidWinningAffirmHead bidWinningAffirmHead = new BidWinningAffirmHead();
        BeanUtils.copyProperties(bidWinningAffirmHeadVo,bidWinningAffirmHead);
        List<BidWinningAffirmPriceItemVo> bidWinningAffirmPriceItemVoList = bidWinningAffirmHeadVo.getBidWinningAffirmPriceItemVoList();
        // The price rows come in as VOs and must become item entities before saveMain can store
        // them alongside the head.
        List<BidWinningAffirmItem> bidWinningAffirmItemList = SysUtil.copyProperties(bidWinningAffirmPriceItemVoList,BidWinningAffirmItem.class);
        bidWinningAffirmHeadService.saveMain(bidWinningAffirmHead, bidWinningAffirmItemList, bidWinningAffirmHeadVo.getWinningAffirmMaterialList(), bidWinningAffirmHeadVo.getAttachmentList());
        // The same head instance given to saveMain is used to build the reply, so the response
        // reflects the head as the service leaves it, expanded by affirmType into the full
        // confirmation VO.
        return Result.ok(bidWinningAffirmHeadService.queryBidWinningConfirmInfo(bidWinningAffirmHead, bidWinningAffirmHead.getAffirmType()));
    }
    
    /**
     * 修改中标人确认暂存信息
     * @param bidWinningAffirmHeadVo
     * @return
     */
    @AutoLog(busModule = "中标人确认表头", value = "编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping("/edit")
    @RequiresPermissions("tender#biddingHall:operational")
    @SrmValidated
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> edit(@RequestBody BidWinningAffirmHeadVO bidWinningAffirmHeadVo){
        // Same copy and convert steps as add, but edit requires the biddingHall operational
        // permission rather than tenderProject edit.
        BidWinningAffirmHead bidWinningAffirmHead = new BidWinningAffirmHead();
        BeanUtils.copyProperties(bidWinningAffirmHeadVo,bidWinningAffirmHead);
        List<BidWinningAffirmPriceItemVo> bidWinningAffirmPriceItemVoList = bidWinningAffirmHeadVo.getBidWinningAffirmPriceItemVoList();
        List<BidWinningAffirmItem> bidWinningAffirmItemList = SysUtil.copyProperties(bidWinningAffirmPriceItemVoList,BidWinningAffirmItem.class);
        // updateMain gets the head, the converted items and both lists, and then the reply is
        // rebuilt exactly as in add.
        bidWinningAffirmHeadService.updateMain(bidWinningAffirmHead, bidWinningAffirmItemList, bidWinningAffirmHeadVo.getWinningAffirmMaterialList(), bidWinningAffirmHeadVo.getAttachmentList());
        return Result.ok(bidWinningAffirmHeadService.queryBidWinningConfirmInfo(bidWinningAffirmHead, bidWinningAffirmHead.getAffirmType()));
    }

    /**
     * 中标提交既编辑又发布
     * @return
     */
    @AutoLog(busModule = "提交发布", value = "提交发布")
    @Operation(summary = "提交发布", description = "提交发布")
    @PostMapping("/submit")
    @RequiresPermissions("tender#tenderProject:publish")
    @SrmValidated
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> submit(@RequestBody BidWinningAffirmHeadVO winningAffirmHeadVO){
        // Submit both saves and publishes in one call, so the head, items, materials and
        // attachments are taken from the same body as in add and edit.
        BidWinningAffirmHead bidWinningAffirmHead = new BidWinningAffirmHead();
        BeanUtils.copyProperties(winningAffirmHeadVO,bidWinningAffirmHead);
        // The audited value "1" is set before the status check and save, so every head that passes
        // submit is persisted with it.
        bidWinningAffirmHead.setAudited("1");
        List<BidWinningAffirmPriceItemVo> bidWinningAffirmPriceItemVoList = winningAffirmHeadVO.getBidWinningAffirmPriceItemVoList();
        List<BidWinningAffirmItem> bidWinningAffirmItemList = SysUtil.copyProperties(bidWinningAffirmPriceItemVoList,BidWinningAffirmItem.class);
        // A head can be submitted only while its stored status (the sent one for a head not saved
        // yet) is blank or NEW. Any other status means it was already published, and the request fails with the localized message
        // instead of publishing twice.
        BidWinningAffirmHead storedHead = StrUtil.isBlank(bidWinningAffirmHead.getId()) ? null : bidWinningAffirmHeadService.getById(bidWinningAffirmHead.getId());
        // A stored head's status always wins over the one sent. For id "h1" stored with a status
        // other than NEW, the request fails even if the body claims NEW, and only a head with no
        // id is judged by the status it carries.
        String storedStatus = storedHead == null ? bidWinningAffirmHead.getStatus() : storedHead.getStatus();
        Assert.isTrue(StrUtil.isBlank(storedStatus) || BidWinningAffirmHeadStatusEnum.NEW.getValue().equals(storedStatus),
                I18nUtil.translate("i18n_alert_APtFIhxWxiTVBhxW_dc989d26", "当前单据已发布，不允许重复发布!"));
        // saveOrUpdate covers both a first-time submit of an unsaved head and a submit of a
        // previously saved draft.
        bidWinningAffirmHeadService.saveOrUpdate(bidWinningAffirmHead,bidWinningAffirmItemList, winningAffirmHeadVO.getWinningAffirmMaterialList(), winningAffirmHeadVO.getAttachmentList());
        // Unlike add and edit, the reply comes from the base controller's commonSuccessResult
        // rather than a re-query of the head.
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
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Spring's Assert.isTrue throws IllegalArgumentException carrying the translated message
        // when the id matches no head.
        BidWinningAffirmHead bidWinningAffirmHead = bidWinningAffirmHeadService.getById(id);
        Assert.isTrue(bidWinningAffirmHead != null, I18nUtil.translate("i18n_alert_tHxMK_c2373c29", "记录不存在！"));
        // 权限控制
        PurchaseTenderProjectInfoVO purchaseTenderProjectInfoVO = projectHeadService.queryProjectInfoBySubpackageId(bidWinningAffirmHead.getSubpackageId());
        // The current tenant account is compared below with the project's executor and enterprise
        // accounts, and a match on either is enough.
        String elsAccount = TenantContext.getTenant();
        // A head from another tenant's project fails with the same not-found message as a missing
        // id, so the reply does not reveal that the record exists.
        Assert.isTrue(elsAccount.equals(purchaseTenderProjectInfoVO.getPurchaseExecutorAccount()) || elsAccount.equals(purchaseTenderProjectInfoVO.getPurchaseEnterpriseAccount()),
                I18nUtil.translate("i18n_alert_tHxMK_c2373c29", "记录不存在！"));

        // The head's own stored affirmType selects how the confirmation detail is assembled.
        BidWinningAffirmHeadVO headVO = bidWinningAffirmHeadService.queryBidWinningConfirmInfo(bidWinningAffirmHead,bidWinningAffirmHead.getAffirmType());
        return Result.ok(headVO);
    }

    /**
     * 获取重新确认中标列表
     * @param subpackageId
     * @param affirmType
     * @return
     */
    @Operation(summary = "获取重新确认中标列表", description = "获取重新中标列表")
    @GetMapping(value = "/queryBidWinningListBySubpackageAndAffirmType")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR,TenderRoleEnum.BIDING_USER})
    public Result<?>  queryBidWinningListBySubpackageAndAffirmType (@RequestParam(name = "subpackageId") String subpackageId,
                                                                    @RequestParam(name = "affirmType", defaultValue = "1") String affirmType
    ){
        // This list endpoint defaults affirmType to "1", while the two detail endpoints below
        // default it to "0", so omitting the parameter selects different records.
        List<BidWinningAffirmHead> bidWinningAffirmHeadList = bidWinningAffirmHeadService.queryBidWinningBySubpackageAndAffirmType(subpackageId,affirmType);
        return Result.ok(bidWinningAffirmHeadList);
    }

    /**
     * 获取中标确认详情
     * @param subpackageId
     * @param affirmType
     * @return
     */
    @Operation(summary = "获取中标确认详情", description = "获取中标确认详情")
    @GetMapping(value = "/queryBidWinningConfirmInfoBySubpackage")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR,TenderRoleEnum.BIDING_USER})
    public Result<?> queryBidWinningConfirmInfoBySubpackage(@RequestParam(name = "subpackageId") String subpackageId,
                                                            @RequestParam(name = "affirmType", defaultValue = "0") String affirmType
    ) {
        // When several heads match, only the first in the service's returned order is used for the
        // detail.
        List<BidWinningAffirmHead> bidWinningAffirmHeadList = bidWinningAffirmHeadService.queryBidWinningBySubpackageAndAffirmType(subpackageId, affirmType);
        // A transient head holding only the subpackage and affirm type is prepared first, so
        // queryBidWinningConfirmInfo always gets a head. With no stored match for subpackage "S1"
        // and type "0", it receives an id-less head carrying just those two values.
        BidWinningAffirmHead bidWinningAffirmHead = new BidWinningAffirmHead();
        bidWinningAffirmHead.setSubpackageId(subpackageId);
        bidWinningAffirmHead.setAffirmType(affirmType);
        if(CollectionUtil.isNotEmpty(bidWinningAffirmHeadList)){
            bidWinningAffirmHead =  bidWinningAffirmHeadList.get(0);
        }
        // The request's affirmType is passed on even when a stored head replaced the transient
        // one; both match because the lookup filtered on it.
        BidWinningAffirmHeadVO headVO = bidWinningAffirmHeadService.queryBidWinningConfirmInfo(bidWinningAffirmHead, affirmType);
        return Result.ok(headVO);
    }

    /**
     * 获取中标确认初始信息
     * @param subpackageId
     * @param affirmType
     * @return
     */
    @Operation(summary = "获取中标确认初始信息", description = "获取中标确认初始信息")
    @GetMapping(value = "/queryBidWinningConfirmInitInfoBySubpackage")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR,TenderRoleEnum.BIDING_USER})
    public Result<?> queryBidWinningConfirmInitInfoBySubpackage(@RequestParam(name = "subpackageId") String subpackageId,
                                                                @RequestParam(name = "affirmType", defaultValue = "0") String affirmType
    ) {
        // Unlike the detail endpoint, this one never looks up a stored head and always starts from
        // a transient head holding only the subpackage and affirm type, so the service builds
        // initial values rather than saved ones.
        BidWinningAffirmHead bidWinningAffirmHead = new BidWinningAffirmHead();
        bidWinningAffirmHead.setSubpackageId(subpackageId);
        bidWinningAffirmHead.setAffirmType(affirmType);
        BidWinningAffirmHeadVO headVO = bidWinningAffirmHeadService.queryBidWinningConfirmInitInfoBySubpackageId(bidWinningAffirmHead,affirmType);
        return Result.ok(headVO);
    }

    /**
     * Returns the service's price field categories for the subpackage unchanged, limited to the
     * executor and bidder roles like the other subpackage reads.
     */
    @Operation(summary = "获取投标函下所有的报价列", description = "获取投标函下所有的报价列")
    @GetMapping(value = "/queryFieldCategoryBySubpackageId")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR,TenderRoleEnum.BIDING_USER})
    public Result<?> queryFieldCategoryBySubpackageId(@RequestParam(name = "subpackageId") String subpackageId){
        List<TenderFieldCategoryPriceVo> quoteColumnMaps = bidWinningAffirmHeadService.queryFieldCategoryBySubpackageId(subpackageId);
        return Result.ok(quoteColumnMaps);
    }

}
