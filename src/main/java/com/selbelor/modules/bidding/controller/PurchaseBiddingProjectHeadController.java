/*
 * Serves the REST endpoints for bidding projects: a project head owns subpackages
 * (PurchaseBiddingHead rows linked by projectId), their items, notices, specialists and suppliers.
 * List and tab-count endpoints build query wrappers from request parameters, and the count
 * endpoints merge grouped database counts with tenant dictionary entries. Create, edit, delete and
 * publish hand the head and its child lists to the project service. The detail view, which edit
 * and copyData also use, is built by queryDataById: it loads every child list by project id, keeps
 * each supplier's last-round quotes through getLastBiddingItem and blanks price fields according
 * to subpackage status. requestToBidding turns purchase request lines into a new project with a
 * single subpackage.
 */
package com.selbelor.modules.bidding.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.bidding.entity.BiddingSupplier;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.entity.PurchaseBiddingNotice;
import com.selbelor.modules.bidding.entity.PurchaseBiddingProjectHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingProjectSubpackage;
import com.selbelor.modules.bidding.entity.PurchaseBiddingSpecialist;
import com.selbelor.modules.bidding.enumerate.BiddingItemStatusEnum;
import com.selbelor.modules.bidding.enumerate.BiddingStatusEnum;
import com.selbelor.modules.bidding.service.BiddingSupplierService;
import com.selbelor.modules.bidding.service.PurchaseBiddingHeadService;
import com.selbelor.modules.bidding.service.PurchaseBiddingItemService;
import com.selbelor.modules.bidding.service.PurchaseBiddingNoticeService;
import com.selbelor.modules.bidding.service.PurchaseBiddingProjectHeadService;
import com.selbelor.modules.bidding.service.PurchaseBiddingSpecialistService;
import com.selbelor.modules.bidding.vo.PurchaseBiddingProjectHeadVO;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.utils.RequestItemUtils;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.logisticspurchase.enquiry.utils.DefaultValueInitUtil;
import com.selbelor.modules.inquiry.enumerate.SourceTypeEnum;
import com.selbelor.modules.searchSourceConfig.service.SearSourMaterValidService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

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
 * 招标项目头控制器
 */
@RestController
@RequestMapping("/bidding/purchaseBiddingProjectHead")
@Api(tags = "招标项目头")
@BusinessModule(module = "biddingProject")
public class PurchaseBiddingProjectHeadController extends BaseController<PurchaseBiddingProjectHead, PurchaseBiddingProjectHeadService> {
    private static final Logger log = LoggerFactory.getLogger(PurchaseBiddingProjectHeadController.class);
    @Autowired
    private PurchaseBiddingProjectHeadService purchaseBiddingProjectHeadService;
    @Autowired
    private PurchaseBiddingHeadService purchaseBiddingHeadService;
    @Autowired
    private PurchaseBiddingItemService purchaseBiddingItemService;
    @Autowired
    private PurchaseBiddingNoticeService purchaseBiddingNoticeService;
    @Autowired
    private PurchaseBiddingSpecialistService purchaseBiddingSpecialistService;
    @Autowired
    private BiddingSupplierService biddingSupplierService;
    /**
     * Used only by requestToBidding, to check the submitted request lines before any conversion
     * work starts.
     */
    @Autowired
    private RequestItemUtils requestItemUtils;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Runs the request-pool supply check in requestToBidding once the request lines have been
     * reloaded from the database.
     */
    @Autowired
    private SearSourMaterValidService validService;
    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;
    /**
     * 分页列表查询
     *
     * @param purchaseBiddingProjectHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("bidding#purchaseBiddingProjectHead:list")
    @PermissionDataView(businessType = "biddingProject")
    public Result<?> queryPageList(PurchaseBiddingProjectHead purchaseBiddingProjectHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator takes its conditions from the bound entity fields and the raw request
        // parameters; pageNo and pageSize default to 1 and 10.
        QueryWrapper<PurchaseBiddingProjectHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseBiddingProjectHead, req.getParameterMap());
        Page<PurchaseBiddingProjectHead> page = new Page<PurchaseBiddingProjectHead>(pageNo, pageSize);
        IPage<PurchaseBiddingProjectHead> pageList = purchaseBiddingProjectHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     *
     * @param projectSubpackage
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/subpackage/list")
    @PermissionDataView(businessType = "biddingProject")
    @RequiresPermissions("bidding#purchaseBiddingProjectHead:list")
    public Result<?> queryProjectSubpackagePageList(PurchaseBiddingProjectSubpackage projectSubpackage,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The id parameter may hold several comma-separated ids. It is turned into an IN condition
        // and removed from both the entity and the parameter map, so the generator does not also
        // add an equality test on the whole string. For example, "a, b" becomes ["a","b"].
        String[] ids = null;
        Map<String,String[]> stringMap = req.getParameterMap();
        if(StringUtils.isNotBlank(projectSubpackage.getId())){
            ids = projectSubpackage.getId().replace(" ","").split(",");
            projectSubpackage.setId(null);
            stringMap.remove("id");
        }
        QueryWrapper<PurchaseBiddingProjectSubpackage> queryWrapper = QueryGenerator.initQueryWrapper(projectSubpackage, stringMap);
        if(ids != null && ids.length > 0){
            queryWrapper.in("id",(Object[]) ids);
        }
        // Columns carry the alias "subpackage", so this wrapper only fits a query that names that
        // alias. Only subpackages created under a project and not flagged deleted are listed.
        queryWrapper.eq("subpackage.create_type", "project");
        queryWrapper.eq("subpackage.is_deleted", "0");
        Page<PurchaseBiddingProjectSubpackage> page = new Page<PurchaseBiddingProjectSubpackage>(pageNo, pageSize);
        IPage<PurchaseBiddingProjectSubpackage> pageList = purchaseBiddingHeadService.queryProjectSubpackagePageList(page, projectSubpackage, queryWrapper);
        return Result.ok(pageList);
    }


    /**
     * 通过列表页页签数量查询
     *
     * @param purchaseBiddingHead
     * @param req
     * @return
     */
    @ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/subpackage/counts")
    @PermissionDataView(businessType = "biddingProject")
    @RequiresPermissions("bidding#purchaseBiddingProjectHead:list")
    public Result<?> queryTabsCount(PurchaseBiddingHead purchaseBiddingHead,HttpServletRequest req) {
        //获取全量的状态
        List<CountVO> result = new ArrayList<>();
        // Same id splitting as the subpackage list: spaces are stripped, the value is split on
        // commas and moved into an IN condition.
        String[] ids = null;
        Map<String,String[]> stringMap = req.getParameterMap();
        if(StringUtils.isNotBlank(purchaseBiddingHead.getId())){
            ids = purchaseBiddingHead.getId().replace(" ","").split(",");
            purchaseBiddingHead.setId(null);
            stringMap.remove("id");
        }
        QueryWrapper<PurchaseBiddingHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseBiddingHead, stringMap);
        queryWrapper.eq("create_type", "project");
        if(ids != null && ids.length > 0){
            queryWrapper.in("id",(Object[]) ids);
        }
        // Each returned entity holds one bidding_status value, with its row count carried in
        // participateQuantity through the alias. GROUP BY yields one row per status, so the toMap
        // below never meets a duplicate key.
        queryWrapper.select(new String[]{"bidding_status", "count(0) as participateQuantity"});
        queryWrapper.groupBy("bidding_status");
        List<PurchaseBiddingHead> list = purchaseBiddingHeadService.list(queryWrapper);
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseBiddingHead::getBiddingStatus, PurchaseBiddingHead::getParticipateQuantity));
        //count全部
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all = all + entry.getValue();
        }
        // The all tab has a null value so the front end applies no status filter. It is always the
        // first entry, ahead of the dictionary tabs.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "biddingStatus", null, all));
        // One tab per entry of the tenant's srmProjectBiddingStatus dictionary, in dictionary
        // order. A status with no matching rows gets 0 instead of being left out, and labels are
        // translated through each entry's i18n key.
        List<DictDTO> srmRectificationAppealStatus = this.invokeBaseRpcService.queryDictItemsByCode("srmProjectBiddingStatus", TenantContext.getTenant());
        for (DictDTO status : srmRectificationAppealStatus) {
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "biddingProjectStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }


    /**
     * 通过列表页页签数量查询
     *
     * @param purchaseBiddingProjectHead
     * @param req
     * @return
     */
    @ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("bidding#purchaseBiddingProjectHead:list")
    @PermissionDataView(businessType = "biddingProject")
    public Result<?> queryTabsCount(PurchaseBiddingProjectHead purchaseBiddingProjectHead,HttpServletRequest req) {
        //获取全量的状态
        List<CountVO> result = new ArrayList<>();
        // Counts project heads instead of subpackages and groups on project_status. The id
        // splitting and the sum for "all" work the same way as in the subpackage count.
        String[] ids = null;
        Map<String, String[]> stringMap = req.getParameterMap();
        if (StringUtils.isNotBlank(purchaseBiddingProjectHead.getId())) {
            ids = purchaseBiddingProjectHead.getId().replace(" ", "").split(",");
            purchaseBiddingProjectHead.setId(null);
            stringMap.remove("id");
        }
        QueryWrapper<PurchaseBiddingProjectHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseBiddingProjectHead, stringMap);
        if (ids != null && ids.length > 0) {
            queryWrapper.in("id",(Object[]) ids);
        }
        queryWrapper.select(new String[]{"project_status", "count(0) as participateQuantity"});
        queryWrapper.groupBy("project_status");
        // Goes through the service inherited from BaseController, not the
        // purchaseBiddingProjectHeadService field.
        List<PurchaseBiddingProjectHead> list = service.list(queryWrapper);
        //按项目状态汇总数量
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseBiddingProjectHead::getProjectStatus, PurchaseBiddingProjectHead::getParticipateQuantity));
        //count全部
        Integer all = 0;
        Iterator<Map.Entry<String, Integer>> iterator = countMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Integer> entry = iterator.next();
            all = all + entry.getValue();
        }
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "project_status", null, all));
        // Tabs come from the srmProjectStatus dictionary. Statuses missing from countMap show 0.
        List<DictDTO> srmRectificationAppealStatus = this.invokeBaseRpcService.queryDictItemsByCode("srmProjectStatus", TenantContext.getTenant());
        for (DictDTO status : srmRectificationAppealStatus) {
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "projectStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }

    /**
     * 添加
     *
     * @param purchaseBiddingProjectHeadPage
     * @return
     */
    @AutoLog(busModule = "招标项目头", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("bidding#purchaseBiddingProjectHead:add")
    @SrmValidated
    public Result<?> add(@RequestBody PurchaseBiddingProjectHeadVO purchaseBiddingProjectHeadPage) {
        // Only the head fields are copied from the VO; the child lists go to saveMain as separate
        // arguments.
        PurchaseBiddingProjectHead purchaseBiddingProjectHead = new PurchaseBiddingProjectHead();
        BeanUtils.copyProperties(purchaseBiddingProjectHeadPage, purchaseBiddingProjectHead);
        purchaseBiddingProjectHeadService.saveMain(purchaseBiddingProjectHead, purchaseBiddingProjectHeadPage.getPurchaseBiddingHeadList(), purchaseBiddingProjectHeadPage.getPurchaseBiddingItemList(), purchaseBiddingProjectHeadPage.getPurchaseBiddingNoticeList(), purchaseBiddingProjectHeadPage.getPurchaseBiddingSpecialistList(),purchaseBiddingProjectHeadPage.getBiddingSupplierList());
        // Returns the same head object that saveMain received, so anything the service set on it
        // during saving shows in the response.
        return Result.ok(purchaseBiddingProjectHead);
    }

    /**
     * 编辑
     *
     * @param purchaseBiddingProjectHeadPage
     * @return
     */
    @AutoLog(busModule = "招标项目头", value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions("bidding#purchaseBiddingProjectHead:edit")
    public Result<?> edit(@RequestBody PurchaseBiddingProjectHeadVO purchaseBiddingProjectHeadPage) {
        PurchaseBiddingProjectHead purchaseBiddingProjectHead = new PurchaseBiddingProjectHead();
        BeanUtils.copyProperties(purchaseBiddingProjectHeadPage, purchaseBiddingProjectHead);
        // The response is rebuilt through queryById instead of echoing the request, so the client
        // gets the stored detail with last-round items and status-based price masking.
        purchaseBiddingProjectHeadService.updateMain(purchaseBiddingProjectHead, purchaseBiddingProjectHeadPage.getPurchaseBiddingHeadList(), purchaseBiddingProjectHeadPage.getPurchaseBiddingItemList(), purchaseBiddingProjectHeadPage.getPurchaseBiddingNoticeList(), purchaseBiddingProjectHeadPage.getPurchaseBiddingSpecialistList(),purchaseBiddingProjectHeadPage.getBiddingSupplierList());
        String id = purchaseBiddingProjectHead.getId();
        return queryById(id);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "招标项目头", value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("bidding#purchaseBiddingProjectHead:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        purchaseBiddingProjectHeadService.deleteMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "招标项目头", value = "批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("bidding#purchaseBiddingProjectHead:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Ids are split on commas with no trimming, so "a, b" yields "a" and " b".
        purchaseBiddingProjectHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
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
    @RequiresPermissions("bidding#purchaseBiddingProjectHead:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Reads only within the current tenant, and the result is the assembled VO with all child
        // lists, not just the head row.
        PurchaseBiddingProjectHead purchaseBiddingProjectHeadVO = queryDataById(id);
        return Result.ok(purchaseBiddingProjectHeadVO);
    }

    /**
     * 发布招标项目
     *
     * @param purchaseBiddingProjectHeadPage
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @PostMapping(value = "/publish")
    @RequiresPermissions("bidding#purchaseBiddingProjectHead:publish")
    @SrmValidated
    public Result<?> publish(@RequestBody PurchaseBiddingProjectHeadVO purchaseBiddingProjectHeadPage) {
        // Only the id from the body is used. Everything else in the submitted VO is ignored by
        // publishing.
        purchaseBiddingProjectHeadService.publishBiddingProject(purchaseBiddingProjectHeadPage.getId());
        return Result.ok(3);
    }


    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过招标项目头id查询招标分包信息", notes = "通过招标项目头id查询招标分包信息")
    @GetMapping(value = "/queryPurchaseBiddingHeadByMainId")
    @RequiresPermissions("bidding#purchaseBiddingProjectHead:queryById")
    public Result<?> queryPurchaseBiddingHeadListByMainId(@RequestParam(name = "id") String id) {
        // Returns every subpackage of the project. Each one gets its own biddingStatus copied into
        // biddingProjectStatus, and since each write touches a different object, the parallel
        // stream does not race.
        List<PurchaseBiddingHead> purchaseBiddingHeadList = purchaseBiddingHeadService.lambdaQuery().eq(PurchaseBiddingHead::getProjectId, id).list();
        purchaseBiddingHeadList.parallelStream().forEach(e -> {
            //以分包的招标状态作为项目状态展示
            e.setBiddingProjectStatus(e.getBiddingStatus());
        });
        return Result.ok(purchaseBiddingHeadList);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过招标项目头id查询招标分包行信息", notes = "通过招标项目头id查询招标分包行信息")
    @GetMapping(value = "/queryPurchaseBiddingItemByMainId")
    @RequiresPermissions("bidding#purchaseBiddingProjectHead:queryById")
    public Result<?> queryPurchaseBiddingItemListByMainId(@RequestParam(name = "id") String id) {
        // Returns every item row of the project across all rounds and suppliers, unlike the detail
        // view, which trims items to the last round per supplier.
        List<PurchaseBiddingItem> purchaseBiddingItemList = purchaseBiddingItemService.lambdaQuery().eq(PurchaseBiddingItem::getProjectId, id).list();
        return Result.ok(purchaseBiddingItemList);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过招标项目头id查询招标公告", notes = "通过招标项目头id查询招标公告")
    @GetMapping(value = "/queryPurchaseBiddingNoticeByMainId")
    @RequiresPermissions("bidding#purchaseBiddingProjectHead:queryById")
    public Result<?> queryPurchaseBiddingNoticeListByMainId(@RequestParam(name = "id") String id) {
        List<PurchaseBiddingNotice> purchaseBiddingNoticeList = purchaseBiddingNoticeService.lambdaQuery().eq(PurchaseBiddingNotice::getProjectId, id).list();
        return Result.ok(purchaseBiddingNoticeList);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过招标项目头id查询招标专家", notes = "通过招标项目头id查询招标专家")
    @GetMapping(value = "/queryPurchaseBiddingSpecialistByMainId")
    @RequiresPermissions("bidding#purchaseBiddingProjectHead:queryById")
    public Result<?> queryPurchaseBiddingSpecialistListByMainId(@RequestParam(name = "id") String id) {
        List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList = purchaseBiddingSpecialistService.lambdaQuery().eq(PurchaseBiddingSpecialist::getProjectId, id).list();
        return Result.ok(purchaseBiddingSpecialistList);
    }
    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过招标项目头id查询招标供应商", notes = "通过招标项目头id查询招标供应商")
    @GetMapping(value = "/querybiddingSupplierByMainId")
    @RequiresPermissions("bidding#purchaseBiddingProjectHead:queryById")
    public Result<?> querybiddingSupplierListByMainId(@RequestParam(name = "id") String id) {
        List<BiddingSupplier> biddingSupplierList = biddingSupplierService.lambdaQuery().eq(BiddingSupplier::getProjectId, id).list();
        return Result.ok(biddingSupplierList);
    }

    @ApiOperation(value = "招标项目头-复制", notes = "招标项目头-复制")
    @PostMapping(value = "/copyData")
    @RequiresPermissions("bidding#purchaseBiddingProjectHead:copyData")
    public Result<?> copyData(@RequestBody PurchaseBiddingProjectHead purchaseBiddingProjectHead) {
        // The detail loaded here has already had its audit fields and currentRound cleared and
        // prices masked by status, so the copy carries those blanked values. The two flow ids are
        // cleared as well before the service builds the copy.
        PurchaseBiddingProjectHeadVO purchaseBiddingProjectHeadVO = queryDataById(purchaseBiddingProjectHead.getId());
        purchaseBiddingProjectHeadVO.setFlowId(null);
        purchaseBiddingProjectHeadVO.setResultFlowId(null);
        purchaseBiddingProjectHeadService.copyData(purchaseBiddingProjectHeadVO);
        return commonSuccessResult(3);
    }

    @AutoLog(busModule = "采购招标项目管理", value = "需求池转招标多包")
    @ApiOperation(value = "需求池转招标多包", notes = "需求池转招标多包")
    @PostMapping(value = "/requestToBiddingProject")
    @RequiresPermissions("bidding#purchaseBiddingHead:requestToBiddingProject")
    public Result<?> requestToBidding(@RequestBody PurchaseRequestHeadVO requestHeadVO) {
        // Request line status is validated on the submitted lines before anything is built or
        // saved.
        requestItemUtils.validRequestItemStatus(requestHeadVO.getPurchaseRequestItemList());

        // Repeat sourcing is off unless the company settings of the logged-in user have
        // allowMultipleSources = "1". With no company settings it stays off, and only item
        // statuses "1" and "2" in arrayList may then be converted.
        LoginUser loginUser = SysUtil.getLoginUser();
        JSONObject companySet = loginUser.getCompanySet();
        List<String> arrayList = new ArrayList<>();
        arrayList.add("1");
        arrayList.add("2");
        boolean allowMultipleSources = false;
        if (companySet != null) {
            String flag = companySet.getString("allowMultipleSources");
            if ("1".equals(flag)) {
                allowMultipleSources = true;
            }
        }
        String templateNumber = requestHeadVO.getTemplateNumber();
        String templateVersion = requestHeadVO.getTemplateVersion();

        // Assert.hasText throws IllegalArgumentException with the translated message when either
        // value is null or blank. The version must also parse as an integer, or Integer.valueOf
        // below throws NumberFormatException.
        Assert.hasText(templateNumber, I18nUtil.translate("i18n_alert_empty_template_num_no_null_template", "模板编号不能为空"));
        Assert.hasText(templateVersion, I18nUtil.translate("i18n_alert_empty_template_version_num_template", "模板版本号不能为空"));

        // Ids are generated here, before saving, so the subpackage can point at the project id
        // right away. A new project starts with projectStatus "0".
        PurchaseBiddingProjectHead purchaseBiddingProjectHead = new PurchaseBiddingProjectHead();
        purchaseBiddingProjectHead.setId(IdWorker.getIdStr());
        purchaseBiddingProjectHead.setTemplateNumber(templateNumber);
        purchaseBiddingProjectHead.setTemplateVersion(Integer.valueOf(templateVersion));
        purchaseBiddingProjectHead.setTemplateName(requestHeadVO.getTemplateName());
        purchaseBiddingProjectHead.setTemplateAccount(requestHeadVO.getTemplateAccount());
        purchaseBiddingProjectHead.setProjectStatus("0");
        List<PurchaseBiddingHead> headList = new ArrayList<>();
        // Exactly one subpackage is created, marked createType "project", and every converted line
        // goes into it.
        PurchaseBiddingHead biddingHead = new PurchaseBiddingHead();
        biddingHead.setId(IdWorker.getIdStr());
        biddingHead.setProjectId(purchaseBiddingProjectHead.getId());
        biddingHead.setCreateType("project");
        headList.add(biddingHead);

        List<PurchaseBiddingItem> itemList = new ArrayList<>();
        List<PurchaseRequestItem> requestItemList = requestHeadVO.getPurchaseRequestItemList();

        // 明细从数据库查询，替换掉入参
        List<String> requestItemIds = requestItemList.stream().map(reqItem -> reqItem.getId())
                .distinct().collect(Collectors.toList());
        List<PurchaseRequestItem> purchaseRequestItemDb = purchaseRequestItemService.lambdaQuery().in(BaseEntity::getId, requestItemIds).list();
        List<PurchaseRequestItem> purchaseRequestItems = new ArrayList<>();
        for (PurchaseRequestItem item : requestItemList) {
            for (PurchaseRequestItem dbItem : purchaseRequestItemDb) {
                if (Objects.equals(item.getId(), dbItem.getId())) {
                    purchaseRequestItems.add(dbItem);
                    break;
                }
            }
        }
        //需求行须属于同一采购组织
        List<String> orgList = requestItemList.stream().map(reqItem -> reqItem.getPurchaseOrg() == null ? "" : reqItem.getPurchaseOrg())
                .distinct().collect(Collectors.toList());
        Assert.isTrue(orgList.size() == 1, I18nUtil.translate("i18n_alert_oper_no_the_same_purchase_organization", "相同采购组织才可转单"));
        //需求池维度供需校验
        validService.requestPoolValid("2", purchaseRequestItems.get(0).getPurchaseOrg(), purchaseRequestItems);
        // Conversion runs over the merged result, so the bidding items map to merged lines rather
        // than one-to-one to the submitted lines.
        List<PurchaseRequestItem> mergeRequestList = purchaseRequestItemService.mergeRequest(purchaseRequestItems);

        // Template item defaults are loaded once and passed to getFieldValue for each line,
        // together with the request line's own value.
        Map<String, String> itemValueMap = DefaultValueInitUtil.getItemDefaultValue(requestHeadVO.getTemplateAccount(), templateNumber, templateVersion);

        for (PurchaseRequestItem requestItem : mergeRequestList) {
            // 不允许多次寻源时，只有行状态为1或2的需求行才能转寻源
            if (!allowMultipleSources) {
                if (!arrayList.contains(requestItem.getItemStatus())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVtyWWWWWWEyWWWWWWxBnHeiTOmhjER_5462a613", "采购申请单号:${0},行号:${1},不符合系统允许多次寻源配置", new String[]{requestItem.getRequestNumber(), requestItem.getItemNumber()}));
                }
            }
            PurchaseBiddingItem item = new PurchaseBiddingItem();
            // The id and headId copied from the request line are cleared so they are not reused as
            // bidding item keys. The request identity is kept only in the source type, number,
            // item number and item id fields.
            BeanUtils.copyProperties(requestItem, item);
            item.setId(null);
            item.setHeadId(null);
            item.setSourceType(SourceTypeEnum.REQUEST.getValue());
            item.setSourceNumber(requestItem.getRequestNumber());
            item.setSourceItemNumber(requestItem.getItemNumber());
            item.setSourceItemId(requestItem.getId());
            // The item's priceUnit is taken from the request line's unitPrice.
            item.setPriceUnit(requestItem.getUnitPrice());

            String purchaseUnit = DefaultValueInitUtil.getFieldValue(itemValueMap, "purchaseUnit", requestItem.getPurchaseUnit());
            String purchaseType = DefaultValueInitUtil.getFieldValue(itemValueMap, "purchaseType", requestItem.getPurchaseType());

            item.setPurchaseUnit(purchaseUnit);
            item.setPurchaseType(purchaseType);
            // Quantity and delivery date map to requireQuantity and requireDate. The item starts
            // with new audit and item status, and its creator and updater fields are cleared so
            // the request line's values are not carried over.
            item.setRequireQuantity(requestItem.getQuantity());
            item.setRequireDate(requestItem.getDeliveryDate());
            item.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            item.setItemStatus(BiddingItemStatusEnum.NEW.getValue());
            item.setCreateBy(null);
            item.setCreateTime(null);
            item.setCreateById(null);
            item.setUpdateBy(null);
            item.setUpdateById(null);
            item.setUpdateTime(null);
            itemList.add(item);
        }

        // Header fields come from the first submitted line, not the merged list. documentParentId
        // is set to that line's headId only when the line has a non-blank documentId.
        purchaseBiddingProjectHead.setDocumentId(requestItemList.get(0).getDocumentId());
        if (StringUtils.isNotBlank(requestItemList.get(0).getDocumentId())) {
            purchaseBiddingProjectHead.setDocumentParentId(requestItemList.get(0).getHeadId());
        }
        purchaseBiddingProjectHead.setCompany(requestItemList.get(0).getCompany());
        Map<String, String> headValueMap = DefaultValueInitUtil.getHeadDefaultValue(requestHeadVO.getTemplateAccount(), templateNumber, templateVersion);

        // The purchase group is resolved with getFieldValue from the template head defaults and
        // the first merged line's purchaseGroup.
        String purchaseGroup = DefaultValueInitUtil.getFieldValue(headValueMap, "purchaseGroup", mergeRequestList.get(0).getPurchaseGroup());
        purchaseBiddingProjectHead.setPurchaseGroup(purchaseGroup);
        purchaseBiddingProjectHead.setPurchaseOrg(requestItemList.get(0).getPurchaseOrg());
        // When the first line's tacticsEntity is "person", its tacticsObject becomes the
        // principal. Otherwise the current user is used, formatted subAccount_realname, for
        // example sub account 1001 with real name X gives "1001_X".
        if ("person".equals(requestItemList.get(0).getTacticsEntity())) {
            purchaseBiddingProjectHead.setPurchasePrincipal(requestItemList.get(0).getTacticsObject());
        } else {
            LoginUser sysUser = getCurrentUser();
            purchaseBiddingProjectHead.setPurchasePrincipal(sysUser.getSubAccount() + "_" + sysUser.getRealname());
        }
        // The project number comes from the srmBiddingProjectNumber code rule and is set before
        // saving so the success message can include it.
        purchaseBiddingProjectHead.setProjectNumber(invokeBaseRpcService.getNextCode("srmBiddingProjectNumber", purchaseBiddingProjectHead));
        // The project is saved with one subpackage, the converted items, and empty notice,
        // specialist and supplier lists.
        purchaseBiddingProjectHeadService.saveMain(purchaseBiddingProjectHead, headList, itemList, new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        return Result.ok(I18nUtil.translate("i18n_alert_sYBLRWYBtyLWWWWWWW_48162811", "转招标（多包）成功,招标项目单号为:[${0}]", new String[]{purchaseBiddingProjectHead.getProjectNumber()}),
                Arrays.asList(purchaseBiddingProjectHead));
    }

    /**
     * The head is read by id within the current tenant (els_account). A missing id, or one owned
     * by another tenant, gives null from getOne, and BeanUtils.copyProperties then throws
     * IllegalArgumentException.
     */
    private PurchaseBiddingProjectHeadVO queryDataById(String id) {
        PurchaseBiddingProjectHead purchaseBiddingProjectHead = purchaseBiddingProjectHeadService.getOne(new QueryWrapper<PurchaseBiddingProjectHead>().eq("id", id).eq("els_account",TenantContext.getTenant()));
        PurchaseBiddingProjectHeadVO purchaseBiddingProjectHeadVO = new PurchaseBiddingProjectHeadVO();
        BeanUtils.copyProperties(purchaseBiddingProjectHead, purchaseBiddingProjectHeadVO);
        // Audit fields and currentRound are cleared in the returned VO, so edit responses and
        // copies do not carry them.
        purchaseBiddingProjectHeadVO.setCreateBy(null);
        purchaseBiddingProjectHeadVO.setCreateTime(null);
        purchaseBiddingProjectHeadVO.setUpdateBy(null);
        purchaseBiddingProjectHeadVO.setUpdateTime(null);
        purchaseBiddingProjectHeadVO.setCurrentRound(null);
        purchaseBiddingProjectHeadVO.setUpdateById(null);
        purchaseBiddingProjectHeadVO.setCreateById(null);

        List<PurchaseBiddingHead> purchaseBiddingHeadList = purchaseBiddingHeadService.lambdaQuery().eq(PurchaseBiddingHead::getProjectId, id).list();
        Set<String> headIdSet = purchaseBiddingHeadList.stream().map(PurchaseBiddingHead::getId).collect(Collectors.toSet());
        purchaseBiddingProjectHeadVO.setPurchaseBiddingHeadList(purchaseBiddingHeadList);

        // Items are fetched by subpackage id and grouped per subpackage, so the last-round and
        // masking rules can be applied with each subpackage's own status.
        List<PurchaseBiddingItem> purchaseBiddingItemList = purchaseBiddingItemService.lambdaQuery().in(PurchaseBiddingItem::getHeadId, headIdSet).list();
        Map<String, List<PurchaseBiddingItem>> listMap = purchaseBiddingItemList.stream().collect(Collectors.groupingBy(PurchaseBiddingItem::getHeadId));
        List<PurchaseBiddingItem> itemList = new ArrayList<>();
        for (PurchaseBiddingHead biddingHead : purchaseBiddingHeadList) {
            List<PurchaseBiddingItem> biddingItemList = listMap.getOrDefault(biddingHead.getId(), Collections.emptyList());
            List<PurchaseBiddingItem> offerItem = getLastBiddingItem(biddingItemList);
            for (PurchaseBiddingItem item : offerItem) {
                //只有竞价或新建  不显示 价格相关数据
                if (BiddingStatusEnum.BIDDING.getValue().equals(biddingHead.getBiddingStatus())
                        || BiddingStatusEnum.NEW.getValue().equals(biddingHead.getBiddingStatus())) {
                    item.setPrice(null);
                    item.setNetPrice(null);
                    item.setTaxAmount(null);
                    item.setNetAmount(null);
                }
                //议价中或行状态为4时不展示额度
                if (BiddingStatusEnum.TALK_PRICE.getValue().equals(biddingHead.getBiddingStatus()) || "4".equals(item.getItemStatus())) {
                    item.setQuota(null);
                }
            }
            itemList.addAll(offerItem);
        }
        // When no items are found through the subpackages, items are read by project id instead.
        // This fallback skips both the last-round trimming and the masking.
        if (CollectionUtil.isEmpty(itemList)) {
            itemList = purchaseBiddingItemService.lambdaQuery().eq(PurchaseBiddingItem::getProjectId, id).list();
        }

        purchaseBiddingProjectHeadVO.setPurchaseBiddingItemList(itemList);

        // Notices, specialists and suppliers are loaded by project id as is, with no status
        // filtering.
        List<PurchaseBiddingNotice> purchaseBiddingNoticeList = purchaseBiddingNoticeService.lambdaQuery().eq(PurchaseBiddingNotice::getProjectId, id).list();
        purchaseBiddingProjectHeadVO.setPurchaseBiddingNoticeList(purchaseBiddingNoticeList);

        List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList = purchaseBiddingSpecialistService.lambdaQuery().eq(PurchaseBiddingSpecialist::getProjectId, id).list();
        purchaseBiddingProjectHeadVO.setPurchaseBiddingSpecialistList(purchaseBiddingSpecialistList);

        List<BiddingSupplier> biddingSupplierList = biddingSupplierService.lambdaQuery().eq(BiddingSupplier::getProjectId, id).list();
        purchaseBiddingProjectHeadVO.setBiddingSupplierList(biddingSupplierList);
        return purchaseBiddingProjectHeadVO;

    }

    /**
     * 获取最后一轮的报价
     *
     * @param biddingItemList 含历史记录的全量报价
     * @return
     */
    private List<PurchaseBiddingItem> getLastBiddingItem(List<PurchaseBiddingItem> biddingItemList) {
        // Groups quotes by toElsAccount. For each account, the rows with finalPrice "1" are kept
        // when any exist, otherwise all of its rows. For example, supplier S with rounds 1 and 2,
        // where round 2 is final, keeps only round 2, while supplier T with no final row keeps
        // every row. An empty or null list is returned unchanged. Collectors.groupingBy throws
        // NullPointerException on a null toElsAccount.
        List<PurchaseBiddingItem> offerItem = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(biddingItemList)) {
            Map<String, List<PurchaseBiddingItem>> itemMaps = biddingItemList.stream().collect(Collectors.groupingBy(PurchaseBiddingItem::getToElsAccount));
            Iterator<String> iterator = itemMaps.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                List<PurchaseBiddingItem> initList = itemMaps.get(key);
                List<PurchaseBiddingItem> finalItem = initList.stream().filter(x -> "1".equals(x.getFinalPrice())).collect(Collectors.toList());
                if (CollectionUtil.isNotEmpty(finalItem)) {
                    offerItem.addAll(finalItem);
                } else {
                    offerItem.addAll(initList);
                }

            }
            // Output order follows HashMap iteration over accounts, so suppliers do not come back
            // in input order.
            biddingItemList = offerItem;
        }
        return biddingItemList;
    }

    @AutoLog("多标包招标-校验相同物料相同工厂")
    @ApiOperation(value = "多标包招标-校验相同物料相同工厂", notes = "多标包招标-校验相同物料相同工厂")
    @PostMapping("/checkEnquirySameMaterial")
    public Result<?> print(@RequestBody List<PurchaseBiddingItem> itemList) {
        // The check is left to the service. The endpoint returns an empty success once that call
        // returns.
        service.checkEnquirySameMaterial(itemList);
        return Result.ok();
    }


}
