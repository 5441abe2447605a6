/*
 * Answers influencer lookups and favorite counts with MyBatis-Plus lambda queries run through the
 * injected services. The name lookup chooses the DOU_YIN or KUAI_SHOU influencer table from the
 * platform value, keeps rows whose deleted flag is "0" and copies them into
 * TopManInformationHeadDTO objects. Each of the three count methods filters its own table by
 * elsAccount and deleted "0", adding a sub-account condition only when isSubAccount is true. The
 * methods share nothing but the injected services and can be called in any order.
 */
package com.selbelor.modules.industryinfo.rpc.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.enumerate.PlatformEnum;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.goods.entity.GoodsFavorite;
import com.selbelor.modules.goods.service.GoodsFavoriteService;
import com.selbelor.modules.industryInfo.api.dto.TopManInformationHeadDTO;
import com.selbelor.modules.industryInfo.api.service.IndustryInforRpcService;
import com.selbelor.modules.store.entity.StoreFavorite;
import com.selbelor.modules.store.service.StoreFavoriteService;
import com.selbelor.modules.topman.entity.DouYinTopManEntity;
import com.selbelor.modules.topman.entity.KuaiShouTopManEntity;
import com.selbelor.modules.topman.entity.TopManCollectEntity;
import com.selbelor.modules.topman.mapper.TopManInformationHeadMapper;
import com.selbelor.modules.topman.service.DouYinTopManService;
import com.selbelor.modules.topman.service.KuaiShouSpiderTopManService;
import com.selbelor.modules.topman.service.TopManCollectService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 带货达人基本信息头表RPC接口实现
 */
@Service
public class IndustryInforBeanRpcServiceImpl implements IndustryInforRpcService {

    @Resource
    private TopManInformationHeadMapper topManInformationHeadMapper;

    @Autowired
    private TopManCollectService topManCollectService;

    @Autowired
    private GoodsFavoriteService goodsFavoriteService;

    @Autowired
    private StoreFavoriteService storeFavoriteService;

    @Autowired
    private KuaiShouSpiderTopManService kuaiShouSpiderTopManService;

    @Autowired
    private DouYinTopManService douYinTopManService;

    /**
     * Matching is by exact name, so several non-deleted rows with the same name on one platform
     * all come back, and a platform matching neither constant yields an empty list.
     */
    @Override
    public List<TopManInformationHeadDTO> selectTopManInformationHeadListByName(String name,String platForm) {
        // Starts empty so an unmatched or null platForm returns an empty list, never null.
        List<TopManInformationHeadDTO> list = Lists.newArrayList();
        // Calling equals on the enum value means a null platForm simply matches nothing instead of
        // throwing.
        if(PlatformEnum.DOU_YIN.getValue().equals(platForm)){
            // eq builds an equality condition, so a partial name finds no rows; only rows with
            // deleted "0" are kept.
            List<DouYinTopManEntity> dyList =douYinTopManService.list(Wrappers.<DouYinTopManEntity>lambdaQuery()
                    .eq(DouYinTopManEntity::getTopmanName,name)
                    .eq(BaseEntity::getDeleted,"0")
            );
            // Converts the matched entities to DTOs and appends them to the result list.
            List<TopManInformationHeadDTO> temp = SysUtil.copyProperties(dyList,TopManInformationHeadDTO.class);
            list.addAll(temp);
        }
        // Same query shape as the branch above, run against the KUAI_SHOU influencer service.
        if(PlatformEnum.KUAI_SHOU.getValue().equals(platForm)){
            List<KuaiShouTopManEntity> ksList = kuaiShouSpiderTopManService.list(Wrappers.<KuaiShouTopManEntity>lambdaQuery()
                    .eq(KuaiShouTopManEntity::getTopmanName,name)
                    .eq(BaseEntity::getDeleted,"0")
            );
            List<TopManInformationHeadDTO> temp = SysUtil.copyProperties(ksList,TopManInformationHeadDTO.class);
            list.addAll(temp);
        }
        return list;
    }

    /**
     * 查询带货达人收藏数量
     *
     * @param elsAccount      账号
     * @param isSubAccount    是否查询子账号
     * @param subAccount 子账号
     * @return 数量
     */
    @Override
    public long countTopManByElsAccount(String elsAccount, boolean isSubAccount, String subAccount) {
        // The boolean first argument of eq adds the sub-account condition only when isSubAccount
        // is true; for example isSubAccount false with subAccount "u1" still counts non-deleted
        // rows of every sub-account under elsAccount.
        return topManCollectService. count(Wrappers.<TopManCollectEntity>lambdaQuery()
                        .eq(TopManCollectEntity::getElsAccount,elsAccount)
                        .eq(TopManCollectEntity::getDeleted,"0")
                        .eq(isSubAccount, TopManCollectEntity::getSubAccount,subAccount));
    }

    @Override
    public long countGoodsCollectByElsAccount(String elsAccount, boolean isSubAccount, String subAccount) {
        // Unlike the influencer count, the sub-account is matched against createBy rather than a
        // subAccount column, using the BaseEntity getters.
        return goodsFavoriteService. count(Wrappers.<GoodsFavorite>lambdaQuery()
                .eq(BaseEntity::getElsAccount,elsAccount)
                .eq(BaseEntity::getDeleted,"0")
                .eq(isSubAccount, BaseEntity::getCreateBy,subAccount));
    }

    @Override
    public long countShopCollectByElsAccount(String elsAccount, boolean isSubAccount, String subAccount) {
        // Same filters as the goods count, run on the store favorite table; count gives 0 when
        // nothing matches.
        return storeFavoriteService. count(Wrappers.<StoreFavorite>lambdaQuery()
                .eq(BaseEntity::getElsAccount,elsAccount)
                .eq(BaseEntity::getDeleted,"0")
                .eq(isSubAccount, BaseEntity::getCreateBy,subAccount));
    }

}
