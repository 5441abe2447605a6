/*
 * Serves the REST endpoints for purchase standard heads, together with their item lines and
 * attachments. Write endpoints copy the posted VO into a fresh head entity and pass it, with the
 * VO's item and attachment lists, to one head-service method per action. The detail endpoint
 * builds a VO from four sources: the head (restricted to the current tenant's els_account), its
 * items, its attachments fetched over RPC, and the attachments of each item's standardId. The list
 * endpoint layers the "my to-do", policy and access filters onto a generic query wrapper. The
 * count endpoint groups heads by status and matches the counts to dictionary items to build tab
 * badges.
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
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.PurchaseStandardHead;
import com.selbelor.modules.supplier.entity.PurchaseStandardItem;
import com.selbelor.modules.supplier.entity.SupplierAccessPolicy;
import com.selbelor.modules.supplier.enumerate.ItemizedCheckStatusEnum;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.service.PurchaseStandardHeadService;
import com.selbelor.modules.supplier.service.PurchaseStandardItemService;
import com.selbelor.modules.supplier.service.SupplierAccessPolicyService;
import com.selbelor.modules.supplier.vo.PurchaseStandardHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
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
 * @Description: 采购准入头
 */
@RestController
@RequestMapping("/supplier/purchaseStandardHead")
@Api(tags = "采购准入头")
@BusinessModule(module = "purchase_standard")
public class PurchaseStandardHeadController extends BaseController<PurchaseStandardHead, PurchaseStandardHeadService> {

    /**
     * Head service used by most endpoints; queryTabsCount uses the inherited service field
     * instead.
     */
    @Autowired
    private PurchaseStandardHeadService purchaseStandardHeadService;
    /**
     * Loads item lines by head id through selectByMainId, used by the detail and item endpoints.
     */
    @Autowired
    private PurchaseStandardItemService purchaseStandardItemService;
    /**
     * RPC client that returns attachments for a given main id, called for the head and for each
     * item's standardId in queryById.
     */
    @Autowired
    private SupplierInvokeBaseRpcService supplierInvokeBaseRpcService;

    /**
     * Looked up only when a policyId parameter is present, to read the policy's lowest mark as a
     * score floor.
     */
    @Autowired
    private SupplierAccessPolicyService supplierAccessPolicyService;

    /**
     * RPC client used by queryTabsCount to fetch the status dictionary that defines the tabs.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param purchaseStandardHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("purchase_standard#purchaseStandardHead:list")
    @PermissionDataView(businessType = "purchase_standard")
    public Result<?> queryPageList(PurchaseStandardHead purchaseStandardHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   @RequestParam(name = "myToDo", defaultValue = "0") Boolean myToDo,
                                   HttpServletRequest req) {
        // These four parameters are read straight from the request and added as extra conditions
        // after the generic wrapper is built from the entity and the parameter map.
        String accessCateCode = req.getParameter("accessCateCode");
        String accessPurchaseOrg = req.getParameter("accessPurchaseOrg");
        String accessLowestMark = req.getParameter("accessLowestMark");
        String accessToElsAccount = req.getParameter("accessToElsAccount");
        Map<String, String[]> parameters = req.getParameterMap();
        Set<String> keys = parameters.keySet();
        // Scans the parameter map for policyId and keeps only its first value when it has several;
        // it stays null when the parameter is absent.
        String policyId = null;
        for (String key : keys) {
            if ("policyId".equals(key) && parameters.get(key) != null)
                policyId = parameters.get(key)[0];
        }
        QueryWrapper<PurchaseStandardHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseStandardHead, parameters);
        //如果是我的待办-需要特殊处理
        if(myToDo) {
            // The login user's sub account is embedded in the substring searched below, so the
            // to-do filter depends on the caller's identity.
            LoginUser loginUser = SysUtil.getLoginUser();
            // For the ANSWER_IN status, keeps heads whose respondents_list contains
            // "purchase_<subAccount>_". For example, sub account 1001 matches the text
            // "purchase_1001_", and INSTR returns its position, which is above 0 only when found.
            if(ItemizedCheckStatusEnum.ANSWER_IN.getValue().equals(purchaseStandardHead.getStandardStatus())) {
                queryWrapper.gt("INSTR(respondents_list, '" + ("purchase_" + loginUser.getSubAccount()+"_") + "')", 0);
            } else if(ItemizedCheckStatusEnum.BE_EVALUATING.getValue().equals(purchaseStandardHead.getStandardStatus())){
                // For BE_EVALUATING, matches "<subAccount>_" inside scorer_list without the
                // purchase_ prefix. Any other status, or a null status, adds no to-do condition
                // even when myToDo is true.
                queryWrapper.gt("INSTR(scorer_list, '" + (loginUser.getSubAccount()+"_") + "')", 0);
            }

        }
        // A policy id that matches no row, or a policy without a lowest mark, leaves the score
        // unfiltered. Otherwise total_score must be at least that mark, inclusive.
        if (policyId != null) {
            SupplierAccessPolicy accessPolicy = supplierAccessPolicyService.getById(policyId);
            if (accessPolicy != null && accessPolicy.getLowestMark() != null) {
                queryWrapper.ge("total_score", accessPolicy.getLowestMark());
            }
        }

        // The ordering is added before the extra conditions. MyBatis-Plus still renders ORDER BY
        // after the WHERE clause, so conditions appended later are unaffected.
        queryWrapper.orderByDesc("update_time");
        // Heads whose category is null, empty or equal to the requested code all pass, so
        // uncategorised heads show for any category. The and(...) wraps the ORs in parentheses, so
        // they cannot widen the other conditions.
        if (StringUtils.isNotBlank(accessCateCode)) {
            queryWrapper.lambda().and(wrapper -> wrapper.isNull(PurchaseStandardHead::getCateCode).or()
                    .eq(PurchaseStandardHead::getCateCode, accessCateCode).or().eq(PurchaseStandardHead::getCateCode, ""));
        }
        // Uses the same null-or-empty-or-equal rule as the category filter, applied to the
        // purchase organisation.
        if (StringUtils.isNotBlank(accessPurchaseOrg)) {
            queryWrapper.lambda().and(wrapper -> wrapper.isNull(PurchaseStandardHead::getPurchaseOrg).or()
                    .eq(PurchaseStandardHead::getPurchaseOrg, accessPurchaseOrg).or().eq(PurchaseStandardHead::getPurchaseOrg, ""));
        }
        // This filter is strictly greater than, unlike the policy floor above, which is inclusive.
        // With accessLowestMark 60, a total score of exactly 60 is excluded here, but policy mark
        // 60 would keep it.
        if (StringUtils.isNotBlank(accessLowestMark)) {
            queryWrapper.lambda().gt(PurchaseStandardHead::getTotalScore, accessLowestMark);
        }
        // Exact match on the counterpart account, with no null or empty fallback.
        if (StringUtils.isNotBlank(accessToElsAccount)) {
            queryWrapper.lambda().eq(PurchaseStandardHead::getToElsAccount, accessToElsAccount);
        }
        // pageNo is one-based, so the defaults 1 and 10 give the first ten rows in update_time
        // descending order.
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
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("purchase_standard#purchaseStandardHead:add")
    @PermissionDataOpt(businessType = "purchase_standard", beanClass = PurchaseStandardHeadService.class)
    @FormCommit
    public Result<?> add(@RequestBody PurchaseStandardHeadVO purchaseStandardHeadPage) {
        // Copies the properties that match by name and type from the VO into a new entity. The
        // item and attachment lists are passed to the service separately.
        PurchaseStandardHead purchaseStandardHead = new PurchaseStandardHead();
        BeanUtils.copyProperties(purchaseStandardHeadPage, purchaseStandardHead);
        // The response returns the same entity instance given to saveMain, so any values the
        // service sets on it during the save appear in the reply.
        purchaseStandardHeadService.saveMain(purchaseStandardHead, purchaseStandardHeadPage.getPurchaseStandardItemList(), purchaseStandardHeadPage.getPurchaseAttachmentList());
        return Result.ok(purchaseStandardHead);
    }

    /**
     * 复制
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "分项准入单-复制", notes = "分项准入单-复制")
    @GetMapping(value = "/copyById")
    @RequiresPermissions("purchase_standard#purchaseStandardHead:copy")
    @PermissionDataOpt(businessType = "purchase_standard", beanClass = PurchaseStandardHeadService.class)
    public Result<?> copyById(@RequestParam(name = "id") String id) {
        // Returns the shared success result with argument 3, the same one returned by checkEdit,
        // publish, submit and grade. The two delete endpoints use 4.
        purchaseStandardHeadService.copyById(id);
        return commonSuccessResult(3);
    }

    /**
     * 编辑
     *
     * @param purchaseStandardHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "分项准入单", value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("purchase_standard#purchaseStandardHead:edit")
    @PermissionDataOpt(businessType = "purchase_standard", beanClass = PurchaseStandardHeadService.class)
    @FormCommit
    public Result<?> edit(@RequestBody PurchaseStandardHeadVO purchaseStandardHeadPage) {
        PurchaseStandardHead purchaseStandardHead = new PurchaseStandardHead();
        BeanUtils.copyProperties(purchaseStandardHeadPage, purchaseStandardHead);
        // Items and attachments are handed to updateMain together with the head. Unlike checkEdit,
        // this endpoint also carries SrmValidated and FormCommit.
        purchaseStandardHeadService.updateMain(purchaseStandardHead, purchaseStandardHeadPage.getPurchaseStandardItemList(), purchaseStandardHeadPage.getPurchaseAttachmentList());

        // The id comes from the request body, and the detail is reloaded through queryById so the
        // reply shows the stored state, including items and attachments.
        String id = purchaseStandardHead.getId();
        return queryById(id);
    }

    /**
     * 检查编辑
     *
     * @param purchaseStandardHeadPage
     * @return
     */
    @AutoLog(busModule = "分项准入单", value = "检查编辑")
    @ApiOperation(value = "检查编辑", notes = "检查编辑")
    @PostMapping(value = "/checkEdit")
    @RequiresPermissions("purchase_standard#purchaseStandardHead:edit")
    @PermissionDataOpt(businessType = "purchase_standard", beanClass = PurchaseStandardHeadService.class)
    public Result<?> checkEdit(@RequestBody PurchaseStandardHeadVO purchaseStandardHeadPage) {
        PurchaseStandardHead purchaseStandardHead = new PurchaseStandardHead();
        BeanUtils.copyProperties(purchaseStandardHeadPage, purchaseStandardHead);
        // Same input shape as edit, but calls updateMainByCheck and returns only a success result
        // rather than the reloaded record.
        purchaseStandardHeadService.updateMainByCheck(purchaseStandardHead, purchaseStandardHeadPage.getPurchaseStandardItemList(), purchaseStandardHeadPage.getPurchaseAttachmentList());
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "分项准入单", value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("purchase_standard#purchaseStandardHead:delete")
    @PermissionDataOpt(businessType = "purchase_standard", beanClass = PurchaseStandardHeadService.class)
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // Removes one head by id through delMain.
        purchaseStandardHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "分项准入单", value = "批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("purchase_standard#purchaseStandardHead:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Splits the ids on commas, so "a,b" gives ["a","b"] and "a,,b" gives an empty middle
        // element, while trailing commas are dropped by split. Arrays.asList produces a fixed-size
        // list.
        this.purchaseStandardHeadService.delBatchMain(Arrays.asList(ids.split(",")));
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
    @RequiresPermissions("purchase_standard#purchaseStandardHead:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // Both id and els_account must match, so only the current tenant's head is returned.
        PurchaseStandardHead purchaseStandardHead = purchaseStandardHeadService.getOne(new QueryWrapper<PurchaseStandardHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        PurchaseStandardHeadVO purchaseStandardHeadVO = new PurchaseStandardHeadVO();
        BeanUtils.copyProperties(purchaseStandardHead, purchaseStandardHeadVO);
        // The item lines and the head attachments are looked up by the same head id.
        List<PurchaseStandardItem> purchaseStandardItemList = purchaseStandardItemService.selectByMainId(id);
        purchaseStandardHeadVO.setPurchaseStandardItemList(purchaseStandardItemList);
        List<PurchaseAttachmentDTO> purchaseAttachmentList = supplierInvokeBaseRpcService.purcahseSelectByMainId(id);
        purchaseStandardHeadVO.setPurchaseAttachmentList(purchaseAttachmentList);
        // modelList stays null when the item list is null, leaving modelAttachmentList unset. An
        // empty item list gives an empty list. Otherwise there is one RPC call per item, so three
        // items mean three calls, concatenated in item order.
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
    @ApiOperation(value = "通过采购准入头id查询采购准入行", notes = "通过采购准入头id查询采购准入行")
    @GetMapping(value = "/querypurchaseStandardItemByMainId")
    @RequiresPermissions("purchase_standard#purchaseStandardHead:view")
    public Result<?> querypurchaseStandardItemListByMainId(@RequestParam(name = "id", required = true) String id) {
        // For a head of another tenant, or an unknown id, this returns an empty list rather than
        // an error, so the two cases look the same to the caller.
        if (!isTenantHead(id)) {
            return Result.ok(new ArrayList<PurchaseStandardItem>());
        }
        List<PurchaseStandardItem> purchaseStandardItemList = purchaseStandardItemService.selectByMainId(id);
        return Result.ok(purchaseStandardItemList);
    }

    /**
     * 发布
     *
     * @param purchaseStandardHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "分项准入单", value = "发布")
    @ApiOperation(value = "发布/发送", notes = "发布/发送")
    @PostMapping(value = "/publish")
    @RequiresPermissions("purchase_standard#purchaseStandardHead:add")
    @PermissionDataOpt(businessType = "purchase_standard", beanClass = PurchaseStandardHeadService.class)
    public Result<?> publish(@RequestBody PurchaseStandardHeadVO purchaseStandardHeadPage) {
        // Same copy-then-delegate pattern as add, with both child lists passed to publish.
        PurchaseStandardHead purchaseStandardHead = new PurchaseStandardHead();
        BeanUtils.copyProperties(purchaseStandardHeadPage, purchaseStandardHead);
        purchaseStandardHeadService.publish(purchaseStandardHead, purchaseStandardHeadPage.getPurchaseStandardItemList(), purchaseStandardHeadPage.getPurchaseAttachmentList());
        return commonSuccessResult(3);
    }


    /**
     * 提交
     *
     * @param purchaseStandardHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "分项准入单", value = "答题提交")
    @ApiOperation(value = "提交", notes = "提交")
    @PostMapping(value = "/submit")
    @RequiresPermissions("purchase_standard#purchaseStandardHead:add")
    @PermissionDataOpt(businessType = "purchase_standard", beanClass = PurchaseStandardHeadService.class)
    public Result<?> submit(@RequestBody PurchaseStandardHeadVO purchaseStandardHeadPage) {
        // Head, items and attachments go to the service's submit.
        PurchaseStandardHead purchaseStandardHead = new PurchaseStandardHead();
        BeanUtils.copyProperties(purchaseStandardHeadPage, purchaseStandardHead);
        purchaseStandardHeadService.submit(purchaseStandardHead, purchaseStandardHeadPage.getPurchaseStandardItemList(), purchaseStandardHeadPage.getPurchaseAttachmentList());
        return commonSuccessResult(3);
    }

    /**
     * 评分
     *
     * @param purchaseStandardHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "分项准入单", value = "评分提交")
    @ApiOperation(value = "评分", notes = "评分")
    @PostMapping(value = "/grade")
    @RequiresPermissions("purchase_standard#purchaseStandardHead:scoret")
    public Result<?> grade(@RequestBody PurchaseStandardHeadVO purchaseStandardHeadPage) {
        // Only the head and items reach grade, and the attachment list in the body is ignored. The
        // permission string is used exactly as written.
        PurchaseStandardHead purchaseStandardHead = new PurchaseStandardHead();
        BeanUtils.copyProperties(purchaseStandardHeadPage, purchaseStandardHead);
        purchaseStandardHeadService.grade(purchaseStandardHead, purchaseStandardHeadPage.getPurchaseStandardItemList());
        return commonSuccessResult(3);
    }

    /**
     * 通过headId查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过headId查询", notes = "通过headId查询")
    @GetMapping(value = "/queryItemById")
    @RequiresPermissions("purchase_standard#purchaseStandardHead:view")
    public Result<?> queryItemById(@RequestParam(name = "id", required = true) String id) {
        // Applies the same tenant guard as querypurchaseStandardItemListByMainId, but wraps the
        // list in a VO instead of returning it directly.
        PurchaseStandardHeadVO purchaseStandardHeadVO = new PurchaseStandardHeadVO();
        List<PurchaseStandardItem> purchaseStandardItemList = isTenantHead(id)
                ? purchaseStandardItemService.selectByMainId(id)
                : new ArrayList<>();
        purchaseStandardHeadVO.setPurchaseStandardItemList(purchaseStandardItemList);
        return Result.ok(purchaseStandardHeadVO);
    }

    /**
     * Counts rows matching both the id and the current tenant's els_account, and returns true when
     * at least one matches.
     */
    private boolean isTenantHead(String id) {
        return purchaseStandardHeadService.count(new QueryWrapper<PurchaseStandardHead>()
                .eq("id", id).eq("els_account", TenantContext.getTenant())) > 0;
    }

    /**
     * 转入供应商认证资料
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "分项准入单", value = "转入供应商认证资料")
    @ApiOperation(value = "转入供应商认证资料", notes = "转入供应商认证资料")
    @GetMapping(value = "/shiftTo")
    @RequiresPermissions("purchase_standard#purchaseStandardHead:shiftTo")
    @PermissionDataOpt(businessType = "purchase_standard", beanClass = PurchaseStandardHeadService.class)
    public Result<?> shiftTo(@RequestParam(name = "id", required = true) String id,
                             @RequestParam(name = "templateNumber", required = true) String templateNumber,
                             @RequestParam(name = "templateVersion", required = true) String templateVersion,
                             @RequestParam(name = "templateName", required = true)String templateName,
                             @RequestParam(name = "templateAccount", required = true) String templateAccount) {
        // The service builds the Result itself, so its success or failure message is passed back
        // unchanged.
        return purchaseStandardHeadService.shiftTo(id,templateNumber,templateVersion,templateName,templateAccount);
    }

    /**
     * 列表页页签数量查询
     * @param standardHead
     * @param req
     * @return
     */
    @ApiOperation(value = "列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/count")
    @RequiresPermissions("purchase_standard#purchaseStandardHead:list")
    @PermissionDataView(businessType = "purchase_standard")
    public Result<?> queryTabsCount(PurchaseStandardHead  standardHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseStandardHead> queryWrapper = QueryGenerator.initQueryWrapper(standardHead, req.getParameterMap());
        // Aliasing count(0) as participate_quantity lets each grouped row map onto a head entity,
        // with the count in participateQuantity and the status in standardStatus.
        queryWrapper.select("standard_status", "count(0) as participate_quantity");
        queryWrapper.groupBy("standard_status");
        List<PurchaseStandardHead> list = service.list(queryWrapper);
        // Grouping by standard_status yields one row per status, so toMap sees no duplicate keys.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseStandardHead::getStandardStatus, PurchaseStandardHead::getParticipateQuantity));

        // The total adds up every grouped status, including status 4 and any status missing from
        // the dictionary. For example, counts {1:5, 2:3, 4:2} give 10 for the all tab even though
        // no tab is shown for 4.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry: countMap.entrySet()) {
            all+= entry.getValue();
        }
        // The all tab carries a null status value, so selecting it adds no status condition to the
        // list.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"),"standardStatus",null,all));

        // Tabs follow the order of the tenant's srmStandardStatus dictionary items, one tab per
        // item apart from the skipped one.
        List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("srmStandardStatus", TenantContext.getTenant());
        for (DictDTO status : srmContractStatus){
            // Status 4 gets no tab of its own, but its rows still count toward the all total
            // above.
            if("4".equals(status.getValue())){
                continue;
            }
            // A dictionary status with no matching heads shows 0 rather than being left out.
            Integer total = countMap.get(status.getValue()) == null?0: countMap.get(status.getValue());
            // The label is translated through the item's i18n key, with the plain dictionary text
            // as the fallback.
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()),"standardStatus",status.getValue(),total));
        }

        return Result.ok(result);
    }
}
