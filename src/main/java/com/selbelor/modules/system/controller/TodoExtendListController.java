package com.selbelor.modules.system.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.alliance.entity.MyGoodsHead;
import com.selbelor.modules.alliance.service.MyGoodsHeadService;
import com.selbelor.modules.companystore.entity.CompanyStoreHead;
import com.selbelor.modules.companystore.service.CompanyStoreHeadService;
import com.selbelor.modules.enterpriseorgan.controller.ElsTopManEnterpriseOrganHeadController;
import com.selbelor.modules.enterpriseorgan.entity.ElsTopManEnterpriseOrganHeadQueryVo;
import com.selbelor.modules.enterpriseresource.controller.EnterpriseBilibiliTopManController;
import com.selbelor.modules.enterpriseresource.controller.EnterpriseBlogTopManController;
import com.selbelor.modules.enterpriseresource.controller.EnterpriseDyTopManController;
import com.selbelor.modules.enterpriseresource.controller.EnterpriseKsTopManController;
import com.selbelor.modules.enterpriseresource.controller.EnterpriseRedBookTopManController;
import com.selbelor.modules.enterpriseresource.controller.EnterpriseZhiHuTopManController;
import com.selbelor.modules.enterpriseresource.dto.BilibiliTopManDTO;
import com.selbelor.modules.enterpriseresource.dto.BlogTopManDTO;
import com.selbelor.modules.enterpriseresource.dto.RedBookTopManDTO;
import com.selbelor.modules.enterpriseresource.dto.ZhiHuTopManDTO;
import com.selbelor.modules.enterpriseresource.vo.EnterpriseKsTopManVO;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.weboption.RequestOptionVO;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentManageHead;
import com.selbelor.modules.purchasercooperation.service.PurchaserTalentManageHeadService;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentManageHead;
import com.selbelor.modules.suppliercooperation.service.SupplierTalentManageHeadService;
import com.selbelor.modules.system.util.PermissionDataExtendUtil;
import com.selbelor.modules.system.vo.TodoCountInfoVO;
import com.selbelor.modules.system.vo.TodoTypeEnum;
import com.selbelor.modules.todo.vo.TodoStatusVO;
import com.selbelor.modules.topman.controller.VideoNumTopmanController;
import com.selbelor.modules.topman.vo.VideoNumRequestParamVO;
import com.selbelor.modules.touch.entity.TopManMsgRecord;
import com.selbelor.modules.touch.service.TopManMsgRecordService;
import com.google.common.collect.Maps;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.compress.utils.Lists;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "首页待办事项")
@RestController
@RequestMapping("/base/todoExtend")
public class TodoExtendListController {
    private static final Logger log = LoggerFactory.getLogger(TodoExtendListController.class);
    @Autowired
    private TopManMsgRecordService topManMsgRecordService;

    /**
     * Called at the start of every QueryWrapper-based counter, with a key that combines tenant,
     * sub-account and business type.
     */
    @Autowired
    private PermissionDataExtendUtil permissionDataQueryUtil;
    @Resource
    private AccountRpcService accountRpcService;
    @Autowired
    private PurchaserTalentManageHeadService manageHeadService;
    /**
     * The controllers injected here and below are called directly as plain beans by getOrgTopMan
     * and getOrgNum. Only the page total inside each returned Result is used.
     */
    @Autowired
    private EnterpriseDyTopManController enterpriseDyTopManController;
    @Autowired
    private EnterpriseKsTopManController enterpriseKsTopManController;
    @Autowired
    private VideoNumTopmanController videoNumTopmanController;
    @Autowired
    private EnterpriseRedBookTopManController enterpriseRedBookTopManController;
    @Autowired
    private EnterpriseBilibiliTopManController enterpriseBilibiliTopManController;
    @Autowired
    private EnterpriseBlogTopManController enterpriseBlogTopManController;
    @Autowired
    private EnterpriseZhiHuTopManController enterpriseZhiHuTopManController;
    @Autowired
    private ElsTopManEnterpriseOrganHeadController elsTopManEnterpriseOrganHeadController;
    @Autowired
    private CompanyStoreHeadService companyStoreHeadService;
    @Autowired
    private MyGoodsHeadService myGoodsHeadService;
    @Autowired
    private SupplierTalentManageHeadService supplierTalentManageHeadService;

    @ApiOperation(value = "获取首页待办事项统计", notes = "获取首页待办事项统计")
    @PostMapping(value = "/getTodoCountList")
    public Result<?> getTodoCountList(HttpServletRequest req) {
//        先获取权限信息
        List<PermissionDTO> filterPermissionDTOList = processPermissionTodoList();
        // With no matching permissions the endpoint returns a null body instead of an empty
        // Result.ok list.
        if (filterPermissionDTOList == null || filterPermissionDTOList.size() == 0) {
            return null;
        }
        // 循环获取待办事项信息【每个待办类型都要单独处理】
        List<TodoCountInfoVO> list = Lists.newArrayList();
        for (PermissionDTO permissionDTO : filterPermissionDTOList) {
            // One VO per kept permission, so a URL that appears twice in the permission list
            // yields two entries.
            TodoCountInfoVO todoCountInfoVO = processTodoInfo(permissionDTO);
            list.add(todoCountInfoVO);
        }
//        排序操作
        list = list.stream().sorted(Comparator.comparing(TodoCountInfoVO::getCountNumber)).collect(Collectors.toList());
        return Result.ok(list);
    }


    /**
     * @function 首页待办事项
     * @param req
     * @param statusCode
     * @return
     */
    @ApiOperation(value = "获取首页待办事项统计", notes = "获取首页待办事项统计")
    @GetMapping(value = "/getTodoCount")
    public Result<?> getTodoCount(HttpServletRequest req,@RequestParam(value = "statusCode") String statusCode) {
        // An unknown code falls through the empty default, so the response is Result.ok(0). A
        // missing statusCode is rejected by Spring before this method runs, because the request
        // parameter is required by default.
        int num = 0;
        switch (statusCode) {
            case "ORG_TOPMAN": // topman待办
                // The two organisation counters return long totals, which are narrowed to int
                // here.
                num = (int)getOrgTopMan();
                break;
            case "ORG_ORG": // 机构待办
                num = (int)getOrgNum(req);
                break;
            case "COOL_NEW": // 新申请
                num = getCoolNew();
                break;
            case "COOL_ING": // 服务中
                num = getCoolIng();
                break;

            case "COOL_MANAGER_ING": //执行中(智人)
                num = getCoolManagerIng();
                break;

            case "COOL_MANAGER_COMPLETE": // 已完成 (智人)
                num = getCoolManagerComplete();
                break;

            case "SHOP_AUTH": // 授权店铺
                num = getShopAuth();
                break;

            case "SQUARE_RELATION": // 关联关系
                num = getShopSquareRelation();
                break;

            case "SQUARE_PUT": // 已投放链接
                num = getShopSquarePut();
                break;

            case "TOUCH_ALL": // 全部触达
                num = getTouchAll();
                break;

            case "TOUCH_MY": // 我的触达
                num = getTouchMy();
                break;

            case "SHOP_ADMIN":// 管理信息
                num = getShopAdmin();
                break;
            default:
        }
        return Result.ok(num);
    }
//智人协作待办-已完成
    private int getCoolManagerComplete() {
        // Tenant id read from the thread's TenantContext. The count is limited to that tenant's
        // rows.
        String elsAccount=TenantContext.getTenant();
        // 初始化子账号过滤条件
        permissionDataQueryUtil.initPermissionData(getAccountBusinessType("cooperativeExtension"));
        // Given a blank entity and an empty parameter map. The tenant, status and deletion filters
        // below are added to whatever wrapper it returns.
        QueryWrapper<SupplierTalentManageHead> queryWrapper = QueryGenerator.initQueryWrapper(new SupplierTalentManageHead(), new HashMap<String, String[]>());
        queryWrapper.eq("els_account", elsAccount);
        // Status "2" is counted here and "1" in getCoolManagerIng. Otherwise the two queries are
        // identical.
        queryWrapper.eq("cooperate_bill_status", "2");
        queryWrapper.eq("is_deleted", 0);
        return supplierTalentManageHeadService.count(queryWrapper);
    }
//智人协作待办-实施中
    private int getCoolManagerIng() {
        String elsAccount=TenantContext.getTenant();
        // 初始化子账号过滤条件
        permissionDataQueryUtil.initPermissionData(getAccountBusinessType("cooperativeExtension"));
        QueryWrapper<SupplierTalentManageHead> queryWrapper = QueryGenerator.initQueryWrapper(new SupplierTalentManageHead(), new HashMap<String, String[]>());
        queryWrapper.eq("els_account", elsAccount);
        queryWrapper.eq("cooperate_bill_status", "1");
        queryWrapper.eq("is_deleted", 0);

        return supplierTalentManageHeadService.count(queryWrapper);
    }

//    店铺激励联盟待办-关联关系
    private int getShopSquareRelation() {
        String elsAccount=TenantContext.getTenant();
        // 初始化子账号过滤条件
        permissionDataQueryUtil.initPermissionData(getAccountBusinessType("promotionAlliance"));
        QueryWrapper<MyGoodsHead> queryWrapper = QueryGenerator.initQueryWrapper(new MyGoodsHead(), new HashMap<String, String[]>());
        // Only the topman_num column is fetched, because the result is summed rather than shown.
        queryWrapper.select("topman_num");
        queryWrapper.eq("els_account", elsAccount);
        queryWrapper.eq("goods_status", "1");
        queryWrapper.eq("is_deleted", 0);
        List<MyGoodsHead> goodsList = myGoodsHeadService.list(queryWrapper);
        int topmanNum = 0;
        if (CollUtil.isNotEmpty(goodsList)) {
            // Null rows and blank values are dropped, and changeInt turns unparsable text into 0.
            // For topman_num values "3", "", "x" and "4", the sum is 3 + 0 + 4 = 7.
            topmanNum = goodsList.stream().filter(x -> x != null && StrUtil.isNotBlank(x.getTopmanNum()))
                    .mapToInt(x -> changeInt(x.getTopmanNum())).sum();
        }
        return topmanNum;
    }

    // 店铺激励联盟待办-我的广场
    private int getShopSquarePut() {
        String elsAccount=TenantContext.getTenant();
        // 初始化子账号过滤条件
        permissionDataQueryUtil.initPermissionData(getAccountBusinessType("promotionAlliance"));
        QueryWrapper<MyGoodsHead> queryWrapper = QueryGenerator.initQueryWrapper(new MyGoodsHead(), new HashMap<String, String[]>());
        queryWrapper.select("topman_num");
        queryWrapper.eq("els_account", elsAccount);
        queryWrapper.eq("goods_status", "1");
        queryWrapper.eq("is_deleted", 0);
        // Same filters as getShopSquareRelation. Here the result is the number of matching goods
        // rows, not the sum of their topman_num values.
        List<MyGoodsHead> goodsList = myGoodsHeadService.list(queryWrapper);
        return goodsList.size();
    }

    // 店铺待办-管理信息
    private int getShopAdmin() {
        String elsAccount=TenantContext.getTenant();
        // 初始化子账号过滤条件
        permissionDataQueryUtil.initPermissionData(getAccountBusinessType("companyStore"));
        QueryWrapper<CompanyStoreHead> queryWrapper = QueryGenerator.initQueryWrapper(new CompanyStoreHead(), new HashMap<String, String[]>());
        queryWrapper.eq("els_account", elsAccount);
        // data_type "2" is counted here and "1" in getShopAuth, both on company store heads of the
        // current tenant.
        queryWrapper.eq("data_type", "2");
        queryWrapper.eq("is_deleted", 0);
        return companyStoreHeadService.count(queryWrapper);
    }

    // 店铺待办-授权信息
    private int getShopAuth() {
        String elsAccount=TenantContext.getTenant();
        // 初始化子账号过滤条件
        permissionDataQueryUtil.initPermissionData(getAccountBusinessType("companyStore"));
        QueryWrapper<CompanyStoreHead> queryWrapper = QueryGenerator.initQueryWrapper(new CompanyStoreHead(), new HashMap<String, String[]>());
        queryWrapper.eq("els_account", elsAccount);
        queryWrapper.eq("data_type", "1");
        queryWrapper.eq("is_deleted", 0);
        return companyStoreHeadService.count(queryWrapper);
    }


    //达人2.0 机构管理待办
    private long getOrgNum(HttpServletRequest req) {
        String elsAccount=TenantContext.getTenant();
        ElsTopManEnterpriseOrganHeadQueryVo elsTopManEnterpriseOrganHeadQueryVo= new ElsTopManEnterpriseOrganHeadQueryVo();
        elsTopManEnterpriseOrganHeadQueryVo.setPlatform("1");
        elsTopManEnterpriseOrganHeadQueryVo.setElsAccount(elsAccount);
        // Page 1 with size 1 fetches almost no rows, but the Page total still gives the full match
        // count for platform "1".
        Page dp=(Page) elsTopManEnterpriseOrganHeadController.attractPagelist(elsTopManEnterpriseOrganHeadQueryVo,1,1,req).getResult();
        long m=dp.getTotal();
        TodoStatusVO org=new TodoStatusVO();
        org.setName("机构");
        ElsTopManEnterpriseOrganHeadQueryVo rbqo= new ElsTopManEnterpriseOrganHeadQueryVo();
        rbqo.setPlatform("3");
        rbqo.setElsAccount(elsAccount);
        // Platform "3" is read through queryPageList instead of attractPagelist. The two totals
        // are added together, so 5 and 2 give 7.
        Page rp=(Page) elsTopManEnterpriseOrganHeadController.queryPageList(rbqo,1,1,req).getResult();
        m=m+rp.getTotal();
        return m;
    }

    // 达人2.0 待办
    private long getOrgTopMan() {

        // Each block below builds a request whose filter carries one platform type code, and where
        // set an empty screen item. It calls that source's list endpoint, casts the result to
        // IPage and adds its total to the running sum.
        SimplePostRequestParam<RequestOptionVO> topManDto = new SimplePostRequestParam();
        RequestOptionVO requestOptionVO = new RequestOptionVO();
        requestOptionVO.setPlatformType("1");
        requestOptionVO.setScreenItem(Maps.newHashMap());
        topManDto.setFilterInfo(requestOptionVO);
        Result<?> dy=enterpriseDyTopManController.listDyAll(topManDto);
        IPage iPage=(IPage) dy.getResult();
        // The running total starts from the first source's count. Each later source's total is
        // added in turn and logged before the method returns the sum.
        long all = iPage.getTotal();
        log.info("抖音达人数量:{}",all);

        SimplePostRequestParam<EnterpriseKsTopManVO> ks = new SimplePostRequestParam<>();
        EnterpriseKsTopManVO ksTopManVO=new EnterpriseKsTopManVO();
        ksTopManVO.setPlatformType("2");
        ksTopManVO.setScreenItem(new EnterpriseKsTopManVO.ScreenItem());
        ks.setFilterInfo(ksTopManVO);
        IPage iPageks=(IPage) enterpriseKsTopManController.listKsAll(ks).getResult();
        all += iPageks.getTotal();
        log.info("快手达人数量:{}",iPageks.getTotal());

        SimplePostRequestParam<VideoNumRequestParamVO> s = new SimplePostRequestParam<>();
        VideoNumRequestParamVO videoNumRequestParamVO = new VideoNumRequestParamVO();
        videoNumRequestParamVO.setPlatformType("7");
        videoNumRequestParamVO.setTaskType("enterpriseTopMan");
        s.setFilterInfo(videoNumRequestParamVO);
        // Only this call is wrapped. Any exception from it is rethrown as an unchecked
        // RuntimeException, which ends the whole count.
        try {
            IPage vp =(IPage) videoNumTopmanController.listAll(s).getResult();
            all += vp.getTotal();
            log.info("视频号达人数量:{}",vp.getTotal());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        SimplePostRequestParam<RedBookTopManDTO> rbq=new SimplePostRequestParam<>();
        RedBookTopManDTO redBookTopManDTO = new RedBookTopManDTO();
        redBookTopManDTO.setPlatformType("3");
        redBookTopManDTO.setTaskType("allTopMan");
        redBookTopManDTO.setScreenItem(new RedBookTopManDTO.ScreenItem());
        rbq.setFilterInfo(redBookTopManDTO);
        IPage rb=(IPage) enterpriseRedBookTopManController.listRbAll(rbq).getResult();
        all += rb.getTotal();
        log.info("小红书达人数量:{}",rb.getTotal());

        SimplePostRequestParam<BilibiliTopManDTO> bi=new SimplePostRequestParam<>();
        BilibiliTopManDTO bilibiliTopManDTO = new BilibiliTopManDTO();
        bilibiliTopManDTO.setPlatformType("4");
        bilibiliTopManDTO.setTaskType("allTopMan");
        bilibiliTopManDTO.setScreenItem(new BilibiliTopManDTO.ScreenItem());
        bi.setFilterInfo(bilibiliTopManDTO);
        IPage b=(IPage) enterpriseBilibiliTopManController.listBilibiliAll(bi).getResult();
        all += b.getTotal();
        log.info("B站达人数量:{}",b.getTotal());

        SimplePostRequestParam<BlogTopManDTO> blog=new SimplePostRequestParam<>();
        BlogTopManDTO blogTopManDTO = new BlogTopManDTO();
        blogTopManDTO.setPlatformType("5");
        blogTopManDTO.setTaskType("allTopMan");
        blogTopManDTO.setScreenItem(new BlogTopManDTO.ScreenItem());
        blog.setFilterInfo(blogTopManDTO);
        IPage be=(IPage) enterpriseBlogTopManController.listBlogAll(blog).getResult();
        all += be.getTotal();
        log.info("微博达人数量:{}",be.getTotal());

        SimplePostRequestParam<ZhiHuTopManDTO> zhihu=new SimplePostRequestParam<>();
        ZhiHuTopManDTO zhiHuTopManDTO = new ZhiHuTopManDTO();
        zhiHuTopManDTO.setPlatformType("6");
        zhiHuTopManDTO.setTaskType("allTopMan");
        zhiHuTopManDTO.setScreenItem(new ZhiHuTopManDTO.ScreenItem());
        zhihu.setFilterInfo(zhiHuTopManDTO);
        IPage ze=(IPage) enterpriseZhiHuTopManController.listZhiHuTopManDTOAll(zhihu).getResult();
        all += ze.getTotal();
        log.info("知乎达人数量:{}",ze.getTotal());

        return all;
    }

    //执行中
    private int getCoolIng() {
        permissionDataQueryUtil.initPermissionData(getAccountBusinessType("talentMsg"));
        QueryWrapper<PurchaserTalentManageHead> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaserTalentManageHead(), new HashMap<String, String[]>());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.eq("is_deleted", 0);
        // Status is compared as the integer 1 here and 0 in getCoolNew, both on purchaser talent
        // manage heads.
        queryWrapper.eq("cooperate_bill_status", 1);
        return manageHeadService.count(queryWrapper);
    }

    //达人协作 新申请
    private int getCoolNew() {
        permissionDataQueryUtil.initPermissionData(getAccountBusinessType("talentMsg"));
        QueryWrapper<PurchaserTalentManageHead> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaserTalentManageHead(), new HashMap<String, String[]>());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.eq("is_deleted", 0);
        queryWrapper.eq("cooperate_bill_status", 0);
        return manageHeadService.count(queryWrapper);
    }

    private int getTouchAll() {
        // Uses the same talentMsg key as the collaboration counters. It counts every non-deleted
        // message record of the tenant.
        permissionDataQueryUtil.initPermissionData(getAccountBusinessType("talentMsg"));
        QueryWrapper<TopManMsgRecord> queryWrapper = QueryGenerator.initQueryWrapper(new TopManMsgRecord(), new HashMap<String, String[]>());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.eq("is_deleted", 0);
        return topManMsgRecordService.count(queryWrapper);
    }

    private int getTouchMy() {
        // The current login user's sub-account is added as a further filter, so this count is the
        // subset of getTouchAll that belongs to the caller.
        LoginUser user = SysUtil.getLoginUser();
        permissionDataQueryUtil.initPermissionData(getAccountBusinessType("talentMsg"));
        QueryWrapper<TopManMsgRecord> queryWrapper = QueryGenerator.initQueryWrapper(new TopManMsgRecord(), new HashMap<String, String[]>());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.eq("is_deleted", 0);
        queryWrapper.eq("sub_account", user.getSubAccount());
        return topManMsgRecordService.count(queryWrapper);
    }

    /**
     * Builds "tenant_subAccount-businessType". For tenant 100, sub-account a and type talentMsg,
     * the key is "100_a-talentMsg". A blank business type gives null. A null tenant becomes the
     * text "null" through String.valueOf.
     */
    private String getAccountBusinessType(String businessType) {
        String accountBusinessType = null;
        if (StringUtils.isNotBlank(businessType)) {
            accountBusinessType = new StringBuilder(String.valueOf(TenantContext.getTenant())).append("_").append(SysUtil.getLoginUser().getSubAccount()).append("-").append(businessType).toString();
        }
        return accountBusinessType;
    }

    /**
     * Returns 0 for blank or unparsable text: "12" gives 12, while "abc" and " 5" both give 0,
     * because Integer.valueOf does not trim spaces.
     */
    private Integer changeInt(String topmanNum) {
        if (StrUtil.isBlank(topmanNum)) {
            return 0;
        }
        try {
            return Integer.valueOf(topmanNum);
        } catch (Exception e) {
            return 0;
        }
    }

    private TodoCountInfoVO processTodoInfo(PermissionDTO permissionDTO) {
        TodoCountInfoVO vo = new TodoCountInfoVO();
        // 根据url得到相关模块信息
        TodoTypeEnum todoTypeEnum = TodoTypeEnum.getByUrl(permissionDTO.getUrl());
        vo.setModuleName(todoTypeEnum.getModuleName());
        // The sort value is stored in countNumber, and getTodoCountList orders the list by this
        // field.
        vo.setCountNumber(todoTypeEnum.getSort());
        vo.setIcon(permissionDTO.getIcon());
        vo.setCode(todoTypeEnum.getCode());
        vo.setPageRoute(permissionDTO.getUrl());
        vo.setStatusList(todoTypeEnum.getStatusList());
        return vo;
    }

    /**
     * Builds the account key as "tenant_subAccount", for example "100_a", without the
     * business-type suffix used by getAccountBusinessType.
     */
    private List<PermissionDTO> processPermissionTodoList() {
        // 获取所有权限
        String account = new StringBuilder(String.valueOf(TenantContext.getTenant())).append("_").append(SysUtil.getLoginUser().getSubAccount()).toString();
        List<PermissionDTO> permissionDTOList = accountRpcService.selectAccountPermission(account);
        // An empty or null RPC result makes the caller return null.
        if (permissionDTOList == null || permissionDTOList.size() == 0) {
            return null;
        }
        /***********
         * 所需数据：
         *   1.首页模块名称
         *   2.首页模块排序值
         *   3.首页模块数量
         *   4.模块路由
         *   5.模块子统计key
         *   6.模块子statusCode
         *
         */
        // 获取的权限集合
        List<PermissionDTO> filterPermissionDTOList = new ArrayList<>();
        List<String> allTodoTypeList = TodoTypeEnum.getAllTodoTypeList();
        for (String todoType : allTodoTypeList) {
            for (PermissionDTO permissionDTO : permissionDTOList) {
                // equals returns false for a null argument, so every kept permission has a
                // non-null URL and the sort below never compares a null key.
                if (todoType.equals(permissionDTO.getUrl())) {
                    filterPermissionDTOList.add(permissionDTO);
                }
            }
        }
//        排序操作
        filterPermissionDTOList = filterPermissionDTOList.parallelStream().sorted(Comparator.comparing(PermissionDTO::getUrl)).collect(Collectors.toList());
        return filterPermissionDTOList;
    }

}
