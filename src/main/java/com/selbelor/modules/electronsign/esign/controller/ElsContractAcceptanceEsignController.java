/*
 * Exposes REST endpoints for acceptance e-signature flows and maps each request onto
 * ElsContractAcceptanceEsignService and its companion services. List queries are scoped by the
 * current tenant from TenantContext: the purchaser list filters on els_account and a send status
 * of 1, and the sale list filters on to_els_account. Add and edit copy the request VO into the
 * entity and pass it, with the purchaser and supplier signer lists, to the service. Detail
 * reassembles the head, both signer groups and attachments into a VO. Flow operations (upload,
 * one-step create, start, archive, send back, cancel, preview, download, status query) delegate
 * straight to the service, and an unauthenticated callback passes the signing platform's JSON to
 * esignSigner.
 */
package com.selbelor.modules.electronsign.esign.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.contract.entity.SaleContractAcceptance;
import com.selbelor.modules.contract.service.SaleContractAcceptanceService;
import com.selbelor.modules.electronsign.esign.entity.ElsContractAcceptanceEsign;
import com.selbelor.modules.electronsign.esign.entity.ElsContractAcceptanceSigners;
import com.selbelor.modules.electronsign.esign.entity.ElsEnterpriseCertificationInfo;
import com.selbelor.modules.electronsign.esign.enumerate.EsignBusTypeEnum;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeFinanceRpcService;
import com.selbelor.modules.electronsign.esign.service.ElsContractAcceptanceEsignService;
import com.selbelor.modules.electronsign.esign.service.ElsContractAcceptanceSignersService;
import com.selbelor.modules.electronsign.esign.service.ElsEnterpriseCertificationInfoService;
import com.selbelor.modules.electronsign.esign.vo.ElsContractAcceptanceEsignVO;
import com.selbelor.modules.reconciliation.api.dto.ReconciliationConfirmationDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.micrometer.core.instrument.util.StringUtils;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.authz.annotation.Logical;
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
 * @Description: 验收签署流程管理
 */
@RestController
@RequestMapping("/esign/elsContractAcceptanceEsign")
@Api(tags = "验收签署流程管理")
public class ElsContractAcceptanceEsignController extends BaseController<ElsContractAcceptanceEsign, ElsContractAcceptanceEsignService> {

    /**
     * Used only by the callback endpoint, to record the raw payload before it is processed.
     */
    private static final Logger log = LoggerFactory.getLogger(ElsContractAcceptanceEsignController.class);
    @Autowired
    private ElsContractAcceptanceEsignService elsContractAcceptanceEsignService;
    @Autowired
    private ElsContractAcceptanceSignersService elsContractAcceptanceSignersService;
    @Autowired
    private ElsEnterpriseCertificationInfoService elsEnterpriseCertificationInfoService;
    /**
     * Used only by getSignerlist, to load a reconciliation confirmation when busType selects that
     * business type.
     */
    @Resource
    private EsignInvokeFinanceRpcService esignInvokeFinanceRpcService;
    /**
     * Used by queryById to load the attachment lists by head id.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Used by getSignerlist to load the acceptance head when busType is the contract acceptance
     * type.
     */
    @Autowired
    private SaleContractAcceptanceService saleContractAcceptanceService;

    /**
     * Purchaser-side paged list. Filters generated from the request are extended with the current
     * tenant's els_account and a send_status of "1", so only records this tenant has sent are
     * returned.
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("esign#contractAcceptanceEsign:list")
    @PermissionDataView(businessType = "eSign")
    public Result<?> queryPageList(ElsContractAcceptanceEsign elsEsign, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        // QueryGenerator builds the conditions from the bound entity fields together with the raw
        // request parameter map.
        QueryWrapper<ElsContractAcceptanceEsign> queryWrapper = QueryGenerator.initQueryWrapper(elsEsign, req.getParameterMap());
        // MyBatis-Plus pages are 1-based. For example, pageNo 2 with pageSize 10 selects rows 11
        // to 20.
        Page<ElsContractAcceptanceEsign> page = new Page<ElsContractAcceptanceEsign>(pageNo, pageSize);
        queryWrapper.eq("els_account",TenantContext.getTenant());
        // The status is compared as the string "1", not as a number.
        queryWrapper.eq("send_status","1");
        IPage<ElsContractAcceptanceEsign> pageList = elsContractAcceptanceEsignService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * Supplier-side paged list. It matches records addressed to the current tenant through
     * to_els_account, has no send_status filter and carries no PermissionDataView annotation.
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/saleList")
    @RequiresPermissions("esign#saleContractAcceptanceEsign:list")
    public Result<?> saleList(ElsContractAcceptanceEsign elsEsign, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        QueryWrapper<ElsContractAcceptanceEsign> queryWrapper = QueryGenerator.initQueryWrapper(elsEsign, req.getParameterMap());
        Page<ElsContractAcceptanceEsign> page = new Page<ElsContractAcceptanceEsign>(pageNo, pageSize);
        queryWrapper.eq("to_els_account", TenantContext.getTenant());
        IPage<ElsContractAcceptanceEsign> pageList = elsContractAcceptanceEsignService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * Creates a flow head from the VO. Matching properties are copied into a fresh entity, and the
     * purchaser and supplier signer lists are read from the VO and passed separately to saveMain.
     * The response holds the entity handed to saveMain, not the VO.
     */
    @AutoLog(busModule = "验收签署流程管理",value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @SrmLength
    @RequiresPermissions(value = {"esign#contractAcceptanceEsign:signer","esign#contractAcceptanceEsign:signDoc","esign#saleContractAcceptanceEsign:initiate"},logical = Logical.OR)
    public Result<?> add(@RequestBody ElsContractAcceptanceEsignVO elsEsignPage) {
        ElsContractAcceptanceEsign elsEsign = new ElsContractAcceptanceEsign();
        BeanUtils.copyProperties(elsEsignPage, elsEsign);
        elsContractAcceptanceEsignService.saveMain(elsEsign, elsEsignPage.getPurchaseSignersList(), elsEsignPage.getSaleSignersList());
        return Result.ok(elsEsign);
    }

    /**
     * Updates a flow through updateMain. Unlike add, it also passes the VO's sale attachments. It
     * replies with the shared success result for code 3 instead of echoing the entity.
     */
    @AutoLog(busModule = "验收签署流程管理",value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions(value = {"esign#contractAcceptanceEsign:signer","esign#contractAcceptanceEsign:signDoc","esign#saleContractAcceptanceEsign:initiate"},logical = Logical.OR)
    public Result<?> edit(@RequestBody ElsContractAcceptanceEsignVO elsEsignPage) {
        ElsContractAcceptanceEsign elsEsign = new ElsContractAcceptanceEsign();
        BeanUtils.copyProperties(elsEsignPage, elsEsign);
        elsContractAcceptanceEsignService.updateMain(elsEsign, elsEsignPage.getPurchaseSignersList(), elsEsignPage.getSaleSignersList(), elsEsignPage.getSaleAttachments());
        return commonSuccessResult(3);
    }

    /**
     * Removal goes through delMain rather than a plain removeById, so the service decides what
     * dependent data goes with the head. It is guarded by the cancel permission.
     */
    @AutoLog(busModule = "验收签署流程管理",value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("esign#saleContractAcceptanceEsign:cancel")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        elsContractAcceptanceEsignService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * Builds the detail view. The head is copied into a VO, then signers are loaded in two queries
     * split by role_type, and attachments are fetched by the head's id.
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions(value = {"esign#contractAcceptanceEsign:detail","esign#saleContractAcceptanceEsign:detail"},logical = Logical.OR)
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        ElsContractAcceptanceEsign elsEsign = elsContractAcceptanceEsignService.getById(id);
        ElsContractAcceptanceEsignVO elsEsignVO = new ElsContractAcceptanceEsignVO();
        BeanUtils.copyProperties(elsEsign, elsEsignVO);

        // role_type 0: purchaser signers, 1: supplier signers
        QueryWrapper<ElsContractAcceptanceSigners> wrapper = new QueryWrapper<>();
        wrapper.eq("head_id", id);
        wrapper.eq("role_type", "0");
        List<ElsContractAcceptanceSigners> purchaseSignersList = elsContractAcceptanceSignersService.list(wrapper);
        elsEsignVO.setPurchaseSignersList(purchaseSignersList);

        // Clearing is required before the second query. Without it, the conditions would
        // accumulate into role_type = 0 AND role_type = 1, and the supplier list would always be
        // empty.
        wrapper.clear();
        wrapper.eq("head_id", id);
        wrapper.eq("role_type", "1");
        List<ElsContractAcceptanceSigners> saleSignersList = elsContractAcceptanceSignersService.list(wrapper);
        elsEsignVO.setSaleSignersList(saleSignersList);

        // Both attachment lists are looked up with the head's id through the base RPC service.
        elsEsignVO.setPurchaseAttachments(invokeBaseRpcService.selectPurchaseAttachmentByMainId(elsEsign.getId()));
        elsEsignVO.setSaleAttachments(invokeBaseRpcService.selectPurchaseAttachmentByMainId(elsEsign.getId()));

        return Result.ok(elsEsignVO);
    }

    /**
     * Returns the signers of a head as one list from selectByMainId, without the per-role split
     * that queryById performs.
     */
    @ApiOperation(value = "通过验收签署流程管理id查询签署人", notes = "通过验收签署流程管理id查询签署人")
    @GetMapping(value = "/queryElsSignersByMainId")
    @RequiresPermissions(value = {"esign#contractAcceptanceEsign:detail","esign#saleContractAcceptanceEsign:detail"},logical = Logical.OR)
    public Result<?> queryElsSignersListByMainId(@RequestParam(name = "id", required = true) String id) {
        List<ElsContractAcceptanceSigners> elsSignersList = elsContractAcceptanceSignersService.selectByMainId(id);
        return Result.ok(elsSignersList);
    }

    /**
     * Pages through enterprise certification records that can act as signers. The two parties'
     * accounts are first resolved from the business document selected by busType. The signer side
     * then decides which of the two accounts filters the certifications.
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/getSignerlist")
    @RequiresPermissions(value = {"esign#contractAcceptanceEsign:detail","esign#saleContractAcceptanceEsign:detail"},logical = Logical.OR)
    public Result<?> getSignerlist(@RequestParam(name = "id", required = true) String id,
                                   @RequestParam(name="signer", required = true) String signer,
                                   @RequestParam(name="createdAccount", required = false) String createdAccount,
                                   @RequestParam(name="busType", required = false) String busType,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize) {
        // Both accounts stay null unless busType matches one of the two business types handled
        // below.
        String elsAccount = null;
        String toElsAccount = null;
        // For contract acceptance, the id is a SaleContractAcceptance id. A missing record ends
        // the request with an error before any certification query runs.
        if(EsignBusTypeEnum.CONTRACT_ACCEPTANCE.getValue().equals(busType)){
            SaleContractAcceptance contractHead = saleContractAcceptanceService.getById(id);
            if (contractHead == null) {
                return Result.error("合同不存在");
            }
            elsAccount = contractHead.getElsAccount();
            toElsAccount = contractHead.getToElsAccount();
        }else if(EsignBusTypeEnum.RECONCILIATION_CONFIRMATION.getValue().equals(busType)){
            ReconciliationConfirmationDTO reconciliationConfirmation = esignInvokeFinanceRpcService.getSaleReconciliationConfirmationById(id);
            if (reconciliationConfirmation == null) {
                return Result.error(I18nUtil.translate("i18n_alert_RLxxMK_577f2c76", "确认函不存在"));
            }
            elsAccount = reconciliationConfirmation.getElsAccount();
            toElsAccount = reconciliationConfirmation.getToElsAccount();
        }
        Page<ElsEnterpriseCertificationInfo> page = new Page<ElsEnterpriseCertificationInfo>(pageNo, pageSize);
        QueryWrapper<ElsEnterpriseCertificationInfo> wrapper = new QueryWrapper<>();
        // A signer of "purchase" filters on the document's toElsAccount. Any other value filters
        // on its elsAccount. For example, signer "sale" on a document with elsAccount A and
        // toElsAccount B lists the certifications of A.
        if ("purchase".equals(signer)) {
            wrapper.eq("els_account", toElsAccount);
        } else {
            wrapper.eq("els_account", elsAccount);
        }
        // The created_account filter is applied only when a non-blank value is supplied, so an
        // empty string behaves like an absent parameter.
        if(StringUtils.isNotBlank(createdAccount)){
            wrapper.eq("created_account", createdAccount);
        }
        // Only certification records that already have an org_id are listed.
        wrapper.isNotNull("org_id");
        IPage<ElsEnterpriseCertificationInfo> pageList = elsEnterpriseCertificationInfoService.page(page, wrapper);
        return Result.ok(pageList);
    }

    /**
     * Resolves the position of a keyword in an uploaded file. A transient signer entity carries
     * the account, file id and search word into the service, whose Result is returned unchanged.
     */
    @AutoLog(busModule = "验收签署流程管理",value = "关键字定位")
    @ApiOperation(value = "关键字定位", notes = "关键字定位")
    @GetMapping(value = "/keyWordToAera")
    @RequiresPermissions("esign#saleContractAcceptanceEsign:initiate")
    public Result<?> keyWordToAera(@RequestParam(name = "elsAccount", required = true) String elsAccount,@RequestParam(name = "filesId", required = true) String filesId,
                                   @RequestParam(name = "signWord", required = true) String signWord){
        ElsContractAcceptanceSigners signers = new ElsContractAcceptanceSigners();
        signers.setElsAccount(elsAccount);
        signers.setFilesId(filesId);
        signers.setSignWord(signWord);
        return elsContractAcceptanceSignersService.keyWordToAera(signers);
    }

    /**
     * Returns a flow to the sender. The Result, including any error, comes straight from the
     * service.
     */
    @AutoLog(busModule = "验收签署流程管理",value = "退回")
    @ApiOperation(value = "退回", notes = "退回")
    @GetMapping(value = "/sendBack")
    @RequiresPermissions("esign#saleContractAcceptanceEsign:back")
    public Result<?> sendBack(@RequestParam(name = "id", required = true) String id){
        return elsContractAcceptanceEsignService.sendBack(id);
    }

    /**
     * Cancels a flow by id. The required reason is passed to the service together with the id.
     */
    @AutoLog(busModule = "验收签署流程管理",value = "撤销")
    @ApiOperation(value = "撤销", notes = "撤销")
    @GetMapping(value = "/backout")
    @RequiresPermissions("esign#saleContractAcceptanceEsign:cancel")
    public Result<?> backout(@RequestParam(name = "id", required = true) String id,@RequestParam(name = "reason", required = true) String reason){
        return elsContractAcceptanceEsignService.backout(id,reason);
    }

    /**
     * Downloads the signed documents of a flow. Any one of three download permissions, including
     * the contract acceptance module's own, is enough.
     */
    @AutoLog(busModule = "验收签署流程管理",value = "签署文档下载")
    @ApiOperation(value = "签署文档下载", notes = "签署文档下载")
    @GetMapping(value = "/signFileDownload")
    @RequiresPermissions(value = {"contractAcceptance#contractAcceptance:down","esign#contractAcceptanceEsign:down","esign#saleContractAcceptanceEsign:down"},logical = Logical.OR)
    public Result<?> signFileDownload(@RequestParam(name = "id", required = true) String id){
        return elsContractAcceptanceEsignService.signFileDownload(id);
    }

    /**
     * Uploads the document to be signed. The servlet request and response are handed to the
     * service unchanged, and any exception propagates to the framework.
     */
    @AutoLog(busModule = "电子签章",value = "文件上传")
    @PostMapping(value = "/fileCreate")
    @RequiresPermissions("esign#saleContractAcceptanceEsign:initiate")
    public Result<?> uploadFile(@RequestBody ElsContractAcceptanceEsignVO esign, HttpServletRequest request, HttpServletResponse response) throws Exception {
        return elsContractAcceptanceEsignService.uploadFile(esign, request, response);
    }

    /**
     * Previews the document that is waiting to be signed, for the flow with the given id.
     */
    @AutoLog(busModule = "验收签署流程管理",value = "待签署文档预览")
    @ApiOperation(value = "待签署文档预览", notes = "待签署文档预览")
    @GetMapping(value = "/viewEsignFile")
    @RequiresPermissions( "esign#saleContractAcceptanceEsign:down")
    public Result<?> viewEsignFile(@RequestParam(name = "id", required = true) String id){
        return elsContractAcceptanceEsignService.viewEsignFile(id);
    }

    /**
     * Downloads signed documents for a business document. busType tells the service which kind of
     * document the id refers to.
     */
    @AutoLog(busModule = "验收签署流程管理",value = "单据签署文档下载")
    @ApiOperation(value = "单据签署文档下载", notes = "单据签署文档下载")
    @GetMapping(value = "/busSignFileDownload")
    @RequiresPermissions("esign#saleContractAcceptanceEsign:down")
    public Result<?> busSignFileDownload(@RequestParam(name = "id", required = true) String id,@RequestParam(name = "busType", required = true) String busType){
        return elsContractAcceptanceEsignService.busSignFileDownload(id,busType);
    }

    /**
     * Queries the current state of the signing flow through the service.
     */
    @AutoLog(busModule = "验收签署流程管理",value = "流程查询")
    @ApiOperation(value = "流程查询", notes = "流程查询")
    @GetMapping(value = "/flowQuery")
    @RequiresPermissions("esign#saleContractAcceptanceEsign:statusQuery")
    public Result<?> flowQuery(@RequestParam(name = "id", required = true) String id){
        return elsContractAcceptanceEsignService.flowQuery(id);
    }

    /**
     * Receives signing-completed notifications from the e-signature platform. The path carries the
     * noToken segment and the method has no RequiresPermissions check. It returns nothing, so the
     * caller receives an empty body, and exceptions from esignSigner propagate.
     */
    @AutoLog("(e签宝)企业认证-签署人签署完成回调")
    @ApiOperation(value="签署人签署完成回调", notes="签署人签署完成回调")
    @PostMapping(value = "/noToken/callback/esign")
    public void noTokenCallbackEsign(@RequestBody JSONObject object){
        // The whole payload is logged before processing, so the raw input is still on record if
        // esignSigner fails.
        log.info("验收流程E签宝流程回调入参:[{}]", object.toJSONString());
        elsContractAcceptanceEsignService.esignSigner(object);
    }

    /**
     * Creates the signing flow in one step from the submitted VO and returns the service's Result.
     */
    @AutoLog(busModule = "电子签章",value = "一步签署发起")
    @PostMapping(value = "/createFlowOneStep")
    @RequiresPermissions("esign#saleContractAcceptanceEsign:initiate")
    public Result<?> createFlowOneStep(@RequestBody ElsContractAcceptanceEsignVO esign) throws Exception {
        return elsContractAcceptanceEsignService.createFlowOneStep(esign);
    }

    /**
     * Starts a prepared signing flow by head id. It needs its own open permission, separate from
     * initiate.
     */
    @AutoLog(busModule = "电子签章",value = "流程开启")
    @GetMapping(value = "/startFlow")
    @RequiresPermissions("esign#saleContractAcceptanceEsign:open")
    public Result<?> startFlow(@RequestParam(name = "id", required = true) String id) throws Exception {
        return elsContractAcceptanceEsignService.startFlow(id);
    }

    /**
     * Archives a signing flow by head id. It needs its own archive permission.
     */
    @AutoLog(busModule = "电子签章",value = "流程归档")
    @GetMapping(value = "/archiveFlow")
    @RequiresPermissions("esign#saleContractAcceptanceEsign:archive")
    public Result<?> archiveFlow(@RequestParam(name = "id", required = true) String id) throws Exception {
        return elsContractAcceptanceEsignService.archiveFlow(id);
    }

}
