/*
 * Counts the to-do items that the home page and to-do list show for one company account. It covers
 * purchase- and sale-side enquiries, e-biddings and biddings, plus qualification reviews,
 * mentoring and clarification notices, tender sign-ups and sales forecasts. Most count methods
 * first let PermissionDataQueryUtil read the authorization token. They then build a query that
 * keeps the account's rows whose status column is in the given list and whose is_deleted is 0, and
 * return the row count. The tab methods instead take ready per-status counts, or build them in
 * queryTabsCount, and keep only the requested statuses with a total above zero. queryTabsCount
 * reads the tenant from TenantContext, so its caller sets the tenant first.
 */
package com.selbelor.modules.api.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.forecast.entity.SaleForecastHead;
import com.selbelor.modules.forecast.service.SaleForecastHeadService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.api.service.InquiryTodoListRpcService;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingSpecialist;
import com.selbelor.modules.bidding.entity.PurchaseMentoringHead;
import com.selbelor.modules.bidding.entity.SaleBiddingHead;
import com.selbelor.modules.bidding.entity.SaleClarificationInfo;
import com.selbelor.modules.bidding.entity.SaleMentoringHead;
import com.selbelor.modules.bidding.service.PurchaseBiddingHeadService;
import com.selbelor.modules.bidding.service.PurchaseBiddingSpecialistService;
import com.selbelor.modules.bidding.service.PurchaseMentoringHeadService;
import com.selbelor.modules.bidding.service.SaleBiddingHeadService;
import com.selbelor.modules.bidding.service.SaleClarificationInfoService;
import com.selbelor.modules.bidding.service.SaleMentoringHeadService;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.SaleEbiddingHead;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.SaleEbiddingHeadService;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.SaleEnquiryHead;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.SaleEnquiryHeadService;
import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;
import com.selbelor.modules.inquiry.qualification.service.PurchaseQualificationReviewService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSignUp;
import com.selbelor.modules.tender.supplier.service.TenderProjectSignUpService;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class InquiryTodoListSingleServiceImpl implements InquiryTodoListRpcService {

    @Resource
    private SaleForecastHeadService saleForecastHeadService;

    /**
     * The purchase enquiry head service, which countPurchaseEnquiryList counts through.
     */
    @Resource
    private PurchaseEnquiryHeadService purchaseSampleHeadService;

    @Resource
    private SaleEnquiryHeadService saleEnquiryHeadService;

    @Resource
    private SaleEbiddingHeadService saleEbiddingHeadService;

    @Resource
    private PurchaseEbiddingHeadService purchaseEbiddingHeadService;

    @Resource
    private PurchaseBiddingHeadService purchaseBiddingHeadService;
    @Resource
    private PurchaseBiddingSpecialistService purchaseBiddingSpecialistService;

    @Resource
    private SaleBiddingHeadService saleBiddingHeadService;
    @Resource
    private PurchaseQualificationReviewService purchaseQualificationReviewService;

    @Autowired
    private PermissionDataQueryUtil permissionDataQueryUtil;

    @Autowired
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private TenderProjectSignUpService tenderProjectSignUpService;
    @Autowired
    @Lazy
    private TenderProjectSupplierService supplierService;

    @Override
    public Integer countPurchaseEnquiryList(String account, List<String> enquiryStatus, String authorization) {
        // Called before any query is built, as in every count method here except the three
        // tab-count methods, which skip it.
        permissionDataQueryUtil.initPermissionData(authorization);

        // The wrapper starts from a blank entity and an empty parameter map, so every condition
        // taken from the caller's arguments is added below.
        QueryWrapper<PurchaseEnquiryHead> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseEnquiryHead(),new HashMap<>());
        // 过滤展示ALL中的数据
        String accountAll = permissionDataQueryUtil.getAccountAll(authorization);
        // A null or empty ALL account adds no principal filter, so the count then covers every
        // principal of the account.
        if (!StringUtils.isEmpty(accountAll)){
            queryWrapper.eq("purchase_principal",accountAll);
        }

        // in with a single value amounts to an equality; the same holds for is_deleted below.
        queryWrapper.in("els_account",account);
        queryWrapper.in("enquiry_status",enquiryStatus);
        queryWrapper.in("is_deleted", 0);

        int count = purchaseSampleHeadService.count(queryWrapper);
        return count;
    }

    @Override
    public Integer countSaleEnquiryList(String account, List<String> enquiryStatus, String authorization) {
        permissionDataQueryUtil.initPermissionData(authorization);

        QueryWrapper<SaleEnquiryHead> queryWrapper = QueryGenerator.initQueryWrapper(new SaleEnquiryHead(),new HashMap<>());

        // Unlike the purchase side, the sale count has no principal filter; it keeps only account,
        // status and undeleted rows.
        queryWrapper.in("els_account",account);
        queryWrapper.in("enquiry_status",enquiryStatus);
        queryWrapper.in("is_deleted", 0);

        int count = saleEnquiryHeadService.count(queryWrapper);
        return count;
    }

    @Override
    public Integer countSaleEbiddingList(String account, List<String> status, String authorization) {
        permissionDataQueryUtil.initPermissionData(authorization);

        QueryWrapper<SaleEbiddingHead> queryWrapper = QueryGenerator.initQueryWrapper(new SaleEbiddingHead(),new HashMap<>());
        queryWrapper.in("els_account",account);
        queryWrapper.in("ebidding_status",status);
        queryWrapper.in("is_deleted", 0);

        int count = saleEbiddingHeadService.count(queryWrapper);
        return count;
    }

    @Override
    public Integer countPurchaseEbiddingList(String account, List<String> enquiryStatus, String authorization) {
        permissionDataQueryUtil.initPermissionData(authorization);

        QueryWrapper<PurchaseEbiddingHead> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseEbiddingHead(),new HashMap<>());

        // 处理ALL中的数据
        String accountAll = permissionDataQueryUtil.getAccountAll(authorization);
        // Same ALL-account rule as the purchase enquiry count: a non-empty value restricts rows to
        // that purchase principal.
        if (!StringUtils.isEmpty(accountAll)){
            queryWrapper.eq("purchase_principal",accountAll);
        }

        queryWrapper.in("els_account",account);
        queryWrapper.in("ebidding_status",enquiryStatus);
        queryWrapper.in("is_deleted", 0);

        int count = purchaseEbiddingHeadService.count(queryWrapper);
        return count;
    }

    @Override
    public Integer countPurchaseBiddingList(String account, List<String> enquiryStatus, String authorization) {
        permissionDataQueryUtil.initPermissionData(authorization);
        QueryWrapper<PurchaseBiddingHead> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseBiddingHead(),new HashMap<>());

        // 处理ALL中的数据，按发布人过滤
        String accountNumber = permissionDataQueryUtil.getAccount(authorization);
        // Unlike the enquiry and e-bidding counts, this filter uses getAccount and the
        // publish_user column, so a non-empty account keeps only the biddings that user published.
        if (!StringUtils.isEmpty(accountNumber)){
            queryWrapper.eq("publish_user",accountNumber);
        }

        queryWrapper.eq("els_account",account);
        queryWrapper.in("bidding_status",enquiryStatus);
        queryWrapper.eq("is_deleted", 0);

        /*
         * 招标方标题tab点击评标，只有专家评标的才显示
         * 点击招标，只有招标项目的寻源才显示不包括项目的寻源
         */
        if(enquiryStatus.contains("3")){
            // When the status list holds "3", the count is narrowed to expert-evaluated biddings
            // (bid_evaluation_way "1") on which the current user is listed as a specialist. The
            // other statuses in the list still stay in the status filter.
            queryWrapper.eq("bid_evaluation_way", "1");
            LoginUser currentUser = SysUtil.getLoginUser();
            // Specialist rows are matched on both the user's sub-account and real name, so a row
            // whose name differs from the login user's real name is not counted.
            List<PurchaseBiddingSpecialist> specialistsList = purchaseBiddingSpecialistService.lambdaQuery().eq(
                    PurchaseBiddingSpecialist::getSubAccount, currentUser.getSubAccount()
            ).eq(PurchaseBiddingSpecialist::getName, currentUser.getRealname()).list();
            // Several specialist rows can point at one bidding, so head ids are de-duplicated;
            // rows on heads A, A and B give the id list [A, B].
            List<String> HeadIds =
                    specialistsList.parallelStream().map(PurchaseBiddingSpecialist::getHeadId).distinct().collect(Collectors.toList());
            // With no matching specialist rows, the id filter is still applied, on a fixed literal
            // id, rather than dropped. Dropping it would count every expert-evaluated bidding of
            // the account.
            if (CollectionUtil.isNotEmpty(HeadIds)) {
                queryWrapper.in("id", HeadIds);
            } else {
                // 当前无专家权限
                queryWrapper.lambda().eq(BaseEntity::getId, "*****");
            }
            return  purchaseBiddingHeadService.count(queryWrapper);

        }else {
            // Without status "3", only biddings whose create_type is "bidding" are counted,
            // leaving out the "project" ones that queryTabsCount counts.
            queryWrapper.eq("create_type","bidding");
            return  purchaseBiddingHeadService.count(queryWrapper);

        }

    }

    @Override
    public Integer countSaleBiddingList(String account, List<String> enquiryStatus, String authorization) {
        permissionDataQueryUtil.initPermissionData(authorization);

        QueryWrapper<SaleBiddingHead> queryWrapper = QueryGenerator.initQueryWrapper(new SaleBiddingHead(),new HashMap<>());
        queryWrapper.eq("els_account",account);
        queryWrapper.in("bidding_status",enquiryStatus);
        queryWrapper.eq("is_deleted", 0);

        int count = saleBiddingHeadService.count(queryWrapper);
        return count;
    }
    @Override
    public Integer countPurchaseQualificationList(String account, List<String> status, String authorization) {
        permissionDataQueryUtil.initPermissionData(authorization);

        QueryWrapper<PurchaseQualificationReview> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseQualificationReview(),new HashMap<>());
        queryWrapper.in("els_account",account);
        queryWrapper.in("review_status",status);
        queryWrapper.in("is_deleted", 0);

        int count = purchaseQualificationReviewService.count(queryWrapper);
        return count;
    }

    /**
     * 标准项目-采购方项目查询所有项目子包
     */
    @Override
    public List<CountVO> countPurchaseTenderProjectSubpackageList(String elsAccount, List<String> standardStatustList, String authorization) {

        // The user name read from the token is the only part of the authorization used here; the
        // second filter passed to the subpackage service is left null.
        String name = permissionDataQueryUtil.getName(authorization);
        // 采购方查询所有状态数量
        List<CountVO> countVOList = subpackageInfoService.queryTabsCountByHomePage(elsAccount, null,name);

        // Keeps an entry only when its value is one of the requested statuses and its total is
        // positive. For example, counts of {"1":3, "2":0} with the list ["1","2"] return only the
        // "1" entry.
        return countVOList.stream()
                .filter(countVO -> standardStatustList.contains(countVO.getValue()) && countVO.getTotal() > 0)
                .collect(Collectors.toList());
    }

    /**
     * 标准项目-供应商项目查询所有项目子包
     */
    @Override
    public List<CountVO> countSaleTenderProjectSubpackageList(String elsAccount, List<String> standardStatustList, String authorization) {
        // Only the account is passed on. The status list is applied afterwards by the same filter
        // as the purchase tab counts, and the authorization is not used.
        List<CountVO> countVOList = supplierService.queryTabsCount(elsAccount);
        return countVOList.stream()
                .filter(countVO -> standardStatustList.contains(countVO.getValue()) && countVO.getTotal() > 0)
                .collect(Collectors.toList());
    }

    /**
     * 寻源项目-采购方项目查询所有项目子包
     */
    @Override
    public List<CountVO> countPurchaseBiddingProjectSubpackageList(String elsAccount, List<String> biddingStatus, String authorization) {

        // 设置租户
        TenantContext.setTenant(elsAccount);
        // 寻源所有待办数量
        List<CountVO> countVOList = queryTabsCount();
        // queryTabsCount reads the tenant set just above for its dictionary lookup. Its "all"
        // entry carries a null value, so it survives this filter only if the status list contains
        // null. For statuses {"1":2,"4":3} and the list ["4"], only the "4" entry with total 3 is
        // returned.
        return countVOList.stream()
                .filter(countVO -> biddingStatus.contains(countVO.getValue()) && countVO.getTotal() > 0)
                .collect(Collectors.toList());
    }


    /**
     * 寻源项目-给首页提供统计数量
     */
    public List<CountVO> queryTabsCount() {
        // Builds one CountVO per bidding status of project-created biddings for the current
        // tenant, led by an "all" entry that sums them. Labels and order come from the
        // srmBiddingStatus dictionary, and statuses with no rows get no entry.
        List<CountVO> result = new ArrayList<>();
        // 寻源状态列表
        QueryWrapper<PurchaseBiddingHead> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseBiddingHead(), new HashMap<>());
        queryWrapper.eq("create_type", "project");
        // count(0) is aliased to participateQuantity, so each grouped row maps back onto a
        // PurchaseBiddingHead that carries its status and its count in that property.
        queryWrapper.select("bidding_status", "count(0) as participateQuantity");
        queryWrapper.groupBy("bidding_status");
        List<PurchaseBiddingHead> list = purchaseBiddingHeadService.list(queryWrapper);

        // 寻源状态与对应寻源数
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseBiddingHead::getBiddingStatus, PurchaseBiddingHead::getParticipateQuantity));
        // 计算全部的寻源数量
        Integer all = 0;
        // group by makes each status appear once, so toMap above meets no duplicate keys; summing
        // {"1":2,"4":3} gives an all-count of 5.
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // 全部的寻源数量
        result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "biddingStatus", null, all));
        // The result follows the dictionary's order. A status that has rows but is not in the
        // dictionary still counts toward the total above, but gets no entry of its own.
        List<DictDTO> srmRectificationAppealStatus = invokeBaseRpcService.queryDictItemsByCode("srmBiddingStatus", TenantContext.getTenant());
        for (DictDTO status : srmRectificationAppealStatus) {
            if (countMap.get(status.getValue()) == null) {
                continue;
            }
            // countMap.get cannot return null here, because the check above skipped such statuses.
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "biddingStatus", status.getValue(), countMap.get(status.getValue())));
        }
        return result;
    }


    @Override
    public Integer countPurchaseMentoringHeadList(String elsAccount, List<String> status, String authorization) {
        permissionDataQueryUtil.initPermissionData(authorization);

        // The mentoring service is looked up from the Spring context on each call rather than
        // injected. A plain QueryWrapper is used, so QueryGenerator adds nothing to this query.
        PurchaseMentoringHeadService purchaseMentoringHeadService = SpringContextUtils.getBean(PurchaseMentoringHeadService.class);
        QueryWrapper<PurchaseMentoringHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account",elsAccount);
        queryWrapper.in("view_status",status);
        queryWrapper.eq("is_deleted", 0);

        return purchaseMentoringHeadService.count(queryWrapper);
    }

    @Override
    public Integer countSaleClarificationInfoListList(String elsAccount, List<String> status, String authorization) {
        permissionDataQueryUtil.initPermissionData(authorization);

        // Same pattern as the purchase mentoring count: the bean is fetched per call and
        // view_status is matched against the list.
        SaleClarificationInfoService saleClarificationInfoService =  SpringContextUtils.getBean(SaleClarificationInfoService.class);
        QueryWrapper<SaleClarificationInfo> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account",elsAccount);
        queryWrapper.in("view_status",status);
        queryWrapper.eq("is_deleted", 0);

        return saleClarificationInfoService.count(queryWrapper);
    }

    @Override
    public Integer countSaleMentoringHeadList(String elsAccount, List<String> status, String authorization) {
        permissionDataQueryUtil.initPermissionData(authorization);

        SaleMentoringHeadService saleMentoringHeadService =  SpringContextUtils.getBean(SaleMentoringHeadService.class);
        QueryWrapper<SaleMentoringHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account",elsAccount);
        // The sale side matches submit_status, not view_status.
        queryWrapper.in("submit_status",status);
        queryWrapper.eq("is_deleted", 0);

        return saleMentoringHeadService.count(queryWrapper);
    }

    @Override
    public Integer countTenderProjectSignUpList(String elsAccount, List<String> status, String authorization) {
        permissionDataQueryUtil.initPermissionData(authorization);
        // Sign-ups are counted on their status column and the account, with no status-specific
        // narrowing.
        QueryWrapper<TenderProjectSignUp> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("status",status);
        queryWrapper.eq("els_account",elsAccount);
        queryWrapper.eq("is_deleted", 0);
        return tenderProjectSignUpService.count(queryWrapper);
    }
 
    @Override
    public Integer countSaleForecastSheetList(String elsAccount, List<String> status, String authorization) {
        permissionDataQueryUtil.initPermissionData(authorization);
        // The to-do list asks for the supplier's forecast sheets still to confirm (filter confirm).
        QueryWrapper<SaleForecastHead> queryWrapper = new QueryWrapper<>();
        // The status list is matched against is_confirm, so callers pass confirm-flag values
        // rather than document statuses.
        queryWrapper.in("is_confirm", status);
        queryWrapper.eq("els_account", elsAccount);
        queryWrapper.eq("is_deleted", 0);
        return saleForecastHeadService.count(queryWrapper);
    }
 }
