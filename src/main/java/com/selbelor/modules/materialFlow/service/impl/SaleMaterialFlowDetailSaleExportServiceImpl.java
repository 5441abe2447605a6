/*
 * Exports audited sale rows of a material flow, either as one full list or as pages of JSON. Each
 * data path first loads the latest audit-finished SaleMaterialFlowHead for the account and
 * sub-account, and returns nothing when there is none. It then gets SQL text from
 * SaleMaterialFlowHeadService, sends it through InterfaceUtil and reads rows from result.result.
 * Each row is copied into SaleMaterialDetailSaleDTO, its lot number is blanked when the head's
 * isShowBatch is "0", and saleQuantity is set to ofame plus menge. queryExportDataCount takes its
 * total from the count key of that same service call.
 */
package com.selbelor.modules.materialFlow.service.impl;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.materialFlow.dto.MaterialFlowDetailSaleDTO;
import com.selbelor.modules.materialFlow.dto.SaleMaterialDetailSaleDTO;
import com.selbelor.modules.materialFlow.entity.SaleMaterialFlowHead;
import com.selbelor.modules.materialFlow.service.SaleMaterialFlowHeadService;
import com.selbelor.modules.materialFlow.vo.SaleMaterialFLowDetailVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description  商品销售
 */
@Service("saleMaterialFlowDetailSaleExportServiceImpl")
public class SaleMaterialFlowDetailSaleExportServiceImpl extends BaseExportService<SaleMaterialFlowHead, SaleMaterialDetailSaleDTO, SaleMaterialFLowDetailVO> implements ExportDataLoaderService {

    private static final Logger log = LoggerFactory.getLogger(SaleMaterialFlowDetailSaleExportServiceImpl.class);

    /**
     * Supplies both the head lookup and, through queryMaterialFlowDetailCount, the SQL text and
     * row count that every export method works from.
     */
    @Autowired
    private SaleMaterialFlowHeadService saleMaterialFlowHeadService;


    /**
     * Returns every matching row without paging: the SQL is sent with no limit, so the whole
     * result is loaded in one call.
     */
    @Override
    public List<SaleMaterialDetailSaleDTO> queryExportData(QueryWrapper<SaleMaterialFlowHead> queryWrapper, SaleMaterialFLowDetailVO map, Map<String, String[]> paramMap) {
        // Filters on the VO's account, sub-account and finished audit status, newest updateTime
        // first, and limit 1 keeps getOne to a single row. The head serves only as a gate and as
        // the source of the isShowBatch flag.
        SaleMaterialFlowHead saleMaterialFlowHead = saleMaterialFlowHeadService.getOne(new LambdaQueryWrapper<SaleMaterialFlowHead>().eq(BaseEntity::getElsAccount, map.getElsAccount())
                .eq(SaleMaterialFlowHead::getSubAccount, map.getSubAccount()).eq(SaleMaterialFlowHead::getAuditStatus, AuditStatusEnum.AUDIT_FINISH.getValue()).orderByDesc(BaseEntity::getUpdateTime).last("limit 1"));
        // Without an audited head an immutable empty list is returned before any remote call is
        // made.
        if (saleMaterialFlowHead == null){
            return List.of();
        }
        JSONObject jsonObject = saleMaterialFlowHeadService.queryMaterialFlowDetailCount(map);
        String sql = jsonObject.getString("sql");
        JSONObject countParams = new JSONObject();
        countParams.put("body", sql);
        // The body carries the SQL; the other three entries are fixed literals that loadData sends
        // unchanged.
        countParams.put("bus_account", "1453123");
        countParams.put("interface_code", "JK20250611000002");
        countParams.put("srm_interface_code", "queryFlowBuyDetail");
        InterfaceUtil interfaceUtil = SpringContextUtils.getBean(InterfaceUtil.class);
        JSONObject queryResult = interfaceUtil.callInterfaceWithConnectorLoader("1453123", null, countParams, new Object());
        // Rows sit two levels deep, under result and then result again, and are parsed back from
        // their JSON text into MaterialFlowDetailSaleDTO.
        JSONObject result = queryResult.getJSONObject("result");
        JSONArray resultArray = result.getJSONArray("result");
        List<MaterialFlowDetailSaleDTO> materialFlowDetailBuyDTOS = JSONArray.parseArray(resultArray.toJSONString(), MaterialFlowDetailSaleDTO.class);
        List<SaleMaterialDetailSaleDTO> saleMaterialDetailBuyDTOS = new ArrayList<>();
        for (MaterialFlowDetailSaleDTO materialFlowDetailBuyDTO : materialFlowDetailBuyDTOS) {
            SaleMaterialDetailSaleDTO saleMaterialDetailBuyDTO = new SaleMaterialDetailSaleDTO();
            // Properties are copied by name first, so the lot-number and quantity changes below
            // overwrite the copied values.
            BeanUtil.copyProperties(materialFlowDetailBuyDTO,saleMaterialDetailBuyDTO);
            // An isShowBatch of "0" blanks the lot number on every row; any other value, or null,
            // keeps it.
            if ("0".equals(saleMaterialFlowHead.getIsShowBatch())){
                saleMaterialDetailBuyDTO.setProductionLotNumber("");
            }
            // Empty or null quantities count as "0", so the parse below always gets a number
            // string for them.
            String ofame = StringUtils.isEmpty(saleMaterialDetailBuyDTO.getOfame())?"0":saleMaterialDetailBuyDTO.getOfame();
            String menge = StringUtils.isEmpty(saleMaterialDetailBuyDTO.getMenge())?"0":saleMaterialDetailBuyDTO.getMenge();
            // Each value passes through a double, so BigDecimal.valueOf keeps the double's string
            // form: ofame "1" and menge "2" become 1.0 and 2.0, giving saleQuantity "3.0", while
            // ofame "2.5" with an empty menge gives "2.5". toPlainString keeps the sum out of
            // exponent notation.
            BigDecimal ofameBigDecimal = BigDecimal.valueOf(Double.parseDouble(ofame));
            BigDecimal mengeBigDecimal = BigDecimal.valueOf(Double.parseDouble(menge));
            saleMaterialDetailBuyDTO.setSaleQuantity(ofameBigDecimal.add(mengeBigDecimal).toPlainString());
            saleMaterialDetailBuyDTOS.add(saleMaterialDetailBuyDTO);
        }
        return saleMaterialDetailBuyDTOS;
    }

    /**
     * Takes the total from the count key of the same service call that gives the data methods
     * their SQL; unlike them, it does not look up an audited head first.
     */
    @Override
    public long queryExportDataCount(QueryWrapper<SaleMaterialFlowHead> queryWrapper, SaleMaterialFLowDetailVO map , Map<String, String[]> paramMap) {
        JSONObject jsonObject = saleMaterialFlowHeadService.queryMaterialFlowDetailCount(map);
        String sql = jsonObject.getString("sql");
        Integer count = jsonObject.getInteger("count");
        return count;
    }

    /**
     * Fixed business-type key for this export; the stock export returns a different one.
     */
    public String getBusinessType() {
        return "commoditySalesList";
    }

    public String getBeanName() {
        return "saleMaterialFlowDetailSaleExportLoader";
    }

    /**
     * Returns one page of the same rows as a JSON array string. It is built like queryExportData,
     * but with paging and with account fields taken from the request parameters.
     */
    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> map, Map<String, String[]> paramMap) {
        // Uses the first value of the elsAccount and subAccount request parameters for the head
        // lookup, so both parameters must be present.
        SaleMaterialFlowHead saleMaterialFlowHead = saleMaterialFlowHeadService.getOne(new LambdaQueryWrapper<SaleMaterialFlowHead>().eq(BaseEntity::getElsAccount, paramMap.get("elsAccount")[0])
                .eq(SaleMaterialFlowHead::getSubAccount, paramMap.get("subAccount")[0]).eq(SaleMaterialFlowHead::getAuditStatus, AuditStatusEnum.AUDIT_FINISH.getValue()).orderByDesc(BaseEntity::getUpdateTime).last("limit 1"));
        // Without an audited head the page is an empty string rather than an empty JSON array.
        if (saleMaterialFlowHead == null){
            return "";
        }
        // The entity map entry is serialised and parsed back to turn it into a
        // SaleMaterialFLowDetailVO.
        String jsonString = JSONObject.toJSONString(map.get("entity"));
        SaleMaterialFLowDetailVO param = JSONObject.parseObject(jsonString, SaleMaterialFLowDetailVO.class);
        // Account fields missing from the entity fall back to the same request parameters that
        // were used for the head lookup.
        if (StringUtils.isEmpty(param.getElsAccount())){
            param.setElsAccount(paramMap.get("elsAccount")[0]);
        }
        if (StringUtils.isEmpty(param.getSubAccount())){
            param.setSubAccount(paramMap.get("subAccount")[0]);
        }
        JSONObject jsonObject = saleMaterialFlowHeadService.queryMaterialFlowDetailCount(param);
        String sql = jsonObject.getString("sql");
        JSONObject countParams = new JSONObject();
        // pageNumber is 1-based. For example, pageNumber 3 with pageSize 50 appends " limit 50
        // offset 100 ", and pageNumber 1 gives offset 0.
        countParams.put("body", sql+ String.format(" limit %d offset %d ",pageSize,(pageNumber-1)*pageSize));
        countParams.put("bus_account", "1453123");
        countParams.put("interface_code", "JK20250611000002");
        countParams.put("srm_interface_code", "queryFlowBuyDetail");
        InterfaceUtil interfaceUtil = SpringContextUtils.getBean(InterfaceUtil.class);
        JSONObject queryResult = interfaceUtil.callInterfaceWithConnectorLoader("1453123", null, countParams, new Object());
        JSONObject result = queryResult.getJSONObject("result");
        JSONArray resultArray = result.getJSONArray("result");
        List<MaterialFlowDetailSaleDTO> materialFlowDetailBuyDTOS = JSONArray.parseArray(resultArray.toJSONString(), MaterialFlowDetailSaleDTO.class);
        List<SaleMaterialDetailSaleDTO> saleMaterialDetailBuyDTOS = new ArrayList<>();
        for (MaterialFlowDetailSaleDTO materialFlowDetailBuyDTO : materialFlowDetailBuyDTOS) {
            SaleMaterialDetailSaleDTO saleMaterialDetailBuyDTO = new SaleMaterialDetailSaleDTO();
            BeanUtil.copyProperties(materialFlowDetailBuyDTO,saleMaterialDetailBuyDTO);
            if ("0".equals(saleMaterialFlowHead.getIsShowBatch())){
                saleMaterialDetailBuyDTO.setProductionLotNumber("");
            }
            String ofame = StringUtils.isEmpty(saleMaterialDetailBuyDTO.getOfame())?"0":saleMaterialDetailBuyDTO.getOfame();
            String menge = StringUtils.isEmpty(saleMaterialDetailBuyDTO.getMenge())?"0":saleMaterialDetailBuyDTO.getMenge();
            BigDecimal ofameBigDecimal = BigDecimal.valueOf(Double.parseDouble(ofame));
            BigDecimal mengeBigDecimal = BigDecimal.valueOf(Double.parseDouble(menge));
            saleMaterialDetailBuyDTO.setSaleQuantity(ofameBigDecimal.add(mengeBigDecimal).toPlainString());
            saleMaterialDetailBuyDTOS.add(saleMaterialDetailBuyDTO);
        }
        // An empty result serialises as an empty JSON array string.
        return JSONArray.toJSONString(saleMaterialDetailBuyDTOS) ;
    }
}
