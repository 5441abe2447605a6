/*
 * Maintains the VMI stock board. Save, update and delete by id go straight to MyBatis-Plus, and
 * the bulk delete by account uses the custom mapper. The pull method takes the tenant from
 * TenantContext, calls the interface platform once per supplier, and upserts each returned row.
 */
package com.selbelor.modules.vmi.service.impl;

import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import org.springframework.context.annotation.Lazy;

import javax.annotation.Resource;
import java.util.stream.Collectors;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.vmi.entity.VmiBoard;
import com.selbelor.modules.vmi.mapper.VmiBoardMapper;
import com.selbelor.modules.vmi.service.VmiBoardService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: VMI物料库存看板
 */
@Service
public class VmiBoardServiceImpl extends ServiceImpl<VmiBoardMapper, VmiBoard> implements VmiBoardService {

    /**
     * Injected as a lazy proxy, so the supplier service bean is only resolved when pullALLVmiBoard
     * first uses it.
     */
    @Lazy
    @Resource
    private SupplierMasterDataService supplierMasterDataService;

    @Resource
    private InterfaceUtil interfaceUtil;

    
    @Override
	public void saveVmiBoard(VmiBoard vmiBoard) {
        this.save(vmiBoard);
    }

	@Override
	public void updateVmiBoard(VmiBoard vmiBoard) {
		super.baseMapper.updateById(vmiBoard);
	}

	@Override
	public void delVmiBoard(String id) {
		super.baseMapper.deleteById(id);
	}

	@Override
	public void delBatchVmiBoard(List<String> idList) {
		super.baseMapper.deleteBatchIds(idList);
	}

    @Override
    public int deleteByAccount(String elsAccount) {
        // Bulk delete by account through the custom mapper, ignoring is_deleted, so rows already
        // soft-deleted are removed too.
        return this.baseMapper.deleteByAccount(elsAccount);
    }

    /**
     * 拉取VMI看板: asks SAP, through the interface platform (interface code pullSapVmiBoard), for
     * the VMI stock of each supplier of the current tenant that has a supplier code, one call per
     * supplier, and writes the rows that come back (table IT_OUTPUT) onto the tenant's board: a row
     * of the same material, factory, storage location and supplier is updated, any other added.
     */
    @Override
    public void pullALLVmiBoard() {
        String elsAccount = TenantContext.getTenant();
        // Only non-null, non-empty supplier codes of this account are kept, and they are
        // deduplicated. Several master-data rows with one code therefore cause a single call,
        // while a code of spaces still passes the filter.
        List<String> supplierCodes = supplierMasterDataService.list(new LambdaQueryWrapper<SupplierMasterData>()
                        .eq(SupplierMasterData::getElsAccount, elsAccount).isNotNull(SupplierMasterData::getSupplierCode)
                        .ne(SupplierMasterData::getSupplierCode, ""))
                .stream().map(SupplierMasterData::getSupplierCode).distinct().collect(Collectors.toList());
        for (String supplierCode : supplierCodes) {
            VmiBoard condition = new VmiBoard();
            condition.setSupplierCode(supplierCode);
            JSONObject body = new JSONObject();
            body.put("supplierCode", supplierCode);
            JSONObject resultObj = interfaceUtil.callInterface(elsAccount, null, "pullSapVmiBoard", null, null, body, condition);
            // Any code other than "200" aborts the whole pull. No transaction is declared on this
            // method, so rows already written for earlier suppliers are not undone here.
            if (!"200".equals(resultObj.getString("code"))) {
                throw new ELSBootException("拉取VMI看板失败:" + resultObj.getString("message"));
            }
            // A missing result, IT_OUTPUT or tableFields1 skips the supplier with no change. Board
            // rows that SAP stops returning are never removed by this method.
            JSONObject result = resultObj.getJSONObject("result");
            JSONObject output = result == null ? null : result.getJSONObject("IT_OUTPUT");
            JSONArray rows = output == null ? null : output.getJSONArray("tableFields1");
            if (rows == null) {
                continue;
            }
            for (int i = 0; i < rows.size(); i++) {
                VmiBoard row = rows.getJSONObject(i).toJavaObject(VmiBoard.class);
                row.setElsAccount(elsAccount);
                // A null or blank supplier code in the returned row falls back to the code that
                // was requested. For example, a blank code on a row pulled for supplier 1000
                // becomes 1000.
                row.setSupplierCode(StrUtil.blankToDefault(row.getSupplierCode(), supplierCode));
                // A null factory or storage location is matched with IS NULL, so rows without
                // those values can still be found and updated instead of duplicated. If several
                // rows match, limit 1 picks one of them.
                VmiBoard old = getOne(new LambdaQueryWrapper<VmiBoard>().eq(VmiBoard::getElsAccount, elsAccount)
                        .eq(VmiBoard::getMaterialNumber, row.getMaterialNumber())
                        .eq(row.getFactory() != null, VmiBoard::getFactory, row.getFactory())
                        .isNull(row.getFactory() == null, VmiBoard::getFactory)
                        .eq(row.getStorageLocation() != null, VmiBoard::getStorageLocation, row.getStorageLocation())
                        .isNull(row.getStorageLocation() == null, VmiBoard::getStorageLocation)
                        .eq(VmiBoard::getSupplierCode, row.getSupplierCode()).last("limit 1"));
                if (old == null) {
                    // The id deserialized from the response is cleared, so save assigns a new one
                    // rather than inserting whatever id the payload carried.
                    row.setId(null);
                    save(row);
                } else {
                    // The existing row's id is reused, so updateById overwrites that row in place.
                    row.setId(old.getId());
                    updateById(row);
                }
            }
        }
    }

}
