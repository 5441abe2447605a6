package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import com.alibaba.fastjson.JSON;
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
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.SourceTypeEnum;
import com.selbelor.modules.supplier.enumerate.SupplierFrozenStatusEnum;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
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
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData> implements SupplierMasterDataService {

    @Resource
    private SupplierMasterDataMapper supplierMasterDataMapper;

    @Autowired
    @Lazy
    private SupplierInfoChangeHeadService supplierInfoChangeHeadService;

    @Resource
    private SupplierInvokeBaseRpcService supplierinvokeBaseRpcService;

    @Resource
    private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;

    @Lazy
    @Resource
    private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;

    @Lazy
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    private RedisUtil redisUtil;

    private void asyncImport(SupplierMasterData supplierMasterData) {
        log.info("::: Import SupplierMasterData= =>{}", supplierMasterData.getSupplierName());
        RegisterVO registerVO = null;
        List<ElsEnterpriseInfoDTO> enterpriseInfos = supplierinvokeEnterpriseRpcService.selectList(supplierMasterData.getSupplierName(),supplierMasterData.getIsPerson());
        ElsEnterpriseInfoDTO enterpriseDTO = null;
        if(enterpriseInfos!=null&&enterpriseInfos.size()>0){
            SupplierMasterData data = supplierMasterDataMapper.getByAccount(supplierMasterData.getElsAccount(),enterpriseInfos.get(0).getElsAccount());
            if(data==null){
                enterpriseDTO = enterpriseInfos.get(0);
            }
        }else{
            JSONObject result = supplierinvokeBaseRpcService.callIPaasInterface(getIpaaSData(supplierMasterData.getSupplierName(), null, TenantContext.getTenant(), supplierMasterData.getPersonPhone(), "", supplierMasterData.getIsPerson()),"valueAddedApplication", invokeBaseRpcService.getIpaasInterfaceCode("get-enterprise-info"));
            if(result.getBoolean("success")){
                enterpriseDTO = JSON.parseObject(result.getJSONObject("data").toJSONString(),ElsEnterpriseInfoDTO.class);
                ElsEnterpriseInfoDTO enterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(enterpriseDTO.getElsAccount());
                if (enterpriseInfo == null) {
                    enterpriseDTO.setDeleted(0);
                    enterpriseDTO.setDataVersion(CommonConstant.STATUS_NO);
                    supplierinvokeEnterpriseRpcService.insert(enterpriseDTO);
                }
                SupplierMasterData data = supplierMasterDataMapper.getByAccount(supplierMasterData.getElsAccount(),enterpriseDTO.getElsAccount());
                if(data!=null){
                    enterpriseDTO = null;
                }
            }else{
                log.error(":::当前登录用户eslAccount:{},没有权限:{}",TenantContext.getTenant(),result.get("message"));
            }
        }
        if(enterpriseDTO!=null){
            registerVO = new RegisterVO();
            registerVO.setContactsName(StringUtils.isNotBlank(supplierMasterData.getPersonName())?supplierMasterData.getPersonName(): supplierMasterData.getSupplierName());
            registerVO.setPhoneNumber(supplierMasterData.getPersonPhone());
            registerVO.setCompanyName(enterpriseDTO.getName());
            registerVO.setSubAccount(StringUtils.isNotBlank(supplierMasterData.getPersonSubAccount())?supplierMasterData.getPersonSubAccount():"1001");
            registerVO.setEmail(supplierMasterData.getPersonEmail());
            registerVO.setSourceType(SourceTypeEnum.BATCH_IMPORT.getValue());
            registerVO.setPassword(SupplierPasswordUtils.getDefaultPassword(enterpriseDTO.getElsAccount()+registerVO.getSubAccount()));
            supplierMasterData.setBusAccount(supplierMasterData.getElsAccount());
            supplierMasterData.setToElsAccount(enterpriseDTO.getElsAccount());
            supplierMasterData.setSourceType(registerVO.getSourceType());
            supplierMasterData.setStatus(SupplierFrozenStatusEnum.NORMAL.getValue());
            supplierMasterData.setSupplierStatus(SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue());
            supplierMasterData.setNeedCoordination("1");
            supplierMasterData.setNeedAudit("1");
            supplierMasterData.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            supplierMasterDataMapper.insert(supplierMasterData);
            supplierinvokeBaseRpcService.callIPaasInterface(getIpaaSRelationData(supplierMasterData.getElsAccount(), enterpriseDTO.getElsAccount()), "valueAddedApplication", null);
            QueryWrapper<ElsSubAccountDTO> wrapper = new QueryWrapper<>();
            wrapper.eq("els_account", enterpriseDTO.getElsAccount());
            List<ElsSubAccountDTO> subAccounts = supplierInvokeAccountRpcService.getAllByAccount(enterpriseDTO.getElsAccount());
            if(subAccounts==null||subAccounts.size()<1){
                saveSubAccountInfoRpc(registerVO, enterpriseDTO.getElsAccount());
            }
        }
    }

    @Override
    public Result<?> updateBaseInfo(SupplierMasterData masterData) {
        JSONObject requestJson = getIpaaSData(masterData.getSupplierName(), null, TenantContext.getTenant(), "", "", "");
        JSONObject body = requestJson.getJSONObject("body");
        body.put("is_update","1");
        body.put("account",masterData.getToElsAccount());
        JSONObject result = supplierinvokeBaseRpcService.callIPaasInterface(requestJson, "valueAddedApplication", invokeBaseRpcService.getIpaasInterfaceCode("get-enterprise-info"));
        if (result.getBoolean("success")) {
            ElsEnterpriseInfoDTO enterpriseDTO = JSON.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);
            ElsEnterpriseInfoDTO localData = supplierinvokeEnterpriseRpcService.getByElsAccount(masterData.getToElsAccount());
            ElsEnterpriseInfoRelationDTO relationDTO = supplierinvokeEnterpriseRpcService.getByElsAccountAndToelsAccount(masterData.getElsAccount(), masterData.getToElsAccount());
            ElsEnterpriseInfoDTO localDataRelationDTO = new ElsEnterpriseInfoDTO();
            BeanUtils.copyProperties(relationDTO, localDataRelationDTO);
            localDataRelationDTO.setId(localData.getId());
            localDataRelationDTO.setElsAccount(localData.getElsAccount());
            localDataRelationDTO.setDataVersion(localData.getDataVersion());
            enterpriseDTO.setId(localData.getId());
            enterpriseDTO.setDataVersion(localData.getDataVersion());
            List<Map<String, Object>> enterpriseInfoFieldRecord = getEnterpriseInfoFieldRecord(masterData, enterpriseDTO, localDataRelationDTO);
            return Result.ok(new EnterpriseBaseInfoVO(masterData, localData, enterpriseDTO, enterpriseInfoFieldRecord,new HashMap<>()));
        }
        return Result.error(I18nUtil.translate("i18n_alert_DjipassyVHVKm_3ca72403","调用ipass接口更新失败：" + result.getString("message")));
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void confirmUpdateBaseInfo(EnterpriseBaseInfoVO baseInfoVO) {
        Map<String, Object> selectField = baseInfoVO.getSelectField();
        SupplierMasterData masterData = baseInfoVO.getMasterData();
        SupplierMasterDataVO dataVO = this.getDataById(masterData.getId());
        // 将选中的字段写入企业信息
        ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = baseInfoVO.getOldEnterpriseInfoDTO();
        SupplierFiledJointAssist.mapSetObject(elsEnterpriseInfoDTO,selectField);
        List<Map<String, Object>> enterpriseInfoFieldRecord = baseInfoVO.getEnterpriseInfoFieldRecord();
        // 复制selectField中对应的字段到dataVO中
        SupplierFiledJointAssist.mapSetObject(dataVO,selectField);
        supplierInfoChangeHeadService.saveMainToChangInfo(dataVO,Boolean.FALSE);
        masterData.setSupplierName(elsEnterpriseInfoDTO.getName());
        updateById(masterData);
        supplierinvokeEnterpriseRpcService.updateById(elsEnterpriseInfoDTO);
        ElsEnterpriseInfoRelationDTO oldEnterpriseInfoRelationDTO =  supplierinvokeEnterpriseRpcService.getByElsAccountAndToelsAccount(masterData.getElsAccount(),masterData.getToElsAccount());
        ElsEnterpriseInfoRelationDTO enterpriseInfoRelationDTO = new ElsEnterpriseInfoRelationDTO();
        BeanUtils.copyProperties(elsEnterpriseInfoDTO,enterpriseInfoRelationDTO);
        enterpriseInfoRelationDTO.setId(oldEnterpriseInfoRelationDTO.getId());
        enterpriseInfoRelationDTO.setElsAccount(masterData.getElsAccount());
        enterpriseInfoRelationDTO.setToElsAccount(masterData.getToElsAccount());
        supplierinvokeEnterpriseRpcService.updateElsEnterpriseInfoRelation(enterpriseInfoRelationDTO);
        // 发送信息变更通知
        List<Map<String, Object>> enterpriseInfoFieldRecordList = new ArrayList<>();
        Set<String> keys = selectField.keySet();
        for (String key:
                keys) {
            Optional<Map<String, Object>> field = enterpriseInfoFieldRecord.stream().filter(o ->
                    key.equals(o.get("field").toString())).findFirst();
            if(field.isPresent()){
                Map<String, Object> map = field.get();
                enterpriseInfoFieldRecordList.add(map);
            }
        }
        SupplierMasterData supplierMasterData = new SupplierMasterData();
        BeanUtils.copyProperties(dataVO,supplierMasterData);
        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(supplierMasterData));
        ((JSONObject) jsonObject).put("userName",masterData.getPurchaseName());
        ((JSONObject) jsonObject).put("elsAccount",elsEnterpriseInfoDTO.getElsAccount());
        ((JSONObject) jsonObject).put("name",elsEnterpriseInfoDTO.getName());
        ((JSONObject) jsonObject).put("enterpriseInfoList",enterpriseInfoFieldRecordList);
        String idStr = IdWorker.getIdStr();
        redisUtil.set("sys:message:" + idStr, jsonObject, 172800L);
        super.sendMessage(masterData.getElsAccount(), "SupplierInfoChange", "infoChangeNotice", idStr, "registerBusDataServiceImpl", Arrays.asList(new String[]{masterData.getElsAccount()}));
    }

    /**
     * 比较新旧企业信息，忽略手机号、id、deleted、更新时间等字段，返回差异字段列表
     */
    private List<Map<String, Object>> getEnterpriseInfoFieldRecord(SupplierMasterData masterData,ElsEnterpriseInfoDTO newData, ElsEnterpriseInfoDTO oldData) {
        String[] strings = {"phone", "createBy", "createById", "id", "createTime", "updateBy", "updateTime", "deleted", "keyWord","isPerson","updateById", "fbk1", "fbk2", "fbk3", "fbk4", "fbk5", "fbk6", "fbk7", "fbk8", "fbk9", "fbk10", "fbk11", "fbk12", "fbk13", "fbk14", "fbk15", "fbk16", "fbk17", "fbk18", "fbk19", "fbk20", "fbk21", "fbk22", "fbk23", "fbk24", "fbk25", "fbk26", "fbk27", "fbk28", "fbk29", "fbk30", "fileUpload"};
        List<String> strList = Arrays.asList(strings);
        TemplateHeadDTO config = invokeBaseRpcService.getTemplateConfig(masterData.getTemplateAccount(), masterData.getTemplateNumber(), masterData.getTemplateVersion());
        List<TemplateConfigHeadDTO> configHeadList = config.getTemplateConfigHeadList();
        List<TemplateConfigHeadDTO> enterpriseForm = configHeadList.stream().filter(o -> o.getGroupCode().equals("enterpriseForm")).collect(Collectors.toList());
        List<Map<String, Object>> list = new ArrayList<>();
        List<FieldRecordVo> fieldRecordVos = TwoBeanComparatorUtils.compareBeanToFieldRecord("enterpriseInfo",
                oldData.getId(), "1", oldData, newData);
        if (CollUtil.isNotEmpty(fieldRecordVos)) {
            fieldRecordVos.forEach(f -> {
                if (!strList.contains(f.getField())) {
                    String fieldLabel = enterpriseForm.stream().filter(ef -> f.getField().equals(ef.getFieldName())).map(TemplateConfigHeadDTO::getFieldLabel).collect(Collectors.joining());
                    Map<String, Object> map = new HashMap<>();
                    map.put("column", StringUtils.isNotBlank(fieldLabel) ? fieldLabel : f.getField());
                    map.put("old", StringUtils.isNotBlank(f.getInitialValue()) ? f.getInitialValue() : "");
                    map.put("new", StringUtils.isNotBlank(f.getFieldValue()) ? f.getFieldValue() : "");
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
        supplierMasterDataLambdaQueryWrapper.eq(BaseEntity::getDeleted, "0");
        supplierMasterDataLambdaQueryWrapper.eq(SupplierMasterData::getElsAccount, elsAccount);
        if(CollectionUtil.isNotEmpty(toElsAccounts)){
            supplierMasterDataLambdaQueryWrapper.in(SupplierMasterData::getToElsAccount,toElsAccounts);
        }
       return supplierMasterDataMapper.selectList(supplierMasterDataLambdaQueryWrapper);
    }


    /**
     * 根据合作伙伴账户查询
     */
    @Override
    public IPage<SupplierMasterData> pageSupplierDataByToElsAccount(Integer pageNo, Integer pageSize, String tenant) {
        LambdaQueryWrapper<SupplierMasterData> wrapper = Wrappers.lambdaQuery();
        Page<SupplierMasterData> page = new Page<>(pageNo, pageSize);
        wrapper.select(SupplierMasterData::getElsAccount);
        wrapper.eq(SupplierMasterData::getToElsAccount, tenant);
        return supplierMasterDataMapper.selectPage(page, wrapper);
    }

    @Override
    public List<SupplierMasterData> listByElsAccount(List<String> elsAccountList) {
        if (CollUtil.isEmpty(elsAccountList)) {
            return Lists.newArrayList();
        }
        LambdaQueryWrapper<SupplierMasterData> wrapper = Wrappers.lambdaQuery();
        wrapper.select(SupplierMasterData::getElsAccount, SupplierMasterData::getSupplierGroup,SupplierMasterData::getAccountGroup, SupplierMasterData::getSupplierCode, SupplierMasterData::getSupplierName);
        wrapper.in(SupplierMasterData::getElsAccount, elsAccountList);
        return baseMapper.selectList(wrapper);
    }

    @Override
    public List<SupplierMasterData> listByToElsAccount(List<String> elsAccountList) {
        if (CollUtil.isEmpty(elsAccountList)) {
            return Lists.newArrayList();
        }
        LambdaQueryWrapper<SupplierMasterData> wrapper = Wrappers.lambdaQuery();
        wrapper.select(SupplierMasterData::getElsAccount, SupplierMasterData::getSupplierGroup,SupplierMasterData::getAccountGroup, SupplierMasterData::getSupplierCode, SupplierMasterData::getSupplierName ,SupplierMasterData::getToElsAccount , SupplierMasterData::getId);
        wrapper.in(SupplierMasterData::getToElsAccount, elsAccountList).eq(SupplierMasterData::getElsAccount,TenantContext.getTenant());
        return baseMapper.selectList(wrapper);
    }

    @Override
    public com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO getToELsAccount(String toELsAccount) {
        LambdaQueryWrapper<SupplierMasterData> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(SupplierMasterData::getToElsAccount, toELsAccount).last(" limit 1");
        wrapper.orderByDesc(SupplierMasterData::getId);
        SupplierMasterData data = baseMapper.selectOne(wrapper);
        com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO dataDTO = Convert.convert(com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO.class, data);
        return dataDTO;
    }

}
