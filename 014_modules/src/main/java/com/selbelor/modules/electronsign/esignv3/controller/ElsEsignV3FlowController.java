/*
 * Exposes HTTP endpoints for e签宝 v3 signing flows (ElsEsignV3Flow). Four paged list queries scope
 * rows to the current tenant, either as the owning account (els_account) or as the counterparty
 * (to_els_account), and split rows on whether bus_type is "multipleSign". The save, send, confirm,
 * reject, revoke, archive and download endpoints each pass their request body or id straight to
 * ElsEsignV3FlowService and wrap whatever it returns in a Result. The endpoint under
 * /noToken/callback is the only handler here without a RequiresPermissions check and returns no
 * body.
 */
package com.selbelor.modules.electronsign.esignv3.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.esignv3.dto.FileDownloadRp;
import com.selbelor.modules.electronsign.esignv3.entity.ElsEsignV3Flow;
import com.selbelor.modules.electronsign.esignv3.service.ElsEsignV3FlowService;
import com.selbelor.modules.electronsign.esignv3.vo.ElsEsignV3VO;
import com.selbelor.modules.electronsign.esignv3.vo.KeyWordVo;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.util.Arrays;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: e签宝v3签署流程
 */
@Tag(name = "e签宝v3签署流程")
@RestController
@RequestMapping("/esignv3/elsEsignV3Flow")
@Slf4j
public class ElsEsignV3FlowController extends BaseController<ElsEsignV3Flow, ElsEsignV3FlowService> {

    /**
     * Every endpoint in this class delegates to this service; the controller itself holds no state
     * between requests.
     */
    @Autowired
    private ElsEsignV3FlowService elsEsignV3FlowService;

    /**
     * Owner-side list: rows whose els_account is the current tenant, excluding multipleSign flows,
     * which are listed by purchaseSignList instead.
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("esignv3#elsEsignV3Flow:list")
    public Result<?> queryPageList(ElsEsignV3Flow elsEsignV3Flow, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        // The generated wrapper holds the filters built from the entity and the query string; the
        // tenant and type conditions are appended afterwards as further AND terms, so request
        // parameters cannot remove them.
        QueryWrapper<ElsEsignV3Flow> queryWrapper = QueryGenerator.initQueryWrapper(elsEsignV3Flow, req.getParameterMap());
        // pageNo is 1-based and defaults to 1, with pageSize defaulting to 10, so a bare request
        // returns rows 1 to 10.
        Page<ElsEsignV3Flow> page = new Page<>(pageNo, pageSize);
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.ne("bus_type", "multipleSign");
        IPage<ElsEsignV3Flow> pageList = elsEsignV3FlowService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * Counterparty-side list: the current tenant is matched against to_els_account, and only rows
     * with send_status "1" are included. No bus_type filter is applied, so multipleSign rows
     * appear here as well as in saleSignList.
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/saleList")
    @RequiresPermissions("esignv3#elsEsignV3Flow:saleList")
    public Result<?> saleList(ElsEsignV3Flow elsEsignV3Flow, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        QueryWrapper<ElsEsignV3Flow> queryWrapper = QueryGenerator.initQueryWrapper(elsEsignV3Flow, req.getParameterMap());
        Page<ElsEsignV3Flow> page = new Page<>(pageNo, pageSize);
        queryWrapper.eq("to_els_account", TenantContext.getTenant());
        queryWrapper.eq("send_status", "1");
        IPage<ElsEsignV3Flow> pageList = elsEsignV3FlowService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * Owner-side counterpart of queryPageList for multipleSign flows only; the two lists split the
     * tenant's own rows on that bus_type value.
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/purchaseSignList")
    @RequiresPermissions("esignv3#elsEsignV3Flow:purchaseSignList")
    public Result<?> purchaseSignList(ElsEsignV3Flow elsEsignV3Flow, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                              @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        QueryWrapper<ElsEsignV3Flow> queryWrapper = QueryGenerator.initQueryWrapper(elsEsignV3Flow, req.getParameterMap());
        Page<ElsEsignV3Flow> page = new Page<>(pageNo, pageSize);
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.eq("bus_type", "multipleSign");
        IPage<ElsEsignV3Flow> pageList = elsEsignV3FlowService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * Counterparty view of multipleSign flows, combining the to_els_account tenant match with the
     * same send_status "1" condition used by saleList.
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/saleSignList")
    @RequiresPermissions("esignv3#elsEsignV3Flow:saleSignList")
    public Result<?> saleSignList(ElsEsignV3Flow elsEsignV3Flow, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                              @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        QueryWrapper<ElsEsignV3Flow> queryWrapper = QueryGenerator.initQueryWrapper(elsEsignV3Flow, req.getParameterMap());
        Page<ElsEsignV3Flow> page = new Page<>(pageNo, pageSize);
        queryWrapper.eq("to_els_account", TenantContext.getTenant());
        queryWrapper.eq("bus_type", "multipleSign");
        queryWrapper.eq("send_status", "1");
        IPage<ElsEsignV3Flow> pageList = elsEsignV3FlowService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * Returns the request VO itself once saveMain has run, so any fields the service fills in on
     * that object show up in the response.
     */
    @AutoLog(value = "e签宝v3签署流程-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("esignv3#elsEsignV3Flow:add")
    public Result<?> add(@RequestBody ElsEsignV3VO flow, HttpServletRequest request) {
        // The raw Cookie header is forwarded to saveMain; it is null when the client sends no
        // cookies.
        String cookie = request.getHeader("cookie");
        elsEsignV3FlowService.saveMain(flow, cookie);
        return Result.ok(flow);
    }

    /**
     * Unlike add, this returns the service's own result rather than echoing the request body.
     */
    @AutoLog(value = "e签宝v3签署流程-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/multipleSave")
    @RequiresPermissions("esignv3#elsEsignV3Flow:add")
    public Result<?> multipleSave(@RequestBody ElsEsignV3VO flow) {
        return Result.ok(elsEsignV3FlowService.multipleSave(flow));
    }

    /**
     * Most write endpoints from here to reject share the esignv3#elsEsignV3Flow:add permission, so
     * a role holding it can edit, send, confirm and reject as well as create.
     */
    @AutoLog(value = "e签宝v3签署流程-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("esignv3#elsEsignV3Flow:add")
    public Result<?> edit(@RequestBody ElsEsignV3VO esignVO) {
        elsEsignV3FlowService.editMain(esignVO);
        // Passes 3 to the base-class success helper, as offLineEdit does; the delete endpoints
        // pass 4.
        return super.commonSuccessResult(3);
    }

    @AutoLog(value = "e签宝v3签署流程-供方线下签保存")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/offLineEdit")
    @RequiresPermissions("esignv3#elsEsignV3Flow:add")
    public Result<?> offLineEdit(@RequestBody ElsEsignV3VO esignVO) {
        elsEsignV3FlowService.offLineEditMain(esignVO);
        return super.commonSuccessResult(3);
    }

    /**
     * send, multipleSend, saleSend, returnSaleSend and confirm return an empty success Result; any
     * validation or state failure has to surface as an exception from the service.
     */
    @AutoLog(value = "e签宝v3签署流程-发送")
    @Operation(summary = "发送", description = "发送")
    @PostMapping(value = "/send")
    @RequiresPermissions("esignv3#elsEsignV3Flow:add")
    public Result<?> send(@RequestBody ElsEsignV3VO esignVO) {
        elsEsignV3FlowService.send(esignVO);
        return Result.ok();
    }

    @AutoLog(value = "e签宝v3签署流程-发送")
    @Operation(summary = "发送", description = "发送")
    @PostMapping(value = "/multipleSend")
    @RequiresPermissions("esignv3#elsEsignV3Flow:add")
    public Result<?> multipleSend(@RequestBody ElsEsignV3VO esignVO) {
        elsEsignV3FlowService.multipleSend(esignVO);
        return Result.ok();
    }

    @AutoLog(value = "e签宝v3签署流程-供应商保存并发送")
    @Operation(summary = "供应商保存并发送", description = "供应商保存并发送")
    @PostMapping(value = "/saleSend")
    @RequiresPermissions("esignv3#elsEsignV3Flow:add")
    public Result<?> saleSend(@RequestBody ElsEsignV3VO esignVO) {
        elsEsignV3FlowService.saleSend(esignVO);
        return Result.ok();
    }

    @AutoLog(value = "e签宝v3签署流程-供应商回传签署文件保存并发送")
    @Operation(summary = "供应商回传签署文件保存并发送", description = "供应商回传签署文件保存并发送")
    @PostMapping(value = "/returnSaleSend")
    @RequiresPermissions("esignv3#elsEsignV3Flow:add")
    public Result<?> returnSaleSend(@RequestBody ElsEsignV3VO esignVO) {
        elsEsignV3FlowService.returnSaleSend(esignVO);
        return Result.ok();
    }

    @AutoLog(value = "e签宝v3签署流程-确认签署文件")
    @Operation(summary = "确认签署文件", description = "确认签署文件")
    @PostMapping(value = "/confirm")
    @RequiresPermissions("esignv3#elsEsignV3Flow:add")
    public Result<?> confirm(@RequestBody ElsEsignV3VO esignVO) {
        elsEsignV3FlowService.confirm(esignVO);
        return Result.ok();
    }

    /**
     * The servlet request and response are handed to the service along with the body. The
     * Result.ok is built only after uploadFile returns without throwing.
     */
    @AutoLog(value = "e签宝v3签署流程-文件上传")
    @PostMapping(value = "/fileCreate")
    @Operation(summary = "文件上传", description = "文件上传")
    @RequiresPermissions("esignv3#elsEsignV3Flow:add")
    @SrmValidated
    public Result<?> uploadFile(@RequestBody ElsEsignV3VO esign, HttpServletRequest request, HttpServletResponse response) throws Exception {
        elsEsignV3FlowService.uploadFile(esign, request, response);
        return Result.ok();
    }

    @AutoLog(value = "e签宝V3文件表-编辑")
    @Operation(summary = "供方保存并发送", description = "供方保存并发送")
    @PostMapping(value = "/saleSignEditAndSend")
    @RequiresPermissions("esignv3#elsEsignV3Flow:add")
    public Result<?> saleSignEditAndSend(@RequestBody ElsEsignV3VO esignVO) {
        elsEsignV3FlowService.saleSignEditAndSend(esignVO);
        return Result.ok();
    }

    @AutoLog(value = "驳回")
    @Operation(summary = "驳回", description = "驳回")
    @PostMapping(value = "/reject")
    @RequiresPermissions("esignv3#elsEsignV3Flow:add")
    public Result<?> reject(@RequestBody ElsEsignV3VO esignVO) {
        elsEsignV3FlowService.reject(esignVO);
        return Result.ok();
    }


    /**
     * Single-id delete; the id is a required query parameter, so a request without it is rejected
     * before the service is reached.
     */
    @AutoLog(value = "e签宝v3签署流程-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("esignv3#elsEsignV3Flow:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        elsEsignV3FlowService.delete(id);
        return super.commonSuccessResult(4);
    }

    @AutoLog(value = "e签宝v3签署流程-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("esignv3#elsEsignV3Flow:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splits the ids on commas into a fixed-size list: "a,b,c" gives [a, b, c], "a,,b" keeps
        // an empty middle entry, and trailing commas are dropped, so "a,b," gives [a, b].
        List<String> idList = Arrays.asList(ids.split(","));
        elsEsignV3FlowService.deleteBatch(idList);
        return super.commonSuccessResult(4);
    }

    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("esignv3#elsEsignV3Flow:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Returns the composite VO assembled by getMainById rather than the bare entity row.
        ElsEsignV3VO esignV3VO = elsEsignV3FlowService.getMainById(id);
        return Result.ok(esignV3VO);
    }

    /**
     * Guarded by its own createFlowOneStep permission instead of the shared add permission.
     */
    @AutoLog(value = "e签宝v3签署流程-一步发起签署")
    @Operation(summary = "一步发起签署", description = "一步发起签署")
    @PostMapping(value = "/createFlowOneStep")
    @RequiresPermissions("esignv3#elsEsignV3Flow:createFlowOneStep")
    public Result<?> createFlowOneStep(@RequestBody ElsEsignV3VO flowVo){
        elsEsignV3FlowService.createFlowOneStep(flowVo);
        return Result.ok();
    }

    /**
     * Both id and rejectReason are required query parameters, whereas sendBack below takes only
     * the id.
     */
    @AutoLog(value = "退回至供应商", busModule = "退回至供应商")
    @Operation(summary = "退回至供应商", description = "退回至供应商")
    @GetMapping(value = "/sendBackToSale")
    @RequiresPermissions("esignv3#elsEsignV3Flow:sendBack")
    public Result<?> sendBackToSale(@RequestParam(name = "id") String id ,@RequestParam(name = "rejectReason") String rejectReason) {
        elsEsignV3FlowService.sendBackToSale(id,rejectReason);
        return Result.ok();
    }



    @AutoLog(value = "e签宝v3签署流程-退回")
    @Operation(summary = "退回", description = "退回")
    @GetMapping(value = "/sendBack")
    @RequiresPermissions("esignv3#elsEsignV3Flow:sendBack")
    public Result<?> sendBack(@RequestParam("id") String id) {
        elsEsignV3FlowService.sendBack(id);
        return Result.ok();
    }

    /**
     * elsAccount is optional and is passed to the service as null when omitted.
     */
    @AutoLog(value = "e签宝v3签署流程-关键字定位")
    @Operation(summary = "关键字定位", description = "关键字定位")
    @GetMapping(value = "/keyWordToAera")
    @RequiresPermissions("esignv3#elsEsignV3Flow:add")
    public Result<?> keyWordToAera(@RequestParam(name = "filesId", required = true) String filesId,
                                   @RequestParam(name = "signWord", required = true) String signWord,
                                   @RequestParam(name = "elsAccount", required = false) String elsAccount) {
        // The keyword matches are returned as a single page shaped like a paging result, so a
        // list-style client can render them without paging the request.
        List<KeyWordVo> keyWordVos = elsEsignV3FlowService.keyWordToAera(filesId, signWord, elsAccount);
        JSONObject result = new JSONObject();
        // current, pages and size are fixed values: with 3 matches the body reads current 1, pages
        // 1, size 100, total 3. All matches are included even when there are more than 100.
        result.put("current",1);
        result.put("pages",1);
        result.put("records",keyWordVos);
        result.put("size",100);
        result.put("total",keyWordVos.size());
        return Result.ok(result);
    }


    @AutoLog(value = "e签宝v3签署流程-预览")
    @Operation(summary = "待签署文档预览", description = "待签署文档预览")
    @GetMapping(value = "/viewEsignFile")
    @RequiresPermissions("esignv3#elsEsignV3Flow:add")
    public Result<?> viewEsignFile(@RequestParam(name = "id") String id) {
        return Result.ok(elsEsignV3FlowService.viewEsignFile(id));
    }

    /**
     * Declared void, so the caller receives an empty response body; an exception thrown by the
     * service propagates out of the handler.
     */
    @AutoLog(value = "e签宝v3签署流程-e签宝V3签署合同回调")
    @Operation(summary = "e签宝V3签署合同回调", description = "e签宝V3签署合同回调")
    @PostMapping(value = "/noToken/callback")
    public void callback(@RequestBody JSONObject jsonObject) {
        // The full callback payload is logged before the service processes it, which keeps a
        // record of what was received even if processing fails.
        log.info("接收到e签宝V3签署合同回调:{}", jsonObject.toJSONString());
        elsEsignV3FlowService.callback(jsonObject);
    }

    /**
     * This endpoint and the ones after it check permission codes under the esign# prefix rather
     * than esignv3#, so roles need those codes to call them.
     */
    @AutoLog(value = "e签宝v3签署流程-流程状态查询")
    @GetMapping("/flowQuery")
    @Operation(summary = "流程状态查询", description = "流程状态查询")
    @RequiresPermissions("esign#elsEsignV3Flow:flowQuery")
    public Result<?> flowQuery(@RequestParam("id") String id) {
        return Result.ok(elsEsignV3FlowService.flowQuery(id));
    }

    /**
     * reason is a required query parameter and is forwarded unchanged to the service together with
     * the id.
     */
    @AutoLog(value = "e签宝v3签署流程-撤销")
    @GetMapping("/revoke")
    @Operation(summary = "撤销", description = "撤销")
    @RequiresPermissions("esign#elsEsignV3Flow:revoke")
    public Result<?> revoke(@RequestParam("id") String id, @RequestParam("reason") String reason) {
        elsEsignV3FlowService.revoke(id, reason);
        return Result.ok();
    }

    /**
     * The method name revoke is overloaded here with a single id parameter; Spring routes by the
     * mapping, so this handler serves /startFlow and calls startFlow.
     */
    @AutoLog(value = "e签宝v3签署流程-流程开启")
    @GetMapping("/startFlow")
    @Operation(summary = "流程开启", description = "流程开启")
    @RequiresPermissions("esign#elsEsignV3Flow:startFlow")
    public Result<?> revoke(@RequestParam("id") String id) {
        elsEsignV3FlowService.startFlow(id);
        return Result.ok();
    }

    @AutoLog(value = "e签宝v3签署流程-流程归档")
    @GetMapping("/archiveFlow")
    @Operation(summary = "流程归档", description = "流程归档")
    @RequiresPermissions("esign#elsEsignV3Flow:archiveFlow")
    public Result<?> archiveFlow(@RequestParam("id") String id) {
        elsEsignV3FlowService.archiveFlow(id);
        return Result.ok();
    }

    @AutoLog(value = "e签宝v3签署流程-流程文档下载")
    @GetMapping("/signFileDownload")
    @Operation(summary = "流程文档下载", description = "流程文档下载")
    @RequiresPermissions("esign#elsEsignV3Flow:signFileDownload")
    public Result<?> signFileDownload(@RequestParam("id") String id) {
        FileDownloadRp fileDownloadRp = elsEsignV3FlowService.signFileDownload(id);
        // A null download result is rejected through the Assert guard with the translated "no
        // signing file found" message instead of returning an empty success.
        Assert.isNotNull(fileDownloadRp, I18nUtil.translate("i18n_field_LSMuIdjPWQI_d1dc8b25", "未获取到对应的签署文件"));
        return Result.ok(fileDownloadRp);
    }

    @AutoLog(value = "e签宝v3签署流程-流程文档下载")
    @GetMapping("/signFileDownloadByRelationId")
    @Operation(summary = "流程文档下载", description = "流程文档下载")
    @RequiresPermissions("esign#elsEsignV3Flow:signFileDownload")
    public Result<?> signFileDownloadByRelationId(@RequestParam("id") String id) {
        // Same guard and permission as signFileDownload, but the service resolves the file from a
        // relation id instead of the flow id.
        FileDownloadRp fileDownloadRp = elsEsignV3FlowService.signFileDownloadByRelationId(id);
        Assert.isNotNull(fileDownloadRp, I18nUtil.translate("i18n_field_LSMuIdjPWQI_d1dc8b25", "未获取到对应的签署文件"));
        return Result.ok(fileDownloadRp);
    }

}
