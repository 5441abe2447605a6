/*
 * Serves the REST endpoints for talent cooperation bill heads and hands each action to
 * PurchaserTalentManageHeadService. Listing and tab counts build conditions from the request
 * parameters and then always restrict them to the current tenant's els account. Saving chooses a
 * service call by whether the bill already has an id and by its cooperateBillStatus, where "0" is
 * the unpublished code and "1" the published code of PurchaseTalentStatusEnum. The tab counts join
 * grouped database counts with the cooperateBillStatus dictionary, which is fetched over RPC for
 * the same tenant.
 */
package com.selbelor.modules.purchasercooperation.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentManageHead;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentManageHeadVo;
import com.selbelor.modules.purchasercooperation.service.PurchaserTalentManageHeadService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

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
 * @Description: 达人合作管理
 */
@RestController
@RequestMapping("/purchaser/talentCooperateManage")
@Api(tags = "达人合作管理")
public class PurchaserTalentManageHeadController extends BaseController<PurchaserTalentManageHead, PurchaserTalentManageHeadService> {
    private static final Logger log = LoggerFactory.getLogger(PurchaserTalentManageHeadController.class);

    @Autowired
    private PurchaserTalentManageHeadService manageHeadService;

    /**
     * Used only by queryTabsCount, to load the status dictionary that defines the tabs.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param purchaserTalentManageHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "达人合作管理分页列表查询", notes = "达人合作管理分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "cooperativeExtension")
    public Result<?> queryPageList(PurchaserTalentManageHead purchaserTalentManageHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator turns the bound entity and the raw parameters into conditions. The tenant
        // condition is then added with AND, so parameters can only narrow the result within the
        // current tenant.
        QueryWrapper<PurchaserTalentManageHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaserTalentManageHead, req.getParameterMap());
        queryWrapper.lambda().eq(PurchaserTalentManageHead::getElsAccount, TenantContext.getTenant());
        // pageNo is one-based and defaults to 1; pageSize defaults to 10.
        Page<PurchaserTalentManageHead> page = new Page<>(pageNo, pageSize);
        Page<PurchaserTalentManageHead> pageList = manageHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaserTalentManageHeadVo
     * @return
     */
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody PurchaserTalentManageHeadVo purchaserTalentManageHeadVo) {
        // changeVO builds the head entity from the VO. Its id then decides between creating and
        // updating.
        PurchaserTalentManageHead purchaserTalentManageHead = manageHeadService.changeVO(purchaserTalentManageHeadVo);
        String id = purchaserTalentManageHead.getId();
        // No id means a new bill, stored by saveMain. With an id, an unpublished bill (status "0")
        // goes through editMain and any other status through updateMain. Both receive "0", so
        // saving never publishes.
        if(id == null){
            manageHeadService.saveMain(purchaserTalentManageHead);
        }else{
            if("0".equals(purchaserTalentManageHead.getCooperateBillStatus())){
                manageHeadService.editMain("0",purchaserTalentManageHead);
            }else{
                manageHeadService.updateMain("0",purchaserTalentManageHead);
            }
        }
        // Returns the entity itself rather than a message, so the client gets back the object it
        // saved.
        return Result.ok(purchaserTalentManageHead);
    }

    /**
     * 提交
     *
     * @param purchaserTalentManageHead
     * @return
     */
    @ApiOperation(value = "提交", notes = "提交")
    @PostMapping(value = "/submit")
    public Result<?> submit(@RequestBody PurchaserTalentManageHead purchaserTalentManageHead) {
        // Status "0" goes to submit. Any other status, including null, is sent to updateMain with
        // "1", the published code.
        String status = purchaserTalentManageHead.getCooperateBillStatus();
        if( "0".equals(status)){
            manageHeadService.submit(purchaserTalentManageHead);
        }else{
            manageHeadService.updateMain("1",purchaserTalentManageHead);
        }
        return commonSuccessResult(3);
    }

    /**
     * 编辑
     *
     * @param purchaserTalentManageHead
     * @return
     */
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody PurchaserTalentManageHead purchaserTalentManageHead) {
        // Always passes "0", whatever the bill's current status. This differs from add, which
        // chooses editMain or updateMain by status.
        manageHeadService.editMain("0",purchaserTalentManageHead);
        return commonSuccessResult(3);
    }

    /**
     * 合作完成
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "合作完成", notes = "合作完成")
    @PostMapping(value = "/finishCooperation")
    public Result<?> finishCooperation(@RequestParam("id") String id) {
        manageHeadService.finishCooperation(id);
        return commonSuccessResult(3);
    }

    /**
     * 删除
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "删除", notes = "删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam("id") String id) {
        manageHeadService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "达人合作管理通过id查询", notes = "达人合作管理通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        PurchaserTalentManageHead byId = manageHeadService.queryById(id);
        return Result.ok(byId);
    }

    /**
     * 作废
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "作废", notes = "作废")
    @GetMapping(value = "/cancel")
    public Result<?> cancelById(@RequestParam("id") String id) {
        manageHeadService.cancelById(id);
        return commonSuccessResult(7);
    }

    /**
     * 通过达人id获取单据编号
     *
     * @param topManId
     * @param pageNo
     * @param pageSize
     * @return
     */
    @ApiOperation(value = "通过达人id获取单据编号", notes = "通过达人id获取单据编号")
    @GetMapping(value = "/findBillNumber")
    public Result<?> findBillNumberByTopManId(@RequestParam("topManId") String topManId,
                                              @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                              @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize) {
        // Pages the bills linked to one talent id, with the same paging defaults as the list
        // endpoint.
        Page<PurchaserTalentManageHead> page = new Page<>(pageNo, pageSize);
        IPage<PurchaserTalentManageHead> billNumberByTopManId = manageHeadService.findBillNumberByTopManId(topManId,page);
        return Result.ok(billNumberByTopManId);
    }

    /**
     * 通过列表页页签数量查询
     *
     * @param purchaserTalentManageHead
     * @param req
     * @return
     */
    @ApiOperation(value = "通过列表页页签数量查询", notes = "通过列表页页签数量查询")
    @GetMapping("/counts")
    @PermissionDataView(businessType = "cooperativeExtension")
    public Result<?> queryTabsCount(PurchaserTalentManageHead purchaserTalentManageHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        // Built from the same parameters and tenant filter as the list endpoint, so the tab
        // numbers match the rows the list shows.
        QueryWrapper<PurchaserTalentManageHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaserTalentManageHead, req.getParameterMap());
        // Selects only the status and a row count aliased quantity. Each returned entity is one
        // status group, and its count is read through getQuantity.
        queryWrapper.select("cooperate_bill_status", "count(0) as quantity");
        queryWrapper.lambda().eq(PurchaserTalentManageHead::getElsAccount, TenantContext.getTenant());
        queryWrapper.groupBy("cooperate_bill_status");
        List<PurchaserTalentManageHead> list = service.list(queryWrapper);
        // toMap throws on a duplicate key. Grouping by status yields one row per status, so each
        // key is unique.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(
                PurchaserTalentManageHead::getCooperateBillStatus,
                PurchaserTalentManageHead::getQuantity));
        // The total sums every group, including statuses that are missing from the dictionary. For
        // example, {"0":3, "1":5, "9":2} gives 10, while the dictionary tabs show only 3 and 5.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The 全部 tab carries a null status value, meaning no status filter. It is always the first
        // entry.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"),
                "cooperateBillStatus", null, all));
        // The tabs after 全部 follow the order of the tenant's dictionary items, one tab per item.
        List<DictDTO> srmRectificationAppealStatus =
                invokeBaseRpcService.queryDictItemsByCode("cooperateBillStatus", TenantContext.getTenant());
        for (DictDTO status : srmRectificationAppealStatus) {
            // A dictionary status with no rows is shown as 0. For example, if nothing is
            // cancelled, "3" is absent from countMap and its tab shows 0.
            Integer total = countMap.get(status.getValue()) == null ?
                    Integer.valueOf(0) : countMap.get(status.getValue());
            result.add(new CountVO(
                    I18nUtil.translate(status.getTextI18nKey(), status.getText()),
                    "cooperateBillStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }

}
