/*
 * Builds a MyBatis-Plus QueryWrapper for TopManInformationHead rows from a TopmanItemQueryDTO. It
 * adds fans_num, goods_wom and mobile filters onto the base wrapper from QueryGenerator. Each
 * filter that is set adds AND conditions; blank ones add none.
 */
package com.selbelor.modules.industryinfo.query;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.goods.dto.TopmanItemQueryDTO;
import com.selbelor.modules.topman.entity.TopManInformationHead;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TopmanRecordQueryParam {
    private static final Logger log = LoggerFactory.getLogger(TopmanRecordQueryParam.class);

    static public QueryWrapper<TopManInformationHead> getQueryParam(TopManInformationHead head,
            Map<String, String[]> parameterMap,
            TopmanItemQueryDTO queryDTO) {
        QueryWrapper<TopManInformationHead> queryWrapper = QueryGenerator.
                                                           initQueryWrapper(head, parameterMap);
        String fansNum = queryDTO.getTopmanFansNum();
        if (StringUtils.isNotBlank(fansNum)) {
            // This range is open at the bottom and closed at the top: "1000-5000" gives fans_num >
            // 1000 and fans_num <= 5000.
            if (fansNum.contains("-")) {
                String[] strings = fansNum.split("-");
                queryWrapper.gt("fans_num", new BigDecimal(strings[0]));
                queryWrapper.le("fans_num", new BigDecimal(strings[1]));
            }
            if (fansNum.contains("<")) {
                String[] strings = fansNum.split("<");
                queryWrapper.lt("fans_num", new BigDecimal(strings[1]));
            }
            if (fansNum.contains(">")) {
                String[] strings = fansNum.split(">");
                queryWrapper.gt("fans_num", new BigDecimal(strings[1]));
            }
        }

        String goodsWom = queryDTO.getTopmanGoodsWom();
        if (StringUtils.isNotBlank(goodsWom)) {
            // In this if/else chain "3-5" gives between and "<3" gives goods_wom < 3. Anything
            // else must parse as a single number for an exact match, so ">3" throws
            // NumberFormatException.
            if (goodsWom.contains("-")) {
                String[] strings = goodsWom.split("-");
                queryWrapper.between("goods_wom", new BigDecimal(strings[0]), new BigDecimal(strings[1]));
            } else if (goodsWom.contains("<")) {
                String[] strings = goodsWom.split("<");
                queryWrapper.lt("goods_wom", new BigDecimal(strings[1]));
            } else {
                queryWrapper.eq("goods_wom", new BigDecimal(goodsWom));
            }
        }

        Boolean phoneNumber = queryDTO.getTopmanPhoneNumber();
        // True keeps only rows whose mobile is not NULL; null or false adds nothing.
        if (phoneNumber != null && phoneNumber) {
            queryWrapper.isNotNull("mobile");
        }

        return queryWrapper;
    }
}
