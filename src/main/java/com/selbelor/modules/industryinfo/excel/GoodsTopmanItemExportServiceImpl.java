/*
 * Exports creator detail rows for a product. Request parameters fill a TopmanItemQueryDTO, and
 * TopmanRecordQueryParam combines the entity param, the raw map and that DTO into a query wrapper.
 * GoodsTopmanRecordService.queryTopmanList runs that wrapper together with the DTO. Each returned
 * row then has its sales count recomputed from its maximum sales amount and its price, where both
 * are present and the price is positive.
 */
package com.selbelor.modules.industryinfo.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.goods.dto.TopmanItemQueryDTO;
import com.selbelor.modules.topman.entity.TopManInformationHead;
import com.selbelor.modules.industryinfo.query.TopmanRecordQueryParam;
import com.selbelor.modules.goods.service.GoodsTopmanRecordService;
import com.selbelor.modules.goods.vo.TopmanItemVO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @description 4.商品达人明细-导出
 *
 */
@Service("goodsTopmanItemExportServiceImpl")
public class GoodsTopmanItemExportServiceImpl extends BaseExportService<TopManInformationHead, TopmanItemVO, TopManInformationHead> {

    @Resource
    private GoodsTopmanRecordService goodsTopmanRecordService;

    @Override
    public List<TopmanItemVO> queryExportData(QueryWrapper<TopManInformationHead> queryWrapper, TopManInformationHead param, Map<String, String[]> paramMap) {

        //先将参数进行解析，再放到queryWrapper中
        //键值对参数
        String[] goodsIds = paramMap.get("goodsId");
        // Each lookup returns null when the key is missing. Only index 0 of a present, non-empty
        // array is used, and any further values are ignored.
        String[] topmanFansNums = paramMap.get("topmanFansNum");
        String[] topmanGoodsWoms = paramMap.get("topmanGoodsWom");
        String[] topmanPhoneNumbers = paramMap.get("topmanPhoneNumber");
        String[] topmanTimeSelects = paramMap.get("topmanTimeSelect");
        //赋值给dto
        TopmanItemQueryDTO queryDTO = new TopmanItemQueryDTO();
        if (goodsIds != null && goodsIds.length > 0) {
            String goodsId = goodsIds[0];
            queryDTO.setGoodsId(goodsId);
        }
        if (topmanFansNums != null && topmanFansNums.length > 0) {
            String topmanFansNum = topmanFansNums[0];
            queryDTO.setTopmanFansNum(topmanFansNum);
        }
        if (topmanGoodsWoms != null && topmanGoodsWoms.length > 0) {
            String topmanGoodsWom = topmanGoodsWoms[0];
            queryDTO.setTopmanGoodsWom(topmanGoodsWom);
        }
        if (topmanPhoneNumbers != null && topmanPhoneNumbers.length > 0) {
            String topmanPhoneNumber = topmanPhoneNumbers[0];
            // Any value other than "true" (ignoring case) is read as false.
            queryDTO.setTopmanPhoneNumber(Boolean.valueOf(topmanPhoneNumber));
        }
        if (topmanTimeSelects != null && topmanTimeSelects.length > 0) {
            String topmanTimeSelect = topmanTimeSelects[0];
            queryDTO.setTopmanTimeSelect(topmanTimeSelect);
        }
        //解析到querywrapper
        QueryWrapper<TopManInformationHead> goodsTopmanItemQueryWrapper = TopmanRecordQueryParam.getQueryParam(param, paramMap, queryDTO);
        // The DTO goes to the service along with the wrapper built from it, so queryTopmanList
        // receives both the SQL conditions and the parsed filter values.
        List<TopmanItemVO> records = goodsTopmanRecordService.queryTopmanList(goodsTopmanItemQueryWrapper, queryDTO);
        //销售价格不为空的情况下。销售金额/销售价格，为销量
        if (CollectionUtils.isNotEmpty(records)) {
            // CollectionUtils.isNotEmpty is false for both a null list and an empty list, so
            // either result skips the loop and is returned as is.
            for (TopmanItemVO vo : records) {
                // Sales count is only derived when the price is positive, which avoids division by
                // zero. Rows without amount or price keep whatever salesNum the query returned.
                if (vo.getSalesAmountMax() != null && vo.getPrice() != null && vo.getPrice().compareTo(BigDecimal.ZERO)>0) {
                    // Rounded to a whole number, half up. For example 1050 / 200 = 5.25 gives 5,
                    // and 1100 / 200 = 5.5 gives 6.
                    BigDecimal salesNum = vo.getSalesAmountMax().divide(vo.getPrice(),0, BigDecimal.ROUND_HALF_UP);
                    // The derived count overwrites salesNum in place, on the same objects that are
                    // returned below.
                    vo.setSalesNum(salesNum);
                }
            }
        }
        // This is the list from queryTopmanList, with salesNum changed only on rows that passed
        // the amount and price check.
        return records;
    }
}
