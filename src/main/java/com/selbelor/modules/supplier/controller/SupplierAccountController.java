/*
 * Two GET endpoints that sync supplier data in two stages, tracked by flag columns on
 * SupplierAccount. getSupplierAllInfo reads accounts from getSupplierAllInfo("0") and skips any
 * toElsAccount already in master data. It feeds each remaining account as a one-row list to the
 * Excel import RPC handler, each inside its own transaction. Once the master data row exists, it
 * sets fbk1 to "1" and stamps the time in fbk2. getFileInfoList then takes accounts with fbk1 "1"
 * and fbk3 still null, calls the external getSupplierInfo interface for each and sets fbk3 to "1".
 * An account reaches the second stage only after the first has flagged it.
 */
package com.selbelor.modules.supplier.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.supplier.entity.SupplierAccount;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.mapper.SupplierAccountMapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.service.SupplierAccountService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/interfaces/supplierAccount")
public class SupplierAccountController {

    private static final Logger log = LoggerFactory.getLogger(SupplierAccountController.class);

    @Autowired
    private SupplierAccountService supplierAccountService;
    @Autowired
    private SupplierMasterDataService supplierMasterDataService;
    /**
     * Picked by bean name, so imports go through the master data Excel handler rather than another
     * ExcelImportRpcService bean.
     */
    @Resource(name = "supplierMasterDataExcelRpcHandler")
    private ExcelImportRpcService excelImportRpcService;
    @Autowired
    private PlatformTransactionManager txManager;
    @Autowired
    private InterfaceUtil interfaceUtil;

    /**
     * 获取供应商基本信息
     */
    @GetMapping("/getSupplierAllInfo")
    public Object getSupplierAllInfo(){
        // Declared outside the loop so the catch block can roll back the transaction opened for
        // the current supplier.
        TransactionStatus status = null;
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        // Each supplier's transaction is committed or rolled back before the next one starts, so
        // REQUIRED opens a fresh one per iteration.
        def.setPropagationBehavior(DefaultTransactionDefinition.PROPAGATION_REQUIRED);

        List<SupplierAccount> list = supplierAccountService.getSupplierAllInfo("0");

        List<SupplierMasterData> masterData = supplierMasterDataService.list();
        // Snapshot of the toElsAccounts already in master data, taken once before the loop.
        List<String> toElsAccountList = masterData.stream().map(SupplierMasterData::getToElsAccount).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(list)) {
            for (SupplierAccount data : list) {
                // Skipping existing accounts means a rerun imports only those still missing from
                // master data.
                if (toElsAccountList.contains(data.getToElsAccount())) {
                    continue;
                }
                try {
                    // One transaction per supplier: a failure rolls back only that supplier's
                    // import and flag update, and the loop moves on to the next.
                    status = txManager.getTransaction(def);
                    List<Map<String, Object>> arrayList = new ArrayList<>();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("supplierName", data.getSupplierName());
                    map.put("toElsAccount", data.getToElsAccount());
                    // The map's keys are the column names the import handler reads, and every row
                    // gets the same els_account 720000.
                    map.put("els_account", "720000");
                    arrayList.add(map);
                    ExcelImportDTO excelImportDTO = new ExcelImportDTO();
                    excelImportDTO.setDataList(arrayList);
                    excelImportRpcService.importExcel(excelImportDTO);

                    LambdaQueryWrapper<SupplierMasterData> lambdaQuery = Wrappers.lambdaQuery();
                    lambdaQuery.eq(SupplierMasterData::getToElsAccount,data.getToElsAccount());
                    // Checks whether the import really produced a master data row. If several rows
                    // match toElsAccount, selectOne throws, and the catch rolls the supplier back.
                    SupplierMasterData supplierMasterData = SpringContextUtils.getBean(SupplierMasterDataMapper.class).selectOne(lambdaQuery);
                    // When no row exists the account is left unflagged. It still commits, and it
                    // will be tried again on the next call because it is absent from master data.
                    if (null != supplierMasterData) {
                        LambdaUpdateWrapper<SupplierAccount> updateWrapper = Wrappers.lambdaUpdate();
                        updateWrapper.set(SupplierAccount::getFbk1,"1");
                        // The timestamp uses the pattern yyyy-MM-dd HH:mm:ss in the server's
                        // default time zone.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String time = dateFormat.format(new Date());
                        updateWrapper.set(SupplierAccount::getFbk2,time);
                        updateWrapper.eq(SupplierAccount::getToElsAccount,data.getToElsAccount());
                        // MyBatis-Plus writes the non-null fields of data along with the set
                        // clauses, for every account row with this toElsAccount.
                        SpringContextUtils.getBean(SupplierAccountMapper.class).update(data,updateWrapper);
                    }
                    txManager.commit(status);
                    log.info("数据导入完成---------->{}",data.getToElsAccount());
                } catch (Exception e) {
                    log.error("数据导入失败---------->{}",data.getToElsAccount(),e);
                    txManager.rollback(status);
                }
            }
        }
        // The endpoint returns an empty body; the outcome of each supplier shows only in the log.
        return null;
    }

    /**
     * 对接附件
     */
    @GetMapping("/getFileInfoList")
    public void getFileInfoList(){
        try {
            // These conditions select accounts imported by getSupplierAllInfo (fbk1 "1") that have
            // not yet been sent on (fbk3 null).
            LambdaQueryWrapper<SupplierAccount> wrapper1 = Wrappers.lambdaQuery();
            wrapper1.eq(SupplierAccount::getFbk1,"1");
            wrapper1.isNull(SupplierAccount::getFbk3);
            List<SupplierAccount> masterDataList = SpringContextUtils.getBean(SupplierAccountMapper.class).selectList(wrapper1);

            // Falls back to tenant 720000 and sets it on the thread context, so later tenant-aware
            // calls on this thread use it.
            String elsAccount = TenantContext.getTenant();
            if (StringUtils.isBlank(elsAccount)) {
                elsAccount = "720000";
                TenantContext.setTenant(elsAccount);
            }
            // One JSON object is reused across the loop; only arg3 changes per account, and the
            // other args stay fixed.
            JSONObject parmJson = new JSONObject();
            parmJson.put("arg0", "720000");
            parmJson.put("arg1", "work_flow_supplier_all_info");
            parmJson.put("arg2", "els");

            for (SupplierAccount masterData : masterDataList) {
                parmJson.put("arg3", masterData.getToElsAccount());
                interfaceUtil.callInterface(elsAccount, "getSupplierInfo", parmJson);
                LambdaUpdateWrapper<SupplierAccount> wrapper = Wrappers.lambdaUpdate();
                // Setting fbk3 keeps this account out of the next call's selection.
                wrapper.set(SupplierAccount::getFbk3, "1");
                wrapper.eq(SupplierAccount::getToElsAccount, masterData.getToElsAccount());
                SpringContextUtils.getBean(SupplierAccountMapper.class).update(masterData, wrapper);
                log.info("更新完成---------->{}", masterData.getToElsAccount());
            }
        } catch (Exception e) {
            log.error("更新失败",e);
        }
    }

}
