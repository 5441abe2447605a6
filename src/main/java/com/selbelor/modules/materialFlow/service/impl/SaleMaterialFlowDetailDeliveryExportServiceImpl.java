/*
 * Builds delivery-detail export rows for the sale-side material flow. Each call first finds the
 * caller's newest fully audited SaleMaterialFlowHead. Its isShowBatch and isShowPurchasePrice
 * flags decide whether the lot number is kept and whether a unit price is filled in. The detail
 * query text comes from queryMaterialFlowDetailCount and runs through InterfaceUtil's connector
 * call, and each returned MaterialFlowDetailDeliveryDTO is copied into a
 * SaleMaterialDetailDeliveryDTO. queryExportData returns every row as a list, loadData returns one
 * page as a JSON string, and queryExportDataCount takes its total from the same service result
 * without the head lookup.
 */
package com.selbelor.modules.materialFlow.service.impl;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.materialFlow.dto.MaterialFlowDetailDeliveryDTO;
import com.selbelor.modules.materialFlow.dto.SaleMaterialDetailDeliveryDTO;
import com.selbelor.modules.materialFlow.entity.SaleMaterialFlowHead;
import com.selbelor.modules.materialFlow.service.SaleMaterialFlowHeadService;
import com.selbelor.modules.materialFlow.vo.SaleMaterialFLowDetailVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Acts both as a BaseExportService for whole exports and as an ExportDataLoaderService for paged
 * loading, under the bean name given here.
 */
@Service("saleMaterialFlowDetailDeliveryExportServiceImpl")
public class SaleMaterialFlowDetailDeliveryExportServiceImpl extends BaseExportService<SaleMaterialFlowHead, SaleMaterialDetailDeliveryDTO, SaleMaterialFLowDetailVO>  implements ExportDataLoaderService {

    private static final Logger log = LoggerFactory.getLogger(SaleMaterialFlowDetailDeliveryExportServiceImpl.class);

    /**
     * Supplies both the head lookup and the JSON holding the detail query and its row count.
     */
    @Autowired
    private SaleMaterialFlowHeadService saleMaterialFlowHeadService;

    /**
     * 导出
     */
    @Override
    public  List<SaleMaterialDetailDeliveryDTO>  queryExportData(QueryWrapper<SaleMaterialFlowHead> queryWrapper, SaleMaterialFLowDetailVO map, Map<String, String[]> paramMap) {
        // Filters by the caller's account, sub-account and finished audit, sorts newest updateTime
        // first and keeps one row, so when several audited heads exist only the most recently
        // updated one's flags apply.
        SaleMaterialFlowHead saleMaterialFlowHead =saleMaterialFlowHeadService.getOne(new LambdaQueryWrapper<SaleMaterialFlowHead>()
                .eq(SaleMaterialFlowHead::getElsAccount,map.getElsAccount())
                .eq(SaleMaterialFlowHead::getSubAccount,map.getSubAccount())
                .eq(SaleMaterialFlowHead::getAuditStatus, AuditStatusEnum.AUDIT_FINISH.getValue())
                .orderByDesc(SaleMaterialFlowHead::getUpdateTime)
                .last("limit 1")
        );

        // Without an audited head no rows are fetched at all; List.of() gives an empty list that
        // cannot be modified.
        if(saleMaterialFlowHead == null){
            return List.of();
        }
        // Only the "sql" entry is used here, and the query is sent without paging, so every
        // matching row is loaded into memory.
        JSONObject jsonObject =saleMaterialFlowHeadService.queryMaterialFlowDetailCount(map);
        String sql = jsonObject.getString("sql");
        JSONObject countParams = new JSONObject();
        // The body carries the query text; the other three keys and the account passed to the call
        // are fixed values sent as they stand.
        countParams.put("body", sql);
        countParams.put("bus_account", "1453123");
        countParams.put("interface_code", "JK20250611000002");
        countParams.put("srm_interface_code", "queryFlowBuyDetail");
        JSONObject queryResult = SpringContextUtils.getBean(InterfaceUtil.class).callInterfaceWithConnectorLoader("1453123", null, countParams, new Object());
        // The response must hold a "result" object that itself holds a "result" array of row
        // objects.
        JSONObject resultObject = queryResult.getJSONObject("result");

        // Serialising the array and parsing it again binds each row to the DTO by field name.
        JSONArray resultArray = resultObject.getJSONArray("result");
        // 将结果转换为 MaterialFlowDetailDeliveryDTO 对象
        List<MaterialFlowDetailDeliveryDTO> materialFlowDetailBuyDTOS = JSONArray.parseArray(resultArray.toJSONString(), MaterialFlowDetailDeliveryDTO.class);
        List<SaleMaterialDetailDeliveryDTO> saleMaterialDetailBuyDTOS = new ArrayList<>();
        for (MaterialFlowDetailDeliveryDTO materialFlowDetailBuyDTO : materialFlowDetailBuyDTOS) {
            SaleMaterialDetailDeliveryDTO saleMaterialDetailDeliveryDTO = new SaleMaterialDetailDeliveryDTO();
            // Starts the export row with every property whose name the two DTOs share.
            BeanUtil.copyProperties(materialFlowDetailBuyDTO,saleMaterialDetailDeliveryDTO);
            // Only "0" hides the lot number; "1", null or any other value keeps the copied one.
            if("0".equals(saleMaterialFlowHead.getIsShowBatch())){
                saleMaterialDetailDeliveryDTO.setProductionLotNumber("");
            }
            // The price is computed only for "1"; any other flag value, including null, leaves
            // purchaseLots empty.
            if("1".equals(saleMaterialFlowHead.getIsShowPurchasePrice())){
                // 设置采购价格
                String dmbtr = saleMaterialDetailDeliveryDTO.getDmbtr();
                // Null or empty text counts as 0; text that is not a number makes
                // Double.parseDouble throw and ends the whole export.
                BigDecimal dmbtrBd = BigDecimal.valueOf(Double.parseDouble(StringUtils.isEmpty(dmbtr) ? "0":dmbtr));   // 本位币金额
                String menge = saleMaterialDetailDeliveryDTO.getMenge();  // 入库数
                BigDecimal mengeDb = BigDecimal.valueOf(Double.parseDouble(StringUtils.isEmpty(menge) ? "0":menge));
                String price = "";
                // A price is written only for a positive amount and a nonzero quantity: amount
                // "100" with quantity "3" gives 100.0 ÷ 3.0 = 33.33, quantity "-4" gives -25.00,
                // and quantity "0" leaves "".
                if(dmbtrBd.compareTo(BigDecimal.ZERO) > 0 && mengeDb.compareTo(BigDecimal.ZERO) != 0){
                    // Two decimal places, rounded half up; toPlainString keeps the text out of
                    // exponent form.
                    price = dmbtrBd.divide(mengeDb, 2, RoundingMode.HALF_UP).toPlainString();
                }
                saleMaterialDetailDeliveryDTO.setPurchaseLots(price);
            }else{
                saleMaterialDetailDeliveryDTO.setPurchaseLots("");
            }
            saleMaterialDetailBuyDTOS.add(saleMaterialDetailDeliveryDTO);
        }
        return saleMaterialDetailBuyDTOS;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<SaleMaterialFlowHead> queryWrapper, SaleMaterialFLowDetailVO map, Map<String, String[]> paramMap) {
        // Runs the same service call as the data methods and returns its "count" entry, without
        // checking for an audited head.
        JSONObject jsonObject =saleMaterialFlowHeadService.queryMaterialFlowDetailCount(map);
        jsonObject.getString("sql");
        Integer count = jsonObject.getInteger("count");
        return count;
    }

    /**
     * Fixed key for this loader; the purchase-detail loader returns a different one.
     */
    public String getBusinessType() {
        return "materialDeliveryList";
    }

    public String getBeanName() {
        return "saleMaterialFlowDetailDeliveryExportLoader";
    }


    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> map, Map<String, String[]> paramMap) {
        // Same head lookup as queryExportData, but the accounts are the first values of the
        // request's elsAccount and subAccount parameters.
        SaleMaterialFlowHead saleMaterialFlowHead =saleMaterialFlowHeadService.getOne(new LambdaQueryWrapper<SaleMaterialFlowHead>()
                .eq(SaleMaterialFlowHead::getElsAccount,paramMap.get("elsAccount")[0])
                .eq(SaleMaterialFlowHead::getSubAccount,paramMap.get("subAccount")[0])
                .eq(SaleMaterialFlowHead::getAuditStatus, AuditStatusEnum.AUDIT_FINISH.getValue())
                .orderByDesc(SaleMaterialFlowHead::getUpdateTime)
                .last("limit 1")
        );

        if(saleMaterialFlowHead == null){
            return "";
        }
        // 获取导出搜索框参数
        String jsonString = JSONObject.toJSONString(map.get("entity"));
        // The "entity" entry is serialised and parsed again so the export's search fields bind
        // onto the view object.
        SaleMaterialFLowDetailVO param = JSONObject.parseObject(jsonString, SaleMaterialFLowDetailVO.class);
        // Overwriting the accounts from the request makes the detail query filter on the same
        // account pair as the head lookup.
        param.setElsAccount(paramMap.get("elsAccount")[0]);
        param.setSubAccount(paramMap.get("subAccount")[0]);
        JSONObject jsonObject =saleMaterialFlowHeadService.queryMaterialFlowDetailCount(param);
        String sql = jsonObject.getString("sql");
        JSONObject countParams = new JSONObject();
        // pageNumber is 1-based: page 3 with pageSize 50 appends " limit 50 offset 100 ", and page
        // 1 starts at offset 0.
        countParams.put("body", sql+String.format(" limit %d offset %d ", pageSize, (pageNumber - 1) * pageSize));
        countParams.put("bus_account", "1453123");
        countParams.put("interface_code", "JK20250611000002");
        countParams.put("srm_interface_code", "queryFlowBuyDetail");
        JSONObject queryResult = SpringContextUtils.getBean(InterfaceUtil.class).callInterfaceWithConnectorLoader("1453123", null, countParams, new Object());
        JSONObject resultObject = queryResult.getJSONObject("result");
        JSONArray resultArray = resultObject.getJSONArray("result");

        // 将结果转换为 MaterialFlowDetailDeliveryDTO 对象
        List<MaterialFlowDetailDeliveryDTO> materialFlowDetailBuyDTOS = JSONArray.parseArray(resultArray.toJSONString(), MaterialFlowDetailDeliveryDTO.class);
        List<SaleMaterialDetailDeliveryDTO> saleMaterialDetailBuyDTOS = new ArrayList<>();
        // Per-row handling is the same as in queryExportData: the lot number follows isShowBatch,
        // and purchaseLots is amount ÷ quantity.
        for (MaterialFlowDetailDeliveryDTO materialFlowDetailBuyDTO : materialFlowDetailBuyDTOS) {
            SaleMaterialDetailDeliveryDTO saleMaterialDetailDeliveryDTO = new SaleMaterialDetailDeliveryDTO();
            BeanUtil.copyProperties(materialFlowDetailBuyDTO,saleMaterialDetailDeliveryDTO);
            if("0".equals(saleMaterialFlowHead.getIsShowBatch())){
                saleMaterialDetailDeliveryDTO.setProductionLotNumber("");
            }
            if("1".equals(saleMaterialFlowHead.getIsShowPurchasePrice())){
                // 设置采购价格
                String dmbtr = saleMaterialDetailDeliveryDTO.getDmbtr();
                BigDecimal dmbtrBd = BigDecimal.valueOf(Double.parseDouble(StringUtils.isEmpty(dmbtr) ? "0":dmbtr));   // 本位币金额
                String menge = saleMaterialDetailDeliveryDTO.getMenge();  // 入库数
                BigDecimal mengeDb = BigDecimal.valueOf(Double.parseDouble(StringUtils.isEmpty(menge) ? "0":menge));
                String price = "";
                if(dmbtrBd.compareTo(BigDecimal.ZERO) > 0 && mengeDb.compareTo(BigDecimal.ZERO) != 0){
                    price = dmbtrBd.divide(mengeDb, 2, RoundingMode.HALF_UP).toPlainString();
                }
                saleMaterialDetailDeliveryDTO.setPurchaseLots(price);
            }else{
                saleMaterialDetailDeliveryDTO.setPurchaseLots("");
            }
            saleMaterialDetailBuyDTOS.add(saleMaterialDetailDeliveryDTO);
        }


        // The page is returned as a JSON array string; a page with no rows yields "[]", while a
        // missing head yields "".
        return JSONArray.toJSONString(saleMaterialDetailBuyDTOS);

    }
}
