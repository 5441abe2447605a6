/*
 * Serves REST endpoints for purchase-side admission heads, each with its item rows and
 * attachments. Write endpoints copy the incoming view object's fields onto a fresh head entity.
 * They pass it, with the item and attachment lists, to the head service, which does the
 * persistence and status work, then return either a generic success result or a re-read record.
 * Single-record reads match the head to the current tenant's els_account, load items through the
 * item service and load attachments through the base RPC service. The list and count endpoints
 * build MyBatis-Plus wrappers from request parameters, adding to-do, policy-score and access
 * filters or grouping by status for tab counts.
 */
package com.selbelor.modules.supplier.controller;

import cn.hutool.core.util.StrUtil;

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
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.supplier.entity.PurchaseStandardHead;
import com.selbelor.modules.supplier.entity.PurchaseStandardItem;
import com.selbelor.modules.supplier.entity.SupplierAccessPolicy;
import com.selbelor.modules.supplier.enumerate.ItemizedCheckStatusEnum;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.service.PurchaseStandardHeadService;
import com.selbelor.modules.supplier.service.PurchaseStandardItemService;
import com.selbelor.modules.supplier.service.SupplierAccessPolicyService;
import com.selbelor.modules.supplier.vo.PurchaseStandardHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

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
 * @Description: 采购准入头
 */
@RestController
@RequestMapping("/supplier/purchaseStandardHead")
@Tag(name = "采购准入头")
@BusinessModule(module = "purchase_standard")
public class PurchaseStandardHeadController extends BaseController<PurchaseStandardHead, PurchaseStandardHeadService> {

    /**
     * Runs every head save, update, copy, delete and workflow action here; the item service below
     * is only used to read rows by head id.
     */
    @Autowired
    private PurchaseStandardHeadService purchaseStandardHeadService;
    @Autowired
    private PurchaseStandardItemService purchaseStandardItemService;
    /**
     * Fetches attachment lists by owner id over RPC, both for the head's own files and for each
     * item's model files in queryById.
     */
    @Autowired
    private SupplierInvokeBaseRpcService supplierInvokeBaseRpcService;
    /**
     * Looked up only when the list request carries a policyId, to turn that policy's lowest mark
     * into a score floor.
     */
    @Autowired
    private SupplierAccessPolicyService supplierAccessPolicyService;

    /**
     * 分页列表查询
     *
     * @param purchaseStandardHead
     * @param pageNo
     * @param pageSize
     * @param myToDo
     * @param req
     * @return Result
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping("/list")
    @RequiresPermissions("purchase_standard#purchaseStandardHead:list")
    @PermissionDataView(businessType = "purchase_standard")
    public Result<?> queryPageList(PurchaseStandardHead purchaseStandardHead, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, @RequestParam(name = "myToDo", defaultValue = "0") Boolean myToDo,
                                   HttpServletRequest req) {
        //条件查询标签的标签值
        String accessCateCode = req.getParameter("accessCateCode");
        String accessPurchaseOrg = req.getParameter("accessPurchaseOrg");
        String accessLowestMark = req.getParameter("accessLowestMark");
        String accessToElsAccount = req.getParameter("accessToElsAccount");

        Map<String, String[]> parameters = req.getParameterMap();
        Set<String> keys = parameters.keySet();
        String policyId = null;
        // Takes the first value of policyId when present, so a repeated policyId keeps only its
        // first value. A missing one leaves policyId null and no policy score floor is applied.
        for (String string : keys) {
            if ("policyId".equals(string) && parameters.get(string) != null) {
                policyId = parameters.get(string)[0];
            }
        }

        // Base filters come from the bound entity's non-null fields and the raw parameter map;
        // every branch below only adds to this wrapper.
        QueryWrapper<PurchaseStandardHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseStandardHead, parameters);
        //获取代办
        if (myToDo) {
            // Both to-do filters match the current sub-account as a substring of a stored list
            // column, and the status bound on the entity decides which column is searched. Any
            // other status adds no to-do filter at all.
            LoginUserDTO loginUser = SysUtil.getLoginUser();
            if (ItemizedCheckStatusEnum.ANSWER_IN.getValue().equals(purchaseStandardHead.getStandardStatus())) {
                // For sub-account 1001 this keeps rows whose respondents_list contains
                // purchase_1001_; the {0} placeholder sends that value as a bound parameter.
                queryWrapper.apply("INSTR(respondents_list, {0}) > 0", "purchase_" + loginUser.getSubAccount() + "_");
            } else if (ItemizedCheckStatusEnum.BE_EVALUATING.getValue().equals(purchaseStandardHead.getStandardStatus())) {
                // Scorers are matched without the purchase_ prefix, so sub-account 1001 is found
                // by searching for 1001_ in scorer_list.
                queryWrapper.apply("INSTR(scorer_list, {0}) > 0", loginUser.getSubAccount() + "_");
            }
        }

        if (policyId != null) {
            // An unknown policy id or a policy with no lowest mark leaves the list unfiltered by
            // score. Otherwise total_score must be at least that mark, so with a lowest mark of 60
            // a head scoring exactly 60 is kept.
            SupplierAccessPolicy accessPolicy = supplierAccessPolicyService.getById(policyId);
            if (accessPolicy != null && accessPolicy.getLowestMark() != null) {
                queryWrapper.ge("total_score", accessPolicy.getLowestMark());
            }
        }

        // Newest-updated heads come first on every page.
        queryWrapper.orderByDesc("update_time");

        // Each access filter sits in its own AND group so its ORs cannot loosen the earlier
        // conditions. Heads with no category, null or empty string, match any requested category,
        // so accessCateCode A keeps rows with cate_code A, NULL or ''.
        if (StrUtil.isNotBlank(accessCateCode)) {
            queryWrapper.lambda().and(wrapper -> wrapper.isNull(PurchaseStandardHead::getCateCode).or().eq(PurchaseStandardHead::getCateCode, accessCateCode).or().eq(PurchaseStandardHead::getCateCode, ""));
        }
        if (StrUtil.isNotBlank(accessPurchaseOrg)) {
            // Same rule for purchase org: heads with no org set stay visible alongside those of
            // the requested org.
            queryWrapper.lambda().and(wrapper -> wrapper.isNull(PurchaseStandardHead::getPurchaseOrg).or().eq(PurchaseStandardHead::getPurchaseOrg, accessPurchaseOrg).or().eq(PurchaseStandardHead::getPurchaseOrg, ""));
        }
        if (StrUtil.isNotBlank(accessLowestMark)) {
            // Unlike the policy floor above, which is inclusive, this bound is strict:
            // accessLowestMark 60 drops a head scoring exactly 60. Both bounds can apply to one
            // request.
            queryWrapper.lambda().gt(PurchaseStandardHead::getTotalScore, accessLowestMark);
        }
        if (StrUtil.isNotBlank(accessToElsAccount)) {
            // Exact match on the target account, with no blank fallback as used for category and
            // org.
            queryWrapper.lambda().eq(PurchaseStandardHead::getToElsAccount, accessToElsAccount);
        }

        // pageNo and pageSize default to 1 and 10 when absent; the page call returns the slice of
        // matching heads for that window.
        Page<PurchaseStandardHead> page = new Page<PurchaseStandardHead>(pageNo, pageSize);
        IPage<PurchaseStandardHead> pageList = purchaseStandardHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseStandardHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "分项准入单", value = "添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping("/add")
    @RequiresPermissions("purchase_standard#purchaseStandardHead:add")
    @PermissionDataOpt(businessType = "purchase_standard", beanClass = PurchaseStandardHeadService.class)
    @FormCommit
    public Result<?> add(@RequestBody PurchaseStandardHeadVO purchaseStandardHeadPage) {
        // Only properties with matching names and compatible types are copied from the view
        // object; the item and attachment lists travel separately to saveMain.
        PurchaseStandardHead purchaseStandardHead = new PurchaseStandardHead();
        BeanUtils.copyProperties(purchaseStandardHeadPage, purchaseStandardHead);

        purchaseStandardHeadService.saveMain(purchaseStandardHead,
                purchaseStandardHeadPage.getPurchaseStandardItemList(), purchaseStandardHeadPage.getPurchaseAttachmentList());

        // Returns the same head instance handed to saveMain, so any fields the service sets on it
        // during the save appear in the response.
        return Result.ok(purchaseStandardHead);
    }

    @Operation(summary = "分项准入单-复制", description = "分项准入单-复制")
    @GetMapping("/copyById")
    @RequiresPermissions("purchase_standard#purchaseStandardHead:copy")
    @PermissionDataOpt(businessType = "purchase_standard", beanClass = PurchaseStandardHeadService.class)
    public Result<?> copyById(@RequestParam(name = "id") String id) {
        // The copy is made entirely by the service from the stored record; the response carries
        // only a generic success result.
        purchaseStandardHeadService.copyById(id);
        return super.commonSuccessResult(3);
    }

    /**
     * 更新
     *
     * @param purchaseStandardHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "分项准入单", value = "编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping("/edit")
    @RequiresPermissions("purchase_standard#purchaseStandardHead:edit")
    @PermissionDataOpt(businessType = "purchase_standard", beanClass = PurchaseStandardHeadService.class)
    @FormCommit
    public Result<?> edit(@RequestBody PurchaseStandardHeadVO purchaseStandardHeadPage) {
        PurchaseStandardHead purchaseStandardHead = new PurchaseStandardHead();
        BeanUtils.copyProperties(purchaseStandardHeadPage, purchaseStandardHead);
        // The id must already be on the incoming view object, because it is read back from the
        // copied head to reload the record.
        purchaseStandardHeadService.updateMain(purchaseStandardHead,
                purchaseStandardHeadPage.getPurchaseStandardItemList(), purchaseStandardHeadPage.getPurchaseAttachmentList());

        String id = purchaseStandardHead.getId();

        // Answering through queryById returns the stored state after the update, items and
        // attachments included, rather than echoing the request body.
        return queryById(id);
    }

    /**
     * 检查编辑
     *
     * @param purchaseStandardHeadPage
     * @return
     */
    @AutoLog(busModule = "分项准入单", value = "检查编辑")
    @Operation(summary = "检查编辑", description = "检查编辑")
    @PostMapping("/checkEdit")
    @RequiresPermissions("purchase_standard#purchaseStandardHead:edit")
    @PermissionDataOpt(businessType = "purchase_standard", beanClass = PurchaseStandardHeadService.class)
    public Result<?> checkEdit(@RequestBody PurchaseStandardHeadVO purchaseStandardHeadPage) {
        PurchaseStandardHead purchaseStandardHead = new PurchaseStandardHead();
        BeanUtils.copyProperties(purchaseStandardHeadPage, purchaseStandardHead);
        // Saves through updateMainByCheck rather than updateMain, and answers with a generic
        // success instead of the reloaded record.
        purchaseStandardHeadService.updateMainByCheck(purchaseStandardHead,
                purchaseStandardHeadPage.getPurchaseStandardItemList(), purchaseStandardHeadPage.getPurchaseAttachmentList());

        return super.commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "分项准入单", value = "通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping("/delete")
    @RequiresPermissions("purchase_standard#purchaseStandardHead:delete")
    @PermissionDataOpt(businessType = "purchase_standard", beanClass = PurchaseStandardHeadService.class)
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // Removal is delegated wholly to delMain; the controller itself does no existence check.
        purchaseStandardHeadService.delMain(id);
        return super.commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "分项准入单", value = "批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping("/deleteBatch")
    @RequiresPermissions("purchase_standard#purchaseStandardHead:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Ids arrive as one comma-separated string, so a,b,c becomes three ids. Spaces are not
        // trimmed, so "a, b" keeps the leading space on the second id.
        purchaseStandardHeadService.delBatchMain(Arrays.asList(ids.split(",")));
        return super.commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping("/queryById")
    @RequiresPermissions("purchase_standard#purchaseStandardHead:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // The head is matched on both id and the current tenant's els_account, so a head belonging
        // to another tenant is not returned by this lookup.
        PurchaseStandardHead purchaseStandardHead = purchaseStandardHeadService.getOne(new QueryWrapper<PurchaseStandardHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        PurchaseStandardHeadVO purchaseStandardHeadVO = new PurchaseStandardHeadVO();
        BeanUtils.copyProperties(purchaseStandardHead, purchaseStandardHeadVO);
        // Items and the head's own attachments are fetched by the id parameter itself, not through
        // the tenant-matched head.
        List<PurchaseStandardItem> purchaseStandardItemList = purchaseStandardItemService.selectByMainId(id);
        purchaseStandardHeadVO.setPurchaseStandardItemList(purchaseStandardItemList);

        List<PurchaseAttachmentDTO> purchaseAttachmentList = supplierInvokeBaseRpcService.purcahseSelectByMainId(id);
        purchaseStandardHeadVO.setPurchaseAttachmentList(purchaseAttachmentList);
        // Model attachments are gathered from the files owned by each item's standardId, with one
        // RPC per item, and concatenated in item order. If the item list is null, the model list
        // is never set on the view object.
        List<PurchaseAttachmentDTO> modelList = null;
        if (purchaseStandardItemList != null) {
            modelList = new ArrayList<>();
            for (PurchaseStandardItem item : purchaseStandardItemList) {
                List<PurchaseAttachmentDTO> attachments = supplierInvokeBaseRpcService.purcahseSelectByMainId(item.getStandardId());
                modelList.addAll(attachments);
            }
            purchaseStandardHeadVO.setModelAttachmentList(modelList);
        }

        return Result.ok(purchaseStandardHeadVO);
    }

    /**
     * 通过采购准入头id查询采购准入行
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过采购准入头id查询采购准入行", description = "通过采购准入头id查询采购准入行")
    @GetMapping("/querypurchaseStandardItemByMainId")
    @RequiresPermissions("purchase_standard#purchaseStandardHead:view")
    public Result<?> querypurchaseStandardItemListByMainId(@RequestParam(name = "id", required = true) String id) {
        // An id that is unknown or belongs to another tenant yields an empty list rather than an
        // error, the same response as a head with no items.
        if (!isHeadOfCurrentTenant(id)) {
            return Result.ok(new ArrayList<PurchaseStandardItem>());
        }
        List<PurchaseStandardItem> purchaseStandardItemList = purchaseStandardItemService.selectByMainId(id);
        return Result.ok(purchaseStandardItemList);
    }

    /**
     * True when a head with this id exists under the current tenant's els_account; it uses a
     * count, so no row is loaded.
     */
    private boolean isHeadOfCurrentTenant(String id) {
        return purchaseStandardHeadService.count(new QueryWrapper<PurchaseStandardHead>().eq("id", id).eq("els_account", TenantContext.getTenant())) > 0;
    }

    /**
     * 发布
     *
     * @param purchaseStandardHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "分项准入单", value = "发布")
    @Operation(summary = "发布/发送", description = "发布/发送")
    @PostMapping("/publish")
    @RequiresPermissions("purchase_standard#purchaseStandardHead:add")
    @PermissionDataOpt(businessType = "purchase_standard", beanClass = PurchaseStandardHeadService.class)
    public Result<?> publish(@RequestBody PurchaseStandardHeadVO purchaseStandardHeadPage) {
        PurchaseStandardHead purchaseStandardHead = new PurchaseStandardHead();
        BeanUtils.copyProperties(purchaseStandardHeadPage, purchaseStandardHead);
        // Publishing receives the full item and attachment lists too, so changes made before
        // publishing reach the service in the same call.
        purchaseStandardHeadService.publish(purchaseStandardHead,
                purchaseStandardHeadPage.getPurchaseStandardItemList(), purchaseStandardHeadPage.getPurchaseAttachmentList());

        return super.commonSuccessResult(3);
    }

    /**
     * 提交
     *
     * @param purchaseStandardHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "分项准入单", value = "答题提交")
    @Operation(summary = "提交", description = "提交")
    @PostMapping("/submit")
    @RequiresPermissions("purchase_standard#purchaseStandardHead:add")
    @PermissionDataOpt(businessType = "purchase_standard", beanClass = PurchaseStandardHeadService.class)
    public Result<?> submit(@RequestBody PurchaseStandardHeadVO purchaseStandardHeadPage) {
        PurchaseStandardHead purchaseStandardHead = new PurchaseStandardHead();
        BeanUtils.copyProperties(purchaseStandardHeadPage, purchaseStandardHead);
        // Submission passes the same three parts as publish; which status change applies is
        // decided inside submit.
        purchaseStandardHeadService.submit(purchaseStandardHead,
                purchaseStandardHeadPage.getPurchaseStandardItemList(), purchaseStandardHeadPage.getPurchaseAttachmentList());

        return super.commonSuccessResult(3);
    }


    /**
     * 评分
     * @param purchaseStandardHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "分项准入单", value = "评分提交")
    @Operation(summary = "评分", description = "评分")
    @PostMapping("/grade")
    @RequiresPermissions("purchase_standard#purchaseStandardHead:scoret")
    public Result<?> grade(@RequestBody PurchaseStandardHeadVO purchaseStandardHeadPage) {
        PurchaseStandardHead purchaseStandardHead = new PurchaseStandardHead();
        BeanUtils.copyProperties(purchaseStandardHeadPage, purchaseStandardHead);
        // Grading passes only the head and its items, so any attachments on the request are not
        // forwarded.
        purchaseStandardHeadService.grade(purchaseStandardHead,
                purchaseStandardHeadPage.getPurchaseStandardItemList());

        return super.commonSuccessResult(3);
    }

    @Operation(summary = "通过headId查询", description = "通过headId查询")
    @GetMapping("/queryItemById")
    @RequiresPermissions("purchase_standard#purchaseStandardHead:view")
    public Result<?> queryItemById(@RequestParam(name = "id", required = true) String id) {
        // Unlike querypurchaseStandardItemListByMainId, the items come wrapped in a head view
        // object whose other fields stay unset, and an id that fails the tenant check gets an
        // empty item list.
        PurchaseStandardHeadVO purchaseStandardHeadVO = new PurchaseStandardHeadVO();
        if (!isHeadOfCurrentTenant(id)) {
            purchaseStandardHeadVO.setPurchaseStandardItemList(new ArrayList<>());
            return Result.ok(purchaseStandardHeadVO);
        }

        List<PurchaseStandardItem> purchaseStandardItemList = purchaseStandardItemService.selectByMainId(id);
        purchaseStandardHeadVO.setPurchaseStandardItemList(purchaseStandardItemList);

        return Result.ok(purchaseStandardHeadVO);
    }

    /**
     * 转入供应商认证资料
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "分项准入单", value = "转入供应商认证资料")
    @Operation(summary = "转入供应商认证资料", description = "转入供应商认证资料")
    @GetMapping("/shiftTo")
    @RequiresPermissions("purchase_standard#purchaseStandardHead:shiftTo")
    @PermissionDataOpt(businessType = "purchase_standard", beanClass = PurchaseStandardHeadService.class)
    public Result<?> shiftTo(@RequestParam(name = "id", required = true) String id, @RequestParam(name = "templateNumber", required = true) String templateNumber,
                             @RequestParam(name = "templateVersion", required = true) String templateVersion, @RequestParam(name = "templateName", required = true) String templateName, @RequestParam(name = "templateAccount", required = true) String templateAccount) {
        // All template parameters are required; the service builds the Result itself, and its
        // outcome is passed through unchanged.
        return purchaseStandardHeadService.shiftTo(id, templateNumber, templateVersion, templateName, templateAccount);
    }
    /**
     * 列表页页签数量查询
     *
     * @param standardHead
     * @param req
     * @return
     */
    @Operation(summary = "列表页页签数量查询", description = "列表页页签数量查询")
    @GetMapping("/count")
    @RequiresPermissions("purchase_standard#purchaseStandardHead:list")
    @PermissionDataView(businessType = "purchase_standard")
    public Result<?> queryTabsCount(PurchaseStandardHead standardHead, HttpServletRequest req) {
        // Tabs are built in a fixed order: the all tab first, then one tab per dictionary status.
        List<CountVO> result = new ArrayList<>();

        QueryWrapper<PurchaseStandardHead> queryWrapper = QueryGenerator.initQueryWrapper(standardHead, req.getParameterMap());
        // Ordering from the parameter map is cleared because the query is grouped by status, and
        // each grouped row carries only a status and its count.
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        // The count is aliased to participate_quantity so it maps onto the entity's
        // participateQuantity field, letting the entity type carry each aggregate row.
        queryWrapper.select("standard_status", "count(0) as participate_quantity");
        queryWrapper.groupBy("standard_status");
        List<PurchaseStandardHead> list = service.list(queryWrapper);
        //计数
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseStandardHead::getStandardStatus, PurchaseStandardHead::getParticipateQuantity));
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all = all + entry.getValue();
        }
        // The all tab carries a null status value and the summed count of every grouped status.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "standardStatus", null, all));
        //查询字典
        List<DictDTO> srmContractStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmStandardStatus", TenantContext.getTenant());

        for (DictDTO status : srmContractStatus) {
            // Status value 4 gets no tab of its own, though its rows are still included in the all
            // total computed above.
            if(!"4".equals(status.getValue())) {
                // Dictionary statuses with no matching rows show a count of zero instead of being
                // dropped.
                Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
                result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "standardStatus", status.getValue(), total));
            }
        }
        return Result.ok(result);
    }

}
