package com.selbelor.modules.supplier.service.impl;
import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierCertificatedInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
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
import com.selbelor.modules.supplier.enumerate.SourceTypeEnum;
import com.selbelor.modules.supplier.mapper.SupplierAddressInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierBankInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierCertificatedInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierContactsInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.mapper.SupplierOrgInfoMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierAddressInfoService;
import com.selbelor.modules.supplier.service.SupplierBankInfoService;
import com.selbelor.modules.supplier.service.SupplierCertificatedInfoService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;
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
import com.selbelor.modules.supplier.vo.RegisterVO;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import java.io.File;
import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description: 供应商主数据
 */
@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData> implements SupplierMasterDataService {
    private static final Logger log = LoggerFactory.getLogger(SupplierMasterDataServiceImpl.class);
    @Resource
    private SupplierMasterDataMapper supplierMasterDataMapper;
    @Resource
    private SupplierContactsInfoMapper supplierContactsInfoMapper;
    @Resource
    private SupplierCertificatedInfoMapper supplierCertificatedInfoMapper;
    @Resource
    private SupplierAddressInfoMapper supplierAddressInfoMapper;
    @Resource
    private SupplierBankInfoMapper supplierBankInfoMapper;
    @Resource
    private SupplierOrgInfoMapper supplierOrgInfoMapper;
    @Resource
    private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;

    /**
     * Saves the ten custom sub-lists of a master-data page under the given head. Each non-empty
     * list gets headId, system fields, the swapped accounts and item numbers "1", "2", …
     * restarting for every list. Null or empty lists are skipped. The head must already have its
     * id set.
     */
    public void insterCustom(SupplierMasterData supplierMasterData, SupplierMasterDataVO supplierMasterDataPage) {
        int itemNumber = 1;
        if (CollectionUtils.isNotEmpty(supplierMasterDataPage.getSupplierMasterCustom1List())) {
            for (SupplierMasterCustom1 entity : supplierMasterDataPage.getSupplierMasterCustom1List()) {
                //外键设置
                entity.setHeadId(supplierMasterData.getId());
                //登录人信息
                SysUtil.setSysParam(entity, supplierMasterData);
                // The two accounts are swapped on purpose. The head's toElsAccount becomes the
                // row's elsAccount and the head's elsAccount becomes its toElsAccount. Each Custom
                // block below follows the same rule.
                entity.setElsAccount(supplierMasterData.getToElsAccount());
                entity.setToElsAccount(supplierMasterData.getElsAccount());
                // With three rows, the item numbers become "1", "2" and "3".
                entity.setItemNumber(itemNumber+"");
                itemNumber++;
            }
            //批量新增子表数据
            if (!supplierMasterDataPage.getSupplierMasterCustom1List().isEmpty()) {
                // The service is looked up from the Spring context at call time rather than
                // injected as a field.
                SpringContextUtils.getBean(SupplierMasterCustom1Service.class).saveBatch(supplierMasterDataPage.getSupplierMasterCustom1List());
            }
        }
        // Each custom list numbers its rows from 1 independently of the other lists.
        itemNumber = 1;
        if (CollectionUtils.isNotEmpty(supplierMasterDataPage.getSupplierMasterCustom2List())) {
            for (SupplierMasterCustom2 entity : supplierMasterDataPage.getSupplierMasterCustom2List()) {
                //外键设置
                entity.setHeadId(supplierMasterData.getId());
                //登录人信息
                SysUtil.setSysParam(entity, supplierMasterData);
                entity.setElsAccount(supplierMasterData.getToElsAccount());
                entity.setToElsAccount(supplierMasterData.getElsAccount());
                entity.setItemNumber(itemNumber+"");
                itemNumber++;
            }
            //批量新增子表数据
            if (!supplierMasterDataPage.getSupplierMasterCustom2List().isEmpty()) {
                SpringContextUtils.getBean(SupplierMasterCustom2Service.class).saveBatch(supplierMasterDataPage.getSupplierMasterCustom2List());
            }
        }
        itemNumber = 1;
        if (CollectionUtils.isNotEmpty(supplierMasterDataPage.getSupplierMasterCustom3List())) {
            for (SupplierMasterCustom3 entity : supplierMasterDataPage.getSupplierMasterCustom3List()) {
                //外键设置
                entity.setHeadId(supplierMasterData.getId());
                //登录人信息
                SysUtil.setSysParam(entity, supplierMasterData);
                entity.setElsAccount(supplierMasterData.getToElsAccount());
                entity.setToElsAccount(supplierMasterData.getElsAccount());
                entity.setItemNumber(itemNumber+"");
                itemNumber++;
            }
            //批量新增子表数据
            if (!supplierMasterDataPage.getSupplierMasterCustom3List().isEmpty()) {
                SpringContextUtils.getBean(SupplierMasterCustom3Service.class).saveBatch(supplierMasterDataPage.getSupplierMasterCustom3List());
            }
        }
        itemNumber = 1;
        if (CollectionUtils.isNotEmpty(supplierMasterDataPage.getSupplierMasterCustom4List())) {
            for (SupplierMasterCustom4 entity : supplierMasterDataPage.getSupplierMasterCustom4List()) {
                //外键设置
                entity.setHeadId(supplierMasterData.getId());
                //登录人信息
                SysUtil.setSysParam(entity, supplierMasterData);
                entity.setElsAccount(supplierMasterData.getToElsAccount());
                entity.setToElsAccount(supplierMasterData.getElsAccount());
                entity.setItemNumber(itemNumber+"");
                itemNumber++;
            }
            //批量新增子表数据
            if (!supplierMasterDataPage.getSupplierMasterCustom4List().isEmpty()) {
                SpringContextUtils.getBean(SupplierMasterCustom4Service.class).saveBatch(supplierMasterDataPage.getSupplierMasterCustom4List());
            }
        }
        itemNumber = 1;
        if (CollectionUtils.isNotEmpty(supplierMasterDataPage.getSupplierMasterCustom5List())) {
            for (SupplierMasterCustom5 entity : supplierMasterDataPage.getSupplierMasterCustom5List()) {
                //外键设置
                entity.setHeadId(supplierMasterData.getId());
                //登录人信息
                SysUtil.setSysParam(entity, supplierMasterData);
                entity.setElsAccount(supplierMasterData.getToElsAccount());
                entity.setToElsAccount(supplierMasterData.getElsAccount());
                entity.setItemNumber(itemNumber+"");
                itemNumber++;
            }
            //批量新增子表数据
            if (!supplierMasterDataPage.getSupplierMasterCustom5List().isEmpty()) {
                SpringContextUtils.getBean(SupplierMasterCustom5Service.class).saveBatch(supplierMasterDataPage.getSupplierMasterCustom5List());
            }
        }
        itemNumber = 1;
        if (CollectionUtils.isNotEmpty(supplierMasterDataPage.getSupplierMasterCustom6List())) {
            for (SupplierMasterCustom6 entity : supplierMasterDataPage.getSupplierMasterCustom6List()) {
                //外键设置
                entity.setHeadId(supplierMasterData.getId());
                //登录人信息
                SysUtil.setSysParam(entity, supplierMasterData);
                entity.setElsAccount(supplierMasterData.getToElsAccount());
                entity.setToElsAccount(supplierMasterData.getElsAccount());
                entity.setItemNumber(itemNumber+"");
                itemNumber++;
            }
            //批量新增子表数据
            if (!supplierMasterDataPage.getSupplierMasterCustom6List().isEmpty()) {
                SpringContextUtils.getBean(SupplierMasterCustom6Service.class).saveBatch(supplierMasterDataPage.getSupplierMasterCustom6List());
            }
        }
        itemNumber = 1;
        if (CollectionUtils.isNotEmpty(supplierMasterDataPage.getSupplierMasterCustom7List())) {
            for (SupplierMasterCustom7 entity : supplierMasterDataPage.getSupplierMasterCustom7List()) {
                //外键设置
                entity.setHeadId(supplierMasterData.getId());
                //登录人信息
                SysUtil.setSysParam(entity, supplierMasterData);
                entity.setElsAccount(supplierMasterData.getToElsAccount());
                entity.setToElsAccount(supplierMasterData.getElsAccount());
                entity.setItemNumber(itemNumber+"");
                itemNumber++;
            }
            //批量新增子表数据
            if (!supplierMasterDataPage.getSupplierMasterCustom7List().isEmpty()) {
                SpringContextUtils.getBean(SupplierMasterCustom7Service.class).saveBatch(supplierMasterDataPage.getSupplierMasterCustom7List());
            }
        }
        itemNumber = 1;
        if (CollectionUtils.isNotEmpty(supplierMasterDataPage.getSupplierMasterCustom8List())) {
            for (SupplierMasterCustom8 entity : supplierMasterDataPage.getSupplierMasterCustom8List()) {
                //外键设置
                entity.setHeadId(supplierMasterData.getId());
                //登录人信息
                SysUtil.setSysParam(entity, supplierMasterData);
                entity.setElsAccount(supplierMasterData.getToElsAccount());
                entity.setToElsAccount(supplierMasterData.getElsAccount());
                entity.setItemNumber(itemNumber+"");
                itemNumber++;
            }
            //批量新增子表数据
            if (!supplierMasterDataPage.getSupplierMasterCustom8List().isEmpty()) {
                SpringContextUtils.getBean(SupplierMasterCustom8Service.class).saveBatch(supplierMasterDataPage.getSupplierMasterCustom8List());
            }
        }
        itemNumber = 1;
        itemNumber = 1;
        if (CollectionUtils.isNotEmpty(supplierMasterDataPage.getSupplierMasterCustom9List())) {
            for (SupplierMasterCustom9 entity : supplierMasterDataPage.getSupplierMasterCustom9List()) {
                //外键设置
                entity.setHeadId(supplierMasterData.getId());
                //登录人信息
                SysUtil.setSysParam(entity, supplierMasterData);
                entity.setElsAccount(supplierMasterData.getToElsAccount());
                entity.setToElsAccount(supplierMasterData.getElsAccount());
                entity.setItemNumber(itemNumber+"");
                itemNumber++;
            }
            //批量新增子表数据
            if (!supplierMasterDataPage.getSupplierMasterCustom9List().isEmpty()) {
                SpringContextUtils.getBean(SupplierMasterCustom9Service.class).saveBatch(supplierMasterDataPage.getSupplierMasterCustom9List());
            }
        }
        itemNumber = 1;
        if (CollectionUtils.isNotEmpty(supplierMasterDataPage.getSupplierMasterCustom10List())) {
            for (SupplierMasterCustom10 entity : supplierMasterDataPage.getSupplierMasterCustom10List()) {
                //外键设置
                entity.setHeadId(supplierMasterData.getId());
                //登录人信息
                SysUtil.setSysParam(entity, supplierMasterData);
                entity.setElsAccount(supplierMasterData.getToElsAccount());
                entity.setToElsAccount(supplierMasterData.getElsAccount());
                entity.setItemNumber(itemNumber+"");
                itemNumber++;
            }
            //批量新增子表数据
            if (!supplierMasterDataPage.getSupplierMasterCustom10List().isEmpty()) {
                SpringContextUtils.getBean(SupplierMasterCustom10Service.class).saveBatch(supplierMasterDataPage.getSupplierMasterCustom10List());
            }
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Child tables are cleared before the head row, all inside one transaction, so a failure
        // in any delete rolls back the whole removal.
        supplierAddressInfoMapper.deleteByMainId(id);
        supplierBankInfoMapper.deleteByMainId(id);
        supplierCertificatedInfoMapper.deleteByMainId(id);
        supplierContactsInfoMapper.deleteByMainId(id);
        supplierOrgInfoMapper.deleteByMainId(id);
        supplierMasterDataMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Ids are processed one at a time with the same child-then-head order as delMain. A
        // failure on any id rolls back the ids already deleted in this call.
        for (Serializable id : idList) {
            supplierAddressInfoMapper.deleteByMainId(id.toString());
            supplierBankInfoMapper.deleteByMainId(id.toString());
            supplierCertificatedInfoMapper.deleteByMainId(id.toString());
            supplierContactsInfoMapper.deleteByMainId(id.toString());
            supplierOrgInfoMapper.deleteByMainId(id.toString());
            // deleteById receives the id as passed, while the child deletes receive its string
            // form.
            supplierMasterDataMapper.deleteById(id);
        }
    }

    @Override
    public SupplierMasterData getByAccount(String elsAccount, String toELsAccount) {
        // The two accounts are passed to the mapper in the order given.
        return supplierMasterDataMapper.getByAccount(elsAccount, toELsAccount);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMainByEnterprise(ElsEnterpriseInfoDTO enterpriseInfoDTO, List<SupplierAddressInfo> supplierAddressInfoList, List<SupplierBankInfo> supplierBankInfoList, List<SupplierCertificatedInfo> supplierCertificatedInfoList, List<SupplierContactsInfo> supplierContactsInfoList, List<SupplierOrgInfo> supplierOrgInfoList) {
        // This time is written onto the DTO first so that setSysParam stamps every child row with
        // the same updateTime.
        enterpriseInfoDTO.setUpdateTime(new Date());
        // The enterprise record is updated remotely before the local child tables are rewritten.
        // The RuntimeException rollback covers the local deletes and inserts, not the remote
        // update.
        supplierinvokeEnterpriseRpcService.updateById(enterpriseInfoDTO);
        QueryWrapper<SupplierAddressInfo> supplierAddressInfoQueryWrapper = new QueryWrapper<>();
        // Child rows are matched by els_account, not by a head id. Every address, bank,
        // certificate, contact and org row of that account is removed before the lists below are
        // inserted, so the lists passed in become the whole new set.
        supplierAddressInfoQueryWrapper.eq("els_account", enterpriseInfoDTO.getElsAccount());
        supplierAddressInfoMapper.delete(supplierAddressInfoQueryWrapper);
        QueryWrapper<SupplierBankInfo> supplierBankInfoQueryWrapper = new QueryWrapper<>();
        supplierBankInfoQueryWrapper.eq("els_account", enterpriseInfoDTO.getElsAccount());
        supplierBankInfoMapper.delete(supplierBankInfoQueryWrapper);
        QueryWrapper<SupplierCertificatedInfo> supplierCertificatedInfoQueryWrapper = new QueryWrapper<>();
        supplierCertificatedInfoQueryWrapper.eq("els_account", enterpriseInfoDTO.getElsAccount());
        supplierCertificatedInfoMapper.delete(supplierCertificatedInfoQueryWrapper);
        QueryWrapper<SupplierContactsInfo> supplierContactsInfoQueryWrapper = new QueryWrapper<>();
        supplierContactsInfoQueryWrapper.eq("els_account", enterpriseInfoDTO.getElsAccount());
        supplierContactsInfoMapper.delete(supplierContactsInfoQueryWrapper);
        QueryWrapper<SupplierOrgInfo> supplierOrgInfoQueryWrapper = new QueryWrapper<>();
        supplierOrgInfoQueryWrapper.eq("els_account", enterpriseInfoDTO.getElsAccount());
        supplierOrgInfoMapper.delete(supplierOrgInfoQueryWrapper);
        int itemNumber = 0;

        for (SupplierAddressInfo entity : supplierAddressInfoList) {
            itemNumber++;
            // Each list is numbered 1..n on its own: the counter goes back to 0 once it reaches
            // the list size, so the next list starts at 1 again. An empty list leaves the counter
            // at 0. A null list throws here, before anything is inserted.
            entity.setItemNmber(itemNumber+"");
            // Clearing the id makes saveBatch insert new rows instead of updating the rows that
            // were just deleted above.
            entity.setId(null);
            this.setSysParam(entity, enterpriseInfoDTO);
            if (itemNumber == supplierAddressInfoList.size()) {
                itemNumber = 0;
            }
        }

        if (!supplierAddressInfoList.isEmpty()) {
            SpringContextUtils.getBean(SupplierAddressInfoService.class).saveBatch(supplierAddressInfoList);
        }

        for (SupplierBankInfo entity : supplierBankInfoList) {
            itemNumber++;
            entity.setItemNumber(itemNumber+"");
            entity.setId(null);
            this.setSysParam(entity, enterpriseInfoDTO);
            if (itemNumber == supplierBankInfoList.size()) {
                itemNumber = 0;
            }
        }

        if (!supplierBankInfoList.isEmpty()) {
            SpringContextUtils.getBean(SupplierBankInfoService.class).saveBatch(supplierBankInfoList);
        }

        for (SupplierCertificatedInfo entity : supplierCertificatedInfoList) {
            itemNumber++;
            entity.setItemNumber(itemNumber+"");
            entity.setId(null);
            this.setSysParam(entity, enterpriseInfoDTO);
            if (itemNumber == supplierCertificatedInfoList.size()) {
                itemNumber = 0;
            }
        }

        if (!supplierCertificatedInfoList.isEmpty()) {
            SpringContextUtils.getBean(SupplierCertificatedInfoService.class).saveBatch(supplierCertificatedInfoList);
        }

        for (SupplierContactsInfo entity : supplierContactsInfoList) {
            itemNumber++;
            entity.setItemNumber(itemNumber+"");
            entity.setId(null);
            this.setSysParam(entity, enterpriseInfoDTO);
            if (itemNumber == supplierContactsInfoList.size()) {
                itemNumber = 0;
            }
        }

        if (!supplierContactsInfoList.isEmpty()) {
            SpringContextUtils.getBean(SupplierContactsInfoService.class).saveBatch(supplierContactsInfoList);
        }

        // Org rows get no item number, unlike the other four lists.
        for (SupplierOrgInfo entity : supplierOrgInfoList) {
            entity.setId(null);
            this.setSysParam(entity, enterpriseInfoDTO);
        }

        if (!supplierOrgInfoList.isEmpty()) {
            SpringContextUtils.getBean(SupplierOrgInfoService.class).saveBatch(supplierOrgInfoList);
        }

    }

    /**
     * Existing createBy and createTime values are kept; only blank or null ones are filled.
     * updateBy and updateTime are always overwritten. A missing user on the DTO becomes "els" and
     * a missing time becomes now. The row is also forced to the not-deleted flag.
     */
    void setSysParam(BaseEntity entity, BaseDTO enterpriseInfoDTO) {
        entity.setElsAccount(enterpriseInfoDTO.getElsAccount());
        // isBlank also treats an empty or whitespace-only createBy as missing, whereas the DTO
        // fallback checks only for null.
        if (StrUtil.isBlank(entity.getCreateBy())) {
            entity.setCreateBy(enterpriseInfoDTO.getCreateBy() == null ? "els" : enterpriseInfoDTO.getCreateBy());
        }

        if (entity.getCreateTime() == null) {
            entity.setCreateTime(enterpriseInfoDTO.getCreateTime() == null ? new Date() : enterpriseInfoDTO.getCreateTime());
        }

        entity.setUpdateBy(enterpriseInfoDTO.getUpdateBy() == null ? "els" : enterpriseInfoDTO.getUpdateBy());
        entity.setUpdateTime(enterpriseInfoDTO.getUpdateTime() == null ? new Date() : enterpriseInfoDTO.getUpdateTime());
        entity.setDeleted(CommonConstant.DEL_FLAG_0);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public Result<?> register(RegisterVO registerVO) {
        // Looks up existing enterprises by company name and the person flag.
        List<ElsEnterpriseInfoDTO> elsEnterpriseInfoDTOList = supplierinvokeEnterpriseRpcService.selectList(registerVO.getCompanyName(), registerVO.getIsPerson());
        if (elsEnterpriseInfoDTOList != null && elsEnterpriseInfoDTOList.size() > 0) {
            // When several enterprises match, only the first one returned is used.
            ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = elsEnterpriseInfoDTOList.get(0);
            //企业已存在, 邀请注册、代注册和商城注册的供应商走已有企业的建档
            if (SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType()) || SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType())
                    || SourceTypeEnum.MALL_REGISTER.getValue().equals(registerVO.getSourceType())) {
                return inviteAndGenerationBuildSupplier(registerVO, elsEnterpriseInfoDTO);
            }
            log.error("=====" + I18nUtil.translate("i18n_alert_rAEIMKWWWWAEeyLW_3e09770", "该企业已存在,SRM企业账号为：") + elsEnterpriseInfoDTOList.get(0).getElsAccount());
            return Result.error(I18nUtil.translate("i18n_alert_rAEIMKWWWWAEeyLW_3e09770", "该企业已存在,SRM企业账号为：") + elsEnterpriseInfoDTOList.get(0).getElsAccount());
        }
        //企业不存在，获取并保存企业信息
        return getAndSaveEnterpriseYouhua(registerVO);
    }

    /**
     * 返回 文件路径(租户/日期)
     */
    private String getFilePath() {
        // Builds separator + "files" + separator + tenant + separator + day in yyyyMMdd form. With
        // tenant "100000" on a "/" filesystem this gives "/files/100000/" followed by the
        // eight-digit date.
        String bizPath = "files";
        // 设置当前时间
        LocalDateTime time = LocalDateTime.now();
        // The date is taken from the server's default time zone.
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyyMMdd");
        String nowDay = dtf.format(time);

        // The tenant comes from the current thread's context. If none is set, the literal "null"
        // ends up in the path.
        String elsAccount = TenantContext.getTenant();

        String fileHande = File.separator + bizPath + File.separator + elsAccount + File.separator + nowDay;
        return fileHande;
    }

}
