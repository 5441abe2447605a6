/*
 * Serves the REST endpoints for mould transfer documents, each made of a header and its item
 * lines. The list and count endpoints build their conditions from request parameters through
 * QueryGenerator. Add turns one PurchaseMouldData record into a new header with a single item.
 * Edit and publish copy the posted VO into a header entity and pass its item list to the service
 * separately. Reads by id are limited to the current tenant's els_account, and edit answers by
 * calling queryById, so the response shows the stored state after the update. The count endpoint
 * groups headers by transfer_status and lays the results over the status dictionary fetched by
 * RPC.
 */
package com.selbelor.modules.mould.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.mould.entity.PurchaseMouldData;
import com.selbelor.modules.mould.entity.PurchaseMouldTransferHead;
import com.selbelor.modules.mould.entity.PurchaseMouldTransferItem;
import com.selbelor.modules.mould.service.PurchaseMouldTransferHeadService;
import com.selbelor.modules.mould.service.PurchaseMouldTransferItemService;
import com.selbelor.modules.mould.vo.PurchaseMouldTransferHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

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
 * @Description: 采购模具调拨
 */
@RestController
@RequestMapping("/mould/purchaseMouldTransferHead")
@Api(tags = "采购模具调拨")
@BusinessModule(module = "mouldTransfer")
public class PurchaseMouldTransferHeadController extends BaseController<PurchaseMouldTransferHead, PurchaseMouldTransferHeadService> {


    private static final Logger log = LoggerFactory.getLogger(PurchaseMouldTransferHeadController.class);

    /**
     * Used only by queryById, to load the item lines that belong to a header id.
     */
    @Autowired
    private PurchaseMouldTransferItemService purchaseMouldTransferItemService;
    /**
     * Used by queryTabsCount to fetch the transfer status dictionary, which decides which status
     * tabs are returned and in what order.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param purchaseMouldTransferHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "mouldTransfer")
    @RequiresPermissions("purchaseMouldTransferHead#purchaseMouldTransferHead:list")
    public Result<?> queryPageList(PurchaseMouldTransferHead purchaseMouldTransferHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions come from the non-null fields of the bound entity plus the raw request
        // parameter map; pageNo and pageSize default to 1 and 10 when absent.
        QueryWrapper<PurchaseMouldTransferHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMouldTransferHead, req.getParameterMap());
        Page<PurchaseMouldTransferHead> page = new Page<PurchaseMouldTransferHead>(pageNo, pageSize);
        // The inherited service runs the paged select, and the returned IPage carries both the
        // records and the paging totals.
        IPage<PurchaseMouldTransferHead> pageList = service.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param mouldData
     * @return
     */
    @SrmValidated
    @AutoLog(value = "采购模具调拨-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("purchaseMouldTransferHead#purchaseMouldTransferHead:add")
    @PermissionDataOpt(businessType = "mouldTransfer", beanClass = PurchaseMouldTransferHeadService.class)
    public Result<?> add(@RequestBody PurchaseMouldData mouldData) {
        // The header's sending side (account, supplier code and name) is taken from the mould's
        // toElsAccount and supplier fields, along with its company, purchase group and purchase
        // org.
        PurchaseMouldTransferHead transferHead = new PurchaseMouldTransferHead();
        transferHead.setCompany(mouldData.getCompany());
        transferHead.setPurchaseGroup(mouldData.getPurchaseGroup());
        transferHead.setPurchaseOrg(mouldData.getPurchaseOrg());
        transferHead.setSendElsAccount(mouldData.getToElsAccount());
        transferHead.setSendSupplierCode(mouldData.getSupplierCode());
        transferHead.setSendSupplierName(mouldData.getSupplierName());
        // A transfer created here always holds exactly one item, built from the posted mould
        // record.
        List<PurchaseMouldTransferItem> itemList = new ArrayList<>(1);
        PurchaseMouldTransferItem item = new PurchaseMouldTransferItem();
        // Copies every same-named readable and writable property from the mould record onto the
        // item.
        BeanUtils.copyProperties(mouldData, item);
        // Sets mouldDataId from the mould's id, so the item keeps a link to its source mould
        // record.
        item.setMouldDataId(mouldData.getId());
        itemList.add(item);
        // Header and item are saved in one service call, and the response returns this same header
        // object, so any fields the service fills in on it appear in the reply.
        service.saveMain(transferHead, itemList);
        return Result.ok(transferHead);
    }

    /**
     * 编辑
     *
     * @param headVO
     * @return
     */
    @SrmValidated
    @AutoLog(value = "采购模具调拨-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("purchaseMouldTransferHead#purchaseMouldTransferHead:edit")
    @PermissionDataOpt(businessType = "mouldTransfer", beanClass = PurchaseMouldTransferHeadService.class)
    public Result<?> edit(@RequestBody PurchaseMouldTransferHeadVO headVO) {
        // Only header properties whose names match the VO are copied; the item list is passed to
        // the service separately.
        PurchaseMouldTransferHead transferHead = new PurchaseMouldTransferHead();
        BeanUtils.copyProperties(headVO, transferHead);
        service.updateMain(transferHead, headVO.getPurchaseMouldTransferItemList());
        // The id is read after updateMain and used to reload through queryById, so the reply goes
        // through the same tenant filter as a plain read.
        String id = transferHead.getId();
        return queryById(id);
    }

    /**
     * 发布
     *
     * @param headVO
     * @return
     */
    @SrmValidated
    @AutoLog(value = "采购模具调拨-发布")
    @ApiOperation(value = "发布", notes = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("purchaseMouldTransferHead#purchaseMouldTransferHead:publish")
    @PermissionDataOpt(businessType = "mouldTransfer", beanClass = PurchaseMouldTransferHeadService.class)
    public Result<?> publish(@RequestBody PurchaseMouldTransferHeadVO headVO) {
        PurchaseMouldTransferHead transferHead = new PurchaseMouldTransferHead();
        BeanUtils.copyProperties(headVO, transferHead);
        // Publishing receives both the header and the posted items, so item edits made in the same
        // request go to the service together.
        service.publish(transferHead, headVO.getPurchaseMouldTransferItemList());
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "采购模具调拨-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("purchaseMouldTransferHead#purchaseMouldTransferHead:delete")
    @PermissionDataOpt(businessType = "mouldTransfer", beanClass = PurchaseMouldTransferHeadService.class)
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // The removal is delegated to delMain, which takes only the header id.
        service.delMain(id);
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
    @RequiresPermissions("purchaseMouldTransferHead#purchaseMouldTransferHead:query")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Matches on both id and els_account equal to the current tenant, so an id that belongs to
        // another account finds no header.
        PurchaseMouldTransferHead dbHead = service.getOne(new QueryWrapper<PurchaseMouldTransferHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        PurchaseMouldTransferHeadVO headVO = new PurchaseMouldTransferHeadVO();
        BeanUtils.copyProperties(dbHead, headVO);
        // Items are selected by the requested id and attached to the VO under
        // purchaseMouldTransferItemList.
        List<PurchaseMouldTransferItem> itemList = purchaseMouldTransferItemService.selectByMainId(id);
        headVO.setPurchaseMouldTransferItemList(itemList);
        return Result.ok(headVO);
    }

    /**
     * Returns one count per status tab, plus an "all" tab, under the same data-view and list
     * permission as the page query.
     */
    @GetMapping("/counts")
    @PermissionDataView(businessType = "mouldTransfer")
    @RequiresPermissions("purchaseMouldTransferHead#purchaseMouldTransferHead:list")
    public Result<?> queryTabsCount(PurchaseMouldTransferHead purchaseMouldTransferHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseMouldTransferHead> queryWrapper =
                QueryGenerator.initQueryWrapper(purchaseMouldTransferHead, req.getParameterMap());
        // Selects only the status and a row count aliased participateQuantity, so each grouped row
        // maps onto an entity whose participateQuantity holds that group's count.
        queryWrapper.select("transfer_status", "count(0) as participateQuantity");
        queryWrapper.groupBy("transfer_status");
        List<PurchaseMouldTransferHead> list = service.list(queryWrapper);
        // Grouping yields one row per status, which keeps the map keys unique for toMap.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseMouldTransferHead::getTransferStatus, PurchaseMouldTransferHead::getParticipateQuantity));
        // Sums every group, including statuses not in the dictionary. For example, {"1":3, "2":2}
        // gives all = 5.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The "all" tab carries a null status value and uses the i18n_title_all key, falling back
        // to the built-in text.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "transferStatus", null, all));

        // The dictionary is read for the current tenant, and its item order decides the order of
        // the tabs that follow "all".
        List<DictDTO> srmStatusDictList = invokeBaseRpcService.queryDictItemsByCode("srmMouldTransferStatus", TenantContext.getTenant());
        for (DictDTO status : srmStatusDictList) {
            // A dictionary status with no matching rows gets 0. For example, if the dictionary
            // lists "3" but countMap holds only "1" and "2", the "3" tab shows 0.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            // The label is translated by the dictionary item's i18n key, falling back to its plain
            // text.
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "transferStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }
}
