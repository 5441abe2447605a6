/*
 * Manages sample-shipment documents, each a SampleTopMainHead with its SampleTopMainItem lines,
 * through create, edit, submit, ship, receive and delete. Most writes save the head through the
 * base mapper first and then call setSubclass, which deletes and reinserts every item row for that
 * head id, so callers must send the full item list. Submission either goes to the workflow service
 * through submitAudit or, when no audit is needed, deducts inventory through updateGoodsStock.
 * When fbk1 holds a spreader item id, updateAlliance copies the head's bill code and bill status
 * onto the linked alliance topman rows. selectExpress separately queries an iPaaS interface for
 * tracking data and maps it into LogisticsCompany.
 */
package com.selbelor.modules.samplesend.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.alliance.entity.MyGoodsSpreaderItem;
import com.selbelor.modules.alliance.entity.MyGoodsTopmanItem;
import com.selbelor.modules.alliance.entity.MyPromotionalHead;
import com.selbelor.modules.alliance.entity.MyPromotionalTopmanItem;
import com.selbelor.modules.alliance.mapper.MyGoodsSpreaderItemMapper;
import com.selbelor.modules.alliance.service.MyGoodsHeadService;
import com.selbelor.modules.alliance.service.MyGoodsTopmanItemService;
import com.selbelor.modules.alliance.service.MyPromotionalHeadService;
import com.selbelor.modules.alliance.service.MyPromotionalTopmanItemService;
import com.selbelor.modules.purchasercooperation.common.utils.PurchaseTalentStatusEnum;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentSampleItem;
import com.selbelor.modules.purchasercooperation.exception.PurchaseTalentDataCheckException;
import com.selbelor.modules.purchasercooperation.service.PurchaserTalentSampleItemService;
import com.selbelor.modules.samplesend.entity.LogisticsCompany;
import com.selbelor.modules.samplesend.entity.LogisticsCompanyItem;
import com.selbelor.modules.samplesend.entity.MerchandiseInventoryHead;
import com.selbelor.modules.samplesend.entity.SampleTopMainHead;
import com.selbelor.modules.samplesend.entity.SampleTopMainItem;
import com.selbelor.modules.samplesend.mapper.MerchandiseInventoryHeadMapper;
import com.selbelor.modules.samplesend.mapper.SampleTopMainHeadMapper;
import com.selbelor.modules.samplesend.mapper.SampleTopMainItemMapper;
import com.selbelor.modules.samplesend.service.SampleTopMainHeadService;
import com.selbelor.modules.samplesend.utils.BeanEntityUtils;
import com.selbelor.modules.samplesend.vo.SampleTopMainHeadVo;
import com.selbelor.modules.workflow.api.service.WorkflowAuditRpcService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

@Service
public class SampleTopMainHeadServiceImpl  extends BaseServiceImpl<SampleTopMainHeadMapper, SampleTopMainHead>  implements SampleTopMainHeadService {
	private static final Logger log = LoggerFactory.getLogger(SampleTopMainHeadServiceImpl.class);
	@Autowired
    private  InvokeBaseRpcService invokeBaseRpcService;
	@Autowired
	private  SampleTopMainItemMapper sampleTopMainItemMapper;
	@Resource
	private WorkflowAuditRpcService workflowAuditRpcService;
	@Autowired
	private PurchaserTalentSampleItemService sampleItemService;
	@Autowired
	private MerchandiseInventoryHeadMapper merchandiseInventoryHeadMapper;
	@Autowired
	private MyGoodsHeadService myGoodsHeadService;
	@Autowired
	private MyGoodsSpreaderItemMapper myGoodsSpreaderItemMapper;
	@Autowired
	private MyGoodsTopmanItemService myGoodsTopmanItemService;
	@Autowired
	private  MyPromotionalHeadService myPromotionalHeadService;
	@Autowired
	private  MyPromotionalTopmanItemService myPromotionalTopmanItemService;

	@Override
	@Transactional
	public void add(String status ,SampleTopMainHead sampleTopMainHead) {
		// Only status "0" fills defaults such as a new bill code and the initial statuses; any
		// other status keeps whatever the caller put on the head.
		if ("0".equals(status)){
			setDefaultParam(sampleTopMainHead);
		}
		//计算所有sku的总件数
		countGoodsQuantity(sampleTopMainHead);
		// The head must be inserted before setSubclass runs, because the items take the head's id
		// as their headId.
		int insert = this.baseMapper.insert(sampleTopMainHead);
		if (insert>0){
			//存子表
			setSubclass(status,sampleTopMainHead);
		}
		//处理发样逻辑
		if (StringUtils.isNotBlank(sampleTopMainHead.getFbk1())){
			// The head is already saved at this point, so updateAlliance can copy its bill code
			// and bill status onto the alliance rows.
			myGoodsHeadService.addSampleCheck(sampleTopMainHead.getFbk1());
			updateAlliance(sampleTopMainHead);
		}
	}

	@Override
	@Transactional
	public void edit(String status ,SampleTopMainHead sampleTopMainHead) {
		String id = sampleTopMainHead.getId();
		// Status "1" skips checkPrivilege, so the existence, state and tenant checks run only for
		// other statuses. Status "0" also takes a fresh bill code from getNextCode and resets the
		// statuses.
		if (!"1".equals(status)) {
			checkPrivilege(id);
		}
		//计算所有sku的总件数
		countGoodsQuantity(sampleTopMainHead);
		if ("0".equals(status)){
			setDefaultParam(sampleTopMainHead);
		}
		int updateCount = this.baseMapper.updateById(sampleTopMainHead);
		if (updateCount>0){
			//存子表
			setSubclass(status,sampleTopMainHead);
		}
	}

	/**
	 * @Description: 计数商品件数
	 * @param: [sampleTopMainHead]
	 * @return: void
	 */
	private void countGoodsQuantity(SampleTopMainHead sampleTopMainHead) {
		// The sum is rebuilt from zero on each call. For example, quantities 2 and 3 give a
		// sendNum of 5, and a null or empty list gives 0. A null item quantity makes
		// BigDecimal.add throw.
		List<SampleTopMainItem> sampleTopMainItems = sampleTopMainHead.getSampleTopMainItems();
		sampleTopMainHead.setSendNum(new BigDecimal(0));
		if (CollectionUtils.isNotEmpty(sampleTopMainItems)){
			sampleTopMainItems.forEach(sampleTopMainItem -> sampleTopMainHead.setSendNum(sampleTopMainHead.getSendNum().add(sampleTopMainItem.getQuantity())));
		}
	}

	/**
	 * @Description: 设置默认值
	 * @param: [sampleTopMainHead]
	 * @return: void
	 */
	private void setDefaultParam(SampleTopMainHead sampleTopMainHead){
		// The code is requested from the numbering service under the key "sampleTopMainNumber",
		// and the head is passed along with that key.
		sampleTopMainHead.setBillCode(invokeBaseRpcService.getNextCode("sampleTopMainNumber", sampleTopMainHead));
		sampleTopMainHead.setBillStatus("0");
		sampleTopMainHead.setSubmitStatus("0");
		// An empty pubishAudit defaults to "0". The audit status is then "4" when pubishAudit is
		// "0" and "0" otherwise. For example, a null value becomes "0" with status "4", while "1"
		// keeps "1" with status "0".
		String pubishAudit = StringUtils.isEmpty(sampleTopMainHead.getPubishAudit()) ? "0":sampleTopMainHead.getPubishAudit();
		sampleTopMainHead.setPubishAudit(pubishAudit);
		String auditStatus = !StringUtils.isEmpty(sampleTopMainHead.getPubishAudit()) && !"0".equals(sampleTopMainHead.getPubishAudit()) ? "0":"4";
		sampleTopMainHead.setPubishAuditStatus(auditStatus);
	}

	@Override
	@Transactional
	public void  submit(SampleTopMainHead sampleTopMainHead) {
		String id = sampleTopMainHead.getId();
		SampleTopMainHead byId = (SampleTopMainHead) super.getById(id);
		// This runs before any database write, so an empty pubishAudit throws before anything is
		// saved. It also sets billStatus, so the insert or update below stores those statuses.
		boolean approve = setApproveParamStatus(sampleTopMainHead);
		// 判断是否是新增 如果新增生成单名  查不到id 不存在 就是新增  只执行一次
		if (byId == null) {
		 sampleTopMainHead.setBillCode(invokeBaseRpcService.getNextCode("sampleTopMainNumber", sampleTopMainHead));
		 countGoodsQuantity(sampleTopMainHead);
		 this.baseMapper.insert(sampleTopMainHead);
		}else {
			//去修改、提交
			this.baseMapper.updateById(sampleTopMainHead);
		}
//      到这里才变成已发布，再给子表赋值
		if (approve) {
			// With approval, items are saved with status "0" and the head goes to the workflow.
			// submitAudit already calls updateAlliance when fbk1 is set, so that update runs twice
			// on this path.
			setSubclass("0",sampleTopMainHead);
			submitAudit(sampleTopMainHead);
		}else {
			//扣减商品库存
			updateGoodsStock(sampleTopMainHead);
			setSubclass("1",sampleTopMainHead);
		}
		if (StringUtils.isNotBlank(sampleTopMainHead.getFbk1())){
			myGoodsHeadService.addSampleCheck(sampleTopMainHead.getFbk1());
			updateAlliance(sampleTopMainHead);
		}
	}

	private void updateAlliance(SampleTopMainHead sampleTopMainHead) {
		// fbk1 must be the id of an existing spreader item; otherwise spreaderItem is null and the
		// next lines throw NullPointerException.
		MyGoodsSpreaderItem spreaderItem = myGoodsSpreaderItemMapper.selectById(sampleTopMainHead.getFbk1());
		LambdaUpdateWrapper<MyGoodsTopmanItem> updateWrapper = new LambdaUpdateWrapper<>();
		updateWrapper.set(MyGoodsTopmanItem::getSampleNo,sampleTopMainHead.getBillCode());
		updateWrapper.set(MyGoodsTopmanItem::getSampleStatus,sampleTopMainHead.getBillStatus());
		// Every goods topman row under that spreader item gets the head's current billCode and
		// billStatus, so the head must hold its final values before this call.
		updateWrapper.eq(MyGoodsTopmanItem::getHeadId,spreaderItem.getId());
		myGoodsTopmanItemService.update(updateWrapper);
		// The promotional head is looked up by the spreader item's headId. When none exists, only
		// the goods topman rows are updated.
		MyPromotionalHead promotionalHead = myPromotionalHeadService.getByRelationId(spreaderItem.getHeadId());
		if (promotionalHead != null){
			LambdaUpdateWrapper<MyPromotionalTopmanItem> wrapper = new LambdaUpdateWrapper<>();
			wrapper.set(MyPromotionalTopmanItem::getSampleNo,sampleTopMainHead.getBillCode());
			wrapper.set(MyPromotionalTopmanItem::getSampleStatus,sampleTopMainHead.getBillStatus());
			wrapper.eq(MyPromotionalTopmanItem::getHeadId,promotionalHead.getId());
			myPromotionalTopmanItemService.update(wrapper);
		}
	}

	/**
	 * @Description: 修改商品库存
	 * @param: [sampleTopMainHead]
	 * @return: void
	 */
	@Override
	public void updateGoodsStock(SampleTopMainHead sampleTopMainHead) {
		List<SampleTopMainItem> sampleTopMainItems = sampleTopMainHead.getSampleTopMainItems();
		List<String> goodIds = new ArrayList<>();
		Map<String,MerchandiseInventoryHead> paramMap = new HashMap<>();
		if (CollectionUtils.isNotEmpty(sampleTopMainItems)){
			sampleTopMainItems.forEach(sampleItem->{
				// Only items with itemStatus "0" are counted. Quantities are merged per goodsId,
				// so two items of one goods with quantities 2 and 3 give a single entry with
				// assignedQuantity 5. The audit fields and supplierNo come from the first item of
				// each goods.
				if ("0".equals(sampleItem.getItemStatus())){
					if (paramMap.containsKey(sampleItem.getGoodsId())){
						MerchandiseInventoryHead merchandiseInventoryHead = paramMap.get(sampleItem.getGoodsId());
						merchandiseInventoryHead.setAssignedQuantity(merchandiseInventoryHead.getAssignedQuantity().add(sampleItem.getQuantity()));
						paramMap.put(sampleItem.getGoodsId(),merchandiseInventoryHead);
					}else {
						MerchandiseInventoryHead merchandiseInventoryHead = new MerchandiseInventoryHead();
						merchandiseInventoryHead.setId(sampleItem.getGoodsId());
						merchandiseInventoryHead.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
						merchandiseInventoryHead.setUpdateTime(new Date());
						merchandiseInventoryHead.setAssignedQuantity(sampleItem.getQuantity());
						merchandiseInventoryHead.setElsAccount(TenantContext.getTenant());
						merchandiseInventoryHead.setSupplierNo(sampleItem.getGoodsCode());
						paramMap.put(sampleItem.getGoodsId(),merchandiseInventoryHead);
					}
				}
			});
		}
		List<MerchandiseInventoryHead> ids = new ArrayList<>(paramMap.values());
		if (CollectionUtils.isNotEmpty(ids)){
			log.info("sampleItemUpdateGoodsStock :"+ids);
			// How the stock changes is decided by the mapper's updateGoodsStock statement. A
			// result of zero rows makes Spring's Assert throw IllegalArgumentException, which
			// rolls back a calling @Transactional method such as submit.
			int updateCount = merchandiseInventoryHeadMapper.updateGoodsStock(ids);
			Assert.isTrue(updateCount>0, I18nUtil.translate("","商品数量校验失败，请重试"));
		}
	}

	/**
	 * @Description: 修改达人合作管理样品状态
	 * @param: [sampleTopMainHead]
	 * @return: void
	 */
	@Override
	@Transactional
	public void updatePurchaserTalenSampleStatus(String status, SampleTopMainHead sampleTopMainHead) {
		// Only source bill type "0" is linked to talent cooperation samples, so other types return
		// without any change.
		if ("0".equals(sampleTopMainHead.getSourceBillType())){
			List<SampleTopMainItem> sampleTopMainItems = sampleTopMainHead.getSampleTopMainItems();
			if (CollectionUtils.isNotEmpty(sampleTopMainItems)){
				List<PurchaserTalentSampleItem> sampleItemList = new ArrayList<>(sampleTopMainItems.size());
				sampleTopMainItems.forEach(sampleTopMainItem->{
					PurchaserTalentSampleItem purchaserTalentSampleItem = new PurchaserTalentSampleItem();
					// Properties are copied by matching name, so the talent sample items carry
					// whatever ids and fields the two classes share.
					BeanUtils.copyProperties(sampleTopMainItem,purchaserTalentSampleItem);
					sampleItemList.add(purchaserTalentSampleItem);
				});
				sampleItemService.affirmTakeById(status,sampleItemList);
			}
		}
	}

	@Override
	public void setSubclass(String status,SampleTopMainHead sampleTopMainHead) {
		String id = sampleTopMainHead.getId();
		List<SampleTopMainItem> sampleTopMainItems = sampleTopMainHead.getSampleTopMainItems();
		// An empty or null item list throws IllegalArgumentException here, so each caller of
		// setSubclass needs the items loaded on the head.
		Assert.isTrue(!CollectionUtils.isEmpty(sampleTopMainItems), I18nUtil.translate("","行信息不能为空!"));
		if (CollectionUtils.isNotEmpty(sampleTopMainItems)){
			String sourceBillType = sampleTopMainHead.getSourceBillType();
			sampleTopMainItems.forEach(sampleTopMainItem->{
				// Each item gets system fields from BeanEntityUtils for the source bill type, the
				// head id, and the status passed in.
				BeanEntityUtils.initSysPram(sourceBillType,sampleTopMainItem);
				sampleTopMainItem.setHeadId(id);
				sampleTopMainItem.setItemStatus("0".equals(status) ? "0": status);
			});
			// The old rows are deleted and the whole list is reinserted, so rows missing from the
			// list are removed and the rest are stored again.
			sampleTopMainItemMapper.deleteMain(id);
			sampleTopMainItemMapper.insertBatchSomeColumn(sampleTopMainItems);
		}
	}

	@Override
	@Transactional
	public void delete(String id) {
		// The checks run before any delete, so a document that is not new, is in audit, or belongs
		// to another tenant is left untouched.
		checkPrivilege(id);
		int i = this.baseMapper.deleteById(id);
		if (i>0){
			//删子表
			Map<String,Object> paramMap = new HashMap<>();
			// The items are deleted only when the head row was deleted, and they are matched on
			// the head_id column.
			paramMap.put("head_id",id);
			sampleTopMainItemMapper.deleteByMap(paramMap);
		}
	}

	@Override
	public SampleTopMainHead queryById(String id) {
		SampleTopMainHead sampleTopMainHead = this.baseMapper.selectById(id);
		if (sampleTopMainHead == null){
			return null;
		}
		Map<String,Object> paramMap = new HashMap<>(2);
		paramMap.put("head_id",id);
		// Items are filtered by tenant as well as head id, so a head read outside its tenant comes
		// back with an empty item list.
		paramMap.put("els_account", TenantContext.getTenant());
		List<SampleTopMainItem> sampleTopMainItems = sampleTopMainItemMapper.selectByMap(paramMap);
		sampleTopMainHead.setSampleTopMainItems(sampleTopMainItems);
		return  sampleTopMainHead;
	}

	@Override
	@Transactional
	public void sampleDelivery(String status,SampleTopMainHead sampleTopMainHead) {
		//前置数据校验
		checkUpdate(status,sampleTopMainHead);
		// 修改物流信息，状态
		UpdateWrapper<SampleTopMainHead> updateWrapper = new UpdateWrapper<>();
		// The update matches both the id and the current tenant, so it changes no row of another
		// tenant. Passing null as the entity means only the columns set here change.
		updateWrapper.lambda()
				.eq(BaseEntity::getId, sampleTopMainHead.getId())
				.eq(BaseEntity::getElsAccount, TenantContext.getTenant())
				.set(SampleTopMainHead::getOrderCode, sampleTopMainHead.getOrderCode())
				.set(SampleTopMainHead::getSendNum, sampleTopMainHead.getSendNum())
				.set(SampleTopMainHead::getSendAddress, sampleTopMainHead.getSendAddress())
				.set(SampleTopMainHead::getBillStatus, status)
				.set(BaseEntity::getUpdateBy, SysUtil.getLoginUser().getSubAccount())
				.set(BaseEntity::getUpdateTime, new Date());
		this.baseMapper.update(null, updateWrapper);
		// The in-memory head takes the new status so that setSubclass and updateAlliance below
		// write it rather than the old one.
		sampleTopMainHead.setBillStatus(status);
		// 修改子表
		if ("2".equals(status)){
			setSubclass("2",sampleTopMainHead);
			//修改达人合作管理样品状态
			updatePurchaserTalenSampleStatus("2",sampleTopMainHead);
		}
		if (StringUtils.isNotBlank(sampleTopMainHead.getFbk1())){
			updateAlliance(sampleTopMainHead);
		}
	}

	/**
	 * @Description: 更改包装类
	 * @param: sampleTopMainHeadVo 传入的sampleTopMainHeadVo
	 * @return: SampleTopMainHead
	 */
	@Override
	public SampleTopMainHead changeVo(SampleTopMainHeadVo sampleTopMainHeadVo) {
		SampleTopMainHead sampleTopMainHead = new SampleTopMainHead();
		// The returned object is the head held by the VO, with the VO's item list attached to it.
		sampleTopMainHead=sampleTopMainHeadVo.getSampleTopMainHead();
		sampleTopMainHead.setSampleTopMainItems(sampleTopMainHeadVo.getSampleTopMainItems());
		return sampleTopMainHead;
	}

	/**
	 * @Description: 提交审批流程
	 * @param: [sampleTopMainHead]
	 * @return: void
	 */
	@Override
	public void submitAudit(SampleTopMainHead sampleTopMainHead) {
		AuditInputParamDTO auditInputParamVO = new AuditInputParamDTO();
		auditInputParamVO.setBusinessId(sampleTopMainHead.getId());
		// A non-blank pubishFlowId must be numeric, because Long.parseLong throws
		// NumberFormatException otherwise. A blank value leaves the root process instance unset.
		if (StringUtils.isNotBlank(sampleTopMainHead.getPubishFlowId())) {
			auditInputParamVO.setRootProcessInstanceId(Long.parseLong(sampleTopMainHead.getPubishFlowId()));
		}
		auditInputParamVO.setBusinessType("sampleTopMainApprove");
		auditInputParamVO.setAuditSubject("推广合作样品管理单据:"+ sampleTopMainHead.getBillCode());
		// The whole head, including its items, is serialized with fastjson as the workflow
		// parameters.
		auditInputParamVO.setParams(JSONObject.toJSONString(sampleTopMainHead));
		workflowAuditRpcService.submit(auditInputParamVO);
		if (StringUtils.isNotBlank(sampleTopMainHead.getFbk1())){
			updateAlliance(sampleTopMainHead);
		}
	}

	/**
	 * @Description: 调用快递单号查询接口，获取流转信息
	 * @param: [expressNumber] 运单号
	 * @return: LogisticsCompany
	 */
	@Override
	public LogisticsCompany selectExpress(String expressNumber) {
		LogisticsCompany logisticsCompanyVO = new LogisticsCompany();
		// An empty or null tracking number throws before any remote call is made.
		if (!StringUtils.isEmpty(expressNumber)) {
			JSONObject request = new JSONObject();
			request.put("num", expressNumber);
			// The interface code is resolved by name first and then called under
			// "valueAddedApplication" with the tracking number in "num".
			JSONObject object = invokeBaseRpcService.callIPaasInterface(request, "valueAddedApplication", invokeBaseRpcService.getIpaasInterfaceCode("getExpressInfo"));
			// Only code "200" counts as success; any other code throws with the message from the
			// response.
			if ("200".equals(object.getString("code"))) {
				JSONObject jsonObject = JSONObject.parseObject(object.getString("data"));
				jsonResult(logisticsCompanyVO, jsonObject);
				return logisticsCompanyVO;
			} else {
				throw new ELSBootException(object.getString("message"));
			}
		} else {
			throw new ELSBootException("快递单号为空!");
		}
	}

	private void jsonResult(LogisticsCompany logisticsCompanyVO, JSONObject jsonObject) {
		// A status of "-3" fills only the message, so the company, progress and item list stay
		// unset.
		if ("-3".equals(jsonObject.getString("status"))){
			logisticsCompanyVO.setMessage(jsonObject.getString("message"));
			return;
		}
		logisticsCompanyVO.setCurrent(jsonObject.getString("current"));
		logisticsCompanyVO.setCurrentStatus(jsonObject.getString("currentStatus"));
		logisticsCompanyVO.setLatestTime(jsonObject.getString("latest_time"));
		logisticsCompanyVO.setLatestProgress(jsonObject.getString("latest_progress"));
		logisticsCompanyVO.setCompanyName(jsonObject.getString("fullname"));
		logisticsCompanyVO.setCompanyNameIcon(jsonObject.getString("title_logo"));
		List<LogisticsCompanyItem> objects = new ArrayList<>();
		// Each element of the "data" array is cast to JSONObject and becomes one
		// LogisticsCompanyItem, in array order.
		JSONArray context = jsonObject.getJSONArray("data");
		context.forEach(item->jsonToitem((JSONObject) item,objects));
		logisticsCompanyVO.setCompanyItemList(objects);
	}

	private void jsonToitem(JSONObject jsonObject, List<LogisticsCompanyItem> objects) {
		LogisticsCompanyItem logisticsCompanyItem = new LogisticsCompanyItem();
		// fastjson's getDate converts the "time" value to a Date.
		Date time = jsonObject.getDate("time");
		logisticsCompanyItem.setAcceptTime(time);
		logisticsCompanyItem.setAcceptStation(jsonObject.getString("context"));
		objects.add(logisticsCompanyItem);
	}

	/**
	 * @Description: 物流状态更改为：已送达
	 * @param: [id] 头部id
	 * @return: void
	 */
	@Override
	@Transactional
	public void receiveGoods(String id) {
		// queryById is used here rather than getById because it also loads the items that
		// setSubclass and the talent sample update need.
		SampleTopMainHead byId = queryById(id);
		if (byId == null){
			throw new PurchaseTalentDataCheckException.NotExist("头部ID"+id+"的记录不存在，请核对该记录是否被删除");
		}
		// A blank status passes, and any other value must be "2". The tenant check comes after
		// both, so a missing record is reported before a tenant mismatch.
		if (StringUtils.isNotEmpty(byId.getBillStatus()) && !"2".equals(byId.getBillStatus())){
			throw new PurchaseTalentDataCheckException.InvalidState(id+":只能确认已发货状态的单据");
		}
		if(!TenantContext.getTenant().equals(byId.getElsAccount())){
			throw new PurchaseTalentDataCheckException.NoPermission("您无权操作头部ID"+id+"的数据记录，请确认是否使用正规渠道进行本次操作");
		}
		UpdateWrapper<SampleTopMainHead> updateWrapper = new UpdateWrapper<>();
		updateWrapper.lambda()
				.eq(BaseEntity::getId, id)
				.eq(BaseEntity::getElsAccount, TenantContext.getTenant())
				.set(SampleTopMainHead::getBillStatus, "3")
				.set(BaseEntity::getUpdateBy, SysUtil.getLoginUser().getSubAccount())
				.set(BaseEntity::getUpdateTime, new Date());
		this.baseMapper.update(null, updateWrapper);
		// The head moves to status "3" while the talent samples get "4" and the items get "3".
		// Each target keeps its own status codes.
		byId.setBillStatus("3");
		//修改达人合作管理样品状态为已到货
		updatePurchaserTalenSampleStatus("4",byId);
		setSubclass("3",byId);
		if (StringUtils.isNotBlank(byId.getFbk1())){
			updateAlliance(byId);
		}
	}

	@Override
	public void deleteBatch(List<String> idList) {
		// Only head rows are deleted by id. Unlike delete, this path runs no checkPrivilege and
		// does not touch item rows.
		this.baseMapper.deleteBatchIds(idList);
	}

	/**
	 * @Description: 设置发布流程参数、状态
	 * @param: [sampleTopMainHead]
	 * @return: boolean 多级审批还是免审 多级审批=true 免审false
	 */
	private boolean setApproveParamStatus(SampleTopMainHead sampleTopMainHead) {
		boolean isApprove = false;
		// An empty strategy throws, so submit cannot run without an explicit pubishAudit.
		if (StringUtils.isEmpty(sampleTopMainHead.getPubishAudit())) {
			throw new PurchaseTalentDataCheckException.NotExist("发布审批策略不能为空");
		}
//		是免审
		if ("0".equals(sampleTopMainHead.getPubishAudit())) {
			sampleTopMainHead.setBillStatus("1");
			//直接发布时，额外修改审批状态为已通过，发布状态为已发布
			sampleTopMainHead.setPubishAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
			sampleTopMainHead.setSubmitStatus("1");
		} else {
			sampleTopMainHead.setBillStatus("0");
			//提交审批，待审批
			sampleTopMainHead.setPubishAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
			sampleTopMainHead.setSubmitStatus("0");
			isApprove = true;
		}
		return isApprove;
	}

	/**
	 * @Description: 更改或删除时的校验
	 * @param: id 头部id
	 * @return: boolean
	 */
	private boolean checkPrivilege(String id) {
		// The record is read fresh from the database, so the checks use the stored statuses and
		// not the values sent by the caller.
		SampleTopMainHead byId = (SampleTopMainHead) super.getById(id);
		if (byId == null) {
			throw new PurchaseTalentDataCheckException.NotExist("头部ID" + id + "的记录不存在，请核对该记录是否被删除");
		}
		// Editing needs a blank or new bill status and no audit in progress. The tenant check
		// comes last, so the other conditions are reported first.
		if (StringUtils.isNotEmpty(byId.getBillStatus()) && !PurchaseTalentStatusEnum.isNew(byId.getBillStatus())) {
			throw new PurchaseTalentDataCheckException.InvalidState("头部ID" + id + "操作的记录状态无效：只能编辑单据状态为新建的达人合作管理信息");
		}
		if (StringUtils.isNotEmpty(byId.getPubishAuditStatus()) && PurchaseTalentStatusEnum.doing(byId.getPubishAuditStatus())) {
			throw new PurchaseTalentDataCheckException.InvalidState("该单据已在审批中，无法进行操作");
		}
		if (!TenantContext.getTenant().equals(byId.getElsAccount())) {
			throw new PurchaseTalentDataCheckException.NoPermission("您无权操作头部ID" + id + "的数据记录，请确认是否使用正规渠道进行本次操作");
		}
		return true;
	}

	/**
	 * @Description: 发货时更改状态时的校验
	 * @param: [status, sampleTopMainHead]
	 * @return: boolean
	 */
	private boolean checkUpdate(String status,SampleTopMainHead sampleTopMainHead) {
		String id = sampleTopMainHead.getId();
		SampleTopMainHead byId = (SampleTopMainHead) super.getById(id);
			if (byId == null) {
				throw new PurchaseTalentDataCheckException.NotExist("头部ID" + id + "的记录不存在，请核对该记录是否被删除");
			}
			// Shipping needs a blank bill status or one that PurchaseTalentStatusEnum.doing
			// accepts.
			if (StringUtils.isNotEmpty(byId.getBillStatus()) && !PurchaseTalentStatusEnum.doing(byId.getBillStatus())) {
				throw new PurchaseTalentDataCheckException.InvalidState("该单据状态不支持发货，只能待发货状态");
			}
			if (!TenantContext.getTenant().equals(byId.getElsAccount())) {
				throw new PurchaseTalentDataCheckException.NoPermission("您无权操作头部ID" + id + "的数据记录，请确认是否使用正规渠道进行本次操作");
			}
		// For status "2", at least one of the tracking number or the send address must be
		// non-empty; otherwise IllegalArgumentException is thrown.
		if (status.equals("2"))
			Assert.isTrue(StringUtils.isNotEmpty(sampleTopMainHead.getOrderCode()) || StringUtils.isNotEmpty(sampleTopMainHead.getSendAddress()),I18nUtil.translate("","快递单号或者寄送地址不能为空"));
		return true;
	}
}
