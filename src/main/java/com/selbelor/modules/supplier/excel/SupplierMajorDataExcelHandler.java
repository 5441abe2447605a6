/*
 * Imports supplier main-business rows as new records, each row naming a supplier code, a base and
 * three category levels. importExcel builds one record per row and reports an error for any row
 * without a code. It then drops rows that already exist, that fail the category check or whose
 * code has no master record. Each surviving record is saved twice: once for the logged-in account,
 * with the master record's id as head, and once for the supplier's own code, with no head. Nothing
 * existing is updated.
 */
package com.selbelor.modules.supplier.excel;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom4;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.rpc.service.PurchaseCategoryFilesHeadRpcExtService;
import com.selbelor.modules.supplier.service.SupplierMasterCustom4Service;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.SupplierMajorVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 供应商主营数据导入
 */
@Service("supplierMajorDataExcelHandler")
public class SupplierMajorDataExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private SupplierMasterCustom4Service supplierMasterCustom4Service;
    @Autowired
    private SupplierMasterDataService supplierMasterDataService;

    @Autowired
    PurchaseCategoryFilesHeadRpcExtService purchaseCategoryFilesHeadRpcExtService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A reported total of zero is replaced by the number of rows.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        // 判断是否有数据
        Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337", "导入数据不能为空"));
        List<SupplierMasterCustom4> supplierMasterCustom4List = new ArrayList<>();
        for (Map<String, Object> data : dataList) {
            final SupplierMajorVo supplierMajorVo = JSON.parseObject(JSON.toJSONString(data), SupplierMajorVo.class);
            // Rows with a blank supplier code are reported through errorAdd and skipped, but they
            // stay in the returned list.
            if(StringUtils.isBlank(supplierMajorVo.getElsAccount())){
                String msg = I18nUtil.translate("", "缺少供应商编码");
                this.errorAdd(excelImportDTO,msg,data);
                continue;
            }
            SupplierMasterCustom4 entity = new SupplierMasterCustom4();
            entity.setElsAccount(supplierMajorVo.getElsAccount());
            entity.setFbk1(supplierMajorVo.getBase());
            entity.setFbk2(supplierMajorVo.getLevel1());
            entity.setFbk3(supplierMajorVo.getLevel2());
            entity.setFbk4(supplierMajorVo.getLevel3());
            entity.setFbk5(supplierMajorVo.getMajorStatus());
            // Every new record gets the same fixed flag values, the not-deleted flag and a newly
            // generated tag id.
            entity.setFbk15("1");
            entity.setFbk16("1");
            entity.setFbk17("1");
            entity.setDeleted(CommonConstant.DEL_FLAG_0);
            entity.setTagId(IdWorker.getIdStr());
            supplierMasterCustom4List.add(entity);
        }

        // 获取所有的供应商编码
        List<String> elsAccountList = supplierMasterCustom4List.stream().filter(x -> StrUtil.isNotBlank(x.getElsAccount()))
                .map(SupplierMasterCustom4::getElsAccount).distinct().collect(Collectors.toList());

        // Looks up non-deleted master records whose target account is one of the imported codes;
        // accountMap keeps the first record for each code.
        LambdaQueryWrapper<SupplierMasterData> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(SupplierMasterData::getDeleted,"0");
        wrapper.in(SupplierMasterData::getToElsAccount,elsAccountList);
        List<SupplierMasterData> accountList = supplierMasterDataService.list(wrapper);

        Map<String, SupplierMasterData> accountMap = accountList.stream().collect(Collectors.toMap(SupplierMasterData::getToElsAccount, Function.identity(), (v1, v2) -> v1));

        // Existing non-deleted records for the imported codes, minus those whose target account
        // equals the fixed literal, form the set that new rows are checked against for duplicates.
        LambdaQueryWrapper<SupplierMasterCustom4> wrapper1 = Wrappers.lambdaQuery();
        wrapper1.eq(SupplierMasterCustom4::getDeleted,"0");
        wrapper1.ne(SupplierMasterCustom4::getToElsAccount,"3107679");
        wrapper1.in(SupplierMasterCustom4::getElsAccount,elsAccountList);
        List<SupplierMasterCustom4> supplierMasterCustom4s = supplierMasterCustom4Service.list(wrapper1);

        // 已存在记录，按 编码_基地_一级_二级_三级 作为键
        Map<String, SupplierMasterCustom4> c4ms = supplierMasterCustom4s.stream().collect(Collectors.toMap(c4m -> c4m.getElsAccount()+"_"+c4m.getFbk1()+"_"+c4m.getFbk2()+"_"+c4m.getFbk3()+"_"+c4m.getFbk4(), Function.identity(), (v1, v2) -> v1));

        int size = supplierMasterCustom4List.size();

        // Walks backwards so removals only shift rows already visited, and each row first gets the
        // login user's account as its target. A row is dropped when its code, base and three
        // levels match an existing record's key, such as "S01_B1_L1_L2_L3". It is also dropped
        // when the category check on the three levels fails, or when its code has no master
        // record. Null parts become "null" in the key, so they match stored parts that are also
        // null. Rows repeated within the same file are not compared with each other.
        for (int i = size - 1; i >= 0; i--) {
            supplierMasterCustom4List.get(i).setToElsAccount(SysUtil.getLoginUser().getElsAccount());

            String elsAccount = supplierMasterCustom4List.get(i).getElsAccount();
            SupplierMasterCustom4 scm4 = supplierMasterCustom4List.get(i);
            if(c4ms.containsKey(scm4.getElsAccount()+"_"+scm4.getFbk1()+"_"+scm4.getFbk2()+"_"+scm4.getFbk3()+"_"+scm4.getFbk4())){
                supplierMasterCustom4List.remove(i);
            }else if(!purchaseCategoryFilesHeadRpcExtService.checkCategoryFilesHead(scm4.getFbk2(),scm4.getFbk3(),scm4.getFbk4())){
                supplierMasterCustom4List.remove(i);

            }else{
                // The head id is set before the master-record check below, and that check removes
                // any row without a master record, so every kept row has its head id taken from
                // one.
                if (StrUtil.isNotBlank(elsAccount ) && accountMap.containsKey(elsAccount)) {
                    supplierMasterCustom4List.get(i).setHeadId(accountMap.get(elsAccount).getId());
                }
                if (StrUtil.isEmpty(elsAccount ) || null == accountMap.get(elsAccount)) {
                    supplierMasterCustom4List.remove(i);
                }
            }
        }

        // 为供应商方复制一份记录
        List<SupplierMasterCustom4> supplierMasterCustom4List1=new ArrayList<>();

        // Copies are made only of rows that survived the filtering, so 3 kept rows lead to 6 saved
        // records. Each copy keeps every other property, including the tag id.
        for (SupplierMasterCustom4 supplierMasterCustom4 : supplierMasterCustom4List) {
            SupplierMasterCustom4 entity=new SupplierMasterCustom4();
            BeanUtils.copyProperties(supplierMasterCustom4,entity);
            entity.setHeadId(null);
            entity.setToElsAccount(supplierMasterCustom4.getElsAccount());
            supplierMasterCustom4List1.add(entity);
        }
        supplierMasterCustom4List.addAll(supplierMasterCustom4List1);

        // The purchaser-side rows and their supplier-side copies go into a single batch save.
        supplierMasterCustom4Service.saveBatch(supplierMasterCustom4List);
        super.errorHandle(true, excelImportDTO, TenantContext.getTenant(),totalCount);
        // Returns the caller's rows unchanged, including the rows reported for missing codes.
        return dataList;
    }


}
