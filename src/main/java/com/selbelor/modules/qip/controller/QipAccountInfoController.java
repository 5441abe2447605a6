/*
 * Exposes REST endpoints under /qip/qipAccountInfo for QIP account records and for QIP account
 * queries. Local CRUD goes through QipAccountInfoService and returns Result wrappers. Balance,
 * recharge, consumption, bought-service, flow and price queries are forwarded to CallQipService,
 * most of them keyed by the tenant id from BaseController's getTenantId(). Every query endpoint
 * except balance returns the service's DTO directly instead of wrapping it in Result.
 */
package com.selbelor.modules.qip.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.qip.dto.QipAlreadyBoughtServiceDTO;
import com.selbelor.modules.qip.dto.QipBalanceDTO;
import com.selbelor.modules.qip.dto.QipConsumptionResultDTO;
import com.selbelor.modules.qip.dto.QipRechargeRecordDTO;
import com.selbelor.modules.qip.dto.QipRechargeResultDTO;
import com.selbelor.modules.qip.dto.SellPriceDTO;
import com.selbelor.modules.qip.entity.QipAccountInfo;
import com.selbelor.modules.qip.service.CallQipService;
import com.selbelor.modules.qip.service.QipAccountInfoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: QIP开通账号信息
 */
@Api(tags = "QIP开通账号信息")
@RestController
@RequestMapping("/qip/qipAccountInfo")
public class QipAccountInfoController extends BaseController<QipAccountInfo, QipAccountInfoService> {
    /**
     * Handles the local account records; the CRUD endpoints call its specific save, update and
     * delete methods.
     */
    @Autowired
    private QipAccountInfoService qipAccountInfoService;
    /**
     * Carries every call that queries balances, records and prices; this controller only assembles
     * the arguments.
     */
    @Autowired
    private CallQipService callQipService;

    /**
     * 分页列表查询
     *
     * @param qipAccountInfo
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(QipAccountInfo qipAccountInfo,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds conditions from the bound example object and the raw request
        // parameters. Page treats pageNo as 1-based, so pageNo=2 with pageSize=10 asks for rows 11
        // to 20.
        QueryWrapper<QipAccountInfo> queryWrapper = QueryGenerator.initQueryWrapper(qipAccountInfo, req.getParameterMap());
        Page<QipAccountInfo> page = new Page<QipAccountInfo>(pageNo, pageSize);
        IPage<QipAccountInfo> pageList = qipAccountInfoService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     */
    @AutoLog(value = "QIP开通账号信息-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @GetMapping(value = "/add")
    public void add() {
        // Takes no request data: what gets saved is decided entirely inside saveQipAccountInfo,
        // and the void return leaves the response body empty.
        qipAccountInfoService.saveQipAccountInfo();
    }

    /**
     * 编辑
     */
    @AutoLog(value = "QIP开通账号信息-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody QipAccountInfo qipAccountInfo) {
        // The success result is built only after the update returns; an exception from the service
        // skips it.
        qipAccountInfoService.updateQipAccountInfo(qipAccountInfo);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     */
    @AutoLog(value = "QIP开通账号信息-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        qipAccountInfoService.delQipAccountInfo(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     */
    @AutoLog(value = "QIP开通账号信息-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // String.split drops trailing empty entries, so "a,b," gives [a, b], while "a,,b" keeps an
        // empty id in the middle. Arrays.asList yields a fixed-size list.
        List<String> idList = Arrays.asList(ids.split(","));
        qipAccountInfoService.delBatchQipAccountInfo(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // getById returns null when no row has this id, so Result.ok then carries a null body
        // rather than an error.
        QipAccountInfo qipAccountInfo = qipAccountInfoService.getById(id);
        return Result.ok(qipAccountInfo);
    }

    /**
     * 查询账户余额
     *
     */
    @ApiOperation(value = "查询账户余额", notes = "查询账户余额")
    @GetMapping(value = "/queryBalance")
    public Result<?> queryBalance() {
        // The enterprise name is set after the remote call because it comes from the logged-in
        // user, not from the balance lookup, and it overwrites whatever the DTO held.
        QipBalanceDTO balanceDTO = callQipService.queryBalance(getTenantId());
        balanceDTO.setEnterpriseName(SysUtil.getLoginUser().getEnterpriseName());
        return Result.ok(balanceDTO);
    }

    /**
     * 充值记录
     *
     */
    @ApiOperation(value = "充值记录", notes = "充值记录")
    @GetMapping(value = "/queryRechargeRecord")
    public QipRechargeResultDTO queryRechargeRecord(@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                @RequestParam(name = "startTime", required = false) String startTime,
                                @RequestParam(name = "endTime", required = false) String endTime) {
        // startTime and endTime are optional and reach the DTO as null when absent; the tenant id
        // is passed along with them.
        QipRechargeRecordDTO rechargeRecordDTO = new QipRechargeRecordDTO(pageNo, pageSize, getTenantId(), startTime, endTime);
        return callQipService.queryRechargeRecord(rechargeRecordDTO);
    }

    /**
     * 订单（产品）消费记录查询
     *
     */
    @ApiOperation(value = "订单（产品）消费记录查询", notes = "订单（产品）消费记录查询")
    @GetMapping(value = "/queryConsumptionRecord")
    public QipConsumptionResultDTO queryConsumptionRecord(@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                                @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize) {
        // Only the paging values are forwarded here.
        return callQipService.queryConsumptionRecord(pageNo, pageSize);
    }

    /**
     * 已购服务查询
     */
    @ApiOperation(value = "已购服务查询", notes = "已购服务查询")
    @GetMapping(value = "/queryAlreadyBoughtService")
    public QipAlreadyBoughtServiceDTO queryAlreadyBoughtService() {
        // Passes the tenant id, with null as the second argument.
        return callQipService.queryAlreadyBoughtService(getTenantId(), null);
    }

    /**
     * 消费服务流水
     *
     */
    @ApiOperation(value = "消费服务流水", notes = "消费服务流水")
    @GetMapping(value = "/queryWaterConsumption")
    public QipConsumptionResultDTO queryWaterConsumption(@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                         @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                         @RequestParam(name = "entitlCode") String entitlCode,
                                         @RequestParam(name = "month") String month) {
        // entitlCode and month are not marked required=false, so Spring rejects a request lacking
        // either one before this method runs.
        return callQipService.queryWaterConsumption(pageNo, pageSize, entitlCode, month);
    }

    /**
     * 销售价格查询
     */
    @ApiOperation(value = "销售价格查询", notes = "销售价格查询")
    @GetMapping(value = "/querySellPrice")
    public SellPriceDTO querySellPrice(@RequestParam(name = "productCode") String productCode) {
        // productCode is likewise required and is passed through unchanged.
        return callQipService.querySellPrice(productCode);
    }
}
