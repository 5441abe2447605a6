/*
 * Supplier-side REST endpoints for bid purchase records: paged listing, per-status tab counts,
 * add, edit, submit, lookup by id or by subpackage, and delete. Every write copies the request VO
 * into an entity, lets build stamp the logged-in supplier's identity onto it, and hands the entity
 * plus its invoice and attachment lists to the bid service. Listing and lookup by id filter on the
 * els_account column using the current tenant from TenantContext. Edit answers by calling
 * queryById, which rebuilds the VO from the stored record, its invoices, its attachments and its
 * order data.
 */
package com.selbelor.modules.tender.sale.controller;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectSourceTypeEnum;
import com.selbelor.modules.tender.sale.vo.TenderProjectPurchaseBidVO;
import com.selbelor.modules.tender.supplier.entity.TenderInvoiceInfo;
import com.selbelor.modules.tender.supplier.entity.TenderProjectPurchaseBid;
import com.selbelor.modules.tender.supplier.service.TenderInvoiceInfoService;
import com.selbelor.modules.tender.supplier.service.TenderProjectPurchaseBidService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Collections;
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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 供应商投标项目购标表
 */
@RestController
@RequestMapping("/tender/sale/supplierTenderProjectPurchaseBid")
@Api(tags = "供应商投标项目购标表")
public class SaleTenderProjectPurchaseBidController extends BaseController<TenderProjectPurchaseBid, TenderProjectPurchaseBidService> {
    private static final Logger log = LoggerFactory.getLogger(SaleTenderProjectPurchaseBidController.class);
    @Autowired
    private TenderProjectPurchaseBidService saleTenderProjectPurchaseBidService;
    @Autowired
    private TenderInvoiceInfoService saleTenderInvoiceInfoService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping("/list")
    @RequiresPermissions("tender#tenderProject:list")
    public Result<?> queryPageList(TenderProjectPurchaseBid TenderProjectPurchaseBid,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds conditions from the bound entity and the raw request parameters,
        // and the tenant condition is ANDed on after them, so a page only holds rows of the
        // current tenant.
        QueryWrapper<TenderProjectPurchaseBid> queryWrapper = QueryGenerator.initQueryWrapper(TenderProjectPurchaseBid, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // Page numbers start at 1, so pageNo=3 with the default pageSize=10 returns rows 21 to 30.
        Page<TenderProjectPurchaseBid> page = new Page<>(pageNo, pageSize);
        IPage<TenderProjectPurchaseBid> pageList = saleTenderProjectPurchaseBidService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @AutoLog(busModule = "购标-提交", value = "购标-提交")
    @ApiOperation(value = "购标-提交", notes = "购标-提交")
    @PostMapping(value = "/submit")
    @RequiresPermissions("tender#tenderProject:publish")
    @SrmValidated
    public Result<?> submit(@RequestBody TenderProjectPurchaseBidVO supplierTenderProjectPurchaseBidVO) {
        // Submit follows the same path as add and edit, but saves through saveOrUpdatePublish.
        TenderProjectPurchaseBid purchaseBid = SysUtil.copyProperties(supplierTenderProjectPurchaseBidVO, TenderProjectPurchaseBid.class);
        // build must run after the copy, because any supplier account, name or source type sent by
        // the client is then overwritten with the login user's values.
        build(purchaseBid);
        saleTenderProjectPurchaseBidService.saveOrUpdatePublish(purchaseBid, supplierTenderProjectPurchaseBidVO.getSaleTenderInvoiceInfoList(), supplierTenderProjectPurchaseBidVO.getAttachmentList());
        return Result.ok(purchaseBid);
    }

    /**
     * 通过列表页页签数量查询
     */
    @ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("tender#tenderProject:list")
    public Result<?> queryTabsCount() {
        List<CountVO> result = new ArrayList<>();
        // Raw counts per status value for the current tenant, before dictionary labels are
        // applied.
        List<CountVO> countVOList = saleTenderProjectPurchaseBidService.queryTabsCount(TenantContext.getTenant());
        // Collectors.toMap needs each status value to appear only once, and a duplicate value
        // throws IllegalStateException.
        Map<String, Integer> countMap = countVOList.stream().collect(Collectors.toMap(o -> o.getValue(), o -> o.getTotal()));
        // The "all" tab sums every returned row, so counts of 3 and 5 give 8, even when a status
        // is missing from the dictionary.
        int totalCount = countVOList.stream().mapToInt(CountVO::getTotal).sum();
        // The first tab has a null status value, which marks it as the unfiltered entry, and its
        // label falls back to the given text when there is no translation.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "status", null, totalCount));
        List<DictDTO> dictDTOList = invokeBaseRpcService.queryDictItemsByCode("tenderProjectPurchaseBidStatus", TenantContext.getTenant());
        // Values are sorted as integers, so "2" comes before "10", which a plain string sort would
        // not do. A value that is not numeric throws NumberFormatException.
        Collections.sort(dictDTOList, (firstObj, secondObj) -> Integer.valueOf(firstObj.getValue()).intValue() - Integer.valueOf(secondObj.getValue()).intValue());
        for (DictDTO status : dictDTOList) {
            // A status with no rows still gets a tab, with a count of 0.
            Integer count = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), count));
        }
        return Result.ok(result);
    }

    @AutoLog(busModule = "购标-新增", value = "购标-新增")
    @ApiOperation(value = "购标-新增", notes = "购标-新增")
    @PostMapping(value = "/add")
    @RequiresPermissions("tender#tenderProject:add")
    @SrmValidated
    public Result<?> add(@RequestBody TenderProjectPurchaseBidVO supplierTenderProjectPurchaseBidPage) {
        TenderProjectPurchaseBid tenderProjectPurchaseBid = SysUtil.copyProperties(supplierTenderProjectPurchaseBidPage, TenderProjectPurchaseBid.class);
        build(tenderProjectPurchaseBid);
        // saveMain stores the entity together with the invoice and attachment lists from the same
        // request.
        saleTenderProjectPurchaseBidService.saveMain(tenderProjectPurchaseBid, supplierTenderProjectPurchaseBidPage.getSaleTenderInvoiceInfoList(), supplierTenderProjectPurchaseBidPage.getAttachmentList());
        return Result.ok(tenderProjectPurchaseBid);
    }

    @AutoLog(busModule = "购标-修改", value = "购标-修改")
    @ApiOperation(value = "购标-修改", notes = "购标-修改")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:edit")
    public Result<?> edit(@RequestBody TenderProjectPurchaseBidVO supplierTenderProjectPurchaseBidPage) {
        TenderProjectPurchaseBid tenderProjectPurchaseBid = SysUtil.copyProperties(supplierTenderProjectPurchaseBidPage, TenderProjectPurchaseBid.class);
        build(tenderProjectPurchaseBid);
        // updateMain takes the same three inputs as saveMain and applies them to the existing
        // record.
        saleTenderProjectPurchaseBidService.updateMain(tenderProjectPurchaseBid, supplierTenderProjectPurchaseBidPage.getSaleTenderInvoiceInfoList(), supplierTenderProjectPurchaseBidPage.getAttachmentList());
        String id = tenderProjectPurchaseBid.getId();
        // The response is re-read through queryById, so the client gets the stored state with
        // invoices, attachments and order data, not just the submitted body.
        return this.queryById(id);
    }

    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions(value = TenderRoleEnum.BIDING_ORG)
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        //获取购标信息
        TenderProjectPurchaseBid saleTenderProjectPurchaseBid = saleTenderProjectPurchaseBidService.getOne(new QueryWrapper<TenderProjectPurchaseBid>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        // An id that is missing, or that belongs to another tenant, returns success with no data
        // rather than an error.
        if (ObjectUtil.isNull(saleTenderProjectPurchaseBid)) {
            return Result.ok();
        }
        TenderProjectPurchaseBidVO supplierTenderProjectPurchaseBidVO = new TenderProjectPurchaseBidVO();
        // Spring BeanUtils copies the properties that match by name; the VO's lists are filled in
        // afterwards.
        BeanUtils.copyProperties(saleTenderProjectPurchaseBid, supplierTenderProjectPurchaseBidVO);
        //获取发票信息
        List<TenderInvoiceInfo> saleTenderInvoiceInfoList = saleTenderInvoiceInfoService.selectByMainId(id);
        supplierTenderProjectPurchaseBidVO.setSaleTenderInvoiceInfoList(saleTenderInvoiceInfoList);
        // 附件信息
        List<SaleAttachmentDTO> saleAttachmentDemandDTOS = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
        //获取订单信息
        saleTenderProjectPurchaseBidService.selectOrderInfo(supplierTenderProjectPurchaseBidVO);
        // selectOrderInfo has already added the order fields to this same VO in place, before the
        // attachments are set here.
        supplierTenderProjectPurchaseBidVO.setAttachmentList(saleAttachmentDemandDTOS);
        // busAccount is set to the record's purchase enterprise account.
        supplierTenderProjectPurchaseBidVO.setBusAccount(saleTenderProjectPurchaseBid.getPurchaseEnterpriseAccount());
        return Result.ok(supplierTenderProjectPurchaseBidVO);
    }

    @ApiOperation(value = "查询购标信息", notes = "查询购标信息")
    @GetMapping(value = "/queryPurchaseBidInfo")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryPurchaseBidInfo(@RequestParam(name = "subpackageId") String subpackageId) {
        // The lookup is keyed by subpackage id, not bid id, and the service builds the whole VO.
        TenderProjectPurchaseBidVO tenderProjectPurchaseBidVO =saleTenderProjectPurchaseBidService.queryPurchaseBidInfo(subpackageId);
        return Result.ok(tenderProjectPurchaseBidVO);
    }

    @ApiOperation(value = "删除", notes = "删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("tender#tenderProject:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // The service does all the deletion work by id; the controller only reports success.
        saleTenderProjectPurchaseBidService.delete(id);
        return Result.ok();
    }

    /**
     * Stamps the login user's els account, sub-account and enterprise name as the supplier. It
     * then sets the tenant column to that same supplier account, so the record belongs to the
     * supplier, and marks the source as online. It is shared by add, edit and submit.
     */
    private void build (TenderProjectPurchaseBid tenderProjectPurchaseBid){
        LoginUser loginUser = SysUtil.getLoginUser();
        tenderProjectPurchaseBid.setSupplierAccount(loginUser.getElsAccount());
        tenderProjectPurchaseBid.setSupplierSubAccount(loginUser.getSubAccount());
        tenderProjectPurchaseBid.setSupplierName(loginUser.getEnterpriseName());
        tenderProjectPurchaseBid.setElsAccount(tenderProjectPurchaseBid.getSupplierAccount());
        // Every record written through this controller is marked with the online source type.
        tenderProjectPurchaseBid.setSourceType(TenderProjectSourceTypeEnum.ON_LINE.getValue());
    }
}
