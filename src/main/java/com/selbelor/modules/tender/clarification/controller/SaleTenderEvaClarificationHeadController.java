/*
 * Exposes the supplier's view of evaluation clarifications: listing clarification heads, showing
 * one head with its items and attachments, drafting and submitting a reply, and reading change
 * records. The detail read is limited to the current tenant through TenantContext and the
 * els_account column. Replies pass through the head service in a fixed order: a new reply is
 * created with replyAdd, or an existing one is updated with replyEdit after its status is reset to
 * NEW, and replySubmit runs last on the item id that either path produced. Head and item
 * attachments come from the sale attachment RPC service, keyed by the owning record's id.
 */
package com.selbelor.modules.tender.clarification.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderEvaClarificationRecord;
import com.selbelor.modules.tender.clarification.entity.SaleTenderEvaClarificationHead;
import com.selbelor.modules.tender.clarification.entity.SaleTenderEvaClarificationItem;
import com.selbelor.modules.tender.clarification.enumerate.SaleTenderEvaClarificationItemStatusEnum;
import com.selbelor.modules.tender.clarification.service.PurchaseTenderEvaClarificationRecordService;
import com.selbelor.modules.tender.clarification.service.SaleTenderEvaClarificationHeadService;
import com.selbelor.modules.tender.clarification.service.SaleTenderEvaClarificationItemService;
import com.selbelor.modules.tender.clarification.vo.SaleTenderEvaClarificationHeadVO;
import com.selbelor.modules.tender.clarification.vo.SaleTenderEvaClarificationItemVO;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Comparator;
import java.util.List;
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

@RestController
@RequestMapping("/tender/clarification/saleTenderEvaClarificationHead")
@Slf4j
@Tag(name = "供应商评标澄清头")
public class SaleTenderEvaClarificationHeadController extends BaseController<SaleTenderEvaClarificationHead, SaleTenderEvaClarificationHeadService> {
    /**
     * In this controller every reply write, whether add, edit or submit, goes through this
     * service, as do the head queries.
     */
    @Autowired
    private SaleTenderEvaClarificationHeadService saleTenderEvaClarificationHeadService;
    /**
     * Used only to load a head's items by head id in the detail endpoint.
     */
    @Autowired
    private SaleTenderEvaClarificationItemService saleTenderEvaClarificationItemService;
	/**
	 * Source of the change-history rows returned by the record-list endpoint.
	 */
	@Autowired
	private PurchaseTenderEvaClarificationRecordService purchaseTenderEvaClarificationRecordService;
	/**
	 * 分页列表查询
	 *
	 * @param saleTenderEvaClarificationHead
	 * @param req
	 * @return
	 */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("tender#tenderProject:list")
    @TenderPermissions({TenderRoleEnum.BIDING_ORG})
    public Result<?> queryList(SaleTenderEvaClarificationHead saleTenderEvaClarificationHead, HttpServletRequest req) {
        // QueryGenerator builds conditions from the bound entity fields together with the raw
        // request parameters, so filters come straight from the query string.
        QueryWrapper<SaleTenderEvaClarificationHead> queryWrapper = QueryGenerator.initQueryWrapper(saleTenderEvaClarificationHead, req.getParameterMap());
        List<SaleTenderEvaClarificationHead> list = saleTenderEvaClarificationHeadService.list(queryWrapper);
        // 按状态、澄清截止时间倒序排列
        list = list.stream().sorted(Comparator.comparing(SaleTenderEvaClarificationHead::getStatus)
                .thenComparing(SaleTenderEvaClarificationHead::getFileClarificationEndTime).reversed())
                .collect(Collectors.toList());
        // All matching rows are loaded and sorted in memory and then wrapped in a single Page
        // whose total is the row count, so no real paging takes place.
        IPage<SaleTenderEvaClarificationHead> saleTenderEvaClarificationHeadIPage = new Page<>();
        saleTenderEvaClarificationHeadIPage.setRecords(list);
        saleTenderEvaClarificationHeadIPage.setTotal(list.size());
        return Result.ok(saleTenderEvaClarificationHeadIPage);
    }
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.BIDING_ORG})
	public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Matches on both id and els_account, so a head is returned only when it belongs to the
        // current tenant.
        SaleTenderEvaClarificationHead saleTenderEvaClarificationHead = saleTenderEvaClarificationHeadService.getOne(new QueryWrapper<SaleTenderEvaClarificationHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        SaleTenderEvaClarificationHeadVO saleTenderEvaClarificationHeadVO = new SaleTenderEvaClarificationHeadVO();
		// Spring's BeanUtils copies same-named properties from entity to VO, so the VO carries the
		// head's id, which the head attachment lookup below uses.
		BeanUtils.copyProperties(saleTenderEvaClarificationHead,saleTenderEvaClarificationHeadVO);
		// 查询子表
		List<SaleTenderEvaClarificationItem> saleTenderEvaClarificationItemList = saleTenderEvaClarificationItemService.selectByMainId(id);
        // Items are copied into VO form, which carries the attachment list set below.
        List<SaleTenderEvaClarificationItemVO> saleTenderEvaClarificationItemVOS = SysUtil.copyProperties(saleTenderEvaClarificationItemList, SaleTenderEvaClarificationItemVO.class);
        if (CollectionUtil.isNotEmpty(saleTenderEvaClarificationItemVOS)) {
            // Only the first item in the list gets its attachments loaded; any further items are
            // returned without them.
            SaleTenderEvaClarificationItemVO saleTenderEvaClarificationItem = saleTenderEvaClarificationItemVOS.get(0);
            List<SaleAttachmentDTO> itemAttachmentDTOS = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectByMainId(saleTenderEvaClarificationItem.getId());
            saleTenderEvaClarificationItem.setAttachmentList(itemAttachmentDTOS);
        }
        // The list is set whether or not it is empty, so the head is returned even before any
        // reply exists.
        saleTenderEvaClarificationHeadVO.setPurchaseTenderEvaClarificationItemList(saleTenderEvaClarificationItemVOS);
        //查询主表附件
        List<SaleAttachmentDTO> saleAttachmentDTOS = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectByMainId(saleTenderEvaClarificationHeadVO.getId());
        saleTenderEvaClarificationHeadVO.setAttachmentList(saleAttachmentDTOS);
        // busAccount is filled from the purchasing enterprise account, giving the supplier view
        // its counterpart's account.
        saleTenderEvaClarificationHeadVO.setBusAccount(saleTenderEvaClarificationHead.getPurchaseEnterpriseAccount());
        return Result.ok(saleTenderEvaClarificationHeadVO);

	}


    @Operation(summary = "回复添加", description = "回复添加")
    @PostMapping(value = "/replyAdd")
    @RequiresPermissions("tender#biddingHall:operational")
    @SrmValidated
    public Result<?> replyAdd(@RequestBody SaleTenderEvaClarificationItemVO saleTenderEvaClarificationItemVO) {
        // The service creates the reply item and returns it with its stored id.
        SaleTenderEvaClarificationItem saleTenderEvaClarificationItem = saleTenderEvaClarificationHeadService.replyAdd(saleTenderEvaClarificationItemVO);
        return Result.ok(saleTenderEvaClarificationItem);
    }

    @Operation(summary = "回复修改", description = "回复修改")
    @PostMapping(value = "/replyEdit")
    @RequiresPermissions("tender#biddingHall:operational")
    @SrmValidated
    public Result<?> replyEdit(@RequestBody SaleTenderEvaClarificationItemVO saleTenderEvaClarificationItemVO) {
        // Any status sent by the client is overwritten with NEW before saving, so an edit always
        // leaves the reply in NEW status, even one that was submitted earlier.
        saleTenderEvaClarificationItemVO.setStatus(SaleTenderEvaClarificationItemStatusEnum.NEW.getValue());
        SaleTenderEvaClarificationItem saleTenderEvaClarificationItem = saleTenderEvaClarificationHeadService.replyEdit(saleTenderEvaClarificationItemVO);
        return Result.ok(saleTenderEvaClarificationItem);
    }


    @Operation(summary = "回复提交", description = "回复提交")
    @PostMapping(value = "/replySubmit")
    @RequiresPermissions("tender#biddingHall:operational")
    @SrmValidated
    public Result<?> replySubmit(@RequestBody SaleTenderEvaClarificationItemVO saleTenderEvaClarificationItemVO) {
        // A blank id means the reply was never saved, so it is created first and the generated id
        // is written back onto the VO; this way replySubmit receives the stored item's id.
        if (StrUtil.isBlank(saleTenderEvaClarificationItemVO.getId())) {
            SaleTenderEvaClarificationItem saleTenderEvaClarificationItem = saleTenderEvaClarificationHeadService.replyAdd(saleTenderEvaClarificationItemVO);
            saleTenderEvaClarificationItemVO.setId(saleTenderEvaClarificationItem.getId());
        } else {
            // An existing reply is saved with its status reset to NEW, as in replyEdit, so the
            // latest content is stored before it is submitted.
            saleTenderEvaClarificationItemVO.setStatus(SaleTenderEvaClarificationItemStatusEnum.NEW.getValue());
            saleTenderEvaClarificationHeadService.replyEdit(saleTenderEvaClarificationItemVO);
        }
        // Runs after the save in both branches, so submission always acts on content that was just
        // persisted.
        SaleTenderEvaClarificationItem saleTenderEvaClarificationItem = saleTenderEvaClarificationHeadService.replySubmit(saleTenderEvaClarificationItemVO);
        return Result.ok(saleTenderEvaClarificationItem);
    }
	@Operation(summary = "变更列表", description = "变更列表")
	@GetMapping(value = "/queryRecordByEvaClarificationId")
	@RequiresPermissions("tender#tenderProject:queryById")
	@TenderPermissions({TenderRoleEnum.BIDING_ORG})
	public Result<?> queryList(@RequestParam(name = "evaClarificationId") String evaClarificationId) {
		// Overloads queryList by parameter; this one returns every change record of one evaluation
		// clarification as the record service loads it, with no paging.
		List<PurchaseTenderEvaClarificationRecord> purchaseTenderEvaClarificationRecords = purchaseTenderEvaClarificationRecordService.selectByMainId(evaClarificationId);
		return Result.ok(purchaseTenderEvaClarificationRecords);
	}
}
