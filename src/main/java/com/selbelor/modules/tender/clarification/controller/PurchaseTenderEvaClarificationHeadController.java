/*
 * REST endpoints for evaluation clarification heads, each a thin layer over the head, item,
 * supplier and record services. The write endpoints (add, edit, publish) copy the posted VO into a
 * fresh head entity and pass it, together with the VO's supplier and attachment lists, to one
 * service call. Reads rebuild the VO shape: the list endpoint attaches supplier rows to every
 * head, and the detail endpoint adds items, suppliers and attachments. Apart from the injected
 * services, the methods share no state. The annotations on each method gate it by permission, and
 * the write endpoints also by the tender status BIDDING_HAS_ENDED.
 */
package com.selbelor.modules.tender.clarification.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderEvaClarificationHead;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderEvaClarificationItem;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderEvaClarificationRecord;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderEvaClarificationSupplier;
import com.selbelor.modules.tender.clarification.service.PurchaseTenderEvaClarificationHeadService;
import com.selbelor.modules.tender.clarification.service.PurchaseTenderEvaClarificationItemService;
import com.selbelor.modules.tender.clarification.service.PurchaseTenderEvaClarificationRecordService;
import com.selbelor.modules.tender.clarification.service.PurchaseTenderEvaClarificationSupplierService;
import com.selbelor.modules.tender.clarification.vo.PurchaseTenderEvaClarificationHeadVO;
import com.selbelor.modules.tender.clarification.vo.PurchaseTenderEvaClarificationItemVO;
import com.selbelor.modules.tender.common.aspect.ValidatedTenderStatus;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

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
*
* @Description: 采购评标澄清头
*/
@RestController
@RequestMapping("/tender/clarification/purchaseTenderEvaClarificationHead")
@Tag(name = "采购评标澄清头")
@Slf4j
public class PurchaseTenderEvaClarificationHeadController extends BaseController<PurchaseTenderEvaClarificationHead, PurchaseTenderEvaClarificationHeadService> {
    /**
     * Head service, used for queries and for the save, update, publish, delete and change
     * operations.
     */
    @Autowired
    private PurchaseTenderEvaClarificationHeadService purchaseTenderEvaClarificationHeadService;
    /**
     * Item service, used only by queryById to load the clarification lines of one head.
     */
    @Autowired
    private PurchaseTenderEvaClarificationItemService purchaseTenderEvaClarificationItemService;
    /**
     * Record service, which supplies the change history returned by /queryRecordByMainId.
     */
    @Autowired
    private PurchaseTenderEvaClarificationRecordService purchaseTenderEvaClarificationRecordService;
    /**
     * Supplier service, used in bulk by the list endpoint and for a single head by queryById.
     */
    @Autowired
    private PurchaseTenderEvaClarificationSupplierService purchaseTenderEvaClarificationSupplierService;
	/**
	 * 列表查询
	 *
	 * @param purchaseTenderEvaClarificationHead
	 * @param req
	 * @return
	 */
	@Operation(summary="列表查询",description="列表查询")
	@GetMapping(value = "/list")
    @RequiresPermissions("tender#tenderProject:list")
	public Result<?> queryList(PurchaseTenderEvaClarificationHead purchaseTenderEvaClarificationHead,
                                           HttpServletRequest req) {
		// Filters come from the bound entity fields plus the raw request parameter map, so any
		// extra query-string parameters reach the generator too.
		QueryWrapper<PurchaseTenderEvaClarificationHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseTenderEvaClarificationHead, req.getParameterMap());

        // Newest updates come first. The result is not paged, so every matching row is loaded.
        queryWrapper.orderByDesc("update_time");
        List<PurchaseTenderEvaClarificationHead> list = purchaseTenderEvaClarificationHeadService.list(queryWrapper);
        // With no matching heads it returns an empty ok result instead of an empty page, which
        // skips the supplier lookup below.
        if (CollectionUtil.isEmpty(list)) {
            return Result.ok();
        }
        List<PurchaseTenderEvaClarificationHeadVO> evaClarificationHeadVOS = SysUtil.copyProperties(list, PurchaseTenderEvaClarificationHeadVO.class);
        // The head ids are collected so that the suppliers of all heads come back in one query
        // instead of one query per head.
        List<String> ids = evaClarificationHeadVOS.stream().map(PurchaseTenderEvaClarificationHeadVO::getId).collect(Collectors.toList());

        List<PurchaseTenderEvaClarificationSupplier> evaClarificationSuppliers = purchaseTenderEvaClarificationSupplierService.selectByMainIds(ids);
        // Suppliers are grouped by headId. For example, rows (S1,H1), (S2,H1) and (S3,H2) give the
        // map {H1:[S1,S2], H2:[S3]}.
        Map<String, List<PurchaseTenderEvaClarificationSupplier>> evaClarificationSupplierMap = evaClarificationSuppliers.stream().collect(Collectors.groupingBy(PurchaseTenderEvaClarificationSupplier::getHeadId));
        for (PurchaseTenderEvaClarificationHeadVO evaClarificationHeadVO : evaClarificationHeadVOS) {
            // A head with no supplier rows is missing from the map, so get returns null and the
            // VO's supplier list is null, not empty.
            List<PurchaseTenderEvaClarificationSupplier> purchaseTenderEvaClarificationSuppliers = evaClarificationSupplierMap.get(evaClarificationHeadVO.getId());
            evaClarificationHeadVO.setPurchaseTenderEvaClarificationSupplierList(purchaseTenderEvaClarificationSuppliers);
        }
        // The Page wraps the full list and its total is just the list size, for example 7 heads
        // give total 7. No pageNo or pageSize is read, so clients get the page shape without any
        // paging.
        Page<PurchaseTenderEvaClarificationHeadVO> page = new Page<>();
        page.setTotal(evaClarificationHeadVOS.size());
        page.setRecords(evaClarificationHeadVOS);
		return Result.ok(page);
	}

	/**
	 *   添加
	 *
	 * @param purchaseTenderEvaClarificationHeadPage
	 * @return
	 */
	@AutoLog(busModule = "采购评标澄清头", value = "添加")
	@Operation(summary="添加",description="添加")
	@PostMapping(value = "/add")
    @SrmValidated
    @RequiresPermissions("tender#biddingHall:operational")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> add(@RequestBody PurchaseTenderEvaClarificationHeadVO purchaseTenderEvaClarificationHeadPage) {
		PurchaseTenderEvaClarificationHead purchaseTenderEvaClarificationHead = new PurchaseTenderEvaClarificationHead();
		// BeanUtils copies only the properties that share a name and type between the VO and the
		// entity. The supplier and attachment lists are therefore read from the VO and passed to
		// saveMain as separate arguments.
		BeanUtils.copyProperties(purchaseTenderEvaClarificationHeadPage, purchaseTenderEvaClarificationHead);
		purchaseTenderEvaClarificationHeadService.saveMain(purchaseTenderEvaClarificationHead, purchaseTenderEvaClarificationHeadPage.getPurchaseTenderEvaClarificationSupplierList(), purchaseTenderEvaClarificationHeadPage.getAttachmentList());
		// The same entity object that went into saveMain is returned, so any fields the service
		// fills on it appear in the response.
		return Result.ok(purchaseTenderEvaClarificationHead);
	}
    @AutoLog(busModule = "采购评标澄清头", value = "编辑")
    @Operation(summary="编辑",description="编辑")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions("tender#biddingHall:operational")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> edit(@RequestBody PurchaseTenderEvaClarificationHeadVO purchaseTenderEvaClarificationHeadPage) {
        // Edit follows the same copy-then-delegate pattern as add, but calls updateMain and
        // returns a generic success result instead of the entity.
        PurchaseTenderEvaClarificationHead purchaseTenderEvaClarificationHead = new PurchaseTenderEvaClarificationHead();
        BeanUtils.copyProperties(purchaseTenderEvaClarificationHeadPage, purchaseTenderEvaClarificationHead);
        purchaseTenderEvaClarificationHeadService.updateMain(purchaseTenderEvaClarificationHead, purchaseTenderEvaClarificationHeadPage.getPurchaseTenderEvaClarificationSupplierList(), purchaseTenderEvaClarificationHeadPage.getAttachmentList());
        return commonSuccessResult(3);
    }

    @AutoLog(busModule = "采购评标澄清头", value = "发布")
    @Operation(summary="发布",description="发布")
    @PostMapping(value = "/publish")
    @SrmValidated
    @RequiresPermissions("tender#biddingHall:operational")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> publish(@RequestBody PurchaseTenderEvaClarificationHeadVO purchaseTenderEvaClarificationHeadPage) {
        // Publish uses the same pattern and hands the head, suppliers and attachments to the
        // service's three-argument saveOrUpdate.
        PurchaseTenderEvaClarificationHead purchaseTenderEvaClarificationHead = new PurchaseTenderEvaClarificationHead();
        BeanUtils.copyProperties(purchaseTenderEvaClarificationHeadPage, purchaseTenderEvaClarificationHead);
        purchaseTenderEvaClarificationHeadService.saveOrUpdate(purchaseTenderEvaClarificationHead, purchaseTenderEvaClarificationHeadPage.getPurchaseTenderEvaClarificationSupplierList(), purchaseTenderEvaClarificationHeadPage.getAttachmentList());
        return commonSuccessResult(3);
    }


	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "采购评标澄清头", value = "通过id删除")
	@Operation(summary="通过id删除",description="通过id删除")
	@GetMapping(value = "/delete")
    @RequiresPermissions("tender#biddingHall:operational")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Deletion is delegated entirely to deleteMain with the raw id. This endpoint carries only
        // the operational permission check.
        purchaseTenderEvaClarificationHeadService.deleteMain(id);
        return commonSuccessResult(4);
    }

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary="通过id查询",description="通过id查询")
	@GetMapping(value = "/queryById")
    @RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// The lookup requires both the id and an els_account equal to the current tenant, so a
		// head owned by another account is not found by id alone.
		PurchaseTenderEvaClarificationHead purchaseTenderEvaClarificationHead = purchaseTenderEvaClarificationHeadService.getOne(new QueryWrapper<PurchaseTenderEvaClarificationHead>()
				.eq("id", id)
				.eq("els_account",TenantContext.getTenant()));

        PurchaseTenderEvaClarificationHeadVO purchaseTenderEvaClarificationHeadVO = new PurchaseTenderEvaClarificationHeadVO();
        // The VO starts as a property copy of the head, and the child collections are filled in
        // below.
        BeanUtils.copyProperties(purchaseTenderEvaClarificationHead, purchaseTenderEvaClarificationHeadVO);
        List<PurchaseTenderEvaClarificationItem> evaClarificationItemList = purchaseTenderEvaClarificationItemService.selectByMainId(id);
        List<PurchaseTenderEvaClarificationItemVO> evaClarificationItemVOS = SysUtil.copyProperties(evaClarificationItemList, PurchaseTenderEvaClarificationItemVO.class);
        List<PurchaseTenderEvaClarificationSupplier> purchaseTenderEvaClarificationSuppliers = purchaseTenderEvaClarificationSupplierService.selectByMainId(id);

        // distinct removes repeated item ids before the attachment lookup.
        List<String> ids = evaClarificationItemVOS.stream().map(PurchaseTenderEvaClarificationItemVO::getId).distinct().collect(Collectors.toList());
        // The head's own id joins the item ids so that a single RPC call returns the attachments
        // of the head and of every item. For example, items I1 and I2 under head H give the ids
        // [I1, I2, H].
        ids.add(purchaseTenderEvaClarificationHead.getId());
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainIds(ids);
        // Attachments are grouped by headId, and each list is handed to whichever object has that
        // id. Continuing the example, attachments keyed H go to the head VO and those keyed I1 go
        // to the first item.
        Map<String, List<PurchaseAttachmentDTO>> purchaseAttachmentMap = purchaseAttachmentDTOList.stream().collect(Collectors.groupingBy(PurchaseAttachmentDTO::getHeadId));
        purchaseTenderEvaClarificationHeadVO.setAttachmentList(purchaseAttachmentMap.get(purchaseTenderEvaClarificationHeadVO.getId()));
        // An item with no attachments gets null from the map, so its attachment list stays null.
        evaClarificationItemVOS.forEach(evaClarificationItemVO -> evaClarificationItemVO.setAttachmentList(purchaseAttachmentMap.get(evaClarificationItemVO.getId())));

        purchaseTenderEvaClarificationHeadVO.setPurchaseTenderEvaClarificationItemList(evaClarificationItemVOS);
        purchaseTenderEvaClarificationHeadVO.setPurchaseTenderEvaClarificationSupplierList(purchaseTenderEvaClarificationSuppliers);
		return Result.ok(purchaseTenderEvaClarificationHeadVO);
	}

    /**
     * 变更
     *
     * @param purchaseTenderEvaClarificationRecord
     * @return
     */
    @AutoLog(busModule = "采购评标澄清头", value = "变更")
    @Operation(summary = "变更", description = "变更")
    @PostMapping(value = "/changeRecord")
    @SrmValidated
    @RequiresPermissions("tender#biddingHall:operational")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> changeRecord(@RequestBody PurchaseTenderEvaClarificationRecord purchaseTenderEvaClarificationRecord) {
        // The record is passed unchanged to the head service. This controller does nothing with it
        // beyond the annotation checks.
        purchaseTenderEvaClarificationHeadService.changeRecord(purchaseTenderEvaClarificationRecord);
        return commonSuccessResult(3);
    }

    /**
     * 变更列表
     *
     * @param mainId
     * @return
     */
    @Operation(summary="变更列表",description="变更列表")
    @GetMapping(value = "/queryRecordByMainId")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryList(@RequestParam(name="mainId") String mainId) {
        // This overloads the name queryList but is mapped to /queryRecordByMainId. It returns the
        // change records for one head id directly, without wrapping them in a page.
        List<PurchaseTenderEvaClarificationRecord> purchaseTenderEvaClarificationRecords =  purchaseTenderEvaClarificationRecordService.selectByMainId(mainId);
        return Result.ok(purchaseTenderEvaClarificationRecords);
    }

}
