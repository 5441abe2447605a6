/*
 * Imports rows of business-registration data for suppliers and applies them to three existing
 * record sets: enterprise info, supplier master data and the enterprise-info relation table.
 * importExcel parses each row twice, once as an enterprise DTO and once as master data, and looks
 * up existing records by the supplier code held in the master data's target account. Only codes
 * that already have records are applied, and nothing is inserted. Matched records are written in
 * three batch updates, and then the inherited error handling is called with the row total.
 */
package com.selbelor.modules.supplier.excel;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierMasterCustom2Service;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 工商信息导入
 */
@Service("supplierEnterpriseInfoExcelHandler")
public class SupplierEnterpriseInfoExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private SupplierMasterCustom2Service supplierMasterCustom2Service;
    @Autowired
    private SupplierInvokeEnterpriseRpcService elsEnterpriseInfoService;
    @Autowired
    private SupplierMasterDataService supplierMasterDataService;
    @Autowired
    private AccountRpcService accountRpcService;
    @Autowired
    private SupplierMasterDataMapper supplierMasterDataMapper;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // Falls back to the parsed row count when the import reports a total of zero, so a total
        // of 0 with 25 rows gives 25, while a reported total of 40 stays 40.
        int totalCount=0==excelImportDTO.getTotalCount()?dataList.size():excelImportDTO.getTotalCount();
        // 判断是否有数据
        Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337", "导入数据不能为空"));
        List<ElsEnterpriseInfoDTO> elsEnterpriseInfoDTOS = new ArrayList<>();
        List<SupplierMasterData> supplierMasterDataList = new ArrayList<>();
        for (Map<String, Object> data : dataList) {
            // Removing the key changes the caller's row maps, so the column is missing both from
            // the JSON parsed below and from the rows returned at the end.
            data.remove("els_account");
            // The same row is serialised once per target type, so the enterprise DTO and the
            // master data are built from identical column values.
            ElsEnterpriseInfoDTO entity = JSON.parseObject(JSON.toJSONString(data),
                    ElsEnterpriseInfoDTO.class);
            final SupplierMasterData supplierMasterData = JSON.parseObject(JSON.toJSONString(data),
                    SupplierMasterData.class);
            // Keys the enterprise DTO by the master data's target account, so both objects from
            // one row carry the same supplier code.
            entity.setElsAccount(supplierMasterData.getToElsAccount());
            elsEnterpriseInfoDTOS.add(entity);
            supplierMasterDataList.add(supplierMasterData);
        }
        // 获取所有的供应商编码
        List<String> elsAccountList = supplierMasterDataList.stream()
                .map(SupplierMasterData::getToElsAccount).filter(CharSequenceUtil::isNotBlank).distinct()
                .collect(Collectors.toList());

        //工商信息维护修改 处理以编码为键，么有id的情况
        // 供应商编码和id的映射关系
        final List<ElsEnterpriseInfoDTO> dbEnterpriseInfos = elsEnterpriseInfoService.queryByElsAccountList(elsAccountList);
        // When several enterprise records share a code, the merge keeps the first id returned.
        final Map<String, String> elsAndIdMap = dbEnterpriseInfos.stream()
                .collect(Collectors.toMap(ElsEnterpriseInfoDTO::getElsAccount, ElsEnterpriseInfoDTO::getId, (v1, v2) -> v1));
        int size = elsEnterpriseInfoDTOS.size();
        // Walks backwards so that remove(i) only shifts elements already visited. Each DTO either
        // receives the stored id for its code or is dropped; for example, codes [A, X, B] with
        // only A and B on record leave [A, B] with their ids filled.
        for (int i = size - 1; i >= 0; i--) {
            String elsAccount = elsEnterpriseInfoDTOS.get(i).getElsAccount();
            if (!StrUtil.isEmpty(elsAccount) && elsAndIdMap.containsKey(elsAccount)) {
                elsEnterpriseInfoDTOS.get(i).setId(elsAndIdMap.get(elsAccount));
            } else {
                elsEnterpriseInfoDTOS.remove(i);
            }
        }
        // 防止没有编码的情况
        elsEnterpriseInfoDTOS = elsEnterpriseInfoDTOS.stream().filter(e -> StrUtil.isNotBlank(e.getId()))
                .collect(Collectors.toList());

        // Relation rows are changed in place below and written in one batch at the end.
        List<ElsEnterpriseInfoRelationDTO> updateRelations = new ArrayList<>();
        // 获取关系表中数据，修改字段
        final Map<String, ElsEnterpriseInfoRelationDTO> dbRelationMap = supplierMasterDataService.listEnterpriseInfoByToElsAccountList(elsAccountList)
                .stream().collect(Collectors.toMap(ElsEnterpriseInfoRelationDTO::getToElsAccount, r -> r, (o1, n) -> n));
        // Relations are mapped by target account, and the last one wins on duplicates; a code with
        // no relation row is skipped. If the file holds two rows for one code, the same relation
        // object is updated twice and added twice, so the later row's values are the ones written.
        elsEnterpriseInfoDTOS.forEach(enterprise -> {
            if (!dbRelationMap.containsKey(enterprise.getElsAccount())) {
                return;
            }
            final ElsEnterpriseInfoRelationDTO relation = dbRelationMap.get(enterprise.getElsAccount());
            relation.setFbk4(enterprise.getFbk4());
            relation.setFbk5(enterprise.getFbk5());
            relation.setFbk6(enterprise.getFbk6());
            relation.setFbk7(enterprise.getFbk7());
            relation.setFbk8(enterprise.getFbk8());
            relation.setFbk11(enterprise.getFbk11());
            relation.setFbk12(enterprise.getFbk12());
            relation.setFbk13(enterprise.getFbk13());
            relation.setIsPerson(enterprise.getIsPerson());
            updateRelations.add(relation);
        });

        // Keyed by target account, keeping the first row for each code; the filter drops blank
        // codes because elsAccountList holds only non-blank ones.
        final Map<String, SupplierMasterData> supplierMasterDataMap = supplierMasterDataList.stream()
                .filter(supplierMasterData -> elsAccountList.contains(supplierMasterData.getToElsAccount()))
                .collect(Collectors.toMap(SupplierMasterData::getToElsAccount, s -> s, (o1, n) -> o1));
        final Map<String, ElsEnterpriseInfoDTO> elsEnterpriseInfoMap = elsEnterpriseInfoDTOS.stream()
                .collect(Collectors.toMap(ElsEnterpriseInfoDTO::getElsAccount, e -> e, (o1, n) -> o1));

        // Fetches the stored master records for the current purchase account and the imported
        // codes; only these fetched records can be changed.
        List<SupplierMasterData> dbMasterList = supplierMasterDataService.selectSupplerList(SysUtil.getPurchaseAccount(), elsAccountList);
        List<SupplierMasterData> updateMasterList = new ArrayList<>();
        // Each fetched record that has a matching import row gets its person flag, classification,
        // group, principals and performance statuses overwritten from that row, with no null
        // checks.
        dbMasterList.forEach(dbMasterData -> {
            if (!supplierMasterDataMap.containsKey(dbMasterData.getToElsAccount())) {
                return;
            }
            final SupplierMasterData supplierMasterData = supplierMasterDataMap.get(dbMasterData.getToElsAccount());
            // 赋值
            dbMasterData.setFbk4(supplierMasterData.getFbk4());
            dbMasterData.setFbk5(supplierMasterData.getFbk5());
            dbMasterData.setFbk6(supplierMasterData.getFbk6());
            dbMasterData.setFbk7(supplierMasterData.getFbk7());
            dbMasterData.setFbk8(supplierMasterData.getFbk8());
            dbMasterData.setIsPerson(supplierMasterData.getIsPerson());
            dbMasterData.setSupplierClassify(supplierMasterData.getSupplierClassify());
            dbMasterData.setSupplierGroup(supplierMasterData.getSupplierGroup());
            // 负责人赋值
            dbMasterData.setPrincipalPurchase(supplierMasterData.getPrincipalPurchase());
            dbMasterData.setPrincipalOutsource(supplierMasterData.getPrincipalOutsource());
            dbMasterData.setPrincipalProject(supplierMasterData.getPrincipalProject());
            dbMasterData.setPrincipalOther(supplierMasterData.getPrincipalOther());
            // 绩效等级
            dbMasterData.setSupplierStatusPurchase(supplierMasterData.getSupplierStatusPurchase());
            dbMasterData.setSupplierStatusOutsource(supplierMasterData.getSupplierStatusOutsource());
            dbMasterData.setSupplierStatusProject(supplierMasterData.getSupplierStatusProject());
            dbMasterData.setSupplierStatusOther(supplierMasterData.getSupplierStatusOther());
            updateMasterList.add(dbMasterData);
        });

        // Each batch write is skipped when its list is empty. Enterprise info is written first,
        // then master data, then relations.
        if (CollUtil.isNotEmpty(elsEnterpriseInfoDTOS)) {
            supplierMasterDataMapper.updateEnterpriseInfoBatchById(elsEnterpriseInfoDTOS);
        }
        if (CollUtil.isNotEmpty(updateMasterList)) {
            supplierMasterDataService.updateBatchById(updateMasterList);
        }
        //是否人员
        if (CollUtil.isNotEmpty(updateRelations)) {
            supplierMasterDataMapper.updateEnterpriseInfoRelationBatchById(updateRelations);
        }
        // Runs only after all three writes and passes the tenant and the total worked out at the
        // start.
        super.errorHandle(true, excelImportDTO, TenantContext.getTenant(),totalCount);
        // Returns the caller's rows without the els_account key removed above.
        return dataList;
    }

}
