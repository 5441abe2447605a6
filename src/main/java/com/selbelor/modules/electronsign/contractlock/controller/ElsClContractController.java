/*
 * Exposes HTTP endpoints for signing contracts: paged listings scoped to the current tenant,
 * lifecycle actions (add, edit, send, confirm, reject, initiate, backout, send-back, archive),
 * file downloads, a callback receiver and an Excel export. Each listing builds a query from the
 * bound entity fields and request parameters, then narrows it by bus_type and by whether the
 * tenant created the row (els_account) or receives it (to_els_account, once send_status is "1").
 * Action endpoints pass a Shiro permission check, where Logical.OR lets any one listed permission
 * through, and hand all work to ElsClContractService, wrapping the outcome in a Result. The
 * tab-count endpoint calls singleList to count the received side, so the two must keep the same
 * filters.
 */
package com.selbelor.modules.electronsign.contractlock.controller;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.contractlock.entity.ElsClSignContract;
import com.selbelor.modules.electronsign.contractlock.excel.ContractExportServiceImpl;
import com.selbelor.modules.electronsign.contractlock.service.ElsClContractService;
import com.selbelor.modules.electronsign.contractlock.vo.ClCallback;
import com.selbelor.modules.electronsign.contractlock.vo.ClContractVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.authz.annotation.Logical;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
* @Description: 契约锁合同
*/
@Api(tags="契约锁合同")
@RestController
@RequestMapping("/contractLock/elsClContract")
public class ElsClContractController extends BaseController<ElsClSignContract, ElsClContractService> {
    /**
     * Written to only by callbackContract, which logs each incoming callback payload.
     */
    private static final Logger log = LoggerFactory.getLogger(ElsClContractController.class);
    /**
     * All endpoints except queryTabsCount's first count and exportXls reach the data through this
     * field.
     */
    @Autowired
    private ElsClContractService elsClContractService;

    /**
     * 分页列表查询
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("contractLock#signFlow:list")
    public Result<?> queryPageList(ElsClSignContract elsClSignContract,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // Every non-null field of the bound entity and every request parameter becomes a filter,
        // so the conditions added below are ANDed onto whatever the client sent.
        QueryWrapper<ElsClSignContract> queryWrapper = QueryGenerator.initQueryWrapper(elsClSignContract, req.getParameterMap());
        // MyBatis-Plus pages are 1-based; with the defaults a call with no paging parameters
        // returns rows 1 to 10.
        Page<ElsClSignContract> page = new Page<ElsClSignContract>(pageNo, pageSize);
        // Excludes rows whose bus_type is "single", which are served by singleList and
        // saleSingleList instead.
        queryWrapper.ne("bus_type", "single");
        // Limits the list to rows the current tenant created, so one tenant never sees another's
        // outgoing flows here.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        IPage<ElsClSignContract> pageList = elsClContractService.page(page, queryWrapper);
        return Result.ok(pageList);
    }
    /**
     * Receiving-side counterpart of queryPageList: it shows non-single rows addressed to the
     * current tenant rather than rows it created, under a separate permission.
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/saleList")
    @RequiresPermissions("contractLock#saleSignFlow:list")
    @PermissionDataView(businessType = "contractLock")
    public Result<?> saleList(ElsClSignContract elsClSignContract,
                              @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                              @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                              HttpServletRequest req) {
        QueryWrapper<ElsClSignContract> queryWrapper = QueryGenerator.initQueryWrapper(elsClSignContract, req.getParameterMap());
        Page<ElsClSignContract> page = new Page<ElsClSignContract>(pageNo, pageSize);
        // Matches the tenant as recipient instead of creator.
        queryWrapper.eq("to_els_account", TenantContext.getTenant());
        // Only rows whose send_status is "1" are visible to the recipient; rows the creator has
        // not sent stay hidden from it.
        queryWrapper.eq("send_status", "1");
        queryWrapper.ne("bus_type", "single");
        IPage<ElsClSignContract> pageList = elsClContractService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * Lists only "single" rows, and the path code picks the side: "1" gives rows the tenant
     * created, any other value gives rows sent to it. For example, /singleList/2 filters on
     * to_els_account = tenant and send_status = "1".
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/singleList/{code}")
    @RequiresPermissions("contractLock#purchaseSign:list")
    @PermissionDataView(businessType = "contractLock")
    public Result<?> singleList(ElsClSignContract elsClSignContract,
                                @PathVariable String code,
                                @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                HttpServletRequest req) {
        QueryWrapper<ElsClSignContract> queryWrapper = QueryGenerator.initQueryWrapper(elsClSignContract, req.getParameterMap());
        Page<ElsClSignContract> page = new Page<ElsClSignContract>(pageNo, pageSize);
        // The reverse of the ne filter in the flow lists, so the two families of listings never
        // return the same row.
        queryWrapper.eq("bus_type", "single");
        // Only the exact string "1" selects the creator view; "0", "2" or any other code falls
        // through to the recipient view.
        if ("1".equals(code)) {
            queryWrapper.eq("els_account", TenantContext.getTenant());
        } else {
            queryWrapper.eq("to_els_account", TenantContext.getTenant());
            queryWrapper.eq("send_status", "1");
        }
        IPage<ElsClSignContract> pageList = elsClContractService.page(page, queryWrapper);
        return Result.ok(pageList);
    }
    /**
     * Same filtering as singleList; only the required permission differs, so a change to one
     * method's filters likely belongs in both.
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/saleSingleList/{code}")
    @RequiresPermissions("contractLock#saleSign:list")
    @PermissionDataView(businessType = "contractLock")
    public Result<?> saleSingleList(ElsClSignContract elsClSignContract,
                                    @PathVariable String code,
                                    @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                    @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                    HttpServletRequest req) {
        QueryWrapper<ElsClSignContract> queryWrapper = QueryGenerator.initQueryWrapper(elsClSignContract, req.getParameterMap());
        Page<ElsClSignContract> page = new Page<ElsClSignContract>(pageNo, pageSize);
        queryWrapper.eq("bus_type", "single");
        if ("1".equals(code)) {
            queryWrapper.eq("els_account", TenantContext.getTenant());
        } else {
            queryWrapper.eq("to_els_account", TenantContext.getTenant());
            queryWrapper.eq("send_status", "1");
        }

        IPage<ElsClSignContract> pageList = elsClContractService.page(page, queryWrapper);
        return Result.ok(pageList);
    }
    /**
     * 发送
     */
    @ApiOperation(value="发送", notes="发送")
    @PostMapping(value = "/saleSend")
    @RequiresPermissions(value = {"contractLock#saleSign:send","contractLock#purchaseSign:send"}, logical = Logical.OR)
    public Result<?> saleSend(@RequestBody ClContractVO req) {
        // The whole request body goes to the service unchanged; the response carries no data, only
        // success.
        elsClContractService.saleSend(req);
        return Result.ok();
    }

    /**
     * GET request that changes state; id is required by default, so a call without it is rejected
     * by Spring before this method runs.
     */
    @ApiOperation(value="确认", notes="确认")
    @GetMapping(value = "/confirm")
    @RequiresPermissions(value = {"contractLock#saleSign:confirm","contractLock#purchaseSign:confirm"}, logical = Logical.OR)
    public Result<?> confirm(@RequestParam(name="id") String id) {
        elsClContractService.confirm(id);
        return Result.ok();
    }
    /**
     * Both id and rejectReason are required, so a rejection always carries a reason through to the
     * service.
     */
    @ApiOperation(value="驳回", notes="驳回")
    @GetMapping(value = "/reject")
    @RequiresPermissions(value = {"contractLock#purchaseSign:reject","contractLock#saleSign:reject"}, logical = Logical.OR)
    public Result<?> reject(@RequestParam(name="id") String id,
                            @RequestParam(name="rejectReason") String rejectReason) {
        elsClContractService.reject(id,rejectReason);
        return Result.ok();
    }

    /**
     * 添加
     */
    @AutoLog(busModule = "契约锁合同流程", value = "添加")
    @ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
    @RequiresPermissions(value = {"contractLock#purchaseSign:add","contractLock#purchaseSign:edit","contractLock#saleSign:edit","contractLock#saleSign:add"}, logical = Logical.OR)
    @SrmValidated
    public Result<?> add(@RequestBody ClContractVO req) {
        // Returns the same request object that saveMain received, so any fields the service fills
        // in on it reach the caller.
        elsClContractService.saveMain(req);
        return Result.ok(req);
    }
    
    /**
     * 编辑
     */
    @AutoLog(busModule = "契约锁合同流程", value = "编辑")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions(value = {"contractLock#purchaseSign:add","contractLock#purchaseSign:edit","contractLock#saleSign:edit","contractLock#saleSign:add"}, logical = Logical.OR)
    @SrmValidated
    public Result<?> edit(@RequestBody ClContractVO req) {
        // Unlike add, the edited object is not echoed back; the reply is the inherited
        // commonSuccessResult built from the code 3.
        elsClContractService.editMain(req);
        return commonSuccessResult(3);
    }

    @AutoLog(busModule = "契约锁合同流程", value = "发送供应商维护签署人")
    @ApiOperation(value="发送供应商维护签署人", notes="发送供应商维护签署人")
    @PostMapping(value = "/send")
    @RequiresPermissions(value = {"contractLock#saleSignFlow:signer","contractLock#purchaseSignFlow:signer"}, logical = Logical.OR)
    public Result<?> send(@RequestBody ClContractVO req, HttpServletRequest request, HttpServletResponse response) {
        // The raw request and response are handed to the service along with the body.
        elsClContractService.send(req,request,response);
        return commonSuccessResult(3);
    }
    
    /**
     * 列表页页签数量查询
     */
    @ApiOperation(value="通过列表页页签数量查询", notes="列表页页签数量查询")
    @GetMapping(value = "/counts/{code}")
    @PermissionDataView(businessType = "contractLock")
    @RequiresPermissions(value = {"contractLock#saleSign:list","contractLock#purchaseSign:list"}, logical = Logical.OR)
    public Result<?> queryTabsCount(@PathVariable String code,ElsClSignContract elsClSignContract,HttpServletRequest req) {
        // Builds two tab entries: rows the tenant created and rows other parties sent to it.
        List<CountVO> result = new ArrayList<>();
        String tenant = TenantContext.getTenant();
        // The client's filters apply to the first count only; the second count below builds its
        // own query inside singleList.
        QueryWrapper<ElsClSignContract> queryWrapper = QueryGenerator.initQueryWrapper(elsClSignContract, req.getParameterMap());
        queryWrapper.eq("bus_type", "single");
        queryWrapper.eq("els_account", tenant);
        // Counts single rows created by the tenant, matching what singleList returns for code "1"
        // when given the same filters.
        Integer count1 = service.count(queryWrapper);
        Integer count2 = 0;
        // Reuses singleList with code "0" (the recipient branch) and a page size of 1, so only one
        // row is fetched while getTotal still reports the full match count. For example, with 23
        // received rows the page holds one record and the total is 23. The cast relies on
        // singleList returning a Result that wraps an IPage.
        IPage<ElsClSignContract> iPage = (IPage<ElsClSignContract>) this.singleList(elsClSignContract,"0",1, 1, req).getResult();
        // Guards against an empty result, leaving count2 at 0.
        if (ObjectUtil.isNotEmpty(iPage)) {
            // getTotal is a long; the cast to int assumes the count fits in an int.
            count2 = (int) iPage.getTotal();
        }

        result.add(new CountVO("本方创建", "self", "1", count1));
        // The second tab's label depends on the path code: "1" selects the first label, any other
        // value the second. For example, /counts/2 yields "采方创建".
        result.add(new CountVO(code.equals("1") ? "供方创建" : "采方创建", "other", "2", count2));
        return Result.ok(result);
    }

    @AutoLog(busModule = "契约锁合同流程", value = "通过id删除")
    @ApiOperation(value="通过id删除", notes="通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions(value = {"contractLock#purchaseSign:delete","contractLock#saleSign:delete"}, logical = Logical.OR)
    public Result<?> delete(@RequestParam(name="id") String id) {
        // Success is reported with the inherited commonSuccessResult built from the code 4, rather
        // than Result.ok as the action endpoints use.
        elsClContractService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     */
    @ApiOperation(value="通过id查询", notes="通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions(value = {"contractLock#saleSign:detail","contractLock#saleSignFlow:detail","contractLock#signFlow:detail","contractLock#purchaseSign:detail"}, logical = Logical.OR)
    public Result<?> queryById(@RequestParam(name="id") String id) {
        // Returns the assembled view object from the service rather than the bare entity.
        ClContractVO rp = elsClContractService.getMainById(id);
        return Result.ok(rp);
    }

    /**
     * 创建草稿
     */
    @AutoLog(busModule = "契约锁合同流程", value = "创建草稿")
    @ApiOperation(value="创建草稿", notes="创建草稿")
    @GetMapping(value = "/createDraft")
    @RequiresPermissions(value = {"contractLock#purchaseSign:createDraft","contractLock#signFlow:createDraft","contractLock#saleSign:createDraft"}, logical = Logical.OR)
    public Result<?> createDraft(@RequestParam(name="id") String id,
                                 @RequestParam(value = "companyId",required = false) String companyId,
                                 @RequestParam(value = "creatorId",required = false) String creatorId) {
        // companyId and creatorId are optional; when the client omits them they reach the service
        // as null.
        ClContractVO rp = elsClContractService.createDraft(id,companyId,creatorId);
        return Result.ok(rp);
    }
    
    /**
     * 合同回调
     */
    @AutoLog(busModule = "契约锁合同流程", value = "合同回调")
    @ApiOperation(value="合同回调", notes="合同回调")
    @PostMapping(value = "/noToken/callback/contract")
    public void callbackContract(@RequestBody ClCallback.Contract contract) {
        // Serialises the whole payload to JSON for the log before handling, so the entry is
        // written even when the handler then fails.
        log.info("契约锁合同回调req:{}", JSON.toJSONString(contract));
        // Has no permission annotation and returns void, so the caller receives an empty body
        // instead of a Result wrapper.
        elsClContractService.handleCallBackContract(contract);
    }
    
    /**
     * 文件上传到契约锁
     */
    @AutoLog(busModule = "契约锁合同流程", value = "文件上传到契约锁")
    @ApiOperation(value="文件上传到契约锁", notes="文件上传到契约锁")
    @PostMapping(value = "/uploadFileToContractLock")
    @RequiresPermissions(value = {"contractLock#purchaseSign:uploadFile","contractLock#signFlow:uploadFile","contractLock#saleSign:uploadFile"}, logical = Logical.OR)
    public Result<?> uploadFileToContractLock(@RequestBody ClContractVO req, HttpServletRequest request, HttpServletResponse response) {
        // The view object returned by the service is sent back to the client.
        ClContractVO rp = elsClContractService.uploadFileToContractLock(req,request,response);
        return Result.ok(rp);
    }

    @AutoLog(busModule = "契约锁合同流程", value = "撤销")
    @ApiOperation(value="撤销", notes="撤销")
    @GetMapping(value = "/backout")
    @RequiresPermissions("contractLock#signFlow:cancel")
    public Result<?> backout(@RequestParam(name = "id",required = true) String id,
    						 @RequestParam(name = "reason", required = true) String reason) {
    	// Both id and reason are marked required, so a missing reason is rejected before the
    	// service is reached.
    	elsClContractService.backout(id,reason);
        return Result.ok();
    }
 
    @AutoLog(busModule = "契约锁合同流程", value = "流程查询")
    @ApiOperation(value="合同详情", notes="流程查询")
    @GetMapping(value = "/flowQuery")
    @RequiresPermissions(value = {"contractLock#signFlow:statusQuery","contractLock#purchaseSign:queryFlow","contractLock#saleSign:queryFlow"}, logical = Logical.OR)
    public Result<?> flowQuery(@RequestParam(name = "id",required = true) String id) {
        // The service already builds the Result, so it is returned as is without a second wrapper.
        return elsClContractService.flowQuery(id);
    }

    @AutoLog(busModule = "契约锁合同流程", value = "浏览签署页面")
    @ApiOperation(value="浏览页面", notes="浏览页面")
    @GetMapping(value = "/browsePage")
    @RequiresPermissions(value = {"contractLock#purchaseSign:preview","contractLock#signFlow:preview","contractLock#saleSign:preview","contractLock#saleSignFlow:preview"}, logical = Logical.OR)
    public Result<?> browsePage(@RequestParam("id") String id) {
        // The service result is typed Object and passed through inside Result.ok without further
        // shaping.
        Object rp = elsClContractService.browsePage(id);
        return Result.ok(rp);
    }
    
    @AutoLog(busModule = "契约锁合同流程", value = "发起合同")
    @ApiOperation(value="发起合同", notes="发起合同")
    @GetMapping(value = "/initiate")
    @RequiresPermissions(value = {"contractLock#purchaseSign:initiate","contractLock#signFlow:initiate","contractLock#saleSign:initiate"}, logical = Logical.OR)
    public Result<?> initiate(@RequestParam(name="id") String id) {
        // Only the id is sent; everything else needed to start the contract comes from the
        // service's own lookup.
        elsClContractService.initiate(id);
        return Result.ok();
    }
    
    // 获取签署页面
    @AutoLog(busModule = "契约锁合同流程", value = "获取签署页面")
    @ApiOperation(value="获取签署页面", notes="获取签署页面")
    @GetMapping(value = "/getSignPage")
    @RequiresPermissions(value = {"contractLock#signFlow:shortUrl","contractLock#purchaseSign:getShortUrl","contractLock#saleSign:getShortUrl"}, logical = Logical.OR)
    public Result<?> getSignPage(@RequestParam(name="id") String id) {
        // Like browsePage, the service's Object result is wrapped unchanged.
        Object rp = elsClContractService.getSignPage(id);
        return Result.ok(rp);
    }



    @AutoLog(busModule = "下载签署文档", value = "获取签署页面")
    @ApiOperation(value = "获取签署页面", notes = "获取签署页面")
    @GetMapping(value = "/downSignFile")
    @RequiresPermissions(value = {"contractLock#signFlow:down", "contractLock#saleSignFlow:down"}, logical = Logical.OR)
    public Result<?> downSignFile(@RequestParam(name = "id") String id) {
        // Unlike downSignFileByDocumentId, this returns the service's result inside a Result
        // instead of streaming bytes.
        return Result.ok(elsClContractService.downSignFile(id));
    }

    @AutoLog(busModule = "下载签署文档", value = "获取签署页面")
    @ApiOperation(value = "获取签署页面", notes = "获取签署页面")
    @GetMapping(value = "/downSignFileByDocumentId")
    @RequiresPermissions(value = {"contractLock#signFlow:down", "contractLock#saleSignFlow:down"}, logical = Logical.OR)
    public void downSignFileByDocumentId(
                                 @RequestParam(name = "id") String id,
                                 @RequestParam(name = "fileName") String fileName,
                                 @RequestParam(name = "documentId") String documentId,
                                 HttpServletResponse response) {
        // The whole document is held in memory as a byte array before any of it is written to the
        // response.
        byte[] fileByte = elsClContractService.downSignFileByDocumentId(id,fileName,documentId);
        // The content type marks the body as a download rather than something the browser shows
        // inline.
        response.setContentType("application/x-msdownload;");
        // fileName goes into the header exactly as the client sent it, without encoding.
        response.setHeader("Content-disposition", "attachment;filename=" + fileName);
        // Wraps the byte array so it can be copied with the same read/write loop as any stream.
        InputStream is = new ByteArrayInputStream(fileByte);
        BufferedInputStream bis = new BufferedInputStream(is);
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(response.getOutputStream());
            // Copies 2048 bytes at a time; a 5000-byte file takes three reads (2048, 2048, 904)
            // before read returns -1.
            byte[] buffer = new byte[2048];
            int len;
            while ((len = bis.read(buffer, 0, buffer.length)) != -1) {
                bos.write(buffer, 0, len);
                // Flushing after every chunk sends each piece to the client at once instead of
                // holding it in the buffer.
                bos.flush();
            }
            // Closing here, inside the try, releases both streams once the copy ends normally.
            if (bis != null) {
                bis.close();
            }
            if (bos != null) {
                bos.close();
            }
        } catch (IOException e) {
            // IOException is checked, so it is rethrown unchecked; the method therefore has no
            // IOException in its signature.
            throw new RuntimeException(e);
        } finally {
            try {
                // Runs on both the normal and the failing path, so the output stream is closed
                // once more after the try block.
                bos.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @AutoLog(busModule = "契约锁合同流程", value = "退回")
    @ApiOperation(value="退回", notes="退回")
    @GetMapping(value = "/sendBack")
    @RequiresPermissions("contractLock#signFlow:back")
    public Result<?> sendBack(@RequestParam(name = "id",required = true) String id) {
    	// Only the id is passed; unlike sendBackToSale, this action takes no reason.
    	elsClContractService.sendBack(id);
        return Result.ok();
    }

    @AutoLog(busModule = "退回至供应商", value = "退回至供应商")
    @ApiOperation(value="退回至供应商", notes="退回至供应商")
    @GetMapping(value = "/sendBackToSale")
    @RequiresPermissions("contractLock#signFlow:back")
    public Result<?> sendBackToSale(@RequestParam(name = "id") String id,
                        @RequestParam(name = "rejectReason") String rejectReason) {
        // Shares the signFlow:back permission with sendBack but also requires a rejectReason.
        elsClContractService.sendBackToSale(id, rejectReason);
        return Result.ok();
    }

    @AutoLog(busModule = "契约锁合同流程", value = "下载归档文档")
    @ApiOperation(value = "下载归档文档", notes = "下载归档文档")
    @GetMapping(value = "/downloadArchive")
    @RequiresPermissions(value = {"contractLock#signFlow:down", "contractLock#saleSignFlow:down"}, logical = Logical.OR)
    public Result<?> downloadArchive(@RequestParam(name = "id") String id) {
        // Passes the id as the first argument and null as the second, so the service treats it as
        // the contract id.
        return Result.ok(elsClContractService.downloadArchive(id,null));
    }



    @AutoLog(busModule = "契约锁合同流程", value = "下载归档文档")
    @ApiOperation(value="下载归档文档", notes="下载归档文档")
    @GetMapping(value = "/downloadArchiveByRelationId")
    @RequiresPermissions(value = {"contractLock#signFlow:down","contractLock#saleSignFlow:down"}, logical = Logical.OR)
    public Result<?> downloadArchiveByRelationId(@RequestParam(name = "id") String id) {
        // Same service method as downloadArchive with the arguments swapped: the id goes in the
        // second position, so it is read as the relation id.
        return Result.ok(elsClContractService.downloadArchive(null,id));
    }

    @AutoLog(busModule = "契约锁合同流程", value = "归档")
    @ApiOperation(value="归档", notes="归档")
    @GetMapping(value = "/archive")
    @RequiresPermissions("contractLock#signFlow:archive")
    public Result<?> archive(@RequestParam(name = "id") String id) {
        // Requires the single signFlow:archive permission; no sale-side permission grants this
        // action.
        elsClContractService.archive(id);
        return Result.ok();
    }
    @PostMapping(value = "/exportXls")
    @PermissionDataView(businessType = "contractLock")
    @RequiresPermissions("contractLock#purchaseSign:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // The request body map holds the export parameters; the inherited exportXls builds the
        // spreadsheet using the given ContractExportServiceImpl class.
        return super.exportXls(request, object, ContractExportServiceImpl.class);
    }

}
