package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO;
import com.selbelor.modules.supplier.api.dto.SupplierAddressInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierBankInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierContactsInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterCustomDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataAndEnterpriseInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierAddressInfoRelation;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfoRelation;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfoRelation;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom1;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom10;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom2;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom3;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom4;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom5;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom6;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom7;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom8;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom9;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.mapper.SupplierAddressInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierBankInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierContactsInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierAddressInfoRelationService;
import com.selbelor.modules.supplier.service.SupplierBankInfoRelationService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoRelationService;
import com.selbelor.modules.supplier.service.SupplierMasterCustom10Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom1Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom2Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom3Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom4Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom5Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom6Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom7Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom8Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom9Service;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierOrgInfoService;
import com.google.common.collect.Lists;

import jakarta.annotation.Resource;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupplierMasterDataServiceImpl extends
        BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData> implements
        SupplierMasterDataService {

    @Resource
    private SupplierMasterDataMapper supplierMasterDataMapper;
    @Resource
    private SupplierContactsInfoMapper supplierContactsInfoMapper;
    @Autowired
    private SupplierContactsInfoRelationService supplierContactsInfoRelationService;
    @Resource
    private SupplierAddressInfoMapper supplierAddressInfoMapper;
    @Autowired
    private SupplierAddressInfoRelationService supplierAddressInfoRelationService;
    @Resource
    private SupplierBankInfoMapper supplierBankInfoMapper;
    @Autowired
    private SupplierBankInfoRelationService supplierBankInfoRelationService;
    @Autowired
    private SupplierMasterCustom1Service supplierMasterCustom1Service;
    @Autowired
    private SupplierMasterCustom2Service supplierMasterCustom2Service;
    @Autowired
    private SupplierMasterCustom3Service supplierMasterCustom3Service;
    @Autowired
    private SupplierMasterCustom4Service supplierMasterCustom4Service;
    @Autowired
    private SupplierMasterCustom5Service supplierMasterCustom5Service;
    @Autowired
    private SupplierMasterCustom6Service supplierMasterCustom6Service;
    @Autowired
    private SupplierMasterCustom7Service supplierMasterCustom7Service;
    @Autowired
    private SupplierMasterCustom8Service supplierMasterCustom8Service;
    @Autowired
    private SupplierMasterCustom9Service supplierMasterCustom9Service;
    @Autowired
    private SupplierMasterCustom10Service supplierMasterCustom10Service;
    @Autowired
    private SupplierOrgInfoService supplierOrgInfoService;
    @Resource
    private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;

    /**
     * Only the five selected columns are filled on the returned entities, so callers must not read
     * any other field. An empty or null input returns a new empty list without querying, which
     * also avoids an empty IN clause.
     */
    @Override
    public List<SupplierMasterData> listByElsAccount(List<String> elsAccountList) {
        if(CollUtil.isEmpty(elsAccountList)){
            return Lists.newArrayList();
        }
        LambdaQueryWrapper<SupplierMasterData> wrapper = Wrappers.lambdaQuery();
        wrapper.select(SupplierMasterData::getElsAccount,
                SupplierMasterData::getSupplierGroup,
                SupplierMasterData::getAccountGroup,
                SupplierMasterData::getSupplierCode,
                SupplierMasterData::getSupplierName);
        wrapper.in(SupplierMasterData::getElsAccount, elsAccountList);
        return baseMapper.selectList(wrapper);
    }

    @Override
    public List<SupplierMasterData> listByToElsAccount(List<String> elsAccountList) {
        // An empty or null input returns a new empty list without touching the database.
        if(CollUtil.isEmpty(elsAccountList)){
            return Lists.newArrayList();
        }
        LambdaQueryWrapper<SupplierMasterData> wrapper = Wrappers.lambdaQuery();
        // The id and toElsAccount are selected here in addition to the columns used by
        // listByElsAccount. Every other field stays unset.
        wrapper.select(SupplierMasterData::getElsAccount,
                SupplierMasterData::getSupplierGroup,
                SupplierMasterData::getAccountGroup,
                SupplierMasterData::getSupplierCode,
                SupplierMasterData::getSupplierName,
                SupplierMasterData::getToElsAccount,
                SupplierMasterData::getId);
        // Rows are limited to the current tenant as the buyer side, so the same supplier accounts
        // under another tenant are never returned.
        wrapper.in(SupplierMasterData::getToElsAccount, elsAccountList).eq(SupplierMasterData::getElsAccount, TenantContext.getTenant());
        return baseMapper.selectList(wrapper);
    }

    @Override
    public com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO getToELsAccount(String toELsAccount) {
        LambdaQueryWrapper<SupplierMasterData> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(SupplierMasterData::getToElsAccount,toELsAccount);
        // The rows are sorted by id descending before selectOne is called.
        wrapper.orderByDesc(ParentEntity::getId);
        SupplierMasterData data = baseMapper.selectOne(wrapper);
        // The result is converted to the API DTO so that the entity type does not leave this
        // service.
        return Convert.convert(com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO.class,data);
    }

    @Override
    public List<SupplierMasterData> getSupplierMasterDataBySupplierCode(List<String> supplierCode) {
        LambdaQueryWrapper<SupplierMasterData> sw = Wrappers.lambdaQuery();
        sw.select(SupplierMasterData::getSupplierCode, SupplierMasterData::getToElsAccount, SupplierMasterData::getSupplierName,SupplierMasterData::getAccountGroup,SupplierMasterData::getCompany);
        // There is no empty check on supplierCode here, unlike the list methods above.
        sw.in(SupplierMasterData::getAuditStatus, Lists.newArrayList(AuditStatusEnum.AUDIT_FINISH.getValue(),AuditStatusEnum.NO_AUDIT_REQUIRED.getValue())).in(SupplierMasterData::getSupplierCode, supplierCode).eq(SupplierMasterData::getElsAccount, TenantContext.getTenant());
        return baseMapper.selectList(sw);
    }

    @Override
    public List<String> getSupplierMasterDataBigB(String elsAccount) {
        QueryWrapper<SupplierMasterData> dataQueryWrapper = new QueryWrapper<>();
        // Only els_account is selected, so every other field on the returned entities is null. The
        // groupBy and the later distinct both repeat the DISTINCT.
        dataQueryWrapper.select("distinct els_account");
        dataQueryWrapper.groupBy("els_account");
        if(StrUtil.isNotBlank(elsAccount)){
            // The condition is added through lambda() on the same wrapper, so it joins the
            // string-based select and groupBy in one query.
            dataQueryWrapper.lambda().eq(SupplierMasterData::getToElsAccount,elsAccount);
        }
        List<SupplierMasterData> supplierMasterData = baseMapper.selectList(dataQueryWrapper);
        // distinct on an ordered parallel stream keeps the first-seen order, and the collected
        // list keeps that order too.
        List<String> collect = supplierMasterData.parallelStream().map(item -> item.getElsAccount()).distinct().collect(Collectors.toList());
        return collect;
    }

    @Override
    public List<String> getSupplierMasterElsAccount(String elsAccount) {
        QueryWrapper<SupplierMasterData> dataQueryWrapper = new QueryWrapper<>();
        if(StrUtil.isNotBlank(elsAccount)){
            dataQueryWrapper.lambda().eq(SupplierMasterData::getElsAccount,elsAccount);
        }
        List<SupplierMasterData> supplierMasterData = baseMapper.selectList(dataQueryWrapper);
        // Duplicates are removed because one supplier can have several master data rows under the
        // same buyer.
        List<String> collect = supplierMasterData.parallelStream().map(item -> item.getToElsAccount()).distinct().collect(Collectors.toList());
        return collect;
    }

    @Override
    public List<SupplierMasterData> listByElsAndToElsAccount(List<String> elsToElsAccountList) {
        return baseMapper.listByElsAndToElsAccount(elsToElsAccountList);
    }

    @Override
    public List<String> selectWithoutElsAccountToGetELsAccount(String name, String toElsAccount) {
        return baseMapper.selectWithoutElsAccountToGetELsAccount(toElsAccount);
    }

    @Override
    public List<SupplierMasterDataAndEnterpriseInfoDTO> selectPurchaseByToElsAccount(String elsAccount) {
        List<SupplierMasterDataAndEnterpriseInfoDTO> list = new ArrayList<>();
        QueryWrapper<SupplierMasterData> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("to_els_account", elsAccount);
        // Soft-deleted rows are excluded explicitly because this query is built from raw column
        // names.
        queryWrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
        List<SupplierMasterData> dataList = supplierMasterDataMapper.selectList(queryWrapper);
        // The enterprise lookup is keyed only by the method argument, so it is fetched once
        // outside the loop and shared by every row.
        ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = supplierinvokeEnterpriseRpcService.getByElsAccount(elsAccount);
        for (SupplierMasterData supplierMasterData : dataList) {
            // A fresh "old" enterprise DTO is created for each row so that values copied for one
            // buyer never leak into the next.
            com.selbelor.modules.supplier.api.dto.ElsEnterpriseInfoDTO elsEnterpriseInfoDTOOld= new com.selbelor.modules.supplier.api.dto.ElsEnterpriseInfoDTO();
            SupplierMasterDataAndEnterpriseInfoDTO supplierMasterDataVO = new SupplierMasterDataAndEnterpriseInfoDTO();
            //供应商主数据
            BeanUtils.copyProperties(supplierMasterData, supplierMasterDataVO);
            //如果采购商信息不为空，则返回采购商信息
            if(elsEnterpriseInfoDTO!=null){
                // The helper's return value is assigned back, so the VO it returns replaces the
                // one built above.
                supplierMasterDataVO = setPropertiesByEnterpriseInfo(supplierMasterDataVO, elsEnterpriseInfoDTO);
            }
            //地址信息
            List<SupplierAddressInfo> supplierAddressInfoList = supplierAddressInfoMapper.selectByMainId(supplierMasterData.getId());
            supplierMasterDataVO.setSupplierAddressInfoList(SysUtil.copyProperties(supplierAddressInfoList, SupplierAddressInfoDTO.class));
            //银行信息
            List<SupplierBankInfo> supplierBankInfoList = supplierBankInfoMapper.selectByMainId(supplierMasterData.getId());
            supplierMasterDataVO.setSupplierBankInfoList(SysUtil.copyProperties(supplierBankInfoList, SupplierBankInfoDTO.class));
            //联系人信息
            List<SupplierContactsInfo> supplierContactsInfoList = supplierContactsInfoMapper.selectByMainId(supplierMasterData.getId());
            supplierMasterDataVO.setSupplierContactsInfoList(SysUtil.copyProperties(supplierContactsInfoList, SupplierContactsInfoDTO.class));
            //公司信息
            List<SupplierOrgInfo> supplierOrgInfoList =supplierOrgInfoService.getByAccount(supplierMasterData.getToElsAccount(),supplierMasterData.getElsAccount());
            supplierMasterDataVO.setSupplierOrgInfoList(SysUtil.copyProperties(supplierOrgInfoList, SupplierOrgInfoDTO.class));
            //企业信息
            ElsEnterpriseInfoRelationDTO elsEnterpriseInfoRelationDTO = supplierinvokeEnterpriseRpcService.getByElsAccountAndToelsAccount(supplierMasterData.getElsAccount(), supplierMasterData.getToElsAccount());
            if(elsEnterpriseInfoRelationDTO !=null){
                BeanUtils.copyProperties(elsEnterpriseInfoRelationDTO,elsEnterpriseInfoDTOOld );
            }else{
                // This fallback copies straight from the second lookup without a null check.
                BeanUtils.copyProperties(supplierinvokeEnterpriseRpcService.getByElsAccount(supplierMasterData.getToElsAccount()),elsEnterpriseInfoDTOOld );
            }
            supplierMasterDataVO.setElsEnterpriseInfoOld(elsEnterpriseInfoDTOOld);
            //旧联系人信息
            List<SupplierContactsInfoDTO> supplierContactsInfoListOld = new ArrayList<>();
            List<SupplierContactsInfoRelation> contactsInfoRelationList = supplierContactsInfoRelationService.getByAccount(supplierMasterData.getToElsAccount(),supplierMasterData.getElsAccount());
            if(contactsInfoRelationList!=null){
                supplierContactsInfoListOld = SysUtil.copyProperties(contactsInfoRelationList, SupplierContactsInfoDTO.class);
            }
            supplierMasterDataVO.setSupplierContactsInfoListOld(supplierContactsInfoListOld);
            //旧地址信息
            List<SupplierAddressInfoDTO> supplierAddressInfoListOld = new ArrayList<>();
            List<SupplierAddressInfoRelation> addressInfoRelationList = supplierAddressInfoRelationService.getByAccount(supplierMasterData.getToElsAccount(),supplierMasterData.getElsAccount());
            if(addressInfoRelationList!=null){
                supplierAddressInfoListOld = SysUtil.copyProperties(addressInfoRelationList, SupplierAddressInfoDTO.class);
            }
            supplierMasterDataVO.setSupplierAddressInfoListOld(supplierAddressInfoListOld);
            //老银行信息
            List<SupplierBankInfoDTO> supplierBankInfoListOld = new ArrayList<>();
            List<SupplierBankInfoRelation> bankInfoRelationList = supplierBankInfoRelationService.getByAccount(supplierMasterData.getToElsAccount(),supplierMasterData.getElsAccount());
            if(bankInfoRelationList!=null){
                supplierBankInfoListOld = SysUtil.copyProperties(bankInfoRelationList, SupplierBankInfoDTO.class);
            }
            supplierMasterDataVO.setSupplierBankInfoListOld(supplierBankInfoListOld);

            //自定义字段1
            List<SupplierMasterCustom1> custom1s = supplierMasterCustom1Service.getByAccount(supplierMasterData.getToElsAccount(),supplierMasterData.getElsAccount());
            supplierMasterDataVO.setSupplierMasterCustom1List(SysUtil.copyProperties(custom1s, SupplierMasterCustomDTO.class));

            //自定义字段2
            List<SupplierMasterCustom2> custom2s = supplierMasterCustom2Service.getByAccount(supplierMasterData.getToElsAccount(),supplierMasterData.getElsAccount());
            supplierMasterDataVO.setSupplierMasterCustom2List(SysUtil.copyProperties(custom2s, SupplierMasterCustomDTO.class));

            //自定义字段3
            List<SupplierMasterCustom3> custom3s = supplierMasterCustom3Service.getByAccount(supplierMasterData.getToElsAccount(),supplierMasterData.getElsAccount());
            supplierMasterDataVO.setSupplierMasterCustom3List(SysUtil.copyProperties(custom3s, SupplierMasterCustomDTO.class));

            //自定义字段4
            List<SupplierMasterCustom4> custom4s = supplierMasterCustom4Service.getByAccount(supplierMasterData.getToElsAccount(),supplierMasterData.getElsAccount());
            supplierMasterDataVO.setSupplierMasterCustom4List(SysUtil.copyProperties(custom4s, SupplierMasterCustomDTO.class));

            //自定义字段5
            List<SupplierMasterCustom5> custom5s = supplierMasterCustom5Service.getByAccount(supplierMasterData.getToElsAccount(),supplierMasterData.getElsAccount());
            supplierMasterDataVO.setSupplierMasterCustom5List(SysUtil.copyProperties(custom5s, SupplierMasterCustomDTO.class));

            //自定义字段6
            List<SupplierMasterCustom6> custom6s = supplierMasterCustom6Service.getByAccount(supplierMasterData.getToElsAccount(),supplierMasterData.getElsAccount());
            supplierMasterDataVO.setSupplierMasterCustom6List(SysUtil.copyProperties(custom6s, SupplierMasterCustomDTO.class));

            //自定义字段7
            List<SupplierMasterCustom7> custom7s = supplierMasterCustom7Service.getByAccount(supplierMasterData.getToElsAccount(),supplierMasterData.getElsAccount());
            supplierMasterDataVO.setSupplierMasterCustom7List(SysUtil.copyProperties(custom7s, SupplierMasterCustomDTO.class));

            //自定义字段8
            List<SupplierMasterCustom8> custom8s = supplierMasterCustom8Service.getByAccount(supplierMasterData.getToElsAccount(),supplierMasterData.getElsAccount());
            supplierMasterDataVO.setSupplierMasterCustom8List(SysUtil.copyProperties(custom8s, SupplierMasterCustomDTO.class));

            //自定义字段9
            List<SupplierMasterCustom9> custom9s = supplierMasterCustom9Service.getByAccount(supplierMasterData.getToElsAccount(),supplierMasterData.getElsAccount());
            supplierMasterDataVO.setSupplierMasterCustom9List(SysUtil.copyProperties(custom9s, SupplierMasterCustomDTO.class));

            //自定义字段10
            List<SupplierMasterCustom10> custom10s = supplierMasterCustom10Service.getByAccount(supplierMasterData.getToElsAccount(),supplierMasterData.getElsAccount());
            supplierMasterDataVO.setSupplierMasterCustom10List(SysUtil.copyProperties(custom10s, SupplierMasterCustomDTO.class));

            // Each row issues about sixteen lookups, so the cost grows linearly with the number of
            // buyers linked to elsAccount.
            list.add(supplierMasterDataVO);
        }
        // If no master data row matches, the result is an empty list even when enterprise info
        // exists.
        return list;
    }

    @Override
    public List<String> selectWithoutElsAccountToListSupplierMasterData(String elsAccount) {
        return baseMapper.selectWithoutElsAccountToListSupplierMasterData(elsAccount);
    }
}
