/*
 * Serves supplier nonconformity records over HTTP. Each record is a head row with its own item
 * rows and attachments, and the endpoints page, create, edit, delete and read them through the
 * head and item services. The list endpoint can first search items by a name-or-account string,
 * then narrow the heads to those items' head ids. Deleting a head either removes it locally or,
 * when its fbk11 field is set, forwards the head as JSON to the tenant's deletePurchaseRequest
 * interface. A separate paged query collects suppliers in three statuses that belong to the
 * logged-in sub-account's company.
 */
package com.selbelor.modules.supplier.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;
import com.selbelor.modules.supplier.entity.SupplierNonconformityHead;
import com.selbelor.modules.supplier.entity.SupplierNonconformityItem;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierNonconformityHeadService;
import com.selbelor.modules.supplier.service.SupplierNonconformityItemService;
import com.selbelor.modules.supplier.service.SupplierOrgInfoService;
import com.selbelor.modules.supplier.vo.SupplierAccessInfoVO;
import com.selbelor.modules.supplier.vo.SupplierNonconformityHeadVO;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 供应商不合格管理头
 *
 *
 */
@RestController
@RequestMapping("/supplier/supplierNonconformityHead")
@Api(tags = "供应商不合格管理头")
public class SupplierNonconformityHeadController extends BaseController<SupplierNonconformityHead, SupplierNonconformityHeadService> {
    private static final Logger log = LoggerFactory.getLogger(SupplierNonconformityHeadController.class);

    @Autowired
    private SupplierNonconformityHeadService supplierNonconformityHeadService;

    @Autowired
    private SupplierNonconformityItemService supplierNonconformityItemService;

    @Autowired
    private PurchaseOrganizationInfoService purchaseOrganizationInfoService;

    @Autowired
    private SupplierMasterDataService supplierMasterDataService;

    /**
     * Attachments are not stored by this module's services; queryById loads them through this RPC
     * service, keyed by the head id.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    private SupplierOrgInfoService supplierOrgInfoService;

    @Autowired
    private ElsSubAccountService elsSubAccountService;
    /**
     * Used only by delete, to hand heads whose fbk11 is set to the tenant-specific interface
     * instead of deleting them here.
     */
    @Resource
    private InterfaceUtil interfaceUtil;

    /**
     * 分页列表查询
     *
     * @param supplierNonconformityHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(SupplierNonconformityHead supplierNonconformityHead, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // pageNo and pageSize go straight into the MyBatis-Plus page, for example pageNo 2 and
        // pageSize 10 asks for rows 11 to 20.
        Page<SupplierNonconformityHead> page = new Page<SupplierNonconformityHead>(pageNo, pageSize);
        IPage<SupplierNonconformityHead> pageList = null;
        Map<String, String[]> parameterMap = req.getParameterMap();
        List<SupplierNonconformityItem> supplierNonconformityItemList = null;
        // The item pre-filter runs only when nameOrEls is present with at least one value; only
        // the first value is used, and a key with no values skips the filter entirely.
        if (parameterMap.containsKey("nameOrEls")) {
            if (parameterMap.get("nameOrEls").length > 0) {
                String nameOrEls = parameterMap.get("nameOrEls")[0];
                supplierNonconformityItemList = supplierNonconformityItemService.selectBySupplierNameOrEls(nameOrEls);
                if (CollectionUtils.isEmpty(supplierNonconformityItemList)) {
                    // With no matching items there can be no matching heads, so the records are
                    // replaced by an empty list; the paging fields still come from a query with an
                    // empty wrapper, not from the requested filters.
                    return Result.ok(supplierNonconformityHeadService.page(page, new QueryWrapper<>()).setRecords(new ArrayList<>()));
                }
            }
        }
        // The other request parameters and the bound entity fields are turned into conditions by
        // QueryGenerator, and the item filter below is added on top of them.
        QueryWrapper<SupplierNonconformityHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierNonconformityHead, parameterMap);
        if (CollectionUtils.isNotEmpty(supplierNonconformityItemList)) {
            // Restricts heads to those owning a matched item. Head ids are not de-duplicated, so
            // three matching items of one head put that id in the IN list three times, which
            // selects the same single head.
            queryWrapper.in("id", supplierNonconformityItemList.stream().map(SupplierNonconformityItem::getHeadId)
                    .collect(Collectors.toList()));
        }
        pageList = supplierNonconformityHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param supplierNonconformityHeadPage
     * @return
     */
    @AutoLog(busModule = "供应商不合格管理头", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("supplierNonconformity#supplierNonconformityHead:add")
    @PermissionDataOpt(businessType = "supplierNonconformity", beanClass = SupplierNonconformityHeadService.class)
    public Result<?> add(@RequestBody SupplierNonconformityHeadVO supplierNonconformityHeadPage) {
        SupplierNonconformityHead supplierNonconformityHead = new SupplierNonconformityHead();
        // Spring copies the same-named properties from the VO into a fresh entity. The item and
        // attachment lists are passed to saveMain separately, because they are not head columns.
        BeanUtils.copyProperties(supplierNonconformityHeadPage, supplierNonconformityHead);
        supplierNonconformityHeadService.saveMain(supplierNonconformityHead,
                supplierNonconformityHeadPage.getSupplierNonconformityItemList(),
                supplierNonconformityHeadPage.getPurchaseAttachmentList());
        // Returns the same instance given to saveMain, so any fields the service sets on it during
        // the save are in the response.
        return Result.ok(supplierNonconformityHead);
    }

    /**
     * 编辑
     *
     * @param supplierNonconformityHeadPage
     * @return
     */
    @AutoLog(busModule = "供应商不合格管理头", value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("supplierNonconformity#supplierNonconformityHead:edit")
    @PermissionDataOpt(businessType = "supplierNonconformity", beanClass = SupplierNonconformityHeadService.class)
    public Result<?> edit(@RequestBody SupplierNonconformityHeadVO supplierNonconformityHeadPage) {
        SupplierNonconformityHead supplierNonconformityHead = new SupplierNonconformityHead();
        // Same copy pattern as add; updateMain receives the head plus the full item and attachment
        // lists from the request body.
        BeanUtils.copyProperties(supplierNonconformityHeadPage, supplierNonconformityHead);
        supplierNonconformityHeadService.updateMain(supplierNonconformityHead,
                supplierNonconformityHeadPage.getSupplierNonconformityItemList(),
                supplierNonconformityHeadPage.getPurchaseAttachmentList());
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "供应商不合格管理头", value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("supplierNonconformity#supplierNonconformityHead:delete")
    @PermissionDataOpt(businessType = "supplierNonconformity", beanClass = SupplierNonconformityHeadService.class)
    public Result<?> delete(@RequestParam(name = "id") String id) {
        SupplierNonconformityHead supplierNonconformityHead = supplierNonconformityHeadService.getById(id);
        // Spring's Assert throws IllegalArgumentException with this message when the id matches no
        // head, so a stale id never reaches either delete path.
        Assert.isTrue(supplierNonconformityHead != null, "当前页面失效，请刷新页面");
        String requestId = supplierNonconformityHead.getFbk11();
        // A blank fbk11 (null, empty or whitespace) means the head is deleted locally with
        // deleteMain. Otherwise deleteMain is not called in this method at all.
        if (StringUtils.isBlank(requestId)) {
            supplierNonconformityHeadService.deleteMain(id);
            return commonSuccessResult(4);
        } else {
            // 已关联外部请求的单据交由接口删除
            JSONObject params = (JSONObject) JSONObject.toJSON(supplierNonconformityHead);
            interfaceUtil.callInterface(TenantContext.getTenant(), "deletePurchaseRequest", params);
        }
        // The interface branch reaches this line and gets the same success result as a local
        // delete; no outcome of callInterface is inspected here.
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "供应商不合格管理头", value = "批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // The ids are split on commas with no trimming, so "a,b" gives ["a","b"], "a, b" keeps the
        // space in " b", and an empty string yields one empty id.
        supplierNonconformityHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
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
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        SupplierNonconformityHead supplierNonconformityHead = supplierNonconformityHeadService.getById(id);
        SupplierNonconformityHeadVO supplierNonconformityHeadVO = new SupplierNonconformityHeadVO();
        // Spring's copyProperties rejects a null source, so an id with no head fails here rather
        // than returning an empty VO.
        BeanUtils.copyProperties(supplierNonconformityHead, supplierNonconformityHeadVO);
        // Items are read from this module's table by head id, while attachments come through RPC.
        // Both lists are attached to the VO so one response holds the whole record.
        List<SupplierNonconformityItem> supplierNonconformityItemList = supplierNonconformityItemService.selectByMainId(id);
        supplierNonconformityHeadVO.setSupplierNonconformityItemList(supplierNonconformityItemList);
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        supplierNonconformityHeadVO.setPurchaseAttachmentList(purchaseAttachmentList);
        return Result.ok(supplierNonconformityHeadVO);
    }

    /**
     * 通过供应商不合格管理头id查询供应商不合格管理行
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过供应商不合格管理头id查询供应商不合格管理行", notes = "通过供应商不合格管理头id查询供应商不合格管理行")
    @GetMapping(value = "/querySupplierNonconformityItemByMainId")
    public Result<?> querySupplierNonconformityItemListByMainId(@RequestParam(name = "id") String id) {
        List<SupplierNonconformityItem> supplierNonconformityItemList = supplierNonconformityItemService.selectByMainId(id);
        return Result.ok(supplierNonconformityItemList);
    }

    /**
     * 供应商不合格管理新增数据查询
     *
     * @param supplierAccessInfoVO
     * @param pageNo
     * @param pageSize
     * @return
     */
    @ApiOperation(value = "供应商不合格管理新增数据查询", notes = "供应商不合格管理新增数据查询")
    @GetMapping(value = "/queryInfolist")
    public Result<?> queryInfoPageList(SupplierAccessInfoVO supplierAccessInfoVO, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                       @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize) {
        // Converts the page number into a row offset. For example, pageNo 3 with pageSize 10 gives
        // (3-1)*10 = 20. Only pageNo values of 2 or more produce an offset, so 1, 0 or negatives
        // all start at 0.
        supplierAccessInfoVO.setFromIndex(pageNo - 1 > 0 ? (pageNo - 1) * pageSize : 0);
        supplierAccessInfoVO.setPageSize(pageSize);
        // Only suppliers in these three statuses are offered as nonconformity candidates. The
        // statuses are passed to the master-data query as a list filter.
        List<String> supplierStatusList = new ArrayList<>();
        supplierStatusList.add(SupplierStatusEnum.POTENTIAL_SUPPLIER.getValue());
        supplierStatusList.add(SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue());
        supplierStatusList.add(SupplierStatusEnum.PREPARE_INSPECT_SUPPLIER.getValue());
        supplierAccessInfoVO.setSupplierStatusList(supplierStatusList);
        // The logged-in user's main account and sub-account identify the sub-account record whose
        // companyCode scopes the supplier search. If that record is missing, the request stops
        // with the translated message.
        ElsSubAccount ownAccount =
                elsSubAccountService.getByAccount(SysUtil.getLoginUser().getElsAccount(), SysUtil.getLoginUser().getSubAccount());
        if (null == ownAccount) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APeDLERVRVH_dd999051", "当前账户未配置组织信息"));
        }
        LambdaQueryWrapper<SupplierOrgInfo> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        // Keeps only supplier-organization links whose orgId equals the account's company code;
        // the same code is passed on below as orgId.
        lambdaQueryWrapper.eq(SupplierOrgInfo::getOrgId, ownAccount.getCompanyCode());
        List<SupplierOrgInfo> supplierOrgInfoList =supplierOrgInfoService.list(lambdaQueryWrapper);
        // Several organization rows can share one supplier account, so distinct() keeps each
        // account once. The list is then checked with a translated message for the case where the
        // company has no linked supplier.
        List<String> elsAccountList = supplierOrgInfoList.stream().map(BaseEntity::getElsAccount).distinct().collect(Collectors.toList());
        com.selbelor.common.util.Assert.isNotEmpty(elsAccountList, I18nUtil.translate("i18n__APeDdWRCIPSBnTIRdXWF_77460de0", "当前账户所属公司下暂无符合条件供应商数据！"));
        supplierAccessInfoVO.setElsAccountList(elsAccountList);
        supplierAccessInfoVO.setOrgId(ownAccount.getCompanyCode());
        // Paging (fromIndex, pageSize), the status list, the account list and the orgId all travel
        // inside the VO. The master-data service builds the result page from them.
        IPage<SupplierAccessInfoVO> resultPage = supplierMasterDataService.getSupplierNonconformityInfoVO(supplierAccessInfoVO);
        return Result.ok(resultPage);
    }

}
