/*
 * Serves the purchase bidding (tender) workflow under /bidding/purchaseBiddingHead: list and
 * tab-count queries, create, edit and publish, conversion of purchase request lines into a
 * bidding, offline evaluation views, bid confirmation, round-based price talks, supplier risk
 * probes and contract generation. Most endpoints only build a MyBatis-Plus QueryWrapper or copy a
 * value object into an entity, then hand the work to the bidding services, so state rules beyond
 * the few checks here live in those services. Tenant scoping comes from TenantContext, the current
 * user from SysUtil or getCurrentUser, and dictionaries, number rules and attachments from remote
 * services reached through SrmRpcUtil. Some calls depend on earlier ones: edit accepts only a head
 * still in NEW status, offline evaluation data is returned only to a bid principal once bidding is
 * past BIDDING, and queryRisk saves the probe records that queryById later returns.
 */
package com.selbelor.modules.bidding.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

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
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentDemandRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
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

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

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

import org.apache.commons.compress.utils.Lists;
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
 * @Description: 采购招标单
 */
@RestController
@RequestMapping("/bidding/purchaseBiddingHead")
@Tag(name="采购招标单")
@BusinessModule(module = "bidding")
public class PurchaseBiddingHeadController extends BaseController<PurchaseBiddingHead, PurchaseBiddingHeadService> {
    /**
     * Head service used by most endpoints; a few endpoints call the inherited service field from
     * BaseController instead.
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
    /**
     * Checks lines against the sourcing configuration before publish and before request-to-bidding
     * conversion, so a rejected line stops the call before anything is saved here.
     */
    @Autowired
    private SearSourMaterValidService validService;
    /**
     * Used only by queryRisk to probe relations among the suppliers' accounts.
     */
    @Autowired
    private PurchaseEbiddingSupplierService ebiddingSupplierService;
    @Autowired
    private PurchaseConfirmBiddingHisService purchaseConfirmBiddingHisService;
    @Autowired
    private BiddingEvaluationTemplateHeadService biddingEvaluationTemplateHeadService;
    @Autowired
    private BiddingEvaluationTemplateItemService biddingEvaluationTemplateItemService;
    /**
     * Reloads submitted request lines from the database and merges them before they become bidding
     * lines.
     */
    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;
    /**
     * Stores and reads risk-probe records, linked to a bidding by relation_id and relation_module
     * "bidding".
     */
    @Autowired
    private ProbeResultService probeResultService;
    /**
     * Checks the status of submitted request lines at the start of requestToBidding.
     */
    @Autowired
    private RequestItemUtils requestItemUtils;
    /**
     * 分页列表查询
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "bidding")
    @RequiresPermissions("bidding#purchaseBiddingHead:list")
    public Result<?> queryPageList(PurchaseBiddingHead purchaseBiddingHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds conditions from the bound entity fields plus the raw request parameters; the
        // create_type filter then limits results to heads created as "bidding", which add and
        // requestToBidding set.
        QueryWrapper<PurchaseBiddingHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseBiddingHead, req.getParameterMap());
        queryWrapper.eq("create_type", "bidding");
        // pageNo and pageSize default to 1 and 10 when the request omits them.
        Page<PurchaseBiddingHead> page = new Page<PurchaseBiddingHead>(pageNo, pageSize);
        IPage<PurchaseBiddingHead> pageList = purchaseBiddingHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }
    /**
     * 分页列表查询
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/listProject")
    @PermissionDataView(businessType = "bidding")
    @RequiresPermissions("bidding#purchaseBiddingHead:list")
    public Result<?> queryPageList(PurchaseBiddingProjectHead purchaseBiddingProjectHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Unlike /list, project heads get no create_type filter, so only the generated conditions
        // apply.
        QueryWrapper<PurchaseBiddingProjectHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseBiddingProjectHead, req.getParameterMap());
        Page<PurchaseBiddingProjectHead> page = new Page<PurchaseBiddingProjectHead>(pageNo, pageSize);
        IPage<PurchaseBiddingProjectHead> pageList = purchaseBiddingProjectHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    /**
     * 通过列表页页签数量查询
     */
    @Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @PermissionDataView(businessType = "bidding")
    @RequiresPermissions("bidding#purchaseBiddingHead:list")
    public Result<?> queryTabsCount(PurchaseBiddingHead purchaseBiddingHead, HttpServletRequest req) {
        // Builds one tab for "all" followed by one tab per bidding status in the tenant
        // dictionary, each holding a row count under the same filters as /list.
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseBiddingHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseBiddingHead, req.getParameterMap());
        queryWrapper.eq("create_type", "bidding");
        // Selects the status with a grouped count aliased to participateQuantity, so each grouped
        // row comes back as a PurchaseBiddingHead carrying its count in that field.
        queryWrapper.select("bidding_status","count(0) as participateQuantity");
        queryWrapper.groupBy("bidding_status");
        List<PurchaseBiddingHead> list = this.service.list(queryWrapper);
        // Grouping by bidding_status gives one row per status, so toMap meets no duplicate keys.
        Map<String, Long> countMap = list.stream().collect(Collectors.toMap(PurchaseBiddingHead::getBiddingStatus, PurchaseBiddingHead::getParticipateQuantity));
        // The "all" total sums every group, including statuses absent from the dictionary; for
        // example groups {0:3, 1:2} give all = 5 even if only status 0 has a tab.
        Long all = 0L;
        for (Map.Entry<String, Long> entry : countMap.entrySet()) {
            all = all + entry.getValue();
        }
        // The "all" tab carries null as its status value.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "biddingStatus", null, all));
        // Dictionary items are read for the current tenant, so tab order and labels follow that
        // tenant's "srmBiddingStatus" dictionary.
        List<DictDTO> srmRectificationAppealStatus = ((BaseRpcService) SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)).queryDictItemsByCode("srmBiddingStatus", TenantContext.getTenant());
        for (DictDTO status : srmRectificationAppealStatus) {
            // A status with no matching rows gets a count of 0 rather than being left out.
            Long total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()), "biddingStatus",
                    status.getValue(), total));
        }
        return Result.ok(result);
    }

    @AutoLog(value = "采购招标-转合同")
    @Operation(summary = "生成合同", description = "生成合同")
    @PostMapping("/generateContract")
    @RequiresPermissions("bidding#purchaseBiddingHead:generateContract")
    public Result<?> generateContract(@RequestBody PurchaseBiddingHeadVO headVO) {

        // The contract template number must be non-blank before any contract is generated.
        Assert.isTrue(StrUtil.isNotBlank(headVO.getTemplateNumber()),I18nUtil.translate("i18n_alert_ViFvKneIr_c1af30e5","请选择范式合同模板"));
        // The service returns the created contract heads; a null or empty result is reported as
        // having no winning supplier.
        List<PurchaseContractHeadDTO> strings = this.service.generateContract(headVO);
        if(CollectionUtils.isEmpty(strings)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_BjsBRdXShbLne_4a393976","没有中标供应商，无法生成合同！"));
        }
        // With exactly one contract the DTO list itself is returned; with several, a message is
        // built instead.
        if(!strings.isEmpty() && strings.size()==1){
            return Result.ok(strings);
        }else{
            // Each contract number is appended with a leading space; for three contracts C1, C2
            // and C3 the message ends with the count 3 followed by " C1 C2 C3".
            StringBuffer stringBuffer = new StringBuffer();
            for (PurchaseContractHeadDTO s:strings) {
                stringBuffer  = stringBuffer.append(" "+s.getContractNumber());
            }
            return  Result.ok(I18nUtil.translate("i18n_alert_bLneLRLRbLnetW0tyzqL_dd17f85e","生成合同成功,成功生成合同单数:${0},单号分别为:",new String[]{String.valueOf(strings.size())})+stringBuffer);
        }
    }

    /**
     * 分页列表查询
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/contractQueryBidding")
    @PermissionDataView(businessType = "bidding")
    @RequiresPermissions("bidding#purchaseBiddingHead:list")
    public Result<?> contractQueryBidding(PurchaseBiddingItem condition,
                                          @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                          @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                          HttpServletRequest req) {
        // Lists bidding lines whose head has bidding_status 5, newest first, through a subselect
        // on purchase_bidding_head.
        QueryWrapper<PurchaseBiddingItem> queryWrapper = QueryGenerator.initQueryWrapper(condition, req.getParameterMap());
        queryWrapper.inSql("bidding_number", "select bidding_number from purchase_bidding_head where bidding_status=5 ")
        .orderByDesc("create_time");
        // In SQL a NULL material_number also fails the <> '' test, so only lines with a real
        // material number are returned.
        queryWrapper.ne("material_number","");
        Page<PurchaseBiddingItem> page = new Page<PurchaseBiddingItem>(pageNo, pageSize);
        IPage<PurchaseBiddingItem> pageList = purchaseBiddingItemService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 订单分页列表查询招标行
     */
    @Operation(summary = "订单分页列表查询招标行", description = "订单分页列表查询招标行")
    @GetMapping(value = "/orderQueryBiddingByDesc")
    @PermissionDataView(businessType = "bidding")
    @RequiresPermissions("bidding#purchaseBiddingHead:list")
    public Result<?> orderQueryBiddingByDesc(PurchaseBiddingItem condition,
                                          @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                          @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                          HttpServletRequest req) {
        // Companion to contractQueryBidding for lines without a material: same head status
        // subselect, but only winning lines.
        QueryWrapper<PurchaseBiddingItem> queryWrapper = QueryGenerator.initQueryWrapper(condition, req.getParameterMap());
        queryWrapper.inSql("bidding_number", "select bidding_number from purchase_bidding_head where bidding_status=5 ");
        queryWrapper.eq("item_status", BiddingItemStatusEnum.BIDDING_WIN.getValue());
        // The material description from the bound condition must match exactly.
        queryWrapper.eq("material_desc",condition.getMaterialDesc());
        // and() wraps the null-or-empty test in parentheses, so the OR does not escape the other
        // AND conditions.
        queryWrapper.and(qw -> qw.isNull("material_number").or(qw1 -> qw1.eq("material_number","")));
        Page<PurchaseBiddingItem> page = new Page<PurchaseBiddingItem>(pageNo, pageSize);
        IPage<PurchaseBiddingItem> pageList = purchaseBiddingItemService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     */
    @AutoLog(value = "添加", busModule = "采购招标管理")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("bidding#purchaseBiddingHead:add")
    @PermissionDataOpt(businessType = "bidding", beanClass = PurchaseBiddingHeadService.class)
    public Result<?> add(@RequestBody PurchaseBiddingHeadVO purchaseBiddingHeadPage) {
        // Copies the submitted view object onto a fresh entity, then takes the next number from
        // the "srmBiddingNumber" rule, passing the head to the rule.
        PurchaseBiddingHead purchaseBiddingHead = new PurchaseBiddingHead();
        BeanUtils.copyProperties(purchaseBiddingHeadPage, purchaseBiddingHead);
        purchaseBiddingHead.setBiddingNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmBiddingNumber",purchaseBiddingHead));
        // create_type "bidding" is what /list and /counts filter on; a head saved without it would
        // not show there.
        purchaseBiddingHead.setCreateType("bidding");
        // saveMain persists the head together with its lines, suppliers, specialists, demand
        // attachments and attachments in one service call.
        purchaseBiddingHeadService.saveMain(purchaseBiddingHead, purchaseBiddingHeadPage.getPurchaseBiddingItemList(),
                purchaseBiddingHeadPage.getBiddingSupplierList(),purchaseBiddingHeadPage.getPurchaseBiddingSpecialistList(),
                purchaseBiddingHeadPage.getPurchaseAttachmentDemandList(),purchaseBiddingHeadPage.getPurchaseAttachmentList());
        return Result.ok(purchaseBiddingHead);
    }

    /**
     * 编辑
     */
    @AutoLog(value = "编辑", busModule = "采购招标管理")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("bidding#purchaseBiddingHead:edit")
    @PermissionDataOpt(businessType = "bidding", beanClass = PurchaseBiddingHeadService.class)
    public Result<?> edit(@RequestBody PurchaseBiddingHeadVO purchaseBiddingHeadPage) {
        // Loads the stored head to check its current status, not the status sent by the client.
        PurchaseBiddingHead dbPurchaseBiddingHead = purchaseBiddingHeadService.getById(purchaseBiddingHeadPage.getId());
        // Only a head still in NEW status may be edited; any later status fails the assertion with
        // a translated message.
        Assert.isTrue(BiddingStatusEnum.NEW.getValue().equals(dbPurchaseBiddingHead.getBiddingStatus()),I18nUtil.translate("i18n_alert_tFAPzExiTAt_329ae541","单据当前状态不允许编辑"));
        PurchaseBiddingHead purchaseBiddingHead = new PurchaseBiddingHead();
        BeanUtils.copyProperties(purchaseBiddingHeadPage, purchaseBiddingHead);
        // Replaces the head and its child lists through updateMain, using the same five lists that
        // add passes to saveMain.
        purchaseBiddingHeadService.updateMain(purchaseBiddingHead, purchaseBiddingHeadPage.getPurchaseBiddingItemList(),
                purchaseBiddingHeadPage.getBiddingSupplierList(),purchaseBiddingHeadPage.getPurchaseBiddingSpecialistList(),
                purchaseBiddingHeadPage.getPurchaseAttachmentDemandList(),purchaseBiddingHeadPage.getPurchaseAttachmentList());
        // Responds with the full queryById view, so the client gets the head's child lists and
        // probe results after editing.
        String id = purchaseBiddingHead.getId();
        return this.queryById(id);
    }

    /**
     * 发布
     */
    @AutoLog(value = "发布", busModule = "采购招标管理")
    @Operation(summary = "发布", description = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("bidding#purchaseBiddingHead:publish")
    @PermissionDataOpt(businessType = "bidding", beanClass = PurchaseBiddingHeadService.class)
    public Result<?> publish(@RequestBody PurchaseBiddingHeadVO purchaseBiddingHeadPage) {
        // Validates the purchase organization and lines against the sourcing configuration before
        // the head is built or saved.
        validService.publishBidding(purchaseBiddingHeadPage.getPurchaseOrg(),purchaseBiddingHeadPage.getPurchaseBiddingItemList());
        PurchaseBiddingHead purchaseBiddingHead = new PurchaseBiddingHead();
        BeanUtils.copyProperties(purchaseBiddingHeadPage, purchaseBiddingHead);

        // A number is generated only when the head has none, so a head already saved through add
        // keeps its number when published.
        if(StrUtil.isBlank(purchaseBiddingHead.getBiddingNumber())){
            purchaseBiddingHead.setBiddingNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmBiddingNumber",purchaseBiddingHead));
        }
        // Publishing receives the same head and child lists as add and edit, so an unsaved head
        // can be published in one step.
        purchaseBiddingHeadService.publish(purchaseBiddingHead,purchaseBiddingHeadPage.getPurchaseBiddingItemList(),
                purchaseBiddingHeadPage.getBiddingSupplierList(),purchaseBiddingHeadPage.getPurchaseBiddingSpecialistList(),
                purchaseBiddingHeadPage.getPurchaseAttachmentDemandList(),purchaseBiddingHeadPage.getPurchaseAttachmentList());
        return commonSuccessResult(3);
    }

    /**
     *   需求池转招标
     */
    @AutoLog(value = "需求池转招标", busModule = "采购招标管理")
    @Operation(summary = "需求池转招标", description = "需求池转招标")
    @PostMapping(value = "/requestToBidding")
    @SrmValidated
    @RequiresPermissions("bidding#purchaseBiddingHead:requestToBidding")
    public Result<?> requestToBidding(@RequestBody PurchaseRequestHeadVO requestHeadVO) {

        // Rejects request lines whose current status does not allow conversion before any other
        // work.
        requestItemUtils.validRequestItemStatus(requestHeadVO.getPurchaseRequestItemList());
        //允许多次寻源
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        // Reads company parameters for the login user's account; multiple sourcing is allowed only
        // when "allowMultipleSources" equals "1".
        com.alibaba.fastjson.JSONObject companySet = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getParamObj(loginUser.getElsAccount());
        // Item statuses listed here may be converted even when multiple sourcing is off.
        List<String> arrayList = new ArrayList<>();
        arrayList.add("1");
        arrayList.add("2");
        boolean allowMultipleSources = false;
        if(companySet != null){
            String flag = companySet.getString("allowMultipleSources");
            if("1".equals(flag)){
                allowMultipleSources = true;
            }
        }
        String templateNumber =  requestHeadVO.getTemplateNumber();
        String templateVersion = requestHeadVO.getTemplateVersion();
        // Template number and version must both be non-blank; the version must also parse as an
        // Integer, or Integer.valueOf throws NumberFormatException.
        Assert.hasText(templateNumber,I18nUtil.translate("i18n_alert_empty_template_num_no_null_template","模板编号不能为空"));
        Assert.hasText(templateVersion,I18nUtil.translate("i18n_alert_empty_template_version_num_template","模板版本号不能为空"));
        PurchaseBiddingHead head = new PurchaseBiddingHead();
        head.setTemplateNumber(templateNumber);
        head.setTemplateVersion(Integer.valueOf(templateVersion));
        head.setTemplateName(requestHeadVO.getTemplateName());
        head.setTemplateAccount(requestHeadVO.getTemplateAccount());
        head.setCreateType("bidding");
        List<PurchaseBiddingItem> itemList = new ArrayList<>();
        List<PurchaseRequestItem> requestItemList = requestHeadVO.getPurchaseRequestItemList();
        // Distinct ids of the submitted lines, used to reload their stored values instead of
        // trusting client data.
        List<String> collect1 = requestItemList.stream().map(item -> item.getId()).distinct().collect(Collectors.toList());

        List<PurchaseRequestItem> purchaseRequestItemDb = purchaseRequestItemService.lambdaQuery().in(PurchaseRequestItem::getId,collect1).list();
        List<PurchaseRequestItem> purchaseRequestItems = new ArrayList<>();
        // Keeps the submitted order; a submitted id missing from the database is dropped, and a
        // repeated id adds the stored row once per repetition.
        for (PurchaseRequestItem item:requestItemList) {
            for (PurchaseRequestItem item1:purchaseRequestItemDb) {
                if(Objects.equals(item.getId(), item1.getId())){
                    purchaseRequestItems.add(item1);
                    break;
                }
            }
        }

         // All submitted lines must share one purchase organization, with null treated as ""; for
         // example orgs A, A and null give ["A", ""], size 2, and the assertion fails.
         List<String> orgList = requestItemList.stream().map(item -> item.getPurchaseOrg()==null ? "" : item.getPurchaseOrg()).distinct().collect(Collectors.toList());
        Assert.isTrue(orgList.size()==1,I18nUtil.translate("i18n_alert_oper_no_the_same_purchase_organization","相同采购组织才可转单"));
        //验证需求行是否能转招标
        validService.requestPoolValid("2",purchaseRequestItems.get(0).getPurchaseOrg(),purchaseRequestItems);
        // Bidding lines are built from the merged result, so their count and order follow
        // mergeRequest rather than the submitted list.
        List<PurchaseRequestItem> mergeRequestList = purchaseRequestItemService.mergeRequest(purchaseRequestItems);
        // Template defaults for item fields, keyed by field name, are resolved against each
        // request line's own value below.
        Map<String, String> itemValueMap =  DefaultValueInitUtil.getItemDefaultValue(requestHeadVO.getTemplateAccount(), templateNumber, templateVersion);
        for (PurchaseRequestItem requestItem: mergeRequestList) {
            // Each merged line must pass the company flag or have a listed status; otherwise the
            // whole conversion throws before saveMain runs, so nothing is saved by this method.
            if(allowMultipleSources || arrayList.contains(requestItem.getItemStatus())){
                PurchaseBiddingItem item = new PurchaseBiddingItem();
                // copyProperties copies same-named properties, including the request head id;
                // clearing the id makes the service insert a new bidding line.
                BeanUtils.copyProperties(requestItem, item);
                item.setId(null);
                // Source fields, sourceItemId and traceId all point back to the request line so
                // later steps can trace the bidding line to it.
                item.setSourceType(SourceTypeEnum.REQUEST.getValue());
                item.setSourceNumber(requestItem.getRequestNumber());
                item.setSourceItemNumber(requestItem.getItemNumber());
                item.setSourceItemId(requestItem.getId());
                item.setPriceUnit(requestItem.getUnitPrice());
                item.setTraceId(requestItem.getId());
                // purchaseUnit and purchaseType are resolved from the template default map
                // together with the request line's value.
                String purchaseUnit =  DefaultValueInitUtil.getFieldValue(itemValueMap, "purchaseUnit", requestItem.getPurchaseUnit());
                String purchaseType =  DefaultValueInitUtil.getFieldValue(itemValueMap, "purchaseType", requestItem.getPurchaseType());
                item.setPurchaseUnit(purchaseUnit);
                item.setPurchaseType(purchaseType);
                item.setRequireQuantity(requestItem.getQuantity());
                item.setRequireDate(requestItem.getDeliveryDate());
                // Audit fields copied from the request line are cleared so the new bidding line
                // does not inherit them.
                item.setCreateBy(null);
                item.setCreateTime(null);
                item.setCreateById(null);
                item.setUpdateBy(null);
                item.setUpdateById(null);
                item.setUpdateTime(null);
                itemList.add(item);
            } else {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVtyWWWWWWEyWWWWWWxBnHeiTOmhjER_5462a613","采购申请单号:${0},行号:${1},不符合系统允许多次寻源配置",new String[]{requestItem.getRequestNumber(),requestItem.getItemNumber()}));
            }
        }
        // Company and organization come from the first submitted line; the organization was
        // checked to be shared, the company was not.
        head.setCompany(requestItemList.get(0).getCompany());
        Map<String, String> headValueMap =  DefaultValueInitUtil.getHeadDefaultValue(requestHeadVO.getTemplateAccount(), templateNumber, templateVersion);
        // Purchase group is resolved from the template head defaults with the first merged line's
        // group.
        String purchaseGroup =   DefaultValueInitUtil.getFieldValue(headValueMap, "purchaseGroup", mergeRequestList.get(0).getPurchaseGroup() );
        head.setPurchaseGroup(purchaseGroup);
        head.setPurchaseOrg(requestItemList.get(0).getPurchaseOrg());

        // When the first line's tactics entity is "person" its tactics object becomes the
        // principal; otherwise the current user is used as subAccount_realname, for example
        // "acct01_Name".
        if(("person").equals(requestItemList.get(0).getTacticsEntity())){
            head.setPurchasePrincipal(requestItemList.get(0).getTacticsObject());
        }else{
            LoginUserDTO sysUser = getCurrentUser();
            head.setPurchasePrincipal(sysUser.getSubAccount()+"_"+sysUser.getRealname());
        }
        // The number is generated only after the head fields are filled, since the head is passed
        // to the number rule.
        head.setBiddingNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmBiddingNumber",head));
        List<String> headIds = requestHeadVO.getPurchaseRequestItemList().stream().map(PurchaseRequestItem::getHeadId).distinct().collect(Collectors.toList());
        // Maps each request head id to the item numbers submitted from it, used to decide which
        // line attachments to carry over.
        Map<String, List<String>> headIdList = requestHeadVO.getPurchaseRequestItemList().stream().collect(Collectors.groupingBy(PurchaseRequestItem::getHeadId, Collectors.mapping(PurchaseRequestItem::getItemNumber, Collectors.toList())));
        List<PurchaseAttachmentDTO> requestAttachmentDTOS = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainIds(headIds);
        requestAttachmentDTOS = requestAttachmentDTOS.stream().filter(x -> {
            if(CharSequenceUtil.isEmpty(x.getItemNumber())){
                return true;
            }
            List<String> itemFileNnmber = headIdList.get(x.getHeadId());
            if(CollectionUtil.isEmpty(itemFileNnmber)){
                return false;
            }
            return itemFileNnmber.contains(x.getItemNumber());
        }).collect(Collectors.toList());
        //附件行号替换
        Map<String,String> itemIndex = new HashMap<>();
        for(int i = 0; i < itemList.size(); i++){
            PurchaseBiddingItem item = itemList.get(i);
            itemIndex.put(item.getHeadId() +"_"+ item.getSourceItemNumber(),""+(i+1));
        }
        for (PurchaseAttachmentDTO dto : requestAttachmentDTOS) {
            // Line attachments are renumbered to the new bidding line numbers; head-level
            // attachments find no key and keep their empty item number.
            if(itemIndex.containsKey(dto.getHeadId() +"_"+ dto.getItemNumber())){
                dto.setItemNumber(itemIndex.get(dto.getHeadId() +"_"+ dto.getItemNumber()));
            }
            // Ids, links and audit fields are cleared so the attachments are saved as new records
            // belonging to the new bidding head.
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
        // The converted bidding starts with no suppliers, specialists or demand attachments; only
        // the lines and copied attachments are saved.
        purchaseBiddingHeadService.saveMain(head,itemList,new ArrayList<>(),new ArrayList<>(),new ArrayList<>(),requestAttachmentDTOS);
        // Returns a message carrying the new bidding number along with the saved head in a
        // one-element list.
        return Result.ok(I18nUtil.translate("i18n_alert_sYBLRWYBtyLWWWWWWW_48162811","转招标成功,招标单号为:[${0}]",new String[]{head.getBiddingNumber()}), Arrays.asList(head));
    }

    @AutoLog(value = "开通权限", busModule = "采购招标管理")
    @Operation(summary = "开通权限", description = "开通权限")
    @PostMapping(value = "/openPermission")
    @SrmValidated
    @RequiresPermissions("bidding#purchaseBiddingHead:openPermission")
    @PermissionDataOpt(businessType = "bidding", beanClass = PurchaseBiddingHeadService.class)
    public Result<?> openPermission(@RequestBody PurchaseBiddingHeadVO purchaseBiddingHeadPage) {
        // Copies the view object onto a head entity and passes it with the submitted supplier list
        // to the service.
        PurchaseBiddingHead purchaseBiddingHead = new PurchaseBiddingHead();
        BeanUtils.copyProperties(purchaseBiddingHeadPage, purchaseBiddingHead);
        purchaseBiddingHeadService.openPermission(purchaseBiddingHead,purchaseBiddingHeadPage.getBiddingSupplierList());
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     */
    @AutoLog(value = "通过id删除", busModule = "采购招标管理")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("bidding#purchaseBiddingHead:delete")
    @PermissionDataOpt(businessType = "bidding", beanClass = PurchaseBiddingHeadService.class)
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Deletion of the head and its children is left to delMain.
        purchaseBiddingHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 通过id作废招标单
     */
    @AutoLog(value = "通过id作废招标单", busModule = "采购招标管理")
    @Operation(summary = "通过id作废招标单", description = "通过id作废招标单")
    @GetMapping(value = "/abandoned")
    @RequiresPermissions("bidding#purchaseBiddingHead:abandoned")
    @PermissionDataOpt(businessType = "bidding", beanClass = PurchaseBiddingHeadService.class)
    public Result<?> abandoned(@RequestParam(name = "id") String id) {
        // Voiding is left to the service; this endpoint only passes the id.
        purchaseBiddingHeadService.abandoned(id);
        return commonSuccessResult(4);
    }

    @AutoLog(value = "根据id获取线下评标内容", busModule = "采购招标管理")
    @Operation(summary = "采购招标管理", description = "根据id获取线下评标内容")
    @GetMapping(value = "/bidEvaOfOffLine")
    @RequiresPermissions("bidding#purchaseBiddingHead:queryById")
    @PermissionDataOpt(businessType = "bidding", beanClass = PurchaseBiddingHeadService.class)
    public Result<?> bidEvaOfOffLine(@RequestParam(name = "id") String id) {

        // Offline evaluation data is shown only to a bid principal and only once bidding has moved
        // beyond NEW and BIDDING.
        LoginUserDTO user = SysUtil.getLoginUser();
        // 校验当前登陆人是否是招标负责人
        List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList = purchaseBiddingSpecialistService.selectByMainId(id).stream().filter(o -> MemberTypeEnum.PROJECT.getValue().equals(o.getMemberType()) && MemberRoleEnum.BID_PRINCIPAL.getValue().equals(o.getMemberRole())).collect(Collectors.toList());
        List<PurchaseBiddingSpecialist> specialistList = purchaseBiddingSpecialistList.stream().filter(o -> o.getSubAccount().equals(user.getSubAccount())).collect(Collectors.toList());
        // A user who is not among those principals gets an error before the head is even loaded.
        if (specialistList.isEmpty()){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_RjYBBFLqItkW_93b4c8b1","只有招标负责人可以操作！"));
        }

        // The head lookup is restricted to the current tenant's els_account.
        PurchaseBiddingHead byId = purchaseBiddingHeadService.getOne(new QueryWrapper<PurchaseBiddingHead>().eq("id",id).eq("els_account",TenantContext.getTenant()));
        // NEW and BIDDING heads fall through to the final error; every other status builds the
        // view.
        if (!BiddingStatusEnum.BIDDING.getValue().equals(byId.getBiddingStatus()) && !BiddingStatusEnum.NEW.getValue().equals(byId.getBiddingStatus()) ) {

            PurchaseBiddingHeadVO purchaseBiddingHeadVO = new PurchaseBiddingHeadVO();
            BeanUtils.copyProperties(byId, purchaseBiddingHeadVO);

            // 投标供应商
            List<BiddingSupplier> biddingSupplierList = biddingSupplierService.selectByMainId(id).stream().filter(o -> o.getReplyStatus().equals(ReplyStatusEnum.QUOTE_BID.getValue())).collect(Collectors.toList());
            if (biddingSupplierList.isEmpty()) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_PSIeBRdX_84681f27","暂无已投标供应商！"));
            }
            // The evaluation result service turns those suppliers into the view rows for the
            // response.
            List<BiddingSupplierVO> biddingSupplierVOS = purchaseBiddingEvaResultService.bidEvaOfOffLine(biddingSupplierList);
            purchaseBiddingHeadVO.setBiddingSupplierVOList(biddingSupplierVOS);

            List<PurchaseAttachmentDTO> purchaseAttachmentList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
            purchaseBiddingHeadVO.setPurchaseAttachmentList(purchaseAttachmentList);

            if(!CollectionUtils.isEmpty(purchaseAttachmentList)){
                // Attachments whose file type appears in the tenant's "srmFileTypeBidEva"
                // dictionary form the evaluation attachment list; if that dictionary is empty, the
                // list stays unset.
                List<DictDTO> srmFileTypeBidEva = ((BaseRpcService) SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)).queryDictItemsByCode("srmFileTypeBidEva",TenantContext.getTenant());
                if (!srmFileTypeBidEva.isEmpty()){
                    List<String> collect = srmFileTypeBidEva.stream().map(DictDTO::getValue).collect(Collectors.toList());
                    List<PurchaseAttachmentDTO> collect1 = purchaseAttachmentList.stream()
                            .filter(item -> collect.contains(item.getFileType())).collect(Collectors.toList());
                    purchaseBiddingHeadVO.setPurchaseAttachmentBidEvaList(collect1);

                }
            }

            return Result.ok(purchaseBiddingHeadVO);
        }


        throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_status_can_not_view","当前状态不能查看！"));
    }


    @AutoLog(value = "根据id采购定标变更", busModule = "采购定标变更")
    @Operation(summary = "采购定标变更", description = "根据id采购定标变更")
    @GetMapping(value = "/updateBidComfirmResult")
    @RequiresPermissions("bidding#purchaseBiddingHead:edit")
    @PermissionDataOpt(businessType = "bidding", beanClass = PurchaseBiddingHeadService.class)
    public Result<?> updateBidComfirmResult(@RequestParam(name = "id") String id) {

        // The service performs the bid confirmation change; the response carries no data.
        purchaseBiddingHeadService.updateBidComfirmResult(id);
        return Result.ok();

    }

    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @BusinessModule(module = "bidding")
    @RequiresPermissions("bidding#purchaseBiddingHead:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Loads the full view through the service, then adds the probe records saved by queryRisk
        // for this bidding.
        PurchaseBiddingHeadVO purchaseBiddingHeadVO = purchaseBiddingHeadService.queryDataById(id);
        QueryWrapper<ProbeResult> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("relation_id",id);
        queryWrapper.eq("relation_module", "bidding");
        List<ProbeResult> resultList = probeResultService.list(queryWrapper);
        purchaseBiddingHeadVO.setProbeResultList(resultList);
        // biddingProjectStatus mirrors biddingStatus in the response.
        purchaseBiddingHeadVO.setBiddingProjectStatus(purchaseBiddingHeadVO.getBiddingStatus());
        // While the head is in BIDDING status the response carries an empty attachment list in
        // place of the loaded one.
        if(Arrays.asList(BiddingStatusEnum.BIDDING.getValue()).contains(purchaseBiddingHeadVO.getBiddingStatus())){
            purchaseBiddingHeadVO.setPurchaseAttachmentList(Lists.newArrayList());
        }
        return Result.ok(purchaseBiddingHeadVO);
    }

    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryBiddingAllFileById")
    @RequiresPermissions("bidding#purchaseBiddingHead:queryById")
    public Result<?> queryBiddingAllFileById(@RequestParam(name = "id") String id) {
        // Same attachment split as in bidEvaOfOffLine, but with no principal or status check.
        BiddingFileVO biddingFileVO = new BiddingFileVO();
        List<PurchaseAttachmentDTO> purchaseAttachmentList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
        biddingFileVO.setPurchaseAttachmentList(purchaseAttachmentList);
        if(!CollectionUtils.isEmpty(purchaseAttachmentList)){
            List<DictDTO> srmFileTypeBidEva = ((BaseRpcService) SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)).queryDictItemsByCode("srmFileTypeBidEva",TenantContext.getTenant());
            if (!srmFileTypeBidEva.isEmpty()){
                List<String> collect = srmFileTypeBidEva.stream().map(DictDTO::getValue).collect(Collectors.toList());
                List<PurchaseAttachmentDTO> collect1 = purchaseAttachmentList.stream()
                        .filter(item -> collect.contains(item.getFileType())).collect(Collectors.toList());
                biddingFileVO.setPurchaseAttachmentBidEvaList(collect1);
            }
        }
        return Result.ok(biddingFileVO);
    }

    @Operation(summary = "通过id查询投标详情", description = "通过id查询投标详情")
    @GetMapping(value = "/queryQuoteById")
    @RequiresPermissions("bidding#purchaseBiddingHead:queryById")
    public Result<?> queryQuoteById(@RequestParam(name = "id") String id) {
        // 主表数据
        PurchaseBiddingHead purchaseBiddingHead = purchaseBiddingHeadService.getOne(new QueryWrapper<PurchaseBiddingHead>().eq("id",id).eq("els_account",TenantContext.getTenant()));
        PurchaseBiddingHeadVO purchaseBiddingHeadVO = new PurchaseBiddingHeadVO();
        BeanUtils.copyProperties(purchaseBiddingHead,purchaseBiddingHeadVO);

        // 招标行
        List<PurchaseBiddingItem> purchaseBiddingItemList = purchaseBiddingItemService.selectByMainId(id);
        purchaseBiddingHeadVO.setPurchaseBiddingItemList(purchaseBiddingItemList);

        // 投标供应商
        List<BiddingSupplier> biddingSupplierList = biddingSupplierService.selectByMainId(id);
        purchaseBiddingHeadVO.setBiddingSupplierList(biddingSupplierList);

        // 参与人员
        List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList = purchaseBiddingSpecialistService.selectByMainId(id);
        purchaseBiddingHeadVO.setPurchaseBiddingSpecialistList(purchaseBiddingSpecialistList);

        // 采购需求附件
        List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).selectByMainId(id);
        purchaseBiddingHeadVO.setPurchaseAttachmentDemandList(purchaseAttachmentDemandList);

        return Result.ok(purchaseBiddingHeadVO);
    }

    @Operation(summary = "通过id查询参与人员", description = "通过id查询参与人员")
    @GetMapping(value = "/queryMemberById")
    @RequiresPermissions("bidding#purchaseBiddingHead:queryById")
    public Result<?> queryMemberById(@RequestParam(name = "id") String id) {
         // Returns all specialists of the head, with no role filter.
         List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList = purchaseBiddingSpecialistService.selectByMainId(id);
        return Result.ok(purchaseBiddingSpecialistList);
    }

    @AutoLog(value = "保存参与人员", busModule = "采购招标管理")
    @Operation(summary = "保存参与人员", description = "保存参与人员")
    @PostMapping(value = "/saveMember")
    @RequiresPermissions("bidding#purchaseBiddingHead:save")
    @SrmValidated
    @PermissionDataOpt(businessType = "bidding", beanClass = PurchaseBiddingHeadService.class)
    public Result<?> saveMember(@RequestBody BiddingMemberVO memberVO) {
        // The service saves the member list for the given head id.
        purchaseBiddingSpecialistService.saveMember(memberVO.getId(), memberVO.getPurchaseBiddingSpecialistList());
        return commonSuccessResult(3);
    }

    @AutoLog(value = "通过id开标", busModule = "采购招标管理")
    @Operation(summary = "通过id开标", description = "通过id开标")
    @GetMapping(value = "/openBiddingById")
    @RequiresPermissions("bidding#purchaseBiddingHead:openBiddingById")
    @PermissionDataOpt(businessType = "bidding", beanClass = PurchaseBiddingHeadService.class)
    public Result<?> openBiddingById(@RequestParam(name = "id") String id) {
        // Opening the bids is done entirely by the service.
        purchaseBiddingHeadService.openBidding(id);
        return commonSuccessResult(3);
    }

    @Operation(summary = "通过id查询定标信息", description = "通过id查询定标信息")
    @GetMapping(value = "/queryConfirmBidById")
    @RequiresPermissions("bidding#purchaseBiddingHead:queryById")
    public Result<?> queryConfirmBidById(@RequestParam(name = "id") String id) {

        // Passes true for the service flag; queryConfirmBidByIdIgnore passes false and its summary
        // describes it as skipping the principal check.
        List<BiddingSupplierVO> supplierList = biddingSupplierService.findConfirmBidList(id,true);
        ConfirmBidVO bidVO = new ConfirmBidVO();
        bidVO.setId(id);
        bidVO.setBiddingSupplierList(supplierList);

        return Result.ok(bidVO);
    }

    @Operation(summary = "通过id查询定标历史信息", description = "通过id查询定标历史信息")
    @GetMapping(value = "/queryConfirmBidHisById")
    @RequiresPermissions("bidding#purchaseBiddingHead:queryById")
    public Result<?> queryConfirmBidHisById(@RequestParam(name = "id") String id) {
        List<ConfirmBidVO> arrayList = new ArrayList<>();
        // Each history row stores a ConfirmBidVO snapshot as JSON; fastjson parses it back in the
        // order the service returns the rows.
        List<PurchaseConfirmBiddingHis> confirmBiddingHisList = purchaseConfirmBiddingHisService.selectByMainId(id);
        for (PurchaseConfirmBiddingHis purchaseConfirmBiddingHis : confirmBiddingHisList) {
            String dataJson = purchaseConfirmBiddingHis.getDataJson();
          ConfirmBidVO t = JSONObject.toJavaObject(JSONObject.parseObject(dataJson), ConfirmBidVO.class);
          arrayList.add(t);
        }
        return Result.ok(arrayList);
    }

    @Operation(summary = "通过id查询定标信息(不校验负责人)", description = "通过id查询定标信息(不校验负责人)")
    @GetMapping(value = "/queryConfirmBidByIdIgnore")
    @RequiresPermissions("bidding#purchaseBiddingHead:queryById")
    public Result<?> queryConfirmBidByIdIgnore(@RequestParam(name = "id") String id) {

        // Same response as queryConfirmBidById except for the false flag.
        List<BiddingSupplierVO> supplierList = biddingSupplierService.findConfirmBidList(id,false);
        ConfirmBidVO bidVO = new ConfirmBidVO();
        bidVO.setId(id);
        bidVO.setBiddingSupplierList(supplierList);

        return Result.ok(bidVO);
    }

    @AutoLog(value = "保存定标结果", busModule = "采购招标管理")
    @Operation(summary = "保存定标结果", description = "保存定标结果")
    @PostMapping(value = "/saveConfirmBid")
    @RequiresPermissions("bidding#purchaseBiddingHead:save")
    @SrmValidated
    @PermissionDataOpt(businessType = "bidding", beanClass = PurchaseBiddingHeadService.class)
    public Result<?> saveConfirmBid(@RequestBody ConfirmBidVO bidVO) {
        // The service saves the confirmation for the given head id from the submitted supplier
        // list.
        biddingSupplierService.confirmBid(bidVO.getId(), bidVO.getBiddingSupplierList());
        return commonSuccessResult(3);
    }

    @AutoLog(value = "手动生成价格记录", busModule = "采购招标管理")
    @Operation(summary = "手动生成价格记录", description = "手动生成价格记录")
    @GetMapping(value = "/manualCreatePrce")
    @RequiresPermissions("bidding#purchaseBiddingHead:manualCreatePrce")
    public Result<?> manualCreatePrce(@RequestParam(name = "id") String id) {
        // The service creates price records for the given head id on demand.
        biddingSupplierService.manualCreatePrce(id);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "查询供应商画像参与信息", busModule = "采购招标管理")
    @Operation(summary = "查询供应商画像参与信息", description = "查询供应商画像参与信息")
    @GetMapping(value = "/queryByAccount")
    @RequiresPermissions(value ={"bidding#purchaseBiddingHead:queryById","supplier_master_data#supplierMasterData:picImage",
    "supplier_master_data#supplierMasterData:list","supplier_master_data#supplierMasterData:supplierPicImage"},logical = Logical.OR)
    public Result<?> queryByAccount(@RequestParam(name = "toElsAccount") String toElsAccount) {

        // Counts this tenant's supplier rows for one supplier account; for example 5 rows with 2
        // winning give participationCount 5 and biddingWinCount 2.
        List<BiddingSupplier> biddingSupplierList = biddingSupplierService.list(new QueryWrapper<BiddingSupplier>().eq("to_els_account", toElsAccount).eq("els_account", TenantContext.getTenant()));
        List<BiddingSupplier> biddingWinList = biddingSupplierList.stream().filter(o -> BiddingItemStatusEnum.BIDDING_WIN.getValue().equals(o.getBiddingStatus())).collect(Collectors.toList());
        Map<String, Integer> resultMap = new HashMap<>();
        resultMap.put("participationCount", biddingSupplierList.size());
        resultMap.put("biddingWinCount", biddingWinList.size());
        return Result.ok(resultMap);
    }

    @AutoLog(value = "定标时校验是否存在无物料", busModule = "采购招标管理")
    @Operation(summary = "定标时校验是否存在无物料", description = "定标时校验是否存在无物料")
    @GetMapping(value = "/checkMaterialNumber")
    @RequiresPermissions("bidding#purchaseBiddingHead:queryById")
    public Result<?> checkMaterialNumber(@RequestParam(name = "headId") String headId) {
        // An empty line list fails the assertion; otherwise only lines with a blank material
        // number are returned.
        List<PurchaseBiddingItem> biddingItemList = purchaseBiddingItemService.selectByMainId(headId);
        Assert.isTrue(CollectionUtil.isNotEmpty(biddingItemList),I18nUtil.translate("i18n_alert_SLcxMK_3ce64100","物料行不存在！"));
        // The collect on a parallel stream keeps the original line order.
        biddingItemList = biddingItemList.parallelStream().filter(item -> StrUtil.isBlank(item.getMaterialNumber())).collect(Collectors.toList());
        return Result.ok(biddingItemList);
    }
    @AutoLog(value = "查询供应商画像参与信息", busModule = "采购招标管理")
    @Operation(summary = "查询供应商画像参与信息-列表跳转", description = "查询供应商画像参与信息-列表跳转")
    @GetMapping(value = "/supplierPortraiTotList")
    @RequiresPermissions("bidding#purchaseBiddingHead:queryById")
    public Result<?> supplierPortraiTotList(@RequestParam(name = "toElsAccount") String toElsAccount,
                                            @RequestParam(name = "type") String type) {
        QueryWrapper<BiddingSupplier> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("to_els_account", toElsAccount);
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // The status condition is added only when type is "1", limiting the result to winning
        // rows.
        queryWrapper.eq("1".equals(type), "bidding_status", BiddingItemStatusEnum.BIDDING_WIN.getValue());
        List<BiddingSupplier> biddingSupplierList = biddingSupplierService.list(queryWrapper);
        List<String> ids = biddingSupplierList.stream().map(BiddingSupplier::getHeadId).distinct().collect(Collectors.toList());
        // Head ids are joined with commas, for example ["a", "b"] -> "a,b"; with no rows the id is
        // "-1".
        String id = ids.isEmpty() ? "-1" : String.join(",",ids);
        Map<String, Object> returnMap = new HashMap<>();
        returnMap.put("id",id);
        returnMap.put("isMenu",true);
        return Result.ok(returnMap);
    }

    @AutoLog(value = "采购招标管理-补充物料")
    @Operation(summary = "补充物料", description = "补充物料")
    @PostMapping(value = "/replenishMaterialNumber")
    @RequiresPermissions("bidding#purchaseBiddingHead:replenishMaterialNumber")
    @SrmValidated
    @PermissionDataOpt(businessType = "bidding", beanClass = PurchaseEbiddingHeadService.class)
    public Result<?> replenishMaterialNumber(@RequestBody PurchaseBiddingItem webItem) {
        // The submitted line must not be null; the service fills in its material.
        Assert.notNull(webItem,I18nUtil.translate("i18n_alert_xVcVHxOLV_dfd1238a","补充行信息不能为空"));
        biddingSupplierService.replenishMaterialNumber(webItem);
        return commonSuccessResult(3);
    }


    @AutoLog(value = "供应商围标探测", busModule = "采购招标管理")
    @Operation(summary = "供应商围标探测", description = "供应商围标探测")
    @GetMapping(value = "/queryRiskOld")
    @RequiresPermissions("bidding#purchaseBiddingHead:queryById")
    public Result<?> queryRiskOld(@RequestParam(name = "id") String id) {
        // 投标供应商
        List<BiddingSupplier> biddingSupplierList = biddingSupplierService.selectByMainId(id);
        // Keyed by supplier account; a supplier account appearing twice makes toMap throw
        // IllegalStateException.
        Map<String, BiddingSupplier> biddingSupplierMap = biddingSupplierList.stream().collect(Collectors.toMap(BiddingSupplier::getToElsAccount, Function.identity()));
        List<SupplierRelationFindResultVO> relationFindResultVOS = biddingSupplierService.queryRiskRelationFind(biddingSupplierMap);
        return Result.ok(relationFindResultVOS);
    }


    @AutoLog(value = "供应商围标探测", busModule = "采购招标管理")
    @Operation(summary = "供应商围标探测", description = "供应商围标探测")
    @GetMapping(value = "/queryRisk")
    @RequiresPermissions("bidding#purchaseBiddingHead:queryById")
    public Result<?> queryRisk(@RequestParam(name = "id") String id) {
        // Probes are built from the bidding lines; with no lines an empty list is returned and no
        // probe record is saved.
        List<PurchaseBiddingItem> purchaseBiddingItemList = purchaseBiddingItemService.selectByMainId(id);
        if (purchaseBiddingItemList == null || purchaseBiddingItemList.size() == 0){
            return Result.ok(new ArrayList<>());
        }
        // Collects each line's supplier account, keeping duplicates and null accounts.
        List<String> toElsAccounts = Optional.ofNullable(purchaseBiddingItemList)
                .orElseGet(Collections::emptyList)
                .stream()
                .filter(Objects::nonNull) // 过滤掉空对象
                .map(PurchaseBiddingItem::getToElsAccount)
                .collect(Collectors.toList());
        List<SupplierRelationFindResultVO> resultList = ebiddingSupplierService.probeSupplier(toElsAccounts);

        // The IP probe runs only when there is more than one line, since it compares lines against
        // each other.
        if (purchaseBiddingItemList.size() > 1){
            resultList.addAll(purchaseBiddingItemService.probeIP(purchaseBiddingItemList));
        }
        // Distinct supplier names are joined with commas into the saved record.
        List<String> supplierNameList = Optional.ofNullable(purchaseBiddingItemList)
                .orElseGet(Collections::emptyList)
                .stream()
                .filter(Objects::nonNull) // 过滤掉空对象
                .map(PurchaseBiddingItem::getSupplierName)
                .distinct()
                .collect(Collectors.toList());

        // Each call saves a new probe record for the current tenant and user, with the summary
        // from processProbeResult; queryById later lists these by relation_id and relation_module.
        ProbeResult probeResult = new ProbeResult();
        probeResult.setId(IdWorker.getIdStr());
        probeResult.setElsAccount(TenantContext.getTenant());
        probeResult.setSupplierName(StrUtil.join(",", supplierNameList));
        probeResult.setRelationId(id);
        probeResult.setRelationModule("bidding");
        probeResult.setProbeResult(probeResultService.processProbeResult(resultList));
        probeResult.setDeleted(CommonConstant.DEL_FLAG_0);
        probeResult.setCreateBy(SysUtil.getLoginUser().getSubAccount());
        probeResult.setCreateTime(new Date());
        probeResultService.save(probeResult);
        return Result.ok(resultList);
    }

    @GetMapping(value = "/querySupplierList")
    @RequiresPermissions("bidding#purchaseBiddingHead:queryById")
    public Result<?> querySupplierList(@RequestParam(name = "id") String id) {
        // 投标供应商
        List<BiddingSupplier> biddingSupplierList = biddingSupplierService.selectByMainId(id);
        return Result.ok(biddingSupplierList);
    }


    @GetMapping(value = "/queryeValuationOfBidList")
    @RequiresPermissions("bidding#purchaseBiddingHead:list")
    public Result<?> queryeValuationOfBidList(PurchaseBiddingHead purchaseBiddingHead,
                                              @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                              @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                              HttpServletRequest req) {
        // Uses the evaluation wrapper, so only heads where the current user is a specialist and
        // the status is in evaluation or confirmation appear.
        QueryWrapper<PurchaseBiddingHead> queryWrapper = getValuationOfBidWrapper(purchaseBiddingHead,req);
        Page<PurchaseBiddingHead> page = new Page<PurchaseBiddingHead>(pageNo, pageSize);
        IPage<PurchaseBiddingHead> pageList = purchaseBiddingHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    /**
     * 评标列表页页签数量查询
     */
    @Operation(summary = "评标列表页页签数量查询", description = "评标列表页页签数量查询")
    @GetMapping(value = "/queryEvaBidTabsCount")
    @RequiresPermissions("bidding#purchaseBiddingHead:list")
    public Result<?> queryEvaBidTabsCount(PurchaseBiddingHead purchaseBiddingHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        // Reuses the evaluation wrapper, so the grouped counts cover only the three statuses that
        // wrapper allows.
        QueryWrapper<PurchaseBiddingHead> queryWrapper = getValuationOfBidWrapper(purchaseBiddingHead,req);
        queryWrapper.select("bidding_status","count(0) as participateQuantity");
        queryWrapper.groupBy("bidding_status");
        List<PurchaseBiddingHead> list = this.service.list(queryWrapper);
        // Grouping by bidding_status gives one row per status, so toMap meets no duplicate keys.
        Map<String, Long> countMap = list.stream().collect(Collectors.toMap(PurchaseBiddingHead::getBiddingStatus, PurchaseBiddingHead::getParticipateQuantity));
        Long all = 0L;
        for (Map.Entry<String, Long> entry : countMap.entrySet()) {
            // Since the wrapper already limits the statuses, the "all" total equals the sum of the
            // three status tabs when the dictionary holds all three.
            all = all + entry.getValue();
        }
        result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "biddingStatus", null, all));
        List<DictDTO> srmRectificationAppealStatus = ((BaseRpcService) SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)).queryDictItemsByCode("srmBiddingStatus", TenantContext.getTenant());
        for (DictDTO status : srmRectificationAppealStatus) {
            // Only EVA_BIDDING, CONFIRM_ING and CONFIRM_ED dictionary entries produce tabs here.
            if (BiddingStatusEnum.EVA_BIDDING.getValue().equals(status.getValue())
                    || BiddingStatusEnum.CONFIRM_ING.getValue().equals(status.getValue())
                    || BiddingStatusEnum.CONFIRM_ED.getValue().equals(status.getValue())){
                Long total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
                result.add(new CountVO(I18nUtil.translate( status.getTextI18nKey(),status.getText()), "biddingStatus",
                        status.getValue(), total));
            }
        }
        return Result.ok(result);
    }

    private QueryWrapper<PurchaseBiddingHead> getValuationOfBidWrapper(PurchaseBiddingHead purchaseBiddingHead, HttpServletRequest req ) {
        // Matches specialists on both the current user's sub-account and real name.
        LoginUserDTO currentUser = getCurrentUser();
        List<PurchaseBiddingSpecialist> list = purchaseBiddingSpecialistService.lambdaQuery()
                .eq(PurchaseBiddingSpecialist::getSubAccount, currentUser.getSubAccount())
                .eq(PurchaseBiddingSpecialist::getName,currentUser.getRealname()).list();
        List<String> collect = list.parallelStream().map(PurchaseBiddingSpecialist::getHeadId).distinct().collect(Collectors.toList());
        QueryWrapper<PurchaseBiddingHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseBiddingHead, req.getParameterMap());
        // When the user belongs to no head, a placeholder id condition is applied instead; with no
        // id condition the list would show every head.
        if(!CollectionUtils.isEmpty(list)){
            queryWrapper.lambda().in(PurchaseBiddingHead::getId, collect);
        }else{
            queryWrapper.lambda().eq(PurchaseBiddingHead::getId, "*****");
        }
        // Only heads whose bidEvaluationWay is "1" are included.
        queryWrapper.lambda().eq(PurchaseBiddingHead::getBidEvaluationWay, "1");
        List<String> listStatus = new ArrayList<>();
        listStatus.add(BiddingStatusEnum.EVA_BIDDING.getValue());
        listStatus.add(BiddingStatusEnum.CONFIRM_ED.getValue());
        listStatus.add(BiddingStatusEnum.CONFIRM_ING.getValue());
        // The status filter matches the three tabs built in queryEvaBidTabsCount.
        queryWrapper.lambda().in(PurchaseBiddingHead::getBiddingStatus, listStatus);
        return queryWrapper;
    }


    /**
     * 导出定标请示
     */
    @AutoLog(value =  "导出定标请示-导出定标请示")
    @Operation(summary = "导出定标请示", description = "导出定标请示")
    @GetMapping(value = "/exportConfirmBidXls")
    @RequiresPermissions("bidding#purchaseBiddingHead:export")
    public void exportConfirmBidXls(HttpServletRequest request,  HttpServletResponse response) {

        // id and quotaWay are read straight from the request parameters rather than bound.
        String id = request.getParameter("id");
        String quotaWay = request.getParameter("quotaWay");
        // Gathers confirmation rows, evaluation results and the tenant-scoped head, then the
        // service writes the spreadsheet to the response.
        List<BiddingSupplierVO> supplierList = biddingSupplierService.findConfirmBidList(id,true);
        List<BiddingEvaResultVO> resultList = purchaseBiddingEvaResultService.findEvaBidList(id);
        PurchaseBiddingHead biddingHead = purchaseBiddingHeadService.getOne(new QueryWrapper<PurchaseBiddingHead>().eq("id",id).eq("els_account",TenantContext.getTenant()));
        biddingSupplierService.exportConfirmBidXls(quotaWay,biddingHead,supplierList,resultList, response);
    }

    @AutoLog(value =  "查询供应商报名/投标附件信息")
    @Operation(summary = "查询供应商报名/投标附件信息", description = "查询供应商报名/投标附件信息")
    @GetMapping(value = "/queryAttachmentBySupplierAccount")
    @RequiresPermissions("bidding#purchaseBiddingHead:queryById")
    public Result<?> queryAttachmentBySupplierAccount(@RequestParam(name = "id") String id,
                                                      @RequestParam(name = "supplierAccount") String supplierAccount){

        // The service returns that supplier's sign-up and bid attachments for the given bidding.
        List<SaleBiddingAttachmentVO> attachmentVOList = purchaseBiddingHeadService.queryAttachmentBySupplierAccount(id,supplierAccount);
        return Result.ok(attachmentVOList);
    }

    @AutoLog(value = "采购招标单-复制")
    @Operation(summary = "复制", description = "复制")
    @PostMapping(value = "/copyData")
    @RequiresPermissions("bidding#purchaseBiddingHead:copyData")
    @PermissionDataOpt(businessType = "bidding", beanClass = PurchaseBiddingHeadService.class)
    public Result<?> copyData(@RequestBody PurchaseBiddingHead head) {
        // Loads the full view of the source head; its status is reset to NEW before the service
        // saves the copy.
        PurchaseBiddingHeadVO purchaseBiddingHeadVO = purchaseBiddingHeadService.queryDataById(head.getId());
        /** 设置单据状态为新建*/
        purchaseBiddingHeadVO.setBiddingStatus(BiddingStatusEnum.NEW.getValue());
        /** 入库*/
        purchaseBiddingHeadService.copyData(purchaseBiddingHeadVO);
        return commonSuccessResult(3);
    }


    @AutoLog(value = "招标-校验相同物料相同工厂")
    @Operation(summary = "招标-校验相同物料相同工厂", description = "招标-校验相同物料相同工厂")
    @PostMapping(value = "/checkEnquirySameMaterial")
    public Result<?> print(@RequestBody List<PurchaseBiddingItem> itemList){
        // Returns ok only when the service's same-material, same-factory check throws nothing.
        this.service.checkEnquirySameMaterial(itemList);
        return Result.ok();
    }


    @AutoLog(value ="开启多轮报价", busModule = "开启多轮报价")
    @Operation(summary = "开启多轮报价",  description = "开启多轮报价")
    @PostMapping(value = "/addTalkPrice")
    public Result<?> addTalkPrice(@RequestBody PurchaseBiddingHeadVO purchaseBiddingHeadPage) {

        // The service starts a new price round from the submitted view object.
        purchaseBiddingHeadService.addTalkPrice(purchaseBiddingHeadPage);
        return commonSuccessResult(3);
    }

    @AutoLog(value ="查询多轮报价记录", busModule = "查询多轮报价记录")
    @Operation(summary = "查询多轮报价记录", description = "查询多轮报价记录")
    @GetMapping(value = "/queryTalkPriceRecord")
    public Result<?> queryTalkPriceRecord(@RequestParam(name = "id") String id) {

        // Copies each round's openFlg onto every supplier row of that round; rounds with no
        // supplier rows are skipped.
        List<TalkPriceSupplierVo> talkPriceSupplierVoList = biddingSupplierService.queryTalkPriceRecord(id);
        talkPriceSupplierVoList.forEach(item -> {
            List<BiddingSupplierVO> supplierList = item.getBiddingSupplierVOList();
            if (CollectionUtil.isNotEmpty(supplierList)) {
                supplierList.forEach(x -> {
                    x.setOpenFlg(item.getOpenFlg());
                });
            }
        });
        return Result.ok(talkPriceSupplierVoList);
    }

    @AutoLog(value = "开启轮次价格", busModule = "开启轮次价格")
    @Operation(summary = "开启轮次价格", description = "开启轮次价格")
    @PostMapping(value = "/openTalkPriceRecord")
    public Result<?> openTalkPriceRecord(@RequestBody PurchaseBiddingHeadVO purchaseBiddingHeadPage) {

        // The service opens the round prices from the submitted view object.
        purchaseBiddingHeadService.openTalkPrice(purchaseBiddingHeadPage);
        return commonSuccessResult(3);
    }

}
