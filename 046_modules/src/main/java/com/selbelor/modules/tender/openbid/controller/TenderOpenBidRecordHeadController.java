/*
 * Serves the offline bid-opening record of a subpackage, which is a head row with supplier sign-in
 * rows and attachments. Add and edit copy the posted VO onto a head entity and pass the supplier
 * and attachment lists to the service alongside it. Edit, queryById and queryBySubpackageId all
 * end in queryDetail, which loads the supplier rows, fetches their attachments from a remote
 * attachment service in one call, and adds the head's own attachments. When a subpackage has no
 * record yet for the current check type, queryBySubpackageId returns an unsaved draft seeded from
 * the suppliers taking part in the subpackage. Writes declare BIDDING_HAS_ENDED for the
 * status-check aspect.
 */
package com.selbelor.modules.tender.openbid.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.tender.common.aspect.ValidatedTenderStatus;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.openbid.entity.TenderOpenBidRecordAttachment;
import com.selbelor.modules.tender.openbid.entity.TenderOpenBidRecordHead;
import com.selbelor.modules.tender.openbid.entity.TenderOpenBidRecordSupplier;
import com.selbelor.modules.tender.openbid.service.TenderOpenBidRecordAttachmentService;
import com.selbelor.modules.tender.openbid.service.TenderOpenBidRecordHeadService;
import com.selbelor.modules.tender.openbid.service.TenderOpenBidRecordSupplierService;
import com.selbelor.modules.tender.openbid.vo.TenderOpenBidRecordHeadVO;
import com.selbelor.modules.tender.openbid.vo.TenderOpenBidRecordSupplierVO;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;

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

@RestController
@Slf4j
@RequestMapping("/tender/openbid/tenderOpenBidRecordHead")
@Tag(name = "线下开标记录头信息")
public class TenderOpenBidRecordHeadController extends BaseController<TenderOpenBidRecordHead, TenderOpenBidRecordHeadService> {
    @Autowired
    private TenderOpenBidRecordHeadService tenderOpenBidRecordHeadService;
    @Autowired
    private TenderOpenBidRecordSupplierService tenderOpenBidRecordSupplierService;
    @Autowired
    private TenderOpenBidRecordAttachmentService tenderOpenBidRecordAttachmentService;
    /**
     * Source of the suppliers taking part in a subpackage; used only to seed a draft when no
     * record exists.
     */
    @Autowired
    private TenderProjectSupplierService tenderProjectSupplierService;

    /**
     * Read only to learn the subpackage's own check type while seeding a draft.
     */
    @Autowired
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;

    /**
     * 分页列表查询
     *
     * @param tenderOpenBidRecordHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("tender#tenderProject:list")
    public Result<?> queryPageList(TenderOpenBidRecordHead tenderOpenBidRecordHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions are built from both the fields bound onto the entity and the raw request
        // parameter map.
        QueryWrapper<TenderOpenBidRecordHead> queryWrapper = QueryGenerator.initQueryWrapper(tenderOpenBidRecordHead, req.getParameterMap());
        // MyBatis-Plus pages are 1-based; with the defaults this asks for page 1 holding up to 10
        // rows.
        Page<TenderOpenBidRecordHead> page = new Page<TenderOpenBidRecordHead>(pageNo, pageSize);
        IPage<TenderOpenBidRecordHead> pageList = tenderOpenBidRecordHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param tenderOpenBidRecordHeadPage
     * @return
     */
    @AutoLog(busModule = "线下开标记录头信息", value = "添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("tender#biddingHall:operational")
    @ValidatedTenderStatus({TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED})
    public Result<?> add(@RequestBody TenderOpenBidRecordHeadVO tenderOpenBidRecordHeadPage) {
        TenderOpenBidRecordHead tenderOpenBidRecordHead = new TenderOpenBidRecordHead();
        // No id is assigned here, so the head's id is whatever the body carried or whatever
        // saveMain sets on the entity before it is returned.
        BeanUtils.copyProperties(tenderOpenBidRecordHeadPage, tenderOpenBidRecordHead);
        tenderOpenBidRecordHeadService.saveMain(tenderOpenBidRecordHead,
                tenderOpenBidRecordHeadPage.getTenderOpenBidRecordSupplierList(),
                tenderOpenBidRecordHeadPage.getTenderOpenBidRecordAttachmentList());
        return Result.ok(tenderOpenBidRecordHead);
    }

    /**
     * 编辑
     *
     * @param tenderOpenBidRecordHeadPage
     * @return
     */
    @AutoLog(busModule = "线下开标记录头信息", value = "编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("tender#biddingHall:operational")
    @ValidatedTenderStatus({TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED})
    public Result<?> edit(@RequestBody TenderOpenBidRecordHeadVO tenderOpenBidRecordHeadPage) {
        TenderOpenBidRecordHead tenderOpenBidRecordHead = new TenderOpenBidRecordHead();
        BeanUtils.copyProperties(tenderOpenBidRecordHeadPage, tenderOpenBidRecordHead);
        tenderOpenBidRecordHeadService.updateMain(tenderOpenBidRecordHead,
                tenderOpenBidRecordHeadPage.getTenderOpenBidRecordSupplierList(),
                tenderOpenBidRecordHeadPage.getTenderOpenBidRecordAttachmentList());
        // The id is read back from the entity passed to updateMain, which is the id copied from
        // the request body.
        String id = tenderOpenBidRecordHead.getId();
        // Re-reads the full detail so the response reflects stored data. The call is direct, so
        // the annotations on queryById are not applied again.
        return queryById(id);
    }

    /**
     * 提交
     *
     * @param tenderOpenBidRecordHeadPage
     * @return
     */
    @AutoLog(busModule = "线下开标记录头信息", value = "提交")
    @Operation(summary = "提交", description = "提交")
    @PostMapping(value = "/submit")
    @RequiresPermissions("tender#biddingHall:operational")
    @ValidatedTenderStatus({TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED})
    public Result<?> submit(@RequestBody TenderOpenBidRecordHeadVO tenderOpenBidRecordHeadPage) {
        return commonSuccessResult(3);
    }

    /**
     * 发布
     *
     * @param tenderOpenBidRecordHeadPage
     * @return
     */
    @AutoLog(busModule = "线下开标记录头信息", value = "发布")
    @Operation(summary = "发布", description = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("tender#biddingHall:operational")
    @ValidatedTenderStatus({TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED})
    public Result<?> publish(@RequestBody TenderOpenBidRecordHeadVO tenderOpenBidRecordHeadPage) {
        // The whole VO goes to the service without being copied to an entity first, and the
        // response carries no record data, only the base controller's success result.
        tenderOpenBidRecordHeadService.publish(tenderOpenBidRecordHeadPage);
        return commonSuccessResult(3);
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
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Matching els_account as well as id limits the lookup to the tenant held in
        // TenantContext, so an id from another tenant finds no row.
        TenderOpenBidRecordHead tenderOpenBidRecordHead = tenderOpenBidRecordHeadService.getOne(new QueryWrapper<TenderOpenBidRecordHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        TenderOpenBidRecordHeadVO tenderOpenBidRecordHeadVO = queryDetail(tenderOpenBidRecordHead);
        return Result.ok(tenderOpenBidRecordHeadVO);
    }

    /**
     * 通过分包id查询
     *
     * @param subpackageId
     * @return
     */
    @Operation(summary = "通过分包id查询", description = "通过分包id查询")
    @GetMapping(value = "/queryBySubpackageId")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryBySubpackageId(@RequestParam(name = "subpackageId") String subpackageId) {
        LambdaQueryWrapper<TenderOpenBidRecordHead> qw = new LambdaQueryWrapper<>();
        // The check type comes from TenderFlagInjectionContext rather than a request parameter.
        // One subpackage can therefore hold a separate record for each check type.
        String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
        qw.eq(TenderOpenBidRecordHead::getSubpackageId, subpackageId)
                .eq(TenderOpenBidRecordHead::getCheckType, tenderCheckType);
        List<TenderOpenBidRecordHead> recordHeads = tenderOpenBidRecordHeadService.list(qw);
        // With no stored record, a draft VO is built and returned without being saved. If the
        // subpackage has no suppliers either, the VO goes back with only its defaults.
        if (CollectionUtil.isEmpty(recordHeads)) {
            // 没有数据则根据参加分包的供应商生成明细
            TenderOpenBidRecordHeadVO tenderOpenBidRecordHeadVO = new TenderOpenBidRecordHeadVO();
            // 获取参加分包的供应商信息
            TenderProjectSupplier querySupplier = new TenderProjectSupplier();
            querySupplier.setSubpackageId(subpackageId);
            List<TenderProjectSupplier> tenderProjectSuppliers = tenderProjectSupplierService.selectBySubpackageId(querySupplier);
            if (CollectionUtil.isNotEmpty(tenderProjectSuppliers)) {
                // 获取分包信息判断是否预审
                PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(subpackageId);
                // Suppliers are filtered only when the current check type is POST_TRIAL and the
                // subpackage itself is PRE_TRIAL. For example, three suppliers with preShortlisted
                // values "1", "0" and null leave one supplier in the draft. In every other
                // combination all suppliers stay.
                if (SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderCheckType) &&
                        SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(subpackageInfo.getCheckType())) {
                    // 预审并且是资审则只拿出预审通过的供应商
                    tenderProjectSuppliers = tenderProjectSuppliers.stream()
                            .filter(tenderProjectSupplier -> "1".equals(tenderProjectSupplier.getPreShortlisted()))
                            .collect(Collectors.toList());
                }
                // The copies still hold the project-supplier row's id and creation audit fields.
                // Clearing them means the draft rows carry no identity or audit data taken from
                // the project-supplier table.
                List<TenderOpenBidRecordSupplierVO> tenderOpenBidRecordSupplierVOS = SysUtil.copyProperties(tenderProjectSuppliers, TenderOpenBidRecordSupplierVO.class);
                for (TenderOpenBidRecordSupplierVO tenderOpenBidRecordSupplierVO : tenderOpenBidRecordSupplierVOS) {
                    tenderOpenBidRecordSupplierVO.setId(null);
                    tenderOpenBidRecordSupplierVO.setCreateBy(null);
                    tenderOpenBidRecordSupplierVO.setCreateById(null);
                    tenderOpenBidRecordSupplierVO.setCreateTime(null);
                }
                tenderOpenBidRecordHeadVO.setTenderOpenBidRecordSupplierList(tenderOpenBidRecordSupplierVOS);
            }
            return Result.ok(tenderOpenBidRecordHeadVO);
        }
        // Only the first matching head is used; if several exist for the subpackage and check
        // type, the rest are ignored, and which one comes first depends on the query's row order.
        TenderOpenBidRecordHead tenderOpenBidRecordHead = recordHeads.get(0);
        TenderOpenBidRecordHeadVO tenderOpenBidRecordHeadVO = queryDetail(tenderOpenBidRecordHead);
        return Result.ok(tenderOpenBidRecordHeadVO);
    }

    /**
     * Builds the full VO for one stored head: the head fields, its supplier rows each with their
     * own attachments, then the head-level attachments. It reads the head's id, so the head must
     * not be null.
     */
    private TenderOpenBidRecordHeadVO queryDetail(TenderOpenBidRecordHead tenderOpenBidRecordHead) {
        TenderOpenBidRecordHeadVO tenderOpenBidRecordHeadVO = new TenderOpenBidRecordHeadVO();
        BeanUtils.copyProperties(tenderOpenBidRecordHead, tenderOpenBidRecordHeadVO);
        // 供应商签到信息
        List<TenderOpenBidRecordSupplier> tenderOpenBidRecordSupplierList = tenderOpenBidRecordSupplierService.selectByMainId(tenderOpenBidRecordHead.getId());
        List<TenderOpenBidRecordSupplierVO> recordSupplierList = SysUtil.copyProperties(tenderOpenBidRecordSupplierList, TenderOpenBidRecordSupplierVO.class);
        // 供应商签到附件
        List<String> recordSupplierIds = tenderOpenBidRecordSupplierList.stream().map(ParentEntity::getId).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(recordSupplierIds)) {
            List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainIds(recordSupplierIds);
            if (CollectionUtil.isNotEmpty(purchaseAttachmentDTOList)) {
                // Grouping by headId maps each supplier row id to its attachments, and a row with
                // none gets null from get, not an empty list. For example, attachments with head
                // ids A, A, B over rows A, B, C give two, one and null.
                Map<String, List<PurchaseAttachmentDTO>> purchaseAttachmentDTOMap = purchaseAttachmentDTOList.stream().collect(Collectors.groupingBy(PurchaseAttachmentDTO::getHeadId));
                for (TenderOpenBidRecordSupplierVO tenderOpenBidRecordSupplierVO : recordSupplierList) {
                    tenderOpenBidRecordSupplierVO.setAttachmentDTOList(purchaseAttachmentDTOMap.get(tenderOpenBidRecordSupplierVO.getId()));
                }
            }
        }
        tenderOpenBidRecordHeadVO.setTenderOpenBidRecordSupplierList(recordSupplierList);
        // 主附件
        List<TenderOpenBidRecordAttachment> tenderOpenBidRecordAttachmentList = tenderOpenBidRecordAttachmentService.selectByMainId(tenderOpenBidRecordHead.getId());
        // Head-level attachments are the local table's entities, set as they are, whereas supplier
        // attachments come from the remote service as DTOs.
        tenderOpenBidRecordHeadVO.setTenderOpenBidRecordAttachmentList(tenderOpenBidRecordAttachmentList);
        return tenderOpenBidRecordHeadVO;
    }
}
