/*
 * Builds purchase-detail export rows for the sale-side material flow. Each call first finds the
 * caller's newest fully audited SaleMaterialFlowHead, and its isShowPurchasePrice flag decides
 * whether a unit price is computed from the purchase amount and quantity. The detail query text
 * comes from queryMaterialFlowDetailCount and runs through the InterfaceUtil connector call. Each
 * returned MaterialFlowDetailBuyDTO is then copied into a SaleMaterialDetailBuyDTO.
 * queryExportData returns all rows as a list, loadData returns one page as a JSON string, and
 * queryExportDataCount reads the total from the same service result without looking up a head.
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
import com.selbelor.modules.materialFlow.dto.MaterialFlowDetailBuyDTO;
import com.selbelor.modules.materialFlow.dto.SaleMaterialDetailBuyDTO;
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
 * Serves as a BaseExportService for whole exports and an ExportDataLoaderService for paged
 * loading, under the bean name given here.
 */
@Service("saleMaterialFlowDetailExportServiceImpl")
public class SaleMaterialFlowDetailExportServiceImpl extends BaseExportService<SaleMaterialFlowHead, SaleMaterialDetailBuyDTO, SaleMaterialFLowDetailVO>  implements ExportDataLoaderService {

    private static final Logger log = LoggerFactory.getLogger(SaleMaterialFlowDetailExportServiceImpl.class);

    /**
     * Provides the audited-head lookup and the JSON with the detail query and its count.
     */
    @Autowired
    private SaleMaterialFlowHeadService saleMaterialFlowHeadService;

    @Autowired
    private InterfaceUtil interfaceUtil;
    /**
     * 导出
     */
    @Override
    public  List<SaleMaterialDetailBuyDTO>  queryExportData(QueryWrapper<SaleMaterialFlowHead> queryWrapper, SaleMaterialFLowDetailVO map, Map<String, String[]> paramMap) {

        // Filters on account, sub-account and finished audit, sorts by updateTime descending and
        // keeps one row, so the most recently updated audited head decides the price flag.
        SaleMaterialFlowHead saleMaterialFlowHead =saleMaterialFlowHeadService.getOne(new LambdaQueryWrapper<SaleMaterialFlowHead>()
                                                                                                   .eq(SaleMaterialFlowHead::getElsAccount,map.getElsAccount())
                                                                                                   .eq(SaleMaterialFlowHead::getSubAccount,map.getSubAccount())
                                                                                                   .eq(SaleMaterialFlowHead::getAuditStatus, AuditStatusEnum.AUDIT_FINISH.getValue())
                                                                                                   .orderByDesc(SaleMaterialFlowHead::getUpdateTime)
                                                                                                   .last("limit 1")
        );

        // No audited head means no query is sent; the empty List.of() cannot be modified.
        if(saleMaterialFlowHead == null){
            return List.of();
        }
        // Only "sql" is used here, and the query goes out unpaged, so all matching rows are loaded
        // at once.
        JSONObject jsonObject =saleMaterialFlowHeadService.queryMaterialFlowDetailCount(map);
        String sql = jsonObject.getString("sql");
        JSONObject countParams = new JSONObject();
        // The body is the query text; the remaining keys and the account passed to the call are
        // fixed values sent unchanged.
        countParams.put("body", sql);
        countParams.put("bus_account", "1453123");
        countParams.put("interface_code", "JK20250611000002");
        countParams.put("srm_interface_code", "queryFlowBuyDetail");

        // The bean is fetched from the Spring context on each call and is the one used for the
        // connector request.
        InterfaceUtil interfaceUtil = SpringContextUtils.getBean(InterfaceUtil.class);
        JSONObject queryResult = interfaceUtil.callInterfaceWithConnectorLoader("1453123", null, countParams, new Object());
        JSONObject resultObject = queryResult.getJSONObject("result");
        // The response must nest the rows as a "result" array inside a "result" object;
        // serialising and reparsing that array binds each row by field name.
        JSONArray resultArray = resultObject.getJSONArray("result");
        // 将结果转换为 MaterialFlowDetailBuyDTO 对象
        List<MaterialFlowDetailBuyDTO> materialFlowDetailBuyDTOS = JSONArray.parseArray(resultArray.toJSONString(), MaterialFlowDetailBuyDTO.class);
        List<SaleMaterialDetailBuyDTO> saleMaterialDetailBuyDTOS = new ArrayList<>();
        for (MaterialFlowDetailBuyDTO materialFlowDetailBuyDTO : materialFlowDetailBuyDTOS) {
            SaleMaterialDetailBuyDTO saleMaterialDetailBuyDTO = new SaleMaterialDetailBuyDTO();
            // Fills the export row with all properties whose names the two DTOs share, including
            // any purchasePrice the source carries.
            BeanUtil.copyProperties(materialFlowDetailBuyDTO,saleMaterialDetailBuyDTO);
            // Only "1" computes a price; for any other flag, including null, purchasePrice keeps
            // whatever the copy put there.
            if("1".equals(saleMaterialFlowHead.getIsShowPurchasePrice())){
                // Null or empty strings count as zero; non-numeric text makes Double.parseDouble
                // throw and stops the export.
                BigDecimal brtwr = StringUtils.isEmpty(saleMaterialDetailBuyDTO.getBrtwr()) ? BigDecimal.ZERO : BigDecimal.valueOf(Double.parseDouble(saleMaterialDetailBuyDTO.getBrtwr()));
                BigDecimal menge = StringUtils.isEmpty(saleMaterialDetailBuyDTO.getQuantityPurchased()) ? BigDecimal.ZERO : BigDecimal.valueOf(Double.parseDouble(saleMaterialDetailBuyDTO.getQuantityPurchased()));
                // Stays zero, written as "0", when the quantity is zero.
                BigDecimal price = BigDecimal.ZERO;
                // 如果是负数转为正数
                if(menge.compareTo(BigDecimal.ZERO) < 0){
                    // Only the quantity's sign is dropped: quantity "-4" becomes 4.0, while a
                    // negative amount still gives a negative price.
                    menge = BigDecimal.valueOf(Math.abs(menge.doubleValue()));
                }
                // Guards the division: amount "10" with quantity "-4" gives 10.0 ÷ 4.0 = 2.50,
                // while quantity "0" skips it.
                if(menge.compareTo(BigDecimal.ZERO) > 0){
                    // 采购价格:采购金额 ÷ 购货数,保留两位小数
                    price = brtwr.divide(menge, 2, RoundingMode.HALF_UP);
                }
                // toPlainString keeps the text out of exponent form.
                saleMaterialDetailBuyDTO.setPurchasePrice(price.toPlainString());
            }
            saleMaterialDetailBuyDTOS.add(saleMaterialDetailBuyDTO);
        }
        return saleMaterialDetailBuyDTOS;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<SaleMaterialFlowHead> queryWrapper, SaleMaterialFLowDetailVO map, Map<String, String[]> paramMap) {
        // Returns the "count" entry from the same service call the data methods use, without the
        // audited-head check.
        JSONObject jsonObject =saleMaterialFlowHeadService.queryMaterialFlowDetailCount(map);
        jsonObject.getString("sql");
        Integer count = jsonObject.getInteger("count");
        return count;
    }

    /**
     * Fixed key for this loader, distinct from the delivery loader's.
     */
    public String getBusinessType() {
        return "saleMaterialFlowDetailPurchase";
    }

    public String getBeanName() {
        return "saleMaterialFlowDetailExportLoader";
    }


    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> map, Map<String, String[]> paramMap) {

        // Same lookup as queryExportData, with the accounts taken from the first values of the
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
        // The "entity" entry holds the export's search fields; serialising and parsing it binds
        // them onto the view object.
        SaleMaterialFLowDetailVO param = JSONObject.parseObject(jsonString, SaleMaterialFLowDetailVO.class);
        // Overwriting the accounts from the request keeps the detail query on the same account
        // pair as the head lookup.
        param.setElsAccount(paramMap.get("elsAccount")[0]);
        param.setSubAccount(paramMap.get("subAccount")[0]);
        JSONObject jsonObject =saleMaterialFlowHeadService.queryMaterialFlowDetailCount(param);
        String sql = jsonObject.getString("sql");
        JSONObject countParams = new JSONObject();
        // pageNumber starts at 1: page 2 with pageSize 100 appends " limit 100 offset 100 ".
        countParams.put("body", sql+String.format(" limit %d offset %d ", pageSize, (pageNumber - 1) * pageSize));
        countParams.put("bus_account", "1453123");
        countParams.put("interface_code", "JK20250611000002");
        countParams.put("srm_interface_code", "queryFlowBuyDetail");

        InterfaceUtil interfaceUtil = SpringContextUtils.getBean(InterfaceUtil.class);
        JSONObject queryResult = interfaceUtil.callInterfaceWithConnectorLoader("1453123", null, countParams, new Object());
        JSONObject resultObject = queryResult.getJSONObject("result");
        JSONArray resultArray = resultObject.getJSONArray("result");

        // 将结果转换为 MaterialFlowDetailBuyDTO 对象
        List<MaterialFlowDetailBuyDTO> materialFlowDetailBuyDTOS = JSONArray.parseArray(resultArray.toJSONString(), MaterialFlowDetailBuyDTO.class);
        List<SaleMaterialDetailBuyDTO> saleMaterialDetailBuyDTOS = new ArrayList<>();
        // Row handling matches queryExportData: copy the fields, then compute purchasePrice only
        // when the flag is "1".
        for (MaterialFlowDetailBuyDTO materialFlowDetailBuyDTO : materialFlowDetailBuyDTOS) {
            SaleMaterialDetailBuyDTO saleMaterialDetailBuyDTO = new SaleMaterialDetailBuyDTO();
            BeanUtil.copyProperties(materialFlowDetailBuyDTO,saleMaterialDetailBuyDTO);
            if("1".equals(saleMaterialFlowHead.getIsShowPurchasePrice())){
                BigDecimal brtwr = StringUtils.isEmpty(saleMaterialDetailBuyDTO.getBrtwr()) ? BigDecimal.ZERO : BigDecimal.valueOf(Double.parseDouble(saleMaterialDetailBuyDTO.getBrtwr()));
                BigDecimal menge = StringUtils.isEmpty(saleMaterialDetailBuyDTO.getQuantityPurchased()) ? BigDecimal.ZERO : BigDecimal.valueOf(Double.parseDouble(saleMaterialDetailBuyDTO.getQuantityPurchased()));
                BigDecimal price = BigDecimal.ZERO;
                // 如果是负数转为正数
                if(menge.compareTo(BigDecimal.ZERO) < 0){
                    menge = BigDecimal.valueOf(Math.abs(menge.doubleValue()));
                }
                if(menge.compareTo(BigDecimal.ZERO) > 0){
                    // 采购价格:采购金额 ÷ 购货数,保留两位小数
                    price = brtwr.divide(menge, 2, RoundingMode.HALF_UP);
                }
                saleMaterialDetailBuyDTO.setPurchasePrice(price.toPlainString());
            }
            saleMaterialDetailBuyDTOS.add(saleMaterialDetailBuyDTO);
        }


        // Returns the page as a JSON array string; an empty page gives "[]", and a missing head
        // gives "".
        return JSONArray.toJSONString(saleMaterialDetailBuyDTOS);

    }
}
