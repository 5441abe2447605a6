/*
 * Exposes the tender subpackage bid-opening hall over REST: a paged list and tab counts of project
 * views, a detail query, the opening workflow, and price-opening lookups and exports. The workflow
 * runs in strict order: openBid moves NOT_OPEN_BID to DECRYPTING, decrypted moves DECRYPTING to
 * DECRYPTED, and endBid moves DECRYPTED to END_BID. Each step reads the current status, writes the
 * next status onto the entity in memory, and then asserts on the old value. It then persists
 * through updateOpenBidStatus and appends a line to the opening record log. A failed Hutool
 * assertion throws before the update call, so a call made out of order never reaches persistence.
 */
package com.selbelor.modules.tender.project.controller;

import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.common.utils.OpenBidRecordLogUtils;
import com.selbelor.modules.tender.common.utils.TenderOperationFieldUtils;
import com.selbelor.modules.tender.openbid.enumerate.PurchaseOpenBidStatusEnum;
import com.selbelor.modules.tender.openbid.job.TenderJobUtil;
import com.selbelor.modules.tender.openbid.service.PurchaseTenderProjectOpenSettingHeadService;
import com.selbelor.modules.tender.openbid.vo.PurchaseOpenSettingHeadVO;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectHeadView;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectOpenInfoHeadVO;
import com.selbelor.modules.tender.sale.vo.SaleTenderPriceOpeningsVO;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/tender/purchaseTenderProjectSubpackageInfo")
@Slf4j
@Tag(name = "采购招标分包项目开标基本信息")
public class PurchaseTenderProjectSubpackageInfoController extends BaseController<PurchaseTenderProjectSubpackageInfo, PurchaseTenderProjectSubpackageInfoService> {

    /**
     * Main service for subpackage reads, the project views and the status updates.
     */
    @Autowired
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;

    /**
     * This service and the two below are injected as lazy Spring proxies. Each real bean is
     * resolved on its first method call rather than when this controller is created.
     */
    @Autowired
    @Lazy
    private PurchaseTenderProjectHeadService projectHeadService;

    @Autowired
    @Lazy
    private TenderProjectSupplierService projectSupplierService;

    @Autowired
    @Lazy
    private PurchaseTenderProjectOpenSettingHeadService projectOpenSettingHeadService;

    /**
     * 分页列表查询
     *
     * @param purchaseTenderProjectHeadView
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("tender#tenderProject:list")
    @PermissionDataView(businessType = "tender")
    public Result<?> queryPageList(PurchaseTenderProjectHeadView purchaseTenderProjectHeadView,
                                   HttpServletRequest req,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize) {
        // QueryGenerator builds the filter conditions from the bound view object and the raw
        // request parameters.
        QueryWrapper<PurchaseTenderProjectHeadView> queryWrapper = QueryGenerator.initQueryWrapper(purchaseTenderProjectHeadView, req.getParameterMap());
        Page<PurchaseTenderProjectHeadView> page = new Page<>(pageNo, pageSize);
        // The column name is a raw string qualified with the alias pro. It only matches SQL that
        // aliases the project table as pro, and it keeps deleted projects out of the page.
        queryWrapper.eq("pro.is_deleted", 0);
        IPage<PurchaseTenderProjectHeadView> pageList = subpackageInfoService.projectHeadViewPage(page, queryWrapper, purchaseTenderProjectHeadView);
        return Result.ok(pageList);
    }

    /**
     * 通过列表页页签数量查询
     *
     * @param purchaseTenderProjectHeadView
     * @param req
     * @return
     */
    @Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("tender#tenderProject:list")
    @PermissionDataView(businessType = "tender")
    public Result<?> queryTabsCount(PurchaseTenderProjectHeadView purchaseTenderProjectHeadView,
                                    HttpServletRequest req) {
        QueryWrapper<PurchaseTenderProjectHeadView> queryWrapper = QueryGenerator.initQueryWrapper(purchaseTenderProjectHeadView, req.getParameterMap());
        // The counts take no paging and are limited to the tenant read from TenantContext.
        List<CountVO> result = subpackageInfoService.queryTabsCount(TenantContext.getTenant(),queryWrapper);
        return Result.ok(result);
    }

    /**
     * 头部详情查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询开标信息", description = "通过id查询开标信息")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions(value = {TenderRoleEnum.PURCHASE_EXECUTOR,TenderRoleEnum.BIDING_USER})
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        PurchaseTenderProjectOpenInfoHeadVO tenderProjectOpenInfoHeadVO = subpackageInfoService.queryOpenInfoById(id);
        return Result.ok(tenderProjectOpenInfoHeadVO);
    }

    /**
     * 开标
     *
     * @param openInfoHead
     * @return
     */
    @Operation(summary = "开标", description = "开标")
    @PostMapping(value = "/openBid")
    @SrmValidated
    @RequiresPermissions("tender#biddingHall:operational")
    public Result<?> openBid(@RequestBody PurchaseTenderProjectOpenInfoHeadVO openInfoHead) {

        // getById returns null for an unknown id, and the next line then throws on getHeadId. The
        // head is needed for its opening password and its minimum response count.
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(openInfoHead.getId());
        PurchaseTenderProjectHead tenderProjectHead = projectHeadService.getById(subpackageInfo.getHeadId());
        // The password is checked only when the project has a non-blank one. The comparison is
        // exact and case-sensitive, so a missing password in the request fails the assertion.
        if (StrUtil.isNotBlank(tenderProjectHead.getOpenBidPassword())) {
            Assert.isTrue(tenderProjectHead.getOpenBidPassword().equals(openInfoHead.getOpenBidPassword()), I18nUtil.translate("i18n_alert_vBwoNSW_39ff4c49", "开标密码错误！"));
        }
        //校验响应情况是否满足开标条件
        if (tenderProjectHead.getBidOpeningLimit() != null) {
            // Counts only the suppliers of this subpackage that are effective ("1") and not
            // invalid ("0").
            LambdaQueryWrapper<TenderProjectSupplier> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            lambdaQueryWrapper.eq(TenderProjectSupplier::getSubpackageId, subpackageInfo.getId());
            lambdaQueryWrapper.eq(TenderProjectSupplier::getEffective, "1");
            lambdaQueryWrapper.eq(TenderProjectSupplier::getInvalid, "0");
            List<TenderProjectSupplier> tenderProjectSupplierList = projectSupplierService.list(lambdaQueryWrapper);
            long responseNumber = 0;
            // The check type stored in TenderFlagInjectionContext chooses which response flag
            // counts. Example: with a limit of 3 under pre-trial and preResponseStatus values "1",
            // "1", "0", "1", the count is 3, so the check passes.
            if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(TenderFlagInjectionContext.getTenderCheckType())) {
                responseNumber = tenderProjectSupplierList.stream().filter(supplier -> "1".equals(supplier.getPreResponseStatus())).count();
            } else {
                responseNumber = tenderProjectSupplierList.stream().filter(supplier -> "1".equals(supplier.getResultResponseStatus())).count();
            }
            // responseNumber is a long, and the limit is compared with >=. A limit of 0 therefore
            // always passes.
            Assert.isTrue(responseNumber >= tenderProjectHead.getBidOpeningLimit(), I18nUtil.translate("i18n_alert_ddLWxVWxiTvBW_244cc1ff", "响应人数不足，不允许开标！"));
        }

        //校验当前用户是否为开标人，只有开标人才能进行开标操作
        PurchaseOpenSettingHeadVO openSetting = projectOpenSettingHeadService.queryBySubpackageId(subpackageInfo.getId());
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        // Both the company account and the sub-account must equal the opener configured for this
        // subpackage. A colleague under the same company account who is not the opener is refused.
        Assert.isTrue(loginUser.getElsAccount().equals(openSetting.getBidOpenerElsAccount()) && loginUser.getSubAccount().equals(openSetting.getBidOpenerElsSubAccount()), I18nUtil.translate("i18n_alert_APjDxKvBLxiTtkW_e88d8516", "当前用户不是开标人不允许操作！"));

        // The old status must be read before the setter on the next lines overwrites it. Otherwise
        // the duplicate-opening assertion would test the new value.
        String openBidStatus = TenderOperationFieldUtils.getOpenBidStatus(subpackageInfo);
        TenderOperationFieldUtils.setOpenBidSubpackageStatus(subpackageInfo);
        TenderOperationFieldUtils.setOpenBidStatus(subpackageInfo, PurchaseOpenBidStatusEnum.DECRYPTING.getValue());
        // Only NOT_OPEN_BID may open. A second call finds DECRYPTING and fails, so the update
        // below is never reached.
        Assert.isTrue(PurchaseOpenBidStatusEnum.NOT_OPEN_BID.getValue().equals(openBidStatus), I18nUtil.translate("i18n__xiTVBvBW_c56fe716", "不允许重复开标！"));

        // openInfoHead is replaced by the service's result, so the log entry and the response both
        // use the updated data rather than the request body.
        openInfoHead = subpackageInfoService.updateOpenBidStatus(subpackageInfo);
        // The log text names the caller's company and real name.
        OpenBidRecordLogUtils.saveRecordMsg(openInfoHead, "招标人 " + loginUser.getCompanyName() + " " + loginUser.getRealname() + " 宣布开标");

        //如果未加密直接结束开标大厅
        if (!"1".equals(subpackageInfo.getOpenBidEncrypt())) {
            OpenBidRecordLogUtils.saveRecordMsg(openInfoHead, "开标结束");
        }

        return Result.ok(openInfoHead);
    }

    /**
     * 解密结束
     *
     * @param openInfoHead
     * @return
     */
    @Operation(summary = "解密结束", description = "解密结束")
    @PostMapping(value = "/decrypted")
    @SrmValidated
    @RequiresPermissions("tender#biddingHall:operational")
    public Result<?> decrypted(@RequestBody PurchaseTenderProjectOpenInfoHeadVO openInfoHead) {

        // Loads the VO rather than the entity because the decrypted and submitted counts come from
        // it. It is then copied into an entity for the status helpers.
        PurchaseTenderProjectOpenInfoHeadVO openInfoHeadVO = subpackageInfoService.queryOpenInfoById(openInfoHead.getId());
        PurchaseTenderProjectSubpackageInfo subpackageInfo = SysUtil.copyProperties(openInfoHeadVO, PurchaseTenderProjectSubpackageInfo.class);

        // As in openBid, the old status is captured before the setters run, and the assertion
        // checks it afterwards.
        String openBidStatus = TenderOperationFieldUtils.getOpenBidStatus(subpackageInfo);
        TenderOperationFieldUtils.setDecryptedSubpackageStatus(subpackageInfo);
        TenderOperationFieldUtils.setOpenBidStatus(subpackageInfo, PurchaseOpenBidStatusEnum.DECRYPTED.getValue());
        Assert.isTrue(PurchaseOpenBidStatusEnum.DECRYPTING.getValue().equals(openBidStatus), I18nUtil.translate("i18n_field_APvBfYzELWWWWWWWxOHcywyWtkW_c1ba3604", "当前开标大厅状态为[${0}],不能进行解密结束操作！", new String[]{PurchaseOpenBidStatusEnum.getOpenBidStatusDesc(openBidStatus)}));
        // Ending decryption also requires every submitted file to have been decrypted. For
        // example, 5 submitted and 4 decrypted is refused.
        Assert.isTrue(openInfoHeadVO.getDecryptNumber() == openInfoHeadVO.getFileSubmitNumber(), I18nUtil.translate("i18n__QInJLWUywLWxIRWxiTDPyWW_14d17a4f", "文件递交人数与解密人数不一致，不允许提前结束！"));

        openInfoHead = subpackageInfoService.updateOpenBidStatus(subpackageInfo);

        //删除解密提醒定时任务
        TenderJobUtil.deleteOpenBidDecryptAlertJob(openInfoHeadVO);

        //构建开标履历信息
        OpenBidRecordLogUtils.saveRecordMsg(openInfoHead, "解密环节结束");
        return Result.ok(openInfoHead);
    }

    /**
     * 结束开标
     *
     * @param openInfoHead
     * @return
     */
    @Operation(summary = "结束开标", description = "结束开标")
    @PostMapping(value = "/endBid")
    @SrmValidated
    @RequiresPermissions("tender#biddingHall:operational")
    public Result<?> endBid(@RequestBody PurchaseTenderProjectOpenInfoHeadVO openInfoHead) {

        // Unlike decrypted, this step works from the entity alone because it needs no counts.
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(openInfoHead.getId());

        String openBidStatus = TenderOperationFieldUtils.getOpenBidStatus(subpackageInfo);
        TenderOperationFieldUtils.setEndBidSubpackageStatus(subpackageInfo);
        TenderOperationFieldUtils.setOpenBidStatus(subpackageInfo, PurchaseOpenBidStatusEnum.END_BID.getValue());
        // Only DECRYPTED may end. An already ended subpackage finds END_BID and fails here.
        Assert.isTrue(PurchaseOpenBidStatusEnum.DECRYPTED.getValue().equals(openBidStatus), I18nUtil.translate("i18n__xiTVByWvBW_e6f10daa", "不允许重复结束开标！"));

        openInfoHead = subpackageInfoService.updateOpenBidStatus(subpackageInfo);
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        OpenBidRecordLogUtils.saveRecordMsg(openInfoHead, "招标人 " + loginUser.getCompanyName() + " " + loginUser.getRealname() + " 宣布结束开标");
        return Result.ok(openInfoHead);
    }

    /**
     * 获取价格一览表
     *
     * @param id
     * @return
     */
    @Operation(summary = "获取价格一览表", description = "获取价格一览表")
    @PostMapping(value = "/priceOpeningsBySubpackageId")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> getPriceOpeningsBySubpackageId(@RequestParam(name = "id") String id) {
        // Looks up the price list by the subpackage id, sent as a request parameter on a POST.
        List<SaleTenderPriceOpeningsVO> tenderPriceOpeningsList = subpackageInfoService.getPurchasePriceOpeningsById(id);
        return Result.ok(tenderPriceOpeningsList);
    }

    /**
     * 导出价格一览表excel
     *
     * @param response
     */
    @Operation(summary = "导出价格一览表excel", description = "导出价格一览表")
    @GetMapping(value = "/exportPriceOpenings")
    @RequiresPermissions("tender#biddingHall:operational")
    public void exportPriceOpenings(@RequestParam(name = "id") String id, HttpServletResponse response) {
        // Times the export and logs the elapsed milliseconds. The service writes the file straight
        // into the response, so this method returns nothing.
        long start = System.currentTimeMillis();
        subpackageInfoService.exportPriceOpenings(id, response);
        long end = System.currentTimeMillis();
        log.info("exportPriceOpenings_cost:{}ms", (end - start));
    }

    @Operation(summary = "导出价格一览表pdf", description = "导出价格一览表pdf")
    @GetMapping(value = "/exportPriceOpeningsPDF")
    @RequiresPermissions("tender#biddingHall:operational")
    public void exportPriceOpeningsPDF(@RequestParam(name = "id") String id, HttpServletResponse response) {
        // The PDF export logs under the same key as the Excel export above.
        long start = System.currentTimeMillis();
        subpackageInfoService.exportPriceOpeningsPDF(id, response);
        long end = System.currentTimeMillis();
        log.info("exportPriceOpenings_cost:{}ms", (end - start));
    }

}
