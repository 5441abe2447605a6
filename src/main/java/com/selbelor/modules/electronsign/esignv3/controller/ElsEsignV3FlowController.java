/*
 * Exposes the REST endpoints for the e签宝 v3 signing flow, and each handler hands its work to
 * ElsEsignV3FlowService. The four list endpoints share one pattern: QueryGenerator builds filters
 * from the bound entity and the request parameters, then the handler adds fixed conditions that
 * scope rows to the current tenant. Purchase-side lists match els_account, and sale-side lists
 * match to_els_account and see only rows whose send_status is "1". The write endpoints pass the
 * request body VO straight through and return a plain success result. The one endpoint without a
 * permission check is the signing callback.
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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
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
@Api(tags="e签宝v3签署流程")
@RestController
@RequestMapping("/esignv3/elsEsignV3Flow")
public class ElsEsignV3FlowController extends BaseController<ElsEsignV3Flow, ElsEsignV3FlowService> {

    /**
     * Used only by callback, which logs every incoming payload before it is processed.
     */
    private static final Logger log = LoggerFactory.getLogger(ElsEsignV3FlowController.class);

    /**
     * Every handler calls through this injected service rather than through anything inherited
     * from BaseController.
     */
    @Autowired
    private ElsEsignV3FlowService elsEsignV3FlowService;

    /**
     * 分页列表查询
     *
     * @param elsEsignV3Flow
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("esignv3#elsEsignV3Flow:list")
    public Result<?> queryPageList(ElsEsignV3Flow elsEsignV3Flow,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // initQueryWrapper turns the non-null entity fields and the request parameter map into
        // conditions, and the eq/ne calls below are ANDed onto them.
        QueryWrapper<ElsEsignV3Flow> queryWrapper = QueryGenerator.initQueryWrapper(elsEsignV3Flow, req.getParameterMap());
        // pageNo and pageSize default to 1 and 10, so a bare GET returns the first ten rows.
        Page<ElsEsignV3Flow> page = new Page<ElsEsignV3Flow>(pageNo, pageSize);
        // This scopes rows to the tenant that owns the flow as the initiating account. The
        // condition is added after the generated filters, so it applies whatever parameters the
        // caller sends.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // This excludes multi-party flows, which purchaseSignList serves instead, so the two
        // purchase lists never return the same row.
        queryWrapper.ne("bus_type", "multipleSign");
        // The page object comes back holding both the records and the total count for the matched
        // conditions.
        IPage<ElsEsignV3Flow> pageList = elsEsignV3FlowService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     *
     * @param elsEsignV3Flow
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/saleList")
    @RequiresPermissions("esignv3#elsEsignV3Flow:saleList")
    public Result<?> saleList(ElsEsignV3Flow elsEsignV3Flow,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The same query building as queryPageList, but this list is seen from the counterparty
        // side.
        QueryWrapper<ElsEsignV3Flow> queryWrapper = QueryGenerator.initQueryWrapper(elsEsignV3Flow, req.getParameterMap());
        Page<ElsEsignV3Flow> page = new Page<ElsEsignV3Flow>(pageNo, pageSize);
        // This matches the current tenant as the receiving account rather than the owning one.
        queryWrapper.eq("to_els_account", TenantContext.getTenant());
        // Only rows whose send_status is the string "1" are visible here, so flows the owner has
        // not sent stay hidden from the receiving side. No bus_type filter is applied, so both
        // single and multi-party flows appear.
        queryWrapper.eq("send_status", "1");
        IPage<ElsEsignV3Flow> pageList = elsEsignV3FlowService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     *
     * @param elsEsignV3Flow
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/purchaseSignList")
    @RequiresPermissions("esignv3#elsEsignV3Flow:purchaseSignList")
    public Result<?> purchaseSignList(ElsEsignV3Flow elsEsignV3Flow,
                              @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                              @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                              HttpServletRequest req) {
        // This is the purchase-side list for multi-party flows, the complement of queryPageList.
        QueryWrapper<ElsEsignV3Flow> queryWrapper = QueryGenerator.initQueryWrapper(elsEsignV3Flow, req.getParameterMap());
        Page<ElsEsignV3Flow> page = new Page<ElsEsignV3Flow>(pageNo, pageSize);
        // This restricts rows to flows owned by the current tenant.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // This keeps only bus_type "multipleSign", the exact value queryPageList excludes.
        queryWrapper.eq("bus_type", "multipleSign");
        IPage<ElsEsignV3Flow> pageList = elsEsignV3FlowService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     *
     * @param elsEsignV3Flow
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/saleSignList")
    @RequiresPermissions("esignv3#elsEsignV3Flow:saleSignList")
    public Result<?> saleSignList(ElsEsignV3Flow elsEsignV3Flow,
                                 @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                 HttpServletRequest req) {
        // This is the sale-side counterpart of purchaseSignList.
        QueryWrapper<ElsEsignV3Flow> queryWrapper = QueryGenerator.initQueryWrapper(elsEsignV3Flow, req.getParameterMap());
        Page<ElsEsignV3Flow> page = new Page<ElsEsignV3Flow>(pageNo, pageSize);
        // All three conditions must hold: the tenant is the receiver, the flow is multi-party, and
        // send_status is "1".
        queryWrapper.eq("to_els_account", TenantContext.getTenant());
        queryWrapper.eq("bus_type", "multipleSign");
        queryWrapper.eq("send_status", "1");
        IPage<ElsEsignV3Flow> pageList = elsEsignV3FlowService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     *   添加
     *
     * @param flow
     * @param request
     * @return
     */
    @AutoLog(value = "e签宝v3签署流程-添加")
    @ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("esignv3#elsEsignV3Flow:add")
    public Result<?> add(@RequestBody ElsEsignV3VO flow, HttpServletRequest request) {
        // The raw Cookie header is read here and handed to saveMain along with the body. If the
        // request carries no cookie, getHeader returns null and that null is what the service
        // receives.
        String cookie = request.getHeader("cookie");
        // The service gets the same VO instance that is returned below.
        elsEsignV3FlowService.saveMain(flow,cookie);
        // The response echoes the request object itself, so it includes any fields saveMain set on
        // that instance in place.
        return Result.ok(flow);
    }

    /**
     * 添加
     *
     * @param flow
     * @return
     */
    @AutoLog(value = "e签宝v3签署流程-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/multipleSave")
    @RequiresPermissions("esignv3#elsEsignV3Flow:add")
    public Result<?> multipleSave(@RequestBody ElsEsignV3VO flow) {
        // Unlike add, this returns whatever multipleSave produces instead of the incoming VO.
        return Result.ok(elsEsignV3FlowService.multipleSave(flow));
    }

    /**
     *  编辑
     *
     * @param esignVO
     * @return
     */
    @AutoLog(value = "e签宝v3签署流程-编辑")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("esignv3#elsEsignV3Flow:add")
    public Result<?> edit(@RequestBody ElsEsignV3VO esignVO) {
        // Only editMain's side effects matter here, because the response carries no data from it.
        elsEsignV3FlowService.editMain(esignVO);
        // This uses the BaseController helper with code 3 rather than Result.ok, as offLineEdit
        // also does.
        return commonSuccessResult(3);
    }

    /**
     *  编辑
     *
     * @param esignVO
     * @return
     */
    @AutoLog(value = "e签宝v3签署流程-供方线下签保存")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/offLineEdit")
    @RequiresPermissions("esignv3#elsEsignV3Flow:add")
    public Result<?> offLineEdit(@RequestBody ElsEsignV3VO esignVO) {
        // This uses the offline variant of the edit. It is guarded by the same add permission and
        // returns the same helper result as edit.
        elsEsignV3FlowService.offLineEditMain(esignVO);
        return commonSuccessResult(3);
    }


    /**
     * 发送
     *
     * @param esignVO
     * @return
     */
    @AutoLog(value = "e签宝v3签署流程-发送")
    @ApiOperation(value="发送", notes="发送")
    @PostMapping(value = "/send")
    @RequiresPermissions("esignv3#elsEsignV3Flow:add")
    public Result<?> send(@RequestBody ElsEsignV3VO esignVO) {
        // Any exception from send propagates, and Result.ok is reached only when the service
        // returns normally.
        elsEsignV3FlowService.send(esignVO);
        return Result.ok();
    }

    /**
     * 发送
     *
     * @param esignVO
     * @return
     */
    @AutoLog(value = "e签宝v3签署流程-发送")
    @ApiOperation(value = "发送", notes = "发送")
    @PostMapping(value = "/multipleSend")
    @RequiresPermissions("esignv3#elsEsignV3Flow:add")
    public Result<?> multipleSend(@RequestBody ElsEsignV3VO esignVO) {
        // This is the multi-party counterpart of send, dispatched to its own service method.
        elsEsignV3FlowService.multipleSend(esignVO);
        return Result.ok();
    }

    /**
     * 供应商保存并发送
     *
     * @param esignVO
     * @return
     */
    @AutoLog(value = "e签宝v3签署流程-供应商保存并发送")
    @ApiOperation(value = "供应商保存并发送", notes = "供应商保存并发送")
    @PostMapping(value = "/saleSend")
    @RequiresPermissions("esignv3#elsEsignV3Flow:add")
    public Result<?> saleSend(@RequestBody ElsEsignV3VO esignVO) {
        // Saving and sending happen in a single service call for the supplier side.
        elsEsignV3FlowService.saleSend(esignVO);
        return Result.ok();
    }

    /**
     * 供应商回传签署文件保存并发送
     *
     * @param esignVO
     * @return
     */
    @AutoLog(value = "e签宝v3签署流程-供应商回传签署文件保存并发送")
    @ApiOperation(value = "供应商回传签署文件保存并发送", notes = "供应商回传签署文件保存并发送")
    @PostMapping(value = "/returnSaleSend")
    @RequiresPermissions("esignv3#elsEsignV3Flow:add")
    public Result<?> returnSaleSend(@RequestBody ElsEsignV3VO esignVO) {
        // This has the same shape as saleSend but calls returnSaleSend for the supplier's returned
        // signed file.
        elsEsignV3FlowService.returnSaleSend(esignVO);
        return Result.ok();
    }

    /**
     * 确认签署文件
     *
     * @param esignVO
     * @return
     */
    @AutoLog(value = "e签宝v3签署流程-确认签署文件")
    @ApiOperation(value = "确认签署文件", notes = "确认签署文件")
    @PostMapping(value = "/confirm")
    @RequiresPermissions("esignv3#elsEsignV3Flow:add")
    public Result<?> confirm(@RequestBody ElsEsignV3VO esignVO) {
        // The confirm step is delegated to the service, and the response carries no data.
        elsEsignV3FlowService.confirm(esignVO);
        return Result.ok();
    }

    /**
     * 文件上传
     *
     * @param esign
     * @return
     */
    @AutoLog(value = "e签宝v3签署流程-文件上传")
    @PostMapping(value = "/fileCreate")
    @ApiOperation(value = "文件上传",notes = "文件上传")
    @RequiresPermissions("esignv3#elsEsignV3Flow:add")
    @SrmValidated
    public Result<?> uploadFile(@RequestBody ElsEsignV3VO esign, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The servlet request and response are passed down, so the service can read from or write
        // to them directly. Checked exceptions are rethrown to the framework rather than wrapped
        // in a Result.
        elsEsignV3FlowService.uploadFile(esign,request,response);
        return Result.ok();
    }


    /**
     * 供方保存并发送
     *
     * @param esignVO
     * @return
     */
    @AutoLog(value = "e签宝V3文件表-编辑")
    @ApiOperation(value="供方保存并发送", notes="供方保存并发送")
    @PostMapping(value = "/saleSignEditAndSend")
    @RequiresPermissions("esignv3#elsEsignV3Flow:add")
    public Result<?> saleSignEditAndSend(@RequestBody ElsEsignV3VO esignVO) {
        // Editing and sending for the supplier side happen in a single service call.
        elsEsignV3FlowService.saleSignEditAndSend(esignVO);
        return Result.ok();
    }


    /**
     * 驳回
     *
     * @param esignVO
     * @return
     */
    @AutoLog(value = "驳回")
    @ApiOperation(value="驳回", notes="驳回")
    @PostMapping(value = "/reject")
    @RequiresPermissions("esignv3#elsEsignV3Flow:add")
    public Result<?> reject(@RequestBody ElsEsignV3VO esignVO) {
        // The whole VO is passed, so any reason or state fields travel in the body instead of as
        // query parameters.
        elsEsignV3FlowService.reject(esignVO);
        return Result.ok();
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "e签宝v3签署流程-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("esignv3#elsEsignV3Flow:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Deletion is delegated to the service, and the response uses code 4 from the base helper.
        elsEsignV3FlowService.delete(id);
        // This is the same helper and code as deleteBatch, so single and batch deletes answer
        // alike.
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "e签宝v3签署流程-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("esignv3#elsEsignV3Flow:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // The ids are split on commas without trimming: "a,b" gives ["a","b"], "a, b" gives ["a","
        // b"], a trailing comma is dropped, and an empty string gives one empty id. Arrays.asList
        // returns a fixed-size list, so the service cannot add to it or remove from it.
        List<String> idList = Arrays.asList(ids.split(","));
        elsEsignV3FlowService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("esignv3#elsEsignV3Flow:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // This returns the head record together with whatever the service assembles into the VO.
        ElsEsignV3VO esignV3VO = elsEsignV3FlowService.getMainById(id);
        return Result.ok(esignV3VO);
    }

    /**
     *  一步发起签署
     *
     * @param flowVo
     * @return
     */
    @AutoLog(value = "e签宝v3签署流程-一步发起签署")
    @ApiOperation(value="一步发起签署", notes="一步发起签署")
    @PostMapping(value = "/createFlowOneStep")
    @RequiresPermissions("esignv3#elsEsignV3Flow:createFlowOneStep")
    public Result<?> createFlowOneStep(@RequestBody ElsEsignV3VO flowVo) {
        // The VO is submitted in one call that goes straight to the service's createFlowOneStep,
        // under a permission separate from add.
        elsEsignV3FlowService.createFlowOneStep(flowVo);
        return Result.ok();
    }


    /**
     *  退回至供应商
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "退回至供应商", value = "退回至供应商")
    @ApiOperation(value = "退回至供应商", notes = "退回至供应商")
    @GetMapping(value = "/sendBackToSale")
    @RequiresPermissions("esignv3#elsEsignV3Flow:sendBack")
    public Result<?> sendBackToSale(@RequestParam(name = "id") String id, @RequestParam(name = "rejectReason") String rejectReason) {
        // Both id and rejectReason are required query parameters, and Spring rejects the request
        // if either is absent.
        elsEsignV3FlowService.sendBackToSale(id, rejectReason);
        return Result.ok();
    }


    /**
     * 退回
     *
     * @param id
     * @return
     */
    @AutoLog(value = "e签宝v3签署流程-退回")
    @ApiOperation(value = "退回", notes = "退回")
    @GetMapping(value = "/sendBack")
    @RequiresPermissions("esignv3#elsEsignV3Flow:sendBack")
    public Result<?> sendBack(@RequestParam(name = "id") String id) {
        // This has the same permission as sendBackToSale but takes no reason.
        elsEsignV3FlowService.sendBack(id);
        return Result.ok();
    }

    /**
     * 关键字定位
     *
     * @param filesId
     * @param signWord
     * @return
     */
    @AutoLog(value = "e签宝v3签署流程-关键字定位")
    @ApiOperation(value = "关键字定位", notes = "关键字定位")
    @GetMapping(value = "/keyWordToAera")
    @RequiresPermissions("esignv3#elsEsignV3Flow:add")
    public Result<?> keyWordToAera(@RequestParam(name = "filesId",required = true) String filesId,
                                   @RequestParam(name = "signWord",required = true) String signWord,
                                   @RequestParam(name = "elsAccount",required = false) String elsAccount) {
        // elsAccount is optional and arrives as null when omitted. The result must be a non-null
        // list, because its size is read below.
        List<KeyWordVo> keyWordVos = elsEsignV3FlowService.keyWordToAera(filesId, signWord, elsAccount);
        // The keyword matches are wrapped in a page-shaped object so callers can read them like
        // the paged lists.
        JSONObject result = new JSONObject();
        // current and pages are fixed at 1, so every match is reported as a single page.
        result.put("current", 1);
        result.put("pages", 1);
        result.put("records", keyWordVos);
        // size is fixed at 100, but the list itself is not cut to that length, so 150 matches
        // gives size 100, total 150 and all 150 records.
        result.put("size", 100);
        // total is the real count of matches, so three keywords found gives total 3.
        result.put("total", keyWordVos.size());
        return Result.ok(result);
    }

    /**
     * 待签署文档预览
     *
     * @param id
     * @return
     */
    @AutoLog(value = "e签宝v3签署流程-预览")
    @ApiOperation(value = "待签署文档预览", notes = "待签署文档预览")
    @GetMapping(value = "/viewEsignFile")
    @RequiresPermissions("esignv3#elsEsignV3Flow:add")
    public Result<?> viewEsignFile(@RequestParam("id") String id) {
        // This returns the service's preview object unchanged.
        return Result.ok(elsEsignV3FlowService.viewEsignFile(id));
    }

    /**
     * e签宝V3签署合同回调
     *
     * @param jsonObject
     */
    @AutoLog(value = "e签宝v3签署流程-e签宝V3签署合同回调")
    @ApiOperation(value = "e签宝V3签署合同回调", notes = "e签宝V3签署合同回调")
    @PostMapping(value = "/noToken/callback")
    public void callback(@RequestBody JSONObject jsonObject) {
        // The full payload is serialized into the log before it is handled, so every callback is
        // recorded even if processing later fails.
        log.info("接收到e签宝V3签署合同回调:{}",jsonObject.toJSONString());
        // The method returns void, so the reply is an empty body unless the service throws.
        elsEsignV3FlowService.callback(jsonObject);
    }

    /**
     * 流程状态查询
     *
     * @param id
     * @return
     */
    @AutoLog(value = "e签宝v3签署流程-流程状态查询")
    @GetMapping(value = "/flowQuery")
    @ApiOperation(value = "流程状态查询", notes = "流程状态查询")
    @RequiresPermissions("esign#elsEsignV3Flow:flowQuery")
    public Result<?> flowQuery(@RequestParam("id") String id) {
        // The permission string here uses the esign# prefix, unlike the list and write endpoints,
        // so access depends on that separate grant.
        return Result.ok(elsEsignV3FlowService.flowQuery(id));
    }

    /**
     * 撤销
     */
    @AutoLog(value = "e签宝v3签署流程-撤销")
    @GetMapping(value = "/revoke")
    @ApiOperation(value = "撤销", notes = "撤销")
    @RequiresPermissions("esign#elsEsignV3Flow:revoke")
    public Result<?> revoke(@RequestParam("id") String id,@RequestParam("reason") String reason) {
        // Both id and reason are required query parameters.
        elsEsignV3FlowService.revoke(id,reason);
        return Result.ok();
    }

    /**
     * 流程开启
     */
    @AutoLog(value = "e签宝v3签署流程-流程开启")
    @GetMapping(value = "/startFlow")
    @ApiOperation(value = "流程开启", notes = "流程开启")
    @RequiresPermissions("esign#elsEsignV3Flow:startFlow")
    public Result<?> revoke(@RequestParam("id") String id) {
        // This handler is named revoke and overloads the method above, but it calls startFlow.
        // Spring tells the two apart by their mappings.
        elsEsignV3FlowService.startFlow(id);
        return Result.ok();
    }

    /**
     * 流程归档
     */
    @AutoLog(value = "e签宝v3签署流程-流程归档")
    @GetMapping(value = "/archiveFlow")
    @ApiOperation(value = "流程归档", notes = "流程归档")
    @RequiresPermissions("esign#elsEsignV3Flow:archiveFlow")
    public Result<?> archiveFlow(@RequestParam("id") String id) {
        // Archiving is delegated to the service, and the response carries no data.
        elsEsignV3FlowService.archiveFlow(id);
        return Result.ok();
    }

    /**
     * 流程文档下载
     */
    @AutoLog(value = "e签宝v3签署流程-流程文档下载")
    @GetMapping(value = "/signFileDownload")
    @ApiOperation(value = "流程文档下载", notes = "流程文档下载")
    @RequiresPermissions("esign#elsEsignV3Flow:signFileDownload")
    public Result<?> signFileDownload(@RequestParam("id") String id) {
        // A null result here means no signed file was found for this flow id.
        FileDownloadRp fileDownloadRp = elsEsignV3FlowService.signFileDownload(id);
        // Assert raises with the translated message when the result is null, so callers never
        // receive an empty ok result.
        Assert.isNotNull(fileDownloadRp, I18nUtil.translate("i18n_field_LSMuIdjPWQI_d1dc8b25", "未获取到对应的签署文件"));
        return Result.ok(fileDownloadRp);
    }

    /**
     * 流程文档下载
     */
    @AutoLog(value = "e签宝v3签署流程-流程文档下载")
    @GetMapping(value = "/signFileDownloadByRelationId")
    @ApiOperation(value = "流程文档下载", notes = "流程文档下载")
    @RequiresPermissions("esign#elsEsignV3Flow:signFileDownload")
    public Result<?> signFileDownloadByRelationId(@RequestParam("id") String id) {
        // This looks the file up by relation id instead of by flow id, and shares the permission
        // of signFileDownload.
        FileDownloadRp fileDownloadRp = elsEsignV3FlowService.signFileDownloadByRelationId(id);
        // This is the same null check and message as signFileDownload.
        Assert.isNotNull(fileDownloadRp, I18nUtil.translate("i18n_field_LSMuIdjPWQI_d1dc8b25", "未获取到对应的签署文件"));
        return Result.ok(fileDownloadRp);
    }



}
