/*
 * Exposes REST endpoints for electronic-signature records, all scoped to the tenant account read
 * from TenantContext. Paged listing shows records either from the tenant's own side or, for sent
 * records, from the counter-party side. Create, edit and delete copy the request view into the
 * entity and hand it, with separate buyer and seller signer lists, to ElsEsignService. The detail
 * view assembles the record, its signers split by role, attachments and a contract type, while the
 * signer lookup resolves the two accounts of a contract, order or confirmation document. Workflow
 * actions and file downloads are passed straight to the services, except the order download, which
 * streams a report fetched from a report server.
 */
package com.selbelor.modules.electronsign.esign.controller;

import cn.hutool.core.io.StreamProgress;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;
import com.selbelor.modules.electronsign.esign.entity.ElsEnterpriseCertificationInfo;
import com.selbelor.modules.electronsign.esign.entity.ElsEsign;
import com.selbelor.modules.electronsign.esign.entity.ElsSigners;
import com.selbelor.modules.electronsign.esign.enumerate.EsignBusTypeEnum;
import com.selbelor.modules.electronsign.esign.enums.SrmPrintBussinessTypeEnum;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeBaseRpcService;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeFinanceRpcService;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeOrderRpcService;
import com.selbelor.modules.electronsign.esign.service.ElsEnterpriseCertificationInfoService;
import com.selbelor.modules.electronsign.esign.service.ElsEsignService;
import com.selbelor.modules.electronsign.esign.service.ElsSignersService;
import com.selbelor.modules.electronsign.esign.vo.ElsEsignVO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.reconciliation.api.dto.ReconciliationConfirmationDTO;
import com.selbelor.modules.system.dto.ElsPrintConfigDTO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.annotation.Resource;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import org.apache.shiro.authz.annotation.Logical;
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
 * @Description: 电子签章
 */
@RestController
@RequestMapping("/esign/elsEsign")
@Tag(name = "电子签章")
public class ElsEsignController extends BaseController<ElsEsign, ElsEsignService> {
    /**
     * Services for the signature head, its signer rows and enterprise certification records; the
     * last feeds the signer candidate list in getSignerlist.
     */
    @Autowired
    private ElsEsignService elsEsignService;
    @Autowired
    private ElsSignersService elsSignersService;
    @Autowired
    private ElsEnterpriseCertificationInfoService elsEnterpriseCertificationInfoService;
    /**
     * RPC clients used to load orders, reconciliation confirmations and print configuration from
     * other modules when resolving accounts or downloading.
     */
    @Autowired
    private EsignInvokeOrderRpcService esignInvokeOrderRpcService;
    @Resource
    private EsignInvokeFinanceRpcService esignInvokeFinanceRpcService;
    @Autowired
    private EsignInvokeBaseRpcService esignInvokeBaseRpcService;
    @Autowired
    private PurchaseContractHeadService purchaseContractHeadService;
    /**
     * 分页列表查询
     *
     * @param elsEsign
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("esign#esignFlow:list")
    @PermissionDataView(businessType = "eSign")
    public Result<?> queryPageList(ElsEsign elsEsign,
            @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
            @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
            HttpServletRequest req) {
        // QueryGenerator turns the bound entity fields and raw request parameters into conditions;
        // the tenant condition is added afterwards, so it is ANDed onto whatever filters the
        // caller sent.
        QueryWrapper<ElsEsign> queryWrapper = QueryGenerator.initQueryWrapper(elsEsign, req.getParameterMap());
        Page<ElsEsign> page = new Page<ElsEsign>(pageNo, pageSize);
        // Limits the page to records whose initiating account is the current tenant; saleList uses
        // the counter-party column instead.
        queryWrapper.eq("els_account",TenantContext.getTenant());
        IPage<ElsEsign> pageList = elsEsignService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/saleList")
    @RequiresPermissions("esign#saleEsignFlow:list")
    public Result<?> saleList(ElsEsign elsEsign,
            @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
            @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
            HttpServletRequest req) {
        QueryWrapper<ElsEsign> queryWrapper = QueryGenerator.initQueryWrapper(elsEsign, req.getParameterMap());
        Page<ElsEsign> page = new Page<ElsEsign>(pageNo, pageSize);
        // On the receiving side a record is listed only when the current tenant is its
        // to_els_account and its send_status equals "1", so records in any other status stay out
        // of this list.
        queryWrapper.eq("to_els_account",TenantContext.getTenant());
        queryWrapper.eq("send_status","1");
        IPage<ElsEsign> pageList = elsEsignService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param elsEsignPage
     * @return
     */
    @AutoLog(busModule = "电子签章", value = "添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @SrmValidated
    @RequiresPermissions(value = {"esign#esignFlow:edit","esign#saleEsignFlow:signer","esign#saleEsignFlow:signDoc"},logical = Logical.OR)
    public Result<?> add(@RequestBody ElsEsignVO elsEsignPage) {
        //创建电子签章
        ElsEsign elsEsign = new ElsEsign();
        // BeanUtils copies only properties whose names and types match; the two signer lists are
        // read from the view and passed to saveMain as separate arguments.
        BeanUtils.copyProperties(elsEsignPage, elsEsign);
        elsEsignService.saveMain(elsEsign, elsEsignPage.getPurchaseSignersList(), elsEsignPage.getSaleSignersList());
        // The same entity instance given to saveMain is returned, so any values the service sets
        // on it show in the response.
        return Result.ok(elsEsign);
    }

    /**
     * 编辑
     *
     * @param elsEsignPage
     * @return
     */
    @AutoLog(busModule = "电子签章", value = "编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions(value = {"esign#esignFlow:edit","esign#saleEsignFlow:signer","esign#saleEsignFlow:signDoc"},logical = Logical.OR)
    public Result<?> edit(@RequestBody ElsEsignVO elsEsignPage) {
        ElsEsign elsEsign = new ElsEsign();
        BeanUtils.copyProperties(elsEsignPage, elsEsign);
        // Unlike add, edit also forwards the seller-side attachments to the service along with
        // both signer lists.
        elsEsignService.updateMain(elsEsign, elsEsignPage.getPurchaseSignersList(), elsEsignPage.getSaleSignersList(),elsEsignPage.getSaleAttachments());
        return super.commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "电子签章", value = "通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions(value = "esign#esignFlow:cancel")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {

        // Removal, including any dependent rows, is left to delMain; this endpoint only passes the
        // id.
        elsEsignService.delMain(id);
        return super.commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "电子签章", value = "批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions(value = "esign#esignFlow:cancel")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Ids arrive as one comma-separated string; for example "a,b,c" becomes a fixed-size list
        // of three, and "a,b," drops the trailing empty part and gives two.
        this.elsEsignService.delBatchMain(Arrays.asList(ids.split(",")));
        return super.commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions(value = {"esign#esignFlow:detail","esign#saleEsignFlow:detail"},logical = Logical.OR)
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        ElsEsign elsEsign = elsEsignService.getById(id);
        // Starts empty, so the view carries "" unless the record is a contract with a linked
        // contract head that exists.
        String contractType = "";
        // The contract head is looked up only when busType is "contract" and relationId is not
        // blank.
        if (elsEsign != null && "contract".equals(elsEsign.getBusType()) && StrUtil.isNotBlank(elsEsign.getRelationId())) {
            PurchaseContractHead purchaseContractHeadDTO = purchaseContractHeadService.getById(elsEsign.getRelationId());
            if (purchaseContractHeadDTO != null) {
                contractType = purchaseContractHeadDTO.getContractType();
            }
        }
        ElsEsignVO elsEsignVO = new ElsEsignVO();
        // Spring's copyProperties fills the view from the entity; contract type, signers and
        // attachments are then set on top.
        BeanUtils.copyProperties(elsEsign, elsEsignVO);
        elsEsignVO.setContractType(contractType);
        // One wrapper is reused for both signer queries: first buyer-side rows (role_type "0"),
        // then seller-side rows (role_type "1").
        QueryWrapper<ElsSigners> wrapper = new QueryWrapper<>();
        wrapper.eq("head_id",id);
        wrapper.eq("role_type", "0");//采购方签署人
        elsEsignVO.setPurchaseSignersList(elsSignersService.list(wrapper));
        // clear() drops the earlier conditions, which is why head_id is added again; without it
        // the second query would require role_type "0" and "1" at once and return no rows.
        wrapper.clear();
        wrapper.eq("head_id",id);
        wrapper.eq("role_type", "1");//销售方签署人
        elsEsignVO.setSaleSignersList(elsSignersService.list(wrapper));
        // Attachment services are resolved at call time through SrmRpcUtil, and both lists are
        // keyed by the signature record id.
        elsEsignVO.setPurchaseAttachments(SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(elsEsign.getId()));
        elsEsignVO.setSaleAttachments(SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectByMainId(elsEsign.getId()));

        return Result.ok(elsEsignVO);
    }

    /**
     * 通过电子签章id查询签署人
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过电子签章id查询签署人", description = "通过电子签章id查询签署人")
    @GetMapping(value = "/queryElsSignersByMainId")
    @RequiresPermissions(value = {"esign#esignFlow:detail","esign#saleEsignFlow:detail"},logical = Logical.OR)
    public Result<?> queryElsSignersListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns every signer row of the record, for both roles, unpaged.
        List<ElsSigners> elsSignersList = elsSignersService.selectByMainId(id);
        return Result.ok(elsSignersList);
    }

    /**
     * 查询签署人列表
     *
     * @param id
     * @param signer
     * @param createdAccount
     * @param pageNo
     * @param pageSize
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping("/getSignerlist")
    @RequiresPermissions(value = {"esign#esignFlow:detail","esign#saleEsignFlow:detail"},logical = Logical.OR)
    public Result<?> getSignerlist(
            @RequestParam(name = "id", required = true) String id,
            @RequestParam(name = "signer", required = true) String signer,
            @RequestParam(name = "createdAccount", required = false) String createdAccount,
            @RequestParam(name = "busType", required = false) String busType,
            @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
            @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize) {
        // Both accounts stay null when busType is absent or matches none of the three handled
        // types, and that null is then used as the account filter.
        String elsAccount = null;
        String toElsAccount = null;
        // Each branch loads the source document for its type and copies its two accounts; if the
        // document is missing, a translated error result is returned and no page query runs.
        if (EsignBusTypeEnum.CONTRACT.getValue().equals(busType)) {
            //采购合同
            PurchaseContractHead contractHead = purchaseContractHeadService.getById(id);
            if (contractHead == null) {
                return Result.error(I18nUtil.translate("i18n_alert_nexMK_c78c1619","合同不存在"));
            }
            elsAccount = contractHead.getElsAccount();
            toElsAccount = contractHead.getToElsAccount();
        } else if (EsignBusTypeEnum.ORDER.getValue().equals(busType)) {
            // 采购订单
            PurchaseOrderHeadDTO purchaseOrderHeadDTO = esignInvokeOrderRpcService.getPurchaseOrderById(id);
            if (purchaseOrderHeadDTO == null) {
                return Result.error(I18nUtil.translate("i18n_alert_ItxMK_d6bfc0ca","订单不存在"));
            }
            elsAccount = purchaseOrderHeadDTO.getElsAccount();
            toElsAccount = purchaseOrderHeadDTO.getToElsAccount();
        } else if (EsignBusTypeEnum.RECONCILIATION_CONFIRMATION.getValue().equals(busType)) {
            // 对账确认函
            ReconciliationConfirmationDTO reconciliationConfirmation = esignInvokeFinanceRpcService.getPurchaseReconciliationConfirmationById(id);
            if (reconciliationConfirmation == null) {
                return Result.error(I18nUtil.translate("i18n_alert_RLxxMK_577f2c76","确认函不存在"));
            }
            elsAccount = reconciliationConfirmation.getElsAccount();
            toElsAccount = reconciliationConfirmation.getToElsAccount();
        }
        Page<ElsEnterpriseCertificationInfo> page = new Page<>(pageNo, pageSize);
        QueryWrapper<ElsEnterpriseCertificationInfo> wrapper = new QueryWrapper<>();
        // Only the exact value "purchase" picks the document's els_account; any other signer
        // value, including blank, picks its to_els_account.
        if ("purchase".equals(signer)) {
            wrapper.eq("els_account",elsAccount);
        } else {
            wrapper.eq("els_account",toElsAccount);
        }
        // The creator filter is added only for a non-blank createdAccount, so blank or missing
        // values list candidates from all creators.
        if (StrUtil.isNotBlank(createdAccount)) {
            wrapper.eq("created_account",createdAccount);
        }
        // Only certification records that already carry an org_id are offered as signer
        // candidates.
        wrapper.isNotNull("org_id");
        IPage<ElsEnterpriseCertificationInfo> pageList = elsEnterpriseCertificationInfoService.page(page,wrapper);
        return Result.ok(pageList);
    }

    /**
     * 关键字定位
     *
     * @param elsAccount
     * @param filesId    文件id
     * @param signWord
     * @return
     */
    @AutoLog(busModule = "电子签章", value = "关键字定位")
    @Operation(summary = "关键字定位", description = "关键字定位")
    @GetMapping(value = "/keyWordToAera")
    @RequiresPermissions(value = {"esign#esignFlow:initiate","esign#saleEsignFlow:signer","esign#saleEsignFlow:signDoc"},logical = Logical.OR)
    public Result<?> keyWordToAera(@RequestParam(name = "elsAccount", required = true) String elsAccount,
            @RequestParam(name = "filesId", required = true) String filesId,
            @RequestParam(name = "signWord", required = true) String signWord) {
        // A transient ElsSigners carries the three request values into the service, which builds
        // the whole result.
        ElsSigners signers = new ElsSigners();
        signers.setElsAccount(elsAccount);
        signers.setFilesId(filesId);
        signers.setSignWord(signWord);
        return elsSignersService.keyWordToAera(signers);
    }

    /**
     * 退回
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "电子签章", value = "退回")
    @Operation(summary = "退回", description = "退回")
    @GetMapping(value = "/sendBack")
    @RequiresPermissions(value = "esign#esignFlow:back")
    public Result<?> sendBack(@RequestParam(name = "id", required = true) String id) {
        // Send-back takes only the id here; all status handling and the returned Result come from
        // the service.
        return elsEsignService.sendBack(id);
    }

    /**
     * 撤销
     *
     * @param id
     * @param reason
     * @return
     */
    @AutoLog(busModule = "电子签章", value = "撤销")
    @Operation(summary = "撤销", description = "撤销")
    @GetMapping(value = "/backout")
    @RequiresPermissions(value = "esign#esignFlow:cancel")
    public Result<?> backout(@RequestParam(name = "id", required = true) String id, @RequestParam(name = "reason", required = true) String reason) {
        // The reason is required by the endpoint and passed unchanged with the id.
        return elsEsignService.backout(id, reason);
    }

    /**
     * 签署文档下载
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "电子签章", value = "签署文档下载")
    @Operation(summary = "签署文档下载", description = "签署文档下载")
    @GetMapping(value = "/signFileDownload")
    @RequiresPermissions(value = {"esign#esignFlow:down","esign#saleEsignFlow:down"}, logical = Logical.OR)
    public Result<?> signFileDownload(@RequestParam(name = "id", required = true) String id) {
        // The result is whatever the service returns for the record's signed file.
        return elsEsignService.signFileDownload(id);
    }

    /**
     * 待签署文档预览
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "电子签章", value = "待签署文档预览")
    @Operation(summary = "待签署文档预览", description = "待签署文档预览")
    @GetMapping(value = "/viewEsignFile")
    @RequiresPermissions(value = {"esign#esignFlow:down","esign#saleEsignFlow:down"}, logical = Logical.OR)
    public Result<?> viewEsignFile(@RequestParam(name = "id", required = true) String id) {
        // Previews the file waiting to be signed; the service produces the returned Result.
        return elsEsignService.viewEsignFile(id);
    }

    /**
     * 单据签署文档下载
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "电子签章", value = "单据签署文档下载")
    @Operation(summary = "单据签署文档下载", description = "单据签署文档下载")
    @GetMapping(value = "/busSignFileDownload")
    @RequiresPermissions(value = {"esign#esignFlow:down","esign#saleEsignFlow:down"}, logical = Logical.OR)
    public Result<?> busSignFileDownload(@RequestParam(name = "id", required = true) String id,
            @RequestParam(name = "busType", required = true) String busType) {
        // Here id refers to a business document whose kind is given by busType, not to a signature
        // record.
        return elsEsignService.busSignFileDownload(id, busType);
    }

    /**
     * 流程查询
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "电子签章", value = "流程查询")
    @Operation(summary = "流程查询", description = "流程查询")
    @GetMapping(value = "/flowQuery")
    @RequiresPermissions(value = "esign#esignFlow:statusQuery")
    public Result<?> flowQuery(@RequestParam(name = "id", required = true) String id) {
        // Status lookup is done entirely by the service for the given record id.
        return elsEsignService.flowQuery(id);
    }

    /**
     * Streams an order print from a report server into the response. Nothing is written when the
     * print type for the account is not "ureport", and a missing print configuration throws before
     * any header is set.
     */
    @GetMapping(value = {"/downloadOrder"})
    @RequiresPermissions(value = {"esign#esignFlow:down", "esign#saleEsignFlow:down"}, logical = Logical.OR)
    public void download(@RequestParam(name = "id", required = true) String id, @RequestParam(name = "token", required = false) String token, @RequestParam(name = "reportUrl",required = true) String reportUrl, @RequestParam(name = "createAccount", required = true) String createAccount, @RequestParam(name = "fileName", required = false) String fileName, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The caller's raw Cookie header is forwarded unchanged on the outbound request to the
        // report server.
        String cookie = request.getHeader("cookie");
        InputStream inputStream = null;
        OutputStream outputStream = null;
        // Without a token parameter, the X-Access-Token header is used; the name match is exact
        // and case-sensitive, and if no match is found token stays as given, so a null is appended
        // to the URL as the text "null".
        if (ConvertUtils.isEmpty(token)) {
            Enumeration<String> headerNames = request.getHeaderNames();
            while(headerNames.hasMoreElements()) {
                String name = (String)headerNames.nextElement();
                if ("X-Access-Token".equals(name)) {
                    token = request.getHeader(name);
                }
            }
        }
        // Print settings are looked up by the createAccount parameter with the ORDER print
        // business type, not by the caller's tenant.
        ElsPrintConfigDTO printConfigDTO = esignInvokeBaseRpcService.getElsPrintConfigByBusType(createAccount, SrmPrintBussinessTypeEnum.ORDER.getValue());
        if (printConfigDTO == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_RRfWERWFWShIKQI_7542006f","缺少打印配置数据，无法下载文件"));
        } else {
            if ("ureport".equals(printConfigDTO.getPrintType())) {
                // URI.create throws IllegalArgumentException on malformed text, before the try
                // block. The check then requires an http or https scheme and a host equal,
                // ignoring case, to the server name of this request; any other scheme or host
                // throws a download-failed error that includes the URL.
                URI reportUri = URI.create(reportUrl);
                if (!("http".equalsIgnoreCase(reportUri.getScheme()) || "https".equalsIgnoreCase(reportUri.getScheme()))
                        || !request.getServerName().equalsIgnoreCase(reportUri.getHost())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_title_fileDownloadFailed","文件下载失败：") + reportUrl);
                }
                try {
                    // Headers are set before the output stream is obtained and written to, because
                    // they cannot change once the body starts and the response is committed.
                    response.setHeader("Content-Type", "application/octet-stream");
                    // The UTF-8 bytes of the name are reread as ISO-8859-1, so every byte becomes
                    // one header character; for example, a name of two Chinese characters gives
                    // six bytes and a six-character header value.
                    response.setHeader("Content-Disposition", fileName == null ? "attachment" : "attachment;fileName=" + new String(fileName.getBytes("UTF-8"), "iso-8859-1"));
                    outputStream = response.getOutputStream();
                    StringBuffer url = new StringBuffer();
                    // The request URL is the given base, then a fixed preview path, then _u=mysql:
                    // with the configured print name, then the token and id. All values are
                    // appended as they are, with no URL encoding.
                    url.append(reportUrl).append("/els/report/ureport/preview?_u=mysql:").append(printConfigDTO.getPrintName()).append("&token=").append(token).append("&id=").append(id);
                    // The GET request runs synchronously and carries the forwarded cookie.
                    HttpResponse httpResponse = HttpRequest.get(url.toString()).header("cookie", cookie).execute();
                    // The report body is copied into the servlet output stream, and the true flag
                    // closes that stream afterwards; the progress callbacks do nothing.
                    httpResponse.writeBody(outputStream, true, new StreamProgress() {
                        public void start() {
                        }
                        public void finish() {
                        }
                        public void progress(long total, long progressSize) {
                        }
                    });
                } catch (Exception e) {
                    // Any failure while writing headers, calling the report server or copying the
                    // body becomes a download-failed error built from the exception message.
                    throw new ELSBootException(I18nUtil.translate("i18n_title_fileDownloadFailed","文件下载失败：") + e.getMessage());
                }
            }
        }
    }

}
