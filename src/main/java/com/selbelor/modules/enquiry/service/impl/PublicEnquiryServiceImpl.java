/*
 * Publishes buyer enquiries as notices, pushes public ones to an external quotation platform, and
 * turns that platform's quotes back into supplier registrations and sale-side quotes.
 * publishNotice sends the notices and calls publishToJuTongBao. That method stores the returned
 * buyOfferId on the head and schedules a one-shot job whose parameter carries the keys
 * jutongbaoQuote reads (id, corpid, buyofferId, businessType, elsAccount). jutongbaoQuote then
 * finds or registers each new quoting supplier and runs apply under that supplier's tenant.
 * Finally it fills that supplier's sale enquiry rows. TenantContext is thread-bound state shared
 * by every method here, and they switch it between buyer and supplier accounts, so the order of
 * calls decides which tenant each query runs under.
 */
package com.selbelor.modules.enquiry.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.UUIDGenerator;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.service.ElsTenantRpcService;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.ElsInitialTableRpcService;
import com.selbelor.modules.base.api.service.ElsTaxRpcService;
import com.selbelor.modules.base.api.service.FileRpcService;
import com.selbelor.modules.base.api.service.IpaasConfigApiRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentDemandRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.bidding.enumerate.StageTypeEnum;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.entity.SaleEnquiryHead;
import com.selbelor.modules.enquiry.entity.SaleEnquiryItem;
import com.selbelor.modules.enquiry.enumerate.EnquiryScopeEnum;
import com.selbelor.modules.inquiry.api.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.job.utils.EnquiryJobUtil;
import com.selbelor.modules.enquiry.mapper.PurchaseEnquiryHeadMapper;
import com.selbelor.modules.enquiry.mapper.PurchaseEnquiryItemMapper;
import com.selbelor.modules.enquiry.service.EnquirySupplierListService;
import com.selbelor.modules.enquiry.service.PublicEnquiryService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.SaleEnquiryHeadService;
import com.selbelor.modules.enquiry.service.SaleEnquiryItemService;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.inquiry.enumerate.QualificationReviewEnum;
import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;
import com.selbelor.modules.inquiry.qualification.enumerate.ReviewStatusEnum;
import com.selbelor.modules.inquiry.qualification.enumerate.SourceTypeEnum;
import com.selbelor.modules.inquiry.qualification.service.PurchaseQualificationReviewService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMessageRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.inquiry.service.PublicInquiryService;
import com.selbelor.modules.inquiry.vo.PublicInquiryVO;
import com.selbelor.modules.job.api.dto.QuartzJobDTO;
import com.selbelor.modules.notice.api.dto.PurchaseNoticeDTO;
import com.selbelor.modules.notice.api.enumerate.NoticeScopeEnum;
import com.selbelor.modules.supplier.api.dto.RegisterDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierEnterpriseInfoRegisterRpcService;
import com.google.common.collect.Lists;

import javax.annotation.Resource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Serves both as the enquiry-side PublicEnquiryService and as a PublicInquiryService, so
 * jutongbaoQuote can reach apply through SourceTypeEnum.getPublicService like any other source
 * type.
 */
@Slf4j
@Service
public class PublicEnquiryServiceImpl extends BaseServiceImpl<PurchaseEnquiryHeadMapper, PurchaseEnquiryHead> implements PublicEnquiryService, PublicInquiryService {

    /**
     * Read during field initialization through SpringContextUtils, so the StaticConfig bean must
     * already be available when this bean is constructed; address is the base URL for the
     * registration link built in publishToJuTongBao.
     */
    Map<String, String> config = SpringContextUtils.getBean(StaticConfig.class).getConfig();
    private String address = config.get("service.address");

    @Resource
    private PurchaseEnquiryItemMapper purchaseEnquiryItemMapper;

    @Autowired
    private PurchaseEnquiryHeadService purchaseEnquiryHeadService;

    @Autowired
    private SaleEnquiryHeadService saleEnquiryHeadService;

    @Autowired
    private SaleEnquiryItemService saleEnquiryItemService;

    @Autowired
    private EnquirySupplierListService supplierService;

    @Autowired
    private PurchaseQualificationReviewService reviewService;

    @Resource
    private InquiryInvokeMessageRpcService inquiryInvokeMessageRpcService;

    @Resource
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;

    /**
     * Publishes the buyer enquiry and then quotes it straight away on the supplier side, all
     * inside one transaction that rolls back on a RuntimeException.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void B2BQuote(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> itemList, List <EnquirySupplierList> supplierList) {
        // 报价中的询价单先删除原有的询价行
        if (EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus())) {
            // Only a head already in quoting status has its stored rows deleted before
            // republishing, so the rows passed in are not stacked onto the old ones; heads in
            // other statuses keep their rows.
            purchaseEnquiryItemMapper.deleteByMainId(dbHead.getId());
        }
        // The tenant is set to the buyer account before the login user is read and the enquiry is
        // published, so those steps run as the buyer.
        TenantContext.setTenant(dbHead.getElsAccount());
        LoginUser user = SysUtil.getLoginUser();
        dbHead.setEnquiryStatus(EnquiryStatusEnum.QUOTING.getValue());
        purchaseEnquiryHeadService.publishEnquiry(dbHead, itemList, supplierList, new ArrayList<>(), user.getEnterpriseName(), user, true);
        // 切换到供应商租户进行报价
        String toElsAccount = supplierList.get(0).getToElsAccount();
        TenantContext.setTenant(toElsAccount);
        LambdaQueryWrapper<SaleEnquiryHead> queryWrapper = new LambdaQueryWrapper<>();
        // The sale head is matched by its relation to the purchase head id plus the supplier
        // account, under the supplier tenant just set; getOne expects a single match.
        queryWrapper.eq(SaleEnquiryHead::getRelationId, dbHead.getId()).eq(SaleEnquiryHead::getElsAccount, toElsAccount);
        SaleEnquiryHead saleHead = saleEnquiryHeadService.getOne(queryWrapper);
        List<SaleEnquiryItem> saleItemList = saleEnquiryItemService.selectByMainId(saleHead.getId());
        // Passes null for attachments, so this quote carries only the sale rows loaded above.
        saleEnquiryHeadService.quote(saleHead, saleItemList, null);
    }
    //**************************  公开询价配置  ****************************
    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmsssssZ");
    /**
     * Date-only format for per-item delivery and registration deadlines in the same body.
     */
    private static final SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");

    //报价请求地址
    @Value(value = "${enquiry.jutongbao.quotationUrl}")
    private String quotation_url;
    //注册用户信息查询地址
    @Value(value = "${enquiry.jutongbao.supplierQueryUrl}")
    private String supplier_query_url;
    //接口应用键
    @Value(value ="${enquiry.jutongbao.appkey}")
    private String appkey;
    //接口应用密钥
    @Value(value ="${enquiry.jutongbao.appsecret}")
    private String appsecret;

    @Value(value ="${els.path.upload}")
    private String  uploadpath;

    /**
     * First path segment of every attachment stored by getAttachment.
     */
    private static final String BIZ_PATH = "files";

    /**
     * 文件归档路径格式
     */
    private static final String STR_FORMAT = "yyyyMMdd";

    //根据buyOfferId  关闭报价单
    @Value(value ="${enquiry.jutongbao.closeQuoteUrl}")
    private String close_quote_url;


    /**
     * Builds two notices from the same fields, one in-station open and one fully open with
     * different content text. Both are published, then, for public-scope enquiries only, the
     * enquiry is pushed to the external platform.
     */
    @Override
    public void publishNotice (PurchaseEnquiryHead dbHead) {
        LoginUserDTO user = SysUtil.getLoginUser();
        // A null description becomes empty, so a title for enterprise "E" reads "E_公开询价" rather
        // than containing "null".
        String enquiryDesc = dbHead.getEnquiryDesc() == null ? "" : dbHead.getEnquiryDesc();
        PurchaseNoticeDTO notice = new PurchaseNoticeDTO();
        notice.setBusAccount(dbHead.getBusAccount());
        notice.setNoticeTitle(user.getEnterpriseName() + "_" + StrUtil.format("{}公开询价", enquiryDesc));
        notice.setNoticeContent("有意向者可参与报名");
        notice.setNoticeType("2");
        notice.setNoticeScope(NoticeScopeEnum.IN_STATION_OPEN.getValue());
        notice.setTop("1");
        notice.setEffectiveTime(new Date());
        notice.setBusinessId(dbHead.getId());
        notice.setBusinessType(SourceTypeEnum.ENQUIRY.getValue());
        notice.setTemplateNumber(dbHead.getTemplateNumber());
        notice.setTemplateVersion(dbHead.getTemplateVersion());
        notice.setExpiryTime(dbHead.getApplyEndTime());
        notice.setTemplateAccount(dbHead.getTemplateAccount());
        PurchaseNoticeDTO notice1 = new PurchaseNoticeDTO();
        // notice1 starts as a field-for-field copy, so the two notices differ only in the content
        // and scope set next.
        BeanUtils.copyProperties(notice, notice1);
        notice1.setNoticeContent("注册后即可于系统内公告出参与报名");
        notice1.setNoticeScope(NoticeScopeEnum.OPEN.getValue());
        // 发送消息通知
        inquiryInvokeMessageRpcService.publish(notice, Lists.newArrayList(), Lists.newArrayList());
        inquiryInvokeMessageRpcService.publish(notice1, Lists.newArrayList(), Lists.newArrayList());
        // 公开询价  发布公告后推送大企汇
        if(EnquiryScopeEnum.PUBLIC.getValue().equals(dbHead.getEnquiryScope())){
            // A push failure is only logged, so the notices already published stand and the caller
            // sees no error.
            try {
                publishToJuTongBao(dbHead, notice, user);
            } catch (Exception e) {
                log.error("商机推送失败：", e);
            }
        }
    }
    /**
     * Builds a two-part request (businessObject plus body) and sends it through the iPaaS bridge.
     * On a successful reply it persists the returned buyOfferId and schedules a one-shot follow-up
     * job four hours later.
     */
    public void publishToJuTongBao(PurchaseEnquiryHead dbHead, PurchaseNoticeDTO notice, LoginUserDTO user) {
        JSONObject businessObject = new JSONObject();
        // 采购需求编号
        businessObject.put("businessNo",dbHead.getEnquiryNumber());
        // 处理通知发布的标题
        businessObject.put("title",notice.getNoticeTitle());
        // 发布的报名链接
        String link = address.endsWith("/") ? address : address + "/";
        // The same link serves as the registration link, the body url and every item's quotation
        // URL; it carries the notice's business id, type, title and template fields as query
        // parameters.
        link = link + "user/noticeTemDetail?id=1&businessId="+notice.getBusinessId()+"&businessType=" +
                notice.getBusinessType() + "&noticeTitle=" + notice.getNoticeTitle() +
                "&templateAccount=" + notice.getTemplateAccount()  +  "&templateVersion=" +
                notice.getTemplateVersion() + "&templateNumber=" + notice.getTemplateNumber();
        businessObject.put("link",link);
        //采购需求所属平台
        businessObject.put("dataSource","SRM");
        //业务类型
        businessObject.put("dataType",SourceTypeEnum.ENQUIRY.getDesc());

        JSONObject body = new JSONObject();
        // 业务标题
        body.put("subject",notice.getNoticeTitle());
        // 联系人
        body.put("contact",user.getRealname());
        // 联系人电话
        body.put("phone",user.getPhone());
        // 需要注册的链接
        body.put("url",link);
        // 报价截止时间
        body.put("gmtQuotationExpire",sdf.format(dbHead.getQuoteEndTime()));
        // 注册截止时间
        body.put("gmtRegistrationDeadline",sdf.format(dbHead.getApplyEndTime()));
        //收货街道地址
        body.put("receiveStreetAddress","-");
        // businessId was set to the head id in publishNotice, so this loads the enquiry's own
        // rows; with no rows the body gets no "items" key.
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemMapper.selectByMainId(notice.getBusinessId());
        if(!itemList.isEmpty()){
            JSONArray items = new JSONArray();
            for (PurchaseEnquiryItem entity : itemList) {
                JSONObject item = new JSONObject();
                // 采购商品需求量
                item.put("purchaseAmount", entity.getRequireQuantity());
                //采购单位
                item.put("unit", entity.getPurchaseUnit());
                // 采购商品描述
                item.put("desc",entity.getMaterialDesc());
                // 交货截止时间
                item.put("gmtDeliveryDeadline", entity.getDeliveryDate() != null ? sdf2.format(entity.getDeliveryDate()) : null);
                // 报价截止日期
                item.put("gmtRegistrationDeadline", sdf2.format(dbHead.getQuoteEndTime()));
                //  商品编码
                item.put("productCode",entity.getMaterialNumber());
                // 需要展示的报价连接
                item.put("quotationURL",link);
                // 采购商品的名称
                item.put("subject",entity.getMaterialName());
                // 需求的id
                item.put("prItemId", entity.getId());
                items.add(item);
            }
            body.put("items",items);
        }

        // 企业信用代码
        ElsEnterpriseInfoDTO enterprise = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class).getByElsAccount(dbHead.getElsAccount());
        // The buyer's credit code identifies the company to the platform; the same value is copied
        // into the job parameter below.
        body.put("corpid", enterprise.getCreditCode());

        JSONObject requestObject = new JSONObject();
        requestObject.put("businessObject",businessObject);
        requestObject.put("body",body);
        // The interface code is looked up by a configuration key, so the target endpoint can
        // change without touching this method.
        JSONObject responseObject = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(requestObject, "businessOpportunity", SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("jutongbao_price_enquiry"));
        // Two levels must succeed: the bridge's boolean "code", then the platform's string code
        // "200" with a non-blank buyofferId; otherwise nothing is stored or scheduled.
        if (responseObject.getBooleanValue("code")) {
            // 调用成功，读取回传结果
            JSONObject result = responseObject.getJSONObject("result");
            // 记录商机id
            String buyofferId = result.getString("buyofferId");
            if ("200".equals(result.getString("code")) && StrUtil.isNotBlank(buyofferId)) {
                dbHead.setBuyOfferId(buyofferId);
                // Persisting buyOfferId lets closeJutongbaoQuote later tell whether this enquiry
                // was pushed.
                this.updateById(dbHead);
                // 新增定时任务
                // 设置参数
                result.put("businessType", SourceTypeEnum.ENQUIRY.getValue());
                result.put("id", dbHead.getId());
                // 设置定时任务执行时间
                QuartzJobDTO job = new QuartzJobDTO();
                //设置相对当前执行的时间点
                long currentTime = System.currentTimeMillis();
                // Adds 1000 * 60 * 60 * 4 = 14,400,000 ms, four hours; the product fits in an int
                // before it is added to the long.
                currentTime = currentTime + 1000 * 60 * 60 * 4;
                Date executeDate = new Date(currentTime);
                // Seconds, minutes, hours, day, month, "?" and a year fixed to the execute time
                // give a cron that matches one moment only, e.g. 09:05:30 on day 7 of month 3
                // becomes "30 05 09 07 03 ? " followed by that year.
                job.setCronExpression(DateUtil.format(executeDate, "ss mm HH dd MM ? yyyy"));
                job.setJobClassName("com.selbelor.modules.quartz.job.BusinessJob");
                job.setStatus(CommonConstant.STATUS_NORMAL);
                final String JOB_NAME = "jutongbaoEnquiryJobServiceImpl";
                // The job key joins the job name, the buyofferId and the buyer account, so each
                // pushed enquiry gets its own job.
                job.setJobNameKey(JOB_NAME + "_" + buyofferId + "_" + dbHead.getElsAccount());
                // The platform's result object is reused as the job parameter, with the routing
                // keys added on top of its own fields.
                result.put("jobid", buyofferId);
                result.put("elsAccount", dbHead.getElsAccount());
                result.put("jobKey", job.getJobNameKey());
                result.put("corpid", enterprise.getCreditCode());
                result.put("businessId", notice.getBusinessId());
                result.put("jobImplName", JOB_NAME);
                job.setParameter(result.toJSONString());
                job.setElsAccount(dbHead.getElsAccount());
                EnquiryJobUtil.createJob(job);
            }
        }
    }

    /**
     * Assembles a supplier's view of a public enquiry. Items come from the initial-table JSON
     * snapshot keyed by the head id rather than from the live item table. Attachments are limited
     * to those uploaded by the current tenant, and every attachment demand of the head is
     * included.
     */
    @Override
    public Result<?> getPublicResult(String headId) {
        PurchaseEnquiryHead dbHead = this.getById(headId);
        PurchaseEnquiryHeadVO headVO = new PurchaseEnquiryHeadVO();
        BeanUtils.copyProperties(dbHead, headVO);
        // 加入账号信息
        String supplierAccount = TenantContext.getTenant();
        // 加入初始化信息 item信息
        ElsInitialTableDTO initInfo = SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class).selectOne(headId);
        // 获取到item信息
        List<PurchaseEnquiryItem> initItemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseEnquiryItem.class);
        headVO.setInitItemList(initItemList);
        // 加入附件信息
        List<PurchaseAttachmentDTO> collect = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(headId)
                .stream()
                .filter(x -> x.getUploadElsAccount().equals(supplierAccount))
                .collect(Collectors.toList());
        log.info("getPublicResult_supplierAccount:{}, collect:{}", supplierAccount, JSONObject.toJSONString(collect));
        headVO.setPurchaseAttachmentList(collect);
        // 加入附件要求
        headVO.setPurchaseAttachmentDemandList(SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).selectByMainId(headId));
        return Result.ok(headVO);
    }

    /**
     * Registers the current tenant as a supplier for the enquiry. It runs its checks in order,
     * creates a qualification review, moves the supplier's uploaded files onto that review and, in
     * before-quote mode, auto-runs the review on a first application.
     */
    @Override
    public void apply(PublicInquiryVO inquiryVO) {
        String headId = inquiryVO.getId();
        PurchaseEnquiryHead dbHead = this.getById(headId);
        // The supplier is whoever TenantContext holds, which is why jutongbaoQuote sets the tenant
        // before calling here.
        String supplierAccount = TenantContext.getTenant();

        // Spring's Assert throws IllegalArgumentException with the translated message, stopping
        // registration for a cancelled head, for the publisher's own account, or once the apply
        // deadline has passed.
        Assert.isTrue(!dbHead.getEnquiryStatus().equals(EnquiryStatusEnum.CANCEL.getValue()), I18nUtil.translate("i18n__WWWWWWWIkuWShsR_ea64282","[${0}]，已作废，无法报名",dbHead.getEnquiryNumber()));
        Assert.isTrue(!supplierAccount.equals(dbHead.getElsAccount()), I18nUtil.translate("i18n_alert_sReyUhxeyxOdeW_b8464f65","报名账号与发布账号不能相同！"));
        Assert.isTrue(dbHead.getApplyEndTime().after(new Date()), I18nUtil.translate("i18n_alert_fail_registration_time_time_out","报名截止时间已过，不可报名"));

        // Only reviews for this supplier count. A rejected review does not block, so reviews
        // [REJECT] allow another application, while [REJECT, pending] are refused as a repeat.
        List<PurchaseQualificationReview> reviewList = reviewService.selectByMainId(headId).stream().filter(review -> supplierAccount.equals(review.getToElsAccount())).toList();
        List<PurchaseQualificationReview> notRejectList = reviewList.stream().filter(review -> !ReviewStatusEnum.REJECT.getValue().equals(review.getReviewStatus())).toList();
        Assert.isTrue(CollectionUtil.isEmpty(notRejectList), I18nUtil.translate("i18n_alert_fail_registration_repeat","无需重复报名"));
        // In before-review mode, a supplier already on the invited supplier list may not apply.
        if(QualificationReviewEnum.BEFORE_REVIEW.getValue().equals(dbHead.getQualificationReview())){
        List<String> toElsAccountList = supplierService.selectByMainId(headId).stream().map(EnquirySupplierList::getToElsAccount).toList();
        Assert.isTrue(!toElsAccountList.contains(supplierAccount), I18nUtil.translate("i18n_alert_IqPVsUvmhuSJRUJIeRWSTsR_654bc38d","已被邀请参与本次询价或资质审查已通过，无需报名"));
        }

        // 文件校验
        List<PurchaseAttachmentDemandDTO> demandList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).selectByMainId(headId)
                .stream()
                .filter(demand -> "1".equals(demand.getRequired()))
                .filter(demand -> StageTypeEnum.APPLY.getValue().equals(demand.getStageType()))
                .toList();
        List<SaleAttachmentDTO> saleAttachmentList = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectByMainId(dbHead.getId()).stream()
                .filter(attachment -> attachment.getUploadElsAccount().equals(supplierAccount)).toList();
        // Files with blank type are ignored. Each required demand needs at least one file of its
        // type, and one file satisfies every demand sharing that type.
        Map<String, List<SaleAttachmentDTO>> checkMap = saleAttachmentList.stream().filter(attachment -> !StrUtil.isBlank(attachment.getFileType())).collect(Collectors.groupingBy(SaleAttachmentDTO :: getFileType));

        for(PurchaseAttachmentDemandDTO demand : demandList){
            Assert.isTrue(checkMap.containsKey(demand.getFileType()), I18nUtil.translate("i18n_alert_VpYPVXVIdAcjQIW_61f8e1a5","请按照要求上传对应类型的文件！"));
        }

        // 无供应商主数据时新增陌生供应商
        SupplierMasterDataDTO masterData = inquiryInvokeSupplierRpcService.getByAccount(dbHead.getElsAccount(), supplierAccount);
        // A supplier with no master data under the buyer is added as an unfamiliar supplier, so
        // the code and name below always come from a master-data record.
        if (masterData == null) {
            masterData = inquiryInvokeSupplierRpcService.addUnfamiliarSupplier(dbHead.getElsAccount());
        }
        PurchaseQualificationReview review = new PurchaseQualificationReview();
        review.setElsAccount(dbHead.getElsAccount());
        review.setRelationId(dbHead.getId());
        review.setSupplierQualification(dbHead.getSupplierQualification());
        review.setContacts(inquiryVO.getContacts());
        review.setPhone(inquiryVO.getPhone());
        review.setEmail(inquiryVO.getEmail());
        review.setAddress(inquiryVO.getAddress());
        review.setToElsAccount(supplierAccount);
        // 供应商编码与名称取自主数据
        review.setSupplierCode(masterData.getSupplierCode());
        review.setSupplierName(masterData.getSupplierName());
        review.setNeedCoordination(masterData.getNeedCoordination());
        LoginUserDTO user = SysUtil.getLoginUser();
        review.setBidder(user.getSubAccount() + "_" + user.getRealname());
        review.setSourceType(SourceTypeEnum.ENQUIRY.getValue());
        review.setSourceNumber(dbHead.getEnquiryNumber());
        review.setReviewTime(dbHead.getQuoteEndTime());
        review.setPurchasePrincipal(dbHead.getPurchasePrincipal());
        // review.getId(), used for the attachment moves below, comes from this add call.
        reviewService.add(review);

        // 复制销售附件表到采购附件表
        saleAttachmentList.forEach(attachment -> attachment.setHeadId(review.getId()));
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).updateAttachmentBatchById(saleAttachmentList);
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).deleteByMainId(review.getId());

        List<PurchaseAttachmentDTO> purchaseAttachmentList = SysUtil.copyProperties(saleAttachmentList, PurchaseAttachmentDTO.class);
        purchaseAttachmentList.forEach(attachment -> {
            // Clearing the id keeps the purchase copies from carrying the sale record ids; each
            // copy hangs off the review with business type "qualification".
            attachment.setId(null);
            attachment.setHeadId(review.getId());
            attachment.setBusinessType("qualification");
        });

        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(purchaseAttachmentList);
        // 发送文件
        AttachmentSendDTO sendVO = new AttachmentSendDTO();
        sendVO.setHeadId(dbHead.getId());
        sendVO.setElsAccount(supplierAccount);
        // Maps the enquiry head id to the buyer account as the send target.
        Map<String, String> toSend = new ConcurrentHashMap<>();
        toSend.put(dbHead.getId(), dbHead.getElsAccount());
        sendVO.setToSend(toSend);

        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).sendFile(sendVO);
        // Auto-review runs only for a first-time applicant, meaning no earlier review at all (even
        // a rejected one), and only when the head's mode is before-quote.
        if(CollectionUtil.isEmpty(reviewList) && QualificationReviewEnum.BEFORE_QUOTE.getValue().equals(dbHead.getQualificationReview())){

            // 资质审查前报价 新增自动通过资质审查
            ElsEnterpriseInfoDTO infoDTO = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class).getByElsAccount(dbHead.getElsAccount());
            dbHead.setIgnoreUploadType(Lists.newArrayList("enquirySubstitute"));
            purchaseEnquiryHeadService.executeReview(dbHead, review, infoDTO.getName(), SysUtil.getLoginUser());
        }
        // Notifies the buyer account that the enquiry needs a check.
        super.sendMessage (dbHead.getElsAccount(), "enquiry", "check",
                dbHead.getId(), "enquiryBusinessDataRpcService",
                Collections.singletonList(dbHead.getElsAccount()));
    }

    /**
     * Runs from the scheduled job's parameter JSON. It queries the platform for quotes on the
     * buyofferId, skips member ids already listed in supplierMemberIds, and for each new member
     * finds or registers the supplier, applies and quotes under that supplier's tenant. It returns
     * the extended member-id list.
     */
    @Override
    public String jutongbaoQuote(String parameter) {
        log.info(" 大企汇报价查询 开始执行时间:"+ DateUtils.getTimestamp() + parameter);
        JSONObject paramObj = JSONObject.parseObject(parameter);
        // 先根据id去查找
        String id = paramObj.getString("id");
        PurchaseEnquiryHead dbHead = purchaseEnquiryHeadService.getById(id);
        List<String> statusList = Arrays.asList(EnquiryStatusEnum.QUOTING.getValue(), EnquiryStatusEnum.BARGAIN.getValue(), EnquiryStatusEnum.REGRET.getValue());
        // Quotes are taken only while the head is in quoting, bargain or regret status.
        Assert.isTrue(statusList.contains(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_APzExiTsu_3e65ad91","当前状态不允许报价"));
        JSONObject request =  new JSONObject();
        request.put("corpid", paramObj.getString("corpid"));
        request.put("buyofferId", paramObj.getString("buyofferId"));
        //接口认证请求头
        Map<String, String> header = new HashMap<>();
        header.put("appkey",appkey);
        header.put("appsecret",appsecret);
        // The credentials travel as request headers; a null or unsuccessful reply skips all
        // processing and returns the input ids unchanged.
        String response = HttpRequest.post(quotation_url).addHeaders(header).body(request.toJSONString()).execute().body();
        JSONObject responseObject = JSONObject.parseObject(response);
        String supplierMemberIds = paramObj.getString("supplierMemberIds");
        // 获取已有报价供应商信息
        if(responseObject != null && responseObject.getBooleanValue("success")){
            if(StrUtil.isBlank(supplierMemberIds)){
                supplierMemberIds = "";
            }
            String quoteSupplier = "";
            JSONArray quotationList = responseObject.getJSONObject("data").getJSONArray("quotationList");
            for (Object object : quotationList) {
                JSONObject quotationItem = JSONObject.parseObject(object.toString());
                String supplierMemberId = quotationItem.getString("supplierMemberId");
                // Membership is a substring test on the comma-joined string, e.g. with ",a1,b2"
                // the id "b2" is skipped.
                if (supplierMemberIds.contains(supplierMemberId)) {
                    continue;
                }
                // Ids accumulate with a leading comma: "" becomes ",m1", then ",m1,m2".
                supplierMemberIds += ("," + supplierMemberId);
                // The same request object is reused with memberId added, so corpid and buyofferId
                // go along to the supplier lookup.
                request.put("memberId",supplierMemberId);
                String supplier =  HttpRequest.post(supplier_query_url).addHeaders(header).body(request.toJSONString()).execute().body();
                JSONObject supplierObject = JSONObject.parseObject(supplier);
                if (supplierObject.getBooleanValue("success")) {
                    JSONObject contactInfo = supplierObject.getJSONObject("data").getJSONObject("contactInfo");
                    JSONObject companyInfo = supplierObject.getJSONObject("data").getJSONObject("companyInfo");
                    String supplierName = companyInfo.getJSONObject("icrInfo").getString("name");
                    boolean registerflag = false; //标记供应商已注册
                    String supplierAccount = null;
                    // A supplier counts as registered when any enterprise with the same name has a
                    // tenant; the first such account is used.
                    List<ElsEnterpriseInfoDTO> dtos = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class).selectList(supplierName, null);
                    if (!dtos.isEmpty()) {
                        for (ElsEnterpriseInfoDTO dto : dtos) {
                            ElsTenantDTO elsTenantDTO = SrmRpcUtil.getExecuteServiceImpl(ElsTenantRpcService.class).getElsTenantByAccount(dto.getElsAccount());
                            if (elsTenantDTO != null) {
                                registerflag = true;
                                supplierAccount = dto.getElsAccount();
                                break;
                            }
                        }
                    }
                    // Any failure in registration, apply or quoting is rethrown as
                    // ELSBootException, which aborts the remaining members and skips the head
                    // update below.
                    try {
                    // An unregistered supplier is registered from the platform's contact data,
                    // then re-queried by name and the first match's account is taken.
                    if (!registerflag ) {
                        // 供应商未注册时调用注册接口进行注册
                        RegisterDTO registerDTO = new RegisterDTO();
                        registerDTO.setCompanyName(supplierName);
                        registerDTO.setContactsName(contactInfo.getString("name"));
                        registerDTO.setPhoneNumber(contactInfo.getString("mobile"));
                        registerDTO.setEmail(contactInfo.getString("email"));
                        //密码
                        registerDTO.setPassword("123abc");
                        //供应商来源
                        registerDTO.setSourceType("0");
                        //注册身份为供应商
                        registerDTO.setSupplierType("1");
                        SrmRpcUtil.getExecuteServiceImpl(SupplierEnterpriseInfoRegisterRpcService.class).enterpriseInfoRegister(registerDTO);
                        List<ElsEnterpriseInfoDTO> dto = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class).selectList(supplierName, null);
                        supplierAccount = dto.get(0).getElsAccount();
                    }
                    // Records pairs as "account_member," e.g. "A1_m1,A2_m2,"; this string is
                    // written to the head afterwards.
                    quoteSupplier += (supplierAccount + "_" + supplierMemberId + ",");
                    // 设置租户
                    TenantContext.setTenant(supplierAccount);
                    // 获取报名接口
                    PublicInquiryService inquiryService = SourceTypeEnum.getPublicService(paramObj.getString("businessType"));
                    // 创建报名信息
                    PublicInquiryVO inquiryVO = new PublicInquiryVO();
                    inquiryVO.setEmail(contactInfo.getString("email"));
                    inquiryVO.setId(paramObj.getString("id"));
                    inquiryVO.setPhone(contactInfo.getString("mobile"));
                    inquiryVO.setContacts(contactInfo.getString("name"));
                    inquiryVO.setBusinessType(paramObj.getString("businessType"));
                    // 执行报名接口
                    inquiryService.apply(inquiryVO);

                    // 查询供应商的销售询价单
                    SaleEnquiryHead enquiryHead = new SaleEnquiryHead();
                    enquiryHead.setEnquiryNumber(dbHead.getEnquiryNumber());
                    // The entity-based wrapper matches the sale head by enquiry number within the
                    // supplier tenant just set.
                    QueryWrapper<SaleEnquiryHead> wrapper = new QueryWrapper<>(enquiryHead);
                    enquiryHead = saleEnquiryHeadService.getOne(wrapper);
                    if (enquiryHead != null) {
                        Map<String, Integer> taxMap = SrmRpcUtil.getExecuteServiceImpl(ElsTaxRpcService.class).getAllTax(supplierAccount);
                        List<SaleEnquiryItem> itemList = saleEnquiryItemService.selectByMainId(enquiryHead.getId());
                        // toMap throws IllegalStateException if two sale rows share a relationId.
                        Map<String, SaleEnquiryItem> mapItem = itemList.stream().collect(Collectors.toMap(SaleEnquiryItem::getRelationId, Function.identity()));
                        // 获取报价行
                        JSONArray supplyNoteItems = quotationItem.getJSONArray("supplyNoteItems");
                        List<SaleEnquiryItem> items = new ArrayList<>();
                        boolean taxCodeQueryFlag = false;
                        for (Object object2 : supplyNoteItems) {
                            JSONObject supplyNoteItem = JSONObject.parseObject(object2.toString());
                            // prItemId is the purchase row id sent in publishToJuTongBao, which
                            // the sale row holds as relationId.
                            SaleEnquiryItem saleEnquiryItem = mapItem.get(supplyNoteItem.getString("prItemId"));
                            // 更新销售询价行
                            saleEnquiryItem.setTaxRate(supplyNoteItem.getString("taxRate"));
                            // Takes the first tax code whose rate is numerically equal; BigDecimal
                            // compareTo makes "13" match "13.00".
                            for (String taxCode : taxMap.keySet()) {
                                if (new BigDecimal(taxMap.get(taxCode)).compareTo(new BigDecimal(saleEnquiryItem.getTaxRate())) == 0) {
                                    saleEnquiryItem.setTaxCode(taxCode);
                                    taxCodeQueryFlag = true;
                                    break;
                                }
                            }
                            saleEnquiryItem.setPrice(supplyNoteItem.getBigDecimal("priceNew"));
                            saleEnquiryItem.setNetPrice(supplyNoteItem.getBigDecimal("excludeTaxPrice"));
                            // Line totals are unit price times required quantity, e.g. price 10
                            // and quantity 3 give 30; the net amount uses the net price the same
                            // way.
                            saleEnquiryItem.setTaxAmount(saleEnquiryItem.getPrice().multiply(saleEnquiryItem.getRequireQuantity()));
                            saleEnquiryItem.setNetAmount(saleEnquiryItem.getNetPrice().multiply(saleEnquiryItem.getRequireQuantity()));
                            saleEnquiryItem.setEffectiveDate(new Date());
                            items.add(saleEnquiryItem);
                        }
                        List<SaleAttachmentDTO> attachmentDTOs = null;
                        // Each remote attachment is downloaded, stored and recorded by
                        // getAttachment before the quote uses it.
                        if (StrUtil.isNotBlank(quotationItem.getString("attachments"))) {
                            attachmentDTOs = new ArrayList<>();
                            JSONArray attachments = quotationItem.getJSONArray("attachments");
                            for (Object object2 : attachments) {
                                JSONObject attachment = JSONObject.parseObject(object2.toString());
                                attachmentDTOs.add(getAttachment(attachment, enquiryHead));
                            }
                        }
                        // The quote is submitted only if at least one row found a tax code;
                        // otherwise the rows are just saved.
                        if(taxCodeQueryFlag) {
                            saleEnquiryHeadService.quote(enquiryHead, items, attachmentDTOs);
                        } else {
                            saleEnquiryHeadService.save(enquiryHead,items, attachmentDTOs);
                        }
                        // The tenant is cleared only when a sale head was found; otherwise the
                        // supplier tenant stays set until the next member or the update below.
                        TenantContext.clear();
                    }
                    } catch (Exception e) {
                        throw new ELSBootException("", e);
                    }
               }
            }

            // When the parameter has no elsAccount, a fixed account string is used for the update.
            String elsAccount = StrUtil.isBlank(paramObj.getString("elsAccount")) ? "100000" : paramObj.getString("elsAccount");

            TenantContext.setTenant(elsAccount);
            dbHead.setJtbQuoteSupplier(quoteSupplier);
            // lambdaUpdate writes only the quote-supplier column, leaving the rest of the head
            // untouched.
            this.lambdaUpdate().set(PurchaseEnquiryHead::getJtbQuoteSupplier, quoteSupplier).eq(PurchaseEnquiryHead::getId, dbHead.getId()).update();
            TenantContext.clear();
        }
        log.info("大企汇报价查询 执行完成时间:"+ DateUtils.getTimestamp() + parameter);
        return supplierMemberIds;
    }

    /**
     * Downloads a platform attachment and uploads it to file storage under
     * "files/<account>/<yyyyMMdd>/<name>". It then inserts a sale attachment row for the head with
     * a pre-generated id and returns that row.
     */
    public SaleAttachmentDTO getAttachment(JSONObject attachment, SaleEnquiryHead enquiryHead){
        //按照年月日存储
        LocalDateTime time = LocalDateTime.now();
        DateTimeFormatter  dtf = DateTimeFormatter.ofPattern(STR_FORMAT);
        String nowDay = dtf.format(time);
        String fileName = attachmentFileName(attachment.getString("displayName"));
        //文件路径
        String documentLocation =  File.separator +
                BIZ_PATH + File.separator + enquiryHead.getElsAccount() + File.separator + nowDay +File.separator +fileName;
        // Converts backslash separators to "/", so a path built with "\" becomes "\files\A1\..." →
        // "/files/A1/...".
        if(documentLocation.contains("\\")){
            documentLocation = documentLocation.replace("\\","/");
        }
        if(documentLocation.startsWith("\\")){
            documentLocation.replace("\\","");
        }
        // Drops the leading slash, so the stored path reads "files/A1/<day>/q.pdf".
        if(documentLocation.startsWith("/")){
            documentLocation = documentLocation.substring(1);
        }
        // 下载远程文件并上传到文件服务
        SrmRpcUtil.getExecuteServiceImpl(FileRpcService.class).uploadFiles(getByUrl(attachment.getString("fileUrl")), documentLocation, fileName, "oss");

        SaleAttachmentDTO saleAttachmentDTO = new SaleAttachmentDTO();
        saleAttachmentDTO.setElsAccount(enquiryHead.getElsAccount());
        saleAttachmentDTO.setHeadId(enquiryHead.getId());
        saleAttachmentDTO.setBusinessType("fadada");
        saleAttachmentDTO.setFileType("5");
        // The upload account comes from the logged-in user rather than from the sale head.
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        saleAttachmentDTO.setUploadElsAccount(loginUser.getElsAccount());
        saleAttachmentDTO.setUploadSubAccount(loginUser.getSubAccount());
        saleAttachmentDTO.setUploadTime(new Date());
        saleAttachmentDTO.setFileName(fileName);
        saleAttachmentDTO.setFilePath(documentLocation);
        saleAttachmentDTO.setSourceType("2");
        saleAttachmentDTO.setSaveType("oss");
        // The id is generated before the insert, so the returned DTO carries it.
        saleAttachmentDTO.setId(UUIDGenerator.generate());
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insert(saleAttachmentDTO);
        return saleAttachmentDTO;
    }

    /**
     * FileUtil.getName keeps only the last path component, e.g. "a/b/c.pdf" becomes "c.pdf".
     * Blank, "." and ".." names fail the Assert with IllegalArgumentException.
     */
    private static String attachmentFileName(String displayName) {
        String name = FileUtil.getName(displayName);
        Assert.isTrue(StrUtil.isNotBlank(name) && !".".equals(name) && !"..".equals(name), "invalid attachment file name");
        return name;
    }
    /**
     * Reads the whole response into memory in 4096-byte chunks until read returns -1; any failure
     * is rethrown as ELSBootException.
     */
    public  byte[] getByUrl( String path ) {
        try {
            URL url = new URL(path);
            URLConnection connection = url.openConnection();
             InputStream inputStream = connection.getInputStream();
             ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            int bytesRead;
            byte[] buffer = new byte[4096];
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            throw new ELSBootException("", e);
        }
    }

    /**
     * Does nothing for a head without a buyOfferId, meaning one never pushed or whose push did not
     * succeed; otherwise it posts a close request with a fixed reason and ignores the reply.
     */
    @Override
    public void closeJutongbaoQuote(PurchaseEnquiryHead dbHead) {
        if (StrUtil.isNotBlank(dbHead.getBuyOfferId())) {
            ElsEnterpriseInfoDTO enterprise = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class).getByElsAccount(dbHead.getElsAccount());

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("corpid", enterprise.getCreditCode());
            jsonObject.put("buyOfferId", dbHead.getBuyOfferId());
            jsonObject.put("closeReason", "报价时间截止");
            Map<String, String> header = new HashMap<>();
            header.put("appkey",appkey);
            header.put("appsecret",appsecret);
            HttpRequest.post(close_quote_url).addHeaders(header).body(jsonObject.toJSONString()).execute().body();
        }
    }

}
