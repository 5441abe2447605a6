/*
 * REST endpoints for lease-house contract records, each guarded by a Shiro permission; list and
 * counts also carry a data-view annotation. Reads build a QueryWrapper from the bound entity and
 * the raw request parameters through QueryGenerator. Add and edit copy the incoming VO onto a
 * fresh entity and hand it, with the VO's attachment list, to the service. The detail read joins
 * the stored record with attachments fetched from the base RPC service by the same id. The counts
 * endpoint groups records by region and lays the totals over the area_code dictionary to produce
 * tab counts.
 */
package com.selbelor.modules.house.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.house.entity.ElsBpLeaseHousesInfo;
import com.selbelor.modules.house.service.ElsBpLeaseHousesInfoService;
import com.selbelor.modules.house.vo.ElsBpLeaseHousesInfoVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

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
 * @Description: 房屋租赁合同
 */
@Api(tags="房屋租赁合同")
@RestController
@RequestMapping("/house/elsBpLeaseHousesInfo")
public class ElsBpLeaseHousesInfoController extends BaseController<ElsBpLeaseHousesInfo, ElsBpLeaseHousesInfoService> {
    @Autowired
    private ElsBpLeaseHousesInfoService elsBpLeaseHousesInfoService;

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param elsBpLeaseHousesInfo
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("house#elsBpLeaseHousesInfo:list")
    @PermissionDataView(businessType = "houseContract")
    public Result<?> queryPageList(ElsBpLeaseHousesInfo elsBpLeaseHousesInfo,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // Query conditions come from both the bound entity and the raw request parameter map.
        QueryWrapper<ElsBpLeaseHousesInfo> queryWrapper = QueryGenerator.initQueryWrapper(elsBpLeaseHousesInfo, req.getParameterMap());
        // pageNo counts from 1; the defaults give the first ten rows.
        Page<ElsBpLeaseHousesInfo> page = new Page<ElsBpLeaseHousesInfo>(pageNo, pageSize);
        IPage<ElsBpLeaseHousesInfo> pageList = elsBpLeaseHousesInfoService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("house#elsBpLeaseHousesInfo:list")
    @PermissionDataView(businessType = "houseContract")
    public Result<?> queryTabsCount(ElsBpLeaseHousesInfo elsBpLeaseHousesInfo, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<ElsBpLeaseHousesInfo> queryWrapper = QueryGenerator.initQueryWrapper(elsBpLeaseHousesInfo, req.getParameterMap());
        // Only region and a count aliased as participateQuantity are selected, so each grouped row
        // comes back as an entity holding a region and its count.
        queryWrapper.select("region", "count(0) as participateQuantity");
        queryWrapper.groupBy("region");

        // 查询出结果，封装
        List<ElsBpLeaseHousesInfo> list = this.service.list(queryWrapper);
        // Gives one entry per region; groupBy keeps regions unique, so toMap meets no duplicate
        // key.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(ElsBpLeaseHousesInfo::getRegion, ElsBpLeaseHousesInfo::getParticipateQuantity));
        // The "All" total adds up every region, including regions that match no dictionary item.
        // For example, {A=3, B=2} gives 5.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all = all + entry.getValue();
        }
        // The "All" tab uses field confirmStatus with a null value, so it adds no filter of its
        // own.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "confirmStatus", null, all));

        // One tab is added per area_code dictionary item, in dictionary order. Continuing the
        // example, items A and C give A=3 and C=0, because a region with no rows falls back to 0.
        List<DictDTO> srmRectificationAppealStatus = invokeBaseRpcService.queryDictItemsByCode("area_code", TenantContext.getTenant());

        for (DictDTO status : srmRectificationAppealStatus) {
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "region", status.getValue(), total));
        }
        return Result.ok(result);
    }

    /**
     * 添加
     *
     * @param elsBpLeaseHousesInfoVO
     * @return
     */
    @AutoLog(value = "房屋租赁合同-添加")
    @ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("house#elsBpLeaseHousesInfo:add")
    public Result<?> add(@RequestBody ElsBpLeaseHousesInfoVO elsBpLeaseHousesInfoVO) {
        // Copying onto a plain entity passes only entity properties to the service; attachments go
        // to it as a separate argument.
        ElsBpLeaseHousesInfo bpLeaseHousesInfo = new ElsBpLeaseHousesInfo();
        BeanUtils.copyProperties(elsBpLeaseHousesInfoVO, bpLeaseHousesInfo);
        elsBpLeaseHousesInfoService.add(bpLeaseHousesInfo,elsBpLeaseHousesInfoVO.getPurchaseAttachmentList());
        // The response is the request VO itself, not the copied entity given to the service, so
        // any value the service sets on that copy is not in it.
        return Result.ok(elsBpLeaseHousesInfoVO);
    }

    /**
     * 编辑
     *
     * @param elsBpLeaseHousesInfoVO
     * @return
     */
    @AutoLog(value = "房屋租赁合同-编辑")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("house#elsBpLeaseHousesInfo:edit")
    public Result<?> edit(@RequestBody ElsBpLeaseHousesInfoVO elsBpLeaseHousesInfoVO) {
        ElsBpLeaseHousesInfo bpLeaseHousesInfo = new ElsBpLeaseHousesInfo();
        // Same copy pattern as add: entity fields and attachments reach the service separately.
        BeanUtils.copyProperties(elsBpLeaseHousesInfoVO, bpLeaseHousesInfo);
        elsBpLeaseHousesInfoService.edit(bpLeaseHousesInfo,elsBpLeaseHousesInfoVO.getPurchaseAttachmentList());
        return super.commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "房屋租赁合同-通过id删除")
    @ApiOperation(value="通过id删除", notes="通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("house#elsBpLeaseHousesInfo:delete")
    public Result<?> delete(@RequestParam(name="id") String id) {
        // Removal goes through the service's delete, not the inherited removeById.
        elsBpLeaseHousesInfoService.delete(id);
        return super.commonSuccessResult(4);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "房屋租赁合同-通过id删除")
    @ApiOperation(value="通过id删除", notes="通过id删除")
    @GetMapping(value = "/canal")
    @RequiresPermissions("house#elsBpLeaseHousesInfo:canal")
    public Result<?> canal(@RequestParam(name="id") String id) {
        // Performs the same service delete as /delete but is guarded by its own canal permission.
        elsBpLeaseHousesInfoService.delete(id);
        return super.commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "房屋租赁合同-批量删除")
    @ApiOperation(value="批量删除", notes="批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("house#elsBpLeaseHousesInfo:delete")
    public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
        // Ids are comma-separated: "a,b" gives [a, b], and an empty string gives a single empty
        // id. Arrays.asList returns a fixed-size list.
        List<String> idList = Arrays.asList(ids.split(","));
        elsBpLeaseHousesInfoService.deleteBatch(idList);
        return super.commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value="通过id查询", notes="通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("house#elsBpLeaseHousesInfo:view")
    public Result<?> queryById(@RequestParam(name="id") String id) {
        // For an unknown id getById yields null, and Spring's copyProperties then throws
        // IllegalArgumentException because its source must not be null.
        ElsBpLeaseHousesInfo elsBpLeaseHousesInfo = elsBpLeaseHousesInfoService.getById(id);

        ElsBpLeaseHousesInfoVO elsBpLeaseHousesInfoVO = new ElsBpLeaseHousesInfoVO();
        BeanUtils.copyProperties(elsBpLeaseHousesInfo, elsBpLeaseHousesInfoVO);

        // Attachments are looked up with the record id as their main id and returned in the VO's
        // attachment list.
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        elsBpLeaseHousesInfoVO.setPurchaseAttachmentList(purchaseAttachmentList);
        return Result.ok(elsBpLeaseHousesInfoVO);
    }

}
