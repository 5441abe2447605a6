/*
 * REST endpoints for the annual supplier performance review, made of a head record with item rows
 * and attachments. Add, edit and delete copy the request VO onto a head entity and hand the head,
 * its items and its attachments to the head service, which owns the persistence. Lookups put the
 * head, its items from the item service and its attachments from the RPC service together into one
 * VO. Two paged summary queries fill a PurchasePerformanceAnnualInfoVO with an offset, a page size
 * and fixed evaluation type and report status values. They then limit it to supplier accounts
 * taken either from the login user's organisation tree or from scored items under this year's
 * summarised heads.
 */
package com.selbelor.modules.performance.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;
import com.selbelor.modules.org.vo.OrgDataInfoVo;
import com.selbelor.modules.performance.entity.PurchasePerformanceAnnualHead;
import com.selbelor.modules.performance.entity.PurchasePerformanceAnnualItem;
import com.selbelor.modules.performance.enumerate.PerformanceAnnualEvaluationTypeEnum;
import com.selbelor.modules.performance.enumerate.PerformanceReportSheetStatusEnum;
import com.selbelor.modules.performance.service.PurchasePerformanceAnnualHeadService;
import com.selbelor.modules.performance.service.PurchasePerformanceAnnualItemService;
import com.selbelor.modules.performance.vo.PurchasePerformanceAnnualHeadVO;
import com.selbelor.modules.performance.vo.PurchasePerformanceAnnualInfoVO;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.service.SupplierOrgInfoService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.collections.CollectionUtils;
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
 * @Description: 供应商分级分档头
 */
@Slf4j
@RestController
@RequestMapping("/performance/purchasePerformanceAnnualHead")
@Api(tags = "供应商分级分档头")
public class PurchasePerformanceAnnualHeadController extends BaseController<PurchasePerformanceAnnualHead, PurchasePerformanceAnnualHeadService> {

    /**
     * Used for every head call below, both the service's own methods (saveMain, updateMain,
     * getPerformanceAnnualInfo, queryOrgInfoList) and the generic page and list calls.
     */
    @Autowired
    private PurchasePerformanceAnnualHeadService purchasePerformanceAnnualHeadService;
    /**
     * Reads item rows, either by head id or by a lambda wrapper.
     */
    @Autowired
    private PurchasePerformanceAnnualItemService purchasePerformanceAnnualItemService;
    /**
     * Gives the parent, child and current organisations of the login account, which bound the
     * supplier set in queryInfoPageList.
     */
    @Autowired
    private PurchaseOrganizationInfoService purchaseOrganizationInfoService;

    /**
     * Attachments are read through this RPC service, not from a local table.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Maps organisation ids to supplier ELS accounts.
     */
    @Autowired
    private SupplierOrgInfoService supplierOrgInfoService;

    /**
    *   分页列表查询
    *
    * @param purchasePerformanceAnnualHead
    * @param pageNo
    * @param pageSize
    * @param req
    * @return
    */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(PurchasePerformanceAnnualHead purchasePerformanceAnnualHead,
                                                          @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                                          @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                                          HttpServletRequest req) {
        // QueryGenerator turns the bound head fields and the raw request parameters into WHERE
        // conditions, so any head column sent as a parameter filters the page.
        QueryWrapper<PurchasePerformanceAnnualHead> queryWrapper = QueryGenerator.initQueryWrapper(purchasePerformanceAnnualHead, req.getParameterMap());
        // MyBatis-Plus pages start at 1, which matches the default pageNo.
        Page<PurchasePerformanceAnnualHead> page = new Page<>(pageNo, pageSize);
        IPage<PurchasePerformanceAnnualHead> pageList = purchasePerformanceAnnualHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
    *   添加
    *
    * @param purchasePerformanceAnnualHeadPage
    * @return
    */
    @AutoLog(busModule = "供应商分级分档头", value = "添加")
    @ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("performanceAnnual#PurchasePerformanceAnnualHead:add")
    @PermissionDataOpt(businessType = "performanceAnnual",beanClass = PurchasePerformanceAnnualHeadService.class)
    public Result<?> add(@RequestBody PurchasePerformanceAnnualHeadVO purchasePerformanceAnnualHeadPage) {
        // BeanUtils.copyProperties copies only properties whose names and types match, so the item
        // and attachment lists in the VO do not reach the entity and are passed to saveMain on
        // their own.
        PurchasePerformanceAnnualHead purchasePerformanceAnnualHead = new PurchasePerformanceAnnualHead();
        BeanUtils.copyProperties(purchasePerformanceAnnualHeadPage, purchasePerformanceAnnualHead);
        // A head with no item rows is rejected before anything is saved; an empty attachment list
        // is allowed.
        Assert.isNotEmpty(purchasePerformanceAnnualHeadPage.getPurchasePerformanceAnnualItemList(), I18nUtil.translate("i18n__MzUUcVHxOLV_a39cc79b","年度评审行信息不能为空"));
        purchasePerformanceAnnualHeadService.saveMain(purchasePerformanceAnnualHead, purchasePerformanceAnnualHeadPage.getPurchasePerformanceAnnualItemList(),purchasePerformanceAnnualHeadPage.getPurchaseAttachmentList());
        // Returns the same head object that was passed to saveMain, so anything the service set on
        // it is included in the response.
        return Result.ok(purchasePerformanceAnnualHead);
    }

    /**
    *   编辑
    *
    * @param purchasePerformanceAnnualHeadPage
    * @return
    */
    @AutoLog(busModule = "供应商分级分档头", value = "编辑")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("performanceAnnual#PurchasePerformanceAnnualHead:edit")
    @PermissionDataOpt(businessType = "performanceAnnual",beanClass = PurchasePerformanceAnnualHeadService.class)
    public Result<?> edit(@RequestBody PurchasePerformanceAnnualHeadVO purchasePerformanceAnnualHeadPage) {
        PurchasePerformanceAnnualHead purchasePerformanceAnnualHead = new PurchasePerformanceAnnualHead();
        BeanUtils.copyProperties(purchasePerformanceAnnualHeadPage, purchasePerformanceAnnualHead);
        // The same non-empty item rule as add applies, so an edit cannot clear all rows.
        Assert.isNotEmpty(purchasePerformanceAnnualHeadPage.getPurchasePerformanceAnnualItemList(), I18nUtil.translate("i18n__MzUUcVHxOLV_a39cc79b","年度评审行信息不能为空"));
        // updateMain gets the full item and attachment lists from the request, not a list of
        // changes.
        purchasePerformanceAnnualHeadService.updateMain(purchasePerformanceAnnualHead, purchasePerformanceAnnualHeadPage.getPurchasePerformanceAnnualItemList(), purchasePerformanceAnnualHeadPage.getPurchaseAttachmentList());
        return commonSuccessResult(3);
    }


    /**
    *   通过id删除
    *
    * @param id
    * @return
    */
    @AutoLog(busModule = "供应商分级分档头", value = "通过id删除")
    @ApiOperation(value="通过id删除", notes="通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("performanceAnnual#PurchasePerformanceAnnualHead:delete")
    @PermissionDataOpt(businessType = "performanceAnnual",beanClass = PurchasePerformanceAnnualHeadService.class)
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // deleteMain takes the head id; what it does with the items and attachments is left to the
        // service.
        purchasePerformanceAnnualHeadService.deleteMain(id);
        return commonSuccessResult(4);
    }

    /**
     *  批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "供应商分级分档头", value = "批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // ids is a comma-separated string, so "a,b,c" becomes three ids; String.split drops
        // trailing empty pieces, so "a,b," gives two.
        purchasePerformanceAnnualHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
    *  通过id查询
    *
    * @param id
    * @return
    */
    @ApiOperation(value="通过id查询", notes="通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Spring's copyProperties needs a non-null source, so the id must belong to an existing
        // head.
        PurchasePerformanceAnnualHead purchasePerformanceAnnualHead = purchasePerformanceAnnualHeadService.getById(id);
        PurchasePerformanceAnnualHeadVO purchasePerformanceAnnualHeadVO = new PurchasePerformanceAnnualHeadVO();
        BeanUtils.copyProperties(purchasePerformanceAnnualHead,purchasePerformanceAnnualHeadVO);
        // Items and attachments are both keyed by the head id, so the same id fetches all three
        // parts.
        List<PurchasePerformanceAnnualItem> purchasePerformanceAnnualItemList = purchasePerformanceAnnualItemService.selectByMainId(id);
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        purchasePerformanceAnnualHeadVO.setPurchasePerformanceAnnualItemList(purchasePerformanceAnnualItemList);
        purchasePerformanceAnnualHeadVO.setPurchaseAttachmentList(purchaseAttachmentList);
        return Result.ok(purchasePerformanceAnnualHeadVO);
    }

    /**
   * 通过供应商分级分档头id查询
   *
   * @param id
   * @return
   */
    @ApiOperation(value="通过供应商分级分档头id查询供应商分级分档行", notes="通过供应商分级分档头id查询供应商分级分档行")
    @GetMapping(value = "/queryPurchasePerformanceAnnualItemByMainId")
    public Result<?> queryPurchasePerformanceAnnualItemListByMainId(@RequestParam(name = "id") String id) {
        // Returns only the item rows for the head, with no head or attachment data.
        List<PurchasePerformanceAnnualItem> purchasePerformanceAnnualItemList = purchasePerformanceAnnualItemService.selectByMainId(id);
        return Result.ok(purchasePerformanceAnnualItemList);
    }

    /**
     *  年度评审汇总新增数据查询
     *
     * @param purchasePerformanceAnnualInfoVO
     * @return
     */
    @ApiOperation(value = "年度评审汇总新增数据查询", notes = "年度评审汇总新增数据查询")
    @GetMapping(value = "/queryInfolist")
    public Result<?> queryInfoPageList(PurchasePerformanceAnnualInfoVO purchasePerformanceAnnualInfoVO,
                                   @RequestParam("submitYear") String submitYear,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize){
        // The offset for the service's own paging: pageNo 3 with pageSize 10 gives 20, and pageNo
        // 1, 0 or below gives 0.
        purchasePerformanceAnnualInfoVO.setFromIndex(pageNo - 1 > 0 ? (pageNo - 1) * pageSize : 0);
        purchasePerformanceAnnualInfoVO.setPageSize(pageSize);
        // Only annual evaluations whose report status is audit finished are summarised, for the
        // year given in submitYear.
        purchasePerformanceAnnualInfoVO.setEvaluationType(PerformanceAnnualEvaluationTypeEnum.ANNUAL_EVALUATION.getValue());
        purchasePerformanceAnnualInfoVO.setEvaluationYear(submitYear);
        purchasePerformanceAnnualInfoVO.setReportStatus(PerformanceReportSheetStatusEnum.AUDIT_FINISH.getValue());
        //控制公司范围
        OrgDataInfoVo orgInfoList = purchaseOrganizationInfoService.getOrgInfoList(SysUtil.getLoginUser().getElsAccount(), SysUtil.getLoginUser().getSubAccount());
        // 查询权限内的上级及子公司数据
        List<String> parentList = orgInfoList.getParentInfoList().stream().map(e-> e.getId()).collect(Collectors.toList());
        // Organisation ids come from three sources, parents, children and the current
        // organisation, and are merged into one list; duplicates do no harm in the IN condition
        // below.
        List<String> childList = orgInfoList.getChildInfoList().stream().map(e-> e.getId()).collect(Collectors.toList());
        List<String> orgIdList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(parentList)) {
            orgIdList.addAll(parentList);
        }
        if (CollectionUtils.isNotEmpty(childList)) {
            orgIdList.addAll(childList);
        }
        // The account must have a current organisation, otherwise the request stops with a
        // translated message.
        if(null == orgInfoList.getCurrentInfos()){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APeDLERVRVH_dd999051","当前账户未配置组织信息"));
        }
        // The current organisation is always in the list, so the supplier query below is never run
        // with an empty IN list.
        orgIdList.add(orgInfoList.getCurrentInfos().getId());
        LambdaQueryWrapper<SupplierOrgInfo> lambdaQueryWrapper = new LambdaQueryWrapper<SupplierOrgInfo>();
        lambdaQueryWrapper.in(SupplierOrgInfo::getOrgId, orgIdList);
        // Every supplier linked to any of these organisations is returned; one supplier linked to
        // two organisations shows up twice in the account list.
        List<SupplierOrgInfo> supplierOrgInfoList = supplierOrgInfoService.list(lambdaQueryWrapper);
        List<String> elsAccountList = supplierOrgInfoList.stream().map(SupplierOrgInfo::getElsAccount).collect(Collectors.toList());
        // If no supplier belongs to the organisations, the request stops here with the translated
        // message and the summary query is not run.
        Assert.isNotEmpty(elsAccountList,I18nUtil.translate("i18n__APeDdWRCIPSBnTIRdXWF_77460de0","当前账户所属公司下暂无符合条件供应商数据！"));
        purchasePerformanceAnnualInfoVO.setElsAccountList(elsAccountList);


        // The service reads the offset, page size, type, year, status and account list set above
        // and returns the page.
        IPage<PurchasePerformanceAnnualInfoVO> performanceAnnualInfo = purchasePerformanceAnnualHeadService.getPerformanceAnnualInfo(purchasePerformanceAnnualInfoVO);
        return Result.ok(performanceAnnualInfo);
    }

    /**
     *  计算年度评审平均分
     *
     * @param purchasePerformanceAnnualInfoVO
     * @return
     */
    @ApiOperation(value = "计算年度评审平均分", notes = "计算年度评审平均分")
    @GetMapping(value = "/queryOrgInfoList")
    public Result<?> queryOrgInfoList(PurchasePerformanceAnnualInfoVO purchasePerformanceAnnualInfoVO,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize){
        // The offset is worked out the same way as in queryInfoPageList; pageNo 2 with pageSize 15
        // gives 15.
        purchasePerformanceAnnualInfoVO.setFromIndex(pageNo - 1 > 0 ? (pageNo - 1) * pageSize : 0);
        purchasePerformanceAnnualInfoVO.setPageSize(pageSize);
        purchasePerformanceAnnualInfoVO.setEvaluationType(PerformanceAnnualEvaluationTypeEnum.ANNUAL_EVALUATION.getValue());
        purchasePerformanceAnnualInfoVO.setReportStatus(PerformanceReportSheetStatusEnum.AUDIT_FINISH.getValue());
        // The login user's company code is used as the orgId here, and no year is set on the VO.
        purchasePerformanceAnnualInfoVO.setOrgId(SysUtil.getLoginUser().getCompanyCode());
        // The and(...) wraps the two status conditions in brackets so their OR does not bind to
        // the year and company conditions; fbk1 is compared with the four-digit year taken from
        // the server clock.
        LambdaQueryWrapper<PurchasePerformanceAnnualHead> wrapper = Wrappers.lambdaQuery();
        // 汇总状态为 2 或 1，且为本年度、本公司的头数据
        wrapper.and(item -> item.eq(PurchasePerformanceAnnualHead::getReportSummaryStatus, "2").or()
                .eq(PurchasePerformanceAnnualHead::getReportSummaryStatus, "1"))
                .eq(PurchasePerformanceAnnualHead::getFbk1,new SimpleDateFormat("yyyy").format(new Date()))
                .eq(PurchasePerformanceAnnualHead::getCompanyCode,SysUtil.getLoginUser().getCompanyCode());
        List<PurchasePerformanceAnnualHead> list = purchasePerformanceAnnualHeadService.list(wrapper);
        List<PurchasePerformanceAnnualItem> itemList = new ArrayList<>();
        // One item query runs per matching head, and only rows that have a score are kept.
        for (PurchasePerformanceAnnualHead head : list) {
            LambdaQueryWrapper<PurchasePerformanceAnnualItem> itemWrapper = Wrappers.lambdaQuery();
            itemWrapper.eq(PurchasePerformanceAnnualItem::getHeadId, head.getId());
            itemWrapper.isNotNull(PurchasePerformanceAnnualItem::getScore);
            List<PurchasePerformanceAnnualItem> annualItemList = purchasePerformanceAnnualItemService.list(itemWrapper);
            itemList.addAll(annualItemList);
        }
        // With no scored items the account list is not set, so the VO keeps whatever
        // elsAccountList the request bound; a supplier scored under several heads is listed once
        // for each row.
        if (CollectionUtils.isNotEmpty(itemList)) {
            List<String> toElsAccountList = itemList.stream().map(item -> item.getToElsAccount()).collect(Collectors.toList());
            purchasePerformanceAnnualInfoVO.setElsAccountList(toElsAccountList);
        }
        // The service gets the paging, type, status, company and account values set above, and the
        // page it returns is sent back as is.
        IPage<PurchasePerformanceAnnualInfoVO> performanceAnnualInfo = purchasePerformanceAnnualHeadService.queryOrgInfoList(purchasePerformanceAnnualInfoVO);
        return Result.ok(performanceAnnualInfo);
    }
}
