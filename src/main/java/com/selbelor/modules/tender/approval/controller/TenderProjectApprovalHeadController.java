/*
 * Exposes REST endpoints for project approval records: tenant-scoped paged lists, per-status tab
 * counts, lookup by id, and create, edit, replenish, delete, abandon, return-to-pool and publish
 * actions that copy the request body into a TenderProjectApprovalHead and hand it to
 * TenderProjectApprovalHeadService. The longest path turns selected demand-pool purchase request
 * lines into a new approval. It validates and reloads the lines, requires one purchase
 * organization, runs sourcing validation and merges the lines. It then builds one item per merged
 * line with template defaults, fills the head from the first line, draws a project number and
 * saves head and items through saveMain. The controller keeps no mutable state of its own.
 */
package com.selbelor.modules.tender.approval.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.bidding.enumerate.BiddingItemStatusEnum;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.utils.RequestItemUtils;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.logisticspurchase.enquiry.utils.DefaultValueInitUtil;
import com.selbelor.modules.inquiry.enumerate.SourceTypeEnum;
import com.selbelor.modules.searchSourceConfig.service.SearSourMaterValidService;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalHead;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalItem;
import com.selbelor.modules.tender.approval.enumerate.TenderProjectApprovalStateEnum;
import com.selbelor.modules.tender.approval.service.TenderProjectApprovalHeadService;
import com.selbelor.modules.tender.approval.vo.TenderProjectApprovalHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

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
 * @Description: 项目立项
 */
@RestController
@RequestMapping("/tender/tenderProjectApprovalHead")
@Api(tags="项目立项")
public class TenderProjectApprovalHeadController extends BaseController<TenderProjectApprovalHead, TenderProjectApprovalHeadService> {

    private static final Logger log = LoggerFactory.getLogger(TenderProjectApprovalHeadController.class);
    @Autowired
    private TenderProjectApprovalHeadService tenderProjectApprovalHeadService;
    /**
     * Remote base service used for two things here: drawing the next project number during
     * conversion and loading the status dictionary that defines the count tabs.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private RequestItemUtils requestItemUtils;
    /**
     * Sourcing-configuration validator, called during conversion with the code "2" and the
     * purchase organization of the first reloaded request line.
     */
    @Autowired
    private SearSourMaterValidService validService;
    /**
     * Reads purchase request lines by id and merges them before they become approval items.
     */
    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;

    /**
     * 分页列表查询
     *
     * @param tenderProjectApprovalHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
    @RequiresPermissions("tender#tenderProjectApprovalHead:list")
    @PermissionDataView(businessType = "projectApproval")
	public Result<?> queryPageList(TenderProjectApprovalHead tenderProjectApprovalHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Filters come from the bound entity and the raw request parameters, with the newest rows
		// first by create_time.
		QueryWrapper<TenderProjectApprovalHead> queryWrapper = QueryGenerator.initQueryWrapper(tenderProjectApprovalHead, req.getParameterMap());
        queryWrapper.orderByDesc("create_time");
        String tenant = TenantContext.getTenant();
        // The tenant condition is added through and(...), so its OR stays inside parentheses and
        // cannot widen the other filters. A row is visible when the current tenant is either its
        // agency library account or its owning account: tenant "T1" sees rows owned by "T1" and
        // rows owned by "T2" whose agency is "T1".
        queryWrapper.and(wrapper -> wrapper.eq("agency_library_account",tenant).or().eq("els_account",tenant));
        Page<TenderProjectApprovalHead> page = new Page<>(pageNo, pageSize);
        IPage<TenderProjectApprovalHead> pageList = tenderProjectApprovalHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

    /**
     * 代理机构查询分页列表查询
     *
     * @param tenderProjectApprovalHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value="代理机构查询分页列表查询", notes="代理机构查询分页列表查询")
    @GetMapping(value = "/queryProjectApprovalByAgenct")
    @RequiresPermissions("tender#tenderProjectApprovalHead:queryById")
    public Result<?> queryProjectApprovalByAgenct(TenderProjectApprovalHead tenderProjectApprovalHead,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<TenderProjectApprovalHead> queryWrapper = QueryGenerator.initQueryWrapper(tenderProjectApprovalHead, req.getParameterMap());
        Page<TenderProjectApprovalHead> page = new Page<>(pageNo, pageSize);
        // Same tenant scoping as the main list, but rows must also have is_deleted "0" and be in
        // the issued source state; no sort order is applied.
        queryWrapper.and(wrapper -> wrapper.eq("els_account",TenantContext.getTenant()).or().eq("agency_library_account",TenantContext.getTenant()));
        queryWrapper.eq("is_deleted","0");
        queryWrapper.eq("source_status", TenderProjectApprovalStateEnum.ISSUE.getValue());
        IPage<TenderProjectApprovalHead> pageList = tenderProjectApprovalHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param tenderProjectApprovalHeadPage
     * @return
     */
    @AutoLog(busModule = "项目立项", value="添加")
    @ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
    @SrmValidated
    @RequiresPermissions("tender#tenderProjectApprovalHead:add")
    @PermissionDataOpt(businessType = "projectApproval", beanClass = TenderProjectApprovalHeadService.class)
    public Result<?> add(@RequestBody TenderProjectApprovalHeadVO tenderProjectApprovalHeadPage) {
		TenderProjectApprovalHead tenderProjectApprovalHead = new TenderProjectApprovalHead();
		// Copies matching properties from the VO onto a fresh entity; the item and attachment
		// lists travel as separate arguments to saveMain.
		BeanUtils.copyProperties(tenderProjectApprovalHeadPage, tenderProjectApprovalHead);
		tenderProjectApprovalHeadService.saveMain(tenderProjectApprovalHead, tenderProjectApprovalHeadPage.getApprovalItemList(),
                tenderProjectApprovalHeadPage.getPurchaseAttachmentList());
        // Returns the same entity instance that was passed to saveMain.
        return Result.ok(tenderProjectApprovalHead);
    }

    /**
     * 编辑
     *
     * @param tenderProjectApprovalHeadPage
     * @return
     */
    @AutoLog(busModule = "项目立项", value="编辑")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("tender#tenderProjectApprovalHead:edit")
    @SrmValidated
    @PermissionDataOpt(businessType = "projectApproval", beanClass = TenderProjectApprovalHeadService.class)
    public Result<?> edit(@RequestBody TenderProjectApprovalHeadVO tenderProjectApprovalHeadPage) {
		TenderProjectApprovalHead tenderProjectApprovalHead = new TenderProjectApprovalHead();
		BeanUtils.copyProperties(tenderProjectApprovalHeadPage, tenderProjectApprovalHead);
		tenderProjectApprovalHeadService.updateMain(tenderProjectApprovalHead,tenderProjectApprovalHeadPage.getApprovalItemList(),
                tenderProjectApprovalHeadPage.getPurchaseAttachmentList());
        String id = tenderProjectApprovalHead.getId();
        // Re-reads the record through queryById, so the response carries the service's view of the
        // head after the update rather than the posted body.
        return queryById(id);
    }

    /**
     * 补充物料行
     *
     * @param tenderProjectApprovalHeadPage
     * @return
     */
    @AutoLog(busModule = "项目立项", value="补充物料行")
    @ApiOperation(value="补充物料行", notes="补充物料行")
    @PostMapping(value = "/replenish")
    @RequiresPermissions("tender#tenderProjectApprovalHead:replenish")
    @SrmValidated
    public Result<?> replenish(@RequestBody TenderProjectApprovalHeadVO tenderProjectApprovalHeadPage) {
        TenderProjectApprovalHead tenderProjectApprovalHead = new TenderProjectApprovalHead();
        BeanUtils.copyProperties(tenderProjectApprovalHeadPage, tenderProjectApprovalHead);
        // Only the head and its item list are passed; any attachments in the VO are not used by
        // this endpoint.
        tenderProjectApprovalHeadService.replenish(tenderProjectApprovalHead,tenderProjectApprovalHeadPage.getApprovalItemList());
        return commonSuccessResult(3);
    }

    /**
     * 需求池转项目立项
     *
     * @param requestHeadVO
     * @return
     */
    @AutoLog(busModule = "项目立项", value="需求池转项目立项")
    @ApiOperation(value="需求池转项目立项", notes="需求池转项目立项")
    @PostMapping(value = "/requestToTenderProjectApproval")
    @RequiresPermissions("tender#tenderProjectApprovalHead:tenderProjectApproval")
    @SrmValidated
    public Result<?> requestToTenderProjectApproval(@RequestBody PurchaseRequestHeadVO requestHeadVO) {
        // 校验需求池单据状态
        requestItemUtils.validRequestItemStatus(requestHeadVO.getPurchaseRequestItemList());
        // The logged-in user's company settings decide whether item status is checked. Only the
        // value "1" for allowMultipleSources turns the check off, and a missing settings object
        // leaves it on.
        LoginUser loginUser = SysUtil.getLoginUser();
        JSONObject companySet = loginUser.getCompanySet();
        // Statuses "1" and "2" are the only item statuses accepted while the check is on.
        List<String> allowedItemStatuses = new ArrayList<>();
        allowedItemStatuses.add("1");
        allowedItemStatuses.add("2");
        boolean allowMultipleSources = false;
        if (companySet != null) {
            String flag = companySet.getString("allowMultipleSources");
            if ("1".equals(flag)) {
                allowMultipleSources = true;
            }
        }
        String templateNumber = requestHeadVO.getTemplateNumber();
        String templateVersion = requestHeadVO.getTemplateVersion();
        // Template number and version must be non-blank. The version string is then parsed with
        // Integer.valueOf, so a non-numeric value such as "v1" fails with NumberFormatException.
        Assert.hasText(templateNumber, I18nUtil.translate("i18n_alert_empty_template_num_no_null_template", "模板编号不能为空"));
        Assert.hasText(templateVersion, I18nUtil.translate("i18n_alert_empty_template_version_num_template", "模板版本号不能为空"));
        TenderProjectApprovalHead head = new TenderProjectApprovalHead();
        head.setTemplateNumber(templateNumber);
        head.setTemplateVersion(Integer.valueOf(templateVersion));
        head.setTemplateName(requestHeadVO.getTemplateName());
        head.setTemplateAccount(requestHeadVO.getTemplateAccount());
        head.setSourceStatus("0");
        List<TenderProjectApprovalItem> itemList = new ArrayList<>();
        List<PurchaseRequestItem> requestItemList = requestHeadVO.getPurchaseRequestItemList();
        //采购申请物料数据
        List<String> itemIds = requestItemList.stream().map(requestItem -> requestItem.getId()).distinct().collect(Collectors.toList());
        // Reloads the lines from the database, so the validation, merging and copying that follow
        // use stored values instead of what the client sent.
        List<PurchaseRequestItem> requestItemListDb = purchaseRequestItemService.lambdaQuery().in(PurchaseRequestItem::getId, itemIds).list();
        List<PurchaseRequestItem> purchaseRequestItems = new ArrayList<>();
        // Rebuilds the list in submitted order by pairing each submitted line with its stored row.
        // A submitted id repeated twice yields the stored row twice, and an id with no stored row
        // is dropped.
        for(PurchaseRequestItem item : requestItemList){
            for(PurchaseRequestItem dbItem : requestItemListDb){
                if(Objects.equals(item.getId(),dbItem.getId())){
                    purchaseRequestItems.add(dbItem);
                    break;
                }
            }
        }
        // All submitted lines must share one purchase organization, with null counted as "".
        // Organizations [A, null] give ["A", ""] and are rejected, while [null, null] give [""]
        // and pass. An empty list gives zero entries and is rejected as well.
        List<String> orgList = requestItemList.stream().map(requestItem -> requestItem.getPurchaseOrg() == null ? "" : requestItem.getPurchaseOrg()).distinct().collect(Collectors.toList());
        Assert.isTrue(orgList.size() == 1, I18nUtil.translate("i18n_alert_oper_no_the_same_purchase_organization", "相同采购组织才可转单"));
        // 搜源配置:寻源物料有效性校验
        validService.requestPoolValid("2",purchaseRequestItems.get(0).getPurchaseOrg(),purchaseRequestItems);
        //合单
        List<PurchaseRequestItem> mergeRequestList = purchaseRequestItemService.mergeRequest(purchaseRequestItems);
        // Item defaults for the template, looked up by template account, number and version, feed
        // the getFieldValue calls for purchase unit and purchase type.
        Map<String, String> itemValueMap = DefaultValueInitUtil.getItemDefaultValue(requestHeadVO.getTemplateAccount(),templateNumber,templateVersion);
        for(PurchaseRequestItem requestItem : mergeRequestList){
            // While the check is on, the first merged line whose status is not "1" or "2" aborts
            // the whole conversion before anything is saved. The error message names that line's
            // request number and line number.
            if(!allowMultipleSources){
                if(!allowedItemStatuses.contains(requestItem.getItemStatus())){
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVtyWWWWWWEyWWWWWWxBnHeiTOmhjER_5462a613", "采购申请单号:${0},行号:${1},不符合系统允许多次寻源配置", new String[]{requestItem.getRequestNumber(),requestItem.getItemNumber()}));
                }
            }
            TenderProjectApprovalItem item = new TenderProjectApprovalItem();
            // Copies every matching property from the request line, then clears the id so the item
            // does not take the request line's id as its own.
            BeanUtils.copyProperties(requestItem,item);
            item.setId(null);
            // 来源信息
            item.setSourceType(SourceTypeEnum.REQUEST.getValue());
            item.setSourceNumber(requestItem.getRequestNumber());
            item.setSourceItemNumber(requestItem.getItemNumber());
            item.setSourceItemId(requestItem.getId());
            // 更新物料价格
            item.setPriceUnit(requestItem.getUnitPrice());
            // 默认值
            String purchaseUnit = DefaultValueInitUtil.getFieldValue(itemValueMap,"purchaseUnit",requestItem.getPurchaseUnit());
            String purchaseType = DefaultValueInitUtil.getFieldValue(itemValueMap,"purchaseType",requestItem.getPurchaseType());
            item.setPurchaseUnit(purchaseUnit);
            item.setPurchaseType(purchaseType);
            item.setRequireQuantity(requestItem.getQuantity());
            item.setRequireDate(requestItem.getDeliveryDate());
            // Each new item starts with the new audit status and the new item status, whatever
            // status the request line had.
            item.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            item.setItemStatus(BiddingItemStatusEnum.NEW.getValue());
            // 清除创建和更新信息
            item.setCreateBy(null);
            item.setCreateTime(null);
            item.setCreateById(null);
            item.setUpdateBy(null);
            item.setUpdateById(null);
            item.setUpdateTime(null);
            itemList.add(item);
        }
        // Purchase number, document, company and organization of the head come from the first
        // submitted line. The purchase group fallback comes from the first merged line instead.
        head.setPurchaseNumber(requestItemList.get(0).getRequestNumber());
        head.setDocumentId(requestItemList.get(0).getDocumentId());
        // The parent document id is taken from the line's head id only when that line has a
        // non-blank document id.
        if(StringUtils.isNotBlank(requestItemList.get(0).getDocumentId())){
            head.setDocumentParentId(requestItemList.get(0).getHeadId());
        }
        head.setCompany(requestItemList.get(0).getCompany());
        Map<String, String> headValueMap = DefaultValueInitUtil.getHeadDefaultValue(requestHeadVO.getTemplateAccount(),templateNumber,templateVersion);
        String purchaseGroup = DefaultValueInitUtil.getFieldValue(headValueMap,"purchaseGroup",mergeRequestList.get(0).getPurchaseGroup());
        head.setPurchaseGroup(purchaseGroup);
        head.setPurchaseOrg(requestItemList.get(0).getPurchaseOrg());
        head.setSourceType(SourceTypeEnum.REQUEST.getValue());
        // When the first line's tactics entity is "person", its tactics object becomes the
        // principal and no principal account is set. Otherwise the current user is the principal,
        // with the account built as elsAccount + "_" + subAccount, e.g. "100000" and "1001" give
        // "100000_1001".
        if ("person".equals(requestItemList.get(0).getTacticsEntity())) {
            head.setPurchasePrincipal(requestItemList.get(0).getTacticsObject());
        } else {
            LoginUser sysUser = getCurrentUser();
            head.setPurchasePrincipal(sysUser.getRealname());
            head.setPurchasePrincipalAccount(sysUser.getElsAccount() + "_" + sysUser.getSubAccount());
        }
        head.setAudit("0");
        // The project number is drawn from the "srmBiddingProjectNumber" code rule before saving,
        // with the head passed in, so the success message can quote it.
        head.setProjectNumber(invokeBaseRpcService.getNextCode("srmBiddingProjectNumber",head));
        // Saved with an empty attachment list, since request lines bring no attachments into this
        // path.
        tenderProjectApprovalHeadService.saveMain(head, itemList, new ArrayList<>());
        // The response pairs the translated message with the head wrapped in a one-element list.
        return Result.ok(I18nUtil.translate("i18n_alert_sdIvdLRWdIvdtyLWWWWWWW_ba8f0df1", "转项目立项成功,项目立项单号为:[${0}]", new String[]{head.getProjectNumber()}), Arrays.asList(head));
    }
    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "项目立项", value="通过id删除")
    @ApiOperation(value="通过id删除", notes="通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("tender#tenderProjectApprovalHead:delete")
    public Result<?> delete(@RequestParam(name="id") String id) {
        tenderProjectApprovalHeadService.deleteMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "项目立项", value="批量删除")
    @ApiOperation(value="批量删除", notes="批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("tender#tenderProjectApprovalHead:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
        // Ids arrive comma separated. "a,b" becomes ["a", "b"], "a,,b" keeps an empty string
        // between them, and String.split drops trailing commas.
        tenderProjectApprovalHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
    @RequiresPermissions("tender#tenderProjectApprovalHead:queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
        // Returns the VO the service assembles for the id, head and related data together.
        TenderProjectApprovalHeadVO tenderProjectApprovalHeadVo = tenderProjectApprovalHeadService.queryById(id);
		return Result.ok(tenderProjectApprovalHeadVo);
	}

    /**
     * 状态废弃
     *
     * @param tenderProjectApprovalHead
     * @return
     */
    @AutoLog(busModule = "项目立项", value="状态废弃")
    @ApiOperation(value="项目立项", notes="状态废弃")
    @PostMapping(value = "/abandonStatus")
    @RequiresPermissions("tender#tenderProjectApprovalHead:abandonStatus")
    @SrmValidated
    public Result<?> abandonStatus(@RequestBody TenderProjectApprovalHead tenderProjectApprovalHead) {
        // The whole posted entity goes to the service, which decides which of its fields to read.
        tenderProjectApprovalHeadService.abandonStatus(tenderProjectApprovalHead);
        return commonSuccessResult(3);
    }

    /**
     * 回归需求池
     *
     * @param tenderProjectApprovalHead
     * @return
     */
    @AutoLog(busModule = "项目立项", value="回归需求池")
    @ApiOperation(value="项目立项", notes="回归需求池")
    @PostMapping(value = "/goBackDemandPool")
    @RequiresPermissions("tender#tenderProjectApprovalHead:goBackDemandPool")
    @SrmValidated
    public Result<?> goBackDemandPool(@RequestBody TenderProjectApprovalHead tenderProjectApprovalHead) {
        // As with abandonStatus, the posted entity is handed over whole and the result is the
        // common success response.
        tenderProjectApprovalHeadService.goBackDemandPool(tenderProjectApprovalHead);
        return commonSuccessResult(3);
    }

    /**
     * 发布
     *
     * @param tenderProjectApprovalHead
     * @return
     */
    @AutoLog(busModule = "项目立项", value="发布")
    @ApiOperation(value="项目立项", notes="发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("tender#tenderProjectApprovalHead:publish")
    @SrmValidated
    @PermissionDataOpt(businessType = "projectApproval", beanClass = TenderProjectApprovalHeadService.class)
    public Result<?> publish(@RequestBody TenderProjectApprovalHead tenderProjectApprovalHead) {
        // Only the id of the posted body is passed on; other fields are ignored here.
        tenderProjectApprovalHeadService.publish(tenderProjectApprovalHead.getId());
        return commonSuccessResult(3);
    }

    /**
     * 通过列表页页签数量查询
     *
     */
    @ApiOperation(value="通过列表页页签数量查询", notes="列表页页签数量查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("tender#tenderProjectApprovalHead:list")
    @PermissionDataView(businessType = "projectApproval")
    public Result<?> queryTabsCount(TenderProjectApprovalHead tenderProjectApprovalHead, HttpServletRequest req) {
        // Filters are built as in the list endpoint, but here the tenant is passed to the service
        // instead of being added as a condition.
        QueryWrapper<TenderProjectApprovalHead> queryWrapper = QueryGenerator.initQueryWrapper(tenderProjectApprovalHead, req.getParameterMap());
        List<CountVO> result = new ArrayList<>();
        List<CountVO> countVOList = tenderProjectApprovalHeadService.queryTabsCount(TenantContext.getTenant(), queryWrapper);
        // Collectors.toMap requires each status value to appear only once in the service result; a
        // repeated value throws IllegalStateException.
        Map<String, Integer> countMap = countVOList.stream().collect(Collectors.toMap(o->o.getValue(),o->o.getTotal()));
        // The "All" tab is the sum of every count returned, including statuses absent from the
        // dictionary. Its value is null, so it selects no single status.
        int totalCount = countVOList.stream().mapToInt(CountVO::getTotal).sum();
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"),"sourceStatus",null,totalCount));
        // One tab follows per entry of the "approvalSourceStatus" dictionary, in dictionary order,
        // and a status with no rows shows 0. Counts {"0": 3, "1": 2} with dictionary values "0",
        // "1", "2" give All 5, then 3, 2 and 0. An empty dictionary leaves only the All tab.
        List<DictDTO> dictDTOList = invokeBaseRpcService.queryDictItemsByCode("approvalSourceStatus", TenantContext.getTenant());
        if(CollectionUtil.isNotEmpty(dictDTOList)){
            for(DictDTO status : dictDTOList){
                Integer count = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
                result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()), "sourceStatus",status.getValue(),count));
            }
        }
        return Result.ok(result);
    }

}
