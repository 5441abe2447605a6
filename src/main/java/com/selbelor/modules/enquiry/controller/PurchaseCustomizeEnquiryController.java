/*
 * Serves the /enquiry/apply endpoints for enquiry application heads. It covers paged listing,
 * detail, edit, close and Excel export, turning selected heads into one enquiry, and recording
 * quotes on their item lines. Quotes move in two steps. saveQuote writes lines to the
 * customise-item table, matching new lines to stored rows by a composite key. submitQuote then
 * copies the lines whose canUse is "1" into the request-enquiry-item table, replacing earlier
 * copies of the same lines. createInquiry, submitQuote and close also write status back to the
 * originating purchase request line named by the head's sourceItemId.
 */
package com.selbelor.modules.enquiry.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.demand.entity.PurchaseRequestEnquiryItem;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusEnum;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.mapper.PurchaseRequestEnquiryItemMapper;
import com.selbelor.modules.demand.mapper.PurchaseRequestItemMapper;
import com.selbelor.modules.enquiry.entity.PurchaseCustmiseEnquiryItem;
import com.selbelor.modules.enquiry.entity.PurchaseQuoteEnquiryHead;
import com.selbelor.modules.enquiry.excel.PurchaseQuoteRequestExportServiceImpl;
import com.selbelor.modules.enquiry.mapper.PurchaseCustmiseEnquiryItemMapper;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryApplyHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO;
import com.selbelor.modules.enquiry.vo.PurchaseQuoteEnquiryHeadVO;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 询价申请单
 */
@RestController
@RequestMapping("/enquiry/apply")
@Api(tags = "询价申请单")
public class PurchaseCustomizeEnquiryController extends BaseController<PurchaseQuoteEnquiryHead, PurchaseEnquiryApplyHeadService> {
	private static final Logger log = LoggerFactory.getLogger(PurchaseCustomizeEnquiryController.class);

	@Autowired
	private RedisUtil redisUtil;
	@Resource
	private TemplateRpcService templateRpcService;
	@Resource
	private PurchaseEnquiryApplyHeadService purchaseEnquiryApplyHeadService;
	@Resource
	private PurchaseCustmiseEnquiryItemMapper purchaseCustmiseEnquiryItemMapper;
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	@Resource
	private PurchaseRequestItemMapper purchaseRequestItemMapper;

	@Resource
	private PurchaseRequestEnquiryItemMapper purchaseRequestEnquiryItemMapper;

	/**
	 * One lock name shared by every createInquiry call; each head id is passed alongside it when
	 * acquiring and when releasing.
	 */
	private final static String LOCK_KEY = "srm_apply_request_requestToEnquiry_locker";;

	/**
	 * Expiry handed to tryGetDistributedLock: 2 * 60 * 1000 = 120000.
	 */
	private final static Long LOCK_EXPIRE_TIME = 2 * 60 * 1000L;
	/**
	  * 分页列表查询
	 * @param purchaseQuoteEnquiryHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@PermissionDataView(businessType = "quoteApply")
	@RequiresPermissions("quoteApply#apply:list")
	public Result<?> queryPageList(PurchaseQuoteEnquiryHead purchaseQuoteEnquiryHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {

		// The raw parameter map lets QueryGenerator add conditions beyond the fields bound into
		// the entity; pageNo and pageSize default to 1 and 10.
		Map<String, String[]> stringMap = req.getParameterMap();
		QueryWrapper<PurchaseQuoteEnquiryHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseQuoteEnquiryHead, stringMap);
		Page<PurchaseQuoteEnquiryHead> page = new Page<>(pageNo, pageSize);
		IPage<PurchaseQuoteEnquiryHead> pageList = service.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	@AutoLog(value = "生成询价")
	@ApiOperation(value="生成询价", notes = "生成询价")
	@GetMapping("/createInquiry")
	@SrmTransaction(rollbackFor={RuntimeException.class})
	public Result<?> createInquiry(@RequestParam(name="ids",required = true)String ids){
		// ids is a comma list, so "a,b" yields ["a","b"]; the same list drives both the loop and
		// the lock release in finally.
		List<String> idList= Arrays.asList(ids.split(","));
		List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<>();
		List purchaseAttachments = new ArrayList();
		// inquity turns false when any head is already in INQUIRY status, and mes gathers those
		// request numbers. The loop keeps going so that one error can name every such head.
		boolean inquity = true;
		StringBuffer mes = new StringBuffer();
		List<PurchaseQuoteEnquiryHead> heads = new ArrayList<>(idList.size());
		List<PurchaseRequestItem> purchaseRequestItems = new ArrayList<>();
		try{
			for(String applyId : idList){
				PurchaseQuoteEnquiryHead head = purchaseEnquiryApplyHeadService.getById(applyId);
				// A head whose lock is held elsewhere aborts the whole call, with its request
				// number in the message.
				if (!redisUtil.tryGetDistributedLock(LOCK_KEY, head.getId(), LOCK_EXPIRE_TIME)) {
					throw new ELSBootException(I18nUtil.translate("","当前[" + head.getRequestNumber()+"]正在执行中，暂时不能执行该操作"));
				}
				if(StringUtils.equals(head.getRequestStatus(), PurchaseRequestStatusEnum.INQUIRY.getValue())){
					mes.append(head.getRequestNumber()).append(",");
					inquity = false;
				}
				// A head that came from a purchase request line queues a request item carrying
				// only that line's id and the INQUIRY_BUILT status. It is written at the end,
				// after the enquiry exists.
				if (StringUtils.isNotBlank(head.getSourceItemId())){
					PurchaseRequestItem purchaseRequestItem = new PurchaseRequestItem();
					purchaseRequestItem.setId(head.getSourceItemId());
					purchaseRequestItem.setItemStatus(PurchaseRequestStatusItemEnum.INQUIRY_BUILT.getValue());
					purchaseRequestItems.add(purchaseRequestItem);
				}
				if(null != head){
					// Status and fbk3 change only in memory here; they are persisted after
					// doApplyToEnquiry succeeds.
					head.setRequestStatus(PurchaseRequestStatusEnum.INQUIRY.getValue());
					head.setFbk3("1");
					heads.add(head);
				}
			}
			// The check runs after the loop, so nothing is written if any selected head was
			// already converted.
			if(!inquity){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_nGTVSWstTVLV_cf88f1b9","已生成询价单据"+mes.toString()+"不能重复生成询价"));
			}
			// Template number, version, name and account come from the first default template of
			// type "enquiry".
			List<TemplateHeadDTO> templateByType = templateRpcService.getDefaultTemplateByType("enquiry");
			TemplateHeadDTO templateHeadDTO = templateByType.get(0);
			PurchaseEnquiryHeadVO headVO = new PurchaseEnquiryHeadVO();
			headVO.setTemplateNumber(templateHeadDTO.getTemplateNumber());
			headVO.setTemplateVersion(templateHeadDTO.getTemplateVersion());
			headVO.setTemplateName(templateHeadDTO.getTemplateName());
			headVO.setTemplateAccount(templateHeadDTO.getElsAccount());
			// The attachment list handed over is always empty here.
			headVO.setPurchaseAttachmentList(purchaseAttachmentList);
			PurchaseEnquiryHeadService enquiryHeadService =(PurchaseEnquiryHeadService) SpringContextUtils.getBean(PurchaseEnquiryHeadService.class);
			// Builds one enquiry from all selected heads. The success message reads the enquiry
			// number from headVO after this call.
			enquiryHeadService.doApplyToEnquiry(headVO,heads);
			// Heads and source request lines are updated only once the enquiry has been created,
			// so a failure above leaves both untouched.
			purchaseEnquiryApplyHeadService.updateBatchById(heads);
			purchaseRequestItemMapper.updateBatchById(purchaseRequestItems);
			return Result.ok(I18nUtil.translate("i18n_alert_shuLRWhutyLWWWWWWW_5f1875b1","转询价成功,询价单号为:[${0}]",new String[]{headVO.getEnquiryNumber()}), Arrays.asList(headVO));
		}catch(Exception e){
			// Every exception is rethrown as ELSBootException, keeping its message and cause.
			throw new ELSBootException(e.getMessage(), e);
		}finally {
			// Runs on success and on failure alike, releasing the lock for every id in the
			// request.
			for (String id : idList) {
				redisUtil.releaseDistributedLock(LOCK_KEY, id);
			}
		}
	}


	 /**
	  * 通过id查询详情
	  *
	  * @param id
	  * @return
	  */
	 @ApiOperation(value="通过id查询详情", notes="通过id查询详情")
	 @GetMapping("/queryById")
	@RequiresPermissions("quoteApply#apply:queryById")
	 public Result<?> queryById(@RequestParam(name="id")String id) {
		 // An unknown id gives a null dbHead, which Spring's BeanUtils.copyProperties rejects with
		 // an IllegalArgumentException.
		 PurchaseQuoteEnquiryHead dbHead = service.getById(id);
		 PurchaseQuoteEnquiryHeadVO headVO = new PurchaseQuoteEnquiryHeadVO();
		 BeanUtils.copyProperties(dbHead, headVO);
		 //查孙表item
		 List<PurchaseCustmiseEnquiryItem> itemList = purchaseCustmiseEnquiryItemMapper.selectByMainId(id);
		 // The item lines and attachments are both looked up by the head id, not by any field of
		 // the copied head.
		 headVO.setItemList(itemList);
		 //查头表附件
		 List<PurchaseAttachmentDTO> attachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
		 headVO.setPurchaseAttachmentList(attachmentList);
		 return Result.ok(headVO);
	 }

	/**
	 * 编辑
	 *
	 * @param headVO
	 * @return
	 */
	@AutoLog(value = "询价申请-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping("/edit")
	@RequiresPermissions("quoteApply#apply:edit")
	public Result<?> edit(@RequestBody PurchaseQuoteEnquiryHeadVO headVO) {
		service.updateMain(headVO);
		return super.commonSuccessResult(3);
	}

	/**
	 * 保存报价信息
	 *
	 * @param headVO
	 * @return
	 */
	@ApiOperation(value="保存报价", notes="保存报价")
	@PostMapping("/save")
	public Result<?> saveQuote(@RequestBody PurchaseQuoteEnquiryHeadVO headVO) {
		// An empty or missing item list writes nothing, yet the success result is still returned.
		if(CollectionUtil.isNotEmpty(headVO.getItemList())) {
			List<PurchaseCustmiseEnquiryItem> dbList = purchaseCustmiseEnquiryItemMapper.selectByMainId(headVO.getId());
			//以供应商、品类、物料名称、规格、品牌、包装等字段拼接key，映射到数据库id
			Map<String ,String> map = dbList.stream().collect(Collectors.toMap(x -> x.getToElsAccount() + "#" + x.getCateCode() + "#" + x.getMaterialName() + "#" + x.getFbk7() + "#" + x.getQuoteSpec() + "#" + x.getQuoteBrand() + "#" + x.getQuoteWrap() + "#" + x.getFbk13() + "#", y -> y.getId(), (a, b) -> b));
			List<PurchaseCustmiseEnquiryItem> updateItems = new ArrayList<>();
			List<String> deleteId = new ArrayList<>();
			for (PurchaseCustmiseEnquiryItem custmiseEnquiryItem : headVO.getItemList()){
				//申请人赋值
				custmiseEnquiryItem.setApplicant(headVO.getApplicant());
				//关联采购单
				custmiseEnquiryItem.setRequestNumber(headVO.getRequestNumber());
				//关联询价单
				custmiseEnquiryItem.setEnquiryNumber(headVO.getEnquiryNumber());
				// Head id, request and enquiry numbers, applicant and sourceItemId are copied from
				// the head onto every line, overriding client values.
				custmiseEnquiryItem.setHeadId(headVO.getId());
				custmiseEnquiryItem.setSourceItemId(headVO.getSourceItemId());
				custmiseEnquiryItem.setMaterialType("1");
				// Defaulting quoted to 0 gives submitQuote's quoted == 1 comparison a value to
				// unbox.
				if(Objects.isNull(custmiseEnquiryItem.getQuoted())){
					custmiseEnquiryItem.setQuoted(0);
				}
				LoginUser loginUser = SysUtil.getLoginUser();
				//报价单行号
				if(StringUtils.isBlank(custmiseEnquiryItem.getQuoteNumber())){
					// The quote number is "PEQ" + the caller's sub-account + the next code of the
					// "srmQuoteItemNumber" rule. It is generated only when blank, so an existing
					// number never changes. submitQuote treats a null quote number as an unsaved
					// line.
					String number = "PEQ" + loginUser.getSubAccount() + invokeBaseRpcService.getNextCode("srmQuoteItemNumber",custmiseEnquiryItem);
					custmiseEnquiryItem.setQuoteNumber(number);
				}
				//报价人
				if (StringUtils.isBlank(custmiseEnquiryItem.getQuoteUser())){
					// Quote user is stored as subAccount_realname.
					custmiseEnquiryItem.setQuoteUser(loginUser.getSubAccount() + "_" + loginUser.getRealname());
				}
				//报价人电话
				if(StringUtils.isBlank(custmiseEnquiryItem.getQuoteUserPhone())){
					InvokeAccountRpcService accountRpcService = SpringContextUtils.getBean(InvokeAccountRpcService.class);
					// The phone comes from the caller's account record and stays blank when no
					// account is found.
					ElsSubAccountDTO accountById = accountRpcService.getAccountById(SysUtil.getLoginUser().getId());
					if (accountById != null){
						custmiseEnquiryItem.setQuoteUserPhone(accountById.getTelephone());
					}
				}
				custmiseEnquiryItem.setApplicant(headVO.getApplicant());
				// Quote time is refreshed on every save, not only on the first one.
				custmiseEnquiryItem.setQuoteTime(new Date());
				// A line with an id is taken as stored. If its canUse is "0", its copies in the
				// request-enquiry table are queued for deletion, but the line itself is still
				// updated.
				if (StringUtils.isNotBlank(custmiseEnquiryItem.getId())){
					if ("0".equals(custmiseEnquiryItem.getCanUse())){
						deleteId.add(custmiseEnquiryItem.getId());
					}
				}else{
					String key = custmiseEnquiryItem.getToElsAccount() + "#" + custmiseEnquiryItem.getCateCode() + "#" + custmiseEnquiryItem.getMaterialName() + "#" + custmiseEnquiryItem.getFbk7() + "#" + custmiseEnquiryItem.getQuoteSpec() + "#" + custmiseEnquiryItem.getQuoteBrand() + "#" + custmiseEnquiryItem.getQuoteWrap() + "#" + custmiseEnquiryItem.getFbk13() + "#";
					// A line without an id borrows the id of a stored line with the same composite
					// key, so re-sent rows update in place.
					if (map.containsKey(key)){
						custmiseEnquiryItem.setId(map.get(key));
					}
					// Lines arriving without an id get NO_AUDIT_REQUIRED, and any canUse other
					// than "1" becomes "0".
					custmiseEnquiryItem.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
					if (!"1".equals(custmiseEnquiryItem.getCanUse())){
						custmiseEnquiryItem.setCanUse("0");
					}
				}
				updateItems.add(custmiseEnquiryItem);
			}
			if(CollectionUtil.isNotEmpty(updateItems)){
				purchaseCustmiseEnquiryItemMapper.updateBatchById(updateItems);
			}
			if(CollectionUtil.isNotEmpty(deleteId)){
				// Deletion is refused when any copy of those lines is AUDIT_DOING, so copies under
				// approval are never removed.
				int count = purchaseRequestEnquiryItemMapper.selectCount(Wrappers.<PurchaseRequestEnquiryItem>lambdaQuery().in(PurchaseRequestEnquiryItem::getSourceItemId, deleteId).eq(PurchaseRequestEnquiryItem::getAuditStatus, AuditStatusEnum.AUDIT_DOING.getValue()));
				if (count > 0){
					throw new ELSBootException("当前数据已失效，请重新刷新后重试！");
				}
				// Removes the copies whose sourceItemId points at a line marked canUse "0".
				purchaseRequestEnquiryItemMapper.delete(Wrappers.<PurchaseRequestEnquiryItem>lambdaQuery().in(PurchaseRequestEnquiryItem::getSourceItemId, deleteId));
			}
		}
		return super.commonSuccessResult(3);
	}

	/**
	 * 提交报价
	 *
	 * @return
	 */
	@ApiOperation(value="提交报价", notes="提交报价")
	@GetMapping("/submit")
	public Result<?> submitQuote(@RequestParam(name="id") String id) {
		List<String> ids = new ArrayList<>();
		// id holds customise-item ids, not head ids; one id or a comma list both end up in ids.
		if (id.contains(",")){
			ids.addAll(Arrays.asList(id.split(",")));
		}else {
			ids.add(id);
		}
		//取出子表数据
		List<PurchaseCustmiseEnquiryItem> items = purchaseCustmiseEnquiryItemMapper.selectBatchIds(ids);
		// A null quote number means saveQuote never ran for that line.
		if (items.stream().anyMatch(item -> Objects.isNull(item.getQuoteNumber()))) {
			throw new ELSBootException("存在未保存报价的行，请先保存报价");
		}
		// A line counts as already submitted when quoted is 1 and its audit status is doing or
		// finished. All such quote numbers are listed in a single error.
		List<String> numbers = items.stream().filter(item -> item.getQuoted() == 1 && (Objects.equals(item.getAuditStatus(), AuditStatusEnum.AUDIT_DOING.getValue()) || Objects.equals(item.getAuditStatus(), AuditStatusEnum.AUDIT_FINISH.getValue()))).map(PurchaseCustmiseEnquiryItem::getQuoteNumber).collect(Collectors.toList());
		if (CollectionUtil.isNotEmpty(numbers)) {
			throw new ELSBootException(numbers.stream().collect(Collectors.joining(",")) + "已经提交报价，不能重复提交");
		}
		//是否可用为是的数据，传到已生成中，剩余删除
		List<PurchaseRequestEnquiryItem> requestItemList = new ArrayList<>();
		// The head of the first loaded item is used for every line; an empty selection fails here
		// with IndexOutOfBoundsException.
		PurchaseQuoteEnquiryHead head = purchaseEnquiryApplyHeadService.getById(items.get(0).getHeadId());
		//设置报价单头为已报价
		head.setQuoteFlag("1");
		purchaseEnquiryApplyHeadService.updateById(head);
		if (StringUtils.isNotBlank(head.getSourceItemId())){
			PurchaseRequestItem purchaseRequestItem = new PurchaseRequestItem();
			purchaseRequestItem.setId(head.getSourceItemId());
			purchaseRequestItem.setQuoteFlag("1");
			// The request line gets quoteFlag "1" and fbk16 "1"; close sets "3" and "4" on the
			// same fields.
			purchaseRequestItem.setFbk16("1");
			purchaseRequestItemMapper.updateById(purchaseRequestItem);
		}
		for (PurchaseCustmiseEnquiryItem item : items) {
			// Only lines with canUse "1" are copied. Each copy gets a cleared id, so insertion
			// creates a new row, and sourceItemId links it back to the customise line.
			if ("1".equals(item.getCanUse())){
				PurchaseRequestEnquiryItem enquiryItem = new PurchaseRequestEnquiryItem();
				BeanUtils.copyProperties(item,enquiryItem);
				enquiryItem.setElsAccount(SysUtil.getLoginUser().getElsAccount());
				enquiryItem.setId(null);
				enquiryItem.setRequestNumber(head.getRequestNumber());
				enquiryItem.setSourceItemId(item.getId());
				// requestItemId and itemNumber tie the copy to the originating purchase request
				// line through the head.
				enquiryItem.setRequestItemId(head.getSourceItemId());
				enquiryItem.setItemNumber(head.getItemNumber());
				enquiryItem.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
				enquiryItem.setCreateBy(SysUtil.getCurrentBy());
				enquiryItem.setCreateTime(new Date());
				enquiryItem.setTaxAmount(item.getTaxAmount());
				enquiryItem.setQuantity(item.getQuantity());
				enquiryItem.setPrice(item.getPrice());
				// quotePrice takes the line price, and the line's quote spec fills materialSpec.
				enquiryItem.setQuotePrice(item.getPrice());
				enquiryItem.setDeliveryDate(item.getDeliveryDate());
				enquiryItem.setQuoteWrap(item.getQuoteWrap());
				enquiryItem.setMaterialSpec(item.getQuoteSpec());
				enquiryItem.setCateName(item.getCateName());
				enquiryItem.setCateCode(item.getCateCode());
				enquiryItem.setQuoteBrand(item.getQuoteBrand());
				enquiryItem.setExpectSupplierName(item.getSupplierName());
				enquiryItem.setExpectSupplierEls(item.getToElsAccount());
				enquiryItem.setSourceItemCreateBy(head.getApplicant());
				if (StringUtils.isNotBlank(item.getQuoteQuantity())) {
					// A non-blank quoteQuantity replaces the quantity; it is parsed as BigDecimal,
					// so non-numeric text throws NumberFormatException.
					enquiryItem.setQuantity(new BigDecimal(item.getQuoteQuantity()));
				}
				if (StringUtils.isNotBlank(item.getMaterialType())) {
					enquiryItem.setMaterialType("1");
				}
				enquiryItem.setSourceHeadId(head.getId());
				requestItemList.add(enquiryItem);
				item.setApplicant(head.getApplicant());
				// Marks the line submitted so that the duplicate check above rejects it next time,
				// once its audit status is doing or finished.
				item.setQuoted(1);
				/**
				 * 推送部分--采购询价单报价成功，发送消息
				 */
				purchaseEnquiryApplyHeadService.doSendMessage(item, "purchaseQuote");
			}
		}
		// At least one line must have canUse "1", or the call fails.
		if (CollectionUtil.isEmpty(requestItemList)){
			throw new ELSBootException("请选择是否可用为“是”的数据");
		}
		purchaseCustmiseEnquiryItemMapper.updateBatchById(items);
		//先查询子表是否存在审批中数据，不存在时删除并添加，存在则报错
		int count = purchaseRequestEnquiryItemMapper.selectCount(Wrappers.<PurchaseRequestEnquiryItem>lambdaQuery().in(PurchaseRequestEnquiryItem::getSourceItemId, ids).eq(PurchaseRequestEnquiryItem::getAuditStatus, AuditStatusEnum.AUDIT_DOING.getValue()));
		if (count > 0){
			throw new ELSBootException("当前数据已失效，请重新刷新后重试！");
		}
		// Deleting and then re-inserting gives replace semantics, so resubmitting a line never
		// leaves two copies of it.
		purchaseRequestEnquiryItemMapper.delete(Wrappers.<PurchaseRequestEnquiryItem>lambdaQuery().in(PurchaseRequestEnquiryItem::getSourceItemId, ids));
		purchaseRequestEnquiryItemMapper.insertBatchSomeColumn(requestItemList);
		return super.commonSuccessResult(3);
	}

	/**
	 * 询价申请关闭
	 *
	 * @param purchaseQuoteEnquiryHead
	 * @return
	 */
	@AutoLog(value = "询价申请关闭")
	@ApiOperation(value="询价申请关闭", notes="询价申请关闭")
	@PostMapping("/close")
	@RequiresPermissions("quoteApply#apply:close")
	public Result<?> close(@RequestBody PurchaseQuoteEnquiryHead purchaseQuoteEnquiryHead) {
		//申请单置为关闭
		purchaseQuoteEnquiryHead.setRequestStatus(PurchaseRequestStatusItemEnum.CLOSE.getValue());
		// The head is closed with a value from the item-status enum and quoteFlag "3". updated
		// reflects only this head update.
		purchaseQuoteEnquiryHead.setQuoteFlag("3");
		boolean updated = purchaseEnquiryApplyHeadService.updateById(purchaseQuoteEnquiryHead);
		//关闭来源采购申请行
		PurchaseRequestItem purchaseRequestItem = new PurchaseRequestItem();
		// The source request line is closed with the close reason, quoteFlag "3" and fbk16 "4".
		// This runs whatever updated returned, using the sourceItemId sent in the request body.
		purchaseRequestItem.setId(purchaseQuoteEnquiryHead.getSourceItemId());
		purchaseRequestItem.setItemStatus(PurchaseRequestStatusItemEnum.CLOSE.getValue());
		purchaseRequestItem.setCloseRemark(purchaseQuoteEnquiryHead.getCloseReason());
		purchaseRequestItem.setQuoteFlag("3");
		purchaseRequestItem.setFbk16("4");
		purchaseRequestItemMapper.updateById(purchaseRequestItem);
		/**
		 * 推送部分--采购询价单关闭，发送消息
		 */
		purchaseEnquiryApplyHeadService.doSendMessage(purchaseQuoteEnquiryHead, "close");
		return Result.ok(updated);
	}

	/**
	 * 导出Excel
	 * @param request
	 * @param object
	 * @return
	 */
	@PostMapping(value = "/exportXls")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// Delegates to the base export, using PurchaseQuoteRequestExportServiceImpl to build the
		// sheet from the posted criteria.
		return super.exportXls(request, object, PurchaseQuoteRequestExportServiceImpl.class);
	}

}
