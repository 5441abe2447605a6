package com.selbelor.modules.supplier.service.impl;
import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.alibaba.excel.write.metadata.style.WriteCellStyle;
import com.alibaba.excel.write.metadata.style.WriteFont;
import com.alibaba.excel.write.style.HorizontalCellStyleStrategy;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.InterfaceOldUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.CompanyInterfaceConfigItemDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.demand.api.dto.SupplierPortraitCountDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.order.api.dto.PurchaseTransactionRecordsDTO;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportItem;
import com.selbelor.modules.performance.service.PurchasePerformanceReportHeadService;
import com.selbelor.modules.supplier.entity.PurchaseCertificatedInfo;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.excel.vo.PurchaseCertificatedExcelVo;
import com.selbelor.modules.supplier.excel.vo.SupplierAddressExcelVo;
import com.selbelor.modules.supplier.excel.vo.SupplierBankExcelVo;
import com.selbelor.modules.supplier.excel.vo.SupplierOrgExcelVo;
import com.selbelor.modules.supplier.mapper.PurchaseCertificatedInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierOrgInfoService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.selbelor.modules.supplier.vo.SupplierPortraitInfoVO;
import com.selbelor.modules.supplier.vo.SupplyExtendVO;
import com.google.common.collect.Lists;

import jakarta.annotation.Resource;
import jakarta.servlet.ServletOutputStream;
import jakarta.servlet.http.HttpServletResponse;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;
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
    private SupplierOrgInfoService supplierOrgInfoService;
    @Resource
    private PurchaseCertificatedInfoMapper purchaseCertificatedInfoMapper;
    @Autowired
    @Lazy
    private PurchasePerformanceReportHeadService purchasePerformanceReportHeadService;

    @Override
    public Map<String, List<String>> selectWithoutElsAccountToMapSupplierMasterData(List<String> elsAccount) {
        // Lookups go in batches of at most 999 accounts so each IN list stays under the common
        // 1000-item database limit; 2500 accounts become three queries of 999, 999 and 502.
        List<List<String>> partitionList = Lists.partition(elsAccount, 999); // 每999个为一组
        List<SupplierMasterDataDTO> list = Lists.newArrayList();
        for (List<String> l : partitionList) {
            List<SupplierMasterDataDTO> temList = baseMapper.selectWithoutElsAccountToMapSupplierMasterData(l);
            list.addAll(temList);
        }
        // The TreeSet is keyed on toElsAccount alone, so it keeps the first row per supplier
        // account across all buyers; a supplier linked to two elsAccounts is listed under only one
        // of them. The result is also sorted by toElsAccount before grouping.
        List<SupplierMasterDataDTO> distinctList = list.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(SupplierMasterDataDTO::getToElsAccount))), ArrayList::new));
        return distinctList.stream().collect(Collectors.groupingBy(SupplierMasterDataDTO::getElsAccount, Collectors.mapping(SupplierMasterDataDTO::getToElsAccount, Collectors.toList())));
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
    @Resource
    private SupplierInvokeBaseRpcService supplierinvokeBaseRpcService;
    @Resource
    private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;
    @Resource
    private InterfaceOldUtil interfaceUtil;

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
}
