/*
 * Exposes HTTP endpoints under /contract/purchaseContractParam to page through, add, edit, delete
 * and fetch contract parameters, gated by Shiro permissions under the
 * contractParam#purchaseContractParam prefix. Besides the CRUD handlers, one listing pins results
 * to the fixed account "100000", and one endpoint copies the parameter list to another account
 * once the account RPC service confirms that account exists. Each handler turns the request into
 * service calls and wraps the outcome in a Result; the copy endpoint is the only one that makes
 * two calls and can fail before any write, by throwing ELSBootException.
 */
package com.selbelor.modules.contract.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.contract.entity.PurchaseContractParam;
import com.selbelor.modules.contract.service.PurchaseContractParamService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 合同参数
 */
@Api(tags = "合同参数")
@RestController
@RequestMapping("/contract/purchaseContractParam")
public class PurchaseContractParamController extends BaseController<PurchaseContractParam, PurchaseContractParamService> {
    /**
     * Performs every read and write; paging and lookup use its inherited page, getById and list,
     * the rest its named methods.
     */
    @Autowired
    private PurchaseContractParamService purchaseContractParamService;

    /**
     * Used only by copyToElsAccount, to look up the target account before anything is copied.
     */
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;


    /**
     * 分页列表查询
     *
     * @param purchaseContractParam
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("contractParam#purchaseContractParam:list")
    public Result<?> queryPageList(PurchaseContractParam purchaseContractParam,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        // QueryGenerator receives the bound entity and the whole request parameter map, pageNo and
        // pageSize included.
        QueryWrapper<PurchaseContractParam> queryWrapper = QueryGenerator.initQueryWrapper(purchaseContractParam, req.getParameterMap());
        // pageNo is 1-based; the defaults 1 and 10 give the first ten rows, and pageNo=2 with
        // pageSize=5 covers rows 6 to 10.
        Page<PurchaseContractParam> page = new Page<PurchaseContractParam>(pageNo, pageSize);
        IPage<PurchaseContractParam> pageList = purchaseContractParamService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    /**
     * 账号100000下的合同参数分页列表查询
     *
     * @param purchaseContractParam
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/queryPageListSys")
    @RequiresPermissions("contractParam#purchaseContractParam:list")
    public Result<?> queryPageListSys(PurchaseContractParam purchaseContractParam,
                                      @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                      @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        QueryWrapper<PurchaseContractParam> queryWrapper = QueryGenerator.initQueryWrapper(purchaseContractParam, req.getParameterMap());
        Page<PurchaseContractParam> page = new Page<PurchaseContractParam>(pageNo, pageSize);
        // Added after the generated conditions, and QueryWrapper joins conditions with AND, so
        // whatever filters the request supplies, only rows whose elsAccount is "100000" can come
        // back.
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, "100000");
        // Same permission and paging as queryPageList; only the account condition differs.
        IPage<PurchaseContractParam> pageList = purchaseContractParamService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseContractParam
     * @return
     */
    @AutoLog(busModule = "合同参数", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @SrmValidated
    @RequiresPermissions("contractParam#purchaseContractParam:add")
    public Result<?> add(@RequestBody PurchaseContractParam purchaseContractParam) {
        purchaseContractParamService.savePurchaseContractParam(purchaseContractParam);
        // Returns the instance passed to the service, so fields the service sets on it while
        // saving appear in the response.
        return Result.ok(purchaseContractParam);
    }

    /**
     * 编辑
     *
     * @param purchaseContractParam
     * @return
     */
    @AutoLog(busModule = "合同参数", value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions("contractParam#purchaseContractParam:edit")
    public Result<?> edit(@RequestBody PurchaseContractParam purchaseContractParam) {
        purchaseContractParamService.updatePurchaseContractParam(purchaseContractParam);
        // Returns the base controller's shared success result selected by the argument, not the
        // updated record.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "合同参数", value = "删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("contractParam#purchaseContractParam:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        purchaseContractParamService.delPurchaseContractParam(id);
        // The required id means Spring rejects a request without it before this service call runs.
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("contractParam#purchaseContractParam:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // "p,q" gives [p, q]; a trailing comma is dropped, "p,,q" keeps an empty id between them,
        // and an empty string gives one empty id. Arrays.asList makes the list fixed-size.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseContractParamService.delBatchPurchaseContractParam(idList);
        // Same success result argument as the single delete.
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
    @RequiresPermissions("contractParam#purchaseContractParam:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        PurchaseContractParam purchaseContractParam = purchaseContractParamService.getById(id);
        // A missing row makes getById return null, which Result.ok wraps as the response data
        // rather than an error.
        return Result.ok(purchaseContractParam);
    }


    /**
     * Copies contract parameters to the account named in the path: the account is looked up first,
     * and only if it exists is the list read from the service with no conditions of its own and
     * passed with elsAccount to the service's copyToElsAccount. Because the lookup comes first, an
     * unknown account stops the request before any read or write, and the copy endpoint needs its
     * own copy permission rather than add.
     */
    @ApiOperation(value = "复制合同参数给指定elsAccount", notes = "复制合同参数给指定elsAccount")
    @GetMapping(value = "/toElsAccount/{elsAccount}")
    @RequiresPermissions("contractParam#purchaseContractParam:copy")
    public Result<?> copyToElsAccount(@PathVariable("elsAccount") String elsAccount) {
        //判断是否存在这个账号
        ElsSubAccountDTO account = invokeAccountRpcService.getAccount(elsAccount, "1001");
        // A null lookup result means the account does not exist, and the exception ends the
        // request with nothing copied.
        if (account == null) {
            // The translated message fills the ${0} placeholder with elsAccount, so an unknown
            // "123" is reported by that value.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_fail_elsAccountNotFound", "当前ELSAccount[${0}]不存在", new String[]{elsAccount}));
        }
        //获取合同参数列表
        List<PurchaseContractParam> copyList = purchaseContractParamService.list();
        //复制给这个帐号
        purchaseContractParamService.copyToElsAccount(copyList, elsAccount);
        // The success payload is a translated message string, not the copied records.
        return Result.ok(I18nUtil.translate("i18n_alert_tkLR_2f0866fe", "操作成功"));
    }

}
