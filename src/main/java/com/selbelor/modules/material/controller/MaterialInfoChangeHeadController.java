/*
 * Serves HTTP endpoints for change documents on material master data. There are two views: the
 * owning account filters on els_account, and the receiving account filters on to_els_account, both
 * read from TenantContext. List and tab-count endpoints build MyBatis-Plus query wrappers from the
 * request's parameters and then add tenant and publish-status conditions. Add and edit run
 * checkQuantity on the packaging unit rows before saveMain, and the remaining lifecycle steps go
 * to MaterialInfoChangeHeadService. pushDataToERP rebuilds a master record from each document's
 * stored after-change JSON before handing it to the service.
 */
package com.selbelor.modules.material.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.material.entity.MaterialInfoChangeHead;
import com.selbelor.modules.material.entity.MaterialInfoChangeItem;
import com.selbelor.modules.material.entity.MaterialInfoChangeRejection;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtends;
import com.selbelor.modules.material.entity.PurchaseMaterialUnit;
import com.selbelor.modules.material.mapper.MaterialInfoChangeItemMapper;
import com.selbelor.modules.material.service.MaterialInfoChangeHeadService;
import com.selbelor.modules.material.service.MaterialInfoChangeItemService;
import com.selbelor.modules.material.service.MaterialInfoChangeRejectionService;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.vo.PurchaseMaterialHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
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
 * <p>
 * 供应商信息变更头表 控制层
 * </p>
 */
@RestController
@RequestMapping("/material/materialInfoChangeHead")
@Api(tags = "供应商信息变更头表")
public class MaterialInfoChangeHeadController extends BaseController<MaterialInfoChangeHead, MaterialInfoChangeHeadService> {

    private static final Logger log = LoggerFactory.getLogger(MaterialInfoChangeHeadController.class);
    @Autowired
    private MaterialInfoChangeHeadService materialInfoChangeHeadService;
    @Autowired
    private MaterialInfoChangeItemService materialInfoChangeItemService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    private MaterialInfoChangeRejectionService materialInfoChangeRejectionService;
    /**
     * Used only by pushDataToERP, to load a document's change items through selectByMainId.
     */
    @Resource
    private MaterialInfoChangeItemMapper materialInfoChangeItemMapper;
    @Autowired
    private PurchaseMaterialHeadService purchaseMaterialHeadService;

    /**
     * 分页列表查询
     *
     * @param supplierInfoChangeHead
     * @param pageNo
     * @param pageSize
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("supplier_info_change#supplierInfoChange:list")
    public Result<?> queryPageList(MaterialInfoChangeHead supplierInfoChangeHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator turns the bound entity and raw request parameters into conditions; the
        // tenant condition below is appended to them and joined with AND.
        QueryWrapper<MaterialInfoChangeHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierInfoChangeHead, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // The nested and() wraps the OR in parentheses, so it narrows only the publish status
        // instead of OR-ing against every earlier condition. Rows with publish_status "0" are
        // dropped, while null or any other value is kept.
        queryWrapper.and(andQuery -> {
            andQuery.isNull("publish_status").or().ne("publish_status", "0");
        });
        // pageNo is 1-based; with no parameters the first page of 10 rows is returned.
        Page<MaterialInfoChangeHead> page = new Page<MaterialInfoChangeHead>(pageNo, pageSize);
        IPage<MaterialInfoChangeHead> pageList = materialInfoChangeHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 列表页页签数量查询
     *
     * @return
     */
    @ApiOperation(value = "列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/count")
    @RequiresPermissions("supplier_info_change#supplierInfoChange:list")
    public Result<?> queryTabsCount(MaterialInfoChangeHead supplierInfoChangeHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<MaterialInfoChangeHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierInfoChangeHead, req.getParameterMap());
        // Only status and a count aliased participate_quantity are selected, so each grouped row
        // maps back into the entity with getParticipateQuantity holding the number of documents in
        // that status.
        queryWrapper.select("status", "count(0) as participate_quantity");
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.and(andQuery -> {
            andQuery.isNull("publish_status").or().ne("publish_status", "0");
        });
        // The filters mirror queryPageList exactly, so the tab totals match what the list endpoint
        // would return for the same parameters.
        queryWrapper.groupBy("status");
        List<MaterialInfoChangeHead> list = service.list(queryWrapper);
        // Keys cannot collide because the query groups by status, so toMap needs no merge function
        // here.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(MaterialInfoChangeHead::getStatus, MaterialInfoChangeHead::getParticipateQuantity));
        // The "all" tab is the sum of every group. For example, groups {"0": 3, "2": 5} give all =
        // 8, including statuses that have no dictionary entry.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The "all" tab carries a null value, meaning no status filter is applied when it is
        // chosen.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "status", null, all));
        // Tab order and labels come from the status dictionary, not from the data. A dictionary
        // status with no matching rows gets 0; with the example above, status "1" would show 0.
        List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("supplierInfoChangStatus", TenantContext.getTenant());
        for (DictDTO status : srmContractStatus) {
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            // The label is translated by the item's i18n key, with the dictionary text as the
            // fallback.
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), total));
        }
        return Result.ok(result);
    }

    /**
     * 分页列表查询-供应商查询
     *
     * @param supplierInfoChangeHead
     * @param pageNo
     * @param pageSize
     * @return
     */
    @ApiOperation(value = "分页列表查询-供应商查询", notes = "分页列表查询-供应商查询")
    @GetMapping(value = "/supplierList")
    @RequiresPermissions("supplier_info_change#supplierInfoChange:list")
    public Result<?> supplierlist(MaterialInfoChangeHead supplierInfoChangeHead,
                                  @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                  HttpServletRequest req) {
        QueryWrapper<MaterialInfoChangeHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierInfoChangeHead, req.getParameterMap());
        Page<MaterialInfoChangeHead> page = new Page<MaterialInfoChangeHead>(pageNo, pageSize);
        // Receiver-side view: only documents addressed to the current tenant are listed.
        queryWrapper.eq("to_els_account", TenantContext.getTenant());
        // Documents that were never given a publish status stay hidden from the receiver. Unlike
        // the owner view, rows with publish_status "0" are included.
        queryWrapper.isNotNull("publish_status");
        IPage<MaterialInfoChangeHead> pageList = materialInfoChangeHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 列表页页签数量查询-供应商查询
     *
     * @return
     */
    @ApiOperation(value = "列表页页签数量查询-供应商查询", notes = "列表页页签数量查询-供应商查询")
    @GetMapping(value = "/supplierCount")
    @RequiresPermissions("supplier_info_change#supplierInfoChange:list")
    public Result<?> supplierQueryTabsCount(MaterialInfoChangeHead supplierInfoChangeHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<MaterialInfoChangeHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierInfoChangeHead, req.getParameterMap());
        // Same grouping as queryTabsCount, but the conditions match supplierlist: receiving
        // account and non-null publish status.
        queryWrapper.select("status", "count(0) as participate_quantity");
        queryWrapper.eq("to_els_account", TenantContext.getTenant());
        queryWrapper.isNotNull("publish_status");
        queryWrapper.groupBy("status");
        List<MaterialInfoChangeHead> list = service.list(queryWrapper);
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(MaterialInfoChangeHead::getStatus, MaterialInfoChangeHead::getParticipateQuantity));
        Integer all = 0;
        // Rows in every status, including the one skipped below, still add to the "all" total.
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "status", null, all));
        List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("supplierInfoChangStatus", TenantContext.getTenant());
        for (DictDTO status : srmContractStatus) {
            // The dictionary entry with value "1" gets no tab on the receiver side, although its
            // rows are still counted in "all".
            if (!"1".equals(status.getValue())) {
                Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
                result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), total));
            }
        }
        return Result.ok(result);
    }

    /**
     * 添加
     *
     * @param purchaseMaterialHeadVO
     * @return
     */
    @SrmValidated
    @AutoLog(value = "供应商信息变更-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("supplier_info_change#supplierInfoChange:add")
    public Result<?> add(@RequestBody PurchaseMaterialHeadVO purchaseMaterialHeadVO) {
        // Validation runs first; an ELSBootException stops the request before anything is saved.
        checkQuantity(purchaseMaterialHeadVO);
        // Add and edit share saveMain, so whatever separates an insert from an update is handled
        // inside the service.
        materialInfoChangeHeadService.saveMain(purchaseMaterialHeadVO);
        return Result.ok(purchaseMaterialHeadVO);
    }

    /**
     * 编辑
     *
     * @param purchaseMaterialHeadVO
     * @return
     */
    @SrmValidated
    @AutoLog(value = "编辑", busModule = "供应商信息变更")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("supplier_info_change#supplierInfoChange:edit")
    public Result<?> edit(@RequestBody PurchaseMaterialHeadVO purchaseMaterialHeadVO) {
        // Same checks as add; editBySale below does not run them.
        checkQuantity(purchaseMaterialHeadVO);
        materialInfoChangeHeadService.saveMain(purchaseMaterialHeadVO);
        return Result.ok(purchaseMaterialHeadVO);
    }

    /**
     * 校验
     *
     * @param purchaseMaterialHeadPage
     */
    private void checkQuantity(PurchaseMaterialHeadVO purchaseMaterialHeadPage) {
        // 1.校验包装单位基本值数量，包装大小值 零值校验
        if (CollectionUtil.isNotEmpty(purchaseMaterialHeadPage.getPurchaseMaterialMeterUnitList())) {
            // A row is flagged when its base unit quantity, or its pack size when one is present,
            // compares to zero with a result equal to CommonConstant.DEL_FLAG_0. A null pack size
            // never flags a row.
            List<PurchaseMaterialUnit> meterUnitList = purchaseMaterialHeadPage.getPurchaseMaterialMeterUnitList().stream()
                    .filter(x -> x.getBaseUnitQty().compareTo(BigDecimal.ZERO) == CommonConstant.DEL_FLAG_0.intValue()
                            || (x.getPackSize() != null && x.getPackSize().compareTo(BigDecimal.ZERO) == CommonConstant.DEL_FLAG_0.intValue()))
                    .collect(Collectors.toList());
            // One flagged row is enough to reject the whole submission.
            if (CollectionUtil.isNotEmpty(meterUnitList)) {
                throw new ELSBootException("基本单位数量、包装大小值不能填0");
            }
            // 2.校验是否存在单位名一致的行
            List<PurchaseMaterialUnit> unitList = purchaseMaterialHeadPage.getPurchaseMaterialMeterUnitList().stream()
                    .filter(x -> StringUtils.isNotEmpty(x.getObjectUnit()))
                    .filter(x -> !"2".equals(x.getDtlUseStatus()))
                    .collect(Collectors.toList());
            // Only rows with a non-empty unit name take part, and rows whose dtlUseStatus is "2"
            // are left out, so such a row may repeat an active row's name.
            if (CollectionUtil.isNotEmpty(unitList)) {
                // Grouping by unit name finds repeats. For example, two active rows named "BOX"
                // form a group of size 2 and the request fails; if one of them had dtlUseStatus
                // "2", the group would have size 1 and pass.
                Map<String, List<PurchaseMaterialUnit>> cartUnitMap = unitList.stream().collect(Collectors.groupingBy(PurchaseMaterialUnit::getObjectUnit));
                for (String key : cartUnitMap.keySet()) {
                    List<PurchaseMaterialUnit> Items = cartUnitMap.get(key);
                    // The first duplicated name found aborts; the order of the keys is not
                    // defined.
                    if (Items.size() > 1) {
                        throw new ELSBootException("存在单位名称相同的包装单位行，请修改再提交");
                    }
                }
            }
        }
    }

    /**
     * 编辑
     *
     * @param purchaseMaterialHeadVO
     * @return
     */
    @SrmValidated
    @AutoLog(value = "编辑", busModule = "供应商信息变更")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/editBySale")
    public Result<?> editBySale(@RequestBody PurchaseMaterialHeadVO purchaseMaterialHeadVO) {
        // The caller's tenant is kept so that it can be written as the receiving account and
        // restored after the save.
        String tenant = TenantContext.getTenant();
        // The save runs under a fixed account set in TenantContext, so tenant-aware code inside
        // saveMain sees that account instead of the caller's.
        TenantContext.setTenant("3031207");
        purchaseMaterialHeadVO.setElsAccount("3031207");
        // The accounts are swapped: the fixed account becomes the owner, and the caller becomes
        // the receiving account.
        purchaseMaterialHeadVO.setToElsAccount(tenant);
        // The request carries the document's id in headId, which is copied into id so that
        // saveMain addresses the existing head.
        purchaseMaterialHeadVO.setId(purchaseMaterialHeadVO.getHeadId());
        materialInfoChangeHeadService.saveMain(purchaseMaterialHeadVO);
        // Restores the caller's tenant for the rest of the request.
        TenantContext.setTenant(tenant);
        return Result.ok(purchaseMaterialHeadVO);
    }

    /**
     * 通过id查询-获取变更的明细
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询-获取变更的明细", notes = "通过id查询-获取变更的明细")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Returns the document as stored by getDataById. queryAfterInfoById below returns the
        // after-change data through a separate service method.
        return Result.ok(materialInfoChangeHeadService.getDataById(id));
    }

    /**
     * 通过id查询-获取变更的明细
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询-获取变更的明细", notes = "通过id查询-获取变更的明细")
    @GetMapping(value = "/queryAfterInfoById")
    @RequiresPermissions("supplier_info_change#supplierInfoChange:view")
    public Result<?> queryAfterInfoById(@RequestParam(name = "id") String id) {
        return Result.ok(materialInfoChangeHeadService.getAfterDataById(id));
    }

    /**
     * 通过供应商主数据id查找是否存在新建和待确认的单据
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过供应商主数据id查找是否存在新建和待确认的单据", notes = "通过供应商主数据id查找是否存在新建和待确认的单据")
    @GetMapping(value = "/isHaveNewAndWaitConfirm")
    @RequiresPermissions("supplier_info_change#supplierInfoChange:view")
    public Result<?> isHaveNewAndWaitConfirm(@RequestParam(name = "id") String id, @RequestParam(name = "status") String status) {
        // Both the master-data id and the status to look for are passed straight to the service.
        return Result.ok(materialInfoChangeHeadService.isHaveNewAndWaitConfirm(id, status));
    }

    /**
     * 通过物料主数据id查找是否存在未审批通过的变更单
     *
     * @param materialNumber
     * @return
     */
    @ApiOperation(value = "通过物料主数据id查找是否存在未审批通过的变更单", notes = "通过物料主数据id查找是否存在未审批通过的变更单")
    @GetMapping(value = "/isHaveNotAuditChangeInfo")
    public Result<?> isHaveNotAuditChangeInfo(@RequestParam(name = "materialNumber") String materialNumber) {
        // The lookup is keyed by material number, not by the record id.
        return Result.ok(materialInfoChangeHeadService.isHaveNotAuditChangeInfo(materialNumber));
    }

    /**
     * 通过id发布
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "通过id发布", busModule = "商品信息变更")
    @ApiOperation(value = "通过id发布", notes = "通过id发布")
    @GetMapping(value = "/releaseByIds")
    public Result<?> releaseByIds(@RequestParam(name = "id") String ids) {
        // The raw id parameter goes to the service unsplit; pushDataToERP, by contrast, splits the
        // same kind of parameter on commas itself.
        materialInfoChangeHeadService.releaseByIds(ids);
        return commonSuccessResult(3);
    }

    /**
     * 通过id驳回
     *
     * @param materialInfoChangeHead
     * @return
     */
    @SrmValidated
    @AutoLog(value = "通过id驳回", busModule = "供应商信息变更")
    @ApiOperation(value = "通过id驳回", notes = "通过id驳回")
    @PostMapping(value = "/rejected")
    public Result<?> rejected(@RequestBody MaterialInfoChangeHead materialInfoChangeHead) {
        materialInfoChangeHeadService.rejectedById(materialInfoChangeHead);
        return commonSuccessResult(3);
    }

    /**
     * 供应商信息变更-驳回意见查询
     *
     * @return
     */
    @ApiOperation(value = "供应商信息变更-驳回意见查询", notes = "供应商信息变更-驳回意见查询")
    @GetMapping(value = "/queryRejectionList")
    public Result<?> queryOptHisList(MaterialInfoChangeRejection rejection,
                                     @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                     @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                     HttpServletRequest req) {
        // The bound rejection object and the other request parameters are not used. The only
        // filter is the headId parameter, with the newest entries first.
        QueryWrapper<MaterialInfoChangeRejection> queryWrapper = new QueryWrapper();
        Page<MaterialInfoChangeRejection> page = new Page<MaterialInfoChangeRejection>(pageNo, pageSize);
        queryWrapper.eq("head_id", req.getParameter("headId"));
        queryWrapper.orderByDesc("create_time");
        IPage<MaterialInfoChangeRejection> pageList = materialInfoChangeRejectionService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * submit
     *
     * @param purchaseMaterialHeadVO
     * @return
     */
    @SrmValidated
    @AutoLog(value = "商品信息变更-提交")
    @ApiOperation(value = "修改", notes = "提交")
    @PostMapping(value = "/submit")
    public Result<?> submit(@RequestBody PurchaseMaterialHeadVO purchaseMaterialHeadVO) {
        // Submission logic lives entirely in the service; the response echoes the request body.
        materialInfoChangeHeadService.submit(purchaseMaterialHeadVO);
        return Result.ok(purchaseMaterialHeadVO);
    }


    /**
     * 商品信息变更推送ERP
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "商品信息变更推送ERP", busModule = "商品信息变更推送ERP")
    @ApiOperation(value = "商品信息变更推送ERP", notes = "商品信息变更推送ERP")
    @GetMapping(value = "/pushDataToERP")
    public Result<?> pushDataToERP(@RequestParam(name = "id") String ids) {
        // Ids are comma-separated and handled one at a time, each with its own service call.
        List<String> idList = Arrays.asList(ids.split(","));
        for (String id : idList) {
            MaterialInfoChangeHead byId = service.getById(id);
            // The change items of one document; only the first item's after-change JSON is used.
            List<MaterialInfoChangeItem> changeItemList = materialInfoChangeItemMapper.selectByMainId(id);
            MaterialInfoChangeItem infoChangeItem = changeItemList.get(0);
            String updateAfterData = infoChangeItem.getUpdateAfterData();
            // updateAfterData holds the complete master record as it will look after the change,
            // including the packaging units, stored as JSON in the VO's shape.
            PurchaseMaterialHeadVO masterDataVO = JSONObject.parseObject(updateAfterData, PurchaseMaterialHeadVO.class);
            PurchaseMaterialHead purchaseMaterialHead = new PurchaseMaterialHead();
            // Properties with matching names are copied from the VO into both the master head and
            // its extension entity.
            BeanUtils.copyProperties(masterDataVO, purchaseMaterialHead);
            PurchaseMaterialHeadExtends purchaseMaterialHeadExtends = new PurchaseMaterialHeadExtends();
            BeanUtils.copyProperties(masterDataVO, purchaseMaterialHeadExtends);
            // 根据id重新赋值一下创建人等id
            PurchaseMaterialHead head = purchaseMaterialHeadService.getById(masterDataVO.getHeadId());
            if (Objects.nonNull(head)) {
                purchaseMaterialHead.setCreateBy(head.getCreateBy());
                purchaseMaterialHead.setCreateById(head.getCreateById());
                purchaseMaterialHead.setCreateTime(head.getCreateTime());
                purchaseMaterialHead.setId(masterDataVO.getHeadId());
            }
            // The original change head, the rebuilt master entities and the unit list from the
            // JSON are passed together, with the final flag set to false.
            service.pushDataToERP(purchaseMaterialHead, byId, purchaseMaterialHeadExtends, masterDataVO.getPurchaseMaterialMeterUnitList(), false);
        }
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "通过id删除", busModule = "供应商信息变更")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("supplier_info_change#supplierInfoChange:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // delMain receives a single id; unlike release and push, this endpoint does not split on
        // commas.
        service.delMain(id);
        return commonSuccessResult(4);
    }

}
