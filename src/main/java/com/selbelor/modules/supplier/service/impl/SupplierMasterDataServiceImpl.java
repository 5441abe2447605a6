package com.selbelor.modules.supplier.service.impl;

import com.selbelor.modules.system.util.SrmCallInterfaceUtil;
import com.selbelor.modules.system.vo.ReturnSRMBaseVO;
import com.selbelor.modules.system.vo.SRMRequestBaseVO;
import org.apache.commons.lang3.StringUtils;
import com.selbelor.modules.qualification.entity.PurchaseSalesman;
import com.selbelor.modules.qualification.service.PurchaseSalesmanService;
import com.selbelor.modules.supplier.entity.PurchaseMassTube;
import com.selbelor.modules.supplier.service.PurchaseMassTubeService;
import com.selbelor.modules.supplier.vo.SupplierSAP;
import com.selbelor.modules.supplier.vo.sapvo.SapSupplierDataVOMapping;
import com.selbelor.modules.system.enums.SrmInterfaceCodeEnum;
import cn.hutool.core.collection.CollUtil;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceOldUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.performance.service.PurchasePerformanceReportHeadService;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierMasterFrozen;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.mapper.PurchaseCertificatedInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierAddressInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierBankInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierCertificatedInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierContactsInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom10Mapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom1Mapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom2Mapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom3Mapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom4Mapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom5Mapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom6Mapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom7Mapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom8Mapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom9Mapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataAuditInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.mapper.SupplierOrgInfoMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.PurchaseCertificatedInfoService;
import com.selbelor.modules.supplier.service.PurchaseYhBranchBankService;
import com.selbelor.modules.supplier.service.SaleCertificatedInfoService;
import com.selbelor.modules.supplier.service.SupplierAddressInfoRelationService;
import com.selbelor.modules.supplier.service.SupplierAddressInfoService;
import com.selbelor.modules.supplier.service.SupplierBankInfoRelationService;
import com.selbelor.modules.supplier.service.SupplierBankInfoService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoRelationService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;
import com.selbelor.modules.supplier.service.SupplierInfoChangeHeadService;
import com.selbelor.modules.supplier.service.SupplierInvitationCodeService;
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
import com.selbelor.modules.supplier.service.SupplierMasterFrozenService;
import com.selbelor.modules.supplier.service.SupplierOrgInfoService;
import com.selbelor.modules.supplier.util.PanguSupplierMasterCheckUtils;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import javax.annotation.Resource;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateGroupDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRecordDTO;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.supplier.entity.SupplierCertificatedInfo;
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
import com.selbelor.modules.supplier.enumerate.SourceTypeEnum;
import com.selbelor.modules.supplier.service.SupplierCertificatedInfoService;
import com.selbelor.modules.supplier.vo.RegisterVO;
import java.io.File;
import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.supplier.entity.SupplierInvitationCode;
import com.selbelor.modules.supplier.enumerate.SupplierInvitationCodeStatusEnum;
import java.text.ParseException;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.ImgCreatorUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.dto.RoleDTO;
import com.selbelor.modules.supplier.util.SupplierPasswordUtils;
import com.selbelor.modules.supplier.vo.RegisterMqDataVo;
import java.util.Optional;
import org.springframework.util.ObjectUtils;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.base.api.dto.ElsSystemSetDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.IpaasConfigApiRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.supplier.entity.PurchaseCertificatedInfo;
import com.selbelor.modules.supplier.entity.SaleCertificatedInfo;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.context.TokenContext;
import com.selbelor.modules.account.api.dto.CompanyPermissionDTO;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.account.api.dto.RolePermissionDTO;
import com.google.common.collect.Lists;
import com.selbelor.modules.account.api.dto.PersonalSettingDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO;
import com.selbelor.modules.supplier.enumerate.SupplierFrozenStatusEnum;
import java.util.UUID;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeHead;
import com.selbelor.modules.supplier.entity.SupplierMasterDataAuditInfo;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataAndEnterpriseInfoDTO;
import cn.hutool.core.convert.Convert;
import com.selbelor.modules.supplier.vo.EnterpriseResult;
import com.selbelor.modules.supplier.vo.SearchEnterpriseVO;
import com.selbelor.modules.supplier.vo.SupplierSearchVO;
import com.selbelor.modules.supplier.vo.SupplierMasterDataImportVo;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.modules.enterprise.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.dto.IpaasDTO;
import com.selbelor.modules.supplier.api.dto.IpaasQualificationsDTO;
import com.selbelor.modules.supplier.vo.EnterpriseInfoVo;
import org.apache.commons.collections.CollectionUtils;
import cn.hutool.core.collection.CollectionUtil;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.BusMessageUtil;
import com.selbelor.modules.supplier.util.TwoBeanComparatorUtils;
import com.selbelor.modules.supplier.util.assist.SupplierFiledJointAssist;
import com.selbelor.modules.supplier.vo.EnterpriseBaseInfoVO;
import com.selbelor.modules.supplier.vo.FieldRecordVo;
import com.selbelor.modules.supplier.api.dto.SupplierAddressInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierBankInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierContactsInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterCustomDTO;
import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierAddressInfoRelation;
import com.selbelor.modules.supplier.entity.SupplierBankInfoRelation;
import com.selbelor.modules.supplier.entity.SupplierContactsInfoRelation;
import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.alibaba.excel.write.metadata.style.WriteCellStyle;
import com.alibaba.excel.write.metadata.style.WriteFont;
import com.alibaba.excel.write.style.HorizontalCellStyleStrategy;
import com.selbelor.modules.base.api.dto.CompanyInterfaceConfigItemDTO;
import com.selbelor.modules.demand.api.dto.SupplierPortraitCountDTO;
import com.selbelor.modules.order.api.dto.PurchaseTransactionRecordsDTO;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportItem;
import com.selbelor.modules.supplier.excel.vo.PurchaseCertificatedExcelVo;
import com.selbelor.modules.supplier.excel.vo.SupplierAddressExcelVo;
import com.selbelor.modules.supplier.excel.vo.SupplierBankExcelVo;
import com.selbelor.modules.supplier.excel.vo.SupplierOrgExcelVo;
import com.selbelor.modules.supplier.vo.SupplierPortraitInfoVO;
import com.selbelor.modules.supplier.vo.SupplyExtendVO;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.TreeSet;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import com.alibaba.excel.write.builder.ExcelWriterSheetBuilder;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.modules.supplier.excel.vo.ElsEnterpriseInfoExcelVo;
import com.selbelor.modules.supplier.excel.vo.SupplierContactsExcelVo;
import com.selbelor.modules.supplier.excel.vo.SupplierMasterExtendExcelVo;
import com.selbelor.modules.supplier.vo.EnterpriseInfoAndRecordVo;
import java.util.LinkedHashMap;
import java.util.Objects;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.selbelor.modules.supplier.vo.SupplierMasterDataResVO;
import java.util.HashSet;
import com.selbelor.modules.supplier.vo.PurchaseYhBranchBankVO;
import org.springframework.transaction.annotation.Transactional;
import java.util.Collection;

/**
 * 描述: 供应商主数据基础信息实现类
 */
@Slf4j
@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper,
        SupplierMasterData, SupplierMasterData> implements SupplierMasterDataService {

    /**
     * This is evaluated when the bean is constructed, so StaticConfig must already be available
     * from the Spring context at that time.
     */
    Map<String, String> config = SpringContextUtils.getBean(StaticConfig.class).getConfig();

    /**
     * This is read once at construction. Later config changes are not seen by this instance.
     */
    private String address = config.get("service.address");

    @Resource
    private SupplierMasterDataMapper supplierMasterDataMapper;

    @Autowired private SupplierContactsInfoService supplierContactsInfoService;

    @Resource private SupplierContactsInfoMapper supplierContactsInfoMapper;

    @Autowired
    private SupplierContactsInfoRelationService supplierContactsInfoRelationService;

    @Resource private SupplierCertificatedInfoMapper supplierCertificatedInfoMapper;

    @Autowired private SupplierAddressInfoService supplierAddressInfoService;

    @Resource private SupplierAddressInfoMapper supplierAddressInfoMapper;

    @Autowired
    private SupplierAddressInfoRelationService supplierAddressInfoRelationService;

    @Autowired private SupplierBankInfoService supplierBankInfoService;

    @Resource private SupplierBankInfoMapper supplierBankInfoMapper;

    @Autowired
    private SupplierBankInfoRelationService supplierBankInfoRelationService;

    @Resource private SupplierOrgInfoMapper supplierOrgInfoMapper;

    @Autowired private SupplierInvitationCodeService supplierInvitationCodeService;

    @Resource private SupplierMasterCustom1Mapper supplierMasterCustom1Mapper;
    @Resource private SupplierMasterCustom2Mapper supplierMasterCustom2Mapper;
    @Resource private SupplierMasterCustom3Mapper supplierMasterCustom3Mapper;
    @Resource private SupplierMasterCustom4Mapper supplierMasterCustom4Mapper;
    @Resource private SupplierMasterCustom5Mapper supplierMasterCustom5Mapper;
    @Resource private SupplierMasterCustom6Mapper supplierMasterCustom6Mapper;
    @Resource private SupplierMasterCustom7Mapper supplierMasterCustom7Mapper;
    @Resource private SupplierMasterCustom8Mapper supplierMasterCustom8Mapper;
    @Resource private SupplierMasterCustom9Mapper supplierMasterCustom9Mapper;
    @Resource private SupplierMasterCustom10Mapper supplierMasterCustom10Mapper;

    @Autowired private SupplierMasterCustom1Service supplierMasterCustom1Service;
    @Autowired private SupplierMasterCustom2Service supplierMasterCustom2Service;
    @Autowired private SupplierMasterCustom3Service supplierMasterCustom3Service;
    @Autowired private SupplierMasterCustom4Service supplierMasterCustom4Service;
    @Autowired private SupplierMasterCustom5Service supplierMasterCustom5Service;
    @Autowired private SupplierMasterCustom6Service supplierMasterCustom6Service;
    @Autowired private SupplierMasterCustom7Service supplierMasterCustom7Service;
    @Autowired private SupplierMasterCustom8Service supplierMasterCustom8Service;
    @Autowired private SupplierMasterCustom9Service supplierMasterCustom9Service;
    @Autowired private SupplierMasterCustom10Service supplierMasterCustom10Service;
    @Autowired private SupplierOrgInfoService supplierOrgInfoService;
    @Lazy
    @Autowired private SupplierInfoChangeHeadService supplierInfoChangeHeadService;
    @Lazy
    @Autowired private PurchaseCertificatedInfoService purchaseCertificatedInfoService;
    @Lazy
    @Autowired private SaleCertificatedInfoService saleCertificatedInfoService;
    @Resource private PurchaseCertificatedInfoMapper purchaseCertificatedInfoMapper;
    @Lazy
    @Autowired private PurchasePerformanceReportHeadService purchasePerformanceReportHeadService;
    @Autowired private SupplierMasterFrozenService supplierMasterFrozenService;

    @Resource private SupplierMasterDataAuditInfoMapper supplierMasterDataAuditInfoMapper;

    @Autowired
    private PurchaseMassTubeService purchaseMassTubeService;

    @Resource
    private SrmCallInterfaceUtil srmCallInterfaceUtil;

    @Autowired
    private PurchaseSalesmanService purchaseSalesmanService;


    @Resource private SupplierInvokeBaseRpcService supplierinvokeBaseRpcService;

    @Resource private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;

    @Lazy
    @Resource private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;

    @Autowired private PurchaseYhBranchBankService purchaseYhBranchBankService;

    /**
     * This is the named executor bean, and it is shared with other services that inject the same
     * name.
     */
    @Resource(name = "srmPoolTaskExecutor")
    private ExecutorService srmPoolTaskExecutor;

    @Autowired private RedisUtil redisUtil;

    @Autowired private InterfaceOldUtil interfaceUtil;

    private static final String STR_FORMAT = "yyyyMMdd";
    private static final String STR_SPLIT = "_";
    private static final String STR_DOT = ".";

    @Resource private PanguSupplierMasterCheckUtils panguSupplierMasterCheckUtils;

    @Autowired
    private ElsEnterpriseInfoRpcService enterpriseInfoRpcService;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(SupplierMasterData supplierMasterData,
                         SupplierMasterDataVO supplierMasterDataPage) {
        // The insert must run first so the generated id exists when insertData links the child
        // rows to it.
        supplierMasterDataMapper.insert(supplierMasterData);
        insertData(supplierMasterData, supplierMasterDataPage);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(SupplierMasterDataVO supplierMasterDataPage) {
        // Duplicate bank accounts are rejected before any change record or update is written. An
        // empty or null list skips the check.
        if(CollUtil.isNotEmpty(supplierMasterDataPage.getSupplierBankInfoList())){
            checkBankAccountIsRepeat(supplierMasterDataPage.getSupplierBankInfoList());
        }
        // A change record is written only when the service reports a difference from the stored
        // data. It must be saved before the master row is overwritten.
        boolean existUpdate = supplierInfoChangeHeadService.isExistSupplierMaterDataUpdate(supplierMasterDataPage);
        // 根据页面传递值给变更记录实体赋值
        if(existUpdate){
            supplierInfoChangeHeadService.saveMainToChangInfo(supplierMasterDataPage, false);
        }

        SupplierMasterData supplierMasterData = new SupplierMasterData();
        BeanUtils.copyProperties(supplierMasterDataPage, supplierMasterData);
        // The pre-update snapshot must be read before updateById below, because the blacklist
        // check that follows compares the incoming status with the stored one.
        SupplierMasterDataVO oldData = insertInfoRecord(supplierMasterData.getId());
        //判断供应商是否为黑名单 判断是否进行冻结
        if ((SupplierStatusEnum.BLACKLIST.getValue().equals(supplierMasterData.getSupplierStatus())
                || SupplierStatusEnum.WEED_OUT_SUPPLIER.getValue().equals(supplierMasterData
                .getSupplierStatus()))
                && (!SupplierStatusEnum.BLACKLIST.getValue()
                .equals(oldData.getSupplierStatus())
                && !SupplierStatusEnum.WEED_OUT_SUPPLIER.getValue()
                .equals(oldData.getSupplierStatus()))) {
            supplierMasterData.setFrozenFunction("");
        }
        supplierMasterData.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        supplierMasterData.setBusAccount(supplierMasterData.getElsAccount());
        // A zero row count means the id or data version no longer matches the stored row. The
        // Assert then throws, which rolls back the change record saved above in the same
        // transaction.
        int count = supplierMasterDataMapper.updateById(supplierMasterData);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // The child tables are replaced rather than merged. Every org and custom row of this
        // supplier is deleted here, and insertData writes the page's lists back. A list left empty
        // on the page therefore leaves that table empty.
        supplierOrgInfoMapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom1Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom2Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom3Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom4Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom5Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom6Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom7Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom8Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom9Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom10Mapper.deleteByMainId(supplierMasterData.getId());
        insertData(supplierMasterData, supplierMasterDataPage);
        // This runs after insertData so the frozen records see the updated master row. Its result
        // is written back to the master as a JSON string.
        List<SupplierMasterFrozen> supplierMasterFrozens = supplierMasterFrozenService
                .saveMainByMasterId(supplierMasterData, supplierMasterDataPage);
        // The size check repeats the isEmpty check. An empty list leaves frozenFunction as written
        // by the first update, which is an empty string after a blacklist transition.
        if (!supplierMasterFrozens.isEmpty() && supplierMasterFrozens.size() > 0) {
            // A fresh entity is used so this second update touches only frozenFunction. The data
            // version is copied from supplierMasterData, and a stale version makes the count zero
            // and triggers the rollback Assert below.
            SupplierMasterData supplierMaster = new SupplierMasterData();
            supplierMaster.setId(supplierMasterData.getId());
            supplierMaster.setFrozenFunction(JSONObject.toJSONString(supplierMasterFrozens));
            supplierMaster.setDataVersion(supplierMasterData.getDataVersion());
            count = supplierMasterDataMapper.updateById(supplierMaster);
            Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
        //同步供应商基础信息、联系人、银行信息、地址的修改创建审核中间表
        updateCommonEnterpriseInfoRelation(supplierMasterDataPage);
        // The message goes out inside the transaction after every write has succeeded. A failure
        // earlier throws before anything is sent.
        super.sendMessage(supplierMasterData.getElsAccount(), "supplierMasterData", "supplierMasterDataSave", supplierMasterData.getId(), "supplierMasterDataBusDataServiceImpl", Arrays.asList(supplierMasterData.getElsAccount()));
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMainNoAudit(SupplierMasterDataVO supplierMasterDataPage) {
        SupplierMasterData supplierMasterData = new SupplierMasterData();
        BeanUtils.copyProperties(supplierMasterDataPage, supplierMasterData);
        // The old status must be read before the update so the blacklist transition check below
        // can compare against it.
        SupplierMasterDataVO oldData = insertInfoRecord(supplierMasterData.getId());
        //判断供应商是否为黑名单 判断是否进行冻结
        if ((SupplierStatusEnum.BLACKLIST.getValue().equals(supplierMasterData.getSupplierStatus())
                || SupplierStatusEnum.WEED_OUT_SUPPLIER.getValue().equals(supplierMasterData
                .getSupplierStatus()))
                && (!SupplierStatusEnum.BLACKLIST.getValue()
                .equals(oldData.getSupplierStatus())
                && !SupplierStatusEnum.WEED_OUT_SUPPLIER.getValue()
                .equals(oldData.getSupplierStatus()))) {
            supplierMasterData.setFrozenFunction("");
        }
        supplierMasterData.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        supplierMasterData.setBusAccount(supplierMasterData.getElsAccount());
        // A zero count means the row is stale or gone, and the Assert rolls back the whole
        // transaction.
        int count = supplierMasterDataMapper.updateById(supplierMasterData);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // All org and custom child rows are deleted and then rebuilt by insertData from the page,
        // so omitted lists end up empty.
        supplierOrgInfoMapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom1Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom2Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom3Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom4Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom5Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom6Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom7Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom8Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom9Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom10Mapper.deleteByMainId(supplierMasterData.getId());
        insertData(supplierMasterData, supplierMasterDataPage);
        List<SupplierMasterFrozen> supplierMasterFrozens = supplierMasterFrozenService
                .saveMainByMasterId(supplierMasterData, supplierMasterDataPage);
        // The frozen records are stored on the master only when the list is non-empty. The update
        // reuses the data version so a concurrent change still fails the Assert.
        if (!supplierMasterFrozens.isEmpty() && supplierMasterFrozens.size() > 0) {
            SupplierMasterData supplierMaster = new SupplierMasterData();
            supplierMaster.setId(supplierMasterData.getId());
            supplierMaster.setFrozenFunction(JSONObject.toJSONString(supplierMasterFrozens));
            supplierMaster.setDataVersion(supplierMasterData.getDataVersion());
            count = supplierMasterDataMapper.updateById(supplierMaster);
            Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
        //同步供应商基础信息、联系人、银行信息、地址的修改创建审核中间表
        updateCommonEnterpriseInfoRelation(supplierMasterDataPage);
        super.sendMessage(supplierMasterData.getElsAccount(), "supplierMasterData", "supplierMasterDataSave", supplierMasterData.getId(), "supplierMasterDataBusDataServiceImpl", Arrays.asList(supplierMasterData.getElsAccount()));
    }

    /**
     * 获取账号下的第一个子账号
     *
     * @param account
     */
    public ElsSubAccountDTO getSubAccount(String account) {
        List<ElsSubAccountDTO> list = supplierInvokeAccountRpcService.getAllByAccount(account);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }


    /**
     * Builds the change-notification parameters by comparing the previous snapshot (infoRecord)
     * with the new data (infoVo). Scalar fields become column/old/new rows in enterpriseInfoList,
     * and child-table lists are passed through as new and "Old" pairs.
     */
    private MsgParamsVO parameterAssemble(String elsAccount,String subAccount,SupplierMasterDataVO infoRecord,SupplierMasterDataVO infoVo) {
        ElsSubAccountDTO subAccountInfo = null;
        String currentAccount = TenantContext.getTenant();
        // When the current tenant is the account being changed, the message goes to the
        // counterpart account's "1001" sub-account; otherwise it goes to the given sub-account.
        // Either way, if the RPC finds nothing, the code falls back to getSubAccount.
        if(currentAccount.equals(elsAccount)) {
            subAccountInfo = supplierInvokeAccountRpcService.getAccount(infoRecord.getToElsAccount(), "1001");
            if (subAccountInfo == null) {
                subAccountInfo = this.getSubAccount(infoRecord.getToElsAccount());
            }
        }else {
            subAccountInfo = supplierInvokeAccountRpcService.getAccount(elsAccount, subAccount);
            if (subAccountInfo == null) {
                subAccountInfo = this.getSubAccount(elsAccount);
            }
        }
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        accountList.add(subAccountInfo);
        // subAccountInfo must be non-null by this point; if both lookups return null, this line
        // throws NullPointerException.
        receiverMap.put(subAccountInfo.getElsAccount(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        Result<?> result = Result.ok(infoRecord);
        JSONObject oldObject = SpringContextUtils.getBean(DictTranslateService.class).
                parseJson(infoRecord,new DictTranslateAspectParam());

        result = Result.ok(infoVo);
        JSONObject newObject = SpringContextUtils.getBean(DictTranslateService.class).
                parseJson(infoVo,new DictTranslateAspectParam());

        // Only keys present in the new object are compared, so a field that exists only in the old
        // snapshot is never reported.
        Set<String> properties = newObject.keySet();

        // Labels and types for scalar fields come from the first default "enterprise" template; a
        // field with no entry here is silently left out of the diff.
        List<TemplateHeadDTO> headList = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getDefaultTemplateByType("enterprise");
        Map<String,Map<String,String>> enterpriseColumn = new HashMap<>();
        if(!headList.isEmpty()) {
            String id = headList.get(0).getId();
            List<TemplateConfigHeadDTO> enterpriseList = supplierinvokeBaseRpcService.selectByMainId(id);
            if (enterpriseList != null && enterpriseList.size() > 0) {
                for (TemplateConfigHeadDTO templateConfigHead : enterpriseList) {
                    Map<String, String> map = new HashMap<>();
                    map.put("label", templateConfigHead.getFieldLabel());
                    map.put("type", templateConfigHead.getFieldType());
                    enterpriseColumn.put(templateConfigHead.getFieldName(), map);
                }
            }
        }
        JSONObject data = new JSONObject();
        // Pre-fills every known list key with an empty array so the message template can resolve
        // keys for tables that are absent from infoVo.
        data = this.initializeJson(data);
        JSONArray array = new JSONArray();
        // "hh" is the 12-hour clock with no AM/PM marker, so 09:00 and 21:00 both format as "09".
        SimpleDateFormat dateStr = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        for(String string : properties){
            // A dictionary translation ("<field>_dictText") takes precedence over the raw value
            // when it is not blank, so code-valued fields are compared by their display text.
            String newValue = StrUtil.isNotBlank(newObject.getString(string + "_dictText")) ?
                    newObject.getString(string + "_dictText") : newObject.getString(string);
            if(StrUtil.isNotBlank(newValue)) {
                try {
                    // Field detection relies on parsing: values that parse as JSON arrays are
                    // treated as child tables, and anything else throws into the catch block
                    // below, which compares scalar fields instead.
                    JSONArray tabArray = JSONObject.parseArray(newObject.getString(string));
                    if(tabArray != null) {
                        for (Object object1 : tabArray) {
                            JSONObject jsonObject = JSONObject.parseObject(object1.toString());
                            Set<String> keys = jsonObject.keySet();
                            for (String key : keys) {
                                if(StrUtil.isNotBlank(jsonObject.getString(key + "_dictText"))) {
                                    jsonObject.put(key,jsonObject.getString(key + "_dictText"));
                                }
                            }
                        }
                    }
                    // Parsing only rewrites the parsed element copies, so the "_dictText"
                    // replacement above and here has no effect on tabArray or oldArray; the raw
                    // arrays are what get put into data.
                    JSONArray oldArray = JSONObject.parseArray(oldObject.getString(string));

                    if(oldArray != null) {
                        for (Object object1 : oldArray) {
                            JSONObject jsonObject = JSONObject.parseObject(object1.toString());
                            Set<String> keys = jsonObject.keySet();
                            for (String key : keys) {
                                if(StrUtil.isNotBlank(jsonObject.getString(key + "_dictText"))) {
                                    jsonObject.put(key,jsonObject.getString(key + "_dictText"));
                                }
                            }
                        }
                    }
                    if ("supplierAddressInfoList".equals(string)) {
                        data.put("supplierAddressInfoList",tabArray);
                        data.put("supplierAddressInfoListOld",oldArray);
                    }else if ("supplierBankInfoList".equals(string)){
                        data.put("supplierBankInfoList",tabArray);
                        data.put("supplierBankInfoListOld",oldArray);
                    }else if ("supplierCertificatedInfoList".equals(string)){
                        data.put("supplierCertificatedInfoList",tabArray);
                        data.put("supplierCertificatedInfoListOld",oldArray);
                    }else if ("supplierContactsInfoList".equals(string)){
                        data.put("supplierContactsInfoList",tabArray);
                        data.put("supplierContactsInfoListOld",oldArray);
                    }else if ("supplierOrgInfoList".equals(string)){
                        data.put("supplierOrgInfoList",tabArray);
                        data.put("supplierOrgInfoListOld",oldArray);
                    }else {
                        // The template config is looked up again for every custom list field. The
                        // group name and the column labels are added only when the group code
                        // equals the field name; the column labels are taken from all config
                        // items, not only that group's.
                        TemplateHeadDTO list = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).
                                getConfig(infoVo.getElsAccount(),infoVo.getTemplateNumber(),infoVo.getTemplateVersion());
                        if(list != null) {
                            List<TemplateGroupDTO> groupList = list.getTemplateGroupList();
                            for (TemplateGroupDTO group : groupList) {
                                if(string.equals(group.getGroupCode())) {
                                    data.put(string + "_name",group.getGroupName());
                                    List<TemplateConfigItemDTO> itemList = list.getTemplateConfigItemList();
                                    JSONObject jsonObject = new JSONObject();
                                    for (TemplateConfigItemDTO item : itemList) {
                                        jsonObject.put(item.getFieldName(),item.getFieldLabel());
                                    }
                                    data.put(string + "_column_name",jsonObject);
                                }
                            }
                        }
                        data.put(string,tabArray);
                        data.put(string + "Old",oldArray);
                    }

                }catch (Exception e) {
                    // 非数组字段：按模板字段比较新旧值
                    String oldValue = StrUtil.isNotBlank(oldObject.getString(string + "_dictText")) ?
                            oldObject.getString(string + "_dictText") : oldObject.getString(string);
                    // Audit timestamps are excluded because they change on every save and would
                    // always show up as differences.
                    if (!newValue.equals(oldValue) &&
                            !"updateTime".equals(string) && !"createTime".equals(string)) {
                        Map<String, String> map = enterpriseColumn.get(string);
                        if(map != null) {
                            JSONObject object = new JSONObject();
                            if ("date".equals(map.get("type"))) {
                                // For "date" template fields, the value is parsed as epoch
                                // milliseconds; a non-numeric value throws NumberFormatException
                                // here, outside the try block, and escapes the method.
                                Long newTime = Long.parseLong(newValue);
                                if (StrUtil.isNotBlank(oldValue)) {
                                    Long oldTime = Long.parseLong(oldValue);
                                    if(oldTime.longValue() != newTime.longValue()) {
                                        object.put("column",map.get("label"));
                                        object.put("old",dateStr.format(new Date(oldTime)));
                                        object.put("new",dateStr.format(new Date(newTime)));
                                        array.add(object);
                                    }
                                }else {
                                    object.put("column",map.get("label"));
                                    object.put("old","");
                                    // This formats newTime, a Long, directly; SimpleDateFormat
                                    // accepts a Number and treats it as epoch milliseconds, the
                                    // same as the Date branch above.
                                    object.put("new",dateStr.format(newTime));
                                    array.add(object);
                                }
                            }else {
                                object.put("column",map.get("label"));
                                object.put("old",oldValue);
                                object.put("new",newValue);
                                array.add(object);
                            }
                        }
                    }
                }
            }
        }
        data.put("enterpriseInfoList",array);

        // This round-trips through a JSON string to get a plain mutable Map for the message
        // params.
        Map<String, Object> paramMap = (Map) JSON.parse(data.toString());
        paramMap.put("userName", subAccountInfo.getRealname());
        // The purchase side reports its own enterprise name. The sale side uses infoVo's
        // counterpart account and name.
        if(currentAccount.equals(elsAccount)) {
            paramMap.put("modifyPerson", "purchase");
            paramMap.put("elsAccount", TenantContext.getTenant());
            ElsEnterpriseInfoDTO info = supplierinvokeEnterpriseRpcService.getByElsAccount(currentAccount);
            if(info != null) {
                paramMap.put("name",info.getName());
            }
        }else {
            paramMap.put("elsAccount", infoVo.getToElsAccount());
            paramMap.put("name",infoVo.getName());
            paramMap.put("modifyPerson","sale");
        }
        msgParamsVO.setParams(paramMap);
        return msgParamsVO;
    }

    /**
     * Mutates and returns the same object. The keys here must match the names the message template
     * expects, including the "Old" suffix.
     */
    public JSONObject initializeJson(JSONObject data) {
        data.put("supplierAddressInfoList",new JSONArray());
        data.put("supplierBankInfoList",new JSONArray());
        data.put("supplierCertificatedInfoList",new JSONArray());
        data.put("supplierContactsInfoList",new JSONArray());

        data.put("supplierAddressInfoListOld",new JSONArray());
        data.put("supplierBankInfoListOld",new JSONArray());
        data.put("supplierCertificatedInfoListOld",new JSONArray());
        data.put("supplierContactsInfoListOld",new JSONArray());

        data.put("supplierOrgInfoList",new JSONArray());
        data.put("supplierOrgInfoListOld",new JSONArray());

        data.put("supplierMasterCustom1List",new JSONArray());
        data.put("supplierMasterCustom1ListOld",new JSONArray());
        data.put("supplierMasterCustom2List",new JSONArray());
        data.put("supplierMasterCustom2ListOld",new JSONArray());
        data.put("supplierMasterCustom3List",new JSONArray());
        data.put("supplierMasterCustom3ListOld",new JSONArray());
        data.put("supplierMasterCustom4List",new JSONArray());
        data.put("supplierMasterCustom4ListOld",new JSONArray());
        data.put("supplierMasterCustom5List",new JSONArray());
        data.put("supplierMasterCustom5ListOld",new JSONArray());
        data.put("supplierMasterCustom6List",new JSONArray());
        data.put("supplierMasterCustom6ListOld",new JSONArray());
        data.put("supplierMasterCustom7List",new JSONArray());
        data.put("supplierMasterCustom7ListOld",new JSONArray());
        data.put("supplierMasterCustom8List",new JSONArray());
        data.put("supplierMasterCustom8ListOld",new JSONArray());
        data.put("supplierMasterCustom9List",new JSONArray());
        data.put("supplierMasterCustom9ListOld",new JSONArray());
        data.put("supplierMasterCustom10List",new JSONArray());
        data.put("supplierMasterCustom10ListOld",new JSONArray());
        return data;
    }

    @Override
    public SupplierMasterDataVO insertInfoRecord(String id) {
        SupplierMasterDataVO dataVO = this.getDataById(id);
        // Both arguments are the counterpart account. The snapshot stored with that version is
        // reversed: elsAccount and toElsAccount are swapped relative to dataVO.
        int version = supplierinvokeEnterpriseRpcService.getMaxVersion(dataVO.getToElsAccount(), dataVO.getToElsAccount());
        ElsEnterpriseInfoRecordDTO infoRecord = new ElsEnterpriseInfoRecordDTO();
        infoRecord.setElsAccount(dataVO.getToElsAccount());
        infoRecord.setToElsAccount(dataVO.getElsAccount());
        infoRecord.setVersion(version);
        // The full VO, including child lists, is serialised as the snapshot that parameterAssemble
        // later treats as the old values.
        infoRecord.setInfo(JSONObject.toJSONString(dataVO));
        supplierinvokeEnterpriseRpcService.insert(infoRecord);
        return dataVO;
    }

    /**
     * Each child table is replaced wholesale: existing rows for the account pair are deleted, then
     * the submitted rows are re-inserted. A null list leaves that table untouched, while an empty
     * list clears it.
     */
    private void insertData(SupplierMasterData supplierMasterData, SupplierMasterDataVO supplierMasterDataPage) {
        //保存地址
        if (supplierMasterDataPage.getSupplierAddressInfoList() != null) {
            supplierAddressInfoMapper.deleteByElsAccountAndToELsAccount(supplierMasterData.getToElsAccount(),
                    supplierMasterData.getElsAccount());
            List<SupplierAddressInfo> insertItems = new ArrayList<>();
            for (SupplierAddressInfo supplierAddressInfo : supplierMasterDataPage.getSupplierAddressInfoList()) {
                // Rows with no id and both accounts set are new rows, so they get the head id,
                // system fields and the account pair swapped to the master's orientation. Rows
                // that have an id but a toElsAccount are re-inserted as they are, because their
                // old copy was just deleted.
                if (StrUtil.isBlank(supplierAddressInfo.getId()) &&
                        StrUtil.isNotBlank(supplierAddressInfo.getToElsAccount()) &&
                        StrUtil.isNotBlank(supplierAddressInfo.getElsAccount())) {
                    supplierAddressInfo.setHeadId(supplierMasterData.getId());
                    SysUtil.setSysParam(supplierAddressInfo, supplierMasterData);
                    supplierAddressInfo.setElsAccount(supplierMasterData.getToElsAccount());
                    supplierAddressInfo.setToElsAccount(supplierMasterData.getElsAccount());
                    supplierAddressInfo.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(supplierAddressInfo);
                }else if(StrUtil.isNotBlank(supplierAddressInfo.getToElsAccount())){
                    // Addresses clear the id before re-insert, so saveBatch always generates a
                    // fresh id. Bank and contact rows keep their id.
                    supplierAddressInfo.setId(null);
                    supplierAddressInfo.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(supplierAddressInfo);
                }
            }
            if(!insertItems.isEmpty()){
                SpringContextUtils.getBean(SupplierAddressInfoService.class).saveBatch(insertItems);
            }
        }

        //保存银行信息
        if (supplierMasterDataPage.getSupplierBankInfoList() != null) {
            // 根据租户id删除银行信息
            supplierBankInfoMapper.deleteByElsAccountAndToELsAccount(supplierMasterData.getToElsAccount(),
                    supplierMasterData.getElsAccount());
            List<SupplierBankInfo> insertItems = new ArrayList<>();
            for (SupplierBankInfo supplierBankInfo : supplierMasterDataPage.getSupplierBankInfoList()) {
                if (StrUtil.isBlank(supplierBankInfo.getId())  &&
                        StrUtil.isNotBlank(supplierBankInfo.getToElsAccount()) &&
                        StrUtil.isNotBlank(supplierBankInfo.getElsAccount())) {
                    supplierBankInfo.setHeadId(supplierMasterData.getId());
                    SysUtil.setSysParam(supplierBankInfo, supplierMasterData);
                    supplierBankInfo.setElsAccount(supplierMasterData.getToElsAccount());
                    supplierBankInfo.setToElsAccount(supplierMasterData.getElsAccount());
                    supplierBankInfo.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(supplierBankInfo);
                }else if(StrUtil.isNotBlank(supplierBankInfo.getToElsAccount())){
                    supplierBankInfo.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(supplierBankInfo);
                }
            }
            if(!insertItems.isEmpty()){
                SpringContextUtils.getBean(SupplierBankInfoService.class).saveBatch(insertItems);
            }
        }

        //联系人信息
        if (CollUtil.isNotEmpty(supplierMasterDataPage.getSupplierContactsInfoList())) {
            // 判断子帐号是否重复
            List<String> collect = supplierMasterDataPage.getSupplierContactsInfoList().stream().map(SupplierContactsInfo::getSubAccount).filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList())
                    .stream()
                    .collect(Collectors.groupingBy(Function.identity(), Collectors.counting()))
                    .entrySet()
                    .stream()
                    .filter(entry -> entry.getValue() > 1)
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
            // Duplicate non-empty sub-accounts abort before anything is deleted, leaving the
            // stored contacts unchanged.
            if(!collect.isEmpty()){
                throw new ELSBootException(I18nUtil.translate("i18n_alert_JeyVB_bee6f0d9", "子账号重复:") + collect);
            }

            // 根据租户id删除联系人信息
            supplierContactsInfoMapper.deleteByElsAccountAndToELsAccount(supplierMasterData.getToElsAccount(),
                    supplierMasterData.getElsAccount());
            List<SupplierContactsInfo> insertItems = new ArrayList<>();
            for (SupplierContactsInfo supplierContactsInfo : supplierMasterDataPage.getSupplierContactsInfoList()) {
                if (StrUtil.isBlank(supplierContactsInfo.getId())  &&
                        StrUtil.isNotBlank(supplierContactsInfo.getToElsAccount()) &&
                        StrUtil.isNotBlank(supplierContactsInfo.getElsAccount())) {
                    supplierContactsInfo.setHeadId(supplierMasterData.getId());
                    SysUtil.setSysParam(supplierContactsInfo, supplierMasterData);
                    supplierContactsInfo.setElsAccount(supplierMasterData.getToElsAccount());
                    supplierContactsInfo.setToElsAccount(supplierMasterData.getElsAccount());
                    supplierContactsInfo.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(supplierContactsInfo);
                }else if(StrUtil.isNotBlank(supplierContactsInfo.getToElsAccount())){
                    supplierContactsInfo.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(supplierContactsInfo);
                }
            }
            if(!insertItems.isEmpty()){
                SpringContextUtils.getBean(SupplierContactsInfoService.class).saveBatch(insertItems);
            }

            log.info("updateMainContactInformation："+ JSONObject.toJSONString(supplierMasterDataPage.getSupplierContactsInfoList()));
        }

        //保存组织信息
        if (supplierMasterDataPage.getSupplierOrgInfoList() != null) {
            // Builds a semicolon-terminated concatenation of the access categories, for example
            // "A;B;". Blank categories are skipped.
            String accessCategroy = "";
            // Organisation rows are never deleted here. Every submitted row gets a null id and is
            // inserted as a new row.
            for (SupplierOrgInfo supplierOrgInfo : supplierMasterDataPage.getSupplierOrgInfoList()) {
                supplierOrgInfo.setId(null);
                supplierOrgInfo.setDeleted(CommonConstant.DEL_FLAG_0);
                supplierOrgInfo.setHeadId(supplierMasterData.getId());
                SysUtil.setSysParam(supplierOrgInfo, supplierMasterData);
                supplierOrgInfo.setElsAccount(supplierMasterData.getToElsAccount());
                supplierOrgInfo.setToElsAccount(supplierMasterData.getElsAccount());
                if (StrUtil.isNotBlank(supplierOrgInfo.getAccessCategory())) {
                    accessCategroy += supplierOrgInfo.getAccessCategory() + ";";
                }
            }
            //保存到组织信息表
            if (!supplierMasterDataPage.getSupplierOrgInfoList().isEmpty()) {
                SpringContextUtils.getBean(SupplierOrgInfoService.class).saveBatch(supplierMasterDataPage.getSupplierOrgInfoList());
            }
            // 修改准入类别
            SupplierMasterData masterData = new SupplierMasterData();
            masterData.setId(supplierMasterData.getId());
            masterData.setAccessCategory(accessCategroy);
            // The access category is always overwritten, even with "" when the list is empty. Zero
            // updated rows means the master record is gone, and the Assert raises
            // IllegalArgumentException.
            int count = supplierMasterDataMapper.updateById(masterData);
            Assert.isTrue(count!=0,
                    I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }

        //保存自定义信息
        this.insterCustom(supplierMasterData, supplierMasterDataPage);
    }

	/**
	 * 传值存明细
	 * @param supplierMasterData
	 * @param supplierMasterDataPage
	 */
	public void insterCustom( SupplierMasterData supplierMasterData,SupplierMasterDataVO supplierMasterDataPage){
        // Each custom list is numbered separately from 1, so the counter is reset to 1 before
        // every loop. For example, two Custom1 rows get "1","2" and three Custom2 rows get
        // "1","2","3". Every list must be non-null because the for-each loops call iterator() on
        // it; an empty list skips both its loop and its save.
        Integer itemHumber = 1;
        for(SupplierMasterCustom1 supplierMasterCustom1 :supplierMasterDataPage.getSupplierMasterCustom1List()){
            // Rows are linked to the header by its id, so the header must already be saved and
            // hold an id before this method runs.
            supplierMasterCustom1.setHeadId(supplierMasterData.getId());
            SysUtil.setSysParam(supplierMasterCustom1,supplierMasterData);
            // The accounts are crossed: the row's elsAccount is the header's toElsAccount, and the
            // row's toElsAccount is the header's elsAccount. They are set after
            // SysUtil.setSysParam, so these values are the ones that get stored.
            supplierMasterCustom1.setElsAccount(supplierMasterData.getToElsAccount());
            supplierMasterCustom1.setToElsAccount(supplierMasterData.getElsAccount());
            supplierMasterCustom1.setItemNumber(String.valueOf(itemHumber));
            itemHumber ++;
        }
        if(!supplierMasterDataPage.getSupplierMasterCustom1List().isEmpty()){
            // The service is fetched from the Spring context only when there is something to save.
            // saveBatch is never called with an empty list.
            SupplierMasterCustom1Service supplierMasterCustom1Service = SpringContextUtils.getBean(SupplierMasterCustom1Service.class);
            supplierMasterCustom1Service.saveBatch(supplierMasterDataPage.getSupplierMasterCustom1List());
        }
        itemHumber = 1;
        for(SupplierMasterCustom2 supplierMasterCustom2 :supplierMasterDataPage.getSupplierMasterCustom2List()){
            supplierMasterCustom2.setHeadId(supplierMasterData.getId());
            SysUtil.setSysParam(supplierMasterCustom2,supplierMasterData);
            supplierMasterCustom2.setElsAccount(supplierMasterData.getToElsAccount());
            supplierMasterCustom2.setToElsAccount(supplierMasterData.getElsAccount());
            supplierMasterCustom2.setItemNumber(String.valueOf(itemHumber));
            itemHumber ++;
        }
        if(!supplierMasterDataPage.getSupplierMasterCustom2List().isEmpty()){
            SupplierMasterCustom2Service supplierMasterCustom2Service = SpringContextUtils.getBean(SupplierMasterCustom2Service.class);
            supplierMasterCustom2Service.saveBatch(supplierMasterDataPage.getSupplierMasterCustom2List());
        }
        itemHumber = 1;
        for(SupplierMasterCustom3 supplierMasterCustom3 :supplierMasterDataPage.getSupplierMasterCustom3List()){
            supplierMasterCustom3.setHeadId(supplierMasterData.getId());
            SysUtil.setSysParam(supplierMasterCustom3,supplierMasterData);
            supplierMasterCustom3.setElsAccount(supplierMasterData.getToElsAccount());
            supplierMasterCustom3.setToElsAccount(supplierMasterData.getElsAccount());
            supplierMasterCustom3.setItemNumber(String.valueOf(itemHumber));
            itemHumber ++;
        }
        if(!supplierMasterDataPage.getSupplierMasterCustom3List().isEmpty()){
            SupplierMasterCustom3Service supplierMasterCustom3Service = SpringContextUtils.getBean(SupplierMasterCustom3Service.class);
            supplierMasterCustom3Service.saveBatch(supplierMasterDataPage.getSupplierMasterCustom3List());
        }
        itemHumber = 1;
        for(SupplierMasterCustom4 supplierMasterCustom4 :supplierMasterDataPage.getSupplierMasterCustom4List()){
            supplierMasterCustom4.setHeadId(supplierMasterData.getId());
            SysUtil.setSysParam(supplierMasterCustom4,supplierMasterData);
            supplierMasterCustom4.setElsAccount(supplierMasterData.getToElsAccount());
            supplierMasterCustom4.setToElsAccount(supplierMasterData.getElsAccount());
            supplierMasterCustom4.setItemNumber(String.valueOf(itemHumber));
            itemHumber ++;
        }
        if(!supplierMasterDataPage.getSupplierMasterCustom4List().isEmpty()){
            SupplierMasterCustom4Service supplierMasterCustom4Service = SpringContextUtils.getBean(SupplierMasterCustom4Service.class);
            supplierMasterCustom4Service.saveBatch(supplierMasterDataPage.getSupplierMasterCustom4List());
        }
        itemHumber = 1;
        for(SupplierMasterCustom5 supplierMasterCustom5 :supplierMasterDataPage.getSupplierMasterCustom5List()){
            supplierMasterCustom5.setHeadId(supplierMasterData.getId());
            SysUtil.setSysParam(supplierMasterCustom5,supplierMasterData);
            supplierMasterCustom5.setElsAccount(supplierMasterData.getToElsAccount());
            supplierMasterCustom5.setToElsAccount(supplierMasterData.getElsAccount());
            supplierMasterCustom5.setItemNumber(String.valueOf(itemHumber));
            itemHumber ++;
        }
        if(!supplierMasterDataPage.getSupplierMasterCustom5List().isEmpty()){
            SupplierMasterCustom5Service supplierMasterCustom5Service = SpringContextUtils.getBean(SupplierMasterCustom5Service.class);
            supplierMasterCustom5Service.saveBatch(supplierMasterDataPage.getSupplierMasterCustom5List());
        }
        itemHumber = 1;
        for(SupplierMasterCustom6 supplierMasterCustom6 :supplierMasterDataPage.getSupplierMasterCustom6List()){
            supplierMasterCustom6.setHeadId(supplierMasterData.getId());
            SysUtil.setSysParam(supplierMasterCustom6,supplierMasterData);
            supplierMasterCustom6.setElsAccount(supplierMasterData.getToElsAccount());
            supplierMasterCustom6.setToElsAccount(supplierMasterData.getElsAccount());
            supplierMasterCustom6.setItemNumber(String.valueOf(itemHumber));
            itemHumber ++;
        }
        if(!supplierMasterDataPage.getSupplierMasterCustom6List().isEmpty()){
            SupplierMasterCustom6Service supplierMasterCustom6Service = SpringContextUtils.getBean(SupplierMasterCustom6Service.class);
            supplierMasterCustom6Service.saveBatch(supplierMasterDataPage.getSupplierMasterCustom6List());
        }
        itemHumber = 1;
        for(SupplierMasterCustom7 supplierMasterCustom7 :supplierMasterDataPage.getSupplierMasterCustom7List()){
            supplierMasterCustom7.setHeadId(supplierMasterData.getId());
            SysUtil.setSysParam(supplierMasterCustom7,supplierMasterData);
            supplierMasterCustom7.setElsAccount(supplierMasterData.getToElsAccount());
            supplierMasterCustom7.setToElsAccount(supplierMasterData.getElsAccount());
            supplierMasterCustom7.setItemNumber(String.valueOf(itemHumber));
            itemHumber ++;
        }
        if(!supplierMasterDataPage.getSupplierMasterCustom7List().isEmpty()){
            SupplierMasterCustom7Service supplierMasterCustom7Service = SpringContextUtils.getBean(SupplierMasterCustom7Service.class);
            supplierMasterCustom7Service.saveBatch(supplierMasterDataPage.getSupplierMasterCustom7List());
        }
        itemHumber = 1;
        for(SupplierMasterCustom8 supplierMasterCustom8 :supplierMasterDataPage.getSupplierMasterCustom8List()){
            supplierMasterCustom8.setHeadId(supplierMasterData.getId());
            SysUtil.setSysParam(supplierMasterCustom8,supplierMasterData);
            supplierMasterCustom8.setElsAccount(supplierMasterData.getToElsAccount());
            supplierMasterCustom8.setToElsAccount(supplierMasterData.getElsAccount());
            supplierMasterCustom8.setItemNumber(String.valueOf(itemHumber));
            itemHumber ++;
        }
        if(!supplierMasterDataPage.getSupplierMasterCustom8List().isEmpty()){
            SupplierMasterCustom8Service supplierMasterCustom8Service = SpringContextUtils.getBean(SupplierMasterCustom8Service.class);
            supplierMasterCustom8Service.saveBatch(supplierMasterDataPage.getSupplierMasterCustom8List());
        }
        itemHumber = 1;
        for(SupplierMasterCustom9 supplierMasterCustom9 :supplierMasterDataPage.getSupplierMasterCustom9List()){
            supplierMasterCustom9.setHeadId(supplierMasterData.getId());
            SysUtil.setSysParam(supplierMasterCustom9,supplierMasterData);
            supplierMasterCustom9.setElsAccount(supplierMasterData.getToElsAccount());
            supplierMasterCustom9.setToElsAccount(supplierMasterData.getElsAccount());
            supplierMasterCustom9.setItemNumber(String.valueOf(itemHumber));
            itemHumber ++;
        }
        if(!supplierMasterDataPage.getSupplierMasterCustom9List().isEmpty()){
            SupplierMasterCustom9Service supplierMasterCustom9Service = SpringContextUtils.getBean(SupplierMasterCustom9Service.class);
            supplierMasterCustom9Service.saveBatch(supplierMasterDataPage.getSupplierMasterCustom9List());
        }
        itemHumber = 1;
        for(SupplierMasterCustom10 supplierMasterCustom10 :supplierMasterDataPage.getSupplierMasterCustom10List()){
            supplierMasterCustom10.setHeadId(supplierMasterData.getId());
            SysUtil.setSysParam(supplierMasterCustom10,supplierMasterData);
            supplierMasterCustom10.setElsAccount(supplierMasterData.getToElsAccount());
            supplierMasterCustom10.setToElsAccount(supplierMasterData.getElsAccount());
            supplierMasterCustom10.setItemNumber(String.valueOf(itemHumber));
            itemHumber ++;
        }
        if(!supplierMasterDataPage.getSupplierMasterCustom10List().isEmpty()){
            SupplierMasterCustom10Service supplierMasterCustom10Service = SpringContextUtils.getBean(SupplierMasterCustom10Service.class);
            supplierMasterCustom10Service.saveBatch(supplierMasterDataPage.getSupplierMasterCustom10List());
        }
    }

	/**
	 * Child rows for this header id are removed first and the header row last. The whole method
	 * runs in one transaction that rolls back on a RuntimeException, so a failure leaves no
	 * half-deleted supplier.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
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
		// Each id goes through the same child-then-header order as delMain. The batch shares one
		// transaction, so one failing id undoes the earlier ones. An empty list deletes nothing.
		for (Serializable id : idList) {
			supplierAddressInfoMapper.deleteByMainId(id.toString());
			supplierBankInfoMapper.deleteByMainId(id.toString());
			supplierCertificatedInfoMapper.deleteByMainId(id.toString());
			supplierContactsInfoMapper.deleteByMainId(id.toString());
			supplierOrgInfoMapper.deleteByMainId(id.toString());
			supplierMasterDataMapper.deleteById(id);
		}
	}

	@Override
	public SupplierMasterData getByAccount(String elsAccount, String toElsAccount) {
		return supplierMasterDataMapper.getByAccount(elsAccount,toElsAccount);
	}

	@SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public void updateMainByEnterprise(ElsEnterpriseInfoDTO enterpriseInfo, List<SupplierAddressInfo> supplierAddressInfoList, List<SupplierBankInfo> supplierBankInfoList, List<SupplierCertificatedInfo> supplierCertificatedInfoList, List<SupplierContactsInfo> supplierContactsInfoList, List<SupplierOrgInfo> supplierOrgInfoList) {
		// The enterprise record is stamped and updated first. The five child tables are then fully
		// replaced: every row with this els_account is deleted before the given lists are
		// inserted.
		enterpriseInfo.setUpdateTime(new Date());
		supplierinvokeEnterpriseRpcService.updateById(enterpriseInfo);
		QueryWrapper<SupplierAddressInfo> supplierAddressInfoQueryWrapper = new QueryWrapper<>();
		supplierAddressInfoQueryWrapper.eq("els_account", enterpriseInfo.getElsAccount());
		supplierAddressInfoMapper.delete(supplierAddressInfoQueryWrapper);
		QueryWrapper<SupplierBankInfo> supplierBankInfoQueryWrapper = new QueryWrapper<>();
		supplierBankInfoQueryWrapper.eq("els_account", enterpriseInfo.getElsAccount());
		supplierBankInfoMapper.delete(supplierBankInfoQueryWrapper);
		QueryWrapper<SupplierCertificatedInfo> supplierCertificatedInfoQueryWrapper = new QueryWrapper<>();
		supplierCertificatedInfoQueryWrapper.eq("els_account", enterpriseInfo.getElsAccount());
		supplierCertificatedInfoMapper.delete(supplierCertificatedInfoQueryWrapper);
		QueryWrapper<SupplierContactsInfo> supplierContactsInfoQueryWrapper = new QueryWrapper<>();
		supplierContactsInfoQueryWrapper.eq("els_account", enterpriseInfo.getElsAccount());
		supplierContactsInfoMapper.delete(supplierContactsInfoQueryWrapper);
		QueryWrapper<SupplierOrgInfo> supplierOrgInfoQueryWrapper = new QueryWrapper<>();
		supplierOrgInfoQueryWrapper.eq("els_account", enterpriseInfo.getElsAccount());
		supplierOrgInfoMapper.delete(supplierOrgInfoQueryWrapper);
		// One counter is shared by the first four lists. It is set back to 0 when it reaches a
		// list's size, so each list is numbered from 1. For example, 3 addresses get "1".."3" and
		// 2 banks then get "1","2". An empty list never moves the counter, so the next list still
		// starts at 1.
		int i=0;
		for (SupplierAddressInfo supplierAddressInfo : supplierAddressInfoList) {
			i++;
			supplierAddressInfo.setItemNmber(String.valueOf(i));
			// The id is cleared so that saveBatch inserts a new row instead of updating the one
			// that was just deleted.
			supplierAddressInfo.setId(null);
			setSysParam(supplierAddressInfo, enterpriseInfo);
			//循环到最后一个的时候，将i重置，目的是为了防止下次在其他集合循环时，i不是自己从0开始了
			if (i==supplierAddressInfoList.size()){
				i=0;
			}
		}
		if (!supplierAddressInfoList.isEmpty()) {
			((SupplierAddressInfoService)SpringContextUtils.getBean(SupplierAddressInfoService.class)).saveBatch(supplierAddressInfoList);
		}
		for (SupplierBankInfo supplierBankInfo : supplierBankInfoList) {
			i++;
			supplierBankInfo.setItemNumber(String.valueOf(i));
			supplierBankInfo.setId(null);
			setSysParam(supplierBankInfo, enterpriseInfo);
			//循环到最后一个的时候，将i重置，目的是为了防止下次在其他集合循环时，i不是自己从0开始了
			if (i==supplierBankInfoList.size()){
				i=0;
			}
		}
		if (!supplierBankInfoList.isEmpty()) {
			((SupplierBankInfoService)SpringContextUtils.getBean(SupplierBankInfoService.class)).saveBatch(supplierBankInfoList);
		}
		for (SupplierCertificatedInfo supplierCertificatedInfo : supplierCertificatedInfoList) {
			i++;
			supplierCertificatedInfo.setItemNumber(String.valueOf(i));
			supplierCertificatedInfo.setId(null);
			setSysParam(supplierCertificatedInfo, enterpriseInfo);
			//循环到最后一个的时候，将i重置，目的是为了防止下次在其他集合循环时，i不是自己从0开始了
			if (i==supplierCertificatedInfoList.size()){
				i=0;
			}
		}
		if (!supplierCertificatedInfoList.isEmpty()) {
			((SupplierCertificatedInfoService)SpringContextUtils.getBean(SupplierCertificatedInfoService.class)).saveBatch(supplierCertificatedInfoList);
		}
		for (SupplierContactsInfo supplierContactsInfo : supplierContactsInfoList) {
			i++;
			supplierContactsInfo.setItemNumber(String.valueOf(i));
			supplierContactsInfo.setId(null);
			setSysParam(supplierContactsInfo, enterpriseInfo);
			//循环到最后一个的时候，将i重置，目的是为了防止下次在其他集合循环时，i不是自己从0开始了
			if (i==supplierContactsInfoList.size()){
				i=0;
			}
		}
		if (!supplierContactsInfoList.isEmpty()) {
			((SupplierContactsInfoService)SpringContextUtils.getBean(SupplierContactsInfoService.class)).saveBatch(supplierContactsInfoList);
		}
		// Org rows get no item number, only a cleared id and the common fields.
		for (SupplierOrgInfo supplierOrgInfo : supplierOrgInfoList) {
			supplierOrgInfo.setId(null);
			setSysParam(supplierOrgInfo,enterpriseInfo);
		}
		if (!supplierOrgInfoList.isEmpty()) {
			((SupplierOrgInfoService)SpringContextUtils.getBean(SupplierOrgInfoService.class)).saveBatch(supplierOrgInfoList);
		}
	}
	/**
	 * 设置基本的共同属性
	 */
	void setSysParam(BaseEntity baseEntity, BaseDTO baseDTO) {
		baseEntity.setElsAccount(baseDTO.getElsAccount());
		if (StrUtil.isBlank(baseEntity.getCreateBy())) {
			// A null creator in the DTO falls back to "els". A blank creator string in the DTO is
			// still copied as it is, because only null is checked here.
			baseEntity.setCreateBy(baseDTO.getCreateBy() == null ? "els" : baseDTO.getCreateBy());
		}
		if (baseEntity.getCreateTime() == null) {
			// A missing time in the DTO falls back to the current time.
			baseEntity.setCreateTime(baseDTO.getCreateTime() == null ? new Date() : baseDTO.getCreateTime());
		}
		baseEntity.setUpdateBy(baseDTO.getUpdateBy() == null ? "els" : baseDTO.getUpdateBy());
		baseEntity.setUpdateTime(baseDTO.getUpdateTime() == null ? new Date() : baseDTO.getUpdateTime());
		// The row is always marked as not deleted, even when the incoming entity carried another
		// flag.
		baseEntity.setDeleted(CommonConstant.DEL_FLAG_0);
	}

	/**
	 * Runs in one transaction that rolls back on a RuntimeException, covering both the
	 * new-enterprise path and the join path.
	 */
	@SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public Result<?> register(RegisterVO registerVO) {
		// The lookup is by company name and the person flag. A null or empty result means the
		// enterprise does not exist yet, so it is created and saved.
		List<ElsEnterpriseInfoDTO> enterprisesList = supplierinvokeEnterpriseRpcService.selectList(registerVO.getCompanyName(),registerVO.getIsPerson());
		if (enterprisesList == null || enterprisesList.size() <= 0) {
			return getAndSaveEnterpriseYouhua(registerVO);
		}
		// When several enterprises match, only the first one is used.
		ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = enterprisesList.get(0);
		// Only invite, generation and mall registrations may attach to an existing enterprise. Any
		// other source type with a match is rejected.
		if(SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())||
				SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType())||
				SourceTypeEnum.MALL_REGISTER.getValue().equals(registerVO.getSourceType())
		){
			//针对邀请注册的供应商加入
			return inviteAndGenerationBuildSupplier(registerVO, elsEnterpriseInfoDTO);
		}
		// The same translated message is logged and returned, with the existing enterprise's
		// account appended.
		log.error("====="+ I18nUtil.translate("i18n_alert_rAEIMKWWWWAEeyLW_3e09770","该企业已存在,SRM企业账号为：") +enterprisesList.get(0).getElsAccount());
		return Result.error(I18nUtil.translate("i18n_alert_rAEIMKWWWWAEeyLW_3e09770","该企业已存在,SRM企业账号为：") +enterprisesList.get(0).getElsAccount());
	}
	/**
	 * Builds a relative storage path of the form separator/files/tenant/yyyyMMdd. For example, on
	 * Unix it is "/files/" + tenant + "/" + the eight-digit date. The tenant comes from
	 * TenantContext for the current thread. If no tenant is set, the string "null" appears in the
	 * path.
	 */
	private String getFilePath(){
		String bizPath = "files";
		LocalDateTime time = LocalDateTime.now();
		// 格式化
		DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyyMMdd");
		// 现在的日期
		String nowDay = dtf.format(time);
		String elsAccount = TenantContext.getTenant();
		String filePath = File.separator + bizPath + File.separator + elsAccount + File.separator +  nowDay;
		return filePath;
	}

    @Override
    public Result<?> inviteAndGenerationBuildSupplier(RegisterVO registerVO, ElsEnterpriseInfoDTO elsEnterpriseInfoDTO) {
        // Stays null for a source type outside invite, generation and mall, so the lookup and save
        // below then run without a buyer account.
        String els_account = null;
        SupplierInvitationCode invitationCode = null;
        // 是否「邀请注册，验证邀请码是否有效开始 」
        if (SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())) {
            invitationCode = supplierInvitationCodeService.getByCode(registerVO.getInvitationCode());
            if (invitationCode == null) {
                return Result.error(I18nUtil.translate("i18n_alert_PVoSX_35b36452","邀请码无效"));
            }
            // The email on the invitation code replaces the submitted email even when the code
            // turns out to be registered, expired or lapsed.
            registerVO.setEmail(invitationCode.getEmail());
            if (SupplierInvitationCodeStatusEnum.REGISTERED.getValue().equals(invitationCode.getStatus())) {
                return Result.error(I18nUtil.translate("i18n_alert_PVoIqdi_936326c7","邀请码已被注册"));
            }
            if (SupplierInvitationCodeStatusEnum.LOSE_EFFICACY.getValue().equals(invitationCode.getStatus())) {
                return Result.error(I18nUtil.translate("i18n_alert_PVoIKX_809a4fff","邀请码已失效"));
            }
            // Truncating today to a yyyy-MM-dd midnight makes the code valid through its whole
            // effective date; it expires only once the current day is later than the stored
            // effective date.
            SimpleDateFormat dateStr = new SimpleDateFormat("yyyy-MM-dd");
            String currentTime = dateStr.format(new Date());
            try {
                Date date = dateStr.parse(currentTime);
                // Once the date has passed, the code is marked LOSE_EFFICACY and saved before the
                // error is returned, so later attempts fail on the status check instead of
                // comparing dates again.
                if (date.getTime() > invitationCode.getEffectiveDate().getTime()) {
                    invitationCode.setStatus(SupplierInvitationCodeStatusEnum.LOSE_EFFICACY.getValue());
                    supplierInvitationCodeService.updateSupplierInvitationCode(invitationCode);
                    return Result.error(I18nUtil.translate("i18n_alert_rPVoIRjXAW_f2e069b","该邀请码已过有效期！"));
                }
            } catch (ParseException ex) {
            }
            els_account = invitationCode.getElsAccount();
            // The tenant is switched to the inviting account here, so every later
            // TenantContext.getTenant() call in this method, including the master-data check and
            // the iPaaS push, uses the inviter.
            TenantContext.setTenant(els_account);
            // Only appoint type "1" carries the invitation's template onto the registration;
            // otherwise whatever template the caller sent is kept.
            if ("1".equals(invitationCode.getAppointType())) {
                registerVO.setTemplateAccount(invitationCode.getTemplateAccount());
                registerVO.setTemplateName(invitationCode.getTemplateName());
                registerVO.setTemplateNumbe(invitationCode.getTemplateNumber());
                registerVO.setTemplateVersion(invitationCode.getTemplateVersion());
            }
        }

        if (SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType())
                || SourceTypeEnum.MALL_REGISTER.getValue().equals(registerVO.getSourceType())) {
            // Generation and mall registrations have no invitation, so the buyer account is the
            // tenant already set on the current context.
            els_account = TenantContext.getTenant();
        }

        //盘古供应商校验
        panguSupplierMasterCheckUtils.checkSupplierMasterParam(TenantContext.getTenant(), 1);

        String supplierMasterDataId = "";
        String templateNumber = "";
        String templateVersion = "";
        String templateAccount = "";

        // An existing record with a non-blank target account is reused as is: nothing is saved,
        // the invitation code is not consumed, and no relationship push or contact and account
        // setup runs.
        SupplierMasterData supplierMasterData = supplierMasterDataMapper.getByAccount(els_account, elsEnterpriseInfoDTO.getElsAccount());
        if (supplierMasterData != null && !StrUtil.isBlank(supplierMasterData.getToElsAccount())) {
            supplierMasterDataId = supplierMasterData.getId();
            templateNumber = supplierMasterData.getTemplateNumber();
            templateVersion = supplierMasterData.getTemplateVersion();
            templateAccount = supplierMasterData.getTemplateAccount();
        } else {
            SupplierMasterData data = this.buildDefaultValueToSupplierMasterData(registerVO);
            data.setNeedCoordination(StrUtil.isNotBlank(registerVO.getNeedCoordination()) ? registerVO.getNeedCoordination() : data.getNeedCoordination());
            // The saved record supplies the id and template fields returned to generation and mall
            // callers below.
            this.saveSupplierMasterData(elsEnterpriseInfoDTO, registerVO, data, els_account);

            supplierMasterDataId = data.getId();
            templateNumber = data.getTemplateNumber();
            templateVersion = data.getTemplateVersion();
            templateAccount = data.getTemplateAccount();

            // The invitation is marked REGISTERED and tied to the supplier only after master data
            // is saved, so a failed save leaves the code reusable.
            if (invitationCode != null) {
                invitationCode.setToElsAccount(elsEnterpriseInfoDTO.getElsAccount());
                // Sub account "1001" is recorded as the registering user on the consumed
                // invitation.
                invitationCode.setSubAccount("1001");
                invitationCode.setStatus(SupplierInvitationCodeStatusEnum.REGISTERED.getValue());
                supplierInvitationCodeService.updateSupplierInvitationCode(invitationCode);

                //向iPaas平台推送交易关系
                SrmToIPaasRpcService srmToIPaasRpcService = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class);
                // The relationship pushed to iPaaS links the inviter's account to the new supplier
                // account.
                srmToIPaasRpcService.callIPaasInterface(this.getIpaaSRelationData(invitationCode.getElsAccount(), elsEnterpriseInfoDTO.getElsAccount()), "enterpriseRelationship", null);
            } else {
                SrmToIPaasRpcService srmToIPaasRpcService = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class);
                srmToIPaasRpcService.callIPaasInterface(this.getIpaaSRelationData(TenantContext.getTenant(), elsEnterpriseInfoDTO.getElsAccount()), "enterpriseRelationship", null);
            }

            List<ElsSubAccountDTO> subAccounts = supplierInvokeAccountRpcService.getAllByAccount(elsEnterpriseInfoDTO.getElsAccount());
            // When the supplier already has sub accounts, each becomes a contact and the sales
            // permission is added if missing; otherwise an account is created from the
            // registration form and one contact is saved from it.
            if (subAccounts != null && subAccounts.size() >= 1) {
                if (SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType()) || SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType()) || SourceTypeEnum.MALL_REGISTER.getValue().equals(registerVO.getSourceType())) {
                    this.saveSupplierContactsInfoBatch(subAccounts, data);
                }
                this.appendSalePermissionIfNotExist(els_account, elsEnterpriseInfoDTO.getElsAccount());
            } else {
                // 保存账号信息
                this.saveSubAccountInfoRpcNew(registerVO, elsEnterpriseInfoDTO.getElsAccount());
                if (SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType()) || SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType()) || SourceTypeEnum.MALL_REGISTER.getValue().equals(registerVO.getSourceType())) {
                    this.saveSupplierContactsInfo(registerVO, data);
                }
            }
        }

        // Generation and mall callers get the master-data id, buyer account and template fields in
        // the result map; invitation registrations get only the message.
        if (SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType()) || SourceTypeEnum.MALL_REGISTER.getValue().equals(registerVO.getSourceType())) {
            Result<Object> r = new Result<Object>();
            r.setSuccess(true);
            r.setCode(CommonConstant.SC_OK_200);
            r.setMessage(I18nUtil.translate("i18n_alert_diLRWrAEIMKWqjWWWAEeyWWWWEHW_8942e21d","注册成功。该企业已存在，可用SRM企业账号${0}登录!", new String[]{elsEnterpriseInfoDTO.getElsAccount()}));
            Map<String, Object> map = new HashMap<>();
            map.put("id", supplierMasterDataId);
            map.put("elsAccount", els_account);
            map.put("templateAccount", templateAccount);
            map.put("templateNumber", templateNumber);
            map.put("templateVersion", templateVersion);
            r.setResult(map);
            return r;
        } else {
            return Result.ok(I18nUtil.translate("i18n_alert_diLRWrAEIMKWqjWWWAEeyWWWWEHW_8942e21d","注册成功。该企业已存在，可用SRM企业账号${0}登录!", new String[]{elsEnterpriseInfoDTO.getElsAccount()}));
        }

    }

    @Override
    public Result<?> getAndSaveEnterpriseYouhua(RegisterVO registerVO) {

        String els_account = null;
        SupplierInvitationCode invitationCode = null;

        // 通过邀请码注册先设置租户
        if (SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())) {

            invitationCode = supplierInvitationCodeService.getByCode(registerVO.getInvitationCode());
            if (invitationCode == null) {
                return Result.error(I18nUtil.translate("i18n_alert_PVoSX_35b36452","邀请码无效"));
            }
            // The email on the invitation overrides whatever the registrant typed, so the new
            // account is tied to the invited address.
            registerVO.setEmail(invitationCode.getEmail());

            // 已被注册
            if (SupplierInvitationCodeStatusEnum.REGISTERED.getValue().equals(invitationCode.getStatus())) {
                return Result.error(I18nUtil.translate("i18n_alert_PVoIqdi_936326c7","邀请码已被注册"));
            }

            // 已失效
            if (SupplierInvitationCodeStatusEnum.LOSE_EFFICACY.getValue().equals(invitationCode.getStatus())) {
                return Result.error(I18nUtil.translate("i18n_alert_PVoIKX_809a4fff","邀请码已失效"));

            }

            // 有效期是否在当前日期之前
            SimpleDateFormat dateStr = new SimpleDateFormat("yyyy-MM-dd");
            String currentTime = dateStr.format(new Date());
            try {
                Date date = dateStr.parse(currentTime);
                // The current date is parsed back from its "yyyy-MM-dd" form, so it is midnight
                // today; a code whose effective date is any time today still passes, and only
                // dates before today expire it. For example, an effective date of yesterday 23:59
                // is earlier than today 00:00, so the code is marked lost.
                if (date.getTime() > invitationCode.getEffectiveDate().getTime()) {
                    // The expired status is persisted before the error is returned, so later
                    // attempts with this code stop at the lost-efficacy check above instead of
                    // reaching the date comparison.
                    invitationCode.setStatus(SupplierInvitationCodeStatusEnum.LOSE_EFFICACY.getValue());
                    supplierInvitationCodeService.updateSupplierInvitationCode(invitationCode);
                    return Result.error(I18nUtil.translate("i18n_alert_rPVoIRjXAW_f2e069b","该邀请码已过有效期！"));
                }
            } catch (ParseException e) {
            }

            els_account = invitationCode.getElsAccount();
            // The tenant must be set before any lookup or save below, because the template, master
            // data and account calls run in the inviting purchaser's tenant.
            TenantContext.setTenant(els_account);

            // 邀请人账号设置到登录用户中
            ElsSubAccountDTO account = supplierInvokeAccountRpcService.getAccount(invitationCode.getElsAccount(),invitationCode.getCreateBy());
            if (account != null){
                LoginUserDTO loginUser = new LoginUserDTO();
                loginUser.setElsAccount(account.getElsAccount());
                loginUser.setSubAccount(account.getSubAccount());
                loginUser.setId(account.getId());
                loginUser.setRealname(account.getRealname());
                LoginUserContext.setUser(loginUser);
            }else{
                LoginUserDTO loginUser = new LoginUserDTO();
                loginUser.setElsAccount(els_account);
                loginUser.setSubAccount("1001");
                LoginUserContext.setUser(loginUser);
            }

            // 指定模板时使用邀请码上的模板
            if ("1".equals(invitationCode.getAppointType())) {
                registerVO.setTemplateAccount(invitationCode.getTemplateAccount());
                registerVO.setTemplateName(invitationCode.getTemplateName());
                registerVO.setTemplateNumbe(invitationCode.getTemplateNumber());
                registerVO.setTemplateVersion(invitationCode.getTemplateVersion());
            }

        }

        // The deploy mode picks the default purchaser tenant below: in "cloud" mode open and
        // promotion registrations go to account 100000, otherwise to the configured purchase
        // account.
        String deployWay = SysUtil.getDeployWay();

        // 开放注册或招商推广使用默认采购方账号
        if(SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerVO.getSourceType()) || SourceTypeEnum.BUSINESS_PROMOTION.getValue().equals(registerVO.getSourceType())){
            els_account = "cloud".equals(deployWay)?"100000":SysUtil.getPurchaseAccount();
            TenantContext.setTenant(els_account);
            // Account 100000 is looked up under sub-account "admin"; any other purchaser account
            // is looked up under "1001".
            String subAccountName = "100000".equals(els_account) ?"admin":"1001";
            ElsSubAccountDTO account = supplierInvokeAccountRpcService.getAccount(els_account,subAccountName);
            if (account != null){
                LoginUserDTO loginUser = new LoginUserDTO();
                loginUser.setElsAccount(els_account);
                loginUser.setSubAccount(account.getSubAccount());
                loginUser.setRealname(account.getRealname());
                loginUser.setId(account.getId());
                LoginUserContext.setUser(loginUser);
            }else{
                LoginUserDTO loginUser = new LoginUserDTO();
                loginUser.setElsAccount(els_account);
                loginUser.setSubAccount("1001");
                LoginUserContext.setUser(loginUser);
            }
        }

        if (SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType())
        || SourceTypeEnum.MALL_REGISTER.getValue().equals(registerVO.getSourceType())) {
            // Generation and mall registration run inside an existing tenant, so the purchaser
            // account is taken from the current context rather than set here.
            els_account = TenantContext.getTenant();
        }

        // 调用ipaas创建账号
        JSONObject result = getIpaasCreateAccount(registerVO, els_account);

        // Everything from here on depends on the ipaas call succeeding; on failure its message is
        // returned and nothing is saved locally.
        if (result.getBoolean("success")) {
            ElsEnterpriseInfoDTO elsEnterpriseInfo = JSONObject.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);

            // 企业已存在则返回错误
            ElsEnterpriseInfoDTO enterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(elsEnterpriseInfo.getElsAccount());
            // A duplicate is detected only after ipaas has answered, using the account number
            // ipaas returned.
            if (enterpriseInfo != null) {
                log.error("===666==" + I18nUtil.translate("i18n_alert_rAEIMKWWWWAEeyLW_3e09770","该企业已存在,SRM企业账号为：") + enterpriseInfo.getElsAccount());
                return Result.error(I18nUtil.translate("i18n_alert_rAEIMKWWWWAEeyLW_3e09770","该企业已存在,SRM企业账号为：") + enterpriseInfo.getElsAccount());
            }

            if (registerVO.getAttachmentDTO() != null) {
                elsEnterpriseInfo.setBusinessLicense(registerVO.getBusinessLicense());
            }

            String supplierMasterDataId = "";
            String templateNumber = "";
            String templateVersion = "";

            // 非开放注册直接保存供应商主数据
            if (!SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerVO.getSourceType())) {

                // 保存供应商主数据
                SupplierMasterData data = buildDefaultValueToSupplierMasterData(registerVO);

                // 如果用户自选了是否需要协同，优先使用用户选择的
                data.setNeedCoordination(StrUtil.isNotBlank(registerVO.getNeedCoordination()) ? registerVO.getNeedCoordination() : data.getNeedCoordination());

                saveSupplierMasterData(elsEnterpriseInfo, registerVO, data,els_account);
                supplierMasterDataId = data.getId();
                templateNumber = data.getTemplateNumber();
                templateVersion = data.getTemplateVersion();

                if (SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType())
                || SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())
                || SourceTypeEnum.MALL_REGISTER.getValue().equals(registerVO.getSourceType())) {
                    saveSupplierContactsInfo(registerVO, data);
                }
            }


            // 非cloud部署的开放平台注册，使用默认模板
            if (SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerVO.getSourceType()) && !"cloud".equals(deployWay)) {
                List<TemplateHeadDTO> templateList = supplierinvokeBaseRpcService.getAllByAccountAndType(els_account, "supplierMasterData");
                // Assert throws when the template list is null or empty, so an open registration
                // fails until a default supplier master data template exists.
                Assert.notEmpty(templateList, I18nUtil.translate("i18n_alert_VWERWRdXdWFWESWCLWIrW_969a25c1","请先配置【供应商主数据】业务【默认】模板。"));

                Optional<TemplateHeadDTO> first = templateList.stream().findFirst();
                if(first.isPresent()) {
                    registerVO.setTemplateAccount(first.get().getElsAccount());
                    registerVO.setTemplateVersion(first.get().getTemplateVersion() + "");
                    registerVO.setTemplateName(first.get().getTemplateName());
                    registerVO.setTemplateNumbe(first.get().getTemplateNumber());
                }


                // 保存供应商主数据
                SupplierMasterData data = buildDefaultValueToSupplierMasterData(registerVO);

                // 如果用户自选了是否需要协同，优先使用用户选择的
                data.setNeedCoordination(StrUtil.isNotBlank(registerVO.getNeedCoordination()) ? registerVO.getNeedCoordination() : data.getNeedCoordination());


                saveSupplierMasterData(elsEnterpriseInfo, registerVO, data,els_account);
                saveSupplierContactsInfo(registerVO, data);
            }


            ElsSubAccountDTO account = new ElsSubAccountDTO();
            account.setElsAccount(elsEnterpriseInfo.getElsAccount());
            account.setSubAccount(StrUtil.isNotBlank(registerVO.getSubAccount()) ? registerVO.getSubAccount() : "1001");
            account.setRealname(registerVO.getContactsName());
            account.setFullName(registerVO.getContactsName());
            account.setPhone(registerVO.getPhoneNumber());
            //账号状态为启用
            account.setStatus(1);
            account.setEmail(registerVO.getEmail());
            String salt = ConvertUtils.randomGen(8);
            account.setSalt(salt);

            // A blank password gets a generated one; either way the final password is written back
            // to registerVO, because it is checked and returned to the caller below.
            String password = CharSequenceUtil.isEmpty(registerVO.getPassword())?SupplierPasswordUtils.generatePwd(account.getElsAccount()):registerVO.getPassword();

            registerVO.setPassword(password);

            // The strength check uses the configured purchase account's rules, not the new
            // supplier's account.
            String checkResult = PasswordUtil.checkPassword(ConfigUtil.getPurchaseAccount(), registerVO.getPassword());
            if(StrUtil.isNotBlank(checkResult)){
                throw new ELSBootException(checkResult);
            }

            // The hash is keyed by "elsAccount_subAccount" plus the random 8-character salt, so
            // the sub-account must be final before this line.
            String passwordEncode = PasswordUtil.encrypt(elsEnterpriseInfo.getElsAccount()+"_"+account.getSubAccount(), password, salt);
            account.setPassword(passwordEncode);
            account.setDeleted(0);

            byte[] bytes = ImgCreatorUtil.generateImg(account.getRealname());
            if (null != bytes) {
                // The file path puts a second timestamp before the file name, so the name looks
                // like "<millis><millis>.jpg"; the two readings can differ.
                String fileName = System.currentTimeMillis() + ".jpg";
                String filePath = getFilePath() + File.separator + System.currentTimeMillis() + fileName;
                // Backslashes are turned into forward slashes so the upload path is the same on
                // every platform.
                if (filePath.contains("\\")) {
                    filePath = filePath.replace("\\", "/");
                }
                String avatar = supplierinvokeBaseRpcService.uploadFile(bytes, filePath, fileName);
                log.info("ImgCreatorUtil:{}", avatar);
                // An empty upload result falls back to the bundled default avatar; when no image
                // bytes are produced at all, no avatar is set.
                if (StrUtil.isEmpty(avatar)) {
                    account.setAvatar("/im/layim-v3.9.6/dist/css/modules/layim/skin/default.png");
                } else {
                    account.setAvatar(supplierinvokeBaseRpcService.getRealPath(avatar, null));
                }
            }
            RoleDTO role = new RoleDTO();
            role.setElsAccount(elsEnterpriseInfo.getElsAccount());
            role.setRoleName("企业管理员");
            role.setRoleCode("companyAdmin");

            // The saved role is reassigned because its generated id is needed to attach the new
            // user to it.
            role = supplierInvokeAccountRpcService.saveRole(role);

            account = supplierInvokeAccountRpcService.addUserWithRole(account, role.getId());

            saveCertificatedInfo(elsEnterpriseInfo, els_account, registerVO);


            String token = "";
            try {
                // Registration can run with no HTTP request present; a missing token is left empty
                // and only logged, so the MQ message is still sent.
                if (!ObjectUtils.isEmpty(SpringContextUtils.getHttpServletRequest())) {
                    token = SpringContextUtils.getHttpServletRequest().getHeader("X-Access-Token");
                }
            } catch (Exception e) {
                log.error("获取token失败，请检查！失败原因：" + e.getMessage());
            }

            //发送MQ通知其他服务创建数据
            RegisterMqDataVo registerMqDataVo = new RegisterMqDataVo(elsEnterpriseInfo, registerVO, invitationCode, els_account, account, role, TenantContext.getTenant(), SysUtil.getLoginUser(), token);
            String infoJson = JSON.toJSONString(registerMqDataVo);
            MqUtil.sendMsgByBindingName("registerMsg", els_account, infoJson);
            // Only open and invite registration clear the contexts they set here; promotion
            // registration leaves its tenant and user in place, and generation or mall
            // registration keep the caller's context.
            if( SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerVO.getSourceType()) || SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())){
                //清除租户上下文
                LoginUserContext.clear();
                TenantContext.clear();
            }

            // 生成注册或商城注册，返回主数据信息
            if (SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType())|| SourceTypeEnum.MALL_REGISTER.getValue().equals(registerVO.getSourceType())) {
                // Generation and mall registration return the new master data keys and the initial
                // login details, so the caller can open the record directly.
                Result<Object> r = new Result<>();
                r.setSuccess(true);
                r.setCode(CommonConstant.SC_OK_200);
                r.setMessage(I18nUtil.translate("i18n_alert_diLRWWRdXAoLWWWWWWJeyWWWWWWGKENwoLWWWWW_6b846467","注册成功！ 供应商编码为：${0} 子账号：1001 初始登入密码为：${1}",new String[]{elsEnterpriseInfo.getElsAccount(), registerVO.getPassword()}));
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("id", supplierMasterDataId);
                map.put("elsAccount", els_account);
                map.put("templateAccount", registerVO.getTemplateAccount());
                map.put("templateNumber", templateNumber);
                map.put("templateVersion", templateVersion);
                map.put("toElsAccount", elsEnterpriseInfo.getElsAccount());
                map.put("subAccount", "1001");
                map.put("password", registerVO.getPassword());

                r.setResult(map);
                return r;
            }

            // 邀请注册或开放注册，清除短信验证码
            if (SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())
                    || SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerVO.getSourceType())) {

                // The SMS captcha is deleted only after a successful registration, so a failed
                // attempt can retry with the same code.
                redisUtil.del(new String[] {"sys:sms:captcha:" + registerVO.getPhoneNumber()});
            }


            if (SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerVO.getSourceType())
                    || SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())) {
                JSONObject retJson = new JSONObject();
                retJson.put("elsAccount", elsEnterpriseInfo.getElsAccount());
                retJson.put("subAccount", "1001");
                retJson.put("password", registerVO.getPassword());
                return Result.ok(retJson);
            } else if (SourceTypeEnum.BUSINESS_PROMOTION.getValue().equals(registerVO.getSourceType())) {
                return Result.ok(I18nUtil.translate("i18n_alert_diLRWVDeyLWWWWWWJeyWWWWWWGKENwoLWWWWW_3007b7d8","注册成功！租户账号为：${0} 子账号：1001 初始登入密码为：${1}",new String[]{elsEnterpriseInfo.getElsAccount(), registerVO.getPassword()}));
            }

            return Result.ok(I18nUtil.translate("i18n_alert_diLRWWRdXAoLWWWWWWJeyWWWWWWGKENwoLWWWWW_6b846467","注册成功！ 供应商编码为：${0} 子账号：1001 初始登入密码为：${1}",new String[]{elsEnterpriseInfo.getElsAccount(), registerVO.getPassword()}));
        } else {
            return Result.error(I18nUtil.translate("i18n_alert_diKmW_25225362","注册失败：")+result.getString("message"));
        }
    }
    /**
     * 保存认证信息数据
     * @param elsEnterpriseInfoDTO
     * @param els_account
     * @param registerVO
     */
    public void saveCertificatedInfo(ElsEnterpriseInfoDTO elsEnterpriseInfoDTO, String els_account,RegisterVO registerVO){
        // The key "<elsAccount>_licenseData" is written only by relevancyBusinessLicense, and only
        // after the license recognition setting was "1" and the credit codes matched. If the entry
        // is absent, no certification info or attachment is saved.
        Object object = redisUtil.get(elsEnterpriseInfoDTO.getElsAccount() + "_licenseData");
        if(object != null){
            // The cached value is the JSONArray of {title, content} pairs built from the
            // recognized license items. It is stored as extendFields on both the purchase and sale
            // records.
            JSONArray licenseArray = (JSONArray) object;
            //插入认证信息
            PurchaseCertificatedInfo certificatedInfo = new PurchaseCertificatedInfo();
            certificatedInfo.setSupplierName(elsEnterpriseInfoDTO.getName());
            certificatedInfo.setToElsAccount(elsEnterpriseInfoDTO.getElsAccount());
            certificatedInfo.setCertificationName("营业执照");
            certificatedInfo.setExtendFields(licenseArray.toJSONString());
            certificatedInfo.setElsAccount(els_account);
            certificatedInfo.setDeleted(CommonConstant.DEL_FLAG_0);
            //获取默认模板数据
            List<TemplateHeadDTO> templateList = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getDefaultTemplateByType("supplierCertificatedInfo");
            if (!templateList.isEmpty() && templateList.size() > 0) {
                certificatedInfo.setTemplateAccount(templateList.get(0).getElsAccount());
                certificatedInfo.setTemplateName(templateList.get(0).getTemplateName());
                certificatedInfo.setTemplateNumber(templateList.get(0).getTemplateNumber());
                certificatedInfo.setTemplateVersion(templateList.get(0).getTemplateVersion() + "");
            }
            purchaseCertificatedInfoService.save(certificatedInfo);
            //插入采供关系认证信息
            SaleCertificatedInfo saleCertificatedInfo = new SaleCertificatedInfo();
            saleCertificatedInfo.setElsAccount(elsEnterpriseInfoDTO.getElsAccount());
            // The sale side mirrors the purchase side with the accounts swapped: the enterprise
            // account becomes elsAccount and the purchasing account els_account becomes
            // toElsAccount.
            saleCertificatedInfo.setToElsAccount(certificatedInfo.getElsAccount());
            saleCertificatedInfo.setSupplierName(elsEnterpriseInfoDTO.getName());
            // relationId reads the id of the purchase record, so it relies on the save above
            // having already assigned that id. Keep the purchase save first.
            saleCertificatedInfo.setRelationId(certificatedInfo.getId());
            saleCertificatedInfo.setCertificationName("营业执照");
            saleCertificatedInfo.setExtendFields(licenseArray.toJSONString());
            saleCertificatedInfo.setDeleted(CommonConstant.DEL_FLAG_0);
            if (!templateList.isEmpty() && templateList.size() > 0) {
                saleCertificatedInfo.setTemplateAccount(templateList.get(0).getElsAccount());
                saleCertificatedInfo.setTemplateName(templateList.get(0).getTemplateName());
                saleCertificatedInfo.setTemplateNumber(templateList.get(0).getTemplateNumber());
                saleCertificatedInfo.setTemplateVersion(templateList.get(0).getTemplateVersion() + "");
            }
            saleCertificatedInfoService.save(saleCertificatedInfo);
            //获取注册传入的附件信息
            PurchaseAttachmentDTO attachmentDTO = registerVO.getAttachmentDTO();
            if(attachmentDTO != null){
                // The purchase attachment hangs off the purchase certification record. Like
                // relationId above, this needs that record to be saved first.
                attachmentDTO.setHeadId(certificatedInfo.getId());
                attachmentDTO.setBusinessType("supplierCertificatedInfo");
                attachmentDTO.setElsAccount(els_account);
                SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insert(attachmentDTO);
                // The sale attachment is a copy of the purchase attachment after its insert.
                // relationId takes the id produced by that insert, so the two inserts must stay in
                // this order.
                SaleAttachmentDTO saleAttachmentDTO = SysUtil.copyProperties(attachmentDTO, SaleAttachmentDTO.class);
                saleAttachmentDTO.setHeadId(saleCertificatedInfo.getId());
                saleAttachmentDTO.setRelationId(attachmentDTO.getId());
                saleAttachmentDTO.setElsAccount(saleCertificatedInfo.getElsAccount());
                // The id is cleared so the copied DTO is inserted as a new row rather than reusing
                // the purchase attachment id.
                saleAttachmentDTO.setId(null);
                SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insert(saleAttachmentDTO);
            }
        }

    }

    /**
     * 调用IPaaS接口平台是否开通接口
     * @param registerVO
     * @param els_account
     * @return
     */
    public JSONObject getIpaasCreateAccount(RegisterVO registerVO, String els_account) {
        String createAccountPolicy = "";
        JSONObject result = null;
        //通过当前供应商租户号、设置项【开通天眼查】 获取
        ElsCompanySetDTO companySetDTO = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getElsCompanySetByElsAccountAndItemCode(els_account, "ipaasCreateAccountPolicy");
        if(companySetDTO != null){
            createAccountPolicy = companySetDTO.getDefaultValue();
            if(StrUtil.isBlank(createAccountPolicy)){
                //若租户的设置项配置为空，则读取100000的该配置
                ElsSystemSetDTO elsSystemSetDTO = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getElsSystemSetByElsAccountAndItemCode("100000", "ipaasCreateAccountPolicy");
                if(elsSystemSetDTO != null){
                    createAccountPolicy = elsSystemSetDTO.getDefaultValue();
                }
            }
        }else{
            ElsSystemSetDTO elsSystemSetDTO = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getElsSystemSetByElsAccountAndItemCode("100000", "ipaasCreateAccountPolicy");
            if(elsSystemSetDTO != null){
                createAccountPolicy = elsSystemSetDTO.getDefaultValue();
            }
        }
        // Policy "1" queries enterprise info and then runs the optional credit-code and license
        // checks. A result with a "code" other than "200" throws. A result without a "code" key is
        // accepted.
        if("1".equals(createAccountPolicy)){//租户的设置项为开通天眼查，调用获取企业信息接口
            result = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(getIpaaSData(registerVO.getCompanyName(), registerVO.getSourceType(), els_account, registerVO.getPhoneNumber(),createAccountPolicy,registerVO.getIsPerson()), "valueAddedApplication", SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("get-enterprise-info"));
            if (result.containsKey("code") && !"200".equals(result.getString("code"))) {
                throw new ELSBootException(result.containsKey("message") ? result.getString("message") : "访问Ipass平台失败,请联系管理员");
            }
            //根据传入的注册资料信息，判断统一信用代码与天眼查数据统一信用代码是否一致
            relevancyCreditCodeJudge(result, registerVO, els_account);
            //根据传入的注册资料信息，若传入了附件，则调用识别营业执照接口识别校验信息
            relevancyBusinessLicense(result, registerVO, els_account);
        }else if("0".equals(createAccountPolicy)){//租户的设置项为不开通，调用getElsAccount方法
            // Policy "0" calls getElsAccount with an empty interface code, and its result is
            // returned without any code check.
            result = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(getIpaaSData(registerVO.getCompanyName(), registerVO.getSourceType(), els_account, registerVO.getPhoneNumber(), createAccountPolicy,registerVO.getIsPerson()), "getElsAccount", "");
        }else if(StrUtil.isBlank(createAccountPolicy)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VERWveSOmWGRW_12ade980", "请配置【开通天眼查】设置！"));
        }else{
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VERWveSOmWGRLWWWveWWWxveW_1e60e5a1", "请配置【开通天眼查】设置为：1-开通、0-不开通！"));
        }
        return result;
    }
    /**
     * 根据传入的注册资料信息，判断统一信用代码与天眼查数据统一信用代码是否一致
     * @param result
     * @param registerVO
     * @param els_account
     */
    public void relevancyCreditCodeJudge(JSONObject result, RegisterVO registerVO, String els_account){
        JSONObject paramData;
        //根据传入的注册资料信息，判断统一信用代码与天眼查数据统一信用代码是否一致
        if (StrUtil.isNotBlank(registerVO.getCreditCode())) {
            //租户是否配置【传入统一信用代码时，调用天眼查校验统一信用代码】
            ElsCompanySetDTO elsSystemSetDTO = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getElsCompanySetByElsAccountAndItemCode(els_account, "ipaasCreateAccountRelevancyCreditCode");
            // The check runs only when the tenant's own company setting is "1". Unlike the account
            // policy, there is no fallback to the system setting here.
            if (elsSystemSetDTO != null && "1".equals(elsSystemSetDTO.getDefaultValue())) {
                //若返回的统一信用代码为空，根据返回的企业名称从天眼查获取信用代码，并回写到天眼查
                if (StrUtil.isBlank(result.getJSONObject("data").getString("creditCode"))) {
                    //调用获取企业基本信息接口
                    paramData = getIpaaSData(result.getJSONObject("data").getString("name"), null, TenantContext.getTenant(),"","","");
                    JSONObject body = paramData.getJSONObject("body");
                    body.put("is_update", "1");
                    //更新天眼查信息
                    body.put("account", result.getJSONObject("data").getString("elsAccount"));
                    if (SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())){
                        paramData.put("currentAccount",els_account);
                    }
                    // Only the local result is replaced, so the caller's result object keeps the
                    // original data.
                    result = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(paramData, "valueAddedApplication", SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("get-enterprise-info"));
                    //调用天眼查返回的企业数据
                }
                //若传入的统一信用代码与天眼查返回的统一信用代码不一致，则抛出异常
                if (!registerVO.getCreditCode().equals(result.getJSONObject("data").getString("creditCode"))) {
                    throw new ELSBootException("传入的社会统一信用代码“" + registerVO.getCreditCode() + "”和根据企业名称从天眼查获取的数据中社会统一信用代码“" + result.getJSONObject("data").getString("creditCode") + "”不一致");

                }
            }
        }
    }

    /**
     * 根据传入的注册资料信息，若传入了附件路径，则调用天眼查提供的营业执照识别接口识别营业执照信息，校验其中的统一信用代码与根据企业名从天眼查获取的数据中统一信用代码是否一致
     * @param result
     * @param registerVO
     * @param els_account
     */
    public void relevancyBusinessLicense(JSONObject result, RegisterVO registerVO, String els_account){
        //根据传入的注册资料信息，若传入了附件，则调用识别营业执照接口识别校验信息
        if (StrUtil.isNotBlank(registerVO.getBusinessLicense())){
            JSONArray licenseArray = new JSONArray();
            //租户是否配置【传入营业执照时，调用天眼查营业执照识别校验信息】
            ElsCompanySetDTO elsSystemSetDTO = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getElsCompanySetByElsAccountAndItemCode(els_account, "ipaasCreateAccountRelevancyBusinessLicense");
            // License recognition runs only when a license path was passed and the tenant's
            // company setting is "1". Otherwise nothing is cached, and saveCertificatedInfo later
            // saves nothing.
            if (elsSystemSetDTO != null && "1".equals(elsSystemSetDTO.getDefaultValue()) ){
                JSONObject paramData = new JSONObject();
                paramData.put("filePath", registerVO.getBusinessLicense());
                //若注册方式为邀请注册，则传入当前租户号
                if (SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())){
                    paramData.put("currentAccount",els_account);
                }
                //调用营业执照识别接口
                JSONObject businessLicense = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(paramData, "valueAddedApplication", SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("recognitionBusinessLicense"));
                // The outer response code is compared as the string "200".
                if (!"200".equals(businessLicense.getString("code"))) {
                    throw new ELSBootException("营业执照识别接口调用错误：" + businessLicense.getString("message"));
                }
                //若营业执照识别成功，则取识别出来的统一信用代码值与天眼查接口返回的统一信用代码值校验
                businessLicense = businessLicense.getJSONObject("data");
                // The nested data carries its own code, compared as an integer 200. A missing
                // nested code is treated as success.
                if(businessLicense.containsKey("code")&& 200!=(businessLicense.getInteger("code"))){
                    throw new ELSBootException("营业执照识别错误："+businessLicense.getString("message"));
                }
                businessLicense = businessLicense.getJSONObject("result");
                JSONArray itemList = businessLicense.getJSONArray("item_list");
                String creditCode = null;
                //获取营业执照扩展字段信息，缓存后用于保存认证信息
                for (Object str:itemList) {
                    JSONObject item = JSONObject.parseObject(str.toString());
                    JSONObject licenseObject = new JSONObject();
                    // 根据不同Key进行不同处理
                    if ("BizLicenseCreditCode".equals(item.getString("key"))) {
                        creditCode = item.getString("value");
                    }
                    licenseObject.put("title",item.getString("description"));
                    licenseObject.put("content", item.getString("value"));
                    licenseArray.add(licenseObject);
                }
                //若返回的统一信用代码为空，根据返回的企业名称从天眼查获取信用代码，并回写到天眼查
                if (StrUtil.isBlank(result.getJSONObject("data").getString("creditCode"))) {
                    //调用获取企业基本信息接口
                    paramData = getIpaaSData(result.getJSONObject("data").getString("name"), null, TenantContext.getTenant(),"","","");
                    JSONObject body = paramData.getJSONObject("body");
                    body.put("is_update", "1");
                    //更新天眼查信息
                    body.put("account", result.getJSONObject("data").getString("elsAccount"));
                    if (SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())){
                        paramData.put("currentAccount",els_account);
                    }
                    result = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(paramData, "valueAddedApplication", SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("get-enterprise-info"));
                    //调用天眼查返回的企业信息
                }
                //营业执照中的统一信用代码与根据企业名从天眼查获取的信息中统一信用代码不一致，则抛出异常
                if (!creditCode.equals(result.getJSONObject("data").getString("creditCode"))){
                    throw new ELSBootException("营业执照中社会统一信用代码“" + creditCode + "”和根据企业名称从天眼查获取的数据中社会统一信用代码“" + result.getJSONObject("data").getString("creditCode") + "”不一致");
                }
                // The cache key uses the elsAccount from the possibly re-queried result, and
                // saveCertificatedInfo reads it back under the enterprise's elsAccount. Both must
                // name the same account for the data to be found.
                redisUtil.set(result.getJSONObject("data").getString("elsAccount") + "_licenseData",licenseArray);
            }
        }
    }


    /**
     * 保存联系人数据
     * @param registerVO
     * @param data
     */
    public void saveSupplierContactsInfo(RegisterVO registerVO, SupplierMasterData data){
        //新增联系人
        SupplierContactsInfo supplierContactsInfo = new SupplierContactsInfo();
        supplierContactsInfo.setName(registerVO.getContactsName());
        supplierContactsInfo.setTelphone(registerVO.getPhoneNumber());
        supplierContactsInfo.setEmail(registerVO.getEmail());
        // System fields are copied from the master data before the account fields are set, so the
        // explicit setters below win over anything setSysParam fills.
        SysUtil.setSysParam(supplierContactsInfo,data);
        // The contact's accounts are the master data's accounts swapped: toElsAccount takes the
        // master elsAccount and elsAccount takes its toElsAccount.
        supplierContactsInfo.setToElsAccount(data.getElsAccount());
        supplierContactsInfo.setElsAccount(data.getToElsAccount());
        // A blank sub account falls back to "1001".
        supplierContactsInfo.setSubAccount(StrUtil.isNotBlank(registerVO.getSubAccount())?registerVO.getSubAccount():"1001");
        supplierContactsInfo.setHeadId(data.getId());
        supplierContactsInfoService.save(supplierContactsInfo);
    }

    /**
     * 保存联系人数据（批量）
     * @param subAccounts 子账号信息
     * @param data 主数据表
     */
    public void saveSupplierContactsInfoBatch(List<ElsSubAccountDTO> subAccounts, SupplierMasterData data){
        //新增联系人
        List<SupplierContactsInfo> supplierContactsInfoList = new ArrayList<>();
        for (ElsSubAccountDTO subAccountDTO:subAccounts) {
            SupplierContactsInfo supplierContactsInfo = new SupplierContactsInfo();
            supplierContactsInfo.setName(subAccountDTO.getRealname());
            supplierContactsInfo.setTelphone(subAccountDTO.getPhone());
            supplierContactsInfo.setEmail(subAccountDTO.getEmail());
            SysUtil.setSysParam(supplierContactsInfo,data);
            supplierContactsInfo.setToElsAccount(data.getElsAccount());
            supplierContactsInfo.setElsAccount(data.getToElsAccount());
            // Each blank sub account defaults to "1001", as in the single save.
            supplierContactsInfo.setSubAccount(StrUtil.isNotBlank(subAccountDTO.getSubAccount())?subAccountDTO.getSubAccount():"1001");
            supplierContactsInfo.setHeadId(data.getId());
            supplierContactsInfoList.add(supplierContactsInfo);
        }
        // An empty input list saves nothing. Otherwise the rows go out in batches of up to 2000,
        // so 4500 contacts take three batches: 2000, 2000 and 500.
        if (!supplierContactsInfoList.isEmpty() && supplierContactsInfoList.size() > 0) {
            supplierContactsInfoService.saveBatch(supplierContactsInfoList,2000);
        }

    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void registerMqdataDeal(RegisterMqDataVo dataVo) {
        ElsEnterpriseInfoDTO elsEnterpriseInfo = dataVo.getElsEnterpriseInfoDTO();
        RegisterVO registerVO = dataVo.getRegisterVO();
        SupplierInvitationCode invitationCode = dataVo.getInvitationCode();
        String els_account = dataVo.getElsAccount();
        ElsSubAccountDTO account = dataVo.getAccount();
        RoleDTO role = dataVo.getRole();
        elsEnterpriseInfo.setDeleted(0);
        if (!SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerVO.getSourceType())) {
            if (invitationCode != null) {
                //更新邀请码状态
                invitationCode.setToElsAccount(elsEnterpriseInfo.getElsAccount());
                invitationCode.setSubAccount("1001");
                invitationCode.setStatus(SupplierInvitationCodeStatusEnum.REGISTERED.getValue());
                supplierInvitationCodeService.updateSupplierInvitationCode(invitationCode);
                //通知ipaas
                SrmToIPaasRpcService srmToIPaasRpcService = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class);
                srmToIPaasRpcService.callIPaasInterface(getIpaaSRelationData(invitationCode.getElsAccount(), elsEnterpriseInfo.getElsAccount()),
                        "enterpriseRelationship", null);
            } else {
                SrmToIPaasRpcService srmToIPaasRpcService = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class);
                srmToIPaasRpcService.callIPaasInterface(getIpaaSRelationData(TenantContext.getTenant(), elsEnterpriseInfo.getElsAccount()),
                        "enterpriseRelationship", null);
            }
        }
        //登记 创建人和修改人
        elsEnterpriseInfo.setCreateBy(account.getCreateBy());
        elsEnterpriseInfo.setUpdateBy(account.getUpdateBy());
        elsEnterpriseInfo.setIsPerson(registerVO.getIsPerson());
        elsEnterpriseInfo.setPhone(registerVO.getPhoneNumber());
        elsEnterpriseInfo.setDataVersion(CommonConstant.STATUS_NO);
        supplierinvokeEnterpriseRpcService.insert(elsEnterpriseInfo);
        registerVO.setCompanyName(elsEnterpriseInfo.getName());
        saveSubAccountInfoYouhua(registerVO, elsEnterpriseInfo.getElsAccount(), account, role);
        account.getId();


        srmPoolTaskExecutor.execute(() -> {
            try {
                LoginUserContext.setUser(dataVo.getLoginUser());
                TenantContext.setTenant(dataVo.getTenant());
                TokenContext.setToken(dataVo.getToken());
            } catch (Exception e) {
                log.error(":::添加好友分组异常:{}",e.getMessage());
            } finally {
                TenantContext.clear();
                LoginUserContext.clear();
                TokenContext.clear();
            }
        });

        //供应商注册成功后发送内部消息
        Map<String, Object> sendMsgInfo = new HashMap<>();
        sendMsgInfo.put("contactsName",registerVO.getContactsName());
        ElsEnterpriseInfoDTO purchaseEnterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(els_account);
        sendMsgInfo.put("purchaseName",purchaseEnterpriseInfo == null ? "" : purchaseEnterpriseInfo.getName());
        sendMsgInfo.put("supplierName",elsEnterpriseInfo.getName());
        sendMsgInfo.put("elsAccount",elsEnterpriseInfo.getElsAccount());
        sendMsgInfo.put("subAccount","1001");
        sendMsgInfo.put("password",registerVO.getPassword());
        sendMsgInfo.put("loginUrl",address + "/user/login");

        String idStr = IdWorker.getIdStr();
        JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(sendMsgInfo));
        redisUtil.set("sys:message:" + idStr,jsonObject,60*60*48);

        // 通知采方处理
        if(SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType()) || SourceTypeEnum.MALL_REGISTER.getValue().equals(registerVO.getSourceType())) {
            super.sendMessage(els_account, "supplierMasterData", "supplierGenerationRegister", idStr, "registerBusDataServiceImpl", Arrays.asList(elsEnterpriseInfo.getElsAccount()));
        }else{
            super.sendMessage(els_account, "supplierMasterData", "openInviteRegister", idStr, "registerBusDataServiceImpl", Arrays.asList(elsEnterpriseInfo.getElsAccount()));
        }

    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveSubAccountInfoYouhua(RegisterVO registerVO, String elsAccount, ElsSubAccountDTO account, RoleDTO role) {
        //添加个人设置
        savePersonalSetting(elsAccount, account.getSubAccount());
        //登记租户
        ElsTenantDTO elsTenant = new ElsTenantDTO();
        elsTenant.setAccountStatus("1");
        elsTenant.setElsAccount(elsAccount);
        elsTenant.setCompanyName(registerVO.getCompanyName());
        elsTenant.setSourceType(registerVO.getSourceType());
        elsTenant.setUpdateBy(role.getUpdateBy());
        elsTenant.setCreateBy(role.getCreateBy());
        try {
            elsTenant.setExpiryDate(new SimpleDateFormat("yyyy-MM-dd").parse("2029-12-31"));
        } catch (ParseException e) {
            //yyyy-MM-dd 不可能报错
        }
        supplierInvokeAccountRpcService.saveTenant(elsTenant);

        log.info("saveSubAccountInfoYouhua 保存租户{}成功，即将进入查询菜单保存", elsAccount);
        List<PermissionDTO> list;
        if ("1".equals(registerVO.getSourceType())
                || "2".equals(registerVO.getSourceType())) {
            //查询当前采购方菜单数据
            log.info("saveSubAccountInfoYouhua 代注册、邀请注册查询采购:{}菜单权限分配给销售", TenantContext.getTenant());
            list = supplierInvokeAccountRpcService.selectDefaultWithPurchase(TenantContext.getTenant());
        } else {
            String deployWay = SysUtil.getDeployWay();
            if(!"cloud".equals(deployWay)) {
                log.info("saveSubAccountInfoYouhua 代注册、邀请注册查询采购:{}菜单权限分配给销售", TenantContext.getTenant());
                list = supplierInvokeAccountRpcService.selectDefaultWithPurchase(SysUtil.getPurchaseAccount());
            } else {
                Object cachePermission =  redisUtil.get("sys:permissionDefaultData");
                if (cachePermission == null) {
                    list = supplierInvokeAccountRpcService.selectDefaultMenuAndButton();
                    redisUtil.set("sys:permissionDefaultData", JSON.toJSONString(list), 60*10);
                } else {
                    list = JSONArray.parseArray(cachePermission.toString(), PermissionDTO.class);
                }
            }
        }
        if (list != null) {
            List<CompanyPermissionDTO> companyPermissions = new ArrayList<>();
            CompanyPermissionDTO companyPermissionDTO = new CompanyPermissionDTO();
            for (PermissionDTO permission : list) {
                companyPermissionDTO = new CompanyPermissionDTO();
                companyPermissionDTO.setId(IdWorker.getIdStr());
                companyPermissionDTO.setElsAccount(elsAccount);
                companyPermissionDTO.setPermissionId(permission.getId());
                companyPermissionDTO.setName(permission.getName());
                companyPermissionDTO.setSortNo(permission.getSortNo());
                companyPermissionDTO.setIcon(permission.getIcon());
                companyPermissionDTO.setIconColor(permission.getIconColor());
                companyPermissionDTO.setRuleFlag(permission.getRuleFlag());
                companyPermissionDTO.setStatus(permission.getStatus());
                companyPermissionDTO.setDeleted(CommonConstant.DEL_FLAG_0);
                companyPermissionDTO.setUpdateTime(new Date());
                companyPermissionDTO.setCreateBy(role.getCreateBy());
                companyPermissionDTO.setUpdateBy(role.getUpdateBy());
                companyPermissions.add(companyPermissionDTO);
            }
            if (!companyPermissions.isEmpty()) {
                companyPermissions = supplierInvokeAccountRpcService.insertCompanyMenuBatch(companyPermissions);
                List<RolePermissionDTO> companyPermissionList = Lists.newArrayList();
                for (CompanyPermissionDTO companyPermission : companyPermissions) {
                    RolePermissionDTO rolePermission = new RolePermissionDTO();
                    rolePermission.setElsAccount(elsAccount);
                    rolePermission.setRoleId(role.getId());
                    rolePermission.setPermissionId(companyPermission.getPermissionId());
                    companyPermissionList.add(rolePermission);
                }
                if (CollUtil.isNotEmpty(companyPermissionList)) {
                    supplierInvokeAccountRpcService.batchSaveRolePermission(companyPermissionList);
                }
            }
        }

        //平台授权
        if (SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerVO.getSourceType())) {
            BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
            ElsSystemSetDTO elsSystemSetDTO = baseRpcService.getElsSystemSetByElsAccountAndItemCode("100000", "authorizationToPlatform");
            if (elsSystemSetDTO != null) {
                ElsCompanySetDTO elsCompanySetDTO = new ElsCompanySetDTO();
                BeanUtils.copyProperties(elsSystemSetDTO, elsCompanySetDTO);
                elsCompanySetDTO.setSystemId(elsSystemSetDTO.getId());
                elsCompanySetDTO.setElsAccount(elsAccount);
                elsCompanySetDTO.setItemCode("authorizationToPlatform");
                elsCompanySetDTO.setDefaultValue("1");
                elsCompanySetDTO.setDeleted(CommonConstant.DEL_FLAG_0);
                elsCompanySetDTO.setId(null);
                SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).addElsCompanySet(elsCompanySetDTO);
            }
        }

    }

    private Result<?> getAndSaveEnterprise(RegisterVO registerVO) {
        String els_account = null;
        SupplierInvitationCode invitationCode = null;
        if(SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())) {
            invitationCode = supplierInvitationCodeService.getByCode(registerVO.getInvitationCode());
            if (invitationCode == null) {
                return Result.error(I18nUtil.translate( "i18n_alert_PVoSX_35b36452", "邀请码无效"));
            } else {
                if (SupplierInvitationCodeStatusEnum.REGISTERED.getValue().equals(invitationCode.getStatus())) {
                    return Result.error(I18nUtil.translate( "i18n_alert_PVoIqdi_936326c7", "邀请码已被注册"));
                } else if (SupplierInvitationCodeStatusEnum.LOSE_EFFICACY.getValue().equals(invitationCode.getStatus())) {
                    return Result.error(I18nUtil.translate( "i18n_alert_PVoIKX_809a4fff", "邀请码已失效"));
                } else {
                    //判断是否过期
                    SimpleDateFormat dateStr = new SimpleDateFormat("yyyy-MM-dd");
                    String currentTime = dateStr.format(new Date());
                    try {
                        Date date = dateStr.parse(currentTime);
                        if (date.getTime() > invitationCode.getEffectiveDate().getTime()) {
                            //已过期
                            invitationCode.setStatus(SupplierInvitationCodeStatusEnum.LOSE_EFFICACY.getValue());
                            supplierInvitationCodeService.updateSupplierInvitationCode(invitationCode);
                            return Result.error(I18nUtil.translate( "i18n_alert_rPVoIRjXA_a5a69d26", "该邀请码已过有效期！"));
                        }
                    } catch (ParseException e) {
                        //yyyy-MM-dd 不可能报错
                    }
                }
            }
            els_account = invitationCode.getElsAccount();
            TenantContext.setTenant(els_account);
            //赋值模板信息
            registerVO.setTemplateAccount(invitationCode.getTemplateAccount());
            registerVO.setTemplateName(invitationCode.getTemplateName());
            registerVO.setTemplateNumbe(invitationCode.getTemplateNumber());
            registerVO.setTemplateVersion(invitationCode.getTemplateVersion());
        }
        if(SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerVO.getSourceType())
                || SourceTypeEnum.BUSINESS_PROMOTION.getValue().equals(registerVO.getSourceType())) {
            els_account = "100000";
            TenantContext.setTenant("100000");
        }

        if(SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType())) {
            els_account = TenantContext.getTenant();
        }

        SrmToIPaasRpcService srmToIPaasRpcService = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class);
        JSONObject result = srmToIPaasRpcService.callIPaasInterface(getIpaaSData(registerVO.getCompanyName(), registerVO.getSourceType(), els_account, registerVO.getPhoneNumber(), "", registerVO.getIsPerson())
                , "valueAddedApplication",
                SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("get-enterprise-info"));
        if(result.getBoolean("success")) {
            ElsEnterpriseInfoDTO elsEnterpriseInfo = JSONObject.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);
            ElsEnterpriseInfoDTO enterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(elsEnterpriseInfo.getElsAccount());
            if (enterpriseInfo != null) {
                return Result.error(I18nUtil.translate( "i18n_alert_rAEIMKWWWWAEeyL_844104ea", "该企业已存在,SRM企业账号为：") + enterpriseInfo.getElsAccount());
            } else {
                //登记企业
                elsEnterpriseInfo.setDeleted(0);

                //供应商注册默认同步数据
                if(!SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerVO.getSourceType())) {
                    SupplierMasterData data = buildDefaultValueToSupplierMasterData(registerVO);

                    //是否需要协同优先取注册信息，没有的保留默认值
                    data.setNeedCoordination(StrUtil.isNotBlank(registerVO.getNeedCoordination()) ?
                            registerVO.getNeedCoordination() : data.getNeedCoordination());
                    saveSupplierMasterData(elsEnterpriseInfo, registerVO, data, els_account);

                    if (invitationCode != null) {
                        //更新邀请码状态
                        invitationCode.setToElsAccount(elsEnterpriseInfo.getElsAccount());
                        invitationCode.setSubAccount("1001");
                        invitationCode.setStatus(SupplierInvitationCodeStatusEnum.REGISTERED.getValue());
                        supplierInvitationCodeService.updateSupplierInvitationCode(invitationCode);
                        //通知ipaas
                        SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(getIpaaSRelationData(invitationCode.getElsAccount(), elsEnterpriseInfo.getElsAccount()),
                                "enterpriseRelationship", null);
                    } else {
                        SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(getIpaaSRelationData(TenantContext.getTenant(), elsEnterpriseInfo.getElsAccount()),
                                "enterpriseRelationship", null);
                    }
                }

                elsEnterpriseInfo.setDataVersion(CommonConstant.STATUS_NO);
                supplierinvokeEnterpriseRpcService.insert(elsEnterpriseInfo);
                registerVO.setCompanyName(elsEnterpriseInfo.getName());
                saveSubAccountInfo(registerVO, elsEnterpriseInfo.getElsAccount(), true);
            }
            return Result.ok(I18nUtil.translate( "i18n_alert_diLRWWRdXAoLWWWWWWWJeyWWWWWGKENwoLWWWWWWW_9b83a5d", "注册成功！ 供应商编码为：[${0}]子账号：1001初始登入密码为：[${1}]", new String[]{elsEnterpriseInfo.getElsAccount(), registerVO.getPassword()}));
        }

        return Result.error(I18nUtil.translate( "i18n_alert_diKm_32bf02b8", "注册失败：") + result.getString("message"));
    }

    private JSONObject getIpaaSData(String companyName, String sourceType, String elsAccount, String phone, String createAccountPolicy, String isPerson){
        JSONObject res = new JSONObject();
        JSONObject base = new JSONObject();
        base.put("keyword", companyName);
        JSONObject body = new JSONObject();
        body.put("channel", sourceType);
        // auth is "1" only for business promotion and open registration; every other channel sends
        // "0".
        String auth = (SourceTypeEnum.BUSINESS_PROMOTION.getValue().equals(sourceType) || SourceTypeEnum.OPEN_REGISTER.getValue().equals(sourceType)) ? "1" : "0";
        body.put("auth", auth);
        body.put("phone", phone);
        body.put("is_person", isPerson);
        // With policy "1" the flag defaults to "1" and is replaced by the company setting
        // "failIsCreateAccount" when that setting exists and is not blank.
        if("1".equals(createAccountPolicy)){
            //查询数据库中是否有数据，有数据就用数据库中的
            body.put("failIsCreateAccount","1");
            BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
            ElsCompanySetDTO elsCompanySetDTO = baseRpcService.getElsCompanySetByElsAccountAndItemCode(elsAccount,"failIsCreateAccount");
            if(elsCompanySetDTO != null){
                String value = elsCompanySetDTO.getDefaultValue();
                if(StrUtil.isNotBlank(value)){
                    body.put("failIsCreateAccount",value);
                }
            }
        }
        res.put("base", base);
        res.put("body", body);
        res.put("currentAccount", elsAccount);
        return res;
    }

    /**
     * Builds a lookup payload for one account, stamped with the tenant taken from the current
     * context.
     */
    private JSONObject getIpaaSData(String account){
        JSONObject res = new JSONObject();
        JSONObject base = new JSONObject();
        base.put("account", account);
        res.put("base", base);
        res.put("currentAccount", TenantContext.getTenant());
        return res;
    }

    private JSONObject getIpaaSRelationData(String purchaserElsAccount, String providerElsAccount){
        JSONObject res = new JSONObject();
        res.put("purchaserElsAccount", purchaserElsAccount);
        res.put("providerElsAccount", providerElsAccount);
        return res;
    }

    /**
     * Creates one personal setting for each receive channel listed below, all turned off
     * (isReceive 0), so nine rows are sent per sub account in a single RPC call.
     */
    public void savePersonalSetting(String elsAccount, String subaccount){

        List<String> list = Arrays.asList(

                "internal",
                "email",
                "sms",
                "dingTalk",
                "feishu",
                "wechat",
                "wechat_group",
                "wechat_enterprise",
                "wechat_enterprise_develop"
        );
        List<PersonalSettingDTO> listInsertData = new ArrayList<>();
        for (String receiveType : list){
            PersonalSettingDTO personalSetting = new PersonalSettingDTO();
            // Ids are UUIDs with the dashes removed, which gives 32 hex characters.
            personalSetting.setId(UUID.randomUUID().toString().replace("-",""));
            personalSetting.setElsAccount(elsAccount);
            personalSetting.setSubAccount(subaccount);
            personalSetting.setCreateBy("1001");
            personalSetting.setCreateTime(new Date());
            personalSetting.setUpdateBy("1001");
            personalSetting.setUpdateTime(new Date());
            personalSetting.setReceiveType(receiveType);
            personalSetting.setIsReceive(0);
            listInsertData.add(personalSetting);
        }
        supplierInvokeAccountRpcService.savePersonalSetting(listInsertData);
    }

    /**
     * Business promotion registrations use the first supplierMasterData template of account 100000
     * instead of the template in the request; if that account has no template, the request values
     * are kept.
     */
    public SupplierMasterData buildDefaultValueToSupplierMasterData(RegisterVO registerVO) {
        String templateNumber = registerVO.getTemplateNumbe();
        String templateVersion = registerVO.getTemplateVersion();
        String templateAccount = registerVO.getTemplateAccount();
        if(SourceTypeEnum.BUSINESS_PROMOTION.getValue().equals(registerVO.getSourceType())){
            List<TemplateHeadDTO> list = supplierinvokeBaseRpcService.getAllByAccountAndType("100000", "supplierMasterData");
            if(CollUtil.isNotEmpty(list)){
                templateVersion = list.get(0).getTemplateVersion() + "";
                templateNumber = list.get(0).getTemplateNumber();
                templateAccount = "100000";
            }
        }
        SupplierMasterData masterData = this.buildDefaultValue(templateAccount, templateNumber, templateVersion);
        return masterData;
    }

    /**
     * Fills the supplier row from the registration, inserts it, then saves the enterprise
     * relation; toEnterpriseInfo must not be null.
     */
    public void saveSupplierMasterData(ElsEnterpriseInfoDTO toEnterpriseInfo, RegisterVO registerVO, SupplierMasterData data,String elsAccount) {
        ElsEnterpriseInfoDTO enterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(elsAccount);
        //模板相关
        String templateName = registerVO.getTemplateName();
        String templateNumber = registerVO.getTemplateNumbe();
        String templateVersion = registerVO.getTemplateVersion();
        String templateAccount = registerVO.getTemplateAccount();
        if(SourceTypeEnum.BUSINESS_PROMOTION.getValue().equals(registerVO.getSourceType())){
            List<TemplateHeadDTO> list = supplierinvokeBaseRpcService.getAllByAccountAndType("100000", "supplierMasterData");
            if(CollUtil.isNotEmpty(list)){
                templateName = list.get(0).getTemplateName();
                templateVersion = list.get(0).getTemplateVersion() + "";
                templateNumber = list.get(0).getTemplateNumber();
                templateAccount = "100000";
            }
        }
        data.setIsPerson(registerVO.getIsPerson());
        //个人绑定手机号
        data.setPersonPhone(registerVO.getPhoneNumber());
        data.setTemplateName(templateName);
        data.setTemplateNumber(templateNumber);
        data.setTemplateVersion(templateVersion);
        data.setTemplateAccount(templateAccount);

        data.setElsAccount(elsAccount);
        data.setBusAccount(elsAccount);
        // A missing purchaser enterprise gives an empty purchase name rather than failing.
        data.setPurchaseName(enterpriseInfo != null ? enterpriseInfo.getName() : "");
        data.setToElsAccount(toEnterpriseInfo.getElsAccount());
        data.setSupplierName(toEnterpriseInfo.getName());
        data.setSourceType(registerVO.getSourceType());
        data.setStatus(SupplierFrozenStatusEnum.NORMAL.getValue());
        // needCoordination and needAudit default to "1" when blank, so after this line the final
        // else branch below is reached only for values other than "0" and "1".
        data.setNeedCoordination(StrUtil.isNotBlank(data.getNeedCoordination()) ? data.getNeedCoordination() : "1");
        data.setNeedAudit(StrUtil.isNotBlank(data.getNeedAudit()) ? data.getNeedAudit() : "1");
        // needAudit "0" always forces the no-audit-required status; otherwise an existing audit
        // status is kept and a blank one becomes AUDIT_NEW.
        if(StrUtil.isNotBlank(data.getNeedAudit()) && "0".equals(data.getNeedAudit())){
            data.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        } else if(StrUtil.isNotBlank(data.getNeedAudit()) && "1".equals(data.getNeedAudit())){
            data.setAuditStatus(StrUtil.isNotBlank(data.getAuditStatus()) ? data.getAuditStatus() : AuditStatusEnum.AUDIT_NEW.getValue());
        } else{
            data.setAuditStatus(StrUtil.isNotBlank(data.getAuditStatus()) ? data.getAuditStatus() : AuditStatusEnum.AUDIT_NEW.getValue());
        }
        // For generation and mall registration, addAs can choose qualified status and anything
        // else gives potential status; other source types not listed here leave supplierStatus as
        // it came in.
        if (SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType()) || SourceTypeEnum.MALL_REGISTER.getValue().equals(registerVO.getSourceType())) {
            if(SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue().equals(registerVO.getAddAs())){
                data.setSupplierStatus(SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue());
            }else{
                data.setSupplierStatus(SupplierStatusEnum.POTENTIAL_SUPPLIER.getValue());
            }
            //受邀注册
        } else if (SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())) {
            data.setSupplierStatus(SupplierStatusEnum.POTENTIAL_SUPPLIER.getValue());
            //开放协同
        } else if (SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerVO.getSourceType())) {
            data.setSupplierStatus(SupplierStatusEnum.UNFAMILIAR_SUPPLIER.getValue());
        }
        supplierMasterDataMapper.insert(data);

        // 生成企业与供应商关系数据
        ElsEnterpriseInfoRelationDTO enterpriseInfoRelationDTO = new ElsEnterpriseInfoRelationDTO();
        BeanUtils.copyProperties(toEnterpriseInfo, enterpriseInfoRelationDTO);
        // The id copied from the enterprise info is cleared so that saving creates a new relation
        // row instead of reusing the enterprise id.
        enterpriseInfoRelationDTO.setId(null);
        enterpriseInfoRelationDTO.setElsAccount(data.getElsAccount());
        enterpriseInfoRelationDTO.setToElsAccount(data.getToElsAccount());
        enterpriseInfoRelationDTO.setDeleted(CommonConstant.DEL_FLAG_0);
        supplierinvokeEnterpriseRpcService.saveBatchRelation(Arrays.asList(enterpriseInfoRelationDTO));
    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveSubAccountInfo(RegisterVO registerVO, String elsAccount, boolean checkRegisterType) {
        ElsSubAccountDTO account = new ElsSubAccountDTO();

        //企业账号
        account.setElsAccount(elsAccount);

        // When no sub account is given the first user is created as "1001", the same id used as
        // creator of the personal settings.
        account.setSubAccount(StrUtil.isNotBlank(registerVO.getSubAccount()) ? registerVO.getSubAccount() : "1001");
        //真实姓名
        account.setRealname(registerVO.getContactsName());
        //昵称
        account.setFullName(registerVO.getContactsName());
        //手机号
        account.setPhone(registerVO.getPhoneNumber());
        //状态(1:启用,0:禁用)
        account.setStatus(1);
        //邮箱
        account.setEmail(registerVO.getEmail());

        //随机盐
        String salt = ConvertUtils.randomGen(8);
        account.setSalt(salt);
        //加密
        String password = registerVO.getPassword();
        // The hash is salted with a fresh 8-character salt and keyed by "elsAccount_subAccount",
        // so the sub account must be resolved first; for example account 200001 with the default
        // sub account hashes with "200001_1001".
        String passwordEncode = PasswordUtil.encrypt(elsAccount + "_" + account.getSubAccount(), password, salt);
        account.setPassword(passwordEncode);
        //删除状态(0-正常,1-已删除)
        account.setDeleted(0);

        // 添加默认角色
        RoleDTO role = new RoleDTO();
        role.setElsAccount(elsAccount);
        role.setRoleName("企业管理员");
        role.setRoleCode("companyAdmin");

        // 生成默认角色数据
        role = supplierInvokeAccountRpcService.saveRole(role);

        // 存入默认头像
        if (StrUtil.isEmpty(account.getAvatar())) {
            // A new ElsSubAccountDTO has no avatar, so the default image path is always applied
            // here.
            account.setAvatar("/im/layim-v3.9.6/dist/css/modules/layim/skin/default.png");
        }

        // 生成子账户数据
        account = supplierInvokeAccountRpcService.addUserWithRole(account, role.getId());

        // 生成个人设置信息
        savePersonalSetting(elsAccount, account.getSubAccount());

        // 保存租户信息
        ElsTenantDTO elsTenant = new ElsTenantDTO();
        elsTenant.setAccountStatus("1");
        elsTenant.setElsAccount(elsAccount);
        elsTenant.setCompanyName(registerVO.getCompanyName());
        elsTenant.setSourceType(registerVO.getSourceType());
        try {
            // The parse pattern matches the fixed literal, so the ParseException branch cannot
            // run; the tenant is always saved with this fixed expiry date.
            elsTenant.setExpiryDate(new java.text.SimpleDateFormat("yyyy-MM-dd").parse("2029-12-31"));
        } catch (ParseException e) {
            // ignore error
        }
        supplierInvokeAccountRpcService.saveTenant(elsTenant);

        // 供应商默认权限
        List<PermissionDTO> list;
        // Source types "1" and "2" always take the purchaser's default permissions for the current
        // tenant; other types use the cached menu and button defaults only when checkRegisterType
        // is true.
        if("1".equals(registerVO.getSourceType()) || "2".equals(registerVO.getSourceType())){
            list = supplierInvokeAccountRpcService.selectDefaultWithPurchase(TenantContext.getTenant());
        }else if(checkRegisterType){
            // Default permissions are cached in Redis as a JSON array for 600 seconds; on a miss
            // the list is loaded over RPC and cached, and on a hit it is parsed back into
            // PermissionDTO objects, so permission changes take up to ten minutes to reach this
            // path.
            Object defaultData = redisUtil.get("sys:permissionDefaultData");
            if (defaultData == null) {
                list = supplierInvokeAccountRpcService.selectDefaultMenuAndButton();
                redisUtil.set("sys:permissionDefaultData", JSON.toJSONString(list), 600L);
            } else {
                list = JSONArray.parseArray(defaultData.toString(), PermissionDTO.class);
            }

        }else {
            list = supplierInvokeAccountRpcService.selectDefaultWithPurchase(TenantContext.getTenant());
        }

        // A null permission list skips both the company menu insert and the role links, leaving
        // the admin role with no permissions.
        if (list != null) {
            List<CompanyPermissionDTO> companyPermissions = new ArrayList<>();
            for (PermissionDTO permission : list) {
                CompanyPermissionDTO companyPermission = new CompanyPermissionDTO();
                companyPermission.setId(IdWorker.getIdStr());
                companyPermission.setElsAccount(elsAccount);
                companyPermission.setPermissionId(permission.getId());
                companyPermission.setName(permission.getName());
                companyPermission.setSortNo(permission.getSortNo());
                companyPermission.setIcon(permission.getIcon());
                companyPermission.setIconColor(permission.getIconColor());
                companyPermission.setRuleFlag(permission.getRuleFlag());
                companyPermission.setStatus(permission.getStatus());
                companyPermission.setDeleted(CommonConstant.DEL_FLAG_0);
                companyPermission.setUpdateTime(new Date());
                companyPermissions.add(companyPermission);

            }
            if (!companyPermissions.isEmpty()) {

                // Role-permission links are built from the list returned by the batch insert, not
                // from the locally built list, so only rows the account service returns get linked
                // to the role.
                companyPermissions = supplierInvokeAccountRpcService.insertCompanyMenuBatch(companyPermissions);

                // 添加默认角色权限关联
                List<RolePermissionDTO> companyPermissionList = Lists.newArrayList();
                for (CompanyPermissionDTO companyPermission : companyPermissions) {
                    RolePermissionDTO rolePermission = new RolePermissionDTO();
                    rolePermission.setElsAccount(elsAccount);
                    rolePermission.setRoleId(role.getId());
                    rolePermission.setPermissionId(companyPermission.getPermissionId());
                    companyPermissionList.add(rolePermission);
                }
                if (CollUtil.isNotEmpty(companyPermissionList)) {
                    supplierInvokeAccountRpcService.batchSaveRolePermission(companyPermissionList);
                }
            }

        }
        account.getId();
        try {

            // Exceptions here are only logged, never rethrown, so a failure in this block does not
            // trigger the RuntimeException rollback declared on the method.
            String tenant = TenantContext.getTenant();
            LoginUserDTO loginUser = SysUtil.getLoginUser();
            LoginUserContext.setUser(loginUser);
            TenantContext.setTenant(tenant);
        } catch (Exception e) {
            // The tenant value is read before LoginUserContext is set and written straight back,
            // so this block changes no state; the finally block then clears both contexts on every
            // path, so callers must not rely on tenant or user context after this method returns.
            log.error(":::添加好友分组异常:{}",e.getMessage());
        } finally {
            LoginUserContext.clear();
            TenantContext.clear();
        }

    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveSubAccountInfoRpcNew(RegisterVO registerVO, String elsAccount) {
        ElsSubAccountDTO account = new ElsSubAccountDTO();
        //企业账号
        account.setElsAccount(elsAccount);
        //子账号
        account.setSubAccount(StrUtil.isNotBlank(registerVO.getSubAccount()) ? registerVO.getSubAccount() : "1001");
        //真实姓名
        account.setRealname(registerVO.getContactsName());
        //昵称
        account.setFullName(registerVO.getContactsName());
        //手机号
        account.setPhone(registerVO.getPhoneNumber());
        //状态(1:启用,0:禁用)
        account.setStatus(1);
        //邮箱
        account.setEmail(registerVO.getEmail());

        //随机盐
        String salt = ConvertUtils.randomGen(8);
        account.setSalt(salt);
        //加密
        String password = registerVO.getPassword();
        String passwordEncode = PasswordUtil.encrypt(elsAccount + "_" + account.getSubAccount(), password, salt);
        account.setPassword(passwordEncode);
        //删除状态(0-正常,1-已删除)
        account.setDeleted(0);

        //生成默认头像
        byte[] bytes = ImgCreatorUtil.generateImg(account.getRealname());
        if (null != bytes) {
            String fileName = System.currentTimeMillis() + ".jpg";
            // The millisecond timestamp appears twice in the path, once as a directory-level
            // prefix and once inside fileName; backslashes are turned into forward slashes so
            // Windows separators do not reach the upload path.
            String filePath = getFilePath() + File.separator + System.currentTimeMillis() + fileName;
            String realPath = "";
            if (filePath.contains("\\")) {
                filePath = filePath.replace("\\", "/");
            }
            String fileId = supplierinvokeBaseRpcService.uploadFile(bytes, filePath, fileName);
            if (StrUtil.isEmpty(fileId)) {
                account.setAvatar("/im/layim-v3.9.6/dist/css/modules/layim/skin/default.png");
            } else {
                realPath = supplierinvokeBaseRpcService.getRealPath(fileId, null);
                account.setAvatar(realPath);
            }
        }

        // 添加默认角色
        RoleDTO role = new RoleDTO();
        role.setElsAccount(elsAccount);
        role.setRoleName("企业管理员");
        role.setRoleCode("companyAdmin");
        // 生成默认角色数据
        role = supplierInvokeAccountRpcService.saveRole(role);

        // 生成子账户数据
        account = supplierInvokeAccountRpcService.addUserWithRole(account, role.getId());

        // 生成个人设置信息
        savePersonalSetting(elsAccount, account.getSubAccount());
        // 保存租户信息
        ElsTenantDTO elsTenant = new ElsTenantDTO();
        elsTenant.setAccountStatus("1");
        elsTenant.setElsAccount(elsAccount);
        elsTenant.setCompanyName(registerVO.getCompanyName());
        elsTenant.setSourceType(registerVO.getSourceType());
        // Audit fields are copied from the saved role so the tenant and permission rows carry the
        // same creator as the role.
        elsTenant.setUpdateBy(role.getUpdateBy());
        elsTenant.setCreateBy(role.getCreateBy());
        try {
            elsTenant.setExpiryDate(new java.text.SimpleDateFormat("yyyy-MM-dd").parse("2029-12-31"));
        } catch (ParseException e) {
            // ignore error
        }
        supplierInvokeAccountRpcService.saveTenant(elsTenant);

        // Unlike saveSubAccountInfo, this path always copies the purchaser's default permissions
        // for the current tenant and never uses the Redis cache or the source type.
        List<PermissionDTO> list = supplierInvokeAccountRpcService.selectDefaultWithPurchase(TenantContext.getTenant());
        if (list != null) {
            List<CompanyPermissionDTO> companyPermissions = new ArrayList<>();
            CompanyPermissionDTO companyPermission = new CompanyPermissionDTO();
            for (PermissionDTO permission : list) {
                companyPermission = new CompanyPermissionDTO();
                companyPermission.setId(IdWorker.getIdStr());
                companyPermission.setElsAccount(elsAccount);
                companyPermission.setPermissionId(permission.getId());
                companyPermission.setName(permission.getName());
                companyPermission.setSortNo(permission.getSortNo());
                companyPermission.setIcon(permission.getIcon());
                companyPermission.setIconColor(permission.getIconColor());
                companyPermission.setRuleFlag(permission.getRuleFlag());
                companyPermission.setStatus(permission.getStatus());
                companyPermission.setDeleted(CommonConstant.DEL_FLAG_0);
                companyPermission.setUpdateTime(new Date());
                companyPermission.setCreateBy(role.getCreateBy());
                companyPermission.setUpdateBy(role.getUpdateBy());
                companyPermissions.add(companyPermission);
            }
            if (!companyPermissions.isEmpty()) {
                companyPermissions = supplierInvokeAccountRpcService.insertCompanyMenuBatch(companyPermissions);

                // 添加默认角色权限关联
                List<RolePermissionDTO> companyPermissionList = Lists.newArrayList();
                for (CompanyPermissionDTO permission : companyPermissions) {
                    RolePermissionDTO rolePermission = new RolePermissionDTO();
                    rolePermission.setElsAccount(elsAccount);
                    rolePermission.setRoleId(role.getId());
                    rolePermission.setPermissionId(permission.getPermissionId());
                    companyPermissionList.add(rolePermission);
                }
                if (CollUtil.isNotEmpty(companyPermissionList)) {
                    supplierInvokeAccountRpcService.batchSaveRolePermission(companyPermissionList);
                }
            }
        }

    }

    /**
     * Registers a supplier sub-account through the account RPC service. The transaction rolls back
     * on RuntimeException, so an exception thrown by the RPC call undoes local writes made in the
     * same transaction.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveSubAccountInfoRpc(RegisterVO registerVO, String elsAccount) {
        ElsSubAccountDTO account = new ElsSubAccountDTO();
        account.setElsAccount(elsAccount);
        // A blank or missing sub-account falls back to "1001".
        account.setSubAccount(StrUtil.isNotBlank(registerVO.getSubAccount())?registerVO.getSubAccount():"1001");
        account.setRealname(registerVO.getContactsName());
        account.setFullName(registerVO.getContactsName());
        account.setPhone(registerVO.getPhoneNumber());

        // New sub-accounts are created with status 1 and deleted flag 0.
        account.setStatus(1);
        account.setEmail(registerVO.getEmail());

        // An eight-character random salt is generated per account and stored with it. It is needed
        // again to verify the password.
        String salt = ConvertUtils.randomGen(8);
        account.setSalt(salt);
        String password = registerVO.getPassword();

        // The password is encrypted with "elsAccount_subAccount" as its key and the random salt,
        // so it must run after the sub-account default is applied. For example, elsAccount
        // "200001" with no sub-account gives the key "200001_1001". Changing either part of the
        // key afterwards makes the stored password fail to verify.
        String passwordEncode = PasswordUtil.encrypt(elsAccount + "_" + account.getSubAccount(), password, salt);
        account.setPassword(passwordEncode);
        account.setDeleted(0);
        // The avatar is read from a freshly built DTO, so the default path is set whenever the
        // DTO's avatar starts empty.
        if (StrUtil.isEmpty(account.getAvatar())) {
            account.setAvatar("/im/layim-v3.9.6/dist/css/modules/layim/skin/default.png");
        }

        // The account returned by the RPC replaces the local object, so any field read after this
        // line comes from the remote result, not from the values set above.
        account= supplierInvokeAccountRpcService.initSupplierAccountInfo(elsAccount, account, registerVO.getCompanyName(), registerVO.getSourceType());

        account.getId();
        try {
            // Tenant, login user and token are thread-bound, so they are read here on the caller
            // thread. A pool thread would not see them if they were read inside the task.
            String tenant = TenantContext.getTenant();
            LoginUserDTO loginUser = SysUtil.getLoginUser();
            String token = TokenContext.getToken();

            // propagate the caller's token, user and tenant to the pool thread, then clear them
            srmPoolTaskExecutor.execute(() ->{
                try {
                    // The token is only set when the caller had one. The user and tenant are set
                    // even when they are null.
                    if(null != token){
                        TokenContext.setToken(token);
                    }
                    LoginUserContext.setUser(loginUser);
                    TenantContext.setTenant(tenant);
                } finally {
                    LoginUserContext.clear();
                    TenantContext.clear();
                    TokenContext.clear();
                }
            });

        } catch (Exception e) {
            log.error(":::添加好友分组异常:{}", e.getMessage());
        }
    }

    /**
     * Builds the full supplier view for one master-data id. The id must exist: getById returns
     * null otherwise, and the first account lookup below then throws a NullPointerException.
     */
    @Override
    public SupplierMasterDataVO getDataById(String id) {
        SupplierMasterData supplierMasterData = this.getById(id);
        SupplierMasterDataVO supplierMasterDataVO = new SupplierMasterDataVO();

        ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = new ElsEnterpriseInfoDTO();
        // The relation record between the purchaser (elsAccount) and the supplier (toElsAccount)
        // is preferred. Only when no relation exists is the supplier's own enterprise info used.
        ElsEnterpriseInfoRelationDTO elsEnterpriseInfoRelationDTO= supplierinvokeEnterpriseRpcService.getByElsAccountAndToelsAccount(supplierMasterData.getElsAccount(), supplierMasterData.getToElsAccount());
        if (elsEnterpriseInfoRelationDTO!=null){
            BeanUtils.copyProperties(elsEnterpriseInfoRelationDTO,elsEnterpriseInfoDTO);
        }else {
            elsEnterpriseInfoDTO = supplierinvokeEnterpriseRpcService.getByElsAccount(supplierMasterData.getToElsAccount());
        }

        // The master data is copied first, and the enterprise info is applied afterwards. Where
        // both carry a value, the enterprise value wins.
        BeanUtils.copyProperties(supplierMasterData, supplierMasterDataVO);
        if(elsEnterpriseInfoDTO!=null){
            supplierMasterDataVO = setPropertiesByEnterpriseInfo(supplierMasterDataVO, elsEnterpriseInfoDTO);
        }

        // These lookups take (toElsAccount, elsAccount), the reverse of the relation lookup above.
        // Keep the argument order when editing.
        List<SupplierAddressInfo> supplierAddressInfoList = supplierAddressInfoService.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierAddressInfoList(supplierAddressInfoList);

        List<SupplierBankInfo> supplierBankInfoList = supplierBankInfoService.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierBankInfoList(supplierBankInfoList);

        List<SupplierContactsInfo> supplierContactsInfoList = supplierContactsInfoService.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierContactsInfoList(supplierContactsInfoList);

        List<SupplierOrgInfo> supplierOrgInfoList = supplierOrgInfoService.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierOrgInfoList(supplierOrgInfoList);

        // The certificate lookup takes (elsAccount, toElsAccount), unlike the sibling getByAccount
        // calls.
        List<PurchaseCertificatedInfo> supplierCertificatedInfoList = purchaseCertificatedInfoService.getPurchaseCertificatedListByToElsAccount(supplierMasterData.getElsAccount(), supplierMasterData.getToElsAccount());
        supplierMasterDataVO.setSupplierCertificatedInfoList(supplierCertificatedInfoList);

        List<SupplierMasterCustom1> custom1s = supplierMasterCustom1Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom1List(custom1s);

        List<SupplierMasterCustom2> custom2s = supplierMasterCustom2Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom2List(custom2s);

        List<SupplierMasterCustom3> custom3s = supplierMasterCustom3Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom3List(custom3s);

        List<SupplierMasterCustom4> custom4s = supplierMasterCustom4Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom4List(custom4s);

        List<SupplierMasterCustom5> custom5s = supplierMasterCustom5Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom5List(custom5s);

        List<SupplierMasterCustom6> custom6s = supplierMasterCustom6Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom6List(custom6s);

        List<SupplierMasterCustom7> custom7s = supplierMasterCustom7Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom7List(custom7s);

        List<SupplierMasterCustom8> custom8s = supplierMasterCustom8Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom8List(custom8s);

        List<SupplierMasterCustom9> custom9s = supplierMasterCustom9Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom9List(custom9s);

        List<SupplierMasterCustom10> custom10s = supplierMasterCustom10Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom10List(custom10s);

        // Audit records, change heads and frozen records are keyed by the master-data id, not by
        // the account pair.
        List<SupplierMasterDataAuditInfo> auditInfos = supplierMasterDataAuditInfoMapper.selectByMainId(id);
        supplierMasterDataVO.setDataAuditInfos(auditInfos);

        // Only the list returned as effective by the change-head service is included here.
        List<SupplierInfoChangeHead> infoChangeHeadList = supplierInfoChangeHeadService.getEffectiveListBySupplierId(id);
        supplierMasterDataVO.setSupplierInfoChangeInfoList(infoChangeHeadList);

        // frozen/unfrozen records: "1" = invalidated history, "0" = current
        List<SupplierMasterFrozen> supplierMasterFrozenHistoryList = supplierMasterFrozenService.getDataListByHeadidAndIsInvalid(id, "1");
        List<SupplierMasterFrozen> supplierMasterFrozenList = supplierMasterFrozenService.getDataListByHeadidAndIsInvalid(id, "0");


        // Invalidated records and current records are kept in separate lists so the view can show
        // history apart from the present state.
        supplierMasterDataVO.setSupplierMasterFrozenHistoryList(supplierMasterFrozenHistoryList);
        supplierMasterDataVO.setSupplierMasterFrozenList(supplierMasterFrozenList);

        return supplierMasterDataVO;
    }

    /**
     * Same assembly as getDataById, including the relation-or-enterprise fallback and the override
     * order. It leaves out audit records, info-change heads and frozen records, so those lists
     * stay unset on the returned view. The same missing-id precondition applies.
     */
    @Override
    public SupplierMasterDataVO getNewDataById(String id) {
        SupplierMasterData supplierMasterData = this.getById(id);
        SupplierMasterDataVO supplierMasterDataVO = new SupplierMasterDataVO();

        ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = new ElsEnterpriseInfoDTO();
        ElsEnterpriseInfoRelationDTO elsEnterpriseInfoRelationDTO= supplierinvokeEnterpriseRpcService.getByElsAccountAndToelsAccount(supplierMasterData.getElsAccount(), supplierMasterData.getToElsAccount());
        if (elsEnterpriseInfoRelationDTO!=null){
            BeanUtils.copyProperties(elsEnterpriseInfoRelationDTO,elsEnterpriseInfoDTO);
        }else {
            elsEnterpriseInfoDTO = supplierinvokeEnterpriseRpcService.getByElsAccount(supplierMasterData.getToElsAccount());
        }

        BeanUtils.copyProperties(supplierMasterData, supplierMasterDataVO);
        if(elsEnterpriseInfoDTO!=null) {
            supplierMasterDataVO = setPropertiesByEnterpriseInfo(supplierMasterDataVO, elsEnterpriseInfoDTO);
        }
        List<SupplierAddressInfo> supplierAddressInfoList = supplierAddressInfoService.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierAddressInfoList(supplierAddressInfoList);

        List<SupplierBankInfo> supplierBankInfoList = supplierBankInfoService.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierBankInfoList(supplierBankInfoList);

        List<SupplierContactsInfo> supplierContactsInfoList = supplierContactsInfoService.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierContactsInfoList(supplierContactsInfoList);

        List<SupplierOrgInfo> supplierOrgInfoList = supplierOrgInfoService.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierOrgInfoList(supplierOrgInfoList);

        List<PurchaseCertificatedInfo> supplierCertificatedInfoList = purchaseCertificatedInfoService.getPurchaseCertificatedListByToElsAccount(supplierMasterData.getElsAccount(), supplierMasterData.getToElsAccount());
        supplierMasterDataVO.setSupplierCertificatedInfoList(supplierCertificatedInfoList);

        List<SupplierMasterCustom1> custom1s = supplierMasterCustom1Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom1List(custom1s);

        List<SupplierMasterCustom2> custom2s = supplierMasterCustom2Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom2List(custom2s);

        List<SupplierMasterCustom3> custom3s = supplierMasterCustom3Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom3List(custom3s);

        List<SupplierMasterCustom4> custom4s = supplierMasterCustom4Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom4List(custom4s);

        List<SupplierMasterCustom5> custom5s = supplierMasterCustom5Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom5List(custom5s);

        List<SupplierMasterCustom6> custom6s = supplierMasterCustom6Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom6List(custom6s);

        List<SupplierMasterCustom7> custom7s = supplierMasterCustom7Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom7List(custom7s);

        List<SupplierMasterCustom8> custom8s = supplierMasterCustom8Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom8List(custom8s);

        List<SupplierMasterCustom9> custom9s = supplierMasterCustom9Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom9List(custom9s);

        List<SupplierMasterCustom10> custom10s = supplierMasterCustom10Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom10List(custom10s);


        return supplierMasterDataVO;
    }

    /**
     * pageNo and pageSize are passed to MyBatis-Plus Page unchanged. The mapper query receives the
     * page and fills in its records and total.
     */
    @Override
    public IPage<SupplierMasterData> getSupplierDataByToElsAccount(Integer pageNo, Integer pageSize, String toElsAccount) {
        Page<SupplierMasterData> page = new Page<>(pageNo, pageSize);
        IPage<SupplierMasterData> iPage = supplierMasterDataMapper.getSupplierDataByToElsAccount(page, toElsAccount);
        return iPage;
    }

    /**
     * This copies enterprise attributes field by field onto the VO and returns the same instance.
     * Any field missing here stays unchanged on the target, so a new enterprise attribute must be
     * added to this method and to the DTO overload below.
     */
    public SupplierMasterDataVO setPropertiesByEnterpriseInfo(SupplierMasterDataVO supplierMasterDataVO, ElsEnterpriseInfoDTO enterpriseInfo) {
        //将企业信息中的属性逐一映射到供应商主数据VO
        supplierMasterDataVO.setName(enterpriseInfo.getName());
        supplierMasterDataVO.setPercentileScore(enterpriseInfo.getPercentileScore());
        supplierMasterDataVO.setStaffNumRange(enterpriseInfo.getStaffNumRange());
        supplierMasterDataVO.setFromTime(enterpriseInfo.getFromTime());
        supplierMasterDataVO.setType(enterpriseInfo.getType());
        supplierMasterDataVO.setBondBame(enterpriseInfo.getBondBame());
        supplierMasterDataVO.setMicroEnt(enterpriseInfo.getMicroEnt());
        supplierMasterDataVO.setUsedBondName(enterpriseInfo.getUsedBondName());
        supplierMasterDataVO.setRegNumber(enterpriseInfo.getRegNumber());
        supplierMasterDataVO.setRegCapital(enterpriseInfo.getRegCapital());
        supplierMasterDataVO.setRegInstitute(enterpriseInfo.getRegInstitute());
        supplierMasterDataVO.setRegLocation(enterpriseInfo.getRegLocation());
        supplierMasterDataVO.setIndustry(enterpriseInfo.getIndustry());
        supplierMasterDataVO.setApprovedTime(enterpriseInfo.getApprovedTime());
        supplierMasterDataVO.setUpdateTimes(enterpriseInfo.getUpdateTimes());
        supplierMasterDataVO.setSocialStaffNum(enterpriseInfo.getSocialStaffNum());
        supplierMasterDataVO.setTags(enterpriseInfo.getTags());
        supplierMasterDataVO.setTaxNumber(enterpriseInfo.getTaxNumber());
        supplierMasterDataVO.setBusinessScope(enterpriseInfo.getBusinessScope());
        supplierMasterDataVO.setProperty3(enterpriseInfo.getProperty3());
        supplierMasterDataVO.setAlias(enterpriseInfo.getAlias());
        supplierMasterDataVO.setOrgNumber(enterpriseInfo.getOrgNumber());
        supplierMasterDataVO.setRegStatus(enterpriseInfo.getRegStatus());
        supplierMasterDataVO.setEstablishTime(enterpriseInfo.getEstablishTime());
        supplierMasterDataVO.setBondType(enterpriseInfo.getBondType());
        supplierMasterDataVO.setLegalPersonName(enterpriseInfo.getLegalPersonName());
        supplierMasterDataVO.setToTime(enterpriseInfo.getToTime());
        supplierMasterDataVO.setActualCapital(enterpriseInfo.getActualCapital());
        supplierMasterDataVO.setCompanyOrgType(enterpriseInfo.getCompanyOrgType());
        supplierMasterDataVO.setBase(enterpriseInfo.getBase());
        supplierMasterDataVO.setArea(enterpriseInfo.getArea());
        supplierMasterDataVO.setCountry(enterpriseInfo.getCountry());
        supplierMasterDataVO.setCreditCode(enterpriseInfo.getCreditCode());
        supplierMasterDataVO.setHistoryNames(enterpriseInfo.getHistoryNames());
        supplierMasterDataVO.setHistoryNameList(enterpriseInfo.getHistoryNameList());
        supplierMasterDataVO.setBondNum(enterpriseInfo.getBondNum());
        supplierMasterDataVO.setRegCapitalCurrency(enterpriseInfo.getRegCapitalCurrency());
        supplierMasterDataVO.setActualCapitalCurrency(enterpriseInfo.getActualCapitalCurrency());
        supplierMasterDataVO.setEmail(enterpriseInfo.getEmail());
        supplierMasterDataVO.setWebsiteList(enterpriseInfo.getWebsiteList());
        supplierMasterDataVO.setPhoneNumber(enterpriseInfo.getPhoneNumber());
        supplierMasterDataVO.setRevokeDate(enterpriseInfo.getRevokeDate());
        supplierMasterDataVO.setRevokeReason(enterpriseInfo.getRevokeReason());
        supplierMasterDataVO.setCancelDate(enterpriseInfo.getCancelDate());
        supplierMasterDataVO.setCancelReason(enterpriseInfo.getCancelReason());
        supplierMasterDataVO.setCity(enterpriseInfo.getCity());
        supplierMasterDataVO.setDistrict(enterpriseInfo.getDistrict());
        supplierMasterDataVO.setCategory(enterpriseInfo.getCategory());
        supplierMasterDataVO.setCategoryBig(enterpriseInfo.getCategoryBig());
        supplierMasterDataVO.setCategoryMiddle(enterpriseInfo.getCategoryMiddle());
        supplierMasterDataVO.setCategorySmall(enterpriseInfo.getCategorySmall());
        supplierMasterDataVO.setRegisterDate(enterpriseInfo.getRegisterDate());
        supplierMasterDataVO.setBusinessLicense(enterpriseInfo.getBusinessLicense());
        supplierMasterDataVO.setStaging(enterpriseInfo.getStaging());
        supplierMasterDataVO.setStagingReason(enterpriseInfo.getStagingReason());
        return supplierMasterDataVO;
    }

    /**
     * This performs the same field-by-field mapping as the VO overload but targets the combined
     * DTO. The two lists must be kept identical.
     */
    public SupplierMasterDataAndEnterpriseInfoDTO setPropertiesByEnterpriseInfo(SupplierMasterDataAndEnterpriseInfoDTO supplierMasterDataVO, ElsEnterpriseInfoDTO enterpriseInfo) {
        //将企业信息中的属性逐一映射到供应商主数据DTO
        supplierMasterDataVO.setName(enterpriseInfo.getName());
        supplierMasterDataVO.setPercentileScore(enterpriseInfo.getPercentileScore());
        supplierMasterDataVO.setStaffNumRange(enterpriseInfo.getStaffNumRange());
        supplierMasterDataVO.setFromTime(enterpriseInfo.getFromTime());
        supplierMasterDataVO.setType(enterpriseInfo.getType());
        supplierMasterDataVO.setBondBame(enterpriseInfo.getBondBame());
        supplierMasterDataVO.setMicroEnt(enterpriseInfo.getMicroEnt());
        supplierMasterDataVO.setUsedBondName(enterpriseInfo.getUsedBondName());
        supplierMasterDataVO.setRegNumber(enterpriseInfo.getRegNumber());
        supplierMasterDataVO.setRegCapital(enterpriseInfo.getRegCapital());
        supplierMasterDataVO.setRegInstitute(enterpriseInfo.getRegInstitute());
        supplierMasterDataVO.setRegLocation(enterpriseInfo.getRegLocation());
        supplierMasterDataVO.setIndustry(enterpriseInfo.getIndustry());
        supplierMasterDataVO.setApprovedTime(enterpriseInfo.getApprovedTime());
        supplierMasterDataVO.setUpdateTimes(enterpriseInfo.getUpdateTimes());
        supplierMasterDataVO.setSocialStaffNum(enterpriseInfo.getSocialStaffNum());
        supplierMasterDataVO.setTags(enterpriseInfo.getTags());
        supplierMasterDataVO.setTaxNumber(enterpriseInfo.getTaxNumber());
        supplierMasterDataVO.setBusinessScope(enterpriseInfo.getBusinessScope());
        supplierMasterDataVO.setProperty3(enterpriseInfo.getProperty3());
        supplierMasterDataVO.setAlias(enterpriseInfo.getAlias());
        supplierMasterDataVO.setOrgNumber(enterpriseInfo.getOrgNumber());
        supplierMasterDataVO.setRegStatus(enterpriseInfo.getRegStatus());
        supplierMasterDataVO.setEstablishTime(enterpriseInfo.getEstablishTime());
        supplierMasterDataVO.setBondType(enterpriseInfo.getBondType());
        supplierMasterDataVO.setLegalPersonName(enterpriseInfo.getLegalPersonName());
        supplierMasterDataVO.setToTime(enterpriseInfo.getToTime());
        supplierMasterDataVO.setActualCapital(enterpriseInfo.getActualCapital());
        supplierMasterDataVO.setCompanyOrgType(enterpriseInfo.getCompanyOrgType());
        supplierMasterDataVO.setBase(enterpriseInfo.getBase());
        supplierMasterDataVO.setArea(enterpriseInfo.getArea());
        supplierMasterDataVO.setCountry(enterpriseInfo.getCountry());
        supplierMasterDataVO.setCreditCode(enterpriseInfo.getCreditCode());
        supplierMasterDataVO.setHistoryNames(enterpriseInfo.getHistoryNames());
        supplierMasterDataVO.setHistoryNameList(enterpriseInfo.getHistoryNameList());
        supplierMasterDataVO.setBondNum(enterpriseInfo.getBondNum());
        supplierMasterDataVO.setRegCapitalCurrency(enterpriseInfo.getRegCapitalCurrency());
        supplierMasterDataVO.setActualCapitalCurrency(enterpriseInfo.getActualCapitalCurrency());
        supplierMasterDataVO.setEmail(enterpriseInfo.getEmail());
        supplierMasterDataVO.setWebsiteList(enterpriseInfo.getWebsiteList());
        supplierMasterDataVO.setPhoneNumber(enterpriseInfo.getPhoneNumber());
        supplierMasterDataVO.setRevokeDate(enterpriseInfo.getRevokeDate());
        supplierMasterDataVO.setRevokeReason(enterpriseInfo.getRevokeReason());
        supplierMasterDataVO.setCancelDate(enterpriseInfo.getCancelDate());
        supplierMasterDataVO.setCancelReason(enterpriseInfo.getCancelReason());
        supplierMasterDataVO.setCity(enterpriseInfo.getCity());
        supplierMasterDataVO.setDistrict(enterpriseInfo.getDistrict());
        supplierMasterDataVO.setCategory(enterpriseInfo.getCategory());
        supplierMasterDataVO.setCategoryBig(enterpriseInfo.getCategoryBig());
        supplierMasterDataVO.setCategoryMiddle(enterpriseInfo.getCategoryMiddle());
        supplierMasterDataVO.setCategorySmall(enterpriseInfo.getCategorySmall());
        supplierMasterDataVO.setRegisterDate(enterpriseInfo.getRegisterDate());
        supplierMasterDataVO.setBusinessLicense(enterpriseInfo.getBusinessLicense());
        supplierMasterDataVO.setStaging(enterpriseInfo.getStaging());
        supplierMasterDataVO.setStagingReason(enterpriseInfo.getStagingReason());
        return supplierMasterDataVO;
    }

    /**
     * 添加陌生供应商
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public SupplierMasterData addUnfamiliarSupplier(String elsAccount) {
        // The current tenant is the supplier side of the new relationship, and elsAccount is the
        // purchasing side. If both are the same account, nothing is created and the method returns
        // null.
        String currentAccount = TenantContext.getTenant();
        //邀请单位不能和当前用户一致-增加的陌生供应商
        if (!currentAccount.equals(elsAccount)) {
            //供应商企业信息
            ElsEnterpriseInfoDTO enterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(currentAccount);
            //企业信息
            ElsEnterpriseInfoDTO pEnterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(elsAccount);
            
            // These start as empty strings but are always overwritten by the chosen template head,
            // or the method throws before using them.
            String templateAccount = "";
            String templateName = "";
            String templateNumber = "";
            String templateVersion = "";
            // Templates are looked up first under the purchasing account. Only when that returns
            // an empty list does the lookup fall back to the templates of account "100000".
            List<TemplateHeadDTO> heads = supplierinvokeBaseRpcService.getAllByAccountAndType(elsAccount, "supplierMasterData");
            if (heads.isEmpty()) {
                heads = supplierinvokeBaseRpcService.getAllByAccountAndType("100000", "supplierMasterData");
            }
            // Only the first template head is used, and the list order comes from the RPC service.
            // If neither lookup returns a template, an ELSBootException is thrown before anything
            // is inserted, so no partial record exists.
            if (heads != null && heads.size() > 0) {
                templateAccount = heads.get(0).getElsAccount();
                templateName = heads.get(0).getTemplateName();
                templateNumber = heads.get(0).getTemplateNumber();
                // The template version is converted with String.valueOf. A null version therefore
                // becomes the text "null", not an empty string.
                templateVersion = String.valueOf(heads.get(0).getTemplateVersion());
            } else {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_YxuCLjESIrW_8bc926a5","找不到默认的业务模板！"));
            }
            //供应商档案信息
            
            SupplierMasterData data = buildDefaultValue(templateAccount, templateNumber, templateVersion);
            // The purchasing account is both the owner and the business account of the record. The
            // supplier's own account goes into toElsAccount.
            data.setElsAccount(elsAccount);
            data.setBusAccount(elsAccount);
            //采购方名称
            data.setPurchaseName(pEnterpriseInfo != null ? pEnterpriseInfo.getName() : "");
            //供方
            data.setToElsAccount(currentAccount);
            //供方名称
            data.setSupplierName(enterpriseInfo != null ? enterpriseInfo.getName() : "");
            //是否个人
            data.setIsPerson(enterpriseInfo != null ? enterpriseInfo.getIsPerson() : "");
            //联系电话
            data.setPersonPhone(enterpriseInfo != null ? enterpriseInfo.getPhone() : "");
            // 陌生供应商
            data.setSupplierStatus(SupplierStatusEnum.UNFAMILIAR_SUPPLIER.getValue());
            //是否需要审批为空时置为空字符串
            data.setNeedAudit(StrUtil.isNotBlank(data.getNeedAudit()) ? data.getNeedAudit() : "" );
            //判断是否需要审批  1表示需要  0表示不需要
            if (StrUtil.isNotBlank(data.getNeedAudit()) && "0".equals(data.getNeedAudit())){
                //0表示不需要审批
                data.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            }else if(StrUtil.isNotBlank(data.getNeedAudit()) && "1".equals(data.getNeedAudit())){
                //审批状态为空时默认为新建
                data.setAuditStatus(StrUtil.isNotBlank(data.getAuditStatus()) ? data.getAuditStatus() : AuditStatusEnum.AUDIT_NEW.getValue() );
            }else {
                //其他情况审批状态为空时同样默认为新建
                data.setAuditStatus(StrUtil.isNotBlank(data.getAuditStatus()) ? data.getAuditStatus() : AuditStatusEnum.AUDIT_NEW.getValue() );
            }

           
            //来源类型-开放注册
            data.setSourceType(SourceTypeEnum.OPEN_REGISTER.getValue());
            //冻结状态-正常
            data.setStatus(SupplierFrozenStatusEnum.NORMAL.getValue());
            //逻辑删除状态
            data.setDeleted(CommonConstant.DEL_FLAG_0);
            //设置模板数据
            data.setTemplateAccount(templateAccount);
            data.setTemplateName(templateName);
            data.setTemplateNumber(templateNumber);
            // The template fields are set again after buildDefaultValue, so the stored record
            // always names the template that was actually selected above.
            data.setTemplateVersion(String.valueOf(templateVersion));
            //保存供应商主数据
            supplierMasterDataMapper.insert(data);

            //供应商企业信息:add
            ElsEnterpriseInfoRelationDTO enterpriseInfoRelationDTO = new ElsEnterpriseInfoRelationDTO();
            // The copy starts from the supplier's enterprise info, that is the current tenant, not
            // the purchaser's.
            BeanUtils.copyProperties(enterpriseInfo, enterpriseInfoRelationDTO);
            // The id copied from the enterprise record is cleared so that saveBatchRelation
            // receives the relation without that id. Only the account pair and the deleted flag
            // are overwritten after copying.
            enterpriseInfoRelationDTO.setId(null);
            // The relation takes its account pair from the saved master data, so both records
            // always point at the same purchaser and supplier.
            enterpriseInfoRelationDTO.setElsAccount(data.getElsAccount());
            enterpriseInfoRelationDTO.setToElsAccount(data.getToElsAccount());
            enterpriseInfoRelationDTO.setDeleted(CommonConstant.DEL_FLAG_0);
            supplierinvokeEnterpriseRpcService.saveBatchRelation(Arrays.asList(enterpriseInfoRelationDTO));
            //供应商联系人信息:add
            List<ElsSubAccountDTO> subAccounts = supplierInvokeAccountRpcService.getAllByAccount(enterpriseInfo.getElsAccount());
            // Contacts are saved only when the supplier account has at least one sub-account. An
            // empty or null list leaves the supplier with no contacts and is not an error.
            if (subAccounts != null && !subAccounts.isEmpty() && subAccounts.size() > 0) {
                saveSupplierContactsInfoBatch(subAccounts, data);
            }
            //追加销售方权限
            appendSalePermissionIfNotExist(elsAccount, currentAccount);
            //设置关系集成iPaaS
            SrmToIPaasRpcService service = (SrmToIPaasRpcService) SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class);
            // The relationship is pushed to iPaaS as the last step, after every local save and the
            // permission update. It receives the supplier account first and the purchaser account
            // second.
            service.callIPaasInterface(getIpaaSRelationData(currentAccount, elsAccount), "enterpriseRelationship", null);
            return data;
        }
        // Null means no supplier was added because the caller tried to add its own account.
        return null;
    }


    @Override
    public EnterpriseResult searchSupplier(SupplierSearchVO searchVO, Integer pageNo, Integer pageSize) {
        EnterpriseResult result = new EnterpriseResult();
        // The iPaaS response is trusted to carry a "success" flag. A missing flag unboxes null and
        // throws, so a response without it is not treated as a failure result.
        JSONObject returnJson = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(
                handleSearchSupplierJson(searchVO, pageNo, pageSize), "enterpriseSearch", null);
        if (returnJson.getBoolean("success")) {
            List<SearchEnterpriseVO> searchList = JSONArray.parseArray(returnJson.getJSONObject("data")
                    .getJSONArray("records").toJSONString(), SearchEnterpriseVO.class);
            if (searchList != null) {
                // Template name, version and number always come from the first template of account
                // "100000" with type "enterprise". Every search record gets the same template, and
                // records keep no template when that list is empty.
                List<TemplateHeadDTO> headList = supplierinvokeBaseRpcService.getAllByAccountAndType("100000", "enterprise");
                if (headList != null && !headList.isEmpty()) {
                    for (SearchEnterpriseVO searchEnterpriseVO : searchList) {
                        searchEnterpriseVO.setTemplateName(headList.get(0).getTemplateName());
                        searchEnterpriseVO.setTemplateVersion(headList.get(0).getTemplateVersion() + "");
                        searchEnterpriseVO.setTemplateNumber(headList.get(0).getTemplateNumber());
                    }
                }
            }
            result.setRecords(searchList);
            result.setCurrent(pageNo);
            result.setSize(pageSize);
            // The total arrives as a string inside "data" and is parsed here. A non-numeric or
            // missing value throws rather than defaulting to zero.
            result.setTotal(Integer.parseInt(returnJson.getJSONObject("data").getString("total")));
            // Ceiling division of total by page size, e.g. total 45 with size 10 gives 5 pages and
            // total 40 gives 4. A null or zero pageSize fails here, so callers must pass a
            // positive size.
            int pages = (result.getTotal() % result.getSize() > 0) ? (result.getTotal() / result.getSize() + 1) : result.getTotal() / result.getSize();
            result.setPages(pages);
        }
        return result;
    }

    /**
     * Builds the request body shared by the paged search and the classification search. The
     * classification search passes null page values, and the current tenant is always sent as
     * "currentAccount".
     */
    private JSONObject handleSearchSupplierJson(SupplierSearchVO searchVO, Integer pageNo, Integer pageSize) {
        JSONObject data = new JSONObject();
        data.put("name", searchVO.getName());
        data.put("industry", searchVO.getIndustry());
        data.put("businessScope", searchVO.getBusinessScope());
        data.put("base", searchVO.getBase());
        data.put("industryCategoryMiddle", searchVO.getIndustryCategoryMiddle());
        data.put("companyOrgType", searchVO.getCompanyOrgType());
        data.put("staffNumRange", searchVO.getStaffNumRange());
        data.put("pageNum", pageNo);
        data.put("pageSize", pageSize);
        data.put("currentAccount", TenantContext.getTenant());
        return data;
    }

    @Override
    public JSONObject search(SupplierSearchVO searchVO) {
        JSONObject result = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(
                handleSearchSupplierJson(searchVO, null, null), "enterpriseClassfy", null);
        if (result.getBoolean("success")) {
            return result.getJSONObject("data");
        }
        return null;
    }

    @Override
    public Result<?> queryEnterpriseNew(String elsAccount, String name) {
        JSONObject result = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class)
                .callIPaasInterface(getIpaaSData(elsAccount), "valueAddedApplication", SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("get-enterprise-detail-info"));
        if (result.getBoolean("success")) {
            ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = JSONObject.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);
            // The local copy is looked up by the account returned from iPaaS, not by the requested
            // elsAccount. A new record starts at data version STATUS_NO, and an existing record
            // keeps its id and version so the update hits the same row.
            ElsEnterpriseInfoDTO enterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(elsEnterpriseInfoDTO.getElsAccount());
            if (enterpriseInfo == null) {
                elsEnterpriseInfoDTO.setDataVersion(CommonConstant.STATUS_NO);
                supplierinvokeEnterpriseRpcService.insert(elsEnterpriseInfoDTO);
            } else {
                elsEnterpriseInfoDTO.setId(enterpriseInfo.getId());
                elsEnterpriseInfoDTO.setDataVersion(enterpriseInfo.getDataVersion());
                supplierinvokeEnterpriseRpcService.updateById(elsEnterpriseInfoDTO);
                // Only an existing relation between the current tenant and elsAccount is refreshed
                // from the new enterprise data. No relation is created here, and queryEnterprise
                // skips this step entirely.
                ElsEnterpriseInfoRelationDTO oldEnterpriseInfoRelationDTO = supplierinvokeEnterpriseRpcService.getByElsAccountAndToelsAccount(
                        TenantContext.getTenant(), elsAccount);
                if (oldEnterpriseInfoRelationDTO != null && StrUtil.isNotBlank(oldEnterpriseInfoRelationDTO.getId())) {
                    ElsEnterpriseInfoRelationDTO enterpriseInfoRelationDTO = new ElsEnterpriseInfoRelationDTO();
                    BeanUtils.copyProperties(elsEnterpriseInfoDTO, enterpriseInfoRelationDTO);
                    enterpriseInfoRelationDTO.setId(oldEnterpriseInfoRelationDTO.getId());
                    enterpriseInfoRelationDTO.setElsAccount(TenantContext.getTenant());
                    enterpriseInfoRelationDTO.setToElsAccount(elsAccount);
                    supplierinvokeEnterpriseRpcService.updateElsEnterpriseInfoRelation(enterpriseInfoRelationDTO);
                }
            }
            return Result.ok(elsEnterpriseInfoDTO);
        }
        return Result.error(result.getString("message"));
    }

    @Override
    public ElsEnterpriseInfoDTO queryEnterprise(String elsAccount, String name) {
        JSONObject result = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class)
                .callIPaasInterface(getIpaaSData(elsAccount), "valueAddedApplication", SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("get-enterprise-detail-info"));
        if (result.getBoolean("success")) {
            ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = JSONObject.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);
            ElsEnterpriseInfoDTO enterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(elsEnterpriseInfoDTO.getElsAccount());
            if (enterpriseInfo == null) {
                elsEnterpriseInfoDTO.setDataVersion(CommonConstant.STATUS_NO);
                supplierinvokeEnterpriseRpcService.insert(elsEnterpriseInfoDTO);
            } else {
                elsEnterpriseInfoDTO.setId(enterpriseInfo.getId());
                elsEnterpriseInfoDTO.setDataVersion(enterpriseInfo.getDataVersion());
                supplierinvokeEnterpriseRpcService.updateById(elsEnterpriseInfoDTO);
            }
            return elsEnterpriseInfoDTO;
        }
        return null;
    }

    @Override
    public SupplierMasterData buildDefaultValue(String templateAccount, String templateNumber, String templateVersion) {
        TemplateHeadDTO config = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getConfig(templateAccount, templateNumber, templateVersion);
        // Falls back to the "100000" account's template when the tenant has none. If that is also
        // missing, config is null and the loop below throws.
        if (null == config || null == config.getId()) {
            config = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getConfig("100000", templateNumber, templateVersion);
        }
        Map<String, String> defaultHeadMap = new HashMap<>();
        // Only fields with a non-blank default value are copied. Convert maps the field-name keys
        // onto SupplierMasterData properties, so unmatched names are ignored by the bean
        // conversion.
        for (TemplateConfigHeadDTO configHead : config.getTemplateConfigHeadList()) {
            if (CharSequenceUtil.isNotBlank(configHead.getDefaultValue())) {
                defaultHeadMap.put(configHead.getFieldName(), configHead.getDefaultValue());
            }
        }
        return Convert.convert(SupplierMasterData.class, defaultHeadMap);
    }

    /**
     * Local inserts roll back on RuntimeException. The remote calls to the enterprise, account and
     * iPaaS services are not covered by this rollback.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public Result<?> unfamiliarToPotential(RegisterVO registerVO) {
        log.info("unfamiliarToPotential start");
        // 获取采购方信息
        String elsAccount = TenantContext.getTenant();
        //使用供应商 查询 乙方供应商 信息
        ElsEnterpriseInfoDTO enterpriseInfo = queryEnterprise(registerVO.getAccount(), registerVO.getCompanyName());

        // The buyer's own enterprise record may be absent, in which case purchaseName falls back
        // to an empty string below.
        ElsEnterpriseInfoDTO pEnterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(elsAccount);

        // The supplier looked up by the requested account must not be the current tenant itself.
        // enterpriseInfo can be null when the lookup fails, and the code below dereferences it
        // without a further check.
        if (enterpriseInfo != null && elsAccount.equals(enterpriseInfo.getElsAccount())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xOSuJtLRdXW_12e848b2", "不能添加自己为供应商！"));
        }
        // A master-data row for this tenant and supplier pair already existing means the supplier
        // is already registered, so conversion stops before anything is written.
        SupplierMasterData masterData = supplierMasterDataMapper.getByAccount(elsAccount, enterpriseInfo.getElsAccount());
        if (masterData != null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LSTKsWrAEIOKLRdXW_80c3bbe3", "您无需再转，该企业已经是您供应商！"));
        }
        // 供应商主数据配置校验
        panguSupplierMasterCheckUtils.checkSupplierMasterParam(elsAccount, 1);
        SupplierMasterData data = this.buildDefaultValue(elsAccount, registerVO.getTemplateNumbe(), registerVO.getTemplateVersion());
        data.setElsAccount(elsAccount);
        data.setBusAccount(elsAccount);
        data.setPurchaseName(pEnterpriseInfo != null ? pEnterpriseInfo.getName(): "");
        data.setToElsAccount(enterpriseInfo.getElsAccount());
        data.setSupplierName(enterpriseInfo.getName());
        data.setSourceType(registerVO.getSourceType());
        data.setPersonPhone(enterpriseInfo.getPhone());
        data.setIsPerson(enterpriseInfo.getIsPerson());
        data.setStatus(SupplierFrozenStatusEnum.NORMAL.getValue());
        data.setTemplateName(registerVO.getTemplateName());
        data.setTemplateNumber(registerVO.getTemplateNumbe());
        data.setTemplateVersion(registerVO.getTemplateVersion());
        data.setTemplateAccount(registerVO.getTemplateAccount());
        // Template defaults win over these fallbacks. Coordination defaults to "0" and audit to
        // "1" only when the template left them empty.
        data.setNeedCoordination(StrUtil.emptyToDefault(data.getNeedCoordination(), "0"));
        data.setNeedAudit(StrUtil.emptyToDefault(data.getNeedAudit(), "1"));
        //设置审核状态
        if (StrUtil.isNotBlank(data.getNeedAudit()) && "0".equals(data.getNeedAudit())) {
            data.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        } else if (StrUtil.isNotBlank(data.getNeedAudit()) && "1".equals(data.getNeedAudit())) {
            data.setAuditStatus(StrUtil.isNotBlank(data.getAuditStatus()) ? data.getAuditStatus() : AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            data.setAuditStatus(StrUtil.isNotBlank(data.getAuditStatus()) ? data.getAuditStatus() : AuditStatusEnum.AUDIT_NEW.getValue());
        }
        data.setSupplierStatus(SupplierStatusEnum.POTENTIAL_SUPPLIER.getValue());
        // The master row is inserted before the relation and accounts are created, so later
        // failures rely on the transaction to undo it.
        this.supplierMasterDataMapper.insert(data);

        ElsEnterpriseInfoRelationDTO enterpriseInfoRelationDTO = new ElsEnterpriseInfoRelationDTO();
        BeanUtils.copyProperties(enterpriseInfo, enterpriseInfoRelationDTO);
        // The id copied from the enterprise record is cleared so the relation is inserted as a new
        // row rather than overwriting one.
        enterpriseInfoRelationDTO.setId(null);
        enterpriseInfoRelationDTO.setElsAccount(data.getElsAccount());
        enterpriseInfoRelationDTO.setToElsAccount(data.getToElsAccount());
        enterpriseInfoRelationDTO.setDeleted(CommonConstant.DEL_FLAG_0);
        supplierinvokeEnterpriseRpcService.saveBatchRelation(Arrays.asList(enterpriseInfoRelationDTO));

        //转潜成功后再去判断乙方供应商是否已有子帐号：如果存在，则短信通知并保存子帐号至供应商联系人表，
        // 如果不存在，则新建乙方供应商子帐号，并保存其联系人信息。

        List<ElsSubAccountDTO> subAccounts = supplierInvokeAccountRpcService.getAllByAccount(enterpriseInfo.getElsAccount());
        // 当乙方没有供应商子帐号时，进行增加帐号操作，并注册ipaas供应商
        if (subAccounts == null || (subAccounts != null && subAccounts.size() < 1)) {
            // A generated password is set only for a supplier with no sub-accounts. The phone
            // number is first the enterprise phone and is replaced by the iPaaS-verified phone
            // when one is returned.
            registerVO.setPassword(SupplierPasswordUtils.generatePwd(elsAccount));
            registerVO.setPhoneNumber(enterpriseInfo.getPhone());
            registerVO.setIsPerson(enterpriseInfo.getIsPerson());
            this.saveSubAccountInfo(registerVO, enterpriseInfo.getElsAccount(), false);
            // A failed iPaaS registration is not fatal. Contacts are still saved with the phone
            // number already set.
            JSONObject result = getIpaasCreateAccount(registerVO, elsAccount);
            // 注册ipaas供应商，返回企业信息
            if (result.getBoolean("success")) {
                ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = JSON.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);
                // 本次调用的核查数据的手机号码
                if (elsEnterpriseInfoDTO != null && StrUtil.isNotBlank(elsEnterpriseInfoDTO.getPhone())) {
                    registerVO.setPhoneNumber(elsEnterpriseInfoDTO.getPhone());
                }
            }
            this.saveSupplierContactsInfo(registerVO, data);
        } else {
            // 通过短信通知供应商
            for (ElsSubAccountDTO subAccount : subAccounts) {
                // Every existing sub-account of the supplier is notified, one message each.
                sendSMS(data.getPurchaseName(), enterpriseInfo.getName(), subAccount);
            }
            // 刷新查询关系数据
            SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class)
                    .callIPaasInterface(getIpaaSRelationData(elsAccount, enterpriseInfo.getElsAccount()), "valueAddedApplication", null);
            //如果已有供应商，则保存所有子帐号至供应商联系人表
            saveSupplierContactsInfoBatch(subAccounts, data);
            //将已有供应商"销售"菜单没有，则添加该菜单结构
            appendSalePermissionIfNotExist(data.getElsAccount(), enterpriseInfo.getElsAccount());
            log.info("unfamiliarToPotential end");
            // This branch returns early, so the relation refresh after the if runs only for newly
            // created accounts.
            return Result.ok(I18nUtil.translate("i18n_alert_sPLRWGFrRdXRPIKvHejDWqjRPeyEN_874c9caa", "转潜成功！并且该供应商之前已是本系统用户，可用之前账号登入"));
        }

        // 刷新查询关系数据
        SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class)
                .callIPaasInterface(getIpaaSRelationData(elsAccount, enterpriseInfo.getElsAccount()), "valueAddedApplication", null);
        return Result.ok(I18nUtil.translate("i18n_alert_sPLR_192d1ae2", "转潜成功！"));
    }



    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public Result<?> discoverToUnfamiliar(RegisterVO registerVO) {
        log.info("discoverToUnfamiliar start");
        String elsAccount = TenantContext.getTenant();
        //用户信息
        ElsEnterpriseInfoDTO enterpriseInfo = queryEnterprise(registerVO.getAccount(), registerVO.getCompanyName());
        //采购商企业信息
        ElsEnterpriseInfoDTO pEnterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(elsAccount);
        // A null enterpriseInfo passes this self-check but then throws a NullPointerException on
        // the next line, so a missing enterprise ends the call before anything is written.
        if (enterpriseInfo != null && elsAccount.equals(enterpriseInfo.getElsAccount())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xOSuJtLRdXW_12e848b2", "不能添加自己为供应商！"));
        }
        // One master-data row per purchaser and supplier pair: a second conversion of the same
        // supplier is rejected here, before any insert or remote call.
        SupplierMasterData masterData = supplierMasterDataMapper.getByAccount(elsAccount, enterpriseInfo.getElsAccount());
        if (masterData != null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LSTKsWrAEIOKLRdXW_80c3bbe3", "您无需再转，该企业已经是您供应商！"));
        }
        //必确参数是否有值校验
        panguSupplierMasterCheckUtils.checkSupplierMasterParam(elsAccount, 1);
        // Defaults come from the template first; the fields set below overwrite them, so anything
        // the template provides for these fields is replaced.
        SupplierMasterData data = buildDefaultValue(elsAccount, registerVO.getTemplateNumbe(), registerVO.getTemplateVersion());
        data.setElsAccount(elsAccount);
        data.setBusAccount(elsAccount);
        data.setPurchaseName(pEnterpriseInfo != null ? pEnterpriseInfo.getName() : "");
        data.setToElsAccount(enterpriseInfo.getElsAccount());
        data.setSupplierName(enterpriseInfo.getName());
        data.setSourceType(registerVO.getSourceType());
        data.setIsPerson(enterpriseInfo.getIsPerson());
        data.setPersonPhone(enterpriseInfo.getPhone());
        data.setStatus(SupplierFrozenStatusEnum.NORMAL.getValue());
        // 设置模板数据
        data.setTemplateName(registerVO.getTemplateName());
        data.setTemplateNumber(registerVO.getTemplateNumbe());
        data.setTemplateVersion(registerVO.getTemplateVersion());
        data.setTemplateAccount(registerVO.getTemplateAccount());

        // Template values win when present; "0" and "1" are used only when the template left the
        // field empty.
        data.setNeedCoordination(StrUtil.emptyToDefault(data.getNeedCoordination(), "0"));
        data.setNeedAudit(StrUtil.emptyToDefault(data.getNeedAudit(), "1"));
        // needAudit "0" means no audit is required. For any other value an existing audit status
        // is kept and only an empty one becomes AUDIT_NEW.
        if (StrUtil.isNotBlank(data.getNeedAudit()) && "0".equals(data.getNeedAudit())) {
            data.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        } else if (StrUtil.isNotBlank(data.getNeedAudit()) && "1".equals(data.getNeedAudit())) {
            data.setAuditStatus(StrUtil.isNotBlank(data.getAuditStatus()) ? data.getAuditStatus() : AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            data.setAuditStatus(StrUtil.isNotBlank(data.getAuditStatus()) ? data.getAuditStatus() : AuditStatusEnum.AUDIT_NEW.getValue());
        }
        // 设置为陌生供应商状态
        data.setSupplierStatus(SupplierStatusEnum.UNFAMILIAR_SUPPLIER.getValue());
        // The row must exist before the enterprise relation and contacts are created, because both
        // are built from this entity's accounts.
        supplierMasterDataMapper.insert(data);
        //企业信息关联
        ElsEnterpriseInfoRelationDTO enterpriseInfoRelationDTO = new ElsEnterpriseInfoRelationDTO();
        BeanUtils.copyProperties(enterpriseInfo, enterpriseInfoRelationDTO);
        // The id copied from the enterprise record is cleared so the relation is saved as a new
        // row instead of reusing the enterprise's id.
        enterpriseInfoRelationDTO.setId(null);
        enterpriseInfoRelationDTO.setElsAccount(data.getElsAccount());
        enterpriseInfoRelationDTO.setToElsAccount(data.getToElsAccount());
        enterpriseInfoRelationDTO.setDeleted(CommonConstant.DEL_FLAG_0);
        supplierinvokeEnterpriseRpcService.saveBatchRelation(Arrays.asList(enterpriseInfoRelationDTO));
        //生成子账号前，判断是否已存在子账号，若存在则不再创建，若不存在，则生成子账号
        List<ElsSubAccountDTO> subAccounts = supplierInvokeAccountRpcService.getAllByAccount(enterpriseInfo.getElsAccount());
        // An existing sub-account means the supplier already uses the system: no account or
        // password is generated, existing logins are reused, and only missing sale permissions are
        // added.
        if (subAccounts != null && subAccounts.size() >= 1) {
            for (ElsSubAccountDTO subAccount : subAccounts) {
                sendSMS(pEnterpriseInfo != null ? pEnterpriseInfo.getName() : "", enterpriseInfo.getName(), subAccount);
            }

            // 发送通知
            JSONObject jsonObject = getIpaaSRelationData(elsAccount, enterpriseInfo.getElsAccount());
            SrmToIPaasRpcService srmToIPaasRpcService = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class);
            // The notification is sent inside the transaction; a failure after this call rolls
            // back local rows, but the notification has already gone out.
            srmToIPaasRpcService.callIPaasInterface(jsonObject, "valueAddedApplication",null);
            //生成联系人信息
            saveSupplierContactsInfoBatch(subAccounts, data);
            // 补充供应商缺少的权限
            appendSalePermissionIfNotExist(data.getElsAccount(), enterpriseInfo.getElsAccount());
            log.info("discoverToUnfamiliar end");
            return Result.ok(I18nUtil.translate("i18n__sCbRdXLRWGFrRdXRPIKvHejDWqjRPeyEN_ae54c66c", "转陌生供应商成功！并且该供应商之前已是本系统用户，可用之前账号登入"));
        }
        //如果没有子账号，则进行新增
        registerVO.setPassword(SupplierPasswordUtils.generatePwd(elsAccount));
        registerVO.setIsPerson(enterpriseInfo.getIsPerson());
        registerVO.setPhoneNumber(enterpriseInfo.getPhone());
        saveSubAccountInfo(registerVO, enterpriseInfo.getElsAccount(), false);
        //开通账号
        JSONObject result = getIpaasCreateAccount(registerVO, elsAccount);
        // getBoolean returns a Boolean, so a response without "success" makes this unboxing throw.
        // A reported failure is not an error here: the conversion goes on with the enterprise
        // phone number.
        if (result.getBoolean("success")) {
            ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = JSON.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);
            if (elsEnterpriseInfoDTO != null && StrUtil.isNotBlank(elsEnterpriseInfoDTO.getPhone())) {
                registerVO.setPhoneNumber(elsEnterpriseInfoDTO.getPhone());
            }
        }
        //生成联系人信息
        saveSupplierContactsInfo(registerVO, data);
        //发送通知
        JSONObject jsonObject = getIpaaSRelationData(elsAccount, enterpriseInfo.getElsAccount());
        SrmToIPaasRpcService srmToIPaasRpcService = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class);
        srmToIPaasRpcService.callIPaasInterface(jsonObject, "valueAddedApplication",null);
        return Result.ok(I18nUtil.translate("i18n_alert_sCbRdXLR_6357eaa4", "转陌生供应商成功！"));
    }

    /**
     * Adds the purchaser's default sale permissions that the supplier lacks and grants them to the
     * supplier's admin role, creating that role if none exists. Permissions already held are left
     * alone, so repeat calls add nothing twice.
     */
    private void appendSalePermissionIfNotExist(String elsAccount, String toElsAccount) {
        List<PermissionDTO> salePermissionList = supplierInvokeAccountRpcService.selectDefaultWithPurchase(elsAccount);
        // 供应商已有的权限
        List<String> ids = supplierInvokeAccountRpcService.listCompanyPermission(toElsAccount);
        // contains runs once per default permission over a list, so cost grows with both list
        // sizes; a null list from either call fails here.
        List<PermissionDTO> needAddPermission = salePermissionList.stream().filter(salePermission -> !ids.contains(salePermission.getId())).collect(Collectors.toList());
        if (CollUtil.isNotEmpty(needAddPermission)) {
            List<CompanyPermissionDTO> companyPermissions = new ArrayList<>();
            for (PermissionDTO permission : needAddPermission) {
                CompanyPermissionDTO companyPermission = new CompanyPermissionDTO();
                companyPermission.setId(IdWorker.getIdStr());
                companyPermission.setElsAccount(toElsAccount);
                companyPermission.setPermissionId(permission.getId());
                companyPermission.setName(permission.getName());
                companyPermission.setSortNo(permission.getSortNo());
                companyPermission.setIcon(permission.getIcon());
                companyPermission.setIconColor(permission.getIconColor());
                companyPermission.setRuleFlag(permission.getRuleFlag());
                companyPermission.setStatus(permission.getStatus());
                companyPermission.setDeleted(CommonConstant.DEL_FLAG_0);
                companyPermission.setUpdateTime(new Date());
                companyPermissions.add(companyPermission);
            }
            if (!companyPermissions.isEmpty()) {
                // The returned list replaces the local one, so role links are built from what the
                // insert reports as saved.
                companyPermissions = supplierInvokeAccountRpcService.insertCompanyMenuBatch(companyPermissions);
                // 获取管理员角色
                RoleDTO role = supplierInvokeAccountRpcService.getElsAccountAdminRole(toElsAccount);
                if (null == role) {
                    // 如果没有创建管理员角色
                    role = new RoleDTO();
                    role.setElsAccount(toElsAccount);
                    role.setRoleName("企业管理员");
                    role.setRoleCode("companyAdmin");
                    role = supplierInvokeAccountRpcService.saveRole(role);
                }
                List<RolePermissionDTO> companyPermissionList = Lists.newArrayList();
                for (CompanyPermissionDTO companyPermission : companyPermissions) {
                    RolePermissionDTO rolePermission = new RolePermissionDTO();
                    rolePermission.setElsAccount(toElsAccount);
                    rolePermission.setRoleId(role.getId());
                    rolePermission.setPermissionId(companyPermission.getPermissionId());
                    companyPermissionList.add(rolePermission);

                }
                if (CollUtil.isNotEmpty(companyPermissionList)) {
                    supplierInvokeAccountRpcService.batchSaveRolePermission(companyPermissionList);
                }
            }
        }
    }

    /**
     * Does nothing yet; callers run it once per sub-account with no effect.
     */
    public void sendSMS(String sendCompany, String receiveCompany, ElsSubAccountDTO account) {
    }

    @Override
    public void saveImportData(List<SupplierMasterData> datas) {
        if (datas != null && datas.size() > 0) {
            String tenant = TenantContext.getTenant();
            LoginUserDTO loginUser = SysUtil.getLoginUser();
            String token = null;
            // The token is read while the request thread is still available, because the queue
            // consumer runs without one. Without a current request the exception is ignored and
            // the token stays null.
            try {
                token = SpringContextUtils.getHttpServletRequest().getHeader("X-Access-Token");
            } catch (Exception e) {

            }
            importSupplierMasterData(datas, tenant, loginUser, token);
        }
    }

    public void importSupplierMasterData(List<SupplierMasterData> datas, String tenant, LoginUserDTO loginUser, String token) {
        // Rows are saved before messages are sent so each consumer finds its row by id and can
        // delete it when the import fails. Rows are written in batches of 2000.
        saveBatch(datas, 2000);
        SupplierMasterDataImportVo importVo = null;
        for (SupplierMasterData supplierMasterData : datas) {
            importVo = new SupplierMasterDataImportVo(supplierMasterData, tenant, loginUser, token);
            String infoJson = JSON.toJSONString(importVo);
            // 通过消息队列将数据发送给消费端
            MqUtil.sendMsgByBindingName("supplierImportMsg", tenant, infoJson);
        }
    }

    /**
     * Called by the queue consumer for one imported row. A duplicate supplier or a failed account
     * creation deletes that row and throws. The row was committed in an earlier transaction, so
     * the delete is the only cleanup and has to run before the throw.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void importSupplierMasterDataAsynsDo(SupplierMasterDataImportVo importVo) {
        SupplierMasterData supplierMasterData = importVo.getSupplierMasterData();
        List<ElsEnterpriseInfoDTO> enterpriseInfos = supplierinvokeEnterpriseRpcService.selectList(supplierMasterData.getSupplierName(), supplierMasterData.getIsPerson());
        if (enterpriseInfos != null && enterpriseInfos.size() > 0) {
            // With several enterprises matching the name and person flag, only the first one is
            // used.
            SupplierMasterData data = supplierMasterDataMapper.getByAccount(supplierMasterData.getElsAccount(), enterpriseInfos.get(0).getElsAccount());
            if (data != null) {
                // Two delete methods are used across the failure paths: delById for duplicates and
                // deleteById when account creation fails.
                supplierMasterDataMapper.delById(supplierMasterData.getId());
                throw new ELSBootException("供应商导入失败：已经存在供应商【" + supplierMasterData.getSupplierName() + "】");
            }
            ElsEnterpriseInfoDTO providerInfo = enterpriseInfos.get(0);
            importSupplierMasterDataLastDo(supplierMasterData, providerInfo);
        } else {
            RegisterVO registerVO = new RegisterVO();
            registerVO.setCompanyName(supplierMasterData.getSupplierName());
            registerVO.setPhoneNumber(supplierMasterData.getPersonPhone());
            registerVO.setIsPerson(supplierMasterData.getIsPerson());
            // No enterprise matches, so an account is opened remotely first and then used as the
            // supplier.
            JSONObject result = getIpaasCreateAccount(registerVO, TenantContext.getTenant());
            if (!result.getBoolean("success")) {
                supplierMasterDataMapper.deleteById(supplierMasterData.getId());
                log.error(":::当前登录用户eslAccount:{},没有权限:{}", TenantContext.getTenant(), result.get("message"));
                throw new ELSBootException("供应商导入失败：" + (result.get("message")));
            }

            ElsEnterpriseInfoDTO providerInfo = JSON.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);
            ElsEnterpriseInfoDTO enterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(providerInfo.getElsAccount());
            // The remote call can return an account with no local enterprise record; it is
            // inserted here so later lookups by elsAccount find it.
            if (enterpriseInfo == null) {
                providerInfo.setDeleted(0);
                providerInfo.setIsPerson(supplierMasterData.getIsPerson());
                providerInfo.setPhone(supplierMasterData.getPersonPhone());
                providerInfo.setDataVersion(CommonConstant.STATUS_NO);
                supplierinvokeEnterpriseRpcService.insert(providerInfo);
            }
            // The duplicate check is done again because the new account may already be linked to
            // this purchaser.
            SupplierMasterData data = supplierMasterDataMapper.getByAccount(supplierMasterData.getElsAccount(), providerInfo.getElsAccount());
            if (data != null) {
                supplierMasterDataMapper.delById(supplierMasterData.getId());
                throw new ELSBootException("供应商导入失败：已经存在供应商【" + supplierMasterData.getSupplierName() + "】");
            }
            importSupplierMasterDataLastDo(supplierMasterData, providerInfo);
        }
    }

    /**
     * 保存外部系统传入的供应商主数据
     *
     * @param datas 供应商主数据
     * @return 新增的企业信息数量
     */
    @Override
    public Integer saveDataFromExternalSystem(List<SupplierMasterDataVO> datas) {
        String elsAccount = TenantContext.getTenant();
        if (CollectionUtils.isEmpty(datas)) {
            return 0;
        }
        String isIpaasQualifications;
        Result<?> checkResult = checkIpaasQualifications("get-enterprise-info", TenantContext.getTenant());
        List<IpaasQualificationsDTO> IpaasQualificationsDTOs = null;
        if (!CommonConstant.SC_OK_200.equals(checkResult.getCode())) {
            isIpaasQualifications = "0";
        } else {
            isIpaasQualifications = "1";
            IpaasQualificationsDTOs = (List<IpaasQualificationsDTO>) checkResult.getResult();
        }
        // 获取当前存在的企业信息
        List<ElsEnterpriseInfoDTO> dbEnterpriseInfoList = enterpriseInfoRpcService.getElsEnterpriseInfoDTOs(SysUtil.copyProperties(datas, SupplierMasterDataDTO.class));

        List<SupplierMasterData> dbMasterList = new ArrayList<>();
        if (CollUtil.isNotEmpty(dbEnterpriseInfoList)) {

            List<String> supplierAccountList = dbEnterpriseInfoList.stream().map(BaseDTO::getElsAccount).collect(Collectors.toList());

            dbMasterList = this.supplierMasterDataMapper.selectList(new LambdaQueryWrapper<SupplierMasterData>()
                    .eq(SupplierMasterData::getElsAccount, elsAccount)
                    .in(SupplierMasterData::getToElsAccount, supplierAccountList));

        }

        int count = 0;
        for (SupplierMasterDataVO supplierMasterData : datas) {
            ElsEnterpriseInfoDTO elsEnterpriseInfo = null;
            EnterpriseInfoVo enterpriseInfoVo = new EnterpriseInfoVo();
            List<ElsEnterpriseInfoDTO> enterpriseInfos = dbEnterpriseInfoList.stream().filter(i -> (!"1".equals(supplierMasterData.getIsPerson()) || supplierMasterData.getPhoneNumber().equals(i.getPhoneNumber())) && i.getName().equals(supplierMasterData.getSupplierName())).collect(Collectors.toList());
            enterpriseInfoVo.setIsIpaasQualifications(isIpaasQualifications);
            if (!CollectionUtils.isEmpty(enterpriseInfos)) {
                supplierMasterData.setToElsAccount(enterpriseInfos.get(0).getElsAccount());
                supplierMasterData.setName(enterpriseInfos.get(0).getName());
                if (CollUtil.isNotEmpty(dbMasterList)) {
                    List<SupplierMasterData> collect = dbMasterList.stream().filter(i -> i.getToElsAccount().equals(enterpriseInfos.get(0).getElsAccount())).collect(Collectors.toList());
                    if (CollUtil.isEmpty(collect)) {
                        elsEnterpriseInfo = enterpriseInfos.get(0);
                    }
                    if (CollectionUtils.isNotEmpty(IpaasQualificationsDTOs)) {
                        enterpriseInfoVo.setIpaasQualificationsDTO(IpaasQualificationsDTOs);
                    }
                }
            } else {
                // 调用接口创建供应商
                IpaasDTO ipaasvo = new IpaasDTO();
                ipaasvo.setCompanyName(supplierMasterData.getSupplierName());
                ipaasvo.setSourceType(SourceTypeEnum.EXTERNAL_SYATEM.getValue());
                ipaasvo.setElsAccount(TenantContext.getTenant());
                ipaasvo.setIsPerson(supplierMasterData.getIsPerson());
                ipaasvo.setPhoneNumber(supplierMasterData.getPersonPhone());
                enterpriseInfoVo = getEnterpriseInfoSendIpaas(ipaasvo);
                if (StrUtil.isNotBlank(enterpriseInfoVo.getErrorMsg())) {
                    continue;
                }
                elsEnterpriseInfo = new ElsEnterpriseInfoDTO();
                BeanUtils.copyProperties(enterpriseInfoVo, elsEnterpriseInfo);
                // 先查询后保存企业信息，保证不会出现重复
                ElsEnterpriseInfoDTO enterpriseInfo = enterpriseInfoRpcService.getByElsAccount(elsEnterpriseInfo.getElsAccount());
                supplierMasterData.setToElsAccount(elsEnterpriseInfo.getElsAccount());
                supplierMasterData.setName(elsEnterpriseInfo.getName());
                if (enterpriseInfo == null) {
                    count++;
                    elsEnterpriseInfo.setDeleted(0);
                    enterpriseInfoRpcService.insert(elsEnterpriseInfo);
                }
                SupplierMasterData data = this.supplierMasterDataMapper.getByAccount(elsAccount, elsEnterpriseInfo.getElsAccount());
                if (data != null) {
                    elsEnterpriseInfo = null;
                }
            }
            if (elsEnterpriseInfo != null) {
                RegisterVO registerVO = new RegisterVO();
                registerVO.setContactsName(supplierMasterData.getSupplierName());
                registerVO.setPhoneNumber(supplierMasterData.getPersonPhone());
                registerVO.setCompanyName(elsEnterpriseInfo.getName());
                registerVO.setSubAccount(StrUtil.isNotBlank(supplierMasterData.getPersonSubAccount()) ? supplierMasterData.getPersonSubAccount() : "1001");
                registerVO.setEmail(supplierMasterData.getPersonEmail());
                registerVO.setSourceType(SourceTypeEnum.EXTERNAL_SYATEM.getValue());
                registerVO.setPassword(SupplierPasswordUtils.getDefaultPassword(elsEnterpriseInfo.getElsAccount() + registerVO.getSubAccount()));
                // 产生供应商账户
                supplierMasterData.setToElsAccount(elsEnterpriseInfo.getElsAccount());
                supplierMasterData.setSourceType(registerVO.getSourceType());
                supplierMasterData.setStatus(SupplierFrozenStatusEnum.NORMAL.getValue());
                supplierMasterData.setPhoneNumber(supplierMasterData.getPersonPhone());
                if (StrUtil.isBlank(supplierMasterData.getSupplierStatus())) {
                    supplierMasterData.setSupplierStatus(SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue());
                }
                supplierMasterData.setNeedCoordination("1");
                this.supplierMasterDataMapper.insert(supplierMasterData);
                // 供应商引入系统关系接口
                JSONObject jsonObject = ((SrmToIPaasRpcService) SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class)).callIPaasInterface(getIpaaSRelationData(elsAccount, elsEnterpriseInfo.getElsAccount()), "enterpriseRelationship", null);
                if (!jsonObject.getBoolean("success")) {
                    log.error("调用IPaaS企业关系新增接口失败：" + jsonObject.getString("message"));
                }
                // 增加关系
                ElsEnterpriseInfoRelationDTO enterpriseInfoRelationDTO = new ElsEnterpriseInfoRelationDTO();
                BeanUtils.copyProperties(elsEnterpriseInfo, enterpriseInfoRelationDTO);
                enterpriseInfoRelationDTO.setId(null);
                enterpriseInfoRelationDTO.setElsAccount(supplierMasterData.getElsAccount());
                enterpriseInfoRelationDTO.setToElsAccount(supplierMasterData.getToElsAccount());
                enterpriseInfoRelationDTO.setDeleted(CommonConstant.DEL_FLAG_0);
                this.supplierinvokeEnterpriseRpcService.saveBatchRelation(Arrays.asList(enterpriseInfoRelationDTO));
                //产生子账户数据
                ElsSubAccountDTO subAccount = getSubAccount(elsEnterpriseInfo.getElsAccount());
                if (null == subAccount) {
                    saveSubAccountInfo(registerVO, elsEnterpriseInfo.getElsAccount(), true);
                } else {
                    // 增补操作
                    appendSalePermissionIfNotExist(elsAccount, elsEnterpriseInfo.getElsAccount());
                }
            }
        }
        return count;
    }

    private Result<?> checkIpaasQualifications(String interfaceCode, String elsAccount) {
        JSONObject param = new JSONObject();
        param.put("currentAccount", elsAccount);
        String message = "";
        JSONObject isTianyancha = ((SrmToIPaasRpcService) SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class)).callIPaasInterface(param, "interfaceQualification", ((IpaasConfigApiRpcService) SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class)).getIpaasInterfaceCode(interfaceCode));
        if (isTianyancha.getBoolean("success")) {
            log.info("isTianyancha param:{}", JSON.toJSONString(isTianyancha));
            JSONArray jsonArray = isTianyancha.getJSONObject("data").getJSONArray("result");
            List<IpaasQualificationsDTO> IpaasQualificationsDTOS = jsonArray.toJavaList(IpaasQualificationsDTO.class);
            return Result.ok(IpaasQualificationsDTOS);
        } else {
            return Result.error(StrUtil.isBlank(message) ? isTianyancha.getString("message") : message);
        }
    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void importSupplierMasterDataLastDo(SupplierMasterData supplierMasterData, ElsEnterpriseInfoDTO supplierEnterpriseInfo) {
        if (supplierMasterData != null) {
            SupplierMasterData data = this.getById(supplierMasterData.getId());
            if (data != null) {
                supplierMasterData.setDataVersion(data.getDataVersion());
            }
        }
        RegisterVO registerVO = new RegisterVO();
        registerVO.setContactsName(StrUtil.isNotBlank(supplierMasterData.getPersonName()) ? supplierMasterData.getPersonName() : supplierMasterData.getSupplierName());
        registerVO.setCompanyName(supplierEnterpriseInfo.getName());
        registerVO.setPhoneNumber(StrUtil.isNotBlank(supplierMasterData.getPersonPhone()) ? supplierMasterData.getPersonPhone() : supplierEnterpriseInfo.getPhone());
        if (StrUtil.isBlank(supplierMasterData.getPersonPhone()) && StrUtil.isBlank(supplierEnterpriseInfo.getPhone())) {
            JSONObject result = getIpaasCreateAccount(registerVO, TenantContext.getTenant());
            if (result.getBoolean("success")) {
                ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = JSON.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);
                if (elsEnterpriseInfoDTO != null && StrUtil.isNotBlank(elsEnterpriseInfoDTO.getPhone())) {
                    supplierMasterData.setPersonPhone(elsEnterpriseInfoDTO.getPhone());
                }
            }
        }
        registerVO.setPhoneNumber(StrUtil.isNotBlank(supplierMasterData.getPersonPhone()) ? supplierMasterData.getPersonPhone() : supplierEnterpriseInfo.getPhone());
        registerVO.setSubAccount("1001");
        registerVO.setEmail(supplierMasterData.getPersonEmail());
        registerVO.setSourceType(SourceTypeEnum.BATCH_IMPORT.getValue());
        // 部署为云上，或者采购方为100000账号时，生成密码
        String deployWay = SysUtil.getDeployWay();
        if ("cloud".equals(deployWay) || "100000".equals(SysUtil.getPurchaseAccount())) {
            supplierMasterData.setPersonPassword(SupplierPasswordUtils.generatePwd(supplierMasterData.getElsAccount()));
        }
        log.info("importSupplierMasterDataLastDo-deployWay:" + deployWay);
        registerVO.setPassword(StrUtil.isNotBlank(supplierMasterData.getPersonPassword()) ? supplierMasterData.getPersonPassword() : SupplierPasswordUtils.getDefaultPassword(supplierEnterpriseInfo.getElsAccount() + registerVO.getSubAccount()));
        // 产生供应商账户
        supplierMasterData.setToElsAccount(supplierEnterpriseInfo.getElsAccount());
        supplierMasterData.setSourceType(registerVO.getSourceType());
        supplierMasterData.setStatus(SupplierFrozenStatusEnum.NORMAL.getValue());
        if (StrUtil.isBlank(supplierMasterData.getSupplierStatus())) {
            supplierMasterData.setSupplierStatus(SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue());
        }
        supplierMasterData.setNeedCoordination(StrUtil.isNotBlank(supplierMasterData.getNeedCoordination()) ? supplierMasterData.getNeedCoordination() : "1");
        // 是否需要审核
        supplierMasterData.setNeedAudit(StrUtil.isNotBlank(supplierMasterData.getNeedAudit()) ? supplierMasterData.getNeedAudit() : "1");
        if (StrUtil.isNotBlank(supplierMasterData.getNeedAudit()) && "0".equals(supplierMasterData.getNeedAudit())) {
            supplierMasterData.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        } else if (StrUtil.isNotBlank(supplierMasterData.getNeedAudit()) && "1".equals(supplierMasterData.getNeedAudit())) {
            supplierMasterData.setAuditStatus(StrUtil.isNotBlank(supplierMasterData.getAuditStatus()) ? supplierMasterData.getAuditStatus() : AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            supplierMasterData.setAuditStatus(StrUtil.isNotBlank(supplierMasterData.getAuditStatus()) ? supplierMasterData.getAuditStatus() : AuditStatusEnum.AUDIT_NEW.getValue());
        }
        this.supplierMasterDataMapper.updateById(supplierMasterData);
        // 供应商引入系统关系接口
        ((SrmToIPaasRpcService) SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class)).callIPaasInterface(getIpaaSRelationData(supplierMasterData.getElsAccount(), supplierEnterpriseInfo.getElsAccount()), "valueAddedApplication", null);
        // 产生子账户
        QueryWrapper<ElsSubAccountDTO> wrapper = new QueryWrapper<>();
        wrapper.eq("els_account", supplierEnterpriseInfo.getElsAccount());
        List<ElsSubAccountDTO> subAccounts = supplierInvokeAccountRpcService.getAllByAccount(supplierEnterpriseInfo.getElsAccount());
        if (subAccounts == null || subAccounts.size() < 1) {
            // 保存子账号信息
            saveSubAccountInfoRpcNew(registerVO, supplierEnterpriseInfo.getElsAccount());
            // 保存供应商联系人信息
            saveSupplierContactsInfo(registerVO, supplierMasterData);
        } else {
            // 添加销售权限
            appendSalePermissionIfNotExist(supplierMasterData.getElsAccount(), supplierEnterpriseInfo.getElsAccount());
            // 保存供应商联系人信息
            saveSupplierContactsInfoBatch(subAccounts, supplierMasterData);
        }
        // 保存关系
        ElsEnterpriseInfoRelationDTO enterpriseInfoRelationDTO = new ElsEnterpriseInfoRelationDTO();
        BeanUtils.copyProperties(supplierEnterpriseInfo, enterpriseInfoRelationDTO);
        enterpriseInfoRelationDTO.setId(null);
        enterpriseInfoRelationDTO.setElsAccount(supplierMasterData.getElsAccount());
        enterpriseInfoRelationDTO.setToElsAccount(supplierMasterData.getToElsAccount());
        enterpriseInfoRelationDTO.setDeleted(CommonConstant.DEL_FLAG_0);
        this.supplierinvokeEnterpriseRpcService.saveBatchRelation(Arrays.asList(enterpriseInfoRelationDTO));
        // 子账号为新建时发送账号密码消息
        if (subAccounts == null || subAccounts.size() < 1) {
            Map sendMsgInfo = new HashMap();
            sendMsgInfo.put("contactsName", registerVO.getContactsName());
            ElsEnterpriseInfoDTO purchaseEnterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(supplierMasterData.getElsAccount());
            sendMsgInfo.put("purchaseName", purchaseEnterpriseInfo == null ? "" : purchaseEnterpriseInfo.getName());
            sendMsgInfo.put("supplierName", supplierEnterpriseInfo.getName());
            sendMsgInfo.put("elsAccount", supplierMasterData.getToElsAccount());
            sendMsgInfo.put("subAccount", registerVO.getSubAccount());
            sendMsgInfo.put("password", registerVO.getPassword());
            sendMsgInfo.put("loginUrl", address + "/user/login");
            String idStr = IdWorker.getIdStr();
            JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(sendMsgInfo));
            redisUtil.set("sys:message:" + idStr, jsonObject, 60 * 60 * 48);
            sendMessageOther(supplierMasterData.getElsAccount(), "supplierMasterData", "supplierImportRegister", idStr, "registerBusDataServiceImpl", Arrays.asList(supplierMasterData.getToElsAccount() + "_" + registerVO.getSubAccount()), "1");
        }
    }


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

    @Override
    public Map<String, List<String>> selectWithoutElsAccountToMapSupplierMasterData(List<String> elsAccount) {
        // Lookups go in batches of at most 999 accounts so each IN list stays under the common
        // 1000-item database limit; 2500 accounts become three queries of 999, 999 and 502.
        List<List<String>> partitionList = Lists.partition(elsAccount, 999); // 每999个为一组
        List<com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO> list = Lists.newArrayList();
        for (List<String> l : partitionList) {
            List<com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO> temList = baseMapper.selectWithoutElsAccountToMapSupplierMasterData(l);
            list.addAll(temList);
        }
        // The TreeSet is keyed on toElsAccount alone, so it keeps the first row per supplier
        // account across all buyers; a supplier linked to two elsAccounts is listed under only one
        // of them. The result is also sorted by toElsAccount before grouping.
        List<com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO> distinctList = list.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO::getToElsAccount))), ArrayList::new));
        return distinctList.stream().collect(Collectors.groupingBy(com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO::getElsAccount, Collectors.mapping(com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO::getToElsAccount, Collectors.toList())));
    }

    @Override
    public Map<String, Set<String>> selectWithoutElsAccountToLoadAllPurchaseBySale(List<String> toElsAccountList) {
        // Same 999-per-batch split as above, so the IN clause stays below the usual 1000-item
        // database limit.
        List<List<String>> partitionList = Lists.partition(toElsAccountList, 999); // 每999个为一组
        List<SupplierMasterData> list = Lists.newArrayList();
        for (List<String> l : partitionList) {
            List<SupplierMasterData> temList = baseMapper.selectWithoutElsAccountToLoadAllPurchaseBySale(l);
            list.addAll(temList);
        }
        // Groups buyers by supplier account into a set, so repeated rows for the same pair
        // collapse to one entry.
        return list.stream().collect(Collectors.groupingBy(SupplierMasterData::getToElsAccount, Collectors.mapping(ParentEntity::getElsAccount, Collectors.toSet())));
    }

    @Override
    public SupplierPortraitInfoVO getSupplierPortraitInfo(String toElsAccount) {
        SupplierPortraitCountDTO supplierPortraitCount = supplierinvokeBaseRpcService.getSupplierPortraitCount(toElsAccount);
        SupplyExtendVO extendVO = new SupplyExtendVO();
        // The current tenant is the buyer side; every lookup below pairs it with the supplier
        // account.
        String elsAccount = TenantContext.getTenant();
        SupplierMasterData masterData = getByAccount(elsAccount, toElsAccount);
        if(masterData != null){
            extendVO.setOrgInfos(supplierOrgInfoService.selectByMainId(masterData.getId()));
            if(StrUtil.isNotBlank(masterData.getAccessCategory())){
                // Access categories are stored as a single semicolon-joined string and are
                // returned as an array.
                extendVO.setAccessCategroy(masterData.getAccessCategory().split(";"));
            }
        }
        ElsEnterpriseInfoDTO elsEnterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(toElsAccount);
        // 客户&供应商工商信息
        ElsEnterpriseInfoRelationDTO elsEnterpriseInfoRelationDTO = supplierinvokeEnterpriseRpcService.getByElsAccountAndToelsAccount(elsAccount, toElsAccount);
        if (elsEnterpriseInfoRelationDTO != null) {
            // The relation record from the buyer-supplier pair overwrites matching fields of the
            // supplier's own enterprise record, so pair-specific data takes precedence over
            // general data.
            BeanUtils.copyProperties(elsEnterpriseInfoRelationDTO,elsEnterpriseInfo);
        }else {
            // With no relation record, the enterprise info is looked up again by supplier account
            // alone.
            elsEnterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(toElsAccount);
        }
        List<PurchaseTransactionRecordsDTO> transactionRecordsList = supplierinvokeBaseRpcService.transcactionRecords(toElsAccount);
        List<PurchaseCertificatedInfo> certificatedInfo = purchaseCertificatedInfoMapper.getByAccount(elsAccount, toElsAccount);
        List<PurchasePerformanceReportItem> supplierScoreList = purchasePerformanceReportHeadService.getSupplierScore(toElsAccount);
        SupplierPortraitInfoVO vo = new SupplierPortraitInfoVO();
        // The count result is dereferenced without a null check, so the RPC must return an object
        // even when there is nothing to count.
        vo.setEnquiry(supplierPortraitCount.getEnquiry());
        vo.setEbidding(supplierPortraitCount.getEbidding());
        vo.setBidding(supplierPortraitCount.getBidding());
        vo.setExtend(extendVO);
        vo.setBaseInfo(elsEnterpriseInfo);
        vo.setTransactionRecords(transactionRecordsList);
        vo.setCertificatedInfo(certificatedInfo);
        vo.setSupplierScore(supplierScoreList);
        return vo;
    }

    /**
     * 接收ERP的供应商数据
     */
    @Override
    public void getDataByErp() {
        String elsAccount = TenantContext.getTenant();
        // One ERP call is made per configured company entry for this tenant; if no entries are
        // configured, nothing is fetched.
        List<CompanyInterfaceConfigItemDTO> configItemList = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getConfig(elsAccount, "getSupplierMainData");
        for(CompanyInterfaceConfigItemDTO item : configItemList) {
            JSONObject param = new JSONObject();
            param.put("bus_account", elsAccount);
            param.put("srm_interface_code", item.getSrmInterfaceCode());
            JSONObject paramCustom = new JSONObject();
            paramCustom.put("srm_org_code", item.getCompanyCode());
            paramCustom.put("bus_account", elsAccount);
            interfaceUtil.callInterface(elsAccount, item.getCompanyCode(), param, paramCustom);
        }
    }

    /**
     * 推送供应商数据到ERP
     *
     * @param ids
     */
    @Override
    public void pushDataToErp(String ids) {
        // Ids are separated by commas; each one is loaded and pushed on its own, so a failure on
        // one id stops the ids after it.
        List<String> idList = Arrays.asList(ids.split(","));
        for (String id : idList) {
            // State 0 is passed for every id pushed from this entry point.
            updateDataToErp(getDataById(id), 0);
        }
    }

    /**
     * 推送合格供应商数据到ERP
     *
     * @param supplierMasterDataVO
     * @param state
     */
    @Override
    public void updateDataToErp(SupplierMasterDataVO supplierMasterDataVO, int state) {
        String elsAccount = TenantContext.getTenant();
        // Only suppliers in qualified status are pushed; any other status returns silently,
        // without an error.
        if (!SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue().equals(supplierMasterDataVO.getSupplierStatus())) {
            return;
        }
        // Each company configured for "pushSupplierData" receives its own call, with the company
        // code sent as srm_org_code.
        List<CompanyInterfaceConfigItemDTO> configItemList = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getConfig(elsAccount, "pushSupplierData");
        for(CompanyInterfaceConfigItemDTO item : configItemList) {
            JSONObject param = new JSONObject();
            param.put("bus_account", elsAccount);
            param.put("srm_interface_code", item.getSrmInterfaceCode());
            JSONObject paramCustom = new JSONObject();
            paramCustom.put("srm_org_code", item.getCompanyCode());
            paramCustom.put("supplierMasterDataVO", supplierMasterDataVO);
            paramCustom.put("state", state);
            interfaceUtil.callInterface(elsAccount, item.getCompanyCode(), param, paramCustom);
        }
    }

    @Override
    public List<String> geSupplierNameListByElsAccount(String elsAccount) {
        return supplierMasterDataMapper.geSupplierNameListByElsAccount(elsAccount);
    }

    @Override
    public void exportDetailData(String headIds, String tabs, HttpServletResponse response) {
        //获取选中单据id
        String[] headIdArray = headIds.split(",");
        List<SupplierMasterDataVO> dataList = new ArrayList<>();
        //查询要导出的数据
        for (int i = 0; i < headIdArray.length; i++) {
            SupplierMasterDataVO headData = getDataById(headIdArray[i]);
            dataList.add(headData);
        }
        // 获取输出流
        try (ServletOutputStream out = response.getOutputStream()) {
            // 获取工作簿
            ExcelWriter excelWriter = getExcelWriter(response, out);
            // 处理并导出数据
            processExportData(tabs, dataList, excelWriter);
            // 完成工作簿的创建
            excelWriter.finish();
        } catch (IOException e) {
            log.error("IO异常:", e); // 使用日志记录器记录异常
        }
    }

    /**
     * Response headers have to be set before the workbook writes any bytes to the output stream.
     */
    private ExcelWriter getExcelWriter(HttpServletResponse response, ServletOutputStream out) {
        // 设置响应头
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet;charset=utf-8");
        // The UTF-8 bytes of the file name are re-read as ISO-8859-1 so that the Chinese name
        // survives the Latin-1-only header encoding.
        response.setHeader("Content-Disposition", "attachment;" + "fileName=" + new String("供应商主数据详情.xlsx"
                                                                                                   .getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1)
        );
        // 通用动态字段单元格样式设置
        WriteCellStyle contentWriteCellStyle = new WriteCellStyle();
        // 垂直居中
        contentWriteCellStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        contentWriteCellStyle.setHorizontalAlignment(HorizontalAlignment.CENTER);
        // 设置边框样式
        contentWriteCellStyle.setBorderLeft(BorderStyle.THIN);
        contentWriteCellStyle.setBorderTop(BorderStyle.THIN);
        contentWriteCellStyle.setBorderRight(BorderStyle.THIN);
        contentWriteCellStyle.setBorderBottom(BorderStyle.THIN);
        // 自动换行
        contentWriteCellStyle.setWrapped(true);
        WriteFont contentWriteFont = new WriteFont();
        contentWriteFont.setFontHeightInPoints((short) 12);
        contentWriteCellStyle.setWriteFont(contentWriteFont);
        // 表头样式
        WriteCellStyle headWriteCellStyle = new WriteCellStyle();
        WriteFont headWriteFont = new WriteFont();
        headWriteFont.setFontHeightInPoints((short) 12);
        headWriteCellStyle.setWriteFont(headWriteFont);
        // 注册表头和内容样式策略，创建excel的构建器
        return EasyExcel.write(out).registerWriteHandler(new HorizontalCellStyleStrategy(headWriteCellStyle, contentWriteCellStyle)).build();
    }

    private void processExportData(String tabs, List<SupplierMasterDataVO> dataList, ExcelWriter excelWriter) {
        String[] tabArray;
        // With no tabs chosen, all seven known sheets are exported in this fixed order.
        if (StrUtil.isBlank(tabs)) {
            tabArray = new String[]{"enterpriseForm", "expandForm", "supplierContactsInfoList", "supplierAddressInfoList", "supplierBankInfoList", "supplierOrgInfoList", "supplierCertificatedInfoList"};
        } else {
            tabArray = tabs.split(",");
        }
        // The sheet number is the tab's position in the request plus one, so the order of sheets
        // follows the order of the tabs. Unknown tab names are skipped but still use up a sheet
        // number.
        for (int i = 0; i < tabArray.length; i++) {
            if ("enterpriseForm".equals(tabArray[i])) {
                processEnterpriseForm(i + 1, dataList, excelWriter);
            }
            if ("expandForm".equals(tabArray[i])) {
                processExpandForm(i + 1, dataList, excelWriter);
            }
            if ("supplierContactsInfoList".equals(tabArray[i])) {
                processSupplierContactsInfoList(i + 1, dataList, excelWriter);
            }
            if ("supplierAddressInfoList".equals(tabArray[i])) {
                processSupplierAddressInfoList(i + 1, dataList, excelWriter);
            }
            if ("supplierBankInfoList".equals(tabArray[i])) {
                processSupplierBankInfoList(i + 1, dataList, excelWriter);
            }
            if ("supplierOrgInfoList".equals(tabArray[i])) {
                processSupplierOrgInfoList(i + 1, dataList, excelWriter);
            }
            if ("supplierCertificatedInfoList".equals(tabArray[i])) {
                processSupplierCertificatedInfoList(i + 1, dataList, excelWriter);
            }
        }
    }

    private void processSupplierCertificatedInfoList(int sheetNo, List<SupplierMasterDataVO> dataList, ExcelWriter excelWriter) {
        List<PurchaseCertificatedExcelVo> exportDataList = new ArrayList<>();
        for (SupplierMasterDataVO data : dataList) {
            List<PurchaseCertificatedInfo> certificatedInfoList = data.getSupplierCertificatedInfoList();
            if (certificatedInfoList != null && certificatedInfoList.size() > 0) {
                for (PurchaseCertificatedInfo auditInfo : certificatedInfoList) {
                    PurchaseCertificatedExcelVo vo = new PurchaseCertificatedExcelVo();
                    // Properties are copied by matching names first; the translated fields below
                    // then overwrite their codes.
                    BeanUtils.copyProperties(auditInfo, vo);
                    Result<?> result = new Result<>();
                    result = Result.ok(auditInfo);
                    // Dictionary codes are translated into display text; the *_dictText keys
                    // replace the raw codes copied in just above.
                    JSONObject parseVo = SpringContextUtils.getBean(DictTranslateService.class).parseJson(auditInfo, new DictTranslateAspectParam());
                    vo.setFail(parseVo.getString("fail_dictText"));
                    vo.setSendStatus(parseVo.getString("sendStatus_dictText"));
                    exportDataList.add(vo);
                }
            }
        }
        // 资质认证
        WriteSheet sheet = EasyExcel.writerSheet(sheetNo, "资质认证").head(PurchaseCertificatedExcelVo.class).needHead(true).build();
        excelWriter.write(exportDataList, sheet);
    }

    private void processSupplierOrgInfoList(int sheetNo, List<SupplierMasterDataVO> dataList, ExcelWriter excelWriter) {
        List<SupplierOrgExcelVo> exportDataList = new ArrayList<>();
        for (SupplierMasterDataVO data : dataList) {
            List<SupplierOrgInfo> orgInfoList = data.getSupplierOrgInfoList();
            if (orgInfoList != null && orgInfoList.size() > 0) {
                for (SupplierOrgInfo auditInfo : orgInfoList) {
                    SupplierOrgExcelVo vo = new SupplierOrgExcelVo();
                    BeanUtils.copyProperties(auditInfo, vo);
                    Result<?> result = new Result<>();
                    result = Result.ok(auditInfo);
                    JSONObject parseVo = SpringContextUtils.getBean(DictTranslateService.class).parseJson(auditInfo, new DictTranslateAspectParam());
                    // Every coded organisation field is replaced with its dictionary text; a code
                    // that cannot be translated becomes null.
                    vo.setOrgCode(parseVo.getString("orgCode_dictText"));
                    vo.setPayConditionCode(parseVo.getString("payConditionCode_dictText"));
                    vo.setPaymentMethod(parseVo.getString("paymentMethod_dictText"));
                    vo.setFrozenFlag(parseVo.getString("frozenFlag_dictText"));
                    vo.setProcurementSection(parseVo.getString("procurementSection_dictText"));
                    vo.setCurrency(parseVo.getString("currency_dictText"));
                    vo.setCompanyCode(parseVo.getString("companyCode_dictText"));
                    vo.setAccessed(parseVo.getString("accessed_dictText"));
                    exportDataList.add(vo);
                }
            }
        }
        // 组织信息
        WriteSheet sheet = EasyExcel.writerSheet(sheetNo, "组织信息").head(SupplierOrgExcelVo.class).needHead(true).build();
        excelWriter.write(exportDataList, sheet);
    }

    private void processSupplierBankInfoList(int sheetNo, List<SupplierMasterDataVO> dataList, ExcelWriter excelWriter) {
        List<SupplierBankExcelVo> exportDataList = new ArrayList<>();
        for (SupplierMasterDataVO data : dataList) {
            List<SupplierBankInfo> bankInfoList = data.getSupplierBankInfoList();
            if (bankInfoList != null && bankInfoList.size() > 0) {
                for (SupplierBankInfo auditInfo : bankInfoList) {
                    SupplierBankExcelVo vo = new SupplierBankExcelVo();
                    BeanUtils.copyProperties(auditInfo, vo);
                    JSONObject parseVo = SpringContextUtils.getBean(DictTranslateService.class).parseJson(auditInfo, new DictTranslateAspectParam());
                    // Only the company code is translated for bank rows; every other field keeps
                    // its copied value.
                    vo.setCompanyCode(parseVo.getString("companyCode_dictText"));
                    exportDataList.add(vo);
                }
            }
        }
        // 银行信息
        WriteSheet sheet = EasyExcel.writerSheet(sheetNo, "银行信息").head(SupplierBankExcelVo.class).needHead(true).build();
        excelWriter.write(exportDataList, sheet);
    }

    private void processSupplierAddressInfoList(int sheetNo, List<SupplierMasterDataVO> dataList, ExcelWriter excelWriter) {
        List<SupplierAddressExcelVo> exportDataList = new ArrayList<>();
        for (SupplierMasterDataVO data : dataList) {
            List<SupplierAddressInfo> addressInfoList = data.getSupplierAddressInfoList();
            if (addressInfoList != null && addressInfoList.size() > 0) {
                for (SupplierAddressInfo auditInfo : addressInfoList) {
                    SupplierAddressExcelVo vo = new SupplierAddressExcelVo();
                    BeanUtils.copyProperties(auditInfo, vo);
                    Result<?> result = new Result<>();
                    result = Result.ok(auditInfo);
                    JSONObject parseVo = SpringContextUtils.getBean(DictTranslateService.class).parseJson(auditInfo, new DictTranslateAspectParam());
                    // Only the company code is translated for address rows.
                    vo.setCompanyCode(parseVo.getString("companyCode_dictText"));
                    exportDataList.add(vo);
                }
            }
        }
        // 地址信息
        WriteSheet sheet = EasyExcel.writerSheet(sheetNo, "地址信息").head(SupplierAddressExcelVo.class).needHead(true).build();
        excelWriter.write(exportDataList, sheet);
    }

	/**
	 * Writes one row per supplier into the given sheet. The type and microEnt columns show
	 * dictionary text in place of the raw codes.
	 */
	private void processEnterpriseForm(int sheetNo, List<SupplierMasterDataVO> dataList, ExcelWriter excelWriter) {
		List<ElsEnterpriseInfoExcelVo> exportDataList = new ArrayList<>();
		for (SupplierMasterDataVO data : dataList) {
			ElsEnterpriseInfoExcelVo vo = new ElsEnterpriseInfoExcelVo();
			BeanUtils.copyProperties(data, vo);
			Result<?> result = new Result();
			result = Result.ok(data);
			// The translated JSON exposes each dictionary field under the key name plus
			// "_dictText". A missing key leaves that column null.
			JSONObject parseVo = SpringContextUtils.getBean(DictTranslateService.class).parseJson(data, new DictTranslateAspectParam());
			vo.setType(parseVo.getString("type_dictText"));
			vo.setMicroEnt(parseVo.getString("microEnt_dictText"));
			exportDataList.add(vo);
		}
		WriteSheet sheet = EasyExcel.writerSheet(sheetNo, "\u4f01\u4e1a\u57fa\u672c\u4fe1\u606f").head(ElsEnterpriseInfoExcelVo.class).needHead(Boolean.valueOf(true)).build();
		excelWriter.write(exportDataList, sheet);
	}

	/**
	 * Writes one extension row per supplier. Each VO is first copied into SupplierMasterData
	 * because dictionary translation runs on the entity's fields.
	 */
	private void processExpandForm(int sheetNo, List<SupplierMasterDataVO> dataList, ExcelWriter excelWriter) {
		List<SupplierMasterExtendExcelVo> exportDataList = new ArrayList<>();
		for (SupplierMasterDataVO data : dataList) {
			SupplierMasterData masterData = new SupplierMasterData();
			BeanUtils.copyProperties(data, masterData);
			SupplierMasterExtendExcelVo vo = new SupplierMasterExtendExcelVo();
			BeanUtils.copyProperties(data, vo);
			Result<?> result = new Result();
			result = Result.ok(masterData);
			JSONObject parseVo = SpringContextUtils.getBean(DictTranslateService.class).parseJson(masterData, new DictTranslateAspectParam());
			vo.setSupplierStatus(parseVo.getString("supplierStatus_dictText"));
			vo.setSourceType(parseVo.getString("sourceType_dictText"));
			vo.setPerformanceLevel(parseVo.getString("performanceLevel_dictText"));
			vo.setCurrency(parseVo.getString("currency_dictText"));
			vo.setAccountGroup(parseVo.getString("accountGroup_dictText"));
			vo.setFrozenFunction(parseVo.getString("frozenFunction_dictText"));
			vo.setClient(parseVo.getString("client_dictText"));
			vo.setStatus(parseVo.getString("status_dictText"));
			vo.setSupplierClassify(parseVo.getString("supplierClassify_dictText"));
			vo.setLocalCurrency(parseVo.getString("localCurrency_dictText"));
			vo.setNeedCoordination(parseVo.getString("needCoordination_dictText"));
			exportDataList.add(vo);
		}
		WriteSheet sheet = EasyExcel.writerSheet(sheetNo, "\u62d3\u5c55\u4fe1\u606f").head(SupplierMasterExtendExcelVo.class)
				.needHead(Boolean.valueOf(true)).build();
		excelWriter.write(exportDataList, sheet);
	}

	/**
	 * Contacts of all suppliers are flattened into one sheet, and suppliers with a null or empty
	 * contact list add no rows. The sheet is still written with its header when no contact exists.
	 */
	private void processSupplierContactsInfoList(int sheetNo, List<SupplierMasterDataVO> dataList, ExcelWriter excelWriter) {
		List<SupplierContactsExcelVo> exportDataList = new ArrayList<>();
		for (SupplierMasterDataVO data : dataList) {
			List<SupplierContactsInfo> contactsInfoList = data.getSupplierContactsInfoList();
			if (contactsInfoList != null && contactsInfoList.size() > 0) {
				for (SupplierContactsInfo contactsInfo : contactsInfoList) {
					SupplierContactsExcelVo vo = new SupplierContactsExcelVo();
					BeanUtils.copyProperties(contactsInfo, vo);
					Result<?> result = new Result();
					result = Result.ok(contactsInfo);
					JSONObject parseVo = SpringContextUtils.getBean(DictTranslateService.class).parseJson(contactsInfo, new DictTranslateAspectParam());
					vo.setFunctionName(parseVo.getString("functionName_dictText"));
					exportDataList.add(vo);
				}
			}
		}
		// The sheet number comes from the caller, so the three sheet writers need distinct numbers
		// to land on separate sheets.
		WriteSheet sheet = EasyExcel.writerSheet(sheetNo, "\u8054\u7cfb\u4eba\u4fe1\u606f").head(SupplierContactsExcelVo.class).needHead(Boolean.valueOf(true)).build();
		excelWriter.write(exportDataList, sheet);
	}

	@Override
	public IPage<SupplierMasterDataVO> convertToSupplierMasterDataVO(IPage<SupplierMasterData> pageList, String functionName) {
		// The page metadata is copied field by field and only the records are rebuilt. The total
		// and page counts therefore describe the query result, not the converted list.
		IPage<SupplierMasterDataVO> result = new Page<SupplierMasterDataVO>();

		result.setTotal(pageList.getTotal());
		result.setSize(pageList.getSize());
		result.setPages(pageList.getPages());
		result.setCurrent(pageList.getCurrent());

		List<SupplierMasterData> masterDataList = pageList.getRecords();
		List<ElsEnterpriseInfoDTO> enterpriseInfoDTOList = new ArrayList<>();
		// 先检查有没有关联到主数据里的直接拿
		List<String> toElsAccountList = new ArrayList<>();
		List<String> supplierMasterDataIdList = new ArrayList<>();
		List<String> enterpriseInfoRecordIdList = new ArrayList<>();
		for (SupplierMasterData supplierMasterData : masterDataList) {
			String enterpriseInfoRecordId = supplierMasterData.getEnterpriseInfoRecordId();
			supplierMasterDataIdList.add(supplierMasterData.getId());
			// A row with a non-blank enterpriseInfoRecordId is resolved only from its record. The
			// continue keeps its toElsAccount out of the account query, so each row feeds exactly
			// one of the two lookups.
			if (StrUtil.isNotBlank(enterpriseInfoRecordId)) {
				enterpriseInfoRecordIdList.add(enterpriseInfoRecordId);
				continue;
			}
			toElsAccountList.add(supplierMasterData.getToElsAccount());
		}
		if (CollectionUtil.isNotEmpty(enterpriseInfoRecordIdList)) {
			List<ElsEnterpriseInfoRecordDTO> enterpriseInfoRecordDTOList = supplierinvokeEnterpriseRpcService.getEnterpriseInfoRecordByIdList(enterpriseInfoRecordIdList);
			for (ElsEnterpriseInfoRecordDTO enterpriseInfoRecordDTO : enterpriseInfoRecordDTOList) {
				ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = new ElsEnterpriseInfoDTO();
				Object enterpriseInfoRecordDTOInfo = enterpriseInfoRecordDTO.getInfo();
				// The record's info must render through toString as JSON text that fits
				// EnterpriseInfoAndRecordVo. A null info fails here with a NullPointerException.
				EnterpriseInfoAndRecordVo infoAndRecordVo = JSONObject.parseObject(enterpriseInfoRecordDTOInfo.toString(), EnterpriseInfoAndRecordVo.class);
				BeanUtils.copyProperties(infoAndRecordVo, elsEnterpriseInfoDTO);
				enterpriseInfoDTOList.add(elsEnterpriseInfoDTO);
			}
		}

		if (CollectionUtil.isNotEmpty(toElsAccountList)) {
			List<ElsEnterpriseInfoDTO> elsEnterpriseInfoDTOList = supplierinvokeEnterpriseRpcService.queryByElsAccountList(toElsAccountList);
			enterpriseInfoDTOList.addAll(elsEnterpriseInfoDTOList);
		}
		Map<String, List<SupplierContactsInfo>> supplierContactsInfoListMap = new LinkedHashMap<>();
		// 获取职能对应的人
		if (CollectionUtil.isNotEmpty(supplierMasterDataIdList)) {
			List<SupplierContactsInfo> supplierContactsInfoList = supplierContactsInfoService.selectByMainIds(supplierMasterDataIdList);
			// Contacts are grouped by headId, which holds the master data id. A contact with a
			// null headId makes groupingBy throw a NullPointerException.
			supplierContactsInfoListMap = supplierContactsInfoList.stream().collect(Collectors.groupingBy(SupplierContactsInfo::getHeadId));
		}
		List<SupplierMasterDataVO> masterDataVOList = new ArrayList<>();
		// Rows from the record lookup and the account lookup go into one list, and toMap throws
		// IllegalStateException if two DTOs share an elsAccount. Each elsAccount must therefore
		// come back at most once across both sources.
		Map<String, ElsEnterpriseInfoDTO> enterpriseInfoDTOMap = enterpriseInfoDTOList.stream().collect(Collectors.toMap(BaseDTO::getElsAccount, Function.identity()));
		for (SupplierMasterData supplierMasterData : masterDataList) {
			SupplierMasterDataVO supplierMasterDataVO = new SupplierMasterDataVO();
			// The match is by toElsAccount even for rows resolved through enterpriseInfoRecordId,
			// so a record only fills a row when the elsAccount in its parsed info equals that
			// row's toElsAccount. When nothing matches, legalPersonName and phoneNumber stay as
			// BeanUtils copied them.
			ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = enterpriseInfoDTOMap.get(supplierMasterData.getToElsAccount());
			BeanUtils.copyProperties(supplierMasterData, supplierMasterDataVO);
			if (elsEnterpriseInfoDTO != null) {
				supplierMasterDataVO.setLegalPersonName(elsEnterpriseInfoDTO.getLegalPersonName());
				supplierMasterDataVO.setPhoneNumber(elsEnterpriseInfoDTO.getPhoneNumber());
			}
			// 获取关联的联系人功能人信息
			List<SupplierContactsInfo> supplierContactsInfoList = supplierContactsInfoListMap.get(supplierMasterData.getId());
			if (CollectionUtil.isNotEmpty(supplierContactsInfoList)) {
				SupplierContactsInfo contactsInfo = null;
				// functionName is dereferenced for every row that has contacts, so it must be
				// non-null whenever any row on the page has a contact.
				List<SupplierContactsInfo> contactsInfoList = supplierContactsInfoList.stream().filter(supplierContactsInfo -> functionName.equals(supplierContactsInfo.getFunctionName())).collect(Collectors.toList());
				// When no contact holds the requested function, the first contact in the loaded
				// order is used. The VO is filled whenever the supplier has at least one contact.
				if (CollectionUtil.isEmpty(contactsInfoList)) {
					// 没有匹配职能的联系人时取第一个联系人
					contactsInfo = supplierContactsInfoList.get(0);
				} else {
					// 有匹配职能的联系人时取其中第一个
					contactsInfo = contactsInfoList.get(0);
				}
				supplierMasterDataVO.setFunctionName(contactsInfo.getName());
				supplierMasterDataVO.setFunctionTelphone(contactsInfo.getTelphone());
			}
			masterDataVOList.add(supplierMasterDataVO);
		}
		result.setRecords(masterDataVOList);
		return result;
	}

	@Override
	public List<com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO> getSupplierMasterDataByAccountGroup(String currentElsAccount, List<String> accountGroupList) {
		LambdaQueryWrapper<SupplierMasterData> queryWrapper = new LambdaQueryWrapper<>();
		// Only suppliers owned by currentElsAccount, in one of the given account groups and not
		// deleted are returned. Suppliers in the weed-out or blacklist status are excluded.
		queryWrapper.eq(SupplierMasterData::getElsAccount, currentElsAccount);
		queryWrapper.in(SupplierMasterData::getAccountGroup, accountGroupList);
		queryWrapper.eq(SupplierMasterData::getDeleted, "0");
		queryWrapper.ne(SupplierMasterData::getSupplierStatus, SupplierStatusEnum.WEED_OUT_SUPPLIER.getValue());
		queryWrapper.ne(SupplierMasterData::getSupplierStatus, SupplierStatusEnum.BLACKLIST.getValue());

		List<SupplierMasterData> supplierMasterData = this.baseMapper.selectList(queryWrapper);

		return SysUtil.copyProperties(supplierMasterData, com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO.class);
	}

	@Override
	public void updateCommonEnterpriseInfoRelation(SupplierMasterDataVO dataVO) {
		String elsAccount = dataVO.getElsAccount();
		String toElsAccount = dataVO.getToElsAccount();
		List<SupplierContactsInfo> contactsInfoList = dataVO.getSupplierContactsInfoList();
		List<SupplierBankInfo> bankInfoList = dataVO.getSupplierBankInfoList();
		List<SupplierAddressInfo> addressInfoList = dataVO.getSupplierAddressInfoList();

		// The shared enterprise record is updated only when one exists for toElsAccount with a
		// non-blank id. Otherwise this step is skipped and the relation data below is still
		// written.
		ElsEnterpriseInfoDTO enterpriseInfoDTO = supplierinvokeEnterpriseRpcService.getByElsAccount(dataVO.getToElsAccount());
		if (Objects.nonNull(enterpriseInfoDTO) && StrUtil.isNotBlank(enterpriseInfoDTO.getId())) {
			ElsEnterpriseInfoDTO updEnterpriseInfoDTO = new ElsEnterpriseInfoDTO();
			BeanUtils.copyProperties(dataVO, updEnterpriseInfoDTO);
			updEnterpriseInfoDTO.setElsAccount(toElsAccount);
			updEnterpriseInfoDTO.setId(enterpriseInfoDTO.getId());
			// The id and dataVersion come from the stored record rather than from dataVO. This
			// makes the update target the existing row at its current version.
			updEnterpriseInfoDTO.setDataVersion(enterpriseInfoDTO.getDataVersion());
			supplierinvokeEnterpriseRpcService.updateById(updEnterpriseInfoDTO);
		}

		ElsEnterpriseInfoRelationDTO infoRelationDTO = new ElsEnterpriseInfoRelationDTO();
		BeanUtils.copyProperties(dataVO, infoRelationDTO);
		infoRelationDTO.setElsAccount(elsAccount);
		infoRelationDTO.setToElsAccount(toElsAccount);
		// The id copied over from dataVO is cleared, so the relation update does not carry the
		// master data id.
		infoRelationDTO.setId(null);
		supplierinvokeEnterpriseRpcService.updateElsEnterpriseInfoRelation(infoRelationDTO);

		// 联系人信息
		List<SupplierContactsInfoRelation> contactsInfoRelationList = new ArrayList<>();
		if (CollUtil.isNotEmpty(contactsInfoList) && contactsInfoList.size() > 0) {
			// Only contacts with a blank toElsAccount are copied into relations. Entries that
			// already carry a toElsAccount are left out.
			List<SupplierContactsInfo> contactsInfos = contactsInfoList.stream().filter(o -> StrUtil.isBlank(o.getToElsAccount())).collect(Collectors.toList());
			if (CollUtil.isNotEmpty(contactsInfos)) {
				contactsInfoRelationList = SysUtil.copyProperties(contactsInfos, SupplierContactsInfoRelation.class);
			}
		}
		// The delete runs even when the new list is empty, so an empty or fully filtered input
		// clears every existing contact relation for this account pair. Relations are keyed with
		// the accounts swapped: elsAccount holds toElsAccount and toElsAccount holds elsAccount.
		// The delete takes its arguments in that same order.
		supplierContactsInfoRelationService.deleteByElsAccountAndToELsAccount(toElsAccount, elsAccount);
		if (CollUtil.isNotEmpty(contactsInfoRelationList) && contactsInfoRelationList.size() > 0) {
			contactsInfoRelationList.forEach(o -> {
				o.setId(null);
				// An existing tagId is kept across the delete and reinsert, and a new IdWorker id
				// is assigned only when it is blank. The id is nulled so that each saved row gets
				// a fresh primary key.
				o.setTagId(StrUtil.isNotBlank(o.getTagId()) ? o.getTagId() : IdWorker.getIdStr());
				o.setElsAccount(toElsAccount);
				o.setToElsAccount(elsAccount);
				o.setDeleted(CommonConstant.DEL_FLAG_0);
			});
			// Rows are inserted in batches of at most 2000.
			supplierContactsInfoRelationService.saveBatch(contactsInfoRelationList, 2000);
		}
		// 银行信息
		List<SupplierBankInfoRelation> bankInfoRelationList = new ArrayList<>();
		if (CollUtil.isNotEmpty(bankInfoList) && bankInfoList.size() > 0) {
			// Bank rows follow the same rule as contacts: only entries with a blank toElsAccount
			// become relations.
			List<SupplierBankInfo> bankInfos = bankInfoList.stream().filter(o -> StrUtil.isBlank(o.getToElsAccount())).collect(Collectors.toList());
			if (CollUtil.isNotEmpty(bankInfos)) {
				bankInfoRelationList = SysUtil.copyProperties(bankInfos, SupplierBankInfoRelation.class);
			}
		}
		// This also runs on an empty list and wipes the existing bank relations for the swapped
		// account pair.
		supplierBankInfoRelationService.deleteByElsAccountAndToELsAccount(toElsAccount, elsAccount);
		if (CollUtil.isNotEmpty(bankInfoRelationList) && bankInfoRelationList.size() > 0) {
			bankInfoRelationList.forEach(o -> {
				o.setId(null);
				o.setTagId(StrUtil.isNotBlank(o.getTagId()) ? o.getTagId() : IdWorker.getIdStr());
				o.setElsAccount(toElsAccount);
				o.setToElsAccount(elsAccount);
				o.setDeleted(CommonConstant.DEL_FLAG_0);
			});
			supplierBankInfoRelationService.saveBatch(bankInfoRelationList, 2000);
		}

		// 地址信息
		List<SupplierAddressInfoRelation> addressInfoRelationList = new ArrayList<>();
		if (CollUtil.isNotEmpty(addressInfoList) && addressInfoList.size() > 0) {
			// Address rows follow the same rule: only entries with a blank toElsAccount become
			// relations.
			List<SupplierAddressInfo> addresss = addressInfoList.stream().filter(o -> StrUtil.isBlank(o.getToElsAccount())).collect(Collectors.toList());
			if (CollUtil.isNotEmpty(addresss)) {
				addressInfoRelationList = SysUtil.copyProperties(addresss, SupplierAddressInfoRelation.class);
			}
		}
		// This also runs on an empty list and wipes the existing address relations for the swapped
		// account pair.
		supplierAddressInfoRelationService.deleteByElsAccountAndToELsAccount(toElsAccount, elsAccount);
		if (CollUtil.isNotEmpty(addressInfoRelationList) && addressInfoRelationList.size() > 0) {
			addressInfoRelationList.forEach(o -> {
				o.setId(null);
				o.setTagId(StrUtil.isNotBlank(o.getTagId()) ? o.getTagId() : IdWorker.getIdStr());
				o.setElsAccount(toElsAccount);
				o.setToElsAccount(elsAccount);
				o.setDeleted(CommonConstant.DEL_FLAG_0);
			});
			supplierAddressInfoRelationService.saveBatch(addressInfoRelationList, 2000);
		}
	}


    /**
     * Resolves the "supplierChangeCollaborationConditions" setting for a tenant. The company-level
     * setting wins. The system-level setting stored under account "100000" is used when the
     * company setting is absent or its default value is blank. The result is "" only when neither
     * lookup yields anything; if the system setting exists, its default value is returned even
     * when that value is itself null or blank.
     */
    @Override
    public String getSupplierChangeCollaborationConditions(String elsAccount) {
        String result = "";
        ElsCompanySetDTO elsCompanySetDTO = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getElsCompanySetByElsAccountAndItemCode(elsAccount,"supplierChangeCollaborationConditions");
        if(Objects.nonNull(elsCompanySetDTO)){
            result = elsCompanySetDTO.getDefaultValue();
            // A company record with a blank default value counts the same as no record, so the
            // system default can still apply.
            if(StrUtil.isBlank(result)){
                ElsSystemSetDTO elsSystemSetDTO = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)
                        .getElsSystemSetByElsAccountAndItemCode("100000","supplierChangeCollaborationConditions");
                if(Objects.nonNull(elsSystemSetDTO)){
                    result = elsSystemSetDTO.getDefaultValue();
                }
            }
        }else{
            ElsSystemSetDTO elsSystemSetDTO = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)
                    .getElsSystemSetByElsAccountAndItemCode("100000","supplierChangeCollaborationConditions");
            if(Objects.nonNull(elsSystemSetDTO)){
                result = elsSystemSetDTO.getDefaultValue();
            }
        }
        return result;
    }

    /**
     * Backfills relation rows for supplier master data. The master records, the enterprise-info
     * lookups and the contact, address and bank rows are all read up front and then processed in
     * memory. Any RuntimeException rolls back the local database writes made here.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void compensateForOldData() {
        QueryWrapper<SupplierMasterData> supplierMasterDataQueryWrapper = new QueryWrapper<>();
        supplierMasterDataQueryWrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
        supplierMasterDataQueryWrapper.and(wrapper -> wrapper.isNotNull("to_els_account").or().ne("to_els_account",""));
        List<SupplierMasterData> supplierMasterDataList = this.list(supplierMasterDataQueryWrapper);
        Map<String, List<SupplierMasterData>> supplierMasterDataMap = supplierMasterDataList.stream()
                .collect(Collectors.groupingBy(SupplierMasterData::getElsAccount));
        List<ElsEnterpriseInfoDTO> enterpriseInfoDTOList = supplierinvokeEnterpriseRpcService.getListAll();
        Map<String, ElsEnterpriseInfoDTO> enterpriseInfoDTOMap = enterpriseInfoDTOList.stream()
                .collect(Collectors.toMap(BaseDTO::getElsAccount, e -> e));
        List<ElsEnterpriseInfoRelationDTO> enterpriseInfoRelationDTOList  = supplierinvokeEnterpriseRpcService.getListRelationAll();
        Map<String, ElsEnterpriseInfoRelationDTO> enterpriseInfoRelationDTOMap = enterpriseInfoRelationDTOList.stream()
                .collect(Collectors.toMap(k->k.getElsAccount()+"_"+k.getToElsAccount(), e -> e));

        QueryWrapper<SupplierContactsInfo> supplierContactsInfoQueryWrapper = new QueryWrapper<>();
        supplierContactsInfoQueryWrapper.in("els_account", supplierMasterDataList.stream().map(SupplierMasterData::getToElsAccount).distinct().collect(Collectors.toList()));
        // Only source rows not yet tied to a partner account are picked up. Their elsAccount is
        // the supplier's own account, which is matched against each master record's toElsAccount.
        supplierContactsInfoQueryWrapper.and(wrapper -> wrapper.isNull("to_els_account").or().eq("to_els_account",""));
        List<SupplierContactsInfo> supplierContactsInfoList = supplierContactsInfoService.list(supplierContactsInfoQueryWrapper);
        if (CollUtil.isNotEmpty(supplierContactsInfoList)){
            supplierContactsInfoList.forEach(supplierContactsInfo -> {
                // A missing tagId is generated before the save, so every source row keeps a stable
                // tag. The relation copies made below inherit that tag through copyProperties.
                if (StrUtil.isBlank(supplierContactsInfo.getTagId())){
                    supplierContactsInfo.setTagId(IdWorker.getIdStr());
                }
            });
            // The source rows are written back in batches of 2000, before the in-memory swap below
            // changes those same objects.
            supplierContactsInfoService.saveOrUpdateBatch(supplierContactsInfoList,2000);
        }
        // Grouped by the supplier's own account, so each master record can find its rows through
        // getToElsAccount().
        Map<String, List<SupplierContactsInfo>> supplierContactsInfoMap = supplierContactsInfoList.stream()
                .collect(Collectors.groupingBy(SupplierContactsInfo::getElsAccount));


        QueryWrapper<SupplierAddressInfo> supplierAddressInfoQueryWrapper = new QueryWrapper<>();
        supplierAddressInfoQueryWrapper.in("els_account", supplierMasterDataList.stream().map(SupplierMasterData::getToElsAccount).distinct().collect(Collectors.toList()));
        supplierAddressInfoQueryWrapper.and(wrapper -> wrapper.isNull("to_els_account").or().eq("to_els_account",""));
        List<SupplierAddressInfo> supplierAddressInfoList = supplierAddressInfoService.list(supplierAddressInfoQueryWrapper);
        if (CollUtil.isNotEmpty(supplierAddressInfoList)){
            supplierAddressInfoList.forEach(supplierAddressInfo -> {
                if (StrUtil.isBlank(supplierAddressInfo.getTagId())){
                    supplierAddressInfo.setTagId(IdWorker.getIdStr());
                }
            });
            supplierAddressInfoService.saveOrUpdateBatch(supplierAddressInfoList,2000);
        }
        Map<String, List<SupplierAddressInfo>> supplierAddressInfoMap = supplierAddressInfoList.stream()
                .collect(Collectors.groupingBy(SupplierAddressInfo::getElsAccount));

        QueryWrapper<SupplierBankInfo> supplierBankInfoQueryWrapper = new QueryWrapper<>();
        supplierBankInfoQueryWrapper.in("els_account", supplierMasterDataList.stream().map(SupplierMasterData::getToElsAccount).distinct().collect(Collectors.toList()));
        supplierBankInfoQueryWrapper.and(wrapper -> wrapper.isNull("to_els_account").or().eq("to_els_account",""));
        List<SupplierBankInfo> supplierBankInfoList = supplierBankInfoService.list(supplierBankInfoQueryWrapper);
        if (CollUtil.isNotEmpty(supplierBankInfoList)){
            supplierBankInfoList.forEach(supplierBankInfo -> {
                if (StrUtil.isBlank(supplierBankInfo.getTagId())){
                    supplierBankInfo.setTagId(IdWorker.getIdStr());
                }
            });
            supplierBankInfoService.saveOrUpdateBatch(supplierBankInfoList,2000);
        }
        Map<String, List<SupplierBankInfo>> supplierBankInfoMap = supplierBankInfoList.stream()
                .collect(Collectors.groupingBy(SupplierBankInfo::getElsAccount));

        List<ElsEnterpriseInfoRelationDTO> newEnterpriseInfoRelationDTOList = new ArrayList<>();
        List<SupplierContactsInfoRelation> newSupplierContactsInfoRelationList = new ArrayList<>();
        List<SupplierAddressInfoRelation> newSupplierAddressInfoRelationList = new ArrayList<>();
        List<SupplierBankInfoRelation> newSupplierBankInfoRelationList = new ArrayList<>();

        HashSet<String> enterpriseDuplicateRemovalSet = new HashSet<>();

        // For each master record (buyer elsAccount to supplier toElsAccount), this builds one
        // enterprise relation plus relation copies of the supplier's contacts, addresses and bank
        // details.
        for (String elsAccount : supplierMasterDataMap.keySet()){
            List<SupplierMasterData> supplierMasterDataSubList = supplierMasterDataMap.get(elsAccount);
            for (SupplierMasterData item : supplierMasterDataSubList){
                ElsEnterpriseInfoDTO enterpriseInfoDTO = enterpriseInfoDTOMap.get(item.getToElsAccount());
                // When the supplier has no enterprise info, a minimal entry is built from the
                // master data's supplier name, so the relation can still be created.
                if (Objects.isNull(enterpriseInfoDTO)){
                    enterpriseInfoDTO = new ElsEnterpriseInfoDTO();
                    enterpriseInfoDTO.setElsAccount(item.getToElsAccount());
                    enterpriseInfoDTO.setName(item.getSupplierName());
                    enterpriseInfoDTO.setDeleted(CommonConstant.DEL_FLAG_0);
                }
                ElsEnterpriseInfoRelationDTO newEnterpriseInfoRelationDTO = new ElsEnterpriseInfoRelationDTO();
                BeanUtils.copyProperties(enterpriseInfoDTO, newEnterpriseInfoRelationDTO);
                newEnterpriseInfoRelationDTO.setElsAccount(item.getElsAccount());
                newEnterpriseInfoRelationDTO.setToElsAccount(item.getToElsAccount());
                // Clears the id copied from the enterprise info, so the relation is inserted as a
                // new row rather than overwriting the source.
                newEnterpriseInfoRelationDTO.setId(null);
                newEnterpriseInfoRelationDTO.setDeleted(CommonConstant.DEL_FLAG_0);
                // The relation is added only when this account pair is not already in the existing
                // relation map.
                if(!enterpriseDuplicateRemovalSet.contains(item.getElsAccount() + "_" + item.getToElsAccount()) &&
                        (Objects.isNull(enterpriseInfoRelationDTOMap) || !enterpriseInfoRelationDTOMap.containsKey(item.getElsAccount() + "_" + item.getToElsAccount()))){
                    newEnterpriseInfoRelationDTOList.add(newEnterpriseInfoRelationDTO);
                }

                List<SupplierContactsInfo> contactsInfoList = supplierContactsInfoMap.get(item.getToElsAccount());
                if (CollUtil.isNotEmpty(contactsInfoList) && contactsInfoList.size()>0){
                    contactsInfoList.forEach(supplierContactsInfo -> {
                        //交换下elsAccount与toElsAccount
                        supplierContactsInfo.setElsAccount(item.getToElsAccount());
                        supplierContactsInfo.setToElsAccount(item.getElsAccount());
                        supplierContactsInfo.setId(null);
                        supplierContactsInfo.setDeleted(CommonConstant.DEL_FLAG_0);
                        SupplierContactsInfoRelation supplierContactsInfoRelation = new SupplierContactsInfoRelation();
                        BeanUtils.copyProperties(supplierContactsInfo, supplierContactsInfoRelation);
                        newSupplierContactsInfoRelationList.add(supplierContactsInfoRelation);
                    });
                }
                List<SupplierAddressInfo> addressInfoList = supplierAddressInfoMap.get(item.getToElsAccount());
                if (CollUtil.isNotEmpty(addressInfoList) && addressInfoList.size()>0){
                    addressInfoList.forEach(supplierAddressInfo -> {
                        //交换下elsAccount与toElsAccount
                        supplierAddressInfo.setElsAccount(item.getToElsAccount());
                        supplierAddressInfo.setToElsAccount(item.getElsAccount());
                        supplierAddressInfo.setId(null);
                        supplierAddressInfo.setDeleted(CommonConstant.DEL_FLAG_0);
                        SupplierAddressInfoRelation supplierAddressInfoRelation = new SupplierAddressInfoRelation();
                        BeanUtils.copyProperties(supplierAddressInfo, supplierAddressInfoRelation);
                        newSupplierAddressInfoRelationList.add(supplierAddressInfoRelation);
                    });
                }

                List<SupplierBankInfo> bankInfoList = supplierBankInfoMap.get(item.getToElsAccount());
                if (CollUtil.isNotEmpty(bankInfoList) && bankInfoList.size()>0){
                    bankInfoList.forEach(supplierBankInfo -> {
                        //交换下elsAccount与toElsAccount
                        supplierBankInfo.setElsAccount(item.getToElsAccount());
                        supplierBankInfo.setToElsAccount(item.getElsAccount());
                        supplierBankInfo.setId(null);
                        supplierBankInfo.setDeleted(CommonConstant.DEL_FLAG_0);
                        SupplierBankInfoRelation supplierBankInfoRelation = new SupplierBankInfoRelation();
                        BeanUtils.copyProperties(supplierBankInfo, supplierBankInfoRelation);
                        newSupplierBankInfoRelationList.add(supplierBankInfoRelation);
                    });
                }

            }
        }
        if (CollUtil.isNotEmpty(newSupplierContactsInfoRelationList) && newSupplierContactsInfoRelationList.size()>0){
            // Grouping by account pair yields each distinct pair once, so every pair's existing
            // relations are deleted exactly once.
            Map<String, List<SupplierContactsInfoRelation>> newSupplierContactsInfoRelationMap = newSupplierContactsInfoRelationList.stream()
                    .collect(Collectors.groupingBy(supplierContactsInfoRelation -> supplierContactsInfoRelation.getElsAccount()+"_"+supplierContactsInfoRelation.getToElsAccount()));
            for(String key : newSupplierContactsInfoRelationMap.keySet()){
                String[] keys = key.split("_");
                // Existing relations for the pair are removed before the insert, so running the
                // backfill again replaces those rows instead of duplicating them.
                supplierContactsInfoRelationService.deleteByElsAccountAndToELsAccount(keys[0],keys[1]);
            }
            // The insert runs only after all deletes for the contact relations have finished;
            // reversing this order would delete the rows just inserted.
            supplierContactsInfoRelationService.saveBatch(newSupplierContactsInfoRelationList,2000);
        }

        if (CollUtil.isNotEmpty(newSupplierAddressInfoRelationList) && newSupplierAddressInfoRelationList.size()>0){
            Map<String, List<SupplierAddressInfoRelation>> newSupplierAddressInfoRelationMap = newSupplierAddressInfoRelationList.stream()
                    .collect(Collectors.groupingBy(supplierAddressInfoRelation -> supplierAddressInfoRelation.getElsAccount()+"_"+supplierAddressInfoRelation.getToElsAccount()));
            for(String key : newSupplierAddressInfoRelationMap.keySet()){
                String[] keys = key.split("_");
                // Clears the old address relations for the pair before the new ones are inserted
                // below.
                supplierAddressInfoRelationService.deleteByElsAccountAndToELsAccount(keys[0],keys[1]);
            }
            supplierAddressInfoRelationService.saveBatch(newSupplierAddressInfoRelationList,2000);
        }

        if (CollUtil.isNotEmpty(newSupplierBankInfoRelationList) && newSupplierBankInfoRelationList.size()>0){
            Map<String, List<SupplierBankInfoRelation>> newSupplierBankInfoRelationMap = newSupplierBankInfoRelationList.stream()
                    .collect(Collectors.groupingBy(supplierBankInfoRelation -> supplierBankInfoRelation.getElsAccount()+"_"+supplierBankInfoRelation.getToElsAccount()));
            for(String key : newSupplierBankInfoRelationMap.keySet()){
                String[] keys = key.split("_");
                // Clears the old bank relations for the pair before the new ones are inserted
                // below.
                supplierBankInfoRelationService.deleteByElsAccountAndToELsAccount(keys[0],keys[1]);
            }
            supplierBankInfoRelationService.saveBatch(newSupplierBankInfoRelationList,2000);
        }

        if (CollUtil.isNotEmpty(newEnterpriseInfoRelationDTOList) && newEnterpriseInfoRelationDTOList.size()>0) {
            // The enterprise relations are saved through the RPC service, and this happens after
            // the local relation tables have been rewritten.
            supplierinvokeEnterpriseRpcService.saveBatchRelation(newEnterpriseInfoRelationDTOList);
        }

        // Every loaded master record gets busAccount set equal to its own elsAccount, and the
        // records are then updated by id in batches of 2000.
        supplierMasterDataList.forEach( item->{ item.setBusAccount(item.getElsAccount());});
        this.updateBatchById(supplierMasterDataList,2000);
        log.info("结束了");
    }

    @Override
    public IPage<SupplierMasterDataResVO> pagePerformanceSupplier(IPage page, Wrapper queryWrapper) {
        return this.baseMapper.pagePerformanceSupplier(page,queryWrapper);
    }

    @Override
    public List<SupplierMasterData> selectWithoutElsAccountToLoadAllPurchaseBySaleList(List<String> toElsAccountList) {
        return this.baseMapper.selectWithoutElsAccountToLoadAllPurchaseBySale(toElsAccountList);
    }

    @Override
    public SupplierMasterData addExternalSupplierMasterData(SupplierMasterData supplierMasterData) {
        String elsAccount = supplierMasterData.getElsAccount();
        String toElsAccount = supplierMasterData.getToElsAccount();

        // An existing relation for this buyer and supplier pair is returned as is, so repeated
        // calls do not insert duplicates.
        SupplierMasterData byAccount = this.getByAccount(elsAccount, toElsAccount);
        if (null != byAccount) {
            return byAccount;
        }

        ElsEnterpriseInfoDTO fEnterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(toElsAccount);
        ElsEnterpriseInfoDTO pEnterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(elsAccount);
        String templateNumber = "";
        String templateVersion = "";
        String templateAccount = "";
        String templateName = "";

        List<TemplateHeadDTO> heads = supplierinvokeBaseRpcService.getAllByAccountAndType(elsAccount, "supplierMasterData");
        // When the buyer has no supplierMasterData template, the template of account "100000" is
        // used instead; the first head found wins.
        if(heads.isEmpty()){
            heads = supplierinvokeBaseRpcService.getAllByAccountAndType("100000", "supplierMasterData");
        }
        if (heads != null && heads.size() > 0) {
            templateAccount = heads.get(0).getElsAccount();
            templateName = heads.get(0).getTemplateName();
            templateNumber = heads.get(0).getTemplateNumber();
            templateVersion = String.valueOf(heads.get(0).getTemplateVersion());
            SupplierMasterData data = this.buildDefaultValue(templateAccount, templateNumber, templateVersion);
            data.setElsAccount(elsAccount);
            data.setBusAccount(elsAccount);
            data.setPurchaseName(Objects.nonNull(pEnterpriseInfo)?pEnterpriseInfo.getName():"");
            data.setToElsAccount(toElsAccount);
            // Supplier name and phone fall back to the incoming values when the supplier
            // enterprise is not found, but the relation copy and sub-account lookup below still
            // read fEnterpriseInfo.
            data.setSupplierName(Objects.nonNull(fEnterpriseInfo)?fEnterpriseInfo.getName():supplierMasterData.getSupplierName());
            data.setIsPerson(Objects.nonNull(fEnterpriseInfo)?fEnterpriseInfo.getIsPerson():"");
            data.setPersonPhone(Objects.nonNull(fEnterpriseInfo)?fEnterpriseInfo.getPhone():supplierMasterData.getPersonPhone());

            // 供应商属性为空时，为陌生供应商
            if (StrUtil.isNotBlank(supplierMasterData.getSupplierStatus())) {
                data.setSupplierStatus(supplierMasterData.getSupplierStatus());
            }else {
                data.setSupplierStatus(SupplierStatusEnum.UNFAMILIAR_SUPPLIER.getValue());
            }
            // 未传审核状态时，按是否需要审核设置审核状态
            //0不审核 1需要审核
            if (StrUtil.isNotBlank(supplierMasterData.getAuditStatus())) {
                data.setAuditStatus(supplierMasterData.getAuditStatus());
            } else {
                // A blank needAudit is stored as "", and any value other than "0" keeps an
                // existing audit status or falls back to AUDIT_NEW.
                data.setNeedAudit(StrUtil.isNotBlank(data.getNeedAudit())?data.getNeedAudit():"");
                if(StrUtil.isNotBlank(data.getNeedAudit()) && "0".equals(data.getNeedAudit())){
                    data.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
                }else if(StrUtil.isNotBlank(data.getNeedAudit()) && "1".equals(data.getNeedAudit())){
                    data.setAuditStatus(StrUtil.isNotBlank(data.getAuditStatus())?data.getAuditStatus():AuditStatusEnum.AUDIT_NEW.getValue());
                }else{
                    data.setAuditStatus(StrUtil.isNotBlank(data.getAuditStatus())?data.getAuditStatus():AuditStatusEnum.AUDIT_NEW.getValue());
                }
            }
            if (StrUtil.isNotBlank(supplierMasterData.getSourceType())) {
                data.setSourceType(supplierMasterData.getSourceType());
            }else {
                data.setSourceType(SourceTypeEnum.GENERATION_REGISTER.getValue());
            }
            data.setStatus(SupplierFrozenStatusEnum.NORMAL.getValue());
            data.setDeleted(CommonConstant.DEL_FLAG_0);
            data.setTemplateAccount(templateAccount);
            data.setTemplateName(templateName);
            data.setTemplateNumber(templateNumber);
            data.setTemplateVersion(String.valueOf(templateVersion));

            // The master row is inserted before the enterprise relation, contacts and IPaaS link
            // are written, and this method opens no transaction of its own.
            supplierMasterDataMapper.insert(data);
            //复制企业数据写入中间表
            ElsEnterpriseInfoRelationDTO enterpriseInfoRelationDTO = new ElsEnterpriseInfoRelationDTO();
            BeanUtils.copyProperties(fEnterpriseInfo,enterpriseInfoRelationDTO);
            // The id copied from the enterprise record is cleared so the relation is saved as a
            // new row.
            enterpriseInfoRelationDTO.setId(null);
            enterpriseInfoRelationDTO.setElsAccount(data.getElsAccount());
            enterpriseInfoRelationDTO.setToElsAccount(data.getToElsAccount());
            enterpriseInfoRelationDTO.setDeleted(CommonConstant.DEL_FLAG_0);
            supplierinvokeEnterpriseRpcService.saveBatchRelation(Arrays.asList(enterpriseInfoRelationDTO));

            List<ElsSubAccountDTO> subAccounts = supplierInvokeAccountRpcService.getAllByAccount(fEnterpriseInfo.getElsAccount());
            if (subAccounts != null && !subAccounts.isEmpty() && subAccounts.size() > 0) {
                this.saveSupplierContactsInfoBatch(subAccounts, data);
            }

            //调用接口新增IPaaS企业关系
            SrmToIPaasRpcService srmToIPaasRpcService = (SrmToIPaasRpcService) SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class);
            String opType = "enterpriseRelationship";
            JSONObject jsonObject = getIpaaSRelationData(toElsAccount, elsAccount);
            // Here the supplier account goes first and the buyer second, the reverse of the order
            // used in batchSupplierMasterData; the result of the call is not checked.
            srmToIPaasRpcService.callIPaasInterface(
                    jsonObject,
                    opType,
                    null
            );
            return data;
        }
        // Reached only when neither the buyer nor account "100000" has a template, and then
        // nothing is saved.
        throw new ELSBootException(I18nUtil.translate("i18n_alert_YxuCLjESIrW_8bc926a5", "找不到默认的业务模板！"));
    }

    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void batchSupplierMasterData(List<SupplierMasterDataVO> supplierMasterDatas, List<String> saveColumn,String sourceType) {
        // The tenant is read once here and used for every row and for the relation lookup below;
        // the IPaaS call inside the loop reads it again, so all rows must belong to the same
        // tenant context.
        final String elsAccount = TenantContext.getTenant();
        if (org.apache.commons.collections.CollectionUtils.isEmpty(supplierMasterDatas)){
            return;
        }
        String isIpaasQualifications = "1";
        //判断租户是否有IPaaS接口权限
        Result<?> result = checkIpaasQualifications("get-enterprise-info", TenantContext.getTenant());
        //用于存储IPaaS接口的权限信息
        List<IpaasQualificationsDTO> IpaasQualificationsDTOs = null;
        // A non-200 answer marks every row in this batch as lacking IPaaS qualification; the
        // enterprise lookup by name is still tried for each unmatched row.
        if (!CommonConstant.SC_OK_200.equals(result.getCode())) {
            isIpaasQualifications = "0";
        }else {
            IpaasQualificationsDTOs = (List<IpaasQualificationsDTO>) result.getResult();
        }

        List<ElsEnterpriseInfoDTO> dbEnterpriseInfoList = enterpriseInfoRpcService.getElsEnterpriseInfoDTOs(SysUtil.copyProperties(supplierMasterDatas, SupplierMasterDataDTO.class));

        //查询当前采购商已关联的供应商，排除已注册并导入的供应商
        List<SupplierMasterData> dbMasterList = new ArrayList<>();
        if (CollUtil.isNotEmpty(dbEnterpriseInfoList)){
            List<String> supplierAccountList = dbEnterpriseInfoList.stream().map(ElsEnterpriseInfoDTO::getElsAccount).collect(Collectors.toList());
            dbMasterList =  this.supplierMasterDataMapper.selectList(new LambdaQueryWrapper<SupplierMasterData>()
                    .eq(SupplierMasterData::getElsAccount, elsAccount)
                    .in(SupplierMasterData::getToElsAccount, supplierAccountList));
        }

        int count = 0;
        for (SupplierMasterDataVO dataVO : supplierMasterDatas) {

            ElsEnterpriseInfoDTO elsEnterpriseInfo = null;
            // 个人供应商还需手机号一致
            List<ElsEnterpriseInfoDTO> enterpriseInfos = dbEnterpriseInfoList.stream()
                    .filter(i -> (
                            !"1".equals(dataVO.getIsPerson()) || ("1".equals(dataVO.getIsPerson()) && dataVO.getPhoneNumber().equals(i.getPhoneNumber()))) && i.getName().equals(dataVO.getSupplierName()))
                    .collect(Collectors.toList());


            EnterpriseInfoVo enterpriseInfoVo = new EnterpriseInfoVo();
            enterpriseInfoVo.setIsIpaasQualifications(isIpaasQualifications);

            //查询当前供应商是否在ElsEnterpriseInfo表有注册信息
            if (!CollectionUtils.isEmpty(enterpriseInfos)){

                // Only the first match is used when several registered enterprises pass the
                // filter; its account becomes the row's toElsAccount before any insert happens.
                dataVO.setToElsAccount(enterpriseInfos.get(0).getElsAccount());
                dataVO.setName(enterpriseInfos.get(0).getName());
                // When no relation rows were loaded, elsEnterpriseInfo stays null, so a matched
                // supplier gets no relation insert or account setup and only the update and final
                // save below.
                if (CollUtil.isNotEmpty(dbMasterList)){
                    List<SupplierMasterData> collect = dbMasterList.stream()
                            .filter(i -> i.getToElsAccount().equals(enterpriseInfos.get(0).getElsAccount()))
                            .collect(Collectors.toList());
                    // An empty result means this buyer has no relation to the supplier yet, so the
                    // relation, IPaaS link and account setup below are run for it.
                    if (CollUtil.isEmpty(collect)){
                        //当前采购商尚未关联该供应商
                        elsEnterpriseInfo = enterpriseInfos.get(0);
                    }
                    // The qualification list is attached only inside this branch, so rows resolved
                    // through IPaaS keep the VO returned by that call.
                    if(CollectionUtils.isNotEmpty(IpaasQualificationsDTOs)){
                        enterpriseInfoVo.setIpaasQualificationsDTO(IpaasQualificationsDTOs);
                    }
                }
            }else {
                //通过IPaaS接口按供应商名称、手机号获取供应商企业信息
                IpaasDTO ipaasvo = new IpaasDTO();
                ipaasvo.setCompanyName(dataVO.getSupplierName());
                ipaasvo.setSourceType(SourceTypeEnum.EXTERNAL_SYATEM.getValue());
                ipaasvo.setElsAccount(TenantContext.getTenant());
                ipaasvo.setIsPerson(dataVO.getIsPerson());
                ipaasvo.setPhoneNumber(dataVO.getPersonPhone());

                // This call replaces the VO built above, including the isIpaasQualifications flag
                // set on it.
                enterpriseInfoVo = this.getEnterpriseInfoSendIpaas(ipaasvo);
                if (StrUtil.isNotBlank(enterpriseInfoVo.getErrorMsg())){
                    // A row that IPaaS cannot resolve is skipped whole: no insert, no update and
                    // no call to handleSupplierData for it.
                    continue;
                }

                elsEnterpriseInfo = new ElsEnterpriseInfoDTO();
                BeanUtils.copyProperties(enterpriseInfoVo, elsEnterpriseInfo);

                ElsEnterpriseInfoDTO enterpriseInfo = enterpriseInfoRpcService.getByElsAccount(elsEnterpriseInfo.getElsAccount());

                dataVO.setToElsAccount(elsEnterpriseInfo.getElsAccount());
                dataVO.setName(elsEnterpriseInfo.getName());
                // The enterprise record is inserted only when the account does not exist yet;
                // count tracks how many new enterprises this batch created.
                if (null == enterpriseInfo){
                    count++;
                    elsEnterpriseInfo.setDeleted(0);
                    enterpriseInfoRpcService.insert(elsEnterpriseInfo);
                }
                SupplierMasterData data = supplierMasterDataMapper.getByAccount(elsAccount, elsEnterpriseInfo.getElsAccount());
                if (data != null) {
                    // An existing buyer-supplier relation clears elsEnterpriseInfo so the block
                    // below does not insert the relation a second time.
                    elsEnterpriseInfo = null;
                }
            }
            if (elsEnterpriseInfo != null){
                RegisterVO registerVO = new RegisterVO();
                registerVO.setContactsName(dataVO.getSupplierName());
                registerVO.setPhoneNumber(dataVO.getPersonPhone());
                registerVO.setCompanyName(elsEnterpriseInfo.getName());
                // The sub-account falls back to "1001" when the row gives none, and the default
                // password is derived from the enterprise account joined with that sub-account.
                registerVO.setSubAccount(StrUtil.isNotBlank(dataVO.getPersonSubAccount()) ? dataVO.getPersonSubAccount() : "1001");
                registerVO.setEmail(dataVO.getPersonEmail());
                registerVO.setSourceType(SourceTypeEnum.EXTERNAL_SYATEM.getValue());
                String password = SupplierPasswordUtils.getDefaultPassword(elsEnterpriseInfo.getElsAccount() + registerVO.getSubAccount());
                registerVO.setPassword(password);

                dataVO.setToElsAccount(elsEnterpriseInfo.getElsAccount());
                dataVO.setSourceType(registerVO.getSourceType());
                dataVO.setStatus(SupplierFrozenStatusEnum.NORMAL.getValue());
                dataVO.setPhoneNumber(dataVO.getPersonPhone());
                if (StrUtil.isBlank(dataVO.getSupplierStatus())) {
                    dataVO.setSupplierStatus(SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue());
                }
                //需要和供应商协同
                dataVO.setNeedCoordination("1");

                //初始化采购商与供应商的关系
                supplierMasterDataMapper.insert(dataVO);

                SrmToIPaasRpcService srmToIPaasRpcService = (SrmToIPaasRpcService) SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class);
                String opType = "enterpriseRelationship";
                JSONObject jsonObject = getIpaaSRelationData(elsAccount,elsEnterpriseInfo.getElsAccount());
                JSONObject ipaasResult = srmToIPaasRpcService.callIPaasInterface(
                        jsonObject,
                        opType,
                        null
                );
                // A failed IPaaS relation call is only logged; the local insert stays and the
                // transaction does not roll back for it.
                if (!ipaasResult.getBoolean("success")){
                    log.error("调用IPaaS企业关系新增接口失败："+ipaasResult.getString("message"));
                }
                //处理企业信息
                ElsEnterpriseInfoRelationDTO enterpriseInfoRelationDTO = new ElsEnterpriseInfoRelationDTO();
                BeanUtils.copyProperties(elsEnterpriseInfo,enterpriseInfoRelationDTO);
                enterpriseInfoRelationDTO.setId(null);
                enterpriseInfoRelationDTO.setElsAccount(dataVO.getElsAccount());
                enterpriseInfoRelationDTO.setToElsAccount(dataVO.getToElsAccount());
                enterpriseInfoRelationDTO.setDeleted(CommonConstant.DEL_FLAG_0);
                supplierinvokeEnterpriseRpcService.saveBatchRelation(Arrays.asList(enterpriseInfoRelationDTO));

                //查询当前供应商是否已有子账号
                ElsSubAccountDTO subAccount = this.getSubAccount(elsEnterpriseInfo.getElsAccount());
                // A supplier with no sub-account gets a new one from the register data; otherwise
                // only the sale permission for this buyer is added when it is missing.
                if (null == subAccount){
                    this.saveSubAccountInfo(registerVO, elsEnterpriseInfo.getElsAccount(),true);
                }else {
                    this.appendSalePermissionIfNotExist(elsAccount, elsEnterpriseInfo.getElsAccount());
                }
            }
            // Every row that reaches here is updated by id, including matched suppliers that
            // skipped the insert above.
            handleSupplierData(dataVO);
            supplierMasterDataMapper.updateById(dataVO);
        }

        saveSupplierData(supplierMasterDatas);
    }

    @Override
    public void checkBankAccountIsRepeat(List<SupplierBankInfo> supplierBankInfoList) {
        // Rows with a blank bank account are ignored, and the first account number that appears
        // more than once stops the whole list with an exception. For example, accounts A, A, B
        // fail on A, while A, B and a blank one pass.
        Map<String, List<SupplierBankInfo>> itemMap = supplierBankInfoList.stream().filter(x -> StrUtil.isNotBlank(x.getBankAccount())).collect(Collectors.groupingBy(SupplierBankInfo::getBankAccount));
        if (CollUtil.isNotEmpty(itemMap)) {
            for (String bankAccount : itemMap.keySet()) {
                List<SupplierBankInfo> itemMapList = itemMap.get(bankAccount);
                if (CollUtil.isNotEmpty(itemMapList) && itemMapList.size() > 1) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_0WEeyIMK_3f1623ff", "${0} 银行账号已存在", new String[]{bankAccount}));
                }
            }
        }
    }

    @Override
    public IPage<PurchaseYhBranchBankVO> seleBanksPage(Page<PurchaseYhBranchBankVO> page, QueryWrapper<PurchaseYhBranchBankVO> queryWrapper) {
        return purchaseYhBranchBankService.seleBanksPage(page, queryWrapper);
    }

    /**
     * Prepares the child lists of a supplier master record before they are saved. Each list
     * section first deletes the stored rows for this account pair, then rewrites the list in
     * place. Only the entries left in each list remain to be written.
     */
    private void handleSupplierData(SupplierMasterDataVO data) {
        //新增地址
        if (data.getSupplierAddressInfoList() != null) {
            //先删除
            supplierAddressInfoMapper.deleteByElsAccountAndToELsAccount(data.getToElsAccount(), data.getElsAccount());
            List<SupplierAddressInfo> insertItems = new ArrayList<SupplierAddressInfo>();
            for (SupplierAddressInfo entity : data.getSupplierAddressInfoList()) {
                // An entry with no id and both accounts set is treated as new. It gets the header
                // id, the system fields copied from the header, and the exchanged accounts.
                if (StrUtil.isBlank(entity.getId()) && StrUtil.isNotBlank(entity.getToElsAccount()) && StrUtil.isNotBlank(entity.getElsAccount())) {
                    entity.setHeadId(data.getId());
                    // System fields are copied before the accounts are set. The account swap that
                    // follows then decides elsAccount and toElsAccount, whatever setSysParam
                    // copied.
                    SysUtil.setSysParam(entity, data);
                    //互换租户编码
                    entity.setElsAccount(data.getToElsAccount());
                    entity.setToElsAccount(data.getElsAccount());
                    entity.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(entity);
                } else if (StrUtil.isNotBlank(entity.getToElsAccount())) {
                    entity.setId(null);
                    entity.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(entity);
                }
            }
            // Entries with a blank toElsAccount match neither branch and are dropped here. For
            // example, three entries where one has a blank toElsAccount leave two in the list.
            data.setSupplierAddressInfoList(insertItems);
        }
        //新增银行账户信息
        if (data.getSupplierBankInfoList() != null) {
            //先删除
            supplierBankInfoMapper.deleteByElsAccountAndToELsAccount(data.getToElsAccount(), data.getElsAccount());
            List<SupplierBankInfo> insertItems = new ArrayList<SupplierBankInfo>();
            for (SupplierBankInfo entity : data.getSupplierBankInfoList()) {
                if (StrUtil.isBlank(entity.getId()) && StrUtil.isNotBlank(entity.getToElsAccount()) && StrUtil.isNotBlank(entity.getElsAccount())) {
                    entity.setHeadId(data.getId());
                    SysUtil.setSysParam(entity, data);
                    //互换租户编码
                    entity.setElsAccount(data.getToElsAccount());
                    entity.setToElsAccount(data.getElsAccount());
                    entity.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(entity);
                } else if (StrUtil.isNotBlank(entity.getToElsAccount())) {
                    entity.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(entity);
                }
            }
            // The list now holds only the entries accepted by the two branches.
            data.setSupplierBankInfoList(insertItems);
        }
        //新增联系人信息
        if (data.getSupplierContactsInfoList() != null) {
            //先删除
            supplierContactsInfoMapper.deleteByElsAccountAndToELsAccount(data.getToElsAccount(), data.getElsAccount());
            List<SupplierContactsInfo> insertItems = new ArrayList<SupplierContactsInfo>();
            for (SupplierContactsInfo entity : data.getSupplierContactsInfoList()) {
                if (StrUtil.isBlank(entity.getId()) && StrUtil.isNotBlank(entity.getToElsAccount()) && StrUtil.isNotBlank(entity.getElsAccount())) {
                    entity.setHeadId(data.getId());
                    SysUtil.setSysParam(entity, data);
                    //互换租户编码
                    entity.setElsAccount(data.getToElsAccount());
                    entity.setToElsAccount(data.getElsAccount());
                    entity.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(entity);
                } else if (StrUtil.isNotBlank(entity.getToElsAccount())) {
                    entity.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(entity);
                }
            }
            data.setSupplierContactsInfoList(insertItems);
        }
        //新增组织信息
        if (data.getSupplierOrgInfoList() != null) {
            //先删除
            ((SupplierOrgInfoMapper) SpringContextUtils.getBean(SupplierOrgInfoMapper.class))
                    .deleteByElsAccountAndToELsAccount(data.getToElsAccount(), data.getElsAccount());
            //新增并保存准入类别
            String accessCategroy = "";
            // Every organisation entry is kept, with no filtering. Each one loses its id and is
            // written as a new row with the exchanged accounts.
            for (SupplierOrgInfo entity : data.getSupplierOrgInfoList()) {
                entity.setId(null);
                entity.setDeleted(CommonConstant.DEL_FLAG_0);
                entity.setHeadId(data.getId());
                SysUtil.setSysParam(entity, data);
                //互换租户编码
                entity.setElsAccount(data.getToElsAccount());
                entity.setToElsAccount(data.getElsAccount());
                // The header's access category is rebuilt from the organisation rows. Each
                // non-blank value is followed by ";". For example, "A", blank, "B" gives "A;B;".
                // An empty list gives "", which clears the header value.
                if (StrUtil.isNotBlank(entity.getAccessCategory())) {
                    accessCategroy += entity.getAccessCategory() + ";";
                }
            }
            // This is set only when the organisation list is non-null. Otherwise the header keeps
            // its current access category.
            data.setAccessCategory(accessCategroy);
        }
        //自定义列表1
        int i = 1;
        // The custom lists are skipped when null or empty, so their stored rows are not deleted in
        // that case. This differs from the sections above, which delete on an empty list.
        if (CollectionUtils.isNotEmpty(data.getSupplierMasterCustom1List())) {
            ((SupplierMasterCustom1Mapper) SpringContextUtils.getBean(SupplierMasterCustom1Mapper.class))
                    .deleteByElsAccountAndToELsAccount(data.getToElsAccount(), data.getElsAccount());
            for (SupplierMasterCustom1 entity : data.getSupplierMasterCustom1List()) {
                entity.setHeadId(data.getId());
                SysUtil.setSysParam(entity, data);
                // Every custom entry gets the exchanged accounts, whatever accounts it already
                // held. Its id is left as it is.
                entity.setElsAccount(data.getToElsAccount());
                entity.setToElsAccount(data.getElsAccount());
                // Numbers follow list order. For example, three entries get "1", "2", "3". Any
                // item number sent in by the caller is replaced.
                entity.setItemNumber(i + "");
                i++;
            }
        }
        //自定义列表2
        i = 1;
        if (CollectionUtils.isNotEmpty(data.getSupplierMasterCustom2List())) {
            ((SupplierMasterCustom2Mapper) SpringContextUtils.getBean(SupplierMasterCustom2Mapper.class))
                    .deleteByElsAccountAndToELsAccount(data.getToElsAccount(), data.getElsAccount());
            for (SupplierMasterCustom2 entity : data.getSupplierMasterCustom2List()) {
                entity.setHeadId(data.getId());
                SysUtil.setSysParam(entity, data);
                entity.setElsAccount(data.getToElsAccount());
                entity.setToElsAccount(data.getElsAccount());
                entity.setItemNumber(i + "");
                i++;
            }
        }
        //自定义列表3
        i = 1;
        if (CollectionUtils.isNotEmpty(data.getSupplierMasterCustom3List())) {
            ((SupplierMasterCustom3Mapper) SpringContextUtils.getBean(SupplierMasterCustom3Mapper.class))
                    .deleteByElsAccountAndToELsAccount(data.getToElsAccount(), data.getElsAccount());
            for (SupplierMasterCustom3 entity : data.getSupplierMasterCustom3List()) {
                entity.setHeadId(data.getId());
                SysUtil.setSysParam(entity, data);
                entity.setElsAccount(data.getToElsAccount());
                entity.setToElsAccount(data.getElsAccount());
                entity.setItemNumber(i + "");
                i++;
            }
        }
        //自定义列表4
        i = 1;
        if (CollectionUtils.isNotEmpty(data.getSupplierMasterCustom4List())) {
            ((SupplierMasterCustom4Mapper) SpringContextUtils.getBean(SupplierMasterCustom4Mapper.class))
                    .deleteByElsAccountAndToELsAccount(data.getToElsAccount(), data.getElsAccount());
            for (SupplierMasterCustom4 entity : data.getSupplierMasterCustom4List()) {
                entity.setHeadId(data.getId());
                SysUtil.setSysParam(entity, data);
                entity.setElsAccount(data.getToElsAccount());
                entity.setToElsAccount(data.getElsAccount());
                entity.setItemNumber(i + "");
                i++;
            }
        }
        //自定义列表5
        i = 1;
        if (CollectionUtils.isNotEmpty(data.getSupplierMasterCustom5List())) {
            ((SupplierMasterCustom5Mapper) SpringContextUtils.getBean(SupplierMasterCustom5Mapper.class))
                    .deleteByElsAccountAndToELsAccount(data.getToElsAccount(), data.getElsAccount());
            for (SupplierMasterCustom5 entity : data.getSupplierMasterCustom5List()) {
                entity.setHeadId(data.getId());
                SysUtil.setSysParam(entity, data);
                entity.setElsAccount(data.getToElsAccount());
                entity.setToElsAccount(data.getElsAccount());
                entity.setItemNumber(i + "");
                i++;
            }
        }
        //自定义列表6
        i = 1;
        if (CollectionUtils.isNotEmpty(data.getSupplierMasterCustom6List())) {
            ((SupplierMasterCustom6Mapper) SpringContextUtils.getBean(SupplierMasterCustom6Mapper.class))
                    .deleteByElsAccountAndToELsAccount(data.getToElsAccount(), data.getElsAccount());
            for (SupplierMasterCustom6 entity : data.getSupplierMasterCustom6List()) {
                entity.setHeadId(data.getId());
                SysUtil.setSysParam(entity, data);
                entity.setElsAccount(data.getToElsAccount());
                entity.setToElsAccount(data.getElsAccount());
                entity.setItemNumber(i + "");
                i++;
            }
        }
        //自定义列表7
        i = 1;
        if (CollectionUtils.isNotEmpty(data.getSupplierMasterCustom7List())) {
            ((SupplierMasterCustom7Mapper) SpringContextUtils.getBean(SupplierMasterCustom7Mapper.class))
                    .deleteByElsAccountAndToELsAccount(data.getToElsAccount(), data.getElsAccount());
            for (SupplierMasterCustom7 entity : data.getSupplierMasterCustom7List()) {
                entity.setHeadId(data.getId());
                SysUtil.setSysParam(entity, data);
                entity.setElsAccount(data.getToElsAccount());
                entity.setToElsAccount(data.getElsAccount());
                entity.setItemNumber(i + "");
                i++;
            }
        }
        //自定义列表8
        i = 1;
        if (CollectionUtils.isNotEmpty(data.getSupplierMasterCustom8List())) {
            ((SupplierMasterCustom8Mapper) SpringContextUtils.getBean(SupplierMasterCustom8Mapper.class))
                    .deleteByElsAccountAndToELsAccount(data.getToElsAccount(), data.getElsAccount());
            for (SupplierMasterCustom8 entity : data.getSupplierMasterCustom8List()) {
                entity.setHeadId(data.getId());
                SysUtil.setSysParam(entity, data);
                entity.setElsAccount(data.getToElsAccount());
                entity.setToElsAccount(data.getElsAccount());
                entity.setItemNumber(i + "");
                i++;
            }
        }
        //自定义列表9
        i = 1;
        if (CollectionUtils.isNotEmpty(data.getSupplierMasterCustom9List())) {
            ((SupplierMasterCustom9Mapper) SpringContextUtils.getBean(SupplierMasterCustom9Mapper.class))
                    .deleteByElsAccountAndToELsAccount(data.getToElsAccount(), data.getElsAccount());
            for (SupplierMasterCustom9 entity : data.getSupplierMasterCustom9List()) {
                entity.setHeadId(data.getId());
                SysUtil.setSysParam(entity, data);
                entity.setElsAccount(data.getToElsAccount());
                entity.setToElsAccount(data.getElsAccount());
                entity.setItemNumber(i + "");
                i++;
            }
        }
        //自定义列表10
        i = 1;
        if (CollectionUtils.isNotEmpty(data.getSupplierMasterCustom10List())) {
            ((SupplierMasterCustom10Mapper) SpringContextUtils.getBean(SupplierMasterCustom10Mapper.class))
                    .deleteByElsAccountAndToELsAccount(data.getToElsAccount(), data.getElsAccount());
            for (SupplierMasterCustom10 entity : data.getSupplierMasterCustom10List()) {
                entity.setHeadId(data.getId());
                SysUtil.setSysParam(entity, data);
                entity.setElsAccount(data.getToElsAccount());
                entity.setToElsAccount(data.getElsAccount());
                entity.setItemNumber(i + "");
                i++;
            }
        }
    }

    /**
     * Inserts every child collection carried by the VOs: contacts, bank, org and custom tables 1
     * to 10. Each kind is flattened across all VOs and written with one saveBatch. VOs with a null
     * or empty list for a kind are skipped, and a kind with no rows makes no service call. The
     * master row itself is not saved here. The child rows must already hold whatever keys link
     * them to it. Inserts run in the fixed order shown, and there is no transaction in this
     * method, so a failure midway leaves the earlier kinds written unless the caller wraps it in
     * one.
     */
    private void saveSupplierData(List<SupplierMasterDataVO> vO) {
            List<SupplierMasterDataVO> list = vO;
            //联系人 批量新增
            List<SupplierContactsInfo> supplierContactsInfoList = list.stream().filter(supplierMasterDataVO -> CollectionUtils.isNotEmpty(supplierMasterDataVO.getSupplierContactsInfoList()))
                    .map(SupplierMasterDataVO::getSupplierContactsInfoList)
                    .flatMap(Collection::stream)
                    .collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(supplierContactsInfoList)){
                // Services are fetched from the Spring context on each call and only when there
                // are rows to save.
                SupplierContactsInfoService supplierContactsInfoService = SpringContextUtils.getBean(SupplierContactsInfoService.class);
                supplierContactsInfoService.saveBatch(supplierContactsInfoList);
            }
            //银行信息 批量新增
            List<SupplierBankInfo> supplierBankInfoList = list.stream().filter(supplierMasterDataVO -> CollectionUtils.isNotEmpty(supplierMasterDataVO.getSupplierBankInfoList()))
                    .map(SupplierMasterDataVO::getSupplierBankInfoList)
                    .flatMap(Collection::stream)
                    .collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(supplierBankInfoList)){
                SupplierBankInfoService  supplierBankInfoService = SpringContextUtils.getBean(SupplierBankInfoService.class);
                supplierBankInfoService.saveBatch(supplierBankInfoList);
            }
            //组织信息(子账户信息) 批量新增
            List<SupplierOrgInfo> supplierOrgInfoList = list.stream().filter(supplierMasterDataVO -> CollectionUtils.isNotEmpty(supplierMasterDataVO.getSupplierOrgInfoList()))
                    .map(SupplierMasterDataVO::getSupplierOrgInfoList)
                    .flatMap(Collection::stream)
                    .collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(supplierOrgInfoList)){
                SupplierOrgInfoService supplierOrgInfoService = SpringContextUtils.getBean(SupplierOrgInfoService.class);
                supplierOrgInfoService.saveBatch(supplierOrgInfoList);
            }
            //供应商自定义1 新增
            List<SupplierMasterCustom1> supplierMasterCustom1List = list.stream().filter(supplierMasterDataVO -> CollectionUtils.isNotEmpty(supplierMasterDataVO.getSupplierMasterCustom1List()))
                    .map(SupplierMasterDataVO::getSupplierMasterCustom1List)
                    .flatMap(Collection::stream)
                    .collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(supplierMasterCustom1List)){
                SupplierMasterCustom1Service  supplierMasterCustom1Service = SpringContextUtils.getBean(SupplierMasterCustom1Service.class);
                supplierMasterCustom1Service.saveBatch(supplierMasterCustom1List);
            }
            //供应商自定义2 新增
            List<SupplierMasterCustom2> supplierMasterCustom2List = list.stream().filter(supplierMasterDataVO -> CollectionUtils.isNotEmpty(supplierMasterDataVO.getSupplierMasterCustom2List()))
                    .map(SupplierMasterDataVO::getSupplierMasterCustom2List)
                    .flatMap(Collection::stream)
                    .collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(supplierMasterCustom2List)){
                SupplierMasterCustom2Service  supplierMasterCustom2Service = SpringContextUtils.getBean(SupplierMasterCustom2Service.class);
                supplierMasterCustom2Service.saveBatch(supplierMasterCustom2List);
            }
            //供应商自定义3 新增
            List<SupplierMasterCustom3> supplierMasterCustom3List = list.stream().filter(supplierMasterDataVO -> CollectionUtils.isNotEmpty(supplierMasterDataVO.getSupplierMasterCustom3List()))
                    .map(SupplierMasterDataVO::getSupplierMasterCustom3List)
                    .flatMap(Collection::stream)
                    .collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(supplierMasterCustom3List)){
                SupplierMasterCustom3Service  supplierMasterCustom3Service = SpringContextUtils.getBean(SupplierMasterCustom3Service.class);
                supplierMasterCustom3Service.saveBatch(supplierMasterCustom3List);
            }
            //供应商自定义4 新增
            List<SupplierMasterCustom4> supplierMasterCustom4List = list.stream().filter(supplierMasterDataVO -> CollectionUtils.isNotEmpty(supplierMasterDataVO.getSupplierMasterCustom4List()))
                    .map(SupplierMasterDataVO::getSupplierMasterCustom4List)
                    .flatMap(Collection::stream)
                    .collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(supplierMasterCustom4List)){
                SupplierMasterCustom4Service  supplierMasterCustom4Service = SpringContextUtils.getBean(SupplierMasterCustom4Service.class);
                supplierMasterCustom4Service.saveBatch(supplierMasterCustom4List);
            }
            //供应商自定义5 新增
            List<SupplierMasterCustom5> supplierMasterCustom5List = list.stream().filter(supplierMasterDataVO -> CollectionUtils.isNotEmpty(supplierMasterDataVO.getSupplierMasterCustom5List()))
                    .map(SupplierMasterDataVO::getSupplierMasterCustom5List)
                    .flatMap(Collection::stream)
                    .collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(supplierMasterCustom5List)){
                SupplierMasterCustom5Service  supplierMasterCustom5Service = SpringContextUtils.getBean(SupplierMasterCustom5Service.class);
                supplierMasterCustom5Service.saveBatch(supplierMasterCustom5List);
            }
            //供应商自定义6 新增
            List<SupplierMasterCustom6> supplierMasterCustom6List = list.stream().filter(supplierMasterDataVO -> CollectionUtils.isNotEmpty(supplierMasterDataVO.getSupplierMasterCustom6List()))
                    .map(SupplierMasterDataVO::getSupplierMasterCustom6List)
                    .flatMap(Collection::stream)
                    .collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(supplierMasterCustom6List)){
                SupplierMasterCustom6Service  supplierMasterCustom6Service = SpringContextUtils.getBean(SupplierMasterCustom6Service.class);
                supplierMasterCustom6Service.saveBatch(supplierMasterCustom6List);
            }
            //供应商自定义7 新增
            List<SupplierMasterCustom7> supplierMasterCustom7List = list.stream().filter(supplierMasterDataVO -> CollectionUtils.isNotEmpty(supplierMasterDataVO.getSupplierMasterCustom7List()))
                    .map(SupplierMasterDataVO::getSupplierMasterCustom7List)
                    .flatMap(Collection::stream)
                    .collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(supplierMasterCustom7List)){
                SupplierMasterCustom7Service  supplierMasterCustom7Service = SpringContextUtils.getBean(SupplierMasterCustom7Service.class);
                supplierMasterCustom7Service.saveBatch(supplierMasterCustom7List);
            }
            //供应商自定义8 新增
            List<SupplierMasterCustom8> supplierMasterCustom8List = list.stream().filter(supplierMasterDataVO -> CollectionUtils.isNotEmpty(supplierMasterDataVO.getSupplierMasterCustom8List()))
                    .map(SupplierMasterDataVO::getSupplierMasterCustom8List)
                    .flatMap(Collection::stream)
                    .collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(supplierMasterCustom8List)){
                SupplierMasterCustom8Service  supplierMasterCustom8Service = SpringContextUtils.getBean(SupplierMasterCustom8Service.class);
                supplierMasterCustom8Service.saveBatch(supplierMasterCustom8List);
            }
            //供应商自定义9 新增
            List<SupplierMasterCustom9> supplierMasterCustom9List = list.stream().filter(supplierMasterDataVO -> CollectionUtils.isNotEmpty(supplierMasterDataVO.getSupplierMasterCustom9List()))
                    .map(SupplierMasterDataVO::getSupplierMasterCustom9List)
                    .flatMap(Collection::stream)
                    .collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(supplierMasterCustom9List)){
                SupplierMasterCustom9Service  supplierMasterCustom9Service = SpringContextUtils.getBean(SupplierMasterCustom9Service.class);
                supplierMasterCustom9Service.saveBatch(supplierMasterCustom9List);
            }
            //供应商自定义10 新增
            List<SupplierMasterCustom10> supplierMasterCustom10List = list.stream().filter(supplierMasterDataVO -> CollectionUtils.isNotEmpty(supplierMasterDataVO.getSupplierMasterCustom10List()))
                    .map(SupplierMasterDataVO::getSupplierMasterCustom10List)
                    .flatMap(Collection::stream)
                    .collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(supplierMasterCustom10List)){
                SupplierMasterCustom10Service  supplierMasterCustom10Service = SpringContextUtils.getBean(SupplierMasterCustom10Service.class);
                supplierMasterCustom10Service.saveBatch(supplierMasterCustom10List);
            }

    }

    @Override
    public EnterpriseInfoVo getEnterpriseInfoSendIpaas(IpaasDTO ipaasvo) {
        // A blank account is replaced before the quota check, so the check and the request payload
        // both use "100000". This mutates the caller's DTO.
        if (StrUtil.isBlank(ipaasvo.getElsAccount())) {
            // 先给默认值
            ipaasvo.setElsAccount("100000");
        }
        JSONObject result = new JSONObject();
        String isIpaasQualifications = "0";
        Result<?> checkResult = this.checkIpaasQualifications("get-enterprise-info", ipaasvo.getElsAccount());
        Boolean isSend = false;
        // When the check fails, isSend stays false and the lookup falls back to the
        // "getElsAccount" call instead of aborting.
        if (!CommonConstant.SC_OK_200.equals(checkResult.getCode())) {
            isSend = false;
        }else {
            // The result is cast without a check. This relies on checkIpaasQualifications
            // returning a List of IpaasQualificationsDTO whenever the code is 200. An empty list
            // leaves isSend false, so the free path is taken.
            List<IpaasQualificationsDTO> ipaasQualificationsVOS = (List<IpaasQualificationsDTO>)checkResult.getResult();
            for (IpaasQualificationsDTO ipaasQualificationsVO : ipaasQualificationsVOS) {
                Integer overAmount = ipaasQualificationsVO.getOverAmount();
                // Any single qualification with a positive remaining amount enables the paid call.
                // The loop does not break, so with amounts 0, 3 and 0 the result is still true.
                // overAmount is unboxed, so a null amount throws NullPointerException.
                if (overAmount>0) {
                    isSend = true;
                }
            }
        }
        if (isSend) {
            isIpaasQualifications = "1";
            // The interface code comes from a separate config lookup keyed by the same
            // "get-enterprise-info" name used for the quota check, so the two names must stay in
            // sync.
            result = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(getIpaaSData(ipaasvo.getCompanyName()
                    ,ipaasvo.getSourceType(), ipaasvo.getElsAccount(), ipaasvo.getIsPerson(), ipaasvo.getPhoneNumber()),
                    "valueAddedApplication", SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("get-enterprise-info"));
        }else {
            result = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(getIpaaSData(ipaasvo.getCompanyName()
                    ,ipaasvo.getSourceType(), ipaasvo.getElsAccount(), ipaasvo.getIsPerson(), ipaasvo.getPhoneNumber()), "getElsAccount", "");
        }
        EnterpriseInfoVo infoVo = new EnterpriseInfoVo();
        infoVo.setSuccess("false");
        infoVo.setIsIpaasQualifications(isIpaasQualifications);
        // Throws NullPointerException when the response has no "success" key, because getBoolean
        // returns null and it is unboxed here. Callers that may get an empty reply must guard
        // before this line.
        if (result.getBoolean("success")) {
            // This assumes "data" is present whenever success is true. A missing object makes
            // toJSONString throw. BeanUtils copies only properties whose names and types match
            // between the DTO and the VO.
            ElsEnterpriseInfoDTO enterpriseInfo = JSONObject.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);
            log.debug("add enterpriseInfo：" + enterpriseInfo);
            BeanUtils.copyProperties(enterpriseInfo, infoVo);
            // "success" is set to "true" only on the paid path. A successful lookup through the
            // "getElsAccount" fallback still copies the enterprise fields but leaves "success" as
            // "false" and attaches no qualifications. Callers read this flag to tell a paid lookup
            // from a free one.
            if (isIpaasQualifications.equals("1")) {
                List<IpaasQualificationsDTO> ipaasQualificationsVOS = (List<IpaasQualificationsDTO>)checkResult.getResult();
                infoVo.setIpaasQualificationsDTO(ipaasQualificationsVOS);
                infoVo.setSuccess("true");
            }
        }else {
            infoVo.setErrorMsg(result.getString("message"));
        }
        return infoVo;
    }

    /**
     * Builds the iPaaS request: "base" carries the search keyword and "body" carries the channel
     * flags. "currentAccount" is placed at the top level, not inside "body".
     */
    private JSONObject getIpaaSData(String companyName, String sourceType, String elsAccount, String isPerson, String phone) {
        JSONObject data = new JSONObject();
        JSONObject base = new JSONObject();
        base.put("keyword", companyName);
        JSONObject body = new JSONObject();
        body.put("channel", sourceType);
        // 开放注册的情况auth为1，其他情况是0
        String auth = SourceTypeEnum.OPEN_REGISTER.getValue().equals(sourceType) ? "1" : "0";
        body.put("auth", auth);
        // Any isPerson other than exactly "1", including null, is sent as "0", so the field is
        // always "0" or "1".
        body.put("is_person", "1".equals(isPerson) ? "1" : "0");
        body.put("phone", phone);
        data.put("base", base);
        data.put("body", body);
        // 企业ID
        data.put("currentAccount", elsAccount);
        return data;
    }

    /**
     * Runs in one SrmTransaction that rolls back on RuntimeException, so a failing Assert or RPC
     * after the master data is saved undoes the local inserts.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public SupplierMasterData saveAccount(RegisterVO registerVO, String els_account) {
        // When the creation result reports no success, nothing is saved and the method returns
        // null, so callers must handle a null result.
        JSONObject result = getIpaasCreateAccount(registerVO, els_account);
        if (result.getBoolean("success")) {
            // The "data" object of the result is re-read as the enterprise info; its elsAccount,
            // not the els_account argument, owns the new account and role below.
            ElsEnterpriseInfoDTO enterpriseInfo = JSONObject.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);
            //供应商入驻申请
            String supplierMasterDataId = "";
            String templateNumber = "";
            String templateVersion = "";
            // Templates are looked up under the caller's els_account for the "supplierMasterData"
            // business type.
            List<TemplateHeadDTO> templateList = supplierinvokeBaseRpcService.getAllByAccountAndType(els_account, "supplierMasterData");
            // Fails with a translated message when no template is configured, which also rolls
            // back the transaction.
            Assert.notEmpty(templateList, I18nUtil.translate("i18n_alert_VWERWRdXdWFWESWCLWIrW_969a25c1","请先配置【供应商主数据】业务【默认】模板。"));
            // After the non-empty check the first template is always present; only the first is
            // used, so with several templates the list order decides which one applies.
            Optional<TemplateHeadDTO> first = templateList.stream().findFirst();
            if (first.isPresent()) {
                registerVO.setTemplateAccount(first.get().getElsAccount());
                // The template version is stored as text; the empty-string concatenation turns a
                // numeric version such as 3 into "3".
                registerVO.setTemplateVersion("" + first.get().getTemplateVersion());
                registerVO.setTemplateName(first.get().getTemplateName());
                registerVO.setTemplateNumbe(first.get().getTemplateNumber());
            }
            // Template fields must be on registerVO before this call, since the defaults are built
            // from it.
            SupplierMasterData data = buildDefaultValueToSupplierMasterData(registerVO);
            // A blank needCoordination on the request keeps the default from the template instead
            // of overwriting it.
            data.setNeedCoordination(StringUtils.isNotBlank(registerVO.getNeedCoordination()) ? registerVO.getNeedCoordination() : data.getNeedCoordination());
            // The master data is saved before contacts so the contacts can refer to the saved
            // record in data.
            saveSupplierMasterData(enterpriseInfo, registerVO, data, els_account);
            //维护联系人
            saveSupplierContactsInfo(registerVO, data);

            /**
             * 开户
             */
            ElsSubAccountDTO account = new ElsSubAccountDTO();
            account.setElsAccount(enterpriseInfo.getElsAccount());
            // Without a sub-account from the request, the administrator account always gets the
            // sub-account "1001".
            account.setSubAccount(StringUtils.isNotBlank(registerVO.getSubAccount()) ? registerVO.getSubAccount() : "1001");
            account.setRealname(registerVO.getContactsName());
            account.setFullName(registerVO.getContactsName());
            account.setPhone(registerVO.getPhoneNumber());
            account.setStatus(1);
            account.setEmail(registerVO.getEmail());
            // A fresh 8-character salt is generated per account and stored with it; the same salt
            // must be passed to encrypt below, or the stored hash cannot be verified.
            String salt = ConvertUtils.randomGen(8);
            account.setSalt(salt);
            // An empty password is replaced by one generated from the enterprise account, and the
            // chosen value is written back to registerVO so callers can read the plain password
            // after the call.
            String password = CharSequenceUtil.isEmpty(registerVO.getPassword()) ? SupplierPasswordUtils.generatePwd(account.getElsAccount()) : registerVO.getPassword();
            registerVO.setPassword(password);
            // The encryption key combines the enterprise account and sub-account as
            // "account_subAccount", so a login must present the same pair with the same salt;
            // changing the sub-account after this line would leave a hash that no longer matches.
            String passwordEncode = PasswordUtil.encrypt(enterpriseInfo.getElsAccount() + "_" + account.getSubAccount(), password, salt);
            account.setPassword(passwordEncode);
            account.setDeleted(0);
            //获取角色id
            RoleDTO role = new RoleDTO();
            role.setElsAccount(enterpriseInfo.getElsAccount());
            role.setRoleName("企业管理员");
            role.setRoleCode("companyAdmin");
            // The role is saved before the user because addUserWithRole needs the role id returned
            // here; the enterprise administrator role is keyed by roleCode "companyAdmin" under
            // the new enterprise account.
            role = supplierInvokeAccountRpcService.saveRole(role);
            // The returned account is assigned but not read afterwards; the method returns the
            // supplier master data, not the account.
            account = supplierInvokeAccountRpcService.addUserWithRole(account, role.getId());
            return data;
        }
        return null;
    }

    @Override
    public SupplierMasterDataVO getDataByToElsAccount(String toElsAccount) {
        // getByAccount is called with the current tenant as first argument; if no record matches,
        // the copyProperties below throws on a null source.
        SupplierMasterData supplierMasterData = this.getByAccount(TenantContext.getTenant(), toElsAccount);
        SupplierMasterDataVO supplierMasterDataVO = new SupplierMasterDataVO();
        BeanUtils.copyProperties(supplierMasterData, supplierMasterDataVO);

        // A null enterprise result is tolerated and simply leaves the master-data fields
        // unchanged; every later lookup still runs.
        ElsEnterpriseInfoDTO ElsEnterpriseInfoDTO = supplierinvokeEnterpriseRpcService.getByElsAccount(supplierMasterData.getToElsAccount());
        if (ElsEnterpriseInfoDTO != null) {
            //将企业信息设置到供应商主数据列表中
            supplierMasterDataVO = this.setPropertiesByEnterpriseInfo(supplierMasterDataVO, ElsEnterpriseInfoDTO);
        }
        //设置供应商单据地址信息
        List<SupplierAddressInfo> supplierAddressInfoList =
                supplierAddressInfoService.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierAddressInfoList(supplierAddressInfoList);
        List<SupplierBankInfo> supplierBankInfoList =
                supplierBankInfoService.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierBankInfoList(supplierBankInfoList);
        //设置供应商联系人信息
        List<SupplierContactsInfo> supplierContactsInfoList =
                supplierContactsInfoService.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierContactsInfoList(supplierContactsInfoList);
        //设置供应商的组织信息
        List<SupplierOrgInfo> supplierOrgInfoList =
                supplierOrgInfoService.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierOrgInfoList(supplierOrgInfoList);

        //设置供应商的扩展信息
        List<SupplierMasterCustom1> custom1s =
                supplierMasterCustom1Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom1List(custom1s);

        List<SupplierMasterCustom2> custom2s =
                supplierMasterCustom2Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom2List(custom2s);

        List<SupplierMasterCustom3> custom3s =
                supplierMasterCustom3Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom3List(custom3s);

        List<SupplierMasterCustom4> custom4s =
                supplierMasterCustom4Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom4List(custom4s);

        List<SupplierMasterCustom5> custom5s =
                supplierMasterCustom5Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom5List(custom5s);

        List<SupplierMasterCustom6> custom6s =
                supplierMasterCustom6Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom6List(custom6s);

        List<SupplierMasterCustom7> custom7s =
                supplierMasterCustom7Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom7List(custom7s);

        List<SupplierMasterCustom8> custom8s =
                supplierMasterCustom8Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom8List(custom8s);

        List<SupplierMasterCustom9> custom9s =
                supplierMasterCustom9Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom9List(custom9s);

        List<SupplierMasterCustom10> custom10s =
                supplierMasterCustom10Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom10List(custom10s);

        // 获取审核过程
        List<SupplierMasterDataAuditInfo> auditInfos = supplierMasterDataAuditInfoMapper.selectByMainId(supplierMasterDataVO.getId());
        supplierMasterDataVO.setDataAuditInfos(auditInfos);

        // 获取特管品
        List<PurchaseMassTube> purchaseMassTubeList = purchaseMassTubeService.selectByMainId(supplierMasterDataVO.getId());
        supplierMasterDataVO.setMassTubeList(purchaseMassTubeList);
        // 获取业务员
        List<PurchaseSalesman> purchaseSalesmanList = purchaseSalesmanService.selectByMasterId(supplierMasterDataVO.getId());
        supplierMasterDataVO.setSalesmanList(purchaseSalesmanList);

        return supplierMasterDataVO;
    }

    @Override
    public IPage<SupplierMasterDataVO> selectMasterDataList(IPage<SupplierMasterDataVO> page, QueryWrapper<SupplierMasterDataVO> queryWrapper) {
        return supplierMasterDataMapper.selectMasterDataList(page, queryWrapper);
    }

    @Override
    public Long selectMasterDataCount(QueryWrapper<SupplierMasterDataVO> queryWrapper) {
        return supplierMasterDataMapper.selectMasterDataCount(queryWrapper);
    }

    /**
     * Returns a readable status string rather than throwing on a failed sync. A null id lookup
     * result throws on getSupplierName.
     */
    @Override
    public String frozenSupplier(String id) {
        SupplierMasterData supplierMasterData = getById(id);
        String supplierName = supplierMasterData.getSupplierName();
        SupplierMasterDataVO sapDataVO = new SupplierMasterDataVO();
        BeanUtils.copyProperties(supplierMasterData,sapDataVO);
        // Only a supplier whose frozen flag is "1" is pushed; any other value, including null,
        // returns the refusal message without calling the interface.
        if ("1".equals(supplierMasterData.getFrozenFlag())) {
            // Option "D" is set only on the copy sent out; the stored record is not changed.
            sapDataVO.setOption("D");
            //登录账号
            String elsAccount = SysUtil.getPurchaseAccount();
            StringBuilder sb = new StringBuilder();

            JSONObject param = new JSONObject();
            JSONObject body = new JSONObject();
            JSONObject data1 = new JSONObject();
            List<SupplierMasterDataVO> list = new ArrayList<>();
            list.add(sapDataVO);
            // Payload nests as body.body.data, a one-element list holding this supplier.
            data1.put("data",list);
            body.put("body",data1);
            param.put("bus_account",elsAccount);
            param.put("srm_interface_code","pushSupplierToSAP");
            param.put("body",body);
            JSONObject resultObj = interfaceUtil.callInterface(elsAccount, null, param, null);
            // The code is compared as the string "200", so a numeric or missing code goes to the
            // failure branch.
            if ("200".equals(resultObj.getString("code"))) {
                JSONObject result  = resultObj.getJSONObject("result");
                // Assumes the reply always carries EX_CTRL; a missing object throws
                // NullPointerException rather than producing a message.
                String zintrMty = result.getJSONObject("EX_CTRL").getString("ZINTR_MTY");
                if ("S".equals(zintrMty)) {
                    sb.append(supplierName).append("同步冻结状态到sap成功");
                }else {
                    // On a non-"S" result the message is read from the first DATA entry; an empty
                    // array or missing level throws instead of being reported.
                    String msgtx = result.getJSONObject("EX_DATA").getJSONObject("DATA1").getJSONArray("DATA").getJSONObject(0).getString("MSGTX");
                    sb.append(supplierName).append("同步冻结状态到sap失败,sap返回结果:").append(msgtx);
                }
            }else {
                sb.append(supplierName + "同步冻结状态到sap调用接口平台失败:").append(resultObj.getString("message")).append("; ");
            }
            return sb.toString();
        }
        return "非冻结供应商不可同步SAP";
    }

    @Override
    public List<SupplierMasterData> listAllQualifiedSupplier(String supplierClassify) {
        List<SupplierMasterData> list = list(new LambdaQueryWrapper<SupplierMasterData>().eq(SupplierMasterData::getSupplierStatus, SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue()).eq(SupplierMasterData::getSupplierClassify,supplierClassify));
        return list;
    }

    /**
     * 从SAP拉取供应商信息: asks SAP, through the interface platform (interface code
     * PULL_SUPPLIER_SAP), for the suppliers of the given code changed between the given dates (an
     * empty code asks for all), and writes each supplier that comes back (list "data", SAP field
     * names of SapSupplierDataVOMapping) onto the purchase account's master data of the same SRM
     * account (SRMID); fields SAP leaves empty keep their value.
     */
    public void pullSupplierSAP(SupplierSAP supplierSAP) {
        String elsAccount = SysUtil.getPurchaseAccount();
        JSONArray rows = callSupplierInterface(elsAccount, SrmInterfaceCodeEnum.PULL_SUPPLIER_SAP.getValue(), JSON.toJSONString(supplierSAP), "从SAP拉取供应商信息失败:");
        com.fasterxml.jackson.databind.ObjectMapper sapNames = new com.fasterxml.jackson.databind.ObjectMapper()
                .configure(com.fasterxml.jackson.databind.DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        for (int i = 0; i < rows.size(); i++) {
            SapSupplierDataVOMapping sapData = sapNames.convertValue(rows.getJSONObject(i), SapSupplierDataVOMapping.class);
            SupplierMasterData data = getByAccount(elsAccount, sapData.getToElsAccount());
            if (data == null) {
                continue;
            }
            cn.hutool.core.bean.BeanUtil.copyProperties(sapData, data, cn.hutool.core.bean.copier.CopyOptions.create().ignoreNullValue());
            updateById(data);
        }
    }

    /**
     * 查询并更新供应商等级: asks the grading flow (interface code QUERY_SUPPLIER_GRADE_INFO) for the
     * grades of the account's suppliers and sets the supplier level of each supplier code that
     * comes back (list "data" of supplierCode and supplierLevel).
     */
    public void QuerySupplierGradeInfo(String elsAccount) {
        JSONObject body = new JSONObject();
        body.put("elsAccount", elsAccount);
        JSONArray rows = callSupplierInterface(elsAccount, SrmInterfaceCodeEnum.QUERY_SUPPLIER_GRADE_INFO.getValue(), body.toJSONString(), "查询供应商分级流程数据失败:");
        for (int i = 0; i < rows.size(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (StrUtil.isBlank(row.getString("supplierCode")) || StrUtil.isBlank(row.getString("supplierLevel"))) {
                continue;
            }
            update(new com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper<SupplierMasterData>()
                    .set(SupplierMasterData::getSupplierLevel, row.getString("supplierLevel"))
                    .eq(SupplierMasterData::getElsAccount, elsAccount)
                    .eq(SupplierMasterData::getSupplierCode, row.getString("supplierCode")));
        }
    }

    /**
     * Calls the interface platform and gives the list "data" of its answer (empty when the answer
     * holds none); a failed call throws with the given message and the platform's.
     */
    private JSONArray callSupplierInterface(String elsAccount, String interfaceCode, String json, String failMessage) {
        SRMRequestBaseVO request = new SRMRequestBaseVO();
        request.setElsAccount(elsAccount);
        request.setBusinessType(interfaceCode);
        request.setData(json);
        ReturnSRMBaseVO answer = srmCallInterfaceUtil.srmCallInterface(request);
        if (!"S".equals(answer.getStatus())) {
            throw new ELSBootException(failMessage + answer.getMessage());
        }
        JSONObject data = answer.getData() == null ? null : JSON.parseObject(answer.getData());
        JSONArray rows = data == null ? null : data.getJSONArray("data");
        return rows == null ? new JSONArray() : rows;
    }

    /**
     * 供应商文件有效期通知: the supplier files (certificates) of the current tenant that are not marked
     * failed and whose expiry date falls within the next 30 days are mailed to each address of
     * their recipient list (fbk5, comma separated) through the tenant's mail configurations; a
     * tenant without a mail configuration sends nothing.
     */
    @Override
    public void supplerFileEffectiveDateNotify() {
        Date now = new Date();
        List<PurchaseCertificatedInfo> files = purchaseCertificatedInfoService.list(new LambdaQueryWrapper<PurchaseCertificatedInfo>()
                .eq(PurchaseCertificatedInfo::getElsAccount, TenantContext.getTenant())
                .eq(PurchaseCertificatedInfo::getFail, "0")
                .ge(PurchaseCertificatedInfo::getExpiryDate, now)
                .le(PurchaseCertificatedInfo::getExpiryDate, cn.hutool.core.date.DateUtil.offsetDay(now, 30)));
        List<com.selbelor.api.dto.ElsEmailConfigDTO> emailConfigs = CollUtil.isEmpty(files) ? null
                : supplierinvokeBaseRpcService.getEmailConfigs(TenantContext.getTenant());
        if (CollUtil.isEmpty(emailConfigs)) {
            return;
        }
        for (PurchaseCertificatedInfo file : files) {
            String content = file.getSupplierName() + " 的 " + file.getCertificationName() + " 将于 "
                    + cn.hutool.core.date.DateUtil.formatDate(file.getExpiryDate()) + " 到期，请及时更新。";
            for (String to : StrUtil.split(StrUtil.nullToEmpty(file.getFbk5()), ',')) {
                if (StrUtil.isBlank(to)) {
                    continue;
                }
                for (com.selbelor.api.dto.ElsEmailConfigDTO config : emailConfigs) {
                    if (com.selbelor.common.email.ElsEmailBuilder.sendEmail(config, to.trim(), "供应商文件有效期通知", content, null, false)) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * The supplier goes to SAP through the interface code addorUpdateSupplierSap, as
     * {"DATA":{"BASIC":{LIFNR, NAME1, KTOKK (account group), WAERS, ZTERM}, "OPERATION", "BILLNO"}}; SAP's
     * RETURN TYPE "S" means accepted. The master data is read by id, else by the two accounts of the form.
     */
    @Override
    public void addorUpdateSupplierSap(SupplierMasterDataVO vo) {
        SupplierMasterData masterData = StringUtils.isNotBlank(vo.getId()) ? this.getById(vo.getId())
                : this.getByAccount(vo.getElsAccount(), vo.getToElsAccount());
        if (masterData == null) {
            throw new ELSBootException("供应商主数据不存在，无法推送SAP");
        }
        JSONObject basic = new JSONObject();
        basic.put("LIFNR", masterData.getSupplierCode());
        basic.put("NAME1", masterData.getSupplierName());
        basic.put("KTOKK", masterData.getAccountGroup());
        basic.put("WAERS", masterData.getCurrency());
        basic.put("ZTERM", masterData.getPaymentClause());
        JSONObject data = new JSONObject();
        data.put("BASIC", basic);
        data.put("OPERATION", vo.getOperationType());
        data.put("BILLNO", vo.getBillNo());
        JSONObject body = new JSONObject();
        body.put("DATA", data);
        Result<?> response = SpringContextUtils.getBean(com.selbelor.modules.integration.service.CallInterfaceService.class)
                .callInterfacePost("addorUpdateSupplierSap", body);
        if (!response.isSuccess() || response.getResult() == null) {
            throw new ELSBootException("供应商推送SAP失败：" + response.getMessage());
        }
        JSONObject answer = JSONObject.parseObject(String.valueOf(response.getResult())).getJSONObject("RETURN");
        if (answer == null || !"S".equals(answer.getString("TYPE"))) {
            throw new ELSBootException("供应商推送SAP失败：" + (answer == null ? response.getMessage() : answer.getString("MESSAGE")));
        }
    }

    @Override
    public void pushToSap(String id) {
        SupplierMasterDataVO vo = new SupplierMasterDataVO();
        vo.setId(id);
        vo.setOperationType("U");
        addorUpdateSupplierSap(vo);
    }

    @Override
    public void handleSendSAP(SupplierMasterData supplierMasterData) {
        pushToSap(supplierMasterData.getId());
    }

    @Override
    public void updateByLevel(String supplierAccount) {
        SupplierMasterData masterData = this.getByAccount(supplierAccount);
        if (masterData == null) {
            throw new ELSBootException("供应商主数据不存在：" + supplierAccount);
        }
        SupplierMasterData update = new SupplierMasterData();
        update.setId(masterData.getId());
        update.setSupplierStatus(SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue());
        this.updateById(update);
    }

    @Override
    public IPage<com.selbelor.modules.supplier.vo.SupplierAccessInfoVO> getSupplierNonconformityInfoVO(com.selbelor.modules.supplier.vo.SupplierAccessInfoVO vo) {
        int pageSize = vo.getPageSize() == null || vo.getPageSize() <= 0 ? 10 : vo.getPageSize();
        int fromIndex = vo.getFromIndex() == null ? 0 : vo.getFromIndex();
        LambdaQueryWrapper<SupplierMasterData> wrapper = new LambdaQueryWrapper<SupplierMasterData>()
                .eq(SupplierMasterData::getElsAccount, TenantContext.getTenant())
                .in(CollectionUtils.isNotEmpty(vo.getElsAccountList()), SupplierMasterData::getToElsAccount, vo.getElsAccountList())
                .in(CollectionUtils.isNotEmpty(vo.getSupplierStatusList()), SupplierMasterData::getSupplierStatus, vo.getSupplierStatusList())
                .eq(StringUtils.isNotBlank(vo.getToElsAccount()), SupplierMasterData::getToElsAccount, vo.getToElsAccount())
                .eq(StringUtils.isNotBlank(vo.getSupplierClassify()), SupplierMasterData::getSupplierClassify, vo.getSupplierClassify())
                .like(StringUtils.isNotBlank(vo.getSupplierName()), SupplierMasterData::getSupplierName, vo.getSupplierName())
                .orderByDesc(SupplierMasterData::getCreateTime);
        if (StringUtils.isNotBlank(vo.getKeyWord())) {
            wrapper.and(w -> w.like(SupplierMasterData::getSupplierName, vo.getKeyWord())
                    .or().like(SupplierMasterData::getSupplierCode, vo.getKeyWord())
                    .or().like(SupplierMasterData::getToElsAccount, vo.getKeyWord()));
        }
        IPage<SupplierMasterData> dataPage = this.page(new Page<>(fromIndex / pageSize + 1, pageSize), wrapper);
        Page<com.selbelor.modules.supplier.vo.SupplierAccessInfoVO> result = new Page<>(dataPage.getCurrent(), dataPage.getSize(), dataPage.getTotal());
        List<com.selbelor.modules.supplier.vo.SupplierAccessInfoVO> records = new ArrayList<>();
        for (SupplierMasterData data : dataPage.getRecords()) {
            com.selbelor.modules.supplier.vo.SupplierAccessInfoVO item = new com.selbelor.modules.supplier.vo.SupplierAccessInfoVO();
            item.setSupplierName(data.getSupplierName());
            item.setCompanyName(data.getSupplierName());
            item.setToElsAccount(data.getToElsAccount());
            item.setSupplierClassify(data.getSupplierClassify());
            item.setOrgId(vo.getOrgId());
            records.add(item);
        }
        result.setRecords(records);
        return result;
    }

    @Override
    public List<SupplierMasterData> listNotPurBusiness(String elsAccount) {
        return this.list(new LambdaQueryWrapper<SupplierMasterData>()
                .eq(SupplierMasterData::getElsAccount, elsAccount)
                .and(w -> w.isNull(SupplierMasterData::getSupplierStatusPurchase).or().eq(SupplierMasterData::getSupplierStatusPurchase, ""))
                .and(w -> w.isNull(SupplierMasterData::getPurBusinessAlert).or().ne(SupplierMasterData::getPurBusinessAlert, "1")));
    }

    @Override
    public void updateSupplierMasterDataStatus(List<SupplierMasterData> supplierMasterDataList) {
        if (CollectionUtils.isEmpty(supplierMasterDataList)) {
            return;
        }
        SupplierMasterData update = new SupplierMasterData();
        update.setPurBusinessAlert("1");
        this.update(update, new LambdaQueryWrapper<SupplierMasterData>()
                .in(SupplierMasterData::getId, supplierMasterDataList.stream().map(SupplierMasterData::getId).collect(Collectors.toList())));
    }

    @Override
    public List<com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO> listEnterpriseInfoByToElsAccountList(List<String> toElsAccountList) {
        if (CollectionUtils.isEmpty(toElsAccountList)) {
            return new ArrayList<>();
        }
        return this.baseMapper.listEnterpriseInfoByToElsAccountList(SysUtil.getPurchaseAccount(), toElsAccountList);
    }

    @Override
    public List<com.selbelor.modules.supplier.vo.SupplierMasterDataNewVO> enterpriseList(com.baomidou.mybatisplus.core.conditions.Wrapper<SupplierMasterData> wrapper) {
        return this.baseMapper.enterpriseList(wrapper);
    }

    @Override
    public List<com.selbelor.modules.system.vo.DictItemNode> getDictItemNodes(String keyWord) {
        List<com.selbelor.modules.system.entity.DictItem> items = SpringContextUtils.getBean(com.selbelor.modules.system.service.DictService.class)
                .getItemListByCode(TenantContext.getTenant(), "srmSupplierClassify");
        if (CollectionUtils.isEmpty(items)) {
            return new ArrayList<>();
        }
        List<com.selbelor.modules.system.vo.DictItemNode> tree = SpringContextUtils.getBean(com.selbelor.modules.system.service.DictItemService.class)
                .laodDictItemTree(items);
        if (StringUtils.isBlank(keyWord)) {
            return tree;
        }
        return tree.stream().filter(node -> dictNodeContains(node, keyWord)).collect(Collectors.toList());
    }

    private boolean dictNodeContains(com.selbelor.modules.system.vo.DictItemNode node, String keyWord) {
        if (node.getName() != null && node.getName().contains(keyWord)) {
            return true;
        }
        return node.getChildren() != null && node.getChildren().stream().anyMatch(child -> dictNodeContains(child, keyWord));
    }
}
