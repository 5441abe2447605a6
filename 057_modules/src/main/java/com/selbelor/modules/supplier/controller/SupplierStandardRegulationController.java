/*
 * Serves HTTP endpoints for supplier admission regulations (供应商准入条例), each a header with a list of
 * selection options and attachments, always limited to the tenant account from TenantContext. Read
 * endpoints build MyBatis-Plus wrappers from request parameters, add an els_account condition and
 * page through the regulation or selection service. Write endpoints copy the request VO into a new
 * entity and pass it, with its selection and attachment lists, to the service's saveMain,
 * updateMain, delMain or delBatchMain. Edit, delete, isUsed and the list page share one test: a
 * regulation whose regulation number appears in any PurchaseStandardItem row counts as in use.
 * After an accepted edit the response is rebuilt by queryById, so the client sees the stored
 * state.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.PurchaseStandardItem;
import com.selbelor.modules.supplier.entity.SupplierStandardRegulation;
import com.selbelor.modules.supplier.entity.SupplierStandardRegulationSelection;
import com.selbelor.modules.supplier.mapper.PurchaseStandardItemMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.service.SupplierStandardRegulationSelectionService;
import com.selbelor.modules.supplier.service.SupplierStandardRegulationService;
import com.selbelor.modules.supplier.vo.SupplierStandardRegulationVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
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
 * @Description: 供应商准入条例
 */
@RestController
@RequestMapping("/supplier/supplierStandardRegulation")
@Api(tags = "供应商准入条例")
@BusinessModule(module = "purchase_standard_regulation")
public class SupplierStandardRegulationController extends BaseController<SupplierStandardRegulation, SupplierStandardRegulationService> {

    /**
     * Header service, of the same type as the service parameter of the base controller; all header
     * reads and writes here go through it.
     */
    @Autowired
    private SupplierStandardRegulationService supplierStandardRegulationService;

    //选项
    @Autowired
    private SupplierStandardRegulationSelectionService supplierStandardRegulationSelectionService;

    /**
     * Only used to count PurchaseStandardItem rows by regulation_number; a count above zero is
     * what marks a regulation as in use everywhere in this controller.
     */
    @Autowired
    private PurchaseStandardItemMapper purchaseStandardItemMapper;

    /**
     * Supplies the attachment DTOs for a regulation id; only queryById reads through it.
     */
    @Autowired
    private SupplierInvokeBaseRpcService supplierInvokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param supplierStandardRegulation
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("purchase_standard_regulation#supplierStandardRegulation:list")
    @PermissionDataView(businessType = "purchase_standard_regulation")
    public Result<?> queryPageList(SupplierStandardRegulation supplierStandardRegulation,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator turns the bound entity fields and the raw parameter map into conditions;
        // the tenant condition is added after them and joined with AND, so request parameters can
        // narrow the result but cannot reach other tenants' rows.
        QueryWrapper<SupplierStandardRegulation> queryWrapper = QueryGenerator.initQueryWrapper(supplierStandardRegulation, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // Most recently updated regulations come first, which keeps page boundaries stable between
        // calls.
        queryWrapper.orderByDesc("update_time");
        Page<SupplierStandardRegulation> page = new Page<>(pageNo, pageSize);
        IPage<SupplierStandardRegulation> pageList = supplierStandardRegulationService.page(page, queryWrapper);
        // 用于判断条例是否被使用
        if ( pageList!=null&&pageList.getRecords().size() > 0) {
            // Runs one count query per record on the current page, so a page of 10 costs 10 extra
            // queries; an empty page skips the loop.
            for (SupplierStandardRegulation regulation : pageList.getRecords()) {
                QueryWrapper<PurchaseStandardItem> wrapper =new QueryWrapper<PurchaseStandardItem>();
                wrapper.eq("regulation_number",regulation.getRegulationNumber());
                Integer count = purchaseStandardItemMapper.selectCount(wrapper);
                if(count!=null&&count > 0){
                    // Only records with matching items get "1"; for the others used keeps whatever
                    // value the loaded entity already had.
                    regulation.setUsed("1");
                }
            }
        }
        // The page object goes back as is, with the used flags set on its records in place.
        return Result.ok(pageList);
    }

    /**
     * 弹窗分页列表查询
     *
     * @param supplierStandardRegulation
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "弹窗分页列表查询", notes = "弹窗分页列表查询")
    @GetMapping(value = "/selectList")
    @RequiresPermissions("purchase_standard_regulation#supplierStandardRegulation:list")
    @PermissionDataView(businessType = "purchase_standard_regulation")
    public Result<?> selectList(SupplierStandardRegulation supplierStandardRegulation,
                                @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                HttpServletRequest req) {
        // Both popup codes are optional; a missing or blank code keeps only the null and empty
        // matches for its column in the condition below.
        String popupCompanyCode = req.getParameter("popupCompanyCode");
        String popupPurchaseOrgCode = req.getParameter("popupPurchaseOrgCode");
        QueryWrapper<SupplierStandardRegulation> queryWrapper = QueryGenerator.initQueryWrapper(supplierStandardRegulation, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.orderByDesc("update_time");
        // Example: popupCompanyCode=C1 and no org code lets a row through when company is null,
        // empty or C1 and purchaseOrg is null or empty; the false condition flag on an eq drops
        // that equality match, so regulations with no company or org set fit every popup.
        queryWrapper.lambda()
                .and(wrapper -> wrapper.and(wrapper1 -> wrapper1.and(wrapper2 -> wrapper2.isNull(SupplierStandardRegulation::getCompany)
                        .or().eq(SupplierStandardRegulation::getCompany, "").or().eq(StringUtils.isNotBlank(popupCompanyCode), SupplierStandardRegulation::getCompany, popupCompanyCode))
                        .and(wrapper2 -> wrapper2.isNull(SupplierStandardRegulation::getPurchaseOrg)
                                .or().eq(SupplierStandardRegulation::getPurchaseOrg, "").or().eq(StringUtils.isNotBlank(popupPurchaseOrgCode), SupplierStandardRegulation::getPurchaseOrg, popupPurchaseOrgCode)))
                );
        // Same paging as the main list, but without the in-use count, because the popup only needs
        // to choose regulations.
        Page<SupplierStandardRegulation> page = new Page<>(pageNo, pageSize);
        IPage<SupplierStandardRegulation> pageList = supplierStandardRegulationService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param supplierStandardRegulationPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "供应商准入条例", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("purchase_standard_regulation#supplierStandardRegulation:add")
    @PermissionDataOpt(businessType = "purchase_standard_regulation", beanClass = SupplierStandardRegulationService.class)
    @FormCommit
    public Result<?> add(@RequestBody SupplierStandardRegulationVO supplierStandardRegulationPage) {
        //基本信息
        SupplierStandardRegulation supplierStandardRegulation = new SupplierStandardRegulation();
        // copyProperties copies only the readable and writable properties with matching names; the
        // child lists are passed to saveMain separately rather than taken from the entity.
        BeanUtils.copyProperties(supplierStandardRegulationPage, supplierStandardRegulation);
        // The response returns this same header instance after the call, so any field saveMain
        // sets on it shows up for the client.
        supplierStandardRegulationService.saveMain(supplierStandardRegulation, supplierStandardRegulationPage.getSupplierStandardRegulationSelectionList(), supplierStandardRegulationPage.getAttachmentList());
        return Result.ok(supplierStandardRegulation);
    }

    /**
     * 编辑
     *
     * @param supplierStandardRegulationPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "供应商准入条例", value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("purchase_standard_regulation#supplierStandardRegulation:edit")
    @PermissionDataOpt(businessType = "purchase_standard_regulation", beanClass = SupplierStandardRegulationService.class)
    @FormCommit
    public Result<?> edit(@RequestBody SupplierStandardRegulationVO supplierStandardRegulationPage) {
        // 原数据
        SupplierStandardRegulation regulation =supplierStandardRegulationService.getOne(new QueryWrapper<SupplierStandardRegulation>().eq("id",supplierStandardRegulationPage.getId()).eq("els_account",TenantContext.getTenant()));
        // The lookup matches both id and tenant, so an id from another tenant gives this error
        // too.
        if (regulation == null) {
            return Result.error("该条例不存在");
        }
        // The in-use check uses the stored regulation number, not the number in the request body,
        // so changing the number in the edit cannot get past the check.
        QueryWrapper<PurchaseStandardItem> wrapper = new QueryWrapper<>();
        wrapper.eq("regulation_number", regulation.getRegulationNumber());
        Integer count = purchaseStandardItemMapper.selectCount(wrapper);
        if (count != null && count > 0) {
            return Result.error(I18nUtil.translate("i18n_alert_rTvIKjWxOcr_7ecbbe7b", "该条例已使用，不能修改"));//warning条例已使用，不能修改
        }
        // A fresh entity is built from the request only after the guards pass; the loaded
        // regulation serves only for the checks.
        SupplierStandardRegulation supplierStandardRegulation = new SupplierStandardRegulation();
        BeanUtils.copyProperties(supplierStandardRegulationPage, supplierStandardRegulation);
        supplierStandardRegulationService.updateMain(supplierStandardRegulation,
                supplierStandardRegulationPage.getSupplierStandardRegulationSelectionList(), supplierStandardRegulationPage.getAttachmentList());
        // Rereading through queryById returns selections from selectByMainId and attachments from
        // the RPC service, instead of echoing the submitted lists.
        String id = supplierStandardRegulation.getId();
        return queryById(id);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "供应商准入条例", value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("purchase_standard_regulation#supplierStandardRegulation:delete")
    @PermissionDataOpt(businessType = "purchase_standard_regulation", beanClass = SupplierStandardRegulationService.class)
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // A missing or foreign id returns the same success result as a real delete, so repeating a
        // delete does not fail for the client.
        SupplierStandardRegulation regulation =supplierStandardRegulationService.getOne(new QueryWrapper<SupplierStandardRegulation>().eq("id",id).eq("els_account",TenantContext.getTenant()));
        if (regulation == null) {
            return commonSuccessResult(4);
        }
        QueryWrapper<PurchaseStandardItem> wrapper = new QueryWrapper<>();
        wrapper.eq("regulation_number", regulation.getRegulationNumber());
        Integer count = purchaseStandardItemMapper.selectCount(wrapper);
        if (count != null && count > 0) {
            return Result.error(I18nUtil.translate("i18n__rTvIKjWxOQG_7ecc33b4", "该条例已使用，不能删除"));//warning条例已使用，不能删除
        }
        // delMain gets the id only after the tenant lookup and the in-use check have both passed.
        supplierStandardRegulationService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "供应商准入条例", value = "批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("purchase_standard_regulation#supplierStandardRegulation:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Example: "a,b,c" gives [a, b, c]; values are not trimmed, so "a, b" gives " b", which
        // then matches no id.
        List<String> idList = Arrays.asList(ids.split(","));
        // Ids that do not belong to the current tenant drop out here without an error; only the
        // remaining ids reach delBatchMain.
        List<String> tenantIds = this.supplierStandardRegulationService.list(new QueryWrapper<SupplierStandardRegulation>()
                        .in("id", idList).eq("els_account", TenantContext.getTenant()))
                .stream().map(SupplierStandardRegulation::getId).collect(Collectors.toList());
        // An empty filtered list skips the service call, yet the endpoint still reports success.
        if (!tenantIds.isEmpty()) {
            this.supplierStandardRegulationService.delBatchMain(tenantIds);
        }
        // Returns the same success result whether zero or all of the given ids were deleted.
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
    @RequiresPermissions("purchase_standard_regulation#supplierStandardRegulation:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // A blank id calls add with an empty VO, so the client gets whatever add produces for an
        // empty header rather than a lookup result.
        if (StringUtils.isBlank(id)) {
            return add(new SupplierStandardRegulationVO());
        }
        // Restricted to the tenant, like the other lookups; the copy below reads from the entity
        // this query returns.
        SupplierStandardRegulation supplierStandardRegulation = supplierStandardRegulationService.getOne(new QueryWrapper<SupplierStandardRegulation>().eq("id",id).eq("els_account",TenantContext.getTenant()));
        SupplierStandardRegulationVO supplierStandardRegulationVO = new SupplierStandardRegulationVO();
        BeanUtils.copyProperties(supplierStandardRegulation, supplierStandardRegulationVO);
        // Selections and attachments are looked up by the id from the request, the same value that
        // matched the header above.
        List<SupplierStandardRegulationSelection> supplierStandardRegulationSelectionList = supplierStandardRegulationSelectionService.selectByMainId(id);
        supplierStandardRegulationVO.setSupplierStandardRegulationSelectionList(supplierStandardRegulationSelectionList);
        List<PurchaseAttachmentDTO> attachments=supplierInvokeBaseRpcService.purcahseSelectByMainId(id);
        supplierStandardRegulationVO.setAttachmentList(attachments);
        return Result.ok(supplierStandardRegulationVO);
    }

    /**
     * 通过供应商准入条例id查询供应商准入条例选项
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过供应商准入条例id查询供应商准入条例选项", notes = "通过供应商准入条例id查询供应商准入条例选项")
    @GetMapping(value = "/querySupplierStandardRegulationSelectionByMainId")
    @RequiresPermissions("purchase_standard_regulation#supplierStandardRegulation:view")
    public Result<?> querySupplierStandardRegulationSelectionListByMainId(@RequestParam(name = "id", required = true) String id) {
        // The tenant check guards the child lookup; a missing or foreign id returns an empty list
        // instead of an error.
        SupplierStandardRegulation regulation = supplierStandardRegulationService.getOne(new QueryWrapper<SupplierStandardRegulation>().eq("id",id).eq("els_account",TenantContext.getTenant()));
        if (regulation == null) {
            return Result.ok(Collections.emptyList());
        }
        List<SupplierStandardRegulationSelection> supplierStandardRegulationSelectionList = supplierStandardRegulationSelectionService.selectByMainId(id);
        return Result.ok(supplierStandardRegulationSelectionList);
    }

    /**
     * 条例选项分页
     *
     * @param selection
     * @param pageNo
     * @param pageSize
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/listSelected")
    @RequiresPermissions("purchase_standard_regulation#supplierStandardRegulation:list")
    @PermissionDataView(businessType = "purchase_standard_regulation")
    public Result<?> querySelectPageList(SupplierStandardRegulation selection,
                                         @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                         @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                         HttpServletRequest req) {
        // The request parameters must identify at most one regulation, since getOne by default
        // raises an error when the wrapper matches more than one row.
        QueryWrapper<SupplierStandardRegulation> queryWrapper = QueryGenerator.initQueryWrapper(selection, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        SupplierStandardRegulation local = supplierStandardRegulationService.getOne(queryWrapper);
        if (local != null) {
            Page<SupplierStandardRegulationSelection> page = new Page<SupplierStandardRegulationSelection>(pageNo, pageSize);
            QueryWrapper<SupplierStandardRegulationSelection> queryWrapper2 = new QueryWrapper<>();
            // head_id links each selection to its header's id; only this condition is applied, so
            // the page holds every option of the matched regulation.
            queryWrapper2.eq("head_id", local.getId());
            IPage<SupplierStandardRegulationSelection> pageList = supplierStandardRegulationSelectionService.page(page, queryWrapper2);
            return Result.ok(pageList);
        }
        // When no regulation matches, the result is ok with no data rather than an empty page.
        return Result.ok();
    }
    /**
     * 判断是否被使用
     */
    @ApiOperation(value = "判断是否被使用", notes = "判断是否被使用")
    @GetMapping(value = "/isUsed")
    @RequiresPermissions("purchase_standard_regulation#supplierStandardRegulation:list")
    public Result<?> isUsed(@RequestParam(name = "id", required = true) String id) {
        // Same tenant-limited lookup as edit and delete; a missing regulation skips the usage
        // check.
        SupplierStandardRegulation regulation =supplierStandardRegulationService.getOne(new QueryWrapper<SupplierStandardRegulation>().eq("id",id).eq("els_account",TenantContext.getTenant()));
        if (regulation != null) {
            QueryWrapper<PurchaseStandardItem> wrapper = new QueryWrapper<>();
            wrapper.eq("regulation_number", regulation.getRegulationNumber());
            Integer count = purchaseStandardItemMapper.selectCount(wrapper);
            if (count != null && count > 0) {
                // An error result here means in use; callers are expected to read it as the signal
                // that edit and delete would be refused.
                return Result.error(I18nUtil.translate("i18n_alert_rTvIKjWxOqQGWAt_a6b7a28b", "该条例已使用，不能被删除/编辑"));// warning条例已使用，不能被删除/编辑
            }
        }
        // Success covers both an unused regulation and an id that matched nothing for this tenant.
        return this.commonSuccessResult(4);
    }
}
