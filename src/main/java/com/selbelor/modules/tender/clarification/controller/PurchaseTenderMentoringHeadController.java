/*
 * REST endpoints for clarification Q&A (mentoring) heads and their lines. The list endpoint first
 * looks up the tender project of the requested subpackage; for proxy purchasing it switches the
 * tenant context to the project's account before building and running the paged query. Replies are
 * delegated to the head service, which returns the saved item. The detail endpoint loads the head,
 * lets through only the project's own account or its purchase executor account, and then attaches
 * the lines and their attachments. The list and detail endpoints are also limited by
 * @TenderPermissions to the purchase executor and bidding user roles.
 */
package com.selbelor.modules.tender.clarification.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderMentoringHead;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderMentoringItem;
import com.selbelor.modules.tender.clarification.service.PurchaseTenderMentoringHeadService;
import com.selbelor.modules.tender.clarification.service.PurchaseTenderMentoringItemService;
import com.selbelor.modules.tender.clarification.vo.PurchaseTenderMentoringHeadVO;
import com.selbelor.modules.tender.clarification.vo.PurchaseTenderMentoringItemVO;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.enumerate.PurchaseOrgTypeEnum;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectHeadVO;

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
import org.springframework.context.annotation.Lazy;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 澄清答疑头
 *
 */
@Tag(name = "澄清答疑头")
@RestController
@RequestMapping("/tender/purchaseTenderMentoringHead")
@Slf4j
public class PurchaseTenderMentoringHeadController extends BaseController<PurchaseTenderMentoringHead, PurchaseTenderMentoringHeadService> {
    @Autowired
    @Lazy
    private PurchaseTenderMentoringHeadService purchaseTenderMentoringHeadService;
    /**
     * The project service provides the project lookups that decide the tenant switch in the list
     * endpoint and the access check in queryById.
     */
    @Autowired
    private PurchaseTenderProjectHeadService projectHeadService;
    /**
     * The item service loads the lines of a head for queryById and for the item-list endpoint.
     */
    @Autowired
    private PurchaseTenderMentoringItemService purchaseTenderMentoringItemService;
    /**
     * 分页列表查询
     *
     * @param purchaseTenderMentoringHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("tender#tenderProject:list")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
    public Result<?> queryPageList(PurchaseTenderMentoringHead purchaseTenderMentoringHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // 查询项目信息
        PurchaseTenderProjectHeadVO purchaseTenderProjectHeadVO = projectHeadService.queryProjectHeadBySubpackageId(purchaseTenderMentoringHead.getSubpackageId());
        // When the project's purchase org type is proxy purchase, the tenant context is set to the
        // project's els account before the wrapper is built. The paged query then runs under the
        // project owner's account instead of the caller's.
        if (PurchaseOrgTypeEnum.PROXY_PURCHASE.getValue().equals(purchaseTenderProjectHeadVO.getPurchaseOrgType())){
            TenantContext.setTenant(purchaseTenderProjectHeadVO.getElsAccount());
        }
        QueryWrapper<PurchaseTenderMentoringHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseTenderMentoringHead, req.getParameterMap());
        // pageNo and pageSize default to 1 and 10. For example, pageNo=2 with pageSize=10 asks for
        // rows 11 to 20.
        Page<PurchaseTenderMentoringHead> page = new Page<PurchaseTenderMentoringHead>(pageNo, pageSize);
        IPage<PurchaseTenderMentoringHead> pageList = purchaseTenderMentoringHeadService.queryTenderPage(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 回复
     *
     * @param purchaseTenderMentoringItemVO
     * @return
     */
    @Operation(summary = "回复", description = "回复")
    @PostMapping(value = "/reply")
    @RequiresPermissions("tender#biddingHall:operational")
    @SrmValidated
    public Result<?> reply(@RequestBody PurchaseTenderMentoringItemVO purchaseTenderMentoringItemVO) {
        // The service builds and returns the reply item, and the controller passes it straight
        // back to the caller.
        PurchaseTenderMentoringItem purchaseTenderMentoringItem = purchaseTenderMentoringHeadService.purchaseReply(purchaseTenderMentoringItemVO);
        return Result.ok(purchaseTenderMentoringItem);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        PurchaseTenderMentoringHead purchaseTenderMentoringHead = purchaseTenderMentoringHeadService.getById(id);
        // Assert.isTrue throws IllegalArgumentException with the translated "record not found"
        // message when no head exists for the id.
        Assert.isTrue(purchaseTenderMentoringHead != null, I18nUtil.translate("i18n_alert_tHxMK_c2373c29", "记录不存在！"));

        // 仅项目所属账号或执行账号可查看
        PurchaseTenderProjectHead tenderProjectHead = projectHeadService.getById(purchaseTenderMentoringHead.getTenderProjectId());
        String elsAccount = TenantContext.getTenant();
        // Access is allowed only when the current tenant equals the project's purchase executor
        // account or its els account. Because this check reuses the "record not found" message, an
        // outside account gets the same reply as for a missing id.
        Assert.isTrue(elsAccount.equals(tenderProjectHead.getPurchaseExecutorAccount()) || elsAccount.equals(tenderProjectHead.getElsAccount()), I18nUtil.translate("i18n_alert_tHxMK_c2373c29", "记录不存在！"));

        PurchaseTenderMentoringHeadVO purchaseTenderMentoringHeadVO = new PurchaseTenderMentoringHeadVO();
        BeanUtils.copyProperties(purchaseTenderMentoringHead, purchaseTenderMentoringHeadVO);

        List<PurchaseTenderMentoringItem> mentoringItemList = purchaseTenderMentoringItemService.selectByMainId(id);
        // The item VOs are kept in a separate list so that attachments can be set on them below.
        // The head VO holds a reference to this same list.
        List<PurchaseTenderMentoringItemVO> mentoringItemVOList = SysUtil.copyProperties(mentoringItemList, PurchaseTenderMentoringItemVO.class);
        purchaseTenderMentoringHeadVO.setPurchaseTenderMentoringItemList(mentoringItemVOList);

        // 查询附件
        List<PurchaseAttachmentDTO> purchaseAttachmentList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
        // With no attachments, whether the result is null or empty, the items keep a null
        // attachment list.
        if (purchaseAttachmentList != null && purchaseAttachmentList.size() > 0) {
            // Unlike the evaluation clarification detail, attachments here are keyed by
            // relationId, not headId. Attachments with a blank relationId are filtered out, so
            // head-level attachments are not put on the VO.
            Map<String, List<PurchaseAttachmentDTO>> purchaseAttachmentListMap = purchaseAttachmentList.parallelStream().filter(purchaseAttachmentDTO -> StrUtil.isNotBlank(purchaseAttachmentDTO.getRelationId())).collect(Collectors.groupingBy(PurchaseAttachmentDTO::getRelationId));
            // Each parallel task writes only to its own item VO, and the map is only read, so the
            // items are filled in independently. Items with no matching relationId get null.
            mentoringItemVOList.parallelStream().forEach(item -> {
                List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = purchaseAttachmentListMap.get(item.getId());
                item.setPurchaseAttachmentList(purchaseAttachmentDTOS);
            });
        }
        return Result.ok(purchaseTenderMentoringHeadVO);
    }

    /**
     * 通过澄清答疑头id查询澄清答疑行
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过澄清答疑头id查询澄清答疑行", description = "通过澄清答疑头id查询澄清答疑行")
    @RequiresPermissions("tender#tenderProject:queryById")
    @GetMapping(value = "/queryPurchaseTenderMentoringItemByMainId")
    public Result<?> queryPurchaseTenderMentoringItemListByMainId(@RequestParam(name = "id") String id) {
        // The lines are returned as stored entities, with no attachments and no ownership check of
        // the kind queryById performs.
        List<PurchaseTenderMentoringItem> purchaseTenderMentoringItemList = purchaseTenderMentoringItemService.selectByMainId(id);
        return Result.ok(purchaseTenderMentoringItemList);
    }
}
