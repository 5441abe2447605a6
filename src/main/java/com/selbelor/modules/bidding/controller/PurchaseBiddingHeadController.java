/*
 * Serves the REST endpoints for purchase bidding documents across their whole life: paged lists
 * and status tab counts, creating, editing and publishing, turning demand-pool request items into
 * a new bidding, opening bids, offline evaluation, confirming winners, generating contracts,
 * collusion probing and multi-round pricing. Most endpoints check a few preconditions and then
 * hand the work to a service, so the business rules live in the services. Reads of a single head
 * filter by the current tenant from TenantContext as well as by id. queryById and copyData both
 * build their response through queryDataById, which gathers the head, items, suppliers,
 * specialists, attachments, evaluation template and initial items, and hides price fields while
 * the bidding is still in progress. The evaluation list and its tab counts share one wrapper
 * builder, so both see the same set of heads.
 */
package com.selbelor.modules.bidding.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.bidding.entity.BiddingEvaluationTemplateHead;
import com.selbelor.modules.bidding.entity.BiddingEvaluationTemplateItem;
import com.selbelor.modules.bidding.entity.BiddingSupplier;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.entity.PurchaseBiddingProjectHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingSpecialist;
import com.selbelor.modules.bidding.entity.PurchaseConfirmBiddingHis;
import com.selbelor.modules.bidding.enumerate.BiddingItemStatusEnum;
import com.selbelor.modules.bidding.enumerate.BiddingStatusEnum;
import com.selbelor.modules.bidding.enumerate.MemberRoleEnum;
import com.selbelor.modules.bidding.enumerate.MemberTypeEnum;
import com.selbelor.modules.bidding.enumerate.ReplyStatusEnum;
import com.selbelor.modules.bidding.service.BiddingEvaluationTemplateHeadService;
import com.selbelor.modules.bidding.service.BiddingEvaluationTemplateItemService;
import com.selbelor.modules.bidding.service.BiddingSupplierService;
import com.selbelor.modules.bidding.service.PurchaseBiddingEvaResultService;
import com.selbelor.modules.bidding.service.PurchaseBiddingHeadService;
import com.selbelor.modules.bidding.service.PurchaseBiddingItemService;
import com.selbelor.modules.bidding.service.PurchaseBiddingProjectHeadService;
import com.selbelor.modules.bidding.service.PurchaseBiddingSpecialistService;
import com.selbelor.modules.bidding.service.PurchaseConfirmBiddingHisService;
import com.selbelor.modules.bidding.vo.BiddingEvaResultVO;
import com.selbelor.modules.bidding.vo.BiddingEvaluationTemplateHeadVO;
import com.selbelor.modules.bidding.vo.BiddingFileVO;
import com.selbelor.modules.bidding.vo.BiddingMemberVO;
import com.selbelor.modules.bidding.vo.BiddingSupplierVO;
import com.selbelor.modules.bidding.vo.ConfirmBidVO;
import com.selbelor.modules.bidding.vo.PurchaseBiddingHeadVO;
import com.selbelor.modules.bidding.vo.SaleBiddingAttachmentVO;
import com.selbelor.modules.bidding.vo.SupplierRelationFindResultVO;
import com.selbelor.modules.bidding.vo.TalkPriceSupplierVo;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.utils.RequestItemUtils;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.ebidding.entity.ProbeResult;
import com.selbelor.modules.ebidding.service.ProbeResultService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingSupplierService;
import com.selbelor.modules.logisticspurchase.enquiry.utils.DefaultValueInitUtil;
import com.selbelor.modules.inquiry.enumerate.SourceTypeEnum;
import com.selbelor.modules.searchSourceConfig.service.SearSourMaterValidService;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.Logical;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 采购招标单
 */
@RestController
@RequestMapping("/bidding/purchaseBiddingHead")
@Api(tags = "采购招标单")
@BusinessModule(module = "bidding")
public class PurchaseBiddingHeadController extends BaseController<PurchaseBiddingHead, PurchaseBiddingHeadService> {

    /**
     * Main service for heads. A few methods call the inherited `service` field instead, and both
     * paths are in use.
     */
    @Autowired
    private PurchaseBiddingHeadService purchaseBiddingHeadService;
    @Autowired
    private PurchaseBiddingProjectHeadService purchaseBiddingProjectHeadService;
    @Autowired
    private PurchaseBiddingEvaResultService purchaseBiddingEvaResultService;
    @Autowired
    private PurchaseBiddingItemService purchaseBiddingItemService;
    @Autowired
    private BiddingSupplierService biddingSupplierService;
    @Autowired
    private PurchaseBiddingSpecialistService purchaseBiddingSpecialistService;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Runs the compliance checks on items. Both publish and requestToBidding call it before any
     * data is written.
     */
    @Autowired
    private SearSourMaterValidService validService;
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;
    /**
     * Used only by queryRisk, for the account-relation probe across the suppliers found on the
     * items.
     */
    @Autowired
    private PurchaseEbiddingSupplierService ebiddingSupplierService;
    @Autowired
    private PurchaseConfirmBiddingHisService purchaseConfirmBiddingHisService;
    @Autowired
    private BiddingEvaluationTemplateHeadService biddingEvaluationTemplateHeadService;
    @Autowired
    private BiddingEvaluationTemplateItemService biddingEvaluationTemplateItemService;
    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;
    /**
     * queryRisk writes a new probe record on every call, and queryById reads all records for a
     * head, so earlier probes stay visible.
     */
    @Autowired
    private ProbeResultService probeResultService;
    /**
     * Checks the status of the request lines before requestToBidding reads or converts them.
     */
    @Autowired
    private RequestItemUtils requestItemUtils;





    /**
     * 分页列表查询
     *
     * @param purchaseBiddingHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "bidding")
    @RequiresPermissions("bidding#purchaseBiddingHead:list")
    public Result<?> queryPageList(PurchaseBiddingHead purchaseBiddingHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The conditions come from the fields bound to the entity plus the raw request parameters.
        QueryWrapper<PurchaseBiddingHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseBiddingHead, req.getParameterMap());
        // Limits the list to heads whose create_type is "bidding". add and requestToBidding set
        // exactly this value, so heads made by any other path never show up here.
        queryWrapper.eq("create_type","bidding");
        // If the client sends no paging values, pageNo defaults to 1 and pageSize to 10.
        Page<PurchaseBiddingHead> page = new Page<PurchaseBiddingHead>(pageNo, pageSize);
        IPage<PurchaseBiddingHead> pageList = purchaseBiddingHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     * @param purchaseBiddingProjectHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/listProject")
    @PermissionDataView(businessType = "bidding")
    @RequiresPermissions("bidding#purchaseBiddingHead:list")
    public Result<?> queryPageList(PurchaseBiddingProjectHead purchaseBiddingProjectHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // This overload differs from the head list only by parameter type and path. It queries
        // project heads and adds no create_type filter.
        QueryWrapper<PurchaseBiddingProjectHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseBiddingProjectHead, req.getParameterMap());
        Page<PurchaseBiddingProjectHead> page = new Page<PurchaseBiddingProjectHead>(pageNo, pageSize);
        IPage<PurchaseBiddingProjectHead> pageList = purchaseBiddingProjectHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 列表页页签数量查询
     *
     * @param purchaseBiddingHead
     * @param req
     * @return
     */
    @ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @PermissionDataView(businessType = "bidding")
    @RequiresPermissions("bidding#purchaseBiddingHead:list")
    public Result<?> queryTabsCount(PurchaseBiddingHead purchaseBiddingHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        // Starts from the same filters as /list, so every tab count agrees with what the list
        // would return for that status.
        QueryWrapper<PurchaseBiddingHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseBiddingHead, req.getParameterMap());
        queryWrapper.eq("create_type","bidding");
        // The grouped select gives one row per status. The count is aliased to participateQuantity
        // so it maps onto that entity field.
        queryWrapper.select("bidding_status", "count(0) as participateQuantity");
        queryWrapper.groupBy("bidding_status");

        List<PurchaseBiddingHead> list = service.list(queryWrapper);
        // Status becomes the key and its count the value. The group-by already makes each status
        // appear once, so keys never collide.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseBiddingHead::getBiddingStatus, PurchaseBiddingHead::getParticipateQuantity));
        //全部数量
        Integer all = 0;
        // Adds up the per-status counts for the "all" tab. For example, status A with 3 and status
        // B with 2 gives all = 5.
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The "all" tab is passed a null status value, because it covers every status.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "biddingStatus", null, all));
        // Builds one tab per dictionary status, so a status with no rows still gets a tab with 0.
        // Statuses missing from the dictionary count only toward the "all" total.
        List<DictDTO> srmRectificationAppealStatus = invokeBaseRpcService.queryDictItemsByCode("srmBiddingStatus", TenantContext.getTenant());
        for (DictDTO status : srmRectificationAppealStatus) {
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "biddingStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }

    @AutoLog(value = "采购招标-转合同")
    @ApiOperation(value = "生成合同", notes = "生成合同")
    @PostMapping(value = "/generateContract")
    @RequiresPermissions("bidding#purchaseBiddingHead:generateContract")
    public Result<?> generateContract(@RequestBody PurchaseBiddingHeadVO headVO) {
        // A contract template number must be chosen before the service is asked to generate
        // anything.
        Assert.isTrue(StringUtils.isNotBlank(headVO.getTemplateNumber()), I18nUtil.translate("i18n_alert_ViFvKneIr_c1af30e5","请选择范式合同模板"));
        List<PurchaseContractHeadDTO> strings=purchaseBiddingHeadService.generateContract(headVO);
        // A null or empty result means no contract was produced, and the request fails with the
        // no-winning-supplier message.
        if(CollectionUtils.isEmpty(strings)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_BjsBRdXShbLne_4a393976","没有中标供应商，无法生成合同！"));
        }
        // When more than one contract is generated, the reply is a message with the count and the
        // contract numbers, each preceded by a space. For example, three contracts C1, C2, C3 give
        // count 3 and " C1 C2 C3". With exactly one contract, the list itself is returned.
        if(strings.isEmpty() || strings.size() !=1 ){
            StringBuffer stringBuffer=new StringBuffer();
            for (PurchaseContractHeadDTO s : strings) {
                stringBuffer = stringBuffer.append(" "+s.getContractNumber() );
            }
            return Result.ok( I18nUtil.translate("i18n_alert_bLneLRLRbLnetW0tyzqL_dd17f85e","生成合同成功,成功生成合同单数:${0},单号分别为:", String.valueOf(strings.size()))+ stringBuffer);
        }
        return Result.ok(strings);
    }
    /**
     * 分页列表查询
     *
     * @param item
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/contractQueryBidding")
    @PermissionDataView(businessType = "bidding")
    @RequiresPermissions("bidding#purchaseBiddingHead:list")
    public Result<?> contractQueryBidding(PurchaseBiddingItem item,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<PurchaseBiddingItem> queryWrapper = QueryGenerator.initQueryWrapper(item, req.getParameterMap());
        // The subquery keeps only items whose bidding_number belongs to a head with bidding_status
        // 5. The newest items come first.
        queryWrapper.inSql("bidding_number", "select bidding_number from purchase_bidding_head where bidding_status=5 ").orderByDesc("create_time");
        // In SQL a NULL material_number never matches <> '', so only items with a non-empty
        // material number are returned. orderQueryBiddingByDesc selects the opposite set.
        queryWrapper.ne("material_number","");
        Page<PurchaseBiddingItem> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseBiddingItem> pageList = purchaseBiddingItemService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 订单分页列表查询招标行
     *
     * @param item
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "订单分页列表查询招标行", notes = "订单分页列表查询招标行")
    @GetMapping(value = "/orderQueryBiddingByDesc")
    @PermissionDataView(businessType = "bidding")
    @RequiresPermissions("bidding#purchaseBiddingHead:list")
    public Result<?> orderQueryBiddingByDesc(PurchaseBiddingItem item,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<PurchaseBiddingItem> queryWrapper = QueryGenerator.initQueryWrapper(item, req.getParameterMap());
        // Uses the same head-status subquery as contractQueryBidding.
        queryWrapper.inSql("bidding_number", "select bidding_number from purchase_bidding_head where bidding_status=5 ");
        // Only items with the winning item status are offered for orders.
        queryWrapper.eq("item_status",BiddingItemStatusEnum.BIDDING_WIN.getValue());
        // Material description is an exact match on the value bound from the request.
        queryWrapper.eq("material_desc",item.getMaterialDesc());
        // The and(...) puts the null-or-empty check in parentheses, so its OR cannot widen the
        // conditions before it.
        queryWrapper.and(qw->qw.isNull("material_number").or(qw1->qw1.eq("material_number","")));
        Page<PurchaseBiddingItem> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseBiddingItem> pageList = purchaseBiddingItemService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseBiddingHeadPage
     * @return
     */
    @AutoLog(busModule = "采购招标管理", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("bidding#purchaseBiddingHead:add")
    @PermissionDataOpt(businessType = "bidding", beanClass = PurchaseBiddingHeadService.class)
    public Result<?> add(@RequestBody PurchaseBiddingHeadVO purchaseBiddingHeadPage) {
        PurchaseBiddingHead purchaseBiddingHead = new PurchaseBiddingHead();
        // Spring's copyProperties fills the new entity from matching properties of the VO. The
        // child lists travel separately to saveMain.
        BeanUtils.copyProperties(purchaseBiddingHeadPage, purchaseBiddingHead);
        // Always replaces any number the client sent with the next value from the srmBiddingNumber
        // rule. The head is passed so the rule can use its fields.
        purchaseBiddingHead.setBiddingNumber(invokeBaseRpcService.getNextCode("srmBiddingNumber", purchaseBiddingHead));
        // Without this value the new head would not appear in /list or /counts.
        purchaseBiddingHead.setCreateType("bidding");
        // Saves the head together with its items, suppliers, specialists, attachment demands and
        // attachments in one service call.
        purchaseBiddingHeadService.saveMain(purchaseBiddingHead, purchaseBiddingHeadPage.getPurchaseBiddingItemList(), purchaseBiddingHeadPage.getBiddingSupplierList(), purchaseBiddingHeadPage.getPurchaseBiddingSpecialistList(), purchaseBiddingHeadPage.getPurchaseAttachmentDemandList(), purchaseBiddingHeadPage.getPurchaseAttachmentList());
        return Result.ok(purchaseBiddingHead);
    }


    /**
     * 编辑
     *
     * @param purchaseBiddingHeadPage
     * @return
     */
    @AutoLog(busModule = "采购招标管理", value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("bidding#purchaseBiddingHead:edit")
    @PermissionDataOpt(businessType = "bidding", beanClass = PurchaseBiddingHeadService.class)
    public Result<?> edit(@RequestBody PurchaseBiddingHeadVO purchaseBiddingHeadPage) {
        // Reads the status from the stored head, not from the client payload, so a client cannot
        // get around the status check below.
        PurchaseBiddingHead dbPurchaseBiddingHead = purchaseBiddingHeadService.getById(purchaseBiddingHeadPage.getId());
        // Only heads still in NEW status may be edited.
        Assert.isTrue(BiddingStatusEnum.NEW.getValue().equals(dbPurchaseBiddingHead.getBiddingStatus()), I18nUtil.translate("i18n_alert_tFAPzExiTAt_329ae541","单据当前状态不允许编辑"));
        PurchaseBiddingHead purchaseBiddingHead = new PurchaseBiddingHead();
        BeanUtils.copyProperties(purchaseBiddingHeadPage, purchaseBiddingHead);
        purchaseBiddingHeadService.updateMain(purchaseBiddingHead, purchaseBiddingHeadPage.getPurchaseBiddingItemList(), purchaseBiddingHeadPage.getBiddingSupplierList(), purchaseBiddingHeadPage.getPurchaseBiddingSpecialistList(), purchaseBiddingHeadPage.getPurchaseAttachmentDemandList(), purchaseBiddingHeadPage.getPurchaseAttachmentList());
        String id = purchaseBiddingHead.getId();
        // The response is read back through queryById, so it shows the stored state with the same
        // price masking as a normal read.
        return queryById(id);
    }


    /**
     * 发布
     *
     * @param purchaseBiddingHeadPage
     * @return
     */
    @AutoLog(busModule = "采购招标管理", value = "发布")
    @ApiOperation(value = "发布", notes = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("bidding#purchaseBiddingHead:publish")
    @PermissionDataOpt(businessType = "bidding", beanClass = PurchaseBiddingHeadService.class)
    public Result<?> publish(@RequestBody PurchaseBiddingHeadVO purchaseBiddingHeadPage) {
        // Checks the items against the purchase org before anything is copied or saved. If the
        // check fails, nothing is written.
        validService.publishBidding(purchaseBiddingHeadPage.getPurchaseOrg(), purchaseBiddingHeadPage.getPurchaseBiddingItemList());
        PurchaseBiddingHead purchaseBiddingHead = new PurchaseBiddingHead();
        BeanUtils.copyProperties(purchaseBiddingHeadPage, purchaseBiddingHead);
        // Generates a number only when none is present. A draft that was saved before keeps its
        // number, while a head published straight away gets a new one.
        if (StrUtil.isBlank(purchaseBiddingHead.getBiddingNumber())) {
            purchaseBiddingHead.setBiddingNumber(invokeBaseRpcService.getNextCode("srmBiddingNumber", purchaseBiddingHead));
        }
        // Saving and the status change both happen inside the service, with the same six
        // collections that add receives.
        purchaseBiddingHeadService.publish(purchaseBiddingHead, purchaseBiddingHeadPage.getPurchaseBiddingItemList(), purchaseBiddingHeadPage.getBiddingSupplierList(), purchaseBiddingHeadPage.getPurchaseBiddingSpecialistList(), purchaseBiddingHeadPage.getPurchaseAttachmentDemandList(), purchaseBiddingHeadPage.getPurchaseAttachmentList());
        return commonSuccessResult(3);
    }

    /**
     * 需求池转招标
     *
     * @param requestHeadVO
     * @return
     */
    @AutoLog(busModule = "采购招标管理", value = "需求池转招标")
    @ApiOperation(value = "需求池转招标", notes = "需求池转招标")
    @PostMapping(value = "/requestToBidding")
    @SrmValidated
    @RequiresPermissions("bidding#purchaseBiddingHead:requestToBidding")
    public Result<?> requestToBidding(@RequestBody PurchaseRequestHeadVO requestHeadVO) {
        // Checks the status of the lines as the client sent them, before they are reloaded from
        // the database.
        requestItemUtils.validRequestItemStatus(requestHeadVO.getPurchaseRequestItemList());
        LoginUser loginUser = SysUtil.getLoginUser();
        // Company settings come as JSON from the login user. When no settings exist, multiple
        // sourcing stays off.
        JSONObject companySet = loginUser.getCompanySet();
        List<String> arrayList = new ArrayList<>();
        // Allowed item statuses. They are checked only when multiple sourcing is off.
        arrayList.add("1");
        arrayList.add("2");
        boolean allowMultipleSources = false;
        if (companySet != null) {
            String flag = companySet.getString("allowMultipleSources");
            // Only the exact string "1" turns multiple sourcing on. Any other value, or a missing
            // value, leaves it off.
            if ("1".equals(flag)) {
                allowMultipleSources = true;
            }
        }
        String templateNumber = requestHeadVO.getTemplateNumber();
        String templateVersion = requestHeadVO.getTemplateVersion();
        // Template number and version are both required, because default values are looked up by
        // account, number and version.
        Assert.hasText(templateNumber, I18nUtil.translate("i18n_alert_empty_template_num_no_null_template","模板编号不能为空"));
        Assert.hasText(templateVersion, I18nUtil.translate("i18n_alert_empty_template_version_num_template","模板版本号不能为空"));
        PurchaseBiddingHead head = new PurchaseBiddingHead();
        head.setTemplateNumber(templateNumber);
        // A version that is not numeric fails here with a NumberFormatException.
        head.setTemplateVersion(Integer.valueOf(templateVersion));
        head.setTemplateName(requestHeadVO.getTemplateName());
        head.setTemplateAccount(requestHeadVO.getTemplateAccount());
        head.setCreateType("bidding");
        // 生成招标明细行
        List<PurchaseBiddingItem> itemList = new ArrayList<>();
        List<PurchaseRequestItem> requestItemList = requestHeadVO.getPurchaseRequestItemList();
        // 按id重新查询数据库中的需求行
        List<String> collect1 = requestItemList.stream().map(line -> line.getId()).distinct().collect(Collectors.toList());
        // Reloads the lines from the database, so the values copied below come from stored data
        // and not from the client payload.
        List<PurchaseRequestItem> purchaseRequestItemDb = purchaseRequestItemService.lambdaQuery().in(PurchaseRequestItem::getId, collect1).list();
        List<PurchaseRequestItem> purchaseRequestItems = new ArrayList<>();
        // Walks the client list so the reloaded lines keep the client's order. An id not found in
        // the database is skipped, and an id sent twice is added twice.
        for (PurchaseRequestItem item : requestItemList) {
            for (PurchaseRequestItem item1 : purchaseRequestItemDb) {
                if (Objects.equals(item.getId(), item1.getId())) {
                    purchaseRequestItems.add(item1);
                    break;
                }
            }
        }
        // A null org is mapped to "". A mix of null and "A" therefore gives two values and fails,
        // and so does an empty list, which gives zero.
        List<String> orgList = requestItemList.stream().map(line -> line.getPurchaseOrg() == null ? "" : line.getPurchaseOrg()).distinct().collect(Collectors.toList());
        Assert.isTrue(orgList.size() == 1, I18nUtil.translate("i18n_alert_oper_no_the_same_purchase_organization","相同采购组织才可转单"));
        // 招标合规性校验
        validService.requestPoolValid("2", purchaseRequestItems.get(0).getPurchaseOrg(), purchaseRequestItems);
        // The service merges the reloaded lines before they become bidding items, so one bidding
        // item can stand for several request lines.
        List<PurchaseRequestItem> mergeRequestList = purchaseRequestItemService.mergeRequest(purchaseRequestItems);
        // 行默认值
        Map<String, String> itemValueMap = DefaultValueInitUtil.getItemDefaultValue(requestHeadVO.getTemplateAccount(), templateNumber, templateVersion);
        for (PurchaseRequestItem requestItem : mergeRequestList) {
            // Runs after merging. With multiple sourcing off, a line in status "3" fails with a
            // message naming its request number and item number.
            if (!allowMultipleSources) {
                if (!arrayList.contains(requestItem.getItemStatus())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVtyWWWWWWEyWWWWWWxBnHeiTOmhjER_5462a613","采购申请单号:${0},行号:${1},不符合系统允许多次寻源配置", requestItem.getRequestNumber(), requestItem.getItemNumber()));
                }
            }
            PurchaseBiddingItem item = new PurchaseBiddingItem();
            BeanUtils.copyProperties(requestItem, item);
            // Clears the id so the item is saved as a new row and does not overwrite the request
            // line.
            item.setId(null);
            // Links the item back to the request it came from, by number, item number and id.
            item.setSourceType(SourceTypeEnum.REQUEST.getValue());
            item.setSourceNumber(requestItem.getRequestNumber());
            item.setSourceItemNumber(requestItem.getItemNumber());
            item.setSourceItemId(requestItem.getId());
            // The request's unit price is carried into the item's priceUnit field.
            item.setPriceUnit(requestItem.getUnitPrice());
            // Unit and type are each resolved from the template default and the request's own
            // value.
            String purchaseUnit = DefaultValueInitUtil.getFieldValue(itemValueMap, "purchaseUnit", requestItem.getPurchaseUnit());
            String purchaseType = DefaultValueInitUtil.getFieldValue(itemValueMap, "purchaseType", requestItem.getPurchaseType());
            item.setPurchaseUnit(purchaseUnit);
            item.setPurchaseType(purchaseType);
            item.setRequireQuantity(requestItem.getQuantity());
            item.setRequireDate(requestItem.getDeliveryDate());
            // Clears the audit fields copied from the request line, so none of its creator or
            // update values are carried over.
            item.setCreateBy(null);
            item.setCreateTime(null);
            item.setCreateById(null);
            item.setUpdateBy(null);
            item.setUpdateById(null);
            item.setUpdateTime(null);
            itemList.add(item);
        }
        // 生成头信息
        head.setDocumentId(requestItemList.get(0).getDocumentId());
        if (StringUtils.isNotBlank(requestItemList.get(0).getDocumentId())) {
            head.setDocumentParentId(requestItemList.get(0).getHeadId());
        }
        head.setCompany(requestItemList.get(0).getCompany());
        Map<String, String> headValueMap = DefaultValueInitUtil.getHeadDefaultValue(requestHeadVO.getTemplateAccount(), templateNumber, templateVersion);
        // The purchase group is resolved from the head template default and the group of the first
        // merged line.
        String purchaseGroup = DefaultValueInitUtil.getFieldValue(headValueMap, "purchaseGroup", mergeRequestList.get(0).getPurchaseGroup());
        head.setPurchaseGroup(purchaseGroup);
        head.setPurchaseOrg(requestItemList.get(0).getPurchaseOrg());
        // When the line's tactics entity is "person", its tactics object becomes the principal.
        // Otherwise the current user is used, formatted as subAccount_realname.
        if ("person".equals(requestItemList.get(0).getTacticsEntity())) {
            head.setPurchasePrincipal(requestItemList.get(0).getTacticsObject());
        } else {
            LoginUser sysUser = getCurrentUser();
            head.setPurchasePrincipal(sysUser.getSubAccount() + "_" + sysUser.getRealname());
        }
        // The number is generated only after the head fields are filled in, because the rule
        // receives the head.
        head.setBiddingNumber(invokeBaseRpcService.getNextCode("srmBiddingNumber", head));
        // 转单时拷贝附件
        List<String> headIds = requestHeadVO.getPurchaseRequestItemList().stream().map(PurchaseRequestItem::getHeadId).distinct().collect(Collectors.toList());
        // For each request head, lists the item numbers the client selected. These decide which
        // item-level attachments come along.
        Map<String, List<String>> headIdList = requestHeadVO.getPurchaseRequestItemList().stream().collect(Collectors.groupingBy(PurchaseRequestItem::getHeadId, Collectors.mapping(PurchaseRequestItem::getItemNumber, Collectors.toList())));
        List<PurchaseAttachmentDTO> requestAttachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainIds(headIds);
        // Head-level attachments, which have no item number, are always kept. An item-level
        // attachment is kept only if its item number was selected under the same head.
        requestAttachmentDTOS = requestAttachmentDTOS.stream().filter(x -> {
            if (CharSequenceUtil.isEmpty(x.getItemNumber())) {
                return true;
            }
            List<String> itemFileNnmber = headIdList.get(x.getHeadId());
            if (CollectionUtil.isEmpty(itemFileNnmber)) {
                return false;
            }
            return itemFileNnmber.contains(x.getItemNumber());
        }).collect(Collectors.toList());
        // Maps "requestHeadId_requestItemNumber" to the item's 1-based position in the new
        // bidding. For example, items from (H1,10) and (H1,20) map to "1" and "2". The head id on
        // each item is the request head id copied over from the request line.
        Map<String, String> itemIndex = new HashMap<>();
        for (int i = 0; i < itemList.size(); i++) {
            PurchaseBiddingItem item = itemList.get(i);
            itemIndex.put(item.getHeadId() + "_" + item.getSourceItemNumber(), i + 1 + "");
        }
        for (PurchaseAttachmentDTO dto : requestAttachmentDTOS) {
            // Renumbers an attachment to the item position in the bidding. For example, an
            // attachment on H1 item 20 becomes item "2". An attachment whose key has no match
            // keeps its original item number.
            if (itemIndex.containsKey(dto.getHeadId() + "_" + dto.getItemNumber())) {
                dto.setItemNumber(itemIndex.get(dto.getHeadId() + "_" + dto.getItemNumber()));
            }
            // Clears ids, relations and audit fields so saveMain stores the attachments as new
            // records of the new bidding.
            dto.setHeadId(null);
            dto.setId(null);
            dto.setRelationId(null);
            dto.setCreateBy(null);
            dto.setCreateById(null);
            dto.setCreateTime(null);
            dto.setUpdateTime(null);
            dto.setUpdateBy(null);
            dto.setUpdateById(null);
        }
        // Suppliers, specialists and attachment demands start out empty, because the request lines
        // do not provide them.
        purchaseBiddingHeadService.saveMain(head, itemList, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), requestAttachmentDTOS);
        return Result.ok(I18nUtil.translate("i18n_alert_sYBLRWYBtyLWWWWWWW_48162811","转招标成功,招标单号为:[${0}]",head.getBiddingNumber()), Arrays.asList(head));
    }


    /**
     * 开通权限
     *
     * @param purchaseBiddingHeadPage
     * @return
     */
    @AutoLog(busModule = "采购招标管理", value = "开通权限")
    @ApiOperation(value = "开通权限", notes = "开通权限")
    @PostMapping(value = "/openPermission")
    @SrmValidated
    @RequiresPermissions("bidding#purchaseBiddingHead:openPermission")
    @PermissionDataOpt(businessType = "bidding", beanClass = PurchaseBiddingHeadService.class)
    public Result<?> openPermission(@RequestBody PurchaseBiddingHeadVO purchaseBiddingHeadPage) {
        PurchaseBiddingHead purchaseBiddingHead = new PurchaseBiddingHead();
        BeanUtils.copyProperties(purchaseBiddingHeadPage, purchaseBiddingHead);
        // Copies the head and hands it to the service together with the supplier list. The service
        // does the work.
        purchaseBiddingHeadService.openPermission(purchaseBiddingHead, purchaseBiddingHeadPage.getBiddingSupplierList());
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "采购招标管理", value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("bidding#purchaseBiddingHead:delete")
    @PermissionDataOpt(businessType = "bidding", beanClass = PurchaseBiddingHeadService.class)
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // The service removes the head and whatever it deletes along with it.
        purchaseBiddingHeadService.delMain(id);
        return commonSuccessResult(4);
    }


    /**
     * 通过id作废招标单
     * @param id
     * @return
     */
    @AutoLog(busModule = "采购招标管理", value = "通过id作废招标单")
    @ApiOperation(value="通过id作废招标单", notes="通过id作废招标单")
    @GetMapping(value = "/abandoned")
    @RequiresPermissions("bidding#purchaseBiddingHead:abandoned")
    @PermissionDataOpt(businessType = "bidding", beanClass = PurchaseBiddingHeadService.class)
    public Result<?> abandoned(@RequestParam(name="id") String id) {
        // Abandoning is done in the service and takes only the id.
        purchaseBiddingHeadService.abandoned(id);
        return commonSuccessResult(4);
    }

    /**
     * 通过id获取线下评标内容
     */
    @AutoLog(busModule = "采购招标管理", value = "根据id获取线下评标内容")
    @ApiOperation(value = "采购招标管理", notes = "根据id获取线下评标内容")
    @GetMapping(value = "/bidEvaOfOffLine")
    @RequiresPermissions("bidding#purchaseBiddingHead:queryById")
    @PermissionDataOpt(businessType = "bidding", beanClass = PurchaseBiddingHeadService.class)
    public Result<?> bidEvaOfOffLine(@RequestParam(name = "id") String id) {
        LoginUser user = SysUtil.getLoginUser();
        // Keeps only specialists who are project members and hold the bid-principal role on this
        // bidding.
        List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList = purchaseBiddingSpecialistService
                .selectByMainId(id).stream()
                .filter(o -> MemberTypeEnum.PROJECT.getValue().equals(o.getMemberType()) &&
                        MemberRoleEnum.BID_PRINCIPAL.getValue().equals(o.getMemberRole()))
                .collect(Collectors.toList());
        // The current user must be one of those principals, matched by sub-account. Otherwise the
        // request is rejected.
        List<PurchaseBiddingSpecialist> specialistList = purchaseBiddingSpecialistList.stream()
                .filter(o -> o.getSubAccount().equals(user.getSubAccount())).collect(Collectors.toList());
        if (specialistList.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_RjYBBFLqItkW_93b4c8b1","只有招标负责人可以操作！"));
        }
        // The head is read by id and by the current tenant.
        PurchaseBiddingHead byId = purchaseBiddingHeadService.getOne(new QueryWrapper<PurchaseBiddingHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        // Offline evaluation content cannot be viewed while the head is in BIDDING or NEW status.
        if (BiddingStatusEnum.BIDDING.getValue().equals(byId.getBiddingStatus()) ||
                BiddingStatusEnum.NEW.getValue().equals(byId.getBiddingStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_status_can_not_view","当前状态不能查看！"));
        }
        PurchaseBiddingHeadVO purchaseBiddingHeadVO = new PurchaseBiddingHeadVO();
        BeanUtils.copyProperties(byId, purchaseBiddingHeadVO);
        // Only suppliers whose reply status is QUOTE_BID take part in offline evaluation. If there
        // are none, the request fails.
        List<BiddingSupplier> biddingSupplierList = biddingSupplierService.selectByMainId(id)
                .stream().filter(o -> o.getReplyStatus().equals(ReplyStatusEnum.QUOTE_BID.getValue()))
                .collect(Collectors.toList());
        if (biddingSupplierList.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_PSIeBRdX_84681f27","暂无已投标供应商！"));
        }
        List<BiddingSupplierVO> biddingSupplierVOS = purchaseBiddingEvaResultService.bidEvaOfOffLine(biddingSupplierList);
        purchaseBiddingHeadVO.setBiddingSupplierVOList(biddingSupplierVOS);
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        purchaseBiddingHeadVO.setPurchaseAttachmentList(purchaseAttachmentList);
        // The bid-evaluation subset is the attachments whose file type appears in the
        // srmFileTypeBidEva dictionary. When there are no attachments, or the dictionary is empty,
        // the subset is left unset. queryBiddingAllFileById and queryDataById follow the same
        // rule.
        if (!CollectionUtils.isEmpty(purchaseAttachmentList)) {
            List<DictDTO> srmFileTypeBidEva = invokeBaseRpcService.queryDictItemsByCode("srmFileTypeBidEva", TenantContext.getTenant());
            if (!srmFileTypeBidEva.isEmpty()) {
                List<String> collect = srmFileTypeBidEva.stream().map(DictDTO::getValue).collect(Collectors.toList());
                List<PurchaseAttachmentDTO> collect1 = purchaseAttachmentList.stream()
                        .filter(item -> collect.contains(item.getFileType())).collect(Collectors.toList());
                purchaseBiddingHeadVO.setPurchaseAttachmentBidEvaList(collect1);
            }
        }
        return Result.ok(purchaseBiddingHeadVO);
    }

    /**
     * 根据id采购定标变更
     */
    @AutoLog(busModule = "采购定标变更", value = "根据id采购定标变更")
    @ApiOperation(value = "采购定标变更", notes = "根据id采购定标变更")
    @GetMapping(value = "/updateBidComfirmResult")
    @RequiresPermissions("bidding#purchaseBiddingHead:edit")
    @PermissionDataOpt(businessType = "bidding", beanClass = PurchaseBiddingHeadService.class)
    public Result<?> updateBidComfirmResult(@RequestParam(name = "id") String id) {
        // The whole change is carried out by the service, keyed by head id.
        purchaseBiddingHeadService.updateBidComfirmResult(id);
        return Result.ok();
    }


    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @BusinessModule(module = "bidding")
    @RequiresPermissions("bidding#purchaseBiddingHead:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Builds the full head view, including the price masking by status.
        PurchaseBiddingHeadVO purchaseBiddingHeadVO = queryDataById(id);
        // 查询探测结果
        QueryWrapper<ProbeResult> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("relation_id", id);
        queryWrapper.eq("relation_module", "bidding");
        List<ProbeResult> resultList = probeResultService.list(queryWrapper);
        purchaseBiddingHeadVO.setProbeResultList(resultList);
        // biddingProjectStatus always mirrors biddingStatus in this response.
        purchaseBiddingHeadVO.setBiddingProjectStatus(purchaseBiddingHeadVO.getBiddingStatus());
        return Result.ok(purchaseBiddingHeadVO);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryBiddingAllFileById")
    @RequiresPermissions("bidding#purchaseBiddingHead:queryById")
    public Result<?> queryBiddingAllFileById(@RequestParam(name = "id") String id) {
        BiddingFileVO biddingFileVO = new BiddingFileVO();
        // Returns only attachments and their bid-evaluation subset, without loading the head.
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        biddingFileVO.setPurchaseAttachmentList(purchaseAttachmentList);
        if (!CollectionUtils.isEmpty(purchaseAttachmentList)) {
            List<DictDTO> srmFileTypeBidEva = invokeBaseRpcService.queryDictItemsByCode("srmFileTypeBidEva", TenantContext.getTenant());
            if (!srmFileTypeBidEva.isEmpty()) {
                List<String> collect = srmFileTypeBidEva.stream().map(DictDTO::getValue).collect(Collectors.toList());
                List<PurchaseAttachmentDTO> collect1 = purchaseAttachmentList.stream()
                        .filter(item -> collect.contains(item.getFileType())).collect(Collectors.toList());
                biddingFileVO.setPurchaseAttachmentBidEvaList(collect1);
            }
        }
        return Result.ok(biddingFileVO);
    }

    /**
     * 通过id查询投标详情
     *
     * @param id 招标主键
     * @return
     */
    @ApiOperation(value = "通过id查询投标详情", notes = "通过id查询投标详情")
    @GetMapping(value = "/queryQuoteById")
    @RequiresPermissions("bidding#purchaseBiddingHead:queryById")
    public Result<?> queryQuoteById(@RequestParam(name = "id") String id) {
        // Unlike queryDataById, this returns every item row with its price fields as stored. Rows
        // are not filtered by final price and fields are not masked by status.
        PurchaseBiddingHead purchaseBiddingHead = purchaseBiddingHeadService.getOne(new QueryWrapper<PurchaseBiddingHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        PurchaseBiddingHeadVO purchaseBiddingHeadVO = new PurchaseBiddingHeadVO();
        BeanUtils.copyProperties(purchaseBiddingHead, purchaseBiddingHeadVO);
        List<PurchaseBiddingItem> purchaseBiddingItemList = purchaseBiddingItemService.selectByMainId(id);
        purchaseBiddingHeadVO.setPurchaseBiddingItemList(purchaseBiddingItemList);
        List<BiddingSupplier> biddingSupplierList = biddingSupplierService.selectByMainId(id);
        purchaseBiddingHeadVO.setBiddingSupplierList(biddingSupplierList);
        List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList = purchaseBiddingSpecialistService.selectByMainId(id);
        purchaseBiddingHeadVO.setPurchaseBiddingSpecialistList(purchaseBiddingSpecialistList);
        List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList = invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(id);
        purchaseBiddingHeadVO.setPurchaseAttachmentDemandList(purchaseAttachmentDemandList);
        return Result.ok(purchaseBiddingHeadVO);
    }

    /**
     * 通过id查询参与人员
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询参与人员", notes = "通过id查询参与人员")
    @GetMapping(value = "/queryMemberById")
    @RequiresPermissions("bidding#purchaseBiddingHead:queryById")
    public Result<?> queryMemberById(@RequestParam(name = "id") String id) {
        // Returns the specialist rows directly, in service order.
        List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList = purchaseBiddingSpecialistService.selectByMainId(id);
        return Result.ok(purchaseBiddingSpecialistList);
    }


    /**
     * 保存参与人员
     *
     * @param memberVO
     * @return
     */
    @AutoLog(busModule = "采购招标管理", value = "保存参与人员")
    @ApiOperation(value = "保存参与人员", notes = "保存参与人员")
    @PostMapping(value = "/saveMember")
    @RequiresPermissions("bidding#purchaseBiddingHead:save")
    @SrmValidated
    @PermissionDataOpt(businessType = "bidding", beanClass = PurchaseBiddingHeadService.class)
    public Result<?> saveMember(@RequestBody BiddingMemberVO memberVO) {
        // The service replaces or updates the specialists of the head given by memberVO's id.
        purchaseBiddingSpecialistService.saveMember(memberVO.getId(), memberVO.getPurchaseBiddingSpecialistList());
        return commonSuccessResult(3);
    }


    /**
     * 通过id开标
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "采购招标管理", value = "通过id开标")
    @ApiOperation(value = "通过id开标", notes = "通过id开标")
    @GetMapping(value = "/openBiddingById")
    @RequiresPermissions("bidding#purchaseBiddingHead:openBiddingById")
    @PermissionDataOpt(businessType = "bidding", beanClass = PurchaseBiddingHeadService.class)
    public Result<?> openBiddingById(@RequestParam(name = "id") String id) {
        // Opening the bids, including any status checks, happens in the service.
        purchaseBiddingHeadService.openBidding(id);
        return commonSuccessResult(3);
    }


    /**
     * 通过id查询定标信息
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询定标信息", notes = "通过id查询定标信息")
    @GetMapping(value = "/queryConfirmBidById")
    @RequiresPermissions("bidding#purchaseBiddingHead:queryById")
    public Result<?> queryConfirmBidById(@RequestParam(name = "id") String id) {
        // Passes true here and false in queryConfirmBidByIdIgnore. That flag is the only
        // difference between the two endpoints.
        List<BiddingSupplierVO> supplierList = biddingSupplierService.findConfirmBidList(id, true);
        ConfirmBidVO bidVO = new ConfirmBidVO();
        bidVO.setId(id);
        bidVO.setBiddingSupplierList(supplierList);
        return Result.ok(bidVO);
    }

    /**
     * 通过id查询定标历史信息
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询定标历史信息", notes = "通过id查询定标历史信息")
    @GetMapping(value = "/queryConfirmBidHisById")
    @RequiresPermissions("bidding#purchaseBiddingHead:queryById")
    public Result<?> queryConfirmBidHisById(@RequestParam(name = "id") String id) {
        List<ConfirmBidVO> arrayList = new ArrayList<>();
        List<PurchaseConfirmBiddingHis> confirmBiddingHisList = purchaseConfirmBiddingHisService.selectByMainId(id);
        // Each history row holds a JSON snapshot of a ConfirmBidVO. The rows are parsed back in
        // the order the service returns them.
        for (PurchaseConfirmBiddingHis purchaseConfirmBiddingHis : confirmBiddingHisList) {
            String dataJson = purchaseConfirmBiddingHis.getDataJson();
            Object t = JSONObject.toJavaObject(JSONObject.parseObject(dataJson), ConfirmBidVO.class);
            arrayList.add((ConfirmBidVO) t);
        }
        return Result.ok(arrayList);
    }

    /**
     * 通过id查询定标信息(不校验负责人)
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询定标信息(不校验负责人)", notes = "通过id查询定标信息(不校验负责人)")
    @GetMapping(value = "/queryConfirmBidByIdIgnore")
    @RequiresPermissions("bidding#purchaseBiddingHead:queryById")
    public Result<?> queryConfirmBidByIdIgnore(@RequestParam(name = "id") String id) {
        List<BiddingSupplierVO> supplierList = biddingSupplierService.findConfirmBidList(id, false);
        ConfirmBidVO bidVO = new ConfirmBidVO();
        bidVO.setId(id);
        bidVO.setBiddingSupplierList(supplierList);
        return Result.ok(bidVO);
    }

    /**
     * 保存定标结果
     *
     * @param bidVO
     * @return
     */
    @AutoLog(busModule = "采购招标管理", value = "保存定标结果")
    @ApiOperation(value = "保存定标结果", notes = "保存定标结果")
    @PostMapping(value = "/saveConfirmBid")
    @RequiresPermissions("bidding#purchaseBiddingHead:save")
    @SrmValidated
    @PermissionDataOpt(businessType = "bidding", beanClass = PurchaseBiddingHeadService.class)
    public Result<?> saveConfirmBid(@RequestBody ConfirmBidVO bidVO) {
        // Saves the winning-supplier choices for the head given by bidVO's id.
        biddingSupplierService.confirmBid(bidVO.getId(), bidVO.getBiddingSupplierList());
        return commonSuccessResult(3);
    }

    /**
     * 手动生成价格记录
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "采购招标管理", value = "手动生成价格记录")
    @ApiOperation(value = "手动生成价格记录", notes = "手动生成价格记录")
    @GetMapping(value = "/manualCreatePrce")
    @RequiresPermissions("bidding#purchaseBiddingHead:manualCreatePrce")
    public Result<?> manualCreatePrce(@RequestParam(name = "id") String id) {
        // Price records are created by the service for the given head id.
        biddingSupplierService.manualCreatePrce(id);
        return commonSuccessResult(3);
    }

    /**
     * 查询供应商画像参与信息
     *
     * @param toElsAccount
     * @return
     */
    @AutoLog(busModule = "采购招标管理", value = "查询供应商画像参与信息")
    @ApiOperation(value = "查询供应商画像参与信息", notes = "查询供应商画像参与信息")
    @GetMapping(value = "/queryByAccount")
    @RequiresPermissions(value = {"bidding#purchaseBiddingHead:queryById",
            "supplier_master_data#supplierMasterData:picImage",
            "supplier_master_data#supplierMasterData:list",
            "supplier_master_data#supplierMasterData:supplierPicImage"}, logical = Logical.OR
    )
    public Result<?> queryByAccount(@RequestParam(name = "toElsAccount") String toElsAccount) {
        // Counts this supplier's rows in the current tenant. Wins are the rows whose bidding
        // status equals the winning item-status value. For example, 5 rows with 2 wins returns
        // participationCount 5 and biddingWinCount 2.
        List<BiddingSupplier> biddingSupplierList = biddingSupplierService.list(new QueryWrapper<BiddingSupplier>().eq("to_els_account", toElsAccount).eq("els_account", TenantContext.getTenant()));
        List<BiddingSupplier> biddingWinList = biddingSupplierList.stream()
                .filter(o2 -> BiddingItemStatusEnum.BIDDING_WIN.getValue().equals(o2.getBiddingStatus()))
                .collect(Collectors.toList());
        Map<String, Integer> resultMap = new HashMap<>();
        resultMap.put("participationCount", biddingSupplierList.size());
        resultMap.put("biddingWinCount", biddingWinList.size());
        return Result.ok(resultMap);
    }

    /**
     * 定标时校验是否存在无物料
     *
     * @param headId
     * @return
     */
    @AutoLog(busModule = "采购招标管理", value = "定标时校验是否存在无物料")
    @ApiOperation(value = "定标时校验是否存在无物料", notes = "定标时校验是否存在无物料")
    @GetMapping(value = "/checkMaterialNumber")
    @RequiresPermissions("bidding#purchaseBiddingHead:queryById")
    public Result<?> checkMaterialNumber(@RequestParam(name = "headId") String headId) {
        List<PurchaseBiddingItem> biddingItemList = purchaseBiddingItemService.selectByMainId(headId);
        // Fails when the head has no items.
        Assert.isTrue(CollectionUtil.isNotEmpty(biddingItemList), I18nUtil.translate("","物料行不存在！"));
        // Returns the items that have no material number. An empty list means every item has one.
        // The parallel stream still keeps the order of the items.
        biddingItemList = biddingItemList.parallelStream().filter(item -> StringUtils.isBlank(item.getMaterialNumber())).collect(Collectors.toList());
        return Result.ok(biddingItemList);
    }

    /**
     * 查询供应商画像参与信息
     *
     * @param toElsAccount
     * @return
     */
    @AutoLog(busModule = "采购招标管理", value = "查询供应商画像参与信息")
    @ApiOperation(value = "查询供应商画像参与信息-列表跳转", notes = "查询供应商画像参与信息-列表跳转")
    @GetMapping(value = "/supplierPortraiTotList")
    @RequiresPermissions("bidding#purchaseBiddingHead:queryById")
    public Result<?> supplierPortraiTotList(@RequestParam(name = "toElsAccount") String toElsAccount, @RequestParam(name = "type") String type) {
        QueryWrapper<BiddingSupplier> queryWrapper = new QueryWrapper();
        queryWrapper.eq("to_els_account", toElsAccount);
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // The winning-status condition is added only when type is "1". Any other type lists every
        // participation.
        queryWrapper.eq("1".equals(type), "bidding_status", BiddingItemStatusEnum.BIDDING_WIN.getValue());
        List<BiddingSupplier> biddingSupplierList = biddingSupplierService.list(queryWrapper);

        List<String> ids = biddingSupplierList.stream().map(BiddingSupplier::getHeadId).distinct().collect(Collectors.toList());
        // The head ids are joined with commas and duplicates removed. For example, heads A, A, B
        // give "A,B". When there is no match, "-1" is returned instead of an empty string.
        String id = ids.isEmpty() ? "-1" : String.join(",", ids);

        Map<String, Object> returnMap = new HashMap<>();
        returnMap.put("id", id);
        returnMap.put("isMenu", true);

        return Result.ok(returnMap);
    }

    /**
     * 补充物料
     *
     * @param webItem
     * @return
     */
    @AutoLog("采购招标管理-补充物料")
    @ApiOperation(value = "补充物料", notes = "补充物料")
    @PostMapping(value = "/replenishMaterialNumber")
    @RequiresPermissions("bidding#purchaseBiddingHead:replenishMaterialNumber")
    @SrmValidated
    @PermissionDataOpt(businessType = "bidding", beanClass = PurchaseEbiddingHeadService.class)
    public Result<?> replenishMaterialNumber(@RequestBody PurchaseBiddingItem webItem) {
        // Only a null payload is rejected here. Every other check happens in the service.
        Assert.notNull(webItem, I18nUtil.translate("i18n_alert_xVcVHxOLV_dfd1238a","补充行信息不能为空"));
        biddingSupplierService.replenishMaterialNumber(webItem);
        return commonSuccessResult(3);
    }

    /**
     * 供应商围标探测
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "采购招标管理", value = "供应商围标探测")
    @ApiOperation(value = "供应商围标探测", notes = "供应商围标探测")
    @GetMapping(value = "/queryRiskOld")
    @RequiresPermissions("bidding#purchaseBiddingHead:queryById")
    public Result<?> queryRiskOld(@RequestParam(name = "id") String id) {
        List<BiddingSupplier> biddingSupplierList = biddingSupplierService.selectByMainId(id);
        // Keyed by supplier account. If two supplier rows share an account, Collectors.toMap
        // throws IllegalStateException.
        Map<String, BiddingSupplier> biddingSupplierMap = biddingSupplierList.stream().collect(Collectors.toMap(BiddingSupplier::getToElsAccount, Function.identity()));
        List<SupplierRelationFindResultVO> relationFindResultVOS = biddingSupplierService.queryRiskRelationFind(biddingSupplierMap);
        return Result.ok(relationFindResultVOS);
    }

    /**
     * 供应商围标探测
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "采购招标管理", value = "供应商围标探测")
    @ApiOperation(value = "供应商围标探测", notes = "供应商围标探测")
    @GetMapping(value = "/queryRisk")
    @RequiresPermissions("bidding#purchaseBiddingHead:queryById")
    public Result<?> queryRisk(@RequestParam(name = "id") String id) {
        List<PurchaseBiddingItem> purchaseBiddingItemList = purchaseBiddingItemService.selectByMainId(id);
        // With no items the endpoint returns an empty list and saves no probe record.
        if (purchaseBiddingItemList == null || purchaseBiddingItemList.size() == 0) {
            return Result.ok(new ArrayList<>());
        }
        //1、供应商账号围标检测
        List<String> toElsAccounts = Optional.ofNullable(purchaseBiddingItemList).orElseGet(Collections::emptyList).stream()
                .filter(Objects::nonNull)
                .map(PurchaseBiddingItem::getToElsAccount)
                .collect(Collectors.toList());
        List<SupplierRelationFindResultVO> resultList = ebiddingSupplierService.probeSupplier(toElsAccounts);
        //2、增加IP围标维度
        if(purchaseBiddingItemList.size() > 1){
            resultList.addAll(purchaseBiddingItemService.probeIP(purchaseBiddingItemList));
        }
        // Supplier names are de-duplicated and stored comma-joined on the probe record.
        List<String> supplierNameList = Optional.ofNullable(purchaseBiddingItemList).orElseGet(Collections::emptyList).stream()
                .filter(Objects::nonNull)
                .map(PurchaseBiddingItem::getSupplierName).distinct().collect(Collectors.toList());
        //3、保存探测结果
        ProbeResult probeResult = new ProbeResult();
        probeResult.setId(IdWorker.getIdStr());
        probeResult.setElsAccount(TenantContext.getTenant());
        probeResult.setSupplierName(StringUtils.join(supplierNameList, ","));
        probeResult.setRelationId(id);
        probeResult.setRelationModule("bidding");
        // The service turns the combined account and IP results into the stored form.
        probeResult.setProbeResult(probeResultService.processProbeResult(resultList));
        probeResult.setDeleted(CommonConstant.DEL_FLAG_0);
        probeResult.setCreateBy(SysUtil.getLoginUser().getSubAccount());
        probeResult.setCreateTime(new Date());
        // Every call saves a new record, so repeated probes pile up under the same relation id.
        probeResultService.save(probeResult);
        return Result.ok(resultList);
    }

    @GetMapping("/querySupplierList")
    @RequiresPermissions("bidding#purchaseBiddingHead:queryById")
    public Result<?> querySupplierList(@RequestParam(name = "id") String id) {
        // Returns the supplier rows of the head exactly as the service gives them.
        List<BiddingSupplier> biddingSupplierList = biddingSupplierService.selectByMainId(id);
        return Result.ok(biddingSupplierList);
    }

    /**
     * 投标评标定标分页列表查询
     *
     * @param purchaseBiddingHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @GetMapping(value = "/queryeValuationOfBidList")
    @RequiresPermissions("bidding#purchaseBiddingHead:list")
    public Result<?> queryeValuationOfBidList(PurchaseBiddingHead purchaseBiddingHead,
                                              @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                              @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                              HttpServletRequest req) {
        // Evaluation list. The wrapper limits it to heads the current user is assigned to, in
        // evaluation-related statuses.
        QueryWrapper<PurchaseBiddingHead> queryWrapper = getValuationOfBidWrapper(purchaseBiddingHead, req);
        Page<PurchaseBiddingHead> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseBiddingHead> pageList = purchaseBiddingHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 评标列表页页签数量查询
     *
     * @param purchaseBiddingHead
     * @param req
     * @return
     */
    @ApiOperation(value = "评标列表页页签数量查询", notes = "评标列表页页签数量查询")
    @GetMapping(value = "/queryEvaBidTabsCount")
    @RequiresPermissions("bidding#purchaseBiddingHead:list")
    public Result<?> queryEvaBidTabsCount(PurchaseBiddingHead purchaseBiddingHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        // Uses the same wrapper as queryeValuationOfBidList, so every tab count matches that list.
        QueryWrapper<PurchaseBiddingHead> queryWrapper = getValuationOfBidWrapper(purchaseBiddingHead, req);
        queryWrapper.select("bidding_status", "count(0) as participateQuantity");
        queryWrapper.groupBy("bidding_status");

        List<PurchaseBiddingHead> list = service.list(queryWrapper);
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseBiddingHead::getBiddingStatus, PurchaseBiddingHead::getParticipateQuantity));
        //全部数量
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "biddingStatus", null, all));
        List<DictDTO> srmRectificationAppealStatus = invokeBaseRpcService.queryDictItemsByCode("srmBiddingStatus", TenantContext.getTenant());
        for (DictDTO status : srmRectificationAppealStatus) {
            // Only the three evaluation-related statuses get tabs. The wrapper already limits rows
            // to those statuses, so "all" equals the sum of the three tabs when all three are in
            // the dictionary.
            if (BiddingStatusEnum.EVA_BIDDING.getValue().equals(status.getValue()) ||
                    BiddingStatusEnum.CONFIRM_ING.getValue().equals(status.getValue()) ||
                    BiddingStatusEnum.CONFIRM_ED.getValue().equals(status.getValue())) {
                Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
                result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "biddingStatus", status.getValue(), total));
            }
        }
        return Result.ok(result);
    }

    /**
     * Builds the filter for the evaluation list and its counts from the request filters, the
     * current user's specialist assignments, evaluation way "1" and three statuses. The same rules
     * apply everywhere it is used.
     */
    private QueryWrapper<PurchaseBiddingHead> getValuationOfBidWrapper(PurchaseBiddingHead purchaseBiddingHead, HttpServletRequest req) {
        LoginUser currentUser = getCurrentUser();
        // A specialist row counts only when both its sub-account and its name match the current
        // user.
        List<PurchaseBiddingSpecialist> list = purchaseBiddingSpecialistService.lambdaQuery()
                .eq(PurchaseBiddingSpecialist::getSubAccount, currentUser.getSubAccount())
                .eq(PurchaseBiddingSpecialist::getName, currentUser.getRealname()).list();
        // Collects the distinct bidding heads this user is a specialist on.
        List<String> collect = list.parallelStream().map(PurchaseBiddingSpecialist::getHeadId).distinct().collect(Collectors.toList());
        QueryWrapper<PurchaseBiddingHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseBiddingHead, req.getParameterMap());
        // With no assignments, the id is matched against a fixed literal instead of leaving the
        // filter off. Leaving it off would return every head the other conditions match.
        if (!CollectionUtils.isEmpty(list)) {
            queryWrapper.lambda().in(PurchaseBiddingHead::getId, collect);
        } else {
            queryWrapper.lambda().eq(PurchaseBiddingHead::getId, "*****");
        }
        queryWrapper.lambda().eq(PurchaseBiddingHead::getBidEvaluationWay, "1");
        List<String> listStatus = new ArrayList<>();
        listStatus.add(BiddingStatusEnum.EVA_BIDDING.getValue());
        listStatus.add(BiddingStatusEnum.CONFIRM_ED.getValue());
        listStatus.add(BiddingStatusEnum.CONFIRM_ING.getValue());
        // Statuses EVA_BIDDING, CONFIRM_ED and CONFIRM_ING. queryEvaBidTabsCount builds tabs for
        // exactly these three.
        queryWrapper.lambda().in(PurchaseBiddingHead::getBiddingStatus, listStatus);
        return queryWrapper;
    }

    /**
     * 导出定标请示-导出定标请示
     * 采购定标
     *
     * @param request
     * @param response
     */
    @AutoLog("导出定标请示-导出定标请示")
    @ApiOperation(value = "导出定标请示", notes = "导出定标请示")
    @GetMapping(value = "/exportConfirmBidXls")
    @RequiresPermissions("bidding#purchaseBiddingHead:export")
    public void exportConfirmBidXls(HttpServletRequest request, HttpServletResponse response) {
        // Both parameters are read from the raw request. quotaWay is passed on to the export
        // unchanged.
        String id = request.getParameter("id");
        String quotaWay = request.getParameter("quotaWay");
        // Loads the confirmation list with the flag set to true, as queryConfirmBidById does, plus
        // the evaluation results and the tenant-scoped head. The service then writes the file into
        // the response.
        List<BiddingSupplierVO> supplierList = biddingSupplierService.findConfirmBidList(id, true);
        List<BiddingEvaResultVO> resultList = purchaseBiddingEvaResultService.findEvaBidList(id);
        PurchaseBiddingHead biddingHead = purchaseBiddingHeadService.getOne(new QueryWrapper<PurchaseBiddingHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        biddingSupplierService.exportConfirmBidXls(quotaWay, biddingHead, supplierList, resultList, response);
    }


    /**
     * 查询供应商报名/投标附件信息
     *
     * @param id
     * @param supplierAccount
     * @return
     */
    @AutoLog(value = "查询供应商报名/投标附件信息")
    @ApiOperation(value = "查询供应商报名/投标附件信息", notes = "查询供应商报名/投标附件信息")
    @GetMapping(value = "/queryAttachmentBySupplierAccount")
    @RequiresPermissions("bidding#purchaseBiddingHead:queryById")
    public Result<?> queryAttachmentBySupplierAccount(@RequestParam(name = "id") String id, @RequestParam(name = "supplierAccount") String supplierAccount) {
        // Gets the attachments one supplier sent for this bidding, via the service.
        List<SaleBiddingAttachmentVO> attachmentVOList = purchaseBiddingHeadService.queryAttachmentBySupplierAccount(id, supplierAccount);
        return Result.ok(attachmentVOList);
    }

    /**
     * 复制
     *
     * @param head
     * @return
     */
    @AutoLog("采购招标单-复制")
    @ApiOperation(value = "复制", notes = "复制")
    @PostMapping(value = "/copyData")
    @RequiresPermissions("bidding#purchaseBiddingHead:copyData")
    @PermissionDataOpt(businessType = "bidding", beanClass = PurchaseBiddingHeadService.class)
    public Result<?> copyData(@RequestBody PurchaseBiddingHead head) {
        // The copy is made from the same view queryById returns, so price fields already cleared
        // by status masking are also empty in what copyData receives.
        PurchaseBiddingHeadVO purchaseBiddingHeadVO = queryDataById(head.getId());
        purchaseBiddingHeadService.copyData(purchaseBiddingHeadVO);
        return commonSuccessResult(3);
    }

    /**
     * Builds the full read view of a head. It keeps only each supplier's final-price rows when any
     * exist, clears price fields according to the head status, and attaches suppliers,
     * specialists, attachments, the evaluation template with its rule attachments, and the initial
     * item snapshot.
     */
    private PurchaseBiddingHeadVO queryDataById(String id) {
        // Reads the head by id and by the current tenant.
        PurchaseBiddingHead purchaseBiddingHead = purchaseBiddingHeadService.getOne(new QueryWrapper<PurchaseBiddingHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        PurchaseBiddingHeadVO purchaseBiddingHeadVO = new PurchaseBiddingHeadVO();
        BeanUtils.copyProperties(purchaseBiddingHead, purchaseBiddingHeadVO);
        List<PurchaseBiddingItem> purchaseBiddingItemList = purchaseBiddingItemService.selectByMainId(id);

        List<PurchaseBiddingItem> offerItem = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(purchaseBiddingItemList)) {
            // Groups item rows by supplier account. groupingBy uses a HashMap, so the supplier
            // order in the result is not the database order.
            Map<String, List<PurchaseBiddingItem>> itemMaps =
                    purchaseBiddingItemList.stream().collect(Collectors.groupingBy(i -> {
                        return i.getToElsAccount();
                    }));
            for (String key : itemMaps.keySet()) {
                List<PurchaseBiddingItem> initList = itemMaps.get(key);
                // When a supplier has rows flagged finalPrice "1", only those rows are kept.
                // Otherwise all of that supplier's rows are kept. For example, S with r1 flagged
                // and r2, r3 not flagged keeps only r1, and T with nothing flagged keeps all its
                // rows.
                List<PurchaseBiddingItem> finalItem = initList.stream().filter(x -> "1".equals(x.getFinalPrice())).collect(Collectors.toList());
                if (CollectionUtil.isNotEmpty(finalItem)) {
                    offerItem.addAll(finalItem);
                } else {
                    offerItem.addAll(initList);
                }
            }
            purchaseBiddingItemList = offerItem;
        }
        // 按单据状态隐藏报价信息
        purchaseBiddingItemList.forEach(item -> {
            // While the head is NEW, BIDDING, OPEN_BID_ED, EVA_BIDDING, CONFIRM_ING or TALK_PRICE,
            // price, amount and quoted quantity fields are cleared from the response.
            if (BiddingStatusEnum.BIDDING.getValue().equals(purchaseBiddingHead.getBiddingStatus()) || BiddingStatusEnum.NEW.getValue().equals(purchaseBiddingHead.getBiddingStatus())
                    || BiddingStatusEnum.OPEN_BID_ED.getValue().equals(purchaseBiddingHead.getBiddingStatus()) || BiddingStatusEnum.EVA_BIDDING.getValue().equals(purchaseBiddingHead.getBiddingStatus())
                    || BiddingStatusEnum.CONFIRM_ING.getValue().equals(purchaseBiddingHead.getBiddingStatus())
                    || BiddingStatusEnum.TALK_PRICE.getValue().equals(purchaseBiddingHead.getBiddingStatus())
            ) {
                item.setPrice(null);
                item.setNetPrice(null);
                item.setTaxAmount(null);
                item.setNetAmount(null);
                item.setQuotaQuantity(null);
                item.setQuotaNetAmount(null);
                item.setQuotaTaxAmount(null);
            }
            // The quota is cleared during TALK_PRICE, and also for any item whose status is "4",
            // whatever the head status.
            if (BiddingStatusEnum.TALK_PRICE.getValue().equals(purchaseBiddingHead.getBiddingStatus()) || "4".equals(item.getItemStatus())) {
                item.setQuota(null);
            }
        });
        purchaseBiddingHeadVO.setPurchaseBiddingItemList(purchaseBiddingItemList);
        List<BiddingSupplier> biddingSupplierList = biddingSupplierService.selectByMainId(id);
        purchaseBiddingHeadVO.setBiddingSupplierList(biddingSupplierList);
        List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList = purchaseBiddingSpecialistService.selectByMainId(id);
        purchaseBiddingHeadVO.setPurchaseBiddingSpecialistList(purchaseBiddingSpecialistList);
        List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList = invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(id);
        purchaseBiddingHeadVO.setPurchaseAttachmentDemandList(purchaseAttachmentDemandList);
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        purchaseBiddingHeadVO.setPurchaseAttachmentList(purchaseAttachmentList);
        // Same bid-evaluation attachment subset as in bidEvaOfOffLine.
        if (!CollectionUtils.isEmpty(purchaseAttachmentList)) {
            List<DictDTO> srmFileTypeBidEva = invokeBaseRpcService.queryDictItemsByCode("srmFileTypeBidEva", TenantContext.getTenant());
            if (!srmFileTypeBidEva.isEmpty()) {
                List<String> collect = srmFileTypeBidEva.stream().map(DictDTO::getValue).collect(Collectors.toList());
                List<PurchaseAttachmentDTO> collect1 = purchaseAttachmentList.stream().filter(item -> collect.contains(item.getFileType())).collect(Collectors.toList());
                purchaseBiddingHeadVO.setPurchaseAttachmentBidEvaList(collect1);
            }
        }
        // 查询招标评标模板
        if (StringUtils.isNotBlank(purchaseBiddingHead.getBidEvaluationNumber())) {
            // Looks up the evaluation template by number and tenant. When several match, the first
            // one is used.
            List<BiddingEvaluationTemplateHead> list = biddingEvaluationTemplateHeadService.lambdaQuery()
                    .eq(BiddingEvaluationTemplateHead::getEvaluationNumber, purchaseBiddingHead.getBidEvaluationNumber())
                    .eq(BiddingEvaluationTemplateHead::getElsAccount, TenantContext.getTenant())
                    .list();
            if (!CollectionUtils.isEmpty(list)) {
                BiddingEvaluationTemplateHead biddingEvaluationTemplateHead = list.get(0);
                BiddingEvaluationTemplateHeadVO biddingEvaluationTemplateHeadVO = new BiddingEvaluationTemplateHeadVO();
                BeanUtils.copyProperties(biddingEvaluationTemplateHead, biddingEvaluationTemplateHeadVO);
                List<BiddingEvaluationTemplateItem> biddingEvaluationTemplateItemList = biddingEvaluationTemplateItemService.selectByMainId(biddingEvaluationTemplateHeadVO.getId());
                biddingEvaluationTemplateHeadVO.setBiddingEvaluationTemplateItemList(biddingEvaluationTemplateItemList);
                //评标细则附件
                if (biddingEvaluationTemplateItemList != null && biddingEvaluationTemplateItemList.size() > 0) {
                    List<PurchaseAttachmentDTO> purchaseAttachments = new ArrayList<>();
                    // Gathers each rule's attachments and tags every one with its rule name in
                    // fbk1, so the combined list still shows which rule each file belongs to.
                    for (BiddingEvaluationTemplateItem biddingEvaluationTemplateItem : biddingEvaluationTemplateItemList) {
                        List<PurchaseAttachmentDTO> attachments = invokeBaseRpcService.selectPurchaseAttachmentByMainId(biddingEvaluationTemplateItem.getRegulationId());
                        if (attachments != null) {
                            for (PurchaseAttachmentDTO purchaseAttachment : attachments) {
                                purchaseAttachment.setFbk1(biddingEvaluationTemplateItem.getRegulationName());
                            }
                            purchaseAttachments.addAll(attachments);
                        }
                    }
                    biddingEvaluationTemplateHeadVO.setAttachments(purchaseAttachments);
                }
                purchaseBiddingHeadVO.setBiddingEvaluationTemplateHeadVO(biddingEvaluationTemplateHeadVO);
            }
        }

        // When an initial record exists for this head id, its JSON is parsed back into items and
        // returned as initItemList.
        ElsInitialTableDTO initInfo = invokeBaseRpcService.selectElsInitialTableOne(purchaseBiddingHead.getId());
        if (ObjectUtil.isNotEmpty(initInfo)) {
            List<PurchaseBiddingItem> initItemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseBiddingItem.class);
            purchaseBiddingHeadVO.setInitItemList(initItemList);
        }
        return purchaseBiddingHeadVO;
    }

    /**
     * 招标-校验相同物料相同工厂
     *
     * @param itemList
     * @return
     */
    @AutoLog(value = "招标-校验相同物料相同工厂")
    @ApiOperation(value = "招标-校验相同物料相同工厂", notes = "招标-校验相同物料相同工厂")
    @PostMapping(value = "/checkEnquirySameMaterial")
    public Result<?> print(@RequestBody List<PurchaseBiddingItem> itemList) {
        // The inherited service does the check. When it returns without throwing, the reply is a
        // plain ok.
        service.checkEnquirySameMaterial(itemList);
        return Result.ok();
    }



    /**
     * The service opens another pricing round using the head VO as given.
     */
    @AutoLog(busModule = "开启多轮报价", value = "开启多轮报价")
    @ApiOperation(value = "开启多轮报价", notes = "开启多轮报价")
    @PostMapping(value = "/addTalkPrice")
    public Result<?> addTalkPrice(@RequestBody PurchaseBiddingHeadVO purchaseBiddingHeadPage) {
        purchaseBiddingHeadService.addTalkPrice(purchaseBiddingHeadPage);
        return commonSuccessResult(3);
    }


    @AutoLog(busModule = "查询多轮报价记录", value = "查询多轮报价记录")
    @ApiOperation(value = "查询多轮报价记录", notes = "查询多轮报价记录")
    @GetMapping(value = "/queryTalkPriceRecord")
    public Result<?> queryTalkPriceRecord(@RequestParam(name = "id") String id) {
        List<TalkPriceSupplierVo> talkPriceSupplierVoList=biddingSupplierService.queryTalkPriceRecord(id);
        // Copies each round's openFlg onto every supplier in that round, so each supplier row
        // carries the flag of its own round. Rounds with no suppliers are left as they are.
        talkPriceSupplierVoList.forEach(item ->{
            List<BiddingSupplierVO> supplierList=item.getBiddingSupplierVOList();
            if(CollectionUtil.isNotEmpty(supplierList)){
                supplierList.forEach(x -> x.setOpenFlg(item.getOpenFlg()));
            }
        });
        return Result.ok(talkPriceSupplierVoList);
    }

    /**
     * The service opens the prices of a recorded round.
     */
    @AutoLog(busModule = "开启轮次价格", value = "开启轮次价格")
    @ApiOperation(value = "开启轮次价格", notes = "开启轮次价格")
    @PostMapping(value = "/openTalkPriceRecord")
    public Result<?> openTalkPriceRecord(@RequestBody PurchaseBiddingHeadVO purchaseBiddingHeadPage) {
        purchaseBiddingHeadService.openTalkPrice(purchaseBiddingHeadPage);
        return commonSuccessResult(3);
    }

}
