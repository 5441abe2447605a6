/*
 * Publishes logistics enquiries and registers suppliers for them. publish validates the lines
 * against the subject file, fills fixed head values, and saves the head in PUBLISHING status. It
 * stores the uploaded file as an attachment, then hands asynPublish to the shared pool.
 * asynPublish moves the head to QUOTING, writes each line to the initial table, sends the notice,
 * marks the subject file and schedules the closing job. apply takes a Redis lock per enquiry and
 * account, rejects repeat registration, then runs asynApply on the pool, which creates the
 * sale-side head and a supplier list row. Both async paths carry the login user and tenant into
 * the worker and call through the Spring bean so @SrmTransaction applies.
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
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.StorageFileInfoDTO;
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
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.File;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.support.TransactionSynchronization;
import org.springframework.transaction.support.TransactionSynchronizationManager;
import org.springframework.web.multipart.MultipartFile;

/**
 * Both the publish and apply flows use the pool and Redis fields below, and each call's work
 * crosses from the request thread to a pool thread.
 */
@Service
public class PurchaseEnquiryLpOperationServiceImpl extends BaseServiceImpl<PurchaseEnquiryHeadLpMapper, PurchaseEnquiryHeadLp> implements PurchaseEnquiryLpOperationService {
	
    @Resource
    private PurchaseEnquiryHeadLpService purchaseEnquiryHeadLpService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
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
    
	/**
	 * First folder segment of every stored attachment path.
	 */
	private static final String BIZ_PATH = "files";
	/**
	 * Day folder format used under the tenant folder, giving one folder per upload day.
	 */
	private static final String STR_FORMAT = "yyyyMMdd";
	/**
	 * Redis lock name for registration; the lock value is the enquiry head id followed by the
	 * supplier's tenant account.
	 */
	private static final String APPLY_KEY = "sys:enquiry:apply";
	/**
	 * Shared pool that runs the asynchronous publish and apply work.
	 */
	@Resource(name = "srmPoolExecutor")
	public ThreadPoolExecutor executor;
	/**
	 * Storage type passed through unchanged to storeFile.
	 */
	@Value("${els.storage.type}")
	private String storeType;

	/**
	 * Validation and default filling run before anything is saved, so a rejected line leaves no
	 * head behind. A blank id inserts a new head; otherwise the existing row is overwritten by id.
	 * The file must be present, because saveFile reads its name, size and stream.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void publish(PurchaseEnquiryHeadLpVO headVO, MultipartFile file) {
		this.setHeadParamAndCheck(headVO);
		PurchaseEnquiryHeadLp head = new PurchaseEnquiryHeadLp();
		BeanUtils.copyProperties(headVO, head);
		if(StrUtil.isBlank(headVO.getId())) {
			purchaseEnquiryHeadLpService.save(head);
		}else {
			purchaseEnquiryHeadLpService.updateById(head);
		}
		// The head gets its id on save; it is copied back so that the attachment and the async
		// task both refer to the stored head.
		headVO.setId(head.getId());
		saveFile(headVO,file);
		LoginUser loginUser = SysUtil.getLoginUser();
		// The publish work runs on the pool thread, so the caller gets control back while the
		// enquiry is still in PUBLISHING status. The login user is captured first because the
		// thread-bound context is not visible on the pool thread. It starts once the head is
		// committed, so the worker's own transaction sees it.
		Runnable task = new Runnable() {
			@Override
			public void run() {
				LoginUserContext.setUser(loginUser);
				TenantContext.setTenant(loginUser.getElsAccount());
				try {
					// Fetching the bean from the Spring context routes the call through the proxy,
					// so asynPublish runs in its own @SrmTransaction.
					PurchaseEnquiryLpOperationService bean = (PurchaseEnquiryLpOperationService) SpringContextUtils.getBean(PurchaseEnquiryLpOperationService.class);
					bean.asynPublish(headVO);
				} catch (Exception e) {
					log.error("enquiry_publish_failed:", e);
					// 更新失败状态
					PurchaseEnquiryHeadLp updateHead = new PurchaseEnquiryHeadLp();
					updateHead.setEnquiryStatus(EnquiryLpStatusEnum.PUBLISH_FAILED.getValue());
					updateHead.setId(headVO.getId());
					updateHead.setFbk3(e.getMessage());// 报错原因
					purchaseEnquiryHeadLpService.updateById(updateHead);
				} finally {
					// Pool threads are reused, so clearing stops the next task on this thread from
					// seeing this user and tenant.
					LoginUserContext.clear();
					TenantContext.clear();
				}
			}
		};
		// If the surrounding transaction rolls back, afterCommit never fires and the task is never
		// submitted; with no synchronization active the task is submitted at once.
		if (TransactionSynchronizationManager.isSynchronizationActive()) {
			TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronization() {
				@Override
				public void afterCommit() {
					executor.execute(task);
				}
			});
		} else {
			executor.execute(task);
		}
	}

	/**
	 * Stores the upload through the base RPC service and records it as an attachment of the head,
	 * with source number set to the enquiry number.
	 */
	private void saveFile(PurchaseEnquiryHeadLpVO headVO,MultipartFile file) {
		StorageFileInfoDTO fileInfo = null;
		try {
			DateTimeFormatter dtf = DateTimeFormatter.ofPattern(STR_FORMAT);
			LocalDateTime time = LocalDateTime.now();
			String nowDay = dtf.format(time);
			String fileName = baseFileName(file.getOriginalFilename());
			// The path has the form separator, files, tenant, yyyyMMdd day, file name, e.g.
			// /files/<tenant>/<day>/quote.xlsx.
			String documentLocation = File.separator + BIZ_PATH + File.separator + TenantContext.getTenant()
					+ File.separator + nowDay + File.separator + fileName;
			// On systems whose separator is a backslash, the path is rewritten with forward
			// slashes, so the stored location looks the same on any platform.
			if (documentLocation.contains("\\")) {
				documentLocation = documentLocation.replace("\\", "/");
			}
			if (documentLocation.startsWith("\\")) {
				documentLocation.replace("\\", "");
			}
			fileInfo = invokeBaseRpcService.storeFile(file.getInputStream(), fileName, file.getName(),
					documentLocation, storeType);
		} catch (IOException e) {
			log.error("存储文件异常", e);
			throw new RuntimeException(e.getMessage(), e);
		}
		PurchaseAttachmentDTO attachment = new PurchaseAttachmentDTO();
		// The storage id is reused as the attachment id only when storeFile returned one.
		if (StrUtil.isNotBlank(fileInfo.getId())) {
			attachment.setId(fileInfo.getId());
		}
		attachment.setBusinessType("enquiryLp");
		attachment.setHeadId(headVO.getId()); // 与业务单据主单id关联
		attachment.setFileType("5");
		attachment.setUploadSubAccount(SysUtil.getLoginUser().getSubAccount());
		attachment.setUploadElsAccount(TenantContext.getTenant());
		attachment.setFileName(file.getOriginalFilename());
		attachment.setFileSize(String.valueOf(file.getSize()));
		attachment.setFilePath(fileInfo.getPath());
		attachment.setSaveType(fileInfo.getSaveType());
		attachment.setSendStatus("0");
		attachment.setReceiveStatus("0");
		attachment.setUploadTime(new Date()); // 上传时间
		attachment.setSourceType("1");
		attachment.setActionRoutePath("");// 前后端业务路由地址
		attachment.setSourceNumber(headVO.getEnquiryNumber());// 业务单号
        // 保存附件关联信息
		invokeBaseRpcService.insertPurchaseAttachment(attachment);
		
	}

	/**
	 * Keeps only the text after the last slash or backslash, so any folder part of the client name
	 * is dropped. Example: "C:\docs\plan.pdf" has its last backslash at index 7, giving
	 * "plan.pdf". A null name becomes "", and a bare "." or ".." is rejected.
	 */
	private static String baseFileName(String originalFilename) {
		String name = originalFilename == null ? "" : originalFilename;
		int idx = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
		name = name.substring(idx + 1);
		if (".".equals(name) || "..".equals(name)) {
			throw new ELSBootException("文件名不合法：" + originalFilename);
		}
		return name;
	}

	/**
	 * checkItem must run before checkSubject, because it rejects blank section numbers that the
	 * grouping there cannot map.
	 */
	private void setHeadParamAndCheck(PurchaseEnquiryHeadLpVO headVO) {
		// 校验线路信息
		checkItem(headVO.getSubjectType(),headVO.getPurchaseEnquiryItemList());
		// 校验标的信息
		checkSubject(headVO.getSubjectFileHeadId(),headVO.getPurchaseEnquiryItemList());
		// 新增时，查看是否已经发布过【此处根据询价单号去重】
		if (StrUtil.isBlank(headVO.getId())) {
			// Only new heads are checked. A head in this tenant with the first line's enquiry
			// number and a status other than "10" blocks the publish. An empty line list passes
			// both checks above but fails here on get(0).
			int count = this.purchaseEnquiryHeadLpService.count(new QueryWrapper<PurchaseEnquiryHeadLp>()
					.eq("els_account", TenantContext.getTenant())
					.ne("enquiry_status", "10")
					.eq("enquiry_number", headVO.getPurchaseEnquiryItemList().get(0).getEnquiryNumber()));
			if (count > 0) {
				throw new ELSBootException("询价单号："+headVO.getPurchaseEnquiryItemList().get(0).getEnquiryNumber()+"在系统中已经存在！");
			}
		}
		// Runs before the fixed assignments below, so any field it also sets is overwritten by
		// them.
		super.setHeadDefaultValue(headVO); // 填充header中的通用字段
		headVO.setEnquiryStatus(EnquiryLpStatusEnum.PUBLISHING.getValue());// 发布中
		String elsAccount = TenantContext.getTenant();
		headVO.setElsAccount(elsAccount);
		// The publishing tenant fills both account fields of a public enquiry.
		headVO.setBusAccount(elsAccount);
		headVO.setResultAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());// 无需审核
		headVO.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());// 无需审核
		headVO.setOpenBidStatus("0");
		headVO.setEnquiryScope(EnquiryScopeEnum.PUBLIC.getValue());// 公开报价
		headVO.setQuoteType("0");
		headVO.setFbk1(SysUtil.getLoginUser().getEnterpriseName());// 业务主体名称
		headVO.setSupplierTaxRate("1");
		headVO.setPurchasePrincipal(this.getLoginSubAndName());
	}
	
	/**
	 * @Description:  根据标的文件id进行校验
	 */
	private void checkSubject(String subjectId,List<PurchaseEnquiryItemLp> itemList) {
		// Every section used by the lines must exist in the subject file's section list and carry
		// a volume proportion. Sections in the subject file with no lines are not checked.
		Map<String, List<PurchaseEnquiryItemLp>> itemListMap = itemList.stream()
				.collect(Collectors.groupingBy(PurchaseEnquiryItemLp::getSectionNumber));
		// 获取标的文件标段列表数据
		List<SubjectFileItem> subjectItemList = subjectFileItemService.selectByMainId(subjectId);
		// toMap throws IllegalStateException if the subject file lists the same section number
		// twice.
		Map<String, SubjectFileItem> subjectMap = subjectItemList.stream()
				.collect(Collectors.toMap(SubjectFileItem::getSectionNumber, Function.identity()));
		for(String sectionNumber : itemListMap.keySet()) {
			SubjectFileItem subjectItem = subjectMap.get(sectionNumber);
			if(subjectItem == null) {
				throw new ELSBootException("标段编码："+sectionNumber+" 在标的信息中不存在！");
			}
			if(subjectItem.getTrafficVolumeProportion() == null) {
				throw new ELSBootException("标段编码："+sectionNumber+" 的运量占比不能为空！");
			}
		}
	}
	
	/**
	 * @desc   校验行数据
	 */
	private void checkItem(String subjectType,List<PurchaseEnquiryItemLp> itemList) {
		// 先校验行号
		List<String> itemNumberList = itemList.stream().map(o->o.getSectionNumber()+o.getItemNumber()).distinct().collect(Collectors.toList());
		// The key is section number plus item number with no separator, so section "S1" line "10"
		// and section "S11" line "0" both give "S110" and count as duplicates.
		if(itemList.size() != itemNumberList.size()) {
			throw new ELSBootException("同一个标段下存在相同的询价单行号，请检查数据");
		}
		// 校验字符串
		for(PurchaseEnquiryItemLp item : itemList) {
			if(StrUtil.isBlank(item.getSectionNumber())) {
				throw new ELSBootException("存在标段编码为空的行数据，请检查");
			}
			if(StrUtil.isBlank(item.getSectionName())) {
				throw new ELSBootException("存在标段名称为空的行数据，请检查");
			}
			if(StrUtil.isBlank(item.getStartProvince())) {
				throw new ELSBootException("存在始发省份为空的行数据，请检查");
			}
			if(StrUtil.isBlank(item.getStartCity())) {
				throw new ELSBootException("存在始发城市为空的行数据，请检查");
			}
			if(StrUtil.isBlank(item.getArriveProvince())) {
				throw new ELSBootException("存在到达省份为空的行数据，请检查");
			}
			// 公路运输需填写公里数
			if(AddressTypeEnum.HIGHWAY.getValue().equals(subjectType)) {
				if(item.getKilometre() == null) {
					throw new ELSBootException("存在公里数为空的行数据，请检查");
				}
			}
			// 水路、公路运输需判断到达城市
			if(AddressTypeEnum.WATERWAY.getValue().equals(subjectType) || 
					AddressTypeEnum.HIGHWAY.getValue().equals(subjectType)) {
				if(StrUtil.isBlank(item.getArriveCity())) {
					throw new ELSBootException("存在到达城市为空的行数据，请检查");
				}
			}else if(AddressTypeEnum.RAILWAY_EXPRESS.getValue().equals(subjectType) ||
					AddressTypeEnum.RAILWAY_CONTAINER.getValue().equals(subjectType)){
				// 铁路运输判断到达地区
				if(StrUtil.isBlank(item.getArriveCityStation())) {
					throw new ELSBootException("存在到达地区为空的行数据，请检查");
				}
			}
			if(item.getTrafficVolumeProportion() == null) {
				throw new ELSBootException("存在线路运量占比为空的行数据，请检查");
			}
		}
		// 校验同一标段下是否存在起始点重复的线路
		Map<String, List<PurchaseEnquiryItemLp>> checkMap = null;
		// The route key depends on transport type: highway adds both counties, waterway ends at
		// the arrive city, and every other type, including unknown ones, ends at the arrive
		// station. Parts are joined with no separator.
		if(AddressTypeEnum.HIGHWAY.getValue().equals(subjectType)) {
			checkMap = itemList.stream().collect(
		                Collectors.groupingBy(o -> o.getSectionNumber() + o.getStartProvince() + o.getStartCity()+ o.getStartCounty() + o.getArriveProvince()+ o.getArriveCity() + o.getArriveCounty()));
		}else if(AddressTypeEnum.WATERWAY.getValue().equals(subjectType)){
			checkMap = itemList.stream().collect(
	                Collectors.groupingBy(o -> o.getSectionNumber() + o.getStartProvince() + o.getStartCity()+ o.getStartCounty() + o.getArriveProvince()+ o.getArriveCity()));
		}else {
			checkMap = itemList.stream().collect(
	                Collectors.groupingBy(o -> o.getSectionNumber() + o.getStartProvince() + o.getStartCity()+ o.getStartCounty() + o.getArriveProvince()+ o.getArriveCityStation()));
		}
		for(String key : checkMap.keySet()) {
			List<PurchaseEnquiryItemLp> checkItemList = checkMap.get(key);
			// Any route shared by two or more lines in one section rejects the publish, listing
			// their item numbers, e.g. "3,7".
			if(checkItemList.size()>1) {
				String itemNumbers = checkItemList.stream().map(PurchaseEnquiryItemLp::getItemNumber).collect(Collectors.joining(","));
				throw new ELSBootException("询价单行号 "+itemNumbers+" 线路信息重复，请检查修改后再导入");
			}
		}
	}


	/**
	 * 异步发布
	 * 
	 * @param headVO
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void asynPublish(PurchaseEnquiryHeadLpVO headVO) {
        // 更新头状态-可以报价
		PurchaseEnquiryHeadLp updateHead = new PurchaseEnquiryHeadLp();
		// Runs on a pool thread inside its own transaction and relies on the user and tenant that
		// publish's task placed in the contexts.
		updateHead.setEnquiryStatus(EnquiryLpStatusEnum.QUOTING.getValue());
		updateHead.setId(headVO.getId());
		Date currentDate = new Date();
		updateHead.setPublishTime(currentDate);// 发布时间
		LoginUser user = LoginUserContext.getUser();
		// The publisher is recorded as sub-account, underscore, real name.
		updateHead.setPublishUser(user.getSubAccount() + "_" + user.getRealname());// 发布人
		// A missing enquiry date falls back to the publish time, and a blank allowDelay falls back
		// to "1".
		updateHead.setEnquiryDate(headVO.getEnquiryDate() == null ? currentDate : headVO.getEnquiryDate());
		updateHead.setAllowDelay(StrUtil.isBlank(headVO.getAllowDelay()) ? "1" : headVO.getAllowDelay());
		// Clears a failure reason left by an earlier failed publish.
		updateHead.setFbk3("");
		purchaseEnquiryHeadLpService.updateById(updateHead);
        // 获取明细list
		List<PurchaseEnquiryItemLp> enquiryItemList = headVO.getPurchaseEnquiryItemList();
		for (PurchaseEnquiryItemLp item : enquiryItemList) {
			// Ids are cleared so the line JSON written to the initial table carries no id from the
			// client.
			item.setId(null);
			item.setEnquiryNumber(headVO.getEnquiryNumber());// 头单号
			item.setElsAccount(TenantContext.getTenant());
			item.setHeadId(headVO.getId());
			item.setDocumentId(headVO.getDocumentId());// 单据id
			item.setToElsAccount("");// 公开寻源，此字段为空
			item.setPurchaseName(LoginUserContext.getUser().getEnterpriseName());
			item.setItemStatus(EnquiryLpStatusEnum.QUOTING.getValue());
			item.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
			item.setSourceType(StrUtil.isBlank(item.getSourceType()) ? SourceTypeEnum.MANUAL.getValue() : item.getSourceType());// 来源类型
			SysUtil.setNullCreate(item);
			SysUtil.setSysParam(item, headVO);
		}
        // 暂存表累计推送标段信息
        this.saveInitialTable(headVO.getId(), enquiryItemList);
        // 发布通知
		PublicEnquiryLpService publicEnquiryService = SpringContextUtils.getBean(PublicEnquiryLpServiceImpl.class);
        // The notice is sent inside this transaction; if it throws, the status update above rolls
        // back and publish's task marks the head PUBLISH_FAILED.
        publicEnquiryService.publishNotice(headVO);
        
		// 根据标的编号和年份查询标的档案
		QueryWrapper<SubjectFileHead> queryWrapper =  new QueryWrapper<SubjectFileHead>();
		// The subject file is looked up by number and year; when none matches, its status is left
		// alone.
		queryWrapper.eq("subject_number", headVO.getSubjectNumber());
		queryWrapper.eq("subject_year", headVO.getSubjectYear());
		SubjectFileHead subjectFileHead = subjectFileHeadService.getOne(queryWrapper);
		if(subjectFileHead != null) {
			subjectFileHead.setStatus(SubjectFileStatusEnum.TRANSFERRED_ENQUIRY.getValue());
			subjectFileHeadService.updateById(subjectFileHead);
		}
		
		// The closing job fires five minutes after quoting ends, e.g. a 18:00 end time schedules
		// it for 18:05.
		Date endTime = DateUtil.offsetMinute(headVO.getQuoteEndTime(), 5);
		// 报价截止时间到后状态自动变更为已结束
		LpEnquiryJobUtil.updateOrCreateJob(headVO, endTime);
	}

	/**
	 * Serializes each line into one initial-table row linked to the head by relationId; all rows
	 * go in one batch RPC call.
	 */
	private void saveInitialTable(String id, List<PurchaseEnquiryItemLp> enquiryItemList) {
		// 每行明细以JSON形式写入暂存表
		List<ElsInitialTableDTO> initialTableList = Lists.newArrayList();
		for (PurchaseEnquiryItemLp item : enquiryItemList) {
			ElsInitialTableDTO initialTable = new ElsInitialTableDTO();
			initialTable.setElsAccount(TenantContext.getTenant());
			initialTable.setRelationId(id);
			// Each row gets a fresh generated id string as its business type, so rows of one head
			// never share that value.
			initialTable.setBusinessType(IdWorker.getIdStr());
			String json = JSON.toJSONString(item);
			initialTable.setBusinessInfoJson(json);
			initialTableList.add(initialTable);
		}
		invokeBaseRpcService.batchAddElsInitialTable(initialTableList);
	}
	
	/**
	 * Runs on the request thread: it checks and locks, then returns while registration happens on
	 * the pool. Unlike publish, the task is submitted at once rather than after a commit.
	 */
	@Override
	// 报名
	public void apply(PublicInquiryVO inquiryVO) {
		String headId = inquiryVO.getId();
		// 销售协同账号
		String elsAccount = TenantContext.getTenant();
		// The lock lives for one hour (60 * 60 * 1000 ms). While it is held, a second request from
		// the same tenant for the same head is rejected. It is released on duplicate registration
		// and when the async work ends; otherwise it lapses at expiry.
		if (!redisUtil.tryGetDistributedLock(APPLY_KEY, headId + elsAccount, 60 * 60 * 1000L)) {
			throw new ELSBootException("报名请求已经提交，系统正在处理中，无需重复提交报名，请稍后在销售协同-寻源协同-报价管理中查看");
		}
		PurchaseEnquiryHeadLp purchaseEnquiryHead = purchaseEnquiryHeadLpService.getById(headId);
		if (purchaseEnquiryHead == null) {
			throw new ELSBootException("id 不存在！");
		}
		// 检查是否已经报名过
		SaleEnquiryHeadLp saleEnquiryHead = saleEnquiryHeadLpService.getOne(new QueryWrapper<SaleEnquiryHeadLp>()
				.eq("els_account", elsAccount).eq("relation_id", headId));
		// An existing sale head for this tenant that points at the head means the tenant already
		// registered.
		if (saleEnquiryHead != null) {
			redisUtil.releaseDistributedLock(APPLY_KEY, purchaseEnquiryHead.getId() + TenantContext.getTenant());
			throw new ELSBootException("已经报名成功，无需重复提交报名，请在销售协同-寻源协同-报价管理中查看具体询价单");
		}
		LoginUser loginUser = SysUtil.getLoginUser();
		executor.execute(new Runnable() {
			@Override
			public void run() {
				Thread.currentThread().setName("Enquiry_Apply_Thread_" + headId + "_" + elsAccount);
				Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
				LoginUserContext.setUser(loginUser);
				TenantContext.setTenant(loginUser.getElsAccount());
				try {
					// Calling through the Spring bean lets asynApply's @SrmTransaction wrap the
					// sale head and supplier list saves together.
					PurchaseEnquiryLpOperationService bean = SpringContextUtils.getBean(PurchaseEnquiryLpOperationService.class);
					bean.asynApply(purchaseEnquiryHead);
				} catch (Exception e) {
					// A failed registration is only logged; releasing the lock in finally lets the
					// supplier submit again.
					log.error("asynApply_faild:", e);
				} finally {
					// Release precedes the clears because it reads the tenant set at the top of
					// run to rebuild the lock value.
					redisUtil.releaseDistributedLock(APPLY_KEY, purchaseEnquiryHead.getId() + TenantContext.getTenant());
					LoginUserContext.clear();
					TenantContext.clear();
				}
			}
		});
	}

	/**
	 * Mirrors the purchase head for the registering supplier. The sale head belongs to the
	 * supplier and points back to the purchaser through toElsAccount, while the supplier list row
	 * belongs to the purchaser and points to the supplier.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void asynApply(PurchaseEnquiryHeadLp head) {
		long time = System.currentTimeMillis();
		String elsAccount = TenantContext.getTenant();
		// 供应商列表id
		String supplierListId = IdWorker.getIdStr();
		// 生成销售端询价单
		SaleEnquiryHeadLp saleEnquiryHead = new SaleEnquiryHeadLp();
		BeanUtils.copyProperties(head, saleEnquiryHead);
		// copyProperties also copied the purchase head's id, so a new id is set before the save.
		saleEnquiryHead.setId(IdWorker.getIdStr());
		saleEnquiryHead.setRelationId(head.getId());
		saleEnquiryHead.setElsAccount(elsAccount);
		saleEnquiryHead.setToElsAccount(head.getElsAccount());

		saleEnquiryHead.setSupplierListId(supplierListId);
		saleEnquiryHead.setSupplierName(LoginUserContext.getUser().getEnterpriseName());// 供应商名称-当前报名人的公司
		saleEnquiryHead.setPurchaseName(head.getFbk1());// 公开报价，填充一下业务主体名称
		saleEnquiryHeadLpService.save(saleEnquiryHead);
		// 保存报价中的供应商
		EnquirySupplierListLp supplierList = new EnquirySupplierListLp();
		supplierList.setId(supplierListId);
		supplierList.setElsAccount(head.getElsAccount());// 询价单所在的采购方账号
		supplierList.setHeadId(head.getId());
		supplierList.setToElsAccount(elsAccount);
		supplierList.setSupplierName(LoginUserContext.getUser().getEnterpriseName());
		supplierList.setFbk1("已报名");
		// fbk2 records the registration time as a formatted date-time string.
		supplierList.setFbk2(DateUtil.formatDateTime(new Date()));
		enquirySupplierListLpService.save(supplierList);
		// Logs the elapsed milliseconds of the registration at error level, keyed by account and
		// enquiry number.
		log.error("toElsAccount_enquiryNumber_apply_cost:" + elsAccount + "_" + saleEnquiryHead.getEnquiryNumber()
				+ "_" + (System.currentTimeMillis() - time));
	}

}
