package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.BusMessageUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.IpaasConfigApiRpcService;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.SourceTypeEnum;
import com.selbelor.modules.supplier.enumerate.SupplierFrozenStatusEnum;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierInfoChangeHeadService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.util.SupplierPasswordUtils;
import com.selbelor.modules.supplier.util.TwoBeanComparatorUtils;
import com.selbelor.modules.supplier.util.assist.SupplierFiledJointAssist;
import com.selbelor.modules.supplier.vo.EnterpriseBaseInfoVO;
import com.selbelor.modules.supplier.vo.FieldRecordVo;
import com.selbelor.modules.supplier.vo.RegisterVO;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import jakarta.annotation.Resource;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData> implements SupplierMasterDataService {

	@Resource
	private SupplierMasterDataMapper supplierMasterDataMapper;
	@Autowired
	@Lazy
	private SupplierInfoChangeHeadService supplierInfoChangeHeadService;
	@Resource
	private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;
	@Lazy
	@Resource
	private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;

	@Autowired
	private RedisUtil redisUtil;


    public void sendMessageOther(String busAccount, String businessType, String operateType, String businessId, String businessBean, List<String> toElsAccountList, String isHasSubAccount) {
        try {
            if (StrUtil.isBlank(busAccount) || CollUtil.isEmpty(toElsAccountList) || StrUtil.isBlank(businessId) || StrUtil.isBlank(businessBean) ||
                    StrUtil.isBlank(businessType) || StrUtil.isBlank(operateType)) {
                log.error("sendMessage_failed:缺少必要参数！");
                return;
            }
            JSONObject msgObj = new JSONObject();
            msgObj.put("msgId", IdWorker.getIdStr());
            msgObj.put("busAccount", busAccount);
            msgObj.put("elsAccount", TenantContext.getTenant());
            msgObj.put("businessType", businessType);
            msgObj.put("operateType", operateType);
            msgObj.put("businessId", businessId);
            msgObj.put("businessBean", businessBean);
            msgObj.put("sendObj", SysUtil.getLoginUser());
            msgObj.put("toElsAccountList", JSONArray.parseArray(JSON.toJSONString(toElsAccountList)));
            msgObj.put("isHasSubAccount", isHasSubAccount);
            BusMessageUtil.sendBusMsg(msgObj.toJSONString(),businessId);
        } catch (Exception e) {
            log.error("sendMessage_failed:", e);
        }
    }
    /**
	 * 异步导入
	 *
	 * @param supplierMasterData
	 */
	private void asyncImport(SupplierMasterData supplierMasterData) {
			log.info("::: Import SupplierMasterData= =>{}", supplierMasterData.getSupplierName());
			RegisterVO registerVO = null;
			// step1：根据供应商名称去查询是否已经存在企业
			List<ElsEnterpriseInfoDTO> enterpriseInfos = supplierinvokeEnterpriseRpcService.selectList(supplierMasterData.getSupplierName(), supplierMasterData.getIsPerson());
			ElsEnterpriseInfoDTO ElsEnterpriseInfoDTO1 = null;
			if (enterpriseInfos != null && enterpriseInfos.size() > 0) {
				// step2：如果存在，去查询采购商-供应商关系，如果不存在，创建关系
				SupplierMasterData data = supplierMasterDataMapper.getByAccount(supplierMasterData.getElsAccount(),enterpriseInfos.get(0).getElsAccount());
				if (data == null) {
					ElsEnterpriseInfoDTO1 = enterpriseInfos.get(0);
				}
			} else {
				JSONObject result = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(getIpaaSData(supplierMasterData.getSupplierName(), null, TenantContext.getTenant(),supplierMasterData.getPersonPhone(),"",supplierMasterData.getIsPerson()), "valueAddedApplication",
						SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("get-enterprise-info"));
				if (result.getBoolean("success")){
					ElsEnterpriseInfoDTO1 = JSON.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);
					// 平台中不存在该企业则新增
					ElsEnterpriseInfoDTO enterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(ElsEnterpriseInfoDTO1.getElsAccount());
					if (enterpriseInfo == null){
						ElsEnterpriseInfoDTO1.setDeleted(0);
						ElsEnterpriseInfoDTO1.setDataVersion(CommonConstant.STATUS_NO);
						supplierinvokeEnterpriseRpcService.insert(ElsEnterpriseInfoDTO1);
					}

					SupplierMasterData data = supplierMasterDataMapper.getByAccount(supplierMasterData.getElsAccount(),ElsEnterpriseInfoDTO1.getElsAccount());
					if (data != null){
						ElsEnterpriseInfoDTO1 = null;
					}
				}else {
					log.error(":::当前登录用户eslAccount:{},没有权限:{}",TenantContext.getTenant(),result.get("message"));
				}
			}
		if (ElsEnterpriseInfoDTO1 != null) {
				registerVO = new RegisterVO();
				registerVO.setContactsName(StrUtil.isNotBlank(supplierMasterData.getPersonName()) ? supplierMasterData.getPersonName() : supplierMasterData.getSupplierName());
				registerVO.setPhoneNumber(supplierMasterData.getPersonPhone());
				registerVO.setCompanyName(ElsEnterpriseInfoDTO1.getName());
				registerVO.setSubAccount(StrUtil.isNotBlank(supplierMasterData.getPersonSubAccount()) ? supplierMasterData.getPersonSubAccount() : "1001");
				registerVO.setEmail(supplierMasterData.getPersonEmail());
				registerVO.setSourceType(SourceTypeEnum.BATCH_IMPORT.getValue());
				registerVO.setPassword(SupplierPasswordUtils.getDefaultPassword(ElsEnterpriseInfoDTO1.getElsAccount() + registerVO.getSubAccount()));
				//供应商基础信息赋值
				supplierMasterData.setBusAccount(supplierMasterData.getElsAccount());
				supplierMasterData.setToElsAccount(ElsEnterpriseInfoDTO1.getElsAccount());
				supplierMasterData.setSourceType(registerVO.getSourceType());
				supplierMasterData.setStatus(SupplierFrozenStatusEnum.NORMAL.getValue());
				supplierMasterData.setSupplierStatus(SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue());
				supplierMasterData.setNeedCoordination("1");
				supplierMasterData.setNeedAudit("1");
				supplierMasterData.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
				supplierMasterDataMapper.insert(supplierMasterData);
				SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(getIpaaSRelationData(supplierMasterData.getElsAccount(), ElsEnterpriseInfoDTO1.getElsAccount()),
						"valueAddedApplication", null);
				// 供应商企业还没有子账号时，创建子账号
				QueryWrapper<ElsSubAccountDTO> wrapper = new QueryWrapper<>();
				wrapper.eq("els_account", ElsEnterpriseInfoDTO1.getElsAccount());
				List<ElsSubAccountDTO> subAccounts = supplierInvokeAccountRpcService.getAllByAccount(ElsEnterpriseInfoDTO1.getElsAccount());
				if (subAccounts == null || subAccounts.size() < 1) {
					this.saveSubAccountInfoRpc(registerVO, ElsEnterpriseInfoDTO1.getElsAccount());
				}
		}
	}

	@Override
	public Result<?> updateBaseInfo(SupplierMasterData masterData) {
		JSONObject requestJson = getIpaaSData(masterData.getSupplierName(), null, TenantContext.getTenant(), "","","");
		JSONObject body = requestJson.getJSONObject("body");
		body.put("is_update", "1");
		body.put("account", masterData.getToElsAccount());
		JSONObject result = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(requestJson, "valueAddedApplication",
				SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("get-enterprise-info"));
		if (result.getBoolean("success")) {
			ElsEnterpriseInfoDTO ElsEnterpriseInfoDTO1 = JSON.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);
			ElsEnterpriseInfoDTO localData = supplierinvokeEnterpriseRpcService.getByElsAccount(masterData.getToElsAccount());

			ElsEnterpriseInfoRelationDTO relationDTO = supplierinvokeEnterpriseRpcService.getByElsAccountAndToelsAccount(masterData.getElsAccount(), masterData.getToElsAccount());

			ElsEnterpriseInfoDTO localDataRelationDTO=new ElsEnterpriseInfoDTO();
			BeanUtils.copyProperties(relationDTO,localDataRelationDTO);
			localDataRelationDTO.setId(localData.getId());
			localDataRelationDTO.setElsAccount(localData.getElsAccount());
			localDataRelationDTO.setDataVersion(localData.getDataVersion());

			ElsEnterpriseInfoDTO1.setId(localData.getId());
			ElsEnterpriseInfoDTO1.setDataVersion(localData.getDataVersion());
			//获取之前同步数据和现在同步数据比对
			List<Map<String, Object>> enterpriseInfoFieldRecord = getEnterpriseInfoFieldRecord(masterData, ElsEnterpriseInfoDTO1, localDataRelationDTO);
			return Result.ok(new EnterpriseBaseInfoVO(masterData, localData, ElsEnterpriseInfoDTO1, enterpriseInfoFieldRecord, new HashMap<String, Object>()));
		}
		return Result.error(I18nUtil.translate("i18n_alert_DjipassyVHVKm_3ca72403", "调用ipass接口更新失败：" + result.getString("message")));
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void confirmUpdateBaseInfo(EnterpriseBaseInfoVO baseInfoVO) {
		Map<String, Object> selectField = baseInfoVO.getSelectField();
		SupplierMasterData masterData = baseInfoVO.getMasterData();
		SupplierMasterDataVO dataVO = getDataById(masterData.getId());
		ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = baseInfoVO.getOldEnterpriseInfoDTO();
		SupplierFiledJointAssist.mapSetObject(elsEnterpriseInfoDTO, selectField);
		List<Map<String, Object>> enterpriseInfoFieldRecord = baseInfoVO.getEnterpriseInfoFieldRecord();
		SupplierFiledJointAssist.mapSetObject(dataVO, selectField);
		//主信息修改
		supplierInfoChangeHeadService.saveMainToChangInfo(dataVO, Boolean.FALSE);
		//供应商企业信息修改
		masterData.setSupplierName(elsEnterpriseInfoDTO.getName());
		this.updateById(masterData);
		supplierinvokeEnterpriseRpcService.updateById(elsEnterpriseInfoDTO);
		//采购商-供应商关系修改
		ElsEnterpriseInfoRelationDTO oldEnterpriseInfoRelationDTO = supplierinvokeEnterpriseRpcService.getByElsAccountAndToelsAccount(masterData.getElsAccount(), masterData.getToElsAccount());
		ElsEnterpriseInfoRelationDTO enterpriseInfoRelationDTO = new ElsEnterpriseInfoRelationDTO();
		BeanUtils.copyProperties(elsEnterpriseInfoDTO, enterpriseInfoRelationDTO);
		enterpriseInfoRelationDTO.setId(oldEnterpriseInfoRelationDTO.getId());
		enterpriseInfoRelationDTO.setElsAccount(masterData.getElsAccount());
		enterpriseInfoRelationDTO.setToElsAccount(masterData.getToElsAccount());
		supplierinvokeEnterpriseRpcService.updateElsEnterpriseInfoRelation(enterpriseInfoRelationDTO);
		//消息内容
		List<Map<String, Object>> enterpriseInfoFieldRecordList = new ArrayList<>();
		Set<String> keys = selectField.keySet();
		for (String key : keys) {
			Optional<Map<String, Object>> field = enterpriseInfoFieldRecord.stream().filter(o -> key.equals(o.get("field").toString())).findFirst();
			if (field.isPresent()) {
				enterpriseInfoFieldRecordList.add(field.get());
			}
		}
		SupplierMasterData supplierMasterData = new SupplierMasterData();
		BeanUtils.copyProperties(dataVO, supplierMasterData);
		JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(supplierMasterData));
		jsonObject.put("userName", masterData.getPurchaseName());
		jsonObject.put("elsAccount", elsEnterpriseInfoDTO.getElsAccount());
		jsonObject.put("name", elsEnterpriseInfoDTO.getName());
		jsonObject.put("enterpriseInfoList", enterpriseInfoFieldRecordList);
		String idStr = IdWorker.getIdStr();
		redisUtil.set("sys:message:" + idStr, jsonObject, 172800L);
		super.sendMessage(masterData.getElsAccount(), "SupplierInfoChange", "infoChangeNotice", idStr, "registerBusDataServiceImpl", Arrays.asList(masterData.getElsAccount()));

	}

	/**
	 * 企业信息修改比对
	 */
	private List<Map<String, Object>> getEnterpriseInfoFieldRecord(SupplierMasterData masterData, ElsEnterpriseInfoDTO newData, ElsEnterpriseInfoDTO oldData) {
		String[] excludedFields = {"phone", "createBy", "createById", "id",
				"createTime", "updateBy", "updateTime", "deleted", "keyWord", "isPerson", "updateById",
				"fbk1", "fbk2", "fbk3", "fbk4", "fbk5", "fbk6", "fbk7", "fbk8", "fbk9", "fbk10", "fbk11",
				"fbk12", "fbk13", "fbk14", "fbk15", "fbk16", "fbk17", "fbk18", "fbk19", "fbk20", "fbk21",
				"fbk22", "fbk23", "fbk24", "fbk25", "fbk26", "fbk27", "fbk28", "fbk29", "fbk30", "fileUpload"};
		List<String> strList = Arrays.asList(excludedFields);
		TemplateHeadDTO config = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getConfig(masterData.getTemplateAccount(), masterData.getTemplateNumber(), masterData.getTemplateVersion());
		List<TemplateConfigHeadDTO> configHeadList = config.getTemplateConfigHeadList();
		List<TemplateConfigHeadDTO> enterpriseForm = configHeadList.stream().filter(o -> o.getGroupCode().equals("enterpriseForm")).collect(Collectors.toList());
		List<Map<String, Object>> list = new ArrayList<>();

		List<FieldRecordVo> fieldRecordVos = TwoBeanComparatorUtils.compareBeanToFieldRecord("enterpriseInfo", oldData.getId(), "1", oldData, newData);
		if (CollUtil.isNotEmpty(fieldRecordVos)) {
			fieldRecordVos.forEach(f -> {
				if (!strList.contains(f.getField())) {
					String fieldLabel = enterpriseForm.stream().filter(o -> f.getField().equals(o.getFieldName())).map(TemplateConfigHeadDTO::getFieldLabel).collect(Collectors.joining());
					Map<String, Object> map = new HashMap<>();
					map.put("column", StrUtil.isNotBlank(fieldLabel) ? fieldLabel : f.getField());
					map.put("old", StrUtil.isNotBlank(f.getInitialValue()) ? f.getInitialValue() : "");
					map.put("new", StrUtil.isNotBlank(f.getFieldValue()) ? f.getFieldValue() : "");
					map.put("field", f.getField());
					list.add(map);
				}
			});
		}

		return list;
	}


	@Override
	public List<SupplierMasterData> selectSupplerList(String elsAccount, List<String> toElsAccounts) {
		LambdaQueryWrapper<SupplierMasterData> supplierMasterDataLambdaQueryWrapper = new LambdaQueryWrapper<>();
		supplierMasterDataLambdaQueryWrapper.eq(SupplierMasterData::getDeleted, "0");
		supplierMasterDataLambdaQueryWrapper.eq(SupplierMasterData::getElsAccount, elsAccount);
		if (CollectionUtil.isNotEmpty(toElsAccounts)) {
			supplierMasterDataLambdaQueryWrapper.in(SupplierMasterData::getToElsAccount, toElsAccounts);
		}
		List<SupplierMasterData> supplierMasterDataList = supplierMasterDataMapper.selectList(supplierMasterDataLambdaQueryWrapper);
		return supplierMasterDataList;
	}

	@Override
	public IPage<SupplierMasterData> pageSupplierDataByToElsAccount(Integer pageNo, Integer pageSize, String tenant) {
		LambdaQueryWrapper<SupplierMasterData> wrapper = Wrappers.lambdaQuery();
		Page<SupplierMasterData> page = new Page<>(pageNo, pageSize);
		wrapper.select(ParentEntity::getElsAccount);
		wrapper.eq(SupplierMasterData::getToElsAccount, tenant);
		return this.supplierMasterDataMapper.selectPage(page, wrapper);
	}
}
