/*
 * Publishes logistics enquiries and registers suppliers who apply to them. publish checks the
 * posted header and items, fills in publish defaults, saves or updates the header, uploads the
 * attached file and records it as an attachment. It then hands the remaining work to asynPublish
 * on a pool thread; when a transaction is active, that task starts only after the commit.
 * asynPublish sets the header to quoting, stores each item as JSON in the initial table, sends a
 * notice, marks the subject file and schedules the job that closes quoting. apply takes a Redis
 * lock per header and tenant, rejects repeat applications and runs asynApply on the pool, which
 * creates the sale-side header and a supplier-list row.
 */
package com.selbelor.modules.logisticspurchase.enquiry.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.ElsInitialTableRpcService;
import com.selbelor.modules.base.api.service.FileRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.enquiry.enumerate.EnquiryScopeEnum;
import com.selbelor.modules.inquiry.enumerate.SourceTypeEnum;
import com.selbelor.modules.inquiry.vo.PublicInquiryVO;
import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileHead;
import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileItem;
import com.selbelor.modules.logisticspurchase.base.enumerate.AddressTypeEnum;
import com.selbelor.modules.logisticspurchase.base.enumerate.SubjectFileStatusEnum;
import com.selbelor.modules.logisticspurchase.base.service.SubjectFileHeadService;
import com.selbelor.modules.logisticspurchase.base.service.SubjectFileItemService;
import com.selbelor.modules.logisticspurchase.enquiry.entity.EnquirySupplierListLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.enumerate.EnquiryLpStatusEnum;
import com.selbelor.modules.logisticspurchase.enquiry.mapper.PurchaseEnquiryHeadLpMapper;
import com.selbelor.modules.logisticspurchase.enquiry.service.EnquirySupplierListLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.PublicEnquiryLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.PurchaseEnquiryHeadLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.PurchaseEnquiryLpOperationService;
import com.selbelor.modules.logisticspurchase.enquiry.service.SaleEnquiryHeadLpService;
import com.selbelor.modules.logisticspurchase.enquiry.utils.LpEnquiryJobUtil;
import com.selbelor.modules.logisticspurchase.enquiry.vo.PurchaseEnquiryHeadLpVO;

import javax.annotation.Resource;

import java.io.File;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.support.TransactionSynchronization;
import org.springframework.transaction.support.TransactionSynchronizationManager;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service
public class PurchaseEnquiryLpOperationServiceImpl extends BaseServiceImpl<PurchaseEnquiryHeadLpMapper, PurchaseEnquiryHeadLp> implements PurchaseEnquiryLpOperationService {

    @Resource
    private PurchaseEnquiryHeadLpService purchaseEnquiryHeadLpService;
    @Resource
    private SaleEnquiryHeadLpService saleEnquiryHeadLpService;
    @Resource
    private EnquirySupplierListLpService enquirySupplierListLpService;
    @Resource
    private SubjectFileHeadService subjectFileHeadService;
    @Resource
    private SubjectFileItemService subjectFileItemService;
    @Resource
    private RedisUtil redisUtil;

    private static final String BIZ_PATH = "files";
    private static final String STR_FORMAT = "yyyyMMdd";
    /**
     * Redis lock key used by apply; the lock value is the header id joined to the applying
     * tenant's account.
     */
    private static final String APPLY_KEY = "sys:enquiry:apply";

    /**
     * Pool that runs the publish and apply follow-up work off the request thread.
     */
    @Resource(name = "srmPoolTaskExecutor")
    private ExecutorService executor;

    /**
     * Storage type, passed both to the file upload call and saved on the attachment record so both
     * agree.
     */
    @Value("${els.storage.type}")
    private String storeType;

    /**
     * Request-side half of publishing: every write here shares one transaction, and the header
     * ends in PUBLISHING status until the background task moves it on.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publish(PurchaseEnquiryHeadLpVO headVO, MultipartFile file) {
        // Runs before any write, so a rejected item list leaves nothing saved; it also writes
        // defaults onto headVO, which the next copy carries into head.
        setHeadParamAndCheck(headVO);
        PurchaseEnquiryHeadLp head = new PurchaseEnquiryHeadLp();
        BeanUtils.copyProperties(headVO, head);
        // Taken on the request thread, because the pool thread has no login context and the task
        // sets it from this value.
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        // A blank id means a new enquiry; save assigns the id, and writing it back to headVO lets
        // saveFile and the task refer to the stored row.
        if (StrUtil.isBlank(headVO.getId())) {
            purchaseEnquiryHeadLpService.save(head);
        } else {
            purchaseEnquiryHeadLpService.updateById(head);
        }
        headVO.setId(head.getId());
        //保存文件
        saveFile(headVO, file);
        // The service is fetched from the Spring context instead of calling this instance, so the
        // call passes through the bean where the @SrmTransaction aspect can wrap asynPublish.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                LoginUserContext.setUser(loginUser);
                TenantContext.setTenant(loginUser.getElsAccount());
                try {
                    ((PurchaseEnquiryLpOperationService) SpringContextUtils.getBean(PurchaseEnquiryLpOperationService.class)).asynPublish(headVO, loginUser);
                } catch (Exception e) {
                    // After asynPublish has thrown, the header is set to PUBLISH_FAILED with the
                    // exception message in fbk3; a later successful publish clears fbk3 again.
                    log.error("enquiry_publish_failed:", e);
                    PurchaseEnquiryHeadLp updateHead = new PurchaseEnquiryHeadLp();
                    updateHead.setEnquiryStatus(EnquiryLpStatusEnum.PUBLISH_FAILED.getValue());
                    updateHead.setId(headVO.getId());
                    updateHead.setFbk3(e.getMessage());
                    updateHead.setUpdateBy(loginUser.getSubAccount());
                    updateHead.setUpdateById(loginUser.getId());
                    purchaseEnquiryHeadLpService.updateById(updateHead);
                } finally {
                    // Pool threads are reused, so both contexts are cleared to keep this user and
                    // tenant out of the next task on the thread.
                    LoginUserContext.clear();
                    TenantContext.clear();
                }
            }
        };
        // With a transaction active, the task is submitted only in afterCommit, so the pool thread
        // sees the committed header; if the transaction rolls back, afterCommit is never called
        // and the task never runs. Without a transaction, it is submitted at once.
        if (TransactionSynchronizationManager.isSynchronizationActive()) {
            // Only afterCommit does anything; the other callbacks are left empty.
            TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronization() {
                @Override
                public void suspend() {
                }

                @Override
                public void resume() {
                }

                @Override
                public void flush() {
                }

                @Override
                public void beforeCommit(boolean readOnly) {
                }

                @Override
                public void beforeCompletion() {
                }

                @Override
                public void afterCommit() {
                    executor.execute(task);
                }

                @Override
                public void afterCompletion(int status) {
                }
            });
        } else {
            executor.execute(task);
        }

    }

    /**
     * 保存上传附件
     *
     * @param headVO
     * @param file
     */
    private void saveFile(PurchaseEnquiryHeadLpVO headVO, MultipartFile file) {
        // Uploads the bytes through the file RPC service, then inserts an attachment row pointing
        // at the returned path and linked to the header by headId and enquiry number.
        String path = null;
        try {
            //调用文件服务 存入文件
            DateTimeFormatter dtf = DateTimeFormatter.ofPattern(STR_FORMAT);
            LocalDateTime time = LocalDateTime.now();
            String nowDay = dtf.format(time);
            // toBaseFileName drops any folders sent with the client's file name, so only the last
            // name segment goes under the tenant and day folders.
            String documentLocation = File.separator + BIZ_PATH + File.separator + TenantContext.getTenant() + File.separator + nowDay + File.separator + toBaseFileName(file.getOriginalFilename());
            //文件夹分割符转换
            if (documentLocation.contains("\\")) {
                documentLocation = documentLocation.replace("\\","/");
            }
            if (documentLocation.startsWith("\\")) {
                //如果是\开头的去除这个\
                documentLocation.replace("\\","");
            }
            // The whole file is read into memory. MultipartFile.getName() is the form field name;
            // the original file name is stored separately on the attachment.
            path = SrmRpcUtil.getExecuteServiceImpl(FileRpcService.class).uploadFiles(file.getInputStream().readAllBytes(), documentLocation, file.getName(), storeType);
        } catch (IOException e) {
            log.error("存储文件异常",e);
            // Rethrown unchecked so that publish's rollbackFor RuntimeException applies.
            throw new RuntimeException(e.getMessage(), e);
        }

        // The code values set below are stored as given; businessType "enquiryLp" together with
        // headId ties the attachment to this enquiry.
        PurchaseAttachmentDTO attachment = new PurchaseAttachmentDTO();
        attachment.setBusinessType("enquiryLp");
        attachment.setHeadId(headVO.getId());
        attachment.setFileType("5");
        attachment.setUploadSubAccount(SysUtil.getLoginUser().getSubAccount());
        attachment.setUploadElsAccount(TenantContext.getTenant());
        attachment.setFileName(file.getOriginalFilename());
        attachment.setFileSize(String.valueOf(file.getSize()));
        attachment.setFilePath(path);
        attachment.setSaveType(storeType);
        attachment.setSendStatus("0");
        attachment.setReceiveStatus("0");
        attachment.setUploadTime(new Date());
        attachment.setSourceType("1");
        attachment.setActionRoutePath("");
        attachment.setSourceNumber(headVO.getEnquiryNumber());
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insert(attachment);
    }

    /**
     * 取上传文件名中的文件名部分（去除目录部分）
     *
     * @param originalFilename
     * @return
     */
    private static String toBaseFileName(String originalFilename) {
        // A null name passes through and is appended to the storage path as "null".
        if (originalFilename == null) {
            return null;
        }
        // Takes the last separator of either kind. For "a/b\\c.pdf", '/' is at 1 and '\\' at 3, so
        // idx is 3 and the name is "c.pdf"; with no separator idx is -1 and the whole string is
        // kept.
        int idx = Math.max(originalFilename.lastIndexOf('/'), originalFilename.lastIndexOf('\\'));
        String name = originalFilename.substring(idx + 1);
        // "." or ".." as the last segment would address the day folder or its parent, so such
        // names are rejected.
        if (".".equals(name) || "..".equals(name)) {
            throw new ELSBootException("文件名不合法：" + originalFilename);
        }
        return name;
    }


    /**
     * Runs the item and subject checks, then sets the publish-time defaults on the VO that publish
     * copies into the entity.
     */
    private void setHeadParamAndCheck(PurchaseEnquiryHeadLpVO headVO) {
        // Both checks stream the item list, so a null list fails here. An empty list passes both
        // checks, but get(0) below then throws for a new enquiry.
        checkItem(headVO.getSubjectType(),headVO.getPurchaseEnquiryItemList());
        checkSubject(headVO.getSubjectFileHeadId(),headVO.getPurchaseEnquiryItemList());
        if (StrUtil.isBlank(headVO.getId())) {
            // Only new headers are checked: this counts the tenant's headers that have the first
            // item's enquiry number and a status other than "10". Edits skip the check because
            // their own row would match.
            long count = purchaseEnquiryHeadLpService.count(new QueryWrapper<PurchaseEnquiryHeadLp>().eq("els_account", TenantContext.getTenant()).ne("enquiry_status", "10").eq("enquiry_number",headVO.getPurchaseEnquiryItemList().get(0).getEnquiryNumber()));
            if (count > 0) {
                throw new ELSBootException("询价单号："+headVO.getPurchaseEnquiryItemList().get(0).getEnquiryNumber()+"在系统中已经存在！");
            }
        }
        super.setHeadDefaultValue(headVO);
        // Stays PUBLISHING until asynPublish sets QUOTING or the task's catch block sets
        // PUBLISH_FAILED.
        headVO.setEnquiryStatus(EnquiryLpStatusEnum.PUBLISHING.getValue());
        String elsAccount = TenantContext.getTenant();
        headVO.setElsAccount(elsAccount);
        // The publishing tenant is both the owner account and the business account of the header.
        headVO.setBusAccount(elsAccount);
        headVO.setResultAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        headVO.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        headVO.setOpenBidStatus("0");
        headVO.setEnquiryScope(EnquiryScopeEnum.PUBLIC.getValue());
        headVO.setQuoteType("0");
        // The company name kept in fbk1 is copied later by asynApply into the sale header's
        // purchaseName.
        headVO.setFbk1(SysUtil.getLoginUser().getCompanyName());
        headVO.setSupplierTaxRate("1");
        headVO.setPurchasePrincipal(getLoginSubAndName());
    }

    /**
     * Each distinct section number among the items must exist among the items of subject file
     * subjectId and must have a traffic volume proportion. checkItem has already rejected blank
     * section numbers, so the grouping keys are present.
     */
    private void checkSubject(String subjectId,List<PurchaseEnquiryItemLp> itemList) {
        Map<String, List<PurchaseEnquiryItemLp>> itemListMap = itemList.stream().collect(Collectors.groupingBy(PurchaseEnquiryItemLp::getSectionNumber));
        List<SubjectFileItem> subjectItemList = subjectFileItemService.selectByMainId(subjectId);
        // Collectors.toMap throws IllegalStateException if two subject items share a section
        // number.
        Map<String, SubjectFileItem> subjectMap = subjectItemList.stream().collect(Collectors.toMap(SubjectFileItem::getSectionNumber, Function.identity()));
        for (String sectionNumber : itemListMap.keySet()) {
            SubjectFileItem subjectItem = subjectMap.get(sectionNumber);
            if (subjectItem == null) {
                throw new ELSBootException("标段编码："+sectionNumber+" 在标的信息中不存在！");
            }
            if (subjectItem.getTrafficVolumeProportion() == null) {
                throw new ELSBootException("标段编码："+sectionNumber+" 的运量占比不能为空！");
            }
        }
    }

    /**
     * Row checks for the posted items: the section and item number pair must be unique, required
     * fields depend on the subject type, and no two rows in a section may repeat a route.
     */
    private void checkItem(String subjectType, List<PurchaseEnquiryItemLp> itemList) {
        // The key is the section number followed directly by the item number; if any two rows give
        // the same key, the distinct list is shorter and the check fails.
        List<String> itemNumberList = itemList.stream().map(o -> o.getSectionNumber() + o.getItemNumber()).distinct().collect(Collectors.toList());
        if (itemList.size() != itemNumberList.size()) {
            throw new ELSBootException("同一个标段下存在相同的询价单行号，请检查数据");
        }
        for (PurchaseEnquiryItemLp item : itemList) {
            if (StrUtil.isBlank(item.getSectionNumber())) {
                throw new ELSBootException("存在标段编码为空的行数据，请检查");
            }
            if (StrUtil.isBlank(item.getSectionName())) {
                throw new ELSBootException("存在标段名称为空的行数据，请检查");
            }
            if (StrUtil.isBlank(item.getStartProvince())) {
                throw new ELSBootException("存在始发省份为空的行数据，请检查");
            }
            if (StrUtil.isBlank(item.getStartCity())) {
                throw new ELSBootException("存在始发城市为空的行数据，请检查");
            }
            if (StrUtil.isBlank(item.getArriveProvince())) {
                throw new ELSBootException("存在到达省份为空的行数据，请检查");
            }
            // Kilometres are required only for highway subjects.
            if (AddressTypeEnum.HIGHWAY.getValue().equals(subjectType) && item.getKilometre() == null) {
                throw new ELSBootException("存在公里数为空的行数据，请检查");
            }
            // Arrival city is required for waterway and highway; the two railway types instead
            // require arriveCityStation.
            if ((AddressTypeEnum.WATERWAY.getValue().equals(subjectType) || AddressTypeEnum.HIGHWAY.getValue().equals(subjectType)) && StrUtil.isBlank(item.getArriveCity())) {
                throw new ELSBootException("存在到达城市为空的行数据，请检查");
            }
            if ((AddressTypeEnum.RAILWAY_EXPRESS.getValue().equals(subjectType) || AddressTypeEnum.RAILWAY_CONTAINER.getValue().equals(subjectType)) && StrUtil.isBlank(item.getArriveCityStation())) {
                throw new ELSBootException("存在到达地区为空的行数据，请检查");
            }
            if (item.getTrafficVolumeProportion() == null) {
                throw new ELSBootException("存在线路运量占比为空的行数据，请检查");
            }
        }

        // The route key depends on the type. Highway uses start province, city and county plus
        // arrival province, city and county. Waterway drops the arrival county. Every other type
        // uses arrival province plus city station. Null parts are joined as the text "null", so
        // two rows that both lack a county still match.
        Map<String, List<PurchaseEnquiryItemLp>> checkMap = null;
        if (AddressTypeEnum.HIGHWAY.getValue().equals(subjectType)) {
            //受理区间：起运省+起运城市+起运区县 6点
            checkMap = itemList.stream().collect(Collectors.groupingBy(o -> o.getSectionNumber() + o.getStartProvince() + o.getStartCity() + o.getStartCounty() + o.getArriveProvince() + o.getArriveCity() + o.getArriveCounty()));
        } else if (AddressTypeEnum.WATERWAY.getValue().equals(subjectType)) {
            //受理区间:起运省+起运城市+起运区县 5点
            checkMap = itemList.stream().collect(Collectors.groupingBy(o -> o.getSectionNumber() + o.getStartProvince() + o.getStartCity() + o.getStartCounty() + o.getArriveProvince() + o.getArriveCity()));
        } else {
            // 受理区间 起运省+起运城市+起运区县+到达省+到达城市站台 6点
            checkMap = itemList.stream().collect(Collectors.groupingBy(o -> o.getSectionNumber() + o.getStartProvince() + o.getStartCity() + o.getStartCounty() + o.getArriveProvince() + o.getArriveCityStation()));
        }
        for (String key : checkMap.keySet()) {
            List<PurchaseEnquiryItemLp> checkItemList = checkMap.get(key);
            // Any route shared by more than one row fails, and the message lists the rows' item
            // numbers, e.g. "3,7".
            if (checkItemList.size() > 1) {
                String itemNumbers = checkItemList.stream().map(PurchaseEnquiryItemLp::getItemNumber).collect(Collectors.joining(","));
                throw new ELSBootException("询价单行号 " + itemNumbers + " 线路信息重复，请检查修改后再导入");
            }
        }
    }

    /**
     * Background half of publishing, run in its own transaction on a pool thread. Any exception
     * rolls all of its writes back and reaches the task's catch block, which records
     * PUBLISH_FAILED.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void asynPublish(PurchaseEnquiryHeadLpVO headVO, LoginUserDTO loginUser) {
        //设置询价头信息 状态为报价中
        PurchaseEnquiryHeadLp updateHead = new PurchaseEnquiryHeadLp();
        updateHead.setEnquiryStatus(EnquiryLpStatusEnum.QUOTING.getValue());
        updateHead.setId(headVO.getId());
        Date currentDate = new Date();
        updateHead.setPublishTime(currentDate);
        // Reads the user that the task put into LoginUserContext from the same loginUser, so
        // publishUser and updateBy name the same person.
        LoginUserDTO user = LoginUserContext.getUser();
        updateHead.setPublishUser(user.getSubAccount() + "_" + user.getRealname());
        // Defaults: a missing enquiry date becomes the publish time, and a blank allowDelay
        // becomes "1".
        updateHead.setEnquiryDate(headVO.getEnquiryDate() == null ? currentDate:headVO.getEnquiryDate());
        updateHead.setAllowDelay(StrUtil.isBlank(headVO.getAllowDelay()) ? "1" : headVO.getAllowDelay());
        // Clears a message left in fbk3 by an earlier failed publish.
        updateHead.setFbk3("");
        updateHead.setUpdateBy(loginUser.getSubAccount());
        updateHead.setUpdateById(loginUser.getId());
        //修改询价头
        purchaseEnquiryHeadLpService.updateById(updateHead);
        List<PurchaseEnquiryItemLp> enquiryItemList = headVO.getPurchaseEnquiryItemList();
        //修改询价单行属性
        for (PurchaseEnquiryItemLp item : enquiryItemList) {
            // The items are not saved as rows here. They are stamped, with id cleared, and only
            // serialized into initial-table records by saveInitialTable.
            item.setId(null);
            item.setEnquiryNumber(headVO.getEnquiryNumber());
            item.setElsAccount(TenantContext.getTenant());
            item.setHeadId(headVO.getId());
            item.setDocumentId(headVO.getDocumentId());
            item.setToElsAccount("");
            item.setPurchaseName(LoginUserContext.getUser().getEnterpriseName());
            item.setItemStatus(EnquiryLpStatusEnum.QUOTING.getValue());
            item.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            item.setSourceType(StrUtil.isBlank(item.getSourceType()) ? SourceTypeEnum.MANUAL.getValue() : item.getSourceType());
            SysUtil.setNullCreate(item);
            SysUtil.setSysParam(item, headVO);
        }
        //保存初始询价
        saveInitialTable(headVO.getId(), enquiryItemList);
        //询价发布通知
        PublicEnquiryLpService publicEnquiryService = SpringContextUtils.getBean(PublicEnquiryLpServiceImpl.class);
        publicEnquiryService.publishNotice(headVO);
        //标的状态更新-已转询价
        QueryWrapper<SubjectFileHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("subject_number", headVO.getSubjectNumber());
        queryWrapper.eq("subject_year", headVO.getSubjectYear());
        // The subject file is looked up by number and year; if none matches, publishing goes on
        // without a status change.
        SubjectFileHead subjectFileHead = subjectFileHeadService.getOne(queryWrapper);
        if (subjectFileHead != null) {
            subjectFileHead.setStatus(SubjectFileStatusEnum.TRANSFERRED_ENQUIRY.getValue());
            subjectFileHeadService.updateById(subjectFileHead);
        }
        //添加定时任务，截止报价时间到达需要自动结束报价
        Date endTime = DateUtil.offsetMinute(headVO.getQuoteEndTime(), 5);
        LpEnquiryJobUtil.updateOrCreateJob(headVO,endTime);
    }

    /**
     * Builds one initial-table record per item, with relationId set to the header id, and sends
     * them all in one batch RPC call.
     */
    private void saveInitialTable(String id, List<PurchaseEnquiryItemLp> enquiryItemList) {
        List<ElsInitialTableDTO> initialTableList = Lists.newArrayList();
        for (PurchaseEnquiryItemLp item : enquiryItemList) {
            ElsInitialTableDTO initialTable = new ElsInitialTableDTO();
            initialTable.setElsAccount(TenantContext.getTenant());
            //单据ID
            initialTable.setRelationId(id);
            //业务ID
            initialTable.setBusinessType(IdWorker.getIdStr());
            String json = JSON.toJSONString(item);
            initialTable.setBusinessInfoJson(json);
            initialTableList.add(initialTable);
        }
        SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class).batchAddElsInitialTable(initialTableList);
    }


    /**
     * Request-side half of applying: checks run on the request thread, and the request returns
     * once the work is queued, before the sale header exists.
     */
    @Override
    public void apply(PublicInquiryVO inquiryVO) {
        String headId = inquiryVO.getId();
        String elsAccount = TenantContext.getTenant();
        // 1000*60*60 = 3,600,000; this bounds how long a lock that is never released keeps
        // blocking applications.
        long expire = 1000 * 60 * 60;
        // Locks on APPLY_KEY with headId plus the tenant account, so one tenant cannot run two
        // applications to the same header at once.
        if (!redisUtil.tryGetDistributedLock(APPLY_KEY, headId + elsAccount, expire)) {
            throw new ELSBootException("报名请求已经提交，系统正在处理中，无需重复提交报名，请稍后在销售协同-寻源协同-报价管理中查看");
        }
        PurchaseEnquiryHeadLp purchaseEnquiryHead = purchaseEnquiryHeadLpService.getById(headId);
        if (purchaseEnquiryHead == null) {
            throw new ELSBootException("id 不存在！");
        }
        // An existing sale header for this tenant whose relationId is this header means the tenant
        // has already applied; the lock is released before rejecting.
        SaleEnquiryHeadLp saleEnquiryHead = saleEnquiryHeadLpService.getOne(new QueryWrapper<SaleEnquiryHeadLp>().eq("els_account", elsAccount).eq("relation_id", headId));
        if (saleEnquiryHead != null) {
            redisUtil.releaseDistributedLock(APPLY_KEY, purchaseEnquiryHead.getId() + TenantContext.getTenant());
            throw new ELSBootException("已经报名成功，无需重复提交报名，请在销售协同-寻源协同-报价管理中查看具体询价单");
        }
        // Captured here because the pool thread must rebuild the login and tenant contexts from
        // it.
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The thread name carries the header id and tenant, so log lines from this run can
                // be traced to them.
                Thread.currentThread().setName("Enquiry_Apply_Thread_" + headId + "_" + elsAccount);
                Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
                LoginUserContext.setUser(loginUser);
                TenantContext.setTenant(loginUser.getElsAccount());
                try {
                    ((PurchaseEnquiryLpOperationService) SpringContextUtils.getBean(PurchaseEnquiryLpOperationService.class)).asynApply(purchaseEnquiryHead);
                } catch (Exception e) {
                    log.error("asynApply_faild:", e);
                } finally {
                    // Released in finally, whether asynApply succeeded or not, so the lock covers
                    // the whole background run and a failed application can be retried.
                    redisUtil.releaseDistributedLock(APPLY_KEY, purchaseEnquiryHead.getId() + TenantContext.getTenant());
                    LoginUserContext.clear();
                    TenantContext.clear();
                }
            }
        });
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void asynApply(PurchaseEnquiryHeadLp head) {
        long time = System.currentTimeMillis();
        String elsAccount = TenantContext.getTenant();
        // Generated before both saves, so the sale header's supplierListId and the supplier row's
        // id are the same value.
        String supplierListId = IdWorker.getIdStr();
        SaleEnquiryHeadLp saleEnquiryHead = new SaleEnquiryHeadLp();
        BeanUtils.copyProperties(head, saleEnquiryHead);
        // The copied id is replaced with a new one; the purchase header id is kept as relationId,
        // which apply's repeat check queries.
        saleEnquiryHead.setId(IdWorker.getIdStr());
        saleEnquiryHead.setRelationId(head.getId());
        saleEnquiryHead.setElsAccount(elsAccount);
        saleEnquiryHead.setToElsAccount(head.getElsAccount());
        saleEnquiryHead.setSupplierListId(supplierListId);
        saleEnquiryHead.setSupplierName(LoginUserContext.getUser().getEnterpriseName());
        saleEnquiryHead.setPurchaseName(head.getFbk1());
        saleEnquiryHeadLpService.save(saleEnquiryHead);

        EnquirySupplierListLp supplierList = new EnquirySupplierListLp();
        supplierList.setId(supplierListId);
        // The supplier row belongs to the purchasing tenant and points at the applicant through
        // toElsAccount, the reverse of the sale header.
        supplierList.setElsAccount(head.getElsAccount());
        supplierList.setHeadId(head.getId());
        supplierList.setToElsAccount(elsAccount);
        supplierList.setSupplierName(LoginUserContext.getUser().getEnterpriseName());
        // fbk1 holds the text status label "已报名", and fbk2 holds the time of application formatted
        // as date and time.
        supplierList.setFbk1("已报名");
        supplierList.setFbk2(DateUtil.formatDateTime(new Date()));
        enquirySupplierListLpService.save(supplierList);
        // Logs the tenant, the enquiry number and the elapsed milliseconds of the two saves.
        log.error("toElsAccount_enquiryNumber_apply_cost:" + elsAccount + "_" + saleEnquiryHead.getEnquiryNumber() + "_" + (System.currentTimeMillis() - time));
    }
    
}
