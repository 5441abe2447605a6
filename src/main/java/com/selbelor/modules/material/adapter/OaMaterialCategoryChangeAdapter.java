/*
 * Handles approval of material category change records through an external OA system. start sends
 * the record to the OA interface as XML and, once OA's reply contains 成功, marks it as under audit.
 * OA later calls pass or reject with the change number. Both look the record up by that number and
 * accept it only while it is under audit, so a repeated callback throws. pass also applies the
 * change and, when fbk1 is "0", pushes the category status onward.
 */
package com.selbelor.modules.material.adapter;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Assert;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.extend.api.enumerate.InterfaceCodeEnum;
import com.selbelor.modules.integration.service.CallInterfaceService;
import com.selbelor.modules.integration.service.OaCallbackService;
import com.selbelor.modules.material.entity.MaterialCategoryInfoChange;
import com.selbelor.modules.material.mapper.MaterialCategoryInfoChangeMapper;
import com.selbelor.modules.material.service.MaterialCategoryInfoChangeService;
import com.selbelor.modules.material.vo.MaterialCategoryInfoChangeVO;
import com.selbelor.modules.uflo.utils.XmlUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.w3c.dom.Element;

@Component
public class OaMaterialCategoryChangeAdapter implements OaCallbackService {

	@Autowired
	private MaterialCategoryInfoChangeMapper materialCategoryInfoChangeMapper;

	@Autowired
	private MaterialCategoryInfoChangeService materialCategoryInfoChangeService;

	@Autowired
	private CallInterfaceService callInterfaceService;


	@Override
	public void start(String id) {
		push2OA(id);
	}

	public void pass(String number){
		LambdaQueryWrapper<MaterialCategoryInfoChange> wrapperMaterialCategoryInfoChange = Wrappers.lambdaQuery();
		wrapperMaterialCategoryInfoChange.eq(MaterialCategoryInfoChange::getChangeNumber, number);
		// Looks the record up by change number. A missing record fails the assertion below with
		// that number in the message.
		MaterialCategoryInfoChange infoChange = materialCategoryInfoChangeService.getOne(wrapperMaterialCategoryInfoChange);

		// 单据为空
		Assert.notNull(infoChange, "采购物料品类信息变更单号不存在：" + number);
		//更新业务数据状态
		this.updateAuditStatus(infoChange.getId(), AuditStatusEnum.AUDIT_FINISH);
		// The status was written through a separately loaded copy, so this in-memory entity is set
		// to match before it is copied into the VO.
		infoChange.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
		MaterialCategoryInfoChangeVO materialCategoryInfoChangeVo = new MaterialCategoryInfoChangeVO();
		BeanUtils.copyProperties(infoChange, materialCategoryInfoChangeVo);
		materialCategoryInfoChangeService.dealMaterialCategoryInfo(materialCategoryInfoChangeVo);
		// Only records whose fbk1 is "0" trigger the category status push.
		if("0".equals(infoChange.getFbk1())){
			//集成 物品品类启用状态
			materialCategoryInfoChangeService.pushMaterialCategory(infoChange.getId());
		}
	}

	public void reject(String number){
		LambdaQueryWrapper<MaterialCategoryInfoChange> wrapperMaterialCategoryInfoChange = Wrappers.lambdaQuery();
		wrapperMaterialCategoryInfoChange.eq(MaterialCategoryInfoChange::getChangeNumber, number);
		MaterialCategoryInfoChange dbHead = materialCategoryInfoChangeService.getOne(wrapperMaterialCategoryInfoChange);

		// 单据为空
		Assert.notNull(dbHead, "采购物料品类信息变更单号不存在：" + number);
		//更新业务数据状态
		this.updateAuditStatus(dbHead.getId(), AuditStatusEnum.AUDIT_REJECT);
	}

	private void updateAuditStatus(String id ,AuditStatusEnum auditStatusEnum){
		MaterialCategoryInfoChange infoChange = materialCategoryInfoChangeMapper.selectById(id);

		// Any status other than in-progress is refused, so a second pass or reject for the same
		// number throws instead of overwriting the result.
		if(!AuditStatusEnum.AUDIT_DOING.getValue().equals(infoChange.getAuditStatus())){   //接口回调状态更新 单据状态判断
			throw new ELSBootException("该单据非待审批状态，请问重复操作！单号："+infoChange.getChangeNumber());
		}
		infoChange.setAuditStatus(auditStatusEnum.getValue());
		materialCategoryInfoChangeMapper.updateById(infoChange);
	}

	private void push2OA(String id){
		//推送oa接口
		JSONObject body = new JSONObject();
		MaterialCategoryInfoChange dbHead = materialCategoryInfoChangeService.getById(id);
		Assert.notNull(dbHead, "采购物料品类信息变更单号不存在 id：" + id);
		// Builds a flat XML document whose child elements hold the change number, creator, change
		// type, category names before and after, remark, creation day and freeze flag.
		Element root = XmlUtils.createRootElement("root");
		XmlUtils.appendElement(root, "djbh", dbHead.getChangeNumber());
		XmlUtils.appendElement(root, "createBy", dbHead.getCreateBy());
		XmlUtils.appendElement(root, "bgczlx", dbHead.getChangeType());
		XmlUtils.appendElement(root, "wlplmcbgq", dbHead.getCategoryNameBefore());
		XmlUtils.appendElement(root, "sqsm", dbHead.getRemark());
		// createTime must be set, since getDate throws on null.
		XmlUtils.appendElement(root, "sqsj", getDate(dbHead.getCreateTime()));
		XmlUtils.appendElement(root, "wlplmcbgh", dbHead.getCategoryName());
		XmlUtils.appendElement(root, "sfdj", dbHead.getFreeze());
		String xmlStr = XmlUtils.nodeToString(root);
		// The serialized XML is sent as the single "in0" field of the POST body.
		body.put("in0", xmlStr);
		Result<?> result = callInterfaceService.callInterfacePost(InterfaceCodeEnum.OA_SRM_MATERIAL_CATEGORY.getValue(), body);
		// If the call itself fails, nothing is thrown and the status stays unchanged. On success
		// the reply message is parsed as JSON, and its "out" text must contain 成功 before the
		// record is marked in progress.
		if (result.isSuccess()) {
			JSONObject jsonObject = JSONObject.parseObject(result.getMessage());
			String returnType = jsonObject.getString("out");
			if (!returnType.contains("成功")) {
				throw new ELSBootException("提交审批失败，OA返回信息："+returnType);
			}
			dbHead.setAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue());
			materialCategoryInfoChangeMapper.updateById(dbHead);
		}
	}

	/**
	 * Formats a date to day precision as yyyy-MM-dd, dropping the time, and rejects null with an
	 * exception.
	 */
	public static String getDate(Date date){
		if(null == date){
			throw new ELSBootException("时间不能为空！");
		}
		// 设置日期格式
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String dateNowStr = sdf.format(date);
		return dateNowStr;
	}

}
