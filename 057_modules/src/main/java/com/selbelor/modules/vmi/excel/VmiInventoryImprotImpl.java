/*
 * Turns imported spreadsheet rows into VMI inventory records for the current tenant and saves them
 * in one batch. Each row map is converted to a VmiInventory, given tenant, delete-flag and audit
 * fields, and filled with group, description, name, type and brand from the material master, which
 * is fetched by RPC. If any material number has no master record, the whole import stops before
 * anything is saved.
 */
package com.selbelor.modules.vmi.excel;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.vmi.entity.VmiInventory;
import com.selbelor.modules.vmi.rpc.service.VimInvokeMaterialRpcService;
import com.selbelor.modules.vmi.service.VmiInventoryService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 平台VMI:通用导入接口
 *
 */
@Service
public class VmiInventoryImprotImpl implements ExcelImportRpcService {

    @Autowired
    private VmiInventoryService vmiInventoryService;

    @Resource
    private VimInvokeMaterialRpcService vimInvokeMaterialRpcService;

    /**
     * Needs a tenant in TenantContext and a logged-in user, because the user's sub-account is read
     * for every row.
     */
    @Override
    public void importExcel(List<Map<String, Object>> dataList) {
        String elsAccount = TenantContext.getTenant();
        LoginUser user = SysUtil.getLoginUser();
        // Caches material lookups for this call only, so each distinct number is fetched once: for
        // example, 5 rows using 2 numbers make 2 RPC calls.
        Map<String, PurchaseMaterialHeadDTO> materialMap = new HashMap<>();
        List<VmiInventory> list = new ArrayList<>();
        for (Map<String, Object> data : dataList) {
            // The JSON round-trip copies map keys onto entity fields with matching names.
            VmiInventory vmiInventory = JSON.parseObject(JSON.toJSONString(data), VmiInventory.class);
            vmiInventory.setElsAccount(elsAccount);
            vmiInventory.setDeleted(CommonConstant.DEL_FLAG_0);
            vmiInventory.setCreateTime(new Date());
            vmiInventory.setCreateBy(user.getSubAccount());
            // The update fields copy the create values, so a new row's created and updated stamps
            // are identical.
            vmiInventory.setUpdateBy(vmiInventory.getCreateBy());
            vmiInventory.setUpdateTime(vmiInventory.getCreateTime());
            String materialNumber = vmiInventory.getMaterialNumber();
            PurchaseMaterialHeadDTO materialHead = null;
            if (materialMap.containsKey(materialNumber)) {
                materialHead = materialMap.get(materialNumber);
            } else {
                List<String> materialNumbers = new ArrayList<>();
                materialNumbers.add(materialNumber);
                // One number is queried per call, and only the first match is used.
                List<PurchaseMaterialHeadDTO> materialList = vimInvokeMaterialRpcService.list(materialNumbers);
                if (materialList.isEmpty()) {
                    // Throwing here skips saveBatch, so no row from this import is persisted.
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_material", "物料编号：${0}不存在，请核对数据！", new String[]{materialNumber}));
                }
                materialHead = materialList.get(0);
                materialMap.put(materialNumber, materialHead);
            }
            vmiInventory.setMaterialGroup(materialHead.getMaterialGroup());
            vmiInventory.setMaterialDesc(materialHead.getMaterialDesc());
            vmiInventory.setMaterialName(materialHead.getMaterialName());
            vmiInventory.setMaterialType(materialHead.getMaterialType());
            vmiInventory.setBrand(materialHead.getBrand());
            list.add(vmiInventory);
        }
        if (!list.isEmpty()) {
            // Rows are written in batches of 200.
            vmiInventoryService.saveBatch(list, 200);
        }
    }
}
