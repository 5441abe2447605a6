/*
 * Serves the REST endpoints for purchase contracts under /contract/purchaseContractHead,
 * delegating nearly all persistence and business rules to PurchaseContractHeadService. The list
 * and count endpoints build a MyBatis-Plus QueryWrapper from the bound entity plus the raw request
 * parameters, then add fixed filters: tenant, contract type "3" versus everything else, and
 * newest-first ordering. Write endpoints copy the request VO into a head entity, or set a status
 * on the VO, before handing it to the service; status changes always go through updateStatus. The
 * preview and download endpoints fetch the contract's rendered HTML, turn it into a PDF or .doc
 * file under uploadpath, and stream that file back. The dashboard endpoints return counts shaped
 * as pie-chart JSON.
 */
package com.selbelor.modules.contract.controller;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.service.DictRpcService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.board.dto.CountDTO;
import com.selbelor.modules.contract.entity.ContractItemCustom1;
import com.selbelor.modules.contract.entity.ContractItemCustom2;
import com.selbelor.modules.contract.entity.ContractItemCustom3;
import com.selbelor.modules.contract.entity.ContractItemCustom4;
import com.selbelor.modules.contract.entity.ContractItemCustom5;
import com.selbelor.modules.contract.entity.PurchaseContractContentItem;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.entity.PurchaseContractItem;
import com.selbelor.modules.contract.entity.PurchaseContractPromise;
import com.selbelor.modules.contract.entity.SaleContractHead;
import com.selbelor.modules.contract.enumerate.ContractStatusEnum;
import com.selbelor.modules.contract.excel.PurchaseContractHeadExportServiceImpl;
import com.selbelor.modules.contract.rpc.service.ContractInvokeMainDataRpcService;
import com.selbelor.modules.contract.rpc.service.ContractInvokeOrderRpcService;
import com.selbelor.modules.contract.service.ContractBoardService;
import com.selbelor.modules.contract.service.ContractItemCustom1Service;
import com.selbelor.modules.contract.service.ContractItemCustom2Service;
import com.selbelor.modules.contract.service.ContractItemCustom3Service;
import com.selbelor.modules.contract.service.ContractItemCustom4Service;
import com.selbelor.modules.contract.service.ContractItemCustom5Service;
import com.selbelor.modules.contract.service.PurchaseContractContentItemService;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;
import com.selbelor.modules.contract.service.PurchaseContractItemService;
import com.selbelor.modules.contract.service.PurchaseContractPromiseService;
import com.selbelor.modules.contract.service.SaleContractHeadService;
import com.selbelor.modules.contract.utils.Htm2WordUtil;
import com.selbelor.modules.contract.utils.PdfUtil;
import com.selbelor.modules.contract.vo.PurchaseContractHeadVO;
import com.selbelor.modules.contract.vo.PurchaseContractPromiseVO;
import com.selbelor.modules.exchange.rpc.dto.BpExchangeRateDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.annotation.Resource;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import jodd.util.StringUtil;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 采购合同头
 */
@Slf4j
@RestController
@RequestMapping("/contract/purchaseContractHead")
@Tag(name = "采购合同头")
public class PurchaseContractHeadController extends BaseController<PurchaseContractHead, PurchaseContractHeadService> {

    @Autowired
    private PurchaseContractHeadService purchaseContractHeadService;

    @Autowired
    private SaleContractHeadService saleContractHeadService;

    @Autowired
    private PurchaseContractItemService purchaseContractItemService;

    @Autowired
    private PurchaseContractContentItemService purchaseContractContentItemService;
    /**
     * History controller, used by diffContractContent as the source of a contract's stored HTML
     * when comparing two versions.
     */
    @Autowired
    private PurchaseContractHeadHisController purchaseContractHeadHisController;

    /**
     * Main-data lookups used only by listByAccept: organization records supply each company's
     * local currency, and effective exchange rates are batched by currency.
     */
    @Resource
    private ContractInvokeMainDataRpcService invokeMainDataRpcService;

    @Autowired
    private ContractInvokeOrderRpcService contractInvokeOrderRpcService;

    @Autowired
    private PurchaseContractPromiseService purchaseContractPromiseService;

    /**
     * The five custom item services are read by getData, so a copied contract carries all five
     * custom child lists.
     */
    @Autowired
    private ContractItemCustom1Service contractItemCustom1Service;

    @Autowired
    private ContractItemCustom2Service contractItemCustom2Service;

    @Autowired
    private ContractItemCustom3Service contractItemCustom3Service;

    @Autowired
    private ContractItemCustom4Service contractItemCustom4Service;

    @Autowired
    private ContractItemCustom5Service contractItemCustom5Service;

    /**
     * Base directory that PdfUtil and Htm2WordUtil receive for writing the generated files, which
     * the download endpoints then stream back.
     */
    @Value(value = "${els.path.upload}")
    private String uploadpath;
   
    /**
     * Supplies the precomputed trend and status-pie JSON for the board endpoints countBySupplier
     * and countStatusPie.
     */
    @Autowired
    private ContractBoardService contractBoardService;

    /**
     * 分页列表查询
     *
     * @param purchaseContractHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "contract")
    @RequiresPermissions("contract#purchaseContractHead:list")
    public Result<?> queryPageList(PurchaseContractHead purchaseContractHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Overwrites any elsAccount the client sent with the current tenant, so this list only
        // ever returns rows of the caller's own account, whatever the query string says.
        purchaseContractHead.setElsAccount(TenantContext.getTenant());
        // QueryGenerator turns the non-null fields of the bound entity and the request parameter
        // map into conditions; the lines below add fixed conditions on top of whatever it
        // produced.
        QueryWrapper<PurchaseContractHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseContractHead, req.getParameterMap());
        Page<PurchaseContractHead> page = new Page<PurchaseContractHead>(pageNo, pageSize);
        // Excludes contract type "3"; /listSimple selects exactly that type, so together the two
        // endpoints split the contracts into disjoint sets by this one value.
        queryWrapper.lambda().ne(PurchaseContractHead::getContractType,"3");
        queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime);
        // pageNo and pageSize default to 1 and 10, so a bare GET returns the ten most recently
        // created non-type-"3" contracts of the tenant.
        IPage<PurchaseContractHead> pageList = purchaseContractHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页简单合同列表查询
     *
     * @param purchaseContractHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @GetMapping(value = "/listSimple")
    @PermissionDataView(businessType = "contractSimple")
    @RequiresPermissions("contract#purchaseContractHead:list")
    public Result<?> listSimple(PurchaseContractHead purchaseContractHead,
                                @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                HttpServletRequest req) {
        // Same tenant scoping as /list; only the contract-type condition and the data-permission
        // business type ("contractSimple") differ.
        purchaseContractHead.setElsAccount(TenantContext.getTenant());
        QueryWrapper<PurchaseContractHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseContractHead, req.getParameterMap());
        Page<PurchaseContractHead> page = new Page<PurchaseContractHead>(pageNo, pageSize);
        // Keeps only type "3", the mirror of the ne condition in /list; /countsimple uses the same
        // equality so its tab totals match this list.
        queryWrapper.lambda().eq(PurchaseContractHead::getContractType,"3");
        queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime);
        IPage<PurchaseContractHead> pageList = purchaseContractHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     *
     * @param purchaseContractHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @GetMapping(value = "/listAll")
    @RequiresPermissions("contract#purchaseContractHead:list")
    public Result<?> listAll(PurchaseContractHead purchaseContractHead,
                             @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                             @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                             HttpServletRequest req) {
        // Unlike /list, there is no tenant override and no contract-type filter here, and paging
        // goes through the service's getListAllPurchaseContractHeadIPage instead of the generic
        // page method.
        QueryWrapper<PurchaseContractHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseContractHead, req.getParameterMap());
        Page<PurchaseContractHead> page = new Page<PurchaseContractHead>(pageNo, pageSize);
        queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime);
        IPage<PurchaseContractHead> purchaseContractHeadIPage = purchaseContractHeadService.getListAllPurchaseContractHeadIPage(page, queryWrapper);
        return Result.ok(purchaseContractHeadIPage);
    }


    /**
     * 添加
     *
     * @param purchaseContractHeadPage
     * @return
     */
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @AutoLog(value = "合同管理-添加")
    @RequiresPermissions("contract#purchaseContractHead:add")
    @SrmValidated
    @PermissionDataOpt(businessType = "contract", beanClass = PurchaseContractHeadService.class)
    public Result<?> add(@RequestBody PurchaseContractHeadVO purchaseContractHeadPage) {
        // Only the head's own properties are copied into the entity; the nine child collections
        // stay in the VO and are passed to saveMain as separate arguments.
        PurchaseContractHead purchaseContractHead = new PurchaseContractHead();
        BeanUtils.copyProperties(purchaseContractHeadPage, purchaseContractHead);
        // saveMain receives the head with items, content items, attachments, promises and the five
        // custom lists in a fixed argument order that must match its signature.
        purchaseContractHeadService.saveMain(purchaseContractHead,
                purchaseContractHeadPage.getPurchaseContractItemList(),
                purchaseContractHeadPage.getPurchaseContractContentItemList(),
                purchaseContractHeadPage.getPurchaseAttachmentList(),
                purchaseContractHeadPage.getPurchaseContractPromiseList(),
                purchaseContractHeadPage.getContractItemCustom1List(),
                purchaseContractHeadPage.getContractItemCustom2List(),
                purchaseContractHeadPage.getContractItemCustom3List(),
                purchaseContractHeadPage.getContractItemCustom4List(),
                purchaseContractHeadPage.getContractItemCustom5List()
                );
        // Returns the same head instance handed to saveMain, so any fields the service set on it
        // during saving show up in the response.
        return Result.ok(purchaseContractHead);
    }

    /**
     * 转办
     *
     * @param purchaseContractHeadPage
     * @return
     */
    @Operation(summary = "添加", description = "转办")
    @PostMapping(value = "/editHead")
    @AutoLog(value = "合同管理-转办")
    @RequiresPermissions("contract#purchaseContractHead:editHead")
    @SrmValidated
    @PermissionDataOpt(businessType = "contract", beanClass = PurchaseContractHeadService.class)
    public Result<?> editHead(@RequestBody PurchaseContractHeadVO purchaseContractHeadPage) {
        // Builds a head-only entity; child lists in the request body are ignored because only
        // updateById on the head row is called.
        PurchaseContractHead purchaseContractHead = new PurchaseContractHead();
        BeanUtils.copyProperties(purchaseContractHeadPage, purchaseContractHead);
        purchaseContractHeadService.updateById(purchaseContractHead);
        return Result.ok(purchaseContractHead);
    }

    /**
     * Builds an unsaved content item that carries two HTML renderings for client-side comparison:
     * originalContent is always the history rendering of id, while itemContent is the history
     * rendering of newId when type is "head" and the live contract's rendering of newId for any
     * other type value. The tenant is stamped on the item, but nothing is persisted.
     */
    @Operation(summary = "获取两个合同文本的合同文本", description = "获取两个合同文本的合同文本")
    @GetMapping("/diffContractContent")
    @RequiresPermissions("contract#purchaseContractHead:list")
    @PermissionDataOpt(businessType = "contract", beanClass = PurchaseContractHeadService.class)
    public Result<?> diffContractContent(@RequestParam(name = "id", required = true) String id,
                                        @RequestParam(name = "newId", required = true) String newId,
                                        @RequestParam(name = "type", required = true) String type){
        PurchaseContractContentItem purchaseContractContentItem = new PurchaseContractContentItem();
        purchaseContractContentItem.setElsAccount(TenantContext.getTenant());
        purchaseContractContentItem.setOriginalContent(this.purchaseContractHeadHisController.getHtmlById(id).toString());
        if ("head".equals(type)) {
            purchaseContractContentItem.setItemContent(this.purchaseContractHeadHisController.getHtmlById(newId).toString());
        } else {
            purchaseContractContentItem.setItemContent(this.purchaseContractHeadService.getHtmlById(newId).toString());
        }
        return Result.ok(purchaseContractContentItem);
    }


    /**
     * 编辑
     *
     * @param purchaseContractHeadPage
     * @return
     */
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @AutoLog(value = "合同管理-编辑")
    @SrmValidated
    @RequiresPermissions("contract#purchaseContractHead:edit")
    @PermissionDataOpt(businessType = "contract", beanClass = PurchaseContractHeadService.class)
    public Result<?> edit(@RequestBody PurchaseContractHeadVO purchaseContractHeadPage) {
        // Same copy step as add; the children again travel separately, this time to updateMain.
        PurchaseContractHead purchaseContractHead = new PurchaseContractHead();
        BeanUtils.copyProperties(purchaseContractHeadPage, purchaseContractHead);
        purchaseContractHeadService.updateMain(purchaseContractHead,
                purchaseContractHeadPage.getPurchaseContractItemList(),
                purchaseContractHeadPage.getPurchaseContractContentItemList(),
                purchaseContractHeadPage.getPurchaseAttachmentList(),
                purchaseContractHeadPage.getPurchaseContractPromiseList(),
                purchaseContractHeadPage.getContractItemCustom1List(),
                purchaseContractHeadPage.getContractItemCustom2List(),
                purchaseContractHeadPage.getContractItemCustom3List(),
                purchaseContractHeadPage.getContractItemCustom4List(),
                purchaseContractHeadPage.getContractItemCustom5List()
        );
        // After updating, the contract is re-read through queryById, so the response shows the
        // stored state and not just the request body.
        String id = purchaseContractHead.getId();
        return queryById(id);
    }

    /**
     * 采购合同头-作废
     *
     * @param head
     * @return
     */
    @Operation(summary = "采购合同头-作废", description = "采购合同头-作废")
    @PostMapping(value = "/cancel")
    @AutoLog(value = "合同管理-作废")
    @RequiresPermissions("contract#purchaseContractHead:cancel")
    @PermissionDataOpt(businessType = "contract", beanClass = PurchaseContractHeadService.class)
    public Result<?> cancel(@RequestBody PurchaseContractHeadVO head) {
        // The status is set on the request VO before updateStatus, so whatever id and other fields
        // the client sent are passed through unchanged alongside the new CANCEL value.
        head.setContractStatus(ContractStatusEnum.CANCEL.getValue());
        purchaseContractHeadService.updateStatus(head);
        return commonSuccessResult(4);
    }

    /**
     * 采购合同头-归档
     *
     * @param head
     * @return
     */
    @Operation(summary = "采购合同头-归档", description = "采购合同头-归档")
    @PostMapping(value = "/archive")
    @AutoLog(value = "合同管理-归档")
    @RequiresPermissions("contract#purchaseContractHead:archive")
    @PermissionDataOpt(businessType = "contract", beanClass = PurchaseContractHeadService.class)
    public Result<?> archive(@RequestBody PurchaseContractHeadVO head) {
        // Same pattern as cancel, with ARCHIVED as the target status; the status the contract held
        // before is not checked here.
        head.setContractStatus(ContractStatusEnum.ARCHIVED.getValue());
        purchaseContractHeadService.updateStatus(head);
        return commonSuccessResult(4);
    }

    /**
     * 采购合同生成订单
     *
     * @param headVO
     * @return
     */
    @Operation(summary = "采购合同-创建订单", description = "采购合同头-创建订单")
    @PostMapping(value = "/createOrderByItems")
    @AutoLog(value = "合同管理-创建订单")
    @SrmValidated
    @RequiresPermissions("contract#purchaseContractHead:createOrderByItems")
    public Result<?> createOrderByItems(@RequestBody PurchaseContractHeadVO headVO) {
        // The service creates the orders; this method only formats the reply from the returned
        // list.
        List<PurchaseOrderHeadDTO> orderHeadDTOList = purchaseContractHeadService.createOrderByItems(headVO);
        StringBuffer stringBuffer=new StringBuffer();
        // Each order number is prefixed with a space. Example: orders PO1 and PO2 give the
        // translated prefix, then 2, then the translated separator, then " PO1 PO2".
        for (PurchaseOrderHeadDTO purchaseOrderHeadVO:orderHeadDTOList){
            stringBuffer=stringBuffer.append(" "+purchaseOrderHeadVO.getOrderNumber());
        }
        // translate takes an i18n key and a default text; the message is assembled from two
        // translated fragments around the count.
        return Result.ok(I18nUtil.translate("i18n_alert_sItLRWLRsIttWW_dcec862d", "转订单成功,成功转订单单数:")
                + orderHeadDTOList.size() 
                + I18nUtil.translate("i18n_alert_WtyzqLW_10983e53", ",单号分别为:")
                + stringBuffer.toString());
    }

    /**
     * 采购合同头生成履约单
     *
     * @param headVO
     * @return
     */
    @Operation(summary = "采购合同-创建履约单", description = "采购合同头-创建履约单")
    @PostMapping(value = "/createPromiseByItems")
    @AutoLog(value = "合同管理-创建履约单")
    @SrmValidated
    @RequiresPermissions("contract#purchaseContractHead:createPromiseByItems")
    public Result<?> createPromiseByItems(@RequestBody PurchaseContractHeadVO headVO) {
        // Mirrors createOrderByItems, but lists promise numbers of the promise records the service
        // created from the selected lines.
        List<PurchaseContractPromiseVO> orderHeadDTOList = purchaseContractHeadService.createPromiseByItems(headVO);
        StringBuffer stringBuffer=new StringBuffer();
        for (PurchaseContractPromiseVO purchaseOrderHeadVO:orderHeadDTOList){
            stringBuffer=stringBuffer.append(" "+purchaseOrderHeadVO.getPromiseNumber());
        }
        return Result.ok(I18nUtil.translate("i18n_alert_sIZtLRWLRsIZttWW_44803993", "转履约单成功,成功转履约单单数:")
                + orderHeadDTOList.size() 
                + I18nUtil.translate("i18n_alert_WtyzqLW_10983e53", ",单号分别为:")
                + stringBuffer.toString());
    }

    /**
     * 采购合同头生成价格主数据
     *
     * @param headVO
     * @return
     */
    @Operation(summary = "采购合同-创建价格主数据", description = "采购合同头-创建价格主数据")
    @PostMapping(value = "/createPriceByItems")
    @AutoLog(value = "合同管理-创建价格主数据")
    @SrmValidated
    @RequiresPermissions("contract#purchaseContractHead:createPromiseByItems")
    public Result<?> createPriceByItems(@RequestBody PurchaseContractHeadVO headVO) {
        // The service creates price information records from the request's lines and returns them.
        List<PurchaseInformationRecordsDTO> priceByItems = purchaseContractHeadService.createPriceByItems(headVO);
        // An empty result or more than one record yields a text summary; exactly one record skips
        // the message and returns the record list itself as the data. Example: an empty list gives
        // count 0 and no numbers after the separator.
        if (CollectionUtils.isEmpty(priceByItems) || priceByItems.size() > 1) {
            StringBuffer stringBuffer=new StringBuffer();
            for (PurchaseInformationRecordsDTO purchaseOrderHeadVO:priceByItems){
                stringBuffer=stringBuffer.append(" "+purchaseOrderHeadVO.getInfoRecordNumber());
            }
            return Result.ok(I18nUtil.translate("i18n_alert_bLumdWFLRLRbLumdWFTW_9e22a8e9", "生成价格主数据成功,成功生成价格主数据条数:")
                    + priceByItems.size() 
                    + I18nUtil.translate("i18n_alert_WtyzqLW_10983e53", ",单号分别为:")
                    +stringBuffer.toString());
        }
        return Result.ok(priceByItems);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @AutoLog(value = "合同管理-删除")
    @RequiresPermissions("contract#purchaseContractHead:delete")
    @PermissionDataOpt(businessType = "contract", beanClass = PurchaseContractHeadService.class)
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // Deletion is allowed only while the contract is still new and its audit either never
        // started (blank) or is itself new. Example: status new with blank audit status passes;
        // status new with any other non-blank audit status is rejected with the contract number in
        // the message.
        PurchaseContractHead dbData = purchaseContractHeadService.getById(id);
        if (!ContractStatusEnum.CONTRACT_NEW.getValue().equals(dbData.getContractStatus())) {
            throw new ELSBootException(I18nUtil.translate("", "当前单号[${0}]的合同状态不能进行删除，请刷新列表数据", new String[]{dbData.getContractNumber()}));
        }
        if (StringUtil.isNotBlank(dbData.getAuditStatus()) && !AuditStatusEnum.AUDIT_NEW.getValue().equals(dbData.getAuditStatus())) {
            throw new ELSBootException(I18nUtil.translate("", "当前单号[${0}]的审批状态不能进行删除，请刷新列表数据", new String[]{dbData.getContractNumber()}));
        }
        // Removal of the head and its related data is delegated to delMain only after both checks
        // pass.
        purchaseContractHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "合同管理-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("contract#purchaseContractHead:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // ids is a comma-separated list, for example "a,b,c"; ids with no matching row are simply
        // absent from the result and so are never checked.
        List<PurchaseContractHead> daDataList = purchaseContractHeadService.listByIds(Arrays.asList(ids.split(",")));
        // Only the contract status is checked here, not the audit status as in single delete; the
        // first non-new contract throws before anything is deleted.
        for (PurchaseContractHead dbData : daDataList) {
            if (!ContractStatusEnum.CONTRACT_NEW.getValue().equals(dbData.getContractStatus())) {
                throw new ELSBootException(I18nUtil.translate("", "当前合同[${0}]状态不能进行删除，请刷新列表数据", new String[]{dbData.getContractNumber()}));
            }
        }
        // The id string is split again and the full list, including ids that matched no row, is
        // passed to delBatchMain.
        this.purchaseContractHeadService.delBatchMain(Arrays.asList(ids.split(",")));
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
    @BusinessModule(module = "contract")
    @RequiresPermissions("contract#purchaseContractHead:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // Also reused by edit to build its response after updateMain.
        return Result.ok(purchaseContractHeadService.queryById(id));
    }

    /**
     * Assembles the full aggregate for one contract: head properties copied into a VO, then items,
     * content items, attachments, promises and the five custom lists, each looked up by the head
     * id. In this class, only copy uses it.
     */
    private PurchaseContractHeadVO getData(String id) {
        PurchaseContractHead purchaseContractHead = purchaseContractHeadService.getById(id);
        PurchaseContractHeadVO purchaseContractHeadVO = new PurchaseContractHeadVO();
        BeanUtils.copyProperties(purchaseContractHead, purchaseContractHeadVO);
        List<PurchaseContractItem> purchaseContractItemList = purchaseContractItemService.selectByMainId(id);
        List<PurchaseContractContentItem> purchaseContractContentItemList = purchaseContractContentItemService.selectByMainId(id);
        purchaseContractHeadVO.setPurchaseContractContentItemList(purchaseContractContentItemList);
        // Attachments come from a remote service resolved at call time through SrmRpcUtil, not
        // from an injected bean like the other children.
        List<PurchaseAttachmentDTO> purchaseAttachmentList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
        purchaseContractHeadVO.setPurchaseAttachmentList(purchaseAttachmentList);
        //合同履约条款
        List<PurchaseContractPromise> purchaseContractPromiseList = purchaseContractPromiseService.selectByMainId(id);
        purchaseContractHeadVO.setPurchaseContractPromiseList(purchaseContractPromiseList);
        List<ContractItemCustom1> contractItemCustom1List = contractItemCustom1Service.selectByMainId(id);
        purchaseContractHeadVO.setContractItemCustom1List(contractItemCustom1List);
        List<ContractItemCustom2> contractItemCustom2List = contractItemCustom2Service.selectByMainId(id);
        purchaseContractHeadVO.setContractItemCustom2List(contractItemCustom2List);
        List<ContractItemCustom3> contractItemCustom3List = contractItemCustom3Service.selectByMainId(id);
        purchaseContractHeadVO.setContractItemCustom3List(contractItemCustom3List);
        List<ContractItemCustom4> contractItemCustom4List = contractItemCustom4Service.selectByMainId(id);
        purchaseContractHeadVO.setContractItemCustom4List(contractItemCustom4List);
        List<ContractItemCustom5> contractItemCustom5List = contractItemCustom5Service.selectByMainId(id);
        purchaseContractHeadVO.setContractItemCustom5List(contractItemCustom5List);
        purchaseContractHeadVO.setPurchaseContractItemList(purchaseContractItemList);
        return purchaseContractHeadVO;
    }

    /**
     * Returns the contract's HTML rendering as produced by the service, without converting it to a
     * file.
     */
    @Operation(summary = "采购合同头-通过id获取预览数据", description = "采购合同头-通过id获取预览数据")
    @GetMapping(value = "/getPreviewData")
    @RequiresPermissions("contract#purchaseContractHead:getPreviewData")
    @PermissionDataOpt(businessType = "contract", beanClass = PurchaseContractHeadService.class)
    public Result<?> getPreviewData(@RequestParam(name = "id", required = true) String id) {
        return Result.ok(purchaseContractHeadService.getHtmlById(id));
    }



    /**
     * Renders the HTML to a PDF named contractNumber_contractVersion under uploadpath and streams
     * it as an attachment. The watermark is on whenever waterMark is non-null and not "0", so an
     * empty string still enables it here, unlike /download, which also requires non-blank.
     */
    @Operation(summary = "采购合同头-通过id获取预览数据", description = "采购合同头-通过id获取预览数据")
    @GetMapping(value = "/getPreviewDataPdf")
    @RequiresPermissions("contract#purchaseContractHead:getPreviewData")
    @PermissionDataOpt(businessType = "contract", beanClass = PurchaseContractHeadService.class)
    public void getPreviewDataPdf(@RequestParam(name = "id", required = true) String id, HttpServletRequest request, HttpServletResponse response) throws Exception {
        String html = purchaseContractHeadService.getHtmlById(id).toString();
        // Re-reads the head matching both id and current tenant to get the number, version and
        // watermark settings.
        PurchaseContractHead contractBuyHead = purchaseContractHeadService.getOne(new QueryWrapper<PurchaseContractHead>().eq("id",id).eq("els_account", TenantContext.getTenant()));
        String waterMark = contractBuyHead.getWaterMark();
        boolean hasWaterMark = waterMark != null && !"0".equals(waterMark);
        log.info(":::contract.waterMark:" + waterMark);
        String path = PdfUtil.htmlToPdf(uploadpath, html.toString(), contractBuyHead.getContractNumber() + "_" + contractBuyHead.getContractVersion(), hasWaterMark, contractBuyHead.getWaterMarkComment(), null);
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            log.info("path=" + path);
            File file = new File(path);
            // When the generated file does not exist, nothing is written and the response goes
            // back empty with no error.
            if (file.exists()) {
                // The file name is turned into UTF-8 bytes and reinterpreted as ISO-8859-1, so
                // non-ASCII names reach the header as raw UTF-8 bytes.
                response.addHeader("Content-Disposition", "attachment;fileName=" + new String(file.getName().getBytes("UTF-8"), "iso-8859-1"));
                // Only this PDF endpoint adds CORS headers and exposes Content-Disposition, so
                // browser scripts on other origins can read the file name.
                response.addHeader("Access-Control-Allow-Origin", "*");
                response.addHeader("Access-Control-Expose-Headers","Content-Disposition");//暴露浏览器的头部信息
                response.setContentType("application/octet-stream");
                inputStream = new BufferedInputStream(new FileInputStream(file));
                outputStream = response.getOutputStream();
                // Copies in 1024-byte chunks; read returns -1 at end of stream, which ends the
                // loop.
                byte[] buf = new byte[1024];
                int len;
                while ((len = inputStream.read(buf)) > 0) {
                    outputStream.write(buf, 0, len);
                }
                outputStream.flush();
            }
        } catch (Exception e) {
            log.error("文件下载失败" + e.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    log.error("printStackTrace:",e);
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    log.error("printStackTrace:",e);
                }
            }
        }
    }

    /**
     * Same PDF flow as getPreviewDataPdf but without CORS headers and with a stricter watermark
     * test.
     */
    @GetMapping(value = "/download")
    @RequiresPermissions("contract#purchaseContractHead:download")
    public void download(@RequestParam(name = "id", required = true) String id, HttpServletRequest request, HttpServletResponse response) throws Exception {
        String html = purchaseContractHeadService.getHtmlById(id).toString();
        PurchaseContractHead contractBuyHead = purchaseContractHeadService.getOne(new QueryWrapper<PurchaseContractHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        //判断水印
        String waterMark = contractBuyHead.getWaterMark();
        // Adds a blank check. Example: waterMark "" gives false here but true in
        // getPreviewDataPdf; null, "0" and "  " all give false.
        boolean hasWaterMark = waterMark != null && !"0".equals(waterMark) && !StrUtil.isBlank(waterMark);
        log.info(":::contract.waterMark:" + waterMark);
        String path = PdfUtil.htmlToPdf(uploadpath, html.toString(), contractBuyHead.getContractNumber() + "_" + contractBuyHead.getContractVersion(), hasWaterMark, contractBuyHead.getWaterMarkComment(), null);
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            log.info("path=" + path);
            File file = new File(path);
            if (file.exists()) {
                response.addHeader("Content-Disposition", "attachment;fileName=" + new String(file.getName().getBytes("UTF-8"), "iso-8859-1"));
                inputStream = new BufferedInputStream(new FileInputStream(file));
                outputStream = response.getOutputStream();
                byte[] buf = new byte[1024];
                int len;
                while ((len = inputStream.read(buf)) > 0) {
                    outputStream.write(buf, 0, len);
                }
                outputStream.flush();
            }
        } catch (Exception e) {
            log.error("文件下载失败" + e.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    log.error("printStackTrace:",e);
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    log.error("printStackTrace:",e);
                }
            }
        }
    }

    /**
     * 生成下载版本的合同
     * @param id
     * @return
     * @throws Exception
     */
    @GetMapping(value = "/downloadContractHtml")
    @RequiresPermissions("contract#purchaseContractHead:download")
    public Result<?> downloadContractHtml(@RequestParam(name = "id", required = true) String id) throws Exception {
        // Returns the rendered HTML as the data with an empty message, leaving file conversion to
        // the caller.
        String html = purchaseContractHeadService.getHtmlById(id).toString();
        return Result.ok("", html);
    }

    /**
     * Word variant of the download: Htm2WordUtil writes contractNumber_contractVersion.doc under
     * uploadpath.
     */
    @GetMapping(value = "/downloadDoc")
    @RequiresPermissions("contract#purchaseContractHead:download")
    public void downloadDoc(@RequestParam(name = "id", required = true) String id, HttpServletRequest request, HttpServletResponse response) throws Exception {
        String html = purchaseContractHeadService.getHtmlById(id).toString();
        PurchaseContractHead contractBuyHead = purchaseContractHeadService.getOne(new QueryWrapper<PurchaseContractHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        InputStream inputStream = null;
        OutputStream outputStream = null;

        String path = null;
        try {
            // Generation happens inside the try, so a conversion failure is only logged, just like
            // a streaming failure, and the response stays empty.
            path = Htm2WordUtil.htmlWord(html, uploadpath, contractBuyHead.getContractNumber() + "_" + contractBuyHead.getContractVersion() + ".doc");
            log.info("path=" + path);
            File file = new File(path);
            if (file.exists()) {
                response.addHeader("Content-Disposition", "attachment;fileName=" + new String(file.getName().getBytes("UTF-8"), "iso-8859-1"));
                inputStream = new BufferedInputStream(new FileInputStream(file));
                outputStream = response.getOutputStream();
                byte[] buf = new byte[1024];
                int len;
                while ((len = inputStream.read(buf)) > 0) {
                    outputStream.write(buf, 0, len);
                }
                outputStream.flush();
            }
        } catch (Exception e) {
            log.error("文件下载失败" + e.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    log.error("printStackTrace:",e);
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    log.error("printStackTrace:",e);
                }
            }
        }
    }

    /**
     * Loads the complete aggregate through getData, so the service receives every child list to
     * duplicate.
     */
    @Operation(summary = "复制单据", description = "复制单据")
    @GetMapping(value = "/copy")
    @RequiresPermissions(value = "contract#purchaseContractHead:copy")
    public Result<?> copy(@RequestParam("id") String id) {
        PurchaseContractHeadVO data = getData(id);
        purchaseContractHeadService.copy(data);
        return commonSuccessResult(3);
    }



    /**
     * Version upgrade is entirely the service's job; this endpoint only passes the id and reports
     * success.
     */
    @Operation(summary = "采购合同头-通过id升级版本", description = "采购合同头-通过id获取预览数据")
    @GetMapping(value = "/upgradeVersion")
    @RequiresPermissions("contract#purchaseContractHead:upgradeVersion")
    @AutoLog(value = "合同管理-版本变更")
    @PermissionDataOpt(businessType = "contract", beanClass = PurchaseContractHeadService.class)
    public Result<?> upgradeVersion(@RequestParam(name = "id", required = true) String id) {
        purchaseContractHeadService.upgradeVersion(id);
        return commonSuccessResult(4);
    }


    /**
     * Publishing to the supplier is delegated to the service by id; no status check is done in the
     * controller.
     */
    @Operation(summary = "采购合同头-通过id发布供应商", description = "采购合同头-通过id发布供应商")
    @GetMapping(value = "/publish")
    @AutoLog(value = "合同管理-发布")
    @RequiresPermissions("contract#purchaseContractHead:publish")
    @PermissionDataOpt(businessType = "contract", beanClass = PurchaseContractHeadService.class)
    public Result<?> publish(@RequestParam(name = "id", required = true) String id) {
        purchaseContractHeadService.publish(id);
        return commonSuccessResult(4);
    }
    /**
     * 通过采购合同头id查询
     *
     * @return
     */
    @Operation(summary = "通过采购合同头id查询采购合同行", description = "通过采购合同头id查询采购合同行")
    @GetMapping(value = "/queryPurchaseContractItemByMainId")
    @RequiresPermissions("contract#purchaseContractHead:list")
    public Result<?> queryPurchaseContractItemListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns the item lines of one contract, unpaged.
        List<PurchaseContractItem> purchaseContractItemList = purchaseContractItemService.selectByMainId(id);
        return Result.ok(purchaseContractItemList);
    }

    /**
     * 通过采购合同头id查询
     *
     * @return
     */
    @Operation(summary = "通过采购合同头id查询采购合同条款行", description = "通过采购合同头id查询采购合同条款行")
    @GetMapping(value = "/queryPurchaseContractContentItemByMainId")
    @RequiresPermissions("contract#purchaseContractHead:list")
    public Result<?> queryPurchaseContractContentItemListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns the clause lines of one contract, unpaged.
        List<PurchaseContractContentItem> purchaseContractContentItemList = purchaseContractContentItemService.selectByMainId(id);
        return Result.ok(purchaseContractContentItemList);
    }

    /**
     * 通过列表页页签数量查询
     *
     * @param purchaseContractHead
     * @param req
     * @return
     */
    @Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @PermissionDataView(businessType = "contract")
    @RequiresPermissions("contract#purchaseContractHead:list")
    public Result<?> queryTabsCount(PurchaseContractHead purchaseContractHead, HttpServletRequest req) {
        // Produces one tab per dictionary status plus an "all" tab, counting only non-type-"3"
        // contracts, so the totals line up with /list.
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseContractHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseContractHead, req.getParameterMap());
        // Any ORDER BY carried over from the request is removed, since the wrapper is turned into
        // a grouped count query below.
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        // The count is aliased to participateQuantity so it maps into that entity property of each
        // grouped row.
        queryWrapper.select("contract_status", "count(0) as participateQuantity");
        queryWrapper.lambda().ne(PurchaseContractHead::getContractType,"3");
        queryWrapper.groupBy("contract_status");
        List<PurchaseContractHead> list = service.list(queryWrapper);
        // One entry per status value, mapping status to its count.
        Map<String, Integer> countMap = list.stream()
                .collect(Collectors.toMap(PurchaseContractHead::getContractStatus, PurchaseContractHead::getParticipateQuantity));
        // The "all" total is the sum over every grouped status. Example: counts {"1":5, "2":3}
        // give all = 8, even for statuses the dictionary does not list.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The "all" tab has a null status value, so it carries no status to filter on.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "contractStatus", null, all));
        // Tabs follow the srmContractStatus dictionary order for the current tenant; a status with
        // no rows gets 0. Example: dictionary values 1, 2, 3 with the counts above give 5, 3 and
        // 0.
        List<DictDTO> srmContractStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmContractStatus", TenantContext.getTenant());
        for (DictDTO status : srmContractStatus) {
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "contractStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }



    /**
     * 通过列表页页签数量查询
     *
     * @param purchaseContractHead
     * @param req
     * @return
     */
    @Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
    @GetMapping(value = "/countsimple")
    @PermissionDataView(businessType = "contractSimple")
    @RequiresPermissions("contract#purchaseContractHead:list")
    public Result<?> queryTabsCountSimple(PurchaseContractHead purchaseContractHead, HttpServletRequest req) {
        // Same tab computation as /counts, restricted to contract type "3" to match /listSimple.
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseContractHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseContractHead, req.getParameterMap());
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        // Uses the participateSimpleQuantity alias, so the grouped count lands in that property
        // instead of participateQuantity.
        queryWrapper.select("contract_status", "count(0) as participateSimpleQuantity");
        queryWrapper.lambda().eq(PurchaseContractHead::getContractType,"3");
        queryWrapper.groupBy("contract_status");
        List<PurchaseContractHead> simple_list = service.list(queryWrapper);
        Map<String, Integer> countMap = simple_list.stream()
                .collect(Collectors.toMap(PurchaseContractHead::getContractStatus, PurchaseContractHead::getParticipateSimpleQuantity));
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "contractStatus", null, all));
        // The simple list uses the same srmContractStatus dictionary as the full list for its
        // tabs.
        List<DictDTO> srmReviewStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmContractStatus", TenantContext.getTenant());
        for (DictDTO status : srmReviewStatus) {
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "contractStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }


    /**
     * 导出excel
     *
     * @param request
     * @return
     */
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("contract#purchaseContractHead:export")
    @PermissionDataOpt(businessType = "contract", beanClass = PurchaseContractHeadService.class)
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Excel export runs through the base controller's generic export, using
        // PurchaseContractHeadExportServiceImpl to produce the rows.
        return super.exportXls(request, object, PurchaseContractHeadExportServiceImpl.class);
    }


    /**
     * 分页收到的委派列表查询
     *
     * @param purchaseContractHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @GetMapping(value = "/listByAccept")
    @RequiresPermissions("contract#purchaseContractHead:list")
    @PermissionDataOpt(businessType = "contract", beanClass = PurchaseContractHeadService.class)
    @PermissionDataView(businessType = "contract")
    public Result<?> listByAccept(PurchaseContractHead purchaseContractHead,
                                  @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                  HttpServletRequest req) {
        // When the requested counterparty is the current tenant, the tenant is on the selling
        // side, so sale contracts are queried with the accounts swapped. Example: tenant T asking
        // for elsAccount=S, toElsAccount=T queries SaleContractHead with elsAccount=T and
        // toElsAccount=S.
        if (TenantContext.getTenant().equals(purchaseContractHead.getToElsAccount())) {
            SaleContractHead query = new SaleContractHead();
            BeanUtils.copyProperties(purchaseContractHead, query);
            query.setElsAccount(TenantContext.getTenant());
            query.setToElsAccount(purchaseContractHead.getElsAccount());
            QueryWrapper<SaleContractHead> queryWrapper = QueryGenerator.initQueryWrapper(query, req.getParameterMap());
            Page<SaleContractHead> page = new Page<SaleContractHead>(pageNo, pageSize);
            queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime);
            IPage<SaleContractHead> saleContractHeadIPage = saleContractHeadService.listByAccept(page, queryWrapper);
            return Result.ok(saleContractHeadIPage);
        }
        // Otherwise purchase contracts are listed as requested, and each record on the page is
        // then enriched with local currency and exchange rate.
        QueryWrapper<PurchaseContractHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseContractHead, req.getParameterMap());
        Page<PurchaseContractHead> page = new Page<PurchaseContractHead>(pageNo, pageSize);
        queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime);
        IPage<PurchaseContractHead> purchaseContractHeadIPage = purchaseContractHeadService.listByAccept(page, queryWrapper);
        // 本位币及汇率
        List<String> companyList = purchaseContractHeadIPage.getRecords().parallelStream().map(PurchaseContractHead::getCompany).distinct().collect(Collectors.toList());
        List<String> currencyList = purchaseContractHeadIPage.getRecords().parallelStream().filter(item -> StrUtil.isNotBlank(item.getCurrency())).map(PurchaseContractHead::getCurrency).distinct().collect(Collectors.toList());
        // Keeps only organization entries of category companyCode, keyed by orgCode; if a code
        // repeats, the later entry wins.
        Map<String, PurchaseOrganizationInfoDTO> organizationInfoDTOMap = invokeMainDataRpcService.listByElsAccountAndCode(TenantContext.getTenant(), companyList)
                .stream().filter(item -> "companyCode".equals(item.getOrgCategoryCode())).collect(Collectors.toMap(PurchaseOrganizationInfoDTO::getOrgCode, Function.identity(), (o1, o2) -> o2));
        // Rates are keyed "original_target". Example: a USD-to-CNY rate is stored under "USD_CNY".
        Map<String, BpExchangeRateDTO> exchangeRateDTOMap = invokeMainDataRpcService.getEffectiveRateByCurrencys(currencyList)
                .parallelStream().collect(Collectors.toMap(dto -> dto.getOriginalCurrency() + "_" + dto.getTargetCurrency(), Function.identity(), (o1, o2) -> o2));
        // Records whose company has no matching organization are skipped and keep their local
        // currency and rate unset.
        for (PurchaseContractHead record : purchaseContractHeadIPage.getRecords()) {
            PurchaseOrganizationInfoDTO organizationInfoDTO = organizationInfoDTOMap.get(record.getCompany());
            if (organizationInfoDTO == null) {
                continue;
            }
            record.setLocalCurrency(organizationInfoDTO.getChargeCurrency());
            // The lookup key runs from the contract currency to the company's charge currency,
            // matching the key format built above.
            String key = record.getCurrency() + "_" + record.getLocalCurrency();
            // Same currency gives rate "1"; otherwise the rate is the exchanged value as a plain
            // decimal string, along with its standard unit. With no matching rate, the rate stays
            // unset while the local currency is already filled.
            if (record.getLocalCurrency().equals(record.getCurrency())) {
                record.setExchangeRate("1");
            } else if (exchangeRateDTOMap.get(key) != null) {
                BpExchangeRateDTO bpExchangeRateDTO = exchangeRateDTOMap.get(key);
                record.setExchangeRate(bpExchangeRateDTO.getExchanged().toPlainString());
                record.setStandardUnit(bpExchangeRateDTO.getStandardUnit());
            }
        }
        return Result.ok(purchaseContractHeadIPage);
    }

    /**
     * 采购合同头-关闭
     *
     * @param head
     * @return
     */
    @Operation(summary = "采购合同头-关闭", description = "采购合同头-关闭")
    @PostMapping(value = "/close")
    @AutoLog(value = "合同管理-关闭")
    @RequiresPermissions("contract#purchaseContractHead:close")
    @PermissionDataOpt(businessType = "contract", beanClass = PurchaseContractHeadService.class)
    public Result<?> close(@RequestBody PurchaseContractHeadVO head) {
        // With the check flag set, checkClose may return a message; a non-blank message is
        // returned as an ok result with data true and no status change, and a later call with the
        // flag off skips the check.
        if (head.isCheck()) {
            String msg = purchaseContractHeadService.checkClose(head);
            if (!StrUtil.isBlank(msg)) {
                return Result.ok(msg, true);
            }
            // Supplement "1" closes the contract at once; any other or blank value only moves it
            // to confirming-closed. Both branches apply this same rule after the optional check.
            if (StrUtil.isNotBlank(head.getSupplement()) && head.getSupplement().equals("1")) {
                head.setContractStatus(ContractStatusEnum.CLOSED.getValue());
            } else {
                head.setContractStatus(ContractStatusEnum.CONFIRMING_CLOSED.getValue());
            }
            purchaseContractHeadService.updateStatus(head);
        } else {
            if (StrUtil.isNotBlank(head.getSupplement()) && head.getSupplement().equals("1")) {
                head.setContractStatus(ContractStatusEnum.CLOSED.getValue());
            } else {
                head.setContractStatus(ContractStatusEnum.CONFIRMING_CLOSED.getValue());
            }
            purchaseContractHeadService.updateStatus(head);
        }

        return commonSuccessResult(8);
    }

    /**
     * 周期内看板数据和走势图数据
     *
     * @param contractHead
     * @param req
     * @return
     */
    @Operation(summary = "查询供应商的合同数", description = "查询供应商的合同数")
    @GetMapping(value = "/countBySupplier")
    public Result<?> countBySupplier(PurchaseContractHead contractHead, HttpServletRequest req){
        // Request parameters are bound but unused; the board service computes the trend JSON by
        // itself.
        JSONObject jsonObj = contractBoardService.compareCountTrend();
        return Result.ok(jsonObj);
    }


    @Operation(summary = "合同状态-饼状图", description = "合同状态-饼状图")
    @GetMapping(value = "/countStatusPie")
    public Result<?> countStatusPie(PurchaseContractHead contractHead, HttpServletRequest req){
        // Like countBySupplier, ignores its parameters and returns the board service's status pie
        // JSON.
        JSONObject jsonObj= contractBoardService.countStatusPie();
        return Result.ok(jsonObj);
    }




    /**
     * Near-expiry contracts are those with expiry_date strictly between now and now plus two days.
     * Example: at 10:00 on day 1, the window ends at 10:00 on day 3; a contract expiring exactly
     * now falls into neither count.
     */
    @Operation(summary ="临期", description ="临期")
    @GetMapping(value = "/comingOfAge")
    public Result<?> comingOfAge(PurchaseContractHead purchaseContractHead, HttpServletRequest req) {
        List<CountDTO> result=new ArrayList<>();
        Calendar calendar=Calendar.getInstance();
        // 临期：两天内到期
        calendar.add(Calendar.DATE, 2);
        Date date = calendar.getTime();
        Calendar calendar1 = Calendar.getInstance();
        Date nowDate = calendar1.getTime();
        // Counts are the sizes of fully loaded lists, so every matching row is fetched just to be
        // counted.
        List<PurchaseContractHead> list = service.query().lt("expiry_date", date).gt("expiry_date", nowDate).list();
        result.add(new CountDTO(I18nUtil.translate("i18n_alert_neJA_27782f6f","合同临期"), "itemStatus", null, list.size(), "", ""));

        // Expired means expiry_date strictly before now; rows with no expiry date match neither
        // comparison.
        List<PurchaseContractHead> list1 = service.query().lt("expiry_date", nowDate).list();
        result.add(new CountDTO(I18nUtil.translate("i18n_alert_neuA_2778aaf3","合同到期"), "itemStatus", null, list1.size(), "", ""));

       return Result.ok(result);
    }

    /**
     * Groups contracts by contract_type and carries each group's count in the fbk1 property, which
     * is converted to Integer for the chart.
     */
    @Operation(summary ="临期", description ="临期")
    @GetMapping(value = "/contractTypeDistribution")
    public Result<?> contractTypeDistribution(PurchaseContractHead purchaseContractHead, HttpServletRequest req) {
        List<PurchaseContractHead> list = service.query().select("contract_type","count(*) as fbk1").groupBy("contract_type").list();
        // Each type code is replaced by its srmContractType dictionary text, one remote lookup per
        // group.
        list.stream().forEach(contractType -> {
            String srmContractType = SrmRpcUtil.getExecuteServiceImpl(DictRpcService.class).queryDictTextByKey("srmContractType", contractType.getContractType(), TenantContext.getTenant());
            contractType.setContractType(srmContractType);
        });

        // Output shape: {"type":"pie","seriesData":[{"data":[{"name":text,"value":count},...]}]},
        // with a single series holding one slice per type.
        JSONObject outerJson = new JSONObject();

        JSONArray seriesDataArray = new JSONArray();
        JSONObject seriesDataObject = new JSONObject();
        JSONArray dataArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            JSONObject dataObject1 = new JSONObject();
            dataObject1.put("name", list.get(i).getContractType());
            dataObject1.put("value", Integer.valueOf(list.get(i).getFbk1()));
            dataArray.add(dataObject1);

        }
        seriesDataObject.put("data", dataArray);
        seriesDataArray.add(seriesDataObject);
        outerJson.put("seriesData", seriesDataArray);
        outerJson.put("type", "pie");
        return Result.ok(outerJson);
    }

    @Operation(summary ="临期", description ="临期")
    @GetMapping(value = "/contractCompletionRatio")
    public Result<?> contractCompletionRatio(PurchaseContractHead purchaseContractHead, HttpServletRequest req) {
        // Splits all rows in two by contract_status "6": those with it are reported under the
        // completed label, all others under the unfinished label.
        List<PurchaseContractHead> list = service.query().ne("contract_status", "6").list();
        List<PurchaseContractHead> list1 = service.query().eq("contract_status", "6").list();
        JSONObject outerJson = new JSONObject();
        JSONArray seriesDataArray = new JSONArray();
        JSONObject seriesDataObject = new JSONObject();
        JSONArray dataArray = new JSONArray();
        // Always exactly two slices, unfinished first, in the same pie JSON shape as
        // contractTypeDistribution.
        JSONObject dataObject1 = new JSONObject();
        dataObject1.put("name", I18nUtil.translate("i18n_field_LML_18ebcae","未完成"));
        dataObject1.put("value", Integer.valueOf(list.size()));
        dataArray.add(dataObject1);
        JSONObject dataObject2 = new JSONObject();
        dataObject2.put("name", I18nUtil.translate("i18n_field_IML_16c2176","已完成"));
        dataObject2.put("value", Integer.valueOf(list1.size()));
        dataArray.add(dataObject2);
        seriesDataObject.put("data", dataArray);
        seriesDataArray.add(seriesDataObject);
        outerJson.put("seriesData", seriesDataArray);
        outerJson.put("type", "pie");
        return Result.ok(outerJson);
    }
}
